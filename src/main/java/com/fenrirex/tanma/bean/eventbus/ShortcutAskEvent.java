/*
 * Event object carrying the id of the question to share, as text.
 */
package com.fenrirex.tanma.bean.eventbus;

/**
 * 快捷方式：把问题分享到群聊
 */
public class ShortcutAskEvent {
    private String questionId;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

}

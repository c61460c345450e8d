/*
 * Event object about a question changing state: a type string, the question id, dialog text, a
 * nickname and a title, all set before posting and read back by receivers.
 */
package com.fenrirex.tanma.bean.eventbus;

/**
 * 问题（预约卡）状态变化的通知
 */
public class QuestionStateAlterationEvent {
    private String questionType;
    /**
     * An int that reads 0 when the sender never set it.
     */
    private int questionId;
    private String questionDialogContent;
    private String nickName;
    private String questionTitle;

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getQuestionDialogContent() {
        return questionDialogContent;
    }

    public void setQuestionDialogContent(String questionDialogContent) {
        this.questionDialogContent = questionDialogContent;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

}

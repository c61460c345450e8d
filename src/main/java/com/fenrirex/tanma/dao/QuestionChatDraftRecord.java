/*
 * Plain holder with no behaviour. The six-argument constructor fills every field at once, and the
 * empty one leaves all fields null so they can be set one by one.
 */
package com.fenrirex.tanma.dao;

/**
 * Local draft of an unsent chat message on a question screen: one row per user, question, asker
 * and answerer (table QUESTION_CHAT_DRAFT_RECORD, see gen/QuestionChatDraftRecordDao).
 */
public class QuestionChatDraftRecord {
    /**
     * A boxed Long, so a record can exist with no key; all five text fields may be null as well.
     */
    private Long Id;
    private String userId;
    private String questionId;
    private String issueId;
    private String answerId;
    private String content;

    /**
     * Argument order is Id, userId, questionId, issueId, answerId, content; swapping two of the
     * String ids would still compile.
     */
    public QuestionChatDraftRecord(Long Id, String userId, String questionId, String issueId,
            String answerId, String content) {
        this.Id = Id;
        this.userId = userId;
        this.questionId = questionId;
        this.issueId = issueId;
        this.answerId = answerId;
        this.content = content;
    }

    public QuestionChatDraftRecord() {
    }

    public Long getId() {
        return Id;
    }

    /**
     * The parameter is lowercase id while the field is Id, so the assignment needs no this.
     */
    public void setId(Long id) {
        Id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

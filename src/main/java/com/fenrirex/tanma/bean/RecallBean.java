/*
 * Plain mutable holder of five strings about a message recall; each stays null until its setter
 * runs, and none is validated or converted here.
 */
package com.fenrirex.tanma.bean;

public class RecallBean {

    private String byRecallName;
    private String byRecallUserId;
    /**
     * Kept as a String, so callers that compare sequences must parse it first: as text "10" sorts
     * before "9".
     */
    private String messageSeq;
    private String recallName;
    /**
     * A free string; no set of allowed values is enforced here.
     */
    private String recallType;

    public String getRecallType() {
        return recallType;
    }

    public void setRecallType(String recallType) {
        this.recallType = recallType;
    }

    public String getMessageSeq() {
        return messageSeq;
    }
    public void setMessageSeq(String messageSeq) {
        this.messageSeq = messageSeq;
    }
    public String getByRecallUserId() {
        return byRecallUserId;
    }
    public void setByRecallUserId(String byRecallUserId) {
        this.byRecallUserId = byRecallUserId;
    }

    public String getRecallName() {
        return recallName;
    }

    public void setRecallName(String recallName) {
        this.recallName = recallName;
    }

    public String getByRecallName() {
        return byRecallName;
    }

    public void setByRecallName(String byRecallName) {
        this.byRecallName = byRecallName;
    }
}

/*
 * Mutable event holder telling a question list page whether to refresh, which answer is affected,
 * whether to clear it, and a status with a reason text.
 */
package com.fenrirex.tanma.bean.eventbus;

/**
 * 提问信息 列表页面刷新
 */
public class QuestionRefreshPageEvent {

    /**
     * Both booleans default to false, so an event built without setters asks for neither a refresh
     * nor a clear.
     */
    private boolean isNeedRefresh;
    private String answerId;
    private boolean isClearAnswer;

    /**
     * An int defaults to 0, so a receiver cannot tell an unset status from a status whose code is
     * 0.
     */
    private int reservationStatus; //预约状态
    private String reason;  //操作原因

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(int reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public boolean isNeedRefresh() {
        return isNeedRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        isNeedRefresh = needRefresh;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public boolean isClearAnswer() {
        return isClearAnswer;
    }

    public void setClearAnswer(boolean clearAnswer) {
        isClearAnswer = clearAnswer;
    }
}

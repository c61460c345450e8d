/*
 * Mutable holder with two strings that start null; it has the same shape as SwitchFragmentEvent
 * but is a separate class, so handlers that dispatch by type tell them apart.
 */
package com.fenrirex.tanma.bean.eventbus;

public class BillBoardJumpEvent {


    private String  fragmentId; // 跳转标记

    private String event;  // 事件

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(String fragmentId) {
        this.fragmentId = fragmentId;
    }
}

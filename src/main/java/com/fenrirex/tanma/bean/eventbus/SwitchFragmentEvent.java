/*
 * Carries the same two nullable strings as BillBoardJumpEvent in a different class, so code that
 * picks a handler by event type treats a fragment switch separately.
 */
package com.fenrirex.tanma.bean.eventbus;

public class SwitchFragmentEvent {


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

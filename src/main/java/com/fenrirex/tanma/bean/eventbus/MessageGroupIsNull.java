/*
 * Event object with an event name, whether to show a number, the count itself and a shielding
 * flag, all set before posting.
 */
package com.fenrirex.tanma.bean.eventbus;

/**
 * 消息页的未读数事件
 */
public class MessageGroupIsNull {

    private String event;
    private boolean showNum;
    /**
     * Defaults to 0; a receiver should read it along with showNum, since 0 is also the unset
     * value.
     */
    private int count;
    private boolean shielding;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public boolean isShowNum() {
        return showNum;
    }

    public void setShowNum(boolean showNum) {
        this.showNum = showNum;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isShielding() {
        return shielding;
    }

    public void setShielding(boolean shielding) {
        this.shielding = shielding;
    }
}

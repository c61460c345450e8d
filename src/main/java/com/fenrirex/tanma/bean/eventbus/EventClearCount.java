package com.fenrirex.tanma.bean.eventbus;

/**
 * Posted when a reservation's detail screen is left: the list row at position has its unread
 * mark cleared.
 */
public class EventClearCount {

    private String event;
    /**
     * The position is text, so it must be parsed to an int before it can be used as a list index.
     */
    private String position;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}

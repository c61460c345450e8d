/*
 * Event object carrying the id of the reservation card to share, as text.
 */
package com.fenrirex.tanma.bean.eventbus;

/**
 * 快捷方式：把预约卡分享到群聊
 */
public class ShortcutAppointmentCardEvent {
    private String reservationId;

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

}

/*
 * Holds one page of reservation cards parsed from a JSON answer. The outer object carries code,
 * msg and data, data wraps reservation_list, and each ReservationListBean is one card. There are
 * no constructors, and the only setter is setIs_read, so the objects are filled by field name.
 * Each field name must therefore stay equal to its JSON key.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Response of the reservation card lists (/reservation/getReservationList, getOwnerReservationList,
 * getReservationManageList, getUserReservation): one page of cards.
 */
public class HotTopAppointmentCardBean {

    private int code;
    private String msg;
    /**
     * Stays null when the answer has no data key, so check it before reading reservation_list.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ReservationListBean> reservation_list;

        public List<ReservationListBean> getReservation_list() {
            return reservation_list;
        }

        public static class ReservationListBean {

            private int reservation_id;
            private String title;
            /**
             * money and deduction_money keep the text exactly as sent, such as "9.90". Parse them
             * before any sum, because string order puts "10.00" before "9.90".
             */
            private String money;
            private String deduction_money;
            /** seconds */
            private long ctime;
            /** 1: there are unread messages, 0: none */
            private int is_read;
            /** card: 1 on sale, 0 off sale; a user's booking: 1 waiting, 2 confirmed, 3 refused, 4 refunded */
            private int status;

            public int getReservation_id() {
                return reservation_id;
            }

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getDeduction_money() {
                return deduction_money;
            }

            public long getCtime() {
                return ctime;
            }

            public int getIs_read() {
                return is_read;
            }

            /**
             * Changes the unread mark only on this object in memory, after parsing; nothing in
             * this class sends the change anywhere.
             */
            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}

/*
 * Lists the buyers of one reservation card. Each row has reservation and user ids, nickname,
 * avatar, last message and its count, a status, a refund reason and a time. All three levels have
 * unchecked getters and setters, so a row's status or refund_reason can be changed in place
 * through its setter.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 预约卡的购买用户列表
 */
public class ReservationBuyUserBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, so callers must check it before taking size() or iterating.
         */
        private List<ReservationBuyUserListBean> reservation_buy_user_list;

        public List<ReservationBuyUserListBean> getReservation_buy_user_list() {
            return reservation_buy_user_list;
        }

        public void setReservation_buy_user_list(List<ReservationBuyUserListBean> reservation_buy_user_list) {
            this.reservation_buy_user_list = reservation_buy_user_list;
        }

        public static class ReservationBuyUserListBean {
            /**
             * Every row carries its own reservation_id, and nothing here requires all rows to
             * share one card.
             */
            private int reservation_id;
            private int user_id;
            private String nickname;
            private String avatar_url;
            private String message;
            /**
             * message_nums is a String here but an int in QuestionAnswerListBean. Showing "3"
             * needs no conversion, but adding to it does: Integer.parseInt("3") + 1 gives 4.
             */
            private String message_nums;
            /**
             * status is an unchecked int, and refund_reason beside it is a separate field; nothing
             * here ties a status value to whether the reason is null.
             */
            private int status;
            private String refund_reason;
            /**
             * ctime is an int, capped at 2147483647.
             */
            private int ctime;

            public int getReservation_id() {
                return reservation_id;
            }

            public void setReservation_id(int reservation_id) {
                this.reservation_id = reservation_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getMessage_nums() {
                return message_nums;
            }

            public void setMessage_nums(String message_nums) {
                this.message_nums = message_nums;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getRefund_reason() {
                return refund_reason;
            }

            public void setRefund_reason(String refund_reason) {
                this.refund_reason = refund_reason;
            }

            public int getCtime() {
                return ctime;
            }

            public void setCtime(int ctime) {
                this.ctime = ctime;
            }

        }
    }
}

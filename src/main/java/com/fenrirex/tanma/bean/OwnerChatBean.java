/*
 * Holds the chat messages with a group owner. Unlike the other beans here, data is the list itself
 * rather than an object that wraps one. Each DataBean is one message with sender and receiver ids,
 * the sender's avatar and nickname, a type, the message text, ctime, second and msg_seq. It also
 * has a set of reservation fields that describe a card sent with the message. All fields have
 * getters and setters and are named after the JSON keys.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * /im/getOwnerChatMessage 的返回：与群主的聊天记录
 */
public class OwnerChatBean {
    private int code;
    private String msg;
    /**
     * data is a List at the top level, so an answer whose data is an object would not map onto
     * this field. The order of the list is the order of the answer.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        /**
         * Only the from_id side has an avatar and a nickname in this record; nothing here
         * describes the to_id user.
         */
        private int from_id;
        private int to_id;
        private String from_id_avatar_url;
        private String from_id_nickname;
        /**
         * type is a String, not an int as in NotificationMessageBean, so checks against it use
         * equals.
         */
        private String type;
        private String message;
        /**
         * ctime is an int; multiplying it by 1000 in int arithmetic overflows above 2147483.
         */
        private int ctime;
        private int second;
        /**
         * msg_seq is text, so sorting by it as a string puts "10" before "9". Parse it first, or
         * sort by another field.
         */
        private String msg_seq;
        private String reservation_title;
        /**
         * reservation_money and reservation_deduction_money are text as sent, such as "20.00" and
         * "5.00", so a difference like 20.00 - 5.00 = 15.00 needs both parsed first.
         */
        private String reservation_money;
        private String reservation_detail;
        private int reservation_looks_num;
        private int reservation_buy_num;
        private String reservation_deduction_money;
        /**
         * The reservation fields stay at 0 or null on any message whose answer omits them, so
         * check them before showing a card.
         */
        private String reservation_favorable_comment;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFrom_id() {
            return from_id;
        }

        public void setFrom_id(int from_id) {
            this.from_id = from_id;
        }

        public int getTo_id() {
            return to_id;
        }

        public void setTo_id(int to_id) {
            this.to_id = to_id;
        }

        public String getFrom_id_avatar_url() {
            return from_id_avatar_url;
        }

        public void setFrom_id_avatar_url(String from_id_avatar_url) {
            this.from_id_avatar_url = from_id_avatar_url;
        }

        public String getFrom_id_nickname() {
            return from_id_nickname;
        }

        public void setFrom_id_nickname(String from_id_nickname) {
            this.from_id_nickname = from_id_nickname;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getCtime() {
            return ctime;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public String getMsg_seq() {
            return msg_seq;
        }

        public void setMsg_seq(String msg_seq) {
            this.msg_seq = msg_seq;
        }

        public String getReservation_title() {
            return reservation_title;
        }

        public void setReservation_title(String reservation_title) {
            this.reservation_title = reservation_title;
        }

        public String getReservation_money() {
            return reservation_money;
        }

        public void setReservation_money(String reservation_money) {
            this.reservation_money = reservation_money;
        }

        public String getReservation_detail() {
            return reservation_detail;
        }

        public void setReservation_detail(String reservation_detail) {
            this.reservation_detail = reservation_detail;
        }

        public int getReservation_looks_num() {
            return reservation_looks_num;
        }

        public void setReservation_looks_num(int reservation_looks_num) {
            this.reservation_looks_num = reservation_looks_num;
        }

        public int getReservation_buy_num() {
            return reservation_buy_num;
        }

        public void setReservation_buy_num(int reservation_buy_num) {
            this.reservation_buy_num = reservation_buy_num;
        }

        public String getReservation_deduction_money() {
            return reservation_deduction_money;
        }

        public void setReservation_deduction_money(String reservation_deduction_money) {
            this.reservation_deduction_money = reservation_deduction_money;
        }

        public String getReservation_favorable_comment() {
            return reservation_favorable_comment;
        }

        public void setReservation_favorable_comment(String reservation_favorable_comment) {
            this.reservation_favorable_comment = reservation_favorable_comment;
        }

    }
}

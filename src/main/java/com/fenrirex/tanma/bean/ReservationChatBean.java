/*
 * Holds the private chat log of a reservation card as a list of message rows. Each row names both
 * sender and receiver by id, along with the sender's nickname and avatar, a type string, the text,
 * a second count and a sequence string. Every level has plain getters and setters, so the rows
 * keep whatever order and values the filler gave them.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 预约卡的私聊记录
 */
public class ReservationChatBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * ReservationChatLiveBean has every field of this row except id and msg_seq, so a row
         * built from one keeps id at 0 and msg_seq null unless they are set.
         */
        public static class ListBean {
            private int id;
            private int from_id;
            /**
             * to_id sets this row apart from QuestionChatMessageBean.ListBean, which has no
             * receiver; this row also has no ctime field, so it carries no time of its own.
             */
            private int to_id;
            private String from_id_nickname;
            private String from_id_avatar_url;
            private String type;
            private String message;
            private int second;
            /**
             * msg_seq compares as text, so "100" sorts before "99", and numeric ordering needs a
             * parse first.
             */
            private String msg_seq;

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

            public String getFrom_id_nickname() {
                return from_id_nickname;
            }

            public void setFrom_id_nickname(String from_id_nickname) {
                this.from_id_nickname = from_id_nickname;
            }

            public String getFrom_id_avatar_url() {
                return from_id_avatar_url;
            }

            public void setFrom_id_avatar_url(String from_id_avatar_url) {
                this.from_id_avatar_url = from_id_avatar_url;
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

        }
    }
}

/*
 * Holds the customer service chat history as a status code, message text and a data object
 * wrapping the message list. Each entry records sender id, receiver id, message type, text,
 * creation time and a seconds count. CustomerMessageListBean extends the entry class, so entries
 * built on the client can sit in the same List<MessageDataBean>.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * /im/getCustomerServiceMessage 的返回：客服聊天记录
 */
public class CustomerChatBean {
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
         * Null when the response omits it, so a caller adding locally built messages must create
         * the list first or the add throws NullPointerException.
         */
        private List<MessageDataBean> message_data;

        public List<MessageDataBean> getMessage_data() {
            return message_data;
        }

        public void setMessage_data(List<MessageDataBean> message_data) {
            this.message_data = message_data;
        }

        public static class MessageDataBean {
            private int from_id;
            private int to_id;
            private String type;
            private String message;
            /**
             * Unlike the collect-question chat entries, this entry carries a creation time, stored
             * as an int.
             */
            private int ctime;
            private int second;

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

        }
    }
}

/*
 * Holds the parsed response as a code, a message and a list of message entries; Gson fills each
 * field from the JSON key with the same name.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Gson bean of /question/getAnswerStatus: the messages of the adopted answer.
 */
public class BestAnswerBean {
    /**
     * Gson matches keys to these field names, so renaming a field, including the snake_case ones
     * in DataBean, stops it from being filled.
     */
    private int code;
    private String msg;
    /**
     * Stays null when the response has no data key, so it must be checked before iterating.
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
        /**
         * Parsed as an int here, so a non-numeric sender id in the JSON makes Gson fail the parse,
         * and a missing key reads as 0.
         */
        private int from_id;
        private String from_id_avatar_url;
        private String from_id_nickname;
        private String type;
        private String message;

        public int getFrom_id() {
            return from_id;
        }

        public void setFrom_id(int from_id) {
            this.from_id = from_id;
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
    }
}

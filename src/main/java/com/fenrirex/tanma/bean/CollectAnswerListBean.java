/*
 * Holds the parsed response as a code, a message and one DataBean per answerer; Gson fills each
 * field from the JSON key with the same name. The beans only store values and nothing here sorts
 * them, so the list order is the order the response gives.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Gson bean of /collectQuestionC/getAnswerList: the answerers of one collect question, newest message first.
 */
public class CollectAnswerListBean {
    private int code;
    private String msg;
    /**
     * Null when the response has no data key, so it must be checked before iterating.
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
         * user_id, ctime, message_nums and collect_question_id are ints, so each reads 0 when its
         * key is missing, and a non-numeric value makes Gson fail the parse.
         */
        private int user_id;
        private String avatar_url;
        private int ctime;
        private String nickname;
        private int message_nums;
        /**
         * The String fields avatar_url, nickname and message stay null when their keys are
         * missing, so text views bound from them need a null check or a fallback.
         */
        private String message;
        private int collect_question_id;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public int getCtime() {
            return ctime;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getMessage_nums() {
            return message_nums;
        }

        public void setMessage_nums(int message_nums) {
            this.message_nums = message_nums;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getCollect_question_id() {
            return collect_question_id;
        }

        public void setCollect_question_id(int collect_question_id) {
            this.collect_question_id = collect_question_id;
        }
    }
}

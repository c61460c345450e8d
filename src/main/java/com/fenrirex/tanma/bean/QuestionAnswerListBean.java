/*
 * Models the answerers of one question: a code and msg, then a DataBean whose answerer list has
 * one row per answering user with avatar, nickname, last message, message count and a solve flag.
 * Every level has plain getters and setters with no checks, so any value, including null or a
 * negative count, is stored as given.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Gson bean of /question/responder: the answerers of one question.
 */
public class QuestionAnswerListBean {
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
         * Null until set, so a caller must treat null like an empty list before iterating or
         * taking size().
         */
        private List<AnswererBean> answerer;

        public List<AnswererBean> getAnswerer() {
            return answerer;
        }

        public void setAnswerer(List<AnswererBean> answerer) {
            this.answerer = answerer;
        }

        public static class AnswererBean {
            private int user_id;
            private String avatar_url;
            private int ctime;
            private String nickname;
            /**
             * message_nums is an int here but a String in ReservationBuyUserBean, so code shared
             * between the two lists needs a conversion.
             */
            private int message_nums;
            private String message;
            /**
             * Each row carries its own question_id, and nothing checks that all rows in one list
             * share the same value.
             */
            private int question_id;
            private int is_solve;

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

            public int getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

            public int getIs_solve() {
                return is_solve;
            }

            public void setIs_solve(int is_solve) {
                this.is_solve = is_solve;
            }
        }
    }
}

/*
 * Parsed page of the user's questions: a result code, a message and a data list with one entry per
 * question. Each entry has an id, title, reward money as text, and several int flags plus a time.
 * Every member has a getter and a setter, so entries can be parsed or adjusted in code, for
 * example after a question is read.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Gson bean of /user/getQuestionData: the questions the user asked (show_type 1) or answered, a page at a time.
 */
public class UserQuestionBean {
    /**
     * 0 when the key is missing, same as a reply that sent 0.
     */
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
         * Null, not empty, when the reply lacks the list key; an empty page and a missing key need
         * separate checks.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private int question_id;
            private String title;
            /**
             * Money stays text, so it needs a parse before comparing amounts.
             */
            private String money;
            private int status;
            /**
             * These flags are ints; an absent key reads as 0, so a check cannot tell absence from
             * a real 0.
             */
            private int is_read;
            private int is_solve;
            private int is_banned;
            private int question_is_banned;
            /**
             * An int, unlike the long ctime of the footprint entries, so a reply value above
             * 2147483647 cannot be parsed into it.
             */
            private int ctime;

            public int getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIs_read() {
                return is_read;
            }

            public void setIs_read(int is_read) {
                this.is_read = is_read;
            }

            public int getIs_solve() {
                return is_solve;
            }

            public void setIs_solve(int is_solve) {
                this.is_solve = is_solve;
            }

            public int getIs_banned() {
                return is_banned;
            }

            public void setIs_banned(int is_banned) {
                this.is_banned = is_banned;
            }

            public int getQuestion_is_banned() {
                return question_is_banned;
            }

            public void setQuestion_is_banned(int question_is_banned) {
                this.question_is_banned = question_is_banned;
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

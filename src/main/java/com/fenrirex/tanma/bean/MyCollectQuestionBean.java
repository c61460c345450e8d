/*
 * Holds one page of collect questions the user asked. code, msg and data sit at the top, and data
 * wraps a single list. Each ListBean is one question with an id, title, two counts, money, status,
 * read and ban flags, and ctime. It has the same outer shape as MyCollectAnswerBean, but its
 * entries carry collect_num, collect_question_collect_num and status in place of the answered
 * question's status and ban fields, so the two entry types are not interchangeable. Every field
 * has a getter and a setter, and each name equals its JSON key. Only the page is carried, with no
 * total count.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Gson bean of /collectQuestionC/getUserCollectQuestion: the collect questions the user asked, a page at a time.
 */
public class MyCollectQuestionBean {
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

        public static class ListBean {
            private int collect_question_id;
            private String title;
            /**
             * collect_num and collect_question_collect_num are separate keys, and this class
             * enforces no relation between them. Each holds what the answer sent, or 0 when its
             * key is absent.
             */
            private int collect_num;
            private String collect_money;
            private int collect_question_collect_num;
            private int status;
            private int is_read;
            private int is_banned;
            /**
             * ctime is an int here but a long in HotTopAppointmentCardBean, so code moving values
             * between them must widen. Multiplying this one by 1000 in int arithmetic overflows
             * once it exceeds 2147483.
             */
            private int ctime;

            public int getCollect_question_id() {
                return collect_question_id;
            }

            public void setCollect_question_id(int collect_question_id) {
                this.collect_question_id = collect_question_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getCollect_num() {
                return collect_num;
            }

            public void setCollect_num(int collect_num) {
                this.collect_num = collect_num;
            }

            public String getCollect_money() {
                return collect_money;
            }

            public void setCollect_money(String collect_money) {
                this.collect_money = collect_money;
            }

            public int getCollect_question_collect_num() {
                return collect_question_collect_num;
            }

            public void setCollect_question_collect_num(int collect_question_collect_num) {
                this.collect_question_collect_num = collect_question_collect_num;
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

            public int getIs_banned() {
                return is_banned;
            }

            public void setIs_banned(int is_banned) {
                this.is_banned = is_banned;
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

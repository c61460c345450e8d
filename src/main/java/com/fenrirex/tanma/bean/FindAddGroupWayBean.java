/*
 * Holds how a group can be joined: a status code and message around a data object with the join
 * type, a join fee and a list of join questions. Every class has a plain getter and setter per
 * field. Nothing here ties the fee or the list to join_type, so a caller reading either must check
 * it for null itself.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 加群方式：join_type 1 回答问题，2 付费
 */
public class FindAddGroupWayBean {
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
        private int join_type;
        /**
         * A String, so the fee must be parsed before any arithmetic or comparison.
         */
        private String join_money;
        private List<GroupJoinQuestionDataBean> group_join_question_data;

        public int getJoin_type() {
            return join_type;
        }

        public void setJoin_type(int join_type) {
            this.join_type = join_type;
        }

        public String getJoin_money() {
            return join_money;
        }

        public void setJoin_money(String join_money) {
            this.join_money = join_money;
        }

        public List<GroupJoinQuestionDataBean> getGroup_join_question_data() {
            return group_join_question_data;
        }

        public void setGroup_join_question_data(List<GroupJoinQuestionDataBean> group_join_question_data) {
            this.group_join_question_data = group_join_question_data;
        }

        public static class GroupJoinQuestionDataBean {
            private int id;
            private String question;
            /**
             * An int per question; like the other ints it reads 0 when the key is absent.
             */
            private int answer_type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public int getAnswer_type() {
                return answer_type;
            }

            public void setAnswer_type(int answer_type) {
                this.answer_type = answer_type;
            }

        }
    }
}

/*
 * Holds one page of notifications. code, msg and data sit at the top, data carries count and
 * inform_data, and each InformDataBean is one notice. A notice is a wide, flat record: a type
 * field sits beside fields for groups, solvers, questions, collect questions, reservations,
 * medals, membership time and money. Any key a notice does not carry leaves its field at the Java
 * default, 0 or null. Every field has a setter, so objects can be built or edited by hand, and
 * nested GroupQuestionAnswerDataBean entries hold question and answer pairs.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * /im/InformList 的返回：通知列表
 */
public class NotificationMessageBean {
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
         * count and the size of inform_data are separate values, and nothing here keeps them
         * equal, so index entries by the list size.
         */
        private int count;
        private List<InformDataBean> inform_data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<InformDataBean> getInform_data() {
            return inform_data;
        }

        public void setInform_data(List<InformDataBean> inform_data) {
            this.inform_data = inform_data;
        }

        public static class InformDataBean {
            private int id;
            /**
             * type is the field in this record that tells kinds of notice apart; no other field
             * carries a kind. Read type first, and expect fields unrelated to that kind to be 0 or
             * null.
             */
            private int type;
            /**
             * ctime, member_etime and question_ctime are longs, so multiplying them by 1000 cannot
             * overflow for any value below 9223372036854775, unlike the int ctime in
             * MyCollectQuestionBean.
             */
            private long ctime;
            private long member_etime;
            private long question_ctime;
            private int medal_type;
            private String group_name;
            private String group_audit_remark;
            private String solve_nickname;
            private String solve_avatar_url;
            /**
             * solve_user_id is an int, while group_id is a String, so group ids must be compared
             * as text with equals, not ==.
             */
            private int solve_user_id;
            private String group_id;
            private int answer_num;
            private int group_answer_status;
            /**
             * money and fail_reason are text as sent, so a value such as "12.50" must be parsed
             * before any sum.
             */
            private String money;
            private String fail_reason;
            private String question_title;
            /**
             * question_id and collect_question_id are separate ints. A notice may fill one, the
             * other or neither, and each missing one reads 0.
             */
            private int question_id;
            private int collect_question_id;
            /**
             * reservation_id is a String here but an int in HotTopAppointmentCardBean, so matching
             * a notice to a card needs a conversion, such as String.valueOf on the card id.
             */
            private String reservation_id;
            /**
             * Stays null when a notice carries no such key; check for null before iterating.
             */
            private List<GroupQuestionAnswerDataBean> group_question_answer_data;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getCtime() {
                return ctime;
            }

            public void setCtime(long ctime) {
                this.ctime = ctime;
            }

            public long getMember_etime() {
                return member_etime;
            }

            public void setMember_etime(long member_etime) {
                this.member_etime = member_etime;
            }

            public long getQuestion_ctime() {
                return question_ctime;
            }

            public void setQuestion_ctime(long question_ctime) {
                this.question_ctime = question_ctime;
            }

            public int getMedal_type() {
                return medal_type;
            }

            public void setMedal_type(int medal_type) {
                this.medal_type = medal_type;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getGroup_audit_remark() {
                return group_audit_remark;
            }

            public void setGroup_audit_remark(String group_audit_remark) {
                this.group_audit_remark = group_audit_remark;
            }

            public String getSolve_nickname() {
                return solve_nickname;
            }

            public void setSolve_nickname(String solve_nickname) {
                this.solve_nickname = solve_nickname;
            }

            public String getSolve_avatar_url() {
                return solve_avatar_url;
            }

            public void setSolve_avatar_url(String solve_avatar_url) {
                this.solve_avatar_url = solve_avatar_url;
            }

            public int getSolve_user_id() {
                return solve_user_id;
            }

            public void setSolve_user_id(int solve_user_id) {
                this.solve_user_id = solve_user_id;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public int getAnswer_num() {
                return answer_num;
            }

            public void setAnswer_num(int answer_num) {
                this.answer_num = answer_num;
            }

            public int getGroup_answer_status() {
                return group_answer_status;
            }

            public void setGroup_answer_status(int group_answer_status) {
                this.group_answer_status = group_answer_status;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getFail_reason() {
                return fail_reason;
            }

            public void setFail_reason(String fail_reason) {
                this.fail_reason = fail_reason;
            }

            public String getQuestion_title() {
                return question_title;
            }

            public void setQuestion_title(String question_title) {
                this.question_title = question_title;
            }

            public int getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

            public int getCollect_question_id() {
                return collect_question_id;
            }

            public void setCollect_question_id(int collect_question_id) {
                this.collect_question_id = collect_question_id;
            }

            public String getReservation_id() {
                return reservation_id;
            }

            public void setReservation_id(String reservation_id) {
                this.reservation_id = reservation_id;
            }

            public List<GroupQuestionAnswerDataBean> getGroup_question_answer_data() {
                return group_question_answer_data;
            }

            public void setGroup_question_answer_data(List<GroupQuestionAnswerDataBean> group_question_answer_data) {
                this.group_question_answer_data = group_question_answer_data;
            }

            /**
             * One question and answer pair inside a notice. answer_type is an int, while status is
             * a String.
             */
            public static class GroupQuestionAnswerDataBean {
                private String question;
                private String answer;
                private int answer_type;
                /**
                 * status is a String here, not an int as in the other beans, so a check against
                 * "1" uses equals; comparing it with the number 1 does not compile.
                 */
                private String status;

                public String getQuestion() {
                    return question;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public int getAnswer_type() {
                    return answer_type;
                }

                public void setAnswer_type(int answer_type) {
                    this.answer_type = answer_type;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

            }
        }
    }
}

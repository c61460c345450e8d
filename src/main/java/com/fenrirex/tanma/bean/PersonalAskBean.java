/*
 * Holds one page of a user's questions for the personal home page: a code at the top, and a
 * DataBean wrapping a list with one row per question. The class has only getters, so its private
 * fields can be filled only by reflection or deserialization, not by calling code. A row list that
 * is never filled stays null.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 个人主页: 提问/回答列表 (/userHomePage/userQuestion, /userHomePage/userSolveQuestion).
 */
public class PersonalAskBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UserQuestionDataBean> user_question_data;

        public List<UserQuestionDataBean> getUser_question_data() {
            return user_question_data;
        }

        public static class UserQuestionDataBean {
            private int question_id;
            private String title;
            /**
             * money is a String, not a number, so any sum or comparison must parse it first, and a
             * missing value is null rather than zero.
             */
            private String money;
            private String question_img;
            private int status;
            private int question_looks_num;
            private int question_shares_num;

            public int getQuestion_id() {
                return question_id;
            }

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getQuestion_img() {
                return question_img;
            }

            public int getStatus() {
                return status;
            }

            public int getQuestion_looks_num() {
                return question_looks_num;
            }

            public int getQuestion_shares_num() {
                return question_shares_num;
            }
        }
    }
}

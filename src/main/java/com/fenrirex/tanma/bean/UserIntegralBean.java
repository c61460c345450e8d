/*
 * Parsed reply for points: the total as an int and a list of changes, each with a title, a change
 * type, the points moved and a time as strings. Values are set only by parsing.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 积分与积分明细 (/user/getMoneyData show_type=3).
 */
public class UserIntegralBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int here, unlike the string totals of the balance and card replies; a missing key
         * leaves 0.
         */
        private int amount;
        private List<ListBean> list;

        public int getAmount() {
            return amount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String alteration_type;
            /**
             * Text per entry even though the total is an int, so summing entries needs a parse.
             */
            private String integral;
            private String ctime;

            public String getTitle() {
                return title;
            }

            public String getAlteration_type() {
                return alteration_type;
            }

            public String getIntegral() {
                return integral;
            }

            public String getCtime() {
                return ctime;
            }
        }
    }
}

/*
 * Parsed balance reply: a total amount, plus a list of changes, each with a title, a change type,
 * the money moved and a time. Every value is a string and only getters exist, so values come only
 * from parsing.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 余额与余额明细 (/user/getMoneyData show_type=1, /group/getGroupMoneyDetail).
 */
public class UserBalanceDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as text, so any arithmetic on the total needs a numeric parse, and a missing key
         * leaves null.
         */
        private String amount;
        private List<ListBean> list;

        public String getAmount() {
            return amount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String alteration_type;
            private String money;
            private String ctime;

            public String getTitle() {
                return title;
            }

            public String getAlteration_type() {
                return alteration_type;
            }

            public String getMoney() {
                return money;
            }

            public String getCtime() {
                return ctime;
            }
        }
    }
}

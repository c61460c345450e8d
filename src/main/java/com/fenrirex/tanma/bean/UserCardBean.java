/*
 * Parsed reply for the card balance: a total amount and a list of changes, each with a title, a
 * change type, the card count moved and a time. All values are strings and are set only by
 * parsing.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 令牌余额与明细 (/user/getMoneyData show_type=2).
 */
public class UserCardBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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
            /**
             * Text, not a number; a missing key gives null rather than 0.
             */
            private String card;
            private String ctime;

            public String getTitle() {
                return title;
            }

            public String getAlteration_type() {
                return alteration_type;
            }

            public String getCard() {
                return card;
            }

            public String getCtime() {
                return ctime;
            }
        }
    }
}

/*
 * Holds the full detail of one reservation card in a flat DataBean. It has the publisher's fields,
 * the viewer's role, the title, detail, phone and address with coordinates, two money strings,
 * sale and ban states, a time, counters, and one group with a list of group tags. Only getters
 * exist, so the fields arrive by reflection and the rest of the code reads them unchanged.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Response of /reservation/getReservationDetail: one reservation card with its publisher, place,
 * prices, group and counters.
 */
public class ReservationDetailBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int user_id;
        private String nickname;
        private String avatar_url;
        private int is_member;
        /** 1: the viewer is the publisher, else a buyer or visitor */
        private int user_type;
        private String title;
        private String detail;
        private String phone;
        private String address;
        /**
         * lng and lat are Strings, so using them as coordinates needs Double.parseDouble. That
         * call throws NumberFormatException on text that is not a number and NullPointerException
         * on null.
         */
        private String lng;
        private String lat;
        /**
         * money and deduction_money are both Strings, so any arithmetic on them needs parsing
         * first, and a null leaves nothing to parse.
         */
        private String money;
        private String deduction_money;
        /** 1 on sale, 0 off sale */
        private int status;
        private int is_banned;
        /**
         * ctime is an int here but a long in RemarkDatailBean.
         */
        private int ctime;
        /**
         * The view count is a String while buy_num and share_num are ints, so the three need
         * different handling when shown or summed.
         */
        private String reservation_looks_num;
        private int buy_num;
        private int share_num;
        private String group_id;
        private String group_name;
        private String group_url;
        private int group_user_count;
        /**
         * Has the same element type as RemarkDatailBean.group_data.
         */
        private List<GroupRemarkTagBean> group_data;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public int getIs_member() {
            return is_member;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public String getMoney() {
            return money;
        }

        public String getDeduction_money() {
            return deduction_money;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_banned() {
            return is_banned;
        }

        public int getCtime() {
            return ctime;
        }

        public String getReservation_looks_num() {
            return reservation_looks_num;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public int getShare_num() {
            return share_num;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getGroup_url() {
            return group_url;
        }

        public int getGroup_user_count() {
            return group_user_count;
        }

        public List<GroupRemarkTagBean> getGroup_data() {
            return group_data;
        }
    }
}

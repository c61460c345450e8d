/*
 * Parsed list of the user's browsing history with a result code. One flat DataBean holds the
 * fields of every history kind, and a reader picks which ones to use by type. Fields absent from
 * an entry stay null for objects and strings and 0 for numbers, so code for one type should read
 * only that type's fields. Only getters exist, so values come only from parsing.
 */
package com.fenrirex.tanma.bean.eventbus;

import java.util.List;

/**
 * 我的足迹 (/user/getBrowsingHistory): type 1 问题, 2 点评, 3 收藏问题, 4 报料, 5 群展示, 6 分享.
 */
public class MeFootPrintBean {
    private int code;
    /**
     * A list at the top level of data, not wrapped in another object, and null if the reply lacks
     * it.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String title;
        private String detail;
        /**
         * A long, so large time values fit here, unlike the int ctime of the question list.
         */
        private long ctime;
        /**
         * The question, collect, remark, disclosure and show ids are ints and read 0 when the
         * entry's type does not carry them.
         */
        private int question_id;
        /**
         * Image lists are null, not empty, for entries that do not carry them; check before taking
         * the first image.
         */
        private List<String> question_img;
        private String money;
        private int collect_question_id;
        private List<String> collect_question_img;
        private String collect_money;
        private int remark_id;
        private String remark;
        private String img_url;
        private List<String> remark_img_url_data;
        private int disclosure_id;
        private String blur_img_url;
        private String group_id;
        private String group_name;
        private int group_show_id;
        /**
         * msg_seq and message belong to group message entries; other types leave 0 and null.
         */
        private int msg_seq;
        private String message;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public long getCtime() {
            return ctime;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public List<String> getQuestion_img() {
            return question_img;
        }

        public String getMoney() {
            return money;
        }

        public int getCollect_question_id() {
            return collect_question_id;
        }

        public List<String> getCollect_question_img() {
            return collect_question_img;
        }

        public String getCollect_money() {
            return collect_money;
        }

        public int getRemark_id() {
            return remark_id;
        }

        public String getRemark() {
            return remark;
        }

        public String getImg_url() {
            return img_url;
        }

        public List<String> getRemark_img_url_data() {
            return remark_img_url_data;
        }

        public int getDisclosure_id() {
            return disclosure_id;
        }

        public String getBlur_img_url() {
            return blur_img_url;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public int getGroup_show_id() {
            return group_show_id;
        }

        public int getMsg_seq() {
            return msg_seq;
        }

        public String getMessage() {
            return message;
        }
    }
}

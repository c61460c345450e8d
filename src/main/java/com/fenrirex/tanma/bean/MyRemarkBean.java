/*
 * Maps the remark-list answer. The top holds code, msg and data, and data holds count beside
 * remark_data, the entries of this page. Each RemarkDataBean carries an id, remark text, title, a
 * cover image URL, a list of further image URLs, ctime, agree and view counts, and the ban flag.
 * The fields are read-only after parsing and named after the JSON keys.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Response of /remark/getUserRemark: the user's own remarks (remark_type 2: shares), one page,
 * with the total count.
 */
public class MyRemarkBean {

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

        /**
         * count is separate from the size of remark_data. Comparing it with the number of entries
         * loaded so far shows whether more remain; for example, with count 25 and three pages of
         * 10 loaded, 30 >= 25 means none are left.
         */
        private int count;
        private List<RemarkDataBean> remark_data;

        public int getCount() {
            return count;
        }

        public List<RemarkDataBean> getRemark_data() {
            return remark_data;
        }

        public static class RemarkDataBean {

            private int remark_id;
            private String remark;
            private String title;
            private String img_url;
            /**
             * ctime is an int; multiplying it by 1000 in int arithmetic overflows above 2147483.
             */
            private int ctime;
            private int agree_num;
            private int remark_looks_num;
            /** 0 means banned. */
            private int is_banned;
            /**
             * Holds several image URLs beside the single img_url. It stays null when its key is
             * absent, so check it before reading.
             */
            private List<String> remark_img_url_data;

            public int getRemark_id() {
                return remark_id;
            }

            public String getRemark() {
                return remark;
            }

            public String getTitle() {
                return title;
            }

            public String getImg_url() {
                return img_url;
            }

            public int getCtime() {
                return ctime;
            }

            public int getAgree_num() {
                return agree_num;
            }

            public int getRemark_looks_num() {
                return remark_looks_num;
            }

            public int getIs_banned() {
                return is_banned;
            }

            public List<String> getRemark_img_url_data() {
                return remark_img_url_data;
            }
        }
    }
}

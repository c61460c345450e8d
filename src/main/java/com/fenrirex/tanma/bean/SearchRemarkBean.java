/*
 * Holds the parsed reply of a remark search: a result code, and a data object whose search_data
 * list has one entry per matching remark with its text, image address, group and counts. Besides
 * the parsed fields, each entry has three fields that the phone fills after parsing, an image view
 * size and a decoded bitmap, which later code reads back through their getters.
 */
package com.fenrirex.tanma.bean;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Answer of /search/search with search_type 1: remarks whose text matches (20002: none/no more).
 */
public class SearchRemarkBean {
    /**
     * With no setters, code, msg and data get values only from reflective parsing of the reply,
     * and msg has no getter, so only code and data can be read.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null when the reply carries no search_data key, so iterating it without a check
         * can throw.
         */
        private List<SearchDataBean> search_data;

        public List<SearchDataBean> getSearch_data() {
            return search_data;
        }

        public static class SearchDataBean {
            private String remark_id;
            private String remark;
            private String remark_img_url;
            private String group_id;
            private String group_name;
            /**
             * Both counts arrive as text, so sorting or summing them needs a parse to a number
             * first.
             */
            private String remark_looks_num;
            private String agree_num;
            /** Display size and bitmap worked out on the phone; not part of the answer. */
            private transient int ivWidth;
            /**
             * Parsing leaves these untouched, so they read 0 and null until the setters are
             * called.
             */
            private transient int ivHeight;
            private transient Bitmap bitmap;

            public String getRemark_id() {
                return remark_id;
            }

            public String getRemark() {
                return remark;
            }

            public String getRemark_img_url() {
                return remark_img_url;
            }

            public String getGroup_id() {
                return group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getRemark_looks_num() {
                return remark_looks_num;
            }

            public String getAgree_num() {
                return agree_num;
            }

            public int getIvWidth() {
                return ivWidth;
            }

            public void setIvWidth(int ivWidth) {
                this.ivWidth = ivWidth;
            }

            public int getIvHeight() {
                return ivHeight;
            }

            public void setIvHeight(int ivHeight) {
                this.ivHeight = ivHeight;
            }

            public Bitmap getBitmap() {
                return bitmap;
            }

            public void setBitmap(Bitmap bitmap) {
                this.bitmap = bitmap;
            }
        }
    }
}

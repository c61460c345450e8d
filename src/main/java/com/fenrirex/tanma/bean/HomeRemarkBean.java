/*
 * Holds one home feed page: a list of cards and the offset data for the next request. Each card
 * keeps the server's remark and group fields plus three transient fields that the app fills after
 * parsing: display width, height and a decoded bitmap. The outer classes have getters only, while
 * the card class has setters as well, so only cards can be changed after parsing.
 */
package com.fenrirex.tanma.bean;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Answer of /home/getHomePageList: the mixed remark/share cards of the home feed and the offset
 * data (action 1 refresh, 2 paging; remark_offset sent back with the next request). Code 20002
 * means the feed has no more cards.
 */
public class HomeRemarkBean {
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
        private List<ListDataBean> list_data;
        private OffsetDataBean offset_data;

        public List<ListDataBean> getList_data() {
            return list_data;
        }

        public OffsetDataBean getOffset_data() {
            return offset_data;
        }

        public static class OffsetDataBean {
            private int action;
            /**
             * The offset is an int read as-is; nothing here increments it, so a caller must take
             * it from each new answer.
             */
            private int remark_offset;

            public int getAction() {
                return action;
            }

            public int getRemark_offset() {
                return remark_offset;
            }
        }

        public static class ListDataBean {
            private int remark_id;
            private String remark;
            private String remark_img_url;
            private String group_id;
            private String group_name;
            /**
             * remark_looks_num is a String while agree_num is an int, so sorting by views needs
             * parsing but sorting by agrees does not.
             */
            private String remark_looks_num;
            private int agree_num;
            /** 1 remark, 2 share. */
            private int remark_type;
            /** Display size and bitmap worked out on the phone; not part of the answer. */
            private transient int ivWidth;
            /**
             * Gson skips transient fields in both directions, so after parsing ivWidth and
             * ivHeight are 0 and bitmap is null until app code sets them, and they are never
             * written back out.
             */
            private transient int ivHeight;
            /**
             * Each card holds its own bitmap reference, so the bitmap stays reachable as long as
             * the card object is kept in a list.
             */
            private transient Bitmap bitmap;

            public int getRemark_id() {
                return remark_id;
            }

            public void setRemark_id(int remark_id) {
                this.remark_id = remark_id;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRemark_img_url() {
                return remark_img_url;
            }

            public void setRemark_img_url(String remark_img_url) {
                this.remark_img_url = remark_img_url;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getRemark_looks_num() {
                return remark_looks_num;
            }

            public void setRemark_looks_num(String remark_looks_num) {
                this.remark_looks_num = remark_looks_num;
            }

            public int getAgree_num() {
                return agree_num;
            }

            public void setAgree_num(int agree_num) {
                this.agree_num = agree_num;
            }

            public int getRemark_type() {
                return remark_type;
            }

            public void setRemark_type(int remark_type) {
                this.remark_type = remark_type;
            }

            /**
             * Returns 0 until setIvWidth is called, so layout code must treat 0 as "not yet
             * measured".
             */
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

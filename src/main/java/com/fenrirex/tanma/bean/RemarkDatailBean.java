/*
 * Holds the full detail of one remark in a flat DataBean: author fields, the remark text and
 * images, link fields, vote counts and the viewer's own vote, a view count, one group's fields and
 * a list of group tags. Only getters exist, so the fields are written by reflection and are
 * read-only to the rest of the code.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Response of /remark/getRemarkDetail: one remark or share with its author, link, votes and the
 * groups it was sent to.
 */
public class RemarkDatailBean {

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
        /**
         * ctime is a long here, unlike the int ctime of the other beans, so values beyond
         * 2147483647 still fit.
         */
        private long ctime;
        private String remark;
        /**
         * remark_img_url holds one String and remark_img_url_data holds a list, and the class does
         * not tie them together, so either may be set without the other.
         */
        private String remark_img_url;
        private List<String> remark_img_url_data;
        private String title;
        private String url;
        private String img_url;
        /** 0 means banned. */
        private int is_banned;
        private int agree_num;
        /**
         * The vote counts and the viewer's vote in user_agree_type are stored separately, and
         * nothing here keeps them consistent.
         */
        private int deny_num;
        /** 1: this user agreed, 2: denied, else no vote. */
        private int user_agree_type;
        /**
         * The view count is a String, not an int, so it must be parsed before any arithmetic.
         */
        private String remark_looks_num;
        private String group_id;
        private String group_name;
        private String group_url;
        private int group_user_count;
        /**
         * Has the same element type as ReservationDetailBean.group_data, so code that renders
         * these tags can serve both beans.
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

        public long getCtime() {
            return ctime;
        }

        public String getRemark() {
            return remark;
        }

        public String getRemark_img_url() {
            return remark_img_url;
        }

        public List<String> getRemark_img_url_data() {
            return remark_img_url_data;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getIs_banned() {
            return is_banned;
        }

        public int getAgree_num() {
            return agree_num;
        }

        public int getDeny_num() {
            return deny_num;
        }

        public int getUser_agree_type() {
            return user_agree_type;
        }

        public String getRemark_looks_num() {
            return remark_looks_num;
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

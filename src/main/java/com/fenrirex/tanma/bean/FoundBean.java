/*
 * Holds the card list response: a status code and message around a data object whose
 * group_card_list has one card per entry. A single card class carries the fields of every card
 * type at once, so for a given type only some are filled and the rest stay null or 0. A caller
 * picks which fields to read by checking getType() first. Most fields have no setter and are
 * read-only after parsing.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Answer of /found/getFoundList: the cards of the groups the user subscribes to. Each card's type
 * is "Remark" (remark_type 1 remark, 2 share), "Disclosure", "GroupShow" or "RecommendGroup". Code
 * 20002 means no more cards.
 */
public class FoundBean {
    private int code;
    private String msg;
    private DataBean data;

    /**
     * The envelope has no setters, so code and data come only from reflection-based filling.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GroupCardListBean> group_card_list;

        public List<GroupCardListBean> getGroup_card_list() {
            return group_card_list;
        }

        public static class GroupCardListBean {
            /**
             * Compare it with equals, not ==, because the parsed String need not be the same
             * instance as a literal.
             */
            private String type;
            private int remark_type;
            /** Id of the card's content (remark, disclosure ...). */
            private String message;
            private String remark;
            private String remark_img_url;
            private List<String> remark_img_url_data;
            private String remark_looks_num;
            /**
             * The agree and deny counts are ints with setters, while disclosure_agree_num further
             * down is a String without one. These two counts and user_agree_type are the only card
             * fields that can change after parsing.
             */
            private int remark_agree_num;
            private int remark_deny_num;
            /** 1 agreed, 2 denied, 3 neither. */
            private int user_agree_type;
            private String title;
            private String url;
            private String nickname;
            private String avatar_url;
            private String group_id;
            private String group_name;
            private String group_url;
            /**
             * The member count arrives as a String here, while GroupAllDataBean holds the same key
             * as an int.
             */
            private String group_user_count;
            private String introduction;
            private String blur_img_url;
            private String disclosure_detail;
            /**
             * The money value and the disclosure counters are Strings and must be parsed before
             * arithmetic; a null value makes that parsing throw.
             */
            private String money;
            private String disclosure_looks_num;
            private String disclosure_agree_num;
            private String group_show_id;
            private String group_show_looks_num;
            /**
             * Kept as a String, so ordering cards by it compares text unless the values are parsed
             * first.
             */
            private String msg_seq;
            /**
             * An int that reads 0 when the card has no time.
             */
            private int ctime;

            public String getType() {
                return type;
            }

            public int getRemark_type() {
                return remark_type;
            }

            public String getMessage() {
                return message;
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

            public String getRemark_looks_num() {
                return remark_looks_num;
            }

            public int getRemark_agree_num() {
                return remark_agree_num;
            }

            /**
             * Updates only this count; user_agree_type and remark_deny_num are left as they are.
             */
            public void setRemark_agree_num(int remark_agree_num) {
                this.remark_agree_num = remark_agree_num;
            }

            public int getRemark_deny_num() {
                return remark_deny_num;
            }

            public void setRemark_deny_num(int remark_deny_num) {
                this.remark_deny_num = remark_deny_num;
            }

            public int getUser_agree_type() {
                return user_agree_type;
            }

            public void setUser_agree_type(int user_agree_type) {
                this.user_agree_type = user_agree_type;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar_url() {
                return avatar_url;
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

            public String getGroup_user_count() {
                return group_user_count;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getBlur_img_url() {
                return blur_img_url;
            }

            public String getDisclosure_detail() {
                return disclosure_detail;
            }

            public String getMoney() {
                return money;
            }

            public String getDisclosure_looks_num() {
                return disclosure_looks_num;
            }

            public String getDisclosure_agree_num() {
                return disclosure_agree_num;
            }

            public String getGroup_show_id() {
                return group_show_id;
            }

            public String getGroup_show_looks_num() {
                return group_show_looks_num;
            }

            public String getMsg_seq() {
                return msg_seq;
            }

            public int getCtime() {
                return ctime;
            }
        }
    }
}

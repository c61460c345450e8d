/*
 * Holds the full group list response: a status code and message around a data object whose
 * group_list_data has one entry per group. Each entry has an id, name, introduction, image link,
 * member count, online count and type id. Every class has a plain getter and setter per field and
 * no logic.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 全部群组列表
 */
public class GroupAllDataBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<GroupListDataBean> group_list_data;

        public List<GroupListDataBean> getGroup_list_data() {
            return group_list_data;
        }

        public void setGroup_list_data(List<GroupListDataBean> group_list_data) {
            this.group_list_data = group_list_data;
        }

        public static class GroupListDataBean {
            /**
             * Group ids are Strings, so compare them with equals; a caller holding a numeric id
             * must convert it first.
             */
            private String group_id;
            private String group_name;
            private String introduction;
            private String group_url;
            /**
             * Both counts are ints here, unlike the String group_user_count in FoundBean, so they
             * can be compared or subtracted without parsing; they read 0 when absent.
             */
            private int group_user_count;
            private int group_online_user;
            /**
             * An int that reads 0 when the entry has none, so grouping entries by it puts untyped
             * groups together under 0.
             */
            private int type_id;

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

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getGroup_url() {
                return group_url;
            }

            public void setGroup_url(String group_url) {
                this.group_url = group_url;
            }

            public int getGroup_user_count() {
                return group_user_count;
            }

            public void setGroup_user_count(int group_user_count) {
                this.group_user_count = group_user_count;
            }

            public int getGroup_online_user() {
                return group_online_user;
            }

            public void setGroup_online_user(int group_online_user) {
                this.group_online_user = group_online_user;
            }

            public int getType_id() {
                return type_id;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

        }
    }
}

/*
 * Describes the groups a user has joined, as shown on a personal home page: a response code and a
 * DataBean whose one list holds a row per group with its name, picture link, introduction and
 * counters. All members are getters, so values arrive only by reflective filling, and an absent
 * list stays null.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 个人主页: 加入的社群 (/userHomePage/userGroup).
 */
public class PersonalMyAddGroupChatBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UserGroupDataBean> user_group_data;

        public List<UserGroupDataBean> getUser_group_data() {
            return user_group_data;
        }

        public static class UserGroupDataBean {
            /**
             * group_id is a String here, while other ids in this package such as question_id are
             * int, so ids cannot be compared across beans without conversion.
             */
            private String group_id;
            private String group_name;
            private String group_url;
            private String introduction;
            private int owner;
            private int contribute;
            private int group_online_user;
            private int group_user_count;

            public String getGroup_id() {
                return group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getGroup_url() {
                return group_url;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getOwner() {
                return owner;
            }

            public int getContribute() {
                return contribute;
            }

            public int getGroup_online_user() {
                return group_online_user;
            }

            public int getGroup_user_count() {
                return group_user_count;
            }
        }
    }
}

/*
 * Carries the header of a personal home page: the user's avatar and nickname nested one level down
 * in user_data, beside per-page ints and a medal list. Like the other getter-only beans, its
 * fields stay 0 or null unless they are set reflectively.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 个人主页头部信息 (/userHomePage/userHomePage).
 */
public class PersonalHomePageBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserDataBean user_data;
        private int is_owner_chat;
        private int taken_percentage;
        /**
         * The elements are boxed Integer, so an entry can be null, and unboxing such an entry to
         * int throws NullPointerException.
         */
        private List<Integer> user_medal_data;

        public UserDataBean getUser_data() {
            return user_data;
        }

        public int getIs_owner_chat() {
            return is_owner_chat;
        }

        public int getTaken_percentage() {
            return taken_percentage;
        }

        public List<Integer> getUser_medal_data() {
            return user_medal_data;
        }

        public static class UserDataBean {
            private String avatar_url;
            private String nickname;

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}

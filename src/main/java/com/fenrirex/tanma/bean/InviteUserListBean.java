/*
 * Maps the invite-new-user list. data holds copywriting_list, a list of plain strings, next to
 * invite_new_user_data, which has one entry per invited user with a name and an award. The fields
 * are read-only and named after the JSON keys.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 邀请新用户列表 (/activity/inviteNewUserList).
 */
public class InviteUserListBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> copywriting_list;
        private List<InviteNewUserDataBean> invite_new_user_data;

        public List<String> getCopywriting_list() {
            return copywriting_list;
        }

        public List<InviteNewUserDataBean> getInvite_new_user_data() {
            return invite_new_user_data;
        }

        public static class InviteNewUserDataBean {
            private String new_user_name;
            /**
             * award_num is text, not an int, so it must be parsed before any arithmetic.
             */
            private String award_num;

            public String getNew_user_name() {
                return new_user_name;
            }

            public String getAward_num() {
                return award_num;
            }
        }
    }
}

/*
 * Holds the parsed member page of one group as four parts under data: a count, the group's name,
 * image and introduction, the owner, and the member list. The owner and the members use two
 * separate classes with the same three fields, so one can't be placed where the other is expected
 * without copying. No values are checked, so readers must allow for null objects and lists and for
 * 0 in int fields when keys are missing.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Gson bean of /group/getGroupUserList: a group, its owner and one page of its members.
 */
public class GroupMemberBean {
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
        /**
         * count_num is read as-is and is never compared with group_user_data.size(); whether the
         * two agree depends only on the answer.
         */
        private int count_num;
        private GroupDataBean group_data;
        /**
         * The owner is kept apart from group_user_data, and nothing here adds the owner to the
         * list or removes the owner from it.
         */
        private OwnerDataBean owner_data;
        /**
         * Stays null when the key is absent, so an empty page and a missing list look different to
         * callers.
         */
        private List<GroupUserDataBean> group_user_data;

        public int getCount_num() {
            return count_num;
        }

        public void setCount_num(int count_num) {
            this.count_num = count_num;
        }

        public GroupDataBean getGroup_data() {
            return group_data;
        }

        public void setGroup_data(GroupDataBean group_data) {
            this.group_data = group_data;
        }

        public OwnerDataBean getOwner_data() {
            return owner_data;
        }

        public void setOwner_data(OwnerDataBean owner_data) {
            this.owner_data = owner_data;
        }

        public List<GroupUserDataBean> getGroup_user_data() {
            return group_user_data;
        }

        public void setGroup_user_data(List<GroupUserDataBean> group_user_data) {
            this.group_user_data = group_user_data;
        }

        public static class GroupDataBean {
            private String group_name;
            private String group_url;
            private String introduction;

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getGroup_url() {
                return group_url;
            }

            public void setGroup_url(String group_url) {
                this.group_url = group_url;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }
        }

        /**
         * The fields match GroupUserDataBean one for one but the type is distinct, so shared
         * display code needs an overload or a copy.
         */
        public static class OwnerDataBean {
            private int user_id;
            /**
             * nickName is camelCase unlike the other keys, so the answer must spell the key
             * exactly this way or the name stays null.
             */
            private String nickName;
            private String avatar_url;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }
        }

        public static class GroupUserDataBean {
            /**
             * user_id is an int, so a missing key gives 0 rather than null.
             */
            private int user_id;
            private String nickName;
            private String avatar_url;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }
        }
    }
}

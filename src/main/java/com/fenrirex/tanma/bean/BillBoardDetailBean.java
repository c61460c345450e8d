/*
 * Read-only form of the ranking response: a code, a message and a nested list of ranked users.
 * Gson fills the fields by name, since there are no setters.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Answer of /home/rewardListDetail: the ranking of one reward type for this or last period. Code
 * 20002 means nobody is ranked yet.
 */
public class BillBoardDetailBean {
    private int code;
    private String msg;
    /**
     * data and reward_list stay null when their keys are absent, so both need a check before use.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RewardListBean> reward_list;

        public List<RewardListBean> getReward_list() {
            return reward_list;
        }

        public static class RewardListBean {
            private String user_id;
            private String nickname;
            private String avatar_url;
            private String reward;
            /**
             * An int, so an absent key reads as 0 rather than null, unlike the String fields
             * beside it.
             */
            private int behavior_num;

            public String getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getReward() {
                return reward;
            }

            public int getBehavior_num() {
                return behavior_num;
            }
        }
    }
}

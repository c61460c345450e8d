/*
 * Holds one page of a contribution board together with the caller's own score and place. The page
 * entries sit in controbute_list, each with a user id, nickname, avatar and contribution;
 * count_num sits beside the list and is never checked against its size. The three int fields read
 * as 0 when their keys are absent.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Gson bean of /group/getContributeAllList: one page of a contribution board and the caller's own rank.
 */
public class GroupTopDetailBean {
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
         * user_contribute and user_ranking describe the caller, not an entry in the list; a rank
         * of 0 can't be told apart from a missing key.
         */
        private int user_contribute;
        private int user_ranking;
        private int count_num;
        /**
         * The field and key are spelled controbute_list; correcting the spelling here alone would
         * leave the list null after parsing.
         */
        private List<ControbuteListBean> controbute_list;

        public int getUser_contribute() {
            return user_contribute;
        }

        public void setUser_contribute(int user_contribute) {
            this.user_contribute = user_contribute;
        }

        public int getUser_ranking() {
            return user_ranking;
        }

        public void setUser_ranking(int user_ranking) {
            this.user_ranking = user_ranking;
        }

        public int getCount_num() {
            return count_num;
        }

        public void setCount_num(int count_num) {
            this.count_num = count_num;
        }

        public List<ControbuteListBean> getControbute_list() {
            return controbute_list;
        }

        public void setControbute_list(List<ControbuteListBean> controbute_list) {
            this.controbute_list = controbute_list;
        }

        public static class ControbuteListBean {
            private int user_id;
            /**
             * nickname is all lower case here, unlike nickName in the member beans, so each bean
             * must keep the spelling its own answer uses.
             */
            private String nickname;
            private String avatar_url;
            /**
             * contribute is an int, so sorting by it needs no parsing, unlike the String counts in
             * other beans.
             */
            private int contribute;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public int getContribute() {
                return contribute;
            }

            public void setContribute(int contribute) {
                this.contribute = contribute;
            }
        }
    }
}

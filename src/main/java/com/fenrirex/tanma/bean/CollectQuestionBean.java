/*
 * Holds the detail response for one collect question: a status code and message around a data
 * object with a title, text, images, a money value, counters, and a user's nickname, avatar and
 * flags. Every field is private with a plain getter and setter, so values arrive only through the
 * setters or reflection-based filling such as Gson's. Nothing here validates or derives a value.
 * Int fields read 0 and String or List fields read null when their key is missing.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Gson bean of /collectQuestionC/getCollectQuestionDetail: one collect question with its asker.
 */
public class CollectQuestionBean {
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
        private int user_id;
        private String title;
        private String detail;
        private int collect_num;
        /**
         * Money arrives as a String, so a caller must parse it, for example with new
         * BigDecimal("12.50"), before any arithmetic; a null or non-numeric value throws at that
         * step, not here.
         */
        private String collect_money;
        private int status;
        private int is_anonym;
        /**
         * An int, so a time value from the response beyond Integer.MAX_VALUE (2147483647) cannot
         * be stored and would fail when the response is parsed.
         */
        private int ctime;
        private String nickname;
        /**
         * Like the other int flags it reads 0 when the key is missing, so absence and a real 0
         * look the same.
         */
        private int is_member;
        private String avatar_url;
        /**
         * Null rather than empty when no images are sent, so check it before calling size().
         */
        private List<String> img;
        /**
         * Typed as String while the collect and share counters below are ints, so the three counts
         * cannot be summed or compared until this one is parsed.
         */
        private String collect_question_looks_num;
        private int collect_question_collect_num;
        private int collect_question_shares_num;
        /**
         * This ban flag is a String, while is_banned below is an int, so a caller compares them
         * differently: equals on this one, == on the other.
         */
        private String collect_is_banned;
        private int integral;
        private int user_type;
        private int is_banned;
        private String url;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public String getCollect_money() {
            return collect_money;
        }

        public void setCollect_money(String collect_money) {
            this.collect_money = collect_money;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_anonym() {
            return is_anonym;
        }

        public void setIs_anonym(int is_anonym) {
            this.is_anonym = is_anonym;
        }

        public int getCtime() {
            return ctime;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getIs_member() {
            return is_member;
        }

        public void setIs_member(int is_member) {
            this.is_member = is_member;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public String getCollect_question_looks_num() {
            return collect_question_looks_num;
        }

        public void setCollect_question_looks_num(String collect_question_looks_num) {
            this.collect_question_looks_num = collect_question_looks_num;
        }

        public int getCollect_question_collect_num() {
            return collect_question_collect_num;
        }

        public void setCollect_question_collect_num(int collect_question_collect_num) {
            this.collect_question_collect_num = collect_question_collect_num;
        }

        public int getCollect_question_shares_num() {
            return collect_question_shares_num;
        }

        public void setCollect_question_shares_num(int collect_question_shares_num) {
            this.collect_question_shares_num = collect_question_shares_num;
        }

        public String getCollect_is_banned() {
            return collect_is_banned;
        }

        public void setCollect_is_banned(String collect_is_banned) {
            this.collect_is_banned = collect_is_banned;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public int getIs_banned() {
            return is_banned;
        }

        public void setIs_banned(int is_banned) {
            this.is_banned = is_banned;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

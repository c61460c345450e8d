/*
 * Holds a group summary response: an int status code, a text message, and a DataBean with the
 * group's id, name, image and link text plus several int counts. Every field has a plain getter
 * and setter with no checks or derived values. data stays null until setData is called, so callers
 * must set it before reading through it.
 */
package com.fenrirex.tanma.bean;

public class GroupShowBean {

    /**
     * code : 200
     * msg : success
     */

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
         * group_id : 8
         * msg_seq : 75
         * group_name : 我们的
         * group_user_count : 2
         * agree_num : 2
         * deny_num : 2
         * user_agree_type : 1
         */
        private String img_url;
        private int ctime;
        /**
         * group_id is a String while msg_seq just below is an int, so the two id-like fields need
         * different handling.
         */
        private String group_id;
        /**
         * msg_seq is an int here but a String in the chat message beans. The sample value 75
         * becomes "75" with String.valueOf before an equals comparison against them.
         */
        private int msg_seq;
        private String group_name;
        private int group_user_count;
        private String group_url;
        /**
         * agree_num, deny_num and group_user_count are independent ints, and none is computed from
         * the others. The sample shows all three as 2, and any mix of values can be set.
         */
        private int agree_num;
        private int deny_num;
        private int user_agree_type;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getCtime() {
            return ctime;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public int getMsg_seq() {
            return msg_seq;
        }

        public void setMsg_seq(int msg_seq) {
            this.msg_seq = msg_seq;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public int getGroup_user_count() {
            return group_user_count;
        }

        public void setGroup_user_count(int group_user_count) {
            this.group_user_count = group_user_count;
        }

        public String getGroup_url() {
            return group_url;
        }

        public void setGroup_url(String group_url) {
            this.group_url = group_url;
        }

        public int getAgree_num() {
            return agree_num;
        }

        public void setAgree_num(int agree_num) {
            this.agree_num = agree_num;
        }

        public int getDeny_num() {
            return deny_num;
        }

        public void setDeny_num(int deny_num) {
            this.deny_num = deny_num;
        }

        public int getUser_agree_type() {
            return user_agree_type;
        }

        public void setUser_agree_type(int user_agree_type) {
            this.user_agree_type = user_agree_type;
        }
    }
}

/*
 * Maps the user's medal answer into a mutable tree. The top holds code, msg and data. data holds a
 * count, rand_num, an avatar URL and medal_list, and each MedalListBean is one medal with its
 * type, name, slogan, icon list, description lines, is_status and stime. Every field has both a
 * getter and a setter, so the tree can also be built or changed by hand, not only by the parser.
 * Field names match the JSON keys, so renaming a field stops it being filled.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 用户勋章（medal_list 依次为小号、金牌、专家勋章）
 */
public class MeMedalBean {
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
        private int count;
        /**
         * rand_num is kept as text, so leading zeros survive; an int would turn "007" into 7.
         */
        private String rand_num;
        private String avatar_url;
        private List<MedalListBean> medal_list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getRand_num() {
            return rand_num;
        }

        public void setRand_num(String rand_num) {
            this.rand_num = rand_num;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public List<MedalListBean> getMedal_list() {
            return medal_list;
        }

        public void setMedal_list(List<MedalListBean> medal_list) {
            this.medal_list = medal_list;
        }

        public static class MedalListBean {
            private int medal_type;
            private String medal_name;
            private String slogan;
            /**
             * icon and desc are lists of strings, not single values. Each stays null when its key
             * is missing, so check it before indexing.
             */
            private List<String> icon;
            private List<String> desc;
            private int is_status;
            /**
             * Multiplying stime by 1000 in int arithmetic overflows for any value above 2147483.
             * Widen it to long first.
             */
            private int stime;

            public int getMedal_type() {
                return medal_type;
            }

            public void setMedal_type(int medal_type) {
                this.medal_type = medal_type;
            }

            public String getMedal_name() {
                return medal_name;
            }

            public void setMedal_name(String medal_name) {
                this.medal_name = medal_name;
            }

            public String getSlogan() {
                return slogan;
            }

            public void setSlogan(String slogan) {
                this.slogan = slogan;
            }

            public List<String> getIcon() {
                return icon;
            }

            public void setIcon(List<String> icon) {
                this.icon = icon;
            }

            public List<String> getDesc() {
                return desc;
            }

            public void setDesc(List<String> desc) {
                this.desc = desc;
            }

            public int getIs_status() {
                return is_status;
            }

            public void setIs_status(int is_status) {
                this.is_status = is_status;
            }

            public int getStime() {
                return stime;
            }

            public void setStime(int stime) {
                this.stime = stime;
            }

        }
    }
}

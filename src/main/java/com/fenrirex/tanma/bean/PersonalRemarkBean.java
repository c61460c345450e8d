/*
 * Holds a user's remark list for the personal home page, with getters and setters at all three
 * levels, so it can be built or changed by hand as well as filled by a parser. The top level adds
 * msg beside code, and DataBean pairs a count with the remark rows.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 个人主页的点评列表
 */
public class PersonalRemarkBean {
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
         * count is a separate field, not derived from the list: setCount(5) with a list of 3 rows
         * is stored as is, and nothing here keeps it equal to user_remark_data.size().
         */
        private int count;
        private List<UserRemarkDataBean> user_remark_data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<UserRemarkDataBean> getUser_remark_data() {
            return user_remark_data;
        }

        /**
         * Stores the given reference directly, so later changes to the caller's list show through
         * getUser_remark_data(), and passing null makes that getter return null.
         */
        public void setUser_remark_data(List<UserRemarkDataBean> user_remark_data) {
            this.user_remark_data = user_remark_data;
        }

        public static class UserRemarkDataBean {
            private int remark_id;
            private String title;
            private String remark;
            private String img_url;
            /**
             * ctime is an int capped at 2147483647, while RemarkDatailBean keeps its ctime as a
             * long.
             */
            private int ctime;
            private int remark_looks_num;
            private int agree_num;

            public int getRemark_id() {
                return remark_id;
            }

            public void setRemark_id(int remark_id) {
                this.remark_id = remark_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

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

            public int getRemark_looks_num() {
                return remark_looks_num;
            }

            public void setRemark_looks_num(int remark_looks_num) {
                this.remark_looks_num = remark_looks_num;
            }

            public int getAgree_num() {
                return agree_num;
            }

            public void setAgree_num(int agree_num) {
                this.agree_num = agree_num;
            }

        }
    }
}

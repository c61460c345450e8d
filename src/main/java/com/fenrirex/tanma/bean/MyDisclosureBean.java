/*
 * Holds a disclosure list response: a code, a msg, and a DataBean with a count and a list of
 * DisclosureDataBean entries. Each entry carries an id, detail text, creation time, agree and
 * unlock counts and a ban value. Every value is stored and returned as given, with no checks.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

public class MyDisclosureBean {

    private int code;
    private DataBean data;
    private String msg;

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
         * The count is independent of disclosure_data; nothing keeps it equal to the list size,
         * and the list stays null if it is never set.
         */
        private int count;
        private List<DisclosureDataBean> disclosure_data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DisclosureDataBean> getDisclosure_data() {
            return disclosure_data;
        }

        public void setDisclosure_data(List<DisclosureDataBean> disclosure_data) {
            this.disclosure_data = disclosure_data;
        }

        public static class DisclosureDataBean {

            private int agree_num;
            /**
             * ctime is a 32-bit int, as in HomeListBean, so it cannot hold values above
             * 2147483647.
             */
            private int ctime;
            private String detail;
            private int disclosure_id;
            /**
             * agree_num and unlock_num are ints defaulting to 0, whereas MyChatRecord keeps its
             * counts as Strings.
             */
            private int unlock_num;
            /**
             * is_banned is an int rather than a boolean. It defaults to 0 and any int value is
             * accepted.
             */
            private int is_banned;

            public int getIs_banned() {
                return is_banned;
            }

            public void setIs_banned(int is_banned) {
                this.is_banned = is_banned;
            }

            public int getCtime() {
                return ctime;
            }

            public void setCtime(int ctime) {
                this.ctime = ctime;
            }

            public int getDisclosure_id() {
                return disclosure_id;
            }

            public void setDisclosure_id(int disclosure_id) {
                this.disclosure_id = disclosure_id;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public int getAgree_num() {
                return agree_num;
            }

            public void setAgree_num(int agree_num) {
                this.agree_num = agree_num;
            }

            public int getUnlock_num() {
                return unlock_num;
            }

            public void setUnlock_num(int unlock_num) {
                this.unlock_num = unlock_num;
            }
        }
    }
}

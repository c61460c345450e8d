/*
 * Holds a response envelope of a status code, a message and a data payload, where the payload
 * holds a count and a list of disclosure entries. Each entry has an id, detail text, a ctime value
 * and agree and unlock counters. Every field starts at Java's default (0 for ints, null for
 * references) until its setter runs. The field names are snake_case, so if a deserializer maps
 * keys by field or accessor name, renaming a field changes which key it reads.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

public class PersonalDisclosureBean  {

    private int code;
    /**
     * Stays null when no payload is set, and getData() returns it as is, so callers must check it
     * before reading count or the list.
     */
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

        private int count;
        /**
         * May be null or empty, and nothing here keeps count equal to this list's size, so the two
         * can disagree.
         */
        private List<UserDisclosureDataBean> user_disclosure_data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<UserDisclosureDataBean> getUser_disclosure_data() {
            return user_disclosure_data;
        }

        public void setUser_disclosure_data(List<UserDisclosureDataBean> user_disclosure_data) {
            this.user_disclosure_data = user_disclosure_data;
        }

        /**
         * One list element; its int counters default to 0 and detail to null when a key is absent.
         */
        public static class UserDisclosureDataBean {

            private int ctime;
            private int disclosure_id;
            private String detail;
            private int agree_num;
            private int unlock_num;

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

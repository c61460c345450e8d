/*
 * Maps a stored list of group message records, read under the key RECORDS, into objects that can
 * be replayed one by one. Every field of a record, sequence and ctime included, is kept as a
 * string, and all members have plain getters and setters, so records can also be built in code.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * assets/testMessage.txt 中要重放的群消息记录
 */
public class TestMessagePush {
    /**
     * The field name matches the upper-case key exactly, because reflective mapping binds keys to
     * field names.
     */
    private List<RECORDSBean> RECORDS;

    public List<RECORDSBean> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<RECORDSBean> RECORDS) {
        this.RECORDS = RECORDS;
    }

    public static class RECORDSBean {
        private String group_id;
        private String from_id;
        private String type;
        private String message;
        /**
         * Held as text, so two sequences compared as strings sort "10" before "9"; parse them
         * before ordering.
         */
        private String sequence;
        private String ctime;

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getFrom_id() {
            return from_id;
        }

        public void setFrom_id(String from_id) {
            this.from_id = from_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSequence() {
            return sequence;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

    }
}

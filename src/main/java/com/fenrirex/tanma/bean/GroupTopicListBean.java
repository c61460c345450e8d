/*
 * Holds a group's topic list: each topic has the sender's id, a message sequence number, the
 * message text and a discussion count. Ids and counts are ints that fall back to 0 when missing,
 * and the list is null when topic_list is absent.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 群话题列表
 */
public class GroupTopicListBean {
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
        private List<TopicListBean> topic_list;

        public List<TopicListBean> getTopic_list() {
            return topic_list;
        }

        public void setTopic_list(List<TopicListBean> topic_list) {
            this.topic_list = topic_list;
        }

        public static class TopicListBean {
            /**
             * from_id and msg_seq are ints, so a sequence value above Integer.MAX_VALUE would not
             * fit in this field.
             */
            private int from_id;
            private int msg_seq;
            /**
             * message is raw text as sent; it is not trimmed or shortened here.
             */
            private String message;
            /**
             * discuss_count is read as-is and is not computed from any list in this class.
             */
            private int discuss_count;

            public int getFrom_id() {
                return from_id;
            }

            public void setFrom_id(int from_id) {
                this.from_id = from_id;
            }

            public int getMsg_seq() {
                return msg_seq;
            }

            public void setMsg_seq(int msg_seq) {
                this.msg_seq = msg_seq;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public int getDiscuss_count() {
                return discuss_count;
            }

            public void setDiscuss_count(int discuss_count) {
                this.discuss_count = discuss_count;
            }

        }
    }
}

/*
 * Holds the parsed answer that lists group categories: a status code, a message, and under data a
 * list of categories, each made of an integer id and a display name. Nothing here checks or
 * converts values, so data and group_type_data stay null when the answer lacks those keys.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * 群组分类
 */
public class GroupListBean {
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
         * Field names keep the snake_case of the answer's keys, because no renaming annotation is
         * present; renaming a field would leave it unfilled after parsing.
         */
        private List<GroupTypeDataBean> group_type_data;

        public List<GroupTypeDataBean> getGroup_type_data() {
            return group_type_data;
        }

        public void setGroup_type_data(List<GroupTypeDataBean> group_type_data) {
            this.group_type_data = group_type_data;
        }

        public static class GroupTypeDataBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}

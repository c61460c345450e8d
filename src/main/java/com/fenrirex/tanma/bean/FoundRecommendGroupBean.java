/*
 * Holds one page of recommended groups: a status code and message around a data object whose
 * group_data list has each group's id, name, image link and introduction. All classes expose
 * getters only, so values come from reflection-based filling. The list is null when the response
 * omits it.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Answer of /group/getRecommendGroup: one page of recommended groups (20002: no more).
 */
public class FoundRecommendGroupBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GroupDataBean> group_data;

        public List<GroupDataBean> getGroup_data() {
            return group_data;
        }

        public static class GroupDataBean {
            private String group_id;
            private String group_name;
            private String group_url;
            private String introduction;

            public String getGroup_id() {
                return group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getGroup_url() {
                return group_url;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }
}

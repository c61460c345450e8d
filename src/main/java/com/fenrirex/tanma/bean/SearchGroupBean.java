/*
 * Holds the groups a group search returns, each row with an id, name, picture link, introduction
 * and a membership flag. Every field has a getter only, except is_add_group, which also has a
 * setter.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Answer of /search/search with search_type 2: groups whose name matches (20002: none/no more).
 */
public class SearchGroupBean {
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
        private List<SearchDataBean> search_data;

        public List<SearchDataBean> getSearch_data() {
            return search_data;
        }

        public static class SearchDataBean {
            private String group_id;
            private String group_name;
            private String group_url;
            private String introduction;
            /** 1 when the user is in the group. */
            private int is_add_group;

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

            public int getIs_add_group() {
                return is_add_group;
            }

            /**
             * This is the only setter in the bean, so a row's membership flag can be updated
             * locally, for example set to 1 so the row shows the user as in the group without a
             * new search.
             */
            public void setIs_add_group(int is_add_group) {
                this.is_add_group = is_add_group;
            }
        }
    }
}

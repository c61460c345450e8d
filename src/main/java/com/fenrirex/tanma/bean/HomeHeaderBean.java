/*
 * Holds the home header: banners, group categories with a shared user count, entry images and an
 * activity status. Every class here has getters only and no setters, so its fields are filled only
 * by reflection-based parsing and can't be changed afterwards by app code. Nothing is checked, so
 * lists and objects may be null and ints 0.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Answer of /home/getHomePageBanner: banners (location 1 top, 2 second strip), the group categories
 * with the number of users in groups, the entry images and the invite button state.
 */
public class HomeHeaderBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * activity_status is a String, not an int or boolean, so it must be compared as text, for
         * example "1" rather than 1.
         */
        private String activity_status;
        private List<BannerListBean> banner_list;
        private GroupTypeDataBean group_type_data;
        private List<ImgListBean> img_list;

        public String getActivity_status() {
            return activity_status;
        }

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public GroupTypeDataBean getGroup_type_data() {
            return group_type_data;
        }

        public List<ImgListBean> getImg_list() {
            return img_list;
        }

        public static class BannerListBean {
            private int banner_type;
            private String banner_image;
            private String banner_content;
            /**
             * location is a plain int, and banners for every location arrive in one list, so
             * callers must filter the list by location themselves.
             */
            private int location;
            /**
             * show_page is stored as sent and no value of it is interpreted in this class.
             */
            private int show_page;

            public int getBanner_type() {
                return banner_type;
            }

            public String getBanner_image() {
                return banner_image;
            }

            public String getBanner_content() {
                return banner_content;
            }

            public int getLocation() {
                return location;
            }

            public int getShow_page() {
                return show_page;
            }
        }

        public static class GroupTypeDataBean {
            /**
             * user_count is a String, so a value like "12,345" can be shown directly but fails
             * Integer.parseInt.
             */
            private String user_count;
            private List<TypeDataBean> type_data;

            public String getUser_count() {
                return user_count;
            }

            public List<TypeDataBean> getType_data() {
                return type_data;
            }

            public static class TypeDataBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }

        public static class ImgListBean {
            private String big_url;

            public String getBig_url() {
                return big_url;
            }

            @Override
            public String toString() {
                return String.valueOf(big_url);
            }
        }
    }
}

/*
 * Holds a group's contribution response: a status code and message around a data object that pairs
 * one reservation card with a container of three contributor lists. The three list entry classes
 * have identical fields but are separate types, so code that renders the boards must handle each
 * type or copy the values across. The container also carries three booleans beside the lists.
 * Every class has a plain getter and setter per field.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Gson bean of /group/getContributeList: a group's newest reservation card and its three contribution boards (all time, new members, this week).
 */
public class GroupHotTopBean {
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
         * Either part is null when the response omits it, so check each one before reaching into
         * it.
         */
        private ReservationDataBean reservation_data;
        /**
         * The key is spelled controbute here and in the nested names; under name-based mapping,
         * renaming a field to another spelling would break its match with the response key.
         */
        private ControbuteDataBean controbute_data;

        public ReservationDataBean getReservation_data() {
            return reservation_data;
        }

        public void setReservation_data(ReservationDataBean reservation_data) {
            this.reservation_data = reservation_data;
        }

        public ControbuteDataBean getControbute_data() {
            return controbute_data;
        }

        public void setControbute_data(ControbuteDataBean controbute_data) {
            this.controbute_data = controbute_data;
        }

        public static class ReservationDataBean {
            private int reservation_id;
            private String title;
            /**
             * Price and deduction are Strings, so parse them before arithmetic; for example, new
             * BigDecimal("30").subtract(new BigDecimal("5")) gives 25.
             */
            private String money;
            private String deduction_money;
            /**
             * A long, unlike the int ctime fields of the other beans in this package, so it holds
             * values above 2147483647 without overflow.
             */
            private long ctime;

            public int getReservation_id() {
                return reservation_id;
            }

            public void setReservation_id(int reservation_id) {
                this.reservation_id = reservation_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getDeduction_money() {
                return deduction_money;
            }

            public void setDeduction_money(String deduction_money) {
                this.deduction_money = deduction_money;
            }

            public long getCtime() {
                return ctime;
            }

            public void setCtime(long ctime) {
                this.ctime = ctime;
            }
        }

        public static class ControbuteDataBean {
            /**
             * Each board list is null when absent, and that null is the only thing that tells a
             * missing board apart from an empty one.
             */
            private List<CountControbuteListBean> count_controbute_list;
            private List<NewControbuteListBean> new_controbute_list;
            private List<WeekControbuteListBean> week_controbute_list;
            /**
             * The three flags default to false and are filled only if the response has keys of the
             * same names; otherwise only their setters change them.
             */
            private boolean showControbute;
            private boolean newControbute;
            private boolean weekControbute;

            public List<CountControbuteListBean> getCount_controbute_list() {
                return count_controbute_list;
            }

            public void setCount_controbute_list(List<CountControbuteListBean> count_controbute_list) {
                this.count_controbute_list = count_controbute_list;
            }

            public List<NewControbuteListBean> getNew_controbute_list() {
                return new_controbute_list;
            }

            public void setNew_controbute_list(List<NewControbuteListBean> new_controbute_list) {
                this.new_controbute_list = new_controbute_list;
            }

            public List<WeekControbuteListBean> getWeek_controbute_list() {
                return week_controbute_list;
            }

            public void setWeek_controbute_list(List<WeekControbuteListBean> week_controbute_list) {
                this.week_controbute_list = week_controbute_list;
            }

            public boolean isShowControbute() {
                return showControbute;
            }

            /**
             * Changes only the flag and leaves the lists untouched, so showing or hiding a board
             * does not drop its data.
             */
            public void setShowControbute(boolean showControbute) {
                this.showControbute = showControbute;
            }

            public boolean isNewControbute() {
                return newControbute;
            }

            public void setNewControbute(boolean newControbute) {
                this.newControbute = newControbute;
            }

            public boolean isWeekControbute() {
                return weekControbute;
            }

            public void setWeekControbute(boolean weekControbute) {
                this.weekControbute = weekControbute;
            }

            /**
             * Entries of the all-time board; user_id is an int, while group ids elsewhere in this
             * package are Strings.
             */
            public static class CountControbuteListBean {
                private int user_id;
                private String nickname;
                private String avatar_url;
                /**
                 * Defaults to 0 when absent, so a member with no contribution key ranks as 0.
                 */
                private int contribute;

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }

                public void setAvatar_url(String avatar_url) {
                    this.avatar_url = avatar_url;
                }

                public int getContribute() {
                    return contribute;
                }

                public void setContribute(int contribute) {
                    this.contribute = contribute;
                }
            }

            /**
             * Entries of the new-members board; field for field they match the all-time entry, but
             * the types are not assignable to each other.
             */
            public static class NewControbuteListBean {
                private int user_id;
                private String nickname;
                private String avatar_url;
                /**
                 * Has the same 0 default as the all-time entry's contribute.
                 */
                private int contribute;

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }

                public void setAvatar_url(String avatar_url) {
                    this.avatar_url = avatar_url;
                }

                public int getContribute() {
                    return contribute;
                }

                public void setContribute(int contribute) {
                    this.contribute = contribute;
                }
            }

            /**
             * Entries of the weekly board; sharing view code with the other boards requires
             * copying its four fields, since no common type links the three entry classes.
             */
            public static class WeekControbuteListBean {
                private int user_id;
                private String nickname;
                private String avatar_url;
                /**
                 * Reads 0 when absent, like the other two boards.
                 */
                private int contribute;

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }

                public void setAvatar_url(String avatar_url) {
                    this.avatar_url = avatar_url;
                }

                public int getContribute() {
                    return contribute;
                }

                /**
                 * Sets the value as given; nothing here keeps the list sorted, so changing a
                 * contribution does not reorder the board.
                 */
                public void setContribute(int contribute) {
                    this.contribute = contribute;
                }
            }
        }
    }
}

/*
 * Models a group chat record response in three nested layers. The outer class holds an int status
 * code, a text message and a DataBean. DataBean holds two ints and a list of GroupMessageDataBean,
 * and each GroupMessageDataBean holds one message's fields. Callers reach a message by going
 * downward: getData(), then getGroup_message_data(), then an index into the list. Each of those
 * steps yields null if its setter was never called. Every member is a plain field with a direct
 * getter and setter; nothing validates, copies or derives values. The only ordering need is that a
 * level must be set before anything below it is read.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * There is no declared constructor and equals comes from Object, so instances compare by identity.
 * Every field starts at its default until set.
 */
public class GroupChatRecordBean {


    /**
     * code : 200
     * msg : success
     */

    private int code;
    private String msg;
    /**
     * data stays null until setData runs, so calling getData().getOwner() on a fresh instance
     * throws NullPointerException.
     */
    private DataBean data;

    /**
     * code is an int, so a response with no code reads as 0, not the 200 shown in the sample. A
     * check of code == 200 therefore treats a missing code as not matching.
     */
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

    /**
     * DataBean is a static nested class. It can be created with new GroupChatRecordBean.DataBean()
     * without an outer instance, and it holds no link back to the bean that contains it.
     */
    public static class DataBean {
        /**
         * count_num : 0
         * owner : 2
         */

        private int count_num;
        /**
         * count_num and owner are ints that default to 0. Nothing here ties count_num to the size
         * of group_message_data, so a list of 3 messages can sit beside a count_num of 0.
         */
        private int owner;
        /**
         * A null list is different from an empty one here. A for-each loop over
         * getGroup_message_data() runs zero times on an empty list but throws NullPointerException
         * on null.
         */
        private List<GroupMessageDataBean> group_message_data;

        public int getOwner() {
            return owner;
        }

        public void setOwner(int owner) {
            this.owner = owner;
        }

        public int getCount_num() {
            return count_num;
        }

        public void setCount_num(int count_num) {
            this.count_num = count_num;
        }

        /**
         * Returns the stored list itself, so changing it through the result changes this DataBean.
         */
        public List<GroupMessageDataBean> getGroup_message_data() {
            return group_message_data;
        }

        public void setGroup_message_data(List<GroupMessageDataBean> group_message_data) {
            this.group_message_data = group_message_data;
        }

        /**
         * GroupMessageDataBean is also static, so it is created as new
         * GroupChatRecordBean.DataBean.GroupMessageDataBean() with no enclosing instances. It
         * repeats most of GroupChatBean's fields under the same names and types, but it adds
         * is_del and four collect_ fields. It lacks GroupChatBean's five camelCase collect fields
         * and types medal_type as List<Integer> instead of List<?>.
         */
        public static class GroupMessageDataBean {
            /**
             * agree : 0
             * agree_num : 0
             * from_id : 9
             * type : image
             * second : 0
             * message : 在这里申请加入【666】群聊
             * ctime : 1558772741
             * is_del : 0
             */

            private int agree;
            /**
             * agreeState and agree are separate ints, and setting one never changes the other.
             */
            private int agreeState;
            private int reply;
            private String reply_message;
            private String reply_user_nickname;
            /**
             * 撤回参数
             */
//    将要撤回消息的标识
            private String msg_seq;
            private String recallType;
            private String byRecallMessageSeq;
            /**
             * The recall user id is a String while from_id is an int. Comparing the two needs a
             * conversion, for example String.valueOf(9) to match "9".
             */
            private String byRecallUserId;
            private String recallName;
            private String byRecallName;
            /**
             * id reads as 0 when never set, the same value as a real id of 0.
             */
            private int id;
            /**
             * medal_type holds Integer objects. Unboxing a null element, as in int m =
             * getMedal_type().get(0), throws NullPointerException.
             */
            private List<Integer> medal_type;
            /**
             * 合并转发
             */
            private String title;

            private int topic;
            private int topic_looks_num;
            private String top_message;
            private int remark_type;
            private String remarkLinkImg;


            /**
             * 约拍布局
             */
            private String reservation_deduction_money;
            /**
             * Reservation counts are ints that default to 0; the reservation amounts just below
             * are Strings.
             */
            private int reservation_buy_num;
            private int reservation_looks_num;
            /**
             * The amount is text, so "13.00" and "13" are unequal by equals. Numeric work needs a
             * parse first.
             */
            private String reservation_money;
            private String reservation_title;
            private String reservation_detail;
            private String reservation_favorable_comment;


            public String getReservation_favorable_comment() {
                return reservation_favorable_comment;
            }

            public void setReservation_favorable_comment(String reservation_favorable_comment) {
                this.reservation_favorable_comment = reservation_favorable_comment;
            }

            public int getTopic_looks_num() {
                return topic_looks_num;
            }

            public void setTopic_looks_num(int topic_looks_num) {
                this.topic_looks_num = topic_looks_num;
            }

            public int getTopic() {
                return topic;
            }

            public void setTopic(int topic) {
                this.topic = topic;
            }

            public String getTop_message() {
                return top_message;
            }

            public void setTop_message(String top_message) {
                this.top_message = top_message;
            }

            public int getRemark_type() {
                return remark_type;
            }

            public void setRemark_type(int remark_type) {
                this.remark_type = remark_type;
            }

            public String getRemarkLinkImg() {
                return remarkLinkImg;
            }

            public void setRemarkLinkImg(String remarkLinkImg) {
                this.remarkLinkImg = remarkLinkImg;
            }

            public String getReservation_deduction_money() {
                return reservation_deduction_money;
            }

            public void setReservation_deduction_money(String reservation_deduction_money) {
                this.reservation_deduction_money = reservation_deduction_money;
            }

            public String getReservation_title() {
                return reservation_title;
            }

            public void setReservation_title(String reservation_title) {
                this.reservation_title = reservation_title;
            }

            public String getReservation_detail() {
                return reservation_detail;
            }

            public void setReservation_detail(String reservation_detail) {
                this.reservation_detail = reservation_detail;
            }

            public String getReservation_money() {
                return reservation_money;
            }

            public void setReservation_money(String reservation_money) {
                this.reservation_money = reservation_money;
            }

            public int getReservation_buy_num() {
                return reservation_buy_num;
            }

            public void setReservation_buy_num(int reservation_buy_num) {
                this.reservation_buy_num = reservation_buy_num;
            }

            public int getReservation_looks_num() {
                return reservation_looks_num;
            }

            public void setReservation_looks_num(int reservation_looks_num) {
                this.reservation_looks_num = reservation_looks_num;
            }

            /**
             * 相同通讯录用户
             */

            private List<String> groupAddUserBeanList;

            /**
             * Returns the stored list reference, not a copy, or null if it was never set.
             */
            public List<String> getGroupAddUserBeanList() {
                return groupAddUserBeanList;
            }

            public void setGroupAddUserBeanList(List<String> groupAddUserBeanList) {
                this.groupAddUserBeanList = groupAddUserBeanList;
            }

            public String getRecallType() {
                return recallType;
            }

            public void setRecallType(String recallType) {
                this.recallType = recallType;
            }

            public String getByRecallMessageSeq() {
                return byRecallMessageSeq;
            }

            public void setByRecallMessageSeq(String byRecallMessageSeq) {
                this.byRecallMessageSeq = byRecallMessageSeq;
            }

            public String getByRecallUserId() {
                return byRecallUserId;
            }

            public void setByRecallUserId(String byRecallUserId) {
                this.byRecallUserId = byRecallUserId;
            }

            public String getRecallName() {
                return recallName;
            }

            public void setRecallName(String recallName) {
                this.recallName = recallName;
            }

            public String getByRecallName() {
                return byRecallName;
            }

            public void setByRecallName(String byRecallName) {
                this.byRecallName = byRecallName;
            }

            public List<Integer> getMedal_type() {
                return medal_type;
            }

            public void setMedal_type(List<Integer> medal_type) {
                this.medal_type = medal_type;
            }

            /**
             * This getter comes before the field it returns; Java resolves fields by name wherever
             * they are declared in the class body, so the order has no effect.
             */
            public String getCollect_question_img() {
                return collect_question_img;
            }

            public void setCollect_question_img(String collect_question_img) {
                this.collect_question_img = collect_question_img;
            }

            public String getCollect_money() {
                return collect_money;
            }

            public void setCollect_money(String collect_money) {
                this.collect_money = collect_money;
            }

            /**
             * collect_num is an int here, while collectNum in GroupChatBean is a String. Copying
             * needs String.valueOf one way and Integer.parseInt the other, and parseInt throws
             * NumberFormatException on null or non-numeric text.
             */
            public int getCollect_num() {
                return collect_num;
            }

            public void setCollect_num(int collect_num) {
                this.collect_num = collect_num;
            }

            /**
             * This count is a String while collect_num beside it is an int, so the two cannot be
             * compared without a conversion.
             */
            public String getCollect_question_collect_num() {
                return collect_question_collect_num;
            }

            public void setCollect_question_collect_num(String collect_question_collect_num) {
                this.collect_question_collect_num = collect_question_collect_num;
            }


            /**
             * 分享优惠券布局
             */
            private String collect_question_img;
            /**
             * collect_money is text like the other amounts, so no rounding or numeric check
             * happens when it is set.
             */
            private String collect_money;
            private int collect_num;
            private String collect_question_collect_num;


            //分享优惠券聊天室是否被选中
            private boolean isSelected;

            public int getAgree() {
                return agree;
            }

            public void setAgree(int agree) {
                this.agree = agree;
            }

            public int getAgreeState() {
                return agreeState;
            }

            public void setAgreeState(int agreeState) {
                this.agreeState = agreeState;
            }

            public int getReply() {
                return reply;
            }

            public void setReply(int reply) {
                this.reply = reply;
            }

            public String getReply_message() {
                return reply_message;
            }

            public void setReply_message(String reply_message) {
                this.reply_message = reply_message;
            }

            public String getReply_user_nickname() {
                return reply_user_nickname;
            }

            public void setReply_user_nickname(String reply_user_nickname) {
                this.reply_user_nickname = reply_user_nickname;
            }

            /**
             * As in GroupChatBean, these accessors define a property named selected over the field
             * named isSelected. Field-based and accessor-based tools will see different names.
             */
            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            /**
             * 私密评论相关功能
             */

            private String disclosure_detail;
            /**
             * blur_img_url and img_url are separate Strings, and setting one does not fill the
             * other.
             */
            private String blur_img_url;
            private int disclosure_looks_num;
            private int disclosure_agree_num;


            /**
             * 封号用户类型
             */
            private int is_banned;
            /**
             * url is stored as given with no format check, including null.
             */
            private String url;
            private String img_url;

            /**
             * 约拍和视频涉及到此说明字段
             */
            private String remark;
            /**
             * remark_looks_num is an int defaulting to 0, independent of whether remark is set.
             */
            private int remark_looks_num;

            /**
             * 评论数和转发数
             */
            private int agree_num;

            /**
             * 全体消息撤回标志
             */
            private int is_del;
            /**
             * 用于显示时间规格
             */
            private String messageTime;

            /**
             * type : text
             * second : 0
             * message : 吼吼
             */
            private String sequence;
            /**
             * from_id is an int, unlike the String user ids in the recall fields.
             */
            private int from_id;
            private String type;
            private int second;
            private String message;
            private String videoImg;

            private String nickname;
            private String avatar_url;
            /**
             * ctime is an int that can hold values up to 2147483647. The sample 1558772741 in this
             * class's own comment fits.
             */
            private int ctime;

            /**
             * id : 6
             * question_title : 一个人在这一点上跌了跤，却在那一部分得到了补塞
             * question_money : 13.00
             * question_looks_num : 2800
             * question_solve_num : 3500
             * ctime : 1549334344
             */

            private String question_title;
            /**
             * question_money keeps text such as 13.00 exactly as set, with no rounding.
             */
            private String question_money;
            private String question_img;
            private int question_looks_num;
            private int question_solve_num;

            /**
             * Of the fields in this message bean, is_del is the only one with no counterpart in
             * GroupChatBean, under either the same name or a collect variant. As an int it reads 0
             * when never set.
             */
            public int getIs_del() {
                return is_del;
            }

            public void setIs_del(int is_del) {
                this.is_del = is_del;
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

            /**
             * msg_seq is a String here but an int in GroupShowBean.DataBean. Matching them needs a
             * conversion, for example Integer.parseInt("75") gives 75.
             */
            public String getMsg_seq() {
                return msg_seq;
            }

            public void setMsg_seq(String msg_seq) {
                this.msg_seq = msg_seq;
            }

            public String getMessageTime() {
                return messageTime;
            }

            public void setMessageTime(String messageTime) {
                this.messageTime = messageTime;
            }

            public String getDisclosure_detail() {
                return disclosure_detail;
            }

            public void setDisclosure_detail(String disclosure_detail) {
                this.disclosure_detail = disclosure_detail;
            }

            public String getBlur_img_url() {
                return blur_img_url;
            }

            public void setBlur_img_url(String blur_img_url) {
                this.blur_img_url = blur_img_url;
            }

            public int getDisclosure_looks_num() {
                return disclosure_looks_num;
            }

            public void setDisclosure_looks_num(int disclosure_looks_num) {
                this.disclosure_looks_num = disclosure_looks_num;
            }

            public int getDisclosure_agree_num() {
                return disclosure_agree_num;
            }

            public void setDisclosure_agree_num(int disclosure_agree_num) {
                this.disclosure_agree_num = disclosure_agree_num;
            }

            public int getIs_banned() {
                return is_banned;
            }

            public void setIs_banned(int is_banned) {
                this.is_banned = is_banned;
            }

            /**
             * sequence is kept separately from msg_seq and byRecallMessageSeq, and nothing here
             * keeps them in step.
             */
            public String getSequence() {
                return sequence;
            }

            public void setSequence(String sequence) {
                this.sequence = sequence;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public int getFrom_id() {
                return from_id;
            }

            public void setFrom_id(int from_id) {
                this.from_id = from_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getSecond() {
                return second;
            }

            public void setSecond(int second) {
                this.second = second;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getVideoImg() {
                return videoImg;
            }

            public void setVideoImg(String videoImg) {
                this.videoImg = videoImg;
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

            public int getCtime() {
                return ctime;
            }

            public void setCtime(int ctime) {
                this.ctime = ctime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getQuestion_title() {
                return question_title;
            }

            public void setQuestion_title(String question_title) {
                this.question_title = question_title;
            }

            public String getQuestion_money() {
                return question_money;
            }

            public void setQuestion_money(String question_money) {
                this.question_money = question_money;
            }

            public String getQuestion_img() {
                return question_img;
            }

            public void setQuestion_img(String question_img) {
                this.question_img = question_img;
            }

            public int getQuestion_looks_num() {
                return question_looks_num;
            }

            public void setQuestion_looks_num(int question_looks_num) {
                this.question_looks_num = question_looks_num;
            }

            public int getQuestion_solve_num() {
                return question_solve_num;
            }

            public void setQuestion_solve_num(int question_solve_num) {
                this.question_solve_num = question_solve_num;
            }
        }
    }
}

/*
 * Holds every field one group chat message can carry in a single flat, mutable bean. The fields
 * cover text, media, recall, reply, reservation, collection, question and disclosure data. Each
 * private field has a matching getter and setter that read or write it directly, with no checks,
 * conversion or derived values. Unset fields keep Java's defaults: 0 for int, false for boolean,
 * and null for String and List. Most fields therefore stay at their default for any one message.
 * No method calls another, calls can come in any order, and instances share no state.
 */
package com.fenrirex.tanma.bean;

import java.util.List;

/**
 * Equals and hashCode come from Object, so two instances with identical field values are still
 * unequal and count as distinct keys in a HashSet or HashMap. There is no declared constructor, so
 * the implicit no-argument one runs and every field starts at its default until a setter is
 * called.
 */
public class GroupChatBean {

    /**
     * is_banned : 0
     */

    private String recallType;
    /**
     * byRecallMessageSeq, msg_seq and sequence are three separate Strings, and nothing in this
     * class keeps them in step. Setting one leaves the others unchanged.
     */
    private String byRecallMessageSeq;
    /**
     * The recall user id is a String while from_id is an int, so an id of 9 in from_id and "9"
     * here are not equal until one is converted. Use String.valueOf(9) one way or
     * Integer.parseInt("9") the other. Integer.parseInt throws NumberFormatException on null or
     * non-numeric text.
     */
    private String byRecallUserId;
    private String recallName;
    private String byRecallName;
    /**
     * id is a primitive int, so an id that was never set reads as 0 and cannot be told apart from
     * a real id of 0.
     */
    private int id;
    /**
     * medal_type is a wildcard list, so its elements come out as Object and need a cast. A
     * List<Integer> from GroupChatRecordBean's message bean can be passed straight to
     * setMedal_type, but going back the other way needs an unchecked cast.
     */
    private List<?> medal_type;

    /**
     * 合并转发
     */
    private String title;
    /**
     * 约拍布局
     */
    private String reservation_money;
    /**
     * Reservation amounts are kept as text, not numbers. "13.00".equals("13") is false, so
     * comparing or adding amounts needs a parse such as new BigDecimal("13.00") first.
     */
    private String reservation_deduction_money;
    /**
     * Counts like this one are ints that read as 0 when never set. Any value above 2147483647
     * cannot be stored.
     */
    private int reservation_buy_num;
    private int reservation_looks_num;
    private String reservation_title;
    private String reservation_detail;

    /**
     * GroupChatRecordBean's message bean has none of the five collect fields declared here. It
     * uses collect_question_img, collect_money, collect_num and collect_question_collect_num
     * instead, so a field-by-field copy between the two must pair them by hand.
     */
    private String collectTitle;

    private int topic;
    private int topic_looks_num;
    private String top_message;
    private String reservation_favorable_comment;

    /**
     * 分享优惠券布局
     */
    private String collectMoney;
    /**
     * 收藏记录数量
     */
    private String collectNum;
    /**
     * 收藏记录答案数量
     */
    private String collectAnswerNum;
    /**
     * 收藏记录图片
     */
    private String collectImage;

    //分享优惠券聊天室是否被选中
    private boolean isSelected;


    //将要撤回消息的标识
    private String msg_seq;
    /**
     * 同意拒绝的相关参数及友情提示文件及相关消息
     */
    private int agree;
    /**
     * agreeState is stored apart from agree, and setting one never changes the other.
     */
    private int agreeState;
    private int reply;
    private String reply_message;
    private String reply_user_nickname;
    /**
     * 私密评论相关功能
     */
    private String disclosure_detail;
    private String blur_img_url;
    private int disclosure_looks_num;
    private int disclosure_agree_num;

    /**
     * 封号用户类型
     */
    private int is_banned;
    /**
     * url and img_url are independent Strings with no format check. Whatever the setter receives,
     * including null, is stored unchanged.
     */
    private String url;
    private String img_url;

    /**
     * 约拍和视频涉及到此说明字段
     */
    private String remark;
    private int remark_looks_num;
    private int remark_type;
    private String remarkLinkImg;
    /**
     * 评论数和转发数
     */
    private int agree_num;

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
     * from_id is an int, unlike the String user id in byRecallUserId.
     */
    private int from_id;
    private String type;
    private int second;
    private String message;
    private String videoImg;

    private String nickname;
    private String avatar_url;
    /**
     * ctime is an int, whose range ends at 2147483647. The sample value 1549334344 shown in
     * GroupChatRecordBean fits with 598149303 to spare.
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
     * As with the reservation amounts, question_money is text. The sample value 13.00 keeps its
     * two decimal places exactly as set, with no rounding in this class.
     */
    private String question_money;
    private String question_img;
    private int question_looks_num;
    private int question_solve_num;

    /**
     * 相同通讯录用户
     */

    private List<String> groupAddUserBeanList;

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
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean. Returns null until setGroupAddUserBeanList has been called.
     */
    public List<String> getGroupAddUserBeanList() {
        return groupAddUserBeanList;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * through getGroupAddUserBeanList.
     */
    public void setGroupAddUserBeanList(List<String> groupAddUserBeanList) {
        this.groupAddUserBeanList = groupAddUserBeanList;
    }

    public String getByRecallMessageSeq() {
        return byRecallMessageSeq;
    }

    public void setByRecallMessageSeq(String byRecallMessageSeq) {
        this.byRecallMessageSeq = byRecallMessageSeq;
    }

    public String getRecallType() {
        return recallType;
    }

    public void setRecallType(String recallType) {
        this.recallType = recallType;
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

    public List<?> getMedal_type() {
        return medal_type;
    }

    /**
     * Stores the given list reference as is, so later edits to the caller's list are visible
     * through getMedal_type.
     */
    public void setMedal_type(List<?> medal_type) {
        this.medal_type = medal_type;
    }

    public String getCollectTitle() {
        return collectTitle;
    }

    public void setCollectTitle(String collectTitle) {
        this.collectTitle = collectTitle;
    }

    public String getCollectMoney() {
        return collectMoney;
    }

    public void setCollectMoney(String collectMoney) {
        this.collectMoney = collectMoney;
    }

    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public String getCollectAnswerNum() {
        return collectAnswerNum;
    }

    public void setCollectAnswerNum(String collectAnswerNum) {
        this.collectAnswerNum = collectAnswerNum;
    }

    public String getCollectImage() {
        return collectImage;
    }

    public void setCollectImage(String collectImage) {
        this.collectImage = collectImage;
    }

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
     * Under JavaBeans naming, this accessor pair defines a property named selected, while the
     * field itself is named isSelected. A tool that works by accessors sees selected; one that
     * works by fields sees isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getMsg_seq() {
        return msg_seq;
    }

    public void setMsg_seq(String msg_seq) {
        this.msg_seq = msg_seq;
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

    /**
     * is_banned is an int with no range check, and reads as 0 when never set.
     */
    public int getIs_banned() {
        return is_banned;
    }

    public void setIs_banned(int is_banned) {
        this.is_banned = is_banned;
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
     * messageTime is a String kept separately from the int ctime. Setting either one leaves the
     * other unchanged.
     */
    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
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

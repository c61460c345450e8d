/*
 * Holds one chat message as a plain mutable record. It carries who owns the message, which
 * conversation it is in and who sent it, the sender's display data, and two time strings. Several
 * groups of optional fields only carry values for particular kinds of message: questions, shared
 * links, disclosures, likes, replies, collected questions and reservations. A record is filled
 * either through the large constructor, which sets every field except messageTime, or through the
 * empty constructor and then setters. Nothing here validates or converts a value. Counts and money
 * are strings, except for the three reservation integers.
 */
package com.fenrirex.tanma.dao;

/**
 * Every field is mutable and starts at its Java default: null for the strings and the Long, false
 * for the selection flag, and 0 for the ints.
 */
public class ChatRecord {
    /**
     * Kept as a boxed Long, so it stays null until it is set, unlike a primitive that would read
     * 0. getId and setId are its only accessors.
     */
    private Long Id;
    // 所属用户的ID
    private String userId;
    //所属用户的会话Id
    private String chatGroupId;
    //消息来源的用户Id
    private String fromId;
    //消息类型
    private String chatType;
    //消息详情
    private String message;
    //消息发送者昵称
    private String nickname;
    //消息发送者头像地址
    private String avatarUrl;
    //消息的发送时间（JSON中得到）
    private String ctime;
    //消息的发送时间（消息记录处显示）
    private String messageTime;
    //消息的ID（登记标记用）
    private String messageId;

    //    将其他消息体有些参数的转储类型
    //题目聊天记录：题目的标题
    private String questionTitle;
    //题目聊天记录：题目的悬赏金钱
    private String questionMoney;
    //题目聊天记录：题目的大图地址


    private String questionImg;
    //题目的浏览量
    private String questionLooksNum;
    //题目已被解决数量
    private String questionSolveNum;
    //题目的编号，作用确定“类型”
    private String questionSequence;
    //题目是否为已权限删除
    private String questionIsDel;

    // 消息唯一的id，标记消息的唯一性
    private String messageUniquenessId;
    // 消息拼接的结尾内容
    private String messageEndMessageType;
    //帖子显示的主题
    private String messageHead;
    //帖子的人对人的标题
    private String messageName;
    //网页链接的帖子部分
    //分享重点
    //网页地址
    private String linkUrl;
    //图片地址
    private String linkImgUrl;
    //分享的标题
    private String linkTitle;
    //分享的备注
    private String linkRemarkContent;
    //分享的浏览量
    private String linkRemarkLooksNum;
    //分享的点赞量
    private String linkAgreeNum;

    //动态
    //动态内容
    private String disclosureTitle;
    //动态图片
    private String disclosureDimImg;
    //动态浏览量
    private String disclosureLookNum;
    //动态引用量
    private String disclosureBeOfUseNum;

    //点赞数量
    private String agreeCountNum;
    //点赞处理状态
    private String agreeState;

    //回复昵称
    private String replyNickName;
    //回复目录
    private String replySeq;
    //回复备注
    private String replyContent;

    //是否被选中的状态
    private boolean isSelected;

    //收藏题目的名字
    private String collectTitle;
    //收藏题目的悬赏金钱
    private String collectMoney;
    //收藏题目的浏览量
    private String collectNum;
    //收藏题目的回答数量
    private String collectAnswerNum;
    //收藏题目的预览图
    private String collectImage;

    //预约的标题
    private String reservation_title;
    //预约的详情
    private String reservation_detail;
    //预约的悬赏金钱
    private int reservation_money;
    //预约的购买数量
    private int reservation_buy_num;
    //预约的浏览量
    private int reservation_looks_num;
    /**
     * Unlike the three reservation ints, this deduction amount is a String. On a record where it
     * was never set it reads null rather than 0.
     */
    private String reservation_deduction_money;

    /**
     * Returns the raw string as stored. Nothing in this class parses it or compares it with
     * reservation_money.
     */
    public String getReservation_deduction_money() {
        return reservation_deduction_money;
    }

    public void setReservation_deduction_money(String reservation_deduction_money) {
        this.reservation_deduction_money = reservation_deduction_money;
    }

    /**
     * The reservation title and detail accept null and any text. They are stored by reference like
     * every other string field here.
     */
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

    /**
     * A primitive int, so a record that never had it set reports 0. There is no separate "unset"
     * value.
     */
    public int getReservation_money() {
        return reservation_money;
    }

    /**
     * Any int is accepted, including negative values; no range is enforced here.
     */
    public void setReservation_money(int reservation_money) {
        this.reservation_money = reservation_money;
    }

    /**
     * Reservation purchase and view counts are ints, while the question, link and disclosure
     * counts are strings. Code moving numbers between these groups has to convert them.
     */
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
     * This pair and getIsSelected/setIsSelected further down read and write the same isSelected
     * field. A write through either pair is seen by both.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Has the same effect as setIsSelected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The like count is a string, so a caller adding to it must parse it first. null means it was
     * never set.
     */
    public String getAgreeCountNum() {
        return agreeCountNum;
    }

    public void setAgreeCountNum(String agreeCountNum) {
        this.agreeCountNum = agreeCountNum;
    }

    public String getMessageHead() {
        return messageHead;
    }

    public void setMessageHead(String messageHead) {
        this.messageHead = messageHead;
    }

    public String getMessageName() {
        return messageName;
    }

    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    /**
     * The four disclosure fields are independent strings. Setting one does not clear or change the
     * others, nor any field of another message kind.
     */
    public String getDisclosureTitle() {
        return disclosureTitle;
    }

    public void setDisclosureTitle(String disclosureTitle) {
        this.disclosureTitle = disclosureTitle;
    }

    public String getDisclosureDimImg() {
        return disclosureDimImg;
    }

    public void setDisclosureDimImg(String disclosureDimImg) {
        this.disclosureDimImg = disclosureDimImg;
    }

    /**
     * The disclosure view count is text, not a number. For example, "120" is stored exactly as
     * given.
     */
    public String getDisclosureLookNum() {
        return disclosureLookNum;
    }

    public void setDisclosureLookNum(String disclosureLookNum) {
        this.disclosureLookNum = disclosureLookNum;
    }

    public String getDisclosureBeOfUseNum() {
        return disclosureBeOfUseNum;
    }

    public void setDisclosureBeOfUseNum(String disclosureBeOfUseNum) {
        this.disclosureBeOfUseNum = disclosureBeOfUseNum;
    }

    /**
     * The six link fields are set separately. Changing linkUrl leaves the image, title, remark and
     * counters as they were.
     */
    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkImgUrl() {
        return linkImgUrl;
    }

    public void setLinkImgUrl(String linkImgUrl) {
        this.linkImgUrl = linkImgUrl;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkRemarkContent() {
        return linkRemarkContent;
    }

    public void setLinkRemarkContent(String linkRemarkContent) {
        this.linkRemarkContent = linkRemarkContent;
    }

    public String getLinkRemarkLooksNum() {
        return linkRemarkLooksNum;
    }

    public void setLinkRemarkLooksNum(String linkRemarkLooksNum) {
        this.linkRemarkLooksNum = linkRemarkLooksNum;
    }

    /**
     * The link like count is separate from agreeCountNum; the two are never synchronised here.
     */
    public String getLinkAgreeNum() {
        return linkAgreeNum;
    }

    public void setLinkAgreeNum(String linkAgreeNum) {
        this.linkAgreeNum = linkAgreeNum;
    }

    /**
     * messageTime is not a constructor parameter, so a record built either way has it null until
     * this setter runs. Nothing here derives it from ctime.
     */
    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    /**
     * Assigns each field from the parameter of the same name, in declaration order. The only field
     * it skips is messageTime. Almost all parameters are Strings, so swapping two arguments at a
     * call site still compiles and silently stores values in the wrong fields.
     */
    public ChatRecord(Long id, String userId, String chatGroupId, String fromId, String chatType, String message, String nickname, String avatarUrl, String ctime, String messageId, String questionTitle, String questionMoney, String questionImg, String questionLooksNum, String questionSolveNum, String questionSequence, String questionIsDel, String messageUniquenessId, String messageEndMessageType, String messageHead, String messageName, String linkUrl, String linkImgUrl, String linkTitle, String linkRemarkContent, String linkRemarkLooksNum, String linkAgreeNum, String disclosureTitle, String disclosureDimImg, String disclosureLookNum, String disclosureBeOfUseNum, String agreeCountNum, String agreeState, String replyNickName, String replySeq, String replyContent, boolean isSelected, String collectTitle, String collectMoney, String collectNum, String collectAnswerNum, String collectImage, String reservation_title, String reservation_detail, int reservation_money, int reservation_buy_num, int reservation_looks_num, String reservation_deduction_money) {
        // Written without "this." because the field is named Id and the parameter is id. The two
        // differ only in case, so there is no shadowing.
        Id = id;
        this.userId = userId;
        this.chatGroupId = chatGroupId;
        this.fromId = fromId;
        this.chatType = chatType;
        this.message = message;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.ctime = ctime;
        this.messageId = messageId;
        this.questionTitle = questionTitle;
        this.questionMoney = questionMoney;
        this.questionImg = questionImg;
        this.questionLooksNum = questionLooksNum;
        this.questionSolveNum = questionSolveNum;
        this.questionSequence = questionSequence;
        this.questionIsDel = questionIsDel;
        this.messageUniquenessId = messageUniquenessId;
        this.messageEndMessageType = messageEndMessageType;
        this.messageHead = messageHead;
        this.messageName = messageName;
        this.linkUrl = linkUrl;
        this.linkImgUrl = linkImgUrl;
        this.linkTitle = linkTitle;
        this.linkRemarkContent = linkRemarkContent;
        this.linkRemarkLooksNum = linkRemarkLooksNum;
        this.linkAgreeNum = linkAgreeNum;
        this.disclosureTitle = disclosureTitle;
        this.disclosureDimImg = disclosureDimImg;
        this.disclosureLookNum = disclosureLookNum;
        this.disclosureBeOfUseNum = disclosureBeOfUseNum;
        this.agreeCountNum = agreeCountNum;
        this.agreeState = agreeState;
        this.replyNickName = replyNickName;
        this.replySeq = replySeq;
        this.replyContent = replyContent;
        this.isSelected = isSelected;
        this.collectTitle = collectTitle;
        this.collectMoney = collectMoney;
        this.collectNum = collectNum;
        this.collectAnswerNum = collectAnswerNum;
        this.collectImage = collectImage;
        this.reservation_title = reservation_title;
        this.reservation_detail = reservation_detail;
        this.reservation_money = reservation_money;
        this.reservation_buy_num = reservation_buy_num;
        this.reservation_looks_num = reservation_looks_num;
        this.reservation_deduction_money = reservation_deduction_money;
    }

    /**
     * Leaves every field at its default. A record created this way needs setter calls for anything
     * that will later be read.
     */
    public ChatRecord() {
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    /**
     * fromId is the sender, while userId is the owner of the record. The two are stored separately
     * and may match or differ.
     */
    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    /**
     * chatType is free text with no check against known kinds. Changing it does not clear fields
     * left over from another message kind.
     */
    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * ctime is the raw send time and messageTime the displayed one. Both are plain strings, and
     * this class never converts between them.
     */
    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionMoney() {
        return questionMoney;
    }

    public void setQuestionMoney(String questionMoney) {
        this.questionMoney = questionMoney;
    }

    public String getQuestionImg() {
        return questionImg;
    }

    public void setQuestionImg(String questionImg) {
        this.questionImg = questionImg;
    }

    public String getQuestionLooksNum() {
        return questionLooksNum;
    }

    public void setQuestionLooksNum(String questionLooksNum) {
        this.questionLooksNum = questionLooksNum;
    }

    public String getQuestionSolveNum() {
        return questionSolveNum;
    }

    public void setQuestionSolveNum(String questionSolveNum) {
        this.questionSolveNum = questionSolveNum;
    }

    /**
     * Stored as a string; this class does not interpret its value when deciding a message's kind.
     */
    public String getQuestionSequence() {
        return questionSequence;
    }

    public void setQuestionSequence(String questionSequence) {
        this.questionSequence = questionSequence;
    }

    /**
     * Held as a string rather than a boolean, so callers compare text to decide whether the
     * question is deleted.
     */
    public String getQuestionIsDel() {
        return questionIsDel;
    }

    public void setQuestionIsDel(String questionIsDel) {
        this.questionIsDel = questionIsDel;
    }

    /**
     * Separate from messageId. Neither value is checked for uniqueness by this class.
     */
    public String getMessageUniquenessId() {
        return messageUniquenessId;
    }

    public void setMessageUniquenessId(String messageUniquenessId) {
        this.messageUniquenessId = messageUniquenessId;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds a debug string from Id through isSelected, with each string value wrapped in single
     * quotes. A null string prints as 'null', which cannot be told apart from the literal text
     * null. The collect and reservation fields do not appear in the output.
     */
    @Override
    public String toString() {
        return "ChatRecord{" +
                "Id=" + Id +
                ", userId='" + userId + '\'' +
                ", chatGroupId='" + chatGroupId + '\'' +
                ", fromId='" + fromId + '\'' +
                ", chatType='" + chatType + '\'' +
                ", message='" + message + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", ctime='" + ctime + '\'' +
                ", messageTime='" + messageTime + '\'' +
                ", messageId='" + messageId + '\'' +
                ", questionTitle='" + questionTitle + '\'' +
                ", questionMoney='" + questionMoney + '\'' +
                ", questionImg='" + questionImg + '\'' +
                ", questionLooksNum='" + questionLooksNum + '\'' +
                ", questionSolveNum='" + questionSolveNum + '\'' +
                ", questionSequence='" + questionSequence + '\'' +
                ", questionIsDel='" + questionIsDel + '\'' +
                ", messageUniquenessId='" + messageUniquenessId + '\'' +
                ", messageEndMessageType='" + messageEndMessageType + '\'' +
                ", messageHead='" + messageHead + '\'' +
                ", messageName='" + messageName + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", linkImgUrl='" + linkImgUrl + '\'' +
                ", linkTitle='" + linkTitle + '\'' +
                ", linkRemarkContent='" + linkRemarkContent + '\'' +
                ", linkRemarkLooksNum='" + linkRemarkLooksNum + '\'' +
                ", linkAgreeNum='" + linkAgreeNum + '\'' +
                ", disclosureTitle='" + disclosureTitle + '\'' +
                ", disclosureDimImg='" + disclosureDimImg + '\'' +
                ", disclosureLookNum='" + disclosureLookNum + '\'' +
                ", disclosureBeOfUseNum='" + disclosureBeOfUseNum + '\'' +
                ", agreeCountNum='" + agreeCountNum + '\'' +
                ", agreeState='" + agreeState + '\'' +
                ", replyNickName='" + replyNickName + '\'' +
                ", replySeq='" + replySeq + '\'' +
                ", replyContent='" + replyContent + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * This end-of-message value is stored as given; nothing here appends it to message.
     */
    public String getMessageEndMessageType() {
        return messageEndMessageType;
    }

    public void setMessageEndMessageType(String messageEndMessageType) {
        this.messageEndMessageType = messageEndMessageType;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    /**
     * Returns the same field as isSelected().
     */
    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public String getAgreeState() {
        return agreeState;
    }

    public void setAgreeState(String agreeState) {
        this.agreeState = agreeState;
    }

    /**
     * The reply sequence is kept as a string, so an ordering such as "10" against "9" compares as
     * text unless the caller parses it.
     */
    public String getReplySeq() {
        return replySeq;
    }

    public void setReplySeq(String replySeq) {
        this.replySeq = replySeq;
    }

    /**
     * The five collect fields are written only by the full constructor or by their setters.
     */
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
}

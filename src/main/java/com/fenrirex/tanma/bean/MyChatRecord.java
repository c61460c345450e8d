/*
 * Mutable record of one chat message, kept as flat fields. Besides the core message values (ids,
 * sender, text, times), it carries optional groups for a quoted reply, question details, a
 * forwarded link, a forwarded disclosure and a forwarded agree count. Each of these stays null
 * unless its setter is called, and nothing ties the members of a group together. Almost every
 * value is a String, including counts, money and times, so code that computes with them must parse
 * them; the Long id and the isSelected flag are the only values of other types.
 */
package com.fenrirex.tanma.bean;

/**
 * 聊天消息实体类
 * 用于获取消息列表的聊天消息记录列表
 */
public class MyChatRecord {
    //引用
    private String replyNickName;//引用的人的昵称
    private String replySeq;//引用的人的seq
    private String replyContent;//引用的人的内容


    //判断是否选中状态
    private boolean isSelected;

    //id
    private Long Id;
    /**
     * userId, chatGroupId and fromId are independent Strings, and nothing in this class compares
     * fromId with userId.
     */
    private String userId;
    private String chatGroupId;
    private String fromId;
    private String chatType;
    private String message;
    private String nickname;
    private String avatarUrl;
    /**
     * ctime and messageTime are both free-form Strings; no parsing or format is applied to them
     * here.
     */
    private String ctime;
    private String messageTime;
    /**
     * messageId and messageUniquenessId are separate String ids, and each is set independently of
     * the other.
     */
    private String messageId;
    private String questionTitle;
    private String questionMoney;
    private String questionImg;
    /**
     * The question counts are Strings, so a missing value reads as null rather than 0.
     * Integer.parseInt throws on null or non-numeric text.
     */
    private String questionLooksNum;
    private String questionSolveNum;
    private String questionSequence;
    /**
     * questionIsDel is a String rather than a boolean, so code that tests it must compare text.
     */
    private String questionIsDel;
    private String messageUniquenessId;
    /**
     * Like chatType, this is a String, and no fixed set of values is enforced for it here.
     */
    private String messageEndMessageType;
    private String messageHead;
    private String messageName;
    private String linkUrl;
    //转发链接的字段
    private String linkImgUrl;
    /**
     * A record can hold a link title with no link URL, because each link field is set on its own.
     */
    private String linkTitle;
    private String linkRemarkContent;
    private String linkRemarkLooksNum;
    private String linkAgreeNum;
    //转发解密的字段
    private String disclosureTitle;
    private String disclosureDimImg;
    private String disclosureLookNum;
    private String disclosureBeOfUseNum;

    //转发的厉害字段
    private String  agreeCountNum;//累计赞数
    /**
     * agreeState sits beside agreeCountNum, but neither setter updates the other, and no values
     * are checked.
     */
    private String  agreeState;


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

    public String getLinkAgreeNum() {
        return linkAgreeNum;
    }

    public void setLinkAgreeNum(String linkAgreeNum) {
        this.linkAgreeNum = linkAgreeNum;
    }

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

    public String getAgreeCountNum() {
        return agreeCountNum;
    }

    public void setAgreeCountNum(String agreeCountNum) {
        this.agreeCountNum = agreeCountNum;
    }

    public String getAgreeState() {
        return agreeState;
    }

    public void setAgreeState(String agreeState) {
        this.agreeState = agreeState;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
    }

    public String getReplySeq() {
        return replySeq;
    }

    public void setReplySeq(String replySeq) {
        this.replySeq = replySeq;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    /**
     * The flag starts false. Its accessors use the bean naming isSelected/setSelected rather than
     * the field name.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The id is a boxed Long, so getId returns null until setId is called, and unboxing that null
     * into a long throws NullPointerException. The field name is capitalised, but the accessors
     * are getId/setId.
     */
    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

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

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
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

    public String getQuestionSequence() {
        return questionSequence;
    }

    public void setQuestionSequence(String questionSequence) {
        this.questionSequence = questionSequence;
    }

    public String getQuestionIsDel() {
        return questionIsDel;
    }

    public void setQuestionIsDel(String questionIsDel) {
        this.questionIsDel = questionIsDel;
    }

    public String getMessageUniquenessId() {
        return messageUniquenessId;
    }

    public void setMessageUniquenessId(String messageUniquenessId) {
        this.messageUniquenessId = messageUniquenessId;
    }

    public String getMessageEndMessageType() {
        return messageEndMessageType;
    }

    public void setMessageEndMessageType(String messageEndMessageType) {
        this.messageEndMessageType = messageEndMessageType;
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

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}

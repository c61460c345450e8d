/*
 * Plain data holder for one like record on a chat message: a boxed Long key plus seven String
 * fields. It is filled either all at once by the full constructor or one by one through setters
 * after the empty one. Nothing is checked or parsed, so even the like count stays text.
 */
package com.fenrirex.tanma.dao;

public class AgreeRecord {
    //主键Id,标记存储的第几条数据
    private Long Id;
    //用户id
    private String userId;
    //群id
    private String chatGroupId;
    //发送留言人id
    private String fromId;
    //聊天类型
    private String chatType;
    //消息序号
    private String msgSeq;
    //点赞人数
    private String agreeCountNum;
    //点赞状态
    private String agreeState;

    /**
     * Arguments follow field order, with msgSeq before the count and state; since all but the
     * first are Strings, a swapped pair still compiles and lands in the wrong field. The field is
     * spelled Id, so the bare assignment reaches it without this.
     */
    public AgreeRecord(Long id, String userId, String chatGroupId, String fromId, String chatType, String msgSeq, String agreeCountNum, String agreeState) {
        Id = id;
        this.userId = userId;
        this.chatGroupId = chatGroupId;
        this.fromId = fromId;
        this.chatType = chatType;
        this.msgSeq = msgSeq;
        this.agreeCountNum = agreeCountNum;
        this.agreeState = agreeState;
    }

    public AgreeRecord() {
        super();
    }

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

    /**
     * Returned as text; nothing here converts it to a number or ties it to agreeState.
     */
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

    public String getMsgSeq() {
        return msgSeq;
    }

    public void setMsgSeq(String msgSeq) {
        this.msgSeq = msgSeq;
    }
}

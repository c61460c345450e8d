/*
 * Holds one conversation entry belonging to a user. Its fields cover the title, image, type,
 * unread count, latest message preview, time, pin ordering, question state, quoted reply, draft
 * and a few flags. Most values are strings. The exceptions are the boxed Id, two int flags and a
 * boolean selection flag, and the class only stores values. Two all-argument constructors differ
 * in whether the group-top and first-join ints are set. The empty constructor leaves everything at
 * Java defaults so that fields can be filled through setters.
 */
package com.fenrirex.tanma.dao;

/**
 * The unread count and the pin ordering are strings, so any arithmetic or numeric sorting on them
 * has to parse them first. A null value means the field was never set.
 */
public class Conversation {
    // 会话的id
    private Long Id;
    // 所属用户的ID
    private String userId;
    //会话的标题
    private String conversationTitle;
    //会话的头像
    private String conversationImg;
    //会话的类型（是否为单人，还是群）
    private String conversationType;
    //会话的OID
    private String conversationOid;
    //会话的备注详情
    private String conversationMessage;
    //会话的id（登记标记用）
    private String conversationId;
    //会话未读消息的数量
    private String conversationUnreadNum;
    //会话人的昵称
    private String conversationNickName;
    //关于会话人消息的昵称
    private String conversationMessageNickName;
    //会话人是否阅读完信息
    private String conversationMessageIsRead;
    //会话的时间
    private String conversationTime;
    //标记置顶的排序
    private String conversationShielding;
    //问题会话的状态
    private String conversationQuestionState;
    //问题会话是否为匿名的状态
    private String conversationQuestionIsAnonymity;

    //引用中的回复消息
    private String conversationReplyContent;
    //引用中的回复消息的编号
    private String conversationReplyMessageSeq;
    //临时草稿
    private String conversationDraftContent;

    //收藏题目时标记的id
    private String conversationIsCollectQuestion;

    // 群组专属的置顶
    private int conversationIsGroupTop;

    //是否为第一次加群组
    private int fistJoinGroup;

    /**
     * The collected-question marker is a String id rather than a boolean, so "not collected" can
     * be null or whatever text the caller chooses.
     */
    public String getConversationIsCollectQuestion() {
        return conversationIsCollectQuestion;
    }

    public void setConversationIsCollectQuestion(String conversationIsCollectQuestion) {
        this.conversationIsCollectQuestion = conversationIsCollectQuestion;
    }

    /**
     * The quoted reply's sequence and its content are set independently; nothing keeps them
     * consistent with each other.
     */
    public String getConversationReplyMessageSeq() {
        return conversationReplyMessageSeq;
    }

    public void setConversationReplyMessageSeq(String conversationReplyMessageSeq) {
        this.conversationReplyMessageSeq = conversationReplyMessageSeq;
    }

    public String getConversationReplyContent() {
        return conversationReplyContent;
    }

    public void setConversationReplyContent(String conversationReplyContent) {
        this.conversationReplyContent = conversationReplyContent;
    }

    //是否被选中的状态
    private boolean isSelect;

    /**
     * isSelect is declared among the methods, not with the other fields. Neither constructor sets
     * it, so every new Conversation starts with it false.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Sets Id through conversationIsCollectQuestion from the matching parameters. With this
     * constructor, conversationIsGroupTop and fistJoinGroup keep 0 and isSelect stays false. It is
     * chosen over the full constructor by argument count: 21 arguments here against 22 there.
     */
    public Conversation(Long id, String userId, String conversationTitle, String conversationImg, String conversationType, String conversationOid, String conversationMessage, String conversationId, String conversationUnreadNum, String conversationNickName, String conversationMessageNickName, String conversationMessageIsRead, String conversationTime, String conversationShielding, String conversationQuestionState, String conversationQuestionIsAnonymity, String conversationReplyContent, String conversationReplyMessageSeq, String conversationDraftContent, String conversationIsCollectQuestion, String s) {
        Id = id;
        this.userId = userId;
        this.conversationTitle = conversationTitle;
        this.conversationImg = conversationImg;
        this.conversationType = conversationType;
        this.conversationOid = conversationOid;
        this.conversationMessage = conversationMessage;
        this.conversationId = conversationId;
        this.conversationUnreadNum = conversationUnreadNum;
        this.conversationNickName = conversationNickName;
        this.conversationMessageNickName = conversationMessageNickName;
        this.conversationMessageIsRead = conversationMessageIsRead;
        this.conversationTime = conversationTime;
        this.conversationShielding = conversationShielding;
        this.conversationQuestionState = conversationQuestionState;
        this.conversationQuestionIsAnonymity = conversationQuestionIsAnonymity;
        this.conversationReplyContent = conversationReplyContent;
        this.conversationReplyMessageSeq = conversationReplyMessageSeq;
        this.conversationDraftContent = conversationDraftContent;
        this.conversationIsCollectQuestion = conversationIsCollectQuestion;
    }

    /**
     * Leaves all fields at Java defaults, so anything read later must be set through setters
     * first.
     */
    public Conversation() {
    }

    /**
     * Makes the same assignments as the shorter constructor, plus the two int flags. isSelect is
     * still not a parameter and remains false.
     */
    public Conversation(Long id, String userId, String conversationTitle, String conversationImg, String conversationType, String conversationOid, String conversationMessage, String conversationId, String conversationUnreadNum, String conversationNickName, String conversationMessageNickName, String conversationMessageIsRead, String conversationTime, String conversationShielding, String conversationQuestionState, String conversationQuestionIsAnonymity, String conversationReplyContent, String conversationReplyMessageSeq, String conversationDraftContent, String conversationIsCollectQuestion, int conversationIsGroupTop, int fistJoinGroup) {
        Id = id;
        this.userId = userId;
        this.conversationTitle = conversationTitle;
        this.conversationImg = conversationImg;
        this.conversationType = conversationType;
        this.conversationOid = conversationOid;
        this.conversationMessage = conversationMessage;
        this.conversationId = conversationId;
        this.conversationUnreadNum = conversationUnreadNum;
        this.conversationNickName = conversationNickName;
        this.conversationMessageNickName = conversationMessageNickName;
        this.conversationMessageIsRead = conversationMessageIsRead;
        this.conversationTime = conversationTime;
        this.conversationShielding = conversationShielding;
        this.conversationQuestionState = conversationQuestionState;
        this.conversationQuestionIsAnonymity = conversationQuestionIsAnonymity;
        this.conversationReplyContent = conversationReplyContent;
        this.conversationReplyMessageSeq = conversationReplyMessageSeq;
        this.conversationDraftContent = conversationDraftContent;
        this.conversationIsCollectQuestion = conversationIsCollectQuestion;
        this.conversationIsGroupTop = conversationIsGroupTop;
        this.fistJoinGroup = fistJoinGroup;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getConversationImg() {
        return conversationImg;
    }

    public void setConversationImg(String conversationImg) {
        this.conversationImg = conversationImg;
    }

    public String getConversationType() {
        return conversationType;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * The unread count is stored as text. Incrementing it means parsing, for example "3" to 3,
     * adding, and storing "4".
     */
    public String getConversationUnreadNum() {
        return conversationUnreadNum;
    }

    public void setConversationUnreadNum(String conversationUnreadNum) {
        this.conversationUnreadNum = conversationUnreadNum;
    }

    public String getConversationNickName() {
        return conversationNickName;
    }

    public void setConversationNickName(String conversationNickName) {
        this.conversationNickName = conversationNickName;
    }

    public String getConversationTime() {
        return conversationTime;
    }

    public void setConversationTime(String conversationTime) {
        this.conversationTime = conversationTime;
    }

    /**
     * Returns the boxed Id, which is null until either setId overload or a constructor has stored
     * one.
     */
    public Long getId() {
        return Id;
    }

    /**
     * This primitive overload boxes its argument, so it can never clear Id to null. A call passing
     * a primitive long resolves to this overload.
     */
    public void setId(long id) {
        Id = id;
    }

    /**
     * This boxed overload accepts null, which clears Id. A call with a Long object resolves here
     * rather than to the primitive overload.
     */
    public void setId(Long id) {
        Id = id;
    }

    public String getConversationOid() {
        return conversationOid;
    }

    public void setConversationOid(String conversationOid) {
        this.conversationOid = conversationOid;
    }

    public String getConversationMessage() {
        return conversationMessage;
    }

    public void setConversationMessage(String conversationMessage) {
        this.conversationMessage = conversationMessage;
    }

    /**
     * Prints Id through conversationQuestionState plus isSelect. The reply, draft, collect and two
     * int fields are left out, and a null string shows as 'null' between quotes.
     */
    @Override
    public String toString() {
        return "Conversation{" +
                "Id=" + Id +
                ", userId='" + userId + '\'' +
                ", conversationTitle='" + conversationTitle + '\'' +
                ", conversationImg='" + conversationImg + '\'' +
                ", conversationType='" + conversationType + '\'' +
                ", conversationOid='" + conversationOid + '\'' +
                ", conversationMessage='" + conversationMessage + '\'' +
                ", conversationId='" + conversationId + '\'' +
                ", conversationUnreadNum='" + conversationUnreadNum + '\'' +
                ", conversationNickName='" + conversationNickName + '\'' +
                ", conversationMessageNickName='" + conversationMessageNickName + '\'' +
                ", conversationMessageIsRead='" + conversationMessageIsRead + '\'' +
                ", conversationTime='" + conversationTime + '\'' +
                ", conversationShielding='" + conversationShielding + '\'' +
                ", conversationQuestionState='" + conversationQuestionState + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }

    public String getConversationMessageNickName() {
        return conversationMessageNickName;
    }

    public void setConversationMessageNickName(String conversationMessageNickName) {
        this.conversationMessageNickName = conversationMessageNickName;
    }

    public String getConversationMessageIsRead() {
        return conversationMessageIsRead;
    }

    public void setConversationMessageIsRead(String conversationMessageIsRead) {
        this.conversationMessageIsRead = conversationMessageIsRead;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The pin ordering is held as text. If such values are compared as strings, "10" sorts before
     * "9".
     */
    public String getConversationShielding() {
        return conversationShielding;
    }

    public void setConversationShielding(String conversationShielding) {
        this.conversationShielding = conversationShielding;
    }

    public String getConversationQuestionState() {
        return conversationQuestionState;
    }

    public void setConversationQuestionState(String conversationQuestionState) {
        this.conversationQuestionState = conversationQuestionState;
    }

    /**
     * The anonymity state is a string, so callers compare text rather than testing a boolean.
     */
    public String getConversationQuestionIsAnonymity() {
        return conversationQuestionIsAnonymity;
    }

    public void setConversationQuestionIsAnonymity(String conversationQuestionIsAnonymity) {
        this.conversationQuestionIsAnonymity = conversationQuestionIsAnonymity;
    }

    /**
     * The draft is kept only as this field; it is independent of conversationMessage.
     */
    public String getConversationDraftContent() {
        return conversationDraftContent;
    }

    public void setConversationDraftContent(String conversationDraftContent) {
        this.conversationDraftContent = conversationDraftContent;
    }

    /**
     * Reads 0 unless the full constructor or the setter stored another value.
     */
    public int getConversationIsGroupTop() {
        return conversationIsGroupTop;
    }

    public void setConversationIsGroupTop(int conversationIsGroupTop) {
        this.conversationIsGroupTop = conversationIsGroupTop;
    }

    /**
     * An int flag written only by the full constructor or its setter. It reads 0 for entries built
     * with the shorter constructor.
     */
    public int getFistJoinGroup() {
        return fistJoinGroup;
    }

    public void setFistJoinGroup(int fistJoinGroup) {
        this.fistJoinGroup = fistJoinGroup;
    }
}

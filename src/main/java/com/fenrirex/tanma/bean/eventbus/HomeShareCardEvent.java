/*
 * Event object carrying what is needed to add a card to the home page: the event name, the remark
 * id, card type, text, group id and name, and a picture address. All fields are set through
 * setters before posting and read back by the receiver.
 */
package com.fenrirex.tanma.bean.eventbus;

/**
 * 发布点评/分享后在首页插入一张卡片（event: remarkCard / shareCard）
 */
public class HomeShareCardEvent {
    private String event;
    /**
     * An int that defaults to 0 when never set, so a share card that skips this setter reads as
     * remark 0.
     */
    private int remarkId;
    private String cardType;
    private String content;
    private String groupId;
    private String groupName;
    private String sharePic;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public int getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

}

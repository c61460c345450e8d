/*
 * Holds one chat message picked in a selection. Its type, seq and text are Strings, and a selected
 * flag starts false.
 */
package com.fenrirex.tanma.bean;

/**
 * 选择消息的实体类
 */
public class MySelectedMessage {

    //message的类型
    private String messageType;
    //seq唯一标识的数字
    private String msgSeq;
    //聊天内容
    private String messageContent;
    //选择的状态
    private boolean isSelected;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMsgSeq() {
        return msgSeq;
    }

    public void setMsgSeq(String msgSeq) {
        this.msgSeq = msgSeq;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Prints msgSeq, messageContent and isSelected; messageType is not part of the text. Null
     * strings print as 'null'.
     */
    @Override
    public String toString() {
        return "MySelectedMessage{" +
                "msgSeq='" + msgSeq + '\'' +
                ", messageContent='" + messageContent + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}

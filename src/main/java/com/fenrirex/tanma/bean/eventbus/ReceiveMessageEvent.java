/*
 * Event object that carries one string telling receivers what to do.
 */
package com.fenrirex.tanma.bean.eventbus;

/**
 * 收到消息或会话变化，通知会话列表刷新（messageType "1" 为刷新）
 */
public class ReceiveMessageEvent {
    /**
     * Compared as a string, so "1" must match exactly, without spaces or a number type.
     */
    private String messageType;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

}

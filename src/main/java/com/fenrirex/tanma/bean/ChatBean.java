/*
 * Holds one incoming message's sender id, avatar, nickname, type and text, plus an int second
 * value, as plain fields with getters and setters.
 */
package com.fenrirex.tanma.bean;

/**
 * 问答聊天中实时收到的一条消息
 */
public class ChatBean {
    /**
     * The sender id is a String here, unlike the int from_id in BestAnswerBean.DataBean, so the
     * two cannot be compared without a conversion.
     */
    private String from_id;
    private String from_id_avatar_url;
    private String from_id_nickname;
    private String type;
    private String message;
    /**
     * The only primitive field, so it reads 0 when never set, while the String fields stay null.
     */
    private int second;

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public String getFrom_id_avatar_url() {
        return from_id_avatar_url;
    }

    public void setFrom_id_avatar_url(String from_id_avatar_url) {
        this.from_id_avatar_url = from_id_avatar_url;
    }

    public String getFrom_id_nickname() {
        return from_id_nickname;
    }

    public void setFrom_id_nickname(String from_id_nickname) {
        this.from_id_nickname = from_id_nickname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

}

/*
 * Holds a single chat message as a flat object with plain getters and setters and no list or
 * response wrapper: sender and receiver ids, the sender's nickname and avatar, a type, the text
 * and a second count. It lacks the id and msg_seq that rows of ReservationChatBean carry, so it
 * cannot be ordered or matched by those fields.
 */
package com.fenrirex.tanma.bean;

/**
 * 预约卡私聊中一条新消息（本地追加）
 */
public class ReservationChatLiveBean {
    private int from_id;
    private int to_id;
    private String from_id_nickname;
    private String from_id_avatar_url;
    private String type;
    private String message;
    /**
     * second stays 0 when its setter is never called.
     */
    private int second;

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public int getTo_id() {
        return to_id;
    }

    public void setTo_id(int to_id) {
        this.to_id = to_id;
    }

    public String getFrom_id_nickname() {
        return from_id_nickname;
    }

    public void setFrom_id_nickname(String from_id_nickname) {
        this.from_id_nickname = from_id_nickname;
    }

    public String getFrom_id_avatar_url() {
        return from_id_avatar_url;
    }

    public void setFrom_id_avatar_url(String from_id_avatar_url) {
        this.from_id_avatar_url = from_id_avatar_url;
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

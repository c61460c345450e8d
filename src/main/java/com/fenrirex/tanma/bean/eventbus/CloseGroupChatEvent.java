/*
 * Mutable event holder pairing a group id with a flag for whether the close came from the group
 * chat itself; the flag defaults to false and the id to null.
 */
package com.fenrirex.tanma.bean.eventbus;

/**
 * 终止群聊Bean
 */
public class CloseGroupChatEvent {

    private boolean isCloseFromGroupChat;
    private String groupId;

    public boolean isCloseFromGroupChat() {
        return isCloseFromGroupChat;
    }

    public void setCloseFromGroupChat(boolean closeFromGroupChat) {
        isCloseFromGroupChat = closeFromGroupChat;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}

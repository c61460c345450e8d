/*
 * Holds one entry of a group chat draft with getters only, so its values come from
 * reflection-based filling.
 */
package com.fenrirex.tanma.bean;

/**
 * 群聊草稿：第一项只有content，其后每项是一个@用户（from/to为字符位置）
 */
public class GroupChatDraftBean {

    private String content;
    private String groupId;
    private String name;
    private String userId;
    /**
     * Positions are Strings, so they must be parsed before use as indexes into content; for
     * example, Integer.parseInt("3") gives 3.
     */
    private String from;
    private String to;

    public String getContent() {
        return content;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}

/*
 * Event object that carries the id of the group that was left.
 */
package com.fenrirex.tanma.bean.eventbus;

/**
 * 成功退出群聊
 */
public class ExitGroupSuccessEvent {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

}

/*
 * Mutable event holder with a group id and a success value; success is a String, not a boolean, so
 * receivers have to compare its text.
 */
package com.fenrirex.tanma.bean.eventbus;

/**
 * 已经成功添加进群聊
 */
public class SuccessAddGroup {
    private String success;
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}

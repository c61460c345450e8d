package com.fenrirex.tanma.bean.eventbus;

/**
 * EventBus event: a group's join way or account changed (AddedServicesAddWayActivity,
 * GroupWithdrawalActivity), so GroupMemberActivity reloads that group's value-added info.
 */
public class GroupWayModificationSuccessBean {
    private String groupId;
    /**
     * The flag is false until set, so leaving out setSuccess reads as a failure.
     */
    private boolean success;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

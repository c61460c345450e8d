/*
 * Event object for the group picked on the publish screen: its id, name, detail text and image
 * address. Each field is null until its setter runs, so receivers should expect null for any part
 * the sender left out.
 */
package com.fenrirex.tanma.bean.eventbus;

/**
 * 发布时选择的群组
 */
public class RemarkReleaseGroupEvent {
    private String groupId;
    private String groupName;
    private String groupDetail;
    private String groupImageUrl;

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

    public String getGroupDetail() {
        return groupDetail;
    }

    public void setGroupDetail(String groupDetail) {
        this.groupDetail = groupDetail;
    }

    public String getGroupImageUrl() {
        return groupImageUrl;
    }

    public void setGroupImageUrl(String groupImageUrl) {
        this.groupImageUrl = groupImageUrl;
    }

}

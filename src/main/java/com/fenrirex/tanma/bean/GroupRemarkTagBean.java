/*
 * Holds the id, name and image of the group that a remark, share or booking card belongs to, all
 * kept as strings.
 */
package com.fenrirex.tanma.bean;

/**
 * 点评/分享/预约卡所属群组的标签
 */
public class GroupRemarkTagBean {
    /**
     * group_id is a String here, while category ids elsewhere are ints, so comparing it with
     * numeric ids needs parsing.
     */
    private String group_id;
    private String group_name;
    private String group_url;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_url() {
        return group_url;
    }

    public void setGroup_url(String group_url) {
        this.group_url = group_url;
    }

}

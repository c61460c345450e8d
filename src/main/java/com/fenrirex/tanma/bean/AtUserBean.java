/*
 * Adds the mentioned user's details to an AtBean range, along with a containment test that
 * includes the boundaries.
 */
package com.fenrirex.tanma.bean;

/**
 * 输入框中一个@用户的范围：[from, to) 以及被@的用户
 */
public class AtUserBean extends AtBean {

    private String groupId;
    private String name;
    private String userId;
    private String time;

    public AtUserBean(int from, int to) {
        super(from, to);
    }

    //编辑区间[start, end)覆盖了这个@范围
    public boolean isWrapped(int start, int end) {
        // Unlike isWrappedBy, both bounds are inclusive. Example: for [2, 6), the edit [2, 6)
        // covers it and [3, 6) does not.
        return getFrom() >= start && getTo() <= end;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

/*
 * Holds one refresh flag; the Boolean setter unboxes into a primitive, so passing null throws
 * NullPointerException.
 */
package com.fenrirex.tanma.bean.eventbus;

/**
 * 刷新聊天列表
 */
public class RefreshListEvent {

    private boolean isRefresh;

    public Boolean getIsRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(Boolean refresh) {
        isRefresh = refresh;
    }
}

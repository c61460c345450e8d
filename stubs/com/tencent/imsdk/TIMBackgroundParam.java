// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4 API): an in-process replacement with no native core and no server.
package com.tencent.imsdk;

public class TIMBackgroundParam {
    private int c2cUnread;
    private int groupUnread;

    public void setC2cUnread(int c2cUnread) {
        this.c2cUnread = c2cUnread;
    }

    public void setGroupUnread(int groupUnread) {
        this.groupUnread = groupUnread;
    }
}

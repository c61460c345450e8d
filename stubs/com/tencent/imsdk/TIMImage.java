// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4 API): an in-process replacement with no native core and no server.
package com.tencent.imsdk;

/** One size of a sent image; in-process the url is the local path of the picture. */
public class TIMImage {
    private final String url;

    TIMImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

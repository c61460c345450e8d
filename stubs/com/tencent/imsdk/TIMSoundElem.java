// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4 API): an in-process replacement with no native core and no server.
package com.tencent.imsdk;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;

    public TIMSoundElem() {
        type = TIMElemType.Sound;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The sound's download url: in-process, its local path, handed over on the main looper. */
    public void getUrl(final TIMValueCallBack<String> callback) {
        final String url = path;
        TIMManager.getInstance().post(() -> {
            if (callback != null) {
                callback.onSuccess(url);
            }
        });
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}

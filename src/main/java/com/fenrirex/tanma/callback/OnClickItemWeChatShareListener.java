package com.fenrirex.tanma.callback;

public interface OnClickItemWeChatShareListener {

    /**
     * @param shareTitle  share title
     * @param shareUrl    share link
     * @param description content description
     * @param platform    target WeChat platform
     */

    void onClickItemWeChat(String shareTitle, String shareUrl, String description, int platform);

}

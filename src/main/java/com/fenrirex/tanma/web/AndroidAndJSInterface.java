package com.fenrirex.tanma.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The object a web page reaches as window.TanmahbJsAndroid. The page calls
 * TanmahbJsAndroid.clickJS(action, params) (e.g. "share" with the url to share, "remark_issue" with
 * the link to remark on); the call arrives on the WebView's JS thread and is handed to the screen's
 * listener on the main thread, since the listener opens screens and dialogs.
 */
public class AndroidAndJSInterface {

    /**
     * Called on the main thread, with the action and params as the page sent them.
     */
    public interface OnClickJSListener {
        void clickJS(String action, String params);
    }

    private final OnClickJSListener mOnClickJSListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** The context is the screen's, as its callers pass it; only the listener is kept. */
    public AndroidAndJSInterface(Context context, OnClickJSListener onClickJSListener) {
        this.mOnClickJSListener = onClickJSListener;
    }

    /**
     * Only methods with this annotation can be called from the page.
     */
    @JavascriptInterface
    public void clickJS(final String action, final String params) {
        // With no listener, calls from the page are dropped.
        if (mOnClickJSListener == null) {
            return;
        }
        // Handed to the main thread because the call arrives on the WebView's JS thread and the
        // listener works with screens and dialogs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mOnClickJSListener.clickJS(action, params);
            }
        });
    }
}

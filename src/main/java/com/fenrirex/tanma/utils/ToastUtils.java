package com.fenrirex.tanma.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast helper on the application context. init(true) shows every toast as a new one; with false
 * a toast still on screen gets the new text instead. The *Safe forms may be called from any
 * thread: they post to the main thread.
 */
public class ToastUtils {

    /**
     * One shared toast, touched here without locking. Call the non-Safe forms only on the main
     * thread.
     */
    private static Toast sToast;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * False until init is called, so by default a new text replaces the one on screen.
     */
    private static boolean isJumpWhenMore;

    private ToastUtils() {
    }

    public static void init(boolean isJumpWhenMore) {
        ToastUtils.isJumpWhenMore = isJumpWhenMore;
    }

    public static void showShortToast(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(CharSequence text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public static void showShortToastSafe(final CharSequence text) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(text, Toast.LENGTH_SHORT);
            }
        });
    }

    public static void showLongToastSafe(final CharSequence text) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(text, Toast.LENGTH_LONG);
            }
        });
    }

    private static void showToast(CharSequence text, int duration) {
        // With init(true), the old toast is cancelled and a new one is made. Otherwise a toast on
        // screen has its text and duration swapped.
        if (isJumpWhenMore) cancelToast();
        if (sToast == null) {
            sToast = Toast.makeText(UIUtils.getContext(), text, duration);
        } else {
            sToast.setText(text);
            sToast.setDuration(duration);
        }
        sToast.show();
    }

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}

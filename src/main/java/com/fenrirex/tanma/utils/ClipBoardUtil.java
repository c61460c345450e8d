/*
 * Reads and clears the system clipboard through the ClipboardManager obtained from
 * UIUtils.getContext(). paste returns the text of the first item of the primary clip, or an empty
 * string when there is no manager, no clip, no item or empty text. clear replaces the primary clip
 * with an empty plain-text clip, printing any exception.
 */
package com.fenrirex.tanma.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 剪切板工具类
 **/
public class ClipBoardUtil {

    /**
     * 获取剪切板内容
     */
    public static String paste() {
        ClipboardManager clipboardManager = (ClipboardManager) UIUtils.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip() != null) {
                // 如果copy时候间是多项内容，这里取  index 0
                if (clipboardManager.getPrimaryClip().getItemCount() > 0) {
                    String content = String.valueOf(clipboardManager.getPrimaryClip().getItemAt(0).getText());
                    if (!TextUtils.isEmpty(content)) {
                        return content;
                    }
                }
            }
        }
        // Every path that finds no usable text ends here, so callers get an empty string and never
        // null.
        return "";
    }

    /**
     * 清空剪切板
     */
    public static void clear() {
        ClipboardManager clipboardManager = (ClipboardManager) UIUtils.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                // An empty label and empty text leave the clipboard holding a blank clip, which
                // paste then reports as "".
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

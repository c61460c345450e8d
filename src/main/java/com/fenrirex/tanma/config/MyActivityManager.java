/*
 * Single shared holder for the page currently in front. Each setCurrentActivity call replaces the
 * old reference, and the WeakReference lets that page be garbage collected after it closes.
 */
package com.fenrirex.tanma.config;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * 记录当前处于前台的页面（弱引用，不阻止页面回收）
 */
public class MyActivityManager {

    /**
     * Created eagerly when the class loads, so getInstance needs no lock and always returns this
     * same object.
     */
    private static final MyActivityManager sInstance = new MyActivityManager();

    private WeakReference<AppCompatActivity> sCurrentActivityWeakRef;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return sInstance;
    }

    public void setCurrentActivity(AppCompatActivity activity) {
        // A new WeakReference on each call; the last caller wins, and its get() may return null
        // once the page is collected.
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }
}

package com.fenrirex.tanma.base;

import java.lang.ref.WeakReference;

/**
 * Base of the presenters: holds its view weakly, so a closed screen is not kept alive by a
 * presenter; users check mWeakReference.get() before calling the view.
 */
public class BasePresenter<V> {

    protected WeakReference<V> mWeakReference;

    public void attachView(V view) {
        mWeakReference = new WeakReference<>(view);
    }

    public void detachView() {
        if (mWeakReference != null) {
            // get() returns null at once, without waiting for collection. attachView can attach a
            // view again.
            mWeakReference.clear();
        }
    }
}

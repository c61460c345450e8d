package com.fenrirex.tanma.callback;

import android.view.View;

import java.util.List;

/**
 * Image list item clicked, jump to preview
 */
public interface OnLoadImageAdapterListener {


    /**
     * The list is raw; its items are used as image URLs. currentIndex selects the start image and
     * iv is the source view.
     */
    void loadAdapterImage(List imageUrlList, int currentIndex, View iv);

}

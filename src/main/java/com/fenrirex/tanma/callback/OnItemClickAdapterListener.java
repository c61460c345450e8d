package com.fenrirex.tanma.callback;

/**
 * An Item to click on the callback
 */
public interface OnItemClickAdapterListener {

    /**
     * The parameter is an image id, not a list position.
     */
    void onItemAdapterClick(int imageId);
    
}

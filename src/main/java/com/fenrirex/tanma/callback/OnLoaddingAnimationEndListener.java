package com.fenrirex.tanma.callback;

/**
 * the end of the animation
 */
public interface OnLoaddingAnimationEndListener {

    /**
     * Called once the loading animation has ended.
     */
    void onLoaddingEnd();

}

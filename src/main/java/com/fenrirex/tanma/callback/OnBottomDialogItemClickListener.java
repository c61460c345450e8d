/*
 * Two no-argument callbacks, one per bottom dialog item, so implementers receive no index.
 */
package com.fenrirex.tanma.callback;

public interface OnBottomDialogItemClickListener {
    void onOneItemClick();
    void onTwoItemClick();
}

/*
 * A single callback that reports a clicked item by its article id and comment id.
 */
package com.fenrirex.tanma.callback;

public interface OnHomeRecyclerViewItemClickListener {

    void onItemClick(int articleId, int commentId);
    
}

package com.fenrirex.tanma.callback;

public interface OnPageChangeAdapterListener {

    // When the page changed result callback
    void onPageChange(int currentPage);
}

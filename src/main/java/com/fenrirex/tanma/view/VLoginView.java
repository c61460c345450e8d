package com.fenrirex.tanma.view;

/**
 * View side of the login presenter.
 */
public interface VLoginView {
    /**
     * The only call the presenter makes on its view.
     */
    void showLoading();
}

/*
 * Holds the display state of a list footer: whether its progress bar and the footer itself are
 * shown, and its title text.
 */
package com.fenrirex.tanma.bean;

/**
 * 列表底部（加载更多）的显示状态
 */
public class FooterData {

    private boolean showProgressBar;
    private boolean showFooter;
    private String title;

    /**
     * Leaves both flags false and the title null, so a footer built this way stays hidden until
     * setShowFooter(true) is called.
     */
    public FooterData() {
    }

    public FooterData(boolean showProgressBar, boolean showFooter, String title) {
        this.showProgressBar = showProgressBar;
        this.showFooter = showFooter;
        this.title = title;
    }

    public boolean isShowProgressBar() {
        return showProgressBar;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Mutable holder for three header settings: a footer flag, a progress-bar flag and a title. The
 * empty constructor leaves both flags false and the title null. The three-argument constructor
 * sets footer flag, progress-bar flag and title in that order, and two booleans side by side are
 * easy to swap at a call site.
 */
package com.fenrirex.tanma.bean;

public class HeaderData {
    private boolean isShowFooter;
    private boolean isShowProgressBar;
    private String title;

    public HeaderData(){
    }
    public HeaderData(boolean isShowFooter, boolean isShowProgressBar, String title) {
        this.isShowFooter = isShowFooter;
        this.isShowProgressBar = isShowProgressBar;
        this.title = title;
    }

    public boolean isShowFooter() {
        return isShowFooter;
    }

    public void setShowFooter(boolean showFooter) {
        isShowFooter = showFooter;
    }

    public boolean isShowProgressBar() {
        return isShowProgressBar;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        isShowProgressBar = showProgressBar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

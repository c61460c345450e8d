package com.fenrirex.tanma.im.face;

import android.graphics.Bitmap;

/**
 * One emoji: its text form in messages (filter, e.g. "[微笑]") and its picture.
 */
public class Emoji {

    private String filter;
    /**
     * Stays null when the picture fails to decode; callers check for null before drawing.
     */
    private Bitmap icon;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}

/*
 * Scroller that replaces the duration of every page scroll with its own value. Both startScroll
 * overloads pass mScrollDuration to the parent, so a duration chosen by the pager has no effect.
 */
package com.fenrirex.tanma.custom;

import android.content.Context;
import android.widget.Scroller;

/**
 * 勋章页ViewPager的滚动器: 翻页动画固定为setScrollDuration给出的时长。
 */
public class MedalViewPagerScroller extends Scroller {

    /**
     * Milliseconds; 250 is used until setScrollDuration changes it.
     */
    private int mScrollDuration = 250;

    public MedalViewPagerScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }
}

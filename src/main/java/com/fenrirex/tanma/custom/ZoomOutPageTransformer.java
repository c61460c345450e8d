/*
 * Sets each page's scale and alpha from its offset to the centre; pages more than one page away
 * are pinned at MIN_SCALE and MIN_ALPHA.
 */
package com.fenrirex.tanma.custom;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 勋章页的翻页效果: 两侧的页缩小并变淡, 当前页原样显示。
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else {
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            // Alpha rises linearly with scale: position 0.1 gives scale 0.9 and alpha 0.5 + 0.05 /
            // 0.15 × 0.5 ≈ 0.667. Beyond an offset of 0.15, both sit at their minimum.
            page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}

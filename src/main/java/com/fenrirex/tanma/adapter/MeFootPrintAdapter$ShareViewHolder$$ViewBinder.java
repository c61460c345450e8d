/*
 * Binds the six views a share row uses into the fields of a ShareViewHolder: the detail text, the
 * SuperBanner, its indicator layout, the position counter, and the time and label texts. It
 * returns an unbinder that later nulls those same fields. The unbinder is created first and holds
 * the target until its single permitted unbind call; a repeat call throws IllegalStateException.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.view.SuperBanner;

public class MeFootPrintAdapter$ShareViewHolder$$ViewBinder<T extends MeFootPrintAdapter.ShareViewHolder> implements ViewBinder<T> {
    public MeFootPrintAdapter$ShareViewHolder$$ViewBinder() {
    }

    /**
     * Every id is required, so a layout lacking one stops binding at that field. A view of the
     * wrong class fails the cast step, so the layout and the holder's declared types must match.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        MeFootPrintAdapter$ShareViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.tvFoundShareDetail = (TextView)finder.castView(finder.findRequiredView(source, R.id.tvFoundShareDetail, "field 'tvFoundShareDetail'"), R.id.tvFoundShareDetail, "field 'tvFoundShareDetail'");
        target.shareImageBanner = (SuperBanner)finder.castView(finder.findRequiredView(source, R.id.share_image_banner, "field 'shareImageBanner'"), R.id.share_image_banner, "field 'shareImageBanner'");
        target.indicatorLyImage = (LinearLayout)finder.castView(finder.findRequiredView(source, R.id.indicator_ly_image, "field 'indicatorLyImage'"), R.id.indicator_ly_image, "field 'indicatorLyImage'");
        target.tvImagePosition = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_image_position, "field 'tvImagePosition'"), R.id.tv_image_position, "field 'tvImagePosition'");
        target.footPrintTimeText = (TextView)finder.castView(finder.findRequiredView(source, R.id.foot_print_time_text, "field 'footPrintTimeText'"), R.id.foot_print_time_text, "field 'footPrintTimeText'");
        target.footPrintNameText = (TextView)finder.castView(finder.findRequiredView(source, R.id.foot_print_name_text, "field 'footPrintNameText'"), R.id.foot_print_name_text, "field 'footPrintNameText'");
        return unbinder;
    }

    protected MeFootPrintAdapter$ShareViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new MeFootPrintAdapter$ShareViewHolder$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MeFootPrintAdapter.ShareViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A null target means unbind already ran. Target is cleared only after the fields are
         * reset, so unbind(T) still gets the holder.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Mirrors bind field for field; the two lists have to be kept in step whenever a view is
         * added.
         */
        protected void unbind(T target) {
            target.tvFoundShareDetail = null;
            target.shareImageBanner = null;
            target.indicatorLyImage = null;
            target.tvImagePosition = null;
            target.footPrintTimeText = null;
            target.footPrintNameText = null;
        }
    }
}

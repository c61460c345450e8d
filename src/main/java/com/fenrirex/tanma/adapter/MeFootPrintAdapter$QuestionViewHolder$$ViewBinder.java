/*
 * Looks up each of the ten views a question row needs by resource id, casts it to the declared
 * widget type and stores it in the matching field of a QuestionViewHolder. bind creates the
 * unbinder before touching any field, then fills the fields in a fixed order and returns that
 * unbinder. Calling unbind on it later nulls every field bind filled, and a second unbind call
 * throws. createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class MeFootPrintAdapter$QuestionViewHolder$$ViewBinder<T extends MeFootPrintAdapter.QuestionViewHolder> implements ViewBinder<T> {
    public MeFootPrintAdapter$QuestionViewHolder$$ViewBinder() {
    }

    /**
     * Each lookup goes through findRequiredView, so a layout missing any of these ids stops
     * binding at the first absent one, and the quoted field description is used in the error.
     * castView then checks the found view against the field's declared type, so the layout and the
     * holder must agree on widget classes.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        MeFootPrintAdapter$QuestionViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.footprintTitle = (TextView)finder.castView(finder.findRequiredView(source, R.id.footprint_title, "field 'footprintTitle'"), R.id.footprint_title, "field 'footprintTitle'");
        target.footprintContent = (TextView)finder.castView(finder.findRequiredView(source, R.id.footprint_content, "field 'footprintContent'"), R.id.footprint_content, "field 'footprintContent'");
        target.footOneBigImage = (ImageView)finder.castView(finder.findRequiredView(source, R.id.foot_one_bigImage, "field 'footOneBigImage'"), R.id.foot_one_bigImage, "field 'footOneBigImage'");
        target.footSmallOneImage = (ImageView)finder.castView(finder.findRequiredView(source, R.id.foot_small_oneImage, "field 'footSmallOneImage'"), R.id.foot_small_oneImage, "field 'footSmallOneImage'");
        target.footSmallTwoImage = (ImageView)finder.castView(finder.findRequiredView(source, R.id.foot_small_twoImage, "field 'footSmallTwoImage'"), R.id.foot_small_twoImage, "field 'footSmallTwoImage'");
        target.footSmallThreeImage = (ImageView)finder.castView(finder.findRequiredView(source, R.id.foot_small_threeImage, "field 'footSmallThreeImage'"), R.id.foot_small_threeImage, "field 'footSmallThreeImage'");
        target.samllImageLl = (LinearLayout)finder.castView(finder.findRequiredView(source, R.id.samllImage_ll, "field 'samllImageLl'"), R.id.samllImage_ll, "field 'samllImageLl'");
        target.footPrintTimeText = (TextView)finder.castView(finder.findRequiredView(source, R.id.foot_print_time_text, "field 'footPrintTimeText'"), R.id.foot_print_time_text, "field 'footPrintTimeText'");
        target.footPrintNameText = (TextView)finder.castView(finder.findRequiredView(source, R.id.foot_print_name_text, "field 'footPrintNameText'"), R.id.foot_print_name_text, "field 'footPrintNameText'");
        target.footPrintMoneyText = (TextView)finder.castView(finder.findRequiredView(source, R.id.foot_print_money_text, "field 'footPrintMoneyText'"), R.id.foot_print_money_text, "field 'footPrintMoneyText'");
        return unbinder;
    }

    protected MeFootPrintAdapter$QuestionViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new MeFootPrintAdapter$QuestionViewHolder$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds the bound holder only until unbind runs; target doubles as the "already unbound" flag,
     * being null exactly after the first unbind.
     */
    protected static class InnerUnbinder<T extends MeFootPrintAdapter.QuestionViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Fields are cleared before target is dropped, so the protected unbind(T) still
                // receives the holder it has to reset.
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Must null the same ten fields bind assigned; a view added to bind but not here would
         * stay referenced after unbinding.
         */
        protected void unbind(T target) {
            target.footprintTitle = null;
            target.footprintContent = null;
            target.footOneBigImage = null;
            target.footSmallOneImage = null;
            target.footSmallTwoImage = null;
            target.footSmallThreeImage = null;
            target.samllImageLl = null;
            target.footPrintTimeText = null;
            target.footPrintNameText = null;
            target.footPrintMoneyText = null;
        }
    }
}

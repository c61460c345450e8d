/*
 * Finds the views of one question row in the given source, casts them and stores them on the row
 * holder. These are four text views (title, state, date and offered money) and the card that takes
 * taps. It returns an unbinder that nulls all five fields. The unbinder can be used only once.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class ShareGroupChatMyAskListAdapter$MyAskListViewHolder$$ViewBinder<T extends ShareGroupChatMyAskListAdapter.MyAskListViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ShareGroupChatMyAskListAdapter$MyAskListViewHolder$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view;
        // findRequiredView throws when the id is missing, and the quoted field name appears in
        // that error.
        view = finder.findRequiredView(source, R.id.tvQuestionTitle, "field 'tvQuestionTitle'");
        target.tvQuestionTitle = (TextView)finder.castView(view, R.id.tvQuestionTitle, "field 'tvQuestionTitle'");
        view = finder.findRequiredView(source, R.id.tvQuestionState, "field 'tvQuestionState'");
        target.tvQuestionState = (TextView)finder.castView(view, R.id.tvQuestionState, "field 'tvQuestionState'");
        view = finder.findRequiredView(source, R.id.tvQuestionDate, "field 'tvQuestionDate'");
        target.tvQuestionDate = (TextView)finder.castView(view, R.id.tvQuestionDate, "field 'tvQuestionDate'");
        view = finder.findRequiredView(source, R.id.tvQuestionOfferMoney, "field 'tvQuestionOfferMoney'");
        target.tvQuestionOfferMoney = (TextView)finder.castView(view, R.id.tvQuestionOfferMoney, "field 'tvQuestionOfferMoney'");
        // The card is cast to CardView; a view of another type with this id would make castView
        // fail.
        view = finder.findRequiredView(source, R.id.cvMainItem, "field 'cvMainItem'");
        target.cvMainItem = (CardView)finder.castView(view, R.id.cvMainItem, "field 'cvMainItem'");
        return unbinder;
    }

    protected ShareGroupChatMyAskListAdapter$MyAskListViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ShareGroupChatMyAskListAdapter$MyAskListViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ShareGroupChatMyAskListAdapter.MyAskListViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target becomes null after clearing, so any later call throws IllegalStateException.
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
         * Clears the five fields in the same order bind set them.
         */
        protected void unbind(T target) {
            target.tvQuestionTitle = null;
            target.tvQuestionState = null;
            target.tvQuestionDate = null;
            target.tvQuestionOfferMoney = null;
            target.cvMainItem = null;
        }
    }
}

/*
 * Finds the footer row's progress bar, tip text and load layout in the given source, casts them
 * and stores them on the footer holder. It returns an unbinder that nulls those three fields
 * later. The unbinder can be used once; it drops its holder reference after clearing.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class ShareGroupChatMyAskListAdapter$MyAskListFooterViewHolder$$ViewBinder<T extends ShareGroupChatMyAskListAdapter.MyAskListFooterViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ShareGroupChatMyAskListAdapter$MyAskListFooterViewHolder$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view;
        // findRequiredView throws if the id is absent, and the quoted field name is used in the
        // error message.
        view = finder.findRequiredView(source, R.id.pbFooter, "field 'pbFooter'");
        target.pbFooter = (ProgressBar)finder.castView(view, R.id.pbFooter, "field 'pbFooter'");
        view = finder.findRequiredView(source, R.id.footerTip, "field 'footerTip'");
        target.footerTip = (TextView)finder.castView(view, R.id.footerTip, "field 'footerTip'");
        // The layout id load_layout is bound to the field loadLayout, so the id and the field name
        // differ here.
        view = finder.findRequiredView(source, R.id.load_layout, "field 'loadLayout'");
        target.loadLayout = (LinearLayout)finder.castView(view, R.id.load_layout, "field 'loadLayout'");
        return unbinder;
    }

    protected ShareGroupChatMyAskListAdapter$MyAskListFooterViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ShareGroupChatMyAskListAdapter$MyAskListFooterViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ShareGroupChatMyAskListAdapter.MyAskListFooterViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clearing twice throws, since the target is nulled after the first call.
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
         * Nulls exactly the three fields bind assigned.
         */
        protected void unbind(T target) {
            target.pbFooter = null;
            target.footerTip = null;
            target.loadLayout = null;
        }
    }
}

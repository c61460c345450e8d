/*
 * Finds the two views a select-group row holder needs in the given source, casts them and stores
 * them on the holder. It returns an unbinder that later nulls those fields again. The unbinder
 * works once, because it drops its holder reference after clearing.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class SelectGroupListAdapter$SelectGroupListViewHolder$$ViewBinder<T extends SelectGroupListAdapter.SelectGroupListViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SelectGroupListAdapter$SelectGroupListViewHolder$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view;
        // ButterKnife's findRequiredView throws when the id is not found, and the quoted field
        // name goes into that error message.
        view = finder.findRequiredView(source, R.id.tvSelectGroupText, "field 'tvSelectGroupText'");
        target.tvSelectGroupText = (TextView)finder.castView(view, R.id.tvSelectGroupText, "field 'tvSelectGroupText'");
        view = finder.findRequiredView(source, R.id.llSelectGroupText, "field 'llSelectGroupText'");
        target.llSelectGroupText = (RelativeLayout)finder.castView(view, R.id.llSelectGroupText, "field 'llSelectGroupText'");
        return unbinder;
    }

    protected SelectGroupListAdapter$SelectGroupListViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new SelectGroupListAdapter$SelectGroupListViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SelectGroupListAdapter.SelectGroupListViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target is set to null after clearing, so a second call throws instead of clearing
         * again.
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
         * Nulls the same two fields that bind filled, so the holder no longer references the row's
         * views.
         */
        protected void unbind(T target) {
            target.tvSelectGroupText = null;
            target.llSelectGroupText = null;
        }
    }
}

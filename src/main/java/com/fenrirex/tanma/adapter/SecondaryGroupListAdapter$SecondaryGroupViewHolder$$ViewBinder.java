/*
 * Fills the five view fields of a group row holder (icon, title, description, content layout and
 * member count text) by id lookups in a given view tree, and returns an unbinder tied to that
 * holder. bind must run before the adapter writes to these fields, and unbind may run at most once
 * afterwards.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class SecondaryGroupListAdapter$SecondaryGroupViewHolder$$ViewBinder<T extends com.fenrirex.tanma.adapter.SecondaryGroupListAdapter.SecondaryGroupViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder only records the holder; if any lookup below throws, the method never
        // returns and the unbinder is never handed out.
        SecondaryGroupListAdapter$SecondaryGroupViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair finds the required view and then casts it to the field's declared type through
        // the generic castView. A layout whose view under this id has another type therefore fails
        // here rather than at first use.
        view = finder.findRequiredView(source, R.id.ivGroupItemIc, "field 'ivGroupItemIc'");
        target.ivGroupItemIc = finder.castView(view, R.id.ivGroupItemIc, "field 'ivGroupItemIc'");
        view = finder.findRequiredView(source, R.id.tvGroupItemTitle, "field 'tvGroupItemTitle'");
        target.tvGroupItemTitle = finder.castView(view, R.id.tvGroupItemTitle, "field 'tvGroupItemTitle'");
        view = finder.findRequiredView(source, R.id.tvGroupItemDescribe, "field 'tvGroupItemDescribe'");
        target.tvGroupItemDescribe = finder.castView(view, R.id.tvGroupItemDescribe, "field 'tvGroupItemDescribe'");
        view = finder.findRequiredView(source, R.id.rlGroupContent, "field 'rlGroupContent'");
        target.rlGroupContent = finder.castView(view, R.id.rlGroupContent, "field 'rlGroupContent'");
        view = finder.findRequiredView(source, R.id.tvOnLineMember, "field 'tvOnLineMember'");
        target.tvOnLineMember = finder.castView(view, R.id.tvOnLineMember, "field 'tvOnLineMember'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.fenrirex.tanma.adapter.SecondaryGroupListAdapter.SecondaryGroupViewHolder> implements Unbinder {
        private T target;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

        /**
         * The null check makes a repeat call fail instead of quietly clearing a holder that is
         * already cleared.
         */
        @Override public final void unbind() {
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          unbind(target);
          target = null;
        }

        /**
         * Nulls every field bind assigned, in the same order.
         */
        protected void unbind(T target) {
            target.ivGroupItemIc = null;
            target.tvGroupItemTitle = null;
            target.tvGroupItemDescribe = null;
            target.rlGroupContent = null;
            target.tvOnLineMember = null;
        }
    }
}

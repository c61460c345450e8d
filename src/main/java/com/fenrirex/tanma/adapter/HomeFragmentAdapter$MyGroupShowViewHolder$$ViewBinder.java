/*
 * Binds the group avatar, title, link tag, view count and card of a group-show row into a
 * MyGroupShowViewHolder, returning an unbinder that clears those five fields; bind and unbind
 * handle the fields in the same order.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class HomeFragmentAdapter$MyGroupShowViewHolder$$ViewBinder<T extends HomeFragmentAdapter.MyGroupShowViewHolder> implements ViewBinder<T> {

	@Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Every view is required: if the inflated layout lacks one of these ids the finder throws,
        // and the fields assigned before it stay set.
        Unbinder unbinder = createUnbinder(target);
        target.ivGroupShowHead = finder.castView(finder.findRequiredView(source, R.id.ivGroupShowHead, "field 'ivGroupShowHead'"), R.id.ivGroupShowHead, "field 'ivGroupShowHead'");
        target.tvGroupShowTitle = finder.castView(finder.findRequiredView(source, R.id.tvGroupShowTitle, "field 'tvGroupShowTitle'"), R.id.tvGroupShowTitle, "field 'tvGroupShowTitle'");
        target.tvGroupShowLinkTag = finder.castView(finder.findRequiredView(source, R.id.tvGroupShowLinkTag, "field 'tvGroupShowLinkTag'"), R.id.tvGroupShowLinkTag, "field 'tvGroupShowLinkTag'");
        target.tvGroupShowLookNum = finder.castView(finder.findRequiredView(source, R.id.tvGroupShowLookNum, "field 'tvGroupShowLookNum'"), R.id.tvGroupShowLookNum, "field 'tvGroupShowLookNum'");
        target.cvGroupShowMainItem = finder.castView(finder.findRequiredView(source, R.id.cvGroupShowMainItem, "field 'cvGroupShowMainItem'"), R.id.cvGroupShowMainItem, "field 'cvGroupShowMainItem'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HomeFragmentAdapter.MyGroupShowViewHolder> implements Unbinder {
        /**
         * Holds the bound holder; set to null by unbind() so a repeat call can be detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // For example, unbinding once nulls ivGroupShowHead through cvGroupShowMainItem and
            // then target; a second call throws IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Writes only the holder's fields; the views themselves stay in their hierarchy.
         */
        protected void unbind(T target) {
            target.ivGroupShowHead = null;
            target.tvGroupShowTitle = null;
            target.tvGroupShowLinkTag = null;
            target.tvGroupShowLookNum = null;
            target.cvGroupShowMainItem = null;
        }
    }
}

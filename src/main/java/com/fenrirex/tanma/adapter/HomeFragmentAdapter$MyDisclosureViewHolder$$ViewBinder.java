/*
 * Binds six views of a disclosure row (title, money, group tag, view count, dimmed image and card)
 * into a MyDisclosureViewHolder by resource id, and hands back an unbinder tied to that holder
 * which sets the six fields back to null.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class HomeFragmentAdapter$MyDisclosureViewHolder$$ViewBinder<T extends HomeFragmentAdapter.MyDisclosureViewHolder> implements ViewBinder<T> {

	@Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first so the returned object refers to this exact target; a failed lookup below
        // throws before it is returned, leaving earlier fields already assigned.
        Unbinder unbinder = createUnbinder(target);
        target.tvDisclosureTitle = finder.castView(finder.findRequiredView(source, R.id.tvDisclosureTitle, "field 'tvDisclosureTitle'"), R.id.tvDisclosureTitle, "field 'tvDisclosureTitle'");
        target.tvDisclosureMoney = finder.castView(finder.findRequiredView(source, R.id.tvDisclosureMoney, "field 'tvDisclosureMoney'"), R.id.tvDisclosureMoney, "field 'tvDisclosureMoney'");
        target.tvDisclosureGroupLinkTag = finder.castView(finder.findRequiredView(source, R.id.tvDisclosureGroupLinkTag, "field 'tvDisclosureGroupLinkTag'"), R.id.tvDisclosureGroupLinkTag, "field 'tvDisclosureGroupLinkTag'");
        target.tvDisclosureLookNum = finder.castView(finder.findRequiredView(source, R.id.tvDisclosureLookNum, "field 'tvDisclosureLookNum'"), R.id.tvDisclosureLookNum, "field 'tvDisclosureLookNum'");
        // Bound like the text views; castView returns the ImageView type the field is declared
        // with.
        target.ivHomeDisclosureDimImg = finder.castView(finder.findRequiredView(source, R.id.ivHomeDisclosureDimImg, "field 'ivHomeDisclosureDimImg'"), R.id.ivHomeDisclosureDimImg, "field 'ivHomeDisclosureDimImg'");
        target.cvDisclosureMainItem = finder.castView(finder.findRequiredView(source, R.id.cvDisclosureMainItem, "field 'cvDisclosureMainItem'"), R.id.cvDisclosureMainItem, "field 'cvDisclosureMainItem'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the holder only until unbind runs; afterwards target is null, and that null is what
     * marks the bindings as cleared.
     */
    protected static class InnerUnbinder<T extends HomeFragmentAdapter.MyDisclosureViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Protected and separate from the final unbind() so a subclass can clear extra fields
         * while the double-call check stays fixed.
         */
        protected void unbind(T target) {
            target.tvDisclosureTitle = null;
            target.tvDisclosureMoney = null;
            target.tvDisclosureGroupLinkTag = null;
            target.tvDisclosureLookNum = null;
            target.ivHomeDisclosureDimImg = null;
            target.cvDisclosureMainItem = null;
        }
    }
}

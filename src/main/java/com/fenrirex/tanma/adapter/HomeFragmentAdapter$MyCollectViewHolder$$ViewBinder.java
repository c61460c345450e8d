/*
 * Binds the five views of a collect row, from the title text to the card that takes clicks, into a
 * MyCollectViewHolder and returns an unbinder that clears them again.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class HomeFragmentAdapter$MyCollectViewHolder$$ViewBinder<T extends HomeFragmentAdapter.MyCollectViewHolder> implements ViewBinder<T> {

	@Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        target.tvCollectTitle = finder.castView(finder.findRequiredView(source, R.id.tv_collect_title, "field 'tvCollectTitle'"), R.id.tv_collect_title, "field 'tvCollectTitle'");
        target.collectState = finder.castView(finder.findRequiredView(source, R.id.collect_state, "field 'collectState'"), R.id.collect_state, "field 'collectState'");
        target.collectMoney = finder.castView(finder.findRequiredView(source, R.id.collect_money, "field 'collectMoney'"), R.id.collect_money, "field 'collectMoney'");
        target.tvCollectLookNum = finder.castView(finder.findRequiredView(source, R.id.tvCollectLookNum, "field 'tvCollectLookNum'"), R.id.tvCollectLookNum, "field 'tvCollectLookNum'");
        target.cvCollectMainItem = finder.castView(finder.findRequiredView(source, R.id.cvCollectMainItem, "field 'cvCollectMainItem'"), R.id.cvCollectMainItem, "field 'cvCollectMainItem'");
        return unbinder;
    }

    /**
     * Protected so a subclass can hand back its own unbinder in place of InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HomeFragmentAdapter.MyCollectViewHolder> implements Unbinder {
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
         * Sets the same five fields that bind filled back to null, so the holder stops referring
         * to the row's views.
         */
        protected void unbind(T target) {
            target.tvCollectTitle = null;
            target.collectState = null;
            target.collectMoney = null;
            target.tvCollectLookNum = null;
            target.cvCollectMainItem = null;
        }
    }
}

/*
 * Binds the six views of a question row (title, image, status label, view count, card and money
 * label) into a MyViewHolder by id, and returns an unbinder that clears the same six fields.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class HomeFragmentAdapter$MyViewHolder$$ViewBinder<T extends HomeFragmentAdapter.MyViewHolder> implements ViewBinder<T> {

	@Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Unbinder first, then one required lookup per field; a missing id or a wrong view type
        // throws from the finder, naming the field.
        Unbinder unbinder = createUnbinder(target);
        target.tvTitleContent = finder.castView(finder.findRequiredView(source, R.id.tv_title_content, "field 'tvTitleContent'"), R.id.tv_title_content, "field 'tvTitleContent'");
        target.itemIvLy = finder.castView(finder.findRequiredView(source, R.id.item_iv_ly, "field 'itemIvLy'"), R.id.item_iv_ly, "field 'itemIvLy'");
        target.issueState = finder.castView(finder.findRequiredView(source, R.id.issue_state, "field 'issueState'"), R.id.issue_state, "field 'issueState'");
        target.tvHomeQuestionLookNum = finder.castView(finder.findRequiredView(source, R.id.tvHomeQuestionLookNum, "field 'tvHomeQuestionLookNum'"), R.id.tvHomeQuestionLookNum, "field 'tvHomeQuestionLookNum'");
        target.cvQuestionMainItem = finder.castView(finder.findRequiredView(source, R.id.cvQuestionMainItem, "field 'cvQuestionMainItem'"), R.id.cvQuestionMainItem, "field 'cvQuestionMainItem'");
        // The adapter reads this label's width during binding to indent the title, so it must
        // exist in every question row layout.
        target.tvQuestionMoney = finder.castView(finder.findRequiredView(source, R.id.tvQuestionMoney, "field 'tvQuestionMoney'"), R.id.tvQuestionMoney, "field 'tvQuestionMoney'");
        return unbinder;
    }

    /**
     * A subclass may override this to return an InnerUnbinder subclass that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HomeFragmentAdapter.MyViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Throws IllegalStateException on a second call, since target is set to null after the
            // first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvTitleContent = null;
            target.itemIvLy = null;
            target.issueState = null;
            target.tvHomeQuestionLookNum = null;
            target.cvQuestionMainItem = null;
            target.tvQuestionMoney = null;
        }
    }
}

/*
 * Binds seven views of a remark row, including ivRemark and the two DetailLink views, into a
 * MyRemarkViewHolder by id and returns an unbinder that sets all seven fields back to null.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class HomeFragmentAdapter$MyRemarkViewHolder$$ViewBinder<T extends HomeFragmentAdapter.MyRemarkViewHolder> implements ViewBinder<T> {

	@Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // source is the view passed to ButterKnife.bind in the holder's constructor, so the ids
        // are looked up only inside that row's layout.
        Unbinder unbinder = createUnbinder(target);
        target.tvHomeRemarkContentTitle = finder.castView(finder.findRequiredView(source, R.id.tvHomeRemarkContentTitle, "field 'tvHomeRemarkContentTitle'"), R.id.tvHomeRemarkContentTitle, "field 'tvHomeRemarkContentTitle'");
        target.ivHomeRemarkDetailLinkHead = finder.castView(finder.findRequiredView(source, R.id.ivHomeRemarkDetailLinkHead, "field 'ivHomeRemarkDetailLinkHead'"), R.id.ivHomeRemarkDetailLinkHead, "field 'ivHomeRemarkDetailLinkHead'");
        target.tvHomeRemarkDetailLinkTitle = finder.castView(finder.findRequiredView(source, R.id.tvHomeRemarkDetailLinkTitle, "field 'tvHomeRemarkDetailLinkTitle'"), R.id.tvHomeRemarkDetailLinkTitle, "field 'tvHomeRemarkDetailLinkTitle'");
        target.tvHomeLinkTag = finder.castView(finder.findRequiredView(source, R.id.tvHomeLinkTag, "field 'tvHomeLinkTag'"), R.id.tvHomeLinkTag, "field 'tvHomeLinkTag'");
        target.tvRemarkLookNum = finder.castView(finder.findRequiredView(source, R.id.tvRemarkLookNum, "field 'tvRemarkLookNum'"), R.id.tvRemarkLookNum, "field 'tvRemarkLookNum'");
        target.cvRemarkMainItem = finder.castView(finder.findRequiredView(source, R.id.cvRemarkMainItem, "field 'cvRemarkMainItem'"), R.id.cvRemarkMainItem, "field 'cvRemarkMainItem'");
        // The id iv_remark fills the ivRemark field; the description string carries the field
        // name, which is what the error reports if the id is missing.
        target.ivRemark = finder.castView(finder.findRequiredView(source, R.id.iv_remark, "field 'ivRemark'"), R.id.iv_remark, "field 'ivRemark'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HomeFragmentAdapter.MyRemarkViewHolder> implements Unbinder {
        /**
         * Reference to the holder while the bindings are live; null after unbind().
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The check runs before any field is touched, so a second call throws without side
            // effects.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must list every field bind sets; a field left out here would keep its view after unbind.
         */
        protected void unbind(T target) {
            target.tvHomeRemarkContentTitle = null;
            target.ivHomeRemarkDetailLinkHead = null;
            target.tvHomeRemarkDetailLinkTitle = null;
            target.tvHomeLinkTag = null;
            target.tvRemarkLookNum = null;
            target.cvRemarkMainItem = null;
            target.ivRemark = null;
        }
    }
}

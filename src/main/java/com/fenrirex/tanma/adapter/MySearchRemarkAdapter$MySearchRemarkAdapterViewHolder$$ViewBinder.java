/*
 * Binds a search remark row holder to its inflated layout. bind finds five views by id in source:
 * the title text, the link tag text, the look count text, the remark image and the placeholder
 * image. It casts each one into the holder field of the same role and returns an InnerUnbinder.
 * That unbinder's unbind clears those fields later, and calling it twice throws.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class MySearchRemarkAdapter$MySearchRemarkAdapterViewHolder$$ViewBinder<T extends MySearchRemarkAdapter.MySearchRemarkAdapterViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> inner = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.tvHomeRemarkContentTitle, "field 'tvHomeRemarkContentTitle'");
        target.tvHomeRemarkContentTitle = finder.castView(view, R.id.tvHomeRemarkContentTitle, "field 'tvHomeRemarkContentTitle'");
        view = finder.findRequiredView(source, R.id.tvHomeLinkTag, "field 'tvHomeLinkTag'");
        target.tvHomeLinkTag = finder.castView(view, R.id.tvHomeLinkTag, "field 'tvHomeLinkTag'");
        view = finder.findRequiredView(source, R.id.tvRemarkLookNum, "field 'tvRemarkLookNum'");
        target.tvRemarkLookNum = finder.castView(view, R.id.tvRemarkLookNum, "field 'tvRemarkLookNum'");
        // The layout ids use underscores (iv_remark, iv_place_holder) while the fields are camel
        // case, and the quoted string is the field name reported if the lookup or the cast fails.
        view = finder.findRequiredView(source, R.id.iv_remark, "field 'ivRemark'");
        target.ivRemark = finder.castView(view, R.id.iv_remark, "field 'ivRemark'");
        view = finder.findRequiredView(source, R.id.iv_place_holder, "field 'ivPlaceHolder'");
        target.ivPlaceHolder = finder.castView(view, R.id.iv_place_holder, "field 'ivPlaceHolder'");
        return inner;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MySearchRemarkAdapter.MySearchRemarkAdapterViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is copied to a local, checked for null, and cleared only after the fields
            // are nulled, so a repeated unbind throws IllegalStateException.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls all five fields so the holder no longer refers to the inflated views.
         */
        protected void unbind(T target) {
            target.tvHomeRemarkContentTitle = null;
            target.tvHomeLinkTag = null;
            target.tvRemarkLookNum = null;
            target.ivRemark = null;
            target.ivPlaceHolder = null;
        }
    }
}

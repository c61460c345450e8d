/*
 * Binds and clears the single create-group-chat LinearLayout of the banner header holder. bind
 * looks the view up by id in the given source, casts it into the holder's field and returns an
 * unbinder that keeps the holder until unbind nulls that field again.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class SecondaryGroupListAdapter$MyAddGroupHeadBannerViewHolder$$ViewBinder<T extends com.fenrirex.tanma.adapter.SecondaryGroupListAdapter.MyAddGroupHeadBannerViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        SecondaryGroupListAdapter$MyAddGroupHeadBannerViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.llHeadCreateGroupChat, "field 'llHeadCreateGroupChat'");
        target.llHeadCreateGroupChat = finder.castView(view, R.id.llHeadCreateGroupChat, "field 'llHeadCreateGroupChat'");
        return unbinder;
    }

    /**
     * bind always gets its unbinder from here before it touches any view, so a subclass can
     * override this to supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.fenrirex.tanma.adapter.SecondaryGroupListAdapter.MyAddGroupHeadBannerViewHolder> implements Unbinder {
        private T target;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

        /**
         * A second call throws, because target is set to null after the first clear, which also
         * drops this unbinder's reference to the holder.
         */
        @Override public final void unbind() {
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          unbind(target);
          target = null;
        }

        protected void unbind(T target) {
            target.llHeadCreateGroupChat = null;
        }
    }
}

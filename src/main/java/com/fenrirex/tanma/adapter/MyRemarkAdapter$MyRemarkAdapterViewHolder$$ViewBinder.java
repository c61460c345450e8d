/*
 * Looks up the eight views of a remark row (five text labels, one image and two layouts) and
 * assigns them to a MyRemarkAdapterViewHolder. bind fills the fields in one pass over the source
 * view and returns an InnerUnbinder holding the holder. Calling unbind once nulls all eight
 * fields, and a second call throws. onBindViewHolder in the adapter dereferences these fields, so
 * bind must run before any row is filled.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class MyRemarkAdapter$MyRemarkAdapterViewHolder$$ViewBinder<T extends MyRemarkAdapter.MyRemarkAdapterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass of this binder can return its own InnerUnbinder
    // subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and castView then checks the
    // widget type. Both use the quoted field name in their error message.
    view = finder.findRequiredView(source, R.id.tvRemarkTitleItem, "field 'tvRemarkTitleItem'");
    target.tvRemarkTitleItem = (TextView) finder.castView(view, R.id.tvRemarkTitleItem, "field 'tvRemarkTitleItem'");
    view = finder.findRequiredView(source, R.id.ivLinkImageUrlItem, "field 'ivLinkImageUrlItem'");
    target.ivLinkImageUrlItem = (ImageView) finder.castView(view, R.id.ivLinkImageUrlItem, "field 'ivLinkImageUrlItem'");
    view = finder.findRequiredView(source, R.id.tvLinkTitleItem, "field 'tvLinkTitleItem'");
    target.tvLinkTitleItem = (TextView) finder.castView(view, R.id.tvLinkTitleItem, "field 'tvLinkTitleItem'");
    view = finder.findRequiredView(source, R.id.tvMyRemarkTimeItem, "field 'tvMyRemarkTimeItem'");
    target.tvMyRemarkTimeItem = (TextView) finder.castView(view, R.id.tvMyRemarkTimeItem, "field 'tvMyRemarkTimeItem'");
    view = finder.findRequiredView(source, R.id.tvRemarkLookItem, "field 'tvRemarkLookItem'");
    target.tvRemarkLookItem = (TextView) finder.castView(view, R.id.tvRemarkLookItem, "field 'tvRemarkLookItem'");
    view = finder.findRequiredView(source, R.id.tvRemarkGoodItem, "field 'tvRemarkGoodItem'");
    target.tvRemarkGoodItem = (TextView) finder.castView(view, R.id.tvRemarkGoodItem, "field 'tvRemarkGoodItem'");
    // These two layouts are the row's click target and the link block that the adapter hides for
    // banned remarks.
    view = finder.findRequiredView(source, R.id.llMeMyRemarkMain, "field 'llMeMyRemarkMain'");
    target.llMeMyRemarkMain = (LinearLayout) finder.castView(view, R.id.llMeMyRemarkMain, "field 'llMeMyRemarkMain'");
    view = finder.findRequiredView(source, R.id.llMeMyRemarkLinkContent, "field 'llMeMyRemarkLinkContent'");
    target.llMeMyRemarkLinkContent = (LinearLayout) finder.castView(view, R.id.llMeMyRemarkLinkContent, "field 'llMeMyRemarkLinkContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyRemarkAdapter.MyRemarkAdapterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: non-null means the fields are still set.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields assigned in bind. Leaving one out would keep that view
     * referenced after unbinding.
     */
    protected void unbind(T target) {
      target.tvRemarkTitleItem = null;
      target.ivLinkImageUrlItem = null;
      target.tvLinkTitleItem = null;
      target.tvMyRemarkTimeItem = null;
      target.tvRemarkLookItem = null;
      target.tvRemarkGoodItem = null;
      target.llMeMyRemarkMain = null;
      target.llMeMyRemarkLinkContent = null;
    }
  }
}

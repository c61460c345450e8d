/*
 * Binds the six row views of PersonalAskHolder by resource id and gives back an Unbinder that
 * clears them again. bind() looks up each view under the source, casts it to its field type and
 * stores it on the holder. The returned InnerUnbinder keeps the holder until unbind(), which nulls
 * the same six fields once.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class PersonalAskAdapter$PersonalAskHolder$$ViewBinder<T extends PersonalAskAdapter.PersonalAskHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and captures the holder; createUnbinder is
    // protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent under the source, and castView fails on a type
    // mismatch; both quote the field text in the error.
    view = finder.findRequiredView(source, R.id.tvQuestionMoney, "field 'tvQuestionMoney'");
    target.tvQuestionMoney = (TextView) finder.castView(view, R.id.tvQuestionMoney, "field 'tvQuestionMoney'");
    view = finder.findRequiredView(source, R.id.tv_title_content, "field 'tvTitleContent'");
    target.tvTitleContent = (TextView) finder.castView(view, R.id.tv_title_content, "field 'tvTitleContent'");
    view = finder.findRequiredView(source, R.id.item_iv_ly, "field 'itemIvLy'");
    target.itemIvLy = (ImageView) finder.castView(view, R.id.item_iv_ly, "field 'itemIvLy'");
    view = finder.findRequiredView(source, R.id.issue_state, "field 'issueState'");
    target.issueState = (TextView) finder.castView(view, R.id.issue_state, "field 'issueState'");
    view = finder.findRequiredView(source, R.id.tvHomeQuestionLookNum, "field 'tvHomeQuestionLookNum'");
    target.tvHomeQuestionLookNum = (TextView) finder.castView(view, R.id.tvHomeQuestionLookNum, "field 'tvHomeQuestionLookNum'");
    view = finder.findRequiredView(source, R.id.cvQuestionMainItem, "field 'cvQuestionMainItem'");
    target.cvQuestionMainItem = (CardView) finder.castView(view, R.id.cvQuestionMainItem, "field 'cvQuestionMainItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the only reference to the bound holder between bind and unbind.
   */
  protected static class InnerUnbinder<T extends PersonalAskAdapter.PersonalAskHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected and arms the guard above.
      target = null;
    }

    /**
     * Clears exactly the six fields that bind() set; a subclass overriding it should call super.
     */
    protected void unbind(T target) {
      target.tvQuestionMoney = null;
      target.tvTitleContent = null;
      target.itemIvLy = null;
      target.issueState = null;
      target.tvHomeQuestionLookNum = null;
      target.cvQuestionMainItem = null;
    }
  }
}

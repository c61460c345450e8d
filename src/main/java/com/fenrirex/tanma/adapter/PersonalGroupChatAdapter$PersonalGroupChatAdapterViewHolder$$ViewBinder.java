/*
 * Binds the eight row views of PersonalGroupChatAdapterViewHolder by resource id and returns an
 * Unbinder that releases them. bind() looks up each id under the source, casts the view to the
 * field's declared type (ImageView, TextView, RelativeLayout or LinearLayout) and stores it on the
 * holder. The InnerUnbinder keeps the holder until unbind() is called once; that nulls the same
 * eight fields and drops the holder.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class PersonalGroupChatAdapter$PersonalGroupChatAdapterViewHolder$$ViewBinder<T extends PersonalGroupChatAdapter.PersonalGroupChatAdapterViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so it holds the target; createUnbinder is protected, letting a
    // subclass supply a different InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field text goes into the error if the id is missing from the source view.
    view = finder.findRequiredView(source, R.id.ivPersonaOwner, "field 'ivPersonaOwner'");
    // castView fails with that same text if the found view is not of the field's type.
    target.ivPersonaOwner = (ImageView) finder.castView(view, R.id.ivPersonaOwner, "field 'ivPersonaOwner'");
    view = finder.findRequiredView(source, R.id.ivPersonalGroupItemIc, "field 'ivPersonalGroupItemIc'");
    target.ivPersonalGroupItemIc = (ImageView) finder.castView(view, R.id.ivPersonalGroupItemIc, "field 'ivPersonalGroupItemIc'");
    view = finder.findRequiredView(source, R.id.tvPersonalGroupItemTitle, "field 'tvPersonalGroupItemTitle'");
    target.tvPersonalGroupItemTitle = (TextView) finder.castView(view, R.id.tvPersonalGroupItemTitle, "field 'tvPersonalGroupItemTitle'");
    view = finder.findRequiredView(source, R.id.tvPersonalContributionValue, "field 'tvPersonalContributionValue'");
    target.tvPersonalContributionValue = (TextView) finder.castView(view, R.id.tvPersonalContributionValue, "field 'tvPersonalContributionValue'");
    view = finder.findRequiredView(source, R.id.tvPersonalGroupItemDescribe, "field 'tvPersonalGroupItemDescribe'");
    target.tvPersonalGroupItemDescribe = (TextView) finder.castView(view, R.id.tvPersonalGroupItemDescribe, "field 'tvPersonalGroupItemDescribe'");
    view = finder.findRequiredView(source, R.id.tvOnLineMember, "field 'tvOnLineMember'");
    target.tvOnLineMember = (TextView) finder.castView(view, R.id.tvOnLineMember, "field 'tvOnLineMember'");
    view = finder.findRequiredView(source, R.id.rlPersonalGroupContent, "field 'rlPersonalGroupContent'");
    // The container is bound like the other views and also cleared on unbind.
    target.rlPersonalGroupContent = (RelativeLayout) finder.castView(view, R.id.rlPersonalGroupContent, "field 'rlPersonalGroupContent'");
    view = finder.findRequiredView(source, R.id.llPersonalGroupMain, "field 'llPersonalGroupMain'");
    target.llPersonalGroupMain = (LinearLayout) finder.castView(view, R.id.llPersonalGroupMain, "field 'llPersonalGroupMain'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the one reference to the bound holder from bind until unbind.
   */
  protected static class InnerUnbinder<T extends PersonalGroupChatAdapter.PersonalGroupChatAdapterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so calling twice throws rather than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releasing the holder here is what makes the check above reject a repeat call.
      target = null;
    }

    /**
     * Nulls the eight fields in the order bind() set them; a subclass that overrides it should
     * still call super.
     */
    protected void unbind(T target) {
      target.ivPersonaOwner = null;
      target.ivPersonalGroupItemIc = null;
      target.tvPersonalGroupItemTitle = null;
      target.tvPersonalContributionValue = null;
      target.tvPersonalGroupItemDescribe = null;
      target.tvOnLineMember = null;
      target.rlPersonalGroupContent = null;
      target.llPersonalGroupMain = null;
    }
  }
}

/*
 * Fills the view fields of a GroupTopAdapterViewHolder by looking up each resource id in a source
 * and casting the result to that field's type, then hands back an Unbinder that clears the same
 * fields. bind creates the unbinder first, then runs one lookup and one cast per field. Each
 * lookup passes a text naming the field, so a missing id or a wrong view type is reported by that
 * name. The unbinder holds the target until its single allowed unbind call nulls the fields and
 * drops the target.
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

/**
 * T is bounded by the holder type so that bind and unbind can write the holder's package-private
 * view fields directly.
 */
public class GroupTopAdapter$GroupTopAdapterViewHolder$$ViewBinder<T extends GroupTopAdapter.GroupTopAdapterViewHolder> implements ViewBinder<T> {
  /** Looks up and assigns every view of the holder and returns an unbinder that clears them again. */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups but returned only after all of them succeed; if a
    // required view is missing, the exception leaves bind without an unbinder, and the fields
    // assigned before it stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when source has no view with this id, and
    // the quoted text is the name used in that failure.
    view = finder.findRequiredView(source, R.id.llTopMain, "field 'llTopMain'");
    // castView casts to whatever type the assignment expects, here LinearLayout, and reuses the
    // same id and name to describe a view of the wrong type.
    target.llTopMain = finder.castView(view, R.id.llTopMain, "field 'llTopMain'");
    // Every field follows the same find-then-cast pair, and unbind(T) must null the same fields,
    // so a field added here needs a matching line there.
    view = finder.findRequiredView(source, R.id.tvContributionExplain, "field 'tvContributionExplain'");
    target.tvContributionExplain = finder.castView(view, R.id.tvContributionExplain, "field 'tvContributionExplain'");
    view = finder.findRequiredView(source, R.id.ivFirstHead, "field 'ivFirstHead'");
    target.ivFirstHead = finder.castView(view, R.id.ivFirstHead, "field 'ivFirstHead'");
    view = finder.findRequiredView(source, R.id.tvGroupFirstName, "field 'tvGroupFirstName'");
    target.tvGroupFirstName = finder.castView(view, R.id.tvGroupFirstName, "field 'tvGroupFirstName'");
    view = finder.findRequiredView(source, R.id.tvFirstContributionValue, "field 'tvFirstContributionValue'");
    target.tvFirstContributionValue = finder.castView(view, R.id.tvFirstContributionValue, "field 'tvFirstContributionValue'");
    view = finder.findRequiredView(source, R.id.llFirstViewGroup, "field 'llFirstViewGroup'");
    target.llFirstViewGroup = finder.castView(view, R.id.llFirstViewGroup, "field 'llFirstViewGroup'");
    view = finder.findRequiredView(source, R.id.ivSecondHead, "field 'ivSecondHead'");
    target.ivSecondHead = finder.castView(view, R.id.ivSecondHead, "field 'ivSecondHead'");
    view = finder.findRequiredView(source, R.id.tvSecondName, "field 'tvSecondName'");
    target.tvSecondName = finder.castView(view, R.id.tvSecondName, "field 'tvSecondName'");
    view = finder.findRequiredView(source, R.id.tvSecondContributionValue, "field 'tvSecondContributionValue'");
    target.tvSecondContributionValue = finder.castView(view, R.id.tvSecondContributionValue, "field 'tvSecondContributionValue'");
    view = finder.findRequiredView(source, R.id.llSecondViewGroup, "field 'llSecondViewGroup'");
    target.llSecondViewGroup = finder.castView(view, R.id.llSecondViewGroup, "field 'llSecondViewGroup'");
    view = finder.findRequiredView(source, R.id.ivThirdlyHead, "field 'ivThirdlyHead'");
    target.ivThirdlyHead = finder.castView(view, R.id.ivThirdlyHead, "field 'ivThirdlyHead'");
    view = finder.findRequiredView(source, R.id.tvThirdlyName, "field 'tvThirdlyName'");
    target.tvThirdlyName = finder.castView(view, R.id.tvThirdlyName, "field 'tvThirdlyName'");
    view = finder.findRequiredView(source, R.id.tvThirdlyContributionValue, "field 'tvThirdlyContributionValue'");
    target.tvThirdlyContributionValue = finder.castView(view, R.id.tvThirdlyContributionValue, "field 'tvThirdlyContributionValue'");
    view = finder.findRequiredView(source, R.id.llThirdlyViewGroup, "field 'llThirdlyViewGroup'");
    target.llThirdlyViewGroup = finder.castView(view, R.id.llThirdlyViewGroup, "field 'llThirdlyViewGroup'");
    view = finder.findRequiredView(source, R.id.tvLookMore, "field 'tvLookMore'");
    target.tvLookMore = finder.castView(view, R.id.tvLookMore, "field 'tvLookMore'");
    view = finder.findRequiredView(source, R.id.ivFirstRanking, "field 'ivFirstRanking'");
    target.ivFirstRanking = finder.castView(view, R.id.ivFirstRanking, "field 'ivFirstRanking'");
    view = finder.findRequiredView(source, R.id.ivSecondRanking, "field 'ivSecondRanking'");
    target.ivSecondRanking = finder.castView(view, R.id.ivSecondRanking, "field 'ivSecondRanking'");
    view = finder.findRequiredView(source, R.id.ivThirdlyRanking, "field 'ivThirdlyRanking'");
    target.ivThirdlyRanking = finder.castView(view, R.id.ivThirdlyRanking, "field 'ivThirdlyRanking'");
    view = finder.findRequiredView(source, R.id.tvTopNullData, "field 'tvTopNullData'");
    target.tvTopNullData = finder.castView(view, R.id.tvTopNullData, "field 'tvTopNullData'");
    return unbinder;
  }

  /** Creates the unbinder for the bound class. Override to customize. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the one holder it was made for, and drops that reference once unbind has
   * run.
   */
  protected static class InnerUnbinder<T extends GroupTopAdapter.GroupTopAdapterViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is released only after the fields are cleared; if unbind(target) throws, the
      // target stays set and a later call gets past the guard again.
      this.target = null;
    }

    /**
     * Nulls each field that bind assigned, in the same order; it is protected so a subclass can
     * extend it.
     */
    protected void unbind(T target) {
      target.llTopMain = null;
      target.tvContributionExplain = null;
      target.ivFirstHead = null;
      target.tvGroupFirstName = null;
      target.tvFirstContributionValue = null;
      target.llFirstViewGroup = null;
      target.ivSecondHead = null;
      target.tvSecondName = null;
      target.tvSecondContributionValue = null;
      target.llSecondViewGroup = null;
      target.ivThirdlyHead = null;
      target.tvThirdlyName = null;
      target.tvThirdlyContributionValue = null;
      target.llThirdlyViewGroup = null;
      target.tvLookMore = null;
      target.ivFirstRanking = null;
      target.ivSecondRanking = null;
      target.ivThirdlyRanking = null;
      target.tvTopNullData = null;
    }
  }
}

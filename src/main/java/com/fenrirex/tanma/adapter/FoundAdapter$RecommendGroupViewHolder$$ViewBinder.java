/*
 * Fills the three view fields of a FoundAdapter.RecommendGroupViewHolder from the views with
 * matching ids in source and returns an Unbinder that resets them to null. Each lookup is
 * required, so bind fails on the first id missing from the layout, and the unbinder accepts one
 * unbind call before throwing IllegalStateException.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class FoundAdapter$RecommendGroupViewHolder$$ViewBinder<T extends FoundAdapter.RecommendGroupViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The field text only names llRefresh in the error raised when R.id.ll_refresh is absent or
    // cannot be cast to the field's type.
    target.llRefresh = finder.castView(finder.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh'"), R.id.ll_refresh, "field 'llRefresh'");
    target.rvGroup = finder.castView(finder.findRequiredView(source, R.id.rv_group, "field 'rvGroup'"), R.id.rv_group, "field 'rvGroup'");
    target.tvMoreGroup = finder.castView(finder.findRequiredView(source, R.id.tv_more_group, "field 'tvMoreGroup'"), R.id.tv_more_group, "field 'tvMoreGroup'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FoundAdapter.RecommendGroupViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.llRefresh = null;
      target.rvGroup = null;
      target.tvMoreGroup = null;
    }
  }
}

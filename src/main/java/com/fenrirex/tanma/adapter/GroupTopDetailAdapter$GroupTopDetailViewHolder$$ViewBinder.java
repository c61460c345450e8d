/*
 * Binds a GroupTopDetailViewHolder's rank text, rank badge, avatar, name and value views to the
 * views with the matching ids inside source, and clears them again on unbind. bind fetches each
 * required view, casts it to the field's widget type and stores it in the holder, then returns an
 * InnerUnbinder that holds that holder. Its public unbind works once: it nulls all five fields
 * through the overridable unbind(T), then forgets the holder, so a second call throws
 * IllegalStateException.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupTopDetailAdapter$GroupTopDetailViewHolder$$ViewBinder<T extends GroupTopDetailAdapter.GroupTopDetailViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvRanking, "field 'tvRanking'");
    target.tvRanking = (TextView) finder.castView(view, R.id.tvRanking, "field 'tvRanking'");
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = (ImageView) finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
    target.tvValue = (TextView) finder.castView(view, R.id.tvValue, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.ivRanking, "field 'ivRanking'");
    target.ivRanking = (ImageView) finder.castView(view, R.id.ivRanking, "field 'ivRanking'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupTopDetailAdapter.GroupTopDetailViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The holder is dropped only after its fields are nulled, so if unbind(T) throws, the
      // unbinder still holds the target and a later call can try again.
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvRanking = null;
      target.ivHead = null;
      target.tvName = null;
      target.tvValue = null;
      target.ivRanking = null;
    }
  }
}

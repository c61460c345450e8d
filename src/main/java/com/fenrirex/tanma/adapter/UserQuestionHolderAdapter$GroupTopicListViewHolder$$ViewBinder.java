/*
 * Looks up the title text, discussion text and title icon of a topic-list row by resource id,
 * casts each to its field's type and stores it in the holder. It then returns an unbinder that
 * nulls the same three fields, and only the first call to that unbinder does any work.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class UserQuestionHolderAdapter$GroupTopicListViewHolder$$ViewBinder<T extends UserQuestionHolderAdapter.GroupTopicListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the same target whose fields are assigned below, so it can later clear
    // exactly those fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvTopListTitle = finder.castView(finder.findRequiredView(source, R.id.tvTopListTitle, "field 'tvTopListTitle'"), R.id.tvTopListTitle, "field 'tvTopListTitle'");
    target.tvTopListDiscussion = finder.castView(finder.findRequiredView(source, R.id.tvTopListDiscussion, "field 'tvTopListDiscussion'"), R.id.tvTopListDiscussion, "field 'tvTopListDiscussion'");
    target.ivTopListTitle = finder.castView(finder.findRequiredView(source, R.id.ivTopListTitle, "field 'ivTopListTitle'"), R.id.ivTopListTitle, "field 'ivTopListTitle'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subclass with extra clearing.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends UserQuestionHolderAdapter.GroupTopicListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because of this guard, a second unbind call fails instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes any later call hit the guard above and stops the unbinder
      // from keeping the holder reachable.
      target = null;
    }

    /**
     * Must null every field that bind assigns; a field added there but not here would keep its
     * view after unbinding.
     */
    protected void unbind(T target) {
      target.tvTopListTitle = null;
      target.tvTopListDiscussion = null;
      target.ivTopListTitle = null;
    }
  }
}

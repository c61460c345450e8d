/*
 * Binds the six views of a disclosure card onto a disclosure holder: title, money, group tag, look
 * count, blurred image and the card root. Each view is found by id and cast to its field's type.
 * The returned unbinder keeps the holder until unbind, which nulls the same six fields and then
 * drops its reference so that a repeated call fails.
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

public class GroupTopQuestionAdapter$MyDisclosureViewHolder$$ViewBinder<T extends GroupTopQuestionAdapter.MyDisclosureViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvDisclosureTitle, "field 'tvDisclosureTitle'");
    target.tvDisclosureTitle = finder.castView(view, R.id.tvDisclosureTitle, "field 'tvDisclosureTitle'");
    view = finder.findRequiredView(source, R.id.tvDisclosureMoney, "field 'tvDisclosureMoney'");
    target.tvDisclosureMoney = finder.castView(view, R.id.tvDisclosureMoney, "field 'tvDisclosureMoney'");
    view = finder.findRequiredView(source, R.id.tvDisclosureGroupLinkTag, "field 'tvDisclosureGroupLinkTag'");
    target.tvDisclosureGroupLinkTag = finder.castView(view, R.id.tvDisclosureGroupLinkTag, "field 'tvDisclosureGroupLinkTag'");
    view = finder.findRequiredView(source, R.id.tvDisclosureLookNum, "field 'tvDisclosureLookNum'");
    target.tvDisclosureLookNum = finder.castView(view, R.id.tvDisclosureLookNum, "field 'tvDisclosureLookNum'");
    view = finder.findRequiredView(source, R.id.ivHomeDisclosureDimImg, "field 'ivHomeDisclosureDimImg'");
    target.ivHomeDisclosureDimImg = finder.castView(view, R.id.ivHomeDisclosureDimImg, "field 'ivHomeDisclosureDimImg'");
    view = finder.findRequiredView(source, R.id.cvDisclosureMainItem, "field 'cvDisclosureMainItem'");
    // The card root must exist in the layout even though onBindViewHolder attaches the disclosure
    // click to itemView and not to this card.
    target.cvDisclosureMainItem = finder.castView(view, R.id.cvDisclosureMainItem, "field 'cvDisclosureMainItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupTopQuestionAdapter.MyDisclosureViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are cleared lets the holder be collected apart
      // from this unbinder, and it also arms the guard above.
      target = null;
    }

    /**
     * The field order here mirrors bind. Keep both lists in step when the layout gains or loses a
     * view.
     */
    protected void unbind(T target) {
      target.tvDisclosureTitle = null;
      target.tvDisclosureMoney = null;
      target.tvDisclosureGroupLinkTag = null;
      target.tvDisclosureLookNum = null;
      target.ivHomeDisclosureDimImg = null;
      target.cvDisclosureMainItem = null;
    }
  }
}

/*
 * Connects the views of the group-creation screen to the fields of a CreateGroupChatActivity and
 * routes clicks on five of them to its onViewClicked method. bind looks up each view by resource
 * id in the given source, casts it to the field's type, and stores it on the target. For clickable
 * views it also records the view in an InnerUnbinder and attaches a debounced listener. The
 * returned InnerUnbinder later detaches those listeners and nulls every bound field, and it may be
 * used only once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class CreateGroupChatActivity$$ViewBinder<T extends CreateGroupChatActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound;
    // unbind needs those references to clear the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the description when the id is absent from the
    // layout, and castView fails when the view is not of the field's type, so removing or retyping
    // a view in the layout breaks binding at once.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    unbinder.tvTitleBackView = view;
    // The debouncing base class drops rapid repeat clicks; each listener places the call to
    // onViewClicked between the instrumentation enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click handler are only looked up and assigned; nothing about them is kept on
    // the unbinder.
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.ivCreateGroupHead, "field 'ivCreateGroupHead' and method 'onViewClicked'");
    target.ivCreateGroupHead = finder.castView(view, R.id.ivCreateGroupHead, "field 'ivCreateGroupHead'");
    unbinder.ivCreateGroupHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvGroupHead, "field 'tvGroupHead'");
    target.tvGroupHead = finder.castView(view, R.id.tvGroupHead, "field 'tvGroupHead'");
    view = finder.findRequiredView(source, R.id.llGroupChatName, "field 'llGroupChatName'");
    target.llGroupChatName = finder.castView(view, R.id.llGroupChatName, "field 'llGroupChatName'");
    view = finder.findRequiredView(source, R.id.llGroupClassify, "field 'llGroupClassify' and method 'onViewClicked'");
    target.llGroupClassify = finder.castView(view, R.id.llGroupClassify, "field 'llGroupClassify'");
    unbinder.llGroupClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvGroupClassify, "field 'tvGroupClassify'");
    target.tvGroupClassify = finder.castView(view, R.id.tvGroupClassify, "field 'tvGroupClassify'");
    view = finder.findRequiredView(source, R.id.llGroupIntroduce, "field 'llGroupIntroduce' and method 'onViewClicked'");
    target.llGroupIntroduce = finder.castView(view, R.id.llGroupIntroduce, "field 'llGroupIntroduce'");
    unbinder.llGroupIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.btCreateGroupChat, "field 'btCreateGroupChat' and method 'onViewClicked'");
    target.btCreateGroupChat = finder.castView(view, R.id.btCreateGroupChat, "field 'btCreateGroupChat'");
    unbinder.btCreateGroupChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.etGroupName, "field 'etGroupName'");
    target.etGroupName = finder.castView(view, R.id.etGroupName, "field 'etGroupName'");
    view = finder.findRequiredView(source, R.id.etGroupIntroduce, "field 'etGroupIntroduce'");
    target.etGroupIntroduce = finder.castView(view, R.id.etGroupIntroduce, "field 'etGroupIntroduce'");
    // etGroupNameCount is bound as whatever type its field declares, here a TextView, since
    // castView checks against the target field's type.
    view = finder.findRequiredView(source, R.id.etGroupNameCount, "field 'etGroupNameCount'");
    target.etGroupNameCount = finder.castView(view, R.id.etGroupNameCount, "field 'etGroupNameCount'");
    view = finder.findRequiredView(source, R.id.tvGroupIntroduce, "field 'tvGroupIntroduce'");
    target.tvGroupIntroduce = finder.castView(view, R.id.tvGroupIntroduce, "field 'tvGroupIntroduce'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply a different InnerUnbinder, for example one whose
   * unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five views that got click listeners, so unbinding can still reach
   * those views after the activity's fields are nulled.
   */
  protected static class InnerUnbinder<T extends CreateGroupChatActivity> implements Unbinder {
    private T target;

    View tvTitleBackView;

    View ivCreateGroupHeadView;

    View llGroupClassifyView;

    View llGroupIntroduceView;

    View btCreateGroupChatView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind call throws
      // instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the saved view references rather than the activity fields,
     * then every field set in bind is nulled, dropping the activity's hold on its views.
     */
    protected void unbind(T target) {
      tvTitleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      ivCreateGroupHeadView.setOnClickListener(null);
      target.ivCreateGroupHead = null;
      target.tvGroupHead = null;
      target.llGroupChatName = null;
      llGroupClassifyView.setOnClickListener(null);
      target.llGroupClassify = null;
      target.tvGroupClassify = null;
      llGroupIntroduceView.setOnClickListener(null);
      target.llGroupIntroduce = null;
      btCreateGroupChatView.setOnClickListener(null);
      target.btCreateGroupChat = null;
      target.etGroupName = null;
      target.etGroupIntroduce = null;
      target.etGroupNameCount = null;
      target.tvGroupIntroduce = null;
    }
  }
}

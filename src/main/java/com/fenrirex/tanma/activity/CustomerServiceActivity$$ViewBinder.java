/*
 * Wires CustomerServiceActivity's view fields to its layout and routes its clickable views to
 * onViewClicked. bind looks up each required view by resource ID through the Finder and casts it
 * into the matching field of the target. For the six clickable views it also keeps the raw View on
 * an InnerUnbinder and attaches a debouncing click listener. The returned InnerUnbinder is the
 * only handle for undoing this: its unbind detaches those six listeners and nulls every bound
 * field, and it can run only once.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.custom.NoConflictRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

@SuppressWarnings({"unchecked", "rawtypes"})
public class CustomerServiceActivity$$ViewBinder<T extends CustomerServiceActivity> implements
    ViewBinder<T> {

  // Lookups run in a fixed order. findRequiredView fails with ButterKnife's error naming the field
  // when an ID is absent from source, so a layout missing any of these IDs stops binding partway,
  // with the earlier fields already set.
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only appears in the error raised for a missing view. Here it records
    // that this view feeds both a field and onViewClicked.
    view = finder.findRequiredView(source, R.id.tvTitleBack, "field 'tvTitleBack' and method 'onViewClicked'");
    target.tvTitleBack = finder.castView(view, R.id.tvTitleBack, "field 'tvTitleBack'");
    // The untyped View is kept so that unbind can clear its listener even after the target's field
    // has been nulled.
    unbinder.titleBackView = view;
    // Rapid repeat taps are dropped until the debouncer re-enables. Each accepted tap calls
    // onViewClicked, which switches on the view ID, so every clickable view shares one handler.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls bracket the handler so NBS instrumentation records the click as
        // one action.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitleText, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tvTitleText, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.rvCustomerList, "field 'rvCustomerList'");
    target.rvCustomerList = finder.castView(view, R.id.rvCustomerList, "field 'rvCustomerList'");
    view = finder.findRequiredView(source, R.id.etCustomerChat, "field 'etCustomerChat'");
    target.etCustomerChat = finder.castView(view, R.id.etCustomerChat, "field 'etCustomerChat'");
    view = finder.findRequiredView(source, R.id.forbidden_customer_text, "field 'forbiddenCustomerText'");
    target.forbiddenCustomerText = finder.castView(view, R.id.forbidden_customer_text, "field 'forbiddenCustomerText'");
    view = finder.findRequiredView(source, R.id.tvCustomerChatEmoji, "field 'tvCustomerChatEmoji' and method 'onViewClicked'");
    target.tvCustomerChatEmoji = finder.castView(view, R.id.tvCustomerChatEmoji, "field 'tvCustomerChatEmoji'");
    unbinder.emojiView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCustomerChatSendMessage, "field 'tvCustomerChatSendMessage' and method 'onViewClicked'");
    target.tvCustomerChatSendMessage = finder.castView(view, R.id.tvCustomerChatSendMessage, "field 'tvCustomerChatSendMessage'");
    unbinder.sendView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.more_customer_groups, "field 'moreCustomerGroups'");
    target.moreCustomerGroups = finder.castView(view, R.id.more_customer_groups, "field 'moreCustomerGroups'");
    view = finder.findRequiredView(source, R.id.llCustomerChatConsole, "field 'llCustomerChatConsole'");
    target.llCustomerChatConsole = finder.castView(view, R.id.llCustomerChatConsole, "field 'llCustomerChatConsole'");
    view = finder.findRequiredView(source, R.id.llCustomerContentMain, "field 'llCustomerContentMain'");
    target.llCustomerContentMain = finder.castView(view, R.id.llCustomerContentMain, "field 'llCustomerContentMain'");
    view = finder.findRequiredView(source, R.id.llCustomerMain, "field 'llCustomerMain'");
    target.llCustomerMain = finder.castView(view, R.id.llCustomerMain, "field 'llCustomerMain'");
    view = finder.findRequiredView(source, R.id.llCustomerChatConsoleAdd, "field 'llCustomerChatConsoleAdd'");
    target.llCustomerChatConsoleAdd = finder.castView(view, R.id.llCustomerChatConsoleAdd, "field 'llCustomerChatConsoleAdd'");
    view = finder.findRequiredView(source, R.id.ivCustomerChatAdd, "field 'ivCustomerChatAdd' and method 'onViewClicked'");
    target.ivCustomerChatAdd = finder.castView(view, R.id.ivCustomerChatAdd, "field 'ivCustomerChatAdd'");
    unbinder.addView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCustomerChatAddPicture, "field 'tvCustomerChatAddPicture' and method 'onViewClicked'");
    target.tvCustomerChatAddPicture = finder.castView(view, R.id.tvCustomerChatAddPicture, "field 'tvCustomerChatAddPicture'");
    unbinder.pictureView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCustomerAppointmentCard, "field 'tvCustomerAppointmentCard' and method 'onViewClicked'");
    target.tvCustomerAppointmentCard = finder.castView(view, R.id.tvCustomerAppointmentCard, "field 'tvCustomerAppointmentCard'");
    unbinder.appointmentView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  // Protected factory, so a subclass binder can supply its own InnerUnbinder; bind stores the
  // clickable views on whatever this returns.
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  // Holds the target plus the six views that got click listeners. The view fields are
  // package-visible so bind can fill them after construction.
  protected static class InnerUnbinder<T extends CustomerServiceActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View emojiView;

    View sendView;

    View addView;

    View pictureView;

    View appointmentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final entry point. A second call finds target null and throws IllegalStateException, so the
     * bindings are cleared exactly once.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled after the hook runs, so the one-shot check above holds even if unbind(T) is
      // overridden.
      this.target = null;
    }

    /**
     * Overridable hook that does the clearing: it removes the listeners from the stored views and
     * sets every bound field on the target to null. The activity must not use these fields
     * afterwards.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.tvTitleBack = null;
      target.tvTitleText = null;
      target.rvCustomerList = null;
      target.etCustomerChat = null;
      target.forbiddenCustomerText = null;
      emojiView.setOnClickListener(null);
      target.tvCustomerChatEmoji = null;
      sendView.setOnClickListener(null);
      target.tvCustomerChatSendMessage = null;
      target.moreCustomerGroups = null;
      target.llCustomerChatConsole = null;
      target.llCustomerContentMain = null;
      target.llCustomerMain = null;
      target.llCustomerChatConsoleAdd = null;
      addView.setOnClickListener(null);
      target.ivCustomerChatAdd = null;
      pictureView.setOnClickListener(null);
      target.tvCustomerChatAddPicture = null;
      appointmentView.setOnClickListener(null);
      target.tvCustomerAppointmentCard = null;
    }
  }
}

/*
 * Binds the views of ApplyAddGroupActivity for ButterKnife and wires its click handling. bind()
 * looks up each required view by id, casts it, and assigns it to the matching activity field. Five
 * views get a debouncing click listener that forwards to the activity's single onViewClicked
 * method. Those five views are also kept in an InnerUnbinder, and its unbind() later removes the
 * listeners and nulls every field it set. unbind() may be called only once per bind.
 */
package com.fenrirex.tanma.activity;

import android.view.View;
import android.widget.Button;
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
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * The generic bound lets one binder serve ApplyAddGroupActivity or a subclass of it, and gives the
 * listeners typed access to its fields.
 */
public class ApplyAddGroupActivity$$ViewBinder<T extends com.fenrirex.tanma.activity.ApplyAddGroupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found; unbind later needs those references to detach the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the description
    // string names the field and method in that error. Binding therefore has to run after
    // setContentView.
    view = finder.findRequiredView(source, R.id.tvAddGroupWayClosePage, "field 'tvAddGroupWayClosePage' and method 'onViewClicked'");
    target.tvAddGroupWayClosePage = (TextView) finder.castView(view, R.id.tvAddGroupWayClosePage, "field 'tvAddGroupWayClosePage'");
    // Only views that get a listener are kept here; views that are just assigned to fields need no
    // reference for unbinding.
    unbinder.closePageView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap on a
    // button does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The instrumentation enter and exit calls bracket the real handler so the click is timed
        // as one action.
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        // All five listeners call the same target method, which tells the views apart by their id.
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.btAddGroupWay, "field 'btAddGroupWay' and method 'onViewClicked'");
    target.btAddGroupWay = (Button) finder.castView(view, R.id.btAddGroupWay, "field 'btAddGroupWay'");
    unbinder.addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Labels, inputs and containers here get no listener, so only the field assignment is needed.
    view = finder.findRequiredView(source, R.id.tvAddGroupWayOneTitle, "field 'tvAddGroupWayOneTitle'");
    target.tvAddGroupWayOneTitle = (TextView) finder.castView(view, R.id.tvAddGroupWayOneTitle, "field 'tvAddGroupWayOneTitle'");
    view = finder.findRequiredView(source, R.id.etAddGroupWayOne, "field 'etAddGroupWayOne'");
    target.etAddGroupWayOne = (EditText) finder.castView(view, R.id.etAddGroupWayOne, "field 'etAddGroupWayOne'");
    view = finder.findRequiredView(source, R.id.llAddGroupWayOne, "field 'llAddGroupWayOne'");
    target.llAddGroupWayOne = (LinearLayout) finder.castView(view, R.id.llAddGroupWayOne, "field 'llAddGroupWayOne'");
    view = finder.findRequiredView(source, R.id.tvAddGroupWayTwoTitle, "field 'tvAddGroupWayTwoTitle'");
    target.tvAddGroupWayTwoTitle = (TextView) finder.castView(view, R.id.tvAddGroupWayTwoTitle, "field 'tvAddGroupWayTwoTitle'");
    view = finder.findRequiredView(source, R.id.etAddGroupWayTwo, "field 'etAddGroupWayTwo'");
    target.etAddGroupWayTwo = (EditText) finder.castView(view, R.id.etAddGroupWayTwo, "field 'etAddGroupWayTwo'");
    view = finder.findRequiredView(source, R.id.llAddGroupWayTwo, "field 'llAddGroupWayTwo'");
    target.llAddGroupWayTwo = (LinearLayout) finder.castView(view, R.id.llAddGroupWayTwo, "field 'llAddGroupWayTwo'");
    view = finder.findRequiredView(source, R.id.tvAddGroupWayPictureTitle, "field 'tvAddGroupWayPictureTitle'");
    target.tvAddGroupWayPictureTitle = (TextView) finder.castView(view, R.id.tvAddGroupWayPictureTitle, "field 'tvAddGroupWayPictureTitle'");
    view = finder.findRequiredView(source, R.id.ivAddGroupWayPicture, "field 'ivAddGroupWayPicture' and method 'onViewClicked'");
    target.ivAddGroupWayPicture = (ImageView) finder.castView(view, R.id.ivAddGroupWayPicture, "field 'ivAddGroupWayPicture'");
    unbinder.pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.llAddGroupWayPicture, "field 'llAddGroupWayPicture'");
    target.llAddGroupWayPicture = (LinearLayout) finder.castView(view, R.id.llAddGroupWayPicture, "field 'llAddGroupWayPicture'");
    view = finder.findRequiredView(source, R.id.tvAddGroupWayPicture, "field 'tvAddGroupWayPicture'");
    target.tvAddGroupWayPicture = (TextView) finder.castView(view, R.id.tvAddGroupWayPicture, "field 'tvAddGroupWayPicture'");
    view = finder.findRequiredView(source, R.id.ivDelAddGroupWayPicture, "field 'ivDelAddGroupWayPicture' and method 'onViewClicked'");
    target.ivDelAddGroupWayPicture = (ImageView) finder.castView(view, R.id.ivDelAddGroupWayPicture, "field 'ivDelAddGroupWayPicture'");
    unbinder.delPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The picture container is itself clickable, separate from the image and delete icon inside
    // it.
    view = finder.findRequiredView(source, R.id.rlAddGroupWayPicture, "field 'rlAddGroupWayPicture' and method 'onViewClicked'");
    target.rlAddGroupWayPicture = (RelativeLayout) finder.castView(view, R.id.rlAddGroupWayPicture, "field 'rlAddGroupWayPicture'");
    unbinder.rlPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onViewClicked(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply its own unbinder subclass and still reuse
   * bind().
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the five clickable views, so listeners can be removed even after the
   * activity's fields are cleared.
   */
  protected static class InnerUnbinder<T extends com.fenrirex.tanma.activity.ApplyAddGroupActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View closePageView;

    View addButtonView;

    View pictureView;

    View delPictureView;

    View rlPictureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind() throws instead of dereferencing the view fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so the guard above sees null solely on repeat
      // calls.
      this.target = null;
    }

    /**
     * Each listener is detached before its field is nulled. After this returns, every bound field
     * on the activity is null, so activity code must not touch those views afterwards.
     */
    protected void unbind(T target) {
      closePageView.setOnClickListener(null);
      target.tvAddGroupWayClosePage = null;
      addButtonView.setOnClickListener(null);
      target.btAddGroupWay = null;
      target.tvAddGroupWayOneTitle = null;
      target.etAddGroupWayOne = null;
      target.llAddGroupWayOne = null;
      target.tvAddGroupWayTwoTitle = null;
      target.etAddGroupWayTwo = null;
      target.llAddGroupWayTwo = null;
      target.tvAddGroupWayPictureTitle = null;
      pictureView.setOnClickListener(null);
      target.ivAddGroupWayPicture = null;
      target.llAddGroupWayPicture = null;
      target.tvAddGroupWayPicture = null;
      delPictureView.setOnClickListener(null);
      target.ivDelAddGroupWayPicture = null;
      rlPictureView.setOnClickListener(null);
      target.rlAddGroupWayPicture = null;
    }
  }
}

/*
 * Looks up fifteen views of a join-group notification row in the supplied source and stores each
 * one in the matching field of a MyNotificationJionGroupHolder. It then hands back an Unbinder
 * that later nulls those same fields. Finder does both the lookup and the cast, so bind must run
 * before the holder's views are read. unbind is the matching teardown and may run only once per
 * bind, because the InnerUnbinder drops its target after clearing.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class NotificationMessageAdapter$MyNotificationJionGroupHolder$$ViewBinder<T extends NotificationMessageAdapter.MyNotificationJionGroupHolder> implements ViewBinder<T> {
  /**
   * Each pair of lines finds a required view by id and then casts it to the type of the field it
   * is assigned to. The string names the field, so a failed lookup or cast reports which field it
   * was. Steps run in order with no rollback: if, say, the eighth lookup fails, the first seven
   * fields stay set and no Unbinder is returned.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and holds the target, but it reaches the caller only if every
    // lookup below succeeds.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
    target.tvGroupName = finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.tv_question_one, "field 'tvQuestionOne'");
    target.tvQuestionOne = finder.castView(view, R.id.tv_question_one, "field 'tvQuestionOne'");
    view = finder.findRequiredView(source, R.id.tv_answer_one, "field 'tvAnswerOne'");
    target.tvAnswerOne = finder.castView(view, R.id.tv_answer_one, "field 'tvAnswerOne'");
    view = finder.findRequiredView(source, R.id.ll_question_one, "field 'llQuestionOne'");
    target.llQuestionOne = finder.castView(view, R.id.ll_question_one, "field 'llQuestionOne'");
    view = finder.findRequiredView(source, R.id.tv_question_two, "field 'tvQuestionTwo'");
    target.tvQuestionTwo = finder.castView(view, R.id.tv_question_two, "field 'tvQuestionTwo'");
    view = finder.findRequiredView(source, R.id.tv_answer_two, "field 'tvAnswerTwo'");
    target.tvAnswerTwo = finder.castView(view, R.id.tv_answer_two, "field 'tvAnswerTwo'");
    view = finder.findRequiredView(source, R.id.ll_question_two, "field 'llQuestionTwo'");
    target.llQuestionTwo = finder.castView(view, R.id.ll_question_two, "field 'llQuestionTwo'");
    view = finder.findRequiredView(source, R.id.tv_question_three, "field 'tvQuestionThree'");
    target.tvQuestionThree = finder.castView(view, R.id.tv_question_three, "field 'tvQuestionThree'");
    // The third answer slot is bound under an iv_ id rather than a tv_ id, so castView must match
    // whatever type the ivAnswerThree field declares.
    view = finder.findRequiredView(source, R.id.iv_answer_three, "field 'ivAnswerThree'");
    target.ivAnswerThree = finder.castView(view, R.id.iv_answer_three, "field 'ivAnswerThree'");
    view = finder.findRequiredView(source, R.id.ll_question_three, "field 'llQuestionThree'");
    target.llQuestionThree = finder.castView(view, R.id.ll_question_three, "field 'llQuestionThree'");
    view = finder.findRequiredView(source, R.id.tv_result_state, "field 'tvResultState'");
    target.tvResultState = finder.castView(view, R.id.tv_result_state, "field 'tvResultState'");
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse'");
    target.tvRefuse = finder.castView(view, R.id.tv_refuse, "field 'tvRefuse'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    view = finder.findRequiredView(source, R.id.tvSeeBigImage, "field 'tvSeeBigImage'");
    target.tvSeeBigImage = finder.castView(view, R.id.tvSeeBigImage, "field 'tvSeeBigImage'");
    view = finder.findRequiredView(source, R.id.tvApplyNickName, "field 'tvApplyNickName'");
    target.tvApplyNickName = finder.castView(view, R.id.tvApplyNickName, "field 'tvApplyNickName'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder, for example one whose unbind(T) also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the one holder it was made for until unbind runs.
   */
  protected static class InnerUnbinder<T extends NotificationMessageAdapter.MyNotificationJionGroupHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check can't be bypassed: a second call finds target null and throws
     * IllegalStateException instead of clearing again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and stops the unbinder from keeping
      // the holder reachable.
      target = null;
    }

    /**
     * Clears the same fifteen fields that bind set, so the holder no longer points at the views.
     * Any field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.tvGroupName = null;
      target.tvQuestionOne = null;
      target.tvAnswerOne = null;
      target.llQuestionOne = null;
      target.tvQuestionTwo = null;
      target.tvAnswerTwo = null;
      target.llQuestionTwo = null;
      target.tvQuestionThree = null;
      target.ivAnswerThree = null;
      target.llQuestionThree = null;
      target.tvResultState = null;
      target.tvRefuse = null;
      target.tvAgree = null;
      target.tvSeeBigImage = null;
      target.tvApplyNickName = null;
    }
  }
}

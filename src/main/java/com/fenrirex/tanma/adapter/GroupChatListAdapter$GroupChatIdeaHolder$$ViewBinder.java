/*
 * Ties ten view fields of a GroupChatIdeaHolder to views in the source through ButterKnife. bind
 * creates an InnerUnbinder for the target and then assigns each field from a required lookup by
 * resource id. Any lookup that fails throws and stops binding partway. The returned unbinder nulls
 * the same ten fields in unbind(), forgets the target, and throws if called again. Keep bind and
 * unbind(T) matched when adding or removing a field.
 */
package com.fenrirex.tanma.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupChatListAdapter$GroupChatIdeaHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatIdeaHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Creating the unbinder first means a lookup that throws leaves the fields set so far on the
    // target, with no unbinder to clear them.
    InnerUnbinder<T> inner = createUnbinder(target);
    // findRequiredView fails if the id is not found in the source, and castView fails if the view
    // cannot be cast to the field's type. Both errors name the field through the description
    // string.
    target.tvSponsorIdeaMessageTime = finder.castView(finder.findRequiredView(source, R.id.tvSponsorIdeaMessageTime, "field 'tvSponsorIdeaMessageTime'"), R.id.tvSponsorIdeaMessageTime, "field 'tvSponsorIdeaMessageTime'");
    target.tvSponsorIdeaAgreeNum = finder.castView(finder.findRequiredView(source, R.id.tvSponsorIdeaAgreeNum, "field 'tvSponsorIdeaAgreeNum'"), R.id.tvSponsorIdeaAgreeNum, "field 'tvSponsorIdeaAgreeNum'");
    target.llSponsorIdeaAgree = finder.castView(finder.findRequiredView(source, R.id.llSponsorIdeaAgree, "field 'llSponsorIdeaAgree'"), R.id.llSponsorIdeaAgree, "field 'llSponsorIdeaAgree'");
    target.ivIdea = finder.castView(finder.findRequiredView(source, R.id.ivIdea, "field 'ivIdea'"), R.id.ivIdea, "field 'ivIdea'");
    target.tvIdeaCardTitle = finder.castView(finder.findRequiredView(source, R.id.tvIdeaCardTitle, "field 'tvIdeaCardTitle'"), R.id.tvIdeaCardTitle, "field 'tvIdeaCardTitle'");
    target.tvSponsorShareIdeaLook = finder.castView(finder.findRequiredView(source, R.id.tvSponsorShareIdeaLook, "field 'tvSponsorShareIdeaLook'"), R.id.tvSponsorShareIdeaLook, "field 'tvSponsorShareIdeaLook'");
    target.tvSponsorShareIdeaAgree = finder.castView(finder.findRequiredView(source, R.id.tvSponsorShareIdeaAgree, "field 'tvSponsorShareIdeaAgree'"), R.id.tvSponsorShareIdeaAgree, "field 'tvSponsorShareIdeaAgree'");
    target.cvSponsorIdeaShare = finder.castView(finder.findRequiredView(source, R.id.cvSponsorIdeaShare, "field 'cvSponsorIdeaShare'"), R.id.cvSponsorIdeaShare, "field 'cvSponsorIdeaShare'");
    target.ivSponsorIdeaChatItemHeader = finder.castView(finder.findRequiredView(source, R.id.ivSponsorIdeaChatItemHeader, "field 'ivSponsorIdeaChatItemHeader'"), R.id.ivSponsorIdeaChatItemHeader, "field 'ivSponsorIdeaChatItemHeader'");
    target.rlSponsorIdea = finder.castView(finder.findRequiredView(source, R.id.rlSponsorIdea, "field 'rlSponsorIdea'"), R.id.rlSponsorIdea, "field 'rlSponsorIdea'");
    return inner;
  }

  /**
   * Overridable, so a subclass can return its own InnerUnbinder that also clears fields the
   * subclass adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatIdeaHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Example: after one unbind() the ten fields are null and target is null, so a repeated call
      // stops here with IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Released after the fields are cleared, so the unbinder stops keeping the holder reachable.
      target = null;
    }

    /**
     * Undoes each assignment made in bind. The public unbind() calls it exactly once, before
     * dropping the target.
     */
    protected void unbind(T target) {
      target.tvSponsorIdeaMessageTime = null;
      target.tvSponsorIdeaAgreeNum = null;
      target.llSponsorIdeaAgree = null;
      target.ivIdea = null;
      target.tvIdeaCardTitle = null;
      target.tvSponsorShareIdeaLook = null;
      target.tvSponsorShareIdeaAgree = null;
      target.cvSponsorIdeaShare = null;
      target.ivSponsorIdeaChatItemHeader = null;
      target.rlSponsorIdea = null;
    }
  }
}

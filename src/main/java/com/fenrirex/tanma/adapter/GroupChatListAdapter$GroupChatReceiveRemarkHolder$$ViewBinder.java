/*
 * Ties the seventeen view fields of a received remark holder to views found by resource id inside
 * a source object, and can set them all back to null later. bind first creates an InnerUnbinder
 * around the holder, then fills each field through the Finder, and returns the unbinder. The
 * holder is shared state: bind writes its fields, and the unbinder keeps the same instance and
 * clears those fields. Calls go bind, then unbind once per binding; a second unbind throws.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

/**
 * T may be the holder class or a subclass of it, and the binder writes the holder's fields
 * directly, so those fields cannot be private.
 */
public class GroupChatListAdapter$GroupChatReceiveRemarkHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatReceiveRemarkHolder>
  implements ViewBinder<T>
{
  /**
   * Every lookup is required, so if an id is missing or its view has another type, the library
   * throws and bind stops at that line, with the earlier fields already set and no unbinder
   * returned.
   */
  @Override
  public Unbinder bind(Finder finder, T holder, Object source)
  {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder. It only
    // captures the holder and touches no views, so creating it before the lookups is harmless.
    InnerUnbinder<T> unbinder = createUnbinder(holder);
    // The id appears twice: findRequiredView uses it to locate the view, and castView uses it,
    // with the quoted field name, to report a failed cast to the field's type.
    holder.tvReceiveRemarkMessageTime = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveRemarkMessageTime, "field 'tvReceiveRemarkMessageTime'"), R.id.tvReceiveRemarkMessageTime, "field 'tvReceiveRemarkMessageTime'"));
    holder.ivReceiveRemarkHeader = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivReceiveRemarkHeader, "field 'ivReceiveRemarkHeader'"), R.id.ivReceiveRemarkHeader, "field 'ivReceiveRemarkHeader'"));
    holder.tvReceiveRemarkNickName = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveRemarkNickName, "field 'tvReceiveRemarkNickName'"), R.id.tvReceiveRemarkNickName, "field 'tvReceiveRemarkNickName'"));
    holder.tvReceiveRemarkCardTitle = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveRemarkCardTitle, "field 'tvReceiveRemarkCardTitle'"), R.id.tvReceiveRemarkCardTitle, "field 'tvReceiveRemarkCardTitle'"));
    holder.ivReceiveRemarkDetailLinkHead = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivReceiveRemarkDetailLinkHead, "field 'ivReceiveRemarkDetailLinkHead'"), R.id.ivReceiveRemarkDetailLinkHead, "field 'ivReceiveRemarkDetailLinkHead'"));
    holder.tvReceiveRemarkDetailLinkTitle = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveRemarkDetailLinkTitle, "field 'tvReceiveRemarkDetailLinkTitle'"), R.id.tvReceiveRemarkDetailLinkTitle, "field 'tvReceiveRemarkDetailLinkTitle'"));
    holder.llReceiveRemarkDetailWebView = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llReceiveRemarkDetailWebView, "field 'llReceiveRemarkDetailWebView'"), R.id.llReceiveRemarkDetailWebView, "field 'llReceiveRemarkDetailWebView'"));
    holder.tvReceiveShareRemarkLook = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveShareRemarkLook, "field 'tvReceiveShareRemarkLook'"), R.id.tvReceiveShareRemarkLook, "field 'tvReceiveShareRemarkLook'"));
    holder.tvReceiveShareRemarkShare = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveShareRemarkShare, "field 'tvReceiveShareRemarkShare'"), R.id.tvReceiveShareRemarkShare, "field 'tvReceiveShareRemarkShare'"));
    // The cast targets the androidx CardView, so the layout must place that class under this id.
    holder.cvReceiveRemarkShare = ((CardView)finder.castView(finder.findRequiredView(source, R.id.cvReceiveRemarkShare, "field 'cvReceiveRemarkShare'"), R.id.cvReceiveRemarkShare, "field 'cvReceiveRemarkShare'"));
    holder.tvReceiveRemarkAgreeNum = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveRemarkAgreeNum, "field 'tvReceiveRemarkAgreeNum'"), R.id.tvReceiveRemarkAgreeNum, "field 'tvReceiveRemarkAgreeNum'"));
    holder.llReceiveRemarkAgree = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llReceiveRemarkAgree, "field 'llReceiveRemarkAgree'"), R.id.llReceiveRemarkAgree, "field 'llReceiveRemarkAgree'"));
    // This field must be a RelativeLayout in the layout, or castView rejects it.
    holder.rlReceiveRemark = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rlReceiveRemark, "field 'rlReceiveRemark'"), R.id.rlReceiveRemark, "field 'rlReceiveRemark'"));
    // The three medal images and the layout holding them (the next line) are four separate
    // required lookups, so the layout must contain all four.
    holder.ivReceiveRemarkPeerMedalTrumpet = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivReceiveRemarkPeerMedalTrumpet, "field 'ivReceiveRemarkPeerMedalTrumpet'"), R.id.ivReceiveRemarkPeerMedalTrumpet, "field 'ivReceiveRemarkPeerMedalTrumpet'"));
    holder.ivReceiveRemarkPeerMedalGolden = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivReceiveRemarkPeerMedalGolden, "field 'ivReceiveRemarkPeerMedalGolden'"), R.id.ivReceiveRemarkPeerMedalGolden, "field 'ivReceiveRemarkPeerMedalGolden'"));
    holder.ivReceiveRemarkPeerMedalSpecialist = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivReceiveRemarkPeerMedalSpecialist, "field 'ivReceiveRemarkPeerMedalSpecialist'"), R.id.ivReceiveRemarkPeerMedalSpecialist, "field 'ivReceiveRemarkPeerMedalSpecialist'"));
    holder.llReceiveRemarkChatMedal = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llReceiveRemarkChatMedal, "field 'llReceiveRemarkChatMedal'"), R.id.llReceiveRemarkChatMedal, "field 'llReceiveRemarkChatMedal'"));
    // The caller must keep this object; it is the only way to clear the fields set above.
    return unbinder;
  }
  
  /**
   * Runs before any view is looked up and receives the same holder that bind fills.
   */
  protected InnerUnbinder<T> createUnbinder(T holder)
  {
    return new InnerUnbinder<>(holder);
  }
  
  /**
   * target is non-null while the bindings are live; null means they were already cleared.
   */
  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatReceiveRemarkHolder>
    implements Unbinder
  {
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * Final, so a subclass can change which fields get cleared only through unbind(T), never the
     * once-only check.
     */
    @Override
    public final void unbind()
    {
      // Example: the first call sees the holder, clears its views and nulls target; a second call
      // sees null and throws IllegalStateException.
      T target = this.target;
      if (target != null)
      {
        unbind(target);
        // Set only after unbind(target) returns, so if clearing throws, target stays set and a
        // later call tries again.
        this.target = null;
        return;
      }
      throw new IllegalStateException("Bindings already cleared.");
    }
    
    /**
     * Reached from unbind() with a non-null holder; it nulls the seventeen fields that bind set,
     * so the holder no longer keeps those views.
     */
    protected void unbind(T holder)
    {
      holder.tvReceiveRemarkMessageTime = null;
      holder.ivReceiveRemarkHeader = null;
      holder.tvReceiveRemarkNickName = null;
      holder.tvReceiveRemarkCardTitle = null;
      holder.ivReceiveRemarkDetailLinkHead = null;
      holder.tvReceiveRemarkDetailLinkTitle = null;
      holder.llReceiveRemarkDetailWebView = null;
      holder.tvReceiveShareRemarkLook = null;
      holder.tvReceiveShareRemarkShare = null;
      holder.cvReceiveRemarkShare = null;
      holder.tvReceiveRemarkAgreeNum = null;
      holder.llReceiveRemarkAgree = null;
      holder.rlReceiveRemark = null;
      holder.ivReceiveRemarkPeerMedalTrumpet = null;
      holder.ivReceiveRemarkPeerMedalGolden = null;
      holder.ivReceiveRemarkPeerMedalSpecialist = null;
      holder.llReceiveRemarkChatMedal = null;
    }
  }
}

/*
 * Attaches the fifteen view fields of a received reservation share-card holder to views found by
 * resource id in a source object, and detaches them on request. bind makes the unbinder first,
 * then looks up and casts each view through the Finder, assigning it to the holder, and returns
 * the unbinder. The holder is the state both parts share: bind fills it and the unbinder's unbind
 * nulls the same fields. The order is bind, then one unbind; repeating unbind raises
 * IllegalStateException.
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
 * The binder writes the holder's fields directly, so T must be this holder type or a subclass of
 * it, and the fields must be visible here.
 */
public class GroupChatListAdapter$GroupChatReceiveReservationHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatReceiveReservationHolder>
  implements ViewBinder<T>
{
  /**
   * All lookups are required; a missing id or a view of the wrong type makes the library throw,
   * which ends bind partway with the earlier fields still assigned.
   */
  @Override
  public Unbinder bind(Finder finder, T holder, Object source)
  {
    // Made before the lookups; it holds only the holder, so creating it first has no effect on the
    // views.
    InnerUnbinder<T> unbinder = createUnbinder(holder);
    // The id is given twice, once to find the view and once so castView can name it if the cast
    // fails.
    holder.tvReceiveReservationShareCardMessageTime = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveReservationShareCardMessageTime, "field 'tvReceiveReservationShareCardMessageTime'"), R.id.tvReceiveReservationShareCardMessageTime, "field 'tvReceiveReservationShareCardMessageTime'"));
    holder.ivReceiveReservationShareCardHeader = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivReceiveReservationShareCardHeader, "field 'ivReceiveReservationShareCardHeader'"), R.id.ivReceiveReservationShareCardHeader, "field 'ivReceiveReservationShareCardHeader'"));
    holder.tvReceiveReservationShareCardNickName = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveReservationShareCardNickName, "field 'tvReceiveReservationShareCardNickName'"), R.id.tvReceiveReservationShareCardNickName, "field 'tvReceiveReservationShareCardNickName'"));
    // The three medal images and their container on the following lines are required like every
    // other view here.
    holder.ivReceiveReservationPeerMedalTrumpet = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivReceiveReservationPeerMedalTrumpet, "field 'ivReceiveReservationPeerMedalTrumpet'"), R.id.ivReceiveReservationPeerMedalTrumpet, "field 'ivReceiveReservationPeerMedalTrumpet'"));
    holder.ivReceiveReservationPeerMedalGolden = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivReceiveReservationPeerMedalGolden, "field 'ivReceiveReservationPeerMedalGolden'"), R.id.ivReceiveReservationPeerMedalGolden, "field 'ivReceiveReservationPeerMedalGolden'"));
    holder.ivReceiveReservationPeerMedalSpecialist = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivReceiveReservationPeerMedalSpecialist, "field 'ivReceiveReservationPeerMedalSpecialist'"), R.id.ivReceiveReservationPeerMedalSpecialist, "field 'ivReceiveReservationPeerMedalSpecialist'"));
    holder.llReceiveReservationChatMedal = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llReceiveReservationChatMedal, "field 'llReceiveReservationChatMedal'"), R.id.llReceiveReservationChatMedal, "field 'llReceiveReservationChatMedal'"));
    // The next two text views are separate required lookups under their own ids.
    holder.tvReceiveReservationShareCardMoney = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveReservationShareCardMoney, "field 'tvReceiveReservationShareCardMoney'"), R.id.tvReceiveReservationShareCardMoney, "field 'tvReceiveReservationShareCardMoney'"));
    holder.tvReceiveReservationDeductionMoney = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveReservationDeductionMoney, "field 'tvReceiveReservationDeductionMoney'"), R.id.tvReceiveReservationDeductionMoney, "field 'tvReceiveReservationDeductionMoney'"));
    holder.tvReceiveReservationLookNum = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveReservationLookNum, "field 'tvReceiveReservationLookNum'"), R.id.tvReceiveReservationLookNum, "field 'tvReceiveReservationLookNum'"));
    // The field name reads cvReceiver, while most other fields here read Receive; the id and
    // quoted name must match that spelling exactly.
    holder.cvReceiverReservationShareCard = ((CardView)finder.castView(finder.findRequiredView(source, R.id.cvReceiverReservationShareCard, "field 'cvReceiverReservationShareCard'"), R.id.cvReceiverReservationShareCard, "field 'cvReceiverReservationShareCard'"));
    // Must be a LinearLayout in the layout, or the cast check fails.
    holder.llChatReceiveReservationContent = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llChatReceiveReservationContent, "field 'llChatReceiveReservationContent'"), R.id.llChatReceiveReservationContent, "field 'llChatReceiveReservationContent'"));
    holder.tvReceiveReservationShareCardAgreeNum = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveReservationShareCardAgreeNum, "field 'tvReceiveReservationShareCardAgreeNum'"), R.id.tvReceiveReservationShareCardAgreeNum, "field 'tvReceiveReservationShareCardAgreeNum'"));
    holder.llReceiveReservationShareCardAgree = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llReceiveReservationShareCardAgree, "field 'llReceiveReservationShareCardAgree'"), R.id.llReceiveReservationShareCardAgree, "field 'llReceiveReservationShareCardAgree'"));
    // Despite its ll prefix this field is cast to RelativeLayout, so the layout must use a
    // RelativeLayout under this id.
    holder.llReceiveReservationShareCard = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.llReceiveReservationShareCard, "field 'llReceiveReservationShareCard'"), R.id.llReceiveReservationShareCard, "field 'llReceiveReservationShareCard'"));
    // The caller keeps this unbinder; nothing else here can clear the fields.
    return unbinder;
  }
  
  /**
   * Protected, so a subclass can create a different InnerUnbinder for the same holder.
   */
  protected InnerUnbinder<T> createUnbinder(T holder)
  {
    return new InnerUnbinder<>(holder);
  }
  
  /**
   * Keeps the holder while the bindings are live; target becomes null once they are cleared.
   */
  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatReceiveReservationHolder>
    implements Unbinder
  {
    /**
     * Written by the constructor and set to null by unbind(); its null state is what blocks a
     * second clear.
     */
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * Final, so subclasses can change the clearing only through unbind(T) and cannot skip the
     * once-only check.
     */
    @Override
    public final void unbind()
    {
      // Example: the first call sees the holder, nulls its fields and sets target null; the next
      // call sees null and throws.
      T target = this.target;
      if (target != null)
      {
        unbind(target);
        // Runs only after unbind(target) returns, so a failure inside it leaves target set for
        // another attempt.
        this.target = null;
        return;
      }
      throw new IllegalStateException("Bindings already cleared.");
    }
    
    /**
     * Nulls all fifteen fields that bind set, in the same order. It is called only from unbind()
     * after the null check, so holder is never null there.
     */
    protected void unbind(T holder)
    {
      holder.tvReceiveReservationShareCardMessageTime = null;
      holder.ivReceiveReservationShareCardHeader = null;
      holder.tvReceiveReservationShareCardNickName = null;
      holder.ivReceiveReservationPeerMedalTrumpet = null;
      holder.ivReceiveReservationPeerMedalGolden = null;
      holder.ivReceiveReservationPeerMedalSpecialist = null;
      holder.llReceiveReservationChatMedal = null;
      holder.tvReceiveReservationShareCardMoney = null;
      holder.tvReceiveReservationDeductionMoney = null;
      holder.tvReceiveReservationLookNum = null;
      holder.cvReceiverReservationShareCard = null;
      holder.llChatReceiveReservationContent = null;
      holder.tvReceiveReservationShareCardAgreeNum = null;
      holder.llReceiveReservationShareCardAgree = null;
      holder.llReceiveReservationShareCard = null;
    }
  }
}

/*
 * Fills the fifteen view fields of a received reply-text holder from views found by resource id in
 * a source object, and later clears them. bind builds the unbinder around the holder before any
 * lookup, assigns each field through the Finder and hands the unbinder back. Both sides act on the
 * same holder instance: bind writes its fields and the unbinder nulls them. A binding may be
 * cleared only once; calling unbind again throws IllegalStateException.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

/**
 * The holder's fields are assigned from this class, so they must stay visible outside the holder.
 */
public class GroupChatListAdapter$GroupChatReceiveReplyTextHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatReceiveReplyTextHolder>
  implements ViewBinder<T>
{
  /**
   * If any id is missing from the source, or its view is not the field's type, the library throws
   * and the fields assigned before that line stay set.
   */
  @Override
  public Unbinder bind(Finder finder, T holder, Object source)
  {
    // Created first and holding only the holder, so a failed lookup below leaves nothing to
    // release.
    InnerUnbinder<T> unbinder = createUnbinder(holder);
    // Each call passes the id once for the lookup and again for the cast check, with the field
    // name for the error text.
    holder.tvReceiveTextMessageTime = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveTextMessageTime, "field 'tvReceiveTextMessageTime'"), R.id.tvReceiveTextMessageTime, "field 'tvReceiveTextMessageTime'"));
    holder.ivReceiveGroupChatSelect = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivReceiveGroupChatSelect, "field 'ivReceiveGroupChatSelect'"), R.id.ivReceiveGroupChatSelect, "field 'ivReceiveGroupChatSelect'"));
    holder.ivReceiveTextHeader = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivReceiveTextHeader, "field 'ivReceiveTextHeader'"), R.id.ivReceiveTextHeader, "field 'ivReceiveTextHeader'"));
    holder.tvReceiveTextNickName = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveTextNickName, "field 'tvReceiveTextNickName'"), R.id.tvReceiveTextNickName, "field 'tvReceiveTextNickName'"));
    // Three text views follow: the reply content, a second reply content line and the main
    // content. Each is required.
    holder.chatReceiveReplyContentText = ((TextView)finder.castView(finder.findRequiredView(source, R.id.chatReceiveReplyContentText, "field 'chatReceiveReplyContentText'"), R.id.chatReceiveReplyContentText, "field 'chatReceiveReplyContentText'"));
    holder.chatReceiveReplyContentTextTwo = ((TextView)finder.castView(finder.findRequiredView(source, R.id.chatReceiveReplyContentTextTwo, "field 'chatReceiveReplyContentTextTwo'"), R.id.chatReceiveReplyContentTextTwo, "field 'chatReceiveReplyContentTextTwo'"));
    holder.chatReceiveContentText = ((TextView)finder.castView(finder.findRequiredView(source, R.id.chatReceiveContentText, "field 'chatReceiveContentText'"), R.id.chatReceiveContentText, "field 'chatReceiveContentText'"));
    holder.tvReceiveReplyTextAgreeNum = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvReceiveReplyTextAgreeNum, "field 'tvReceiveReplyTextAgreeNum'"), R.id.tvReceiveReplyTextAgreeNum, "field 'tvReceiveReplyTextAgreeNum'"));
    holder.llReceiveReplyTextAgree = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llReceiveReplyTextAgree, "field 'llReceiveReplyTextAgree'"), R.id.llReceiveReplyTextAgree, "field 'llReceiveReplyTextAgree'"));
    holder.rlReceiveReplyText = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rlReceiveReplyText, "field 'rlReceiveReplyText'"), R.id.rlReceiveReplyText, "field 'rlReceiveReplyText'"));
    // Must be an ImageView in the layout, like the medal images on the next three lines.
    holder.ivReceiveReplyAnimationBg = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivReceiveReplyAnimationBg, "field 'ivReceiveReplyAnimationBg'"), R.id.ivReceiveReplyAnimationBg, "field 'ivReceiveReplyAnimationBg'"));
    holder.ivReceiveReplyPeerMedalTrumpet = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivReceiveReplyPeerMedalTrumpet, "field 'ivReceiveReplyPeerMedalTrumpet'"), R.id.ivReceiveReplyPeerMedalTrumpet, "field 'ivReceiveReplyPeerMedalTrumpet'"));
    holder.ivReceiveReplyPeerMedalGolden = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivReceiveReplyPeerMedalGolden, "field 'ivReceiveReplyPeerMedalGolden'"), R.id.ivReceiveReplyPeerMedalGolden, "field 'ivReceiveReplyPeerMedalGolden'"));
    holder.ivReceiveReplyPeerMedalSpecialist = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.ivReceiveReplyPeerMedalSpecialist, "field 'ivReceiveReplyPeerMedalSpecialist'"), R.id.ivReceiveReplyPeerMedalSpecialist, "field 'ivReceiveReplyPeerMedalSpecialist'"));
    // Container of the three medal images, looked up under its own id.
    holder.llReceiveReplyChatMedal = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.llReceiveReplyChatMedal, "field 'llReceiveReplyChatMedal'"), R.id.llReceiveReplyChatMedal, "field 'llReceiveReplyChatMedal'"));
    // Returning the unbinder is the only way the caller can clear these fields later.
    return unbinder;
  }
  
  /**
   * Protected, so a subclass may return its own InnerUnbinder subtype for the same holder.
   */
  protected InnerUnbinder<T> createUnbinder(T holder)
  {
    return new InnerUnbinder<>(holder);
  }
  
  /**
   * Stores the holder until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatReceiveReplyTextHolder>
    implements Unbinder
  {
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * Final, so the check that allows only one clear applies to every subclass.
     */
    @Override
    public final void unbind()
    {
      // Reads target once. Example: the first call finds the holder, clears it and nulls target; a
      // second call finds null and throws.
      T target = this.target;
      if (target != null)
      {
        unbind(target);
        // Nulled only after unbind(target) finishes, so an exception there leaves the bindings
        // live.
        this.target = null;
        return;
      }
      throw new IllegalStateException("Bindings already cleared.");
    }
    
    /**
     * Nulls the fifteen fields that bind assigned; unbind() guards it, so the holder is never null
     * on that path.
     */
    protected void unbind(T holder)
    {
      holder.tvReceiveTextMessageTime = null;
      holder.ivReceiveGroupChatSelect = null;
      holder.ivReceiveTextHeader = null;
      holder.tvReceiveTextNickName = null;
      holder.chatReceiveReplyContentText = null;
      holder.chatReceiveReplyContentTextTwo = null;
      holder.chatReceiveContentText = null;
      holder.tvReceiveReplyTextAgreeNum = null;
      holder.llReceiveReplyTextAgree = null;
      holder.rlReceiveReplyText = null;
      holder.ivReceiveReplyAnimationBg = null;
      holder.ivReceiveReplyPeerMedalTrumpet = null;
      holder.ivReceiveReplyPeerMedalGolden = null;
      holder.ivReceiveReplyPeerMedalSpecialist = null;
      holder.llReceiveReplyChatMedal = null;
    }
  }
}

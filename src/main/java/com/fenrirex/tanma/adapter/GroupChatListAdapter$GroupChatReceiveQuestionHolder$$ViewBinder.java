/*
 * Attaches fifteen views to a GroupChatReceiveQuestionHolder and detaches them again. bind wraps
 * the holder in an InnerUnbinder, then asks the Finder for each required view by resource id. It
 * casts each view to its field's type (TextView, ImageView, CardView or LinearLayout), assigns it,
 * and finally returns the unbinder. One unbind() call on that unbinder nulls the fifteen fields; a
 * second call throws.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupChatListAdapter$GroupChatReceiveQuestionHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatReceiveQuestionHolder>
        implements ViewBinder<T> {
    /**
     * source is whatever object the Finder searches. Every lookup goes through finder, so this
     * method makes no assumption about the source type.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Made before the lookups but inert until unbind(). If a lookup below fails, it is simply
        // discarded.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Lookup and cast are two steps. findRequiredView fails if the id yields no view, castView
        // fails if the view has the wrong type, and both use the same "field '...'" text in their
        // messages.
        target.tvReceiveShareCardMessageTime = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveShareCardMessageTime, "field 'tvReceiveShareCardMessageTime'"),
                R.id.tvReceiveShareCardMessageTime, "field 'tvReceiveShareCardMessageTime'");
        target.ivReceiveShareCardHeader = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveShareCardHeader, "field 'ivReceiveShareCardHeader'"), R.id.ivReceiveShareCardHeader,
                "field 'ivReceiveShareCardHeader'");
        target.tvReceiveShareCardNickName = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveShareCardNickName, "field 'tvReceiveShareCardNickName'"), R.id.tvReceiveShareCardNickName,
                "field 'tvReceiveShareCardNickName'");
        target.tvReceiveShareCardMoney = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveShareCardMoney, "field 'tvReceiveShareCardMoney'"), R.id.tvReceiveShareCardMoney,
                "field 'tvReceiveShareCardMoney'");
        target.tvReceiveShareQuestion = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveShareQuestion, "field 'tvReceiveShareQuestion'"), R.id.tvReceiveShareQuestion,
                "field 'tvReceiveShareQuestion'");
        target.ivReceiveShareQuestion = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveShareQuestion, "field 'ivReceiveShareQuestion'"), R.id.ivReceiveShareQuestion,
                "field 'ivReceiveShareQuestion'");
        target.tvReceiveShareQuestionLook = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveShareQuestionLook, "field 'tvReceiveShareQuestionLook'"), R.id.tvReceiveShareQuestionLook,
                "field 'tvReceiveShareQuestionLook'");
        target.tvReceiveShareQuestionShare = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveShareQuestionShare, "field 'tvReceiveShareQuestionShare'"),
                R.id.tvReceiveShareQuestionShare, "field 'tvReceiveShareQuestionShare'");
        target.cvReceiverShareCard = (CardView) finder.castView(finder.findRequiredView(source,
                R.id.cvReceiverShareCard, "field 'cvReceiverShareCard'"), R.id.cvReceiverShareCard,
                "field 'cvReceiverShareCard'");
        target.tvReceiveShareCardAgreeNum = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveShareCardAgreeNum, "field 'tvReceiveShareCardAgreeNum'"), R.id.tvReceiveShareCardAgreeNum,
                "field 'tvReceiveShareCardAgreeNum'");
        target.llReceiveShareCardAgree = (LinearLayout) finder.castView(finder.findRequiredView(source,
                R.id.llReceiveShareCardAgree, "field 'llReceiveShareCardAgree'"), R.id.llReceiveShareCardAgree,
                "field 'llReceiveShareCardAgree'");
        // The PeerMedal ImageViews are required like the others. A layout that omits one fails
        // here rather than leaving the field null.
        target.ivReceiveShareCardPeerMedalTrumpet = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveShareCardPeerMedalTrumpet, "field 'ivReceiveShareCardPeerMedalTrumpet'"),
                R.id.ivReceiveShareCardPeerMedalTrumpet, "field 'ivReceiveShareCardPeerMedalTrumpet'");
        target.ivReceiveShareCardPeerMedalGolden = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveShareCardPeerMedalGolden, "field 'ivReceiveShareCardPeerMedalGolden'"),
                R.id.ivReceiveShareCardPeerMedalGolden, "field 'ivReceiveShareCardPeerMedalGolden'");
        target.ivReceiveShareCardPeerMedalSpecialist = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveShareCardPeerMedalSpecialist, "field 'ivReceiveShareCardPeerMedalSpecialist'"),
                R.id.ivReceiveShareCardPeerMedalSpecialist, "field 'ivReceiveShareCardPeerMedalSpecialist'");
        target.llReceiveShareCardChatMedal = (LinearLayout) finder.castView(finder.findRequiredView(source,
                R.id.llReceiveShareCardChatMedal, "field 'llReceiveShareCardChatMedal'"),
                R.id.llReceiveShareCardChatMedal, "field 'llReceiveShareCardChatMedal'");
        // Every field is non-null at this point, because a required lookup never returns null.
        return unbinder;
    }

    /**
     * Protected factory so that subclass binders can supply a different unbinder. It must still be
     * an InnerUnbinder, because bind keeps the result in that type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Static, so it holds no reference to the binder instance, only to the holder through target.
     */
    protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatReceiveQuestionHolder>
            implements Unbinder {
        /**
         * Doubles as the cleared flag: it is set in the constructor and reset to null after the
         * first unbind().
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Second and later calls land here and throw, so a caller that may unbind twice must
            // track that itself.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Order matters here. Clearing the fields needs target, so dropping it first would
            // pass null to unbind(T).
            unbind(target);
            target = null;
        }

        /**
         * Mirrors bind field for field. Each of the fifteen assignments there has a null here, and
         * the two lists must change together.
         */
        protected void unbind(T target) {
            target.tvReceiveShareCardMessageTime = null;
            target.ivReceiveShareCardHeader = null;
            target.tvReceiveShareCardNickName = null;
            target.tvReceiveShareCardMoney = null;
            target.tvReceiveShareQuestion = null;
            target.ivReceiveShareQuestion = null;
            target.tvReceiveShareQuestionLook = null;
            target.tvReceiveShareQuestionShare = null;
            target.cvReceiverShareCard = null;
            target.tvReceiveShareCardAgreeNum = null;
            target.llReceiveShareCardAgree = null;
            target.ivReceiveShareCardPeerMedalTrumpet = null;
            target.ivReceiveShareCardPeerMedalGolden = null;
            target.ivReceiveShareCardPeerMedalSpecialist = null;
            target.llReceiveShareCardChatMedal = null;
        }
    }
}

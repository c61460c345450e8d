/*
 * Fills the view fields of a GroupChatReceiveIdeaHolder from a layout through Butterknife and
 * clears them again later. bind makes the unbinder first, then looks up fifteen required views by
 * resource id, casts each to its field's type and stores it on the holder, and returns the
 * unbinder. The caller keeps that unbinder; one unbind() call nulls the same fifteen fields, and a
 * second call throws. Subclasses can swap the unbinder through the protected createUnbinder hook.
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

public class GroupChatListAdapter$GroupChatReceiveIdeaHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatReceiveIdeaHolder>
        implements ViewBinder<T> {
    /**
     * Every lookup resolves against source through finder. Views are assigned in order, and the
     * first missing or mistyped one ends the method with an exception, which leaves the earlier
     * fields set and returns no unbinder to the caller.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder only keeps a reference to target here and touches no fields until unbind()
        // is called, so creating it before the lookups is harmless.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if the id yields no view, and castView throws if the view is not
        // a TextView. The "field '...'" text names the field in either error, so a layout lacking
        // tvReceiveIdeaMessageTime fails here before any field is set.
        target.tvReceiveIdeaMessageTime = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveIdeaMessageTime, "field 'tvReceiveIdeaMessageTime'"), R.id.tvReceiveIdeaMessageTime,
                "field 'tvReceiveIdeaMessageTime'");
        target.ivReceiveIdeaHeader = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveIdeaHeader, "field 'ivReceiveIdeaHeader'"), R.id.ivReceiveIdeaHeader,
                "field 'ivReceiveIdeaHeader'");
        target.tvReceiveIdeaNickName = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveIdeaNickName, "field 'tvReceiveIdeaNickName'"), R.id.tvReceiveIdeaNickName,
                "field 'tvReceiveIdeaNickName'");
        target.ivReceiveIdeaPeerMedalTrumpet = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveIdeaPeerMedalTrumpet, "field 'ivReceiveIdeaPeerMedalTrumpet'"),
                R.id.ivReceiveIdeaPeerMedalTrumpet, "field 'ivReceiveIdeaPeerMedalTrumpet'");
        target.ivReceiveIdeaPeerMedalGolden = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveIdeaPeerMedalGolden, "field 'ivReceiveIdeaPeerMedalGolden'"),
                R.id.ivReceiveIdeaPeerMedalGolden, "field 'ivReceiveIdeaPeerMedalGolden'");
        target.ivReceiveIdeaPeerMedalSpecialist = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveIdeaPeerMedalSpecialist, "field 'ivReceiveIdeaPeerMedalSpecialist'"),
                R.id.ivReceiveIdeaPeerMedalSpecialist, "field 'ivReceiveIdeaPeerMedalSpecialist'");
        target.llReceiveIdeaChatMedal = (LinearLayout) finder.castView(finder.findRequiredView(source,
                R.id.llReceiveIdeaChatMedal, "field 'llReceiveIdeaChatMedal'"), R.id.llReceiveIdeaChatMedal,
                "field 'llReceiveIdeaChatMedal'");
        target.ivReceiveIdea = (ImageView) finder.castView(finder.findRequiredView(source, R.id.ivReceiveIdea,
                "field 'ivReceiveIdea'"), R.id.ivReceiveIdea, "field 'ivReceiveIdea'");
        target.tvReceiveIdeaCardTitle = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveIdeaCardTitle, "field 'tvReceiveIdeaCardTitle'"), R.id.tvReceiveIdeaCardTitle,
                "field 'tvReceiveIdeaCardTitle'");
        target.tvReceiveShareIdeaLook = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveShareIdeaLook, "field 'tvReceiveShareIdeaLook'"), R.id.tvReceiveShareIdeaLook,
                "field 'tvReceiveShareIdeaLook'");
        target.tvReceiveShareIdeaAgree = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveShareIdeaAgree, "field 'tvReceiveShareIdeaAgree'"), R.id.tvReceiveShareIdeaAgree,
                "field 'tvReceiveShareIdeaAgree'");
        // CardView is the androidx class, so the view at cvReceiveIdeaShare must be that widget or
        // a subclass, or the cast step fails.
        target.cvReceiveIdeaShare = (CardView) finder.castView(finder.findRequiredView(source,
                R.id.cvReceiveIdeaShare, "field 'cvReceiveIdeaShare'"), R.id.cvReceiveIdeaShare,
                "field 'cvReceiveIdeaShare'");
        target.tvReceiveIdeaAgreeNum = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveIdeaAgreeNum, "field 'tvReceiveIdeaAgreeNum'"), R.id.tvReceiveIdeaAgreeNum,
                "field 'tvReceiveIdeaAgreeNum'");
        target.llReceiveIdeaAgree = (LinearLayout) finder.castView(finder.findRequiredView(source,
                R.id.llReceiveIdeaAgree, "field 'llReceiveIdeaAgree'"), R.id.llReceiveIdeaAgree,
                "field 'llReceiveIdeaAgree'");
        target.rlReceiveIdea = (RelativeLayout) finder.castView(finder.findRequiredView(source,
                R.id.rlReceiveIdea, "field 'rlReceiveIdea'"), R.id.rlReceiveIdea, "field 'rlReceiveIdea'");
        // Nothing else in this binder clears the fields, so without this unbinder they keep
        // pointing at the views.
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder subtype, for instance one
     * whose unbind(T) also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatReceiveIdeaHolder>
            implements Unbinder {
        /**
         * Non-null means the bindings are still live; null marks them as already cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The fields are cleared before target is dropped. Swapping these two steps would pass
            // null to unbind(T) and fail with a NullPointerException.
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fifteen fields that bind assigned, in the same order, so the holder no
         * longer references the layout's views.
         */
        protected void unbind(T target) {
            target.tvReceiveIdeaMessageTime = null;
            target.ivReceiveIdeaHeader = null;
            target.tvReceiveIdeaNickName = null;
            target.ivReceiveIdeaPeerMedalTrumpet = null;
            target.ivReceiveIdeaPeerMedalGolden = null;
            target.ivReceiveIdeaPeerMedalSpecialist = null;
            target.llReceiveIdeaChatMedal = null;
            target.ivReceiveIdea = null;
            target.tvReceiveIdeaCardTitle = null;
            target.tvReceiveShareIdeaLook = null;
            target.tvReceiveShareIdeaAgree = null;
            target.cvReceiveIdeaShare = null;
            target.tvReceiveIdeaAgreeNum = null;
            target.llReceiveIdeaAgree = null;
            target.rlReceiveIdea = null;
        }
    }
}

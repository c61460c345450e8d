/*
 * Binds the eleven view fields of a GroupChatReceiveImageHolder to views found by id in a source
 * and later releases them. bind creates an InnerUnbinder around the holder, assigns each field
 * from a required lookup plus a type cast, and hands the unbinder back. Its unbind() nulls the
 * same eleven fields once and rejects any repeat call.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupChatListAdapter$GroupChatReceiveImageHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatReceiveImageHolder>
        implements ViewBinder<T> {
    /**
     * The assignments run top to bottom with no rollback. If R.id.ivReceiveImageContent is absent,
     * the first three fields already hold views when the exception leaves the method.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string is passed to both calls, so the lookup error and the cast error
        // each name tvReceiveImageMessageTime.
        target.tvReceiveImageMessageTime = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveImageMessageTime, "field 'tvReceiveImageMessageTime'"), R.id.tvReceiveImageMessageTime,
                "field 'tvReceiveImageMessageTime'");
        target.ivReceiveImageHeader = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveImageHeader, "field 'ivReceiveImageHeader'"), R.id.ivReceiveImageHeader,
                "field 'ivReceiveImageHeader'");
        target.tvReceiveImageNickName = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveImageNickName, "field 'tvReceiveImageNickName'"), R.id.tvReceiveImageNickName,
                "field 'tvReceiveImageNickName'");
        target.ivReceiveImageContent = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveImageContent, "field 'ivReceiveImageContent'"), R.id.ivReceiveImageContent,
                "field 'ivReceiveImageContent'");
        target.tvReceiveImageAgreeNum = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveImageAgreeNum, "field 'tvReceiveImageAgreeNum'"), R.id.tvReceiveImageAgreeNum,
                "field 'tvReceiveImageAgreeNum'");
        // If the view at llReceiveImageAgree is not a LinearLayout or a subclass, castView throws
        // rather than store a wrong-typed view.
        target.llReceiveImageAgree = (LinearLayout) finder.castView(finder.findRequiredView(source,
                R.id.llReceiveImageAgree, "field 'llReceiveImageAgree'"), R.id.llReceiveImageAgree,
                "field 'llReceiveImageAgree'");
        target.ivReceiveImagePeerMedalTrumpet = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveImagePeerMedalTrumpet, "field 'ivReceiveImagePeerMedalTrumpet'"),
                R.id.ivReceiveImagePeerMedalTrumpet, "field 'ivReceiveImagePeerMedalTrumpet'");
        target.ivReceiveImagePeerMedalGolden = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveImagePeerMedalGolden, "field 'ivReceiveImagePeerMedalGolden'"),
                R.id.ivReceiveImagePeerMedalGolden, "field 'ivReceiveImagePeerMedalGolden'");
        target.ivReceiveImagePeerMedalSpecialist = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveImagePeerMedalSpecialist, "field 'ivReceiveImagePeerMedalSpecialist'"),
                R.id.ivReceiveImagePeerMedalSpecialist, "field 'ivReceiveImagePeerMedalSpecialist'");
        target.llReceiveImageChatMedal = (LinearLayout) finder.castView(finder.findRequiredView(source,
                R.id.llReceiveImageChatMedal, "field 'llReceiveImageChatMedal'"), R.id.llReceiveImageChatMedal,
                "field 'llReceiveImageChatMedal'");
        target.ivReceiveGroupChatImageSelect = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveGroupChatImageSelect, "field 'ivReceiveGroupChatImageSelect'"),
                R.id.ivReceiveGroupChatImageSelect, "field 'ivReceiveGroupChatImageSelect'");
        // This line is reached only when all eleven lookups succeeded. A required lookup never
        // yields null, so every field is set by now.
        return unbinder;
    }

    /**
     * Hook for subclass binders. The default wraps target without reading any of its fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the only reference from the unbinder to the holder, so clearing it lets the unbinder
     * stop pinning the holder.
     */
    protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatReceiveImageHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a double release. After the first unbind() target is null, so a
            // second call throws instead of silently doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Resets every field that bind filled, so the holder stops holding on to the views after
         * release. A subclass that overrides this can clear further fields here.
         */
        protected void unbind(T target) {
            target.tvReceiveImageMessageTime = null;
            target.ivReceiveImageHeader = null;
            target.tvReceiveImageNickName = null;
            target.ivReceiveImageContent = null;
            target.tvReceiveImageAgreeNum = null;
            target.llReceiveImageAgree = null;
            target.ivReceiveImagePeerMedalTrumpet = null;
            target.ivReceiveImagePeerMedalGolden = null;
            target.ivReceiveImagePeerMedalSpecialist = null;
            target.llReceiveImageChatMedal = null;
            target.ivReceiveGroupChatImageSelect = null;
        }
    }
}

/*
 * Connects the four view fields of a GroupChatReceiveOtherHolder to a layout and disconnects them.
 * bind fetches each required view by id, casts it to TextView or ImageView, stores it, and returns
 * an InnerUnbinder. A single unbind() call on that unbinder sets all four fields back to null.
 */
package com.fenrirex.tanma.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenrirex.tanma.R;

public class GroupChatListAdapter$GroupChatReceiveOtherHolder$$ViewBinder<T extends GroupChatListAdapter.GroupChatReceiveOtherHolder>
        implements ViewBinder<T> {
    /**
     * If any id is missing or holds a view of another type, the Finder throws, and the fields
     * assigned before that point stay set.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvReceiveOtherMessageTime = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveOtherMessageTime, "field 'tvReceiveOtherMessageTime'"), R.id.tvReceiveOtherMessageTime,
                "field 'tvReceiveOtherMessageTime'");
        target.ivReceiveOtherHeader = (ImageView) finder.castView(finder.findRequiredView(source,
                R.id.ivReceiveOtherHeader, "field 'ivReceiveOtherHeader'"), R.id.ivReceiveOtherHeader,
                "field 'ivReceiveOtherHeader'");
        target.tvReceiveOtherNickName = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tvReceiveOtherNickName, "field 'tvReceiveOtherNickName'"), R.id.tvReceiveOtherNickName,
                "field 'tvReceiveOtherNickName'");
        target.chatReceiveContentOther = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.chatReceiveContentOther, "field 'chatReceiveContentOther'"), R.id.chatReceiveContentOther,
                "field 'chatReceiveContentOther'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GroupChatListAdapter.GroupChatReceiveOtherHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Reusing a released unbinder is an error rather than a no-op.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // unbind(T) must run while target is still set. The reset on the next line then marks
            // the unbinder as spent.
            unbind(target);
            target = null;
        }

        /**
         * Clears the same four fields that bind assigns. A field added to bind needs a matching
         * null here.
         */
        protected void unbind(T target) {
            target.tvReceiveOtherMessageTime = null;
            target.ivReceiveOtherHeader = null;
            target.tvReceiveOtherNickName = null;
            target.chatReceiveContentOther = null;
        }
    }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4 API): an in-process replacement with no native core and no server.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** A conversation kept in memory by {@link TIMManager}: its messages in order and its unread count. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    long unread;
    private long nextSeq = 1;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public synchronized long getUnreadMessageNum() {
        return unread;
    }

    synchronized long takeSeq() {
        return nextSeq++;
    }

    /**
     * Sends a message as the logged-in user: it is stored in this conversation and the callback
     * gets it (with sender, seq and time set) on the main looper. Your own messages are not
     * delivered back to your own message listeners (as with the real SDK); other members'
     * messages arrive through {@link TIMManager#deliver}.
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(this, msg, callback);
    }

    /** Newest first: up to count messages older than lastMsg (or the newest when lastMsg is null). */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        final List<TIMMessage> out = new ArrayList<>();
        synchronized (this) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            if (end < 0) {
                end = messages.size();
            }
            for (int i = end - 1; i >= 0 && out.size() < count; i--) {
                out.add(messages.get(i));
            }
        }
        TIMManager.getInstance().post(() -> {
            if (callback != null) {
                callback.onSuccess(out);
            }
        });
    }

    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        getMessage(count, lastMsg, callback);
    }

    /**
     * lastMsg is ignored and all unread is cleared, whereas the SDK marks messages read only up to
     * lastMsg.
     */
    public synchronized void setReadMessage(TIMMessage lastMsg, TIMCallBack callback) {
        unread = 0;
        if (callback != null) {
            TIMManager.getInstance().post(callback::onSuccess);
        }
    }
}

// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4 API): an in-process replacement with no native core and no server.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a message's elements in memory; sender, seq, self flag, conversation and timestamp are set
 * by stamp when TIMManager's in-process send or deliver stores the message, with no server
 * assigning them.
 */
public class TIMMessage {
    private final List<TIMElem> elems = new ArrayList<>();
    private String sender = "";
    private long seq;
    private long timestamp = System.currentTimeMillis() / 1000;
    private boolean self;
    private TIMConversation conversation;
    private TIMMessageOfflinePushSettings offlinePushSettings;

    /** Adds an element; 0 on success, 1 for a null element (as the SDK's return code). */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public String getSender() {
        return sender;
    }

    public boolean setSender(String sender) {
        this.sender = sender == null ? "" : sender;
        return true;
    }

    public long getSeq() {
        return seq;
    }

    public long timestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    public TIMMessageOfflinePushSettings getOfflinePushSettings() {
        return offlinePushSettings;
    }

    void stamp(TIMConversation conversation, String sender, long seq, boolean self) {
        this.conversation = conversation;
        this.sender = sender;
        this.seq = seq;
        this.self = self;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TIMMessage{sender=").append(sender).append(", seq=").append(seq);
        if (conversation != null) {
            sb.append(", conversation=").append(conversation.getType()).append('/').append(conversation.getPeer());
        }
        for (TIMElem e : elems) {
            sb.append(", ").append(e.getType());
            if (e instanceof TIMTextElem) {
                sb.append(':').append(((TIMTextElem) e).getText());
            }
        }
        return sb.append('}').toString();
    }
}

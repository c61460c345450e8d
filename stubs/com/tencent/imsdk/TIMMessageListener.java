// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4 API): an in-process replacement with no native core and no server.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Returns true when the message was consumed and later listeners should not see it. */
    boolean onNewMessages(List<TIMMessage> msgs);
}

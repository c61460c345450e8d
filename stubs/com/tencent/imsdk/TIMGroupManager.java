// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4 API): an in-process replacement with no native core and no server.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

/** Group settings of the logged-in member, kept in memory. */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();
    private final Map<String, TIMGroupReceiveMessageOpt> receiveOpts = new HashMap<>();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /**
     * Stored without checking that the group exists or that the member belongs to it, which the
     * SDK's server does.
     */
    public void modifyMemberInfo(ModifyMemberInfoParam param, final TIMCallBack callback) {
        final boolean in = TIMManager.getInstance().getLoginStatus() == TIMManager.TIM_STATUS_LOGINED;
        if (in && param.receiveMessageOpt != null) {
            synchronized (this) {
                receiveOpts.put(param.groupId + "/" + param.identifier, param.receiveMessageOpt);
            }
        }
        TIMManager.getInstance().post(() -> {
            if (callback == null) {
                return;
            }
            if (in) {
                callback.onSuccess();
            } else {
                callback.onError(TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            }
        });
    }

    /** Stand-in hook: the receive option last set for this member of the group, or null. */
    public synchronized TIMGroupReceiveMessageOpt getReceiveMessageOpt(String groupId, String identifier) {
        return receiveOpts.get(groupId + "/" + identifier);
    }

    synchronized void clear() {
        receiveOpts.clear();
    }

    public static class ModifyMemberInfoParam {
        private final String groupId;
        private final String identifier;
        private TIMGroupReceiveMessageOpt receiveMessageOpt;

        public ModifyMemberInfoParam(String groupId, String identifier) {
            this.groupId = groupId;
            this.identifier = identifier;
        }

        public ModifyMemberInfoParam setReceiveMessageOpt(TIMGroupReceiveMessageOpt opt) {
            this.receiveMessageOpt = opt;
            return this;
        }
    }
}

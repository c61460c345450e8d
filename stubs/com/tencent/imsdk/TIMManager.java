// Stand-in for the Tencent IM SDK (com.tencent.imsdk, v4 API): an in-process replacement with no native core and no server.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process IM: one login at a time, conversations and their messages kept in memory, callbacks
 * and listener deliveries posted to the main looper.
 */
public class TIMManager {
    /** Login status codes of the SDK. */
    public static final int TIM_STATUS_LOGINED = 1;
    public static final int TIM_STATUS_LOGINING = 2;
    public static final int TIM_STATUS_LOGOUT = 3;

    /** Error codes the SDK uses for these cases. */
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig;
    private TIMOfflinePushSettings offlinePushSettings;
    private String loginUser = "";
    private boolean foreground = true;
    /** The IM server's after-send callback to the app server (see setAfterSendCallback); kept by reset. */
    private volatile TIMMessageListener afterSendCallback;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    void post(Runnable r) {
        mainHandler.post(r);
    }

    public synchronized int init(Context context, TIMSdkConfig config) {
        this.sdkConfig = config;
        return 0;
    }

    public synchronized void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
    }

    public void login(String identifier, String userSig, final TIMCallBack callback) {
        final int code;
        final String desc;
        synchronized (this) {
            if (sdkConfig == null) {
                code = ERR_SDK_NOT_INITIALIZED;
                desc = "sdk not initialized";
            } else if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
                code = ERR_INVALID_PARAMETERS;
                desc = "invalid parameters";
            } else {
                code = 0;
                desc = "";
                if (!identifier.equals(loginUser)) {
                    conversations.clear();
                }
                loginUser = identifier;
            }
        }
        post(() -> {
            if (callback == null) {
                return;
            }
            if (code == 0) {
                TIMConnListener conn = userConfig == null ? null : userConfig.connectionListener;
                if (conn != null) {
                    conn.onConnected();
                }
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
    }

    public void logout(final TIMCallBack callback) {
        synchronized (this) {
            loginUser = "";
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginUser.isEmpty() ? TIM_STATUS_LOGOUT : TIM_STATUS_LOGINED;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation c = conversations.get(key);
        if (c == null) {
            c = new TIMConversation(type, peer);
            conversations.put(key, c);
        }
        return c;
    }

    public synchronized List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public synchronized void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, final TIMCallBack callback) {
        succeedIfLoggedIn(callback);
    }

    public void doForeground(final TIMCallBack callback) {
        synchronized (this) {
            foreground = true;
        }
        succeedIfLoggedIn(callback);
    }

    public void doBackground(TIMBackgroundParam param, final TIMCallBack callback) {
        synchronized (this) {
            foreground = false;
        }
        succeedIfLoggedIn(callback);
    }

    private void succeedIfLoggedIn(final TIMCallBack callback) {
        final boolean in = getLoginStatus() == TIM_STATUS_LOGINED;
        post(() -> {
            if (callback == null) {
                return;
            }
            if (in) {
                callback.onSuccess();
            } else {
                callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            }
        });
    }

    void send(final TIMConversation conversation, final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        final String user = getLoginUser();
        if (user.isEmpty() || msg == null || msg.getElementCount() == 0) {
            final int code = user.isEmpty() ? ERR_SDK_NOT_LOGGED_IN : ERR_INVALID_PARAMETERS;
            post(() -> {
                if (callback != null) {
                    callback.onError(code, code == ERR_SDK_NOT_LOGGED_IN ? "not logged in" : "invalid parameters");
                }
            });
            return;
        }
        synchronized (conversation) {
            msg.stamp(conversation, user, conversation.takeSeq(), true);
            conversation.messages.add(msg);
        }
        TIMMessageListener server = afterSendCallback;
        if (server != null) {
            List<TIMMessage> sent = new ArrayList<>();
            sent.add(msg);
            server.onNewMessages(sent);
        }
        post(() -> {
            if (callback != null) {
                callback.onSuccess(msg);
            }
        });
    }

    /**
     * Stand-in hook (not an SDK call): the IM server's callback after a message is sent, as the
     * app server registers it with the IM service; it gets each sent message (sender and
     * conversation set) before the sender's callback runs.
     */
    public void setAfterSendCallback(TIMMessageListener callback) {
        afterSendCallback = callback;
    }

    /**
     * Stand-in hook (not an SDK call): a message from another user arrives in the conversation
     * (type, peer). It is stored, counted unread and handed to the registered message listeners on
     * the main looper, in registration order, until one returns true.
     */
    public TIMMessage deliver(TIMConversationType type, String peer, String sender, TIMMessage msg) {
        final TIMConversation conversation = getConversation(type, peer);
        synchronized (conversation) {
            msg.stamp(conversation, sender, conversation.takeSeq(), sender.equals(getLoginUser()));
            conversation.messages.add(msg);
            conversation.unread++;
        }
        post(() -> {
            List<TIMMessage> list = new ArrayList<>();
            list.add(msg);
            for (TIMMessageListener l : messageListeners) {
                if (l.onNewMessages(list)) {
                    break;
                }
            }
        });
        return msg;
    }

    /**
     * Stand-in hook (not an SDK call): forgets everything (config, login, conversations, listeners,
     * group settings), since this in-process state outlives one Robolectric test.
     */
    public void reset() {
        synchronized (this) {
            sdkConfig = null;
            userConfig = null;
            offlinePushSettings = null;
            loginUser = "";
            foreground = true;
            conversations.clear();
        }
        messageListeners.clear();
        TIMGroupManager.getInstance().clear();
    }

    /** Stand-in hook: the server logs this user out because another device logged in. */
    public void forceOffline() {
        final TIMUserStatusListener l;
        synchronized (this) {
            loginUser = "";
            l = userConfig == null ? null : userConfig.userStatusListener;
        }
        if (l != null) {
            post(l::onForceOffline);
        }
    }
}

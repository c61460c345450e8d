package com.fenrirex.tanma.message;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import apistub.ApiServer;
import apistub.Store;

import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.im.IMUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test support for the message screens: a logged-in user, the IM login, waiting, IM messages. */
final class Chat {
    /**
     * Static helpers only.
     */
    private Chat() {
    }

    static Context ctx() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Runs the main looper until done (answers come on OkHttp threads), at most ~6 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 240 rounds of 25 ms real sleep give about 6 s, and each round also moves the looper on
        // 20 ms. Running out returns without failing, so callers assert the condition again
        // afterwards.
        for (int i = 0; i < 240 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        // Runs whatever came in during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void user(ApiServer api, String id, String nickname) {
        api.store.table("users").add(Store.map("user_id", id, "nickname", nickname, "avatar_url", ""));
    }

    /** Logs the app user in (preferences) and into the IM stand-in through /im/login, as MainActivity does. */
    static void login(ApiServer api, String id, String nickname) throws InterruptedException {
        // the request helper sends the app's versionName as a header; the manifest may not carry one
        android.content.pm.PackageInfo pi = shadowOf(ctx().getPackageManager()).getInternalMutablePackageInfo(ctx().getPackageName());
        // Set only when missing, so a declared versionName is kept.
        if (pi.versionName == null) {
            pi.versionName = "1.0.0";
        }
        user(api, id, nickname);
        TIMManager.getInstance().reset();
        com.fenrirex.tanma.account.Ui.resetHost();
        MySharedPreferences.setUserId(id, ctx());
        MySharedPreferences.setUserToken("token" + id, ctx());
        MySharedPreferences.setUserNickName(nickname, ctx());
        // The token sent to the IM is the same "token" + id that was stored.
        IMUtils.IMLogin(id, "token" + id);
        // A second call in one test logs in another user, and the wait is for that user's id.
        waitFor(() -> id.equals(TIMManager.getInstance().getLoginUser()));
    }


    /** Texts of the IM conversation's messages, oldest first (first element of each message). */
    static List<String> imTexts(TIMConversationType type, String peer) throws InterruptedException {
        List<String> out = new ArrayList<>();
        boolean[] done = {false};
        // Fetches up to 100 messages. On error the list comes back empty.
        TIMManager.getInstance().getConversation(type, peer).getMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                done[0] = true;
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                for (TIMMessage m : list) {
                    // Inserting at 0 reverses the order the list arrives in, giving oldest first.
                    // A message whose first element is not text adds "".
                    out.add(0, m.getElement(0) instanceof TIMTextElem ? ((TIMTextElem) m.getElement(0)).getText() : "");
                }
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        return out;
    }

    /** A message of other members as the app sends it: text, kind, sender JSON. */
    static TIMMessage textMessage(String text, String kind, String senderJson) {
        // Element 0 carries the text, which is what imTexts reads.
        TIMMessage m = new TIMMessage();
        for (String s : new String[]{text, kind, senderJson}) {
            TIMTextElem e = new TIMTextElem();
            e.setText(s);
            m.addElement(e);
        }
        return m;
    }
}

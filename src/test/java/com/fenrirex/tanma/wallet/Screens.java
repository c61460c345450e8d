package com.fenrirex.tanma.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.fenrirex.tanma.config.MySharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;
import apistub.Store;

/** Test support for the wallet and profile screens: a signed-in user, the API stand-in, waiting. */
public final class Screens {
    private Screens() {
    }

    public static Store store() {
        return ApiServer.start().store;
    }

    public static Context ctx() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Signs a new user in (preferences and the stand-in's users table); returns the user id. */
    public static String login(String phone) {
        com.fenrirex.tanma.account.Ui.resetHost();
        // Store id 5 gives user id "1005" and token "t1005".
        String uid = String.valueOf(1000 + store().nextId());
        store().table("users").add(Store.map("user_id", uid, "phone", phone, "nickname", "用户" + uid, "token", "t" + uid));
        MySharedPreferences.setUserId(uid, ctx());
        MySharedPreferences.setUserToken("t" + uid, ctx());
        MySharedPreferences.setUserPhone(phone, ctx());
        MySharedPreferences.setUserNickName("用户" + uid, ctx());
        return uid;
    }

    public static <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent(ctx(), c));
    }

    public static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        layout(a);
        idle();
        return a;
    }

    /** The screen the given one started last, opened with its intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // This takes the intent off the queue, so a second follow from the same screen gets the
        // one started after it.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return open(expected, i);
    }

    /** Lays the screen out at once, as its first frame would (pagers add their pages then). */
    public static void layout(Activity a) {
        android.view.View decor = a.getWindow().getDecorView();
        // EXACTLY fixes the window at 1080 by 1920 pixels whatever the views ask for, so sizes are
        // non-zero.
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** Runs what is due on the main looper and lets one frame pass. */
    public static void idle() {
        // 17 ms is just over one frame at 60 frames a second (16.7 ms), so a frame callback and
        // posts due within it run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
    }

    /** Idles the main looper until the condition holds (network answers arrive off the main thread). */
    public static void await(BooleanSupplier condition) {
        // Wall-clock time, because the answers come from real threads; the looper clock only moves
        // by idle()'s 17 ms steps.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            idle();
            // Checked after idling, so results the answer threads posted to the main looper have
            // been applied.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives the answer threads real time to run; the looper alone would not wait for
                // them.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached");
    }

    /** The view with this id in the latest shown fragment (dialog) that has one, or null. */
    public static android.view.View inDialog(androidx.fragment.app.FragmentActivity a, int id) {
        java.util.List<androidx.fragment.app.Fragment> fs = a.getSupportFragmentManager().getFragments();
        // From the end, so the most recently added fragment holding the id wins over an older
        // dialog still in the list.
        for (int i = fs.size() - 1; i >= 0; i--) {
            android.view.View v = fs.get(i).getView();
            if (v != null && v.findViewById(id) != null) {
                return v.findViewById(id);
            }
        }
        return null;
    }

    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        // Null, not the text "null", when no toast text is there.
        return t == null ? null : t.toString();
    }

    /** The last SMS code the stand-in sent to this phone. */
    public static String lastCode(String phone) {
        String code = null;
        // Rows are kept in the order added, so the last match is the newest code; null when the
        // phone has none.
        for (Map<String, Object> row : store().table("sms_codes")) {
            if (phone.equals(row.get("phone"))) {
                code = String.valueOf(row.get("code"));
            }
        }
        return code;
    }

    /** A voice message as the chat screens send one: the sound, then the screen's tag, then its JSON. */
    public static com.tencent.imsdk.TIMMessage voiceMessage(String path, int seconds, String tag, String json) {
        com.tencent.imsdk.TIMMessage voice = new com.tencent.imsdk.TIMMessage();
        com.tencent.imsdk.TIMSoundElem sound = new com.tencent.imsdk.TIMSoundElem();
        sound.setPath(path);
        sound.setDuration(seconds);
        com.tencent.imsdk.TIMTextElem tagElem = new com.tencent.imsdk.TIMTextElem();
        tagElem.setText(tag);
        com.tencent.imsdk.TIMTextElem jsonElem = new com.tencent.imsdk.TIMTextElem();
        jsonElem.setText(json);
        // Element order is the message format: the sound first, then the tag, then the JSON.
        voice.addElement(sound);
        voice.addElement(tagElem);
        voice.addElement(jsonElem);
        return voice;
    }
}

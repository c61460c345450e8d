/*
 * Covers entry points outside the normal tabs, with user 8 logged in against a fresh ApiServer.
 * Clicks on a push, from the receiver activity and from the Xiaomi receiver, must each start
 * SplashActivity carrying fields from the payload. The replay screen must send three texts to
 * group g_replay, which are read back through Chat.imTexts. GroupBottomReplyActivity must show the
 * author passed to redirectTo.
 */
package com.fenrirex.tanma.message;

import static com.fenrirex.tanma.message.Chat.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import apistub.ApiServer;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.GroupBottomReplyActivity;
import com.fenrirex.tanma.activity.MessageTestInsert;
import com.fenrirex.tanma.activity.SplashActivity;
import com.fenrirex.tanma.push.ReceiverPushActivity;
import com.tencent.imsdk.TIMConversationType;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A notification click reaches the splash; the replay screen and the bottom reply view. */
@RunWith(RobolectricTestRunner.class)
public class PushAndReplayTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start();
        Chat.login(api, "8", "测试员");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void notificationClickOpensSplashWithItsRoute() {
        ReceiverPushActivity push = Robolectric.buildActivity(ReceiverPushActivity.class).setup().get();
        // harmless mistake: a click without a body opens nothing
        push.onMessage(new Intent());
        assertNull(shadowOf(push).getNextStartedActivity());

        // The body is JSON whose extra object holds push_id and route; both must reach the splash
        // intent as string extras.
        push.onMessage(new Intent().putExtra("body", "{\"extra\":{\"push_id\":\"42\",\"route\":\"message\"}}"));
        Intent next = shadowOf(push).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("push_id"));
        assertEquals("message", next.getStringExtra("route"));
    }

    @Test
    public void xiaomiNotificationClickOpensSplashWithItsExtension() {
        // The ext entry is passed on unparsed: the splash intent's message_ext_content must equal
        // the exact JSON string.
        com.xiaomi.mipush.sdk.MiPushMessage message = new com.xiaomi.mipush.sdk.MiPushMessage();
        java.util.Map<String, String> extra = new java.util.HashMap<>();
        extra.put("ext", "{\"route\":\"message\"}");
        message.setExtra(extra);
        new com.fenrirex.tanma.push.XiaomiMsgReceiver().onNotificationMessageClicked(Chat.ctx(), message);
        // The receiver is given the application context, so the started intent is read from the
        // application's shadow, not from an activity.
        Intent next = shadowOf((android.app.Application) Chat.ctx()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"route\":\"message\"}", next.getStringExtra("message_ext_content"));
    }

    @Test
    public void replayScreenSendsTheAssetRecordsToTheGroup() throws Exception {
        MessageTestInsert a = Robolectric.buildActivity(MessageTestInsert.class).setup().get();
        a.findViewById(R.id.btBeginning).performClick();
        // imTexts can throw InterruptedException, which the lambda given to waitFor cannot throw,
        // so it is caught and treated as not ready yet.
        waitFor(() -> {
            try {
                return Chat.imTexts(TIMConversationType.Group, "g_replay").size() == 3;
            } catch (InterruptedException e) {
                return false;
            }
        });
        // The list comparison also checks order: the texts must be stored in the sequence shown,
        // ending with "12".
        assertEquals(Arrays.asList("第一条测试消息", "第二条测试消息", "12"), Chat.imTexts(TIMConversationType.Group, "g_replay"));
    }

    @Test
    public void bottomReplyShowsTheMessageAuthor() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // redirectTo is called on a plain host activity. Its started intent is then used to build
        // GroupBottomReplyActivity, so the author "群主" reaches the screen only through those
        // extras.
        GroupBottomReplyActivity.redirectTo(host, "群主", "", "1600000000000", "内容", "3", "1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        GroupBottomReplyActivity a = Robolectric.buildActivity(GroupBottomReplyActivity.class, intent).setup().get();
        assertEquals("群主", ((TextView) a.findViewById(R.id.tvGroupReplyName)).getText().toString());
    }
}

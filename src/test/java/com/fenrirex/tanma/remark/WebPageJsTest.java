/*
 * Checks the web page screen under Robolectric. An Intent without a URL closes the screen with a
 * toast. The remark button, which the page calls through AndroidAndJSInterface, opens either the
 * add-link screen or the remark screen. The second test opens the screen by redirecting from a
 * plain host Activity and taking back the Intent. It then calls clickJS directly and runs the main
 * looper before reading the next started activity.
 */
package com.fenrirex.tanma.remark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.fenrirex.tanma.activity.AddLinkActivity;
import com.fenrirex.tanma.activity.CommentActivity;
import com.fenrirex.tanma.activity.TanMaWebView;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.web.AndroidAndJSInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The web page screen and the buttons its page calls through TanmahbJsAndroid. */
@RunWith(RobolectricTestRunner.class)
public class WebPageJsTest {

    @Before
    public void setUp() throws Exception {
        com.fenrirex.tanma.account.Ui.resetHost();
    }

    private final Context ctx = ApplicationProvider.getApplicationContext();
    private android.app.Activity host;

    /** The screen a redirect starts from. */
    private android.app.Activity host() {
        // Builds a new plain Activity and keeps it in host, so the caller can take back the Intent
        // that redirectTo asked it to start.
        host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        return host;
    }

    @Test
    public void emptyUrlClosesTheWebPage() {
        // With no URL extra, the screen finishes during setup and shows the "链接不能为空" toast.
        TanMaWebView web = Robolectric.buildActivity(TanMaWebView.class, new Intent(ctx, TanMaWebView.class)).setup().get();
        assertTrue(web.isFinishing());
        assertEquals("链接不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageRemarkButtonOpensTheRemarkScreensOnTheMainThread() {
        // Signs in as user 5 before opening the page.
        MySharedPreferences.setUserId("5", ctx);
        MySharedPreferences.setUserToken("token5", ctx);
        TanMaWebView.redirectTo(host(), "http://127.0.0.1:1/activity.html", "热群", "HomeFragment");
        Intent intent = shadowOf(host).getNextStartedActivity();
        TanMaWebView web = Robolectric.buildActivity(TanMaWebView.class, intent).setup().get();
        // Built by hand with the screen as both arguments, so clickJS can be called without a
        // loaded page.
        AndroidAndJSInterface js = new AndroidAndJSInterface(web, web);

        // no link: the add-link screen; a link: straight to the remark screen
        js.clickJS("remark_issue", "");
        // The result of clickJS shows only after the main looper runs what it queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddLinkActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        js.clickJS("remark_issue", "http://a.example/x");
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        // The link passed to clickJS travels to the remark screen in the "link" extra.
        assertEquals("http://a.example/x", next.getStringExtra("link"));
    }
}

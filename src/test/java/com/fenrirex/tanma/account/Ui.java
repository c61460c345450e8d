package com.fenrirex.tanma.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import apistub.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test support for the account and home screens: open the screen another one started, wait. */
public final class Ui {
    /**
     * Static helpers only; never instantiated.
     */
    private Ui() {
    }

    /** The stand-in on loopback, after {@link #resetHost()}. */
    public static ApiServer start() {
        // Each test gets a new application, so the static references are reset before the stub
        // starts serving it.
        resetHost();
        return ApiServer.start();
    }

    /**
     * Static state that outlives one test's application: SampleApplicationLike's context (kept
     * from the first application it saw; the preferences are read through it) and ButterKnife's
     * click debounce (re-armed by a main-looper post that an earlier test may have dropped).
     */
    public static void resetHost() {
        try {
            // Without this, preferences would be read through the first test's application, not
            // the current one.
            java.lang.reflect.Field f = com.fenrirex.tanma.config.SampleApplicationLike.class.getDeclaredField("context");
            f.setAccessible(true);
            f.set(null, ctx());
            // If the debounce stays off, the first click of a test is silently ignored.
            java.lang.reflect.Field d = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            d.setAccessible(true);
            d.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A renamed field fails the test at once, not with a misleading screen state later.
            throw new AssertionError(e);
        }
    }

    public static Context ctx() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Runs the main looper until done (network answers arrive on other threads), at most ~6 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // There is no failure on timeout; callers assert afterwards. The bound is 240 rounds of 25
        // ms real sleep, about 6 s, plus 20 ms of looper time each round.
        for (int i = 0; i < 240 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        // Even when done was true at the first check, anything already posted still runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets answers already on their way arrive (about half a second). */
    public static void settle() throws InterruptedException {
        // 20 rounds of 25 ms is about half a second of real time.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Repeats the check so a timeout fails with the expected text and the one actually shown.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    public static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Waits for the screen `from` starts next and opens it; it must be a `c`. */
    public static <T extends Activity> T next(Activity from, Class<T> c) throws InterruptedException {
        // peek leaves the intent queued; the get below consumes it, so a later call sees the next
        // one.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getLocalClassName(), i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return open(c, i);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Runs the handlers the text change posted, such as a field that submits itself.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs what the click posted before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

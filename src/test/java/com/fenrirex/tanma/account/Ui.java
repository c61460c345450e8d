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
    private Ui() {
    }

    /**
     * The stand-in on loopback, and two things a fresh test application needs: its version in the
     * package info (Robolectric leaves versionName empty here; the statistics post of every click
     * sends it), and SampleApplicationLike's static context pointing at this test's application
     * (it keeps the first one it saw, and the preferences are read through it).
     */
    public static ApiServer start() {
        try {
            java.lang.reflect.Field f = com.fenrirex.tanma.config.SampleApplicationLike.class.getDeclaredField("context");
            f.setAccessible(true);
            f.set(null, ctx());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        android.content.pm.PackageInfo info = shadowOf(ctx().getPackageManager())
                .getInternalMutablePackageInfo(ctx().getPackageName());
        if (info != null && info.versionName == null) {
            info.versionName = "1.0";
        }
        return ApiServer.start();
    }

    public static Context ctx() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Runs the main looper until done (network answers arrive on other threads), at most ~6 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 240 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets answers already on their way arrive (about half a second). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
    }

    public static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    public static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Waits for the screen `from` starts next and opens it; it must be a `c`. */
    public static <T extends Activity> T next(Activity from, Class<T> c) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getLocalClassName(), i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return open(c, i);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

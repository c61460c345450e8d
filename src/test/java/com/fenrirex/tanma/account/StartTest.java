/*
 * Checks where SplashActivity sends the user at start, based on the saved preferences. On a first
 * run the agreement dialog appears, and agreeing leads to the guide and then to login, while
 * turning it down closes the app. A logged-in user goes to MainActivity, and a logged-out user who
 * has seen the guide goes to LoginActivity. A recreated splash must still start MainActivity only
 * once. splash() builds the activity and waits until either the dialog fragment exists or a start
 * is pending, and the tests then read the started Intents from the Robolectric shadow.
 */
package com.fenrirex.tanma.account;

import static com.fenrirex.tanma.account.Ui.ctx;
import static com.fenrirex.tanma.account.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import apistub.ApiServer;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.GuideActivity;
import com.fenrirex.tanma.activity.LoginActivity;
import com.fenrirex.tanma.activity.SplashActivity;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.ui.UserAgreementDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: the manifest's Application, the API stand-in on loopback, the
 * launcher SplashActivity; after its 2 s the screen it routes to is reported on stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        Ui.start();
    }

    @After
    public void tearDown() {
        // setUp calls Ui.start, and here the instance that ApiServer.get returns is stopped.
        ApiServer.get().stop();
    }

    /**
     * The wait accepts either outcome, the agreement dialog or a started activity, because which
     * one happens depends on the preferences; waiting for only one would not finish on the other
     * path.
     */
    private static SplashActivity splash() throws InterruptedException {
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> s.getSupportFragmentManager().findFragmentByTag("UserAgreementDialog") != null
                || shadowOf(s).peekNextStartedActivity() != null);
        return s;
    }

    /**
     * Fails with a clear message when the dialog fragment is absent, and returns the fragment's
     * Dialog so its views can be looked up by id.
     */
    private static Dialog agreementDialog(SplashActivity s) {
        UserAgreementDialog d = (UserAgreementDialog) s.getSupportFragmentManager().findFragmentByTag("UserAgreementDialog");
        assertNotNull("no agreement dialog", d);
        return d.getDialog();
    }

    @Test
    public void firstRunShowsTheAgreementAndAgreeingOpensTheGuide() throws Exception {
        SplashActivity s = splash();
        Dialog d = agreementDialog(s);
        System.out.println("START: " + s.getClass().getSimpleName() + " shows the user agreement: "
                + ((TextView) d.findViewById(R.id.tvAgreementText)).getText());
        // Agreeing must start GuideActivity, save the new-user flag as "1" and finish the splash.
        d.findViewById(R.id.tvAgreement).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", MySharedPreferences.getNewUser(ctx()));
        assertTrue(s.isFinishing());

        // The guide is opened with the Intent the splash produced; tapping in must lead to
        // LoginActivity and record lookGuide as "1".
        GuideActivity guide = Ui.open(GuideActivity.class, next);
        Ui.click(guide, R.id.tvGuideInto);
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", MySharedPreferences.getLookGuide(ctx()));
    }

    @Test
    public void turningTheAgreementDownClosesTheApp() throws Exception {
        SplashActivity s = splash();
        // Declining must finish the splash without saving the new-user flag as "1", so declining
        // is not stored as agreement.
        agreementDialog(s).findViewById(R.id.tvTurnDown).performClick();
        assertTrue(s.isFinishing());
        assertNotEquals("1", MySharedPreferences.getNewUser(ctx()));
    }

    /**
     * Sets the new-user and new-user-login flags together with user id 7 and token t7; with these
     * the splash routes straight to the main screen.
     */
    private static void loggedInUser() {
        MySharedPreferences.setNewUser("1", ctx());
        MySharedPreferences.setNewUserLogin("1", ctx());
        MySharedPreferences.setUserId("7", ctx());
        MySharedPreferences.setUserToken("t7", ctx());
    }

    @Test
    public void aLoggedInUserGoesStraightToTheMainScreen() throws Exception {
        loggedInUser();
        SplashActivity s = splash();
        MainActivity main = Ui.next(s, MainActivity.class);
        assertTrue(s.isFinishing());
        // The fragment tagged HomeFragment must be visible, which means the main screen opens on
        // the home tab.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
        System.out.println("START: " + main.getClass().getSimpleName() + " shows the home tab");
    }

    @Test
    public void turningTheScreenDuringTheSplashOpensTheMainScreenOnce() throws Exception {
        loggedInUser();
        // recreate() replaces the splash with a second instance, so two instances have each had
        // their two-second wait started.
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().recreate().get();
        long end = System.currentTimeMillis() + 3000;   // both splashes' two seconds have run out
        waitFor(() -> System.currentTimeMillis() > end);
        // getNextStartedActivity removes the Intent it returns, so after the first call yields
        // MainActivity, the second must return null if only one start was recorded.
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void aLoggedOutUserWhoSawTheGuideGetsTheLogin() throws Exception {
        MySharedPreferences.setNewUser("1", ctx());
        MySharedPreferences.setLookGuide("1", ctx());
        SplashActivity s = splash();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing isNeedOpenMain extra fails this check as well as
        // a wrong value does.
        assertEquals(1, next.getIntExtra("isNeedOpenMain", 0));
    }
}

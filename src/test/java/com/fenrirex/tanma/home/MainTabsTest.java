/*
 * Exercises MainActivity's bottom tabs and the EventBus events that drive them. A tab is
 * identified by its fragment tag, and shown checks that the tagged fragment exists and is visible.
 * post delivers an event, then runs the main looper so the handlers finish before the assertions.
 * The tests cover tab clicks and switch events while signed in, the unread badge and login
 * redirects with no user set, and a developer dialog dismissed just as the activity stops.
 */
package com.fenrirex.tanma.home;

import static com.fenrirex.tanma.account.Ui.click;
import static com.fenrirex.tanma.account.Ui.ctx;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import apistub.ApiServer;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.account.Ui;
import com.fenrirex.tanma.activity.LoginActivity;
import com.fenrirex.tanma.activity.PersonalHomePageActivity;
import com.fenrirex.tanma.bean.eventbus.BillBoardJumpEvent;
import com.fenrirex.tanma.bean.eventbus.MessageGroupIsNull;
import com.fenrirex.tanma.bean.eventbus.SwitchFragmentEvent;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.ui.ChoiceItemDialog;
import com.fenrirex.tanma.ui.DeveloperConsoleDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The main screen's tabs, the events that switch them and the unread badge. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Before
    public void setUp() {
        // The server is not kept in a field here; tearDown stops the one ApiServer.get() returns.
        Ui.start();
    }

    @After
    public void tearDown() {
        ApiServer.get().stop();
    }

    /**
     * A tag that was never added, or a hidden tab, counts as not shown.
     */
    private static boolean shown(MainActivity m, String tag) {
        return m.getSupportFragmentManager().findFragmentByTag(tag) != null
                && m.getSupportFragmentManager().findFragmentByTag(tag).isVisible();
    }

    private static void post(Object event) {
        EventBus.getDefault().post(event);
        // Main-thread work queued by the subscribers has run by the time post returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsAndEventsSwitchTheShownFragment() {
        MySharedPreferences.setUserId("11", ctx());
        MySharedPreferences.setUserToken("t11", ctx());
        MainActivity main = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class).putExtra("from", "Login"));
        assertTrue(shown(main, "HomeFragment"));

        click(main, R.id.rlAssociation);
        assertTrue(shown(main, "FoundFragment"));
        assertFalse(shown(main, "HomeFragment"));
        click(main, R.id.rlMessageGroup);
        assertTrue(shown(main, "MessageGroupFragment"));

        // an event with an id that is no tab changes nothing
        SwitchFragmentEvent bad = new SwitchFragmentEvent();
        // Same event name as the next case, so only the id x differs.
        bad.setEvent("switchFragment");
        bad.setFragmentId("x");
        post(bad);
        assertTrue(shown(main, "MessageGroupFragment"));

        SwitchFragmentEvent home = new SwitchFragmentEvent();
        home.setEvent("switchFragment");
        home.setFragmentId("0");
        post(home);
        assertTrue(shown(main, "HomeFragment"));

        // the leaderboard's "release" jump opens the ask tab's choice of editors
        BillBoardJumpEvent ask = new BillBoardJumpEvent();
        ask.setEvent("switchTabFragment");
        ask.setFragmentId("2");
        post(ask);
        // The choice dialog is added with an empty tag while the home tab stays visible beneath
        // it.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("") instanceof ChoiceItemDialog);
        assertTrue(shown(main, "HomeFragment"));
        click(main, R.id.rlMe);
        assertTrue(shown(main, "MeFragment"));
        assertFalse(shown(main, "HomeFragment"));
        // Tapping the profile header on the Me tab starts PersonalHomePageActivity.
        main.getSupportFragmentManager().findFragmentByTag("MeFragment").getView().findViewById(R.id.llMeHeader).performClick();
        assertEquals(PersonalHomePageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreadBadgeShowsTheCountAndAskNeedsALogin() {
        // No user id or token is set in this test, so the ask and me tabs below lead to
        // LoginActivity.
        MainActivity main = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
        MessageGroupIsNull unread = new MessageGroupIsNull();
        unread.setEvent("showMessageGroupUnNum");
        unread.setShowNum(true);
        // 120 is above 99, so the overflow badge shows 99+.
        unread.setCount(120);
        post(unread);
        TextView more = main.findViewById(R.id.tvGroupMainMoreNum);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals("99+", more.getText().toString());
        // The same event object reposted with 3: the count badge shows it and the overflow badge
        // hides.
        unread.setCount(3);
        post(unread);
        assertEquals("3", ((TextView) main.findViewById(R.id.tvMainGroupNum)).getText().toString());
        assertEquals(View.GONE, more.getVisibility());

        click(main, R.id.rlAsk);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.rlMe);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDeveloperDialogClosedJustBeforeTheAppGoesToTheBackgroundDoesNotCrashIt() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(ctx(), MainActivity.class)).setup();
        DeveloperConsoleDialog dialog = DeveloperConsoleDialog.newInstance();
        dialog.show(screen.get().getSupportFragmentManager(), "developer");
        // Lets the dialog's slide-in finish before the back key arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // slid in
        // Back on the dialog's own view starts its slide-out.
        dialog.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // home pressed while it slides out
        screen.pause().saveInstanceState(new Bundle()).stop();
        // Finishes the slide-out; the dialog must end up removed without throwing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(dialog.isAdded());
    }
}

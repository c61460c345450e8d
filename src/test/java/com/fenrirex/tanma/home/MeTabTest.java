/*
 * Opens MainActivity as user "11" with token "t11" and clicks through the me tab and the ask tab,
 * checking each click only by the intent it started. Robolectric's getNextStartedActivity takes
 * the oldest started intent off the queue, so every click is followed by exactly one read. No
 * server rows are seeded, and tearDown stops the server through ApiServer.get() because setUp
 * keeps no reference to it.
 */
package com.fenrirex.tanma.home;

import static com.fenrirex.tanma.account.Ui.click;
import static com.fenrirex.tanma.account.Ui.ctx;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import apistub.ApiServer;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.account.Ui;
import com.fenrirex.tanma.activity.AddLinkActivity;
import com.fenrirex.tanma.activity.DisclosureActivity;
import com.fenrirex.tanma.activity.FootPrintActivity;
import com.fenrirex.tanma.activity.MeAppointmentCardManagerListActivity;
import com.fenrirex.tanma.activity.MembersActivity;
import com.fenrirex.tanma.activity.MyAnswerContentActivity;
import com.fenrirex.tanma.activity.MyBalanceActivity;
import com.fenrirex.tanma.activity.MyCardActivity;
import com.fenrirex.tanma.activity.MyDisclosureContentActivity;
import com.fenrirex.tanma.activity.MyIntegralActivity;
import com.fenrirex.tanma.activity.MyQuestionContentActivity;
import com.fenrirex.tanma.activity.MyRemarkActivity;
import com.fenrirex.tanma.activity.MyShareActivity;
import com.fenrirex.tanma.activity.PersonalHomePageActivity;
import com.fenrirex.tanma.activity.QuestionCompileActivity;
import com.fenrirex.tanma.activity.SetActivity;
import com.fenrirex.tanma.activity.ShareCompileActivity;
import com.fenrirex.tanma.activity.UserInfoActivity;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.fragment.MeFragment;
import com.fenrirex.tanma.ui.ChoiceItemDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The me tab's page opens the user's own screens; the ask tab's choice opens each editor. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // The user id and token are stored after Ui.start has reset the host, so they land in
        // preferences read through this test's context.
        Ui.start();
        MySharedPreferences.setUserId("11", ctx());
        MySharedPreferences.setUserToken("t11", ctx());
        main = Ui.open(MainActivity.class, new Intent(ctx(), MainActivity.class));
    }

    @After
    public void tearDown() {
        ApiServer.get().stop();
    }

    /**
     * A click that started nothing leaves getNextStartedActivity null, and the test then fails
     * with a NullPointerException.
     */
    private static void assertStarted(Activity a, Class<?> c) {
        assertEquals(c.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meRowsOpenTheirScreens() {
        // The me tab is switched to first; the fragment found by tag "MeFragment" must be visible
        // before its rows are clicked.
        click(main, R.id.rlMe);
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("MeFragment");
        assertTrue(me instanceof MeFragment && me.isVisible());
        // Each pair is a view id in the me page and the activity its click must start.
        Object[][] rows = {{R.id.llMeHeader, PersonalHomePageActivity.class}, {R.id.tvMeUserInfo, UserInfoActivity.class},
                {R.id.tvMeQuestion, MyQuestionContentActivity.class}, {R.id.tvMeAnswer, MyAnswerContentActivity.class},
                {R.id.tvMeRemark, MyRemarkActivity.class}, {R.id.tvMeShare, MyShareActivity.class},
                {R.id.tvMeDisclosure, MyDisclosureContentActivity.class},
                {R.id.tvMeBalance, MyBalanceActivity.class}, {R.id.tvMeIntegral, MyIntegralActivity.class},
                {R.id.tvMeCard, MyCardActivity.class}, {R.id.tvMeMembers, MembersActivity.class},
                {R.id.tvMeFootPrint, FootPrintActivity.class}, {R.id.tvMeSet, SetActivity.class}};
        for (Object[] row : rows) {
            me.getView().findViewById((Integer) row[0]).performClick();
            assertStarted(main, (Class<?>) row[1]);
        }
        // The user-card row is checked only by its "type" extra, "userCard"; the manage-card row
        // is checked by both class and extra.
        me.getView().findViewById(R.id.tvMeUserCard).performClick();
        assertEquals("userCard", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        me.getView().findViewById(R.id.tvMeManageCard).performClick();
        Intent manage = shadowOf(main).getNextStartedActivity();
        assertEquals(MeAppointmentCardManagerListActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals("manage", manage.getStringExtra("type"));
    }

    @Test
    public void askChoiceOpensEachEditor() {
        Class<?>[] editors = {QuestionCompileActivity.class, AddLinkActivity.class, DisclosureActivity.class, ShareCompileActivity.class};
        // The choice dialog is opened again in each round; item i is selected and confirmed, so
        // this array must follow the dialog's item order.
        for (int i = 0; i < editors.length; i++) {
            click(main, R.id.rlAsk);
            ChoiceItemDialog choice = (ChoiceItemDialog) main.getSupportFragmentManager().findFragmentByTag("");
            AlertDialog d = (AlertDialog) choice.getDialog();
            d.getListView().performItemClick(null, i, i);
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the work the confirm click posted before the started
            // intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertStarted(main, editors[i]);
        }
    }
}

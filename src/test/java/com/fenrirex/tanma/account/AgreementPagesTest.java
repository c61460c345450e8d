/*
 * Robolectric tests of the agreement and privacy screens. Ui.start prepares the app and a stub API
 * server, which tearDown stops again. The first test goes from the login screen's agreement link
 * to the agreement page, checks its title and loaded text, and closes it with confirm. The second
 * test opens the privacy page through redirectTo and checks that the page shows the title it was
 * given and closes from its back button.
 */
package com.fenrirex.tanma.account;

import static com.fenrirex.tanma.account.Ui.click;
import static com.fenrirex.tanma.account.Ui.ctx;
import static com.fenrirex.tanma.account.Ui.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.AgreementActivity;
import com.fenrirex.tanma.activity.LoginActivity;
import com.fenrirex.tanma.activity.PrivacyPolicyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The agreement page (its GB2312 asset) from the login screen, and the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {
    @Before
    public void setUp() {
        Ui.start();
    }

    @After
    public void tearDown() {
        // Stops the stub server so each test begins with a fresh one.
        apistub.ApiServer.get().stop();
    }

    @Test
    public void agreementPageShowsTheAssetTextAndConfirmCloses() throws Exception {
        LoginActivity login = Ui.open(LoginActivity.class, new Intent(ctx(), LoginActivity.class));
        click(login, R.id.text_agreement);
        AgreementActivity page = next(login, AgreementActivity.class);
        assertEquals("热群平台协议", ((TextView) page.findViewById(R.id.tvTitleText)).getText().toString());
        String text = ((TextView) page.findViewById(R.id.tvAgreement)).getText().toString();
        // The loaded text is the failure message, so a failing run prints what the page actually
        // showed.
        assertTrue(text, text.startsWith("热群平台协议\n") && text.contains("用户隐私协议"));
        click(page, R.id.btAgConfirm);
        assertTrue(page.isFinishing());
    }

    @Test
    public void privacyPageTakesItsTitleFromTheCaller() throws Exception {
        AgreementActivity from = Ui.open(AgreementActivity.class, new Intent(ctx(), AgreementActivity.class));
        // about:blank gives the page an address that needs no network to load.
        PrivacyPolicyActivity.redirectTo(from, "about:blank", "隐私政策");
        PrivacyPolicyActivity page = next(from, PrivacyPolicyActivity.class);
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tvTitleText)).getText().toString());
        click(page, R.id.tvTitleBack);
        assertTrue(page.isFinishing());
    }
}

/*
 * Robolectric test of SMS-code login and registration against the stub API server from Ui.start.
 * The test registers itself on the EventBus, and onLogin keeps the last LoginStateEvent for
 * waitFor to poll. The first test runs the whole flow: agreement check, number check, the code the
 * stub issued, then the stored session and the main screen's user data. The second test seeds a
 * register code and sets a name on the screen that follows a skipped password.
 */
package com.fenrirex.tanma.account;

import static com.fenrirex.tanma.account.Ui.click;
import static com.fenrirex.tanma.account.Ui.ctx;
import static com.fenrirex.tanma.account.Ui.next;
import static com.fenrirex.tanma.account.Ui.type;
import static com.fenrirex.tanma.account.Ui.waitFor;
import static com.fenrirex.tanma.account.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import apistub.ApiServer;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.LoginActivity;
import com.fenrirex.tanma.activity.LoginPhoneActivity;
import com.fenrirex.tanma.activity.LoginSendVerificationCode;
import com.fenrirex.tanma.activity.LoginSetPIActivity;
import com.fenrirex.tanma.activity.LoginSetPwdActivity;
import com.fenrirex.tanma.activity.SetActivity;
import com.fenrirex.tanma.activity.UpdatePhoneActivity;
import com.fenrirex.tanma.bean.eventbus.LoginStateEvent;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.utils.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** SMS-code login of a new number, from the login screen the splash opens to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    private static final String PHONE = "13800138000";
    private ApiServer api;
    /**
     * Null until the app posts a login result; waitFor polls it.
     */
    private LoginStateEvent posted;

    @Subscribe
    public void onLogin(LoginStateEvent e) {
        posted = e;
    }

    @Before
    public void setUp() {
        api = Ui.start();
        // Registering lets onLogin receive events, and tearDown unregisters before the stub server
        // stops.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        api.stop();
    }

    @Test
    public void newNumberLogsInWithTheIssuedCodeAndReachesTheMainScreen() throws Exception {
        // The isNeedOpenMain extra set to 1 makes a successful login go on to the main screen,
        // which is checked later.
        LoginActivity login = Ui.open(LoginActivity.class,
                new Intent(ctx(), LoginActivity.class).putExtra("isNeedOpenMain", 1));
        // the agreement box unticked: login refused
        click(login, R.id.checkAgreeBox);
        // The first click unticks the agreement box, so the login button only shows a toast and
        // starts no screen.
        click(login, R.id.phoneLogin);
        assertEquals("请阅读平台规则", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // Ticking the box again lets the same button open the phone screen.
        click(login, R.id.checkAgreeBox);
        click(login, R.id.phoneLogin);
        LoginPhoneActivity phone = next(login, LoginPhoneActivity.class);

        // an invalid number is refused
        type(phone, R.id.phoneEditText, "12345678901");
        // This number has 11 digits but fails the app's number check, so no code screen opens.
        click(phone, R.id.btGetVerificationCode);
        waitForToast("请输入正确的手机号码");
        assertNull(shadowOf(phone).getNextStartedActivity());

        type(phone, R.id.phoneEditText, PHONE);
        click(phone, R.id.btGetVerificationCode);
        LoginSendVerificationCode codeScreen = next(phone, LoginSendVerificationCode.class);
        // The code is read from the stub's sms_codes table, so the test types the code that was
        // actually issued.
        Map<String, Object> sent = api.store.find("sms_codes", "phone", PHONE);
        assertNotNull(sent);
        String code = String.valueOf(sent.get("code"));

        // a wrong code is refused
        type(codeScreen, R.id.vCET, code.equals("000000") ? "111111" : "000000");
        // The typed code always differs from the issued one: 111111 when the issued code is
        // 000000, and 000000 otherwise. No button is pressed, so entering the code alone starts
        // the check.
        waitForToast("验证码有误,请校验后重新输入");
        // After a wrong code the app still has no logged-in user.
        assertTrue(!AppUtil.checkUserLoginState());

        type(codeScreen, R.id.vCET, code);
        waitFor(() -> posted != null);
        // The number is new, so the result must report both success and registration.
        assertTrue(posted.isSuccess() && posted.isRegister());
        Map<String, Object> user = api.store.find("users", "phone", PHONE);
        // The stored user id and token must equal the stub's user row for this phone.
        assertEquals(user.get("user_id"), MySharedPreferences.getUserId(ctx()));
        assertEquals(user.get("token"), MySharedPreferences.getUserToken(ctx()));
        assertEquals("1", MySharedPreferences.getNewUserLogin(ctx()));
        MainActivity main = next(login, MainActivity.class);
        // Once the main screen is shown, all three login screens are finishing.
        assertTrue(login.isFinishing() && phone.isFinishing() && codeScreen.isFinishing());

        // the main screen loads the user's own data: the me tab's name, the phone in settings
        waitFor(() -> PHONE.equals(MySharedPreferences.getUserPhone(ctx())));
        // The phone preference is filled after the main screen loads the user, which is why it is
        // awaited first; the me tab then shows the stub user's nickname.
        click(main, R.id.rlMe);
        assertEquals(user.get("nickname"), ((TextView) main.findViewById(R.id.tvMeNickName)).getText().toString());
        click(main, R.id.tvMeSet);
        SetActivity set = next(main, SetActivity.class);
        click(set, R.id.llUpdatePwd);
        UpdatePhoneActivity verify = next(set, UpdatePhoneActivity.class);
        // The settings path shows the bound number with its middle four digits masked.
        assertEquals("当前绑定手机号为 138****8000", ((TextView) verify.findViewById(R.id.tvPhoneTitle)).getText().toString());
    }

    @Test
    public void aNewNumberCanSetItsNameBeforeRegistering() throws Exception {
        // Seeds the register code that the stub accepts for this phone, as the password screen's
        // extras expect.
        api.store.table("register_codes").add(apistub.Store.map("phone", "13800138111", "registerCode", "rc-1"));
        LoginSetPwdActivity pwd = Ui.open(LoginSetPwdActivity.class, new Intent(ctx(), LoginSetPwdActivity.class)
                .putExtra("registerCode", "rc-1").putExtra("userPhone", "13800138111"));
        // Skipping the password goes straight to the personal-info screen.
        click(pwd, R.id.tvSkip);
        LoginSetPIActivity info = next(pwd, LoginSetPIActivity.class);
        // On this screen the name is entered in repetitionPwdEditText.
        type(info, R.id.repetitionPwdEditText, "小李");
        click(info, R.id.btConfirm);
        waitFor(() -> posted != null);
        assertTrue(posted.isSuccess() && posted.isRegister());
        // The stub saved the typed name as the new user's nickname.
        assertEquals("小李", api.store.find("users", "phone", "13800138111").get("nickname"));
        // Both registration screens are finishing after the login event.
        assertTrue(pwd.isFinishing() && info.isFinishing());
    }
}

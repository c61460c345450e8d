/*
 * Drives the WeChat login screens under Robolectric against a fresh local ApiServer that
 * Ui.start() launches before each test and tearDown stops after it. One test taps the WeChat
 * button on the login screen and expects a toast and no started screen. The other walks the
 * phone-binding flow from the phone screen to the code screen, types the SMS code the server
 * stored, and checks that the user row, the saved user id and the WeChat binding row agree. Server
 * rows are read back by column and value through api.store.find.
 */
package com.fenrirex.tanma.account;

import static com.fenrirex.tanma.account.Ui.click;
import static com.fenrirex.tanma.account.Ui.ctx;
import static com.fenrirex.tanma.account.Ui.next;
import static com.fenrirex.tanma.account.Ui.type;
import static com.fenrirex.tanma.account.Ui.waitFor;
import static com.fenrirex.tanma.account.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import apistub.ApiServer;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.LoginActivity;
import com.fenrirex.tanma.activity.WxLoginPhoneActivity;
import com.fenrirex.tanma.activity.WxLoginPhoneCodeActivity;
import com.fenrirex.tanma.config.MySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** WeChat login (no WeChat here) and binding a phone to the WeChat account. */
@RunWith(RobolectricTestRunner.class)
public class WxLoginTest {
    /**
     * The same number is used for the first binding and for the refused second one, so the second
     * request meets a phone that is already bound.
     */
    private static final String PHONE = "13700137000";
    private ApiServer api;

    @Before
    public void setUp() {
        // Ui.start resets the static host state before starting the server, so the preferences
        // context and the click debounce left by an earlier test do not leak in.
        api = Ui.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void weChatButtonReportsWeChatIsNotInstalled() throws Exception {
        LoginActivity login = Ui.open(LoginActivity.class, new Intent(ctx(), LoginActivity.class));
        click(login, R.id.wxLogin);
        waitForToast("您的设备没有安装微信");
        // getNextStartedActivity gives null when no screen was started, so the button may only
        // show the toast.
        assertNull(org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void bindingAPhoneCreatesTheAccountAndRefusesASecondBinding() throws Exception {
        // The phone screen gets its WeChat tokens and openid as extras; "open-1" must later appear
        // as wx_user_id in the binding row.
        Intent i = new Intent(ctx(), WxLoginPhoneActivity.class)
                .putExtra("access_token", "at").putExtra("openid", "open-1").putExtra("refresh_token", "rt");
        WxLoginPhoneActivity phone = Ui.open(WxLoginPhoneActivity.class, i);
        type(phone, R.id.wxPhoneEditText, PHONE);
        click(phone, R.id.btWxGetVerificationCode);
        WxLoginPhoneCodeActivity code = next(phone, WxLoginPhoneCodeActivity.class);
        // The code screen opens only after the server has stored an SMS row for the phone, and
        // that row's code_type must be "7".
        assertEquals("7", api.store.find("sms_codes", "phone", PHONE).get("code_type"));

        // The code is taken from the server's sms_codes row, and no click follows, so typing it
        // alone must start the login.
        type(code, R.id.vcetWxLogin, String.valueOf(api.store.find("sms_codes", "phone", PHONE).get("code")));
        // A one-element array lets the lambda hand the found row out; the wait needs both the row
        // and a matching saved user id, because the row can exist before the app has stored the
        // id.
        Map<String, Object>[] user = new Map[1];
        waitFor(() -> (user[0] = api.store.find("users", "phone", PHONE)) != null
                && user[0].get("user_id").equals(MySharedPreferences.getUserId(ctx())));
        assertEquals(user[0].get("user_id"), MySharedPreferences.getUserId(ctx()));
        // The binding row is looked up by the new user's id and must hold the openid passed in the
        // extras.
        assertEquals("open-1", api.store.find("wx_bindings", "user_id", user[0].get("user_id")).get("wx_user_id"));

        // the same phone cannot be bound to a WeChat account twice
        WxLoginPhoneActivity again = Ui.open(WxLoginPhoneActivity.class, i);
        type(again, R.id.wxPhoneEditText, PHONE);
        click(again, R.id.btWxGetVerificationCode);
        waitForToast("该手机号已被绑定");
    }
}

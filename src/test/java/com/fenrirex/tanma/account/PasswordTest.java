/*
 * Drives the account screens under Robolectric against a local ApiServer whose store holds one
 * user row. The tests cover password login, setting a new password with an update code, and the
 * method and parameters that the login, update and register requests carry. setUp starts the
 * server through Ui and seeds the "users" table. Each test opens a screen with Ui.open, acts with
 * type and click, and then waits with waitForToast or waitFor, because the replies are handled
 * asynchronously. tearDown stops the server after every test, so each test starts with a new
 * server and store.
 */
package com.fenrirex.tanma.account;

import static com.fenrirex.tanma.account.Ui.click;
import static com.fenrirex.tanma.account.Ui.ctx;
import static com.fenrirex.tanma.account.Ui.next;
import static com.fenrirex.tanma.account.Ui.type;
import static com.fenrirex.tanma.account.Ui.waitFor;
import static com.fenrirex.tanma.account.Ui.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import apistub.ApiServer;
import apistub.Store;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.LoginActivity;
import com.fenrirex.tanma.activity.LoginPhoneActivity;
import com.fenrirex.tanma.activity.LoginPwdActivity;
import com.fenrirex.tanma.activity.LoginSetPIActivity;
import com.fenrirex.tanma.activity.LoginSetPwdActivity;
import com.fenrirex.tanma.activity.UpdateSuccessActivity;
import com.fenrirex.tanma.config.MySharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Password login, and setting a new password with the code the stand-in handed out. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private ApiServer api;
    /**
     * The very map that setUp adds to the "users" table; the set-password test reads the new
     * password from it, so it relies on the server updating this row in place.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() {
        api = Ui.start();
        // User 901 with password secret12 and token t901; the login test expects exactly these
        // values in the preferences after a successful login.
        user = Store.map("user_id", "901", "phone", "13900139000", "password", "secret12", "nickname", "老王", "token", "t901");
        api.store.table("users").add(user);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndOpensTheMainScreen() throws Exception {
        // Opened with isNeedOpenMain set to 1; the last step of the test expects MainActivity to
        // be started from this login screen.
        LoginActivity login = Ui.open(LoginActivity.class,
                new Intent(ctx(), LoginActivity.class).putExtra("isNeedOpenMain", 1));
        click(login, R.id.phoneLogin);
        LoginPhoneActivity phone = next(login, LoginPhoneActivity.class);
        click(phone, R.id.tvPwLogin);
        LoginPwdActivity pwd = next(phone, LoginPwdActivity.class);

        // The first tap leaves both fields empty, so the phone check has to refuse it first.
        click(pwd, R.id.btLogin);
        waitForToast("手机号不能为空");
        type(pwd, R.id.phoneEditText, "13900139000");
        type(pwd, R.id.pwdEditText, "wrong");
        // A wrong password must be refused with the phone-or-password message, and the same screen
        // is reused for the retry.
        click(pwd, R.id.btLogin);
        waitForToast("手机号或密码不正确");

        type(pwd, R.id.pwdEditText, "secret12");
        click(pwd, R.id.btLogin);
        // Waits on the stored token rather than the screen, because the reply arrives
        // asynchronously; once it reads t901, the user id saved with it is checked too.
        waitFor(() -> "t901".equals(MySharedPreferences.getUserToken(ctx())));
        assertEquals("901", MySharedPreferences.getUserId(ctx()));
        assertEquals(user.get("token"), MySharedPreferences.getUserToken(ctx()));
        // MainActivity must be the next start recorded on the login screen, and the password
        // screen must be finishing.
        next(login, MainActivity.class);
        assertTrue(pwd.isFinishing());
    }

    @Test
    public void settingAPasswordChecksBothEntriesAndStoresIt() throws Exception {
        // Acts as logged-in user 901 and seeds the update code upd-1 for that user, the same code
        // the screen receives as an extra.
        MySharedPreferences.setUserId("901", ctx());
        MySharedPreferences.setUserToken("t901", ctx());
        MySharedPreferences.setUserPhone("13900139000", ctx());
        api.store.table("update_pwd_codes").add(Store.map("user_id", "901", "updatePwdCode", "upd-1"));
        LoginSetPwdActivity set = Ui.open(LoginSetPwdActivity.class,
                new Intent(ctx(), LoginSetPwdActivity.class).putExtra("updatePwdCode", "upd-1"));

        // "short" has five characters, so the length message is expected even though both entries
        // match.
        type(set, R.id.pwdEditText, "short");
        type(set, R.id.repetitionPwdEditText, "short");
        click(set, R.id.btConfirm);
        waitForToast("密码应长度应大于6位");
        // The two entries are both long enough but differ in the last character, so the mismatch
        // message is expected.
        type(set, R.id.pwdEditText, "newsecret1");
        type(set, R.id.repetitionPwdEditText, "newsecret2");
        click(set, R.id.btConfirm);
        waitForToast("两次输入密码不一致");

        type(set, R.id.repetitionPwdEditText, "newsecret1");
        click(set, R.id.btConfirm);
        // Polls the user map until the server has written the new password, then the success
        // screen must be the next started activity.
        waitFor(() -> "newsecret1".equals(user.get("password")));
        assertEquals("newsecret1", user.get("password"));
        next(set, UpdateSuccessActivity.class);
    }

    @Test
    public void passwordsAndCodesTravelInThePostBodyNotTheUrl() throws Exception {
        // Keeps the last request for each path; a concurrent map is used because the route
        // handlers run off the test thread while waitFor reads the size.
        Map<String, apistub.Request> seen = new ConcurrentHashMap<>();
        for (String path : new String[]{"/app/phonePwdLogin", "/app/updatePwd", "/app/phoneRegister"}) {
            // Replaces the three routes with a handler that records the request and answers code
            // "0", so only the requests themselves are checked, not what the screens do with the
            // reply.
            api.route(path, r -> {
                seen.put(r.path, r);
                return Store.map("code", "0");
            });
        }
        LoginPwdActivity login = Ui.open(LoginPwdActivity.class, new Intent(ctx(), LoginPwdActivity.class));
        type(login, R.id.phoneEditText, "13900139000");
        type(login, R.id.pwdEditText, "secret12");
        click(login, R.id.btLogin);
        // Opened straight after the login tap, without waiting for its reply, because only the
        // outgoing requests matter here.
        LoginSetPwdActivity set = Ui.open(LoginSetPwdActivity.class,
                new Intent(ctx(), LoginSetPwdActivity.class).putExtra("updatePwdCode", "upd-1"));
        type(set, R.id.pwdEditText, "newsecret1");
        type(set, R.id.repetitionPwdEditText, "newsecret1");
        click(set, R.id.btConfirm);
        // The registration screen gets its own password, code and phone, all different from the
        // earlier values, so each assertion can tell which request carried them.
        LoginSetPIActivity info = Ui.open(LoginSetPIActivity.class, new Intent(ctx(), LoginSetPIActivity.class)
                .putExtra("userPwd", "newsecret2").putExtra("registerCode", "rc-1").putExtra("userPhone", "13800138111"));
        click(info, R.id.btConfirm);
        // Each path is one key in the map, so a size of 3 means every one of the three endpoints
        // was hit at least once.
        waitFor(() -> seen.size() == 3);
        apistub.Request pwdLogin = seen.get("/app/phonePwdLogin");
        apistub.Request update = seen.get("/app/updatePwd");
        apistub.Request register = seen.get("/app/phoneRegister");
        // Method and value are joined into one string, so a failure shows both; for example "POST
        // secret12" for the login request.
        assertEquals("POST secret12", pwdLogin.method + " " + pwdLogin.param("password"));
        assertEquals("POST newsecret1 upd-1", update.method + " " + update.param("newPassword") + " " + update.param("updatePwdCode"));
        assertEquals("POST newsecret2 rc-1", register.method + " " + register.param("password") + " " + register.param("registerCode"));
    }
}

/*
 * Exercises profile and settings screens under Robolectric through the shared Screens helpers:
 * login signs in a user by phone, open and follow build screens, and idle and await let posted
 * work and stub calls finish before assertions. The tests change nickname, gender and address,
 * upload an avatar after its screen is gone and change the phone with SMS codes read back through
 * lastCode. Others reach customer service, try WeChat binding, log out, view another user's home
 * page, footprints and ban reason, and use the map without location permission. Each test checks
 * what the screen shows and, where it matters, what the stub's store holds afterward.
 */
package com.fenrirex.tanma.profile;

import static com.fenrirex.tanma.wallet.Screens.await;
import static com.fenrirex.tanma.wallet.Screens.ctx;
import static com.fenrirex.tanma.wallet.Screens.follow;
import static com.fenrirex.tanma.wallet.Screens.idle;
import static com.fenrirex.tanma.wallet.Screens.inDialog;
import static com.fenrirex.tanma.wallet.Screens.lastCode;
import static com.fenrirex.tanma.wallet.Screens.login;
import static com.fenrirex.tanma.wallet.Screens.open;
import static com.fenrirex.tanma.wallet.Screens.store;
import static com.fenrirex.tanma.wallet.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.BannedCauseActivity;
import com.fenrirex.tanma.activity.CallCustomerServiceActivity;
import com.fenrirex.tanma.activity.CustomerServiceActivity;
import com.fenrirex.tanma.activity.FootPrintActivity;
import com.fenrirex.tanma.activity.PersonalHomePageActivity;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;
import com.fenrirex.tanma.activity.SetActivity;
import com.fenrirex.tanma.activity.SetBindWxActivity;
import com.fenrirex.tanma.activity.UpdatePhoneActivity;
import com.fenrirex.tanma.activity.UpdatePhoneSetNewPhoneActivity;
import com.fenrirex.tanma.activity.UpdateReceivePhoneActivity;
import com.fenrirex.tanma.activity.UpdateSuccessActivity;
import com.fenrirex.tanma.activity.UserInfoActivity;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.map.MapActivity;
import com.fenrirex.tanma.map.MapSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import apistub.Store;

/**
 * Each test logs in with its own phone number and works on that user's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** Clicks the first view under root whose text is exactly this. */
    private static void clickText(View root, String text) {
        // The assertion names the missing text; idle lets the click's effects settle before the
        // next step.
        View v = find(root, text);
        assertTrue("no view showing " + text, v != null);
        v.performClick();
        idle();
    }

    /**
     * Depth first, parent before children and children in order; the first TextView whose whole
     * text equals text wins, so a partial match never counts.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * No button is pressed: the tests rely on the typed text alone to move to the next screen.
     */
    private static void typeCode(UpdateReceivePhoneActivity a, String code) {
        ((EditText) a.findViewById(R.id.vCETReceive)).setText(code);
        idle();
    }

    /**
     * Gives a six-digit code that differs from code: parse, add one, wrap at a million and
     * zero-pad, e.g. 000041 gives 000042 and 999999 gives 000000.
     */
    private static String wrong(String code) {
        return String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
    }

    @Test
    public void profileSavesNicknameGenderAndAddressTogether() {
        String uid = login("13900000001");
        // Gender 1 in the store must reach preferences as the male label, which the wait confirms
        // before the profile opens.
        store().find("users", "user_id", uid).put("gender", "1");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.rlMe).performClick();
        await(() -> "男".equals(MySharedPreferences.getUserGender(ctx())));
        main.findViewById(R.id.tvMeUserInfo).performClick();
        UserInfoActivity u = follow(main, UserInfoActivity.class);
        ((EditText) u.findViewById(R.id.etNickName)).setText("");
        u.findViewById(R.id.btUserInfoSave).performClick();
        idle();
        assertEquals("您没有修改信息", toast());
        assertNull(store().find("profile_updates", "user_id", uid));

        ((EditText) u.findViewById(R.id.etNickName)).setText("小李");
        u.findViewById(R.id.llUserInfoGender).performClick();
        idle();
        // The second item in the gender dialog is the female choice, stored as gender 2.
        inDialog(u, R.id.llItemTwo).performClick();
        idle();
        assertEquals("女", ((TextView) u.findViewById(R.id.tvGender)).getText().toString());
        u.findViewById(R.id.llUserInfoAddress).performClick();
        idle();
        // The address picker is walked province, city, county, then confirm; the label joins the
        // three with spaces.
        View picker = inDialog(u, R.id.apvAddress);
        clickText(picker, "广东省");
        clickText(picker, "深圳市");
        clickText(picker, "南山区");
        clickText(picker, "确定");
        assertEquals("广东省 深圳市 南山区", ((TextView) u.findViewById(R.id.tvAddress)).getText().toString());
        u.findViewById(R.id.btUserInfoSave).performClick();
        // A profile_updates row marks the save, and province and county land on the users row.
        await(() -> store().find("profile_updates", "user_id", uid) != null);
        Map<String, Object> row = store().find("users", "user_id", uid);
        assertEquals("小李", row.get("nickname"));
        assertEquals("2", row.get("gender"));
        assertEquals("广东省", row.get("province"));
        assertEquals("南山区", row.get("county"));
        // the saved values come back: the me tab's name, the reopened profile
        await(() -> "小李".equals(((TextView) main.findViewById(R.id.tvMeNickName)).getText().toString()));
        main.findViewById(R.id.tvMeUserInfo).performClick();
        UserInfoActivity again = follow(main, UserInfoActivity.class);
        assertEquals("女", ((TextView) again.findViewById(R.id.tvGender)).getText().toString());
        assertEquals("广东省 深圳市 南山区", ((TextView) again.findViewById(R.id.tvAddress)).getText().toString());
    }

    @Test
    public void anEmptyNicknameIsNotSavedWithAChangedGender() {
        String uid = login("13900000006");
        UserInfoActivity u = open(UserInfoActivity.class);
        ((EditText) u.findViewById(R.id.etNickName)).setText("");
        u.findViewById(R.id.llUserInfoGender).performClick();
        idle();
        inDialog(u, R.id.llItemTwo).performClick();
        idle();
        u.findViewById(R.id.btUserInfoSave).performClick();
        idle();
        assertEquals("您没有修改信息", toast());
        assertEquals("用户" + uid, store().find("users", "user_id", uid).get("nickname"));
    }

    @Test
    public void anAvatarUploadAnsweredAfterTheScreenIsGoneDoesNotCrash() throws Exception {
        login("13900000007");
        // The latch holds the stub's upload answer until the screen is destroyed, waiting at most
        // 5 seconds.
        java.util.concurrent.CountDownLatch gone = new java.util.concurrent.CountDownLatch(1);
        String url = apistub.ApiServer.start().baseUrl() + "/images/late.jpg";
        // The upload route answers with an image URL under the stub's base URL.
        apistub.ApiServer.start().route("/user/putImages", r -> {
            gone.await(5, java.util.concurrent.TimeUnit.SECONDS);
            return Store.ok(Store.map("imageurl", url));
        });
        org.robolectric.android.controller.ActivityController<UserInfoActivity> c =
                org.robolectric.Robolectric.buildActivity(UserInfoActivity.class, new Intent(ctx(), UserInfoActivity.class)).setup();
        UserInfoActivity u = c.get();
        u.findViewById(R.id.llUserInfoHead).performClick();
        idle();
        inDialog(u, R.id.llItemTwo).performClick();   // the gallery
        idle();
        java.io.File photo = new java.io.File(ctx().getCacheDir(), "me.jpg");
        // Three bytes are enough for a file to upload; the picker UI is skipped by calling its
        // result listener with one media whose compressed path is this file.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
        picked.setCompressPath(photo.getPath());
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(java.util.Collections.singletonList(picked));
        c.pause().stop().destroy();   // the screen goes away while the upload runs
        gone.countDown();
        // A log line with the URL under tag TESTUSERINFO shows that the late answer reached the
        // screen's code.
        await(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("TESTUSERINFO").stream().anyMatch(l -> url.equals(l.msg)));
        Thread.sleep(100);   // the answer's screen updates are posted right after that line
        idle();
        // Passing means the answer handled after destroy threw nothing.
        assertTrue(u.isDestroyed());
    }

    @Test
    public void settingsChangeThePhoneNumberBySmsAfterAWrongCode() {
        String oldPhone = "13900000002", newPhone = "13900000092";
        String uid = login(oldPhone);
        SetActivity set = open(SetActivity.class);
        assertEquals("已验证", ((TextView) set.findViewById(R.id.tvPhoneState)).getText().toString());
        set.findViewById(R.id.llUpdatePhone).performClick();
        UpdatePhoneActivity verify = follow(set, UpdatePhoneActivity.class);
        verify.findViewById(R.id.btGetCode).performClick();
        // Asking for a code sends one to the old phone and moves on to code entry.
        await(() -> lastCode(oldPhone) != null && shadowOf(verify).peekNextStartedActivity() != null);
        UpdateReceivePhoneActivity receive = follow(verify, UpdateReceivePhoneActivity.class);
        // A wrong code first gives the error toast; the field is then cleared so that the right
        // code is a fresh entry.
        typeCode(receive, wrong(lastCode(oldPhone)));
        await(() -> "验证码错误，请检查后重试".equals(toast()));
        typeCode(receive, "");
        typeCode(receive, lastCode(oldPhone));
        await(() -> shadowOf(receive).peekNextStartedActivity() != null);
        UpdatePhoneSetNewPhoneActivity setPhone = follow(receive, UpdatePhoneSetNewPhoneActivity.class);
        ((EditText) setPhone.findViewById(R.id.etSetPhone)).setText(newPhone);
        // The new phone gets its own code; entering it updates the saved phone in preferences and
        // in the store, and ends on the success screen.
        setPhone.findViewById(R.id.btSetPhoneGetCode).performClick();
        await(() -> shadowOf(setPhone).peekNextStartedActivity() != null);
        UpdateReceivePhoneActivity receiveNew = follow(setPhone, UpdateReceivePhoneActivity.class);
        typeCode(receiveNew, lastCode(newPhone));
        await(() -> newPhone.equals(MySharedPreferences.getUserPhone(ctx())));
        follow(receiveNew, UpdateSuccessActivity.class);
        assertEquals(newPhone, store().find("users", "user_id", uid).get("phone"));
    }

    @Test
    public void settingsReachCustomerServiceBindWeChatUntilWeChatIsAskedAndLogOut() {
        String phone = "13900000003";
        login(phone);
        SetActivity set = open(SetActivity.class);
        // WeChat is not bound for a fresh login.
        assertEquals("未验证", ((TextView) set.findViewById(R.id.tvWxState)).getText().toString());
        set.findViewById(R.id.llCallCustomer).performClick();
        CallCustomerServiceActivity call = follow(set, CallCustomerServiceActivity.class);
        // Online customer service opens the chat screen with chatType CustomerService.
        call.findViewById(R.id.llOnlineCustomer).performClick();
        Intent chat = shadowOf(call).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("CustomerService", chat.getStringExtra("chatType"));

        // Binding WeChat first re-verifies the phone by code, then opens the bind screen.
        set.findViewById(R.id.llUpdateWeChatPhone).performClick();
        idle();
        UpdatePhoneActivity verify = follow(set, UpdatePhoneActivity.class);
        verify.findViewById(R.id.btGetCode).performClick();
        await(() -> shadowOf(verify).peekNextStartedActivity() != null);
        UpdateReceivePhoneActivity receive = follow(verify, UpdateReceivePhoneActivity.class);
        typeCode(receive, lastCode(phone));
        await(() -> shadowOf(receive).peekNextStartedActivity() != null);
        SetBindWxActivity bind = follow(receive, SetBindWxActivity.class);
        // The test device has no WeChat app, so binding stops at this toast.
        bind.findViewById(R.id.btBindConfirm).performClick();
        idle();
        assertEquals("您的设备没有安装微信", toast());

        // Logging out asks for confirmation; its positive button finishes settings and clears the
        // user id.
        set.findViewById(R.id.btMeOutLogin).performClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> set.isFinishing());
        assertEquals("", com.fenrirex.tanma.utils.AppUtil.getUserId());
    }

    @Test
    public void anotherUsersHomePageFootprintsAndBannedCauseShowTheirData() {
        String me = login("13900000004");
        // The other user's id is 500000 plus the store's next id, e.g. 500012 when that id is 12.
        String other = String.valueOf(500000 + store().nextId());
        store().table("users").add(Store.map("user_id", other, "nickname", "老张", "phone", "13900000044"));
        // One question by that user, id 77, which the second tab must list and which the footprint
        // visit below opens.
        store().table("questions").add(Store.map("question_id", 77, "user_id", other, "title", "附近哪里修车", "money", "5.00", "status", 0));
        Intent i = new Intent(ctx(), PersonalHomePageActivity.class).putExtra("personalUserId", other);
        PersonalHomePageActivity home = open(PersonalHomePageActivity.class, i);
        await(() -> "老张".equals(((TextView) home.findViewById(R.id.tvPersonalHomeName)).getText().toString()));
        // The chat entry is shown on someone else's page.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvPersonalChat).getVisibility());
        await(() -> home.findViewById(R.id.llPersonalNullData) != null
                && home.findViewById(R.id.llPersonalNullData).getVisibility() == View.VISIBLE); // no groups
        ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.personalHomeTL)).getTabAt(1).select();
        await(() -> {
            RecyclerView rv = (RecyclerView) home.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rlPersonal);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1;
        });

        // Before any visit, the footprint screen shows its empty layout.
        FootPrintActivity empty = open(FootPrintActivity.class);
        await(() -> empty.findViewById(R.id.none_layout).getVisibility() == View.VISIBLE);
        open(QuestionDetailsActivity.class, new Intent(ctx(), QuestionDetailsActivity.class).putExtra("questionId", "77"));
        await(() -> store().find("browsing_history", "user_id", me) != null); // the visit is a footprint
        FootPrintActivity prints = open(FootPrintActivity.class);
        RecyclerView list = prints.findViewById(R.id.rv_footprint);
        await(() -> list.getAdapter().getItemCount() == 2); // the visit and the footer

        // A banned_users row for this user supplies the reason that the banned screen shows after
        // its label.
        store().table("banned_users").add(Store.map("user_id", me, "desc", "发布广告"));
        BannedCauseActivity banned = open(BannedCauseActivity.class);
        await(() -> "封禁原因: 发布广告".equals(((TextView) banned.findViewById(R.id.tvBannedCause)).getText().toString()));
    }

    @Test
    public void mapWithoutLocationPermissionSaysSoAndPlaceSearchFindsNoPlaces() {
        login("13900000005");
        MapActivity map = open(MapActivity.class);
        // No location permission is granted at first, so the map shows this toast.
        await(() -> "请在设备的设置中开启app的定位权限。".equals(toast()));
        map.findViewById(R.id.llSearch).performClick();
        MapSearchActivity search = follow(map, MapSearchActivity.class);
        ((EditText) search.findViewById(R.id.etMapText)).setText("火车站");
        idle();
        RecyclerView rv = search.findViewById(R.id.rvSearchMapList);
        await(() -> rv.getAdapter() != null);
        // Without a location, a place search yields an empty list once the adapter is set.
        assertEquals(0, rv.getAdapter().getItemCount());

        // With permission granted and lng and lat extras, the map shows the given point: title
        // visible, nearby list gone.
        shadowOf((Application) ctx()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent shown = new Intent(ctx(), MapActivity.class).putExtra("lng", "116.39").putExtra("lat", "39.90");
        MapActivity point = open(MapActivity.class, shown);
        assertEquals(View.VISIBLE, point.findViewById(R.id.mapTitle).getVisibility());
        assertEquals(View.GONE, point.findViewById(R.id.rvLocationList).getVisibility());
    }
}

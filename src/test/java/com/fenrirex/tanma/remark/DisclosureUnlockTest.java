/*
 * Drives the disclosure screens under Robolectric against an ApiServer that is started for each
 * test and stopped after it. setUp publishes a disclosure by user 7, priced 3, over HTTP and then
 * signs in as user 5. Each test clicks through the screens and checks both the views and the
 * server's store tables. open() and payInDialog() chain the detail screen and its pay sheet, so
 * the unlock tests first set user 5's balance and then call them in that order. The compose tests
 * save draft picture URLs through AskDaoUtils first, so the compose screen starts with a picture
 * already uploaded.
 */
package com.fenrirex.tanma.remark;

import static com.fenrirex.tanma.remark.RemarkOnLinkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import apistub.ApiServer;
import apistub.WalletApi;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.DisclosureDetailActivity;
import com.fenrirex.tanma.config.MySharedPreferences;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A disclosure's detail and its paid unlock (balance pays; WeChat Pay stays unpaid). */
@RunWith(RobolectricTestRunner.class)
public class DisclosureUnlockTest {

    /**
     * Tests seed and read this server's store directly, and they reroute single paths to handlers
     * that throw.
     */
    private ApiServer api;
    private final Context ctx = ApplicationProvider.getApplicationContext();
    private android.app.Activity host;

    /** The screen a redirect starts from. */
    private android.app.Activity host() {
        // Each call builds a new plain Activity and keeps it in host, so the caller can take back
        // through shadowOf(host) the Intent it was asked to start.
        host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        return host;
    }
    /**
     * The id the server returned for the disclosure published in setUp; open() shows this
     * disclosure.
     */
    private String disclosureId;

    @Before
    public void setUp() throws Exception {
        com.fenrirex.tanma.account.Ui.resetHost();
        api = ApiServer.start();
        // Publishes the disclosure straight over HTTP as user 7, at price 3, with a clear and a
        // blurred picture and an empty group. Every test starts with this row in disclosures.
        String body = new OkHttpClient().newCall(new Request.Builder().url(api.baseUrl() + "/disclosure/addDisclosure")
                .post(new FormBody.Builder().add("user_id", "7").add("detail", "内部消息").add("money", "3")
                        .add("img_url", "http://img.example/clear.jpg").add("blur_img_url", "http://img.example/blur.jpg")
                        .add("group_id", "").build()).build()).execute().body().string();
        // The answer's data.disclosure_id becomes the id the detail screen is opened with.
        disclosureId = new JSONObject(body).getJSONObject("data").getString("disclosure_id");
        // The viewer is user 5, not the author 7; open() expects the lock to be shown to this
        // viewer.
        MySharedPreferences.setUserId("5", ctx);
        MySharedPreferences.setUserToken("token5", ctx);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private DisclosureDetailActivity open() throws Exception {
        // redirectTo only asks host to start the screen. The Intent it built is taken back from
        // the shadow and used to build the real detail activity.
        DisclosureDetailActivity.redirectTo(host(), disclosureId, "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        DisclosureDetailActivity a = Robolectric.buildActivity(DisclosureDetailActivity.class, intent).setup().get();
        View lock = a.findViewById(R.id.llDisclosureLock);
        // The lock is checked only after the content area is visible, so the check runs on the
        // loaded detail.
        waitFor(() -> a.findViewById(R.id.llDisclosureDetailContent).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, lock.getVisibility());
        return a;
    }

    private void payInDialog(DisclosureDetailActivity a) throws Exception {
        a.findViewById(R.id.tvDisclosureUnlock).performClick();
        // The pay sheet is a DialogFragment found by the tag DisclosurePayBottomDialog. It does
        // not appear at once after the click, hence the wait.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("DisclosurePayBottomDialog") != null);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DisclosurePayBottomDialog");
        assertNotNull(dialog);
        // Running the main looper lets the fragment finish its pending work before getView() is
        // read and the pay button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getView().findViewById(R.id.tvDisclosurePay).performClick();
    }

    /** The WeChat SDK's answer to a pay request with WeChat absent (it logs that the pay failed). */
    public static boolean weChatRefusedPay() {
        // Scans Robolectric's captured log for the WeChat SDK tag and answers true on the first
        // message starting with "pay fail", false if there is none.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (item.msg.startsWith("pay fail")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void composedDisclosureIsPublishedWithItsRewardAndGroup() throws Exception {
        // Seeds the draft picture, uploaded URL and blurred URL, so the compose screen opens with
        // them in place.
        pictureUploadedInAnEarlierVisit();
        com.fenrirex.tanma.activity.DisclosureActivity compose =
                Robolectric.buildActivity(com.fenrirex.tanma.activity.DisclosureActivity.class).setup().get();
        // harmless mistake: no description
        compose.findViewById(R.id.btIssueDisclosure).performClick();
        // An empty description only shows this toast; nothing is sent.
        assertEquals("请输入描述信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        compose.findViewById(R.id.rlDisclosureShareGroup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The group click starts a picker. Answering that Intent with RESULT_OK and group g-d acts
        // as the user choosing the group.
        shadowOf(compose).receiveResult(shadowOf(compose).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().putExtra("myLinkSelectGroupId", "g-d").putExtra("myLinkSelectGroupName", "爆料群"));
        ((android.widget.EditText) compose.findViewById(R.id.etDisclosureCommentContent)).setText("楼下新店开业打五折");
        // Picks the five option, so the row check below expects money "5.00".
        compose.findViewById(R.id.rbDisclosureFiveMoney).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        compose.findViewById(R.id.btIssueDisclosure).performClick();
        java.util.List<java.util.Map<String, Object>> rows = api.store.table("disclosures");
        // The count must exceed one because setUp already added a disclosure; the new one is the
        // last row.
        waitFor(() -> rows.size() > 1);
        java.util.Map<String, Object> row = rows.get(rows.size() - 1);
        assertEquals("楼下新店开业打五折", row.get("detail"));
        assertEquals("5.00", row.get("money"));
        assertEquals("g-d", row.get("group_id"));
        // The blurred URL comes from the disclosureGaussianImgUrl draft, not from a new upload.
        assertEquals("http://img.example/p-blur.jpg", row.get("blur_img_url"));
    }

    @Test
    public void missingDisclosureIdClosesTheScreen() {
        DisclosureDetailActivity a = Robolectric.buildActivity(DisclosureDetailActivity.class,
                new Intent(ctx, DisclosureDetailActivity.class)).setup().get();
        // An Intent without a disclosure id makes the screen finish during setup.
        assertTrue(a.isFinishing());
    }

    @Test
    public void balanceUnlocksThePictureAndIsCharged() throws Exception {
        // Funds user 5 with 10.00. Paying the price of 3 from the balance leaves 7.00, as checked
        // below.
        WalletApi.addRecord(api.store, "5", WalletApi.MONEY, "充值", "+", "10.00");
        DisclosureDetailActivity a = open();
        payInDialog(a);
        waitFor(() -> a.findViewById(R.id.llDisclosureLock).getVisibility() == View.GONE);
        assertEquals(View.GONE, a.findViewById(R.id.llDisclosureLock).getVisibility());
        assertEquals("7.00", WalletApi.balance(api.store, "5", WalletApi.MONEY).setScale(2).toPlainString());
        // The unlock count reflects the one unlock just made.
        assertEquals("1人已解锁", ((android.widget.TextView) a.findViewById(R.id.tvDisclosureUnlockNum)).getText().toString());

        // "my disclosures", tab "unlocked" (the view pager keeps both tabs' lists)
        com.fenrirex.tanma.activity.MyDisclosureContentActivity mine =
                Robolectric.buildActivity(com.fenrirex.tanma.activity.MyDisclosureContentActivity.class).setup().get();
        // The unlocked tab's list may not be in the view tree right after setup, so the test waits
        // for its lookup too.
        waitFor(() -> mine.findViewById(R.id.rvMyUnLockDisclosureList) != null);
        androidx.recyclerview.widget.RecyclerView unlocked = mine.findViewById(R.id.rvMyUnLockDisclosureList);
        // A count above one means the disclosure has arrived next to the footer.
        waitFor(() -> unlocked.getAdapter() != null && unlocked.getAdapter().getItemCount() > 1);
        assertEquals(2, unlocked.getAdapter().getItemCount());   // the disclosure and the footer
    }

    @Test
    public void withoutBalanceWeChatPayLeavesItLocked() throws Exception {
        DisclosureDetailActivity a = open();
        payInDialog(a);
        // With no balance, an order is still created but stays unpaid.
        waitFor(() -> !api.store.table("disclosure_orders").isEmpty());
        assertEquals(Boolean.FALSE, api.store.table("disclosure_orders").get(0).get("paid"));
        // /wxpay answers for the unlock order and the request goes to WeChat, which is absent
        waitFor(DisclosureUnlockTest::weChatRefusedPay);
        assertTrue(weChatRefusedPay());
        // The refused pay leaves no toast behind.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llDisclosureLock).getVisibility());
        // The server's unlocked set for this disclosure stays empty.
        assertTrue(((java.util.Set<?>) api.store.find("disclosures", "disclosure_id", disclosureId).get("unlocked")).isEmpty());
    }

    @Test
    public void partBalanceLeavesTheRestToWeChatPayAndChargesNothingYet() throws Exception {
        // 1.00 covers only part of the price of 3.
        WalletApi.addRecord(api.store, "5", WalletApi.MONEY, "充值", "+", "1.00");
        DisclosureDetailActivity a = open();
        payInDialog(a);
        waitFor(() -> !api.store.table("disclosure_orders").isEmpty());
        // The order records the 1.0 taken from the balance. The balance itself stays at 1.00,
        // because nothing is charged while the rest waits on WeChat Pay.
        assertEquals("1.0", api.store.table("disclosure_orders").get(0).get("balance"));
        assertEquals("1.00", WalletApi.balance(api.store, "5", WalletApi.MONEY).setScale(2).toPlainString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llDisclosureLock).getVisibility());
    }

    @Test
    public void publishRefusedByTheServerClosesTheLoadingDialog() throws Exception {
        // From here every publish request throws on the server, so the compose screen receives a
        // failure.
        api.route("/disclosure/addDisclosure", r -> {
            throw new IllegalStateException("database down");
        });
        pictureUploadedInAnEarlierVisit();
        com.fenrirex.tanma.activity.DisclosureActivity compose =
                Robolectric.buildActivity(com.fenrirex.tanma.activity.DisclosureActivity.class).setup().get();
        compose.findViewById(R.id.rlDisclosureShareGroup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(compose).receiveResult(shadowOf(compose).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().putExtra("myLinkSelectGroupId", "g-d").putExtra("myLinkSelectGroupName", "爆料群"));
        ((android.widget.EditText) compose.findViewById(R.id.etDisclosureCommentContent)).setText("楼下新店开业打五折");
        shadowOf(Looper.getMainLooper()).idle();
        compose.findViewById(R.id.btIssueDisclosure).performClick();
        waitFor(() -> "发送失败，请稍后重试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("发送失败，请稍后重试", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After the failure toast, no fragment is left under the tag LoadDialog.
        assertEquals(null, compose.getSupportFragmentManager().findFragmentByTag("LoadDialog"));
    }

    /** The picture and its blurred copy were uploaded in an earlier visit (kept as drafts). */
    private static void pictureUploadedInAnEarlierVisit() {
        // Writes each key/value pair as a "set" operation through AskDaoUtils: the local path, the
        // uploaded URL and the blurred URL.
        for (String[] kv : new String[][]{{"disclosureSelectImageUrl", "/sdcard/p.jpg"},
                {"disclosureImageStr", "http://img.example/p.jpg"}, {"disclosureGaussianImgUrl", "http://img.example/p-blur.jpg"}}) {
            com.fenrirex.tanma.bean.AskRecordBean draft = new com.fenrirex.tanma.bean.AskRecordBean();
            draft.setOperationType("set");
            draft.setDaoKey(kv[0]);
            draft.setDaoStringValue(kv[1]);
            com.fenrirex.tanma.utils.AskDaoUtils.daoOperation(draft);
        }
    }

}

/*
 * Drives the reservation-card screens under Robolectric against an ApiServer that setUp starts and
 * tearDown stops for each test. Most tests publish a card straight over HTTP as user 7 in group
 * g1. They switch the signed-in user by writing preferences, then open screens by calling their
 * redirectTo on a throwaway host activity and building the intent it started. Network answers
 * arrive off the main thread, so waitFor polls while idling the main looper. Assertions then check
 * both the views and the server's store tables, and list counts include one footer row.
 */
package com.fenrirex.tanma.reservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import apistub.ApiServer;
import apistub.WalletApi;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.AppointmentInformationActivity;
import com.fenrirex.tanma.activity.CreateAppointmentCardActivity;
import com.fenrirex.tanma.activity.GroupCreateAppointmentCardListActivity;
import com.fenrirex.tanma.activity.UserOwnerGroupListActivity;
import com.fenrirex.tanma.activity.HotTopAppointmentCardListActivity;
import com.fenrirex.tanma.activity.MeAppointmentCardManagerListActivity;
import com.fenrirex.tanma.activity.ReservationDetailActivity;
import com.fenrirex.tanma.activity.UserAppointmentMessageActivity;
import com.fenrirex.tanma.bean.AskRecordBean;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.im.IMUtils;
import com.fenrirex.tanma.utils.AskDaoUtils;
import com.tencent.imsdk.TIMManager;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Create a card, the card lists, the detail for publisher and buyer, booking and paying. */
@RunWith(RobolectricTestRunner.class)
public class ReservationCardTest {
    /**
     * Started anew in setUp; assertions read its store tables (reservations, reservation_buys,
     * reservation_orders, reservation_messages) and build request urls from baseUrl().
     */
    private ApiServer api;
    private final Context ctx = ApplicationProvider.getApplicationContext();
    /**
     * The activity last built by host(); each redirect is read back from it with
     * getNextStartedActivity, so that read must happen before host() is called again.
     */
    private android.app.Activity host;

    /** The screen a redirect starts from. */
    private android.app.Activity host() {
        // A new activity on each call, so its next started intent is only the one from the
        // redirect that follows.
        host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        return host;
    }

    @Before
    public void setUp() throws Exception {
        com.fenrirex.tanma.account.Ui.resetHost();
        api = ApiServer.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Polls at most 400 times, 25 ms apart (about 10 s), idling the main looper before each check
     * so posted callbacks run. It does not fail on timeout, so the assertions after it must check
     * the outcome. The final idle flushes work posted by the last answer.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Switches the signed-in user only in preferences, with a token built from the id: "7" gives
     * "token7". Nothing is sent to the server.
     */
    private void login(String uid) {
        MySharedPreferences.setUserId(uid, ctx);
        MySharedPreferences.setUserToken("token" + uid, ctx);
    }

    /**
     * Saves a value through AskDaoUtils as a "set" record, the way an earlier screen leaves it for
     * the create screen to read.
     */
    private static void draft(String key, String value) {
        AskRecordBean b = new AskRecordBean();
        b.setOperationType("set");
        b.setDaoKey(key);
        b.setDaoStringValue(value);
        AskDaoUtils.daoOperation(b);
    }

    /** A card published by user 7 in group g1, through the stand-in as the create screen sends it. */
    private String publishCard() throws Exception {
        // Posts the form with a plain OkHttpClient rather than through the app, so the card exists
        // before any screen opens. The deduction_money of 50 is above the money of 10, which is
        // the rule the create screen enforces.
        String body = new OkHttpClient().newCall(new Request.Builder().url(api.baseUrl() + "/reservation/addReservation")
                .post(new FormBody.Builder().add("title", "法律咨询").add("detail", "一小时面谈").add("phone", "13800138000")
                        .add("address", "人民路1号").add("lng", "120.1").add("lat", "30.2").add("money", "10")
                        .add("deduction_money", "50").add("group_id", "g1").add("user_id", "7").build()).build()).execute().body().string();
        // The id is read from data.reservation_id in the JSON reply; a reply without it throws
        // JSONException and fails the test.
        return new JSONObject(body).getJSONObject("data").getString("reservation_id");
    }

    /** The publisher (user 7) opens the card's detail and waits for its buyer list. */
    private ReservationDetailActivity publishersDetail(String cardId) throws Exception {
        login("7");
        ReservationDetailActivity.redirectTo(host(), cardId, "", "", "");
        ReservationDetailActivity owner = Robolectric.buildActivity(ReservationDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView buyers = owner.findViewById(R.id.rvAnswerList);
        // More than one row means at least one buyer besides the footer row.
        waitFor(() -> buyers.getAdapter() != null && buyers.getAdapter().getItemCount() > 1);
        return owner;
    }

    @Test
    public void createCardSendsItToTheServer() throws Exception {
        login("7");
        draft("appointmentAddress", "人民路1号");   // the place picked on the map earlier
        draft("latitude", "30.2");
        draft("longitude", "120.1");
        CreateAppointmentCardActivity.redirectTo(host(), "g1", "律师群");
        // Read from host right after the redirect; it carries group g1 and its name to the create
        // screen.
        Intent intent = shadowOf(host).getNextStartedActivity();
        CreateAppointmentCardActivity create = Robolectric.buildActivity(CreateAppointmentCardActivity.class, intent).setup().get();
        ((EditText) create.findViewById(R.id.titleEditText)).setText("法律咨询");
        ((EditText) create.findViewById(R.id.describeEditText)).setText("一小时面谈");
        ((TextView) create.findViewById(R.id.ed_appointment_card_phone)).setText("13800138000");
        ((EditText) create.findViewById(R.id.et_pay_money)).setText("10");
        // harmless mistake: the offline price must be above the card's price
        ((EditText) create.findViewById(R.id.et_deduction_money)).setText("5");
        Thread.sleep(600);   // AppUtil.isDoubleClick drops a tap within 500 ms of the last one
        create.findViewById(R.id.btPostQuestion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A deduction of 5 is below the price of 10, so the screen refuses with a toast before any
        // request, and the empty reservations table confirms nothing was sent.
        assertEquals("线下咨询价格要大于预约卡价格", ShadowToast.getTextOfLatestToast());
        assertTrue(api.store.table("reservations").isEmpty());

        ((EditText) create.findViewById(R.id.et_deduction_money)).setText("50");
        Thread.sleep(600);
        create.findViewById(R.id.btPostQuestion).performClick();
        // waitFor checks this same list object, so it only ends early if the table returned here
        // is the one the server adds to.
        List<Map<String, Object>> cards = api.store.table("reservations");
        waitFor(() -> !cards.isEmpty());
        assertEquals("法律咨询", cards.get(0).get("title"));
        // The price typed as "10" is stored with two decimals as "10.00".
        assertEquals("10.00", cards.get(0).get("money"));
        assertEquals("g1", cards.get(0).get("group_id"));
    }

    @Test
    public void groupListAndManageListShowTheCard() throws Exception {
        publishCard();
        // Viewed as user 5 so the group list is checked from someone other than the publisher.
        login("5");
        HotTopAppointmentCardListActivity.redirectTo(host(), "g1");
        HotTopAppointmentCardListActivity hot = Robolectric.buildActivity(HotTopAppointmentCardListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = hot.findViewById(R.id.rvAppointmentCardGroupList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertEquals(2, list.getAdapter().getItemCount());   // the card and the footer

        login("7");
        // User 7's manage list holds the one card published above, plus the footer.
        MeAppointmentCardManagerListActivity.redirectTo(host(), "manage");
        MeAppointmentCardManagerListActivity manage = Robolectric.buildActivity(MeAppointmentCardManagerListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView mine = manage.findViewById(R.id.rvAppointmentCardGroupList);
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() > 1);
        assertEquals(2, mine.getAdapter().getItemCount());

        // the publisher's own cards, to send one into a group chat
        Intent toSend = new Intent(ctx, GroupCreateAppointmentCardListActivity.class).putExtra("groupId", "g2").putExtra("groupName", "另一个群");
        // Built from an explicit intent rather than a redirect, so host is not involved.
        GroupCreateAppointmentCardListActivity own = Robolectric.buildActivity(GroupCreateAppointmentCardListActivity.class, toSend).setup().get();
        RecyclerView ownList = own.findViewById(R.id.rvAppointmentCardGroupList);
        waitFor(() -> ownList.getAdapter() != null && ownList.getAdapter().getItemCount() > 1);
        assertEquals(2, ownList.getAdapter().getItemCount());
        // a new card from there opens the create screen for that group, which picks among the user's own groups
        Thread.sleep(600);
        own.findViewById(R.id.tvAdSharePageAddGroup).performClick();
        Intent toCreate = shadowOf(own).getNextStartedActivity();
        // The group id g2 passes from the list screen to the create screen.
        assertEquals("g2", toCreate.getStringExtra("groupId"));
        CreateAppointmentCardActivity create = Robolectric.buildActivity(CreateAppointmentCardActivity.class, toCreate).setup().get();
        create.findViewById(R.id.rlSelectShareGroup).performClick();
        // Picking a group starts UserOwnerGroupListActivity for a result, with request code 7.
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(UserOwnerGroupListActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(7, pick.requestCode);
    }

    /**
     * Opens the card's detail in group g1 as the current user, waits for the unbooked state, taps
     * buy and fills the booking form. It fixes the phone after the rejected submit but does not
     * submit again, so each caller chooses how payment goes.
     */
    private AppointmentInformationActivity openBooking(String cardId) throws Exception {
        ReservationDetailActivity.redirectTo(host(), cardId, "", "", "g1");
        ReservationDetailActivity detail = Robolectric.buildActivity(ReservationDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView state = detail.findViewById(R.id.tvReservationState);
        // contentEquals compares the CharSequence directly, since getText need not return a
        // String.
        waitFor(() -> "未预约".contentEquals(state.getText()));
        assertEquals("未预约", state.getText().toString());
        detail.findViewById(R.id.btReservationBuy).performClick();
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(AppointmentInformationActivity.class.getName(), buy.getComponent().getClassName());
        AppointmentInformationActivity info = Robolectric.buildActivity(AppointmentInformationActivity.class, buy).setup().get();
        ((EditText) info.findViewById(R.id.etBuyName)).setText("张三");
        ((EditText) info.findViewById(R.id.etBuyRemark)).setText("想咨询合同问题");
        // harmless mistake: a phone number that is not one
        ((EditText) info.findViewById(R.id.etBuyPhone)).setText("123");
        // Submitting with phone "123" shows the invalid-number toast and sends nothing.
        info.findViewById(R.id.btPostQuestion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.etBuyPhone)).setText("13900139000");
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    @Test
    public void buyerBooksWithBalanceAndThePublisherSeesTheBuyer() throws Exception {
        String cardId = publishCard();
        // A 30.00 balance record for user 5 lets the 10.00 price be paid from balance.
        WalletApi.addRecord(api.store, "5", WalletApi.MONEY, "充值", "+", "30.00");
        login("5");
        AppointmentInformationActivity info = openBooking(cardId);
        info.findViewById(R.id.btPostQuestion).performClick();
        // The pay dialog is the fragment tagged AskMoneyDialog; its tvPay view confirms payment.
        waitFor(() -> info.getSupportFragmentManager().findFragmentByTag("AskMoneyDialog") != null);
        DialogFragment pay = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("AskMoneyDialog");
        assertNotNull(pay);
        shadowOf(Looper.getMainLooper()).idle();
        pay.getView().findViewById(R.id.tvPay).performClick();
        // The booking screen finishes once payment succeeds.
        waitFor(info::isFinishing);
        assertTrue(info.isFinishing());
        // 30.00 minus the 10.00 price leaves 20.00; setScale(2) fixes two decimals so
        // toPlainString gives "20.00".
        assertEquals("20.00", WalletApi.balance(api.store, "5", WalletApi.MONEY).setScale(2).toPlainString());
        Map<String, Object> booking = api.store.table("reservation_buys").get(0);
        assertEquals(1, booking.get("status"));
        assertEquals("张三", booking.get("user_name"));

        // the publisher's detail lists the buyer
        ReservationDetailActivity owner = publishersDetail(cardId);
        RecyclerView buyers = owner.findViewById(R.id.rvAnswerList);
        assertEquals(2, buyers.getAdapter().getItemCount());   // the buyer and the footer
        // On their own card the publisher gets no buy button.
        assertEquals(android.view.View.GONE, owner.findViewById(R.id.btReservationBuy).getVisibility());
    }

    @Test
    public void withoutBalanceWeChatPayBooksNothing() throws Exception {
        // No balance record is added, so submitting takes the outside payment route instead of the
        // balance dialog.
        String cardId = publishCard();
        login("5");
        AppointmentInformationActivity info = openBooking(cardId);
        info.findViewById(R.id.btPostQuestion).performClick();
        // An order row is written unpaid before payment is attempted.
        waitFor(() -> !api.store.table("reservation_orders").isEmpty());
        assertEquals(Boolean.FALSE, api.store.table("reservation_orders").get(0).get("paid"));
        // The refusal check is shared with DisclosureUnlockTest; after the refused payment no
        // booking row may exist.
        waitFor(com.fenrirex.tanma.remark.DisclosureUnlockTest::weChatRefusedPay);
        assertTrue(com.fenrirex.tanma.remark.DisclosureUnlockTest.weChatRefusedPay());
        assertTrue(api.store.table("reservation_buys").isEmpty());
    }

    @Test
    public void aConfirmedBuyersMessageShowsAndIsKeptForTheReopenedChatAndThePublishersBuyerRow() throws Exception {
        String cardId = publishCard();
        ReservationDetailActivity detail = confirmedBuyersChat(cardId);
        RecyclerView chat = detail.findViewById(R.id.rvReservationChatList);
        waitFor(() -> chat.getAdapter() != null && chat.getAdapter().getItemCount() > 0);
        // Rows already shown, so the new message is counted relative to them.
        int history = chat.getAdapter().getItemCount();
        ((EditText) detail.findViewById(R.id.etReservationChat)).setText("明天下午可以吗");
        detail.findViewById(R.id.tvReservationChatSendMessage).performClick();
        // shown at once, then sent through the IM once the word check answers
        waitFor(() -> chat.getAdapter().getItemCount() > history);
        assertEquals(history + 1, chat.getAdapter().getItemCount());
        // Assumes one stored message per chat row; more rows than the shown history means the send
        // reached the server.
        waitFor(() -> api.store.table("reservation_messages").size() > history);

        // reopened, the chat holds the message sent
        ReservationDetailActivity.redirectTo(host(), cardId, "", "", "g1");
        ReservationDetailActivity again = Robolectric.buildActivity(ReservationDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView chatAgain = again.findViewById(R.id.rvReservationChatList);
        waitFor(() -> chatAgain.getAdapter() != null && chatAgain.getAdapter().getItemCount() > history);
        assertEquals(history + 1, chatAgain.getAdapter().getItemCount());

        // the publisher's buyer row shows it as the last message, unread with the booking note
        ReservationDetailActivity owner = publishersDetail(cardId);
        RecyclerView buyers = owner.findViewById(R.id.rvAnswerList);
        // Measured and laid out by hand so findViewHolderForAdapterPosition has a bound row to
        // return.
        buyers.measure(0, 0);
        buyers.layout(0, 0, 1000, 2000);
        android.view.View row = buyers.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("明天下午可以吗", ((TextView) row.findViewById(R.id.tvAnswerMessage)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tvAnswerMessageNum)).getText().toString());
    }

    @Test
    public void bookingMessageScreenShowsItsFormAndGoesBack() {
        UserAppointmentMessageActivity message = Robolectric.buildActivity(UserAppointmentMessageActivity.class).setup().get();
        assertEquals("预约信息", ((TextView) message.findViewById(R.id.tvTitleText)).getText().toString());
        assertEquals("姓名", ((EditText) message.findViewById(R.id.et_appointment_name)).getHint().toString());
        message.findViewById(R.id.tvTitleBack).performClick();
        assertTrue(message.isFinishing());
    }

    @Test
    public void aVoiceMessageFromThePublisherShowsInTheBuyersChat() throws Exception {
        String cardId = publishCard();
        ReservationDetailActivity detail = confirmedBuyersChat(cardId);
        RecyclerView chat = detail.findViewById(R.id.rvReservationChatList);
        waitFor(() -> chat.getAdapter() != null);
        int history = chat.getAdapter().getItemCount();

        // the publisher answers by voice, built as the detail screen sends one: sound, tag, card
        com.tencent.imsdk.TIMMessage voice = com.fenrirex.tanma.wallet.Screens.voiceMessage("/sdcard/voice1.amr", 3, "Reservation",
                "{\"senderAvatar\":\"\",\"senderNickName\":\"律师\",\"reservationId\":\"" + cardId + "\"}");
        // Delivers the voice as a C2C message from user 7 to the signed-in buyer, whose open chat
        // should gain one row.
        TIMManager.getInstance().deliver(com.tencent.imsdk.TIMConversationType.C2C, "7", "7", voice);
        waitFor(() -> chat.getAdapter().getItemCount() > history);
        assertEquals(history + 1, chat.getAdapter().getItemCount());
    }

    @Test
    public void theOwnCardListShowsEachCardOnceAfterComingBack() throws Exception {
        // Eleven cards are one more than the first page holds: the first load shows ten plus the
        // footer.
        for (int i = 0; i < 11; i++) {
            publishCard();
        }
        login("7");
        Intent toSend = new Intent(ctx, GroupCreateAppointmentCardListActivity.class).putExtra("groupId", "g2");
        org.robolectric.android.controller.ActivityController<GroupCreateAppointmentCardListActivity> screen =
                Robolectric.buildActivity(GroupCreateAppointmentCardListActivity.class, toSend).setup();
        RecyclerView ownList = screen.get().findViewById(R.id.rvAppointmentCardGroupList);
        waitFor(() -> ownList.getAdapter() != null && ownList.getAdapter().getItemCount() == 11);   // a page and the footer
        // onLoad fetches the next page, adding the eleventh card for 12 rows.
        screen.get().onLoad();
        waitFor(() -> ownList.getAdapter().getItemCount() == 12);
        assertEquals(12, ownList.getAdapter().getItemCount());
        // another screen covers the list, then the user comes back to it
        screen.pause().stop().restart().start().resume();
        waitFor(() -> ownList.getAdapter().getItemCount() != 12);
        assertEquals(11, ownList.getAdapter().getItemCount());
    }

    /** Buyer 5 books the card, the publisher confirms, and the buyer opens the card's chat. */
    private ReservationDetailActivity confirmedBuyersChat(String cardId) throws Exception {
        WalletApi.addRecord(api.store, "5", WalletApi.MONEY, "充值", "+", "30.00");
        OkHttpClient http = new OkHttpClient();
        // Books the card as user 5 over HTTP with type 1, with the same name and note the booking
        // form uses.
        http.newCall(new Request.Builder().url(api.baseUrl() + "/reservation/buyReservation").post(new FormBody.Builder()
                .add("reservation_id", cardId).add("user_id", "5").add("user_name", "张三").add("user_phone", "13900139000")
                .add("note", "想咨询合同问题").add("type", "1").build()).build()).execute().close();
        // Then updates the status of user 5's booking, the publisher's confirm step.
        http.newCall(new Request.Builder().url(api.baseUrl() + "/reservation/updateReservationStatus").post(new FormBody.Builder()
                .add("reservation_id", cardId).add("user_id", "5").add("type", "1").build()).build()).execute().close();
        login("5");
        // Clears any IM login left by an earlier test before logging in as user 5.
        TIMManager.getInstance().reset();
        IMUtils.IMLogin("5", "token5");
        // IMLogin completes asynchronously, so wait until the IM reports user 5 as logged in.
        waitFor(() -> "5".equals(TIMManager.getInstance().getLoginUser()));
        ReservationDetailActivity.redirectTo(host(), cardId, "", "", "g1");
        return Robolectric.buildActivity(ReservationDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }
}

/*
 * Drives the wallet screens end to end under Robolectric against an in-memory API store. Each test
 * logs in a phone number of its own, seeds rows through WalletApi or Store, then opens or follows
 * activities and clicks their views. It then checks toasts, view state and the balances the store
 * computes. Screen work answers on other threads, so results are reached through await conditions
 * rather than read right after a click. Lists are measured and laid out by hand before getChildAt,
 * since a RecyclerView that has not been laid out holds no child views.
 */
package com.fenrirex.tanma.wallet;

import static com.fenrirex.tanma.wallet.Screens.await;
import static com.fenrirex.tanma.wallet.Screens.follow;
import static com.fenrirex.tanma.wallet.Screens.idle;
import static com.fenrirex.tanma.wallet.Screens.login;
import static com.fenrirex.tanma.wallet.Screens.open;
import static com.fenrirex.tanma.wallet.Screens.store;
import static com.fenrirex.tanma.wallet.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.ConversionSuccessActivity;
import com.fenrirex.tanma.activity.GoodsExchangeActivity;
import com.fenrirex.tanma.activity.IntegralShoppingActivity;
import com.fenrirex.tanma.activity.InviteNewUserActivity;
import com.fenrirex.tanma.activity.MembersActivity;
import com.fenrirex.tanma.activity.MyBalanceActivity;
import com.fenrirex.tanma.activity.MyCardActivity;
import com.fenrirex.tanma.activity.MyConversionIntegral;
import com.fenrirex.tanma.activity.MyIntegralActivity;
import com.fenrirex.tanma.activity.MyMedalActivity;
import com.fenrirex.tanma.activity.MyTaskActivity;
import com.fenrirex.tanma.activity.TopUpActivity;
import com.fenrirex.tanma.activity.TopUpSuccessActivity;
import com.fenrirex.tanma.activity.WithdrawalActivity;
import com.fenrirex.tanma.activity.WithdrawalReceivePhoneCodeActivity;
import com.fenrirex.tanma.config.MySharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import apistub.ApiServer;
import apistub.Store;
import apistub.WalletApi;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Reads one balance kind straight from the store. toPlainString avoids exponent notation, so
     * figures such as "80.00" or "1000" compare as text.
     */
    private static String balance(String uid, String kind) {
        return WalletApi.balance(store(), uid, kind).toPlainString();
    }

    @Test
    public void balanceShowsAccountLinesAndAnEmptyGroupAccountShowsThePlaceholder() {
        // Income of 100.00 and a 20.00 charge give 100.00 − 20.00 = 80.00, the figure tvBalance
        // must reach, and two detail rows.
        String uid = login("13800000001");
        WalletApi.addRecord(store(), uid, WalletApi.MONEY, "报料收入", "+", "100.00");
        WalletApi.addRecord(store(), uid, WalletApi.MONEY, "提问悬赏", "-", "20.00");
        MyBalanceActivity a = open(MyBalanceActivity.class);
        TextView tvBalance = a.findViewById(R.id.tvBalance);
        await(() -> "80.00".equals(tvBalance.getText().toString()));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rvBalanceDetail)).getAdapter().getItemCount());

        // The group account id "g"+uid has no records, so the screen shows its empty placeholder
        // and hides top-up.
        Intent group = new Intent(a, MyBalanceActivity.class).putExtra("isGroupAccount", "g" + uid);
        MyBalanceActivity g = open(MyBalanceActivity.class, group);
        await(() -> g.findViewById(R.id.rlNullNormal).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, g.findViewById(R.id.tvTopUp).getVisibility());
    }

    @Test
    public void topUpCreatesAnOrderButWeChatPayLeavesTheBalanceUnpaid() {
        String uid = login("13800000002");
        MyBalanceActivity a = open(MyBalanceActivity.class);
        a.findViewById(R.id.tvTopUp).performClick();
        TopUpActivity t = follow(a, TopUpActivity.class);
        EditText et = t.findViewById(R.id.etTopUp);
        // "05" has a leading zero and is refused with the amount-format toast before any order
        // exists.
        et.setText("05");
        t.findViewById(R.id.llTopUpSubmit).performClick();
        idle();
        assertEquals("请输入正确的金额", toast());

        // The field is cleared so that the fifty radio button supplies the amount instead of typed
        // text.
        et.setText("");
        t.findViewById(R.id.rbFifty).performClick();
        idle();
        t.findViewById(R.id.llTopUpSubmit).performClick();
        // The order is written from another thread, so only its existence is awaited. It must then
        // hold total_fee "50" and stay unpaid, and with nothing paid the money balance stays "0".
        await(() -> store().find("orders", "user_id", uid) != null);
        Map<String, Object> order = store().find("orders", "user_id", uid);
        assertEquals("50", order.get("total_fee"));
        assertEquals(false, order.get("paid"));
        assertEquals("0", balance(uid, WalletApi.MONEY));
    }

    @Test
    public void withdrawalChecksTheFormThenTheSmsCodeAndTakesTheMoney() {
        String phone = "13800000003";
        String uid = login(phone);
        // The user gets 100.00 and a WeChat binding row before the screen loads its balance.
        WalletApi.addRecord(store(), uid, WalletApi.MONEY, "报料收入", "+", "100.00");
        store().table("wx_bindings").add(Store.map("user_id", uid, "wx_user_id", "wx" + uid));
        WithdrawalActivity w = open(WithdrawalActivity.class);
        await(() -> ((TextView) w.findViewById(R.id.tvMyBalance)).getText().toString().contains("100"));
        ((EditText) w.findViewById(R.id.edWithdrawalMoney)).setText("50");
        // With an amount but no real name, the form stops at the name toast and does not move on.
        w.findViewById(R.id.btWithdrawalSubmit).performClick();
        idle();
        assertEquals("请填写真实姓名", toast());

        ((EditText) w.findViewById(R.id.edName)).setText("张三");
        w.findViewById(R.id.btWithdrawalSubmit).performClick();
        WithdrawalReceivePhoneCodeActivity c = follow(w, WithdrawalReceivePhoneCodeActivity.class);
        c.findViewById(R.id.tvGetCode).performClick();
        // The code is read back after it is issued. Per AccountApi, the last code issued to a
        // phone is the one that checks.
        await(() -> Screens.lastCode(phone) != null);
        ((EditText) c.findViewById(R.id.edReceiveCode)).setText(Screens.lastCode(phone));
        c.findViewById(R.id.btSubmitCode).performClick();
        // Both the debit (100.00 − 50 = 50.00) and the start of the success screen happen after
        // the code check answers, so they are awaited together.
        await(() -> "50.00".equals(balance(uid, WalletApi.MONEY)) && org.robolectric.Shadows.shadowOf(c).peekNextStartedActivity() != null);
        TopUpSuccessActivity done = follow(c, TopUpSuccessActivity.class);
        // The success screen is the top-up one; its title must name the withdrawal.
        assertEquals(done.getString(R.string.withdrawal_success), ((TextView) done.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void pointsBuyGoodsInTheShopAndTurnIntoCards() {
        String uid = login("13800000004");
        // 6000 points pay for the 5000-point five-card good, leaving 6000 − 5000 = 1000.
        WalletApi.addRecord(store(), uid, WalletApi.INTEGRAL, "每日签到", "+", "6000");
        MyIntegralActivity p = open(MyIntegralActivity.class);
        await(() -> "6000".equals(((TextView) p.findViewById(R.id.tvMyIntegral)).getText().toString()));

        p.findViewById(R.id.llIntegralShopping).performClick();
        IntegralShoppingActivity shop = follow(p, IntegralShoppingActivity.class);
        await(() -> shop.findViewById(R.id.rvGoodsList) != null
                && ((RecyclerView) shop.findViewById(R.id.rvGoodsList)).getAdapter() != null);
        RecyclerView goods = shop.findViewById(R.id.rvGoodsList);
        assertEquals(3, goods.getAdapter().getItemCount());
        // Measuring and laying out the list creates its item views, so the third one can be
        // clicked.
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 3000);
        goods.getChildAt(2).findViewById(R.id.goodsMainItem).performClick(); // 令牌x5: 5000 points, five cards
        GoodsExchangeActivity g = follow(shop, GoodsExchangeActivity.class);
        g.findViewById(R.id.goodsConversion).performClick();
        idle();
        // The exchange is sent only once the dialog's confirm button is pressed.
        Screens.inDialog(g, R.id.tvDialogConfirm).performClick();
        await(() -> "1000".equals(balance(uid, WalletApi.INTEGRAL)));
        assertEquals("5", balance(uid, WalletApi.CARD));
        follow(g, ConversionSuccessActivity.class);

        p.findViewById(R.id.llIntegralConversion).performClick();
        MyConversionIntegral conv = follow(p, MyConversionIntegral.class);
        await(() -> ((TextView) conv.findViewById(R.id.tvUserIntegral)).getText().toString().contains("1000"));
        ((EditText) conv.findViewById(R.id.etConversionMoney)).setText("2");
        conv.findViewById(R.id.btConversion).performClick();
        idle();
        assertEquals("当前积分不足", toast());
        ((EditText) conv.findViewById(R.id.etConversionMoney)).setText("1");
        conv.findViewById(R.id.btConversion).performClick();
        await(() -> "6".equals(balance(uid, WalletApi.CARD)));

        // A newly opened card screen must show the same 6 that the store holds.
        MyCardActivity cards = open(MyCardActivity.class);
        await(() -> "6".equals(((TextView) cards.findViewById(R.id.tvCard)).getText().toString()));
    }

    @Test
    public void membershipStaysUnpaidMedalsTasksAndInvitesShowTheUsersData() {
        String uid = login("13800000005");
        MembersActivity m = open(MembersActivity.class);
        // A new user starts as a non-member. Opening membership writes an order, but while it is
        // unpaid no member date is shown.
        await(() -> "0".equals(MySharedPreferences.getUserIsMember(m)));
        m.findViewById(R.id.ivOpenMembers).performClick();
        await(() -> store().find("orders", "user_id", uid) != null);
        assertEquals(View.GONE, m.findViewById(R.id.llMemberDate).getVisibility());

        open(MyMedalActivity.class); // no user id extra: nothing is asked
        // The user holds one medal. The other user's medal has an etime, and the figure must still
        // read 100%, so that medal does not rank above this one.
        store().table("medals").add(Store.map("user_id", uid, "medal_type", 2, "stime", 1700000000));
        store().table("users").add(Store.map("user_id", "8" + uid, "nickname", "旧勋章"));
        store().table("medals").add(Store.map("user_id", "8" + uid, "medal_type", 1, "stime", 1600000000, "etime", 1602592000L));
        MyMedalActivity medal = open(MyMedalActivity.class, new Intent(m, MyMedalActivity.class).putExtra("userId", uid));
        await(() -> ((TextView) medal.findViewById(R.id.tvMedalData)).getText().toString().startsWith("已获得1枚勋章，超越100%"));
        // The page also writes the golden medal count to shared preferences.
        assertEquals("1", MySharedPreferences.getUserMedalGolden(medal));

        // A paid question made now makes the daily question task claimable.
        store().table("questions").add(Store.map("question_id", store().nextId(), "user_id", uid, "title", "今天的问题",
                "ctime", System.currentTimeMillis() / 1000, "paid", true));
        MyTaskActivity task = open(MyTaskActivity.class);
        RecyclerView daily = task.findViewById(R.id.rvEverydayTask);
        await(() -> daily.getAdapter() != null && daily.getAdapter().getItemCount() == 2);
        daily.measure(0, 0);
        daily.layout(0, 0, 1000, 2000);
        // Claiming an award reloads the list, so the views are laid out again inside the wait
        // until the first row reads done.
        daily.getChildAt(0).findViewById(R.id.llTaskItemGet).performClick(); // 每日签到: 领取奖励
        await(() -> "领取成功".equals(toast()));
        await(() -> { // the list reloads after an award, with the task done
            daily.measure(0, 0);
            daily.layout(0, 0, 1000, 2000);
            return daily.getChildCount() == 2
                    && " 已完成".equals(((TextView) daily.getChildAt(0).findViewById(R.id.tvTaskItemState)).getText().toString());
        });
        daily.getChildAt(1).findViewById(R.id.llTaskItemGet).performClick(); // 每日提问: asked today
        // Both claims together must bring the points balance to 30.
        await(() -> "30".equals(balance(uid, WalletApi.INTEGRAL)));

        // A user whose invite_user_id is this user gives the invite list its one row.
        store().table("users").add(Store.map("user_id", "9" + uid, "nickname", "新朋友", "invite_user_id", uid));
        InviteNewUserActivity inv = open(InviteNewUserActivity.class);
        RecyclerView list = inv.findViewById(R.id.rvInviteList);
        await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        inv.findViewById(R.id.ivInviteShare).performClick();
        idle();
        // Sharing needs WeChat, and when it is not found a toast says so.
        assertEquals("没有检测到微信", toast());
    }

    @Test
    public void onlyPaidQuestionsNotDeletedDoTheQuestionTasks() {
        String uid = login("13800000007");
        long now = System.currentTimeMillis() / 1000;
        // An unpaid question and a paid but deleted one, both made now, must count for neither
        // question task.
        store().table("questions").add(Store.map("question_id", store().nextId(), "user_id", uid, "title", "未付款的问题",
                "ctime", now, "paid", false, "deleted", false));
        store().table("questions").add(Store.map("question_id", store().nextId(), "user_id", uid, "title", "删掉的问题",
                "ctime", now, "paid", true, "deleted", true));
        MyTaskActivity task = open(MyTaskActivity.class);
        RecyclerView first = task.findViewById(R.id.rvNewUserTask);
        RecyclerView daily = task.findViewById(R.id.rvEverydayTask);
        await(() -> first.getAdapter() != null && first.getAdapter().getItemCount() == 3
                && daily.getAdapter() != null && daily.getAdapter().getItemCount() == 2);
        // Both lists are laid out so their rows exist before the state texts are read.
        for (RecyclerView list : new RecyclerView[]{first, daily}) {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
        }
        assertEquals(" 去完成", ((TextView) first.getChildAt(2).findViewById(R.id.tvTaskItemState)).getText().toString()); // 首次提问
        assertEquals(" 去完成", ((TextView) daily.getChildAt(1).findViewById(R.id.tvTaskItemState)).getText().toString()); // 每日提问
    }

    @Test
    public void theMonthCardGoodOpensTheMembership() {
        String uid = login("13800000009");
        // Exactly 3000 points buy the month card, leaving 0.
        WalletApi.addRecord(store(), uid, WalletApi.INTEGRAL, "每日签到", "+", "3000");
        IntegralShoppingActivity shop = open(IntegralShoppingActivity.class);
        await(() -> shop.findViewById(R.id.rvGoodsList) != null
                && ((RecyclerView) shop.findViewById(R.id.rvGoodsList)).getAdapter() != null);
        RecyclerView goods = shop.findViewById(R.id.rvGoodsList);
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 3000);
        goods.getChildAt(0).findViewById(R.id.goodsMainItem).performClick(); // 会员月卡: 3000 points
        GoodsExchangeActivity g = follow(shop, GoodsExchangeActivity.class);
        g.findViewById(R.id.goodsConversion).performClick();
        idle();
        Screens.inDialog(g, R.id.tvDialogConfirm).performClick();
        await(() -> "0".equals(balance(uid, WalletApi.INTEGRAL)));
        follow(g, ConversionSuccessActivity.class);

        MembersActivity m = open(MembersActivity.class);
        await(() -> m.findViewById(R.id.llMemberDate).getVisibility() == View.VISIBLE);
        // Buying with points opens membership for 30 days from today, shown as that date followed
        // by "到期".
        assertEquals(java.time.LocalDate.now().plusDays(30) + "到期", ((TextView) m.findViewById(R.id.tvMemberDate)).getText().toString());
    }

    @Test
    public void exchangeWithTooFewPointsIsRefused() {
        String uid = login("13800000006");
        // 999 points must be too few for the good stored second in integral_goods. The extras hand
        // the screen that good directly.
        WalletApi.addRecord(store(), uid, WalletApi.INTEGRAL, "每日签到", "+", "999");
        Intent i = new Intent(Screens.ctx(), GoodsExchangeActivity.class)
                .putExtra("goods_id", String.valueOf(store().table("integral_goods").get(1).get("goods_id")))
                .putExtra("goods_detail_name", "定制笔记本");
        GoodsExchangeActivity g = open(GoodsExchangeActivity.class, i);
        g.findViewById(R.id.goodsConversion).performClick();
        idle();
        Screens.inDialog(g, R.id.tvDialogConfirm).performClick();
        // The refusal shows in a dialog. The balance stays 999 and no exchange row is written.
        await(() -> {
            View v = Screens.inDialog(g, R.id.tvOverallContentText);
            return v != null && "积分不足，兑换失败".equals(((TextView) v).getText().toString());
        });
        assertEquals("999", balance(uid, WalletApi.INTEGRAL));
        assertTrue(store().find("goods_exchanges", "user_id", uid) == null);
    }

    @Test
    public void inviteAndPointsPagesCopeWithAnAnswerMissingParts() throws Exception {
        login("13800000011");
        // A server started here lets two paths be answered by hand.
        ApiServer api = ApiServer.start();
        try {
            // one copy line and no invite list
            api.route("/activity/inviteNewUserList", r -> Store.map("code", 200, "msg", "success",
                    "data", Store.map("copywriting_list", java.util.List.of("邀请好友注册得红包"))));
            // The answer has a copy list but no invite list. The empty-list view must show while
            // the one copy line still fills tvInviteOne.
            InviteNewUserActivity inv = open(InviteNewUserActivity.class);
            await(() -> inv.findViewById(R.id.tvNullInviteList).getVisibility() == View.VISIBLE);
            assertEquals("邀请好友注册得红包", ((TextView) inv.findViewById(R.id.tvInviteOne)).getText().toString());

            // a success status with a body that is not JSON
            api.route("/user/getMoneyData", r -> "<html>busy</html>");
            // A success status whose body is HTML must end in the parse-error toast with the
            // progress view hidden.
            MyIntegralActivity p = open(MyIntegralActivity.class);
            await(() -> "数据解析异常，请稍后再试".equals(toast()));
            assertEquals(View.GONE, p.findViewById(R.id.rlIntegralPb).getVisibility());
        } finally {
            // Runs even when an assertion fails, handing the server to WalletApi.register.
            WalletApi.register(api);
        }
    }
}

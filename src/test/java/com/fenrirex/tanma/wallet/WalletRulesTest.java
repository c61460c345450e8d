/*
 * Checks the rules the wallet screens apply to a user's input: withdrawal amount bounds and
 * format, point conversion in whole thousands, and the medal ranking reached from the Me tab. Each
 * test seeds its own user through WalletApi or Store. It reads the outcome from toasts, the store
 * or the intent that started a screen.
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
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.MyConversionIntegral;
import com.fenrirex.tanma.activity.MyMedalActivity;
import com.fenrirex.tanma.activity.PersonalHomePageActivity;
import com.fenrirex.tanma.activity.WithdrawalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.Store;
import apistub.WalletApi;

@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    /**
     * Types the amount, submits and then idles, so the validation toast can be read right after.
     */
    private static void submit(WithdrawalActivity w, String money) {
        ((EditText) w.findViewById(R.id.edWithdrawalMoney)).setText(money);
        w.findViewById(R.id.btWithdrawalSubmit).performClick();
        idle();
    }

    @Test
    public void withdrawalTakesWholeYuanFrom20To500WithinTheBalance() {
        // With a 600.00 balance, only 1000 among the amounts below also exceeds the balance.
        String uid = login("13800000011");
        WalletApi.addRecord(store(), uid, WalletApi.MONEY, "报料收入", "+", "600.00");
        WithdrawalActivity w = open(WithdrawalActivity.class);
        await(() -> ((TextView) w.findViewById(R.id.tvMyBalance)).getText().toString().contains("600"));
        ((EditText) w.findViewById(R.id.edName)).setText("张三");
        // 19 is below the 20 minimum and 501 is above the 500 maximum. 1000 is over both 500 and
        // the balance and expects its own message. "020" is refused for its leading zero.
        submit(w, "19");
        assertEquals("最小提现金额为20元", toast());
        submit(w, "501");
        assertEquals("最大提现金额为500元", toast());
        submit(w, "1000");
        assertEquals("提现金额不得大于500元", toast());
        submit(w, "020");
        assertEquals("请输入正确的提现金额", toast());
        // None of the refused amounts may start another screen.
        assertEquals(null, shadowOf(w).getNextStartedActivity());
    }

    @Test
    public void pointsTurnIntoCardsOnlyByWholeThousands() {
        String uid = login("13800000012");
        // 999 points cannot make even one card when a card takes 1000, so the card balance stays
        // "0".
        WalletApi.addRecord(store(), uid, WalletApi.INTEGRAL, "每日签到", "+", "999");
        MyConversionIntegral c = open(MyConversionIntegral.class);
        await(() -> ((TextView) c.findViewById(R.id.tvUserIntegral)).getText().toString().contains("999"));
        ((EditText) c.findViewById(R.id.etConversionMoney)).setText("1");
        c.findViewById(R.id.btConversion).performClick();
        idle();
        assertEquals("当前可用积分小于1000,无法兑换令牌", toast());
        assertEquals("0", WalletApi.balance(store(), uid, WalletApi.CARD).toPlainString());
    }

    @Test
    public void theMeTabLeadsToTheUsersMedalsWhoseFigureIsTheShareOfUsersHoldingMore() {
        String uid = login("13800000014");
        // Two other users are added before the page opens, one with a medal and one without.
        store().table("users").add(Store.map("user_id", "7" + uid, "nickname", "有勋章"));
        store().table("medals").add(Store.map("user_id", "7" + uid, "medal_type", 3, "stime", 1700000000));
        store().table("users").add(Store.map("user_id", "6" + uid, "nickname", "没勋章"));
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.rlMe).performClick();
        idle();
        // The medal page is reached through the Me tab and the personal home page, which must pass
        // the logged-in user's id as the userId extra.
        main.findViewById(R.id.llMeHeader).performClick();
        PersonalHomePageActivity home = follow(main, PersonalHomePageActivity.class);
        home.findViewById(R.id.tvLookMedal).performClick();
        MyMedalActivity medal = follow(home, MyMedalActivity.class);
        TextView figure = medal.findViewById(R.id.tvMedalData);
        await(() -> figure.getText().toString().startsWith("已获得0枚勋章，被"));
        // The regex drops the text up to the 0 medal count and the text after it, keeping the
        // digits before "%". For "已获得0枚勋章，被50%…" it gives 50.
        int pct = Integer.parseInt(figure.getText().toString().replaceAll("\\D*0\\D+(\\d+)%.*", "$1"));
        assertTrue(figure.getText().toString(), pct > 0 && pct < 100);   // one other user holds more, not all of them
        assertEquals(uid, medal.getIntent().getStringExtra("userId"));
    }
}

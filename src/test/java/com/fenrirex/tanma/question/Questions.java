package com.fenrirex.tanma.question;

import static com.fenrirex.tanma.wallet.Screens.idle;
import static com.fenrirex.tanma.wallet.Screens.store;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.wallet.Screens;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import apistub.Store;
import apistub.WalletApi;

/** Test support for the question and group screens. */
public final class Questions {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private Questions() {
    }

    /** A fresh test application with the API stand-in (see account.Ui.start). */
    public static void fresh() {
        com.fenrirex.tanma.account.Ui.start();
    }

    /** A paid question of this asker, as the stand-in keeps one after /ask/initiate. */
    public static String question(String asker, String title, String money, String groupId, int status) {
        long id = store().nextId();
        // ctime is in Unix seconds, 60 s before now. "paid" is true and "deleted" false, so the
        // row reads as a paid, live question.
        store().table("questions").add(Store.map("question_id", id, "user_id", asker, "title", title,
                "detail", "详细描述", "money", money, "img", new ArrayList<String>(), "question_img", "",
                "status", status, "is_show", 1, "is_open", 1, "is_anonym", 0, "group_id", groupId,
                "ctime", System.currentTimeMillis() / 1000 - 60, "paid", true, "looks", 0, "deleted", false));
        return String.valueOf(id);
    }

    /** Signs in again as a user login() created before. */
    public static void as(String uid) {
        // Only the preferences are rewritten; no request is made. The token is "t" plus the id,
        // e.g. uid "5" gives "t5".
        MySharedPreferences.setUserId(uid, Screens.ctx());
        MySharedPreferences.setUserToken("t" + uid, Screens.ctx());
        MySharedPreferences.setUserNickName("用户" + uid, Screens.ctx());
    }

    public static void fund(String uid, String amount) {
        // Adds a "+" record to the MONEY account. The amount is passed on as the text given.
        WalletApi.addRecord(store(), uid, WalletApi.MONEY, "充值", "+", amount);
    }

    public static String balance(String uid) {
        // setScale(2) has no rounding mode, so a balance with more than two decimals throws
        // ArithmeticException. A balance of 10 becomes "10.00".
        return WalletApi.balance(store(), uid, WalletApi.MONEY).setScale(2).toPlainString();
    }

    public static Map<String, Object> row(String table, String key, Object value) {
        return store().find(table, key, value);
    }

    /** Rows of a table whose key equals value. */
    public static List<Map<String, Object>> rows(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        // Loops over a copy, so rows added to the table while it runs cannot disturb the loop.
        for (Map<String, Object> r : new ArrayList<>(store().table(table))) {
            // Compares string forms, so 7 and "7" match. A null value also matches rows that lack
            // the key, since both give "null".
            if (String.valueOf(value).equals(String.valueOf(r.get(key)))) {
                out.add(r);
            }
        }
        return out;
    }

    public static int count(RecyclerView rv) {
        // A list with no adapter yet counts as empty.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The laid-out list item at position. */
    public static View item(RecyclerView rv, int position) {
        // Measures and lays out at 1080x2000 so view holders get bound. A position outside that
        // area has no holder, and the next line then throws NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view with this id in the list item at position. */
    public static void clickItem(RecyclerView rv, int position, int id) {
        item(rv, position).findViewById(id).performClick();
        idle();
    }

    /** Confirms the shown OverallDialog. */
    public static void confirmOverall(FragmentActivity a) {
        // Waits until the dialog's confirm button exists, then clicks it.
        Screens.await(() -> Screens.inDialog(a, R.id.tvDialogConfirm) != null);
        Screens.inDialog(a, R.id.tvDialogConfirm).performClick();
        idle();
    }

    /** Presses the positive button of the latest AlertDialog (ConfirmDialog). */
    public static void confirmAlert() {
        // The latest dialog must be an AlertDialog, or the cast fails. With no dialog shown, this
        // is null.
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    public static boolean visible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }
}

/*
 * Drives the customer-service chat with user "5" logged in to both the app preferences and the IM
 * SDK through Chat.login. The chat is opened from the intent CallCustomerServiceActivity starts,
 * and its RecyclerView is then watched as rows are added: a greeting when the conversation with
 * peer "000" has no history, the text the user sends, and a reply put into the IM manager as if
 * from that peer. The qualifier gives a 360 by 1400 dp window.
 */
package com.fenrirex.tanma.message;

import static com.fenrirex.tanma.message.Chat.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.CallCustomerServiceActivity;
import com.fenrirex.tanma.activity.CustomerServiceActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The customer-service chat: greeting when there is no history, sending, the service's reply. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class CustomerServiceTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // ApiServer.start is called directly because Chat.login runs Ui.resetHost itself.
        api = ApiServer.start();
        Chat.login(api, "5", "小明");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void greetingThenMessagesBothWays() throws Exception {
        // harmless mistake: the chat opened without its kind closes at once
        CustomerServiceActivity bare = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        // Built without an intent, the chat finishes during setup instead of loading.
        assertTrue(bare.isFinishing());

        CallCustomerServiceActivity call = Robolectric.buildActivity(CallCustomerServiceActivity.class).setup().get();
        call.findViewById(R.id.llOnlineCustomer).performClick();
        Intent intent = shadowOf(call).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), intent.getComponent().getClassName());
        CustomerServiceActivity a = Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvCustomerList);
        // Waits for one row and a bound view holder at position 0, so the greeting text can be
        // read from it.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1
                && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("你好，我是探马客服，请问有什么可以帮助您么?",
                ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chatReceiveContentText)).getText().toString());

        ((EditText) a.findViewById(R.id.etCustomerChat)).setText("在吗");
        a.findViewById(R.id.tvCustomerChatSendMessage).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // imTexts reads up to 100 messages of the C2C conversation with "000", so the sent text
        // must have reached IM and not only the list.
        assertTrue(Chat.imTexts(TIMConversationType.C2C, "000").contains("在吗"));

        // deliver puts an incoming message from "000" into that conversation; textMessage packs
        // the text, the kind "CustomerService" and the sender JSON as three text elements.
        TIMManager.getInstance().deliver(TIMConversationType.C2C, "000", "000",
                Chat.textMessage("您好，请讲", "CustomerService", "{\"senderAvatar\":\"\",\"senderNickName\":\"客服\"}"));
        // The count reaches 3 only if the chat shows that incoming message.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(3, rv.getAdapter().getItemCount());
    }
}

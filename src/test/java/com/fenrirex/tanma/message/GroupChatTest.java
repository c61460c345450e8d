/*
 * Drives the group chat screen under Robolectric against a local API stub and the IM SDK's
 * manager, checking what history loads, what is sent, recalled and shared, and what shows when the
 * chat reopens. setUp starts a fresh stub, logs in user 5, registers user 7 as owner of group g1
 * and seeds one history text from 7, so most tests first add 5 to g1 and then expect that text at
 * position 0. Each test opens the chat through GroupChatActivity.redirectTo from a bare host
 * activity. It then blocks on waitFor until the adapter count and the needed view holders are
 * ready, because rows load asynchronously and text() reads only bound holders. tearDown stops the
 * stub after every test.
 */
package com.fenrirex.tanma.message;

import static apistub.Store.map;
import static com.fenrirex.tanma.message.Chat.ctx;
import static com.fenrirex.tanma.message.Chat.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import apistub.MessageApi;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.CollectQuestionDetailsActivity;
import com.fenrirex.tanma.activity.DisclosureDetailActivity;
import com.fenrirex.tanma.activity.GroupChatActivity;
import com.fenrirex.tanma.activity.GroupShareShowListActivity;
import com.fenrirex.tanma.activity.GroupTopicActivity;
import com.fenrirex.tanma.activity.GroupWelcomeActivity;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;
import com.fenrirex.tanma.activity.RemarkDetailsActivity;
import com.fenrirex.tanma.activity.ReservationDetailActivity;
import com.fenrirex.tanma.activity.ShareDetailsActivity;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.question.Questions;
import com.fenrirex.tanma.wallet.Screens;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A group chat opened, its history, sending through the IM, others' messages, joining. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GroupChatTest {
    /**
     * One stub per test, started in setUp and stopped in tearDown; tests seed and read its store
     * directly.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start();
        Chat.login(api, "5", "小明");
        Chat.user(api, "7", "群主");
        // Only the owner gets a member row here; user 5 is not a member of g1 unless a test adds
        // it, which the welcome-page test relies on.
        api.store.table("groups").add(map("group_id", "g1", "group_name", "读书会", "owner_id", "7", "join_type", 0));
        api.store.table("group_members").add(map("group_id", "g1", "user_id", "7", "ctime", 1));
        // This seeded text is history row 0 in every test that opens g1.
        MessageApi.addGroupMessage(api.store, "g1", "7", "TIMTextElem", "欢迎大家");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * Goes through the app's own redirectTo so the intent carries the extras the screen reads;
     * getNextStartedActivity consumes that intent from the host's queue before the chat is built
     * from it.
     */
    private GroupChatActivity open() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        GroupChatActivity.redirectTo(host, "g1", "读书会", "", "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
    }

    /**
     * Returns null when the row at position has no bound view holder, for example when it lies
     * outside the laid-out area, so callers wait for the holder first; otherwise returns the text
     * of the TextView with id in that row.
     */
    private static String text(RecyclerView rv, int position, int id) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : String.valueOf(((TextView) h.itemView.findViewById(id)).getText());
    }

    @Test
    public void memberSeesHistorySendsThroughImAndReceivesOthers() throws Exception {
        api.store.table("group_members").add(map("group_id", "g1", "user_id", "5", "ctime", 2));
        GroupChatActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rvGroupChatList);
        // Only the seeded message from setUp is in the history at this point.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        assertEquals("欢迎大家", text(rv, 0, R.id.chatReceiveContentText));

        // harmless mistake: a word the server refuses is not sent through the IM
        MySharedPreferences.setIMIsCheck(1, ctx());
        api.store.table("sensitive_words").add(map("word", "违禁"));
        EditText et = a.findViewById(R.id.etGroupChat);
        et.setText("这是违禁内容");
        a.findViewById(R.id.tvGroupChatSendMessage).performClick();
        waitFor(() -> "消息包含敏感词，请修改后发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("消息包含敏感词，请修改后发送", ShadowToast.getTextOfLatestToast());
        assertFalse(Chat.imTexts(TIMConversationType.Group, "g1").contains("这是违禁内容"));

        // A plain text passes the same check and must reach the group conversation g1 in the IM.
        et.setText("你好");
        a.findViewById(R.id.tvGroupChatSendMessage).performClick();
        // imTexts can throw InterruptedException, which the waitFor lambda cannot pass on, so an
        // interruption counts as not yet sent.
        waitFor(() -> {
            try {
                return Chat.imTexts(TIMConversationType.Group, "g1").contains("你好");
            } catch (InterruptedException e) {
                return false;
            }
        });
        assertTrue(Chat.imTexts(TIMConversationType.Group, "g1").contains("你好"));

        // before is taken ahead of the delivery so the wait below counts exactly one new row.
        int before = rv.getAdapter().getItemCount();
        // Simulates an incoming group message from 7; the JSON argument carries the sender's
        // avatar, nickname and medal fields.
        TIMManager.getInstance().deliver(TIMConversationType.Group, "g1", "7",
                Chat.textMessage("晚上见", "TIMTextElem", "{\"senderAvatar\":\"\",\"senderNickName\":\"群主\",\"medalData\":[]}"));
        waitFor(() -> rv.getAdapter().getItemCount() == before + 1);
        // The new row may lie below the laid-out area; scrolling and then waiting for its holder
        // lets text() read it.
        rv.scrollToPosition(before);
        waitFor(() -> rv.findViewHolderForAdapterPosition(before) != null);
        assertEquals("晚上见", text(rv, before, R.id.chatReceiveContentText));
    }

    @Test
    public void cardInChatOpensItsQuestionAndHeadPressMentionsItsSender() throws Exception {
        api.store.table("group_members").add(map("group_id", "g1", "user_id", "5", "ctime", 2));
        // A ShareCard row whose message is question id 12; the title and money put on the returned
        // row are served with it, and it becomes history position 1 after the seeded text.
        java.util.Map<String, Object> card = MessageApi.addGroupMessage(api.store, "g1", "7", "ShareCard", "12");
        card.put("question_title", "如何学习");
        card.put("question_money", "5.00");
        GroupChatActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rvGroupChatList);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2
                && rv.findViewHolderForAdapterPosition(1) != null);
        android.view.View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("如何学习", ((TextView) row.findViewById(R.id.tvReceiveShareQuestion)).getText().toString());

        // Tapping the card opens question details with the message value as questionId.
        row.findViewById(R.id.cvReceiverShareCard).performClick();
        Intent question = shadowOf(a).getNextStartedActivity();
        assertNotNull(question);
        assertEquals(QuestionDetailsActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("12", question.getStringExtra("questionId"));

        // a long press on the sender's head mentions them
        row.findViewById(R.id.ivReceiveShareCardHeader).performLongClick();
        EditText et = a.findViewById(R.id.etGroupChat);
        assertEquals("@群主 ", et.getText().toString());
        // Appending keeps the mention and its trailing space, so the IM text becomes the mention
        // followed by this text.
        et.append("看这里");
        com.fenrirex.tanma.account.Ui.resetHost();
        a.findViewById(R.id.tvGroupChatSendMessage).performClick();
        waitFor(() -> {
            try {
                return Chat.imTexts(TIMConversationType.Group, "g1").contains("@群主 看这里");
            } catch (InterruptedException e) {
                return false;
            }
        });
        assertTrue(Chat.imTexts(TIMConversationType.Group, "g1").contains("@群主 看这里"));
    }

    @Test
    public void othersRemarkCardAndReplyBindInTheHistory() throws Exception {
        api.store.table("group_members").add(map("group_id", "g1", "user_id", "5", "ctime", 2));
        // Two history rows from 7: a Remark for id 31 with its text set through put, then a Reply
        // quoting the seeded message, so they land at positions 1 and 2.
        MessageApi.addGroupMessage(api.store, "g1", "7", "Remark", "31").put("remark", "值得一看");
        java.util.Map<String, Object> reply = MessageApi.addGroupMessage(api.store, "g1", "7", "Reply", "同意");
        reply.put("reply_user_nickname", "小明");
        reply.put("reply_message", "欢迎大家");
        GroupChatActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rvGroupChatList);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3
                && rv.findViewHolderForAdapterPosition(2) != null);
        // A received remark card shows the remark text as its title plus the sender's nickname;
        // the reply row shows its own text and the quoted message.
        assertEquals("值得一看", text(rv, 1, R.id.tvReceiveRemarkCardTitle));
        assertEquals("群主", text(rv, 1, R.id.tvReceiveRemarkNickName));
        assertEquals("同意", text(rv, 2, R.id.chatReceiveContentText));
        assertEquals("欢迎大家", text(rv, 2, R.id.chatReceiveReplyContentTextTwo));
    }

    @Test
    public void aMessageWithoutTypeInTheHistoryShowsAsNotSupported() throws Exception {
        // A history row with an empty type binds as the not-supported row, which still shows the
        // sender's nickname.
        RecyclerView rv = openWithOneHistoryMessage("", "旧版本消息");
        assertEquals("[当前版本不支持此消息]", text(rv, 1, R.id.chatReceiveContentOther));
        assertEquals("群主", text(rv, 1, R.id.tvReceiveOtherNickName));
    }

    @Test
    public void aMemberJoiningRightAfterAJoinInTheHistoryGetsItsOwnNotice() throws Exception {
        // The history holds one AddGroup notice; a second join delivered live must become its own
        // row at position 2, showing the delivered nickname with the join suffix.
        RecyclerView rv = openWithOneHistoryMessage("AddGroup", "小红");
        TIMManager.getInstance().deliver(TIMConversationType.Group, "g1", "9",
                Chat.textMessage("小刚", "AddGroup", "{\"userId\":\"9\"}"));
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.findViewHolderForAdapterPosition(2) != null);
        assertEquals("小刚 加入了群聊", text(rv, 2, R.id.tvAddUserName));
    }

    /** The member opens g1, whose history holds one message of this type from member 7. */
    private RecyclerView openWithOneHistoryMessage(String type, String message) throws Exception {
        api.store.table("group_members").add(map("group_id", "g1", "user_id", "5", "ctime", 2));
        MessageApi.addGroupMessage(api.store, "g1", "7", type, message);
        RecyclerView rv = open().findViewById(R.id.rvGroupChatList);
        // Count 2 means the seeded text plus this message; position 1 must be bound before callers
        // read it.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2
                && rv.findViewHolderForAdapterPosition(1) != null);
        return rv;
    }

    @Test
    public void ownerRecallsAMembersMessage() throws Exception {
        // Swaps roles: owner 7 is now logged in and 5 is a plain user, so the message from 5 is a
        // received row that the owner may recall.
        Chat.user(api, "5", "小明");
        Chat.login(api, "7", "群主");
        java.util.Map<String, Object> msg = MessageApi.addGroupMessage(api.store, "g1", "5", "TIMTextElem", "发错了");
        GroupChatActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rvGroupChatList);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2
                && rv.findViewHolderForAdapterPosition(1) != null);
        // Long-pressing the received text opens a popup window, found through the application's
        // shadow.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chatReceiveContentText).performLongClick();
        android.widget.PopupWindow popup = shadowOf((android.app.Application) ctx()).getLatestPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(R.id.llRecall).performClick();
        // msg is read again on every poll; the wait ends once the row's type reads Revoke and row
        // 1 is rebound with the recall notice view.
        waitFor(() -> "Revoke".equals(msg.get("type")) && rv.findViewHolderForAdapterPosition(1) != null
                && rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvRecall) != null);
        assertEquals("Revoke", msg.get("type"));
        assertNotNull(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvRecall));
    }

    @Test
    public void nonMemberJoinsThroughTheWelcomePage() throws Exception {
        // Here 5 has no member row in g1, so the chat forwards to the welcome page.
        GroupChatActivity a = open();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent welcome = shadowOf(a).getNextStartedActivity();
        assertNotNull(welcome);
        assertEquals(GroupWelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        GroupWelcomeActivity w = Robolectric.buildActivity(GroupWelcomeActivity.class, welcome).setup().get();
        w.findViewById(R.id.btGroupWelcomeJoin).performClick();
        waitFor(() -> shadowOf(w).peekNextStartedActivity() != null);
        Intent chat = shadowOf(w).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g1", chat.getStringExtra("groupId"));
        // Joining writes 5's member row and starts the chat for g1 from the welcome screen.
        assertNotNull(api.store.find("group_members", "user_id", "5"));
    }

    @Test
    public void remarkCardOpensTheRemarkAndShareCardTheShare() throws Exception {
        api.store.table("group_members").add(map("group_id", "g1", "user_id", "5", "ctime", 2));
        // Both remarks are from 5, so they bind as the user's own cards (the Sponsor views); the
        // first has a url and id 31, the second remark_type 2 and id 32.
        MessageApi.addGroupMessage(api.store, "g1", "5", "Remark", "31").put("url", "https://news.example/a");
        MessageApi.addGroupMessage(api.store, "g1", "5", "Remark", "32").put("remark_type", 2);
        GroupChatActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rvGroupChatList);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3
                && rv.findViewHolderForAdapterPosition(2) != null);
        // A card with a url opens remark details, one with remark_type 2 opens share details, and
        // both pass the message as remarkId.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cvSponsorRemarkShare).performClick();
        Intent remark = shadowOf(a).getNextStartedActivity();
        assertEquals(RemarkDetailsActivity.class.getName(), remark.getComponent().getClassName());
        assertEquals("31", remark.getStringExtra("remarkId"));
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cvSponsorIdeaShare).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareDetailsActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("32", share.getStringExtra("remarkId"));
    }

    @Test
    public void messageJustSentIsRecalledAndTheChatReopensWithWhatWasSent() throws Exception {
        api.store.table("group_members").add(map("group_id", "g1", "user_id", "5", "ctime", 2));
        GroupChatActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rvGroupChatList);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // Each send waits for the server's group_messages row holding that text, so the two rows
        // end at positions 1 and 2 in send order.
        for (String text : new String[]{"你好", "发错了"}) {
            ((EditText) a.findViewById(R.id.etGroupChat)).setText(text);
            a.findViewById(R.id.tvGroupChatSendMessage).performClick();
            waitFor(() -> api.store.find("group_messages", "message", text) != null);
        }
        waitFor(() -> rv.findViewHolderForAdapterPosition(2) != null);
        // Own rows use chatItemContentText; long-pressing the second send offers recall.
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.chatItemContentText).performLongClick();
        shadowOf((android.app.Application) ctx()).getLatestPopupWindow().getContentView().findViewById(R.id.llRecall).performClick();
        // The recall must both turn the stored row's type into Revoke and rebind position 2 with
        // the recall notice.
        waitFor(() -> "Revoke".equals(api.store.find("group_messages", "message", "发错了").get("type"))
                && rv.findViewHolderForAdapterPosition(2) != null
                && rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvRecall) != null);
        assertNotNull(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvRecall));

        // reopened: the history holds what was sent through the IM
        GroupChatActivity b = open();
        RecyclerView again = b.findViewById(R.id.rvGroupChatList);
        // Three rows again: the seeded text, the first send at 1, and the recalled one at 2.
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3
                && again.findViewHolderForAdapterPosition(1) != null);
        assertEquals("你好", text(again, 1, R.id.chatItemContentText));
    }

    @Test
    public void topicSentIsShownWithItsTextWhenTheChatReopens() throws Exception {
        api.store.table("group_members").add(map("group_id", "g1", "user_id", "5", "ctime", 2));
        GroupChatActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rvGroupChatList);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // The topic card starts GroupTopicActivity; its intent is taken from a's queue to build
        // that screen.
        a.findViewById(R.id.tvGroupChatTopicCard).performClick();
        Intent compose = shadowOf(a).getNextStartedActivity();
        GroupTopicActivity topic = Robolectric.buildActivity(GroupTopicActivity.class, compose).setup().get();
        ((EditText) topic.findViewById(R.id.etTopicIntroduce)).setText("周末去哪玩");
        topic.findViewById(R.id.btIssueTopic).performClick();
        // Separately built activities do not pass results to each other, so the topic screen's
        // result code and intent are handed to a by hand; the Topic row is awaited after that.
        shadowOf(a).receiveResult(compose, shadowOf(topic).getResultCode(), shadowOf(topic).getResultIntent());
        waitFor(() -> api.store.find("group_messages", "type", "Topic") != null);

        GroupChatActivity b = open();
        RecyclerView again = b.findViewById(R.id.rvGroupChatList);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 2
                && again.findViewHolderForAdapterPosition(1) != null);
        // The reopened history shows the typed topic text as the topic card's title.
        assertEquals("周末去哪玩", text(again, 1, R.id.tvTopicCardTitle));
    }

    @Test
    public void cardsSharedIntoANewGroupArriveAndReadTheSameWhenTheChatReopens() throws Exception {
        // g2 is owned by 5, and 5 belongs to no other group in this test, so the share list's
        // first row is g2.
        api.store.table("groups").add(map("group_id", "g2", "group_name", "新群", "owner_id", "5", "join_type", 0));
        api.store.table("group_members").add(map("group_id", "g2", "user_id", "5", "ctime", 3));
        // Items are created through the stub's HTTP endpoints, so their ids come from the server's
        // responses.
        String disclosureId = post("/disclosure/addDisclosure", "user_id", "7", "detail", "内部消息", "money", "3",
                "img_url", "http://img.example/clear.jpg", "blur_img_url", "http://img.example/blur.jpg", "group_id", "")
                .getString("disclosure_id");
        String remarkId = post("/remark/addRemark", "user_id", "7", "remark", "说得好", "url", "http://a.example",
                "title", "一篇好文", "img_url", "http://img.example/link.jpg", "group_id", "").getString("remark_id");
        // agree_num 2 is the last figure expected on the remark card.
        api.store.find("remarks", "remark_id", remarkId).put("agree_num", 2);
        String questionId = Questions.question("7", "如何学习", "5.00", "", 0);
        // The collect question is written straight into the store with its own id, created a
        // minute ago; collect_num 2 and money 20.00 are figures the card must show.
        long collectId = api.store.nextId();
        api.store.table("collect_questions").add(map("collect_question_id", collectId, "user_id", "7",
                "title", "推荐几本入门的摄影书", "detail", "预算两百以内", "collect_money", "20.00", "collect_num", 2,
                "status", 1, "is_anonym", 0, "is_show", 1, "img", new java.util.ArrayList<String>(), "url", "", "group_id", "",
                "ctime", System.currentTimeMillis() / 1000 - 60, "paid", true, "looks", 0));
        String reservationId = post("/reservation/addReservation", "title", "法律咨询", "detail", "一小时面谈",
                "phone", "13800138000", "address", "人民路1号", "lng", "120.1", "lat", "30.2", "money", "10",
                "deduction_money", "50", "group_id", "g1", "user_id", "7").getString("reservation_id");
        // One host launches every detail screen and the final reopen; screen() consumes its
        // started intents in order, so each redirectTo must be followed by its own screen() call.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();

        // each card is shared from its own screen; the chat it opens sends it and shows it
        DisclosureDetailActivity.redirectTo(host, disclosureId, "");
        DisclosureDetailActivity d = screen(DisclosureDetailActivity.class, host);
        // Sharing waits until the detail content has loaded.
        waitFor(() -> d.findViewById(R.id.llDisclosureDetailContent).getVisibility() == android.view.View.VISIBLE);
        int[] disclosureCard = {R.id.tvDisclosureCardTitle, R.id.tvChatDisclosureLookNum};
        // shareToGroup returns the chat the share opened, and cardTexts reads the newest row
        // holding the card's first view, e.g. title 内部消息 and look count 0 give 内部消息|0.
        assertEquals("内部消息|0", cardTexts(shareToGroup(d, R.id.tvDisclosureShare), disclosureCard));

        RemarkDetailsActivity.redirectTo(host, remarkId, "", "HomeFragment");
        RemarkDetailsActivity rd = screen(RemarkDetailsActivity.class, host);
        waitFor(() -> "说得好".contentEquals(((TextView) rd.findViewById(R.id.tvRemarkDetailContent)).getText()));
        int[] remarkCard = {R.id.tvRemarkCardTitle, R.id.tvRemarkDetailLinkTitle, R.id.tvSponsorShareRemarkLook, R.id.tvSponsorShareRemarkShare};
        assertEquals("说得好|一篇好文|1|2", cardTexts(shareToGroup(rd, R.id.tvRemarkShareDetail), remarkCard));

        QuestionDetailsActivity.redirectTo(host, questionId, "", "", "");
        QuestionDetailsActivity qd = screen(QuestionDetailsActivity.class, host);
        waitFor(() -> "如何学习".contentEquals(((TextView) qd.findViewById(R.id.issue_title_tv)).getText()));
        int[] questionCard = {R.id.tvSponsorShareQuestion, R.id.tvShareCardMoney, R.id.tvSponsorShareQuestionLook, R.id.tvSponsorShareQuestionShare};
        assertEquals("如何学习|5.00|1|0", cardTexts(shareToGroup(qd, R.id.details_wechat_share_iv), questionCard));

        CollectQuestionDetailsActivity.redirectTo(host, String.valueOf(collectId));
        CollectQuestionDetailsActivity cd = screen(CollectQuestionDetailsActivity.class, host);
        waitFor(() -> "推荐几本入门的摄影书".contentEquals(((TextView) cd.findViewById(R.id.issue_collect_title_tv)).getText()));
        int[] collectCard = {R.id.tvSponsorCollectShareQuestion, R.id.tvCollectShareCardMoney,
                R.id.tvSponsorCollectShareQuestionShare, R.id.tvSponsorShareQuestionLook};
        assertEquals("推荐几本入门的摄影书|20.00|2|0", cardTexts(shareToGroup(cd, R.id.details_collect_wechat_share_iv), collectCard));

        ReservationDetailActivity.redirectTo(host, reservationId, "", "", "");
        ReservationDetailActivity vd = screen(ReservationDetailActivity.class, host);
        waitFor(() -> "法律咨询".contentEquals(((TextView) vd.findViewById(R.id.tvReservationTitle)).getText()));
        int[] reservationCard = {R.id.tvReservationShareCardMoney, R.id.tvReservationDeductionMoney, R.id.tvSponsorShareReservationLookNum};
        assertEquals("法律咨询|10.00|1", cardTexts(shareToGroup(vd, R.id.ivReservationShare), reservationCard));

        // Each shared card must be stored as a group_messages row of its type whose group is g2
        // and whose message is the item id; the type labels the assertion when it fails.
        for (String[] kind : new String[][]{{"Disclosure", disclosureId}, {"Remark", remarkId}, {"ShareCard", questionId},
                {"CollectQuestion", String.valueOf(collectId)}, {"Reservation", reservationId}}) {
            java.util.Map<String, Object> row = api.store.find("group_messages", "type", kind[0]);
            assertEquals(kind[0], "g2|" + kind[1], row.get("group_id") + "|" + row.get("message"));
        }

        // reopened: the history serves each card with the title and figures it was sent with
        GroupChatActivity.redirectTo(host, "g2", "新群", "", "");
        // A fresh chat screen for g2 must show the same card texts as the ones read right after
        // each share.
        GroupChatActivity reopened = screen(GroupChatActivity.class, host);
        assertEquals("内部消息|0", cardTexts(reopened, disclosureCard));
        assertEquals("说得好|一篇好文|1|2", cardTexts(reopened, remarkCard));
        assertEquals("如何学习|5.00|1|0", cardTexts(reopened, questionCard));
        assertEquals("推荐几本入门的摄影书|20.00|2|0", cardTexts(reopened, collectCard));
        assertEquals("法律咨询|10.00|1", cardTexts(reopened, reservationCard));
    }

    /**
     * Posts kv as form pairs to the stub and returns the response's data object; pairs are taken
     * two at a time, so with an odd count the last key is left out, e.g. five values give two
     * fields.
     */
    private JSONObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        String body = new OkHttpClient().newCall(new Request.Builder().url(api.baseUrl() + path).post(form.build()).build())
                .execute().body().string();
        return new JSONObject(body).getJSONObject("data");
    }

    /**
     * Builds and sets up type from the next intent that from started, consuming that intent.
     */
    private static <T extends android.app.Activity> T screen(Class<T> type, android.app.Activity from) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Shares from a detail screen into the user's only group; the chat that opens sends the card. */
    private static GroupChatActivity shareToGroup(androidx.fragment.app.FragmentActivity detail, int shareButton) throws InterruptedException {
        Thread.sleep(600); // AppUtil.isDoubleClick drops a tap within 500 ms of the one before
        detail.findViewById(shareButton).performClick();
        // The share dialog is found through Screens.inDialog; its association entry opens the
        // group list.
        waitFor(() -> Screens.inDialog(detail, R.id.llShareAssociation) != null);
        Screens.inDialog(detail, R.id.llShareAssociation).performClick();
        GroupShareShowListActivity share = screen(GroupShareShowListActivity.class, detail);
        RecyclerView groups = share.findViewById(R.id.rvGroupShareList);
        // Waits until at least one group is listed, clicks the first item's content, then
        // confirms, which starts the chat built below.
        waitFor(() -> Questions.count(groups) >= 1);
        Questions.clickItem(groups, 0, R.id.rlGroupContent);
        Questions.confirmOverall(share);
        return screen(GroupChatActivity.class, share);
    }

    /** The texts of the given views in the last chat row that holds them with a title, joined by "|". */
    private static String cardTexts(GroupChatActivity chat, int... ids) throws InterruptedException {
        RecyclerView rv = chat.findViewById(R.id.rvGroupChatList);
        // A one-element array lets the lambda hand its result out.
        String[] found = new String[1];
        waitFor(() -> {
            // Scans from the last row up, scrolling each into view before reading, so the newest
            // matching card wins; a row counts only when the view of the first id exists and has
            // non-empty text.
            for (int i = Questions.count(rv) - 1; i >= 0; i--) {
                rv.scrollToPosition(i);
                android.view.View row = Questions.item(rv, i);
                if (row.findViewById(ids[0]) != null && ((TextView) row.findViewById(ids[0])).length() > 0) {
                    StringBuilder b = new StringBuilder();
                    for (int id : ids) {
                        // Every id after the first is read from that same row, joined with | and
                        // no leading separator.
                        b.append(b.length() == 0 ? "" : "|").append(((TextView) row.findViewById(id)).getText());
                    }
                    found[0] = b.toString();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}

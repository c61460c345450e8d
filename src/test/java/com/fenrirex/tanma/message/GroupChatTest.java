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
import com.fenrirex.tanma.activity.DisclosureDetailActivity;
import com.fenrirex.tanma.activity.GroupChatActivity;
import com.fenrirex.tanma.activity.GroupShareShowListActivity;
import com.fenrirex.tanma.activity.GroupTopicActivity;
import com.fenrirex.tanma.activity.GroupWelcomeActivity;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;
import com.fenrirex.tanma.activity.RemarkDetailsActivity;
import com.fenrirex.tanma.activity.ShareDetailsActivity;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.question.Q;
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

/** Job P3.2: a group chat opened, its history, sending through the IM, others' messages, joining. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GroupChatTest {
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start();
        Chat.login(api, "5", "小明");
        Chat.user(api, "7", "群主");
        api.store.table("groups").add(map("group_id", "g1", "group_name", "读书会", "owner_id", "7", "join_type", 0));
        api.store.table("group_members").add(map("group_id", "g1", "user_id", "7", "ctime", 1));
        MessageApi.addGroupMessage(api.store, "g1", "7", "TIMTextElem", "欢迎大家");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private GroupChatActivity open() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        GroupChatActivity.redirectTo(host, "g1", "读书会", "", "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
    }

    private static String text(RecyclerView rv, int position, int id) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : String.valueOf(((TextView) h.itemView.findViewById(id)).getText());
    }

    @Test
    public void memberSeesHistorySendsThroughImAndReceivesOthers() throws Exception {
        api.store.table("group_members").add(map("group_id", "g1", "user_id", "5", "ctime", 2));
        GroupChatActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rvGroupChatList);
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

        et.setText("你好");
        a.findViewById(R.id.tvGroupChatSendMessage).performClick();
        waitFor(() -> {
            try {
                return Chat.imTexts(TIMConversationType.Group, "g1").contains("你好");
            } catch (InterruptedException e) {
                return false;
            }
        });
        assertTrue(Chat.imTexts(TIMConversationType.Group, "g1").contains("你好"));

        int before = rv.getAdapter().getItemCount();
        TIMManager.getInstance().deliver(TIMConversationType.Group, "g1", "7",
                Chat.textMessage("晚上见", "TIMTextElem", "{\"senderAvatar\":\"\",\"senderNickName\":\"群主\",\"medalData\":[]}"));
        waitFor(() -> rv.getAdapter().getItemCount() == before + 1);
        rv.scrollToPosition(before);
        waitFor(() -> rv.findViewHolderForAdapterPosition(before) != null);
        assertEquals("晚上见", text(rv, before, R.id.chatReceiveContentText));
    }

    @Test
    public void cardInChatOpensItsQuestionAndHeadPressMentionsItsSender() throws Exception {
        api.store.table("group_members").add(map("group_id", "g1", "user_id", "5", "ctime", 2));
        java.util.Map<String, Object> card = MessageApi.addGroupMessage(api.store, "g1", "7", "ShareCard", "12");
        card.put("question_title", "如何学习");
        card.put("question_money", "5.00");
        GroupChatActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rvGroupChatList);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2
                && rv.findViewHolderForAdapterPosition(1) != null);
        android.view.View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("如何学习", ((TextView) row.findViewById(R.id.tvReceiveShareQuestion)).getText().toString());

        row.findViewById(R.id.cvReceiverShareCard).performClick();
        Intent question = shadowOf(a).getNextStartedActivity();
        assertNotNull(question);
        assertEquals(QuestionDetailsActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("12", question.getStringExtra("questionId"));

        // a long press on the sender's head mentions them
        row.findViewById(R.id.ivReceiveShareCardHeader).performLongClick();
        EditText et = a.findViewById(R.id.etGroupChat);
        assertEquals("@群主 ", et.getText().toString());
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
        MessageApi.addGroupMessage(api.store, "g1", "7", "Remark", "31").put("remark", "值得一看");
        java.util.Map<String, Object> reply = MessageApi.addGroupMessage(api.store, "g1", "7", "Reply", "同意");
        reply.put("reply_user_nickname", "小明");
        reply.put("reply_message", "欢迎大家");
        GroupChatActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rvGroupChatList);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3
                && rv.findViewHolderForAdapterPosition(2) != null);
        assertEquals("值得一看", text(rv, 1, R.id.tvReceiveRemarkCardTitle));
        assertEquals("群主", text(rv, 1, R.id.tvReceiveRemarkNickName));
        assertEquals("同意", text(rv, 2, R.id.chatReceiveContentText));
        assertEquals("欢迎大家", text(rv, 2, R.id.chatReceiveReplyContentTextTwo));
    }

    @Test
    public void ownerRecallsAMembersMessage() throws Exception {
        Chat.user(api, "5", "小明");
        Chat.login(api, "7", "群主");
        java.util.Map<String, Object> msg = MessageApi.addGroupMessage(api.store, "g1", "5", "TIMTextElem", "发错了");
        GroupChatActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rvGroupChatList);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2
                && rv.findViewHolderForAdapterPosition(1) != null);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chatReceiveContentText).performLongClick();
        android.widget.PopupWindow popup = shadowOf((android.app.Application) ctx()).getLatestPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(R.id.llRecall).performClick();
        waitFor(() -> "Revoke".equals(msg.get("type")) && rv.findViewHolderForAdapterPosition(1) != null
                && rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvRecall) != null);
        assertEquals("Revoke", msg.get("type"));
        assertNotNull(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvRecall));
    }

    @Test
    public void nonMemberJoinsThroughTheWelcomePage() throws Exception {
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
        assertNotNull(api.store.find("group_members", "user_id", "5"));
    }

    @Test
    public void remarkCardOpensTheRemarkAndShareCardTheShare() throws Exception {
        api.store.table("group_members").add(map("group_id", "g1", "user_id", "5", "ctime", 2));
        MessageApi.addGroupMessage(api.store, "g1", "5", "Remark", "31").put("url", "https://news.example/a");
        MessageApi.addGroupMessage(api.store, "g1", "5", "Remark", "32").put("remark_type", 2);
        GroupChatActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rvGroupChatList);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3
                && rv.findViewHolderForAdapterPosition(2) != null);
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
        for (String text : new String[]{"你好", "发错了"}) {
            ((EditText) a.findViewById(R.id.etGroupChat)).setText(text);
            a.findViewById(R.id.tvGroupChatSendMessage).performClick();
            waitFor(() -> api.store.find("group_messages", "message", text) != null);
        }
        waitFor(() -> rv.findViewHolderForAdapterPosition(2) != null);
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.chatItemContentText).performLongClick();
        shadowOf((android.app.Application) ctx()).getLatestPopupWindow().getContentView().findViewById(R.id.llRecall).performClick();
        waitFor(() -> "Revoke".equals(api.store.find("group_messages", "message", "发错了").get("type"))
                && rv.findViewHolderForAdapterPosition(2) != null
                && rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvRecall) != null);
        assertNotNull(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvRecall));

        // reopened: the history holds what was sent through the IM
        GroupChatActivity b = open();
        RecyclerView again = b.findViewById(R.id.rvGroupChatList);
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
        a.findViewById(R.id.tvGroupChatTopicCard).performClick();
        Intent compose = shadowOf(a).getNextStartedActivity();
        GroupTopicActivity topic = Robolectric.buildActivity(GroupTopicActivity.class, compose).setup().get();
        ((EditText) topic.findViewById(R.id.etTopicIntroduce)).setText("周末去哪玩");
        topic.findViewById(R.id.btIssueTopic).performClick();
        shadowOf(a).receiveResult(compose, shadowOf(topic).getResultCode(), shadowOf(topic).getResultIntent());
        waitFor(() -> api.store.find("group_messages", "type", "Topic") != null);

        GroupChatActivity b = open();
        RecyclerView again = b.findViewById(R.id.rvGroupChatList);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 2
                && again.findViewHolderForAdapterPosition(1) != null);
        assertEquals("周末去哪玩", text(again, 1, R.id.tvTopicCardTitle));
    }

    @Test
    public void disclosureSharedIntoANewGroupArrives() throws Exception {
        api.store.table("groups").add(map("group_id", "g2", "group_name", "新群", "owner_id", "5", "join_type", 0));
        api.store.table("group_members").add(map("group_id", "g2", "user_id", "5", "ctime", 3));
        String body = new OkHttpClient().newCall(new Request.Builder().url(api.baseUrl() + "/disclosure/addDisclosure")
                .post(new FormBody.Builder().add("user_id", "7").add("detail", "内部消息").add("money", "3")
                        .add("img_url", "http://img.example/clear.jpg").add("blur_img_url", "http://img.example/blur.jpg")
                        .add("group_id", "").build()).build()).execute().body().string();
        String disclosureId = new JSONObject(body).getJSONObject("data").getString("disclosure_id");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DisclosureDetailActivity.redirectTo(host, disclosureId, "");
        DisclosureDetailActivity d = Robolectric.buildActivity(DisclosureDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> d.findViewById(R.id.llDisclosureDetailContent).getVisibility() == android.view.View.VISIBLE);
        d.findViewById(R.id.tvDisclosureShare).performClick();
        waitFor(() -> Screens.inDialog(d, R.id.llShareAssociation) != null);
        Screens.inDialog(d, R.id.llShareAssociation).performClick();
        GroupShareShowListActivity share = Robolectric.buildActivity(GroupShareShowListActivity.class,
                shadowOf(d).getNextStartedActivity()).setup().get();
        RecyclerView groups = share.findViewById(R.id.rvGroupShareList);
        waitFor(() -> Q.count(groups) >= 1);
        Q.clickItem(groups, 0, R.id.rlGroupContent);
        Q.confirmOverall(share);
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, shadowOf(share).getNextStartedActivity()).setup().get();
        waitFor(() -> api.store.find("group_messages", "type", "Disclosure") != null);
        java.util.Map<String, Object> card = api.store.find("group_messages", "type", "Disclosure");
        assertNotNull(card);
        assertEquals("g2", card.get("group_id"));
        assertEquals(disclosureId, card.get("message"));
        String sent = cardTexts(chat, R.id.tvDisclosureCardTitle, R.id.tvChatDisclosureLookNum);
        assertEquals("内部消息|0", sent);

        // reopened: the history serves the card with the fields it was sent with
        android.app.Activity again = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        GroupChatActivity.redirectTo(again, "g2", "新群", "", "");
        GroupChatActivity reopened = Robolectric.buildActivity(GroupChatActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals(sent, cardTexts(reopened, R.id.tvDisclosureCardTitle, R.id.tvChatDisclosureLookNum));
    }

    /** The texts of the given views in the chat's first row that holds them, joined by "|". */
    private static String cardTexts(GroupChatActivity chat, int... ids) throws InterruptedException {
        RecyclerView rv = chat.findViewById(R.id.rvGroupChatList);
        String[] found = new String[1];
        waitFor(() -> {
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                if (h != null && h.itemView.findViewById(ids[0]) != null) {
                    StringBuilder b = new StringBuilder();
                    for (int id : ids) {
                        b.append(b.length() == 0 ? "" : "|").append(((TextView) h.itemView.findViewById(id)).getText());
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

/*
 * Drives the group screens under Robolectric against the shared API store. The tests cover
 * creating a group, member switches and leaving, buying the member tier, join questions and
 * applications, paid joins, hot-top boards, topics, owned groups, withdrawing from the group
 * account, sharing a question, removing members, and failure messages. login() returns a user id,
 * and the tests act as the most recent login unless Questions.as switches the user. Groups.group,
 * Questions and WalletApi seed rows directly in store(). Each test opens screens with open or
 * follow, taps views with performClick, runs pending work with idle(), and polls the store or the
 * views with await until the asynchronous replies arrive. freshApp resets the state through
 * Questions.fresh before every test.
 */
package com.fenrirex.tanma.group;

import static com.fenrirex.tanma.wallet.Screens.await;
import static com.fenrirex.tanma.wallet.Screens.ctx;
import static com.fenrirex.tanma.wallet.Screens.follow;
import static com.fenrirex.tanma.wallet.Screens.idle;
import static com.fenrirex.tanma.wallet.Screens.inDialog;
import static com.fenrirex.tanma.wallet.Screens.login;
import static com.fenrirex.tanma.wallet.Screens.open;
import static com.fenrirex.tanma.wallet.Screens.store;
import static com.fenrirex.tanma.wallet.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.AddedServicesAddWayActivity;
import com.fenrirex.tanma.activity.ApplyAddGroupActivity;
import com.fenrirex.tanma.activity.AssociationActivity;
import com.fenrirex.tanma.activity.CreateGroupChatActivity;
import com.fenrirex.tanma.activity.CreateGroupChatSuccessActivity;
import com.fenrirex.tanma.activity.GroupBuyAddedServicesActivity;
import com.fenrirex.tanma.activity.GroupChatActivity;
import com.fenrirex.tanma.activity.GroupHotTopActivity;
import com.fenrirex.tanma.activity.GroupMemberActivity;
import com.fenrirex.tanma.activity.GroupShareShowListActivity;
import com.fenrirex.tanma.activity.GroupTopDetailShowActivity;
import com.fenrirex.tanma.activity.GroupTopicActivity;
import com.fenrirex.tanma.activity.GroupTopicListActivity;
import com.fenrirex.tanma.activity.GroupWelcomeActivity;
import com.fenrirex.tanma.activity.GroupWithdrawalActivity;
import com.fenrirex.tanma.activity.LookMoreGroupMember;
import com.fenrirex.tanma.activity.QuestionDetailsActivity;
import com.fenrirex.tanma.activity.UserOwnerGroupListActivity;
import com.fenrirex.tanma.question.Questions;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import apistub.Store;
import apistub.WalletApi;

/** Create a group, members and switches, joining and the tier, hot top, topics and the group account. */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    @Before
    public void freshApp() {
        Questions.fresh();
    }

    /**
     * Opens the member screen of a group with fixed image, name and an empty detail; what it shows
     * and changes belongs to whichever user logged in last.
     */
    private static GroupMemberActivity memberScreen(String gid) {
        return open(GroupMemberActivity.class, new Intent(ctx(), GroupMemberActivity.class).putExtra("groupId", gid)
                .putExtra("groupImgUrl", "https://img.app.example/g.png").putExtra("groupName", "g").putExtra("groupDetail", ""));
    }

    @Test
    public void createAGroupFromTheGroupsTab() throws Exception {
        // The owner id is kept to compare with the owner column of the new group row.
        String owner = login("13900000041");
        // the groups directory the home page opens ("all groups"), then "create a group"
        MainActivity main = open(MainActivity.class);
        // Starts the groups directory from the main screen the way the home page does, and follow
        // then picks up that start.
        AssociationActivity.redirectTo(main, "HomeFragment");
        AssociationActivity groups = follow(main, AssociationActivity.class);
        groups.findViewById(R.id.btNormalCreateGroupChat).performClick();
        idle();
        CreateGroupChatActivity c = follow(groups, CreateGroupChatActivity.class);

        // The first tap with nothing filled in must stop at the avatar check.
        c.findViewById(R.id.btCreateGroupChat).performClick();
        idle();
        assertEquals("请选择群头像", toast());
        // the gallery is a device service: the picked and cropped file is handed over as its result would
        File avatar = File.createTempFile("head", ".jpg");
        Files.write(avatar.toPath(), new byte[]{1, 2, 3, 4});
        // Writing a temp file path into the private field mSelectorGroupPicture gets past the
        // avatar check, so with name and introduction filled the next tap stops at the
        // classification check.
        java.lang.reflect.Field f = CreateGroupChatActivity.class.getDeclaredField("mSelectorGroupPicture");
        f.setAccessible(true);
        f.set(c, avatar.getPath());
        ((EditText) c.findViewById(R.id.etGroupName)).setText("摄影爱好者");
        ((EditText) c.findViewById(R.id.etGroupIntroduce)).setText("一起出去拍照");
        c.findViewById(R.id.btCreateGroupChat).performClick();
        idle();
        assertEquals("请选择群分类", toast());

        c.findViewById(R.id.llGroupClassify).performClick();
        idle();
        // The classification list in the dialog loads asynchronously, so the test waits for at
        // least one row before tapping row 0.
        await(() -> inDialog(c, R.id.rvSelectGroup) != null && Questions.count((RecyclerView) inDialog(c, R.id.rvSelectGroup)) > 0);
        Questions.clickItem((RecyclerView) inDialog(c, R.id.rvSelectGroup), 0, R.id.llSelectGroupText);
        assertEquals("兴趣爱好", ((TextView) c.findViewById(R.id.tvGroupClassify)).getText().toString());
        c.findViewById(R.id.btCreateGroupChat).performClick();
        // The group row appears only once the create request has been handled, so the test polls
        // the store for it by name.
        await(() -> store().find("groups", "group_name", "摄影爱好者") != null);

        Map<String, Object> g = store().find("groups", "group_name", "摄影爱好者");
        assertEquals(owner, g.get("owner"));
        // type_id 1 matches the first classification row picked above, and an image row of size 4
        // matches the four-byte avatar file.
        assertEquals(1, g.get("type_id"));
        assertNotNull(store().find("images", "size", 4));
        // Creating finishes the screen, and the success screen must be the next start.
        await(() -> c.isFinishing());
        follow(c, CreateGroupChatSuccessActivity.class);
    }

    @Test
    public void aMemberSilencesPinsAndLeavesTheGroup() {
        String owner = login("13900000042");
        String member = login("13900000043");
        // The member logged in last, so the member screen acts as that member; the count text must
        // read 2 for the owner plus the member.
        String gid = Groups.group(owner, "跑步群", member);

        GroupMemberActivity m = memberScreen(gid);
        await(() -> "查看2名群成员>>".contentEquals(((TextView) m.findViewById(R.id.tvGroupLookMemberMore)).getText()));
        assertEquals("用户" + owner, ((TextView) m.findViewById(R.id.tvGroupManagerName)).getText().toString());
        ((SwitchButton) m.findViewById(R.id.disclosureSwitchButton)).toggle();
        // Toggling the switch must set the member's shield column to "1"; String.valueOf lets the
        // check pass whether the store holds a number or a string.
        await(() -> "1".equals(String.valueOf(Questions.rows("group_members", "user_id", member).get(0).get("shield"))));
        idle();
        ((SwitchButton) m.findViewById(R.id.setGroupTopSwitchButton)).toggle();
        await(() -> "1".equals(String.valueOf(Questions.rows("group_members", "user_id", member).get(0).get("is_top"))));
        // opened again, the screen shows the saved switches without sending them back
        GroupMemberActivity again = memberScreen(gid);
        await(() -> ((SwitchButton) again.findViewById(R.id.setGroupTopSwitchButton)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.disclosureSwitchButton)).isChecked());

        // Leaving asks for confirmation through the overall dialog; afterwards the member's row
        // must be gone and the screen must be finishing.
        m.findViewById(R.id.llExitGroup).performClick();
        Questions.confirmOverall(m);
        await(() -> Questions.rows("group_members", "user_id", member).isEmpty());
        await(() -> m.isFinishing());
    }

    @Test
    public void theOwnerBuysTheTierAndAsksJoinQuestionsWhichAnApplicantAnswers() {
        String owner = login("13900000044");
        // Funding 50.00 and paying the default plan of 28.8 from the balance must leave 50.00 -
        // 28.80 = 21.20.
        Questions.fund(owner, "50.00");
        String gid = Groups.group(owner, "读书会");

        // the tier, paid from the balance (default plan 28.8)
        GroupMemberActivity m = memberScreen(gid);
        // The limit text must show 500 people before the purchase; after paying, the group's
        // group_grade must become 1.
        await(() -> "当前上限500人".contentEquals(((TextView) m.findViewById(R.id.tvGroupMemberAddPeople)).getText()));
        m.findViewById(R.id.llGroupMemberAddPeople).performClick();
        idle();
        GroupBuyAddedServicesActivity buy = follow(m, GroupBuyAddedServicesActivity.class);
        buy.findViewById(R.id.tvAddedServicesBuy).performClick();
        await(() -> inDialog(buy, R.id.tvPay) != null);
        inDialog(buy, R.id.tvPay).performClick();
        await(() -> "1".equals(String.valueOf(store().find("groups", "group_id", gid).get("group_grade"))));
        assertEquals("21.20", Questions.balance(owner));

        // join by answering a question
        AddedServicesAddWayActivity way = open(AddedServicesAddWayActivity.class, new Intent(ctx(), AddedServicesAddWayActivity.class)
                .putExtra("isOpenServices", "1").putExtra("groupId", gid).putExtra("groupName", "读书会")
                .putExtra("groupImageUrl", "https://img.app.example/g.png").putExtra("addWay", "0"));
        // The question option is chosen and submitted with no question filled in, so the
        // at-least-one-question message is expected; once question one is filled in, join_type
        // must become 1.
        way.findViewById(R.id.llAddWayQuestionManager).performClick();
        idle();
        way.findViewById(R.id.btPostAddWay).performClick();
        idle();
        assertEquals("请至少填写一个问题", toast());
        ((EditText) way.findViewById(R.id.etAddWayQuestionOne)).setText("最近读了哪本书？");
        idle();
        way.findViewById(R.id.btPostAddWay).performClick();
        await(() -> "1".equals(String.valueOf(store().find("groups", "group_id", gid).get("join_type"))));

        // The applicant logs in last and so acts on the apply screen.
        String applicant = login("13900000045");
        // The question list stored on the group row is serialised with Gson and handed over as
        // addWayJson.
        List<?> questions = (List<?>) store().find("groups", "group_id", gid).get("group_join_question_data");
        ApplyAddGroupActivity apply = open(ApplyAddGroupActivity.class, new Intent(ctx(), ApplyAddGroupActivity.class)
                .putExtra("addWayJson", new Gson().toJson(questions)).putExtra("groupId", gid));
        apply.findViewById(R.id.btAddGroupWay).performClick();
        idle();
        assertEquals("请填写问题一的内容", toast());
        ((EditText) apply.findViewById(R.id.etAddGroupWayOne)).setText("《活着》");
        idle();
        apply.findViewById(R.id.btAddGroupWay).performClick();
        // The application must store the typed answer, and the applicant must not be a member yet,
        // since an application alone does not add a member row.
        await(() -> store().find("group_applications", "user_id", applicant) != null);
        assertTrue(String.valueOf(store().find("group_applications", "user_id", applicant).get("answer")).contains("《活着》"));
        assertNull(store().find("group_members", "user_id", applicant));
    }

    @Test
    public void theTierByWeChatPayStaysUnpaid() {
        String owner = login("13900000046");
        String gid = Groups.group(owner, "钓鱼群");
        // The owner has no funded balance here; the buy tap must create an order for the group
        // that stays unpaid, and the grade must still be 0 after idle.
        GroupBuyAddedServicesActivity buy = open(GroupBuyAddedServicesActivity.class, new Intent(ctx(), GroupBuyAddedServicesActivity.class)
                .putExtra("groupId", gid).putExtra("groupName", "钓鱼群").putExtra("groupImgUrl", "https://img.app.example/g.png"));
        buy.findViewById(R.id.tvAddedServicesBuy).performClick();
        await(() -> store().find("orders", "target_id", gid) != null);
        assertEquals(Boolean.FALSE, store().find("orders", "target_id", gid).get("paid"));
        idle();
        assertEquals("0", String.valueOf(store().find("groups", "group_id", gid).get("group_grade")));
    }

    @Test
    public void aPaidJoinGoesToWeChatPayWithoutBalanceAndJoinsFromTheBalance() {
        String owner = login("13900000049");
        String gid = Groups.group(owner, "付费群");
        // The join rules are changed on the stored group row itself: join type 2 with a fee of
        // 9.9.
        Map<String, Object> g = store().find("groups", "group_id", gid);
        g.put("join_type", 2);
        g.put("join_money", "9.9");
        String joiner = login("13900000050");
        Intent i = new Intent(ctx(), GroupWelcomeActivity.class).putExtra("groupId", gid).putExtra("groupChatName", "付费群")
                .putExtra("joinType", "2").putExtra("joinWay", "9.9");
        GroupWelcomeActivity w = open(GroupWelcomeActivity.class, i);
        w.findViewById(R.id.btGroupWelcomeJoin).performClick();
        await(() -> store().find("orders", "what", "group_join") != null);
        // The order for the join must show the fee as 9.90 and stay unpaid, and the joiner must
        // not become a member while the payment is refused.
        assertEquals("9.90", store().find("orders", "what", "group_join").get("total_fee"));
        assertEquals(Boolean.FALSE, store().find("orders", "what", "group_join").get("paid"));
        // Waits until the weChatRefusedPay helper of DisclosureUnlockTest reports true, then
        // asserts it once more.
        await(com.fenrirex.tanma.remark.DisclosureUnlockTest::weChatRefusedPay);
        assertTrue(com.fenrirex.tanma.remark.DisclosureUnlockTest.weChatRefusedPay());
        assertNull(store().find("group_members", "user_id", joiner));

        // With 20.00 funded, the second tap offers payment from the balance; paying must leave
        // 20.00 - 9.90 = 10.10 and credit 9.90 to the group's money account.
        Questions.fund(joiner, "20.00");
        w.findViewById(R.id.btGroupWelcomeJoin).performClick();
        await(() -> inDialog(w, R.id.tvPay) != null);
        inDialog(w, R.id.tvPay).performClick();
        await(() -> w.isFinishing());
        follow(w, GroupChatActivity.class);
        assertNotNull(store().find("group_members", "user_id", joiner));
        assertEquals("10.10", Questions.balance(joiner));
        assertEquals("9.90", WalletApi.balance(store(), gid, WalletApi.MONEY).toPlainString());
    }

    @Test
    public void hotTopRanksTheMembersWhoAskedInTheGroup() throws Exception {
        String owner = login("13900000047");
        String active = login("13900000048");
        String gid = Groups.group(owner, "篮球群", active);
        // Seeds a 5.00 question in the group plus a remark and a disclosure by the same member,
        // with ctime in seconds, so the active member shows up on the boards.
        Questions.question(active, "哪里有室内球场", "5.00", gid, 0);
        store().table("remarks").add(Store.map("remark_id", store().nextId(), "user_id", active, "group_id", gid,
                "title", "球鞋测评", "remark", "缓震不错", "img_url", "", "agree_num", 2, "ctime", System.currentTimeMillis() / 1000));
        store().table("disclosures").add(Store.map("disclosure_id", store().nextId(), "user_id", active, "group_id", gid,
                "detail", "球馆周末打折", "money", "1.00", "blur_img_url", "", "agree_num", 0, "ctime", System.currentTimeMillis() / 1000));

        GroupHotTopActivity hot = open(GroupHotTopActivity.class,
                new Intent(ctx(), GroupHotTopActivity.class).putExtra("groupId", gid).putExtra("groupDetail", ""));
        RecyclerView boards = hot.findViewById(R.id.rvHotTopBannerList);
        // Waits for three boards; board 1 must name the active member with a contribution value of
        // 20, and its explain link must open the rules dialog.
        await(() -> Questions.count(boards) == 3);
        android.view.View all = Questions.item(boards, 1);
        assertEquals("用户" + active, ((TextView) all.findViewById(R.id.tvGroupFirstName)).getText().toString());
        assertEquals("20", ((TextView) all.findViewById(R.id.tvFirstContributionValue)).getText().toString());
        all.findViewById(R.id.tvContributionExplain).performClick();
        await(() -> inDialog(hot, R.id.tvInviteTitle) != null);
        assertEquals("贡献榜排行规则", ((TextView) inDialog(hot, R.id.tvInviteTitle)).getText().toString());

        // the remark and disclosure tabs list what was posted in the group
        androidx.viewpager.widget.ViewPager pager = hot.findViewById(R.id.card_viewpager);
        // Switches to page 2, then waits until each remark and disclosure fragment lists at least
        // two rows.
        pager.setCurrentItem(2);
        idle();
        for (androidx.fragment.app.Fragment f : hot.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.fenrirex.tanma.fragment.HotTopRemartFragment || f instanceof com.fenrirex.tanma.fragment.HotTopDisclosureFragment) {
                RecyclerView rv = f.getView().findViewById(R.id.rvGroupQuestionRecycler);
                await(() -> Questions.count(rv) >= 2);
            }
        }

        Thread.sleep(600);
        all.findViewById(R.id.tvLookMore).performClick();
        idle();
        // The look-more tap on board 1 must start the detail screen, whose list must reach at
        // least two rows.
        GroupTopDetailShowActivity detail = follow(hot, GroupTopDetailShowActivity.class);
        await(() -> Questions.count(detail.findViewById(R.id.rvTopDetailList)) >= 2);
    }

    @Test
    public void topicsOwnedGroupsAndTheGroupAccountWithdrawal() {
        String owner = login("13900000049");
        String gid = Groups.group(owner, "美食群");
        // Seeds one topic and credits 30.00 to the group's money account, which the withdrawal
        // part below draws on.
        store().table("group_topics").add(Store.map("group_id", gid, "from_id", owner, "msg_seq", 7, "message", "本周吃什么", "discuss_count", 3));
        WalletApi.addRecord(store(), gid, WalletApi.MONEY, "入群费", "+", "30.00");

        GroupTopicListActivity topics = open(GroupTopicListActivity.class, new Intent(ctx(), GroupTopicListActivity.class).putExtra("groupId", gid));
        await(() -> Questions.count(topics.findViewById(R.id.rvTopicList)) >= 1);
        topics.findViewById(R.id.llCreateTopic).performClick();
        idle();
        GroupTopicActivity newTopic = follow(topics, GroupTopicActivity.class);
        // The empty submit must show the enter-topic message; after text is entered, the screen
        // must set result code 9 with the text in myTopicContent.
        newTopic.findViewById(R.id.btIssueTopic).performClick();
        idle();
        assertEquals("请输入话题内容", toast());
        ((EditText) newTopic.findViewById(R.id.etTopicIntroduce)).setText("周末聚餐去哪");
        idle();
        newTopic.findViewById(R.id.btIssueTopic).performClick();
        idle();
        assertEquals(9, org.robolectric.Shadows.shadowOf(newTopic).getResultCode());
        assertEquals("周末聚餐去哪", org.robolectric.Shadows.shadowOf(newTopic).getResultIntent().getStringExtra("myTopicContent"));

        // The owned-groups list must show at least the group created above.
        UserOwnerGroupListActivity owned = open(UserOwnerGroupListActivity.class);
        await(() -> Questions.count(owned.findViewById(R.id.rvOwnerGroupList)) >= 1);

        // The screen is given 30.00 as the group money, so 50 must be refused as more than the
        // balance.
        GroupWithdrawalActivity w = open(GroupWithdrawalActivity.class, new Intent(ctx(), GroupWithdrawalActivity.class)
                .putExtra("groupId", gid).putExtra("groupMoney", "30.00"));
        ((EditText) w.findViewById(R.id.edGroupWithdrawalMoney)).setText("50");
        w.findViewById(R.id.btGroupWithdrawalSubmit).performClick();
        idle();
        assertEquals("大于余额不能提现", toast());
        ((EditText) w.findViewById(R.id.edGroupWithdrawalMoney)).setText("10");
        w.findViewById(R.id.btGroupWithdrawalSubmit).performClick();
        // Withdrawing 10 must bring the owner's balance to 10.00 and the group account to 30.00 -
        // 10 = 20.00; setScale(2) fixes the scale so the string reads "20.00".
        await(() -> "10.00".equals(Questions.balance(owner)));
        assertEquals("20.00", WalletApi.balance(store(), gid, WalletApi.MONEY).setScale(2).toPlainString());
    }

    @Test
    public void aQuestionIsSharedToOneOfMyGroups() {
        String owner = login("13900000050");
        String gid = Groups.group(owner, "租房互助群");
        // The question has no group id, so sharing goes through the share dialog into the list of
        // the owner's groups.
        String qid = Questions.question(owner, "合租要注意什么", "3.00", "", 0);
        QuestionDetailsActivity d = open(QuestionDetailsActivity.class,
                new Intent(ctx(), QuestionDetailsActivity.class).putExtra("questionId", qid));
        await(() -> "合租要注意什么".contentEquals(((TextView) d.findViewById(R.id.issue_title_tv)).getText()));
        d.findViewById(R.id.details_wechat_share_iv).performClick();
        await(() -> inDialog(d, R.id.llShareAssociation) != null);
        inDialog(d, R.id.llShareAssociation).performClick();
        idle();
        GroupShareShowListActivity share = follow(d, GroupShareShowListActivity.class);
        RecyclerView mine = share.findViewById(R.id.rvGroupShareList);
        await(() -> Questions.count(mine) >= 1);
        Questions.clickItem(mine, 0, R.id.rlGroupContent);
        Questions.confirmOverall(share);
        // Tapping the first group and confirming must start GroupChatActivity carrying both the
        // group id and the question id.
        Intent chat = org.robolectric.Shadows.shadowOf(share).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(gid, chat.getStringExtra("groupId"));
        assertEquals(qid, chat.getStringExtra("shareQuestionId"));
    }

    @Test
    public void theOwnerRemovesAMemberFromTheFullMemberList() throws Exception {
        String owner = login("13900000051");
        String quiet = login("13900000052");
        String gid = Groups.group(owner, "骑行群", quiet);
        // The quiet member logged in last, so the current user is switched back to the owner, who
        // can manage members.
        Questions.as(owner);
        GroupMemberActivity m = memberScreen(gid);
        await(() -> "查看2名群成员>>".contentEquals(((TextView) m.findViewById(R.id.tvGroupLookMemberMore)).getText()));
        Thread.sleep(600); // the "see all members" tap ignores taps within 0.5 s of the previous one
        m.findViewById(R.id.tvGroupLookMemberMore).performClick();
        idle();
        LookMoreGroupMember all = follow(m, LookMoreGroupMember.class);
        RecyclerView list = all.findViewById(R.id.rvGroupLookMoreMemberList);
        await(() -> Questions.count(list) >= 2);
        // Member-manager mode shows the remove buttons; row 0's button must remove the quiet
        // member, as the wait on that member's row confirms.
        all.findViewById(R.id.tvTitleMemberManager).performClick();
        idle();
        Questions.clickItem(list, 0, R.id.ivRemoveGroupMember);
        Questions.confirmOverall(all);
        await(() -> Questions.rows("group_members", "user_id", quiet).isEmpty());
    }

    @Test
    public void leavingAGroupThatAlreadyDroppedTheMemberClosesTheDialogWithAMessage() {
        String owner = login("13900000053");
        String member = login("13900000054");
        String gid = Groups.group(owner, "登山群", member);
        GroupMemberActivity m = memberScreen(gid);
        await(() -> "查看2名群成员>>".contentEquals(((TextView) m.findViewById(R.id.tvGroupLookMemberMore)).getText()));
        // the owner removes the member while the screen is open
        store().table("group_members").removeAll(Questions.rows("group_members", "user_id", member));
        m.findViewById(R.id.llExitGroup).performClick();
        Questions.confirmOverall(m);
        // Because the row was already removed, leaving must fail with the retry message, leave no
        // LoadDialog attached and keep the screen open.
        await(() -> "操作失败请稍后重试".equals(toast()));
        idle();
        assertTrue(m.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof com.fenrirex.tanma.ui.LoadDialog && f.isAdded()));
        assertTrue(!m.isFinishing());
    }

    @Test
    public void anOwnerWithNoJoinWaySetSubmitsEveryoneMayJoin() {
        String owner = login("13900000055");
        String gid = Groups.group(owner, "茶友群");
        Map<String, Object> g = store().find("groups", "group_id", gid);
        // Marks the group as tiered until one day ahead (86400 s) and set to a paid join of 5.00;
        // submitting with addWay "" and nothing picked must reset join_type to 0.
        g.put("group_grade", 1);
        g.put("etime", System.currentTimeMillis() / 1000 + 86400);
        g.put("join_type", 2);
        g.put("join_money", "5.00");
        AddedServicesAddWayActivity way = open(AddedServicesAddWayActivity.class, new Intent(ctx(), AddedServicesAddWayActivity.class)
                .putExtra("isOpenServices", "1").putExtra("groupId", gid).putExtra("groupName", "茶友群")
                .putExtra("groupImageUrl", "https://img.app.example/g.png").putExtra("addWay", ""));
        way.findViewById(R.id.btPostAddWay).performClick();
        await(() -> "0".equals(String.valueOf(store().find("groups", "group_id", gid).get("join_type"))));
    }

    @Test
    public void aPictureAnswerTheUploadDoesNotTakeClosesTheDialogWithAMessage() throws Exception {
        login("13900000056");
        // Starts its own server so /user/putImages can answer code 500; the finally block passes
        // it to apistub.SharedApi.register even when an assertion fails.
        apistub.ApiServer api = apistub.ApiServer.start();
        try {
            api.route("/user/putImages", r -> Store.map("code", "500", "msg", "busy"));
            ApplyAddGroupActivity apply = open(ApplyAddGroupActivity.class, new Intent(ctx(), ApplyAddGroupActivity.class)
                    .putExtra("addWayJson", "[{\"id\":7,\"question\":\"晒一张书架\",\"answer_type\":2}]").putExtra("groupId", "g7"));
            // The one question has answer_type 2, which this test answers with a picture through
            // rlAddGroupWayPicture.
            apply.findViewById(R.id.rlAddGroupWayPicture).performClick();
            idle();
            // the gallery is a device service: the picked file is handed to the screen's callback as its result would
            File shelf = File.createTempFile("shelf", ".jpg");
            Files.write(shelf.toPath(), new byte[]{1, 2, 3, 4});
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setCompressPath(shelf.getPath());
            // Hands the LocalMedia to the static selector listener the screen registered; the
            // failed upload must show the upload-failed message and leave no LoadDialog attached.
            com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(new java.util.ArrayList<>(List.of(media)));
            await(() -> "上传失败，请稍后重试".equals(toast()));
            idle();
            assertTrue(apply.getSupportFragmentManager().getFragments().stream()
                    .noneMatch(f -> f instanceof com.fenrirex.tanma.ui.LoadDialog && f.isAdded()));
        } finally {
            apistub.SharedApi.register(api);
        }
    }
}

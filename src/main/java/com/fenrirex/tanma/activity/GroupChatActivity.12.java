package com.fenrirex.tanma.activity;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.AtUserBean;
import com.fenrirex.tanma.bean.GroupChatDraftBean;
import com.fenrirex.tanma.config.Constants;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.dao.UserBannedRecord;
import com.fenrirex.tanma.gen.ChatRecordDao;
import com.fenrirex.tanma.gen.ConversationDao;
import com.fenrirex.tanma.gen.UserBannedRecordDao;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.SensitiveFilter;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.view.AtEditText;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessageListener;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener, GroupChatListAdapter.OnGroupChatImageItemClickListener , SwipeRefreshLayout.OnRefreshListener, GroupChatListAdapter.OnGroupRemarkItemClickListener, GroupChatListAdapter.OnGroupDisclosureItemClickListener, GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener, GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener, GroupChatListAdapter.OnClickAgreeListener, GroupChatListAdapter.OnGroupChatHeadClickListener, GroupChatListAdapter.OnClickCollectQuestionItemListener, GroupChatListAdapter.OnGroupChatMedalClickListener, GroupChatListAdapter.OnClickReservationItemListener, GroupChatListAdapter.OnGroupChatHeadLongClickListener {

    AtEditText etGroupChat;
    TextView tvGroupChatSendMessage;
    ImageView ivGroupChatAdd;
    ImageView tvGroupChatEmoji;
    PullToRefreshRecyclerView rvGroupChatList;
    SwipeRefreshLayout groupSwipeLoading;
    RelativeLayout rlGroupHotTop;
    TextView tvTitleMore;
    TextView tvTitleText;
    LinearLayout llGroupChatConsole;

    private List<ChatRecord> mMyChatDatabaseRecordList;
    private Gson mGson;
    private SimpleDateFormat mFormat;

    private String mGroupId;
    private GroupChatListAdapter mGroupChatListAdapter;
    private LoadDialog mLoadDialog;
    private String mGroupName;
    private String mMessageLocationSeq;
    private String mIntoType;
    private InputMethodManager mInputManager;
    private Timer mForbiddenTimer;
    private AlphaAnimation animationFadeIn;
    private AlphaAnimation animationFadeOut;
    private List<UserBannedRecord> userBannedList;
    private SensitiveFilter filter;
    private List<String> sensitiveWords;
    TextView forbiddenText;
    Button btIntoGroup;
    private int userBannedTime;
    private int isUserBanned;
    private int timeNumber;
    private CountDownTimer mTimer;
    private boolean mIsDataBaseHaveChat;
    private TIMMessageListener mGroupMessageListener;

    private void receiveGroupToDataBaseHistoryCollectCardBody(String from_id, String message, String title, String money, String collect_num, String collect_question_collect_num, String collect_question_img, String nickname, String avatar_url, String msgSeq, List<Integer> medal_type) {
        // The record is persisted before the list item is built, so a crash while building still
        // leaves the message stored.
        addCollectDataBaseChatData(from_id, "CollectQuestion", message, avatar_url, nickname, AppUtil.getTenTime(), msgSeq, title, collect_question_img, money, collect_num, collect_question_collect_num);

        MyGroupChatListBean myGroupChatListBean = new MyGroupChatListBean();
        myGroupChatListBean.setType("CollectQuestion");
        myGroupChatListBean.setMessage(message);
        // from_id must be numeric, or parseInt throws before the adapter is updated; by then the
        // database row has already been written.
        myGroupChatListBean.setFrom_id(Integer.parseInt(from_id));
        myGroupChatListBean.setNickname(nickname);
        myGroupChatListBean.setAvatar_url(avatar_url);
        myGroupChatListBean.setTitle(title);
        myGroupChatListBean.setMedal_type(medal_type);
        myGroupChatListBean.setCollect_money(money);
        myGroupChatListBean.setCollect_question_img(collect_question_img);
        myGroupChatListBean.setCollect_num(TextUtils.isEmpty(collect_num) ? 0 : Integer.parseInt(collect_num));
        myGroupChatListBean.setCollect_question_collect_num(collect_question_collect_num);
        myGroupChatListBean.setRemark_looks_num(0);
        myGroupChatListBean.setMsg_seq(msgSeq);
        // AppUtil.getTenTime() is called again here, so ctime can differ by a second from the
        // value stored in the database a few lines above.
        myGroupChatListBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));
        myGroupChatListBean.setAgree_num(0);


        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupListData(myGroupChatListBean);
            //列表已在底部时才滚动到最后一条
            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :  mGroupChatListAdapter.getItemCount() - 1);
            }

        }
    }

    private void receiveGroupToDataBaseHistoryRemarkCardBody(String from_id, String message, String linkUrl, String linkContent, String imgUrl, String title, int looksNum, int agreeNum, String
            nickname, String avatar_url, String msgSeq) {
        // The positional arguments must match addDataBaseChatData's parameter order. Here "0" is
        // the is-deleted flag, and msgSeq sits in the slot that the ShareCard call uses for
        // messageUniquenessId.
        addDataBaseChatData(from_id, "Remark", message, avatar_url, nickname, AppUtil.getTenTime(), "", "", "", "", "", "", "", "0", msgSeq, linkUrl, imgUrl, title, linkContent, String.valueOf(looksNum), String.valueOf(agreeNum),
                "", "", "", "", "", "", "");

        ChatRecord chatGroupRecord = new ChatRecord();
        chatGroupRecord.setChatType("Remark");
        chatGroupRecord.setMessage(message);
        chatGroupRecord.setFromId(from_id);
        chatGroupRecord.setQuestionSequence("");
        chatGroupRecord.setNickname(nickname);
        chatGroupRecord.setAvatarUrl(avatar_url);
        chatGroupRecord.setQuestionMoney("");
        chatGroupRecord.setQuestionTitle("");
        chatGroupRecord.setQuestionImg("");
        chatGroupRecord.setQuestionLooksNum(String.valueOf(0));
        chatGroupRecord.setQuestionSolveNum(String.valueOf(0));
        chatGroupRecord.setQuestionIsDel("0");
        chatGroupRecord.setCtime(AppUtil.getTenTime());
        chatGroupRecord.setMessageTime(getAtPresentMessageTime());

        chatGroupRecord.setLinkUrl(linkUrl);
        chatGroupRecord.setLinkImgUrl(imgUrl);
        chatGroupRecord.setLinkTitle(title);
        chatGroupRecord.setLinkRemarkContent(linkContent);
        chatGroupRecord.setLinkRemarkLooksNum(String.valueOf(looksNum));
        chatGroupRecord.setLinkAgreeNum(String.valueOf(agreeNum));


        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addDataBaseGroupListData(chatGroupRecord);
            rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :  mGroupChatListAdapter.getItemCount() - 1);
        }
    }

    private void receiveGroupToDataBaseHistoryChatShareCardBody(String from_id, String message, String money, String specs, String img, String lookNum, String solveNum, String nickname, String avatar_url, String msgSeq, String messageUniquenessId) {
        // For a ShareCard, msgSeq fills the question-sequence slot and messageUniquenessId gets
        // its own slot; the later sequence sort depends on that id.
        addDataBaseChatData(from_id, "ShareCard", message, avatar_url, nickname, AppUtil.getTenTime(), "", specs, money, img, String.valueOf(lookNum), String.valueOf(solveNum), msgSeq, "0", messageUniquenessId, "", "", "", "", "", "", "", "",
                "", "", "", "", "");

        ChatRecord chatGroupRecord = new ChatRecord();
        chatGroupRecord.setChatType("ShareCard");
        chatGroupRecord.setMessage(message);
        chatGroupRecord.setFromId(from_id);
        chatGroupRecord.setQuestionSequence(msgSeq);
        chatGroupRecord.setNickname(nickname);
        chatGroupRecord.setAvatarUrl(avatar_url);
        chatGroupRecord.setQuestionMoney(money);
        chatGroupRecord.setQuestionTitle(specs);
        chatGroupRecord.setQuestionImg(img);
        chatGroupRecord.setQuestionLooksNum(String.valueOf(lookNum));
        chatGroupRecord.setQuestionSolveNum(String.valueOf(solveNum));
        chatGroupRecord.setQuestionIsDel("0");
        chatGroupRecord.setCtime(AppUtil.getTenTime());
        chatGroupRecord.setMessageTime(getAtPresentMessageTime());
        chatGroupRecord.setMessageUniquenessId(messageUniquenessId);

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addDataBaseGroupListData(chatGroupRecord);
            rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :  mGroupChatListAdapter.getItemCount() - 1);
        }

    }

    @Override
    protected void onPause() {
        if (etGroupChat != null) {
            // Focus is dropped and the keyboard hidden before pausing, so the soft input does not
            // stay open over the next screen.
            etGroupChat.setFocusable(false);
            etGroupChat.setFocusableInTouchMode(false);
            etGroupChat.clearFocus();
            shutDownSoftInputFromWindow(etGroupChat);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        // The unread state is refreshed on stop as well as on destroy, so it stays current even if
        // the activity is never destroyed.
        updateDestroyConversationUnReadState();
        insertEndChat();
        super.onStop();
    }

    private void checkEditTextIsHaveContent() {
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }

        // The draft is stored per conversation and per user as a JSON list of GroupChatDraftBean.
        // An entry with content restores the typed text. An entry without content restores an
        // @-mention range, but only when it belongs to this group.
        List<Conversation> query = SampleApplicationLike.getSession().getConversationDao().queryBuilder().where(ConversationDao.Properties.ConversationId.eq(mGroupId)).where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId())).list();
        if (query == null || query.size() <= 0) {
            return;
        }
        for (int i = 0; i < query.size(); i++) {
            String conversationDraftContent = query.get(i).getConversationDraftContent();
            if (TextUtils.isEmpty(conversationDraftContent)) {
                continue;
            }
            try {
                List<GroupChatDraftBean> dataDraftTopList = NBSGsonInstrumentation.fromJson(mGson, conversationDraftContent, new TypeToken<List<GroupChatDraftBean>>() {
                }.getType());
                for (int j = 0; j < dataDraftTopList.size(); j++) {
                    if (!TextUtils.isEmpty(dataDraftTopList.get(j).getContent())) {
                        if (etGroupChat != null) {
                            etGroupChat.setText(dataDraftTopList.get(j).getContent());
                            etGroupChat.setSelection(dataDraftTopList.get(j).getContent().length());
                            ivGroupChatAdd.setVisibility(View.GONE);
                            tvGroupChatSendMessage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!TextUtils.isEmpty(dataDraftTopList.get(j).getFrom()) && !TextUtils.isEmpty(dataDraftTopList.get(j).getTo()) && !TextUtils.isEmpty(dataDraftTopList.get(j).getGroupId()) && dataDraftTopList.get(j).getGroupId().equals(mGroupId)) {
                            // from and to must be numeric. A parse failure is swallowed by the
                            // catch below, which skips the rest of that draft.
                            AtUserBean user = new AtUserBean(Integer.parseInt(dataDraftTopList.get(j).getFrom()), Integer.parseInt(dataDraftTopList.get(j).getTo()));
                            user.setGroupId(dataDraftTopList.get(j).getGroupId());
                            user.setName(dataDraftTopList.get(j).getName());
                            user.setUserId(dataDraftTopList.get(j).getUserId());
                            // This line has no null check on etGroupChat, unlike the text branch
                            // above it.
                            etGroupChat.mRangeManager.add(user);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (etGroupChat != null) {
            try {
                //销毁的时候保存这个群的草稿
                insertDraftContent(etGroupChat.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        clearTagAnim();
        // The global flag is reset here; other screens read Constants.IS_OK.
        Constants.IS_OK = false;
        if (mForbiddenTimer != null) {
            mForbiddenTimer.cancel();
            mForbiddenTimer = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mGroupMessageListener != null) {
            // The IM listener must be removed, or the SDK keeps a reference to this destroyed
            // activity and keeps delivering messages to it.
            TIMManager.getInstance().removeMessageListener(mGroupMessageListener);
        }
        updateDestroyConversationUnReadState();//销毁的时候刷新未读消息
        // This assumes the activity registered with EventBus; unregistering something that was
        // never registered only logs a warning.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected void initView() {
        if (mGson == null) {
            mGson = new Gson();
        }
        // The sensitive words are loaded before the ban check, so the filter exists before input
        // is re-enabled.
        getSensitiveWords();
        checkEditTextIsHaveContent();

        checkUserIsBanned();
        tvTitleText.setText(TextUtils.isEmpty(mGroupName) ? "社群" : mGroupName);
        // A location sequence means read-only viewing at one message: the input console and top
        // bars are hidden, and the join button shows only when the screen was entered from Home.
        if (!TextUtils.isEmpty(mMessageLocationSeq)) {
            tvTitleMore.setVisibility(View.INVISIBLE);
            rlGroupHotTop.setVisibility(View.GONE);
            llGroupChatConsole.setVisibility(View.GONE);

            btIntoGroup.setVisibility(!TextUtils.isEmpty(mIntoType) && ("Home").equals(mIntoType) ? View.VISIBLE : View.GONE);

        }

        mLoadDialog = new LoadDialog();

        groupSwipeLoading.setColorSchemeColors(UIUtils.getColor(R.color.orange), UIUtils.getColor(R.color.orange2), UIUtils.getColor(R.color.orange3), UIUtils.getColor(R.color.orange4));
        groupSwipeLoading.setOnRefreshListener(this);

        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        AppUtil.getWhiteStyle();

        // The fades run between 0.1 and 1.0 alpha rather than down to 0, so the view never fully
        // disappears. Each takes 2 s.
        animationFadeIn = new AlphaAnimation(0.1f, 1.0f);
        animationFadeIn.setDuration(2000);

        animationFadeOut = new AlphaAnimation(1.0f, 0.1f);
        animationFadeOut.setDuration(2000);


    }

    public void checkUserIsBanned() {
        LogUtils.i("TEQDQWDQWDQ", "执行:");

        // Only the first banned record for the current user is checked. If there are no rows, the
        // input stays in its default state.
        userBannedList = SampleApplicationLike.getSession().getUserBannedRecordDao().queryBuilder().where(UserBannedRecordDao.Properties.UserId.eq(AppUtil.getUserId())).list();
        if (userBannedList != null && userBannedList.size() > 0) {
            isUserBanned = userBannedList.get(0).getIsUserBanned();
            userBannedTime = userBannedList.get(0).getBannedTime();
            LogUtils.i("TEQDQWDQWDQ", "isUserBanned:" + isUserBanned);
            LogUtils.i("TEQDQWDQWDQ", "userBannedTime:" + userBannedTime);
            if (isUserBanned == 1) {
                Long timeCurrent = getTime();
                Long startTime = userBannedList.get(0).getStartTime();
                // The elapsed ban time is in seconds, which assumes getTime() and the stored start
                // time are in milliseconds. For example, a start of 1000000 ms and now of 1300000
                // ms gives 300 s elapsed, so a 600 s ban leaves timeNumber = 300.
                Long timeActual = (timeCurrent - startTime) / 1000;
                // Once the ban has expired, the flag is cleared and written back, so the countdown
                // does not run again on the next visit. A state of 2 opens the ban explanation
                // screen instead of counting down.
                if (userBannedTime > timeActual.intValue()) {
                    clearFocusable();
                    timeNumber = userBannedTime - timeActual.intValue();
                    forbiddenText.setVisibility(View.VISIBLE);
                    forbiddenTimer();
                } else {
                    requestFocusable();
                    userBannedList.get(0).setIsUserBanned(0);
                    SampleApplicationLike.getSession().getUserBannedRecordDao().update(userBannedList.get(0));
                }
            } else if (isUserBanned == 2) {
                BannedCauseActivity.redirectTo(UIUtils.getContext());
            }
        }
    }

    public void getSensitiveWords() {
        // Reads the word list from the first banned record of any user, since this query has no
        // user filter. If nothing is stored, addSensitiveWords is not called and filter keeps its
        // previous value.
        List<UserBannedRecord> bannedList = SampleApplicationLike.getSession().getUserBannedRecordDao().queryBuilder().list();
        if (bannedList != null && bannedList.size() > 0) {
            sensitiveWords = bannedList.get(0).getSensitiveWords();
            addSensitiveWords(sensitiveWords);
        }

    }

    public void addSensitiveWords(List<String> sensitiveWords) {
        if (sensitiveWords != null && sensitiveWords.size() > 0) {
            filter = new SensitiveFilter();
            for (int i = 0; i < sensitiveWords.size(); i++) {
                filter.put(sensitiveWords.get(i));
            }
        } else {
            // An empty or null word list falls back to the shared default filter, so the filter is
            // never left unset once this method runs.
            filter = SensitiveFilter.DEFAULT;
        }
    }

    public void clearFocusable() {
        tvGroupChatEmoji.setClickable(false);
        tvGroupChatEmoji.clearFocus();
        etGroupChat.setFocusable(false);
        etGroupChat.clearFocus();
        ivGroupChatAdd.setClickable(false);
        ivGroupChatAdd.clearFocus();
    }

    public void requestFocusable() {
        tvGroupChatEmoji.setClickable(true);
        tvGroupChatEmoji.requestFocus();
        etGroupChat.setFocusableInTouchMode(true);
        etGroupChat.requestFocus();
        ivGroupChatAdd.setClickable(true);
        ivGroupChatAdd.requestFocus();
    }

    protected void initData() {
        mIsDataBaseHaveChat = queryDatabaseIsHave();
        // The database check above is immediately overridden, so mIsDataBaseHaveChat is always
        // false when the rest of this method runs; queryDatabaseIsHave() still executes for any
        // side effects it has.
        mIsDataBaseHaveChat = false;

        // With a location sequence, history around that message is loaded; otherwise the group
        // membership check runs first.
        if (!TextUtils.isEmpty(mMessageLocationSeq)) {
            try {
                getChatMessageLocationRecord(mMessageLocationSeq);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            try {
                findUserIsAdd();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    private void newListSort(List<ChatRecord> list) {
        if (list != null && list.size() > 0) {
            if (Build.VERSION.SDK_INT >= 24) {
                // Sorts in place, newest ctime first, and only on API 24 and above, where
                // List.sort exists. Below that the list order is left unchanged.
                list.sort(new Comparator<ChatRecord>() {
                    @Override
                    public int compare(ChatRecord o1, ChatRecord o2) {
                        if (mFormat == null) {
                            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        }
                        long time1 = Long.parseLong(o1.getCtime()) * 1000;
                        long time2 = Long.parseLong(o2.getCtime()) * 1000;
                        String t1 = mFormat.format(time1);
                        String t2 = mFormat.format(time2);

                        Date date1 = null;
                        Date date2 = null;
                        try {
                            date1 = mFormat.parse(t1);
                            date2 = mFormat.parse(t2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // If either parse failed, date1 or date2 is still null here and this
                        // throws NullPointerException. A non-numeric or empty ctime already throws
                        // earlier, in Long.parseLong.
                        if (date1.getTime() > date2.getTime()) {
                            return -1;
                        } else if (date1.getTime() < date2.getTime()) {
                            return 1;
                        }
                        return 0;
                    }
                });
            }
        }

    }

    private void loadDatabaseChat() {
        //当前群的总聊天记录
        mMyChatDatabaseRecordList = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder().where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId)).where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId())).list();
        if (mMyChatDatabaseRecordList != null && mMyChatDatabaseRecordList.size() > 0) {
            if (Build.VERSION.SDK_INT >= 24) {
                // Newest first: ctime is in seconds, so "1700000000" becomes 1700000000000 ms
                // before formatting. Formatting and reparsing at second precision gives the same
                // order as comparing the raw seconds. On API levels below 24 no sort happens at
                // all and the database order is kept.
                mMyChatDatabaseRecordList.sort(new Comparator<ChatRecord>() {
                    @Override
                    public int compare(ChatRecord o1, ChatRecord o2) {
                        if (mFormat == null) {
                            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        }
                        long time1 = Long.parseLong(o1.getCtime()) * 1000;
                        long time2 = Long.parseLong(o2.getCtime()) * 1000;
                        String t1 = mFormat.format(time1);
                        String t2 = mFormat.format(time2);

                        Date date1 = null;
                        Date date2 = null;
                        try {
                            date1 = mFormat.parse(t1);
                            date2 = mFormat.parse(t2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        if (date1.getTime() > date2.getTime()) {
                            return -1;
                        } else if (date1.getTime() < date2.getTime()) {
                            return 1;
                        }
                        return 0;
                    }
                });
            }

            //按消息序号倒序排列
            if (Build.VERSION.SDK_INT >= 24) {
                // This second sort is stable (List.sort), so records with equal sequence keep the
                // time order from the first sort. Any record with an empty MessageUniquenessId
                // compares equal to everything, which can leave the list only partly ordered by
                // sequence. Non-numeric ids throw NumberFormatException from Integer.parseInt.
                mMyChatDatabaseRecordList.sort(new Comparator<ChatRecord>() {
                    @Override
                    public int compare(ChatRecord o1, ChatRecord o2) {
                        if (mFormat == null) {
                            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        }
                        if (TextUtils.isEmpty(o1.getMessageUniquenessId()) || TextUtils.isEmpty(o2.getMessageUniquenessId())) {
                            return 0;
                        }
                        if (Integer.parseInt(o1.getMessageUniquenessId()) > Integer.parseInt(o2.getMessageUniquenessId())) {
                            return -1;
                        } else if (Integer.parseInt(o1.getMessageUniquenessId()) < Integer.parseInt(o2.getMessageUniquenessId())) {
                            return 1;
                        }

                        return 0;
                    }
                });
            }

            // Agree and CancelAgree records are removed only from the in-memory list, never from
            // the database. Removal goes through the iterator because calling list.remove inside
            // the loop would throw ConcurrentModificationException.
            Iterator<ChatRecord> iterator = mMyChatDatabaseRecordList.iterator();
            //把点赞和取消点赞的聊天记录都去掉
            while (iterator.hasNext()) {
                ChatRecord chatOtherChatRecord = iterator.next();
                if (chatOtherChatRecord != null && !TextUtils.isEmpty(chatOtherChatRecord.getChatType())) {
                    if ("Agree".equals(chatOtherChatRecord.getChatType()) || "CancelAgree".equals(chatOtherChatRecord.getChatType())) {
                        //如果是点赞的内容 直接删除的
                        iterator.remove();
                    }
                }
            }
        }
    }
}

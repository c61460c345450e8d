package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.bean.eventbus.ReceiveMessageEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.dao.DaoUtils;
import com.fenrirex.tanma.gen.ChatRecordDao;
import com.fenrirex.tanma.gen.ConversationDao;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.ChatShowTimeUtils;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.view.AtEditText;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatActivity extends AppCompatActivity implements
        GroupChatListAdapter.OnClickShareCardItemListener, GroupChatListAdapter.OnGroupChatImageItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        GroupChatListAdapter.OnGroupRemarkItemClickListener, GroupChatListAdapter.OnGroupDisclosureItemClickListener, GroupChatListAdapter.OnClickItemLongListener,
        GroupChatListAdapter.OnClickSelectItemListener, GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener,
        GroupChatListAdapter.OnClickAgreeListener, GroupChatListAdapter.OnGroupChatHeadClickListener, GroupChatListAdapter.OnClickCollectQuestionItemListener,
        GroupChatListAdapter.OnGroupChatMedalClickListener, GroupChatListAdapter.OnClickReservationItemListener,
        GroupChatListAdapter.OnGroupChatHeadLongClickListener {

    LinearLayout llContent;
    PullToRefreshRecyclerView rvGroupChatList;
    AtEditText etGroupChat;
    ImageView ivGroupChatAdd;
    TextView tvGroupChatSendMessage;
    LinearLayout llBottomReplyLocation;


    private GroupChatListAdapter mGroupChatListAdapter;
    private String mGroupId;
    private GroupChatRecordBean mGroupChatRecordBean;
    private String mOwnerId;
    private String mGroupImageUrl;
    private String mGroupName;
    private String mGroupDetail;
    private String mHavaReplyMessage;
    private String mMessageLocationSeq;
    private long mStartTime;
    private SimpleDateFormat formatTime;

    private LinearLayoutManager mLm;


    /**
     * Routes a share-card message by type: "addTo" shows a server-format item, "receive" handles
     * an incoming card, "addDataBase" shows a locally stored record, and "receiveAddDataBase"
     * looks up the sender first. An empty or unknown type does nothing.
     */
    private void addGroupToHistoryChatShareCardBody(String fromId, String message, String type, String question_money, String question_title, String question_img,
                                                    int question_looks_num, int question_solve_num, String sequence, String groupShuffing, String ctime,
                                                    String avatar_url, String nickname, List<Integer> downLoadImgPositionList) {
        if (TextUtils.isEmpty(type)) return;

        if ("addTo".equals(type)) {
            MyGroupChatListBean myGroupChatListBean = new MyGroupChatListBean();
            myGroupChatListBean.setType("ShareCard");
            myGroupChatListBean.setMessage(message);
            myGroupChatListBean.setSequence(sequence);
            myGroupChatListBean.setQuestion_money(question_money);
            myGroupChatListBean.setQuestion_title(question_title);
            myGroupChatListBean.setQuestion_img(question_img);
            myGroupChatListBean.setQuestion_looks_num(question_looks_num);
            myGroupChatListBean.setQuestion_solve_num(question_solve_num);
            // Integer.parseInt throws NumberFormatException if fromId or ctime is not a plain
            // integer, so both must be numeric strings here.
            myGroupChatListBean.setFrom_id(Integer.parseInt(fromId));
            myGroupChatListBean.setNickname(nickname);
            myGroupChatListBean.setMsg_seq(groupShuffing);
            myGroupChatListBean.setAvatar_url(avatar_url);

            myGroupChatListBean.setCtime(Integer.parseInt(ctime));
            // The display time has to be worked out before the item is added.
            // getAtPresentMessageTime compares against the current last item, which is still the
            // previous message at this point.
            myGroupChatListBean.setMessageTime(getAtPresentMessageTime());
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addGroupListData(myGroupChatListBean);
                //自己添加的消息等于最后一条消息，滚动到最后一条
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            // After sending, the input box goes back to its idle state: the add button shows
            // again, the send button hides and the text is cleared.
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receive".equals(type)) {
            receiveGroupToHistoryChatShareCardBody(fromId, message, question_money, question_title, question_img, question_looks_num, question_solve_num, nickname, avatar_url, sequence, groupShuffing, downLoadImgPositionList);
        } else if ("addDataBase".equals(type)) {
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("ShareCard");
            chatRecord.setMessage(message);
            chatRecord.setFromId(fromId);
            chatRecord.setQuestionSequence(sequence);
            // Records built through this branch always carry the current user's nickname and
            // avatar, not values passed in by the caller.
            chatRecord.setNickname(AppUtil.getUserNickName());
            chatRecord.setAvatarUrl(AppUtil.getUserAvatar());
            chatRecord.setQuestionMoney(question_money);
            chatRecord.setQuestionTitle(question_title);
            chatRecord.setQuestionImg(question_img);
            chatRecord.setQuestionLooksNum(String.valueOf(question_looks_num));
            chatRecord.setQuestionSolveNum(String.valueOf(question_solve_num));
            chatRecord.setMessageUniquenessId(groupShuffing);
            // A new card is stored as not deleted ("0").
            chatRecord.setQuestionIsDel("0");
            chatRecord.setCtime(ctime);
            chatRecord.setMessageTime(getAtPresentMessageTime());
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                //自己添加的消息等于最后一条消息，滚动到最后一条
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receiveAddDataBase".equals(type)) {
            // The sender's avatar and nickname are not known here, so they are resolved before the
            // card is stored.
            getGroupMemberUserInfo(fromId, "SHARECARD", message, "receiveAddDataBase", sequence, groupShuffing, "", "", "", "");
        }
    }


    /**
     * Pins the content area to its current pixel height and drops its weight to 0. This keeps the
     * chat list from resizing while the keyboard or a bottom panel is switched.
     */
    private void lockContentHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llContent.getLayoutParams();
        params.height = llContent.getHeight();
        params.weight = 0.0F;
    }

    /**
     * Puts the weight back to 1 after 200 ms, once the keyboard or panel has settled. If this runs
     * too early, the content jumps while the height is still changing.
     */
    public void unlockContentHeightDelayed() {
        etGroupChat.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout.LayoutParams) llContent.getLayoutParams()).weight = 1.0F;
            }
        }, 200L);
    }

    /**
     * 判断软键盘是否显示
     */
    public boolean isSoftInputShown() {
        // Any nonzero soft-input height counts as shown.
        return getSupportSoftInputHeight() != 0;
    }

    /**
     * 获取底部导航栏高度
     */
    public int getNavigationHeight(Context context) {
        if (context == null) {
            return 0;
        } else {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            // Returns 0 when the system has no "navigation_bar_height" dimen, so callers get 0
            // rather than an error.
            return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
        }
    }

    @Override
    public void onBackPressed() {
        // The visit time is recorded before finish() so the time spent covers the whole stay. The
        // custom transition must come after finish() to replace the default exit animation.
        visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }


    /**
     * @param activityName 页面名称
     *                     页面访问时间统计
     */
    public void visitTimeRecord(String activityName) {
        long endTime = System.currentTimeMillis();
        if (mStartTime != 0L && endTime != 0L && !TextUtils.isEmpty(activityName)) {
            // Integer division truncates, so 2500 ms is recorded as 2 seconds. Nothing is recorded
            // if mStartTime was never set.
            long timeSpent = (endTime - mStartTime) / 1000L;
            DaoUtils.setVisitTimeSpentList(activityName, String.valueOf(timeSpent));
        }
    }

    /**
     * @param type     消息类型
     * @param message  消息内容
     *                 本地没有该群会话时创建会话
     */
    private void createGroupConversation(String type, String message) {
        // Conversation type "2" is the group conversation type used throughout this method.
        List<Conversation> conversationSize = DaoUtils.findConversation("2", mGroupId);
        // A conversation is created only when the query returns an empty list. A null result
        // creates nothing.
        if (conversationSize != null && conversationSize.size() == 0) {
            //当此数据为0时候说明本地并未与想聊天的人产生聊天记录，添加数据
            Conversation conversation = new Conversation();
            conversation.setConversationId(mGroupId);
            conversation.setUserId(AppUtil.getUserId());
            //聊天时间
            conversation.setConversationTime(AppUtil.getTenTime());
            //会话类型
            conversation.setConversationType("2");
            //已读状态
            conversation.setConversationMessageIsRead("0");
            //未读消息数
            conversation.setConversationUnreadNum("1");
            //判断消息类型
            if (!TextUtils.isEmpty(type)) {
                switch (type) {
                    case "text":
                        //文字类型
                        conversation.setConversationMessage(message);
                        break;
                    case "Topic":
                        //话题类型
                        conversation.setConversationMessage("[话题卡片]");
                        break;
                    case "image":
                        //图片类型
                        conversation.setConversationMessage("[图片]");
                        break;
                    case "card":
                        //问题卡片类型
                        conversation.setConversationMessage("[问题卡片]");
                        break;
                    case "remark":
                        //点评类型
                        conversation.setConversationMessage("[点评]");
                        break;
                    case "disclosure":
                        //报料类型
                        conversation.setConversationMessage("[报料]");
                        break;
                    case "collect":
                        //征集提问类型
                        conversation.setConversationMessage("[征集提问]");
                        break;
                    case "Reservation":
                        //预约卡片类型
                        conversation.setConversationMessage("[预约卡片]");
                        break;
                    // For any other type the preview message is left unset.
                    default:
                        break;
                }
            }

            conversation.setConversationOid(AppUtil.getUserId());
            //头像
            conversation.setConversationImg(mGroupImageUrl);
            //名称
            conversation.setConversationNickName(mGroupName);
            conversation.setConversationTitle(mGroupDetail);
            //消息昵称
            conversation.setConversationMessageNickName(AppUtil.getUserNickName());
            //保存
            SampleApplicationLike.getSession().getConversationDao().insert(conversation);
            try {
                // The shield and pin state is fetched only right after a local conversation is
                // created, so the new row gets the server's settings.
                findGroupMessageState();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取群会话屏蔽和置顶状态
     * @throws UnsupportedEncodingException e
     */
    private void findGroupMessageState() throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(mGroupId))
            return;
        TMNetWork.doGet("GroupChatActivity",
                "/group/getGroupImShield" + "?group_id=" + URLEncoder.encode(mGroupId, "UTF-8") + "&user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the OkHttp thread. Only the parsing and database
                        // update are posted to the UI thread.
                        final String responseInfo = response.body().string();
                        if (response.isSuccessful()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        JSONObject jsonObject = new JSONObject(responseInfo);
                                        String code = jsonObject.getString("code");
                                        // "data", "shield" and "is_top" are read before code is
                                        // checked. If any of them is missing, a JSONException
                                        // skips the whole update even when the code is 200.
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        int shield = data.getInt("shield");
                                        int is_top = data.getInt("is_top");
                                        if ("200".equals(code)) {
                                            List<Conversation> conversationList = SampleApplicationLike.getSession().getConversationDao().queryBuilder().
                                                    where(ConversationDao.Properties.ConversationId.eq(mGroupId)).where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId())).list();
                                            if (conversationList != null && conversationList.size() > 0) {
                                                for (int i = 0; i < conversationList.size(); i++) {
                                                    conversationList.get(i).setConversationShielding(shield == 1 ? "1" : "0");
                                                    // Pinned is stored as 1 and not pinned as 2;
                                                    // shielded is stored as "1" and not shielded as "0".
                                                    conversationList.get(i).setConversationIsGroupTop(is_top == 1 ? 1 : 2);
                                                    SampleApplicationLike.getSession().getConversationDao().update(conversationList.get(i));
                                                }
                                                //通知主页面更新
                                                ReceiveMessageEvent messageEvent = new ReceiveMessageEvent();
                                                // Message type "1" tells listeners that the
                                                // conversation list needs refreshing.
                                                messageEvent.setMessageType("1");
                                                EventBus.getDefault().post(messageEvent);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * onResume时，让Activity中的AtEditText获得焦点
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // activityResumeEndIns must be called on every exit path, including this early return, to
        // keep the instrumentation begin/end calls paired.
        if (null == etGroupChat) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        etGroupChat.setFocusable(true);
        etGroupChat.setFocusableInTouchMode(true);
        etGroupChat.requestFocus();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    /**
     * 本地数据库是否含有该用户信息
     */
    private List<String> findDataBaseIsHaveUserViewInfo(String fromId) {
        // Returns null when there is no group, no stored record for this sender, or when the first
        // record lacks an avatar or a nickname. Otherwise it returns a list with the avatar at
        // index 0 and the nickname at index 1.
        if (TextUtils.isEmpty(mGroupId)) return null;
        List<ChatRecord> chatRecordList = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder().
                where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId)).where(ChatRecordDao.Properties.FromId.eq(fromId)).list();
        List<String> infoList = null;
        if (chatRecordList != null && chatRecordList.size() > 0) {
            if (chatRecordList.size() > 0) {
                LogUtils.i("TESTQWDQ", chatRecordList.get(0).toString());
                String avatar_url = chatRecordList.get(0).getAvatarUrl();
                String nick_name = chatRecordList.get(0).getNickname();
                if (!TextUtils.isEmpty(avatar_url) && !TextUtils.isEmpty(nick_name)) {
                    infoList = new ArrayList<>();
                    infoList.clear();
                    infoList.add(avatar_url);
                    infoList.add(nick_name);
                }
            }
        }
        return infoList;
    }


    private void initGroupChatList(List<GroupChatRecordBean.DataBean.GroupMessageDataBean> groupMessageData) {
        // A fresh layout manager is installed on every call, so mLm always refers to the one
        // currently in use.
        mLm = new LinearLayoutManager(this);
        rvGroupChatList.setLayoutManager(mLm);
        rvGroupChatList.setItemAnimator(new DefaultItemAnimator());
        if (mGroupChatListAdapter == null) {
            addMessageTime(groupMessageData);
            mGroupChatListAdapter = new GroupChatListAdapter(GroupChatActivity.this, mOwnerId, groupMessageData, null, this, this,
                    this, this, this, this, this, this, this, this);
            mGroupChatListAdapter.setOnClickAgreeListener(this);
            mGroupChatListAdapter.setOnGroupChatHeadLongClickListener(this);
            rvGroupChatList.setAdapter(mGroupChatListAdapter);
            // When a location sequence is given, the list jumps to that message instead of the
            // bottom, and the method returns early so the reply bar is never shown.
            if (!TextUtils.isEmpty(mMessageLocationSeq)) {
                rvGroupChatList.setOnLoadListener(this);
                rvGroupChatList.setLoading(false);
                //有消息位置序列号时，定位到对应的消息
                int groupChatListValueIndex = mGroupChatListAdapter.getGroupChatListValueIndex(mMessageLocationSeq);
                mGroupChatListAdapter.setReturnItemViewListener(String.valueOf(groupChatListValueIndex), this);
                // The 500 px offset places the target message below the top edge instead of flush
                // against it.
                mLm.scrollToPositionWithOffset(groupChatListValueIndex, 500);
                return;
            }
            //滚动到最后一条
            rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            //没有消息位置序列号但有回复消息时，显示回复定位栏
            if (!TextUtils.isEmpty(mMessageLocationSeq)) return;
            // The reply location bar is shown only when there is reply data and no location
            // sequence.
            if (!TextUtils.isEmpty(mHavaReplyMessage))
                llBottomReplyLocation.setVisibility(View.VISIBLE);
        } else {
            // A null list leaves the adapter as it is. Otherwise the database rows are cleared
            // before the server data replaces them, so the two sources are never shown together.
            if (groupMessageData == null) return;
            //清除数据库数据
            mGroupChatListAdapter.clearDataBaseChatList();
            addMessageTime(groupMessageData);
            mGroupChatListAdapter.setGroupChatListData(groupMessageData);
            //滚动到最后一条
            rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
        }
    }

    private void initDataBaseGroupChatList(List<ChatRecord> chatRecordList) {
        mLm = new LinearLayoutManager(this);
        rvGroupChatList.setLayoutManager(mLm);
        rvGroupChatList.setItemAnimator(new DefaultItemAnimator());
        // Only the first call builds the adapter. Once an adapter exists, later calls change
        // nothing except resetting the layout manager.
        if (mGroupChatListAdapter == null) {
            addDatabaseMessageTime(chatRecordList);
            mGroupChatListAdapter = new GroupChatListAdapter(GroupChatActivity.this, mOwnerId, null, chatRecordList, this, this, this, this,
                    this, this, this, this, this, this);
            rvGroupChatList.setAdapter(mGroupChatListAdapter);
            //滚动到最后一条
            rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
        }
    }

    /**
     * 返回10位时间戳 秒
     */
    private long getSystemTime() {
        String time = String.valueOf(System.currentTimeMillis());
        //毫秒时间戳取前10位即为秒
        return Long.parseLong(time.substring(0, 10));
    }


    /**
     * 与最后一条消息间隔足够时，返回当前消息的显示时间
     */
    private String getAtPresentMessageTime() {
        //防止出现adapter没有刷新，导致数据没有与集合同步
        if (mGroupChatListAdapter != null && mGroupChatRecordBean != null) {
            // Returns "" (no time label) when the list is empty, when the server data is missing,
            // or when the adapter's list size differs from its item count, as happens when
            // database records are shown.
            if (mGroupChatListAdapter.getItemCount() != 0) {
                if (mGroupChatListAdapter.getGroupChatList() == null || mGroupChatRecordBean.getData() == null || mGroupChatRecordBean.getData().getGroup_message_data() == null)
                    return "";
                if (mGroupChatListAdapter.getGroupChatList().size() != mGroupChatListAdapter.getItemCount())
                    return "";
                long atPresentTime = getSystemTime() * 1000L;
                long lastTime = ((GroupChatRecordBean.DataBean.GroupMessageDataBean) mGroupChatListAdapter.getGroupChatList().get(mGroupChatListAdapter.getItemCount() - 1)).getCtime() * 1000L;
                // Formatting and parsing again drops whatever precision formatTime's pattern does
                // not hold, so both moments are compared at the same granularity.
                String format = formatTime.format(atPresentTime);
                String format1 = formatTime.format(lastTime);
                Date newDate = null;
                Date lastDate = null;
                try {
                    newDate = formatTime.parse(format);
                    lastDate = formatTime.parse(format1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // If parsing failed, both dates stay null and are passed on as null.
                boolean difference = ChatShowTimeUtils.countTimeDifference(newDate, lastDate);
                if (difference) {
                    return ChatShowTimeUtils.getNewChatTime(atPresentTime);
                }
            }
        }
        return "";
    }

    /**
     * @param groupMessageData 消息集合
     *                         添加时间
     */
    private void addMessageTime(List<GroupChatRecordBean.DataBean.GroupMessageDataBean> groupMessageData) {
        // Sets display times on the list in place. The first message always gets a time; each
        // later one gets a time only when it is far enough from the message before it. ctime is in
        // seconds and is converted to milliseconds first.
        if (groupMessageData == null) return;
        if (groupMessageData.size() <= 0) return;
        for (int i = 0; i < groupMessageData.size(); i++) {
            if (i == 0) {
                //第一条不做判断间隔  直接出显示时间
                long currentTime = groupMessageData.get(i).getCtime() * 1000L;
                groupMessageData.get(i).setMessageTime(ChatShowTimeUtils.getNewChatTime(currentTime));
            } else {
                long currentTime = groupMessageData.get(i).getCtime() * 1000L;

                long lastTime = groupMessageData.get(i - 1).getCtime() * 1000L;
                String format = formatTime.format(currentTime);
                String format1 = formatTime.format(lastTime);
                Date newDate = null;
                Date lastDate = null;
                try {
                    newDate = formatTime.parse(format);
                    lastDate = formatTime.parse(format1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //判断间隔多少分钟
                boolean difference = ChatShowTimeUtils.countTimeDifference(newDate, lastDate);
                if (difference) {
                    //添加时间
                    groupMessageData.get(i).setMessageTime(ChatShowTimeUtils.getNewChatTime(currentTime));
                }
            }
        }
    }


    /**
     * Recomputes display times for this user's stored records in this group. Only rows that gained
     * a time because of a gap are written back to the database. Long.parseLong throws if a stored
     * ctime is not numeric.
     */
    private void insertDataBaseMessageTime() {
        List<ChatRecord> chatRecordList = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder().
                where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId)).where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId())).list();
        if (chatRecordList != null && chatRecordList.size() > 0) {
            for (int i = 0; i < chatRecordList.size(); i++) {
                if (i == 0) {
                    //第一条不做判断间隔  直接出显示时间
                    long currentTime = Long.parseLong(chatRecordList.get(i).getCtime()) * 1000L;
                    chatRecordList.get(i).setMessageTime(ChatShowTimeUtils.getNewChatTime(currentTime));
                } else {
                    long currentTime = Long.parseLong(chatRecordList.get(i).getCtime()) * 1000L;
                    long lastTime = Long.parseLong(chatRecordList.get(i - 1).getCtime()) * 1000L;
                    String format = formatTime.format(currentTime);
                    String format1 = formatTime.format(lastTime);
                    Date newDate = null;
                    Date lastDate = null;
                    try {
                        newDate = formatTime.parse(format);
                        lastDate = formatTime.parse(format1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //判断间隔多少分钟
                    boolean difference = ChatShowTimeUtils.countTimeDifference(newDate, lastDate);
                    if (difference) {
                        //添加时间
                        chatRecordList.get(i).setMessageTime(ChatShowTimeUtils.getNewChatTime(currentTime));
                        SampleApplicationLike.getSession().getChatRecordDao().update(chatRecordList.get(i));
                    }
                }
            }
        }
    }


    /**
     * Same rule as addMessageTime, applied to database records whose ctime is stored as a string
     * of seconds. The records are updated in memory only; nothing is saved.
     */
    private void addDatabaseMessageTime(List<ChatRecord> chatRecordList) {
        if (chatRecordList == null) return;
        if (chatRecordList.size() <= 0) return;
        for (int i = 0; i < chatRecordList.size(); i++) {
            if (i == 0) {
                //第一条不做判断间隔  直接出显示时间
                long currentTime = Long.parseLong(chatRecordList.get(i).getCtime()) * 1000L;
                chatRecordList.get(i).setMessageTime(ChatShowTimeUtils.getNewChatTime(currentTime));
            } else {
                long currentTime = Long.parseLong(chatRecordList.get(i).getCtime()) * 1000L;
                long lastTime = Long.parseLong(chatRecordList.get(i - 1).getCtime()) * 1000L;
                String format = formatTime.format(currentTime);
                String format1 = formatTime.format(lastTime);
                Date newDate = null;
                Date lastDate = null;
                try {
                    newDate = formatTime.parse(format);
                    lastDate = formatTime.parse(format1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //判断间隔多少分钟
                boolean difference = ChatShowTimeUtils.countTimeDifference(newDate, lastDate);
                if (difference) {
                    //添加时间
                    chatRecordList.get(i).setMessageTime(ChatShowTimeUtils.getNewChatTime(currentTime));
                }
            }
        }
    }

}

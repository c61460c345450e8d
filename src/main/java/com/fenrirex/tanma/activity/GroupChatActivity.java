package com.fenrirex.tanma.activity;
import android.app.FragmentManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.effective.android.panel.PanelSwitchHelper;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.FindAddGroupWayBean;
import com.fenrirex.tanma.bean.GroupAddUserBean;
import com.fenrirex.tanma.bean.GroupChatBean;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.dao.UserBannedRecord;
import com.fenrirex.tanma.gen.ConversationDao;
import com.fenrirex.tanma.im.IMUtils;
import com.fenrirex.tanma.im.face.FaceFragment;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.SensitiveFilter;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.view.AtEditText;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 群聊界面
* */
public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener,
        GroupChatListAdapter.OnGroupChatImageItemClickListener, SwipeRefreshLayout.OnRefreshListener, GroupChatListAdapter.OnGroupRemarkItemClickListener,
        GroupChatListAdapter.OnGroupDisclosureItemClickListener, GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener, GroupChatListAdapter
        .OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener, GroupChatListAdapter.OnClickAgreeListener, GroupChatListAdapter.OnGroupChatHeadClickListener,
        GroupChatListAdapter.OnClickCollectQuestionItemListener, GroupChatListAdapter.OnGroupChatMedalClickListener, GroupChatListAdapter.OnClickReservationItemListener,
        GroupChatListAdapter.OnGroupChatHeadLongClickListener {

    private static final String NAVIGATION = "navigationBarBackground";
    private static final String SHARE_PREFERENCE_TAG = "soft_input_height";
    public NBSTraceUnit _nbs_trace;

    //返回按钮
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    //主布局
    @BindView(R.id.rl_main_group_chat)
    RelativeLayout rlMainGroupChat;

    //提问上浮层
    @BindView(R.id.tv_group_hot_top)
    TextView tvGroupHotTop;

    //提问上浮RL
    @BindView(R.id.rl_group_hot_top)
    RelativeLayout rlGroupHotTop;

    private ImageView mNeedAnimation;

    //接收分享卡片id
    private String mShareQuestionId;

    //加号面板中的选项
    @BindView(R.id.tv_group_chat_add_picture)
    TextView tvGroupChatAddPicture;
    @BindView(R.id.tv_group_chat_add_question)
    TextView tvGroupChatAddQuestion;
    @BindView(R.id.tv_group_chat_appointment_card)
    TextView tvGroupChatAppointmentCard;
    @BindView(R.id.tv_group_chat_topic_card)
    TextView tvGroupChatTopicCard;

    //群消息列表
    @BindView(R.id.rv_group_chat_list)
    PullToRefreshRecyclerView rvGroupChatList;

    @BindView(R.id.group_swipe_loading)
    SwipeRefreshLayout groupSwipeLoading;

    //输入框
    @BindView(R.id.et_group_chat)
    AtEditText etGroupChat;

    //发送信息
    @BindView(R.id.tv_group_chat_send_message)
    TextView tvGroupChatSendMessage;

    //表情选择器
    @BindView(R.id.tv_group_chat_emoji)
    ImageView tvGroupChatEmoji;

    //输入栏
    @BindView(R.id.ll_group_chat_console)
    LinearLayout llGroupChatConsole;

    //回复
    @BindView(R.id.ll_bottom_reply)
    LinearLayout llBottomReply;

    @BindView(R.id.tv_reply)
    TextView tvReply;

    @BindView(R.id.ll_bottom_remind)
    LinearLayout llBottomRemind;

    @BindView(R.id.tv_remind)
    TextView tvRemind;

    @BindView(R.id.iv_delete_remind)
    ImageView ivDeleteRemind;

    @BindView(R.id.iv_reply)
    ImageView ivReply;

    //选中消息提问布局
    @BindView(R.id.rl_select_message_to_ask)
    RelativeLayout rlSelectMessageToAsk;

    @BindView(R.id.ll_bottom_reply_location)
    LinearLayout llBottomReplyLocation;

    @BindView(R.id.tv_reply_location)
    TextView tvReplyLocation;

    @BindView(R.id.iv_reply_location)
    ImageView ivReplyLocation;

    //最下面的加号
    @BindView(R.id.iv_group_chat_add)
    ImageView ivGroupChatAdd;

    @BindView(R.id.ll_group_chat_console_add)
    LinearLayout llGroupChatConsoleAdd;

    //选中消息提问
    @BindView(R.id.tv_select_message_to_ask)
    TextView tvSelectMessageToAsk;

    //群贡献数top
    @BindView(R.id.tv_group_contribution_top)
    TextView tvGroupContributionTop;

    //群贡献数Rl
    @BindView(R.id.rl_group_contribution_top)
    RelativeLayout rlGroupContributionTop;

    //对全局布局进行监听
    private ViewTreeObserver mTreeObserver;
    private ViewTreeObserver.OnGlobalLayoutListener mListener;

    //主题
    @BindView(R.id.tv_group_topic)
    TextView tvGroupTopic;

    //表情布局
    @BindView(R.id.rl_emoji_groups)
    RelativeLayout rlEmojiGroups;

    //进入群聊
    @BindView(R.id.bt_into_group)
    Button btIntoGroup;

    //禁言UI
    @BindView(R.id.forbiddenText)
    TextView forbiddenText;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    //贡献数气泡动画
    private AlphaAnimation animationFadeIn;
    private AlphaAnimation animationFadeOut;
    private AlphaAnimation mAlphaAnimation;
    private AlphaAnimation mAlphaAnimationOut;

    //敏感词过滤
    private SensitiveFilter filter;
    private List<String> sensitiveWords;

    //群id
    private String mGroupId;
    //群名称
    private String mGroupName;

    //从什么界面进来
    private String mFromPage;

    //从什么界面类名进来
    private String mGroupBeforeClassName;

    //从哪里进群的
    private String mToType;
    //是否扫码进群
    private boolean isQR;
    private Result result;

    //群主id
    private String mOwnerId;

    //存档问题id
    private String mCollectQuestionId;

    //预约卡片id
    private String mReservationCardId;

    private String mPid;

    private String mSequenceId;

    //群聊信息回复id
    private String mRemarkId;

    //查看是否有上一页提问卡片回复过来的内容
    private String mHavaReplyMessage;

    //回复对象的信息
    private String mToReplyContent;
    private String mToReplyNickName;
    private String mToReplySeq;
    private String mToReplyUserId;

    //群聊适配器
    private GroupChatListAdapter mGroupChatListAdapter;
    private LinearLayoutManager mLm;
    //群聊实体类
    private List<GroupChatBean> mGroupChatBeansList = new ArrayList<>();
    private List<GroupChatRecordBean.DataBean.GroupMessageDataBean> mGroupChatList = new ArrayList<>();
    private GroupChatRecordBean mGroupChatRecordBean;

    private JSONObject mJsonObject;
    private Gson mGson;

    //想法id,图片和内容
    private String mIdeaId;
    private String mIdeaContent;
    private String mIdeaImageUrl;
    private String mIdeaLookNum;
    private String mIdeaAgreeNum;
    private String mDisclosureId;

    //判断回复是否成功的标志
    private boolean mIsRelpy = false;

    //进入页面的时间
    private long mStartTime;

    private String mGroupDetail;

    private String mMessageLocationSeq;

    //表情fragment
    private FaceFragment mFaceFragment;

    private FragmentManager mFragmentManager;

    private PanelSwitchHelper mPanelSwitchHelper;

    private InputMethodManager mInputManager;

    private LoadDialog mLoadDialog;

    //判断是大家都想知道还是存档问题的一类的消息显示同意时
    //候是否确定框框出来
    private boolean mIsAgree;

    private GradientDrawable mGrad;

    //定位到第几条消息
    private int mPopupStartPosition = -1;

    //入口
    private String mIntoType;
    //之前所在的群id
    private String mBeforeGroupId;
    private int mGroupChatNum;
    private int mGroupContinuousId;

    private PopupWindow mPopupWindow;

    //群头像
    private String mGroupImageUrl;
    private String mGroupShowId;

    //群消息监听
    private TIMMessageListener mGroupMessageListener;

    //记录自己的id的用户数据库
    private List<ChatRecord> mMyChatDatabaseRecordList;
    //所有聊天记录，正序
    private List<ChatRecord> myChatDatabaseList;
    private List<ChatRecord> myChatRefreshDatabaseList;

    //插入数据库更新页面
    private List<ChatRecord> mAddChatRecordList;

    private boolean mIsFirstOffLineDataBaseFlag;

    //用户被禁言时间
    private String forbiddenTime;
    private String groupEditMessage;
    private int timeNumber;
    private String time;
    private Timer mForbiddenTimer;
    private TimerTask mTimerTask;
    private CountDownTimer mTimer;
    private SimpleDateFormat mFormat;

    private int isUserBanned;
    private int userBannedTime;
    private List<UserBannedRecord> userBannedList;

    private int misUserBanned;
    private int mUserBannedTime;

    //用户昵称和头像接口
    private GroupAddUserBean mGroupAddUserBean;
    private FindAddGroupWayBean mFindAddGroupWayBean;

    private final int BREATH_INTERVAL_TIME = 2000;
    private boolean mIsAnimation = false;
    private boolean mIsExecuteAnimation = false;
    private final int SENDMESSAGE = 1;
    private int showType = 1;
    private SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private boolean mNeedSendAddMessage = false;
    private boolean mIsDataBaseHaveChat = false;
    private List<ChatRecord> oneChatDatabaseList = new ArrayList<>();
    private boolean isNetWorkGetChat = false;

    //插入数据库（倒序）
    private List<ChatRecord> invertedOrderList = new ArrayList<>();
    private List<ChatRecord> invertedRefreshOrderList = new ArrayList<>();

    private int mStartIndex = 0;
    private int mAtIndex = 0;
    private boolean isIndexOne = false;

    //0：禁言倒计时刷新  1：发送文本消息
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            int what = message.what;
            // what 0 ticks the ban countdown once per message; what 1 sends the pending text with
            // the stored showType and time.
            if (what != 0) {
                if (what == 1) {
                    sendGroupMessageTextTypeToIm(groupEditMessage, showType, time);
                }
            } else {
                timeNumber--;
                // When the count reaches zero the timer stops, input is re-enabled, the banner is
                // hidden and the stored ban is reset to 0, 0.
                if (timeNumber == 0) {
                    //禁言结束
                    mForbiddenTimer.cancel();
                    requestFocusable();
                    forbiddenText.setVisibility(View.GONE);
                    setUserBannedDao(0, 0);
                } else {
                    // This result is discarded; the next line recomputes it for the banner text.
                    AppUtil.timeConversion(timeNumber);
                    forbiddenText.setText("\u60a8\u5df2\u88ab\u7981\u8a00\uff0c\u5269\u4f59\u65f6\u95f4" + AppUtil.timeConversion(timeNumber));
                    LogUtils.i("forbiddenTime", timeNumber + "\u7981\u8a00\u65f6\u95f4");
                    LogUtils.i("forbiddenTime", AppUtil.timeConversion(timeNumber));
                }
            }
        }
    };
    private final int FORBIDDENTIMERUI = 0;
    /**
     * A single Message instance is kept here, and Message objects may not be enqueued again while
     * still pending.
     */
    private Message message = new Message();
    private final int QUESTION_CARD_ID = 6;
    private final int RESERVATION_CARD_ID = 8;
    private final int TOPIC_CARD_ID = 9;
    private boolean continuousGroupFlag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before any setup so the whole creation is measured; activityCreateEndIns
        // closes it after super.onCreate.
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_group_chat);
        // Registered here; the instance stays subscribed to EventBus until it unregisters.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        //检测用户是否被禁言
        checkMyUserIsBanned();

        //获取到上一页传过来的数据
        mStartTime = System.currentTimeMillis();
        mIdeaId = getIntent().getStringExtra("ideaId");
        mIdeaContent = getIntent().getStringExtra("ideaContent");
        mIdeaImageUrl = getIntent().getStringExtra("ideaImageUrl");
        mIdeaLookNum = getIntent().getStringExtra("ideaLookNum");
        mIdeaAgreeNum = getIntent().getStringExtra("ideaAgreeNum");
        mDisclosureId = getIntent().getStringExtra("disclosureId");
        mCollectQuestionId = getIntent().getStringExtra("collectQuestionId");
        mReservationCardId = getIntent().getStringExtra("Reservation");
        mRemarkId = getIntent().getStringExtra("remarkId");
        mGroupId = getIntent().getStringExtra("groupId");
        mGroupName = getIntent().getStringExtra("groupChatName");
        mToType = getIntent().getStringExtra("toType");
        mHavaReplyMessage = getIntent().getStringExtra("haveReplyMessage");

        mShareQuestionId = getIntent().getStringExtra("shareQuestionId");
        mGroupDetail = getIntent().getStringExtra("groupDetail");
        mSequenceId = getIntent().getStringExtra("sequenceId");

        mPid = getIntent().getStringExtra("pid");
        mGroupImageUrl = getIntent().getStringExtra("groupImageUrl");
        mGroupShowId = getIntent().getStringExtra("groupShowId");
        mMessageLocationSeq = getIntent().getStringExtra("messageLocationSeq");
        mIntoType = getIntent().getStringExtra("intoType");
        mBeforeGroupId = getIntent().getStringExtra("beforeGroupId");
        mFromPage = getIntent().getStringExtra("fromPage");
        // The previous screen's class name is read from shared preferences rather than from the
        // intent.
        mGroupBeforeClassName = MySharedPreferences.getGroupBeforeClassName(this);

        //IM状态为3且用户已登录时重新登录IM
        if (IMUtils.checkUserImState() == 3 && AppUtil.checkUserLoginState()) {
            IMUtils.IMLogin(AppUtil.getUserId(), AppUtil.getUserToken());
        }

        //接受消息回刷
        registerGroupMessageListener();

        initView();
        initData();
        initListener();

        //更新会话的未读数
        updateConversationUnReadState();

        // super.onCreate runs last, after views, listeners and data are already set up;
        // setContentView and the binding above run before it.
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    /**
     * 发送群@消息
     * @param content
     */
    private void sendRemindMessage(String groupId, String groupName, String content, int type) {
        //remindTargetId senderNickName senderAvatar medalData 组成的JSON
        if(TextUtils.isEmpty(groupId) || TextUtils.isEmpty(content)){
            return;
        }
        String sendTime = AppUtil.getTenTime();// 发送时间
        String remindAllInfo = "[{"
                + "'remindTargetId':" + "'"+groupId+"',"
                + "'senderNickName':" + "'"+ AppUtil.getUserNickName()+"',"
                + "'senderAvatar':" + "'"+ AppUtil.getUserAvatar()+"',"
                + "'medalData':" + getUserMedalJson()
                +"}]";
        JSONArray jsonArray = null;
        String remindAllInfoContent = "";
        try {
            // Building through JSONArray turns the single-quoted hand-written text into standard
            // double-quoted JSON; if any spliced value breaks the syntax, the exception leaves
            // remindAllInfoContent empty and the send is abandoned below.
            jsonArray = new JSONArray(remindAllInfo);
            String remindAllInfoJson1 = jsonArray.toString();
            // The serialized array is "[{...}]"; dropping the first and last characters leaves
            // just the single object text "{...}", which is what the receiver parses from the
            // third element.
            String remindAllInfoJson3 = remindAllInfoJson1.substring(1, remindAllInfoJson1.length());
            remindAllInfoContent = remindAllInfoJson3.substring(0, remindAllInfoJson3.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty payload means parsing failed above, so nothing is sent and the user is told the
        // message is malformed.
        if(TextUtils.isEmpty(remindAllInfoContent))
        {
            ToastUtils.showLongToast("\u6d88\u606f\u5f02\u5e38\uff0c\u53d1\u9001\u5931\u8d25");
            return;
        }
        LogUtils.i("TESTMESSAGEJSON", remindAllInfoContent);

        TIMMessage message = new TIMMessage();
        message.setSender(mGroupId);
        //添加文本内容
        TIMTextElem elem = new TIMTextElem();
        elem.setText(content);
        //@消息标识
        TIMTextElem elemRemindName = new TIMTextElem();
        elemRemindName.setText("Remind");

        //@信息json数据
        TIMTextElem elemJsonData = new TIMTextElem();
        elemJsonData.setText(remindAllInfoContent);
        //将elem添加到消息
        if(message.addElement(elem) != 0) {
            return;
        }
        if (message.addElement(elemRemindName) != 0) {
            return;
        }
        if (message.addElement(elemJsonData) != 0) {
            return;
        }
        // type 1 and any value other than 2 append the local history item with "addTo"; only type
        // 2 uses "addDataBase". The text comes from the input box, not from the content argument.
        if (type == 1) {
            LogUtils.i("TESTERROR","\u63a5\u53e3");
            addGroupToHistoryChatTextBody(AppUtil.getUserId(), getGroupEtMessageContent(), "addTo", "", sendTime, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
        }else if(type == 2){
            LogUtils.i("TESTERROR","\u6570\u636e\u5e93");
            addGroupToHistoryChatTextBody(AppUtil.getUserId(), getGroupEtMessageContent(), "addDataBase", "", sendTime, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
        }else{
            LogUtils.i("TESTERROR","\u7a7a");
            addGroupToHistoryChatTextBody(AppUtil.getUserId(), getGroupEtMessageContent(), "addTo", "", sendTime, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
        }
        // Only @ messages pass true and their content to the offline push settings; the join
        // message below passes false and an empty string.
        message.setOfflinePushSettings(setMessageOfflinePushStyle(true,content));

        //通过群id构造一个消息会话对象
        TIMConversation conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.Group,	//会话类型：群聊
                mGroupId);						    //群id
        //发送消息
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showLongToast("\u53d1\u9001\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                LogUtils.i("TESTEMJO",i + "--");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // Success side effects run only after the server accepts the message; on error
                // only a toast and a log are produced and nothing is stored.
                createGroupConversation("text", content);
                // The saved @ ranges are cleared only after a successful send, so a failed send
                // keeps them for a retry.
                if(etGroupChat.mRangeManager != null && etGroupChat.mRangeManager.size() > 0)
                {
                    //清空上次保存的@位置
                    etGroupChat.mRangeManager.clear();
                }

                LogUtils.i("TESTGROUPTEXT", "\u53d1\u9001\u6210\u529f");
                String sendMessageSuccessSeq = "";
                // The sequence stays empty if the SDK returns no message; sendTime is the key that
                // ties the optimistic list item to this sequence.
                if (timMessage != null) {
                    sendMessageSuccessSeq = String.valueOf(timMessage.getSeq());
                }
                if(mGroupChatListAdapter != null){
                    mGroupChatListAdapter.setAboutTimeMessageSeq(sendTime, sendMessageSuccessSeq);
                }
                // The sender's copy is written to the local chat record with its sequence so later
                // history loads can match it.
                addDataBaseChatData(AppUtil.getUserId(), "TIMTextElem", content, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), sendTime, "", "", "", "", "", "", "", "", sendMessageSuccessSeq, "", "", "", "", "", "", "", "", "", "", "", "", "");

            }
        });
    }

    //展示获得贡献数
    private void showContributionTag(String type) {
        // Guard against calls after the views are unbound or before binding; a null type also
        // shows nothing.
        if (tvGroupContributionTop == null) {
            return;
        }
        if (type == null) {
            return;
        }
        // The bubble is shown only while isNeedShowContribute allows it; each showing raises the
        // stored count at the end of this method.
        if (isNeedShowContribute() == false) {
            return;
        }
        switch (type) {
            case "ask"://提出问题
                tvGroupContributionTop.setText("+5");
                break;

            case "question"://提出问题
                tvGroupContributionTop.setText("+5");
                break;

            case "reply"://回复
                tvGroupContributionTop.setText("+2");
                break;

            case "image"://图片
                tvGroupContributionTop.setText("+2");
                break;

            case "text"://发表
                tvGroupContributionTop.setText("+1");
                break;

            case "agree"://点赞
                tvGroupContributionTop.setText("+1");
                break;

            // Received replies and likes set no text, yet the bubble still appears with whatever
            // value it last held.
            case "receiverReply"://

                break;

            case "receiverAgree"://

                break;

            // Any unknown type counts as +1.
            default://默认+1
                tvGroupContributionTop.setText("+1");
                break;
        }
        //设置气泡显示
        rlGroupContributionTop.setVisibility(View.VISIBLE);
        if (animationFadeIn != null) {
            rlGroupContributionTop.startAnimation(animationFadeIn);
        }

        //上传显示的贡献数次数+1
        upDataNeedShowContributeCount();
    }

    /**
     * 查询本地会话记录中当前群的屏蔽状态
     * 没有群id或没有明确为"0"的记录时都按屏蔽处理
     */
    private boolean getDataBaseIsShield() {
        // Without a group id the conversation is treated as shielded.
        if (TextUtils.isEmpty(mGroupId)) {
            return true;
        }
        List<Conversation> list = SampleApplicationLike.getSession().getConversationDao().queryBuilder()
                .where(ConversationDao.Properties.ConversationId.eq(mGroupId))
                .where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId()))
                .list();
        // The first record with an empty, "1" or "0" state decides the result; records holding any
        // other value are skipped, and if none decides, the group counts as shielded.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i).getConversationShielding())) {
                    //未记录屏蔽状态
                    return true;
                } else if ("1".equals(list.get(i).getConversationShielding())) {
                    return true;
                } else if ("0".equals(list.get(i).getConversationShielding())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 发送入群消息
     */
    private void sendAddGroupMessage() {
        // The return value is discarded; this join message carries no send time.
        AppUtil.getTenTime();
        String addGroupInfo = "[{'userId':'" + AppUtil.getUserId() + "'}]";
        JSONArray jsonArray = null;
        String addGroupInfoContent = "";
        try {
            jsonArray = new JSONArray(addGroupInfo);
            String addGroupInfoJson1 = jsonArray.toString();
            String addGroupInfoJson2 = addGroupInfoJson1.substring(1, addGroupInfoJson1.length());
            // Same trimming as the @ message: the one-element array text loses its brackets,
            // leaving only the object {"userId":...}.
            addGroupInfoContent = addGroupInfoJson2.substring(0, addGroupInfoJson2.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(addGroupInfoContent))
        {
            ToastUtils.showLongToast("\u6d88\u606f\u5f02\u5e38\uff0c\u53d1\u9001\u5931\u8d25");
            return;
        }
        LogUtils.i("TESTMESSAGEJSON", addGroupInfoContent);

        //通过群id构造一个消息会话对象
        TIMConversation conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.Group,	//会话类型：群聊
                mGroupId);						    //群id

        TIMMessage message = new TIMMessage();
        message.setSender(mGroupId);
        //当前用户昵称
        TIMTextElem elem = new TIMTextElem();
        // Join message layout: the user's nickname, the "AddGroup" marker, then the JSON holding
        // the user id. Receivers rely on this order.
        elem.setText(AppUtil.getUserNickName());
        //入群消息标识
        TIMTextElem elemAddGroup = new TIMTextElem();
        elemAddGroup.setText("AddGroup");

        //入群json数据
        TIMTextElem elemJsonData = new TIMTextElem();
        elemJsonData.setText(addGroupInfoContent);
        //将elem添加到消息
        if(message.addElement(elem) != 0) {
            return;
        }
        if (message.addElement(elemAddGroup) != 0) {
            return;
        }
        if (message.addElement(elemJsonData) != 0) {
            return;
        }
        message.setOfflinePushSettings(setMessageOfflinePushStyle(false, ""));
        //发送消息
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showLongToast("\u53d1\u9001\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                LogUtils.i("TESTEMJO",i + "--");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
            }
        });
    }
}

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
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewGroup;
import com.fenrirex.tanma.bean.AtUserBean;
import com.fenrirex.tanma.bean.eventbus.ExitGroupSuccessEvent;
import com.fenrirex.tanma.bean.eventbus.SwitchFragmentEvent;
import com.fenrirex.tanma.dao.DaoUtils;
import com.fenrirex.tanma.gen.ChatRecordDao;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.fenrirex.tanma.bean.eventbus.CloseGroupChatEvent;
import com.fenrirex.tanma.bean.eventbus.ShortcutAppointmentCardEvent;
import com.fenrirex.tanma.bean.eventbus.ShortcutAskEvent;
import com.fenrirex.tanma.ui.OverallDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupReceiveMessageOpt;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import java.io.UnsupportedEncodingException;
import android.content.Context;
import android.content.res.Resources;
import androidx.recyclerview.widget.DefaultItemAnimator;
import com.fenrirex.tanma.bean.eventbus.ReceiveMessageEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.utils.ChatShowTimeUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.Date;
import okhttp3.Call;
import okhttp3.Response;
import com.fenrirex.tanma.bean.eventbus.RemarkReleaseGroupEvent;
import com.fenrirex.tanma.bean.eventbus.SuccessAddGroup;
import android.content.Intent;
import com.fenrirex.tanma.config.Constants;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import org.json.JSONTokener;
import android.os.Build;
import com.google.gson.reflect.TypeToken;
import com.fenrirex.tanma.bean.GroupChatDraftBean;
import com.fenrirex.tanma.gen.UserBannedRecordDao;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import java.util.Comparator;
import java.util.Iterator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.widget.EditText;
import com.fenrirex.tanma.bean.MySelectedMessage;
import com.fenrirex.tanma.bean.eventbus.QuestionCompileAgainEvent;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.fenrirex.tanma.view.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;
import com.fenrirex.tanma.im.face.Emoji;
import com.fenrirex.tanma.im.face.FaceManager;
import com.fenrirex.tanma.utils.DecodeImageUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import java.io.File;
import cc.shinichi.library.ImagePreview;
import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.animation.ScaleAnimation;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import com.fenrirex.tanma.dao.AgreeRecord;
import com.fenrirex.tanma.gen.AgreeRecordDao;
import android.view.KeyEvent;
import com.fenrirex.tanma.dao.UserConfigInfo;
import com.fenrirex.tanma.gen.UserConfigInfoDao;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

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
    private SensitiveFilter filter = SensitiveFilter.DEFAULT;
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
            // FORBIDDENTIMERUI ticks the ban countdown once per message; SENDMESSAGE sends the
            // pending text with the stored showType and time.
            if (what != FORBIDDENTIMERUI) {
                if (what == SENDMESSAGE) {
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
        if (IMUtils.checkUserImState() == TIMManager.TIM_STATUS_LOGOUT && AppUtil.checkUserLoginState()) {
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


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void bannedUser(String eventType){
		if(!TextUtils.isEmpty(eventType)){
			if("bannedUser".equals(eventType)){
				finish();
			}
		}
	}


	private void checkMyUserIsBanned(){
		// A stored banned flag of 1 closes the chat immediately.
		if(1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())){
			finish();
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void sharePageEvent(SwitchFragmentEvent event){
		if(event != null){
			if("switchFragment".equals(event.getEvent())){
				finish();
			}
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void exitGroup(ExitGroupSuccessEvent event){
		if(event != null){
			if(!TextUtils.isEmpty(event.getGroupId())){
				// mGroupId must be non-null here, or equals throws when the event arrives.
				if(mGroupId.equals(event.getGroupId())){
					onBackPressed();
				}
			}
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void loginOutEvent(String event){
		if(!TextUtils.isEmpty(event)){
			if("LogOutEvent".equals(event)){
				finish();
			}
		}
	}


	/**
	 * Builds a two-item JSON array and only prints it; the result is not returned or stored.
	 */
	private void createRemindJson(){
		JSONArray jsonArray = new JSONArray();

		JSONObject jsonObject = new JSONObject();

		JSONObject jsonObject2 = new JSONObject();

		try {
			jsonObject.put("color","red");
			jsonObject.put("height",20);
			jsonObject2.put("color","blue");
			jsonObject2.put("height",1010);

			jsonArray.put(jsonObject);
			jsonArray.put(jsonObject2);

			System.out.println(jsonArray);
		}catch (Exception e){

		}
	}


	public void insertDraftContent(String content) throws JSONException {
		List<Conversation> conversations = SampleApplicationLike.getSession().getConversationDao().queryBuilder()
				.where(ConversationDao.Properties.ConversationId.eq(mGroupId))
				.where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId()))
				.list();
		if(conversations != null) {
			if (conversations.size() > 0) {
				// An empty draft is stored as is, which clears any saved draft instead of writing
				// a JSON wrapper.
				if (TextUtils.isEmpty(content)) {
					for (int i = 0; i < conversations.size(); i++) {
						conversations.get(i).setConversationDraftContent(content);
						SampleApplicationLike.getSession().getConversationDao().insertOrReplace(conversations.get(i));
					}
				} else {
					// Draft layout: element 0 is {"content": text}, followed by one object per
					// @-mention with its group, name, user id and the from/to character range as
					// strings.
					JSONArray jsonArray = new JSONArray();

					JSONObject jsonObject = new JSONObject();

					jsonObject.put("content",content);

					jsonArray.put(jsonObject);

					if(etGroupChat != null) {
						if (etGroupChat.mRangeManager != null && etGroupChat.mRangeManager.size() > 0) {
							for (AtUserBean atUserBean : etGroupChat.mRangeManager) {
								JSONObject atUserJson = new JSONObject();
								
								atUserJson.put("groupId",atUserBean.getGroupId());
								atUserJson.put("name",atUserBean.getName());
								atUserJson.put("userId",atUserBean.getUserId());
								atUserJson.put("from",String.valueOf(atUserBean.getFrom()));
								atUserJson.put("to",String.valueOf(atUserBean.getTo()));
								jsonArray.put(atUserJson);
							}
						}
					}

					for (int i = 0; i < conversations.size(); i++) {
						// The array text is never empty, and both branches store the same value.
						if (!TextUtils.isEmpty(jsonArray.toString())) {
							conversations.get(i).setConversationDraftContent(jsonArray.toString());
						} else {
							conversations.get(i).setConversationDraftContent(jsonArray.toString());
						}
						SampleApplicationLike.getSession().getConversationDao().insertOrReplace(conversations.get(i));
					}
				}
			}
		}
	}


	private void insertEndChat() {
		if (!AppUtil.checkUserLoginState()) {
			return;
		}

		if (TextUtils.isEmpty(mGroupId)) {
			return;
		}

		if (mGroupChatListAdapter == null) {
			return;
		}

		if(mGroupChatListAdapter.getEndDataContentList() == null){
			LogUtils.i("TEWQDQW222","NULLLLLL");
			return;
		}

		List<Conversation> conversations = SampleApplicationLike.getSession().getConversationDao().queryBuilder()
				.where(ConversationDao.Properties.ConversationId.eq(mGroupId))
				.where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId()))
				.list();

		if (conversations != null && conversations.size() > 0) {
			for (int i = 0; i < conversations.size(); i++) {
				// Index 0 of the end-data list is the element type; 1 is the sender nickname, 2
				// the text or reply content, 3 the time. The list must hold at least four entries
				// or the get calls throw.
				switch (mGroupChatListAdapter.getEndDataContentList().get(0)) {
					case "TIMTextElem":
					case "Remind":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationMessage(mGroupChatListAdapter.getEndDataContentList().get(2));
						break;
					case "idea":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationMessage("[分享卡片]");
						break;
					case "Disclosure":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationMessage("[报料信息]");
						break;
					case "Remark":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationMessage("[点评链接]");
						break;
					case "Reservation":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationReplyContent(mGroupChatListAdapter.getEndDataContentList().get(2));
						conversations.get(i).setConversationMessage("[预约卡片]");
						break;
					case "CollectQuestion":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationReplyContent(mGroupChatListAdapter.getEndDataContentList().get(2));
						conversations.get(i).setConversationMessage("[征集提问]");
						break;
					case "ShareCard":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationMessage("[问题卡片]");
						break;
					case "Reply":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationReplyContent(mGroupChatListAdapter.getEndDataContentList().get(2));
						conversations.get(i).setConversationMessage("[回复消息]");
						break;
					case "TIMImageElem":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationMessage("[图片]");
						break;
					default:
						break;
				}

				// A missing or "0" time falls back to the current time from AppUtil.getTenTime, so
				// the conversation never sorts with a zero timestamp.
				if(!TextUtils.isEmpty(mGroupChatListAdapter.getEndDataContentList().get(3)) && !"0".equals(mGroupChatListAdapter.getEndDataContentList().get(3))){
					conversations.get(i).setConversationTime(mGroupChatListAdapter.getEndDataContentList().get(3));
				}else{
					conversations.get(i).setConversationTime(AppUtil.getTenTime());
				}

				SampleApplicationLike.getSession().getConversationDao().update(conversations.get(i));
			}
		}

		// Posted even when no conversation row matched, so listeners refresh regardless.
		EventBus.getDefault().post("needRefreshGroupEnd");
	}


	private void sendTopIdMessage(String content, int reservationType, String time) {
		StringBuilder topIdMsgContent = new StringBuilder();
		// Keys are written with single quotes and values through JSONObject.quote; the org.json
		// parser accepts single-quoted keys, and re-serializing emits standard double-quoted JSON.
		topIdMsgContent.append("[");
		topIdMsgContent.append("{");
		topIdMsgContent.append("'senderAvatar'");
		topIdMsgContent.append(":");
		topIdMsgContent.append(JSONObject.quote(String.valueOf(AppUtil.getUserAvatar())));
		topIdMsgContent.append(",");
		topIdMsgContent.append("'senderNickName'");
		topIdMsgContent.append(":");
		topIdMsgContent.append(JSONObject.quote(String.valueOf(AppUtil.getUserNickName())));
		topIdMsgContent.append(",");
		topIdMsgContent.append("'medalData'");
		topIdMsgContent.append(":");
		topIdMsgContent.append(getUserMedalJson());
		topIdMsgContent.append("}");
		topIdMsgContent.append("]");
		LogUtils.i("TESTQSDQ", topIdMsgContent.toString());

		String msgContent = "";

		try {
			JSONArray jsonArray = new JSONArray(topIdMsgContent.toString());

			String jsonArrayString = "";
			// The parsed value is always a JSONArray, so the instrumentation branch is the one
			// that runs; both branches yield the array text.
			if (!(jsonArray instanceof JSONArray)) {
				jsonArrayString = jsonArray.toString();
			} else {
				jsonArrayString = NBSJSONArrayInstrumentation.toString(jsonArray);
			}
			// Strips the outer brackets of the single-element array so only the object text is
			// sent: "[{...}]" of length n becomes "{...}]" here and "{...}" after the next line.
			msgContent = jsonArrayString.substring(1, jsonArrayString.length());
			msgContent = msgContent.substring(0, msgContent.length() - 1);

		} catch (JSONException e) {
			e.printStackTrace();
		}


		// An empty result means parsing failed above (msgContent stays ""), so nothing is sent and
		// the user is told.
		if (TextUtils.isEmpty(msgContent)) {
			ToastUtils.showLongToast("消息异常，发送失败");
			return;
		}

		TIMConversation conversation = TIMManager.getInstance()
				.getConversation(TIMConversationType.Group, mGroupId);     //构造一条消息
		TIMMessage msg = new TIMMessage();
		msg.setSender(AppUtil.getUserId());

		//添加文本内容
		TIMTextElem textElem = new TIMTextElem();
		textElem.setText(content);

		//添加内容
		TIMTextElem topIdElem = new TIMTextElem();
		topIdElem.setText("Topic");

		//添加自定义数据
		TIMTextElem imageElem = new TIMTextElem();
		imageElem.setText(msgContent);

		//将elem添加到消息
		if (msg.addElement(textElem) != 0) {
			return;
		}
		//将elem添加到消息
		if (msg.addElement(topIdElem) != 0) {
			return;
		}
		//将elem添加到消息
		if (msg.addElement(imageElem) != 0) {
			return;
		}

		msg.setOfflinePushSettings(setMessageOfflinePushStyle(true, content));

		//发送消息
		conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
			//发送消息回调

			@Override
			public void onError(int code, String desc) {
				ToastUtils.showLongToast("发送失败，请稍后重试");
				LogUtils.i("TESTGROUPTEXT", code + "--");
			}//错误码code和错误描述desc，可用于定位请求失败原因
			//错误码含义请参见错误码表

			@Override
			public void onSuccess(TIMMessage msg) {
				// Local conversation and chat record are written only after the server accepts the
				// message, so a failed send leaves no local trace.
				createGroupConversation("Topic", content);

				LogUtils.i("TESTGROUPTEXT", "发送成功");

				String tempValue = "";

				if (msg != null) {
					// The server sequence number links the sent message to the adapter's time
					// entry and is stored with the local record; it stays "" if the callback gives
					// no message.
					tempValue = String.valueOf(msg.getSeq());
				}

				if (mGroupChatListAdapter != null) {
					mGroupChatListAdapter.setAboutTimeMessageSeq(time, tempValue);
				}

				addDataBaseChatData(AppUtil.getUserId(), "Topic", content,
						AppUtil.getUserAvatar(), AppUtil.getUserNickName(),
						time, "", "", "", "", "", "", "", "", tempValue,
						"", "", "", "", "", "", "", "", "", "", "", "", "");
			}//发送消息成功
		});
	}


	private void updateConversationUnReadState() {

		if (!AppUtil.checkUserLoginState()) {
			return;
		}

		if (TextUtils.isEmpty(mGroupId)) {
			return;
		}

		// While jumping to a located message the unread state is left untouched.
		if (!TextUtils.isEmpty(mMessageLocationSeq)) {
			return;
		}

		// Conversations are looked up with type "2" for this group.
		List<Conversation> conversations = DaoUtils.findConversation("2", mGroupId);

		if (conversations != null && conversations.size() > 0) {
			for (int i = 0; i < conversations.size(); i++) {
				// Opening marks the group read with zero unread.
				conversations.get(i).setConversationMessageIsRead("1");
				conversations.get(i).setConversationUnreadNum("0");
				SampleApplicationLike.getSession().getConversationDao().update(conversations.get(i));
			}
		}
	}


	/**
	 * On destroy the read flag returns to "0" and the unread count and reply sequence are cleared;
	 * the unread count is zero in both methods.
	 */
	private void updateDestroyConversationUnReadState() {

		if (!AppUtil.checkUserLoginState()) {
			return;
		}

		if (TextUtils.isEmpty(mGroupId)) {
			return;
		}

		List<Conversation> conversations = DaoUtils.findConversation("2", mGroupId);

		if (conversations != null && conversations.size() > 0) {
			for (int i = 0; i < conversations.size(); i++) {
				conversations.get(i).setConversationMessageIsRead("0");
				conversations.get(i).setConversationUnreadNum("0");
				conversations.get(i).setConversationReplyMessageSeq("");
				SampleApplicationLike.getSession().getConversationDao().update(conversations.get(i));
			}
		}
	}


	/**
	 * True when at least one cached chat record exists for this group and the current user; false
	 * without a group id.
	 */
	private boolean queryDatabaseIsHave() {
		if (TextUtils.isEmpty(mGroupId)) {
			return false;
		}

		List<ChatRecord> records = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder()
				.where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId))
				.where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
				.list();

		if (records != null && records.size() > 0) {
			return true;
		}

		return false;
	}


	/**
	 * Detects the navigation bar by scanning decor children for the view whose resource entry name
	 * is "navigationBarBackground"; id -1 (no id) is skipped because it has no resource name.
	 */
	public boolean isNavigationBarExist(Activity activity) {
		ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
		if (vp != null) {
			for (int i = 0; i < vp.getChildCount(); i++) {
				vp.getChildAt(i).getContext().getPackageName();
				if (vp.getChildAt(i).getId() != -1
						&& "navigationBarBackground".equals(activity.getResources().
						getResourceEntryName(vp.getChildAt(i).getId()))) {
					return true;
				}
			}
		}
		return false;
	}


	private int getSupportSoftInputHeight() {
		Rect r = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		int screenHeight = getWindow().getDecorView().getRootView().getHeight();
		// The keyboard height is the part of the root view below the visible frame, e.g. root 2340
		// minus visible bottom 1500 gives 840.
		int softInputHeight = screenHeight - r.bottom;

		// The navigation bar also sits below the visible frame, so its height is subtracted to
		// avoid counting it as keyboard.
		if (isNavigationBarExist(GroupChatActivity.this)) {
			softInputHeight -= getNavigationHeight(GroupChatActivity.this);
		}

		// Only a positive height is saved, so a closed keyboard does not overwrite the last known
		// input height.
		if (softInputHeight > 0) {
			MySharedPreferences.setGroupChatInputHeight(softInputHeight, UIUtils.getContext());
		}

		return softInputHeight;
	}


    /**
     * 群聊的结构化的消息发送，处理分享的相应功能
     *
     * @param shareId   问题的id
     * @param shareType 卡片加入聊天记录的方式（1、2或其他）
     */
    private void sendQuestionShareMessage(final String shareId, int shareType, String question_money, String question_title, String question_img,
                                          int question_looks_num, int question_solve_num, final String isShareCard) {
        // This one timestamp is reused as the list entry's ctime and as the key that
        // setAboutTimeMessageSeq uses to find the entry later. Calling getTenTime again would
        // break that match.
        final String time = AppUtil.getTenTime();
        // The fallback sequence is "<userId>_<shareId>_<time>". It is used only when mPid is
        // empty, and the same rule is applied to the card JSON, the list entry, the statistics
        // call and the database row.
        String sequence = AppUtil.getUserId() + "_" + shareId + "_" + time;
        LogUtils.i("TESTPID", "发送问题卡片携带的mPid:" + mPid);
        LogUtils.i("TESTPID", "发送问题卡片携带的mSequenceId:" + mSequenceId);

        // The single-quoted keys are accepted because org.json parses leniently. Every string
        // value goes through JSONObject.quote, so quotes or backslashes in titles or nicknames
        // cannot break the structure. The look and solve counts are written as quoted strings, not
        // numbers.
        String dataJson = "[{" +
                "'senderAvatar':" + JSONObject.quote(String.valueOf(AppUtil.getUserAvatar())) + "," +
                "'senderNickName':" + JSONObject.quote(String.valueOf(AppUtil.getUserNickName())) + "," +
                "'questionMoney':" + JSONObject.quote(String.valueOf(question_money)) + "," +
                "'questionTitle':" + JSONObject.quote(String.valueOf(question_title)) + "," +
                "'questionImg':" + JSONObject.quote(String.valueOf(question_img)) + "," +
                "'questionLookNum':'" + question_looks_num + "'," +
                "'questionRaceNum':'" + question_solve_num + "'," +
                "'sequence':" + JSONObject.quote(String.valueOf(!TextUtils.isEmpty(mPid) ? mPid : sequence)) + "," +
                "'medalData':" + getUserMedalJson() +
                "}]";

        // An empty string here marks a failed parse. The check below depends on it staying empty
        // when JSONException is thrown.
        String question_card_json = "";
        try {
            JSONArray jsonArray = new JSONArray(dataJson);
            // Serializing the one-element array and stripping the first and last characters leaves
            // a single JSON object text. The quoted fields survive because JSONObject.quote
            // escapes them. For example "[{"a":"b"}]" becomes "{"a":"b"}".
            String substring = jsonArray.toString().substring(1, jsonArray.toString().length());
            question_card_json = substring.substring(0, substring.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //对于json字符串为空，表示json拼接异常，需要提示
        if (TextUtils.isEmpty(question_card_json)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }
        LogUtils.i("TESTMESSAGEJSON", question_card_json);

        //1.构造一条消息
        TIMMessage msg = new TIMMessage();
        //2.添加元素
        TIMTextElem question_id_elem = new TIMTextElem();
        // The element order is id, then type, then card JSON. Receivers presumably read the
        // elements by position, so the order must not change.
        question_id_elem.setText(shareId);//将问题的id放到消息的主体里面，方便后期处理
        TIMTextElem message_type_elem = new TIMTextElem();
        message_type_elem.setText("ShareCard");
        TIMTextElem question_card_elem = new TIMTextElem();
        question_card_elem.setText(question_card_json);

        //将elem添加到消息
        if (msg.addElement(question_id_elem) != 0) {
            return;
        }
        if (msg.addElement(message_type_elem) != 0) {
            return;
        }
        if (msg.addElement(question_card_elem) != 0) {
            return;
        }
        //按分享来源处理卡片在聊天记录中的显示
        if (shareType == 1) {//业务服务器中添加相关的数据
            addGroupToHistoryChatShareCardBody(AppUtil.getUserId(), shareId, "addTo", question_money, question_title,
                    question_img, question_looks_num, question_solve_num, (!TextUtils.isEmpty(mPid) ? mPid : sequence), "", time, AppUtil.getUserAvatar(),
                    AppUtil.getUserNickName(), null);
        } else if (shareType == 2) {//此处表示历史聊天记录中的数据显示的分享(所以只存储数据库，不需要发送请求以及添加项数据)
            addGroupToHistoryChatShareCardBody(AppUtil.getUserId(), shareId, "addDataBase", question_money, question_title,
                    question_img, question_looks_num, question_solve_num, (!TextUtils.isEmpty(mPid) ? mPid : sequence), "", time, AppUtil.getUserAvatar(),
                    AppUtil.getUserNickName(), null);
        } else {//显示从附近的群中分享出去卡片（加入聊天记录）
            createGroupToHistoryChatShareCardBody(AppUtil.getUserId(), shareId, "addTo", question_money, question_title,
                    question_img, question_looks_num, question_solve_num, (!TextUtils.isEmpty(mPid) ? mPid : sequence), "", time, AppUtil.getUserAvatar(),
                    AppUtil.getUserNickName(), null);
        }
        msg.setOfflinePushSettings(setMessageOfflinePushStyle(true,"[问题卡片]"));

        //3.发送消息
        final String finalSequence = sequence;
        TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupId).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showLongToast("发送失败，请稍后重试");
                LogUtils.i("TESTGROUPTEXT", code + "--");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                //更新最后的显示信息
                createGroupConversation("card", "");
                showContributionTag("question");
                LogUtils.i("TESTGROUPTEXT", "发送成功");
                String msgSeq = "";
                if (timMessage != null) {
                    msgSeq = String.valueOf(timMessage.getSeq());
                }

                //在列表中设置消息的seq
                if (mGroupChatListAdapter != null) {
                    // The entry added earlier had an empty msgSeq. It is patched here by matching
                    // on the shared send time.
                    mGroupChatListAdapter.setAboutTimeMessageSeq(time, msgSeq);
                }


                //分享出去的是卡片，开启提示提醒对话框
                if (!TextUtils.isEmpty(isShareCard)) {//卡片的分享，跳回群聊的时候，进行提示消息（非卡片的分享，直接关闭就行了）
                    // This branch runs only for the exact marker "isShardCard". Any other
                    // non-empty value skips the dialog.
                    if ("isShardCard".equals(isShareCard)) {
                        OverallDialog.newInstance()
                                .setContentText("分享成功! 是否继续留在该群聊?")
                                .setClickOutCancel(false)
                                .hideCancel(false)
                                .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                                    @Override
                                    public void setCancelClick() {
                                        finish();
                                    }
                                }).setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                            @Override
                            public void setConfirmClick() {
                                //通知关闭其他群聊界面，留在当前群聊
                                CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
                                closeGroupChatEvent.setGroupId(mGroupId);
                                // Passing false means "shared a card". Other group chat screens
                                // close, and the one whose id equals mGroupId stays open, as
                                // handled in sharePageEvent.
                                closeGroupChatEvent.setCloseFromGroupChat(false);
                                EventBus.getDefault().post(closeGroupChatEvent);
                            }
                        }).activityShow(getSupportFragmentManager());
                    }
                }
                // The sequence id is forwarded only when both mPid and mSequenceId are set.
                // Otherwise an empty sequence id is sent, together with the fallback sequence in
                // place of an empty mPid.
                if (!TextUtils.isEmpty(mPid) && !TextUtils.isEmpty(mSequenceId)) {
                    LogUtils.i("TESTPIDQSQ", "1：mPid:" + mPid);
                    LogUtils.i("TESTPIDQSQ", "1：mSequenceId:" + mSequenceId);
                    try {
                        shareQuestion(shareId, mPid, mSequenceId, "question");//发送消息成功调用接口，将数据返回业务服务器进行统计
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtils.i("TESTPIDQSQ", "2：mPid:" + mPid);
                    LogUtils.i("TESTPIDQSQ", "2：sequenceId:" + finalSequence);
                    try {
                        shareQuestion(shareId, TextUtils.isEmpty(mPid) ? finalSequence : mPid, "", "question");//发送消息成功调用接口，将数据返回业务服务器进行统计
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                //发送成功后存到数据库中
                LogUtils.i("TESTPID", "存入的mPid:" + mPid);
                // The database row is written only after a successful send, so it can carry the
                // server-assigned msgSeq.
                addDataBaseChatData(AppUtil.getUserId(), "ShareCard", shareId, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), time, "",
                        question_title, question_money, question_img, String.valueOf(question_looks_num), String.valueOf(question_solve_num), (TextUtils.isEmpty(mPid) ? finalSequence : mPid),
                        "0", msgSeq, "", "", "", "", "", "", "", "", "", "", "", "", "");
            }
        });
    }


    /**
     * 设置当前用户在群内的消息接收方式
     *
     * @param isOpenOffLineMessagePush true为接收并提醒，false为接收不提醒
     */
    private void setIsReceiverGroupMessage(final boolean isOpenOffLineMessagePush) {
        // Without a group id or a logged-in user, the member info request cannot be built, so
        // nothing is sent.
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(mGroupId, AppUtil.getUserId());
        // Messages are received in both cases; the flag only decides whether they raise a
        // notification.
        param.setReceiveMessageOpt(isOpenOffLineMessagePush ? TIMGroupReceiveMessageOpt.ReceiveAndNotify : TIMGroupReceiveMessageOpt.ReceiveNotNotify);
        TIMGroupManager.getInstance().modifyMemberInfo(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("TESTUPDATEGROUP", "modifyMemberInfo failed, code:" + code + "|msg: " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.d("TESTUPDATEGROUP", "modifyMemberInfo succ" + isOpenOffLineMessagePush);
            }
        });
    }


    /**
     * 构造消息的离线推送设置
     *
     * @param isOpenPush 是否开启离线推送
     * @param desc       推送显示的内容，为空时使用默认内容
     */
    private TIMMessageOfflinePushSettings setMessageOfflinePushStyle(boolean isOpenPush, String desc) {
        if (TextUtils.isEmpty(desc)) {
            desc = "您收到了一条群内消息~";
        }
        // This overwrites the mGroupName field itself, not just a local copy. Later uses of
        // mGroupName in this activity will see the fallback title.
        if (TextUtils.isEmpty(mGroupName)) {
            mGroupName = "探马社群消息提醒";
        }
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setEnabled(isOpenPush);
        if (isOpenPush) {
            //推送携带群信息，方便点击通知后跳转到群聊
            String groupPushJson = AppUtil.createGroupPushJson("groupChat", mGroupId, mGroupName, mGroupImageUrl);
            // If the push JSON is empty, no ext is attached. The notification still shows, but it
            // carries no group data for navigation.
            if (!TextUtils.isEmpty(groupPushJson)) {
                // getBytes() uses the platform default charset.
                settings.setExt(groupPushJson.getBytes());
                LogUtils.i("TESTPUSH", "group_desc:" + groupPushJson);
            }
        }
        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
        androidSettings.setTitle(mGroupName);
        settings.setAndroidSettings(androidSettings);
        settings.setDescr(desc);
        return settings;
    }


    /**
     * 收到分享卡片消息，存入数据库并追加到聊天列表
     *
     * @param msgSeq 消息的seq
     */
    private void receiveGroupToHistoryChatShareCardBody(String fromId, String question_id, String question_money, String question_title, String question_img, int question_looks_num, int question_solve_num, String nickname, String avatar_url, String sequence, String msgSeq, List<Integer> medal_type) {
        //插入最新的数据到数据库的最后一个
        addDataBaseChatData(fromId, "ShareCard", question_id, avatar_url, nickname, AppUtil.getTenTime(), "", question_title, question_money, question_img, String.valueOf(question_looks_num)
                , String.valueOf(question_solve_num), sequence, "0", msgSeq,
                "", "", "", "", "", "", "", "", "", "", "", "", "");

        MyGroupChatListBean myGroupChatListBean = new MyGroupChatListBean();
        myGroupChatListBean.setType("ShareCard");
        myGroupChatListBean.setMessage(question_id);
        myGroupChatListBean.setQuestion_money(question_money);
        myGroupChatListBean.setQuestion_title(question_title);
        myGroupChatListBean.setQuestion_img(question_img);
        myGroupChatListBean.setQuestion_looks_num(question_looks_num);
        myGroupChatListBean.setQuestion_solve_num(question_solve_num);
        // fromId must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException.
        myGroupChatListBean.setFrom_id(Integer.parseInt(fromId));
        myGroupChatListBean.setNickname(nickname);
        myGroupChatListBean.setAvatar_url(avatar_url);
        myGroupChatListBean.setSequence(sequence);
        myGroupChatListBean.setMsg_seq(msgSeq);
        myGroupChatListBean.setMedal_type(medal_type);
        // The ctime is the receive time on this device, not the sender's time. It must fit in an
        // int, which a ten-digit seconds value does.
        myGroupChatListBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupListData(myGroupChatListBean);
            //如果列表内容到了滑动的底部，就进行内容的刷新，否则只在adapter中进行添加
            if (!rvGroupChatList.canScrollVertically(1)) {
                // The ternary guards the index against an empty adapter. For example, 5 items
                // scroll to position 4, and 0 items scroll to 0.
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }


    //从分享卡片中推出界面，跳回群聊的订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sharePageEvent(CloseGroupChatEvent event) {
        // The event is ignored when either group id is missing.
        if (event != null && !TextUtils.isEmpty(mGroupId) && !TextUtils.isEmpty(event.getGroupId())) {
            // For a dissolve event, only the screen for that group closes. For a share event,
            // every other group screen closes.
            if (event.isCloseFromGroupChat()) {//解散群聊出去
                if (mGroupId.equals(event.getGroupId())) {
                    finish();
                }
            } else {//分享卡片出去
                if (!mGroupId.equals(event.getGroupId())) {//跟当前群聊的id不一致时才关闭
                    finish();
                }
            }
        }
    }


    //分享答主的订阅事件：快捷方式提问
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shortcutAskEvent(ShortcutAskEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getQuestionId())) {
            //在断网以及连接重试失败的时候就需要给予提示,在页面跳转之前
            if (mIsFirstOffLineDataBaseFlag) {
                ToastUtils.showLongToast("网络错误，请退出页面后重试");
                return;
            }

            //拿到问题的id,点击分享，显示问题卡片的视图（发送卡片item的显示）
            getShowQuestionCardView(AppUtil.getUserId(), event.getQuestionId(), AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "4",
                    "", "");
        }
    }


    //分享约战卡片的订阅事件：快捷方式预约
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shortcutAppointmentEvent(ShortcutAppointmentCardEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getReservationId())) {
            //在断网以及连接重试失败的时候就需要给予提示,在页面跳转之前
            if (mIsFirstOffLineDataBaseFlag) {
                ToastUtils.showLongToast("网络错误，请退出页面后重试");
                return;
            }

            //拿到预约卡片的id,显示预约卡片的视图
            getReservationCardView(AppUtil.getUserId(), event.getReservationId(), AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "4", "");
        }

    }


    /**
     * 在聊天界面添加一条卡片分享的消息
     * "addTo"：只在内存中追加到当前列表；"receive"：作为收到的新消息处理
     */
    private void createGroupToHistoryChatShareCardBody(String fromId, String question_id, String sign, String question_money, String question_title, String question_img, int question_looks_num, int question_solve_num, String sequence, String msgSeq, String ctime, String avatar_url, String nickname, List<Integer> medal_type) {
        // This method does nothing until both the list and the adapter exist.
        if (mGroupChatBeansList == null || mGroupChatListAdapter == null) return;

        // The "addTo" branch touches memory only. It writes nothing to the database and does not
        // set medal data. The full list is handed back to the adapter.
        if ("addTo".equals(sign)) {//表示插入到当前的列表中
            GroupChatBean groupChatBean = new GroupChatBean();
            groupChatBean.setType("ShareCard");
            groupChatBean.setMessage(question_id);
            groupChatBean.setSequence(sequence);
            groupChatBean.setQuestion_money(question_money);
            groupChatBean.setQuestion_title(question_title);
            groupChatBean.setQuestion_img(question_img);
            groupChatBean.setQuestion_looks_num(question_looks_num);
            groupChatBean.setQuestion_solve_num(question_solve_num);
            // fromId and ctime must both be numeric strings. An empty ctime throws
            // NumberFormatException here, unlike in the receive path, which falls back to the
            // current time.
            groupChatBean.setFrom_id(Integer.parseInt(fromId));
            groupChatBean.setNickname(nickname);
            groupChatBean.setAvatar_url(avatar_url);
            groupChatBean.setMsg_seq(msgSeq);
            groupChatBean.setCtime(Integer.parseInt(ctime));

            mGroupChatBeansList.add(groupChatBean);
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
        } else if ("receive".equals(sign)) {//接受到新消息，需要插入到最后一条
            receiveCreateGroupToHistoryChatShareCardBody(fromId, question_id, question_money, question_title, question_img, question_looks_num, question_solve_num, nickname, avatar_url, sequence, msgSeq, medal_type, ctime);
        }
    }


    /**
     * 收到分享卡片消息，存入数据库并追加到聊天列表的最后
     * ctime为空时使用当前时间
     */
    private void receiveCreateGroupToHistoryChatShareCardBody(String fromId, String question_id, String question_money, String question_title, String question_img, int question_looks_num, int question_solve_num, String nickname, String avatar_url, String sequence, String msgSeq, List<Integer> medal_type, String ctime) {
        //插入最新的数据到数据库的最后一个
        addDataBaseChatData(fromId, "ShareCard", question_id, avatar_url, nickname, TextUtils.isEmpty(ctime) ? AppUtil.getTenTime() : ctime, "",
                question_title, question_money, question_img, String.valueOf(question_looks_num), String.valueOf(question_solve_num), sequence, "0",
                msgSeq, "", "", "", "", "", "", "", "", "", "", "", "", "");

        GroupChatBean groupChatBean = new GroupChatBean();
        groupChatBean.setType("ShareCard");
        groupChatBean.setMessage(question_id);
        groupChatBean.setQuestion_money(question_money);
        groupChatBean.setQuestion_title(question_title);
        groupChatBean.setQuestion_img(question_img);
        groupChatBean.setQuestion_looks_num(question_looks_num);
        groupChatBean.setQuestion_solve_num(question_solve_num);
        groupChatBean.setFrom_id(Integer.parseInt(fromId));
        groupChatBean.setNickname(nickname);
        groupChatBean.setAvatar_url(avatar_url);
        groupChatBean.setSequence(sequence);
        groupChatBean.setMsg_seq(msgSeq);
        groupChatBean.setMedal_type(medal_type);
        // An empty ctime falls back to the current ten-digit time, the same value family that is
        // used for the database row.
        groupChatBean.setCtime(TextUtils.isEmpty(ctime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(ctime));
        mGroupChatBeansList.add(groupChatBean);
        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);

            //如果列表内容到了滑动的底部，就进行内容的刷新，否则只在adapter中进行添加
            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }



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
                long lastTime = mGroupChatListAdapter.getGroupChatList().get(mGroupChatListAdapter.getItemCount() - 1).getCtime() * 1000L;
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


    private void findUserIsAdd() throws UnsupportedEncodingException {
        // Without a login the request is never sent. Only a toast is shown and the screen stays
        // open.
        if (!AppUtil.checkUserLoginState()) {
            ToastUtils.showLongToast("\u8bf7\u5148\u767b\u5f55");
            return;
        }
        String groupId = mGroupId;
        // The group id is URL-encoded before going into the query string, and the user id is
        // appended as is. A null mGroupId makes URLEncoder.encode throw.
        String encodeGroupId = URLEncoder.encode(groupId, "UTF-8");

        String url = "/group/isAddGroup?user_id=" + AppUtil.getUserId() + "&group_id=" + encodeGroupId;

        TMNetWork.doGet("GroupChatActivity", url, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseInfo = response.body().string();
                LogUtils.i("TESTADDGROUP", responseInfo);
                // The body is read and logged before the status is checked. A non-2xx response
                // leaves the screen unchanged.
                if (response.isSuccessful()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing happens on the UI thread because it assigns
                            // mFindAddGroupWayBean, which the switch below reads. A null result is
                            // treated as a server error.
                            mFindAddGroupWayBean = mGson.fromJson(responseInfo, FindAddGroupWayBean.class);

                            if (mFindAddGroupWayBean != null) {
                                // The result codes are 90003 for already a member and 90004 for
                                // not yet a member, which carries the join rules. 90007 means the
                                // group is full. Any other code is a failed join.
                                switch (mFindAddGroupWayBean.getCode()) {
                                    case 90003:
                                        // Opening from GroupShareShowListActivity as an existing
                                        // member does not show the chat. It hands the group
                                        // details back through the event bus and closes.
                                        if (!TextUtils.isEmpty(mGroupBeforeClassName) && mGroupBeforeClassName.equals("GroupShareShowListActivity")) {
                                            sendMessageToRemarkEvent();
                                        } else {
                                            pbLoading.setVisibility(View.GONE);

                                            setIsReceiverGroupMessage(getDataBaseIsShield());

                                            // This branch runs only when no card id is set.
                                            // History is then loaded from the start with an empty
                                            // tag and sequence. It comes from the network when the
                                            // database has nothing, otherwise from the local copy.
                                            if (TextUtils.isEmpty(mShareQuestionId) && TextUtils.isEmpty(mRemarkId) && TextUtils.isEmpty(mDisclosureId) && TextUtils.isEmpty(mCollectQuestionId) && TextUtils.isEmpty(mReservationCardId) && TextUtils.isEmpty(mIdeaId)) {
                                                try {
                                                    if (!mIsDataBaseHaveChat) {
                                                        getChatRecord(0, "", "");
                                                    } else {
                                                        loadDatabaseChat();
                                                        getDataBaseChatToView("", "");
                                                    }
                                                } catch (UnsupportedEncodingException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                if (!mIsDataBaseHaveChat) {
                                                    try {
                                                        // The nested ternary picks one tag by fixed
                                                        // priority: share, remark, disclosure,
                                                        // collectQuestion, Reservation, then idea. If
                                                        // several ids are set, only the first non-empty one
                                                        // in that order is used. For example, with both
                                                        // mRemarkId and mIdeaId set, the tag is "remark".
                                                        getChatRecord(0, TextUtils.isEmpty(mShareQuestionId) ? TextUtils.isEmpty(mRemarkId) ? TextUtils.isEmpty(mDisclosureId) ? TextUtils.isEmpty(mCollectQuestionId) ? TextUtils.isEmpty(mReservationCardId) ? TextUtils.isEmpty(mIdeaId) ? "" : "idea" : "Reservation" : "collectQuestion" : "disclosure" : "remark" : "share", mSequenceId);
                                                    } catch (UnsupportedEncodingException e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    loadDatabaseChat();
                                                    // Same priority chain as the network branch, so
                                                    // cached and fetched history land on the same kind
                                                    // of card for a given set of ids.
                                                    getDataBaseChatToView(TextUtils.isEmpty(mShareQuestionId) ? TextUtils.isEmpty(mRemarkId) ? TextUtils.isEmpty(mDisclosureId) ? TextUtils.isEmpty(mCollectQuestionId) ? TextUtils.isEmpty(mReservationCardId) ? TextUtils.isEmpty(mIdeaId) ? "" : "idea" : "Reservation" : "collectQuestion" : "disclosure" : "remark" : "share", mSequenceId);
                                                }
                                            }
                                        }
                                        break;
                                    case 90004:
                                        // Without data there is no join rule to act on. The
                                        // activity stays as it is with the loading bar still
                                        // visible.
                                        if (mFindAddGroupWayBean.getData() == null) return;
                                        // join_type 1 passes the entry questions on as a JSON
                                        // array. 2 passes the fee from getJoin_money(). Any other
                                        // value passes an empty string. The type is always sent as
                                        // its decimal text.
                                        if (mFindAddGroupWayBean.getData().getJoin_type() == 1) {
                                            List<FindAddGroupWayBean.DataBean.GroupJoinQuestionDataBean> groupJoinQuestionData = mFindAddGroupWayBean.getData().getGroup_join_question_data();
                                            // A question-based join with no questions cannot be
                                            // shown, so the screen closes instead of opening the
                                            // welcome page.
                                            if (groupJoinQuestionData != null && groupJoinQuestionData.size() > 0) {
                                                JSONArray wayJson = new JSONArray();
                                                // Each element keeps only question, answer_type and
                                                // id. A put that fails still appends the partly
                                                // filled object.
                                                for (FindAddGroupWayBean.DataBean.GroupJoinQuestionDataBean item : groupJoinQuestionData) {
                                                    JSONObject object = new JSONObject();
                                                    try {
                                                        object.put("question", item.getQuestion());
                                                        object.put("answer_type", item.getAnswer_type());
                                                        object.put("id", item.getId());
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    wayJson.put(object);
                                                }
                                                GroupWelcomeActivity.redirectTo(GroupChatActivity.this, mGroupId, mGroupName, mGroupImageUrl, mGroupDetail, mFromPage, String.valueOf(mFindAddGroupWayBean.getData().getJoin_type()), wayJson.toString());
                                                LogUtils.i("TESTADDGROUP", "wayJson:" + wayJson.toString());
                                            } else {
                                                ToastUtils.showShortToast("\u670d\u52a1\u5668\u6570\u636e\u89e3\u6790\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                                finish();
                                            }
                                        } else if (mFindAddGroupWayBean.getData().getJoin_type() == 2) {
                                            GroupWelcomeActivity.redirectTo(GroupChatActivity.this, mGroupId, mGroupName, mGroupImageUrl, mGroupDetail, mFromPage, String.valueOf(mFindAddGroupWayBean.getData().getJoin_type()), mFindAddGroupWayBean.getData().getJoin_money());
                                        } else {
                                            GroupWelcomeActivity.redirectTo(GroupChatActivity.this, mGroupId, mGroupName, mGroupImageUrl, mGroupDetail, mFromPage, String.valueOf(mFindAddGroupWayBean.getData().getJoin_type()), "");
                                        }
                                        // From the share list this screen is only a gateway, so it
                                        // closes once the welcome page has started. From other
                                        // origins it stays underneath.
                                        if (!TextUtils.isEmpty(mGroupBeforeClassName) && mGroupBeforeClassName.equals("GroupShareShowListActivity")) {
                                            finish();
                                        }
                                        break;
                                    case 90007:
                                        ToastUtils.showLongToast("\u793e\u7fa4\u4eba\u6570\u5df2\u6ee1");
                                        pbLoading.setVisibility(View.GONE);
                                        onBackPressed();
                                        break;
                                    default:
                                        ToastUtils.showLongToast("\u52a0\u5165\u5931\u8d25\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                        pbLoading.setVisibility(View.GONE);
                                        onBackPressed();
                                        break;
                                }
                            } else {
                                ToastUtils.showLongToast("\u670d\u52a1\u5668\u5f02\u5e38\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                onBackPressed();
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
     * Posts the group's id, name, detail and image to RemarkReleaseGroupEvent subscribers, then
     * resets the stored origin to "other" so later openings follow the normal path. The activity
     * finishes afterward.
     */
    public void sendMessageToRemarkEvent() {
        RemarkReleaseGroupEvent event = new RemarkReleaseGroupEvent();
        event.setGroupId(mGroupId);
        event.setGroupName(mGroupName);
        event.setGroupDetail(mGroupDetail);
        event.setGroupImageUrl(mGroupImageUrl);
        EventBus.getDefault().post(event);
        MySharedPreferences.setGroupBeforeClassName(this, "other");
        finish();
    }


    /**
     * Handles join results for this group only. Events with an empty status or a different group
     * id are ignored. "addGroupSuccess" loads the chat, "addGroupFail" leaves, and any other
     * status does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userAddGroup(SuccessAddGroup addGroup) {
        if (addGroup != null && !TextUtils.isEmpty(addGroup.getSuccess()) && !TextUtils.isEmpty(addGroup.getGroupId()) && !TextUtils.isEmpty(mGroupId) && addGroup.getGroupId().equals(mGroupId)) {
            if (addGroup.getSuccess().equals("addGroupSuccess")) {
                // This marks that a join notice still has to be sent once the chat is shown.
                mNeedSendAddMessage = true;
                pbLoading.setVisibility(View.GONE);

                // Applies the stored shield setting before history loads.
                setIsReceiverGroupMessage(getDataBaseIsShield());

                if (TextUtils.isEmpty(mShareQuestionId) && TextUtils.isEmpty(mRemarkId) && TextUtils.isEmpty(mDisclosureId) && TextUtils.isEmpty(mCollectQuestionId) && TextUtils.isEmpty(mReservationCardId) && TextUtils.isEmpty(mIdeaId)) {
                    try {
                        if (!mIsDataBaseHaveChat) {
                            getChatRecord(0, "", "");
                        } else {
                            loadDatabaseChat();
                            getDataBaseChatToView("", "");
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!mIsDataBaseHaveChat) {
                        try {
                            // Repeats the tag chain used when the membership check returns 90003.
                            // Keep both copies in the same order, or joining a group and reopening
                            // it would target different cards.
                            getChatRecord(0, TextUtils.isEmpty(mShareQuestionId) ? TextUtils.isEmpty(mRemarkId) ? TextUtils.isEmpty(mDisclosureId) ? TextUtils.isEmpty(mCollectQuestionId) ? TextUtils.isEmpty(mReservationCardId) ? TextUtils.isEmpty(mIdeaId) ? "" : "idea" : "Reservation" : "collectQuestion" : "disclosure" : "remark" : "share", mSequenceId);
                         } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        loadDatabaseChat();
                        // Cached chats are loaded first and then positioned with the same tag and
                        // mSequenceId as the network path.
                        getDataBaseChatToView(TextUtils.isEmpty(mShareQuestionId) ? TextUtils.isEmpty(mRemarkId) ? TextUtils.isEmpty(mDisclosureId) ? TextUtils.isEmpty(mCollectQuestionId) ? TextUtils.isEmpty(mReservationCardId) ? TextUtils.isEmpty(mIdeaId) ? "" : "idea" : "Reservation" : "collectQuestion" : "disclosure" : "remark" : "share", mSequenceId);
                    }
                }
            } else if ("addGroupFail".equals(addGroup.getSuccess())) {
                onBackPressed();
            }
        }
    }


    /**
     * Asks the server to add the current user to mGroupId. The same login check and encoding rules
     * apply as in findUserIsAdd.
     */
    private void addGroupChat() throws UnsupportedEncodingException {
        if (!AppUtil.checkUserLoginState()) {
            ToastUtils.showLongToast("\u8bf7\u5148\u767b\u5f55");
            return;
        }

        String groupId = mGroupId;
        String encodeGroupId = URLEncoder.encode(groupId, "UTF-8");

        String url = "/group/addGroupUser?user_id=" + AppUtil.getUserId() + "&group_id=" + encodeGroupId;

        TMNetWork.doGet("GroupChatActivity", url, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseInfo = response.body().string();
                LogUtils.i("TESTADDGROUP", responseInfo);
                if (response.isSuccessful()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(responseInfo);
                                // The code is read as a string, so the comparisons below are
                                // against "200", "90002" and "90007" rather than numbers. A
                                // missing "code" key ends up in the JSONException branch.
                                String code = jsonObject.getString("code");
                                LogUtils.i("TESTADDGROUP", code);
                                if (!TextUtils.isEmpty(code) && "200".equals(code)) {
                                    // This posts the plain String "addGroupSuccess", not a
                                    // SuccessAddGroup. Only subscribers that take a String receive
                                    // it, and userAddGroup does not.
                                    EventBus.getDefault().post("addGroupSuccess");
                                    pbLoading.setVisibility(View.GONE);

                                    // "2" is the conversation type used for groups here. A row is
                                    // inserted only when none exists for this group, so repeated
                                    // joins never duplicate the entry.
                                    List<Conversation> conversations = DaoUtils.findConversation("2", mGroupId);

                                    if (conversations == null || conversations.size() == 0) {
                                        Conversation conversation = new Conversation();
                                        conversation.setConversationId(mGroupId);
                                        // The new entry starts empty and read, with an unread
                                        // count of "0". It uses the group's name and image and
                                        // takes its time from AppUtil.getTenTime().
                                        conversation.setConversationTime(AppUtil.getTenTime());
                                        conversation.setConversationMessageNickName(mGroupName);
                                        conversation.setConversationType("2");
                                        conversation.setConversationUnreadNum("0");
                                        conversation.setConversationMessageIsRead("1");
                                        conversation.setConversationMessage("");
                                        conversation.setConversationOid("");
                                        conversation.setConversationImg(mGroupImageUrl);
                                        conversation.setConversationNickName(mGroupName);
                                        conversation.setConversationTitle("");
                                        SampleApplicationLike.getSession().getConversationDao().insert(conversation);
                                    }

                                } else if ("90002".equals(code)) {
                                    pbLoading.setVisibility(View.GONE);
                                } else if ("90007".equals(code)) {
                                    ToastUtils.showLongToast("\u793e\u7fa4\u4eba\u6570\u5df2\u6ee1");
                                    pbLoading.setVisibility(View.GONE);
                                    onBackPressed();
                                } else {
                                    ToastUtils.showLongToast("\u52a0\u5165\u5931\u8d25\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                    pbLoading.setVisibility(View.GONE);
                                    onBackPressed();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                pbLoading.setVisibility(View.GONE);
                                ToastUtils.showLongToast("\u52a0\u5165\u5931\u8d25\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLongToast("\u670d\u52a1\u5668\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            pbLoading.setVisibility(View.GONE);
                            onBackPressed();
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
     * <p>软键盘操作内容实现滑动</p>
     *
     * @param rootView root
     * @param editText editText
     */
    private void controlKeyboardLayout(final View rootView, final View editText) {
        // Without a root view no observer is registered, and editText is never used.
        if (rootView == null) {
            return;
        }

        // The listener is kept in a field so the removal check in the callback can see whether it
        // is still active.
        mListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // 首先获取 view 的可见区域
                Rect local = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(local);

                LogUtils.i("TEST2412413", "悬浮条的高度:" + AppUtil.getBottomNavigatorHeight(GroupChatActivity.this));

                // Keyboard height = decor view height minus the visible frame's bottom, minus the
                // navigation bar height from AppUtil, so the bar alone never reads as a keyboard.
                // Example: decor 2400, visible bottom 1500, bar 120 gives 780, treated as open.
                int rootInvisibleHeight = (getWindow().getDecorView().getHeight() - local.bottom) - AppUtil.getBottomNavigatorHeight(GroupChatActivity.this);

                LogUtils.i("TEST2412413", "软件盘的高度:" + rootInvisibleHeight);

                // 100 px is the threshold separating an open keyboard from small insets; at 100 or
                // below the content is scrolled back to 0.
                if (rootInvisibleHeight > 100) {//说明虚拟软件盘已经弹起了
                    //获取 edittext 的底部的坐标
                    int[] location = new int[2];
                    editText.getLocationInWindow(location);
                    // Bottom edge of editText in window coordinates, the same space as the visible
                    // frame, so the two can be compared directly.
                    int rootMinuc = location[1] + editText.getHeight();

                    //判断是否超出可见区域了
                    if (local.bottom > rootMinuc) {
                        //说明不需要移动
                        LogUtils.i("TEST2412413", "不需要移动");

                        // mTreeObserver is set before the listener can fire, but a detached
                        // observer throws on remove, so isAlive is checked first.
                        if (mListener != null && mTreeObserver.isAlive()) {
                            // Once the field is already visible, the listener unregisters itself
                            // and only adjusts once; a later keyboard change is not followed
                            // unless controlKeyboardLayout is called again.
                            mTreeObserver.removeOnGlobalLayoutListener(this);
                            LogUtils.i("TEST2412413", "删除了");
                        }

                        // Clearing mListener also makes the check above fail if this callback runs
                        // again before removal takes effect.
                        mListener = null;
                    } else {
                        //edT 移动到合适的位置
                        int rootMoveHeight = rootMinuc - local.bottom + UIUtils.dp2px(10.0);
                        // scrollTo is absolute, so repeated layout passes set the same offset
                        // instead of adding to it.
                        rootView.scrollTo(0, rootMoveHeight);

                        LogUtils.i("TEST2412413", "移动了");
                    }

                } else {//恢复位置
                    // With no keyboard, the root goes back to its unscrolled position.
                    rootView.scrollTo(0, 0);
                }
            }
        };

        // 获取 view 的 ViewTreeObserver
        mTreeObserver = rootView.getViewTreeObserver();
        // The observer is stored so the callback can remove itself from this same observer later.
        mTreeObserver.addOnGlobalLayoutListener(mListener);
    }


    /**
     * <p>定位到指定消息打开群聊</p>
     *
     * @param groupId       群聊 id
     * @param groupChatName 群聊名字
     */
    public static void redirectLocationTo(Context context, String sequence_location, String into_type, String groupId, String groupChatName, String group_img_url, String groupShowId) {
        // Each launcher fills a different subset of extras; keys that are not put read as absent,
        // so the receiving side must accept missing values.
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("groupChatName", groupChatName);
        // Only this entry point passes messageLocationSeq and intoType, which direct the chat to
        // open at a given message.
        intent.putExtra("messageLocationSeq", sequence_location);
        intent.putExtra("intoType", into_type);
        intent.putExtra("groupShowId", groupShowId);
        intent.putExtra("groupImageUrl", group_img_url);

        // The context passed in starts the activity directly. No new-task flag is added here.
        context.startActivity(intent);
    }


    /**
     * <p>打开群聊</p>
     *
     * @param groupId       群聊 id
     * @param groupChatName 群聊名字
     */
    public static void redirectTo(Context context, String groupId, String groupChatName, String live_show_count, String group_img_url) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("groupChatName", groupChatName);
        // The "groupDetail" extra carries live_show_count here, while other launchers put "admire"
        // under the same key.
        intent.putExtra("groupDetail", live_show_count);
        intent.putExtra("groupImageUrl", group_img_url);

        context.startActivity(intent);
    }


    /**
     * <p>打开群聊</p>
     *
     * @param groupId       群聊 id
     * @param groupChatName 群聊名字
     */
    public static void redirectTo(Context context, String groupId, String groupChatName, String live_show_count, String group_img_url, String fromPage) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("groupChatName", groupChatName);
        intent.putExtra("groupDetail", live_show_count);
        intent.putExtra("groupImageUrl", group_img_url);
        // Same as the shorter overload, plus fromPage to record where the chat was opened from.
        intent.putExtra("fromPage", fromPage);

        context.startActivity(intent);
    }


    /**
     * <p>打开群聊</p>
     *
     * @param groupId       群聊 id
     * @param groupChatName 群聊名字
     */
    public static void redirectTo(Context context, String groupId, String groupChatName, String live_show_count, String group_img_url, String reportId, String questionSequenceId) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("groupChatName", groupChatName);
        intent.putExtra("groupDetail", live_show_count);
        intent.putExtra("groupImageUrl", group_img_url);
        // reportId goes under "toType" and questionSequenceId under "haveReplyMessage"; the key
        // names differ from the parameter names, so both sides must use these exact keys.
        intent.putExtra("toType", reportId);
        intent.putExtra("haveReplyMessage", questionSequenceId);

        context.startActivity(intent);
    }


    /**
     * <p>分享问题到群聊打开</p>
     *
     * @param groupId         群聊 id
     * @param groupChatName   群聊名字
     * @param shareQuestionId 分享的问题 id
     */
    public static void redirectTo(Context context, String groupId, String groupChatName, String shareQuestionId, String live_show_count, String pid, String recording_time, String group_img_url, String beforeGroupId) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        // beforeGroupId is included by the share, remark, disclosure, collect, reservation and
        // idea launchers.
        intent.putExtra("beforeGroupId", beforeGroupId);
        intent.putExtra("groupChatName", groupChatName);
        intent.putExtra("shareQuestionId", shareQuestionId);
        intent.putExtra("groupDetail", live_show_count);
        // recording_time is stored under the "sequenceId" key.
        intent.putExtra("sequenceId", recording_time);
        intent.putExtra("pid", pid);
        intent.putExtra("groupImageUrl", group_img_url);

        context.startActivity(intent);
    }


    /**
     * <p>带 remark 打开群聊</p>
     *
     * @param groupId       群聊 id
     * @param groupChatName 群聊名字
     */
    public static void redirectToRemark(Context context, String groupId, String remarkId, String groupChatName, String live_show_count, String group_img_url, String beforeGroupId) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("beforeGroupId", beforeGroupId);
        intent.putExtra("remarkId", remarkId);
        intent.putExtra("groupChatName", groupChatName);
        intent.putExtra("groupDetail", live_show_count);
        intent.putExtra("groupImageUrl", group_img_url);

        context.startActivity(intent);
    }


    /**
     * <p>带 disclosure 打开群聊</p>
     *
     * @param groupId              群聊 id
     * @param disclosureId         disclosure id
     * @param disclosureTitle      disclosure 标题
     * @param disclosureImg        disclosure 图片
     * @param disclosureLookNum    disclosure 浏览次数
     * @param disclosureBeOfUseNum disclosure 有用次数
     * @param groupChatName        群聊名字
     */
    public static void redirectToDisclosure(Context context, String groupId, String disclosureId, String disclosureTitle, String disclosureImg, String disclosureLookNum, String disclosureBeOfUseNum, String groupChatName, String admire, String group_img_url, String beforeGroupId) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("beforeGroupId", beforeGroupId);
        intent.putExtra("disclosureId", disclosureId);
        intent.putExtra("disclosureTitle", disclosureTitle);
        intent.putExtra("disclosureImg", disclosureImg);
        intent.putExtra("disclosureLookNum", disclosureLookNum);
        intent.putExtra("disclosureBeOfUseNum", disclosureBeOfUseNum);
        intent.putExtra("groupChatName", groupChatName);
        // admire is stored under "groupDetail", the key the other launchers use for
        // live_show_count.
        intent.putExtra("groupDetail", admire);
        intent.putExtra("groupImageUrl", group_img_url);

        context.startActivity(intent);
    }


    /**
     * <p>带收集问题打开群聊</p>
     *
     * @param groupId           群聊 id
     * @param collectQuestionId 收集问题 id
     * @param groupChatName     群聊名字
     */
    public static void redirectToCollect(Context context, String groupId, String collectQuestionId, String groupChatName, String admire, String group_img_url, String beforeGroupId) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("beforeGroupId", beforeGroupId);
        intent.putExtra("collectQuestionId", collectQuestionId);
        intent.putExtra("groupChatName", groupChatName);
        intent.putExtra("groupDetail", admire);
        intent.putExtra("groupImageUrl", group_img_url);

        context.startActivity(intent);
    }



    // 带预约打开群聊
    public static void redirectToReservation(Context context, String groupId, String disclosureId, String groupChatName, String live_show_count, String group_img_url, String beforeGroupId) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("beforeGroupId", beforeGroupId);
        // The reservation id comes in as disclosureId and is stored under the capitalized key
        // "Reservation".
        intent.putExtra("Reservation", disclosureId);
        intent.putExtra("groupChatName", groupChatName);
        intent.putExtra("groupDetail", live_show_count);
        intent.putExtra("groupImageUrl", group_img_url);

        context.startActivity(intent);
    }


    /**
     * <p>带 idea 打开群聊</p>
     *
     * @param groupId            群聊 id
     * @param ideaId             idea id
     * @param ideaContent        idea 内容
     * @param ideaImageUrl       idea 图片
     * @param ideaLookNum        idea 浏览量
     * @param ideaAgreeNum       idea 点赞量
     * @param groupChatName      群聊名字
     */
    public static void redirectToIdea(Context context, String groupId, String ideaId, String ideaContent, String ideaImageUrl, String ideaLookNum, String ideaAgreeNum, String groupChatName, String admire, String group_img_url, String beforeGroupId) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("beforeGroupId", beforeGroupId);
        intent.putExtra("ideaId", ideaId);
        intent.putExtra("groupChatName", groupChatName);
        intent.putExtra("groupDetail", admire);
        intent.putExtra("groupImageUrl", group_img_url);
        // The idea card's content, image and counts are all passed as strings.
        intent.putExtra("ideaContent", ideaContent);
        intent.putExtra("ideaImageUrl", ideaImageUrl);
        intent.putExtra("ideaLookNum", ideaLookNum);
        intent.putExtra("ideaAgreeNum", ideaAgreeNum);

        context.startActivity(intent);
    }


    /**
     * Narrows an element to a text element, giving null for any other type or for null, so callers
     * can use one null check instead of an instanceof test plus a cast.
     */
    private static TIMTextElem asTextElem(TIMElem elem) {
        return elem instanceof TIMTextElem ? (TIMTextElem) elem : null;
    }


    /**
     * Builds the group message listener and registers it with the TIMManager singleton. It does
     * nothing when the user is not logged in, or when mMessageLocationSeq is set. In both of those
     * cases no live messages are appended to this screen.
     */
    private void registerGroupMessageListener() {
        if (!AppUtil.checkUserLoginState()) return;
        // A non-empty mMessageLocationSeq means the screen was opened to find one message. No
        // listener is attached then, so incoming messages cannot push new rows into that view.
        if (!TextUtils.isEmpty(mMessageLocationSeq)) return;
        // This global flag is set before the listener is created, so it is already true when the
        // first callback can arrive.
        Constants.GROUP_MESSAGE_LISTENER_REGISTERED = true;
        mGroupMessageListener = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                // A batch is handled one message at a time.
                if (list.size() > 1) {
                    for (TIMMessage one : list) {
                        onNewMessages(Collections.singletonList(one));
                    }
                    return false;
                }
                TIMMessage timMessage = list.get(0);
                LogUtils.i("TESTQWDQWQQ", timMessage.toString());
                TIMConversation conversation = timMessage.getConversation();
                // The empty id and the Invalid type are defaults for a message that has no
                // conversation. The empty id never equals a real group id, so such messages are
                // dropped. mGroupId must be set before the first callback, because equals is
                // called on it.
                String chatId = "";
                TIMConversationType type = TIMConversationType.Invalid;
                if (conversation != null) {
                    type = conversation.getType();
                    chatId = conversation.getPeer();
                }
                // Messages from any other conversation fall through to the final return without
                // touching the list.
                if (mGroupId.equals(chatId)) {
                    // element 0: content, element 1: message type tag, element 2: JSON extras
                    int elementCount = timMessage.getElementCount();
                    // Each element is read only when the message has that many. A missing slot
                    // becomes null instead of throwing. For example, a message with two elements
                    // has no extras, so character_remind_elem stays null.
                    TIMElem elem = elementCount > 0 ? timMessage.getElement(0) : null;
                    TIMElem character_elem = elementCount > 1 ? timMessage.getElement(1) : null;
                    TIMElem character_remind_elem = elementCount > 2 ? timMessage.getElement(2) : null;

                    TIMTextElem character = asTextElem(character_elem);
                    TIMTextElem character_remind = asTextElem(character_remind_elem);
                    // The tag in element 1 decides the case below. Without a text tag there is
                    // nothing to route on.
                    if (character == null) return false;

                    String messageData = character.getText();
                    // Every tag except Agree and CancelAgree needs the JSON extras in element 2.
                    // This check is why the cases below can call character_remind.getText()
                    // without a null test. Agree and CancelAgree never read the extras.
                    if (character_remind == null && !"Agree".equals(messageData) && !"CancelAgree".equals(messageData)) {
                        return false;
                    }
                    // An empty tag matches no case and is ignored.
                    if (!TextUtils.isEmpty(messageData)) {
                        switch (messageData) {
                            // Remind and TIMTextElem are handled the same way: element 0 carries
                            // the text shown in the list.
                            case "Remind":
                            case "TIMTextElem":
                                TIMTextElem timTextElem = asTextElem(elem);
                                if (timTextElem == null) return false;
                                try {
                                    // A missing key, a non-array medalData, or text that is not
                                    // valid JSON throws JSONException. The catch below then drops
                                    // the message without adding a row.
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    // medalList stays null, not empty, when medalData has no
                                    // entries. The builders downstream get null for a sender with
                                    // no medals.
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            // Each medal entry must parse as a JSON integer. A
                                            // string or decimal entry throws ClassCastException,
                                            // and the whole message is dropped by the catch.
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }

                                    // This is the routing shared by every content case, tested in
                                    // this order. First, if history has not been marked as stored
                                    // and a loaded history record with message data exists, the
                                    // message is appended to that history. Second, if history has
                                    // been marked as stored, the message is appended with the
                                    // "receiveAddDataBase" mode instead of "receive". Third, if
                                    // the adapter exists but has no list yet, a fresh list is
                                    // created from this one message. Otherwise, the message is
                                    // appended with "receive". The order matters: the flag is
                                    // checked only after the loaded-record test has failed.
                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        // The message seq is passed as a string. The empty
                                        // argument takes the same position in every call of this
                                        // case.
                                        addGroupToHistoryChatTextBody(timMessage.getSender(),
                                                timTextElem.getText(),
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                        LogUtils.i("TESTMESSAGEUNID", String.valueOf(timMessage.getSeq()));
                                    } else if (mIsDataBaseHaveChat) {
                                        LogUtils.i("TESTMESSAGEUNID", "插入数据库：" + timMessage.getSender());
                                        addGroupToHistoryChatTextBody(timMessage.getSender(),
                                                timTextElem.getText(),
                                                "receiveAddDataBase",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        createGroupTextMessageBody(timMessage.getSender(),
                                                timTextElem.getText(),
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else {
                                        addGroupToHistoryChatTextBody(timMessage.getSender(),
                                                timTextElem.getText(),
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // Image messages need element 0 to be an image element. Only the first
                            // entry of its image list is used, and its URL is what gets shown.
                            case "TIMImageElem":
                                TIMImageElem timImageElem = elem instanceof TIMImageElem ? (TIMImageElem) elem : null;
                                TIMImage timImage = null;
                                if (timImageElem != null && timImageElem.getImageList() != null
                                        && !timImageElem.getImageList().isEmpty()) {
                                    timImage = timImageElem.getImageList().get(0);
                                }
                                // A non-image element, a null image list or an empty image list
                                // all drop the message here, before the extras are parsed.
                                if (timImage == null) return false;

                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }
                                    // This logs the medal count, not the list, so an empty array
                                    // shows as 0 even though medalList is null.
                                    LogUtils.i("TESTQQDQWDQWW", "medalData:" + medalData.length());

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        addGroupToHistoryChatImageBody(timMessage.getSender(),
                                                timImage.getUrl(),
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mIsDataBaseHaveChat) {
                                        addGroupToHistoryChatImageBody(timMessage.getSender(),
                                                timImage.getUrl(),
                                                "receiveAddDataBase",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        createGroupImageMessageBody(timMessage.getSender(),
                                                timImage.getUrl(),
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else {
                                        addGroupToHistoryChatImageBody(timMessage.getSender(),
                                                timImage.getUrl(),
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // Share cards take the text from element 0, and the card fields from
                            // the extras. All card fields are required keys, so any one missing
                            // drops the card.
                            case "ShareCard":
                                TIMTextElem timShareElem = asTextElem(elem);
                                if (timShareElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    String questionMoney = jsonObject.getString("questionMoney");
                                    String questionTitle = jsonObject.getString("questionTitle");
                                    String questionImg = jsonObject.getString("questionImg");
                                    String questionLookNum = jsonObject.getString("questionLookNum");
                                    String questionRaceNum = jsonObject.getString("questionRaceNum");
                                    String sequence = jsonObject.getString("sequence");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        // An empty view or race count becomes 0. Any other
                                        // non-numeric value throws NumberFormatException and drops
                                        // the card. For example, "12" gives 12, "" gives 0, and
                                        // "12.5" drops the card.
                                        addGroupToHistoryChatShareCardBody(timMessage.getSender(),
                                                timShareElem.getText(),
                                                "receive",
                                                questionMoney,
                                                questionTitle,
                                                questionImg,
                                                TextUtils.isEmpty(questionLookNum) ? 0 : Integer.parseInt(questionLookNum),
                                                TextUtils.isEmpty(questionRaceNum) ? 0 : Integer.parseInt(questionRaceNum),
                                                sequence,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mIsDataBaseHaveChat) {
                                        addGroupToHistoryChatShareCardBody(timMessage.getSender(),
                                                timShareElem.getText(),
                                                "receiveAddDataBase",
                                                questionMoney,
                                                questionTitle,
                                                questionImg,
                                                TextUtils.isEmpty(questionLookNum) ? 0 : Integer.parseInt(questionLookNum),
                                                TextUtils.isEmpty(questionRaceNum) ? 0 : Integer.parseInt(questionRaceNum),
                                                sequence,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        createGroupToHistoryChatShareCardBody(timMessage.getSender(),
                                                timShareElem.getText(),
                                                "receive",
                                                questionMoney,
                                                questionTitle,
                                                questionImg,
                                                TextUtils.isEmpty(questionLookNum) ? 0 : Integer.parseInt(questionLookNum),
                                                TextUtils.isEmpty(questionRaceNum) ? 0 : Integer.parseInt(questionRaceNum),
                                                sequence,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else {
                                        addGroupToHistoryChatShareCardBody(timMessage.getSender(),
                                                timShareElem.getText(),
                                                "receive",
                                                questionMoney,
                                                questionTitle,
                                                questionImg,
                                                TextUtils.isEmpty(questionLookNum) ? 0 : Integer.parseInt(questionLookNum),
                                                TextUtils.isEmpty(questionRaceNum) ? 0 : Integer.parseInt(questionRaceNum),
                                                sequence,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // Remark cards also require a remarkType key. It is passed ahead of
                            // the element text, while the other builders take the sender and text
                            // first.
                            case "Remark":
                                TIMTextElem timRemarkElem = asTextElem(elem);
                                if (timRemarkElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String remarkType = jsonObject.getString("remarkType");
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    String remarkTitle = jsonObject.getString("remarkTitle");
                                    String remarkLinkImg = jsonObject.getString("remarkLinkImg");
                                    String remarkLinkTitle = jsonObject.getString("remarkLinkTitle");
                                    String remarkLookNum = jsonObject.getString("remarkLookNum");
                                    String remarkAgreeNum = jsonObject.getString("remarkAgreeNum");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        // The empty strings in the fifth and twelfth positions are
                                        // fixed for every remark call. The view and agree counts
                                        // follow the same empty-to-0 rule as share cards.
                                        addGroupToHistoryChatRemarkCardBody(timMessage.getSender(),
                                                remarkType,
                                                timRemarkElem.getText(),
                                                "receive",
                                                "",
                                                remarkTitle,
                                                remarkLinkImg,
                                                remarkLinkTitle,
                                                TextUtils.isEmpty(remarkLookNum) ? 0 : Integer.parseInt(remarkLookNum),
                                                TextUtils.isEmpty(remarkAgreeNum) ? 0 : Integer.parseInt(remarkAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mIsDataBaseHaveChat) {
                                        addGroupToHistoryChatRemarkCardBody(timMessage.getSender(),
                                                remarkType,
                                                timRemarkElem.getText(),
                                                "receiveAddDataBase",
                                                "",
                                                remarkTitle,
                                                remarkLinkImg,
                                                remarkLinkTitle,
                                                TextUtils.isEmpty(remarkLookNum) ? 0 : Integer.parseInt(remarkLookNum),
                                                TextUtils.isEmpty(remarkAgreeNum) ? 0 : Integer.parseInt(remarkAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        createGroupToHistoryChatRemarkCardBody(timMessage.getSender(),
                                                remarkType,
                                                timRemarkElem.getText(),
                                                "receive",
                                                "",
                                                remarkTitle,
                                                remarkLinkImg,
                                                remarkLinkTitle,
                                                TextUtils.isEmpty(remarkLookNum) ? 0 : Integer.parseInt(remarkLookNum),
                                                TextUtils.isEmpty(remarkAgreeNum) ? 0 : Integer.parseInt(remarkAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else {
                                        addGroupToHistoryChatRemarkCardBody(timMessage.getSender(),
                                                remarkType,
                                                timRemarkElem.getText(),
                                                "receive",
                                                "",
                                                remarkTitle,
                                                remarkLinkImg,
                                                remarkLinkTitle,
                                                TextUtils.isEmpty(remarkLookNum) ? 0 : Integer.parseInt(remarkLookNum),
                                                TextUtils.isEmpty(remarkAgreeNum) ? 0 : Integer.parseInt(remarkAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // Disclosure cards read a title, an image and two counts. Both counts
                            // use the empty-to-0 rule, and a non-numeric count drops the card.
                            case "Disclosure":
                                TIMTextElem timDisclosureElem = asTextElem(elem);
                                if (timDisclosureElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    String disclosureTitle = jsonObject.getString("disclosureTitle");
                                    String disclosureImg = jsonObject.getString("disclosureImg");
                                    String disclosureLookNum = jsonObject.getString("disclosureLookNum");
                                    String disclosureAgreeNum = jsonObject.getString("disclosureAgreeNum");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        addGroupToHistoryChatDisclosureCardBody(timMessage.getSender(),
                                                timDisclosureElem.getText(),
                                                "receive",
                                                disclosureTitle,
                                                disclosureImg,
                                                TextUtils.isEmpty(disclosureLookNum) ? 0 : Integer.parseInt(disclosureLookNum),
                                                TextUtils.isEmpty(disclosureAgreeNum) ? 0 : Integer.parseInt(disclosureAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mIsDataBaseHaveChat) {
                                        addGroupToHistoryChatDisclosureCardBody(timMessage.getSender(),
                                                timDisclosureElem.getText(),
                                                "receiveAddDataBase",
                                                disclosureTitle,
                                                disclosureImg,
                                                TextUtils.isEmpty(disclosureLookNum) ? 0 : Integer.parseInt(disclosureLookNum),
                                                TextUtils.isEmpty(disclosureAgreeNum) ? 0 : Integer.parseInt(disclosureAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        createGroupToHistoryChatDisclosureCardBody(timMessage.getSender(),
                                                timDisclosureElem.getText(),
                                                "receive",
                                                disclosureTitle,
                                                disclosureImg,
                                                TextUtils.isEmpty(disclosureLookNum) ? 0 : Integer.parseInt(disclosureLookNum),
                                                TextUtils.isEmpty(disclosureAgreeNum) ? 0 : Integer.parseInt(disclosureAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else {
                                        addGroupToHistoryChatDisclosureCardBody(timMessage.getSender(),
                                                timDisclosureElem.getText(),
                                                "receive",
                                                disclosureTitle,
                                                disclosureImg,
                                                TextUtils.isEmpty(disclosureLookNum) ? 0 : Integer.parseInt(disclosureLookNum),
                                                TextUtils.isEmpty(disclosureAgreeNum) ? 0 : Integer.parseInt(disclosureAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // For a reply, element 0 holds the new reply text. The extras carry
                            // the quoted original: its seq, user id, nickname and content.
                            case "Reply":
                                TIMTextElem timReplyElem = asTextElem(elem);
                                if (timReplyElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    String toReplySeq = jsonObject.getString("toReplySeq");
                                    String toReplyUserId = jsonObject.getString("toReplyUserId");
                                    String toReplyNickName = jsonObject.getString("toReplyNickName");
                                    String toReplyContent = jsonObject.getString("toReplyContent");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        // In this argument order, the quoted content comes second
                                        // and the new reply text comes eighth. Swapping them would
                                        // show the quote as the reply.
                                        addGroupToHistoryChatReplyTextBody(timMessage.getSender(),
                                                toReplyContent,
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                toReplyUserId,
                                                toReplySeq,
                                                timReplyElem.getText(),
                                                toReplyNickName,
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mIsDataBaseHaveChat) {
                                        addGroupToHistoryChatReplyTextBody(timMessage.getSender(),
                                                toReplyContent,
                                                "receiveAddDataBase",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                toReplyUserId,
                                                toReplySeq,
                                                timReplyElem.getText(),
                                                toReplyNickName,
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        createGroupTextReplyMessageBody(timMessage.getSender(),
                                                toReplyContent,
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                toReplyUserId,
                                                toReplySeq,
                                                timReplyElem.getText(),
                                                toReplyNickName,
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else {
                                        addGroupToHistoryChatReplyTextBody(timMessage.getSender(),
                                                toReplyContent,
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                toReplyUserId,
                                                toReplySeq,
                                                timReplyElem.getText(),
                                                toReplyNickName,
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // Agree needs only element 0. The extras check above lets it through
                            // without element 2, so nothing here may read character_remind.
                            case "Agree":
                                TIMTextElem timAgreeElem = asTextElem(elem);
                                if (timAgreeElem == null) return false;
                                LogUtils.i("TESTQWDQW", "点赞111");
                                // The sender, the tag, the text of element 0 and the message seq
                                // are handed on. No history routing is done for this tag.
                                executeReceiveAgreeMessage(timMessage.getSender(), "Agree", timAgreeElem.getText(), String.valueOf(timMessage.getSeq()));
                                break;
                            // CancelAgree mirrors Agree and takes the same extras-free path.
                            case "CancelAgree":
                                LogUtils.i("TESTQWDQW", "取消点赞222");
                                TIMTextElem timAgreeCancelElem = asTextElem(elem);
                                if (timAgreeCancelElem == null) return false;
                                executeReceiveAgreeMessage(timMessage.getSender(), "CancelAgree", timAgreeCancelElem.getText(), String.valueOf(timMessage.getSeq()));
                                break;
                            // Collect-question cards pass the money and the two counts as raw
                            // strings, so no NumberFormatException can come from this case. Only a
                            // missing key or a bad medal entry drops the card.
                            case "CollectQuestion":
                                TIMTextElem timCollectElem = asTextElem(elem);
                                if (timCollectElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    String collectTitle = jsonObject.getString("collectTitle");
                                    String collectImg = jsonObject.getString("collectImg");
                                    String collectMoney = jsonObject.getString("collectMoney");
                                    String collectNum = jsonObject.getString("collectNum");
                                    String collectAnswerNum = jsonObject.getString("collectAnswerNum");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        LogUtils.i("TESTGROUPUSERINFO", "1");
                                        addGroupToHistoryChatCollectCardBody(timMessage.getSender(),
                                                timCollectElem.getText(),
                                                "receive",
                                                collectTitle,
                                                collectImg,
                                                collectMoney,
                                                collectNum,
                                                collectAnswerNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mIsDataBaseHaveChat) {
                                        LogUtils.i("TESTGROUPUSERINFO", "2");
                                        addGroupToHistoryChatCollectCardBody(timMessage.getSender(),
                                                timCollectElem.getText(),
                                                "receiveAddDataBase",
                                                collectTitle,
                                                collectImg,
                                                collectMoney,
                                                collectNum,
                                                collectAnswerNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        LogUtils.i("TESTGROUPUSERINFO", "3");
                                        createGroupToHistoryChatCollectCardBody(timMessage.getSender(),
                                                timCollectElem.getText(),
                                                "receive",
                                                collectTitle,
                                                collectImg,
                                                collectMoney,
                                                collectNum,
                                                collectAnswerNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else {
                                        addGroupToHistoryChatCollectCardBody(timMessage.getSender(),
                                                timCollectElem.getText(),
                                                "receive",
                                                collectTitle,
                                                collectImg,
                                                collectMoney,
                                                collectNum,
                                                collectAnswerNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // For a revoke, element 0 holds the text of the recall.
                            // refreshDeleteRecallItem must return at least two entries. Entry 0 is
                            // passed as the third argument, and entry 1 must be numeric.
                            case "Revoke":
                                TIMTextElem timRevokeTimeElem = asTextElem(elem);
                                if (timRevokeTimeElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String revokeType = jsonObject.getString("revokeType");
                                    String userName = jsonObject.getString("userName");
                                    List<String> recallList = refreshDeleteRecallItem(timRevokeTimeElem.getText());
                                    // A null result, or one with fewer than two entries, stops the
                                    // recall before any popup or list change.
                                    if (recallList == null || recallList.size() < 2) return false;
                                    // The popup is closed when entry 1 equals mPopupStartPosition,
                                    // so that a popup anchored to the recalled item does not stay
                                    // open. A non-numeric entry 1 throws NumberFormatException,
                                    // and the recall is dropped before anything is closed.
                                    if (Integer.parseInt(recallList.get(1)) == mPopupStartPosition) {
                                        destroyPopupWindow();
                                    }
                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        LogUtils.i("TESTGROUPUSERINFO", "1");
                                        addGroupToHistoryChatRecallBody("receive",
                                                revokeType,
                                                recallList.get(0),
                                                userName,
                                                timRevokeTimeElem.getText(),
                                                recallList.get(1));
                                    } else if (mIsDataBaseHaveChat) {
                                        LogUtils.i("TESTGROUPUSERINFO", "2");
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        LogUtils.i("TESTGROUPUSERINFO", "3");
                                        createGroupRecallMessageBody("receive",
                                                revokeType,
                                                recallList.get(0),
                                                userName,
                                                timRevokeTimeElem.getText(),
                                                recallList.get(1));
                                    } else {
                                        addGroupToHistoryChatRecallBody("receive",
                                                revokeType,
                                                recallList.get(0),
                                                userName,
                                                timRevokeTimeElem.getText(),
                                                recallList.get(1));
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // A join notice requires a userId key in the extras even though only
                            // element 0 is shown. A missing key drops the notice.
                            case "AddGroup":
                                TIMTextElem timAddUserElem = asTextElem(elem);
                                if (timAddUserElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String userId = jsonObject.getString("userId");
                                    // An empty join text is dropped. Otherwise it is wrapped as a
                                    // one-item list, the shape the join builders take.
                                    if (TextUtils.isEmpty(timAddUserElem.getText())) return false;
                                    List<String> addUserList = new ArrayList<>();
                                    addUserList.add(timAddUserElem.getText());

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        LogUtils.i("TESTGROUPUSERINFO", "1");
                                        addGroupAddUserChatData("receive",
                                                addUserList);
                                    } else if (mIsDataBaseHaveChat) {
                                        LogUtils.i("TESTGROUPUSERINFO", "2");
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        LogUtils.i("TESTGROUPUSERINFO", "3");
                                        createGroupAddUserChatData("receive",
                                                addUserList);
                                    } else {
                                        addGroupAddUserChatData("receive",
                                                addUserList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // Reservation cards carry two extra fields, the deduction money and
                            // the favorable comment, which are passed after the medal list. Every
                            // count and amount stays a raw string.
                            case "Reservation":
                                TIMTextElem timCollectReservationElem = asTextElem(elem);
                                if (timCollectReservationElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String reservationTitle = jsonObject.getString("reservationTitle");
                                    String reservationDetail = jsonObject.getString("reservationDetail");
                                    String reservationMoney = jsonObject.getString("reservationMoney");
                                    String reservationLooksNum = jsonObject.getString("reservationLooksNum");
                                    String reservationBuyNum = jsonObject.getString("reservationBuyNum");
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    String reservationDeductionMoney = jsonObject.getString("reservationDeductionMoney");
                                    String reservationFavorableComment = jsonObject.getString("reservationFavorableComment");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        addGroupToHistoryChatReservationCardBody(timMessage.getSender(),
                                                timCollectReservationElem.getText(),
                                                "receive",
                                                reservationTitle,
                                                reservationDetail,
                                                reservationMoney,
                                                reservationLooksNum,
                                                reservationBuyNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList,
                                                reservationDeductionMoney,
                                                reservationFavorableComment);
                                    } else if (mIsDataBaseHaveChat) {
                                        // This branch calls the collect-card builder with the
                                        // reservation fields in its slots. It passes no deduction
                                        // money or comment.
                                        LogUtils.i("TESTGROUPUSERINFO", "2");
                                        addGroupToHistoryChatCollectCardBody(timMessage.getSender(),
                                                timCollectReservationElem.getText(),
                                                "receiveAddDataBase",
                                                reservationTitle,
                                                reservationDetail,
                                                reservationMoney,
                                                reservationLooksNum,
                                                reservationBuyNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        LogUtils.i("TESTGROUPUSERINFO", "3");
                                        createGroupToHistoryChatReservationCardBody(timMessage.getSender(),
                                                timCollectReservationElem.getText(),
                                                "receive",
                                                reservationTitle,
                                                reservationDetail,
                                                reservationMoney,
                                                reservationLooksNum,
                                                reservationBuyNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList,
                                                reservationDeductionMoney,
                                                reservationFavorableComment);
                                    } else {
                                        addGroupToHistoryChatReservationCardBody(timMessage.getSender(),
                                                timCollectReservationElem.getText(),
                                                "receive",
                                                reservationTitle,
                                                reservationDetail,
                                                reservationMoney,
                                                reservationLooksNum,
                                                reservationBuyNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList,
                                                reservationDeductionMoney,
                                                reservationFavorableComment);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                }
                // Every path reaches a false return, including messages that were dropped, so the
                // SDK keeps passing each message to the other listeners.
                return false;
            }
        };
        // The listener is added to the process-wide TIMManager instance, not to this activity. It
        // stays registered until it is removed through the same instance.
        TIMManager.getInstance().addMessageListener(mGroupMessageListener);
    }



    /***
     * 执行收到同意或反对消息
     * @param messageSeq
     * @param messageElementType
     */
    private void executeReceiveAgreeMessage(String agreeId, String state, String messageSeq, String messageElementType){

        // Any missing state, sequence or element type drops the update without touching the list.
        if (TextUtils.isEmpty(state) || TextUtils.isEmpty(messageSeq) || TextUtils.isEmpty(messageElementType)) {
            return;
        }
        LogUtils.i("TESTQWDQW","messageSeq："+messageSeq);
        if (mGroupChatListAdapter != null) {
            // -1 means no message in the list carries this sequence, so nothing is changed.
            int myAgreePosition = mGroupChatListAdapter.getGroupChatListValueIndex(messageSeq);
            LogUtils.i("TESTQWDQW","myAgreePosition："+myAgreePosition);
            if(myAgreePosition != -1){
                int agreeNum = mGroupChatListAdapter.getMessageAgree(myAgreePosition, messageSeq);
                LogUtils.i("TESTQWDQW","agreeNum："+agreeNum);
                // Only the exact string "Agree" adds one. Any other non-empty state subtracts one,
                // and no floor at zero is applied here.
                if("Agree".equals(state)){
                    agreeNum = agreeNum + 1;
                }else {
                    agreeNum = agreeNum - 1;
                }
                // The count is stored as a string, then only that row is redrawn.
                mGroupChatListAdapter.setMessageAgree(myAgreePosition,messageSeq,String.valueOf(agreeNum));
                mGroupChatListAdapter.notifyItemChanged(myAgreePosition);
            }
        }

    }


    /***
     * 获取讨论卡片的详细信息
     * @param disclosureId
     * @param showType
     * @param currentTime
     */
    private void getDisclosureCardView(String userId, String disclosureId, String disclosureSendUserName, String disclosureSendUserHead, String showType, String currentTime) {
        // An empty disclosure id sends no request.
        if (!TextUtils.isEmpty(disclosureId)) {
            TMNetWork.doGet("GroupChatActivity", "/group/getDisclosureData?disclosure_id=" + disclosureId, new OkHttpResultCallBack() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read before the status check. An OkHttp body can be read only
                    // once, and here it is also logged on failure.
                    String responseBody = response.body().string();
                    LogUtils.i("TESTDISCLOSUREINFO",responseBody);
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            int code = jsonObject.getInt("code");
                            // A non-200 code in the JSON is ignored silently, even with an HTTP
                            // success status.
                            if (200 == code) {
                                JSONObject dataJson = jsonObject.getJSONObject("data");
                                String disclosureTitle = dataJson.getString("disclosure_detail");
                                String disclosureImage = dataJson.getString("blur_img_url");
                                int lookNum = dataJson.getInt("disclosure_looks_num");
                                int agreeNum = dataJson.getInt("disclosure_agree_num");
                                // OkHttp calls back on a worker thread, so the branching that
                                // touches views and fields runs on the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Show types "1" and "2" fall through both checks and do
                                        // nothing here. Only "receiveAddDataBase", "3" and "4" act
                                        // once the card data has loaded.
                                        if (TextUtils.isEmpty(showType) || !"1".equals(showType)) {
                                            if (TextUtils.isEmpty(showType) || !"2".equals(showType)) {

                                                if (!TextUtils.isEmpty(showType) && "receiveAddDataBase".equals(showType)) {
                                                    //收到分享消息，添加数据库
                                                    receiveGroupToDataBaseHistoryDisclosureCardBody(userId, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, disclosureSendUserName, disclosureSendUserHead, currentTime);
                                                } else if (!TextUtils.isEmpty(showType) && "3".equals(showType)) {
                                                    // Picks the mode for sendDisclosureShareMessage. It
                                                    // passes 1 when server history exists and the local
                                                    // database holds no chat, 2 when the database
                                                    // already has chat, 0 when the adapter has no list
                                                    // yet, and 1 in any other case.
                                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                        // Type "3" passes "isSharedDisclosure" as the last
                                                        // argument. Type "4" sends the same card with ""
                                                        // there, so only the two differ in that flag.
                                                        sendDisclosureShareMessage(userId, 1, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "isSharedDisclosure");
                                                    } else if (mIsDataBaseHaveChat) {
                                                        sendDisclosureShareMessage(userId, 2, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "isSharedDisclosure");
                                                    } else {
                                                        if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                            sendDisclosureShareMessage(userId, 0, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "isSharedDisclosure");
                                                        } else {
                                                            sendDisclosureShareMessage(userId, 1, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "isSharedDisclosure");
                                                        }
                                                    }
                                                } else if (!TextUtils.isEmpty(showType) && "4".equals(showType)) {
                                                    // Same mode choice as type "3". Keep the two blocks
                                                    // in step if either changes.
                                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                        sendDisclosureShareMessage(userId, 1, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "");
                                                    } else if (mIsDataBaseHaveChat) {
                                                        sendDisclosureShareMessage(userId, 2, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "");
                                                    } else {
                                                        if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                            sendDisclosureShareMessage(userId, 0, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "");
                                                        } else {
                                                            sendDisclosureShareMessage(userId, 1, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "");
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            // A missing or mistyped field throws JSONException, so no card is
                            // produced. The user sees nothing.
                            e.printStackTrace();
                        }
                    }
                }

                // Network failures are swallowed, so the card simply never appears.
                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
        }
    }



    /***
     * 发送心言卡片
     */
    private void selectSendIdeaMessage(String userId, String remarkId, String content, String imgUrl, int lookNum, int agreeNum) {
        LogUtils.i("TESTIDEACONTENT", "content:"+content);
        // Same 1/2/0 mode rule as the remark card. "idea" goes in the slot where getRemarkCardView
        // passes musicId, and url, image and time are left empty.
        if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
            sendRemarkShareMessage(userId, "idea", 1, remarkId, "", content, imgUrl, "", lookNum, agreeNum, "", "isSharedRemark");
        } else if (mIsDataBaseHaveChat) {
            sendRemarkShareMessage(userId, "idea", 2, remarkId, "", content, imgUrl, "", lookNum, agreeNum, "", "isSharedRemark");
        } else {
            if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                sendRemarkShareMessage(userId, "idea", 0, remarkId, "", content, imgUrl, "", lookNum, agreeNum, "", "isSharedRemark");
            } else {
                sendRemarkShareMessage(userId, "idea", 1, remarkId, "", content, imgUrl, "", lookNum, agreeNum, "", "isSharedRemark");
            }
        }
    }



    /***
     * 获取心言卡片的数据。
     * @param showType
     */
    private void getRemarkCardView(String userId, String musicId, String remarkId, String remarkSendUserName, String remarkSendUserHead, String showType, String currentTime) {
        // An empty remark id sends no request.
        if (!TextUtils.isEmpty(remarkId)) {
            TMNetWork.doGet("GroupChatActivity", "/group/getRemarkdata?remark_id=" + remarkId, new OkHttpResultCallBack() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read once before the status check, the same as the disclosure fetch.
                    String responseBody = response.body().string();
                    LogUtils.i("TESTREMARKINFO",responseBody);
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            int code = jsonObject.getInt("code");
                            if (200 == code) {
                                JSONObject dataJson = jsonObject.getJSONObject("data");
                                String remarkUrl = dataJson.getString("url");
                                String remarkTitle = dataJson.getString("remark");
                                String remarkImage = dataJson.getString("title");
                                String remarkSendImgUrl = dataJson.getString("img_url");
                                int lookNum = dataJson.getInt("remark_looks_num");
                                int agreeNum = dataJson.getInt("agree_num");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Like the disclosure card, show types "1" and "2" take no
                                        // action after the fetch.
                                        if (TextUtils.isEmpty(showType) || !"1".equals(showType)) {
                                            if (TextUtils.isEmpty(showType) || !"2".equals(showType)) {

                                                if (!TextUtils.isEmpty(showType) && "receiveAddDataBase".equals(showType)) {
                                                    //收到分享消息，添加数据库
                                                    receiveGroupToDataBaseHistoryRemarkCardBody(userId, mRemarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, remarkSendUserName, remarkSendUserHead, currentTime);
                                                } else if (!TextUtils.isEmpty(showType) && "3".equals(showType)) {
                                                    // Picks the mode for sendRemarkShareMessage with the
                                                    // same rule as the disclosure card: 1 for server
                                                    // history only, 2 for database chat, 0 for a missing
                                                    // adapter list, otherwise 1.
                                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                        sendRemarkShareMessage(userId, musicId, 1, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "isSharedRemark");
                                                    } else if (mIsDataBaseHaveChat) {
                                                        sendRemarkShareMessage(userId, musicId, 2, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "isSharedRemark");

                                                    } else {
                                                        if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                            sendRemarkShareMessage(userId, musicId, 0, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "isSharedRemark");
                                                        } else {
                                                            sendRemarkShareMessage(userId, musicId, 1, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "isSharedRemark");
                                                        }
                                                    }
                                                } else if (!TextUtils.isEmpty(showType) && "4".equals(showType)) {
                                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                        sendRemarkShareMessage(userId, musicId, 1, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "");
                                                    } else if (mIsDataBaseHaveChat) {
                                                        sendRemarkShareMessage(userId, musicId, 2, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "");
                                                    } else {
                                                        if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                            sendRemarkShareMessage(userId, musicId, 0, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "");
                                                        } else {
                                                            sendRemarkShareMessage(userId, musicId, 1, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "");
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            // Any missing key in the remark data aborts the whole card.
                            e.printStackTrace();
                        }
                    }
                }

                // Failures are ignored, the same as the disclosure fetch.
                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
        }
    }



    /***
     * 发送征集问题卡片
     * @param systemAddMessageType 1:追加到历史记录,2:追加到数据库记录,其他:新建历史记录
     */
    private void sendCollectQuestionShareMessage(String userId, int systemAddMessageType, String collectId, String collectTitle, String collectImg, String collectMoney, String collectNum, String collectAnswerNum, String isShareCollect) {
        // Taken once so the history card, the adapter's time label and the database row all share
        // the same time value.
        String currentTime = AppUtil.getTenTime();
        String propertyCollectCardBody;
        try {
            JSONObject collectCardBody = new JSONObject();
            collectCardBody.put("senderAvatar", String.valueOf(AppUtil.getUserAvatar()));
            collectCardBody.put("senderNickName", String.valueOf(AppUtil.getUserNickName()));
            collectCardBody.put("collectTitle", String.valueOf(collectTitle));
            collectCardBody.put("collectImg", String.valueOf(collectImg));
            collectCardBody.put("collectNum", String.valueOf(collectNum));
            collectCardBody.put("collectMoney", String.valueOf(collectMoney));
            collectCardBody.put("collectAnswerNum", String.valueOf(collectAnswerNum));
            // The medal JSON text is parsed into a JSON value, so medalData is nested as an object
            // or array rather than a quoted string. If parsing throws JSONException, the whole
            // body becomes empty.
            collectCardBody.put("medalData", new JSONTokener(String.valueOf(getUserMedalJson())).nextValue());
            propertyCollectCardBody = collectCardBody.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            propertyCollectCardBody = "";
        }
        LogUtils.i("TESTMESSAGEJSON", propertyCollectCardBody);
        // An empty body means the JSON build failed. The send is abandoned with a toast, and no
        // history card is added.
        if (TextUtils.isEmpty(propertyCollectCardBody)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }

        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupId);
        TIMMessage message = new TIMMessage();
        // The sender is set to the group id, not the user id.
        message.setSender(mGroupId);

        TIMTextElem collectIdElem = new TIMTextElem();
        collectIdElem.setText(collectId);

        TIMTextElem collectTypeElem = new TIMTextElem();
        collectTypeElem.setText("CollectQuestion");

        TIMTextElem collectCardBodyElem = new TIMTextElem();
        collectCardBodyElem.setText(propertyCollectCardBody);

        //插入征集卡片类型，collectIdElem，collectTypeElem，collectCardBodyElem
        if (message.addElement(collectIdElem) != 0) {
            return;
        }
        if (message.addElement(collectTypeElem) != 0) {
            return;
        }
        if (message.addElement(collectCardBodyElem) != 0) {
            return;
        }
        // Offline push uses the "[征集卡片]" label for this card type.
        message.setOfflinePushSettings(setMessageOfflinePushStyle(true, "[征集卡片]"));

        // The local card goes into history before the send result is known. onError only shows a
        // toast, so the card stays even when sending fails.
        if (systemAddMessageType == 1) {
            //添加card到历史记录
            addGroupToHistoryChatCollectCardBody(AppUtil.getUserId(), collectId, "addTo", collectTitle, collectImg, collectMoney, collectNum, collectAnswerNum, "", currentTime, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
        } else if (systemAddMessageType == 2) {
            //添加card到历史记录
            addGroupToHistoryChatCollectCardBody(AppUtil.getUserId(), collectId, "addDataBase", collectTitle, collectImg, collectMoney, collectNum, collectAnswerNum, "", currentTime, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
        } else {
            //添加card到历史记录
            createGroupToHistoryChatCollectCardBody(AppUtil.getUserId(), collectId, "addTo", collectTitle, collectImg, collectMoney, collectNum, collectAnswerNum, "", currentTime, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
        }
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String errMsg) {
                ToastUtils.showLongToast("发送失败，请稍后重试");
                LogUtils.i("TESTDISCLOSURE", i + "--");
            }

            @Override
            public void onSuccess(TIMMessage message) {
                // Runs only after the SDK confirms delivery, along with everything that follows in
                // this callback.
                createGroupConversation("collect", "");
                String messageSeq;
                // If the SDK hands back no message, the sequence becomes "". The adapter and
                // database still get called with that empty value.
                if (message != null) {
                    messageSeq = String.valueOf(message.getSeq());
                } else {
                    messageSeq = "";
                }
                if (mGroupChatListAdapter != null) {
                    //设置时间下方文本内容
                    mGroupChatListAdapter.setAboutTimeMessageSeq(currentTime, messageSeq);
                }
                try {
                    // The encoding exception is only logged, and the dialog and database write
                    // below still run.
                    shareQuestion(collectId, "", "", "collect");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The follow-up dialog appears only when the caller passed "collectQuestion".
                // Other callers finish silently after the share call.
                if (!TextUtils.isEmpty(isShareCollect) && "collectQuestion".equals(isShareCollect)) {
                    //分享成功
                    OverallDialog.newInstance()
                            .setContentText("分享成功! 是否继续留在该群聊?")
                            .setClickOutCancel(false)
                            .hideCancel(false)
                            .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                                @Override
                                public void setCancelClick() {
                                    // Cancel closes this screen.
                                    finish();
                                }
                            })
                            .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                                @Override
                                public void setConfirmClick() {
                                    CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
                                    closeGroupChatEvent.setGroupId(mGroupId);
                                    // Confirm keeps the user in the chat. It posts a close event
                                    // flagged as not coming from the group chat, carrying this
                                    // group's id.
                                    closeGroupChatEvent.setCloseFromGroupChat(false);
                                    EventBus.getDefault().post(closeGroupChatEvent);
                                }
                            })
                            .activityShow(getSupportFragmentManager());
                }

                // The database row is written only after a successful send, unlike the history
                // card added earlier.
                addCollectDataBaseChatData(userId, "CollectQuestion", mCollectQuestionId, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), currentTime, messageSeq, collectTitle, collectImg, collectMoney, collectNum, collectAnswerNum);
            }
        });
    }


	/**
	 * Sends a reservation card to the group mGroupId as three text elements in fixed order: the
	 * questionId, the type tag "Reservation", then the card JSON. Receivers rely on this order, so
	 * changing it or the tag changes how the card is read. Returns silently when questionId is
	 * empty.
	 */
	private void sendReservationShareMessage(String json, int shareType, String questionId,
											 String reservationTitle, String reservationDetail,
											 String reservationMoney, String reservationBuyNum,
											 String reservationLookNum,
											 String isSharedReservation,
											 String reservationDeductionMoney,
											 String reservationFavorableComment) {
		if (TextUtils.isEmpty(questionId))
			return;
		String time = AppUtil.getTenTime();
		String avatarSrc = AppUtil.getUserAvatar();
		String nickNameSrc = AppUtil.getUserNickName();
		// The payload is built by string concatenation with single quotes, which org.json's
		// lenient parser accepts; any value containing a single quote or other unescaped text can
		// break parsing, and then the JSONException path leaves reservationData empty and the send
		// is abandoned with a toast. medalData is inserted raw, so getUserMedalJson() must return
		// a valid JSON value.
		String reservationJson = "["
				+ "{'"
				+ "senderAvatar"
				+ "':'"
				+ avatarSrc
				+ "','"
				+ "senderNickName"
				+ "':'"
				+ nickNameSrc
				+ "','"
				+ "reservationTitle"
				+ "':'"
				+ reservationTitle
				+ "','"
				+ "reservationDetail"
				+ "':'"
				+ reservationDetail
				+ "','"
				+ "reservationMoney"
				+ "':'"
				+ reservationMoney
				+ "','"
				+ "reservationBuyNum"
				+ "':'"
				+ reservationBuyNum
				+ "','"
				+ "reservationFavorableComment"
				+ "':'"
				+ reservationFavorableComment
				+ "','"
				+ "reservationLooksNum"
				+ "':'"
				+ reservationLookNum
				+ "','"
				+ "reservationDeductionMoney"
				+ "':'"
				+ reservationDeductionMoney
				+ "','"
				+ "medalData"
				+ "':" + getUserMedalJson() + "}]";
		String reservationData = "";
		try {
			// Parsing and re-serialising normalises the single-quoted text into standard
			// double-quoted JSON before it goes into the message element.
			JSONArray jsonArray = new JSONArray(reservationJson);
			String jsonString = NBSJSONArrayInstrumentation.toString(jsonArray);
			// The two substrings strip the outer brackets of the one-element array, so the element
			// carries a bare object. For "[{\"a\":\"b\"}]" the first step gives "{\"a\":\"b\"}]"
			// and the second gives "{\"a\":\"b\"}".
			jsonString = jsonString.substring(1, jsonString.length());
			reservationData = jsonString.substring(0, jsonString.length() - 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtils.i("TESTMESSAGEJSON", reservationData);
		// An empty result means parsing failed above; no message is built and nothing is sent.
		if (TextUtils.isEmpty(reservationData)) {
			ToastUtils.showLongToast("消息异常，发送失败");
			return;
		}
		//获取消息的会话对象帐号：
		TIMConversation conversation = TIMManager.getInstance().getConversation(
				TIMConversationType.Group,  //群组
				mGroupId);

		TIMMessage msg = new TIMMessage();
		msg.setSender(mGroupId);
		//添加 content elem
		TIMTextElem textElem = new TIMTextElem();
		textElem.setText(questionId);

		TIMTextElem publishTypeElem = new TIMTextElem();
		publishTypeElem.setText("Reservation");

		TIMTextElem reservationElem = new TIMTextElem();
		reservationElem.setText(reservationData);

		// Each addElement must return 0; on any other value the method returns before the history
		// record is written and before anything is sent.
		if (msg.addElement(textElem) != 0) {
			return;
		}
		if (msg.addElement(publishTypeElem) != 0) {
			return;
		}
		if (msg.addElement(reservationElem) != 0) {
			return;
		}
		msg.setOfflinePushSettings(setMessageOfflinePushStyle(true, "[预约卡片]"));

		// shareType selects how the card is recorded locally: 1 adds with "addTo", 2 adds with
		// "addDataBase", and any other value creates a new history entry. This happens before
		// sending, so the local record exists even if the send later fails.
		if (shareType == 1) {
			//添加群聊到历史聊天集合
			addGroupToHistoryChatReservationCardBody(AppUtil.getUserId(), questionId,
					"addTo", reservationTitle, reservationDetail,
					reservationMoney, reservationLookNum, reservationBuyNum, "",
					time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(),
					null, reservationDeductionMoney, reservationFavorableComment);

		} else if (shareType == 2) {
			//添加群聊到历史聊天集合
			addGroupToHistoryChatReservationCardBody(AppUtil.getUserId(), questionId,
					"addDataBase", reservationTitle, reservationDetail,
					reservationMoney, reservationLookNum, reservationBuyNum, "",
					time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(),
					null, reservationDeductionMoney, reservationFavorableComment);
		} else {
			//添加群聊到历史聊天集合
			createGroupToHistoryChatReservationCardBody(AppUtil.getUserId(), questionId,
					"addTo", reservationTitle, reservationDetail, reservationMoney,
					reservationLookNum, reservationBuyNum, "", time, AppUtil.getUserAvatar(),
					AppUtil.getUserNickName(), null, reservationDeductionMoney, reservationFavorableComment);
		}
		// Capturing the send time lets the callback tie the message seq back to the entry created
		// under that same time.
		String finalTime = time;
		//发送消息
		conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
			@Override
			public void onError(int code, String desc) {//发送消息失败
				ToastUtils.showLongToast("发送失败，请稍后重试");
				LogUtils.i("TESTDISCLOSURE", code + "--");
			}

			@Override
			public void onSuccess(TIMMessage msg) {//发送消息成功
				//群聊到新增会话
				createGroupConversation("Reservation", "");
				String seq = "";
				// seq stays empty when the returned message is null, and the empty value is still
				// passed on to the adapter and to addChatGroupMessageTime.
				if (msg != null)
					seq = String.valueOf(msg.getSeq());
				if (null != mGroupChatListAdapter) {
					mGroupChatListAdapter.setAboutTimeMessageSeq(finalTime, seq);
				}
				try {
					shareQuestion(questionId, "", "", "Reservation");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The stay-or-leave dialog appears only when the caller passes exactly
				// "Reservation". Cancel finishes this activity; confirm posts a
				// CloseGroupChatEvent for this group with closeFromGroupChat false.
				if (!TextUtils.isEmpty(isSharedReservation) && "Reservation".equals(isSharedReservation)) {
					OverallDialog.newInstance()
							.setContentText("发送成功! 是否继续留在该群聊?")
							.setClickOutCancel(false)
							.hideCancel(false)
							.setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
								@Override
								public void setCancelClick() {
									finish();
								}
							})
							.setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
								@Override
								public void setConfirmClick() {
									CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
									closeGroupChatEvent.setGroupId(mGroupId);
									closeGroupChatEvent.setCloseFromGroupChat(false);
									EventBus.getDefault().post(closeGroupChatEvent);

								}
							})
							.activityShow(getSupportFragmentManager());
				}
				// Records the seq against a fresh timestamp taken at success time, not the send
				// time captured earlier.
				AppUtil.addChatGroupMessageTime(mGroupId, seq, AppUtil.getTenTime());
			}
		});
	}


	// 发送报料分享卡片
	private void sendDisclosureShareMessage(String userId, int shareType,
											String questionId, String disclosureTitle,
											String disclosureDimImg,
											int disclosureLookNum, int disclosureBeOfUseNum, String disclosureExtra,
											String isSharedDisclosure) {
		String time = AppUtil.getTenTime();
		String avatarSrc = AppUtil.getUserAvatar();
		String nickNameSrc = AppUtil.getUserNickName();
		// The counts are written as quoted strings, so receivers see disclosureLookNum and
		// disclosureAgreeNum as text. disclosureExtra is not part of the payload; it goes only
		// into the local history.
		String dislosureJson = "["
				+ "{'"
				+ "senderAvatar"
				+ "':'"
				+ avatarSrc
				+ "','"
				+ "senderNickName"
				+ "':'"
				+ nickNameSrc
				+ "','"
				+ "disclosureTitle"
				+ "':'"
				+ disclosureTitle
				+ "','"
				+ "disclosureImg"
				+ "':'"
				+ disclosureDimImg
				+ "','"
				+ "disclosureLookNum"
				+ "':'"
				+ String.valueOf(disclosureLookNum)
				+ "','disclosureAgreeNum':'"
				+ String.valueOf(disclosureBeOfUseNum)
				+ "','medalData':" + getUserMedalJson() + "}]";
		String disclosureData = "";
		try {
			JSONArray jsonArray = new JSONArray(dislosureJson);
			String jsonString = NBSJSONArrayInstrumentation.toString(jsonArray);
			jsonString = jsonString.substring(1, jsonString.length());
			disclosureData = jsonString.substring(0, jsonString.length() - 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(disclosureData)) {
			ToastUtils.showLongToast("消息异常，发送失败");
			return;
		}
		LogUtils.i("TESTMESSAGEJSON", disclosureData);
		//获取消息的会话对象帐号：
		TIMConversation conversation = TIMManager.getInstance().getConversation(
				TIMConversationType.Group,  //群组
				mGroupId);

		TIMMessage msg = new TIMMessage();
		msg.setSender(mGroupId);
		//添加 content elem
		TIMTextElem textElem = new TIMTextElem();
		textElem.setText(questionId);

		TIMTextElem publishTypeElem = new TIMTextElem();
		publishTypeElem.setText("Disclosure");

		TIMTextElem disclosureElem = new TIMTextElem();
		disclosureElem.setText(disclosureData);

		if (msg.addElement(textElem) != 0) {
			return;
		}
		if (msg.addElement(publishTypeElem) != 0) {
			return;
		}
		if (msg.addElement(disclosureElem) != 0) {
			return;
		}
		msg.setOfflinePushSettings(setMessageOfflinePushStyle(true, "[报料卡片]"));

		if (shareType == 1) {
			//添加群聊到历史聊天集合
			addGroupToHistoryChatDisclosureCardBody(AppUtil.getUserId(), questionId,
					"addTo", disclosureTitle, disclosureDimImg,
					disclosureLookNum, disclosureBeOfUseNum, disclosureExtra,
					time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);

		} else if (shareType == 2) {
			//添加群聊到历史聊天集合
			addGroupToHistoryChatDisclosureCardBody(AppUtil.getUserId(), questionId,
					"addDataBase", disclosureTitle, disclosureDimImg,
					disclosureLookNum, disclosureBeOfUseNum, disclosureExtra,
					time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
		} else {
			//添加群聊到历史聊天集合
			createGroupToHistoryChatDisclosureCardBody(AppUtil.getUserId(), questionId,
					"addTo", disclosureTitle, disclosureDimImg,
					disclosureLookNum, disclosureBeOfUseNum, disclosureExtra, time,
					AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
		}
		String finalTime = time;
		//发送消息
		conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
			@Override
			public void onError(int code, String desc) {//发送消息失败
				ToastUtils.showLongToast("发送失败，请稍后重试");
				LogUtils.i("TESTDISCLOSURE", code + "--");
			}

			@Override
			public void onSuccess(TIMMessage msg) {//发送消息成功
				// The conversation label passed here is lowercase "disclosure", while the element
				// tag and the database type below are "Disclosure".
				createGroupConversation("disclosure", "");
				String seq = "";
				if (msg != null)
					seq = String.valueOf(msg.getSeq());
				if (null != mGroupChatListAdapter) {
					mGroupChatListAdapter.setAboutTimeMessageSeq(finalTime, seq);
				}
				try {
					shareQuestion(questionId, "", "", "disclosure");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The dialog appears only when the flag is the literal "isSharedDisclosure".
				if (!TextUtils.isEmpty(isSharedDisclosure) && "isSharedDisclosure".equals(isSharedDisclosure)) {
					OverallDialog.newInstance()
							.setContentText("分享成功! 是否继续留在该群聊?")
							.setClickOutCancel(false)
							.hideCancel(false)
							.setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
								@Override
								public void setCancelClick() {
									finish();
								}
							})
							.setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
								@Override
								public void setConfirmClick() {
									CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
									closeGroupChatEvent.setGroupId(mGroupId);
									closeGroupChatEvent.setCloseFromGroupChat(false);
									EventBus.getDefault().post(closeGroupChatEvent);

								}
							})
							.activityShow(getSupportFragmentManager());
				}
				// The database row is written only after a successful send, so it can carry the
				// server seq; a failed send leaves only the earlier history entry.
				addDataBaseChatData(userId, "Disclosure", questionId,
						AppUtil.getUserAvatar(), AppUtil.getUserNickName(),
						finalTime, "", "", "", "", "",
						"", "", "0", seq, "",
						"", "", "", "0",
						"0", disclosureTitle, disclosureDimImg,
						String.valueOf(disclosureLookNum),
						String.valueOf(disclosureBeOfUseNum), "", "",
						"");
				LogUtils.i("TESTDISCLOSURE", "报料卡片发送成功");
			}
		});
	}


	// 发送点子和付费咨询分享卡片
	private void sendRemarkShareMessage(String groupId, String remarkType,
										int shareType, String questionId, String shareLinkUrl,
										String shareTitle, String shareHeadImg,
										String shareLinkTitle, int shareLookNum,
										int shareAgreeNum, String extra,
										String shareSubmit) {
		if (TextUtils.isEmpty(remarkType))
			return;
		String publishType = remarkType;
		if (TextUtils.isEmpty(questionId))
			return;
		String time = AppUtil.getTenTime();
		String avatarSrc = AppUtil.getUserAvatar();
		String nickNameSrc = AppUtil.getUserNickName();
		String ideaJson = "[{'remarkType':'" + remarkType
				+ "','senderAvatar':'" + avatarSrc + "','senderNickName':'"
				+ nickNameSrc + "','remarkTitle':'" + shareTitle
				+ "','remarkLinkImg':'" + shareHeadImg + "','"
				+ "remarkLinkTitle" + "':'" + shareLinkTitle + "','"
				+ "remarkLookNum" + "':'" + String.valueOf(shareLookNum)
				+ "','remarkAgreeNum':'" + String.valueOf(shareAgreeNum)
				+ "','medalData':" + getUserMedalJson() + "}]";
		String pointData = "";
		try {
			JSONArray jsonArray = new JSONArray(ideaJson);
			String jsonString = NBSJSONArrayInstrumentation.toString(jsonArray);
			jsonString = jsonString.substring(1, jsonString.length());
			pointData = jsonString.substring(0, jsonString.length() - 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(pointData)) {
			ToastUtils.showLongToast("消息异常，发送失败");
			return;
		}
		LogUtils.i("TESTMESSAGEJSON", pointData);
		// No sender is set here, unlike the other two card types.
		TIMMessage msg = new TIMMessage();
		TIMTextElem textElem = new TIMTextElem();
		textElem.setText(questionId);

		TIMTextElem publishTypeElem = new TIMTextElem();
		publishTypeElem.setText("Remark");

		TIMTextElem ideaElem = new TIMTextElem();
		ideaElem.setText(pointData);

		if (msg.addElement(textElem) != 0) {
			return;
		}
		if (msg.addElement(publishTypeElem) != 0) {
			return;
		}
		if (msg.addElement(ideaElem) != 0) {
			return;
		}
		if (shareType == 1) {
			//添加群聊到历史聊天集合
			addGroupToHistoryChatRemarkCardBody(AppUtil.getUserId(), remarkType, questionId,
					"addTo", shareLinkUrl, shareTitle, shareHeadImg,
					shareLinkTitle, shareLookNum, shareAgreeNum, extra, time,
					AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);

		} else if (shareType == 2) {
			//添加群聊到历史聊天集合
			addGroupToHistoryChatRemarkCardBody(AppUtil.getUserId(), remarkType, questionId,
					"addDataBase", shareLinkUrl, shareTitle, shareHeadImg,
					shareLinkTitle, shareLookNum, shareAgreeNum, extra, time,
					AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
		} else {
			//添加群聊到历史聊天集合
			createGroupToHistoryChatRemarkCardBody(AppUtil.getUserId(), remarkType, questionId,
					"addTo", shareLinkUrl, shareTitle, shareHeadImg, shareLinkTitle,
					shareLookNum, shareAgreeNum, extra, time, AppUtil.getUserAvatar(),
					AppUtil.getUserNickName(), null);
		}
		// Only the exact value "idea" gives the share label; every other remarkType gets the
		// review label. The dialog text below is chosen from this label.
		String pushDescribe = publishType.equals("idea") ? "分享卡片" : "点评卡片";
		msg.setOfflinePushSettings(setMessageOfflinePushStyle(true, pushDescribe));
		// The conversation is opened for mGroupId, while the database row after sending is keyed
		// by the groupId parameter, so the two should refer to the same group.
		TIMConversation desConversation = TIMManager.getInstance().getConversation(
				TIMConversationType.Group,
				mGroupId);
		desConversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
			@Override
			public void onError(int i, String s) {
				// Failure is only logged here; the user sees no toast, unlike the other card
				// types.
				LogUtils.i("TESTMESSAGEJSON", "点评失败：" + s);
			}

			@Override
			public void onSuccess(TIMMessage timMessage) {
				LogUtils.i("TESTMESSAGEJSON", "点评发送成功");
				createGroupConversation("remark", "");
				String seq = "";
				if (timMessage != null)
					seq = String.valueOf(timMessage.getSeq());
				if (null != mGroupChatListAdapter) {
					mGroupChatListAdapter.setAboutTimeMessageSeq(time, seq);
				}
				try {
					shareQuestion(questionId, "", "", "remark");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The dialog appears only when shareSubmit is exactly "isSharedRemark".
				if (!TextUtils.isEmpty(shareSubmit) && "isSharedRemark".equals(shareSubmit)) {
					String hintInfo = "";
					if (pushDescribe.equals("分享卡片")) {
						hintInfo = "转发成功! 是否继续留在该群聊?";
					} else if (pushDescribe.equals("点评卡片")) {
						hintInfo = "分享成功! 是否继续留在该群聊?";
					}
					OverallDialog.newInstance()
							.setContentText(hintInfo)
							.setClickOutCancel(false)
							.hideCancel(false)
							.setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
								@Override
								public void setCancelClick() {
									finish();
								}
							})
							.setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
								@Override
								public void setConfirmClick() {
									CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
									closeGroupChatEvent.setGroupId(mGroupId);
									closeGroupChatEvent.setCloseFromGroupChat(false);
									EventBus.getDefault().post(closeGroupChatEvent);

								}
							})
							.activityShow(getSupportFragmentManager());
				}
				addDataBaseChatData(groupId, "Remark", questionId,
						AppUtil.getUserAvatar(), AppUtil.getUserNickName(),
						time, "", "", "", "", "", "",
						"", "0", seq, shareLinkUrl,
						shareHeadImg, shareLinkTitle, shareTitle, String.valueOf(shareLookNum),
						String.valueOf(shareAgreeNum),
						"", "", "", "", "",
						"", "");
			}
		});
	}



    /**
     * Handles one disclosure card according to operation. "addTo" shows it in the list. "receive"
     * shows an incoming card and fetches the sender's info. "addDataBase" adds a ChatRecord built
     * with the local user's nickname and avatar. "receiveAddDataBase" only requests the sender's
     * info, to store it later. An empty or unknown operation does nothing.
     */
    private void addGroupToHistoryChatDisclosureCardBody(String fromId, String message, String operation,
                                                         String disclosureDetail, String blurImgUrl,
                                                         int disclosureLookNum, int disclosureBeOfUseNum,
                                                         String messageUniquenessId,
                                                         String ctime, String avatarUrl,
                                                         String nickname, List<Integer> medalType) {
        // A null or empty operation returns before any parsing, so no field is read.
        if (TextUtils.isEmpty(operation)) return;
        if ("addTo".equals(operation)) {
            MyGroupChatListBean dataBean = new MyGroupChatListBean();
            dataBean.setType("Disclosure");
            dataBean.setMessage(message);
            dataBean.setSequence("");
            dataBean.setQuestion_money("");
            dataBean.setQuestion_title("");
            dataBean.setQuestion_img("");
            dataBean.setQuestion_looks_num(0);
            dataBean.setQuestion_solve_num(0);
            // fromId must be a decimal int string. Null, empty or overflowing input throws
            // NumberFormatException.
            dataBean.setFrom_id(Integer.parseInt(fromId));
            dataBean.setNickname(nickname);
            dataBean.setAvatar_url(avatarUrl);
            dataBean.setCtime(Integer.parseInt(ctime));
            dataBean.setMessageTime(getAtPresentMessageTime());
            dataBean.setMsg_seq(messageUniquenessId);
            // This second setCtime replaces the value parsed from ctime above, so the row carries
            // the local time from AppUtil.getTenTime(), or 0 when that is empty. The parse of
            // ctime above still runs first, so ctime must be numeric even though its value is
            // overwritten.
            dataBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));
            dataBean.setUrl("");
            dataBean.setImg_url("");
            dataBean.setTitle("");
            dataBean.setRemark("");
            dataBean.setRemark_looks_num(0);
            dataBean.setAgree_num(0);

            dataBean.setDisclosure_detail(disclosureDetail);
            dataBean.setBlur_img_url(blurImgUrl);
            dataBean.setDisclosure_looks_num(disclosureLookNum);
            dataBean.setDisclosure_agree_num(disclosureBeOfUseNum);
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addGroupListData(dataBean);
                // Scrolls to the last index, getItemCount() - 1. With 3 items that is position 2.
                // The guard keeps an empty list at 0 rather than -1.
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            // The input is reset to its idle state: the add button is shown, the send button is
            // hidden and the text is cleared.
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receive".equals(operation)) {
            receiveGroupToHistoryChatDisclosureCardBody(fromId, message, disclosureDetail, blurImgUrl,
                    disclosureLookNum, disclosureBeOfUseNum, nickname, avatarUrl,
                    messageUniquenessId, medalType);
            // "1" is the mode used for a card that is being displayed. "receiveAddDataBase" is the
            // mode used for storing it.
            getGroupMemberUserInfo(fromId, "disclosure", message, "1", "", messageUniquenessId, "", "", "", "");
        } else if ("addDataBase".equals(operation)) {
            //存入数据库
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("Disclosure");
            chatRecord.setMessage(message);
            chatRecord.setFromId(fromId);
            chatRecord.setQuestionSequence("");
            // Nickname and avatar come from the local user, not from the parameters. This branch
            // is only correct for the user's own messages.
            chatRecord.setNickname(AppUtil.getUserNickName());
            chatRecord.setAvatarUrl(AppUtil.getUserAvatar());
            chatRecord.setQuestionMoney("");
            chatRecord.setQuestionTitle("");
            chatRecord.setQuestionImg("");
            // Counts are stored as strings in ChatRecord, so 0 becomes "0".
            chatRecord.setQuestionLooksNum(String.valueOf(0));
            chatRecord.setQuestionSolveNum(String.valueOf(0));
            chatRecord.setQuestionIsDel("0");
            chatRecord.setCtime(ctime);
            chatRecord.setMessageTime(getAtPresentMessageTime());
            chatRecord.setLinkUrl("");
            chatRecord.setLinkImgUrl("");
            chatRecord.setLinkTitle("");
            chatRecord.setLinkRemarkContent("");
            chatRecord.setLinkRemarkLooksNum("");
            chatRecord.setLinkAgreeNum("");
            chatRecord.setDisclosureTitle(disclosureDetail);
            chatRecord.setDisclosureDimImg(blurImgUrl);
            chatRecord.setMessageUniquenessId(messageUniquenessId);
            chatRecord.setDisclosureLookNum(String.valueOf(disclosureLookNum));
            chatRecord.setDisclosureBeOfUseNum(String.valueOf(disclosureBeOfUseNum));
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receiveAddDataBase".equals(operation)) {
            //拿到用户头像和名称进行存入数据库
            getGroupMemberUserInfo(fromId, "disclosure", message, "receiveAddDataBase", "", messageUniquenessId, "", "", "", "");
        }
    }


    /**
     * Same dispatch as the disclosure method, for collect-question cards. Every operation first
     * logs the card fields.
     */
    private void addGroupToHistoryChatCollectCardBody(String fromId, String message, String operation,
                                                      String collectTitle, String collectImage, String collectMoney,
                                                      String collectNum, String collectAnswerNum,
                                                      String messageUniquenessId,
                                                      String ctime, String avatarUrl,
                                                      String nickname, List<Integer> medalType) {
        if (TextUtils.isEmpty(operation)) return;
        LogUtils.i("TESTWQDQDDSXAS", "标题：" + collectTitle);
        LogUtils.i("TESTWQDQDDSXAS", "金额：" + collectMoney);
        LogUtils.i("TESTWQDQDDSXAS", "图片：" + collectImage);
        // An empty collectNum logs "0". Any other value must parse as an int, or this log line
        // throws before the dispatch.
        LogUtils.i("TESTWQDQDDSXAS", "总征集数：" + (TextUtils.isEmpty(collectNum) ? "0" : Integer.parseInt(collectNum)));
        LogUtils.i("TESTWQDQDDSXAS", "解答数：" + collectAnswerNum);
        if ("addTo".equals(operation)) {
            MyGroupChatListBean dataBean = new MyGroupChatListBean();
            dataBean.setType("CollectQuestion");
            dataBean.setMessage(message);
            dataBean.setSequence("");
            dataBean.setTitle(collectTitle);
            dataBean.setCollect_money(collectMoney);
            dataBean.setCollect_question_img(collectImage);
            // An empty count becomes 0. A non-numeric value throws NumberFormatException.
            dataBean.setCollect_num(TextUtils.isEmpty(collectNum) ? 0 : Integer.parseInt(collectNum));
            // The answer count stays a string on this bean, while collect_num is an int.
            dataBean.setCollect_question_collect_num(collectAnswerNum);
            dataBean.setFrom_id(Integer.parseInt(fromId));
            dataBean.setNickname(nickname);
            dataBean.setAvatar_url(avatarUrl);
            dataBean.setCtime(Integer.parseInt(ctime));
            dataBean.setMessageTime(getAtPresentMessageTime());
            dataBean.setMsg_seq(messageUniquenessId);
            // This replaces the ctime parsed above with the local time, or 0 when getTenTime() is
            // empty. The earlier parse still requires ctime to be numeric.
            dataBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));

            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addGroupListData(dataBean);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            // The input text is not cleared here, unlike the disclosure and remark "addTo"
            // branches.
            tvGroupChatSendMessage.setVisibility(View.GONE);
        } else if ("receive".equals(operation)) {
            receiveGroupToDataBaseHistoryCollectCardBody(fromId, message, collectTitle, collectMoney, collectNum, collectAnswerNum, collectImage, nickname, avatarUrl, messageUniquenessId, medalType);
            getGroupMemberUserInfo(fromId, "collect", message, "1", "", messageUniquenessId, "", "", "", "");
        } else if ("addDataBase".equals(operation)) {
            //存入数据库
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("CollectQuestion");
            chatRecord.setMessage(message);
            chatRecord.setFromId(fromId);
            chatRecord.setNickname(AppUtil.getUserNickName());
            chatRecord.setAvatarUrl(AppUtil.getUserAvatar());
            chatRecord.setCtime(ctime);
            chatRecord.setMessageTime(getAtPresentMessageTime());
            chatRecord.setCollectTitle(collectTitle);
            chatRecord.setCollectImage(collectImage);
            chatRecord.setCollectMoney(collectMoney);
            chatRecord.setCollectNum(collectNum);
            chatRecord.setCollectAnswerNum(collectAnswerNum);
            chatRecord.setMessageUniquenessId(messageUniquenessId);
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receiveAddDataBase".equals(operation)) {
            //拿到用户头像和名称进行存入数据库
            getGroupMemberUserInfo(fromId, "collect", message, "receiveAddDataBase", "", messageUniquenessId, "", "", "", "");
        }
    }


    /**
     * Reservation cards support "addTo", "receive" and "receiveAddDataBase". Any other operation,
     * including "addDataBase", does nothing.
     */
    private void addGroupToHistoryChatReservationCardBody(String fromId, String message, String operation,
                                                          String reservationTitle, String reservationDetail,
                                                          String reservationMoney, String reservationLooksNum,
                                                          String reservationBuyNum, String messageUniquenessId,
                                                          String ctime, String avatarUrl,
                                                          String nickname, List<Integer> medalType,
                                                          String deductionMoney, String favorableComment) {
        if (TextUtils.isEmpty(operation)) return;
        if ("addTo".equals(operation)) {
            MyGroupChatListBean dataBean = new MyGroupChatListBean();
            dataBean.setType("Reservation");
            dataBean.setMessage(message);
            dataBean.setSequence("");
            dataBean.setReservation_favorable_comment(favorableComment);
            dataBean.setReservation_title(reservationTitle);
            dataBean.setReservation_detail(reservationDetail);
            dataBean.setReservation_money(reservationMoney);
            // Both counts must be numeric here. Empty strings throw, while the receive path maps
            // empty to 0.
            dataBean.setReservation_looks_num(Integer.parseInt(reservationLooksNum));
            dataBean.setReservation_buy_num(Integer.parseInt(reservationBuyNum));
            dataBean.setFrom_id(Integer.parseInt(fromId));
            dataBean.setNickname(nickname);
            dataBean.setAvatar_url(avatarUrl);
            dataBean.setReservation_deduction_money(deductionMoney);
            dataBean.setCtime(Integer.parseInt(ctime));
            dataBean.setMessageTime(getAtPresentMessageTime());
            dataBean.setMsg_seq(messageUniquenessId);
            // This replaces the ctime set above with the local time, or 0 when getTenTime() is
            // empty. The earlier parse still requires ctime to be numeric.
            dataBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));

            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addGroupListData(dataBean);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            // The input text is left as is.
            tvGroupChatSendMessage.setVisibility(View.GONE);
        } else if ("receive".equals(operation)) {
            receiveGroupToDataBaseHistoryReservationCardBody(fromId, message, reservationTitle,
                    reservationDetail, reservationMoney, reservationLooksNum, reservationBuyNum,
                    nickname, avatarUrl, messageUniquenessId, medalType, deductionMoney, favorableComment);
            getGroupMemberUserInfo(fromId, "Reservation", message, "1", "", messageUniquenessId, "", "", "", "");
        } else if ("receiveAddDataBase".equals(operation)) {
            //拿到用户头像和名称进行存入数据库
            getGroupMemberUserInfo(fromId, "Reservation", message, "receiveAddDataBase", "", messageUniquenessId, "", "", "", "");
        }
    }


    /**
     * Same dispatch, for remark cards. "receive" does not request member info, unlike the other
     * card types.
     */
    private void addGroupToHistoryChatRemarkCardBody(String fromId, String remarkType, String message, String operation,
                                                         String remarkUrl, String remarkContent,
                                                         String remarkLinkImg, String remarkLinkTitle,
                                                         int remarkLooksNum, int remarkAgreeNum,
                                                         String messageUniquenessId,
                                                         String ctime, String avatarUrl,
                                                         String nickname, List<Integer> medalType) {
        if (TextUtils.isEmpty(operation)) return;
        if ("addTo".equals(operation)) {
            MyGroupChatListBean dataBean = new MyGroupChatListBean();
            dataBean.setType("Remark");
            // Only the exact string "idea" maps to 2, and everything else maps to 1. A null
            // remarkType throws NullPointerException.
            dataBean.setRemark_type(remarkType.equals("idea") ? 2 : 1);
            dataBean.setRemarkLinkImg(remarkLinkImg);
            dataBean.setMessage(message);
            dataBean.setSequence("");
            dataBean.setQuestion_money("");
            dataBean.setQuestion_title("");
            dataBean.setQuestion_img("");
            dataBean.setQuestion_looks_num(0);
            dataBean.setQuestion_solve_num(0);
            dataBean.setMsg_seq(messageUniquenessId);
            dataBean.setFrom_id(Integer.parseInt(fromId));
            dataBean.setNickname(nickname);
            dataBean.setAvatar_url(avatarUrl);
            // Here ctime is kept as given. No getTenTime() override follows, unlike the
            // disclosure, collect and reservation cards.
            dataBean.setCtime(Integer.parseInt(ctime));
            dataBean.setMessageTime(getAtPresentMessageTime());

            dataBean.setUrl(remarkUrl);
            dataBean.setImg_url(remarkLinkImg);
            dataBean.setTitle(remarkLinkTitle);
            dataBean.setRemark(remarkContent);
            dataBean.setRemark_looks_num(remarkLooksNum);
            dataBean.setAgree_num(remarkAgreeNum);

            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addGroupListData(dataBean);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receive".equals(operation)) {
            receiveGroupToHistoryChatRemarkCardBody(fromId, message, remarkType, remarkUrl, remarkContent,
                    remarkLinkImg, remarkLinkTitle, remarkLooksNum, remarkAgreeNum, nickname, avatarUrl,
                    messageUniquenessId, medalType);
        } else if ("addDataBase".equals(operation)) {
            //存入数据库
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("Remark");
            chatRecord.setMessage(message);
            chatRecord.setFromId(fromId);
            chatRecord.setQuestionSequence("");
            chatRecord.setNickname(AppUtil.getUserNickName());
            chatRecord.setAvatarUrl(AppUtil.getUserAvatar());
            chatRecord.setQuestionMoney("");
            chatRecord.setQuestionTitle("");
            chatRecord.setQuestionImg("");
            chatRecord.setQuestionLooksNum(String.valueOf(0));
            chatRecord.setQuestionSolveNum(String.valueOf(0));
            chatRecord.setQuestionIsDel("0");
            // Set again below from ctime, which wins.
            chatRecord.setCtime(AppUtil.getTenTime());
            chatRecord.setMessageUniquenessId(messageUniquenessId);
            chatRecord.setMessageTime(getAtPresentMessageTime());
            chatRecord.setLinkUrl(remarkUrl);
            chatRecord.setLinkImgUrl(remarkLinkImg);
            chatRecord.setLinkTitle(remarkLinkTitle);
            chatRecord.setLinkRemarkContent(remarkContent);
            // Counts are stored as strings: for example, 7 becomes "7".
            chatRecord.setLinkRemarkLooksNum(String.valueOf(remarkLooksNum));
            chatRecord.setLinkAgreeNum(String.valueOf(remarkAgreeNum));
            // This overrides the getTenTime() value stored a few lines up, so the record keeps the
            // ctime passed in.
            chatRecord.setCtime(ctime);
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receiveAddDataBase".equals(operation)) {
            //拿到用户头像和名称进行存入数据库
            getGroupMemberUserInfo(fromId, "Remark", message, "receiveAddDataBase", "", messageUniquenessId, "", "", "", "");
        }
    }


    //初始化群聊记录
    private void createGroupToHistoryChatDisclosureCardBody(String fromId, String message, String operation,
                                                            String disclosureDetail, String blurImgUrl,
                                                            int disclosureLookNum, int disclosureBeOfUseNum,
                                                            String messageUniquenessId, String ctime,
                                                            String avatarUrl,
                                                            String nickname, List<Integer> medalType) {
        // Both the list and the adapter are needed below. Without either, the call does nothing
        // for every operation, including "receive".
        if (mGroupChatBeansList == null || mGroupChatListAdapter == null) return;
        if ("addTo".equals(operation)) {
            GroupChatBean dataBean = new GroupChatBean();
            dataBean.setType("Disclosure");
            dataBean.setMessage(message);
            dataBean.setSequence("");
            dataBean.setQuestion_money("");
            dataBean.setQuestion_title("");
            dataBean.setQuestion_img("");
            dataBean.setQuestion_looks_num(0);
            dataBean.setQuestion_solve_num(0);
            // fromId and ctime must both be numeric. There is no empty fallback on this path.
            dataBean.setFrom_id(Integer.parseInt(fromId));
            dataBean.setNickname(nickname);
            dataBean.setAvatar_url(avatarUrl);
            dataBean.setMsg_seq(messageUniquenessId);

            dataBean.setUrl("");
            dataBean.setImg_url("");
            dataBean.setTitle("");
            dataBean.setRemark("");
            dataBean.setRemark_looks_num(0);
            dataBean.setAgree_num(0);

            dataBean.setDisclosure_detail(disclosureDetail);
            dataBean.setBlur_img_url(blurImgUrl);
            dataBean.setDisclosure_looks_num(disclosureLookNum);
            dataBean.setDisclosure_agree_num(disclosureBeOfUseNum);
            dataBean.setCtime(Integer.parseInt(ctime));
            // The bean is appended to the activity's own list, and then the whole list is handed
            // to the adapter. The list and the adapter therefore have to stay in step. Adding to
            // only one of them would change what the next call shows.
            mGroupChatBeansList.add(dataBean);
            // Unlike the live paths, this does not scroll or clear the input. It is meant for
            // building the history view.
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
        } else if ("receive".equals(operation)) {
            receiveCreateGroupToHistoryChatDisclosureBody(fromId, message, disclosureDetail,
                    blurImgUrl, disclosureLookNum, disclosureBeOfUseNum, nickname, avatarUrl, messageUniquenessId, medalType, ctime);
        }
    }


    //初始化群聊记录
    private void createGroupToHistoryChatReservationCardBody(String fromId, String message, String operation,
                                                             String reservationTitle, String reservationDetail,
                                                             String reservationMoney, String reservationLooksNum,
                                                             String reservationBuyNum,
                                                             String messageUniquenessId, String ctime, String avatarUrl,
                                                             String nickname, List<Integer> medalType,
                                                             String deductionMoney, String favorableComment) {
        // An empty message drops the reservation card entirely. The other create methods have no
        // such check.
        if (TextUtils.isEmpty(message)) return;
        // Both the list and the adapter are needed below. Without either, the call does nothing
        // for every operation, including "receive".
        if (mGroupChatBeansList == null || mGroupChatListAdapter == null) return;
        if ("addTo".equals(operation)) {
            GroupChatBean dataBean = new GroupChatBean();
            dataBean.setType("Reservation");
            dataBean.setMessage(message);
            dataBean.setFrom_id(Integer.parseInt(fromId));
            dataBean.setNickname(nickname);
            dataBean.setReservation_favorable_comment(favorableComment);
            dataBean.setAvatar_url(avatarUrl);
            dataBean.setMsg_seq(messageUniquenessId);

            dataBean.setReservation_title(reservationTitle);
            dataBean.setReservation_detail(reservationDetail);
            dataBean.setReservation_money(reservationMoney);
            // Empty counts throw on this path. Only the receive variant falls back to 0.
            dataBean.setReservation_looks_num(Integer.parseInt(reservationLooksNum));
            dataBean.setReservation_buy_num(Integer.parseInt(reservationBuyNum));
            dataBean.setCtime(Integer.parseInt(ctime));
            dataBean.setReservation_deduction_money(deductionMoney);
            mGroupChatBeansList.add(dataBean);
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
            LogUtils.i("TESTDQWD", "ZHI");
        } else if ("receive".equals(operation)) {
            receiveCreateGroupToHistoryChatReservationBody(fromId, message, reservationTitle, reservationDetail, reservationMoney, reservationLooksNum, reservationBuyNum, nickname, avatarUrl, messageUniquenessId, medalType, ctime, deductionMoney, favorableComment);
        }
    }


    /**
     * Adds an incoming reservation card to the history list. Empty counts become 0 and an empty
     * ctime becomes the local time, but fromId must still be numeric.
     */
    private void receiveCreateGroupToHistoryChatReservationBody(String fromId, String message,
                                                                String reservationTitle, String reservationDetail,
                                                                String reservationMoney, String reservationLooksNum,
                                                                String reservationBuyNum, String nickname,
                                                                String avatarUrl, String messageUniquenessId,
                                                                List<Integer> medalType, String ctime,
                                                                String deductionMoney, String favorableComment) {
        GroupChatBean dataBean = new GroupChatBean();
        dataBean.setType("Reservation");
        dataBean.setMessage(message);
        dataBean.setFrom_id(Integer.parseInt(fromId));
        dataBean.setNickname(nickname);
        dataBean.setAvatar_url(avatarUrl);
        dataBean.setReservation_title(reservationTitle);
        dataBean.setReservation_detail(reservationDetail);
        dataBean.setReservation_money(reservationMoney);
        dataBean.setReservation_looks_num(TextUtils.isEmpty(reservationLooksNum) ? 0 : Integer.parseInt(reservationLooksNum));
        dataBean.setReservation_buy_num(TextUtils.isEmpty(reservationBuyNum) ? 0 : Integer.parseInt(reservationBuyNum));
        dataBean.setMsg_seq(messageUniquenessId);
        dataBean.setReservation_favorable_comment(favorableComment);
        // Medal types are set only on the receive path. "addTo" rows leave them unset.
        dataBean.setMedal_type(medalType);
        dataBean.setReservation_deduction_money(deductionMoney);
        // An empty ctime falls back to the current time from AppUtil.getTenTime(). Any non-empty
        // value must parse as an int, or NumberFormatException is thrown before the row is added.
        dataBean.setCtime(TextUtils.isEmpty(ctime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(ctime));
        mGroupChatBeansList.add(dataBean);
        // The list is updated even when the adapter is null, so the row appears the next time the
        // list is handed over.
        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
            //已在底部时才滚动到最新一条
            if (!rvGroupChatList.canScrollVertically(1)) {
                // Scrolls to the newest row only when the list cannot scroll further down, that
                // is, when the user is already at the bottom. A reader looking at older messages
                // keeps their position. With 5 rows the target is index 4; with 0 rows it is index
                // 0.
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0);
            }
        }
    }


    //初始化群聊记录
    private void createGroupToHistoryChatCollectCardBody(String fromId, String message, String operation,
                                                         String collectTitle, String collectImage, String collectMoney,
                                                         String collectNum, String collectAnswerNum,
                                                         String messageUniquenessId, String ctime, String avatarUrl,
                                                         String nickname, List<Integer> medalType) {
        // Both the list and the adapter are needed below. Without either, the call does nothing
        // for every operation, including "receive".
        if (mGroupChatBeansList == null || mGroupChatListAdapter == null) return;
        if ("addTo".equals(operation)) {
            GroupChatBean dataBean = new GroupChatBean();
            dataBean.setType("CollectQuestion");
            dataBean.setMessage(message);
            dataBean.setFrom_id(Integer.parseInt(fromId));
            dataBean.setNickname(nickname);
            dataBean.setAvatar_url(avatarUrl);
            dataBean.setMsg_seq(messageUniquenessId);

            dataBean.setCollectTitle(collectTitle);
            dataBean.setCollectImage(collectImage);
            dataBean.setCollectMoney(collectMoney);
            dataBean.setCollectNum(collectNum);
            dataBean.setCollectAnswerNum(collectAnswerNum);

            dataBean.setAgree_num(0);
            // ctime must be numeric, and there is no fallback to the local time.
            dataBean.setCtime(Integer.parseInt(ctime));
            mGroupChatBeansList.add(dataBean);
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
            LogUtils.i("TESTDQWD", "ZHI");

        } else if ("receive".equals(operation)) {
            receiveCreateGroupToHistoryChatCollectBody(fromId, message, collectTitle, collectImage, collectMoney, collectNum, collectAnswerNum, nickname, avatarUrl, messageUniquenessId, medalType, ctime);
        }
    }


    /**
     * Builds a remark card for history: "addTo" appends it directly to the list, "receive" also
     * stores it in the database; any other type is ignored.
     */
    private void createGroupToHistoryChatRemarkCardBody(String fromId, String remarkType, String message, String type, String url, String remark, String imgUrl, String title, int remarkNum, int agreeNum, String msgSeq, String ctime, String avatarUrl, String nickName, List<Integer> medalTypeList) {

        // Does nothing, not even the "receive" path, until both the backing list and the adapter
        // exist.
        if (mGroupChatBeansList != null && mGroupChatListAdapter != null) {
            if ("addTo".equals(type)) {

                GroupChatBean groupChatBean = new GroupChatBean();
                groupChatBean.setType("Remark");
                // Any remark type other than "idea" maps to 1, so an unknown type is shown as the
                // default kind; a null remarkType throws here.
                groupChatBean.setRemark_type(remarkType.equals("idea") ? 2 : 1);
                groupChatBean.setRemarkLinkImg(imgUrl);
                groupChatBean.setMessage(message);
                groupChatBean.setSequence("");
                groupChatBean.setQuestion_money("");
                groupChatBean.setQuestion_title("");
                groupChatBean.setQuestion_img("");
                groupChatBean.setQuestion_looks_num(0);
                groupChatBean.setQuestion_solve_num(0);
                // fromId and ctime must be decimal integer strings; an empty or non-numeric value
                // throws NumberFormatException and the card is not added.
                groupChatBean.setFrom_id(Integer.parseInt(fromId));
                groupChatBean.setNickname(nickName);
                groupChatBean.setAvatar_url(avatarUrl);
                groupChatBean.setUrl(url);
                groupChatBean.setImg_url(imgUrl);
                groupChatBean.setMsg_seq(msgSeq);
                groupChatBean.setTitle(title);
                groupChatBean.setRemark(remark);
                groupChatBean.setRemark_looks_num(remarkNum);
                groupChatBean.setAgree_num(agreeNum);
                groupChatBean.setCtime(Integer.parseInt(ctime));

                mGroupChatBeansList.add(groupChatBean);
                // The whole accumulated list is handed to the adapter after each append, not just
                // the new item.
                mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);

            } else if ("receive".equals(type)) {

                // Passes mRemarkId as the message and url twice, as both url and imgUrl, so the
                // imgUrl argument of this method is ignored on the "receive" path.
                receiveCreateGroupToHistoryChatRemarkBody(fromId, mRemarkId, remarkType, url, remark, url, title, remarkNum, agreeNum, nickName, avatarUrl, msgSeq, medalTypeList, ctime);

            }
        }

    }


    /**
     * Stores an incoming disclosure in the database stamped with the current time, then appends it
     * to the adapter as a single item.
     */
    private void receiveGroupToHistoryChatDisclosureCardBody(String fromId, String message, String content, String blurImgUrl, int lookNum, int agreeNum, String nickName, String avatarUrl, String msgSeq, List<Integer> medalTypeList) {

        // The many empty strings and "0" values fill question and link columns that a disclosure
        // does not use; the argument order must match addDataBaseChatData exactly.
        addDataBaseChatData(fromId, "Disclosure", message, avatarUrl, nickName, AppUtil.getTenTime(), "", "", "", "", "", "", "", "0", msgSeq, "", "", "", "", "0", "0", content, blurImgUrl, String.valueOf(lookNum), String.valueOf(agreeNum), "", "", "");

        MyGroupChatListBean groupChatListBean = new MyGroupChatListBean();
        groupChatListBean.setType("Disclosure");
        groupChatListBean.setMessage(message);
        groupChatListBean.setQuestion_money("");
        groupChatListBean.setQuestion_title("");
        groupChatListBean.setQuestion_img("");
        groupChatListBean.setQuestion_looks_num(0);
        groupChatListBean.setQuestion_solve_num(0);
        groupChatListBean.setFrom_id(Integer.parseInt(fromId));
        groupChatListBean.setNickname(nickName);
        groupChatListBean.setAvatar_url(avatarUrl);
        groupChatListBean.setSequence("");
        groupChatListBean.setUrl("");
        groupChatListBean.setImg_url("");
        groupChatListBean.setTitle("");
        groupChatListBean.setRemark("");
        groupChatListBean.setRemark_looks_num(0);
        groupChatListBean.setAgree_num(0);
        groupChatListBean.setDisclosure_detail(content);
        groupChatListBean.setBlur_img_url(blurImgUrl);
        groupChatListBean.setDisclosure_looks_num(lookNum);
        groupChatListBean.setDisclosure_agree_num(agreeNum);
        groupChatListBean.setMsg_seq(msgSeq);
        groupChatListBean.setMedal_type(medalTypeList);
        // getTenTime is called twice; an empty result gives ctime 0 instead of a parse failure.
        groupChatListBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupListData(groupChatListBean);

            // Auto-scroll only when the list cannot scroll further down, i.e. the user is already
            // at the bottom; a user reading older messages is not yanked to the end.
            if (!rvGroupChatList.canScrollVertically(1)) {
                // Guards the index so an empty adapter scrolls to 0 rather than -1; with 5 items
                // the target is position 4.
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }

    }


    /**
     * Stores a collected question card, falling back to the current time when ctime is empty, then
     * appends it and follows the bottom of the list.
     */
    private void receiveCreateGroupToHistoryChatCollectBody(String fromId, String messageSeq, String title, String imgUrl, String money, String looksNum, String obtainNum, String nickName, String avatarUrl, String msgSeq, List<Integer> medalTypeList, String ctime) {

        addCollectDataBaseChatData(fromId, "CollectQuestion", messageSeq, avatarUrl, nickName, TextUtils.isEmpty(ctime) ? AppUtil.getTenTime() : ctime, msgSeq, title, imgUrl, money, looksNum, obtainNum);

        GroupChatBean groupChatBean = new GroupChatBean();
        groupChatBean.setType("CollectQuestion");
        groupChatBean.setMessage(messageSeq);
        groupChatBean.setFrom_id(Integer.parseInt(fromId));
        groupChatBean.setNickname(nickName);
        groupChatBean.setAvatar_url(avatarUrl);
        groupChatBean.setCollectTitle(title);
        groupChatBean.setCollectImage(imgUrl);
        groupChatBean.setCollectMoney(money);
        groupChatBean.setCollectNum(looksNum);
        groupChatBean.setCollectAnswerNum(obtainNum);
        groupChatBean.setMsg_seq(msgSeq);
        groupChatBean.setMedal_type(medalTypeList);
        // Unlike the receive methods, an empty ctime here still parses getTenTime with no empty
        // check, so an empty current time throws.
        groupChatBean.setCtime(TextUtils.isEmpty(ctime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(ctime));

        mGroupChatBeansList.add(groupChatBean);

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);

            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }


    /**
     * History variant of a disclosure: keeps the supplied ctime when present so older messages
     * keep their original timestamp.
     */
    private void receiveCreateGroupToHistoryChatDisclosureBody(String fromId, String message, String content, String blurImgUrl, int lookNum, int agreeNum, String nickName, String avatarUrl, String msgSeq, List<Integer> medalTypeList, String ctime) {

        addDataBaseChatData(fromId, "Disclosure", message, avatarUrl, nickName, TextUtils.isEmpty(ctime) ? AppUtil.getTenTime() : ctime, "", "", "", "", "", "", "", "0", msgSeq, "", "", "", "", "0", "0", content, blurImgUrl, String.valueOf(lookNum), String.valueOf(agreeNum), "", "", "");

        GroupChatBean groupChatBean = new GroupChatBean();
        groupChatBean.setType("Disclosure");
        groupChatBean.setMessage(message);
        groupChatBean.setQuestion_money("");
        groupChatBean.setQuestion_title("");
        groupChatBean.setQuestion_img("");
        groupChatBean.setQuestion_looks_num(0);
        groupChatBean.setQuestion_solve_num(0);
        groupChatBean.setFrom_id(Integer.parseInt(fromId));
        groupChatBean.setNickname(nickName);
        groupChatBean.setAvatar_url(avatarUrl);
        groupChatBean.setSequence("");
        groupChatBean.setUrl("");
        groupChatBean.setImg_url("");
        groupChatBean.setTitle("");
        groupChatBean.setRemark("");
        groupChatBean.setRemark_looks_num(0);
        groupChatBean.setAgree_num(0);
        groupChatBean.setDisclosure_detail(content);
        groupChatBean.setBlur_img_url(blurImgUrl);
        groupChatBean.setDisclosure_looks_num(lookNum);
        groupChatBean.setDisclosure_agree_num(agreeNum);
        groupChatBean.setMsg_seq(msgSeq);
        groupChatBean.setMedal_type(medalTypeList);
        groupChatBean.setCtime(TextUtils.isEmpty(ctime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(ctime));

        mGroupChatBeansList.add(groupChatBean);

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);

            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }


    /**
     * Live remark: always stamped with the current time, since no ctime is passed in.
     */
    private void receiveGroupToHistoryChatRemarkCardBody(String fromId, String message, String remarkType, String url, String remark, String imgUrl, String title, int remarkNum, int agreeNum, String nickName, String avatarUrl, String msgSeq, List<Integer> medalTypeList) {

        // Remark fields occupy the link columns (url, imgUrl, title, remark, counts); the
        // disclosure columns stay empty.
        addDataBaseChatData(fromId, "Remark", message, avatarUrl, nickName, AppUtil.getTenTime(), "", "", "", "", "", "", "", "0", msgSeq, url, imgUrl, title, remark, String.valueOf(remarkNum), String.valueOf(agreeNum), "", "", "", "", "", "", "");

        MyGroupChatListBean groupChatListBean = new MyGroupChatListBean();
        groupChatListBean.setType("Remark");
        groupChatListBean.setRemark_type(remarkType.equals("idea") ? 2 : 1);
        groupChatListBean.setRemarkLinkImg(imgUrl);
        groupChatListBean.setMessage(message);
        groupChatListBean.setQuestion_money("");
        groupChatListBean.setQuestion_title("");
        groupChatListBean.setQuestion_img("");
        groupChatListBean.setQuestion_looks_num(0);
        groupChatListBean.setQuestion_solve_num(0);
        groupChatListBean.setFrom_id(Integer.parseInt(fromId));
        groupChatListBean.setNickname(nickName);
        groupChatListBean.setAvatar_url(avatarUrl);
        groupChatListBean.setMedal_type(medalTypeList);
        groupChatListBean.setSequence("");
        groupChatListBean.setUrl(url);
        groupChatListBean.setMsg_seq(msgSeq);
        groupChatListBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime())  ? 0 : Integer.parseInt(AppUtil.getTenTime()));
        groupChatListBean.setImg_url(imgUrl);
        groupChatListBean.setTitle(title);
        groupChatListBean.setRemark(remark);
        groupChatListBean.setRemark_looks_num(remarkNum);
        groupChatListBean.setAgree_num(agreeNum);

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupListData(groupChatListBean);

            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }

    }


    /**
     * History remark: database row and list item share the same ctime, or the current time when
     * ctime is empty.
     */
    private void receiveCreateGroupToHistoryChatRemarkBody(String fromId, String message, String remarkType, String url, String remark, String imgUrl, String title, int remarkNum, int agreeNum, String nickName, String avatarUrl, String msgSeq, List<Integer> medalTypeList, String ctime) {

        addDataBaseChatData(fromId, "Remark", message, avatarUrl, nickName, TextUtils.isEmpty(ctime) ? AppUtil.getTenTime() : ctime, "", "", "", "", "", "", "", "0", msgSeq, url, imgUrl, title, remark, String.valueOf(remarkNum), String.valueOf(agreeNum), "", "", "", "", "", "", "");

        GroupChatBean groupChatBean = new GroupChatBean();
        groupChatBean.setType("Remark");
        groupChatBean.setRemark_type(remarkType.equals("idea") ? 2 : 1);
        groupChatBean.setRemarkLinkImg(imgUrl);
        groupChatBean.setMessage(message);
        groupChatBean.setQuestion_money("");
        groupChatBean.setQuestion_title("");
        groupChatBean.setQuestion_img("");
        groupChatBean.setQuestion_looks_num(0);
        groupChatBean.setQuestion_solve_num(0);
        groupChatBean.setFrom_id(Integer.parseInt(fromId));
        groupChatBean.setNickname(nickName);
        groupChatBean.setAvatar_url(avatarUrl);
        groupChatBean.setSequence("");
        groupChatBean.setMedal_type(medalTypeList);
        groupChatBean.setUrl(url);
        groupChatBean.setMsg_seq(msgSeq);
        groupChatBean.setImg_url(imgUrl);
        groupChatBean.setTitle(title);
        groupChatBean.setRemark(remark);
        groupChatBean.setRemark_looks_num(remarkNum);
        groupChatBean.setAgree_num(agreeNum);
        groupChatBean.setCtime(TextUtils.isEmpty(ctime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(ctime));

        mGroupChatBeansList.add(groupChatBean);

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);

            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }


    /**
     * Fetches share-card details for a question and, by showType, stores or sends them; returns
     * early with no request when questionId is empty.
     */
    private void getShowQuestionCardView(String userId, String questionId, String userName, String userHead, String showType, String shareSequenceId, String uniquenessId) {

        if (TextUtils.isEmpty(questionId)) return;

        TMNetWork.doGet("GroupChatActivity", "/group/getShareCardData?question_id=" + questionId, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the network thread before the success check, so it is
                // consumed even for error responses.
                final String responseInfo = response.body().string();
                LogUtils.i("TESTGROUPUSERINFO", responseInfo);
                if (response.isSuccessful()) {
                    // JSON parsing and all view or adapter work run on the UI thread, because the
                    // callback arrives off it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(responseInfo);
                                String code = jsonObject.getString("code");
                                // The server code is compared as a string, so a numeric 200 in the
                                // JSON still matches via getString.
                                if ("200".equals(code)) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String question_money = data.getString("question_money");
                                    String question_title = data.getString("question_title");
                                    String question_img = data.getString("question_img");
                                    int question_looks_num = data.getInt("question_looks_num");
                                    int question_solve_num = data.getInt("question_solve_num");

                                    // "1" and "2" show nothing; "receiveAddDataBase" stores the card, "3" and "4" send it
                                    if (TextUtils.isEmpty(showType) || !"1".equals(showType)) {
                                        if (!TextUtils.isEmpty(showType) && "2".equals(showType))
                                            return;

                                        if (!TextUtils.isEmpty(showType) && "receiveAddDataBase".equals(showType)) {

                                            receiveGroupToDataBaseHistoryChatShareCardBody(userId, questionId, question_money, question_title, question_img, String.valueOf(question_looks_num), String.valueOf(question_solve_num), userName, userHead, shareSequenceId, uniquenessId);

                                        } else if (!TextUtils.isEmpty(showType) && "3".equals(showType)) {

                                            LogUtils.i("TESTFSECQ", "----->3");

                                            // Mode 1 is chosen when history came from the server
                                            // record rather than the local database; the order of
                                            // these checks matters because a later branch would
                                            // otherwise catch this case.
                                            if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                sendQuestionShareMessage(questionId, 1, question_money, question_title, question_img, question_looks_num, question_solve_num, "isShardCard");
                                            } else if (mIsDataBaseHaveChat) {

                                                sendQuestionShareMessage(questionId, 2, question_money, question_title, question_img, question_looks_num, question_solve_num, "isShardCard");

                                            } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                sendQuestionShareMessage(questionId, 0, question_money, question_title, question_img, question_looks_num, question_solve_num, "isShardCard");
                                            } else {
                                                sendQuestionShareMessage(questionId, 1, question_money, question_title, question_img, question_looks_num, question_solve_num, "isShardCard");
                                            }

                                        } else if (!TextUtils.isEmpty(showType) && "4".equals(showType)) {

                                            if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                sendQuestionShareMessage(questionId, 1, question_money, question_title, question_img, question_looks_num, question_solve_num, "");
                                            } else if (mIsDataBaseHaveChat) {

                                                sendQuestionShareMessage(questionId, 2, question_money, question_title, question_img, question_looks_num, question_solve_num, "");

                                            } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                sendQuestionShareMessage(questionId, 0, question_money, question_title, question_img, question_looks_num, question_solve_num, "");
                                            } else {
                                                sendQuestionShareMessage(questionId, 1, question_money, question_title, question_img, question_looks_num, question_solve_num, "");
                                            }

                                        }

                                    }


                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }

            // Network failures are silently ignored; no card is shown or stored.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * Writes the disclosure to the database and shows it from a ChatRecord built the same way as a
     * database row.
     */
    private void receiveGroupToDataBaseHistoryDisclosureCardBody(String fromId, String message, String disclosureTitle, String disclosureDimImg, int looksNum, int agreeNum, String nickName, String avatarUrl, String msgSeq) {

        addDataBaseChatData(fromId, "Disclosure", message, avatarUrl, nickName, AppUtil.getTenTime(), "", "", "", "", "", "", "", "0", msgSeq, "", "", "", "", "0", "0", disclosureTitle, disclosureDimImg, String.valueOf(looksNum), String.valueOf(agreeNum), "", "", "");

        ChatRecord chatRecord = new ChatRecord();
        chatRecord.setChatType("Disclosure");
        chatRecord.setMessage(message);
        chatRecord.setFromId(fromId);
        chatRecord.setQuestionSequence("");
        chatRecord.setNickname(nickName);
        chatRecord.setAvatarUrl(avatarUrl);
        chatRecord.setQuestionMoney("");
        chatRecord.setQuestionTitle("");
        chatRecord.setQuestionImg("");
        chatRecord.setQuestionLooksNum(String.valueOf(0));
        chatRecord.setQuestionSolveNum(String.valueOf(0));
        chatRecord.setQuestionIsDel("0");
        chatRecord.setCtime(AppUtil.getTenTime());
        chatRecord.setMessageTime(getAtPresentMessageTime());
        chatRecord.setLinkUrl("");
        chatRecord.setLinkImgUrl("");
        chatRecord.setLinkTitle("");
        chatRecord.setLinkRemarkContent("");
        chatRecord.setLinkRemarkLooksNum("");
        chatRecord.setLinkAgreeNum("");
        chatRecord.setDisclosureTitle(disclosureTitle);
        chatRecord.setDisclosureDimImg(disclosureDimImg);
        chatRecord.setDisclosureLookNum(String.valueOf(looksNum));
        chatRecord.setDisclosureBeOfUseNum(String.valueOf(agreeNum));

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);

            // Always scrolls to the end, unlike the other receivers which only scroll when already
            // at the bottom.
            rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
        }

    }


    /**
     * Builds a reservation card for the list only; nothing is written to the database here.
     */
    private void receiveGroupToDataBaseHistoryReservationCardBody(String fromId, String message, String reservationTitle, String reservationContent, String reservationMoney, String reservationLooksNum, String reservationDealNum, String nickName, String avatarUrl, String msgSeq, List<Integer> medalTypeList, String reservationDeductionMoney, String reservationFavorableComment) {

        MyGroupChatListBean groupChatListBean = new MyGroupChatListBean();
        groupChatListBean.setType("Reservation");
        groupChatListBean.setMessage(message);
        groupChatListBean.setReservation_favorable_comment(reservationFavorableComment);
        groupChatListBean.setReservation_deduction_money(reservationDeductionMoney);
        groupChatListBean.setFrom_id(Integer.parseInt(fromId));
        groupChatListBean.setNickname(nickName);
        groupChatListBean.setAvatar_url(avatarUrl);
        groupChatListBean.setReservation_title(reservationTitle);
        groupChatListBean.setMedal_type(medalTypeList);
        groupChatListBean.setReservation_detail(reservationContent);
        groupChatListBean.setReservation_money(reservationMoney);
        // Empty counts become 0; non-numeric text still throws.
        groupChatListBean.setReservation_looks_num(TextUtils.isEmpty(reservationLooksNum) ? 0 : Integer.parseInt(reservationLooksNum));
        groupChatListBean.setReservation_buy_num(TextUtils.isEmpty(reservationDealNum) ? 0 : Integer.parseInt(reservationDealNum));
        groupChatListBean.setMsg_seq(msgSeq);
        groupChatListBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupListData(groupChatListBean);

            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }

    }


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
        // The global flag is reset here. Nothing in the app reads it; it is only set and cleared.
        Constants.GROUP_MESSAGE_LISTENER_REGISTERED = false;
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

    private void getRefreshDataBaseChatToView(int baseMyMessageId, String type) {

        LogUtils.i("TESTWQDSQ", "messageId为：" + baseMyMessageId);
        loadDatabaseChat();

        int startIndex = 0;
        if (mMyChatDatabaseRecordList != null && mMyChatDatabaseRecordList.size() > 0) {
            // There is no break, so if the id occurs more than once the last match wins. If it
            // never matches, startIndex stays 0 and the slice below starts at index 1.
            for (int i = 0; i < mMyChatDatabaseRecordList.size(); i++) {
                if (mMyChatDatabaseRecordList.get(i).getMessageUniquenessId().equals(String.valueOf(baseMyMessageId))) {
                    startIndex = i;
                }
            }

            List<ChatRecord> oneChatDatabaseList;
            // This shares the list rather than copying it, and every subList below is a view of
            // mMyChatDatabaseRecordList.
            myChatRefreshDatabaseList = mMyChatDatabaseRecordList;

            if (myChatRefreshDatabaseList.size() > 0) {

                isNetWorkGetChat = true;
                // Only on the first pass for "messageGroup" does the slice start at index 0, so
                // the newest record is included. The flag is then cleared, and later passes skip
                // past the anchor.
                if (!TextUtils.isEmpty(mToType) && "messageGroup".equals(mToType) && isIndexOne) {
                    List<ChatRecord> subChatRefreshDatabaseList = myChatRefreshDatabaseList.subList(0, myChatRefreshDatabaseList.size());
                    if (checkDataIsContinuous(subChatRefreshDatabaseList) == null) {
                        oneChatDatabaseList = myChatRefreshDatabaseList.subList(0, myChatRefreshDatabaseList.size());
                    } else {
                        List<String> stringList = checkDataIsContinuous(subChatRefreshDatabaseList);
                        String positionFor = stringList.get(1);
                        int i1 = Integer.parseInt(positionFor);
                        oneChatDatabaseList = myChatRefreshDatabaseList.subList(0, i1);
                    }
                    isIndexOne = false;
                } else {
                    // Takes the records after the anchor message, up to the first id gap. Example:
                    // ids 20,19,18,15 with anchor 19 give startIndex 1. The slice from 2 is 18,15,
                    // its gap index is 1, so endPosition is 1 + 2 = 3 and only [18] is shown.
                    List<ChatRecord> subChatRefreshDatabaseList = myChatRefreshDatabaseList.subList(startIndex + 1, myChatRefreshDatabaseList.size());

                    if (checkDataIsContinuous(subChatRefreshDatabaseList) == null) {
                        oneChatDatabaseList = myChatRefreshDatabaseList.subList(startIndex + 1, myChatRefreshDatabaseList.size());
                    } else {
                        List<String> stringList = checkDataIsContinuous(subChatRefreshDatabaseList);
                        String positionFor = stringList.get(1);
                        int i = Integer.parseInt(positionFor);
                        int endPosition;
                        // The gap index is relative to the slice, so startIndex + 1 converts it
                        // back to a position in the full list.
                        endPosition = i + (startIndex + 1);
                        oneChatDatabaseList = myChatRefreshDatabaseList.subList(startIndex + 1, endPosition);
                    }
                }
                if (oneChatDatabaseList.size() > 0) {
                    if (mGroupChatListAdapter != null) {
                        // The adapter gets the batch reversed, oldest first, to match chat display
                        // order.
                        mGroupChatListAdapter.refreshDataBaseGroupChatList(setRefreshInvertedOrderList(oneChatDatabaseList), type);
                    }

                    groupSwipeLoading.setRefreshing(false);
                    // Scrolls to the last item of the inserted batch, keeping the view at the
                    // boundary of the newly loaded history.
                    rvGroupChatList.scrollToPosition(oneChatDatabaseList.size() - 1);
                }

            } else {
                groupSwipeLoading.setRefreshing(false);
            }
        }

    }


    /**
     * Reuses one list instance across calls. A list returned earlier is cleared and refilled by
     * the next call, so anything still holding it sees the new contents.
     */
    private List<ChatRecord> setRefreshInvertedOrderList(List<ChatRecord> oneChatDatabaseList) {
        if (invertedRefreshOrderList == null) {
            invertedRefreshOrderList = new ArrayList<>();
        }
        invertedRefreshOrderList.clear();
        for (int i = oneChatDatabaseList.size() - 1; i >= 0; i--) {
            invertedRefreshOrderList.add(oneChatDatabaseList.get(i));
        }
        return invertedRefreshOrderList;
    }




    /**
     * Same reuse rule as setRefreshInvertedOrderList, but with its own buffer so the two loading
     * paths do not overwrite each other.
     */
    private List<ChatRecord> setInvertedOrderList(List<ChatRecord> oneChatDatabaseList) {
        if (invertedOrderList == null) {
            invertedOrderList = new ArrayList<>();
        }
        invertedOrderList.clear();
        for (int i = oneChatDatabaseList.size() - 1; i >= 0; i--) {
            invertedOrderList.add(oneChatDatabaseList.get(i));
        }
        return invertedOrderList;
    }


    /**
     * Expects records ordered by descending numeric id. Returns null when each id is exactly one
     * below the previous, when the list is null or empty, or as soon as a blank id is met.
     * Otherwise it returns [the id before the gap, the index of the first record after the gap].
     * For example ids 18,17,15 give ["17","2"]. A non-numeric id makes Integer.parseInt throw.
     */
    private List<String> checkDataIsContinuous(List<ChatRecord> subChatDatabaseList) {
        if (subChatDatabaseList == null) {
            return null;
        }
        if (subChatDatabaseList.size() == 0) {
            return null;
        }
        // Stops one short of the end because each step compares element i with element i + 1.
        for (int i = 0; i < subChatDatabaseList.size() - 1; i++) {
            if (TextUtils.isEmpty(subChatDatabaseList.get(i + 1).getMessageUniquenessId())) {
                return null;
            }
            if (TextUtils.isEmpty(subChatDatabaseList.get(i).getMessageUniquenessId())) {
                return null;
            }
            int currentId = Integer.parseInt(subChatDatabaseList.get(i).getMessageUniquenessId());
            int nextId = Integer.parseInt(subChatDatabaseList.get(i + 1).getMessageUniquenessId());
            if ((currentId - nextId) == 1) {
                continue;
            } else {
                List<String> stringList = new ArrayList<>();
                stringList.add(String.valueOf(currentId));
                // This index is the length of the continuous run, so callers can pass it straight
                // to subList as an exclusive end.
                stringList.add(String.valueOf(i + 1));
                return stringList;
            }
        }
        return null;
    }


    /**
     * Pages the local records ten at a time, using mStartIndex as the next start and mAtIndex as
     * the next end. Example with 25 records: call 1 takes 0–10, call 2 takes 10–20, call 3 takes
     * 20–25. After that the request goes to the network.
     */
    private void getDataBaseChatToView(String type, String messageId) {
        int indexS;
        int indexE;
        List<ChatRecord> tenChatDatabaseList = null;
        if (mMyChatDatabaseRecordList != null && mMyChatDatabaseRecordList.size() > 0) {
            myChatDatabaseList = mMyChatDatabaseRecordList;


            LogUtils.i("TESTQDQ", mStartIndex + "---");
            LogUtils.i("TESTQDQ", mAtIndex + "---");
            // mAtIndex grows by 10 inside the condition, so it advances on every call, even when
            // this branch is not taken.
            if (myChatDatabaseList.size() > (mAtIndex = mAtIndex + 10) && !isNetWorkGetChat) {
                LogUtils.i("TESTQDQ", mStartIndex + "---");
                LogUtils.i("TESTQDQ", mAtIndex + "---");
                indexS = mStartIndex;

                tenChatDatabaseList = myChatDatabaseList.subList(indexS, mAtIndex);
                mStartIndex = mAtIndex;
                LogUtils.i("TESTQDQ", mAtIndex + "--");


            } else if ((mStartIndex < myChatDatabaseList.size() && !isNetWorkGetChat)) {
                indexS = mStartIndex;
                indexE = myChatDatabaseList.size();
                tenChatDatabaseList = myChatDatabaseList.subList(indexS, indexE);
                mStartIndex = myChatDatabaseList.size();
            } else {
                // When local records are used up, or a network load has already happened, more
                // history is requested starting from the last record's id. A blank id sends seq 0
                // and switches mToType to "messageGroup".
                if (myChatDatabaseList.get(myChatDatabaseList.size() - 1) != null) {
                    String getMessageUniquenessId = myChatDatabaseList.get(myChatDatabaseList.size() - 1).getMessageUniquenessId();

                    int tempSeq = 0;

                    if (TextUtils.isEmpty(getMessageUniquenessId)) {
                        mToType = "messageGroup";

                    } else {
                        tempSeq = Integer.parseInt(myChatDatabaseList.get(myChatDatabaseList.size() - 1).getMessageUniquenessId());

                    }
                    LogUtils.i("TESTWQDSQ", "续拉索引：" + tempSeq);
                    try {

                        getChatRecord(tempSeq, "addDataBase", "");

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    LogUtils.i("TESTWQD21", "最后一条数据：" + myChatDatabaseList.get(myChatDatabaseList.size() - 1).toString());
                }

            }

            // mStartIndex of 10 or less means this was the first page. That page builds the list
            // from scratch and may append the share, remark or disclosure card. Later pages are
            // prepended through the adapter instead.
            if (mStartIndex <= 10) {
                if (tenChatDatabaseList == null) {
                    return;
                }

                if (oneChatDatabaseList == null) {
                    oneChatDatabaseList = new ArrayList<>();
                }
                oneChatDatabaseList.clear();
                // Reverses the page so the oldest record comes first, which is the order the list
                // displays.
                for (int i = tenChatDatabaseList.size() - 1; i >= 0; i--) {
                    oneChatDatabaseList.add(tenChatDatabaseList.get(i));
                }
                LogUtils.i("TESTWQD21", "执行了1");
                LogUtils.i("TESTWQD21", "mStartIndex" + mStartIndex);
                LogUtils.i("TESTWQD21", "mAtIndex" + mAtIndex);
                initDataBaseGroupChatList(oneChatDatabaseList);

                if (!TextUtils.isEmpty(type) && ("share".equals(type))) {
                    getShowQuestionCardView(AppUtil.getUserId(), mShareQuestionId, AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", messageId, "");
                } else if (!TextUtils.isEmpty(type) && ("remark".equals(type))) {
                    getRemarkCardView(AppUtil.getUserId(), "Remark", mRemarkId, AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                } else if (!TextUtils.isEmpty(type) && ("disclosure".equals(type))) {
                    getDisclosureCardView(AppUtil.getUserId(), mDisclosureId, AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                }

            } else {
                if (tenChatDatabaseList == null) {
                    return;
                }
                if (mGroupChatListAdapter != null) {
                    LogUtils.i("TESTWQD21", "执行了2");
                    LogUtils.i("TESTWQD21", "mStartIndex" + mStartIndex);
                    LogUtils.i("TESTWQD21", "mAtIndex" + mAtIndex);

                    mGroupChatListAdapter.refreshDataBaseGroupChatList(setInvertedOrderList(tenChatDatabaseList), "");

                }

                groupSwipeLoading.setRefreshing(false);
                rvGroupChatList.scrollToPosition(tenChatDatabaseList.size() - 1);
            }
        }
    }



    private void shutDownSoftInputFromWindow(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }


    //强制打开软键盘
    private void openSoftInputFromWindow(EditText editText) {
        LogUtils.d("TESTLONG", "getIsOpen:" + getIsOpen());
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up even when focus came from code rather than a tap.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        LogUtils.d("TESTLONG", "getIsOpen22:" + getIsOpen());
    }


    public boolean getIsOpen() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() reports whether the input method is active for this window, not strictly
        // whether the keyboard is visible.
        return imm.isActive();
    }


    protected void initListener() {
        // Fade-in is chained to fade-out, which ends by hiding rlGroupContributionTop, so one
        // start shows the banner briefly.
        animationFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (rlGroupContributionTop != null) {
                    rlGroupContributionTop.startAnimation(animationFadeOut);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        animationFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (rlGroupContributionTop != null) {
                    rlGroupContributionTop.setVisibility(View.GONE);
                    LogUtils.i("TESTANIMATION", "取消动画");

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rvGroupChatList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom means the list shrank, typically when the keyboard or a panel
                // opens. The scroll is posted so it runs after the new layout, keeping the latest
                // message visible.
                if (bottom < oldBottom) {
                    rvGroupChatList.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mGroupChatListAdapter != null && mGroupChatListAdapter.getItemCount() > 0) {
                                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        rvGroupChatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideBottomLayout(true);
                etGroupChat.clearFocus();
                shutDownSoftInputFromWindow(etGroupChat);
                rlEmojiGroups.setVisibility(View.GONE);
                destroyPopupWindow();
                closeAnimation();
                // Returning false lets the list still handle the touch for scrolling after the
                // input UI is dismissed.
                return false;
            }
        });

        etGroupChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Tapping the field while the emoji or add panel is open only closes that panel.
                // Focus, and with it the keyboard, comes on a later tap.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    LogUtils.i("TESTQWDQW", "点击了");
                    if (rlEmojiGroups.isShown()) {
                        etGroupChat.clearFocus();
                        rlEmojiGroups.setVisibility(View.GONE);
                    } else if (llGroupChatConsoleAdd.isShown()) {
                        etGroupChat.clearFocus();
                        llGroupChatConsoleAdd.setVisibility(View.GONE);
                    } else {
                        etGroupChat.requestFocus();
                    }
                }
                // Returning false keeps the EditText's normal cursor and focus handling.
                return false;
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rvGroupChatList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    destroyPopupWindow();
                }
            });
        }

        etGroupChat.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                Editable editable = etGroupChat.getText();
                // Runs before the edit is applied, so the @-user ranges can be adjusted while
                // start and count still describe the old text.
                LogUtils.d("TEST@@", "1111start:" + start);
                LogUtils.d("TEST@@", "editable.length:" + editable.length());
                // When start equals the length, the edit is a pure append at the end, and no @
                // range lies after it.
                if (start < editable.length()) {
                    int newStart = start;
                    //删除从s中的start开始的count位置后，前面是不变的，只有后面的会被移动
                    //所以不用考虑before之后的场景。即start+count之前的AtUser不会被移动而影响到位置信息
                    int newEnd = start + count;
                    //offset应该是照理说应该是after-before，但是由于删除的话会直接移动最前面的位置。即如果before=12,after=1，则12以前的位置信息是不受影响的
                    //而如果是start=5,count=2,after=1。前面的位置信息是不受影响的。
                    //所以排除before之后的影响
                    int offset = after - count;
                    LogUtils.d("TEST@@", "start:" + start);
                    LogUtils.d("TEST@@", "end:" + newEnd);
                    LogUtils.d("TEST@@", "offset:" + offset);
                    whenDelText(newStart, newEnd, offset);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a single inserted character is checked, so pasted text containing '@' does
                // not trigger the reminder.
                if (count == 1 && !TextUtils.isEmpty(s)) {
                    char inputChar = s.toString().charAt(start);
                    etGroupChat.getSelectionStart();
                    // Only the group owner (mOwnerId) gets the "@所有人" prompt, and only if
                    // findTag("1") is false. Showing it cancels any pending reply target.
                    if (inputChar == '@' && !TextUtils.isEmpty(mOwnerId) && AppUtil.getUserId().equals(mOwnerId) && etGroupChat.getText() != null && !findTag("1")) {

                        llBottomRemind.setVisibility(View.VISIBLE);
                        tvRemind.setText("@所有人");
                        llBottomReply.setVisibility(View.GONE);
                        mToReplyUserId = "";
                        mToReplySeq = "";
                        mToReplyContent = "";
                        mToReplyNickName = "";
                        mIsRelpy = false;
                        llBottomReplyLocation.setVisibility(View.GONE);

                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the trimmed content, so whitespace-only input keeps the add button instead
                // of the send button.
                if (!TextUtils.isEmpty(s.toString()) && getGroupEtMessageContent().length() > 0) {

                    tvGroupChatSendMessage.setVisibility(View.VISIBLE);
                    ivGroupChatAdd.setVisibility(View.GONE);

                } else {

                    tvGroupChatSendMessage.setVisibility(View.GONE);
                    ivGroupChatAdd.setVisibility(View.VISIBLE);

                }
            }
        });


    }


    /**
     * Removes @-user ranges that overlap the edited span and shifts the ones after it by offset.
     */
    private void whenDelText(int newStart, int newEnd, int offset) {
        if (etGroupChat != null) {

            for (AtUserBean atUserBean : etGroupChat.mRangeManager) {
                LogUtils.d("TEST@@", "前:" + atUserBean.getUserId());
                LogUtils.d("TEST@@", "前:" + atUserBean.getName());

            }
            Iterator<AtUserBean> iterator = etGroupChat.mRangeManager.iterator();

            // Removal goes through the iterator, because removing from mRangeManager inside a
            // for-each would throw ConcurrentModificationException.
            while (iterator.hasNext()) {
                AtUserBean atUserBean = iterator.next();

                if (atUserBean.isWrapped(newStart, newEnd)) {
                    iterator.remove();
                } else if (atUserBean.getFrom() >= newEnd) {
                    atUserBean.setOffset(offset);
                }
            }
            for (AtUserBean atUserBean : etGroupChat.mRangeManager) {
                LogUtils.d("TEST@@", "后:" + atUserBean.getUserId());
                LogUtils.d("TEST@@", "后:" + atUserBean.getName());

            }
        }

    }


    public void hideBottomLayout(boolean showSoftKeyboard) {
        if (llGroupChatConsoleAdd.isShown()) {
            llGroupChatConsoleAdd.setVisibility(View.GONE);
            if (showSoftKeyboard) {
                showSoftInput();
            }
        }
    }


    // 弹起输入法
    public void showSoftInput() {
        etGroupChat.requestFocus();
        // Posted so the keyboard request runs after the focus change has been applied.
        etGroupChat.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(etGroupChat, 0);
            }
        });
    }


    private void showBottomLayout() {
        // Makes the add panel the same height as the keyboard so the layout does not jump. If the
        // height is unknown, it uses the saved height, or 270dp when none is saved.
        int supportSoftInputHeight = getSupportSoftInputHeight();
        if (supportSoftInputHeight == 0) {
            if (MySharedPreferences.getGroupChatInputHeight(UIUtils.getContext()) == 0) {
                supportSoftInputHeight = UIUtils.dp2px(270.0);
            } else {
                supportSoftInputHeight = MySharedPreferences.getGroupChatInputHeight(UIUtils.getContext());
            }
        }
        // The keyboard is hidden before the panel is shown, so the two do not stack.
        shutDownSoftInputFromWindow(etGroupChat);
        llGroupChatConsoleAdd.getLayoutParams().height = supportSoftInputHeight;
        llGroupChatConsoleAdd.setVisibility(View.VISIBLE);
    }


    private String getGroupEtMessageContent() {
        if (etGroupChat == null) {
            return "";
        }
        return etGroupChat.getText().toString().trim();
    }


    //数据库插入数据
    private void insertChatToDatabase(List<GroupChatRecordBean.DataBean.GroupMessageDataBean> sourceData, String refreshFlag, int nCount) {
        if (sourceData == null) {
            return;
        }
        if (sourceData.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        if (TextUtils.isEmpty(AppUtil.getUserId())) {
            return;
        }
        LogUtils.i("TEST8789", "数据源大小：" + sourceData.size());
        for (int i = 0; i < sourceData.size(); i++) {
            if (!TextUtils.isEmpty(sourceData.get(i).getMsg_seq())) {
                // Looks up any stored row with the same group, user and msg_seq, so that
                // re-fetched messages are not inserted twice.
                mAddChatRecordList = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder()
                .where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId))
                .where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
                .where(ChatRecordDao.Properties.MessageUniquenessId.eq(sourceData.get(i).getMsg_seq())).list();
            }
            // The null check covers the case where no query has run yet, for example when the
            // first messages carry an empty msg_seq.
            if (mAddChatRecordList != null && mAddChatRecordList.size() == 0) {
                ChatRecord chatRecord = new ChatRecord();
                chatRecord.setUserId(AppUtil.getUserId());
                chatRecord.setChatGroupId(mGroupId);
                chatRecord.setFromId(String.valueOf(sourceData.get(i).getFrom_id()));
                chatRecord.setChatType(sourceData.get(i).getType());
                chatRecord.setMessage(sourceData.get(i).getMessage());
                chatRecord.setNickname(sourceData.get(i).getNickname());
                chatRecord.setAvatarUrl(sourceData.get(i).getAvatar_url());
                chatRecord.setCtime(String.valueOf(sourceData.get(i).getCtime()));
                chatRecord.setMessageId(String.valueOf(sourceData.get(i).getId()));
                chatRecord.setQuestionTitle(sourceData.get(i).getQuestion_title());
                chatRecord.setQuestionMoney(sourceData.get(i).getQuestion_money());
                chatRecord.setQuestionImg(sourceData.get(i).getQuestion_img());
                chatRecord.setQuestionLooksNum(String.valueOf(sourceData.get(i).getQuestion_looks_num()));
                chatRecord.setQuestionSolveNum(String.valueOf(sourceData.get(i).getQuestion_solve_num()));
                chatRecord.setQuestionSequence(String.valueOf(sourceData.get(i).getSequence()));
                chatRecord.setQuestionIsDel(String.valueOf(sourceData.get(i).getIs_del()));
                chatRecord.setMessageUniquenessId(sourceData.get(i).getMsg_seq());
                chatRecord.setLinkUrl(sourceData.get(i).getUrl());
                chatRecord.setLinkImgUrl(sourceData.get(i).getImg_url());
                chatRecord.setLinkTitle(sourceData.get(i).getTitle());
                chatRecord.setLinkRemarkContent(sourceData.get(i).getRemark());
                chatRecord.setLinkRemarkLooksNum(String.valueOf(sourceData.get(i).getRemark_looks_num()));
                chatRecord.setLinkAgreeNum(String.valueOf(sourceData.get(i).getAgree_num()));
                chatRecord.setDisclosureTitle(sourceData.get(i).getDisclosure_detail());
                chatRecord.setDisclosureDimImg(sourceData.get(i).getBlur_img_url());
                chatRecord.setDisclosureLookNum(String.valueOf(sourceData.get(i).getDisclosure_looks_num()));
                chatRecord.setDisclosureBeOfUseNum(String.valueOf(sourceData.get(i).getDisclosure_agree_num()));
                chatRecord.setAgreeCountNum(String.valueOf(sourceData.get(i).getAgree()));
                chatRecord.setAgreeState(String.valueOf(sourceData.get(i).getAgreeState()));
                chatRecord.setReplySeq(String.valueOf(sourceData.get(i).getReply()));
                chatRecord.setReplyContent(sourceData.get(i).getReply_message());
                chatRecord.setReplyNickName(sourceData.get(i).getReply_user_nickname());
                SampleApplicationLike.getSession().getChatRecordDao().insert(chatRecord);
            }

        }
        // This runs once after the loop, even when every message was already stored.
        insertDataBaseMessageTime();
        // Only the "refreshAddDataBase" flag reloads the view from the database, using nCount; any
        // other flag only stores.
        if (!TextUtils.isEmpty(refreshFlag)) {
            if ("refreshAddDataBase".equals(refreshFlag)) {
                getRefreshDataBaseChatToView(nCount, refreshFlag);
            }
        }
    }






    //获取聊天记录
    private void getChatMessageLocationRecord(String msqSeq) throws UnsupportedEncodingException {

        final String group_id = mGroupId;
        if (TextUtils.isEmpty(group_id)) {
            return;
        }
        // This flag is set before the request and cleared only on a successful HTTP response, so a
        // failure or non-2xx reply leaves it true.
        continuousGroupFlag = true;

        // The unused paging parameters are sent empty, and type is fixed at 4. Only group_id is
        // URL-encoded; user_id and msg_seq go in as they are, and group_show_id becomes empty when
        // unset.
        String groupUrl = "/group/getGroupMessage?group_id=" +
        URLEncoder.encode(group_id, "UTF-8") + "&nextReqMessageID=" +
        "&type=" + 4 + "&limit=" + "&startMsgSeq=" + "&endMsgSeq=" + "&user_id=" + AppUtil.getUserId() + "&msg_seq=" + msqSeq + "&group_show_id=" + (TextUtils.isEmpty(mGroupShowId) ? "" : mGroupShowId);

        TMNetWork.doGet("GroupChatActivity", groupUrl, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the success check so it is logged either way. The body
                // can be read only once, so this string is reused for parsing.
                String loginData = response.body().string();
                LogUtils.i("TESTCHATLOCATIONGROUP", loginData);
                if (response.isSuccessful()) {
                    continuousGroupFlag = false;
                    Gson gson = new Gson();
                    mGroupChatRecordBean = NBSGsonInstrumentation.fromJson(gson, loginData, GroupChatRecordBean.class);
                    // The network callback does not run on the main thread, so all view and list
                    // updates are posted to it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The view is touched only for code 200 with a non-empty message list.
                            // Otherwise the progress bar and refresh spinner stay as they were.
                            if (mGroupChatRecordBean.getCode() == 200 && mGroupChatRecordBean.getData().getGroup_message_data() != null && mGroupChatRecordBean.getData().getGroup_message_data().size() > 0) {
                                pbLoading.setVisibility(View.GONE);
                                mGroupChatNum = mGroupChatRecordBean.getData().getCount_num();
                                // The continuation id is updated only when the total count is over
                                // 10, and it is taken from the first message's msg_seq. parseInt
                                // throws if that msg_seq is not numeric.
                                if (mGroupChatNum > 10) {
                                    if (!TextUtils.isEmpty(mGroupChatRecordBean.getData().getGroup_message_data().get(0).getMsg_seq())) {
                                        mGroupContinuousId = Integer.parseInt(mGroupChatRecordBean.getData().getGroup_message_data().get(0).getMsg_seq());
                                    } else {
                                        mGroupContinuousId = 0;
                                    }
                                }
                                // Results are appended to the accumulated list rather than
                                // replacing it, and the whole list is then handed to
                                // initGroupChatList.
                                mGroupChatList.addAll(mGroupChatRecordBean.getData().getGroup_message_data());
                                groupSwipeLoading.setRefreshing(false);
                                initGroupChatList(mGroupChatList);
                            }

                        }
                    });
                }

            }
        });
    }




    //获取邀请加入群聊信息
    private void getAddGroupUser() throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        String groupUserUrl = "/group/getGroupAddUserInform?group_id=" + URLEncoder.encode(mGroupId, "UTF-8") + "&user_id=" + AppUtil.getUserId();
        TMNetWork.doGet("GroupChatActivity", groupUserUrl, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String loginData = response.body().string();
                LogUtils.i("TESTGETADDUSER", loginData);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mGroupAddUserBean = NBSGsonInstrumentation.fromJson(gson, loginData, GroupAddUserBean.class);
                    if (mGroupAddUserBean != null) {
                        if (mGroupAddUserBean.getCode() == 200) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mGroupAddUserBean.getData() != null && mGroupAddUserBean.getData().getUser_name() != null && mGroupAddUserBean.getData().getUser_name().size() > 0) {
                                        // Nothing is added when local chats exist. With no local
                                        // chats, the notice is appended when server history was
                                        // parsed. Otherwise it is created when the adapter holds
                                        // no list yet, or appended when it does.
                                        if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                            addGroupAddUserChatData("addTo", mGroupAddUserBean.getData().getUser_name());
                                        } else if (!mIsDataBaseHaveChat) {
                                            if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {

                                                createGroupAddUserChatData("addTo", mGroupAddUserBean.getData().getUser_name());
                                            } else {
                                                addGroupAddUserChatData("addTo", mGroupAddUserBean.getData().getUser_name());
                                            }
                                        }

                                    }

                                }
                            });

                        }
                    }


                }

            }
        });
    }




    /**
     * 创建邀请加入群聊实体
     * @param getDataSource
     */
    private void createGroupAddUserChatData(String getDataSource, List<String> addUserList) {
        if (addUserList == null) {
            return;
        }
        if (addUserList.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(getDataSource)) {
            return;
        }
        LogUtils.i("TQDQWD222", "1");
        // When the adapter's getEndIsAddGroupMessage check returns false, no notice is added. A
        // missing adapter is also treated as "do not add".
        if (mGroupChatListAdapter == null || !mGroupChatListAdapter.getEndIsAddGroupMessage(addUserList)) {
            return;
        }
        LogUtils.i("TQDQWD222", "3");
        GroupChatBean groupChatBean = new GroupChatBean();
        groupChatBean.setType("AddGroup");
        // AppUtil.getTenTime() must return an int-parsable string, or parseInt throws here.
        groupChatBean.setCtime(Integer.parseInt(AppUtil.getTenTime()));
        // The list is copied so later changes to the caller's list do not alter this bean.
        groupChatBean.setGroupAddUserBeanList(new ArrayList<>(addUserList));
        // "addTo" and "receive" take identical paths; any other source value builds the bean but
        // adds nothing.
        if ("addTo".equals(getDataSource)) {
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR", "接口刷新数据");
                // The bean joins the activity's accumulated list, and that entire list is passed
                // to the adapter each time.
                mGroupChatBeansList.add(groupChatBean);
                mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
                // Scrolls to the last item, or to position 0 when the adapter is empty.
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0);
            }
        } else if ("receive".equals(getDataSource)) {
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR", "接口刷新数据");
                mGroupChatBeansList.add(groupChatBean);
                mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0);
            }
        }
    }



    //加至底部控件数据
    private void addGroupAddUserChatData(String getDataSource, List<String> addUserList) {
        if (addUserList == null) {
            return;
        }
        if (addUserList.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(getDataSource)) {
            return;
        }
        if (mGroupChatListAdapter == null || !mGroupChatListAdapter.getEndIsAddGroupMessage(addUserList)) {
            return;
        }
        // Unlike createGroupAddUserChatData, this hands the adapter one new item instead of the
        // whole accumulated list.
        MyGroupChatListBean myGroupChatListBean = new MyGroupChatListBean();
        myGroupChatListBean.setType("AddGroup");
        // Same parseInt requirement on getTenTime() as in the create path.
        myGroupChatListBean.setCtime(Integer.parseInt(AppUtil.getTenTime()));
        // The list is copied for the same reason as in the create path.
        myGroupChatListBean.setGroupAddUserBeanList(new ArrayList<>(addUserList));
        // Both source values behave the same; an unknown value adds nothing.
        if ("addTo".equals(getDataSource)) {
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR", "接口刷新数据");
                mGroupChatListAdapter.addGroupListData(myGroupChatListBean);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0);
            }
        } else if ("receive".equals(getDataSource)) {
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR", "接口刷新数据");
                mGroupChatListAdapter.addGroupListData(myGroupChatListBean);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0);
            }
        }
    }


    /**
     * Loads one page of group messages, at most 10 per request. A start of 0 is the first load: it
     * fills the list, builds the adapter and sends any pending card. Other starts only add to an
     * existing adapter. The "downLoad" operation asks for ascending order, and every other
     * operation leaves orderBy empty.
     */
    private void getChatRecord(int start, final String operation, final String shareQuestionId) throws UnsupportedEncodingException {
        // Encode the group id because it is placed straight into the query string. A null mGroupId
        // makes URLEncoder throw before any request is made.
        final String groupIdEncode = URLEncoder.encode(mGroupId, "UTF-8");
        LogUtils.i("TESTCHATGROUP",mGroupId);
        LogUtils.i("TESTCHATGROUP", start +"===");
        LogUtils.i("TESTCHATGROUP", groupIdEncode);
        LogUtils.i("TESTCHATGROUP", mGroupContinuousId+"---");
        // This flag marks a request in flight. It is cleared on failure and on any HTTP-successful
        // response. It stays set when the HTTP status is not successful.
        continuousGroupFlag = true;
        TMNetWork.doGet("GroupChatActivity", "/group/getGroupMessage?group_id=" + groupIdEncode + "&nextReqMessageID=" + start + "&type=" + 1 + "&limit=" + 10 + "&startMsgSeq=&endMsgSeq=&msg_seq=&orderBy=" + ("downLoad".equals(operation) ? "ASC" : ""), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        continuousGroupFlag = false;
                        groupSwipeLoading.setRefreshing(false);
                        // Only a failed first page falls back to stored chat, and only when the
                        // database has messages for this group.
                        if(start == 0){
                            if(queryDatabaseIsHave()){
                                // This flag stays set after the first fallback, so later failed
                                // first loads never reload the database chat a second time.
                                if(!mIsFirstOffLineDataBaseFlag){
                                    mIsFirstOffLineDataBaseFlag = true;
                                    loadDatabaseChat();
                                    getDataBaseChatToView("","");
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read before the status check and kept
                // for both logging and parsing.
                final String responseBodyString = response.body().string();
                LogUtils.i("TESTCHATGROUP", responseBodyString);
                if (response.isSuccessful()) {
                    continuousGroupFlag = false;
                    // Parsing runs on the network callback thread. All view work below is moved to
                    // the UI thread.
                    mGroupChatRecordBean = new Gson().fromJson(responseBodyString, GroupChatRecordBean.class);
                    // A null parse result, for example from an empty body, ends the callback
                    // without touching the views.
                    if (mGroupChatRecordBean == null) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A code of 200 with an empty or null message list is handled by
                            // neither branch, so nothing on screen changes.
                            if (mGroupChatRecordBean.getCode() == 200
                                    && mGroupChatRecordBean.getData().getGroup_message_data() != null
                                    && mGroupChatRecordBean.getData().getGroup_message_data().size() > 0) {
                                //保存创建者的id
                                mOwnerId = String.valueOf(mGroupChatRecordBean.getData().getOwner());
                                // Posted rather than run directly, so the visibility change
                                // happens after the current UI runnable finishes. Only the group
                                // owner sees the appointment card entry.
                                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //是不是房主
                                        if(AppUtil.getUserId().equals(mOwnerId)){
                                            //房主显示预约提醒
                                            tvGroupChatAppointmentCard.setVisibility(View.VISIBLE);
                                        }else{
                                            //不是房主隐藏
                                            tvGroupChatAppointmentCard.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                // count_num is the group's total, not the size of this page.
                                mGroupChatNum = mGroupChatRecordBean.getData().getCount_num();
                                // The paging anchor moves to the first message's msg_seq only when
                                // there are more than 10 messages in total and the seq is not
                                // empty. A "downLoad" request never moves the anchor, so loading
                                // newer messages does not disturb paging back through older ones.
                                // For example, with a total of 25 and a first seq of "140", the
                                // anchor becomes 140.
                                if(mGroupChatNum > 10 && !TextUtils.isEmpty(mGroupChatRecordBean.getData().getGroup_message_data().get(0).getMsg_seq())
                                        && !"downLoad".equals(operation)){
                                    // parseInt throws if msg_seq is not numeric.
                                    mGroupContinuousId = Integer.parseInt(mGroupChatRecordBean.getData().getGroup_message_data().get(0).getMsg_seq());
                                }
                                // On the first page, the messages are appended to the shared list
                                // before the list view is built. The add-message, group-user
                                // request and card sending all run after that, so they work
                                // against an existing adapter.
                                if (start == 0) {
                                    LogUtils.i("TESTQW2222Q", "执行");
                                    mGroupChatList.addAll(mGroupChatRecordBean.getData().getGroup_message_data());
                                    groupSwipeLoading.setRefreshing(false);
                                    initGroupChatList(mGroupChatList);
                                    //群发送添加消息
                                    if(mNeedSendAddMessage){
                                        sendAddGroupMessage();
                                    }
                                    try {
                                        getAddGroupUser();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    // The operation names the card the user came in to send. It is
                                    // sent only once the history is shown. "Reservation" is
                                    // matched with a capital R, and any other value sends nothing.
                                    if (!TextUtils.isEmpty(operation)) {
                                        switch (operation) {
                                            case "remark":
                                                //评论
                                                getRemarkCardView(AppUtil.getUserId(), "Remark", mRemarkId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;

                                            case "share":
                                                //分享
                                                getShowQuestionCardView(AppUtil.getUserId(), mShareQuestionId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", shareQuestionId, "");
                                                break;

                                            case "disclosure":
                                                //真心话
                                                getDisclosureCardView(AppUtil.getUserId(), mDisclosureId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;

                                            case "collectQuestion":
                                                //提问卡片
                                                getCollectQuestionCardView(AppUtil.getUserId(), mCollectQuestionId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;
                                            case "Reservation":
                                                //预约卡片
                                                getReservationCardView(AppUtil.getUserId(), mReservationCardId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;

                                            // Both counts must be numeric strings. parseInt throws
                                            // on null or non-numeric text and stops the rest of
                                            // this runnable.
                                            case "idea":
                                                //灵感卡片
                                                selectSendIdeaMessage(AppUtil.getUserId(), mIdeaId,
                                                        mIdeaContent, mIdeaImageUrl, Integer.parseInt(mIdeaLookNum), Integer.parseInt(mIdeaAgreeNum));
                                                break;
                                        }
                                    }
                                } else {
                                    // A later page has no effect until the adapter exists, which
                                    // happens after the first page is shown.
                                    if (mGroupChatListAdapter != null) {
                                        List<GroupChatRecordBean.DataBean.GroupMessageDataBean> groupChatList = mGroupChatRecordBean.getData().getGroup_message_data();
                                        //加入数据库时候不需要动态位移动
                                        if(!TextUtils.isEmpty(operation) && "addDataBase".equals(operation)){

                                        }else{
                                            addMessageTime(groupChatList);
                                            // A "downLoad" with a saved location seq appends newer
                                            // messages at the bottom and ends the load-more state.
                                            // Any other page replaces or prepends through
                                            // refreshGroupChatList and scrolls to the last item of
                                            // that batch. For example, a batch of 10 scrolls to
                                            // position 9.
                                            if(!TextUtils.isEmpty(mMessageLocationSeq) && "downLoad".equals(operation)){
                                                //刷新尾部动态增加数据
                                                mGroupChatListAdapter.refreshFooterData(groupChatList);
                                                if(rvGroupChatList != null){
                                                    rvGroupChatList.setLoading(false);
                                                }
                                            }else{
                                                mGroupChatListAdapter.refreshGroupChatList(groupChatList);
                                                rvGroupChatList.scrollToPosition(groupChatList.size() - 1);
                                            }
                                            groupSwipeLoading.setRefreshing(false);
                                        }
                                    }
                                }
                            } else if (mGroupChatRecordBean.getCode() == 20002) {
                                //保存创建者的id
                                mOwnerId = String.valueOf(mGroupChatRecordBean.getData().getOwner());
                                SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        //是不是房主
                                        if(AppUtil.getUserId().equals(mOwnerId)){
                                            //房主显示预约提醒
                                            tvGroupChatAppointmentCard.setVisibility(View.VISIBLE);
                                        }else{
                                            //不是房主隐藏
                                            tvGroupChatAppointmentCard.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                // This code on a "downLoad" request changes nothing. Otherwise the
                                // anchor is reset to 0 and the list is built empty, before any
                                // pending card is sent.
                                if (!"downLoad".equals(operation)) {
                                    mGroupContinuousId = 0;
                                    initGroupChatList(null);
                                    groupSwipeLoading.setRefreshing(false);
                                    if (!TextUtils.isEmpty(operation)) {
                                        switch (operation) {
                                            case "remark":
                                                //评论
                                                getRemarkCardView(AppUtil.getUserId(), "remark", mRemarkId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;

                                            case "share":
                                                //分享
                                                getShowQuestionCardView(AppUtil.getUserId(), mShareQuestionId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", shareQuestionId, "");
                                                break;

                                            case "disclosure":
                                                //真心话
                                                getDisclosureCardView(AppUtil.getUserId(), mDisclosureId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;

                                            case "collectQuestion":
                                                //提问卡片
                                                getCollectQuestionCardView(AppUtil.getUserId(), mCollectQuestionId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;
                                            case "Reservation":
                                                //预约卡片
                                                getReservationCardView(AppUtil.getUserId(), mReservationCardId,
                                                        AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                                                break;

                                            case "idea":
                                                //灵感卡片
                                                selectSendIdeaMessage(AppUtil.getUserId(), mIdeaId,
                                                        mIdeaContent, mIdeaImageUrl, Integer.parseInt(mIdeaLookNum), Integer.parseInt(mIdeaAgreeNum));
                                                break;
                                        }
                                    }
                                    //群发送添加消息
                                    if(mNeedSendAddMessage){
                                        sendAddGroupMessage();
                                    }
                                    try {
                                        getAddGroupUser();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Fetches one reservation and acts on it according to showType. An empty id returns at once. A
     * network failure, a non-200 code or a missing field ends silently with no card.
     */
    private void getReservationCardView(final String userId, final String reservationId
            ,final String userName, final String userHead, final String showType, final String uniquenessId) {
        if(TextUtils.isEmpty(reservationId)){
            return;
        }
        TMNetWork.doGet("GroupChatActivity","/group/getReservationData?reservation_id="+reservationId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseBodyString = response.body().string();
                LogUtils.i("TESTRESERVATIONINFO",responseBodyString);
                if (response.isSuccessful()) {
                    try {
                        JSONObject reservationJson = new JSONObject(responseBodyString);
                        // getInt and getString throw when a key is absent. So all seven data
                        // fields are required, and one missing field skips the card through the
                        // JSONException handler.
                        final int code = reservationJson.getInt("code");
                        if(200 == code){
                            final JSONObject dataJson = reservationJson.getJSONObject("data");
                            final String reservationTitle = dataJson.getString("title");
                            final String reservationDetail = dataJson.getString("detail");
                            final String reservationMoney = dataJson.getString("money");
                            final String reservationBuyNum = dataJson.getString("reservation_buy_num");
                            final String reservationLookNum = dataJson.getString("reservation_looks_num");
                            //抵扣金额
                            final String reservationDeductionMoney = dataJson.getString("deduction_money");
                            //好评内容
                            final String reservationComment = dataJson.getString("reservation_favorable_comment");
                            // The JSON is parsed on the callback thread, and only the send or
                            // store step runs on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The "1" and "2" show types are accepted but do nothing.
                                    if(!TextUtils.isEmpty(showType) && "1".equals(showType)){
                                    }else if(!TextUtils.isEmpty(showType) && "2".equals(showType)){
                                    }else if(!TextUtils.isEmpty(showType) && "receiveAddDataBase".equals(showType)){
                                        // "receiveAddDataBase" stores a received card in database
                                        // history and keeps the sender's uniqueness id.
                                        receiveGroupToDataBaseHistoryReservationCardBody(userId,reservationId,
                                                reservationTitle,reservationDetail,reservationMoney,reservationLookNum,reservationBuyNum,
                                                userName,userHead,uniquenessId,null,reservationDeductionMoney,reservationComment);
                                    }else if(!TextUtils.isEmpty(showType) && "3".equals(showType)){
                                        // Show type "3" sends a card tagged "Reservation", and "4"
                                        // sends the same card with an empty tag. The second
                                        // argument is 2 whenever stored chat exists. It is 1 when
                                        // server history was loaded, 0 when the adapter has no
                                        // list, and 1 in every other case.
                                        if(!mIsDataBaseHaveChat && mGroupChatRecordBean != null
                                                && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null){
                                            sendReservationShareMessage(userId,1,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"Reservation",reservationDeductionMoney,reservationComment);
                                        }else if(mIsDataBaseHaveChat){
                                            sendReservationShareMessage(userId,2,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"Reservation",reservationDeductionMoney,reservationComment);
                                        }else if(mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null){
                                            sendReservationShareMessage(userId,0,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"Reservation",reservationDeductionMoney,reservationComment);
                                        }else{
                                            sendReservationShareMessage(userId,1,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"Reservation",reservationDeductionMoney,reservationComment);
                                        }
                                    }else if(!TextUtils.isEmpty(showType) && "4".equals(showType)){
                                        // This repeats the same choice for show type "4", with
                                        // only the tag left empty.
                                        if(!mIsDataBaseHaveChat && mGroupChatRecordBean != null
                                                && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null){
                                            sendReservationShareMessage(userId,1,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"",reservationDeductionMoney,reservationComment);
                                        }else if(mIsDataBaseHaveChat){
                                            sendReservationShareMessage(userId,2,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"",reservationDeductionMoney,reservationComment);
                                        }else if(mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null){
                                            sendReservationShareMessage(userId,0,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"",reservationDeductionMoney,reservationComment);
                                        }else{
                                            sendReservationShareMessage(userId,1,reservationId,reservationTitle,reservationDetail,
                                                    reservationMoney,reservationBuyNum,reservationLookNum,"",reservationDeductionMoney,reservationComment);
                                        }
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        // A malformed response is only printed, and the user gets no card and no
                        // message.
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Loads the collect-question card data and, depending on the show type, stores it into
     * the chat history or sends it as a share message.
     */
    private void getCollectQuestionCardView(String userId, String collectQuestionId, String userName, String userHead, String showType, String uniquenessId) {
        // An empty or null id returns before any request is made.
        if (TextUtils.isEmpty(collectQuestionId)) {
            return;
        }
        // The query string is built from the mCollectQuestionId field, while the id passed on to
        // the store and send calls is the collectQuestionId parameter.
        TMNetWork.doGet("GroupChatActivity", "/group/getCollectQuestionData?collect_question_id=" + mCollectQuestionId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is copied to a string before the status
                // check and the logging use it.
                String responseData = response.body().string();
                LogUtils.i("TESTDISCLOSUREINFO", responseData);
                // For non-2xx responses, and for a business code other than 200, nothing happens.
                // Like onFailure, this leaves the caller with no callback and no message.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseData);
                        // getInt throws JSONException when "code" is missing, which lands in the
                        // same catch as the data parsing.
                        int status = jsonObj.getInt("code");
                        if (200 == status) {
                            // 请求成功时的操作
                            JSONObject data = jsonObj.getJSONObject("data");
                            // getString throws JSONException when any of these five keys is
                            // missing. Then no card is stored or sent, and the trace is only
                            // printed.
                            String collectTitle = data.getString("title");
                            String collectMoney = data.getString("collect_money");
                            String collectNum = data.getString("collect_num");
                            String collectQuestionCollectNum = data.getString("collect_question_collect_num");
                            String collectQuestionImg = data.getString("collect_question_img");
                            // The fields are parsed on the OkHttp callback thread, but the
                            // branches that touch adapter and activity state run on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Cards with show type "1" or "2" are dropped here without
                                    // action, and so is any unrecognised type. Only
                                    // "receiveAddDataBase", "3" and "4" lead anywhere below.
                                    if ((TextUtils.isEmpty(showType) || !"1".equals(showType))
                                            && (TextUtils.isEmpty(showType) || !"2".equals(showType))) {
                                        // This stores the received card into the local history
                                        // instead of sending anything. Its last argument is passed
                                        // as null here.
                                        if (!TextUtils.isEmpty(showType) && "receiveAddDataBase".equals(showType)) {
                                            receiveGroupToDataBaseHistoryCollectCardBody(userId, collectQuestionId, collectTitle, collectMoney, collectNum, collectQuestionCollectNum,
                                                    collectQuestionImg, userName, userHead, uniquenessId, null);
                                        } else if (!TextUtils.isEmpty(showType) && "3".equals(showType)) {
                                            // The second argument to
                                            // sendCollectQuestionShareMessage is picked by the
                                            // first matching state. It is 1 when nothing is stored
                                            // locally and server history has loaded, 2 when chat
                                            // exists locally, 0 when the adapter list is null, and
                                            // 1 otherwise. A null adapter falls through to the
                                            // last branch and also gets 1.
                                            if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null
                                                    && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                // Type "3" tags the share with "collectQuestion".
                                                // Type "4" below runs the same branches but passes
                                                // an empty tag, so changes to one chain must be
                                                // mirrored in the other.
                                                sendCollectQuestionShareMessage(userId, 1, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "collectQuestion");
                                            } else if (mIsDataBaseHaveChat) {
                                                sendCollectQuestionShareMessage(userId, 2, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "collectQuestion");
                                            } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                sendCollectQuestionShareMessage(userId, 0, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "collectQuestion");
                                            } else {
                                                sendCollectQuestionShareMessage(userId, 1, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "collectQuestion");
                                            }
                                        } else if (!TextUtils.isEmpty(showType) && "4".equals(showType)) {
                                            if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null
                                                    && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                sendCollectQuestionShareMessage(userId, 1, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "");
                                            } else if (mIsDataBaseHaveChat) {
                                                sendCollectQuestionShareMessage(userId, 2, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "");
                                            } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                sendCollectQuestionShareMessage(userId, 0, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "");
                                            } else {
                                                sendCollectQuestionShareMessage(userId, 1, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "");
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    } catch (JSONException je) {
                        je.printStackTrace();
                    }
                }
            }
        });

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGroupHotTop:
                GroupHotTopActivity.redirectTo(this, mGroupId, mGroupDetail);
                UmCtEventUtils.clickPointEvent("click_hot_group_event", "GroupChatActivity");
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.tvGroupTopic:
                GroupTopicListActivity.redirectTo(this, mGroupId);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.tvTitleBack:
                this.onBackPressed();
                break;
            case R.id.btIntoGroup:
                // Opens this group's chat again with the same details and closes the current
                // screen, so the back stack does not hold two copies.
                redirectTo(this, mGroupId, mGroupName, mGroupDetail, mGroupImageUrl);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                this.finish();
                break;
            case R.id.tvGroupChatSendMessage:
                // While this flag is set, no text or picture is sent and a network error toast
                // asks the user to leave and retry.
                if (mIsFirstOffLineDataBaseFlag) {
                    ToastUtils.showLongToast("网络错误，请退出页面后重试");
                    return;
                }
                // The text is read once here for the sensitive word check at the end. The senders
                // below read it again through getGroupEtMessageContent().
                groupEditMessage = getGroupEtMessageContent();
                // 获取当前时间
                time = AppUtil.getTenTime();

                // Pending @ mentions take priority over replies and plain text. The user ids and
                // names are joined with commas in the same order, so ids "a","b" with names
                // "X","Y" give "a,b" and "X,Y". The case returns here, so a message with mentions
                // is never also sent as a reply, and the sensitive word check at the end is not
                // reached.
                if (etGroupChat.mRangeManager != null && etGroupChat.mRangeManager.size() > 0) {
                    StringBuilder userIds = new StringBuilder();
                    StringBuilder names = new StringBuilder();

                    for (AtUserBean obj : etGroupChat.mRangeManager) {
                        if (userIds.length() > 0) {
                            userIds.append(",");
                        }
                        if (names.length() > 0) {
                            names.append(",");
                        }
                        userIds.append(obj.getUserId());
                        names.append(obj.getName());
                    }
                    LogUtils.d("TESTSB", userIds.toString());
                    if (!TextUtils.isEmpty(userIds.toString()) && !TextUtils.isEmpty(names.toString())) {
                        // Picks the send mode passed as the last argument. 1 is used when the
                        // history came from the server record and the local database has none, 2
                        // when the database already holds chat, and 0 when the adapter exists but
                        // has no list yet. Any other case falls back to 1, including a null
                        // adapter.
                        if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                            LogUtils.i("TESTERROR", "接口");
                            sendRemindMessage(userIds.toString(), names.toString(), getGroupEtMessageContent(), 1);
                        } else if (mIsDataBaseHaveChat) {
                            LogUtils.i("TESTERROR", "数据库");
                            sendRemindMessage(userIds.toString(), names.toString(), getGroupEtMessageContent(), 2);
                        }else {
                            if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                LogUtils.i("TESTERROR", "空");
                                sendRemindMessage(userIds.toString(), names.toString(), getGroupEtMessageContent(), 0);
                            } else {
                                sendRemindMessage(userIds.toString(), names.toString(), getGroupEtMessageContent(), 1);
                            }
                        }
                    }
                    UmCtEventUtils.clickPointEvent("click_send_message_event", "GroupChatActivity");
                    return;
                }
                // A non-empty reply sequence means a reply target was chosen. Each branch returns,
                // so a reply never also goes through the plain text path below.
                if (!TextUtils.isEmpty(mToReplySeq)) {
                    // 回复
                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                        LogUtils.i("TESTERROR", "接口");
                        sendTextReplyMessage(getGroupEtMessageContent(), 1, mToReplySeq, mToReplyUserId, mToReplyContent, mToReplyNickName);
                        return;
                    } else if (mIsDataBaseHaveChat) {
                        LogUtils.i("TESTERROR", "数据库");
                        sendTextReplyMessage(getGroupEtMessageContent(), 2, mToReplySeq, mToReplyUserId, mToReplyContent, mToReplyNickName);
                        return;
                    }else {
                        if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                            LogUtils.i("TESTERROR", "空");
                            sendTextReplyMessage(getGroupEtMessageContent(), 0, mToReplySeq, mToReplyUserId, mToReplyContent, mToReplyNickName);
                            return;
                        }
                        sendTextReplyMessage(getGroupEtMessageContent(), 1, mToReplySeq, mToReplyUserId, mToReplyContent, mToReplyNickName);
                    }
                    return;
                }
                // Plain text uses the same mode choice as mentions and replies. showType records
                // it, as 0, 1 or 2, for use after the send.
                if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                    LogUtils.i("TESTERROR", "接口");
                    addGroupToHistoryChatTextBody(AppUtil.getUserId(), getGroupEtMessageContent(), "addTo", "", time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                    showType = 1;
                } else if (mIsDataBaseHaveChat) {
                    LogUtils.i("TESTERROR", "数据库");
                    addGroupToHistoryChatTextBody(AppUtil.getUserId(), getGroupEtMessageContent(), "addDataBase", "", time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                    showType = 2;
                }else {
                    // With the adapter present but its list still null there is no history to add
                    // to, so a new message body is created instead of being appended.
                    if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                        LogUtils.i("TESTERROR", "空");
                        createGroupTextMessageBody(AppUtil.getUserId(), getGroupEtMessageContent(), "addTo", "", time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                        showType = 0;
                    } else {
                        showType = 1;
                        addGroupToHistoryChatTextBody(AppUtil.getUserId(), getGroupEtMessageContent(), "addTo", "", time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                    }
                }
                // Runs only for plain text. The mention and reply paths return before reaching it.
                checkSensitiveWords(groupEditMessage);
                break;
            case R.id.tvSelectMessageToAskCancel:
                if (mGroupChatListAdapter != null) {
                    // Cancelling also clears the current selection, so the next time selection
                    // mode is entered nothing is pre-selected.
                    mGroupChatListAdapter.setShowSelected(false);
                    mGroupChatListAdapter.clearSelectedListData();
                    mGroupChatListAdapter.notifyDataSetChanged();
                }
                rlSelectMessageToAsk.setVisibility(View.GONE);
                break;
            case R.id.tvTitleMore:
                GroupMemberActivity.redirectTo(this, mGroupId, mGroupImageUrl, mGroupName, mGroupDetail);
                UmCtEventUtils.clickPointEvent("click_group_set_up_event", "GroupChatActivity");
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.ivGroupChatAdd:
                // The add panel stays closed while a reply is being composed.
                if (mIsRelpy) {
                    return;
                }
                // The keyboard and the emoji panel are hidden first so that only one bottom panel
                // is shown at a time.
                shutDownSoftInputFromWindow(etGroupChat);
                rlEmojiGroups.setVisibility(View.GONE);
                if (llGroupChatConsoleAdd.getVisibility() == View.VISIBLE) {
                    llGroupChatConsoleAdd.setVisibility(View.GONE);
                } else if (llGroupChatConsoleAdd.getVisibility() == View.GONE) {
                    llGroupChatConsoleAdd.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.tvGroupChatEmoji:
                // Focus is cleared so the keyboard does not come back while the emoji panel is
                // open.
                etGroupChat.clearFocus();
                //根据Emoji是否显示对其隐藏
                if (rlEmojiGroups.getVisibility() == View.VISIBLE) {
                    shutDownSoftInputFromWindow(etGroupChat);
                    rlEmojiGroups.setVisibility(View.GONE);
                } else {
                    shutDownSoftInputFromWindow(etGroupChat);
                    showFaceViewGroup();
                }
                break;
            case R.id.tvGroupChatAddPicture:
                llGroupChatConsoleAdd.setVisibility(View.GONE);
                // The picker allows 1 to 9 images, returns none when nothing is chosen, and
                // compresses at quality 20. Files under 100 are left uncompressed. The results
                // arrive in the callback, not in onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .theme(R.style.PictureSelectStyle)
                        .isWeChatStyle(false)
                        .isUseCustomCamera(false)
                        .setPictureStyle(AppUtil.mPictureParameterStyle)
                        .maxSelectNum(9)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isReturnEmpty(false)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .compressQuality(20)
                        .synOrAsy(true)//同步true或异步false 压缩
                        .isGif(false)
                        .openClickSound(false)
                        .minimumCompressSize(100)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Each picked image is handled on its own. The offline check
                                // returns from the whole callback, so none of the remaining images
                                // are sent, while an item with an empty path is only skipped.
                                for (LocalMedia media : result) {
                                    if (llGroupChatConsoleAdd != null) {
                                        llGroupChatConsoleAdd.setVisibility(View.GONE);
                                    }
                                    if (mIsFirstOffLineDataBaseFlag) {
                                        ToastUtils.showLongToast("网络错误，请退出页面后重试");
                                        return;
                                    }
                                    if (TextUtils.isEmpty(media.getPath())) {
                                        continue;
                                    }
                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        LogUtils.i("TEST2312QWD","图片路径："+media.getCompressPath());
                                        addGroupToHistoryChatImageBody(AppUtil.getUserId(), media.getCompressPath(), "addTo", "", AppUtil.getTenTime(), AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                                        // The image is first added to the list, and it is sent to
                                        // IM only when decodeImage returns false for the
                                        // compressed path.
                                        if (!decodeImage(media.getCompressPath())) {
                                            sendMessagePictureToIm(media.getCompressPath(), 1);
                                        }

                                    } else if (mIsDataBaseHaveChat) {
                                        addGroupToHistoryChatImageBody(AppUtil.getUserId(), media.getCompressPath(), "addDataBase", "", AppUtil.getTenTime(), AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                                        if (!decodeImage(media.getCompressPath())) {
                                            sendMessagePictureToIm(media.getCompressPath(), 2);
                                        }
                                    } else {
                                        if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                            createGroupImageMessageBody(AppUtil.getUserId(), media.getCompressPath(), "addTo", "", AppUtil.getTenTime(), AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                                            if (!decodeImage(media.getCompressPath())) {
                                                sendMessagePictureToIm(media.getCompressPath(), 0);
                                            }
                                            // Skips the shared send below so the image is not sent
                                            // twice with mode 1.
                                            continue;
                                        }
                                        createGroupImageMessageBody(AppUtil.getUserId(), media.getCompressPath(), "addTo", "", AppUtil.getTenTime(), AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                                        if (!decodeImage(media.getCompressPath())) {
                                            sendMessagePictureToIm(media.getCompressPath(), 1);
                                        }
                                    }
                                }
                            }
                        });
                break;
            case R.id.tvGroupChatAddQuestion:
                llGroupChatConsoleAdd.setVisibility(View.GONE);
                Intent topicTalkIntent = new Intent(this, GroupShareShowQuestionListActivity.class);
                topicTalkIntent.putExtra("groupId", mGroupId);
                // The three request codes tell the question, appointment card and topic card
                // results apart when they return to this screen.
                startActivityForResult(topicTalkIntent, QUESTION_CARD_ID);
                break;
            case R.id.tvGroupChatAppointmentCard:
                llGroupChatConsoleAdd.setVisibility(View.GONE);
                // Without a group id the appointment card list is not opened; only the add panel
                // is closed.
                if (!TextUtils.isEmpty(mGroupId)) {
                    Intent intent = new Intent(this, GroupCreateAppointmentCardListActivity.class);
                    intent.putExtra("groupId", mGroupId);
                    intent.putExtra("groupName", mGroupName);
                    startActivityForResult(intent, RESERVATION_CARD_ID);
                }

                break;
            case R.id.tvGroupChatTopicCard:
                llGroupChatConsoleAdd.setVisibility(View.GONE);
                Intent topicIntent = new Intent(this, GroupTopicActivity.class);
                startActivityForResult(topicIntent, TOPIC_CARD_ID);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.ivReply:
                // Clearing the reply fields ends reply mode. The send button checks mReplySeq, so
                // leaving it set would still send the next message as a reply.
                mToReplyUserId = "";
                mToReplySeq = "";
                mToReplyContent = "";
                mToReplyNickName = "";
                mIsRelpy = false;
                llBottomReply.setVisibility(View.GONE);
                break;
            case R.id.tvRemind:
                // If the text already ends with a typed "@", that character is deleted before the
                // "@all" mention is inserted, so the result holds one "@" and not two.
                int editSelect = etGroupChat.getSelectionStart();
                if (!TextUtils.isEmpty(etGroupChat.getText()) && etGroupChat.getText().toString().endsWith("@")) {
                    etGroupChat.getText().delete(editSelect - 1, editSelect);
                }
                insertAtText("@所有人 ", "1");
                llBottomRemind.setVisibility(View.GONE);
                break;
            case R.id.ivDeleteRemind:
                llBottomRemind.setVisibility(View.GONE);
                break;
            case R.id.ivReplyLocation:
                llBottomReplyLocation.setVisibility(View.GONE);
                break;
            case R.id.tvReplyLocation:
                // Without a reply message id, a layout manager or an adapter there is nothing to
                // scroll to.
                if (TextUtils.isEmpty(mHavaReplyMessage) || mLm == null || mGroupChatListAdapter == null) {
                    return;
                }
                int needAnimationPosition = mGroupChatListAdapter.getGroupChatListValueIndex(mHavaReplyMessage);
                LogUtils.i("TESTQQQQQAAA", "needAnimationPosition:" + needAnimationPosition);
                // When the replied message is already loaded, the list scrolls to it with a 400
                // pixel offset and refreshes that row. Otherwise a location screen opens with the
                // group details.
                if (needAnimationPosition != -1) {
                    llBottomReplyLocation.setVisibility(View.GONE);
                    mLm.scrollToPositionWithOffset(needAnimationPosition, 400);
                    mGroupChatListAdapter.setReturnItemViewListener(String.valueOf(needAnimationPosition), this);
                    mGroupChatListAdapter.notifyItemChanged(needAnimationPosition);
                } else {
                    redirectLocationTo(this, mHavaReplyMessage, "Group", mGroupId, mGroupName, mGroupImageUrl, mGroupShowId);
                    llBottomReplyLocation.setVisibility(View.GONE);
                }
                break;
            case R.id.tvSelectMessageToAsk:
                StringBuilder multiplePicContentMessage = new StringBuilder();
                ArrayList<String> imMultipleSelectPicUrl = null;
                if (mGroupChatListAdapter != null) {
                    List<MySelectedMessage> mySelectedMessageList = mGroupChatListAdapter.getSelectedListData();
                    // A null selection list means there is nothing to build a question from.
                    if (mySelectedMessageList == null) {
                        return;
                    }
                    for (MySelectedMessage selectedMessage : mySelectedMessageList) {
                        // Selected text messages are joined with one line break after each, and
                        // selected images are collected as URLs. Messages of any other type are
                        // ignored.
                        if (selectedMessage.isSelected() && !TextUtils.isEmpty(selectedMessage.getMessageType()) && "TIMTextElem".equals(selectedMessage.getMessageType())) {
                            multiplePicContentMessage.append(selectedMessage.getMessageContent()).append("\n");
                        } else if (selectedMessage.isSelected() && !TextUtils.isEmpty(selectedMessage.getMessageType()) && "TIMImageElem".equals(selectedMessage.getMessageType())) {
                            if (imMultipleSelectPicUrl == null) {
                                imMultipleSelectPicUrl = new ArrayList<>();
                            }
                            imMultipleSelectPicUrl.add(selectedMessage.getMessageContent());
                        }
                    }
                    // At least one text or image has to be selected before a question can be
                    // built.
                    if (TextUtils.isEmpty(multiplePicContentMessage.toString()) && (imMultipleSelectPicUrl == null || imMultipleSelectPicUrl.size() == 0)) {
                        ToastUtils.showLongToast("请选择聊天记录");
                        return;
                    }
                    if (imMultipleSelectPicUrl != null && imMultipleSelectPicUrl.size() > 0) {
                        // 相对路径的图片补全为完整地址
                        for (int i = 0; i < imMultipleSelectPicUrl.size(); i++) {
                            if (imMultipleSelectPicUrl.get(i).length() > 7 && !"https".equals(imMultipleSelectPicUrl.get(i).substring(0, 5)) && "msgfile".equals(imMultipleSelectPicUrl.get(i).substring(0, 7))) {
                                imMultipleSelectPicUrl.set(i, "https://images.example/" + imMultipleSelectPicUrl.get(i));
                            }
                        }
                    }
                    QuestionCompileAgainEvent questionCompileAgainEvent = new QuestionCompileAgainEvent();
                    questionCompileAgainEvent.setQuestionDetails(multiplePicContentMessage.toString());
                    questionCompileAgainEvent.setImageArrayList(imMultipleSelectPicUrl);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("QuestionCompileAgainEvent", questionCompileAgainEvent);
                    QuestionCompileActivity.redirectTo(this, bundle, "GroupChat");
                    // After the question screen is opened, selection mode is turned off and the
                    // selection is cleared, so the list goes back to normal.
                    if (mGroupChatListAdapter != null) {
                        mGroupChatListAdapter.setShowSelected(false);
                        mGroupChatListAdapter.clearSelectedListData();
                        if (imMultipleSelectPicUrl != null) {
                            imMultipleSelectPicUrl.clear();
                        }
                        mGroupChatListAdapter.notifyDataSetChanged();
                    }
                    rlSelectMessageToAsk.setVisibility(View.GONE);
                    LogUtils.i("TESTSNQWDQ", multiplePicContentMessage.toString());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Decodes the image at this path and looks for a QR code. A hit reports the user to the ban
     * endpoint with type 2 and returns true, so the caller can stop the image from being sent.
     */
    private boolean decodeImage(final String message){
        // If the file cannot be decoded this passes null on, so the QR helper must accept a null
        // bitmap.
        Bitmap bitmap1 = getCompressBitmap(message);
        result = DecodeImageUtils.handleQRCodeFormBitmap(bitmap1);
        LogUtils.i("zxingresult",result+"sssssss");
        if(result==null) {
            isQR= false;
        }
        else {
            isQR = true;
            imUserBanned(2);
        }
        return isQR;
    }

    /**
     * Returns the full-size bitmap for the file, or null when it cannot be decoded. A missing file
     * only shows a toast; decoding is still attempted and then yields null.
     */
    public Bitmap getCompressBitmap(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            Toast.makeText(UIUtils.getContext(), "读取文件不存在", Toast.LENGTH_LONG).show();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this first pass fills only outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(filePath,options);
        // This second pass decodes at full resolution with no sample size, so large photos cost
        // their whole pixel count in memory.
        Bitmap bitmap1 = NBSBitmapFactoryInstrumentation.decodeFile(filePath);
        if (bitmap1 != null) {
            // The crop spans the bounds read in the first pass, so it matches the decoded size and
            // never clips; it still allocates a second bitmap of the same size.
            bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, options.outWidth, options.outHeight);
        }
        LogUtils.i("bitmpssssss",String.valueOf(bitmap1));
        return bitmap1;
    }

    /**
     * If filtering changes the text, it contained a listed word, and the user is reported with
     * type 1 instead of the message being sent. Otherwise the stored check flag decides: 0 sends
     * right away, 1 asks the server first, and any other value does nothing.
     */
    public void checkSensitiveWords(String message){
        if(!message.equals(filter.filter(message, '*'))) {
            imUserBanned(1);
        } else {
            //正常发送并判断用户是否被封禁
            final int isCheck = MySharedPreferences.getIMIsCheck(UIUtils.getContext());
            if (isCheck == 0) {
                //发送消息API
                sendMessageToMainHandler(SENDMESSAGE);

            } else if (isCheck == 1) {
                //调用接口判断是否封禁
                checkGroupIM(message);
            }
        }
    }


    /**
     * Reports a violation of the given type (1 = sensitive word, 2 = QR image) and applies the
     * server's verdict. Type 1 in the response is a timed mute, persisted and shown with a
     * countdown. Type 2 clears the local banned flag and opens the ban-cause screen. A network
     * failure is ignored, so no penalty is applied.
     */
    public void imUserBanned(int checkType){
        TMNetWork.doGet("GroupChatActivity", "/im/imUserBanned?user_id=" + AppUtil.getUserId() + "&type=" + checkType, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the success check because it can be consumed only once;
                // it is also logged.
                String responseInfossss = response.body().string();
                LogUtils.i("responseInfossss", responseInfossss + "");
                if (response.isSuccessful()) {
                    try {
                        JSONObject maps = new JSONObject(responseInfossss);
                        int code = maps.getInt("code");
                        if (code == 200) {
                            JSONObject data = maps.getJSONObject("data");
                            // This runs on an OkHttp worker thread, so anything touching views is
                            // posted through runOnUiThread below.
                            misUserBanned = data.getInt("type");
                            if (misUserBanned==1)
                            {
                                // The duration is taken to be in seconds, matching the hour and
                                // minute conversion in showForbiddenDialog.
                                mUserBannedTime = data.getInt("banned_time");
                                setUserBannedDao(mUserBannedTime,misUserBanned);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        timeNumber = mUserBannedTime;
                                        clearFocusable();
                                        forbiddenText.setVisibility(View.VISIBLE);
                                        forbiddenTimer();
                                        showForbiddenDialog(timeNumber);
                                    }
                                });
                            }
                            else if (misUserBanned==2)
                            {
                                MySharedPreferences.setUserIsBanned(0,UIUtils.getContext());
                                // Started from the application context, with no Activity to attach
                                // to, so the target must be able to start as a new task.
                                BannedCauseActivity.redirectTo(UIUtils.getContext());
                            }
                        } else if (code == 140009) {

                            BannedCauseActivity.redirectTo(UIUtils.getContext());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shows a blocking notice with the mute length rounded down to whole hours or minutes. For
     * example, 5400 s shows "1小时" and 150 s shows "2分钟". Below 60 s the text is not set here.
     * Because forbiddenTime is a field kept from any earlier call, the dialog is skipped only if
     * no earlier call set it; otherwise the old text is shown again.
     */
    public void showForbiddenDialog(final Integer banned_time) {
        if (banned_time >= 3600) {
            forbiddenTime = (banned_time / 3600) + "小时";
        } else if (banned_time >= 60) {
            forbiddenTime = (banned_time / 60) + "分钟";
        }
        if (forbiddenTime == null) {
            return;
        }
        OverallDialog.newInstance()
                .setContentText("您涉嫌发布敏感词汇已被禁言" + forbiddenTime)
                .interceptBack(true)
                .setClickOutCancel(false)
                .hideCancel(true)
                .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                    @Override
                    public void setConfirmClick() {
                        // The dialog only confirms; the confirm click just records the click time
                        // used for double-click detection.
                        AppUtil.isDoubleClick();
                    }
                })
                .activityShow(getSupportFragmentManager());
    }

    /**
     * Keeps one mute record for the user. If an already loaded record exists it is updated and
     * replaced; otherwise a new row is inserted. The start time is now, in local epoch
     * milliseconds.
     */
    public void setUserBannedDao(int banned_time,int type) {
        if (userBannedList != null && userBannedList.size() > 0) {
            userBannedList.get(0).setStartTime(getTime());
            userBannedList.get(0).setBannedTime(banned_time);
            userBannedList.get(0).setIsUserBanned(type);
            SampleApplicationLike.getSession().getUserBannedRecordDao().insertOrReplace(userBannedList.get(0));
        } else {
            UserBannedRecord bannedRecord = new UserBannedRecord();
            bannedRecord.setUserId(AppUtil.getUserId());
            bannedRecord.setStartTime(getTime());
            bannedRecord.setBannedTime(banned_time);
            bannedRecord.setIsUserBanned(type);
            SampleApplicationLike.getSession().getUserBannedRecordDao().insert(bannedRecord);
        }
    }

    //返回本地当前时间毫秒数
    public Long getTime() {
        String day = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        day = sdf.format(new java.util.Date());
        Date date = null;
        try {
            date = sdf.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Asks the server whether this user may post the text. 200 sends it, 90005 shows the server's
     * message, and 90006 is a mute: the duration is saved, input is locked and the countdown
     * starts. Empty text returns without a request.
     */
    public void checkGroupIM(String message){
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // The message is put into the query string without URL encoding, so text containing '&',
        // '#' or spaces changes what the server receives.
        TMNetWork.doGet("GroupChatActivity", "/im/checkGroupIm?user_id=" + AppUtil.getUserId() + "&message=" + message, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String checkgroupIm = response.body().string();
                LogUtils.i("checkgroupIm", checkgroupIm + "yayayayayay");
                if (response.isSuccessful()) {
                    try {
                        JSONObject checkgroupIms = new JSONObject(checkgroupIm);
                        int code = checkgroupIms.getInt("code");
                        final String msg = checkgroupIms.getString("msg");
                        if (code == 200) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sendMessageToMainHandler(SENDMESSAGE);
                                }
                            });
                        } else if (code == 90005) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast(msg);
                                }
                            });

                        } else if (code == 90006) {
                            // getJSONObject throws JSONException when "data" is missing, so this
                            // null test never decides anything; a missing key lands in the catch.
                            if (checkgroupIms.getJSONObject("data")!= null) {

                                // banned_time is read as a string and parsed. A non-numeric value
                                // throws NumberFormatException, which the JSONException catch does
                                // not handle.
                                timeNumber = Integer.valueOf(checkgroupIms.getJSONObject("data").getString("banned_time"));
                                final int bannedTime = Integer.valueOf(checkgroupIms.getJSONObject("data").getString("banned_time"));
                                setUserBannedDao(bannedTime,1);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showLongToast(msg);
                                        clearFocusable();
                                        // The same record is written again on the UI thread, after
                                        // the worker-thread write above. The second write updates
                                        // the loaded record if there is one; otherwise it inserts
                                        // another row.
                                        setUserBannedDao(bannedTime,1);
                                        forbiddenText.setVisibility(View.VISIBLE);
                                        forbiddenTimer();
                                        showForbiddenDialog(timeNumber);
                                    }
                                });

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Each call cancels the Timer before it and starts a new one. Every tick posts FORBIDDENTIMERUI
     * to the handler, which counts timeNumber down.
     */
    public void forbiddenTimer() {
        if (mForbiddenTimer != null) {
            mForbiddenTimer.cancel();
        }
        handler.removeMessages(FORBIDDENTIMERUI);
        mForbiddenTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                sendMessageToMainHandler(FORBIDDENTIMERUI);
            }
        };
        //安排指定的任务从指定的延迟后开始进行重复的固定延迟执行。
        mForbiddenTimer.schedule(mTimerTask, 0, 1000);

    }


    /**
     * Posts the code to the UI handler. Nothing is sent until the message field and the handler
     * have both been set, so early calls are dropped. In the usual branch a new Message is built,
     * because a Message already handed to sendMessage must not be queued again.
     */
    private void sendMessageToMainHandler(int code) {
        if (message != null && handler != null) {
            if (handler.obtainMessage(message.what, message.obj) != null) {
                Message message = new Message();
                message.what = code;
                handler.sendMessage(message);
            } else {
                message.what = code;
                handler.sendMessage(message);
            }
        }
    }


    private void showFaceViewGroup() {

        // Uses the platform fragment manager, not the support one, so FaceFragment must be a
        // platform Fragment for replace() to accept it.
        if (mFragmentManager == null) {

            mFragmentManager = getFragmentManager();

        }

        if (mFaceFragment == null) {

            mFaceFragment = new FaceFragment();

        }

        // 隐藏软件盘
        shutDownSoftInputFromWindow(etGroupChat);
        llGroupChatConsoleAdd.setVisibility(View.GONE);
        rlEmojiGroups.setVisibility(View.VISIBLE);
        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {

            }

            @Override
            public void onEmojiClick(Emoji emoji) {

                LogUtils.i("TESTFACE", "6666");

                FaceManager.matchingEmojiEditTextText(etGroupChat, emoji.getFilter());

            }

            @Override
            public void onCustomFaceClick(int position, Emoji emoji) {

            }
        });

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

        // commitAllowingStateLoss avoids an exception if this runs after the state is saved; the
        // panel change may then be lost.
        fragmentTransaction.replace(R.id.rlEmojiGroups, mFaceFragment).commitAllowingStateLoss();

    }

    /**
     * Sends an image as three elements, in order: the image, a marker text "TIMImageElem", and the
     * sender's JSON profile. Receivers tell image messages apart by the marker, so this order must
     * not change. If adding any element fails, the send stops silently.
     */
    private void sendMessagePictureToIm(final String imagePath, final int fileOrImg) {

        LogUtils.i("TESTMESSAGEJSON", "图片路径：" + imagePath);

        // This local id is captured before sending and later matched to the server seq through
        // setAboutTimeMessageSeq.
        String myUniqueId = AppUtil.getTenTime();

        String messageJsonRemoveBracket = "";

        try {

            JSONObject messageObject = new JSONObject();
            messageObject.put("senderAvatar", String.valueOf(AppUtil.getUserAvatar()));
            messageObject.put("senderNickName", String.valueOf(AppUtil.getUserNickName()));
            // The medal JSON is wrapped in an object and read back so the array goes in as a JSON
            // value, not a quoted string. Malformed medal data throws here and the send is aborted
            // by the empty-payload check.
            messageObject.put("medalData", new JSONObject("{'medalData':" + getUserMedalJson() + "}").get("medalData"));
            JSONArray JSONArrayMessage = new JSONArray();
            JSONArrayMessage.put(messageObject);
            String orderJsonString = NBSJSONArrayInstrumentation.toString(JSONArrayMessage);
            // 把“[]” 去掉。
            String messageJsonRemoveFirst = orderJsonString.substring(1, orderJsonString.length());
            messageJsonRemoveBracket = messageJsonRemoveFirst.substring(0, messageJsonRemoveFirst.length() - 1);

        } catch (JSONException e) {

            e.printStackTrace();

        }
        if (TextUtils.isEmpty(messageJsonRemoveBracket)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }
        LogUtils.i("TESTMESSAGEJSON", messageJsonRemoveBracket);

        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupId);
        final TIMMessage timMessage = new TIMMessage();
        // The sender is set to the group id rather than the user id.
        timMessage.setSender(mGroupId);

        final TIMImageElem image = new TIMImageElem();
        image.setPath(imagePath);


        final TIMTextElem timTextImageTitle = new TIMTextElem();
        String  imageElemText = "TIMImageElem";
        timTextImageTitle.setText(imageElemText);

        final TIMTextElem timTextElemMessage = new TIMTextElem();
        timTextElemMessage.setText(messageJsonRemoveBracket);


        if (timMessage.addElement(image) != 0) {

            return;

        }
        if (timMessage.addElement(timTextImageTitle) != 0) {

            return;

        }
        if (timMessage.addElement(timTextElemMessage) != 0) {

            return;

        }
        // 消息离线推送设置
        timMessage.setOfflinePushSettings(setMessageOfflinePushStyle(true, "[图片]"));


        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {

            @Override
            public void onError(int i, String s) {

                ToastUtils.showLongToast("发送失败，请稍后重试");
                LogUtils.i("TESTGROUPTEXT", i + "--");

            }

            @Override
            public void onSuccess(TIMMessage timMessage) {

                // On success the message is saved to the local chat database under its server seq;
                // an empty seq is stored if the returned message is null.
                createGroupConversation("image","");
                showContributionTag("image");

                LogUtils.i("TESTGROUPTEXT", "发送成功");
                String uniqueId = "";
                if (timMessage != null) {
                    uniqueId = String.valueOf(timMessage.getSeq());
                }

                if (mGroupChatListAdapter != null) {

                    mGroupChatListAdapter.setAboutTimeMessageSeq(myUniqueId, uniqueId);

                }

                LogUtils.i("TESTGROUPTEXT", "图片的消息唯一id" + uniqueId);

                addDataBaseChatData(AppUtil.getUserId(), "TIMImageElem", imagePath, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), myUniqueId, "", "",
                        "", "", "", "", "", "",uniqueId,"","","","","","","","","","","","","");
            }

        });

    }


    /**
     * Adds an image entry to the history list according to addTo: "addTo" is the user's own
     * display entry, "receive" is an incoming one, "addDataBase" is a stored record, and
     * "receiveAddDataBase" first loads the sender's profile. Any other value, or an empty one,
     * does nothing.
     */
    private void addGroupToHistoryChatImageBody(String userId, String content, String addTo, String seq, String time, String avatar, String nickName, List<Integer> medalNumList) {

        // 判断数据源 是add to 还是 receive。
        if (TextUtils.isEmpty(addTo)) {

            return;

        }
        // addTo 类型消息。
        if ("addTo".equals(addTo)) {

            MyGroupChatListBean groupChatShowList = new MyGroupChatListBean();
            groupChatShowList.setType("TIMImageElem");
            groupChatShowList.setMessage(content);
            // userId and time must be decimal integers; any other text throws
            // NumberFormatException.
            groupChatShowList.setFrom_id(Integer.parseInt(userId));
            groupChatShowList.setNickname(nickName);
            groupChatShowList.setAvatar_url(avatar);
            groupChatShowList.setCtime(Integer.parseInt(time));
            groupChatShowList.setMsg_seq(seq);
            String atTime = getAtPresentMessageTime();
            groupChatShowList.setMessageTime(atTime);
            if (mGroupChatListAdapter != null) {

                mGroupChatListAdapter.addGroupListData(groupChatShowList);

                // Scrolls to the last item; the ternary keeps an empty list at position 0 instead
                // of -1.
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);

            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);

            etGroupChat.setText("");

            return;

        }
        // receive 消息类型。
        if ("receive".equals(addTo)) {

            addGroupImageChatHistoryToReceive(userId, content, nickName, avatar, seq, medalNumList);

            return;
        }
        // 数据库消息类型。
        if ("addDataBase".equals(addTo)) {

            ChatRecord mChatRecord = new ChatRecord();
            mChatRecord.setChatType("TIMImageElem");
            mChatRecord.setMessage(content);
            mChatRecord.setFromId(userId);
            // The stored record uses the current user's name and avatar, not the arguments, so
            // this branch is only right for the user's own messages.
            mChatRecord.setNickname(AppUtil.getUserNickName());
            mChatRecord.setAvatarUrl(AppUtil.getUserAvatar());
            mChatRecord.setCtime(time);
            String atTime = getAtPresentMessageTime();
            mChatRecord.setMessageTime(atTime);
            mChatRecord.setMessageUniquenessId(seq);


            if (mGroupChatListAdapter != null) {

                mGroupChatListAdapter.addDataBaseGroupListData(mChatRecord);


                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);

            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);

            etGroupChat.setText("");

            return;

        }
        // 数据库消息类型。
        if ("receiveAddDataBase".equals(addTo)) {

            getGroupMemberUserInfo(userId, "IMAGE",
                    content, "receiveAddDataBase", "", seq, "", "", "", "");

            return;

        }

    }


    /**
     * Adds an image item to the live chat list, or hands an incoming one to the receive builder.
     * It does nothing unless the list and adapter exist and addTo is "addTo" or "receive".
     */
    private void createGroupImageMessageBody(String userId, String content, String addTo, String seq, String time, String avatar, String nickName, List<Integer> medalNumList) {

        if (mGroupChatBeansList == null || mGroupChatListAdapter == null) {

            return;

        }
        // 判断数据源 是add to 还是 receive。
        if (TextUtils.isEmpty(addTo)) {

            return;

        }
        // addTo 类型消息。
        if ("addTo".equals(addTo)) {

            GroupChatBean groupChatShowList = new GroupChatBean();
            groupChatShowList.setType("TIMImageElem");
            groupChatShowList.setMessage(content);
            groupChatShowList.setFrom_id(Integer.parseInt(userId));
            groupChatShowList.setNickname(nickName);
            groupChatShowList.setCtime(Integer.parseInt(time));
            groupChatShowList.setAvatar_url(avatar);
            groupChatShowList.setMsg_seq(seq);

            mGroupChatBeansList.add(groupChatShowList);
            // The whole list is passed back to the adapter after each append, so the adapter must
            // treat it as the full data set, not a delta.
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);

            rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);

            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);

            etGroupChat.setText("");

            return;

        }
        // receive 消息类型。
        if ("receive".equals(addTo)) {

            createGroupImageMessageBodyToReceive(userId, content, nickName, avatar, "", seq, medalNumList, time);

            return;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A missing result intent returns before super is called, so nothing further handles that
        // result.
        if (data == null) {
            return;
        }
        // While the page is in offline mode, every returned result is dropped with a toast.
        if (mIsFirstOffLineDataBaseFlag) {
            ToastUtils.showLongToast("网络错误，请退出页面后重试");
            return;
        } else {
            switch (requestCode) {
                case QUESTION_CARD_ID: //我的追问问题页面返回
                    String myAskQuestionId = data.getStringExtra("myAskQuestionId");
                    getShowQuestionCardView(AppUtil.getUserId(), myAskQuestionId, AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "4", "", "");
                    break;
                case TOPIC_CARD_ID: //创建我的话题返回
                    String myTopicContent = data.getStringExtra("myTopicContent");
                    if (!TextUtils.isEmpty(myTopicContent)) {
                        // The status argument depends on the data source. Server history with data
                        // gives 1, local database chat gives 2, and an adapter whose list is null
                        // gives 0. Every other case gives 1.
                        if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                            sendTopIdMessage(myTopicContent, 1, AppUtil.getTenTime());
                        } else if (mIsDataBaseHaveChat) {
                            sendTopIdMessage(myTopicContent, 2, AppUtil.getTenTime());
                        } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                            sendTopIdMessage(myTopicContent, 0, AppUtil.getTenTime());
                        } else {
                            sendTopIdMessage(myTopicContent, 1, AppUtil.getTenTime());
                        }
                    }
                    break;
                case RESERVATION_CARD_ID: //邀约页面返回
                    String myCreateReservationId = data.getStringExtra("myCreateReservationId");
                    getReservationCardView(AppUtil.getUserId(), myCreateReservationId, AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "4", "");
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * 分享问题请求
     */
    private void shareQuestion(String parameter, String sequence, String sequencePid, String shareType) throws UnsupportedEncodingException {
        if (!TextUtils.isEmpty(parameter) && !TextUtils.isEmpty(shareType)) {
            // Only the id slot that matches shareType gets the parameter and every other slot is
            // sent empty. The match is case-sensitive, so "Reservation" must keep its capital R.
            // Only the two group ids are URL-encoded.
            String url = "/question/transmit?transponder_id=" + AppUtil.getUserId() + "&question_id=" + (shareType.equals("question") ? parameter : "") + "&disclosure_id=" + (shareType.equals("disclosure") ? parameter : "") + "&remark_id=" + (shareType.equals("remark") ? parameter : "") + "&collect_question_id="
                    + (shareType.equals("collect") ? parameter : "")+ "&reservation_id="
                    + (shareType.equals("Reservation") ? parameter : "")+ "&sequence="
                    + sequence + "&sequence_pid=" + sequencePid + "&group_id=" + (TextUtils.isEmpty(mBeforeGroupId) ? "" : URLEncoder.encode(mBeforeGroupId, "UTF-8")) + "&share_group_id=" + (TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
            TMNetWork.doGet("GroupChatActivity", url, new OkHttpResultCallBack() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read and dropped before the status check, so it is consumed
                    // whatever the outcome.
                    response.body().string();
                    if (response.isSuccessful()) {
                        // After a successful share the pending sequence and pid are cleared, so
                        // the next share starts without them. A failed request leaves them set.
                        mSequenceId = "";
                        mPid = "";

                    }
                }
            });
        }
    }

    /**
     * 接收转发接口
     */
    private void receiverShare(String shareType, String transponderId, String questionId) {
        // All three values are required. If any one is empty, nothing is sent.
        if (TextUtils.isEmpty(shareType) || TextUtils.isEmpty(transponderId) || TextUtils.isEmpty(questionId)) {
        } else {
            String url = "/share/receiveShare?transponder_id=" + transponderId + "&receiver_id=" + AppUtil.getUserId() + "&question_id=" + (shareType.equals("question") ? questionId : "") + "&disclosure_id=" + (shareType.equals("disclosure") ? questionId : "") + "&remark_id=" + (shareType.equals("remark") ? questionId : "") + "&reservation_id="+
                    (shareType.equals("Reservation") ? questionId : "") + "&collect_question_id="+(shareType.equals("collect") ? questionId : "");
            TMNetWork.doGet("GroupChatActivity", url, new OkHttpResultCallBack() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                }
            });
        }
    }


    /**
     * 创建群聊添加聊天记录(接)
     */
    private void addGroupChatReplyHistoryToReceive(String fromId, String sendId, String nickName, String headUrl, String msgSed, String msgUniquenessId, String forId,
                                                   String forNickName, String answerNickName, List<Integer> myMedalList) {
        addDataBaseChatData(fromId, "Reply", sendId, headUrl, nickName, AppUtil.getTenTime(), "", "", "", "", "", "", "", "", msgSed, "", "", "", "", "", "", "", "", "", "", forId, forNickName, answerNickName);
        MyGroupChatListBean groupChatListBean = new MyGroupChatListBean();
        groupChatListBean.setType("Reply");
        groupChatListBean.setMessage(forNickName);
        // Integer.parseInt throws NumberFormatException for a non-numeric or empty fromId or
        // forId. The database row above is already written by then.
        groupChatListBean.setFrom_id(Integer.parseInt(fromId));
        groupChatListBean.setNickname(nickName);
        groupChatListBean.setAvatar_url(headUrl);
        groupChatListBean.setMsg_seq(msgSed);
        groupChatListBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));
        groupChatListBean.setReply_message(sendId);
        groupChatListBean.setReply(Integer.parseInt(forId));
        groupChatListBean.setReply_user_nickname(answerNickName);
        groupChatListBean.setMedal_type(myMedalList);
        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupListData(groupChatListBean);
            // The view only follows the new message when the user was already at the bottom.
            // Someone reading older messages keeps their place.
            if (!rvGroupChatList.canScrollVertically(1)) { //当前在底部
                // This targets the last item's index, or 0 when the list is empty. For example, 5
                // items scroll to index 4.
                rvGroupChatList.scrollToPosition((mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0));
            }
        }
    }


    /**
     * 设置群聊公共对象
     */
    private void setUserViewInfo(String identification, String elemType, String getMessage, String showTypeModel, String sequencePid, String eventCode, String headUrl, String nickName, String forId, String sequence, String fromNickName, String answerNickName) {
        // Only "receiveAddDataBase" leads to any work. Modes "1" and "2" match their types and
        // then do nothing.
        if (!TextUtils.isEmpty(showTypeModel) && "1".equals(showTypeModel)) {
            // Switching on a String throws NullPointerException when elemType is null. The labels
            // are case-sensitive, so "Remark" and "disclosure" must match exactly.
            switch (elemType) {
                case "SHARECARD":
                    break;
                case "IMAGE":
                    break;
                case "TEXT":
                    break;
                case "disclosure":
                    break;
                case "Remark":
                    break;
                case "Reply":
                    break;
            }


        } else if (!TextUtils.isEmpty(showTypeModel) && "2".equals(showTypeModel)) {
            switch (elemType) {
                case "SHARECARD":
                    break;
                case "IMAGE":
                    break;
                case "TEXT":
                    break;
                case "disclosure":
                    break;
                case "Remark":
                    break;
                case "Reply":
                    break;
            }
        } else if (!TextUtils.isEmpty(showTypeModel) && "receiveAddDataBase".equals(showTypeModel)) {
            switch (elemType) {
                case "SHARECARD":
                    getShowQuestionCardView(identification, getMessage, nickName, headUrl, "receiveAddDataBase", sequencePid, eventCode);
                    break;
                case "IMAGE":
                    createGroupImageMessageBodyToReceive(identification, getMessage, nickName, headUrl, "receiveAddDataBase", eventCode, null, "");
                    break;
                case "TEXT":
                    createGroupTextReceiveMessageBody(identification, getMessage, nickName, headUrl, "receiveAddDataBase", eventCode, null, "");
                    break;
                case "disclosure":
                    getDisclosureCardView(identification,getMessage, nickName, headUrl, "receiveAddDataBase", eventCode);
                    break;
                case "Remark":
                    getRemarkCardView(identification, "remark", getMessage, nickName, headUrl, "receiveAddDataBase", eventCode);
                    break;
                case "Reply":
                    createGroupTextReplyReceiveMessageBody(identification, getMessage, nickName, headUrl, "receiveAddDataBase", eventCode, forId, sequence, fromNickName, answerNickName, null, "");
                    break;
            }
        }
    }


    /**
     * 创建群聊添加聊天(接)
     */
    private void createGroupTextReplyReceiveMessageBody(String fromId, String sendId, String nickName, String headUrl, String showTypeModel, String eventCode, String forId, String formNumber, String fromNickName, String answerNickName, List<Integer> medalList, String ctime) {
        // The database row is written before the mode is checked, so it is stored whichever branch
        // runs, including when neither branch matches.
        addDataBaseChatData(fromId, "Reply", sendId, headUrl, nickName, TextUtils.isEmpty(ctime) ? AppUtil.getTenTime() : ctime, "", "", "", "", "", "", "", "", eventCode, "", "", "", "", "", "", "", "", "", "", formNumber, fromNickName, answerNickName);
        // An empty mode appends to the in-memory bean list and hands the adapter the whole list.
        // "receiveAddDataBase" instead adds a single ChatRecord.
        if (TextUtils.isEmpty(showTypeModel) && mGroupChatBeansList != null && mGroupChatListAdapter != null) {
            GroupChatBean groupChatBean = new GroupChatBean();
            groupChatBean.setType("Reply");
            groupChatBean.setMessage(fromNickName);
            groupChatBean.setFrom_id(Integer.parseInt(fromId));
            groupChatBean.setNickname(nickName);
            groupChatBean.setAvatar_url(headUrl);
            groupChatBean.setMsg_seq(eventCode);
            groupChatBean.setReply(Integer.parseInt(formNumber));
            groupChatBean.setReply_message(sendId);
            groupChatBean.setReply_user_nickname(answerNickName);
            groupChatBean.setMedal_type(medalList);
            // An empty ctime falls back to the current ten-digit time. Either value must parse as
            // an int.
            groupChatBean.setCtime(TextUtils.isEmpty(ctime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(ctime));
            mGroupChatBeansList.add(groupChatBean);
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
            rvGroupChatList.scrollToPosition((mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0));
        } else if (!TextUtils.isEmpty(showTypeModel) && "receiveAddDataBase".equals(showTypeModel)) {
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("Reply");
            chatRecord.setMessage(sendId);
            chatRecord.setFromId(fromId);
            chatRecord.setNickname(nickName);
            chatRecord.setAvatarUrl(headUrl);
            // The record's ctime is always the current time here, not the ctime passed in.
            chatRecord.setCtime(AppUtil.getTenTime());
            chatRecord.setMessageUniquenessId(eventCode);
            //记录系统当前创建时间
            chatRecord.setMessageTime(getAtPresentMessageTime());
            chatRecord.setReplySeq(formNumber);
            chatRecord.setReplyContent(fromNickName);
            chatRecord.setReplyNickName(answerNickName);
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition((mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0));
            }
        }
    }


    /**
     * 获取对方用户信息listener 插入群聊数据
     */
    private synchronized void getGroupMemberUserInfo(String identification, String elemType, String getMessage, String showTypeModel, String sequencePid, String eventCode, String forId, String sequence, String forNickName, String answerNickName) {
        LogUtils.i("TESTMESSAGEUNID", "对方id：" + identification);
        // A two-element result holds the avatar at index 0 and the nickname at index 1, in the
        // order setUserViewInfo expects. Any other size falls back to the network lookup.
        List<String> findDataBaseIsHaveUser = findDataBaseIsHaveUserViewInfo(identification);
        if (findDataBaseIsHaveUser != null && findDataBaseIsHaveUser.size() == 2) {
            LogUtils.i("TESTMESSAGEUNID", "插入数据库2：" + eventCode);
            setUserViewInfo(identification, elemType, getMessage, showTypeModel, sequencePid, eventCode, findDataBaseIsHaveUser.get(0), findDataBaseIsHaveUser.get(1), forId, sequence, forNickName, answerNickName);
        } else {
            // The user id goes into the query unencoded.
            TMNetWork.doGet("GroupChatActivity", "/group/getGroupUserData?user_id=" + identification, new OkHttpResultCallBack() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ToastUtils.showLongToastSafe("信息接收失败，请稍后重试");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String responseBody = response.body().string();
                    LogUtils.i("TESTGROUPUSERINFO", responseBody);
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            // Only a "200" code is used. Missing "data", "nickname" or
                            // "avatar_url" fields throw JSONException, which is only logged, so
                            // the message is then not shown.
                            if ("200".equals(jsonObject.getString("code"))) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                String nickName = dataObject.getString("nickname");  //昵称
                                String headImagUrl = dataObject.getString("avatar_url");  //头像
                                // The HTTP callback does not run on the main thread, so the view
                                // update is posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtils.i("TESTMESSAGEUNID", "插入数据库6：" + eventCode);
                                        setUserViewInfo(identification, elemType, getMessage, showTypeModel, sequencePid, eventCode, headImagUrl, nickName, forId, sequence, forNickName, answerNickName);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }


    /**
     * 构建勋章数据
     */
    private String getUserMedalJson() {
        //[2,3,1]
        String medalJson = "[";
        // This produces a JSON array of the earned medal codes in the fixed order 2, 3, 1. Golden
        // plus trumpet gives "[2,1]", and no medals gives "[]".
        if (!TextUtils.isEmpty(MySharedPreferences.getUserMedalGolden(UIUtils.getContext())) && "1".equals(MySharedPreferences.getUserMedalGolden(UIUtils.getContext()))) {
            medalJson = "[" + "2";
        }
        if (!TextUtils.isEmpty(MySharedPreferences.getUserMedalSpecialist(UIUtils.getContext())) && "1".equals(MySharedPreferences.getUserMedalSpecialist(UIUtils.getContext()))) {
            // A length above 1 means a code already follows "[", so a comma is needed before the
            // next one.
            if (medalJson.length() > 1) {
                medalJson = medalJson + ",3";
            } else {
                medalJson = medalJson + "3";
            }
        }
        if (!TextUtils.isEmpty(MySharedPreferences.getUserMedalTrumpet(UIUtils.getContext())) && "1".equals(MySharedPreferences.getUserMedalTrumpet(UIUtils.getContext()))) {
            if (medalJson.length() > 1) {
                medalJson = medalJson + ",1";
            } else {
                medalJson = medalJson + "1";
            }
        }
        medalJson = medalJson + "]";
        return medalJson;
    }




    /**
     * 发送聊天类型文字(群聊)
     */
    private void sendGroupMessageTextTypeToIm(String sendId, int messageStatus, String ctime) {

        LogUtils.i("TESTWCEQWWW", "JSON:" + getUserMedalJson());
        // The payload is first written with single quotes. The avatar or nickname are inserted
        // raw, so a quote in them can break the parse below.
        final String jsonArray = "[{'senderAvatar':'" + AppUtil.getUserAvatar() + "','senderNickName':'" + AppUtil.getUserNickName() + "','medalData':" + getUserMedalJson() + "}]";
        LogUtils.i("TESTQSDQ", jsonArray);
        String medalMessage = "";
        JSONArray jsonArray1;
        try {
            // Parsing and then calling toString turns the single-quoted text into standard
            // double-quoted JSON.
            jsonArray1 = new JSONArray(jsonArray);
            String jsonString = jsonArray1.toString();
            //去掉外层中括号
            medalMessage = jsonString.substring(1, jsonString.length());
            medalMessage = medalMessage.substring(0, medalMessage.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty result means the parse failed. The send is then abandoned with a toast.
        if (TextUtils.isEmpty(medalMessage)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }
        // The conversation is looked up by mGroupId, so this must be set before sending.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group,
                mGroupId);
        TIMMessage message = new TIMMessage();
        message.setSender(AppUtil.getUserId());
        TIMTextElem elem = new TIMTextElem();
        elem.setText(sendId);
        TIMTextElem timTextElem = new TIMTextElem();
        timTextElem.setText("TIMTextElem");
        TIMTextElem timTextElem1 = new TIMTextElem();
        timTextElem1.setText(medalMessage);
        // The message is built from three text elements in a fixed order: the text, the
        // "TIMTextElem" marker, and then the sender JSON. If any add returns nonzero, the send
        // stops without any notice to the user.
        if (message.addElement(elem) != 0) {
            return;
        }
        if (message.addElement(timTextElem) != 0) {
            return;
        }
        if (message.addElement(timTextElem1) != 0) {
            return;
        }
        // The offline push settings are built from the message text.
        message.setOfflinePushSettings(setMessageOfflinePushStyle(true,sendId));
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                ToastUtils.showLongToast("发送失败，请稍后重试");
                LogUtils.i("TESTGROUPTEXT", code + "--");

            }

            @Override
            public void onSuccess(TIMMessage message) {//发送消息成功
                createGroupConversation("text", sendId);
                showContributionTag("text");
                LogUtils.i("TESTGROUPTEXT", "发送成功");
                //消息序列号
                String messageSequence = "";
                if (message != null) {
                    // The server sequence is only known after a successful send. It is tied to the
                    // local ctime so the adapter can match the item that is already shown.
                    messageSequence = String.valueOf(message.getSeq());
                }
                if (mGroupChatListAdapter != null) {
                    mGroupChatListAdapter.setAboutTimeMessageSeq(ctime, messageSequence);
                }
                //保存到本地数据库
                addDataBaseChatData(AppUtil.getUserId(), "TIMTextElem", sendId, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), ctime, "", "", "", "", "", "", "", "", messageSequence, "", "", "", "", "", "", "", "", "", "", "", "", "");
            }
        });
    }


    /**
     * Stores one message in the local ChatRecord table unless a row with the same group, user and
     * uniqueness id already exists, so a message delivered twice is kept once. Every field is
     * copied as given; callers pass "" for fields that do not apply to the message type.
     */
    private void addDataBaseChatData(String fromId, String type, String message, String wxAvatarUrl, String wxNickname,
                                     String createTime, String replyId, String questionTitle, String questionPrice,
                                     String questionImage, String questionLooksNum, String questionSolveNum,
                                     String questionSequence, String questionIsDel, String messageUniquenessId,
                                     String linkUrl, String linkImage, String linkTitle, String remarkContent,
                                     String remarkLooksNum, String remarkAgreeNum, String disclosureTitle, String disClosureImage,
                                     String disclosureLooksNum, String disclosureUsedNum,
                                     String replaySequence, String replyContent, String replyNickname) {
        // The lookup uses mGroupId, so it must be set before any message arrives. A null or empty
        // uniqueness id is still matched literally, so such messages collapse into one row.
        List<ChatRecord> chatRecordList = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder()
                .where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId))
                .where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId())).where(ChatRecordDao.Properties.MessageUniquenessId.eq(messageUniquenessId)).list();
        // The null check only guards the query result. An empty list means the message is new, and
        // only then is a row inserted.
        if (chatRecordList != null && chatRecordList.size() == 0) {
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setUserId(AppUtil.getUserId());
            chatRecord.setChatGroupId(mGroupId);
            chatRecord.setFromId(fromId);
            chatRecord.setChatType(type);
            chatRecord.setMessage(message);
            chatRecord.setNickname(wxNickname);
            chatRecord.setAvatarUrl(wxAvatarUrl);
            chatRecord.setCtime(createTime);
            chatRecord.setMessageId(replyId);

            chatRecord.setQuestionTitle(questionTitle);
            chatRecord.setQuestionMoney(questionPrice);
            chatRecord.setQuestionImg(questionImage);
            chatRecord.setQuestionLooksNum(questionLooksNum);
            chatRecord.setQuestionSolveNum(questionSolveNum);
            chatRecord.setQuestionSequence(questionSequence);
            chatRecord.setQuestionIsDel(questionIsDel);
            chatRecord.setMessageUniquenessId(messageUniquenessId);

            chatRecord.setLinkUrl(linkUrl);
            chatRecord.setLinkImgUrl(linkImage);
            chatRecord.setLinkTitle(linkTitle);
            chatRecord.setLinkRemarkContent(remarkContent);
            chatRecord.setLinkRemarkLooksNum(remarkLooksNum);
            chatRecord.setLinkAgreeNum(remarkAgreeNum);

            chatRecord.setDisclosureTitle(disclosureTitle);
            chatRecord.setDisclosureDimImg(disClosureImage);
            chatRecord.setDisclosureLookNum(disclosureLooksNum);
            chatRecord.setDisclosureBeOfUseNum(disclosureUsedNum);

            chatRecord.setReplySeq(replaySequence);
            chatRecord.setReplyContent(replyContent);
            chatRecord.setReplyNickName(replyNickname);
            SampleApplicationLike.getSession().getChatRecordDao().insert(chatRecord);
        }
    }


    /**
     * 添加进数据库的聊天记录（收藏）
     *
     * @param fromId              发送消息的人的id
     * @param type                消息类型
     * @param message             消息内容
     * @param wxAvatarUrl         头像
     * @param wxNickname          昵称
     * @param createTime          当前时间
     * @param messageUniquenessId 添加消息时的唯一id
     * @param collectTitle        收藏标题
     * @param collectImage        收藏图片
     * @param collectPrice        收藏价格
     * @param collectLooksNum     收藏浏览量
     * @param collectAnswerNum    收藏解答量
     */
    private void addCollectDataBaseChatData(String fromId, String type, String message, String wxAvatarUrl, String wxNickname,
                                            String createTime, String messageUniquenessId, String collectTitle,
                                            String collectImage, String collectPrice, String collectLooksNum, String collectAnswerNum) {
        // Same duplicate check as addDataBaseChatData: a record is added only if group, user and
        // uniqueness id have no existing row.
        List<ChatRecord> chatRecordList = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder()
                .where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId))
                .where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId())).where(ChatRecordDao.Properties.MessageUniquenessId.eq(messageUniquenessId)).list();
        if (chatRecordList != null && chatRecordList.size() == 0) {
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setUserId(AppUtil.getUserId());
            chatRecord.setChatGroupId(mGroupId);
            chatRecord.setFromId(fromId);
            chatRecord.setChatType(type);
            chatRecord.setMessage(message);
            chatRecord.setNickname(wxNickname);
            chatRecord.setAvatarUrl(wxAvatarUrl);
            chatRecord.setCtime(createTime);
            // The question, link, disclosure and reply fields are set to "" rather than left null,
            // so later reads of a collect record find empty strings in those columns.
            chatRecord.setMessageId("");
            chatRecord.setQuestionTitle("");
            chatRecord.setQuestionMoney("");
            chatRecord.setQuestionImg("");
            chatRecord.setQuestionLooksNum("");
            chatRecord.setQuestionSolveNum("");
            chatRecord.setQuestionSequence("");
            chatRecord.setQuestionIsDel("");
            chatRecord.setMessageUniquenessId(messageUniquenessId);
            chatRecord.setLinkUrl("");
            chatRecord.setLinkImgUrl("");
            chatRecord.setLinkTitle("");
            chatRecord.setLinkRemarkContent("");
            chatRecord.setLinkRemarkLooksNum("");
            chatRecord.setLinkAgreeNum("");
            chatRecord.setDisclosureTitle("");
            chatRecord.setDisclosureDimImg("");
            chatRecord.setDisclosureLookNum("");
            chatRecord.setDisclosureBeOfUseNum("");
            chatRecord.setReplySeq("");
            chatRecord.setReplyContent("");
            chatRecord.setReplyNickName("");

            //收藏问题相关内容
            chatRecord.setCollectTitle(collectTitle);
            chatRecord.setCollectImage(collectImage);
            chatRecord.setCollectMoney(collectPrice);
            chatRecord.setCollectNum(collectLooksNum);
            chatRecord.setCollectAnswerNum(collectAnswerNum);

            SampleApplicationLike.getSession().getChatRecordDao().insert(chatRecord);
        }
    }


    /**
     * 接口添加文字聊天消息
     *
     * @param fromId 发送消息用户的id
     */
    private void addGroupToHistoryChatTextBody(String fromId, String message, String addType, String messageUniquenessId,
                                               String createTime, String wxAvatarUrl, String wxNickname, List<Integer> medalTypes) {
        // addType picks the path: "addTo" shows the message in the list, "receive" stores it and
        // shows it, "addDataBase" shows it from a ChatRecord, and "receiveAddDataBase" first
        // fetches the sender's member info. Any other value does nothing.
        if (TextUtils.isEmpty(addType)) return;
        if ("addTo".equals(addType)) {
            MyGroupChatListBean groupChatListBean = new MyGroupChatListBean();
            groupChatListBean.setType("TIMTextElem");
            groupChatListBean.setMessage(message);
            // Integer.parseInt throws NumberFormatException if fromId is not a plain integer, so
            // callers must pass a numeric id.
            groupChatListBean.setFrom_id(Integer.parseInt(fromId));
            groupChatListBean.setNickname(wxNickname);
            groupChatListBean.setAvatar_url(wxAvatarUrl);
            // An empty createTime falls back to the current time from AppUtil.getTenTime. That
            // value must parse as an int, so a longer time string would throw here.
            groupChatListBean.setCtime(TextUtils.isEmpty(createTime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(createTime));
            groupChatListBean.setMessageTime(getAtPresentMessageTime());
            groupChatListBean.setMsg_seq(messageUniquenessId);
            LogUtils.i("TESTERROR", "接口");
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR", "接口刷新数据");
                mGroupChatListAdapter.addGroupListData(groupChatListBean);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);
            }
            // Resets the input bar after a send: the add button comes back, the send button is
            // hidden, and the text box is cleared.
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receive".equals(addType)) {
            addGroupChatHistoryToReceive(fromId, message, wxNickname, wxAvatarUrl, messageUniquenessId, medalTypes);
        } else if ("addDataBase".equals(addType)) {//添加进数据库
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("TIMTextElem");
            chatRecord.setMessage(message);
            chatRecord.setFromId(fromId);
            // This path always uses the current user's nickname and avatar and ignores the
            // wxNickname and wxAvatarUrl arguments, because it handles the user's own message.
            chatRecord.setNickname(AppUtil.getUserNickName());
            chatRecord.setAvatarUrl(AppUtil.getUserAvatar());
            chatRecord.setCtime(TextUtils.isEmpty(createTime) ? AppUtil.getTenTime() : createTime);
            chatRecord.setMessageTime(getAtPresentMessageTime());
            chatRecord.setMessageUniquenessId(messageUniquenessId);
            LogUtils.i("TESTERROR", "数据库");
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR", "数据库刷新数据");
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receiveAddDataBase".equals(addType)) {//解析消息然后添加进数据库
            LogUtils.i("TESTMESSAGEUNID", "插入数据库1：" + messageUniquenessId);
            // "TEXT" is passed as the type here, not "TIMTextElem". The empty strings fill the
            // unused arguments of getGroupMemberUserInfo.
            getGroupMemberUserInfo(fromId, "TEXT", message, "receiveAddDataBase", "", messageUniquenessId, "", "", "", "");
        }
    }


    /**
     * 进入接收历史消息的文字消息的原型体
     *
     * @param fromId              消息的来源Id
     * @param message             消息内容
     * @param wxNickname          用户昵称
     * @param wxAvatarUrl         用户头像
     * @param messageUniquenessId 消息唯一标识Id
     */
    private void addGroupChatHistoryToReceive(String fromId, String message, String wxNickname, String wxAvatarUrl,
                                              String messageUniquenessId, List<Integer> medalTypes) {
        //添加进数据库
        addDataBaseChatData(fromId, "TIMTextElem", message, wxAvatarUrl, wxNickname, AppUtil.getTenTime(),
                "", "", "", "", "", "", "", "", messageUniquenessId
                , "", "", "", "", "", "", "", "", "", "", "", "", "");
        // The stored row gets the current time, and the list item gets the same current time as
        // its ctime, not a server time.
        MyGroupChatListBean groupChatBean = new GroupChatActivity.MyGroupChatListBean();
        groupChatBean.setType("TIMTextElem");
        groupChatBean.setMessage(message);
        groupChatBean.setFrom_id(Integer.parseInt(fromId));
        groupChatBean.setNickname(wxNickname);
        groupChatBean.setAvatar_url(wxAvatarUrl);
        groupChatBean.setMsg_seq(messageUniquenessId);
        groupChatBean.setMedal_type(medalTypes);
        // getTenTime is called again here, so its value may differ from the time stored in the
        // database row above.
        groupChatBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));
        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupListData(groupChatBean);
            // The list only jumps to the newest message if the user is already at the bottom
            // (cannot scroll down). This keeps a user who is reading older messages from being
            // pulled away.
            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }


    /**
     * 进入接收历史消息的图片消息的原型体
     *
     * @param fromId              消息的来源Id
     * @param message             消息内容
     * @param wxNickname          用户昵称
     * @param wxAvatarUrl         用户头像
     * @param messageUniquenessId 消息唯一标识Id
     */
    private void addGroupImageChatHistoryToReceive(String fromId, String message, String wxNickname, String wxAvatarUrl,
                                                   String messageUniquenessId, List<Integer> medalTypes) {
        //添加进数据库
        addDataBaseChatData(fromId, "TIMImageElem", message, wxAvatarUrl, wxNickname, AppUtil.getTenTime(),
                "", "", "", "", "", "", "", "", messageUniquenessId
                , "", "", "", "", "", "", "", "", "", "", "", "", "");
        MyGroupChatListBean groupChatBean = new MyGroupChatListBean();
        groupChatBean.setType("TIMImageElem");
        groupChatBean.setMessage(message);
        groupChatBean.setFrom_id(Integer.parseInt(fromId));
        groupChatBean.setNickname(wxNickname);
        groupChatBean.setAvatar_url(wxAvatarUrl);
        groupChatBean.setMsg_seq(messageUniquenessId);
        groupChatBean.setMedal_type(medalTypes);
        groupChatBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));
        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupListData(groupChatBean);
            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }


    /**
     * 群聊创建图片消息原型体
     *
     * @param fromId  消息来源人id
     * @param message 消息内容
     * @param action  动作
     */
    private void createGroupImageMessageBodyToReceive(String fromId, String message, String wxNickname, String wxAvatarUrl,
                                                      String action, String messageUniquenessId, List<Integer> medalTypes, String createTime) {
        //添加进数据库
        addDataBaseChatData(fromId, "TIMImageElem", message, wxAvatarUrl, wxNickname, TextUtils.isEmpty(createTime) ?
                        AppUtil.getTenTime() : createTime, "", "", "", "", "", "",
                "", "", messageUniquenessId, "", "", "", "", "", "", "",
                "", "", "", "", "", "");

        // An empty action appends the message to mGroupChatBeansList and hands the whole list back
        // to the adapter. "receiveAddDataBase" adds a single ChatRecord instead. Any other action
        // only stores the message in the database.
        if (TextUtils.isEmpty(action) && mGroupChatBeansList != null && mGroupChatListAdapter != null) {
            GroupChatBean groupChatBean = new GroupChatBean();
            groupChatBean.setType("TIMImageElem");
            groupChatBean.setMessage(message);
            groupChatBean.setFrom_id(Integer.parseInt(fromId));
            groupChatBean.setNickname(wxNickname);
            groupChatBean.setMedal_type(medalTypes);
            groupChatBean.setAvatar_url(wxAvatarUrl);
            groupChatBean.setMsg_seq(messageUniquenessId);
            // createTime must be numeric when it is given. If it is empty, the current time is
            // used.
            groupChatBean.setCtime(TextUtils.isEmpty(createTime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(createTime));
            mGroupChatBeansList.add(groupChatBean);
            // The whole list is handed to the adapter again. Calling this repeatedly depends on
            // addGroupChatListDate handling a list that already holds earlier items.
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
            rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                    mGroupChatListAdapter.getItemCount() - 1);
        } else if (!TextUtils.isEmpty(action) && "receiveAddDataBase".equals(action)) {//添加进数据库
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("TIMImageElem");
            chatRecord.setMessage(message);
            chatRecord.setFromId(fromId);
            chatRecord.setNickname(wxNickname);
            chatRecord.setAvatarUrl(wxAvatarUrl);
            chatRecord.setCtime(AppUtil.getTenTime());
            chatRecord.setMessageUniquenessId(messageUniquenessId);
            chatRecord.setMessageTime(getAtPresentMessageTime());
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }


    /**
     * 群聊创建文字消息原型体
     *
     * @param fromId  消息来源人 id
     * @param message 消息内容
     * @param addType 添加类型
     */
    private void createGroupTextMessageBody(String fromId, String message, String addType, String messageUniquenessId,
                                            String createTime, String wxAvatarUrl, String wxNickname, List<Integer> medalTypes) {
        // If either the list or the adapter is null, the message is dropped without being stored
        // in the database, unlike the image path.
        if (mGroupChatBeansList != null && mGroupChatListAdapter != null) {
            if ("addTo".equals(addType)) {//接口调用
                GroupChatBean groupChatBean = new GroupChatBean();
                groupChatBean.setType("TIMTextElem");
                groupChatBean.setMessage(message);
                groupChatBean.setFrom_id(Integer.parseInt(fromId));
                groupChatBean.setNickname(wxNickname);
                groupChatBean.setAvatar_url(wxAvatarUrl);
                groupChatBean.setMsg_seq(messageUniquenessId);
                groupChatBean.setCtime(TextUtils.isEmpty(createTime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(createTime));
                mGroupChatBeansList.add(groupChatBean);
                mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);
                ivGroupChatAdd.setVisibility(View.VISIBLE);
                tvGroupChatSendMessage.setVisibility(View.GONE);
                etGroupChat.setText("");
            } else if ("receive".equals(addType)) {//接收到消息的时候
                createGroupTextReceiveMessageBody(fromId, message, wxNickname, wxAvatarUrl, "", messageUniquenessId, medalTypes, createTime);
            }
        }
    }


    /**
     * 群聊创建回复文字消息原型体
     *
     * @param fromId       消息来源人 id
     * @param replyContent 被回复内容
     * @param addType      添加类型
     * @param replySeq     被回复的msgSeq
     * @param replyId      被回复的消息id
     * @param message      此条消息内容
     * @param replyNickname 被回复用户的昵称
     */
    private void createGroupTextReplyMessageBody(String fromId, String replyContent, String addType, String messageUniquenessId,
                                                 String createTime, String replySeq, String replyId, String message, String replyNickname,
                                                 String wxAvatarUrl, String wxNickname, List<Integer> medalTypes) {
        if (mGroupChatBeansList != null && mGroupChatListAdapter != null) {
            if ("addTo".equals(addType)) {//接口调用
                GroupChatBean groupChatBean = new GroupChatBean();
                groupChatBean.setType("Reply");
                groupChatBean.setMessage(message);
                groupChatBean.setFrom_id(Integer.parseInt(fromId));
                groupChatBean.setNickname(wxNickname);
                groupChatBean.setAvatar_url(wxAvatarUrl);
                groupChatBean.setMsg_seq(messageUniquenessId);
                groupChatBean.setCtime(TextUtils.isEmpty(createTime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(createTime));
                //回复相关的信息
                groupChatBean.setReply(Integer.parseInt(replyId));
                groupChatBean.setReply_message(replyContent);
                groupChatBean.setReply_user_nickname(replyNickname);

                mGroupChatBeansList.add(groupChatBean);
                mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);

                ivGroupChatAdd.setVisibility(View.VISIBLE);
                tvGroupChatSendMessage.setVisibility(View.GONE);
                etGroupChat.setText("");
            } else if ("receive".equals(addType)) {//接收到消息的时候
                // replySeq is only passed on in the receive path. The addTo path does not use it.
                createGroupTextReplyReceiveMessageBody(fromId, replyContent, wxNickname, wxAvatarUrl, "", messageUniquenessId,
                        replySeq, replyId, message, replyNickname, medalTypes, createTime);
            }
        }
    }


    /**
     * 群聊接收到文字消息原型体
     *
     * @param fromId  消息来源人 id
     * @param message 消息内容
     * @param action  动作
     */
    private void createGroupTextReceiveMessageBody(String fromId, String message, String wxNickname, String wxAvatarUrl,
                                                   String action, String messageUniquenessId, List<Integer> medalTypes, String createTime) {
        //添加进数据库
        addDataBaseChatData(fromId, "TIMTextElem", message, wxAvatarUrl, wxNickname, TextUtils.isEmpty(createTime) ? AppUtil.getTenTime()
                : createTime, "", "", "", "", "", "",
                "", "", messageUniquenessId, "", "", "", "", "", "", "",
                "", "", "", "", "", "");
        // Same branching as the image version: an empty action shows a GroupChatBean,
        // "receiveAddDataBase" shows a ChatRecord, and anything else only stores the message.
        if (TextUtils.isEmpty(action) && mGroupChatBeansList != null && mGroupChatListAdapter != null) {
            GroupChatBean groupChatBean = new GroupChatBean();
            groupChatBean.setType("TIMTextElem");
            groupChatBean.setMessage(message);
            groupChatBean.setFrom_id(Integer.parseInt(fromId));
            groupChatBean.setNickname(wxNickname);
            groupChatBean.setAvatar_url(wxAvatarUrl);
            groupChatBean.setMsg_seq(messageUniquenessId);
            groupChatBean.setMedal_type(medalTypes);
            groupChatBean.setCtime(TextUtils.isEmpty(createTime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(createTime));
            mGroupChatBeansList.add(groupChatBean);
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
            rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                    mGroupChatListAdapter.getItemCount() - 1);
        } else if (!TextUtils.isEmpty(action) && "receiveAddDataBase".equals(action)) {//添加进数据库
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("TIMTextElem");
            chatRecord.setMessage(message);
            chatRecord.setFromId(fromId);
            chatRecord.setNickname(wxNickname);
            chatRecord.setAvatarUrl(wxAvatarUrl);
            chatRecord.setCtime(AppUtil.getTenTime());
            chatRecord.setMessageUniquenessId(messageUniquenessId);
            chatRecord.setMessageTime(getAtPresentMessageTime());
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 :
                        mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }


    /**
     * 分享卡片item 子项被点击
     *
     * @param questionId 问题id
     * @param position   当前位置
     */
    @Override
    public void onClickShardCard(String questionId, int position, String messageUniquenessId, int isDel) {
        // The toast below only appears for a card with a non-empty question id. isDel == 1 marks a
        // deleted question.
        if (TextUtils.isEmpty(questionId)) return;
        if (isDel == 1) {
            ToastUtils.showLongToast("该问题已被删除");
            return;
        }
        String clickPosition = String.valueOf(position);
        LogUtils.i("TESTPID", "问题卡片上携带的id：" + messageUniquenessId);
        // Only numeric question ids open the details page and send the share report. A non-numeric
        // id makes the tap do nothing.
        if (AppUtil.checkIsNumeric(questionId)) {
            QuestionDetailsActivity.redirectTo(GroupChatActivity.this, questionId, clickPosition, messageUniquenessId, mGroupId);
            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
            receiverShare("question", clickPosition, questionId);
        }
    }



    @Override
    public void onImageItemClick(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) return;
        LogUtils.i("TEST453", imageUrl);
        // A relative path that starts with "msgfile" gets the image host prefix. Note that
        // substring(0, 7) throws if the string has exactly 6 characters, since only length > 5 was
        // checked. Full https addresses are used as they are.
        if (imageUrl.length() > 5 && !"https".equals(imageUrl.substring(0, 5))) {
            if ("msgfile".equals(imageUrl.substring(0, 7))) {
                imageUrl = "https://img.chatapp.example/" + imageUrl;
            }
        }
        if (TextUtils.isEmpty(imageUrl)) return;
        // Opens a single-image preview at index 0 with a download button.
        ImagePreview
                .getInstance()
                // 上下文，必须是activity
                .setContext(GroupChatActivity.this)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(0)
                .setShowDownButton(true)
                .setImage(imageUrl)
                // 开启预览
                .start();
    }


    //消息是否已经被添加
    private boolean findIsHaveChat(String messageUniquenessId) {
        if (TextUtils.isEmpty(mGroupId)) return false;
        List<ChatRecord> chatRecordList = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder()
                .where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId))
                .where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId())).where(ChatRecordDao.Properties.MessageUniquenessId.eq(messageUniquenessId)).list();
        return chatRecordList != null && chatRecordList.size() > 0;
    }


    /**
     * 群聊下拉刷新
     */
    @Override
    public void onRefresh() {
        // Every early return must call setRefreshing(false), otherwise the spinner keeps turning.
        LogUtils.i("TESTCHATGROUP", "开始续拉");
        if (mGroupChatListAdapter == null) {
            LogUtils.i("TESTCHATGROUP", "返回1");
            groupSwipeLoading.setRefreshing(false);
            return;
        }
        if (continuousGroupFlag) {
            groupSwipeLoading.setRefreshing(false);
            return;
        }
        if (mGroupContinuousId == 0) {
            groupSwipeLoading.setRefreshing(false);
            return;
        }
        // getChatRecord declares UnsupportedEncodingException. If it is thrown here, the spinner
        // is not stopped in this method.
        try {
            getChatRecord(mGroupContinuousId, "", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * 回复item子项被点击的方法
     *
     * @param type     类型（"1" 评论，"2" 分享）
     * @param remarkId 被点击内容的id
     * @param position 当前被点击的位置
     */
    @Override
    public void onRemarkItemClick(String type, String remarkId, int position) {
        // The share report goes out for any numeric remarkId before the type is checked. Types
        // other than "1" or "2" report the tap but open no page.
        if (TextUtils.isEmpty(type)) return;
        if (AppUtil.checkIsNumeric(remarkId)) {
            receiverShare("remark", String.valueOf(position), remarkId);
            if ("1".equals(type)) {
                RemarkDetailsActivity.redirectTo(GroupChatActivity.this, remarkId, mGroupId, getLocalClassName());
            } else if ("2".equals(type)) {
                ShareDetailsActivity.redirectTo(GroupChatActivity.this, remarkId, mGroupId);
            }
        }
    }


    @Override
    public void onDisclosureItemClick(String disclosureId, int position,String disclosureTitle,int shareIndex) {
        LogUtils.i("TESTSDWQWDQW", "disclosureId:" + disclosureId);
        if (AppUtil.checkIsNumeric(disclosureId)) {
            DisclosureDetailActivity.redirectTo(this, disclosureId,mGroupId);
            receiverShare("disclosure",String.valueOf(shareIndex),disclosureId);
        }
    }


    @Override
    public void onLongClick(View view, View popupLocationView, String type, String msgSeq, String content,
                            int position,String reservationTitle,String time,String senderUserId,String senderNickName) {
        mPopupStartPosition = position;
        if (mIsFirstOffLineDataBaseFlag) {
            ToastUtils.showLongToast("网络错误，请退出页面后重试");
            return;
        }
        if (!TextUtils.isEmpty(mMessageLocationSeq)) return;
        if (mGroupChatListAdapter != null) {
            if (mGroupChatListAdapter.getShowSelected()) return;
        }
        LogUtils.i("TESTQWDDWDWWWQ","SEQ:"+msgSeq);
        LogUtils.i("TESTQWDDWDWWWQ","time:"+time);
        LogUtils.i("TESTQWDDWDWWWQ","time2:"+AppUtil.getTenTime());
        LogUtils.i("TESTQWDDWDWWWQ","mOwnerId:"+mOwnerId);
        LogUtils.i("TESTQWDDWDWWWQ","userId:"+AppUtil.getUserId());
        LogUtils.i("TESTQWDDWDWWWQ","isTrue:"+AppUtil.isTimeExceedIsSevenDay(time));
        if (TextUtils.isEmpty(type)) return;
        if (TextUtils.isEmpty(msgSeq)) {
            ToastUtils.showLongToast("消息id不能为空");
            return;
        }

        @SuppressLint("InflateParams") View popupView = View.inflate(this, R.layout.group_chat_popup_item,null);
        @SuppressLint("CutPasteId") LinearLayout popupAgreeLayout = popupView.findViewById(R.id.llChatAgree);
        ImageView agreeIcon = popupView.findViewById(R.id.ivChatAgreeIcon);
        TextView agreeText = popupView.findViewById(R.id.tvChatAgree);
        LinearLayout popupCopyLayout = popupView.findViewById(R.id.llChatCopy);
        LinearLayout popupReplyLayout = popupView.findViewById(R.id.llChatReply);
        LinearLayout llChatAsk = popupView.findViewById(R.id.llChatAsk);
        LinearLayout recallLayout = popupView.findViewById(R.id.llRecall);
        View groupChatPopupLineOne = popupView.findViewById(R.id.groupChatPopupLineOne);
        View groupChatPopupLineTwo = popupView.findViewById(R.id.groupChatPopupLineTwo);
        View groupChatPopupLineThree = popupView.findViewById(R.id.groupChatPopupLineThree);
        View groupChatPopupLineFour = popupView.findViewById(R.id.groupChatPopupLineFour);

        /*
         * 群主可以撤回七天以内的任何人的消息，其他用户只能撤回两分钟内自己发的消息
         * */

        if (AppUtil.getUserId().equals(mOwnerId)) {
            if (!TextUtils.isEmpty(time)) {
                if (AppUtil.isTimeExceedIsSevenDay(time)) {
                    groupChatPopupLineFour.setVisibility(View.VISIBLE);
                    recallLayout.setVisibility(View.VISIBLE);
                } else {
                    groupChatPopupLineFour.setVisibility(View.GONE);
                    recallLayout.setVisibility(View.GONE);
                }
            } else {
                groupChatPopupLineFour.setVisibility(View.GONE);
                recallLayout.setVisibility(View.GONE);
            }

        } else if (AppUtil.getUserId().equals(senderUserId)) {
            if (!TextUtils.isEmpty(time)) {
                if (AppUtil.isTimeExceedIsTwoMinutes(time)) {
                    groupChatPopupLineFour.setVisibility(View.VISIBLE);
                    recallLayout.setVisibility(View.VISIBLE);
                } else {
                    groupChatPopupLineFour.setVisibility(View.GONE);
                    recallLayout.setVisibility(View.GONE);
                }
            } else {
                groupChatPopupLineFour.setVisibility(View.GONE);
                recallLayout.setVisibility(View.GONE);
            }
        } else {
            groupChatPopupLineFour.setVisibility(View.GONE);
            recallLayout.setVisibility(View.GONE);
        }

        int itemType = -1;
        switch (type) {
            case "ShareCard":
                itemType = 0;
                break;
            case "Remark":
                itemType = 1;
                break;
            case "Disclosure":
                itemType = 2;
                break;
            case "Reply":
                itemType = 3;
                break;
            case "TIMTextElem":
                itemType = 4;
                break;
            case "TIMImageElem":
                itemType = 5;
                break;
            default:
                break;
        }

        switch (itemType) {
            case 0:
            case 1:
            case 2:
                popupCopyLayout.setVisibility(View.GONE);
                popupReplyLayout.setVisibility(View.GONE);
                llChatAsk.setVisibility(View.GONE);
                groupChatPopupLineOne.setVisibility(View.GONE);
                groupChatPopupLineTwo.setVisibility(View.GONE);
                groupChatPopupLineThree.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                break;
            case 5:
                popupReplyLayout.setVisibility(View.GONE);
                popupCopyLayout.setVisibility(View.GONE);
                groupChatPopupLineTwo.setVisibility(View.GONE);
                groupChatPopupLineThree.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        String seqStateNum = getDataBaseMessageAgreeStateNum(msgSeq);
        String agreeType = "0";
        if (TextUtils.isEmpty(seqStateNum)) {
            agreeText.setText("点赞");
            agreeIcon.setVisibility(View.VISIBLE);
            agreeType = "0";
        } else if ("0".equals(seqStateNum)) {
            agreeText.setText("点赞");
            agreeIcon.setVisibility(View.VISIBLE);
            agreeType = "0";
        } else{
            agreeText.setText("取消点赞");
            agreeIcon.setVisibility(View.GONE);
            agreeType = "1";
        }
        setOnAgreeClickListener(popupAgreeLayout,msgSeq,position,agreeType);
        setOnCopyClickListener(popupCopyLayout, content);
        setOnReplyClickListener(popupReplyLayout,content,msgSeq,senderUserId,senderNickName);
        setOnAskClickListener(type,llChatAsk,content, position, msgSeq, time);
        setOnRecallClickListener(recallLayout,msgSeq,senderNickName,position,senderUserId,time);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f,1.0f,0.3f,1.0f,ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(200);
        popupView.startAnimation(scaleAnimation);
        destroyPopupWindow();
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (popupView != null) {
            int[] location = new int[2];
            popupLocationView.getLocationInWindow(location);
            mPopupWindow.showAtLocation(view, Gravity.TOP|Gravity.CENTER_HORIZONTAL,
                    0, location[1] - 120);
        }
    }


    /**
     *  撤回消息 1:群主可以撤回任何人消息 2:普通人只能撤回自己消息
     * */
    private void setOnRecallClickListener(LinearLayout recallLayout, String msgSeq, String senderNickName,
                                          int position, String senderUserId, String time) {
        recallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroyPopupWindow();
                if (AppUtil.getUserId().equals(mOwnerId)) {
                    if (TextUtils.isEmpty(time)) {
                        ToastUtils.showLongToast("撤回失败，该消息发送已超过七天");
                        return;
                    } else {
                        if (!AppUtil.isTimeExceedIsSevenDay(time)) {
                            ToastUtils.showLongToast("撤回失败，该消息发送已超过七天");
                            return;
                        }
                    }
                } else {
                    if (AppUtil.getUserId().equals(senderUserId)) {
                        if (TextUtils.isEmpty(time)) {
                            ToastUtils.showLongToast("撤回失败，该消息发送已超过两分钟");
                            return;
                        } else {
                            if (!AppUtil.isTimeExceedIsTwoMinutes(time)) {
                                ToastUtils.showLongToast("撤回失败，该消息发送已超过两分钟");
                                return;
                            }
                        }
                    }
                }
                try {
                    if (AppUtil.getUserId().equals(mOwnerId)) {
                        if (AppUtil.getUserId().equals(senderUserId)) {
                            if (AppUtil.isTimeExceedIsTwoMinutes(time)) {
                                executeRecall("2",msgSeq,senderNickName,position,senderUserId);
                            } else {
                                executeRecall("1",msgSeq,senderNickName,position,senderUserId);
                            }
                        } else {
                            executeRecall("1",msgSeq,senderNickName,position,senderUserId);
                        }
                    } else {
                        executeRecall("2",msgSeq,senderNickName,position,senderUserId);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    private void executeRecall(final String recallType, final String msgSeq, final String senderNickName,
                               final int position, final String senderUserId) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(msgSeq)) return;
        if (TextUtils.isEmpty(recallType)) return;
        LogUtils.i("TESTQDQWDQWDDDD2","撤回类型："+recallType);
        LogUtils.i("TESTQDQWDQWDDDD2","被撤回的消息id："+msgSeq);
        LogUtils.i("TESTQDQWDQWDDDD2","被撤回人的昵称："+senderNickName);
        LogUtils.i("TESTQDQWDQWDDDD2","被撤回人的用户id："+senderUserId);
        LogUtils.i("TESTQDQWDQWDDDD2","撤回消息的position："+position);
     TMNetWork.doGet("GroupChatActivity","/im/groupMessageWithdraw?group_id="+ URLEncoder.encode(mGroupId, "UTF-8") + "&msg_seq=" + msgSeq + "&user_id=" + AppUtil.getUserId()+"&type="+recallType, new OkHttpResultCallBack() {
         @Override
         public void onResponse(Call call, Response response) throws IOException {
                 String body = response.body().string();
                 LogUtils.i("TESTRECALL",body);
                 if (response.isSuccessful()) {
                     try {
                         JSONObject jsonObject = new JSONObject(body);
                         if (200 == jsonObject.getInt("code")) {
                             runOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {

                                     LogUtils.i("TESTQDQWDQWDDDD2","撤回类型："+recallType);
                                     LogUtils.i("TESTQDQWDQWDDDD2","被撤回的消息id："+msgSeq);
                                     LogUtils.i("TESTQDQWDQWDDDD2","被撤回人的昵称："+senderNickName);
                                     LogUtils.i("TESTQDQWDQWDDDD2","被撤回人的用户id："+senderUserId);
                                     LogUtils.i("TESTQDQWDQWDDDD2","撤回消息的position："+position);
                                     sendRecallMessage(recallType,msgSeq,senderNickName,position);
                                     List<String> strings = refreshDeleteRecallItem(msgSeq);
                                     if (strings != null && strings.size() >= 2) {
                                         if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null
                                                 && mGroupChatRecordBean.getData() != null
                                                 && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                             LogUtils.i("TESTERROR","接口");
                                             addGroupToHistoryChatRecallBody("addTo",recallType,strings.get(0),senderNickName,msgSeq,strings.get(1));
                                         } else if (mIsDataBaseHaveChat) {
                                             LogUtils.i("TESTERROR","数据库");
                                         } else if (mGroupChatListAdapter != null
                                                 && mGroupChatListAdapter.getGroupChatList() == null) {
                                             LogUtils.i("TESTERROR","空");
                                             createGroupRecallMessageBody("addTo",recallType,strings.get(0),senderNickName,msgSeq,strings.get(1));
                                         } else {
                                             addGroupToHistoryChatRecallBody("addTo",recallType,strings.get(0),senderNickName,msgSeq,strings.get(1));
                                         }
                                     }
                                 }
                             });
                         }
                     } catch (JSONException e) {
                         e.printStackTrace();
                     }
                 }
         }
         @Override
         public void onFailure(Call call, IOException e) {
         }
     });
 }


    /**
     *
     * 添加撤回的消息体内容到对应的聊天bean 中
     * @param recallType 撤回类型：1 群主撤回，2 本人撤回
     * @param byRecallUserId 被撤回人的用户id
     * @param recallMessageSeq 撤回消息的 seq
     * @param byRecallName 被撤回人的昵称
     * @param type 添加方式：addTo 或 receive
     * @param position 添加到的位置
     * */
    private void createGroupRecallMessageBody(final String type, final String recallType, final String byRecallUserId,
                                        final String byRecallName, final String recallMessageSeq, final String position) {
        if (mGroupChatBeansList == null) return;
        if (mGroupChatListAdapter == null) return;
        GroupChatBean groupChatBean = new GroupChatBean();
        groupChatBean.setType("Revoke");
        groupChatBean.setRecallType(recallType);
        groupChatBean.setByRecallMessageSeq(recallMessageSeq);
        groupChatBean.setByRecallUserId(byRecallUserId);
        groupChatBean.setByRecallName(byRecallName);
        if ("addTo".equals(type)) {
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addLiveGroupListRecallData(Integer.parseInt(position),groupChatBean);
            }
        } else if ("receive".equals(type)) {
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addLiveGroupListRecallData(Integer.parseInt(position),groupChatBean);
            }
        }
    }


    /**
     * 从当前数组中删除对应的 msgseq id 的 Item
     *
     * */
    private List<String> refreshDeleteRecallItem(String recallSeq) {
        if (TextUtils.isEmpty(recallSeq)) return null;
        if (mGroupChatListAdapter == null) return null;
        return mGroupChatListAdapter.deleteRecallItem(recallSeq);
    }


    /**
     *
     * 添加撤回的消息体内容到对应的聊天记录bean 中
     * @param recallType 撤回类型：1 群主撤回，2 本人撤回
     * @param byRecallUserId 被撤回人的用户id
     * @param recallMessageSeq 撤回消息的 seq
     * @param byRecallName 被撤回人的昵称
     * @param type 添加方式：addTo 或 receive
     * @param position 添加到的位置
     * */
    private void addGroupToHistoryChatRecallBody(final String type, final String recallType, final String byRecallUserId,
                                                 final String byRecallName, final String recallMessageSeq, final String position) {
        if (TextUtils.isEmpty(recallType)) return;
        if (TextUtils.isEmpty(byRecallUserId)) return;
        if (TextUtils.isEmpty(recallMessageSeq)) return;
        if (TextUtils.isEmpty(byRecallName)) return;
        GroupChatRecordBean.DataBean.GroupMessageDataBean groupMessageDataBean = new MyGroupChatListBean();
        groupMessageDataBean.setType("Revoke");
        groupMessageDataBean.setRecallType(recallType);
        groupMessageDataBean.setByRecallMessageSeq(recallMessageSeq);
        groupMessageDataBean.setByRecallName(byRecallName);
        groupMessageDataBean.setByRecallUserId(byRecallUserId);
        if ("addTo".equals(type)) {
            LogUtils.i("TESTERROR","接口");
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR","接口刷新数据");
                mGroupChatListAdapter.addGroupListRecallData(Integer.parseInt(position),groupMessageDataBean);
            }
        } else if ("receive".equals(type)) {
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addGroupListRecallData(Integer.parseInt(position),groupMessageDataBean);
            }
        }
    }


    /**
     * 发送撤回通知消息：被撤回消息的 seq、Revoke 标识和撤回内容
     * */
    private void sendRecallMessage(final String recallType, final String msgSeq, final String senderNickName, final int position) {
        if (TextUtils.isEmpty(recallType)) return;
        if (TextUtils.isEmpty(msgSeq)) return;
        if (TextUtils.isEmpty(senderNickName)) return;
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupId);
        String replaceString = "";
        try {
            JSONObject disposeObject = new JSONObject();
            disposeObject.put("revokeType", "1".equals(recallType) ? "manager" : "user");
            disposeObject.put("userName", senderNickName);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(disposeObject);
            String string = NBSJSONArrayInstrumentation.toString(jsonArray);
            LogUtils.i("TESTQSDQ",string);
            String substring1 = string.substring(1, string.length());
            replaceString = substring1.substring(0, substring1.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(replaceString)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }
        TIMMessage timMessage = new TIMMessage();
        final TIMTextElem timTextElemMsgSeq = new TIMTextElem();
        timTextElemMsgSeq.setText(msgSeq);
        final TIMTextElem timTextElemRevoke = new TIMTextElem();
        timTextElemRevoke.setText("Revoke");
        final TIMTextElem timTextElemRecallContent = new TIMTextElem();
        timTextElemRecallContent.setText(replaceString);

        if (timMessage.addElement(timTextElemMsgSeq) != 0) return;
        if (timMessage.addElement(timTextElemRevoke) != 0) return;
        if (timMessage.addElement(timTextElemRecallContent) != 0) return;
        timMessage.setOfflinePushSettings(setMessageOfflinePushStyle(false,""));
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                mIsAgree = false;
                LogUtils.i("TESTRECALLMESSAGE","撤回消息发送失败");
            }
            @Override
            public void onSuccess(TIMMessage timMessage) {
                LogUtils.i("TESTRECALLMESSAGE","撤回消息发送成功");
                String msgSeq = "";
                if (timMessage != null) {
                    msgSeq = String.valueOf(timMessage.getSeq());
                }
                AppUtil.addChatGroupMessageTime(mGroupId,msgSeq,AppUtil.getTenTime());
            }
        });
    }



    @Override
    public void onAgreeClick(String msgSeq,int position) {
        if (!TextUtils.isEmpty(mMessageLocationSeq)) return;
        if (mIsAgree) return;
        LogUtils.i("TESTDQWQDQWDWWW","执行点赞消息");
        if (TextUtils.isEmpty(msgSeq)) {
            ToastUtils.showLongToast("消息id不能为空");
            return;
        }
        String seqStateNum = getDataBaseMessageAgreeStateNum(msgSeq);
        if (TextUtils.isEmpty(seqStateNum)) {
            sendAgreeMessage("1",msgSeq,position);
        } else  if ("0".equals(seqStateNum)) {
            sendAgreeMessage("1",msgSeq,position);
        } else {
            sendAgreeMessage("2",msgSeq,position);
        }
    }


    private void setOnAskClickListener(String senderType, LinearLayout llCopyPopMenu, final String msgContent, int position, String seq, String msgTime){
        LogUtils.i("TESTQDQW","---->"+msgContent);
        llCopyPopMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens multi-select mode with only this message selected. Earlier selections are
                // cleared, and the bottom bars give way to the ask bar.
                destroyPopupWindow();
                if (mGroupChatListAdapter != null){
                    mGroupChatListAdapter.setShowSelected(true);
                    List<MySelectedMessage> selectedListData = mGroupChatListAdapter.getSelectedListData();
                    if (selectedListData != null){
                        selectedListData.clear();
                        MySelectedMessage mySelectedMessage = new MySelectedMessage();
                        mySelectedMessage.setMsgSeq(seq);
                        mySelectedMessage.setMessageContent(msgContent);
                        mySelectedMessage.setMessageType(senderType);
                        mySelectedMessage.setSelected(true);
                        selectedListData.add(mySelectedMessage);
                        mGroupChatListAdapter.notifyDataSetChanged();
                        // The background drawable is cached the first time, then recoloured to
                        // show the ask action as active.
                        if (mGrad == null) {
                            mGrad = (GradientDrawable) tvSelectMessageToAsk.getBackground();
                        }
                        mGrad.setColor(Color.parseColor("#FB4616"));
                        rlSelectMessageToAsk.setVisibility(View.VISIBLE);
                        llBottomReplyLocation.setVisibility(View.GONE);
                        llBottomReply.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    private void setOnReplyClickListener(LinearLayout llReplyPopMenu, final String content, final String messageSeq,
                                         final String messageUserId, final String messageNickName){
        llReplyPopMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroyPopupWindow();
                LogUtils.i("TESTWQDQW","toUserId:"+messageUserId);
                LogUtils.i("TESTWQDQW","toNickName:"+messageNickName);
                LogUtils.i("TESTWQDQW","msgContent:"+content);
                LogUtils.i("TESTWQDQW","msgSeq:"+messageSeq);
                mToReplyUserId = messageUserId;
                mToReplySeq = messageSeq;
                mToReplyContent = content;
                mToReplyNickName = messageNickName;
                // Reply state is held in fields until the next send. sendTextReplyMessage clears
                // it after a valid send.
                mIsRelpy = true;
                llBottomReply.setVisibility(View.VISIBLE);
                llBottomReplyLocation.setVisibility(View.GONE);
                tvReply.setText("回复 \""+mToReplyNickName+"\" : "+content);
            }
        });
    }


    /**
     * Sends a reply to a quoted group message. messageToReplyContent may be empty; it is stored as
     * "toReplyContent" after String.valueOf.
     */
    private void sendTextReplyMessage(final String replyMessage,
                                      int mode,
                                      String messageToReplySeq,
                                      String messageToReplyUserId,
                                      String messageToReplyContent,
                                      String messageToReplyNickName) {
        // All four reply fields except the quoted content must be present, otherwise the call
        // silently does nothing and the reply state stays set.
        if (TextUtils.isEmpty(replyMessage))return;
        if (TextUtils.isEmpty(messageToReplySeq))return;
        if (TextUtils.isEmpty(messageToReplyUserId))return;
        if (TextUtils.isEmpty(messageToReplyNickName))return;
        LogUtils.i("TESTEMJO","replyContent"+replyMessage);
        LogUtils.i("TESTEMJO","message"+messageToReplyContent);
        //获取时间
        final String time = AppUtil.getTenTime();
        String isReplyTag = "Reply";
        String messageReplySeq = messageToReplySeq;
        String messageReplyUserId = messageToReplyUserId;
        String messageReplyContent = messageToReplyContent;
        String messageReplyNickName = messageToReplyNickName;
        String aa="";
        try {
            JSONObject replyJson = new JSONObject();
            replyJson.put("senderAvatar", String.valueOf(AppUtil.getUserAvatar()));
            replyJson.put("senderNickName", String.valueOf(AppUtil.getUserNickName()));
            replyJson.put("toReplySeq", messageReplySeq);
            replyJson.put("toReplyUserId", messageReplyUserId);
            replyJson.put("toReplyNickName", messageReplyNickName);
            replyJson.put("toReplyContent", String.valueOf(messageReplyContent));
            // getUserMedalJson() is parsed back into a JSON value so medalData is embedded as
            // nested JSON rather than as a quoted string; malformed text throws JSONException and
            // the send is abandoned with an empty payload.
            replyJson.put("medalData", new JSONTokener(String.valueOf(getUserMedalJson())).nextValue());
            JSONArray json_test = new JSONArray().put(replyJson);
            Object jsonTest = json_test;
            if(!(jsonTest instanceof JSONArray)) {
                aa=json_test.toString();
            } else {
                aa=NBSJSONArrayInstrumentation.toString((JSONArray) jsonTest);
            }
            // strip the surrounding array brackets, keeping only the object
            String bb = aa.substring(1, aa.length());
            aa = bb.substring(0, bb.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
            aa = "";
        }
        // An empty payload means serialization failed; the user is told and nothing is sent or
        // added to the list.
        if (TextUtils.isEmpty(aa)){
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }
        LogUtils.i("TESTMESSAGEJSON",aa);
        final TIMConversation conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.Group, mGroupId);
        // A reply is one message of three text elements in fixed order: the typed text, the tag
        // "Reply", then the JSON describing the quoted message. Receivers depend on this order.
        TIMMessage timMessage = new TIMMessage();
        timMessage.setSender(mGroupId);
        TIMTextElem timTextElem = new TIMTextElem();
        timTextElem.setText(replyMessage);
        TIMTextElem isReplyTIMTextElem = new TIMTextElem();
        isReplyTIMTextElem.setText(isReplyTag);
        TIMTextElem replyMessageTIMTextElem = new TIMTextElem();
        replyMessageTIMTextElem.setText(aa);
        // addElement returns non-zero on failure; any failure aborts before the message is shown
        // locally or sent.
        if (timMessage.addElement(timTextElem) != 0) {
            return;
        }
        if (timMessage.addElement(isReplyTIMTextElem) != 0) {
            return;
        }
        if (timMessage.addElement(replyMessageTIMTextElem) != 0) {
            return;
        }
        // Mode 1 appends a list bean to the adapter, mode 2 appends a database-style record, and
        // any other value goes through createGroupTextReplyMessageBody; all three use "addTo" or
        // "addDataBase" so the local echo appears before the network send completes.
        if (mode == 1){
            LogUtils.i("TESTERROR","接口");
            addGroupToHistoryChatReplyTextBody(AppUtil.getUserId(), messageToReplyContent,"addTo",
                    "", time, messageReplyUserId,
                    messageReplySeq, replyMessage, messageReplyNickName, AppUtil.getUserAvatar(),
                    AppUtil.getUserNickName(), null);
        }else if (mode == 2){
            LogUtils.i("TESTERROR","数据库");
            addGroupToHistoryChatReplyTextBody(AppUtil.getUserId(), messageToReplyContent,"addDataBase",
                    "", time, messageReplyUserId,
                    messageReplySeq, replyMessage, messageReplyNickName, AppUtil.getUserAvatar(),
                    AppUtil.getUserNickName(), null);
        }else {
            LogUtils.i("TESTERROR","空");
            createGroupTextReplyMessageBody(AppUtil.getUserId(), messageToReplyContent,"addTo",
                    "", time, messageReplyUserId,
                    messageReplySeq, replyMessage, messageReplyNickName, AppUtil.getUserAvatar(),
                    AppUtil.getUserNickName(), null);
        }
        // The reply state is cleared before sending, so a failed send does not restore the reply
        // bar or the quoted message.
        llBottomReply.setVisibility(View.GONE);
        mIsRelpy = false;
        mToReplyUserId = "";
        mToReplySeq = "";
        mToReplyContent = "";
        mToReplyNickName = "";
        timMessage.setOfflinePushSettings(setMessageOfflinePushStyle(
                true, "[回复消息]"));
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showLongToast("发送失败，请稍后重试");
                LogUtils.i("TESTEMJO",i+"--");
            }
            @Override
            public void onSuccess(TIMMessage timMessage) {
                createGroupConversation("text", messageToReplyContent);
                showContributionTag("reply");
                LogUtils.i("TESTEMJO","发送成功");
                String uniquenessId = "";
                if (timMessage != null){
                    uniquenessId = String.valueOf(timMessage.getSeq());
                }
                if (mGroupChatListAdapter != null) {
                    mGroupChatListAdapter.setAboutTimeMessageSeq(time, uniquenessId);
                }
                addDataBaseChatData(AppUtil.getUserId(),"Reply", messageToReplyContent,
                        AppUtil.getUserAvatar(), AppUtil.getUserNickName(), time, "", "", "", "", "",
                        "", "", "", uniquenessId, "", "", "", "", "",
                        "", "", "", "", "", messageToReplySeq, replyMessage, messageToReplyNickName);
            }
        });
    }


    /**
     * Adds a reply to the chat by addType: "addTo" appends to the adapter, "receive" delegates to
     * the incoming-message path, "addDataBase" appends a ChatRecord, "receiveAddDataBase" first
     * looks up the sender's member info. Any other value, or empty, does nothing.
     */
    private void addGroupToHistoryChatReplyTextBody(String fromId,String content,String addType,
                                                    String deviceState, String ctime,
                                                    String replyUserId, String replySeq,
                                                    String replyContent, String replyNickName,
                                                    String userAvatar, String userNickName, List<Integer> medalList){
        if (TextUtils.isEmpty(addType))return;
        if ("addTo".equals(addType)){
            MyGroupChatListBean myGroupChatListBean = new MyGroupChatListBean();
            myGroupChatListBean.setType("Reply");
            myGroupChatListBean.setMessage(replyContent);
            // fromId, replySeq and a non-empty ctime must be integer strings; anything else throws
            // NumberFormatException here. An empty ctime falls back to the current ten-digit time.
            myGroupChatListBean.setFrom_id(Integer.parseInt(fromId));
            myGroupChatListBean.setNickname(userNickName);
            myGroupChatListBean.setAvatar_url(userAvatar);
            myGroupChatListBean.setCtime(TextUtils.isEmpty(ctime) ?
                    Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(ctime));
            myGroupChatListBean.setMessageTime(getAtPresentMessageTime());
            // deviceState is stored as the message sequence/unique id; local echoes pass an empty
            // string because the server sequence is not yet known.
            myGroupChatListBean.setMsg_seq(deviceState);
            myGroupChatListBean.setReply(Integer.parseInt(replySeq));
            myGroupChatListBean.setReply_message(content);
            myGroupChatListBean.setReply_user_nickname(replyNickName);
            LogUtils.i("TESTERROR","接口");
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR","接口刷新数据");
                mGroupChatListAdapter.addGroupListData(myGroupChatListBean);
                // Scrolls to the last item, or to 0 when the list is empty, to avoid position -1.
                rvGroupChatList.scrollToPosition(
                        mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        }else if ("receive".equals(addType)){
            addGroupChatReplyHistoryToReceive(fromId, content, userNickName, userAvatar,
                    deviceState, replyUserId, replySeq, replyContent, replyNickName, medalList);
        }else if ("addDataBase".equals(addType)){
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("Reply");
            chatRecord.setMessage(content);
            chatRecord.setFromId(fromId);
            // In this branch the nickname and avatar always come from the current user, ignoring
            // the userNickName and userAvatar arguments.
            chatRecord.setNickname(AppUtil.getUserNickName());
            chatRecord.setAvatarUrl(AppUtil.getUserAvatar());
            chatRecord.setCtime(TextUtils.isEmpty(ctime) ?
                    AppUtil.getTenTime() : ctime);
            chatRecord.setMessageTime(getAtPresentMessageTime());
            chatRecord.setMessageUniquenessId(deviceState);
            chatRecord.setReplySeq(replySeq);
            chatRecord.setReplyContent(replyContent);
            chatRecord.setReplyNickName(replyNickName);
            LogUtils.i("TESTERROR","数据库");
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR","数据库刷新数据");
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition(
                        mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        }else if ("receiveAddDataBase".equals(addType)){
            LogUtils.i("TESTMESSAGEUNID","插入数据库1："+deviceState);
            getGroupMemberUserInfo(fromId, "Reply", content, "receiveAddDataBase",
                    "", deviceState, replyUserId, replySeq, replyContent, replyNickName);
        }
    }


    private void setOnCopyClickListener(LinearLayout llCopyPopMenu, final String message) {
        llCopyPopMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clip is skipped when the clipboard service is missing, but the copied toast
                // is still shown.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("GroupChat", message);
                if (cmb != null) {
                    cmb.setPrimaryClip(clipData);
                }
                ToastUtils.showLongToast("已复制到剪切板");
                destroyPopupWindow();
            }
        });
    }


    private void setOnAgreeClickListener(LinearLayout llAgreePopMenu, final String msgSeq, int pos, final String agreeInfoState) {
        llAgreePopMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                destroyPopupWindow();
                if (TextUtils.isEmpty(msgSeq))return;
                // A missing or "0" state means not yet liked, so the click sends a like ("1"); any
                // other stored state sends an unlike ("2").
                if (TextUtils.isEmpty(agreeInfoState)){
                    sendAgreeMessage("1",msgSeq,pos);
                }else {
                    if ("0".equals(agreeInfoState)){
                        sendAgreeMessage("1",msgSeq,pos);
                    }else {
                        sendAgreeMessage("2",msgSeq,pos);
                    }
                }
            }
        });
    }


    /**
     * A like is a two-element message: the target message's sequence, then "Agree" for "1" or
     * "CancelAgree" for any other value. mIsAgree stays true while the send is pending and is
     * reset on both success and error.
     */
    private void sendAgreeMessage(final String messageAgreeInfo, final String messageMsgSeq, final int position) {
        if (TextUtils.isEmpty(messageAgreeInfo))return;
        if (TextUtils.isEmpty(messageMsgSeq))return;
        mIsAgree = true;
        final TIMConversation conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.Group, mGroupId);
        TIMMessage message = new TIMMessage();
        TIMTextElem messageTIMTextElem = new TIMTextElem();
        messageTIMTextElem.setText(messageMsgSeq);
        TIMTextElem agreeTIMTextElem = new TIMTextElem();
        agreeTIMTextElem.setText("1".equals(messageAgreeInfo) ? "Agree" : "CancelAgree");
        if (message.addElement(messageTIMTextElem) != 0) {
            return;
        }
        if (message.addElement(agreeTIMTextElem) != 0) {
            return;
        }
        message.setOfflinePushSettings(setMessageOfflinePushStyle(
                false, ""));
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String error) {
                mIsAgree = false;
                LogUtils.i("TESTAGREETYPE","点赞消息发送失败");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                LogUtils.i("TESTAGREETYPE","点赞消息发送成功");
                LogUtils.i("TESTAGREETYPE","messageSeq："+messageMsgSeq);
                LogUtils.i("TESTAGREETYPE","agreeType："+messageAgreeInfo);
                showContributionTag("agree");
                String uniquenessId = "";
                if (timMessage != null){
                    uniquenessId = String.valueOf(timMessage.getSeq());
                }
                updateDataBaseMessageAgreeState(AppUtil.getUserId(), messageAgreeInfo, messageMsgSeq,
                        "me", uniquenessId);
                if (mGroupChatListAdapter != null){
                    // The shown count is adjusted locally after success, and an unlike never takes
                    // it below zero.
                    int messageAgree = mGroupChatListAdapter.getMessageAgree(position, messageMsgSeq);
                    if (TextUtils.isEmpty(messageAgreeInfo))return;
                    if ("1".equals(messageAgreeInfo)){
                        messageAgree += 1;
                    }else if("2".equals(messageAgreeInfo)){
                        if (messageAgree > 0){
                            messageAgree -= 1;
                        }
                    }
                    mGroupChatListAdapter.setMessageAgree(position, messageMsgSeq, String.valueOf(messageAgree));
                    mGroupChatListAdapter.notifyItemChanged(position);
                }
                mIsAgree = false;
                AppUtil.addChatGroupMessageTime(mGroupId, uniquenessId, AppUtil.getTenTime());
            }
        });
    }


    /**
     * Keeps one AgreeRecord per group, current user and message sequence. An existing record is
     * only changed when agreeMeS is "me" ("1" sets state "1", "2" sets "0"), but it is written
     * back regardless. A new record stores agreeType as given. Empty sequence or type does
     * nothing. The return value is always "".
     */
    private String updateDataBaseMessageAgreeState(String userId,final String agreeType,
                                                   final String messageSeq, String agreeMeS,
                                                   String uniquenessId) {
        if (!TextUtils.isEmpty(messageSeq) && !TextUtils.isEmpty(agreeType)){
            List<AgreeRecord> agreeRecords = SampleApplicationLike.getSession().getAgreeRecordDao().queryBuilder()
                    .where(AgreeRecordDao.Properties.ChatGroupId.eq(mGroupId))
                    .where(AgreeRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
                    .where(AgreeRecordDao.Properties.MsgSeq.eq(messageSeq)).list();
            if (agreeRecords != null && agreeRecords.size() > 0){
                LogUtils.i("TESTQWDFQw","插入了");
                if ("1".equals(agreeType)){
                    if (!TextUtils.isEmpty(agreeMeS) && "me".equals(agreeMeS)){
                        agreeRecords.get(0).setAgreeState("1");
                    }
                }else if ("2".equals(agreeType)){
                    if (!TextUtils.isEmpty(agreeMeS) && "me".equals(agreeMeS)){
                        agreeRecords.get(0).setAgreeState("0");
                    }
                }
                SampleApplicationLike.getSession().getAgreeRecordDao().update(agreeRecords.get(0));
            }else {
                // A new record's fromId is the current user for "me", otherwise the userId
                // argument.
                AgreeRecord agreeRecord = new AgreeRecord();
                agreeRecord.setAgreeState(agreeType);
                agreeRecord.setUserId(AppUtil.getUserId());
                agreeRecord.setFromId("me".equals(agreeMeS) ? AppUtil.getUserId() : userId);
                agreeRecord.setMsgSeq(messageSeq);
                agreeRecord.setChatGroupId(mGroupId);
                SampleApplicationLike.getSession().getAgreeRecordDao().insert(agreeRecord);
            }
        }
        return "";
    }


    /**
     * Returns the stored like state for this user and message, or "" when there is no record; only
     * the first match is used.
     */
    private String getDataBaseMessageAgreeStateNum(String messageSeq){
        String agreeState = "";
        List<AgreeRecord> agreeRecords = SampleApplicationLike.getSession().getAgreeRecordDao().queryBuilder()
                .where(AgreeRecordDao.Properties.ChatGroupId.eq(mGroupId))
                .where(AgreeRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
                .where(AgreeRecordDao.Properties.MsgSeq.eq(messageSeq)).list();
        if (agreeRecords != null && agreeRecords.size() > 0){
            agreeState = agreeRecords.get(0).getAgreeState();
        }
        return agreeState;
    }


    /**
     * Resets mPopupStartPosition to -1 only when a popup existed, so the position always belongs
     * to a popup that is showing.
     */
    private void destroyPopupWindow(){
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
            mPopupStartPosition = -1;
        }
    }


    /**
     * Finds the unique id of this user's message in this group that has the given ctime. It
     * returns "" when the timestamp is empty, the adapter is missing, or nothing matches. When
     * several messages share a timestamp, the first one is used.
     */
    private String getMessageSeq(String timeStamp){
        String messageSeq = "";
        if (TextUtils.isEmpty(timeStamp))return messageSeq;
        if (mGroupChatListAdapter == null)return messageSeq;
        List<ChatRecord> chatRecords =
                SampleApplicationLike.getSession()
                        .getChatRecordDao()
                        .queryBuilder()
                        .where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId))
                        .where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
                        .where(ChatRecordDao.Properties.Ctime.eq(timeStamp)).list();
        if (chatRecords != null && chatRecords.size() > 0){
            messageSeq = chatRecords.get(0).getMessageUniquenessId();
        }
        return messageSeq;
    }
//被回复的消息用户id

    //查询本地数据库中该消息的时间
    private String getDataBaseSeqTime(String uniquenessId) {
        List<ChatRecord> list = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder()
                .where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId))
                .where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
                .where(ChatRecordDao.Properties.MessageUniquenessId.eq(uniquenessId)).list();
        if (list != null && list.size() > 0) {
            return list.get(0).getCtime();
        }
        return "";
    }


    //获取消息的seq，拿到后同步到列表对应位置
    private String checkMessageIsHaveSeq(int position, String idString) {
        if (TextUtils.isEmpty(idString)) {
            return "";
        }
        String messageSeq = getMessageSeq(idString);
        if (mGroupChatListAdapter != null && !TextUtils.isEmpty(messageSeq)) {
            LogUtils.i("TESQWDQWDQ", "position:" + position);
            LogUtils.i("TESQWDQWDQ", "seq:" + messageSeq);
            mGroupChatListAdapter.setGroupChatList(position, messageSeq);
        }
        return messageSeq;
    }


    @Override
    public void onSelectClick(String messageType, int p,String seq,List<MySelectedMessage> list, String content, String idString) {
        LogUtils.i("TESTQWDQQWD", "position:" + p);
        LogUtils.i("TESTQWDQQWD", "seq:" + seq);
        LogUtils.i("TESTQWDQQWD", "content:" + content);

        LogUtils.i("TESTQWDQQWD", "1:" + seq);
        if (mGroupChatListAdapter == null) {
            return;
        }
        // When the item has no seq yet, it is looked up by idString and written back into the
        // adapter row at position p, so later taps see it.
        if (TextUtils.isEmpty(seq)) {
            seq = checkMessageIsHaveSeq(p, idString);
        }
        //消息id为空则无法选择
        if (TextUtils.isEmpty(seq)) {
            ToastUtils.showLongToast("消息id为空");
            return;
        }
        //如果没有数据
        if (list.size() == 0) {
            //直接添加
            MySelectedMessage mMySelectedMessage = new MySelectedMessage();
            mMySelectedMessage.setSelected(true);
            mMySelectedMessage.setMessageType(messageType);
            mMySelectedMessage.setMessageContent(content);
            mMySelectedMessage.setMsgSeq(seq);
            list.add(mMySelectedMessage);
            //刷新
            mGroupChatListAdapter.notifyItemChanged(p);
            return;
        }
        //如果是图片，就需要判断数量
        if ("TIMImageElem".equals(messageType)) {
            //判断总的数量，和自己的数量
            int count = 0;
            for (MySelectedMessage m : list) {
                //这里判断当前是否被选择
                if (m.isSelected() && !TextUtils.isEmpty(m.getMessageType()) && "TIMImageElem".equals(m.getMessageType())) {
                    count++;
                }
            }
            LogUtils.i("TESTWDQQWDQ", "count:" + count);
            //判断数据量是否大于九张
            if (count + 1 > 9) {
                //判断这个消息是否已经被选择了
                boolean isHave = isHave(list, seq);
                boolean isSelected = isSelected(list, seq);
                // A seq that is present but deselected is also refused here, so an image cannot be
                // reselected once the cap is reached.
                if (!isHave || !isSelected) {
                    //无法添加
                    ToastUtils.showLongToast("图片数量不得大于9张");
                    return;
                }
            }
        }
        //如果不存在，就添加
        if (!isHave(list, seq)) {
            MySelectedMessage mMySelectedMessage = new MySelectedMessage();
            mMySelectedMessage.setSelected(true);
            mMySelectedMessage.setMessageContent(content);
            mMySelectedMessage.setMessageType(messageType);
            mMySelectedMessage.setMsgSeq(seq);
            list.add(mMySelectedMessage);
            //刷新
            mGroupChatListAdapter.notifyItemChanged(p);
            return;
        }

        //如果存在就修改
        for (MySelectedMessage m : list) {
            if (!TextUtils.isEmpty(m.getMsgSeq()) && m.getMsgSeq().equals(seq)) {
                m.setSelected(!m.isSelected());
                //刷新
                mGroupChatListAdapter.notifyItemChanged(p);
            }
        }
        //这里去校验类型对不对
        List<MySelectedMessage> listSelect = mGroupChatListAdapter.getSelectedListData();
        if(listSelect==null){
            return;
        }
        //如果选择的消息类型不符合就需要更改按钮的颜色
        //默认是没有文本和图片选中
        boolean isNoTextSelected = true;
        boolean isNoImageSelected = true;
        for (MySelectedMessage m : listSelect) {
            if (m.isSelected() && !TextUtils.isEmpty(m.getMessageType()) && "TIMTextElem".equals(m.getMessageType()) && !TextUtils.isEmpty(m.getMessageContent())) {
                isNoTextSelected = false;
            } else if (m.isSelected() && !TextUtils.isEmpty(m.getMessageType()) && "TIMImageElem".equals(m.getMessageType()) && !TextUtils.isEmpty(m.getMessageContent())) {
                isNoImageSelected = false;
            }
        }
        //如果都没有选择
        if(isNoTextSelected&&isNoImageSelected){
            if(tvSelectMessageToAsk==null){
                return;
            }
            // The drawable is fetched once and cached, so both color branches reuse the same
            // background instance.
            if (mGrad == null) {
                mGrad = (GradientDrawable) tvSelectMessageToAsk.getBackground();
            }
            // Dimmed version of the same red, with 0x66 alpha.
            mGrad.setColor(Color.parseColor("#66FB4616"));
        }else{
            if(tvSelectMessageToAsk==null){
                return;
            }
            if (mGrad == null) {
                mGrad = (GradientDrawable) tvSelectMessageToAsk.getBackground();
            }
            mGrad.setColor(Color.parseColor("#FB4616"));
        }

    }


    private boolean isSelected(List<MySelectedMessage> list, String id) {
        for (MySelectedMessage m : list) {
            if (!TextUtils.isEmpty(m.getMsgSeq()) && m.getMsgSeq().equals(id) && m.isSelected()) {
                return true;
            }
        }
        return false;
    }


    private boolean isHave(List<MySelectedMessage> list, String id) {
        for (MySelectedMessage m : list) {
            // Calls equals on id, so id must not be null; callers reach this only after the empty
            // check on seq.
            if (id.equals(m.getMsgSeq())) {
                return true;
            }
        }
        return false;
    }


    private void countDown() {
        //总共2秒，每1秒回调一次
        mTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                //倒计时完成
                closeAnimation();

            }
        }.start();
    }


    /**
     * Clearing mNeedAnimation to null here also stops the ping-pong listeners, since both check it
     * before starting the next fade.
     */
    private void closeAnimation() {
        if (mIsExecuteAnimation) {
            mIsAnimation = true;
        }
        if (mAlphaAnimationOut != null) {
            mAlphaAnimationOut.cancel();
        }
        if (mAlphaAnimation != null) {
            mAlphaAnimation.cancel();
        }
        if (mNeedAnimation != null) {
            mNeedAnimation.clearAnimation();
            mNeedAnimation.setVisibility(View.GONE);
            mNeedAnimation = null;
        }
    }


    @Override
    public void onReturnItemView(final RelativeLayout rootLayout, final ImageView itemView, String messageSeq) {
        LogUtils.i("TESTQDQWQQQ", "mHavaReplyMessage:" + mHavaReplyMessage);
        LogUtils.i("TESTQDQWQQQ", "mMessageLocationSeq:" + mMessageLocationSeq);
        LogUtils.i("TESTQDQWQQQ", "messageSeq:" + messageSeq);
        LogUtils.i("TESTQDQWQQQ", "mIsAnimation:" + mIsAnimation);
        // Runs only when the tapped item's seq equals the located message seq or the replied-to
        // message seq, and no highlight has already been closed; mIsAnimation is set by
        // closeAnimation after a run, so each activity instance flashes at most once.
        if (rootLayout == null || itemView == null || TextUtils.isEmpty(messageSeq) || ((TextUtils.isEmpty(mMessageLocationSeq) || !mMessageLocationSeq.equals(messageSeq)) && (TextUtils.isEmpty(mHavaReplyMessage) || !mHavaReplyMessage.equals(messageSeq))) || mIsAnimation) {
            return;
        }
        mNeedAnimation = itemView;
        mIsExecuteAnimation = true;
        // Posted so the root layout has been measured; the highlight image is stretched to the
        // full row height before it is shown.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = rootLayout.getMeasuredHeight();
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) itemView.getLayoutParams();
                rl.height = height;
                mNeedAnimation.setLayoutParams(rl);
                mNeedAnimation.setVisibility(View.VISIBLE);
            }
        });
        if (mAlphaAnimation == null) {
            mAlphaAnimation = new AlphaAnimation(0.1f, 0.8f);
            mAlphaAnimation.setDuration(2000);
        }
        if (mAlphaAnimationOut == null) {
            mAlphaAnimationOut = new AlphaAnimation(0.8f, 0.1f);
            mAlphaAnimationOut.setDuration(2000);
        }
        // The two listeners restart each other, so the fade loops between 0.1 and 0.8 alpha until
        // closeAnimation cancels both and clears the view.
        mAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mNeedAnimation != null) {
                    if (mAlphaAnimationOut != null) {
                        mNeedAnimation.startAnimation(mAlphaAnimationOut);
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mAlphaAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mNeedAnimation != null) {
                    if (mAlphaAnimation != null) {
                        mNeedAnimation.startAnimation(mAlphaAnimation);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Starts with the fade-out, and countDown stops the loop after 2000 ms; with 2000 ms per
        // fade that is about one fade-out before the view is hidden.
        mNeedAnimation.startAnimation(mAlphaAnimationOut);
        countDown();
    }


    //上拉监听
    @Override
    public void onLoad() {
        LogUtils.i("TESTCHATGROUP", "底部加载更多返回1");
        // Loading more at the bottom applies only when the chat was opened at a located message.
        if (TextUtils.isEmpty(mMessageLocationSeq)) {
            return;
        }
        //只有定位的消息不为空才可以去请求
        if (mGroupChatListAdapter == null) {
            groupSwipeLoading.setRefreshing(false);
            return;
        }
        //如果是连续消息就不需要执行底部加载直接刷新
        if (continuousGroupFlag) {
            groupSwipeLoading.setRefreshing(false);
            return;
        }
        //走到这里就已经是需要进行定位了
        //如果没有获取到数据就直接拉取接口
        if (mMyChatDatabaseRecordList == null || mMyChatDatabaseRecordList.size() <= 0) {
            try {
                List<GroupChatRecordBean.DataBean.GroupMessageDataBean> list = mGroupChatListAdapter.getGroupChatList();
                if (list != null && list.size() > 0) {
                    // Uses getItemCount rather than list.size; the two must match or this index
                    // may be wrong.
                    GroupChatRecordBean.DataBean.GroupMessageDataBean d = list.get(mGroupChatListAdapter.getItemCount() - 1);
                    String seq = d.getMsg_seq();
                    if (!TextUtils.isEmpty(seq)) {
                        //当前所拥有的最后一条消息
                        int endSeq = Integer.parseInt(seq);
                        getChatRecord(endSeq, "downLoad", "");
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return;
        }
        //这里拿到的数据就需要进行判断
        //如果数据过期就需要进行加载，不过期就可以直接展示
        String itemMessageSeq = mGroupChatListAdapter.getDataBaseChatList().get(0).getMessageUniquenessId();// 不加1 因为 当前穿过来的数据 当前是没有缓存过的 所以 比当前多
        LogUtils.i("TESTCHATGROUP1", itemMessageSeq);
        if (TextUtils.isEmpty(itemMessageSeq)) {
            groupSwipeLoading.setRefreshing(false);
            return;
        }
        //加入非聚岛人员进来，这里就需要拿一条别人的数据不需要去根据本地查找
        int temId = 0;
        temId = Integer.parseInt(itemMessageSeq);
        // For example, first cached id 120 gives 119; if 119 is not in the database, the range
        // starting at 120 is fetched and stored, otherwise it is shown from the database.
        int endNextSeq = temId - 1;// 减一 因为从头开始  因为当进入房间的时候，对面的消息都已经拉过来了，这个时候就是缺少自己的消息
        LogUtils.i("TESTCHATGROUP1", endNextSeq + "，，");
        boolean res = findIsHaveChat(String.valueOf(endNextSeq));//查询结果
        LogUtils.i("TESTCHATGROUP1", res + "，，");
        if (!res) {
            //添加到本地数据库
            try {
                int seq = Integer.parseInt(itemMessageSeq);
                getChatRecord(seq, "addDataBase", "");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            //可以展示
            getRefreshDataBaseChatToView(Integer.parseInt(itemMessageSeq), "");
        }
    }


    @Override
    public void onClickHead(String mUserId, String userName, String mAvatarUrl) {
        //跳转到个人主页
        if (TextUtils.isEmpty(mUserId)) {
            return;
        }
        // A user id of "0" is treated as having no personal page.
        if ("0".equals(mUserId)) {
            return;
        }
        if (AppUtil.isDoubleClick()) {
            PersonalHomePageActivity.redirectTo(this, mUserId, userName, mAvatarUrl);
            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
        }
    }


    @Override
    public void onClickCollect(String questionId, int tag, String title, int status) {
        if (TextUtils.isEmpty(questionId)) {
            return;
        }
        // Status 1 marks a deleted collection question; it is reported and not opened.
        if(status==1){
            //说明当前点击的收藏集是已经被删除的
            ToastUtils.showLongToast("该征集问题已被删除");
            return;
        }
        // Opens the detail only for numeric ids, and reports the share only after opening it.
        if (AppUtil.checkIsNumeric(questionId)) {
            //征集详情
            CollectQuestionDetailsActivity.shareRedirectTo(this, questionId, mGroupId);
            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
            //分享名片
            receiverShare("collect", String.valueOf(tag), questionId);
        }
    }


    @Override
    public void onClickMedal(String medalId) {
        if (TextUtils.isEmpty(medalId)) {
            return;
        }
        //徽章更多详情
        if (AppUtil.isDoubleClick()) {
            MyMedalActivity.redirectTo(this, medalId);
            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
        }
    }


    @Override
    public void onClickReservation(String resId,int tag, String title, int status) {
      if(TextUtils.isEmpty(resId)){
          return;
      }
        if (AppUtil.isDoubleClick()) {
            if(AppUtil.checkIsNumeric(resId)){
                ReservationDetailActivity.redirectTo(this,resId,"","",mGroupId);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                //分享名片
                receiverShare("Reservation", String.valueOf(tag), resId);
            }
        }
    }


    //这是 易贡献群的首次的贡献展示
    private boolean isNeedShowContribute() {
        //如果贡献已经完成了
        //第一次进来 查询 当前登录用户的贡献状态

        if (!AppUtil.checkUserLoginState()) {
            return false;
        }
        boolean isFinishContribute = false;
        List<UserConfigInfo> list = SampleApplicationLike.getSession().getUserConfigInfoDao().queryBuilder().where(UserConfigInfoDao.Properties.UserId.eq(AppUtil.getUserId())).list();
        if (list != null && list.size() > 0) {
            for (UserConfigInfo u : list) {
                // Once the stored speaking count for this user exceeds 9, the contribution hint is
                // no longer needed and its animation is cancelled.
                if (u.getGroupContributeCount() > 9) {
                    isFinishContribute = true;
                }
            }
        }
        if (isFinishContribute) {
            // 完成了  直接回调完成贡献
            clearTagAnim();
            return false;
        }
        return true;
    }


    private void clearTagAnim() {
        if (animationFadeOut != null) {
            animationFadeOut.cancel();
        }
        if (animationFadeIn != null) {
            animationFadeIn.cancel();
        }
        if (rlGroupContributionTop != null) {
            rlGroupContributionTop.clearAnimation();
        }
    }


    //更新数据库中 发言的次数
    private void upDataNeedShowContributeCount() {
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        //查询当前用户 所对应的 发言次数 如果没有点过就直接添加一条发言次数 为1

        List<UserConfigInfo> list = SampleApplicationLike.getSession().getUserConfigInfoDao().queryBuilder().where(UserConfigInfoDao.Properties.UserId.eq(AppUtil.getUserId())).list();
        if (list != null && list.size() > 0) {
            //已经发言过
            for (UserConfigInfo u : list) {
                int count = u.getGroupContributeCount();
                u.setGroupContributeCount(++count);
                SampleApplicationLike.getSession().getUserConfigInfoDao().update(u);
            }
        } else {
            //没有发言过的用户
            UserConfigInfo userConfigInfo = new UserConfigInfo();
            userConfigInfo.setUserId(AppUtil.getUserId());
            userConfigInfo.setGroupContributeCount(1);
            SampleApplicationLike.getSession().getUserConfigInfoDao().insert(userConfigInfo);
        }
        //不提示完成
    }


    private boolean findTag(String id) {
        if (etGroupChat == null) {
            return false;
        }
        if (etGroupChat.mRangeManager == null) {
            return false;
        }
        if ( etGroupChat.mRangeManager.size()==0) {
            return false;
        }
        // Matches on user id, so the same user cannot be @-mentioned twice; id "1" stands for
        // everyone.
        for (AtUserBean bean : etGroupChat.mRangeManager) {
            if (!TextUtils.isEmpty(bean.getUserId()) && id.equals(bean.getUserId())) {
                return true;
            }
        }
        return false;
    }


    private void deleteTag(String userId) {
        if (TextUtils.isEmpty(userId)) {

        }
    }


    private void insertAtText(String name, String userId) {
        if (TextUtils.isEmpty(name)||etGroupChat == null) {
            return;
        }
        //如果是没有被加@过的就要加@
        if (findTag(userId)) {
            // userId must not be null here; the equals call is made on it directly.
            ToastUtils.showLongToast(userId.equals("1")?"已选择所有人":"已选择该用户");
            return;
        }
        Editable editable = etGroupChat.getText();
        // The mention range [start, start + name.length()) is recorded in mRangeManager so that
        // AtEditText can treat the inserted name as one unit.
        int start = etGroupChat.getSelectionStart();
        // For example, inserting "@Tom " at cursor 4 gives the range 4 to 9.
        int cursor = name.length() + start;
        //在文字指点插入文字
        if (editable != null) {
            editable.insert(start, name);
        }
        //这个是制定的一个范围，将数据放入集合中 在adapter可以进行查询拿出
        AtUserBean atUserBean = new AtUserBean(start, cursor);
        atUserBean.setGroupId(mGroupId);
        atUserBean.setName(name);
        atUserBean.setUserId(userId);
        atUserBean.setTime(AppUtil.getTenTime());
        etGroupChat.mRangeManager.add(atUserBean);
    }


    @Override
    public void onLongClickHead(String userId, String userName) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userName)||etGroupChat == null) {
            return;
        }
        if (findTag(userId)) {
            ToastUtils.showLongToast(userId.equals("1")?"已选择所有人":"已选择该用户");
            return;
        }
        // An @ mention cancels any pending reply, so the reply bar and all reply fields are
        // cleared first.
        llBottomReply.setVisibility(View.GONE);
        mToReplyUserId = "";
        mToReplySeq = "";
        mToReplyContent = "";
        mToReplyNickName = "";
        mIsRelpy = false;
        insertAtText("@" + userName + " ", userId);
        //输入框获取焦点，输入状态
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 300 ms delay lets the inserted text and the list settle before focus and
                    // the keyboard are requested on the UI thread.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                GroupChatActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mGroupChatListAdapter != null) {
                            // Scrolls to the last row, or to 0 when the list is empty, so the
                            // index never becomes negative.
                            rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
                        }
                        etGroupChat.setFocusable(true);
                        etGroupChat.setFocusableInTouchMode(true);
                        //请求获得焦点
                        etGroupChat.requestFocus();
                        //调用系统输入法
                        InputMethodManager inputManager = (InputMethodManager) etGroupChat.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null) {
                            // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
                            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                });
            }
        }).start();
    }


    private void screenAgreeMessage() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for the monitoring agent before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onRestart() {
        // The begin and end instrumentation calls bracket super.onRestart() so that the recorded
        // interval covers only the framework's restart work. Any code added to this method should
        // stay inside the bracket if it is meant to be timed with it, and outside it if not.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    @Override
    protected void onStart() {
        // The state monitor has to hear of the start before super.onStart() runs, and the end mark
        // has to follow it, so the start interval spans exactly the framework call. Reordering
        // these three lines changes what gets measured.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }


    /**
     * Row model for the chat list. It re-declares every field of GroupMessageDataBean and
     * overrides the matching accessors, so reads and writes through a reference of the parent type
     * go to these fields, never to the parent's own copies. A field added here without overriding
     * its accessor pair will split into two copies that drift apart.
     */
    static class MyGroupChatListBean extends GroupChatRecordBean.DataBean.GroupMessageDataBean {
        private String title;
        private String img_url;
        private String url;
        private int question_solve_num;
        private int remark_looks_num;
        private String remark;
        private int agree_num;
        private String disclosure_detail;
        private String blur_img_url;
        private int disclosure_looks_num;
        private int disclosure_agree_num;
        /**
         * Primitive int and boolean fields default to 0 or false when not set, and String fields
         * default to null. Readers cannot tell an unset value from an explicit zero.
         */
        private int is_banned;
        private String messageTime;
        /**
         * An int flag, not a boolean, so that more than two send states can be stored. It is 0
         * until set.
         */
        private int isSendSuccess;
        private int remark_type;
        private String remarkLinkImg;
        /**
         * All money fields here are Strings, as in the parent's accessors. Formatting and parsing
         * are left to whoever reads them, and they are null until set.
         */
        private String reservation_deduction_money;
        private int reservation_looks_num;
        private int reservation_buy_num;
        private String reservation_money;
        private String reservation_detail;
        private String reservation_title;
        /**
         * Like medal_type, this list is stored and returned by reference, and its default is null,
         * not an empty list. Callers must handle null, and any change they make to the list they
         * passed in is seen by this bean.
         */
        private List<String> groupAddUserBeanList;
        private String recallMessageSeq;
        private String byRecallUserId;
        private String recallName;
        private String byRecallName;
        private String recallType;
        /**
         * Each entry selects which medal the adapter's medal click handler deals with. An empty
         * list and a null list are both possible values.
         */
        private List<Integer> medal_type;
        private String collect_money;
        private int collect_num;
        /**
         * This count is a String, while collect_num is an int. The two are separate fields and are
         * not kept in sync with each other.
         */
        private String collect_question_collect_num;
        private String collect_question_img;
        /**
         * Row selection state read by the adapter's select callback. It starts false for every new
         * instance, so a freshly built list has no rows selected.
         */
        private boolean isSelected;
        /**
         * The message sequence is kept as a String, and so is recallMessageSeq. Any comparison
         * between the two has to be done as text, not as numbers.
         */
        private String sequence;
        private int from_id;
        private String type;
        private int second;
        private String message;
        private String videoImg;
        private String nickname;
        private String avatar_url;
        /**
         * Held as an int, like the parent's accessor. A creation time measured in seconds fits in
         * this range, but one measured in milliseconds would overflow it.
         */
        private int ctime;
        private int id;
        private String question_title;
        private String question_money;
        private String question_img;
        private int question_looks_num;

        @Override
        public int getRemark_type() {
            return remark_type;
        }

        @Override
        public void setRemark_type(int remark_type) {
            this.remark_type = remark_type;
        }

        @Override
        public String getRemarkLinkImg() {
            return remarkLinkImg;
        }

        @Override
        public void setRemarkLinkImg(String remarkLinkImg) {
            this.remarkLinkImg = remarkLinkImg;
        }

        @Override
        public String getReservation_deduction_money() {
            return reservation_deduction_money;
        }

        @Override
        public void setReservation_deduction_money(String reservation_deduction_money) {
            this.reservation_deduction_money = reservation_deduction_money;
        }

        @Override
        public String getReservation_title() {
            return reservation_title;
        }

        @Override
        public void setReservation_title(String reservation_title) {
            this.reservation_title = reservation_title;
        }

        @Override
        public String getReservation_detail() {
            return reservation_detail;
        }

        @Override
        public void setReservation_detail(String reservation_detail) {
            this.reservation_detail = reservation_detail;
        }

        @Override
        public String getReservation_money() {
            return reservation_money;
        }

        @Override
        public void setReservation_money(String reservation_money) {
            this.reservation_money = reservation_money;
        }

        @Override
        public int getReservation_buy_num() {
            return reservation_buy_num;
        }

        @Override
        public void setReservation_buy_num(int reservation_buy_num) {
            this.reservation_buy_num = reservation_buy_num;
        }

        @Override
        public int getReservation_looks_num() {
            return reservation_looks_num;
        }

        @Override
        public void setReservation_looks_num(int reservation_looks_num) {
            this.reservation_looks_num = reservation_looks_num;
        }

        @Override
        public List<String> getGroupAddUserBeanList() {
            return groupAddUserBeanList;
        }

        @Override
        public void setGroupAddUserBeanList(List<String> groupAddUserBeanList) {
            this.groupAddUserBeanList = groupAddUserBeanList;
        }

        public String getRecallMessageSeq() {
            return recallMessageSeq;
        }

        public void setRecallMessageSeq(String recallMessageSeq) {
            this.recallMessageSeq = recallMessageSeq;
        }

        @Override
        public String getRecallType() {
            return recallType;
        }

        @Override
        public void setRecallType(String recallType) {
            this.recallType = recallType;
        }

        @Override
        public String getByRecallUserId() {
            return byRecallUserId;
        }

        @Override
        public void setByRecallUserId(String byRecallUserId) {
            this.byRecallUserId = byRecallUserId;
        }

        @Override
        public String getRecallName() {
            return recallName;
        }

        @Override
        public void setRecallName(String recallName) {
            this.recallName = recallName;
        }

        @Override
        public String getByRecallName() {
            return byRecallName;
        }

        @Override
        public void setByRecallName(String byRecallName) {
            this.byRecallName = byRecallName;
        }

        @Override
        public List<Integer> getMedal_type() {
            return medal_type;
        }

        @Override
        public void setMedal_type(List<Integer> medal_type) {
            this.medal_type = medal_type;
        }

        @Override
        public String getCollect_money() {
            return collect_money;
        }

        @Override
        public void setCollect_money(String collect_money) {
            this.collect_money = collect_money;
        }

        @Override
        public int getCollect_num() {
            return collect_num;
        }

        @Override
        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        @Override
        public String getCollect_question_collect_num() {
            return collect_question_collect_num;
        }

        @Override
        public void setCollect_question_collect_num(String collect_question_collect_num) {
            this.collect_question_collect_num = collect_question_collect_num;
        }

        @Override
        public String getCollect_question_img() {
            return collect_question_img;
        }

        @Override
        public void setCollect_question_img(String collect_question_img) {
            this.collect_question_img = collect_question_img;
        }

        @Override
        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public String getDisclosure_detail() {
            return disclosure_detail;
        }

        @Override
        public void setDisclosure_detail(String disclosure_detail) {
            this.disclosure_detail = disclosure_detail;
        }

        @Override
        public String getBlur_img_url() {
            return blur_img_url;
        }

        @Override
        public void setBlur_img_url(String blur_img_url) {
            this.blur_img_url = blur_img_url;
        }

        @Override
        public int getDisclosure_looks_num() {
            return disclosure_looks_num;
        }

        @Override
        public void setDisclosure_looks_num(int disclosure_looks_num) {
            this.disclosure_looks_num = disclosure_looks_num;
        }

        @Override
        public int getDisclosure_agree_num() {
            return disclosure_agree_num;
        }

        @Override
        public void setDisclosure_agree_num(int disclosure_agree_num) {
            this.disclosure_agree_num = disclosure_agree_num;
        }

        @Override
        public int getIs_banned() {
            return is_banned;
        }

        @Override
        public void setIs_banned(int is_banned) {
            this.is_banned = is_banned;
        }

        @Override
        public int getRemark_looks_num() {
            return remark_looks_num;
        }

        @Override
        public void setRemark_looks_num(int remark_looks_num) {
            this.remark_looks_num = remark_looks_num;
        }

        @Override
        public int getAgree_num() {
            return agree_num;
        }

        @Override
        public void setAgree_num(int agree_num) {
            this.agree_num = agree_num;
        }

        @Override
        public int getQuestion_solve_num() {
            return question_solve_num;
        }

        @Override
        public void setQuestion_solve_num(int question_solve_num) {
            this.question_solve_num = question_solve_num;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String getImg_url() {
            return img_url;
        }

        @Override
        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String getRemark() {
            return remark;
        }

        @Override
        public void setRemark(String remark) {
            this.remark = remark;
        }

        @Override
        public String getMessageTime() {
            return messageTime;
        }

        @Override
        public void setMessageTime(String messageTime) {
            this.messageTime = messageTime;
        }

        public int getIsSendSuccess() {
            return isSendSuccess;
        }

        public void setIsSendSuccess(int isSendSuccess) {
            this.isSendSuccess = isSendSuccess;
        }

        @Override
        public String getSequence() {
            return sequence;
        }

        @Override
        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        @Override
        public int getFrom_id() {
            return from_id;
        }

        @Override
        public void setFrom_id(int from_id) {
            this.from_id = from_id;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int getSecond() {
            return second;
        }

        @Override
        public void setSecond(int second) {
            this.second = second;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public String getVideoImg() {
            return videoImg;
        }

        @Override
        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        @Override
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        @Override
        public String getAvatar_url() {
            return avatar_url;
        }

        @Override
        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        @Override
        public int getCtime() {
            return ctime;
        }

        @Override
        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String getQuestion_title() {
            return question_title;
        }

        @Override
        public void setQuestion_title(String question_title) {
            this.question_title = question_title;
        }

        @Override
        public String getQuestion_money() {
            return question_money;
        }

        @Override
        public void setQuestion_money(String question_money) {
            this.question_money = question_money;
        }

        @Override
        public String getQuestion_img() {
            return question_img;
        }

        @Override
        public void setQuestion_img(String question_img) {
            this.question_img = question_img;
        }

        @Override
        public int getQuestion_looks_num() {
            return question_looks_num;
        }

        @Override
        public void setQuestion_looks_num(int question_looks_num) {
            this.question_looks_num = question_looks_num;
        }
    }

}

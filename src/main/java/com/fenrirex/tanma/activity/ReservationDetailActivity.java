/*
 * Shows one reservation card, loads it from the server by the id passed in the Intent, and then
 * acts either as the publisher's list of buyers or as a one-to-one chat between the publisher and
 * one buyer. loadReservationDetail copies the response into fields, and refreshPage and
 * setReservationState then choose the views and start the buyer-list or chat-history requests.
 * Chat messages travel as TIM C2C messages of three elements: the content (text, image or sound),
 * a "Reservation" tag text and a JSON text with the card id and sender data. The message listener
 * filters on those elements and appends matches to the list. Outgoing text is echoed locally, then
 * passes a local sensitive-word filter and an optional server check before the main-thread handler
 * sends it. Mute records kept through UserBannedRecordDao drive a once-a-second countdown that
 * disables the input bar.
 */
package com.fenrirex.tanma.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.ChatAdapter;
import com.fenrirex.tanma.adapter.QuestionDetailsAnswerAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.GroupRemarkTagBean;
import com.fenrirex.tanma.bean.MeMedalBean;
import com.fenrirex.tanma.bean.ReservationBuyUserBean;
import com.fenrirex.tanma.bean.ReservationChatBean;
import com.fenrirex.tanma.bean.ReservationChatLiveBean;
import com.fenrirex.tanma.bean.ReservationDetailBean;
import com.fenrirex.tanma.bean.eventbus.EventClearCount;
import com.fenrirex.tanma.bean.eventbus.QuestionRefreshPageEvent;
import com.fenrirex.tanma.bean.eventbus.QuestionStateAlterationEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.custom.MediaManager;
import com.fenrirex.tanma.custom.NoConflictRecyclerView;
import com.fenrirex.tanma.custom.RecordButton;
import com.fenrirex.tanma.dao.UserBannedRecord;
import com.fenrirex.tanma.gen.UserBannedRecordDao;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.im.IMUtils;
import com.fenrirex.tanma.im.face.Emoji;
import com.fenrirex.tanma.im.face.FaceFragment;
import com.fenrirex.tanma.im.face.FaceManager;
import com.fenrirex.tanma.map.MapActivity;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.ui.QuestionShareBottomDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.DecodeImageUtils;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.SensitiveFilter;
import com.fenrirex.tanma.utils.SoftKeyboardStateHelper;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.fenrirex.tanma.view.GlideEngine;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback target for the buyer-list adapter, the chat adapter, the chat list's
 * top-scroll hook, the buyer list's load-more hook and the record button. The interface methods
 * further down are reached from those widgets and are not called directly in this class.
 */
public class ReservationDetailActivity extends BaseActivity implements QuestionDetailsAnswerAdapter.OnReservationListItemClick, RecyclerViewScrollListener.OnLoadListener, NoConflictRecyclerView.OnTopScrolledListener,
        ChatAdapter.SetOnHeadClickListener, ChatAdapter.SoundItemClickListener, ChatAdapter.ImageItemClickListener, ChatAdapter.OnMedalItemClickListener, RecordButton.OnFinishedRecordListener {

    @BindView(R.id.tvReservationUserName)
    TextView tvReservationUserName;
    @BindView(R.id.ivReservationHead)
    ImageView ivReservationHead;
    @BindView(R.id.llReservationLocation)
    LinearLayout llReservationLocation;
    @BindView(R.id.tvReservationLocation)
    TextView tvReservationLocation;
    @BindView(R.id.llReservationDetail)
    LinearLayout llReservationDetail;
    @BindView(R.id.tvReservationDetail)
    TextView tvReservationDetail;
    @BindView(R.id.tvReservationTitle)
    TextView tvReservationTitle;
    @BindView(R.id.llAffirmReservation)
    LinearLayout llAffirmReservation;
    @BindView(R.id.tvReservationAddGroup)
    TextView tvReservationAddGroup;
    @BindView(R.id.btReservationBuy)
    Button btReservationBuy;
    @BindView(R.id.rlReservationShowMemberHeadBg)
    RelativeLayout rlReservationShowMemberHeadBg;
    @BindView(R.id.ivReservationMemberHeadBg)
    ImageView ivReservationMemberHeadBg;
    @BindView(R.id.ivReservationMemberHeadIc)
    ImageView ivReservationMemberHeadIc;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.tvTitleBack)
    TextView tvTitleBack;
    @BindView(R.id.ivReservationGroupHead)
    ImageView ivReservationGroupHead;
    @BindView(R.id.tvReservationGroupTitle)
    TextView tvReservationGroupTitle;
    @BindView(R.id.tvReservationGroupDesc)
    TextView tvReservationGroupDesc;
    /**
     * Detail block whose measured height getContentLayoutWh reads; the space left below it sets
     * the discussion area's height.
     */
    @BindView(R.id.llReservationDetailsScope)
    LinearLayout llReservationDetailsScope;
    @BindView(R.id.ivReservationLayoutCloseOrOpen)
    ImageView ivReservationLayoutCloseOrOpen;
    /**
     * Outer header block. executeShrinkAction animates its height between its measured value and
     * 0.
     */
    @BindView(R.id.llReservationHead)
    LinearLayout llReservationHead;
    @BindView(R.id.tvReservationShrinkTitle)
    TextView tvReservationShrinkTitle;
    @BindView(R.id.ivReservationShare)
    ImageView ivReservationShare;
    @BindView(R.id.ivReservationPeerMedalTrumpet)
    ImageView ivReservationPeerMedalTrumpet;
    @BindView(R.id.ivReservationPeerMedalGolden)
    ImageView ivReservationPeerMedalGolden;
    @BindView(R.id.ivReservationPeerMedalSpecialist)
    ImageView ivReservationPeerMedalSpecialist;
    @BindView(R.id.llReservationMedal)
    LinearLayout llReservationMedal;
    /**
     * Chat history list. Its top-scroll callback (onTopScroll) pages in older messages.
     */
    @BindView(R.id.rvReservationChatList)
    NoConflictRecyclerView rvReservationChatList;
    @BindView(R.id.rlReservationChatList)
    RelativeLayout rlReservationChatList;
    @BindView(R.id.llReservationChatConsole)
    LinearLayout llReservationChatConsole;
    @BindView(R.id.llReservationState)
    LinearLayout llReservationState;
    @BindView(R.id.tvReservationState)
    TextView tvReservationState;
    @BindView(R.id.tvReservationMoney)
    TextView tvReservationMoney;
    @BindView(R.id.tvDeductionMoney)
    TextView tvDeductionMoney;
    @BindView(R.id.greatReservationGroups)
    LabelsView labelsReservation;
    /**
     * Panel shown together with the emoji fragment and hidden whenever the keyboard, the add panel
     * or the chat list takes over.
     */
    @BindView(R.id.moreReservationGroups)
    RelativeLayout moreReservationGroups;
    @BindView(R.id.llReservationAddGroup)
    LinearLayout llReservationAddGroup;
    @BindView(R.id.tvReservationChatSendMessage)
    TextView tvReservationChatSendMessage;
    @BindView(R.id.ivReservationChatAudio)
    ImageView ivReservationChatAudio;
    @BindView(R.id.ivReservationHint)
    ImageView ivReservationHint;
    @BindView(R.id.tvReservationHint)
    TextView tvReservationHint;
    @BindView(R.id.rlPbReservation)
    RelativeLayout rlPbReservation;
    @BindView(R.id.llReservationHint)
    LinearLayout llReservationHint;
    @BindView(R.id.llReservationBaseMain)
    LinearLayout llReservationBaseMain;
    @BindView(R.id.llGroupTagBaseView)
    LinearLayout llGroupTagBaseView;
    @BindView(R.id.tvReservationChatAddPicture)
    TextView tvReservationChatAddPicture;
    @BindView(R.id.ivReservationChatAdd)
    ImageView ivReservationChatAdd;
    /**
     * Buyer list on the publisher's side. It reports load-more through onLoad and also holds the
     * footer state changed in refreshFooterView.
     */
    @BindView(R.id.rvAnswerList)
    PullToRefreshRecyclerView rvAnswerList;
    @BindView(R.id.llReservationListPb)
    LinearLayout llReservationListPb;
    @BindView(R.id.llReservationChatListPb)
    LinearLayout llReservationChatListPb;
    @BindView(R.id.etReservationChat)
    EditText etReservationChat;
    @BindView(R.id.tvReservationChatEmoji)
    ImageView tvReservationChatEmoji;
    /**
     * Voice record button. It swaps places with the text input and reports finished recordings to
     * onFinishedRecord.
     */
    @BindView(R.id.btnReservationAudio)
    RecordButton btnReservationAudio;
    @BindView(R.id.llReservationStateBanner)
    LinearLayout llReservationStateBanner;
    @BindView(R.id.tvSoldOutReservation)
    TextView tvSoldOutReservation;
    /**
     * Root content layout. controlKeyboardLayout scrolls it upward so the keyboard does not cover
     * the chat input.
     */
    @BindView(R.id.rlReservationContentMain)
    RelativeLayout rlReservationContentMain;
    @BindView(R.id.llReservationMain)
    LinearLayout llReservationMain;
    @BindView(R.id.rlReservationBanned)
    RelativeLayout rlReservationBanned;
    @BindView(R.id.llReservationReimburse)
    LinearLayout llReservationReimburse;
    @BindView(R.id.llServiceState)
    LinearLayout llServiceState;
    /**
     * Middle header block, collapsed and restored together with llReservationHead.
     */
    @BindView(R.id.rlReservationMiddleHead)
    RelativeLayout rlReservationMiddleHead;
    @BindView(R.id.llServiceFinish)
    LinearLayout llServiceFinish;
    @BindView(R.id.llStopService)
    LinearLayout llStopService;
    @BindView(R.id.tvBannedHintText)
    TextView tvBannedHintText;
    /**
     * Discussion area whose height is set in pixels by setQuestionDiscussionScopeHeight.
     */
    @BindView(R.id.rlReservationDiscussionScope)
    RelativeLayout rlReservationDiscussionScope;
    @BindView(R.id.llStopReservation)
    LinearLayout llStopReservation;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.llReservationChatConsoleAdd)
    LinearLayout llReservationChatConsoleAdd;
    /**
     * Countdown line shown while the user is muted. The handler rewrites it each second.
     */
    @BindView(R.id.reservationForbiddenText)
    TextView reservationForbiddenText;

    private LoadDialog mLoadDialog;
    /**
     * Card id from the "reservationCardId" extra. Every request and the incoming-message filter
     * key on it, and most methods return early when it is empty.
     */
    private String mReservationCardId;
    /**
     * Last parsed detail response. It is written on the network callback thread and read again
     * inside runOnUiThread.
     */
    private ReservationDetailBean mReservationDetailBean;
    /**
     * Longitude and latitude strings from the detail response. Both must be non-empty before
     * checkLocationPermission opens the map.
     */
    private String mLng;
    private String mLat;
    private RequestOptions mOptions;
    /**
     * Publisher id, turned into a string from the response's int user_id. Comparing it with
     * AppUtil.getUserId() tells whether the viewer is the publisher. It is null until the detail
     * has loaded, and several methods call equals on it.
     */
    private String mReservationUserId;
    private String mReservationUserName;
    private String mReservationUserHead;
    private String mReservationTitle;
    private String mReservationDetail;
    private String mReservationMoney;
    private String mReservationDeductionMoney;
    private String mReservationGroupId;
    private List<GroupRemarkTagBean> mMyReservationGroupTagList;
    /**
     * Header heights measured just before a collapse and reused as the targets when the header
     * expands again. Example: a 240px header animates 240→0 and later 0→240.
     */
    private int mSaveHeadHeight;
    private int mSaveHeadContentHeight;
    private boolean mIsFirstShrink = false;
    /**
     * Card status from the detail. A value of 0 makes refreshPage show the off-shelf overlay and
     * stop there.
     */
    private int mReservationStatus;
    /**
     * The buyer on the other end of the chat. It comes from the "bToCUserId" extra, or
     * setReservationState sets it to the viewer's own id when empty. While it is empty the page
     * runs as the publisher's buyer list.
     */
    private String mBToCUserId;
    /**
     * Per-buyer status passed in by redirectToBuyUser, -1 when absent. When set, it replaces
     * mUserType in setReservationState. updateCStatus rewrites it, and sendRefreshPageDataEvent
     * reports it.
     */
    private int mCReservationToCStatus = -1;
    /**
     * While true, getBuyReservationList returns at once. refreshEventPage sets it, and incoming
     * messages and onLoad clear it before fetching.
     */
    private boolean mIsReservationBackRefresh = false;
    private ReservationChatBean mReservationChatBean;
    private ChatAdapter mReservationChatAdapter;
    /**
     * Messages added while no history list exists. The whole list is handed to the adapter each
     * time one is added.
     */
    private List<ReservationChatLiveBean> myLiveReservationBean = new ArrayList<>();
    private String mReservationAddress;
    private String mReservationPhone;
    private int mIsReservationBanned;
    private FragmentManager mFragmentManager;
    private FaceFragment mFaceFragment;
    private String mCUserHead;
    /**
     * Marker extra "isBToC". reservationItemOnClick passes "C". When it is non-empty together with
     * mBToCUserId, the page runs as a publisher viewing one buyer.
     */
    private String mIsBToC;
    private String mCUserName;
    private String mReservationLooksNum;
    private String mGroupId;
    private int mReservationCtime;
    private ReservationBuyUserBean mReservationBuyUserBean;
    private QuestionDetailsAnswerAdapter mReservationBuyListAdapter;
    /**
     * Backing list for the buyer adapter. A refresh clears and refills it, and a load-more appends
     * to it.
     */
    private List<ReservationBuyUserBean.DataBean.ReservationBuyUserListBean> mReservationBuyUserListBeans;
    /**
     * Footer model shared with the buyer adapter. It is created with the adapter, and
     * refreshFooterView does nothing before then.
     */
    private FooterData mFooterData;
    /**
     * Set when the server reports no more buyers while rows are already shown. onLoad then only
     * shows the end footer.
     */
    private boolean mIsBuyUserListNull = false;
    /**
     * ctime of the last buyer in the latest page, sent as message_ctime to fetch the next page.
     */
    private int mBuyUserRefreshId;
    /**
     * True while the header is expanded. executeShrinkAction flips it after starting the
     * animations.
     */
    private boolean isLayoutOpen = true;
    /**
     * Reason from the "refundReason" extra, shown in the rejected and stopped hints.
     */
    private String mRefundReason;
    private int mReservationIsMember;
    private String mReservationGroupName;
    private int mReservationGroupUserCount;
    private String mReservationGroupHeadUrl;
    private String mReservationGroupBuyNum;
    private String mReservationGroupShareNum;
    /**
     * Permission helper bound to this activity at construction. It is used for the microphone and
     * location requests.
     */
    private final RxPermissions mRxPermissions = new RxPermissions(this);
    /**
     * Viewer's relation to the card, from the detail's user_type. setReservationState branches on
     * values 0 to 6.
     */
    private int mUserType;
    private MeMedalBean mMeMedalBean;
    /**
     * Medal ids "1", "2" and "3" of the chat peer, collected by getMedalInfo and passed to the
     * chat adapter.
     */
    private List<String> mMyMedalList;
    private String mGroupName;
    private String mGroupUrl;
    /**
     * Id of the first item of the last history page, sent as nextReqMessageID to fetch older
     * messages.
     */
    private int reservationContinuousId;
    /**
     * Reason typed for the last reject or stop. It is attached to the refresh event sent on back.
     */
    private String mSendBReason;
    /**
     * Kept so that onDestroy, or the listener itself once the input is visible, can remove it from
     * the same observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mListener;
    private ViewTreeObserver mTreeObserver;
    /**
     * Last QR decode result of a picked image. It is null when no code was found.
     */
    private Result result;
    private int mWidth;
    private int mHeight;
    /**
     * "position" extra. It is echoed back in an EventClearCount on back and passed on when a
     * buyer's page is opened.
     */
    private String mClearPosition;
    /**
     * Local mute rows for the current user. setUserBannedDao updates the first row or inserts a
     * new one when the list is empty.
     */
    private List<UserBannedRecord> userBannedList;
    /**
     * Mute kind from the local record: 1 is a timed mute with a countdown, 2 sends the user to
     * BannedCauseActivity.
     */
    private int isUserBanned;
    private boolean isQR;
    /**
     * Word filter. It starts as SensitiveFilter.DEFAULT and is replaced when stored sensitive
     * words exist.
     */
    private SensitiveFilter filter = SensitiveFilter.DEFAULT;
    private List<String> sensitiveWords;
    /**
     * Trimmed text captured at send time. It outlives the async server check, and the SENDMESSAGE
     * handler case reads it.
     */
    private String chatMessage;
    /**
     * Mute length in seconds from the local record.
     */
    private int userBannedTime;
    /**
     * Handler "what" for one countdown tick.
     */
    private final int FORBIDDENTIMERUI = 0;
    private Timer mForbiddenTimer;
    private TimerTask mTimerTask;
    /**
     * Shared Message object used by the fallback branch of sendMessageToMainHandler.
     */
    private Message message = new Message();
    /**
     * Remaining mute seconds. Each handler tick lowers it by one.
     */
    private int timeNumber;
    /**
     * Mute type and seconds from the imUserBanned response, read later inside runOnUiThread.
     */
    private int misUserBanned;
    private int mUserBannedTime;
    /**
     * Text of the mute length for the dialog. It keeps the value of the previous call when the new
     * length is under 60 seconds.
     */
    private String forbiddenTime;
    /**
     * 1 when the text was echoed into the history adapter, 0 when echoed into the live list. It is
     * passed on to sendReservationTextMessage.
     */
    private int messageShowType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before checkMyUserIsBanned runs. finish() does not stop this method, so
        // the extras are still read afterwards.
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.reservation_detail_layout);
        ButterKnife.bind(this);
        checkMyUserIsBanned();
        mReservationCardId = getIntent().getStringExtra("reservationCardId");
        mBToCUserId = getIntent().getStringExtra("bToCUserId");
        // -1 marks an entry that did not come through redirectToBuyUser.
        mCReservationToCStatus = getIntent().getIntExtra("reservationStatus", -1);
        mIsBToC = getIntent().getStringExtra("isBToC");
        mCUserName = getIntent().getStringExtra("cUserName");
        mCUserHead = getIntent().getStringExtra("cUserHead");
        mRefundReason = getIntent().getStringExtra("refundReason");
        mGroupId = getIntent().getStringExtra("groupId");
        mClearPosition = getIntent().getStringExtra("position");
        mTransponderId = getIntent().getStringExtra("transponder_id");
        // Registered before super.onCreate and unregistered in onDestroy. Both the String and the
        // typed events below depend on it.
        EventBus.getDefault().register(this);
        // super.onCreate runs only after every extra is stored, so whatever the base class starts
        // from it already sees the card and buyer ids.
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateQuestionState(QuestionStateAlterationEvent event) {
        if (TextUtils.isEmpty(mReservationCardId)) {
            return;
        }
        // String.valueOf lets a numeric id be compared with the string card id. Example: 42
        // becomes "42".
        String questionId = String.valueOf(event.getQuestionId());
        if (event != null && !"0".equals(questionId) && questionId.equals(mReservationCardId) && !TextUtils.isEmpty(event.getQuestionType())) {
            if ("Reservation19".equals(event.getQuestionType())) {
                if (mReservationBuyListAdapter == null) {
                    // Skips the dialog on a publisher-views-buyer page that has no buyer list,
                    // where the event does not concern this view.
                    if (!TextUtils.isEmpty(mIsBToC) && !TextUtils.isEmpty(mBToCUserId)) {
                        return;
                    }
                }
                refreshActivity(event.getQuestionType(), "", "", questionId, event.getQuestionDialogContent());
            } else if ("Reservation20".equals(event.getQuestionType())) {
                if (TextUtils.isEmpty(mBToCUserId)) {
                    refreshActivity(event.getQuestionType(), event.getNickName(), event.getQuestionTitle(), questionId, event.getQuestionDialogContent());
                } else {
                    onBackPressed();
                }
            } else {
                // The publisher ignores the remaining types. Only other viewers get the generic
                // dialog.
                if (AppUtil.getUserId().equals(mReservationUserId)) {
                    return;
                }
                refreshActivity("Reservation15", event.getNickName(), event.getQuestionTitle(), questionId, event.getQuestionDialogContent());
            }
        }
    }

    /**
     * Shows a modal that cannot be closed by back, by tapping outside or by a cancel button.
     * Confirming reopens this activity for the same id and finishes the current one, so the reload
     * is a fresh instance. The name and title arguments do not change the dialog.
     */
    public void refreshActivity(String questionType, String name, String title, String questionId, String content) {
        if (!TextUtils.isEmpty(questionId)) {
            if (!TextUtils.isEmpty(questionType)) {
                // An empty dialog text falls back to a fixed status-changed message.
                if (TextUtils.isEmpty(content)) {
                    content = "预约卡状态有变更";
                }
                OverallDialog.newInstance().setContentText(content)
                        .interceptBack(true)
                        .setClickOutCancel(false)
                        .hideCancel(true)
                        .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                            @Override
                            public void setCancelClick() {

                            }
                        })
                        .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                            @Override
                            public void setConfirmClick() {
                                if (!TextUtils.isEmpty(questionId)) {
                                    // The reopened page gets empty group, transponder and sequence
                                    // extras, so its detail request sends an empty group_id.
                                    ReservationDetailActivity.redirectTo(ReservationDetailActivity.this, questionId, "", "", "");
                                    finish();
                                }
                            }
                        }).activityShow(getSupportFragmentManager());
            }
        }
    }

    //跳转按钮预约跳转
    public static void redirectTo(Context mContext, String questionId, String transponderId, String sequenceId, String groupId) {
        // Entry used from reservation buttons. No reservationStatus extra is set, so the reopened
        // page keeps -1 and the server's user_type decides the layout.
        final Intent intent = new Intent(mContext, ReservationDetailActivity.class);
        intent.putExtra("reservationCardId", questionId);
        intent.putExtra("sequence_id", sequenceId);
        intent.putExtra("transponder_id", transponderId);
        intent.putExtra("groupId", groupId);
        mContext.startActivity(intent);
    }

    //消息清空跳转
    public static void redirectClearCountTo(Context mContext, String questionId, String transponderId, String sequenceId, String groupId, String position) {
        // Same as redirectTo but also carries the list position. onBackPressed sends it back in an
        // EventClearCount.
        final Intent intent = new Intent(mContext, ReservationDetailActivity.class);
        intent.putExtra("reservationCardId", questionId);
        intent.putExtra("sequence_id", sequenceId);
        intent.putExtra("transponder_id", transponderId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    //我的跳转
    public static void redirectToBuyUser(Context mContext, String questionId, String buyUserId, int isReservationStatus, String status, String bToCUserName, String bToCUserHead, String reason, String position) {
        // Entry for a publisher opening one buyer's chat. The buyer id, status override, buyer
        // name and avatar, and the refund reason are all carried as extras. The non-empty status
        // string makes setReservationState use isReservationStatus in place of the server's
        // user_type.
        final Intent intent = new Intent(mContext, ReservationDetailActivity.class);
        intent.putExtra("reservationCardId", questionId);
        intent.putExtra("bToCUserId", buyUserId);
        intent.putExtra("reservationStatus", isReservationStatus);
        intent.putExtra("cUserName", bToCUserName);
        intent.putExtra("cUserHead", bToCUserHead);
        intent.putExtra("isBToC", status);
        intent.putExtra("refundReason", reason);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    private void checkMyUserIsBanned() {
        // A stored banned flag of 1 closes the page before anything loads.
        if (1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())) {
            finish();
            return;
        }
    }


    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvTitleText.setText("预约卡详情");
        getSensitiveWords();
        checkUserIsBanned();
    }

    @Override
    protected void initData() {
        try {
            loadReservationDetail(mReservationCardId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        //结束媒体操作
        MediaManager.release();
        // The observer may already be dead or the listener already removed itself, so both are
        // checked first.
        if (mListener != null && mTreeObserver != null && mTreeObserver.isAlive()) {
            mTreeObserver.removeOnGlobalLayoutListener(mListener);
        }

        if (mForbiddenTimer != null) {
            mForbiddenTimer.cancel();
        }
        // Drops ticks already queued on the handler, so none decrements timeNumber or touches
        // views after destroy.
        handler.removeMessages(FORBIDDENTIMERUI);
        EventBus.getDefault().unregister(this);
        if (mMessageListener != null) {
            TIMManager.getInstance().removeMessageListener(mMessageListener);
        }
        super.onDestroy();
    }

    /**
     * Requests the card detail and, on a 200 code with data, copies every field, then calls
     * refreshPage on the main thread. Nothing runs when the user is logged out or the id is empty.
     */
    private void loadReservationDetail(String reservationCardId) throws UnsupportedEncodingException {
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        if (TextUtils.isEmpty(reservationCardId)) {
            return;
        }
        // Only the group id is URL-encoded. Example: card "12", user "7", group "a b" gives
        // reservation_id=12&user_id=7&group_id=a+b.
        String url = "/reservation/getReservationDetail?reservation_id=" + reservationCardId + "&user_id=" + AppUtil.getUserId() + "&group_id=" + (TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
        TMNetWork.doGet(getClass().getSimpleName(), url, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the success check, so it is consumed on every response.
                String responseInfo = response.body().string();
                LogUtils.i("TESTRESERVATION:" + responseInfo);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // Gson parsing goes through the NBS wrapper, which hands the call on to Gson.
                    mReservationDetailBean = NBSGsonInstrumentation.fromJson(gson, responseInfo, ReservationDetailBean.class);
                    if (mReservationDetailBean != null && mReservationDetailBean.getCode() == 200) {
                        if (mReservationDetailBean.getData() != null) {
                            mLng = mReservationDetailBean.getData().getLng();
                            mLat = mReservationDetailBean.getData().getLat();
                            mReservationUserId = String.valueOf(mReservationDetailBean.getData().getUser_id());
                            mReservationTitle = mReservationDetailBean.getData().getTitle();
                            mReservationDetail = mReservationDetailBean.getData().getDetail();
                            mReservationPhone = mReservationDetailBean.getData().getPhone();
                            mReservationAddress = mReservationDetailBean.getData().getAddress();
                            mReservationMoney = mReservationDetailBean.getData().getMoney();
                            mReservationDeductionMoney = mReservationDetailBean.getData().getDeduction_money();
                            mReservationGroupId = mReservationDetailBean.getData().getGroup_id();
                            mReservationStatus = mReservationDetailBean.getData().getStatus();
                            mIsReservationBanned = mReservationDetailBean.getData().getIs_banned();
                            mReservationCtime = mReservationDetailBean.getData().getCtime();
                            mReservationUserName = mReservationDetailBean.getData().getNickname();
                            mReservationIsMember = mReservationDetailBean.getData().getIs_member();
                            mReservationUserHead = mReservationDetailBean.getData().getAvatar_url();
                            mGroupName = mReservationDetailBean.getData().getGroup_name();
                            mGroupUrl = mReservationDetailBean.getData().getGroup_url();
                            mReservationLooksNum = mReservationDetailBean.getData().getReservation_looks_num();
                            mReservationGroupName = mReservationDetailBean.getData().getGroup_name();
                            mReservationGroupUserCount = mReservationDetailBean.getData().getGroup_user_count();
                            mReservationGroupHeadUrl = mReservationDetailBean.getData().getGroup_url();
                            mReservationGroupBuyNum = String.valueOf(mReservationDetailBean.getData().getBuy_num());
                            mReservationGroupShareNum = String.valueOf(mReservationDetailBean.getData().getShare_num());
                            mUserType = mReservationDetailBean.getData().getUser_type();
                            // Fields are assigned on the OkHttp thread, but every view update is
                            // moved to the main thread here.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Without group data the tag area and its divider are hidden.
                                    // refreshPage runs in both branches.
                                    if (mReservationDetailBean.getData().getGroup_data() != null && mReservationDetailBean.getData().getGroup_data().size() > 0) {
                                        refreshPage();
                                    } else {
                                        llGroupTagBaseView.setVisibility(View.GONE);
                                        line3.setVisibility(View.GONE);
                                        refreshPage();
                                    }
                                }
                            });
                        }
                    }
                }
            }

            // A failed request leaves the page as it is, with no retry or message.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Fills the header from the copied fields and starts the status-specific loading. Status 0
     * shows the off-shelf overlay and returns, so no message listener, medals or chat are set up.
     */
    private void refreshPage() {
        if (mReservationStatus == 0) {
            rlReservationBanned.setVisibility(View.VISIBLE);
            ivReservationShare.setVisibility(View.GONE);
            rlPbReservation.setVisibility(View.GONE);
            tvBannedHintText.setText("该预约卡已下架");
            return;
        }

        if (AppUtil.checkUserLoginState()) {
            // Listener registration is guarded inside receiveReservationMessage, so repeated
            // refreshes do not add a second listener.
            receiveReservationMessage();
        }

        // Only the publisher gets the take-off-shelf button.
        if (mReservationUserId.equals(AppUtil.getUserId())) {
            tvSoldOutReservation.setVisibility(View.VISIBLE);
        }

        tvReservationDetail.setText(mReservationDetail);
        if (mOptions == null) {
            // Built once with a 5dp rounded-corner crop and reused by both Glide loads below.
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(5)));
        }
        //获取勋章数据
        getMedalInfo(mReservationUserId);
        // May start the chat-history or buyer-list request, depending on mUserType.
        setReservationState();
        // The name slot shows the group name, and the head image below is loaded from the group
        // url.
        tvReservationUserName.setText(mGroupName);
        tvReservationMoney.setText("￥" + mReservationMoney);
        tvDeductionMoney.setText("￥" + mReservationDeductionMoney);

        if (!TextUtils.isEmpty(mGroupUrl)) {
            // Glide runs with the application context, so the load is not tied to this activity's
            // lifecycle. The default head covers the error, loading and null cases.
            Glide.with(SampleApplicationLike.getContext()).load(mGroupUrl).apply(mOptions).error(R.mipmap.me_fg_default_head).placeholder(R.mipmap.me_fg_default_head).fallback(R.mipmap.me_fg_default_head).into(ivReservationHead);
        }

        if (mReservationIsMember == 1) {
            ivReservationMemberHeadIc.setVisibility(View.VISIBLE);
        }

        tvReservationTitle.setText(mReservationTitle);
        tvReservationShrinkTitle.setText(mReservationTitle);
        tvReservationLocation.setText(mReservationAddress);
        if (!TextUtils.isEmpty(mReservationGroupHeadUrl)) {
            Glide.with(SampleApplicationLike.getContext()).load(mReservationGroupHeadUrl).apply(mOptions).error(R.mipmap.me_fg_default_head).placeholder(R.mipmap.me_fg_default_head).fallback(R.mipmap.me_fg_default_head).into(ivReservationGroupHead);
        }

        tvReservationGroupTitle.setText(mReservationGroupName);
        tvReservationGroupDesc.setText("已有" + mReservationGroupUserCount + "位志同道合的小伙伴在这里答疑解惑");

        // Logs into IM again when the SDK reports a logged-out state while the app session is
        // still active, so the listener registered above can receive messages.
        if (IMUtils.checkUserImState() == TIMManager.TIM_STATUS_LOGOUT && AppUtil.checkUserLoginState()) {
            IMUtils.IMLogin(AppUtil.getUserId(), AppUtil.getUserToken());
        }
        //获取当前布局的宽高
        getContentLayoutWh();

        if (!TextUtils.isEmpty(mBToCUserId)) {
            if (!TextUtils.isEmpty(mIsBToC)) {
            }
        }

        // Hides the page spinner once the content is filled.
        rlPbReservation.setVisibility(View.GONE);
    }

    /**
     * Toggles the header. When open, it shows the short title, measures both blocks and animates
     * them to 0. When closed, it animates them back to the saved heights. The flag flips only
     * after both animations start, because they read it to choose the arrow's rotation direction.
     */
    private void executeShrinkAction() {
        mIsFirstShrink = true;
        if (isLayoutOpen) {
            tvReservationShrinkTitle.setVisibility(View.VISIBLE);
            // The height must be measured before the collapse; after collapsing it would read 0
            // and the expand would have nothing to restore.
            mSaveHeadHeight = llReservationHead.getMeasuredHeight();
            executeHeadLayoutAnimation(mSaveHeadHeight, 0, llReservationHead);

            mSaveHeadContentHeight = rlReservationMiddleHead.getMeasuredHeight();
            executeHeadContentLayoutAnimation(mSaveHeadContentHeight, 0, rlReservationMiddleHead);
        } else {
            tvReservationShrinkTitle.setVisibility(View.GONE);
            executeHeadLayoutAnimation(0, mSaveHeadHeight, llReservationHead);

            LogUtils.i("TEST13124", "llHead:" + mSaveHeadHeight);

            executeHeadContentLayoutAnimation(0, mSaveHeadContentHeight, rlReservationMiddleHead);

            LogUtils.i("TEST13124", "llMiddleHead:" + mSaveHeadContentHeight);
        }
        isLayoutOpen = !isLayoutOpen;
    }

    /**
     * Non-null once registered. It is removed from TIMManager in onDestroy.
     */
    private TIMMessageListener mMessageListener;
    private String mTransponderId;
    /**
     * Peer whose messages are shown: the buyer when the viewer is the publisher, otherwise the
     * publisher.
     */
    private String mMessageUserId;

    /**
     * Registers one global TIM listener that routes each incoming C2C message. A matching card
     * updates the publisher's buyer-row preview or reloads the page. A message from the current
     * peer is appended to the chat. Returns at once when a listener already exists.
     */
    private void receiveReservationMessage() {
        LogUtils.i("TEST44668899", "注册了消息监听");
        if (mMessageListener != null) {
            return;
        }
        mMessageListener = new TIMMessageListener() {
            // Runs for each batch the SDK delivers. Returning false leaves the batch to any other
            // listeners registered with TIMManager.
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                // Every message of the batch is handled in turn.
                for (TIMMessage message : list) {
                LogUtils.i("TESTQWDQWQQ", message.toString());
                // The peer is worked out again for each message, because mBToCUserId can change
                // after setReservationState.
                if (mReservationUserId.equals(AppUtil.getUserId())) {
                    mMessageUserId = mBToCUserId;
                } else {
                    mMessageUserId = mReservationUserId;
                }

                TIMConversation tIMConversation = message.getConversation();
                TIMConversationType timConversationType = TIMConversationType.Invalid;
                if (tIMConversation != null) {
                    timConversationType = tIMConversation.getType();
                }
                LogUtils.i("TEST88", "C2C" + timConversationType);
                String TIMConversationType = String.valueOf(timConversationType);
                // Messages from that named sender id are skipped.
                if ("tanmahuibao_ad".equals(message.getSender()) || TextUtils.isEmpty(TIMConversationType)) {
                    continue;
                }
                // Only one-to-one conversations carry reservation chat; group and system messages
                // fall through.
                if ("C2C".equals(TIMConversationType)) {
                    // The three elements of a reservation message. All three must be present
                    // before any branch runs.
                    TIMElem tIMElem = message.getElement(0);
                    TIMElem tagElem = message.getElement(1);
                    TIMElem reservationInfoElem = message.getElement(2);

                    if (tIMElem != null && tagElem != null && reservationInfoElem != null) {

                        LogUtils.i("TESTRAND", tagElem + "--");

                        // The second element is cast to text before the type checks; every layout
                        // handled below keeps a text element in that slot.
                        TIMTextElem elem1 = (TIMTextElem) tagElem;
                        LogUtils.i("TESTRAND", elem1.getText() + "-----");

                        TIMElemType elemType = tIMElem.getType();
                        TIMElemType tagType = tagElem.getType();
                        TIMElemType reservationInfoType = reservationInfoElem.getType();

                        // Plain text message: content, tag, JSON, all text. The JSON in the third
                        // element carries reservationId, senderAvatar and senderNickName.
                        if (elemType == TIMElemType.Text && tagType == TIMElemType.Text && reservationInfoType == TIMElemType.Text) {
                            LogUtils.i("TESTMYSOUND", "--文本");
                            if (elem1.getText().equals("Reservation")) {
                                TIMTextElem tIMTextElem2 = (TIMTextElem) reservationInfoElem;
                                try {
                                    JSONObject jsonObject = new JSONObject(tIMTextElem2.getText());
                                    String reservationId = jsonObject.getString("reservationId");
                                    // Publisher side. With more than one buyer row, only that
                                    // buyer's preview text is updated. Otherwise a list page (no
                                    // buyer set) reloads through initData, with the back-refresh
                                    // flag cleared so the list request is not skipped.
                                    if (AppUtil.getUserId().equals(mReservationUserId) && reservationId.equals(mReservationCardId)) {
                                        //只有预约卡发布者可以改变预约卡状态
                                        String senderAvatar = jsonObject.getString("senderAvatar");
                                        String senderNickName = jsonObject.getString("senderNickName");
                                        if (!TextUtils.isEmpty(senderAvatar) && !TextUtils.isEmpty(senderNickName)) {
                                            if (mReservationBuyListAdapter != null && mReservationBuyListAdapter.getItemCount() > 1) {
                                                TIMTextElem tIMTextElem = (TIMTextElem) tIMElem;
                                                mReservationBuyListAdapter.updateAnswerList("Reservation", message.getSender(), tIMTextElem.getText(), senderAvatar, senderNickName, mReservationCardId);
                                            } else {
                                                if (TextUtils.isEmpty(mBToCUserId)) {
                                                    mIsReservationBackRefresh = false;
                                                    initData();
                                                }
                                            }
                                        }
                                    }

                                    // Chat side. The message is shown only for this card and only
                                    // when its sender is the current peer, so the publisher's chat
                                    // with one buyer never shows another buyer's lines.
                                    if (reservationId.equals(mReservationCardId)) {
                                        //拉取的是否是当前预约卡信息
                                        if (!TextUtils.isEmpty(mMessageUserId) && message.getSender().equals(mMessageUserId)) {
                                            //判断是否是当前消息发送者

                                            TIMTextElem tIMTextElem = (TIMTextElem) tIMElem;

                                            if (mReservationChatAdapter != null && mReservationChatAdapter.getReservationListBeans() != null) {

                                                LogUtils.i("TESTMYIM", "111");
                                                // The seq is passed as a string.
                                                // addReservationToHistoryChatTextBody adds the item
                                                // only when checkReservationHaveSeq accepts it.
                                                addReservationToHistoryChatTextBody(message.getSender(), AppUtil.getUserId(), tIMTextElem.getText(), "receive", String.valueOf(message.getSeq()));
                                            } else {
                                                LogUtils.i("TESTMYIM", "222");
                                                createReservationNewMessageTextBody(message.getSender(), AppUtil.getUserId(), tIMTextElem.getText(), "receive");
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (elemType == TIMElemType.Image && tagType == TIMElemType.Text) {
                            LogUtils.i("TESTMYSOUND", "--图片");
                            if (elem1.getText().equals("Reservation")) {
                                TIMTextElem tIMTextElem2 = (TIMTextElem) reservationInfoElem;
                                try {
                                    JSONObject jsonObject = new JSONObject(tIMTextElem2.getText());
                                    String reservationId = jsonObject.getString("reservationId");
                                    if (AppUtil.getUserId().equals(mReservationUserId) && reservationId.equals(mReservationCardId)) {
                                        //只有预约卡发布者可以改变预约卡状态
                                        String senderAvatar = jsonObject.getString("senderAvatar");
                                        String senderNickName = jsonObject.getString("senderNickName");
                                        if (!TextUtils.isEmpty(senderAvatar) && !TextUtils.isEmpty(senderNickName)) {
                                            if (mReservationBuyListAdapter != null && mReservationBuyListAdapter.getItemCount() > 1) {
                                                // The buyer-row preview shows a fixed image
                                                // placeholder text in place of content.
                                                mReservationBuyListAdapter.updateAnswerList("Reservation", message.getSender(), "[图片]", senderAvatar, senderNickName, mReservationCardId);
                                            } else {
                                                if (TextUtils.isEmpty(mBToCUserId)) {
                                                    //需要更新页面
                                                    mIsReservationBackRefresh = false;
                                                    initData();
                                                }
                                            }
                                        }
                                    }

                                    if (reservationId.equals(mReservationCardId)) {
                                        //拉取的是否是当前预约卡信息
                                        if (!TextUtils.isEmpty(mMessageUserId) && message.getSender().equals(mMessageUserId)) {
                                            //判断是否是当前消息发送者
                                            TIMImageElem timImageElem = (TIMImageElem) tIMElem;
                                            List<TIMImage> timImageList = timImageElem.getImageList();
                                            // Only the first image entry's URL is shown.
                                            TIMImage timImage = timImageList.get(0);
                                            if (mReservationChatAdapter != null && mReservationChatAdapter.getReservationListBeans() != null) {
                                                addReservationToHistoryChatPictureBody(message.getSender(), AppUtil.getUserId(), timImage.getUrl(), "receive", String.valueOf(message.getSeq()));
                                            } else {
                                                createReservationNewMessagePictureBody(message.getSender(), AppUtil.getUserId(), timImage.getUrl(), "receive");
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (reservationInfoType == TIMElemType.Sound || elemType == TIMElemType.Sound
                                || tagType == TIMElemType.Sound) {
                            LogUtils.i("TESTMYSOUND", "--语音");
                            // 语音消息可按 语音、标志、预约卡信息 的顺序，也可按 标志、预约卡信息、语音 的顺序读取
                            boolean soundFirst = elemType == TIMElemType.Sound;
                            // Example: for sound, tag, JSON, the tag is element 1 and the JSON
                            // element 2. For tag, JSON, sound, the tag is element 0, the JSON
                            // element 1 and the sound element 2, which is why the cast below picks
                            // tIMElem or reservationInfoElem.
                            String tagElemText = soundFirst ? elem1.getText() : ((TIMTextElem) tIMElem).getText();
                            String reservationInfText = soundFirst ? ((TIMTextElem) reservationInfoElem).getText() : elem1.getText();
                            LogUtils.i("TESTMYSOUND", "--1" + (elemType == TIMElemType.Text ? "TEXT" : "SOUND"));
                            LogUtils.i("TESTMYSOUND", "--2" + (tagType == TIMElemType.Text ? "TEXT" : "SOUND"));
                            LogUtils.i("TESTMYSOUND", "--3" + (reservationInfoType == TIMElemType.Text ? "TEXT" : "SOUND"));
                            if (tagElemText != null) {
                                if (tagElemText.equals("Reservation")) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(reservationInfText);
                                        String reservationId = jsonObject.getString("reservationId");
                                        if (AppUtil.getUserId().equals(mReservationUserId) && reservationId.equals(mReservationCardId)) {
                                            //只有预约卡发布者可以改变预约卡状态
                                            String senderAvatar = jsonObject.getString("senderAvatar");
                                            String senderNickName = jsonObject.getString("senderNickName");
                                            if (!TextUtils.isEmpty(senderAvatar) && !TextUtils.isEmpty(senderNickName)) {
                                                if (mReservationBuyListAdapter != null && mReservationBuyListAdapter.getItemCount() > 1) {
                                                    // The buyer-row preview shows a fixed voice
                                                    // placeholder text.
                                                    mReservationBuyListAdapter.updateAnswerList("Reservation", message.getSender(), "[语音]", senderAvatar, senderNickName, mReservationCardId);
                                                } else {
                                                    if (TextUtils.isEmpty(mBToCUserId)) {
                                                        mIsReservationBackRefresh = false;
                                                        initData();
                                                    }
                                                }
                                            }
                                        }

                                        if (reservationId.equals(mReservationCardId)) {
                                            //拉取的是否是当前预约卡信息
                                            if (!TextUtils.isEmpty(mMessageUserId) && message.getSender().equals(mMessageUserId)) {
                                                TIMSoundElem timSoundElem = (TIMSoundElem) (soundFirst ? tIMElem : reservationInfoElem);
                                                //显示消息
                                                LogUtils.i("TESTMYSOUND", "语音时长：" + timSoundElem.getDuration());
                                                if (timSoundElem != null) {
                                                    // The sound URL is fetched asynchronously. The chat
                                                    // row is added only in onSuccess, using the URL and
                                                    // the duration cut to whole seconds.
                                                    timSoundElem.getUrl(new TIMValueCallBack<String>() {
                                                        @Override
                                                        public void onError(int i, String s) {
                                                            LogUtils.i("TESTMYSOUND", "--" + s);
                                                        }

                                                        @Override
                                                        public void onSuccess(String s) {
                                                            if (mReservationChatAdapter != null && mReservationChatAdapter.getReservationListBeans() != null) {
                                                                addReservationToHistoryChatSoundBody(message.getSender(), AppUtil.getUserId(), s, (int) timSoundElem.getDuration(), "receive", String.valueOf(message.getSeq()));
                                                            } else {
                                                                createReservationNewMessageSoundBody(message.getSender(), AppUtil.getUserId(), s, (int) timSoundElem.getDuration(), "receive");
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
                }
                // Falls through to false after the whole batch, including messages skipped by
                // continue.
                return false;
            }
        };
        // Adds the listener to the process-wide TIMManager, which is why onDestroy must remove it.
        TIMManager.getInstance().addMessageListener(mMessageListener);
    }

    private void getContentLayoutWh() {
        // post defers the measurement until after the next layout pass, so the measured size
        // reflects the current content, for example after the header animation ends.
        llReservationDetailsScope.post(new Runnable() {
            @Override
            public void run() {
                mWidth = llReservationDetailsScope.getMeasuredWidth();
                mHeight = llReservationDetailsScope.getMeasuredHeight();
                getDeviceWh();
            }
        });
    }

    /**
     * Sets the discussion area height from the screen height minus the detail block. When that gap
     * is at most 300dp, a fixed 400dp is used. Otherwise the area gets the remaining pixels minus
     * 20, 26 and the status bar. Example at density 3: screen 2340px and block 1500px give
     * 780-500=280dp, so 400dp (1200px). A 900px block gives 480dp, so 2340-900-46 minus the status
     * bar height.
     */
    private void getDeviceWh() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Without a WindowManager the metrics stay at their defaults and the sizes come out as 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        float density = dm.density;         // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = dm.densityDpi;     // 屏幕密度dpi（120 / 160 / 240）
        // 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
        int screenWidth = (int) (width / density);  // 屏幕宽度（dp）
        int screenHeight = (int) (height / density);// 屏幕高度（dp）
        LogUtils.d("h_bl", "控件宽度：" + mWidth);
        LogUtils.d("h_bl", "控件高度：" + mHeight);
        LogUtils.d("h_bl", "屏幕宽度（像素）：" + width);
        LogUtils.d("h_bl", "屏幕高度（像素）：" + height);
        LogUtils.d("h_bl", "屏幕密度（0.75 / 1.0 / 1.5）：" + density);
        LogUtils.d("h_bl", "屏幕密度dpi（120 / 160 / 240）：" + densityDpi);
        LogUtils.d("h_bl", "屏幕宽度（dp）：" + screenWidth);
        LogUtils.d("h_bl", "屏幕高度（dp）：" + screenHeight);
        LogUtils.d("h_bl", "结果：" + (height - mHeight));

        // The comparison is in dp, but the else branch subtracts raw pixels: 20 and 26 are not
        // converted.
        if (UIUtils.px2dip(height) - (UIUtils.px2dip(mHeight)) <= 300) {
            LogUtils.d("h_bl", "小于300" + (height - mHeight));
            setQuestionDiscussionScopeHeight(UIUtils.dp2px(400));
        } else {
            setQuestionDiscussionScopeHeight((height - mHeight) - 20 - 26 - AppUtil.getStatusBarHeight(UIUtils.getContext()));
        }
    }

    private void setQuestionDiscussionScopeHeight(int height) {
        // The height is in pixels. Setting the params again makes the view lay itself out with the
        // new value.
        ViewGroup.LayoutParams layoutParams = rlReservationDiscussionScope.getLayoutParams();
        layoutParams.height = height;
        LogUtils.d("h_bl", "dp转px：" + layoutParams.height);
        rlReservationDiscussionScope.setLayoutParams(layoutParams);
    }

    //设置状态
    private void setReservationState() {

        // On a publisher-views-buyer page the passed-in status replaces the server's user_type, so
        // the buyer's own status drives the branches below.
        if (mCReservationToCStatus != -1 && !TextUtils.isEmpty(mIsBToC) && !TextUtils.isEmpty(mBToCUserId)) {
            mUserType = mCReservationToCStatus;
        }

        // Each value selects the header text, colour and panels. Values outside 0 to 6 leave the
        // views untouched.
        switch (mUserType) {
            // Not reserved yet: the buy button is shown along with a waiting hint.
            case 0:
                tvReservationState.setVisibility(View.VISIBLE);
                tvReservationState.setText("未预约");
                tvReservationState.setTextColor(getColor(R.color.gray));
                btReservationBuy.setVisibility(View.VISIBLE);
                llReservationMain.setBackgroundResource(R.color.black4);
                rlReservationDiscussionScope.setBackgroundResource(R.color.black4);
                llReservationHint.setVisibility(View.VISIBLE);
                ivReservationHint.setImageResource(R.mipmap.question_wait_claim);
                tvReservationHint.setText("暂无人预约服务");
                break;
            // Pending. A viewer without a buyer id is the buyer, so the id becomes the viewer's
            // own (getHistoryChat sends it as aid) and the refund button is shown. A publisher
            // viewing a buyer gets the confirm and reject bar.
            case 1:
                tvReservationState.setVisibility(View.VISIBLE);
                tvReservationState.setText("待确认");
                tvReservationState.setTextColor(getColor(R.color.orange));
                //需要更新列表
                if (TextUtils.isEmpty(mBToCUserId)) {
                    mBToCUserId = AppUtil.getUserId();
                    llReservationReimburse.setVisibility(View.VISIBLE);
                    llReservationHint.setVisibility(View.VISIBLE);
                    ivReservationHint.setVisibility(View.GONE);
                    tvReservationHint.setText("当前同时预约人数太多，请耐心等待对方回复");
                } else {
                    llReservationState.setVisibility(View.VISIBLE);
                }
                llReservationStateBanner.setVisibility(View.VISIBLE);
                llReservationMain.setBackgroundResource(R.color.black4);
                rlReservationDiscussionScope.setBackgroundResource(R.color.black4);
                break;
            // Confirmed: the buyer id defaults to the viewer. On a publisher-views-buyer page the
            // finish and stop buttons are shown. The first chat page loads in both cases.
            case 2:
                tvReservationState.setVisibility(View.VISIBLE);
                tvReservationState.setText("已确认");
                tvReservationState.setTextColor(getColor(R.color.black2));
                llReservationMain.setBackgroundResource(R.color.black4);
                rlReservationDiscussionScope.setBackgroundResource(R.color.black4);
                if (TextUtils.isEmpty(mBToCUserId)) {
                    mBToCUserId = AppUtil.getUserId();
                } else {
                    if (!TextUtils.isEmpty(mIsBToC)) {
                        //设置预约状态按钮为已确认按钮，终止
                        llReservationStateBanner.setVisibility(View.VISIBLE);
                        llServiceState.setVisibility(View.VISIBLE);
                    }
                }
                getHistoryChat(0);
                break;
            // Completed. Without a buyer id this is the publisher's list, so the first buyer page
            // is requested with AppUtil.getTenTime() as the cursor. A publisher viewing a buyer
            // hides the banner and loads the chat.
            case 3:
                tvReservationState.setVisibility(View.VISIBLE);
                tvReservationState.setText("已完成");
                tvReservationState.setTextColor(getColor(R.color.dark_grey));
                llReservationMain.setBackgroundResource(R.color.black4);
                rlReservationDiscussionScope.setBackgroundResource(R.color.black4);
                //需要更新列表
                if (TextUtils.isEmpty(mBToCUserId)) {
                    getBuyReservationList("", AppUtil.getTenTime());
                } else {
                    if (!TextUtils.isEmpty(mIsBToC)) {
                        //设置为隐藏预约状态，获取聊天记录
                        llReservationStateBanner.setVisibility(View.GONE);
                        getHistoryChat(0);
                    }
                }
                break;
            // Also completed, but the buyer id defaults to the viewer and the chat loads in every
            // case.
            case 4:
                tvReservationState.setVisibility(View.VISIBLE);
                tvReservationState.setText("已完成");
                tvReservationState.setTextColor(getColor(R.color.dark_grey));
                llReservationMain.setBackgroundResource(R.color.black4);
                rlReservationDiscussionScope.setBackgroundResource(R.color.black4);
                if (TextUtils.isEmpty(mBToCUserId)) {
                    mBToCUserId = AppUtil.getUserId();
                } else {
                    if (!TextUtils.isEmpty(mIsBToC)) {
                    }
                }
                getHistoryChat(0);

                break;
            // Rejected: the banner is hidden and the hint shows the reason passed in the Intent.
            case 5:
                tvReservationState.setVisibility(View.VISIBLE);
                tvReservationState.setText("已拒绝");
                tvReservationState.setTextColor(getColor(R.color.black2));
                llReservationStateBanner.setVisibility(View.GONE);
                llReservationHint.setVisibility(View.VISIBLE);
                tvReservationHint.setText("拒绝原因：" + mRefundReason);
                break;
            // Service stopped: same layout as rejected, with the stop reason.
            case 6:
                tvReservationState.setVisibility(View.VISIBLE);
                tvReservationState.setText("终止服务");
                tvReservationState.setTextColor(getColor(R.color.black2));
                llReservationStateBanner.setVisibility(View.GONE);
                llReservationHint.setVisibility(View.VISIBLE);
                tvReservationHint.setText("终止服务原因：" + mRefundReason);
                break;
        }
    }

    /**
     * A single LoadDialog is created on first use and reused by shutReservation and reservation.
     */
    private void showDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        mLoadDialog.ActivityShow(getSupportFragmentManager());
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    /**
     * Loads one page of chat history between the publisher (uid) and the buyer (aid). Cursor 0
     * asks for the newest page and builds the adapter. A later cursor passes older items to
     * refreshReservationChatList. Nothing is sent when logged out or when the card or publisher id
     * is missing.
     */
    private void getHistoryChat(int continousId) {
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        if (TextUtils.isEmpty(mReservationCardId)) {
            return;
        }
        if (TextUtils.isEmpty(mReservationUserId)) {
            return;
        }
        // The chat spinner is shown only for the first page; older pages load without it.
        if (continousId == 0) {
            //初始化时候的Pb
            llReservationChatListPb.setVisibility(View.VISIBLE);
        }
        // Marks a request in flight, so onTopScroll does not start a second page. Both callbacks
        // clear it.
        continuousReservationFlag = true;
        TMNetWork.doGet(getClass().getSimpleName(), "/reservation/getReservationMessage?reservation_id=" + mReservationCardId + "&uid=" + mReservationUserId + "&aid=" + mBToCUserId + "&nextReqMessageID=" + continousId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the page spinner is hidden and a retry message is shown; the
                        // chat spinner is left as it is.
                        rlPbReservation.setVisibility(View.GONE);
                        ToastUtils.showLongToast("请求异常，请稍后重试");
                    }
                });
                continuousReservationFlag = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseInfo = response.body().string();
                LogUtils.i("TESTQDQ2221", "聊天记录：" + responseInfo);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mReservationChatBean = NBSGsonInstrumentation.fromJson(gson, responseInfo, ReservationChatBean.class);
                    if (mReservationChatBean != null && mReservationChatBean.getCode() == 200) {
                        if (mReservationChatBean.getData() != null) {
                            if (mReservationChatBean.getData().getList() != null && mReservationChatBean.getData().getList().size() > 0) {
                                // The first item's id becomes the cursor for the next, older page.
                                reservationContinuousId = mReservationChatBean.getData().getList().get(0).getId();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (continousId == 0) {
                                            initReservationChatListAdapter(mReservationChatBean.getData().getList());
                                        } else {
                                            if (mReservationChatAdapter != null) {
                                                mReservationChatAdapter.refreshReservationChatList(mReservationChatBean.getData().getList());
                                                // Scrolls to index size-1 of the fetched page, for
                                                // example 19 for 20 items, not to the end of the
                                                // whole list.
                                                rvReservationChatList.scrollToPosition(mReservationChatBean.getData().getList().size() - 1);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        if (mReservationChatBean != null) {
                            mReservationChatBean.getCode();
                        }
                    }
                }
                // Cleared even when the response failed or held no items, so a later scroll can
                // retry.
                continuousReservationFlag = false;
            }
        });
    }

    /**
     * Shows the chat and attaches a vertical layout manager on every call. The adapter is created
     * once with the medal list and the four click callbacks, and later calls only refresh its
     * data. Scrolls to the last item and then loads the buyer's medals.
     */
    private void initReservationChatListAdapter(List<ReservationChatBean.DataBean.ListBean> chatLists) {
        rlReservationChatList.setVisibility(View.VISIBLE);
        rvReservationChatList.setVisibility(View.VISIBLE);
        llReservationChatListPb.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReservationChatList.setLayoutManager(layoutManager);
        rvReservationChatList.setOnTopScorlledListener(this);
        if (mReservationChatAdapter == null) {
            mReservationChatAdapter = new ChatAdapter(ReservationDetailActivity.this, chatLists, mMyMedalList);
            mReservationChatAdapter.setOnHeadClickListener(this);
            mReservationChatAdapter.setOnPlaySoundClickListener(this);
            mReservationChatAdapter.setImageItemClickListener(this);
            mReservationChatAdapter.setOnMedalItemClickListener(this);
        } else {
            mReservationChatAdapter.refreshReservationChatList(chatLists);
        }
        rvReservationChatList.setAdapter(mReservationChatAdapter);
        llReservationChatConsole.setVisibility(View.VISIBLE);
        // Scrolls to the newest message, since the adapter's last position holds it.
        rvReservationChatList.scrollToPosition(mReservationChatAdapter.getItemCount() - 1);

        if (!TextUtils.isEmpty(mBToCUserId)) {
            // The buyer's medals reach the adapter through getMedalInfo, which calls setMedalList
            // for any user other than the viewer.
            getMedalInfo(mBToCUserId);
        }
    }

    private void initGroupTagList(List<GroupRemarkTagBean> listBeans) {
        // The list is kept because the click handler maps a label position back to its group.
        this.mMyReservationGroupTagList = listBeans;
        if (mMyReservationGroupTagList == null) {
            return;
        }

        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < mMyReservationGroupTagList.size(); i++) {
            String title = mMyReservationGroupTagList.get(i).getGroup_name();
            strings.add(title);
        }
        labelsReservation.setVisibility(View.VISIBLE);
        labelsReservation.setLabels(strings);

        labelsReservation.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (mMyReservationGroupTagList == null) {
                    return;
                }
                // Opens a group only while the label count equals the list size, so position
                // indexes the same entry in both.
                if (labelsReservation.getChildCount() == mMyReservationGroupTagList.size()) {

                    GroupChatActivity.redirectTo(ReservationDetailActivity.this,
                            mMyReservationGroupTagList.get(position).getGroup_id(), mMyReservationGroupTagList.get(position).getGroup_name(), "", mMyReservationGroupTagList.get(position).getGroup_url());

                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                }


            }
        });
    }

    /**
     * 设置传入rootview的监听
     */
    private void setListenerFotEditText(View rootLayout) {
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(rootLayout);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
            }
        });
    }


    @Override
    protected void initListener() {
        setListenerFotEditText(rlReservationContentMain);
        controlKeyboardLayout(rlReservationContentMain, etReservationChat);

        etReservationChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String str = s.toString();
            }


        });

        // Touching the input scrolls the chat to the newest message. Returning false lets the
        // EditText still take focus and show the keyboard.
        etReservationChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (rvReservationChatList != null && mReservationChatAdapter != null) {
                        rvReservationChatList.scrollToPosition(mReservationChatAdapter.getItemCount() - 1);
                    }
                }
                return false;
            }
        });


        // Toggles send and add: send is shown only when the trimmed text is non-empty. Example: "
        // " trims to "", so the add icon stays.
        etReservationChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!(TextUtils.isEmpty(s.toString())) && getReservationEtMessageContent().length() > 0) {
                    tvReservationChatSendMessage.setVisibility(View.VISIBLE);
                    ivReservationChatAdd.setVisibility(View.GONE);
                } else {
                    tvReservationChatSendMessage.setVisibility(View.GONE);
                    ivReservationChatAdd.setVisibility(View.VISIBLE);
                }
            }


        });
        // Touching the chat list hides the keyboard, the add panel and the emoji panel. Returning
        // false keeps scrolling working.
        rvReservationChatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                shutDownSoftInputFromWindow(etReservationChat);
                if (llReservationChatConsoleAdd != null) {
                    llReservationChatConsoleAdd.setVisibility(View.GONE);
                    moreReservationGroups.setVisibility(View.GONE);
                }
                return false;
            }
        });

        btnReservationAudio.setOnFinishedRecordListener(this);
    }


    private void shutDownSoftInputFromWindow(EditText mView) {
        // Uses the input's window token; a null manager is skipped.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        }
    }

    /**
     * Trimmed input text, or "" once the views are gone.
     */
    private CharSequence getReservationEtMessageContent() {
        if (etReservationChat == null) {
            return "";
        }

        return etReservationChat.getText().toString().trim();
    }

    @Override
    public void onBackPressed() {
        super.visitTimeRecord(getLocalClassName());

        // Only a chat page (publisher and buyer both known) marks messages read and posts the
        // refresh event. When opened with a position, it also asks the list to clear that row's
        // counter.
        if (!TextUtils.isEmpty(mReservationUserId) && !TextUtils.isEmpty(mBToCUserId)) {
            clearUnreadMessage(true);
            sendRefreshPageDataEvent(false);
            if (!TextUtils.isEmpty(mClearPosition)) {
                EventClearCount clearCount = new EventClearCount();
                clearCount.setEvent("ReservationClearCount");
                clearCount.setPosition(mClearPosition);
                EventBus.getDefault().post(clearCount);
            }
        }
        this.finish();
        this.overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * Tells the server that the peer's messages to the viewer are read. Example: publisher 7
     * viewing buyer 9 sends from_id=9&to_id=7; buyer 9 sends from_id=7&to_id=9. The response is
     * not used.
     */
    private void clearUnreadMessage(boolean isActivity) {
        if (TextUtils.isEmpty(mBToCUserId) || TextUtils.isEmpty(mReservationUserId)) {
            return;
        }
        if (TextUtils.isEmpty(mReservationCardId)) {
            return;
        }
        String url = "/im/MessageRead?reservation_id=" + mReservationCardId + "&from_id=" + (mReservationUserId.equals(AppUtil.getUserId()) ? mBToCUserId : mReservationUserId) + "&to_id=" + AppUtil.getUserId();
        TMNetWork.doGet("CollectQuestionDetailsActivity", url, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                if (response.isSuccessful()) {

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * Installs a global-layout listener that treats a gap of over 100px between the window bottom
     * and the visible frame, after subtracting the navigation bar, as an open keyboard. While the
     * input is covered it scrolls the root up by the overlap plus 10dp; when the keyboard closes
     * it scrolls back to 0. Once the input is found visible, the listener removes itself for good.
     */
    private void controlKeyboardLayout(final View root, final View etEditText) {
        if (root == null) {
            return;
        }
        mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //比较Activity根布局与当前布局的大小

                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Example: decor 2340px with a visible bottom of 1500 gives 840. With no
                // navigation bar that exceeds 100, so the keyboard counts as open.
                int heightDiff = (getWindow().getDecorView().getHeight() - r.bottom);

                LogUtils.i("TEST2412413", "悬浮条的高度:" + AppUtil.getBottomNavigatorHeight(ReservationDetailActivity.this));
                heightDiff = heightDiff - AppUtil.getBottomNavigatorHeight(ReservationDetailActivity.this);
                LogUtils.i("TEST2412413", "软件盘的高度:" + heightDiff);
                if (heightDiff > 100) {

                    //获取内容主动滑动布局的坐标, 以及区域
                    int[] location = new int[2];
                    etEditText.getLocationInWindow(location);
                    // Bottom edge of the input in window coordinates, compared with the visible
                    // frame's bottom.
                    int mEtLayoutBottomDiff = location[1] + etEditText.getHeight();

                    //判断键盘高度是否超过这个区域
                    if (r.bottom > mEtLayoutBottomDiff) {

                        // Removes itself from the observer stored at registration. mListener is
                        // nulled, so no further adjustment happens for the rest of this activity.
                        if (mListener != null && mTreeObserver.isAlive()) {
                            mTreeObserver.removeOnGlobalLayoutListener(this);
                            LogUtils.i("TEST2412413", "删除了");
                        }
                        mListener = null;
                    } else {
                        //超过这个区域, 将整个view往上顶, 然后避免软件盘遮挡操作的View
                        //计算input区域底部与键盘已顶起来的高度的差值
                        int keyboardMoveUp = mEtLayoutBottomDiff - r.bottom;
                        //进过计算, 多需要一部的偏移量, 不然会和键盘还有一些余距
                        keyboardMoveUp = keyboardMoveUp + UIUtils.dp2px(10);
                        // Example: input bottom 1700 and visible bottom 1500 give 200, plus 10dp
                        // (30px at density 3), so the root scrolls up 230px.
                        root.scrollTo(0, keyboardMoveUp);
                        LogUtils.i("TEST2412413", "移动了");
                    }
                } else {
                    // Keyboard closed: the root returns to its normal position.
                    root.scrollTo(0, 0);
                }
            }
        };

        mTreeObserver = root.getViewTreeObserver();
        mTreeObserver.addOnGlobalLayoutListener(mListener);
    }

    /**
     * Builds and sends a three-element C2C text message: the text, the "Reservation" tag, then
     * JSON with the sender's avatar, nickname and card id, the order the listener's text branch
     * reads. It does not add anything to the list; the send click has already echoed the line.
     */
    private void sendReservationTextMessage(String message, int messageShowType) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (TextUtils.isEmpty(mReservationCardId)) {
            return;
        }

        String jsonn = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // String.valueOf turns a missing avatar or nickname into "null" rather than failing.
            jsonObject.put("senderAvatar", String.valueOf(AppUtil.getUserAvatar()));
            jsonObject.put("senderNickName", String.valueOf(AppUtil.getUserNickName()));
            jsonObject.put("reservationId", mReservationCardId);
            jsonn = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // jsonn stays empty only when building the JSON threw.
        if (TextUtils.isEmpty(jsonn)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }

        TIMMessage tIMMessage = new TIMMessage();//消息实体
        TIMTextElem tIMTextElem = new TIMTextElem();//文字
        tIMTextElem.setText(message);

        TIMTextElem tagElem = new TIMTextElem();
        tagElem.setText("Reservation");//添加标志

        TIMTextElem addElem = new TIMTextElem();
        addElem.setText(jsonn);

        // A non-zero return from addElement stops the send silently, before anything goes over the
        // network.
        if (tIMMessage.addElement(tIMTextElem) != 0) {
            return;
        }

        if (tIMMessage.addElement(tagElem) != 0) {
            return;
        }

        if (tIMMessage.addElement(addElem) != 0) {
            return;
        }

        // The offline push carries the plain text as its description.
        TIMMessageOfflinePushSettings tIMMessageOfflinePushSettings = setMessageOfflinePushStyle(message);

        tIMMessage.setOfflinePushSettings(tIMMessageOfflinePushSettings);

        //发送自定义消息
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, mReservationUserId.equals(AppUtil.getUserId()) ? mBToCUserId : mReservationUserId);
        // Goes to the buyer when the publisher sends, otherwise to the publisher.
        conversation.sendMessage(tIMMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String msg) {
                // Only a toast on failure; the line already echoed into the list stays there.
                ToastUtils.showLongToast("发送失败，请稍后重试");
            }

            @Override
            public void onSuccess(TIMMessage message) {
                LogUtils.i("TESTSENDMESSAGE", "发送成功");
            }
        });
    }

    /**
     * Adds a message to the live list used while no history list exists. Ids are parsed as ints,
     * with empty giving 0. "addTo" uses the viewer's profile, and "receive" uses the buyer's or
     * publisher's profile depending on the sender. The whole live list is passed to the adapter.
     * An own send also clears the input and restores the add icon.
     */
    private void createReservationNewMessageTextBody(String senderId, String targetId, String message, String type) {
        if (myLiveReservationBean != null && mReservationChatAdapter != null) {
            ReservationChatLiveBean liveChatBean = new ReservationChatLiveBean();
            liveChatBean.setFrom_id(TextUtils.isEmpty(senderId) ? 0 : Integer.parseInt(senderId));
            liveChatBean.setTo_id(TextUtils.isEmpty(targetId) ? 0 : Integer.parseInt(targetId));
            liveChatBean.setType("TIMTextElem");
            liveChatBean.setMessage(message);
            if ("addTo".equals(type)) {
                //如果是自己
                liveChatBean.setFrom_id_nickname(AppUtil.getUserNickName());
                liveChatBean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
            } else if ("receive".equals(type)) {
                //如果是对方
                if (!TextUtils.isEmpty(mBToCUserId) && senderId.equals(mBToCUserId)) {
                    liveChatBean.setFrom_id_nickname(mCUserName);
                    liveChatBean.setFrom_id_avatar_url(mCUserHead);
                } else if (!TextUtils.isEmpty(mReservationUserId) && senderId.equals(mReservationUserId)) {
                    liveChatBean.setFrom_id_nickname(mReservationUserName);
                    liveChatBean.setFrom_id_avatar_url(mReservationUserHead);
                }
            }
            myLiveReservationBean.add(liveChatBean);

            mReservationChatAdapter.addReservationLiveChatListDate(myLiveReservationBean);
            rvReservationChatList.scrollToPosition(mReservationChatAdapter.getItemCount() - 1);
        }
        // Resets the input even when there was no adapter to add the line to.
        if ("addTo".equals(type)) {
            ivReservationChatAdd.setVisibility(View.VISIBLE);
            tvReservationChatSendMessage.setVisibility(View.GONE);
            etReservationChat.setText("");
        }
    }

    /**
     * Adds a message to the history list. Ids are parsed without an empty check, so both must be
     * numeric. The profile rules match the live version.
     */
    private void addReservationToHistoryChatTextBody(String senderId, String targetId, String message, String type, String sequenceId) {
        ReservationChatBean.DataBean.ListBean liveChatBean = new ReservationChatBean.DataBean.ListBean();
        liveChatBean.setFrom_id(Integer.parseInt(senderId));
        liveChatBean.setTo_id(Integer.parseInt(targetId));
        liveChatBean.setType("TIMTextElem");
        liveChatBean.setMessage(message);
        if ("addTo".equals(type)) {
            //如果是自己
            liveChatBean.setFrom_id_nickname(AppUtil.getUserNickName());
            liveChatBean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
        } else if ("receive".equals(type)) {
            //如果是对方
            if (!TextUtils.isEmpty(mBToCUserId) && senderId.equals(mBToCUserId)) {
                liveChatBean.setFrom_id_nickname(mCUserName);
                liveChatBean.setFrom_id_avatar_url(mCUserHead);
            } else if (!TextUtils.isEmpty(mReservationUserId) && senderId.equals(mReservationUserId)) {
                liveChatBean.setFrom_id_nickname(mReservationUserName);
                liveChatBean.setFrom_id_avatar_url(mReservationUserHead);
            }
        }

        LogUtils.i("TESTIM1", "执行");

        // Added only when checkReservationHaveSeq accepts the seq. Own messages pass "".
        if (this.mReservationChatAdapter != null && this.mReservationChatAdapter.checkReservationHaveSeq(sequenceId)) {
            LogUtils.i("TESTIM1", "执行1");
            this.mReservationChatAdapter.addReservationListDate(liveChatBean);
            rvReservationChatList.scrollToPosition(this.mReservationChatAdapter.getItemCount() - 1);
        }
        LogUtils.i("TESTIM1", "执3");
        if ("addTo".equals(type)) {
            ivReservationChatAdd.setVisibility(View.VISIBLE);
            tvReservationChatSendMessage.setVisibility(View.GONE);
            etReservationChat.setText("");
        }
    }

    /**
     * Push settings for every outgoing message: enabled, with the viewer's nickname as the Android
     * title and the given text as the description. The ext bytes hold the JSON from
     * AppUtil.createChatPushJson for this card, encoded with getBytes() and the platform default
     * charset.
     */
    private TIMMessageOfflinePushSettings setMessageOfflinePushStyle(String message) {
        TIMMessageOfflinePushSettings tIMMessageOfflinePushSettings = new TIMMessageOfflinePushSettings();
        tIMMessageOfflinePushSettings.setEnabled(true);

        if (!TextUtils.isEmpty(mReservationCardId)) {
            String json = AppUtil.createChatPushJson("reservationChat", AppUtil.getUserId(), AppUtil.getUserNickName(), AppUtil.getUserAvatar(), mReservationCardId);
            if (!TextUtils.isEmpty(json)) {
                byte[] submitByte = json.getBytes();
                tIMMessageOfflinePushSettings.setExt(submitByte);
            }
        }

        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
        androidSettings.setTitle(AppUtil.getUserNickName());
        tIMMessageOfflinePushSettings.setAndroidSettings(androidSettings);
        tIMMessageOfflinePushSettings.setDescr(message);
        return tIMMessageOfflinePushSettings;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * True while a chat history request is running. It guards onTopScroll against overlapping page
     * requests.
     */
    private boolean continuousReservationFlag = false;

    /**
     * Fetches one page of buyers. push "load" appends to the list, any other value replaces it. On
     * the first success the adapter is created. The cursor for the next page is the ctime of the
     * page's last buyer. Nothing runs while mIsReservationBackRefresh is true.
     */
    private void getBuyReservationList(String push, String messageCtime) {
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        if (TextUtils.isEmpty(mReservationCardId)) {
            return;
        }

        if (mIsReservationBackRefresh) {
            return;
        }

        // The list spinner is shown only before the adapter exists.
        if (mReservationBuyListAdapter != null) {
            llReservationListPb.setVisibility(View.GONE);
        } else {
            llReservationListPb.setVisibility(View.VISIBLE);
        }
        String url = "/reservation/getReservationBuyUserList?reservation_id=" + mReservationCardId + "&message_ctime=" + messageCtime;
        TMNetWork.doGet(getClass().getSimpleName(), url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the footer returns to idle, so another load-more can be
                        // tried.
                        refreshFooterView(0);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                LogUtils.i("TESTRESERVATIONlIST", str);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mReservationBuyUserBean = NBSGsonInstrumentation.fromJson(gson, str, ReservationBuyUserBean.class);
                    if (mReservationBuyUserBean != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mReservationBuyUserBean.getCode() == 200) {
                                    if (mReservationBuyUserBean.getData() != null) {
                                        if (mReservationBuyListAdapter == null) {
                                            if (mReservationBuyUserListBeans == null) {
                                                mReservationBuyUserListBeans = new ArrayList<>();
                                            }
                                            mReservationBuyUserListBeans.clear();
                                            // The list object handed to the adapter is the same
                                            // one later appended to or cleared.
                                            mReservationBuyUserListBeans.addAll(mReservationBuyUserBean.getData().getReservation_buy_user_list());
                                            initReservationBuyList(mReservationBuyUserListBeans);
                                        } else {
                                            //判断是否是加载更多操作
                                            if (!TextUtils.isEmpty(push) && "load".equals(push)) {
                                                // Appends to the list the adapter was created with.
                                                // refreshFooterView(0) then hands the footer back to
                                                // the adapter through refreshFooterData.
                                                mReservationBuyUserListBeans.addAll(mReservationBuyUserBean.getData().getReservation_buy_user_list());
                                                refreshFooterView(0);
                                            } else {
                                                //刷新页面
                                                if (mReservationBuyListAdapter != null) {
                                                    mReservationBuyUserListBeans.clear();
                                                    mReservationBuyUserListBeans.addAll(mReservationBuyUserBean.getData().getReservation_buy_user_list());
                                                    mReservationBuyListAdapter.refreshReservationData(mReservationBuyUserListBeans);
                                                }
                                            }
                                        }
                                        // Example: if the page's last buyer has ctime 1600, the
                                        // next load-more sends message_ctime=1600.
                                        mBuyUserRefreshId = mReservationBuyUserBean.getData().getReservation_buy_user_list().get(mReservationBuyUserBean.getData().getReservation_buy_user_list().size() - 1).getCtime();
                                    }
                                } else if (20002 == mReservationBuyUserBean.getCode()) {
                                    //列表为空：已有数据时显示底部提示，否则显示未预约状态
                                    if (mReservationBuyListAdapter != null && mReservationBuyListAdapter.getItemCount() > 1) {
                                        refreshFooterView(2);
                                        mIsBuyUserListNull = true;
                                    } else {
                                        llReservationListPb.setVisibility(View.GONE);
                                        rvAnswerList.setVisibility(View.GONE);

                                        llReservationStateBanner.setVisibility(View.GONE);
                                        llReservationHint.setVisibility(View.VISIBLE);
                                        ivReservationHint.setImageResource(R.mipmap.question_wait_claim);
                                        tvReservationHint.setText("暂无人预约服务");
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Sets the footer: -1 hidden with an end text, 0 idle and hidden, 1 loading with a progress
     * bar, 2 shown with an end text. The adapter is then refreshed. It does nothing before
     * mFooterData exists.
     */
    private void refreshFooterView(int status) {
        if (mFooterData == null) {
            return;
        }
        switch (status) {
            case -1:
                rvAnswerList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            case 0:
                rvAnswerList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;
            case 1:
                rvAnswerList.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case 2:
                rvAnswerList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
        }
        if (mReservationBuyListAdapter != null) {
            mReservationBuyListAdapter.refreshFooterData(mFooterData);
        }
    }

    /**
     * Shows the buyer list and hides the spinner and hint. The footer and adapter are created on
     * the first call, and the adapter is refreshed on later calls. The load-more listener is set
     * on each call.
     */
    private void initReservationBuyList(List<ReservationBuyUserBean.DataBean.ReservationBuyUserListBean> reservationBuyUserListBeans) {
        rvAnswerList.setVisibility(View.VISIBLE);
        llReservationListPb.setVisibility(View.GONE);
        rlReservationChatList.setVisibility(View.VISIBLE);
        llReservationHint.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(ReservationDetailActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAnswerList.setLayoutManager(layoutManager);
        rvAnswerList.setOnLoadListener(this);
        if (mReservationBuyListAdapter == null) {
            if (mFooterData == null) {
                mFooterData = new FooterData();
            }
            mReservationBuyListAdapter = new QuestionDetailsAnswerAdapter(ReservationDetailActivity.this, reservationBuyUserListBeans, mFooterData);
            mReservationBuyListAdapter.setOnReservationListItemClick(this);
            rvAnswerList.setAdapter(mReservationBuyListAdapter);
        } else {
            mReservationBuyListAdapter.refreshReservationData(reservationBuyUserListBeans);
        }
    }

    @Override
    public void onLoad() {
        if (mIsBuyUserListNull) {
            refreshFooterView(2);
            return;
        }
        mIsReservationBackRefresh = false;
        refreshFooterView(1);
        getBuyReservationList("load", String.valueOf(mBuyUserRefreshId));
    }

    @Override
    public void onTopScroll() {
        LogUtils.i("TESTQDQW22TOP", "up");
        if (mReservationChatAdapter == null) {
            return;
        }
        if (continuousReservationFlag) {
            return;
        }
        getHistoryChat(reservationContinuousId);
    }

    @Override
    public void onHeadClick(String userId, String nickname, String avatarUrl) {
        LogUtils.i("TESTQWDQW", "userId:" + userId);
        // Empty or "0" user ids are ignored. The page opens only when AppUtil.isDoubleClick()
        // returns true.
        if (!TextUtils.isEmpty(userId) && !"0".equals(userId)) {
            if (AppUtil.isDoubleClick()) {
                PersonalHomePageActivity.redirectTo(this, userId, nickname, avatarUrl);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
            }
        }
    }

    @Override
    public void onSoundClick(String soundUrl, boolean isSend, RelativeLayout v, ImageView iv) {
        MediaManager.playSound(ReservationDetailActivity.this, soundUrl, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //结束释放媒体资源的操作
                MediaManager.release();
                if (isSend) {
                    //还原自己生成的图标
                    if (v != null) {
                        v.setBackgroundResource(R.drawable.chat_send_text_bg);
                    }
                }
            }
        }, new MediaManager.StopViewPlayListener() {
            @Override
            public void stopViewPlay() {
                if (isSend) {
                    //还原自己生成的图标
                    if (v != null) {
                        v.setBackgroundResource(R.drawable.chat_send_text_bg);
                    }
                }
            }
        });
    }

    @Override
    public void onImageItemClick(String pictureUrl) {
        if (TextUtils.isEmpty(pictureUrl)) {
            return;
        }
        ImagePreview.getInstance()
                .setContext(this)
                .setIndex(0)
                .setShowDownButton(false)
                .setImage(pictureUrl)
                .start();
    }

    @Override
    public void onMedalClick(String medalId) {
        if (TextUtils.isEmpty(medalId)) {
            return;
        }

        // Medal id "0" opens nothing.
        if ("0".equals(medalId)) {
            return;
        }

        if (AppUtil.isDoubleClick()) {
            MyMedalActivity.redirectTo(this, medalId);
            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
        }
    }

    // 发送语音
    @Override
    public void onFinishedRecord(String audioPath, int second) {
        // Sends only when the recorded file exists. The show type follows whether a history list
        // exists (1) or not (0).
        File file = new File(audioPath);
        if (file.exists()) {
            if (mReservationChatAdapter != null && mReservationChatAdapter.getReservationListBeans() != null) {
                sendReservationMessageSoundToIm(audioPath, second, 1);
            } else {
                sendReservationMessageSoundToIm(audioPath, second, 0);
            }
        }

    }

    /**
     * Builds a sound, tag, JSON message from the recording and sends it to the peer. The local row
     * is added after the elements are built but before sending, so it stays even if the send
     * fails. It uses the local file path and the recorded seconds.
     */
    private void sendReservationMessageSoundToIm(String audioPath, int second, int showType) {
        if (TextUtils.isEmpty(mReservationCardId)) {
            return;
        }
        String json = AppUtil.createReservationJson(mReservationCardId);
        if (TextUtils.isEmpty(json)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }

        TIMMessage tIMMessage = new TIMMessage();//消息实体
        TIMSoundElem tIMSoundElem = new TIMSoundElem();
        tIMSoundElem.setPath(audioPath);
        tIMSoundElem.setDuration(second);

        TIMTextElem tagElem = new TIMTextElem();
        tagElem.setText("Reservation");//添加标志

        TIMTextElem addElem = new TIMTextElem();
        addElem.setText(json);

        // The sound element is added first here. The receiving listener reads this order as well
        // as the text-first one for voice messages.
        if (tIMMessage.addElement(tIMSoundElem) != 0) {
            return;
        }

        if (tIMMessage.addElement(tagElem) != 0) {
            return;
        }

        if (tIMMessage.addElement(addElem) != 0) {
            return;
        }

        // Own voice rows use the local path as their message until a history reload replaces them.
        if (showType == 1) {
            addReservationToHistoryChatSoundBody(AppUtil.getUserId(), mReservationUserId, audioPath, second, "addTo", "");
        } else {
            createReservationNewMessageSoundBody(AppUtil.getUserId(), mReservationUserId, audioPath, second, "addTo");
        }

        // The push description is a fixed voice placeholder rather than content.
        TIMMessageOfflinePushSettings tIMMessageOfflinePushSettings = setMessageOfflinePushStyle("[语音]");

        tIMMessage.setOfflinePushSettings(tIMMessageOfflinePushSettings);

        //发送自定义消息
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, mReservationUserId.equals(AppUtil.getUserId()) ? mBToCUserId : mReservationUserId);
        conversation.sendMessage(tIMMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showLongToast("发送失败，请稍后重试");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
            }
        });
    }

    //历史添加语音
    private void addReservationToHistoryChatSoundBody(String senderId, String targetId, String message, int second, String type, String sequenceId) {
        // History-list voice row with its duration. The ids must be numeric. For received messages
        // the sender is matched first against the buyer, then against the publisher.
        ReservationChatBean.DataBean.ListBean liveChatBean = new ReservationChatBean.DataBean.ListBean();
        liveChatBean.setFrom_id(Integer.parseInt(senderId));
        liveChatBean.setTo_id(Integer.parseInt(targetId));
        liveChatBean.setType("TIMSoundElem");
        liveChatBean.setSecond(second);
        liveChatBean.setMessage(message);
        if ("addTo".equals(type)) {
            //如果是自己
            liveChatBean.setFrom_id_nickname(AppUtil.getUserNickName());
            liveChatBean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
        } else if ("receive".equals(type)) {
            //如果是对方
            if (senderId.equals(mBToCUserId)) {
                liveChatBean.setFrom_id_nickname(mCUserName);
                liveChatBean.setFrom_id_avatar_url(mCUserHead);
            } else if (senderId.equals(mReservationUserId)) {
                liveChatBean.setFrom_id_nickname(mReservationUserName);
                liveChatBean.setFrom_id_avatar_url(mReservationUserHead);
            }
        }
        // Same seq gate as the text version; own sends pass "".
        if (this.mReservationChatAdapter != null && this.mReservationChatAdapter.checkReservationHaveSeq(sequenceId)) {
            this.mReservationChatAdapter.addReservationListDate(liveChatBean);
            rvReservationChatList.scrollToPosition(this.mReservationChatAdapter.getItemCount() - 1);
        }
    }

    //实时添加语音
    private void createReservationNewMessageSoundBody(String senderId, String targetId, String message, int second, String type) {
        // Live-list voice row, with empty ids becoming 0. The whole live list is passed to the
        // adapter after each add.
        if (myLiveReservationBean != null && mReservationChatAdapter != null) {
            ReservationChatLiveBean liveChatBean = new ReservationChatLiveBean();
            liveChatBean.setFrom_id(TextUtils.isEmpty(senderId) ? 0 : Integer.parseInt(senderId));
            liveChatBean.setTo_id(TextUtils.isEmpty(targetId) ? 0 : Integer.parseInt(targetId));
            liveChatBean.setType("TIMSoundElem");
            liveChatBean.setSecond(second);
            liveChatBean.setMessage(message);
            if ("addTo".equals(type)) {
                //如果是自己
                liveChatBean.setFrom_id_nickname(AppUtil.getUserNickName());
                liveChatBean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
            } else if ("receive".equals(type)) {
                //如果是对方
                if (senderId.equals(mBToCUserId)) {
                    liveChatBean.setFrom_id_nickname(mCUserName);
                    liveChatBean.setFrom_id_avatar_url(mCUserHead);
                } else if (senderId.equals(mReservationUserId)) {
                    liveChatBean.setFrom_id_nickname(mReservationUserName);
                    liveChatBean.setFrom_id_avatar_url(mReservationUserHead);
                }
            }
            myLiveReservationBean.add(liveChatBean);

            mReservationChatAdapter.addReservationLiveChatListDate(myLiveReservationBean);
            rvReservationChatList.scrollToPosition(mReservationChatAdapter.getItemCount() - 1);
        }
    }

    @OnClick({R.id.tvTitleBack, R.id.tvSoldOutReservation, R.id.llAffirmReservation,
            R.id.llReservationMedal, R.id.tvReservationLocation, R.id.tvReservationChatAddPicture,
            R.id.btReservationBuy, R.id.rlReservationShowMemberHeadBg, R.id.tvReservationAddGroup, R.id.ivReservationShare,
            R.id.ivReservationChatAudio, R.id.tvReservationChatEmoji, R.id.ivReservationChatAdd, R.id.tvReservationChatSendMessage, R.id.llServiceFinish,
            R.id.llStopService, R.id.llStopReservation, R.id.llReservationReimburse, R.id.ivReservationLayoutCloseOrOpen})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rlReservationShowMemberHeadBg:
                // Opens the publisher's home page once the detail has loaded.
                if (TextUtils.isEmpty(mReservationUserId)) {
                    return;
                }
                if (AppUtil.isDoubleClick()) {
                    PersonalHomePageActivity.redirectTo(ReservationDetailActivity.this, mReservationUserId, mReservationUserName, mReservationUserHead);
                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                }

                break;
            case R.id.llReservationMedal:
                //勋章
                if (!TextUtils.isEmpty(mReservationUserId)) {
                    MyMedalActivity.redirectTo(ReservationDetailActivity.this, mReservationUserId);
                }
                break;
            case R.id.tvReservationLocation:
                //地址
                checkLocationPermission();
                break;
            case R.id.tvReservationAddGroup:
                //加入群聊
                GroupChatActivity.redirectTo(ReservationDetailActivity.this, mReservationGroupId, mReservationGroupName, "", mReservationGroupHeadUrl);
                break;
            case R.id.tvReservationChatAddPicture:
                // Single selection (selectionMode 1) from the gallery or camera, with no crop, no
                // GIFs and compression at quality 20. The result is handled in onResult below.
                PictureSelector.create(ReservationDetailActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.PictureSelectStyle)
                        .isWeChatStyle(false)
                        .isUseCustomCamera(false)
                        .imageSpanCount(4)
                        .isReturnEmpty(false)
                        .selectionMode(1)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .compressQuality(20)
                        .synOrAsy(true)
                        .isGif(false)
                        .openClickSound(false)
                        .minimumCompressSize(100)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Each picked image with a compressed file is echoed locally
                                // first, then checked for a QR code. Only images without one are
                                // sent. A QR image is instead reported through imUserBanned(2)
                                // inside decodeImage, and its local row stays.
                                for (LocalMedia media : result) {
                                    if (llReservationChatConsoleAdd != null) {
                                        llReservationChatConsoleAdd.setVisibility(View.GONE);
                                    }
                                    //添加历史聊天记录对象
                                    if (!TextUtils.isEmpty(media.getCompressPath())) {
                                        if (mReservationChatAdapter != null && mReservationChatAdapter.getReservationListBeans() != null) {
                                            addReservationToHistoryChatPictureBody(AppUtil.getUserId(), mReservationUserId, media.getCompressPath(), "addTo", "");
                                            if (!decodeImage(media.getCompressPath())) {
                                                sendReservationMessagePictureToIm(media.getCompressPath(), 1);
                                            }
                                        } else {
                                            createReservationNewMessagePictureBody(AppUtil.getUserId(), mReservationUserId, media.getCompressPath(), "addTo");
                                            if (!decodeImage(media.getCompressPath())) {
                                                sendReservationMessagePictureToIm(media.getCompressPath(), 0);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                break;
            case R.id.btReservationBuy:
                //购买
                if (TextUtils.isEmpty(mReservationCardId) || TextUtils.isEmpty(mReservationTitle) || TextUtils.isEmpty(mReservationMoney)) {
                    return;
                }
                Intent intent = new Intent(ReservationDetailActivity.this, AppointmentInformationActivity.class);
                intent.putExtra("reservationCardId", mReservationCardId);
                intent.putExtra("reservationName", mReservationTitle);
                intent.putExtra("reservationMoney", mReservationMoney);
                intent.putExtra("reservationDeductionMoney", mReservationDeductionMoney);
                startActivityForResult(intent, 10002);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.ivReservationShare:
                // The share flow continues only when AppUtil.isDoubleClick() returns true.
                if (!AppUtil.isDoubleClick()) {
                    break;
                }
                //如果没有登录则不允许分享
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(ReservationDetailActivity.this);
                    return;
                }
                QuestionShareBottomDialog.newInstance().setOnShareClickListener(new QuestionShareBottomDialog.OnQuestionShareClickListener() {
                    @Override
                    public void onClickWxFriendsShare() {
                        try {
                            // The two share targets differ only in the type string. The group id
                            // is URL-encoded and no thumbnail bitmap is passed.
                            shareWxReservationWeb("WX_FRIEND", mReservationCardId, mReservationTitle, null, mReservationDetail, TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onClickWxShare() {
                        try {
                            shareWxReservationWeb("WX_SESSION", mReservationCardId, mReservationTitle, null, mReservationDetail, TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onClickAssociation() {
                        GroupShareShowListActivity.redirectToReservation(ReservationDetailActivity.this, mReservationCardId, mGroupId);
                        overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                    }
                }).show(getSupportFragmentManager(), "QuestionShareBottomDialog");
                break;
            case R.id.ivReservationChatAudio:
                moreReservationGroups.setVisibility(View.GONE);
                // Needs RECORD_AUDIO. When granted, it toggles between the record button and the
                // text input and reopens the keyboard when going back to text. A permanent denial
                // shows a settings hint; a denial that can still be asked again does nothing.
                mRxPermissions.requestEach("android.permission.RECORD_AUDIO").subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        //判断权限结果
                        if (permission.granted) {
                            if (btnReservationAudio.isShown()) {
                                hideAudioButton();
                                showSoftInputFromWindow(etReservationChat);
                            } else {
                                showAudioButton();
                            }
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showLongToastSafe("您拒绝了该功能所需要的相关权限，请前往【设置】中开启权限");
                        }
                    }
                });
                break;
            case R.id.tvReservationChatEmoji:
                // A second tap on emoji closes the panel; otherwise showFaceViewGroup opens it.
                if (moreReservationGroups.getVisibility() == View.VISIBLE) {
                    shutDownSoftInputFromWindow(etReservationChat);
                    moreReservationGroups.setVisibility(View.GONE);
                } else {
                    showFaceViewGroup();
                }
                break;

            case R.id.llAffirmReservation:
                // Type "1" in reservation() is the confirm action, with no reason.
                reservation("1", "");
                break;
            case R.id.ivReservationChatAdd:
                shutDownSoftInputFromWindow(etReservationChat);
                moreReservationGroups.setVisibility(View.GONE);
                // Toggles the add panel between VISIBLE and GONE; an INVISIBLE panel is left as it
                // is.
                if (llReservationChatConsoleAdd.getVisibility() == View.VISIBLE) {
                    llReservationChatConsoleAdd.setVisibility(View.GONE);
                } else if (llReservationChatConsoleAdd.getVisibility() == View.GONE) {
                    llReservationChatConsoleAdd.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivReservationLayoutCloseOrOpen:
                executeShrinkAction();
                break;
            case R.id.llReservationReimburse:
                // The refund dialog needs a typed reason. An empty one shows a prompt and sends
                // nothing.
                OverallDialog.newInstance().setClickOutCancel(false)
                        .setReservationEditShowText(true)
                        .hideCancel(false)
                        .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                            @Override
                            public void setCancelClick() {

                            }
                        })
                        .setOnConfirmEditTextListener(new OverallDialog.SetOverallClickConfirmEditTextListener() {
                            @Override
                            public void setConfirmClick(String reason) {
                                if (!TextUtils.isEmpty(reason)) {
                                    reimburse(reason);
                                } else {
                                    ToastUtils.showLongToast("请输入退款原因");
                                }
                            }
                        }).activityShow(getSupportFragmentManager());
                break;
            case R.id.llServiceFinish:
                // Type "3" marks the service finished.
                reservation("3", "");
                break;
            case R.id.llStopService:
                // Stopping the service (type "4") needs a typed reason.
                OverallDialog.newInstance().setClickOutCancel(false)
                        .setReservationEditShowText(true)
                        .setReservationStopServer(true)
                        .hideCancel(false)
                        .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                            @Override
                            public void setCancelClick() {

                            }
                        })
                        .setOnConfirmEditTextListener(new OverallDialog.SetOverallClickConfirmEditTextListener() {
                            @Override
                            public void setConfirmClick(String reason) {
                                if (!TextUtils.isEmpty(reason)) {
                                    reservation("4", reason);
                                } else {
                                    ToastUtils.showLongToast("请输入终止原因");
                                }
                            }
                        }).activityShow(getSupportFragmentManager());

                break;
            case R.id.llStopReservation:
                // Rejecting (type "2") needs a typed reason.
                OverallDialog.newInstance().setClickOutCancel(false)
                        .setReservationEditShowText(true)
                        .setReservationCEditShowText(true)
                        .hideCancel(false)
                        .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                            @Override
                            public void setCancelClick() {

                            }
                        })
                        .setOnConfirmEditTextListener(new OverallDialog.SetOverallClickConfirmEditTextListener() {
                            @Override
                            public void setConfirmClick(String reason) {
                                if (!TextUtils.isEmpty(reason)) {
                                    reservation("2", reason);
                                } else {
                                    ToastUtils.showLongToast("请输入拒绝原因");
                                }
                            }
                        }).activityShow(getSupportFragmentManager());

                break;
            case R.id.tvReservationChatSendMessage:
                // Send: the trimmed text is stored and echoed into whichever list exists, and
                // messageShowType records which one. checkSensitiveWords then decides whether it
                // is really sent. Example: "hi" passes the filter, and with IMIsCheck 0 the
                // handler sends it through sendReservationTextMessage.
                chatMessage = etReservationChat.getText().toString().trim();
                if (mReservationChatAdapter != null && mReservationChatAdapter.getReservationListBeans() != null) {
                    messageShowType = 1;
                    addReservationToHistoryChatTextBody(AppUtil.getUserId(), mReservationUserId, chatMessage, "addTo", "");
                } else {
                    createReservationNewMessageTextBody(AppUtil.getUserId(), mReservationUserId, chatMessage, "addTo");
                    messageShowType = 0;
                }
                checkSensitiveWords(chatMessage);
                moreReservationGroups.setVisibility(View.GONE);
                break;

            case R.id.tvSoldOutReservation:
                // Asks for confirmation before taking the card off the shelf.
                showAffirmPopup();
                break;
            case R.id.tvTitleBack:
                onBackPressed();
                break;
        }

    }

    /**
     * Applies the stored mute state for the current user. For type 1 the elapsed seconds are (now
     * - start)/1000; while the mute length exceeds them, the input is disabled and the countdown
     * starts with the remainder. Example: a 600s mute started 150s ago leaves 450s. An expired
     * mute is cleared and saved as 0. Type 2 opens BannedCauseActivity.
     */
    public void checkUserIsBanned() {
        LogUtils.i("TEQDQWDQWDQ","执行:");
        userBannedList = SampleApplicationLike.getSession().getUserBannedRecordDao().queryBuilder().where(UserBannedRecordDao.Properties.UserId.eq(AppUtil.getUserId())).list();
        if (userBannedList != null && userBannedList.size() > 0) {
            isUserBanned = userBannedList.get(0).getIsUserBanned();
            userBannedTime = userBannedList.get(0).getBannedTime();
            LogUtils.i("TEQDQWDQWDQ","isUserBanned:"+isUserBanned);
            LogUtils.i("TEQDQWDQWDQ","userBannedTime:"+userBannedTime);
            if (isUserBanned == 1) {
                long passTime = (getTime() - userBannedList.get(0).getStartTime()) / 1000;
                // The elapsed milliseconds are divided to seconds and narrowed to int before the
                // comparison.
                if (userBannedTime > Long.valueOf(passTime).intValue()) {
                    clearFocusable();
                    timeNumber = userBannedTime - Long.valueOf(passTime).intValue();
                    reservationForbiddenText.setVisibility(View.VISIBLE);
                    forbiddenTimer();
                } else {
                    requestFocusable();
                    // Saving 0 means the next visit skips the countdown.
                    userBannedList.get(0).setIsUserBanned(0);
                    SampleApplicationLike.getSession().getUserBannedRecordDao().update(userBannedList.get(0));
                }
            } else if (isUserBanned == 2) {
                BannedCauseActivity.redirectTo(UIUtils.getContext());

            }
        }
    }

    /**
     * Decodes the image and looks for a QR code. When one is found, isQR is set, the user is
     * reported with type 2 and true is returned, so the caller does not send the image.
     */
    private boolean decodeImage(String s) {
        result = DecodeImageUtils.handleQRCodeFormBitmap(getCompressBitmap(s));
        LogUtils.i("zxingresult", result + "sssssss");
        if (result == null) {
            isQR = false;
        } else {
            isQR = true;
            imUserBanned(2);
        }
        return isQR;
    }

    /**
     * Returns the image at its stored size, or null when decoding fails. The first decode reads
     * only the bounds into newOpts, and the second decodes the pixels. The crop uses the full
     * outWidth and outHeight, so no pixels are cut. A missing file only shows a toast, and
     * decoding still goes ahead.
     */
    public Bitmap getCompressBitmap(String path) {
        Bitmap bmp = null;
        if (!new File(path).exists())
            Toast.makeText(UIUtils.getContext(), "读取文件不存在", Toast.LENGTH_LONG).show();
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 只读取图片尺寸
        newOpts.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(path, newOpts);// 此时返回bm为空
        bmp = NBSBitmapFactoryInstrumentation.decodeFile(path);
        if (bmp != null) {
            bmp = Bitmap.createBitmap(bmp, 0, 0, newOpts.outWidth, newOpts.outHeight);
        }
        LogUtils.i("bitmpssssss", String.valueOf(bmp));
        return bmp;
    }

    public void checkSensitiveWords(String im) {
        // The filter replaces hits with '*', so any change means a sensitive word. Example: with
        // "abc" listed, "xabc" becomes "x***" and the user is reported with type 1 instead of the
        // message being sent. A clean message is sent at once when IMIsCheck is 0 or checked by
        // the server when it is 1. Any other value sends nothing.
        if (!im.equals(filter.filter(im, '*'))) {
            imUserBanned(1);
        } else {
            int i = MySharedPreferences.getIMIsCheck(UIUtils.getContext());
            if (i == 0) {
                sendMessageToMainHandler(SENDMESSAGE);
            } else if (i == 1) {
                checkGroupIM(im);
            }
        }
    }

    /**
     * Asks the server to check the text. Code 200 sends it through the main handler. Code 90005
     * shows the server's message. Code 90006 with data mutes the user for banned_time seconds: it
     * stores the mute, disables the input, starts the countdown and shows the dialog. A failed
     * request sends nothing.
     */
    public void checkGroupIM(String im) {
        if (TextUtils.isEmpty(im)) {
            return;
        }
        String encodedMessage;
        try {
            // Falls back to the raw text if encoding throws, which does not happen for UTF-8.
            encodedMessage = URLEncoder.encode(im, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedMessage = im;
        }
        TMNetWork.doGet(GroupChatActivity.class.getSimpleName(), "/im/checkGroupIm?user_id=" + AppUtil.getUserId() + "&message=" + encodedMessage, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseInfo = response.body().string();
                LogUtils.i("checkgroupIm", responseInfo + "yayayayayay");
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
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
                        } else if (code == 90006 && jsonObject.getJSONObject("data") != null) {
                            // banned_time arrives as a string and is parsed to whole seconds.
                            timeNumber = Integer.valueOf(jsonObject.getJSONObject("data").getString("banned_time")).intValue();
                            int banedTime = Integer.valueOf(jsonObject.getJSONObject("data").getString("banned_time")).intValue();
                            setUserBannedDao(banedTime, 1);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast(msg);
                                    clearFocusable();
                                    setUserBannedDao(banedTime, 1);
                                    reservationForbiddenText.setVisibility(View.VISIBLE);
                                    forbiddenTimer();
                                    showForbiddenDialog(timeNumber);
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

    /**
     * Reports the user with type 1 (sensitive text) or 2 (QR image). On code 200, data type 1
     * starts a timed mute of banned_time seconds, and data type 2 stores 0 in the banned
     * preference and opens BannedCauseActivity. Code 140009 also opens BannedCauseActivity.
     */
    public void imUserBanned(int type) {
        TMNetWork.doGet(GroupChatActivity.class.getSimpleName(), "/im/imUserBanned?user_id=" + AppUtil.getUserId() + "&type=" + type, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseInfos = response.body().string();
                LogUtils.i("responseInfossss", "" + responseInfos);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfos);
                        if (jsonObject.getInt("code") == 200) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            misUserBanned = jsonObject1.getInt("type");
                            if (misUserBanned == 1) {
                                mUserBannedTime = jsonObject1.getInt("banned_time");
                                // Stored before the UI work, so the mute survives even if the page
                                // closes first.
                                setUserBannedDao(mUserBannedTime, misUserBanned);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        timeNumber = mUserBannedTime;
                                        clearFocusable();
                                        reservationForbiddenText.setVisibility(View.VISIBLE);
                                        forbiddenTimer();
                                        showForbiddenDialog(timeNumber);
                                    }
                                });
                            } else if (misUserBanned == 2) {
                                MySharedPreferences.setUserIsBanned(0, UIUtils.getContext());
                                BannedCauseActivity.redirectTo(UIUtils.getContext());
                            }

                        } else if (jsonObject.getInt("code") == 140009) {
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
     * Formats the mute length with integer division: at least 3600 seconds gives whole hours, at
     * least 60 gives whole minutes. Example: 5400 gives 1 hour and 150 gives 2 minutes. Under 60
     * seconds the previous text is reused, and with none the dialog is not shown.
     */
    public void showForbiddenDialog(Integer timeNumber) {
        if (timeNumber >= 3600) {
            forbiddenTime = timeNumber / 3600 + "小时";
        } else if (timeNumber >= 60) {
            forbiddenTime = timeNumber / 60 + "分钟";
        }
        if (forbiddenTime == null)
            return;
        OverallDialog.newInstance().setContentText("您涉嫌发布敏感词汇已被禁言" + forbiddenTime)
                .interceptBack(true)
                .setClickOutCancel(false).hideCancel(true)
                .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                    @Override
                    public void setConfirmClick() {
                        AppUtil.isDoubleClick();
                    }
                })
                .activityShow(getSupportFragmentManager());
    }


    /**
     * Writes a mute starting now with the given seconds and type. It replaces the first cached row
     * for this user, or inserts a new row when none was loaded. setUserBannedDao(0, 0) clears the
     * mute at the end of the countdown.
     */
    public void setUserBannedDao(int time, int type) {
        if (userBannedList != null && userBannedList.size() > 0) {
            userBannedList.get(0).setStartTime(getTime());
            userBannedList.get(0).setBannedTime(time);
            userBannedList.get(0).setIsUserBanned(type);
            SampleApplicationLike.getSession().getUserBannedRecordDao().insertOrReplace(userBannedList.get(0));
        } else {
            UserBannedRecord userBannedRecord = new UserBannedRecord();
            userBannedRecord.setUserId(AppUtil.getUserId());
            userBannedRecord.setStartTime(getTime());
            userBannedRecord.setBannedTime(time);
            userBannedRecord.setIsUserBanned(type);
            SampleApplicationLike.getSession().getUserBannedRecordDao().insert(userBannedRecord);
        }
    }

    /**
     * Reads every stored row, not only the current user's, and builds the filter from the first
     * row's word list.
     */
    public void getSensitiveWords() {
        List<UserBannedRecord> list = SampleApplicationLike.getSession().getUserBannedRecordDao().queryBuilder().list();
        if (list != null && list.size() > 0) {
            sensitiveWords = list.get(0).getSensitiveWords();
            addSensitiveWords(sensitiveWords);
            LogUtils.i("sensitiveWords", "" + sensitiveWords.size());
        }
    }

    /**
     * A non-empty list builds a new filter from those words; otherwise the default filter is used.
     */
    public void addSensitiveWords(List<String> filters) {
        if (filters != null && filters.size() > 0) {
            filter = new SensitiveFilter();
            for (int i = 0; i < filters.size(); i++) {
                filter.put(filters.get(i));
            }
        } else {
            filter = SensitiveFilter.DEFAULT;
        }
    }

    /**
     * Formats the current time to a millisecond string and parses it back, so the result equals
     * the current epoch time in milliseconds.
     */
    public Long getTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        String dateTime = simpleDateFormat.format(new java.util.Date());
        Date DATE = null;
        try {
            DATE = simpleDateFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return DATE.getTime();
    }

    /**
     * Restarts the countdown. Any previous timer and queued ticks are dropped, then a tick is
     * posted every 1000ms starting at once. The Timer runs on its own thread, so each tick goes
     * through the main handler. Example: timeNumber 3 ticks to 2, 1, 0 and then unlocks the input.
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
        mForbiddenTimer.schedule(mTimerTask, 0, 1000);
    }


    /**
     * Created during construction on the main thread, so its messages are handled there. It also
     * delivers the SENDMESSAGE request that actually sends a checked chat line.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FORBIDDENTIMERUI:
                    timeNumber--;
                    // At exactly 0 the timer stops, the input is re-enabled, the countdown text is
                    // hidden and the stored mute is cleared.
                    if (timeNumber == 0) {
                        mForbiddenTimer.cancel();
                        requestFocusable();
                        reservationForbiddenText.setVisibility(View.GONE);
                        setUserBannedDao(0, 0);
                    } else {

                        AppUtil.timeConversion(timeNumber);
                        // Shows the remaining time formatted by AppUtil.timeConversion.
                        reservationForbiddenText.setText("您已被禁言，剩余时间" + AppUtil.timeConversion(timeNumber));
                        LogUtils.i("forbiddenTime", timeNumber + "禁言时间");
                        LogUtils.i("forbiddenTime", AppUtil.timeConversion(timeNumber));
                    }
                    break;
                case SENDMESSAGE:
                    LogUtils.i("SENDMESSAGE", "");
                    // Sends the text captured at click time, which may be after an async server
                    // check.
                    sendReservationTextMessage(chatMessage, messageShowType);
                    break;

            }
        }
    };
    /**
     * Handler code for a checked message that may now be sent.
     */
    private final int SENDMESSAGE = 1;


    /**
     * Posts code i to the main handler. Android's obtainMessage returns a message, so the first
     * branch runs and sends a new Message whose what is i. Nothing is sent when the handler or the
     * shared message is null.
     */
    private void sendMessageToMainHandler(int i) {
        if (message != null) {
            if (handler != null) {
                if (handler.obtainMessage(message.what, message.obj) != null) {
                    Message message1 = new Message();
                    message1.what = i;
                    handler.sendMessage(message1);
                } else {
                    message.what = i;
                    handler.sendMessage(message);
                }
            }
        }

    }

    /**
     * Disables the audio, emoji and add buttons and makes the input unfocusable for the length of
     * a mute.
     */
    public void clearFocusable() {
        ivReservationChatAudio.setClickable(false);
        ivReservationChatAudio.clearFocus();
        etReservationChat.setFocusable(false);
        etReservationChat.clearFocus();
        tvReservationChatEmoji.setClickable(false);
        tvReservationChatEmoji.clearFocus();
        ivReservationChatAdd.setClickable(false);
        ivReservationChatAdd.clearFocus();
    }

    /**
     * Undoes clearFocusable. The input regains touch focus through setFocusableInTouchMode.
     */
    public void requestFocusable() {
        tvReservationChatEmoji.setClickable(true);
        tvReservationChatEmoji.requestFocus();
        etReservationChat.setFocusableInTouchMode(true);
        etReservationChat.requestFocus();
        ivReservationChatAdd.setClickable(true);
        ivReservationChatAdd.requestFocus();
        ivReservationChatAudio.setClickable(true);
        ivReservationChatAudio.requestFocus();
    }

    public void showSoftInputFromWindow(final EditText editText) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Posted so the request runs after the input has become visible again, for example
            // right after hideAudioButton.
            editText.post(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                }
            });
        }
    }


    /**
     * Builds an image, tag, JSON message from a local file and sends it to the peer, in the order
     * the listener's image branch reads. The local echo has already been added by the picker
     * callback.
     */
    private void sendReservationMessagePictureToIm(String picturePath, int sendStatus) {
        if (TextUtils.isEmpty(mReservationCardId)) {
            return;
        }
        String json = AppUtil.createReservationJson(mReservationCardId);
        if (TextUtils.isEmpty(json)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }
        LogUtils.i("TESTJSON", json);

        TIMMessage tIMMessage = new TIMMessage();//消息实体

        TIMImageElem tIMImageElem = new TIMImageElem();
        tIMImageElem.setPath(picturePath);

        TIMTextElem tagElem = new TIMTextElem();
        tagElem.setText("Reservation");//添加标志

        TIMTextElem addElem = new TIMTextElem();
        addElem.setText(json);

        if (tIMMessage.addElement(tIMImageElem) != 0) {
            return;
        }

        if (tIMMessage.addElement(tagElem) != 0) {
            return;
        }

        if (tIMMessage.addElement(addElem) != 0) {
            return;
        }

        TIMMessageOfflinePushSettings tIMMessageOfflinePushSettings = setMessageOfflinePushStyle("[图片]");

        tIMMessage.setOfflinePushSettings(tIMMessageOfflinePushSettings);

        //发送自定义消息
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, mReservationUserId.equals(AppUtil.getUserId()) ? mBToCUserId : mReservationUserId);
        conversation.sendMessage(tIMMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String msg) {
                LogUtils.i("TESTPUSHIM", code + "-");
                LogUtils.i("TESTPUSHIM", msg + "-");
                ToastUtils.showLongToast("发送失败，请稍后重试");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10002 returns from the buy form. With a name and a remark, both are sent to the
        // peer as one text line joined by a fixed separator. The header then switches to pending,
        // the buy button is hidden and the refund button is shown. A missing name or remark
        // changes nothing.
        if (requestCode == 10002 && data != null) {
            String buyUserName = data.getStringExtra("buyUserName");
            String buyUserRemark = data.getStringExtra("buyUserRemark");
            if (!TextUtils.isEmpty(buyUserName) && !TextUtils.isEmpty(buyUserRemark)) {
                if (mReservationChatAdapter != null && mReservationChatAdapter.getReservationListBeans() != null) {
                    sendReservationTextMessage("姓名:" + buyUserName + "</Enter>备注:" + buyUserRemark, 1);
                } else {
                    sendReservationTextMessage("姓名:" + buyUserName + "</Enter>备注:" + buyUserRemark, 0);
                }
                tvReservationState.setVisibility(View.VISIBLE);
                tvReservationState.setText("待确认");
                tvReservationState.setTextColor(getColor(R.color.orange));
                btReservationBuy.setVisibility(View.GONE);
                llReservationReimburse.setVisibility(View.VISIBLE);
                ivReservationHint.setVisibility(View.GONE);
                tvReservationHint.setText("当前同时预约人数较多，请耐心等待回复");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Live-list image row; the message holds the local path or the received URL.
     */
    private void createReservationNewMessagePictureBody(String senderId, String targetId, String pictureUrl, String type) {
        if (myLiveReservationBean != null && mReservationChatAdapter != null) {
            ReservationChatLiveBean liveChatBean = new ReservationChatLiveBean();
            liveChatBean.setFrom_id(TextUtils.isEmpty(senderId) ? 0 : Integer.parseInt(senderId));
            liveChatBean.setTo_id(TextUtils.isEmpty(targetId) ? 0 : Integer.parseInt(targetId));
            liveChatBean.setType("TIMImageElem");
            liveChatBean.setMessage(pictureUrl);

            if ("addTo".equals(type)) {
                //如果是自己
                liveChatBean.setFrom_id_nickname(AppUtil.getUserNickName());
                liveChatBean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
            } else if ("receive".equals(type)) {
                //如果是对方
                if (senderId.equals(mBToCUserId)) {
                    liveChatBean.setFrom_id_nickname(mCUserName);
                    liveChatBean.setFrom_id_avatar_url(mCUserHead);
                } else if (senderId.equals(mReservationUserId)) {
                    liveChatBean.setFrom_id_nickname(mReservationUserName);
                    liveChatBean.setFrom_id_avatar_url(mReservationUserHead);
                }
            }
            myLiveReservationBean.add(liveChatBean);

            mReservationChatAdapter.addReservationLiveChatListDate(myLiveReservationBean);
            rvReservationChatList.scrollToPosition(mReservationChatAdapter.getItemCount() - 1);
        }

    }

    /**
     * History-list image row with numeric ids, added only when checkReservationHaveSeq accepts the
     * seq.
     */
    private void addReservationToHistoryChatPictureBody(String senderId, String targetId, String pictureUrl, String type, String sequenceId) {
        ReservationChatBean.DataBean.ListBean liveChatBean = new ReservationChatBean.DataBean.ListBean();
        liveChatBean.setFrom_id(Integer.parseInt(senderId));
        liveChatBean.setTo_id(Integer.parseInt(targetId));
        liveChatBean.setType("TIMImageElem");
        liveChatBean.setMessage(pictureUrl);

        if ("addTo".equals(type)) {
            //如果是自己
            liveChatBean.setFrom_id_nickname(AppUtil.getUserNickName());
            liveChatBean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
        } else if ("receive".equals(type)) {
            //如果是对方
            if (senderId.equals(mBToCUserId)) {
                liveChatBean.setFrom_id_nickname(mCUserName);
                liveChatBean.setFrom_id_avatar_url(mCUserHead);
            } else if (senderId.equals(mReservationUserId)) {
                liveChatBean.setFrom_id_nickname(mReservationUserName);
                liveChatBean.setFrom_id_avatar_url(mReservationUserHead);
            }
        }

        if (this.mReservationChatAdapter != null && this.mReservationChatAdapter.checkReservationHaveSeq(sequenceId)) {
            LogUtils.i("TESTIM1", "执行1");
            this.mReservationChatAdapter.addReservationListDate(liveChatBean);
            rvReservationChatList.scrollToPosition(this.mReservationChatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Posts a refund request with the typed reason. On code 200 the page returns to the
     * not-reserved layout with the buy button and waiting hint. Any other code or a failure shows
     * a retry toast.
     */
    private void reimburse(String refund_reason) {
        if (TextUtils.isEmpty(mReservationCardId)) {
            return;
        }
        if (!AppUtil.checkUserLoginState()) {
            return;
        }

        FormBody formBody = new FormBody.Builder()
                .add("user_id", AppUtil.getUserId())
                .add("reservation_id", mReservationCardId)
                .add("refund_reason", refund_reason)
                .build();

        TMNetWork.doPost(getClass().getSimpleName(), "/reservation/reservationRefund", formBody, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showLongToastSafe("操作失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseInfo = response.body().string();
                LogUtils.i("TESTTUIKUAN", "退款：" + responseInfo);
                if (response.isSuccessful()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(responseInfo);
                        if (jsonObject.getInt("code") == 200) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("退款成功");
                                    tvReservationState.setText("未预约");
                                    tvReservationState.setVisibility(View.VISIBLE);
                                    tvReservationState.setTextColor(getColor(R.color.gray));
                                    btReservationBuy.setVisibility(View.VISIBLE);
                                    llReservationReimburse.setVisibility(View.GONE);
                                    llReservationHint.setVisibility(View.VISIBLE);
                                    tvReservationHint.setText("暂无人预约服务");
                                    ivReservationHint.setVisibility(View.VISIBLE);
                                    ivReservationHint.setImageResource(R.mipmap.question_wait_claim);
                                }
                            });

                        } else {
                            // This toast runs on the network callback thread.
                            ToastUtils.showLongToastSafe("操作失败，请稍后重试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Animates the header's height from start to end over 300ms by writing each value into its
     * layout params. The arrow rotates 0→180 while the header is open and 180→0 while it is
     * closed.
     */
    private void executeHeadLayoutAnimation(int start, int end, final LinearLayout tMoveLayout) {
        if (tMoveLayout == null) {
            return;
        }
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(300);
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = tMoveLayout.getLayoutParams();
                layoutParams.height = currentValue;
                tMoveLayout.setLayoutParams(layoutParams);
            }
        });
        if (ivReservationLayoutCloseOrOpen != null) {
            if (isLayoutOpen) {
                ObjectAnimator.ofFloat(ivReservationLayoutCloseOrOpen, "rotation", 0, 180).start();
            } else {
                ObjectAnimator.ofFloat(ivReservationLayoutCloseOrOpen, "rotation", 180, 0).start();
            }
        }
    }

    /**
     * Same height animation for the middle block. When it ends, the discussion area is measured
     * and sized again to fit the new header.
     */
    private void executeHeadContentLayoutAnimation(int start, int end, final RelativeLayout tMoveLayout) {
        if (tMoveLayout == null) {
            return;
        }
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(300);
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = tMoveLayout.getLayoutParams();
                layoutParams.height = currentValue;
                tMoveLayout.setLayoutParams(layoutParams);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //获取当前布局的宽高
                getContentLayoutWh();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        if (ivReservationLayoutCloseOrOpen != null) {
            if (isLayoutOpen) {
                ObjectAnimator.ofFloat(ivReservationLayoutCloseOrOpen, "rotation", 0, 180).start();
            } else {
                ObjectAnimator.ofFloat(ivReservationLayoutCloseOrOpen, "rotation", 180, 0).start();
            }
        }
    }

    /**
     * Opens the emoji panel. The fragment is created once, and the keyboard, record button and add
     * panel are closed first. The fragment is placed with commitAllowingStateLoss, so a call after
     * state saving does not throw.
     */
    private void showFaceViewGroup() {
        if (mFragmentManager == null) {
            mFragmentManager = getFragmentManager();
        }

        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
        }

        shutDownSoftInputFromWindow(etReservationChat);
        hideAudioButton();

        llReservationChatConsoleAdd.setVisibility(View.GONE);
        moreReservationGroups.setVisibility(View.VISIBLE);

        /**
         * 设置表情的点击事件监听
         */
        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                int index = etReservationChat.getSelectionStart();
                Editable editable = etReservationChat.getText();
                boolean isDelete = false;
                // A cursor at 0 has nothing before it to delete.
                if (index <= 0) {
                    return;
                }
                // A face code before the cursor is deleted whole. Example: "hi[x]" with the cursor
                // at 5 finds ']' at 4 and '[' at 2. If FaceManager.isFaceChar accepts "[x]",
                // characters 2 to 5 go, leaving "hi". Otherwise one character is removed.
                if (editable.charAt(index - 1) == ']') {
                    for (int i = index - 2; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            String str = editable.subSequence(i, index).toString();
                            if (FaceManager.isFaceChar(str)) {
                                editable.delete(i, index);
                                isDelete = true;
                            }
                            break;
                        }
                    }
                }
                if (!isDelete) {
                    editable.delete(index - 1, index);
                }
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                int index = etReservationChat.getSelectionStart();
                Editable editable = etReservationChat.getText();
                // Inserts the emoji's filter text at the cursor, then lets FaceManager re-render
                // the whole text as emoji.
                editable.insert(index, emoji.getFilter());
                FaceManager.handlerEmojiText(etReservationChat, editable.toString(), true);
            }

            @Override
            public void onCustomFaceClick(int packageId, Emoji emoji) {

            }
        });
        mFragmentManager.beginTransaction().replace(R.id.more_reservation_groups, mFaceFragment).commitAllowingStateLoss();

    }

    /**
     * Returns to text input: the record button is hidden, the input shown and the audio icon
     * restored.
     */
    private void hideAudioButton() {
        btnReservationAudio.setVisibility(View.GONE);
        etReservationChat.setVisibility(View.VISIBLE);
        ivReservationChatAudio.setImageResource(R.mipmap.chat_audio_icon);
    }

    /**
     * Switches to voice input: the record button is shown, the add panel closed and the keyboard
     * hidden, and then the input is hidden.
     */
    private void showAudioButton() {
        btnReservationAudio.setVisibility(View.VISIBLE);
        ivReservationChatAudio.setImageResource(R.mipmap.chat_sound_ic);

        if (llReservationChatConsoleAdd.isShown()) {
            llReservationChatConsoleAdd.setVisibility(View.GONE);
        }
        etReservationChat.clearFocus();
        shutDownSoftInputFromWindow(etReservationChat);
        etReservationChat.setVisibility(View.GONE);
    }

    private void shareWxReservationWeb(String type, String reservationCardId, String title, Bitmap bitmap, String description, String groupId) {
        if (!TextUtils.isEmpty(description)) {
            // Descriptions over 40 characters are cut to their first 39. Example: 50 characters
            // become 39, while exactly 40 are kept whole.
            if (description.length() > 40) {
                WeChatHelpUtils.shareReservationWxWeb(type, reservationCardId, title, bitmap, description.substring(0, 39), groupId);
            } else {
                WeChatHelpUtils.shareReservationWxWeb(type, reservationCardId, title, bitmap, description, groupId);
            }
        } else {
            WeChatHelpUtils.shareReservationWxWeb(type, reservationCardId, title, bitmap, description, groupId);
        }
    }

    private void checkLocationPermission() {

        // Only ACCESS_COARSE_LOCATION is requested. The map opens when it is granted and the card
        // id and both coordinates are present.
        mRxPermissions.requestEach("android.permission.ACCESS_COARSE_LOCATION").subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                //判断权限结果
                if (permission.granted) {
                    if (!TextUtils.isEmpty(mReservationCardId) && !TextUtils.isEmpty(mLng) && !TextUtils.isEmpty(mLat)) {
                        MapActivity.redirectTo(ReservationDetailActivity.this, mReservationCardId, mLng, mLat);
                    }
                } else if (!permission.shouldShowRequestPermissionRationale) {

                }
            }
        });
    }

    /**
     * Loads a user's medals. The first three entries' is_status are read by index, so the list
     * must hold at least three. Status 1 shows the header icon when the user is the publisher and
     * adds "1", "2" or "3" to mMyMedalList. For anyone other than the viewer the list is reset
     * first and then given to the chat adapter. Example: statuses 1, 0, 1 give ["1", "3"].
     */
    private void getMedalInfo(final String userId) {
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        TMNetWork.doGet(getClass().getSimpleName(), "/user/getMedalList?id=" + userId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseInfo = response.body().string();
                LogUtils.i("TESTMEDALINFO", responseInfo);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mMeMedalBean = NBSGsonInstrumentation.fromJson(gson, responseInfo, MeMedalBean.class);
                    if (mMeMedalBean != null) {
                        if (mMeMedalBean.getData() != null) {
                            if (200 == mMeMedalBean.getCode()) {
                                int trumpetState = mMeMedalBean.getData().getMedal_list().get(0).getIs_status();
                                int goldenState = mMeMedalBean.getData().getMedal_list().get(1).getIs_status();
                                int specialistState = mMeMedalBean.getData().getMedal_list().get(2).getIs_status();


                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // The viewer's own medals neither reset the list nor reach
                                        // the chat adapter.
                                        if (!AppUtil.getUserId().equals(userId)) {
                                            if (mMyMedalList == null) {
                                                mMyMedalList = new ArrayList<>();
                                            }
                                            mMyMedalList.clear();
                                        }

                                        if (trumpetState == 1) {
                                            if (mReservationUserId.equals(userId)) {
                                                ivReservationPeerMedalTrumpet.setVisibility(View.VISIBLE);
                                            }
                                            if (mMyMedalList != null) {
                                                mMyMedalList.add("1");
                                            }
                                        }

                                        if (goldenState == 1) {
                                            if (mReservationUserId.equals(userId)) {
                                                ivReservationPeerMedalGolden.setVisibility(View.VISIBLE);
                                            }
                                            if (mMyMedalList != null) {
                                                mMyMedalList.add("2");
                                            }
                                        }

                                        if (specialistState == 1) {
                                            if (mReservationUserId.equals(userId)) {
                                                ivReservationPeerMedalSpecialist.setVisibility(View.VISIBLE);
                                            }
                                            if (mMyMedalList != null) {
                                                mMyMedalList.add("3");
                                            }
                                        }

                                        if (mReservationChatAdapter != null && !AppUtil.getUserId().equals(userId)) {
                                            mReservationChatAdapter.setMedalList(mMyMedalList);
                                        }


                                    }
                                });


                            }
                        }
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * Takes the card off the shelf with a blocking spinner. On code 200 it shows a toast and
     * leaves through onBackPressed. The spinner is dismissed on every path.
     */
    private void shutReservation() {
        if (TextUtils.isEmpty(mReservationCardId)) {
            return;
        }
        showDialog();
        FormBody formBody = new FormBody.Builder()
                .add("user_id", AppUtil.getUserId())
                .add("reservation_id", mReservationCardId)
                .build();


        TMNetWork.doPost(getLocalClassName(), "/reservation/shutReservation", formBody, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showLongToast("服务器异常，状态变更失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseInfo = response.body().string();
                LogUtils.i("TESTSHUTRESERVATION", responseInfo);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responseInfo);
                    if (jsonObject.getInt("code") == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLongToast("下架成功");
                                onBackPressed();
                            }
                        });
                    } else {
                        // This toast runs on the network callback thread.
                        ToastUtils.showLongToast("下架失败，请稍后重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
            }
        });

    }

    /**
     * Confirmation dialog. Only the confirm button calls shutReservation.
     */
    private void showAffirmPopup() {
        OverallDialog.newInstance().setContentText("确定下架此张预约卡吗?")
                .setClickOutCancel(false).hideCancel(false)
                .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                    @Override
                    public void setCancelClick() {

                    }
                })
                .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                    @Override
                    public void setConfirmClick() {
                        shutReservation();
                    }
                })
                .activityShow(getSupportFragmentManager());
    }

    // 只改变客户端记录的状态
    private void updateCStatus(int status) {
        // The status is only recorded on a publisher-views-buyer page, where
        // sendRefreshPageDataEvent reports it.
        if (!TextUtils.isEmpty(mBToCUserId) && !TextUtils.isEmpty(mIsBToC)) {
            mCReservationToCStatus = status;
        }
    }

    // 确认 拒绝 完成 终止服务
    private void reservation(String type, String reason) {
        if (TextUtils.isEmpty(mReservationCardId) || TextUtils.isEmpty(mBToCUserId)) {
            return;
        }
        showDialog();
        FormBody formBody = new FormBody.Builder()
                .add("reservation_id", mReservationCardId)
                .add("user_id", mBToCUserId)
                .add("refund_reason", reason)
                .add("type", type)
                .build();


        TMNetWork.doPost(getClass().getSimpleName(), "/reservation/updateReservationStatus", formBody, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast("状态变更失败，请稍后重试");
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseInfo = response.body().string();
                LogUtils.i("TESTQDQ", "responseInfo:" + responseInfo);
                if (response.isSuccessful()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(responseInfo);
                        if (jsonObject.getInt("code") == 200) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    // Switch on the same type string that was sent, so the layout
                                    // follows the action the server accepted.
                                    switch (type) {
                                        case "1":
                                            updateAffirm();
                                            break;
                                        case "2":
                                            mSendBReason = reason;
                                            updateRefuseReservation();
                                            break;
                                        case "3":
                                            updateServerFinish();
                                            break;
                                        case "4":
                                            mSendBReason = reason;
                                            updateServerStop(reason);
                                            break;
                                    }

                                }
                            });

                        } else {
                            ToastUtils.showLongToastSafe("状态变更失败，请稍后重试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs on every response, so the spinner closes even when the code was not 200.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
            }
        });

    }

    /**
     * Confirmed: the confirm bar gives way to the finish and stop buttons, the status is recorded
     * as 2 and the chat loads.
     */
    private void updateAffirm() {
        llReservationStateBanner.setVisibility(View.VISIBLE);
        llReservationState.setVisibility(View.GONE);
        llServiceState.setVisibility(View.VISIBLE);
        tvReservationState.setVisibility(View.VISIBLE);
        tvReservationState.setText("已确认");
        tvReservationState.setTextColor(getColor(R.color.black2));
        updateCStatus(2);
        getHistoryChat(0);
    }

    /**
     * Rejected: records 5, tells the publisher's list through the refresh event and closes the
     * page.
     */
    private void updateRefuseReservation() {
        ToastUtils.showLongToast("已拒绝预约");
        updateCStatus(5);
        sendRefreshPageDataEvent(false);
        llReservationChatConsole.setVisibility(View.GONE);
        finish();
    }

    /**
     * Finished: every action bar is hidden and 3 is recorded.
     */
    private void updateServerFinish() {
        llReservationStateBanner.setVisibility(View.GONE);
        llReservationState.setVisibility(View.GONE);
        llServiceState.setVisibility(View.GONE);
        tvReservationState.setVisibility(View.VISIBLE);
        tvReservationState.setText("已完成");
        tvReservationState.setTextColor(getColor(R.color.dark_grey));
        updateCStatus(3);
    }

    /**
     * Stopped: the chat and its input are hidden, the reason is shown and 6 is recorded.
     */
    private void updateServerStop(String reason) {
        llReservationChatConsole.setVisibility(View.GONE);
        llReservationStateBanner.setVisibility(View.GONE);
        llReservationState.setVisibility(View.GONE);
        llServiceState.setVisibility(View.GONE);
        tvReservationState.setVisibility(View.VISIBLE);
        tvReservationState.setText("服务终止");
        tvReservationState.setTextColor(getColor(R.color.black2));
        rlReservationChatList.setVisibility(View.GONE);
        rvReservationChatList.setVisibility(View.GONE);
        llReservationChatListPb.setVisibility(View.GONE);
        llReservationHint.setVisibility(View.VISIBLE);
        ivReservationHint.setVisibility(View.GONE);
        tvReservationHint.setText("终止服务原因：" + reason);
        updateCStatus(6);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventPage(QuestionRefreshPageEvent event) {
        if (event == null) {
            return;
        }
        if (!event.isNeedRefresh()) {
            return;
        }
        if (!AppUtil.getUserId().equals(mReservationUserId)) {
            return;
        }
        if (!TextUtils.isEmpty(mBToCUserId)) {
            return;
        }

        // Must be set before initData, because the reload calls getBuyReservationList, which
        // checks the flag.
        mIsReservationBackRefresh = true;
        initData();
        if (mReservationBuyListAdapter != null && !TextUtils.isEmpty(event.getAnswerId())) {
            if (event.isClearAnswer()) {
                mReservationBuyListAdapter.clearAnswer("Reservation", event.getAnswerId());
            } else {
                mReservationBuyListAdapter.clearUpdateState("Reservation", event.getAnswerId(), event.getReservationStatus(), event.getReason());
            }
        }
    }

    /**
     * Posted on back or reject from a publisher-views-buyer page. It carries the buyer id, the
     * recorded status and any reason to the list page's refreshEventPage. Nothing is posted when
     * the viewer is not the publisher or any id is missing.
     */
    private void sendRefreshPageDataEvent(boolean isClearAnswer) {
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        if (TextUtils.isEmpty(mReservationUserId)) {
            return;
        }

        if (TextUtils.isEmpty(AppUtil.getUserId())) {
            return;
        }
        if (TextUtils.isEmpty(mBToCUserId)) {
            return;
        }
        if (mReservationUserId.equals(AppUtil.getUserId())) {
            QuestionRefreshPageEvent mEvent = new QuestionRefreshPageEvent();
            mEvent.setNeedRefresh(true);
            mEvent.setAnswerId(mBToCUserId);
            mEvent.setClearAnswer(isClearAnswer);
            mEvent.setReservationStatus(mCReservationToCStatus);
            if (!TextUtils.isEmpty(mSendBReason)) {
                mEvent.setReason(mSendBReason);
            }
            EventBus.getDefault().post(mEvent);

        }

    }

    @Override
    public void reservationItemOnClick(int cUserId, String userHead, String userName, int reservationStatus, String refundReason) {
        if (cUserId == 0 || TextUtils.isEmpty(mReservationCardId)) {
            return;
        }
        //我的购买页进入
        ReservationDetailActivity.redirectToBuyUser(ReservationDetailActivity.this, mReservationCardId, String.valueOf(cUserId), reservationStatus, "C", userName, userHead, refundReason, mClearPosition);
        clearUnreadMessage(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bannedUser(String event) {
        if (!TextUtils.isEmpty(event)) {
            if ("bannedUser".equals(event)) {
                finish();
            }
        }
    }

    //退出登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(String event) {
        // Closes the page on logout.
        if (!TextUtils.isEmpty(event)) {
            if ("LogOutEvent".equals(event)) {
                finish();
            }
        }
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}

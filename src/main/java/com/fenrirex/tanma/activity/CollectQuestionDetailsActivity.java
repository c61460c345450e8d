/*
 * Shows one collect question and the private chat between its author and one answerer, using the
 * app's server API, the Tencent IM SDK and local DAO tables. initData fetches the question, copies
 * its fields into members and calls initCollectQuestionView on the UI thread. That method lays out
 * the header and then, by question status and the server's user type, loads the answer list, loads
 * chat history or offers a claim button. Outgoing chat is shown locally and sent as a
 * three-element IM message (content, the label "CollectQuestion", a JSON holding the question id),
 * and the listener accepts only messages carrying that label for this question. Text passes a
 * local sensitive-word filter and an optional server check before it is sent, and a ban becomes a
 * per-second countdown driven by a Timer that posts to the main Handler.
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
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.ChatAdapter;
import com.fenrirex.tanma.adapter.QuestionDetailsAnswerAdapter;
import com.fenrirex.tanma.adapter.QuestionImageListAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.CollectAnswerListBean;
import com.fenrirex.tanma.bean.CollectChatBean;
import com.fenrirex.tanma.bean.CollectChatListBean;
import com.fenrirex.tanma.bean.CollectQuestionBean;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.MeMedalBean;
import com.fenrirex.tanma.bean.eventbus.QuestionRefreshPageEvent;
import com.fenrirex.tanma.bean.eventbus.QuestionStateAlterationEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.callback.OnQuestionItemImageClickListener;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.custom.MediaManager;
import com.fenrirex.tanma.custom.NoConflictRecyclerView;
import com.fenrirex.tanma.custom.RecordButton;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.dao.QuestionChatDraftRecord;
import com.fenrirex.tanma.dao.UserBannedRecord;
import com.fenrirex.tanma.gen.ConversationDao;
import com.fenrirex.tanma.gen.QuestionChatDraftRecordDao;
import com.fenrirex.tanma.gen.UserBannedRecordDao;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.im.IMUtils;
import com.fenrirex.tanma.im.face.Emoji;
import com.fenrirex.tanma.im.face.FaceFragment;
import com.fenrirex.tanma.im.face.FaceManager;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.ui.QuestionShareBottomDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.DecodeImageUtils;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.SensitiveFilter;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.TimeUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.fenrirex.tanma.view.GlideEngine;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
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
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Acts as the listener for several views and adapters: image taps in the question grid, head,
 * sound, image and medal taps in ChatAdapter, the top-scroll callback that pages older chat, the
 * finished-recording callback from RecordButton and load-more from the answer list. Many fields
 * are written by network callbacks that run off the main thread and read by UI code, so those
 * callbacks wrap view work in runOnUiThread.
 */
public class CollectQuestionDetailsActivity extends BaseActivity implements OnQuestionItemImageClickListener, NoConflictRecyclerView.OnTopScrolledListener, ChatAdapter.SetOnHeadClickListener, ChatAdapter.SoundItemClickListener, ChatAdapter.ImageItemClickListener, ChatAdapter.OnMedalItemClickListener, RecordButton.OnFinishedRecordListener, RecyclerViewScrollListener.OnLoadListener {

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    /**
     * Root view that controlKeyboardLayout scrolls up so the chat input is not hidden by the soft
     * keyboard.
     */
    @BindView(R.id.llCollectMainQuestion)
    LinearLayout llMainQuestion;
    /**
     * Full-page progress layer; it is hidden once the question view is built or once the question
     * turns out to be banned.
     */
    @BindView(R.id.pbLy)
    RelativeLayout pbLy;
    /**
     * Progress shown while an answer-list page is loading; it is hidden when the list or the empty
     * hint is shown.
     */
    @BindView(R.id.llAnswerListPb)
    LinearLayout llAnswerListPb;
    @BindView(R.id.tvTitleBack)
    TextView tvTitleBack;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.textView1)
    TextView text1;
    @BindView(R.id.tvCollectShareTwo)
    TextView tvCollectShareTwo;
    @BindView(R.id.details_collect_wechat_share_iv)
    ImageView detailsWechatShareLy;
    @BindView(R.id.user_collect_iv)
    ImageView userIv;
    @BindView(R.id.user_collect_name)
    TextView userName;
    @BindView(R.id.tvCollectDetailsState)
    TextView issueStateTv;
    /**
     * Claim area, shown when nobody has answered yet or when the viewer may still claim; it is
     * hidden as soon as an answer list is shown.
     */
    @BindView(R.id.rlCollectClaim)
    RelativeLayout rlClaim;
    @BindView(R.id.tvCollectDetailsTitle)
    TextView issueTitleTv;
    @BindView(R.id.tvCollectDetails)
    TextView issueDetails;
    @BindView(R.id.question_rv)
    RecyclerView questionRv;
    @BindView(R.id.rvAnswerList)
    PullToRefreshRecyclerView rvAnswerList;
    @BindView(R.id.tvCollectOfferMoney)
    TextView offerMoneyTv;
    @BindView(R.id.tvCollectDetailsPr)
    TextView issuePrTv;
    @BindView(R.id.tvCollectDetailsTime)
    TextView issueTimeTv;
    /**
     * The header block that the arrow toggle animates to zero height and back, using the height
     * saved just before collapsing.
     */
    @BindView(R.id.llHead)
    LinearLayout llHead;
    /**
     * Second header block that is collapsed together with llHead; when its animation ends, the
     * discussion area is measured and sized again.
     */
    @BindView(R.id.rlcollectMiddleHead)
    RelativeLayout rlcollectMiddleHead;
    @BindView(R.id.llOpenLinkToWebView)
    LinearLayout llOpenLinkToWebView;
    @BindView(R.id.ivCollectLayoutCloseOrOpen)
    ImageView ivCollectLayoutCloseOrOpen;
    /**
     * Chat or answer area; getDeviceWh sets its height from the screen space left below the
     * question details.
     */
    @BindView(R.id.rlQuestionDiscussionScope)
    RelativeLayout rlQuestionDiscussionScope;
    @BindView(R.id.svQuestionList)
    NestedScrollView svQuestionList;
    @BindView(R.id.tvCollectMeAnswer)
    TextView tvCollectMeAnswer;
    @BindView(R.id.tvCollectAnswerInfo)
    TextView tvAnswerInfo;
    /**
     * Question details block; its measured height, read after layout, drives the height of the
     * discussion area.
     */
    @BindView(R.id.llQuestionDetailsScope)
    LinearLayout llQuestionDetailsScope;
    @BindView(R.id.ivHint)
    ImageView ivHint;
    @BindView(R.id.tvIMHint)
    TextView tvIMHint;
    @BindView(R.id.llHint)
    LinearLayout llHint;
    @BindView(R.id.llChatConsole)
    LinearLayout llChatConsole;
    @BindView(R.id.llChatConsoleAdd)
    LinearLayout llChatConsoleAdd;
    @BindView(R.id.rlCollectChatList)
    RelativeLayout rlCollectChatList;
    /**
     * Chat history list; its top-scroll callback (onTopScroll) requests the next page of older
     * records.
     */
    @BindView(R.id.rvChatList)
    NoConflictRecyclerView rvChatList;
    /**
     * Hold-to-record button; it replaces the text input when audio mode is on and reports through
     * onFinishedRecord.
     */
    @BindView(R.id.btnAudio)
    RecordButton btnAudio;
    @BindView(R.id.etCollectChat)
    EditText etChat;
    @BindView(R.id.tvCollectChatAddPicture)
    TextView tvChatAddPicture;
    @BindView(R.id.ivCollectChatAudio)
    ImageView ivChatAudio;
    @BindView(R.id.tvCollectChatEmoji)
    ImageView tvChatEmoji;
    @BindView(R.id.ivCollectChatAdd)
    ImageView ivChatAdd;
    @BindView(R.id.tvCollectChatSendMessage)
    TextView tvChatSendMessage;
    @BindView(R.id.llCollectChatListPb)
    LinearLayout llChatListPb;
    @BindView(R.id.rlCollectShareData)
    RelativeLayout rlShareData;
    @BindView(R.id.rlCollectShareLookAnswer)
    RelativeLayout rlShareLookAnswer;
    @BindView(R.id.tvCollectShareThree)
    TextView tvCollectShareThree;
    @BindView(R.id.tvCollectShareOne)
    TextView tvShareOne;
    @BindView(R.id.llCollectAgainCompileQuestion)
    LinearLayout llCollectAgainCompileQuestion;
    @BindView(R.id.llCollectUnableSolveQuestion)
    LinearLayout llUnableSolveQuestion;
    @BindView(R.id.llCollectDeleteQuestion)
    LinearLayout llCollectDeleteQuestion;
    @BindView(R.id.llCollectContinueShare)
    LinearLayout llContinueShare;
    /**
     * Container that hosts FaceFragment; it doubles as the emoji panel, and its visibility is what
     * the emoji button toggles.
     */
    @BindView(R.id.more_collect_groups)
    RelativeLayout moreGroups;
    @BindView(R.id.ivCollectHeadBg)
    ImageView ivMemberHeadBg;
    @BindView(R.id.ivCollectHeadIc)
    ImageView ivMemberHeadIc;
    @BindView(R.id.ivCollectQuestionTrumpet)
    ImageView ivPeerMedalTrumpet;
    @BindView(R.id.ivCollectQuestionGolden)
    ImageView ivPeerMedalGolden;
    @BindView(R.id.ivCollectQuestionSpecialist)
    ImageView ivPeerMedalSpecialist;
    @BindView(R.id.llAnswerHide)
    RelativeLayout rlAnswerHide;
    @BindView(R.id.llCollectQuestionBanned)
    LinearLayout llCollectQuestionBanned;
    @BindView(R.id.iv_link_image_url)
    ImageView ivLinkImageUrl;
    @BindView(R.id.tvCollectLinkTitle)
    TextView tvLinkTitle;
    @BindView(R.id.ll_pr)
    LinearLayout llIssueCollectPrTv;
    @BindView(R.id.pr_line)
    View llPrLine;
    /**
     * Countdown text that is visible only while a timed ban runs; the handler rewrites it every
     * second.
     */
    @BindView(R.id.details_left_repel_tv)
    TextView forbiddenText;
    @BindView(R.id.state_collect_banner)
    LinearLayout stateCollectBanner;
    @BindView(R.id.llQuestionCloseState)
    LinearLayout llQuestionCloseState;
    @BindView(R.id.llCollectQuestionMedal)
    LinearLayout llQuestionMedal;
    Button btLookWxAnswer;
    /**
     * Result of the last QR decode of an outgoing picture; it is non-null when a code was found.
     */
    private Result result;
    /**
     * True when the last checked picture contained a QR code; that picture is then not sent over
     * IM.
     */
    private boolean isQR;
    /**
     * Peer id passed in the launch intent; for user type 1 it becomes the conversation partner id
     * used when marking local conversations read.
     */
    private String messageGroupUserId;
    private String myLinkUrl;
    private String linkImageUrl;
    /**
     * Ban records stored for the current user; only the first entry is read and updated.
     */
    private List<UserBannedRecord> userBannedList;
    /**
     * Ban kind from the first record: 1 is a timed ban that locks input, 2 opens
     * BannedCauseActivity.
     */
    private int isUserBanned;
    /**
     * Timer that ticks once a second during a ban; it is replaced on each new ban and cancelled in
     * onDestroy.
     */
    private Timer mForbiddenTimer;
    private TimerTask mTimerTask;

    /**
     * Opens the page with only a question id. With no answerer id, the page reached depends on the
     * user type the server reports: the answer list, the user's own chat or the claim prompt.
     */
    public static void redirectTo(Context context,String collectQuestionId) {
        Intent intent = new Intent(context, CollectQuestionDetailsActivity.class);
        intent.putExtra("collectQuestionId", collectQuestionId);
        context.startActivity(intent);
    }
    /**
     * Same as redirectTo but also carries a group id, which is URL-encoded into share links and
     * passed to GroupShareShowListActivity.
     */
    public static void shareRedirectTo(Context context,String collectQuestionId,String groupId) {
        Intent intent = new Intent(context, CollectQuestionDetailsActivity.class);
        intent.putExtra("collectQuestionId", collectQuestionId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * Carries the partner id that updateConversationUnReadState uses as the conversation key when
     * the server reports user type 1.
     */
    private static void redirectToMessageGroup(Context context, String collectQuestionId, String messageGroupUserId) {
        Intent intent = new Intent(context, CollectQuestionDetailsActivity.class);
        intent.putExtra("collectQuestionId", collectQuestionId);
        intent.putExtra("messageGroupUserId", messageGroupUserId);
        context.startActivity(intent);
    }

    /**
     * Opens the chat with one answerer, as an answer-list row does. The name and head URL label
     * that answerer's incoming messages, because no history row supplies them.
     */
    public static void redirectToAnswer(Context context, String collectQuestionId, String id,String answer_head_url,String answer_name,String answer_state) {
        Intent intent = new Intent(context, CollectQuestionDetailsActivity.class);
        intent.putExtra("collectQuestionId", collectQuestionId);
        intent.putExtra("collect_answer_id", id);
        intent.putExtra("collect_answer_head", answer_head_url);
        intent.putExtra("collect_answer_name", answer_name);
        intent.putExtra("collect_answer_state", answer_state);
        context.startActivity(intent);
    }

    /**
     * Rounded-corner Glide options, built lazily once and shared by the author avatar and the link
     * icon.
     */
    private RequestOptions mOptions;

    /**
     * Question id from the intent; it keys every request, every DAO query and the IM filter, and
     * refreshActivity parses it as an int.
     */
    private String mCollectQuestionId;
    /**
     * Raw detail response; the fields below are copied from its data when the code is 200 and are
     * what the rest of the page reads.
     */
    private CollectQuestionBean mCollectQuestionBean;
    private String mCollectQuestionTitle;
    private String mCollectQuestionDetails;
    private int mCollectNum;
    private String mCollectMoney;
    private int mCollectState;
    private int mCollectIsAnonym;
    private int mCollectCtime;
    private String mCollectUserName;
    private int mCollectIsMember;
    private String mCollectUserHead;
    private List<String> mCollectQuestionImgs;
    private String mCollectLookNum;
    private int mCollectAnswerNum;
    /**
     * ctime of the last answer of the latest page, passed back as message_ctime so the next
     * load-more continues after it.
     */
    private int mCollectAnswerRefreshId;
    private int mCollectShareNum;
    private String mCollectQuestionIsBanned;
    private int mCollectIntegral;
    /**
     * Server-side role of the viewer for this question; setCollectIssueDetailsStatus branches on
     * 1, 2 and anything else.
     */
    private int mCollectUserType;
    /**
     * Answerer whose chat is open. It comes from the intent, is set to the current user for type 2
     * or after a claim, and stays empty while the author browses the answer list.
     */
    private String mCollectAnswererId;
    /**
     * Answer ban flag from the server; a value of 0 blocks the claim button with a toast.
     */
    private int mCollectAnswerIsBanned;

    private CollectAnswerListBean mCollectAnswerListBean;
    /**
     * Answers shown in the list; the first page replaces its contents and later pages are appended
     * to it.
     */
    private List<CollectAnswerListBean.DataBean> mAnswerListData;
    private QuestionDetailsAnswerAdapter mQuestionDetailsAnswerAdapter;

    /**
     * Footer state shared with the answer adapter; refreshFooterView changes it and pushes it
     * back.
     */
    private FooterData mFooterData;

    /**
     * Observer that owns mListener; it is kept so the listener can be removed if the observer is
     * still alive.
     */
    private ViewTreeObserver mTreeObserver;

    private ViewTreeObserver.OnGlobalLayoutListener mListener;

    /**
     * Last chat-history response; its first record's id becomes the cursor for the next older
     * page.
     */
    private CollectChatBean mCollectChatBean;

    /**
     * Measured height of the question details, in pixels; it is subtracted from the screen height
     * to size the discussion area.
     */
    private int mHeight;

    private int mWidth;

    /**
     * Author's user id as a string. Comparing it with the current user tells which side the viewer
     * is on and who the IM partner is.
     */
    private String mCollectPeerId;

    /**
     * Chat adapter, created once in initChatListAdapter; whether it holds a history bean decides
     * between the history and live add methods.
     */
    private ChatAdapter mChatAdapter;

    private String mAnswerUserName;

    private String mAnswerUserHead;

    private LoadDialog mLoadDialog;

    /**
     * Only logged when paging chat.
     */
    private int mChatNum;

    private FragmentManager mFragmentManager;

    /**
     * Emoji panel fragment, created once and reused; its listener is replaced on every open.
     */
    private FaceFragment mFaceFragment;

    /**
     * Permission helper for the microphone; it must be created while the activity is constructed,
     * so it is a field initializer.
     */
    private final RxPermissions mRxPermissions = new RxPermissions(this);

    /**
     * Messages shown live when there was no history bean; the whole list is handed to the adapter
     * after each append.
     */
    private List<CollectChatListBean> myLiveCollectBean = new ArrayList<>();

    /**
     * Set when the viewer confirms a claim; after that, every successful IM send calls
     * claimCollectQuestion.
     */
    private boolean mIsClickMeAnswer = false;

    /**
     * Eight-second timeout for loading the link title; it is cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Conversation partner id computed in updateConversationUnReadState and reused in onDestroy.
     */
    private String mMessageGroupId;

    private MeMedalBean mMeMedalBean;

    /**
     * Medal codes "1", "2" and "3" for the author's three medals, handed to ChatAdapter when it is
     * created.
     */
    private List<String> mMyMedalList;

    /**
     * IM listener registered once per activity and removed in onDestroy.
     */
    private TIMMessageListener mMessageListener;

    /**
     * Partner id recomputed for each incoming message; only messages from this sender are appended
     * to the chat.
     */
    private String mMessageUserId;

    private String mGroupId;

    /**
     * Ban kind returned by /im/imUserBanned: 1 is timed, 2 is the banned page.
     */
    private int misUserBanned;

    /**
     * Text captured when send is tapped, before the input is cleared; the SENDMESSAGE handler case
     * sends this value.
     */
    private String chatMessage;

    /**
     * 1 when the text was appended to history, 0 when it was appended to the live list; passed
     * through to the IM send.
     */
    private int messagetype;

    /**
     * Formatted ban length used in the dialog; it keeps its last value when a later ban is shorter
     * than a minute.
     */
    private String forbiddenTime;

    private int mUserBannedTime;

    /**
     * Ban length in seconds read from the stored record.
     */
    private int userBannedTime;

    /**
     * Seconds left in the current ban; each handler tick lowers it by one and the ban ends at
     * zero.
     */
    private int timeNumber;

    /**
     * Filter used to detect sensitive words; it is replaced by one built from the stored words
     * when any exist.
     */
    private SensitiveFilter filter = SensitiveFilter.DEFAULT;

    private List<String> sensitiveWords;

    /**
     * Views are bound and intent extras read before super.onCreate runs, so anything
     * super.onCreate starts already sees bound views and the question id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collect_question);
        ButterKnife.bind(this);

        // A stored ban flag of 1 finishes the activity at once; the rest of onCreate still runs.
        checkMyUserIsBanned();

        // Registration covers the question-state, refresh, ban and logout events below; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);

        messageGroupUserId = getIntent().getStringExtra("messageGroupUserId");
        mCollectQuestionId = getIntent().getStringExtra("collectQuestionId");
        mCollectAnswererId = getIntent().getStringExtra("collect_answer_id");
        mAnswerUserName = getIntent().getStringExtra("collect_answer_name");
        mAnswerUserHead = getIntent().getStringExtra("collect_answer_head");
        mAnswerState =  getIntent().getStringExtra("collect_answer_state");
        mGroupId = getIntent().getStringExtra("groupId");

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The link-title timeout and the ban timer are cancelled so they do not touch views after
        // the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        MediaManager.release();
        // Uses mMessageGroupId from updateConversationUnReadState, so the same conversation row is
        // updated on open and on close.
        updateCollectDestroyConversationUnReadState();
        if(mForbiddenTimer != null) {
            mForbiddenTimer.cancel();
            mForbiddenTimer = null;
        }

        EventBus.getDefault().unregister(this);
        // The IM listener is removed because the SDK manager would otherwise keep calling into
        // this activity.
        if (mMessageListener != null) {
            TIMManager.getInstance().removeMessageListener(mMessageListener);
        }
        // The observer may have been replaced by a newer one, so the listener is removed only
        // while this observer is still alive.
        if (mListener != null && mTreeObserver != null && mTreeObserver.isAlive()) {
            mTreeObserver.removeOnGlobalLayoutListener(mListener);
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    /**
     * Marks the local conversation for this question and partner as read with zero unread. For
     * user types 2 and 3 the partner is the author; for type 1 it is the id from the intent. Other
     * user types keep the previous mMessageGroupId.
     */
    private void updateConversationUnReadState() {
        if(!AppUtil.checkUserLoginState()){
            return;
        }
        if(TextUtils.isEmpty(mCollectQuestionId)){
            return;
        }
        if(mCollectUserType == 2 || mCollectUserType == 3){
            mMessageGroupId = mCollectPeerId;
        }else if(mCollectUserType == 1){
            mMessageGroupId = messageGroupUserId;
        }
        // Null ids are swapped for empty strings so each eq() gets a value. Example: question
        // "57", partner "12", user "30" selects only rows matching all three.
        List<Conversation> dataBean = SampleApplicationLike.getSession().getConversationDao().queryBuilder()
                .where(ConversationDao.Properties.ConversationId.eq(TextUtils.isEmpty(mCollectQuestionId) ? "" : mCollectQuestionId))
                .where(ConversationDao.Properties.ConversationOid.eq(TextUtils.isEmpty(mMessageGroupId) ? "" : mMessageGroupId))
                .where(ConversationDao.Properties.UserId.eq(TextUtils.isEmpty(AppUtil.getUserId()) ? "" : AppUtil.getUserId()))
                .list();
        // Every matching row is updated, not just the first, so duplicate rows all end up marked
        // read.
        if (dataBean != null && dataBean.size() > 0) {
            for (int i = 0; i < dataBean.size(); i++) {
                dataBean.get(i).setConversationMessageIsRead("1");
                dataBean.get(i).setConversationUnreadNum("0");
                SampleApplicationLike.getSession().getConversationDao().update(dataBean.get(i));
            }
        }
    }

    /**
     * Runs on destroy. It filters on conversation type "3" as well as on question, user and
     * partner, and writes read flag "0" and unread count "0" on each matching row.
     */
    private void updateCollectDestroyConversationUnReadState() {
        if(!AppUtil.checkUserLoginState()){
            return;
        }
        if(TextUtils.isEmpty(mCollectQuestionId)){
            return;
        }
        List<Conversation> dataBean = SampleApplicationLike.getSession().getConversationDao().queryBuilder()
                .where(ConversationDao.Properties.ConversationId.eq(TextUtils.isEmpty(mCollectQuestionId) ? "" : mCollectQuestionId))
                .where(ConversationDao.Properties.UserId.eq(TextUtils.isEmpty(AppUtil.getUserId()) ? "" : AppUtil.getUserId()))
                .where(ConversationDao.Properties.ConversationOid.eq(TextUtils.isEmpty(mMessageGroupId) ? "" : mMessageGroupId))
                .where(ConversationDao.Properties.ConversationType.eq("3"))
                .list();
        if (dataBean != null && dataBean.size() > 0) {
            for (int i = 0; i < dataBean.size(); i++) {
                dataBean.get(i).setConversationMessageIsRead("0");
                dataBean.get(i).setConversationUnreadNum("0");
                SampleApplicationLike.getSession().getConversationDao().update(dataBean.get(i));
            }
        }
    }

    /**
     * Delivered on the main thread, so the dialog can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateQuestionState(QuestionStateAlterationEvent qSAEvent) {
        if (qSAEvent != null) {
            refreshActivity(qSAEvent.getQuestionType(), qSAEvent.getQuestionId(),qSAEvent.getQuestionDialogContent());
        }
    }

    /**
     * Requires mCollectQuestionId to be numeric, since it is parsed as an int. The cancel button
     * is hidden when the event concerns this same question. Example: the page shows 57 and the
     * event says 57, so only confirm is offered, and confirm finishes the page and reopens it for
     * 57. A questionId of 0 makes confirm do nothing.
     */
    public void refreshActivity(String type,int questionId,String questionDialogContent) {
        int collectQuestionId = Integer.parseInt(mCollectQuestionId);
        OverallDialog.newInstance()
                .setContentText(questionDialogContent)
                .setClickOutCancel(false)
                .hideCancel(questionId == collectQuestionId ? true : false)
                .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                    @Override
                    public void setCancelClick() {

                    }
                })
                .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                    @Override
                    public void setConfirmClick() {
                        if (questionId != 0) {
                            finish();
                            redirectTo(CollectQuestionDetailsActivity.this,String.valueOf(questionId));
                        }
                    }
                })
                .activityShow(getSupportFragmentManager());
    }

    @Override
    protected void initView() {
        // Sensitive words load before the ban check, so the filter is ready before anything can be
        // typed.
        tvTitleText.setText("征集提问");
        getSensitiveWords();
        checkUserIsBanned();
    }

    /**
     * Reads the user's first ban record. For a timed ban, it compares seconds elapsed since the
     * stored start with the ban length. If time is left, it locks input and starts the countdown;
     * otherwise it unlocks input and stores the ban as over.
     */
    public void checkUserIsBanned(){
        userBannedList = SampleApplicationLike.getSession().getUserBannedRecordDao().queryBuilder().where(UserBannedRecordDao.Properties.UserId.eq(AppUtil.getUserId())).list();
        if(userBannedList != null && userBannedList.size() >0){
            isUserBanned = userBannedList.get(0).getIsUserBanned();
            userBannedTime = userBannedList.get(0).getBannedTime();
            if(isUserBanned == 1){
                // Elapsed time in milliseconds. Example: bannedTime 600 and a start 120000 ms ago
                // give 120 s, so 600 > 120 and timeNumber becomes 480.
                Long seconds = getTime() - userBannedList.get(0).getStartTime();
                if(userBannedTime > seconds/1000){
                    clearFocusable();
                    timeNumber = (int) (userBannedTime-seconds/1000);
                    forbiddenText.setVisibility(View.VISIBLE);
                    forbiddenTimer();
                }else{
                    requestFocuable();
                    // The record is cleared to 0 so the next check does not evaluate an expired
                    // ban again.
                    userBannedList.get(0).setIsUserBanned(0);
                    SampleApplicationLike.getSession().getUserBannedRecordDao().update(userBannedList.get(0));
                }
            }else if(isUserBanned == 2){
                BannedCauseActivity.redirectTo(UIUtils.getContext());
            }
        }
    }

    /**
     * Takes the word list from the first stored ban record of any user, since the query has no
     * user filter.
     */
    public void getSensitiveWords(){
        List<UserBannedRecord> userBannedList1 = SampleApplicationLike.getSession().getUserBannedRecordDao().queryBuilder().list();
        if(userBannedList1 != null && userBannedList1.size()>0) {
            sensitiveWords = userBannedList1.get(0).getSensitiveWords();
            addSensitiveWords(sensitiveWords);
        }
    }

    /**
     * Builds a new filter holding only the given words; a null or empty list falls back to
     * SensitiveFilter.DEFAULT.
     */
    public void addSensitiveWords(List<String>  words){
        if(words != null && words.size() >0){
            filter = new SensitiveFilter();
            for (int i = 0;i < words.size();i++) {
                filter.put(words.get(i));
            }
        }else{//使用默认的敏感词汇库
            filter = SensitiveFilter.DEFAULT;
        }
    }

    /**
     * Used while a ban runs: the input can no longer gain focus from a touch, and the emoji and
     * add buttons lose focus.
     */
    public void clearFocusable() {
        //加这个屏蔽之后就不会响应点击事件了
        etChat.setFocusableInTouchMode(false);
        etChat.clearFocus();

        tvChatEmoji.setFocusable(false);
        tvChatEmoji.clearFocus();

        ivChatAdd.setFocusable(false);
        ivChatAdd.clearFocus();
    }

    /**
     * Reverses clearFocusable when a ban ends. Each view requests focus in turn, so the last one
     * to accept holds it.
     */
    public void requestFocuable() {
        etChat.setFocusableInTouchMode(true);
        etChat.requestFocus();

        tvChatEmoji.setFocusableInTouchMode(true);
        tvChatEmoji.requestFocus();

        ivChatAdd.setFocusableInTouchMode(true);
        ivChatAdd.requestFocus();
    }

    /**
     * Starts a per-second countdown. Any previous timer and queued ticks are dropped first, so two
     * bans never count down at once. The TimerTask runs on the timer thread and only posts
     * FORBIDDENTIMERUI; the handler then decrements timeNumber on the main thread. Example:
     * timeNumber 3 gets ticks at 0, 1 and 2 s and reaches 0 on the third.
     */
    public void forbiddenTimer(){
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
     * Handler.obtainMessage never returns null, so the first branch always runs and sends a fresh
     * Message that carries only the code. The shared message field only has to be non-null for
     * anything to be sent.
     */
    private void sendMessageToMainHandler(int code) {
        if (message != null && handler != null) {
            Message message = handler.obtainMessage(this.message.what, this.message.obj);
            if (message != null) {
                Message updateMessage = new Message();
                updateMessage.what = code;
                handler.sendMessage(updateMessage);
            } else {
                this.message.what = code;
                handler.sendMessage(this.message);
            }
        }
    }

    /**
     * Stores a ban starting now. The user's existing first record is updated in place; otherwise a
     * new one is inserted. Calling it with (0, 0) ends the ban.
     */
    public void setUserBannedDao(int bannedTime ,int  isUserBanned){
        if(userBannedList != null && userBannedList.size() >0 ){
            userBannedList.get(0).setStartTime(getTime());
            userBannedList.get(0).setBannedTime(bannedTime);
            userBannedList.get(0).setIsUserBanned(isUserBanned);
            SampleApplicationLike.getSession().getUserBannedRecordDao().insertOrReplace(userBannedList.get(0));
        }else{
            UserBannedRecord record = new UserBannedRecord();
            record.setUserId(AppUtil.getUserId());
            record.setStartTime(getTime());
            record.setBannedTime(bannedTime);
            record.setIsUserBanned(isUserBanned);
            SampleApplicationLike.getSession().getUserBannedRecordDao().insert(record);
        }
    }

    /**
     * Returns the current time in epoch milliseconds. The pattern keeps milliseconds, so
     * formatting and parsing back preserves the value.
     */
    public Long getTime(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        String format = formatter.format(new Date());
        Date date = null;
        try {
            date = formatter.parse(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();

    }

    @Override
    protected void initData() {
        // Without a question id nothing is requested and the progress layer stays.
        if(TextUtils.isEmpty(mCollectQuestionId)){return;}
        // Both the question id and the user id are sent, so the response reflects this viewer,
        // including user_type and is_banned.
        TMNetWork.doGet("CollectQuestionDetailsActivity", "/collectQuestionC/getCollectQuestionDetail?collect_question_id=" + mCollectQuestionId+"&user_id="+AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                LogUtils.i("TESTCOLLECTQUESTIONINFO", body);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mCollectQuestionBean = gson.fromJson(body, CollectQuestionBean.class);
                    // A missing body or data returns silently; the page keeps its progress layer.
                    if (mCollectQuestionBean == null || mCollectQuestionBean.getData() == null) {
                        return;
                    }
                    if (200 == mCollectQuestionBean.getCode()) {
                        // The author id is stored as a string so it can be compared with
                        // AppUtil.getUserId() throughout the page.
                        mCollectPeerId = String.valueOf(mCollectQuestionBean.getData().getUser_id());
                        mCollectQuestionTitle = mCollectQuestionBean.getData().getTitle();
                        mCollectQuestionDetails = mCollectQuestionBean.getData().getDetail();
                        mCollectNum = mCollectQuestionBean.getData().getCollect_num();
                        mCollectMoney = mCollectQuestionBean.getData().getCollect_money();
                        mCollectState = mCollectQuestionBean.getData().getStatus();
                        mCollectIsAnonym = mCollectQuestionBean.getData().getIs_anonym();
                        mCollectCtime = mCollectQuestionBean.getData().getCtime();
                        mCollectUserName = mCollectQuestionBean.getData().getNickname();
                        mCollectIsMember = mCollectQuestionBean.getData().getIs_member();
                        mCollectUserHead = mCollectQuestionBean.getData().getAvatar_url();
                        mCollectQuestionImgs = mCollectQuestionBean.getData().getImg();
                        mCollectLookNum = mCollectQuestionBean.getData().getCollect_question_looks_num();
                        mCollectAnswerNum = mCollectQuestionBean.getData().getCollect_question_collect_num();
                        mCollectShareNum = mCollectQuestionBean.getData().getCollect_question_shares_num();
                        mCollectQuestionIsBanned = mCollectQuestionBean.getData().getCollect_is_banned();
                        mCollectIntegral = mCollectQuestionBean.getData().getIntegral();
                        mCollectUserType = mCollectQuestionBean.getData().getUser_type();
                        mCollectAnswerIsBanned = mCollectQuestionBean.getData().getIs_banned();
                        mLinkUrl = mCollectQuestionBean.getData().getUrl();
                        // Member fields are set on the network thread and read by
                        // initCollectQuestionView after it is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initCollectQuestionView();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Shows the author avatar, or the anonymity icon when the question is anonymous. An empty
     * avatar URL returns early, even for an anonymous question.
     */
    private void loadUserImg() {
        if (TextUtils.isEmpty(mCollectUserHead)) {
            return;
        }
        if (mOptions == null) {
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(5)));
        }
        Glide.with(SampleApplicationLike.getContext())
                .load(mCollectIsAnonym == 1 ? R.mipmap.anonymity_head_ic : mCollectUserHead)
                .apply(mOptions)
                .error(R.mipmap.me_fg_default_head)
                .placeholder(R.mipmap.me_fg_default_head)
                .fallback(R.mipmap.me_fg_default_head)
                .into(userIv);
    }

    /**
     * Checks the stored ban flag; the value 1 closes the page before any content loads.
     */
    private void checkMyUserIsBanned(){
        int userIsBanned = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        if(1 == userIsBanned){
            finish();
        }
    }

    /**
     * Builds the whole header once details are known. The order matters: unread state needs the
     * user type, the status step may start chat or answer loading, and the height measurement must
     * follow the text and images that change the header's size.
     */
    private void initCollectQuestionView() {
        // A banned value of "0" shows only the banned placeholder, and nothing else on the page is
        // set up.
        if(!TextUtils.isEmpty(mCollectQuestionIsBanned)){
            if("0".equals(mCollectQuestionIsBanned)){
                pbLy.setVisibility(View.GONE);
                llCollectQuestionBanned.setVisibility(View.VISIBLE);
                return;
            }
        }
        //IM登录
        if(IMUtils.checkUserImState() == TIMManager.TIM_STATUS_LOGOUT){
            if(AppUtil.checkUserLoginState()){
                IMUtils.IMLogin(AppUtil.getUserId(),AppUtil.getUserToken());
            }
        }
        if(AppUtil.checkUserLoginState()){
            receiveCollectMessage();
        }
        if(TextUtils.isEmpty(mLinkUrl)){
            llOpenLinkToWebView.setVisibility(View.GONE);
        }else {
            if((mLinkUrl.contains("http://") || mLinkUrl.contains("https://"))
                    || (mLinkUrl.contains("Http://") || mLinkUrl.contains("Https://"))){
                analysisLink(mLinkUrl);
            }else{
                myLinkUrl = "https://" + mLinkUrl;
                analysisLink(myLinkUrl);
            }
        }
        updateConversationUnReadState();
        // Medals are requested for the author; the reply shows the author's medal icons and fills
        // mMyMedalList.
        getMedalInfo(mCollectPeerId);
        loadUserImg();
        setCollectIssueDetailsStatus();
        issueTitleTv.setText(mCollectQuestionTitle);
        setCollectQuestionDetails();
        setUserNameMedal();
        offerMoneyTv.setText(mCollectMoney);
        issueTimeTv.setText(TimeUtils.friendlyTime1(this, AppUtil.getFriendlyTime(mCollectCtime)));
        addCollectImage();
        diffuseCollectData();
        setCollectIntegral();
        // Measured after posting, so the discussion area is sized from the final header height.
        getContentLayoutWh();
        pbLy.setVisibility(View.GONE);
        //获取草稿箱数据
        if (etChat != null) {
            // A draft is keyed by question, user, author and answerer, so it is found only once an
            // answerer is known. Setting the text fires the draft watcher, which stores the same
            // text again.
            String collectDraftContent = getCollectDraftContent();
            if (!TextUtils.isEmpty(collectDraftContent)) {
                etChat.setText(collectDraftContent);
            }
        }
        pbLy.setVisibility(View.GONE);

    }

    /**
     * Loads the page title on a worker thread, because network calls are not allowed on the main
     * thread. The row is shown once the title arrives and hidden on failure. countDown starts at
     * once and hides the row if no title is set within eight seconds.
     */
    private void analysisLink(String linkUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Document doc = Jsoup.connect(linkUrl).get();//加载需要被解析的网页
                    Log.i("TESTHTMLLink", doc.title());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty page title falls back to a fixed placeholder, so the row
                            // never shows blank text once loading succeeds.
                            tvLinkTitle.setText(TextUtils.isEmpty(doc.title()) ? "精彩链接&等你查看....." : doc.title());
                            checkLinkName(linkUrl);
                            llOpenLinkToWebView.setVisibility(View.VISIBLE);
                            ivLinkImageUrl.setVisibility(View.VISIBLE);
                            tvLinkTitle.setVisibility(View.VISIBLE);
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                    showErrorView();
                }catch(IllegalArgumentException e){
                    e.printStackTrace();
                    showErrorView();
                }
            }
        }).start();
        countDown();
    }

    /**
     * Hides the link row from any thread by posting to the UI thread.
     */
    private void showErrorView(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvLinkTitle.setText("精彩链接&等你查看.....");
                llOpenLinkToWebView.setVisibility(View.GONE);
                ivLinkImageUrl.setVisibility(View.GONE);
                tvLinkTitle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Eight-second timeout with a one-second interval and no per-tick work. When it finishes, the
     * link row is hidden if the title view still has no text.
     */
    private void countDown(){
        mCountDownTimer = new CountDownTimer(8 * 1000,1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
            if(tvLinkTitle == null || TextUtils.isEmpty(tvLinkTitle.getText())){
                llOpenLinkToWebView.setVisibility(View.GONE);
                ivLinkImageUrl.setVisibility(View.GONE);
                tvLinkTitle.setVisibility(View.GONE);

            }
            }
        }.start();
    }

    /**
     * Chooses the link icon by ordered host substring checks; the first match wins, and any other
     * link, including an empty one, gets the default icon.
     */
    private void checkLinkName(String l) {
        if(TextUtils.isEmpty(l)){
            linkImageUrl = "https://img.linkicons.example/avatar/15961014144351.png";
        }
        if(l.contains(".baidu.com")){
            linkImageUrl = "https://img.linkicons.example/avatar/15961010687273.png";
        }else if(l.contains("zhihu.com")){
            linkImageUrl = "https://img.linkicons.example/avatar/15961013739006.png";
        }else if(l.contains("news.qq.com")){
            linkImageUrl = "https://img.linkicons.example/avatar/15961012432589.png";
        }else if(l.contains("weibo.com")){
            linkImageUrl = "https://img.linkicons.example/avatar/1596101213542.png";
        }else if(l.contains("weixin.qq.com") || l.contains("weixin")){
            linkImageUrl = "https://img.linkicons.example/avatar/15961013019710.png";
        }else if(l.contains("xhslink.com") || l.contains("xiaohongshu.com")){
            linkImageUrl = "https://img.linkicons.example/avatar/15961013297936.png";
        }else if(l.contains("mafengwo.cn") || l.contains("imfw.cn")){
            linkImageUrl = "https://img.linkicons.example/avatar/15961011653251.png";
        }else{
            linkImageUrl = "https://img.linkicons.example/avatar/15961014144351.png";
        }
        // mOptions is set by loadUserImg, or here if the avatar was empty.
        if (mOptions == null) {
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(5)));
        }
        Glide.with(this)
                .load(linkImageUrl)
                .apply(mOptions)
                .error(R.mipmap.group_list_head_normal)
                .placeholder(R.mipmap.group_list_head_normal)
                .fallback(R.mipmap.group_list_head_normal)
                .into(ivLinkImageUrl);
    }

    /**
     * Registers one IM listener per activity; a second call returns early. It is removed in
     * onDestroy. Every message of each batch is inspected in turn.
     */
    private void receiveCollectMessage() {
        LogUtils.i("TEST44668899","注册了消息监听");
        // A second call while a listener exists returns before registering again.
        if(mMessageListener != null){
            return;
        }
        // SDK消息监听器 记得在生命周期做反注册
        mMessageListener = new TIMMessageListener() {
            @Override //新消息回调
            public boolean onNewMessages(List<TIMMessage> msgs) {
                // Every message of the batch is handled in turn.
                for (TIMMessage msg : msgs) {
                // The partner is the answerer when the viewer is the author, and the author
                // otherwise.
                mMessageUserId = mCollectPeerId.equals(AppUtil.getUserId()) ? mCollectAnswererId : mCollectPeerId;
                //判断会话类型
                String type = String.valueOf(msg.getConversation() != null ? msg.getConversation().getType() : TIMConversationType.Invalid);
                LogUtils.i("TEST88", "C2C" + type);
                // Messages from this fixed sender id are skipped.
                if (!"tanmahuibao_ad".equals(msg.getSender())) {
                    if (!TextUtils.isEmpty(type)) {
                        if ("C2C".equals(type)) {
                            // The three elements mirror how the send methods build a message:
                            // element 0 is the content, element 1 the "CollectQuestion" label,
                            // element 2 the JSON with collectQuestionId. All three must be
                            // present.
                            TIMElem timElem = msg.getElement(0);
                            TIMElem timElem1 = msg.getElement(1);
                            TIMElem timElem2 = msg.getElement(2);
                            if (timElem != null && timElem1 != null && timElem2 != null) {
                                LogUtils.i("TESTRAND",timElem1 + "--");
                                TIMTextElem label1Elem = (TIMTextElem) timElem1;
                                LogUtils.i("TESTRAND",label1Elem.getText() + "-----");
                                TIMElemType timElemType = timElem.getType();
                                TIMElemType timElemType1 = timElem1.getType();
                                TIMElemType timElemType2 = timElem2.getType();
                                // All-text messages are chat text; the label and question id
                                // decide what happens next.
                                if (timElemType == TIMElemType.Text && timElemType1 == TIMElemType.Text && timElemType2 == TIMElemType.Text) {
                                    LogUtils.i("TESTMYSOUND", "--文本");
                                    if(label1Elem.getText().equals("CollectQuestion")) {
                                        TIMTextElem labelElem = (TIMTextElem) timElem2;
                                        JSONObject jsonObject = null;
                                        try {
                                            jsonObject = new JSONObject(labelElem.getText());
                                            String collectQuestionId1 = jsonObject.getString("collectQuestionId");
                                            // When the viewer is the author and the message is
                                            // about this question with sender details present, the
                                            // answer list is updated. With more than one adapter
                                            // item, the sender's preview row is updated. Otherwise
                                            // details are reloaded, with mIsCollectBackRefresh
                                            // false, so the answer list is fetched again.
                                            if (AppUtil.getUserId().equals(mCollectPeerId)) {
                                                if (collectQuestionId1.equals(mCollectQuestionId)) {
                                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                                    String senderNickName = jsonObject.getString("senderNickName");
                                                    if (!TextUtils.isEmpty(senderAvatar) && !TextUtils.isEmpty(senderNickName)) {
                                                        if (mQuestionDetailsAnswerAdapter != null && mQuestionDetailsAnswerAdapter.getItemCount() > 1) {

                                                            TIMTextElem labelElem1 = (TIMTextElem) timElem;
                                                            mQuestionDetailsAnswerAdapter.updateAnswerList("CollectQuestion", msg.getSender(), labelElem1.getText(), senderAvatar, senderNickName, mCollectQuestionId);
                                                        } else {
                                                            if (TextUtils.isEmpty(mCollectAnswererId)) {
                                                                mIsCollectBackRefresh = false;
                                                                initData();
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            LogUtils.i("TEST88", "消息接收到的问题id:" + collectQuestionId1);
                                            // The author browsing the answer list (type 1, no
                                            // answerer open) gets only the list update above.
                                            // Everyone else gets the message in the chat, provided
                                            // it is for this question and comes from the partner.
                                            if (mCollectUserType == 1 && TextUtils.isEmpty(mCollectAnswererId) && collectQuestionId1.equals(mCollectQuestionId)) {
                                            } else {
                                                if (collectQuestionId1.equals(mCollectQuestionId)) {
                                                    if (!TextUtils.isEmpty(mMessageUserId)) {
                                                        if (msg.getSender().equals(mMessageUserId)) {
                                                            TIMTextElem labelElem1 = (TIMTextElem) timElem;
                                                            // A history bean means the chat came from server
                                                            // records, so the message goes through the history
                                                            // path with its seq; otherwise it goes to the live
                                                            // list.
                                                            if (mChatAdapter != null && mChatAdapter.getCollectChatBean() != null) {
                                                                LogUtils.i("TESTMYIM","111");
                                                                addCollectToHistoryChatTextBody(msg.getSender(), AppUtil.getUserId(), labelElem1.getText(), "receive",String.valueOf(msg.getSeq()));
                                                            } else {
                                                                LogUtils.i("TESTMYIM","222");
                                                                createCollectNewMessageTextBody(msg.getSender(), AppUtil.getUserId(), labelElem1.getText(), "receive");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                } else if (timElemType == TIMElemType.Image && timElemType1 == TIMElemType.Text) {
                                    LogUtils.i("TESTMYSOUND", "--图片");
                                    if(label1Elem.getText().equals("CollectQuestion")) {
                                        TIMTextElem labelElem = (TIMTextElem) timElem2;
                                        JSONObject jsonObject = null;
                                        try {
                                            jsonObject = new JSONObject(labelElem.getText());
                                            String collectQuestionId1 = jsonObject.getString("collectQuestionId");
                                            if (AppUtil.getUserId().equals(mCollectPeerId)) {
                                                if (collectQuestionId1.equals(mCollectQuestionId)) {
                                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                                    String senderNickName = jsonObject.getString("senderNickName");
                                                    if (!TextUtils.isEmpty(senderAvatar) && !TextUtils.isEmpty(senderNickName)) {
                                                        if (mQuestionDetailsAnswerAdapter != null && mQuestionDetailsAnswerAdapter.getItemCount() > 1) {
                                                            mQuestionDetailsAnswerAdapter.updateAnswerList("CollectQuestion", msg.getSender(), "[图片]", senderAvatar, senderNickName, mCollectQuestionId);
                                                        } else {
                                                            if (TextUtils.isEmpty(mCollectAnswererId)) {
                                                                mIsCollectBackRefresh = false;
                                                                initData();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            if (mCollectUserType == 1 && TextUtils.isEmpty(mCollectAnswererId) && collectQuestionId1.equals(mCollectQuestionId)) {
                                            } else {
                                                if (collectQuestionId1.equals(mCollectQuestionId)) {
                                                    if (!TextUtils.isEmpty(mMessageUserId)) {
                                                        if (msg.getSender().equals(mMessageUserId)) {
                                                            TIMImageElem e = (TIMImageElem) timElem;
                                                            // The first image in the list is the one shown in
                                                            // the chat row.
                                                            TIMImage image = e.getImageList().get(0);
                                                            if (mChatAdapter != null && mChatAdapter.getCollectChatBean() != null) {
                                                                addToHistoryChatPictureBody(msg.getSender(), AppUtil.getUserId(), image.getUrl(), "receive",String.valueOf(msg.getSeq()));
                                                            } else {
                                                                createNewMessagePictureBody(msg.getSender(), AppUtil.getUserId(), image.getUrl(), "receive");
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (timElemType1 == TIMElemType.Sound || timElemType == TIMElemType.Sound || timElemType2 == TIMElemType.Sound) {
                                    LogUtils.i("TESTMYSOUND", "--语音");
                                    TIMTextElem label3Elem = (TIMTextElem) timElem1;
                                    TIMTextElem label4Elem = (TIMTextElem) timElem2;
                                    LogUtils.i("TESTMYSOUND", "--1" + (timElemType == TIMElemType.Text ? "TEXT" : "SOUND"));
                                    LogUtils.i("TESTMYSOUND", "--2" + (timElemType1 == TIMElemType.Text ? "TEXT" : "SOUND"));
                                    LogUtils.i("TESTMYSOUND", "--3" + (timElemType2 == TIMElemType.Text ? "TEXT" : "SOUND"));
                                    String dataString = label3Elem.getText();
                                    String typeString = label4Elem.getText();
                                    if (dataString != null && dataString.equals("CollectQuestion")) {
                                        JSONObject jsonObject = null;
                                        try {
                                            jsonObject = new JSONObject(typeString);
                                            String collectQuestionId1 = jsonObject.getString("collectQuestionId");
                                            if (AppUtil.getUserId().equals(mCollectPeerId)) {
                                                if (collectQuestionId1.equals(mCollectQuestionId)) {
                                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                                    String senderNickName = jsonObject.getString("senderNickName");
                                                    if (!TextUtils.isEmpty(senderAvatar) && !TextUtils.isEmpty(senderNickName)) {
                                                        if (mQuestionDetailsAnswerAdapter != null && mQuestionDetailsAnswerAdapter.getItemCount() > 1) {
                                                            mQuestionDetailsAnswerAdapter.updateAnswerList("CollectQuestion", msg.getSender(), "[语音]", senderAvatar, senderNickName, mCollectQuestionId);
                                                        } else {
                                                            if (TextUtils.isEmpty(mCollectAnswererId)) {
                                                                mIsCollectBackRefresh = false;
                                                                initData();
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            if (mCollectUserType == 1 && TextUtils.isEmpty(mCollectAnswererId) && collectQuestionId1.equals(mCollectQuestionId)) {
                                            } else {
                                                if (collectQuestionId1.equals(mCollectQuestionId)) {
                                                    if (!TextUtils.isEmpty(mMessageUserId)) {
                                                        if (msg.getSender().equals(mMessageUserId)) {
                                                            TIMSoundElem e = (TIMSoundElem) timElem;
                                                            LogUtils.i("TESTMYSOUND", "语音时长：" + e.getDuration());
                                                            if (e != null) {
                                                                // The duration is read from the element, while the
                                                                // path given to onSuccess is what the chat row
                                                                // stores and plays.
                                                                e.getUrl(new TIMValueCallBack<String>() {
                                                                    @Override
                                                                    public void onError(int i, String s) {
                                                                        LogUtils.i("TESTMYSOUND", "--" + s);
                                                                    }

                                                                    @Override
                                                                    public void onSuccess(String path) {
                                                                        if (mChatAdapter != null && mChatAdapter.getCollectChatBean() != null) {
                                                                            addToHistoryChatSoundBody(msg.getSender(), AppUtil.getUserId(), path, (int) e.getDuration(), "receive",String.valueOf(msg.getSeq()));
                                                                        } else {
                                                                            createNewMessageSoundBody(msg.getSender(), AppUtil.getUserId(), path, (int) e.getDuration(), "receive");
                                                                        }

                                                                    }
                                                                });
                                                            }
                                                        }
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
                }
                // Returning false lets the SDK pass the same batch on to other registered
                // listeners.
                return false;
            }
        };
        // 添加消息监听器
        TIMManager.getInstance().addMessageListener(mMessageListener);
    }


    /**
     * post defers the measuring until after layout, so the measured size reflects the current
     * header, for example after a collapse.
     */
    public void getContentLayoutWh() {
        llQuestionDetailsScope.post(new Runnable() {
            @Override
            public void run() {
                mWidth = llQuestionDetailsScope.getMeasuredWidth();
                mHeight = llQuestionDetailsScope.getMeasuredHeight();
                getDeviceWh();
            }
        });
    }
    /**
     * Sizes the discussion area from the screen height left under the question details. If more
     * than 300 dp remains, the area gets screen height minus details height, 46 px and the status
     * bar; otherwise it gets a fixed 400 dp.
     */
    private void getDeviceWh() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);

        DisplayMetrics metric = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metric);
        }
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）
        float density = metric.density; // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = metric.densityDpi; // 屏幕密度DPI（120 / 160 / 240）

        // Both heights are converted to dp before the 300 dp test. Example: at density 3, a 2340
        // px screen is 780 dp and 900 px of details is 300 dp, leaving 480 dp, so the area becomes
        // 2340 - 900 - 46 - status bar pixels.
        int liveHeight = UIUtils.px2dip(height) - UIUtils.px2dip(mHeight);
        if ((liveHeight)  > 300) {
            if(!TextUtils.isEmpty(AppUtil.getUserId()) && mCollectPeerId.equals(AppUtil.getUserId())) {
                setQuestionDiscussionScopeHeight(height - mHeight - 20 - 26 - AppUtil.getStatusBarHeight(UIUtils.getContext()));
            }else{
                setQuestionDiscussionScopeHeight(height - mHeight - 20 - 26 - AppUtil.getStatusBarHeight(UIUtils.getContext()));
            }
        } else {
            setQuestionDiscussionScopeHeight(UIUtils.dp2px(400));
        }
    }

    /**
     * The argument is set directly as the layout height, so callers pass pixels.
     */
    private void setQuestionDiscussionScopeHeight(int dp) {
        ViewGroup.LayoutParams layoutParams = rlQuestionDiscussionScope.getLayoutParams();
        layoutParams.height = dp;
        LogUtils.d("h_bl", "dp转px：" + layoutParams.height);
        rlQuestionDiscussionScope.setLayoutParams(layoutParams);
    }

    /**
     * Users who earned points from sharing see the earned total and the continue-share row; others
     * see a reward of 1 and the share icon.
     */
    private void setCollectIntegral() {
        if(mCollectIntegral > 0){
            tvShareOne.setText("已通过转发获得");
            tvCollectShareTwo.setText(mCollectIntegral + "");
            llContinueShare.setVisibility(View.VISIBLE);
            detailsWechatShareLy.setVisibility(View.GONE);
        }else{
            tvShareOne.setText("转发好友获得");
            tvCollectShareTwo.setText("1");
            llContinueShare.setVisibility(View.GONE);
            detailsWechatShareLy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: 3 answers of 10 wanted gives "已有3/10人回答".
     */
    private void diffuseCollectData() {
        String look = UIUtils.getString(R.string.details_look);
        String spacing = UIUtils.getString(R.string.spacing);
        String transmit = UIUtils.getString(R.string.details_transmit);
        issuePrTv.setText((mCollectLookNum + look + spacing + mCollectShareNum + transmit));
        tvAnswerInfo.setText("已有" + mCollectAnswerNum + "/" + mCollectNum + "人回答");
    }


    /**
     * No images hides the grid. One image uses a single vertical column, and two or more use three
     * columns.
     */
    private void addCollectImage() {
        if (mCollectQuestionImgs == null || mCollectQuestionImgs.size() == 0) {
            questionRv.setVisibility(View.GONE);
            return;
        }

        if (mCollectQuestionImgs.size() == 1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            questionRv.setLayoutManager(linearLayoutManager);
        } else {
            questionRv.setLayoutManager(new GridLayoutManager(this, 3));
        }
        QuestionImageListAdapter questionImageListAdapter = new QuestionImageListAdapter(this, mCollectQuestionImgs, this);
        questionRv.setAdapter(questionImageListAdapter);
    }

    /**
     * An anonymous question shows a fixed name and hides the medal row. The member badge is only
     * ever turned on here, never off.
     */
    private void setUserNameMedal() {
        userName.setText(mCollectIsAnonym == 1 ? "匿名用户" : mCollectUserName);

        llQuestionMedal.setVisibility(mCollectIsAnonym == 1 ? View.GONE : View.VISIBLE);

        if (mCollectIsMember == 1) {
            ivMemberHeadIc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * "</Enter>" markers in stored details are turned into newlines before emoji codes are matched
     * into images.
     */
    private void setCollectQuestionDetails() {
        if (!TextUtils.isEmpty(mCollectQuestionDetails)) {
            issueDetails.setVisibility(View.VISIBLE);
            if(mCollectQuestionDetails.contains("</Enter>")){
                String replace = mCollectQuestionDetails.replace("</Enter>", "\n");
                issueDetails.setText(FaceManager.matchingEmojiText(replace));
            }else{
                issueDetails.setText(FaceManager.matchingEmojiText(mCollectQuestionDetails));
            }
        }
    }

    /**
     * Read by both animations to choose the arrow's direction, then flipped by the click handler
     * after both have started.
     */
    private boolean isLayoutOpen = true;

    /**
     * Animates the view height from start to end over 300 ms by rewriting its layout params each
     * frame. Adding the listener after start() still catches every frame, because updates arrive
     * later on the main thread.
     */
    private void executeHeadLayoutAnimation(int start, int end, LinearLayout rl) {
        if(rl == null){return;}
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(300);
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
                layoutParams.height = h;
                rl.setLayoutParams(layoutParams);
            }
        });
        if(ivCollectLayoutCloseOrOpen != null){
            if (isLayoutOpen) {
                ObjectAnimator.ofFloat(ivCollectLayoutCloseOrOpen, "rotation", 0, 180).start();
            } else {
                ObjectAnimator.ofFloat(ivCollectLayoutCloseOrOpen, "rotation", 180, 0).start();
            }
        }

    }

    /**
     * Heights measured just before collapsing, used as the targets when expanding again.
     */
    private int mSaveHeadHeight;
    private int mSaveHeadContentHeight;
    /**
     * Same height animation for the middle header. When it ends, the content is measured again so
     * the discussion area grows or shrinks to match.
     */
    private void executeHeadContentLayoutAnimation(int start, int end, RelativeLayout rl) {
        if(rl == null){return;}
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(300);
        valueAnimator.start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
                layoutParams.height = h;
                rl.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getContentLayoutWh();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        if(ivCollectLayoutCloseOrOpen != null) {
            if (isLayoutOpen) {
                ObjectAnimator.ofFloat(ivCollectLayoutCloseOrOpen, "rotation", 0, 180).start();
            } else {
                ObjectAnimator.ofFloat(ivCollectLayoutCloseOrOpen, "rotation", 180, 0).start();
            }
        }
    }


    private String mAnswerState;

    /**
     * Status 1 shows the collecting label, 2 the ended label and 3 the closed label. Within each
     * status, the user type chooses what appears below. Type 2 always opens the viewer's own chat,
     * and other types get a claim prompt or a closed message. Type 1 sees the answer list, or a
     * chat when an answerer was passed in, except in status 3, where it gets the closed hint.
     */
    private void setCollectIssueDetailsStatus() {
        switch(mCollectState){
            case 1:
                issueStateTv.setText(UIUtils.getString(R.string.question_collecting));
                issueStateTv.setTextColor(UIUtils.getColor(R.color.mazarine));
                switch (mCollectUserType) {
                    case 1:
                        if(TextUtils.isEmpty(mCollectAnswererId)){
                            // After a refresh triggered by refreshPage, the answer list is kept
                            // rather than fetched again; the flag is set there.
                            if(!mIsCollectBackRefresh){
                                getCollectAnswerList("",mCollectQuestionId,AppUtil.getTenTime());
                            }
                        }else if(!TextUtils.isEmpty(mCollectAnswererId)){
                            llUnableSolveQuestion.setVisibility(View.VISIBLE);
                            getCollectChattingRecords(0);
                        }else{
                            llAnswerListPb.setVisibility(View.GONE);
                            rvAnswerList.setVisibility(View.GONE);
                            rlClaim.setVisibility(View.VISIBLE);
                            llHint.setVisibility(View.VISIBLE);
                            ivHint.setImageResource(R.mipmap.question_wait_claim);
                            tvIMHint.setText("还没有人揭榜哦~");
                        }
                        break;
                    case 2:
                        // Type 2 means the viewer is an answerer of this question, so their own
                        // chat is opened.
                        mCollectAnswererId = AppUtil.getUserId();
                        getCollectChattingRecords(0);
                        break;
                    case 3:
                    default:
                        rlClaim.setVisibility(View.VISIBLE);
                        tvCollectMeAnswer.setVisibility(View.VISIBLE);
                        llHint.setVisibility(View.VISIBLE);
                        ivHint.setImageResource(R.mipmap.question_wait_claim);
                        tvIMHint.setText("提供你认为合理的答案，赚取悬赏池的赏金");
                        break;
                }
                break;
            case 2:
                issueStateTv.setText(UIUtils.getString(R.string.question_collect_end));
                issueStateTv.setTextColor(UIUtils.getColor(R.color.dark_grey));
                switch (mCollectUserType) {
                    case 1:
                        if(TextUtils.isEmpty(mCollectAnswererId)){
                            if(!mIsCollectBackRefresh){
                                getCollectAnswerList("",mCollectQuestionId,AppUtil.getTenTime());
                            }
                        }else if(!TextUtils.isEmpty(mCollectAnswererId)){
                            llUnableSolveQuestion.setVisibility(View.VISIBLE);
                            getCollectChattingRecords(0);
                        }
                        break;
                    case 2:
                        mCollectAnswererId = AppUtil.getUserId();
                        getCollectChattingRecords(0);
                        break;
                    case 3:
                    default:
                        rlClaim.setVisibility(View.GONE);
                        tvCollectMeAnswer.setVisibility(View.VISIBLE);
                        llHint.setVisibility(View.VISIBLE);
                        ivHint.setImageResource(R.mipmap.collect_close);
                        tvIMHint.setText("来的有点晚，征集已结束");
                        break;
                }
                break;
            case 3:
                issueStateTv.setText(UIUtils.getString(R.string.collect_closed));
                issueStateTv.setTextColor(UIUtils.getColor(R.color.dark_grey));
                switch (mCollectUserType) {
                    case 1:
                        rlClaim.setVisibility(View.GONE);
                        tvCollectMeAnswer.setVisibility(View.VISIBLE);
                        llHint.setVisibility(View.VISIBLE);
                        ivHint.setImageResource(R.mipmap.collect_close);
                        tvIMHint.setText("征集已关闭");
                        break;
                    case 2:
                        mCollectAnswererId = AppUtil.getUserId();
                        getCollectChattingRecords(0);
                        break;
                    case 3:
                    default:
                        rlClaim.setVisibility(View.GONE);
                        tvCollectMeAnswer.setVisibility(View.VISIBLE);
                        llHint.setVisibility(View.VISIBLE);
                        ivHint.setImageResource(R.mipmap.collect_close);
                        tvIMHint.setText("征集已关闭");
                        break;
                }
                break;

        }
    }

    /**
     * Runs after a claim is confirmed: the viewer becomes the answerer and their empty chat is
     * loaded.
     */
    private void updateClaimLayout() {
        tvCollectMeAnswer.setVisibility(View.GONE);
        mCollectAnswererId = AppUtil.getUserId();
        getCollectChattingRecords(0);
        llHint.setVisibility(View.GONE);
    }

    /**
     * Loads chat records between the author and the answerer. A chatNum of 0 loads the newest page
     * and builds the adapter; any other value is the id cursor for an older page that is added to
     * the existing adapter. continuousFlag marks a request in flight so onTopScroll does not start
     * another.
     */
    private void getCollectChattingRecords(int chatNum) {
        LogUtils.i("tqwdqw","11111");
        LogUtils.i("TEST123412",chatNum +  "--拉阿拉阿拉啦啦啦");
        LogUtils.i("TEST123412",mCollectQuestionId +  "****");
        LogUtils.i("TEST123412",mCollectAnswererId +  "***");
        LogUtils.i("TEST123412",AppUtil.getUserId() +  "**");
        LogUtils.i("TEST123412",mCollectPeerId +  "*");
        if(chatNum == 0){
            llChatListPb.setVisibility(View.VISIBLE);
        }
        // Both ids are part of the request, so nothing is fetched without them.
        if(TextUtils.isEmpty(mCollectPeerId) || TextUtils.isEmpty(mCollectAnswererId)){
            return;
        }
        LogUtils.i("tqwdqw","111");
        continuousFlag = true;
        String url = "/collectQuestionC/getMessage?collect_question_id=" + mCollectQuestionId + "&uid=" + mCollectPeerId + "&aid=" + mCollectAnswererId + "&nextReqMessageID=" + chatNum + "&message_type=2";
        TMNetWork.doGet("CollectQuestionDetailsActivity", url, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                LogUtils.i("TESTQUESTIONDETAIL", body);
                if (response.isSuccessful()) {
                    continuousFlag = false;
                    Gson gson = new Gson();
                    mCollectChatBean = gson.fromJson(body, CollectChatBean.class);
                    if (mCollectChatBean != null && 200 == mCollectChatBean.getCode()) {
                        if (mCollectChatBean.getData() != null) {
                            if(mCollectChatBean.getData().getList() != null && mCollectChatBean.getData().getList().size() > 0) {
                                // The id of the first record becomes the cursor for the next older
                                // page.
                                continuousId = mCollectChatBean.getData().getList().get(0).getId();
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(chatNum == 0) {
                                    initChatListAdapter(mCollectChatBean.getData().getList());
                                }else{
                                    if(mChatAdapter != null) {
                                        mChatAdapter.refreshCollectChatList(mCollectChatBean.getData().getList());
                                        // Scrolls to the last index of the newly loaded page.
                                        rvChatList.scrollToPosition(mCollectChatBean.getData().getList().size() - 1);
                                    }
                                }
                            }
                        });
                    }else{
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String code = jsonObject.getString("code");
                            // Code 20002 is handled as an empty result. On the first page an empty
                            // adapter is built so the console still appears; on later pages a
                            // toast says the top was reached. In both cases mIsNeedPullChat stops
                            // further paging.
                            if("20002".equals(code)){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mIsNeedPullChat = true;
                                        if(chatNum == 0){
                                            initChatListAdapter(null);
                                        }else{
                                            ToastUtils.showLongToast("已经到顶啦~");
                                        }
                                    }
                                });
                            }else if("10001".equals(code)){
                                // The safe toast variant is used because this runs on the network
                                // thread.
                                ToastUtils.showLongToastSafe("请求参数有误");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    continuousFlag = false;
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pbLy.setVisibility(View.GONE);
                        dismissDialog();
                        isCanClick = false;
                    }
                });
                continuousFlag = false;
            }
        });

    }

    private String getCollectEtMessageContent() {
        if (etChat != null) {
            return etChat.getText().toString();
        }
        return "";
    }

    /**
     * Shows the chat list and console. The adapter is created only once, with the author id, the
     * anonymity mode and the author's medals, so later calls keep the original adapter and its
     * data.
     */
    private void initChatListAdapter(List<CollectChatBean.DataBean.ListBean> list) {
        rlCollectChatList.setVisibility(View.VISIBLE);
        rvChatList.setVisibility(View.VISIBLE);
        ivCollectLayoutCloseOrOpen.setVisibility(View.VISIBLE);
        llChatListPb.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvChatList.setLayoutManager(linearLayoutManager);
        rvChatList.setOnTopScorlledListener(this);
        if (mChatAdapter == null) {
            mChatAdapter = new ChatAdapter(this, mCollectPeerId, list, judgeCollectShowAnonym(),mMyMedalList);
            mChatAdapter.setOnHeadClickListener(this);
            mChatAdapter.setOnPlaySoundClickListener(this);
            mChatAdapter.setImageItemClickListener(this);
            mChatAdapter.setOnMedalItemClickListener(this);
        }
        rvChatList.setAdapter(mChatAdapter);
        // Scrolls to the newest message; the list is ordered oldest first.
        rvChatList.scrollToPosition(mChatAdapter.getItemCount() - 1);
        llChatConsole.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.details_collect_wechat_share_iv, R.id.llCollectContinueShare, R.id.ivCollectChatAdd, R.id.ivCollectChatAudio, R.id.ivCollectLayoutCloseOrOpen, R.id.llCollectAgainCompileQuestion, R.id.tvCollectChatEmoji, R.id.llCollectDeleteQuestion, R.id.llCollectQuestionMedal, R.id.llCollectUnableSolveQuestion, R.id.llOpenLinkToWebView, R.id.tvCollectChatAddPicture, R.id.tvCollectChatSendMessage, R.id.tvCollectMeAnswer, R.id.tvTitleBack, R.id.user_collect_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.details_collect_wechat_share_iv:
            case R.id.llCollectContinueShare:
                // Proceeds only when AppUtil.isDoubleClick() returns true. Sharing needs a
                // logged-in user and loaded details, and a logged-out user is sent to login.
                if (AppUtil.isDoubleClick()) {
                    if(!AppUtil.checkUserLoginState()){
                        LoginActivity.redirectTo(CollectQuestionDetailsActivity.this);
                        return;
                    }
                    if(mCollectQuestionBean != null && mCollectQuestionBean.getData() != null){
                        QuestionShareBottomDialog.newInstance().setOnShareClickListener(new QuestionShareBottomDialog.OnQuestionShareClickListener() {
                            @Override
                            public void onClickWxFriendsShare() {
                                try {
                                    // The group id is URL-encoded as UTF-8 and sent as an empty
                                    // string when absent. UTF-8 is always available, so the
                                    // checked exception is only there to satisfy the compiler.
                                    shareWxCollectWeb("WX_FRIEND",mCollectQuestionId,mCollectQuestionTitle,null,mCollectQuestionDetails,TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId, "UTF-8"));
                                    UmCtEventUtils.upShareEvent("collect", "1", mCollectQuestionId);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onClickWxShare() {
                                try {
                                    shareWxCollectWeb("WX_SESSION",mCollectQuestionId,mCollectQuestionTitle,null,mCollectQuestionDetails,TextUtils.isEmpty(mGroupId) ? "" : URLEncoder.encode(mGroupId,"UTF-8"));
                                    UmCtEventUtils.upShareEvent("collect", "2", mCollectQuestionId);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onClickAssociation() {
                                GroupShareShowListActivity.redirectToCollect(CollectQuestionDetailsActivity.this, mCollectQuestionId, mGroupId);
                                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                                UmCtEventUtils.upShareEvent("collect", "3", mCollectQuestionId);
                            }
                        }).show(getSupportFragmentManager(), "QuestionShareBottomDialog");
                    }
                }
                break;
            // Toggles the more panel after closing the keyboard and the emoji panel; only VISIBLE
            // and GONE are toggled.
            case R.id.ivCollectChatAdd://更多
                shutDownSoftInputFromWindow(etChat);
                moreGroups.setVisibility(View.GONE);
                if (llChatConsoleAdd.getVisibility() == View.VISIBLE) {
                    llChatConsoleAdd.setVisibility(View.GONE);
                } else if (llChatConsoleAdd.getVisibility() == View.GONE) {
                    llChatConsoleAdd.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivCollectChatAudio://语音或键盘
                moreGroups.setVisibility(View.GONE);
                // Audio mode needs the microphone permission. Once it is granted, the button
                // switches between the record button and the keyboard. A permanent denial shows a
                // toast that points to settings.
                mRxPermissions.requestEach("android.permission.RECORD_AUDIO").subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (btnAudio.isShown()) {
                                hideAudioButton();
                                showSoftInputFromWindow(etChat);
                            } else {
                                showAudioButton();
                            }
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showLongToastSafe("您拒绝了该功能所需要的相关权限，请前往【设置】中开启权限");
                        }
                    }
                });
                break;
            case R.id.ivCollectLayoutCloseOrOpen://收起或展开布局
                // Collapsing saves each block's measured height before animating it to 0;
                // expanding animates from 0 back to the saved height. Example: llHead measured at
                // 420 px goes 420→0 and later 0→420.
                if (isLayoutOpen) {
                    mSaveHeadHeight = llHead.getMeasuredHeight();
                    LogUtils.i("TEST13124", "llHead:" + mSaveHeadHeight);
                    executeHeadLayoutAnimation(mSaveHeadHeight, 0, llHead);
                    mSaveHeadContentHeight = rlcollectMiddleHead.getMeasuredHeight();
                    executeHeadContentLayoutAnimation(mSaveHeadContentHeight, 0, rlcollectMiddleHead);
                    LogUtils.i("TEST13124", "llMiddleHead:" + mSaveHeadContentHeight);
                } else {
                    executeHeadLayoutAnimation(0, mSaveHeadHeight, llHead);
                    LogUtils.i("TEST13124", "llHead:" + mSaveHeadHeight);
                    executeHeadContentLayoutAnimation(0, mSaveHeadContentHeight, rlcollectMiddleHead);
                    LogUtils.i("TEST13124", "llMiddleHead:" + mSaveHeadContentHeight);
                }
                isLayoutOpen = !isLayoutOpen;
                break;
            // Shares the emoji handling: an open emoji panel is closed, otherwise it is opened.
            case R.id.llCollectAgainCompileQuestion:
            case R.id.tvCollectChatEmoji://表情
                if(moreGroups.getVisibility() == View.VISIBLE){
                    shutDownSoftInputFromWindow(etChat);
                    moreGroups.setVisibility(View.GONE);
                    return;
                }
                showFaceViewGroup();
                break;
            case R.id.llCollectDeleteQuestion:
                OverallDialog.newInstance().setContentText("被删除的问题将无法恢复，是否依然删除?")
                        .setClickOutCancel(false)
                        .hideCancel(false)
                        .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                            @Override
                            public void setCancelClick() {

                            }
                        })
                        .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                            @Override
                            public void setConfirmClick() {

                            }
                        })
                        .activityShow(getSupportFragmentManager());
                break;
            case R.id.llCollectQuestionMedal:
                // Author ids that are empty or "0" are ignored.
                if (!TextUtils.isEmpty(mCollectPeerId) && !"0".equals(mCollectPeerId) && AppUtil.isDoubleClick()) {
                    MyMedalActivity.redirectTo(CollectQuestionDetailsActivity.this, mCollectPeerId);
                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                }
                break;
            case R.id.llCollectUnableSolveQuestion://暂不能解决问题
                // The dialog collects a reason; an empty reason only shows a toast, and a
                // non-empty one is sent by unSolveQuestion.
                OverallDialog.newInstance().setClickOutCancel(false)
                        .setEditShowText(true)
                        .hideCancel(false)
                        .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                            @Override
                            public void setCancelClick() {

                            }
                        })
                        .setOnConfirmEditTextListener(new OverallDialog.SetOverallClickConfirmEditTextListener() {
                            @Override
                            public void setConfirmClick(String content) {
                                if (!TextUtils.isEmpty(content)) {
                                    unSolveQuestion(content);
                                } else {
                                    ToastUtils.showLongToast("请输入拒绝原因");
                                }
                            }
                        })
                        .activityShow(getSupportFragmentManager());
                break;
            case R.id.llOpenLinkToWebView:
                // An empty title means the link row never loaded, so the tap is ignored.
                if (TextUtils.isEmpty(tvLinkTitle.getText().toString())) {
                    return;
                }
                TanMaWebView.redirectTo(UIUtils.getContext(), TextUtils.isEmpty(myLinkUrl) ? mLinkUrl : myLinkUrl,"",getLocalClassName());
                break;
            case R.id.tvCollectChatAddPicture:
                // Single selection (selectionMode 1) with camera and compression enabled; each
                // result's compressed path is what is shown and sent.
                PictureSelector.create(this)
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
                                for (LocalMedia media : result) {
                                    if (llChatConsoleAdd != null) {
                                        llChatConsoleAdd.setVisibility(View.GONE);
                                    }
                                    // Results without a compressed path are skipped.
                                    if (TextUtils.isEmpty(media.getCompressPath())) {
                                        continue;
                                    }
                                    if (mChatAdapter != null && mChatAdapter.getCollectChatBean() != null) {
                                        // The picture is shown locally before the QR check. A
                                        // picture containing a QR code is not sent over IM, and
                                        // decodeImage reports a ban instead.
                                        addToHistoryChatPictureBody(AppUtil.getUserId(), mCollectPeerId, media.getCompressPath(), "addTo", "");
                                        if (!decodeImage(media.getCompressPath())) {
                                            sendCollectMessagePictureToIm(media.getCompressPath(), 1);
                                        }
                                    } else {
                                        createNewMessagePictureBody(AppUtil.getUserId(), mCollectPeerId, media.getCompressPath(), "addTo");
                                        if (!decodeImage(media.getCompressPath())) {
                                            sendCollectMessagePictureToIm(media.getCompressPath(), 0);
                                        }
                                    }
                                }
                            }
                        });
                break;
            case R.id.tvCollectChatSendMessage:
                //发送文本时先进行敏感词的监测
                chatMessage = getCollectEtMessageContent();
                checkSensitiveWords(getCollectEtMessageContent());
                if (mChatAdapter != null && mChatAdapter.getCollectChatBean() != null) {
                    addCollectToHistoryChatTextBody(AppUtil.getUserId(), mCollectPeerId, chatMessage, "addTo","");
                    messagetype = 1;
                }else {
                    createCollectNewMessageTextBody(AppUtil.getUserId(), mCollectPeerId, chatMessage, "addTo");
                    messagetype = 0;
                }
                moreGroups.setVisibility(View.GONE);
                break;
            case R.id.tvCollectMeAnswer:
                // A ban flag of 0 from the server blocks claiming.
                if(mCollectAnswerIsBanned == 0){
                    ToastUtils.showLongToast("您对该问题的回复涉及违规已被封禁且不可再次回答");
                    return;
                }
                OverallDialog.newInstance().setContentText("确定认领该问题吗?")
                        .setClickOutCancel(false)
                        .hideCancel(false)
                        .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                            @Override
                            public void setCancelClick() {

                            }
                        })
                        .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                            @Override
                            public void setConfirmClick() {
                                // Claiming only opens the chat locally; the server claim is made
                                // by claimCollectQuestion after the first successful send, because
                                // mIsClickMeAnswer is set.
                                updateClaimLayout();
                                mIsClickMeAnswer = true;
                            }
                        })
                        .activityShow(getSupportFragmentManager());
                break;
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.user_collect_iv://提问头像
                // Anonymous authors and ids that are empty or "0" have no profile to open.
                if (mCollectIsAnonym == 1 || TextUtils.isEmpty(mCollectPeerId) || "0".equals(mCollectPeerId)) {
                    return;
                }
                if (AppUtil.isDoubleClick()) {
                    PersonalHomePageActivity.redirectTo(CollectQuestionDetailsActivity.this, mCollectPeerId, mCollectUserName, mCollectUserHead);
                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decodes the picture for a QR code. If one is found, a type 2 ban report goes to the server
     * and true is returned, so the caller does not send the picture.
     */
    private boolean decodeImage(String path) {
        // 图片中含有二维码时按违规处理
        result = DecodeImageUtils.handleQRCodeFormBitmap(getCompressBitmap(path));
        Log.i("zxingresult", result + "sssssss");
        if (result == null) {
            isQR = false;
        } else {
            isQR = true;
            imUserBanned(2);
        }
        return isQR;
    }

    /**
     * Reads the size first with inJustDecodeBounds, then decodes the full image and copies its
     * whole area into the returned bitmap. A missing file only shows a toast.
     */
    public Bitmap getCompressBitmap(String path) {
        if (!new File(path).exists()) {
            Toast.makeText(UIUtils.getContext(), "读取文件不存在", Toast.LENGTH_LONG).show();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, options.outWidth, options.outHeight);
        }
        Log.i("bitmpssssss", bitmap.toString());
        return bitmap;
    }

    /**
     * Chooses how ChatAdapter shows identities. On an anonymous question the author sees
     * "collectShowAnonyOfSender" and others "collectshowAnonyOfReceiver"; any other case gives
     * "collectNormalShow".
     */
    private String judgeCollectShowAnonym() {
        if (1 == mCollectIsAnonym && !TextUtils.isEmpty(mCollectPeerId) && !TextUtils.isEmpty(AppUtil.getUserId())){
            if(mCollectPeerId.equals(AppUtil.getUserId())){
                return "collectShowAnonyOfSender";
            }else{
                return "collectshowAnonyOfReceiver";
            }
        }else{
            return "collectNormalShow";
        }
    }


    private void sendCollectMessageTextTypeToIm(String message,int messagetype) {
        // Only the author's messages carry the question's anonymity flag; an answerer always sends
        // "0".
        String isAnonymz = "0";
        if (AppUtil.getUserId().equals(mCollectPeerId)) {
            isAnonymz = String.valueOf(mCollectIsAnonym);
        }
        LogUtils.i("TESTCOLLECTJSON",message);
        String collectJson = AppUtil.createCollectQuestionJson(mCollectQuestionId, isAnonymz);
        LogUtils.i("TESTCOLLECTJSON",collectJson);
        // An empty JSON would leave receivers unable to match the question, so sending stops with
        // a toast.
        if(TextUtils.isEmpty(collectJson)){
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }
        //构造一条消息
        TIMConversation conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.C2C,mCollectPeerId.equals(AppUtil.getUserId()) ? mCollectAnswererId : mCollectPeerId);
        //构造一条IM消息
        TIMMessage msg = new TIMMessage();

        TIMTextElem elem = new TIMTextElem();
        elem.setText(message);

        TIMTextElem elem1 = new TIMTextElem();
        elem1.setText("CollectQuestion");

        TIMTextElem elem2 = new TIMTextElem();
        elem2.setText(collectJson);
        //将elem添加到消息
        if(msg.addElement(elem) != 0) {
            return;
        }
        if(msg.addElement(elem1) != 0) {
            return;
        }
        if(msg.addElement(elem2) != 0) {
            return;
        }
        msg.setOfflinePushSettings(setCollectMessageOfflinePushStyle(message));

        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtils.showLongToast("发送失败，请稍后重试");
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                LogUtils.i("TESTIMMESSAGE", "IM消息发送成功");
                // Every successful send after a claim calls the claim endpoint, because the flag
                // is never cleared.
                if (mIsClickMeAnswer) {
                    claimCollectQuestion();
                }
                if (!TextUtils.isEmpty(mCollectPeerId)) {
                    // Non-authors get a local conversation row for this question, created once in
                    // createCollectDataBaseConversationList.
                    if (!mCollectPeerId.equals(AppUtil.getUserId())) {
                        createCollectDataBaseConversationList(message);
                    }
                }
            }
        });
    }

    /**
     * Sends a recording. Unlike text and pictures, the local row is added here after the message
     * is built, choosing history (soundtype 1) or live (0). After a successful send, the
     * conversation preview is updated.
     */
    private void sendCollectMessageSoundToIm(String path, int second,int soundtype) {
        String isAnonymz = "0";
        if (AppUtil.getUserId().equals(mCollectPeerId)) {
            isAnonymz = String.valueOf(mCollectIsAnonym);
        }
        String collectJson = AppUtil.createCollectQuestionJson(mCollectQuestionId, isAnonymz);
        if(TextUtils.isEmpty(collectJson)){
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }
        //构造一条消息
        TIMConversation conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.C2C, mCollectPeerId.equals(AppUtil.getUserId()) ? mCollectAnswererId : mCollectPeerId);
        //构造一条IM消息
        TIMMessage msg = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        elem.setDuration(second);

        TIMTextElem elem1 = new TIMTextElem();
        elem1.setText("CollectQuestion");

        TIMTextElem elem2 = new TIMTextElem();
        elem2.setText(collectJson);

        if(msg.addElement(elem) != 0) {
            return;
        }
        if(msg.addElement(elem1) != 0) {
            return;
        }
        if(msg.addElement(elem2) != 0) {
            return;
        }

        if(soundtype == 1) {
            addToHistoryChatSoundBody(AppUtil.getUserId(),mCollectPeerId,path, second,"addTo","");
        }else{
            createNewMessageSoundBody(AppUtil.getUserId(),mCollectPeerId,path, second,"addTo");
        }
        msg.setOfflinePushSettings(setCollectMessageOfflinePushStyle("[语音]"));
        //发送消息
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                ToastUtils.showLongToast("发送失败，请稍后重试");
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                if (mIsClickMeAnswer) {
                    claimCollectQuestion();
                }
                if (!TextUtils.isEmpty(mCollectPeerId)) {
                    if (!mCollectPeerId.equals(AppUtil.getUserId())) {
                        createCollectDataBaseConversationList("[语音]");
                    }
                }
                insertEndChat();
            }
        });
    }

    /**
     * Adds a sound row to the live list and hands the whole list to the adapter. "addTo" labels it
     * with the viewer's profile; "receive" uses the answerer's or the author's profile, depending
     * on the sender.
     */
    private void createNewMessageSoundBody(String uid, String aid, String path, int second,String createOrUpdate) {
        if(myLiveCollectBean == null || mChatAdapter == null){
            return;
        }
        CollectChatListBean bean = new CollectChatListBean();
        // Empty ids become 0 instead of being parsed.
        bean.setFrom_id(TextUtils.isEmpty(uid) ? 0 : Integer.parseInt(uid));
        bean.setTo_id(TextUtils.isEmpty(aid) ? 0 : Integer.parseInt(aid));
        bean.setType("TIMSoundElem");
        bean.setSecond(second);
        bean.setMessage(path);
        if("addTo".equals(createOrUpdate)){
            bean.setFrom_id_nickname(AppUtil.getUserNickName());
            bean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
        }else if("receive".equals(createOrUpdate)){
            if(uid.equals(mCollectAnswererId)){
                bean.setFrom_id_nickname(mAnswerUserName);
                bean.setFrom_id_avatar_url(mAnswerUserHead);
            }else if(uid.equals(mCollectPeerId)){
                bean.setFrom_id_nickname(mCollectUserName);
                bean.setFrom_id_avatar_url(mCollectUserHead);
            }
        }
        myLiveCollectBean.add(bean);
        mChatAdapter.addCollectChatListDate(myLiveCollectBean);
        // Only received messages update the conversation preview here; own sends do it after the
        // send succeeds.
        if("receive".equals(createOrUpdate)) {
            insertEndChat();
        }

        rvChatList.scrollToPosition(mChatAdapter.getItemCount() - 1);
    }

    /**
     * Adds a sound row to server history. It is added only when checkCollectHaveSeq(seq) returns
     * true, which lets the adapter filter by seq. Own messages pass an empty seq.
     */
    private void addToHistoryChatSoundBody(String uid, String aid, String path, int second,String createOrUpdate,String seq) {

        CollectChatBean.DataBean.ListBean bean = new CollectChatBean.DataBean.ListBean();
        bean.setFrom_id(Integer.parseInt(uid));
        bean.setTo_id(Integer.parseInt(aid));
        bean.setType("TIMSoundElem");
        bean.setSecond(second);
        bean.setMessage(path);

        if("addTo".equals(createOrUpdate)){
            bean.setFrom_id_nickname(AppUtil.getUserNickName());
            bean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
        }else if("receive".equals(createOrUpdate)){
            if(uid.equals(mCollectAnswererId)){
                bean.setFrom_id_nickname(mAnswerUserName);
                bean.setFrom_id_avatar_url(mAnswerUserHead);
            }else if(uid.equals(mCollectPeerId)){
                bean.setFrom_id_nickname(mCollectUserName);
                bean.setFrom_id_avatar_url(mCollectUserHead);
            }
        }
        if(mChatAdapter != null && mChatAdapter.checkCollectHaveSeq(seq)){
            mChatAdapter.addCollectListDate(bean);
            if("receive".equals(createOrUpdate)) {
                insertEndChat();
            }
            rvChatList.scrollToPosition(mChatAdapter.getItemCount() - 1);
        }

    }

    /**
     * Adds a text row to server history, with the same labelling and seq check as the other
     * history methods. For own messages it also clears the input and swaps the send button back to
     * the add button.
     */
    private void addCollectToHistoryChatTextBody(String uid, String aid,String message,String createOrUpdate,String seq) {
        LogUtils.i("TESTMYIM","111:" + uid);
        LogUtils.i("TESTMYIM","mCollectPeerId:"+aid);
        CollectChatBean.DataBean.ListBean bean = new CollectChatBean.DataBean.ListBean();
        bean.setFrom_id(Integer.parseInt(uid));
        bean.setTo_id(Integer.parseInt(aid));
        bean.setType("TIMTextElem");
        bean.setMessage(message);

        if("addTo".equals(createOrUpdate)){
            bean.setFrom_id_nickname(AppUtil.getUserNickName());
            bean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
        }else if("receive".equals(createOrUpdate)){
            if(uid.equals(mCollectAnswererId)){
                bean.setFrom_id_nickname(mAnswerUserName);
                bean.setFrom_id_avatar_url(mAnswerUserHead);
            }else if(uid.equals(mCollectPeerId)){
                bean.setFrom_id_nickname(mCollectUserName);
                bean.setFrom_id_avatar_url(mCollectUserHead);
            }
        }

        if(mChatAdapter != null && mChatAdapter.checkCollectHaveSeq(seq)){
            LogUtils.i("TESTIM1","执行1");
            mChatAdapter.addCollectListDate(bean);
            if("receive".equals(createOrUpdate)) {
                insertEndChat();
            }
            rvChatList.scrollToPosition(mChatAdapter.getItemCount() - 1);
        }

        if("addTo".equals(createOrUpdate)) {
            ivChatAdd.setVisibility(View.VISIBLE);
            tvChatSendMessage.setVisibility(View.GONE);
            etChat.setText("");
        }
    }

    /**
     * Adds a text row to the live list when an adapter exists. For own messages the input is
     * cleared and the buttons reset even when no adapter exists.
     */
    private void createCollectNewMessageTextBody(String uid, String aid,String message,String createOrUpdate) {
        if(myLiveCollectBean != null && mChatAdapter != null){
            CollectChatListBean bean = new CollectChatListBean();
            bean.setFrom_id(TextUtils.isEmpty(uid) ?  0 : Integer.parseInt(uid));
            bean.setTo_id(TextUtils.isEmpty(aid) ?  0 : Integer.parseInt(aid));
            bean.setType("TIMTextElem");
            bean.setMessage(message);
            if("addTo".equals(createOrUpdate)) {
                bean.setFrom_id_nickname(AppUtil.getUserNickName());
                bean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
            }else if("receive".equals(createOrUpdate)){
                if(uid.equals(mCollectAnswererId)){
                    bean.setFrom_id_nickname(mAnswerUserName);
                    bean.setFrom_id_avatar_url(mAnswerUserHead);
                }else if(uid.equals(mCollectPeerId)){
                    bean.setFrom_id_nickname(mCollectUserName);
                    bean.setFrom_id_avatar_url(mCollectUserHead);
                }
            }
            myLiveCollectBean.add(bean);
            mChatAdapter.addCollectChatListDate(myLiveCollectBean);

            if("receive".equals(createOrUpdate)) {
                insertEndChat();
            }

            rvChatList.scrollToPosition(mChatAdapter.getItemCount() - 1);
        }
        if ("addTo".equals(createOrUpdate)) {
            ivChatAdd.setVisibility(View.VISIBLE);
            tvChatSendMessage.setVisibility(View.GONE);

            etChat.setText("");
        }
    }


    /**
     * Adds a picture row to the live list; the path is a local file for own pictures and a remote
     * URL for received ones.
     */
    private void createNewMessagePictureBody(String uid,String aid, String path,String createOrUpdate) {
        if(myLiveCollectBean == null || mChatAdapter == null){
            return;
        }
        CollectChatListBean bean = new CollectChatListBean();
        bean.setFrom_id(TextUtils.isEmpty(uid) ? 0 : Integer.parseInt(uid));
        bean.setTo_id(TextUtils.isEmpty(aid) ? 0 : Integer.parseInt(aid));
        bean.setType("TIMImageElem");
        bean.setMessage(path);
        if("addTo".equals(createOrUpdate)){
            bean.setFrom_id_nickname(AppUtil.getUserNickName());
            bean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
        }else if("receive".equals(createOrUpdate)){
            if(uid.equals(mCollectAnswererId)){
                bean.setFrom_id_nickname(mAnswerUserName);
                bean.setFrom_id_avatar_url(mAnswerUserHead);
            }else if(uid.equals(mCollectPeerId)){
                bean.setFrom_id_nickname(mCollectUserName);
                bean.setFrom_id_avatar_url(mCollectUserHead);
            }
        }
        myLiveCollectBean.add(bean);
        mChatAdapter.addCollectChatListDate(myLiveCollectBean);
        if("receive".equals(createOrUpdate)) {
            insertEndChat();
        }
        rvChatList.scrollToPosition(mChatAdapter.getItemCount() - 1);
    }

    /**
     * Adds a picture row to server history when checkCollectHaveSeq(seq) returns true.
     */
    private void addToHistoryChatPictureBody(String uid,String aid,String path,String createOrUpdate,String seq) {
        CollectChatBean.DataBean.ListBean bean = new CollectChatBean.DataBean.ListBean();
        bean.setFrom_id(Integer.parseInt(uid));
        bean.setTo_id(Integer.parseInt(aid));
        bean.setType("TIMImageElem");
        bean.setMessage(path);

        if("addTo".equals(createOrUpdate)){
            bean.setFrom_id_nickname(AppUtil.getUserNickName());
            bean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
        }else if("receive".equals(createOrUpdate)){
            if(uid.equals(mCollectAnswererId)){
                bean.setFrom_id_nickname(mAnswerUserName);
                bean.setFrom_id_avatar_url(mAnswerUserHead);
            }else if(uid.equals(mCollectPeerId)){
                bean.setFrom_id_nickname(mCollectUserName);
                bean.setFrom_id_avatar_url(mCollectUserHead);
            }
        }
        if(mChatAdapter != null && mChatAdapter.checkCollectHaveSeq(seq)){
            LogUtils.i("TESTIM1","执行1");
            mChatAdapter.addCollectListDate(bean);
            if("receive".equals(createOrUpdate)) {
                insertEndChat();
            }
            rvChatList.scrollToPosition(mChatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Copies the adapter's last message into the local conversation rows for this question and
     * partner, as preview text and time. The list's first entry is the element type and its second
     * entry the text. Pictures and sounds become "[图片]" and "[语音]".
     */
    private void insertEndChat(){
        if(mChatAdapter == null){
            return;
        }
        if(mChatAdapter.getEndDataContentList() == null){
            return;
        }
        LogUtils.i("TESTQWDQ","1");
        if(TextUtils.isEmpty(mCollectPeerId) || TextUtils.isEmpty(mCollectAnswererId)){
            LogUtils.i("TESTQWDQ","2");
            return;
        }
        // The partner is chosen the same way as for IM sends, and only conversation type "3" rows
        // are updated.
        List<Conversation> dataBean = SampleApplicationLike.getSession().getConversationDao().queryBuilder()
                .where(ConversationDao.Properties.ConversationId.eq(TextUtils.isEmpty(mCollectQuestionId) ? "" : mCollectQuestionId))
                .where(ConversationDao.Properties.UserId.eq(TextUtils.isEmpty(AppUtil.getUserId()) ? "" : AppUtil.getUserId()))
                .where(ConversationDao.Properties.ConversationOid.eq(mCollectPeerId.equals(AppUtil.getUserId()) ? mCollectAnswererId : mCollectPeerId))
                .where(ConversationDao.Properties.ConversationType.eq("3"))
                .list();
            if(dataBean != null && dataBean.size()>0){
                for (int i = 0; i <dataBean.size() ; i++) {
                    switch (mChatAdapter.getEndDataContentList().get(0)) {
                        case "TIMTextElem":
                            LogUtils.i("TESTQWDQ", "文本：" + mChatAdapter.getEndDataContentList().get(1));
                            dataBean.get(i).setConversationMessage(mChatAdapter.getEndDataContentList().get(1));
                            break;
                        case "TIMImageElem":
                            dataBean.get(i).setConversationMessage("[图片]");
                            break;
                        case "TIMSoundElem":
                            dataBean.get(i).setConversationMessage("[语音]");
                            break;
                        default:
                            break;
                    }
                    dataBean.get(i).setConversationTime(AppUtil.getTenTime());

                    SampleApplicationLike.getSession().getConversationDao().update(dataBean.get(i));

                    // Posted once per updated row; the string subscribers in this class ignore
                    // this value.
                    EventBus.getDefault().post("needRefreshGroupEnd");
                }
            }
    }

    /**
     * Details longer than 40 characters are cut to their first 39 before sharing. Example: 50
     * characters become 39, while exactly 40 stay unchanged. No thumbnail bitmap is passed by the
     * callers here.
     */
    private void shareWxCollectWeb(final String shareType, String mCollectQuestionId, String mCollectQuestionTitle, Bitmap bmp,String mCollectQuestionDetail,String groupId) {
        if (!TextUtils.isEmpty(mCollectQuestionDetail)) {
            if (mCollectQuestionDetail.length() > 40) {
                mCollectQuestionDetail = mCollectQuestionDetail.substring(0, 39);
            }
        }
        WeChatHelpUtils.shareCollectWxWeb(shareType, mCollectQuestionId, mCollectQuestionTitle, bmp, mCollectQuestionDetail,groupId);

    }

    /**
     * Saves the input as a draft keyed by question, user, author and answerer. Matching rows are
     * overwritten, otherwise one is inserted. Nothing is saved until all four ids exist. An
     * emptied input stores an empty draft.
     */
    private void insertCollectDraftContent(String content) {
        if(TextUtils.isEmpty(mCollectQuestionId) || TextUtils.isEmpty(AppUtil.getUserId()) || TextUtils.isEmpty(mCollectAnswererId) || TextUtils.isEmpty(mCollectPeerId)){
            return;
        }
        List<QuestionChatDraftRecord> questionDraftRecordData = SampleApplicationLike.getSession().getQuestionChatDraftRecordDao().queryBuilder()
                .where(QuestionChatDraftRecordDao.Properties.QuestionId.eq(mCollectQuestionId))
                .where(QuestionChatDraftRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
                .where(QuestionChatDraftRecordDao.Properties.IssueId.eq(mCollectPeerId))
                .where(QuestionChatDraftRecordDao.Properties.AnswerId.eq(mCollectAnswererId))
                .list();
        if (questionDraftRecordData != null && questionDraftRecordData.size() > 0) {
            for (int i = 0; i < questionDraftRecordData.size(); i++) {
                questionDraftRecordData.get(i).setContent(content);
                SampleApplicationLike.getSession().getQuestionChatDraftRecordDao().insertOrReplace(questionDraftRecordData.get(i));
            }
        }else{
            QuestionChatDraftRecord dataBean = new QuestionChatDraftRecord();
            dataBean.setContent(content);
            dataBean.setAnswerId(mCollectAnswererId);
            dataBean.setIssueId(mCollectPeerId);
            dataBean.setQuestionId(mCollectQuestionId);
            dataBean.setUserId(AppUtil.getUserId());

            SampleApplicationLike.getSession().getQuestionChatDraftRecordDao().insert(dataBean);
        }
    }

    /**
     * Returns the first matching draft, or "" when any key is missing or no row exists.
     */
    private String getCollectDraftContent() {
        if(TextUtils.isEmpty(mCollectQuestionId) || TextUtils.isEmpty(AppUtil.getUserId()) || TextUtils.isEmpty(mCollectAnswererId) || TextUtils.isEmpty(mCollectPeerId)){
            return "";
        }
        List<QuestionChatDraftRecord> dataBeans = SampleApplicationLike.getSession().getQuestionChatDraftRecordDao().queryBuilder()
                .where(QuestionChatDraftRecordDao.Properties.QuestionId.eq(mCollectQuestionId))
                .where(QuestionChatDraftRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
                .where(QuestionChatDraftRecordDao.Properties.IssueId.eq(mCollectPeerId))
                .where(QuestionChatDraftRecordDao.Properties.AnswerId.eq(mCollectAnswererId))
                .list();
        if (dataBeans != null && dataBeans.size() > 0) {
            if(dataBeans.size()>0) {
                return dataBeans.get(0).getContent();
            }
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        // Visit time is recorded before the activity finishes.
        super.visitTimeRecord(getLocalClassName());

        // With a chat open, messages are marked read on the server, and the author's answer list
        // is told to refresh and reset that answer's unread count.
        if(!TextUtils.isEmpty(mCollectPeerId) && !TextUtils.isEmpty(mCollectAnswererId)){
            clearUnreadMessage(true);
            sendRefreshPageDataEvent(false);
        }
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * Posts a refresh event only when the viewer is the author and an answerer chat is open.
     * isClearAnswer true asks the list to drop the answer, false to zero its unread count.
     */
    private void sendRefreshPageDataEvent(boolean isClearAnswer) {
        if(!AppUtil.checkUserLoginState()){
            return;
        }
        if(TextUtils.isEmpty(mCollectPeerId)){
            return;
        }
        if(TextUtils.isEmpty(AppUtil.getUserId())){
            return;
        }
        if(TextUtils.isEmpty(mCollectAnswererId)){
            return;
        }
        if(mCollectPeerId.equals(AppUtil.getUserId())){
            QuestionRefreshPageEvent event = new QuestionRefreshPageEvent();
            event.setAnswerId(mCollectAnswererId);
            event.setNeedRefresh(true);
            event.setClearAnswer(isClearAnswer);
            EventBus.getDefault().post(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPage(QuestionRefreshPageEvent refreshPageEvent) {
        if(refreshPageEvent != null && refreshPageEvent.isNeedRefresh()){
            if(AppUtil.getUserId().equals(mCollectPeerId) && TextUtils.isEmpty(mCollectAnswererId)) {
                mIsCollectBackRefresh = true;
                initData();
                if(mQuestionDetailsAnswerAdapter != null && !TextUtils.isEmpty(refreshPageEvent.getAnswerId())){
                    if(refreshPageEvent.isClearAnswer()){
                        mQuestionDetailsAnswerAdapter.clearAnswer("CollectQuestion",refreshPageEvent.getAnswerId());
                    }else{
                        mQuestionDetailsAnswerAdapter.clearAnswerMessageCount("CollectQuestion",refreshPageEvent.getAnswerId());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bannedUser(String loginOutEvent) {
        if(!TextUtils.isEmpty(loginOutEvent)) {
            if("bannedUser".equals(loginOutEvent)) {
                finish();
            }
        }
    }

    /**
     * True while a chat-history request is in flight; it blocks paging requests from onTopScroll.
     */
    private boolean continuousFlag;

    /**
     * Set when the server reports no more records; it stops onTopScroll from requesting older
     * pages.
     */
    private boolean mIsNeedPullChat = false;

    /**
     * Tells the server that messages from the partner to the current user were read; the response
     * is not inspected.
     */
    private void clearUnreadMessage(boolean isUpdateAnswerNum) {
        if(TextUtils.isEmpty(mCollectAnswererId) || TextUtils.isEmpty(mCollectPeerId)){return;}
        TMNetWork.doGet("CollectQuestionDetailsActivity", "/im/MessageRead?collect_question_id=" + mCollectQuestionId + "&from_id=" + (mCollectPeerId.equals(AppUtil.getUserId()) ? mCollectAnswererId : mCollectPeerId) + "&to_id=" + AppUtil.getUserId() , new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.body().string();
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(String loginOutEvent) {
        if(!TextUtils.isEmpty(loginOutEvent)) {
            if("LogOutEvent".equals(loginOutEvent)) {
                finish();
            }
        }
    }

    /**
     * Keeps the chat input above the soft keyboard. On each layout, the keyboard height is the
     * hidden part of the decor view minus the navigation bar, and more than 100 px counts as open.
     * While the input would be covered, root is scrolled by the overlap plus 10 dp. Once the input
     * is clear, the listener removes itself, and a closed keyboard scrolls root back to 0.
     */
    private void controlKeyboardLayout(final View root, final View message) {
        if (root == null) {
            return;
        }
        mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int rootInvisibleHeight = getWindow().getDecorView().getHeight() - rect.bottom;
                int softKeyboardHeight = rootInvisibleHeight - AppUtil.getBottomNavigatorHeight(CollectQuestionDetailsActivity.this);
                LogUtils.i("TEST2412413", "软件盘的高度:" + softKeyboardHeight);
                if (softKeyboardHeight > 100) {
                    int[] location = new int[2];
                    message.getLocationInWindow(location);
                    int i = location[1];
                    int height = message.getHeight();
                    if (rect.bottom > (i + height)) {
                        if (mListener != null && mTreeObserver.isAlive()) {
                            mTreeObserver.removeOnGlobalLayoutListener(this);
                            LogUtils.i("TEST2412413", "删除了");
                        }
                        mListener = null;
                    } else {
                        // Example: visible bottom 1500 px, input top 1420 px and height 120 px
                        // give an overlap of 40 px, so root scrolls by 40 plus 10 dp.
                        int scrollHeight = (i + height) - rect.bottom + UIUtils.dp2px(10);
                        root.scrollTo(0, scrollHeight);
                        LogUtils.i("TEST2412413", "移动了");
                    }
                } else {
                    root.scrollTo(0, 0);
                }
            }
        };
        mTreeObserver = root.getViewTreeObserver();
        mTreeObserver.addOnGlobalLayoutListener(mListener);
    }

    @Override
    protected void initListener() {
        // The keyboard listener is attached first so it works from the first time the keyboard
        // opens.
        controlKeyboardLayout(llMainQuestion, etChat);
        // Stores a draft on every change, including when the input is cleared after sending.
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //录入草稿箱
                String content = s.toString();
                insertCollectDraftContent(content);
            }
        });

        etChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the input jumps the chat to its newest message; returning false keeps
                // normal focus and cursor handling.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (rvChatList != null) {
                            if (mChatAdapter != null) {
                                rvChatList.scrollToPosition(mChatAdapter.getItemCount() - 1);
                            }
                        }
                        break;
                }
                return false;
            }

        });

        // The send button is shown only while the input has text; otherwise the add button takes
        // its place.
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && getCollectEtMessageContent().length() > 0) {
                    tvChatSendMessage.setVisibility(View.VISIBLE);
                    ivChatAdd.setVisibility(View.GONE);
                } else {
                    tvChatSendMessage.setVisibility(View.GONE);
                    ivChatAdd.setVisibility(View.VISIBLE);
                }
            }
        });

        // Touching the chat closes the keyboard and both panels; returning false keeps scrolling
        // working.
        rvChatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                shutDownSoftInputFromWindow(etChat);
                if(llChatConsoleAdd != null){
                    llChatConsoleAdd.setVisibility(View.GONE);
                    moreGroups.setVisibility(View.GONE);
                }

                return false;
            }
        });
        btnAudio.setOnFinishedRecordListener(this);
    }

    private void shutDownSoftInputFromWindow(EditText content) {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(content.getWindowToken(), 0);
        }
    }

    private void showShareBottomDialog() {
    }

    /**
     * Ignores null or empty lists; otherwise it previews all images starting at the tapped index,
     * without a download button.
     */
    @Override
    public void onItemImageClick(List<String> collectQuestionImgs, int pos) {
        if (collectQuestionImgs == null) {
            return;
        }
        if (collectQuestionImgs.size() == 0) {
            return;
        }

        ImagePreview.getInstance()
                .setContext(CollectQuestionDetailsActivity.this)
                //设置从第几张开始看（索引从0开始）
                .setIndex(pos)
                //设置是否显示下载按钮
                .setShowDownButton(false)
                .setImageList(collectQuestionImgs)
                .start();
    }

    /**
     * Set once the server reports no more answers; onLoad then stops requesting.
     */
    private boolean mIsAnswerNull = false;

    /**
     * Switches to record mode: the more panel and the keyboard are closed and the text input is
     * hidden.
     */
    private void showAudioButton() {
        btnAudio.setVisibility(View.VISIBLE);
        ivChatAudio.setImageResource(R.mipmap.chat_sound_ic);
        if (llChatConsoleAdd.isShown()) {
            llChatConsoleAdd.setVisibility(View.GONE);
        }
        etChat.clearFocus();
        shutDownSoftInputFromWindow(etChat);
        etChat.setVisibility(View.GONE);
    }

    /**
     * Posted so the keyboard request runs after the input has become visible again.
     */
    public void showSoftInputFromWindow(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            editText.post(new Runnable() {
                @Override
                public void run() {
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                }
            });
        }
    }

    /**
     * Opens the emoji panel in more_collect_groups. The keyboard, record mode and the more panel
     * are closed first, and the listener is set again each time.
     */
    private void showFaceViewGroup() {
        if (mFragmentManager == null) {
            mFragmentManager = getFragmentManager();
        }
        if (mFaceFragment == null) {
            mFaceFragment = new FaceFragment();
        }
        shutDownSoftInputFromWindow(etChat);
        hideAudioButton();
        llChatConsoleAdd.setVisibility(View.GONE);
        moreGroups.setVisibility(View.VISIBLE);
        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                // Deletes the character before the cursor, or a whole emoji code. Example: for
                // text "ab[xx]" with the cursor at 6, the scan finds '[' at 2; "[xx]" is removed
                // if FaceManager.isFaceChar accepts it, otherwise only ']'. The scan stops at the
                // first '[' found.
                int index = etChat.getSelectionStart();
                Editable editable = etChat.getText();
                if (index <= 0) {
                    return;
                }
                boolean isFace = false;
                // 光标前是"]"时，尝试整体删除一个表情
                if (editable.charAt(index - 1) == ']') {
                    for (int i = index - 2; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            String faceChar = editable.subSequence(i, index).toString();
                            if (FaceManager.isFaceChar(faceChar)) {
                                editable.delete(i, index);
                                isFace = true;
                            }
                            break;
                        }
                    }
                }
                if (!isFace) {
                    editable.delete(index - 1, index);
                }
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                // Inserts the emoji code at the cursor, then renders the whole text again so codes
                // become images.
                int index = etChat.getSelectionStart();
                Editable editable = etChat.getText();
                editable.insert(index, emoji.getFilter());
                FaceManager.handlerEmojiText(etChat, editable.toString(), true);
            }

            @Override
            public void onCustomFaceClick(int groupIndex, Emoji emoji) {

            }
        });
        // commitAllowingStateLoss avoids an exception when the state has already been saved, at
        // the cost of possibly losing this change.
        mFragmentManager.beginTransaction().replace(R.id.more_collect_groups, mFaceFragment).commitAllowingStateLoss();
    }

    private void hideAudioButton() {
        btnAudio.setVisibility(View.GONE);
        etChat.setVisibility(View.VISIBLE);
        ivChatAudio.setImageResource(R.mipmap.chat_audio_icon);
    }

    /**
     * Reports that the answerer cannot solve the question. On success the author's list is told to
     * drop this answer and the page closes. On failure a toast is shown and the page stays.
     */
    private void unSolveQuestion(String result) {
        showDialog();
        TMNetWork.doGet("CollectQuestionDetailsActivity", "/collectQuestionC/answerCollectQuestionFail?collect_question_id=" + mCollectQuestionId + "&answer_user_id=" + mCollectAnswererId + "&fail_reason=" + result, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                LogUtils.i("TESTANSWERLIST", body);
                if (response.isSuccessful()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            sendRefreshPageDataEvent(true);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast("变更失败，请稍后重试");
                        dismissDialog();
                    }
                });
            }
        });
    }

    /**
     * Reuses one loading dialog instance.
     */
    private void showDialog(){
        if(mLoadDialog == null){
            mLoadDialog = new LoadDialog();
        }

        mLoadDialog.ActivityShow(getSupportFragmentManager());
    }

    private void dismissDialog(){
        if(mLoadDialog != null){
            mLoadDialog.dismiss();
        }
    }

    /**
     * Link URL from the question details; an empty value hides the link row.
     */
    private String mLinkUrl;

    private boolean isCanClick;
    /**
     * Record id used as the cursor for the next older chat page.
     */
    private int continuousId;

    /**
     * Loads one page of answers. An empty mode with no adapter builds the list, "load" appends and
     * resets the footer, and any other mode appends and refreshes. messageCtime is the cursor;
     * afterwards mCollectAnswerRefreshId holds the ctime of the page's last answer.
     */
    private void getCollectAnswerList(String upOrDonw,String collectQuestionId,String messageCtime) {
        // Answers are only requested for logged-in users with a question id.
        if(!AppUtil.checkUserLoginState()){return;}
        if(TextUtils.isEmpty(collectQuestionId)){return;}
        llAnswerListPb.setVisibility(View.VISIBLE);
        LogUtils.i("TESTANSWERLIST","TIME2:" + messageCtime);
        TMNetWork.doGet("CollectQuestionDetailsActivity", "/collectQuestionC/getAnswerList?collect_question_id=" + collectQuestionId + "&message_ctime=" + messageCtime, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                LogUtils.i("TESTANSWERLIST",body);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mCollectAnswerListBean = gson.fromJson(body, CollectAnswerListBean.class);
                    if(mCollectAnswerListBean != null){
                        if(200 == mCollectAnswerListBean.getCode()){
                            //成功获取到最后一条数据给加载更多刷新用
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(mCollectAnswerListBean.getData() != null && mCollectAnswerListBean != null){
                                        if(mQuestionDetailsAnswerAdapter == null){
                                            if(mAnswerListData == null){
                                                mAnswerListData = new ArrayList<>();
                                            }
                                            mAnswerListData.clear();
                                            mAnswerListData.addAll(mCollectAnswerListBean.getData());
                                            initCollectAnswerList(mAnswerListData);
                                        }else{
                                            if(!TextUtils.isEmpty(upOrDonw) && ("load".equals(upOrDonw))){
                                                mAnswerListData.addAll(mCollectAnswerListBean.getData());
                                                refreshFooterView(0);
                                            }else{
                                                mAnswerListData.addAll(mCollectAnswerListBean.getData());
                                                rvAnswerList.setVisibility(View.VISIBLE);
                                                llAnswerListPb.setVisibility(View.GONE);
                                                rlClaim.setVisibility(View.GONE);
                                                llHint.setVisibility(View.GONE);
                                                if(mQuestionDetailsAnswerAdapter != null){
                                                    mQuestionDetailsAnswerAdapter.refreshCollectData(mAnswerListData);
                                                }
                                            }
                                        }
                                        // The last item's ctime becomes the next cursor. Example:
                                        // a page ending at ctime 1700 makes the next load-more
                                        // send message_ctime=1700.
                                        mCollectAnswerRefreshId = mCollectAnswerListBean.getData().get(mCollectAnswerListBean.getData().size() - 1).getCtime();
                                    }
                                }
                            });
                        }else if(20002 == mCollectAnswerListBean.getCode()){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(mQuestionDetailsAnswerAdapter != null && mQuestionDetailsAnswerAdapter.getItemCount() > 1){
                                        refreshFooterView(2);
                                        mIsAnswerNull = true;
                                    }else{
                                        llAnswerListPb.setVisibility(View.GONE);
                                        rvAnswerList.setVisibility(View.GONE);
                                        rlClaim.setVisibility(View.VISIBLE);
                                        llHint.setVisibility(View.VISIBLE);
                                        ivHint.setImageResource(R.mipmap.question_wait_claim);
                                        tvIMHint.setText("还没有人揭榜哦~");
                                    }
                                }
                            });
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
        }

    /**
     * Shows the answer list and wires load-more. The adapter and footer are created only once. A
     * row tap opens that answerer's chat in a new instance of this page.
     */
    private void initCollectAnswerList(List<CollectAnswerListBean.DataBean> list) {
        rvAnswerList.setVisibility(View.VISIBLE);
        llAnswerListPb.setVisibility(View.GONE);
        rlClaim.setVisibility(View.GONE);
        llHint.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvAnswerList.setLayoutManager(linearLayoutManager);
        rvAnswerList.setOnLoadListener(this);
        if (mQuestionDetailsAnswerAdapter == null) {
            if(mFooterData == null){
                mFooterData = new FooterData();
            }
            mQuestionDetailsAnswerAdapter = new QuestionDetailsAnswerAdapter(this,mFooterData, list);
            mQuestionDetailsAnswerAdapter.setOnAnswerListItemClick(new QuestionDetailsAnswerAdapter.OnAnswerListItemClick() {
                @Override
                public void answerItemOnClick(int id,String headUrl,String name,int state) {
                    CollectQuestionDetailsActivity.redirectToAnswer(CollectQuestionDetailsActivity.this,mCollectQuestionId,String.valueOf(id),headUrl,name,String.valueOf(state));
                    clearUnreadMessage(false);
                }
            });

            rvAnswerList.setAdapter(mQuestionDetailsAnswerAdapter);
        }
    }


    /**
     * True while a refresh from refreshPage reloads details, so the answer list is not fetched
     * twice.
     */
    private boolean mIsCollectBackRefresh = false;

    @Override
    public void onTopScroll() {
        if(mChatAdapter != null){
            if(!mIsNeedPullChat) {
                LogUtils.i("TEST12341290",mChatAdapter.getItemCount() + "-");
                LogUtils.i("TEST12341290",mChatNum + "--");
                if(continuousFlag){return;}
                getCollectChattingRecords(continuousId);
            }
        }
    }

    @Override
    public void onSoundClick(String soundPath,boolean isSender, RelativeLayout soundRl, ImageView soundIv) {
        MediaManager.playSound(this, soundPath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                MediaManager.release();
                if(isSender){
                    if(soundRl != null){
                        soundRl.setBackgroundResource(R.drawable.chat_send_text_bg);
                    }
                }
            }
        }, new MediaManager.StopViewPlayListener() {
            @Override
            public void stopViewPlay() {
                if(isSender){
                    if(soundRl != null){
                        soundRl.setBackgroundResource(R.drawable.chat_send_text_bg);
                    }
                }
            }
        });
    }

    @Override
    public void onImageItemClick(String path) {
        LogUtils.i("TESTIMAGEPATH","TESTIMAGEPATH:" + path);
        if(TextUtils.isEmpty(path)){return;}
        ImagePreview.getInstance()
                .setContext(CollectQuestionDetailsActivity.this)
                //设置从第几张开始看（索引从0开始）
                .setIndex(0)
                //设置是否显示下载按钮
                .setShowDownButton(false)
                .setImage(path)
                .start();

    }

    @Override
    public void onMedalClick(String medal) {
        if(TextUtils.isEmpty(medal)){
            return;
        }else {
            if("0".equals(medal)){return;}
            if(AppUtil.isDoubleClick()) {
                MyMedalActivity.redirectTo(CollectQuestionDetailsActivity.this, medal);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
            }
        }
    }

    @Override
    public void onHeadClick( String id ,String userName,String headUrl) {
        if (TextUtils.isEmpty(id) || "0".equals(id)) {
            return;
        }
        if (AppUtil.isDoubleClick()) {
            PersonalHomePageActivity.redirectTo(CollectQuestionDetailsActivity.this, id, userName, headUrl);
            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
        }
    }

    @Override
    public void onFinishedRecord(String audioPath, int time) {
        File file = new File(audioPath);
        if (file.exists()) { //如果文件存在
            if(mChatAdapter != null && mChatAdapter.getCollectChatBean() != null) {
                sendCollectMessageSoundToIm(audioPath, time,1);
            }else{
                sendCollectMessageSoundToIm(audioPath, time,0);
            }
        }
    }

    /**
     * Sends a picture already shown by the caller. The sender is set explicitly, and the image
     * comes first, followed by the label and the JSON, which is the order the listener checks. On
     * success it claims if flagged, creates the non-author conversation row and updates the
     * preview.
     */
    private void sendCollectMessagePictureToIm(String path,int imagetype) {
        String isAnonymz = "0";
        if (AppUtil.getUserId().equals(mCollectPeerId)) {
            isAnonymz = String.valueOf(mCollectIsAnonym);
        }
        String collectJson = AppUtil.createCollectQuestionJson(mCollectQuestionId, isAnonymz);
        if(TextUtils.isEmpty(collectJson)){
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }
        LogUtils.i("TESTJSON",collectJson);
        //构造一条消息
        TIMConversation conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.C2C,mCollectPeerId.equals(AppUtil.getUserId()) ? mCollectAnswererId : mCollectPeerId);
        //构造一条IM消息
        TIMMessage msg = new TIMMessage();
        msg.setSender(AppUtil.getUserId());
        TIMImageElem imgElem = new TIMImageElem();
        imgElem.setPath(path);

        TIMTextElem elem = new TIMTextElem();
        elem.setText("CollectQuestion");

        TIMTextElem elem2 = new TIMTextElem();
        elem2.setText(collectJson);

        if(msg.addElement(imgElem) != 0) {
            return;
        }
        if(msg.addElement(elem) != 0) {
            return;
        }
        if(msg.addElement(elem2) != 0) {
            return;
        }
        msg.setOfflinePushSettings(setCollectMessageOfflinePushStyle("[图片]"));
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                LogUtils.i("TESTPUSHIM",code + "-");
                LogUtils.i("TESTPUSHIM",desc + "-");
                ToastUtils.showLongToast("发送失败，请稍后重试");
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                if (mIsClickMeAnswer) {
                    claimCollectQuestion();
                }
                if (!TextUtils.isEmpty(mCollectPeerId)) {
                    if (!mCollectPeerId.equals(AppUtil.getUserId())) {
                        createCollectDataBaseConversationList("[图片]");
                    }
                }
                insertEndChat();
            }
        });
    }

    /**
     * Creates the local conversation row for this question and author once; if a row already
     * exists, nothing changes. The row is type "3", marked unread "0" with count "0", and uses the
     * last message as its preview.
     */
    private void createCollectDataBaseConversationList(String message) {
        if(TextUtils.isEmpty(mCollectQuestionId) || TextUtils.isEmpty(AppUtil.getUserId())|| TextUtils.isEmpty(mCollectPeerId)){
            return;
        }
        List<Conversation> dataBean = SampleApplicationLike.getSession().getConversationDao().queryBuilder()
                .where(ConversationDao.Properties.ConversationId.eq(mCollectQuestionId))
                .where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId()))
                .where(ConversationDao.Properties.ConversationOid.eq(mCollectPeerId))
                .where(ConversationDao.Properties.ConversationType.eq("3"))
                .list();
        if(dataBean != null && dataBean.size()==0) {
            Conversation conversation = new Conversation();
            conversation.setConversationId(mCollectQuestionId);
            conversation.setConversationIsCollectQuestion("CollectQuestion");
            conversation.setConversationImg(mCollectUserHead);
            conversation.setUserId(AppUtil.getUserId());
            conversation.setConversationOid(mCollectPeerId);
            conversation.setConversationNickName(mCollectUserName);
            conversation.setConversationTime(AppUtil.getTenTime());
            conversation.setConversationTitle(mCollectQuestionTitle);
            conversation.setConversationMessageIsRead("0");
            conversation.setConversationType("3");
            conversation.setConversationQuestionState("1");
            conversation.setConversationUnreadNum("0");
            conversation.setConversationMessage(message);
            conversation.setConversationOid(mCollectPeerId);
            conversation.setConversationQuestionIsAnonymity(mCollectIsAnonym == 1 ? "1" : "0");
            SampleApplicationLike.getSession().getConversationDao().insert(conversation);
        }
    }

    /**
     * Offline push: the description is the message text or a placeholder, the Android title is the
     * sender's nickname, and the ext bytes carry a JSON built by AppUtil.createChatPushJson.
     * getBytes uses the platform default charset.
     */
    private TIMMessageOfflinePushSettings setCollectMessageOfflinePushStyle(String messageContent) {
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setEnabled(true);
        if (!TextUtils.isEmpty(mCollectQuestionId)) {
            String url = AppUtil.createChatPushJson("collectChat",AppUtil.getUserId(),AppUtil.getUserNickName(),AppUtil.getUserAvatar(),mCollectQuestionId);
            if(!TextUtils.isEmpty(url)){
                settings.setExt(url.getBytes());
            }
        }
        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
        androidSettings.setTitle(AppUtil.getUserNickName());
        settings.setAndroidSettings(androidSettings);
        //推送离线时发送的内容
        settings.setDescr(messageContent);
        return settings;
    }

    @Override
    public void onLoad() {
        if(mIsAnswerNull){return;}
        refreshFooterView(1);
        LogUtils.i("TESTANSWERLIST","TIME1:" + mCollectAnswerRefreshId);
        getCollectAnswerList("load",mCollectQuestionId,String.valueOf(mCollectAnswerRefreshId));
    }

    /**
     * Footer states: -1 end reached and hidden, 0 idle and hidden, 1 loading with spinner, 2 no
     * more data with text. Each state also sets the list's loading flag, and unknown values only
     * push the unchanged footer.
     */
    private void refreshFooterView(int state) {
        if (mFooterData == null) {
            return;
        }
        switch (state) {

            case -1: //代表答案已经加载完了
                rvAnswerList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("已经到达底部啦");
                break;
            case 0: //代表从网上请求数据结束

                rvAnswerList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(false);
                mFooterData.setTitle("");
                break;

            case 1: //代表正在网上请求数据
                rvAnswerList.setLoading(true);
                mFooterData.setShowProgressBar(true);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("正在加载更多数据...");
                break;
            case 2: //代表没有更多数据了
                rvAnswerList.setLoading(false);
                mFooterData.setShowProgressBar(false);
                mFooterData.setShowFooter(true);
                mFooterData.setTitle("总要有个尽头~");
                break;
        }
        if (mQuestionDetailsAnswerAdapter != null) {
            mQuestionDetailsAnswerAdapter.refreshFooterData(mFooterData);

        }

    }

    /**
     * Claims the question for the current user on the server. The response is only logged, and a
     * network failure shows a toast.
     */
    private void claimCollectQuestion() {
        TMNetWork.doGet("CollectQuestionDetailsActivity", "/collectQuestionC/answerCollectQuestion?collect_question_id=" + mCollectQuestionId + "&user_id="+ AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                LogUtils.i("TESTCOLLECTQUESTIONINFO", body);
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showLongToast("消息发送失败，请稍后重试");
            }
        });
    }

    /**
     * Loads medal statuses for userId, read as three fixed list positions: trumpet, golden and
     * specialist. Icons appear only when userId is the author. Codes "1", "2" and "3" are added to
     * mMyMedalList, which is reset only when userId is not the current user.
     */
    private void getMedalInfo(String userId) {
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        TMNetWork.doGet("CollectQuestionDetailsActivity", "/user/getMedalList?id=" + userId, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                LogUtils.i("TESTMEDALINFO", body);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mMeMedalBean = gson.fromJson(body, MeMedalBean.class);
                    if (mMeMedalBean != null && mMeMedalBean.getData() != null && 200 == mMeMedalBean.getCode()) {
                        //判断号角
                        int isHaveTrumpetMedal = mMeMedalBean.getData().getMedal_list().get(0).getIs_status();
                        //判断黄金
                        int isHaveGoldenMedal = mMeMedalBean.getData().getMedal_list().get(1).getIs_status();
                        //判断专家
                        int isHaveSpecialistMedal = mMeMedalBean.getData().getMedal_list().get(2).getIs_status();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // When the author is the viewer, the list is not created here, so
                                // codes are added only to a list that already exists.
                                if (!AppUtil.getUserId().equals(userId)) {
                                    if (mMyMedalList == null) {
                                        mMyMedalList = new ArrayList<>();
                                    }
                                    mMyMedalList.clear();
                                }
                                if (isHaveTrumpetMedal == 1) {
                                    if(mCollectPeerId.equals(userId)){
                                        ivPeerMedalTrumpet.setVisibility(View.VISIBLE);
                                    }
                                    if (mMyMedalList != null) {
                                        mMyMedalList.add("1");
                                    }
                                }
                                if (isHaveGoldenMedal == 1) {
                                    if(mCollectPeerId.equals(userId)){
                                        ivPeerMedalGolden.setVisibility(View.VISIBLE);
                                    }
                                    if (mMyMedalList != null) {
                                        mMyMedalList.add("2");
                                    }
                                }
                                if (isHaveSpecialistMedal == 1) {
                                    if(mCollectPeerId.equals(userId)){
                                        ivPeerMedalSpecialist.setVisibility(View.VISIBLE);
                                    }
                                    if (mMyMedalList != null) {
                                        mMyMedalList.add("3");
                                    }
                                }
                            }
                        });
                    }

                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Handler codes: SENDMESSAGE sends the captured text, FORBIDDENTIMERUI is one countdown tick.
     */
    private final int SENDMESSAGE = 11;
    private final int FORBIDDENTIMERUI = 0;
    /**
     * Shared Message that must be non-null for sendMessageToMainHandler to send anything.
     */
    private Message message = new Message();
    /**
     * Created while the activity is constructed, so it handles messages on the main thread and may
     * touch views.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FORBIDDENTIMERUI:
                    // Each tick removes one second. At zero, the timer stops, input is unlocked,
                    // the text is hidden and the stored ban is reset to (0, 0). Otherwise the text
                    // shows the remaining time.
                    timeNumber--;
                    if(timeNumber == 0){
                        mForbiddenTimer.cancel();
                        requestFocuable();
                        forbiddenText.setVisibility(View.GONE);
                        setUserBannedDao(0,0);
                    }else{
                        AppUtil.timeConversion(timeNumber);
                        forbiddenText.setText("您已被禁言，剩余时间" + AppUtil.timeConversion(timeNumber));
                        Log.i("forbiddenTime",timeNumber + "禁言时间");
                        Log.i("forbiddenTime",AppUtil.timeConversion(timeNumber));
                    }
                    break;
               case SENDMESSAGE:
                   // Sends the text captured at tap time, with its history or live flag.
                   sendCollectMessageTextTypeToIm(chatMessage,messagetype);
            }
        }
    };

    /**
     * Reports a violation (callers use 1 for sensitive text and 2 for a QR image) and applies the
     * server's answer. For code 200, data.type 1 starts a timed ban of banned_time seconds, and
     * type 2 opens the banned page. Code 140009 also opens the banned page.
     */
    public void imUserBanned(int type) {
        TMNetWork.doGet("CollectQuestionDetailsActivity", "/im/imUserBanned?user_id=" + AppUtil.getUserId()+"&type="+type, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseInfo = response.body().string();

                LogUtils.i("responseInfossss", responseInfo + "");
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo);
                        int code = jsonObject.getInt("code");
                        if(code == 200){
                            JSONObject data = jsonObject.getJSONObject("data");
                            misUserBanned = data.getInt("type");
                            if(misUserBanned == 1){
                                mUserBannedTime = data.getInt("banned_time");
                                // The ban is stored before the UI is locked, so reopening the page
                                // resumes the countdown through checkUserIsBanned.
                                setUserBannedDao(mUserBannedTime,misUserBanned);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        timeNumber = mUserBannedTime;
                                        clearFocusable();
                                        forbiddenText.setVisibility(View.VISIBLE);
                                        forbiddenTimer();
                                        shutDownSoftInputFromWindow(etChat);
                                        showForbiddenDialog(timeNumber);
                                    }
                                });
                            }else if(misUserBanned == 2) {
                                MySharedPreferences.setUserIsBanned(0, UIUtils.getContext());
                                BannedCauseActivity.redirectTo(UIUtils.getContext());
                            }
                        }else if(jsonObject.getInt("code") == 140009){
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
     * Asks the server to check the text. Code 200 sends it, 90005 shows the server's message, and
     * 90006 starts a timed ban of banned_time seconds. Empty text returns without a request.
     */
    public void checkGroupIM(String chatMessage) {
        if(TextUtils.isEmpty(chatMessage)){return;}
        TMNetWork.doGet("CollectQuestionDetailsActivity", "/im/checkGroupIm?user_id=" + AppUtil.getUserId()+"&message="+chatMessage, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String info = response.body().string();

                Log.i("checkgroupIm", info + "yayayayayay");
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(info);

                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if(code == 200){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sendMessageToMainHandler(SENDMESSAGE);
                                }
                            });
                        }else if(code == 90005){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast(msg);
                                }
                            });
                        }else if(code == 90006){
                            JSONObject data1 = jsonObject.getJSONObject("data");
                            if(data1 != null){
                                // timeNumber is set on the network thread before the UI work, and
                                // the countdown then starts from it.
                                timeNumber = Integer.valueOf(jsonObject.getJSONObject("data").getString("banned_time"));
                                final Integer time = Integer.valueOf(jsonObject.getJSONObject("data").getString("banned_time"));
                                setUserBannedDao(time,1);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showLongToast(msg);
                                        clearFocusable();
                                        setUserBannedDao(time,1);
                                        forbiddenText.setVisibility(View.VISIBLE);
                                        forbiddenTimer();
                                        shutDownSoftInputFromWindow(etChat);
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
     * Formats the ban length with integer division: 7200 s gives "2小时", 5400 s "1小时", 90 s "1分钟".
     * Under 60 s the previous text stays, and if none was ever set, no dialog is shown. The dialog
     * cannot be dismissed with back or an outside tap.
     */
    public void showForbiddenDialog(Integer time) {

        if(time >= 3600){
            forbiddenTime = time/3600 + "小时";
        }else if(time >= 60){
            forbiddenTime = time/60 + "分钟";
        }
        if(forbiddenTime == null){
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
                        AppUtil.isDoubleClick();
                    }
                })
                .activityShow(getSupportFragmentManager());
    }

    public void checkSensitiveWords(String message){
        // Text changed by the '*' filter contains a sensitive word; it is reported as a type 1
        // violation and never sent. Otherwise, IM check setting 0 sends directly, 1 asks the
        // server first, and any other value sends nothing.
        if(!message.equals(filter.filter(message, '*'))){
            imUserBanned(1);
        }else{
            int imIsCheck = MySharedPreferences.getIMIsCheck(UIUtils.getContext());
            if (imIsCheck == 0){
                sendMessageToMainHandler(SENDMESSAGE);
            }else if(imIsCheck == 1){
                checkGroupIM(message);
            }
        }
    }

}

/*
 * Shows one rewarded question loaded from the server and runs the chat between its asker and one
 * answerer at a time. initData fetches the details, then initQuestionView picks the asker or
 * answerer layout; a tap in the asker's answer list, an "answer" button or a launch extra leads to
 * openChat, which sets mPeerId, loads history over HTTP and registers a single IM listener that
 * feeds receiveMessage. sendToPeer both reports each message to the server and sends a
 * three-element IM message in the order receiveMessage reads back. Asker actions go through
 * confirm and questionAction, which reload the screen on success; a matching EventBus event
 * reloads it too.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.BestAnswerAdapter;
import com.fenrirex.tanma.adapter.ChatAdapter;
import com.fenrirex.tanma.adapter.QuestionDetailsAnswerAdapter;
import com.fenrirex.tanma.adapter.QuestionImageListAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.BestAnswerBean;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.QuestionAnswerListBean;
import com.fenrirex.tanma.bean.QuestionChatMessageBean;
import com.fenrirex.tanma.bean.eventbus.QuestionCompileAgainEvent;
import com.fenrirex.tanma.bean.eventbus.QuestionStateAlterationEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.callback.OnQuestionItemImageClickListener;
import com.fenrirex.tanma.custom.NoConflictRecyclerView;
import com.fenrirex.tanma.custom.RecordButton;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.ui.QuestionShareBottomDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.TimeUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.view.GlideEngine;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen of one rewarded question. The asker sees the list of answerers and chats with one
 * of them at a time, then adopts an answer (the question is solved), declares it unsolvable, stops
 * the reward, deletes it or asks it again. Anyone else answers through a one-to-one chat with the
 * asker over the IM SDK (text, "Question" label, question JSON). A solved question shows its best
 * answer. Opened by redirectTo (question id, the card's position and message id in a group chat,
 * the group id) or by messageRedirectTo from the message list (question id, message id, the
 * partner's name and id).
 */
public class QuestionDetailsActivity extends BaseActivity implements OnQuestionItemImageClickListener,
        QuestionDetailsAnswerAdapter.OnAnswerListItemClick, ChatAdapter.ImageItemClickListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * Views of activity_question_details that initView hides and the later methods reveal by role
     * and state; every method here uses them without null checks, so they must be set before
     * initView runs.
     */
    TextView tvTitleBack;
    ImageView userIv;
    TextView userName;
    TextView issueStateTv;
    TextView offerMoneyTv;
    TextView issueTimeTv;
    TextView issueTitleTv;
    TextView issueDetails;
    TextView issuePrTv;
    ImageView detailsWechatShareLy;
    RelativeLayout pbLy;
    RecyclerView questionRv;
    LinearLayout llQuestionDetailsScope;
    RelativeLayout rlQuestionDiscussionScope;
    ImageView ivHint;
    TextView tvIMHint;
    RelativeLayout rlClaim;
    TextView tvMeAnswer;
    TextView tvMeUnableAnswer;
    TextView tvStopOffer;
    LinearLayout llSolveQuestion;
    LinearLayout llUnableSolveQuestion;
    LinearLayout llQuestionSolveState;
    LinearLayout llQuestionCloseState;
    LinearLayout llHint;
    NoConflictRecyclerView rvChatList;
    ImageView ivChatAudio;
    ImageView tvChatEmoji;
    ImageView ivChatAdd;
    TextView tvChatSendMessage;
    LinearLayout llChatConsole;
    LinearLayout llBestAnswer;
    EditText etChat;
    NestedScrollView svQuestionList;
    LinearLayout llMainQuestion;
    LinearLayout llHomeShowQuestion;
    LinearLayout llHomeHideQuestion;
    LinearLayout llShowAnswer;
    LinearLayout llHideAnswer;
    LinearLayout llQuestionShowState;
    RelativeLayout rlAnswerHide;
    TextView tvChatAddPicture;
    LinearLayout llChatConsoleAdd;
    RecordButton btnAudio;
    RelativeLayout moreGroups;
    RelativeLayout rlMain;
    RelativeLayout rlChatList;
    PullToRefreshRecyclerView rvAnswerList;
    ImageView ivMemberHeadBg;
    ImageView ivMemberHeadIc;
    TextView tvMeRaceAnswer;
    LinearLayout llRaceAnswerHint;
    ImageView ivPeerMedalTrumpet;
    ImageView ivPeerMedalGolden;
    ImageView ivPeerMedalSpecialist;
    ImageView ivLayoutCloseOrOpen;
    LinearLayout llHead;
    LinearLayout llChatListPb;
    RelativeLayout rlMiddleHead;
    NoConflictRecyclerView rvOptimumAnswerList;
    TextView tvShareOne;
    LinearLayout llContinueShare;
    RelativeLayout rlShareData;
    RelativeLayout rlShareLookAnswer;
    Button btLookWxAnswer;
    LinearLayout llAnswerListPb;
    LinearLayout llQuestionMedal;
    LinearLayout llQuestionBanned;
    RelativeLayout rlShowMemberHeadBg;
    TextView text1;
    TextView forbiddenText;

    /** 问题状态：0 待揭榜，1 答疑中，2 已解决，3 已关闭 */
    private static final int STATE_WAIT = 0;
    private static final int STATE_ANSWERING = 1;
    private static final int STATE_SOLVED = 2;
    /**
     * A status outside 0..3 reaches the default branch in initQuestionView and gets an empty
     * label, and isOpen treats it as not open.
     */
    private static final int STATE_CLOSED = 3;

    /**
     * Launch extras, read once in onCreate. redirectTo sets the first four and leaves whoId and
     * whoName null; messageRedirectTo sets questionId, messageUniquenessId, whoName and whoId and
     * leaves clickPosition and groupId null.
     */
    private String mQuestionId;
    private String mClickPosition;
    private String mMessageUniquenessId;
    private String mGroupId;
    private String mWhoId;
    private String mWhoName;

    /**
     * Question fields are written inside the details network callback before it posts to the UI
     * thread, and each reload overwrites them.
     */
    private String mQuestionUserId;
    private String mQuestionUserName;
    private String mQuestionUserHead;
    private String mQuestionTitle;
    private String mQuestionDetails;
    private String mQuestionMoney;
    private int mQuestionState;
    /**
     * mIsAnonym 1 hides the asker's name and avatar from everyone but the asker; mIsShow 1 means
     * the question shows on the home page and defaults to 1 when the response lacks the key.
     */
    private int mIsAnonym;
    private int mIsShow;
    /**
     * Cleared and refilled on every details load; the same list feeds the image grid adapter and
     * the ask-again event.
     */
    private ArrayList<String> mQuestionImages = new ArrayList<>();

    /** The chat partner: an answerer for the asker, the asker for everyone else. */
    private String mPeerId;
    /**
     * mPeerId null or empty means no chat is open: sendTextMessage and the picture picker return
     * at once, and adopting asks the asker to pick an answerer first.
     */
    private String mPeerName;
    private String mPeerHead;
    /**
     * Flipped by ivLayoutCloseOrOpen; true hides llMainQuestion.
     */
    private boolean mIsMainFold;

    private FooterData mFooterData;
    /**
     * The answer adapter is built once with this list; later loads clear and refill it and pass it
     * to refreshData.
     */
    private List<QuestionAnswerListBean.DataBean.AnswererBean> mAnswerList = new ArrayList<>();
    private QuestionDetailsAnswerAdapter mAnswerAdapter;
    /**
     * Handed to each new ChatAdapter and cleared whenever a chat opens, so one partner's messages
     * never carry into another's chat.
     */
    private List<QuestionChatMessageBean.DataBean.ListBean> mChatList = new ArrayList<>();
    private ChatAdapter mChatAdapter;
    /**
     * Registered on the first openChat and kept for later chats, since receiveMessage reads
     * mPeerId when each message arrives; onDestroy removes it.
     */
    private TIMMessageListener mMessageListener;
    /**
     * One circle-crop option set shared by the avatar loads.
     */
    private RequestOptions mOptions = RequestOptions.circleCropTransform();

    public static void redirectTo(Context context, String questionId, String clickPosition, String messageUniquenessId, String groupId) {
        Intent intent = new Intent(context, QuestionDetailsActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("clickPosition", clickPosition);
        intent.putExtra("messageUniquenessId", messageUniquenessId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * From the message list: opens the chat with whoId directly (the asker's answerer or the
     * answerer's asker).
     */
    public static void messageRedirectTo(Context context, String questionId, String messageId, String name, String whoId) {
        // clickPosition and groupId stay unset on this path, so the group share in
        // onViewClickedWechatShare passes empty strings for them.
        Intent intent = new Intent(context, QuestionDetailsActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("messageUniquenessId", messageId);
        intent.putExtra("whoName", name);
        intent.putExtra("whoId", whoId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout, binding, EventBus registration and the extras that initData reads are all in
        // place before super.onCreate is called.
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_question_details);
        ButterKnife.bind(this);
        // Needed for updateQuestionState; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mQuestionId = getIntent().getStringExtra("questionId");
        mClickPosition = getIntent().getStringExtra("clickPosition");
        mMessageUniquenessId = getIntent().getStringExtra("messageUniquenessId");
        mGroupId = getIntent().getStringExtra("groupId");
        mWhoId = getIntent().getStringExtra("whoId");
        mWhoName = getIntent().getStringExtra("whoName");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Removing the IM listener stops the SDK from calling receiveMessage on this finished
        // activity.
        EventBus.getDefault().unregister(this);
        if (mMessageListener != null) {
            TIMManager.getInstance().removeMessageListener(mMessageListener);
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter: every request in this screen goes straight through TMNetWork.
        return null;
    }

    @Override
    protected void initView() {
        // Starts from a blank screen; initQuestionView and openChat show only the parts that fit
        // the viewer's role and the question state.
        llBestAnswer.setVisibility(View.GONE);
        rlChatList.setVisibility(View.GONE);
        llChatConsole.setVisibility(View.GONE);
        llChatConsoleAdd.setVisibility(View.GONE);
        btnAudio.setVisibility(View.GONE);
        rlClaim.setVisibility(View.GONE);
        llQuestionSolveState.setVisibility(View.GONE);
        llQuestionCloseState.setVisibility(View.GONE);
        llQuestionShowState.setVisibility(View.GONE);
        llQuestionBanned.setVisibility(View.GONE);
        tvMeAnswer.setVisibility(View.GONE);
        tvMeRaceAnswer.setVisibility(View.GONE);
        tvMeUnableAnswer.setVisibility(View.GONE);
        tvStopOffer.setVisibility(View.GONE);
        rvAnswerList.setVisibility(View.GONE);
        forbiddenText.setVisibility(View.GONE);
        // Question images in three columns, so five images fill one row of three and one of two.
        questionRv.setLayoutManager(new GridLayoutManager(this, 3));
        rvAnswerList.setLayoutManager(new LinearLayoutManager(this));
        rvChatList.setLayoutManager(new LinearLayoutManager(this));
        rvOptimumAnswerList.setLayoutManager(new LinearLayoutManager(this));
        // Handed to the answer adapter when it is first built in getAnswerList.
        mFooterData = new FooterData(false, false, "");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // A card or message without a question id has nothing to show.
        if (TextUtils.isEmpty(mQuestionId)) {
            ToastUtils.showLongToast("问题不存在");
            finish();
            return;
        }
        // The progress view is hidden again on every path below: failure, non-200 code, success
        // and parse error.
        pbLy.setVisibility(View.VISIBLE);
        TMNetWork.doGet("QuestionDetailsActivity", "/question/getAppQuestionDetail?question_id=" + mQuestionId + "&user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pbLy.setVisibility(View.GONE);
                        ToastUtils.showLongToast("网络错误，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in a string for logging and
                // parsing.
                String body = response.body().string();
                LogUtils.i("TESTQUESTIONDETAILS", body);
                try {
                    JSONObject object = new JSONObject(body);
                    // getInt throws when "code" is missing, which lands in the catch below. Any
                    // code other than 200 closes the screen; 20002 gets its own message and every
                    // other code shares one.
                    final int code = object.getInt("code");
                    if (code != 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pbLy.setVisibility(View.GONE);
                                ToastUtils.showLongToast(code == 20002 ? "该问题已被删除" : "问题不存在");
                                finish();
                            }
                        });
                        return;
                    }
                    JSONObject data = object.getJSONObject("data");
                    // optString gives "" rather than null for a missing key, so these fields are
                    // non-null after a parse; a missing "data" object throws and goes to the
                    // catch.
                    mQuestionUserId = data.optString("user_id");
                    mQuestionUserName = data.optString("nickname");
                    mQuestionUserHead = data.optString("avatar_url");
                    mQuestionTitle = data.optString("title");
                    mQuestionDetails = data.optString("detail");
                    mQuestionMoney = data.optString("money");
                    mQuestionState = data.optInt("status");
                    mIsAnonym = data.optInt("is_anonym");
                    mIsShow = data.optInt("is_show", 1);
                    // ctime is in seconds and is turned into milliseconds in initQuestionView.
                    final int ctime = data.optInt("ctime");
                    final int isBanned = data.optInt("is_banned");
                    final int answerNum = data.optInt("answer_num");
                    // Clearing first keeps a reload from duplicating images; blank entries are
                    // skipped, so ["a", "", "b"] yields two images.
                    mQuestionImages.clear();
                    JSONArray img = data.optJSONArray("img");
                    if (img != null) {
                        for (int i = 0; i < img.length(); i++) {
                            if (!TextUtils.isEmpty(img.optString(i))) mQuestionImages.add(img.optString(i));
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pbLy.setVisibility(View.GONE);
                            // Values read above are passed in because only the fields, not these
                            // locals, outlive this callback.
                            initQuestionView(ctime, isBanned, answerNum);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pbLy.setVisibility(View.GONE);
                            ToastUtils.showLongToast("网络错误，请稍后重试");
                        }
                    });
                }
            }
        });
    }

    /**
     * Only waiting or answering questions accept chat input and answers.
     */
    private boolean isOpen() {
        return mQuestionState == STATE_WAIT || mQuestionState == STATE_ANSWERING;
    }

    private boolean isAsker() {
        // Compares ids as strings; before the details load mQuestionUserId is null and everyone is
        // treated as a non-asker.
        return !TextUtils.isEmpty(mQuestionUserId) && mQuestionUserId.equals(AppUtil.getUserId());
    }

    private void initQuestionView(int ctime, int isBanned, int answerNum) {
        // For a non-asker on an anonymous question both the name and the avatar are replaced, and
        // the avatar load gets no URL, so the default head image is shown.
        userName.setText(mIsAnonym == 1 && !isAsker() ? "匿名用户" : mQuestionUserName);
        Glide.with(this).load(mIsAnonym == 1 && !isAsker() ? "" : mQuestionUserHead).apply(mOptions)
                .placeholder(R.mipmap.me_fg_default_head).error(R.mipmap.me_fg_default_head).into(userIv);
        issueTitleTv.setText(mQuestionTitle);
        issueDetails.setText(mQuestionDetails);
        issueDetails.setVisibility(TextUtils.isEmpty(mQuestionDetails) ? View.GONE : View.VISIBLE);
        offerMoneyTv.setText("¥" + mQuestionMoney);
        // The long multiply avoids int overflow: ctime 1,600,000,000 seconds becomes
        // 1,600,000,000,000 ms, far above the int maximum of about 2.1 billion.
        issueTimeTv.setText(TimeUtils.friendlyTime1(this, new Date(ctime * 1000L)));
        issuePrTv.setText(answerNum + "人回答");
        questionRv.setAdapter(new QuestionImageListAdapter(this, mQuestionImages, this));
        // The banned notice follows is_banned, independent of status.
        llQuestionBanned.setVisibility(isBanned == 1 ? View.VISIBLE : View.GONE);
        switch (mQuestionState) {
            case STATE_WAIT:
                issueStateTv.setText("待揭榜");
                break;
            case STATE_ANSWERING:
                issueStateTv.setText("答疑中");
                break;
            case STATE_SOLVED:
                issueStateTv.setText("已解决");
                break;
            case STATE_CLOSED:
                issueStateTv.setText("已关闭");
                break;
            default:
                issueStateTv.setText("");
                break;
        }
        // The closed notice is shown only for status 3; a solved question also fetches its best
        // answer.
        llQuestionCloseState.setVisibility(mQuestionState == STATE_CLOSED ? View.VISIBLE : View.GONE);
        if (mQuestionState == STATE_SOLVED) {
            getBestAnswer();
        }
        if (isAsker()) {
            // The asker manages the question and picks one answerer to chat with.
            llQuestionShowState.setVisibility(View.VISIBLE);
            // With mIsShow 1 the question is already on the home page, so only the hide action is
            // offered; any other value offers the show action.
            llHomeShowQuestion.setVisibility(mIsShow == 1 ? View.GONE : View.VISIBLE);
            llHomeHideQuestion.setVisibility(mIsShow == 1 ? View.VISIBLE : View.GONE);
            // Stopping the reward is offered only while the question still waits for an answerer.
            tvStopOffer.setVisibility(mQuestionState == STATE_WAIT ? View.VISIBLE : View.GONE);
            getAnswerList();
            // whoId comes from messageRedirectTo; the chat opens with that answerer unless the id
            // is the asker's own. No avatar is known on this path, so "" is passed.
            if (!TextUtils.isEmpty(mWhoId) && !mWhoId.equals(AppUtil.getUserId())) {
                openChat(mWhoId, mWhoName, "");
            }
        } else {
            // A non-asker can start answering only while the question is open.
            tvMeAnswer.setVisibility(isOpen() ? View.VISIBLE : View.GONE);
            // Opening from the message list goes straight into the chat only when whoId is the
            // asker and the question is still open.
            if (!TextUtils.isEmpty(mWhoId) && mWhoId.equals(mQuestionUserId) && isOpen()) {
                openChat(mQuestionUserId, mQuestionUserName, mQuestionUserHead);
            }
        }
    }

    /**
     * 获取回答人列表（提问者可见）
     */
    private void getAnswerList() {
        // Fetches who has answered; called on load, on back from a chat and when another answerer
        // messages the asker.
        llAnswerListPb.setVisibility(View.VISIBLE);
        TMNetWork.doGet("QuestionDetailsActivity", "/question/responder?question_id=" + mQuestionId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llAnswerListPb.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                LogUtils.i("TESTANSWERLIST", body);
                // On a non-2xx response the method returns before posting anything to the UI
                // thread.
                if (!response.isSuccessful()) return;
                final QuestionAnswerListBean bean = NBSGsonInstrumentation.fromJson(new Gson(), body, QuestionAnswerListBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llAnswerListPb.setVisibility(View.GONE);
                        mAnswerList.clear();
                        // A null bean, a non-200 code or missing data all leave the list empty,
                        // which shows the empty hint.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null && bean.getData().getAnswerer() != null) {
                            mAnswerList.addAll(bean.getData().getAnswerer());
                        }
                        llHint.setVisibility(mAnswerList.size() == 0 ? View.VISIBLE : View.GONE);
                        tvIMHint.setText(mAnswerList.size() == 0 ? "暂无回答" : "");
                        rvAnswerList.setVisibility(View.VISIBLE);
                        // The adapter is built once and later only refreshed, so the scroll
                        // position and the FooterData it holds survive reloads.
                        if (mAnswerAdapter == null) {
                            mAnswerAdapter = new QuestionDetailsAnswerAdapter(QuestionDetailsActivity.this, mFooterData, mAnswerList, QuestionDetailsActivity.this);
                            rvAnswerList.setAdapter(mAnswerAdapter);
                        } else {
                            mAnswerAdapter.refreshData(mAnswerList);
                        }
                    }
                });
            }
        });
    }

    /**
     * An answerer row was tapped: the asker chats with that answerer.
     */
    @Override
    public void answerItemOnClick(int answerId, String answerHead, String answerName, int questionStatus) {
        // Answerer ids are ints from the list but strings in the URLs and IM, hence the
        // conversion.
        openChat(String.valueOf(answerId), answerName, answerHead);
        if (mAnswerAdapter != null) {
            // Clears this answerer's unread badge in the list under the "Question" label.
            mAnswerAdapter.clearAnswerMessageCount("Question", String.valueOf(answerId));
        }
    }

    /**
     * Shows the chat with one partner, loads its history and listens for new IM messages.
     */
    private void openChat(String peerId, String peerName, String peerHead) {
        // The peer is stored first because getChatMessage, clearUnreadMessage and receiveMessage
        // all read mPeerId.
        mPeerId = peerId;
        mPeerName = peerName;
        mPeerHead = peerHead;
        rlChatList.setVisibility(View.VISIBLE);
        // Input is shown only while the question is open; adopting and the asker's state controls
        // are for the asker, and the leave-chat button is for an answerer.
        llChatConsole.setVisibility(isOpen() ? View.VISIBLE : View.GONE);
        rlClaim.setVisibility(isAsker() && isOpen() ? View.VISIBLE : View.GONE);
        llQuestionSolveState.setVisibility(isAsker() && isOpen() ? View.VISIBLE : View.GONE);
        tvMeUnableAnswer.setVisibility(!isAsker() && isOpen() ? View.VISIBLE : View.GONE);
        tvMeAnswer.setVisibility(View.GONE);
        mChatList.clear();
        // A new adapter per chat, given the asker's id and the anonymity flag.
        mChatAdapter = new ChatAdapter(this, mQuestionUserId, mChatList, "", String.valueOf(mIsAnonym), new ArrayList<String>());
        mChatAdapter.setImageItemClickListener(this);
        rvChatList.setAdapter(mChatAdapter);
        getChatMessage();
        clearUnreadMessage();
        // Only the first call registers the listener; returning false leaves the messages to any
        // other listener the SDK has.
        if (mMessageListener == null) {
            mMessageListener = new TIMMessageListener() {
                @Override
                public boolean onNewMessages(List<TIMMessage> msgs) {
                    for (TIMMessage msg : msgs) {
                        receiveMessage(msg);
                    }
                    return false;
                }
            };
            TIMManager.getInstance().addMessageListener(mMessageListener);
        }
    }

    private void getChatMessage() {
        llChatListPb.setVisibility(View.VISIBLE);
        // History from me to the current peer; the peer is read when the request is built.
        TMNetWork.doGet("QuestionDetailsActivity", "/question/getMessage?question_id=" + mQuestionId + "&from_id=" + AppUtil.getUserId() + "&to_id=" + mPeerId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llChatListPb.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                LogUtils.i("TESTQUESTIONCHAT", body);
                final QuestionChatMessageBean bean = response.isSuccessful() ? NBSGsonInstrumentation.fromJson(new Gson(), body, QuestionChatMessageBean.class) : null;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        llChatListPb.setVisibility(View.GONE);
                        // An empty or failed history leaves the freshly cleared chat list as it
                        // is.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null && bean.getData().getList() != null && mChatAdapter != null) {
                            mChatAdapter.refreshChatList(bean.getData().getList());
                            // Scrolls to the newest message after the history is shown.
                            rvChatList.scrollToPosition(mChatAdapter.getItemCount() - 1);
                        }
                    }
                });
            }
        });
    }

    private void clearUnreadMessage() {
        // The direction is the reverse of getMessage because it marks the messages the peer sent
        // to me as read; no callback, so its result is not checked.
        TMNetWork.doGet("QuestionDetailsActivity", "/im/MessageRead?question_id=" + mQuestionId + "&from_id=" + mPeerId + "&to_id=" + AppUtil.getUserId(), null);
    }

    /**
     * IM messages of this question: text, the "Question" label and the question JSON. A message
     * from the open chat partner is added to the chat; for the asker a message from another
     * answerer updates that answerer's row.
     */
    private void receiveMessage(TIMMessage msg) {
        // Only messages with at least three elements, all text, pass: element 0 is the content, 1
        // the label, 2 the question JSON, the order sendToPeer builds. A message whose first
        // element is a picture does not pass.
        if (msg == null || msg.getElementCount() < 3) return;
        TIMElem elem = msg.getElement(0);
        TIMElem label = msg.getElement(1);
        TIMElem json = msg.getElement(2);
        if (elem.getType() != TIMElemType.Text || label.getType() != TIMElemType.Text || json.getType() != TIMElemType.Text) {
            return;
        }
        if (!"Question".equals(((TIMTextElem) label).getText())) return;
        try {
            JSONObject object = new JSONObject(((TIMTextElem) json).getText());
            // Messages about other questions and those with unparsable JSON are dropped.
            if (!mQuestionId.equals(object.optString("questionId"))) return;
        } catch (JSONException e) {
            return;
        }
        // Read here on the SDK's thread; the choice between adding and refreshing waits until the
        // UI thread, so it uses the peer current at that moment.
        final String sender = msg.getSender();
        final String text = ((TIMTextElem) elem).getText();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sender != null && sender.equals(mPeerId)) {
                    addChatMessage(sender, mPeerName, mPeerHead, text);
                } else if (isAsker() && mAnswerAdapter != null) {
                    // For the asker, a message from anyone but the open peer refetches the whole
                    // answer list, so new answerers and their rows are updated.
                    getAnswerList();
                }
            }
        });
    }

    private void addChatMessage(String fromId, String nickName, String head, String text) {
        if (mChatAdapter == null) return;
        QuestionChatMessageBean.DataBean.ListBean bean = new QuestionChatMessageBean.DataBean.ListBean();
        // A non-numeric or empty id becomes 0: "10086" gives 10086, "abc" gives 0.
        bean.setFrom_id(TextUtils.isEmpty(fromId) || !AppUtil.checkIsNumeric(fromId) ? 0 : Integer.parseInt(fromId));
        bean.setFrom_id_nickname(nickName);
        bean.setFrom_id_avatar_url(head);
        bean.setType("TIMTextElem");
        bean.setMessage(text);
        // The message time is the current time from AppUtil.getTenTime, parsed as an int.
        bean.setCtime(Integer.parseInt(AppUtil.getTenTime()));
        mChatAdapter.addListDate(bean);
        rvChatList.scrollToPosition(mChatAdapter.getItemCount() - 1);
    }

    /**
     * Sends text to the chat partner and reports it to the server, which keeps the history and,
     * for an answerer's first message, adds the answerer to the question.
     */
    private void sendTextMessage(final String message) {
        // Without a chat partner nothing is shown or sent.
        if (TextUtils.isEmpty(mPeerId)) return;
        // Shown locally before sending, so the bubble appears whether or not the IM send succeeds.
        addChatMessage(AppUtil.getUserId(), AppUtil.getUserNickName(), AppUtil.getUserAvatar(), message);
        etChat.setText("");
        TIMTextElem elem = new TIMTextElem();
        elem.setText(message);
        sendToPeer(elem, "TIMTextElem", message);
    }

    /**
     * Reports a message (text, or the uploaded picture's URL) to the server and sends it over the
     * IM as content, "Question" label and question JSON.
     */
    private void sendToPeer(TIMElem elem, String type, String message) {
        try {
            // Reported to the server before and independent of the IM send. The text is
            // URL-encoded as UTF-8, so "a b&c" goes out as "a+b%26c"; UTF-8 is always supported,
            // so the catch does not run in practice.
            TMNetWork.doGet("QuestionDetailsActivity", "/question/responderStatus?question_id=" + mQuestionId
                    + "&from_id=" + AppUtil.getUserId() + "&to_id=" + mPeerId
                    + "&type=" + type + "&message=" + URLEncoder.encode(message, "UTF-8"), null);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only the asker passes the question's anonymity flag; answerers always send "0".
        String isAnonym = isAsker() ? String.valueOf(mIsAnonym) : "0";
        // One-to-one conversation keyed by the peer's id.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, mPeerId);
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem1 = new TIMTextElem();
        elem1.setText("Question");
        TIMTextElem elem2 = new TIMTextElem();
        elem2.setText(AppUtil.createQuestionJson(mQuestionId, isAnonym));
        // addElement returns 0 on success; the first failure stops the chain and nothing is sent,
        // and the order fixes the indexes that receiveMessage reads.
        if (msg.addElement(elem) != 0 || msg.addElement(elem1) != 0 || msg.addElement(elem2) != 0) {
            return;
        }
        // The outcome is only logged, since the server report and the local bubble are already
        // done.
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.i("TESTIMMESSAGE", "IM消息发送失败:" + desc);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                LogUtils.i("TESTIMMESSAGE", "IM消息发送成功");
            }
        });
    }

    /**
     * 获取最佳答案
     */
    private void getBestAnswer() {
        // On failure the best-answer block keeps its current visibility.
        TMNetWork.doGet("QuestionDetailsActivity", "/question/getAnswerStatus?question_id=" + mQuestionId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                final BestAnswerBean bean = response.isSuccessful() ? NBSGsonInstrumentation.fromJson(new Gson(), body, BestAnswerBean.class) : null;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The block appears only when there is at least one best answer.
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null && bean.getData().size() > 0) {
                            llBestAnswer.setVisibility(View.VISIBLE);
                            rvOptimumAnswerList.setAdapter(new BestAnswerAdapter(QuestionDetailsActivity.this, mQuestionUserId, bean.getData()));
                        } else {
                            llBestAnswer.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs one question action on the server and reloads the screen when it reports 200.
     */
    private void questionAction(String url, final String successText, final boolean finishAfter) {
        // Shared by adopting, marking unsolvable, stopping the reward, deleting and home-page show
        // or hide.
        TMNetWork.doGet("QuestionDetailsActivity", url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast("网络错误，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                // A body that cannot be parsed leaves code 0 and an empty msg, which shows the
                // generic failure toast.
                int code = 0;
                String msg = "";
                try {
                    JSONObject object = new JSONObject(body);
                    code = object.getInt("code");
                    msg = object.optString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final int finalCode = code;
                final String finalMsg = msg;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On 200 a delete closes the screen and every other action reloads it;
                        // otherwise the server's msg is shown when it has one.
                        if (finalCode == 200) {
                            ToastUtils.showLongToast(successText);
                            if (finishAfter) {
                                finish();
                            } else {
                                reload();
                            }
                        } else {
                            ToastUtils.showLongToast(TextUtils.isEmpty(finalMsg) ? "操作失败，请稍后重试" : finalMsg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Hides the chat panes and reloads the details. mWhoId still holds its launch value, so
     * initQuestionView reopens that chat; mPeerId is not cleared here.
     */
    private void reload() {
        rlChatList.setVisibility(View.GONE);
        llChatConsole.setVisibility(View.GONE);
        rlClaim.setVisibility(View.GONE);
        initData();
    }

    /**
     * Outside taps do not dismiss the dialog; onConfirm runs only when the user confirms, and
     * cancel does nothing.
     */
    private void confirm(String content, final Runnable onConfirm) {
        OverallDialog.newInstance()
                .setContentText(content)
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
                        onConfirm.run();
                    }
                })
                .activityShow(getSupportFragmentManager());
    }

    /**
     * Click dispatcher keyed by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.user_iv:
                // On an anonymous question a non-asker cannot open the asker's home page.
                if (mIsAnonym == 1 && !isAsker()) return;
                if (!TextUtils.isEmpty(mQuestionUserId)) {
                    PersonalHomePageActivity.redirectTo(this, mQuestionUserId, mQuestionUserName, mQuestionUserHead);
                }
                break;
            case R.id.tvMeAnswer:
            case R.id.tvMeRaceAnswer:
                // Answering needs a logged-in user; the chat always opens with the asker.
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(this);
                    return;
                }
                openChat(mQuestionUserId, mQuestionUserName, mQuestionUserHead);
                break;
            case R.id.tvMeUnableAnswer:
                // An answerer leaves the chat; clearing mPeerId blocks sending until a chat opens
                // again.
                rlChatList.setVisibility(View.GONE);
                llChatConsole.setVisibility(View.GONE);
                tvMeUnableAnswer.setVisibility(View.GONE);
                tvMeAnswer.setVisibility(isOpen() ? View.VISIBLE : View.GONE);
                mPeerId = null;
                break;
            case R.id.tvChatSendMessage:
                // Trimmed, so a message of only spaces is rejected.
                String message = etChat.getText().toString().trim();
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showLongToast("请输入内容");
                    return;
                }
                sendTextMessage(message);
                break;
            case R.id.ivChatAudio:
                // The second line reads the visibility the first just set, so the record button
                // and the text field are always in opposite states.
                btnAudio.setVisibility(btnAudio.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                etChat.setVisibility(btnAudio.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tvChatEmoji:
            case R.id.ivChatAdd:
                llChatConsoleAdd.setVisibility(llChatConsoleAdd.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.llSolveQuestion:
                // Adopting needs an open chat; that chat's partner becomes answer_user_id.
                if (TextUtils.isEmpty(mPeerId)) {
                    ToastUtils.showLongToast("请选择回答者");
                    return;
                }
                confirm("确定采纳" + (TextUtils.isEmpty(mPeerName) ? "" : mPeerName) + "的回答吗？", new Runnable() {
                    @Override
                    public void run() {
                        questionAction("/question/answer?question_id=" + mQuestionId + "&answer_user_id=" + mPeerId, "已采纳", false);
                    }
                });
                break;
            case R.id.llUnableSolveQuestion:
                confirm("确定该问题无法解决吗？", new Runnable() {
                    @Override
                    public void run() {
                        questionAction("/question/unableSlove?question_id=" + mQuestionId, "问题已关闭", false);
                    }
                });
                break;
            case R.id.tvStopOffer:
                confirm("确定停止悬赏吗？", new Runnable() {
                    @Override
                    public void run() {
                        questionAction("/question/closeReward?question_id=" + mQuestionId, "已停止悬赏", false);
                    }
                });
                break;
            case R.id.llDeleteQuestion:
                confirm("确定删除该问题吗？", new Runnable() {
                    @Override
                    public void run() {
                        // Deleting closes the screen instead of reloading a question that no
                        // longer exists.
                        questionAction("/question/delQuestion?question_id=" + mQuestionId, "删除成功", true);
                    }
                });
                break;
            case R.id.llAgainCompileQuestion:
                // The ask-again event carries the details and image list to
                // QuestionCompileActivity under the "QuestionCompileAgainEvent" key.
                QuestionCompileAgainEvent event = new QuestionCompileAgainEvent();
                event.setQuestionDetails(mQuestionDetails);
                event.setImageArrayList(mQuestionImages);
                Bundle bundle = new Bundle();
                bundle.putSerializable("QuestionCompileAgainEvent", event);
                QuestionCompileActivity.redirectTo(this, bundle, "GroupChat");
                break;
            case R.id.llHomeShowQuestion:
                // Home-page show and hide go through without a confirm dialog.
                questionAction("/question/updateStatus?question_id=" + mQuestionId + "&is_show=1", "已在首页展示", false);
                break;
            case R.id.llHomeHideQuestion:
                questionAction("/question/updateStatus?question_id=" + mQuestionId + "&is_show=0", "已在首页隐藏", false);
                break;
            case R.id.llShowAnswer:
                // Shows the answer area and swaps the show and hide buttons.
                rlAnswerHide.setVisibility(View.VISIBLE);
                llShowAnswer.setVisibility(View.GONE);
                llHideAnswer.setVisibility(View.VISIBLE);
                break;
            case R.id.llHideAnswer:
                rlAnswerHide.setVisibility(View.GONE);
                llShowAnswer.setVisibility(View.VISIBLE);
                llHideAnswer.setVisibility(View.GONE);
                break;
            case R.id.ivLayoutCloseOrOpen:
                // Each tap flips the fold and hides or shows llMainQuestion.
                mIsMainFold = !mIsMainFold;
                llMainQuestion.setVisibility(mIsMainFold ? View.GONE : View.VISIBLE);
                break;
            case R.id.llQuestionMedal:
                // Opens the medals of the current chat partner, if any.
                if (!TextUtils.isEmpty(mPeerId)) {
                    MyMedalActivity.redirectTo(this, mPeerId);
                }
                break;
            case R.id.btLookWxAnswer:
                onViewClickedWechatShare();
                break;
            default:
                break;
        }
    }

    /**
     * 发送图片：选中的图片作为图片消息发给当前的聊天对象
     */
    public void onViewClicked() {
        // Sending a picture needs an open chat partner.
        if (TextUtils.isEmpty(mPeerId)) return;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.PictureSelectStyle)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result == null) return;
                        for (LocalMedia media : result) {
                            if (media == null) return;
                            // The compressed file is preferred over the original; a media item
                            // with neither path is skipped.
                            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getOriginalPath() : media.getCompressPath();
                            if (TextUtils.isEmpty(path)) continue;
                            QuestionChatMessageBean.DataBean.ListBean bean = new QuestionChatMessageBean.DataBean.ListBean();
                            bean.setFrom_id(Integer.parseInt(AppUtil.getUserId()));
                            bean.setFrom_id_nickname(AppUtil.getUserNickName());
                            bean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
                            bean.setType("TIMImageElem");
                            // The local path goes into the bubble; only the uploaded URL reaches
                            // the server.
                            bean.setMessage(path);
                            bean.setCtime(Integer.parseInt(AppUtil.getTenTime()));
                            mChatAdapter.addListDate(bean);
                            // Each picture is uploaded on its own and sent once its upload
                            // returns.
                            uploadPicture(path);
                        }
                    }
                });
    }

    /**
     * Uploads a picked picture, then sends it: the server keeps its URL, the IM gets the picture.
     */
    private void uploadPicture(final String path) {
        File file = new File(path);
        // Multipart upload with the file under "fileImage" and "put_type" set to "question".
        TMNetWork.doPost("QuestionDetailsActivity", "/user/putImages", new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileImage", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file))
                .addFormDataPart("put_type", "question")
                .build(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showLongToastSafe("发送失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // getString turns a numeric code into text, so both 200 and "200" match.
                    if ("200".equals(jsonObject.getString("code"))) {
                        final String imageUrl = jsonObject.getJSONObject("data").getString("imageurl");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TIMImageElem elem = new TIMImageElem();
                                // The IM message carries the local file, while sendToPeer reports
                                // the uploaded URL to the server.
                                elem.setPath(path);
                                sendToPeer(elem, "TIMImageElem", imageUrl);
                            }
                        });
                    } else {
                        ToastUtils.showLongToastSafe("发送失败，请稍后重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Share to WeChat friends, moments or a group.
     */
    public void onViewClickedWechatShare() {
        // Sharing needs a logged-in user.
        if (!AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(this);
            return;
        }
        QuestionShareBottomDialog.newInstance().setOnShareClickListener(new QuestionShareBottomDialog.OnQuestionShareClickListener() {
            @Override
            public void onClickWxFriendsShare() {
                ToastUtils.showLongToast("您还未安装微信客户端");
            }

            @Override
            public void onClickWxShare() {
                ToastUtils.showLongToast("您还未安装微信客户端");
            }

            @Override
            public void onClickAssociation() {
                // Missing launch extras go out as "" rather than null.
                GroupShareShowListActivity.redirectTo(QuestionDetailsActivity.this, mQuestionId,
                        TextUtils.isEmpty(mClickPosition) ? "" : mClickPosition,
                        TextUtils.isEmpty(mMessageUniquenessId) ? "" : mMessageUniquenessId,
                        TextUtils.isEmpty(mGroupId) ? "" : mGroupId);
            }
        }).show(getSupportFragmentManager(), "QuestionShareBottomDialog");
    }

    public void onViewClickedContinueShare() {
        // The continue-share button opens the same share dialog.
        onViewClickedWechatShare();
    }

    @Override
    public void onItemImageClick(List<String> imageUrlList, int currentIndex) {
        // A null or empty list opens no preview.
        if (imageUrlList == null || imageUrlList.size() == 0) {
            return;
        }
        ImagePreview.getInstance()
                .setContext(QuestionDetailsActivity.this)
                //设置从第几张开始看（索引从0开始）
                .setIndex(currentIndex)
                //设置是否显示下载按钮
                .setShowDownButton(false)
                .setImageList(imageUrlList)
                .start();
    }

    @Override
    public void onImageItemClick(String path) {
        // An empty path opens no preview.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ImagePreview.getInstance()
                .setContext(QuestionDetailsActivity.this)
                .setIndex(0)
                .setShowDownButton(false)
                .setImage(path)
                .start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateQuestionState(QuestionStateAlterationEvent event) {
        // Runs on the main thread; the event's id is compared as text, so id 42 matches
        // mQuestionId "42".
        if (event != null && !TextUtils.isEmpty(mQuestionId) && String.valueOf(event.getQuestionId()).equals(mQuestionId)) {
            reload();
        }
    }

    @Override
    public void onBackPressed() {
        // For the asker, back inside a chat returns to the answer list and refetches it so counts
        // and badges are current; otherwise, including an answerer in a chat, it closes the
        // screen.
        if (rlChatList.getVisibility() == View.VISIBLE && isAsker()) {
            rlChatList.setVisibility(View.GONE);
            llChatConsole.setVisibility(View.GONE);
            rlClaim.setVisibility(View.GONE);
            llQuestionSolveState.setVisibility(View.GONE);
            mPeerId = null;
            getAnswerList();
            return;
        }
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports each key press to the tracing library before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Tracing calls wrap the superclass lifecycle call on both sides.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Tracing records the start before the superclass call and its end after.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is recorded before the superclass call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

/*
 * Runs a one-to-one chat screen in two modes set by the "chatType" extra. "CustomerService" talks
 * to the fixed peer mCustomerUserId and pages history by message time; "OwnerChat" talks to
 * chatUserId and pages by message ID. History arrives by HTTP GET, is parsed with Gson and is
 * shown in rvCustomerList through one ChatAdapter per mode, while onTopScroll fetches older pages.
 * Text, pictures and reservation cards go out as TIM C2C messages of three elements (content, mode
 * tag, sender JSON), the layout that the listener from onCreate parses. In OwnerChat mode a local
 * Conversation row is created on the first send and refreshed on stop.
 */
package com.fenrirex.tanma.activity;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.google.gson.Gson;
import com.heytap.mcssdk.utils.LogUtil;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.ChatAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.CustomerChatBean;
import com.fenrirex.tanma.bean.CustomerMessageListBean;
import com.fenrirex.tanma.bean.OwnerChatBean;
import com.fenrirex.tanma.bean.QuestionChatMessageBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.custom.NoConflictRecyclerView;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.gen.ConversationDao;
import com.fenrirex.tanma.im.IMUtils;
import com.fenrirex.tanma.im.face.Emoji;
import com.fenrirex.tanma.im.face.FaceFragment;
import com.fenrirex.tanma.im.face.FaceManager;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.view.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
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
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：客服聊天界面页面
 */
public class CustomerServiceActivity extends BaseActivity implements NoConflictRecyclerView.OnTopScrolledListener,
        ChatAdapter.SetOnHeadClickListener, ChatAdapter.ImageItemClickListener,ChatAdapter.OnReservationClickListener {

    public NBSTraceUnit _nbs_trace;
    RelativeLayout moreCustomerGroups;
    private FragmentManager mFragmentManager;
    private FaceFragment mFaceFragment;
    NoConflictRecyclerView rvCustomerList;
    /**
     * Conversation peer used whenever mChatType is "CustomerService". The guard in the send
     * methods returns only when both this and mChatUserId are empty.
     */
    private String mCustomerUserId = "000";
    /**
     * True while a history request is in flight; onTopScroll starts no new page while it is set.
     */
    private boolean mIsLoading = false;
    private ChatAdapter mCustomerChatAdapter;
    private CustomerChatBean mCustomerChatBean;
    /**
     * Last parsed owner-chat history page. Only getHistoryOwnerChat assigns it, and besides
     * driving the cursor it also gates picture sending in selectPicture.
     */
    private OwnerChatBean mQuestionChatMessageBean;
    /**
     * Customer-service paging cursor: the ctime of the first row of the latest page, sent as
     * message_time on the next request.
     */
    private int mTimeIndex;
    private List<QuestionChatMessageBean.DataBean.ListBean> myOwnerBeanList;
    EditText etCustomerChat;
    TextView forbiddenCustomerText;
    LinearLayout llCustomerChatConsole;
    LinearLayout llCustomerContentMain;
    LinearLayout llCustomerMain;
    ImageView ivCustomerChatAdd;
    LinearLayout llCustomerChatConsoleAdd;
    TextView tvTitleBack;
    TextView tvTitleText;
    private ChatAdapter mOwnerChatAdapter;
    /**
     * Owner-chat paging cursor: the ID of the first row of the latest page. Null or empty makes
     * the next load count as the first page, and clearing it after a 20002 reply stops further
     * top-scroll loads.
     */
    private String mNextReqMessageID;
    TextView tvCustomerChatSendMessage;
    ImageView tvCustomerChatEmoji;
    TextView tvCustomerChatAddPicture;
    TextView tvCustomerAppointmentCard;
    /**
     * Registered once in receiveCustomerMessage and removed in onDestroy. While it is non-null, a
     * second registration is skipped.
     */
    private TIMMessageListener mMessageListener;
    private String mChatType;
    private String mChatName;
    private String mChatUserId;
    /**
     * Chat partner's avatar and nickname from the intent, used for incoming rows and for the local
     * Conversation row.
     */
    private String mOwnerChatUserHead;
    private String mOwnerChatNickName;

    @Override
    protected BasePresenter selectPresenter() {
        // Returns no presenter; this screen makes its requests and IM calls itself.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts first, so the whole create phase is measured; each return path ends with
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_customer_service);
        // Binding must come before anything touches a view field. The returned Unbinder is not
        // kept, so the fields stay bound for the activity's life.
        ButterKnife.bind(this);
        // Calls finish() when the stored banned flag equals 1.
        checkMyUserIsBanned();
        // Registered before the early return below, so onDestroy's unregister always has a
        // matching register.
        EventBus.getDefault().register(this);
        // The extras are stored before super.onCreate because initView, initData and initListener
        // read mChatType and the partner fields.
        mChatType = getIntent().getStringExtra("chatType");
        mOwnerChatNickName = getIntent().getStringExtra("chatName");
        mOwnerChatUserHead = getIntent().getStringExtra("ownerChatUserHead");
        mChatUserId = getIntent().getStringExtra("chatUserId");
        // Without a chat type neither mode applies. super.onCreate still runs, as Android requires
        // of every activity, and onBackPressed then finishes the screen.
        if (TextUtils.isEmpty(mChatType)) {
            super.onCreate(savedInstanceState);
            onBackPressed();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // The IM message listener is installed only for a logged-in user.
        if(AppUtil.checkUserLoginState()){
            receiveCustomerMessage();
        }

        // 3 = IM 已登出
        if (IMUtils.checkUserImState() == TIMManager.TIM_STATUS_LOGOUT && AppUtil.checkUserLoginState()) {
            // Logs back in to IM when its status is logged out but the app session is still valid,
            // so that messages can be received and sent.
            IMUtils.IMLogin(AppUtil.getUserId(), AppUtil.getUserToken());
        }
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * EventBus delivers every posted String to both subscribers, including "needRefreshGroupEnd"
     * from insertEndChat. Each handler reacts only to its own value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bannedUser(String string) {
        if (!TextUtils.isEmpty(string) && "bannedUser".equals(string)) {
            onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(String string) {
        if (!TextUtils.isEmpty(string) && "LogOutEvent".equals(string)) {
            onBackPressed();
        }
    }

    //接收热群客服消息
    private void receiveCustomerMessage() {

        // Keeps to one listener per activity instance.
        if (mMessageListener != null) {
            return;
        }

        mMessageListener = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                // Every message of the batch is handled in turn.
                for (TIMMessage timMessage : msgs) {
                // Every incoming message is logged before filtering.
                LogUtils.i("TESTQWDQWQQ",timMessage.toString());
                TIMConversation timConversation = timMessage.getConversation();
                // Default for a message without a conversation. Its name never equals "C2C", so
                // such messages are skipped.
                TIMConversationType type = TIMConversationType.Invalid;
                if(timConversation!=null){
                    type = timConversation.getType();
                }
                LogUtils.i("TEST88","C2C"+type);
                String chatType = String.valueOf(type);
                // Skips messages from that one fixed sender ID and any non-C2C conversation.
                // String.valueOf on the enum gives its name, e.g. "C2C".
                if(!"tanmahuibao_ad".equals(timMessage.getSender())&&!TextUtils.isEmpty(chatType)&&"C2C".equals(chatType)) {
                    // Incoming messages must match the layout the send methods build: element 0
                    // holds the content, element 1 the mode tag and element 2 the sender JSON.
                    TIMElem elem1 = timMessage.getElement(0);
                    TIMElem elem2 = timMessage.getElement(1);
                    TIMElem elem3 = timMessage.getElement(2);
                    if (elem1 != null && elem2 != null && elem3 != null) {
                        TIMElemType elem1Type = elem1.getType();
                        TIMElemType elem2Type = elem2.getType();
                        TIMElemType elem3Type = elem3.getType();
                        // An all-text message carries either plain text or a reservation card; the
                        // JSON in the third element tells them apart.
                        if (elem1Type == TIMElemType.Text && elem2Type == TIMElemType.Text && elem3Type == TIMElemType.Text) {
                            // Element 1 is the mode tag. Any tag other than the two cases below is
                            // ignored.
                            TIMTextElem timTextElem = (TIMTextElem) elem2;
                            String messageType = timTextElem.getText();
                            switch (messageType) {
                                case "CustomerService":
                                    TIMTextElem timTextElemOne = (TIMTextElem) elem1;
                                    LogUtil.i("TESTCUSTOMER", "TESTCUSTOMER:" + timTextElemOne);
                                    // Customer-service replies are shown only in CustomerService
                                    // mode. "123" is also the sender ID of createCustomerChat's
                                    // greeting row.
                                    if ("CustomerService".equals(mChatType)) {
                                        addToCustomerHistoryChatTextBody("123", AppUtil.getUserId(), timTextElemOne.getText(), "Receiver",String.valueOf(timMessage.getSeq()));
                                    }
                                    break;
                                case "OwnerChat":
                                    // Owner-chat messages are shown only when they come from the
                                    // partner this screen was opened for; messages from anyone
                                    // else are dropped here.
                                    if (!TextUtils.isEmpty(mChatUserId) && timMessage.getSender().equals(mChatUserId)) {
                                        timTextElemOne = (TIMTextElem) elem1;
                                        TIMTextElem timTextElemThree = (TIMTextElem) elem3;
                                        try {
                                            JSONObject jsonObject = new JSONObject(timTextElemThree.getText());
                                            // Reservation cards carry a "messageType" key, as
                                            // built in sendReservationMessage. The counts arrive
                                            // as quoted strings, e.g. '5', which getInt turns into
                                            // 5. If any field is missing, JSONException is thrown
                                            // and the catch drops the message.
                                            if(!jsonObject.isNull("messageType")){
                                                String reservationTitle =jsonObject.getString("reservationTitle");
                                                String reservationDetail =jsonObject.getString("reservationDetail");
                                                String reservationFavorableComment =jsonObject.getString("reservationFavorableComment");
                                                String reservationMoney =jsonObject.getString("reservationMoney");
                                                int reservationLooksNum =jsonObject.getInt("reservationLooksNum");
                                                int reservationBuyNum =jsonObject.getInt("reservationBuyNum");
                                                String reservationDeductionMoney =jsonObject.getString("reservationDeductionMoney");
                                                addCustomerToHistoryChatReservationBody(timMessage.getSender(), AppUtil.getUserId(), timTextElemOne.getText(), "Receiver",reservationTitle,reservationMoney,reservationDetail,reservationLooksNum,reservationBuyNum,reservationDeductionMoney,String.valueOf(timMessage.getSeq()),reservationFavorableComment);
                                            }else{
                                                addToCustomerHistoryChatTextBody(timMessage.getSender(), AppUtil.getUserId(), timTextElemOne.getText(), "Receiver",String.valueOf(timMessage.getSeq()));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                            }
                        } else if (elem1Type == TIMElemType.Image && elem2Type == TIMElemType.Text) {
                            TIMTextElem timTextElem1 = (TIMTextElem) elem2;
                            String messageType = timTextElem1.getText();
                            switch (messageType) {
                                case "OwnerChat":
                                    if (!TextUtils.isEmpty(mChatUserId) && timMessage.getSender().equals(mChatUserId)) {
                                        TIMImageElem timImageElem = (TIMImageElem) elem1;
                                        List<TIMImage> imageList = timImageElem.getImageList();
                                        TIMImage timImage = imageList.get(0);
                                        String pictureUrl = timImage.getUrl();
                                        addCustomerToHistoryChatPictureBody(timMessage.getSender(), AppUtil.getUserId(), pictureUrl, "Receiver",String.valueOf(timMessage.getSeq()));
                                    }

                                    break;
                            }


                        }
                    }
                }
                }
                return false;
            }
        };
        // From here on, new TIM messages reach onNewMessages until onDestroy removes the listener.
        TIMManager.getInstance().addMessageListener(mMessageListener);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Fetches one page of owner-chat history, using timeIndex as the message-ID cursor; the cursor
     * is left out of the query when it is null or empty. Nothing is requested without a partner
     * ID.
     */
    private void getHistoryOwnerChat(String timeIndex) {

        if(TextUtils.isEmpty(mChatUserId)){
            return;
        }
       if (!AppUtil.checkUserLoginState()) {
           LoginActivity.redirectTo(CustomerServiceActivity.this);
       }

        LogUtil.d("TESTCUSTOMER", "uid=" + AppUtil.getUserId());
        LogUtil.d("TESTCUSTOMER", "aid=" + mChatUserId);
        mIsLoading = true;
        TMNetWork.doGet("OwnerChatActivity", "/im/getOwnerChatMessage?uid="+AppUtil.getUserId()+"&aid="+mChatUserId+(TextUtils.isEmpty(timeIndex)?"":"&nextReqMessageID="+timeIndex), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                mIsLoading = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, before the status check. A failed HTTP status ends with
                // only the mIsLoading reset.
                String jsonStr = response.body().string();
                LogUtils.i("TESTCUSTOMER", "OWNER:" + jsonStr);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    // gson is always a Gson, so the NBS-instrumented fromJson is the branch taken.
                    mQuestionChatMessageBean = !(gson instanceof Gson) ? gson.fromJson(jsonStr, OwnerChatBean.class) :
                            NBSGsonInstrumentation.fromJson(gson, jsonStr, OwnerChatBean.class);
                    if (mQuestionChatMessageBean != null) {
                        if (mQuestionChatMessageBean.getCode() == 200) {
                            // List and adapter changes are posted to the UI thread because this
                            // callback runs off it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mQuestionChatMessageBean.getData() != null && mQuestionChatMessageBean.getData() != null && mQuestionChatMessageBean.getData().size() > 0) {
                                        // An empty cursor means this is the first page, so the
                                        // list is built. Otherwise the older page goes to
                                        // refreshOwnerChatList and the view scrolls to
                                        // data.size()-1, e.g. position 19 for a page of 20.
                                        if(TextUtils.isEmpty(mNextReqMessageID)){
                                            List<OwnerChatBean.DataBean> data = mQuestionChatMessageBean.getData();
                                            initOwnerChatList(data);
                                        }else{
                                            if(mOwnerChatAdapter!=null){
                                                List<OwnerChatBean.DataBean> data = mQuestionChatMessageBean.getData();
                                                mOwnerChatAdapter.refreshOwnerChatList(data);
                                                rvCustomerList.scrollToPosition(data.size() - 1);
                                            }
                                        }
                                        // Cursor for the next top-scroll load.
                                        mNextReqMessageID = String.valueOf(mQuestionChatMessageBean.getData().get(0).getId());
                                    }
                                }
                            });

                        }else if (mQuestionChatMessageBean.getCode() == 20002) {
                            CustomerServiceActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Code 20002 is handled as an empty result. On the first load
                                    // an empty list is still installed, so sent rows have an
                                    // adapter to go into. On later loads the cursor is cleared,
                                    // which stops onTopScroll from asking again, and a toast
                                    // reports the top.
                                    if(TextUtils.isEmpty(mNextReqMessageID)){
                                        List<OwnerChatBean.DataBean> data = new ArrayList();
                                        initOwnerChatList(data);
                                    }else{
                                        mNextReqMessageID = "";
                                        ToastUtils.showLongToast("已经到顶啦~");
                                    }
                                }
                            });
                        }
                    }
                }
                // Reset once the response has been handled, whatever its code; UI work posted
                // above may still be pending.
                mIsLoading = false;
            }
        });
    }

    /**
     * Fetches one page of customer-service history keyed by message time. A timeIndex of 0 means
     * the newest page and sends an empty message_time.
     */
    private void getHistoryCustomerChat(int timeIndex) {

        if (!AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(CustomerServiceActivity.this);
        }

        LogUtil.d("TESTCUSTOMER", "time:" + timeIndex);
        mIsLoading = true;
        TMNetWork.doGet("CustomerServiceActivity", "/im/getCustomerServiceMessage?user_id=" + AppUtil.getUserId() + "&message_time=" + (timeIndex == 0 ? "" : timeIndex), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                mIsLoading = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonStr = response.body().string();
                LogUtils.i("TESTCUSTOMER", "CUSTOMER:" + jsonStr);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mCustomerChatBean = !(gson instanceof Gson) ? gson.fromJson(jsonStr, CustomerChatBean.class) :
                            NBSGsonInstrumentation.fromJson(gson, jsonStr, CustomerChatBean.class);
                    if (mCustomerChatBean != null) {
                        if (mCustomerChatBean.getCode() == 200) {
                            if (mCustomerChatBean.getData() != null && mCustomerChatBean.getData().getMessage_data() != null && mCustomerChatBean.getData().getMessage_data().size() > 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The cursor takes the first row's ctime before any
                                        // greeting is inserted, so it always comes from server
                                        // data.
                                        mTimeIndex = mCustomerChatBean.getData().getMessage_data().get(0).getCtime();
                                        if (timeIndex == 0) {
                                            List<CustomerChatBean.DataBean.MessageDataBean> messageData = mCustomerChatBean.getData().getMessage_data();
                                            // A page of fewer than 10 rows is taken as the start
                                            // of the history, so the local greeting row (ctime -1)
                                            // goes in front. For example, 7 server rows become 8
                                            // rows with the greeting first.
                                            if (messageData.size() < 10) {
                                                messageData.add(0, createCustomerChat(-1));
                                            }
                                            initCustomerList(messageData);
                                        } else {

                                            if (mCustomerChatAdapter != null) {
                                                List<CustomerChatBean.DataBean.MessageDataBean> messageData = mCustomerChatBean.getData().getMessage_data();
                                                // On older pages the greeting is added only when the
                                                // adapter's findCustomerFistChat() returns false.
                                                if (messageData.size() < 10 && !mCustomerChatAdapter.findCustomerFistChat() ) {
                                                    messageData.add(0, createCustomerChat(-1));
                                                }
                                                mCustomerChatAdapter.refreshCustomerChatList(messageData);
                                                // Scrolls by the size of the page just loaded, e.g.
                                                // to position 9 for 10 rows.
                                                rvCustomerList.scrollToPosition(mCustomerChatBean.getData().getMessage_data().size() - 1);
                                            }
                                        }
                                    }
                                });

                            }
                        } else if (mCustomerChatBean.getCode() == 20002) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Code 20002 counts as an empty result. The first load shows
                                    // just the greeting; later loads add it through
                                    // refreshCustomerChatList unless findCustomerFistChat() is
                                    // true.
                                    if (timeIndex == 0) {
                                        List<CustomerChatBean.DataBean.MessageDataBean> messageData = new ArrayList<>();
                                        messageData.add(createCustomerChat(-1));
                                        initCustomerList(messageData);
                                    } else {
                                        if (mCustomerChatAdapter != null) {
                                            if(!mCustomerChatAdapter.findCustomerFistChat()) {
                                                mCustomerChatAdapter.refreshCustomerChatList(createCustomerChat(-1));
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
                mIsLoading = false;
            }
        });
    }

    /**
     * Installs a fresh vertical layout manager and the top-scroll listener. It creates the adapter
     * on first use or refreshes it with message_data, then scrolls to the newest row.
     */
    private void initCustomerList(List<CustomerChatBean.DataBean.MessageDataBean> message_data) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomerList.setLayoutManager(linearLayoutManager);
        // This listener is what calls onTopScroll when the list reaches its top.
        rvCustomerList.setOnTopScorlledListener(this);

        if (mCustomerChatAdapter == null) {
            mCustomerChatAdapter = new ChatAdapter(this, message_data);
            mCustomerChatAdapter.setOnHeadClickListener(this);
        } else {
            mCustomerChatAdapter.refreshCustomerChatBeanList(message_data);

        }
        rvCustomerList.setAdapter(mCustomerChatAdapter);
        rvCustomerList.scrollToPosition(mCustomerChatAdapter.getItemCount() - 1);
    }
    /**
     * Same setup for owner chat, except that an existing adapter is reused unchanged, so
     * message_data only matters when the adapter is first created.
     */
    private void initOwnerChatList(List<OwnerChatBean.DataBean> message_data) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomerList.setLayoutManager(linearLayoutManager);
        rvCustomerList.setOnTopScorlledListener(this);

        if (mOwnerChatAdapter == null) {

            // Image taps and reservation-card taps from this adapter come back to this activity's
            // listener methods.
            mOwnerChatAdapter = new ChatAdapter(this, message_data, "", "");
            mOwnerChatAdapter.setImageItemClickListener(this);
            mOwnerChatAdapter.setOnReservationClickListener(this);
        }
        rvCustomerList.setAdapter(mOwnerChatAdapter);
        rvCustomerList.scrollToPosition(mOwnerChatAdapter.getItemCount() - 1);
    }

    /**
     * Sends one text message in the current mode and shows it locally before the IM send
     * completes.
     */
    private void sendCustomerTextMessage(String text) {

        if (TextUtils.isEmpty(mCustomerUserId) && TextUtils.isEmpty(mChatUserId)) {
            return;
        }
        // Sender info is built as a one-element JSON array with single quotes, which org.json
        // accepts, and the outer brackets are then cut off. For example,
        // [{'senderAvatar':'a','senderNickName':'b'}] becomes
        // {"senderAvatar":"a","senderNickName":"b"}. A quote character in the avatar or nickname
        // makes parsing fail, which leaves str empty and ends in the failure toast.
        String temp = "[{'senderAvatar':'" + AppUtil.getUserAvatar() + "','senderNickName':'" + AppUtil.getUserNickName() + "'}]";
        JSONArray array;
        String str = "";
        try {
            array = new JSONArray(temp);
            String s = !(array instanceof JSONArray) ? array.toString() : NBSJSONArrayInstrumentation.toString(array);
            String substring = s.substring(1, s.length());
            str = substring.substring(0, substring.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(str)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }

        // The peer is mCustomerUserId in CustomerService mode and mChatUserId otherwise; the same
        // choice is repeated for the local row and the logs.
        TIMConversation conversation =
                TIMManager.getInstance().getConversation(
                        TIMConversationType.C2C,    //会话类型：单聊
                        "CustomerService".equals(mChatType) ? mCustomerUserId : mChatUserId);                      //会话 ID
        //构造一条消息
        TIMMessage msg = new TIMMessage();

        msg.setSender(AppUtil.getUserId()); // 获取当前登录用户的 userId
        TIMTextElem timTextElem = new TIMTextElem();
        timTextElem.setText(text);

        TIMTextElem customerElem = new TIMTextElem();
        // Element 1 tags the message with the mode, and receivers switch on this text.
        customerElem.setText("CustomerService".equals(mChatType) ? "CustomerService" : "OwnerChat");

        TIMTextElem userInfoElem = new TIMTextElem();
        userInfoElem.setText(str);

        // addElement returns 0 on success. Any other code abandons the send before the local row
        // is added, so nothing is shown.
        if (msg.addElement(timTextElem) != 0) {
            return;
        }
        if (msg.addElement(customerElem) != 0) {
            return;
        }
        if (msg.addElement(userInfoElem) != 0) {
            return;
        }

        // The row is shown before the server confirms, with an empty seq. A failed send only shows
        // a toast and leaves the row in the list.
        addToCustomerHistoryChatTextBody(AppUtil.getUserId(), "CustomerService".equals(mChatType) ? mCustomerUserId : mChatUserId, text, "addTo","");
        msg.setOfflinePushSettings(setMessageOfflinePushStyle(text));
        LogUtils.i("TESTIM", "senderUserId：" + ("CustomerService".equals(mChatType) ? mCustomerUserId : mChatUserId));
        Log.i("TESTCUSTOMER", "MESSAGE:" + msg.toString());
        Log.i("TESTCUSTOMER", "MESSAGE:" + ("CustomerService".equals(mChatType) ? mCustomerUserId : mChatUserId));
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.i("TESTPUSHIM",code+"-");
                LogUtils.i("TESTPUSHIM",desc+"-");
                ToastUtils.showLongToast("发送失败，请稍后重试");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
               // A local Conversation row is created only in OwnerChat mode and only after a
               // successful send.
               if("OwnerChat".equals(mChatType)){
                   createDataBaseConversationList(text);
               }
            }
        });



    }

    /**
     * Builds one text row and appends it to the current mode's adapter. timMessage is the sender
     * ID and userId the receiver ID; both must be decimal integers, or Integer.parseInt throws
     * NumberFormatException. A type of "addTo" marks the user's own message, and "Receiver" marks
     * an incoming one.
     */
    private void addToCustomerHistoryChatTextBody(String timMessage, String userId, String text, String type,String seq) {
        if ("OwnerChat".equals(mChatType)) {
            OwnerChatBean.DataBean customerMessageListBean = new OwnerChatBean.DataBean();
            customerMessageListBean.setFrom_id(Integer.parseInt(timMessage));
            customerMessageListBean.setTo_id(Integer.parseInt(userId));
            if ("addTo".equals(type)) {
                customerMessageListBean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
                customerMessageListBean.setFrom_id_nickname(AppUtil.getUserNickName());
            } else if ("Receiver".equals(type)) {
                customerMessageListBean.setFrom_id_avatar_url(mOwnerChatUserHead);
                customerMessageListBean.setFrom_id_nickname(mOwnerChatNickName);
            }
            customerMessageListBean.setType("TIMTextElem");
            customerMessageListBean.setMessage(text);
            // ctime is AppUtil.getTenTime() parsed as an int, so that value must fit an int.
            customerMessageListBean.setCtime(Integer.parseInt(AppUtil.getTenTime()));

            // Owner rows are added only when checkOwnerHaveSeq(seq) returns true. Incoming
            // messages pass their TIM seq; own messages pass an empty string.
            if (mOwnerChatAdapter != null && mOwnerChatAdapter.checkOwnerHaveSeq(seq)) {
                LogUtils.i("TESTIM1", "执行1");
                mOwnerChatAdapter.addOwnerChatDate(customerMessageListBean);
                rvCustomerList.scrollToPosition(mOwnerChatAdapter.getItemCount() - 1);
            }
        }

        if ("CustomerService".equals(mChatType)) {
            // Customer rows carry no avatar, nickname or time, and no seq check is made.
            CustomerMessageListBean customerMessageListBean = new CustomerMessageListBean();
            customerMessageListBean.setFrom_id(Integer.parseInt(timMessage));
            customerMessageListBean.setTo_id(Integer.parseInt(userId));
            customerMessageListBean.setType("TIMTextElem");
            customerMessageListBean.setMessage(text);
            if (mCustomerChatAdapter != null) {
                LogUtils.i("TESTIM1", "执行1");
                mCustomerChatAdapter.addCustomerListDate(customerMessageListBean);
                rvCustomerList.scrollToPosition(mCustomerChatAdapter.getItemCount() - 1);
            }
        }

        // After a send the input is cleared and the send button hidden. Clearing fires the text
        // watcher, which shows the add button again in OwnerChat mode.
        if ("addTo".equals(type)) {
            tvCustomerChatSendMessage.setVisibility(View.GONE);
            etCustomerChat.setText("");
        }
    }

    /**
     * Builds the local greeting row that opens the customer-service history, with sender ID 123
     * and the given ctime; the callers pass -1.
     */
    private CustomerMessageListBean createCustomerChat(int timeIndex) {
        CustomerMessageListBean customerMessageListBean = new CustomerMessageListBean();
        customerMessageListBean.setFrom_id(123);
        customerMessageListBean.setTo_id(Integer.parseInt(AppUtil.getUserId()));
        customerMessageListBean.setType("TIMTextElem");
        customerMessageListBean.setMessage("你好，我是探马客服，请问有什么可以帮助您么?");
        customerMessageListBean.setCtime(timeIndex);
        return customerMessageListBean;
    }

    /**
     * Offline push is enabled, with ext bytes from AppUtil.createChatPushJson typed "ownerChat"
     * plus the user's own ID, nickname and avatar. The Android title is the user's nickname, and
     * the description is text, which callers pass as the message itself or as "[图片]" or "[预约卡片]".
     */
    private TIMMessageOfflinePushSettings setMessageOfflinePushStyle(String text) {
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setEnabled(true);
        String chatPushJson = AppUtil.createChatPushJson("ownerChat", AppUtil.getUserId(), AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "");
        // ext is left unset when the JSON is empty.
        if(!TextUtils.isEmpty(chatPushJson)) {
            settings.setExt(chatPushJson.getBytes());
        }
        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
        androidSettings.setTitle(AppUtil.getUserNickName());

        settings.setAndroidSettings(androidSettings);
        settings.setDescr(text);
        return settings;
    }

    /**
     * Keyboard layout listener. It is nulled once it has removed itself, and onDestroy removes it
     * only while it is still set.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mListener;

    /**
     * Keeps scrollToView visible above the soft keyboard by scrolling root on each global layout
     * pass. It does nothing when root is null.
     */
    private void controlKeyboardLayout(final View root, final View scrollToView) {

        if (root == null) {
            return;
        }

        mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();

                CustomerServiceActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                LogUtils.i("TEST2412413", "悬浮条的高度:" + AppUtil.getBottomNavigatorHeight(CustomerServiceActivity.this));

                // Height hidden below the visible frame, not counting the navigation bar. For
                // example, a decor height of 2340, a frame bottom of 1500 and a bar of 120 give
                // 720.
                int rootInVisibleHeight = CustomerServiceActivity.this.getWindow().getDecorView().getHeight() - rect.bottom - AppUtil.getBottomNavigatorHeight(CustomerServiceActivity.this);

                LogUtils.i("TEST2412413", "软件盘的高度:" + rootInVisibleHeight);

                // More than 100 px hidden is treated as an open keyboard; anything smaller resets
                // the scroll to 0.
                if (rootInVisibleHeight > 100) {
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    // Bottom of scrollToView in window coordinates, e.g. a top of 2100 plus a
                    // height of 120 gives 2220.
                    int srollHeight = location[1] + scrollToView.getHeight();
                    // If that bottom is already above the frame bottom, the listener removes
                    // itself, and later layout passes, including the reset below, no longer run.
                    // Otherwise root scrolls up by the overlap plus 10 dp, e.g. 2220 - 1500 = 720
                    // px plus 10 dp.
                    if (rect.bottom > srollHeight) {
                        if (mListener != null) {
                            if (mTreeObserver.isAlive()) {
                                mTreeObserver.removeOnGlobalLayoutListener(this);
                                LogUtils.i("TEST2412413", "删除了");
                            }
                        }
                        mListener = null;
                    } else {
                        root.scrollTo(0, srollHeight - rect.bottom + UIUtils.dp2px(10));
                        LogUtils.i("TEST2412413", "移动了");
                    }
                } else {
                    root.scrollTo(0, 0);
                }
            }
        };
        // The observer is saved so that the listener and onDestroy remove from the same object,
        // and they only do so while isAlive() is true.
        mTreeObserver = root.getViewTreeObserver();
        mTreeObserver.addOnGlobalLayoutListener(mListener);
    }

    private ViewTreeObserver mTreeObserver;

    /**
     * Reads the stored banned flag; only the value 1 finishes the activity.
     */
    private void checkMyUserIsBanned() {
        int userIsBanned = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        if (1 == userIsBanned) {
            finish();
        }
    }

    /**
     * Starts this screen with the four extras that onCreate reads. An empty chatType makes
     * onCreate finish at once, and any value other than "CustomerService" loads owner-chat history
     * in initData.
     */
    public static void redirectTo(Context context, String chatType, String chatName, String chatUserId, String ownerChatUserHead) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        intent.putExtra("chatType", chatType);
        intent.putExtra("chatName", chatName);
        intent.putExtra("chatUserId", chatUserId);
        intent.putExtra("ownerChatUserHead", ownerChatUserHead);
        context.startActivity(intent);
    }

    /**
     * Each stop marks the owner conversation as read and saves its last-message preview; both
     * steps act only for OwnerChat.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        updateDestroyConversationUnReadState();
        insertEndChat();
        super.onStop();
    }
    /**
     * Copies the owner adapter's last message into the matching local Conversation rows as preview
     * text and time. It returns early in CustomerService mode, with no partner, or with no data.
     */
    private void insertEndChat() {
        if(mOwnerChatAdapter==null){
            return;
        }
        List<String> endDataContentList = mOwnerChatAdapter.getEndDataContentList();

        if(endDataContentList==null){
            return;
        }
        if(TextUtils.isEmpty(mChatType)){
            return;
        }

        if("CustomerService".equals(mChatType)){
            return;
        }

        if (TextUtils.isEmpty(mChatUserId)) {
            return;
        }

        // getEndDataContentList is read as [type, text, time], so fewer than three entries means
        // there is nothing to save.
        if (endDataContentList.size() < 3) {
            return;
        }

        List<Conversation> conversationList =
                SampleApplicationLike.getSession().getConversationDao().queryBuilder().where(ConversationDao.Properties.ConversationId.eq(mChatUserId)).where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId())).where(ConversationDao.Properties.ConversationType.eq("6")).list();

        if(conversationList!=null&&conversationList.size()>0){
            for (int i = 0; i < conversationList.size(); i++) {
                // The preview is the message for text rows and a placeholder for image and
                // reservation rows; any other type leaves the preview unchanged.
                switch (endDataContentList.get(0)){
                    case "TIMTextElem":
                        conversationList.get(i).setConversationMessage(endDataContentList.get(1));
                        break;
                    case "TIMImageElem":
                        conversationList.get(i).setConversationMessage("[图片]");
                        break;
                    case "Reservation":
                        conversationList.get(i).setConversationMessage("[预约卡片]");
                        break;
                }
                // A stored time that is empty or "0" is replaced by AppUtil.getTenTime().
                if(!TextUtils.isEmpty(endDataContentList.get(2))&&!"0".equals(mOwnerChatAdapter.getEndDataContentList().get(2))) {
                    conversationList.get(i).setConversationTime(endDataContentList.get(2));
                }else{
                    conversationList.get(i).setConversationTime(AppUtil.getTenTime());
                }
                SampleApplicationLike.getSession().getConversationDao().update(conversationList.get(i));
                // Posted once per updated row, as a String that this activity's own subscribers
                // ignore.
                EventBus.getDefault().post("needRefreshGroupEnd");
            }
        }
    }

    /**
     * Undoes what setup added: the EventBus registration, the IM listener and the layout listener.
     * The unread reset repeats the one done in onStop.
     */
    @Override
    protected void onDestroy() {
        updateDestroyConversationUnReadState();
        EventBus.getDefault().unregister(this);
        if (mMessageListener != null) {
            LogUtils.i("TEST44668899", "移除消息监听器");
            TIMManager.getInstance().removeMessageListener(mMessageListener);
        }
        if (mListener != null) {
            if (mTreeObserver != null && mTreeObserver.isAlive()) {
                mTreeObserver.removeOnGlobalLayoutListener(mListener);
            }
        }
        super.onDestroy();
    }

    /**
     * Only for a logged-in OwnerChat session: every Conversation row matching this partner, user
     * and type "6" gets its read flag and unread count set to "0".
     */
    private void updateDestroyConversationUnReadState() {

        if(!AppUtil.checkUserLoginState()){
            return;
        }

        if(!TextUtils.isEmpty(mChatType)&&"OwnerChat".equals(mChatType)){
            if(TextUtils.isEmpty(mChatUserId)){
                return;
            }
            List<Conversation> conversationList =
                    SampleApplicationLike.getSession().getConversationDao().queryBuilder().where(ConversationDao.Properties.ConversationId.eq(mChatUserId)).where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId())).where(ConversationDao.Properties.ConversationType.eq("6")).list();

            if(conversationList!=null&&conversationList.size()>0){
                for (int i = 0; i < conversationList.size(); i++) {
                    conversationList.get(i).setConversationMessageIsRead("0");
                    conversationList.get(i).setConversationUnreadNum("0");
                    SampleApplicationLike.getSession().getConversationDao().update(conversationList.get(i));
                }
            }
        }
    }

    /**
     * The title and the add button depend on the mode; an OwnerChat without a nickname keeps the
     * layout's defaults.
     */
    @Override
    protected void initView() {
        AppUtil.getWhiteStyle();
        if ("OwnerChat".equals(mChatType)) {
            if (!TextUtils.isEmpty(mOwnerChatNickName)) {
                ivCustomerChatAdd.setVisibility(View.VISIBLE);
                tvTitleText.setText(mOwnerChatNickName);
            }
        }
        if ("CustomerService".equals(mChatType)) {
            ivCustomerChatAdd.setVisibility(View.GONE);
            tvTitleText.setText("热群客服");
        }

    }

    /**
     * First history load. Customer mode starts at time 0; owner mode passes mNextReqMessageID,
     * which is still null here, so the request carries no cursor.
     */
    @Override
    protected void initData() {
        if ("CustomerService".equals(mChatType)) {
            getHistoryCustomerChat(0);
        } else {
            getHistoryOwnerChat(mNextReqMessageID);
        }

    }

    /**
     * Hides the soft keyboard attached to the given field's window, if the input service is
     * available.
     */
    private void shutDownSoftInputFromWindow(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 显示Fragment
     */
    private void showFaceViewGroup() {
        // The manager and fragment are created lazily and reused on later shows.
        if (mFragmentManager == null) {
            mFragmentManager = getFragmentManager();
        }
        if (mFaceFragment == null) {
            // 初始化FaceFragment
            mFaceFragment = new FaceFragment();
        }

        moreCustomerGroups.setVisibility(View.VISIBLE);
        shutDownSoftInputFromWindow(etCustomerChat);
        // The listener is set on every show, replacing the previous one on the same fragment.
        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {

            @Override
            public void onEmojiDelete() {
                // Deletes the whole face token before the cursor when there is one, and one
                // character otherwise. For example, in "ab[x]" with the cursor at 5, char 4 is ']'
                // and the scan finds '[' at 2. If "[x]" is a face token, chars 2 to 5 go and "ab"
                // is left; if not, only the ']' goes.
                int index = etCustomerChat.getSelectionStart();
                Editable editable = etCustomerChat.getText();
                // Nothing precedes the cursor, so there is nothing to delete.
                if (index <= 0) {
                    return;
                }
                boolean isDeleted = false;
                if (editable.charAt(index - 1) == ']') {
                    // The scan stops at the nearest '['. When there is none, the loop ends and one
                    // character is deleted below.
                    for (int i = index - 2; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            String faceChar = editable.subSequence(i, index).toString();
                            if (FaceManager.isFaceChar(faceChar)) {
                                editable.delete(i, index);
                                isDeleted = true;
                                break;
                            } else {
                                break;
                            }
                        }
                    }
                }
                if (!isDeleted) {
                    // 如果没有删除表情则删除一个字符
                    editable.delete(index - 1, index);
                }
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                int index = etCustomerChat.getSelectionStart();
                Editable editable = etCustomerChat.getText();
                // Inserts the emoji's text form at the cursor, then passes the full text to
                // FaceManager.handlerEmojiText for the field.
                editable.insert(index, emoji.getFilter());
                FaceManager.handlerEmojiText(etCustomerChat, editable.toString(), true);
            }

            @Override
            public void onCustomFaceClick(int faceIndex, Emoji emoji) {
            }
        });

        // commitAllowingStateLoss does not throw if the activity state has already been saved,
        // though the change may then be lost on restore.
        mFragmentManager.beginTransaction()
                .replace(R.id.more_customer_groups, mFaceFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void initListener() {
        // Scrolls llCustomerContentMain so that etCustomerChat stays above the keyboard.
        controlKeyboardLayout(llCustomerContentMain, etCustomerChat);
        // Touching the list hides the keyboard and both panels; returning false lets the list
        // still handle the scroll.
        rvCustomerList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                shutDownSoftInputFromWindow(etCustomerChat);
                llCustomerChatConsoleAdd.setVisibility(View.GONE);
                moreCustomerGroups.setVisibility(View.GONE);
                return false;
            }
        });
        etCustomerChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On press, jumps to the newest row of whichever adapter exists.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (rvCustomerList != null) {
                        if (mCustomerChatAdapter != null) {
                            rvCustomerList.scrollToPosition(mCustomerChatAdapter.getItemCount() - 1);
                        }
                    }

                    if (mOwnerChatAdapter != null) {
                        rvCustomerList.scrollToPosition(mOwnerChatAdapter.getItemCount() - 1);
                    }
                }
                return false;
            }
        });

        etCustomerChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is shown only for text with non-space content. For example, "  " goes to
                // the else branch and leaves the send button as it was; the send button is hidden
                // only after a send.
                if (!TextUtils.isEmpty(s.toString()) && getEtMessageContent().length() > 0) {
                    tvCustomerChatSendMessage.setVisibility(View.VISIBLE);
                    ivCustomerChatAdd.setVisibility(View.GONE);
                } else {
                    if ("OwnerChat".equals(mChatType)) {
                        ivCustomerChatAdd.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 获取发送消息的内容
     *
     * @return 聊天内容
     */
    private String getEtMessageContent() {
        // Returns "" before binding and the trimmed text otherwise; this trimmed text is what gets
        // sent.
        if (etCustomerChat == null) {
            return "";
        }
        return etCustomerChat.getText().toString().trim();
    }

    private void selectPicture() {

        // Picks a single image from the gallery or camera, compressed at quality 20; the result
        // arrives through the forResult callback.
        PictureSelector.create(CustomerServiceActivity.this)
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
                        // Each picked image hides the add panel and is sent by its compressed
                        // path. Sending also needs mQuestionChatMessageBean, which only
                        // getHistoryOwnerChat assigns.
                        for (LocalMedia media : result) {
                            if (llCustomerChatConsoleAdd != null) {
                                llCustomerChatConsoleAdd.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(media.getCompressPath()) && null != mQuestionChatMessageBean) {
                                sendCustomerMessagePictureToIm(media.getCompressPath());
                            }
                        }
                    }

                });

    }

    /**
     * Uses the same three-element layout as text, with a TIMImageElem holding the local compressed
     * file path as element 0. The local row shows that path, and the push text is "[图片]".
     */
    private void sendCustomerMessagePictureToIm(String compressPath) {
        String temp = "[{'senderAvatar':'" + AppUtil.getUserAvatar() + "','senderNickName':'" + AppUtil.getUserNickName() + "'}]";
        JSONArray array;
        String str = "";
        try {
            array = new JSONArray(temp);
            String s = !(array instanceof JSONArray) ? array.toString() : NBSJSONArrayInstrumentation.toString(array);
            String substring = s.substring(1, s.length());
            str = substring.substring(0, substring.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(str)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }

        TIMConversation conversation =
                TIMManager.getInstance().getConversation(
                        TIMConversationType.C2C,    //会话类型：单聊
                        "CustomerService".equals(mChatType) ? mCustomerUserId : mChatUserId);                      //会话 ID
        //构造一条消息
        TIMMessage msg = new TIMMessage();

        msg.setSender(AppUtil.getUserId()); // 获取当前登录用户的 userId
        TIMImageElem timImageElem = new TIMImageElem();
        timImageElem.setPath(compressPath);

        TIMTextElem customerElem = new TIMTextElem();
        customerElem.setText("CustomerService".equals(mChatType) ? "CustomerService" : "OwnerChat");

        TIMTextElem userInfoElem = new TIMTextElem();
        userInfoElem.setText(str);

        if (msg.addElement(timImageElem) != 0) {
            return;
        }
        if (msg.addElement(customerElem) != 0) {
            return;
        }
        if (msg.addElement(userInfoElem) != 0) {
            return;
        }
        // Shown locally with an empty seq before the send completes.
        addCustomerToHistoryChatPictureBody(AppUtil.getUserId(), "CustomerService".equals(mChatType) ? mCustomerUserId : mChatUserId, compressPath, "addTo","");
        msg.setOfflinePushSettings(setMessageOfflinePushStyle("[图片]"));
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.i("TESTPUSHIM",code+"-");
                LogUtils.i("TESTPUSHIM",desc+"-");
                ToastUtils.showLongToast("发送失败，请稍后重试");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                if("OwnerChat".equals(mChatType)){
                    createDataBaseConversationList("[图片]");
                }
            }
        });
    }

    /**
     * Creates the local Conversation row for this partner the first time a send succeeds. If a row
     * already exists nothing changes here, and insertEndChat updates it on stop. The message is
     * stored as given, e.g. "Reservation" for cards.
     */
    private void createDataBaseConversationList(String messageDetail) {
        if (TextUtils.isEmpty(mChatUserId)) {
            return;
        }

        if (TextUtils.isEmpty(messageDetail)) {
            return;
        }

        List<Conversation> conversationList =
                SampleApplicationLike.getSession().getConversationDao().queryBuilder().where(ConversationDao.Properties.ConversationId.eq(mChatUserId)).where(ConversationDao.Properties.ConversationType.eq("6")).where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId())).list();

        // Inserts only when the query returns an empty list.
        if (conversationList != null && conversationList.size() == 0) {

            Conversation conversation = new Conversation();
            conversation.setConversationId(mChatUserId);
            conversation.setConversationImg(mOwnerChatUserHead);
            conversation.setUserId(AppUtil.getUserId());
            conversation.setConversationNickName(mOwnerChatNickName);
            conversation.setConversationTime(AppUtil.getTenTime());
            conversation.setConversationTitle(mOwnerChatNickName);
            conversation.setConversationMessageIsRead("0");
            conversation.setConversationType("6");
            conversation.setConversationUnreadNum("0");
            conversation.setConversationMessage(messageDetail);
            SampleApplicationLike.getSession().getConversationDao().insert(conversation);
        }
    }

    /**
     * Adds an image row to the owner-chat adapter only, so with no owner adapter, as in
     * CustomerService mode, nothing is shown. Both IDs must parse as integers, and no ctime is
     * set.
     */
    private void addCustomerToHistoryChatPictureBody(String senderUserId, String receiverUserId, String compressPath, String type,String seq) {
        OwnerChatBean.DataBean customerMessageListBean = new OwnerChatBean.DataBean();
        customerMessageListBean.setFrom_id(Integer.parseInt(senderUserId));
        customerMessageListBean.setTo_id(Integer.parseInt(receiverUserId));
        customerMessageListBean.setType("TIMImageElem");
        customerMessageListBean.setMessage(compressPath);
        if ("addTo".equals(type)) {
            customerMessageListBean.setFrom_id_nickname(AppUtil.getUserNickName());
            customerMessageListBean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
        } else if ("Receiver".equals(type)) {
            customerMessageListBean.setFrom_id_nickname(mOwnerChatNickName);
            customerMessageListBean.setFrom_id_avatar_url(mOwnerChatUserHead);
        }

        if (mOwnerChatAdapter != null&& mOwnerChatAdapter.checkOwnerHaveSeq(seq)) {
            LogUtils.i("TESTIM1", "执行1");
            mOwnerChatAdapter.addOwnerChatDate(customerMessageListBean);
            if("receive".equals(type)){
            }
            rvCustomerList.scrollToPosition(mOwnerChatAdapter.getItemCount() - 1);
        }
    }

    /**
     * Adds a reservation-card row to the owner-chat adapter, storing the card ID as the message.
     * The same seq rule and sender or receiver avatar choice apply as for image rows.
     */
    private void addCustomerToHistoryChatReservationBody(String senderUserId, String receiverUserId, String reservationCardId, String type,String title,String money,String detail,int looksNum,int buyNum,String deductionMoney,String seq,String favorableComment) {
        OwnerChatBean.DataBean customerMessageListBean = new OwnerChatBean.DataBean();
        customerMessageListBean.setFrom_id(Integer.parseInt(senderUserId));
        customerMessageListBean.setTo_id(Integer.parseInt(receiverUserId));
        customerMessageListBean.setType("Reservation");
        customerMessageListBean.setReservation_favorable_comment(favorableComment);
        customerMessageListBean.setReservation_title(title);
        customerMessageListBean.setReservation_money(money);
        customerMessageListBean.setReservation_detail(detail);
        customerMessageListBean.setReservation_looks_num(looksNum);
        customerMessageListBean.setReservation_buy_num(buyNum);
        customerMessageListBean.setReservation_deduction_money(deductionMoney);
        customerMessageListBean.setMessage(reservationCardId);
        if ("addTo".equals(type)) {
            customerMessageListBean.setFrom_id_nickname(AppUtil.getUserNickName());
            customerMessageListBean.setFrom_id_avatar_url(AppUtil.getUserAvatar());
        } else if ("Receiver".equals(type)) {
            customerMessageListBean.setFrom_id_nickname(mOwnerChatNickName);
            customerMessageListBean.setFrom_id_avatar_url(mOwnerChatUserHead);
        }

        if (mOwnerChatAdapter != null&& mOwnerChatAdapter.checkOwnerHaveSeq(seq)) {
            LogUtils.i("TESTIM1", "执行1");
            mOwnerChatAdapter.addOwnerChatDate(customerMessageListBean);
            if("receive".equals(type)){
            }
            rvCustomerList.scrollToPosition(mOwnerChatAdapter.getItemCount() - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 8 is the one used when opening GroupCreateAppointmentCardListActivity. The
        // result code is not checked; only the presence of data with an ID matters.
        if(8==requestCode){
            if(data!=null){
                String myCreateReservationId = data.getStringExtra("myCreateReservationId");
                getReservationCardView(myCreateReservationId);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Looks up the card's fields by ID, then sends the card as a message on the UI thread. A
     * network failure, a non-200 code or any missing field (getString and getInt throw
     * JSONException) ends silently without sending.
     */
    private void getReservationCardView(String reservationCardId) {
        if(TextUtils.isEmpty(reservationCardId)){
            return;
        }
        TMNetWork.doGet(
                "GroupChatActivity",
                "/group/getReservationData?reservation_id="+reservationCardId,
                new OkHttpResultCallBack() {

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String jsonStr = response.body().string();
                        LogUtils.i("TESTRESERVATIONINFO",jsonStr);

                        if (response.isSuccessful()) {
                            try {

                                JSONObject jsonObject = new JSONObject(jsonStr);

                                int code = jsonObject.getInt("code");

                                if(200==code){

                                    JSONObject object = jsonObject.getJSONObject("data");
                                    String reservationTitle = object.getString("title");
                                    String reservationDetail = object.getString("detail");
                                    String reservationMoney = object.getString("money");
                                    int reservationBuyNum = object.getInt("reservation_buy_num");
                                    int reservationLooksNum = object.getInt("reservation_looks_num");
                                    String reservationDeductionMoney = object.getString("deduction_money");
                                    String reservationFavorableComment = object.getString("reservation_favorable_comment");

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sendReservationMessage(reservationCardId,reservationTitle,reservationDetail,reservationMoney,reservationBuyNum,reservationLooksNum,reservationDeductionMoney,reservationFavorableComment);
                                        }
                                    });

                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Builds a JSON array of numbers from three stored flags, each included when its value is "1",
     * in the order 2, 3, 1. The length check adds a comma only after the first entry. For example,
     * golden and trumpet set gives "[2,1]", and none set gives "[]".
     */
    private String getUserMedalJson() {
        String medalJson = "[";
        if (!TextUtils.isEmpty(MySharedPreferences.getUserMedalGolden(UIUtils.getContext())) && "1".equals(MySharedPreferences.getUserMedalGolden(UIUtils.getContext()))) {
            medalJson = medalJson + "2";
        }
        if (!TextUtils.isEmpty(MySharedPreferences.getUserMedalSpecialist(UIUtils.getContext())) && "1".equals(MySharedPreferences.getUserMedalSpecialist(UIUtils.getContext()))) {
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
     * Sends a reservation card as element 0 (card ID), element 1 (mode tag) and element 2 (card
     * JSON), and shows it locally first.
     */
    private void sendReservationMessage(String reservationCardId,String title,String detail,String money,int buyNum,int looksNum,String deductionMoney,String favorableComment) {
        if (TextUtils.isEmpty(reservationCardId)) {
            return;
        }

        if (TextUtils.isEmpty(mCustomerUserId) && TextUtils.isEmpty(mChatUserId)) {
            return;
        }

        String reservationContent;
        // Card fields are quoted as strings, including the two counts, and medalData is spliced in
        // as a raw array. The receiving listener reads the counts back with getInt, which accepts
        // numeric strings. The outer brackets are then cut off as in the text send.
        String temp = "[{'messageType':'Reservation','senderAvatar':'" + AppUtil.getUserAvatar() + "','senderNickName':'" + AppUtil.getUserNickName() + "','reservationTitle':'" + title + "','reservationDetail':'" + detail + "','reservationMoney':'" + money + "','reservationBuyNum':'" + buyNum + "','reservationFavorableComment':'" + favorableComment + "','reservationLooksNum':'" + looksNum + "','reservationDeductionMoney':'" + deductionMoney + "','medalData':" + getUserMedalJson() + "}]";
        JSONArray array;
        try {
            array = new JSONArray(temp);
            String s = !(array instanceof JSONArray) ? array.toString() : NBSJSONArrayInstrumentation.toString(array);
            String substring = s.substring(1, s.length());
            reservationContent = substring.substring(0, substring.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
            reservationContent = "";
        }
        if (TextUtils.isEmpty(reservationContent)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }

        TIMConversation conversation =
                TIMManager.getInstance().getConversation(
                        TIMConversationType.C2C,    //会话类型：单聊
                        "CustomerService".equals(mChatType) ? mCustomerUserId : mChatUserId);                      //会话 ID
        //构造一条消息
        TIMMessage msg = new TIMMessage();

        msg.setSender(AppUtil.getUserId()); // 获取当前登录用户的 userId

        TIMTextElem reservationIdText = new TIMTextElem();
        reservationIdText.setText(reservationCardId);

        TIMTextElem customerElem = new TIMTextElem();
        customerElem.setText("CustomerService".equals(mChatType) ? "CustomerService" : "OwnerChat");

        TIMTextElem userInfoElem = new TIMTextElem();
        userInfoElem.setText(reservationContent);

        if (msg.addElement(reservationIdText) != 0) {
            return;
        }
        if (msg.addElement(customerElem) != 0) {
            return;
        }
        if (msg.addElement(userInfoElem) != 0) {
            return;
        }


        // Shown locally with an empty seq before the send completes.
        addCustomerToHistoryChatReservationBody(AppUtil.getUserId(), "CustomerService".equals(mChatType) ? mCustomerUserId : mChatUserId, reservationCardId, "addTo",title,money,detail,looksNum,buyNum,deductionMoney,"",favorableComment);
        msg.setOfflinePushSettings(setMessageOfflinePushStyle("[预约卡片]"));
        LogUtils.i("TESTIM", "senderUserId：" + ("CustomerService".equals(mChatType) ? mCustomerUserId : mChatUserId));
        Log.i("TESTCUSTOMER", "MESSAGE:" + msg.toString());
        Log.i("TESTCUSTOMER", "MESSAGE:" + ("CustomerService".equals(mChatType) ? mCustomerUserId : mChatUserId));
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.i("TESTPUSHIM",code+"-");
                LogUtils.i("TESTPUSHIM",desc+"-");
                ToastUtils.showLongToast("发送失败，请稍后重试");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                if("OwnerChat".equals(mChatType)){
                    // The stored preview for a new conversation is the literal "Reservation".
                    createDataBaseConversationList("Reservation");
                }
            }
        });
    }

    /**
     * Single click handler for the six views the view binder wires up; the switch routes each
     * click by resource ID.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCustomerChatAddPicture:
                selectPicture();
                break;
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.tvCustomerChatEmoji:
                // The emoji button toggles the face panel; showing it also hides the keyboard.
                if (moreCustomerGroups.getVisibility() == View.VISIBLE) {
                    shutDownSoftInputFromWindow(etCustomerChat);
                    moreCustomerGroups.setVisibility(View.GONE);
                } else {
                    showFaceViewGroup();
                }
                break;
            case R.id.tvCustomerChatSendMessage:
                sendCustomerTextMessage(getEtMessageContent());
                // The face panel is hidden after every send attempt, even when the send returned
                // early.
                moreCustomerGroups.setVisibility(View.GONE);
                break;
            case R.id.ivCustomerChatAdd:
                shutDownSoftInputFromWindow(etCustomerChat);
                moreCustomerGroups.setVisibility(View.GONE);
                // Toggles between VISIBLE and GONE; an INVISIBLE panel is left as it is.
                if (llCustomerChatConsoleAdd.getVisibility() == View.VISIBLE) {
                    llCustomerChatConsoleAdd.setVisibility(View.GONE);
                } else if (llCustomerChatConsoleAdd.getVisibility() == View.GONE) {
                    llCustomerChatConsoleAdd.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvCustomerAppointmentCard:
                llCustomerChatConsoleAdd.setVisibility(View.GONE);
                Intent intent2 = new Intent(CustomerServiceActivity.this, GroupCreateAppointmentCardListActivity.class);
                // The chosen card comes back in onActivityResult under request code 8.
                startActivityForResult(intent2,8);
                break;
        }
    }

    /**
     * Loads the next older page for the current mode when an adapter exists, no request is in
     * flight and a cursor is available. mTimeIndex must not be -1, and mNextReqMessageID must be
     * non-empty.
     */
    @Override
    public void onTopScroll() {
        if ("CustomerService".equals(mChatType)) {
            if (mCustomerChatAdapter != null && !mIsLoading && mTimeIndex != -1) {
                getHistoryCustomerChat(mTimeIndex);
            }
        }

        if ("OwnerChat".equals(mChatType)) {
            if (mOwnerChatAdapter != null && !mIsLoading && !TextUtils.isEmpty(mNextReqMessageID)) {
                getHistoryOwnerChat(mNextReqMessageID);
            }
        }

    }

    @Override
    public void onHeadClick(String customerMessageUid, String customerMessageNickName, String customerMessageHeadUrl) {

    }

    /**
     * Opens a single-image preview starting at index 0, with the download button hidden; an empty
     * URL does nothing.
     */
    @Override
    public void onImageItemClick(String imageUrl) {
        if(TextUtils.isEmpty(imageUrl)){
            return;
        }
        ImagePreview.getInstance()
                .setContext(CustomerServiceActivity.this)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(0)
                .setShowDownButton(false)
                // 只有一张图片，直接传入这张图片的url
                .setImage(imageUrl)
                //开启预览
                .start();
    }

    @Override
    public void onReservationClick(String reservationCardId) {
        LogUtils.i("TESTQWDQ","reservationId:"+reservationCardId);
        if(TextUtils.isEmpty(reservationCardId)){
            return;
        }
        // Opens the card details by ID, passing the other three arguments empty.
        ReservationDetailActivity.redirectTo(this,reservationCardId,"","","");
    }

    /**
     * Records the key press for NBS instrumentation, then defers to the normal handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restart, resume and start each surround the super call with NBS instrumentation calls so
     * that the phase is timed.
     */
    @Override
    protected void onRestart() {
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}

/*
 * Builds and posts a reward question, in ordinary or collect form, and carries it through payment.
 * Posting runs in order: login check, checkForm, a balance fetch, an optional AskBottomDialog that
 * splits the reward between balance and WeChat Pay, the form post, then either immediate
 * completion or a WeChat payment whose success arrives later as an EventBus String event.
 * mIsCollect picks the visible fields, draft keys, endpoint and payment tags; mWxMoney carries the
 * WeChat amount from the payment choice to upWxPay, and mQuestionId carries the new id from the
 * post response to postSuccess. Every edit is written to the draft store at once, except while
 * mIsRestoring is set during a restore.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.ShareImageCompileAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.AskRecordBean;
import com.fenrirex.tanma.bean.UserMoneyDataBean;
import com.fenrirex.tanma.bean.eventbus.QuestionCompileAgainEvent;
import com.fenrirex.tanma.bean.eventbus.ShortcutAskEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.ui.AskBottomDialog;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.AskDaoUtils;
import com.fenrirex.tanma.utils.CashierInputFilter;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.view.GlideEngine;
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
import com.suke.widget.SwitchButton;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ask a question: title, description, pictures and a reward, paid from the balance (and tokens)
 * through AskBottomDialog, the rest through WeChat Pay. The member option switches the screen to a
 * collect question (several answerers share the reward pool, an optional link). Drafts of both
 * forms are kept through AskDaoUtils until a question is posted. Opened from a group's shortcut
 * ("isShortcut" + group id: the new question is handed back to the group chat as a card through
 * ShortcutAskEvent) or with chat messages picked in a group ("GroupChat" + a bundle holding a
 * QuestionCompileAgainEvent).
 */
public class QuestionCompileActivity extends BaseActivity implements ShareImageCompileAdapter.onAddPicClickListener,
        ShareImageCompileAdapter.OnItemDeleteListener {

    public NBSTraceUnit _nbs_trace;

    EditText titleEditText;
    TextView tvTitleBack;
    TextView tvTitleText;
    EditText describeEditText;
    RecyclerView recycler;
    SwitchButton askSwitchButtonOne;
    SwitchButton askSwitchButtonTwo;
    SwitchButton askSwitchButtonThree;
    Button btPostQuestion;
    LinearLayout llMemberTitle;
    LinearLayout llMemberOptions;
    ImageView ivMemberBanner;
    TextView tvDeal;
    ImageView ivDeal;
    View titleLine;
    EditText moneyEditText;
    View moneyLine;
    TextView tvRule;
    TextView titleNumText;
    TextView contentNumText;
    EditText collectEditTextNumberOfPeople;
    View moneyCollectLineNumberOfPeople;
    LinearLayout llAskCollectNumberOfPeople;
    EditText moneyCollectEditText;
    View moneyCollectLine;
    ImageView ivCollectMemberBanner;
    LinearLayout llAskCollectOfferMoney;
    LinearLayout llAskOfferMoney;
    LinearLayout llAskHomeShow;
    TextView tvQuestionHome;
    EditText etAddRemark;
    ImageView ivDelLinkContent;
    TextView tvMoneyCollectHint;
    TextView tvCollectAddLink;
    LinearLayout llAddLink;

    private static final int TITLE_MAX = 50;
    private static final int CONTENT_MAX = 500;

    private String mType;          // "isShortcut", "GroupChat" or null
    private String mGroupId;
    private boolean mIsCollect;    // member option: collect question
    /**
     * Starts true, so the disclaimer checkbox is pre-ticked and only an explicit untick blocks
     * posting.
     */
    private boolean mIsAgreeDeal = true;
    /**
     * Set only while restoreDraft fills the fields, so the watchers and switch listeners it
     * triggers do not write back to the draft store.
     */
    private boolean mIsRestoring;
    private ArrayList<String> mImageList = new ArrayList<>();
    private ShareImageCompileAdapter mImageAdapter;
    private AskRecordBean askRecordBean = new AskRecordBean();
    /**
     * Assigned on the network thread and read in the UI runnable posted right after.
     */
    private UserMoneyDataBean mUserMoneyDataBean;
    private LoadDialog mLoadDialog;
    /**
     * Amount to charge through WeChat, set just before postQuestion (whole reward or the dialog's
     * remaining amount) and read by upWxPay; an empty value makes upWxPay stop without paying.
     */
    private String mWxMoney;
    /**
     * Id returned by the post request; postSuccess passes it to the event or detail screen.
     */
    private String mQuestionId;

    public static void redirectTo(Context context, String type, String groupId) {
        Intent intent = new Intent(context, QuestionCompileActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * The bundle is merged into the extras so initData can read the serialized
     * QuestionCompileAgainEvent under that key.
     */
    public static void redirectTo(Context context, Bundle bundle, String type) {
        Intent intent = new Intent(context, QuestionCompileActivity.class);
        intent.putExtra("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the layout is inflated, and its create-end marker is placed after
        // super.onCreate, so the traced span covers the base class setup too.
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_question_compile);
        ButterKnife.bind(this);
        // Registration is needed for askPaySuccess to receive the payment result and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        mType = getIntent().getStringExtra("type");
        mGroupId = getIntent().getStringExtra("groupId");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvTitleText.setText("提问");
        moneyEditText.setFilters(new InputFilter[]{new CashierInputFilter()});
        moneyCollectEditText.setFilters(new InputFilter[]{new CashierInputFilter()});
        // The length filters cap input at the same maxima the counters display, so a counter never
        // reads beyond 50/50 or 500/500.
        titleEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(TITLE_MAX)});
        describeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CONTENT_MAX)});
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        mImageAdapter = new ShareImageCompileAdapter(LayoutInflater.from(this), this);
        // The picture grid accepts at most nine images.
        mImageAdapter.setSelectMax(9);
        mImageAdapter.setCompileImgList(mImageList);
        mImageAdapter.setOnDeleteItemClickListener(this);
        recycler.setAdapter(mImageAdapter);
        // Starting in the ordinary form also loads the ordinary draft into the fields.
        showCollectForm(false);
    }

    @Override
    protected void initData() {
        // 群聊中选中的聊天记录作为问题描述和图片
        if ("GroupChat".equals(mType) && getIntent().getExtras() != null) {
            // Chat content picked in a group replaces the restored description and pictures;
            // fields the event leaves empty or null keep the draft values.
            QuestionCompileAgainEvent event = (QuestionCompileAgainEvent) getIntent().getExtras().getSerializable("QuestionCompileAgainEvent");
            if (event != null) {
                if (!TextUtils.isEmpty(event.getQuestionDetails())) {
                    describeEditText.setText(event.getQuestionDetails());
                }
                if (event.getImageArrayList() != null) {
                    mImageList.clear();
                    mImageList.addAll(event.getImageArrayList());
                    mImageAdapter.notifyDataSetChanged();
                }
            }
        }
        // Counters are set once from whatever text is already present, since the watchers only
        // update them on later edits.
        titleNumText.setText(titleEditText.getText().length() + "/" + TITLE_MAX);
        contentNumText.setText(describeEditText.getText().length() + "/" + CONTENT_MAX);
    }

    @Override
    protected void initListener() {
        titleEditText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                titleNumText.setText(s.length() + "/" + TITLE_MAX);
                // The key is chosen from mIsCollect at the time of the edit, so the title and
                // description shared by both forms are saved under separate drafts for each form.
                putDraft(mIsCollect ? "collectTitle" : "askTitle", s.toString());
            }
        });
        describeEditText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                contentNumText.setText(s.length() + "/" + CONTENT_MAX);
                putDraft(mIsCollect ? "collectContent" : "askContent", s.toString());
            }
        });
        moneyEditText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                putDraft("askMoney", s.toString());
            }
        });
        moneyCollectEditText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                putDraft("collectMoney", s.toString());
                // The per-answerer hint is recomputed whenever either the pool or the people count
                // changes.
                showCollectMoneyHint();
            }
        });
        collectEditTextNumberOfPeople.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                putDraft("collectPeopleNum", s.toString());
                showCollectMoneyHint();
            }
        });
        etAddRemark.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                putDraft("collectLink", s.toString());
            }
        });
        askSwitchButtonOne.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Switch one and switch three belong to both forms and are saved per form; switch
                // two exists only in the ordinary form and always uses the ordinary key.
                putDraft(mIsCollect ? "collectSwitchHomeVisible" : "askSwitchHomeVisible", isChecked);
            }
        });
        askSwitchButtonTwo.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                putDraft("askSwitchResult", isChecked);
            }
        });
        askSwitchButtonThree.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                putDraft(mIsCollect ? "collectSwitchQuestion" : "askSwitchQuestion", isChecked);
            }
        });
    }

    /**
     * The member option turns the form into a collect question: people count, reward pool and link
     * replace the single reward; the result switch only applies to an ordinary question.
     */
    private void showCollectForm(boolean isCollect) {
        mIsCollect = isCollect;
        llMemberOptions.setVisibility(isCollect ? View.VISIBLE : View.GONE);
        llAskCollectNumberOfPeople.setVisibility(isCollect ? View.VISIBLE : View.GONE);
        llAskCollectOfferMoney.setVisibility(isCollect ? View.VISIBLE : View.GONE);
        llAddLink.setVisibility(isCollect ? View.VISIBLE : View.GONE);
        tvMoneyCollectHint.setVisibility(isCollect ? View.VISIBLE : View.GONE);
        llAskOfferMoney.setVisibility(isCollect ? View.GONE : View.VISIBLE);
        askSwitchButtonTwo.setVisibility(isCollect ? View.GONE : View.VISIBLE);
        ivMemberBanner.setVisibility(isCollect ? View.GONE : View.VISIBLE);
        ivCollectMemberBanner.setVisibility(isCollect ? View.VISIBLE : View.GONE);
        tvTitleText.setText(isCollect ? "征集提问" : "提问");
        // Title, description, switches one and three and the picture list are shared views, so the
        // chosen form's draft is loaded into them on every switch.
        restoreDraft();
    }

    private void showCollectMoneyHint() {
        String money = moneyCollectEditText.getText().toString();
        String num = collectEditTextNumberOfPeople.getText().toString();
        // An empty field or a count of exactly "0" clears the hint instead of dividing.
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(num) || "0".equals(num)) {
            tvMoneyCollectHint.setText("");
            return;
        }
        try {
            // Two decimals rounded down: a pool of 10 shared by 3 gives 3.33 per answerer. A count
            // such as "00" is zero, throws ArithmeticException and clears the hint, as does
            // non-numeric text.
            BigDecimal each = new BigDecimal(money).divide(new BigDecimal(num), 2, BigDecimal.ROUND_DOWN);
            tvMoneyCollectHint.setText("每位答主可得¥" + each.toPlainString());
        } catch (NumberFormatException | ArithmeticException e) {
            tvMoneyCollectHint.setText("");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.llMemberTitle:
                // Each tap on the member title flips between the ordinary and the collect form.
                showCollectForm(!mIsCollect);
                break;
            case R.id.tvDeal:
                TanMaWebView.redirectTo(this, "https://h5.example/protocol/liability", "热群免责协议", "QuestionCompileActivity");
                break;
            case R.id.ivDeal:
                mIsAgreeDeal = !mIsAgreeDeal;
                ivDeal.setImageResource(mIsAgreeDeal ? R.mipmap.ic_choose_box : R.mipmap.icon_uncheckbox);
                break;
            case R.id.ivDelLinkContent:
                etAddRemark.setText("");
                break;
            case R.id.tv_collect_add_link:
                llAddLink.setVisibility(View.VISIBLE);
                etAddRemark.requestFocus();
                break;
            case R.id.btPostQuestion:
                // A logged-out user is sent to the login screen and nothing is validated or
                // posted.
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(this);
                    return;
                }
                if (checkForm()) {
                    // Only a fully valid form starts the balance fetch that leads to posting.
                    getUserMoneyInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 悬赏规则
     */
    public void onViewClicked() {
        TanMaWebView.redirectTo(this, "https://h5.example/protocol/reward", "悬赏规则", "QuestionCompileActivity");
    }

    /**
     * Checks the form in screen order; the first failing field shows a toast and stops the post.
     */
    private boolean checkForm() {
        if (TextUtils.isEmpty(getTitleText())) {
            ToastUtils.showLongToast("请输入问题标题");
            return false;
        }
        // The minimum is checked on the trimmed title, so "  abc  " counts as three characters and
        // fails.
        if (getTitleText().length() < 5) {
            ToastUtils.showLongToast("问题标题至少5个字");
            return false;
        }
        if (mIsCollect) {
            String num = collectEditTextNumberOfPeople.getText().toString().trim();
            if (TextUtils.isEmpty(num) || Integer.parseInt(num) < 2) {
                ToastUtils.showLongToast("征集人数至少2人");
                return false;
            }
            if (TextUtils.isEmpty(getOfferMoney())) {
                ToastUtils.showLongToast("请输入悬赏金额");
                return false;
            }
            // The pool must be at least the people count, giving each answerer at least 1: 3
            // people need a pool of 3 or more, so 2.50 fails.
            if (new BigDecimal(getOfferMoney()).compareTo(new BigDecimal(num)) < 0) {
                ToastUtils.showLongToast("每位答主的悬赏金额不能低于1元");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(getOfferMoney())) {
                ToastUtils.showLongToast("请输入悬赏金额");
                return false;
            }
            // An ordinary reward below 1, such as 0.50, is rejected.
            if (new BigDecimal(getOfferMoney()).compareTo(BigDecimal.ONE) < 0) {
                ToastUtils.showLongToast("悬赏金额不能低于1元");
                return false;
            }
        }
        if (!mIsAgreeDeal) {
            ToastUtils.showLongToast("请阅读并同意免责协议");
            return false;
        }
        return true;
    }

    private String getTitleText() {
        return titleEditText.getText().toString().trim();
    }

    /**
     * The reward is read from the pool field in collect form and from the single reward field
     * otherwise, so checkForm, the dialog and the post all see the same amount.
     */
    private String getOfferMoney() {
        return (mIsCollect ? moneyCollectEditText : moneyEditText).getText().toString().trim();
    }

    /**
     * 获取用户余额：余额为0时全部走微信支付，否则弹出支付方式选择
     */
    private void getUserMoneyInfo() {
        showDialog();
        TMNetWork.doGet("QuestionCompileActivity", "/user/getUserMoney?user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showLongToast("服务器异常，请稍后再试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                LogUtils.i("TESTUSERMONEYINFO", body);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mUserMoneyDataBean = NBSGsonInstrumentation.fromJson(gson, body, UserMoneyDataBean.class);
                    if (mUserMoneyDataBean != null && mUserMoneyDataBean.getData() != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                String money = mUserMoneyDataBean.getData().getMoney();
                                // String.valueOf turns a null card into the text "null", which the
                                // next line maps to "0".
                                String card = String.valueOf(mUserMoneyDataBean.getData().getCard());
                                if ("null".equals(card)) card = "0";
                                // With a balance of exactly "0.00" and no tokens there is nothing
                                // to choose, so the whole reward goes to WeChat Pay as type 2
                                // without showing the dialog.
                                if ("0.00".equals(money) && (TextUtils.isEmpty(card) || "0.0".equals(card) || "0".equals(card))) {
                                    mWxMoney = getOfferMoney();
                                    postQuestion("2", 0, "0");
                                } else {
                                    AskBottomDialog.newInstance().setTitle(mIsCollect ? "征集悬赏金额" : "悬赏金额")
                                            .setShowAgreementText(true)
                                            .setData(getOfferMoney(), TextUtils.isEmpty(card) ? "0" : card, TextUtils.isEmpty(money) ? "0.00" : money)
                                            .setSubmitOnClickListener(new AskBottomDialog.SubmitQuestionMoneyListener() {
                                                @Override
                                                public void onDialogSubmitClick(double balanceUsed, String cardUsed, double rechargeMoney) {
                                                    //未使用余额：全部走微信支付 2
                                                    //余额(及令牌)可以完全支付 1
                                                    //剩余金额需要微信支付 3
                                                    boolean usedOwn = balanceUsed > 0 || !"0".equals(cardUsed);
                                                    mWxMoney = String.valueOf(rechargeMoney);
                                                    if (usedOwn && rechargeMoney == 0) {
                                                        postQuestion("1", balanceUsed, cardUsed);
                                                    } else if (usedOwn) {
                                                        postQuestion("3", balanceUsed, cardUsed);
                                                    } else {
                                                        postQuestion("2", 0, "0");
                                                    }
                                                }
                                            }).show(getSupportFragmentManager(), "AskMoneyDialog");
                                }
                            }
                        });
                        // Returning here leaves the trailing runnable for responses that fail or
                        // lack data, which only closes the loading dialog.
                        return;
                    }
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
     * Joins non-empty image URLs with commas: ["a", "", "b"] becomes "a,b", and an empty list
     * gives "".
     */
    private String jointPicture() {
        StringBuilder builder = new StringBuilder();
        for (String url : mImageList) {
            if (TextUtils.isEmpty(url)) continue;
            if (builder.length() > 0) builder.append(",");
            builder.append(url);
        }
        return builder.toString();
    }

    /**
     * 提交问题；pay_type 1 余额支付，2 微信支付，3 余额加微信
     */
    private void postQuestion(final String payType, double balanceUsed, String cardUsed) {
        showDialog();
        FormBody.Builder builder = new FormBody.Builder()
                .add("user_id", AppUtil.getUserId())
                .add("title", getTitleText())
                .add("detail", describeEditText.getText().toString())
                .add("img", jointPicture())
                .add("is_show", askSwitchButtonOne.isChecked() ? "1" : "0")
                .add("is_anonym", askSwitchButtonThree.isChecked() ? "1" : "0")
                .add("group_id", TextUtils.isEmpty(mGroupId) ? "" : mGroupId)
                .add("pay_type", payType)
                .add("balance", String.valueOf(balanceUsed))
                .add("card", TextUtils.isEmpty(cardUsed) ? "0" : cardUsed);
        String url;
        // The collect form posts to its own endpoint with pool, people count and link; the
        // ordinary form sends the single reward and switch two as is_open.
        if (mIsCollect) {
            url = "/collectQuestionC/addCollectQuestion";
            builder.add("collect_money", getOfferMoney())
                    .add("collect_num", collectEditTextNumberOfPeople.getText().toString().trim())
                    .add("url", etAddRemark.getText().toString().trim());
        } else {
            url = "/ask/initiate";
            builder.add("money", getOfferMoney())
                    .add("is_open", askSwitchButtonTwo.isChecked() ? "1" : "0");
        }
        TMNetWork.doPost("QuestionCompileActivity", url, builder.build(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showLongToast("服务器异常，请稍后再试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                LogUtils.i("TESTASKQUESTION", body);
                try {
                    JSONObject object = new JSONObject(body);
                    final int code = object.getInt("code");
                    final String msg = object.optString("msg");
                    if (code == 200) {
                        JSONObject data = object.getJSONObject("data");
                        // The id key differs by form; the loading dialog stays open for types 2
                        // and 3 because upWxPay continues the flow and closes it.
                        mQuestionId = data.optString(mIsCollect ? "collect_question_id" : "question_id");
                        final String orderNo = data.optString("order_no");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Types 2 and 3 still owe a WeChat payment, so completion waits
                                // for askPaySuccess; type 1 is already paid and finishes at once.
                                if ("2".equals(payType) || "3".equals(payType)) {
                                    upWxPay(orderNo);
                                } else {
                                    dismissDialog();
                                    ToastUtils.showLongToast("发布成功");
                                    postSuccess();
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                // The server's msg is shown when present, otherwise a generic
                                // failure text.
                                ToastUtils.showLongToast(TextUtils.isEmpty(msg) ? "发布失败，请稍后重试" : msg);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            ToastUtils.showLongToast("发布失败，请稍后重试");
                        }
                    });
                }
            }
        });
    }

    /**
     * 问题微信支付
     */
    private void upWxPay(String orderNo) {
        if (TextUtils.isEmpty(mWxMoney)) {
            dismissDialog();
            return;
        }
        double wxMoney = Double.parseDouble(mWxMoney);
        TMNetWork.doPost("QuestionCompileActivity", "/wxpay", new FormBody.Builder()
                .add("order_no", orderNo)
                .add("body", mIsCollect ? "征集提问支付" : "提问支付")
                .add("total_fee", String.valueOf((Math.round(wxMoney * 100) / 100.0)))
                .add("attach", mIsCollect ? "5" : "1")
                .add("trade_type", "APP")
                .build(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast("服务器异常，请稍后再试");
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String body = response.body().string();
                LogUtils.i("TESTPAY", body);
                try {
                    JSONObject object = new JSONObject(body);
                    final PayReq request = new PayReq();
                    request.appId = object.getString("appid");
                    request.partnerId = object.getString("partnerid");
                    request.prepayId = object.getString("prepayid");
                    request.packageValue = object.getString("package");
                    request.nonceStr = object.getString("noncestr");
                    request.timeStamp = object.getString("timestamp");
                    request.sign = object.getString("sign");
                    // extData tells askPaySuccess which kind of payment succeeded; body, attach
                    // and this tag all follow the current form.
                    request.extData = mIsCollect ? "CollectAskPay" : "AskPay";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            SampleApplicationLike.getWxApi().sendReq(request);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            ToastUtils.showLongToast("支付数据解析失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * WeChat Pay reports success with the extData of the request as a String event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void askPaySuccess(String tag) {
        // Only the two tags set in upWxPay complete the post; any other String event is ignored.
        if ("AskPay".equals(tag) || "CollectAskPay".equals(tag)) {
            ToastUtils.showLongToast("支付成功");
            postSuccess();
        }
    }

    /**
     * Clears the draft, then hands the question to the group chat (shortcut) or opens its detail.
     */
    private void postSuccess() {
        // The draft is cleared before leaving so the next question starts empty.
        clearDraft();
        // Only an ordinary question from a shortcut is handed back to the chat by event; a collect
        // question opens its detail screen even when started from a shortcut.
        if ("isShortcut".equals(mType) && !mIsCollect) {
            ShortcutAskEvent event = new ShortcutAskEvent();
            event.setQuestionId(mQuestionId);
            EventBus.getDefault().post(event);
        } else if (mIsCollect) {
            CollectQuestionDetailsActivity.shareRedirectTo(this, mQuestionId, TextUtils.isEmpty(mGroupId) ? "" : mGroupId);
        } else {
            QuestionDetailsActivity.redirectTo(this, mQuestionId, "", "", TextUtils.isEmpty(mGroupId) ? "" : mGroupId);
        }
        finish();
    }

    // ---- pictures ----

    @Override
    public void onAddPicClick() {
        // The gallery opens for images in single selection mode with camera and preview enabled
        // and compression turned on.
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
                            // The compressed file is preferred and the original path used when
                            // compression gave none.
                            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getOriginalPath() : media.getCompressPath();
                            if (!TextUtils.isEmpty(path)) {
                                // A picked file joins the grid only after its upload returns a
                                // URL.
                                uploadPicture(new File(path));
                            }
                        }
                    }
                });
    }

    @Override
    public void onDeleteItemClick(String delImgID, int position) {
        // Positions outside the list are ignored; the draft receives a copy of the list after
        // removal.
        if (position >= 0 && position < mImageList.size()) {
            mImageList.remove(position);
            mImageAdapter.notifyDataSetChanged();
            putDraft(mIsCollect ? "collectImageList" : "askImageList", new ArrayList<>(mImageList));
        }
    }

    private void uploadPicture(File file) {
        // The file is sent as a multipart part named fileImage, tagged with put_type "question".
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        TMNetWork.doPost("QuestionCompileActivity", "/user/putImages", new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileImage", file.getName(), requestBody)
                .addFormDataPart("put_type", "question")
                .build(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast("上传失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // Only a "200" code adds the returned URL; other codes add nothing and show no
                    // message.
                    if ("200".equals(jsonObject.getString("code"))) {
                        final String imageUrl = jsonObject.getJSONObject("data").getString("imageurl");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mImageList.add(imageUrl);
                                mImageAdapter.notifyDataSetChanged();
                                putDraft(mIsCollect ? "collectImageList" : "askImageList", new ArrayList<>(mImageList));
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // ---- draft ----

    private void restoreDraft() {
        // setText and setChecked below fire the same listeners as user edits, and this flag makes
        // their putDraft calls return without writing.
        mIsRestoring = true;
        if (mIsCollect) {
            setTextIfAny(titleEditText, AskDaoUtils.getDaoData("collectTitle").getDaoStringValue());
            setTextIfAny(describeEditText, AskDaoUtils.getDaoData("collectContent").getDaoStringValue());
            setTextIfAny(moneyCollectEditText, AskDaoUtils.getDaoData("collectMoney").getDaoStringValue());
            setTextIfAny(collectEditTextNumberOfPeople, AskDaoUtils.getDaoData("collectPeopleNum").getDaoStringValue());
            setTextIfAny(etAddRemark, AskDaoUtils.getDaoData("collectLink").getDaoStringValue());
            askSwitchButtonOne.setChecked(AskDaoUtils.getDaoData("collectSwitchHomeVisible").getDaoBooleanValue());
            askSwitchButtonThree.setChecked(AskDaoUtils.getDaoData("collectSwitchQuestion").getDaoBooleanValue());
            restoreImages(AskDaoUtils.getDaoData("collectImageList").getImageList());
        } else {
            setTextIfAny(titleEditText, AskDaoUtils.getDaoData("askTitle").getDaoStringValue());
            setTextIfAny(describeEditText, AskDaoUtils.getDaoData("askContent").getDaoStringValue());
            setTextIfAny(moneyEditText, AskDaoUtils.getDaoData("askMoney").getDaoStringValue());
            askSwitchButtonOne.setChecked(AskDaoUtils.getDaoData("askSwitchHomeVisible").getDaoBooleanValue());
            askSwitchButtonTwo.setChecked(AskDaoUtils.getDaoData("askSwitchResult").getDaoBooleanValue());
            askSwitchButtonThree.setChecked(AskDaoUtils.getDaoData("askSwitchQuestion").getDaoBooleanValue());
            restoreImages(AskDaoUtils.getDaoData("askImageList").getImageList());
        }
        mIsRestoring = false;
    }

    private void restoreImages(List<String> images) {
        mImageList.clear();
        if (images != null) {
            for (String image : images) {
                // Empty entries in a stored list are dropped, and a null list leaves the grid
                // empty.
                if (!TextUtils.isEmpty(image)) mImageList.add(image);
            }
        }
        // The adapter check lets this run even before initView has created the adapter.
        if (mImageAdapter != null) mImageAdapter.notifyDataSetChanged();
    }

    private void setTextIfAny(EditText editText, String text) {
        // A missing or empty stored value clears the field instead of keeping its previous text.
        editText.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    private void putDraft(String key, String value) {
        if (mIsRestoring) return;
        // One shared record bean is reused for every write, with only the operation, key and one
        // value set each time.
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey(key);
        askRecordBean.setDaoStringValue(value);
        AskDaoUtils.daoOperation(askRecordBean);
    }

    private void putDraft(String key, boolean value) {
        if (mIsRestoring) return;
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey(key);
        askRecordBean.setDaoBooleanValue(value);
        AskDaoUtils.daoOperation(askRecordBean);
    }

    private void putDraft(String key, List<String> images) {
        if (mIsRestoring) return;
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey(key);
        askRecordBean.setImageList(images);
        AskDaoUtils.daoOperation(askRecordBean);
    }

    private void clearDraft() {
        // Writes are forced back on, then only the current form's text and picture drafts are
        // blanked; its switch states and the other form's draft stay stored.
        mIsRestoring = false;
        if (mIsCollect) {
            putDraft("collectTitle", "");
            putDraft("collectContent", "");
            putDraft("collectMoney", "");
            putDraft("collectPeopleNum", "");
            putDraft("collectLink", "");
            putDraft("collectImageList", (List<String>) null);
        } else {
            putDraft("askTitle", "");
            putDraft("askContent", "");
            putDraft("askMoney", "");
            putDraft("askImageList", (List<String>) null);
        }
    }

    private void showDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        // The isAdded check stops the same dialog fragment from being added twice when two steps
        // ask to show it.
        if (!mLoadDialog.isAdded()) {
            mLoadDialog.ActivityShow(getSupportFragmentManager());
        }
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            // Dismissing with state loss allowed keeps this call from throwing when it runs after
            // the activity has saved its state, such as while WeChat is in front.
            mLoadDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Subclasses only implement afterTextChanged; the other two callbacks do nothing.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike MyTaskActivity, leaving this page records no visit time; any unsent input stays
        // in the draft store.
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * These overrides wrap each lifecycle call with tracing markers before and after the
     * superclass call and otherwise keep default behavior.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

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

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

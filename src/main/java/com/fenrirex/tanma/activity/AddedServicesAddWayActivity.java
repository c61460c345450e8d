/*
 * Lets a user change how people join a group: open to everyone (join_type "0"), by answering up to
 * three questions ("1"), or by paying a fee ("2"). onCreate stores the current mode, the existing
 * question JSON, the fee and the group details from the intent. initView preselects the current
 * mode and fills the question fields through setQuestionText, which also records each question's
 * id in mIdMap. Tapping a mode row only changes mSelectItem and which panels show. When the
 * service is not open, submit first opens GroupBuyAddedServicesActivity and re-runs the submission
 * in onActivityResult after payment; otherwise it sends through postAddGroupWay, which on success
 * posts a GroupWayModificationSuccessBean on EventBus and finishes.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.GroupValueAddedServicesBean;
import com.fenrirex.tanma.bean.eventbus.GroupWayModificationSuccessBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.CashierInputFilter;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddedServicesAddWayActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.tvAddWayTitleBack)
    TextView tvAddWayTitleBack;
    @BindView(R.id.btPostAddWay)
    Button btPostAddWay;
    @BindView(R.id.ivAddWayEveryBody)
    ImageView ivAddWayEveryBody;
    @BindView(R.id.llAddWayEveryBody)
    LinearLayout llAddWayEveryBody;
    @BindView(R.id.ivAddWayQuestionManager)
    ImageView ivAddWayQuestionManager;
    @BindView(R.id.llAddWayQuestionManager)
    LinearLayout llAddWayQuestionManager;
    @BindView(R.id.etAddWayQuestionOne)
    EditText etAddWayQuestionOne;
    @BindView(R.id.etAddWayQuestionTwo)
    EditText etAddWayQuestionTwo;
    @BindView(R.id.etAddWayQuestionPicture)
    EditText etAddWayQuestionPicture;
    @BindView(R.id.ivAddWayPay)
    ImageView ivAddWayPay;
    @BindView(R.id.llAddWayPay)
    LinearLayout llAddWayPay;
    @BindView(R.id.llBaseAddWayQuestionOption)
    LinearLayout llBaseAddWayQuestionOption;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.addedWayOne)
    CheckBox addedWayOne;
    @BindView(R.id.addedWayTwo)
    CheckBox addedWayTwo;
    @BindView(R.id.addedWayPicture)
    CheckBox addedWayPicture;
    @BindView(R.id.etAddWayPay)
    EditText etAddWayPay;
    @BindView(R.id.llAddWayPayMoney)
    LinearLayout llAddWayPayMoney;
    //选中的那一项，所代表的语义
    private String mSelectItem;
    //网络请求加载框
    private LoadDialog mLoadDialog;
    /**
     * Request code for the service purchase screen; onActivityResult acts only on results carrying
     * this code.
     */
    private final int REQUEST_CODE = 1;
    /**
     * These are the three values of mSelectItem that the switch statements compare against;
     * initView and onViewClicked assign the same literal strings rather than these constants.
     */
    private final String EVERY_BODY = "everyBody";
    private final String QUESTION = "question";
    private final String PAY = "pay";
    //标识当前是否已开通增值服务
    private String mIsOpenServices;
    //传递过来的入群模式，用来适配当前选择是哪个
    private String mAddWay;
    //传递进来的群ID
    private String mGroupId;
    //传递进来的群名
    private String mGroupName;
    //群图片的URL
    private String mGroupImageUrl;
    //解析后台的问题列表数据
    private Gson mGson;
    //问题对应的问题ID集合
    private HashMap<String, String> mIdMap;
    //问题集合的JSON
    private String mAddWayJson;
    //入群所需要的费用
    private String mAddMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The views are bound and every extra is stored before super.onCreate runs; initView
        // relies on the bound views and on mAddWay, mAddMoney and mAddWayJson.
        setContentView(R.layout.activity_added_service_add_way);
        ButterKnife.bind(this);
        // A value of "0" sends submit through the purchase screen first; any other value,
        // including a missing extra, submits directly.
        mIsOpenServices = getIntent().getStringExtra("isOpenServices");
        mGroupId = getIntent().getStringExtra("groupId");
        mAddWay = getIntent().getStringExtra("addWay");
        mAddWayJson = getIntent().getStringExtra("addWayJson");
        //未设置费用时为0.00
        mAddMoney = getIntent().getStringExtra("addMoney");
        mGroupName = getIntent().getStringExtra("groupName");
        mGroupImageUrl = getIntent().getStringExtra("groupImageUrl");
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Builds the intent with the same extra keys that onCreate reads. The group image travels here
     * as "groupImageUrl", but it is passed to the purchase screen as "groupImgUrl".
     */
    public static void redirectTo(Context context, String isOpenServices, String groupId, String groupName, String groupImageUrl, String addWay, String addWayJson, String addMoney) {
        Intent intent = new Intent(context, AddedServicesAddWayActivity.class);
        intent.putExtra("isOpenServices", isOpenServices);
        intent.putExtra("groupId", groupId);
        intent.putExtra("addWay", addWay);
        intent.putExtra("groupName", groupName);
        intent.putExtra("groupImageUrl", groupImageUrl);
        intent.putExtra("addWayJson", addWayJson);
        intent.putExtra("addMoney", addMoney);
        context.startActivity(intent);
    }

    /**
     * 显示加载框
     */
    private void showDialog() {
        // Pending fragment transactions are run first so that isAdded and findFragmentByTag
        // reflect a dialog requested by an earlier call. If the dialog is already added, or a
        // fragment tagged "LoadDialog" exists, this call dismisses it instead of showing it.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (null == mLoadDialog) {
            // The dialog is created once and reused for every later request.
            mLoadDialog = new LoadDialog();
        }
        supportFragmentManager.executePendingTransactions();
        if (!mLoadDialog.isAdded() && supportFragmentManager.findFragmentByTag("LoadDialog") == null) {
            mLoadDialog.ActivityShow(supportFragmentManager);
        } else {
            dismissDialog();
        }
    }

    /**
     * 关闭加载框
     */
    private void dismissDialog() {
        if (null != mLoadDialog) {
            // dismissAllowingStateLoss does not throw when it runs after the activity's state has
            // been saved, which can happen when a network callback finishes late.
            mLoadDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only results for REQUEST_CODE that carry data are handled; resultCode is not checked,
        // and the "isPaySuccess" extra alone decides whether payment succeeded.
        if (REQUEST_CODE == requestCode && null != data) {
            String isPaySuccess = data.getStringExtra("isPaySuccess");
            if (!TextUtils.isEmpty(isPaySuccess) && isPaySuccess.equals("1")) {
                ToastUtils.showShortToast("支付成功");
                // After a successful payment mIsOpenServices becomes "1", so a later tap on submit
                // goes straight to postAddGroupWay instead of reopening the purchase screen.
                if (!TextUtils.isEmpty(mSelectItem)) {
                    mIsOpenServices = "1";
                    // The mode chosen before paying is validated and submitted here, so the user
                    // does not need to tap submit again.
                    switch (mSelectItem) {
                        case EVERY_BODY:
                            postAddGroupWay("0", "", "");
                            break;
                        case QUESTION:
                            // The checks run in order and the first one that fails shows its toast
                            // and stops: no question text at all, then no box ticked, then a
                            // ticked box whose field is empty.
                            if (TextUtils.isEmpty(etAddWayQuestionOne.getText().toString()) && TextUtils.isEmpty(etAddWayQuestionTwo.getText().toString()) && TextUtils.isEmpty(etAddWayQuestionPicture.getText().toString())) {
                                ToastUtils.showLongToast("请至少填写一个问题");
                            } else if (!addedWayOne.isChecked() && !addedWayTwo.isChecked() && !addedWayPicture.isChecked()) {
                                ToastUtils.showLongToast("请选中要修改的问题");
                            } else if (addedWayOne.isChecked() && TextUtils.isEmpty(etAddWayQuestionOne.getText().toString())) {
                                ToastUtils.showLongToast("请输入问题一的内容");
                            } else if (addedWayTwo.isChecked() && TextUtils.isEmpty(etAddWayQuestionTwo.getText().toString())) {
                                ToastUtils.showLongToast("请输入问题二的内容");
                            } else if (addedWayPicture.isChecked() && TextUtils.isEmpty(etAddWayQuestionPicture.getText().toString())) {
                                ToastUtils.showLongToast("请输入问题三的内容");
                            } else {
                                String postJson = null;
                                try {
                                    postJson = createPostJson();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (TextUtils.isEmpty(postJson)) {
                                    ToastUtils.showShortToast("问题填写有误，请检查后重新输入");
                                } else {
                                    postAddGroupWay("1", postJson, "");
                                    LogUtils.i("TESTJSONADDWAY", "postJson:" + postJson);
                                }
                            }
                            break;
                        case PAY:
                            if (TextUtils.isEmpty(etAddWayPay.getText().toString())) {
                                ToastUtils.showShortToast("请输入付费金额");
                            } else {
                                BigDecimal addMoneyDecimal = new BigDecimal(etAddWayPay.getText().toString());
                                BigDecimal refValueDecimal = new BigDecimal("0.01");
                                // The fee must be strictly greater than 0.01: "0.01" and "0.010"
                                // both compare equal and are rejected, while "0.02" is accepted.
                                // BigDecimal keeps the comparison free of floating-point rounding.
                                if (addMoneyDecimal.compareTo(refValueDecimal) < 0 || addMoneyDecimal.compareTo(refValueDecimal) == 0) {
                                    ToastUtils.showShortToast("输入金额必须大于0.01元");
                                } else {
                                    postAddGroupWay("2", "", etAddWayPay.getText().toString());
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else {
                ToastUtils.showShortToast("未支付");
            }
        }
        // super is called for every result, whether it was handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置修改入群的模式
     */
    private void postAddGroupWay(String oldWay, String question, String joinMoney) {
        // Without a group id or a join type, nothing is sent and no toast is shown.
        if (!TextUtils.isEmpty(mGroupId) && !TextUtils.isEmpty(oldWay)) {
            // The dialog is closed in onFailure and in onResponse, whatever the HTTP status.
            showDialog();
            // All four form fields are always sent, and the unused ones are empty strings; for
            // example, mode "0" sends question "" and join_money "".
            FormBody requestBody = new FormBody.Builder()
                    .add("join_type", oldWay)
                    .add("group_id", mGroupId)
                    .add("question", question)
                    .add("join_money", joinMoney)
                    .build();
            // UI work in both callbacks is posted through runOnUiThread, so it runs on the main
            // thread whichever thread delivers the callback.
            TMNetWork.doPost(getLocalClassName(), "/group/updateJoinType", requestBody, new OkHttpResultCallBack() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLongToast("请求异常，请稍后重试");
                            dismissDialog();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read into a string once, on the callback's thread, and that
                    // string is captured by the Runnables below; an OkHttp response body can be
                    // read only once.
                    String responseInfo = response.body().string();
                    LogUtils.i("TESTJSONADDWAY", "提交：" + responseInfo);
                    if (response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject(responseInfo);
                                    // A successful HTTP status is not enough: the JSON "code" must
                                    // also be 200. When it is, the result screen opens,
                                    // subscribers receive the event carrying this group id, and
                                    // this screen finishes.
                                    if (jsonObject.getInt("code") == 200) {
                                        TopUpSuccessActivity.redirectToAddedServicesWay(AddedServicesAddWayActivity.this, "修改入群方式", "修改成功", "");
                                        // overridePendingTransition applies to the activity that
                                        // was just started, so the result screen enters with the
                                        // bottom_in animation.
                                        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                                        GroupWayModificationSuccessBean groupWayModification = new GroupWayModificationSuccessBean();
                                        groupWayModification.setGroupId(mGroupId);
                                        groupWayModification.setSuccess(true);
                                        EventBus.getDefault().post(groupWayModification);
                                        finish();
                                    } else {
                                        ToastUtils.showShortToast("修改失败，请稍后重试");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                dismissDialog();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast("修改失败，请稍后重试");
                                dismissDialog();
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Both the system back key and the title back view, through onViewClicked, end here and
        // simply finish, without setting a result.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The span covers the whole hint text, so for example size 13 gives a 13sp hint while text the
     * user types keeps the EditText's own size.
     */
    private static void setEditTextHintSize(EditText editText, String str, int size) {
        SpannableString ss = new SpannableString(str);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));//一定要进行转换
    }

    @Override
    protected BasePresenter selectPresenter() {
        // This screen has no presenter; its single request is made directly through TMNetWork in
        // postAddGroupWay.
        return null;
    }

    @Override
    protected void initView() {
        //设置输入金额框的过滤
        InputFilter[] filters = {new CashierInputFilter()};
        etAddWayPay.setFilters(filters);
        //设置问题输入框提示文字大小
        setEditTextHintSize(etAddWayQuestionOne, "该问题用户将用文字进行回复", 13);
        setEditTextHintSize(etAddWayQuestionTwo, "该问题用户将用文字进行回复", 13);
        setEditTextHintSize(etAddWayQuestionPicture, "该问题用户将用图片进行回复", 13);
        setEditTextHintSize(etAddWayPay, "请填写入群需要支付的费用,不得小于0.01元", 13);
        // When no mode was passed, "everyone" is preselected, and setQuestionText still fills in
        // any questions found in mAddWayJson.
        if (TextUtils.isEmpty(mAddWay)) {
            ivAddWayEveryBody.setVisibility(View.VISIBLE);
            mSelectItem = "everyBody";
            setQuestionText();
            ivAddWayQuestionManager.setVisibility(View.GONE);
            ivAddWayPay.setVisibility(View.GONE);
        } else {
            // For an existing mode, question one is ticked and made unclickable, so the user
            // cannot untick it; unticking would clear its text through the listener in
            // initListener.
            addedWayOne.setChecked(true);
            addedWayOne.setClickable(false);
            // A value other than "0", "1" or "2" leaves every indicator and panel as the layout
            // defines it and leaves mSelectItem null, so submit then does nothing.
            switch (mAddWay) {
                case "0":
                    ivAddWayEveryBody.setVisibility(View.VISIBLE);
                    mSelectItem = "everyBody";
                    ivAddWayQuestionManager.setVisibility(View.GONE);
                    ivAddWayPay.setVisibility(View.GONE);
                    llBaseAddWayQuestionOption.setVisibility(View.GONE);
                    setQuestionText();
                    break;
                case "1":
                    ivAddWayEveryBody.setVisibility(View.GONE);
                    ivAddWayQuestionManager.setVisibility(View.VISIBLE);
                    mSelectItem = "question";
                    ivAddWayPay.setVisibility(View.GONE);
                    llBaseAddWayQuestionOption.setVisibility(View.VISIBLE);
                    setQuestionText();
                    break;
                case "2":
                    ivAddWayEveryBody.setVisibility(View.GONE);
                    ivAddWayQuestionManager.setVisibility(View.GONE);
                    ivAddWayPay.setVisibility(View.VISIBLE);
                    llAddWayPayMoney.setVisibility(View.VISIBLE);
                    // A stored fee fills the field with the cursor at its end: "12.50" puts the
                    // cursor at index 5. "0.00" leaves the field empty so that the hint shows.
                    if (!TextUtils.isEmpty(mAddMoney) && !"0.00".equals(mAddMoney)) {
                        etAddWayPay.setText(mAddMoney);
                        etAddWayPay.setSelection(mAddMoney.length());
                    }
                    mSelectItem = "pay";
                    llBaseAddWayQuestionOption.setVisibility(View.GONE);
                    setQuestionText();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Parses mAddWayJson into question beans and places each one by its list position and
     * answer_type. The first entry goes to question one if it is a text question (1), or to the
     * picture field if it is a picture question (2). Every later entry goes to question two if
     * text, or to the picture field if picture. For example, types [1, 1, 2] fill one, two and
     * picture; with [1, 1, 1], the third entry overwrites question two. Each entry's id is stored
     * in mIdMap under the field's name.
     */
    private void setQuestionText() {
        if (!TextUtils.isEmpty(mAddWayJson)) {
            // mIdMap and mGson are created on first use, so mIdMap stays null when no question
            // JSON was passed; createPostJson checks for this before every lookup.
            if (null == mIdMap) {
                mIdMap = new HashMap<>();
            }
            if (null == mGson) {
                mGson = new Gson();
            }
            Type type = new TypeToken<List<GroupValueAddedServicesBean.DataBean.GroupInfoBean.GroupJoinQuestionDataBean>>() {
            }.getType();
            List<GroupValueAddedServicesBean.DataBean.GroupInfoBean.GroupJoinQuestionDataBean> addServicesInfos = NBSGsonInstrumentation.fromJson(mGson, mAddWayJson, type);
            for (int i = 0; i < addServicesInfos.size(); i++) {
                if (i == 0) {
                    if (addServicesInfos.get(i).getAnswer_type() == 1) {
                        if (!TextUtils.isEmpty(addServicesInfos.get(i).getQuestion())) {
                            etAddWayQuestionOne.setText(addServicesInfos.get(i).getQuestion());
                            etAddWayQuestionOne.setSelection(addServicesInfos.get(i).getQuestion().length());
                            addedWayOne.setChecked(true);
                        }
                        // The id is recorded even when the question text is empty, so
                        // createPostJson can still send that id back with empty text.
                        mIdMap.put("etAddWayQuestionOne", String.valueOf(addServicesInfos.get(i).getId()));
                    } else if (addServicesInfos.get(i).getAnswer_type() == 2) {
                        if (!TextUtils.isEmpty(addServicesInfos.get(i).getQuestion())) {
                            etAddWayQuestionPicture.setText(addServicesInfos.get(i).getQuestion());
                            addedWayPicture.setChecked(true);
                        }
                        mIdMap.put("etAddWayQuestionPicture", String.valueOf(addServicesInfos.get(i).getId()));
                    }
                } else {
                    if (addServicesInfos.get(i).getAnswer_type() == 1) {
                        if (!TextUtils.isEmpty(addServicesInfos.get(i).getQuestion())) {
                            etAddWayQuestionTwo.setText(addServicesInfos.get(i).getQuestion());
                            etAddWayQuestionTwo.setSelection(addServicesInfos.get(i).getQuestion().length());
                            addedWayTwo.setChecked(true);
                        }
                        mIdMap.put("etAddWayQuestionTwo", String.valueOf(addServicesInfos.get(i).getId()));
                    } else if (addServicesInfos.get(i).getAnswer_type() == 2) {
                        if (!TextUtils.isEmpty(addServicesInfos.get(i).getQuestion())) {
                            etAddWayQuestionPicture.setText(addServicesInfos.get(i).getQuestion());
                            addedWayPicture.setChecked(true);
                        }
                        mIdMap.put("etAddWayQuestionPicture", String.valueOf(addServicesInfos.get(i).getId()));
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Unticking a box clears its field. Typing into a field ticks its box; for question two
        // and the picture question, emptying the text also unticks the box, while emptying
        // question one leaves its box ticked.
        addedWayOne.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                etAddWayQuestionOne.setText("");
            }
        });
        addedWayTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                etAddWayQuestionTwo.setText("");
            }
        });
        addedWayPicture.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                etAddWayQuestionPicture.setText("");
            }
        });
        etAddWayQuestionOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    addedWayOne.setChecked(true);
                }
            }
        });
        etAddWayQuestionTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Together with the box listener, this keeps box two and its field in step: empty
                // text means unticked, and unticking empties the text.
                if (TextUtils.isEmpty(s.toString())) {
                    addedWayTwo.setChecked(false);
                } else {
                    addedWayTwo.setChecked(true);
                }
            }
        });
        etAddWayQuestionPicture.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    addedWayPicture.setChecked(false);
                } else {
                    addedWayPicture.setChecked(true);
                }
            }
        });
    }

    @OnClick({R.id.tvAddWayTitleBack, R.id.btPostAddWay, R.id.llAddWayEveryBody, R.id.llAddWayQuestionManager, R.id.llAddWayPay})
    public void onViewClicked(View view) {
        // The three mode rows only change mSelectItem and which panels show; nothing is sent until
        // the submit button is tapped.
        switch (view.getId()) {
            case R.id.tvAddWayTitleBack:
                onBackPressed();
                break;
            case R.id.btPostAddWay:
                if (!TextUtils.isEmpty(mSelectItem)) {
                    // While the service is not open ("0"), submit opens the purchase screen for a
                    // result, and onActivityResult submits the chosen mode once payment reports
                    // "1".
                    if (!TextUtils.isEmpty(mIsOpenServices) && "0".equals(mIsOpenServices)) {
                        // The purchase screen is opened only when the group id, name and image URL
                        // are all present; if any is empty, the user is asked to leave the page
                        // and retry.
                        if (!TextUtils.isEmpty(mGroupId) && !TextUtils.isEmpty(mGroupName) && !TextUtils.isEmpty(mGroupImageUrl)) {
                            //跳转到开通增值服务页面，开通之后进行入群方式的修改
                            Intent intent = new Intent(this, GroupBuyAddedServicesActivity.class);
                            intent.putExtra("groupId", mGroupId);
                            intent.putExtra("groupName", mGroupName);
                            intent.putExtra("groupImgUrl", mGroupImageUrl);
                            intent.putExtra("intoPage", getLocalClassName());
                            startActivityForResult(intent, REQUEST_CODE);
                        } else {
                            ToastUtils.showShortToast("数据处理异常，请退出页面后重试");
                        }
                    } else {
                        switch (mSelectItem) {
                            case EVERY_BODY:
                                postAddGroupWay("0", "", "");
                                break;
                            case QUESTION:
                                //提交回答问题入群方式
                                //问题一为必填项，若问题一没有填写，提示用户填写问题一
                                if (TextUtils.isEmpty(etAddWayQuestionOne.getText().toString()) && TextUtils.isEmpty(etAddWayQuestionTwo.getText().toString()) && TextUtils.isEmpty(etAddWayQuestionPicture.getText().toString())) {
                                    ToastUtils.showLongToast("请至少填写一个问题");
                                } else if (!addedWayOne.isChecked() && !addedWayTwo.isChecked() && !addedWayPicture.isChecked()) {
                                    ToastUtils.showLongToast("请选中要修改的问题");
                                } else if (!addedWayOne.isChecked() && TextUtils.isEmpty(etAddWayQuestionOne.getText().toString())) {
                                    ToastUtils.showLongToast("问题一为必填项，请填写内容");
                                } else if (addedWayOne.isChecked() && TextUtils.isEmpty(etAddWayQuestionOne.getText().toString())) {
                                    ToastUtils.showLongToast("问题一为必填项，请输入问题一的内容");
                                } else if (addedWayTwo.isChecked() && TextUtils.isEmpty(etAddWayQuestionTwo.getText().toString())) {
                                    ToastUtils.showLongToast("请输入问题二的内容");
                                } else if (addedWayPicture.isChecked() && TextUtils.isEmpty(etAddWayQuestionPicture.getText().toString())) {
                                    ToastUtils.showLongToast("请输入问题三的内容");
                                } else {
                                    //组装json进行提交请求
                                    String postJson = null;
                                    try {
                                        postJson = createPostJson();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // postJson stays null when createPostJson throws, and that
                                    // case ends in this toast instead of a request.
                                    if (TextUtils.isEmpty(postJson)) {
                                        ToastUtils.showShortToast("问题填写有误，请检查后重新输入");
                                    } else {
                                        postAddGroupWay("1", postJson, "");
                                        LogUtils.i("TESTJSONADDWAY", "postJson:" + postJson);
                                    }
                                }
                                break;
                            case PAY:
                                //支付信息的提交，判断付费金额是否填写，若金额未填写，提示用户填写金额，不能进行提交
                                if (TextUtils.isEmpty(etAddWayPay.getText().toString())) {
                                    ToastUtils.showShortToast("请输入付费金额");
                                } else {
                                    BigDecimal addMoneyDecimal = new BigDecimal(etAddWayPay.getText().toString());
                                    BigDecimal refValueDecimal = new BigDecimal("0.01");
                                    if (addMoneyDecimal.compareTo(refValueDecimal) < 0 || addMoneyDecimal.compareTo(refValueDecimal) == 0) {
                                        ToastUtils.showShortToast("输入金额必须大于0.01元");
                                    } else {
                                        // The typed string, not the BigDecimal, is sent as
                                        // join_money, so "5.5" goes out exactly as "5.5".
                                        postAddGroupWay("2", "", etAddWayPay.getText().toString());
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            case R.id.llAddWayEveryBody:
                // Choosing "everyone" hides the question and fee panels; any question text or fee
                // stays in its field but is not sent for mode "0".
                ivAddWayEveryBody.setVisibility(View.VISIBLE);
                mSelectItem = "everyBody";
                ivAddWayQuestionManager.setVisibility(View.GONE);
                ivAddWayPay.setVisibility(View.GONE);
                llAddWayPayMoney.setVisibility(View.GONE);
                llBaseAddWayQuestionOption.setVisibility(View.GONE);
                break;
            case R.id.llAddWayQuestionManager:
                ivAddWayEveryBody.setVisibility(View.GONE);
                ivAddWayQuestionManager.setVisibility(View.VISIBLE);
                mSelectItem = "question";
                // Switching rows does not clear the other modes' input, so returning to a mode
                // shows what was typed there before.
                llBaseAddWayQuestionOption.setVisibility(View.VISIBLE);
                ivAddWayPay.setVisibility(View.GONE);
                llAddWayPayMoney.setVisibility(View.GONE);
                break;
            case R.id.llAddWayPay:
                ivAddWayEveryBody.setVisibility(View.GONE);
                ivAddWayQuestionManager.setVisibility(View.GONE);
                ivAddWayPay.setVisibility(View.VISIBLE);
                llAddWayPayMoney.setVisibility(View.VISIBLE);
                mSelectItem = "pay";
                llBaseAddWayQuestionOption.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 组装提交的数据
     *
     * @return 问题列表的JSON
     */
    private String createPostJson() throws JSONException {
        // Builds one JSON object per question slot, in the order one, two, picture. A ticked slot
        // with text sends its text, its answer_type and, if known, its stored id. Any other slot
        // is sent with empty text only when it has a stored id, and is left out when it has none.
        // Example: question one "Age?" is ticked with no id, and question two has stored id "7"
        // but is unticked. The result is two entries: {"question":"Age?","answer_type":"1"} and
        // {"question":"","answer_type":"1","id":"7"}.
        JSONArray jsonArray = new JSONArray();
        if (!TextUtils.isEmpty(etAddWayQuestionOne.getText().toString()) && addedWayOne.isChecked()) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("question", etAddWayQuestionOne.getText().toString());
            jsonObject.put("answer_type", "1");
            // mIdMap is null when setQuestionText never parsed any JSON, so it is checked for null
            // before each lookup.
            if (null != mIdMap && mIdMap.size() > 0 && !TextUtils.isEmpty(mIdMap.get("etAddWayQuestionOne"))) {
                LogUtils.i("TESTJSONADDWAY", "提交1ID为：" + mIdMap.get("etAddWayQuestionOne"));
                LogUtils.i("TESTJSONADDWAY", "提交1值为：" + etAddWayQuestionOne.getText().toString());
                jsonObject.put("id", mIdMap.get("etAddWayQuestionOne"));
            }
            jsonArray.put(jsonObject);
        } else {
            //若问题ID不为空，设置问题内容为空
            if (null != mIdMap && mIdMap.size() > 0 && !TextUtils.isEmpty(mIdMap.get("etAddWayQuestionOne"))) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("question", "");
                jsonObject.put("answer_type", "1");
                jsonObject.put("id", mIdMap.get("etAddWayQuestionOne"));
                jsonArray.put(jsonObject);
            }
        }

        if (!TextUtils.isEmpty(etAddWayQuestionTwo.getText().toString()) && addedWayTwo.isChecked()) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("question", etAddWayQuestionTwo.getText().toString());
            jsonObject.put("answer_type", "1");
            if (null != mIdMap && mIdMap.size() > 0 && !TextUtils.isEmpty(mIdMap.get("etAddWayQuestionTwo"))) {
                LogUtils.i("TESTJSONADDWAY", "提交2ID为：" + mIdMap.get("etAddWayQuestionTwo"));
                LogUtils.i("TESTJSONADDWAY", "提交2值为：" + etAddWayQuestionTwo.getText().toString());
                jsonObject.put("id", mIdMap.get("etAddWayQuestionTwo"));
            }
            jsonArray.put(jsonObject);
        } else {
            //若问题ID不为空，设置问题内容为空
            if (null != mIdMap && mIdMap.size() > 0 && !TextUtils.isEmpty(mIdMap.get("etAddWayQuestionTwo"))) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("question", "");
                jsonObject.put("answer_type", "1");
                jsonObject.put("id", mIdMap.get("etAddWayQuestionTwo"));
                jsonArray.put(jsonObject);
            }
        }

        if (!TextUtils.isEmpty(etAddWayQuestionPicture.getText().toString()) && addedWayPicture.isChecked()) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("question", etAddWayQuestionPicture.getText().toString());
            // answer_type is sent as a string, "1" for the two text slots and "2" for the picture
            // slot, while setQuestionText reads it from the beans as an int.
            jsonObject.put("answer_type", "2");
            if (null != mIdMap && mIdMap.size() > 0 && !TextUtils.isEmpty(mIdMap.get("etAddWayQuestionPicture"))) {
                LogUtils.i("TESTJSONADDWAY", "提交3ID为：" + mIdMap.get("etAddWayQuestionPicture"));
                LogUtils.i("TESTJSONADDWAY", "提交3值为：" + etAddWayQuestionPicture.getText().toString());
                jsonObject.put("id", mIdMap.get("etAddWayQuestionPicture"));
            }
            jsonArray.put(jsonObject);
        } else {
            //若问题ID不为空，设置问题内容为空
            if (null != mIdMap && mIdMap.size() > 0 && !TextUtils.isEmpty(mIdMap.get("etAddWayQuestionPicture"))) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("question", "");
                jsonObject.put("answer_type", "2");
                jsonObject.put("id", mIdMap.get("etAddWayQuestionPicture"));
                jsonArray.put(jsonObject);
            }
        }
        // The array is converted to its JSON text through the instrumentation wrapper, and that
        // text becomes the question form field.
        return NBSJSONArrayInstrumentation.toString(jsonArray);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the instrumentation before the superclass handles it and
        // decides the return value.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override from here down wraps the superclass call with instrumentation
        // calls so the step can be timed; apart from that, the superclass behaviour is unchanged.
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
        // Stop is reported only before super.onStop, with no matching end call, unlike onStart,
        // which reports on both sides.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

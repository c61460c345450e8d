/*
 * Collects an avatar and a nickname after phone verification, then registers the account.
 * redirectTo passes the password, register code and phone number as extras, and initData copies
 * them into fields. Pressing confirm runs pushPicture: it uploads the cropped image chosen in
 * selectorPicture, or falls back to one of the built-in default avatar URLs. Either way it then
 * calls submitLogin, which posts the registration form. On success the user id and token are saved
 * and a successful LoginStateEvent is posted on EventBus; this activity also receives that event
 * and finishes. A loading dialog is shown when confirm starts and is dismissed from the network
 * callbacks.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.eventbus.LoginStateEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.CheckPhoneNumber;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.fenrirex.tanma.view.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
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
 * 设置个人信息（登录/注册）
 */
public class LoginSetPIActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    ImageView ivLoginBack;//返回操作
    ImageView ivPersonalHeadPortrait; // 头像
    /**
     * Click target that opens the image picker through onViewClicked.
     */
    RelativeLayout headPortraitLl;
    /**
     * Its trimmed text is read by getNickName and sent as the nickname.
     */
    EditText repetitionPwdEditText;
    TextView tvUseWeChat;
    Button btConfirm;
    ImageView ivPersonalHeadIcon;//默认头像标识

    /**
     * Avatar URL sent as avatar_url. It is set just before each submitLogin call, either from the
     * upload response or from the default list.
     */
    private String mImageURL;
    private LoadDialog mLoadDialog;
    /**
     * Default avatar URLs filled in initData. normalRandomPicture returns an index into this list.
     */
    private ArrayList<String> mArrayList = new ArrayList<>();

    /**
     * The password, register code and phone number below come from the launching intent. Any of
     * them may be null if the activity was started without these extras.
     */
    private String mPwd;
    private String mRegisterCode;
    private String mUserPhone;
    /**
     * Local path of the compressed, cropped image. It stays null until a pick returns a compressed
     * path, and a non-empty value makes pushPicture upload instead of using a default avatar.
     */
    private String mSelectorPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the views exist by the
        // time the base class runs its own setup.
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_set_personal_information);
        ButterKnife.bind(this);
        // This registration is balanced by the unregister in onDestroy. Without that, EventBus
        // would keep delivering to, and referencing, a finished activity.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStateEvent(LoginStateEvent loginStateEvent) {
        // Only a successful event closes the screen; a failed one leaves it open so the user can
        // retry.
        if (loginStateEvent != null) {
            if (loginStateEvent.isSuccess()) {
                finish();
            }
        }
    }

    /**
     * 跳转
     */
    public static void redirectTo(Context context, String userPwd, String registerCode, String userPhone) {
        // These extra keys must match the ones read in initData.
        Intent intent = new Intent(context, LoginSetPIActivity.class);
        intent.putExtra("userPwd", userPwd);
        intent.putExtra("registerCode", registerCode);
        intent.putExtra("userPhone", userPhone);
        context.startActivity(intent);
    }

    /**
     * 设置占位字体大小
     */
    private static void setEditTextHintSize(EditText editText, String content, int dpValue) {
        SpannableString ss = new SpannableString(content);
        // Passing true makes the size be read as dip rather than pixels, so 14 means 14dp on every
        // screen density.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(dpValue, true);
        // The span covers the whole hint, from 0 to its length, so the entire placeholder takes
        // the new size.
        ss.setSpan(absoluteSizeSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置提示文本的显示字体大小
        editText.setHint(new SpannedString(ss)); // 设置提示文本
    }

    /**
     * The instance initializer below runs at construction and replaces this plain value with a
     * rounded-corner transform of radius 30. The preview load adds circleCrop on top of it.
     */
    RequestOptions options = new RequestOptions();
    {
        options = RequestOptions.bitmapTransform(new RoundedCorners(30));
    }

    @Override
    protected void initData() {
        // Nine default avatars. normalRandomPicture relies on the list size, so it picks an index
        // from 0 to 8.
        mArrayList.add("https://img.avatar-cdn.example/avatar/15840032011790.png");
        mArrayList.add("https://img.avatar-cdn.example/avatar/1584003248495.png");
        mArrayList.add("https://img.avatar-cdn.example/avatar/15840032778415.png");
        mArrayList.add("https://img.avatar-cdn.example/avatar/15840033189890.png");
        mArrayList.add("https://img.avatar-cdn.example/avatar/15840033377532.png");
        mArrayList.add("https://img.avatar-cdn.example/avatar/15840033614118.png");
        mArrayList.add("https://img.avatar-cdn.example/avatar/15840033886107.png");
        mArrayList.add("https://img.avatar-cdn.example/avatar/15840034116082.png");
        mArrayList.add("https://img.avatar-cdn.example/avatar/15840034316912.png");

        // The dialog is created once and reused by showDialog and dismissDialog.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        mPwd = getIntent().getStringExtra("userPwd");
        mRegisterCode = getIntent().getStringExtra("registerCode");
        mUserPhone = getIntent().getStringExtra("userPhone");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
    }

    /**
     * Falls back to an empty string when the view is not bound. submitLogin then substitutes a
     * value derived from the phone number.
     */
    private String getNickName() {
        if (repetitionPwdEditText != null) {
            return repetitionPwdEditText.getText().toString().trim();
        } else {
            return "";
        }
    }

    /**
     * Dispatches clicks by view id. Confirm starts the upload-then-register chain, and the WeChat
     * entry hands off to WeChatHelpUtils.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLoginBack://回退，操作结束当前界面
                onBackPressed();
                break;
            case R.id.headPortraitLl:
                selectorPicture();
                break;
            case R.id.tvUseWeChat://微信登录
                WeChatHelpUtils.wxLogin();
                break;
            case R.id.btConfirm://上传头像并注册
                pushPicture();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Opens the gallery for one image, with an optional camera shot. The image is cropped under a
     * circular overlay and compressed synchronously at quality 20. Files under 20 are left
     * uncompressed.
     */
    private void selectorPicture() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.PictureSelectStyle)
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .compressQuality(20)// 压缩质量
                .synOrAsy(true)//同步true或异步false 压缩
                .isGif(false)
                .circleDimmedLayer(true)// 是否开启圆形裁剪
                .setCircleDimmedBorderColor(ContextCompat.getColor(getApplicationContext(), R.color.orange))// 设置圆形裁剪边框色值
                .setCircleStrokeWidth(5)// 设置圆形裁剪边框粗细
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .minimumCompressSize(20)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // With single selection the list holds one item. The loop stops at the
                        // first item without a compressed path, so the previous selection and
                        // preview stay in place.
                        for (LocalMedia media : result) {
                            LogUtils.i("TESTPI", media.getCompressPath());
                            LogUtils.i("TESTPI", media.getOriginalPath() + "");
                            if (media.getCompressPath() == null || TextUtils.isEmpty(media.getCompressPath())) {
                                break;
                            }
                            if (ivPersonalHeadPortrait != null) {
                                // The default-icon marker is hidden so it does not sit over the
                                // chosen picture.
                                ivPersonalHeadIcon.setVisibility(View.GONE);
                                Glide.with(LoginSetPIActivity.this).load(Uri.fromFile(new File(media.getCompressPath()))).apply(options).circleCrop().into(ivPersonalHeadPortrait);
                                // The path is stored only after the preview is loaded, so the
                                // image shown is the one that will be uploaded.
                                mSelectorPicture = media.getCompressPath();
                            }
                        }
                    }
                });
    }

    private void showDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.ActivityShow(getSupportFragmentManager());
        }
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    private void pushPicture() {
        // The dialog is shown before either branch. It is closed on failure or a non-200 upload,
        // or later by submitLogin's callbacks.
        showDialog();
        // A picked image is uploaded first. Without one, the registration uses a random default
        // avatar.
        if (mSelectorPicture != null && !TextUtils.isEmpty(mSelectorPicture)) {
            File file = new File(mSelectorPicture);
            // The file goes in the multipart field fileImage under its own name, with put_type set
            // to avatar.
            RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), file);
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("fileImage", file.getName(), image)
                    .addFormDataPart("put_type", "avatar")
                    .build();
            TMNetWork.doPost("LoginSetPIActivity", "/user/putImages", requestBody, new OkHttpResultCallBack() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            ToastUtils.showLongToast("请求超时，请稍后再试");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body can be read only once, so it is kept in a string for both logging
                    // and parsing.
                    String responseData = response.body().string();
                    LogUtils.i("TESTPI", responseData);
                    if (response.isSuccessful()) {
                        try {
                            JSONObject object = new JSONObject(responseData);
                            String code = object.getString("code");
                            // Only code 200 continues to registration. The dialog stays up here
                            // because submitLogin's callbacks dismiss it.
                            if ("200".equals(code)) {
                                JSONObject data = object.getJSONObject("data");
                                String imageurl = data.getString("imageurl");
                                mImageURL = imageurl;
                                submitLogin();
                                LogUtils.i("TESTLOGINPICTURE", imageurl);
                            } else if ("80002".equals(code)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();
                                        ToastUtils.showLongToast("图片含有违规内容，请重新上传");
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LogUtils.i("TESTLOGINPICTURE", e.getMessage());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                }
                            });
                        }
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                            }
                        });
                    }
                }
            });
        } else {
            // No picked image: a random default URL is chosen so avatar_url is never left unset on
            // this path.
            if (mArrayList != null && mArrayList.size() > 0) {
                mImageURL = mArrayList.get(normalRandomPicture());
                submitLogin();
            }
        }
    }

    // 随机选取一个默认头像的下标
    private int normalRandomPicture() {
        double a = 0.0;
        a = Math.random() * mArrayList.size() + 0;
        return (int) a;
    }

    /**
     * 注册
     */
    private void submitLogin() {

        LogUtils.i("TESTLOGINPICTURE", "最终的:" + mImageURL);

        // Builds a URL-encoded form. Each value goes through Uri.encode so an '&' or '=' inside it
        // cannot split the fields. The password field is left out when null or empty. An empty
        // nickname is replaced by CheckPhoneNumber.hidePhone of the phone number. source falls
        // back to 9999 when no channel id is stored, the other stored ids are sent empty when
        // absent, and app_type is always 2.
        String form = "phoneNumbers=" + Uri.encode(mUserPhone) +(mPwd != null && !TextUtils.isEmpty(mPwd) ? "&password=" + Uri.encode(mPwd) : "")+
                "&registerCode=" + Uri.encode(mRegisterCode) +
                "&avatar_url=" + Uri.encode(mImageURL) +
                "&nickname=" + Uri.encode(TextUtils.isEmpty(getNickName()) ? CheckPhoneNumber.hidePhone(mUserPhone) : getNickName()) +
                "&source=" + Uri.encode(TextUtils.isEmpty(MySharedPreferences.getChannelId(UIUtils.getContext())) ? "9999" : MySharedPreferences.getChannelId(UIUtils.getContext())) +
                "&invite_user_id=" + Uri.encode(TextUtils.isEmpty(MySharedPreferences.getInviteUserId(UIUtils.getContext())) ? "" : MySharedPreferences.getInviteUserId(UIUtils.getContext())) +
                "&remark_id=" + Uri.encode(TextUtils.isEmpty(MySharedPreferences.getRemarkId(UIUtils.getContext())) ? "" : MySharedPreferences.getRemarkId(UIUtils.getContext())) +
                "&disclosure_id=" + Uri.encode(TextUtils.isEmpty(MySharedPreferences.getDisclosureId(UIUtils.getContext())) ? "" : MySharedPreferences.getDisclosureId(UIUtils.getContext())) +
                "&question_id=" + Uri.encode(TextUtils.isEmpty(MySharedPreferences.getQuestionId(UIUtils.getContext())) ? "" : MySharedPreferences.getQuestionId(UIUtils.getContext())) +
                "&collect_question_id=" + Uri.encode(TextUtils.isEmpty(MySharedPreferences.getCollectQuestionId(UIUtils.getContext())) ? "" : MySharedPreferences.getCollectQuestionId(UIUtils.getContext())) +
                "&reservation_id=" + Uri.encode(!TextUtils.isEmpty(MySharedPreferences.getReservationId(UIUtils.getContext())) ? MySharedPreferences.getReservationId(UIUtils.getContext()) : "") +
                "&app_type=" + 2;

        // Registration request. Its failure path only closes the dialog and shows no message.
        TMNetWork.doPost("LoginSetPIActivity", "/app/phoneRegister", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();
                LogUtils.i("TESTLOGIN", responseData);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        String code = jsonObject.getString("code");
                        // On code 200 the user id and token are saved before the event is posted,
                        // so subscribers reacting to it can already read them. Any other code only
                        // closes the dialog below.
                        if ("200".equals(code)) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String user_id = data.getString("user_id");
                            MySharedPreferences.setUserId(user_id, UIUtils.getContext());
                            String userToken = data.getString("userToken");
                            MySharedPreferences.setUserToken(userToken, UIUtils.getContext());
                            LogUtils.i("TESTLOGINPICTURE", user_id);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The event is marked as both a registration and a success,
                                    // and it is posted on the UI thread. loginStateEvent in this
                                    // class receives it and finishes the activity.
                                    LoginStateEvent loginStateEvent = new LoginStateEvent();
                                    loginStateEvent.setRegister(true);
                                    loginStateEvent.setSuccess(true);
                                    EventBus.getDefault().post(loginStateEvent);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after every response, successful or not, so the dialog shown in pushPicture
                // is always closed here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The visit time is recorded before finishing, and the custom exit animation is applied
        // after finish.
        super.visitTimeRecord(this.getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The lifecycle and key overrides from here down only wrap the superclass calls with
        // tracing instrumentation hooks, and keep the default behaviour.
        NBSActionInstrumentation.onKeyDownAction(i,getClass().getName());
        return super.onKeyDown(i, keyEvent);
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

/*
 * Drives the login screen, where the user picks WeChat or phone login once an agreement checkbox
 * is set, or closes to the main screen. On resume it reads the clipboard, Base64-decodes any text
 * that is not a link, and stores the channel, inviter and content ids it finds as JSON in shared
 * preferences. onCreate starts the MDID SDK, whose OnSupport callback fills mOAID. initData may
 * request permissions, and the phone-state result schedules a delayed upload of device
 * identifiers. A successful login event uploads again as a registration when it is one, then
 * finishes the activity, and the back key either leaves, finishes, or needs a second press within
 * two seconds to close all app tasks.
 */
package com.fenrirex.tanma.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.fenrirex.tanma.MainActivity;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.eventbus.LoginStateEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.ClipBoardUtil;
import com.fenrirex.tanma.utils.ImeiUtils;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.fenrirex.tanma.utils.WeChatHelpUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IIdentifierListener so the MDID SDK started in onCreate can hand back the OAID
 * through OnSupport.
 */
public class LoginActivity extends BaseActivity implements IIdentifierListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * These five views are assigned by LoginActivity$$ViewBinder during ButterKnife.bind and
     * nulled again by its unbinder.
     */
    ImageView wxLoginLl;
    ImageView phoneLoginLl;//短信登录
    ImageView ivCloseLogin;

    ImageView checkAgreeBox;
    TextView textAgreement;

    private final RxPermissions mRxPermissions = new RxPermissions(this);
    /**
     * Agreement flag: WeChat and phone login go ahead only while it is true, and onViewClicked
     * flips it together with the checkbox image.
     */
    private  Boolean isChecked = true;
    /**
     * Read from the intent in onCreate with a default of 2; only the value 1 makes a successful
     * login open MainActivity before finishing.
     */
    private  int mIsNeedOpenMain = 0;//0:初始值 1:需要去首页 2:不需要去首页

    protected BasePresenter selectPresenter() {
        return null;
    }

    /**
     * Time of the last back press that showed the exit hint, in milliseconds; starting at 0 means
     * the first press always just shows the hint.
     */
    private long firstTime = 0;

    /**
     * Holds the isFirst extra; the value SplashActivity changes permission requests, the close
     * button and back handling.
     */
    private String mIsFirstOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Starts asynchronous OAID retrieval with this activity as listener; the result arrives
        // later in OnSupport.
        MdidSdkHelper.InitSdk(UIUtils.getContext(),true, this);
        mIsFirstOne = getIntent().getStringExtra("isFirst");
        // A caller that does not pass isNeedOpenMain gets 2, so no MainActivity is opened after
        // login.
        mIsNeedOpenMain = getIntent().getIntExtra("isNeedOpenMain",2);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; while registered, loginStateEvent
        // receives login results on the main thread.
        EventBus.getDefault().register(this);
        getWindow().setEnterTransition(new Fade().setDuration(500));
        getWindow().setExitTransition(new Fade().setDuration(500));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        // The clipboard read is posted to the decor view, so it runs later on the main thread
        // instead of inside onResume itself.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                String trans = "";
        trans = ClipBoardUtil.paste();
        if (TextUtils.isEmpty(trans)) {
            // An empty clipboard is only logged, and nothing is stored.
            LogUtils.i("TESTQDQWWQ2","WD:" + trans);

        } else {
            // A link is left alone. Any other text is treated as Base64. Text that fails
            // to decode becomes empty, and nothing further is stored.
            if (!trans.contains("http") && !trans.contains("https")) {
                try {
                    trans = new String(Base64.decode(trans.getBytes(), Base64.DEFAULT));
                } catch (Exception e) {
                    e.printStackTrace();
                    trans = "";
                }
                if (!TextUtils.isEmpty(trans)) {
                   
                    // Any decoded text containing source_ stores everything after its first
                    // underscore, with all underscores removed, as the channel id. Example:
                    // source_12_a gives _12_a, then 12a.
                    if (trans.contains("source_")) {
                        String mMyChannelId = trans.substring(trans.indexOf("_")).replace("_", "");
                        MySharedPreferences.setChannelId(UIUtils.getContext(), mMyChannelId);
                        LogUtils.i("TESTDQW", "myChannelId：" + mMyChannelId);
                    }
                    // The same text is then parsed as JSON; text that is not JSON throws here, so
                    // only the channel id above is kept.
                    try {
                        JSONObject json = new JSONObject(trans);

                        // getString throws when type or user_id is missing, which skips every
                        // later store; user_id is saved as the transponder id before any type
                        // check.
                        String type = json.getString("type");
                        String userId = json.getString("user_id");
                        MySharedPreferences.setTransponderId(UIUtils.getContext(),userId);
                        int mCheckType = 0;

                        // Maps type to a check code: 1 gives 0, 8 gives 1, 2 through 7 keep their
                        // number, and anything else gives -1. Example: type 8 and type 2 both take
                        // the remark_id branch.
                        switch (type) {
                            case "1":
                                break;
                            case "8":
                                mCheckType = 1;
                                break;
                            case "2":

                                mCheckType = 2;
                                break;
                            case "3":

                                mCheckType = 3;
                                break;
                            case "4":

                                mCheckType = 4;
                                break;
                            case "5":

                                mCheckType = 5;
                                break;
                            case "6":

                                mCheckType = 6;
                                break;
                            case "7":

                                mCheckType = 7;
                                break;
                            default:
                                mCheckType = -1;
                                break;
                        }

                        // Each branch reads its own id key and, when it is non-empty, stores it in
                        // its own preference, as the base id and with the inviter; code 5 stores
                        // only the inviter, and 4 and -1 store nothing here.
                        switch (mCheckType) {
                            case 0:
                                String questionId = json.getString("question_id");
                                if (!TextUtils.isEmpty(questionId)) {
                                    MySharedPreferences.setQuestionId(UIUtils.getContext(), questionId);
                                    MySharedPreferences.setBaseId(UIUtils.getContext(), questionId);

                                    MySharedPreferences.setInviteUserId(UIUtils.getContext(), userId);
                                }
                                break;
                            case 1:
                            case 2:
                                String remarksId = json.getString("remark_id");
                                if (!TextUtils.isEmpty(remarksId)) {
                                    MySharedPreferences.setRemarkId(UIUtils.getContext(), remarksId);
                                    MySharedPreferences.setBaseId(UIUtils.getContext(), remarksId);

                                    MySharedPreferences.setInviteUserId(UIUtils.getContext(), userId);
                                }
                                break;

                            case 3:
                                String disclosureId = json.getString("disclosure_id");
                                if (!TextUtils.isEmpty(disclosureId)) {
                                    MySharedPreferences.setDisclosureId(UIUtils.getContext(), disclosureId);
                                    MySharedPreferences.setBaseId(UIUtils.getContext(), disclosureId);

                                    MySharedPreferences.setInviteUserId(UIUtils.getContext(), userId);
                                }
                                break;
                            case 5:
                                MySharedPreferences.setInviteUserId(UIUtils.getContext(), userId);
                                break;
                            case 6:
                                String collectQuestionId = json.getString("collect_question_id");
                                if (!TextUtils.isEmpty(collectQuestionId)) {
                                    MySharedPreferences.setCollectQuestionId(UIUtils.getContext(), collectQuestionId);
                                    MySharedPreferences.setBaseId(UIUtils.getContext(), collectQuestionId);

                                    MySharedPreferences.setInviteUserId(UIUtils.getContext(), userId);
                                }
                                break;
                            case 7:
                                String reservationId = json.getString("reservation_id");
                                if (!TextUtils.isEmpty(reservationId)) {
                                    MySharedPreferences.setReservationId(UIUtils.getContext(), reservationId);
                                    MySharedPreferences.setBaseId(UIUtils.getContext(), reservationId);

                                    MySharedPreferences.setInviteUserId(UIUtils.getContext(), userId);
                                }
                                break;
                            default:
                                break;
                        }

                        // This runs after the type branch, so a non-empty source replaces any
                        // channel id set from source_ above; a missing source key, or a missing id
                        // key in a branch, throws into the catch.
                        String source = json.getString("source");
                        if (!TextUtils.isEmpty(source)) {
                            MySharedPreferences.setChannelId(UIUtils.getContext(), source);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
            }
        });

        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Waits three seconds on a background thread, then on the UI thread uploads event type 1 only
     * if an IMEI or an OAID is present by then.
     */
    private void delayUp() {

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // The delay gives OnSupport time to set mOAID; if the sleep is interrupted,
                    // the check still runs right away.
                    Thread.sleep(3 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                LoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        //如果 OnSupport()先拿到oaid需要在这里判断是否有值
                        if(!TextUtils.isEmpty(ImeiUtils.getIMEI1(UIUtils.getContext())) || !TextUtils.isEmpty(mOAID)){
                            upLoadPrams("1");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     *
     * @param type
     * 1：设备标识上报
     * 2：注册
     *
     */
    private void upLoadPrams(String type) {
        // Builds a relative GET query from the IMEI, the OAID, an always-empty idfa and, only for
        // type 2, the user id, with missing identifiers sent as empty values. Example: type 1 with
        // OAID abc and no IMEI gives imei=&oaid=abc&idfa=&user_id=&event_type=1.
        LogUtils.i("TESTUOLOADPRAMS","IMEI1:" + ImeiUtils.getIMEI1(UIUtils.getContext()));
        LogUtils.i("TESTUOLOADPRAMS","type2:" + type);
        LogUtils.i("TESTUOLOADPRAMS","oaid3:" + mOAID);

        StringBuilder urlSb = new StringBuilder();
        urlSb.append("/advertising/AdvertisingConversion?");
        urlSb.append("imei=");
        urlSb.append(TextUtils.isEmpty(ImeiUtils.getIMEI1(UIUtils.getContext())) ? "" : ImeiUtils.getIMEI1(UIUtils.getContext()));
        urlSb.append("&");
        urlSb.append("oaid=");
        urlSb.append(TextUtils.isEmpty(mOAID) ? "" : mOAID);
        urlSb.append("&");
        urlSb.append("idfa=");
        urlSb.append("");
        urlSb.append("&");
        urlSb.append("user_id=");
        urlSb.append("2".equals(type) ? AppUtil.getUserId() : "");
        urlSb.append("&");
        urlSb.append("event_type=");
        urlSb.append(type);

        // The response body is only logged and failures are ignored, so nothing in the activity
        // depends on the outcome.
        TMNetWork.doGet("LoginActivity", urlSb.toString(), new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtils.i("TESTUOLOADPRAMS","responseInfo4:" + response.body().string());
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * These flags let each outcome, granted or denied, schedule delayUp at most once for this
     * activity.
     */
    private boolean mIsUpLoad;
    private boolean mRefuseIsUpLoad;
    //权限授权
    private void checkPermission() {
        // This first request covers storage and phone state and ignores every result; only the
        // second, phone-state-only request leads to the upload.
        mRxPermissions
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                        } else {
                            // Denied permission with ask never again
                        }
                    }
                });

        mRxPermissions
                .requestEach(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Both outcomes schedule delayUp, because delayUp can still upload with
                        // only an OAID when the IMEI is unavailable.
                        if (permission.granted) {
                          if(!mIsUpLoad){
                              mIsUpLoad = true;
                            delayUp();
                          }

                        } else   {
                           //未授权
                            if(!mRefuseIsUpLoad){
                                mRefuseIsUpLoad = true;
                                delayUp();
                            }
                        }
                    }
                });
    }

    //登录状态回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStateEvent(LoginStateEvent loginStateEvent) {
        // Only a successful event acts here; a failed event leaves the screen open.
        if (null != loginStateEvent) {
            if (loginStateEvent.isSuccess()) {
                // Storing 1 makes later back presses finish directly, and makes initData skip the
                // permission request unless launched from SplashActivity.
                MySharedPreferences.setNewUserLogin("1", UIUtils.getContext());
                //如果是注册
                if (loginStateEvent.isRegister()) {
                   upLoadPrams("2");
                }
                //设置别名
                AppUtil.setAlias();
                // MainActivity is opened only for callers that passed isNeedOpenMain 1; the screen
                // finishes either way.
                if(mIsNeedOpenMain == 1){
                    MainActivity.redirectTo(LoginActivity.this);
                }


                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void redirectTo(Context activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // The scene transition is used only from API 21; building it casts the Context, so the
        // caller must be an Activity.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) activity).toBundle());
        } else {
            activity.startActivity(intent);
        }
        UmCtEventUtils.clickPointEvent("click_login_event","LoginActivity");

    }

    /**
     * Passes isFirst, which onCreate stores in mIsFirstOne.
     */
    public static void redirectTo(Context activity, String isFirst) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("isFirst", isFirst);
        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) activity).toBundle());
        UmCtEventUtils.clickPointEvent("click_login_event","LoginActivity");

    }

    /**
     * Passing 1 as isNeedOpenMain makes a successful login open MainActivity.
     */
    public static void redirectTo(Context activity, String isFirst,int isNeedOpenMain) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("isFirst", isFirst);
        intent.putExtra("isNeedOpenMain", isNeedOpenMain);
        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) activity).toBundle());
        UmCtEventUtils.clickPointEvent("click_login_event","LoginActivity");

    }

    public static void redirectTo(Context activity,int isNeedOpenMain) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("isNeedOpenMain", isNeedOpenMain);
        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) activity).toBundle());
        UmCtEventUtils.clickPointEvent("click_login_event","LoginActivity");

    }

    @Override
    protected void initView() {
        ivCloseLogin.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Permissions are requested when no new-user flag is stored, or when isFirst is
        // SplashActivity; otherwise delayUp is never scheduled and no identifiers are uploaded
        // from this screen.
        if(TextUtils.isEmpty(MySharedPreferences.getNewUserLogin(this))){
            checkPermission();
        }else{
            if(!TextUtils.isEmpty(mIsFirstOne) && ("SplashActivity").equals(mIsFirstOne)){
                checkPermission();
            }

        }
    }

    @Override
    protected void initListener() {

    }

    public void onViewClicked(View view) {
        // Dispatches on view id for the five bound views; both login buttons show a toast instead
        // of going on while isChecked is false.
        switch (view.getId()) {

            case R.id.text_agreement:
                AgreementActivity.redirectTo(this);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.checkAgreeBox:

                // The flag and the icon are switched in the same branch, so each click flips both.
                if (isChecked) {
                    checkAgreeBox.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.icon_uncheckbox));
                    isChecked = false;
                } else {
                    checkAgreeBox.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.icon_checkbox));
                    isChecked = true;
                }

                break;
            case R.id.wxLogin:
                if(!isChecked){
                    ToastUtils.showLongToast("请阅读平台规则");
                }else{
                    WeChatHelpUtils.wxLogin();
                }
                // The WeChat click event is recorded whether or not login went ahead.
                UmCtEventUtils.clickPointEvent("click_wx_login_event", "LoginActivity");

                break;
            case R.id.phoneLogin://短信登录
                if(!isChecked){
                    ToastUtils.showLongToast("请阅读平台规则");
                }else{
                    LoginPhoneActivity.redirectTo(this);
                    overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                }
                break;
            case R.id.ivCloseLogin:

                // Closing opens MainActivity in both cases; when launched from SplashActivity it
                // also posts the string closeSplashActivity on the bus.
                if (!TextUtils.isEmpty(mIsFirstOne) && ("SplashActivity").equals(mIsFirstOne)) {
                    MainActivity.redirectTo(this);
                    EventBus.getDefault().post("closeSplashActivity");
                    finish();

                } else {
                    MainActivity.redirectTo(this);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Handles three cases: launched from SplashActivity, it acts like the close button; a
        // stored new-user flag of 1 just finishes, with the exit transition from API 21; otherwise
        // two presses are needed to close the app.
        visitTimeRecord(getLocalClassName());
        if (!TextUtils.isEmpty(mIsFirstOne) && ("SplashActivity").equals(mIsFirstOne)) {
            MainActivity.redirectTo(this);
            EventBus.getDefault().post("closeSplashActivity");
            finish();
        } else {

            if (!TextUtils.isEmpty(MySharedPreferences.getNewUserLogin(this)) && ("1").equals(MySharedPreferences.getNewUserLogin(this))) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            } else {

                long secondTime = System.currentTimeMillis();
                // Example: presses at 10000 and 11500 ms differ by 1500, so the second closes the
                // app; at 10000 and 12500 the gap of 2500 shows the hint again and restarts the
                // window from 12500.
                if (secondTime - firstTime > 2000) {// 如果两次按键时间间隔大于2000毫秒，则不退出

                    ToastUtils.showShortToast(UIUtils.getString(R.string.exit_hint));
                    firstTime = secondTime;    //更新firstTime
                } else {// 两次按键小于2秒时，退出应用
                    if (Build.VERSION.SDK_INT >= 21) {
                        ActivityManager am = (ActivityManager) UIUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE);

                        List<ActivityManager.AppTask> tasks = null;

                        if (am != null) {

                            // From API 21, every task that getAppTasks returns for this app is
                            // finished and removed, not just this activity.
                            tasks = am.getAppTasks();

                        }

                        if (tasks != null) {

                            for (ActivityManager.AppTask task :
                                    tasks

                            ) {

                                task.finishAndRemoveTask();

                            }

                        }

                    } else {

                        finish();

                    }
                }
            }
        }
    }


    private String mOAID;

    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        // A null supplier leaves mOAID unchanged, so delayUp then depends on the IMEI alone.
        if (idSupplier==null) {
            return;
        }
        String oaid = idSupplier.getOAID();


        // mOAID is read later by delayUp and upLoadPrams; here it is only logged.
        mOAID = oaid;
        LogUtils.i("TESTOAID","oaid:" + mOAID);
        StringBuilder builder = new StringBuilder();
        builder.append("support: ").append(idSupplier.isSupported() ? "true" : "false").append("\n");


        builder.append("OAID: ").append(oaid).append("\n");

        Log.d("TESTOAID: ",builder.toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation, then returns the normal key handling
        // result unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override from here on keeps the default behavior and only surrounds the
        // superclass call with the agent's notifications.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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

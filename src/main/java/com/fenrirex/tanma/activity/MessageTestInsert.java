/*
 * Reads message records from a JSON asset and replays them into IM groups, logging in as each
 * record's sender in turn. Pressing the start button resets mNextIndex and calls getDataJson,
 * which sends each consecutive record whose from_id equals mBaseId directly through the IM SDK. At
 * the first record from a different sender, it logs out, notes where to resume and calls IMLogin.
 * IMLogin fetches credentials over HTTP, then initialises the SDK and logs in on the main thread.
 * The login success callback sends that record and re-enters getDataJson to continue.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.TestMessagePush;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.session.SessionWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The init hooks are empty and no presenter is chosen, so all work here is driven by the click
 * handler and the chain of HTTP and IM callbacks.
 */
public class MessageTestInsert extends BaseActivity {


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter selectPresenter() {
        // Returns no presenter; this screen calls the network helper and the IM SDK directly.
        return null;
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * These fields are package-private rather than private so that the view binder in the same
     * package can assign and clear them.
     */
    TextView tvTitleBack;
    TextView tvTitleText;
    Button btBeginning;

    /**
     * Holds the parsed asset and is replaced on every getDataJson call, including each re-entry
     * from the login callback.
     */
    private TestMessagePush mTestMessagePush;
    /**
     * Holds the from_id of the sender currently in use; records from this sender are sent without
     * a new login.
     */
    private String mBaseId = "";
    /**
     * Counts the sends confirmed by IM success callbacks; it is never reset, so it accumulates
     * across button presses.
     */
    private int count = 0;
    /**
     * Index of the record the loop in getDataJson resumes from after a sender switch.
     */
    private int mNextIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before layout inflation. Binding happens before super.onCreate, so the
        // view fields are already set when the superclass runs.
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_message_test);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public static void redirectTo(Context fromAc) {
        fromAc.startActivity(new Intent(fromAc, MessageTestInsert.class));
    }


    /**
     * Single click handler for both bound views, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.btBeginning:
                // 获取json文件数据并发送IM消息
                mNextIndex = 0;
                // Resetting mNextIndex makes every press start again at record 0, which also
                // reseeds mBaseId.
                getDataJson();
                break;
        }
    }

    private void getDataJson() {
        // getJson joins the lines without separators, so the asset's JSON must not depend on line
        // breaks inside string values.
        String dataJson = getJson("testMessage.txt");
        Gson gson = new Gson();
        mTestMessagePush = NBSGsonInstrumentation.fromJson(gson, dataJson, TestMessagePush.class);
        LogUtils.i("TESTMESSAGE", "集合大小:" + mTestMessagePush.getRECORDS().size());
        LogUtils.i("TESTMESSAGE", "集合大小:" + mTestMessagePush.getRECORDS().toString());
        // Starts at mNextIndex: 0 after a button press, or the record after the one handed to
        // login when loginIm calls back in.
        for (int i = mNextIndex; i < mTestMessagePush.getRECORDS().size(); i++) {
            LogUtils.i("TESTMYMESSAGE", "开始循环");
            String group_id = mTestMessagePush.getRECORDS().get(i).getGroup_id();
            String from_id = mTestMessagePush.getRECORDS().get(i).getFrom_id();
            String type = mTestMessagePush.getRECORDS().get(i).getType();
            String message = mTestMessagePush.getRECORDS().get(i).getMessage();
            String sequence = mTestMessagePush.getRECORDS().get(i).getSequence();
            String ctime = mTestMessagePush.getRECORDS().get(i).getCtime();
            // Only index 0 seeds mBaseId; a resumed pass keeps the sender that was set before
            // login. For example, with from_ids A, A, B, B, records 0 and 1 are sent as A. At
            // record 2 the sender changes, so mNextIndex becomes 3 and record 2 goes through login
            // as B. The re-entered loop then starts at 3 and sends it under B.
            if (i == 0) {
                mBaseId = from_id;
            }
            if (from_id.equals(mBaseId)) {
                // 判断类型后发送对应消息类型
                switch (type) {
                    case "TIMTextElem":
                        //文本类型
                        sendGroupMessageTextTypeToIm(group_id, message, ctime);
                        break;
                    case "TIMImageElem":
                        //图片类型
                        sendMessagePictureToIm(group_id, message, ctime);
                        break;
                    case "ShareCard":
                        //卡片类型
                        sendQuestionShareMessage(group_id, message, sequence, ctime);
                        break;
                }
            } else {
                // The break below ends this pass, so later records are only processed after the
                // asynchronous login chain succeeds. If any step of that chain fails, the run
                // stops here.
                logoutIM();
                mBaseId = from_id;
                // The record's type, message, sequence and ctime are carried through the HTTP
                // login and the IM login so this one record is sent once login succeeds. Later
                // records are dispatched from the login success callback.
                mNextIndex = i + 1;
                IMLogin(mBaseId, group_id, mBaseId, type, message, sequence, ctime);
                break;

            }
        }
        // These logs run as soon as the loop ends or breaks, before the asynchronous send
        // callbacks, so count only reflects sends confirmed so far.
        LogUtils.i("TESTMYMESSAGE", "数据源大小：" + mTestMessagePush.getRECORDS().size());
        LogUtils.i("TESTMYMESSAGE", "共发送了" + count + "条数据");
    }

    /**
     * Concatenates the asset's lines with their line breaks removed. On IOException the stack
     * trace is printed and whatever text was read is returned.
     */
    public String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * 发送问卷分享类型消息
     */
    private void sendQuestionShareMessage(String groupId, String message, String sequence, String ctime) {
        //1---获取会话对象
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        //2---先实例化一个TIMmessage对象
        TIMMessage timMessage = new TIMMessage();
        //--------创建各类自定义的消息
        //messageContent
        TIMTextElem messageContent = new TIMTextElem();
        messageContent.setText(message);
        //messageType
        TIMTextElem messageType = new TIMTextElem();
        messageType.setText("ShareCard");
        //seauence
        TIMTextElem sequenceText = new TIMTextElem();
        sequenceText.setText(sequence);
        //ctime
        TIMTextElem timeText = new TIMTextElem();
        timeText.setText(ctime);
        //将消息对应加入
        //添加文本内容
        if (timMessage.addElement(messageContent) != 0) {
            return;
        }
        //添加消息类型
        if (timMessage.addElement(messageType) != 0) {
            return;
        }
        //添加消息序号
        if (timMessage.addElement(sequenceText) != 0) {
            return;
        }
        //添加消息发送时间
        if (timMessage.addElement(timeText) != 0) {
            return;
        }
        //消息发送给谁
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showLongToast("发送失败，请稍后重试");
                LogUtils.i("TESTMYMESSAGE", i + "--");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                count++;
                LogUtils.i("TESTMYMESSAGE", "卡片类型发送成功");
                LogUtils.i("TESTMYMESSAGE", count + "-");
            }
        });
    }


    private void sendMessagePictureToIm(String groupId, String message, String ctime) {
        //1---获取会话对象
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        //2---先实例化一个TIMmessage对象
        TIMMessage timMessage = new TIMMessage();
        //2.1---设置信息是谁发送的
        timMessage.setSender(groupId);
        //----创建自定义消息
        //自定义TIMImageElem消息
        TIMImageElem image_elem = new TIMImageElem();
        // The record's message value is used as the image element's file path.
        image_elem.setPath(message);
        //时间
        TIMTextElem timeText = new TIMTextElem();
        timeText.setText(ctime);
        //-----添加消息
        //添加图片
        if (timMessage.addElement(image_elem) != 0) {
            return;
        }
        //添加消息发送时间
        if (timMessage.addElement(timeText) != 0) {
            return;
        }


        //消息发送给谁
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showLongToast("发送失败，请稍后重试");
                LogUtils.i("TESTGROUPTEXT", i + "--");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                count++;
                LogUtils.i("TESTMYMESSAGE", "图片类型发送成功");
                LogUtils.i("TESTMYMESSAGE", count + "-");
            }
        });

    }

    /**
     * //发送群文本消息
     *
     * @param content 文本消息的内容
     */
    private void sendGroupMessageTextTypeToIm(String groupId, String content, String ctime) {
        //1---获取会话对象
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId);
        //2---先实例化一个TIMmessage对象
        TIMMessage timMessage = new TIMMessage();
        //2.1---设置信息是谁发送的
        timMessage.setSender(groupId);
        //-----创建各类自定义的消息
        //创建TIMTextElem消息
        TIMTextElem timTextElem = new TIMTextElem();
        //文本消息的内容
        timTextElem.setText(content);

        //时间
        TIMTextElem timeText = new TIMTextElem();
        timeText.setText(ctime);
        //-----添加消息
        //添加文本内容
        if (timMessage.addElement(timTextElem) != 0) {
            return;
        }
        //添加消息发送时间
        if (timMessage.addElement(timeText) != 0) {
            return;
        }


        //消息发送给谁
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showLongToast("发送失败，请稍后重试");
                LogUtils.i("TESTGROUPTEXT", i + "--");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                count++;
                LogUtils.i("TESTMYMESSAGE", "文本类型发送成功");
                LogUtils.i("TESTMYMESSAGE", count + "-");
            }
        });

    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // finish is called after visitTimeRecord, and overridePendingTransition follows finish so
        // the given animations replace the default exit transition.
        visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    public void IMLogin(final String mBaseId, String groupId, String fromId, String type, String message, String sequence, String ctime) {
        // The IM account id is passed as a query parameter. The remaining arguments are held by
        // the callback and forwarded to initIMSdk and loginIm.
        TMNetWork.doGet("MessageTestInsert", "/im/login?im_id=" + mBaseId, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();//转换json对象中的数据
                try {
                    //转成Json对象
                    JSONObject jsonObject = new JSONObject(result);
                    //获取核心数据code
                    String code = jsonObject.getString("code");
                    //获取登录IM 的userid和身份sig
                    JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                    //获取资源ID、账号ID和sig
                    final String sdkAppid = dataJsonObject.getString("sdkAppid");
                    final String userSig = dataJsonObject.getString("userSig");
                    final String im_id = dataJsonObject.getString("im_id");   //IM账号ID
                    // Only the string code "200" continues; any other code ends the chain without
                    // sending the record.
                    if ("200".equals(code)) {
                        // SDK initialisation and login are posted to the main thread handler
                        // rather than run inside the HTTP callback.
                        SampleApplicationLike.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // initIMSdk runs before loginIm so the SDK and user configuration
                                // are applied before login. sdkAppid is parsed as an int, and a
                                // non-numeric value throws NumberFormatException from this
                                // Runnable.
                                initIMSdk(Integer.parseInt(sdkAppid), userSig, im_id, groupId, fromId, type, message, sequence, ctime);
                                loginIm(im_id, userSig, groupId, fromId, type, message, sequence, ctime);
                            }
                        });
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }


    public void logoutIM() {
        // 1: 已登录
        if (TIMManager.getInstance().getLoginStatus() != TIMManager.TIM_STATUS_LOGINED) {
            return;
        }
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码 code 和错误描述 desc，可用于定位请求失败的原因
                LogUtils.i("TESTMESSAGEINSERT", "IM退出登录失败");
            }

            @Override
            public void onSuccess() {//登出成功
                LogUtils.i("TESTMESSAGEINSERT", "IM退出登录成功");
            }
        });
    }


    /**
     * 初始化IM
     *
     * @param sdkAppid 资源ID
     * @param userSig  用户的身份 sig
     */
    private void initIMSdk(final int sdkAppid, final String userSig, final String im_id, final String groupId, final String fromId, final String type, final String message, final String sequence, final String ctime) {
        // Configuration happens only in the main process; elsewhere this returns without
        // initialising, but loginIm is still called afterwards.
        if (SessionWrapper.isMainProcess(UIUtils.getContext())) {
            //1.初始化sdk配置
            TIMSdkConfig config = new TIMSdkConfig(sdkAppid)
                    .enableLogPrint(false)
                    .setLogLevel(0);
            TIMManager.getInstance().init(UIUtils.getContext(), config);
            //2.初始化登陆配置
            TIMUserConfig userConfig = new TIMUserConfig()
                    .setUserStatusListener(new TIMUserStatusListener() {
                        // The status and connection listeners are all empty, so forced offline, an
                        // expired sig and connection changes are not acted on here.
                        @Override
                        public void onForceOffline() {
                        }

                        @Override
                        public void onUserSigExpired() {
                        }
                    }).setConnectionListener(new TIMConnListener() {
                        @Override
                        public void onConnected() {
                        }

                        @Override
                        public void onDisconnected(int i, String s) {
                        }

                        @Override
                        public void onWifiNeedAuth(String s) {
                        }
                    });
            // 本地不存储
            userConfig.disableStorage();
            // 是否读取消息
            userConfig.enableReadReceipt(true);
            TIMManager.getInstance().setUserConfig(userConfig);
        }

    }


    private void loginIm(String im_id, String userSig, final String groupId, final String fromId, final String type, final String message, final String sequence, final String ctime) {
        LogUtils.i("TESTIM", im_id);
        // identifier为用户id，userSig 为用户登录凭证
        TIMManager.getInstance().login(im_id, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                LogUtils.i("TESTMESSAGEINSERT", "IM登录失败" + desc);
                LogUtils.i("TESTIM", "IM登录失败错误码:" + code);
            }

            @Override
            public void onSuccess() {
                //登录成功
                LogUtils.i("TESTMESSAGEINSERT", "IM登录成功dd");
                // 判断类型后发送对应消息类型
                switch (type) {
                    case "TIMTextElem":
                        //文本类型
                        sendGroupMessageTextTypeToIm(groupId, message, ctime);
                        break;
                    case "TIMImageElem":
                        //图片类型
                        sendMessagePictureToIm(groupId, message, ctime);
                        break;
                    case "ShareCard":
                        //卡片类型
                        sendQuestionShareMessage(groupId, message, sequence, ctime);
                        break;
                }
                getDataJson();

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each key and lifecycle override wraps a call to the superclass with tracing hooks. Apart
        // from that instrumentation, behaviour is that of the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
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
    protected void onStart() {
        // Notifies the state monitor before super.onStart; onStop below does the same before
        // super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}

/*
 * Lets the user enter a link to comment on, and saves the typed text through AskDaoUtils under the
 * key "remarkLink" so it is still there when the screen comes back. initView puts the saved text
 * back into the edit field and then adds a watcher that saves every change and shows or hides the
 * clear icon. onResume may fill the field from the clipboard when it holds an http or https link.
 * The add button checks login, empty input and CJK characters before passing the trimmed text to
 * CommentActivity. The activity closes itself for a banned user, or when EventBus delivers a
 * logout, page-switch or remark-success event.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.AskRecordBean;
import com.fenrirex.tanma.bean.eventbus.SwitchFragmentEvent;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.AskDaoUtils;
import com.fenrirex.tanma.utils.ClipBoardUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddLinkActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    ImageView ivCloseAddLinkPage;
    TextView tvTitleText;
    Button btAddRemark;
    EditText etAddRemark;
    ImageView ivDelLinkContent;
    /**
     * One bean serves every write: putLinkToDao overwrites its fields each time before passing it
     * to AskDaoUtils.
     */
    private AskRecordBean askRecordBean = new AskRecordBean();
    private String remarkLink = "";

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_add_link);
        ButterKnife.bind(this);
        checkUserIsBanned();
        // Registration here is paired with unregister in onDestroy, and the subscriber methods
        // below receive events only while registered.
        EventBus.getDefault().register(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public static void redirectTo(Context context) {
        context.startActivity(new Intent(context, AddLinkActivity.class));
    }
    private void checkUserIsBanned() {
        // Only the stored value 1 closes the screen; any other value leaves it open.
        if (1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())) {
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(String event){
        // EventBus delivers every posted String to each String subscriber in this class, so this
        // one and remarkSuccess each filter for their own value and ignore the rest.
        if(!TextUtils.isEmpty(event)&&"LogOutEvent".equals(event)){
            finish();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sharePageEvent(SwitchFragmentEvent event){
        if(event!=null&&"switchFragment".equals(event.getEvent())){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // overridePendingTransition is called right after finish so the close uses these
        // animations instead of the default ones.
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }


    @Override
    protected BasePresenter selectPresenter() {
        // This screen supplies no presenter.
        return null;
    }

    private String getRemarkContent() {
        // Returns trimmed text, or an empty string if the field is not bound, so the checks in
        // onViewClicked treat "   " as empty.
        return etAddRemark != null ? etAddRemark.getText().toString().trim() : "";
    }



    @Override
    protected void initView() {
        // The saved text is loaded before the watcher is attached, so filling the field here does
        // not save the same value straight back.
        getLinkStr();
        etAddRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The untrimmed text is saved, so spaces the user types are kept. An empty field
                // saves an empty string and hides the clear icon.
                String remarkLink = s.toString();
                putLinkToDao(remarkLink);
                if (!TextUtils.isEmpty(remarkLink)) {
                    ivDelLinkContent.setVisibility(View.VISIBLE);
                } else {
                    ivDelLinkContent.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Sets operation "set" and key "remarkLink" on the shared bean and passes it to
     * AskDaoUtils.daoOperation, so s becomes the saved value.
     */
    public void putLinkToDao(String s) {
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey("remarkLink");
        askRecordBean.setDaoStringValue(s);
        AskDaoUtils.daoOperation(askRecordBean);
    }

    public void getLinkStr(){
        //从缓存中获取linkStr
        remarkLink = AskDaoUtils.getDaoData("remarkLink").getDaoStringValue();
        // Appending "" turns a null value into the text "null" for this log line.
        Log.i("rrrrrrrrr",remarkLink+"");
        etAddRemark.setText(remarkLink);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void remarkSuccess(String evt) {
        if (!TextUtils.isEmpty(evt)&&"RemarkCommentSuccess".equals(evt)){
            finish();
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
            NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
            // Posting to the decor view runs the clipboard check later on the UI thread, after
            // this onResume has returned.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("DevUser",ClipBoardUtil.paste());
                    if(!TextUtils.isEmpty(ClipBoardUtil.paste())){
                        if(ClipBoardUtil.paste().contains("http:")||ClipBoardUtil.paste().contains("https:")){
                            if(AskDaoUtils.getDaoData("remarkLink").getDaoStringValue()!=null){
                                etAddRemark.setText(AskDaoUtils.getDaoData("remarkLink").getDaoStringValue());
                            }else{
                                etAddRemark.setText(ClipBoardUtil.paste());
                            }
                        }
                    }
                }
            });
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCloseAddLinkPage:
                onBackPressed();
                break;
            case R.id.btAddRemark:
                //判断是否登录
                if(!AppUtil.checkUserLoginState()){
                    LoginActivity.redirectTo(AddLinkActivity.this);
                    return;
                }
                // Empty or whitespace-only input stops here, and a toast asks for a link address.
                if (TextUtils.isEmpty(getRemarkContent())) {
                    ToastUtils.showLongToast("请输入链接地址");
                    return;
                }
                if (isHasChinese(getRemarkContent())){
                    ToastUtils.showLongToast("请输入合法地址");
                    return;
                }
                // CommentActivity receives the trimmed text, while the saved value keeps the
                // untrimmed field content.
                CommentActivity.redirectTo(this,getRemarkContent());
                break;
            case R.id.ivDelLinkContent:
                // Clearing the field fires the watcher, which saves an empty string and hides this
                // icon.
                etAddRemark.setText("");
                break;
                default:
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    public boolean isHasChinese(String content) {
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to instrumentation and then returns the base class result
        // unchanged.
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

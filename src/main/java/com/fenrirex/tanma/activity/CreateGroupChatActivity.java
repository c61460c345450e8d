/*
 * Lets a user create a group chat by picking a round-cropped avatar, entering a name and
 * introduction, choosing a category, then pressing create. The create handler checks the four
 * inputs and uploads the local avatar file as a multipart form. Only when that upload returns JSON
 * code "200" does it send a GET request that creates the group with the returned image URL, then
 * open the success screen and finish. Network callbacks arrive off the main thread, so each reads
 * the body there and posts UI work through runOnUiThread. One loading dialog spans both requests,
 * and users flagged as banned are sent away.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.ui.SelectGroupClassifyDialog;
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
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are filled by the companion view binder and nulled on unbind, which is why
 * the helper methods check them for null.
 */
public class CreateGroupChatActivity extends BaseActivity {


    TextView tvTitleBack;
    TextView tvTitleText;
    ImageView ivCreateGroupHead;
    TextView tvGroupHead;
    LinearLayout llGroupChatName;
    LinearLayout llGroupClassify;
    TextView tvGroupClassify;
    LinearLayout llGroupIntroduce;
    Button btCreateGroupChat;
    EditText etGroupName;
    EditText etGroupIntroduce;
    TextView etGroupNameCount;
    TextView tvGroupIntroduce;

    /**
     * Created once in initData; showDialog and dismissDialog do nothing while it is still null.
     */
    private LoadDialog mLoadDialog;
    /**
     * Set only from the picture selector result; the create button refuses to proceed while it is
     * empty.
     */
    private String mSelectorGroupPicture;
    /**
     * Written on the upload callback thread before submitCreate is posted to the main thread,
     * which then reads it into the group_url query parameter.
     */
    private String mGroupPictureUrl;
    /**
     * Category id from SelectGroupClassifyDialog; sent as type_id and required together with the
     * displayed category name.
     */
    private String groupClassId;

    /**
     * Shared Glide options with 30-pixel rounded corners, applied to each avatar preview.
     */
    private RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding come before super.onCreate; initView and initListener
        // dereference bound fields without null checks, so they depend on binding having happened
        // first.
        NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_create_group_chat);
        ButterKnife.bind(this);
        // finish() does not leave onCreate, so for a banned user the remaining calls, including
        // super.onCreate, still run before the activity closes.
        checkUserIsBanned();
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void checkUserIsBanned() {
        // Only a stored flag of exactly 1 closes the screen; any other value lets the user
        // continue.
        if (1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Records visit time under the local class name before finishing, then applies the exit
        // animation to this finish.
        super.visitTimeRecord(this.getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * Starts the screen with a plain intent and no extras, so every field begins empty.
     */
    public static void redirectTo(Context context) {
        context.startActivity(new Intent(context, CreateGroupChatActivity.class));
    }

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter is used; this screen issues its network calls itself through TMNetWork.
        return null;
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

    /**
     * 关闭软键盘
     */
    private void shutDownSoftInputFromWindow() {
        // Uses the decor view's window token, so the keyboard is hidden whichever field has focus;
        // a null manager is skipped.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 选择群头像
     */
    private void selectorGroupPicture() {
        // Opens a single-choice gallery with camera, round crop and compression at quality 20; the
        // chosen media comes back through the listener passed to forResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .theme(R.style.PictureSelectStyle)// 自定义主题
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(20)// 图片压缩后输出质量 0~100
                .synOrAsy(true)// 同步true或异步false 压缩
                .isGif(false)// 是否显示gif图片
                .circleDimmedLayer(true)// 是否圆形裁剪
                .setCircleDimmedBorderColor(ContextCompat.getColor(getApplicationContext(), R.color.orange))// 设置圆形裁剪边框色
                .setCircleStrokeWidth(5)// 设置圆形裁剪边框粗细
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(20)// 小于20kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // Cancelling keeps any avatar chosen earlier.
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            LogUtils.i("TESTPI", media.getCompressPath());
                            LogUtils.i("TESTPI", media.getOriginalPath() + "");
                            // An item with no compressed path stops the loop before anything is
                            // stored, so the preview and any previously chosen path stay as they
                            // were.
                            if (media.getCompressPath() == null || TextUtils.isEmpty(media.getCompressPath())) {
                                break;
                            }
                            // If the views were already unbound the path is not stored either, so
                            // a path is recorded only when its preview was shown.
                            if (ivCreateGroupHead != null) {
                                Glide.with(CreateGroupChatActivity.this)
                                        .load(Uri.fromFile(new File(media.getCompressPath())))
                                        .apply(options)
                                        .circleCrop()
                                        .into(ivCreateGroupHead);
                                // This holds the local file path of the chosen avatar.
                                // pushSelectPicture stores the server URL separately.
                                mSelectorGroupPicture = media.getCompressPath();
                            }
                        }
                    }
                });
    }

    /**
     * 上传图片
     */
    private void pushSelectPicture() {
        // The loading dialog is shown before the path check and stays up until a response handler,
        // here or in submitCreate, dismisses it.
        showDialog();
        if (mSelectorGroupPicture != null && !TextUtils.isEmpty(mSelectorGroupPicture)) {
            File file = new File(mSelectorGroupPicture);
            // The file is sent as image/jpg whatever its real format, under form field fileImage,
            // with put_type set to group.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)//表单类型
                    .addFormDataPart("fileImage", file.getName(), requestBody)//添加文件
                    .addFormDataPart("put_type", "group");//传参数
            MultipartBody multipartBody = builder.build();
            // The upload result decides whether the group is created at all: submitCreate is
            // reached only from the code "200" branch.
            TMNetWork.doPost("CreateGroupChatActivity", "/user/putImages", multipartBody, new OkHttpResultCallBack() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Callbacks run off the main thread, so UI work such as dismissing the dialog
                    // and showing toasts is posted with runOnUiThread.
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
                    // The body is read on the callback thread before the status check, keeping the
                    // network read off the main thread; an OkHttp body can be read only once.
                    String responseInfo = response.body().string();
                    LogUtils.i("TESTPI", responseInfo);
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo);
                            String code = jsonObject.getString("code");
                            // Success is decided by the JSON "code" string, not only by the HTTP
                            // status. Any code other than "200" or "80002" closes the dialog
                            // and shows a generic failure message.
                            if ("200".equals(code)) {
                                // A missing data object or imageurl throws JSONException, handled
                                // below by closing the dialog without a message.
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                String imageurl = jsonObject1.getString("imageurl");
                                // The remote URL is kept apart from the local path, so pressing
                                // create again after a failed create uploads the local file again.
                                mGroupPictureUrl = imageurl;
                                // submitCreate runs on the main thread because it reads the
                                // EditText contents; the dialog stays open and that request's
                                // callbacks close it.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        submitCreate();
                                    }
                                });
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
                                        ToastUtils.showLongToast("创建失败，请稍后重试");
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
                        // A non-2xx HTTP status closes the dialog silently; the JSON code is not
                        // examined.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 获取群名称
     *
     * @return 群名称
     */
    private String getGroupName() {
        // Returns the raw text, or an empty string when unbound, which the create checks treat as
        // missing input.
        if (etGroupName != null) {
            return etGroupName.getText().toString();
        }
        return "";
    }

    /**
     * 获取群分类
     *
     * @return 群分类
     */
    private String getGroupClass() {
        // Reads the shown category label, set by the dialog callback in onViewClicked; it is
        // checked alongside groupClassId.
        if (tvGroupClassify != null) {
            return tvGroupClassify.getText().toString();
        }
        return "";
    }

    /**
     * 获取群简介
     *
     * @return 群简介
     */
    private String getGroupIntroduce() {
        if (etGroupIntroduce != null) {
            return etGroupIntroduce.getText().toString();
        }
        return "";
    }

    /**
     * 提交创建群
     */
    private void submitCreate() {
        // Creates the group with a GET query; name and introduction go through Uri.encode (a space
        // becomes %20), while the image URL, category id and owner id are appended as they are.
        TMNetWork.doGet("CreateGroupChatActivity",
                "/group/addGroup" + "?group_name=" + Uri.encode(getGroupName()) + "&introduction=" +
                        Uri.encode(getGroupIntroduce()) + "&group_url=" + mGroupPictureUrl + "&type_id=" +
                        groupClassId + "&owner=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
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
                        // The body is read here, on the callback thread; the runnable only parses
                        // the string already read.
                        final String responseInfo = response.body().string();
                        LogUtils.i("TESTUSERINFO1", responseInfo);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // isSuccessful only checks for a status from 200 to 299, so the
                                // Response can be used on the main thread after its body was read.
                                if (response.isSuccessful()) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(responseInfo);
                                        String code = jsonObject.getString("code");
                                        if ("200".equals(code)) {
                                            dismissDialog();
                                            // On success the next screen opens with a bottom
                                            // slide-in and this one finishes, so back does not
                                            // return to the filled form.
                                            CreateGroupChatSuccessActivity.redirectTo(CreateGroupChatActivity.this);
                                            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                                            finish();
                                        } else {
                                            dismissDialog();
                                            ToastUtils.showLongToast("数据异常，创建失败");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    dismissDialog();
                                    ToastUtils.showLongToast("创建失败，请稍后重试");
                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        tvTitleText.setText("创建社群");
    }

    @Override
    protected void initData() {
        // Created once even if initData runs again, so showDialog and dismissDialog act on the
        // same instance.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
    }

    @Override
    protected void initListener() {
        etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the UTF-16 chars of the current text and shows them as count/10; for
                // example 7 chars shows gray 7/10.
                String numCount = String.valueOf(s.toString().length());
                // The string compare matches only a length of exactly 10, which turns the counter
                // red and shows a toast; 9 or 11 chars both show gray.
                if ("10".equals(numCount)) {
                    etGroupNameCount.setTextColor(getResources().getColor(R.color.red));
                    ToastUtils.showLongToast("群名称不得大于10个字符");
                } else {
                    etGroupNameCount.setTextColor(getResources().getColor(R.color.gray));
                }
                etGroupNameCount.setText(numCount + "/10");
            }
        });

        etGroupIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String numCount = String.valueOf(s.toString().length());
                // Same scheme for the introduction with a limit of 140: 140 chars shows red
                // 140/140 with a toast, while 139 shows black5.
                if ("140".equals(numCount)) {
                    tvGroupIntroduce.setTextColor(getResources().getColor(R.color.red));
                    ToastUtils.showLongToast("群简介不得大于140个字符");
                } else {
                    tvGroupIntroduce.setTextColor(getResources().getColor(R.color.black5));
                }
                tvGroupIntroduce.setText(numCount + "/140");
            }
        });
    }

    public void onViewClicked(View view) {
        // Dispatches clicks from the five views wired by the view binder, by resource id.
        switch (view.getId()) {
            case R.id.tvTitleBack:
                onBackPressed();
                break;
            case R.id.ivCreateGroupHead:
                selectorGroupPicture();
                break;
            case R.id.llGroupClassify:
                // The keyboard is hidden first so it does not stay open over the category dialog.
                shutDownSoftInputFromWindow();
                SelectGroupClassifyDialog
                        .newInstance()
                        .setOnSelectClickListener(new SelectGroupClassifyDialog.OnSelectClickListener() {
                            @Override
                            public void clickItem(String strMessage, String id) {
                                // Both id and label are stored; the create check requires both, so
                                // a label without an id still blocks creation.
                                groupClassId = id;
                                tvGroupClassify.setText(strMessage);
                            }
                        })
                        .show(getSupportFragmentManager(), "SelectGroupClassifyDialog");
                break;
            case R.id.llGroupIntroduce:
                // Clicks on the introduction row do nothing.
                break;
            case R.id.btCreateGroupChat:
                // Checks run in order (avatar, name, category label and id, introduction); the
                // first missing one shows its toast and returns, so no request is sent until all
                // four are present.
                if (TextUtils.isEmpty(mSelectorGroupPicture)) {
                    ToastUtils.showLongToast("请选择群头像");
                    return;
                }
                if (TextUtils.isEmpty(getGroupName())) {
                    ToastUtils.showLongToast("请输入群名称");
                    return;
                }
                if (TextUtils.isEmpty(getGroupClass()) || TextUtils.isEmpty(groupClassId)) {
                    ToastUtils.showLongToast("请选择群分类");
                    return;
                }
                if (TextUtils.isEmpty(getGroupIntroduce())) {
                    ToastUtils.showLongToast("请输入群简介");
                    return;
                }
                // Starts the upload; the create request follows only from the upload's success
                // handler.
                pushSelectPicture();
                break;
        }
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each lifecycle and key override reports to the instrumentation agent around the super
        // call and changes no screen state.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers are placed on either side of super.onRestart, so its work falls
        // between them.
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
        // Start and stop are reported to the application state monitor before the super call.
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

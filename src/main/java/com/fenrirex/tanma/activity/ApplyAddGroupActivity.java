/*
 * Shows a group's join questions and lets the user answer them before applying to join. The
 * question list arrives as JSON in the launch Intent, and initData maps each entry to one of three
 * slots: text question one, text question two, or a picture question. mIdMap records which slots
 * are in use and their question ids. Picking a picture uploads it straight away and stores the
 * returned server URL. The submit button checks that every slot in use has an answer, builds a
 * JSON answer array and posts it with the group and user ids. Leaving the page, by back, the close
 * view or a successful submit, posts a SuccessAddGroup event.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.FindAddGroupWayBean;
import com.fenrirex.tanma.bean.eventbus.SuccessAddGroup;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.ui.LoadDialog;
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

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers are collected from up to two text fields and one picture upload, then sent in a single
 * form post.
 */
public class ApplyAddGroupActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    TextView tvAddGroupWayClosePage;
    Button btAddGroupWay;
    TextView tvAddGroupWayOneTitle;
    EditText etAddGroupWayOne;
    LinearLayout llAddGroupWayOne;
    TextView tvAddGroupWayTwoTitle;
    EditText etAddGroupWayTwo;
    LinearLayout llAddGroupWayTwo;
    TextView tvAddGroupWayPictureTitle;
    ImageView ivAddGroupWayPicture;
    LinearLayout llAddGroupWayPicture;
    TextView tvAddGroupWayPicture;
    ImageView ivDelAddGroupWayPicture;
    RelativeLayout rlAddGroupWayPicture;
    /**
     * JSON array of question entries passed in by redirectTo; when it is empty, initData shows no
     * slots.
     */
    private String mAddWayJson;
    private String mGroupId;
    /**
     * Parsed question entries. Index 0 decides slot one, and all entries are searched by id when
     * slot two or the picture question is submitted.
     */
    private List<FindAddGroupWayBean.DataBean.GroupJoinQuestionDataBean> mBeanList;
    private Gson mGson;
    /**
     * Keys are the slot field names and values are question ids as strings. A key's presence means
     * that slot is shown and must be answered before submit.
     */
    private HashMap<String, String> mIdMap;
    private LoadDialog mLoadDialog;
    private RequestOptions mOptions;
    /**
     * Local path of the chosen picture. While it is non-empty, clicking the picture container does
     * not open the picker again.
     */
    private String mSelectImageUrl;
    private List<LocalMedia> mPictureList;
    /**
     * Server URL returned by the upload. It is the picture answer that is sent, and submit is
     * blocked while it is empty.
     */
    private String mUpLoadImgUrl;

    /**
     * The extra keys here must match the ones read in onCreate.
     */
    public static void redirectTo(Context context, String addWayJson, String groupId) {
        Intent intent = new Intent(context, ApplyAddGroupActivity.class);
        intent.putExtra("addWayJson", addWayJson);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The layout, both extras and the view binding are all set before super.onCreate, because
        // initData reads mAddWayJson and the bound views.
        setContentView(R.layout.activity_apply_add_group);
        mAddWayJson = getIntent().getStringExtra("addWayJson");
        mGroupId = getIntent().getStringExtra("groupId");
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reached from the system back key, the close view and a successful submit. Each path posts
     * the same event with the group id and the status string "addGroupFail".
     */
    @Override
    public void onBackPressed() {
        SuccessAddGroup successAddGroup = new SuccessAddGroup();
        successAddGroup.setGroupId(mGroupId);
        successAddGroup.setSuccess("addGroupFail");
        EventBus.getDefault().post(successAddGroup);
        finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // With no JSON, mIdMap stays null, all slots stay hidden, and the submit button's null
        // check makes it do nothing.
        if (TextUtils.isEmpty(mAddWayJson)) {
            return;
        }

        if (mGson == null) {
            mGson = new Gson();
        }

        if (mIdMap == null) {
            mIdMap = new HashMap<>();
        }

        // A TypeToken keeps the generic element type so Gson builds a typed list instead of raw
        // maps.
        Type type = new TypeToken<List<FindAddGroupWayBean.DataBean.GroupJoinQuestionDataBean>>() {
        }.getType();
        mBeanList = (List<FindAddGroupWayBean.DataBean.GroupJoinQuestionDataBean>) NBSGsonInstrumentation.fromJson(mGson, mAddWayJson, type);

        // Only index 0 can fill slot one. Any later text entry fills slot two, and a later one
        // overwrites the text and id of an earlier one. A picture entry at any index fills the
        // picture slot. Answer types other than 1 and 2 are skipped. Example: types [1, 2, 1] show
        // slot one, then the picture slot, then slot two.
        for (int i = 0; i < mBeanList.size(); i++) {
            if (i == 0) {
                if (mBeanList.get(i).getAnswer_type() == 1) {
                    llAddGroupWayOne.setVisibility(View.VISIBLE);
                    tvAddGroupWayOneTitle.setText("问题一: " + mBeanList.get(i).getQuestion());
                    mIdMap.put("etAddGroupWayOne", String.valueOf(mBeanList.get(i).getId()));
                } else if (mBeanList.get(i).getAnswer_type() == 2) {
                    llAddGroupWayPicture.setVisibility(View.VISIBLE);
                    tvAddGroupWayPictureTitle.setText("问题三: " + mBeanList.get(i).getQuestion());
                    mIdMap.put("rlAddGroupWayPicture", String.valueOf(mBeanList.get(i).getId()));
                }
            } else {
                if (mBeanList.get(i).getAnswer_type() == 1) {
                    llAddGroupWayTwo.setVisibility(View.VISIBLE);
                    tvAddGroupWayTwoTitle.setText("问题二: " + mBeanList.get(i).getQuestion());
                    mIdMap.put("etAddGroupWayTwo", String.valueOf(mBeanList.get(i).getId()));
                } else if (mBeanList.get(i).getAnswer_type() == 2) {
                    llAddGroupWayPicture.setVisibility(View.VISIBLE);
                    tvAddGroupWayPictureTitle.setText("问题三: " + mBeanList.get(i).getQuestion());
                    mIdMap.put("rlAddGroupWayPicture", String.valueOf(mBeanList.get(i).getId()));
                }
            }
        }

    }

    @Override
    protected void initListener() {

    }

    /**
     * Single handler for all five clickable views, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAddGroupWayClosePage:
                onBackPressed();
                break;
            case R.id.btAddGroupWay:
                // An empty map means no question was shown, so there is nothing to submit.
                if (mIdMap == null || mIdMap.size() < 1) {
                    break;
                }
                // Checks run in order: slot one, slot two, then the picture. The first missing
                // answer shows a toast and stops the submit.
                if (mIdMap.containsKey("etAddGroupWayOne") && TextUtils.isEmpty(etAddGroupWayOne.getText().toString())) {
                    ToastUtils.showShortToast("请填写问题一的内容");
                    break;
                }
                if (mIdMap.containsKey("etAddGroupWayTwo") && TextUtils.isEmpty(etAddGroupWayTwo.getText().toString())) {
                    ToastUtils.showShortToast("请填写问题二的内容");
                    break;
                }
                // Selecting a picture is not enough: the upload must have returned a URL. While an
                // upload is pending or after it fails, submit is refused.
                if (mIdMap.containsKey("rlAddGroupWayPicture") && TextUtils.isEmpty(mUpLoadImgUrl)) {
                    ToastUtils.showShortToast("请上传问题三的图片");
                    break;
                }
                // A JSONException from createQuestionJson is only printed, and no request is sent.
                try {
                    submitApplyInfo(createQuestionJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivAddGroupWayPicture:
                // The preview opens the local file, preferring the compressed path over the
                // original.
                if (mPictureList != null && mPictureList.size() > 0) {
                    LocalMedia localMedia = mPictureList.get(0);
                    String mediaUrl = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getOriginalPath() : localMedia.getCompressPath();
                    ImagePreview.getInstance()
                            .setContext(this)
                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(0)
                            .setShowDownButton(false)
                            .setImage(mediaUrl)
                            .start();
                }
                break;
            case R.id.ivDelAddGroupWayPicture:
                // Clearing mSelectImageUrl lets a container click open the picker again, and
                // clearing mUpLoadImgUrl makes submit require a new upload.
                mSelectImageUrl = "";
                mUpLoadImgUrl = "";
                if (mPictureList != null) mPictureList.clear();
                tvAddGroupWayPicture.setVisibility(View.VISIBLE);
                ivAddGroupWayPicture.setVisibility(View.GONE);
                ivDelAddGroupWayPicture.setVisibility(View.GONE);
                rlAddGroupWayPicture.setBackgroundResource(R.color.black4);
                break;
            case R.id.rlAddGroupWayPicture:
                // only pick a picture when none is selected yet
                if (TextUtils.isEmpty(mSelectImageUrl)) {
                    selectorPicture();
                }
                break;
        }
    }

    private void submitApplyInfo(String answerJson) {
        // createQuestionJson returns an empty string when no questions were parsed, so nothing is
        // posted then.
        if (TextUtils.isEmpty(mGroupId) || TextUtils.isEmpty(answerJson)) return;
        showDialog("正在提交");
        FormBody body = new FormBody.Builder()
                .add("group_id", mGroupId)
                .add("answer", answerJson)
                .add("user_id", AppUtil.getUserId())
                .build();

        // Callbacks run off the main thread, so every UI change below is posted with
        // runOnUiThread.
        TMNetWork.doPost(getLocalClassName(), "/group/answerGroupQuestion", body, new OkHttpResultCallBack() {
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
                // The response body can be read only once, so it is kept in data and used for both
                // logging and parsing.
                String data = response.body().string();
                LogUtils.i("TESTUPPICTURE", data);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Only code 200 counts as success. Any other code, a non-success HTTP
                        // status or a parse error just closes the dialog.
                        if (jsonObject.getInt("code") == 200) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Opens the result page with a bottom-in animation, then
                                    // leaves this page through onBackPressed, which posts the
                                    // event and finishes.
                                    TopUpSuccessActivity.redirectToAddedServicesWay(ApplyAddGroupActivity.this, "提交入群问题", "提交成功", "请等待群主审核");
                                    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                                    onBackPressed();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after every response, whether or not the submit succeeded, so the progress
                // dialog never stays open.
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
     * Builds one object per slot in use, always in the order slot one, slot two, picture. Each
     * object holds question, answer_type ("1" for text, "2" for picture), answer and id. Example:
     * if only slot one and the picture are in use, the array has two objects, and the second one's
     * answer is mUpLoadImgUrl.
     */
    private String createQuestionJson() throws JSONException {
        if (mBeanList == null) {
            return "";
        }
        if (mBeanList.size() <= 0) {
            return "";
        }

        JSONArray jsonArray = new JSONArray();

        // The id must be non-empty as well as present; an entry without an id is left out of the
        // array.
        if (mIdMap.containsKey("etAddGroupWayOne") && !TextUtils.isEmpty(mIdMap.get("etAddGroupWayOne"))) {
            JSONObject jsonObject = new JSONObject();
            // Slot one is only ever filled from index 0 in initData, so that entry holds its
            // question text.
            jsonObject.put("question", mBeanList.get(0).getQuestion());
            jsonObject.put("answer_type", "1");
            jsonObject.put("answer", etAddGroupWayOne.getText().toString());
            jsonObject.put("id", mIdMap.get("etAddGroupWayOne"));
            jsonArray.put(jsonObject);
        }

        if (mIdMap.containsKey("etAddGroupWayTwo") && !TextUtils.isEmpty(mIdMap.get("etAddGroupWayTwo"))) {
            JSONObject jsonObject = new JSONObject();
            // Slot two reads the question text of the entry whose id was stored.
            jsonObject.put("question", questionForId(mIdMap.get("etAddGroupWayTwo")));
            jsonObject.put("answer_type", "1");
            jsonObject.put("answer", etAddGroupWayTwo.getText().toString());
            jsonObject.put("id", mIdMap.get("etAddGroupWayTwo"));
            jsonArray.put(jsonObject);
        }

        if (mIdMap.containsKey("rlAddGroupWayPicture") && !TextUtils.isEmpty(mIdMap.get("rlAddGroupWayPicture"))) {
            JSONObject jsonObject = new JSONObject();
            // The picture question text is taken from the entry whose id was stored.
            jsonObject.put("question", questionForId(mIdMap.get("rlAddGroupWayPicture")));
            jsonObject.put("answer_type", "2");
            jsonObject.put("answer", mUpLoadImgUrl);
            jsonObject.put("id", mIdMap.get("rlAddGroupWayPicture"));
            jsonArray.put(jsonObject);
        }

        return NBSJSONArrayInstrumentation.toString(jsonArray);
    }

    /**
     * Linear search comparing ids as strings. The first matching entry wins, and an id with no
     * match gives an empty question.
     */
    private String questionForId(String id) {
        for (FindAddGroupWayBean.DataBean.GroupJoinQuestionDataBean bean : mBeanList) {
            if (String.valueOf(bean.getId()).equals(id)) {
                return bean.getQuestion();
            }
        }
        return "";
    }

    /**
     * Opens a gallery for images only, with the camera allowed, a single pick, and compression at
     * quality 80 for files above the minimum size. The result comes back to the listener below
     * rather than through onActivityResult.
     */
    private void selectorPicture() {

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
                .isOriginalImageControl(true)
                .compress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .minimumCompressSize(100)
                .isGif(false)
                .circleDimmedLayer(false)
                .openClickSound(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The whole result is kept so the preview click can reopen the first
                        // image.
                        mPictureList = result;
                        for (LocalMedia localMedia : result) {
                            // A null entry or an empty path stops processing without changing the
                            // UI or starting an upload.
                            if (localMedia == null) {
                                return;
                            }
                            // The compressed file is preferred because it is the one that gets
                            // uploaded.
                            mSelectImageUrl = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getOriginalPath() : localMedia.getCompressPath();
                            if (TextUtils.isEmpty(mSelectImageUrl)) {
                                return;
                            }
                            // Switches the slot to preview mode; the delete handler reverses these
                            // four changes.
                            rlAddGroupWayPicture.setBackgroundResource(R.color.white);
                            tvAddGroupWayPicture.setVisibility(View.GONE);
                            ivAddGroupWayPicture.setVisibility(View.VISIBLE);
                            ivDelAddGroupWayPicture.setVisibility(View.VISIBLE);
                            // The rounded-corner options are built once and reused for later
                            // picks.
                            if (mOptions == null) {
                                mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
                            }
                            Glide.with(ApplyAddGroupActivity.this)
                                    .load(Uri.fromFile(new File(mSelectImageUrl)))
                                    .apply(mOptions)
                                    .error(R.mipmap.group_list_head_normal)
                                    .placeholder(R.mipmap.group_list_head_normal)
                                    .fallback(R.mipmap.group_list_head_normal)
                                    .into(ivAddGroupWayPicture);

                            // The upload starts as soon as a picture is shown, so mUpLoadImgUrl is
                            // usually set before the user taps submit.
                            pushPicture(mSelectImageUrl);
                        }
                    }
                });

    }

    /**
     * The dialog is created lazily and shown only when it is not already added and the hint is
     * non-empty, so overlapping calls do not stack dialogs.
     */
    private void showDialog(String hint) {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        if (!mLoadDialog.isAdded() && !TextUtils.isEmpty(hint)) {
            mLoadDialog.setContentHintText(hint).ActivityShow(getSupportFragmentManager());
        }
    }

    private void dismissDialog() {
        if (mLoadDialog != null) {
            // dismissAllowingStateLoss lets the callbacks close the dialog even if the activity
            // state has already been saved.
            mLoadDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * The file is read from mSelectImageUrl, while imageUrl only gates the empty check. The caller
     * in selectorPicture passes that same field.
     */
    private void pushPicture(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) return;
        showDialog("正在上传");
        File file = new File(mSelectImageUrl);
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        // Multipart form with the image under "fileImage" and put_type "group"; the server's JSON
        // reply carries the stored URL.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileImage", file.getName(), body)
                .addFormDataPart("put_type", "group")
                .build();

        TMNetWork.doPost(getLocalClassName(), "/user/putImages", requestBody, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // Both paths are cleared after a network failure, so the container click
                        // can open the picker again and submit stays blocked until a new upload
                        // succeeds.
                        mUpLoadImgUrl = "";
                        mSelectImageUrl = "";
                        ToastUtils.showLongToast("上传失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                LogUtils.i("TESTUPPICTURE", data);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Code 200 stores the server URL that submit sends. Code 80002 means the
                        // image was rejected: a toast is shown and no URL is stored. Any other
                        // code is a failure.
                        if (jsonObject.getString("code").equals("200")) {
                            String imageUrl = jsonObject.getJSONObject("data").getString("imageurl");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    // Set on the UI thread, the same thread that reads it during
                                    // submit validation.
                                    mUpLoadImgUrl = imageUrl;
                                }
                            });
                        } else if (jsonObject.getString("code").equals("80002")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("检测到违规图片，该图片不会被发布");
                                    dismissDialog();
                                }
                            });
                        } else {
                            // Throwing here sends any other code to the catch below, which shows
                            // the same failure toast as a parse error. In that case and for code
                            // 80002, mSelectImageUrl stays set, so the picker reopens only after
                            // the delete icon is used.
                            throw new JSONException("upload failed: " + jsonObject.getString("code"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLongToast("上传失败，请稍后重试");
                                dismissDialog();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLongToast("上传失败，请稍后重试");
                            dismissDialog();
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The instrumentation calls before and after each super call record the key press and
        // lifecycle timing; the framework behaviour itself is unchanged.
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

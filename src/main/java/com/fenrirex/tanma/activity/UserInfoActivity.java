/*
 * Shows and edits the logged-in user's profile: avatar, nickname, gender and address. Tapping a
 * row opens a bottom dialog. A new avatar from the camera or gallery is uploaded at once by
 * pushPicture, and the returned URL is kept in updateImageUrlFlag. Gender and address choices only
 * change the labels and fields. The save button runs submitUserInfo, which asks checkUpdate
 * whether anything differs from the stored profile and then sends the values as query parameters
 * of one GET request. isCanClick and the shared loading dialog keep the two requests from
 * overlapping, and a successful save posts a login-state event and closes the screen.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.eventbus.LoginStateEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.callback.OnBottomDialogItemClickListener;
import com.fenrirex.tanma.callback.OnSelectAddressFinishListener;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.ui.UserInfoAddressPickerDialog;
import com.fenrirex.tanma.ui.UserInfoGenderDialog;
import com.fenrirex.tanma.ui.UserInfoHeadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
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
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    TextView tvTitleBack;
    TextView tvTitleText;
    LinearLayout llUserInfoHead;

    ImageView ivHead;
    LinearLayout llUserInfoNickName;

    TextView tvGender;
    LinearLayout llUserInfoGender;

    TextView tvAddress;

    LinearLayout llUserInfoAddress;

    Button btUserInfoSave;

    EditText etNickName;

    /**
     * Created on the first showDialog call and reused for every later request.
     */
    private LoadDialog mLoadDialog;

    /**
     * URL returned by the last successful avatar upload. It stays empty until an upload succeeds,
     * and avatar_url is sent on save only after that.
     */
    private String updateImageUrlFlag;

    /**
     * Replaced in the constructor by a rounded-corner transform of radius 30 pixels, and that
     * replacement is the value every load uses.
     */
    RequestOptions options = new RequestOptions();

    /**
     * Set only by the address dialog's callback. These stay null, and no address parameters are
     * sent, unless the user picks an address during this visit.
     */
    private String mProvince;
    private String mCity;
    private String mCountry;

    /**
     * Province, city and county joined with no separators, the same form checkUpdate builds from
     * the stored profile, so an unchanged pick compares equal. For example, picking P, C and D
     * gives PCD.
     */
    private String mSelectAddress;

    /**
     * True while an avatar upload or a save is running. Both request methods return early while it
     * is set, and their callbacks clear it on the UI thread.
     */
    private boolean isCanClick;

    public UserInfoActivity() {
        options = RequestOptions.bitmapTransform(new RoundedCorners(30));
    }


    /**
     * Views are bound before super.onCreate, so the view fields are already set when the base
     * class's creation runs. If the user is banned, finish only takes effect after this method
     * returns, so the remaining steps still execute.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        checkUserIsBanned();
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * A stored flag of exactly 1 closes the screen, and any other value keeps it open.
     */
    private void checkUserIsBanned() {
        int userBanned = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        if (1 == userBanned) {
            finish();
        }
    }

    /**
     * Records the visit under this screen's local class name before finishing and replaces the
     * default close animation. The title back button and the save request's outcomes all leave
     * through here, so they are recorded the same way.
     */
    @Override
    public void onBackPressed() {
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    /**
     * Fills the views from the stored profile. The address is shown with spaces between parts, so
     * province P, city C and county D reads "P C D". The avatar gets the rounded transform and
     * then a circle crop.
     */
    @Override
    protected void initView() {
        //set Style
        AppUtil.getWhiteStyle();

        tvTitleText.setText(getString(R.string.user_info));
        Glide.with(this).load(AppUtil.getUserAvatar()).apply(options).circleCrop().into(ivHead);
        etNickName.setText(AppUtil.getUserNickName());
        tvGender.setText(AppUtil.getUserGender());

        String mUserAddress = AppUtil.getUserProvince() + " " + AppUtil.getUserCity() + " " + AppUtil.getUserConuty();
        tvAddress.setText(mUserAddress);
    }

    private String getNickName() {
        // Trimmed, so a nickname made only of spaces counts as empty. The null check covers calls
        // made before binding.
        return etNickName != null ? etNickName.getText().toString().trim() : "";
    }

    /**
     * Returns true when at least one field differs from the stored profile. An empty nickname
     * always returns false and shows a toast, whatever else was changed.
     */
    private boolean checkUpdate() {

        // Stored address joined without spaces, to match the form of mSelectAddress.
        String mUserAddress = AppUtil.getUserProvince() + AppUtil.getUserCity() + AppUtil.getUserConuty();
        // The branches are tried in the order avatar, gender, nickname, address, and the first
        // difference found wins. The nickname event is therefore logged only when neither the
        // avatar nor the gender changed.
        if (!TextUtils.isEmpty(getNickName()) && !TextUtils.isEmpty(updateImageUrlFlag) && !AppUtil.getUserAvatar().equals(updateImageUrlFlag)) {
            return true;
        } else if (!TextUtils.isEmpty(getNickName()) && !AppUtil.getUserGender().equals(tvGender.getText().toString())) {
            return true;
        } else if (!TextUtils.isEmpty(getNickName())) {
            if (!AppUtil.getUserNickName().equals(getNickName())) {
                UmCtEventUtils.clickPointEvent("click_change_nick_name_event",
                        "UserInfoActivity");
                return true;
            } else if (!TextUtils.isEmpty(mSelectAddress) && !mUserAddress.equals(mSelectAddress)) {
                return true;
            }
        } else {
            // submitUserInfo then shows its own no-changes toast as well, since it treats false as
            // nothing changed.
            ToastUtils.showLongToast("昵称不能为空");
            return false;
        }
        return false;
    }

    @Override
    protected void initListener() {
        // A view keeps only one click listener, so whichever of this listener and the binder's
        // debounced one is set last handles tvTitleBack. This one calls onBackPressed directly,
        // without the login check.
        tvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }


    public void onViewClicked(View view) {
        // Every bound row and the save button arrive here, and all are refused with a toast while
        // no user is logged in.
        if (!AppUtil.checkUserLoginState()) {
            ToastUtils.showLongToast("请先登录");
            return;
        }
        switch (view.getId()) {
            case R.id.btUserInfoSave:
                submitUserInfo();
                break;
            //头像
            case R.id.llUserInfoHead:
                // Both options open the picture selector for a single image with cropping and
                // compression. Each result's compressed path goes to pushPicture, and nothing is
                // saved until the upload returns a URL.
                UserInfoHeadDialog
                        .newInstance()
                        .setOnBottomDialogListener(new OnBottomDialogItemClickListener() {
                            @Override
                            public void onOneItemClick() {
                                //相机
                                PictureSelector.create(UserInfoActivity.this)
                                        .openCamera(PictureMimeType.ofImage())
                                        .theme(R.style.PictureSelectStyle)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .setPictureStyle(AppUtil.mPictureParameterStyle)
                                        .maxSelectNum(1)
                                        .minSelectNum(1)
                                        .selectionMode(PictureConfig.SINGLE)
                                        .previewImage(true)
                                        .enableCrop(true)
                                        .compress(true)
                                        .compressQuality(50)
                                        .freeStyleCropEnabled(false)
                                        .circleDimmedLayer(true)
                                        .setCircleDimmedBorderColor(UIUtils.getColor(R.color.orange))
                                        .setCircleStrokeWidth(5)
                                        .showCropFrame(false)
                                        .showCropGrid(false)
                                        .openClickSound(false)
                                        .cutOutQuality(50)
                                        .minimumCompressSize(100)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onCancel() {
                                            }

                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                // maxSelectNum is 1, so one item is expected. If
                                                // more arrived, the first would set isCanClick and
                                                // the rest would return without uploading.
                                                for (LocalMedia localMedia : result) {
                                                    pushPicture(localMedia.getCompressPath());
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onTwoItemClick() {
                                //图片
                                PictureSelector.create(UserInfoActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .theme(R.style.PictureSelectStyle)
                                        .isWeChatStyle(false)
                                        .isUseCustomCamera(false)
                                        .freeStyleCropEnabled(false)
                                        .circleDimmedLayer(true) //是否设置圆形蒙
                                        .setPictureStyle(AppUtil.mPictureParameterStyle)
                                        .maxSelectNum(1) // 最大选择数量
                                        .minSelectNum(1) // 最小选择数
                                        .imageSpanCount(4) // 图片展示列表
                                        .isReturnEmpty(false)
                                        .selectionMode(PictureConfig.SINGLE) //单选
                                        .previewImage(true) // 大图预览功能
                                        .isCamera(false)
                                        .isZoomAnim(true)
                                        .compress(true) // 开启压缩
                                        .enableCrop(true) // 开启剪裁功能
                                        .setCircleStrokeWidth(5)
                                        .isDragFrame(false)
                                        .scaleEnabled(true)
                                        .compressQuality(50)
                                        .synOrAsy(true)
                                        .openClickSound(false)
                                        .minimumCompressSize(100)
                                        .setCircleDimmedBorderColor(UIUtils.getColor(R.color.orange)) //设置绘制边框的颜色
                                        .showCropFrame(false)
                                        .showCropGrid(false)
                                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                                            @Override
                                            public void onCancel() {
                                            }

                                            @Override
                                            public void onResult(List<LocalMedia> result) {
                                                for (LocalMedia localMedia : result) {
                                                    pushPicture(localMedia.getCompressPath());
                                                }
                                            }
                                        });
                            }
                        }).show(getSupportFragmentManager(), "UserInfoHeadDialog");
                // Logged as soon as the dialog opens, whether or not an option is then chosen.
                UmCtEventUtils.clickPointEvent("click_change_head_portrait_event",
                        "UserInfoActivity");
                break;

            //地址
            case R.id.llUserInfoAddress:
                UserInfoAddressPickerDialog
                        .newInstance()
                        .setGetAddressSelectResultListener(new OnSelectAddressFinishListener() {
                            @Override
                            public void selectFinish(String mProvinceVal, String mCityVal, String mCountryVal) {
                                // The three parts are kept separately because submitUserInfo sends
                                // each as its own parameter. The joined form exists only for
                                // checkUpdate's comparison.
                                mProvince = mProvinceVal;
                                mCity = mCityVal;
                                mCountry = mCountryVal;
                                mSelectAddress = mProvinceVal + mCityVal + mCountryVal;
                                tvAddress.setText(mProvinceVal + " " + mCityVal + " " + mCountryVal);
                            }
                        })
                        .show(getSupportFragmentManager(), "UserInfoAddressDialog");
                break;
            //性别
            case R.id.llUserInfoGender:
                UserInfoGenderDialog.newInstance()
                        .setOnBottomDialogListener(new OnBottomDialogItemClickListener() {
                            @Override
                            public void onOneItemClick() {
                                // Changes only the label. getUserGender later turns this text into
                                // the number sent on save, and checkUpdate compares the text with
                                // the stored gender.
                                tvGender.setText(getString(R.string.user_info_man));
                            }

                            @Override
                            public void onTwoItemClick() {
                                tvGender.setText(getString(R.string.user_info_woman));
                            }
                        })
                        .show(getSupportFragmentManager(),"UserInfoGenderDialog");
                break;
            // Covers tvTitleBack and the nickname row, which need no action here; the nickname is
            // edited in place.
            default:
                break;
        }
    }

    private void submitUserInfo() {

        // Runs before the busy check, so a tap during an upload sees updateImageUrlFlag as it was
        // before that upload finished.
        if (!checkUpdate()) {
            ToastUtils.showLongToast("您没有修改信息");
            return;
        }

        // Set before the request and cleared only in its callbacks, so a second tap while the save
        // is running is ignored.
        if (isCanClick) {
            return;
        }
        isCanClick = true;
        showDialog();

        // The nickname always goes through Uri.encode, and each optional parameter is appended
        // only when it has a value. For example, user 42 renamed to Tom with gender text 男 and
        // nothing else picked gives /user/UpdateUser?user_id=42&nickname=Tom&gender=1.
        StringBuilder mStr = new StringBuilder();
        mStr.append("/user/UpdateUser?");
        mStr.append("user_id=");
        mStr.append(AppUtil.getUserId());
        mStr.append("&nickname=");
        mStr.append(Uri.encode(getNickName()));
        mStr.append(TextUtils.isEmpty(updateImageUrlFlag) ? "" : "&avatar_url=" + updateImageUrlFlag);
        // getUserGender returns 1 or 2 whenever tvGender is bound, so the gender parameter is sent
        // on every save, changed or not.
        mStr.append(getUserGender() == 0 ? "" : "&gender=" + getUserGender());
        // The address parts stay null unless an address was picked during this visit, so an
        // untouched address adds no address fields to the request.
        mStr.append(TextUtils.isEmpty(mCountry) ? "" : "&county=" + mCountry);
        mStr.append(TextUtils.isEmpty(mCity) ? "" : "&city=" + mCity);
        mStr.append(TextUtils.isEmpty(mProvince) ? "" : "&province=" + mProvince);
        TMNetWork.doGet("UserInfoActivity", mStr.toString(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback runs off the UI thread, so the dialog and flag changes are posted
                // to it. A failed save also closes the screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        UserInfoActivity.this.onBackPressed();
                        isCanClick = false;
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so it is read into mData before the
                // status check and then logged.
                String mData = response.body().string();
                LogUtils.i("TESTUSERINFO", mData);
                if (response.isSuccessful()) {
                    JSONObject mObject;
                    try {
                        mObject = new JSONObject(mData);
                        // Success requires an HTTP success status and a JSON code of the string
                        // 200. A missing code throws JSONException, which is printed and leaves
                        // the screen open.
                        String mCode = mObject.getString("code");
                        if (mCode.equals("200")) {
                            // The reply must contain a data object. Without one, getJSONObject
                            // throws and the success runnable is never posted.
                            mObject.getJSONObject("data");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("保存成功");
                                    // Announces the saved profile as a successful login-state
                                    // event on the default bus before the screen closes.
                                    LoginStateEvent event = new LoginStateEvent();
                                    event.setSuccess(true);
                                    EventBus.getDefault().post(event);
                                    UserInfoActivity.this.onBackPressed();
                                }
                            });

                        } else {
                            //失败
                            ToastUtils.showLongToastSafe("数据保存失败，请稍后重试");
                            UserInfoActivity.this.onBackPressed();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Posted after every response whose body was read, whatever its code, so the
                // dialog is dismissed and the flag cleared even when parsing failed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        isCanClick = false;
                    }
                });

            }
        });

    }


    private void showDialog() {
        // One LoadDialog is created lazily and shown again for each request.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        mLoadDialog.ActivityShow(getSupportFragmentManager());
    }

    private void dismissDialog() {
        // Does nothing if no request has created the dialog yet.
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
        }
    }

    //性别
    private int getUserGender() {
        // Text equal to 男 maps to 1, and any other text, including an empty label, maps to 2. Only
        // a null tvGender gives 0, which submitUserInfo treats as no gender to send.
        return tvGender != null ? (tvGender.getText().toString().equals("男") ? 1 : 2) : 0;
    }

    private void pushPicture(String path) {
        // Returns without uploading when the path is empty, or when another request is still
        // running.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (isCanClick) {
            return;
        }
        isCanClick = true;
        showDialog();
        File file = new File(path);
        // Sends the file as a multipart form with the image under fileImage and put_type set to
        // avatar, labelled image/jpg whatever the file's actual format.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        RequestBody fileBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("fileImage", file.getName(), body)
                .addFormDataPart("put_type", "avatar")
                .build();

        TMNetWork.doPost("UserInfoActivity", "/user/putImages", fileBody, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed upload only clears the dialog and the flag. The old avatar and
                // updateImageUrlFlag stay as they were.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        isCanClick = false;
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String mData = response.body().string();
                LogUtils.i("TESTUSERINFO", mData);
                if (response.isSuccessful()) {
                    JSONObject mObject;
                    try {
                        mObject = new JSONObject(mData);
                        String mCode = mObject.getString("code");
                        // Only code 200 yields a URL. Code 80002 shows a rejection toast, and any
                        // other code is dropped with no message.
                        if (mCode.equals("200")) {
                            JSONObject mJsonObject = mObject.getJSONObject("data");
                            String imageUrl = mJsonObject.getString("imageurl");
                            LogUtils.i("TESTUSERINFO", imageUrl);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The reply can arrive after the screen has closed, and Glide
                                    // refuses to start a load for a destroyed activity, so the
                                    // update is skipped.
                                    if (isDestroyed()) {
                                        return;
                                    }
                                    Glide.with(UserInfoActivity.this)
                                            .load(imageUrl)
                                            .apply(options)
                                            .circleCrop()
                                            .into(ivHead);
                                    // Recording the URL is what lets checkUpdate see an avatar
                                    // change and lets submitUserInfo send avatar_url.
                                    updateImageUrlFlag = imageUrl;
                                }
                            });
                        } else if (mCode.equals("80002")) {
                            //失败
                            ToastUtils.showLongToastSafe("图片含有违法违规内容，请重新上传");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Posted after the success runnable, so the new avatar is shown before the dialog
                // closes and the flag clears.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        isCanClick = false;
                    }
                });


            }
        });
    }


    @Override
    protected void initData() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code for instrumentation before normal key handling runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The lifecycle overrides from here on bracket the superclass call with instrumentation
        // begin and end calls for timing.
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
        // Only the stop is reported here, before the superclass call, and no end call follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    protected BasePresenter selectPresenter() {
        // This screen uses no presenter.
        return null;
    }

    public static void redirectTo(Context content) {
        // An explicit intent with no extras; the screen reads everything it shows from the stored
        // profile.
        Intent intent = new Intent(content, UserInfoActivity.class);
        content.startActivity(intent);
    }

}

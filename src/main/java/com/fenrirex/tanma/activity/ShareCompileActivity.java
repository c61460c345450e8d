/*
 * Composes a share post of text, images and a group, keeps it as a draft and publishes it.
 * initView restores the saved text, group and image URLs, and every text edit is saved back.
 * Picked photos are compressed and uploaded with one request per file, and the returned URLs are
 * collected in uploadSuccessImageMap; the delete and reorder callbacks keep that list in step with
 * the photo grid. Publishing validates the input, posts the remark, clears the draft, posts a
 * home-card event and sends a three-element group message, then records a conversation and a chat
 * record locally.
 */
package com.fenrirex.tanma.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.ShareImageCompileAdapter;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.AskRecordBean;
import com.fenrirex.tanma.bean.eventbus.HomeShareCardEvent;
import com.fenrirex.tanma.bean.eventbus.RemarkReleaseGroupEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.dao.DaoUtils;
import com.fenrirex.tanma.gen.ChatRecordDao;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.AskDaoUtils;
import com.fenrirex.tanma.utils.BitmapUtils;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ShareCompileActivity extends BaseActivity  implements ShareImageCompileAdapter.onAddPicClickListener,
        ShareImageCompileAdapter.OnItemClickListener, ShareImageCompileAdapter.OnItemDeleteListener, BGASortableNinePhotoLayout.Delegate, EasyPermissions.PermissionCallbacks {

    /**
     * Holds the server URLs of uploaded images in grid order. It is the draft's image list, a
     * precondition for publishing, and the source of the comma-joined remark_img_url.
     */
    private  ArrayList<String> uploadSuccessImageMap=new ArrayList<>();
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final int PRC_PHOTO_PICKER = 1;

    /**
     * This code is both the picker's request code and the EasyPermissions request code, so the
     * permission retry and the picker result both match on it.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.ivCloseRemarkPage)
    ImageView ivCloseRemarkPage;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.btIssueRemark)
    Button btIssueRemark;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.etShareContent)
    EditText etShareContent;

    @BindView(R.id.tvLinkGroupTitle)
    TextView tvLinkGroupTitle;
    @BindView(R.id.tvSelectGroupName)
    TextView tvSelectGroupName;
    @BindView(R.id.rlSelectShareGroup)
    RelativeLayout rlSelectShareGroup;


    private LoadDialog mLoadDialog;

    /**
     * These are filled from the group picker result or from a RemarkReleaseGroupEvent. Only the id
     * and name are saved to the draft, so after a draft is restored the image URL and description
     * stay null.
     */
    private String selectGroupId,selectGroupName,selectGroupImageUrl,selectGroupDesc;

    /**
     * A single bean is reused for every draft write, and each put overwrites its operation type
     * and key before passing it to AskDaoUtils.
     */
    private AskRecordBean askRecordBean=new AskRecordBean();

    private List<File> mySelectPicList;
    private ArrayList<String> selectedPhotos;
    /**
     * This string is rebuilt on each jointQuestionPicture call.
     */
    private String upLoadPictureUrl="";
    private int remarkId;
    /**
     * Counts the finished upload requests of the current pick. pushPicture resets it and
     * onUploadFinished advances it on the main thread.
     */
    private int mFlag;
    private List<String> mDaoImageList;


    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }


    @Override
    protected void onCreate( Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(this.getClass().getName());
        setContentView(R.layout.activity_share_compile);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; releaseGroupEvent is the subscriber
        // method. Views are bound and this subscription is made before super.onCreate runs.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initView() {
        // Restores the draft: the text first, then the group id and name, then the image URLs. A
        // blank stored value leaves the default in place, and each value is read once to test it
        // and once to use it.
        if (!TextUtils.isEmpty(getAskDaoContent("shareContent"))){
            etShareContent.setText(getAskDaoContent("shareContent"));
        }

        if (!TextUtils.isEmpty(getAskDaoContent("shareSelectGroupId"))){
            selectGroupId=getAskDaoContent("shareSelectGroupId");
        }
        if (!TextUtils.isEmpty(getAskDaoContent("shareGroupName"))){
            selectGroupName=getAskDaoContent("shareGroupName");
            // A restored group name is shown in the same colour as one picked live, which marks
            // the row as filled.
            tvSelectGroupName.setTextColor(getResources().getColor(R.color.black2));
            tvSelectGroupName.setText(selectGroupName);
        }
        // Making the grid editable, plus-enabled and sortable is what turns on the delete, add and
        // exchange callbacks below.
        mPhotosSnpl.setDelegate(ShareCompileActivity.this);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setSortable(true);
       // Loads the saved URLs into uploadSuccessImageMap and into the grid.
       getShareImageList("shareImageList");
        etShareContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit writes the whole text to the draft, so the draft stays current
                // without an explicit save.
                putShareContentToAskDao("shareContent",s.toString()); }
        });
    }
    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
    }

    /**
     * The screen is started with no extras; all earlier state comes from the draft store.
     */
    public static void redirectTo(Context context) {
        Intent intent = new Intent(context, ShareCompileActivity.class);
        context.startActivity(intent);
    }
    /**
     * EasyPermissions calls this method again once both permissions are granted under
     * RC_CHOOSE_PHOTO, so the picker opens without another tap.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        // 拍照后照片的存放目录
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // The pick limit is the number of free slots in the grid. For example, with a maximum
            // of 9 and 4 shown, up to 5 more can be chosen.
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), RC_CHOOSE_PHOTO);
        }
        else {
            // If the user denies, onPermissionsDenied receives the same request code.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {

        // Mirrors a drag in the grid onto the URL list, but only when both positions exist in that
        // list.
        if (uploadSuccessImageMap!=null && !uploadSuccessImageMap.isEmpty() && i1<=uploadSuccessImageMap.size()-1 && i<=uploadSuccessImageMap.size()-1){

            // Removing and then inserting moves one element. For [a, b, c] with i = 0 and i1 = 2,
            // the list becomes [b, c] and then [b, c, a].
            uploadSuccessImageMap.add(i1, uploadSuccessImageMap.remove(i));
        }

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int pos, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int pos, String model, ArrayList<String> models) {


        // The range check stops a grid position that has no matching URL from throwing.
        if (uploadSuccessImageMap!=null && pos < uploadSuccessImageMap.size()){
            uploadSuccessImageMap.remove(pos);
        }

        mPhotosSnpl.removeItem(pos);

        // Saving after each delete keeps the draft equal to the remaining URLs.
        putShareImageListToAskDao("shareImageList",uploadSuccessImageMap);
    }
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int pos, String model, ArrayList<String> models) {
        // Only the tapped image is handed to the preview, so index 0 is that image.
        ImagePreview
                .getInstance()
                .setContext(ShareCompileActivity.this)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(0)
                // 是否显示下载按钮
                .setShowDownButton(false)
                // 开始预览
                .setImage(model)
                .start();

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions dispatch to onPermissionsGranted or
        // onPermissionsDenied and rerun the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {}



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick compresses each chosen file and uploads it. The local paths are shown
        // in the grid straight away, before the URLs come back.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            List<String> selectPicList=data.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);

            if (selectPicList!=null&&selectPicList.size()>0){
                if (mySelectPicList==null){
                    mySelectPicList=new ArrayList<>();
                }
                // The list is cleared so that only this pick is uploaded; earlier picks are
                // already in uploadSuccessImageMap.
                mySelectPicList.clear();
                for (int i=0;i<selectPicList.size();i++){
                    LogUtils.i("selectPicList",selectPicList.get(i));
                    // The compressed copy's path is what gets uploaded, not the original file.
                    mySelectPicList.add(new File(BitmapUtils.compressImage(selectPicList.get(i))));
                }

                pushPicture(mySelectPicList);
            }
            // Grid entries are local paths while uploadSuccessImageMap holds URLs, and the delete
            // and exchange handlers treat their positions as matching.
            mPhotosSnpl.addMoreData(selectedPhotos);

        }
        else if (requestCode == RC_PHOTO_PREVIEW) {
            mySelectPicList.clear();
            LogUtils.i("data",BGAPhotoPickerPreviewActivity.getSelectedPhotos(data).size()+"ssssss");
            // The preview result replaces the whole grid content.
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }else if (requestCode==7&&data!=null){
            selectGroupId = data.getStringExtra("myLinkSelectGroupId");
            selectGroupName = data.getStringExtra("myLinkSelectGroupName");
            selectGroupImageUrl = data.getStringExtra("myLinkSelectGroupImageUrl");
            selectGroupDesc = data.getStringExtra("myLinkSelectGroupDesc");

            tvSelectGroupName.setTextColor(getResources().getColor(R.color.black2));
            tvSelectGroupName.setText(selectGroupName);
            // Only the id and name go into the draft.
            putShareContentToAskDao("shareSelectGroupId",selectGroupId);
            putShareContentToAskDao("shareGroupName",selectGroupName);
        }
    }
    @Override
    public void onDeleteItemClick(String string, int position) {}


    @Override
    public void onAddPicClick() {}

    /**
     * Delivered on the main thread because it updates the group TextView; the effect is the same
     * as the request-code-7 result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void releaseGroupEvent(RemarkReleaseGroupEvent event){
        if (event != null){
            selectGroupId = event.getGroupId();
            selectGroupName = event.getGroupName();
            selectGroupImageUrl = event.getGroupImageUrl();
            selectGroupDesc = event.getGroupDetail();

            tvSelectGroupName.setTextColor(getResources().getColor(R.color.black2));
            tvSelectGroupName.setText(selectGroupName);
            putShareContentToAskDao("shareSelectGroupId",selectGroupId);
            putShareContentToAskDao("shareGroupName",selectGroupName);
        }
    }


    /**
     * Returns an empty string once the view is gone, so callers never see null.
     */
    private String getShareContent(){
        if (etShareContent != null){
            LogUtils.i("ssssss", etShareContent.getText().toString());
            return etShareContent.getText().toString();
        }else {
            return "";
        }
    }


    @Override
    public void onItemClick(int pos, View view) {
    }


    /**
     * Handles clicks from the three views the binder wired: close, publish and the group picker.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 关闭页面
            case R.id.ivCloseRemarkPage:
                // The close icon goes through onBackPressed, so the keep-draft prompt applies to
                // it as well.
                onBackPressed();
                break;
            // 点击发表评论
            case R.id.btIssueRemark:
                // The checks run in order and stop at the first failure: non-empty text, at least
                // 5 characters, at least one uploaded URL, then a chosen group. For example, 4
                // characters with images and a group stops at the second check.
                if (TextUtils.isEmpty(getShareContent())){
                    ToastUtils.showLongToast("输入内容不能为空");
                    return;
                }
                if (getShareContent().length()<5){
                    ToastUtils.showLongToast("输入内容至少5个字");
                    return;
                }

                if (uploadSuccessImageMap==null || uploadSuccessImageMap.isEmpty()){
                    ToastUtils.showLongToast("请上传分享图片");
                    return;
                }

                // This tests selectGroupId for empty as well as null.
                if (TextUtils.isEmpty(selectGroupId)){
                    ToastUtils.showLongToast("请选择社群");
                    return;
                }

                try {
                    // 提交文本点评
                   submitRemark(getShareContent(),selectGroupId);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rlSelectShareGroup:
                Intent myGroupIntent = new Intent(ShareCompileActivity.this, GroupShareShowListActivity.class);
                myGroupIntent.putExtra("type","linkShare");
                // The chosen group comes back in onActivityResult under request code 7.
                startActivityForResult(myGroupIntent,7);
                break;
        }
    }

    /**
     * Resets every draft key: the text, group id and group name to an empty string, and the image
     * list to null.
     */
    public void clearGreenDao(){
        putShareContentToAskDao("shareContent","");
        putShareContentToAskDao("shareSelectGroupId","");
        putShareContentToAskDao("shareGroupName","");
        putShareImageListToAskDao("shareImageList",null);
    }

    /**
     * Showing and dismissing do nothing if initData has not yet created the dialog.
     */
    private void showDialog(){
        if (mLoadDialog != null){
            mLoadDialog.ActivityShow(getSupportFragmentManager());
        }
    }


    private void dismissDialog(){
        if (mLoadDialog != null){
            mLoadDialog.dismiss();
        }
    }


    /**
     * 上传图片
     * @param result  所选中图片集合
     */
    private void  pushPicture(final List<File> result){
        // The counter restarts for each pick, and each request advances it once through
        // onUploadFinished, whether it succeeds or fails. A null or empty pick uploads nothing and
        // shows no dialog.
        mFlag = 0;
        LogUtils.i("TESTASK", "数据源集合大小：" + result.size());
        if (uploadSuccessImageMap != null && result != null && result.size() > 0) {
            showDialog();
            // There is one slot per file, indexed by pick position, so the URLs keep pick order
            // even when replies arrive out of order.
            final String[] uploadedUrls = new String[result.size()];
            for (int i = 0; i < result.size(); i++) {
                // This copy of the loop index is captured by the callbacks to find their slot.
                final int index = i;
                RequestBody mRequestBody = RequestBody.create(MediaType.parse("image/jpg"), result.get(i));
                TMNetWork.doPost("ShareCompileActivity", "/user/putImages", new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("fileImage", result.get(i).getName(), mRequestBody)
                        .addFormDataPart("put_type","remark")
                        .build(), new OkHttpResultCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request still counts toward completion, so the last request to
                        // finish closes the batch.
                        runOnUiThread(() -> {
                            dismissDialog();
                            onUploadFinished(result, uploadedUrls);
                            ToastUtils.showLongToast("上传失败，请稍后重试");
                            LogUtils.i("sssssss",e.getMessage());
                        });
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the network thread; parsing and state changes happen
                        // after the post to the main thread.
                        String mResponseData = response.body().string();

                        LogUtils.i("TESTASK",mResponseData);
                        // The reply is handled on the main thread, so the counter and the URL
                        // slots are only touched there.
                        SampleApplicationLike.getMainThreadHandler().post(() -> {
                        boolean handled = false;
                        if (response.isSuccessful()){
                            try {
                                JSONObject jsonObject = new JSONObject(mResponseData);
                                // Code "200" stores the URL in its slot. Code "80002" is accepted
                                // without a URL or a toast. Any other code, a non-2xx status or
                                // bad JSON shows the failure toast and leaves the slot null.
                                if (jsonObject.getString("code").equals("200")) {

                                        JSONObject object = jsonObject.getJSONObject("data");

                                        String imageUrl = object.getString("imageurl");
                                        LogUtils.i("TESTASK",imageUrl);
                                        LogUtils.i("TESTASK",mFlag+"-");
                                        // Each URL is kept in the slot of its picked file and
                                        // appended in pick order once the whole pick has finished.
                                        uploadedUrls[index] = imageUrl;
                                        handled = true;

                                } else if (jsonObject.getString("code").equals("80002")){
                                    handled = true;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (!handled){
                            ToastUtils.showLongToast("上传失败，请稍后重试");
                        }
                        onUploadFinished(result, uploadedUrls);
                        });
                    }
                });
            }
        }
}

    /**
     * Runs once per finished request on the main thread. When the count reaches the batch size,
     * the non-null URLs are appended in pick order and the list is saved to the draft. For
     * example, with 3 files where the second fails, [u0, null, u2] appends u0 and then u2.
     */
    private void onUploadFinished(List<File> result, String[] uploadedUrls){
        mFlag++;
        if (mFlag == result.size()){
            dismissDialog();
            for (String url : uploadedUrls){
                if (url != null){
                    uploadSuccessImageMap.add(url);
                }
            }
            putShareImageListToAskDao("shareImageList",uploadSuccessImageMap);
        }
    }

    // 拼接图片
    private String jointQuestionPicture(){

        // Joins the URLs with commas and drops the trailing comma. For example, [x, y] builds
        // "x,y," and returns "x,y"; with no URLs it returns an empty string.
        if (uploadSuccessImageMap!=null && uploadSuccessImageMap.size()>0){

            // The string is reset so that URLs from an earlier call are not repeated.
            if (!TextUtils.isEmpty(upLoadPictureUrl)){
                upLoadPictureUrl="";
            }
            for (int i=0;i<uploadSuccessImageMap.size();i++){
                upLoadPictureUrl+=uploadSuccessImageMap.get(i)+",";
            }
            upLoadPictureUrl=upLoadPictureUrl.substring(0,upLoadPictureUrl.length()-1);
            return upLoadPictureUrl;
        }
        return "";
    }


    /**
     * 发送评论文本
     * @param content 评论内容
     * @param groupId 社群id
     * @throws UnsupportedEncodingException
     */
    private void submitRemark(final String content,String groupId) throws UnsupportedEncodingException {
        // The dialog stays up until one of the callbacks below dismisses it.
        showDialog();
        // url, title and img_url are sent empty, and remark_img_url carries the comma-joined
        // upload URLs.
        RequestBody mRequestBody = new FormBody.Builder()
                .add("url", "")
                .add("title", "")
                .add("img_url", "")
                .add("remark", content)
                .add("remark_img_url",jointQuestionPicture())
                .add("group_id", groupId)
                .add("user_id", AppUtil.getUserId())
                .add("remark_type", "2")
                .build();
        LogUtils.i("remark_img_url",jointQuestionPicture());

        TMNetWork.doPost("CommentActivity", "/remark/addRemark", mRequestBody, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showLongToast("发送失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String mResponseData = response.body().string();
                LogUtils.i("TESTADDLINK", mResponseData);
                if (response.isSuccessful()){
                    try {
                        JSONObject jsonObject = new JSONObject(mResponseData);
                        // Code 200 succeeds, 80001 means the text was rejected, and any other code
                        // is shown in the failure toast.
                        int code = jsonObject.getInt("code");
                        if (200 == code) {

                            // The draft is cleared on the network thread before any UI follow-up,
                            // so the composed content is gone even if group messaging later fails.
                            clearGreenDao();
                            JSONObject object = jsonObject.getJSONObject("data");
                            // remark_id is stored in the field because sendHomeCard reads it and
                            // the group message carries it.
                            remarkId = object.getInt("remark_id");

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    // sendHomeCard posts the card event and calls finish. The
                                    // group message below is still sent from this same block.
                                    sendHomeCard();

                                    /**
                                     * 发送消息
                                     */
                                    if (uploadSuccessImageMap!=null && uploadSuccessImageMap.size()>0){
                                        // The first uploaded URL becomes the card image.
                                        sendIdeaMessage(String.valueOf(remarkId),content, uploadSuccessImageMap.get(0));
                                    }
                                }
                            });

                        } else if (80001 == code) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    ToastUtils.showLongToast("文字内容含有违法违规内容，请重新编辑");
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    ToastUtils.showLongToast("点评发送失败，请稍后重试 " + code);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not valid JSON or lacks a field is treated like a
                        // network failure.
                        runOnUiThread(() -> {
                            dismissDialog();
                            ToastUtils.showLongToast("发送失败，请稍后重试");
                        });
                    }
                } else {
                    runOnUiThread(() -> {
                        dismissDialog();
                        ToastUtils.showLongToast("发送失败，请稍后重试");
                    });
                }
            }
        });
    }


    /**
     * 发送想法卡片消息到社群
     * @param remarkId 想法Id
     */
    private void sendIdeaMessage(String remarkId,String content,String imageUrl) {
        // If any input is missing, the method closes the dialog and returns without sending.
        if (TextUtils.isEmpty(remarkId)
                || TextUtils.isEmpty(content)
                || TextUtils.isEmpty(imageUrl)
                || TextUtils.isEmpty(selectGroupId)){
            dismissDialog();
            return;
        }

        // 截取字符串
        String jsonString="";
        try {
            JSONObject cardJson = new JSONObject();
            cardJson.put("remarkType", "idea");
            cardJson.put("senderAvatar", String.valueOf(AppUtil.getUserAvatar()));
            cardJson.put("senderNickName", String.valueOf(AppUtil.getUserNickName()));
            cardJson.put("remarkTitle", content);
            cardJson.put("remarkLinkImg", imageUrl);
            cardJson.put("remarkLinkTitle", "");
            cardJson.put("remarkLookNum", "0");
            cardJson.put("remarkAgreeNum", "0");
            JSONArray firstJsonArray = new JSONArray().put(cardJson);
            // The one-element array is serialized, then its first and last characters are cut off,
            // leaving the object's own JSON: [{...}] becomes {...}.
            String cutFirstSymbolBefore = NBSJSONArrayInstrumentation.toString(firstJsonArray);
            String cutFirstSymbolAfter=cutFirstSymbolBefore.substring(1,cutFirstSymbolBefore.length());
            jsonString=cutFirstSymbolAfter.substring(0,cutFirstSymbolAfter.length()-1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This is empty only when building the JSON threw.
        if (TextUtils.isEmpty(jsonString)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }
        LogUtils.i("TESTMESSAGEJSON",jsonString);
        /* 使用腾讯消息*/
        TIMMessage remarkIdMsg = new TIMMessage();
        // The element order is part of the message format: the remark id first, then the literal
        // "Remark", then the card JSON.
        TIMTextElem elemRemarkId = new TIMTextElem();
        elemRemarkId.setText(remarkId);

        TIMTextElem elemType = new TIMTextElem();
        elemType.setText("Remark");

        /**
         * 下标为2的字段为卡片json数据
         */
        TIMTextElem elemJson = new TIMTextElem();
        elemJson.setText(jsonString);
        // addElement returns non-zero on failure, and the message is abandoned at the first
        // element that fails.
        if(remarkIdMsg.addElement(elemRemarkId) != 0){
            return;
        }
        if(remarkIdMsg.addElement(elemType) != 0){
            return;
        }
        if(remarkIdMsg.addElement(elemJson) != 0){
            return;
        }
        // 关闭离线推送
        TIMMessageOfflinePushSettings mess_setting = new TIMMessageOfflinePushSettings();
        // Offline push is turned off for this message only.
        mess_setting.setEnabled(false);
        remarkIdMsg.setOfflinePushSettings(mess_setting);
        TIMConversation conversation = TIMManager.getInstance().getConversation
                (TIMConversationType.Group, selectGroupId);
        // An error only logs, closes the dialog and finishes; no local conversation or chat record
        // is written.
        conversation.sendMessage(remarkIdMsg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // 错误
                LogUtils.i("TESTMESSAGEJSON","想法发送失败："+ desc );
                dismissDialog();
                finish();
            }

            @Override
            public void onSuccess(TIMMessage mess) {
                LogUtils.i("TESTMESSAGEJSON","想法发送成功");
                // On success, the group conversation is created or updated before the chat record
                // is written.
                createGroupConversation();
                dismissDialog();
                String oMsgUniquenessId;
                if (mess != null) {
                    // The message's sequence number is its local unique id; an empty id is used
                    // when no message comes back.
                    oMsgUniquenessId = String.valueOf(mess.getSeq());
                } else {
                    oMsgUniquenessId = "";
                }
                ToastUtils.showLongToast("发布成功");
                // A chat record is inserted only when none exists for this group, user and
                // sequence, so a repeated callback does not duplicate it.
                List<ChatRecord> chatRecordList = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder()
                        .where(ChatRecordDao.Properties.ChatGroupId.eq(selectGroupId))
                        .where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
                        .where(ChatRecordDao.Properties.MessageUniquenessId.eq(oMsgUniquenessId))
                        .list();
                if (chatRecordList != null && chatRecordList.size() == 0){
                    ChatRecord mChatRecord = new ChatRecord();
                    mChatRecord.setUserId(AppUtil.getUserId());
                    mChatRecord.setChatGroupId(selectGroupId);
                    mChatRecord.setFromId(AppUtil.getUserId());
                    mChatRecord.setChatType("idea");
                    mChatRecord.setMessage(remarkId);
                    mChatRecord.setNickname(AppUtil.getUserNickName());
                    mChatRecord.setAvatarUrl(AppUtil.getUserAvatar());
                    mChatRecord.setCtime(AppUtil.getTenTime());
                    mChatRecord.setMessageUniquenessId(oMsgUniquenessId);
                    SampleApplicationLike.getSession().getChatRecordDao().insert(mChatRecord);
                }
                EventBus.getDefault().post("RemarkCommentSuccess");
                finish();
            }

        });
    }
    /**
     * 创建群会话
     */
    private void createGroupConversation(){
        // Looks up conversation type "2" for the group. If none is found, a new row is inserted
        // with one unread message. Otherwise the first match's unread count is parsed and
        // increased, for example from "4" to "5", and its preview fields are refreshed.
        List<Conversation> queryConversationList = DaoUtils.findConversation("2",selectGroupId);

        if (queryConversationList != null){
            if (queryConversationList.size() == 0){
                Conversation mConversation = new Conversation();
                mConversation.setConversationId(selectGroupId);
                mConversation.setUserId(AppUtil.getUserId());
                mConversation.setConversationTime(AppUtil.getTenTime());
                mConversation.setConversationType("2");
                mConversation.setConversationMessageIsRead("0");
                mConversation.setConversationUnreadNum("1");
                mConversation.setConversationMessage("[新的分享卡片]");
                mConversation.setConversationOid(AppUtil.getUserId());
                mConversation.setConversationImg(selectGroupImageUrl);
                mConversation.setConversationNickName(selectGroupName);
                mConversation.setConversationTitle(selectGroupDesc);
                mConversation.setConversationMessageNickName(AppUtil.getUserNickName());
                SampleApplicationLike.getSession().getConversationDao().insert(mConversation);
            }else {
                int num = Integer.parseInt(queryConversationList.get(0).getConversationUnreadNum()) +1;
                queryConversationList.get(0).setConversationUnreadNum(String.valueOf(num));
                queryConversationList.get(0).setConversationMessage("[新的分享卡片]");
                queryConversationList.get(0).setConversationNickName(selectGroupName);
                queryConversationList.get(0).setConversationMessageNickName(AppUtil.getUserNickName());
                queryConversationList.get(0).setConversationTime(AppUtil.getTenTime());
                SampleApplicationLike.getSession().getConversationDao().update(queryConversationList.get(0));
            }
        }
    }
    /**
     * 发送首页卡片
     */
    private void sendHomeCard() {
                // The card carries the remark id, the text, the group and the first uploaded URL.
                // Finishing here closes the screen while the group send in the caller goes on.
                HomeShareCardEvent mHomeShareCardEvent = new HomeShareCardEvent();
                mHomeShareCardEvent.setEvent("shareCard");
                mHomeShareCardEvent.setRemarkId(remarkId);
                mHomeShareCardEvent.setCardType("分享");
                mHomeShareCardEvent.setContent(getShareContent());
                mHomeShareCardEvent.setGroupId(selectGroupId);
                mHomeShareCardEvent.setGroupName(selectGroupName);
                mHomeShareCardEvent.setSharePic(uploadSuccessImageMap.get(0));
                EventBus.getDefault().post(mHomeShareCardEvent);
                finish();
    }


    /**
     * 保存至草稿箱数据
     */
    public void putShareContentToAskDao(String keyName,String keyValue){
        // Every put goes through the shared askRecordBean, so only the key and the value change
        // between writes.
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey(keyName);
        askRecordBean.setDaoStringValue(keyValue);
        AskDaoUtils.daoOperation(askRecordBean);
    }
    public void putShareImageListToAskDao(String keyName,List<String> imageList){
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey(keyName);
        askRecordBean.setImageList(imageList);
        AskDaoUtils.daoOperation(askRecordBean);
    }

    /**
     * 获取AskDao数据
     */
    public String getAskDaoContent(String askDaoName){

        // Returns the stored string for the given key.
        AskRecordBean mAskRecordBean= AskDaoUtils.getDaoData(askDaoName);
        return  mAskRecordBean.getDaoStringValue();
    }
    /**
     * 获取图片集合
     */
    public void getShareImageList(String askDaoName){
        AskRecordBean mAskRecordBean1 = AskDaoUtils.getDaoData(askDaoName);
        mDaoImageList = mAskRecordBean1.getImageList();
    // The list is cleared and refilled, so a repeated call does not duplicate entries.
    if (uploadSuccessImageMap==null){
        uploadSuccessImageMap=new ArrayList<>();
    }
    uploadSuccessImageMap.clear();

        if (mDaoImageList!=null && mDaoImageList.size()>0){
            for (int i=0;i<mDaoImageList.size();i++){
                uploadSuccessImageMap.add(mDaoImageList.get(i));
            LogUtils.i("compileImageList",""+mDaoImageList.get(i));
            }
        }
        // The saved URLs go into the grid, so grid positions line up with uploadSuccessImageMap
        // from the start.
        mPhotosSnpl.addMoreData(uploadSuccessImageMap);
        LogUtils.i("getItemCount",""+mPhotosSnpl.getItemCount());
    }


    @Override
    public void onBackPressed() {
        super.visitTimeRecord(this.getLocalClassName());
        // With no text, no URLs and a null group, the screen closes directly. Otherwise a dialog
        // asks whether to keep the edit: cancel clears the draft and closes, and confirm closes
        // and leaves the draft in place.
        if (TextUtils.isEmpty(getShareContent()) && uploadSuccessImageMap.isEmpty() && selectGroupId == null){
            finish();
        }else {
            OverallDialog.newInstance()
                    .setContentText("保留此次编辑?")
                    .setClickOutCancel(false)
                    .hideCancel(false)
                    .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                        @Override
                        public void setCancelClick() {
                            clearGreenDao();
                            finish();
                        }
                    })
                    .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                        @Override
                        public void setConfirmClick() {
                            finish();
                        }
                    })
                    .activityShow(getSupportFragmentManager());
        }
        // The exit animation is applied in both branches.
        overridePendingTransition(R.anim.ac_pre_in,R.anim.ac_pre_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // "other" is recorded as the group-before class name both on pause and on destroy.
        MySharedPreferences.setGroupBeforeClassName(this,"other");
    }

    @Override
    protected void onDestroy() {
     super.onDestroy();
        MySharedPreferences.setGroupBeforeClassName(this,"other");
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
    @Override
public boolean onKeyDown(int keyCode, KeyEvent event){
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }




    @Override
protected void onRestart() {
    // Each lifecycle override brackets its super call with the instrumentation's begin and end
    // hooks.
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

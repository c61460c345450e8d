/*
 * Lets a user compose a disclosure post made of a text, one image and an amount, publish it to a
 * chosen group, and then announce it in that group's chat. Every edit is written through
 * AskDaoUtils under a fixed key, and the init methods read those keys back, so the draft survives
 * the screen being closed. Picking an image writes a blurred copy to storage and uploads both
 * files. The two returned URLs, together with the text, amount and group id, form the publish
 * request. After the server accepts it, the draft keys are reset, a three-element group message
 * carries the new id, and the local conversation and chat-record tables are updated before the
 * screen closes.
 */
package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.commit451.nativestackblur.NativeStackBlur;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.AskRecordBean;
import com.fenrirex.tanma.bean.eventbus.SwitchFragmentEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.dao.DaoUtils;
import com.fenrirex.tanma.gen.ChatRecordDao;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.ui.LoadDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.AskDaoUtils;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.fenrirex.tanma.view.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

/**
 * The generated view binder assigns the view fields directly, so they stay package-visible. The
 * remaining fields hold the draft state shared by the upload, publish and cache methods.
 */
public class DisclosureActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    RelativeLayout rlDisclosureShareGroup;
    TextView tvDisclosureSelectGroupName;
    NestedScrollView disclosureNS;
    EditText etDisclosureCommentContent;
    ImageView ivDisclosureImageUrl;
    ImageView ivCloseDisclosurePage;
    TextView tvTitleText;
    RadioButton rbDisclosureOneMoney;
    RadioButton rbDisclosureTwoMoney;
    RadioButton rbDisclosureFiveMoney;
    RadioButton rbDisclosureEightMoney;
    RadioButton rbDisclosureTenMoney;
    Button btIssueDisclosure;
    TextView tvDisclosureGroupTitle;
    ImageView ivDisclosureImageDel;
    /**
     * Glide options with 2 dp rounded corners. Both the restore path and the picker path apply
     * them, so they must exist before either image load.
     */
    private RequestOptions mOptions;

    /**
     * Local path of the picked image, preferring the compressed copy. An empty value means no
     * image is chosen, and that is what decides whether tapping the preview opens the picker.
     */
    private String mSelectImageUrl;
    /**
     * URL the server returned for the original image. Publishing is refused while it is empty.
     */
    private String mUpLoadImgUrl;
    /**
     * URL of the uploaded blurred copy. It is sent as blur_img_url and used as the chat card's
     * image.
     */
    private String mUpLoadGaussianImgUrl;
    /**
     * Amount sent with the post. The radio handlers set it to "1", "2", "5", "8" or "10", and a
     * successful publish resets it to "1".
     */
    private String mSelectDisclosureMoney = "1";
    private LoadDialog mLoadDialog;
    /**
     * Raw selector result, read back only to preview its first item.
     */
    private List<LocalMedia> mPictureList;
    /**
     * Files queued for upload: index 0 is the picked image and index 1 its blurred copy. Uploads
     * start only when both are present.
     */
    private List<File> myPictureFileList = new ArrayList<>();
    private String selectGroupId;
    private String selectGroupName;
    private String selectGroupImageUrl;
    private String selectGroupDesc;
    /**
     * Reused map for the four group values. Each put overwrites the same four keys.
     */
    private Map<String, String> groupMap = new HashMap<>();

    /**
     * A single bean serves every cache write. Each put method overwrites its operation type, key
     * and value before handing it to AskDaoUtils, so the bean reflects only the latest write.
     */
    private AskRecordBean askRecordBean = new AskRecordBean();
    /**
     * Draft text restored in initView and pushed into the EditText there.
     */
    private String disclosureContent = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        setContentView(R.layout.activity_disclosure_layout);
        ButterKnife.bind(this);
        // A banned user is sent out at once. finish only schedules the close, so the rest of
        // onCreate still runs.
        checkUserIsBanned();
        // Paired with the unregister in onDestroy. Both subscriber methods below run on the main
        // thread.
        EventBus.getDefault().register(this);//订阅
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void checkUserIsBanned() {
        // Reads the stored ban flag. Any value other than 1 lets the screen stay open.
        int userIsBanned = MySharedPreferences.getUserIsBanned(UIUtils.getContext());
        // 1 表示用户已被封禁
        if (1 == userIsBanned) {
            finish();
        }
    }

    /**
     * 接收切换导航栏的消息,关闭本页面
     * @param mFragmentEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sharePageEvent(SwitchFragmentEvent mFragmentEvent) {
        // Null events are ignored, and only the exact name "switchFragment" closes the screen.
        if (mFragmentEvent != null) {
            if ("switchFragment".equals(mFragmentEvent.getEvent())) {
                finish();
            }
        }
    }
    /**
     * 处理登出消息机制
     * @param logOutType
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutEvent(String logOutType) {
        // This method receives every String posted on the bus, including the
        // "RemarkCommentSuccess" this screen posts itself after publishing. Only "LogOutEvent"
        // finishes the screen.
        if (!TextUtils.isEmpty(logOutType)) {
            if ("LogOutEvent".equals(logOutType)) {
                finish();
            }
        }
    }

    /**
     * 选择图片
     */
    private void selectorPicture() {
        // Opens a single-image gallery with a camera entry, compression and no cropping. The
        // chosen item arrives in onResult below; cancelling leaves the current draft untouched.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).theme(R.style.PictureSelectStyle)
                .isWeChatStyle(false)                // 是否开启微信图片选择风格
                .isUseCustomCamera(false)           // 是否使用自定义相机
                .imageSpanCount(4)                 // 每行显示个数
                .isReturnEmpty(false)                // 未选择数据时点击按钮是否可以返回
                .selectionMode(1)                    // 单选
                .previewImage(true)                 // 是否可预览图片
                .isCamera(true)                     // 是否显示拍照按钮
                .isZoomAnim(true)                   // 图片列表点击 缩放效果 默认true
                .enableCrop(false)                   // 是否裁剪
                .isOriginalImageControl(true)          // 是否显示原图控制按钮，如果设置为true则使用compress和compress_quality无效
                .compress(true)                      // 是否压缩
                .compressQuality(80)
                .synOrAsy(true)                      // 同步true或异步false 压缩 默认同步
                .minimumCompressSize(100)
                .isGif(false)
                .circleDimmedLayer(false)
                .openClickSound(false)             // 是否开启点击声音
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onResult(List<LocalMedia> mPictureList) {
                        // Kept for the preview branch of onViewClicked.
                        DisclosureActivity.this.mPictureList = mPictureList;
                        // Single selection yields one item. A null item, or a path that resolves
                        // to empty, ends the handling without changing the view.
                        for (LocalMedia localMedia: mPictureList) {
                            if (localMedia == null) {
                                return;
                            }
                            //查看图片真正的地址
                            String localMediaPath = localMedia.getCompressPath();
                            if (TextUtils.isEmpty(localMediaPath)) {
                                localMediaPath = localMedia.getOriginalPath();
                            }
                            mSelectImageUrl = localMediaPath;
                            if (TextUtils.isEmpty(mSelectImageUrl)) {
                                return;
                            }
                            if (ivDisclosureImageUrl != null && ivDisclosureImageDel != null) {
                                // The local path is cached first, so a restored draft can show the
                                // same image again.
                                putSelectImageToAskDao(mSelectImageUrl);
                                ivDisclosureImageDel.setVisibility(View.VISIBLE);
                                Glide.with(DisclosureActivity.this).load(Uri.fromFile(new File(mSelectImageUrl))).apply(mOptions).error(R.mipmap.group_list_head_normal).placeholder(R.mipmap.group_list_head_normal).fallback(R.mipmap.group_list_head_normal).into(ivDisclosureImageUrl);
                                // The list is cleared and rebuilt, so picking a new image replaces
                                // the previous pair rather than adding to it.
                                if(myPictureFileList != null){
                                    myPictureFileList.clear();
                                    File f = new File(mSelectImageUrl);
                                    myPictureFileList.add(f);
                                }
                                try {
                                    // Decodes the full image and blurs it with radius 100. If the
                                    // file cannot be opened, the catch below skips the blur and
                                    // both uploads.
                                    Bitmap bManager = NBSBitmapFactoryInstrumentation.decodeStream(getContentResolver().openInputStream(Uri.fromFile(new File(mSelectImageUrl))));
                                    Bitmap iblurBitmap =  NativeStackBlur.process(bManager, 100);
                                    if(myPictureFileList != null){
                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        // The blurred image is encoded as JPEG at quality 100 into
                                        // memory. It is then copied to a fixed file, gaussian.jpg,
                                        // in the external storage root, so each pick overwrites
                                        // the previous blurred file.
                                        iblurBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                        File file =new File(Environment.getExternalStorageDirectory(),"gaussian.jpg");
                                        try{
                                            file.createNewFile();
                                            FileOutputStream objFileOutputStream=new FileOutputStream(file);
                                            InputStream is=new ByteArrayInputStream(baos.toByteArray());
                                            // The copy runs in chunks of 102,400 bytes (1024 ×
                                            // 100) until read returns -1.
                                            byte temp[]=new byte[1024*100];
                                            int len = 0;
                                            while((len = is.read(temp))!=-1){
                                                objFileOutputStream.write(temp,0,len);
                                            }
                                            objFileOutputStream.close();
                                        }catch(Exception ex){
                                            ex.printStackTrace();
                                        }
                                        myPictureFileList.add(file);
                                    }
                                    // Uploads start only with exactly two files. The original goes
                                    // first, tagged "true": it shows the upload dialog and sets
                                    // mUpLoadImgUrl. The blurred copy follows, tagged "false": it
                                    // sets mUpLoadGaussianImgUrl and dismisses the dialog.
                                    if(myPictureFileList != null && myPictureFileList.size() == 2){
                                        pushPicture(myPictureFileList.get(0), "true");
                                        pushPicture(myPictureFileList.get(1), "false");
                                    }
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops bus events from reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
        AskDaoUtils.daoOperation(null);
        super.onDestroy();
    }

    @Override
    protected BasePresenter selectPresenter() {
        // No presenter is used; this screen calls the network helpers directly.
        return null;
    }

    /**
     * 获取报料内容
     * @return
     */
    private String getDisclosureContent() {
        // Returns the trimmed text, or "" when the field is not bound. Publishing, the chat card
        // and the chat record all read it here, so surrounding spaces never leave the device.
        String contentStr = "";
        if(etDisclosureCommentContent != null){
            contentStr = etDisclosureCommentContent.getText().toString().trim();
        }
        return contentStr;
    }

    /**
     * 发布报料信息
     */
    private void submitDisclosureData(){
        // The dialog stays up until one of the callback branches below dismisses it.
        showDialog("正在发布");
        // img_url and blur_img_url carry the URLs returned by the two uploads, not local paths.
        TMNetWork.doPost("DisclosureActivity", "/disclosure/addDisclosure", new FormBody.Builder()
                .add("detail", getDisclosureContent())
                .add("img_url", mUpLoadImgUrl)
                .add("money", mSelectDisclosureMoney)
                .add("group_id", selectGroupId)
                .add("user_id", AppUtil.getUserId())
                .add("blur_img_url", mUpLoadGaussianImgUrl)
                .build(), new OkHttpResultCallBack() {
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
                // The body is read once into a string before the status check, so every response
                // can be logged.
                String responseData = response.body().string();
                LogUtils.i("TESTDISCLOSURE", responseData);
                if (response.isSuccessful()) {
                    try {
                        JSONObject obj = new JSONObject(responseData);
                        int code = obj.getInt("code");
                        // Code 200 is the only success. The draft cache is cleared on the callback
                        // thread and the amount is reset to "1", so the next visit starts empty.
                        if (200 == code) {
                            putDisContentToAskDao("");
                            putImageToAskDao("");
                            putSelectImageToAskDao("");
                            putGaussianImageToAskDao("");
                            putGroupMessageToAskDao("", "", "", "");
                            putSelectMoneyToAskDao("1");
                            //得到生成的报料id
                            JSONObject dataJsonObject = obj.getJSONObject("data");
                            // The id the server assigned becomes the first element of the group
                            // message.
                            int disclosureId = dataJsonObject.getInt("disclosure_id");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    ToastUtils.showLongToast("发布成功");
                                    //成功发送报料消息
                                    sendDisclosureCard(String.valueOf(disclosureId));
                                    // The analytics event is logged once sending starts, not when
                                    // the IM send completes.
                                    UmCtEventUtils.clickPointEvent("click_commit_report_event", "DisclosureActivity");
                                }
                            });
                        } else if(80001 == code){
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
                                    ToastUtils.showLongToast("报料发送失败，请稍后重试 " + code);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            ToastUtils.showLongToast("发送失败，请稍后重试");
                        }
                    });
                }
            }
        });
    }

    /**
     * 发送报料消息
     */
    private void sendDisclosureCard(String disclosureId){
        // Opens the group conversation for the selected id, which must already be set from the
        // cache or the group picker.
        TIMManager instance = TIMManager.getInstance();
        TIMConversation con = instance.getConversation(TIMConversationType.Group, selectGroupId);
        String senderAvatar = AppUtil.getUserAvatar();
        String senderNickName = AppUtil.getUserNickName();
        // The blurred URL, not the original, is used as the card image.
        String disclosureImg = mUpLoadGaussianImgUrl;
        String disclosureTitle = getDisclosureContent();
        String disclosureLookNum = "0";
        String disclosureAgreeNum = "0";

        // Stays empty if building the JSON fails.
        String substringInfo = "";
        try {
            JSONObject disclosureObject = new JSONObject();
            disclosureObject.put("senderAvatar", String.valueOf(senderAvatar));
            disclosureObject.put("senderNickName", String.valueOf(senderNickName));
            disclosureObject.put("disclosureTitle", disclosureTitle);
            disclosureObject.put("disclosureImg", String.valueOf(disclosureImg));
            disclosureObject.put("disclosureLookNum", disclosureLookNum);
            disclosureObject.put("disclosureAgreeNum", disclosureAgreeNum);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(disclosureObject);
            // Example: the array text "[{...}]" loses its first and last characters, leaving
            // "{...}", the bare JSON of its single object.
            String string = NBSJSONArrayInstrumentation.toString(jsonArray);
            String jsonSub = string.substring(1, string.length());
            substringInfo = jsonSub.substring(0, jsonSub.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
            dismissDialog();
            finish();
        }
        //组装消息
        TIMMessage msg = new TIMMessage();
        msg.setSender(selectGroupId);
        TIMTextElem idString = new TIMTextElem();
        idString.setText(disclosureId);
        TIMTextElem chatTypeString = new TIMTextElem();
        chatTypeString.setText("Disclosure");
        TIMTextElem infoString = new TIMTextElem();
        infoString.setText(substringInfo);

        // addElement returns 0 on success. Any other code aborts silently; the caller has already
        // dismissed the dialog by then.
        if (msg.addElement(idString) != 0) {
            return;
        }
        if (msg.addElement(chatTypeString) != 0) {
            return;
        }
        if (msg.addElement(infoString) != 0) {
            return;
        }

        TIMMessageOfflinePushSettings msgSetting = new TIMMessageOfflinePushSettings();
        // Offline push is switched off for this message.
        msgSetting.setEnabled(false);
        msg.setOfflinePushSettings(msgSetting);
        con.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                ToastUtils.showLongToast("消息发送失败");
                dismissDialog();
                finish();
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // The conversation list is updated before the chat record, both from inside the
                // SDK success callback.
                createGroupConversation();
                String messageSeq = "";
                // The sequence number identifies the message locally. If the SDK returns no
                // message, the sequence is "".
                if (timMessage != null) {
                    messageSeq = String.valueOf(timMessage.getSeq());
                }
                dismissDialog();
                ToastUtils.showLongToast("发布成功");
                // Looks up a record with the same group, user and sequence, and inserts one only
                // when none exists, so an entry already stored for this message is not duplicated.
                List<ChatRecord> list = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder().where(ChatRecordDao.Properties.ChatGroupId.eq(selectGroupId)).where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId())).where(ChatRecordDao.Properties.MessageUniquenessId.eq(messageSeq)).list();
                if (list != null && list.size() == 0) {
                    //保存与聊天相关的信息
                    ChatRecord chatRecord = new ChatRecord();
                    chatRecord.setUserId(AppUtil.getUserId());
                    chatRecord.setChatGroupId(selectGroupId);
                    chatRecord.setFromId(AppUtil.getUserId());
                    chatRecord.setChatType("Disclosure");
                    chatRecord.setMessage(disclosureId);
                    chatRecord.setNickname(AppUtil.getUserNickName());
                    //头像
                    chatRecord.setAvatarUrl(AppUtil.getUserAvatar());
                    //消息收到的时间
                    chatRecord.setCtime(AppUtil.getTenTime());
                    //报料标题
                    chatRecord.setDisclosureTitle(getDisclosureContent());
                    //报料的模糊背景图
                    chatRecord.setDisclosureDimImg(mUpLoadGaussianImgUrl);
                    //报料的查看量
                    chatRecord.setDisclosureLookNum("0");
                    //报料被使用的数量
                    chatRecord.setDisclosureBeOfUseNum("0");
                    // MessageId is left empty; messageSeq is the value the lookup above matches
                    // on.
                    chatRecord.setMessageId("");
                    chatRecord.setMessageUniquenessId(messageSeq);
                    SampleApplicationLike.getSession().getChatRecordDao().insert(chatRecord);
                }
                //发送事件消息
                EventBus.getDefault().post("RemarkCommentSuccess");
                finish();
            }
        });
    }

    /**
     * Keeps the cached conversation entry for the group in step with the new post.
     */
    private void createGroupConversation(){
        //缓存会话列表数据 -->Start
        List<Conversation> conversationList = DaoUtils.findConversation("2", selectGroupId);
        // A null list changes nothing. An empty list creates a fresh entry with one unread item.
        if (conversationList != null && conversationList.size() == 0) {
            //创建
            Conversation conversation = new Conversation();
            conversation.setConversationId(selectGroupId);
            conversation.setUserId(AppUtil.getUserId());
            conversation.setConversationTime(AppUtil.getTenTime());
            conversation.setConversationType("2");
            conversation.setConversationMessageIsRead("0");
            conversation.setConversationUnreadNum("1");
            conversation.setConversationMessage("[新的报料]");
            conversation.setConversationOid(AppUtil.getUserId());
            conversation.setConversationImg(selectGroupImageUrl);
            conversation.setConversationNickName(selectGroupName);
            conversation.setConversationTitle(selectGroupDesc);
            conversation.setConversationMessageNickName(AppUtil.getUserNickName());
            SampleApplicationLike.getSession().getConversationDao().insert(conversation);
        } else if (conversationList != null) {
            //更新
            int unReadNum = Integer.parseInt(conversationList.get(0).getConversationUnreadNum());
            unReadNum = unReadNum + 1;
            conversationList.get(0).setConversationUnreadNum(String.valueOf(unReadNum));
            conversationList.get(0).setConversationMessage("[新的报料]");
            conversationList.get(0).setConversationNickName(selectGroupName);
            conversationList.get(0).setConversationMessageNickName(AppUtil.getUserNickName());
            conversationList.get(0).setConversationTime(AppUtil.getTenTime());
            SampleApplicationLike.getSession().getConversationDao().update(conversationList.get(0));
        }
        //缓存会话列表数据 <--End
    }

    private void showDialog(String hintText) {
        // One dialog instance is created lazily and reused.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadDialog();
        }
        // Not shown again while already added, nor for an empty hint. This lets the second upload
        // reuse the dialog the first one opened and simply dismiss it.
        if (!mLoadDialog.isAdded() && !TextUtils.isEmpty(hintText)) {
            mLoadDialog.setContentHintText(hintText).ActivityShow(getSupportFragmentManager());
        }
    }

    private void dismissDialog(){
        if(mLoadDialog != null){
            // Allows state loss, so a dismiss that arrives after the activity saved its state does
            // not throw.
            mLoadDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 上传图片
     */
    private synchronized void pushPicture(File file, final String type) {
        if (file == null) {
            return;
        }
        if (!TextUtils.isEmpty(type)) {
            if ("true".equals(type)) {
                // Only the original image's upload opens the dialog.
                showDialog("正在上传");
            }
        }
        // Sent as the multipart field "fileImage" with type image/jpg, together with put_type
        // "disclosure".
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        TMNetWork.doPost("DisclosureActivity", "/user/putImages", new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileImage", file.getName(), requestBody)
                .addFormDataPart("put_type", "disclosure")
                .build(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure of either upload clears both URLs, so publishing is refused until a
                // new image is uploaded.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        mUpLoadImgUrl = "";
                        mUpLoadGaussianImgUrl = "";
                        ToastUtils.showLongToast("上传失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String responseData = response.body().string();
                LogUtils.i("TESTUPPICTURE", responseData);
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        // The code is read as a string here, whereas the publish response reads it
                        // as an int.
                        String code = jsonObject.getString("code");
                        if (code.equals("200")) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            final String imageUrl = dataObject.getString("imageurl");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(type)) {
                                        if ("true".equals(type)) {
                                            // The original's URL is cached, but the dialog stays
                                            // open until the blurred upload dismisses it.
                                            mUpLoadImgUrl = imageUrl;
                                            putImageToAskDao(mUpLoadImgUrl);
                                        } else if ("false".equals(type)) {
                                            mUpLoadGaussianImgUrl = imageUrl;
                                            putGaussianImageToAskDao(mUpLoadGaussianImgUrl);
                                            dismissDialog();
                                        }
                                    }
                                }
                            });
                        } else if (code.equals("80002")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("检测到违规图片，该图片不会被发布");
                                    dismissDialog();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast("上传失败，请稍后重试");
                                    dismissDialog();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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

    /**
     * Takes no extras, because all the screen's state comes from the draft cache.
     */
    public static void redirectTo(Context mContext) {
        mContext.startActivity(new Intent(mContext, DisclosureActivity.class));
    }

    @Override
    public void onBackPressed() {
        // The visit time is recorded before closing, and the back transition is applied after
        // finish.
        super.visitTimeRecord(getLocalClassName());
        finish();
        overridePendingTransition(R.anim.ac_pre_in, R.anim.ac_pre_out);
    }

    @Override
    protected void initView() {
        //数据缓存 -->Start
        getAskDaoContent();
        // All draft values are read before any view is filled from them. Restoring the amount
        // touches the radio buttons directly.
        getAskDaoSelectMoney();
        getAskDaoGroupMessage();
        getAskDaoImageUrl();
        getAskDaoGaussianImageUrl();
        //数据缓存 <--end
        if(selectGroupName != null && !selectGroupName.equals("")){
            tvDisclosureSelectGroupName.setText(selectGroupName);
            tvDisclosureSelectGroupName.setTextColor(getResources().getColor(R.color.black2));
        }
        if(etDisclosureCommentContent != null && disclosureContent != null){
            // The text is set before the watcher is attached, so restoring it does not write back
            // to the cache.
            etDisclosureCommentContent.setText(disclosureContent);
        }
        AppUtil.getWhiteStyle();
        etDisclosureCommentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change, including clearing the field, replaces the cached draft text.
                putDisContentToAskDao(editable.toString());
            }
        });
    }

    @Override
    protected void initData() {
        // Built only once, and before getAskDaoSelectImageUrl applies it to the Glide load.
        if (mOptions == null) {
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2)));
        }

        //数据缓存
        getAskDaoSelectImageUrl();
    }

    @Override
    protected void initListener() {
        etDisclosureCommentContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //禁止父scrollView拦截触摸事件，让edittext可以滑动
                if(etDisclosureCommentContent.canScrollVertically(1)||etDisclosureCommentContent.canScrollVertically(-1)){
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false lets the EditText still handle the touch.
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode){
            // 选择社群返回
            case 7:
                if(data != null){
                    // An extra missing from the Intent comes back as null and is cached as null.
                    selectGroupId = data.getStringExtra("myLinkSelectGroupId");
                    selectGroupName = data.getStringExtra("myLinkSelectGroupName");
                    selectGroupImageUrl = data.getStringExtra("myLinkSelectGroupImageUrl");
                    selectGroupDesc = data.getStringExtra("myLinkSelectGroupDesc");
                    tvDisclosureSelectGroupName.setTextColor(getResources().getColor(R.color.black2));
                    tvDisclosureSelectGroupName.setText(selectGroupName);
                    //数据缓存
                    putGroupMessageToAskDao(selectGroupId, selectGroupName, selectGroupImageUrl, selectGroupDesc);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Writes the four group values as one map under the key "disclosureGroupData".
     */
    public void putGroupMessageToAskDao(String id, String name, String imageUrl, String groupDesc) {
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey("disclosureGroupData");
        groupMap.put("disclosureSelectGroupId", id);
        groupMap.put("disclosureSelectGroupName", name);
        groupMap.put("disclosureSelectGroupImageUrl", imageUrl);
        groupMap.put("disclosureSelectGroupDesc", groupDesc);
        askRecordBean.setGroupDataMap(groupMap);
        AskDaoUtils.daoOperation(askRecordBean);
    }

    public void getAskDaoGroupMessage() {
        // Without a stored map the group fields stay null, and publishing then asks for a group.
        if (AskDaoUtils.getDaoData("disclosureGroupData").getGroupDataMap() == null) return;
        selectGroupId = AskDaoUtils.getDaoData("disclosureGroupData").getGroupDataMap().get("disclosureSelectGroupId");
        selectGroupName = AskDaoUtils.getDaoData("disclosureGroupData").getGroupDataMap().get("disclosureSelectGroupName");
        selectGroupImageUrl = AskDaoUtils.getDaoData("disclosureGroupData").getGroupDataMap().get("disclosureSelectGroupImageUrl");
        selectGroupDesc = AskDaoUtils.getDaoData("disclosureGroupData").getGroupDataMap().get("disclosureSelectGroupDesc");
    }


    /**
     * A single click handler for all ten bound views, told apart by view id.
     */
    public void onViewClicked(View view) {
        Intent intent  = null;
        switch (view.getId()) {
            case R.id.ivCloseDisclosurePage:
                //关闭报料
                onBackPressed();
                break;
            case R.id.ivDisclosureImageUrl:
                // An empty path opens the picker; otherwise the first picked item is previewed.
                // After a restore from the cache, mPictureList is still null, so a tap then does
                // nothing.
                if (TextUtils.isEmpty(mSelectImageUrl)) {
                    //图片为空，选择图片
                    selectorPicture();
                } else {
                    if (mPictureList != null && mPictureList.size() > 0) {
                        LocalMedia localMedia = mPictureList.get(0);
                        String localMediaPath = localMedia.getCompressPath();
                        if (TextUtils.isEmpty(localMediaPath)) {
                            localMediaPath = localMedia.getOriginalPath();
                        }
                        ImagePreview.getInstance()
                                .setContext(this)
                                .setIndex(0)
                                .setShowDownButton(false)
                                .setImage(localMediaPath)
                                .start();
                    }
                }
                break;
            case R.id.btIssueDisclosure:
                //提交整个报料信息
                if(TextUtils.isEmpty(getDisclosureContent())) {
                    ToastUtils.showLongToast("请输入描述信息");
                    return;
                }
                if(TextUtils.isEmpty(mSelectImageUrl)){
                    ToastUtils.showLongToast("请选择报料图片");
                    return;
                }
                if(TextUtils.isEmpty(selectGroupName)){
                    ToastUtils.showLongToast("请选择社群");
                    return;
                }
                if(TextUtils.isEmpty(mSelectDisclosureMoney)){
                    ToastUtils.showLongToast("请选择金额");
                    return;
                }
                // An image can be picked while its upload is still running or has failed. This
                // check keeps such a post from being sent.
                if(TextUtils.isEmpty(mUpLoadImgUrl)){
                    ToastUtils.showLongToast("图片上传失败，请重试");
                    return;
                }
                submitDisclosureData();
                break;
            case R.id.rlDisclosureShareGroup:
                //切换对应的社群
                intent = new Intent(DisclosureActivity.this, GroupShareShowListActivity.class);
                intent.putExtra("type", "disclosureShare");
                // Request code 7 is handled in onActivityResult.
                startActivityForResult(intent, 7);
                break;
            // Example: tapping the five button stores "5" and caches it, and getAskDaoSelectMoney
            // restores it next time.
            case R.id.rbDisclosureOneMoney:
                mSelectDisclosureMoney = "1";
                putSelectMoneyToAskDao(mSelectDisclosureMoney);
                break;
            case R.id.rbDisclosureTwoMoney:
                mSelectDisclosureMoney = "2";
                putSelectMoneyToAskDao(mSelectDisclosureMoney);
                break;
            case R.id.rbDisclosureFiveMoney:
                mSelectDisclosureMoney = "5";
                putSelectMoneyToAskDao(mSelectDisclosureMoney);
                break;
            case R.id.rbDisclosureEightMoney:
                mSelectDisclosureMoney = "8";
                putSelectMoneyToAskDao(mSelectDisclosureMoney);
                break;
            case R.id.rbDisclosureTenMoney:
                mSelectDisclosureMoney = "10";
                putSelectMoneyToAskDao(mSelectDisclosureMoney);
                break;
            // Clears the local and uploaded image state together with their cache keys, so neither
            // the preview nor a stale URL comes back on restore.
            case R.id.ivDisclosureImageDel:
                mSelectImageUrl = "";
                mUpLoadImgUrl = "";
                mUpLoadGaussianImgUrl = "";
                myPictureFileList.clear();
                ivDisclosureImageUrl.setImageResource(R.mipmap.disclosure_normal_ic);
                ivDisclosureImageDel.setVisibility(View.GONE);
                //清除相关缓存数据
                putImageToAskDao("");
                putGaussianImageToAskDao("");
                putSelectImageToAskDao("");
                break;
        }
    }


    /**
     * 当报料内容发生改变时
     * @param content
     */
    public void putDisContentToAskDao(String content) {
        // Uses the key "disclosureContent", which getAskDaoContent reads back.
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey("disclosureContent");
        askRecordBean.setDaoStringValue(content);
        AskDaoUtils.daoOperation(askRecordBean);
    }

    public void getAskDaoContent() {
        disclosureContent = AskDaoUtils.getDaoData("disclosureContent").getDaoStringValue();
    }

    /**
     * Stores the original image's URL under "disclosureImageStr"; getAskDaoImageUrl reads it into
     * mUpLoadImgUrl.
     */
    public void putImageToAskDao(String content) {
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey("disclosureImageStr");
        askRecordBean.setDaoStringValue(content);
        AskDaoUtils.daoOperation(askRecordBean);
    }

    /**
     * Stores the blurred URL under "disclosureGaussianImgUrl".
     */
    public void putGaussianImageToAskDao(String content) {
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey("disclosureGaussianImgUrl");
        askRecordBean.setDaoStringValue(content);
        AskDaoUtils.daoOperation(askRecordBean);
    }

    public void getAskDaoGaussianImageUrl() {
        mUpLoadGaussianImgUrl = AskDaoUtils.getDaoData("disclosureGaussianImgUrl").getDaoStringValue();
    }


    /**
     * A restored non-empty URL lets publishing pass the upload check without uploading again.
     */
    public void getAskDaoImageUrl() {
        mUpLoadImgUrl = AskDaoUtils.getDaoData("disclosureImageStr").getDaoStringValue();
    }

    public void putSelectImageToAskDao(String content) {
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey("disclosureSelectImageUrl");
        askRecordBean.setDaoStringValue(content);
        AskDaoUtils.daoOperation(askRecordBean);
    }

    /**
     * Restores the local path and redraws the preview and the delete icon. A null or empty path
     * leaves the placeholder shown.
     */
    public void getAskDaoSelectImageUrl() {
        mSelectImageUrl = AskDaoUtils.getDaoData("disclosureSelectImageUrl").getDaoStringValue();
        if(mSelectImageUrl != null && !mSelectImageUrl.equals("")){
            if (ivDisclosureImageUrl == null || ivDisclosureImageDel == null) {
                return;
            }
            Glide.with(this).load(Uri.fromFile(new File(mSelectImageUrl))).apply(mOptions).error(R.mipmap.group_list_head_normal).placeholder(R.mipmap.group_list_head_normal).fallback(R.mipmap.group_list_head_normal).into(ivDisclosureImageUrl);
            ivDisclosureImageDel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the amount under "selectDisclosureMoney".
     */
    public void putSelectMoneyToAskDao(String content) {
        askRecordBean.setOperationType("set");
        askRecordBean.setDaoKey("selectDisclosureMoney");
        askRecordBean.setDaoStringValue(content);
        AskDaoUtils.daoOperation(askRecordBean);
    }

    public void getAskDaoSelectMoney() {
        // Example: a cached "8" clears all five buttons through checkMoneyBtn and then checks the
        // eight button. "1" or any unlisted value leaves the buttons as they are.
        mSelectDisclosureMoney = AskDaoUtils.getDaoData("selectDisclosureMoney").getDaoStringValue();
        switch (mSelectDisclosureMoney){
            case "1":
                break;
            case "2":
                checkMoneyBtn();
                rbDisclosureTwoMoney.setChecked(true);
                break;
            case "5":
                checkMoneyBtn();
                rbDisclosureFiveMoney.setChecked(true);
                break;
            case "8":
                checkMoneyBtn();
                rbDisclosureEightMoney.setChecked(true);
                break;
            case "10":
                checkMoneyBtn();
                rbDisclosureTenMoney.setChecked(true);
                break;
        }
    }
    /**
     * Unchecks all five buttons so that only the one set afterwards ends up checked.
     */
    public void checkMoneyBtn(){
        rbDisclosureOneMoney.setChecked(false);
        rbDisclosureTwoMoney.setChecked(false);
        rbDisclosureFiveMoney.setChecked(false);
        rbDisclosureEightMoney.setChecked(false);
        rbDisclosureTenMoney.setChecked(false);
    }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Each key press is reported to the instrumentation before normal handling.
            NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
            return super.onKeyDown(keyCode, event);
        }

            @Override
    protected void onRestart() {
        // The lifecycle overrides from here on only wrap the superclass call with tracing calls.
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

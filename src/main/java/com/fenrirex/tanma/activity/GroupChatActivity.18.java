package com.fenrirex.tanma.activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.zxing.Result;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.GroupChatBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.dao.UserBannedRecord;
import com.fenrirex.tanma.im.face.Emoji;
import com.fenrirex.tanma.im.face.FaceFragment;
import com.fenrirex.tanma.im.face.FaceManager;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.DecodeImageUtils;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.SensitiveFilter;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.view.AtEditText;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group chat screen: sends text and image messages to a group conversation, runs local
 * sensitive-word and QR-code checks before sending, and applies server-issued mute periods with a
 * one-second countdown timer.
 */
public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener,
        GroupChatListAdapter.OnGroupChatImageItemClickListener, SwipeRefreshLayout.OnRefreshListener, GroupChatListAdapter.OnGroupRemarkItemClickListener,
        GroupChatListAdapter.OnGroupDisclosureItemClickListener, GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener,
        GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener, GroupChatListAdapter.OnClickAgreeListener, GroupChatListAdapter.OnGroupChatHeadClickListener,
        GroupChatListAdapter.OnClickCollectQuestionItemListener, GroupChatListAdapter.OnGroupChatMedalClickListener, GroupChatListAdapter.OnClickReservationItemListener, GroupChatListAdapter.OnGroupChatHeadLongClickListener {

    public Handler handler;
    private Timer mForbiddenTimer;
    private TimerTask mTimerTask;
    private Message message;
    private String mGroupId;
    private GroupChatListAdapter mGroupChatListAdapter;
    private List<GroupChatBean> mGroupChatBeansList = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private FaceFragment mFaceFragment;
    private SensitiveFilter filter;
    private Result result;
    private boolean isQR;
    private List<UserBannedRecord> userBannedList;
    private int misUserBanned;
    private int mUserBannedTime;
    private String forbiddenTime;
    private int timeNumber;

    TextView forbiddenText;
    RelativeLayout rlEmojiGroups;
    LinearLayout llGroupChatConsoleAdd;
    ImageView ivGroupChatAdd;
    AtEditText etGroupChat;
    TextView tvGroupChatSendMessage;
    PullToRefreshRecyclerView rvGroupChatList;

    /**
     * Decodes the image at this path and looks for a QR code. A hit reports the user to the ban
     * endpoint with type 2 and returns true, so the caller can stop the image from being sent.
     */
    private boolean decodeImage(final String message){
        // If the file cannot be decoded this passes null on, so the QR helper must accept a null
        // bitmap.
        Bitmap bitmap1 = getCompressBitmap(message);
        result = DecodeImageUtils.handleQRCodeFormBitmap(bitmap1);
        LogUtils.i("zxingresult",result+"sssssss");
        if(result==null) {
            isQR= false;
        }
        else {
            isQR = true;
            imUserBanned(2);
        }
        return isQR;
    }
    /**
     * Returns the full-size bitmap for the file, or null when it cannot be decoded. A missing file
     * only shows a toast; decoding is still attempted and then yields null.
     */
    public Bitmap getCompressBitmap(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            Toast.makeText(UIUtils.getContext(), "读取文件不存在", Toast.LENGTH_LONG).show();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this first pass fills only outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(filePath,options);
        // This second pass decodes at full resolution with no sample size, so large photos cost
        // their whole pixel count in memory.
        Bitmap bitmap1 = NBSBitmapFactoryInstrumentation.decodeFile(filePath);
        if (bitmap1 != null) {
            // The crop spans the bounds read in the first pass, so it matches the decoded size and
            // never clips; it still allocates a second bitmap of the same size.
            bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, options.outWidth, options.outHeight);
        }
        LogUtils.i("bitmpssssss",String.valueOf(bitmap1));
        return bitmap1;
    }
    /**
     * If filtering changes the text, it contained a listed word, and the user is reported with
     * type 1 instead of the message being sent. Otherwise the stored check flag decides: 0 sends
     * right away, 1 asks the server first, and any other value does nothing.
     */
    public void checkSensitiveWords(String message){
        if(!message.equals(filter.filter(message, '*'))) {
            imUserBanned(1);
        } else {
            //正常发送并判断用户是否被封禁
            final int isCheck = MySharedPreferences.getIMIsCheck(UIUtils.getContext());
            if (isCheck == 0) {
                //发送消息API
                sendMessageToMainHandler(1);

            } else if (isCheck == 1) {
                //调用接口判断是否封禁
                checkGroupIM(message);
            }
        }
    }

    /**
     * Reports a violation of the given type (1 = sensitive word, 2 = QR image) and applies the
     * server's verdict. Type 1 in the response is a timed mute, persisted and shown with a
     * countdown. Type 2 clears the local banned flag and opens the ban-cause screen. A network
     * failure is ignored, so no penalty is applied.
     */
    public void imUserBanned(int checkType){
        TMNetWork.doGet("GroupChatActivity", "/im/imUserBanned?user_id=" + AppUtil.getUserId() + "&type=" + checkType, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the success check because it can be consumed only once;
                // it is also logged.
                String responseInfossss = response.body().string();
                LogUtils.i("responseInfossss", responseInfossss + "");
                if (response.isSuccessful()) {
                    try {
                        JSONObject maps = new JSONObject(responseInfossss);
                        int code = maps.getInt("code");
                        if (code == 200) {
                            JSONObject data = maps.getJSONObject("data");
                            // This runs on an OkHttp worker thread, so anything touching views is
                            // posted through runOnUiThread below.
                            misUserBanned = data.getInt("type");
                            if (misUserBanned==1)
                            {
                                // The duration is taken to be in seconds, matching the hour and
                                // minute conversion in showForbiddenDialog.
                                mUserBannedTime = data.getInt("banned_time");
                                setUserBannedDao(mUserBannedTime,misUserBanned);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        timeNumber = mUserBannedTime;
                                        clearFocusable();
                                        forbiddenText.setVisibility(View.VISIBLE);
                                        forbiddenTimer();
                                        showForbiddenDialog(timeNumber);
                                    }
                                });
                            }
                            else if (misUserBanned==2)
                            {
                                MySharedPreferences.setUserIsBanned(0,UIUtils.getContext());
                                // Started from the application context, with no Activity to attach
                                // to, so the target must be able to start as a new task.
                                BannedCauseActivity.redirectTo(UIUtils.getContext());
                            }
                        } else if (code == 140009) {

                            BannedCauseActivity.redirectTo(UIUtils.getContext());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Shows a blocking notice with the mute length rounded down to whole hours or minutes. For
     * example, 5400 s shows "1小时" and 150 s shows "2分钟". Below 60 s the text is not set here.
     * Because forbiddenTime is a field kept from any earlier call, the dialog is skipped only if
     * no earlier call set it; otherwise the old text is shown again.
     */
    public void showForbiddenDialog(final Integer banned_time) {
        if (banned_time >= 3600) {
            forbiddenTime = (banned_time / 3600) + "小时";
        } else if (banned_time >= 60) {
            forbiddenTime = (banned_time / 60) + "分钟";
        }
        if (forbiddenTime == null) {
            return;
        }
        OverallDialog.newInstance()
                .setContentText("您涉嫌发布敏感词汇已被禁言" + forbiddenTime)
                .interceptBack(true)
                .setClickOutCancel(false)
                .hideCancel(true)
                .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                    @Override
                    public void setConfirmClick() {
                        // The dialog only confirms; the confirm click just records the click time
                        // used for double-click detection.
                        AppUtil.isDoubleClick();
                    }
                })
                .activityShow(getSupportFragmentManager());
    }
    /**
     * Keeps one mute record for the user. If an already loaded record exists it is updated and
     * replaced; otherwise a new row is inserted. The start time is now, in local epoch
     * milliseconds.
     */
    public void setUserBannedDao(int banned_time,int type) {
        if (userBannedList != null && userBannedList.size() > 0) {
            userBannedList.get(0).setStartTime(getTime());
            userBannedList.get(0).setBannedTime(banned_time);
            userBannedList.get(0).setIsUserBanned(type);
            SampleApplicationLike.getSession().getUserBannedRecordDao().insertOrReplace(userBannedList.get(0));
        } else {
            UserBannedRecord bannedRecord = new UserBannedRecord();
            bannedRecord.setUserId(AppUtil.getUserId());
            bannedRecord.setStartTime(getTime());
            bannedRecord.setBannedTime(banned_time);
            bannedRecord.setIsUserBanned(type);
            SampleApplicationLike.getSession().getUserBannedRecordDao().insert(bannedRecord);
        }
    }
    //返回本地当前时间毫秒数
    public Long getTime() {
        String day = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        day = sdf.format(new java.util.Date());
        Date date = null;
        try {
            date = sdf.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
    /**
     * Asks the server whether this user may post the text. 200 sends it, 90005 shows the server's
     * message, and 90006 is a mute: the duration is saved, input is locked and the countdown
     * starts. Empty text returns without a request.
     */
    public void checkGroupIM(String message){
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // The message is put into the query string without URL encoding, so text containing '&',
        // '#' or spaces changes what the server receives.
        TMNetWork.doGet("GroupChatActivity", "/im/checkGroupIm?user_id=" + AppUtil.getUserId() + "&message=" + message, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String checkgroupIm = response.body().string();
                LogUtils.i("checkgroupIm", checkgroupIm + "yayayayayay");
                if (response.isSuccessful()) {
                    try {
                        JSONObject checkgroupIms = new JSONObject(checkgroupIm);
                        int code = checkgroupIms.getInt("code");
                        final String msg = checkgroupIms.getString("msg");
                        if (code == 200) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sendMessageToMainHandler(1);
                                }
                            });
                        } else if (code == 90005) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLongToast(msg);
                                }
                            });

                        } else if (code == 90006) {
                            // getJSONObject throws JSONException when "data" is missing, so this
                            // null test never decides anything; a missing key lands in the catch.
                            if (checkgroupIms.getJSONObject("data")!= null) {

                                // banned_time is read as a string and parsed. A non-numeric value
                                // throws NumberFormatException, which the JSONException catch does
                                // not handle.
                                timeNumber = Integer.valueOf(checkgroupIms.getJSONObject("data").getString("banned_time"));
                                final int bannedTime = Integer.valueOf(checkgroupIms.getJSONObject("data").getString("banned_time"));
                                setUserBannedDao(bannedTime,1);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showLongToast(msg);
                                        clearFocusable();
                                        // The same record is written again on the UI thread, after
                                        // the worker-thread write above. The second write updates
                                        // the loaded record if there is one; otherwise it inserts
                                        // another row.
                                        setUserBannedDao(bannedTime,1);
                                        forbiddenText.setVisibility(View.VISIBLE);
                                        forbiddenTimer();
                                        showForbiddenDialog(timeNumber);
                                    }
                                });

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Each call creates a new Timer without cancelling the one before, so repeated mutes leave
     * several timers ticking. Every tick posts code 0 to the handler, which presumably counts
     * timeNumber down.
     */
    public void forbiddenTimer() {
        mForbiddenTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                sendMessageToMainHandler(0);
            }
        };
        //安排指定的任务从指定的延迟后开始进行重复的固定延迟执行。
        mForbiddenTimer.schedule(mTimerTask, 0, 1000);

    }

    /**
     * Posts the code to the UI handler. Nothing is sent until the message field and the handler
     * have both been set, so early calls are dropped. In the usual branch a new Message is built,
     * because a Message already handed to sendMessage must not be queued again.
     */
    private void sendMessageToMainHandler(int code) {
        if (message != null && handler != null) {
            if (handler.obtainMessage(message.what, message.obj) != null) {
                Message message = new Message();
                message.what = code;
                handler.sendMessage(message);
            } else {
                message.what = code;
                handler.sendMessage(message);
            }
        }
    }

    private void showFaceViewGroup() {

        // Uses the platform fragment manager, not the support one, so FaceFragment must be a
        // platform Fragment for replace() to accept it.
        if (mFragmentManager == null) {

            mFragmentManager = getFragmentManager();

        }

        if (mFaceFragment == null) {

            mFaceFragment = new FaceFragment();

        }

        // 隐藏软件盘
        shutDownSoftInputFromWindow(etGroupChat);
        llGroupChatConsoleAdd.setVisibility(View.GONE);
        rlEmojiGroups.setVisibility(View.VISIBLE);
        mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {

            }

            @Override
            public void onEmojiClick(Emoji emoji) {

                LogUtils.i("TESTFACE", "6666");

                FaceManager.matchingEmojiEditTextText(etGroupChat, emoji.getFilter());

            }

            @Override
            public void onCustomFaceClick(int position, Emoji emoji) {

            }
        });

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

        // commitAllowingStateLoss avoids an exception if this runs after the state is saved; the
        // panel change may then be lost.
        fragmentTransaction.replace(R.id.rlEmojiGroups, mFaceFragment).commitAllowingStateLoss();

    }
    /**
     * Sends an image as three elements, in order: the image, a marker text "TIMImageElem", and the
     * sender's JSON profile. Receivers tell image messages apart by the marker, so this order must
     * not change. If adding any element fails, the send stops silently.
     */
    private void sendMessagePictureToIm(final String imagePath, final int fileOrImg) {

        LogUtils.i("TESTMESSAGEJSON", "图片路径：" + imagePath);

        // This local id is captured before sending and later matched to the server seq through
        // setAboutTimeMessageSeq.
        String myUniqueId = AppUtil.getTenTime();

        String messageJsonRemoveBracket = "";

        try {

            JSONObject messageObject = new JSONObject();
            messageObject.put("senderAvatar", String.valueOf(AppUtil.getUserAvatar()));
            messageObject.put("senderNickName", String.valueOf(AppUtil.getUserNickName()));
            // The medal JSON is wrapped in an object and read back so the array goes in as a JSON
            // value, not a quoted string. Malformed medal data throws here and the send is aborted
            // by the empty-payload check.
            messageObject.put("medalData", new JSONObject("{'medalData':" + getUserMedalJson() + "}").get("medalData"));
            JSONArray JSONArrayMessage = new JSONArray();
            JSONArrayMessage.put(messageObject);
            String orderJsonString = NBSJSONArrayInstrumentation.toString(JSONArrayMessage);
            // 把“[]” 去掉。
            String messageJsonRemoveFirst = orderJsonString.substring(1, orderJsonString.length());
            messageJsonRemoveBracket = messageJsonRemoveFirst.substring(0, messageJsonRemoveFirst.length() - 1);

        } catch (JSONException e) {

            e.printStackTrace();

        }
        if (TextUtils.isEmpty(messageJsonRemoveBracket)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }
        LogUtils.i("TESTMESSAGEJSON", messageJsonRemoveBracket);

        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupId);
        final TIMMessage timMessage = new TIMMessage();
        // The sender is set to the group id rather than the user id.
        timMessage.setSender(mGroupId);

        final TIMImageElem image = new TIMImageElem();
        image.setPath(imagePath);


        final TIMTextElem timTextImageTitle = new TIMTextElem();
        String  imageElemText = "TIMImageElem";
        timTextImageTitle.setText(imageElemText);

        final TIMTextElem timTextElemMessage = new TIMTextElem();
        timTextElemMessage.setText(messageJsonRemoveBracket);


        if (timMessage.addElement(image) != 0) {

            return;

        }
        if (timMessage.addElement(timTextImageTitle) != 0) {

            return;

        }
        if (timMessage.addElement(timTextElemMessage) != 0) {

            return;

        }
        // 消息离线推送设置
        timMessage.setOfflinePushSettings(setMessageOfflinePushStyle(true, "[图片]"));


        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {

            @Override
            public void onError(int i, String s) {

                ToastUtils.showLongToast("发送失败，请稍后重试");
                LogUtils.i("TESTGROUPTEXT", i + "--");

            }

            @Override
            public void onSuccess(TIMMessage timMessage) {

                // On success the message is saved to the local chat database under its server seq;
                // an empty seq is stored if the returned message is null.
                createGroupConversation("image","");
                showContributionTag("image");

                LogUtils.i("TESTGROUPTEXT", "发送成功");
                String uniqueId = "";
                if (timMessage != null) {
                    uniqueId = String.valueOf(timMessage.getSeq());
                }

                if (mGroupChatListAdapter != null) {

                    mGroupChatListAdapter.setAboutTimeMessageSeq(myUniqueId, uniqueId);

                }

                LogUtils.i("TESTGROUPTEXT", "图片的消息唯一id" + uniqueId);

                addDataBaseChatData(AppUtil.getUserId(), "TIMImageElem", imagePath, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), myUniqueId, "", "",
                        "", "", "", "", "", "",uniqueId,"","","","","","","","","","","","","");
            }

        });

    }

    /**
     * Adds an image entry to the history list according to addTo: "addTo" is the user's own
     * display entry, "receive" is an incoming one, "addDataBase" is a stored record, and
     * "receiveAddDataBase" first loads the sender's profile. Any other value, or an empty one,
     * does nothing.
     */
    private void addGroupToHistoryChatImageBody(String userId, String content, String addTo, String seq, String time, String avatar, String nickName, List<Integer> medalNumList) {

        // 判断数据源 是add to 还是 receive。
        if (TextUtils.isEmpty(addTo)) {

            return;

        }
        // addTo 类型消息。
        if ("addTo".equals(addTo)) {

            MyGroupChatListBean groupChatShowList = new MyGroupChatListBean();
            groupChatShowList.setType("TIMImageElem");
            groupChatShowList.setMessage(content);
            // userId and time must be decimal integers; any other text throws
            // NumberFormatException.
            groupChatShowList.setFrom_id(Integer.parseInt(userId));
            groupChatShowList.setNickname(nickName);
            groupChatShowList.setAvatar_url(avatar);
            groupChatShowList.setCtime(Integer.parseInt(time));
            groupChatShowList.setMsg_seq(seq);
            String atTime = getAtPresentMessageTime();
            groupChatShowList.setMessageTime(atTime);
            if (mGroupChatListAdapter != null) {

                mGroupChatListAdapter.addGroupListData(groupChatShowList);

                // Scrolls to the last item; the ternary keeps an empty list at position 0 instead
                // of -1.
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);

            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);

            etGroupChat.setText("");

            return;

        }
        // receive 消息类型。
        if ("receive".equals(addTo)) {

            addGroupImageChatHistoryToReceive(userId, content, nickName, avatar, seq, medalNumList);

            return;
        }
        // 数据库消息类型。
        if ("addDataBase".equals(addTo)) {

            ChatRecord mChatRecord = new ChatRecord();
            mChatRecord.setChatType("TIMImageElem");
            mChatRecord.setMessage(content);
            mChatRecord.setFromId(userId);
            // The stored record uses the current user's name and avatar, not the arguments, so
            // this branch is only right for the user's own messages.
            mChatRecord.setNickname(AppUtil.getUserNickName());
            mChatRecord.setAvatarUrl(AppUtil.getUserAvatar());
            mChatRecord.setCtime(time);
            String atTime = getAtPresentMessageTime();
            mChatRecord.setMessageTime(atTime);
            mChatRecord.setMessageUniquenessId(seq);


            if (mGroupChatListAdapter != null) {

                mGroupChatListAdapter.addDataBaseGroupListData(mChatRecord);


                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);

            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);

            etGroupChat.setText("");

            return;

        }
        // 数据库消息类型。
        if ("receiveAddDataBase".equals(addTo)) {

            getGroupMemberUserInfo(userId, "IMAGE",
                    content, "receiveAddDataBase", "", seq, "", "", "", "");

            return;

        }

    }

    /**
     * Adds an image item to the live chat list, or hands an incoming one to the receive builder.
     * It does nothing unless the list and adapter exist and addTo is "addTo" or "receive".
     */
    private void createGroupImageMessageBody(String userId, String content, String addTo, String seq, String time, String avatar, String nickName, List<Integer> medalNumList) {

        if (mGroupChatBeansList == null || mGroupChatListAdapter == null) {

            return;

        }
        // 判断数据源 是add to 还是 receive。
        if (TextUtils.isEmpty(addTo)) {

            return;

        }
        // addTo 类型消息。
        if ("addTo".equals(addTo)) {

            GroupChatBean groupChatShowList = new GroupChatBean();
            groupChatShowList.setType("TIMImageElem");
            groupChatShowList.setMessage(content);
            groupChatShowList.setFrom_id(Integer.parseInt(userId));
            groupChatShowList.setNickname(nickName);
            groupChatShowList.setCtime(Integer.parseInt(time));
            groupChatShowList.setAvatar_url(avatar);
            groupChatShowList.setMsg_seq(seq);

            mGroupChatBeansList.add(groupChatShowList);
            // The whole list is passed back to the adapter after each append, so the adapter must
            // treat it as the full data set, not a delta.
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);

            rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);

            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);

            etGroupChat.setText("");

            return;

        }
        // receive 消息类型。
        if ("receive".equals(addTo)) {

            createGroupImageMessageBodyToReceive(userId, content, nickName, avatar, "", seq, medalNumList, time);

            return;
        }

    }
}

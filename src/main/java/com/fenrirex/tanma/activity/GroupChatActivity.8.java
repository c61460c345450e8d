package com.fenrirex.tanma.activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.bean.eventbus.CloseGroupChatEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Group chat screen for the group in mGroupId. It builds, sends and lists card messages through
 * the Tencent IM SDK, and keeps the adapter's list in step with local history.
 */
public class GroupChatActivity extends AppCompatActivity implements
        GroupChatListAdapter.OnClickShareCardItemListener,
        GroupChatListAdapter.OnGroupChatImageItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        GroupChatListAdapter.OnGroupRemarkItemClickListener,
        GroupChatListAdapter.OnGroupDisclosureItemClickListener,
        GroupChatListAdapter.OnClickItemLongListener,
        GroupChatListAdapter.OnClickSelectItemListener,
        GroupChatListAdapter.OnLocationItemViewListener,
        RecyclerViewScrollListener.OnLoadListener,
        GroupChatListAdapter.OnClickAgreeListener,
        GroupChatListAdapter.OnGroupChatHeadClickListener,
        GroupChatListAdapter.OnClickCollectQuestionItemListener,
        GroupChatListAdapter.OnGroupChatMedalClickListener,
        GroupChatListAdapter.OnClickReservationItemListener,
        GroupChatListAdapter.OnGroupChatHeadLongClickListener {

    //该群聊的相应的id
    private String mGroupId;

    //是否数据库已经具有数据
    private boolean mIsDataBaseHaveChat;
    private GroupChatRecordBean mGroupChatRecordBean;
    //聊天适配器
    private GroupChatListAdapter mGroupChatListAdapter;

    //分享的征集问题id
    private String mCollectQuestionId;

    //板块id
    private String mRemarkId;


    /***
     * 执行收到同意或反对消息
     * @param messageSeq
     * @param messageElementType
     */
    private void executeReceiveAgreeMessage(String agreeId, String state, String messageSeq, String messageElementType){

        // Any missing state, sequence or element type drops the update without touching the list.
        if (TextUtils.isEmpty(state) || TextUtils.isEmpty(messageSeq) || TextUtils.isEmpty(messageElementType)) {
            return;
        }
        LogUtils.i("TESTQWDQW","messageSeq："+messageSeq);
        if (mGroupChatListAdapter != null) {
            // -1 means no message in the list carries this sequence, so nothing is changed.
            int myAgreePosition = mGroupChatListAdapter.getGroupChatListValueIndex(messageSeq);
            LogUtils.i("TESTQWDQW","myAgreePosition："+myAgreePosition);
            if(myAgreePosition != -1){
                int agreeNum = mGroupChatListAdapter.getMessageAgree(myAgreePosition, messageSeq);
                LogUtils.i("TESTQWDQW","agreeNum："+agreeNum);
                // Only the exact string "Agree" adds one. Any other non-empty state subtracts one,
                // and no floor at zero is applied here.
                if("Agree".equals(state)){
                    agreeNum = agreeNum + 1;
                }else {
                    agreeNum = agreeNum - 1;
                }
                // The count is stored as a string, then only that row is redrawn.
                mGroupChatListAdapter.setMessageAgree(myAgreePosition,messageSeq,String.valueOf(agreeNum));
                mGroupChatListAdapter.notifyItemChanged(myAgreePosition);
            }
        }

    }

    /***
     * 获取讨论卡片的详细信息
     * @param disclosureId
     * @param showType
     * @param currentTime
     */
    private void getDisclosureCardView(String userId, String disclosureId, String disclosureSendUserName, String disclosureSendUserHead, String showType, String currentTime) {
        // An empty disclosure id sends no request.
        if (!TextUtils.isEmpty(disclosureId)) {
            TMNetWork.doGet("GroupChatActivity", "/group/getDisclosureData?disclosure_id=" + disclosureId, new OkHttpResultCallBack() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read before the status check. An OkHttp body can be read only
                    // once, and here it is also logged on failure.
                    String responseBody = response.body().string();
                    LogUtils.i("TESTDISCLOSUREINFO",responseBody);
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            int code = jsonObject.getInt("code");
                            // A non-200 code in the JSON is ignored silently, even with an HTTP
                            // success status.
                            if (200 == code) {
                                JSONObject dataJson = jsonObject.getJSONObject("data");
                                String disclosureTitle = dataJson.getString("disclosure_detail");
                                String disclosureImage = dataJson.getString("blur_img_url");
                                int lookNum = dataJson.getInt("disclosure_looks_num");
                                int agreeNum = dataJson.getInt("disclosure_agree_num");
                                // OkHttp calls back on a worker thread, so the branching that
                                // touches views and fields runs on the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Show types "1" and "2" fall through both checks and do
                                        // nothing here. Only "receiveAddDataBase", "3" and "4" act
                                        // once the card data has loaded.
                                        if (TextUtils.isEmpty(showType) || !"1".equals(showType)) {
                                            if (TextUtils.isEmpty(showType) || !"2".equals(showType)) {

                                                if (!TextUtils.isEmpty(showType) && "receiveAddDataBase".equals(showType)) {
                                                    //收到分享消息，添加数据库
                                                    receiveGroupToDataBaseHistoryDisclosureCardBody(userId, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, disclosureSendUserName, disclosureSendUserHead, currentTime);
                                                } else if (!TextUtils.isEmpty(showType) && "3".equals(showType)) {
                                                    // Picks the mode for sendDisclosureShareMessage. It
                                                    // passes 1 when server history exists and the local
                                                    // database holds no chat, 2 when the database
                                                    // already has chat, 0 when the adapter has no list
                                                    // yet, and 1 in any other case.
                                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                        // Type "3" passes "isSharedDisclosure" as the last
                                                        // argument. Type "4" sends the same card with ""
                                                        // there, so only the two differ in that flag.
                                                        sendDisclosureShareMessage(userId, 1, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "isSharedDisclosure");
                                                    } else if (mIsDataBaseHaveChat) {
                                                        sendDisclosureShareMessage(userId, 2, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "isSharedDisclosure");
                                                    } else {
                                                        if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                            sendDisclosureShareMessage(userId, 0, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "isSharedDisclosure");
                                                        } else {
                                                            sendDisclosureShareMessage(userId, 1, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "isSharedDisclosure");
                                                        }
                                                    }
                                                } else if (!TextUtils.isEmpty(showType) && "4".equals(showType)) {
                                                    // Same mode choice as type "3". Keep the two blocks
                                                    // in step if either changes.
                                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                        sendDisclosureShareMessage(userId, 1, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "");
                                                    } else if (mIsDataBaseHaveChat) {
                                                        sendDisclosureShareMessage(userId, 2, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "");
                                                    } else {
                                                        if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                            sendDisclosureShareMessage(userId, 0, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "");
                                                        } else {
                                                            sendDisclosureShareMessage(userId, 1, disclosureId, disclosureTitle, disclosureImage, lookNum, agreeNum, currentTime, "");
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            // A missing or mistyped field throws JSONException, so no card is
                            // produced. The user sees nothing.
                            e.printStackTrace();
                        }
                    }
                }

                // Network failures are swallowed, so the card simply never appears.
                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
        }
    }


    /***
     * 发送心言卡片
     */
    private void selectSendIdeaMessage(String userId, String remarkId, String content, String imgUrl, int lookNum, int agreeNum) {
        LogUtils.i("TESTIDEACONTENT", "content:"+content);
        // Same 1/2/0 mode rule as the remark card. "idea" goes in the slot where getRemarkCardView
        // passes musicId, and url, image and time are left empty.
        if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
            sendRemarkShareMessage(userId, "idea", 1, remarkId, "", content, imgUrl, "", lookNum, agreeNum, "", "isSharedRemark");
        } else if (mIsDataBaseHaveChat) {
            sendRemarkShareMessage(userId, "idea", 2, remarkId, "", content, imgUrl, "", lookNum, agreeNum, "", "isSharedRemark");
        } else {
            if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                sendRemarkShareMessage(userId, "idea", 0, remarkId, "", content, imgUrl, "", lookNum, agreeNum, "", "isSharedRemark");
            } else {
                sendRemarkShareMessage(userId, "idea", 1, remarkId, "", content, imgUrl, "", lookNum, agreeNum, "", "isSharedRemark");
            }
        }
    }


    /***
     * 获取心言卡片的数据。
     * @param showType
     */
    private void getRemarkCardView(String userId, String musicId, String remarkId, String remarkSendUserName, String remarkSendUserHead, String showType, String currentTime) {
        // An empty remark id sends no request.
        if (!TextUtils.isEmpty(remarkId)) {
            TMNetWork.doGet("GroupChatActivity", "/group/getRemarkdata?remark_id=" + remarkId, new OkHttpResultCallBack() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read once before the status check, the same as the disclosure fetch.
                    String responseBody = response.body().string();
                    LogUtils.i("TESTREMARKINFO",responseBody);
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            int code = jsonObject.getInt("code");
                            if (200 == code) {
                                JSONObject dataJson = jsonObject.getJSONObject("data");
                                String remarkUrl = dataJson.getString("url");
                                String remarkTitle = dataJson.getString("remark");
                                String remarkImage = dataJson.getString("title");
                                String remarkSendImgUrl = dataJson.getString("img_url");
                                int lookNum = dataJson.getInt("remark_looks_num");
                                int agreeNum = dataJson.getInt("agree_num");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Like the disclosure card, show types "1" and "2" take no
                                        // action after the fetch.
                                        if (TextUtils.isEmpty(showType) || !"1".equals(showType)) {
                                            if (TextUtils.isEmpty(showType) || !"2".equals(showType)) {

                                                if (!TextUtils.isEmpty(showType) && "receiveAddDataBase".equals(showType)) {
                                                    //收到分享消息，添加数据库
                                                    receiveGroupToDataBaseHistoryRemarkCardBody(userId, mRemarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, remarkSendUserName, remarkSendUserHead, currentTime);
                                                } else if (!TextUtils.isEmpty(showType) && "3".equals(showType)) {
                                                    // Picks the mode for sendRemarkShareMessage with the
                                                    // same rule as the disclosure card: 1 for server
                                                    // history only, 2 for database chat, 0 for a missing
                                                    // adapter list, otherwise 1.
                                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                        sendRemarkShareMessage(userId, musicId, 1, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "isSharedRemark");
                                                    } else if (mIsDataBaseHaveChat) {
                                                        sendRemarkShareMessage(userId, musicId, 2, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "isSharedRemark");

                                                    } else {
                                                        if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                            sendRemarkShareMessage(userId, musicId, 0, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "isSharedRemark");
                                                        } else {
                                                            sendRemarkShareMessage(userId, musicId, 1, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "isSharedRemark");
                                                        }
                                                    }
                                                } else if (!TextUtils.isEmpty(showType) && "4".equals(showType)) {
                                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                        sendRemarkShareMessage(userId, musicId, 1, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "");
                                                    } else if (mIsDataBaseHaveChat) {
                                                        sendRemarkShareMessage(userId, musicId, 2, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "");
                                                    } else {
                                                        if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                            sendRemarkShareMessage(userId, musicId, 0, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "");
                                                        } else {
                                                            sendRemarkShareMessage(userId, musicId, 1, remarkId, remarkUrl, remarkTitle, remarkSendImgUrl, remarkImage, lookNum, agreeNum, currentTime, "");
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            // Any missing key in the remark data aborts the whole card.
                            e.printStackTrace();
                        }
                    }
                }

                // Failures are ignored, the same as the disclosure fetch.
                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
        }
    }


    /***
     * 发送征集问题卡片
     * @param systemAddMessageType 1:追加到历史记录,2:追加到数据库记录,其他:新建历史记录
     */
    private void sendCollectQuestionShareMessage(String userId, int systemAddMessageType, String collectId, String collectTitle, String collectImg, String collectMoney, String collectNum, String collectAnswerNum, String isShareCollect) {
        // Taken once so the history card, the adapter's time label and the database row all share
        // the same time value.
        String currentTime = AppUtil.getTenTime();
        String propertyCollectCardBody;
        try {
            JSONObject collectCardBody = new JSONObject();
            collectCardBody.put("senderAvatar", String.valueOf(AppUtil.getUserAvatar()));
            collectCardBody.put("senderNickName", String.valueOf(AppUtil.getUserNickName()));
            collectCardBody.put("collectTitle", String.valueOf(collectTitle));
            collectCardBody.put("collectImg", String.valueOf(collectImg));
            collectCardBody.put("collectNum", String.valueOf(collectNum));
            collectCardBody.put("collectMoney", String.valueOf(collectMoney));
            collectCardBody.put("collectAnswerNum", String.valueOf(collectAnswerNum));
            // The medal JSON text is parsed into a JSON value, so medalData is nested as an object
            // or array rather than a quoted string. If parsing throws JSONException, the whole
            // body becomes empty.
            collectCardBody.put("medalData", new JSONTokener(String.valueOf(getUserMedalJson())).nextValue());
            propertyCollectCardBody = collectCardBody.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            propertyCollectCardBody = "";
        }
        LogUtils.i("TESTMESSAGEJSON", propertyCollectCardBody);
        // An empty body means the JSON build failed. The send is abandoned with a toast, and no
        // history card is added.
        if (TextUtils.isEmpty(propertyCollectCardBody)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }

        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupId);
        TIMMessage message = new TIMMessage();
        // The sender is set to the group id, not the user id.
        message.setSender(mGroupId);

        TIMTextElem collectIdElem = new TIMTextElem();
        collectIdElem.setText(collectId);

        TIMTextElem collectTypeElem = new TIMTextElem();
        collectTypeElem.setText("CollectQuestion");

        TIMTextElem collectCardBodyElem = new TIMTextElem();
        collectCardBodyElem.setText(propertyCollectCardBody);

        //插入征集卡片类型，collectIdElem，collectTypeElem，collectCardBodyElem
        if (message.addElement(collectIdElem) != 0) {
            return;
        }
        if (message.addElement(collectTypeElem) != 0) {
            return;
        }
        if (message.addElement(collectCardBodyElem) != 0) {
            return;
        }
        // Offline push uses the "[征集卡片]" label for this card type.
        message.setOfflinePushSettings(setMessageOfflinePushStyle(true, "[征集卡片]"));

        // The local card goes into history before the send result is known. onError only shows a
        // toast, so the card stays even when sending fails.
        if (systemAddMessageType == 1) {
            //添加card到历史记录
            addGroupToHistoryChatCollectCardBody(AppUtil.getUserId(), collectId, "addTo", collectTitle, collectImg, collectMoney, collectNum, collectAnswerNum, "", currentTime, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
        } else if (systemAddMessageType == 2) {
            //添加card到历史记录
            addGroupToHistoryChatCollectCardBody(AppUtil.getUserId(), collectId, "addDataBase", collectTitle, collectImg, collectMoney, collectNum, collectAnswerNum, "", currentTime, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
        } else {
            //添加card到历史记录
            createGroupToHistoryChatCollectCardBody(AppUtil.getUserId(), collectId, "addTo", collectTitle, collectImg, collectMoney, collectNum, collectAnswerNum, "", currentTime, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
        }
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String errMsg) {
                ToastUtils.showLongToast("发送失败，请稍后重试");
                LogUtils.i("TESTDISCLOSURE", i + "--");
            }

            @Override
            public void onSuccess(TIMMessage message) {
                // Runs only after the SDK confirms delivery, along with everything that follows in
                // this callback.
                createGroupConversation("collect", "");
                String messageSeq;
                // If the SDK hands back no message, the sequence becomes "". The adapter and
                // database still get called with that empty value.
                if (message != null) {
                    messageSeq = String.valueOf(message.getSeq());
                } else {
                    messageSeq = "";
                }
                if (mGroupChatListAdapter != null) {
                    //设置时间下方文本内容
                    mGroupChatListAdapter.setAboutTimeMessageSeq(currentTime, messageSeq);
                }
                try {
                    // The encoding exception is only logged, and the dialog and database write
                    // below still run.
                    shareQuestion(collectId, "", "", "collect");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The follow-up dialog appears only when the caller passed "collectQuestion".
                // Other callers finish silently after the share call.
                if (!TextUtils.isEmpty(isShareCollect) && "collectQuestion".equals(isShareCollect)) {
                    //分享成功
                    OverallDialog.newInstance()
                            .setContentText("分享成功! 是否继续留在该群聊?")
                            .setClickOutCancel(false)
                            .hideCancel(false)
                            .setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
                                @Override
                                public void setCancelClick() {
                                    // Cancel closes this screen.
                                    finish();
                                }
                            })
                            .setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
                                @Override
                                public void setConfirmClick() {
                                    CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
                                    closeGroupChatEvent.setGroupId(mGroupId);
                                    // Confirm keeps the user in the chat. It posts a close event
                                    // flagged as not coming from the group chat, carrying this
                                    // group's id.
                                    closeGroupChatEvent.setCloseFromGroupChat(false);
                                    EventBus.getDefault().post(closeGroupChatEvent);
                                }
                            })
                            .activityShow(getSupportFragmentManager());
                }

                // The database row is written only after a successful send, unlike the history
                // card added earlier.
                addCollectDataBaseChatData(userId, "CollectQuestion", mCollectQuestionId, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), currentTime, messageSeq, collectTitle, collectImg, collectMoney, collectNum, collectAnswerNum);
            }
        });
    }

}

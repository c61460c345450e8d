package com.fenrirex.tanma.activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.AtUserBean;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.bean.MySelectedMessage;
import com.fenrirex.tanma.bean.eventbus.QuestionCompileAgainEvent;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.fenrirex.tanma.view.AtEditText;
import com.fenrirex.tanma.view.GlideEngine;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import java.util.ArrayList;
import java.util.List;

public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener, GroupChatListAdapter.OnGroupChatImageItemClickListener, SwipeRefreshLayout.OnRefreshListener, GroupChatListAdapter.OnGroupRemarkItemClickListener, GroupChatListAdapter.OnGroupDisclosureItemClickListener, GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener, GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener, GroupChatListAdapter.OnClickAgreeListener, GroupChatListAdapter.OnGroupChatHeadClickListener, GroupChatListAdapter.OnClickCollectQuestionItemListener, GroupChatListAdapter.OnGroupChatMedalClickListener, GroupChatListAdapter.OnClickReservationItemListener, GroupChatListAdapter.OnGroupChatHeadLongClickListener {
    private GroupChatListAdapter mGroupChatListAdapter;
    private String mGroupId;
    private String mGroupName;
    private String mGroupDetail;
    private String mGroupImageUrl;
    private LinearLayoutManager mLm;
    private String mGroupShowId;
    private GroupChatRecordBean mGroupChatRecordBean;
    private boolean mIsRelpy = false;
    private String mHavaReplyMessage;
    private boolean mIsFirstOffLineDataBaseFlag;
    private String mToReplySeq;
    private String mToReplyUserId;
    private String mToReplyContent;
    private String mToReplyNickName;
    private String groupEditMessage;

    AtEditText etGroupChat;
    ImageView ivGroupChatAdd;
    TextView tvGroupChatSendMessage;
    LinearLayout llGroupChatConsoleAdd;
    TextView tvGroupChatAddPicture;
    TextView tvGroupChatAddQuestion;
    TextView tvGroupChatAppointmentCard;
    TextView tvGroupChatTopicCard;
    TextView tvGroupHotTop;
    TextView tvGroupTopic;
    TextView tvTitleBack;
    TextView tvTitleMore;
    ImageView ivReply;
    LinearLayout llBottomReply;


    RelativeLayout rlSelectMessageToAsk;
    TextView tvSelectMessageToAsk;
    // 提醒
    TextView tvRemind;
    LinearLayout llBottomRemind;
    ImageView ivDeleteRemind;
    ImageView ivReplyLocation;
    TextView tvReplyLocation;
    LinearLayout llBottomReplyLocation;
    // 进入小组
    Button btIntoGroup;

    private int showType;
    // 数据库是否有聊天数据
    private boolean mIsDataBaseHaveChat;
    // 表情布局
    RelativeLayout rlEmojiGroups;
    ImageView tvGroupChatEmoji;
    private String time;
    private Message message;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGroupHotTop:
                GroupHotTopActivity.redirectTo(this, mGroupId, mGroupDetail);
                UmCtEventUtils.clickPointEvent("click_hot_group_event", "GroupChatActivity");
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.tvGroupTopic:
                GroupTopicListActivity.redirectTo(this, mGroupId);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.tvTitleBack:
                this.onBackPressed();
                break;
            case R.id.btIntoGroup:
                // Opens this group's chat again with the same details and closes the current
                // screen, so the back stack does not hold two copies.
                redirectTo(this, mGroupId, mGroupName, mGroupDetail, mGroupImageUrl);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                this.finish();
                break;
            case R.id.tvGroupChatSendMessage:
                // While this flag is set, no text or picture is sent and a network error toast
                // asks the user to leave and retry.
                if (mIsFirstOffLineDataBaseFlag) {
                    ToastUtils.showLongToast("网络错误，请退出页面后重试");
                    return;
                }
                // The text is read once here for the sensitive word check at the end. The senders
                // below read it again through getGroupEtMessageContent().
                groupEditMessage = getGroupEtMessageContent();
                // 获取当前时间
                time = AppUtil.getTenTime();

                // Pending @ mentions take priority over replies and plain text. The user ids and
                // names are joined with commas in the same order, so ids "a","b" with names
                // "X","Y" give "a,b" and "X,Y". The case returns here, so a message with mentions
                // is never also sent as a reply, and the sensitive word check at the end is not
                // reached.
                if (etGroupChat.mRangeManager != null && etGroupChat.mRangeManager.size() > 0) {
                    StringBuilder userIds = new StringBuilder();
                    StringBuilder names = new StringBuilder();

                    for (AtUserBean obj : etGroupChat.mRangeManager) {
                        if (userIds.length() > 0) {
                            userIds.append(",");
                        }
                        if (names.length() > 0) {
                            names.append(",");
                        }
                        userIds.append(obj.getUserId());
                        names.append(obj.getName());
                    }
                    LogUtils.d("TESTSB", userIds.toString());
                    if (!TextUtils.isEmpty(userIds.toString()) && !TextUtils.isEmpty(names.toString())) {
                        // Picks the send mode passed as the last argument. 1 is used when the
                        // history came from the server record and the local database has none, 2
                        // when the database already holds chat, and 0 when the adapter exists but
                        // has no list yet. Any other case falls back to 1, including a null
                        // adapter.
                        if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                            LogUtils.i("TESTERROR", "接口");
                            sendRemindMessage(userIds.toString(), names.toString(), getGroupEtMessageContent(), 1);
                        } else if (mIsDataBaseHaveChat) {
                            LogUtils.i("TESTERROR", "数据库");
                            sendRemindMessage(userIds.toString(), names.toString(), getGroupEtMessageContent(), 2);
                        }else {
                            if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                LogUtils.i("TESTERROR", "空");
                                sendRemindMessage(userIds.toString(), names.toString(), getGroupEtMessageContent(), 0);
                            } else {
                                sendRemindMessage(userIds.toString(), names.toString(), getGroupEtMessageContent(), 1);
                            }
                        }
                    }
                    UmCtEventUtils.clickPointEvent("click_send_message_event", "GroupChatActivity");
                    return;
                }
                // A non-empty reply sequence means a reply target was chosen. Each branch returns,
                // so a reply never also goes through the plain text path below.
                if (!TextUtils.isEmpty(mToReplySeq)) {
                    // 回复
                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                        LogUtils.i("TESTERROR", "接口");
                        sendTextReplyMessage(getGroupEtMessageContent(), 1, mToReplySeq, mToReplyUserId, mToReplyContent, mToReplyNickName);
                        return;
                    } else if (mIsDataBaseHaveChat) {
                        LogUtils.i("TESTERROR", "数据库");
                        sendTextReplyMessage(getGroupEtMessageContent(), 2, mToReplySeq, mToReplyUserId, mToReplyContent, mToReplyNickName);
                        return;
                    }else {
                        if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                            LogUtils.i("TESTERROR", "空");
                            sendTextReplyMessage(getGroupEtMessageContent(), 0, mToReplySeq, mToReplyUserId, mToReplyContent, mToReplyNickName);
                            return;
                        }
                        sendTextReplyMessage(getGroupEtMessageContent(), 1, mToReplySeq, mToReplyUserId, mToReplyContent, mToReplyNickName);
                    }
                    return;
                }
                // Plain text uses the same mode choice as mentions and replies. showType records
                // it, as 0, 1 or 2, for use after the send.
                if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                    LogUtils.i("TESTERROR", "接口");
                    addGroupToHistoryChatTextBody(AppUtil.getUserId(), getGroupEtMessageContent(), "addTo", "", time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                    showType = 1;
                } else if (mIsDataBaseHaveChat) {
                    LogUtils.i("TESTERROR", "数据库");
                    addGroupToHistoryChatTextBody(AppUtil.getUserId(), getGroupEtMessageContent(), "addDataBase", "", time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                    showType = 2;
                }else {
                    // With the adapter present but its list still null there is no history to add
                    // to, so a new message body is created instead of being appended.
                    if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                        LogUtils.i("TESTERROR", "空");
                        createGroupTextMessageBody(AppUtil.getUserId(), getGroupEtMessageContent(), "addTo", "", time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                        showType = 0;
                    } else {
                        showType = 1;
                        addGroupToHistoryChatTextBody(AppUtil.getUserId(), getGroupEtMessageContent(), "addTo", "", time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                    }
                }
                // Runs only for plain text. The mention and reply paths return before reaching it.
                checkSensitiveWords(groupEditMessage);
                break;
            case R.id.tvSelectMessageToAskCancel:
                if (mGroupChatListAdapter != null) {
                    // Cancelling also clears the current selection, so the next time selection
                    // mode is entered nothing is pre-selected.
                    mGroupChatListAdapter.setShowSelected(false);
                    mGroupChatListAdapter.clearSelectedListData();
                    mGroupChatListAdapter.notifyDataSetChanged();
                }
                rlSelectMessageToAsk.setVisibility(View.GONE);
                break;
            case R.id.tvTitleMore:
                GroupMemberActivity.redirectTo(this, mGroupId, mGroupImageUrl, mGroupName, mGroupDetail);
                UmCtEventUtils.clickPointEvent("click_group_set_up_event", "GroupChatActivity");
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.ivGroupChatAdd:
                // The add panel stays closed while a reply is being composed.
                if (mIsRelpy) {
                    return;
                }
                // The keyboard and the emoji panel are hidden first so that only one bottom panel
                // is shown at a time.
                shutDownSoftInputFromWindow(etGroupChat);
                rlEmojiGroups.setVisibility(View.GONE);
                if (llGroupChatConsoleAdd.getVisibility() == View.VISIBLE) {
                    llGroupChatConsoleAdd.setVisibility(View.GONE);
                } else if (llGroupChatConsoleAdd.getVisibility() == View.GONE) {
                    llGroupChatConsoleAdd.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.tvGroupChatEmoji:
                // Focus is cleared so the keyboard does not come back while the emoji panel is
                // open.
                etGroupChat.clearFocus();
                //根据Emoji是否显示对其隐藏
                if (rlEmojiGroups.getVisibility() == View.VISIBLE) {
                    shutDownSoftInputFromWindow(etGroupChat);
                    rlEmojiGroups.setVisibility(View.GONE);
                } else {
                    shutDownSoftInputFromWindow(etGroupChat);
                    showFaceViewGroup();
                }
                break;
            case R.id.tvGroupChatAddPicture:
                llGroupChatConsoleAdd.setVisibility(View.GONE);
                // The picker allows 1 to 9 images, returns none when nothing is chosen, and
                // compresses at quality 20. Files under 100 are left uncompressed. The results
                // arrive in the callback, not in onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .theme(R.style.PictureSelectStyle)
                        .isWeChatStyle(false)
                        .isUseCustomCamera(false)
                        .setPictureStyle(AppUtil.mPictureParameterStyle)
                        .maxSelectNum(9)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isReturnEmpty(false)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .compressQuality(20)
                        .synOrAsy(true)//同步true或异步false 压缩
                        .isGif(false)
                        .openClickSound(false)
                        .minimumCompressSize(100)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Each picked image is handled on its own. The offline check
                                // returns from the whole callback, so none of the remaining images
                                // are sent, while an item with an empty path is only skipped.
                                for (LocalMedia media : result) {
                                    if (llGroupChatConsoleAdd != null) {
                                        llGroupChatConsoleAdd.setVisibility(View.GONE);
                                    }
                                    if (mIsFirstOffLineDataBaseFlag) {
                                        ToastUtils.showLongToast("网络错误，请退出页面后重试");
                                        return;
                                    }
                                    if (TextUtils.isEmpty(media.getPath())) {
                                        continue;
                                    }
                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        LogUtils.i("TEST2312QWD","图片路径："+media.getCompressPath());
                                        addGroupToHistoryChatImageBody(AppUtil.getUserId(), media.getCompressPath(), "addTo", "", AppUtil.getTenTime(), AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                                        // The image is first added to the list, and it is sent to
                                        // IM only when decodeImage returns false for the
                                        // compressed path.
                                        if (!decodeImage(media.getCompressPath())) {
                                            sendMessagePictureToIm(media.getCompressPath(), 1);
                                        }

                                    } else if (mIsDataBaseHaveChat) {
                                        addGroupToHistoryChatImageBody(AppUtil.getUserId(), media.getCompressPath(), "addDataBase", "", AppUtil.getTenTime(), AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                                        if (!decodeImage(media.getCompressPath())) {
                                            sendMessagePictureToIm(media.getCompressPath(), 2);
                                        }
                                    } else {
                                        if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                            createGroupImageMessageBody(AppUtil.getUserId(), media.getCompressPath(), "addTo", "", AppUtil.getTenTime(), AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                                            if (!decodeImage(media.getCompressPath())) {
                                                sendMessagePictureToIm(media.getCompressPath(), 0);
                                            }
                                            // Skips the shared send below so the image is not sent
                                            // twice with mode 1.
                                            continue;
                                        }
                                        createGroupImageMessageBody(AppUtil.getUserId(), media.getCompressPath(), "addTo", "", AppUtil.getTenTime(), AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
                                        if (!decodeImage(media.getCompressPath())) {
                                            sendMessagePictureToIm(media.getCompressPath(), 1);
                                        }
                                    }
                                }
                            }
                        });
                break;
            case R.id.tvGroupChatAddQuestion:
                llGroupChatConsoleAdd.setVisibility(View.GONE);
                Intent topicTalkIntent = new Intent(this, GroupShareShowQuestionListActivity.class);
                topicTalkIntent.putExtra("groupId", mGroupId);
                // Request codes 6, 8 and 9 tell the question, appointment card and topic card
                // results apart when they return to this screen.
                startActivityForResult(topicTalkIntent, 6);
                break;
            case R.id.tvGroupChatAppointmentCard:
                llGroupChatConsoleAdd.setVisibility(View.GONE);
                // Without a group id the appointment card list is not opened; only the add panel
                // is closed.
                if (!TextUtils.isEmpty(mGroupId)) {
                    Intent intent = new Intent(this, GroupCreateAppointmentCardListActivity.class);
                    intent.putExtra("groupId", mGroupId);
                    intent.putExtra("groupName", mGroupName);
                    startActivityForResult(intent, 8);
                }

                break;
            case R.id.tvGroupChatTopicCard:
                llGroupChatConsoleAdd.setVisibility(View.GONE);
                Intent topicIntent = new Intent(this, GroupTopicActivity.class);
                startActivityForResult(topicIntent, 9);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.ivReply:
                // Clearing the reply fields ends reply mode. The send button checks mReplySeq, so
                // leaving it set would still send the next message as a reply.
                mToReplyUserId = "";
                mToReplySeq = "";
                mToReplyContent = "";
                mToReplyNickName = "";
                mIsRelpy = false;
                llBottomReply.setVisibility(View.GONE);
                break;
            case R.id.tvRemind:
                // If the text already ends with a typed "@", that character is deleted before the
                // "@all" mention is inserted, so the result holds one "@" and not two.
                int editSelect = etGroupChat.getSelectionStart();
                if (!TextUtils.isEmpty(etGroupChat.getText()) && etGroupChat.getText().toString().endsWith("@")) {
                    etGroupChat.getText().delete(editSelect - 1, editSelect);
                }
                insertAtText("@所有人 ", "1");
                llBottomRemind.setVisibility(View.GONE);
                break;
            case R.id.ivDeleteRemind:
                llBottomRemind.setVisibility(View.GONE);
                break;
            case R.id.ivReplyLocation:
                llBottomReplyLocation.setVisibility(View.GONE);
                break;
            case R.id.tvReplyLocation:
                // Without a reply message id, a layout manager or an adapter there is nothing to
                // scroll to.
                if (TextUtils.isEmpty(mHavaReplyMessage) || mLm == null || mGroupChatListAdapter == null) {
                    return;
                }
                int needAnimationPosition = mGroupChatListAdapter.getGroupChatListValueIndex(mHavaReplyMessage);
                LogUtils.i("TESTQQQQQAAA", "needAnimationPosition:" + needAnimationPosition);
                // When the replied message is already loaded, the list scrolls to it with a 400
                // pixel offset and refreshes that row. Otherwise a location screen opens with the
                // group details.
                if (needAnimationPosition != -1) {
                    llBottomReplyLocation.setVisibility(View.GONE);
                    mLm.scrollToPositionWithOffset(needAnimationPosition, 400);
                    mGroupChatListAdapter.setReturnItemViewListener(String.valueOf(needAnimationPosition), this);
                    mGroupChatListAdapter.notifyItemChanged(needAnimationPosition);
                } else {
                    redirectLocationTo(this, mHavaReplyMessage, "Group", mGroupId, mGroupName, mGroupImageUrl, mGroupShowId);
                    llBottomReplyLocation.setVisibility(View.GONE);
                }
                break;
            case R.id.tvSelectMessageToAsk:
                StringBuilder multiplePicContentMessage = new StringBuilder();
                ArrayList<String> imMultipleSelectPicUrl = null;
                if (mGroupChatListAdapter != null) {
                    List<MySelectedMessage> mySelectedMessageList = mGroupChatListAdapter.getSelectedListData();
                    // A null selection list means there is nothing to build a question from.
                    if (mySelectedMessageList == null) {
                        return;
                    }
                    for (MySelectedMessage selectedMessage : mySelectedMessageList) {
                        // Selected text messages are joined with one line break after each, and
                        // selected images are collected as URLs. Messages of any other type are
                        // ignored.
                        if (selectedMessage.isSelected() && !TextUtils.isEmpty(selectedMessage.getMessageType()) && "TIMTextElem".equals(selectedMessage.getMessageType())) {
                            multiplePicContentMessage.append(selectedMessage.getMessageContent()).append("\n");
                        } else if (selectedMessage.isSelected() && !TextUtils.isEmpty(selectedMessage.getMessageType()) && "TIMImageElem".equals(selectedMessage.getMessageType())) {
                            if (imMultipleSelectPicUrl == null) {
                                imMultipleSelectPicUrl = new ArrayList<>();
                            }
                            imMultipleSelectPicUrl.add(selectedMessage.getMessageContent());
                        }
                    }
                    // At least one text or image has to be selected before a question can be
                    // built.
                    if (TextUtils.isEmpty(multiplePicContentMessage.toString()) && (imMultipleSelectPicUrl == null || imMultipleSelectPicUrl.size() == 0)) {
                        ToastUtils.showLongToast("请选择聊天记录");
                        return;
                    }
                    if (imMultipleSelectPicUrl != null && imMultipleSelectPicUrl.size() > 0) {
                        // 相对路径的图片补全为完整地址
                        for (int i = 0; i < imMultipleSelectPicUrl.size(); i++) {
                            if (imMultipleSelectPicUrl.get(i).length() > 7 && !"https".equals(imMultipleSelectPicUrl.get(i).substring(0, 5)) && "msgfile".equals(imMultipleSelectPicUrl.get(i).substring(0, 7))) {
                                imMultipleSelectPicUrl.set(i, "https://images.example/" + imMultipleSelectPicUrl.get(i));
                            }
                        }
                    }
                    QuestionCompileAgainEvent questionCompileAgainEvent = new QuestionCompileAgainEvent();
                    questionCompileAgainEvent.setQuestionDetails(multiplePicContentMessage.toString());
                    questionCompileAgainEvent.setImageArrayList(imMultipleSelectPicUrl);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("QuestionCompileAgainEvent", questionCompileAgainEvent);
                    QuestionCompileActivity.redirectTo(this, bundle, "GroupChat");
                    // After the question screen is opened, selection mode is turned off and the
                    // selection is cleared, so the list goes back to normal.
                    if (mGroupChatListAdapter != null) {
                        mGroupChatListAdapter.setShowSelected(false);
                        mGroupChatListAdapter.clearSelectedListData();
                        if (imMultipleSelectPicUrl != null) {
                            imMultipleSelectPicUrl.clear();
                        }
                        mGroupChatListAdapter.notifyDataSetChanged();
                    }
                    rlSelectMessageToAsk.setVisibility(View.GONE);
                    LogUtils.i("TESTSNQWDQ", multiplePicContentMessage.toString());
                }
                break;
            default:
                break;
        }
    }
}

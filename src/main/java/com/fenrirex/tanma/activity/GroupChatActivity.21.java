package com.fenrirex.tanma.activity;

import android.annotation.SuppressLint;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.GroupChatBean;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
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
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatActivity extends AppCompatActivity
        implements GroupChatListAdapter.OnClickShareCardItemListener,
        GroupChatListAdapter.OnGroupChatImageItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, GroupChatListAdapter.OnGroupRemarkItemClickListener,
GroupChatListAdapter.OnGroupDisclosureItemClickListener, GroupChatListAdapter.OnClickItemLongListener,
        GroupChatListAdapter.OnClickSelectItemListener, GroupChatListAdapter.OnLocationItemViewListener,
        RecyclerViewScrollListener.OnLoadListener, GroupChatListAdapter.OnClickAgreeListener,
        GroupChatListAdapter.OnGroupChatHeadClickListener,GroupChatListAdapter.OnClickCollectQuestionItemListener,
        GroupChatListAdapter.OnGroupChatMedalClickListener,
        GroupChatListAdapter.OnClickReservationItemListener, GroupChatListAdapter.OnGroupChatHeadLongClickListener{

    private List<GroupChatBean> mGroupChatBeansList = new ArrayList<>();
    private GroupChatRecordBean mGroupChatRecordBean;
    private GroupChatListAdapter mGroupChatListAdapter;
    private String mGroupId;
    private String mOwnerId;
    private PopupWindow mPopupWindow;
    // 定位消息的 seq，不为空时屏蔽长按和点赞
    private String mMessageLocationSeq ;
    private boolean mIsFirstOffLineDataBaseFlag;
    private int mPopupStartPosition;
    private boolean mIsAgree;
    // 数据库中是否保存有聊天记录
    private boolean mIsDataBaseHaveChat;
    private Message message;

    @Override
    public void onDisclosureItemClick(String disclosureId, int position,String disclosureTitle,int shareIndex) {
        LogUtils.i("TESTSDWQWDQW", "disclosureId:" + disclosureId);
        if (AppUtil.checkIsNumeric(disclosureId)) {
            DisclosureDetailActivity.redirectTo(this, disclosureId,mGroupId);
            receiverShare("disclosure",String.valueOf(shareIndex),disclosureId);
        }
    }

    @Override
    public void onLongClick(View view, View popupLocationView, String type, String msgSeq, String content,
                            int position,String reservationTitle,String time,String senderUserId,String senderNickName) {
        mPopupStartPosition = position;
        if (mIsFirstOffLineDataBaseFlag) {
            ToastUtils.showLongToast("网络错误，请退出页面后重试");
            return;
        }
        if (!TextUtils.isEmpty(mMessageLocationSeq)) return;
        if (mGroupChatListAdapter != null) {
            if (mGroupChatListAdapter.getShowSelected()) return;
        }
        LogUtils.i("TESTQWDDWDWWWQ","SEQ:"+msgSeq);
        LogUtils.i("TESTQWDDWDWWWQ","time:"+time);
        LogUtils.i("TESTQWDDWDWWWQ","time2:"+AppUtil.getTenTime());
        LogUtils.i("TESTQWDDWDWWWQ","mOwnerId:"+mOwnerId);
        LogUtils.i("TESTQWDDWDWWWQ","userId:"+AppUtil.getUserId());
        LogUtils.i("TESTQWDDWDWWWQ","isTrue:"+AppUtil.isTimeExceedIsSevenDay(time));
        if (TextUtils.isEmpty(type)) return;
        if (TextUtils.isEmpty(msgSeq)) {
            ToastUtils.showLongToast("消息id不能为空");
            return;
        }

        @SuppressLint("InflateParams") View popupView = View.inflate(this, R.layout.group_chat_popup_item,null);
        @SuppressLint("CutPasteId") LinearLayout popupAgreeLayout = popupView.findViewById(R.id.llChatAgree);
        ImageView agreeIcon = popupView.findViewById(R.id.ivChatAgreeIcon);
        TextView agreeText = popupView.findViewById(R.id.tvChatAgree);
        LinearLayout popupCopyLayout = popupView.findViewById(R.id.llChatCopy);
        LinearLayout popupReplyLayout = popupView.findViewById(R.id.llChatReply);
        LinearLayout llChatAsk = popupView.findViewById(R.id.llChatAsk);
        LinearLayout recallLayout = popupView.findViewById(R.id.llRecall);
        View groupChatPopupLineOne = popupView.findViewById(R.id.groupChatPopupLineOne);
        View groupChatPopupLineTwo = popupView.findViewById(R.id.groupChatPopupLineTwo);
        View groupChatPopupLineThree = popupView.findViewById(R.id.groupChatPopupLineThree);
        View groupChatPopupLineFour = popupView.findViewById(R.id.groupChatPopupLineFour);

        /*
         * 群主可以撤回七天以内的任何人的消息，其他用户只能撤回两分钟内自己发的消息
         * */

        if (AppUtil.getUserId().equals(mOwnerId)) {
            if (!TextUtils.isEmpty(time)) {
                if (AppUtil.isTimeExceedIsSevenDay(time)) {
                    groupChatPopupLineFour.setVisibility(View.VISIBLE);
                    recallLayout.setVisibility(View.VISIBLE);
                } else {
                    groupChatPopupLineFour.setVisibility(View.GONE);
                    recallLayout.setVisibility(View.GONE);
                }
            } else {
                groupChatPopupLineFour.setVisibility(View.GONE);
                recallLayout.setVisibility(View.GONE);
            }

        } else if (AppUtil.getUserId().equals(senderUserId)) {
            if (!TextUtils.isEmpty(time)) {
                if (AppUtil.isTimeExceedIsTwoMinutes(time)) {
                    groupChatPopupLineFour.setVisibility(View.VISIBLE);
                    recallLayout.setVisibility(View.VISIBLE);
                } else {
                    groupChatPopupLineFour.setVisibility(View.GONE);
                    recallLayout.setVisibility(View.GONE);
                }
            } else {
                groupChatPopupLineFour.setVisibility(View.GONE);
                recallLayout.setVisibility(View.GONE);
            }
        } else {
            groupChatPopupLineFour.setVisibility(View.GONE);
            recallLayout.setVisibility(View.GONE);
        }

        int itemType = -1;
        switch (type) {
            case "ShareCard":
                itemType = 0;
                break;
            case "Remark":
                itemType = 1;
                break;
            case "Disclosure":
                itemType = 2;
                break;
            case "Reply":
                itemType = 3;
                break;
            case "TIMTextElem":
                itemType = 4;
                break;
            case "TIMImageElem":
                itemType = 5;
                break;
            default:
                break;
        }

        switch (itemType) {
            case 0:
            case 1:
            case 2:
                popupCopyLayout.setVisibility(View.GONE);
                popupReplyLayout.setVisibility(View.GONE);
                llChatAsk.setVisibility(View.GONE);
                groupChatPopupLineOne.setVisibility(View.GONE);
                groupChatPopupLineTwo.setVisibility(View.GONE);
                groupChatPopupLineThree.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                break;
            case 5:
                popupReplyLayout.setVisibility(View.GONE);
                popupCopyLayout.setVisibility(View.GONE);
                groupChatPopupLineTwo.setVisibility(View.GONE);
                groupChatPopupLineThree.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        String seqStateNum = getDataBaseMessageAgreeStateNum(msgSeq);
        String agreeType = "0";
        if (TextUtils.isEmpty(seqStateNum)) {
            agreeText.setText("点赞");
            agreeIcon.setVisibility(View.VISIBLE);
            agreeType = "0";
        } else if ("0".equals(seqStateNum)) {
            agreeText.setText("点赞");
            agreeIcon.setVisibility(View.VISIBLE);
            agreeType = "0";
        } else{
            agreeText.setText("取消点赞");
            agreeIcon.setVisibility(View.GONE);
            agreeType = "1";
        }
        setOnAgreeClickListener(popupAgreeLayout,msgSeq,position,agreeType);
        setOnCopyClickListener(popupCopyLayout, content);
        setOnReplyClickListener(popupReplyLayout,content,msgSeq,senderUserId,senderNickName);
        setOnAskClickListener(type,llChatAsk,content, position, msgSeq, time);
        setOnRecallClickListener(recallLayout,msgSeq,senderNickName,position,senderUserId,time);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f,1.0f,0.3f,1.0f,ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(200);
        popupView.startAnimation(scaleAnimation);
        destroyPopupWindow();
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (popupView != null) {
            int[] location = new int[2];
            popupLocationView.getLocationInWindow(location);
            mPopupWindow.showAtLocation(view, Gravity.TOP|Gravity.CENTER_HORIZONTAL,
                    0, location[1] - 120);
        }
    }

    /**
     *  撤回消息 1:群主可以撤回任何人消息 2:普通人只能撤回自己消息
     * */
    private void setOnRecallClickListener(LinearLayout recallLayout, String msgSeq, String senderNickName,
                                          int position, String senderUserId, String time) {
        recallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroyPopupWindow();
                if (AppUtil.getUserId().equals(mOwnerId)) {
                    if (TextUtils.isEmpty(time)) {
                        ToastUtils.showLongToast("撤回失败，该消息发送已超过七天");
                        return;
                    } else {
                        if (!AppUtil.isTimeExceedIsSevenDay(time)) {
                            ToastUtils.showLongToast("撤回失败，该消息发送已超过七天");
                            return;
                        }
                    }
                } else {
                    if (AppUtil.getUserId().equals(senderUserId)) {
                        if (TextUtils.isEmpty(time)) {
                            ToastUtils.showLongToast("撤回失败，该消息发送已超过两分钟");
                            return;
                        } else {
                            if (!AppUtil.isTimeExceedIsTwoMinutes(time)) {
                                ToastUtils.showLongToast("撤回失败，该消息发送已超过两分钟");
                                return;
                            }
                        }
                    }
                }
                try {
                    if (AppUtil.getUserId().equals(mOwnerId)) {
                        if (AppUtil.getUserId().equals(senderUserId)) {
                            if (AppUtil.isTimeExceedIsTwoMinutes(time)) {
                                executeRecall("2",msgSeq,senderNickName,position,senderUserId);
                            } else {
                                executeRecall("1",msgSeq,senderNickName,position,senderUserId);
                            }
                        } else {
                            executeRecall("1",msgSeq,senderNickName,position,senderUserId);
                        }
                    } else {
                        executeRecall("2",msgSeq,senderNickName,position,senderUserId);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void executeRecall(final String recallType, final String msgSeq, final String senderNickName,
                               final int position, final String senderUserId) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(msgSeq)) return;
        if (TextUtils.isEmpty(recallType)) return;
        LogUtils.i("TESTQDQWDQWDDDD2","撤回类型："+recallType);
        LogUtils.i("TESTQDQWDQWDDDD2","被撤回的消息id："+msgSeq);
        LogUtils.i("TESTQDQWDQWDDDD2","被撤回人的昵称："+senderNickName);
        LogUtils.i("TESTQDQWDQWDDDD2","被撤回人的用户id："+senderUserId);
        LogUtils.i("TESTQDQWDQWDDDD2","撤回消息的position："+position);
     TMNetWork.doGet("GroupChatActivity","/im/groupMessageWithdraw?group_id="+ URLEncoder.encode(mGroupId, "UTF-8") + "&msg_seq=" + msgSeq + "&user_id=" + AppUtil.getUserId()+"&type="+recallType, new OkHttpResultCallBack() {
         @Override
         public void onResponse(Call call, Response response) throws IOException {
                 String body = response.body().string();
                 LogUtils.i("TESTRECALL",body);
                 if (response.isSuccessful()) {
                     try {
                         JSONObject jsonObject = new JSONObject(body);
                         if (200 == jsonObject.getInt("code")) {
                             runOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {

                                     LogUtils.i("TESTQDQWDQWDDDD2","撤回类型："+recallType);
                                     LogUtils.i("TESTQDQWDQWDDDD2","被撤回的消息id："+msgSeq);
                                     LogUtils.i("TESTQDQWDQWDDDD2","被撤回人的昵称："+senderNickName);
                                     LogUtils.i("TESTQDQWDQWDDDD2","被撤回人的用户id："+senderUserId);
                                     LogUtils.i("TESTQDQWDQWDDDD2","撤回消息的position："+position);
                                     sendRecallMessage(recallType,msgSeq,senderNickName,position);
                                     List<String> strings = refreshDeleteRecallItem(msgSeq);
                                     if (strings != null && strings.size() >= 2) {
                                         if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null
                                                 && mGroupChatRecordBean.getData() != null
                                                 && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                             LogUtils.i("TESTERROR","接口");
                                             addGroupToHistoryChatRecallBody("addTo",recallType,strings.get(0),senderNickName,msgSeq,strings.get(1));
                                         } else if (mIsDataBaseHaveChat) {
                                             LogUtils.i("TESTERROR","数据库");
                                         } else if (mGroupChatListAdapter != null
                                                 && mGroupChatListAdapter.getGroupChatList() == null) {
                                             LogUtils.i("TESTERROR","空");
                                             createGroupRecallMessageBody("addTo",recallType,strings.get(0),senderNickName,msgSeq,strings.get(1));
                                         } else {
                                             addGroupToHistoryChatRecallBody("addTo",recallType,strings.get(0),senderNickName,msgSeq,strings.get(1));
                                         }
                                     }
                                 }
                             });
                         }
                     } catch (JSONException e) {
                         e.printStackTrace();
                     }
                 }
         }
         @Override
         public void onFailure(Call call, IOException e) {
         }
     });
 }

    /**
     *
     * 添加撤回的消息体内容到对应的聊天bean 中
     * @param recallType 撤回类型：1 群主撤回，2 本人撤回
     * @param byRecallUserId 被撤回人的用户id
     * @param recallMessageSeq 撤回消息的 seq
     * @param byRecallName 被撤回人的昵称
     * @param type 添加方式：addTo 或 receive
     * @param position 添加到的位置
     * */
    private void createGroupRecallMessageBody(final String type, final String recallType, final String byRecallUserId,
                                        final String byRecallName, final String recallMessageSeq, final String position) {
        if (mGroupChatBeansList == null) return;
        if (mGroupChatListAdapter == null) return;
        GroupChatBean groupChatBean = new GroupChatBean();
        groupChatBean.setType("Revoke");
        groupChatBean.setRecallType(recallType);
        groupChatBean.setByRecallMessageSeq(recallMessageSeq);
        groupChatBean.setByRecallUserId(byRecallUserId);
        groupChatBean.setByRecallName(byRecallName);
        if ("addTo".equals(type)) {
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addLiveGroupListRecallData(Integer.parseInt(position),groupChatBean);
            }
        } else if ("receive".equals(type)) {
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addLiveGroupListRecallData(Integer.parseInt(position),groupChatBean);
            }
        }
    }

    /**
     * 从当前数组中删除对应的 msgseq id 的 Item
     *
     * */
    private List<String> refreshDeleteRecallItem(String recallSeq) {
        if (TextUtils.isEmpty(recallSeq)) return null;
        if (mGroupChatListAdapter == null) return null;
        return mGroupChatListAdapter.deleteRecallItem(recallSeq);
    }

    /**
     *
     * 添加撤回的消息体内容到对应的聊天记录bean 中
     * @param recallType 撤回类型：1 群主撤回，2 本人撤回
     * @param byRecallUserId 被撤回人的用户id
     * @param recallMessageSeq 撤回消息的 seq
     * @param byRecallName 被撤回人的昵称
     * @param type 添加方式：addTo 或 receive
     * @param position 添加到的位置
     * */
    private void addGroupToHistoryChatRecallBody(final String type, final String recallType, final String byRecallUserId,
                                                 final String byRecallName, final String recallMessageSeq, final String position) {
        if (TextUtils.isEmpty(recallType)) return;
        if (TextUtils.isEmpty(byRecallUserId)) return;
        if (TextUtils.isEmpty(recallMessageSeq)) return;
        if (TextUtils.isEmpty(byRecallName)) return;
        GroupChatRecordBean.DataBean.GroupMessageDataBean groupMessageDataBean = new MyGroupChatListBean();
        groupMessageDataBean.setType("Revoke");
        groupMessageDataBean.setRecallType(recallType);
        groupMessageDataBean.setRecallMessageSeq(recallMessageSeq);
        groupMessageDataBean.setByRecallName(byRecallName);
        groupMessageDataBean.setByRecallUserId(byRecallUserId);
        if ("addTo".equals(type)) {
            LogUtils.i("TESTERROR","接口");
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR","接口刷新数据");
                mGroupChatListAdapter.addGroupListRecallData(Integer.parseInt(position),groupMessageDataBean);
            }
        } else if ("receive".equals(type)) {
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addGroupListRecallData(Integer.parseInt(position),groupMessageDataBean);
            }
        }
    }

    /**
     * 发送撤回通知消息：被撤回消息的 seq、Revoke 标识和撤回内容
     * */
    private void sendRecallMessage(final String recallType, final String msgSeq, final String senderNickName, final int position) {
        if (TextUtils.isEmpty(recallType)) return;
        if (TextUtils.isEmpty(msgSeq)) return;
        if (TextUtils.isEmpty(senderNickName)) return;
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupId);
        String replaceString = "";
        try {
            JSONObject disposeObject = new JSONObject();
            disposeObject.put("revokeType", "1".equals(recallType) ? "manager" : "user");
            disposeObject.put("userName", senderNickName);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(disposeObject);
            String string = NBSJSONArrayInstrumentation.toString(jsonArray);
            LogUtils.i("TESTQSDQ",string);
            String substring1 = string.substring(1, string.length());
            replaceString = substring1.substring(0, substring1.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(replaceString)) {
            ToastUtils.showLongToast("消息异常，发送失败");
            return;
        }
        TIMMessage timMessage = new TIMMessage();
        final TIMTextElem timTextElemMsgSeq = new TIMTextElem();
        timTextElemMsgSeq.setText(msgSeq);
        final TIMTextElem timTextElemRevoke = new TIMTextElem();
        timTextElemRevoke.setText("Revoke");
        final TIMTextElem timTextElemRecallContent = new TIMTextElem();
        timTextElemRecallContent.setText(replaceString);

        if (timMessage.addElement(timTextElemMsgSeq) != 0) return;
        if (timMessage.addElement(timTextElemRevoke) != 0) return;
        if (timMessage.addElement(timTextElemRecallContent) != 0) return;
        timMessage.setOfflinePushSettings(setMessageOfflinePushStyle(false,""));
        conversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                mIsAgree = false;
                LogUtils.i("TESTRECALLMESSAGE","撤回消息发送失败");
            }
            @Override
            public void onSuccess(TIMMessage timMessage) {
                LogUtils.i("TESTRECALLMESSAGE","撤回消息发送成功");
                String msgSeq = "";
                if (timMessage != null) {
                    msgSeq = String.valueOf(timMessage.getSeq());
                }
                AppUtil.addChatGroupMessageTime(mGroupId,msgSeq,AppUtil.getTenTime());
            }
        });
    }


    @Override
    public void onAgreeClick(String msgSeq,int position) {
        if (!TextUtils.isEmpty(mMessageLocationSeq)) return;
        if (mIsAgree) return;
        LogUtils.i("TESTDQWQDQWDWWW","执行点赞消息");
        if (TextUtils.isEmpty(msgSeq)) {
            ToastUtils.showLongToast("消息id不能为空");
            return;
        }
        String seqStateNum = getDataBaseMessageAgreeStateNum(msgSeq);
        if (TextUtils.isEmpty(seqStateNum)) {
            sendAgreeMessage("1",msgSeq,position);
        } else  if ("0".equals(seqStateNum)) {
            sendAgreeMessage("1",msgSeq,position);
        } else {
            sendAgreeMessage("2",msgSeq,position);
        }
    }

}

package com.fenrirex.tanma.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.GroupChatBean;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.view.AtEditText;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import java.util.ArrayList;
import java.util.List;

//群聊
public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener,
        GroupChatListAdapter.OnGroupChatImageItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        GroupChatListAdapter.OnGroupRemarkItemClickListener, GroupChatListAdapter.OnGroupDisclosureItemClickListener,
        GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener,
        GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener,
        GroupChatListAdapter.OnClickAgreeListener,
        GroupChatListAdapter.OnGroupChatHeadClickListener, GroupChatListAdapter.OnClickCollectQuestionItemListener,
        GroupChatListAdapter.OnGroupChatMedalClickListener, GroupChatListAdapter.OnClickReservationItemListener,
        GroupChatListAdapter.OnGroupChatHeadLongClickListener {

    PullToRefreshRecyclerView rvGroupChatList;

    AtEditText etGroupChat;
    TextView tvGroupChatSendMessage;
    ImageView ivGroupChatAdd;
    private GroupChatListAdapter mGroupChatListAdapter;
    private List<GroupChatBean> mGroupChatBeansList = new ArrayList<>();


    /**
     * Handles one disclosure card according to operation. "addTo" shows it in the list. "receive"
     * shows an incoming card and fetches the sender's info. "addDataBase" adds a ChatRecord built
     * with the local user's nickname and avatar. "receiveAddDataBase" only requests the sender's
     * info, to store it later. An empty or unknown operation does nothing.
     */
    private void addGroupToHistoryChatDisclosureCardBody(String fromId, String message, String operation,
                                                         String disclosureDetail, String blurImgUrl,
                                                         int disclosureLookNum, int disclosureBeOfUseNum,
                                                         String messageUniquenessId,
                                                         String ctime, String avatarUrl,
                                                         String nickname, List<Integer> medalType) {
        // A null or empty operation returns before any parsing, so no field is read.
        if (TextUtils.isEmpty(operation)) return;
        if ("addTo".equals(operation)) {
            MyGroupChatListBean dataBean = new MyGroupChatListBean();
            dataBean.setType("Disclosure");
            dataBean.setMessage(message);
            dataBean.setSequence("");
            dataBean.setQuestion_money("");
            dataBean.setQuestion_title("");
            dataBean.setQuestion_img("");
            dataBean.setQuestion_looks_num(0);
            dataBean.setQuestion_solve_num(0);
            // fromId must be a decimal int string. Null, empty or overflowing input throws
            // NumberFormatException.
            dataBean.setFrom_id(Integer.parseInt(fromId));
            dataBean.setNickname(nickname);
            dataBean.setAvatar_url(avatarUrl);
            dataBean.setCtime(Integer.parseInt(ctime));
            dataBean.setMessageTime(getAtPresentMessageTime());
            dataBean.setMsg_seq(messageUniquenessId);
            // This second setCtime replaces the value parsed from ctime above, so the row carries
            // the local time from AppUtil.getTenTime(), or 0 when that is empty. The parse of
            // ctime above still runs first, so ctime must be numeric even though its value is
            // overwritten.
            dataBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));
            dataBean.setUrl("");
            dataBean.setImg_url("");
            dataBean.setTitle("");
            dataBean.setRemark("");
            dataBean.setRemark_looks_num(0);
            dataBean.setAgree_num(0);

            dataBean.setDisclosure_detail(disclosureDetail);
            dataBean.setBlur_img_url(blurImgUrl);
            dataBean.setDisclosure_looks_num(disclosureLookNum);
            dataBean.setDisclosure_agree_num(disclosureBeOfUseNum);
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addGroupListData(dataBean);
                // Scrolls to the last index, getItemCount() - 1. With 3 items that is position 2.
                // The guard keeps an empty list at 0 rather than -1.
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            // The input is reset to its idle state: the add button is shown, the send button is
            // hidden and the text is cleared.
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receive".equals(operation)) {
            receiveGroupToHistoryChatDisclosureCardBody(fromId, message, disclosureDetail, blurImgUrl,
                    disclosureLookNum, disclosureBeOfUseNum, nickname, avatarUrl,
                    messageUniquenessId, medalType);
            // "1" is the mode used for a card that is being displayed. "receiveAddDataBase" is the
            // mode used for storing it.
            getGroupMemberUserInfo(fromId, "disclosure", message, "1", "", messageUniquenessId, "", "", "", "");
        } else if ("addDataBase".equals(operation)) {
            //存入数据库
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("Disclosure");
            chatRecord.setMessage(message);
            chatRecord.setFromId(fromId);
            chatRecord.setQuestionSequence("");
            // Nickname and avatar come from the local user, not from the parameters. This branch
            // is only correct for the user's own messages.
            chatRecord.setNickname(AppUtil.getUserNickName());
            chatRecord.setAvatarUrl(AppUtil.getUserAvatar());
            chatRecord.setQuestionMoney("");
            chatRecord.setQuestionTitle("");
            chatRecord.setQuestionImg("");
            // Counts are stored as strings in ChatRecord, so 0 becomes "0".
            chatRecord.setQuestionLooksNum(String.valueOf(0));
            chatRecord.setQuestionSolveNum(String.valueOf(0));
            chatRecord.setQuestionIsDel("0");
            chatRecord.setCtime(ctime);
            chatRecord.setMessageTime(getAtPresentMessageTime());
            chatRecord.setLinkUrl("");
            chatRecord.setLinkImgUrl("");
            chatRecord.setLinkTitle("");
            chatRecord.setLinkRemarkContent("");
            chatRecord.setLinkRemarkLooksNum("");
            chatRecord.setLinkAgreeNum("");
            chatRecord.setDisclosureTitle(disclosureDetail);
            chatRecord.setDisclosureDimImg(blurImgUrl);
            chatRecord.setMessageUniquenessId(messageUniquenessId);
            chatRecord.setDisclosureLookNum(String.valueOf(disclosureLookNum));
            chatRecord.setDisclosureBeOfUseNum(String.valueOf(disclosureBeOfUseNum));
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receiveAddDataBase".equals(operation)) {
            //拿到用户头像和名称进行存入数据库
            getGroupMemberUserInfo(fromId, "disclosure", message, "receiveAddDataBase", "", messageUniquenessId, "", "", "", "");
        }
    }

    /**
     * Same dispatch as the disclosure method, for collect-question cards. Every operation first
     * logs the card fields.
     */
    private void addGroupToHistoryChatCollectCardBody(String fromId, String message, String operation,
                                                      String collectTitle, String collectImage, String collectMoney,
                                                      String collectNum, String collectAnswerNum,
                                                      String messageUniquenessId,
                                                      String ctime, String avatarUrl,
                                                      String nickname, List<Integer> medalType) {
        if (TextUtils.isEmpty(operation)) return;
        LogUtils.i("TESTWQDQDDSXAS", "标题：" + collectTitle);
        LogUtils.i("TESTWQDQDDSXAS", "金额：" + collectMoney);
        LogUtils.i("TESTWQDQDDSXAS", "图片：" + collectImage);
        // An empty collectNum logs "0". Any other value must parse as an int, or this log line
        // throws before the dispatch.
        LogUtils.i("TESTWQDQDDSXAS", "总征集数：" + (TextUtils.isEmpty(collectNum) ? "0" : Integer.parseInt(collectNum)));
        LogUtils.i("TESTWQDQDDSXAS", "解答数：" + collectAnswerNum);
        if ("addTo".equals(operation)) {
            MyGroupChatListBean dataBean = new MyGroupChatListBean();
            dataBean.setType("CollectQuestion");
            dataBean.setMessage(message);
            dataBean.setSequence("");
            dataBean.setTitle(collectTitle);
            dataBean.setCollect_money(collectMoney);
            dataBean.setCollect_question_img(collectImage);
            // An empty count becomes 0. A non-numeric value throws NumberFormatException.
            dataBean.setCollect_num(TextUtils.isEmpty(collectNum) ? 0 : Integer.parseInt(collectNum));
            // The answer count stays a string on this bean, while collect_num is an int.
            dataBean.setCollect_question_collect_num(collectAnswerNum);
            dataBean.setFrom_id(Integer.parseInt(fromId));
            dataBean.setNickname(nickname);
            dataBean.setAvatar_url(avatarUrl);
            dataBean.setCtime(Integer.parseInt(ctime));
            dataBean.setMessageTime(getAtPresentMessageTime());
            dataBean.setMsg_seq(messageUniquenessId);
            // This replaces the ctime parsed above with the local time, or 0 when getTenTime() is
            // empty. The earlier parse still requires ctime to be numeric.
            dataBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));

            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addGroupListData(dataBean);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            // The input text is not cleared here, unlike the disclosure and remark "addTo"
            // branches.
            tvGroupChatSendMessage.setVisibility(View.GONE);
        } else if ("receive".equals(operation)) {
            receiveGroupToDataBaseHistoryCollectCardBody(fromId, message, collectTitle, collectMoney, collectNum, collectAnswerNum, collectImage, nickname, avatarUrl, messageUniquenessId, medalType);
            getGroupMemberUserInfo(fromId, "collect", message, "1", "", messageUniquenessId, "", "", "", "");
        } else if ("addDataBase".equals(operation)) {
            //存入数据库
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("CollectQuestion");
            chatRecord.setMessage(message);
            chatRecord.setFromId(fromId);
            chatRecord.setNickname(AppUtil.getUserNickName());
            chatRecord.setAvatarUrl(AppUtil.getUserAvatar());
            chatRecord.setCtime(ctime);
            chatRecord.setMessageTime(getAtPresentMessageTime());
            chatRecord.setCollectTitle(collectTitle);
            chatRecord.setCollectImage(collectImage);
            chatRecord.setCollectMoney(collectMoney);
            chatRecord.setCollectNum(collectNum);
            chatRecord.setCollectAnswerNum(collectAnswerNum);
            chatRecord.setMessageUniquenessId(messageUniquenessId);
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receiveAddDataBase".equals(operation)) {
            //拿到用户头像和名称进行存入数据库
            getGroupMemberUserInfo(fromId, "collect", message, "receiveAddDataBase", "", messageUniquenessId, "", "", "", "");
        }
    }

    /**
     * Reservation cards support "addTo", "receive" and "receiveAddDataBase". Any other operation,
     * including "addDataBase", does nothing.
     */
    private void addGroupToHistoryChatReservationCardBody(String fromId, String message, String operation,
                                                          String reservationTitle, String reservationDetail,
                                                          String reservationMoney, String reservationLooksNum,
                                                          String reservationBuyNum, String messageUniquenessId,
                                                          String ctime, String avatarUrl,
                                                          String nickname, List<Integer> medalType,
                                                          String deductionMoney, String favorableComment) {
        if (TextUtils.isEmpty(operation)) return;
        if ("addTo".equals(operation)) {
            MyGroupChatListBean dataBean = new MyGroupChatListBean();
            dataBean.setType("Reservation");
            dataBean.setMessage(message);
            dataBean.setSequence("");
            dataBean.setReservation_favorable_comment(favorableComment);
            dataBean.setReservation_title(reservationTitle);
            dataBean.setReservation_detail(reservationDetail);
            dataBean.setReservation_money(reservationMoney);
            // Both counts must be numeric here. Empty strings throw, while the receive path maps
            // empty to 0.
            dataBean.setReservation_looks_num(Integer.parseInt(reservationLooksNum));
            dataBean.setReservation_buy_num(Integer.parseInt(reservationBuyNum));
            dataBean.setFrom_id(Integer.parseInt(fromId));
            dataBean.setNickname(nickname);
            dataBean.setAvatar_url(avatarUrl);
            dataBean.setReservation_deduction_money(deductionMoney);
            dataBean.setCtime(Integer.parseInt(ctime));
            dataBean.setMessageTime(getAtPresentMessageTime());
            dataBean.setMsg_seq(messageUniquenessId);
            // This replaces the ctime set above with the local time, or 0 when getTenTime() is
            // empty. The earlier parse still requires ctime to be numeric.
            dataBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));

            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addGroupListData(dataBean);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            // The input text is left as is.
            tvGroupChatSendMessage.setVisibility(View.GONE);
        } else if ("receive".equals(operation)) {
            receiveGroupToDataBaseHistoryReservationCardBody(fromId, message, reservationTitle,
                    reservationDetail, reservationMoney, reservationLooksNum, reservationBuyNum,
                    nickname, avatarUrl, messageUniquenessId, medalType, deductionMoney, favorableComment);
            getGroupMemberUserInfo(fromId, "Reservation", message, "1", "", messageUniquenessId, "", "", "", "");
        } else if ("receiveAddDataBase".equals(operation)) {
            //拿到用户头像和名称进行存入数据库
            getGroupMemberUserInfo(fromId, "Reservation", message, "receiveAddDataBase", "", messageUniquenessId, "", "", "", "");
        }
    }

    /**
     * Same dispatch, for remark cards. "receive" does not request member info, unlike the other
     * card types.
     */
    private void addGroupToHistoryChatRemarkCardBody(String fromId, String remarkType, String message, String operation,
                                                         String remarkUrl, String remarkContent,
                                                         String remarkLinkImg, String remarkLinkTitle,
                                                         int remarkLooksNum, int remarkAgreeNum,
                                                         String messageUniquenessId,
                                                         String ctime, String avatarUrl,
                                                         String nickname, List<Integer> medalType) {
        if (TextUtils.isEmpty(operation)) return;
        if ("addTo".equals(operation)) {
            MyGroupChatListBean dataBean = new MyGroupChatListBean();
            dataBean.setType("Remark");
            // Only the exact string "idea" maps to 2, and everything else maps to 1. A null
            // remarkType throws NullPointerException.
            dataBean.setRemark_type(remarkType.equals("idea") ? 2 : 1);
            dataBean.setRemarkLinkImg(remarkLinkImg);
            dataBean.setMessage(message);
            dataBean.setSequence("");
            dataBean.setQuestion_money("");
            dataBean.setQuestion_title("");
            dataBean.setQuestion_img("");
            dataBean.setQuestion_looks_num(0);
            dataBean.setQuestion_solve_num(0);
            dataBean.setMsg_seq(messageUniquenessId);
            dataBean.setFrom_id(Integer.parseInt(fromId));
            dataBean.setNickname(nickname);
            dataBean.setAvatar_url(avatarUrl);
            // Here ctime is kept as given. No getTenTime() override follows, unlike the
            // disclosure, collect and reservation cards.
            dataBean.setCtime(Integer.parseInt(ctime));
            dataBean.setMessageTime(getAtPresentMessageTime());

            dataBean.setUrl(remarkUrl);
            dataBean.setImg_url(remarkLinkImg);
            dataBean.setTitle(remarkLinkTitle);
            dataBean.setRemark(remarkContent);
            dataBean.setRemark_looks_num(remarkLooksNum);
            dataBean.setAgree_num(remarkAgreeNum);

            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addGroupListData(dataBean);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receive".equals(operation)) {
            receiveGroupToHistoryChatRemarkCardBody(fromId, message, remarkType, remarkUrl, remarkContent,
                    remarkLinkImg, remarkLinkTitle, remarkLooksNum, remarkAgreeNum, nickname, avatarUrl,
                    messageUniquenessId, medalType);
        } else if ("addDataBase".equals(operation)) {
            //存入数据库
            ChatRecord chatRecord = new ChatRecord();
            chatRecord.setChatType("Remark");
            chatRecord.setMessage(message);
            chatRecord.setFromId(fromId);
            chatRecord.setQuestionSequence("");
            chatRecord.setNickname(AppUtil.getUserNickName());
            chatRecord.setAvatarUrl(AppUtil.getUserAvatar());
            chatRecord.setQuestionMoney("");
            chatRecord.setQuestionTitle("");
            chatRecord.setQuestionImg("");
            chatRecord.setQuestionLooksNum(String.valueOf(0));
            chatRecord.setQuestionSolveNum(String.valueOf(0));
            chatRecord.setQuestionIsDel("0");
            // Set again below from ctime, which wins.
            chatRecord.setCtime(AppUtil.getTenTime());
            chatRecord.setMessageUniquenessId(messageUniquenessId);
            chatRecord.setMessageTime(getAtPresentMessageTime());
            chatRecord.setLinkUrl(remarkUrl);
            chatRecord.setLinkImgUrl(remarkLinkImg);
            chatRecord.setLinkTitle(remarkLinkTitle);
            chatRecord.setLinkRemarkContent(remarkContent);
            // Counts are stored as strings: for example, 7 becomes "7".
            chatRecord.setLinkRemarkLooksNum(String.valueOf(remarkLooksNum));
            chatRecord.setLinkAgreeNum(String.valueOf(remarkAgreeNum));
            // This overrides the getTenTime() value stored a few lines up, so the record keeps the
            // ctime passed in.
            chatRecord.setCtime(ctime);
            if (mGroupChatListAdapter != null) {
                mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
            ivGroupChatAdd.setVisibility(View.VISIBLE);
            tvGroupChatSendMessage.setVisibility(View.GONE);
            etGroupChat.setText("");
        } else if ("receiveAddDataBase".equals(operation)) {
            //拿到用户头像和名称进行存入数据库
            getGroupMemberUserInfo(fromId, "Remark", message, "receiveAddDataBase", "", messageUniquenessId, "", "", "", "");
        }
    }

    //初始化群聊记录
    private void createGroupToHistoryChatDisclosureCardBody(String fromId, String message, String operation,
                                                            String disclosureDetail, String blurImgUrl,
                                                            int disclosureLookNum, int disclosureBeOfUseNum,
                                                            String messageUniquenessId, String ctime,
                                                            String avatarUrl,
                                                            String nickname, List<Integer> medalType) {
        // Both the list and the adapter are needed below. Without either, the call does nothing
        // for every operation, including "receive".
        if (mGroupChatBeansList == null || mGroupChatListAdapter == null) return;
        if ("addTo".equals(operation)) {
            GroupChatBean dataBean = new GroupChatBean();
            dataBean.setType("Disclosure");
            dataBean.setMessage(message);
            dataBean.setSequence("");
            dataBean.setQuestion_money("");
            dataBean.setQuestion_title("");
            dataBean.setQuestion_img("");
            dataBean.setQuestion_looks_num(0);
            dataBean.setQuestion_solve_num(0);
            // fromId and ctime must both be numeric. There is no empty fallback on this path.
            dataBean.setFrom_id(Integer.parseInt(fromId));
            dataBean.setNickname(nickname);
            dataBean.setAvatar_url(avatarUrl);
            dataBean.setMsg_seq(messageUniquenessId);

            dataBean.setUrl("");
            dataBean.setImg_url("");
            dataBean.setTitle("");
            dataBean.setRemark("");
            dataBean.setRemark_looks_num(0);
            dataBean.setAgree_num(0);

            dataBean.setDisclosure_detail(disclosureDetail);
            dataBean.setBlur_img_url(blurImgUrl);
            dataBean.setDisclosure_looks_num(disclosureLookNum);
            dataBean.setDisclosure_agree_num(disclosureBeOfUseNum);
            dataBean.setCtime(Integer.parseInt(ctime));
            // The bean is appended to the activity's own list, and then the whole list is handed
            // to the adapter. The list and the adapter therefore have to stay in step. Adding to
            // only one of them would change what the next call shows.
            mGroupChatBeansList.add(dataBean);
            // Unlike the live paths, this does not scroll or clear the input. It is meant for
            // building the history view.
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
        } else if ("receive".equals(operation)) {
            receiveCreateGroupToHistoryChatDisclosureBody(fromId, message, disclosureDetail,
                    blurImgUrl, disclosureLookNum, disclosureBeOfUseNum, nickname, avatarUrl, messageUniquenessId, medalType, ctime);
        }
    }

    //初始化群聊记录
    private void createGroupToHistoryChatReservationCardBody(String fromId, String message, String operation,
                                                             String reservationTitle, String reservationDetail,
                                                             String reservationMoney, String reservationLooksNum,
                                                             String reservationBuyNum,
                                                             String messageUniquenessId, String ctime, String avatarUrl,
                                                             String nickname, List<Integer> medalType,
                                                             String deductionMoney, String favorableComment) {
        // An empty message drops the reservation card entirely. The other create methods have no
        // such check.
        if (TextUtils.isEmpty(message)) return;
        // Both the list and the adapter are needed below. Without either, the call does nothing
        // for every operation, including "receive".
        if (mGroupChatBeansList == null || mGroupChatListAdapter == null) return;
        if ("addTo".equals(operation)) {
            GroupChatBean dataBean = new GroupChatBean();
            dataBean.setType("Reservation");
            dataBean.setMessage(message);
            dataBean.setFrom_id(Integer.parseInt(fromId));
            dataBean.setNickname(nickname);
            dataBean.setReservation_favorable_comment(favorableComment);
            dataBean.setAvatar_url(avatarUrl);
            dataBean.setMsg_seq(messageUniquenessId);

            dataBean.setReservation_title(reservationTitle);
            dataBean.setReservation_detail(reservationDetail);
            dataBean.setReservation_money(reservationMoney);
            // Empty counts throw on this path. Only the receive variant falls back to 0.
            dataBean.setReservation_looks_num(Integer.parseInt(reservationLooksNum));
            dataBean.setReservation_buy_num(Integer.parseInt(reservationBuyNum));
            dataBean.setCtime(Integer.parseInt(ctime));
            dataBean.setReservation_deduction_money(deductionMoney);
            mGroupChatBeansList.add(dataBean);
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
            LogUtils.i("TESTDQWD", "ZHI");
        } else if ("receive".equals(operation)) {
            receiveCreateGroupToHistoryChatReservationBody(fromId, message, reservationTitle, reservationDetail, reservationMoney, reservationLooksNum, reservationBuyNum, nickname, avatarUrl, messageUniquenessId, medalType, ctime, deductionMoney, favorableComment);
        }
    }

    /**
     * Adds an incoming reservation card to the history list. Empty counts become 0 and an empty
     * ctime becomes the local time, but fromId must still be numeric.
     */
    private void receiveCreateGroupToHistoryChatReservationBody(String fromId, String message,
                                                                String reservationTitle, String reservationDetail,
                                                                String reservationMoney, String reservationLooksNum,
                                                                String reservationBuyNum, String nickname,
                                                                String avatarUrl, String messageUniquenessId,
                                                                List<Integer> medalType, String ctime,
                                                                String deductionMoney, String favorableComment) {
        GroupChatBean dataBean = new GroupChatBean();
        dataBean.setType("Reservation");
        dataBean.setMessage(message);
        dataBean.setFrom_id(Integer.parseInt(fromId));
        dataBean.setNickname(nickname);
        dataBean.setAvatar_url(avatarUrl);
        dataBean.setReservation_title(reservationTitle);
        dataBean.setReservation_detail(reservationDetail);
        dataBean.setReservation_money(reservationMoney);
        dataBean.setReservation_looks_num(TextUtils.isEmpty(reservationLooksNum) ? 0 : Integer.parseInt(reservationLooksNum));
        dataBean.setReservation_buy_num(TextUtils.isEmpty(reservationBuyNum) ? 0 : Integer.parseInt(reservationBuyNum));
        dataBean.setMsg_seq(messageUniquenessId);
        dataBean.setReservation_favorable_comment(favorableComment);
        // Medal types are set only on the receive path. "addTo" rows leave them unset.
        dataBean.setMedal_type(medalType);
        dataBean.setReservation_deduction_money(deductionMoney);
        // An empty ctime falls back to the current time from AppUtil.getTenTime(). Any non-empty
        // value must parse as an int, or NumberFormatException is thrown before the row is added.
        dataBean.setCtime(TextUtils.isEmpty(ctime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(ctime));
        mGroupChatBeansList.add(dataBean);
        // The list is updated even when the adapter is null, so the row appears the next time the
        // list is handed over.
        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
            //已在底部时才滚动到最新一条
            if (!rvGroupChatList.canScrollVertically(1)) {
                // Scrolls to the newest row only when the list cannot scroll further down, that
                // is, when the user is already at the bottom. A reader looking at older messages
                // keeps their position. With 5 rows the target is index 4; with 0 rows it is index
                // 0.
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0);
            }
        }
    }

    //初始化群聊记录
    private void createGroupToHistoryChatCollectCardBody(String fromId, String message, String operation,
                                                         String collectTitle, String collectImage, String collectMoney,
                                                         String collectNum, String collectAnswerNum,
                                                         String messageUniquenessId, String ctime, String avatarUrl,
                                                         String nickname, List<Integer> medalType) {
        // Both the list and the adapter are needed below. Without either, the call does nothing
        // for every operation, including "receive".
        if (mGroupChatBeansList == null || mGroupChatListAdapter == null) return;
        if ("addTo".equals(operation)) {
            GroupChatBean dataBean = new GroupChatBean();
            dataBean.setType("CollectQuestion");
            dataBean.setMessage(message);
            dataBean.setFrom_id(Integer.parseInt(fromId));
            dataBean.setNickname(nickname);
            dataBean.setAvatar_url(avatarUrl);
            dataBean.setMsg_seq(messageUniquenessId);

            dataBean.setCollectTitle(collectTitle);
            dataBean.setCollectImage(collectImage);
            dataBean.setCollectMoney(collectMoney);
            dataBean.setCollectNum(collectNum);
            dataBean.setCollectAnswerNum(collectAnswerNum);

            dataBean.setAgree_num(0);
            // ctime must be numeric, and there is no fallback to the local time.
            dataBean.setCtime(Integer.parseInt(ctime));
            mGroupChatBeansList.add(dataBean);
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
            LogUtils.i("TESTDQWD", "ZHI");

        } else if ("receive".equals(operation)) {
            receiveCreateGroupToHistoryChatCollectBody(fromId, message, collectTitle, collectImage, collectMoney, collectNum, collectAnswerNum, nickname, avatarUrl, messageUniquenessId, medalType, ctime);
        }
    }
}

package com.fenrirex.tanma.activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.GroupChatBean;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener,
        GroupChatListAdapter.OnGroupChatImageItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        GroupChatListAdapter.OnGroupRemarkItemClickListener, GroupChatListAdapter.OnGroupDisclosureItemClickListener,
        GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener,
        GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener,
        GroupChatListAdapter.OnClickAgreeListener, GroupChatListAdapter.OnGroupChatHeadClickListener,
        GroupChatListAdapter.OnClickCollectQuestionItemListener, GroupChatListAdapter.OnGroupChatMedalClickListener,
        GroupChatListAdapter.OnClickReservationItemListener, GroupChatListAdapter.OnGroupChatHeadLongClickListener {
    PullToRefreshRecyclerView rvGroupChatList;

    private GroupChatListAdapter mGroupChatListAdapter;
    private GroupChatRecordBean mGroupChatRecordBean;

    private List<GroupChatBean> mGroupChatBeansList = new ArrayList<>();

    private String mRemarkId;

    private boolean mIsDataBaseHaveChat;

    /**
     * Builds a remark card for history: "addTo" appends it directly to the list, "receive" also
     * stores it in the database; any other type is ignored.
     */
    private void createGroupToHistoryChatRemarkCardBody(String fromId, String remarkType, String message, String type, String url, String remark, String imgUrl, String title, int remarkNum, int agreeNum, String msgSeq, String ctime, String avatarUrl, String nickName, List<Integer> medalTypeList) {

        // Does nothing, not even the "receive" path, until both the backing list and the adapter
        // exist.
        if (mGroupChatBeansList != null && mGroupChatListAdapter != null) {
            if ("addTo".equals(type)) {

                GroupChatBean groupChatBean = new GroupChatBean();
                groupChatBean.setType("Remark");
                // Any remark type other than "idea" maps to 1, so an unknown type is shown as the
                // default kind; a null remarkType throws here.
                groupChatBean.setRemark_type(remarkType.equals("idea") ? 2 : 1);
                groupChatBean.setRemarkLinkImg(imgUrl);
                groupChatBean.setMessage(message);
                groupChatBean.setSequence("");
                groupChatBean.setQuestion_money("");
                groupChatBean.setQuestion_title("");
                groupChatBean.setQuestion_img("");
                groupChatBean.setQuestion_looks_num(0);
                groupChatBean.setQuestion_solve_num(0);
                // fromId and ctime must be decimal integer strings; an empty or non-numeric value
                // throws NumberFormatException and the card is not added.
                groupChatBean.setFrom_id(Integer.parseInt(fromId));
                groupChatBean.setNickname(nickName);
                groupChatBean.setAvatar_url(avatarUrl);
                groupChatBean.setUrl(url);
                groupChatBean.setImg_url(imgUrl);
                groupChatBean.setMsg_seq(msgSeq);
                groupChatBean.setTitle(title);
                groupChatBean.setRemark(remark);
                groupChatBean.setRemark_looks_num(remarkNum);
                groupChatBean.setAgree_num(agreeNum);
                groupChatBean.setCtime(Integer.parseInt(ctime));

                mGroupChatBeansList.add(groupChatBean);
                // The whole accumulated list is handed to the adapter after each append, not just
                // the new item.
                mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);

            } else if ("receive".equals(type)) {

                // Passes mRemarkId as the message and url twice, as both url and imgUrl, so the
                // imgUrl argument of this method is ignored on the "receive" path.
                receiveCreateGroupToHistoryChatRemarkBody(fromId, mRemarkId, remarkType, url, remark, url, title, remarkNum, agreeNum, nickName, avatarUrl, msgSeq, medalTypeList, ctime);

            }
        }

    }

    /**
     * Stores an incoming disclosure in the database stamped with the current time, then appends it
     * to the adapter as a single item.
     */
    private void receiveGroupToHistoryChatDisclosureCardBody(String fromId, String message, String content, String blurImgUrl, int lookNum, int agreeNum, String nickName, String avatarUrl, String msgSeq, List<Integer> medalTypeList) {

        // The many empty strings and "0" values fill question and link columns that a disclosure
        // does not use; the argument order must match addDataBaseChatData exactly.
        addDataBaseChatData(fromId, "Disclosure", message, avatarUrl, nickName, AppUtil.getTenTime(), "", "", "", "", "", "", "", "0", msgSeq, "", "", "", "", "0", "0", content, blurImgUrl, String.valueOf(lookNum), String.valueOf(agreeNum), "", "", "");

        MyGroupChatListBean groupChatListBean = new MyGroupChatListBean();
        groupChatListBean.setType("Disclosure");
        groupChatListBean.setMessage(message);
        groupChatListBean.setQuestion_money("");
        groupChatListBean.setQuestion_title("");
        groupChatListBean.setQuestion_img("");
        groupChatListBean.setQuestion_looks_num(0);
        groupChatListBean.setQuestion_solve_num(0);
        groupChatListBean.setFrom_id(Integer.parseInt(fromId));
        groupChatListBean.setNickname(nickName);
        groupChatListBean.setAvatar_url(avatarUrl);
        groupChatListBean.setSequence("");
        groupChatListBean.setUrl("");
        groupChatListBean.setImg_url("");
        groupChatListBean.setTitle("");
        groupChatListBean.setRemark("");
        groupChatListBean.setRemark_looks_num(0);
        groupChatListBean.setAgree_num(0);
        groupChatListBean.setDisclosure_detail(content);
        groupChatListBean.setBlur_img_url(blurImgUrl);
        groupChatListBean.setDisclosure_looks_num(lookNum);
        groupChatListBean.setDisclosure_agree_num(agreeNum);
        groupChatListBean.setMsg_seq(msgSeq);
        groupChatListBean.setMedal_type(medalTypeList);
        // getTenTime is called twice; an empty result gives ctime 0 instead of a parse failure.
        groupChatListBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupListData(groupChatListBean);

            // Auto-scroll only when the list cannot scroll further down, i.e. the user is already
            // at the bottom; a user reading older messages is not yanked to the end.
            if (!rvGroupChatList.canScrollVertically(1)) {
                // Guards the index so an empty adapter scrolls to 0 rather than -1; with 5 items
                // the target is position 4.
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }

    }

    /**
     * Stores a collected question card, falling back to the current time when ctime is empty, then
     * appends it and follows the bottom of the list.
     */
    private void receiveCreateGroupToHistoryChatCollectBody(String fromId, String messageSeq, String title, String imgUrl, String money, String looksNum, String obtainNum, String nickName, String avatarUrl, String msgSeq, List<Integer> medalTypeList, String ctime) {

        addCollectDataBaseChatData(fromId, "CollectQuestion", messageSeq, avatarUrl, nickName, TextUtils.isEmpty(ctime) ? AppUtil.getTenTime() : ctime, msgSeq, title, imgUrl, money, looksNum, obtainNum);

        GroupChatBean groupChatBean = new GroupChatBean();
        groupChatBean.setType("CollectQuestion");
        groupChatBean.setMessage(messageSeq);
        groupChatBean.setFrom_id(Integer.parseInt(fromId));
        groupChatBean.setNickname(nickName);
        groupChatBean.setAvatar_url(avatarUrl);
        groupChatBean.setCollectTitle(title);
        groupChatBean.setCollectImage(imgUrl);
        groupChatBean.setCollectMoney(money);
        groupChatBean.setCollectNum(looksNum);
        groupChatBean.setCollectAnswerNum(obtainNum);
        groupChatBean.setMsg_seq(msgSeq);
        groupChatBean.setMedal_type(medalTypeList);
        // Unlike the receive methods, an empty ctime here still parses getTenTime with no empty
        // check, so an empty current time throws.
        groupChatBean.setCtime(TextUtils.isEmpty(ctime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(ctime));

        mGroupChatBeansList.add(groupChatBean);

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);

            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * History variant of a disclosure: keeps the supplied ctime when present so older messages
     * keep their original timestamp.
     */
    private void receiveCreateGroupToHistoryChatDisclosureBody(String fromId, String message, String content, String blurImgUrl, int lookNum, int agreeNum, String nickName, String avatarUrl, String msgSeq, List<Integer> medalTypeList, String ctime) {

        addDataBaseChatData(fromId, "Disclosure", message, avatarUrl, nickName, TextUtils.isEmpty(ctime) ? AppUtil.getTenTime() : ctime, "", "", "", "", "", "", "", "0", msgSeq, "", "", "", "", "0", "0", content, blurImgUrl, String.valueOf(lookNum), String.valueOf(agreeNum), "", "", "");

        GroupChatBean groupChatBean = new GroupChatBean();
        groupChatBean.setType("Disclosure");
        groupChatBean.setMessage(message);
        groupChatBean.setQuestion_money("");
        groupChatBean.setQuestion_title("");
        groupChatBean.setQuestion_img("");
        groupChatBean.setQuestion_looks_num(0);
        groupChatBean.setQuestion_solve_num(0);
        groupChatBean.setFrom_id(Integer.parseInt(fromId));
        groupChatBean.setNickname(nickName);
        groupChatBean.setAvatar_url(avatarUrl);
        groupChatBean.setSequence("");
        groupChatBean.setUrl("");
        groupChatBean.setImg_url("");
        groupChatBean.setTitle("");
        groupChatBean.setRemark("");
        groupChatBean.setRemark_looks_num(0);
        groupChatBean.setAgree_num(0);
        groupChatBean.setDisclosure_detail(content);
        groupChatBean.setBlur_img_url(blurImgUrl);
        groupChatBean.setDisclosure_looks_num(lookNum);
        groupChatBean.setDisclosure_agree_num(agreeNum);
        groupChatBean.setMsg_seq(msgSeq);
        groupChatBean.setMedal_type(medalTypeList);
        groupChatBean.setCtime(TextUtils.isEmpty(ctime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(ctime));

        mGroupChatBeansList.add(groupChatBean);

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);

            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Live remark: always stamped with the current time, since no ctime is passed in.
     */
    private void receiveGroupToHistoryChatRemarkCardBody(String fromId, String message, String remarkType, String url, String remark, String imgUrl, String title, int remarkNum, int agreeNum, String nickName, String avatarUrl, String msgSeq, List<Integer> medalTypeList) {

        // Remark fields occupy the link columns (url, imgUrl, title, remark, counts); the
        // disclosure columns stay empty.
        addDataBaseChatData(fromId, "Remark", message, avatarUrl, nickName, AppUtil.getTenTime(), "", "", "", "", "", "", "", "0", msgSeq, url, imgUrl, title, remark, String.valueOf(remarkNum), String.valueOf(agreeNum), "", "", "", "", "", "", "");

        MyGroupChatListBean groupChatListBean = new MyGroupChatListBean();
        groupChatListBean.setType("Remark");
        groupChatListBean.setRemark_type(remarkType.equals("idea") ? 2 : 1);
        groupChatListBean.setRemarkLinkImg(imgUrl);
        groupChatListBean.setMessage(message);
        groupChatListBean.setQuestion_money("");
        groupChatListBean.setQuestion_title("");
        groupChatListBean.setQuestion_img("");
        groupChatListBean.setQuestion_looks_num(0);
        groupChatListBean.setQuestion_solve_num(0);
        groupChatListBean.setFrom_id(Integer.parseInt(fromId));
        groupChatListBean.setNickname(nickName);
        groupChatListBean.setAvatar_url(avatarUrl);
        groupChatListBean.setMedal_type(medalTypeList);
        groupChatListBean.setSequence("");
        groupChatListBean.setUrl(url);
        groupChatListBean.setMsg_seq(msgSeq);
        groupChatListBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime())  ? 0 : Integer.parseInt(AppUtil.getTenTime()));
        groupChatListBean.setImg_url(imgUrl);
        groupChatListBean.setTitle(title);
        groupChatListBean.setRemark(remark);
        groupChatListBean.setRemark_looks_num(remarkNum);
        groupChatListBean.setAgree_num(agreeNum);

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupListData(groupChatListBean);

            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }

    }

    /**
     * History remark: database row and list item share the same ctime, or the current time when
     * ctime is empty.
     */
    private void receiveCreateGroupToHistoryChatRemarkBody(String fromId, String message, String remarkType, String url, String remark, String imgUrl, String title, int remarkNum, int agreeNum, String nickName, String avatarUrl, String msgSeq, List<Integer> medalTypeList, String ctime) {

        addDataBaseChatData(fromId, "Remark", message, avatarUrl, nickName, TextUtils.isEmpty(ctime) ? AppUtil.getTenTime() : ctime, "", "", "", "", "", "", "", "0", msgSeq, url, imgUrl, title, remark, String.valueOf(remarkNum), String.valueOf(agreeNum), "", "", "", "", "", "", "");

        GroupChatBean groupChatBean = new GroupChatBean();
        groupChatBean.setType("Remark");
        groupChatBean.setRemark_type(remarkType.equals("idea") ? 2 : 1);
        groupChatBean.setRemarkLinkImg(imgUrl);
        groupChatBean.setMessage(message);
        groupChatBean.setQuestion_money("");
        groupChatBean.setQuestion_title("");
        groupChatBean.setQuestion_img("");
        groupChatBean.setQuestion_looks_num(0);
        groupChatBean.setQuestion_solve_num(0);
        groupChatBean.setFrom_id(Integer.parseInt(fromId));
        groupChatBean.setNickname(nickName);
        groupChatBean.setAvatar_url(avatarUrl);
        groupChatBean.setSequence("");
        groupChatBean.setMedal_type(medalTypeList);
        groupChatBean.setUrl(url);
        groupChatBean.setMsg_seq(msgSeq);
        groupChatBean.setImg_url(imgUrl);
        groupChatBean.setTitle(title);
        groupChatBean.setRemark(remark);
        groupChatBean.setRemark_looks_num(remarkNum);
        groupChatBean.setAgree_num(agreeNum);
        groupChatBean.setCtime(TextUtils.isEmpty(ctime) ? Integer.parseInt(AppUtil.getTenTime()) : Integer.parseInt(ctime));

        mGroupChatBeansList.add(groupChatBean);

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);

            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Fetches share-card details for a question and, by showType, stores or sends them; returns
     * early with no request when questionId is empty.
     */
    private void getShowQuestionCardView(String userId, String questionId, String userName, String userHead, String showType, String shareSequenceId, String uniquenessId) {

        if (TextUtils.isEmpty(questionId)) return;

        TMNetWork.doGet("GroupChatActivity", "/group/getShareCardData?question_id=" + questionId, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the network thread before the success check, so it is
                // consumed even for error responses.
                final String responseInfo = response.body().string();
                LogUtils.i("TESTGROUPUSERINFO", responseInfo);
                if (response.isSuccessful()) {
                    // JSON parsing and all view or adapter work run on the UI thread, because the
                    // callback arrives off it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(responseInfo);
                                String code = jsonObject.getString("code");
                                // The server code is compared as a string, so a numeric 200 in the
                                // JSON still matches via getString.
                                if ("200".equals(code)) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String question_money = data.getString("question_money");
                                    String question_title = data.getString("question_title");
                                    String question_img = data.getString("question_img");
                                    int question_looks_num = data.getInt("question_looks_num");
                                    int question_solve_num = data.getInt("question_solve_num");

                                    // "1" and "2" show nothing; "receiveAddDataBase" stores the card, "3" and "4" send it
                                    if (TextUtils.isEmpty(showType) || !"1".equals(showType)) {
                                        if (!TextUtils.isEmpty(showType) && "2".equals(showType))
                                            return;

                                        if (!TextUtils.isEmpty(showType) && "receiveAddDataBase".equals(showType)) {

                                            receiveGroupToDataBaseHistoryChatShareCardBody(userId, questionId, question_money, question_title, question_img, String.valueOf(question_looks_num), String.valueOf(question_solve_num), userName, userHead, shareSequenceId, uniquenessId);

                                        } else if (!TextUtils.isEmpty(showType) && "3".equals(showType)) {

                                            LogUtils.i("TESTFSECQ", "----->3");

                                            // Mode 1 is chosen when history came from the server
                                            // record rather than the local database; the order of
                                            // these checks matters because a later branch would
                                            // otherwise catch this case.
                                            if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                sendQuestionShareMessage(questionId, 1, question_money, question_title, question_img, question_looks_num, question_solve_num, "isShardCard");
                                            } else if (mIsDataBaseHaveChat) {

                                                sendQuestionShareMessage(questionId, 2, question_money, question_title, question_img, question_looks_num, question_solve_num, "isShardCard");

                                            } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                sendQuestionShareMessage(questionId, 0, question_money, question_title, question_img, question_looks_num, question_solve_num, "isShardCard");
                                            } else {
                                                sendQuestionShareMessage(questionId, 1, question_money, question_title, question_img, question_looks_num, question_solve_num, "isShardCard");
                                            }

                                        } else if (!TextUtils.isEmpty(showType) && "4".equals(showType)) {

                                            if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                sendQuestionShareMessage(questionId, 1, question_money, question_title, question_img, question_looks_num, question_solve_num, "");
                                            } else if (mIsDataBaseHaveChat) {

                                                sendQuestionShareMessage(questionId, 2, question_money, question_title, question_img, question_looks_num, question_solve_num, "");

                                            } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                sendQuestionShareMessage(questionId, 0, question_money, question_title, question_img, question_looks_num, question_solve_num, "");
                                            } else {
                                                sendQuestionShareMessage(questionId, 1, question_money, question_title, question_img, question_looks_num, question_solve_num, "");
                                            }

                                        }

                                    }


                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }

            // Network failures are silently ignored; no card is shown or stored.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Writes the disclosure to the database and shows it from a ChatRecord built the same way as a
     * database row.
     */
    private void receiveGroupToDataBaseHistoryDisclosureCardBody(String fromId, String message, String disclosureTitle, String disclosureDimImg, int looksNum, int agreeNum, String nickName, String avatarUrl, String msgSeq) {

        addDataBaseChatData(fromId, "Disclosure", message, avatarUrl, nickName, AppUtil.getTenTime(), "", "", "", "", "", "", "", "0", msgSeq, "", "", "", "", "0", "0", disclosureTitle, disclosureDimImg, String.valueOf(looksNum), String.valueOf(agreeNum), "", "", "");

        ChatRecord chatRecord = new ChatRecord();
        chatRecord.setChatType("Disclosure");
        chatRecord.setMessage(message);
        chatRecord.setFromId(fromId);
        chatRecord.setQuestionSequence("");
        chatRecord.setNickname(nickName);
        chatRecord.setAvatarUrl(avatarUrl);
        chatRecord.setQuestionMoney("");
        chatRecord.setQuestionTitle("");
        chatRecord.setQuestionImg("");
        chatRecord.setQuestionLooksNum(String.valueOf(0));
        chatRecord.setQuestionSolveNum(String.valueOf(0));
        chatRecord.setQuestionIsDel("0");
        chatRecord.setCtime(AppUtil.getTenTime());
        chatRecord.setMessageTime(getAtPresentMessageTime());
        chatRecord.setLinkUrl("");
        chatRecord.setLinkImgUrl("");
        chatRecord.setLinkTitle("");
        chatRecord.setLinkRemarkContent("");
        chatRecord.setLinkRemarkLooksNum("");
        chatRecord.setLinkAgreeNum("");
        chatRecord.setDisclosureTitle(disclosureTitle);
        chatRecord.setDisclosureDimImg(disclosureDimImg);
        chatRecord.setDisclosureLookNum(String.valueOf(looksNum));
        chatRecord.setDisclosureBeOfUseNum(String.valueOf(agreeNum));

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addDataBaseGroupListData(chatRecord);

            // Always scrolls to the end, unlike the other receivers which only scroll when already
            // at the bottom.
            rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
        }

    }

    /**
     * Builds a reservation card for the list only; nothing is written to the database here.
     */
    private void receiveGroupToDataBaseHistoryReservationCardBody(String fromId, String message, String reservationTitle, String reservationContent, String reservationMoney, String reservationLooksNum, String reservationDealNum, String nickName, String avatarUrl, String msgSeq, List<Integer> medalTypeList, String reservationDeductionMoney, String reservationFavorableComment) {

        MyGroupChatListBean groupChatListBean = new MyGroupChatListBean();
        groupChatListBean.setType("Reservation");
        groupChatListBean.setMessage(message);
        groupChatListBean.setReservation_favorable_comment(reservationFavorableComment);
        groupChatListBean.setReservation_deduction_money(reservationDeductionMoney);
        groupChatListBean.setFrom_id(Integer.parseInt(fromId));
        groupChatListBean.setNickname(nickName);
        groupChatListBean.setAvatar_url(avatarUrl);
        groupChatListBean.setReservation_title(reservationTitle);
        groupChatListBean.setMedal_type(medalTypeList);
        groupChatListBean.setReservation_detail(reservationContent);
        groupChatListBean.setReservation_money(reservationMoney);
        // Empty counts become 0; non-numeric text still throws.
        groupChatListBean.setReservation_looks_num(TextUtils.isEmpty(reservationLooksNum) ? 0 : Integer.parseInt(reservationLooksNum));
        groupChatListBean.setReservation_buy_num(TextUtils.isEmpty(reservationDealNum) ? 0 : Integer.parseInt(reservationDealNum));
        groupChatListBean.setMsg_seq(msgSeq);
        groupChatListBean.setCtime(TextUtils.isEmpty(AppUtil.getTenTime()) ? 0 : Integer.parseInt(AppUtil.getTenTime()));

        if (mGroupChatListAdapter != null) {
            mGroupChatListAdapter.addGroupListData(groupChatListBean);

            if (!rvGroupChatList.canScrollVertically(1)) {
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
            }
        }

    }

}

package com.fenrirex.tanma.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.Gson;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.GroupAddUserBean;
import com.fenrirex.tanma.bean.GroupChatBean;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.gen.ChatRecordDao;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener,
        GroupChatListAdapter.OnGroupChatImageItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        GroupChatListAdapter.OnGroupRemarkItemClickListener, GroupChatListAdapter.OnGroupDisclosureItemClickListener,
        GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener,
        GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener,
        GroupChatListAdapter.OnClickAgreeListener, GroupChatListAdapter.OnGroupChatHeadClickListener,
        GroupChatListAdapter.OnClickCollectQuestionItemListener, GroupChatListAdapter.OnGroupChatMedalClickListener,
        GroupChatListAdapter.OnClickReservationItemListener, GroupChatListAdapter.OnGroupChatHeadLongClickListener {

    private List<GroupChatBean> mGroupChatBeansList = new ArrayList<>();
    private boolean mIsDataBaseHaveChat;
    private String mGroupId;
    private String mGroupShowId;
    private List<ChatRecord> mAddChatRecordList;
    private List<GroupChatRecordBean.DataBean.GroupMessageDataBean> mGroupChatList = new ArrayList<>();
    private int mGroupChatNum;
    private int mGroupContinuousId;
    private GroupChatListAdapter mGroupChatListAdapter;
    private GroupChatRecordBean mGroupChatRecordBean;
    private boolean continuousGroupFlag;
    ProgressBar pbLoading;
    PullToRefreshRecyclerView rvGroupChatList;
    SwipeRefreshLayout groupSwipeLoading;
    private GroupAddUserBean mGroupAddUserBean;

    //数据库插入数据
    private void insertChatToDatabase(List<GroupChatRecordBean.DataBean.GroupMessageDataBean> sourceData, String refreshFlag, int nCount) {
        if (sourceData == null) {
            return;
        }
        if (sourceData.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        if (TextUtils.isEmpty(AppUtil.getUserId())) {
            return;
        }
        LogUtils.i("TEST8789", "数据源大小：" + sourceData.size());
        for (int i = 0; i < sourceData.size(); i++) {
            if (!TextUtils.isEmpty(sourceData.get(i).getMsg_seq())) {
                // Looks up any stored row with the same group, user and msg_seq, so that
                // re-fetched messages are not inserted twice.
                mAddChatRecordList = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder()
                .where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId))
                .where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
                .where(ChatRecordDao.Properties.MessageUniquenessId.eq(sourceData.get(i).getMsg_seq())).list();
            }
            // The null check covers the case where no query has run yet, for example when the
            // first messages carry an empty msg_seq.
            if (mAddChatRecordList != null && mAddChatRecordList.size() == 0) {
                ChatRecord chatRecord = new ChatRecord();
                chatRecord.setUserId(AppUtil.getUserId());
                chatRecord.setChatGroupId(mGroupId);
                chatRecord.setFromId(String.valueOf(sourceData.get(i).getFrom_id()));
                chatRecord.setChatType(sourceData.get(i).getType());
                chatRecord.setMessage(sourceData.get(i).getMessage());
                chatRecord.setNickname(sourceData.get(i).getNickname());
                chatRecord.setAvatarUrl(sourceData.get(i).getAvatar_url());
                chatRecord.setCtime(String.valueOf(sourceData.get(i).getCtime()));
                chatRecord.setMessageId(String.valueOf(sourceData.get(i).getId()));
                chatRecord.setQuestionTitle(sourceData.get(i).getQuestion_title());
                chatRecord.setQuestionMoney(sourceData.get(i).getQuestion_money());
                chatRecord.setQuestionImg(sourceData.get(i).getQuestion_img());
                chatRecord.setQuestionLooksNum(String.valueOf(sourceData.get(i).getQuestion_looks_num()));
                chatRecord.setQuestionSolveNum(String.valueOf(sourceData.get(i).getQuestion_solve_num()));
                chatRecord.setQuestionSequence(String.valueOf(sourceData.get(i).getSequence()));
                chatRecord.setQuestionIsDel(String.valueOf(sourceData.get(i).getIs_del()));
                chatRecord.setMessageUniquenessId(sourceData.get(i).getMsg_seq());
                chatRecord.setLinkUrl(sourceData.get(i).getUrl());
                chatRecord.setLinkImgUrl(sourceData.get(i).getImg_url());
                chatRecord.setLinkTitle(sourceData.get(i).getTitle());
                chatRecord.setLinkRemarkContent(sourceData.get(i).getRemark());
                chatRecord.setLinkRemarkLooksNum(String.valueOf(sourceData.get(i).getRemark_looks_num()));
                chatRecord.setLinkAgreeNum(String.valueOf(sourceData.get(i).getAgree_num()));
                chatRecord.setDisclosureTitle(sourceData.get(i).getDisclosure_detail());
                chatRecord.setDisclosureDimImg(sourceData.get(i).getBlur_img_url());
                chatRecord.setDisclosureLookNum(String.valueOf(sourceData.get(i).getDisclosure_looks_num()));
                chatRecord.setDisclosureBeOfUseNum(String.valueOf(sourceData.get(i).getDisclosure_agree_num()));
                chatRecord.setAgreeCountNum(String.valueOf(sourceData.get(i).getAgree()));
                chatRecord.setAgreeState(String.valueOf(sourceData.get(i).getAgreeState()));
                chatRecord.setReplySeq(String.valueOf(sourceData.get(i).getReply()));
                chatRecord.setReplyContent(sourceData.get(i).getReply_message());
                chatRecord.setReplyNickName(sourceData.get(i).getReply_user_nickname());
                SampleApplicationLike.getSession().getChatRecordDao().insert(chatRecord);
            }

        }
        // This runs once after the loop, even when every message was already stored.
        insertDataBaseMessageTime();
        // Only the "refreshAddDataBase" flag reloads the view from the database, using nCount; any
        // other flag only stores.
        if (!TextUtils.isEmpty(refreshFlag)) {
            if ("refreshAddDataBase".equals(refreshFlag)) {
                getRefreshDataBaseChatToView(nCount, refreshFlag);
            }
        }
    }





    //获取聊天记录
    private void getChatMessageLocationRecord(String msqSeq) throws UnsupportedEncodingException {

        final String group_id = mGroupId;
        if (TextUtils.isEmpty(group_id)) {
            return;
        }
        // This flag is set before the request and cleared only on a successful HTTP response, so a
        // failure or non-2xx reply leaves it true.
        continuousGroupFlag = true;

        // The unused paging parameters are sent empty, and type is fixed at 4. Only group_id is
        // URL-encoded; user_id and msg_seq go in as they are, and group_show_id becomes empty when
        // unset.
        String groupUrl = "/group/getGroupMessage?group_id=" +
        URLEncoder.encode(group_id, "UTF-8") + "&nextReqMessageID=" +
        "&type=" + 4 + "&limit=" + "&startMsgSeq=" + "&endMsgSeq=" + "&user_id=" + AppUtil.getUserId() + "&msg_seq=" + msqSeq + "&group_show_id=" + (TextUtils.isEmpty(mGroupShowId) ? "" : mGroupShowId);

        TMNetWork.doGet("GroupChatActivity", groupUrl, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the success check so it is logged either way. The body
                // can be read only once, so this string is reused for parsing.
                String loginData = response.body().string();
                LogUtils.i("TESTCHATLOCATIONGROUP", loginData);
                if (response.isSuccessful()) {
                    continuousGroupFlag = false;
                    Gson gson = new Gson();
                    mGroupChatRecordBean = (GroupChatRecordBean) NBSGsonInstrumentation.fromJson(gson, loginData, GroupChatRecordBean.class);
                    // The network callback does not run on the main thread, so all view and list
                    // updates are posted to it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The view is touched only for code 200 with a non-empty message list.
                            // Otherwise the progress bar and refresh spinner stay as they were.
                            if (mGroupChatRecordBean.getCode() == 200 && mGroupChatRecordBean.getData().getGroup_message_data() != null && mGroupChatRecordBean.getData().getGroup_message_data().size() > 0) {
                                pbLoading.setVisibility(View.GONE);
                                mGroupChatNum = mGroupChatRecordBean.getData().getCount_num();
                                // The continuation id is updated only when the total count is over
                                // 10, and it is taken from the first message's msg_seq. parseInt
                                // throws if that msg_seq is not numeric.
                                if (mGroupChatNum > 10) {
                                    if (!TextUtils.isEmpty(mGroupChatRecordBean.getData().getGroup_message_data().get(0).getMsg_seq())) {
                                        mGroupContinuousId = Integer.parseInt(mGroupChatRecordBean.getData().getGroup_message_data().get(0).getMsg_seq());
                                    } else {
                                        mGroupContinuousId = 0;
                                    }
                                }
                                // Results are appended to the accumulated list rather than
                                // replacing it, and the whole list is then handed to
                                // initGroupChatList.
                                mGroupChatList.addAll(mGroupChatRecordBean.getData().getGroup_message_data());
                                groupSwipeLoading.setRefreshing(false);
                                initGroupChatList(mGroupChatList);
                            }

                        }
                    });
                }

            }
        });
    }



    //获取邀请加入群聊信息
    private void getAddGroupUser() throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(mGroupId)) {
            return;
        }
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        String groupUserUrl = "/group/getGroupAddUserInform?group_id=" + URLEncoder.encode(mGroupId, "UTF-8") + "&user_id=" + AppUtil.getUserId();
        TMNetWork.doGet("GroupChatActivity", groupUserUrl, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String loginData = response.body().string();
                LogUtils.i("TESTGETADDUSER", loginData);
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    mGroupAddUserBean = (GroupAddUserBean) NBSGsonInstrumentation.fromJson(gson, loginData, GroupAddUserBean.class);
                    if (mGroupAddUserBean != null) {
                        if (mGroupAddUserBean.getCode() == 200) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mGroupAddUserBean.getData() != null && mGroupAddUserBean.getData().getUser_name() != null && mGroupAddUserBean.getData().getUser_name().size() > 0) {
                                        // Nothing is added when local chats exist. With no local
                                        // chats, the notice is appended when server history was
                                        // parsed. Otherwise it is created when the adapter holds
                                        // no list yet, or appended when it does.
                                        if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                            addGroupAddUserChatData("addTo", mGroupAddUserBean.getData().getUser_name());
                                        } else if (!mIsDataBaseHaveChat) {
                                            if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {

                                                createGroupAddUserChatData("addTo", mGroupAddUserBean.getData().getUser_name());
                                            } else {
                                                addGroupAddUserChatData("addTo", mGroupAddUserBean.getData().getUser_name());
                                            }
                                        }

                                    }

                                }
                            });

                        }
                    }


                }

            }
        });
    }



    /**
     * 创建邀请加入群聊实体
     * @param getDataSource
     */
    private void createGroupAddUserChatData(String getDataSource, List<String> addUserList) {
        if (addUserList == null) {
            return;
        }
        if (addUserList.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(getDataSource)) {
            return;
        }
        LogUtils.i("TQDQWD222", "1");
        // When the adapter's getEndIsAddGroupMessage check returns false, no notice is added. A
        // missing adapter is also treated as "do not add".
        if (mGroupChatListAdapter == null || !mGroupChatListAdapter.getEndIsAddGroupMessage(addUserList)) {
            return;
        }
        LogUtils.i("TQDQWD222", "3");
        GroupChatBean groupChatBean = new GroupChatBean();
        groupChatBean.setType("AddGroup");
        // AppUtil.getTenTime() must return an int-parsable string, or parseInt throws here.
        groupChatBean.setCtime(Integer.parseInt(AppUtil.getTenTime()));
        // The list is copied so later changes to the caller's list do not alter this bean.
        groupChatBean.setGroupAddUserBeanList(new ArrayList<>(addUserList));
        // "addTo" and "receive" take identical paths; any other source value builds the bean but
        // adds nothing.
        if ("addTo".equals(getDataSource)) {
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR", "接口刷新数据");
                // The bean joins the activity's accumulated list, and that entire list is passed
                // to the adapter each time.
                mGroupChatBeansList.add(groupChatBean);
                mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
                // Scrolls to the last item, or to position 0 when the adapter is empty.
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0);
            }
        } else if ("receive".equals(getDataSource)) {
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR", "接口刷新数据");
                mGroupChatBeansList.add(groupChatBean);
                mGroupChatListAdapter.addGroupChatListDate(mGroupChatBeansList);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0);
            }
        }
    }


    //加至底部控件数据
    private void addGroupAddUserChatData(String getDataSource, List<String> addUserList) {
        if (addUserList == null) {
            return;
        }
        if (addUserList.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(getDataSource)) {
            return;
        }
        if (mGroupChatListAdapter == null || !mGroupChatListAdapter.getEndIsAddGroupMessage(addUserList)) {
            return;
        }
        // Unlike createGroupAddUserChatData, this hands the adapter one new item instead of the
        // whole accumulated list.
        MyGroupChatListBean myGroupChatListBean = new MyGroupChatListBean();
        myGroupChatListBean.setType("AddGroup");
        // Same parseInt requirement on getTenTime() as in the create path.
        myGroupChatListBean.setCtime(Integer.parseInt(AppUtil.getTenTime()));
        // The list is copied for the same reason as in the create path.
        myGroupChatListBean.setGroupAddUserBeanList(new ArrayList<>(addUserList));
        // Both source values behave the same; an unknown value adds nothing.
        if ("addTo".equals(getDataSource)) {
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR", "接口刷新数据");
                mGroupChatListAdapter.addGroupListData(myGroupChatListBean);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0);
            }
        } else if ("receive".equals(getDataSource)) {
            if (mGroupChatListAdapter != null) {
                LogUtils.i("TESTERROR", "接口刷新数据");
                mGroupChatListAdapter.addGroupListData(myGroupChatListBean);
                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() != 0 ? mGroupChatListAdapter.getItemCount() - 1 : 0);
            }
        }
    }

}

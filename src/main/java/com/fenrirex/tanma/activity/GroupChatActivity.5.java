package com.fenrirex.tanma.activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.Gson;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.FindAddGroupWayBean;
import com.fenrirex.tanma.bean.eventbus.RemarkReleaseGroupEvent;
import com.fenrirex.tanma.bean.eventbus.SuccessAddGroup;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.dao.DaoUtils;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener, GroupChatListAdapter.OnGroupChatImageItemClickListener, SwipeRefreshLayout.OnRefreshListener, GroupChatListAdapter.OnGroupRemarkItemClickListener, GroupChatListAdapter.OnGroupDisclosureItemClickListener, GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener, GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener, GroupChatListAdapter.OnClickAgreeListener, GroupChatListAdapter.OnGroupChatHeadClickListener, GroupChatListAdapter.OnClickCollectQuestionItemListener, GroupChatListAdapter.OnGroupChatMedalClickListener, GroupChatListAdapter.OnClickReservationItemListener, GroupChatListAdapter.OnGroupChatHeadLongClickListener {
    ProgressBar pbLoading;

    private Gson mGson;

    private String mGroupName;
    private String mGroupImageUrl;
    private String mGroupDetail;
    private String mGroupId;
    private String mFromPage;
    private String mGroupBeforeClassName;
    private String mShareQuestionId;
    private String mRemarkId;
    private String mDisclosureId;
    private String mCollectQuestionId;
    private String mReservationCardId;
    private String mIdeaId;
    private String mSequenceId;
    private FindAddGroupWayBean mFindAddGroupWayBean;
    private boolean mNeedSendAddMessage;
    private boolean mIsDataBaseHaveChat;

    private void findUserIsAdd() throws UnsupportedEncodingException {
        // Without a login the request is never sent. Only a toast is shown and the screen stays
        // open.
        if (!AppUtil.checkUserLoginState()) {
            ToastUtils.showLongToast("\u8bf7\u5148\u767b\u5f55");
            return;
        }
        String groupId = mGroupId;
        // The group id is URL-encoded before going into the query string, and the user id is
        // appended as is. A null mGroupId makes URLEncoder.encode throw.
        String encodeGroupId = URLEncoder.encode(groupId, "UTF-8");

        String url = "/group/isAddGroup?user_id=" + AppUtil.getUserId() + "&group_id=" + encodeGroupId;

        TMNetWork.doGet("GroupChatActivity", url, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseInfo = response.body().string();
                LogUtils.i("TESTADDGROUP", responseInfo);
                // The body is read and logged before the status is checked. A non-2xx response
                // leaves the screen unchanged.
                if (response.isSuccessful()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing happens on the UI thread because it assigns
                            // mFindAddGroupWayBean, which the switch below reads. A null result is
                            // treated as a server error.
                            mFindAddGroupWayBean = mGson.fromJson(responseInfo, FindAddGroupWayBean.class);

                            if (mFindAddGroupWayBean != null) {
                                // The result codes are 90003 for already a member and 90004 for
                                // not yet a member, which carries the join rules. 90007 means the
                                // group is full. Any other code is a failed join.
                                switch (mFindAddGroupWayBean.getCode()) {
                                    case 90003:
                                        // Opening from GroupShareShowListActivity as an existing
                                        // member does not show the chat. It hands the group
                                        // details back through the event bus and closes.
                                        if (!TextUtils.isEmpty(mGroupBeforeClassName) && mGroupBeforeClassName.equals("GroupShareShowListActivity")) {
                                            sendMessageToRemarkEvent();
                                        } else {
                                            pbLoading.setVisibility(View.GONE);

                                            setIsReceiverGroupMessage(getDataBaseIsShield());

                                            // This branch runs only when no card id is set.
                                            // History is then loaded from the start with an empty
                                            // tag and sequence. It comes from the network when the
                                            // database has nothing, otherwise from the local copy.
                                            if (TextUtils.isEmpty(mShareQuestionId) && TextUtils.isEmpty(mRemarkId) && TextUtils.isEmpty(mDisclosureId) && TextUtils.isEmpty(mCollectQuestionId) && TextUtils.isEmpty(mReservationCardId) && TextUtils.isEmpty(mIdeaId)) {
                                                try {
                                                    if (!mIsDataBaseHaveChat) {
                                                        getChatRecord(0, "", "");
                                                    } else {
                                                        loadDatabaseChat();
                                                        getDataBaseChatToView("", "");
                                                    }
                                                } catch (UnsupportedEncodingException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                if (!mIsDataBaseHaveChat) {
                                                    try {
                                                        // The nested ternary picks one tag by fixed
                                                        // priority: share, remark, disclosure,
                                                        // collectQuestion, Reservation, then idea. If
                                                        // several ids are set, only the first non-empty one
                                                        // in that order is used. For example, with both
                                                        // mRemarkId and mIdeaId set, the tag is "remark".
                                                        getChatRecord(0, TextUtils.isEmpty(mShareQuestionId) ? TextUtils.isEmpty(mRemarkId) ? TextUtils.isEmpty(mDisclosureId) ? TextUtils.isEmpty(mCollectQuestionId) ? TextUtils.isEmpty(mReservationCardId) ? TextUtils.isEmpty(mIdeaId) ? "" : "idea" : "Reservation" : "collectQuestion" : "disclosure" : "remark" : "share", mSequenceId);
                                                    } catch (UnsupportedEncodingException e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    loadDatabaseChat();
                                                    // Same priority chain as the network branch, so
                                                    // cached and fetched history land on the same kind
                                                    // of card for a given set of ids.
                                                    getDataBaseChatToView(TextUtils.isEmpty(mShareQuestionId) ? TextUtils.isEmpty(mRemarkId) ? TextUtils.isEmpty(mDisclosureId) ? TextUtils.isEmpty(mCollectQuestionId) ? TextUtils.isEmpty(mReservationCardId) ? TextUtils.isEmpty(mIdeaId) ? "" : "idea" : "Reservation" : "collectQuestion" : "disclosure" : "remark" : "share", mSequenceId);
                                                }
                                            }
                                        }
                                        break;
                                    case 90004:
                                        // Without data there is no join rule to act on. The
                                        // activity stays as it is with the loading bar still
                                        // visible.
                                        if (mFindAddGroupWayBean.getData() == null) return;
                                        // join_type 1 passes the entry questions on as a JSON
                                        // array. 2 passes the fee from getJoin_money(). Any other
                                        // value passes an empty string. The type is always sent as
                                        // its decimal text.
                                        if (mFindAddGroupWayBean.getData().getJoin_type() == 1) {
                                            List<FindAddGroupWayBean.DataBean.GroupJoinQuestionDataBean> groupJoinQuestionData = mFindAddGroupWayBean.getData().getGroup_join_question_data();
                                            // A question-based join with no questions cannot be
                                            // shown, so the screen closes instead of opening the
                                            // welcome page.
                                            if (groupJoinQuestionData != null && groupJoinQuestionData.size() > 0) {
                                                JSONArray wayJson = new JSONArray();
                                                // Each element keeps only question, answer_type and
                                                // id. A put that fails still appends the partly
                                                // filled object.
                                                for (FindAddGroupWayBean.DataBean.GroupJoinQuestionDataBean item : groupJoinQuestionData) {
                                                    JSONObject object = new JSONObject();
                                                    try {
                                                        object.put("question", item.getQuestion());
                                                        object.put("answer_type", item.getAnswer_type());
                                                        object.put("id", item.getId());
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    wayJson.put(object);
                                                }
                                                GroupWelcomeActivity.redirectTo(GroupChatActivity.this, mGroupId, mGroupName, mGroupImageUrl, mGroupDetail, mFromPage, String.valueOf(mFindAddGroupWayBean.getData().getJoin_type()), wayJson.toString());
                                                LogUtils.i("TESTADDGROUP", "wayJson:" + wayJson.toString());
                                            } else {
                                                ToastUtils.showShortToast("\u670d\u52a1\u5668\u6570\u636e\u89e3\u6790\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                                finish();
                                            }
                                        } else if (mFindAddGroupWayBean.getData().getJoin_type() == 2) {
                                            GroupWelcomeActivity.redirectTo(GroupChatActivity.this, mGroupId, mGroupName, mGroupImageUrl, mGroupDetail, mFromPage, String.valueOf(mFindAddGroupWayBean.getData().getJoin_type()), mFindAddGroupWayBean.getData().getJoin_money());
                                        } else {
                                            GroupWelcomeActivity.redirectTo(GroupChatActivity.this, mGroupId, mGroupName, mGroupImageUrl, mGroupDetail, mFromPage, String.valueOf(mFindAddGroupWayBean.getData().getJoin_type()), "");
                                        }
                                        // From the share list this screen is only a gateway, so it
                                        // closes once the welcome page has started. From other
                                        // origins it stays underneath.
                                        if (!TextUtils.isEmpty(mGroupBeforeClassName) && mGroupBeforeClassName.equals("GroupShareShowListActivity")) {
                                            finish();
                                        }
                                        break;
                                    case 90007:
                                        ToastUtils.showLongToast("\u793e\u7fa4\u4eba\u6570\u5df2\u6ee1");
                                        pbLoading.setVisibility(View.GONE);
                                        onBackPressed();
                                        break;
                                    default:
                                        ToastUtils.showLongToast("\u52a0\u5165\u5931\u8d25\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                        pbLoading.setVisibility(View.GONE);
                                        onBackPressed();
                                        break;
                                }
                            } else {
                                ToastUtils.showLongToast("\u670d\u52a1\u5668\u5f02\u5e38\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                onBackPressed();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Posts the group's id, name, detail and image to RemarkReleaseGroupEvent subscribers, then
     * resets the stored origin to "other" so later openings follow the normal path. The activity
     * finishes afterward.
     */
    public void sendMessageToRemarkEvent() {
        RemarkReleaseGroupEvent event = new RemarkReleaseGroupEvent();
        event.setGroupId(mGroupId);
        event.setGroupName(mGroupName);
        event.setGroupDetail(mGroupDetail);
        event.setGroupImageUrl(mGroupImageUrl);
        EventBus.getDefault().post(event);
        MySharedPreferences.setGroupBeforeClassName(this, "other");
        finish();
    }

    /**
     * Handles join results for this group only. Events with an empty status or a different group
     * id are ignored. "addGroupSuccess" loads the chat, "addGroupFail" leaves, and any other
     * status does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userAddGroup(SuccessAddGroup addGroup) {
        if (addGroup != null && !TextUtils.isEmpty(addGroup.getSuccess()) && !TextUtils.isEmpty(addGroup.getGroupId()) && !TextUtils.isEmpty(mGroupId) && addGroup.getGroupId().equals(mGroupId)) {
            if (addGroup.getSuccess().equals("addGroupSuccess")) {
                // This marks that a join notice still has to be sent once the chat is shown.
                mNeedSendAddMessage = true;
                pbLoading.setVisibility(View.GONE);

                // Applies the stored shield setting before history loads.
                setIsReceiverGroupMessage(getDataBaseIsShield());

                if (TextUtils.isEmpty(mShareQuestionId) && TextUtils.isEmpty(mRemarkId) && TextUtils.isEmpty(mDisclosureId) && TextUtils.isEmpty(mCollectQuestionId) && TextUtils.isEmpty(mReservationCardId) && TextUtils.isEmpty(mIdeaId)) {
                    try {
                        if (!mIsDataBaseHaveChat) {
                            getChatRecord(0, "", "");
                        } else {
                            loadDatabaseChat();
                            getDataBaseChatToView("", "");
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!mIsDataBaseHaveChat) {
                        try {
                            // Repeats the tag chain used when the membership check returns 90003.
                            // Keep both copies in the same order, or joining a group and reopening
                            // it would target different cards.
                            getChatRecord(0, TextUtils.isEmpty(mShareQuestionId) ? TextUtils.isEmpty(mRemarkId) ? TextUtils.isEmpty(mDisclosureId) ? TextUtils.isEmpty(mCollectQuestionId) ? TextUtils.isEmpty(mReservationCardId) ? TextUtils.isEmpty(mIdeaId) ? "" : "idea" : "Reservation" : "collectQuestion" : "disclosure" : "remark" : "share", mSequenceId);
                         } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        loadDatabaseChat();
                        // Cached chats are loaded first and then positioned with the same tag and
                        // mSequenceId as the network path.
                        getDataBaseChatToView(TextUtils.isEmpty(mShareQuestionId) ? TextUtils.isEmpty(mRemarkId) ? TextUtils.isEmpty(mDisclosureId) ? TextUtils.isEmpty(mCollectQuestionId) ? TextUtils.isEmpty(mReservationCardId) ? TextUtils.isEmpty(mIdeaId) ? "" : "idea" : "Reservation" : "collectQuestion" : "disclosure" : "remark" : "share", mSequenceId);
                    }
                }
            } else if ("addGroupFail".equals(addGroup.getSuccess())) {
                onBackPressed();
            }
        }
    }

    /**
     * Asks the server to add the current user to mGroupId. The same login check and encoding rules
     * apply as in findUserIsAdd.
     */
    private void addGroupChat() throws UnsupportedEncodingException {
        if (!AppUtil.checkUserLoginState()) {
            ToastUtils.showLongToast("\u8bf7\u5148\u767b\u5f55");
            return;
        }

        String groupId = mGroupId;
        String encodeGroupId = URLEncoder.encode(groupId, "UTF-8");

        String url = "/group/addGroupUser?user_id=" + AppUtil.getUserId() + "&group_id=" + encodeGroupId;

        TMNetWork.doGet("GroupChatActivity", url, new OkHttpResultCallBack() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseInfo = response.body().string();
                LogUtils.i("TESTADDGROUP", responseInfo);
                if (response.isSuccessful()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(responseInfo);
                                // The code is read as a string, so the comparisons below are
                                // against "200", "90002" and "90007" rather than numbers. A
                                // missing "code" key ends up in the JSONException branch.
                                String code = jsonObject.getString("code");
                                LogUtils.i("TESTADDGROUP", code);
                                if (!TextUtils.isEmpty(code) && "200".equals(code)) {
                                    // This posts the plain String "addGroupSuccess", not a
                                    // SuccessAddGroup. Only subscribers that take a String receive
                                    // it, and userAddGroup does not.
                                    EventBus.getDefault().post("addGroupSuccess");
                                    pbLoading.setVisibility(View.GONE);

                                    // "2" is the conversation type used for groups here. A row is
                                    // inserted only when none exists for this group, so repeated
                                    // joins never duplicate the entry.
                                    List<Conversation> conversations = DaoUtils.findConversation("2", mGroupId);

                                    if (conversations == null || conversations.size() == 0) {
                                        Conversation conversation = new Conversation();
                                        conversation.setConversationId(mGroupId);
                                        // The new entry starts empty and read, with an unread
                                        // count of "0". It uses the group's name and image and
                                        // takes its time from AppUtil.getTenTime().
                                        conversation.setConversationTime(AppUtil.getTenTime());
                                        conversation.setConversationMessageNickName(mGroupName);
                                        conversation.setConversationType("2");
                                        conversation.setConversationUnreadNum("0");
                                        conversation.setConversationMessageIsRead("1");
                                        conversation.setConversationMessage("");
                                        conversation.setConversationOid("");
                                        conversation.setConversationImg(mGroupImageUrl);
                                        conversation.setConversationNickName(mGroupName);
                                        conversation.setConversationTitle("");
                                        SampleApplicationLike.getSession().getConversationDao().insert(conversation);
                                    }

                                } else if ("90002".equals(code)) {
                                    pbLoading.setVisibility(View.GONE);
                                } else if ("90007".equals(code)) {
                                    ToastUtils.showLongToast("\u793e\u7fa4\u4eba\u6570\u5df2\u6ee1");
                                    pbLoading.setVisibility(View.GONE);
                                    onBackPressed();
                                } else {
                                    ToastUtils.showLongToast("\u52a0\u5165\u5931\u8d25\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                                    pbLoading.setVisibility(View.GONE);
                                    onBackPressed();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                pbLoading.setVisibility(View.GONE);
                                ToastUtils.showLongToast("\u52a0\u5165\u5931\u8d25\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLongToast("\u670d\u52a1\u5668\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                            pbLoading.setVisibility(View.GONE);
                            onBackPressed();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}

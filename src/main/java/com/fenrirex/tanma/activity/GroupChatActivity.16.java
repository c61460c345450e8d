package com.fenrirex.tanma.activity;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener, GroupChatListAdapter.OnGroupChatImageItemClickListener, SwipeRefreshLayout.OnRefreshListener, GroupChatListAdapter.OnGroupRemarkItemClickListener, GroupChatListAdapter.OnGroupDisclosureItemClickListener,
        GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener, GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener, GroupChatListAdapter.OnClickAgreeListener, GroupChatListAdapter.OnGroupChatHeadClickListener,
        GroupChatListAdapter.OnClickCollectQuestionItemListener, GroupChatListAdapter.OnGroupChatMedalClickListener, GroupChatListAdapter.OnClickReservationItemListener, GroupChatListAdapter.OnGroupChatHeadLongClickListener {

    private GroupChatListAdapter mGroupChatListAdapter;
    private GroupChatRecordBean mGroupChatRecordBean;
    private boolean mIsDataBaseHaveChat;
    private String mCollectQuestionId;

    /**
     * Loads the collect-question card data and, depending on the show type, stores it into
     * the chat history or sends it as a share message.
     */
    private void getCollectQuestionCardView(String userId, String collectQuestionId, String userName, String userHead, String showType, String uniquenessId) {
        // An empty or null id returns before any request is made.
        if (TextUtils.isEmpty(collectQuestionId)) {
            return;
        }
        // The query string is built from the mCollectQuestionId field, while the id passed on to
        // the store and send calls is the collectQuestionId parameter.
        TMNetWork.doGet("GroupChatActivity", "/group/getCollectQuestionData?collect_question_id=" + mCollectQuestionId, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is copied to a string before the status
                // check and the logging use it.
                String responseData = response.body().string();
                LogUtils.i("TESTDISCLOSUREINFO", responseData);
                // For non-2xx responses, and for a business code other than 200, nothing happens.
                // Like onFailure, this leaves the caller with no callback and no message.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObj = new JSONObject(responseData);
                        // getInt throws JSONException when "code" is missing, which lands in the
                        // same catch as the data parsing.
                        int status = jsonObj.getInt("code");
                        if (200 == status) {
                            // 请求成功时的操作
                            JSONObject data = jsonObj.getJSONObject("data");
                            // getString throws JSONException when any of these five keys is
                            // missing. Then no card is stored or sent, and the trace is only
                            // printed.
                            String collectTitle = data.getString("title");
                            String collectMoney = data.getString("collect_money");
                            String collectNum = data.getString("collect_num");
                            String collectQuestionCollectNum = data.getString("collect_question_collect_num");
                            String collectQuestionImg = data.getString("collect_question_img");
                            // The fields are parsed on the OkHttp callback thread, but the
                            // branches that touch adapter and activity state run on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Cards with show type "1" or "2" are dropped here without
                                    // action, and so is any unrecognised type. Only
                                    // "receiveAddDataBase", "3" and "4" lead anywhere below.
                                    if ((TextUtils.isEmpty(showType) || !"1".equals(showType))
                                            && (TextUtils.isEmpty(showType) || !"2".equals(showType))) {
                                        // This stores the received card into the local history
                                        // instead of sending anything. Its last argument is passed
                                        // as null here.
                                        if (!TextUtils.isEmpty(showType) && "receiveAddDataBase".equals(showType)) {
                                            receiveGroupToDataBaseHistoryCollectCardBody(userId, collectQuestionId, collectTitle, collectMoney, collectNum, collectQuestionCollectNum,
                                                    collectQuestionImg, userName, userHead, uniquenessId, null);
                                        } else if (!TextUtils.isEmpty(showType) && "3".equals(showType)) {
                                            // The second argument to
                                            // sendCollectQuestionShareMessage is picked by the
                                            // first matching state. It is 1 when nothing is stored
                                            // locally and server history has loaded, 2 when chat
                                            // exists locally, 0 when the adapter list is null, and
                                            // 1 otherwise. A null adapter falls through to the
                                            // last branch and also gets 1.
                                            if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null
                                                    && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                // Type "3" tags the share with "collectQuestion".
                                                // Type "4" below runs the same branches but passes
                                                // an empty tag, so changes to one chain must be
                                                // mirrored in the other.
                                                sendCollectQuestionShareMessage(userId, 1, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "collectQuestion");
                                            } else if (mIsDataBaseHaveChat) {
                                                sendCollectQuestionShareMessage(userId, 2, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "collectQuestion");
                                            } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                sendCollectQuestionShareMessage(userId, 0, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "collectQuestion");
                                            } else {
                                                sendCollectQuestionShareMessage(userId, 1, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "collectQuestion");
                                            }
                                        } else if (!TextUtils.isEmpty(showType) && "4".equals(showType)) {
                                            if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null && mGroupChatRecordBean.getData() != null
                                                    && mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                                sendCollectQuestionShareMessage(userId, 1, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "");
                                            } else if (mIsDataBaseHaveChat) {
                                                sendCollectQuestionShareMessage(userId, 2, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "");
                                            } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                                sendCollectQuestionShareMessage(userId, 0, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "");
                                            } else {
                                                sendCollectQuestionShareMessage(userId, 1, collectQuestionId, collectTitle, collectQuestionImg, collectMoney, collectNum, collectQuestionCollectNum, "");
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    } catch (JSONException je) {
                        je.printStackTrace();
                    }
                }
            }
        });

    }

}

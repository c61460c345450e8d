package com.fenrirex.tanma.activity;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.config.Constants;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener,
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

    private String mGroupId;

    private Message message;

    //群聊聊天记录初始化标记
    private boolean mIsDataBaseHaveChat = false;
    private GroupChatListAdapter mGroupChatListAdapter;
    private TIMMessageListener mGroupMessageListener;

    private GroupChatRecordBean mGroupChatRecordBean;

    //解析推送定位的消息seq
    private String mMessageLocationSeq;

    private int mPopupStartPosition;

    /**
     * Narrows an element to a text element, giving null for any other type or for null, so callers
     * can use one null check instead of an instanceof test plus a cast.
     */
    private static TIMTextElem asTextElem(TIMElem elem) {
        return elem instanceof TIMTextElem ? (TIMTextElem) elem : null;
    }

    /**
     * Builds the group message listener and registers it with the TIMManager singleton. It does
     * nothing when the user is not logged in, or when mMessageLocationSeq is set. In both of those
     * cases no live messages are appended to this screen.
     */
    private void registerGroupMessageListener() {
        if (!AppUtil.checkUserLoginState()) return;
        // A non-empty mMessageLocationSeq means the screen was opened to find one message. No
        // listener is attached then, so incoming messages cannot push new rows into that view.
        if (!TextUtils.isEmpty(mMessageLocationSeq)) return;
        // This global flag is set before the listener is created, so it is already true when the
        // first callback can arrive.
        Constants.IS_OK = true;
        mGroupMessageListener = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                TIMMessage timMessage = list.get(0);
                LogUtils.i("TESTQWDQWQQ", timMessage.toString());
                TIMConversation conversation = timMessage.getConversation();
                // The empty id and the Invalid type are defaults for a message that has no
                // conversation. The empty id never equals a real group id, so such messages are
                // dropped. mGroupId must be set before the first callback, because equals is
                // called on it.
                String chatId = "";
                TIMConversationType type = TIMConversationType.Invalid;
                if (conversation != null) {
                    type = conversation.getType();
                    chatId = conversation.getPeer();
                }
                // Messages from any other conversation fall through to the final return without
                // touching the list.
                if (mGroupId.equals(chatId)) {
                    // element 0: content, element 1: message type tag, element 2: JSON extras
                    int elementCount = timMessage.getElementCount();
                    // Each element is read only when the message has that many. A missing slot
                    // becomes null instead of throwing. For example, a message with two elements
                    // has no extras, so character_remind_elem stays null.
                    TIMElem elem = elementCount > 0 ? timMessage.getElement(0) : null;
                    TIMElem character_elem = elementCount > 1 ? timMessage.getElement(1) : null;
                    TIMElem character_remind_elem = elementCount > 2 ? timMessage.getElement(2) : null;

                    TIMTextElem character = asTextElem(character_elem);
                    TIMTextElem character_remind = asTextElem(character_remind_elem);
                    // The tag in element 1 decides the case below. Without a text tag there is
                    // nothing to route on.
                    if (character == null) return false;

                    String messageData = character.getText();
                    // Every tag except Agree and CancelAgree needs the JSON extras in element 2.
                    // This check is why the cases below can call character_remind.getText()
                    // without a null test. Agree and CancelAgree never read the extras.
                    if (character_remind == null && !"Agree".equals(messageData) && !"CancelAgree".equals(messageData)) {
                        return false;
                    }
                    // An empty tag matches no case and is ignored.
                    if (!TextUtils.isEmpty(messageData)) {
                        switch (messageData) {
                            // Remind and TIMTextElem are handled the same way: element 0 carries
                            // the text shown in the list.
                            case "Remind":
                            case "TIMTextElem":
                                TIMTextElem timTextElem = asTextElem(elem);
                                if (timTextElem == null) return false;
                                try {
                                    // A missing key, a non-array medalData, or text that is not
                                    // valid JSON throws JSONException. The catch below then drops
                                    // the message without adding a row.
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    // medalList stays null, not empty, when medalData has no
                                    // entries. The builders downstream get null for a sender with
                                    // no medals.
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            // Each medal entry must parse as a JSON integer. A
                                            // string or decimal entry throws ClassCastException,
                                            // and the whole message is dropped by the catch.
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }

                                    // This is the routing shared by every content case, tested in
                                    // this order. First, if history has not been marked as stored
                                    // and a loaded history record with message data exists, the
                                    // message is appended to that history. Second, if history has
                                    // been marked as stored, the message is appended with the
                                    // "receiveAddDataBase" mode instead of "receive". Third, if
                                    // the adapter exists but has no list yet, a fresh list is
                                    // created from this one message. Otherwise, the message is
                                    // appended with "receive". The order matters: the flag is
                                    // checked only after the loaded-record test has failed.
                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        // The message seq is passed as a string. The empty
                                        // argument takes the same position in every call of this
                                        // case.
                                        addGroupToHistoryChatTextBody(timMessage.getSender(),
                                                timTextElem.getText(),
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                        LogUtils.i("TESTMESSAGEUNID", String.valueOf(timMessage.getSeq()));
                                    } else if (mIsDataBaseHaveChat) {
                                        LogUtils.i("TESTMESSAGEUNID", "插入数据库：" + timMessage.getSender());
                                        addGroupToHistoryChatTextBody(timMessage.getSender(),
                                                timTextElem.getText(),
                                                "receiveAddDataBase",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        createGroupTextMessageBody(timMessage.getSender(),
                                                timTextElem.getText(),
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else {
                                        addGroupToHistoryChatTextBody(timMessage.getSender(),
                                                timTextElem.getText(),
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // Image messages need element 0 to be an image element. Only the first
                            // entry of its image list is used, and its URL is what gets shown.
                            case "TIMImageElem":
                                TIMImageElem timImageElem = elem instanceof TIMImageElem ? (TIMImageElem) elem : null;
                                TIMImage timImage = null;
                                if (timImageElem != null && timImageElem.getImageList() != null
                                        && !timImageElem.getImageList().isEmpty()) {
                                    timImage = (TIMImage) timImageElem.getImageList().get(0);
                                }
                                // A non-image element, a null image list or an empty image list
                                // all drop the message here, before the extras are parsed.
                                if (timImage == null) return false;

                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }
                                    // This logs the medal count, not the list, so an empty array
                                    // shows as 0 even though medalList is null.
                                    LogUtils.i("TESTQQDQWDQWW", "medalData:" + medalData.length());

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        addGroupToHistoryChatImageBody(timMessage.getSender(),
                                                timImage.getUrl(),
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mIsDataBaseHaveChat) {
                                        addGroupToHistoryChatImageBody(timMessage.getSender(),
                                                timImage.getUrl(),
                                                "receiveAddDataBase",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        createGroupImageMessageBody(timMessage.getSender(),
                                                timImage.getUrl(),
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else {
                                        addGroupToHistoryChatImageBody(timMessage.getSender(),
                                                timImage.getUrl(),
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // Share cards take the text from element 0, and the card fields from
                            // the extras. All card fields are required keys, so any one missing
                            // drops the card.
                            case "ShareCard":
                                TIMTextElem timShareElem = asTextElem(elem);
                                if (timShareElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    String questionMoney = jsonObject.getString("questionMoney");
                                    String questionTitle = jsonObject.getString("questionTitle");
                                    String questionImg = jsonObject.getString("questionImg");
                                    String questionLookNum = jsonObject.getString("questionLookNum");
                                    String questionRaceNum = jsonObject.getString("questionRaceNum");
                                    String sequence = jsonObject.getString("sequence");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        // An empty view or race count becomes 0. Any other
                                        // non-numeric value throws NumberFormatException and drops
                                        // the card. For example, "12" gives 12, "" gives 0, and
                                        // "12.5" drops the card.
                                        addGroupToHistoryChatShareCardBody(timMessage.getSender(),
                                                timShareElem.getText(),
                                                "receive",
                                                questionMoney,
                                                questionTitle,
                                                questionImg,
                                                TextUtils.isEmpty(questionLookNum) ? 0 : Integer.parseInt(questionLookNum),
                                                TextUtils.isEmpty(questionRaceNum) ? 0 : Integer.parseInt(questionRaceNum),
                                                sequence,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mIsDataBaseHaveChat) {
                                        addGroupToHistoryChatShareCardBody(timMessage.getSender(),
                                                timShareElem.getText(),
                                                "receiveAddDataBase",
                                                questionMoney,
                                                questionTitle,
                                                questionImg,
                                                TextUtils.isEmpty(questionLookNum) ? 0 : Integer.parseInt(questionLookNum),
                                                TextUtils.isEmpty(questionRaceNum) ? 0 : Integer.parseInt(questionRaceNum),
                                                sequence,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        createGroupToHistoryChatShareCardBody(timMessage.getSender(),
                                                timShareElem.getText(),
                                                "receive",
                                                questionMoney,
                                                questionTitle,
                                                questionImg,
                                                TextUtils.isEmpty(questionLookNum) ? 0 : Integer.parseInt(questionLookNum),
                                                TextUtils.isEmpty(questionRaceNum) ? 0 : Integer.parseInt(questionRaceNum),
                                                sequence,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else {
                                        addGroupToHistoryChatShareCardBody(timMessage.getSender(),
                                                timShareElem.getText(),
                                                "receive",
                                                questionMoney,
                                                questionTitle,
                                                questionImg,
                                                TextUtils.isEmpty(questionLookNum) ? 0 : Integer.parseInt(questionLookNum),
                                                TextUtils.isEmpty(questionRaceNum) ? 0 : Integer.parseInt(questionRaceNum),
                                                sequence,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // Remark cards also require a remarkType key. It is passed ahead of
                            // the element text, while the other builders take the sender and text
                            // first.
                            case "Remark":
                                TIMTextElem timRemarkElem = asTextElem(elem);
                                if (timRemarkElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String remarkType = jsonObject.getString("remarkType");
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    String remarkTitle = jsonObject.getString("remarkTitle");
                                    String remarkLinkImg = jsonObject.getString("remarkLinkImg");
                                    String remarkLinkTitle = jsonObject.getString("remarkLinkTitle");
                                    String remarkLookNum = jsonObject.getString("remarkLookNum");
                                    String remarkAgreeNum = jsonObject.getString("remarkAgreeNum");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        // The empty strings in the fifth and twelfth positions are
                                        // fixed for every remark call. The view and agree counts
                                        // follow the same empty-to-0 rule as share cards.
                                        addGroupToHistoryChatRemarkCardBody(timMessage.getSender(),
                                                remarkType,
                                                timRemarkElem.getText(),
                                                "receive",
                                                "",
                                                remarkTitle,
                                                remarkLinkImg,
                                                remarkLinkTitle,
                                                TextUtils.isEmpty(remarkLookNum) ? 0 : Integer.parseInt(remarkLookNum),
                                                TextUtils.isEmpty(remarkAgreeNum) ? 0 : Integer.parseInt(remarkAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mIsDataBaseHaveChat) {
                                        addGroupToHistoryChatRemarkCardBody(timMessage.getSender(),
                                                remarkType,
                                                timRemarkElem.getText(),
                                                "receiveAddDataBase",
                                                "",
                                                remarkTitle,
                                                remarkLinkImg,
                                                remarkLinkTitle,
                                                TextUtils.isEmpty(remarkLookNum) ? 0 : Integer.parseInt(remarkLookNum),
                                                TextUtils.isEmpty(remarkAgreeNum) ? 0 : Integer.parseInt(remarkAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        createGroupToHistoryChatRemarkCardBody(timMessage.getSender(),
                                                remarkType,
                                                timRemarkElem.getText(),
                                                "receive",
                                                "",
                                                remarkTitle,
                                                remarkLinkImg,
                                                remarkLinkTitle,
                                                TextUtils.isEmpty(remarkLookNum) ? 0 : Integer.parseInt(remarkLookNum),
                                                TextUtils.isEmpty(remarkAgreeNum) ? 0 : Integer.parseInt(remarkAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else {
                                        addGroupToHistoryChatRemarkCardBody(timMessage.getSender(),
                                                remarkType,
                                                timRemarkElem.getText(),
                                                "receive",
                                                "",
                                                remarkTitle,
                                                remarkLinkImg,
                                                remarkLinkTitle,
                                                TextUtils.isEmpty(remarkLookNum) ? 0 : Integer.parseInt(remarkLookNum),
                                                TextUtils.isEmpty(remarkAgreeNum) ? 0 : Integer.parseInt(remarkAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // Disclosure cards read a title, an image and two counts. Both counts
                            // use the empty-to-0 rule, and a non-numeric count drops the card.
                            case "Disclosure":
                                TIMTextElem timDisclosureElem = asTextElem(elem);
                                if (timDisclosureElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    String disclosureTitle = jsonObject.getString("disclosureTitle");
                                    String disclosureImg = jsonObject.getString("disclosureImg");
                                    String disclosureLookNum = jsonObject.getString("disclosureLookNum");
                                    String disclosureAgreeNum = jsonObject.getString("disclosureAgreeNum");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        addGroupToHistoryChatDisclosureCardBody(timMessage.getSender(),
                                                timDisclosureElem.getText(),
                                                "receive",
                                                disclosureTitle,
                                                disclosureImg,
                                                TextUtils.isEmpty(disclosureLookNum) ? 0 : Integer.parseInt(disclosureLookNum),
                                                TextUtils.isEmpty(disclosureAgreeNum) ? 0 : Integer.parseInt(disclosureAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mIsDataBaseHaveChat) {
                                        addGroupToHistoryChatDisclosureCardBody(timMessage.getSender(),
                                                timDisclosureElem.getText(),
                                                "receiveAddDataBase",
                                                disclosureTitle,
                                                disclosureImg,
                                                TextUtils.isEmpty(disclosureLookNum) ? 0 : Integer.parseInt(disclosureLookNum),
                                                TextUtils.isEmpty(disclosureAgreeNum) ? 0 : Integer.parseInt(disclosureAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        createGroupToHistoryChatDisclosureCardBody(timMessage.getSender(),
                                                timDisclosureElem.getText(),
                                                "receive",
                                                disclosureTitle,
                                                disclosureImg,
                                                TextUtils.isEmpty(disclosureLookNum) ? 0 : Integer.parseInt(disclosureLookNum),
                                                TextUtils.isEmpty(disclosureAgreeNum) ? 0 : Integer.parseInt(disclosureAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else {
                                        addGroupToHistoryChatDisclosureCardBody(timMessage.getSender(),
                                                timDisclosureElem.getText(),
                                                "receive",
                                                disclosureTitle,
                                                disclosureImg,
                                                TextUtils.isEmpty(disclosureLookNum) ? 0 : Integer.parseInt(disclosureLookNum),
                                                TextUtils.isEmpty(disclosureAgreeNum) ? 0 : Integer.parseInt(disclosureAgreeNum),
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // For a reply, element 0 holds the new reply text. The extras carry
                            // the quoted original: its seq, user id, nickname and content.
                            case "Reply":
                                TIMTextElem timReplyElem = asTextElem(elem);
                                if (timReplyElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    String toReplySeq = jsonObject.getString("toReplySeq");
                                    String toReplyUserId = jsonObject.getString("toReplyUserId");
                                    String toReplyNickName = jsonObject.getString("toReplyNickName");
                                    String toReplyContent = jsonObject.getString("toReplyContent");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        // In this argument order, the quoted content comes second
                                        // and the new reply text comes eighth. Swapping them would
                                        // show the quote as the reply.
                                        addGroupToHistoryChatReplyTextBody(timMessage.getSender(),
                                                toReplyContent,
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                toReplyUserId,
                                                toReplySeq,
                                                timReplyElem.getText(),
                                                toReplyNickName,
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mIsDataBaseHaveChat) {
                                        addGroupToHistoryChatReplyTextBody(timMessage.getSender(),
                                                toReplyContent,
                                                "receiveAddDataBase",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                toReplyUserId,
                                                toReplySeq,
                                                timReplyElem.getText(),
                                                toReplyNickName,
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        createGroupTextReplyMessageBody(timMessage.getSender(),
                                                toReplyContent,
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                toReplyUserId,
                                                toReplySeq,
                                                timReplyElem.getText(),
                                                toReplyNickName,
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else {
                                        addGroupToHistoryChatReplyTextBody(timMessage.getSender(),
                                                toReplyContent,
                                                "receive",
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                toReplyUserId,
                                                toReplySeq,
                                                timReplyElem.getText(),
                                                toReplyNickName,
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // Agree needs only element 0. The extras check above lets it through
                            // without element 2, so nothing here may read character_remind.
                            case "Agree":
                                TIMTextElem timAgreeElem = asTextElem(elem);
                                if (timAgreeElem == null) return false;
                                LogUtils.i("TESTQWDQW", "点赞111");
                                // The sender, the tag, the text of element 0 and the message seq
                                // are handed on. No history routing is done for this tag.
                                executeReceiveAgreeMessage(timMessage.getSender(), "Agree", timAgreeElem.getText(), String.valueOf(timMessage.getSeq()));
                                break;
                            // CancelAgree mirrors Agree and takes the same extras-free path.
                            case "CancelAgree":
                                LogUtils.i("TESTQWDQW", "取消点赞222");
                                TIMTextElem timAgreeCancelElem = asTextElem(elem);
                                if (timAgreeCancelElem == null) return false;
                                executeReceiveAgreeMessage(timMessage.getSender(), "CancelAgree", timAgreeCancelElem.getText(), String.valueOf(timMessage.getSeq()));
                                break;
                            // Collect-question cards pass the money and the two counts as raw
                            // strings, so no NumberFormatException can come from this case. Only a
                            // missing key or a bad medal entry drops the card.
                            case "CollectQuestion":
                                TIMTextElem timCollectElem = asTextElem(elem);
                                if (timCollectElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    String collectTitle = jsonObject.getString("collectTitle");
                                    String collectImg = jsonObject.getString("collectImg");
                                    String collectMoney = jsonObject.getString("collectMoney");
                                    String collectNum = jsonObject.getString("collectNum");
                                    String collectAnswerNum = jsonObject.getString("collectAnswerNum");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        LogUtils.i("TESTGROUPUSERINFO", "1");
                                        addGroupToHistoryChatCollectCardBody(timMessage.getSender(),
                                                timCollectElem.getText(),
                                                "receive",
                                                collectTitle,
                                                collectImg,
                                                collectMoney,
                                                collectNum,
                                                collectAnswerNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mIsDataBaseHaveChat) {
                                        LogUtils.i("TESTGROUPUSERINFO", "2");
                                        addGroupToHistoryChatCollectCardBody(timMessage.getSender(),
                                                timCollectElem.getText(),
                                                "receiveAddDataBase",
                                                collectTitle,
                                                collectImg,
                                                collectMoney,
                                                collectNum,
                                                collectAnswerNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        LogUtils.i("TESTGROUPUSERINFO", "3");
                                        createGroupToHistoryChatCollectCardBody(timMessage.getSender(),
                                                timCollectElem.getText(),
                                                "receive",
                                                collectTitle,
                                                collectImg,
                                                collectMoney,
                                                collectNum,
                                                collectAnswerNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else {
                                        addGroupToHistoryChatCollectCardBody(timMessage.getSender(),
                                                timCollectElem.getText(),
                                                "receive",
                                                collectTitle,
                                                collectImg,
                                                collectMoney,
                                                collectNum,
                                                collectAnswerNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // For a revoke, element 0 holds the text of the recall.
                            // refreshDeleteRecallItem must return at least two entries. Entry 0 is
                            // passed as the third argument, and entry 1 must be numeric.
                            case "Revoke":
                                TIMTextElem timRevokeTimeElem = asTextElem(elem);
                                if (timRevokeTimeElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String revokeType = jsonObject.getString("revokeType");
                                    String userName = jsonObject.getString("userName");
                                    List<String> recallList = refreshDeleteRecallItem(timRevokeTimeElem.getText());
                                    // A null result, or one with fewer than two entries, stops the
                                    // recall before any popup or list change.
                                    if (recallList == null || recallList.size() < 2) return false;
                                    // The popup is closed when entry 1 equals mPopupStartPosition,
                                    // so that a popup anchored to the recalled item does not stay
                                    // open. A non-numeric entry 1 throws NumberFormatException,
                                    // and the recall is dropped before anything is closed.
                                    if (Integer.parseInt(recallList.get(1)) == mPopupStartPosition) {
                                        destroyPopupWindow();
                                    }
                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        LogUtils.i("TESTGROUPUSERINFO", "1");
                                        addGroupToHistoryChatRecallBody("receive",
                                                revokeType,
                                                recallList.get(0),
                                                userName,
                                                timRevokeTimeElem.getText(),
                                                recallList.get(1));
                                    } else if (mIsDataBaseHaveChat) {
                                        LogUtils.i("TESTGROUPUSERINFO", "2");
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        LogUtils.i("TESTGROUPUSERINFO", "3");
                                        createGroupRecallMessageBody("receive",
                                                revokeType,
                                                recallList.get(0),
                                                userName,
                                                timRevokeTimeElem.getText(),
                                                recallList.get(1));
                                    } else {
                                        addGroupToHistoryChatRecallBody("receive",
                                                revokeType,
                                                recallList.get(0),
                                                userName,
                                                timRevokeTimeElem.getText(),
                                                recallList.get(1));
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // A join notice requires a userId key in the extras even though only
                            // element 0 is shown. A missing key drops the notice.
                            case "AddGroup":
                                TIMTextElem timAddUserElem = asTextElem(elem);
                                if (timAddUserElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String userId = jsonObject.getString("userId");
                                    // An empty join text is dropped. Otherwise it is wrapped as a
                                    // one-item list, the shape the join builders take.
                                    if (TextUtils.isEmpty(timAddUserElem.getText())) return false;
                                    List<String> addUserList = new ArrayList<>();
                                    addUserList.add(timAddUserElem.getText());

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        LogUtils.i("TESTGROUPUSERINFO", "1");
                                        addGroupAddUserChatData("receive",
                                                addUserList);
                                    } else if (mIsDataBaseHaveChat) {
                                        LogUtils.i("TESTGROUPUSERINFO", "2");
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        LogUtils.i("TESTGROUPUSERINFO", "3");
                                        createGroupAddUserChatData("receive",
                                                addUserList);
                                    } else {
                                        addGroupAddUserChatData("receive",
                                                addUserList);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                            // Reservation cards carry two extra fields, the deduction money and
                            // the favorable comment, which are passed after the medal list. Every
                            // count and amount stays a raw string.
                            case "Reservation":
                                TIMTextElem timCollectReservationElem = asTextElem(elem);
                                if (timCollectReservationElem == null) return false;
                                try {
                                    JSONObject jsonObject = new JSONObject(character_remind.getText());
                                    String reservationTitle = jsonObject.getString("reservationTitle");
                                    String reservationDetail = jsonObject.getString("reservationDetail");
                                    String reservationMoney = jsonObject.getString("reservationMoney");
                                    String reservationLooksNum = jsonObject.getString("reservationLooksNum");
                                    String reservationBuyNum = jsonObject.getString("reservationBuyNum");
                                    String senderAvatar = jsonObject.getString("senderAvatar");
                                    String senderNickName = jsonObject.getString("senderNickName");
                                    String reservationDeductionMoney = jsonObject.getString("reservationDeductionMoney");
                                    String reservationFavorableComment = jsonObject.getString("reservationFavorableComment");
                                    JSONArray medalData = jsonObject.getJSONArray("medalData");
                                    List<Integer> medalList = null;
                                    if (medalData.length() > 0) {
                                        medalList = new ArrayList<>();
                                        for (int i = 0; i < medalData.length(); i++) {
                                            medalList.add((Integer) medalData.get(i));
                                        }
                                    }

                                    if (!mIsDataBaseHaveChat && mGroupChatRecordBean != null &&
                                            mGroupChatRecordBean.getData() != null &&
                                            mGroupChatRecordBean.getData().getGroup_message_data() != null) {
                                        addGroupToHistoryChatReservationCardBody(timMessage.getSender(),
                                                timCollectReservationElem.getText(),
                                                "receive",
                                                reservationTitle,
                                                reservationDetail,
                                                reservationMoney,
                                                reservationLooksNum,
                                                reservationBuyNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList,
                                                reservationDeductionMoney,
                                                reservationFavorableComment);
                                    } else if (mIsDataBaseHaveChat) {
                                        // This branch calls the collect-card builder with the
                                        // reservation fields in its slots. It passes no deduction
                                        // money or comment.
                                        LogUtils.i("TESTGROUPUSERINFO", "2");
                                        addGroupToHistoryChatCollectCardBody(timMessage.getSender(),
                                                timCollectReservationElem.getText(),
                                                "receiveAddDataBase",
                                                reservationTitle,
                                                reservationDetail,
                                                reservationMoney,
                                                reservationLooksNum,
                                                reservationBuyNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList);
                                    } else if (mGroupChatListAdapter != null && mGroupChatListAdapter.getGroupChatList() == null) {
                                        LogUtils.i("TESTGROUPUSERINFO", "3");
                                        createGroupToHistoryChatReservationCardBody(timMessage.getSender(),
                                                timCollectReservationElem.getText(),
                                                "receive",
                                                reservationTitle,
                                                reservationDetail,
                                                reservationMoney,
                                                reservationLooksNum,
                                                reservationBuyNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList,
                                                reservationDeductionMoney,
                                                reservationFavorableComment);
                                    } else {
                                        addGroupToHistoryChatReservationCardBody(timMessage.getSender(),
                                                timCollectReservationElem.getText(),
                                                "receive",
                                                reservationTitle,
                                                reservationDetail,
                                                reservationMoney,
                                                reservationLooksNum,
                                                reservationBuyNum,
                                                String.valueOf(timMessage.getSeq()),
                                                "",
                                                senderAvatar,
                                                senderNickName,
                                                medalList,
                                                reservationDeductionMoney,
                                                reservationFavorableComment);
                                    }
                                } catch (JSONException | NumberFormatException | ClassCastException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                }
                // Every path reaches a false return, including messages that were dropped, so the
                // SDK keeps passing each message to the other listeners.
                return false;
            }
        };
        // The listener is added to the process-wide TIMManager instance, not to this activity. It
        // stays registered until it is removed through the same instance.
        TIMManager.getInstance().addMessageListener(mGroupMessageListener);
    }
}

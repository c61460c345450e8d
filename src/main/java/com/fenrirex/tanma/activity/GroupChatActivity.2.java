package com.fenrirex.tanma.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.AtUserBean;
import com.fenrirex.tanma.bean.eventbus.ExitGroupSuccessEvent;
import com.fenrirex.tanma.bean.eventbus.SwitchFragmentEvent;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.dao.DaoUtils;
import com.fenrirex.tanma.gen.ChatRecordDao;
import com.fenrirex.tanma.gen.ConversationDao;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.view.AtEditText;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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


	private GroupChatListAdapter mGroupChatListAdapter;

	private String mGroupId;
	private String mMessageLocationSeq; //跳转到当前位置的索引;

	AtEditText etGroupChat;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void bannedUser(String eventType){
		if(!TextUtils.isEmpty(eventType)){
			if("bannedUser".equals(eventType)){
				finish();
			}
		}
	}

	private void checkMyUserIsBanned(){
		// A stored banned flag of 1 closes the chat immediately.
		if(1 == MySharedPreferences.getUserIsBanned(UIUtils.getContext())){
			finish();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void sharePageEvent(SwitchFragmentEvent event){
		if(event != null){
			if("switchFragment".equals(event.getEvent())){
				finish();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void exitGroup(ExitGroupSuccessEvent event){
		if(event != null){
			if(!TextUtils.isEmpty(event.getGroupId())){
				// mGroupId must be non-null here, or equals throws when the event arrives.
				if(mGroupId.equals(event.getGroupId())){
					onBackPressed();
				}
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void loginOutEvent(String event){
		if(!TextUtils.isEmpty(event)){
			if("LogOutEvent".equals(event)){
				finish();
			}
		}
	}

	/**
	 * Builds a two-item JSON array and only prints it; the result is not returned or stored.
	 */
	private void createRemindJson(){
		JSONArray jsonArray = new JSONArray();

		JSONObject jsonObject = new JSONObject();

		JSONObject jsonObject2 = new JSONObject();

		try {
			jsonObject.put("color","red");
			jsonObject.put("height",20);
			jsonObject2.put("color","blue");
			jsonObject2.put("height",1010);

			jsonArray.put(jsonObject);
			jsonArray.put(jsonObject2);

			System.out.println(jsonArray);
		}catch (Exception e){

		}
	}

	public void insertDraftContent(String content) throws JSONException {
		List<Conversation> conversations = SampleApplicationLike.getSession().getConversationDao().queryBuilder()
				.where(ConversationDao.Properties.ConversationId.eq(mGroupId))
				.where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId()))
				.list();
		if(conversations != null) {
			if (conversations.size() > 0) {
				// An empty draft is stored as is, which clears any saved draft instead of writing
				// a JSON wrapper.
				if (TextUtils.isEmpty(content)) {
					for (int i = 0; i < conversations.size(); i++) {
						conversations.get(i).setConversationDraftContent(content);
						SampleApplicationLike.getSession().getConversationDao().insertOrReplace(conversations.get(i));
					}
				} else {
					// Draft layout: element 0 is {"content": text}, followed by one object per
					// @-mention with its group, name, user id and the from/to character range as
					// strings.
					JSONArray jsonArray = new JSONArray();

					JSONObject jsonObject = new JSONObject();

					jsonObject.put("content",content);

					jsonArray.put(jsonObject);

					if(etGroupChat != null) {
						if (etGroupChat.mRangeManager != null && etGroupChat.mRangeManager.size() > 0) {
							for (AtUserBean atUserBean : etGroupChat.mRangeManager) {
								JSONObject atUserJson = new JSONObject();
								
								atUserJson.put("groupId",atUserBean.getGroupId());
								atUserJson.put("name",atUserBean.getName());
								atUserJson.put("userId",atUserBean.getUserId());
								atUserJson.put("from",String.valueOf(atUserBean.getFrom()));
								atUserJson.put("to",String.valueOf(atUserBean.getTo()));
								jsonArray.put(atUserJson);
							}
						}
					}

					for (int i = 0; i < conversations.size(); i++) {
						// The array text is never empty, and both branches store the same value.
						if (!TextUtils.isEmpty(jsonArray.toString())) {
							conversations.get(i).setConversationDraftContent(jsonArray.toString());
						} else {
							conversations.get(i).setConversationDraftContent(jsonArray.toString());
						}
						SampleApplicationLike.getSession().getConversationDao().insertOrReplace(conversations.get(i));
					}
				}
			}
		}
	}

	private void insertEndChat() {
		if (!AppUtil.checkUserLoginState()) {
			return;
		}

		if (TextUtils.isEmpty(mGroupId)) {
			return;
		}

		if (mGroupChatListAdapter == null) {
			return;
		}

		if(mGroupChatListAdapter.getEndDataContentList() == null){
			LogUtils.i("TEWQDQW222","NULLLLLL");
			return;
		}

		List<Conversation> conversations = SampleApplicationLike.getSession().getConversationDao().queryBuilder()
				.where(ConversationDao.Properties.ConversationId.eq(mGroupId))
				.where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId()))
				.list();

		if (conversations != null && conversations.size() > 0) {
			for (int i = 0; i < conversations.size(); i++) {
				// Index 0 of the end-data list is the element type; 1 is the sender nickname, 2
				// the text or reply content, 3 the time. The list must hold at least four entries
				// or the get calls throw.
				switch (mGroupChatListAdapter.getEndDataContentList().get(0)) {
					case "TIMTextElem":
					case "Remind":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationMessage(mGroupChatListAdapter.getEndDataContentList().get(2));
						break;
					case "idea":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationMessage("[分享卡片]");
						break;
					case "Disclosure":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationMessage("[报料信息]");
						break;
					case "Remark":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationMessage("[点评链接]");
						break;
					case "Reservation":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationReplyContent(mGroupChatListAdapter.getEndDataContentList().get(2));
						conversations.get(i).setConversationMessage("[预约卡片]");
						break;
					case "CollectQuestion":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationReplyContent(mGroupChatListAdapter.getEndDataContentList().get(2));
						conversations.get(i).setConversationMessage("[征集提问]");
						break;
					case "ShareCard":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationMessage("[问题卡片]");
						break;
					case "Reply":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationReplyContent(mGroupChatListAdapter.getEndDataContentList().get(2));
						conversations.get(i).setConversationMessage("[回复消息]");
						break;
					case "TIMImageElem":
						conversations.get(i).setConversationMessageNickName(mGroupChatListAdapter.getEndDataContentList().get(1));
						conversations.get(i).setConversationMessage("[图片]");
						break;
					default:
						break;
				}

				// A missing or "0" time falls back to the current time from AppUtil.getTenTime, so
				// the conversation never sorts with a zero timestamp.
				if(!TextUtils.isEmpty(mGroupChatListAdapter.getEndDataContentList().get(3)) && !"0".equals(mGroupChatListAdapter.getEndDataContentList().get(3))){
					conversations.get(i).setConversationTime(mGroupChatListAdapter.getEndDataContentList().get(3));
				}else{
					conversations.get(i).setConversationTime(AppUtil.getTenTime());
				}

				SampleApplicationLike.getSession().getConversationDao().update(conversations.get(i));
			}
		}

		// Posted even when no conversation row matched, so listeners refresh regardless.
		EventBus.getDefault().post("needRefreshGroupEnd");
	}

	private void sendTopIdMessage(String content, int reservationType, String time) {
		StringBuilder topIdMsgContent = new StringBuilder();
		// Keys are written with single quotes and values through JSONObject.quote; the org.json
		// parser accepts single-quoted keys, and re-serializing emits standard double-quoted JSON.
		topIdMsgContent.append("[");
		topIdMsgContent.append("{");
		topIdMsgContent.append("'senderAvatar'");
		topIdMsgContent.append(":");
		topIdMsgContent.append(JSONObject.quote(String.valueOf(AppUtil.getUserAvatar())));
		topIdMsgContent.append(",");
		topIdMsgContent.append("'senderNickName'");
		topIdMsgContent.append(":");
		topIdMsgContent.append(JSONObject.quote(String.valueOf(AppUtil.getUserNickName())));
		topIdMsgContent.append(",");
		topIdMsgContent.append("'medalData'");
		topIdMsgContent.append(":");
		topIdMsgContent.append(getUserMedalJson());
		topIdMsgContent.append("}");
		topIdMsgContent.append("]");
		LogUtils.i("TESTQSDQ", topIdMsgContent.toString());

		String msgContent = "";

		try {
			JSONArray jsonArray = new JSONArray(topIdMsgContent.toString());

			String jsonArrayString = "";
			// The parsed value is always a JSONArray, so the instrumentation branch is the one
			// that runs; both branches yield the array text.
			if (!(jsonArray instanceof JSONArray)) {
				jsonArrayString = jsonArray.toString();
			} else {
				jsonArrayString = NBSJSONArrayInstrumentation.toString((JSONArray) jsonArray);
			}
			// Strips the outer brackets of the single-element array so only the object text is
			// sent: "[{...}]" of length n becomes "{...}]" here and "{...}" after the next line.
			msgContent = jsonArrayString.substring(1, jsonArrayString.length());
			msgContent = msgContent.substring(0, msgContent.length() - 1);

		} catch (JSONException e) {
			e.printStackTrace();
		}


		// An empty result means parsing failed above (msgContent stays ""), so nothing is sent and
		// the user is told.
		if (TextUtils.isEmpty(msgContent)) {
			ToastUtils.showLongToast("消息异常，发送失败");
			return;
		}

		TIMConversation conversation = TIMManager.getInstance()
				.getConversation(TIMConversationType.Group, mGroupId);     //构造一条消息
		TIMMessage msg = new TIMMessage();
		msg.setSender(AppUtil.getUserId());

		//添加文本内容
		TIMTextElem textElem = new TIMTextElem();
		textElem.setText(content);

		//添加内容
		TIMTextElem topIdElem = new TIMTextElem();
		topIdElem.setText("Topic");

		//添加自定义数据
		TIMTextElem imageElem = new TIMTextElem();
		imageElem.setText(msgContent);

		//将elem添加到消息
		if (msg.addElement(textElem) != 0) {
			return;
		}
		//将elem添加到消息
		if (msg.addElement(topIdElem) != 0) {
			return;
		}
		//将elem添加到消息
		if (msg.addElement(imageElem) != 0) {
			return;
		}

		msg.setOfflinePushSettings(setMessageOfflinePushStyle(true, content));

		//发送消息
		conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
			//发送消息回调

			@Override
			public void onError(int code, String desc) {
				ToastUtils.showLongToast("发送失败，请稍后重试");
				LogUtils.i("TESTGROUPTEXT", code + "--");
			}//错误码code和错误描述desc，可用于定位请求失败原因
			//错误码含义请参见错误码表

			@Override
			public void onSuccess(TIMMessage msg) {
				// Local conversation and chat record are written only after the server accepts the
				// message, so a failed send leaves no local trace.
				createGroupConversation("Topic", content);

				LogUtils.i("TESTGROUPTEXT", "发送成功");

				String tempValue = "";

				if (msg != null) {
					// The server sequence number links the sent message to the adapter's time
					// entry and is stored with the local record; it stays "" if the callback gives
					// no message.
					tempValue = String.valueOf(msg.getSeq());
				}

				if (mGroupChatListAdapter != null) {
					mGroupChatListAdapter.setAboutTimeMessageSeq(time, tempValue);
				}

				addDataBaseChatData(AppUtil.getUserId(), "Topic", content,
						AppUtil.getUserAvatar(), AppUtil.getUserNickName(),
						time, "", "", "", "", "", "", "", "", tempValue,
						"", "", "", "", "", "", "", "", "", "", "", "", "");
			}//发送消息成功
		});
	}

	private void updateConversationUnReadState() {

		if (!AppUtil.checkUserLoginState()) {
			return;
		}

		if (TextUtils.isEmpty(mGroupId)) {
			return;
		}

		// While jumping to a located message the unread state is left untouched.
		if (!TextUtils.isEmpty(mMessageLocationSeq)) {
			return;
		}

		// Conversations are looked up with type "2" for this group.
		List<Conversation> conversations = DaoUtils.findConversation("2", mGroupId);

		if (conversations != null && conversations.size() > 0) {
			for (int i = 0; i < conversations.size(); i++) {
				// Opening marks the group read with zero unread.
				conversations.get(i).setConversationMessageIsRead("1");
				conversations.get(i).setConversationUnreadNum("0");
				SampleApplicationLike.getSession().getConversationDao().update(conversations.get(i));
			}
		}
	}

	/**
	 * On destroy the read flag returns to "0" and the unread count and reply sequence are cleared;
	 * the unread count is zero in both methods.
	 */
	private void updateDestroyConversationUnReadState() {

		if (!AppUtil.checkUserLoginState()) {
			return;
		}

		if (TextUtils.isEmpty(mGroupId)) {
			return;
		}

		List<Conversation> conversations = DaoUtils.findConversation("2", mGroupId);

		if (conversations != null && conversations.size() > 0) {
			for (int i = 0; i < conversations.size(); i++) {
				conversations.get(i).setConversationMessageIsRead("0");
				conversations.get(i).setConversationUnreadNum("0");
				conversations.get(i).setConversationReplyMessageSeq("");
				SampleApplicationLike.getSession().getConversationDao().update(conversations.get(i));
			}
		}
	}

	/**
	 * True when at least one cached chat record exists for this group and the current user; false
	 * without a group id.
	 */
	private boolean queryDatabaseIsHave() {
		if (TextUtils.isEmpty(mGroupId)) {
			return false;
		}

		List<ChatRecord> records = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder()
				.where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId))
				.where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
				.list();

		if (records != null && records.size() > 0) {
			return true;
		}

		return false;
	}

	/**
	 * Detects the navigation bar by scanning decor children for the view whose resource entry name
	 * is "navigationBarBackground"; id -1 (no id) is skipped because it has no resource name.
	 */
	public boolean isNavigationBarExist(Activity activity) {
		ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
		if (vp != null) {
			for (int i = 0; i < vp.getChildCount(); i++) {
				vp.getChildAt(i).getContext().getPackageName();
				if (vp.getChildAt(i).getId() != -1
						&& "navigationBarBackground".equals(activity.getResources().
						getResourceEntryName(vp.getChildAt(i).getId()))) {
					return true;
				}
			}
		}
		return false;
	}

	private int getSupportSoftInputHeight() {
		Rect r = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		int screenHeight = getWindow().getDecorView().getRootView().getHeight();
		// The keyboard height is the part of the root view below the visible frame, e.g. root 2340
		// minus visible bottom 1500 gives 840.
		int softInputHeight = screenHeight - r.bottom;

		// The navigation bar also sits below the visible frame, so its height is subtracted to
		// avoid counting it as keyboard.
		if (isNavigationBarExist(GroupChatActivity.this)) {
			softInputHeight -= getNavigationHeight(GroupChatActivity.this);
		}

		// Only a positive height is saved, so a closed keyboard does not overwrite the last known
		// input height.
		if (softInputHeight > 0) {
			MySharedPreferences.setGroupChatInputHeight(softInputHeight, UIUtils.getContext());
		}

		return softInputHeight;
	}
}

package com.fenrirex.tanma.activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.eventbus.CloseGroupChatEvent;
import com.fenrirex.tanma.ui.OverallDialog;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Des:  群聊
 */
public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener,
		GroupChatListAdapter.OnGroupChatImageItemClickListener, SwipeRefreshLayout.OnRefreshListener,
		GroupChatListAdapter.OnGroupRemarkItemClickListener, GroupChatListAdapter.OnGroupDisclosureItemClickListener,
		GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener,
		GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener, GroupChatListAdapter.OnClickAgreeListener,
		GroupChatListAdapter.OnGroupChatHeadClickListener, GroupChatListAdapter.OnClickCollectQuestionItemListener,
		GroupChatListAdapter.OnGroupChatMedalClickListener, GroupChatListAdapter.OnClickReservationItemListener,
		GroupChatListAdapter.OnGroupChatHeadLongClickListener {

	private String mGroupId;
	private GroupChatListAdapter mGroupChatListAdapter;

	/**
	 * Sends a reservation card to the group mGroupId as three text elements in fixed order: the
	 * questionId, the type tag "Reservation", then the card JSON. Receivers rely on this order, so
	 * changing it or the tag changes how the card is read. Returns silently when questionId is
	 * empty.
	 */
	private void sendReservationShareMessage(String json, int shareType, String questionId,
											 String reservationTitle, String reservationDetail,
											 String reservationMoney, String reservationBuyNum,
											 String reservationLookNum,
											 String isSharedReservation,
											 String reservationDeductionMoney,
											 String reservationFavorableComment) {
		if (TextUtils.isEmpty(questionId))
			return;
		String time = AppUtil.getTenTime();
		String avatarSrc = AppUtil.getUserAvatar();
		String nickNameSrc = AppUtil.getUserNickName();
		// The payload is built by string concatenation with single quotes, which org.json's
		// lenient parser accepts; any value containing a single quote or other unescaped text can
		// break parsing, and then the JSONException path leaves reservationData empty and the send
		// is abandoned with a toast. medalData is inserted raw, so getUserMedalJson() must return
		// a valid JSON value.
		String reservationJson = "["
				+ "{'"
				+ "senderAvatar"
				+ "':'"
				+ avatarSrc
				+ "','"
				+ "senderNickName"
				+ "':'"
				+ nickNameSrc
				+ "','"
				+ "reservationTitle"
				+ "':'"
				+ reservationTitle
				+ "','"
				+ "reservationDetail"
				+ "':'"
				+ reservationDetail
				+ "','"
				+ "reservationMoney"
				+ "':'"
				+ reservationMoney
				+ "','"
				+ "reservationBuyNum"
				+ "':'"
				+ reservationBuyNum
				+ "','"
				+ "reservationFavorableComment"
				+ "':'"
				+ reservationFavorableComment
				+ "','"
				+ "reservationLooksNum"
				+ "':'"
				+ reservationLookNum
				+ "','"
				+ "reservationDeductionMoney"
				+ "':'"
				+ reservationDeductionMoney
				+ "','"
				+ "medalData"
				+ "':" + getUserMedalJson() + "}]";
		String reservationData = "";
		try {
			// Parsing and re-serialising normalises the single-quoted text into standard
			// double-quoted JSON before it goes into the message element.
			JSONArray jsonArray = new JSONArray(reservationJson);
			String jsonString = NBSJSONArrayInstrumentation.toString(jsonArray);
			// The two substrings strip the outer brackets of the one-element array, so the element
			// carries a bare object. For "[{\"a\":\"b\"}]" the first step gives "{\"a\":\"b\"}]"
			// and the second gives "{\"a\":\"b\"}".
			jsonString = jsonString.substring(1, jsonString.length());
			reservationData = jsonString.substring(0, jsonString.length() - 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtils.i("TESTMESSAGEJSON", reservationData);
		// An empty result means parsing failed above; no message is built and nothing is sent.
		if (TextUtils.isEmpty(reservationData)) {
			ToastUtils.showLongToast("消息异常，发送失败");
			return;
		}
		//获取消息的会话对象帐号：
		TIMConversation conversation = TIMManager.getInstance().getConversation(
				TIMConversationType.Group,  //群组
				mGroupId);

		TIMMessage msg = new TIMMessage();
		msg.setSender(mGroupId);
		//添加 content elem
		TIMTextElem textElem = new TIMTextElem();
		textElem.setText(questionId);

		TIMTextElem publishTypeElem = new TIMTextElem();
		publishTypeElem.setText("Reservation");

		TIMTextElem reservationElem = new TIMTextElem();
		reservationElem.setText(reservationData);

		// Each addElement must return 0; on any other value the method returns before the history
		// record is written and before anything is sent.
		if (msg.addElement(textElem) != 0) {
			return;
		}
		if (msg.addElement(publishTypeElem) != 0) {
			return;
		}
		if (msg.addElement(reservationElem) != 0) {
			return;
		}
		msg.setOfflinePushSettings(setMessageOfflinePushStyle(true, "[预约卡片]"));

		// shareType selects how the card is recorded locally: 1 adds with "addTo", 2 adds with
		// "addDataBase", and any other value creates a new history entry. This happens before
		// sending, so the local record exists even if the send later fails.
		if (shareType == 1) {
			//添加群聊到历史聊天集合
			addGroupToHistoryChatReservationCardBody(AppUtil.getUserId(), questionId,
					"addTo", reservationTitle, reservationDetail,
					reservationMoney, reservationLookNum, reservationBuyNum, "",
					time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(),
					null, reservationDeductionMoney, reservationFavorableComment);

		} else if (shareType == 2) {
			//添加群聊到历史聊天集合
			addGroupToHistoryChatReservationCardBody(AppUtil.getUserId(), questionId,
					"addDataBase", reservationTitle, reservationDetail,
					reservationMoney, reservationLookNum, reservationBuyNum, "",
					time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(),
					null, reservationDeductionMoney, reservationFavorableComment);
		} else {
			//添加群聊到历史聊天集合
			createGroupToHistoryChatReservationCardBody(AppUtil.getUserId(), questionId,
					"addTo", reservationTitle, reservationDetail, reservationMoney,
					reservationLookNum, reservationBuyNum, "", time, AppUtil.getUserAvatar(),
					AppUtil.getUserNickName(), null, reservationDeductionMoney, reservationFavorableComment);
		}
		// Capturing the send time lets the callback tie the message seq back to the entry created
		// under that same time.
		String finalTime = time;
		//发送消息
		conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
			@Override
			public void onError(int code, String desc) {//发送消息失败
				ToastUtils.showLongToast("发送失败，请稍后重试");
				LogUtils.i("TESTDISCLOSURE", code + "--");
			}

			@Override
			public void onSuccess(TIMMessage msg) {//发送消息成功
				//群聊到新增会话
				createGroupConversation("Reservation", "");
				String seq = "";
				// seq stays empty when the returned message is null, and the empty value is still
				// passed on to the adapter and to addChatGroupMessageTime.
				if (msg != null)
					seq = String.valueOf(msg.getSeq());
				if (null != mGroupChatListAdapter) {
					mGroupChatListAdapter.setAboutTimeMessageSeq(finalTime, seq);
				}
				try {
					shareQuestion(questionId, "", "", "Reservation");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The stay-or-leave dialog appears only when the caller passes exactly
				// "Reservation". Cancel finishes this activity; confirm posts a
				// CloseGroupChatEvent for this group with closeFromGroupChat false.
				if (!TextUtils.isEmpty(isSharedReservation) && "Reservation".equals(isSharedReservation)) {
					OverallDialog.newInstance()
							.setContentText("发送成功! 是否继续留在该群聊?")
							.setClickOutCancel(false)
							.hideCancel(false)
							.setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
								@Override
								public void setCancelClick() {
									finish();
								}
							})
							.setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
								@Override
								public void setConfirmClick() {
									CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
									closeGroupChatEvent.setGroupId(mGroupId);
									closeGroupChatEvent.setCloseFromGroupChat(false);
									EventBus.getDefault().post(closeGroupChatEvent);

								}
							})
							.activityShow(getSupportFragmentManager());
				}
				// Records the seq against a fresh timestamp taken at success time, not the send
				// time captured earlier.
				AppUtil.addChatGroupMessageTime(mGroupId, seq, AppUtil.getTenTime());
			}
		});
	}

	// 发送报料分享卡片
	private void sendDisclosureShareMessage(String userId, int shareType,
											String questionId, String disclosureTitle,
											String disclosureDimImg,
											int disclosureLookNum, int disclosureBeOfUseNum, String disclosureExtra,
											String isSharedDisclosure) {
		String time = AppUtil.getTenTime();
		String avatarSrc = AppUtil.getUserAvatar();
		String nickNameSrc = AppUtil.getUserNickName();
		// The counts are written as quoted strings, so receivers see disclosureLookNum and
		// disclosureAgreeNum as text. disclosureExtra is not part of the payload; it goes only
		// into the local history.
		String dislosureJson = "["
				+ "{'"
				+ "senderAvatar"
				+ "':'"
				+ avatarSrc
				+ "','"
				+ "senderNickName"
				+ "':'"
				+ nickNameSrc
				+ "','"
				+ "disclosureTitle"
				+ "':'"
				+ disclosureTitle
				+ "','"
				+ "disclosureImg"
				+ "':'"
				+ disclosureDimImg
				+ "','"
				+ "disclosureLookNum"
				+ "':'"
				+ String.valueOf(disclosureLookNum)
				+ "','disclosureAgreeNum':'"
				+ String.valueOf(disclosureBeOfUseNum)
				+ "','medalData':" + getUserMedalJson() + "}]";
		String disclosureData = "";
		try {
			JSONArray jsonArray = new JSONArray(dislosureJson);
			String jsonString = NBSJSONArrayInstrumentation.toString(jsonArray);
			jsonString = jsonString.substring(1, jsonString.length());
			disclosureData = jsonString.substring(0, jsonString.length() - 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(disclosureData)) {
			ToastUtils.showLongToast("消息异常，发送失败");
			return;
		}
		LogUtils.i("TESTMESSAGEJSON", disclosureData);
		//获取消息的会话对象帐号：
		TIMConversation conversation = TIMManager.getInstance().getConversation(
				TIMConversationType.Group,  //群组
				mGroupId);

		TIMMessage msg = new TIMMessage();
		msg.setSender(mGroupId);
		//添加 content elem
		TIMTextElem textElem = new TIMTextElem();
		textElem.setText(questionId);

		TIMTextElem publishTypeElem = new TIMTextElem();
		publishTypeElem.setText("Disclosure");

		TIMTextElem disclosureElem = new TIMTextElem();
		disclosureElem.setText(disclosureData);

		if (msg.addElement(textElem) != 0) {
			return;
		}
		if (msg.addElement(publishTypeElem) != 0) {
			return;
		}
		if (msg.addElement(disclosureElem) != 0) {
			return;
		}
		msg.setOfflinePushSettings(setMessageOfflinePushStyle(true, "[报料卡片]"));

		if (shareType == 1) {
			//添加群聊到历史聊天集合
			addGroupToHistoryChatDisclosureCardBody(AppUtil.getUserId(), questionId,
					"addTo", disclosureTitle, disclosureDimImg,
					disclosureLookNum, disclosureBeOfUseNum, disclosureExtra,
					time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);

		} else if (shareType == 2) {
			//添加群聊到历史聊天集合
			addGroupToHistoryChatDisclosureCardBody(AppUtil.getUserId(), questionId,
					"addDataBase", disclosureTitle, disclosureDimImg,
					disclosureLookNum, disclosureBeOfUseNum, disclosureExtra,
					time, AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
		} else {
			//添加群聊到历史聊天集合
			createGroupToHistoryChatDisclosureCardBody(AppUtil.getUserId(), questionId,
					"addTo", disclosureTitle, disclosureDimImg,
					disclosureLookNum, disclosureBeOfUseNum, disclosureExtra, time,
					AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
		}
		String finalTime = time;
		//发送消息
		conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
			@Override
			public void onError(int code, String desc) {//发送消息失败
				ToastUtils.showLongToast("发送失败，请稍后重试");
				LogUtils.i("TESTDISCLOSURE", code + "--");
			}

			@Override
			public void onSuccess(TIMMessage msg) {//发送消息成功
				// The conversation label passed here is lowercase "disclosure", while the element
				// tag and the database type below are "Disclosure".
				createGroupConversation("disclosure", "");
				String seq = "";
				if (msg != null)
					seq = String.valueOf(msg.getSeq());
				if (null != mGroupChatListAdapter) {
					mGroupChatListAdapter.setAboutTimeMessageSeq(finalTime, seq);
				}
				try {
					shareQuestion(questionId, "", "", "disclosure");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The dialog appears only when the flag is the literal "isSharedDisclosure".
				if (!TextUtils.isEmpty(isSharedDisclosure) && "isSharedDisclosure".equals(isSharedDisclosure)) {
					OverallDialog.newInstance()
							.setContentText("分享成功! 是否继续留在该群聊?")
							.setClickOutCancel(false)
							.hideCancel(false)
							.setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
								@Override
								public void setCancelClick() {
									finish();
								}
							})
							.setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
								@Override
								public void setConfirmClick() {
									CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
									closeGroupChatEvent.setGroupId(mGroupId);
									closeGroupChatEvent.setCloseFromGroupChat(false);
									EventBus.getDefault().post(closeGroupChatEvent);

								}
							})
							.activityShow(getSupportFragmentManager());
				}
				// The database row is written only after a successful send, so it can carry the
				// server seq; a failed send leaves only the earlier history entry.
				addDataBaseChatData(userId, "Disclosure", questionId,
						AppUtil.getUserAvatar(), AppUtil.getUserNickName(),
						finalTime, "", "", "", "", "",
						"", "", "0", seq, "",
						"", "", "", "0",
						"0", disclosureTitle, disclosureDimImg,
						String.valueOf(disclosureLookNum),
						String.valueOf(disclosureBeOfUseNum), "", "",
						"");
				LogUtils.i("TESTDISCLOSURE", "报料卡片发送成功");
			}
		});
	}

	// 发送点子和付费咨询分享卡片
	private void sendRemarkShareMessage(String groupId, String remarkType,
										int shareType, String questionId, String shareLinkUrl,
										String shareTitle, String shareHeadImg,
										String shareLinkTitle, int shareLookNum,
										int shareAgreeNum, String extra,
										String shareSubmit) {
		if (TextUtils.isEmpty(remarkType))
			return;
		String publishType = remarkType;
		if (TextUtils.isEmpty(questionId))
			return;
		String time = AppUtil.getTenTime();
		String avatarSrc = AppUtil.getUserAvatar();
		String nickNameSrc = AppUtil.getUserNickName();
		String ideaJson = "[{'remarkType':'" + remarkType
				+ "','senderAvatar':'" + avatarSrc + "','senderNickName':'"
				+ nickNameSrc + "','remarkTitle':'" + shareTitle
				+ "','remarkLinkImg':'" + shareHeadImg + "','"
				+ "remarkLinkTitle" + "':'" + shareLinkTitle + "','"
				+ "remarkLookNum" + "':'" + String.valueOf(shareLookNum)
				+ "','remarkAgreeNum':'" + String.valueOf(shareAgreeNum)
				+ "','medalData':" + getUserMedalJson() + "}]";
		String pointData = "";
		try {
			JSONArray jsonArray = new JSONArray(ideaJson);
			String jsonString = NBSJSONArrayInstrumentation.toString(jsonArray);
			jsonString = jsonString.substring(1, jsonString.length());
			pointData = jsonString.substring(0, jsonString.length() - 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(pointData)) {
			ToastUtils.showLongToast("消息异常，发送失败");
			return;
		}
		LogUtils.i("TESTMESSAGEJSON", pointData);
		// No sender is set here, unlike the other two card types.
		TIMMessage msg = new TIMMessage();
		TIMTextElem textElem = new TIMTextElem();
		textElem.setText(questionId);

		TIMTextElem publishTypeElem = new TIMTextElem();
		publishTypeElem.setText("Remark");

		TIMTextElem ideaElem = new TIMTextElem();
		ideaElem.setText(pointData);

		if (msg.addElement(textElem) != 0) {
			return;
		}
		if (msg.addElement(publishTypeElem) != 0) {
			return;
		}
		if (msg.addElement(ideaElem) != 0) {
			return;
		}
		if (shareType == 1) {
			//添加群聊到历史聊天集合
			addGroupToHistoryChatRemarkCardBody(AppUtil.getUserId(), remarkType, questionId,
					"addTo", shareLinkUrl, shareTitle, shareHeadImg,
					shareLinkTitle, shareLookNum, shareAgreeNum, extra, time,
					AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);

		} else if (shareType == 2) {
			//添加群聊到历史聊天集合
			addGroupToHistoryChatRemarkCardBody(AppUtil.getUserId(), remarkType, questionId,
					"addDataBase", shareLinkUrl, shareTitle, shareHeadImg,
					shareLinkTitle, shareLookNum, shareAgreeNum, extra, time,
					AppUtil.getUserAvatar(), AppUtil.getUserNickName(), null);
		} else {
			//添加群聊到历史聊天集合
			createGroupToHistoryChatRemarkCardBody(AppUtil.getUserId(), remarkType, questionId,
					"addTo", shareLinkUrl, shareTitle, shareHeadImg, shareLinkTitle,
					shareLookNum, shareAgreeNum, extra, time, AppUtil.getUserAvatar(),
					AppUtil.getUserNickName(), null);
		}
		// Only the exact value "idea" gives the share label; every other remarkType gets the
		// review label. The dialog text below is chosen from this label.
		String pushDescribe = publishType.equals("idea") ? "分享卡片" : "点评卡片";
		msg.setOfflinePushSettings(setMessageOfflinePushStyle(true, pushDescribe));
		// The conversation is opened for mGroupId, while the database row after sending is keyed
		// by the groupId parameter, so the two should refer to the same group.
		TIMConversation desConversation = TIMManager.getInstance().getConversation(
				TIMConversationType.Group,
				mGroupId);
		desConversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
			@Override
			public void onError(int i, String s) {
				// Failure is only logged here; the user sees no toast, unlike the other card
				// types.
				LogUtils.i("TESTMESSAGEJSON", "点评失败：" + s);
			}

			@Override
			public void onSuccess(TIMMessage timMessage) {
				LogUtils.i("TESTMESSAGEJSON", "点评发送成功");
				createGroupConversation("remark", "");
				String seq = "";
				if (timMessage != null)
					seq = String.valueOf(timMessage.getSeq());
				if (null != mGroupChatListAdapter) {
					mGroupChatListAdapter.setAboutTimeMessageSeq(time, seq);
				}
				try {
					shareQuestion(questionId, "", "", "remark");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The dialog appears only when shareSubmit is exactly "isSharedRemark".
				if (!TextUtils.isEmpty(shareSubmit) && "isSharedRemark".equals(shareSubmit)) {
					String hintInfo = "";
					if (pushDescribe.equals("分享卡片")) {
						hintInfo = "转发成功! 是否继续留在该群聊?";
					} else if (pushDescribe.equals("点评卡片")) {
						hintInfo = "分享成功! 是否继续留在该群聊?";
					}
					OverallDialog.newInstance()
							.setContentText(hintInfo)
							.setClickOutCancel(false)
							.hideCancel(false)
							.setOnCancelListener(new OverallDialog.SetOverallClickCancelListener() {
								@Override
								public void setCancelClick() {
									finish();
								}
							})
							.setOnConfirmListener(new OverallDialog.SetOverallClickConfirmListener() {
								@Override
								public void setConfirmClick() {
									CloseGroupChatEvent closeGroupChatEvent = new CloseGroupChatEvent();
									closeGroupChatEvent.setGroupId(mGroupId);
									closeGroupChatEvent.setCloseFromGroupChat(false);
									EventBus.getDefault().post(closeGroupChatEvent);

								}
							})
							.activityShow(getSupportFragmentManager());
				}
				addDataBaseChatData(groupId, "Remark", questionId,
						AppUtil.getUserAvatar(), AppUtil.getUserNickName(),
						time, "", "", "", "", "", "",
						"", "0", seq, shareLinkUrl,
						shareHeadImg, shareLinkTitle, shareTitle, String.valueOf(shareLookNum),
						String.valueOf(shareAgreeNum),
						"", "", "", "", "",
						"", "");
			}
		});
	}
}

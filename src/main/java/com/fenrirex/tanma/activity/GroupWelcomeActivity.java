package com.fenrirex.tanma.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.dao.DaoUtils;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 未加入的群：展示群信息和加入方式。joinType 0 直接加入，1 回答入群问题（ApplyAddGroupActivity），
 * 2 付费加入（需要微信支付）。
 */
public class GroupWelcomeActivity extends BaseActivity {

    private String mGroupId;
    private String mGroupName;
    private String mGroupImageUrl;
    private String mGroupDetail;
    private String mFromPage;
    private String mJoinType;
    private String mJoinWay;

    TextView tvTitleBack;
    TextView tvTitleText;
    ImageView ivGroupWelcomeHead;
    TextView tvGroupWelcomeName;
    TextView tvGroupWelcomeDetail;
    TextView tvGroupWelcomeWay;
    Button btGroupWelcomeJoin;

    public static void redirectTo(Context context, String groupId, String groupName, String groupImageUrl, String groupDetail,
                                  String fromPage, String joinType, String joinWay) {
        Intent intent = new Intent(context, GroupWelcomeActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupChatName", groupName);
        intent.putExtra("groupImageUrl", groupImageUrl);
        intent.putExtra("groupDetail", groupDetail);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("joinType", joinType);
        intent.putExtra("joinWay", joinWay);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_welcome);
        tvTitleBack = findViewById(R.id.tv_title_back);
        tvTitleText = findViewById(R.id.tv_title_text);
        ivGroupWelcomeHead = findViewById(R.id.ivGroupWelcomeHead);
        tvGroupWelcomeName = findViewById(R.id.tvGroupWelcomeName);
        tvGroupWelcomeDetail = findViewById(R.id.tvGroupWelcomeDetail);
        tvGroupWelcomeWay = findViewById(R.id.tvGroupWelcomeWay);
        btGroupWelcomeJoin = findViewById(R.id.btGroupWelcomeJoin);
        mGroupId = getIntent().getStringExtra("groupId");
        mGroupName = getIntent().getStringExtra("groupChatName");
        mGroupImageUrl = getIntent().getStringExtra("groupImageUrl");
        mGroupDetail = getIntent().getStringExtra("groupDetail");
        mFromPage = getIntent().getStringExtra("fromPage");
        mJoinType = getIntent().getStringExtra("joinType");
        mJoinWay = getIntent().getStringExtra("joinWay");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvTitleText.setText(mGroupName);
        tvGroupWelcomeName.setText(mGroupName);
        tvGroupWelcomeDetail.setText(mGroupDetail);
        Glide.with(this).load(mGroupImageUrl).apply(RequestOptions.circleCropTransform()).into(ivGroupWelcomeHead);
        if ("1".equals(mJoinType)) {
            tvGroupWelcomeWay.setText("加入本群需要回答入群问题");
            btGroupWelcomeJoin.setText("申请加入");
        } else if ("2".equals(mJoinType)) {
            tvGroupWelcomeWay.setText("付费入群：¥" + (TextUtils.isEmpty(mJoinWay) ? "0" : mJoinWay));
            btGroupWelcomeJoin.setText("付费加入");
        } else {
            tvGroupWelcomeWay.setText("欢迎加入本群");
            btGroupWelcomeJoin.setText("加入群聊");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btGroupWelcomeJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.checkUserLoginState()) {
                    LoginActivity.redirectTo(GroupWelcomeActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(mGroupId)) {
                    return;
                }
                if ("1".equals(mJoinType)) {
                    ApplyAddGroupActivity.redirectTo(GroupWelcomeActivity.this, mJoinWay, mGroupId);
                    finish();
                } else if ("2".equals(mJoinType)) {
                    // 付费入群走微信支付，这里没有微信
                    ToastUtils.showLongToast("请先安装微信后再支付");
                } else {
                    try {
                        addGroupUser();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //直接加入群聊，成功后进入群聊
    private void addGroupUser() throws UnsupportedEncodingException {
        String url = "/group/addGroupUser?user_id=" + AppUtil.getUserId() + "&group_id=" + URLEncoder.encode(mGroupId, "UTF-8");
        TMNetWork.doGet("GroupWelcomeActivity", url, new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLongToast("网络错误，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.i("GroupWelcomeActivity", result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String code = "";
                        try {
                            code = new JSONObject(result).getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("200".equals(code) || "90002".equals(code)) {
                            EventBus.getDefault().post("addGroupSuccess");
                            List<Conversation> conversations = DaoUtils.findConversation("2", mGroupId);
                            if (conversations == null || conversations.size() == 0) {
                                Conversation conversation = new Conversation();
                                conversation.setConversationId(mGroupId);
                                conversation.setConversationTime(AppUtil.getTenTime());
                                conversation.setConversationType("2");
                                conversation.setConversationUnreadNum("0");
                                conversation.setConversationMessageIsRead("1");
                                conversation.setConversationMessage("");
                                conversation.setConversationOid("");
                                conversation.setConversationImg(mGroupImageUrl);
                                conversation.setConversationNickName(mGroupName);
                                conversation.setConversationTitle(mGroupDetail);
                                conversation.setUserId(AppUtil.getUserId());
                                SampleApplicationLike.getSession().getConversationDao().insert(conversation);
                            }
                            GroupChatActivity.redirectTo(GroupWelcomeActivity.this, mGroupId, mGroupName, mGroupDetail, mGroupImageUrl, mFromPage);
                            finish();
                        } else if ("90007".equals(code)) {
                            ToastUtils.showLongToast("社群人数已满");
                        } else {
                            ToastUtils.showLongToast("加入失败请稍后重试");
                        }
                    }
                });
            }
        });
    }
}

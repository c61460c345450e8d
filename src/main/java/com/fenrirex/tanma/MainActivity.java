package com.fenrirex.tanma;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.fenrirex.tanma.activity.LoginActivity;
import com.fenrirex.tanma.activity.AddLinkActivity;
import com.fenrirex.tanma.activity.DisclosureActivity;
import com.fenrirex.tanma.activity.QuestionCompileActivity;
import com.fenrirex.tanma.activity.ShareCompileActivity;
import com.fenrirex.tanma.base.BaseActivity;
import com.fenrirex.tanma.base.BasePresenter;
import com.fenrirex.tanma.bean.eventbus.BillBoardJumpEvent;
import com.fenrirex.tanma.bean.eventbus.LoginStateEvent;
import com.fenrirex.tanma.bean.eventbus.MessageGroupIsNull;
import com.fenrirex.tanma.bean.eventbus.OutLoginEvent;
import com.fenrirex.tanma.bean.eventbus.SwitchFragmentEvent;
import com.fenrirex.tanma.callback.OkHttpResultCallBack;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.fragment.FoundFragment;
import com.fenrirex.tanma.fragment.HomeFragment;
import com.fenrirex.tanma.fragment.MeFragment;
import com.fenrirex.tanma.fragment.MessageGroupFragment;
import com.fenrirex.tanma.im.IMUtils;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.DialogHelper;
import com.fenrirex.tanma.utils.TMNetWork;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.tencent.imsdk.TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Main screen: a bottom bar with home (0), association (1), ask (2), message group (3) and me (4).
 * Home (HomeFragment), association (FoundFragment: the cards of the subscribed groups; the groups
 * directory is AssociationActivity, opened from the home header) and message group
 * (MessageGroupFragment) and me (MeFragment) are fragments kept in fragmentContent and switched with
 * hide()/show(); ask offers the question, remark, disclosure and share editors. Ask and me are for a
 * logged-in user only. SwitchFragmentEvent ("switchFragment") and BillBoardJumpEvent
 * ("switchTabFragment") carry the tab index as fragmentId.
 */
public class MainActivity extends BaseActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_ASSOCIATION = 1;
    public static final int TAB_ASK = 2;
    public static final int TAB_MESSAGE_GROUP = 3;
    public static final int TAB_ME = 4;

    FrameLayout fragmentContent;
    RelativeLayout rbHome;
    RelativeLayout rbAsk;
    RelativeLayout rbMe;
    LinearLayout bottomNavigationLy;
    RelativeLayout rbAssociation;
    RelativeLayout rlMessageGroup;
    LinearLayout llAssociation;
    View homeLineView;
    ImageView ivHome;
    LinearLayout llHome;
    LinearLayout llMessageGroup;
    LinearLayout llMe;
    TextView tvHome;
    ImageView ivAssociation;
    TextView tvAssociation;
    ImageView ivMe;
    TextView tvMe;
    ImageView ivMessageGroupIc;
    TextView tvMessageGroup;
    ImageView ivMessageCountNum;
    TextView tvMainGroupNum;
    TextView tvGroupMainMoreNum;
    ImageView ivNotificationMessageCountNum;

    private static final String[] TAGS = {"HomeFragment", "FoundFragment", "", "MessageGroupFragment", "MeFragment"};
    private final Fragment[] mFragments = new Fragment[5];
    private int mCurrentTab = -1;
    private String mFrom;
    private long firstTime = 0;

    public static void redirectTo(Context context) {
        redirectTo(context, "");
    }

    public static void redirectTo(Context context, String from) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("from", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mFrom = getIntent().getStringExtra("from");
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected BasePresenter selectPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < TAGS.length; i++) {
            if (!TextUtils.isEmpty(TAGS[i])) {
                mFragments[i] = fm.findFragmentByTag(TAGS[i]);
            }
        }
        switchTab(TAB_HOME);
        hideBadges();
    }

    @Override
    protected void initData() {
        imLogin();
        getUserInfo();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        ivNotificationMessageCountNum.setVisibility(
                TextUtils.isEmpty(MySharedPreferences.getNFCUnReadMessage(UIUtils.getContext())) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mFrom = intent.getStringExtra("from");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_HOME:
                return new HomeFragment();
            case TAB_ASSOCIATION:
                return new FoundFragment();
            case TAB_MESSAGE_GROUP:
                return new MessageGroupFragment();
            case TAB_ME:
                return new MeFragment();
            default:
                return null;
        }
    }

    /**
     * Shows the fragment of a tab, creating it on first use, and hides the one shown before. Ask has
     * no fragment: it opens its choice and the shown tab stays; me sends a logged-out user to login.
     */
    public void switchTab(int tab) {
        if (tab == TAB_ASK) {
            openAsk();
            return;
        }
        if (tab == TAB_ME && !AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(this);
            return;
        }
        if (tab < 0 || tab >= mFragments.length || tab == mCurrentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (mCurrentTab >= 0 && mFragments[mCurrentTab] != null) {
            transaction.hide(mFragments[mCurrentTab]);
        }
        if (mFragments[tab] == null) {
            mFragments[tab] = createFragment(tab);
            transaction.add(R.id.fragmentContent, mFragments[tab], TAGS[tab]);
        } else {
            transaction.show(mFragments[tab]);
        }
        transaction.commitAllowingStateLoss();
        mCurrentTab = tab;
        selectTabStyle(tab);
    }

    private void selectTabStyle(int tab) {
        int selected = getResources().getColor(R.color.orange);
        int normal = getResources().getColor(R.color.gray);
        ivHome.setImageResource(tab == TAB_HOME ? R.mipmap.main_home_selected : R.mipmap.main_home_normal);
        tvHome.setTextColor(tab == TAB_HOME ? selected : normal);
        ivAssociation.setImageResource(tab == TAB_ASSOCIATION ? R.mipmap.main_association_selected : R.mipmap.main_association_normal);
        tvAssociation.setTextColor(tab == TAB_ASSOCIATION ? selected : normal);
        ivMessageGroupIc.setImageResource(tab == TAB_MESSAGE_GROUP ? R.mipmap.main_message_group_selected : R.mipmap.main_message_group_normal);
        tvMessageGroup.setTextColor(tab == TAB_MESSAGE_GROUP ? selected : normal);
        ivMe.setImageResource(tab == TAB_ME ? R.mipmap.main_me_selected : R.mipmap.main_me_normal);
        tvMe.setTextColor(tab == TAB_ME ? selected : normal);
    }

    private void openAsk() {
        if (!AppUtil.checkUserLoginState()) {
            LoginActivity.redirectTo(this);
            return;
        }
        DialogHelper.showChoiceDialog(getSupportFragmentManager(), new String[]{"提问", "点评", "爆料", "分享"}, (int which) -> {
            if (which == 0) {
                QuestionCompileActivity.redirectTo(this, "MainActivity", "");
            } else if (which == 1) {
                AddLinkActivity.redirectTo(this);
            } else if (which == 2) {
                DisclosureActivity.redirectTo(this);
            } else if (which == 3) {
                ShareCompileActivity.redirectTo(this);
            }
            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
        });
    }

    private void imLogin() {
        if (IMUtils.checkUserImState() == TIMManager.TIM_STATUS_LOGOUT && AppUtil.checkUserLoginState()) {
            IMUtils.IMLogin(AppUtil.getUserId(), AppUtil.getUserToken());
        }
    }

    /**
     * The logged-in user's own data (GET_USER_INFO), kept with MySharedPreferences' setters for the
     * screens that read it (chat sender, settings' phone, profile, me tab); then "getUserInfoFinish"
     * lets the fragments that wait for it reload. Gender comes as 1 (男) / 2 (女), as the profile
     * screen sends it.
     */
    private void getUserInfo() {
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        TMNetWork.doGet("MainActivity", NetConstants.GET_USER_INFO + "?user_id=" + AppUtil.getUserId(), new OkHttpResultCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject resultJson = new JSONObject(responseStr);
                    if (!"200".equals(resultJson.getString("code"))) {
                        return;
                    }
                    JSONObject data = resultJson.getJSONObject("data");
                    Context context = UIUtils.getContext();
                    String gender = data.optString("gender");
                    MySharedPreferences.setUserPhone(data.optString("phone"), context);
                    MySharedPreferences.setUserNickName(data.optString("nickname"), context);
                    MySharedPreferences.setUserAvatar(data.optString("avatar_url"), context);
                    MySharedPreferences.setUserGender("1".equals(gender) ? "男" : "2".equals(gender) ? "女" : "", context);
                    MySharedPreferences.setUserCountry(data.optString("country"), context);
                    MySharedPreferences.setUserProvince(data.optString("province"), context);
                    MySharedPreferences.setUserCity(data.optString("city"), context);
                    MySharedPreferences.setUserCounty(data.optString("county"), context);
                    MySharedPreferences.setUserIsMember(data.optString("is_member"), context);
                    MySharedPreferences.setUserMemberPastDue(data.optString("etime"), context);
                    runOnUiThread(() -> EventBus.getDefault().post("getUserInfoFinish"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void hideBadges() {
        ivMessageCountNum.setVisibility(View.GONE);
        tvMainGroupNum.setVisibility(View.GONE);
        tvGroupMainMoreNum.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlHome:
                switchTab(TAB_HOME);
                break;
            case R.id.rlAssociation:
                switchTab(TAB_ASSOCIATION);
                break;
            case R.id.rlAsk:
                switchTab(TAB_ASK);
                break;
            case R.id.rlMessageGroup:
                switchTab(TAB_MESSAGE_GROUP);
                break;
            case R.id.rlMe:
                switchTab(TAB_ME);
                break;
            default:
                break;
        }
    }

    private static int tabIndex(String fragmentId) {
        try {
            return Integer.parseInt(fragmentId);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Posted by the leaderboard ("recommend"): go to the tab whose index is the fragment id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchFragmentEvent(SwitchFragmentEvent event) {
        if (event != null && "switchFragment".equals(event.getEvent())) {
            switchTab(tabIndex(event.getFragmentId()));
        }
    }

    /**
     * Posted by the leaderboard's "go and do it" buttons: 0 home, 2 ask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void billBoardJumpEvent(BillBoardJumpEvent event) {
        if (event != null && "switchTabFragment".equals(event.getEvent())) {
            switchTab(tabIndex(event.getFragmentId()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginStateEvent(LoginStateEvent event) {
        if (event != null && event.isSuccess()) {
            imLogin();
            getUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLoginEvent(OutLoginEvent event) {
        if (event != null && event.isOutLogin()) {
            hideBadges();
            ivNotificationMessageCountNum.setVisibility(View.GONE);
            switchTab(TAB_HOME);
        }
    }

    /**
     * Unread badge of the message group tab: a number for counted conversations (99+ above 99), a
     * dot when only muted conversations have unread messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageGroupUnNumEvent(MessageGroupIsNull event) {
        if (event == null || !"showMessageGroupUnNum".equals(event.getEvent())) {
            return;
        }
        hideBadges();
        if (event.isShowNum() && event.getCount() > 0) {
            if (event.getCount() > 99) {
                tvGroupMainMoreNum.setText("99+");
                tvGroupMainMoreNum.setVisibility(View.VISIBLE);
            } else {
                tvMainGroupNum.setText(String.valueOf(event.getCount()));
                tvMainGroupNum.setVisibility(View.VISIBLE);
            }
        } else if (event.isShielding()) {
            ivMessageCountNum.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stringEvent(String event) {
        if ("goneNfcMessageIc".equals(event)) {
            ivNotificationMessageCountNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            ToastUtils.showShortToast(UIUtils.getString(R.string.exit_hint));
            firstTime = secondTime;
        } else {
            finish();
        }
    }
}

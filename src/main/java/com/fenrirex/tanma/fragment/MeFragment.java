/*
 * Each time the view is created, the fragment binds the header views and gives every id in ROWS
 * the same click handler. It also registers with the default EventBus until onDestroyView.
 * onViewClicked switches on the clicked view's id and starts one screen per row. showUser reads
 * the nickname and avatar from AppUtil at the moment it runs; onResume, onHiddenChanged and the
 * event handler are its three callers.
 */
package com.fenrirex.tanma.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.FootPrintActivity;
import com.fenrirex.tanma.activity.MeAppointmentCardManagerListActivity;
import com.fenrirex.tanma.activity.MembersActivity;
import com.fenrirex.tanma.activity.MyAnswerContentActivity;
import com.fenrirex.tanma.activity.MyBalanceActivity;
import com.fenrirex.tanma.activity.MyCardActivity;
import com.fenrirex.tanma.activity.MyDisclosureContentActivity;
import com.fenrirex.tanma.activity.MyIntegralActivity;
import com.fenrirex.tanma.activity.MyQuestionContentActivity;
import com.fenrirex.tanma.activity.MyRemarkActivity;
import com.fenrirex.tanma.activity.MyShareActivity;
import com.fenrirex.tanma.activity.PersonalHomePageActivity;
import com.fenrirex.tanma.activity.SetActivity;
import com.fenrirex.tanma.activity.UserInfoActivity;
import com.fenrirex.tanma.utils.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The me tab: the user's avatar and nickname (tapping them opens the user's own home page), then
 * one row per screen of the user's own content, wallet and settings. The stored values are shown
 * each time the tab is shown and again when MainActivity has loaded them ("getUserInfoFinish").
 */
public class MeFragment extends Fragment {
    /**
     * Every id here must be found in the inflated view, since onCreateView calls
     * setOnClickListener on the lookup result directly. A new row needs an entry here and a case
     * in onViewClicked, or its clicks reach the default branch and do nothing.
     */
    private static final int[] ROWS = {R.id.llMeHeader, R.id.tvMeUserInfo, R.id.tvMeQuestion, R.id.tvMeAnswer,
            R.id.tvMeRemark, R.id.tvMeShare, R.id.tvMeDisclosure, R.id.tvMeUserCard, R.id.tvMeManageCard,
            R.id.tvMeBalance, R.id.tvMeIntegral, R.id.tvMeCard, R.id.tvMeMembers,
            R.id.tvMeFootPrint, R.id.tvMeSet};
    ImageView ivMeHead;
    TextView tvMeNickName;
    /**
     * Set in onAttach, which casts the host context and so requires an Activity host; the header
     * row needs it for overridePendingTransition.
     */
    private Activity mContext;

    @Override
    public void onAttach(Context context) {
        mContext = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        ivMeHead = view.findViewById(R.id.ivMeHead);
        tvMeNickName = view.findViewById(R.id.tvMeNickName);
        for (int id : ROWS) {
            view.findViewById(id).setOnClickListener(this::onViewClicked);
        }
        // Paired with the unregister in onDestroyView: onCreateView runs again whenever the view
        // is recreated, and EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Receives every String posted to the default bus on the main thread, where it may touch
     * views, and acts only on the one value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoEvent(String event) {
        if ("getUserInfoFinish".equals(event)) {
            showUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again with show() after hide() gets no onResume, so this branch
        // refreshes the header on tab switches.
        if (!hidden) {
            showUser();
        }
    }

    private void showUser() {
        tvMeNickName.setText(AppUtil.getUserNickName());
        // The default head is used while loading, on a failed load and when the avatar value is
        // null; Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(AppUtil.getUserAvatar()).error(R.mipmap.me_fg_default_head)
                .placeholder(R.mipmap.me_fg_default_head).fallback(R.mipmap.me_fg_default_head).circleCrop().into(ivMeHead);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llMeHeader:
                PersonalHomePageActivity.redirectTo(mContext, AppUtil.getUserId(), AppUtil.getUserNickName(), AppUtil.getUserAvatar());
                // Called right after the start so the enter and exit animations apply to that
                // transition; only the header row uses them.
                mContext.overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                break;
            case R.id.tvMeUserInfo:
                UserInfoActivity.redirectTo(mContext);
                break;
            case R.id.tvMeQuestion:
                MyQuestionContentActivity.redirectTo(mContext);
                break;
            case R.id.tvMeAnswer:
                MyAnswerContentActivity.redirectTo(mContext);
                break;
            case R.id.tvMeRemark:
                MyRemarkActivity.redirectTo(mContext);
                break;
            case R.id.tvMeShare:
                MyShareActivity.redirectTo(mContext);
                break;
            case R.id.tvMeDisclosure:
                MyDisclosureContentActivity.redirectTo(mContext);
                break;
            case R.id.tvMeUserCard:
                // The user-card and manage rows open the same list screen and differ only in the
                // mode string passed.
                MeAppointmentCardManagerListActivity.redirectTo(mContext, "userCard");
                break;
            case R.id.tvMeManageCard:
                MeAppointmentCardManagerListActivity.redirectTo(mContext, "manage");
                break;
            case R.id.tvMeBalance:
                MyBalanceActivity.redirectTo(mContext);
                break;
            case R.id.tvMeIntegral:
                MyIntegralActivity.redirectTo(mContext);
                break;
            case R.id.tvMeCard:
                MyCardActivity.redirectTo(mContext);
                break;
            case R.id.tvMeMembers:
                MembersActivity.redirectTo(mContext);
                break;
            case R.id.tvMeFootPrint:
                FootPrintActivity.redirectTo(mContext);
                break;
            case R.id.tvMeSet:
                SetActivity.redirectTo(mContext);
                break;
            default:
                break;
        }
    }
}

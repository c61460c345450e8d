/*
 * Supplies one page per medal to a ViewPager. instantiateItem inflates the page layout and fills
 * it from the medal at that position: name, slogan, two description lines, an icon chosen by
 * status, and a status line and background picked by status and medal type. It then adds the page
 * to the container. destroyItem removes the page, and getItemPosition returns POSITION_NONE so
 * every page is rebuilt when the pager is notified of a change. The view and value fields are
 * overwritten on each instantiateItem call and hold only the page built last.
 */
package com.fenrirex.tanma.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.MeMedalBean;
import com.fenrirex.tanma.utils.TimeUtils;

import java.util.List;

/**
 * 勋章馆 banner
 */
public class MedalBannerAdapter extends PagerAdapter {

    private TextView mTextBannerTitle;
    private ImageView mBannerIcon;
    private TextView mTextBannerHint;
    private TextView mTextBannerText;
    private TextView mTextBannerText1;
    private TextView mTextBannerState;
    private RelativeLayout mRlMedalMain;

    /**
     * Held by reference from the constructor; getCount returns 0 when it is null.
     */
    private List<MeMedalBean.DataBean.MedalListBean> mBannerList;
    private List<String> medalIcon;
    private String medalTitle,medalSlogan,medalType;
    private List<String> descList;
    private int medalStatus, medalDate;

    public MedalBannerAdapter(List<MeMedalBean.DataBean.MedalListBean> bannerList) {
        mBannerList = bannerList;
    }

    @Override
    public int getCount() {
        return mBannerList == null ? 0 : mBannerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key returned by instantiateItem, so an identity check
        // matches a page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent. The view is added to the container only after it is filled.
        View inflate = View.inflate(container.getContext(), R.layout.me_medal_banner_item, null);

        //勋章馆--数据
        if (mBannerList != null && mBannerList.get(position) != null) {
            // A null list or entry still yields an empty inflated page, so the page count and the
            // pages stay aligned.
            medalIcon = mBannerList.get(position).getIcon();
            medalTitle = mBannerList.get(position).getMedal_name();
            medalSlogan = mBannerList.get(position).getSlogan();
            descList = mBannerList.get(position).getDesc();
            medalStatus = mBannerList.get(position).getIs_status();
            medalDate = mBannerList.get(position).getStime();
            medalType = String.valueOf(mBannerList.get(position).getMedal_type());

            mTextBannerTitle = (TextView) inflate.findViewById(R.id.tvBannerTitle);
            mBannerIcon = (ImageView) inflate.findViewById(R.id.ivBannerIcon);
            mTextBannerHint = (TextView) inflate.findViewById(R.id.tvBannerHint);
            mTextBannerText = (TextView) inflate.findViewById(R.id.tvBannerText);
            mTextBannerText1 = (TextView) inflate.findViewById(R.id.tvBannerText1);
            mTextBannerState = (TextView) inflate.findViewById(R.id.tvBannerState);
            mRlMedalMain = (RelativeLayout) inflate.findViewById(R.id.rlMedalMain);

            mTextBannerTitle.setText(medalTitle);
            // Status 1 (earned) takes icon entry 0 and any other status takes entry 1, so the icon
            // list needs two entries. Glide shows the default head image if loading fails.
            Glide.with(container.getContext()).load((medalStatus == 1 ? medalIcon.get(0) : medalIcon.get(1))).error(R.mipmap.me_fg_default_head).into(mBannerIcon);
            mTextBannerHint.setText(medalSlogan);
            // Entries 0 and 1 of the description list fill the two text lines, so the list must
            // hold at least two entries.
            mTextBannerText.setText(descList.get(0));
            mTextBannerText1.setText(descList.get(1));
            // Status 0 shows "未获得" on the plain background. 1 shows the earn date, and 2 shows the
            // earn date marked as expired. Other values leave the state text as inflated.
            switch (medalStatus) {
                case 0://未获得
                    mTextBannerState.setText("未获得");
                    mRlMedalMain.setBackgroundResource(R.drawable.me_medal_item_bg_no);
                    break;
                case 1://获得
                    // medalDate is formatted by TimeUtils.getDateToString and placed before the
                    // earned marker.
                    mTextBannerState.setText(TimeUtils.getDateToString(medalDate) + "获得");
                    mTextBannerState.setTextColor(container.getContext().getResources().getColor(R.color.white));
                    // Type "1" and any empty or unrecognised type share the golden3 hint colour
                    // and the standard earned background. "2" uses golden4 with the golden
                    // background, and "3" uses light_pink with the specialist background.
                    if (!TextUtils.isEmpty(medalType) && "1".equals(medalType)) {
                        mTextBannerHint.setTextColor(container.getContext().getResources().getColor(R.color.golden3));
                        mRlMedalMain.setBackgroundResource(R.drawable.me_medal_item_bg_obtained);
                    } else if (!TextUtils.isEmpty(medalType) && "2".equals(medalType)) {//金色
                        mTextBannerHint.setTextColor(container.getContext().getResources().getColor(R.color.golden4));
                        mRlMedalMain.setBackgroundResource(R.drawable.me_medal_item_golden_bg_obtained);
                    } else if (!TextUtils.isEmpty(medalType) && "3".equals(medalType)) {
                        mTextBannerHint.setTextColor(container.getContext().getResources().getColor(R.color.light_pink));
                        mRlMedalMain.setBackgroundResource(R.drawable.me_medal_item_specialist_bg_obtained);
                    } else {
                        mTextBannerHint.setTextColor(container.getContext().getResources().getColor(R.color.golden3));
                        mRlMedalMain.setBackgroundResource(R.drawable.me_medal_item_bg_obtained);
                    }
                    break;
                case 2://过期
                    mTextBannerState.setText(TimeUtils.getDateToString(medalDate) + "获得 (已过期)");
                    mRlMedalMain.setBackgroundResource(R.drawable.me_medal_item_bg_no);
                    break;
            }
        }
        // PagerAdapter expects the page to be in the container before it is returned, and the
        // returned view is the key that isViewFromObject checks.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts the key back to View, matching what instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so changed
        // list contents are shown.
        return POSITION_NONE;
    }
}

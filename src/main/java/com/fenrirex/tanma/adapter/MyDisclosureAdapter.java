/*
 * Feeds a RecyclerView with disclosure rows taken from one of two lists, plus one trailing footer
 * row whenever footer data is set. The list given to the constructor takes precedence; otherwise
 * the list from setPersonalDataBean is used, and getItemCount, onBindViewHolder and the click
 * handler all make that same choice. Binding copies the item's time, detail and counts into
 * adapter fields, turns the seconds timestamp into friendly text, and reports the disclosure id to
 * the listener on click. refreshFooterData rebinds only the last row.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.MyDisclosureBean;
import com.fenrirex.tanma.bean.PersonalDisclosureBean;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TimeUtils;
import com.fenrirex.tanma.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的账户——爆料
 */

public class MyDisclosureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RequestOptions mOptions;
    private List<MyDisclosureBean.DataBean.DisclosureDataBean> mDisclosureDataBeans;
    private List<PersonalDisclosureBean.DataBean.UserDisclosureDataBean> mPersonalDataBeans;
    private Context mContext;
    /**
     * Scratch copies of the item being bound; each onBindViewHolder call overwrites them, so they
     * mean nothing outside that call.
     */
    private int disclosureTime;
    private String disclosureDetails;
    private LayoutInflater mInflater;
    /**
     * View type codes returned by getItemViewType and matched as case labels in
     * onCreateViewHolder.
     */
    public final int TYPE_ONE = 0;
    public final int TYPE_FOOT = 1;
    private FooterData mFooterData;
    private int myPosition;
    private SimpleDateFormat mFormat;
    private int disclosureIsBanned;
    private int disclosureAgreeNum;
    private int disclosureUnlockNum;


    /**
     * Leaves the first list null, so rows come only from the list passed to setPersonalDataBean;
     * until then only the footer row, if any, is counted.
     */
    public MyDisclosureAdapter(Context context, FooterData footerData, OnMyDisclosureItemListener onMyDisclosureItemListener) {
        if (mOptions == null) {
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2)));
        }
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mFooterData = footerData;
        mOnMyDisclosureItemListener = onMyDisclosureItemListener;
    }


    /**
     * The list given here wins over any personal list in counting, binding and click handling.
     */
    public MyDisclosureAdapter(List<MyDisclosureBean.DataBean.DisclosureDataBean> disclosureDataBeans, Context context, FooterData footerData, OnMyDisclosureItemListener onMyDisclosureItemListener) {
        if (mOptions == null) {
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2)));
        }
        mContext = context;
        mDisclosureDataBeans = disclosureDataBeans;
        mInflater = LayoutInflater.from(context);
        mFooterData = footerData;
        mOnMyDisclosureItemListener = onMyDisclosureItemListener;
    }

    /**
     * No notify call is made here, so the caller refreshes the view after setting the list; the
     * list is ignored while the constructor list is non-null.
     */
    public void setPersonalDataBean(List<PersonalDisclosureBean.DataBean.UserDisclosureDataBean> personalDataBeans) {
        mPersonalDataBeans = personalDataBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ONE:
                holder = new MyDisclosureAdapterViewHolder(mInflater.inflate(R.layout.my_disclosure_item, parent, false));
                break;
            case TYPE_FOOT:
                holder = new FooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * The footer sits at the last position, so only that row is notified; a change in item count
     * is not signalled here.
     */
    public void refreshFooterData(FooterData footerData) {
        mFooterData = footerData;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Takes a time in seconds and returns a Date for it, or null if parsing fails. The value is
     * formatted at second precision in the default time zone and parsed back, so 90 becomes 90000
     * ms and returns as the Date for 90000 ms. The format object is created on first use and
     * reused.
     */
    private Date dateFormat(long disclosureTime) {
        Date date = null;
        if (mFormat == null) {
            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        // format(Object) reads a Number as milliseconds, hence the scaling from seconds.
        disclosureTime = disclosureTime*1000;
        String format = mFormat.format(disclosureTime);
        LogUtils.i(format);
        try {
            date = mFormat.parse(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType also records the position in myPosition as a side effect.
        if (getItemViewType(position) == TYPE_ONE) {
            // When the constructor list is null the personal list is read, so it must be set for
            // every item position.
            if (mDisclosureDataBeans != null) {
                disclosureTime = mDisclosureDataBeans.get(position).getCtime();
                disclosureDetails = mDisclosureDataBeans.get(position).getDetail();
                disclosureAgreeNum = mDisclosureDataBeans.get(position).getAgree_num();
                disclosureUnlockNum = mDisclosureDataBeans.get(position).getUnlock_num();
                disclosureIsBanned = mDisclosureDataBeans.get(position).getIs_banned();
            } else {
                disclosureTime = mPersonalDataBeans.get(position).getCtime();
                disclosureDetails = mPersonalDataBeans.get(position).getDetail();
                disclosureAgreeNum = mPersonalDataBeans.get(position).getAgree_num();
                disclosureUnlockNum = mPersonalDataBeans.get(position).getUnlock_num();
                // Personal items carry no banned flag here; 1 forces the branch that shows the
                // detail text in black.
                disclosureIsBanned = 1;
            }
            // An is_banned of 0 replaces the detail with a fixed notice in orange; any other value
            // shows the detail in black.
            if (disclosureIsBanned==0){
                ((MyDisclosureAdapterViewHolder) holder).tvDisclosureTitleItem.setText("报料涉嫌违规，已被封禁");
                ((MyDisclosureAdapterViewHolder) holder).tvDisclosureTitleItem.setTextColor(mContext.getResources().getColor(R.color.orange));
            }else {
                ((MyDisclosureAdapterViewHolder) holder).tvDisclosureTitleItem.setText(disclosureDetails);
                ((MyDisclosureAdapterViewHolder) holder).tvDisclosureTitleItem.setTextColor(mContext.getResources().getColor(R.color.black));

            }
            ((MyDisclosureAdapterViewHolder) holder).tvDisclosureUnLock.setText(disclosureUnlockNum + " 解锁");
            ((MyDisclosureAdapterViewHolder) holder).tvMyDisclosureTimeItem.setText(TimeUtils.friendlyTime1(UIUtils.getContext(), dateFormat(disclosureTime)));
            ((MyDisclosureAdapterViewHolder) holder).tvDisclosureGood.setText(disclosureAgreeNum + " 有用");
            ((MyDisclosureAdapterViewHolder) holder).llMeMyDisclosureMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMyDisclosureItemListener != null) {
                        // Picks the id from the constructor list, else from the personal list,
                        // else 0 when both are null; position is the one captured when this row
                        // was bound.
                        mOnMyDisclosureItemListener.onMyDisclosureClick(mDisclosureDataBeans == null ? mPersonalDataBeans == null ? 0 : mPersonalDataBeans.get(position).getDisclosure_id() : mDisclosureDataBeans.get(position).getDisclosure_id());

                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_FOOT) {
            if (mFooterData != null) {
                if (mFooterData.isShowFooter()) {
                    FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                    footerViewHolder.loadLayout.setVisibility(View.VISIBLE);
                    if (mFooterData.isShowProgressBar()) {//正在加载中
                        footerViewHolder.pbFooter.setVisibility(View.VISIBLE);
                    } else {
                        // While loading, the tip text is not touched and keeps its last value; it
                        // changes only when the progress bar is hidden.
                        footerViewHolder.pbFooter.setVisibility(View.GONE);
                        footerViewHolder.footerTip.setText(mFooterData.getTitle());
                    }
                    footerViewHolder.loadLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) {
                                return;
                            }
                        }
                    });
                } else {
                    FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                    // Hiding only the inner layout keeps the footer row in the count, so the list
                    // length stays the same.
                    footerViewHolder.loadLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Rows from the chosen list plus one for the footer: 10 constructor items with footer data
        // give 11, and both lists null with footer data give 1, the footer alone.
        return (mDisclosureDataBeans == null && mPersonalDataBeans == null ? 0 : mDisclosureDataBeans == null ? mPersonalDataBeans.size() : mDisclosureDataBeans.size()) + (mFooterData == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With footer data, the last index is the footer: for a count of 11, position 10 gives 10
        // + 1 >= 11 and returns TYPE_FOOT.
        myPosition = position;
        // The last position is treated as the footer only when footer data exists.
        if (mFooterData != null && myPosition + 1 >= getItemCount()) {
            return TYPE_FOOT;
        }
        return TYPE_ONE;
    }

    class MyDisclosureAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDisclosureTitleItem)
        TextView tvDisclosureTitleItem;
        @BindView(R.id.tvMyDisclosureTimeItem)
        TextView tvMyDisclosureTimeItem;
        @BindView(R.id.tvDisclosureUnLock)
        TextView tvDisclosureUnLock;
        @BindView(R.id.tvDisclosureGood)
        TextView tvDisclosureGood;
        @BindView(R.id.llMeMyDisclosureMain)
        LinearLayout llMeMyDisclosureMain;

        public MyDisclosureAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pbFooter)
        ProgressBar pbFooter;
        @BindView(R.id.footerTip)
        TextView footerTip;
        @BindView(R.id.load_layout)
        LinearLayout loadLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMyDisclosureItemListener {
        void onMyDisclosureClick(int disclosure_id);
    }

    /**
     * Set by both constructors; a null listener makes row clicks do nothing.
     */
    public OnMyDisclosureItemListener mOnMyDisclosureItemListener;
}

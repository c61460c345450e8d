/*
 * Feeds a RecyclerView with remark rows followed by an optional footer row that shows loading
 * progress or a tip. Rows come from one of two lists: the MyRemarkBean list given to the
 * constructor, or, when that is null, the PersonalRemarkBean list set through
 * setPersonalRmarkList. getItemCount, onBindViewHolder and the click handler all pick the list the
 * same way. getItemViewType marks the last position as the footer only when mFooterData is
 * non-null, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills the remark
 * fields, loads the link image with Glide and reports clicks by remark id through
 * OnMyRemarkItemListener, while refreshFooterData swaps the footer state and redraws the last row.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.MyRemarkBean;
import com.fenrirex.tanma.bean.PersonalRemarkBean;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TimeUtils;
import com.fenrirex.tanma.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyRemarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder; they
     * must stay distinct.
     */
    public final int TYPE_ONE  = 0;
    public final int TYPE_FOOT = 1;
    /**
     * Null means the list has no footer row at all; non-null adds one row at the end.
     */
    private FooterData mFooterData;
    private LayoutInflater mInflater;
    /**
     * Written on every getItemViewType call and read only there.
     */
    private int myPosition;

    /**
     * Scratch values refilled for each remark row in onBindViewHolder before being shown, so they
     * carry no state between rows.
     */
    private int remarkTime;
    private int remarkLookNum;
    private int remarkAgree;
    private String remarkDetails;
    private String remarkLinkTitle;
    private String remarkLinkImgUrl;
    /**
     * Zero marks a banned remark; rows from the personal list always get 1.
     */
    private int isBanned;


    /**
     * Created lazily in dateFormat and reused for every row.
     */
    private SimpleDateFormat mFormat;
    /**
     * Takes precedence over mPersonalRmarkList whenever it is non-null.
     */
    private List<MyRemarkBean.DataBean.RemarkDataBean> mMyRemarkBeanList;
    private List<PersonalRemarkBean.DataBean.UserRemarkDataBean> mPersonalRmarkList;
    private Context                                                                    mContext;
    /**
     * Glide options that center-crop the link image and round its corners by 2dp.
     */
    private RequestOptions mOptions;


    public OnMyRemarkItemListener mOnMyRemarkItemListener;


    @Override
    public int getItemViewType(int position) {
        myPosition = position;
        // With a non-null footer the last position is the footer, so with 3
        // remarks (count 4), position 3 is the footer. When mFooterData is null there is no footer
        // row, and every position is a remark.
        if (mFooterData != null && myPosition + 1 >= getItemCount()) {
            return TYPE_FOOT;
        } else {
            return TYPE_ONE;
        }
    }

    /**
     * Leaves both lists null, so until setPersonalRmarkList is called the adapter shows only the
     * footer (count 1) or nothing (count 0).
     */
    public MyRemarkAdapter(Context mContext, FooterData mFooterData, OnMyRemarkItemListener mOnMyRemarkItemListener) {
        if (mOptions == null) {
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils
                    .dp2px(2)));
        }
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mFooterData = mFooterData;
        this.mOnMyRemarkItemListener = mOnMyRemarkItemListener;
    }

    /**
     * The given list is kept by reference, not copied.
     */
    public MyRemarkAdapter(List<MyRemarkBean.DataBean.RemarkDataBean> mMyRemarkBeanList, Context
            mContext, FooterData mFooterData, OnMyRemarkItemListener mOnMyRemarkItemListener) {
        if (mOptions == null) {
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils
                    .dp2px(2)));
        }
        this.mContext = mContext;
        this.mMyRemarkBeanList = mMyRemarkBeanList;
        this.mInflater = LayoutInflater.from(mContext);
        this.mFooterData = mFooterData;
        this.mOnMyRemarkItemListener = mOnMyRemarkItemListener;

    }

    /**
     * Only used while the constructor's list is null. It calls no notify method, so the view is
     * not redrawn by this call.
     */
    public void setPersonalRmarkList(List<PersonalRemarkBean.DataBean.UserRemarkDataBean> mPersonalRmarkList) {
        this.mPersonalRmarkList = mPersonalRmarkList;
    }

    /**
     * viewType is one of the two constants; for any other value the holder stays null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v = null;
        switch (viewType) {
            case TYPE_ONE:
                v = mInflater.inflate(R.layout.my_remark_item, parent, false);
                holder = new MyRemarkAdapterViewHolder(v);
                break;
            case TYPE_FOOT:
                v = mInflater.inflate(R.layout.home_rc_footer_layout, parent, false);
                holder = new FooterViewHolder(v);
                break;
        }
        return holder;
    }

    /**
     * With a footer present, getItemCount() - 1 is the footer position, so only that row is
     * rebound; for example, 5 remarks plus a footer redraws position 5.
     */
    public void refreshFooterData(FooterData footerData) {
        this.mFooterData = footerData;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Turns a Unix time in seconds into a Date by formatting it as text and parsing it back with
     * the same pattern, which drops the milliseconds. Returns null if parsing fails.
     */
    private Date dateFormat(long ctime) {
        if (mFormat == null) {
            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        // Converts seconds to milliseconds in long arithmetic; for example, 1500000000 becomes
        // 1500000000000, well past int range. Formatting a Long works because DateFormat.format
        // accepts a Number as epoch milliseconds.
        Long _ctime = ctime * 1000;
        String formatTime = mFormat.format(_ctime);
        LogUtils.i(formatTime);
        Date d = null;
        try {
            d = mFormat.parse(formatTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;


    }


    /**
     * position is final because the click listener below reads it when the row is tapped, not when
     * it is bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Recomputed here rather than taken from the holder; both routes use the same footer test.
        int holderType = getItemViewType(position);
        if (holderType == TYPE_ONE) {
            // Uses the same list choice as getItemCount: the constructor's list when present, else
            // the personal list. That list is then non-null, because a TYPE_ONE row only exists
            // when getItemCount counted one of the lists.
            if (mMyRemarkBeanList != null) {

                remarkTime = mMyRemarkBeanList.get(position).getCtime();
                remarkDetails = mMyRemarkBeanList.get(position).getRemark();
                remarkAgree = mMyRemarkBeanList.get(position).getAgree_num();
                remarkLookNum = mMyRemarkBeanList.get(position).getRemark_looks_num();
                remarkLinkTitle = mMyRemarkBeanList.get(position).getTitle();
                remarkLinkImgUrl = mMyRemarkBeanList.get(position).getImg_url();
                isBanned = mMyRemarkBeanList.get(position).getIs_banned();
            }else {

                remarkTime=mPersonalRmarkList.get(position).getCtime();
                remarkDetails=  mPersonalRmarkList.get(position).getRemark();
                remarkAgree= mPersonalRmarkList.get(position).getAgree_num();
                remarkLookNum= mPersonalRmarkList.get(position).getRemark_looks_num();
                remarkLinkTitle= mPersonalRmarkList.get(position).getTitle();
                remarkLinkImgUrl= mPersonalRmarkList.get(position).getImg_url();
                // The personal list carries no ban flag, so its rows are always shown as not
                // banned.
                isBanned=1;
            }
            // A banned remark hides the link block and replaces the text with a fixed notice in
            // orange. Other rows restore the block, the text and the black color, since
            // RecyclerView reuses holders between rows.
            if (isBanned == 0) {
                ((MyRemarkAdapterViewHolder) holder).llMeMyRemarkLinkContent.setVisibility(View.GONE);
                ((MyRemarkAdapterViewHolder) holder).tvRemarkTitleItem.setText("点评内容涉嫌违规，已被封禁");
                ((MyRemarkAdapterViewHolder) holder).tvRemarkTitleItem.setTextColor(mContext.getResources().getColor(R.color.orange));
            } else {
                ((MyRemarkAdapterViewHolder) holder).llMeMyRemarkLinkContent.setVisibility(View.VISIBLE);
                ((MyRemarkAdapterViewHolder) holder).tvRemarkTitleItem.setText(remarkDetails);
                ((MyRemarkAdapterViewHolder) holder).tvRemarkTitleItem.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            ((MyRemarkAdapterViewHolder) holder).tvLinkTitleItem.setText(remarkLinkTitle);
            ((MyRemarkAdapterViewHolder) holder).tvMyRemarkTimeItem.setText(TimeUtils.friendlyTime1(UIUtils.getContext(), dateFormat(remarkTime)));
            ((MyRemarkAdapterViewHolder) holder).tvRemarkLookItem.setText(remarkLookNum + " 查看");
            ((MyRemarkAdapterViewHolder) holder).tvRemarkGoodItem.setText(remarkAgree + " 有用");
            // Only a non-empty URL starts a Glide load; placeholder, error and fallback all use
            // the same default head image.
            if (!TextUtils.isEmpty(remarkLinkImgUrl)) {
                /**
                 * 使用glide加载链接图片
                 */
                Glide.with(mContext)
                        .load(remarkLinkImgUrl)
                        .apply(mOptions)
                        .error(R.mipmap.group_list_head_normal)
                        .placeholder(R.mipmap.group_list_head_normal)
                        .fallback(R.mipmap.group_list_head_normal)
                        .into(((MyRemarkAdapterViewHolder) holder).ivLinkImageUrlItem);
            }
            ((MyRemarkAdapterViewHolder) holder).llMeMyRemarkMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The lookup happens at click time with the bound position. When neither list
                    // is set, the id sent is 0.
                    if (mOnMyRemarkItemListener != null){

                        if (mMyRemarkBeanList == null){
                            int remarkId = 0;
                            if (mPersonalRmarkList!=null){
                                remarkId = mPersonalRmarkList.get(position).getRemark_id();
                            }
                            mOnMyRemarkItemListener.onMyRemarkClick(remarkId);
                        }else {
                            mOnMyRemarkItemListener.onMyRemarkClick(mMyRemarkBeanList.get(position).getRemark_id());
                        }



                    }
                }
            });


        } else if (holderType == TYPE_FOOT) {
            // mFooterData is never null here, since getItemViewType only returns TYPE_FOOT when it
            // is non-null.
            if (mFooterData != null) {
                // isShowFooter shows or hides the whole load layout. When it is shown,
                // isShowProgressBar chooses between the spinner and the title text.
                if (mFooterData.isShowFooter()) {
                    ((FooterViewHolder) holder).loadLayout.setVisibility(View.VISIBLE);
                    // The tip text is only set on the no-progress branch, so while loading it
                    // keeps whatever it showed before.
                    if (mFooterData.isShowProgressBar()) {
                        ((FooterViewHolder) holder).pbFooter.setVisibility(View.VISIBLE);
                    } else {
                        ((FooterViewHolder) holder).pbFooter.setVisibility(View.GONE);
                        ((FooterViewHolder) holder).footerTip.setText(mFooterData.getTitle());
                    }
                    ((FooterViewHolder) holder).loadLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) return;
                        }
                    });

                } else {
                    ((FooterViewHolder) holder).loadLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The row count is the size of the chosen list plus one for a footer. For example, 3 remarks
     * with footer data gives 4, and no lists with no footer gives 0.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (mMyRemarkBeanList != null || mPersonalRmarkList!=null) {
            count = mMyRemarkBeanList==null?mPersonalRmarkList.size():mMyRemarkBeanList.size();
        }

        if (mFooterData != null) {
            count = count + 1;
        }
        return count;
    }

    /**
     * Holds the eight views of one remark row, filled by ButterKnife from the layout ids.
     */
    class MyRemarkAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRemarkTitleItem)
        TextView    tvRemarkTitleItem;
        @BindView(R.id.ivLinkImageUrlItem)
        ImageView   ivLinkImageUrlItem;
        @BindView(R.id.tvLinkTitleItem)
        TextView    tvLinkTitleItem;
        @BindView(R.id.tvMyRemarkTimeItem)
        TextView    tvMyRemarkTimeItem;
        @BindView(R.id.tvRemarkLookItem)
        TextView    tvRemarkLookItem;
        @BindView(R.id.tvRemarkGoodItem)
        TextView    tvRemarkGoodItem;
        @BindView(R.id.llMeMyRemarkMain)
        LinearLayout llMeMyRemarkMain;
        @BindView(R.id.llMeMyRemarkLinkContent)
        LinearLayout llMeMyRemarkLinkContent;

        public MyRemarkAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the footer's progress bar, tip text and clickable load layout.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pbFooter)
        ProgressBar pbFooter;
        @BindView(R.id.footerTip)
        TextView    footerTip;
        @BindView(R.id.load_layout)
        LinearLayout loadLayout;
        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the remark id of a tapped row, or 0 when neither list is set.
     */
    public interface OnMyRemarkItemListener {
        void onMyRemarkClick(int id);
    }


}

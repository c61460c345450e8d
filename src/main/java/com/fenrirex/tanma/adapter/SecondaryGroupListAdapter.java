/*
 * Shows a list of groups in a RecyclerView, drawn from one of two lists: the secondary group list,
 * which wins whenever it is non-null, or else the all-groups list. The mode string "showBanner"
 * puts a create-group-chat header at position 0 and shifts the secondary rows down by one. A
 * non-null FooterData adds a load-more row at the end; without the banner, this happens only
 * alongside the secondary list. getItemCount, getItemViewType and onBindViewHolder must agree on
 * this layout, and the refresh methods swap the lists, mode or footer, then notify the view.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.GroupAllDataBean;
import com.fenrirex.tanma.bean.GroupSecondBean;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;

import java.util.List;

public class SecondaryGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids. SHOW_NULL_HEAD is also the type of every ordinary group row, whether or not a
     * header is shown.
     */
    private final int SHOW_BANNER_HEAD = 1;
    private final int SHOW_NULL_HEAD = 2;
    private final int TYPE_FOOT = 3;
    private List<GroupSecondBean.DataBean.GroupListDataBean> mGroupListDataBeans;
    private List<GroupAllDataBean.DataBean.GroupListDataBean> mAllGroupListDataBeans;

    public OnGroupItemClickListener mOnGroupItemClickListener;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Scratch values written by each group row bind and read right after in the same bind, so they
     * only ever hold the row bound last.
     */
    String groupTitle;
    String groupDetails;
    String groupImageUrl;
    String groupSecondaryId;
    int activeUser;
    int online;

    /**
     * Only the exact string "showBanner" turns on header mode; null, empty or any other value
     * means no header.
     */
    private String mIsShowHeadBanner;
    private FooterData mFooterData;
    /**
     * Glide options, built on the first group row bind and shared by every later one.
     */
    private RequestOptions mOptions;
    public OnClickCreateGroupChatListener mOnClickCreateGroupChatListener;

    public SecondaryGroupListAdapter(List<GroupSecondBean.DataBean.GroupListDataBean> pListDataBeans,
                                     List<GroupAllDataBean.DataBean.GroupListDataBean> pAllGroupListDataBeans,
                                     Context pContext, OnGroupItemClickListener pClickListener, String pIsShowHeadBanner,
                                     OnClickCreateGroupChatListener mOnClickCreateGroupChatListener, FooterData footerData) {
        mGroupListDataBeans = pListDataBeans;
        mAllGroupListDataBeans = pAllGroupListDataBeans;
        mContext = pContext;
        mOnGroupItemClickListener = pClickListener;
        mInflater = LayoutInflater.from(pContext);
        this.mIsShowHeadBanner = pIsShowHeadBanner;
        this.mOnClickCreateGroupChatListener = mOnClickCreateGroupChatListener;
        this.mFooterData = footerData;
    }

    public void refreshFooterData(FooterData footerData) {
        // oldCount must be read before the footer changes, because getItemCount depends on whether
        // mFooterData is null. Example: 5 groups, no banner, footer going from null to set gives
        // oldCount 5 and a new count of 6, so row 5 is inserted.
        int oldCount = getItemCount();
        this.mFooterData = footerData;
        // The footer is always the last row: a footer row that appears is inserted, one that goes
        // is removed, and otherwise only that row is redrawn.
        if (getItemCount() > oldCount) {
            notifyItemInserted(oldCount);
        } else if (getItemCount() < oldCount) {
            notifyItemRemoved(oldCount - 1);
        } else {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void refreshDataList(List<GroupSecondBean.DataBean.GroupListDataBean> pListDataBeans,
                                List<GroupAllDataBean.DataBean.GroupListDataBean> pAllGroupListDataBeans,
                                String pIsShowHeadBanner) {
        // Swaps both lists and the mode and drops the footer, so the list ends at its last group
        // row. Everything is redrawn, since any position may have moved.
        this.mGroupListDataBeans = pListDataBeans;
        this.mAllGroupListDataBeans = pAllGroupListDataBeans;
        mFooterData = null;
        this.mIsShowHeadBanner = pIsShowHeadBanner;
        notifyDataSetChanged();
    }

    /**
     * 刷新我的二级群数据
     */
    public void refreshMyAddDataList(List<GroupSecondBean.DataBean.GroupListDataBean> pListDataBeans,
                                     List<GroupAllDataBean.DataBean.GroupListDataBean> pAllGroupListDataBeans,
                                     String pIsShowHeadBanner, FooterData footerData) {
        // Unlike refreshDataList, this keeps the given footer, so a load-more row stays at the end
        // when footerData is non-null.
        this.mGroupListDataBeans = pListDataBeans;
        this.mAllGroupListDataBeans = pAllGroupListDataBeans;
        this.mIsShowHeadBanner = pIsShowHeadBanner;
        this.mFooterData = footerData;
        notifyDataSetChanged();
    }

    /**
     * Appends a page to the stored secondary list in place, so the list object passed in earlier
     * grows too. Nothing happens if either list is null, and no notify call is made here, so the
     * new rows appear only after a later notify.
     */
    public void refreshFooterDataList(List<GroupSecondBean.DataBean.GroupListDataBean> pListDataBeans) {
        if (null != mGroupListDataBeans && null != pListDataBeans) {
            mGroupListDataBeans.addAll(pListDataBeans);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown type, but getItemViewType only returns the three types handled
        // below.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case SHOW_BANNER_HEAD:
                //头部
                viewHolder = new MyAddGroupHeadBannerViewHolder(mInflater.inflate(R.layout.group_secondary_head_item, parent, false));
                break;
            case SHOW_NULL_HEAD:
                // Used for ordinary group rows in both modes.
                viewHolder = new SecondaryGroupViewHolder(mInflater.inflate(R.layout.group_secondary_list_layout, parent, false));
                break;
            case TYPE_FOOT:
                //底部加载更多
                viewHolder = new SecondaryGroupFooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout, parent, false));
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // In banner mode, position 0 is the header and, with a footer, the last position is the
        // footer. Example: 3 groups plus a footer give 5 rows, so 0 is the header, 1 to 3 are
        // groups, and 4 is the footer because 4 + 1 >= 5.
        if (!TextUtils.isEmpty(mIsShowHeadBanner) && "showBanner".equals(mIsShowHeadBanner)) {
            LogUtils.i("TWQEQWDX2", "position:" + position);
            LogUtils.i("TWQEQWDX2", "getItemCount:" + getItemCount());

            if (mFooterData != null) {
                if (position == 0) {
                    LogUtils.i("TWQEQWDX2", "position7:" + position + "头部");
                    //头部
                    return SHOW_BANNER_HEAD;
                } else if ((position + 1) >= getItemCount()) {
                    LogUtils.i("TWQEQWDX2", "position7:" + position);
                    LogUtils.i("TWQEQWDX2", "getItemCount7:" + getItemCount());
                    return TYPE_FOOT;
                }
            } else {
                // Banner without a footer: only position 0 is special, and every later position is
                // a group row.
                if (position == 0) {
                    //是头部
                    return SHOW_BANNER_HEAD;
                }
            }
        } else {
            // Without a banner the footer is only returned when mFooterData is set and, as in
            // getItemCount, only for mGroupListDataBeans, so the last group row is never mistaken
            // for it.
            if ((position + 1) >= getItemCount() && mFooterData != null && mGroupListDataBeans != null) {
                return TYPE_FOOT;
            }
        }
        return SHOW_NULL_HEAD;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The type is worked out again from the current lists, mode and footer, and the holder is
        // cast to match it. The holder must therefore have been created for that same type.
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_FOOT) {
            if (mFooterData != null) {
                // When isShowFooter is false, the whole load layout is hidden. When it is true,
                // the progress bar shows while loading; otherwise the bar is hidden and the
                // footer's title is shown instead.
                if (mFooterData.isShowFooter()) {

                    ((SecondaryGroupFooterViewHolder) holder).loadLayout.setVisibility(View.VISIBLE);
                    if (mFooterData.isShowProgressBar()) {
                        ((SecondaryGroupFooterViewHolder) holder).pbFooter.setVisibility(View.VISIBLE);
                    } else {
                        ((SecondaryGroupFooterViewHolder) holder).pbFooter.setVisibility(View.GONE);
                        ((SecondaryGroupFooterViewHolder) holder).footerTip.setText(mFooterData.getTitle());
                    }
                    ((SecondaryGroupFooterViewHolder) holder).loadLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtil.isFastClick()) {
                                return;
                            }

                        }
                    });

                } else {
                    ((SecondaryGroupFooterViewHolder) holder).loadLayout.setVisibility(View.GONE);
                }
            }

        } else if (itemViewType == SHOW_BANNER_HEAD) {
            //头部
            MyAddGroupHeadBannerViewHolder myAddGroupHeadBannerViewHolder = (MyAddGroupHeadBannerViewHolder) holder;

            // The listener is set again on every bind and forwards the tap only when a
            // create-group listener was given.
            if (null != myAddGroupHeadBannerViewHolder.llHeadCreateGroupChat) {
                //发起群聊
                myAddGroupHeadBannerViewHolder.llHeadCreateGroupChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickCreateGroupChatListener != null) {
                            mOnClickCreateGroupChatListener.onClickCreateGroup();
                        }
                    }
                });
            }
        } else {
            SecondaryGroupViewHolder groupViewHolder = (SecondaryGroupViewHolder) holder;

            // The secondary list is read whenever it is non-null; the all-groups list is used only
            // when it is null.
            if (null != mGroupListDataBeans) {
                int newPosition = position;
                // In banner mode the header takes position 0, so position p maps to list index p -
                // 1; for example, position 1 is the first group. The all-groups branch below uses
                // the position as is.
                if (!TextUtils.isEmpty(mIsShowHeadBanner) && "showBanner".equals(mIsShowHeadBanner)) {
                    newPosition = position - 1;
                }

                groupTitle = mGroupListDataBeans.get(newPosition).getGroup_name();
                groupDetails = mGroupListDataBeans.get(newPosition).getIntroduction();
                groupImageUrl = mGroupListDataBeans.get(newPosition).getGroup_url();
                groupSecondaryId = mGroupListDataBeans.get(newPosition).getGroup_id();
                activeUser = mGroupListDataBeans.get(newPosition).getGroup_user_count();
                online = mGroupListDataBeans.get(newPosition).getGroup_online_user();
            } else if (null != mAllGroupListDataBeans) {
                groupTitle = mAllGroupListDataBeans.get(position).getGroup_name();
                groupDetails = mAllGroupListDataBeans.get(position).getIntroduction();
                groupImageUrl = mAllGroupListDataBeans.get(position).getGroup_url();
                groupSecondaryId = mAllGroupListDataBeans.get(position).getGroup_id();
                activeUser = mAllGroupListDataBeans.get(position).getGroup_user_count();
                online = mAllGroupListDataBeans.get(position).getGroup_online_user();
            }

            groupViewHolder.tvGroupItemTitle.setText(groupTitle);
            groupViewHolder.tvGroupItemDescribe.setText(groupDetails);
            // The label shows the online count as the active figure, then the group user count as
            // the cumulative figure. For example, online 3 and a user count of 40 show 3, then 40.
            groupViewHolder.tvOnLineMember.setText("本群活跃" + online + "人 累计参与" + activeUser + "人");

            if (null == mOptions) {

                mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2f)));
            }

            // Glide shows the default group icon while loading, when the load fails, and when the
            // URL is null.
            Glide.with(mContext)
                    .load(groupImageUrl)
                    .apply(mOptions)
                    .error(R.mipmap.group_list_head_normal)
                    .placeholder(R.mipmap.group_list_head_normal)
                    .fallback(R.mipmap.group_list_head_normal)
                    .into(groupViewHolder.ivGroupItemIc);

            // If the layout or the listener is missing, the row gets no click handler, so a tap
            // does nothing.
            if (null != groupViewHolder.rlGroupContent && null != mOnGroupItemClickListener) {
                groupViewHolder.rlGroupContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // At tap time the click reads the data again, using the position captured
                        // at bind, into locals that shadow the shared fields. If neither list is
                        // set, empty strings are sent.
                        String groupId = "";
                        String groupTitle = "";
                        String groupContent = "";
                        String groupImageUrl = "";
                        if (null == mGroupListDataBeans) {
                            if (null != mAllGroupListDataBeans) {
                                groupId = mAllGroupListDataBeans.get(position).getGroup_id();
                                groupTitle = mAllGroupListDataBeans.get(position).getGroup_name();
                                groupContent = mAllGroupListDataBeans.get(position).getIntroduction();
                                groupImageUrl = mAllGroupListDataBeans.get(position).getGroup_url();
                            }
                        } else {
                            int newPosition = position;
                            if (!TextUtils.isEmpty(mIsShowHeadBanner) && "showBanner".equals(mIsShowHeadBanner)) {
                                newPosition = position - 1;
                            }

                            groupId = mGroupListDataBeans.get(newPosition).getGroup_id();
                            groupTitle = mGroupListDataBeans.get(newPosition).getGroup_name();
                            groupContent = mGroupListDataBeans.get(newPosition).getIntroduction();
                            groupImageUrl = mGroupListDataBeans.get(newPosition).getGroup_url();
                        }
                        mOnGroupItemClickListener.groupItemClick(groupId, groupTitle, groupContent, groupImageUrl);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Banner mode counts groups + 1 header + footer, e.g. 3 groups with a footer give 5. It
        // ignores the all-groups list, so a null secondary list leaves only the footer row or 0.
        // Without the banner, the all-groups size is used only when the secondary list is null,
        // and the footer row is added only to the secondary list.
        if (null == mGroupListDataBeans && null == mAllGroupListDataBeans) {
            return 0;
        } else {

            if (!TextUtils.isEmpty(mIsShowHeadBanner) && "showBanner".equals(mIsShowHeadBanner)) {

                return ((mGroupListDataBeans == null ? 0 : mGroupListDataBeans.size() + 1) + (mFooterData != null ? 1 : 0));
            } else {
                if (null == mGroupListDataBeans) {
                    return null != mAllGroupListDataBeans ? mAllGroupListDataBeans.size() : 0;
                } else {
                    return mGroupListDataBeans.size() + (mFooterData != null ? 1 : 0);
                }
            }
        }
    }


    /**
     * Holder for the load-more row.
     */
    class SecondaryGroupFooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pbFooter)
        ProgressBar pbFooter;
        @BindView(R.id.footerTip)
        TextView footerTip;
        @BindView(R.id.load_layout)
        LinearLayout loadLayout;

        public SecondaryGroupFooterViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before onBindViewHolder first sees the
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one group row; all five fields are bound in the constructor.
     */
    class SecondaryGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGroupItemIc)
        ImageView ivGroupItemIc;
        @BindView(R.id.tvGroupItemTitle)
        TextView tvGroupItemTitle;
        @BindView(R.id.tvGroupItemDescribe)
        TextView tvGroupItemDescribe;
        @BindView(R.id.rlGroupContent)
        RelativeLayout rlGroupContent;
        @BindView(R.id.tvOnLineMember)
        TextView tvOnLineMember;

        public SecondaryGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 发起聊天
     */
    class MyAddGroupHeadBannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * The only view the header binds; taps on it go to OnClickCreateGroupChatListener.
         */
        @BindView(R.id.llHeadCreateGroupChat)
        LinearLayout llHeadCreateGroupChat;

        public MyAddGroupHeadBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gets a tapped group's id, name, introduction and image URL, in that order.
     */
    public interface OnGroupItemClickListener {
        void groupItemClick(String groupId, String groupTitle, String groupContent, String groupImageUrl);
    }

    /**
     * Called when the header's create-group-chat view is tapped; it takes no arguments.
     */
    public interface OnClickCreateGroupChatListener {
        void onClickCreateGroup();
    }
}

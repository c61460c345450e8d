/*
 * Feeds a RecyclerView with group member rows; each shows a circle-cropped avatar loaded by Glide,
 * a nickname and an optional remove icon. Only when footer data is supplied, one trailing footer
 * row is added that shows a progress bar or a tip. getItemCount and getItemViewType together set
 * the shape of the list. Without footer data the list is cut to the first ten members and every
 * row is a member row. With footer data every member is shown and the last index is the footer.
 * Head and remove-icon taps go out through the two listener interfaces declared at the end. The
 * refresh methods replace the list or footer data and then tell the view what changed.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.GroupMemberBean;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.LogUtils;

import java.util.List;

/**
 *
 * @Description: 群成员列表
 */
public class GroupMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<GroupMemberBean.DataBean.GroupUserDataBean> myGroupMemberBean;
    private LayoutInflater mInflater;
    private RequestOptions mHeadOptions;
    /**
     * View type values returned by getItemViewType; the span lookup in onAttachedToRecyclerView
     * compares against the literal 1, so TYPE_FOOT must keep that value.
     */
    public final int TYPE_ONE = 0;
    public final int TYPE_FOOT = 1;
    /**
     * Written with the position on every getItemViewType call and read only inside that call.
     */
    private int myPosition;
    // 底部刷新Data
    private FooterData mFooterData;
    //删除成员
    public OnItemRemoveMemberListener mOnItemRemoveMemberListener;
    /**
     * Read only while binding a member row; false hides the remove icon.
     */
    private boolean isShowRemoveFlag = false;
    //点击头像 到详情
    public OnGroupMemberHeadClickListener mOnGroupMemberHeadClickListener;

    /**
     * This constructor leaves footer data and the remove listener null, so the list is capped at
     * ten members, has no footer, and remove-icon taps do nothing.
     */
    public GroupMemberAdapter(List<GroupMemberBean.DataBean.GroupUserDataBean> myGroupMemberBean, Context mContext,
                              RequestOptions mHeadOptions,OnGroupMemberHeadClickListener mOnGroupMemberHeadClickListener) {
        this.myGroupMemberBean = myGroupMemberBean;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mHeadOptions = mHeadOptions;
        this.mOnGroupMemberHeadClickListener = mOnGroupMemberHeadClickListener;
    }

    /**
     * 具有刷新更多的适配器的构造方法
     *
     * @param myGroupMemberBean
     * @param mContext
     * @param mHeadOptions
     * @param mOnItemRemoveMemberListener
     * @param fData
     * @param mOnGroupMemberHeadClickListener
     */
    public GroupMemberAdapter(List<GroupMemberBean.DataBean.GroupUserDataBean> myGroupMemberBean, Context mContext,
                              RequestOptions mHeadOptions, OnItemRemoveMemberListener mOnItemRemoveMemberListener, FooterData fData,
                              OnGroupMemberHeadClickListener mOnGroupMemberHeadClickListener) {
        // A non-null fData here adds one footer row after all members and lifts the ten-member
        // cap.
        this.myGroupMemberBean = myGroupMemberBean;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mHeadOptions = mHeadOptions;
        this.mFooterData = fData;
        this.mOnItemRemoveMemberListener = mOnItemRemoveMemberListener;
        this.mOnGroupMemberHeadClickListener = mOnGroupMemberHeadClickListener;
    }

    /**
     * 刷新制定位置
     */
    public void refreshDesignatedPosition(List<GroupMemberBean.DataBean.GroupUserDataBean> myGroupMemberBean, int position) {
        // Expects the list after the removal. Example: removing index 2 from 8 members leaves 7,
        // so item 2 is removed and items 2 to 6 are rebound, which refreshes the positions their
        // click listeners captured.
        this.myGroupMemberBean = myGroupMemberBean;
        notifyItemRemoved(position);
        LogUtils.i("TEST123DWQ", "被删除的位置：" + position);
        LogUtils.i("TEST123DWQ", "中间数量：" + (myGroupMemberBean.size() - position));
        notifyItemRangeChanged(position, myGroupMemberBean.size() - position);
    }

    /**
     * 刷新尾部数据
     */
    public void refreshFooterData(FooterData fData) {
        this.mFooterData = fData;
        // While footer data is non-null the last index is the footer row, so only that row is
        // rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 是否显示删除按钮
     *
     * @param isShowRemove
     */
    public void setShowRemoveIc(boolean isShowRemove) {
        // No notify call follows, so the new flag shows only on rows bound after this call.
        this.isShowRemoveFlag = isShowRemove;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these two values, so only these cases are reached from the
        // adapter's own types.
        switch (viewType) {
            case TYPE_ONE:
                return new GroupMemberViewHolder(mInflater.inflate(R.layout.group_member_item, parent, false));
            case TYPE_FOOT:
                return new GroupMemberFooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout, parent, false));
            default:
                return null;

        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();

        // For a staggered grid the footer is stretched across all spans when attached; member rows
        // keep a single span.
        if(layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams){
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            //判断Item是footView则占满整行
            if(getItemViewType(holder.getLayoutPosition()) == TYPE_FOOT){
                params.setFullSpan(true);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // For a GridLayoutManager, the footer gets the full span count and each member gets
            // one span. Example: with 4 spans, the footer fills a whole line under the member
            // cells.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize (int position){
                    return (1 == getItemViewType(position)) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {
        // A footer position arises only when footer data is non-null, so the null check below
        // always passes here.
        if (getItemViewType(position)== TYPE_FOOT) {
            if (mFooterData != null) {
                if (mFooterData.isShowFooter()) {
                    GroupMemberFooterViewHolder viewHolder = (GroupMemberFooterViewHolder) holder;
                    viewHolder.loadLayout.setVisibility(View.VISIBLE);
                    if (mFooterData.isShowProgressBar()) {
                        viewHolder.pbFooter.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.pbFooter.setVisibility(View.GONE);
                        // The tip text is updated only when the progress bar is hidden; while
                        // loading, the previous tip text stays.
                        viewHolder.footerTip.setText(mFooterData.getTitle());
                    }
                    viewHolder.loadLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ClickUtil.isFastClick()) {
                                return;
                            }
                        }
                    });
                } else {
                    GroupMemberFooterViewHolder viewHolder = (GroupMemberFooterViewHolder) holder;
                    viewHolder.loadLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // A null list or entry returns without touching the holder, so it keeps whatever it
            // last displayed.
            if (myGroupMemberBean == null || myGroupMemberBean.get(position) == null) {
                return;
            }
            String avatar_url = myGroupMemberBean.get(position).getAvatar_url();
            final String memberName = myGroupMemberBean.get(position).getNickName();
            // These three values are fixed at bind time and used by the remove listener; the head
            // listener reads the list again at click time.
            final String memberUserId = String.valueOf(myGroupMemberBean.get(position).getUser_id());
            if (!isShowRemoveFlag){
                ((GroupMemberViewHolder)holder).ivRemoveGroupMember.setVisibility(View.GONE);
            }else {
                ((GroupMemberViewHolder)holder).ivRemoveGroupMember.setVisibility(View.VISIBLE);
            }
            // With an empty URL no load is started, so the view shows the default head image.
            if (!TextUtils.isEmpty(avatar_url)){
                Glide.with(mContext).load(avatar_url)
                        .apply(mHeadOptions)
                        .error(R.mipmap.me_fg_default_head)
                        .placeholder(R.mipmap.me_fg_default_head)
                        .fallback(R.mipmap.me_fg_default_head)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .priority(Priority.HIGH)
                        .circleCrop()
                        .into(((GroupMemberViewHolder)holder).ivGroupMemberHead);
            } else {
                // Clearing cancels any request still pending on a recycled view, so a late image
                // for its former member cannot replace the default head.
                Glide.with(mContext).clear(((GroupMemberViewHolder)holder).ivGroupMemberHead);
                ((GroupMemberViewHolder)holder).ivGroupMemberHead.setImageResource(R.mipmap.me_fg_default_head);
            }
            //点击了群聊成员的头像 进入详细资料页面
            ((GroupMemberViewHolder) holder).ivGroupMemberHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnGroupMemberHeadClickListener != null){
                        // Reads the current list at the position captured when this row was bound;
                        // refreshDesignatedPosition rebinds the following rows so that index stays
                        // in step with the list.
                        mOnGroupMemberHeadClickListener.onHeadClick(
                                myGroupMemberBean.get(position).getUser_id(),
                                myGroupMemberBean.get(position).getNickName(),
                                myGroupMemberBean.get(position).getAvatar_url()
                        );
                    }
                }
            });
            if (!TextUtils.isEmpty(memberName))
                ((GroupMemberViewHolder) holder).tvGroupMemberName.setText(memberName);
            if(((GroupMemberViewHolder)holder).ivRemoveGroupMember!= null)
            ((GroupMemberViewHolder)holder).ivRemoveGroupMember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemRemoveMemberListener != null) {
                        // Passes the user id as a string, the bound position and the name, all
                        // captured when the row was bound.
                        mOnItemRemoveMemberListener.onLongRemove(memberUserId,position,memberName);
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // Example: 15 members and no footer data give 10 items; with footer data they give 16, the
        // last being the footer.
        if(mFooterData == null){
            return myGroupMemberBean == null ? 0 : (myGroupMemberBean.size()>10?10:myGroupMemberBean.size());
        }else {
            return myGroupMemberBean == null ? 0 : myGroupMemberBean.size() + 1;
        }
    }


    @Override
    public int getItemViewType(int position) {
        myPosition = position;
        if (mFooterData == null) {
            return TYPE_ONE;
        }
        // Example: 5 members with a footer make the count 6; position 5 gives 5 + 1 >= 6 and is
        // the footer, while position 4 is a member row.
        if (myPosition + 1 >= getItemCount()) {
            return TYPE_FOOT;
        }
        return TYPE_ONE;
    }

    /**
     * The constructor's ButterKnife.bind fills the four annotated fields from the inflated
     * group_member_item layout.
     */
    class GroupMemberViewHolder extends RecyclerView.ViewHolder {
        //群聊成员头像
        @BindView(R.id.ivGroupMemberHead)
        ImageView ivGroupMemberHead;
        //群聊成员名字
        @BindView(R.id.tvGroupMemberName)
        TextView tvGroupMemberName;
        @BindView(R.id.llGroupMember)
        LinearLayout llGroupMember;
        @BindView(R.id.ivRemoveGroupMember)
        ImageView ivRemoveGroupMember;

        public GroupMemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

     /**
      * Bound the same way from home_rc_footer_layout; onBindViewHolder toggles loadLayout and
      * pbFooter visibility on it.
      */
     class GroupMemberFooterViewHolder extends RecyclerView.ViewHolder {
        //进度条
        @BindView(R.id.pbFooter)
        ProgressBar pbFooter;
        //提示
        @BindView(R.id.footerTip)
        TextView footerTip;
        @BindView(R.id.load_layout)
        LinearLayout loadLayout;

         public GroupMemberFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //删除成员
    public interface OnItemRemoveMemberListener {
        /**
         * Called when a row's remove icon is tapped, with the values the row captured at bind
         * time.
         */
        void onLongRemove(String memberUserId,int position, String memberName);
    }
    //点击头像响应
    public interface OnGroupMemberHeadClickListener{
        /**
         * Called on a head tap with the numeric user id, read from the list at click time.
         */
        void onHeadClick(int targetUserId,String targetName,String targetAvatarUrl);
    }
}

/*
 * Feeds a RecyclerView with a mixed home feed: each ListDataBean's type code picks one of five
 * card layouts, and a FooterData, when present, adds one extra row at the end. getItemCount and
 * getItemViewType together treat the last position as the footer and every earlier position as an
 * index into mHomeListBean, and onCreateViewHolder and onBindViewHolder switch on that same type,
 * so each holder is cast to the class that created it. Binding fills text and counters, loads
 * images with Glide, and attaches click listeners that forward ids to callbacks stored at
 * construction or set later. The refresh methods change data and then notify a full rebind, while
 * the attach hooks make the footer span the full width in grid and staggered layouts.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.HomeListBean;
import com.fenrirex.tanma.callback.OnClickItemWeChatShareListener;
import com.fenrirex.tanma.callback.OnHomeRecyclerViewItemClickListener;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the inflater and as the owner of every Glide request in this adapter.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Glide options with a 2 dp center-crop rounded-corner transform, shared by the remark and
     * disclosure images.
     */
    private RequestOptions mLinkOptions;
    /**
     * The live item list; positions 0 to size minus 1 index it directly, since the footer always
     * sits after it. It is not copied: the constructor and refreshList keep the caller's
     * reference, and refreshHeadData inserts into it.
     */
    private ArrayList<HomeListBean.DataBean.ListDataBean> mHomeListBean;
    /**
     * Non-null means one footer row exists at position size; its flags decide what that row shows.
     */
    private FooterData mFooterData;
    public OnClickItemWeChatShareListener onClickItemWeChatShareListener;
    public OnHomeRecyclerViewItemClickListener onHomeItemListener;
    /**
     * Glide options built from RoundedCorners(30) in the constructor, used for group avatars and
     * question images.
     */
    private RequestOptions mOptions;

    /**
     * View types; 0, 2, 3, 4 and 5 equal the type codes items carry, while 1 is only ever returned
     * for the footer position, because an item with code 1 falls to the default branch and shows
     * as TYPE_ONE.
     */
    public final int TYPE_ONE = 0;
    public final int TYPE_GROUP_SHOW = 4;
    public final int TYPE_DISCLOSURE = 3;
    public final int TYPE_REMARK = 2;
    public final int TYPE_FOOT = 1;
    public final int TYPE_COLLECT = 5;

    /**
     * Replaces the list reference rather than copying it, so the caller's list becomes the
     * adapter's; passing null leaves only the footer row, if there is one.
     */
    public void refreshList(ArrayList<HomeListBean.DataBean.ListDataBean> mHomeListBean) {
        this.mHomeListBean = mHomeListBean;
        notifyDataSetChanged();
    }

    /**
     * Prepends list at index 0 keeping its order: 3 new items on top of 10 gives 13, with the old
     * first item now at position 3. A null current list or a null argument does nothing.
     */
    public void refreshHeadData(List<HomeListBean.DataBean.ListDataBean> list) {
        if (null != mHomeListBean && null != list) {
            mHomeListBean.addAll(0, list);
            notifyDataSetChanged();
        }
    }

    /**
     * Passing null removes the footer row, so getItemCount drops by one.
     */
    public void refreshFooterData(FooterData mFooterData) {
        this.mFooterData = mFooterData;
        // Callers change the list itself before this call, so every row is rebound.
        notifyDataSetChanged();
    }

    /**
     * The LayoutInflater built here from mContext is reused by onCreateViewHolder for every row
     * type.
     */
    public HomeFragmentAdapter(Context mContext, ArrayList<HomeListBean.DataBean.ListDataBean> mHomeListBean, FooterData mFooterData, OnClickRemarkItemListener mOnClickRemarkItemListener, OnClickDisclosureItemListener mOnClickDisclosureItemListener, OnClickDisclosureWeChatListener mOnClickDisclosureWeChatListener, OnClickCardItemListener mOnClickCardItemListener, OnClickCardWxShareItemListener mOnClickCardWxShareItemListener) {
        this.mContext = mContext;
        this.mFooterData = mFooterData;
        this.mHomeListBean = mHomeListBean;
        this.mOnClickRemarkItemListener = mOnClickRemarkItemListener;
        this.mOnClickDisclosureItemListener = mOnClickDisclosureItemListener;
        this.mOnClickDisclosureWeChatListener = mOnClickDisclosureWeChatListener;
        this.mOnClickCardItemListener = mOnClickCardItemListener;
        this.mOnClickCardWxShareItemListener = mOnClickCardWxShareItemListener;
        mInflater = LayoutInflater.from(mContext);
        // Both option sets are built once here and reused on every bind instead of per row.
        if (mLinkOptions == null) {
            mLinkOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
        }
        if (mOptions == null) {
            RequestOptions options = new RequestOptions();
            mOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
        }
    }

    /**
     * item view type
     */
    @Override
    public int getItemViewType(int position) {
        // The last adapter position is treated as the footer only when a footer exists; with
        // mFooterData null the last list item keeps its own type.
        if (mFooterData != null && position + 1 >= getItemCount()) {
            // Checked before any item lookup: with 10 items and a footer, getItemCount is 11, so
            // position 10 returns here and get(10) is never called.
            return TYPE_FOOT;
        } else if (null == mHomeListBean || null == mHomeListBean.get(position)) {
            return TYPE_ONE;
        }
        // Maps the item's type code straight to the view type of the same value; any code other
        // than 2, 3, 4 or 5 becomes TYPE_ONE.
        switch (mHomeListBean.get(position).getType()) {
            case TYPE_REMARK:
                return TYPE_REMARK;
            case TYPE_DISCLOSURE:
                return TYPE_DISCLOSURE;
            case TYPE_GROUP_SHOW:
                return TYPE_GROUP_SHOW;
            case TYPE_COLLECT:
                return TYPE_COLLECT;
            case TYPE_ONE:
            default:
                return TYPE_ONE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every value getItemViewType can return has a case below, so the default branch is not
        // reached from this adapter.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ONE:
                // Inflated with attachToRoot false so that RecyclerView attaches and lays out the
                // row itself.
                holder = new MyViewHolder(mInflater.inflate(R.layout.home_rc_item, parent, false));
                break;
            case TYPE_FOOT:
                holder = new FooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout, parent, false));
                break;
            case TYPE_REMARK:
                holder = new MyRemarkViewHolder(mInflater.inflate(R.layout.home_rc_remark_layout, parent, false));
                break;
            case TYPE_DISCLOSURE:
                holder = new MyDisclosureViewHolder(mInflater.inflate(R.layout.home_rc_disclosure_item, parent, false));
                break;
            case TYPE_GROUP_SHOW:
                holder = new MyGroupShowViewHolder(mInflater.inflate(R.layout.home_rc_group_show_item, parent, false));
                break;
            case TYPE_COLLECT:
                holder = new MyCollectViewHolder(mInflater.inflate(R.layout.home_rc_collect_item, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from position, so the casts below depend on getItemViewType
        // giving the same answer it gave when the holder was created.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ONE:
                MyViewHolder normalViewHolder = (MyViewHolder) holder;
                // The click listener is replaced on every bind and captures this bind's position
                // and question id.
                setRecyclerViewItemClickListener(normalViewHolder, position, mHomeListBean.get(position).getQuestion_id());
                normalViewHolder.tvQuestionMoney.setText("¥" + AppUtil.subString(mHomeListBean.get(position).getMoney(), "."));
                String questionTitle = mHomeListBean.get(position).getTitle();
                // The plain title is set first so the row has text at once; the pre-draw pass
                // below swaps in the indented version.
                normalViewHolder.tvTitleContent.setText(mHomeListBean.get(position).getTitle());
                // tvQuestionMoney has no width until it is laid out, so the indent is computed
                // just before the next draw.
                normalViewHolder.tvQuestionMoney.getViewTreeObserver().
                        addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                SpannableString spannableString = new SpannableString(questionTitle);
                                LeadingMarginSpan marginSpan = new LeadingMarginSpan.Standard(normalViewHolder.tvQuestionMoney.getWidth() + UIUtils.dp2px(5.0), 0);
                                spannableString.setSpan(marginSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                normalViewHolder.tvTitleContent.setText(spannableString);
                                // Removed at once so it runs once per bind; left in place it would
                                // rebuild the span before every frame.
                                normalViewHolder.tvQuestionMoney.getViewTreeObserver().removeOnPreDrawListener(this);
                                // Returning false cancels this draw pass, so the frame is redone
                                // with the new span instead of showing the unindented title.
                                return false;
                            }
                        });
                setIssueStatus(normalViewHolder, mHomeListBean.get(position).getStatus());
                // For example 12 views and 3 shares produce "悬赏.12查看 3分享".
                normalViewHolder.tvHomeQuestionLookNum.setText("悬赏." + mHomeListBean.get(position).getQuestion_looks_num() + "查看 " + mHomeListBean.get(position).getQuestion_shares_num() + "分享");
                // Hides the image view when the item has no question image.
                addImage(normalViewHolder, position);
                break;
            case TYPE_FOOT:
                // isShowFooter decides whether the load layout is visible at all, and
                // isShowProgressBar whether the spinner shows beside the tip.
                if (mFooterData != null) {
                    if (mFooterData.isShowFooter()) {
                        final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                        footerViewHolder.loadLayout.setVisibility(View.VISIBLE);
                        if (mFooterData.isShowProgressBar()) {
                            footerViewHolder.pbFooter.setVisibility(View.VISIBLE);
                        } else {
                            footerViewHolder.pbFooter.setVisibility(View.GONE);
                        }
                        footerViewHolder.footerTip.setText(mFooterData.getTitle());
                        footerViewHolder.loadLayout.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick())
                                    return;
                            }
                        });
                    } else {
                        // Hiding loadLayout empties the footer visually while the row itself stays
                        // in the list and in the count.
                        final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                        footerViewHolder.loadLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case TYPE_REMARK:
                MyRemarkViewHolder remarkViewHolder = (MyRemarkViewHolder) holder;
                remarkViewHolder.tvHomeRemarkContentTitle.setText(mHomeListBean.get(position).getRemark());
                // With a URL, the image is loaded rounded by mLinkOptions, and
                // group_list_head_normal is also used for a null model.
                if (!TextUtils.isEmpty(mHomeListBean.get(position).getRemark_img_url())) {
                    Glide.with(mContext)
                            .load(mHomeListBean.get(position).getRemark_img_url())
                            .apply(mLinkOptions)
                            .error(R.mipmap.group_list_head_normal)
                            .placeholder(R.mipmap.group_list_head_normal)//加载失败或加载中显示的图片
                            .fallback(R.mipmap.group_list_head_normal)
                            .into(remarkViewHolder.ivRemark);
                } else {
                    // Clearing matters for recycled holders: without it a row with no image could
                    // still show the previous item's picture.
                    Glide.with(mContext).clear(remarkViewHolder.ivRemark);
                }
                remarkViewHolder.tvHomeLinkTag.setText(mHomeListBean.get(position).getGroup_name());
                remarkViewHolder.tvRemarkLookNum.setText("点评." + mHomeListBean.get(position).getRemark_looks_num() + "查看 " + mHomeListBean.get(position).getAgree_num() + "有用");
                // The remark id goes into the parameter named questionId, which then reaches
                // onRemarkClick as its first argument.
                setRemarkClickListener(remarkViewHolder, position, mHomeListBean.get(position).getRemark_id(), mHomeListBean.get(position).getGroup_id(), mHomeListBean.get(position).getRemark_type());
                break;
            case TYPE_DISCLOSURE:
                final MyDisclosureViewHolder disclosureViewHolder = (MyDisclosureViewHolder) holder;
                disclosureViewHolder.tvDisclosureTitle.setText(mHomeListBean.get(position).getDetail());

                // Same pattern as the remark image, with lock_normal as the placeholder for the
                // blurred preview.
                if (!TextUtils.isEmpty(mHomeListBean.get(position).getBlur_img_url())) {
                    Glide.with(mContext)
                            .load(mHomeListBean.get(position).getBlur_img_url())
                            .apply(mLinkOptions)
                            .error(R.mipmap.lock_normal)
                            .placeholder(R.mipmap.lock_normal)//加载失败或加载中显示的图片
                            .fallback(R.mipmap.lock_normal)
                            .into(disclosureViewHolder.ivHomeDisclosureDimImg);
                } else {
                    // Clears any image left from a recycled row.
                    Glide.with(mContext).clear(disclosureViewHolder.ivHomeDisclosureDimImg);
                }
                // For example money "20" shows as "¥20元"; unlike the question row, the value is
                // not passed through AppUtil.subString.
                disclosureViewHolder.tvDisclosureMoney.setText("¥" + mHomeListBean.get(position).getMoney() + "元");
                disclosureViewHolder.tvDisclosureGroupLinkTag.setText(mHomeListBean.get(position).getGroup_name());
                disclosureViewHolder.tvDisclosureLookNum.setText("报料." + mHomeListBean.get(position).getDisclosure_looks_num() + "查看 " + mHomeListBean.get(position).getAgree_num() + "有用");
                setDisclosureClickListener(disclosureViewHolder, position, mHomeListBean.get(position).getDisclosure_id(), mHomeListBean.get(position).getGroup_id());
                break;
            case TYPE_GROUP_SHOW:
                // The avatar uses mOptions and then circleCrop, with a cross-fade and high
                // priority; an empty URL clears the view instead.
                if (!TextUtils.isEmpty(mHomeListBean.get(position).getGroup_url())) {
                    Glide.with(mContext)
                            .load(mHomeListBean.get(position).getGroup_url())
                            .apply(mOptions)
                            .error(R.mipmap.me_fg_default_head)
                            .placeholder(R.mipmap.me_fg_default_head)//加载失败或加载中显示的图片
                            .fallback(R.mipmap.me_fg_default_head)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .priority(Priority.HIGH)
                            .circleCrop()
                            .into(((MyGroupShowViewHolder) holder).ivGroupShowHead);

                } else {
                    Glide.with(mContext).clear(((MyGroupShowViewHolder) holder).ivGroupShowHead);
                }
                final MyGroupShowViewHolder groupShowViewHolder = (MyGroupShowViewHolder) holder;
                groupShowViewHolder.tvGroupShowTitle.setText(mHomeListBean.get(position).getMessage());
                // Logs the bound position under the tag TESTPOSITION on every bind.
                LogUtils.i("TESTPOSITION","atShowPosition:"+position);

                groupShowViewHolder.tvGroupShowLinkTag.setText(mHomeListBean.get(position).getGroup_name());
                groupShowViewHolder.tvGroupShowLookNum.setText("群聊." + mHomeListBean.get(position).getGroup_show_looks_num() + "查看");
                // Forwards msg_seq, group_show_id, group_id, group_name and group_url to the card
                // listener, tagged "GroupShow".
                setGroupShowClickListener(groupShowViewHolder, position, mHomeListBean.get(position).getMsg_seq(), mHomeListBean.get(position).getGroup_show_id(), mHomeListBean.get(position).getGroup_id(), mHomeListBean.get(position).getGroup_name(), mHomeListBean.get(position).getGroup_url());
                break;
            case TYPE_COLLECT:
                final MyCollectViewHolder collectViewHolder = (MyCollectViewHolder) holder;
                collectViewHolder.tvCollectTitle.setText(mHomeListBean.get(position).getTitle());

                int collect_question_status = mHomeListBean.get(position).getCollect_question_status();

                // Code 1 uses the mazarine color; codes 2 and 3 share gray, each with its own
                // label.
                switch (collect_question_status) {
                    case 1:
                        collectViewHolder.collectState.setTextColor(UIUtils.getColor(R.color.mazarine));
                        collectViewHolder.collectState.setText("征集中");
                        break;
                    case 2:
                        collectViewHolder.collectState.setTextColor(UIUtils.getColor(R.color.gray));
                        collectViewHolder.collectState.setText("征集结束");
                        break;
                    case 3:
                        collectViewHolder.collectState.setTextColor(UIUtils.getColor(R.color.gray));
                        collectViewHolder.collectState.setText("征集关闭");
                        break;
                }
                // For example collect_money 50 gives "征集池¥50".
                collectViewHolder.collectMoney.setText("征集池¥" + mHomeListBean.get(position).getCollect_money());
                collectViewHolder.tvCollectLookNum.setText("征集." + mHomeListBean.get(position).getCollect_question_looks_num() + "查看 " + mHomeListBean.get(position).getCollect_question_shares_num() + "分享");
                // This listener goes on the card view, not on itemView as in the other row types.
                setCollectClickListener(collectViewHolder, position, mHomeListBean.get(position).getCollect_question_id());
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only staggered layouts have per-item full-span flags; in other layouts layoutParams is
        // of another type and nothing changes.
        final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null &&
                layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = ((StaggeredGridLayoutManager.LayoutParams) layoutParams);
            // Uses the layout position, so with 10 items plus a footer the view at position 10
            // spans every column.
            if (getItemViewType(holder.getLayoutPosition()) == TYPE_FOOT) {
                lp.setFullSpan(true);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read once, when the adapter attaches: a GridLayoutManager set
        // later gets no lookup, and any lookup set earlier is replaced.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager g = (GridLayoutManager) layoutManager;
            g.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // For example, with span count 3 the footer takes all 3 spans and each item
                    // takes 1, so the footer sits alone on the last line.
                    return TYPE_FOOT == getItemViewType(position) ? g.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 设置问题状态
     *
     * @param normalViewHolder
     * @param status:0待解决1回答中2已解决3已关闭
     */
    private void setIssueStatus(MyViewHolder normalViewHolder, int status) {
        switch (status) {
            case 0:
                normalViewHolder.issueState.setText(UIUtils.getString(R.string.wait_claim));
                normalViewHolder.issueState.setTextColor(UIUtils.getColor(R.color.orange2));
                break;
            case 1:
                normalViewHolder.issueState.setText(UIUtils.getString(R.string.answer_ing));
                normalViewHolder.issueState.setTextColor(UIUtils.getColor(R.color.mazarine));
                break;
            case 2:
                normalViewHolder.issueState.setText(UIUtils.getString(R.string.resolved));
                normalViewHolder.issueState.setTextColor(UIUtils.getColor(R.color.blue_green));
                break;
            case 3:
                normalViewHolder.issueState.setText(UIUtils.getString(R.string.closed));
                normalViewHolder.issueState.setTextColor(UIUtils.getColor(R.color.dark_grey));
                break;
        }
    }

    /**
     * Receives the remark id, group id and remark type of a tapped remark row.
     */
    public interface OnClickRemarkItemListener {
        void onRemarkClick(int questionId, String groupId, int remarkType);
    }

    /**
     * Receives the disclosure id and group id of a tapped disclosure row.
     */
    public interface OnClickDisclosureItemListener {
        void onDisclosureClick(int questionId, String groupId);
    }

    public interface OnClickDisclosureWeChatListener {
        void onClickShare(String disclosureId, String groupId);
    }

    /**
     * Shared by group-show and collect rows; the type argument is "GroupShow" or
     * "CollectQuestion", and collect rows pass 0 and empty strings for the fields they do not
     * have.
     */
    public interface OnClickCardItemListener {
        void onCardClick(int msgSeq, String type, int questionId, String groupId, String title, String groupHead);
    }

    public interface OnClickCardWxShareItemListener {
        void onCardWxShareClick(int msgSeq, String type);
    }

    /**
     * Public and settable directly; the click handlers check for null at click time, so a null
     * callback makes taps do nothing.
     */
    public OnClickRemarkItemListener mOnClickRemarkItemListener;
    public OnClickDisclosureItemListener mOnClickDisclosureItemListener;
    public OnClickDisclosureWeChatListener mOnClickDisclosureWeChatListener;
    public OnClickCardItemListener mOnClickCardItemListener;
    public OnClickCardWxShareItemListener mOnClickCardWxShareItemListener;

    public void setOnClickItemWeChatShareListener(OnClickItemWeChatShareListener onClickItemWeChatShareListener) {
        this.onClickItemWeChatShareListener = onClickItemWeChatShareListener;
    }

    /**
     * Receives taps on question rows; it may be set after binding, since the listener reads the
     * field at click time.
     */
    public void setOnHomeItemListener(com.fenrirex.tanma.callback.OnHomeRecyclerViewItemClickListener onHomeItemListener) {
        this.onHomeItemListener = onHomeItemListener;
    }

    /**
     * recyclerView悬赏item点击事件
     */
    private void setRecyclerViewItemClickListener(final MyViewHolder holder, final int position, final int questionId) {
        // The callback gets the position captured when the row was bound, not the current adapter
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onHomeItemListener) {
                    onHomeItemListener.onItemClick(position, questionId);
                }
            }
        });
    }

    /**
     * recyclerView点评item点击事件
     */
    private void setRemarkClickListener(final MyRemarkViewHolder holder, final int position, final int questionId, String groupId, int remarkType) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnClickRemarkItemListener) {
                    mOnClickRemarkItemListener.onRemarkClick(questionId, groupId, remarkType);
                }
            }
        });
    }

    /**
     * recyclerView报料item点击事件
     */
    private void setDisclosureClickListener(final MyDisclosureViewHolder holder, final int position, final int questionId, String groupId) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnClickDisclosureItemListener) {
                    mOnClickDisclosureItemListener.onDisclosureClick(questionId, groupId);
                }
            }
        });
    }

    /**
     * recyclerView群聊item点击事件
     */
    private void setGroupShowClickListener(final MyGroupShowViewHolder holder, final int position, int msgSeq, final int id, String groupId, String title, String groupHead) {
        // The type string "GroupShow" tells the shared card callback which kind of row was tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnClickCardItemListener) {
                    mOnClickCardItemListener.onCardClick(msgSeq, "GroupShow", id, groupId, title, groupHead);
                }
            }
        });
    }

    /**
     * recyclerView征集item点击事件
     */
    private void setCollectClickListener(final MyCollectViewHolder holder, final int position, final int collectQuestionId) {
        holder.cvCollectMainItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnClickCardItemListener) {
                    mOnClickCardItemListener.onCardClick(0, "CollectQuestion", collectQuestionId, "", "", "");
                }
            }
        });
    }

    /**
     * Shows itemIvLy and loads the question image with mOptions when the URL is non-empty;
     * otherwise it hides the view, so recycled rows do not keep an old image visible.
     */
    private void addImage(MyViewHolder holder, int position) {
        String questionImg = mHomeListBean.get(position).getQuestion_img();
        if (!TextUtils.isEmpty(questionImg)) {
            if (mOptions == null) {
                mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
            }
            holder.itemIvLy.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(questionImg)
                    .apply(mOptions)
                    .error(R.mipmap.iv_one_normal)
                    .placeholder(R.mipmap.iv_one_normal)
                    .fallback(R.mipmap.iv_one_normal)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .priority(Priority.HIGH)
                    .into(holder.itemIvLy);
        } else {
            holder.itemIvLy.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // For example 10 items and a footer give 11, and a null list with a null footer gives 0.
        return (mHomeListBean == null ? 0 : mHomeListBean.size()) + (mFooterData != null ? 1 : 0);
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 自定义Viewholder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_content)
        TextView tvTitleContent;
        @BindView(R.id.item_iv_ly)
        ImageView itemIvLy;
        @BindView(R.id.issue_state)
        TextView issueState;
        @BindView(R.id.tvHomeQuestionLookNum)
        TextView tvHomeQuestionLookNum;
        @BindView(R.id.cvQuestionMainItem)
        CardView cvQuestionMainItem;
        @BindView(R.id.tvQuestionMoney)
        TextView tvQuestionMoney;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer row holder; its fields stay package-private so the binder in this package can assign
     * them.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * 进度条
         */
        @BindView(R.id.pbFooter)
        ProgressBar pbFooter;
        /**
         * 底部文字
         */
        @BindView(R.id.footerTip)
        TextView footerTip;
        @BindView(R.id.load_layout)
        LinearLayout loadLayout;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Remark row holder; ivRemark receives the remark image and tvHomeLinkTag the group name.
     */
    class MyRemarkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvHomeRemarkContentTitle)
        TextView tvHomeRemarkContentTitle;
        @BindView(R.id.ivHomeRemarkDetailLinkHead)
        ImageView ivHomeRemarkDetailLinkHead;
        @BindView(R.id.tvHomeRemarkDetailLinkTitle)
        TextView tvHomeRemarkDetailLinkTitle;
        @BindView(R.id.tvHomeLinkTag)
        TextView tvHomeLinkTag;
        @BindView(R.id.tvRemarkLookNum)
        TextView tvRemarkLookNum;
        @BindView(R.id.cvRemarkMainItem)
        CardView cvRemarkMainItem;
        @BindView(R.id.iv_remark)
        ImageView ivRemark;

        public MyRemarkViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Disclosure row holder; ivHomeDisclosureDimImg receives the blur image.
     */
    class MyDisclosureViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDisclosureTitle)
        TextView tvDisclosureTitle;
        @BindView(R.id.tvDisclosureMoney)
        TextView tvDisclosureMoney;
        @BindView(R.id.tvDisclosureGroupLinkTag)
        TextView tvDisclosureGroupLinkTag;
        @BindView(R.id.tvDisclosureLookNum)
        TextView tvDisclosureLookNum;
        @BindView(R.id.ivHomeDisclosureDimImg)
        ImageView ivHomeDisclosureDimImg;
        @BindView(R.id.cvDisclosureMainItem)
        CardView cvDisclosureMainItem;

        public MyDisclosureViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Group-show row holder; ivGroupShowHead receives the circular group avatar.
     */
    class MyGroupShowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGroupShowHead)
        ImageView ivGroupShowHead;
        @BindView(R.id.tvGroupShowTitle)
        TextView tvGroupShowTitle;
        @BindView(R.id.tvGroupShowLinkTag)
        TextView tvGroupShowLinkTag;
        @BindView(R.id.tvGroupShowLookNum)
        TextView tvGroupShowLookNum;
        @BindView(R.id.cvGroupShowMainItem)
        CardView cvGroupShowMainItem;

        public MyGroupShowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Collect row holder; cvCollectMainItem is the view that takes clicks.
     */
    class MyCollectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_collect_title)
        TextView tvCollectTitle;
        @BindView(R.id.collect_state)
        TextView collectState;
        @BindView(R.id.collect_money)
        TextView collectMoney;
        @BindView(R.id.tvCollectLookNum)
        TextView tvCollectLookNum;
        @BindView(R.id.cvCollectMainItem)
        CardView cvCollectMainItem;

        public MyCollectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Feeds a RecyclerView with one kind of group content, chosen by beanType: questions, remarks or
 * disclosures. An optional footer row follows the content. getItemCount takes the size of the
 * chosen list and adds one when footer data is present. getItemViewType maps the last position to
 * the footer and every other position to the row type for beanType, and onCreateViewHolder and
 * onBindViewHolder both switch on that type. Binding fills each holder from the list entry at the
 * same adapter position and routes taps to listener interfaces given at construction. Footer state
 * is replaced through refreshFooterData, and grid and staggered layouts give the footer a full
 * row.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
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
import com.fenrirex.tanma.bean.GroupTopQuestionBean;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class GroupTopQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each constant is final and initialised with a literal, so it counts as a constant and can
     * serve as a switch case label even though it is an instance field. The values must stay
     * distinct.
     */
    public final int TYPE_ONE = 0;
    public final int TYPE_FOOT = 1;
    public final int TYPE_DISCLOSURE = 3;
    public final int TYPE_REMARK = 2;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Three lists are held, but the row count and binding read only the list that matches
     * beanType.
     */
    private List<GroupTopQuestionBean.DataBean.QuestionDataBean> topQuestionBean;
    private List<GroupTopQuestionBean.DataBean.DisclosureDataBean> topDisclosureBean;
    private List<GroupTopQuestionBean.DataBean.RemarkDataBean> topRemarkBean;
    /**
     * Written during each question bind and read straight away in the same call.
     */
    private String questionTitle;
    private String questionImageUrl;
    private String questionState;
    private String questionLookNum;
    /**
     * Rounded center-crop options built in the constructor. mOptions uses a 5dp radius for
     * question images, and mLinkOptions uses 2dp for remark link heads and disclosure images.
     */
    private RequestOptions mOptions;
    public OnHotTopQuestionClickListener mOnHotTopQuestionClickListener;
    private String questionShareNum;
    private String questionMoney;
    public OnCardWxShareClickListener mOnCardWxShareClickListener;
    /**
     * Null means there is no footer row: getItemCount adds nothing and getItemViewType never
     * returns TYPE_FOOT.
     */
    private FooterData mFooterData;
    private int myPosition;
    private int beanType;//适配器选择条件：1问题，2点评，3报料
    public OnClickRemarkItemListener mOnClickRemarkItemListener;
    public OnClickDisclosureItemListener mOnClickDisclosureItemListener;
    private String questionId;
    private RequestOptions mLinkOptions;

    /**
     * Stores the three lists by reference, without copying, so the caller must notify the adapter
     * after changing them. A beanType other than 1, 2 or 3 falls back to the question list.
     */
    public GroupTopQuestionAdapter(List<GroupTopQuestionBean.DataBean.DisclosureDataBean> topDisclosureBean,
                                   List<GroupTopQuestionBean.DataBean.RemarkDataBean> topRemarkBean,
                                   List<GroupTopQuestionBean.DataBean.QuestionDataBean> topQuestionBean,
                                   Context mContext, OnHotTopQuestionClickListener listener,
                                   FooterData mFooterData,
                                   OnCardWxShareClickListener cardWxShareClickListener,
                                   OnClickRemarkItemListener clickRemarkItemListener,
                                   OnClickDisclosureItemListener clickDisclosureItemListener,
                                   int beanType) {
        // Built once here and reused by every question image load.
        mOptions = RequestOptions
                .bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(5.0)));
        this.topQuestionBean = topQuestionBean;
        this.topDisclosureBean = topDisclosureBean;
        this.topRemarkBean = topRemarkBean;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mFooterData = mFooterData;
        this.mOnHotTopQuestionClickListener = listener;
        this.mOnCardWxShareClickListener = cardWxShareClickListener;
        this.mOnClickRemarkItemListener = clickRemarkItemListener;
        this.mOnClickDisclosureItemListener = clickDisclosureItemListener;
        this.beanType = beanType;

        if (mLinkOptions == null) {
            mLinkOptions = RequestOptions
                    .bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
        }
    }

    /**
     * When footer data is set both before and after, the count stays the same and only the last
     * position is redrawn. For example, ten questions plus a footer give a count of 11, so
     * position 10 is rebound with the new footer state.
     */
    public void refreshFooterData(FooterData footerData) {
        this.mFooterData = footerData;
        notifyItemChanged(getItemCount() - 1);
    }

    //点击事件回调接口
    public interface OnHotTopQuestionClickListener {
        /**
         * Receives the question_id of the tapped question card.
         */
        void onClickQuestionItem(String questionId);
    }

    //分享事件回调接口
    public interface OnCardWxShareClickListener {
        /**
         * The arguments are read from the tapped row's bean at click time: id, money, title and
         * the numeric status as text.
         */
        void clickWxShare(String questionId, String questionMoney, String questionTitle, String questionState);
    }

    //点评item事件回调接口
    public interface OnClickRemarkItemListener {
        /**
         * Gets the remark id and its group id from the tapped row.
         */
        void onRemarkClick(int remarkId,String groupId);
    }

    //报料item事件回调接口
    public interface OnClickDisclosureItemListener {
        /**
         * Gets the disclosure id and its group id from the tapped row.
         */
        void onDisclosureClick(int disclosureId,String groupId);
    }

    /**
     * A staggered grid has no span lookup, so the footer is made full width here as its holder
     * attaches. Content rows keep their single-column params.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && getItemViewType(holder.getLayoutPosition()) == TYPE_FOOT) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lManager = recyclerView.getLayoutManager();
        if (lManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The span count is read on every call, so a later change to the column count
                    // is honoured.
                    return TYPE_FOOT == getItemViewType(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Each type inflates its own layout with attachToRoot false, because RecyclerView adds the
     * view itself. getItemViewType only returns the four types handled here, so the default branch
     * is not reached from it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ONE:
                // Each holder constructor runs ButterKnife.bind, so every inflated layout must
                // contain all the view ids its holder's binder requires.
                viewHolder = new GroupTopQuestionViewHolder(mInflater.inflate(R.layout.group_top_question_item
                        , parent, false));
                break;
            case TYPE_FOOT:
                viewHolder = new HotTopQuestionFooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout
                        , parent, false));
                break;
            case TYPE_REMARK:
                viewHolder = new MyRemarkViewHolder(mInflater.inflate(R.layout.home_rc_remark_layout
                        , parent, false));
                break;
            case TYPE_DISCLOSURE:
                viewHolder = new MyDisclosureViewHolder(mInflater.inflate(R.layout.home_rc_disclosure_item
                        , parent, false));
                break;
            default:
                break;
        }
        LogUtils.i("TEST312312", "创建view");
        return viewHolder;
    }

    /**
     * Dispatches on getItemViewType(position), which follows the same rules used when the holder
     * was created, so each cast below matches that position's holder. Click listeners capture this
     * position and are replaced each time the holder is bound again.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_FOOT:
                if (mFooterData == null) {
                    return;
                }
                // isShowFooter controls the whole load layout. Inside it, either the spinner
                // shows, or the spinner is hidden and the tip takes getTitle().
                if (mFooterData.isShowFooter()) {
                    HotTopQuestionFooterViewHolder vh = (HotTopQuestionFooterViewHolder) holder;
                    vh.loadLayout.setVisibility(View.VISIBLE);
                    if (mFooterData.isShowProgressBar()) {
                        vh.pbFooter.setVisibility(View.VISIBLE);
                    } else {
                        vh.pbFooter.setVisibility(View.GONE);
                        vh.footerTip.setText(mFooterData.getTitle());
                    }
                    vh.loadLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Every handler in this adapter brackets its work with
                            // onClickEventEnter and onClickEventExit, and it calls exit on each
                            // return path so the pair stays balanced.
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (ClickUtil.isFastClick()) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                } else {
                    HotTopQuestionFooterViewHolder vh = (HotTopQuestionFooterViewHolder) holder;
                    // Hiding only loadLayout keeps the footer row in the list: it still takes its
                    // position but shows nothing inside.
                    vh.loadLayout.setVisibility(View.GONE);
                }
                break;

            case TYPE_ONE:

                // Question rows index topQuestionBean directly by adapter position, which works
                // because content rows come first and the footer comes after them. A null entry
                // leaves the recycled holder as it was.
                if (topQuestionBean == null || topQuestionBean.get(position) == null) {
                    return;
                }

                // These fields are shared by all rows and overwritten on every bind, so the share
                // click reads the question id, money, title and state per position instead.
                questionMoney = topQuestionBean.get(position).getMoney();
                questionTitle = topQuestionBean.get(position).getTitle();
                questionImageUrl = topQuestionBean.get(position).getQuestion_img();
                // The status becomes text so that the switch below can compare it with "0", "1"
                // and "2". For example, status 1 becomes "1" and shows R.string.answer_ing in the
                // mazarine color.
                questionState = String.valueOf(topQuestionBean.get(position).getStatus());
                questionLookNum = topQuestionBean.get(position).getQuestion_looks_num();
                questionShareNum = topQuestionBean.get(position).getQuestion_shares_num();

                GroupTopQuestionViewHolder tViewHolder = (GroupTopQuestionViewHolder) holder;

                //微信分享
                if (tViewHolder.ivGroupQuestionWxShare != null) {
                    tViewHolder.ivGroupQuestionWxShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (mOnCardWxShareClickListener != null) {
                                mOnCardWxShareClickListener.clickWxShare(topQuestionBean.get(position).getQuestion_id()
                                        , topQuestionBean.get(position).getMoney(), topQuestionBean.get(position).getTitle()
                                        , String.valueOf(topQuestionBean.get(position).getStatus()));
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }

                //显示标题
                tViewHolder.tvGroupQuestionTitle.setText("¥" + questionMoney + " " + questionTitle);

                //显示图片
                if (!TextUtils.isEmpty(questionImageUrl)) {
                    tViewHolder.ivGroupQuestionImage.setVisibility(View.VISIBLE);
                    LogUtils.i("TEST66554", "图片路径2：" + questionImageUrl);

                    // Placeholder, error and fallback all use the same default image. mOptions
                    // adds the rounded center-crop, and the crossfade and HIGH priority apply to
                    // this request only.
                    Glide.with(mContext)
                            .load(questionImageUrl)
                            .apply(mOptions)
                            .error(R.mipmap.group_top_question_img_normal)
                            .placeholder(R.mipmap.group_top_question_img_normal)
                            .fallback(R.mipmap.group_top_question_img_normal)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .priority(Priority.HIGH)
                            .into(tViewHolder.ivGroupQuestionImage);
                } else {
                    tViewHolder.ivGroupQuestionImage.setVisibility(View.GONE);
                }


                //条目点击事件
                if (mOnHotTopQuestionClickListener != null) {
                    if (tViewHolder.llGroupTopQuestionMain != null) {
                        tViewHolder.llGroupTopQuestionMain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                mOnHotTopQuestionClickListener.onClickQuestionItem(topQuestionBean.get(position).getQuestion_id());
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    }

                }
                //问题状态
                if (!TextUtils.isEmpty(questionState)) {
                    switch (questionState) {
                        case "0":
                            tViewHolder.tvGroupQuestionState.setTextColor(mContext.getResources().getColor(R.color.earthy_yellow));
                            tViewHolder.tvGroupQuestionState.setText(R.string.wait_claim);
                            break;
                        case "1":
                            tViewHolder.tvGroupQuestionState.setTextColor(mContext.getResources().getColor(R.color.mazarine));
                            tViewHolder.tvGroupQuestionState.setText(R.string.answer_ing);
                            break;
                        case "2":
                            tViewHolder.tvGroupQuestionState.setTextColor(mContext.getResources().getColor(R.color.blue_green));
                            tViewHolder.tvGroupQuestionState.setText(R.string.resolved);
                            break;
                    }
                }

                //问题浏览次数和分享数
                tViewHolder.tvGroupQuestionLookNum.setText(questionLookNum);
                tViewHolder.tvGroupQuestionShareNum.setText(questionShareNum);
                break;
            case TYPE_REMARK:
                // Remark rows index topRemarkBean by adapter position, in the same way as question
                // rows.
                if (topRemarkBean == null || topRemarkBean.get(position) == null) {
                    return;
                }
                MyRemarkViewHolder rViewHolder = (MyRemarkViewHolder) holder;
                // ivRemark is hidden on every remark row of this list.
                rViewHolder.ivRemark.setVisibility(View.GONE);
                rViewHolder.tvHomeRemarkContentTitle.setText(topRemarkBean.get(position).getRemark());
                //加载链接头图
                if (!TextUtils.isEmpty(topRemarkBean.get(position).getImg_url())){
                    Glide.with(mContext)
                            .load(topRemarkBean.get(position).getImg_url())
                            .apply(mLinkOptions)
                            .error(R.mipmap.group_list_head_normal)
                            .placeholder(R.mipmap.group_list_head_normal)
                            .fallback(R.mipmap.group_list_head_normal)
                            .into(rViewHolder.ivHomeRemarkDetailLinkHead);
                }
                rViewHolder.tvHomeRemarkDetailLinkTitle.setText(topRemarkBean.get(position).getTitle());
                rViewHolder.tvHomeLinkTag.setText(topRemarkBean.get(position).getGroup_name());
                // For example, 12 looks and 3 agrees produce "点评.12查看 3有用".
                rViewHolder.tvRemarkLookNum.setText("点评." + topRemarkBean.get(position).getRemark_looks_num() + "查看 "
                        + topRemarkBean.get(position).getAgree_num() + "有用");

                // The listener field is checked at click time, so a listener assigned after
                // binding is still used.
                rViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (mOnClickRemarkItemListener != null) {
                            mOnClickRemarkItemListener.onRemarkClick(topRemarkBean.get(position).getRemark_id()
                                    ,topRemarkBean.get(position).getGroup_id());
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                break;
            case TYPE_DISCLOSURE:
                // Disclosure rows index topDisclosureBean by adapter position.
                if (topDisclosureBean == null || topDisclosureBean.get(position) == null) {
                    return;
                }
                MyDisclosureViewHolder dViewHolder = (MyDisclosureViewHolder) holder;
                dViewHolder.tvDisclosureTitle.setText(topDisclosureBean.get(position).getDetail());
                // The blurred image loads with the 2dp options and shows the lock image while
                // loading, on error, or when the model is null.
                if (!TextUtils.isEmpty(topDisclosureBean.get(position).getBlur_img_url())) {
                    Glide.with(mContext)
                            .load(topDisclosureBean.get(position).getBlur_img_url())
                            .apply(mLinkOptions)
                            .error(R.mipmap.lock_normal)
                            .placeholder(R.mipmap.lock_normal)
                            .fallback(R.mipmap.lock_normal)
                            .into(dViewHolder.ivHomeDisclosureDimImg);
                }
                // For example, money 20 renders as "¥20元".
                dViewHolder.tvDisclosureMoney.setText("¥" + topDisclosureBean.get(position).getMoney() + "元");
                dViewHolder.tvDisclosureGroupLinkTag.setText(topDisclosureBean.get(position).getGroup_name());
                dViewHolder.tvDisclosureLookNum.setText("报料." + topDisclosureBean.get(position).getDisclosure_looks_num()
                        + "查看 " + topDisclosureBean.get(position).getAgree_num() + "有用");
                // As with remarks, the whole itemView takes the tap, and the listener is
                // null-checked when the tap happens.
                dViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        if (mOnClickDisclosureItemListener != null) {
                            mOnClickDisclosureItemListener.onDisclosureClick(topDisclosureBean.get(position).getDisclosure_id()
                                    ,topDisclosureBean.get(position).getGroup_id());

                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The count is the chosen list's size plus one when footer data exists, but a null list gives
     * 0 even with footer data, so no footer appears without a list. For example, beanType 2 with 4
     * remarks and footer data gives 5.
     */
    @Override
    public int getItemCount() {
        if (beanType == 1) {
            return topQuestionBean == null ? 0 : topQuestionBean.size() + (mFooterData == null ? 0 : 1);
        } else if (beanType == 2) {
            return topRemarkBean == null ? 0 : topRemarkBean.size() + (mFooterData == null ? 0 : 1);
        } else if (beanType == 3) {
            return topDisclosureBean == null ? 0 : topDisclosureBean.size() + (mFooterData == null ? 0 : 1);
        }
        return topQuestionBean == null ? 0 : topQuestionBean.size() + (mFooterData == null ? 0 : 1);
    }

    /**
     * The footer test relies on getItemCount, so it follows the same list that beanType picks.
     * With a count of 5 and footer data, position 4 is TYPE_FOOT and positions 0 to 3 take the row
     * type. A beanType other than 1, 2 or 3 gives TYPE_ONE, matching the fallback in getItemCount.
     */
    @Override
    public int getItemViewType(int position) {
        this.myPosition = position;
        // 仅在有底部数据时，最后一项才是底部
        if (mFooterData != null && myPosition + 1 >= getItemCount()) {
            return TYPE_FOOT;
        }
        if (beanType == 1) {
            return TYPE_ONE;
        } else if (beanType == 2) {
            return TYPE_REMARK;
        } else if (beanType == 3) {
            return TYPE_DISCLOSURE;
        }
        return TYPE_ONE;
    }

    //创建ViewHolder
    class GroupTopQuestionViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so the binder in the same package can assign them and
         * null them.
         */
        @BindView(R.id.tvGroupQuestionTitle)
        TextView tvGroupQuestionTitle;
        @BindView(R.id.ivGroupQuestionImage)
        ImageView ivGroupQuestionImage;
        @BindView(R.id.tvGroupQuestionState)
        TextView tvGroupQuestionState;
        @BindView(R.id.tvGroupQuestionLookNum)
        TextView tvGroupQuestionLookNum;
        @BindView(R.id.tvGroupQuestionShareNum)
        TextView tvGroupQuestionShareNum;
        @BindView(R.id.ivGroupQuestionWxShare)
        ImageView ivGroupQuestionWxShare;
        @BindView(R.id.llGroupTopQuestionMain)
        CardView llGroupTopQuestionMain;

        public GroupTopQuestionViewHolder(View itemView) {
            super(itemView);

            // Binding happens once, when the holder is created, and every later rebind of this row
            // reuses these references.
            ButterKnife.bind(this, itemView);
        }
    }


    class MyRemarkViewHolder extends RecyclerView.ViewHolder {
        /**
         * The card field is bound, but remark clicks are set on itemView.
         */
        @BindView(R.id.tvHomeRemarkContentTitle)
        TextView tvHomeRemarkContentTitle;
        @BindView(R.id.ivHomeRemarkDetailLinkHead)
        ImageView ivHomeRemarkDetailLinkHead;
        @BindView(R.id.tvHomeRemarkDetailLinkTitle)
        TextView tvHomeRemarkDetailLinkTitle;
        @BindView(R.id.tvHomeLinkTag)
        TextView tvHomeLinkTag;
        @BindView(R.id.iv_remark)
        ImageView ivRemark;
        @BindView(R.id.tvRemarkLookNum)
        TextView tvRemarkLookNum;
        @BindView(R.id.cvRemarkMainItem)
        CardView cvRemarkMainItem;

        public MyRemarkViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    class MyDisclosureViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind in the constructor. The field names and types must match what
         * the disclosure binder assigns.
         */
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

        public MyDisclosureViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    class HotTopQuestionFooterViewHolder extends RecyclerView.ViewHolder {
        /**
         * onBindViewHolder shows or hides loadLayout as a whole and toggles pbFooter and footerTip
         * inside it.
         */
        @BindView(R.id.pbFooter)
        ProgressBar pbFooter;
        @BindView(R.id.footerTip)
        TextView footerTip;
        @BindView(R.id.load_layout)
        LinearLayout loadLayout;

        public HotTopQuestionFooterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}

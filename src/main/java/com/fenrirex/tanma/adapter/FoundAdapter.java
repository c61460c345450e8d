/*
 * Feeds a RecyclerView with a mixed list: server cards of several kinds, one block of recommended
 * groups and an optional load-more footer. getItemViewType maps each adapter row to a card index
 * and a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it
 * and attaches click handlers. Click handlers do not change the cards; they pass the card list,
 * the card index or card fields to listener interfaces supplied by the host. The recommended-group
 * block sits at row 5 when at least five cards are loaded and after the last card otherwise, so
 * every row after it is shifted by one. Long texts get a collapse and expand toggle built by
 * setTextExpand and cached per card index, and images are sized to their aspect ratio from Glide
 * callbacks.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.AssociationActivity;
import com.fenrirex.tanma.activity.TanMaWebView;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.FoundBean;
import com.fenrirex.tanma.bean.FoundRecommendGroupBean;
import com.fenrirex.tanma.callback.OnPageChangeAdapterListener;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.TimeUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.utils.UmCtEventUtils;
import com.fenrirex.tanma.view.SuperBanner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    public final int TYPE_OTHER = 6;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; each code is matched there to one layout and one holder class.
     */
    public final int TYPE_FOOT = 1;
    public final int TYPE_REMARK = 2;
    public final int TYPE_DISCLOSURE = 3;
    public final int TYPE_GROUP_SHOW = 4;
    public final int TYPE_RECOMMEND_GROUP = 5;
    public final int TYPE_SHARE = 6;
    public final int TYPE_GROUP = 7;
    /**
     * Cards in display order. The adapter keeps the caller's list reference rather than a copy, so
     * clearFoundData empties the caller's list as well.
     */
    private List<FoundBean.DataBean.GroupCardListBean> mFoundDataBean;
    /**
     * Groups shown inside the single recommended-group row; a new nested adapter is built from
     * this list each time that row is bound.
     */
    private List<FoundRecommendGroupBean.DataBean.GroupDataBean> recommendGroupList;
    /**
     * Footer state. When non-null it adds one row at the end of the list; when null there is no
     * footer row at all.
     */
    private FooterData mFooterData;
    private boolean isGood = false;
    private boolean isUnGood = false;
    /**
     * Scratch values overwritten on each remark or share bind with that card's agree and deny
     * counts, so between binds they hold only the last bound card's numbers.
     */
    private int mGoodNums = 0;
    private int mGoodUnNums = 0;
    /**
     * Aspect ratio and height of the last measured share banner image, both written from a Glide
     * callback; bannerWidth is the screen width taken in the constructor.
     */
    private float scale;
    private int bannerWidth;
    private int bannerHeight;
    private LayoutInflater mInflater;
    /**
     * Rounded-corner transform with a 30 px radius, applied to user avatars and to detail images.
     */
    private RequestOptions mOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
    /**
     * Center-crop with corners rounded by 2 dp, applied to group icons and to the blurred
     * disclosure image.
     */
    RequestOptions mLinkOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
    //分享图标点击监听
    public OnFoundShareClickListener mOnFoundShareClickListener;
    //分享点赞点击监听
    public OnFoundShareGoodListener mOnFoundShareGoodListener;
    //分享到群点击监听
    public OnFoundShareToGroupListener mOnFoundShareToGroupListener;
    //刷新推荐的群点击监听
    public OnRecommendRefreshListener mOnRecommendRefreshListener;
    //各个item的点击回调监听
    public OnFoundItemClickListener mOnFoundItemClickListener;
    //取消按钮点击
    public OnCancelListener mOnCancelListener;

    //保存点击文字展开和恢复的SpannableString
    private SpannableString elipseString;
    /**
     * Last collapsed and expanded strings built by setTextExpand; the two maps below keep one pair
     * per card index so each tap handler swaps texts for its own card only.
     */
    private SpannableString notElipseString;
    /**
     * Keyed by card index, which is the shifted position used in onBindViewHolder, not by adapter
     * row.
     */
    Map<Integer, SpannableString> elipseStringMap = new HashMap<>();
    Map<Integer, SpannableString> notElipseStringMap = new HashMap<>();
    /**
     * Screen width in pixels; pictureSize uses it as the display width of every detail image it
     * sizes.
     */
    private int imageWidth = UIUtils.getScreenWidth(UIUtils.getContext());


    /**
     * Stores the lists and listeners as given. The item click listener is set separately through
     * setOnFoundItemClickListener and may stay null, which setOnClick checks for; the other
     * listeners are called without a null check in the click handlers, so they must be supplied.
     */
    public FoundAdapter(Context context,
                        List<FoundRecommendGroupBean.DataBean.GroupDataBean> recommendGroupList,
                        List<FoundBean.DataBean.GroupCardListBean> foundDataBean,
                        FooterData footerData,
                        OnFoundShareClickListener onFoundShareClickListener,
                        OnFoundShareGoodListener onFoundShareGoodListener,
                        OnFoundShareToGroupListener onFoundShareToGroupListener,
                        OnRecommendRefreshListener onRecommendRefreshListener,
                        OnCancelListener onCancelListener) {
        this.mContext = context;
        this.mFoundDataBean = foundDataBean;
        this.mInflater = LayoutInflater.from(context);
        this.mFooterData = footerData;
        mOnFoundShareClickListener = onFoundShareClickListener;
        bannerWidth = UIUtils.getScreenWidth(context);
        mOnFoundShareGoodListener = onFoundShareGoodListener;
        mOnFoundShareToGroupListener = onFoundShareToGroupListener;
        this.recommendGroupList = recommendGroupList;
        mOnRecommendRefreshListener = onRecommendRefreshListener;
        mOnCancelListener = onCancelListener;
    }

    public void setOnFoundItemClickListener(OnFoundItemClickListener onFoundItemClickListener) {
        mOnFoundItemClickListener = onFoundItemClickListener;
    }

    /**
     * 刷新Found的数据
     *
     * @param foundDataBean
     */
    public void refreshFoundData(List<FoundBean.DataBean.GroupCardListBean> foundDataBean) {
        // Replaces the list reference and redraws every row, including the recommended-group and
        // footer rows, because row positions depend on the list size.
        mFoundDataBean = foundDataBean;
        notifyDataSetChanged();
    }

    /**
     * 刷新推荐列表数据
     *
     * @param foundDataBean
     */
    public void refreshRecommendList(List<FoundRecommendGroupBean.DataBean.GroupDataBean> foundDataBean) {
        // Replaces the list the recommended row is built from; notifyDataSetChanged rebinds all
        // rows, and the TYPE_GROUP bind then creates a fresh nested adapter from the new list.
        recommendGroupList = foundDataBean;
        notifyDataSetChanged();
    }

    /**
     * 清空Found的数据
     */
    public void clearFoundData() {
        // A null or empty list is left alone and no redraw is requested.
        if (mFoundDataBean != null && mFoundDataBean.size() > 0) {
            mFoundDataBean.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 刷新底部footer
     *
     * @param footerData
     */
    public void refreshFooterData(FooterData footerData) {
        mFooterData = footerData;
        // The footer is the last row when present, so getItemCount() - 1 targets it.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first: with a footer set, the last row is the footer whatever the
        // list holds. Example: 10 cards plus a footer give 12 rows, and row 11 returns TYPE_FOOT.
        if (mFooterData != null && position + 1 >= getItemCount()) {
            return TYPE_FOOT;
        }
        // With five or more cards, row 5 is the recommended-group block and each later row shows
        // card position - 1. Example: row 4 shows card 4, row 5 is the group block, and row 7
        // shows card 6.
        if (mFoundDataBean != null && mFoundDataBean.size() >= 5 && mFoundDataBean.get(position > 5 ? position - 1 : position) != null) {
            if (position == 5) {
                return TYPE_GROUP;
            }
            if (position >= 5) {
                if (position > 5) {
                    position -= 1;
                }
            }
            // The card's type string picks the layout. A Remark with remark_type 1 uses the remark
            // layout and one with remark_type 2 uses the share layout; any type string not listed
            // also ends as a share card.
            switch (mFoundDataBean.get(position).getType()) {
                case "Remark":
                    if (mFoundDataBean.get(position).getRemark_type() == 1) {
                        return TYPE_REMARK;
                    } else if (mFoundDataBean.get(position).getRemark_type() == 2) {
                        return TYPE_SHARE;
                    }
                case "Disclosure":
                    return TYPE_DISCLOSURE;
                case "GroupShow":
                    return TYPE_GROUP_SHOW;
                case "RecommendGroup":
                    return TYPE_RECOMMEND_GROUP;
                default:
                    return TYPE_SHARE;
            }
        }
        // With fewer than five cards the group block follows the last card. Example: 3 cards give
        // rows 0 to 2 for the cards and row 3 for the block, with the footer, if any, at row 4.
        if (mFoundDataBean != null && mFoundDataBean.size() < 5) {
            if (position >= mFoundDataBean.size()) {
                return TYPE_GROUP;
            }
            switch (mFoundDataBean.get(position).getType()) {
                case "Remark":
                    if (mFoundDataBean.get(position).getRemark_type() == 1) {
                        return TYPE_REMARK;
                    } else if (mFoundDataBean.get(position).getRemark_type() == 2) {
                        return TYPE_SHARE;
                    }
                case "Disclosure":
                    return TYPE_DISCLOSURE;
                case "GroupShow":
                    return TYPE_GROUP_SHOW;
                case "RecommendGroup":
                    return TYPE_RECOMMEND_GROUP;
                default:
                    return TYPE_SHARE;
            }
        }
        // Reached when the list is null; onBindViewHolder returns before binding in that case, so
        // the row is left as inflated.
        return TYPE_SHARE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout with attachToRoot false, since RecyclerView
        // attaches the item view itself; each holder constructor then runs ButterKnife.bind on its
        // view.
        switch (viewType) {
            case TYPE_FOOT:
                View footerView = mInflater.inflate(R.layout.home_rc_footer_layout, parent, false);
                return new FooterViewHolder(footerView);
            case TYPE_REMARK:
                View remark = mInflater.inflate(R.layout.found_remark_item, parent, false);
                return new FoundRemarkViewHolder(remark);
            case TYPE_DISCLOSURE:
                View disclosure = mInflater.inflate(R.layout.found_disclosure_item, parent, false);
                return new FoundDisclosureViewHolder(disclosure);
            case TYPE_GROUP_SHOW:
                View groupShow = mInflater.inflate(R.layout.found_group_show_item, parent, false);
                return new FoundGroupShowViewHolder(groupShow);
            case TYPE_RECOMMEND_GROUP:
                View recommendGroup = mInflater.inflate(R.layout.found_recommend_item, parent, false);
                return new FoundRecommendViewHolder(recommendGroup);
            case TYPE_SHARE:
                View share = mInflater.inflate(R.layout.found_share_item, parent, false);
                return new FoundShareViewHolder(share);
            case TYPE_GROUP:
                View group = mInflater.inflate(R.layout.found_group_item, parent, false);
                return new RecommendGroupViewHolder(group);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int adapterPosition) {
        // Recomputed from the row rather than read from the holder; it is the same value that
        // chose this holder's layout in onCreateViewHolder.
        int itemViewType = getItemViewType(adapterPosition);
        if (mFoundDataBean == null) {
            return;
        }
        // Rows past the recommended-group block (row 5) show the card one index earlier, as in
        // getItemViewType.
        final int position = mFoundDataBean.size() >= 5 && adapterPosition > 5 ? adapterPosition - 1 : adapterPosition;
        // position is final because the click handlers below capture it; they read the card from
        // mFoundDataBean at click time, so they see the list as it is when tapped, not as it was
        // at bind.
        switch (itemViewType) {
            case TYPE_FOOT:
                //滑动到底部了
                if (mFooterData != null) {
                    //是否显示底部浮层
                    if (mFooterData.isShowFooter()) {
                        final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                        // Visibility is set back to VISIBLE on every bind, because a recycled
                        // footer may have been hidden by an earlier bind with isShowFooter false.
                        footerViewHolder.loadLayout.setVisibility(View.VISIBLE);
                        if (mFooterData.isShowProgressBar()) {//如果处于加载中的状态则显示圆圈，文字等
                            footerViewHolder.pbFooter.setVisibility(View.VISIBLE);
                        } else {//如果显示的不是圆圈，则显示对应的提示文字，如：点击加载更多
                            footerViewHolder.pbFooter.setVisibility(View.GONE);
                            footerViewHolder.footerTip.setText(mFooterData.getTitle());//一些可能的状态，如：没有更多了/网络错误/点击加载更多
                        }
                        footerViewHolder.loadLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick()) {
                                    return;
                                }
                            }
                        });
                    } else {//如果不显示底部浮层了，则隐藏
                        ((FooterViewHolder) holder).loadLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case TYPE_REMARK:
                // Remark cards show avatar, group icon, a detail image sized by pictureSize, group
                // and user names, the remark text and a linked title row.
                String remarkImgUrl = mFoundDataBean.get(position).getAvatar_url();
                FoundRemarkViewHolder remarkViewHolder = (FoundRemarkViewHolder) holder;
                //头像
                setUserImageView(remarkImgUrl, remarkViewHolder.ivFoundRemarkUserHead);
                //群头像
                setGroupImageView(mFoundDataBean.get(position).getGroup_url(), remarkViewHolder.ivFoundRemarkGroupHead);
                //详情图片
                setGroupDetialImage(mFoundDataBean.get(position).getRemark_img_url(), remarkViewHolder.ivFoundRemarkImg);
                //群名
                remarkViewHolder.tvFoundRemarkGroupName.setText(mFoundDataBean.get(position).getGroup_name());
                //用户名
                remarkViewHolder.tvFoundRemarkUserName.setText(mFoundDataBean.get(position).getNickname());
                remarkViewHolder.tvFoundRemarkDetail.setText(mFoundDataBean.get(position).getRemark());
                //标题
                remarkViewHolder.tvFoundDetailLinkTitle.setText(mFoundDataBean.get(position).getTitle());

                //根据userAgreeType设置有用/无用的图标和数量
                if (mFoundDataBean.get(position).getUser_agree_type() == 1) {
                    // Agree type 1: the useful side is pressed and shows its count even when it is
                    // zero, while the useless side shows its count or the label 无用 when that count
                    // is 0.
                    isGood = true;
                    mGoodNums = mFoundDataBean.get(position).getRemark_agree_num();
                    mGoodUnNums = mFoundDataBean.get(position).getRemark_deny_num();

                    remarkViewHolder.ivShareDetailGood.setImageResource(R.mipmap.remark_good_ic_pressed);
                    remarkViewHolder.tvShareDetailGood.setText(String.valueOf(mGoodNums));
                    remarkViewHolder.ivShareDetailNoGood.setImageResource(R.mipmap.remark_no_good_ic);
                    remarkViewHolder.tvShareDetailNoGood.setText(mGoodUnNums == 0 ? "无用" : String.valueOf(mGoodUnNums));
                } else if (mFoundDataBean.get(position).getUser_agree_type() == 2) {
                    // Agree type 2 mirrors type 1: the useless side is pressed and always shows
                    // its count, and the useful side shows 有用 when its count is 0.
                    isUnGood = true;
                    mGoodNums = mFoundDataBean.get(position).getRemark_agree_num();
                    mGoodUnNums = mFoundDataBean.get(position).getRemark_deny_num();

                    remarkViewHolder.ivShareDetailGood.setImageResource(R.mipmap.remark_good_ic);
                    remarkViewHolder.tvShareDetailGood.setText(mGoodNums == 0 ? "有用" : String.valueOf(mGoodNums));
                    remarkViewHolder.ivShareDetailNoGood.setImageResource(R.mipmap.remark_un_good_ic_pressed);
                    remarkViewHolder.tvShareDetailNoGood.setText(String.valueOf(mGoodUnNums));
                } else {
                    // Any other agree type: neither side is pressed, and each side shows its label
                    // instead of a zero count.
                    mGoodNums = mFoundDataBean.get(position).getRemark_agree_num();
                    mGoodUnNums = mFoundDataBean.get(position).getRemark_deny_num();

                    remarkViewHolder.ivShareDetailGood.setImageResource(R.mipmap.remark_good_ic);
                    remarkViewHolder.tvShareDetailGood.setText(mGoodNums == 0 ? "有用" : String.valueOf(mGoodNums));
                    remarkViewHolder.ivShareDetailNoGood.setImageResource(R.mipmap.remark_no_good_ic);
                    remarkViewHolder.tvShareDetailNoGood.setText(mGoodUnNums == 0 ? "无用" : String.valueOf(mGoodUnNums));
                }
                // A ctime of 0 leaves the time text as it was; otherwise the time is turned into a
                // relative time and wrapped as 于…发布.
                if (mFoundDataBean.get(position).getCtime() != 0) {
                    if (mContext != null) {
                        remarkViewHolder.tvFoundRemarkUserTime.setText("于" + TimeUtils.friendlyTime1(mContext, AppUtil.getFriendlyTime(mFoundDataBean.get(position).getCtime())) + "发布");
                    }
                }
                //底部分享链接的点击监听
                remarkViewHolder.llRemarkLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the web view for the card's URL together with its group id, icon,
                        // name and member count, passing FoundFragment as the source tag.
                        TanMaWebView.redirectToGroupMess(mContext, mFoundDataBean.get(position).getUrl(), mFoundDataBean.get(position).getTitle(), mFoundDataBean.get(position).getGroup_id(), mFoundDataBean.get(position).getGroup_url(), mFoundDataBean.get(position).getGroup_name(), mFoundDataBean.get(position).getGroup_user_count(), "FoundFragment");
                    }
                });
                //判断TextView是否需要设置展开
                TextPaint paint = remarkViewHolder.tvFoundRemarkDetail.getPaint();
                // Measures the remark as it would wrap at the screen width minus 26 dp. Example:
                // 1080 px at density 3 gives 1080 - 78 = 1002 px; more than four lines marks the
                // text as long enough to collapse.
                int i = UIUtils.getResources().getDisplayMetrics().widthPixels - dip2px(mContext, 26);
                StaticLayout staticLayout = new StaticLayout(mFoundDataBean.get(position).getRemark(), paint, i, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                // setTextExpand sets the initial text and caches both versions under this card
                // index; the layout measured above repeats its check to decide whether a tap
                // toggle is attached here.
                setTextExpand(remarkViewHolder.tvFoundRemarkDetail, mFoundDataBean.get(position).getRemark(), position);
                // Only long texts get a toggle. A selected view shows the collapsed text, so a tap
                // shows the full text from notElipseStringMap and unselects, and the next tap
                // collapses it again. Short texts already had their listener removed inside
                // setTextExpand, which runs before this check.
                if (staticLayout.getLineCount() > 4) {
                    remarkViewHolder.tvFoundRemarkDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.isSelected()) {
                                ((FoundRemarkViewHolder) holder).tvFoundRemarkDetail.setText(notElipseStringMap.get(position));
                                ((FoundRemarkViewHolder) holder).tvFoundRemarkDetail.setSelected(false);
                            } else {
                                ((FoundRemarkViewHolder) holder).tvFoundRemarkDetail.setText(elipseStringMap.get(position));
                                ((FoundRemarkViewHolder) holder).tvFoundRemarkDetail.setSelected(true);
                            }
                        }
                    });
                }
                //点赞按钮点击监听
                remarkViewHolder.rlDetialGood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //都已点击直接拦截点击
                        if (mFoundDataBean.get(position).getUser_agree_type() == 2) {
                            // When the useless side is pressed the useful button does nothing.
                            // Pressing useful again sends agree type 0; otherwise it sends 1 and
                            // records a click_useful_page_event. The host receives the whole list
                            // and the card index, not the adapter row.
                            return;
                        }
                        if (mFoundDataBean.get(position).getUser_agree_type() == 1) {
                            mOnFoundShareGoodListener.onShareGoodClick(mFoundDataBean, 0, mFoundDataBean.get(position).getMessage(), mFoundDataBean.get(position).getGroup_id(), position);
                        } else {
                            mOnFoundShareGoodListener.onShareGoodClick(mFoundDataBean, 1, mFoundDataBean.get(position).getMessage(), mFoundDataBean.get(position).getGroup_id(), position);
                            UmCtEventUtils.clickPointEvent("click_useful_page_event", "FoundAdapter");
                        }
                    }
                });
                //无用按钮点击监听
                remarkViewHolder.rlDetailUngood.setOnClickListener(v -> {
                    //都已点击直接拦截点击
                    if (mFoundDataBean.get(position).getUser_agree_type() == 1) {
                        // Mirror of the useful button: ignored while useful is pressed, sends 0
                        // when useless is already pressed, and sends 2 otherwise.
                        return;
                    }
                    if (mFoundDataBean.get(position).getUser_agree_type() == 2) {
                        mOnFoundShareGoodListener.onShareGoodClick(mFoundDataBean, 0, mFoundDataBean.get(position).getMessage(), mFoundDataBean.get(position).getGroup_id(), position);
                    } else {
                        mOnFoundShareGoodListener.onShareGoodClick(mFoundDataBean, 2, mFoundDataBean.get(position).getMessage(), mFoundDataBean.get(position).getGroup_id(), position);
                    }
                });
                //分享到群事件监听
                remarkViewHolder.rlShareToGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UmCtEventUtils.clickPointEvent("click_share_page_event", "FoundAdapter");
                        // Records a click_share_page_event and passes the message, remark text,
                        // image URL and the look and agree counts as strings, with the group id,
                        // to the host.
                        mOnFoundShareToGroupListener.onShareToGroup(mFoundDataBean.get(position).getMessage(), mFoundDataBean.get(position).getRemark(), mFoundDataBean.get(position).getRemark_img_url(), String.valueOf(mFoundDataBean.get(position).getRemark_looks_num()), String.valueOf(mFoundDataBean.get(position).getRemark_agree_num()), mFoundDataBean.get(position).getGroup_id());
                    }
                });
                //取消按钮
                remarkViewHolder.iv_cancel.setOnClickListener(view -> {
                    // The popup is anchored to this card's cancel icon and reports this card's
                    // group id when tapped.
                    showCancelPop(((FoundRemarkViewHolder) holder).iv_cancel, position);
                });
                break;
            case TYPE_DISCLOSURE:
                FoundDisclosureViewHolder disclosureViewHolder = (FoundDisclosureViewHolder) holder;
                // The blurred image is loaded through the group-icon loader as well, so it gets
                // the same 2 dp center-crop and the default group icon as placeholder and on
                // error.
                String disclosureImgUrl = mFoundDataBean.get(position).getAvatar_url();
                //头像
                setUserImageView(disclosureImgUrl, disclosureViewHolder.ivFoundDisclosureUserHead);
                //群头像
                setGroupImageView(mFoundDataBean.get(position).getGroup_url(), disclosureViewHolder.ivFoundDisclosureGroupHead);
                //模糊图片
                setGroupImageView(mFoundDataBean.get(position).getBlur_img_url(), disclosureViewHolder.ivFoundDisclosureImg);

                disclosureViewHolder.tvFoundDisclosureGroupName.setText(mFoundDataBean.get(position).getGroup_name());
                disclosureViewHolder.tvFoundDisclosureUserName.setText(mFoundDataBean.get(position).getNickname());
                disclosureViewHolder.tvFoundDisclosureDetail.setText(mFoundDataBean.get(position).getDisclosure_detail());
                disclosureViewHolder.tvFoundDisclosureTitle.setText("¥" + mFoundDataBean.get(position).getMoney() + "元 点击解锁查看>");
                // Stats line combining the look count and the agree count into one text.
                disclosureViewHolder.tvFoundDisclosureShareData.setText("报料." + mFoundDataBean.get(position).getDisclosure_looks_num() + "查看." + mFoundDataBean.get(position).getDisclosure_agree_num() + "有用");
                if (mFoundDataBean.get(position).getCtime() != 0) {
                    if (mContext != null) {
                        disclosureViewHolder.tvFoundDisclosureUserTime.setText("于" + TimeUtils.friendlyTime1(mContext, AppUtil.getFriendlyTime(mFoundDataBean.get(position).getCtime())) + "发布");
                    }
                }
                // A tap anywhere on the card goes to the item click listener with type Disclosure
                // and the card's message as the id; group name, icon, message sequence and group
                // id are passed as empty strings.
                setOnClick("Disclosure", mFoundDataBean.get(position).getMessage(), "", "", "", "", disclosureViewHolder.llFoundDisclosure);
                //取消按钮
                disclosureViewHolder.iv_cancel.setOnClickListener(view -> {
                    showCancelPop(((FoundDisclosureViewHolder) holder).iv_cancel, position);
                });
                break;
            case TYPE_GROUP_SHOW:
                String groupShowUrl = mFoundDataBean.get(position).getAvatar_url();
                //头像
                FoundGroupShowViewHolder groupShowViewHolder = (FoundGroupShowViewHolder) holder;
                setUserImageView(groupShowUrl, groupShowViewHolder.ivFoundGroupShowUserHead);
                setGroupImageView(mFoundDataBean.get(position).getGroup_url(), groupShowViewHolder.ivFoundGroupShowGroupHead);

                groupShowViewHolder.tvFoundGroupShowGroupName.setText(mFoundDataBean.get(position).getGroup_name());
                groupShowViewHolder.tvFoundGroupShowUserName.setText(mFoundDataBean.get(position).getNickname());
                groupShowViewHolder.tvFoundGroupShowTitle.setText(mFoundDataBean.get(position).getMessage());
                groupShowViewHolder.tvFoundGroupShowShareData.setText("群聊." + mFoundDataBean.get(position).getGroup_show_looks_num() + "查看");
                if (mFoundDataBean.get(position).getCtime() != 0) {
                    if (mContext != null) {
                        groupShowViewHolder.tvFoundGroupShowUserTime.setText("于" + TimeUtils.friendlyTime1(mContext, AppUtil.getFriendlyTime(mFoundDataBean.get(position).getCtime())) + "发布");
                    }
                }
                // Group show cards pass group_show_id as the id and msg_seq, turned into a string,
                // as the message sequence, along with the group name, icon and group id.
                setOnClick("GroupShow", mFoundDataBean.get(position).getGroup_show_id(), mFoundDataBean.get(position).getGroup_name(), mFoundDataBean.get(position).getGroup_url(), String.valueOf(mFoundDataBean.get(position).getMsg_seq()), mFoundDataBean.get(position).getGroup_id(), groupShowViewHolder.llFoundGroupShow);
                //取消按钮
                groupShowViewHolder.iv_cancel.setOnClickListener(view -> {
                    showCancelPop(((FoundGroupShowViewHolder) holder).iv_cancel, position);
                });
                break;
            case TYPE_RECOMMEND_GROUP:
                //群头像
                FoundRecommendViewHolder recommendViewHolder = (FoundRecommendViewHolder) holder;
                recommendViewHolder.tvFoundRecommendGroupName.setText(mFoundDataBean.get(position).getGroup_name());
                recommendViewHolder.tvFoundRecommendDetail.setText(mFoundDataBean.get(position).getIntroduction());
                setGroupImageView(mFoundDataBean.get(position).getGroup_url(), recommendViewHolder.ivFoundRecommendGroupHead);
                recommendViewHolder.tvFoundRecommendShareData.setText("社群." + mFoundDataBean.get(position).getGroup_user_count() + "人加入");
                // Recommended-group cards pass the group id both as the id and as the group id,
                // with an empty message sequence.
                setOnClick("Group", mFoundDataBean.get(position).getGroup_id(), mFoundDataBean.get(position).getGroup_name(), mFoundDataBean.get(position).getGroup_url(), "", mFoundDataBean.get(position).getGroup_id(), recommendViewHolder.llFoundRecommend);
                break;
            case TYPE_SHARE:
                //头像链接
                String shareImgUrl = mFoundDataBean.get(position).getAvatar_url();
                // Share cards repeat the remark card's agree display, time line, text toggle and
                // buttons, and add an image banner built from remark_img_url_data.
                FoundShareViewHolder shareViewHolder = (FoundShareViewHolder) holder;
                setUserImageView(shareImgUrl, shareViewHolder.ivFoundShareUserHead);
                setGroupImageView(mFoundDataBean.get(position).getGroup_url(), shareViewHolder.ivFoundShareGroupHead);
                shareViewHolder.tvFoundShareGroupName.setText(mFoundDataBean.get(position).getGroup_name());
                shareViewHolder.tvFoundRemarkUserName.setText(mFoundDataBean.get(position).getNickname());

                //根据userAgreeType设置有用/无用的图标和数量
                if (mFoundDataBean.get(position).getUser_agree_type() == 1) {
                    // Same agree display rules as the remark card: type 1 presses useful, type 2
                    // presses useless, and an unpressed side shows its label when its count is 0.
                    isGood = true;
                    mGoodNums = mFoundDataBean.get(position).getRemark_agree_num();
                    mGoodUnNums = mFoundDataBean.get(position).getRemark_deny_num();

                    shareViewHolder.ivShareDetailGood.setImageResource(R.mipmap.remark_good_ic_pressed);
                    shareViewHolder.tvShareDetailGood.setText(String.valueOf(mGoodNums));
                    shareViewHolder.ivShareDetailNoGood.setImageResource(R.mipmap.remark_no_good_ic);
                    shareViewHolder.tvShareDetailNoGood.setText(mGoodUnNums == 0 ? "无用" : String.valueOf(mGoodUnNums));
                } else if (mFoundDataBean.get(position).getUser_agree_type() == 2) {
                    isUnGood = true;
                    mGoodNums = mFoundDataBean.get(position).getRemark_agree_num();
                    mGoodUnNums = mFoundDataBean.get(position).getRemark_deny_num();

                    shareViewHolder.ivShareDetailGood.setImageResource(R.mipmap.remark_good_ic);
                    shareViewHolder.tvShareDetailGood.setText(mGoodNums == 0 ? "有用" : String.valueOf(mGoodNums));
                    shareViewHolder.ivShareDetailNoGood.setImageResource(R.mipmap.remark_un_good_ic_pressed);
                    shareViewHolder.tvShareDetailNoGood.setText(String.valueOf(mGoodUnNums));

                } else {
                    mGoodNums = mFoundDataBean.get(position).getRemark_agree_num();
                    mGoodUnNums = mFoundDataBean.get(position).getRemark_deny_num();

                    shareViewHolder.ivShareDetailGood.setImageResource(R.mipmap.remark_good_ic);
                    shareViewHolder.tvShareDetailGood.setText(mGoodNums == 0 ? "有用" : String.valueOf(mGoodNums));
                    shareViewHolder.ivShareDetailNoGood.setImageResource(R.mipmap.remark_no_good_ic);
                    shareViewHolder.tvShareDetailNoGood.setText(mGoodUnNums == 0 ? "无用" : String.valueOf(mGoodUnNums));
                }

                if (mFoundDataBean.get(position).getCtime() != 0) {
                    if (mContext != null) {
                        shareViewHolder.tvFoundRemarkUserTime.setText("于" + TimeUtils.friendlyTime1(mContext, AppUtil.getFriendlyTime(mFoundDataBean.get(position).getCtime())) + "发布");
                    }
                }
                // The banner is set up only when the card lists at least one image URL.
                if (mFoundDataBean.get(position).getRemark_img_url_data() != null && !mFoundDataBean.get(position).getRemark_img_url_data().isEmpty()) {
                    // Loads the first image at full size only to read its shape. The banner height
                    // becomes the screen width divided by width/height. Example: a 1000x500 image
                    // has ratio 2.0, so a 1080 px wide screen gives a banner 540 px high.
                    Glide.with(UIUtils.getContext())
                            .asBitmap() // 拿到bitmap
                            .load(mFoundDataBean.get(position).getRemark_img_url_data().get(0))
                            .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                    scale = (float) bitmap.getWidth() / bitmap.getHeight();
                                    bannerHeight = (int) (bannerWidth / scale);
                                    ViewGroup.LayoutParams para = shareViewHolder.shareImageBanner.getLayoutParams();
                                    para.width = bannerWidth;
                                    para.height = bannerHeight;
                                    shareViewHolder.shareImageBanner.setLayoutParams(para);
                                }
                            });
                    // The counter starts at 1/N and the page listener rewrites it as index + 1;
                    // for example page index 2 of 4 images shows 3/4.
                    shareViewHolder.tvImagePosition.setText("1/" + mFoundDataBean.get(position).getRemark_img_url_data().size());
                    // SuperBanner gets the whole URL list with auto-scroll and infinite sliding
                    // switched off and the orange drawable for the indicator dots.
                    shareViewHolder.shareImageBanner.setDataOrigin(mFoundDataBean.get(position).getRemark_img_url_data())
                            .setRoundRadius(0)
                            .setViewPagerScroller(1000)
                            .setItemPadding(0)
                            .setImageType(2)
                            .setIndicatorLayoutParam(shareViewHolder.indicatorLyImage,
                                    R.drawable.indicator_orange_select, 6, 6, 10)
                            .setOnPageChangeListener(new OnPageChangeAdapterListener() {
                                @Override
                                public void onPageChange(int index) {
                                    shareViewHolder.tvImagePosition.setText((index + 1) + "/" + mFoundDataBean.get(position).getRemark_img_url_data().size());
                                }
                            })
                            .closeAutoBanner(true)
                            .closeInfiniteSlide(true)
                            .start();
                    // Indicator and counter are hidden for a single image and shown again for more
                    // than one, so a recycled holder gets the right state in both cases.
                    if (mFoundDataBean.get(position).getRemark_img_url_data().size() == 1) {
                        //只有一个图时隐藏
                        shareViewHolder.indicatorLyImage.setVisibility(View.GONE);
                        shareViewHolder.tvImagePosition.setVisibility(View.GONE);
                    } else if (mFoundDataBean.get(position).getRemark_img_url_data().size() > 1) {
                        shareViewHolder.indicatorLyImage.setVisibility(View.VISIBLE);
                        shareViewHolder.tvImagePosition.setVisibility(View.VISIBLE);
                    }
                }

                //判断TextView是否需要设置展开
                TextPaint tvFoundShareDetailpaint = shareViewHolder.tvFoundShareDetail.getPaint();
                // Same four-line check and wrap width as the remark card, applied to the share
                // detail text.
                int j = UIUtils.getResources().getDisplayMetrics().widthPixels - dip2px(mContext, 26);
                StaticLayout tvFoundShareStaticLayout = new StaticLayout(mFoundDataBean.get(position).getRemark(), tvFoundShareDetailpaint, j, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                setTextExpand(shareViewHolder.tvFoundShareDetail, mFoundDataBean.get(position).getRemark(), position);
                if (tvFoundShareStaticLayout.getLineCount() > 4) {
                    shareViewHolder.tvFoundShareDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.isSelected()) {
                                ((FoundShareViewHolder) holder).tvFoundShareDetail.setText(notElipseStringMap.get(position));
                                ((FoundShareViewHolder) holder).tvFoundShareDetail.setSelected(false);
                            } else {
                                ((FoundShareViewHolder) holder).tvFoundShareDetail.setText(elipseStringMap.get(position));
                                ((FoundShareViewHolder) holder).tvFoundShareDetail.setSelected(true);
                            }
                        }
                    });
                }
                //点赞按钮点击监听
                shareViewHolder.rlDetialGood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //都已点击直接拦截点击
                        if (mFoundDataBean.get(position).getUser_agree_type() == 2) {
                            return;
                        }
                        if (mFoundDataBean.get(position).getUser_agree_type() == 1) {
                            mOnFoundShareGoodListener.onShareGoodClick(mFoundDataBean, 0, mFoundDataBean.get(position).getMessage(), mFoundDataBean.get(position).getGroup_id(), position);
                        } else {
                            mOnFoundShareGoodListener.onShareGoodClick(mFoundDataBean, 1, mFoundDataBean.get(position).getMessage(), mFoundDataBean.get(position).getGroup_id(), position);
                            UmCtEventUtils.clickPointEvent("click_useful_page_event", "FoundAdapter");
                        }

                    }
                });
                //无用按钮点击监听
                shareViewHolder.rlDetailUngood.setOnClickListener(v -> {

                    //都已点击直接拦截点击
                    if (mFoundDataBean.get(position).getUser_agree_type() == 1) {
                        return;
                    }
                    if (mFoundDataBean.get(position).getUser_agree_type() == 2) {
                        mOnFoundShareGoodListener.onShareGoodClick(mFoundDataBean, 0, mFoundDataBean.get(position).getMessage(), mFoundDataBean.get(position).getGroup_id(), position);
                    } else {
                        mOnFoundShareGoodListener.onShareGoodClick(mFoundDataBean, 2, mFoundDataBean.get(position).getMessage(), mFoundDataBean.get(position).getGroup_id(), position);
                    }
                });
                // Passes the same fields as the remark card's share button; here the click event
                // is recorded after the host call.
                shareViewHolder.rlShareToGroup.setOnClickListener(v -> {
                    mOnFoundShareToGroupListener.onShareToGroup(mFoundDataBean.get(position).getMessage(), mFoundDataBean.get(position).getRemark(), mFoundDataBean.get(position).getRemark_img_url(), String.valueOf(mFoundDataBean.get(position).getRemark_looks_num()), String.valueOf(mFoundDataBean.get(position).getRemark_agree_num()), mFoundDataBean.get(position).getGroup_id());
                    UmCtEventUtils.clickPointEvent("click_share_page_event", "FoundAdapter");
                });
                //取消按钮
                shareViewHolder.iv_cancel.setOnClickListener(view -> {
                    showCancelPop(((FoundShareViewHolder) holder).iv_cancel, position);
                });
                break;
            case TYPE_GROUP:
                // The block is built only when recommendGroupList is non-null. Each bind creates a
                // new vertical LinearLayoutManager and a new RecommendGroupAdapter for the nested
                // list.
                if (recommendGroupList != null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    RecommendGroupViewHolder groupViewHolder = (RecommendGroupViewHolder) holder;
                    groupViewHolder.rvGroup.setLayoutManager(linearLayoutManager);
                    RecommendGroupAdapter recommendGroupAdapter = new RecommendGroupAdapter(mContext, recommendGroupList);
                    groupViewHolder.rvGroup.setAdapter(recommendGroupAdapter);
                    recommendGroupAdapter.notifyDataSetChanged();
                    groupViewHolder.llRefresh.setOnClickListener(view -> {
                        // Refresh only notifies the host and records
                        // click_change_group_page_event; the row changes only when
                        // recommendGroupList is replaced through refreshRecommendList.
                        mOnRecommendRefreshListener.onClickRefresh();
                        UmCtEventUtils.clickPointEvent("click_change_group_page_event", "FoundAdapter");
                    });
                    groupViewHolder.tvMoreGroup.setOnClickListener(view -> {
                        // Opens AssociationActivity with FoundAdapter as the source tag and
                        // records click_more_group_page_event.
                        AssociationActivity.redirectTo(mContext, "FoundAdapter");
                        UmCtEventUtils.clickPointEvent("click_more_group_page_event", "FoundAdapter");
                    });
                }
                break;
        }
    }

    /**
     * 设置单个item的点击监听
     *
     * @param type          类型
     * @param id            各item的id
     * @param groupName     群名称
     * @param groupImg      群头像链接
     * @param messageSeq    消息seq
     * @param groupId       群id
     * @param linearLayout1 各个item布局
     */
    public void setOnClick(String type, String id, String groupName, String groupImg, String messageSeq, String groupId, LinearLayout linearLayout1) {
        // A null layout is skipped. The values are captured when the listener is attached, and a
        // null item listener makes the tap do nothing.
        if (linearLayout1 != null) {
            linearLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFoundItemClickListener != null) {
                        mOnFoundItemClickListener.onFoundClick(type, id, groupName, groupImg, messageSeq, groupId);
                    }
                }
            });
        }
    }

    /**
     * @param textView 设置展开收起的TextView
     */
    public void setTextExpand(TextView textView, String msg, final int position) {
        //判断TextView是否需要设置展开
        TextPaint paint = textView.getPaint();
        // The wrap width matches the checks in onBindViewHolder, so both agree on whether the text
        // runs past four lines.
        int i = UIUtils.getResources().getDisplayMetrics().widthPixels - dip2px(mContext, 26);
        StaticLayout staticLayout = new StaticLayout(msg, paint,
                i,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        if (staticLayout.getLineCount() > 4) {
            // Expanded version: the full text plus four spaces and 收起, with the last two
            // characters colored blue.
            String sub = msg + "    收起";
            notElipseString = new SpannableString(sub);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0079e2"));
            SpannableString ss = notElipseString;
            ss.setSpan(span, sub.length() - 2, sub.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Collapsed version: getLineStart(4) is the first character of the fifth line, and
            // cutting three characters before it leaves room for ...更多 on the fourth line.
            // Example: if the fifth line starts at index 120, characters 0 to 116 are kept, then
            // ...更多 is appended and its five characters are colored.
            String select = msg.substring(0, staticLayout.getLineStart(4) - 1 - 2) + "...更多";

            elipseString = new SpannableString(select);
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#0079e2"));
            elipseString.setSpan(span2, select.length() - 5, select.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(elipseString);

            elipseStringMap.put(position, elipseString);
            notElipseStringMap.put(position, notElipseString);
            // Selected marks the view as collapsed; the tap handler in onBindViewHolder reads this
            // flag to pick which cached string to show next.
            textView.setSelected(true);
        } else {
            // Short text is shown as is, and the tap listener is removed so a recycled view does
            // not keep a toggle from a longer card.
            textView.setText(msg);
            textView.setOnClickListener(null);
        }
    }

    /**
     * 换算替换 dp转px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 26 dp at density 2.75 gives
        // 71.5 + 0.5 = 72 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        // Rows are the cards, plus 1 for the recommended-group block, plus 1 when a footer is set.
        // Example: 10 cards and a footer give 12; a null list without a footer still gives 1.
        int footerView = mFooterData == null ? 0 : 1;
        return (mFoundDataBean == null ? 0 : mFoundDataBean.size()) + footerView + 1;
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding: 78 px at density 3 gives 26 + 0.5, truncated
        // to 26 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Holder for the remark layout; its view fields are bound in the constructor through
     * ButterKnife.bind.
     */
    class FoundRemarkViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFoundRemarkUserHead;
        TextView tvFoundRemarkUserName;
        TextView tvFoundRemarkUserTime;
        ImageView ivFoundRemarkGroupHead;
        TextView tvFoundRemarkDetail;
        RelativeLayout rlShareToGroup;
        ImageView ivFoundRemarkImg;
        RelativeLayout llRemarkLink;
        TextView tvFoundDetailLinkTitle;
        TextView tvFoundRemarkGroupName;
        RelativeLayout rlDetialGood;
        RelativeLayout rlDetailUngood;
        ImageView ivShare;
        TextView tvShareDetailGood;
        TextView tvShareDetailNoGood;
        ImageView ivShareDetailGood;
        ImageView ivShareDetailNoGood;
        LinearLayout llFoundRemark;
        ImageView iv_cancel;

        public FoundRemarkViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Holder for the share layout, which adds the image banner, its page counter and the indicator
     * container to the remark holder's views.
     */
    class FoundShareViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFoundShareUserHead;
        TextView tvFoundRemarkUserName;
        TextView tvFoundRemarkUserTime;
        ImageView ivFoundShareGroupHead;
        TextView tvFoundShareDetail;
        RelativeLayout rlShareToGroup;
        TextView tvFoundShareGroupName;
        RelativeLayout rlDetialGood;
        RelativeLayout rlDetailUngood;
        ImageView ivShare;
        TextView tvShareDetailGood;
        TextView tvShareDetailNoGood;
        ImageView ivShareDetailGood;
        ImageView ivShareDetailNoGood;
        LinearLayout llHead;
        LinearLayout llFoundRemark;
        ImageView iv_cancel;
        SuperBanner shareImageBanner;
        TextView tvImagePosition;
        LinearLayout indicatorLyImage;


        public FoundShareViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    class FoundDisclosureViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFoundDisclosureUserHead;
        TextView tvFoundDisclosureUserName;
        TextView tvFoundDisclosureUserTime;
        ImageView ivFoundDisclosureGroupHead;
        TextView tvFoundDisclosureTitle;
        TextView tvFoundDisclosureGroupName;
        TextView tvFoundDisclosureDetail;
        ImageView ivFoundDisclosureImg;
        TextView tvFoundDisclosureShareData;
        LinearLayout llFoundDisclosure;
        ImageView iv_cancel;

        public FoundDisclosureViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    class FoundGroupShowViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFoundGroupShowUserHead;
        TextView tvFoundGroupShowUserName;
        TextView tvFoundGroupShowUserTime;
        ImageView ivFoundGroupShowGroupHead;
        TextView tvFoundGroupShowTitle;
        TextView tvFoundGroupShowGroupName;
        TextView tvFoundGroupShowShareData;
        LinearLayout llFoundGroupShow;
        ImageView iv_cancel;

        public FoundGroupShowViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    class FoundRecommendViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFoundRecommendGroupHead;
        TextView tvFoundRecommendGroupName;
        TextView tvFoundRecommendDetail;
        TextView tvFoundRecommendShareData;
        LinearLayout llFoundRecommend;

        public FoundRecommendViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Holder for the recommended-group block: a nested list, a refresh control and a link to more
     * groups.
     */
    class RecommendGroupViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvGroup;
        LinearLayout llRefresh;
        TextView tvMoreGroup;

        public RecommendGroupViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * Holder for the footer row: tip text, progress spinner and the clickable container.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView footerTip;
        ProgressBar pbFooter;
        LinearLayout loadLayout;

        public FooterViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    /**
     * 转换图片尺寸
     */
    public void pictureSize(Bitmap bitmap, int imageHeight, int imageWidth, ImageView imageView, ViewGroup.LayoutParams para) {
        // Picks a display shape from the width/height ratio and crops from the top-left corner. In
        // each branch the view is as wide as the screen (this.imageWidth), while the parameter
        // imageWidth is the bitmap's own width.
        float imageScale = (float) imageWidth / imageHeight;
        Bitmap newBitmap;
        // Ratio 3 or more: keep the leftmost height*3 pixels. Example: 1200x300 has ratio 4 and is
        // cropped to 900x300, then shown at screen width and screen width / 3 high.
        if (imageScale >= 3) { //3:1以上的图片裁剪为3:1显示
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, imageHeight * 3, imageHeight, null, false);
            //根据缩放图片重新设置新的ImageView
            int mWidth = this.imageWidth;
            int mHeight = this.imageWidth / 3;
            para.width = mWidth;
            para.height = mHeight;
            imageView.setImageBitmap(newBitmap);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (3 > imageScale && imageScale >= 2.5) {  //2.5：1到3：1之间的照片裁剪为2.5:1显示
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) (imageHeight * 2.5), imageHeight, null, false);
            //根据缩放图片重新设置新的ImageView
            int mWidth = this.imageWidth;
            int mHeight = (int) (this.imageWidth / 2.5);
            para.width = mWidth;
            para.height = mHeight;
            imageView.setImageBitmap(newBitmap);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (2.5 > imageScale && imageScale > 0.4) { //2.5：1到0.4：1之间的照片原来的比例放
            //根据缩放图片重新设置新的ImageView
            int mWidth = this.imageWidth;
            // Ratio between 0.4 and 2.5: the bitmap is shown whole, and its height is screen width
            // / ratio. Example: 800x400 has ratio 2.0, so a 1080 px screen gives a view 540 px
            // high.
            int mHeight = (int) (this.imageWidth / imageScale);
            para.width = mWidth;
            para.height = mHeight;
            imageView.setImageBitmap(bitmap);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (0.4 >= imageScale && imageScale > 0) {//0.4：1到0之间的照片裁剪为0.4:1显示
            // Ratio 0.4 or less: keep the top width/0.4 rows. Example: 400x2000 has ratio 0.2 and
            // is cropped to 400x1000, then shown at screen width and screen width / 0.4 high.
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, (int) (imageWidth / 0.4), null, false);
            //根据缩放图片重新设置新的ImageView
            int mWidth = this.imageWidth;
            int mHeight = (int) (this.imageWidth / 0.4);
            para.width = mWidth;
            para.height = mHeight;
            imageView.setImageBitmap(newBitmap);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else if (0.3 >= imageScale && imageScale > 0) {//0.3：1到0之间的照片裁剪为1:3显示
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageWidth * 3, null, false);
            //根据缩放图片重新设置新的ImageView
            int mWidth = this.imageWidth;
            int mHeight = this.imageWidth * 3;
            para.width = mWidth;
            para.height = mHeight;
            imageView.setImageBitmap(newBitmap);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * 展示图片的宽高从而重新设置ImageView的大小
     */
    public void setGroupDetialImage(final String url, final ImageView imageView) {
        // A view whose tag holds an earlier bitmap target has that request cleared and its image
        // emptied first, so a recycled view does not later receive the previous card's bitmap.
        if (imageView != null && imageView.getTag() instanceof SimpleTarget) {
            Glide.with(UIUtils.getContext()).clear((SimpleTarget<?>) imageView.getTag());
            imageView.setTag(null);
            imageView.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(url) && imageView != null) {
            final ViewGroup.LayoutParams para = imageView.getLayoutParams();
            // Requested at SIZE_ORIGINAL rather than at the view's size; pictureSize then sizes
            // the view from the delivered bitmap. The target is kept in the view's tag for the
            // clearing step above on the next bind.
            SimpleTarget<Bitmap> detailTarget = new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int imageHeight = resource.getHeight();
                            int imageWidth = resource.getWidth();
                            pictureSize(resource, imageHeight, imageWidth, imageView, para);
                        }
                    };
            imageView.setTag(detailTarget);
            Glide.with(UIUtils.getContext())
                    .asBitmap() // 拿到bitmap
                    .load(url)
                    .apply(mOptions)
                    .centerCrop()
                    .into(detailTarget);
            // A tap opens a preview of this single URL at index 0 with the download button hidden.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreview.getInstance()
                            .setContext(mContext)
                            .setIndex(0)
                            .setShowDownButton(false)
                            .setImage(url)
                            .start();
                }
            });
        }
    }

    /**
     * 设置群头像图标
     */
    private void setGroupImageView(String iconPath, ImageView imageView) {
        // An empty URL or a null view makes no request.
        if (!TextUtils.isEmpty(iconPath) && imageView != null) {
            Glide.with(mContext)
                    .load(iconPath)
                    .apply(mLinkOptions)
                    .error(R.mipmap.group_list_head_normal)
                    .placeholder(R.mipmap.group_list_head_normal)
                    .fallback(R.mipmap.group_list_head_normal)
                    .into(imageView);
        }
    }

    /**
     * 设置用户头像
     */
    private void setUserImageView(String iconPath, ImageView imageView) {
        // Avatars get the rounded-corner options and then a circle crop, at high priority with a
        // cross-fade, and show the default head as placeholder, on error and for a null model.
        if (!TextUtils.isEmpty(iconPath) && imageView != null) {
            Glide.with(mContext)
                    .load(iconPath)
                    .apply(mOptions)
                    .error(R.mipmap.me_fg_default_head)
                    .placeholder(R.mipmap.me_fg_default_head)
                    .fallback(R.mipmap.me_fg_default_head)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .priority(Priority.HIGH)
                    .circleCrop()
                    .into(imageView);
        }
    }

    //分享结果点击回调监听
    public interface OnFoundShareClickListener {
        void onShareClick(String message, String type);
    }

    //分享到群点击回调
    public interface OnFoundShareToGroupListener {
        void onShareToGroup(String message, String remark, String remarkUrl, String lookNums, String agreeNums, String groupId);
    }

    //分享结果点击点赞回调
    public interface OnFoundShareGoodListener {
        /**
         * userAgreeType as sent by the buttons: 1 for useful, 2 for useless, and 0 when the
         * already pressed side is tapped again; position is the card index, not the adapter row.
         */
        void onShareGoodClick(List<FoundBean.DataBean.GroupCardListBean> foundDataBeanList, int userAgreeType, String message, String groupId, int position);
    }

    //Item点击回调
    public interface OnFoundItemClickListener {
        /**
         * data_id is the card-specific id chosen in onBindViewHolder: the message for disclosures,
         * group_show_id for group shows and the group id for recommended groups.
         */
        void onFoundClick(String type, String data_id, String groupName, String groupImg, String messageSeq, String groupId);
    }

    //刷新列表点击回调
    public interface OnRecommendRefreshListener {
        void onClickRefresh();
    }

    //取消按钮事件回调
    public interface OnCancelListener {
        /**
         * Receives the group id of the card whose cancel popup was tapped.
         */
        void onClickCancel(String groupId);
    }

    /**
     * Shows a small popup beside the anchor. Measuring with 0 specs gives the content its natural
     * size; the x offset moves the popup left by that width plus 10 px, and the y offset lifts it
     * by its height, so showAsDropDown places it to the left of the anchor's lower edge rather
     * than below it.
     */
    public void showCancelPop(View view, final int pos) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.found_cancel_pop, null);
        contentView.measure(0, 0);
        int width = -(contentView.getMeasuredWidth() + 10);
        int height = -(contentView.getMeasuredHeight());
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, 100);

        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, width, height);
        contentView.setOnClickListener(view1 -> {
            // pos is the card index captured at bind time; the card is read from the list when
            // tapped, and the popup is dismissed after the host is told.
            mOnCancelListener.onClickCancel(mFoundDataBean.get(pos).getGroup_id());
            popupWindow.dismiss();
        });
    }
}

/*
 * Shows a list of MeFootPrintBean.DataBean records, each drawn in one of four row layouts chosen
 * from its numeric type, optionally followed by a single footer row driven by FooterData.
 * getItemViewType maps data types 1 and 3 to the question layout, 2 and 4 to the remark layout, 5
 * to the group layout and 6 to the share layout. onCreateViewHolder inflates the layout for that
 * code, and onBindViewHolder fills it, branching again on the data type within each layout. Row
 * clicks are forwarded, with ids read from the record, to the listeners passed to the constructor.
 * The list is held by reference, so the caller must notify the adapter after changing it;
 * refreshFooterData does this for the footer.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.eventbus.MeFootPrintBean;
import com.fenrirex.tanma.callback.OnHomeRecyclerViewItemClickListener;
import com.fenrirex.tanma.callback.OnPageChangeAdapterListener;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.view.SuperBanner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

/**
 * Uses the base RecyclerView.ViewHolder type so one adapter can return five holder classes; each
 * bind step casts back to the class its view type implies.
 */
public class MeFootPrintAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. Positions 0 to size-1 index it directly, and the footer, when
     * present, sits at index size.
     */
    private List<MeFootPrintBean.DataBean> mFootPrintBean;
    private LayoutInflater mInflater;
    private Context mContext;
    private int mPosition;
    public OnHomeRecyclerViewItemClickListener onHomeItemListener;
    /**
     * View-type codes returned by getItemViewType. They are not the record type numbers: data type
     * 3 is a question row, while view type 3 is the footer. 5 is not used as a view type.
     */
    private final int QUESTION = 1;
    private final int REMARK = 2;
    private final int TYPE_FOOT = 3;
    private final int GROUP = 4;
    private final int SHARE = 6;

    /**
     * Null means there is no footer row at all. Non-null always adds one last row, which
     * onBindViewHolder hides when isShowFooter is false.
     */
    private FooterData mFooterData;
    private SimpleDateFormat simpleDateFormat;
    private RequestOptions mOptions;

    public interface OnClickRemarkItemListener {//点击点评
        void onRemarkClick(int remarkId, String groupId);
    }

    public interface OnClickDisclosureItemListener {//点击报料
        void onDisclosureClick(int disclosureId, String groupId);
    }

    public interface OnClickCardItemListener {//点击卡片
        /**
         * Shared by two row kinds. Collect-question rows pass seq 0, type "CollectQuestion" and
         * empty group fields. Group rows pass the message sequence, "GroupShow" and the group's id
         * and name. followState is always empty from this adapter.
         */
        void onCardClick(int seq, String cardType, int id, String groupId, String groupName, String followState);
    }

    public interface OnClickShareItemListener {//点击分享
        void onShareClick(int shareId, String mGroupId);
    }

    public OnClickRemarkItemListener mOnClickRemarkItemListener;
    public OnClickDisclosureItemListener mOnClickDisclosureItemListener;
    public OnClickCardItemListener mOnClickCardItemListener;
    public OnClickShareItemListener mOnClickShareItemListener;

    /**
     * mOnClickCardItemListener must be non-null whenever the list holds type 3 records, because
     * their click calls it without a check. Passing null for any other listener only disables that
     * kind of click.
     */
    public MeFootPrintAdapter(Context mContext, List<MeFootPrintBean.DataBean> mFootPrintBean, FooterData mFooterData,
                              OnClickRemarkItemListener mOnClickRemarkItemListener, OnHomeRecyclerViewItemClickListener onHomeItemListener,
                              OnClickDisclosureItemListener mOnClickDisclosureItemListener, OnClickCardItemListener mOnClickCardItemListener,
                              OnClickShareItemListener mOnClickShareItemListener) {
        this.mContext = mContext;
        this.mFootPrintBean = mFootPrintBean;
        this.mInflater = LayoutInflater.from(mContext);
        this.mFooterData = mFooterData;
        this.mOnClickRemarkItemListener = mOnClickRemarkItemListener;
        this.mOnClickDisclosureItemListener = mOnClickDisclosureItemListener;
        this.onHomeItemListener = onHomeItemListener;
        this.mOnClickCardItemListener = mOnClickCardItemListener;
        this.mOnClickShareItemListener = mOnClickShareItemListener;
        // One RequestOptions is built here and applied to every question and remark image load. It
        // wraps CenterCropRoundCornerTransform with 2 dp converted to pixels.
        mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
        // Read only once here; share banners take this as their width and derive their height from
        // it.
        this.bannerWidth = UIUtils.getScreenWidth(mContext);
    }

    /**
     * Replaces the footer state. The footer is always the last row: a footer row that appears is
     * inserted, one that goes is removed, and otherwise only that row is redrawn.
     */
    public void refreshFooterData(FooterData footerData) {
        // Example: 10 records and no footer give a count of 10. Passing a non-null footer makes
        // the count 11, so row 10 is inserted. Passing null again drops the count from 11 to 10
        // and removes row 10. The count must be taken before the field changes for this comparison
        // to work.
        int oldCount = getItemCount();
        this.mFooterData = footerData;
        if (getItemCount() > oldCount) {
            notifyItemInserted(oldCount);
        } else if (getItemCount() < oldCount) {
            notifyItemRemoved(oldCount - 1);
        } else {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the five codes matched here, so every call gets a holder.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case QUESTION:
                holder = new QuestionViewHolder(mInflater.inflate(R.layout.footprint_question_item, parent, false));
                break;
            case REMARK:
                holder = new RemarkViewHolder(mInflater.inflate(R.layout.footprint_remark_item, parent, false));
                break;
            case GROUP:
                holder = new GroupViewHolder(mInflater.inflate(R.layout.footprint_group_item, parent, false));
                break;
            case SHARE:
                holder = new ShareViewHolder(mInflater.inflate(R.layout.foot_share_item, parent, false));
                break;
            case TYPE_FOOT:
                holder = new FooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Each view-type case re-checks the record's data type and binds only the types it
        // recognises. A record with an unknown type gets the question layout from getItemViewType,
        // but nothing in that case fills it.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case QUESTION:
                // Types 1 and 3 share the question layout but read different fields: type 1 reads
                // the plain question image list, money and id, and type 3 reads the
                // collect-question ones.
                if (mFootPrintBean.get(position).getType() == 1) {
                    setTitle(viewType, mFootPrintBean.get(position).getTitle(), holder);
                    setDetail(mFootPrintBean.get(position).getDetail(), holder);
                    setImage(mFootPrintBean.get(position).getQuestion_img(), holder);
                    setTime(viewType, String.valueOf(mFootPrintBean.get(position).getCtime()), holder);
                    ((QuestionViewHolder) holder).footPrintNameText.setText("悬赏");
                    ((QuestionViewHolder) holder).footPrintMoneyText.setText("¥" + mFootPrintBean.get(position).getMoney());
                    // The listener captures position from this bind, so a click reads the record
                    // at the index the row had when it was bound.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onHomeItemListener != null) {
                                // Question rows report both the list position and the question id.
                                onHomeItemListener.onItemClick(position, mFootPrintBean.get(position).getQuestion_id());
                            }
                        }
                    });
                } else if (mFootPrintBean.get(position).getType() == 3) {
                    setTitle(viewType, mFootPrintBean.get(position).getTitle(), holder);
                    setDetail(mFootPrintBean.get(position).getDetail(), holder);
                    setImage(mFootPrintBean.get(position).getCollect_question_img(), holder);
                    setTime(viewType, String.valueOf(mFootPrintBean.get(position).getCtime()), holder);
                    ((QuestionViewHolder) holder).footPrintNameText.setText("征集");
                    ((QuestionViewHolder) holder).footPrintMoneyText.setText("¥" + mFootPrintBean.get(position).getCollect_money());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Collect questions open through the card callback with a fixed type
                            // tag and no group data, not through onHomeItemListener.
                            mOnClickCardItemListener.onCardClick(0, "CollectQuestion", mFootPrintBean.get(position).getCollect_question_id(), "", "", "");
                        }
                    });
                }

                break;

            case REMARK:
                // Types 2 and 4 share the remark layout. Each branch sets the visibility of both
                // disclosurell and remarkDetail, because a recycled holder may still carry the
                // other type's state.
                if (mFootPrintBean.get(position).getType() == 2) {
                    ((RemarkViewHolder) holder).disclosurell.setVisibility(View.GONE);
                    ((RemarkViewHolder) holder).remarkDetail.setVisibility(View.VISIBLE);
                    // For type 2 the title view shows the record's remark text, while remarkDetail
                    // shows its title.
                    setTitle(viewType, mFootPrintBean.get(position).getRemark(), holder);
                    // Placeholder, error and fallback all use the same default image, so a loading
                    // image, a failed load and a null URL look identical.
                    Glide.with(mContext).load(mFootPrintBean.get(position).getImg_url()).apply(mOptions)
                            .error(R.mipmap.group_list_head_normal).placeholder(R.mipmap.group_list_head_normal).fallback(R.mipmap.group_list_head_normal)
                            .into(((RemarkViewHolder) holder).remarkImage);
                    ((RemarkViewHolder) holder).remarkDetail.setText(mFootPrintBean.get(position).getTitle());
                    setTime(viewType, String.valueOf(mFootPrintBean.get(position).getCtime()), holder);
                    ((RemarkViewHolder) holder).footPrintNameText.setText("点评");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnClickRemarkItemListener != null) {
                                // Remark and disclosure clicks both send the record's group id
                                // along with their own id.
                                mOnClickRemarkItemListener.onRemarkClick(mFootPrintBean.get(position).getRemark_id(), mFootPrintBean.get(position).getGroup_id());
                            }
                        }
                    });
                } else if (mFootPrintBean.get(position).getType() == 4) {
                    ((RemarkViewHolder) holder).disclosurell.setVisibility(View.VISIBLE);
                    ((RemarkViewHolder) holder).remarkDetail.setVisibility(View.GONE);
                    // Disclosure rows put getDetail in the title view and load getBlur_img_url
                    // instead of getImg_url.
                    setTitle(viewType, mFootPrintBean.get(position).getDetail(), holder);
                    Glide.with(mContext).load(mFootPrintBean.get(position).getBlur_img_url()).apply(mOptions)
                            .error(R.mipmap.group_list_head_normal).placeholder(R.mipmap.group_list_head_normal).fallback(R.mipmap.group_list_head_normal)
                            .into(((RemarkViewHolder) holder).remarkImage);
                    setTime(viewType, String.valueOf(mFootPrintBean.get(position).getCtime()), holder);
                    ((RemarkViewHolder) holder).footPrintNameText.setText("报料");
                    ((RemarkViewHolder) holder).disclosureMoneyText.setText(mFootPrintBean.get(position).getMoney());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnClickDisclosureItemListener != null) {
                                mOnClickDisclosureItemListener.onDisclosureClick(mFootPrintBean.get(position).getDisclosure_id(), mFootPrintBean.get(position).getGroup_id());
                            }
                        }
                    });
                }
                break;

            case GROUP:
                if (mFootPrintBean.get(position).getType() == 5) {
                    ((GroupViewHolder) holder).footprintTitle.setText(mFootPrintBean.get(position).getMessage());
                    setTime(viewType, String.valueOf(mFootPrintBean.get(position).getCtime()), holder);
                    ((GroupViewHolder) holder).footPrintNameText.setText("透出");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnClickCardItemListener != null) {
                                mOnClickCardItemListener.onCardClick(mFootPrintBean.get(position).getMsg_seq(), "GroupShow", mFootPrintBean.get(position).getGroup_show_id(), mFootPrintBean.get(position).getGroup_id(), mFootPrintBean.get(position).getGroup_name(), "");
                            }
                        }
                    });
                }

                break;

            case SHARE:
                if (mFootPrintBean.get(position).getType() == 6) {
                    ShareViewHolder holder2 = (ShareViewHolder) holder;
                    holder2.tvFoundShareDetail.setText(mFootPrintBean.get(position).getRemark());
                    // The image list can be null or empty. Both cases give the counter text "1/0"
                    // and skip the banner setup and the indicator visibility changes below.
                    final List<String> shareImageList = mFootPrintBean.get(position).getRemark_img_url_data();
                    holder2.tvImagePosition.setText("1/" + (shareImageList == null ? 0 : shareImageList.size()));
                    // Only a non-empty list gets the banner. The first image is fetched at
                    // SIZE_ORIGINAL so its real pixel dimensions give the aspect ratio.
                    if (shareImageList != null && shareImageList.size() > 0) {
                        // size the banner to the first image's aspect ratio at full screen width
                        Glide.with(UIUtils.getContext()).asBitmap().load(shareImageList.get(0)).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Worked example: a 1080x720 first image gives scale 1.5, so with
                                // bannerWidth 1080 the banner becomes 720 high. scale and
                                // bannerHeight are adapter fields, overwritten by each share row's
                                // load.
                                scale = ((float) resource.getWidth()) / ((float) resource.getHeight());
                                bannerHeight = (int) (bannerWidth / scale);
                                // This runs only after the bitmap has loaded, possibly well after
                                // bind returned. It writes through the captured holder and
                                // replaces both width and height.
                                ViewGroup.LayoutParams lyParams = ((ShareViewHolder) holder).shareImageBanner.getLayoutParams();
                                lyParams.width = bannerWidth;
                                lyParams.height = bannerHeight;
                                ((ShareViewHolder) holder).shareImageBanner.setLayoutParams(lyParams);
                            }
                        });
                        // The page-change listener rewrites the counter as index plus one over the
                        // list size; for example, index 2 of 5 shows "3/5".
                        holder2.shareImageBanner
                                .setDataOrigin(shareImageList)
                                .setViewPagerScroller(1000)
                                .setItemPadding(0)
                                .setImageType(2)
                                .setIndicatorLayoutParam(holder2.indicatorLyImage,
                                        R.drawable.indicator_orange_select,6,6,10)
                                .setOnPageChangeListener(new OnPageChangeAdapterListener() {
                                    @Override
                                    public void onPageChange(int position) {
                                        ((ShareViewHolder) holder).tvImagePosition.setText(position + 1 + "/" + shareImageList.size());
                                    }
                                }).closeAutoBanner(true)
                                .closeInfiniteSlide(true)
                                .start();

                        // A single image hides the indicator and counter; two or more show them
                        // again. Both branches are needed because the holder may have hidden them
                        // for an earlier one-image record.
                        if (shareImageList.size() == 1) {
                            holder2.indicatorLyImage.setVisibility(View.GONE);
                            holder2.tvImagePosition.setVisibility(View.GONE);
                        } else if (shareImageList.size() > 1) {
                            holder2.indicatorLyImage.setVisibility(View.VISIBLE);
                            holder2.tvImagePosition.setVisibility(View.VISIBLE);
                        }
                    }
                    setTime(viewType, String.valueOf(mFootPrintBean.get(position).getCtime()), holder);
                    ((ShareViewHolder) holder).footPrintNameText.setText("分享");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnClickShareItemListener != null) {
                                // Share clicks report getRemark_id as the share id.
                                mOnClickShareItemListener.onShareClick(mFootPrintBean.get(position).getRemark_id(), mFootPrintBean.get(position).getGroup_id());
                            }
                        }
                    });
                }
                break;

            case TYPE_FOOT:
                if (mFooterData != null) {
                    // With isShowFooter false, the footer row stays in the list but its layout is
                    // GONE.
                    if (mFooterData.isShowFooter()) {
                        ((FooterViewHolder) holder).loadLayout.setVisibility(View.VISIBLE);
                        // While the progress bar shows, footerTip keeps whatever text it had; the
                        // title is written only when the progress bar is hidden.
                        if (mFooterData.isShowProgressBar()) {
                            ((FooterViewHolder) holder).pbFooter.setVisibility(View.VISIBLE);
                        } else {
                            ((FooterViewHolder) holder).pbFooter.setVisibility(View.GONE);
                            ((FooterViewHolder) holder).footerTip.setText(mFooterData.getTitle());
                        }
                        ((FooterViewHolder) holder).loadLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!ClickUtil.isFastClick()) {
                                }
                            }
                        });
                    } else {
                        ((FooterViewHolder) holder).loadLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Question rows hide the title for null or empty text. Remark rows set the text as given, even
     * when empty. Group and share view types are ignored.
     */
    public void setTitle(int viewType, String str, RecyclerView.ViewHolder holder) {
        if (viewType == QUESTION) {
            if (str == null || str.equals("")) {
                ((QuestionViewHolder) holder).footprintTitle.setVisibility(View.GONE);
            } else {
                ((QuestionViewHolder) holder).footprintTitle.setVisibility(View.VISIBLE);
                ((QuestionViewHolder) holder).footprintTitle.setText(str);
            }

        } else if (viewType == REMARK) {
            ((RemarkViewHolder) holder).footprintTitle.setText(str);
        }
    }

    /**
     * Only valid for question rows, since it casts holder to QuestionViewHolder. Null or empty
     * text hides the content view.
     */
    public void setDetail(String str, RecyclerView.ViewHolder holder) {
        if (str == null || str.equals("")) {
            ((QuestionViewHolder) holder).footprintContent.setVisibility(View.GONE);
        } else {
            ((QuestionViewHolder) holder).footprintContent.setVisibility(View.VISIBLE);
            ((QuestionViewHolder) holder).footprintContent.setText(str);
        }
    }


    /**
     * Written by each share row's image callback; bannerWidth is set once in the constructor.
     */
    private float scale;
    private int bannerHeight, bannerWidth;

    /**
     * Picks a layout by list size. One image fills the big image; two or three fill the
     * small-image row. A null or empty list, or more than three images, hides both image areas.
     * Every branch sets the visibility of both areas because holders are recycled between records
     * with different counts.
     */
    public void setImage(List<String> list, RecyclerView.ViewHolder holder) {
        if (list != null && list.size() == 1) {
            ((QuestionViewHolder) holder).footOneBigImage.setVisibility(View.VISIBLE);
            ((QuestionViewHolder) holder).samllImageLl.setVisibility(View.GONE);
            // Each load uses the shared mOptions, one default image for placeholder, error and
            // null, a cross-fade and high priority.
            Glide.with(mContext).load(list.get(0)).apply(mOptions)
                    .error(R.mipmap.iv_one_normal).placeholder(R.mipmap.iv_one_normal).fallback(R.mipmap.iv_one_normal)
                    .transition(withCrossFade())
                    .priority(Priority.HIGH)
                    .into(((QuestionViewHolder) holder).footOneBigImage);
        } else if (list != null && list.size() == 2) {
            ((QuestionViewHolder) holder).footOneBigImage.setVisibility(View.GONE);
            ((QuestionViewHolder) holder).samllImageLl.setVisibility(View.VISIBLE);
            ((QuestionViewHolder) holder).footSmallThreeImage.setVisibility(View.INVISIBLE);
            Glide.with(mContext).load(list.get(0)).apply(mOptions)
                    .error(R.mipmap.iv_one_normal).placeholder(R.mipmap.iv_one_normal).fallback(R.mipmap.iv_one_normal)
                    .transition(withCrossFade())
                    .priority(Priority.HIGH)
                    .into(((QuestionViewHolder) holder).footSmallOneImage);
            Glide.with(mContext).load(list.get(1)).apply(mOptions)
                    .error(R.mipmap.iv_one_normal).placeholder(R.mipmap.iv_one_normal).fallback(R.mipmap.iv_one_normal)
                    .transition(withCrossFade())
                    .priority(Priority.HIGH)
                    .into(((QuestionViewHolder) holder).footSmallTwoImage);

        } else if (list != null && list.size() == 3) {
            ((QuestionViewHolder) holder).footOneBigImage.setVisibility(View.GONE);
            ((QuestionViewHolder) holder).samllImageLl.setVisibility(View.VISIBLE);
            ((QuestionViewHolder) holder).footSmallThreeImage.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(list.get(0)).apply(mOptions)
                    .error(R.mipmap.iv_one_normal).placeholder(R.mipmap.iv_one_normal).fallback(R.mipmap.iv_one_normal)
                    .transition(withCrossFade())
                    .priority(Priority.HIGH)
                    .into(((QuestionViewHolder) holder).footSmallOneImage);

            Glide.with(mContext).load(list.get(1)).apply(mOptions)
                    .error(R.mipmap.iv_one_normal).placeholder(R.mipmap.iv_one_normal).fallback(R.mipmap.iv_one_normal)
                    .transition(withCrossFade())
                    .priority(Priority.HIGH)
                    .into(((QuestionViewHolder) holder).footSmallTwoImage);

            Glide.with(mContext).load(list.get(2)).apply(mOptions)
                    .error(R.mipmap.iv_one_normal).placeholder(R.mipmap.iv_one_normal).fallback(R.mipmap.iv_one_normal)
                    .transition(withCrossFade())
                    .priority(Priority.HIGH)
                    .into(((QuestionViewHolder) holder).footSmallThreeImage);
        } else {
            ((QuestionViewHolder) holder).footOneBigImage.setVisibility(View.GONE);
            ((QuestionViewHolder) holder).samllImageLl.setVisibility(View.GONE);
        }
    }

    /**
     * Formats with the pattern yyyy-MM-dd HH:mm in the default time zone. The result goes to the
     * time view of whichever of the four data-row holders viewType names; the footer type is
     * ignored.
     */
    public void setTime(int viewType, String time, RecyclerView.ViewHolder holder) {
        LogUtils.i("ssssss", time);
        // A single lazily created formatter, shared by every row after the first bind.
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        // ctime is given in seconds
        String mTime = simpleDateFormat.format(new Date(Long.parseLong(time) * 1000));
        if (viewType == QUESTION) {
            ((QuestionViewHolder) holder).footPrintTimeText.setText(mTime == null ? "" : mTime);
        } else if (viewType == REMARK) {
            ((RemarkViewHolder) holder).footPrintTimeText.setText(mTime == null ? "" : mTime);
        } else if (viewType == GROUP) {
            ((GroupViewHolder) holder).footPrintTimeText.setText(mTime == null ? "" : mTime);
        } else if (viewType == SHARE) {
            ((ShareViewHolder) holder).footPrintTimeText.setText(mTime == null ? "" : mTime);
        }
    }

    /**
     * The last index returns TYPE_FOOT only when footer data is set; otherwise every index is a
     * data item.
     */
    @Override
    public int getItemViewType(int position) {
        // Example: 5 records with a footer give a count of 6. Position 5 satisfies 5 + 1 >= 6 and
        // is the footer, while positions 0 to 4 read the records. Unknown data types fall through
        // to QUESTION.
        mPosition = position;
        if (mFooterData != null && mPosition + 1 >= getItemCount()) {
            return TYPE_FOOT;
        } else if (mFootPrintBean != null) {
            if (mFootPrintBean.get(position).getType() == 1) {
                return QUESTION;
            } else if (mFootPrintBean.get(position).getType() == 3) {
                return QUESTION;
            } else if (mFootPrintBean.get(position).getType() == 2) {
                return REMARK;
            } else if (mFootPrintBean.get(position).getType() == 4) {
                return REMARK;
            } else if (mFootPrintBean.get(position).getType() == 5) {
                return GROUP;
            } else if (mFootPrintBean.get(position).getType() == 6) {
                return SHARE;
            }
        }

        return QUESTION;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null list with a footer yields just the footer row.
        return (mFootPrintBean == null ? 0 : mFootPrintBean.size()) + (mFooterData == null ? 0 : 1);
    }

    class QuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.footprint_title)
        TextView footprintTitle;
        @BindView(R.id.footprint_content)
        TextView footprintContent;
        @BindView(R.id.foot_one_bigImage)
        ImageView footOneBigImage;
        @BindView(R.id.foot_small_oneImage)
        ImageView footSmallOneImage;
        @BindView(R.id.foot_small_twoImage)
        ImageView footSmallTwoImage;
        @BindView(R.id.foot_small_threeImage)
        ImageView footSmallThreeImage;
        @BindView(R.id.samllImage_ll)
        LinearLayout samllImageLl;
        @BindView(R.id.foot_print_time_text)
        TextView footPrintTimeText;
        @BindView(R.id.foot_print_name_text)
        TextView footPrintNameText;
        @BindView(R.id.foot_print_money_text)
        TextView footPrintMoneyText;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Looks its views up directly with findViewById. One layout serves both remark and disclosure
     * records, with disclosurell and remarkDetail toggled per record.
     */
    class RemarkViewHolder extends RecyclerView.ViewHolder {
        TextView footprintTitle;
        ImageView remarkImage;
        TextView disclosureMoneyText;
        TextView disclosureTitleText;
        LinearLayout disclosurell;
        TextView remarkDetail;
        TextView footPrintTimeText;
        TextView footPrintNameText;

        public RemarkViewHolder(View itemView) {
            super(itemView);
            footprintTitle = itemView.findViewById(R.id.footprint_title);
            remarkImage = itemView.findViewById(R.id.remark_image);
            disclosureMoneyText = itemView.findViewById(R.id.disclosure_money_text);
            disclosureTitleText = itemView.findViewById(R.id.disclosure_title_text);
            disclosurell = itemView.findViewById(R.id.disclosure_ll);
            remarkDetail = itemView.findViewById(R.id.remark_detail);
            footPrintTimeText = itemView.findViewById(R.id.foot_print_time_text);
            footPrintNameText = itemView.findViewById(R.id.foot_print_name_text);
        }
    }

    /**
     * Holds only title, time and label views; group rows show no image.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView footprintTitle;
        TextView footPrintTimeText;
        TextView footPrintNameText;

        public GroupViewHolder(View itemView) {
            super(itemView);
            footprintTitle = itemView.findViewById(R.id.footprint_title);
            footPrintTimeText = itemView.findViewById(R.id.foot_print_time_text);
            footPrintNameText = itemView.findViewById(R.id.foot_print_name_text);
        }
    }

    /**
     * The three views are toggled by the TYPE_FOOT bind case according to the current FooterData.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pbFooter;
        TextView footerTip;
        LinearLayout loadLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            pbFooter = itemView.findViewById(R.id.pbFooter);
            footerTip = itemView.findViewById(R.id.footerTip);
            loadLayout = itemView.findViewById(R.id.load_layout);
        }
    }

    /**
     * Bound by ButterKnife like QuestionViewHolder. shareImageBanner's layout params are replaced
     * once the first image's size is known.
     */
    class ShareViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFoundShareDetail)
        TextView tvFoundShareDetail;
        @BindView(R.id.share_image_banner)
        SuperBanner shareImageBanner;
        @BindView(R.id.indicator_ly_image)
        LinearLayout indicatorLyImage;
        @BindView(R.id.tv_image_position)
        TextView tvImagePosition;
        @BindView(R.id.foot_print_time_text)
        TextView footPrintTimeText;
        @BindView(R.id.foot_print_name_text)
        TextView footPrintNameText;

        public ShareViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows three ranking cards from one GroupHotTopBean in a RecyclerView: position 0 shows the
 * new-user list, position 1 the contribution list, and any later position the weekly list. Each
 * card uses the same layout, and loadData fills at most three user slots. The slot getters turn a
 * list index into the matching avatar, name, value and rank views. The size of each list decides
 * whether the empty-text and look-more views are shown, and clicks go to three listeners that
 * receive a list tag string. State is shared through the bean: after a card is filled, loadData
 * sets that list's flag on the bean, and later binds of that card skip filling while the flag
 * stays true.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.GroupHotTopBean;

import java.util.List;

public class GroupTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide.with, so image loads are tied to this context.
     */
    private Context mContext;
    /**
     * Callbacks are public and can be replaced after construction. Look-more and title clicks are
     * wired only when their listener is non-null at bind time.
     */
    public OnClickTopListener mOnClickTopListener;
    public OnClickTopLookMoreListener mOnClickTopLookMoreListener;
    public OnClickHeadListener mOnClickHeadListener;
    /**
     * The one data source; the constructor stores the caller's reference, so the shown-flags that
     * loadData sets are written into the caller's bean.
     */
    private GroupHotTopBean mGroupHotTopBean;
    /**
     * The constructor replaces this default with a rounded-corner transform.
     */
    private RequestOptions options = new RequestOptions();
    /**
     * The three list fields hold the list last read for each card and are reassigned on each fill.
     */
    private List<GroupHotTopBean.DataBean.ControbuteDataBean.CountControbuteListBean> myControbuteBean;
    private List<GroupHotTopBean.DataBean.ControbuteDataBean.NewControbuteListBean> myNewUserBean;
    private List<GroupHotTopBean.DataBean.ControbuteDataBean.WeekControbuteListBean> myWeekUserBean;

    /**
     * Receives the adapter position and the card's tag when the card title is clicked.
     */
    public static abstract interface OnClickTopListener {
        void onClickTop(int positon, String name);
    }

    public static abstract interface OnClickTopLookMoreListener {
        void onClickLookMore(int positon, String name);
    }

    /**
     * Receives only the card's tag, not which user's avatar was clicked.
     */
    public static abstract interface OnClickHeadListener {
        void onClickHead(String name);
    }


    /**
     * Glide's RoundedCorners takes a radius in pixels, so 30 is a pixel radius; the later
     * circleCrop in each load chain is also applied.
     */
    public GroupTopAdapter(GroupHotTopBean mGroupHotTopBean, Context mContext, OnClickTopListener mOnClickTopListener, OnClickTopLookMoreListener mOnClickTopLookMoreListener, OnClickHeadListener mOnClickHeadListener) {
        //设置圆角
        options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        this.mGroupHotTopBean = mGroupHotTopBean;
        this.mContext = mContext;
        this.mOnClickTopListener = mOnClickTopListener;
        this.mOnClickTopLookMoreListener = mOnClickTopLookMoreListener;
        this.mOnClickHeadListener = mOnClickHeadListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses this one layout and viewType is ignored. Passing parent with
        // attachToRoot false gives the view its layout params and leaves attaching to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_top_card_item, parent, false);
        return new GroupTopAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // With no contribution data, the bind does nothing, and the holder keeps whatever content
        // it already has.
        if (mGroupHotTopBean == null || mGroupHotTopBean.getData() == null || mGroupHotTopBean.getData().getControbute_data() == null) {
            return;
        }
        // The cast holds because onCreateViewHolder only creates GroupTopAdapterViewHolder.
        loadData((GroupTopAdapterViewHolder) holder, position);
    }


    private void loadData(GroupTopAdapterViewHolder holder, final int position) {
        int i;
        // position chooses the list: 0 gives new users, 1 gives contributions, and anything else
        // gives the weekly list, which is 2 given getItemCount.
        if (position == 0) {
            //新人榜
            if (mGroupHotTopBean.getData().getControbute_data().getNew_controbute_list() != null && !mGroupHotTopBean.getData().getControbute_data().isNewControbute()) {
                // This branch is reached only when the new-user list is non-null and its
                // shown-flag is false; the flag is set below, so a later bind of position 0 with
                // the same bean changes nothing in the holder.
                holder.tvContributionExplain.setText("新人榜");
                holder.llTopMain.setBackgroundResource(R.mipmap.group_top_new_user_bg);
                myNewUserBean = mGroupHotTopBean.getData().getControbute_data().getNew_controbute_list();
                // Size decides the footer: 0 shows the empty text and hides look-more, 1 or 2 hide
                // both, and 3 or more show look-more, for example a list of 5 shows look-more.
                if (myNewUserBean.size() == 0) {
                    holder.tvTopNullData.setVisibility(View.VISIBLE);
                    holder.tvLookMore.setVisibility(View.GONE);
                    holder.tvTopNullData.setText("暂无新人");
                } else if (myNewUserBean.size() < 3) {
                    holder.tvLookMore.setVisibility(View.GONE);
                    holder.tvTopNullData.setVisibility(View.GONE);
                } else {
                    holder.tvLookMore.setVisibility(View.VISIBLE);
                    holder.tvTopNullData.setVisibility(View.GONE);
                }
                // The loop stops after the first three entries, since the slot getters map every
                // index above 2 back onto a fixed slot.
                for (i = 0; i < myNewUserBean.size() && i < 3; i++) {
                    // All three slot groups are set visible on each pass, whatever the list size;
                    // no line here hides a slot.
                    holder.llFirstViewGroup.setVisibility(View.VISIBLE);
                    holder.llSecondViewGroup.setVisibility(View.VISIBLE);
                    holder.llThirdlyViewGroup.setVisibility(View.VISIBLE);
                    // The placeholder, error and fallback all use the default head image, and
                    // Glide uses the fallback image when the URL is null. options adds rounded
                    // corners and circleCrop crops the image to a circle.
                    Glide.with(mContext)
                            .load(myNewUserBean.get(i).getAvatar_url())
                            .apply(options)
                            .error(R.mipmap.me_fg_default_head)
                            .placeholder(R.mipmap.me_fg_default_head)
                            .fallback(R.mipmap.me_fg_default_head)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .priority(Priority.HIGH)
                            .circleCrop()
                            .into(getUserHeadView(i, holder));
                    // Concatenating with "" turns a null nickname into the text "null" rather than
                    // passing null to setText.
                    getNameView(i, holder).setText(myNewUserBean.get(i).getNickname() + "");

                    // Appending "" converts the contribution value to text, whatever its type.
                    getContributionValueView(i, holder).setText(myNewUserBean.get(i).getContribute() + "");
                    // Index i selects both the rank view and its icon, so slot 0 gets the
                    // first-place icon and slot 2 the third.
                    getRankingIv(i, holder).setImageResource(getRankingIc(i));
                    myNewUserBean.get(i).getUser_id();
                    myNewUserBean.get(i).getNickname();
                    myNewUserBean.get(i).getAvatar_url();
                    // The click handler reads mOnClickHeadListener when the avatar is clicked, not
                    // when it is bound, and reports only the NEWUSER_TOP tag.
                    getUserHeadView(i, holder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickHeadListener.onClickHead("NEWUSER_TOP");
                        }
                    });
                }
                // Marks the new-user list as shown on the shared bean, which stops refills of this
                // card until the flag is reset.
                mGroupHotTopBean.getData().getControbute_data().setNewControbute(true);
                if (mOnClickTopLookMoreListener != null && holder.tvLookMore != null) {
                    holder.tvLookMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is the final parameter of this bind, captured when the
                            // listener is created.
                            mOnClickTopLookMoreListener.onClickLookMore(position, "NEWUSER_TOP");
                        }
                    });
                }
                if (mOnClickTopListener != null && holder.tvContributionExplain != null) {
                    holder.tvContributionExplain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickTopListener.onClickTop(position, "NEWUSER_TOP");
                        }
                    });
                }
            }
        } else if (position == 1) {
            //贡献榜
            if (mGroupHotTopBean.getData().getControbute_data().getCount_controbute_list() != null && !mGroupHotTopBean.getData().getControbute_data().isShowControbute()) {
                // Uses the same pattern as the new-user card, gated by the contribution list being
                // non-null and isShowControbute being false.
                holder.tvContributionExplain.setText("贡献榜");
                holder.llTopMain.setBackgroundResource(R.mipmap.group_contribution_bg);
                myControbuteBean = mGroupHotTopBean.getData().getControbute_data().getCount_controbute_list();

                // Footer rule as above: 0 entries show "暂无排行", 1 or 2 hide both views, and 3 or
                // more show look-more.
                if (myControbuteBean.size() == 0) {
                    holder.tvTopNullData.setVisibility(View.VISIBLE);
                    holder.tvLookMore.setVisibility(View.GONE);
                    holder.tvTopNullData.setText("暂无排行");
                } else if (myControbuteBean.size() < 3) {
                    holder.tvLookMore.setVisibility(View.GONE);
                    holder.tvTopNullData.setVisibility(View.GONE);
                } else {
                    holder.tvLookMore.setVisibility(View.VISIBLE);
                    holder.tvTopNullData.setVisibility(View.GONE);
                }
                for (i = 0; i < myControbuteBean.size() && i < 3; i++) {
                    holder.llFirstViewGroup.setVisibility(View.VISIBLE);
                    holder.llSecondViewGroup.setVisibility(View.VISIBLE);
                    holder.llThirdlyViewGroup.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(myControbuteBean.get(i).getAvatar_url())
                            .apply(options)
                            .error(R.mipmap.me_fg_default_head)
                            .placeholder(R.mipmap.me_fg_default_head)
                            .fallback(R.mipmap.me_fg_default_head)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .priority(Priority.HIGH)
                            .circleCrop()
                            .into(getUserHeadView(i, holder));
                    // Unlike the new-user card, the nickname is passed to setText without
                    // conversion.
                    getNameView(i, holder).setText(myControbuteBean.get(i).getNickname());
                    getContributionValueView(i, holder).setText(myControbuteBean.get(i).getContribute() + "");
                    getRankingIv(i, holder).setImageResource(getRankingIc(i));

                    myControbuteBean.get(i).getUser_id();
                    myControbuteBean.get(i).getNickname();
                    myControbuteBean.get(i).getAvatar_url();
                    getUserHeadView(i, holder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickHeadListener.onClickHead("CONTRIBUTION_TOP");
                        }
                    });
                }
                // Marks the contribution list as shown on the shared bean.
                mGroupHotTopBean.getData().getControbute_data().setShowControbute(true);
                if (mOnClickTopLookMoreListener != null && holder.tvLookMore != null) {
                    holder.tvLookMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickTopLookMoreListener.onClickLookMore(position, "CONTRIBUTION_TOP");
                        }
                    });
                }
                if (mOnClickTopListener != null && holder.tvContributionExplain != null) {
                    holder.tvContributionExplain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickTopListener.onClickTop(position, "CONTRIBUTION_TOP");
                        }
                    });
                }
            }
        } else {
            //周榜
            if (mGroupHotTopBean.getData().getControbute_data().getWeek_controbute_list() != null && !mGroupHotTopBean.getData().getControbute_data().isWeekControbute()) {
                // Reached for any position other than 0 and 1, and gated by the weekly list being
                // non-null and isWeekControbute being false.
                holder.tvContributionExplain.setText("周榜");
                myWeekUserBean = mGroupHotTopBean.getData().getControbute_data().getWeek_controbute_list();
                holder.llTopMain.setBackgroundResource(R.mipmap.group_top_week_bg);
                if (myWeekUserBean.size() == 0) {
                    holder.tvTopNullData.setVisibility(View.VISIBLE);
                    holder.tvTopNullData.setText("暂无排行");
                    holder.tvLookMore.setVisibility(View.GONE);
                } else if (myWeekUserBean.size() < 3) {
                    holder.tvLookMore.setVisibility(View.GONE);
                    holder.tvTopNullData.setVisibility(View.GONE);
                } else {
                    holder.tvLookMore.setVisibility(View.VISIBLE);
                    holder.tvTopNullData.setVisibility(View.GONE);
                }
                // Unlike the other two cards, this loop leaves the visibility of the slot groups
                // unchanged.
                for (i = 0; i < myWeekUserBean.size() && i < 3; i++) {
                    Glide.with(mContext)
                            .load(myWeekUserBean.get(i).getAvatar_url())
                            .apply(options)
                            .error(R.mipmap.me_fg_default_head)
                            .placeholder(R.mipmap.me_fg_default_head)
                            .fallback(R.mipmap.me_fg_default_head)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .priority(Priority.HIGH)
                            .circleCrop()
                            .into(getUserHeadView(i, holder));
                    getNameView(i, holder).setText(myWeekUserBean.get(i).getNickname());
                    getContributionValueView(i, holder).setText(myWeekUserBean.get(i).getContribute() + "");
                    getRankingIv(i, holder).setImageResource(getRankingIc(i));

                    getUserHeadView(i, holder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickHeadListener.onClickHead("WEEK_TOP");
                        }
                    });
                }
                // Marks the weekly list as shown on the shared bean.
                mGroupHotTopBean.getData().getControbute_data().setWeekControbute(true);
                if (mOnClickTopLookMoreListener != null && holder.tvLookMore != null) {
                    holder.tvLookMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickTopLookMoreListener.onClickLookMore(position, "WEEK_TOP");
                        }
                    });
                }
                if (mOnClickTopListener != null && holder.tvContributionExplain != null) {
                    holder.tvContributionExplain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClickTopListener.onClickTop(position, "WEEK_TOP");
                        }
                    });
                }
            }
        }

    }

    /**
     * Indexes 0 to 2 map to the three avatar views. Any other index falls back to the first slot,
     * while the name, value and rank getters fall back to the third: getUserHeadView(5) returns
     * ivFirstHead and getNameView(5) returns tvThirdlyName.
     */
    private ImageView getUserHeadView(int position, GroupTopAdapterViewHolder holder) {
        switch (position) {
            case 0:
                return holder.ivFirstHead;
            case 1:
                return holder.ivSecondHead;
            case 2:
                return holder.ivThirdlyHead;
        }
        return holder.ivFirstHead;
    }

    /**
     * Maps index 0 to 2 to the slot's contribution text; any other index returns the third slot.
     */
    private TextView getContributionValueView(int position, GroupTopAdapterViewHolder holder) {
        switch (position) {
            case 0:
                return holder.tvFirstContributionValue;
            case 1:
                return holder.tvSecondContributionValue;
            case 2:
                return holder.tvThirdlyContributionValue;
            default:
                break;
        }
        return holder.tvThirdlyContributionValue;
    }

    /**
     * Maps index 0 to 2 to the slot's name text; any other index returns the third slot.
     */
    private TextView getNameView(int position, GroupTopAdapterViewHolder holder) {
        switch (position) {
            case 0:
                return holder.tvGroupFirstName;
            case 1:
                return holder.tvSecondName;
            case 2:
                return holder.tvThirdlyName;
            default:
                break;
        }
        return holder.tvThirdlyName;
    }

    @Override
    public int getItemCount() {
        // Returns 3 whenever a bean exists, even if its contribution data is null; each bind then
        // returns early in that case.
        return mGroupHotTopBean == null ? 0 : 3;
    }

    /**
     * Maps index 0 to 2 to the slot's rank image view; any other index returns the third.
     */
    private ImageView getRankingIv(int position, GroupTopAdapterViewHolder holder) {
        switch (position) {
            case 0:
                return holder.ivFirstRanking;
            case 1:
                return holder.ivSecondRanking;
            case 2:
                return holder.ivThirdlyRanking;
        }
        return holder.ivThirdlyRanking;
    }

    /**
     * Returns the rank icon for index 0 to 2; any other index gets the third-place icon.
     */
    private int getRankingIc(int position) {
        switch (position) {
            case 0:
                return R.mipmap.top_detail_one_ic;
            case 1:
                return R.mipmap.top_detail_two_ic;
            case 2:
                return R.mipmap.top_detail_three_ic;
            default:
                break;
        }
        return R.mipmap.top_detail_three_ic;
    }


    /**
     * The fields are package-private so that the view binder in the same package can assign and
     * clear them.
     */
    class GroupTopAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llTopMain)
        LinearLayout llTopMain;
        @BindView(R.id.tvContributionExplain)
        TextView tvContributionExplain;
        @BindView(R.id.ivFirstHead)
        ImageView ivFirstHead;
        @BindView(R.id.tvGroupFirstName)
        TextView tvGroupFirstName;
        @BindView(R.id.tvFirstContributionValue)
        TextView tvFirstContributionValue;
        @BindView(R.id.llFirstViewGroup)
        LinearLayout llFirstViewGroup;
        @BindView(R.id.ivSecondHead)
        ImageView ivSecondHead;
        @BindView(R.id.tvSecondName)
        TextView tvSecondName;
        @BindView(R.id.tvSecondContributionValue)
        TextView tvSecondContributionValue;
        @BindView(R.id.llSecondViewGroup)
        LinearLayout llSecondViewGroup;
        @BindView(R.id.ivThirdlyHead)
        ImageView ivThirdlyHead;
        @BindView(R.id.tvThirdlyName)
        TextView tvThirdlyName;
        @BindView(R.id.tvThirdlyContributionValue)
        TextView tvThirdlyContributionValue;
        @BindView(R.id.llThirdlyViewGroup)
        LinearLayout llThirdlyViewGroup;
        @BindView(R.id.tvLookMore)
        TextView tvLookMore;
        @BindView(R.id.ivFirstRanking)
        ImageView ivFirstRanking;
        @BindView(R.id.ivSecondRanking)
        ImageView ivSecondRanking;
        @BindView(R.id.ivThirdlyRanking)
        ImageView ivThirdlyRanking;
        @BindView(R.id.tvTopNullData)
        TextView tvTopNullData;

        public GroupTopAdapterViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view; it must run here, before loadData reads any of
            // them.
            ButterKnife.bind(this, view);
        }
    }


}

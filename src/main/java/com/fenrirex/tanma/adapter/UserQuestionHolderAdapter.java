/*
 * Feeds a RecyclerView either a list of the user's questions or a list of group topics, depending
 * on which constructor or refresh method set the data, and appends one footer row whenever footer
 * data is set. getItemCount and getItemViewType both derive the rows from the same three fields
 * (the two lists and mFooterData), so each refresh method swaps a field first and then notifies
 * the view. onCreateViewHolder inflates one of three layouts by view type. onBindViewHolder fills
 * the matching holder: question rows are styled by ban flags, page type and state, topic rows get
 * an indented title, and the footer shows a progress bar or a tip. Row clicks are passed out
 * through the listener objects given to the constructors.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.GroupTopicListBean;
import com.fenrirex.tanma.bean.UserQuestionBean;
import com.fenrirex.tanma.callback.OnHomeRecyclerViewItemClickListener;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TimeUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserQuestionHolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<UserQuestionBean.DataBean.ListBean> mList;
    private List<GroupTopicListBean.DataBean.TopicListBean> mTopicListBeans;
    private FooterData mFooterData;
    /**
     * Created on first use by dateFormat and then reused for every row.
     */
    private SimpleDateFormat mFormat;
    /**
     * The view type values are 0 for question rows, 1 for the footer and 2 for topic rows;
     * getItemViewType returns only these three.
     */
    public final int TYPE_ONE = 0;
    public final int TYPE_TOPIC = 2;
    public final int TYPE_FOOT = 1;
    /**
     * Written by getItemViewType on each call and read only there.
     */
    private int myPosition;
    /**
     * Compared against "1", "2" and "3" in onBindViewHolder; the topic constructor leaves it null.
     */
    private String pageType;
    public OnStopOfferClickListener mOnStopOfferClickListener;
    public OnHomeRecyclerViewItemClickListener mOnHomeRecyclerViewItemClickListener;

    /**
     * Question-list form: the topic list stays null, so getItemCount sizes rows from mList.
     */
    public UserQuestionHolderAdapter(Context mContext, String pageType, List<UserQuestionBean.DataBean.ListBean> mList, OnHomeRecyclerViewItemClickListener mOnHomeRecyclerViewItemClickListener, OnStopOfferClickListener mOnStopOfferClickListener, FooterData mFooterData) {
        this.mList = mList;
        this.pageType = pageType;
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mOnHomeRecyclerViewItemClickListener = mOnHomeRecyclerViewItemClickListener;
        this.mOnStopOfferClickListener = mOnStopOfferClickListener;
        this.mFooterData = mFooterData;
    }

    /**
     * Topic-list form: mList and pageType stay null, so every non-footer row gets the topic view
     * type.
     */
    public UserQuestionHolderAdapter(Context mContext, List<GroupTopicListBean.DataBean.TopicListBean> mTopicListBeans, OnHomeRecyclerViewItemClickListener mOnHomeRecyclerViewItemClickListener, FooterData mFooterData) {
        this.mTopicListBeans = mTopicListBeans;
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mOnHomeRecyclerViewItemClickListener = mOnHomeRecyclerViewItemClickListener;
        this.mFooterData = mFooterData;
    }

    /**
     * Swaps in the new list reference and redraws every row; getItemCount picks up the new size at
     * once.
     */
    public void refreshList(List<UserQuestionBean.DataBean.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Same as refreshList, but for the topic list.
     */
    public void refreshTopicList(List<GroupTopicListBean.DataBean.TopicListBean> mTopicListBeans) {
        this.mTopicListBeans = mTopicListBeans;
        notifyDataSetChanged();
    }

    /**
     * The footer is always the last position: a footer row that appears is inserted, one that goes
     * is removed, and otherwise only that row is redrawn.
     */
    public void refreshFooterData(FooterData mFooterData) {
        // The count is read before the swap because a footer appearing or going changes it. For
        // example, 5 items with a null footer give 5; after a non-null footer is set the count is
        // 6, so position 5 is inserted.
        int oldCount = getItemCount();
        this.mFooterData = mFooterData;
        if (getItemCount() > oldCount) {
            notifyItemInserted(oldCount);
        } else if (getItemCount() < oldCount) {
            // For example, the old count is 6 with a footer and the new count is 5 without one, so
            // the removed row is index 5, the old last position.
            notifyItemRemoved(oldCount - 1);
        } else {
            // The count is the same, so the footer, if any, is still last and only that row is
            // redrawn.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these three values, so the null at the end is not reached
        // for types from this adapter.
        switch (viewType) {
            case TYPE_ONE:
                return new UserQuestionHolderAdapter.MyUserQuestionViewHolder(mInflater.inflate(R.layout.question_holder_item, parent, false));
            case TYPE_FOOT:
                return new UserQuestionHolderAdapter.UserQuestionListFooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout, parent, false));
            case TYPE_TOPIC:
                return new UserQuestionHolderAdapter.GroupTopicListViewHolder(mInflater.inflate(R.layout.top_list_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is computed again from the position rather than read from the holder, so it
        // matches the current fields.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_ONE:
                // Rows whose entry is null are left as the recycled holder had them.
                if (mList != null && mList.get(position) != null) {
                    UserQuestionHolderAdapter.MyUserQuestionViewHolder myHolder = (UserQuestionHolderAdapter.MyUserQuestionViewHolder) holder;
                    // The listener captures the position from this bind and looks up that row's
                    // question id when clicked.
                    myHolder.llMainItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            if (mOnHomeRecyclerViewItemClickListener != null) {
                                mOnHomeRecyclerViewItemClickListener.onItemClick(position, mList.get(position).getQuestion_id());
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });

                    // Both flags 0 gives an orange title on grey. Only the question banned, on a
                    // non-empty page other than "3", gives a black title, the ban hint and grey.
                    // Anything else gives black on white. Each branch sets all three properties so
                    // a recycled holder keeps no earlier style.
                    if (mList.get(position).getIs_banned() == 0 && mList.get(position).getQuestion_is_banned() == 0) {
                        myHolder.tvQuestionTitle.setTextColor(mContext.getResources().getColor(R.color.orange));
                        myHolder.tvBannedHint.setVisibility(View.GONE);
                        myHolder.llMainItem.setBackgroundResource(R.color.dark_grey4);
                    } else if (!TextUtils.isEmpty(pageType) && !"3".equals(pageType) && mList.get(position).getIs_banned() == 0 && mList.get(position).getQuestion_is_banned() == 1) {
                        myHolder.tvQuestionTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                        myHolder.tvBannedHint.setVisibility(View.VISIBLE);
                        myHolder.llMainItem.setBackgroundResource(R.color.dark_grey4);
                    } else {
                        myHolder.tvQuestionTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                        myHolder.tvBannedHint.setVisibility(View.GONE);
                        myHolder.llMainItem.setBackgroundResource(R.color.white);
                    }

                    myHolder.tvQuestionTitle.setText(mList.get(position).getTitle());
                    // The money value is appended straight after the label string.
                    myHolder.tvQuestionOfferMoney.setText(UIUtils.getString(R.string.question_offer_money_text) + mList.get(position).getMoney());
                    final int questionState = mList.get(position).getStatus();
                    int is_read = mList.get(position).getIs_read();
                    // The unread badge is shown only on pages "1" and "2", and only when is_read
                    // is 1; other pages always hide it.
                    if ("1".equals(pageType) || "2".equals(pageType)) {
                        if (is_read == 1) {
                            myHolder.tvMessageNum.setVisibility(View.VISIBLE);
                        } else {
                            myHolder.tvMessageNum.setVisibility(View.GONE);

                        }
                    } else {
                        myHolder.tvMessageNum.setVisibility(View.GONE);
                    }
                    // Page "2" maps is_solve to the label: 0 shows the answering string, 1 one
                    // fixed text, 2 or 3 another, 4 a third, and any other value the unknown text.
                    // Because of the early return, the state styling and listener code below run
                    // only on other pages.
                    if (pageType.equals("2")) {
                        int is_solve = mList.get(position).getIs_solve();
                        if (is_solve == 0) {
                            myHolder.tvQuestionState.setText(UIUtils.getString(R.string.answer_ing));
                        } else if (is_solve == 1) {
                            myHolder.tvQuestionState.setText("已采纳");
                        } else if (is_solve == 2 || is_solve == 3) {
                            myHolder.tvQuestionState.setText("未采纳");
                        } else if (is_solve == 2 && questionState == 3) {
                            myHolder.tvQuestionState.setText(UIUtils.getString(R.string.closed));
                        } else if (is_solve == 3 && questionState == 3) {
                            myHolder.tvQuestionState.setText(UIUtils.getString(R.string.closed));
                        } else if (is_solve == 4) {
                            myHolder.tvQuestionState.setText("抢答中");
                        } else {
                            myHolder.tvQuestionState.setText("未知操作");
                        }
                        // The date text is set only when the timestamp parses back into a Date.
                        Date date = dateFormat(mList.get(position).getCtime());
                        if (date != null) {
                            String s = TimeUtils.friendlyTime1(UIUtils.getContext(), date);
                            myHolder.tvQuestionDate.setText(s);
                        }
                        return;
                    }
                    // Only a state-0 row on page "1" sets a listener below; any listener left from
                    // the row this holder showed before is dropped first.
                    myHolder.tvQuestionState.setOnClickListener(null);
                    myHolder.tvQuestionState.setClickable(false);
                    //questionState 问题状态 0待认领 1解答中 2已解决 3已关闭
                    switch (questionState) {
                        case 0:
                            if (pageType.equals("1")) {
                                myHolder.tvQuestionState.setBackgroundResource(R.drawable.my_ask_claim_bg);
                                myHolder.tvQuestionState.setTextColor(UIUtils.getColor(R.color.white));
                                myHolder.tvQuestionState.setPadding(UIUtils.dp2px(8), UIUtils.dp2px(3), UIUtils.dp2px(8), UIUtils.dp2px(3));
                                myHolder.tvQuestionState.setText(UIUtils.getString(R.string.stop_offer));
                                // The click listener is attached only in this branch; the next
                                // bind of this holder drops it again.
                                myHolder.tvQuestionState.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        if (mOnStopOfferClickListener != null && questionState == 0) {
                                            // Hands the listener the question id and the state
                                            // view itself.
                                            mOnStopOfferClickListener.onClickStop(mList.get(position).getQuestion_id(), myHolder.tvQuestionState);
                                        }
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                });
                            } else {
                                myHolder.tvQuestionState.setText(UIUtils.getString(R.string.wait_claim));
                            }
                            break;
                        case 1:
                            // A ColorDrawable of 0 is fully transparent, which removes the pill
                            // background this holder may have shown for a state-0 row.
                            myHolder.tvQuestionState.setBackground(new ColorDrawable(0));
                            myHolder.tvQuestionState.setTextColor(UIUtils.getColor(R.color.black2));
                            myHolder.tvQuestionState.setPadding(0, 0, 0, 0);
                            myHolder.tvQuestionState.setText(UIUtils.getString(R.string.answer_ing));
                            break;
                        case 2:
                            myHolder.tvQuestionState.setBackground(new ColorDrawable(0));
                            myHolder.tvQuestionState.setTextColor(UIUtils.getColor(R.color.black2));
                            myHolder.tvQuestionState.setPadding(0, 0, 0, 0);
                            myHolder.tvQuestionState.setText(UIUtils.getString(R.string.resolved));
                            break;
                        case 3:
                            myHolder.tvQuestionState.setBackground(new ColorDrawable(0));
                            myHolder.tvQuestionState.setTextColor(UIUtils.getColor(R.color.black2));
                            myHolder.tvQuestionState.setPadding(0, 0, 0, 0);
                            myHolder.tvQuestionState.setText(UIUtils.getString(R.string.closed));
                            break;
                        default:
                            myHolder.tvQuestionState.setBackground(new ColorDrawable(0));
                            myHolder.tvQuestionState.setTextColor(UIUtils.getColor(R.color.black2));
                            myHolder.tvQuestionState.setPadding(0, 0, 0, 0);
                            myHolder.tvQuestionState.setText("未知操作");
                            break;
                    }
                    Date date = dateFormat(mList.get(position).getCtime());
                    if (date != null) {
                        String s = TimeUtils.friendlyTime1(UIUtils.getContext(), date);
                        myHolder.tvQuestionDate.setText(s);
                    }
                }
                break;
            case TYPE_TOPIC:
                // Topic rows, like question rows, are skipped when the list or the entry is null.
                if (mTopicListBeans != null && mTopicListBeans.get(position) != null) {
                    final UserQuestionHolderAdapter.GroupTopicListViewHolder topicHolder = (UserQuestionHolderAdapter.GroupTopicListViewHolder) holder;
                    // Clicks report the topic's from id and message sequence instead of the
                    // position and question id used by question rows.
                    topicHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (mOnHomeRecyclerViewItemClickListener != null) {
                                mOnHomeRecyclerViewItemClickListener.onItemClick(mTopicListBeans.get(position).getFrom_id(), mTopicListBeans.get(position).getMsg_seq());
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });

                    // Indent the title by the icon's width once it has been measured
                    ViewTreeObserver viewTreeObserver = topicHolder.ivTopListTitle.getViewTreeObserver();
                    // The icon's width is not known until layout. The listener runs before the
                    // next draw, when the width is set.
                    viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            SpannableString spannableString = new SpannableString(mTopicListBeans.get(position).getMessage());
                            // LeadingMarginSpan.Standard(first, rest) indents only the first line,
                            // so the text starts right of the icon and later lines run full width.
                            // For example, an 40px icon plus 5dp at density 2 (10px) gives a 50px
                            // first-line indent.
                            spannableString.setSpan(new LeadingMarginSpan.Standard(topicHolder.ivTopListTitle.getWidth() + UIUtils.dp2px(5), 0),
                                    0,
                                    spannableString.length(),
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            ((GroupTopicListViewHolder) holder).tvTopListTitle.setText(spannableString);
                            ((GroupTopicListViewHolder) holder).tvTopListDiscussion.setText(mTopicListBeans.get(position).getDiscuss_count() + "查看");
                            ((GroupTopicListViewHolder) holder).ivTopListTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                            // Returning false cancels this draw pass, so the next pass draws the
                            // row with the new text.
                            return false;
                        }
                    });
                }
                break;
            case TYPE_FOOT:
                // A null mFooterData means getItemCount has no footer row, so this case is reached
                // only when footer data is set.
                if (mFooterData != null) {
                    if (mFooterData.isShowFooter()) {
                        UserQuestionHolderAdapter.UserQuestionListFooterViewHolder footerViewHolder = (UserQuestionHolderAdapter.UserQuestionListFooterViewHolder) holder;
                        footerViewHolder.loadLayout.setVisibility(View.VISIBLE);
                        // With the progress bar shown, the tip keeps whatever text it last had.
                        if (mFooterData.isShowProgressBar()) {
                            footerViewHolder.pbFooter.setVisibility(View.VISIBLE);
                        } else {
                            footerViewHolder.pbFooter.setVisibility(View.GONE);
                            footerViewHolder.footerTip.setText(mFooterData.getTitle());
                        }
                        footerViewHolder.loadLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NBSActionInstrumentation.onClickEventEnter(view, this);
                                // Both paths close the instrumented click with onClickEventExit; a
                                // fast repeat click leaves early.
                                if (ClickUtil.isFastClick()) {
                                    NBSActionInstrumentation.onClickEventExit();
                                    return;
                                }
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    } else {
                        UserQuestionHolderAdapter.UserQuestionListFooterViewHolder footerViewHolder = (UserQuestionHolderAdapter.UserQuestionListFooterViewHolder) holder;
                        // The footer row stays in the count while showFooter is false; only its
                        // content is hidden.
                        footerViewHolder.loadLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    public interface OnStopOfferClickListener {

        /**
         * Receives the question id and the row's state view from the stop-offer click on a state-0
         * row on page "1".
         */
        void onClickStop(int question_id, TextView tvQuestionState);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 10 questions and a footer the count is 11. Position 10 gives 11 >= 11,
        // so it is the footer, and position 3 is a question row.
        myPosition = position;
        // The last position is the footer only when the count includes it, that is while
        // mFooterData is set.
        if (mFooterData != null && myPosition + 1 >= getItemCount()) {
            return TYPE_FOOT;
        } else if (mTopicListBeans != null) {
            return TYPE_TOPIC;
        } else if (mList != null) {
            return TYPE_ONE;
        }
        return TYPE_ONE;
    }

    @Override
    public int getItemCount() {
        // mList sets the size when it is non-null, otherwise the topic list does. With neither
        // list set the count is 0, or 1 with a footer.
        int size = 0;
        if (mList != null || mTopicListBeans != null) {
            size = (mList != null ? mList.size() : mTopicListBeans.size());
        }
        // The footer adds one row whenever mFooterData is non-null, whether or not showFooter is
        // true.
        size = (mFooterData != null ? size + 1 : size);
        return size;
    }

    /**
     * Takes a time in seconds, formats it as milliseconds to a second-precision string in the
     * default time zone, and parses that string back. It returns null if parsing fails.
     */
    private Date dateFormat(long oldDate) {
        if (mFormat == null)
            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds become milliseconds, for example 1 gives 1000. The boxed Long is accepted by
        // format because it is a Number.
        Long time = oldDate * 1000;
        String d = mFormat.format(time);
        LogUtils.i(d);
        Date date = null;
        try {
            date = mFormat.parse(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Its fields are filled by ButterKnife.bind, which matches them by name to the question-row
     * binder.
     */
    class MyUserQuestionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llMainItem;
        TextView tvQuestionTitle;
        TextView tvQuestionState;
        TextView tvQuestionDate;
        TextView tvQuestionOfferMoney;
        TextView tvMessageNum;
        TextView tvBannedHint;

        public MyUserQuestionViewHolder(View view) {
            super(view);
            // The returned unbinder is not kept, so these fields stay set for the holder's whole
            // life.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's progress bar, tip and clickable load layout, all filled on construction.
     */
    class UserQuestionListFooterViewHolder extends RecyclerView.ViewHolder {

        ProgressBar pbFooter;
        TextView footerTip;
        LinearLayout loadLayout;

        public UserQuestionListFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a topic row's title, discussion count and the icon whose width sets the title indent.
     */
    class GroupTopicListViewHolder extends RecyclerView.ViewHolder {
        TextView tvTopListTitle;
        TextView tvTopListDiscussion;
        ImageView ivTopListTitle;

        public GroupTopicListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

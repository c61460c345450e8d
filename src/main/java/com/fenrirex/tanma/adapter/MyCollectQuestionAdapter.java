/*
 * Feeds a RecyclerView with either a user's collected questions or collected answers, plus an
 * optional footer row for load state. Each constructor fills one of the two lists. getItemCount
 * and onBindViewHolder read the question list first and fall back to the answer list, and a
 * non-null FooterData adds one extra row at the end. getItemViewType marks that last row as the
 * footer, onCreateViewHolder inflates the matching layout, and onBindViewHolder either styles the
 * footer from FooterData or fills a row with title, ban styling, counts, a status label and a
 * relative time. The refresh methods swap the list or footer data and ask the view to redraw.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.MyCollectAnswerBean;
import com.fenrirex.tanma.bean.MyCollectQuestionBean;
import com.fenrirex.tanma.callback.OnHomeRecyclerViewItemClickListener;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TimeUtils;
import com.fenrirex.tanma.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyCollectQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Each constructor fills only one of these two lists. If both are non-null, the question list
     * wins everywhere it is read.
     */
    public List<MyCollectQuestionBean.DataBean.ListBean> mMyCollectQuestionBean;
    public List<MyCollectAnswerBean.DataBean.ListBean> mMyCollectAnswerBean;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The click handlers check this for null before calling, so a null listener makes row clicks
     * do nothing.
     */
    public OnHomeRecyclerViewItemClickListener mOnHomeRecyclerViewItemClickListener;
    public OnStopOfferClickListener mOnStopOfferClickListener;
    /**
     * Null means there is no footer row at all. When set, the last position belongs to the footer.
     */
    private FooterData mFooterData;
    /**
     * Created lazily by dateFormat and then reused for every row.
     */
    private SimpleDateFormat mFormat;
    /**
     * These are the only two values getItemViewType returns, so the null return in
     * onCreateViewHolder is never reached through it.
     */
    public final int TYPE_ONE = 0;
    public final int TYPE_FOOT = 1;
    private int myPosition;
    private String pageType;

    /**
     * Question-list mode. The stop-offer listener is used only by rows whose status is 1 and whose
     * collect count is 0.
     */
    public MyCollectQuestionAdapter(Context context, List<MyCollectQuestionBean.DataBean.ListBean> myCollectQuestionList, OnHomeRecyclerViewItemClickListener onHomeRecyclerViewItemClickListener,
            OnStopOfferClickListener onStopOfferClickListener, FooterData footerData)
    {
        this.mMyCollectQuestionBean = myCollectQuestionList;
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mOnHomeRecyclerViewItemClickListener = onHomeRecyclerViewItemClickListener;
        this.mOnStopOfferClickListener = onStopOfferClickListener;
        this.mFooterData = footerData;
    }
    /**
     * Answer-list mode. No stop-offer listener is stored, and answer rows never show the
     * stop-offer button.
     */
    public MyCollectQuestionAdapter(Context context, List<MyCollectAnswerBean.DataBean.ListBean> myCollectAnswerList, OnHomeRecyclerViewItemClickListener onHomeRecyclerViewItemClickListener,
             FooterData footerData)
    {
        this.mMyCollectAnswerBean = myCollectAnswerList;
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mOnHomeRecyclerViewItemClickListener = onHomeRecyclerViewItemClickListener;
        this.mFooterData = footerData;
    }

    /**
     * Replaces the list reference rather than its contents, then redraws every row. Passing null
     * leaves only the answer list or the footer to display.
     */
    public void refreshList(List<MyCollectQuestionBean.DataBean.ListBean> myCollectBeanList)
    {
        mMyCollectQuestionBean = myCollectBeanList;
        notifyDataSetChanged();
    }

    public void refreshAnswerList(List<MyCollectAnswerBean.DataBean.ListBean> myCollectAnswerBeanList)
    {
        mMyCollectAnswerBean = myCollectAnswerBeanList;
        notifyDataSetChanged();
    }

    /**
     * Redraws only the last position, which is the footer row whenever footer data is non-null.
     * List rows keep their current binding.
     */
    public void refreshFooterData(FooterData mFooterData)
    {
        this.mFooterData = mFooterData;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (viewType)
        {
            case TYPE_ONE:
                // Inflated against parent without attaching (false), so layout params come from
                // the parent while the RecyclerView does the attaching.
                return new MyCollectQuestionViewHolder(mInflater.inflate(R.layout.my_collect_question_item, parent, false));
            case TYPE_FOOT:
                return new UserQuestionListFooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout, parent, false));
        }
        // Reached only for a view type other than the two constants.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The footer check comes first because the footer position has no entry in either list.
        // With 5 items the footer sits at position 5, and get(5) would go past the end of the
        // list.
        if (getItemViewType(position) == TYPE_FOOT)
        {
            if (mFooterData != null)
            {
                // When the footer is hidden, its load layout is set to GONE, so a recycled footer
                // holder does not keep an earlier visible state.
                if (mFooterData.isShowFooter())
                {
                    // The cast holds because a TYPE_FOOT position always gets a holder built by
                    // the TYPE_FOOT branch of onCreateViewHolder.
                    final UserQuestionListFooterViewHolder footerViewHolder = (UserQuestionListFooterViewHolder) holder;
                    footerViewHolder.loadLayout.setVisibility(View.VISIBLE);
                    // While the progress bar shows, footerTip keeps whatever text it had. The
                    // FooterData title is written only when the bar is hidden.
                    if (mFooterData.isShowProgressBar())
                    {
                        footerViewHolder.pbFooter.setVisibility(View.VISIBLE);
                    } else
                    {
                        footerViewHolder.pbFooter.setVisibility(View.GONE);
                        footerViewHolder.footerTip.setText(mFooterData.getTitle());
                    }
                    footerViewHolder.loadLayout.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (ClickUtil.isFastClick())
                            {
                                return;
                            }
                        }
                    });
                } else
                {
                    ((UserQuestionListFooterViewHolder) holder).loadLayout.setVisibility(View.GONE);
                }
            }
        } else
        {
            // In question mode the adapter position is used directly as the list index. This
            // matches because the footer, if any, sits after all items.
            if (mMyCollectQuestionBean != null)
            {
                final MyCollectQuestionAdapter.MyCollectQuestionViewHolder myCollectQuestionViewHolder = (MyCollectQuestionAdapter.MyCollectQuestionViewHolder) holder;
                // The listener captures the position from this bind and reports the collect
                // question id of that entry.
                myCollectQuestionViewHolder.llCollectQuestionMainItem.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (mOnHomeRecyclerViewItemClickListener != null)
                        {
                            mOnHomeRecyclerViewItemClickListener.onItemClick(position, mMyCollectQuestionBean.get(position).getCollect_question_id());
                        }
                    }
                });
                // An is_banned value of exactly 0 gets the notice styling: an orange title holding
                // a fixed notice text, a grey row background and the hint hidden. Any other value
                // restores black text on white.
                if (mMyCollectQuestionBean.get(position).getIs_banned() == 0)
                {
                    myCollectQuestionViewHolder.tvMyCollectQuestionTitle.setTextColor(mContext.getResources().getColor(R.color.orange));
                    myCollectQuestionViewHolder.tvMyCollectBannedHint.setVisibility(View.GONE);
                    myCollectQuestionViewHolder.tvMyCollectQuestionTitle.setText("提问涉嫌违规，现已封禁");
                    myCollectQuestionViewHolder.llCollectQuestionMainItem.setBackgroundResource(R.color.dark_grey4);
                } else
                {
                    myCollectQuestionViewHolder.tvMyCollectQuestionTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                    myCollectQuestionViewHolder.tvMyCollectBannedHint.setVisibility(View.GONE);
                    myCollectQuestionViewHolder.llCollectQuestionMainItem.setBackgroundResource(R.color.white);
                }
                // This runs after the banned branch and is skipped for banned items, so the banned
                // notice set above stays.
                if (mMyCollectQuestionBean.get(position).getIs_banned() != 0)
                myCollectQuestionViewHolder.tvMyCollectQuestionTitle.setText(mMyCollectQuestionBean.get(position).getTitle());
                // Shows the collected count over the target count. For example, 2 and 5 give "2/5"
                // followed by the fixed suffix.
                myCollectQuestionViewHolder.tvMyCollectAnswerNum.setText(mMyCollectQuestionBean.get(position).getCollect_question_collect_num() + "/" + mMyCollectQuestionBean.get(position).getCollect_num() + "人回答");
                final int status = mMyCollectQuestionBean.get(position).getStatus();// 状态： 1:悬赏中; 2:结束; 3:关闭
                // An is_read value of exactly 1 shows the message marker. 0 or any other value
                // hides it.
                if (mMyCollectQuestionBean.get(position).getIs_read() == 1)
                {
                    myCollectQuestionViewHolder.tvMyCollectMessageNum.setVisibility(View.VISIBLE);
                } else
                {
                    myCollectQuestionViewHolder.tvMyCollectMessageNum.setVisibility(View.GONE);
                }
                // A recycled holder may still carry the stop-offer listener of another item
                myCollectQuestionViewHolder.tvMyCollectQuestionState.setOnClickListener(null);
                // Each branch sets background, text color, padding and text together, because a
                // recycled holder may still carry the button styling from case 1.
                switch (status)
                {
                    case 1:
                    {
                        // Only an open question with no collected answers gets the stop-offer
                        // button: a drawable background, white text, and 8dp by 3dp padding
                        // converted to pixels.
                        if (mMyCollectQuestionBean.get(position).getCollect_question_collect_num() == 0)
                        {
                            myCollectQuestionViewHolder.tvMyCollectQuestionState.setBackgroundResource(R.drawable.my_ask_claim_bg);
                            myCollectQuestionViewHolder.tvMyCollectQuestionState.setTextColor(UIUtils.getColor(R.color.white));
                            myCollectQuestionViewHolder.tvMyCollectQuestionState.setPadding(UIUtils.dp2px(8), UIUtils.dp2px(3), UIUtils.dp2px(8), UIUtils.dp2px(3));
                            myCollectQuestionViewHolder.tvMyCollectQuestionState.setText(UIUtils.getString(R.string.collect_stop_offer));
                            myCollectQuestionViewHolder.tvMyCollectQuestionState.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    if (mOnStopOfferClickListener != null)
                                    {
                                        // Passes the row's state view along with the id, giving
                                        // the callee direct access to this row's label.
                                        mOnStopOfferClickListener.onClickStop(mMyCollectQuestionBean.get(position).getCollect_question_id(), myCollectQuestionViewHolder.tvMyCollectQuestionState);
                                    }
                                }
                            });
                        } else
                        {
                            // With one or more collected answers the label returns to plain text.
                            // Its click listener stays null from the reset above.
                            myCollectQuestionViewHolder.tvMyCollectQuestionState.setBackground(new ColorDrawable(Color.TRANSPARENT));
                            myCollectQuestionViewHolder.tvMyCollectQuestionState.setTextColor(UIUtils.getColor(R.color.black2));
                            myCollectQuestionViewHolder.tvMyCollectQuestionState.setPadding(0, 0, 0, 0);
                            myCollectQuestionViewHolder.tvMyCollectQuestionState.setText(UIUtils.getString(R.string.question_collecting));
                        }
                    }
                    break;
                    case 2:
                    {
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setBackground(new ColorDrawable(Color.TRANSPARENT));
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setTextColor(UIUtils.getColor(R.color.black2));
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setPadding(0, 0, 0, 0);
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setText(UIUtils.getString(R.string.collect_end));
                    }
                    break;
                    case 3:
                    {
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setBackground(new ColorDrawable(Color.TRANSPARENT));
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setTextColor(UIUtils.getColor(R.color.black2));
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setPadding(0, 0, 0, 0);
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setText(UIUtils.getString(R.string.collect_closed));
                    }
                    break;
                    default:
                    {
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setBackground(new ColorDrawable(Color.TRANSPARENT));
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setTextColor(UIUtils.getColor(R.color.black2));
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setPadding(0, 0, 0, 0);
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setText("未知操作");
                    }
                    break;
                }
                // ctime is read as seconds. If dateFormat returns null, the date view is not
                // updated.
                Date date = dateFormat(mMyCollectQuestionBean.get(position).getCtime());
                if (date != null)
                {
                    String ctime1 = TimeUtils.friendlyTime1(UIUtils.getContext(), date);
                    myCollectQuestionViewHolder.tvMyCollectQuestionDate.setText(ctime1);
                }
            }else if (mMyCollectAnswerBean != null){
                // Answer mode uses the same row layout and holder, but reads different fields of
                // the answer bean.
                final MyCollectQuestionAdapter.MyCollectQuestionViewHolder myCollectQuestionViewHolder = (MyCollectQuestionAdapter.MyCollectQuestionViewHolder) holder;
                myCollectQuestionViewHolder.llCollectQuestionMainItem.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (mOnHomeRecyclerViewItemClickListener != null)
                        {
                            mOnHomeRecyclerViewItemClickListener.onItemClick(position, mMyCollectAnswerBean.get(position).getCollect_question_id());
                        }
                    }
                });
                // Three cases are checked in order. An is_banned of 0 shows the notice text.
                // Otherwise a collect_question_is_banned of 0 keeps the real title but shows the
                // banned hint on grey. Any other combination gives the plain white row.
                if (mMyCollectAnswerBean.get(position).getIs_banned() == 0)//收藏的问题封禁
                {
                    myCollectQuestionViewHolder.tvMyCollectQuestionTitle.setTextColor(mContext.getResources().getColor(R.color.orange));
                    myCollectQuestionViewHolder.tvMyCollectBannedHint.setVisibility(View.GONE);
                    myCollectQuestionViewHolder.tvMyCollectQuestionTitle.setText("问题涉嫌违规，现已封禁");
                    myCollectQuestionViewHolder.llCollectQuestionMainItem.setBackgroundResource(R.color.dark_grey4);
                }else if (mMyCollectAnswerBean.get(position).getCollect_question_is_banned() == 0){//用户问题封禁
                    myCollectQuestionViewHolder.tvMyCollectQuestionTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                    myCollectQuestionViewHolder.tvMyCollectBannedHint.setVisibility(View.VISIBLE);
                    myCollectQuestionViewHolder.llCollectQuestionMainItem.setBackgroundResource(R.color.dark_grey4);
                }
                else
                {
                    myCollectQuestionViewHolder.tvMyCollectQuestionTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                    myCollectQuestionViewHolder.tvMyCollectBannedHint.setVisibility(View.GONE);
                    myCollectQuestionViewHolder.llCollectQuestionMainItem.setBackgroundResource(R.color.white);
                }
                // The title comes from the bean whenever is_banned is non-zero, including the
                // hinted grey row. Only the first case keeps the notice text.
                if (mMyCollectAnswerBean.get(position).getIs_banned() != 0)
                myCollectQuestionViewHolder.tvMyCollectQuestionTitle.setText(mMyCollectAnswerBean.get(position).getTitle());
                // The count view is reused here for the reward pool amount: the fixed label
                // followed by the value.
                myCollectQuestionViewHolder.tvMyCollectAnswerNum.setText("悬赏池金额："+mMyCollectAnswerBean.get(position).getCollect_money());
                // Status is taken from the collected question's status field, not from a status of
                // the answer itself.
                final int status = mMyCollectAnswerBean.get(position).getCollect_question_status();// 状态： 1:悬赏中; 2:结束; 3:关闭
                if (mMyCollectAnswerBean.get(position).getIs_read() == 1)
                {
                    myCollectQuestionViewHolder.tvMyCollectMessageNum.setVisibility(View.VISIBLE);
                } else
                {
                    myCollectQuestionViewHolder.tvMyCollectMessageNum.setVisibility(View.GONE);
                }
               // Unlike question mode, status 1 always shows the plain collecting label here, and
               // no stop-offer button is ever offered.
               switch (status)
                {
                    case 1:
                    {
                            myCollectQuestionViewHolder.tvMyCollectQuestionState.setBackground(new ColorDrawable(Color.TRANSPARENT));
                            myCollectQuestionViewHolder.tvMyCollectQuestionState.setTextColor(UIUtils.getColor(R.color.black2));
                            myCollectQuestionViewHolder.tvMyCollectQuestionState.setPadding(0, 0, 0, 0);
                            myCollectQuestionViewHolder.tvMyCollectQuestionState.setText(UIUtils.getString(R.string.question_collecting));
                    }
                    break;
                    case 2:
                    {
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setBackground(new ColorDrawable(Color.TRANSPARENT));
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setTextColor(UIUtils.getColor(R.color.black2));
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setPadding(0, 0, 0, 0);
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setText(UIUtils.getString(R.string.collect_end));
                    }
                    break;
                    case 3:
                    {
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setBackground(new ColorDrawable(Color.TRANSPARENT));
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setTextColor(UIUtils.getColor(R.color.black2));
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setPadding(0, 0, 0, 0);
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setText(UIUtils.getString(R.string.collect_closed));
                    }
                    break;
                    default:
                    {
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setBackground(new ColorDrawable(Color.TRANSPARENT));
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setTextColor(UIUtils.getColor(R.color.black2));
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setPadding(0, 0, 0, 0);
                        myCollectQuestionViewHolder.tvMyCollectQuestionState.setText("未知操作");
                    }
                    break;
                }
                Date date = dateFormat(mMyCollectAnswerBean.get(position).getCtime());
                if (date != null)
                {
                    String ctime1 = TimeUtils.friendlyTime1(UIUtils.getContext(), date);
                    myCollectQuestionViewHolder.tvMyCollectQuestionDate.setText(ctime1);
                }
            }
        }
    }
    /**
     * Supplied through the question-mode constructor. It receives the collect question id and the
     * row's state TextView.
     */
    public interface OnStopOfferClickListener
    {
        void onClickStop(int collectQuestionId, TextView tvMyCollectQuestionState);
    }

    // The last item is the footer whenever footer data is set
    @Override
    public int getItemViewType(int position)
    {
        myPosition = position;
        if (mFooterData != null && myPosition + 1 >= getItemCount())
        {
            return TYPE_FOOT;
        }
        return TYPE_ONE;
    }
    /**
     * Turns a timestamp in seconds into a Date. It multiplies by 1000 in long arithmetic (90
     * becomes 90000 ms), formats at second precision, then parses the text back with the same
     * formatter. A parse failure is printed and null is returned.
     */
    private Date dateFormat(long ctime)
    {
        if (mFormat == null)
        {
            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        // The formatted text is logged before it is parsed back.
        String format = mFormat.format(ctime * 1000);
        LogUtils.i(format);
        Date date = null;
        try
        {
            date = mFormat.parse(format);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        return date;
    }
    /**
     * Counts the question list when present, otherwise the answer list, otherwise 0. Footer data
     * adds one, so with no list but a footer the count is 1 and position 0 is the footer.
     */
    @Override
    public int getItemCount()
    {
        int size = 0;
        if (mMyCollectQuestionBean == null && mMyCollectAnswerBean == null)
        {
            size = 0;
        }else if (mMyCollectQuestionBean != null){
            size = mMyCollectQuestionBean.size();
        }else if (mMyCollectAnswerBean != null){
            size = mMyCollectAnswerBean.size();
        }
        size = mFooterData == null ? size : size + 1;
        return size;
    }

    class MyCollectQuestionViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.llCollectQuestionMainItem)
        LinearLayout llCollectQuestionMainItem;
        @BindView(R.id.tvMyCollectQuestionTitle)
        TextView tvMyCollectQuestionTitle;
        @BindView(R.id.tvMyCollectQuestionState)
        TextView tvMyCollectQuestionState;
        @BindView(R.id.tvMyCollectQuestionDate)
        TextView tvMyCollectQuestionDate;
        @BindView(R.id.tvMyCollectAnswerNum)
        TextView tvMyCollectAnswerNum;
        @BindView(R.id.tvMyCollectMessageNum)
        TextView tvMyCollectMessageNum;
        @BindView(R.id.tvMyCollectBannedHint)
        TextView tvMyCollectBannedHint;

        public MyCollectQuestionViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer holder. loadLayout is the view that onBindViewHolder shows, hides and gives a click
     * listener.
     */
    class UserQuestionListFooterViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.pbFooter)
        ProgressBar pbFooter;
        @BindView(R.id.footerTip)
        TextView footerTip;
        @BindView(R.id.load_layout)
        LinearLayout loadLayout;

        public UserQuestionListFooterViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

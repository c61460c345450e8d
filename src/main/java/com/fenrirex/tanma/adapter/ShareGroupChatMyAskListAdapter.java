/*
 * Lists the user's questions in a RecyclerView, with an optional footer row after them that shows
 * load state. getItemCount adds one row whenever footer data is set, and getItemViewType marks the
 * last row as the footer. onCreateViewHolder and onBindViewHolder both branch on that type.
 * refreshFooterData swaps the footer state and redraws only the last row. Question rows show
 * title, offered money, a status label and a friendly creation time, and a card tap reports the
 * position and question id.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.FooterData;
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

/**
 * 分享问答 我的问题列表
 */
public class ShareGroupChatMyAskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the position last passed to getItemViewType and is only read there.
     */
    private int myPosition;
    private List<UserQuestionBean.DataBean.ListBean> mList;
    public OnHomeRecyclerViewItemClickListener mOnHomeRecyclerViewItemClickListener;
    private LayoutInflater mInflater;
    private FooterData mFooterData;
    private SimpleDateFormat mFormat;

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public final int TYPE_ONE = 0;
    public final int TYPE_FOOT = 1;

    public ShareGroupChatMyAskListAdapter(Context context, List<UserQuestionBean.DataBean.ListBean> mList,
                                          OnHomeRecyclerViewItemClickListener mOnHomeRecyclerViewItemClickListener, FooterData data) {
        this.mList = mList;
        this.mOnHomeRecyclerViewItemClickListener = mOnHomeRecyclerViewItemClickListener;
        mInflater = LayoutInflater.from(context);
        this.mFooterData = data;
    }

    /**
     * With 5 questions and a footer the count is 6, so position 5, the footer, is redrawn.
     */
    public void refreshFooterData(FooterData data) {
        mFooterData = data;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ONE:
                return new MyAskListViewHolder(mInflater.inflate(R.layout.share_group_chat_my_ask_item, parent, false));
            case TYPE_FOOT:
                return new MyAskListFooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == TYPE_FOOT) {
            // Null footer data leaves the footer views unchanged.
            if (mFooterData == null) return;

            if (mFooterData.isShowFooter()) {
                MyAskListFooterViewHolder footerView = (MyAskListFooterViewHolder) holder;
                footerView.loadLayout.setVisibility(View.VISIBLE);
                // While the progress bar is shown, the tip keeps its previous text; it is updated
                // only when the bar is hidden.
                if (mFooterData.isShowProgressBar()) {
                    footerView.pbFooter.setVisibility(View.VISIBLE);
                } else {
                    footerView.pbFooter.setVisibility(View.GONE);
                    footerView.footerTip.setText(mFooterData.getTitle());
                }

                footerView.loadLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        if (ClickUtil.isFastClick()) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

            } else {
                MyAskListFooterViewHolder footerView = (MyAskListFooterViewHolder) holder;
                footerView.loadLayout.setVisibility(View.GONE);
            }
        } else {
            // A null list or entry leaves the recycled row's views as previously bound.
            if (mList == null || mList.get(position) == null)
                return;

            final MyAskListViewHolder mHolder = (MyAskListViewHolder) holder;

            // The listener captures the bound position and reads the question id from mList at tap
            // time.
            mHolder.cvMainItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (mOnHomeRecyclerViewItemClickListener != null) {
                        mOnHomeRecyclerViewItemClickListener.onItemClick(position, mList.get(position).getQuestion_id());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            mHolder.tvQuestionTitle.setText(mList.get(position).getTitle());
            // The money value is appended to the prefix string resource, so a prefix followed by
            // 20 displays the prefix then "20".
            mHolder.tvQuestionOfferMoney.setText(UIUtils.getString(R.string.question_offer_money_text) + mList.get(position).getMoney());

            int status = mList.get(position).getStatus();//问答状态

            // Status codes 0 to 3 map to string resources, and any other value shows a fixed
            // fallback label.
            switch (status) {
                case 0:
                    mHolder.tvQuestionState.setText(UIUtils.getString(R.string.wait_claim));
                    break;
                case 1:
                    mHolder.tvQuestionState.setText(UIUtils.getString(R.string.answer_ing));
                    break;
                case 2:
                    mHolder.tvQuestionState.setText(UIUtils.getString(R.string.resolved));
                    break;
                case 3:
                    mHolder.tvQuestionState.setText(UIUtils.getString(R.string.closed));
                    break;
                default:
                    mHolder.tvQuestionState.setText("未知操作");
            }

            // ctime is in seconds; dateFormat turns it into a Date.
            Date date = dateFormat(mList.get(position).getCtime());
            // If conversion fails the date text keeps whatever the recycled view held.
            if (date != null) {
                String timeV1 = TimeUtils.friendlyTime1(UIUtils.getContext(), date);
                mHolder.tvQuestionDate.setText(timeV1);
            }
        }
    }

    /**
     * Multiplies the seconds by 1000 to get milliseconds, so 90 becomes 90000. It formats that
     * with a pattern in the default time zone, then parses the text back into a Date. The pattern
     * has no millisecond field, but the input is whole seconds, so nothing is lost. A parse
     * failure prints the stack trace and returns null. The formatter is created on first use and
     * reused.
     */
    private Date dateFormat(long serviceTime) {
        if (mFormat == null) {
            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        // The boxed Long works because DateFormat.format(Object) accepts a Number as milliseconds.
        Long mTime = serviceTime * 1000;
        String d1 = mFormat.format(mTime);
        LogUtils.i(d1);
        Date date1 = null;
        try {
            date1 = mFormat.parse(d1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }


    @Override
    public int getItemCount() {
        // A null list gives 0 even when footer data exists; otherwise, for example, 5 questions
        // plus a footer give 6.
        return mList == null ? 0 : mList.size() + ((mFooterData != null) ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        myPosition = position;
        // Any position at or past the last index is the footer; with no footer data every row is a
        // question row.
        if (mFooterData != null && myPosition + 1 >= getItemCount()) {
            return TYPE_FOOT;
        } else {
            return TYPE_ONE;
        }
    }

    /**
     * Question row holder; ButterKnife fills its fields in the constructor.
     */
    class MyAskListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvQuestionTitle)
        TextView tvQuestionTitle;
        @BindView(R.id.tvQuestionState)
        TextView tvQuestionState;
        @BindView(R.id.tvQuestionDate)
        TextView tvQuestionDate;
        @BindView(R.id.tvQuestionOfferMoney)
        TextView tvQuestionOfferMoney;
        @BindView(R.id.cvMainItem)
        CardView cvMainItem;


        public MyAskListViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer row holder whose progress bar, tip and layout are toggled by the footer branch of
     * onBindViewHolder.
     */
    class MyAskListFooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pbFooter)
        ProgressBar pbFooter;
        @BindView(R.id.footerTip)
        TextView footerTip;
        @BindView(R.id.load_layout)
        LinearLayout loadLayout;


        public MyAskListFooterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}

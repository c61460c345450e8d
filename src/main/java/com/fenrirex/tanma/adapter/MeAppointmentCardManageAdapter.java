/*
 * Feeds a RecyclerView with appointment card rows and, when footer data is supplied, one trailing
 * load-more footer row. getItemCount adds one slot for the footer, getItemViewType sends the last
 * slot to it, and onCreateViewHolder and onBindViewHolder switch on that type. Card rows read
 * title, money, deduction, read flag, status and creation time from the shared list, and the type
 * string given at construction picks the status wording. Tapping a card passes its reservation id
 * and position to the listener. refreshState swaps the list and redraws one row.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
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
import com.fenrirex.tanma.bean.HotTopAppointmentCardBean;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的预约卡 -- adapter
 */
public class MeAppointmentCardManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HotTopAppointmentCardBean.DataBean.ReservationListBean> dataBeans;
    private LayoutInflater mInflater;
    /**
     * View type values returned by getItemViewType; TYPE_FOOT is returned only for the final slot,
     * and only when mFooterData is non-null.
     */
    public final int TYPE_ONE = 0, TYPE_FOOT = 1;
    private FooterData mFooterData;
    /**
     * Last position passed to getItemViewType. setTime reads the card at this index, so it relies
     * on onBindViewHolder calling getItemViewType(position) just before it.
     */
    private int myPosition;
    /**
     * Created on the first setTime call and reused for every later row.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Selects the status wording in onBindViewHolder: "manage" maps statuses 1 and 0, "userCard"
     * maps 1 to 4, and any other value leaves tv_state untouched.
     */
    private String type;//预约卡类型

    /**
     * Receives a card tap with the card's reservation id and adapter position.
     */
    public interface OnClickItemListener {
        void onClickItem(int reservationId, int position);
    }

    public OnClickItemListener mOnClickItemListener;

    /**
     * Passing null for mFooterData removes the footer slot entirely, because getItemCount and
     * getItemViewType both check it.
     */
    public MeAppointmentCardManageAdapter(Context context, List<HotTopAppointmentCardBean.DataBean.ReservationListBean> dataBeans, FooterData mFooterData, String type, OnClickItemListener mOnClickItemListener) {
        mInflater = LayoutInflater.from(context);
        this.dataBeans = dataBeans;
        this.mFooterData = mFooterData;
        this.type = type;
        this.mOnClickItemListener = mOnClickItemListener;
    }

    /**
     * Replaces the whole list reference but notifies only the given position, so it suits changes
     * confined to that one row.
     */
    public void refreshState(int position, List<HotTopAppointmentCardBean.DataBean.ReservationListBean> data) {
        this.dataBeans = data;
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ONE://预约卡列表
                // Inflated against the parent with attachToRoot false, so the layout params from
                // the XML apply and RecyclerView attaches the row itself.
                View view = mInflater.inflate(R.layout.appointment_card_manage_item, parent, false);
                holder = new AppointmentCardViewHolder(view);
                break;
            case TYPE_FOOT://加载更多
                View footerView = mInflater.inflate(R.layout.home_rc_footer_layout, parent, false);
                holder = new MyFooterViewHolder(footerView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Besides choosing the branch, this call stores position in myPosition, which setTime then
        // reads on the card path.
        switch (getItemViewType(position)) {
            case TYPE_ONE:
                if (dataBeans != null) {
                    AppointmentCardViewHolder mHolder = (AppointmentCardViewHolder) holder;
                    mHolder.tvAppointmentCardTitle.setText(dataBeans.get(position).getTitle());   //预约卡名称
                    // Money is converted to a double and truncated toward zero, so a value of 99.9
                    // shows as 99.
                    mHolder.tv_manage_pay_money.setText("" + Double.valueOf(dataBeans.get(position).getMoney()).intValue());  //预约卡卡费用
                    mHolder.tvAppointmentCardDate.setText(setTime());//预约卡创建时间
                    // The deduction is truncated the same way, so 50.5 yields "抵50元线下咨询费".
                    mHolder.tv_deductionMoney.setText("抵" + String.valueOf(Double.valueOf(dataBeans.get(position).getDeduction_money()).intValue()) + "元线下咨询费");//预约卡减免限制
                    // is_read 0 hides the unread badge and 1 shows it. Any other value leaves the
                    // visibility the recycled view already had.
                    if (dataBeans.get(position).getIs_read() == 0)//未读消息
                        mHolder.tvAppointmentMessageNum.setVisibility(View.GONE);
                    else if (dataBeans.get(position).getIs_read() == 1) {
                        mHolder.tvAppointmentMessageNum.setVisibility(View.VISIBLE);
                    }
                    if (type.equals("manage")) {//预约卡管理预约卡状态
                        if (dataBeans.get(position).getStatus() == 1) {//上架
                            mHolder.tv_state.setText("已上架");
                        } else if (dataBeans.get(position).getStatus() == 0) {//下架
                            mHolder.tv_state.setText("已下架");
                        }
                    } else if (type.equals("userCard")) {//用户预约卡状态
                        switch (dataBeans.get(position).getStatus()) {
                            case 1://等待
                                mHolder.tv_state.setText("待确认");
                                break;
                            case 2://确认
                                mHolder.tv_state.setText("已确认");
                                break;
                            case 3://拒绝
                                mHolder.tv_state.setText("已拒绝");
                                // Refused and refunded statuses also switch the text to dark grey.
                                mHolder.tv_state.setTextColor(UIUtils.getColor(R.color.dark_grey));
                                break;
                            case 4://退款
                                mHolder.tv_state.setText("已退款");
                                mHolder.tv_state.setTextColor(UIUtils.getColor(R.color.dark_grey));
                                break;
                        }
                    }

                    // The listener captures the bound position, while the reservation id is read
                    // from dataBeans when the tap happens.
                    mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnClickItemListener.onClickItem(dataBeans.get(position).getReservation_id(), position);
                        }
                    });
                }
                break;
            case TYPE_FOOT://加载更多
                if (mFooterData != null) {
                    MyFooterViewHolder mHolder = (MyFooterViewHolder) holder;
                    // When the footer is shown, it displays either the spinner or, with the
                    // spinner hidden, the tip title from mFooterData.
                    if (mFooterData.isShowFooter()) {
                        mHolder.loadLayout.setVisibility(View.VISIBLE);
                        if (mFooterData.isShowProgressBar()) {
                            mHolder.pbFooter.setVisibility(View.VISIBLE);
                        } else {
                            mHolder.pbFooter.setVisibility(View.GONE);
                            mHolder.footerTip.setText(mFooterData.getTitle());
                        }
                        mHolder.loadLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick()) {
                                    return;
                                }
                            }
                        });
                    } else {
                        mHolder.loadLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * 预约卡创建时间
     */
    public String setTime() {
        // Takes ctime as seconds, converts it to milliseconds and formats it as month, day, hour
        // and minute in the default locale and time zone.
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        }
        // The L suffix keeps the product in long arithmetic. In int, any ctime above 2147483
        // seconds would wrap when multiplied by 1000.
        long time = dataBeans.get(myPosition).getCtime() * 1000L;
        return simpleDateFormat.format(new Date(time));
    }

    @Override
    public int getItemViewType(int position) {
        myPosition = position;
        // The last position is treated as the footer only when mFooterData is non-null; otherwise
        // every position is a card.
        if (mFooterData != null && myPosition + 1 >= getItemCount()) {
            // Example: with 5 cards and footer data the count is 6, so position 5 (5 + 1 >= 6) is
            // the footer.
            return TYPE_FOOT;
        }
        return TYPE_ONE;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards, so footer data alone still yields one row, the footer.
        int count = (dataBeans == null ? 0 : dataBeans.size());
        count += (mFooterData == null ? 0 : 1);
        return count;
    }

    /**
     * Holder for one card row. Its fields are filled by ButterKnife.bind in the constructor
     * through the matching ViewBinder.
     */
    class AppointmentCardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvAppointmentCardTitle)
        TextView tvAppointmentCardTitle;//预约卡名称
        @BindView(R.id.tv_state)
        TextView tv_state;//预约卡状态
        @BindView(R.id.tvAppointmentCardDate)
        TextView tvAppointmentCardDate;//预约卡时间
        @BindView(R.id.tv_manage_pay_money)
        TextView tv_manage_pay_money;//预约卡费用
        @BindView(R.id.cvMainItem)
        LinearLayout cvMainItem;//预约卡管理item
        @BindView(R.id.tv_deductionMoney)
        TextView tv_deductionMoney;//预约卡减免费用
        @BindView(R.id.tvAppointmentMessageNum)
        TextView tvAppointmentMessageNum;//预约卡未读消息数目

        public AppointmentCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the load-more footer. Its three views are bound the same way in the constructor.
     */
    class MyFooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pbFooter)
        ProgressBar pbFooter;
        @BindView(R.id.footerTip)
        TextView footerTip;
        @BindView(R.id.load_layout)
        LinearLayout loadLayout;

        public MyFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

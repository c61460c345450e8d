/*
 * Shows a list of appointment cards, optionally followed by one footer row, in a RecyclerView.
 * getItemCount adds one row when footer data exists, getItemViewType marks the last row as footer
 * in that case and records the position it was asked about in myPosition, and onBindViewHolder
 * reads that type before filling either a card holder or the footer holder. setTime depends on
 * this order: it formats the time of the card at myPosition, which matches the bound row because
 * getItemViewType(position) runs at the start of the bind. Card taps reach the constructor's
 * listener as the row's reservation id.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GroupAppointmentCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HotTopAppointmentCardBean.DataBean.ReservationListBean> dataBeans;
    private LayoutInflater mInflater;
    /**
     * getItemViewType returns only these two codes, so the default branch in onCreateViewHolder is
     * not reached.
     */
    final public int TYPE_ONE = 0;
    final public int TYPE_FOOT = 1;
    /**
     * When null the list has no footer row; when set it adds one row whose content is read again
     * on every footer bind.
     */
    private FooterData mFooterData;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Last position passed to getItemViewType; setTime reads it to choose which card's time to
     * format.
     */
    private int myPosition;

    public OnClickCardItemListener mOnClickCardItemListener;

    public interface OnClickCardItemListener {
        void onCardClick(int reservation_id);
    }

    /**
     * The list is stored as given, so items the caller adds or removes change getItemCount
     * directly.
     */
    public GroupAppointmentCardAdapter(Context context, List<HotTopAppointmentCardBean.DataBean.ReservationListBean> dataBeans, FooterData footerData, OnClickCardItemListener onClickCardItemListener) {
        mInflater = LayoutInflater.from(context);
        this.dataBeans = dataBeans;
        mFooterData = footerData;
        mOnClickCardItemListener = onClickCardItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case TYPE_ONE:
                view = mInflater.inflate(R.layout.share_group_chat_appointment_card_item,
                        parent, false);
                viewHolder = new AppointmentCardViewHolder(view);
                break;
            case TYPE_FOOT:
                view = mInflater.inflate(R.layout.home_rc_footer_layout,
                        parent, false);
                viewHolder = new MyFooterViewHolder(view);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Branches on the row type: card rows take their text from the bean at the same position,
        // and the footer row reflects mFooterData.
        switch (getItemViewType(position)) {
            case TYPE_ONE:
                if (dataBeans == null) {
                    return;
                }
                AppointmentCardViewHolder viewHolder = (AppointmentCardViewHolder) holder;
                viewHolder.tvAppointmentCardTitle.setText(dataBeans.get(position).getTitle());
                //小数点取整
                viewHolder.tvAppointmentOfferMoney.setText("¥" + Double.valueOf(dataBeans.get(position).getMoney()).intValue());
                // setTime takes no position; it uses myPosition, set by the getItemViewType call
                // at the top of this method.
                viewHolder.tvAppointmentCardDate.setText(setTime());
                // intValue drops fractions toward zero, as for the fee above: a deduction of 20.5
                // shows 抵20元线下咨询费.
                viewHolder.tvAppointmentDeductionMoney.setText("抵" + Double.valueOf(dataBeans.get(position).getDeduction_money()).intValue() + "元线下咨询费");

                // A new listener is set on each bind, replacing the one from the holder's previous
                // row; it reports the reservation id at the position captured when this row was
                // bound.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnClickCardItemListener.onCardClick(dataBeans.get(position).getReservation_id());
                    }
                });
                break;
            case TYPE_FOOT:
                // Footer views follow mFooterData at bind time: hidden when isShowFooter is false,
                // a progress bar when isShowProgressBar is true, and otherwise the title shown as
                // tip text.
                if (mFooterData != null) {
                    if (mFooterData.isShowFooter()) {
                        ((MyFooterViewHolder) holder).loadLayout.setVisibility(View.VISIBLE);
                        // In the progress case footerTip keeps whatever text it already had; only
                        // the other branch sets it.
                        if (mFooterData.isShowProgressBar()) {
                            ((MyFooterViewHolder) holder).pbFooter.setVisibility(View.VISIBLE);
                        } else {
                            ((MyFooterViewHolder) holder).pbFooter.setVisibility(View.GONE);
                            ((MyFooterViewHolder) holder).footerTip.setText(mFooterData.getTitle());
                        }
                        ((MyFooterViewHolder) holder).loadLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick()) return;
                            }
                        });
                    } else {
                        ((MyFooterViewHolder) holder).loadLayout.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    public String setTime() {
        // The formatter is created on first use and reused for every later row.
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        }
        // getCtime is treated as seconds; multiplying by 1000L converts to milliseconds in long
        // arithmetic, so a ctime of 90 becomes 90000 ms, formatted in the device's default time
        // zone.
        return simpleDateFormat.format(new Date(dataBeans.get(myPosition).getCtime() * 1000L));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty; footer data adds one row, so 3 beans give 4 rows and no
        // beans with footer data give 1.
        int size = dataBeans == null ? 0 : dataBeans.size();
        if (mFooterData != null) {
            size += 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Recorded on every call for setTime, so the value is whichever position this method saw
        // last.
        myPosition = position;
        // Only the last row is the footer: with 3 beans and footer data the count is 4, so
        // position 3 is TYPE_FOOT. With no footer data, no row is typed as footer.
        if (mFooterData != null && (myPosition + 1 >= getItemCount())) {
            return TYPE_FOOT;
        }
        return TYPE_ONE;
    }


    /**
     * Card row holder; the constructor binds all five annotated fields through ButterKnife before
     * onBindViewHolder uses them.
     */
    class AppointmentCardViewHolder extends RecyclerView.ViewHolder {
        /**
         * 见面会标题
         */
        @BindView(R.id.tvAppointmentCardTitle)
        TextView tvAppointmentCardTitle;
        /**
         * 平台费
         */
        @BindView(R.id.tvAppointmentOfferMoney)
        TextView tvAppointmentOfferMoney;
        /**
         * 发布时间
         */
        @BindView(R.id.tvAppointmentCardDate)
        TextView tvAppointmentCardDate;
        /**
         * 预抵扣金额
         */
        @BindView(R.id.tvAppointmentDeductionMoney)
        TextView tvAppointmentDeductionMoney;
        /**
         * 见面会卡片
         */
        @BindView(R.id.cvMainItem)
        LinearLayout cvMainItem;

        public AppointmentCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer holder; the adapter casts to it only for the last row, and only when footer data
     * exists.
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

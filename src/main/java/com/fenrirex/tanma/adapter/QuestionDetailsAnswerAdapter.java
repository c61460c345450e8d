package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.CollectAnswerListBean;
import com.fenrirex.tanma.bean.FooterData;
import com.fenrirex.tanma.bean.QuestionAnswerListBean;
import com.fenrirex.tanma.bean.ReservationBuyUserBean;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.ClickUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TimeUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class QuestionDetailsAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<QuestionAnswerListBean.DataBean.AnswererBean> mAnswererBeanList;
    private List<CollectAnswerListBean.DataBean> mCollectAnswererBeanList;
    private List<ReservationBuyUserBean.DataBean.ReservationBuyUserListBean> mReservationBuyUserList;
    private LayoutInflater mInflater;
    private OnAnswerListItemClick mOnAnswerListItemClick;
    public OnReservationListItemClick mOnReservationListItemClick;
    private FooterData mFooterData;
    private int myPosition;
    public final int TYPE_ONE = 0;
    public final int TYPE_FOOT = 1;
    private SimpleDateFormat mFormat;

    private Context mContext;
    private RequestOptions options = new RequestOptions();

    {
        options = RequestOptions.bitmapTransform(new RoundedCorners(30));
    }

    public interface OnAnswerListItemClick {
        void answerItemOnClick(int answerId, String answerHead, String answerName, int questionStatus);
    }

    public interface OnReservationListItemClick {
        void reservationItemOnClick(int answerId, String answerHead, String answerName, int reservationStatus, String refundReason);
    }

    public void setOnReservationListItemClick(OnReservationListItemClick onReservationListItemClick) {
        this.mOnReservationListItemClick = onReservationListItemClick;
    }

    public void setOnAnswerListItemClick(OnAnswerListItemClick onAnswerListItemClick) {
        this.mOnAnswerListItemClick = onAnswerListItemClick;
    }

    public QuestionDetailsAnswerAdapter(Context context, FooterData footerData, List<QuestionAnswerListBean.DataBean.AnswererBean> answererBeanList, OnAnswerListItemClick mOnAnswerListItemClick) {
        mAnswererBeanList = answererBeanList;
        mContext = context;
        this.mOnAnswerListItemClick = mOnAnswerListItemClick;
        mFooterData = footerData;
        mInflater = LayoutInflater.from(context);
    }

    public QuestionDetailsAnswerAdapter(Context context, FooterData footerData, List<CollectAnswerListBean.DataBean> answererBeanList) {
        mCollectAnswererBeanList = answererBeanList;
        mContext = context;
        mFooterData = footerData;
        mInflater = LayoutInflater.from(context);
    }

    public QuestionDetailsAnswerAdapter(Context context, List<ReservationBuyUserBean.DataBean.ReservationBuyUserListBean> reservationBuyUserList, FooterData footerData) {
        mReservationBuyUserList = reservationBuyUserList;
        mContext = context;
        mFooterData = footerData;
        mInflater = LayoutInflater.from(context);
    }

    public void refreshFooterData(FooterData footerData) {
        mFooterData = footerData;
        notifyItemChanged(getItemCount() - 1);
    }

    public void refreshReservationData(List<ReservationBuyUserBean.DataBean.ReservationBuyUserListBean> answererBeanList) {
        mReservationBuyUserList = answererBeanList;
        notifyDataSetChanged();
    }

    public void refreshData(List<QuestionAnswerListBean.DataBean.AnswererBean> answererBeanList) {
        mAnswererBeanList = answererBeanList;
        notifyDataSetChanged();
    }

    public void refreshCollectData(List<CollectAnswerListBean.DataBean> answererBeanList) {
        mCollectAnswererBeanList = answererBeanList;
        notifyDataSetChanged();
    }

    public void updateAnswerList(String type, String messageType, String message, String headUrl, String answerName, String id) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        LogUtils.i("TEST8899900000", "999999999");
        LogUtils.i("TESTXQWQWX", "111111");
        LogUtils.i("TESTXQWQWX", messageType);
        if (TextUtils.isEmpty(messageType) || TextUtils.isEmpty(message) || TextUtils.isEmpty(headUrl)
                || TextUtils.isEmpty(answerName) || TextUtils.isEmpty(id)) {
            LogUtils.i("TESTXQWQWX", "22222");
            return;
        }
        switch (type) {
            case "Question":
                if (mAnswererBeanList == null) {
                    return;
                }
                if (mAnswererBeanList.size() == 0) {

                } else {
                    if (getMessageLocationPosition(type, messageType) == -1) {
                    } else {
                        LogUtils.i("TESTXQWQWX", "执行了！！！！");
                        updateMessageLocationPosition(type, messageType, message);
                        return;
                    }
                }
                LogUtils.i("TESTXQWQWX", "333");
                QuestionAnswerListBean.DataBean.AnswererBean answererBean = new QuestionAnswerListBean.DataBean.AnswererBean();
                answererBean.setUser_id(Integer.parseInt(messageType));
                answererBean.setAvatar_url(headUrl);
                answererBean.setCtime(Integer.parseInt(AppUtil.getTenTime()));
                answererBean.setNickname(answerName);
                answererBean.setMessage_nums(1);
                answererBean.setMessage(message);
                answererBean.setQuestion_id(Integer.parseInt(id));
                answererBean.setIs_solve(0);
                mAnswererBeanList.add(0, answererBean);
                notifyItemRangeInserted(0, 1);
                notifyItemRangeChanged(0, mAnswererBeanList.size());
                break;
            case "CollectQuestion":
                if (mCollectAnswererBeanList == null) {
                    return;
                }
                if (mCollectAnswererBeanList.size() == 0) {
                } else {
                    if (getMessageLocationPosition(type, messageType) == -1) {
                    } else {
                        updateMessageLocationPosition(type, messageType, message);
                        return;
                    }
                }
                CollectAnswerListBean.DataBean collectAnswererBean = new CollectAnswerListBean.DataBean();
                collectAnswererBean.setUser_id(Integer.parseInt(messageType));
                collectAnswererBean.setAvatar_url(headUrl);
                collectAnswererBean.setCtime(Integer.parseInt(AppUtil.getTenTime()));
                collectAnswererBean.setNickname(answerName);
                collectAnswererBean.setMessage_nums(1);
                collectAnswererBean.setMessage(message);
                collectAnswererBean.setCollect_question_id(Integer.parseInt(id));
                mCollectAnswererBeanList.add(0, collectAnswererBean);
                notifyItemRangeInserted(0, 1);
                notifyItemRangeChanged(0, mCollectAnswererBeanList.size());
                break;
            case "Reservation":
                if (mReservationBuyUserList == null) {
                    return;
                }
                if (mReservationBuyUserList.size() == 0) {
                } else {
                    if (getMessageLocationPosition(type, messageType) == -1) {
                    } else {
                        updateMessageLocationPosition(type, messageType, message);
                        return;
                    }
                }
                ReservationBuyUserBean.DataBean.ReservationBuyUserListBean reservationBean = new ReservationBuyUserBean.DataBean.ReservationBuyUserListBean();
                reservationBean.setUser_id(Integer.parseInt(messageType));
                reservationBean.setAvatar_url(headUrl);
                reservationBean.setCtime(Integer.parseInt(AppUtil.getTenTime()));
                reservationBean.setNickname(answerName);
                reservationBean.setStatus(1);
                reservationBean.setMessage_nums(String.valueOf(1));
                reservationBean.setMessage(message);
                reservationBean.setReservation_id(Integer.parseInt(id));
                mReservationBuyUserList.add(0, reservationBean);
                notifyItemRangeInserted(0, 1);
                notifyItemRangeChanged(0, mReservationBuyUserList.size());
                break;
        }
    }

    private void updateMessageLocationPosition(String type, String messageType, String message) {
        if (TextUtils.isEmpty(messageType)) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.equals("Question")) {
            for (int i = 0; i < mAnswererBeanList.size(); i++) {
                if (String.valueOf(mAnswererBeanList.get(i).getUser_id()).equals(messageType)) {
                    mAnswererBeanList.get(i).setMessage(message);
                    int messageNums = mAnswererBeanList.get(i).getMessage_nums() + 1;
                    mAnswererBeanList.get(i).setMessage_nums(messageNums);
                    mAnswererBeanList.get(i).setCtime(Integer.parseInt(AppUtil.getTenTime()));
                    timeSort(type);
                }
            }
        } else if (type.equals("CollectQuestion")) {
            for (int i = 0; i < mCollectAnswererBeanList.size(); i++) {
                if (String.valueOf(mCollectAnswererBeanList.get(i).getUser_id()).equals(messageType)) {
                    mCollectAnswererBeanList.get(i).setMessage(message);
                    int messageNums = mCollectAnswererBeanList.get(i).getMessage_nums() + 1;
                    mCollectAnswererBeanList.get(i).setMessage_nums(messageNums);
                    mCollectAnswererBeanList.get(i).setCtime(Integer.parseInt(AppUtil.getTenTime()));
                    timeSort(type);
                }
            }
        } else if (type.equals("Reservation")) {
            for (int i = 0; i < mReservationBuyUserList.size(); i++) {
                if (String.valueOf(mReservationBuyUserList.get(i).getUser_id()).equals(messageType)) {
                    mReservationBuyUserList.get(i).setMessage(message);
                    if (mReservationBuyUserList.get(i).getStatus() == 5 || mReservationBuyUserList.get(i).getStatus() == 6) {
                        mReservationBuyUserList.get(i).setStatus(1);
                    }
                    int messageNums = Integer.parseInt(TextUtils.isEmpty(mReservationBuyUserList.get(i).getMessage_nums()) ? "0" : mReservationBuyUserList.get(i).getMessage_nums()) + 1;
                    mReservationBuyUserList.get(i).setMessage_nums(String.valueOf(messageNums));
                    mReservationBuyUserList.get(i).setCtime(Integer.parseInt(AppUtil.getTenTime()));
                    timeSort(type);
                }
            }
        }
    }

    private void timeSort(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (mAnswererBeanList == null) {
            if (mCollectAnswererBeanList == null) {
                if (mReservationBuyUserList == null) {
                    return;
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 24) {
            if (type.equals("Question")) {
                mAnswererBeanList.sort(new Comparator<QuestionAnswerListBean.DataBean.AnswererBean>() {

                    @Override
                    public int compare(QuestionAnswerListBean.DataBean.AnswererBean o1, QuestionAnswerListBean.DataBean.AnswererBean o2) {
                        if (mFormat == null) {
                            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        }
                        long aTime = Long.parseLong(String.valueOf(o1.getCtime())) * 1000;
                        long bTime = Long.parseLong(String.valueOf(o2.getCtime())) * 1000;
                        String aTimeTxt = mFormat.format(aTime);
                        String bTimeTxt = mFormat.format(bTime);
                        Date aDate = null;
                        Date bDate = null;
                        try {
                            aDate = mFormat.parse(aTimeTxt);
                            bDate = mFormat.parse(bTimeTxt);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (aDate.getTime() > bDate.getTime()) {
                            return -1;
                        } else if (aDate.getTime() < bDate.getTime()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
            } else if (type.equals("CollectQuestion")) {
                mCollectAnswererBeanList.sort(new Comparator<CollectAnswerListBean.DataBean>() {

                    @Override
                    public int compare(CollectAnswerListBean.DataBean o1, CollectAnswerListBean.DataBean o2) {
                        if (mFormat == null) {
                            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        }
                        long aTime = Long.parseLong(String.valueOf(o1.getCtime())) * 1000;
                        long bTime = Long.parseLong(String.valueOf(o2.getCtime())) * 1000;
                        String aTimeTxt = mFormat.format(aTime);
                        String bTimeTxt = mFormat.format(bTime);
                        Date aDate = null;
                        Date bDate = null;
                        try {
                            aDate = mFormat.parse(aTimeTxt);
                            bDate = mFormat.parse(bTimeTxt);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (aDate.getTime() > bDate.getTime()) {
                            return -1;
                        } else if (aDate.getTime() < bDate.getTime()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
            } else if (type.equals("Reservation")) {
                mReservationBuyUserList.sort(new Comparator<ReservationBuyUserBean.DataBean.ReservationBuyUserListBean>() {

                    @Override
                    public int compare(ReservationBuyUserBean.DataBean.ReservationBuyUserListBean o1, ReservationBuyUserBean.DataBean.ReservationBuyUserListBean o2) {
                        if (mFormat == null) {
                            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        }
                        long aTime = Long.parseLong(String.valueOf(o1.getCtime())) * 1000;
                        long bTime = Long.parseLong(String.valueOf(o2.getCtime())) * 1000;
                        String aTimeTxt = mFormat.format(aTime);
                        String bTimeTxt = mFormat.format(bTime);
                        Date aDate = null;
                        Date bDate = null;
                        try {
                            aDate = mFormat.parse(aTimeTxt);
                            bDate = mFormat.parse(bTimeTxt);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (aDate.getTime() > bDate.getTime()) {
                            return -1;
                        } else if (aDate.getTime() < bDate.getTime()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
            }
        }
        notifyDataSetChanged();
    }

    public int getMessageLocationPosition(String type, String messageType) {
        if (TextUtils.isEmpty(messageType)) {
            return -1;
        }
        if (TextUtils.isEmpty(type)) {
            return -1;
        }
        if (type.equals("Question")) {
            for (int i = 0; i < mAnswererBeanList.size(); i++) {
                if (String.valueOf(mAnswererBeanList.get(i).getUser_id()).equals(messageType)) {
                    return i;
                }
            }
        } else if (type.equals("CollectQuestion")) {
            for (int i = 0; i < mCollectAnswererBeanList.size(); i++) {
                if (String.valueOf(mCollectAnswererBeanList.get(i).getUser_id()).equals(messageType)) {
                    return i;
                }
            }
        } else if (type.equals("Reservation")) {
            for (int i = 0; i < mReservationBuyUserList.size(); i++) {
                if (String.valueOf(mReservationBuyUserList.get(i).getUser_id()).equals(messageType)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void clearAnswer(String type, String messageType) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.equals("Question")) {
            if (mAnswererBeanList == null) {
                return;
            }
            if (TextUtils.isEmpty(messageType)) {
                return;
            }
            int locationPosition = getMessageLocationPosition(type, messageType);
            if (locationPosition == -1) {
                return;
            }
            if (mAnswererBeanList.size() <= locationPosition) {
                return;
            }
            mAnswererBeanList.remove(locationPosition);
            notifyDataSetChanged();
        } else if (type.equals("CollectQuestion")) {
            if (mCollectAnswererBeanList == null) {
                return;
            }
            if (TextUtils.isEmpty(messageType)) {
                return;
            }
            int locationPosition = getMessageLocationPosition(type, messageType);
            if (locationPosition == -1) {
                return;
            }
            if (mCollectAnswererBeanList.size() <= locationPosition) {
                return;
            }
            mCollectAnswererBeanList.remove(locationPosition);
            notifyDataSetChanged();
        } else if (type.equals("Reservation")) {
            if (mReservationBuyUserList == null) {
                return;
            }
            if (TextUtils.isEmpty(messageType)) {
                return;
            }
            int locationPosition = getMessageLocationPosition(type, messageType);
            if (locationPosition == -1) {
                return;
            }
            if (mReservationBuyUserList.size() <= locationPosition) {
                return;
            }
            mReservationBuyUserList.remove(locationPosition);
            notifyDataSetChanged();
        }
    }

    public void clearUpdateState(String type, String answerId, int status, String refundReason) {
        if (type.equals("Reservation")) {
            if (mReservationBuyUserList == null) {
                return;
            }
            if (TextUtils.isEmpty(answerId)) {
                return;
            }
            for (int i = 0; i < mReservationBuyUserList.size(); i++) {
                if (String.valueOf(mReservationBuyUserList.get(i).getUser_id()).equals(answerId)) {
                    int messageNum = Integer.parseInt(TextUtils.isEmpty(mReservationBuyUserList.get(i).getMessage_nums()) ? "0" : mReservationBuyUserList.get(i).getMessage_nums());
                    if (!TextUtils.isEmpty(refundReason)) {
                        mReservationBuyUserList.get(i).setRefund_reason(refundReason);
                    }
                    if (status != -1) {
                        mReservationBuyUserList.get(i).setStatus(status);
                        notifyDataSetChanged();
                    }
                    if (messageNum > 0) {
                        mReservationBuyUserList.get(i).setMessage_nums("0");
                        mReservationBuyUserList.get(i).setCtime(Integer.parseInt(AppUtil.getTenTime()));
                        timeSort(type);
                    }
                }
            }
        }
    }

    public void clearAnswerMessageCount(String type, String messageType) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.equals("Question")) {
            if (mAnswererBeanList == null) {
                return;
            }
            if (TextUtils.isEmpty(messageType)) {
                return;
            }
            for (int i = 0; i < mAnswererBeanList.size(); i++) {
                if (String.valueOf(mAnswererBeanList.get(i).getUser_id()).equals(messageType)) {
                    if (mAnswererBeanList.get(i).getMessage_nums() > 0) {
                        mAnswererBeanList.get(i).setMessage_nums(0);
                        mAnswererBeanList.get(i).setCtime(Integer.parseInt(AppUtil.getTenTime()));
                        timeSort(type);
                    }
                }
            }
        } else if (type.equals("CollectQuestion")) {

            if (mCollectAnswererBeanList == null) {
                return;
            }
            if (TextUtils.isEmpty(messageType)) {
                return;
            }
            for (int i = 0; i < mCollectAnswererBeanList.size(); i++) {
                if (String.valueOf(mCollectAnswererBeanList.get(i).getUser_id()).equals(messageType)) {
                    if (mCollectAnswererBeanList.get(i).getMessage_nums() > 0) {
                        mCollectAnswererBeanList.get(i).setMessage_nums(0);
                        mCollectAnswererBeanList.get(i).setCtime(Integer.parseInt(AppUtil.getTenTime()));
                        timeSort(type);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ONE:
                viewHolder = new AnswerViewHolder(mInflater.inflate(R.layout.answer_list_item, viewGroup, false));
                break;
            case TYPE_FOOT:
                viewHolder = new FooterViewHolder(mInflater.inflate(R.layout.home_rc_footer_layout, viewGroup, false));
                break;
        }
        return viewHolder;
    }

    // The last position holds the footer.
    @Override
    public int getItemViewType(int position) {
        myPosition = position;
        if ((myPosition + 1) >= getItemCount()) {
            return TYPE_FOOT;
        } else {
            return TYPE_ONE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (getItemViewType(i)) {
            case TYPE_ONE:
                if (mAnswererBeanList != null && mAnswererBeanList.get(i) != null) {
                    int answerId = mAnswererBeanList.get(i).getUser_id();
                    String answerHead = mAnswererBeanList.get(i).getAvatar_url();
                    int messageNum = mAnswererBeanList.get(i).getMessage_nums();
                    String answerName = mAnswererBeanList.get(i).getNickname();
                    long time = mAnswererBeanList.get(i).getCtime();
                    String answerMessage = mAnswererBeanList.get(i).getMessage();
                    Glide.with(mContext).load(answerHead)
                            .error(R.mipmap.me_fg_default_head)
                            .apply(options).placeholder(R.mipmap.me_fg_default_head).fallback(R.mipmap.me_fg_default_head)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .circleCrop()
                            .priority(Priority.HIGH)
                            .into(((AnswerViewHolder) viewHolder).ivAnswerHead);
                    if (messageNum == 0) {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageNum.setVisibility(View.GONE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setVisibility(View.GONE);
                    }
                    if (messageNum > 0 && messageNum < 10) {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageNum.setVisibility(View.VISIBLE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageNum.setText(messageNum + "");
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setVisibility(View.GONE);
                    } else if (messageNum >= 10 && messageNum <= 99) {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageNum.setVisibility(View.GONE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setVisibility(View.VISIBLE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setText(messageNum + "");
                    } else if (messageNum > 99) {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageNum.setVisibility(View.GONE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setVisibility(View.VISIBLE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setText("99+");
                    }
                    ((AnswerViewHolder) viewHolder).tvAnswerName.setText(answerName);
                    if (mFormat == null) {
                        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    }
                    long bTime = time * 1000;
                    String bTimeTxt = mFormat.format(bTime);
                    LogUtils.i(bTimeTxt);
                    Date date = null;
                    try {
                        date = mFormat.parse(bTimeTxt);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    ((AnswerViewHolder) viewHolder).tvAnswerTime.setText(TimeUtils.friendlyTime1(mContext, date));
                    if (TextUtils.isEmpty(answerMessage)) {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessage.setVisibility(View.GONE);
                    } else {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessage.setVisibility(View.VISIBLE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessage.setText(answerMessage);
                    }
                    ((AnswerViewHolder) viewHolder).llAnswerMain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (mOnAnswerListItemClick != null) {
                                mOnAnswerListItemClick.answerItemOnClick(answerId, answerHead, answerName, mAnswererBeanList.get(i).getIs_solve());
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                } else if (mCollectAnswererBeanList != null && mCollectAnswererBeanList.get(i) != null) {
                    int answerId = mCollectAnswererBeanList.get(i).getUser_id();
                    String answerHead = mCollectAnswererBeanList.get(i).getAvatar_url();
                    int messageNum = mCollectAnswererBeanList.get(i).getMessage_nums();
                    String answerName = mCollectAnswererBeanList.get(i).getNickname();
                    long time = mCollectAnswererBeanList.get(i).getCtime();
                    String answerMessage = mCollectAnswererBeanList.get(i).getMessage();
                    Glide.with(mContext).load(answerHead)
                            .error(R.mipmap.me_fg_default_head)
                            .apply(options).placeholder(R.mipmap.me_fg_default_head).fallback(R.mipmap.me_fg_default_head)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .circleCrop()
                            .priority(Priority.HIGH)
                            .into(((AnswerViewHolder) viewHolder).ivAnswerHead);
                    if (messageNum == 0) {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageNum.setVisibility(View.GONE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setVisibility(View.GONE);
                    }
                    if (messageNum > 0 && messageNum < 10) {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageNum.setVisibility(View.VISIBLE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageNum.setText(messageNum + "");
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setVisibility(View.GONE);
                    } else if (messageNum >= 10 && messageNum <= 99) {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageNum.setVisibility(View.GONE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setVisibility(View.VISIBLE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setText(messageNum + "");
                    } else if (messageNum > 99) {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageNum.setVisibility(View.GONE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setVisibility(View.VISIBLE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setText("99+");
                    }
                    ((AnswerViewHolder) viewHolder).tvAnswerName.setText(answerName);
                    if (mFormat == null) {
                        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    }
                    long bTime = time * 1000;
                    String bTimeTxt = mFormat.format(bTime);
                    LogUtils.i(bTimeTxt);
                    Date date = null;
                    try {
                        date = mFormat.parse(bTimeTxt);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    ((AnswerViewHolder) viewHolder).tvAnswerTime.setText(TimeUtils.friendlyTime1(mContext, date));
                    if (TextUtils.isEmpty(answerMessage)) {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessage.setVisibility(View.GONE);
                    } else {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessage.setVisibility(View.VISIBLE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessage.setText(answerMessage);
                    }
                    ((AnswerViewHolder) viewHolder).llAnswerMain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (mOnAnswerListItemClick != null) {
                                mOnAnswerListItemClick.answerItemOnClick(answerId, answerHead, answerName, 0);
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                } else if (mReservationBuyUserList != null && mReservationBuyUserList.get(i) != null) {
                    int answerId = mReservationBuyUserList.get(i).getUser_id();
                    String answerHead = mReservationBuyUserList.get(i).getAvatar_url();
                    int messageNum = Integer.parseInt(TextUtils.isEmpty(mReservationBuyUserList.get(i).getMessage_nums()) ? "0" : mReservationBuyUserList.get(i).getMessage_nums());
                    String answerName = mReservationBuyUserList.get(i).getNickname();
                    long time = mReservationBuyUserList.get(i).getCtime();
                    String answerMessage = mReservationBuyUserList.get(i).getMessage();
                    String refundReason = mReservationBuyUserList.get(i).getRefund_reason();
                    Glide.with(mContext).load(answerHead)
                            .error(R.mipmap.me_fg_default_head)
                            .apply(options).placeholder(R.mipmap.me_fg_default_head).fallback(R.mipmap.me_fg_default_head)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .circleCrop()
                            .priority(Priority.HIGH)
                            .into(((AnswerViewHolder) viewHolder).ivAnswerHead);
                    if (messageNum == 0) {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageNum.setVisibility(View.GONE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setVisibility(View.GONE);
                    }
                    if (messageNum > 0 && messageNum < 10) {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageNum.setVisibility(View.VISIBLE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageNum.setText(messageNum + "");
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setVisibility(View.GONE);
                    } else if (messageNum >= 10 && messageNum <= 99) {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageNum.setVisibility(View.GONE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setVisibility(View.VISIBLE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setText(messageNum + "");
                    } else if (messageNum > 99) {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageNum.setVisibility(View.GONE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setVisibility(View.VISIBLE);
                        ((AnswerViewHolder) viewHolder).tvAnswerMessageMoreNum.setText("99+");
                    }
                    ((AnswerViewHolder) viewHolder).tvAnswerName.setText(answerName);
                    int reservationStatus = mReservationBuyUserList.get(i).getStatus();
                    switch (reservationStatus) {
                        case 1:
                            ((AnswerViewHolder) viewHolder).tvReservationState.setVisibility(View.VISIBLE);
                            ((AnswerViewHolder) viewHolder).tvReservationState.setText("等待确认");
                            ((AnswerViewHolder) viewHolder).tvReservationState.setTextColor(UIUtils.getColor(R.color.orange));
                            ((AnswerViewHolder) viewHolder).tvReservationState.setBackgroundResource(R.drawable.reservation_state);
                            break;
                        case 2:
                            ((AnswerViewHolder) viewHolder).tvReservationState.setVisibility(View.VISIBLE);
                            ((AnswerViewHolder) viewHolder).tvReservationState.setText("已确认");
                            ((AnswerViewHolder) viewHolder).tvReservationState.setTextColor(UIUtils.getColor(R.color.orange));
                            ((AnswerViewHolder) viewHolder).tvReservationState.setBackgroundResource(R.drawable.reservation_state);
                            break;
                        case 3:
                            ((AnswerViewHolder) viewHolder).tvReservationState.setVisibility(View.VISIBLE);
                            ((AnswerViewHolder) viewHolder).tvReservationState.setText("已完成");
                            ((AnswerViewHolder) viewHolder).tvReservationState.setTextColor(UIUtils.getColor(R.color.dark_grey));
                            ((AnswerViewHolder) viewHolder).tvReservationState.setBackgroundResource(R.drawable.reservation_gray_state);
                            break;
                        case 5:
                            ((AnswerViewHolder) viewHolder).tvReservationState.setVisibility(View.VISIBLE);
                            ((AnswerViewHolder) viewHolder).tvReservationState.setText("已拒绝");
                            ((AnswerViewHolder) viewHolder).tvReservationState.setTextColor(UIUtils.getColor(R.color.dark_grey));
                            ((AnswerViewHolder) viewHolder).tvReservationState.setBackgroundResource(R.drawable.reservation_gray_state);
                            break;
                        case 6:
                            ((AnswerViewHolder) viewHolder).tvReservationState.setVisibility(View.VISIBLE);
                            ((AnswerViewHolder) viewHolder).tvReservationState.setText("已终止");
                            ((AnswerViewHolder) viewHolder).tvReservationState.setTextColor(UIUtils.getColor(R.color.dark_grey));
                            ((AnswerViewHolder) viewHolder).tvReservationState.setBackgroundResource(R.drawable.reservation_gray_state);
                            break;
                    }
                    if (mFormat == null) {
                        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    }
                    long bTime = time * 1000;
                    String bTimeTxt = mFormat.format(bTime);
                    LogUtils.i(bTimeTxt);
                    Date date = null;
                    try {
                        date = mFormat.parse(bTimeTxt);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    ((AnswerViewHolder) viewHolder).tvAnswerTime.setText(TimeUtils.friendlyTime1(mContext, date));
                    if (TextUtils.isEmpty(answerMessage)) {
                        ((AnswerViewHolder) viewHolder).tvAnswerMessage.setVisibility(View.GONE);
                    } else {
                        if (answerMessage.contains("</Enter>")) {
                            String replaceString = answerMessage.replace("</Enter>", " ");
                            ((AnswerViewHolder) viewHolder).tvAnswerMessage.setText(replaceString);
                        } else {
                            ((AnswerViewHolder) viewHolder).tvAnswerMessage.setText(answerMessage);
                        }
                        ((AnswerViewHolder) viewHolder).tvAnswerMessage.setVisibility(View.VISIBLE);
                    }
                    ((AnswerViewHolder) viewHolder).llAnswerMain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            if (mOnReservationListItemClick != null) {
                                mOnReservationListItemClick.reservationItemOnClick(answerId, answerHead, answerName, reservationStatus, refundReason);
                            }
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
                break;
            case TYPE_FOOT:
                if (mFooterData != null) {
                    if (mFooterData.isShowFooter()) {
                        ((FooterViewHolder) viewHolder).loadLayout.setVisibility(View.VISIBLE);
                        if (mFooterData.isShowProgressBar()) {
                            ((FooterViewHolder) viewHolder).pbFooter.setVisibility(View.VISIBLE);
                        } else {
                            ((FooterViewHolder) viewHolder).pbFooter.setVisibility(View.GONE);
                            ((FooterViewHolder) viewHolder).footerTip.setText(mFooterData.getTitle());
                        }
                        ((FooterViewHolder) viewHolder).loadLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                if (ClickUtil.isFastClick()) {
                                    NBSActionInstrumentation.onClickEventExit();
                                    return;
                                }
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    } else {
                        ((FooterViewHolder) viewHolder).loadLayout.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mAnswererBeanList == null) {
            if (mCollectAnswererBeanList == null) {
                if (mReservationBuyUserList == null) {
                    return count;
                }
                count = mReservationBuyUserList.size() + (mFooterData == null ? 0 : 1);
                return count;
            }
            count = mCollectAnswererBeanList.size() + (mFooterData == null ? 0 : 1);
            return count;
        }
        count = mAnswererBeanList.size() + (mFooterData == null ? 0 : 1);
        return count;
    }

    class AnswerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAnswerHead)
        ImageView ivAnswerHead;
        @BindView(R.id.tvAnswerMessageNum)
        TextView tvAnswerMessageNum;
        @BindView(R.id.tvAnswerName)
        TextView tvAnswerName;
        @BindView(R.id.tvAnswerTime)
        TextView tvAnswerTime;
        @BindView(R.id.tvAnswerMessage)
        TextView tvAnswerMessage;
        @BindView(R.id.llAnswerMain)
        RelativeLayout llAnswerMain;
        @BindView(R.id.tvAnswerMessageMoreNum)
        TextView tvAnswerMessageMoreNum;
        @BindView(R.id.tvReservationState)
        TextView tvReservationState;

        public AnswerViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pbFooter)
        ProgressBar pbFooter;
        @BindView(R.id.footerTip)
        TextView footerTip;
        @BindView(R.id.load_layout)
        LinearLayout loadLayout;

        public FooterViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

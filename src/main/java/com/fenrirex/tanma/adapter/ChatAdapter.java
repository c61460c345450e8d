/*
 * Renders a chat transcript in a RecyclerView from whichever of several message lists has been
 * supplied, placing each row on the sender or receiver side. Each constructor or add*List method
 * fills a different list field, and getItemCount, getItemViewType and onBindViewHolder each take
 * the first non-null list in their own fixed order. getItemViewType compares a row's from_id with
 * the current user id, and owner rows of type "Reservation" get card layouts. onBindViewHolder
 * copies the row into shared fields, fills the holder, and wires click listeners that read the
 * lists again at click time. The check*HaveSeq, add* and refresh* methods let a caller skip
 * messages already present, append live ones and prepend older pages.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.ChatBean;
import com.fenrirex.tanma.bean.CollectChatBean;
import com.fenrirex.tanma.bean.CollectChatListBean;
import com.fenrirex.tanma.bean.CustomerChatBean;
import com.fenrirex.tanma.bean.OwnerChatBean;
import com.fenrirex.tanma.bean.QuestionChatMessageBean;
import com.fenrirex.tanma.bean.ReservationChatBean;
import com.fenrirex.tanma.bean.ReservationChatLiveBean;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.im.face.FaceManager;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the generic ViewHolder type so one adapter can return four holder classes plus an empty
 * one. onBindViewHolder casts the holder according to the view type it computes for the position.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Question chat rows, set by the first constructor or by refreshChatBeanList. This list comes
     * first in getItemCount and in the copy step of onBindViewHolder.
     */
    private List<QuestionChatMessageBean.DataBean.ListBean> mListBeans;
    /**
     * Set only through addChatListDate, which replaces the list and redraws every row. Its rows
     * expose from_id as a String, so getItemViewType tests it for emptiness instead of comparing
     * it with 0.
     */
    private List<ChatBean> mList;
    /**
     * Reservation chat rows, set by the constructor that takes a reservation list and a medal
     * list.
     */
    private List<ReservationChatBean.DataBean.ListBean> mReservationListBeans;
    /**
     * Live reservation rows, set only through addReservationLiveChatListDate.
     */
    private List<ReservationChatLiveBean> mReservationListLiveBean;
    /**
     * Customer chat rows. When bound, avatar and nickname come from the current user or from fixed
     * literals, never from the row.
     */
    private List<CustomerChatBean.DataBean.MessageDataBean> mCustomerChatBean;
    /**
     * Owner chat rows. These are the only rows whose reservation fields are read and the only rows
     * that can map to FROM_ME_RESERVATION or FROM_RECEIVE_RESERVATION.
     */
    private List<OwnerChatBean.DataBean> mOwnerChatBeans;
    /**
     * Set only through addCollectChatListDate, which replaces the list and calls
     * notifyDataSetChanged.
     */
    private List<CollectChatListBean> mCollectChatBeanList;
    /**
     * Collect rows, set by the collect constructor. getItemViewType checks this list before any
     * other.
     */
    private List<CollectChatBean.DataBean.ListBean> mCollectListBeans;
    /**
     * Compared with a row's from_id in question mode. Under the "masses" role, a message from this
     * id is drawn on the sender side.
     */
    private String mQuestionUserId;
    private String mCollectQuestionUserId;
    private Context mContext;
    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     * getItemViewType returns the literals 0 and 1, so those must stay equal to FROM_ME and
     * RECEIVE. These final fields have constant initializers, which makes them constant variables
     * that Java accepts as case labels.
     */
    public final int FROM_ME = 0;
    public final int RECEIVE = 1;
    public final int OTHER = 3;
    public final int FROM_ME_RESERVATION = 4;
    public final int FROM_RECEIVE_RESERVATION = 5;
    /**
     * Scratch value that each getItemViewType call overwrites, so it only ever holds the from_id
     * of the most recently typed position.
     */
    private String mFromId;
    private LayoutInflater mInflater;
    /**
     * Rounds avatar corners by 30 pixels. The avatar loads also apply circleCrop after these
     * options.
     */
    private RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
    /**
     * Created on the first onBindViewHolder call with a 5dp corner radius and used only for
     * message images.
     */
    private RequestOptions mOptions;
    /**
     * Only the value "masses" changes how question rows are typed.
     */
    private String mRole;
    /**
     * "showAnonyOfSender" swaps the sender-side head for an anonymous drawable, masks the nickname
     * and ignores head clicks. "showAnonyOfReceiver" does the same on the receiver side and also
     * keeps the medal row from being shown.
     */
    private String mIsAnonym;
    /**
     * Written by getItemViewType from owner rows. It picks the reservation card types when it
     * equals "Reservation".
     */
    private String mReservationType;
    private String mOwnerName;
    private String mOwnerHead;
    /**
     * Medal codes "1", "2" and "3", each of which shows one icon on receiver rows. The same list
     * object is shared with the caller until setMedalList replaces it.
     */
    private List<String> mMyAdapterMedalList;
    /**
     * Per-row values that onBindViewHolder copies from the selected list and reads later in the
     * same call. Because they are fields, a branch that does not assign one leaves the value from
     * an earlier bind.
     */
    String avatarUrl = "", messageType = "", message = "";
    int mSoundTime = 0;
    /**
     * Filled only from owner rows in onBindViewHolder and read by the two reservation card types.
     */
    private String reservationTitle;
    private String reservationDetail;
    private String reservationMoney;
    private String reservationDeductionMoney;
    private String reservationComment;
    private int reservationBuyNum;
    private int reservationLooksNum;
    String nickName = "", userId = "";

    /**
     * Question chat mode. The role and the question owner id take part in view typing, and the
     * anonymity flag and medal list affect rendering.
     */
    public ChatAdapter(Context context, String questionUserId, List<QuestionChatMessageBean.DataBean.ListBean> chatBeans, String role, String isAnonym, List<String> medalList) {
        mContext = context;
        mListBeans = chatBeans;
        mQuestionUserId = questionUserId;
        mRole = role;
        mInflater = LayoutInflater.from(context);
        mIsAnonym = isAnonym;
        mMyAdapterMedalList = medalList;
    }

    /**
     * Collect mode. The question user id goes into mCollectQuestionUserId; mQuestionUserId is left
     * null.
     */
    public ChatAdapter(Context context, String questionUserId, List<CollectChatBean.DataBean.ListBean> collectChatBeanList, String isAnonym, List<String> medalList) {
        mContext = context;
        mCollectListBeans = collectChatBeanList;
        mCollectQuestionUserId = questionUserId;
        mInflater = LayoutInflater.from(context);
        mIsAnonym = isAnonym;
        mMyAdapterMedalList = medalList;
    }

    /**
     * Customer chat mode. No medal list or anonymity flag is set, so medals and masking never
     * apply here.
     */
    public ChatAdapter(Context context, List<CustomerChatBean.DataBean.MessageDataBean> customerChatBean) {
        mContext = context;
        mCustomerChatBean = customerChatBean;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Owner chat mode. This is the only mode whose rows can render as reservation cards.
     */
    public ChatAdapter(Context context, List<OwnerChatBean.DataBean> ownerChatBeans, String ownerName, String ownerHead) {
        mContext = context;
        mOwnerChatBeans = ownerChatBeans;
        mInflater = LayoutInflater.from(context);
        mOwnerName = ownerName;
        mOwnerHead = ownerHead;
    }

    /**
     * Reservation chat mode, with a medal list for receiver rows.
     */
    public ChatAdapter(Context context, List<ReservationChatBean.DataBean.ListBean> reservationListBeans, List<String> medalList) {
        mContext = context;
        mReservationListBeans = reservationListBeans;
        mInflater = LayoutInflater.from(context);
        mMyAdapterMedalList = medalList;
    }

    /**
     * Returns false only when some owner row has the same non-empty msg_seq, meaning the message
     * is already present. An empty msg_seq or a null or empty list returns true. For rows with
     * seqs "7" and "9", input "9" gives false and "8" gives true. The scan is linear over the
     * whole list.
     */
    public boolean checkOwnerHaveSeq(String msg_seq) {
        if (TextUtils.isEmpty(msg_seq)) {
            return true;
        }

        if (mOwnerChatBeans == null) {
            return true;
        }
        if (mOwnerChatBeans.size() == 0) {
            return true;
        }

        for (OwnerChatBean.DataBean ownerChatBean : mOwnerChatBeans) {
            if (!TextUtils.isEmpty(ownerChatBean.getMsg_seq()) && msg_seq.equals(ownerChatBean.getMsg_seq())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same duplicate test as the owner variant, run against the question rows. True means no row
     * carries this msg_seq, or the input or list is empty.
     */
    public boolean checkQuestionHaveSeq(String msg_seq) {
        if (TextUtils.isEmpty(msg_seq)) {
            return true;
        }
        if (mListBeans == null) {
            return true;
        }
        if (mListBeans.size() == 0) {
            return true;
        }

        for (QuestionChatMessageBean.DataBean.ListBean listBean : mListBeans) {
            if (!TextUtils.isEmpty(listBean.getMsg_seq()) && msg_seq.equals(listBean.getMsg_seq())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same duplicate test, run against the collect rows held in mCollectListBeans. It does not
     * look at mCollectChatBeanList.
     */
    public boolean checkCollectHaveSeq(String msg_seq) {
        if (TextUtils.isEmpty(msg_seq)) {
            return true;
        }
        if (mCollectListBeans == null) {
            return true;
        }
        if (mCollectListBeans.size() == 0) {
            return true;
        }

        for (CollectChatBean.DataBean.ListBean listBean : mCollectListBeans) {
            if (!TextUtils.isEmpty(listBean.getMsg_seq()) && msg_seq.equals(listBean.getMsg_seq())) {
                return false;
            }
        }
        return true;
    }


    /**
     * Same duplicate test, run against the reservation rows. Rows with an empty msg_seq never
     * count as a match.
     */
    public boolean checkReservationHaveSeq(String msg_seq) {
        if (TextUtils.isEmpty(msg_seq)) {
            return true;
        }
        if (mReservationListBeans == null) {
            return true;
        }
        if (mReservationListBeans.size() == 0) {
            return true;
        }

        for (ReservationChatBean.DataBean.ListBean listBean : mReservationListBeans) {
            if (!TextUtils.isEmpty(listBean.getMsg_seq()) && msg_seq.equals(listBean.getMsg_seq())) {
                return false;
            }
        }
        return true;
    }

    //判断客服聊天记录的第一条消息是否来自官方账号
    public boolean findCustomerFistChat() {
        // Returns true only when the customer list has at least one row and the from_id of row 0
        // equals 123. A null or empty list returns false.
        if (mCustomerChatBean == null) {
            return false;
        }
        if (mCustomerChatBean.size() == 0) {
            return false;
        }

        if (mCustomerChatBean.get(0).getFrom_id() == 123) {
        } else {
            return false;
        }


        return true;
    }

    /**
     * Empties the previous list object before dropping it, so a caller still holding that list
     * sees it cleared. The whole adapter is then redrawn so the medal rows pick up the new codes.
     */
    public void setMedalList(List<String> medalList) {
        if (mMyAdapterMedalList != null) {
            mMyAdapterMedalList.clear();
        }
        mMyAdapterMedalList = medalList;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list reference. Changes a caller makes through it are not reported
     * to the RecyclerView.
     */
    public List<ReservationChatBean.DataBean.ListBean> getReservationListBeans() {
        return mReservationListBeans;
    }

    /**
     * Returns the adapter's own customer list reference, not a copy.
     */
    public List<CustomerChatBean.DataBean.MessageDataBean> getCustomerChatBean() {
        return mCustomerChatBean;
    }

    /**
     * Swaps the question list without any notify call, so the caller must trigger a refresh for
     * the view to follow.
     */
    public void refreshChatBeanList(List<QuestionChatMessageBean.DataBean.ListBean> chatBeans) {
        mListBeans = chatBeans;
    }

    /**
     * Swaps the customer list without notifying the RecyclerView.
     */
    public void refreshCustomerChatBeanList(List<CustomerChatBean.DataBean.MessageDataBean> customerChatBean) {
        mCustomerChatBean = customerChatBean;
    }

    /**
     * The listener receives the audio path, the side flag and the row's sound views.
     */
    public void setOnPlaySoundClickListener(
            SoundItemClickListener listener) {
        mSoundItemClickListener = listener;
    }

    /**
     * Returns the adapter's own collect list reference.
     */
    public List<CollectChatBean.DataBean.ListBean> getCollectChatBean() {
        return mCollectListBeans;
    }

    /**
     * Appends a live question message and reports the last position as changed. getItemCount is
     * read after the add, so with 3 rows before the call, position 3 is reported. If mListBeans is
     * null nothing is added, but a notify call is still made.
     */
    public void addListDate(QuestionChatMessageBean.DataBean.ListBean bean) {
        if (mListBeans != null) {
            mListBeans.add(bean);
        }
        // The zero guard reports position 0 instead of -1 when no list is set or the list is
        // empty.
        notifyItemChanged(getItemCount() == 0 ? 0 : getItemCount() - 1);
    }

    /**
     * Appends a collect message. The reported position comes from getItemCount, which checks
     * mListBeans, mList and mCollectChatBeanList before this list.
     */
    public void addCollectListDate(CollectChatBean.DataBean.ListBean bean) {
        if (mCollectListBeans != null) {
            mCollectListBeans.add(bean);
        }
        notifyItemChanged(getItemCount() == 0 ? 0 : getItemCount() - 1);
    }

    /**
     * Appends an owner message and reports the last position of the list getItemCount selects.
     */
    public void addOwnerChatDate(OwnerChatBean.DataBean bean) {
        if (mOwnerChatBeans != null) {
            mOwnerChatBeans.add(bean);
        }
        notifyItemChanged(getItemCount() == 0 ? 0 : getItemCount() - 1);
    }

    /**
     * Appends a reservation message, or only notifies when the reservation list is null.
     */
    public void addReservationListDate(ReservationChatBean.DataBean.ListBean reservationListBean) {
        if (mReservationListBeans != null) {
            mReservationListBeans.add(reservationListBean);
        }
        notifyItemChanged(getItemCount() == 0 ? 0 : getItemCount() - 1);
    }

    /**
     * Appends a customer message and reports the last position as changed.
     */
    public void addCustomerListDate(CustomerChatBean.DataBean.MessageDataBean bean) {
        if (mCustomerChatBean != null) {
            mCustomerChatBean.add(bean);
        }
        notifyItemChanged(getItemCount() == 0 ? 0 : getItemCount() - 1);
    }

    /**
     * Replaces mList with the caller's list and redraws every row.
     */
    public void addChatListDate(List<ChatBean> chatBean) {
        mList = chatBean;
        notifyDataSetChanged();
    }

    /**
     * Replaces mCollectChatBeanList and redraws every row.
     */
    public void addCollectChatListDate(List<CollectChatListBean> chatBean) {
        mCollectChatBeanList = chatBean;
        notifyDataSetChanged();
    }

    /**
     * Replaces the live reservation list and redraws every row.
     */
    public void addReservationLiveChatListDate(List<ReservationChatLiveBean> chatBean) {
        mReservationListLiveBean = chatBean;
        notifyDataSetChanged();
    }

    /**
     * Prepends an older page of question rows at index 0 and keeps the page's own order. With 5
     * rows and 3 older ones, positions 0 to 2 are reported as inserted and then positions 0 to 7
     * as changed. A null list or null page returns with nothing changed.
     */
    public void refreshChatList(List<QuestionChatMessageBean.DataBean.ListBean> olderData) {
        if (mListBeans == null || olderData == null)
            return;
        mListBeans.addAll(0, olderData);
        this.notifyItemRangeInserted(0, olderData.size());
        this.notifyItemRangeChanged(0, mListBeans.size());
    }

    /**
     * Prepends older collect rows, reports the insert, then reports the whole list as changed.
     */
    public void refreshCollectChatList(List<CollectChatBean.DataBean.ListBean> olderData) {
        if (mCollectListBeans == null || olderData == null)
            return;
        mCollectListBeans.addAll(0, olderData);
        this.notifyItemRangeInserted(0, olderData.size());
        this.notifyItemRangeChanged(0, mCollectListBeans.size());
    }

    /**
     * Prepends older owner rows and reports the same insert and full-range change as the question
     * variant.
     */
    public void refreshOwnerChatList(List<OwnerChatBean.DataBean> olderData) {
        if (mOwnerChatBeans == null || olderData == null)
            return;
        mOwnerChatBeans.addAll(0, olderData);
        this.notifyItemRangeInserted(0, olderData.size());
        this.notifyItemRangeChanged(0, mOwnerChatBeans.size());
    }

    /**
     * Prepends older reservation rows. The change notice covers the full list after the insert,
     * so positions captured by earlier bound click listeners are rebound.
     */
    public void refreshReservationChatList(List<ReservationChatBean.DataBean.ListBean> reservationListBeans) {
        // A null adapter list or a null page returns without changes or notifications.
        if (mReservationListBeans == null || reservationListBeans == null)
            return;
        mReservationListBeans.addAll(0, reservationListBeans);
        this.notifyItemRangeInserted(0, reservationListBeans.size());
        this.notifyItemRangeChanged(0, mReservationListBeans.size());
    }

    /**
     * Prepends older customer rows. The full list is reported as changed.
     */
    public void refreshCustomerChatList(List<CustomerChatBean.DataBean.MessageDataBean> customerListBeans) {
        // Does nothing when either the adapter's customer list or the page is null.
        if (mCustomerChatBean == null || customerListBeans == null)
            return;
        mCustomerChatBean.addAll(0, customerListBeans);
        this.notifyItemRangeInserted(0, customerListBeans.size());
        this.notifyItemRangeChanged(0, mCustomerChatBean.size());
    }

    /**
     * Inserts a single customer row at the top. Only position 0 is reported as changed, so rows
     * below it are not rebound by this call.
     */
    public void refreshCustomerChatList(CustomerChatBean.DataBean.MessageDataBean data) {
        if (mCustomerChatBean == null || data == null)
            return;
        mCustomerChatBean.add(0, data);
        this.notifyItemRangeInserted(0, 1);
        this.notifyItemRangeChanged(0, 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The lists are checked in a fixed order, and the first non-null list whose row has a
        // non-zero from_id decides the type. A row with from_id 0 falls through to the later
        // checks and, if no other list is set, ends at OTHER. OTHER gets an empty holder in
        // onCreateViewHolder.
        if (mCollectListBeans != null && mCollectListBeans.get(position).getFrom_id() != 0) {
            // The int id is turned into a String because AppUtil.getUserId is compared as a
            // String.
            mFromId = String.valueOf(mCollectListBeans.get(position).getFrom_id());
            // In collect mode only the current user's messages are drawn on the sender side. The
            // collect constructor sets mCollectQuestionUserId, not mQuestionUserId, so the second
            // test never matches here.
            if (AppUtil.getUserId().equals(mFromId) || mFromId.equals(mQuestionUserId)) {
                return 0;
            } else {
                return 1;
            }
        }
        if (mCollectChatBeanList != null && mCollectChatBeanList.get(position).getFrom_id() != 0) {
            mFromId = String.valueOf(mCollectChatBeanList.get(position).getFrom_id());
            if (AppUtil.getUserId().equals(mFromId)) {
                return 0;
            } else {
                return 1;
            }
        }
        // In question mode a row not sent by the current user goes on the sender side only under
        // the "masses" role when its from_id equals mQuestionUserId. For example, with role
        // "masses" and question user 42, a row from 42 gives 0 and a row from 43 gives 1.
        if (mListBeans != null && mListBeans.get(position).getFrom_id() != 0) {
            mFromId = String.valueOf(mListBeans.get(position).getFrom_id());
            if (AppUtil.getUserId().equals(mFromId)) {
                return 0;
            } else {
                if (!TextUtils.isEmpty(mRole)) {
                    if ("masses".equals(mRole)) {
                        if (mFromId.equals(mQuestionUserId)) {
                            //群众提问
                            return 0;
                        }
                        return 1;
                    }
                }
                return 1;
            }
        }
        // Compared against the current user id without conversion, since this from_id is already a
        // String.
        if (mList != null && !TextUtils.isEmpty(mList.get(position).getFrom_id())) {
            mFromId = String.valueOf(mList.get(position).getFrom_id());
            if (AppUtil.getUserId().equals(mFromId)) {
                return 0;
            } else {
                return 1;
            }
        }

        // Reservation rows map only to 0 or 1. Card layouts are never chosen for this list.
        if (mReservationListBeans != null && mReservationListBeans.get(position).getFrom_id() != 0) {
            mFromId = String.valueOf(mReservationListBeans.get(position).getFrom_id());
            if (AppUtil.getUserId().equals(mFromId)) {
                return 0;
            } else {
                return 1;
            }
        }

        // Live reservation rows follow the same self-or-other rule.
        if (mReservationListLiveBean != null && mReservationListLiveBean.get(position).getFrom_id() != 0) {
            mFromId = String.valueOf(mReservationListLiveBean.get(position).getFrom_id());
            if (AppUtil.getUserId().equals(mFromId)) {
                return 0;
            } else {
                return 1;
            }
        }
        // Once the customer list is set, every row returns 0 or 1, even when its from_id is 0, and
        // the owner list is never consulted.
        if (mCustomerChatBean != null) {
            if (mCustomerChatBean.get(position).getFrom_id() != 0) {
                mFromId = String.valueOf(mCustomerChatBean.get(position).getFrom_id());
                if (AppUtil.getUserId().equals(mFromId)) {
                    return 0;
                }
            }
            return 1;
        }

        // Owner rows of type "Reservation" get card type 4 when sent by the current user and 5
        // otherwise. Other types give 0 for the current user and 1 for anyone else.
        if (mOwnerChatBeans != null && mOwnerChatBeans.get(position).getFrom_id() != 0) {
            if (mOwnerChatBeans.get(position).getFrom_id() != 0) {
                mFromId = String.valueOf(mOwnerChatBeans.get(position).getFrom_id());
                // Stored in a field, but only this call reads it.
                mReservationType = mOwnerChatBeans.get(position).getType();
                if (AppUtil.getUserId().equals(mFromId)) {
                    if (!TextUtils.isEmpty(mReservationType)) {
                        if ("Reservation".equals(mReservationType)) {
                            return FROM_ME_RESERVATION;
                        }
                    }
                    return 0;
                } else {
                    if (!TextUtils.isEmpty(mReservationType)) {
                        if ("Reservation".equals(mReservationType)) {
                            return FROM_RECEIVE_RESERVATION;
                        }
                    }
                }
            }
            return 1;
        }
        // Reached when no list is set, or the row's from_id is 0 in every list checked.
        // onCreateViewHolder returns an empty holder for this type.
        return OTHER;
    }

    /**
     * A listener set after rows are bound reaches only rows bound later, because the card click is
     * attached only when a listener exists at bind time.
     */
    public void setOnReservationClickListener(OnReservationClickListener listener) {
        mOnReservationClickListener = listener;
    }

    /**
     * The listener receives the sender id of the row whose medal row was tapped.
     */
    public void setOnMedalItemClickListener(OnMedalItemClickListener listener) {
        mOnMedalItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type outside the five codes leaves holder null.
        switch (viewType) {
            case FROM_ME:
                holder = new ChatViewHolder(mInflater.inflate(R.layout.chat_sponsor_item, parent, false));
                break;
            case RECEIVE:
                holder = new ChatReceiveHolder(mInflater.inflate(R.layout.chat_receive_item, parent, false));
                break;
            // No layout is inflated for OTHER, so an empty view holder is returned for it.
            case OTHER:
                holder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
                break;
            case FROM_ME_RESERVATION:
                holder = new ChatReservationHolder(mInflater.inflate(R.layout.group_chat_sponsor_reservation_item, parent, false));
                break;
            case FROM_RECEIVE_RESERVATION:
                holder = new ChatReceiveReservationHolder(mInflater.inflate(R.layout.group_chat_receive_reservation_item, parent, false));

                break;
            default:
        }
        return holder;
    }

    /**
     * The listener receives an id, nickname and avatar URL. Which list they come from depends on
     * the side of the row.
     */
    public void setOnHeadClickListener(SetOnHeadClickListener listener) {
        mSetOnHeadClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the data here, which also rewrites mFromId and, for owner
        // rows, mReservationType.
        int type = getItemViewType(position);
        // Creating this on the first bind means dp2px runs once and later binds reuse the same
        // options.
        if (mOptions == null) {
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(5)));
        }
        // Picks the source list in getItemCount's order, which differs from the order
        // getItemViewType uses. Only the owner branch fills the reservation fields.
        if (mListBeans != null) {
            LogUtils.i("TESTIM1", "执行3");
            avatarUrl = mListBeans.get(position).getFrom_id_avatar_url();
            messageType = mListBeans.get(position).getType();
            message = mListBeans.get(position).getMessage();
            mSoundTime = mListBeans.get(position).getSecond();
            nickName = mListBeans.get(position).getFrom_id_nickname();
        } else if (mList != null) {
            LogUtils.i("TESTIM1", "执行4");
            avatarUrl = mList.get(position).getFrom_id_avatar_url();
            messageType = mList.get(position).getType();
            message = mList.get(position).getMessage();
            mSoundTime = mList.get(position).getSecond();
            nickName = mList.get(position).getFrom_id_nickname();
            userId = mList.get(position).getFrom_id();
        } else if (mCollectChatBeanList != null) {
            avatarUrl = mCollectChatBeanList.get(position).getFrom_id_avatar_url();
            messageType = mCollectChatBeanList.get(position).getType();
            message = mCollectChatBeanList.get(position).getMessage();
            mSoundTime = mCollectChatBeanList.get(position).getSecond();
            nickName = mCollectChatBeanList.get(position).getFrom_id_nickname();
            userId = String.valueOf(mCollectChatBeanList.get(position).getFrom_id());
        } else if (mCollectListBeans != null) {
            avatarUrl = mCollectListBeans.get(position).getFrom_id_avatar_url();
            messageType = mCollectListBeans.get(position).getType();
            message = mCollectListBeans.get(position).getMessage();
            mSoundTime = mCollectListBeans.get(position).getSecond();
            nickName = mCollectListBeans.get(position).getFrom_id_nickname();
            userId = String.valueOf(mCollectListBeans.get(position).getFrom_id());
        } else if (mReservationListBeans != null) {
            avatarUrl = mReservationListBeans.get(position).getFrom_id_avatar_url();
            messageType = mReservationListBeans.get(position).getType();
            message = mReservationListBeans.get(position).getMessage();
            mSoundTime = mReservationListBeans.get(position).getSecond();
            nickName = mReservationListBeans.get(position).getFrom_id_nickname();
            userId = String.valueOf(mReservationListBeans.get(position).getFrom_id());
        } else if (mReservationListLiveBean != null) {
            avatarUrl = mReservationListLiveBean.get(position).getFrom_id_avatar_url();
            messageType = mReservationListLiveBean.get(position).getType();
            message = mReservationListLiveBean.get(position).getMessage();
            mSoundTime = mReservationListLiveBean.get(position).getSecond();
            nickName = mReservationListLiveBean.get(position).getFrom_id_nickname();
            userId = String.valueOf(mReservationListLiveBean.get(position).getFrom_id());
        } else if (mCustomerChatBean != null) {
            // For the current user's rows the avatar and nickname come from AppUtil. Every other
            // customer row uses the fixed avatar and name literals.
            avatarUrl = type == 0 ? AppUtil.getUserAvatar() : "https://img.service.example/avatar/1611130877863.png";
            nickName = type == 0 ? AppUtil.getUserNickName() : "探马客服";
            messageType = mCustomerChatBean.get(position).getType();
            message = mCustomerChatBean.get(position).getMessage();
            mSoundTime = mCustomerChatBean.get(position).getSecond();
            userId = String.valueOf(mCustomerChatBean.get(position).getFrom_id());
        } else if (mOwnerChatBeans != null) {
            avatarUrl = mOwnerChatBeans.get(position).getFrom_id_avatar_url();
            messageType = mOwnerChatBeans.get(position).getType();
            message = mOwnerChatBeans.get(position).getMessage();
            mSoundTime = mOwnerChatBeans.get(position).getSecond();
            nickName = mOwnerChatBeans.get(position).getFrom_id_nickname();
            reservationTitle = mOwnerChatBeans.get(position).getReservation_title();
            reservationDetail = mOwnerChatBeans.get(position).getReservation_detail();
            reservationMoney = mOwnerChatBeans.get(position).getReservation_money();
            reservationBuyNum = mOwnerChatBeans.get(position).getReservation_buy_num();
            reservationLooksNum = mOwnerChatBeans.get(position).getReservation_looks_num();
            reservationDeductionMoney = mOwnerChatBeans.get(position).getReservation_deduction_money();
            reservationComment = mOwnerChatBeans.get(position).getReservation_favorable_comment();
        }
        // Every holder cast in this switch matches the class onCreateViewHolder builds for the
        // same type code.
        switch (type) {
            case FROM_ME:
                // The avatar is loaded only when the URL is non-empty. Otherwise a recycled holder
                // keeps whatever head image it showed before. Under sender anonymity the anonymous
                // drawable is loaded in place of the URL, and the default head covers placeholder,
                // error and null sources.
                if (!TextUtils.isEmpty(avatarUrl)) {
                    Glide.with(mContext).load("showAnonyOfSender".equals(mIsAnonym) ? R.mipmap.chat_anonym_head : avatarUrl)
                            .apply(options).error(R.mipmap.me_fg_default_head).placeholder(R.mipmap.me_fg_default_head)
                            .fallback(R.mipmap.me_fg_default_head).transition(DrawableTransitionOptions.withCrossFade())
                            .priority(Priority.HIGH).circleCrop().into(((ChatViewHolder) holder).chatItemHeader);
                }
                ((ChatViewHolder) holder).chatItemHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A sender-side head click reports the current user's id, nickname and
                        // avatar from AppUtil, not the row's values.
                        if (null != mSetOnHeadClickListener && !"showAnonyOfSender".equals(mIsAnonym)) {
                            mSetOnHeadClickListener.onHeadClick(AppUtil.getUserId(), AppUtil.getUserNickName(), AppUtil.getUserAvatar());
                        }
                    }
                });
                // A switch on a String matches case labels regardless of their order, so the
                // default placed before "TIMTextElem" does not catch text messages, and its break
                // stops fall-through.
                switch (messageType) {
                    case "TIMSoundElem":
                        // The sound bubble is shown only for a positive duration. With 12 seconds
                        // the label reads 12 followed by two apostrophes. With 0 the visibility of
                        // the views is left as it was.
                        if (mSoundTime > 0) {
                            ((ChatViewHolder) holder).chatItemContentText.setVisibility(View.GONE);
                            ((ChatViewHolder) holder).chatItemContentImg.setVisibility(View.GONE);
                            ((ChatViewHolder) holder).rlSenderSound.setVisibility(View.VISIBLE);

                            ((ChatViewHolder) holder).tvSoundTime.setText(mSoundTime +"''");


                            LogUtils.i("TESTSOUNDPATH", "发：" + message);

                            ((ChatViewHolder) holder).rlSenderSound.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The bubble background changes before the callback. isSelf is
                                    // passed as true.
                                    if (null != mSoundItemClickListener) {
                                        ((ChatViewHolder) holder).rlSenderSound.setBackgroundResource(R.drawable.sound_select_bg);
                                        // The audio path is resolved again at click time from
                                        // whichever list is non-null, using the bound position.
                                        // The customer and owner lists are consulted last, and
                                        // no list yields "".
                                        mSoundItemClickListener.onSoundClick(mListBeans == null ? (mList == null ? (mCollectListBeans == null ? (mCollectChatBeanList == null ? (mReservationListBeans == null ? (mReservationListLiveBean == null ? (mCustomerChatBean == null ? (mOwnerChatBeans == null ? "" : mOwnerChatBeans.get(position).getMessage()) : mCustomerChatBean.get(position).getMessage()) :
                                                mReservationListLiveBean.get(position).getMessage()) : mReservationListBeans.get(position).getMessage()) : mCollectChatBeanList.get(position).getMessage()) : mCollectListBeans.get(position).getMessage()) : mList.get(position).getMessage()) : mListBeans.get(position).getMessage(), true, ((ChatViewHolder) holder).rlSenderSound, ((ChatViewHolder) holder).ivPlay);
                                    }
                                }
                            });
                        }
                        break;
                    // Image rows load the message string as the image source and use the 5dp
                    // rounded options.
                    case "TIMImageElem":
                        // This return leaves onBindViewHolder entirely, so the nickname assignment
                        // after the switch is skipped for this row.
                        if (TextUtils.isEmpty(message))
                            return;
                        Glide.with(mContext).load(message).transition(DrawableTransitionOptions.withCrossFade()).apply(mOptions).priority(Priority.HIGH).into(((ChatViewHolder) holder).chatItemContentImg);
                        ((ChatViewHolder) holder).rlSenderSound.setVisibility(View.GONE);
                        ((ChatViewHolder) holder).chatItemContentText.setVisibility(View.GONE);
                        ((ChatViewHolder) holder).chatItemContentImg.setVisibility(View.VISIBLE);
                        ((ChatViewHolder) holder).chatItemContentImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != mImageItemClickListener) {
                                    // The image URL is read again from the lists at click time.
                                    // The customer list is not part of this chain, so in customer
                                    // mode it yields the owner message, or "" when that list is
                                    // null.
                                    mImageItemClickListener.onImageItemClick(mListBeans == null ? (mList == null ? (mCollectListBeans == null ? (mCollectChatBeanList == null ? (mReservationListBeans == null ? (mReservationListLiveBean == null ? (mOwnerChatBeans == null ? "" : mOwnerChatBeans.get(position).getMessage()) : mReservationListLiveBean.get(position).getMessage()) : mReservationListBeans.get(position).getMessage()) : mCollectChatBeanList.get(position).getMessage()) : mCollectListBeans.get(position).getMessage()) : mList.get(position).getMessage()) : mListBeans.get(position).getMessage());
                                }
                            }
                        });
                        break;
                    // Unknown message types hide the image and sound views and show a fixed notice
                    // text.
                    default:
                        ((ChatViewHolder) holder).chatItemContentImg.setVisibility(View.GONE);
                        ((ChatViewHolder) holder).rlSenderSound.setVisibility(View.GONE);
                        ((ChatViewHolder) holder).chatItemContentText.setText("[该版本暂不支持查看该类型消息，请前往小程序端查看]");
                        ((ChatViewHolder) holder).chatItemContentText.setVisibility(View.VISIBLE);
                        break;
                    // Text rows hide the sound and image views before the text is set.
                    case "TIMTextElem":
                        ((ChatViewHolder) holder).rlSenderSound.setVisibility(View.GONE);
                        ((ChatViewHolder) holder).chatItemContentImg.setVisibility(View.GONE);
                        String contentMessage = null;
                        // "</Enter>" markers become CRLF line breaks before emoji matching, so
                        // "a</Enter>b" is shown as "a", a line break, then "b". Without a marker
                        // the original message is used, and an empty message gives "".
                        if (message.contains("</Enter>")) {
                            contentMessage = message.replace("</Enter>", "\r\n");
                        }
                        ((ChatViewHolder) holder).chatItemContentText.setText(TextUtils.isEmpty(contentMessage) ? (TextUtils.isEmpty(message) ? "" : FaceManager.matchingEmojiText(message)) : FaceManager.matchingEmojiText(contentMessage));
                        ((ChatViewHolder) holder).chatItemContentText.setVisibility(View.VISIBLE);
                        break;
                }
                ((ChatViewHolder) holder).chatNickName.setText("showAnonyOfSender".equals(mIsAnonym) ? "匿名用户" : nickName);

                break;
            case RECEIVE:
                // Receiver avatar load. It uses the same options as the sender side but checks
                // "showAnonyOfReceiver".
                if (!TextUtils.isEmpty(avatarUrl)) {
                    Glide.with(mContext).load("showAnonyOfReceiver".equals(mIsAnonym) ? R.mipmap.chat_anonym_head : avatarUrl).error(R.mipmap.me_fg_default_head).apply(options).placeholder(R.mipmap.me_fg_default_head).fallback(R.mipmap.me_fg_default_head).transition(DrawableTransitionOptions.withCrossFade()).circleCrop().priority(Priority.HIGH).into(((ChatReceiveHolder) holder).chatReceiveHeader);
                }
                ((ChatReceiveHolder) holder).chatReceiveHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != mSetOnHeadClickListener && !"showAnonyOfReceiver".equals(mIsAnonym)) {
                            // The id, nickname and avatar passed on a head click come from the
                            // first non-null list at click time. Past the collect list, nickname
                            // and avatar come from the owner chat list, or are "".
                            mSetOnHeadClickListener.onHeadClick(mListBeans == null ? (mList == null ? (mCollectListBeans == null ? (mCollectChatBeanList == null ? (mReservationListBeans == null ? (mReservationListLiveBean == null ? (mOwnerChatBeans == null ? "" : String.valueOf(mOwnerChatBeans.get(position).getFrom_id())) :
                                    String.valueOf(mReservationListLiveBean.get(position).getFrom_id())) : String.valueOf(mReservationListBeans.get(position).getFrom_id())) : String.valueOf(mCollectChatBeanList.get(position).getFrom_id())) : String.valueOf(mCollectListBeans.get(position).getFrom_id())) : mList.get(position).getFrom_id()) : String.valueOf(mListBeans.get(position).getFrom_id()),
                                    mListBeans == null ? (mList == null ? (mCollectListBeans == null ? (mOwnerChatBeans == null ? "" : mOwnerChatBeans.get(position).getFrom_id_nickname()) : mCollectListBeans.get(position).getFrom_id_nickname()) : mList.get(position).getFrom_id_nickname()) : mListBeans.get(position).getFrom_id_nickname(),
                                    mListBeans == null ? (mList == null ? (mCollectListBeans == null ? (mOwnerChatBeans == null ? "" : mOwnerChatBeans.get(position).getFrom_id_avatar_url()) : mCollectListBeans.get(position).getFrom_id_avatar_url()) : mList.get(position).getFrom_id_avatar_url()) : mListBeans.get(position).getFrom_id_avatar_url());
                        }
                    }
                });
                // Medals show only when the list has codes and the receiver is not anonymous. Each
                // of "1", "2" and "3" turns on one icon, and other codes are ignored. This branch
                // only makes views visible.
                if (null != mMyAdapterMedalList && mMyAdapterMedalList.size() > 0) {
                    if (!"showAnonyOfReceiver".equals(mIsAnonym)) {
                        ((ChatReceiveHolder) holder).llReceiveChatMedal.setVisibility(View.VISIBLE);
                        // Duplicate codes just set the same icon visible again.
                        for (String medal : mMyAdapterMedalList) {
                            switch (medal) {
                                case "1":
                                    ((ChatReceiveHolder) holder).ivReceivePeerMedalTrumpet.setVisibility(View.VISIBLE);
                                    break;
                                case "2":
                                    ((ChatReceiveHolder) holder).ivReceivePeerMedalGolden.setVisibility(View.VISIBLE);
                                    break;
                                case "3":
                                    ((ChatReceiveHolder) holder).ivReceivePeerMedalSpecialist.setVisibility(View.VISIBLE);
                                    break;
                            }

                        }
                    }
                }
                ((ChatReceiveHolder) holder).llReceiveChatMedal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mOnMedalItemClickListener) {
                            // The medal click reports the row's sender id from the first non-null
                            // list. Neither the customer list nor the owner list is in this chain,
                            // so those modes report "".
                            mOnMedalItemClickListener.onMedalClick(mListBeans == null ? (mList == null ? (mCollectListBeans == null ? (mCollectChatBeanList == null ? (mReservationListBeans == null ? (mReservationListLiveBean == null ? "" :
                                    String.valueOf(mReservationListLiveBean.get(position).getFrom_id())) : String.valueOf(mReservationListBeans.get(position).getFrom_id())) : String.valueOf(mCollectChatBeanList.get(position).getFrom_id())) : String.valueOf(mCollectListBeans.get(position).getFrom_id())) : mList.get(position).getFrom_id()) : String.valueOf(mListBeans.get(position).getFrom_id()));
                        }
                    }
                });
                switch (messageType) {
                    case "TIMSoundElem":
                        // The receiver sound bubble follows the same positive-duration rule as the
                        // sender side.
                        if (mSoundTime > 0) {

                            ((ChatReceiveHolder) holder).chatReceiveContentText.setVisibility(View.GONE);
                            ((ChatReceiveHolder) holder).chatReceiveItemContentImg.setVisibility(View.GONE);
                            ((ChatReceiveHolder) holder).rlReceiveSound.setVisibility(View.VISIBLE);
                            ((ChatReceiveHolder) holder).tvReceiveTime.setText(mSoundTime +"''");
                            LogUtils.i("TESTSOUNDPATH", "时长：收---" + mSoundTime);
                            ((ChatReceiveHolder) holder).rlReceiveSound.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (null != mSoundItemClickListener) {
                                        // Resolves the audio path the same way as the sender side,
                                        // but passes isSelf as false together with the receiver's
                                        // sound views.
                                        mSoundItemClickListener.onSoundClick(mListBeans == null ? (mList == null ? (mCollectListBeans == null ? (mCollectChatBeanList == null ? (mReservationListBeans == null ? (mReservationListLiveBean == null ? (mCustomerChatBean == null ? (mOwnerChatBeans == null ? "" : mOwnerChatBeans.get(position).getMessage()) : mCustomerChatBean.get(position).getMessage()) :
                                                mReservationListLiveBean.get(position).getMessage()) : mReservationListBeans.get(position).getMessage()) : mCollectChatBeanList.get(position).getMessage()) : mCollectListBeans.get(position).getMessage()) : mList.get(position).getMessage()) : mListBeans.get(position).getMessage(), false, ((ChatReceiveHolder) holder).rlReceiveSound, ((ChatReceiveHolder) holder).ivReceivePlay);
                                    }
                                }
                            });
                        }
                        break;
                    // Unlike the sender side, no empty-message check runs before the image load.
                    case "TIMImageElem":
                        Glide.with(mContext).load(message).transition(DrawableTransitionOptions.withCrossFade()).apply(mOptions).priority(Priority.HIGH).into(((ChatReceiveHolder) holder).chatReceiveItemContentImg);
                        ((ChatReceiveHolder) holder).chatReceiveContentText.setVisibility(View.GONE);
                        ((ChatReceiveHolder) holder).rlReceiveSound.setVisibility(View.GONE);
                        ((ChatReceiveHolder) holder).chatReceiveItemContentImg.setVisibility(View.VISIBLE);
                        ((ChatReceiveHolder) holder).chatReceiveItemContentImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (null != mImageItemClickListener) {
                                    // The receiver image click resolves its URL with the same
                                    // chain as the sender image click.
                                    mImageItemClickListener.onImageItemClick(mListBeans == null ? (mList == null ? (mCollectListBeans == null ? (mCollectChatBeanList == null ? (mReservationListBeans == null ? (mReservationListLiveBean == null ? (mOwnerChatBeans == null ? "" : mOwnerChatBeans.get(position).getMessage()) : mReservationListLiveBean.get(position).getMessage()) : mReservationListBeans.get(position).getMessage()) : mCollectChatBeanList.get(position).getMessage()) : mCollectListBeans.get(position).getMessage()) : mList.get(position).getMessage()) : mListBeans.get(position).getMessage());
                                }
                            }
                        });
                        break;
                    case "TIMTextElem":
                        ((ChatReceiveHolder) holder).rlReceiveSound.setVisibility(View.GONE);
                        ((ChatReceiveHolder) holder).chatReceiveItemContentImg.setVisibility(View.GONE);
                        String receiverMessage = null;
                        // The same "</Enter>" to CRLF conversion as sender text before emoji
                        // matching.
                        if (message.contains("</Enter>")) {
                            receiverMessage = message.replace("</Enter>", "\r\n");
                        }
                        LogUtils.i("TESTQWDQ2221", "receiverMessage:" + receiverMessage);
                        ((ChatReceiveHolder) holder).chatReceiveContentText.setText(TextUtils.isEmpty(receiverMessage) ? (TextUtils.isEmpty(message) ? "" : FaceManager.matchingEmojiText(message)) : FaceManager.matchingEmojiText(receiverMessage));
                        ((ChatReceiveHolder) holder).chatReceiveContentText.setVisibility(View.VISIBLE);
                        break;
                    default:
                        ((ChatReceiveHolder) holder).rlReceiveSound.setVisibility(View.GONE);
                        ((ChatReceiveHolder) holder).chatReceiveItemContentImg.setVisibility(View.GONE);
                        ((ChatReceiveHolder) holder).chatReceiveContentText.setText("[该版本暂不支持查看该类型消息，请前往小程序端查看]");
                        ((ChatReceiveHolder) holder).chatReceiveContentText.setVisibility(View.VISIBLE);
                        break;
                }
                ((ChatReceiveHolder) holder).chatReceiveNickName.setText("showAnonyOfReceiver".equals(mIsAnonym) ? "匿名用户" : nickName);
                break;
            // Empty holder, so there is nothing to bind.
            case OTHER:
                break;
            // The sender-side reservation card loads the avatar without an anonymity check. Money
            // values go through AppUtil.subZeroAndDot, and the stats line joins the look count,
            // the buy count and the comment value followed by a percent sign, each with its fixed
            // label.
            case FROM_ME_RESERVATION:
                if (!TextUtils.isEmpty(avatarUrl)) {
                    Glide.with(mContext).load(avatarUrl).apply(options).error(R.mipmap.me_fg_default_head).placeholder(R.mipmap.me_fg_default_head).fallback(R.mipmap.me_fg_default_head).transition(DrawableTransitionOptions.withCrossFade()).priority(Priority.HIGH).circleCrop().into(((ChatReservationHolder) holder).ivSponsorReservationShareCardItemHeader);
                }

                ((ChatReservationHolder) holder).ivSponsorReservationShareCardItemHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The head click reports the current user, as on the plain sender row.
                        if (null != mSetOnHeadClickListener && !"showAnonyOfSender".equals(mIsAnonym)) {
                            mSetOnHeadClickListener.onHeadClick(AppUtil.getUserId(), AppUtil.getUserNickName(), AppUtil.getUserAvatar());
                        }
                    }
                });

                ((ChatReservationHolder) holder).tvReservationShareCardMoney.setText(AppUtil.subZeroAndDot(reservationMoney));

                ((ChatReservationHolder) holder).tvSponsorShareReservationLookNum.setText( "·" + reservationLooksNum + "查看 "
                        + reservationBuyNum + "预约 " + reservationComment + "%好评率");
                // The card click is attached only when a listener is already set and the layout
                // has the card view.
                if (null != mOnReservationClickListener) {
                    if (((ChatReservationHolder) holder).cvSponsorReservationCard != null) {
                        ((ChatReservationHolder) holder).cvSponsorReservationCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The owner row's message is passed as the reservation id, or ""
                                // when no owner list is set.
                                mOnReservationClickListener.onReservationClick(mOwnerChatBeans == null ? "" : mOwnerChatBeans.get(position).getMessage());
                            }
                        });
                    }
                }
                // An empty deduction leaves the text view with whatever it showed before.
                if (!TextUtils.isEmpty(reservationDeductionMoney)) {
                    ((ChatReservationHolder) holder).tvReservationDeductionMoney.setText(AppUtil.subZeroAndDot(reservationDeductionMoney));
                }

                break;
            // The receiving reservation card shows medals whatever the anonymity flag is, and
            // hides all of them when the list is null or empty.
            case FROM_RECEIVE_RESERVATION:
                if (!TextUtils.isEmpty(avatarUrl)) {
                    Glide.with(mContext).load(avatarUrl).apply(options).error(R.mipmap.me_fg_default_head).placeholder(R.mipmap.me_fg_default_head).fallback(R.mipmap.me_fg_default_head).transition(DrawableTransitionOptions.withCrossFade()).priority(Priority.HIGH).circleCrop().into(((ChatReceiveReservationHolder) holder).ivReceiveReservationShareCardHeader);
                }

                // When the medal list is non-empty, this branch only turns icons on.
                if (null != mMyAdapterMedalList && mMyAdapterMedalList.size() > 0) {
                    ((ChatReceiveReservationHolder) holder).llReceiveReservationChatMedal.setVisibility(View.VISIBLE);
                    for (String medal : mMyAdapterMedalList) {
                        switch (medal) {
                            case "1":
                                ((ChatReceiveReservationHolder) holder).ivReceiveReservationPeerMedalTrumpet.setVisibility(View.VISIBLE);
                                break;
                            case "2":
                                ((ChatReceiveReservationHolder) holder).ivReceiveReservationPeerMedalGolden.setVisibility(View.VISIBLE);
                                break;
                            case "3":
                                ((ChatReceiveReservationHolder) holder).ivReceiveReservationPeerMedalSpecialist.setVisibility(View.VISIBLE);
                                break;
                        }

                    }
                } else {
                    ((ChatReceiveReservationHolder) holder).llReceiveReservationChatMedal.setVisibility(View.GONE);
                    ((ChatReceiveReservationHolder) holder).ivReceiveReservationPeerMedalTrumpet.setVisibility(View.GONE);
                    ((ChatReceiveReservationHolder) holder).ivReceiveReservationPeerMedalGolden.setVisibility(View.GONE);
                    ((ChatReceiveReservationHolder) holder).ivReceiveReservationPeerMedalSpecialist.setVisibility(View.GONE);
                }

                ((ChatReceiveReservationHolder) holder).llReceiveReservationChatMedal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mOnMedalItemClickListener) {
                            // Reports the owner row's from_id, or "" when no owner list is set.
                            mOnMedalItemClickListener.onMedalClick(mOwnerChatBeans == null ? "" : String.valueOf(mOwnerChatBeans.get(position).getFrom_id()));
                        }
                    }
                });

                ((ChatReceiveReservationHolder) holder).tvReceiveReservationShareCardMoney.setText(AppUtil.subZeroAndDot(reservationMoney));

                ((ChatReceiveReservationHolder) holder).tvReceiveReservationLookNum.setText( "·" + reservationLooksNum + "查看 "
                        + reservationBuyNum + "预约 " + reservationComment + "%好评率");

                ((ChatReceiveReservationHolder) holder).tvReceiveReservationShareCardNickName.setText(nickName);
                // The card click reports the owner message, the same as the sender-side card.
                if (null != mOnReservationClickListener) {
                    if (((ChatReceiveReservationHolder) holder).cvReceiverReservationShareCard != null) {
                        ((ChatReceiveReservationHolder) holder).cvReceiverReservationShareCard.setOnClickListener(view -> {
                            mOnReservationClickListener.onReservationClick(mOwnerChatBeans == null ? "" : mOwnerChatBeans.get(position).getMessage());
                        });
                    }
                }
                // Deduction text is set only when a value is present.
                if (!TextUtils.isEmpty(reservationDeductionMoney)) {
                    ((ChatReceiveReservationHolder) holder).tvReceiveReservationDeductionMoney.setText(AppUtil.subZeroAndDot(reservationDeductionMoney));
                }
                break;
            default:
                break;
        }
    }

    private RequestOptions mRequestOptions = new RequestOptions();

    //存储最后的消息内容
    private List<String> endDataList = new ArrayList<>();

    /**
     * Returns the same reused list each time, cleared and refilled, so an earlier result changes
     * on the next call. It holds [type, message] from the last question or mList row, or [type,
     * message, ctime] from the last owner row. An owner row with type "TIMTextElem", message "hi"
     * and ctime 100 gives those three values, with ctime as "100". Other modes, empty lists or a
     * null last row return null.
     */
    public List<String> getEndDataContentList() {
        if (mListBeans != null && mListBeans.size() > 0) {
            if (mListBeans.get(mListBeans.size() - 1) != null) {
                if (endDataList == null) {
                    endDataList = new ArrayList<>();
                }
                endDataList.clear();
                // Type goes first and message second, so callers read them by index.
                endDataList.add(mListBeans.get(mListBeans.size() - 1).getType());
                endDataList.add(mListBeans.get(mListBeans.size() - 1).getMessage());
                return endDataList;
            }
        } else if (mList != null && mList.size() > 0) {
            if (mList.get(mList.size() - 1) != null) {
                if (endDataList == null) {
                    endDataList = new ArrayList<>();
                }
                endDataList.clear();
                endDataList.add(mList.get(mList.size() - 1).getType());
                endDataList.add(mList.get(mList.size() - 1).getMessage());
                return endDataList;
            }
        } else if (mOwnerChatBeans != null && mOwnerChatBeans.size() > 0) {
            if (mOwnerChatBeans.get(mOwnerChatBeans.size() - 1) != null) {
                if (endDataList == null) {
                    endDataList = new ArrayList<>();
                }
                endDataList.clear();
                // Owner results add the ctime as a third String entry.
                endDataList.add(mOwnerChatBeans.get(mOwnerChatBeans.size() - 1).getType());
                endDataList.add(mOwnerChatBeans.get(mOwnerChatBeans.size() - 1).getMessage());
                endDataList.add(mOwnerChatBeans.get(mOwnerChatBeans.size() - 1).getCtime() + "");
                return endDataList;
            }
        }
        // Also reached when the chosen list's last element is null, since the later branches are
        // not tried.
        return null;
    }

    /**
     * audioPath is the row's message. isSelf is true for sender rows and false for receiver rows.
     * The row's sound container and play icon are passed along.
     */
    public interface SoundItemClickListener {
        void onSoundClick(String audioPath, boolean isSelf, RelativeLayout layout, ImageView ivSound);
    }

    public void setImageItemClickListener(ImageItemClickListener listener) {
        mImageItemClickListener = listener;
    }

    /**
     * imgUrl is the row's message string.
     */
    public interface ImageItemClickListener {
        void onImageItemClick(String imgUrl);
    }


    /**
     * fromId is a String taken from the row, or from AppUtil on the sender side.
     */
    public interface SetOnHeadClickListener {
        void onHeadClick(String fromId, String nickName, String avatar);
    }

    /**
     * reservationId receives the owner row's message.
     */
    public interface OnReservationClickListener {
        void onReservationClick(String reservationId);
    }

    /**
     * fromId is the row's sender id, or "" in modes outside the chain.
     */
    public interface OnMedalItemClickListener {
        void onMedalClick(String fromId);
    }

    /**
     * Public and also written by the setters. A null listener makes the matching click do nothing.
     */
    public SoundItemClickListener mSoundItemClickListener;
    public ImageItemClickListener mImageItemClickListener;
    public SetOnHeadClickListener mSetOnHeadClickListener;
    public OnReservationClickListener mOnReservationClickListener;
    public OnMedalItemClickListener mOnMedalItemClickListener;


    @Override
    public int getItemCount() {
        // The first non-null list wins even when it is empty, so an empty list earlier in this
        // order hides rows held in a later one.
        if (mListBeans != null) {
            return mListBeans.size();
        } else if (mList != null) {
            return mList.size();
        } else if (mCollectChatBeanList != null) {
            return mCollectChatBeanList.size();
        } else if (mCollectListBeans != null) {
            return mCollectListBeans.size();
        } else if (mReservationListBeans != null) {
            return mReservationListBeans.size();
        } else if (mReservationListLiveBean != null) {
            return mReservationListLiveBean.size();
        } else if (mCustomerChatBean != null) {
            return mCustomerChatBean.size();
        } else if (mOwnerChatBeans != null) {
            return mOwnerChatBeans.size();
        }
        return 0;
    }


    /**
     * Holder for the sender layout. ButterKnife binds the annotated views by id in the
     * constructor.
     */
    class ChatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_item_header)
        ImageView chatItemHeader;
        @BindView(R.id.chat_item_content_text)
        TextView chatItemContentText;
        @BindView(R.id.chat_item_content_img)
        ImageView chatItemContentImg;
        @BindView(R.id.chat_nick_name)
        TextView chatNickName;
        @BindView(R.id.ll_send)
        LinearLayout llSend;
        @BindView(R.id.rl_sender_sound)
        RelativeLayout rlSenderSound;
        @BindView(R.id.tv_sound_time)
        TextView tvSoundTime;
        @BindView(R.id.iv_play)
        ImageView ivPlay;



        /**
         * The bind runs once per inflated view. A required id missing from the layout makes
         * ButterKnife throw at this point.
         */
        public ChatViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the receiver layout, including the medal row and its three icons.
     */
    class ChatReceiveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_receive_header)
        ImageView chatReceiveHeader;
        @BindView(R.id.chat_receive_item_content_text)
        TextView chatReceiveContentText;
        @BindView(R.id.chat_receive_item_content_img)
        ImageView chatReceiveItemContentImg;
        @BindView(R.id.chat_receive_nick_name)
        TextView chatReceiveNickName;
        @BindView(R.id.ll_receive_sound)
        LinearLayout llReceive;
        @BindView(R.id.iv_receive_play)
        ImageView ivReceivePlay;
        @BindView(R.id.rl_receive_sound)
        RelativeLayout rlReceiveSound;
        @BindView(R.id.tv_receive_time)
        TextView tvReceiveTime;
        @BindView(R.id.ll_receive_chat_medal)
        LinearLayout llReceiveChatMedal;
        @BindView(R.id.iv_receive_peer_medal_trumpet)
        ImageView ivReceivePeerMedalTrumpet;
        @BindView(R.id.iv_receive_peer_medal_golden)
        ImageView ivReceivePeerMedalGolden;
        @BindView(R.id.iv_receive_peer_medal_specialist)
        ImageView ivReceivePeerMedalSpecialist;


        /**
         * Binds the receiver views once when the holder is created.
         */
        public ChatReceiveHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the sender-side reservation card layout.
     */
    class ChatReservationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_sponsor_reservation_share_card_item_header)
        ImageView ivSponsorReservationShareCardItemHeader;
        @BindView(R.id.tv_reservation_share_card_money)
        TextView tvReservationShareCardMoney;
        @BindView(R.id.tv_sponsor_share_reservation_look_num)
        TextView tvSponsorShareReservationLookNum;
        @BindView(R.id.tv_reservation_deduction_money)
        TextView tvReservationDeductionMoney;
        @BindView(R.id.tv_sponsor_reservation_share_card_agree_num)
        TextView tvSponsorReservationShareCardAgreeNum;
        @BindView(R.id.ll_sponsor_reservation_share_card_agree)
        LinearLayout llSponsorReservationShareCardAgree;
        @BindView(R.id.rl_sponsor_reservation_share_card)
        RelativeLayout rlSponsorReservationShareCard;
        @BindView(R.id.tv_sponsor_reservation_share_card_message_time)
        TextView tvSponsorReservationShareCardMessageTime;
        @BindView(R.id.cv_sponsor_reservation_card)
        CardView cvSponsorReservationCard;

        public ChatReservationHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the receiving reservation card layout, including its own medal row and icons.
     */
    class ChatReceiveReservationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_receive_reservation_share_card_header)
        ImageView ivReceiveReservationShareCardHeader;
        @BindView(R.id.ll_receive_reservation_chat_medal)
        LinearLayout llReceiveReservationChatMedal;
        @BindView(R.id.tv_receive_reservation_share_card_nick_name)
        TextView tvReceiveReservationShareCardNickName;
        @BindView(R.id.tv_receive_reservation_share_card_money)
        TextView tvReceiveReservationShareCardMoney;
        @BindView(R.id.tv_receive_reservation_lookNum)
        TextView tvReceiveReservationLookNum;
        @BindView(R.id.tv_receive_reservation_deduction_money)
        TextView tvReceiveReservationDeductionMoney;
        @BindView(R.id.tv_receive_reservation_share_card_agree_num)
        TextView tvReceiveReservationShareCardAgreeNum;
        @BindView(R.id.ll_receive_reservation_share_card_agree)
        LinearLayout llReceiveReservationShareCardAgree;
        @BindView(R.id.ll_receive_reservation_share_card)
        RelativeLayout llReceiveReservationShareCard;
        @BindView(R.id.ll_chat_receive_reservation_content)
        LinearLayout llChatReceiveReservationContent;
        @BindView(R.id.tv_receive_reservation_share_card_message_time)
        TextView tvReceiveReservationShareCardMessageTime;
        @BindView(R.id.cv_receiver_reservation_share_card)
        CardView cvReceiverReservationShareCard;
        @BindView(R.id.iv_receive_reservation_peer_medal_trumpet)
        ImageView ivReceiveReservationPeerMedalTrumpet;
        @BindView(R.id.iv_receive_reservation_peer_medal_golden)
        ImageView ivReceiveReservationPeerMedalGolden;
        @BindView(R.id.iv_receive_reservation_peer_medal_specialist)
        ImageView ivReceiveReservationPeerMedalSpecialist;

        public ChatReceiveReservationHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

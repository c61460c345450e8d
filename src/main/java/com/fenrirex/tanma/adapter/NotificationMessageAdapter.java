/*
 * Shows a mixed list of server notifications in a RecyclerView, with one layout for each kind.
 * getItemViewType maps the server type of each InformDataBean to one of the view-type constants,
 * and onCreateViewHolder inflates the matching layout into a ButterKnife-bound holder.
 * onBindViewHolder then fills that holder from the same list item, choosing titles, labels,
 * visibilities and click handlers by the server type again. The list, a lazily built Glide
 * RequestOptions and a lazily built SimpleDateFormat are shared by all binds. Taps go out through
 * three listener interfaces given to the constructor, and join-request rows also open a
 * full-screen preview of an answer image.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.NotificationMessageBean;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.TimeUtils;
import com.fenrirex.tanma.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adapter whose view types are the int constants declared below; getItemViewType folds server
 * types onto them, so for example both 8 and 9 become GROUP_CHECK. The constants are final fields
 * with constant initializers, which makes them constant variables in Java, so they can be case
 * labels in the switches even though they are not static.
 */
public class NotificationMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //问题状态通知
    public final int QUESTION_NOTIFICATION = 1;
    //会员到期通知
    public final int MEMBER_EXPIRE = 2;
    //勋章领取通知
    public final int MEDAL_GET = 3;
    //社群审核通知
    public final int GROUP_CHECK = 4;
    //社群红包及移除群通知
    public final int GROUP_GIFT_REMOVE = 6;
    //预约状态
    public final int RESERVATION_STATE = 7;
    // 申请入群通知
    public final int APPLYJIONGROUP = 8;
    // 入群结果
    public final int JIONGROUPRESULT = 9;
    // 增值服务到期
    public final int SERVICEDUE = 10;

    /**
     * Backing list shared by every bind and click handler, always read by position. The
     * constructor and refreshSelectList store the reference they receive, and
     * refreshNotificationList inserts into that same list in place, so the adapter and its caller
     * work on one list object.
     */
    private List<NotificationMessageBean.DataBean.InformDataBean> mNotificationBeanList;
    /**
     * Built once from the constructor's context and used for every layout inflated in
     * onCreateViewHolder.
     */
    private LayoutInflater mInflater;
    /**
     * Receives taps on the main area of generic question and reservation rows; each call site
     * checks it for null first, so it may be null.
     */
    public OnNotificationItemClickListener mOnNotificationItemClickListener;
    /**
     * Used as the Glide request context, as the argument to TimeUtils.friendlyTime1 and as the
     * context of the image preview.
     */
    private Context mContext;
    /**
     * Receives taps on the avatar in rows of server type 1, 2, 17 and 18; each call site checks it
     * for null before calling.
     */
    public OnClickNotificationQuestionHeadListener mOnClickNotificationQuestionHeadListener;
    /**
     * Glide options that apply a 5 dp rounded center crop. They are created on the first bind and
     * reused for every avatar load after that.
     */
    private RequestOptions mOptions;
    /**
     * Pattern with second precision, created by whichever case needs it first and then shared by
     * all later binds. It turns epoch milliseconds into text and that text back into a Date.
     */
    private SimpleDateFormat mFormat;
    /**
     * Receives agree and refuse taps on join-request rows; it is called without a null check, so
     * it must be set before such a row can be tapped.
     */
    public OnClickNotificationRefuseApplyListener mOnClickNotificationRefuseApplyListener;

    /**
     * Stores the list reference and the three listeners as given and derives the inflater from the
     * context. The date format and the Glide options are not created here; the first bind that
     * needs each one creates it.
     */
    public NotificationMessageAdapter(Context context, List<NotificationMessageBean.DataBean.InformDataBean> notificationBeanList,
                                      OnNotificationItemClickListener onNotificationItemClickListener,
                                      OnClickNotificationQuestionHeadListener onClickNotificationQuestionHeadListener,
                                      OnClickNotificationRefuseApplyListener onClickNotificationRefuseApplyListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mNotificationBeanList = notificationBeanList;
        this.mContext = context;
        this.mOnNotificationItemClickListener = onNotificationItemClickListener;
        this.mOnClickNotificationQuestionHeadListener = onClickNotificationQuestionHeadListener;
        this.mOnClickNotificationRefuseApplyListener = onClickNotificationRefuseApplyListener;
    }

    /**
     * Prepends the new items to the current list and reports only that range, so rows already
     * shown shift down without a full redraw. For example, with 5 rows shown and 3 items passed
     * in, the list grows to 8 and positions 0 to 2 are reported as inserted. Nothing happens while
     * the adapter holds no list.
     */
    public void refreshNotificationList(List<NotificationMessageBean.DataBean.InformDataBean> notificationBeanList) {
        if (mNotificationBeanList != null) {
            mNotificationBeanList.addAll(0, notificationBeanList);
            notifyItemRangeInserted(0, notificationBeanList.size());
        }

    }


    /**
     * Replaces the list reference with the given one and redraws every row. From then on the
     * adapter reads that list, and refreshNotificationList modifies it. Because of the guard this
     * cannot replace a null list.
     */
    public void refreshSelectList(List<NotificationMessageBean.DataBean.InformDataBean> notificationBeanList) {
        if (mNotificationBeanList != null) {
            mNotificationBeanList = notificationBeanList;
            notifyDataSetChanged();
        }
    }


    /**
     * Maps the server type to a layout key: 7 to MEMBER_EXPIRE, 6 to MEDAL_GET, 8 and 9 to
     * GROUP_CHECK, 10 and 11 to GROUP_GIFT_REMOVE, and 19, 20 and 21 to the join-request,
     * join-result and service-due keys. Every other value, including 1 to 5, 12 and 13 to 18,
     * falls through to QUESTION_NOTIFICATION. For instance, type 17 yields 1 and the generic
     * question layout.
     */
    @Override
    public int getItemViewType(int position) {
        // Each branch reads getType() again for the same position. The sets of values tested are
        // disjoint, so the order of the branches does not change the result.
        if (mNotificationBeanList != null) {
            if (mNotificationBeanList.get(position).getType() == 7) {
                return MEMBER_EXPIRE;
            } else if (mNotificationBeanList.get(position).getType() == 6) {
                return MEDAL_GET;
            } else if (mNotificationBeanList.get(position).getType() == 8 || mNotificationBeanList.get(position).getType() ==9) {
                // 社群审核
                return GROUP_CHECK;
            } else if (mNotificationBeanList.get(position).getType() == 10 || mNotificationBeanList.get(position).getType() ==11) {
                // 社群礼物移除
                return GROUP_GIFT_REMOVE;
            } else if (mNotificationBeanList.get(position).getType() == 19) {
                return APPLYJIONGROUP;
            } else if (mNotificationBeanList.get(position).getType() == 20) {
                return JIONGROUPRESULT;
            } else if (mNotificationBeanList.get(position).getType() == 21) {
                return SERVICEDUE; // 增值服务到期
            }
            // Fallback key; the bind code for this key separates its many server types itself.
            return QUESTION_NOTIFICATION;
        }
        // Reached only when the list is null, and getItemCount reports no rows then.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case QUESTION_NOTIFICATION:
                View view = mInflater.inflate(R.layout.notification_message_item, parent, false);
                holder = new MyNotificationHolder(view);
                break;
            case MEMBER_EXPIRE:
                View view1 = mInflater.inflate(R.layout.notification_member_expire_item, parent, false);
                holder = new MyNotificationMemberHolder(view1);
                break;

            case MEDAL_GET:
                View view2 = mInflater.inflate(R.layout.notification_medal_item, parent, false);
                holder = new MyNotificationMedalHolder(view2);
                break;
            case GROUP_CHECK:
                View view3 = mInflater.inflate(R.layout.notification_group_chek_item, parent, false);
                holder = new MyNotificationGroupCheckHolder(view3);
                break;

            case GROUP_GIFT_REMOVE:
                View view4 = mInflater.inflate(R.layout.notification_group_gift_remove_item, parent, false);
                holder = new MyNotificationGroupGiftRemoveHolder(view4);
                break;
            case RESERVATION_STATE:
                View view5 = mInflater.inflate(R.layout.notification_reservation_item, parent, false);
                holder = new MyNotificationGroupGiftRemoveHolder(view5);
                break;
            case APPLYJIONGROUP:
                // 申请入群通知
                View view6 = mInflater.inflate(R.layout.notification_apply_jion_group, parent, false);
                holder = new MyNotificationJionGroupHolder(view6);
                break;
            case JIONGROUPRESULT:
                // 入群结果
                view6 = mInflater.inflate(R.layout.notification_jion_group_result, parent, false);
                holder = new MyNotificationResultHolder(view6);
                break;
            case SERVICEDUE:
                // 增值服务到期
                view6 = mInflater.inflate(R.layout.notification_service_due, parent, false);
                holder = new MyNotificationServiceDueHolder(view6);
                break;

            default:
                holder = null;
                break;
        }
        return holder;
    }

    /**
     * Fills one row. The view type is worked out again from the list item at this position, and
     * each case then casts the holder to the class that onCreateViewHolder made for that key.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        // The rounded-corner options need UIUtils.dp2px, so they are built once here on the first
        // bind and then reused for all avatar loads.
        if (mOptions == null) {
            mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(5)));

        }
        // One case per layout key; the generic QUESTION_NOTIFICATION case comes last and splits
        // further by server type.
        switch (itemViewType) {
            case MEMBER_EXPIRE:
                // The list and the item are checked for null before any view is touched; with a
                // null item this case writes nothing.
                if (mNotificationBeanList != null && (mNotificationBeanList.get(position) != null)) {
                    MyNotificationMemberHolder myNotificationMemberHolder = (MyNotificationMemberHolder) holder;
                    myNotificationMemberHolder.tvMemberNotificationTitle.setText("会员到期通知");
                    myNotificationMemberHolder.tvQuestionNotificationMemberTimeLabel.setText("到期时间");
                    if (mFormat == null) {
                        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    }
                    // The ctime value is treated as seconds and scaled to milliseconds. The
                    // multiplication runs on an unboxed long, so large values do not wrap as they
                    // would in int arithmetic; for example, 1600000000 becomes 1600000000000.
                    Long time = Long.valueOf(mNotificationBeanList.get(position).getCtime()) * 1000;
                    String date = mFormat.format(time);
                    // Formatting to whole seconds and parsing back gives a Date for the same
                    // second. If parsing fails, the stack trace is printed and the Date stays
                    // null, and null is then passed to friendlyTime1.
                    Date getCTime = null;
                    try {
                        getCTime = mFormat.parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // friendlyTime1 is called twice with the same inputs, once to test for empty
                    // text and once to display it; empty text shows the unknown-time label
                    // instead.
                    myNotificationMemberHolder.tvQuestionMemberNotificationTime.setText(TextUtils.isEmpty(TimeUtils.friendlyTime1(mContext, getCTime)) ? "未知时间" : TimeUtils.friendlyTime1(mContext, getCTime));
                    // The expiry value uses member_etime, not ctime, and goes to formatAllTime as
                    // a decimal string, so 1600000000 is passed as "1600000000".
                    String askTimeStringValue1 = String.valueOf(mNotificationBeanList.get(position).getMember_etime());
                    myNotificationMemberHolder.tvQuestionNotificationMemberTimeLabelValue.setText(TextUtils.isEmpty(TimeUtils.formatAllTime(askTimeStringValue1)) ? "未知时间" : TimeUtils.formatAllTime(askTimeStringValue1));
                    myNotificationMemberHolder.tvNotificationMemberMessageRemarkLabel.setText("备注");
                    myNotificationMemberHolder.tvNotificationMemberMessageRemarkLabelValue.setText("到期后将不在享受热群提供的任何会员权益，如果想继续使用，请前往付费");
                }
                break;
            case MEDAL_GET:
                if (mNotificationBeanList != null && (mNotificationBeanList.get(position) != null)) {
                    MyNotificationMedalHolder myNotificationMedalHolder = (MyNotificationMedalHolder) holder;
                    myNotificationMedalHolder.tvMedalNotificationTitle.setText("勋章领取通知");
                    myNotificationMedalHolder.tvQuestionNotificationMedalTitleLabel.setText("勋章名称");
                    myNotificationMedalHolder.tvNotificationMedalRemarkLabel.setText("备注");
                    // medal_type 1, 2 and 3 each pick a fixed medal name and remark. Any other
                    // value sets neither text, and both keep what they showed before.
                    switch (mNotificationBeanList.get(position).getMedal_type()) {
                        case 1:
                            myNotificationMedalHolder.tvQuestionNotificationMedalTitleLabelValue.setText("大喇叭");
                            myNotificationMedalHolder.tvNotificationMedalRemarkLabelValue.setText("感谢您对热群作出的贡献，我们特此为您献上大喇叭称号，还请再接再厉，点击查看详情");
                            break;
                        case 2:
                            myNotificationMedalHolder.tvQuestionNotificationMedalTitleLabelValue.setText("金探马");
                            myNotificationMedalHolder.tvNotificationMedalRemarkLabelValue.setText("感谢您对热群作出的贡献，我们特此为您献上金探马称号，还请再接再厉，点击查看详情");
                            break;
                        case 3:
                            myNotificationMedalHolder.tvQuestionNotificationMedalTitleLabelValue.setText("专家");
                            myNotificationMedalHolder.tvNotificationMedalRemarkLabelValue.setText("感谢您对热群作出的贡献，我们特此为您献上专家称号，还请再接再厉，点击查看详情");
                            break;
                    }
                    if (mFormat == null) {
                        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    }
                    // The header shows the relative form of ctime, scaled from seconds to
                    // milliseconds as in the member case.
                    Long time = Long.valueOf(mNotificationBeanList.get(position).getCtime()) * 1000;
                    String date = mFormat.format(time);
                    Date getCTime = null;
                    try {
                        getCTime = mFormat.parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Both the relative header time and the absolute acquisition time below come
                    // from the same ctime.
                    myNotificationMedalHolder.tvQuestionNotificationMemberTimeLabel.setText("获得时间");
                    myNotificationMedalHolder.tvQuestionNotificationMedalTime.setText(TextUtils.isEmpty(TimeUtils.friendlyTime1(mContext, getCTime)) ? "未知时间" : TimeUtils.friendlyTime1(mContext, getCTime));
                    String askTimeStringValue1 = String.valueOf(mNotificationBeanList.get(position).getCtime());
                    myNotificationMedalHolder.tvQuestionNotificationMedalTimeLabelValue.setText(TextUtils.isEmpty(TimeUtils.formatAllTime(askTimeStringValue1)) ? "未知时间" : TimeUtils.formatAllTime(askTimeStringValue1));
                }
                break;
            // Group review rows: the labels, the absolute review time and the group name are set
            // for both server types, and the nested switch then sets the relative time and the
            // remark.
            case GROUP_CHECK:
                MyNotificationGroupCheckHolder myNotificationGroupCheckHolder = (MyNotificationGroupCheckHolder) holder;
                myNotificationGroupCheckHolder.tvGroupCheckNotificationTitle.setText("社群审核通知");
                myNotificationGroupCheckHolder.tvQuestionNotificationGroupCheckTimeLabel.setText("审核时间");
                // The absolute review time is ctime passed to formatAllTime as a decimal string.
                String askTimeStringValue1 = String.valueOf(mNotificationBeanList.get(position).getCtime());
                myNotificationGroupCheckHolder.tvQuestionNotificationGroupCheckTimeLabelValue.setText(TextUtils.isEmpty(TimeUtils.formatAllTime(askTimeStringValue1)) ? "未知时间" : TimeUtils.formatAllTime(askTimeStringValue1));
                myNotificationGroupCheckHolder.tvQuestionNotificationGroupCheckNameLabel.setText("社群名称");
                myNotificationGroupCheckHolder.tvQuestionNotificationGroupNameNameLabelValue.setText(mNotificationBeanList.get(position).getGroup_name());

                // Types 8 and 9 differ only in the fallback remark. A non-empty group_audit_remark
                // from the server is shown as it is; otherwise a passed or not-passed text
                // appears. No other type reaches here, since getItemViewType sends only these two
                // to GROUP_CHECK.
                switch (mNotificationBeanList.get(position).getType()) {
                    case 8:
                        // 群审核（已通过）
                        if (mFormat == null) {
                            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        }
                        // Same conversion from seconds to milliseconds and back to a Date as in
                        // the member case.
                        Long time = Long.valueOf(mNotificationBeanList.get(position).getCtime()) * 1000;
                        String date = mFormat.format(time);
                        Date getCTime = null;
                        try {
                            getCTime = mFormat.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        myNotificationGroupCheckHolder.tvQuestionGroupCheckNotificationTime.setText(TextUtils.isEmpty(TimeUtils.friendlyTime1(mContext, getCTime)) ? "未知时间" : TimeUtils.friendlyTime1(mContext, getCTime));
                        myNotificationGroupCheckHolder.tvNotificationGroupCheckMessageRemarkLabel.setText("备注");
                        myNotificationGroupCheckHolder.tvNotificationGroupCheckMessageRemarkLabelValue.setText(TextUtils.isEmpty(mNotificationBeanList.get(position).getGroup_audit_remark()) ? "已通过审核" : mNotificationBeanList.get(position).getGroup_audit_remark());
                        break;
                    case 9:
                        // 群审核（未通过）
                        if (mFormat == null) {
                            mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        }
                        // The names carry a suffix because both cases of this nested switch share
                        // one scope, in which time, date and getCTime are already declared.
                        Long time1 = Long.valueOf(mNotificationBeanList.get(position).getCtime()) * 1000;
                        String date1 = mFormat.format(time1);
                        Date getCTime1 = null;
                        try {
                            getCTime1 = mFormat.parse(date1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        myNotificationGroupCheckHolder.tvQuestionGroupCheckNotificationTime.setText(TextUtils.isEmpty(TimeUtils.friendlyTime1(mContext, getCTime1)) ? "未知时间" : TimeUtils.friendlyTime1(mContext, getCTime1));
                        myNotificationGroupCheckHolder.tvNotificationGroupCheckMessageRemarkLabel.setText("备注");
                        myNotificationGroupCheckHolder.tvNotificationGroupCheckMessageRemarkLabelValue.setText(TextUtils.isEmpty(mNotificationBeanList.get(position).getGroup_audit_remark()) ? "审核未通过" : mNotificationBeanList.get(position).getGroup_audit_remark());
                        break;
                }

                break;
            case GROUP_GIFT_REMOVE:

                // Gift and removal rows share one layout. The nested switch picks the title, the
                // time label and a fixed remark: type 10 gets the reward texts and type 11 the
                // removal texts, and no other type is mapped to this view type.
                if (mNotificationBeanList != null && (mNotificationBeanList.get(position) != null)) {
                    switch (mNotificationBeanList.get(position).getType()) {
                        case 10:
                            // 社群红包通知
                            MyNotificationGroupGiftRemoveHolder groupGiftRemoveHolderExpire = (MyNotificationGroupGiftRemoveHolder) holder;
                            groupGiftRemoveHolderExpire.tvGroupGiftRemoveNotificationTitle.setText("社群红包通知");
                            groupGiftRemoveHolderExpire.tvQuestionNotificationGroupGiftRemoveTimeLabel.setText("获得时间");
                            // The absolute time row shows ctime through formatAllTime. The header
                            // further down shows the relative form of the same ctime.
                            String askTimeStringValue2 = String.valueOf(mNotificationBeanList.get(position).getCtime());
                            groupGiftRemoveHolderExpire.tvQuestionNotificationGroupGiftRemoveTimeLabelValue.setText(TextUtils.isEmpty(TimeUtils.formatAllTime(askTimeStringValue2)) ? "未知时间" : TimeUtils.formatAllTime(askTimeStringValue2));
                            groupGiftRemoveHolderExpire.tvQuestionNotificationGroupGiftRemoveNameLabel.setText("社群名称");
                            groupGiftRemoveHolderExpire.tvQuestionNotificationGroupGiftRemoveNameLabelValue.setText(mNotificationBeanList.get(position).getGroup_name());
                            groupGiftRemoveHolderExpire.tvNotificationGroupGiftRemoveMessageRemarkLabel.setText("备注");
                            groupGiftRemoveHolderExpire.tvNotificationGroupGiftRemoveMessageRemarkLabelValue.setText("基于您在该群上周优越的表现，特此鼓励，请再接再厉");
                            if (mFormat == null) {
                                mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            }
                            // Numbered names again, since cases 10 and 11 share the nested
                            // switch's scope.
                            Long time2 = Long.valueOf(mNotificationBeanList.get(position).getCtime()) * 1000;
                            String date2 = mFormat.format(time2);
                            Date getCTime2 = null;
                            try {
                                getCTime2 = mFormat.parse(date2);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            groupGiftRemoveHolderExpire.tvQuestionGroupGiftRemoveNotificationTime.setText(TextUtils.isEmpty(TimeUtils.friendlyTime1(mContext, getCTime2)) ? "未知时间" : TimeUtils.friendlyTime1(mContext, getCTime2));


                            break;
                        case 11:
                            // 社群被移出群通知
                            MyNotificationGroupGiftRemoveHolder groupGiftRemoveHolderRemove = (MyNotificationGroupGiftRemoveHolder) holder;
                            groupGiftRemoveHolderRemove.tvGroupGiftRemoveNotificationTitle.setText("社群移除通知");
                            groupGiftRemoveHolderRemove.tvQuestionNotificationGroupGiftRemoveTimeLabel.setText("移除时间");
                            String askTimeStringValue3 = String.valueOf(mNotificationBeanList.get(position).getCtime());
                            groupGiftRemoveHolderRemove.tvQuestionNotificationGroupGiftRemoveTimeLabelValue.setText(TextUtils.isEmpty(TimeUtils.formatAllTime(askTimeStringValue3)) ? "未知时间" : TimeUtils.formatAllTime(askTimeStringValue3));
                            groupGiftRemoveHolderRemove.tvQuestionNotificationGroupGiftRemoveNameLabel.setText("社群名称");
                            groupGiftRemoveHolderRemove.tvQuestionNotificationGroupGiftRemoveNameLabelValue.setText(mNotificationBeanList.get(position).getGroup_name());
                            groupGiftRemoveHolderRemove.tvNotificationGroupGiftRemoveMessageRemarkLabel.setText("备注");
                            groupGiftRemoveHolderRemove.tvNotificationGroupGiftRemoveMessageRemarkLabelValue.setText("您近期在该社区内，一直处于沉默状态，故将您移除该群");

                            if (mFormat == null) {
                                mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            }
                            Long time3 = Long.valueOf(mNotificationBeanList.get(position).getCtime()) * 1000;
                            String date3 = mFormat.format(time3);
                            Date getCTime3 = null;
                            try {
                                getCTime3 = mFormat.parse(date3);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            groupGiftRemoveHolderRemove.tvQuestionGroupGiftRemoveNotificationTime.setText(TextUtils.isEmpty(TimeUtils.friendlyTime1(mContext, getCTime3)) ? "未知时间" : TimeUtils.friendlyTime1(mContext, getCTime3));
                            break;
                    }
                }
                break;

            case APPLYJIONGROUP:

                // Logs each bind of a join-request row.
                LogUtils.i("申请入群通知");

                // The applicant's nickname is shown with a fixed suffix, and the group name is
                // shown as sent.
                MyNotificationJionGroupHolder jionGroupHolder = (MyNotificationJionGroupHolder) holder;
                jionGroupHolder.tvApplyNickName.setText(mNotificationBeanList.get(position).getSolve_nickname() + "申请入群");
                jionGroupHolder.tvGroupName.setText(mNotificationBeanList.get(position).getGroup_name());

                // With no pairs, the buttons and the result are hidden and binding stops here. The
                // image preview is not set, so a recycled row keeps its earlier preview listeners.
                if (mNotificationBeanList.get(position).getGroup_question_answer_data() == null || mNotificationBeanList.get(position).getGroup_question_answer_data().isEmpty()){
                    // 集合为空 直接退出
                    jionGroupHolder.tvRefuse.setVisibility(View.GONE);
                    jionGroupHolder.tvAgree.setVisibility(View.GONE);
                    jionGroupHolder.tvResultState.setVisibility(View.GONE);
                    return;
                }

                // The first question and answer are always shown as text; the empty check above
                // guarantees that index 0 exists.
                jionGroupHolder.tvQuestionOne.setText("问题：" + mNotificationBeanList.get(position).getGroup_question_answer_data().get(0).getQuestion() );
                jionGroupHolder.tvAnswerOne.setText("答案：" + mNotificationBeanList.get(position).getGroup_question_answer_data().get(0).getAnswer());

                // The layout has three slots: row one for the first text pair, row two for a
                // second text pair and row three for an image answer. With three pairs, pair two
                // fills row two, and pair three's answer is treated as an image source for row
                // three.
                if (mNotificationBeanList.get(position).getGroup_question_answer_data().size() == 3){
                    // TODO 请求到的集合至少会有一个数据

                    jionGroupHolder.llQuestionTwo.setVisibility(View.VISIBLE);
                    jionGroupHolder.llQuestionThree.setVisibility(View.VISIBLE);

                    // 问题2
                    String answerText = mNotificationBeanList.get(position).getGroup_question_answer_data().get(1).getQuestion();
                    jionGroupHolder.tvQuestionTwo.setText("问题二：" + answerText);
                    jionGroupHolder.tvAnswerTwo.setText("答  案：" + mNotificationBeanList.get(position).getGroup_question_answer_data().get(1).getAnswer());

                    // 问题3的答案是图片路径
                    jionGroupHolder.tvQuestionThree.setText("问题三：" + mNotificationBeanList.get(position).getGroup_question_answer_data().get(2).getQuestion());
                    // The answer string is handed to Glide as the image source for the row-three
                    // image.
                    Glide.with(mContext)
                            .load(mNotificationBeanList.get(position).getGroup_question_answer_data().get(2).getAnswer())
                            .into(jionGroupHolder.ivAnswerThree);

                }else if (mNotificationBeanList.get(position).getGroup_question_answer_data().size() == 2){
                    //只有两个问题

                    // 问题2的答案
                    if (mNotificationBeanList.get(position).getGroup_question_answer_data().get(1).getAnswer_type() == 1){

                        jionGroupHolder.llQuestionTwo.setVisibility(View.VISIBLE);
                        jionGroupHolder.llQuestionThree.setVisibility(View.GONE);

                        String answerText = mNotificationBeanList.get(position).getGroup_question_answer_data().get(1).getQuestion();
                        jionGroupHolder.tvQuestionTwo.setText("问题二：" + answerText);
                        jionGroupHolder.tvAnswerTwo.setText("答  案：" + mNotificationBeanList.get(position).getGroup_question_answer_data().get(1).getAnswer());

                    }else if (mNotificationBeanList.get(position).getGroup_question_answer_data().get(1).getAnswer_type() == 2){

                        jionGroupHolder.llQuestionTwo.setVisibility(View.GONE);
                        jionGroupHolder.llQuestionThree.setVisibility(View.VISIBLE);

                        // 问题3的答案是图片路径
                        jionGroupHolder.tvQuestionThree.setText("问题三：" + mNotificationBeanList.get(position).getGroup_question_answer_data().get(1).getQuestion());
                        Glide.with(mContext)
                                .load(mNotificationBeanList.get(position).getGroup_question_answer_data().get(1).getAnswer())
                                .into(jionGroupHolder.ivAnswerThree);
                    }
                }else if (mNotificationBeanList.get(position).getGroup_question_answer_data().size() == 1){
                    // 只有一个问题
                    // 问题1的答案
                    jionGroupHolder.llQuestionTwo.setVisibility(View.GONE);
                    jionGroupHolder.llQuestionThree.setVisibility(View.GONE);
                }

                // The review state comes from the first pair only. "0" shows agree and refuse and
                // hides the result; "1" and "2" hide the buttons and show a passed or refused
                // result. Any other value leaves these three views as they were.
                if (mNotificationBeanList.get(position).getGroup_question_answer_data().get(0).getStatus().equals("0")){
                    // 审核中  同意 拒绝按钮都显示
                    jionGroupHolder.tvRefuse.setVisibility(View.VISIBLE);
                    jionGroupHolder.tvAgree.setVisibility(View.VISIBLE);
                    jionGroupHolder.tvResultState.setVisibility(View.GONE);
                }else if (mNotificationBeanList.get(position).getGroup_question_answer_data().get(0).getStatus().equals("1")){
                    // 已通过
                    jionGroupHolder.tvRefuse.setVisibility(View.GONE);
                    jionGroupHolder.tvAgree.setVisibility(View.GONE);
                    jionGroupHolder.tvResultState.setVisibility(View.VISIBLE);
                    jionGroupHolder.tvResultState.setText("已通过");
                }else if (mNotificationBeanList.get(position).getGroup_question_answer_data().get(0).getStatus().equals("2")){
                    // 已拒绝
                    jionGroupHolder.tvRefuse.setVisibility(View.GONE);
                    jionGroupHolder.tvAgree.setVisibility(View.GONE);
                    jionGroupHolder.tvResultState.setVisibility(View.VISIBLE);
                    jionGroupHolder.tvResultState.setText("已拒绝");
                }

                // Refuse and agree call the same listener and differ only in the state argument:
                // "2" for refuse and "1" for agree. The position is taken from the holder at click
                // time and is read from the list then.
                jionGroupHolder.tvRefuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NO_POSITION means the row has been removed, or the adapter has changes
                        // that are not yet laid out; the tap is dropped then, so no stale index is
                        // used on the list.
                        int clickPosition = jionGroupHolder.getAdapterPosition();
                        if (clickPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The listener gets the backing list and the position, together with
                        // solve_user_id, group_id and answer_num read from the tapped item,
                        // followed by the state string.
                        mOnClickNotificationRefuseApplyListener.onClickRefuseApply(mNotificationBeanList, clickPosition,
                                mNotificationBeanList.get(clickPosition).getSolve_user_id(),
                                mNotificationBeanList.get(clickPosition).getGroup_id(),
                                mNotificationBeanList.get(clickPosition).getAnswer_num(),
                                "2");
                    }
                });

                jionGroupHolder.tvAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int clickPosition = jionGroupHolder.getAdapterPosition();
                        if (clickPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        mOnClickNotificationRefuseApplyListener.onClickRefuseApply(mNotificationBeanList, clickPosition,
                                mNotificationBeanList.get(clickPosition).getSolve_user_id(),
                                mNotificationBeanList.get(clickPosition).getGroup_id(),
                                mNotificationBeanList.get(clickPosition).getAnswer_num(),
                                "1");
                    }
                });

                // 点击看大图
                seeBigImageClick(jionGroupHolder, position);

                break;

            case JIONGROUPRESULT:
                // Join-result rows: group_answer_status 1 shows agreed and 2 shows refused; any
                // other value leaves the result text as it was.
                MyNotificationResultHolder resultHolder = (MyNotificationResultHolder) holder;
                resultHolder.tvGroupName.setText(mNotificationBeanList.get(position).getGroup_name());
                resultHolder.tvCheckPeople.setText(mNotificationBeanList.get(position).getSolve_nickname());

                if (mNotificationBeanList.get(position).getGroup_answer_status() == 1) {
                    // 已同意
                    resultHolder.tvCheckResult.setText("已同意");
                } else if (mNotificationBeanList.get(position).getGroup_answer_status() == 2) {
                    // 已拒绝
                    resultHolder.tvCheckResult.setText("已拒绝");
                }

                break;
            case SERVICEDUE:
                // Service expiry rows show a fixed remark and the relative form of member_etime.
                MyNotificationServiceDueHolder serviceDueHolder = (MyNotificationServiceDueHolder) holder;
                serviceDueHolder.tvGroupName.setText(mNotificationBeanList.get(position).getGroup_name());
                serviceDueHolder.tvRemark.setText(" 您的社群增值服务已经到期，为确保正常使用，请及时进行充值。");

                if (mFormat == null) {
                    mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                }

                // member_etime in seconds times 1000 gives milliseconds. The names time1, date1
                // and getCTime1 were also used inside the GROUP_CHECK nested switch, but that
                // block has closed, so they can be declared again here.
                Long time1 = Long.valueOf(mNotificationBeanList.get(position).getMember_etime()) * 1000;
                String date1 = mFormat.format(time1);
                Date getCTime1 = null;
                try {
                    getCTime1 = mFormat.parse(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                serviceDueHolder.tvTime.setText(TextUtils.isEmpty(TimeUtils.friendlyTime1(mContext, getCTime1)) ? "未知时间" : TimeUtils.friendlyTime1(mContext, getCTime1));


                break;

            case QUESTION_NOTIFICATION:
                // Generic layout for question, income and reservation notices. Each branch below
                // sets the title, the labels and which sections are shown; shared fields are
                // filled after the branches.
                if (mNotificationBeanList != null && mNotificationBeanList.get(position) != null) {
                    // Each server type sets its own visibility for the answer, money and remark
                    // sections. The remark texts and the reason section are reset here first,
                    // since only types 13 to 16 change them.
                    ((MyNotificationHolder) holder).tvNotificationMessageRemarkLabel.setVisibility(View.VISIBLE);
                    ((MyNotificationHolder) holder).tvNotificationMessageRemarkLabelValue.setVisibility(View.VISIBLE);
                    ((MyNotificationHolder) holder).llNotificationReservationReason.setVisibility(View.GONE);
                    // Type 1: the answerer section with avatar and nickname is shown, the money
                    // and remark sections are hidden, and the state text marks the question as
                    // claimed.
                    if (mNotificationBeanList.get(position).getType() == 1) {
                        MyNotificationHolder myNotificationHolder = (MyNotificationHolder) holder;
                        myNotificationHolder.tvQuestionNotificationTitle.setText("问题状态通知");
                        myNotificationHolder.llNotificationMessageState.setVisibility(View.VISIBLE);
                        myNotificationHolder.llNotificationAnswer.setVisibility(View.VISIBLE);
                        // The image view is reset to the default head first, and the avatar is
                        // loaded over it only when its URL is non-empty.
                        Glide.with(mContext).clear(myNotificationHolder.ivQuestionNotificationAnswerHeadImgValue);
                        myNotificationHolder.ivQuestionNotificationAnswerHeadImgValue.setImageResource(R.mipmap.me_fg_default_head);
                        if (!TextUtils.isEmpty(mNotificationBeanList.get(position).getSolve_avatar_url())) {
                            // The avatar request applies the shared rounded-corner options and
                            // then circleCrop. It shows the default head while loading, on error
                            // and for a null model, and it fades in at high priority.
                            Glide.with(mContext)
                                    .load(mNotificationBeanList.get(position).getSolve_avatar_url())
                                    .apply(mOptions)
                                    .error(R.mipmap.me_fg_default_head)
                                    .placeholder(R.mipmap.me_fg_default_head)
                                    .fallback(R.mipmap.me_fg_default_head)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .priority(Priority.HIGH)
                                    .circleCrop()
                                    .into(myNotificationHolder.ivQuestionNotificationAnswerHeadImgValue);
                        }
                        // The handler reads the item at the bind-time position when it is tapped
                        // and sends solve_user_id, nickname and avatar URL.
                        myNotificationHolder.ivQuestionNotificationAnswerHeadImgValue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnClickNotificationQuestionHeadListener != null) {
                                    mOnClickNotificationQuestionHeadListener.onClickQuestionNotificationHead(mNotificationBeanList.get(position).getSolve_user_id(), mNotificationBeanList.get(position).getSolve_nickname(), mNotificationBeanList.get(position).getSolve_avatar_url());
                                }
                            }
                        });
                        myNotificationHolder.tvQuestionNotificationLabelTitle.setText("问题标题");
                        myNotificationHolder.tvQuestionNotificationAnswerNickNameValue.setText(mNotificationBeanList.get(position).getSolve_nickname());
                        myNotificationHolder.tvQuestionNotificationAnswerLabel.setText("回答人");
                        myNotificationHolder.llGetMoney.setVisibility(View.GONE);
                        myNotificationHolder.llNotificationMessageRemark.setVisibility(View.GONE);
                        myNotificationHolder.tvQuestionNotificationAskTimeLabel.setText("提问时间");
                        myNotificationHolder.tvQuestionNotificationStateLabel.setText("状态通知");
                        myNotificationHolder.tvQuestionNotificationStateLabelValue.setText("已被认领");
                    } else if (mNotificationBeanList.get(position).getType() == 2) {
                        MyNotificationHolder myNotificationHolder = (MyNotificationHolder) holder;
                        myNotificationHolder.tvQuestionNotificationTitle.setText("问题状态通知");
                        myNotificationHolder.llNotificationMessageState.setVisibility(View.VISIBLE);
                        myNotificationHolder.llNotificationAnswer.setVisibility(View.VISIBLE);
                        myNotificationHolder.tvQuestionNotificationAnswerLabel.setText("回答人");
                        Glide.with(mContext).clear(myNotificationHolder.ivQuestionNotificationAnswerHeadImgValue);
                        myNotificationHolder.ivQuestionNotificationAnswerHeadImgValue.setImageResource(R.mipmap.me_fg_default_head);
                        if (!TextUtils.isEmpty(mNotificationBeanList.get(position).getSolve_avatar_url())) {
                            Glide.with(mContext)
                                    .load(mNotificationBeanList.get(position).getSolve_avatar_url())
                                    .apply(mOptions)
                                    .error(R.mipmap.me_fg_default_head)
                                    .placeholder(R.mipmap.me_fg_default_head)
                                    .fallback(R.mipmap.me_fg_default_head)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .priority(Priority.HIGH)
                                    .circleCrop()
                                    .into(myNotificationHolder.ivQuestionNotificationAnswerHeadImgValue);
                        }
                        myNotificationHolder.ivQuestionNotificationAnswerHeadImgValue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnClickNotificationQuestionHeadListener != null) {
                                    mOnClickNotificationQuestionHeadListener.onClickQuestionNotificationHead(mNotificationBeanList.get(position).getSolve_user_id(), mNotificationBeanList.get(position).getSolve_nickname(), mNotificationBeanList.get(position).getSolve_avatar_url());
                                }
                            }
                        });
                        myNotificationHolder.tvQuestionNotificationAnswerNickNameValue.setText(mNotificationBeanList.get(position).getSolve_nickname());
                        myNotificationHolder.tvQuestionNotificationLabelTitle.setText("问题标题");
                        myNotificationHolder.llGetMoney.setVisibility(View.GONE);
                        myNotificationHolder.llNotificationMessageRemark.setVisibility(View.GONE);
                        myNotificationHolder.tvQuestionNotificationAskTimeLabel.setText("提问时间");
                        myNotificationHolder.tvQuestionNotificationStateLabel.setText("状态通知");
                        myNotificationHolder.tvQuestionNotificationStateLabelValue.setText("已被抢答");
                    } else if (mNotificationBeanList.get(position).getType() == 3) {
                        MyNotificationHolder myNotificationHolder = (MyNotificationHolder) holder;
                        myNotificationHolder.tvQuestionNotificationLabelTitle.setText("问题标题");
                        myNotificationHolder.tvQuestionNotificationTitle.setText("问题状态通知");
                        myNotificationHolder.llNotificationMessageState.setVisibility(View.VISIBLE);
                        myNotificationHolder.llNotificationAnswer.setVisibility(View.GONE);
                        myNotificationHolder.llGetMoney.setVisibility(View.GONE);
                        myNotificationHolder.llNotificationMessageRemark.setVisibility(View.VISIBLE);
                        myNotificationHolder.tvQuestionNotificationAskTimeLabel.setText("提问时间");
                        myNotificationHolder.tvQuestionNotificationStateLabel.setText("状态通知");
                        myNotificationHolder.tvQuestionNotificationStateLabelValue.setText("未被采纳");
                        myNotificationHolder.tvNotificationMessageRemarkLabel.setText("备注");
                        myNotificationHolder.tvNotificationMessageRemarkLabelValue.setText("热群，你的问题未被提问人采纳，不要灰心，还请再接再厉");
                    } else if (mNotificationBeanList.get(position).getType() == 4) {
                        MyNotificationHolder myNotificationHolder = (MyNotificationHolder) holder;
                        myNotificationHolder.tvQuestionNotificationLabelTitle.setText("问题标题");
                        myNotificationHolder.tvQuestionNotificationTitle.setText("收益获得通知");
                        myNotificationHolder.llNotificationMessageState.setVisibility(View.VISIBLE);
                        myNotificationHolder.llNotificationAnswer.setVisibility(View.GONE);
                        myNotificationHolder.llGetMoney.setVisibility(View.VISIBLE);
                        myNotificationHolder.llNotificationMessageRemark.setVisibility(View.GONE);
                        myNotificationHolder.tvQuestionNotificationAskTimeLabel.setText("提问时间");
                        myNotificationHolder.tvQuestionNotificationStateLabel.setText("状态通知");
                        myNotificationHolder.tvQuestionNotificationStateLabelValue.setText("已被采纳");
                        myNotificationHolder.tvQuestionNotificationMoneyLabel.setText("获得收益");
                        myNotificationHolder.tvQuestionNotificationMoneyLabelValue.setText("¥" + mNotificationBeanList.get(position).getMoney());
                    } else if (mNotificationBeanList.get(position).getType() == 5) {
                        MyNotificationHolder myNotificationHolder = (MyNotificationHolder) holder;
                        myNotificationHolder.tvQuestionNotificationLabelTitle.setText("问题标题");
                        myNotificationHolder.tvQuestionNotificationTitle.setText("收益获得通知");
                        myNotificationHolder.llNotificationMessageState.setVisibility(View.GONE);
                        myNotificationHolder.llNotificationAnswer.setVisibility(View.GONE);
                        myNotificationHolder.llGetMoney.setVisibility(View.VISIBLE);
                        myNotificationHolder.llNotificationMessageRemark.setVisibility(View.VISIBLE);
                        myNotificationHolder.tvQuestionNotificationMoneyLabel.setText("获得收益");
                        myNotificationHolder.tvQuestionNotificationMoneyLabelValue.setText("¥" + mNotificationBeanList.get(position).getMoney());
                        myNotificationHolder.tvNotificationMessageRemarkLabel.setText("备注");
                        myNotificationHolder.tvNotificationMessageRemarkLabelValue.setText("热群，你所转发的问题，已被解决，赏金已进入余额，点击查看");
                        myNotificationHolder.tvQuestionNotificationAskTimeLabel.setText("收益获得时间");
                    } else if (mNotificationBeanList.get(position).getType() == 12) {
                        MyNotificationHolder myNotificationHolder = (MyNotificationHolder) holder;
                        myNotificationHolder.tvQuestionNotificationLabelTitle.setText("问题标题");
                        myNotificationHolder.tvQuestionNotificationTitle.setText("问题状态通知");
                        myNotificationHolder.llNotificationMessageState.setVisibility(View.VISIBLE);
                        myNotificationHolder.llNotificationAnswer.setVisibility(View.GONE);
                        myNotificationHolder.llGetMoney.setVisibility(View.GONE);
                        myNotificationHolder.llNotificationMessageRemark.setVisibility(View.VISIBLE);
                        myNotificationHolder.tvQuestionNotificationAskTimeLabel.setText("提问时间");
                        myNotificationHolder.tvQuestionNotificationStateLabel.setText("状态通知");
                        myNotificationHolder.tvQuestionNotificationStateLabelValue.setText("未被采纳");
                        myNotificationHolder.tvNotificationMessageRemarkLabel.setText("备注");
                        myNotificationHolder.tvNotificationMessageRemarkLabelValue.setText(mNotificationBeanList.get(position).getFail_reason());
                    } else if (mNotificationBeanList.get(position).getType() == 17 || mNotificationBeanList.get(position).getType() == 18) {
                        MyNotificationHolder myNotificationHolder = (MyNotificationHolder) holder;
                        myNotificationHolder.tvQuestionNotificationTitle.setText("预约卡状态通知");
                        myNotificationHolder.tvQuestionNotificationLabelTitle.setText("预约卡名称");
                        myNotificationHolder.llNotificationMessageState.setVisibility(View.VISIBLE);
                        myNotificationHolder.llNotificationAnswer.setVisibility(View.VISIBLE);
                        myNotificationHolder.tvQuestionNotificationAnswerLabel.setText("购买人");
                        Glide.with(mContext).clear(myNotificationHolder.ivQuestionNotificationAnswerHeadImgValue);
                        myNotificationHolder.ivQuestionNotificationAnswerHeadImgValue.setImageResource(R.mipmap.me_fg_default_head);
                        if (!TextUtils.isEmpty(mNotificationBeanList.get(position).getSolve_avatar_url())) {
                            Glide.with(mContext)
                                    .load(mNotificationBeanList.get(position).getSolve_avatar_url())
                                    .apply(mOptions)
                                    .error(R.mipmap.me_fg_default_head)
                                    .placeholder(R.mipmap.me_fg_default_head)
                                    .fallback(R.mipmap.me_fg_default_head)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .priority(Priority.HIGH)
                                    .circleCrop()
                                    .into(myNotificationHolder.ivQuestionNotificationAnswerHeadImgValue);
                        }
                        myNotificationHolder.ivQuestionNotificationAnswerHeadImgValue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnClickNotificationQuestionHeadListener != null) {
                                    mOnClickNotificationQuestionHeadListener.onClickQuestionNotificationHead(mNotificationBeanList.get(position).getSolve_user_id(), mNotificationBeanList.get(position).getSolve_nickname(), mNotificationBeanList.get(position).getSolve_avatar_url());
                                }
                            }
                        });
                        myNotificationHolder.tvQuestionNotificationAnswerNickNameValue.setText(mNotificationBeanList.get(position).getSolve_nickname());
                        myNotificationHolder.llGetMoney.setVisibility(View.GONE);
                        myNotificationHolder.llNotificationMessageRemark.setVisibility(View.GONE);
                        myNotificationHolder.tvQuestionNotificationAskTimeLabel.setText("创建时间");
                        myNotificationHolder.tvQuestionNotificationStateLabel.setText("状态通知");
                        myNotificationHolder.tvQuestionNotificationStateLabelValue.setText(mNotificationBeanList.get(position).getType() == 17 ? "用户已经预约，请尽快确认~" : "用户已申请退款");
                    } else {
                        MyNotificationHolder myNotificationHolder = (MyNotificationHolder) holder;
                        myNotificationHolder.tvQuestionNotificationLabelTitle.setText("预约卡名称");
                        myNotificationHolder.tvQuestionNotificationTitle.setText("预约卡状态通知");
                        myNotificationHolder.llNotificationMessageState.setVisibility(View.VISIBLE);
                        myNotificationHolder.llNotificationAnswer.setVisibility(View.GONE);
                        myNotificationHolder.llGetMoney.setVisibility(View.GONE);
                        myNotificationHolder.tvQuestionNotificationAskTimeLabel.setText("创建时间");
                        myNotificationHolder.tvQuestionNotificationStateLabel.setText("状态通知");
                        switch (mNotificationBeanList.get(position).getType()) {
                            // 13 (confirmed) and 15 (completed) hide both the remark and the
                            // reason. 14 (refused) and 16 (terminated) hide the remark and show
                            // the reason section, with fail_reason under a matching label.
                            case 13:
                                myNotificationHolder.llNotificationMessageRemark.setVisibility(View.GONE);
                                myNotificationHolder.tvNotificationMessageRemarkLabel.setVisibility(View.GONE);
                                myNotificationHolder.tvNotificationMessageRemarkLabelValue.setVisibility(View.GONE);
                                myNotificationHolder.llNotificationReservationReason.setVisibility(View.GONE);
                                myNotificationHolder.tvQuestionNotificationStateLabelValue.setText("预约服务已确认");
                                break;
                            case 14:
                                myNotificationHolder.tvQuestionNotificationStateLabelValue.setText("已拒绝");
                                myNotificationHolder.llNotificationMessageRemark.setVisibility(View.GONE);
                                myNotificationHolder.tvNotificationMessageRemarkLabel.setVisibility(View.GONE);
                                myNotificationHolder.tvNotificationMessageRemarkLabelValue.setVisibility(View.GONE);
                                myNotificationHolder.llNotificationReservationReason.setVisibility(View.VISIBLE);
                                myNotificationHolder.tvQuestionNotificationReservationReasonLabel.setText("拒绝原因");
                                myNotificationHolder.tvQuestionNotificationReservationReasonLabelValue.setText(mNotificationBeanList.get(position).getFail_reason());
                                break;
                            case 15:
                                myNotificationHolder.llNotificationMessageRemark.setVisibility(View.GONE);
                                myNotificationHolder.tvNotificationMessageRemarkLabel.setVisibility(View.GONE);
                                myNotificationHolder.tvNotificationMessageRemarkLabelValue.setVisibility(View.GONE);
                                myNotificationHolder.llNotificationReservationReason.setVisibility(View.GONE);
                                myNotificationHolder.tvQuestionNotificationStateLabelValue.setText("预约服务已完成");
                                break;
                            case 16:
                                myNotificationHolder.tvQuestionNotificationStateLabelValue.setText("终止服务");
                                myNotificationHolder.llNotificationMessageRemark.setVisibility(View.GONE);
                                myNotificationHolder.tvNotificationMessageRemarkLabel.setVisibility(View.GONE);
                                myNotificationHolder.tvNotificationMessageRemarkLabelValue.setVisibility(View.GONE);
                                myNotificationHolder.llNotificationReservationReason.setVisibility(View.VISIBLE);
                                myNotificationHolder.tvQuestionNotificationReservationReasonLabel.setText("终止原因");
                                myNotificationHolder.tvQuestionNotificationReservationReasonLabelValue.setText(mNotificationBeanList.get(position).getFail_reason());
                                break;
                        }


                    }

                    // These steps run for every generic branch: the question title, the relative
                    // time of ctime in the header and the absolute question_ctime in the time row.
                    MyNotificationHolder myNotificationHolder = (MyNotificationHolder) holder;
                    myNotificationHolder.tvQuestionNotificationLabelTitleValue.setText(mNotificationBeanList.get(position).getQuestion_title());
                    if (mFormat == null) {
                        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    }

                    // ctime in seconds times 1000, as in the other cases, feeds the header's
                    // relative time.
                    Long time = Long.valueOf(mNotificationBeanList.get(position).getCtime()) * 1000;
                    String date = mFormat.format(time);
                    Date getCTime = null;
                    try {
                        getCTime = mFormat.parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    myNotificationHolder.tvQuestionNotificationTime.setText(TextUtils.isEmpty(TimeUtils.friendlyTime1(mContext, getCTime)) ? "未知时间" : TimeUtils.friendlyTime1(mContext, getCTime));
                    // question_ctime goes to formatAllTime as a decimal string. For reservation
                    // types the row is labelled as the creation time, but the value still comes
                    // from question_ctime.
                    String askTimeStringValue = String.valueOf(mNotificationBeanList.get(position).getQuestion_ctime());
                    myNotificationHolder.tvQuestionNotificationAskTimeLabelValue.setText(TextUtils.isEmpty(TimeUtils.formatAllTime(askTimeStringValue)) ? "未知时间" : TimeUtils.formatAllTime(askTimeStringValue));

                    //统一设置点击事件
                    if (mNotificationBeanList.get(position).getType() == 4 ||
                            mNotificationBeanList.get(position).getType() == 5) {
                        // Types 4 and 5 pass empty id strings, so the listener receives only the
                        // type.
                        myNotificationHolder.llNotificationMainItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnNotificationItemClickListener != null) {
                                    mOnNotificationItemClickListener.onClickNotificationItem(
                                            mNotificationBeanList.get(position).getType(),
                                            "", "");
                                }
                            }
                        });
                    } else if (
                            mNotificationBeanList.get(position).getType() == 13 ||
                                    mNotificationBeanList.get(position).getType() == 14 ||
                                    mNotificationBeanList.get(position).getType() == 15 ||
                                    mNotificationBeanList.get(position).getType() == 16 ||
                                    mNotificationBeanList.get(position).getType() == 17 ||
                                    mNotificationBeanList.get(position).getType() == 18
                    ) {
                        // Reservation types 13 to 18 pass reservation_id as the second argument.
                        myNotificationHolder.llNotificationMainItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnNotificationItemClickListener != null) {
                                    mOnNotificationItemClickListener.onClickNotificationItem(
                                            mNotificationBeanList.get(position).getType(),
                                            mNotificationBeanList.get(position).getReservation_id(), "");
                                }
                            }
                        });
                    } else {
                        // All other types pass a question id as a string: collect_question_id for
                        // type 12 and question_id otherwise. For example, type 1 with question_id
                        // 42 sends (1, "42", "").
                        myNotificationHolder.llNotificationMainItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnNotificationItemClickListener != null) {
                                    mOnNotificationItemClickListener.onClickNotificationItem(
                                            mNotificationBeanList.get(position).getType(),
                                            mNotificationBeanList.get(position).getType() == 12 ? String.valueOf(mNotificationBeanList.get(position).getCollect_question_id()) : String.valueOf(mNotificationBeanList.get(position).getQuestion_id()), "");
                                }
                            }
                        });
                    }


                }
                break;

            default:
                break;
        }
    }


    /**
     * 设置 点击看大图 事件
     *
     * @param holder
     */
    public void seeBigImageClick(MyNotificationJionGroupHolder holder, int position) {

        // The guards return early for no list, a position out of range, a null item or a null pair
        // list. An empty pair list is not tested here; onBindViewHolder calls this only after its
        // own non-empty check, which keeps size() - 1 from being -1.
        if (mNotificationBeanList == null) {
            return;
        }

        // For example, with 4 items a position of 4 returns here.
        if (mNotificationBeanList.size() <= position) {
            return;
        }

        if (mNotificationBeanList.get(position) == null) {
            return;
        }

        if (mNotificationBeanList.get(position).getGroup_question_answer_data() == null) {
            return;
        }
        // 取集合里最后一项的答案作为图片地址，没有图片时为空
        String url = mNotificationBeanList.get(position).getGroup_question_answer_data()
                .get(mNotificationBeanList.get(position).getGroup_question_answer_data().size() - 1)
                .getAnswer();

        if (TextUtils.isEmpty(url)) {
            // 图片为空 不展示文字点击看大图
            return;
        }

        // 点击图片看大图
        holder.ivAnswerThree.setOnClickListener((View v) -> {
                    // The image and the see-large text open the same preview: a single image at
                    // index 0 with the download button hidden, using the URL captured when the row
                    // was bound.
                    ImagePreview
                            .getInstance()
                            .setContext(mContext)
                            .setIndex(0)
                            .setShowDownButton(false)
                            .setImage(url)
                            .start();
                }
        );

        // 点击看大图  打开看大图
        holder.tvSeeBigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePreview
                        .getInstance()
                        .setContext(mContext)
                        .setIndex(0)
                        .setShowDownButton(false)
                        .setImage(url)
                        .start();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mNotificationBeanList == null ? 0 : mNotificationBeanList.size();
    }


    /**
     * Holder for the generic question and reservation layout. ButterKnife fills every annotated
     * field from the item view in the constructor and treats each binding as required, so every id
     * must exist in notification_message_item.
     */
    class MyNotificationHolder extends RecyclerView.ViewHolder {
        /**
         * State row, hidden only for type 5.
         */
        @BindView(R.id.ll_notification_message_state)
        LinearLayout llNotificationMessageState;
        /**
         * Answerer or buyer row with avatar and nickname, shown for types 1, 2, 17 and 18.
         */
        @BindView(R.id.ll_notification_answer)
        LinearLayout llNotificationAnswer;
        /**
         * Money row, shown only for types 4 and 5.
         */
        @BindView(R.id.ll_get_money)
        LinearLayout llGetMoney;
        /**
         * Remark section. For types 13 to 16 its label and value views are also hidden one by one,
         * and each generic bind makes them visible again first.
         */
        @BindView(R.id.ll_notification_message_remark)
        LinearLayout llNotificationMessageRemark;
        @BindView(R.id.tv_question_notification_title)
        TextView tvQuestionNotificationTitle;
        @BindView(R.id.tv_question_notification_time)
        TextView tvQuestionNotificationTime;
        @BindView(R.id.tv_question_notification_label_title)
        TextView tvQuestionNotificationLabelTitle;
        @BindView(R.id.tv_question_notification_label_title_value)
        TextView tvQuestionNotificationLabelTitleValue;
        /**
         * Set to the default head before each avatar load, so an empty URL leaves the default
         * image rather than an earlier avatar.
         */
        @BindView(R.id.iv_question_notification_answer_head_img_value)
        ImageView ivQuestionNotificationAnswerHeadImgValue;
        @BindView(R.id.tv_question_notification_answer_nick_name_value)
        TextView tvQuestionNotificationAnswerNickNameValue;
        @BindView(R.id.tv_question_notification_answer_label)
        TextView tvQuestionNotificationAnswerLabel;
        @BindView(R.id.tv_question_notification_ask_time_label_value)
        TextView tvQuestionNotificationAskTimeLabelValue;
        @BindView(R.id.tv_question_notification_ask_time_label)
        TextView tvQuestionNotificationAskTimeLabel;
        @BindView(R.id.tv_question_notification_state_label)
        TextView tvQuestionNotificationStateLabel;
        @BindView(R.id.tv_question_notification_state_label_value)
        TextView tvQuestionNotificationStateLabelValue;
        @BindView(R.id.tv_question_notification_money_label)
        TextView tvQuestionNotificationMoneyLabel;
        @BindView(R.id.tv_question_notification_money_label_value)
        TextView tvQuestionNotificationMoneyLabelValue;
        @BindView(R.id.tv_notification_message_remark_label)
        TextView tvNotificationMessageRemarkLabel;
        @BindView(R.id.tv_notification_message_remark_label_value)
        TextView tvNotificationMessageRemarkLabelValue;
        /**
         * Tap target for the item click listener; a new listener is set on every bind.
         */
        @BindView(R.id.ll_notification_main_item)
        LinearLayout llNotificationMainItem;
        @BindView(R.id.tv_question_notification_reservation_reason_label)
        TextView tvQuestionNotificationReservationReasonLabel;
        @BindView(R.id.tv_question_notification_reservation_reason_label_value)
        TextView tvQuestionNotificationReservationReasonLabelValue;
        /**
         * Reason section, visible only for types 14 and 16 and hidden at the start of every
         * generic bind.
         */
        @BindView(R.id.ll_notification_reservation_reason)
        LinearLayout llNotificationReservationReason;

        /**
         * Runs once for each holder; the same holder is then bound to many positions.
         */
        public MyNotificationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the membership expiry layout, bound by id through ButterKnife.
     */
    class MyNotificationMemberHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_member_notification_title)
        TextView tvMemberNotificationTitle;
        @BindView(R.id.tv_question_member_notification_time)
        TextView tvQuestionMemberNotificationTime;
        @BindView(R.id.tv_question_notification_member_time_label)
        TextView tvQuestionNotificationMemberTimeLabel;
        @BindView(R.id.tv_question_notification_member_time_label_value)
        TextView tvQuestionNotificationMemberTimeLabelValue;
        @BindView(R.id.tv_notification_member_message_remark_label)
        TextView tvNotificationMemberMessageRemarkLabel;
        @BindView(R.id.tv_notification_member_message_remark_label_value)
        TextView tvNotificationMemberMessageRemarkLabelValue;
        @BindView(R.id.ll_notification_member_main_item)
        LinearLayout llNotificationMemberMainItem;
        @BindView(R.id.ll_notification_member_message_remark)
        LinearLayout llNotificationMemberMessageRemark;

        public MyNotificationMemberHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the medal layout. Its time label uses the id
     * tv_question_notification_member_time_label, so the medal layout must declare that id as
     * well.
     */
    class MyNotificationMedalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medal_notification_title)
        TextView tvMedalNotificationTitle;
        @BindView(R.id.tv_question_notification_medal_time)
        TextView tvQuestionNotificationMedalTime;
        @BindView(R.id.tv_question_notification_medal_title_label)
        TextView tvQuestionNotificationMedalTitleLabel;
        @BindView(R.id.tv_question_notification_medal_title_label_value)
        TextView tvQuestionNotificationMedalTitleLabelValue;
        @BindView(R.id.tv_question_notification_member_time_label)
        TextView tvQuestionNotificationMemberTimeLabel;
        @BindView(R.id.tv_question_notification_medal_time_label_value)
        TextView tvQuestionNotificationMedalTimeLabelValue;
        @BindView(R.id.tv_notification_medal_remark_label)
        TextView tvNotificationMedalRemarkLabel;
        @BindView(R.id.tv_notification_medal_remark_label_value)
        TextView tvNotificationMedalRemarkLabelValue;
        @BindView(R.id.ll_notification_medal_main_item)
        LinearLayout llNotificationMedalMainItem;
        @BindView(R.id.ll_notification_member_message_remark)
        LinearLayout llNotificationMemberMessageRemark;

        public MyNotificationMedalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the group review layout, used for server types 8 and 9.
     */
    class MyNotificationGroupCheckHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_group_check_notification_title)
        TextView tvGroupCheckNotificationTitle;
        @BindView(R.id.tv_question_group_check_notification_time)
        TextView tvQuestionGroupCheckNotificationTime;
        @BindView(R.id.tv_question_notification_group_check_time_label)
        TextView tvQuestionNotificationGroupCheckTimeLabel;
        @BindView(R.id.tv_question_notification_group_check_time_label_value)
        TextView tvQuestionNotificationGroupCheckTimeLabelValue;
        @BindView(R.id.tv_question_notification_group_check_name_label)
        TextView tvQuestionNotificationGroupCheckNameLabel;
        @BindView(R.id.tv_question_notification_group_name_name_label_value)
        TextView tvQuestionNotificationGroupNameNameLabelValue;
        @BindView(R.id.tv_notification_group_check_message_remark_label)
        TextView tvNotificationGroupCheckMessageRemarkLabel;
        @BindView(R.id.tv_notification_group_check_message_remark_label_value)
        TextView tvNotificationGroupCheckMessageRemarkLabelValue;
        @BindView(R.id.ll_notification_group_check_main_item)
        LinearLayout llNotificationGroupCheckMainItem;
        @BindView(R.id.ll_notification_group_check_message_remark)
        LinearLayout llNotificationGroupCheckMessageRemark;

        public MyNotificationGroupCheckHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder shared by gift and removal notices, server types 10 and 11.
     */
    class MyNotificationGroupGiftRemoveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_gift_remove_notification_title)
        TextView tvGroupGiftRemoveNotificationTitle;
        @BindView(R.id.tv_question_group_gift_remove_notification_time)
        TextView tvQuestionGroupGiftRemoveNotificationTime;
        @BindView(R.id.tv_question_notification_group_gift_remove_time_label)
        TextView tvQuestionNotificationGroupGiftRemoveTimeLabel;
        @BindView(R.id.tv_question_notification_group_gift_remove_time_label_value)
        TextView tvQuestionNotificationGroupGiftRemoveTimeLabelValue;
        @BindView(R.id.tv_question_notification_group_gift_remove_name_label)
        TextView tvQuestionNotificationGroupGiftRemoveNameLabel;
        @BindView(R.id.tv_question_notification_group_gift_remove_name_label_value)
        TextView tvQuestionNotificationGroupGiftRemoveNameLabelValue;
        @BindView(R.id.tv_notification_group_gift_remove_message_remark_label)
        TextView tvNotificationGroupGiftRemoveMessageRemarkLabel;
        @BindView(R.id.tv_notification_group_gift_remove_message_remark_label_value)
        TextView tvNotificationGroupGiftRemoveMessageRemarkLabelValue;
        @BindView(R.id.ll_notification_group_gift_remove_main_item)
        LinearLayout llNotificationGroupGiftRemoveMainItem;
        @BindView(R.id.ll_notification_group_gift_remove_message_remark)
        LinearLayout llNotificationGroupGiftRemoveMessageRemark;

        public MyNotificationGroupGiftRemoveHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for join requests. Row one shows the first text pair, row two an optional second text
     * pair, and row three an image answer with a see-large link.
     */
    class MyNotificationJionGroupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_apply_nick_name)
        TextView tvApplyNickName;
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.tv_question_one)
        TextView tvQuestionOne;
        @BindView(R.id.tv_answer_one)
        TextView tvAnswerOne;
        @BindView(R.id.tv_question_two)
        TextView tvQuestionTwo;
        @BindView(R.id.tv_answer_two)
        TextView tvAnswerTwo;
        @BindView(R.id.ll_question_one)
        LinearLayout llQuestionOne;
        @BindView(R.id.tv_question_three)
        TextView tvQuestionThree;
        @BindView(R.id.iv_answer_three)
        ImageView ivAnswerThree;
        @BindView(R.id.ll_question_three)
        LinearLayout llQuestionThree;
        @BindView(R.id.tv_see_big_image)
        TextView tvSeeBigImage;
        @BindView(R.id.ll_question_two)
        LinearLayout llQuestionTwo;
        /**
         * Agree and refuse are visible together only while the first pair's status is "0".
         */
        @BindView(R.id.tv_refuse)
        TextView tvRefuse;
        @BindView(R.id.tv_agree)
        TextView tvAgree;
        /**
         * Result text shown in place of the buttons once a request has been passed or refused.
         */
        @BindView(R.id.tv_result_state)
        TextView tvResultState;

        public MyNotificationJionGroupHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for join results. It binds tv_group_name like the join and service holders; each
     * lookup runs inside its own item view, so the same id causes no conflict.
     */
    class MyNotificationResultHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.tv_check_people)
        TextView tvCheckPeople;
        @BindView(R.id.tv_check_result)
        TextView tvCheckResult;

        public MyNotificationResultHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for service expiry rows, filled with the group name, a fixed remark and the relative
     * expiry time.
     */
    class MyNotificationServiceDueHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public MyNotificationServiceDueHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called for taps on a generic row with the server type and an id string: a question id, a
     * collect question id or a reservation id depending on the type, or empty for types 4 and 5.
     * The third argument is empty at every call site shown.
     */
    public interface OnNotificationItemClickListener {
        void onClickNotificationItem(int notificationType, String questionId, String reservationNumner);
    }


    /**
     * Called for avatar taps with the id, nickname and avatar URL of the solve user of the tapped
     * item.
     */
    public interface OnClickNotificationQuestionHeadListener {
        void onClickQuestionNotificationHead(
                int userId, String nickName, String headImgUrl
        );
    }


    /**
     * Called for agree and refuse taps on join requests. It receives the adapter's own list and
     * the row's adapter position, along with solve_user_id, group_id and answer_num of that item;
     * state is "1" for agree and "2" for refuse.
     */
    public interface OnClickNotificationRefuseApplyListener {
        void onClickRefuseApply(List<NotificationMessageBean.DataBean.InformDataBean> infomArr, int position, int askUserId, String groupId, int answerNum, String state);
    }

}

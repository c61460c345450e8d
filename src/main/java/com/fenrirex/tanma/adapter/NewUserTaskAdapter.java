/*
 * Shows the new-user task list in a RecyclerView, one row per task, with the task's icon, title,
 * detail, reward type and reward amount, plus an action button. Rows are inflated from
 * new_task_item, and MyNewUserTaskViewHolder's fields are filled through ButterKnife.
 * onBindViewHolder sets the button's background, label and colours from whether the task is
 * finished and whether its reward was claimed. The caller supplies the list, a Context for image
 * loading and resources, and a listener. refreshListData swaps the list, and a button click hands
 * that row's id, completion, reward and type values to the listener as strings.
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
import com.fenrirex.tanma.bean.NewUserTaskBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class NewUserTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference as passed in, not copied. When it is null, getItemCount
     * reports 0 rows.
     */
    private List<NewUserTaskBean.DataBean.TaskDataBean> mTaskDataBeans;
    private Context mContext;
    /**
     * May be null; in that case no click listener is attached to any row.
     */
    public OnClickNewTaskItemListener mOnClickNewTaskItemListener;
    // 圆角
    private RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
    public NewUserTaskAdapter(List<NewUserTaskBean.DataBean.TaskDataBean> taskDataBeans, Context mContext, OnClickNewTaskItemListener onClickNewTaskItemListener) {
        mTaskDataBeans = taskDataBeans;
        this.mContext = mContext;
        mOnClickNewTaskItemListener = onClickNewTaskItemListener;
    }

    /**
     * Replaces the list reference, and notifyDataSetChanged rebinds every visible row rather than
     * diffing individual items.
     */
    public void refreshListData(List<NewUserTaskBean.DataBean.TaskDataBean> taskDataBeans) {
        mTaskDataBeans = taskDataBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so the row gets proper layout params, but passes attachToRoot
        // false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_task_item, parent, false);
        return new MyNewUserTaskViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An entry that is null leaves the holder's views as they were; no text, image or state is
        // set for it.
        if (mTaskDataBeans != null && mTaskDataBeans.get(position)!=null) {
            // Each field is turned into a String so the state checks below can compare it against
            // "0" and "1". The final values are the ones the click listener captures for this row.
            final String taskId = String.valueOf(mTaskDataBeans.get(position).getTask_id());
            // 图片链接
            String imgUrl = mTaskDataBeans.get(position).getImg_url();
            // 标题
            String title = mTaskDataBeans.get(position).getTitle();
            // 详细信息
            String detail = mTaskDataBeans.get(position).getDetail();
            // 任务类型
            final String taskType = String.valueOf(mTaskDataBeans.get(position).getTask_type());
            // 奖励种类
            String awardType = String.valueOf(mTaskDataBeans.get(position).getAward_type());
            // 奖励多少钱或者是金币数量
            String awardNum = String.valueOf(mTaskDataBeans.get(position).getAward_num());
            // 是否完成
            final String taskIsAccomplish = String.valueOf(mTaskDataBeans.get(position).getIs_accomplish());
            // 是否领取奖励
            final String taskIsAward = String.valueOf(mTaskDataBeans.get(position).getIs_award());
            // The cast holds because onCreateViewHolder only creates MyNewUserTaskViewHolder. A
            // new listener is set on every bind, replacing the one from the holder's previous row,
            // so a recycled row reports its current task.
            if (mOnClickNewTaskItemListener != null && ((MyNewUserTaskViewHolder) holder).llTaskItemGet!=null) {
                ((MyNewUserTaskViewHolder) holder).llTaskItemGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The instrumentation enter and exit calls wrap the callback so the click
                        // is recorded around it.
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // For example, a finished but unclaimed task passes isAccomplish "1" and
                        // isAward "0". The listener decides what the click does.
                        mOnClickNewTaskItemListener.onClickItem(taskId,taskIsAccomplish,taskIsAward,taskType);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            // 任务icon
            Glide.with(mContext).load(imgUrl).apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .circleCrop()
                    .priority(Priority.HIGH)
                    .into(((MyNewUserTaskViewHolder) holder).ivTaskItemIc);
            // 设置标题
            ((MyNewUserTaskViewHolder) holder).tvTaskItemTitle.setText(title);
            // 任务描述
            ((MyNewUserTaskViewHolder) holder).tvTaskItemDescribe.setText(detail);
            // 奖励类型
            if ("1".equals(awardType)) {
                ((MyNewUserTaskViewHolder) holder).ivTaskItemType.setImageResource(R.mipmap.task_award_ic);
            } else {
                ((MyNewUserTaskViewHolder) holder).ivTaskItemType.setImageResource(R.mipmap.task_integral_ic);
            }
            // 奖励数量
            ((MyNewUserTaskViewHolder) holder).tvTaskItemNum.setText(awardNum);
            // 做对应的选择判断 -> 对应状态
            // 任务是否完成
            if ("0".equals(taskIsAccomplish)) {
//              去完成
                ((MyNewUserTaskViewHolder) holder).llTaskItemGet.setBackgroundResource(R.drawable.task_unclaimed_bg);
                ((MyNewUserTaskViewHolder) holder).tvTaskItemNum.setTextColor(mContext.getResources().getColor(R.color.golden6));
                ((MyNewUserTaskViewHolder) holder).tvTaskItemState.setText(" 去完成");
                ((MyNewUserTaskViewHolder) holder).tvTaskItemState.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if ("1".equals(taskIsAccomplish) && "1".equals(taskIsAward)) {
                //已经完成
                ((MyNewUserTaskViewHolder) holder).llTaskItemGet.setBackgroundResource(R.drawable.task_already_finish_bg);
                ((MyNewUserTaskViewHolder) holder).tvTaskItemState.setText(" 已完成");
                ((MyNewUserTaskViewHolder) holder).tvTaskItemNum.setTextColor(mContext.getResources().getColor(R.color.golden5));
                ((MyNewUserTaskViewHolder) holder).tvTaskItemState.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
            } else if ("1".equals(taskIsAccomplish) && "0".equals(taskIsAward)) {
                //未领取奖励
                ((MyNewUserTaskViewHolder) holder).llTaskItemGet.setBackgroundResource(R.drawable.task_unclaimed_bg);
                ((MyNewUserTaskViewHolder) holder).tvTaskItemNum.setTextColor(mContext.getResources().getColor(R.color.golden6));
                ((MyNewUserTaskViewHolder) holder).tvTaskItemState.setText(" 领取奖励");
                ((MyNewUserTaskViewHolder) holder).tvTaskItemState.setTextColor(mContext.getResources().getColor(R.color.white));
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0, so onBindViewHolder is never called on it.
        return mTaskDataBeans == null ? 0 : mTaskDataBeans.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. The fields are
     * package-private so the binder class in this package can assign them.
     */
    class MyNewUserTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivTaskItemIc)
        ImageView ivTaskItemIc;
        @BindView(R.id.tvTaskItemTitle)
        TextView tvTaskItemTitle;
        @BindView(R.id.tvTaskItemDescribe)
        TextView tvTaskItemDescribe;
        @BindView(R.id.ivTaskItemType)
        ImageView ivTaskItemType;
        @BindView(R.id.tvTaskItemNum)
        TextView tvTaskItemNum;
        @BindView(R.id.tvTaskItemState)
        TextView tvTaskItemState;
        @BindView(R.id.llTaskItemGet)
        LinearLayout llTaskItemGet;
        public MyNewUserTaskViewHolder(View itemView) {
            super(itemView);
            // Once this returns, all seven fields are set; a missing id or wrong view type throws
            // here instead.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * The state arguments are the same strings onBindViewHolder compares, "0" or "1" for
     * isAccomplish and isAward.
     */
    public interface OnClickNewTaskItemListener {
        /**
         *
         * @param taskId 任务ID
         * @param isAccomplish 是否完成任务
         * @param isAward 是否领取奖励
         * @param taskType 任务类型
         */
        void onClickItem(String taskId, String isAccomplish, String isAward, String taskType);
    }
}

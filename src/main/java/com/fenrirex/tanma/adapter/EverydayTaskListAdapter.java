/*
 * Shows a list of daily tasks in a RecyclerView, one row per task bean, and reports taps on a
 * row's action area to a listener. The caller supplies the list, a Context and the listener, and
 * refreshEveryDayData swaps in a new list and rebinds all rows. onCreateViewHolder inflates a row,
 * and the holder fills its views through ButterKnife. onBindViewHolder then reads the bean at that
 * position as strings. From them it sets the icon, title, detail, award icon and count, and the
 * action area's style, plus a progress bar image for three task ids.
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
import com.fenrirex.tanma.bean.EverydayTaskBean;
import com.fenrirex.tanma.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class EverydayTaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rounded corners with a radius of 30 pixels, built once and shared by every image load in
     * onBindViewHolder.
     */
    private RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));

    private Context mContext;
    private List<EverydayTaskBean.DataBean.TaskDataBean> mEverydayTaskDataBeans;

    public EverydayTaskListAdapter(List<EverydayTaskBean.DataBean.TaskDataBean> everydayTaskDataBeans,
                                   Context context,
                                   OnClickEveryDayTaskItemListener onClickEveryDayTaskItemListener) {
        mEverydayTaskDataBeans = everydayTaskDataBeans;
        mContext = context;
        mOnClickEveryDayTaskItemListener = onClickEveryDayTaskItemListener;
    }

    /**
     * Replaces the list reference rather than copying it, then rebinds every row; a null list
     * shows no rows because getItemCount returns 0.
     */
    public void refreshEveryDayData(List<EverydayTaskBean.DataBean.TaskDataBean> everydayTaskDataBeans) {
        mEverydayTaskDataBeans = everydayTaskDataBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new MyEverydayTaskViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.everyday_task_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // A row whose bean is null is left as it was. The position comes from the RecyclerView and
        // stays below getItemCount, so get stays in range.
        if (mEverydayTaskDataBeans != null && mEverydayTaskDataBeans.get(position) != null) {

            final String taskId = String.valueOf(mEverydayTaskDataBeans.get(position).getTask_id());
            MyEverydayTaskViewHolder myEverydayTaskViewHolder = (MyEverydayTaskViewHolder) viewHolder;


            // Holders are reused between rows, so the bar is hidden first and shown again only for
            // the task ids below.
            myEverydayTaskViewHolder.ivTaskTransPondScheduleBar.setVisibility(View.GONE);

            String img_url = mEverydayTaskDataBeans.get(position).getImg_url();
            String title = mEverydayTaskDataBeans.get(position).getTitle();
            String detail = mEverydayTaskDataBeans.get(position).getDetail();
            // Each field passes through String.valueOf, so every check below compares strings such
            // as "1" and "0".
            final String taskType = String.valueOf(mEverydayTaskDataBeans.get(position).getTask_type());
            String awardType = String.valueOf(mEverydayTaskDataBeans.get(position).getAward_type());
            final String awardNum = String.valueOf(mEverydayTaskDataBeans.get(position).getAward_num());
            final String taskIsAccomplish = String.valueOf(mEverydayTaskDataBeans.get(position).getIs_accomplish());
            final String taskIsAward = String.valueOf(mEverydayTaskDataBeans.get(position).getIs_award());


            // Only tasks 5, 6 and 7 show the three-step bar.
            if ((taskId.equals("5") || taskId.equals("6") || taskId.equals("7"))) {
                if (myEverydayTaskViewHolder.ivTaskTransPondScheduleBar != null) {
                    myEverydayTaskViewHolder.ivTaskTransPondScheduleBar.setVisibility(View.VISIBLE);

                    //[1,2,3] -> [0,1,2]
                    int everydayTransPond;
                    // An award count outside 1 to 3 gives -1 and falls to the default case, which
                    // shows the empty bar.
                    switch (awardNum) {
                        case "1":
                            everydayTransPond = 0;
                            break;
                        case "2":
                            everydayTransPond = 1;
                            break;
                        case "3":
                            everydayTransPond = 2;
                            break;
                        default:
                            everydayTransPond = -1;
                            break;
                    }

                    // Index n shows bar image n while that step is open, and image n+1 once it is
                    // both accomplished and awarded. Example: awardNum "2" gives index 1. With
                    // is_accomplish "1" and is_award "0" the image is bar_1, and with both set to
                    // "1" it is bar_2.
                    switch (everydayTransPond) {
                        case 0:
                            if ("1".equals(taskIsAccomplish) && "1".equals(taskIsAward)) {
                                //当前进度[1]完成
                                myEverydayTaskViewHolder.ivTaskTransPondScheduleBar.setImageResource(R.mipmap.task_transpond_schedule_bar_1);
                            } else {
                                //当前进度[1]未完成
                                myEverydayTaskViewHolder.ivTaskTransPondScheduleBar.setImageResource(R.mipmap.task_transpond_schedule_bar_0);
                            }
                            break;

                        case 1:
                            if ("1".equals(taskIsAccomplish) && "1".equals(taskIsAward)) {
                                //当前进度[2]完成
                                myEverydayTaskViewHolder.ivTaskTransPondScheduleBar.setImageResource(R.mipmap.task_transpond_schedule_bar_2);
                            } else {
                                //当前进度[2]未完成
                                myEverydayTaskViewHolder.ivTaskTransPondScheduleBar.setImageResource(R.mipmap.task_transpond_schedule_bar_1);
                            }
                            break;

                        case 2:
                            if ("1".equals(taskIsAccomplish) && "1".equals(taskIsAward)) {
                                //当前进度3完成
                                myEverydayTaskViewHolder.ivTaskTransPondScheduleBar.setImageResource(R.mipmap.task_transpond_schedule_bar_3);
                            } else {
                                myEverydayTaskViewHolder.ivTaskTransPondScheduleBar.setImageResource(R.mipmap.task_transpond_schedule_bar_2);
                            }
                            break;

                        default:
                            myEverydayTaskViewHolder.ivTaskTransPondScheduleBar.setImageResource(R.mipmap.task_transpond_schedule_bar_0);
                            break;
                    }
                }
            }


            // The listener is set again on every bind, so a reused holder reports this row's
            // values; the captured finals are the strings read above.
            if (mOnClickEveryDayTaskItemListener != null && myEverydayTaskViewHolder.llTaskItemGet != null) {
                myEverydayTaskViewHolder.llTaskItemGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The enter and exit calls bracket the listener callback for the
                        // instrumentation agent.
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        mOnClickEveryDayTaskItemListener.onEveryDayTaskItemClickItem(
                                taskId,
                                taskIsAccomplish,
                                taskIsAward,
                                taskType
                        );
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }

            // Glide ties this load to mContext, and a later bind into the same ImageView replaces
            // the request, so a reused row does not keep the previous row's image.
            Glide.with(mContext)
                    .load(img_url)
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .circleCrop()
                    .priority(Priority.HIGH)
                    .into(myEverydayTaskViewHolder.ivTaskItemIc);
            myEverydayTaskViewHolder.tvTaskItemTitle.setText(title);
            myEverydayTaskViewHolder.tvTaskItemDescribe.setText(detail);
            //1 实物奖励 2 积分奖励

            if ("1".equals(awardType)) {
                myEverydayTaskViewHolder.ivTaskItemType.setImageResource(R.mipmap.task_award_ic);
            } else {
                myEverydayTaskViewHolder.ivTaskItemType.setImageResource(R.mipmap.task_integral_ic);
            }

            // The count is awardNum as a string, the same value used above to pick the progress
            // step.
            myEverydayTaskViewHolder.tvTaskItemNum.setText(awardNum);

            //获取任务的完成情况
            //完成类型(0未完成,1已完成）
            if ("0".equals(taskIsAccomplish)) {
                myEverydayTaskViewHolder.llTaskItemGet.setBackgroundResource(R.drawable.task_unclaimed_bg);

                myEverydayTaskViewHolder.tvTaskItemNum.setTextColor(mContext.getResources().getColor(R.color.golden6));
                myEverydayTaskViewHolder.tvTaskItemState.setText(" 去完成");
                myEverydayTaskViewHolder.tvTaskItemState.setTextColor(mContext.getResources().getColor(R.color.white));

                //是否领取状态(0未领取，1已领取）
            } else if ("1".equals(taskIsAccomplish)) {


                // Accomplished and awarded gets the finished background, the golden5 count colour
                // and a dark grey label. Accomplished but not awarded reuses the unclaimed
                // background and the white label.
                if ("1".equals(taskIsAward)) {
                    myEverydayTaskViewHolder.llTaskItemGet.setBackgroundResource(R.drawable.task_already_finish_bg);

                    myEverydayTaskViewHolder.tvTaskItemState.setText(" 已完成");
                    myEverydayTaskViewHolder.tvTaskItemNum.setTextColor(mContext.getResources().getColor(R.color.golden5));
                    myEverydayTaskViewHolder.tvTaskItemState.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
                } else if ("0".equals(taskIsAward)) {
                    myEverydayTaskViewHolder.llTaskItemGet.setBackgroundResource(R.drawable.task_unclaimed_bg);

                    myEverydayTaskViewHolder.tvTaskItemNum.setTextColor(mContext.getResources().getColor(R.color.golden6));
                    myEverydayTaskViewHolder.tvTaskItemState.setText(" 领取奖励");
                    myEverydayTaskViewHolder.tvTaskItemState.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        int itemCount;

        LogUtils.i("TESTTEMP", "数据源的总数据：" + (mEverydayTaskDataBeans == null ? 0 : mEverydayTaskDataBeans.size()));

        // A null list, whether from the constructor or from refreshEveryDayData, counts as empty;
        // the log above makes the same check.
        if (mEverydayTaskDataBeans == null) {
            itemCount = 0;
        } else {
            itemCount = mEverydayTaskDataBeans.size();
        }
        return itemCount;
    }

    /**
     * A non-static inner holder whose eight annotated fields are filled by ButterKnife.bind in the
     * constructor and cleared by its unbinder.
     */
    class MyEverydayTaskViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.ivTaskTransPondScheduleBar)
        ImageView ivTaskTransPondScheduleBar;

        public MyEverydayTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Public and set from the constructor; when it is null, rows get no click listener.
     */
    public OnClickEveryDayTaskItemListener mOnClickEveryDayTaskItemListener;

    /**
     * Receives the task id, accomplish flag, award flag and task type of the tapped row, each a
     * string taken from the bean with String.valueOf.
     */
    public interface OnClickEveryDayTaskItemListener {
        void onEveryDayTaskItemClickItem(String taskId, String taskIsAccomplish, String taskIsAward, String taskType);
    }
}

/*
 * Lists recommended chat groups, each row showing an avatar, name, introduction and a join button.
 * Rows are bound from groupDataBeans by position. Tapping join opens GroupChatActivity for that
 * group and records a click event, both tagged with the adapter's name as the source.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.GroupChatActivity;
import com.fenrirex.tanma.bean.FoundRecommendGroupBean;
import com.fenrirex.tanma.utils.UmCtEventUtils;

import java.util.List;

public class RecommendGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May be null, which getItemCount reports as an empty list; the adapter reads entries by
     * position but never changes the list.
     */
    private List<FoundRecommendGroupBean.DataBean.GroupDataBean> groupDataBeans;
    private LayoutInflater mInflater;

    public RecommendGroupAdapter(Context context, List<FoundRecommendGroupBean.DataBean.GroupDataBean>
            groupDataBeans) {
        this.context = context;
        this.groupDataBeans = groupDataBeans;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflates against parent without attaching, so the row keeps the layout params its parent
        // gives it.
        return new MyViewHolder(mInflater.inflate(R.layout.item_recommend_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Captured for the click lambda, which reads the group from the list at click time rather
        // than at bind time.
        final int position = i;
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.tvGroupTitle.setText(groupDataBeans.get(i).getGroup_name());
        viewHolder.tvGroupContent.setText(groupDataBeans.get(i).getIntroduction());
        Glide.with(context).load(groupDataBeans.get(i).getGroup_url()).into(viewHolder.ivGroupHead);
        viewHolder.tvJoinGroup.setOnClickListener(view -> {
            // Passes id, name, introduction and avatar URL of the tapped group plus the adapter
            // name as the caller tag.
            GroupChatActivity.redirectTo(context, groupDataBeans.get(position).getGroup_id(),
                    groupDataBeans.get(position).getGroup_name(), groupDataBeans.get(position).getIntroduction()
                    , groupDataBeans.get(position).getGroup_url(), "RecommendGroupAdapter");
            // Recorded after redirectTo returns, with the same source tag.
            UmCtEventUtils.clickPointEvent("click_join_group_page_event", "RecommendGroupAdapter");
        });
    }

    @Override
    public int getItemCount() {
        return groupDataBeans == null ? 0 : groupDataBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_group_head)
        ImageView ivGroupHead;
        @BindView(R.id.tv_group_title)
        TextView tvGroupTitle;
        @BindView(R.id.tv_group_content)
        TextView tvGroupContent;
        @BindView(R.id.tv_join_group)
        TextView tvJoinGroup;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView; a missing id fails here, at holder
            // creation.
            ButterKnife.bind(this, itemView);
        }
    }
}

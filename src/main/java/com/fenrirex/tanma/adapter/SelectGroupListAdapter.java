/*
 * Shows group categories in a RecyclerView, one row per entry in the supplied list, each row
 * showing the entry's name. When a listener is given, tapping a row restyles that row with a dark
 * background and black 13sp text. The tap then passes the entry's name and its id, as a string, to
 * the listener. The adapter keeps the caller's list reference rather than a copy.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.GroupListBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

//选择分类适配器
public class SelectGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    protected List<GroupListBean.DataBean.GroupTypeDataBean> mGroupListBeans;
    public OnClickSelectGroupItemClickListener mOnClickSelectGroupItemClickListener;
    private int lastIndex;
    private Context mContext;


    /**
     * Receives the name and the id string of the tapped row.
     */
    public interface OnClickSelectGroupItemClickListener {
        void itemClick(String selectGroupName, String selectGroupID);
    }


    public SelectGroupListAdapter(List<GroupListBean.DataBean.GroupTypeDataBean> mGroupListBeans,
                                  OnClickSelectGroupItemClickListener mOnClickSelectGroupItemClickListener,
                                  Context mContext
    ) {
        this.mGroupListBeans = mGroupListBeans;
        this.mOnClickSelectGroupItemClickListener = mOnClickSelectGroupItemClickListener;
        this.mContext=mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated against the parent with attachToRoot false, so it gets the
        // parent's layout params while RecyclerView does the attaching itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_group_classify_item, parent, false);
        SelectGroupListViewHolder holder = new SelectGroupListViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            // With a null list or a null entry the holder's views are left as they were.
            if (mGroupListBeans == null || mGroupListBeans.get(position) == null)
                return;
            String groupName = mGroupListBeans.get(position).getName();
            // The numeric id is turned into text, so an id of 12 is reported as "12".
            String groupId = String.valueOf(mGroupListBeans.get(position).getId());
            SelectGroupListViewHolder mHolder = (SelectGroupListViewHolder) holder;
            mHolder.tvSelectGroupText.setText(groupName);
            // With no listener, rows are shown without any click handling.
            if (mOnClickSelectGroupItemClickListener != null && mHolder.llSelectGroupText != null) {
                mHolder.llSelectGroupText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the tapped row is restyled here; setTextSize(13) uses sp units.
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        ((SelectGroupListViewHolder) holder).llSelectGroupText.setBackgroundResource(R.color.black4);
                        ((SelectGroupListViewHolder) holder).tvSelectGroupText.setTextColor(mContext.getResources().getColor(R.color.black));
                        ((SelectGroupListViewHolder) holder).tvSelectGroupText.setTextSize(13);

                        // groupName and groupId are captured when the row is bound, so the
                        // listener gets the values for the position at bind time.
                        mOnClickSelectGroupItemClickListener.itemClick(groupName,groupId);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and get is never called.
        return mGroupListBeans == null ? 0 : mGroupListBeans.size();

    }

    /**
     * Row holder whose two view fields are filled by ButterKnife when it is constructed.
     */
    class SelectGroupListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSelectGroupText)
        TextView tvSelectGroupText;
        @BindView(R.id.llSelectGroupText)
        RelativeLayout llSelectGroupText;


        public SelectGroupListViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }


}

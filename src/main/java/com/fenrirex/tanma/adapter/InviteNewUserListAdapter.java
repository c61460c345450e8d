/*
 * Lists invited new users in a RecyclerView, one row per entry showing the user's name and award.
 * The constructor takes the list by reference. Rows are inflated from the row layout, their text
 * views are bound by annotation in the holder, and each row is filled per position in
 * onBindViewHolder.
 */
package com.fenrirex.tanma.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.InviteUserListBean;

import java.util.List;

public class InviteNewUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private List<InviteUserListBean.DataBean.InviteNewUserDataBean> mNewUserList;
    public InviteNewUserListAdapter(List<InviteUserListBean.DataBean.InviteNewUserDataBean> mNewUserList) {
        this.mNewUserList = mNewUserList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context because the adapter keeps none of its own; false
        // leaves attaching to the RecyclerView.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.new_invite_user_list,parent,false);

        return new NewInviteUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null list or a null entry leaves the recycled row's old text in place.
        if (mNewUserList != null && mNewUserList.get(position) != null) {
            String strUserName = mNewUserList.get(position).getNew_user_name();
            // The award is already a string and is shown as is, with no unit added.
            String strAward = mNewUserList.get(position).getAward_num();
            ((NewInviteUserViewHolder) holder).tvInviteUserName.setText(strUserName);
            ((NewInviteUserViewHolder) holder).tvInviteAward.setText(strAward);
        }
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return mNewUserList == null ? 0 : mNewUserList.size();
    }

    class NewInviteUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvInviteUserName)
        TextView tvInviteUserName;
        @BindView(R.id.tvInviteAward)
        TextView tvInviteAward;

        public NewInviteUserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}

/*
 * Feeds a RecyclerView of group-type tabs followed by one extra trailing tab. Every row uses the
 * same holder. onBindViewHolder recognises the extra tab because its position equals the list
 * size, and gives it its own label, background, colour and left icon; ordinary tabs show the type
 * name with a right icon. Tapping an ordinary tab passes its id and position to
 * OnClickItemListener. Tapping the extra tab checks AppUtil.isDoubleClick and the login state,
 * then opens either the login screen or AssociationActivity.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrirex.tanma.R;
import com.fenrirex.tanma.activity.AssociationActivity;
import com.fenrirex.tanma.activity.LoginActivity;
import com.fenrirex.tanma.bean.HomeHeaderBean;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;

import java.util.List;

public class HomeHeaderGroupTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private List<HomeHeaderBean.DataBean.GroupTypeDataBean.TypeDataBean> typeData;
    public OnClickItemListener mOnClickItemListener;

    public HomeHeaderGroupTabAdapter(Context mContext, List<HomeHeaderBean.DataBean.GroupTypeDataBean.TypeDataBean> mTypeDataBeans, OnClickItemListener onClickItemListener) {
        this.context = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.typeData = mTypeDataBeans;
        this.mOnClickItemListener = onClickItemListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(mInflater.inflate(R.layout.item_header_group_tab, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Example: with 3 types the positions run from 0 to 3, and position 3 is the extra tab,
        // the only one with no element in typeData.
        if (position == typeData.size()) {
            ((MyViewHolder) holder).tv_group.setText("查看更多");
            ((MyViewHolder) holder).tv_group.setBackgroundResource(R.drawable.hot_group_type_bg);
            ((MyViewHolder) holder).tv_group.setTextColor(UIUtils.getResources().getColor(R.color.orange));
            Drawable leftDrawable = UIUtils.getResources().getDrawable(R.mipmap.flames_icon);
            ((MyViewHolder) holder).tv_group.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            ((MyViewHolder) holder).tv_group.setCompoundDrawablePadding(4);
        } else {
            ((MyViewHolder) holder).tv_group.setText(typeData.get(position).getName());

            LogUtils.i("ssssss", typeData.get(position).getName() + "");
            Drawable drawable = UIUtils.getResources().getDrawable(R.mipmap.banner_group_icon);
            // setCompoundDrawables draws the drawable with the bounds it already has, so they are
            // set here to its minimum size. The extra tab's call uses
            // setCompoundDrawablesWithIntrinsicBounds, which sets the bounds itself.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((MyViewHolder) holder).tv_group.setCompoundDrawables(null, null, drawable, null);
            ((MyViewHolder) holder).tv_group.setCompoundDrawablePadding(4);
        }

        ((MyViewHolder) holder).tv_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == typeData.size()) {
                    if (AppUtil.isDoubleClick()) {
                        // If the user is not logged in, they are sent to log in and the method
                        // returns before AssociationActivity is opened.
                        if (!AppUtil.checkUserLoginState()) {
                            LoginActivity.redirectTo(context);
                            return;
                        }
                        AssociationActivity.redirectTo(context, "HomeFragment");
                    }
                } else {
                    // Passes the id of the tapped type along with its list position.
                    mOnClickItemListener.onClickItem(typeData.get(position).getId(), position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the type count, to make room for the extra tab; typeData must be non-null
        // here.
        return typeData.size() + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_group;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_group = itemView.findViewById(R.id.tv_group);
        }
    }

    public interface OnClickItemListener {
        void onClickItem(int hotGroupTabID, int position);
    }
}

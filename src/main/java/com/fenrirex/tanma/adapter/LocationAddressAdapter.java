/*
 * Shows AMap points of interest as a selectable list in a RecyclerView. One row is marked as
 * chosen, and when the user has typed a search string, its first match inside each title is
 * coloured. selectPosition holds the chosen row, and both list setters reset it to 0, so the first
 * result starts selected. A row click moves the selection and reports the position to the
 * listener. Every change of list, query or selection calls notifyDataSetChanged, so all rows are
 * redrawn.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.fenrirex.tanma.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class LocationAddressAdapter extends RecyclerView.Adapter<LocationAddressAdapter.MyMapHolder> {
    private List<PoiItem> mLocationBean;
    private Context mContext;
    private OnLocationItemClickListener mOnItemClickListener;
    /**
     * Index of the marked row. It is only compared against row positions, so a value past the end
     * of the list marks nothing.
     */
    private int selectPosition=0;
    /**
     * When this is empty or null, titles are shown without highlighting.
     */
    private String mUserInput="";

    public LocationAddressAdapter(Context mContext, List<PoiItem> list, OnLocationItemClickListener onItemClickListener,String userInput) {
        this.mLocationBean=list;
        this.mContext=mContext;
        this.mOnItemClickListener=onItemClickListener;
        this.mUserInput=userInput;
    }

    /**
     * Keeps the current query; setSearchList replaces the query together with the results.
     */
    public void setList(List<PoiItem> locationBeans) {
        this.mLocationBean = locationBeans;
        selectPosition=0;
        notifyDataSetChanged();
    }

    public void setSearchList(List<PoiItem> locationBeans,String userInput) {
        selectPosition=0;
        mUserInput=userInput;
        this.mLocationBean  = locationBeans;
        notifyDataSetChanged();
    }

    @Override
    public MyMapHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyMapHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_info, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyMapHolder holder, int position) {
        // Stores the bound position on the row so the click handler reads the position as of this
        // bind.
        holder.itemView.setTag(position);
        PoiItem poiItem=  mLocationBean.get(position);

        if (position==selectPosition){
            holder.ivSelector.setVisibility(View.VISIBLE);
        }else {
            holder.ivSelector.setVisibility(View.GONE);
        }
        String strTitle=poiItem.getTitle();
        if (TextUtils.isEmpty(mUserInput)){
            holder.tvTitle.setText(strTitle);
        }else {
                try {
                    // Only the first occurrence is coloured. For example, with title "Central
                    // Park" and input "Park": startIndex is 8 and endIndex is 12, giving "Central
                    // " + coloured "Park" + "".
                    if (!(strTitle==null)&&strTitle.contains(mUserInput)){
                        int startIndex=strTitle.indexOf(mUserInput);
                        int keyLength=mUserInput.length();
                        String oneString=strTitle.substring(0,startIndex);
                        int endIndex=startIndex+keyLength;
                        String content=strTitle.substring(startIndex,endIndex);
                        String towString=strTitle.substring(endIndex,strTitle.length());
                        String allString=oneString+"<font color=#FB4616>"+content+"</font>"+towString;
                        Spanned spanned = Html.fromHtml(allString);
                        holder.tvTitle.setText(spanned);
                    }else {
                        holder.tvTitle.setText(strTitle);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    holder.tvTitle.setText(strTitle);
                }
        }
        // Province, city, district and snippet are joined with no separator between them.
        String strAddressDetails=poiItem.getProvinceName()+poiItem.getCityName()+poiItem.getAdName()+poiItem.getSnippet();
        holder.tvLocationDetails.setText(strAddressDetails);
            ////给条目View点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Unboxes the Integer tag set in onBindViewHolder.
                int tag=(int)view.getTag();
                // The selection is updated and redrawn before the listener runs, so the listener
                // already sees the new value from getSelectPosition.
                setSelectPosition(tag);
                if (null!=mOnItemClickListener){
                    mOnItemClickListener.onClickItem(tag);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }
    @Override
    public int getItemCount() {
        return mLocationBean == null ? 0 : mLocationBean.size();
    }

    /**
     * Redraws every row so the old mark is cleared and the new one is shown.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition=selectPosition;
        notifyDataSetChanged();
    }
    public int getSelectPosition(){
        return selectPosition;
    }

    public interface   OnLocationItemClickListener{
        void onClickItem(int position);

    }
    /**
     * Looks views up directly by id in the constructor instead of binding them by annotation.
     */
    static class MyMapHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView  tvLocationDetails;
        ImageView ivSelector;
        public MyMapHolder(View view) {
            super(view);
            tvTitle=(TextView)view.findViewById(R.id.tvAddressTitle);
            tvLocationDetails=(TextView)view.findViewById(R.id.tvAddressDetails);
            ivSelector=(ImageView)view.findViewById(R.id.ivSelector);
        }
    }
}

/*
 * Shows the messages of an answer thread as chat rows in two layouts. getItemViewType finds each
 * row's sender by scanning back to the nearest entry with a nonzero from_id, then picks FROM_ME
 * when that sender is the current user or the question's asker, and RECEIVE otherwise.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills avatar, message
 * text and nickname into the matching holder. The mFromId field is rewritten on every
 * getItemViewType call and read only there.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.BestAnswerBean;
import com.fenrirex.tanma.utils.AppUtil;

import java.util.List;

public class BestAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public final int FROM_ME = 0;  // 自己或提问者
    public final int RECEIVE = 1;  // 其他人

    private String mQuestionUserId;  //提问者id

    /**
     * Scratch value for getItemViewType only; reset and recomputed on each call, so it carries
     * nothing between rows.
     */
    private String mFromId;  //发送者id
    private List<BestAnswerBean.DataBean> mAnswerList;
    private LayoutInflater mInflater;
    public BestAnswerAdapter(Context context,String questionUserId,List<BestAnswerBean.DataBean> answerList) {
        mContext = context;
        mAnswerList = answerList;
        mQuestionUserId = questionUserId;
        mInflater = LayoutInflater.from(context);

    }
    /**
     * Field initializers and this block run before the constructor body, so options ends up as
     * rounded corners of radius 30 and the plain RequestOptions is discarded.
     */
    private RequestOptions options = new RequestOptions();
    {
        options = RequestOptions.bitmapTransform(new RoundedCorners(30));
    }
    private Context mContext;




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns only FROM_ME or RECEIVE, so the null
        // return below is not reached through this adapter.
        switch (viewType){
            case FROM_ME:
                View senderView = mInflater.inflate(R.layout.chat_sponsor_item, parent, false);
                return new BestAnswerViewHolder(senderView);
            case RECEIVE:
                View receiveView = mInflater.inflate(R.layout.chat_receive_item, parent, false);
                return new BestAnswerReceiveHolder(receiveView);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Taken from the holder, so it matches the layout the holder was created with.
        int itemViewType = holder.getItemViewType();
        // A null list returns before get is called; a null entry at this position also returns,
        // with nothing in the holder updated.
        if(mAnswerList == null || mAnswerList.get(position) == null || mAnswerList.size() == 0){
            return;
        }

        switch (itemViewType){
            case FROM_ME:
                // Only a non-empty URL starts a load; the default head image shows while loading
                // and on error.
                if (!TextUtils.isEmpty(mAnswerList.get(position).getFrom_id_avatar_url())){
                    Glide.with(mContext)
                            .load(mAnswerList.get(position).getFrom_id_avatar_url())
                            .apply(options)
                            .error(R.mipmap.me_fg_default_head)
                            .placeholder(R.mipmap.me_fg_default_head)
                            .fallback(R.mipmap.me_fg_default_head)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .priority(Priority.HIGH)
                            .circleCrop()
                            .into(((BestAnswerViewHolder) holder).chatItemHeader);
                }
                // Only text messages show their body; sound and image messages show fixed notices,
                // and any other type leaves the text view unchanged.
                String type = mAnswerList.get(position).getType();
                switch (type) {
                    case "TIMTextElem":
                        String content = mAnswerList.get(position).getMessage();
                        ((BestAnswerViewHolder) holder).chatItemContentText.setText(content);
                        break;
                    case "TIMSoundElem":
                        ((BestAnswerViewHolder) holder).chatItemContentText.setText("[视频消息]当前版本暂不支持查看");
                        break;
                    case "TIMImageElem":
                        ((BestAnswerViewHolder) holder).chatItemContentText.setText("图片消息");
                        break;
                }
                ((BestAnswerViewHolder) holder).chatNickName.setText(mAnswerList.get(position).getFrom_id_nickname());
                break;
            case RECEIVE:
                if (!TextUtils.isEmpty(mAnswerList.get(position).getFrom_id_avatar_url())){
                    Glide.with(mContext)
                            .load(mAnswerList.get(position).getFrom_id_avatar_url())
                            .error(R.mipmap.me_fg_default_head)
                            .apply(options)
                            .placeholder(R.mipmap.me_fg_default_head)
                            .fallback(R.mipmap.me_fg_default_head)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .circleCrop()
                            .priority(Priority.HIGH)
                            .into(((BestAnswerReceiveHolder) holder).chatReceiveHeader);
                }
                // Reuses the type variable declared in the FROM_ME case, since both cases share
                // one switch scope.
                type = mAnswerList.get(position).getType();
                switch (type) {
                    case "TIMTextElem":
                        String content = mAnswerList.get(position).getMessage();
                        ((BestAnswerReceiveHolder) holder).chatReceiveContentText.setText(content);
                        break;
                    case "TIMSoundElem":
                        ((BestAnswerReceiveHolder) holder).chatReceiveContentText.setText("[视频消息]当前版本暂不支持查看");
                        break;
                    case "TIMImageElem":
                        ((BestAnswerReceiveHolder) holder).chatReceiveContentText.setText("图片消息");
                        break;
                }
                ((BestAnswerReceiveHolder) holder).chatReceiveNickName.setText(mAnswerList.get(position).getFrom_id_nickname());
                break;
        }
    }

    /**
     * Sets mFromId from the nearest entry at or before position with a nonzero from_id: an entry
     * with from_id 0 reuses the previous entry's sender, and with no such entry the row uses RECEIVE.
     */
    @Override
    public int getItemViewType(int position) {
        // The nearest nonzero from_id in list order gives the sender id.
        mFromId = null;
        // Example: from_id values 5, 0, 0 at positions 0 to 2 give mFromId "5" for position 2, as
        // the scan passes two zeros. Each call costs up to position + 1 lookups.
        for (int i = position; i >= 0; i--) {
            if (mAnswerList.get(i) != null && mAnswerList.get(i).getFrom_id() != 0) {
                mFromId = String.valueOf(mAnswerList.get(i).getFrom_id());
                break;
            }
        }
        // With asker id "7", an entry whose from_id is 7 gives FROM_ME even when the current user
        // differs. A null mFromId fails both tests, because equals(null) is false.
        if(AppUtil.getUserId().equals(mFromId) || (mFromId != null && mFromId.equals(mQuestionUserId))){
            return  FROM_ME;

        }else{
           return RECEIVE;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getItemViewType and onBindViewHolder are not called for
        // it.
        return mAnswerList == null ? 0 : mAnswerList.size();
    }


    /**
     * Holder for FROM_ME rows, inflated from chat_sponsor_item.
     */
    class BestAnswerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chatItemHeader)
        ImageView chatItemHeader;
        @BindView(R.id.chatItemContentText)
        TextView chatItemContentText;
        @BindView(R.id.chatNickName)
        TextView chatNickName;
        @BindView(R.id.llSend)
        LinearLayout llSend;

        public BestAnswerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for RECEIVE rows, inflated from chat_receive_item; ButterKnife.bind fills its fields
     * when it is constructed.
     */
    class BestAnswerReceiveHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chatReceiveHeader)
        ImageView chatReceiveHeader;
        @BindView(R.id.chatReceiveNickName)
        TextView chatReceiveNickName;
        @BindView(R.id.chatReceiveContentText)
        TextView chatReceiveContentText;
        @BindView(R.id.llReceive)
        LinearLayout llReceive;

        public BestAnswerReceiveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}

/*
 * Fills a RecyclerView with a user's questions, one card per list entry, and reports card clicks
 * to a listener. For each row, onBindViewHolder writes the reward, the title, the status and the
 * view and share counts, and loads an optional picture. It then hooks a pre-draw callback that
 * indents the title's first line by the reward label's width. One RequestOptions object is built
 * lazily on the first picture and shared by every later row. The list is kept by reference, so
 * whoever changes it must notify the adapter.
 */
package com.fenrirex.tanma.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.bean.PersonalAskBean;
import com.fenrirex.tanma.glide.CenterCropRoundCornerTransform;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.UIUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * 个人提问
 */
public class PersonalAskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as passed in, without a copy; getItemCount treats null as empty.
     */
    private List<PersonalAskBean.DataBean.UserQuestionDataBean> mAskList;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Null until the first row that has a picture, then reused for all rows.
     */
    private RequestOptions mOptions;
    /**
     * May be null; the click handler checks it before calling.
     */
    public OnClickPersonalItemListener mOnClickPersonalItemListener;

    public PersonalAskAdapter(Context context, List<PersonalAskBean.DataBean.UserQuestionDataBean> AskList,OnClickPersonalItemListener onClickPersonalItemListener) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mAskList = AskList;
        mOnClickPersonalItemListener = onClickPersonalItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout whatever the viewType.
        return new PersonalAskHolder(mInflater.inflate(R.layout.home_rc_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PersonalAskHolder homeHolder = (PersonalAskHolder) holder;
        homeHolder.tvQuestionMoney.setText("¥" + AppUtil.subString(mAskList.get(position).getMoney(), "."));
        // The plain title is set now so the row has text before the pre-draw pass swaps in the
        // indented version.
        homeHolder.tvTitleContent.setText(mAskList.get(position).getTitle());
        // The reward label's width is only known after layout, so the indent is worked out just
        // before the first draw.
        homeHolder.tvQuestionMoney.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                SpannableString spannableString = new SpannableString(mAskList.get(position).getTitle());
                // 缩进，第一个参数：第一行缩进距离
                // 剩下参数：其余行缩进距离
                LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(
                        ((PersonalAskHolder) holder).tvQuestionMoney.getWidth()+UIUtils.dp2px(5.0), 0);
                // The span covers the whole title: the first line starts after the label width
                // plus dp2px(5.0), and later lines start at 0. A 60px label with a 10px gap gives
                // a 70px first-line margin.
                spannableString.setSpan(standard, 0, spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                ((PersonalAskHolder) holder).tvTitleContent.setText(spannableString);
                ((PersonalAskHolder) holder).tvQuestionMoney.getViewTreeObserver().removeOnPreDrawListener(this);
                // The listener removes itself so it runs once per bind. Returning false cancels
                // this draw pass, so the next frame shows the new text.
                return false;
            }
        });
        setIssueStatus(homeHolder,mAskList.get(position).getStatus());
        // With 12 looks and 3 shares this reads "悬赏.12查看 3分享".
        homeHolder.tvHomeQuestionLookNum.setText("悬赏." + mAskList.get(position).getQuestion_looks_num()
                + "查看 " + mAskList.get(position).getQuestion_shares_num() + "分享");
        // Runs on every bind, so a recycled row always gets its picture shown or hidden again.
        addImage(homeHolder,position);
        homeHolder.cvQuestionMainItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The NBS enter and exit calls bracket the handler, including the listener call.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(mOnClickPersonalItemListener != null){
                    // Only the question id is passed; the title argument is always an empty string
                    // here.
                    mOnClickPersonalItemListener.onClickItem(mAskList.get(position).getQuestion_id(),"");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void addImage(PersonalAskHolder homeHolder, int position) {
        String question_img = mAskList.get(position).getQuestion_img();
        // TextUtils.isEmpty is true for both null and "", and either hides the picture.
        if(!TextUtils.isEmpty(question_img)){
            // The 2dp rounded center-crop transform is built once and reused.
            if (mOptions == null) {
                mOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(UIUtils.dp2px(2.0)));
            }
            homeHolder.itemIvLy.setVisibility(View.VISIBLE);
            // Shows the placeholder while loading, the error image if the load fails and the
            // fallback if the model is null, then cross-fades in the result.
            Glide.with(mContext)
                    .load(question_img)
                    .apply(mOptions)
                    .error(R.mipmap.iv_one_normal)
                    .placeholder(R.mipmap.iv_one_normal)
                    .fallback(R.mipmap.iv_one_normal)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .priority(Priority.HIGH)
                    .into(homeHolder.itemIvLy);
        }else {
            // GONE also removes the picture's space from the layout, so a recycled row does not
            // keep the previous item's image.
            homeHolder.itemIvLy.setVisibility(View.GONE);
        }
    }

    //设置问答状态
    private void setIssueStatus(PersonalAskHolder homeHolder, int status) {
        // Only statuses 0 to 3 are handled; any other value leaves the label's text and color from
        // the view's last bind.
        switch (status) {
            case 0:
                homeHolder.issueState.setText(UIUtils.getString(R.string.wait_claim));
                homeHolder.issueState.setTextColor(UIUtils.getColor(R.color.orange2));
                break;
            case 1:
                homeHolder.issueState.setText(UIUtils.getString(R.string.answer_ing));
                homeHolder.issueState.setTextColor(UIUtils.getColor(R.color.mazarine));
                break;
            case 2:
                homeHolder.issueState.setText(UIUtils.getString(R.string.resolved));
                homeHolder.issueState.setTextColor(UIUtils.getColor(R.color.blue_green));
                break;
            case 3:
                homeHolder.issueState.setText(UIUtils.getString(R.string.closed));
                homeHolder.issueState.setTextColor(UIUtils.getColor(R.color.dark_grey));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return mAskList == null ? 0 : mAskList.size();
    }

    /**
     * Its fields stay null until ButterKnife.bind in the constructor fills them.
     */
    class PersonalAskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvQuestionMoney)
        TextView tvQuestionMoney;
        @BindView(R.id.tv_title_content)
        TextView tvTitleContent;
        @BindView(R.id.item_iv_ly)
        ImageView itemIvLy;
        @BindView(R.id.issue_state)
        TextView issueState;
        @BindView(R.id.tvHomeQuestionLookNum)
        TextView tvHomeQuestionLookNum;
        @BindView(R.id.cvQuestionMainItem)
        CardView  cvQuestionMainItem;
        public PersonalAskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnClickPersonalItemListener{
        /**
         * Carries the question id and a title string, which this adapter leaves empty.
         */
        void onClickItem(int question_id, String title);
    }

}

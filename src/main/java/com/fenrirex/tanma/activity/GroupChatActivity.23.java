package com.fenrirex.tanma.activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.R;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.AtUserBean;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.bean.MySelectedMessage;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.dao.UserConfigInfo;
import com.fenrirex.tanma.gen.ChatRecordDao;
import com.fenrirex.tanma.gen.UserConfigInfoDao;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.ToastUtils;
import com.fenrirex.tanma.view.AtEditText;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 分类信息聊天室
 */
public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener,
        GroupChatListAdapter.OnGroupChatImageItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, GroupChatListAdapter.OnGroupRemarkItemClickListener,
        GroupChatListAdapter.OnGroupDisclosureItemClickListener,
        GroupChatListAdapter.OnClickItemLongListener,
        GroupChatListAdapter.OnClickSelectItemListener,
        GroupChatListAdapter.OnLocationItemViewListener,
        RecyclerViewScrollListener.OnLoadListener,
        GroupChatListAdapter.OnClickAgreeListener,
        GroupChatListAdapter.OnGroupChatHeadClickListener,
        GroupChatListAdapter.OnClickCollectQuestionItemListener,
        GroupChatListAdapter.OnGroupChatMedalClickListener,
        GroupChatListAdapter.OnClickReservationItemListener,
        GroupChatListAdapter.OnGroupChatHeadLongClickListener {
    private String mGroupId;//这个聊天群id
    private AlphaAnimation animationFadeIn;
    private AlphaAnimation animationFadeOut;
    AtEditText etGroupChat;
    SwipeRefreshLayout groupSwipeLoading;
    LinearLayout llBottomReply;
    private GradientDrawable mGrad;
    private GroupChatListAdapter mGroupChatListAdapter;
    RelativeLayout rlGroupContributionTop;
    PullToRefreshRecyclerView rvGroupChatList;
    TextView tvSelectMessageToAsk;
    private boolean continuousGroupFlag;

    private List<ChatRecord> mMyChatDatabaseRecordList;
    private boolean mIsRelpy = false;
    private String mMessageLocationSeq;//消息id
    private String mToReplyContent;//回复消息内容
    private String mToReplyNickName;//回复消息的用户昵称
    private String mHavaReplyMessage;//有回复的消息id
    private String mToReplySeq;//被回复的seq字段
    private String mToReplyUserId;//被回复的消息用户id

    //查询本地数据库中该消息的时间
    private String getDataBaseSeqTime(String uniquenessId) {
        List<ChatRecord> list = SampleApplicationLike.getSession().getChatRecordDao().queryBuilder()
                .where(ChatRecordDao.Properties.ChatGroupId.eq(mGroupId))
                .where(ChatRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
                .where(ChatRecordDao.Properties.MessageUniquenessId.eq(uniquenessId)).list();
        if (list != null && list.size() > 0) {
            return list.get(0).getCtime();
        }
        return "";
    }

    //获取消息的seq，拿到后同步到列表对应位置
    private String checkMessageIsHaveSeq(int position, String idString) {
        if (TextUtils.isEmpty(idString)) {
            return "";
        }
        String messageSeq = getMessageSeq(idString);
        if (mGroupChatListAdapter != null && !TextUtils.isEmpty(messageSeq)) {
            LogUtils.i("TESQWDQWDQ", "position:" + position);
            LogUtils.i("TESQWDQWDQ", "seq:" + messageSeq);
            mGroupChatListAdapter.setGroupChatList(position, messageSeq);
        }
        return messageSeq;
    }

    @Override
    public void onSelectClick(String messageType, int p,String seq,List<MySelectedMessage> list, String content, String idString) {
        LogUtils.i("TESTQWDQQWD", "position:" + p);
        LogUtils.i("TESTQWDQQWD", "seq:" + seq);
        LogUtils.i("TESTQWDQQWD", "content:" + content);

        LogUtils.i("TESTQWDQQWD", "1:" + seq);
        if (mGroupChatListAdapter == null) {
            return;
        }
        // When the item has no seq yet, it is looked up by idString and written back into the
        // adapter row at position p, so later taps see it.
        if (TextUtils.isEmpty(seq)) {
            seq = checkMessageIsHaveSeq(p, idString);
        }
        //消息id为空则无法选择
        if (TextUtils.isEmpty(seq)) {
            ToastUtils.showLongToast("消息id为空");
            return;
        }
        //如果没有数据
        if (list.size() == 0) {
            //直接添加
            MySelectedMessage mMySelectedMessage = new MySelectedMessage();
            mMySelectedMessage.setSelected(true);
            mMySelectedMessage.setMessageType(messageType);
            mMySelectedMessage.setMessageContent(content);
            mMySelectedMessage.setMsgSeq(seq);
            list.add(mMySelectedMessage);
            //刷新
            mGroupChatListAdapter.notifyItemChanged(p);
            return;
        }
        //如果是图片，就需要判断数量
        if ("TIMImageElem".equals(messageType)) {
            //判断总的数量，和自己的数量
            int count = 0;
            for (MySelectedMessage m : list) {
                //这里判断当前是否被选择
                if (m.isSelected() && !TextUtils.isEmpty(m.getMessageType()) && "TIMImageElem".equals(m.getMessageType())) {
                    count++;
                }
            }
            LogUtils.i("TESTWDQQWDQ", "count:" + count);
            //判断数据量是否大于九张
            if (count + 1 > 9) {
                //判断这个消息是否已经被选择了
                boolean isHave = isHave(list, seq);
                boolean isSelected = isSelected(list, seq);
                // A seq that is present but deselected is also refused here, so an image cannot be
                // reselected once the cap is reached.
                if (!isHave || !isSelected) {
                    //无法添加
                    ToastUtils.showLongToast("图片数量不得大于9张");
                    return;
                }
            }
        }
        //如果不存在，就添加
        if (!isHave(list, seq)) {
            MySelectedMessage mMySelectedMessage = new MySelectedMessage();
            mMySelectedMessage.setSelected(true);
            mMySelectedMessage.setMessageContent(content);
            mMySelectedMessage.setMessageType(messageType);
            mMySelectedMessage.setMsgSeq(seq);
            list.add(mMySelectedMessage);
            //刷新
            mGroupChatListAdapter.notifyItemChanged(p);
            return;
        }

        //如果存在就修改
        for (MySelectedMessage m : list) {
            if (!TextUtils.isEmpty(m.getMsgSeq()) && m.getMsgSeq().equals(seq)) {
                m.setSelected(!m.isSelected());
                //刷新
                mGroupChatListAdapter.notifyItemChanged(p);
            }
        }
        //这里去校验类型对不对
        List<MySelectedMessage> listSelect = mGroupChatListAdapter.getSelectedListData();
        if(listSelect==null){
            return;
        }
        //如果选择的消息类型不符合就需要更改按钮的颜色
        //默认是没有文本和图片选中
        boolean isNoTextSelected = true;
        boolean isNoImageSelected = true;
        for (MySelectedMessage m : listSelect) {
            if (m.isSelected() && !TextUtils.isEmpty(m.getMessageType()) && "TIMTextElem".equals(m.getMessageType()) && !TextUtils.isEmpty(m.getMessageContent())) {
                isNoTextSelected = false;
            } else if (m.isSelected() && !TextUtils.isEmpty(m.getMessageType()) && "TIMImageElem".equals(m.getMessageType()) && !TextUtils.isEmpty(m.getMessageContent())) {
                isNoImageSelected = false;
            }
        }
        //如果都没有选择
        if(isNoTextSelected&&isNoImageSelected){
            if(tvSelectMessageToAsk==null){
                return;
            }
            // The drawable is fetched once and cached, so both color branches reuse the same
            // background instance.
            if (mGrad == null) {
                mGrad = (GradientDrawable) tvSelectMessageToAsk.getBackground();
            }
            // Dimmed version of the same red, with 0x66 alpha.
            mGrad.setColor(Color.parseColor("#66FB4616"));
        }else{
            if(tvSelectMessageToAsk==null){
                return;
            }
            if (mGrad == null) {
                mGrad = (GradientDrawable) tvSelectMessageToAsk.getBackground();
            }
            mGrad.setColor(Color.parseColor("#FB4616"));
        }

    }

    private boolean isSelected(List<MySelectedMessage> list, String id) {
        for (MySelectedMessage m : list) {
            if (!TextUtils.isEmpty(m.getMsgSeq()) && m.getMsgSeq().equals(id) && m.isSelected()) {
                return true;
            }
        }
        return false;
    }

    private boolean isHave(List<MySelectedMessage> list, String id) {
        for (MySelectedMessage m : list) {
            // Calls equals on id, so id must not be null; callers reach this only after the empty
            // check on seq.
            if (id.equals(m.getMsgSeq())) {
                return true;
            }
        }
        return false;
    }

    private CountDownTimer mTimer;

    private void countDown() {
        //总共2秒，每1秒回调一次
        mTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                //倒计时完成
                closeAnimation();

            }
        }.start();
    }

    private ImageView mNeedAnimation;
    private AlphaAnimation mAlphaAnimationOut;
    private AlphaAnimation mAlphaAnimation;
    private boolean mIsAnimation;
    private boolean mIsExecuteAnimation;

    /**
     * Clearing mNeedAnimation to null here also stops the ping-pong listeners, since both check it
     * before starting the next fade.
     */
    private void closeAnimation() {
        if (mIsExecuteAnimation) {
            mIsAnimation = true;
        }
        if (mAlphaAnimationOut != null) {
            mAlphaAnimationOut.cancel();
        }
        if (mAlphaAnimation != null) {
            mAlphaAnimation.cancel();
        }
        if (mNeedAnimation != null) {
            mNeedAnimation.clearAnimation();
            mNeedAnimation.setVisibility(View.GONE);
            mNeedAnimation = null;
        }
    }

    @Override
    public void onReturnItemView(final RelativeLayout rootLayout, final ImageView itemView, String messageSeq) {
        LogUtils.i("TESTQDQWQQQ", "mHavaReplyMessage:" + mHavaReplyMessage);
        LogUtils.i("TESTQDQWQQQ", "mMessageLocationSeq:" + mMessageLocationSeq);
        LogUtils.i("TESTQDQWQQQ", "messageSeq:" + messageSeq);
        LogUtils.i("TESTQDQWQQQ", "mIsAnimation:" + mIsAnimation);
        // Runs only when the tapped item's seq equals the located message seq or the replied-to
        // message seq, and no highlight has already been closed; mIsAnimation is set by
        // closeAnimation after a run, so each activity instance flashes at most once.
        if (rootLayout == null || itemView == null || TextUtils.isEmpty(messageSeq) || ((TextUtils.isEmpty(mMessageLocationSeq) || !mMessageLocationSeq.equals(messageSeq)) && (TextUtils.isEmpty(mHavaReplyMessage) || !mHavaReplyMessage.equals(messageSeq))) || mIsAnimation) {
            return;
        }
        mNeedAnimation = itemView;
        mIsExecuteAnimation = true;
        // Posted so the root layout has been measured; the highlight image is stretched to the
        // full row height before it is shown.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = rootLayout.getMeasuredHeight();
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) itemView.getLayoutParams();
                rl.height = height;
                mNeedAnimation.setLayoutParams(rl);
                mNeedAnimation.setVisibility(View.VISIBLE);
            }
        });
        if (mAlphaAnimation == null) {
            mAlphaAnimation = new AlphaAnimation(0.1f, 0.8f);
            mAlphaAnimation.setDuration(2000);
        }
        if (mAlphaAnimationOut == null) {
            mAlphaAnimationOut = new AlphaAnimation(0.8f, 0.1f);
            mAlphaAnimationOut.setDuration(2000);
        }
        // The two listeners restart each other, so the fade loops between 0.1 and 0.8 alpha until
        // closeAnimation cancels both and clears the view.
        mAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mNeedAnimation != null) {
                    if (mAlphaAnimationOut != null) {
                        mNeedAnimation.startAnimation(mAlphaAnimationOut);
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mAlphaAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mNeedAnimation != null) {
                    if (mAlphaAnimation != null) {
                        mNeedAnimation.startAnimation(mAlphaAnimation);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Starts with the fade-out, and countDown stops the loop after 2000 ms; with 2000 ms per
        // fade that is about one fade-out before the view is hidden.
        mNeedAnimation.startAnimation(mAlphaAnimationOut);
        countDown();
    }

    //上拉监听
    @Override
    public void onLoad() {
        LogUtils.i("TESTCHATGROUP", "底部加载更多返回1");
        // Loading more at the bottom applies only when the chat was opened at a located message.
        if (TextUtils.isEmpty(mMessageLocationSeq)) {
            return;
        }
        //只有定位的消息不为空才可以去请求
        if (mGroupChatListAdapter == null) {
            groupSwipeLoading.setRefreshing(false);
            return;
        }
        //如果是连续消息就不需要执行底部加载直接刷新
        if (continuousGroupFlag) {
            groupSwipeLoading.setRefreshing(false);
            return;
        }
        //走到这里就已经是需要进行定位了
        //如果没有获取到数据就直接拉取接口
        if (mMyChatDatabaseRecordList == null || mMyChatDatabaseRecordList.size() <= 0) {
            try {
                List<GroupChatRecordBean.DataBean.GroupMessageDataBean> list = mGroupChatListAdapter.getGroupChatList();
                if (list != null && list.size() > 0) {
                    // Uses getItemCount rather than list.size; the two must match or this index
                    // may be wrong.
                    GroupChatRecordBean.DataBean.GroupMessageDataBean d = list.get(mGroupChatListAdapter.getItemCount() - 1);
                    String seq = d.getMsg_seq();
                    if (!TextUtils.isEmpty(seq)) {
                        //当前所拥有的最后一条消息
                        int endSeq = Integer.parseInt(seq);
                        getChatRecord(endSeq, "downLoad", "");
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return;
        }
        //这里拿到的数据就需要进行判断
        //如果数据过期就需要进行加载，不过期就可以直接展示
        String itemMessageSeq = ((ChatRecord) mGroupChatListAdapter.getDataBaseChatList().get(0)).getMessageUniquenessId();// 不加1 因为 当前穿过来的数据 当前是没有缓存过的 所以 比当前多
        LogUtils.i("TESTCHATGROUP1", itemMessageSeq);
        if (TextUtils.isEmpty(itemMessageSeq)) {
            groupSwipeLoading.setRefreshing(false);
            return;
        }
        //加入非聚岛人员进来，这里就需要拿一条别人的数据不需要去根据本地查找
        int temId = 0;
        temId = Integer.parseInt(itemMessageSeq);
        // For example, first cached id 120 gives 119; if 119 is not in the database, the range
        // starting at 120 is fetched and stored, otherwise it is shown from the database.
        int endNextSeq = temId - 1;// 减一 因为从头开始  因为当进入房间的时候，对面的消息都已经拉过来了，这个时候就是缺少自己的消息
        LogUtils.i("TESTCHATGROUP1", endNextSeq + "，，");
        boolean res = findIsHaveChat(String.valueOf(endNextSeq));//查询结果
        LogUtils.i("TESTCHATGROUP1", res + "，，");
        if (!res) {
            //添加到本地数据库
            try {
                int seq = Integer.parseInt(itemMessageSeq);
                getChatRecord(seq, "addDataBase", "");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            //可以展示
            getRefreshDataBaseChatToView(Integer.parseInt(itemMessageSeq), "");
        }
    }

    @Override
    public void onClickHead(String mUserId, String userName, String mAvatarUrl) {
        //跳转到个人主页
        if (TextUtils.isEmpty(mUserId)) {
            return;
        }
        // A user id of "0" is treated as having no personal page.
        if ("0".equals(mUserId)) {
            return;
        }
        if (AppUtil.isDoubleClick()) {
            PersonalHomePageActivity.redirectTo(this, mUserId, userName, mAvatarUrl);
            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
        }
    }

    @Override
    public void onClickCollect(String questionId, int tag, String title, int status) {
        if (TextUtils.isEmpty(questionId)) {
            return;
        }
        // Status 1 marks a deleted collection question; it is reported and not opened.
        if(status==1){
            //说明当前点击的收藏集是已经被删除的
            ToastUtils.showLongToast("该征集问题已被删除");
            return;
        }
        // Opens the detail only for numeric ids, and reports the share only after opening it.
        if (AppUtil.checkIsNumeric(questionId)) {
            //征集详情
            CollectQuestionDetailsActivity.shareRedirectTo(this, questionId, mGroupId);
            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
            //分享名片
            receiverShare("collect", String.valueOf(tag), questionId);
        }
    }

    @Override
    public void onClickMedal(String medalId) {
        if (TextUtils.isEmpty(medalId)) {
            return;
        }
        //徽章更多详情
        if (AppUtil.isDoubleClick()) {
            MyMedalActivity.redirectTo(this, medalId);
            overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
        }
    }

    @Override
    public void onClickReservation(String resId,int tag, String title, int status) {
      if(TextUtils.isEmpty(resId)){
          return;
      }
        if (AppUtil.isDoubleClick()) {
            if(AppUtil.checkIsNumeric(resId)){
                ReservationDetailActivity.redirectTo(this,resId,"","",mGroupId);
                overridePendingTransition(R.anim.ac_anim_in, R.anim.ac_anim_out);
                //分享名片
                receiverShare("Reservation", String.valueOf(tag), resId);
            }
        }
    }


    private Message message;

    //这是 易贡献群的首次的贡献展示
    private boolean isNeedShowContribute() {
        //如果贡献已经完成了
        //第一次进来 查询 当前登录用户的贡献状态

        if (!AppUtil.checkUserLoginState()) {
            return false;
        }
        boolean isFinishContribute = false;
        List<UserConfigInfo> list = SampleApplicationLike.getSession().getUserConfigInfoDao().queryBuilder().where(UserConfigInfoDao.Properties.UserId.eq(AppUtil.getUserId())).list();
        if (list != null && list.size() > 0) {
            for (UserConfigInfo u : list) {
                // Once the stored speaking count for this user exceeds 9, the contribution hint is
                // no longer needed and its animation is cancelled.
                if (u.getGroupContributeCount() > 9) {
                    isFinishContribute = true;
                }
            }
        }
        if (isFinishContribute) {
            // 完成了  直接回调完成贡献
            clearTagAnim();
            return false;
        }
        return true;
    }

    private void clearTagAnim() {
        if (animationFadeOut != null) {
            animationFadeOut.cancel();
        }
        if (animationFadeIn != null) {
            animationFadeIn.cancel();
        }
        if (rlGroupContributionTop != null) {
            rlGroupContributionTop.clearAnimation();
        }
    }

    //更新数据库中 发言的次数
    private void upDataNeedShowContributeCount() {
        if (!AppUtil.checkUserLoginState()) {
            return;
        }
        //查询当前用户 所对应的 发言次数 如果没有点过就直接添加一条发言次数 为1

        List<UserConfigInfo> list = SampleApplicationLike.getSession().getUserConfigInfoDao().queryBuilder().where(UserConfigInfoDao.Properties.UserId.eq(AppUtil.getUserId())).list();
        if (list != null && list.size() > 0) {
            //已经发言过
            for (UserConfigInfo u : list) {
                int count = u.getGroupContributeCount();
                u.setGroupContributeCount(++count);
                SampleApplicationLike.getSession().getUserConfigInfoDao().update(u);
            }
        } else {
            //没有发言过的用户
            UserConfigInfo userConfigInfo = new UserConfigInfo();
            userConfigInfo.setUserId(AppUtil.getUserId());
            userConfigInfo.setGroupContributeCount(1);
            SampleApplicationLike.getSession().getUserConfigInfoDao().insert(userConfigInfo);
        }
        //不提示完成
    }

    private boolean findTag(String id) {
        if (etGroupChat == null) {
            return false;
        }
        if (etGroupChat.mRangeManager == null) {
            return false;
        }
        if ( etGroupChat.mRangeManager.size()==0) {
            return false;
        }
        // Matches on user id, so the same user cannot be @-mentioned twice; id "1" stands for
        // everyone.
        for (AtUserBean bean : etGroupChat.mRangeManager) {
            if (!TextUtils.isEmpty(bean.getUserId()) && id.equals(bean.getUserId())) {
                return true;
            }
        }
        return false;
    }

    private void deleteTag(String userId) {
        if (TextUtils.isEmpty(userId)) {

        }
    }

    private void insertAtText(String name, String userId) {
        if (TextUtils.isEmpty(name)||etGroupChat == null) {
            return;
        }
        //如果是没有被加@过的就要加@
        if (findTag(userId)) {
            // userId must not be null here; the equals call is made on it directly.
            ToastUtils.showLongToast(userId.equals("1")?"已选择所有人":"已选择该用户");
            return;
        }
        Editable editable = etGroupChat.getText();
        // The mention range [start, start + name.length()) is recorded in mRangeManager so that
        // AtEditText can treat the inserted name as one unit.
        int start = etGroupChat.getSelectionStart();
        // For example, inserting "@Tom " at cursor 4 gives the range 4 to 9.
        int cursor = name.length() + start;
        //在文字指点插入文字
        if (editable != null) {
            editable.insert(start, name);
        }
        //这个是制定的一个范围，将数据放入集合中 在adapter可以进行查询拿出
        AtUserBean atUserBean = new AtUserBean(start, cursor);
        atUserBean.setGroupId(mGroupId);
        atUserBean.setName(name);
        atUserBean.setUserId(userId);
        atUserBean.setTime(AppUtil.getTenTime());
        etGroupChat.mRangeManager.add(atUserBean);
    }

    @Override
    public void onLongClickHead(String userId, String userName) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userName)||etGroupChat == null) {
            return;
        }
        if (findTag(userId)) {
            ToastUtils.showLongToast(userId.equals("1")?"已选择所有人":"已选择该用户");
            return;
        }
        // An @ mention cancels any pending reply, so the reply bar and all reply fields are
        // cleared first.
        llBottomReply.setVisibility(View.GONE);
        mToReplyUserId = "";
        mToReplySeq = "";
        mToReplyContent = "";
        mToReplyNickName = "";
        mIsRelpy = false;
        insertAtText("@" + userName + " ", userId);
        //输入框获取焦点，输入状态
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The 300 ms delay lets the inserted text and the list settle before focus and
                    // the keyboard are requested on the UI thread.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                GroupChatActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mGroupChatListAdapter != null) {
                            // Scrolls to the last row, or to 0 when the list is empty, so the
                            // index never becomes negative.
                            rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() == 0 ? 0 : mGroupChatListAdapter.getItemCount() - 1);
                        }
                        etGroupChat.setFocusable(true);
                        etGroupChat.setFocusableInTouchMode(true);
                        //请求获得焦点
                        etGroupChat.requestFocus();
                        //调用系统输入法
                        InputMethodManager inputManager = (InputMethodManager) etGroupChat.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null) {
                            // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
                            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                });
            }
        }).start();
    }

    private void screenAgreeMessage() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for the monitoring agent before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

}

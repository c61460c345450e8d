package com.fenrirex.tanma.activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.AtUserBean;
import com.fenrirex.tanma.config.MySharedPreferences;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.view.AtEditText;
import com.fenrirex.tanma.view.PullToRefreshRecyclerView;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 群聊界面
 */
public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener, GroupChatListAdapter.OnGroupChatImageItemClickListener, SwipeRefreshLayout.OnRefreshListener, GroupChatListAdapter.OnGroupRemarkItemClickListener, GroupChatListAdapter.OnGroupDisclosureItemClickListener, GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener, GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener, GroupChatListAdapter.OnClickAgreeListener, GroupChatListAdapter.OnGroupChatHeadClickListener, GroupChatListAdapter.OnClickCollectQuestionItemListener, GroupChatListAdapter.OnGroupChatMedalClickListener, GroupChatListAdapter.OnClickReservationItemListener, GroupChatListAdapter.OnGroupChatHeadLongClickListener {

    private String mDisclosureId;
    private List<ChatRecord> mMyChatDatabaseRecordList;
    private String mOwnerId;
    private String mRemarkId;
    private String mShareQuestionId;
    private String mToType;
    private List<ChatRecord> myChatDatabaseList;
    private List<ChatRecord> myChatRefreshDatabaseList;

    private boolean isNetWorkGetChat;
    private List<ChatRecord> invertedRefreshOrderList;
    private void getRefreshDataBaseChatToView(int baseMyMessageId, String type) {

        LogUtils.i("TESTWQDSQ", "messageId为：" + baseMyMessageId);
        loadDatabaseChat();

        int startIndex = 0;
        if (mMyChatDatabaseRecordList != null && mMyChatDatabaseRecordList.size() > 0) {
            // There is no break, so if the id occurs more than once the last match wins. If it
            // never matches, startIndex stays 0 and the slice below starts at index 1.
            for (int i = 0; i < mMyChatDatabaseRecordList.size(); i++) {
                if (mMyChatDatabaseRecordList.get(i).getMessageUniquenessId().equals(String.valueOf(baseMyMessageId))) {
                    startIndex = i;
                }
            }

            List<ChatRecord> oneChatDatabaseList;
            // This shares the list rather than copying it, and every subList below is a view of
            // mMyChatDatabaseRecordList.
            myChatRefreshDatabaseList = mMyChatDatabaseRecordList;

            if (myChatRefreshDatabaseList.size() > 0) {

                isNetWorkGetChat = true;
                // Only on the first pass for "messageGroup" does the slice start at index 0, so
                // the newest record is included. The flag is then cleared, and later passes skip
                // past the anchor.
                if (!TextUtils.isEmpty(mToType) && "messageGroup".equals(mToType) && isIndexOne) {
                    List<ChatRecord> subChatRefreshDatabaseList = myChatRefreshDatabaseList.subList(0, myChatRefreshDatabaseList.size());
                    if (checkDataIsContinuous(subChatRefreshDatabaseList) == null) {
                        oneChatDatabaseList = myChatRefreshDatabaseList.subList(0, myChatRefreshDatabaseList.size());
                    } else {
                        List<String> stringList = checkDataIsContinuous(subChatRefreshDatabaseList);
                        String positionFor = stringList.get(1);
                        int i1 = Integer.parseInt(positionFor);
                        oneChatDatabaseList = myChatRefreshDatabaseList.subList(0, i1);
                    }
                    isIndexOne = false;
                } else {
                    // Takes the records after the anchor message, up to the first id gap. Example:
                    // ids 20,19,18,15 with anchor 19 give startIndex 1. The slice from 2 is 18,15,
                    // its gap index is 1, so endPosition is 1 + 2 = 3 and only [18] is shown.
                    List<ChatRecord> subChatRefreshDatabaseList = myChatRefreshDatabaseList.subList(startIndex + 1, myChatRefreshDatabaseList.size());

                    if (checkDataIsContinuous(subChatRefreshDatabaseList) == null) {
                        oneChatDatabaseList = myChatRefreshDatabaseList.subList(startIndex + 1, myChatRefreshDatabaseList.size());
                    } else {
                        List<String> stringList = checkDataIsContinuous(subChatRefreshDatabaseList);
                        String positionFor = stringList.get(1);
                        int i = Integer.parseInt(positionFor);
                        int endPosition;
                        // The gap index is relative to the slice, so startIndex + 1 converts it
                        // back to a position in the full list.
                        endPosition = i + (startIndex + 1);
                        oneChatDatabaseList = myChatRefreshDatabaseList.subList(startIndex + 1, endPosition);
                    }
                }
                if (oneChatDatabaseList.size() > 0) {
                    if (mGroupChatListAdapter != null) {
                        // The adapter gets the batch reversed, oldest first, to match chat display
                        // order.
                        mGroupChatListAdapter.refreshDataBaseGroupChatList(setRefreshInvertedOrderList(oneChatDatabaseList), type);
                    }

                    groupSwipeLoading.setRefreshing(false);
                    // Scrolls to the last item of the inserted batch, keeping the view at the
                    // boundary of the newly loaded history.
                    rvGroupChatList.scrollToPosition(oneChatDatabaseList.size() - 1);
                }

            } else {
                groupSwipeLoading.setRefreshing(false);
            }
        }

    }

    /**
     * Reuses one list instance across calls. A list returned earlier is cleared and refilled by
     * the next call, so anything still holding it sees the new contents.
     */
    private List<ChatRecord> setRefreshInvertedOrderList(List<ChatRecord> oneChatDatabaseList) {
        if (invertedRefreshOrderList == null) {
            invertedRefreshOrderList = new ArrayList<>();
        }
        invertedRefreshOrderList.clear();
        for (int i = oneChatDatabaseList.size() - 1; i >= 0; i--) {
            invertedRefreshOrderList.add(oneChatDatabaseList.get(i));
        }
        return invertedRefreshOrderList;
    }

    private int mStartIndex, mAtIndex;
    private List<ChatRecord> invertedOrderList;
    private List<ChatRecord> oneChatDatabaseList;

    /**
     * Same reuse rule as setRefreshInvertedOrderList, but with its own buffer so the two loading
     * paths do not overwrite each other.
     */
    private List<ChatRecord> setInvertedOrderList(List<ChatRecord> oneChatDatabaseList) {
        if (invertedOrderList == null) {
            invertedOrderList = new ArrayList<>();
        }
        invertedOrderList.clear();
        for (int i = oneChatDatabaseList.size() - 1; i >= 0; i--) {
            invertedOrderList.add(oneChatDatabaseList.get(i));
        }
        return invertedOrderList;
    }

    /**
     * Expects records ordered by descending numeric id. Returns null when each id is exactly one
     * below the previous, when the list is null or empty, or as soon as a blank id is met.
     * Otherwise it returns [the id before the gap, the index of the first record after the gap].
     * For example ids 18,17,15 give ["17","2"]. A non-numeric id makes Integer.parseInt throw.
     */
    private List<String> checkDataIsContinuous(List<ChatRecord> subChatDatabaseList) {
        if (subChatDatabaseList == null) {
            return null;
        }
        if (subChatDatabaseList.size() == 0) {
            return null;
        }
        // Stops one short of the end because each step compares element i with element i + 1.
        for (int i = 0; i < subChatDatabaseList.size() - 1; i++) {
            if (TextUtils.isEmpty(subChatDatabaseList.get(i + 1).getMessageUniquenessId())) {
                return null;
            }
            if (TextUtils.isEmpty(subChatDatabaseList.get(i).getMessageUniquenessId())) {
                return null;
            }
            int currentId = Integer.parseInt(subChatDatabaseList.get(i).getMessageUniquenessId());
            int nextId = Integer.parseInt(subChatDatabaseList.get(i + 1).getMessageUniquenessId());
            if ((currentId - nextId) == 1) {
                continue;
            } else {
                List<String> stringList = new ArrayList<>();
                stringList.add(String.valueOf(currentId));
                // This index is the length of the continuous run, so callers can pass it straight
                // to subList as an exclusive end.
                stringList.add(String.valueOf(i + 1));
                return stringList;
            }
        }
        return null;
    }


    private boolean isIndexOne;

    /**
     * Pages the local records ten at a time, using mStartIndex as the next start and mAtIndex as
     * the next end. Example with 25 records: call 1 takes 0–10, call 2 takes 10–20, call 3 takes
     * 20–25. After that the request goes to the network.
     */
    private void getDataBaseChatToView(String type, String messageId) {
        int indexS;
        int indexE;
        List<ChatRecord> tenChatDatabaseList = null;
        if (mMyChatDatabaseRecordList != null && mMyChatDatabaseRecordList.size() > 0) {
            myChatDatabaseList = mMyChatDatabaseRecordList;


            LogUtils.i("TESTQDQ", mStartIndex + "---");
            LogUtils.i("TESTQDQ", mAtIndex + "---");
            // mAtIndex grows by 10 inside the condition, so it advances on every call, even when
            // this branch is not taken.
            if (myChatDatabaseList.size() > (mAtIndex = mAtIndex + 10) && !isNetWorkGetChat) {
                LogUtils.i("TESTQDQ", mStartIndex + "---");
                LogUtils.i("TESTQDQ", mAtIndex + "---");
                indexS = mStartIndex;

                tenChatDatabaseList = myChatDatabaseList.subList(indexS, mAtIndex);
                mStartIndex = mAtIndex;
                LogUtils.i("TESTQDQ", mAtIndex + "--");


            } else if ((mStartIndex < myChatDatabaseList.size() && !isNetWorkGetChat)) {
                indexS = mStartIndex;
                indexE = myChatDatabaseList.size();
                tenChatDatabaseList = myChatDatabaseList.subList(indexS, indexE);
                mStartIndex = myChatDatabaseList.size();
            } else {
                // When local records are used up, or a network load has already happened, more
                // history is requested starting from the last record's id. A blank id sends seq 0
                // and switches mToType to "messageGroup".
                if (myChatDatabaseList.get(myChatDatabaseList.size() - 1) != null) {
                    String getMessageUniquenessId = myChatDatabaseList.get(myChatDatabaseList.size() - 1).getMessageUniquenessId();

                    int tempSeq = 0;

                    if (TextUtils.isEmpty(getMessageUniquenessId)) {
                        mToType = "messageGroup";

                    } else {
                        tempSeq = Integer.parseInt(myChatDatabaseList.get(myChatDatabaseList.size() - 1).getMessageUniquenessId());

                    }
                    LogUtils.i("TESTWQDSQ", "续拉索引：" + tempSeq);
                    try {

                        getChatRecord(tempSeq, "addDataBase", "");

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    LogUtils.i("TESTWQD21", "最后一条数据：" + myChatDatabaseList.get(myChatDatabaseList.size() - 1).toString());
                }

            }

            // mStartIndex of 10 or less means this was the first page. That page builds the list
            // from scratch and may append the share, remark or disclosure card. Later pages are
            // prepended through the adapter instead.
            if (mStartIndex <= 10) {
                if (tenChatDatabaseList == null) {
                    return;
                }

                if (oneChatDatabaseList == null) {
                    oneChatDatabaseList = new ArrayList<>();
                }
                oneChatDatabaseList.clear();
                // Reverses the page so the oldest record comes first, which is the order the list
                // displays.
                for (int i = tenChatDatabaseList.size() - 1; i >= 0; i--) {
                    oneChatDatabaseList.add(tenChatDatabaseList.get(i));
                }
                LogUtils.i("TESTWQD21", "执行了1");
                LogUtils.i("TESTWQD21", "mStartIndex" + mStartIndex);
                LogUtils.i("TESTWQD21", "mAtIndex" + mAtIndex);
                initDataBaseGroupChatList(oneChatDatabaseList);

                if (!TextUtils.isEmpty(type) && ("share".equals(type))) {
                    getShowQuestionCardView(AppUtil.getUserId(), mShareQuestionId, AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", messageId, "");
                } else if (!TextUtils.isEmpty(type) && ("remark".equals(type))) {
                    getRemarkCardView(AppUtil.getUserId(), "Remark", mRemarkId, AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                } else if (!TextUtils.isEmpty(type) && ("disclosure".equals(type))) {
                    getDisclosureCardView(AppUtil.getUserId(), mDisclosureId, AppUtil.getUserNickName(), AppUtil.getUserAvatar(), "3", "");
                }

            } else {
                if (tenChatDatabaseList == null) {
                    return;
                }
                if (mGroupChatListAdapter != null) {
                    LogUtils.i("TESTWQD21", "执行了2");
                    LogUtils.i("TESTWQD21", "mStartIndex" + mStartIndex);
                    LogUtils.i("TESTWQD21", "mAtIndex" + mAtIndex);

                    mGroupChatListAdapter.refreshDataBaseGroupChatList(setInvertedOrderList(tenChatDatabaseList), "");

                }

                groupSwipeLoading.setRefreshing(false);
                rvGroupChatList.scrollToPosition(tenChatDatabaseList.size() - 1);
            }
        }
    }

    AtEditText etGroupChat;
    LinearLayout llBottomReply;

    LinearLayout llGroupChatConsoleAdd;


    LinearLayout llBottomReplyLocation;

    TextView tvGroupChatSendMessage;

    RelativeLayout rlGroupContributionTop;

    RelativeLayout rlEmojiGroups;
    private boolean mIsRelpy = false;

    private AlphaAnimation animationFadeIn;
    private AlphaAnimation animationFadeOut;
    private String mToReplyUserId;
    private String mToReplyContent;
    private String mToReplySeq;


    private InputMethodManager mInputManager;


    private void shutDownSoftInputFromWindow(EditText editText) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    //强制打开软键盘
    private void openSoftInputFromWindow(EditText editText) {
        LogUtils.d("TESTLONG", "getIsOpen:" + getIsOpen());
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up even when focus came from code rather than a tap.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        LogUtils.d("TESTLONG", "getIsOpen22:" + getIsOpen());
    }

    public boolean getIsOpen() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() reports whether the input method is active for this window, not strictly
        // whether the keyboard is visible.
        return imm.isActive();
    }

    PullToRefreshRecyclerView rvGroupChatList;

    SwipeRefreshLayout groupSwipeLoading;

    private GroupChatListAdapter mGroupChatListAdapter;

    protected void initListener() {
        // Fade-in is chained to fade-out, which ends by hiding rlGroupContributionTop, so one
        // start shows the banner briefly.
        animationFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (rlGroupContributionTop != null) {
                    rlGroupContributionTop.startAnimation(animationFadeOut);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        animationFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (rlGroupContributionTop != null) {
                    rlGroupContributionTop.setVisibility(View.GONE);
                    LogUtils.i("TESTANIMATION", "取消动画");

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        rvGroupChatList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A smaller bottom means the list shrank, typically when the keyboard or a panel
                // opens. The scroll is posted so it runs after the new layout, keeping the latest
                // message visible.
                if (bottom < oldBottom) {
                    rvGroupChatList.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mGroupChatListAdapter != null && mGroupChatListAdapter.getItemCount() > 0) {
                                rvGroupChatList.scrollToPosition(mGroupChatListAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });
        rvGroupChatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideBottomLayout(true);
                etGroupChat.clearFocus();
                shutDownSoftInputFromWindow(etGroupChat);
                rlEmojiGroups.setVisibility(View.GONE);
                destroyPopupWindow();
                closeAnimation();
                // Returning false lets the list still handle the touch for scrolling after the
                // input UI is dismissed.
                return false;
            }
        });

        etGroupChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Tapping the field while the emoji or add panel is open only closes that panel.
                // Focus, and with it the keyboard, comes on a later tap.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    LogUtils.i("TESTQWDQW", "点击了");
                    if (rlEmojiGroups.isShown()) {
                        etGroupChat.clearFocus();
                        rlEmojiGroups.setVisibility(View.GONE);
                    } else if (llGroupChatConsoleAdd.isShown()) {
                        etGroupChat.clearFocus();
                        llGroupChatConsoleAdd.setVisibility(View.GONE);
                    } else {
                        etGroupChat.requestFocus();
                    }
                }
                // Returning false keeps the EditText's normal cursor and focus handling.
                return false;
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rvGroupChatList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    destroyPopupWindow();
                }
            });
        }

        etGroupChat.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                Editable editable = etGroupChat.getText();
                // Runs before the edit is applied, so the @-user ranges can be adjusted while
                // start and count still describe the old text.
                LogUtils.d("TEST@@", "1111start:" + start);
                LogUtils.d("TEST@@", "editable.length:" + editable.length());
                // When start equals the length, the edit is a pure append at the end, and no @
                // range lies after it.
                if (start < editable.length()) {
                    int newStart = start;
                    //删除从s中的start开始的count位置后，前面是不变的，只有后面的会被移动
                    //所以不用考虑before之后的场景。即start+count之前的AtUser不会被移动而影响到位置信息
                    int newEnd = start + count;
                    //offset应该是照理说应该是after-before，但是由于删除的话会直接移动最前面的位置。即如果before=12,after=1，则12以前的位置信息是不受影响的
                    //而如果是start=5,count=2,after=1。前面的位置信息是不受影响的。
                    //所以排除before之后的影响
                    int offset = after - count;
                    LogUtils.d("TEST@@", "start:" + start);
                    LogUtils.d("TEST@@", "end:" + newEnd);
                    LogUtils.d("TEST@@", "offset:" + offset);
                    whenDelText(newStart, newEnd, offset);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a single inserted character is checked, so pasted text containing '@' does
                // not trigger the reminder.
                if (count == 1 && !TextUtils.isEmpty(s)) {
                    char inputChar = s.toString().charAt(start);
                    etGroupChat.getSelectionStart();
                    // Only the group owner (mOwnerId) gets the "@所有人" prompt, and only if
                    // findTag("1") is false. Showing it cancels any pending reply target.
                    if (inputChar == '@' && !TextUtils.isEmpty(mOwnerId) && AppUtil.getUserId().equals(mOwnerId) && etGroupChat.getText() != null && !findTag("1")) {

                        llBottomRemind.setVisibility(View.VISIBLE);
                        tvRemind.setText("@所有人");
                        llBottomReply.setVisibility(View.GONE);
                        mToReplyUserId = "";
                        mToReplySeq = "";
                        mToReplyContent = "";
                        mToReplyNickName = "";
                        mIsRelpy = false;
                        llBottomReplyLocation.setVisibility(View.GONE);

                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the trimmed content, so whitespace-only input keeps the add button instead
                // of the send button.
                if (!TextUtils.isEmpty(s.toString()) && getGroupEtMessageContent().length() > 0) {

                    tvGroupChatSendMessage.setVisibility(View.VISIBLE);
                    ivGroupChatAdd.setVisibility(View.GONE);

                } else {

                    tvGroupChatSendMessage.setVisibility(View.GONE);
                    ivGroupChatAdd.setVisibility(View.VISIBLE);

                }
            }
        });


    }

    /**
     * Removes @-user ranges that overlap the edited span and shifts the ones after it by offset.
     */
    private void whenDelText(int newStart, int newEnd, int offset) {
        if (etGroupChat != null) {

            for (AtUserBean atUserBean : etGroupChat.mRangeManager) {
                LogUtils.d("TEST@@", "前:" + atUserBean.getUserId());
                LogUtils.d("TEST@@", "前:" + atUserBean.getName());

            }
            Iterator<AtUserBean> iterator = etGroupChat.mRangeManager.iterator();

            // Removal goes through the iterator, because removing from mRangeManager inside a
            // for-each would throw ConcurrentModificationException.
            while (iterator.hasNext()) {
                AtUserBean atUserBean = iterator.next();

                if (atUserBean.isWrapped(newStart, newEnd)) {
                    iterator.remove();
                } else if (atUserBean.getFrom() >= newEnd) {
                    atUserBean.setOffset(offset);
                }
            }
            for (AtUserBean atUserBean : etGroupChat.mRangeManager) {
                LogUtils.d("TEST@@", "后:" + atUserBean.getUserId());
                LogUtils.d("TEST@@", "后:" + atUserBean.getName());

            }
        }

    }

    private String mToReplyNickName;

    public void hideBottomLayout(boolean showSoftKeyboard) {
        if (llGroupChatConsoleAdd.isShown()) {
            llGroupChatConsoleAdd.setVisibility(View.GONE);
            if (showSoftKeyboard) {
                showSoftInput();
            }
        }
    }

    // 弹起输入法
    public void showSoftInput() {
        etGroupChat.requestFocus();
        // Posted so the keyboard request runs after the focus change has been applied.
        etGroupChat.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(etGroupChat, 0);
            }
        });
    }

    private void showBottomLayout() {
        // Makes the add panel the same height as the keyboard so the layout does not jump. If the
        // height is unknown, it uses the saved height, or 270dp when none is saved.
        int supportSoftInputHeight = getSupportSoftInputHeight();
        if (supportSoftInputHeight == 0) {
            if (MySharedPreferences.getGroupChatInputHeight(UIUtils.getContext()) == 0) {
                supportSoftInputHeight = UIUtils.dp2px(270.0);
            } else {
                supportSoftInputHeight = MySharedPreferences.getGroupChatInputHeight(UIUtils.getContext());
            }
        }
        // The keyboard is hidden before the panel is shown, so the two do not stack.
        shutDownSoftInputFromWindow(etGroupChat);
        llGroupChatConsoleAdd.getLayoutParams().height = supportSoftInputHeight;
        llGroupChatConsoleAdd.setVisibility(View.VISIBLE);
    }

    private String getGroupEtMessageContent() {
        if (etGroupChat == null) {
            return "";
        }
        return etGroupChat.getText().toString().trim();
    }

    ImageView ivGroupChatAdd;

    LinearLayout llBottomRemind;

    TextView tvRemind;

}

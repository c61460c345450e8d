package com.fenrirex.tanma.activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.utils.AppUtil;
import com.fenrirex.tanma.utils.LogUtils;
import com.fenrirex.tanma.utils.UIUtils;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;

public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener, GroupChatListAdapter.OnGroupChatImageItemClickListener, SwipeRefreshLayout.OnRefreshListener, GroupChatListAdapter.OnGroupRemarkItemClickListener, GroupChatListAdapter.OnGroupDisclosureItemClickListener, GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener, GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener, GroupChatListAdapter.OnClickAgreeListener, GroupChatListAdapter.OnGroupChatHeadClickListener, GroupChatListAdapter.OnClickCollectQuestionItemListener, GroupChatListAdapter.OnGroupChatMedalClickListener, GroupChatListAdapter.OnClickReservationItemListener, GroupChatListAdapter.OnGroupChatHeadLongClickListener {

    // 软键盘弹起时调整布局的监听
    private ViewTreeObserver.OnGlobalLayoutListener mListener;

    // 控制软键盘内容实现滑动
    private ViewTreeObserver mTreeObserver;

    /**
     * <p>软键盘操作内容实现滑动</p>
     *
     * @param rootView root
     * @param editText editText
     */
    private void controlKeyboardLayout(final View rootView, final View editText) {
        // Without a root view no observer is registered, and editText is never used.
        if (rootView == null) {
            return;
        }

        // The listener is kept in a field so the removal check in the callback can see whether it
        // is still active.
        mListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // 首先获取 view 的可见区域
                Rect local = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(local);

                LogUtils.i("TEST2412413", "悬浮条的高度:" + AppUtil.getBottomNavigatorHeight(GroupChatActivity.this));

                // Keyboard height = decor view height minus the visible frame's bottom, minus the
                // navigation bar height from AppUtil, so the bar alone never reads as a keyboard.
                // Example: decor 2400, visible bottom 1500, bar 120 gives 780, treated as open.
                int rootInvisibleHeight = (getWindow().getDecorView().getHeight() - local.bottom) - AppUtil.getBottomNavigatorHeight(GroupChatActivity.this);

                LogUtils.i("TEST2412413", "软件盘的高度:" + rootInvisibleHeight);

                // 100 px is the threshold separating an open keyboard from small insets; at 100 or
                // below the content is scrolled back to 0.
                if (rootInvisibleHeight > 100) {//说明虚拟软件盘已经弹起了
                    //获取 edittext 的底部的坐标
                    int[] location = new int[2];
                    editText.getLocationInWindow(location);
                    // Bottom edge of editText in window coordinates, the same space as the visible
                    // frame, so the two can be compared directly.
                    int rootMinuc = location[1] + editText.getHeight();

                    //判断是否超出可见区域了
                    if (local.bottom > rootMinuc) {
                        //说明不需要移动
                        LogUtils.i("TEST2412413", "不需要移动");

                        // mTreeObserver is set before the listener can fire, but a detached
                        // observer throws on remove, so isAlive is checked first.
                        if (mListener != null && mTreeObserver.isAlive()) {
                            // Once the field is already visible, the listener unregisters itself
                            // and only adjusts once; a later keyboard change is not followed
                            // unless controlKeyboardLayout is called again.
                            mTreeObserver.removeOnGlobalLayoutListener(this);
                            LogUtils.i("TEST2412413", "删除了");
                        }

                        // Clearing mListener also makes the check above fail if this callback runs
                        // again before removal takes effect.
                        mListener = null;
                    } else {
                        //edT 移动到合适的位置
                        int rootMoveHeight = rootMinuc - local.bottom + UIUtils.dp2px(10.0);
                        // scrollTo is absolute, so repeated layout passes set the same offset
                        // instead of adding to it.
                        rootView.scrollTo(0, rootMoveHeight);

                        LogUtils.i("TEST2412413", "移动了");
                    }

                } else {//恢复位置
                    // With no keyboard, the root goes back to its unscrolled position.
                    rootView.scrollTo(0, 0);
                }
            }
        };

        // 获取 view 的 ViewTreeObserver
        mTreeObserver = rootView.getViewTreeObserver();
        // The observer is stored so the callback can remove itself from this same observer later.
        mTreeObserver.addOnGlobalLayoutListener(mListener);
    }

    /**
     * <p>定位到指定消息打开群聊</p>
     *
     * @param groupId       群聊 id
     * @param groupChatName 群聊名字
     */
    public static void redirectLocationTo(Context context, String sequence_location, String into_type, String groupId, String groupChatName, String group_img_url, String groupShowId) {
        // Each launcher fills a different subset of extras; keys that are not put read as absent,
        // so the receiving side must accept missing values.
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("groupChatName", groupChatName);
        // Only this entry point passes messageLocationSeq and intoType, which direct the chat to
        // open at a given message.
        intent.putExtra("messageLocationSeq", sequence_location);
        intent.putExtra("intoType", into_type);
        intent.putExtra("groupShowId", groupShowId);
        intent.putExtra("groupImageUrl", group_img_url);

        // The context passed in starts the activity directly. No new-task flag is added here.
        context.startActivity(intent);
    }

    /**
     * <p>打开群聊</p>
     *
     * @param groupId       群聊 id
     * @param groupChatName 群聊名字
     */
    public static void redirectTo(Context context, String groupId, String groupChatName, String live_show_count, String group_img_url) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("groupChatName", groupChatName);
        // The "groupDetail" extra carries live_show_count here, while other launchers put "admire"
        // under the same key.
        intent.putExtra("groupDetail", live_show_count);
        intent.putExtra("groupImageUrl", group_img_url);

        context.startActivity(intent);
    }

    /**
     * <p>打开群聊</p>
     *
     * @param groupId       群聊 id
     * @param groupChatName 群聊名字
     */
    public static void redirectTo(Context context, String groupId, String groupChatName, String live_show_count, String group_img_url, String fromPage) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("groupChatName", groupChatName);
        intent.putExtra("groupDetail", live_show_count);
        intent.putExtra("groupImageUrl", group_img_url);
        // Same as the shorter overload, plus fromPage to record where the chat was opened from.
        intent.putExtra("fromPage", fromPage);

        context.startActivity(intent);
    }

    /**
     * <p>打开群聊</p>
     *
     * @param groupId       群聊 id
     * @param groupChatName 群聊名字
     */
    public static void redirectTo(Context context, String groupId, String groupChatName, String live_show_count, String group_img_url, String reportId, String questionSequenceId) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("groupChatName", groupChatName);
        intent.putExtra("groupDetail", live_show_count);
        intent.putExtra("groupImageUrl", group_img_url);
        // reportId goes under "toType" and questionSequenceId under "haveReplyMessage"; the key
        // names differ from the parameter names, so both sides must use these exact keys.
        intent.putExtra("toType", reportId);
        intent.putExtra("haveReplyMessage", questionSequenceId);

        context.startActivity(intent);
    }

    /**
     * <p>分享问题到群聊打开</p>
     *
     * @param groupId         群聊 id
     * @param groupChatName   群聊名字
     * @param shareQuestionId 分享的问题 id
     */
    public static void redirectTo(Context context, String groupId, String groupChatName, String shareQuestionId, String live_show_count, String pid, String recording_time, String group_img_url, String beforeGroupId) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        // beforeGroupId is included by the share, remark, disclosure, collect, reservation and
        // idea launchers.
        intent.putExtra("beforeGroupId", beforeGroupId);
        intent.putExtra("groupChatName", groupChatName);
        intent.putExtra("shareQuestionId", shareQuestionId);
        intent.putExtra("groupDetail", live_show_count);
        // recording_time is stored under the "sequenceId" key.
        intent.putExtra("sequenceId", recording_time);
        intent.putExtra("pid", pid);
        intent.putExtra("groupImageUrl", group_img_url);

        context.startActivity(intent);
    }

    /**
     * <p>带 remark 打开群聊</p>
     *
     * @param groupId       群聊 id
     * @param groupChatName 群聊名字
     */
    public static void redirectToRemark(Context context, String groupId, String remarkId, String groupChatName, String live_show_count, String group_img_url, String beforeGroupId) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("beforeGroupId", beforeGroupId);
        intent.putExtra("remarkId", remarkId);
        intent.putExtra("groupChatName", groupChatName);
        intent.putExtra("groupDetail", live_show_count);
        intent.putExtra("groupImageUrl", group_img_url);

        context.startActivity(intent);
    }

    /**
     * <p>带 disclosure 打开群聊</p>
     *
     * @param groupId              群聊 id
     * @param disclosureId         disclosure id
     * @param disclosureTitle      disclosure 标题
     * @param disclosureImg        disclosure 图片
     * @param disclosureLookNum    disclosure 浏览次数
     * @param disclosureBeOfUseNum disclosure 有用次数
     * @param groupChatName        群聊名字
     */
    public static void redirectToDisclosure(Context context, String groupId, String disclosureId, String disclosureTitle, String disclosureImg, String disclosureLookNum, String disclosureBeOfUseNum, String groupChatName, String admire, String group_img_url, String beforeGroupId) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("beforeGroupId", beforeGroupId);
        intent.putExtra("disclosureId", disclosureId);
        intent.putExtra("disclosureTitle", disclosureTitle);
        intent.putExtra("disclosureImg", disclosureImg);
        intent.putExtra("disclosureLookNum", disclosureLookNum);
        intent.putExtra("disclosureBeOfUseNum", disclosureBeOfUseNum);
        intent.putExtra("groupChatName", groupChatName);
        // admire is stored under "groupDetail", the key the other launchers use for
        // live_show_count.
        intent.putExtra("groupDetail", admire);
        intent.putExtra("groupImageUrl", group_img_url);

        context.startActivity(intent);
    }

    /**
     * <p>带收集问题打开群聊</p>
     *
     * @param groupId           群聊 id
     * @param collectQuestionId 收集问题 id
     * @param groupChatName     群聊名字
     */
    public static void redirectToCollect(Context context, String groupId, String collectQuestionId, String groupChatName, String admire, String group_img_url, String beforeGroupId) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("beforeGroupId", beforeGroupId);
        intent.putExtra("collectQuestionId", collectQuestionId);
        intent.putExtra("groupChatName", groupChatName);
        intent.putExtra("groupDetail", admire);
        intent.putExtra("groupImageUrl", group_img_url);

        context.startActivity(intent);
    }


    // 带预约打开群聊
    public static void redirectToReservation(Context context, String groupId, String disclosureId, String groupChatName, String live_show_count, String group_img_url, String beforeGroupId) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("beforeGroupId", beforeGroupId);
        // The reservation id comes in as disclosureId and is stored under the capitalized key
        // "Reservation".
        intent.putExtra("Reservation", disclosureId);
        intent.putExtra("groupChatName", groupChatName);
        intent.putExtra("groupDetail", live_show_count);
        intent.putExtra("groupImageUrl", group_img_url);

        context.startActivity(intent);
    }

    /**
     * <p>带 idea 打开群聊</p>
     *
     * @param groupId            群聊 id
     * @param ideaId             idea id
     * @param ideaContent        idea 内容
     * @param ideaImageUrl       idea 图片
     * @param ideaLookNum        idea 浏览量
     * @param ideaAgreeNum       idea 点赞量
     * @param groupChatName      群聊名字
     */
    public static void redirectToIdea(Context context, String groupId, String ideaId, String ideaContent, String ideaImageUrl, String ideaLookNum, String ideaAgreeNum, String groupChatName, String admire, String group_img_url, String beforeGroupId) {
        Intent intent = new Intent(context, GroupChatActivity.class);

        intent.putExtra("groupId", groupId);
        intent.putExtra("beforeGroupId", beforeGroupId);
        intent.putExtra("ideaId", ideaId);
        intent.putExtra("groupChatName", groupChatName);
        intent.putExtra("groupDetail", admire);
        intent.putExtra("groupImageUrl", group_img_url);
        // The idea card's content, image and counts are all passed as strings.
        intent.putExtra("ideaContent", ideaContent);
        intent.putExtra("ideaImageUrl", ideaImageUrl);
        intent.putExtra("ideaLookNum", ideaLookNum);
        intent.putExtra("ideaAgreeNum", ideaAgreeNum);

        context.startActivity(intent);
    }

   }

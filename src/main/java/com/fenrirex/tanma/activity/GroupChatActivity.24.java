package com.fenrirex.tanma.activity;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.fenrirex.tanma.adapter.GroupChatListAdapter;
import com.fenrirex.tanma.bean.GroupChatRecordBean;
import com.fenrirex.tanma.view.RecyclerViewScrollListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import java.util.List;

/**
 * Screen for a group chat. It is the one receiver for the list adapter's click, long-press and
 * select callbacks, and it also listens for pull-to-refresh and for scroll-driven loading, so
 * every message type's item actions end up routed back here.
 */
public class GroupChatActivity extends AppCompatActivity implements GroupChatListAdapter.OnClickShareCardItemListener,
        GroupChatListAdapter.OnGroupChatImageItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        GroupChatListAdapter.OnGroupRemarkItemClickListener, GroupChatListAdapter.OnGroupDisclosureItemClickListener,
        GroupChatListAdapter.OnClickItemLongListener, GroupChatListAdapter.OnClickSelectItemListener,
        GroupChatListAdapter.OnLocationItemViewListener, RecyclerViewScrollListener.OnLoadListener,
        GroupChatListAdapter.OnClickAgreeListener, GroupChatListAdapter.OnGroupChatHeadClickListener,
        GroupChatListAdapter.OnClickCollectQuestionItemListener, GroupChatListAdapter.OnGroupChatMedalClickListener,
        GroupChatListAdapter.OnClickReservationItemListener, GroupChatListAdapter.OnGroupChatHeadLongClickListener {
    /**
     * Shared by the activity. It is separate from the per-row message text held in
     * MyGroupChatListBean.
     */
    private Message message;

    @Override
    protected void onRestart() {
        // The begin and end instrumentation calls bracket super.onRestart() so that the recorded
        // interval covers only the framework's restart work. Any code added to this method should
        // stay inside the bracket if it is meant to be timed with it, and outside it if not.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor has to hear of the start before super.onStart() runs, and the end mark
        // has to follow it, so the start interval spans exactly the framework call. Reordering
        // these three lines changes what gets measured.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Row model for the chat list. It re-declares every field of GroupMessageDataBean and
     * overrides the matching accessors, so reads and writes through a reference of the parent type
     * go to these fields, never to the parent's own copies. A field added here without overriding
     * its accessor pair will split into two copies that drift apart.
     */
    static class MyGroupChatListBean extends GroupChatRecordBean.DataBean.GroupMessageDataBean {
        private String title;
        private String img_url;
        private String url;
        private int question_solve_num;
        private int remark_looks_num;
        private String remark;
        private int agree_num;
        private String disclosure_detail;
        private String blur_img_url;
        private int disclosure_looks_num;
        private int disclosure_agree_num;
        /**
         * Primitive int and boolean fields default to 0 or false when not set, and String fields
         * default to null. Readers cannot tell an unset value from an explicit zero.
         */
        private int is_banned;
        private String messageTime;
        /**
         * An int flag, not a boolean, so that more than two send states can be stored. It is 0
         * until set.
         */
        private int isSendSuccess;
        private int remark_type;
        private String remarkLinkImg;
        /**
         * All money fields here are Strings, as in the parent's accessors. Formatting and parsing
         * are left to whoever reads them, and they are null until set.
         */
        private String reservation_deduction_money;
        private int reservation_looks_num;
        private int reservation_buy_num;
        private String reservation_money;
        private String reservation_detail;
        private String reservation_title;
        /**
         * Like medal_type, this list is stored and returned by reference, and its default is null,
         * not an empty list. Callers must handle null, and any change they make to the list they
         * passed in is seen by this bean.
         */
        private List<String> groupAddUserBeanList;
        private String recallMessageSeq;
        private String byRecallUserId;
        private String recallName;
        private String byRecallName;
        private String recallType;
        /**
         * Each entry selects which medal the adapter's medal click handler deals with. An empty
         * list and a null list are both possible values.
         */
        private List<Integer> medal_type;
        private String collect_money;
        private int collect_num;
        /**
         * This count is a String, while collect_num is an int. The two are separate fields and are
         * not kept in sync with each other.
         */
        private String collect_question_collect_num;
        private String collect_question_img;
        /**
         * Row selection state read by the adapter's select callback. It starts false for every new
         * instance, so a freshly built list has no rows selected.
         */
        private boolean isSelected;
        /**
         * The message sequence is kept as a String, and so is recallMessageSeq. Any comparison
         * between the two has to be done as text, not as numbers.
         */
        private String sequence;
        private int from_id;
        private String type;
        private int second;
        private String message;
        private String videoImg;
        private String nickname;
        private String avatar_url;
        /**
         * Held as an int, like the parent's accessor. A creation time measured in seconds fits in
         * this range, but one measured in milliseconds would overflow it.
         */
        private int ctime;
        private int id;
        private String question_title;
        private String question_money;
        private String question_img;
        private int question_looks_num;

        @Override
        public int getRemark_type() {
            return remark_type;
        }

        @Override
        public void setRemark_type(int remark_type) {
            this.remark_type = remark_type;
        }

        @Override
        public String getRemarkLinkImg() {
            return remarkLinkImg;
        }

        @Override
        public void setRemarkLinkImg(String remarkLinkImg) {
            this.remarkLinkImg = remarkLinkImg;
        }

        @Override
        public String getReservation_deduction_money() {
            return reservation_deduction_money;
        }

        @Override
        public void setReservation_deduction_money(String reservation_deduction_money) {
            this.reservation_deduction_money = reservation_deduction_money;
        }

        @Override
        public String getReservation_title() {
            return reservation_title;
        }

        @Override
        public void setReservation_title(String reservation_title) {
            this.reservation_title = reservation_title;
        }

        @Override
        public String getReservation_detail() {
            return reservation_detail;
        }

        @Override
        public void setReservation_detail(String reservation_detail) {
            this.reservation_detail = reservation_detail;
        }

        @Override
        public String getReservation_money() {
            return reservation_money;
        }

        @Override
        public void setReservation_money(String reservation_money) {
            this.reservation_money = reservation_money;
        }

        @Override
        public int getReservation_buy_num() {
            return reservation_buy_num;
        }

        @Override
        public void setReservation_buy_num(int reservation_buy_num) {
            this.reservation_buy_num = reservation_buy_num;
        }

        @Override
        public int getReservation_looks_num() {
            return reservation_looks_num;
        }

        @Override
        public void setReservation_looks_num(int reservation_looks_num) {
            this.reservation_looks_num = reservation_looks_num;
        }

        @Override
        public List<String> getGroupAddUserBeanList() {
            return groupAddUserBeanList;
        }

        @Override
        public void setGroupAddUserBeanList(List<String> groupAddUserBeanList) {
            this.groupAddUserBeanList = groupAddUserBeanList;
        }

        public String getRecallMessageSeq() {
            return recallMessageSeq;
        }

        public void setRecallMessageSeq(String recallMessageSeq) {
            this.recallMessageSeq = recallMessageSeq;
        }

        @Override
        public String getRecallType() {
            return recallType;
        }

        @Override
        public void setRecallType(String recallType) {
            this.recallType = recallType;
        }

        @Override
        public String getByRecallUserId() {
            return byRecallUserId;
        }

        @Override
        public void setByRecallUserId(String byRecallUserId) {
            this.byRecallUserId = byRecallUserId;
        }

        @Override
        public String getRecallName() {
            return recallName;
        }

        @Override
        public void setRecallName(String recallName) {
            this.recallName = recallName;
        }

        @Override
        public String getByRecallName() {
            return byRecallName;
        }

        @Override
        public void setByRecallName(String byRecallName) {
            this.byRecallName = byRecallName;
        }

        @Override
        public List<Integer> getMedal_type() {
            return medal_type;
        }

        @Override
        public void setMedal_type(List<Integer> medal_type) {
            this.medal_type = medal_type;
        }

        @Override
        public String getCollect_money() {
            return collect_money;
        }

        @Override
        public void setCollect_money(String collect_money) {
            this.collect_money = collect_money;
        }

        @Override
        public int getCollect_num() {
            return collect_num;
        }

        @Override
        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        @Override
        public String getCollect_question_collect_num() {
            return collect_question_collect_num;
        }

        @Override
        public void setCollect_question_collect_num(String collect_question_collect_num) {
            this.collect_question_collect_num = collect_question_collect_num;
        }

        @Override
        public String getCollect_question_img() {
            return collect_question_img;
        }

        @Override
        public void setCollect_question_img(String collect_question_img) {
            this.collect_question_img = collect_question_img;
        }

        @Override
        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public String getDisclosure_detail() {
            return disclosure_detail;
        }

        @Override
        public void setDisclosure_detail(String disclosure_detail) {
            this.disclosure_detail = disclosure_detail;
        }

        @Override
        public String getBlur_img_url() {
            return blur_img_url;
        }

        @Override
        public void setBlur_img_url(String blur_img_url) {
            this.blur_img_url = blur_img_url;
        }

        @Override
        public int getDisclosure_looks_num() {
            return disclosure_looks_num;
        }

        @Override
        public void setDisclosure_looks_num(int disclosure_looks_num) {
            this.disclosure_looks_num = disclosure_looks_num;
        }

        @Override
        public int getDisclosure_agree_num() {
            return disclosure_agree_num;
        }

        @Override
        public void setDisclosure_agree_num(int disclosure_agree_num) {
            this.disclosure_agree_num = disclosure_agree_num;
        }

        @Override
        public int getIs_banned() {
            return is_banned;
        }

        @Override
        public void setIs_banned(int is_banned) {
            this.is_banned = is_banned;
        }

        @Override
        public int getRemark_looks_num() {
            return remark_looks_num;
        }

        @Override
        public void setRemark_looks_num(int remark_looks_num) {
            this.remark_looks_num = remark_looks_num;
        }

        @Override
        public int getAgree_num() {
            return agree_num;
        }

        @Override
        public void setAgree_num(int agree_num) {
            this.agree_num = agree_num;
        }

        @Override
        public int getQuestion_solve_num() {
            return question_solve_num;
        }

        @Override
        public void setQuestion_solve_num(int question_solve_num) {
            this.question_solve_num = question_solve_num;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String getImg_url() {
            return img_url;
        }

        @Override
        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String getRemark() {
            return remark;
        }

        @Override
        public void setRemark(String remark) {
            this.remark = remark;
        }

        @Override
        public String getMessageTime() {
            return messageTime;
        }

        @Override
        public void setMessageTime(String messageTime) {
            this.messageTime = messageTime;
        }

        public int getIsSendSuccess() {
            return isSendSuccess;
        }

        public void setIsSendSuccess(int isSendSuccess) {
            this.isSendSuccess = isSendSuccess;
        }

        @Override
        public String getSequence() {
            return sequence;
        }

        @Override
        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        @Override
        public int getFrom_id() {
            return from_id;
        }

        @Override
        public void setFrom_id(int from_id) {
            this.from_id = from_id;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int getSecond() {
            return second;
        }

        @Override
        public void setSecond(int second) {
            this.second = second;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public String getVideoImg() {
            return videoImg;
        }

        @Override
        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        @Override
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        @Override
        public String getAvatar_url() {
            return avatar_url;
        }

        @Override
        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        @Override
        public int getCtime() {
            return ctime;
        }

        @Override
        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String getQuestion_title() {
            return question_title;
        }

        @Override
        public void setQuestion_title(String question_title) {
            this.question_title = question_title;
        }

        @Override
        public String getQuestion_money() {
            return question_money;
        }

        @Override
        public void setQuestion_money(String question_money) {
            this.question_money = question_money;
        }

        @Override
        public String getQuestion_img() {
            return question_img;
        }

        @Override
        public void setQuestion_img(String question_img) {
            this.question_img = question_img;
        }

        @Override
        public int getQuestion_looks_num() {
            return question_looks_num;
        }

        @Override
        public void setQuestion_looks_num(int question_looks_num) {
            this.question_looks_num = question_looks_num;
        }
    }
}

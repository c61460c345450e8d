/*
 * Static helpers that keep per-user conversation rows and page visit-time rows in the local
 * database, all through the greenDAO session returned by SampleApplicationLike.getSession(). The
 * conversation update methods first call findConversation and fall back to the matching create
 * method when no row is found, so callers can use the update methods for both the first message
 * and later ones. When a conversation row changes and firing is enabled, a ReceiveMessageEvent
 * with message type "1" is posted on the default EventBus so subscribers can reload. Visit-time
 * rows are keyed by the current AppUtil user id and add up time per page, and separate rows hold a
 * creation time.
 */
package com.fenrirex.tanma.dao;

import android.text.TextUtils;

import com.fenrirex.tanma.bean.eventbus.ReceiveMessageEvent;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.gen.ConversationDao;
import com.fenrirex.tanma.gen.VisitTimeSpentDao;
import com.fenrirex.tanma.utils.AppUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DaoUtils {


    /**
     * 查询用户在不同页面停留的时间
     */
    public static List<VisitTimeSpent> getVisitTimeSpentList() {
        // Returns null, not an empty list, when no user id is set, so callers must null-check.
        // Otherwise it returns every visit-time row of the current user, both the per-page
        // duration rows and the rows written by setCreateVisitTime.
        List<VisitTimeSpent> list = null;
        if (TextUtils.isEmpty(AppUtil.getUserId())) {
            return list;
        }
        VisitTimeSpentDao visitTimeSpentDao = SampleApplicationLike.getSession().getVisitTimeSpentDao();
        list = visitTimeSpentDao.queryBuilder()
                .where(VisitTimeSpentDao.Properties.UserId.eq(AppUtil.getUserId()))
                .list();
        return list;
    }

    /**
     * 功能描述 : 查询数据库会话
     */
    public static List<Conversation> findConversation(String type, String conversationId) {
        List<Conversation> conversationList = null;
        // An empty or null type throws at once. An unknown non-empty type goes to the default
        // branch and the method returns null.
        if (TextUtils.isEmpty(type)) {
            throw new RuntimeException("数据库会话查询类型不能为空");
        }
        switch (type) {
            // Type "8" applies no type filter and returns every conversation of the current user,
            // whatever its type.
            case "8":
                conversationList = SampleApplicationLike.getSession()
                        .getConversationDao().queryBuilder()
                        .where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId()))
                        .list();
                break;
            // "2" is the type that createGroupConversation writes. With an id the query narrows to
            // that one group; with an empty id it returns all of the user's type "2" rows.
            case "2":
                if (!TextUtils.isEmpty(conversationId)) {
                    conversationList = SampleApplicationLike.getSession()
                            .getConversationDao().queryBuilder()
                            .where(ConversationDao.Properties.ConversationId.eq(conversationId))
                            .where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId()))
                            .where(ConversationDao.Properties.ConversationType.eq("2"))
                            .list();
                } else {
                    conversationList = SampleApplicationLike.getSession()
                            .getConversationDao().queryBuilder()
                            .where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId()))
                            .where(ConversationDao.Properties.ConversationType.eq("2"))
                            .list();
                }
                break;
            // "7" is the type that createNotificationConversation writes; conversationId is
            // ignored for this type.
            case "7":
                conversationList = SampleApplicationLike.getSession()
                        .getConversationDao().queryBuilder()
                        .where(ConversationDao.Properties.UserId.eq(AppUtil.getUserId()))
                        .where(ConversationDao.Properties.ConversationType.eq("7"))
                        .list();
                break;
            default:
                break;
        }
        return conversationList;
    }


    /**
     * 创建通知会话
     */
    public static void createNotificationConversation(String type) {
        // Only type "7" does anything. Each call inserts a new row without first checking for an
        // existing one, which is why updateNotificationConversation looks one up before calling
        // this.
        if (TextUtils.isEmpty(type))
            return;
        switch (type) {
            case "7":
                Conversation conversation = new Conversation();
                conversation.setConversationImg("https://img.app.example/assets//notification.png");
                conversation.setUserId(AppUtil.getUserId());
                conversation.setConversationNickName("");
                conversation.setConversationTime(AppUtil.getTenTime());
                conversation.setConversationTitle("通知");
                // A new notification row starts unread, with an unread count of 1 for its built-in
                // greeting message.
                conversation.setConversationMessageIsRead("0");//未读
                conversation.setConversationType("7");
                conversation.setConversationUnreadNum(String.valueOf(1));
                conversation.setConversationMessage("Hi~ 我是您的通知小助手，重要通知不丢失~");
                SampleApplicationLike.getSession()
                        .getConversationDao().insert(conversation);
                // The event is posted after the insert, so subscribers that reload from the
                // database see the new row.
                ReceiveMessageEvent event = new ReceiveMessageEvent();
                event.setMessageType("1");
                EventBus.getDefault().post(event);
                break;
            default:
                break;
        }
    }


    /**
     * 创建群聊数据库会话
     */
    public static void createGroupConversation(String conversationId, String conversationTitle
            , String conversationImg, String messageTitle
            , String message, String time, String bossId, String n
            , String isClickRead, boolean isFire) {
        // Every argument except messageTitle and time must be non-empty. If any of them is
        // missing, the call does nothing and posts no event.
        if (!TextUtils.isEmpty(conversationId) && !TextUtils.isEmpty(conversationTitle)
                && !TextUtils.isEmpty(conversationImg)
                && !TextUtils.isEmpty(message)
                && !TextUtils.isEmpty(bossId)
                && !TextUtils.isEmpty(n)
                && !TextUtils.isEmpty(isClickRead)) {
            Conversation conversation = new Conversation();
            conversation.setConversationId(conversationId);
            conversation.setUserId(AppUtil.getUserId());
            // An empty time falls back to AppUtil.getTenTime(), as on the other write paths.
            conversation.setConversationTime(TextUtils.isEmpty(time) ?
                    AppUtil.getTenTime() : time);
            conversation.setConversationType("2");
            conversation.setConversationMessageIsRead(isClickRead);
            // bossId goes into the shielding column. n is stored as the unread count string, which
            // updateGroupConversation later parses as an integer.
            conversation.setConversationShielding(bossId);
            conversation.setConversationUnreadNum(n);
            conversation.setConversationMessage(message);
            conversation.setConversationOid(AppUtil.getUserId());
            conversation.setConversationImg(conversationImg);
            // The group name is stored in the nickname column and the title column is set empty.
            // Notification rows do the reverse and use the title column.
            conversation.setConversationNickName(conversationTitle);
            conversation.setConversationTitle("");
            conversation.setConversationMessageNickName(messageTitle);
            SampleApplicationLike.getSession()
                    .getConversationDao().insert(conversation);
            if (isFire) {
                ReceiveMessageEvent event = new ReceiveMessageEvent();
                event.setMessageType("1");
                EventBus.getDefault().post(event);
            }
        }
    }


    /**
     * 更新群聊会话
     */
    public static void updateGroupConversation(String conversationId
            , String conversationTitle, String conversationImg
            , String messageTitle, String message, String time
            , String bossId, String n, String isClickRead, boolean isFire) {
        // This is the same required-argument check as in createGroupConversation, so a call that
        // would be rejected there is rejected here before any lookup.
        if (!TextUtils.isEmpty(conversationId)
                && !TextUtils.isEmpty(conversationTitle)
                && !TextUtils.isEmpty(conversationImg)
                && !TextUtils.isEmpty(message)
                && !TextUtils.isEmpty(bossId)
                && !TextUtils.isEmpty(n)
                && !TextUtils.isEmpty(isClickRead)) {
            List<Conversation> conversationList = DaoUtils
                    .findConversation("2", conversationId);
            // When the group has no row yet, one is created and the caller's n becomes its
            // starting unread count.
            if (conversationList != null && conversationList.size() == 0) {
                createGroupConversation(conversationId, conversationTitle
                        , conversationImg, messageTitle, message, time
                        , bossId, n, isClickRead, isFire);
            } else {
                if (conversationList != null) {
                    // Only the first matching row is updated. Its stored count must be a decimal
                    // string or parseInt throws NumberFormatException. For example, a stored "4"
                    // becomes "5"; n is not used on this path.
                    int i = Integer.parseInt(conversationList.get(0).getConversationUnreadNum());
                    i++;
                    conversationList.get(0).setConversationUnreadNum(String.valueOf(i));
                    conversationList.get(0).setConversationMessage(message);
                    conversationList.get(0).setConversationMessageNickName(messageTitle);
                    // Title, image, bossId and read flag keep their stored values. Only the count,
                    // message, sender name and time change.
                    conversationList.get(0).setConversationTime(TextUtils.isEmpty(time) ?
                            AppUtil.getTenTime() : time);
                    SampleApplicationLike.getSession()
                            .getConversationDao().update(conversationList.get(0));
                    if (isFire) {
                        ReceiveMessageEvent event = new ReceiveMessageEvent();
                        event.setMessageType("1");
                        EventBus.getDefault().post(event);
                    }
                }
            }
        }
    }

    /**
     * 更新通知会话
     *
     * @param messageType
     * @param message
     * @param times
     */
    public static void updateNotificationConversation(String messageType, String message, String times) {
        if (TextUtils.isEmpty(messageType))
            return;
        switch (messageType) {
            case "7":
                // Fetches all of the current user's type "7" rows; the empty id argument has no
                // effect for this type.
                List<Conversation> conversationList = findConversation("7", "");
                if (conversationList != null && conversationList.size() == 0) {
                    // When no row exists yet, the notification conversation is created with its
                    // fixed greeting. The message and times passed to this call are not stored on
                    // this path.
                    createNotificationConversation("7");
                } else {
                    if (conversationList != null) {
                        // 更新通知会话
                        if (!TextUtils.isEmpty(message)) {
                            for (int i = 0; i < conversationList.size(); i++) {
                                // The count goes up only while the row is still marked unread
                                // ("0"). For example, a row with flag "0" and count "2" ends with
                                // count "3". A row marked read keeps its count but still takes the
                                // new message and time.
                                if (!TextUtils.isEmpty(conversationList.get(i).getConversationMessageIsRead()) && "0".equals(conversationList.get(i).getConversationMessageIsRead())) {
                                    int n = Integer.parseInt(conversationList.get(i).getConversationUnreadNum());
                                    n++;
                                    conversationList.get(i).setConversationUnreadNum(String.valueOf(n));
                                }
                                conversationList.get(i).setConversationMessage(message);
                                conversationList.get(i).setConversationTime(TextUtils.isEmpty(times) ?
                                        AppUtil.getTenTime() : times);
                                SampleApplicationLike.getSession()
                                        .getConversationDao().update(conversationList.get(i));
                            }
                            // A single event is posted after all rows are written, not one per
                            // row.
                            ReceiveMessageEvent event = new ReceiveMessageEvent();
                            event.setMessageType("1");
                            EventBus.getDefault().post(event);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 更新用户在不同的页面停留的时间
     *
     * @param pageName :页面名称
     * @param visitTime ：页面停留的时间
     */
    public static void setVisitTimeSpentList(String pageName, String visitTime) {
        // An empty page name or duration is ignored, with nothing written.
        if (TextUtils.isEmpty(pageName) || TextUtils.isEmpty(visitTime))
            return;
        // The query matches both user and page name, so the creation-time rows from
        // setCreateVisitTime, which have no page name, never match here.
        List<VisitTimeSpent> visitTimeSpentList = SampleApplicationLike.getSession()
                .getVisitTimeSpentDao().queryBuilder()
                .where(VisitTimeSpentDao.Properties.UserId.eq(AppUtil.getUserId()))
                .where(VisitTimeSpentDao.Properties.PageName.eq(pageName))
                .list();
        // On the first visit to a page, a new row stores visitTime as given.
        if (visitTimeSpentList == null || visitTimeSpentList.size() <= 0) {
            VisitTimeSpent visitTimeSpent = new VisitTimeSpent();
            visitTimeSpent.setUserId(AppUtil.getUserId());
            visitTimeSpent.setPageName(pageName);
            visitTimeSpent.setVisitTime(visitTime);
            SampleApplicationLike.getSession()
                    .getVisitTimeSpentDao().insert(visitTimeSpent);
        } else {
            for (VisitTimeSpent visitTimeSpent : visitTimeSpentList) {
                // Rows with an empty page name or duration are skipped, so they are never summed.
                if (!TextUtils.isEmpty(visitTimeSpent.getPageName()) && !TextUtils.isEmpty(visitTimeSpent.getVisitTime())) {
                    if (visitTimeSpent.getPageName().equals(pageName)) {
                        // Durations are added as integers, so both the stored value and the new
                        // value must parse. For example, a stored "30" plus "15" is saved as "45".
                        visitTimeSpent.setVisitTime(String.valueOf((Integer.parseInt(visitTimeSpent.getVisitTime()) + Integer.parseInt(visitTime))));
                        SampleApplicationLike.getSession()
                                .getVisitTimeSpentDao().update(visitTimeSpent);
                    }
                }
            }
        }
    }

    /**
     * 记录访问创建时间
     * @param createTime
     */
    public static void setCreateVisitTime(String createTime){
        // Each call inserts a new row holding only the user id and the creation time, with no page
        // or duration, even if such a row already exists.
        VisitTimeSpent visitTimeSpent = new VisitTimeSpent();
        visitTimeSpent.setUserId(AppUtil.getUserId());
        visitTimeSpent.setVisitTimeCreateTime(createTime);
        SampleApplicationLike.getSession()
                .getVisitTimeSpentDao().insert(visitTimeSpent);
    }

    /**
     * 获取访问创建时间
     */
    public static String getCreateVisitTime(){
        List<VisitTimeSpent> visitTimeSpentList = getVisitTimeSpentList();
        String createTime = "";
        if(visitTimeSpentList != null && visitTimeSpentList.size() > 0){
            // When several rows carry a creation time, each later one overwrites createTime, so
            // the last in query order wins. An empty string comes back when there is none or no
            // user id is set.
            for (int i = 0; i < visitTimeSpentList.size(); i++){
                if(!TextUtils.isEmpty(visitTimeSpentList.get(i).getVisitTimeCreateTime())){
                    createTime = visitTimeSpentList.get(i).getVisitTimeCreateTime();
                }
            }
        }
        return createTime;
    }

    /**
     * 清除访问时间记录
     */
    public static void clearVisitDate(){
        // Deletes every VisitTimeSpent row in the table for all users, not only the current one.
        SampleApplicationLike.getSession().deleteAll(VisitTimeSpent.class);
    }
}

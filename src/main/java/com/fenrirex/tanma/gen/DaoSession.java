/*
 * Holds one DAO instance per entity for the lifetime of a session, each built from its own copy of
 * the config that DaoMaster registered. The constructor clones each config and gives the copy an
 * identity scope of the requested type, so sessions opened from the same DaoMaster do not share
 * cached entities. It then creates each DAO and registers it against its entity class, so the base
 * session's generic calls dispatch to the right DAO. clear empties the caches, and the getters
 * return the same DAO objects on every call.
 */
package com.fenrirex.tanma.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.fenrirex.tanma.dao.AgreeRecord;
import com.fenrirex.tanma.dao.AskRecord;
import com.fenrirex.tanma.dao.ChatRecord;
import com.fenrirex.tanma.dao.Conversation;
import com.fenrirex.tanma.dao.QuestionChatDraftRecord;
import com.fenrirex.tanma.dao.UserBannedRecord;
import com.fenrirex.tanma.dao.UserConfigInfo;
import com.fenrirex.tanma.dao.VisitTimeSpent;

import com.fenrirex.tanma.gen.AgreeRecordDao;
import com.fenrirex.tanma.gen.AskRecordDao;
import com.fenrirex.tanma.gen.ChatRecordDao;
import com.fenrirex.tanma.gen.ConversationDao;
import com.fenrirex.tanma.gen.QuestionChatDraftRecordDao;
import com.fenrirex.tanma.gen.UserBannedRecordDao;
import com.fenrirex.tanma.gen.UserConfigInfoDao;
import com.fenrirex.tanma.gen.VisitTimeSpentDao;

// Written in the form greenDAO generates.

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies; the DAO built from each one reads its identity scope from it,
     * which is why clear works on these configs.
     */
    private final DaoConfig agreeRecordDaoConfig;
    private final DaoConfig askRecordDaoConfig;
    private final DaoConfig chatRecordDaoConfig;
    private final DaoConfig conversationDaoConfig;
    private final DaoConfig questionChatDraftRecordDaoConfig;
    private final DaoConfig userBannedRecordDaoConfig;
    private final DaoConfig userConfigInfoDaoConfig;
    private final DaoConfig visitTimeSpentDaoConfig;

    private final AgreeRecordDao agreeRecordDao;
    private final AskRecordDao askRecordDao;
    private final ChatRecordDao chatRecordDao;
    private final ConversationDao conversationDao;
    private final QuestionChatDraftRecordDao questionChatDraftRecordDao;
    private final UserBannedRecordDao userBannedRecordDao;
    private final UserConfigInfoDao userConfigInfoDao;
    private final VisitTimeSpentDao visitTimeSpentDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below; a missing one makes get
     * return null, and the clone on it throws a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope sets the scope on this session's copy only, not on the
        // map entry that every other session clones too.
        agreeRecordDaoConfig = daoConfigMap.get(AgreeRecordDao.class).clone();
        agreeRecordDaoConfig.initIdentityScope(type);

        askRecordDaoConfig = daoConfigMap.get(AskRecordDao.class).clone();
        askRecordDaoConfig.initIdentityScope(type);

        chatRecordDaoConfig = daoConfigMap.get(ChatRecordDao.class).clone();
        chatRecordDaoConfig.initIdentityScope(type);

        conversationDaoConfig = daoConfigMap.get(ConversationDao.class).clone();
        conversationDaoConfig.initIdentityScope(type);

        questionChatDraftRecordDaoConfig = daoConfigMap.get(QuestionChatDraftRecordDao.class).clone();
        questionChatDraftRecordDaoConfig.initIdentityScope(type);

        userBannedRecordDaoConfig = daoConfigMap.get(UserBannedRecordDao.class).clone();
        userBannedRecordDaoConfig.initIdentityScope(type);

        userConfigInfoDaoConfig = daoConfigMap.get(UserConfigInfoDao.class).clone();
        userConfigInfoDaoConfig.initIdentityScope(type);

        visitTimeSpentDaoConfig = daoConfigMap.get(VisitTimeSpentDao.class).clone();
        visitTimeSpentDaoConfig.initIdentityScope(type);

        // Configs are prepared before this step, so each DAO is created from a config whose
        // identity scope is already set.
        agreeRecordDao = new AgreeRecordDao(agreeRecordDaoConfig, this);
        askRecordDao = new AskRecordDao(askRecordDaoConfig, this);
        chatRecordDao = new ChatRecordDao(chatRecordDaoConfig, this);
        conversationDao = new ConversationDao(conversationDaoConfig, this);
        questionChatDraftRecordDao = new QuestionChatDraftRecordDao(questionChatDraftRecordDaoConfig, this);
        userBannedRecordDao = new UserBannedRecordDao(userBannedRecordDaoConfig, this);
        userConfigInfoDao = new UserConfigInfoDao(userConfigInfoDaoConfig, this);
        visitTimeSpentDao = new VisitTimeSpentDao(visitTimeSpentDaoConfig, this);

        // Maps each entity class to its DAO so that session-level calls such as insert(entity) or
        // load(Class, key) find the DAO from the entity's class.
        registerDao(AgreeRecord.class, agreeRecordDao);
        registerDao(AskRecord.class, askRecordDao);
        registerDao(ChatRecord.class, chatRecordDao);
        registerDao(Conversation.class, conversationDao);
        registerDao(QuestionChatDraftRecord.class, questionChatDraftRecordDao);
        registerDao(UserBannedRecord.class, userBannedRecordDao);
        registerDao(UserConfigInfo.class, userConfigInfoDao);
        registerDao(VisitTimeSpent.class, visitTimeSpentDao);
    }
    
    /**
     * Drops every cached entity in this session; later loads read the rows again from the database
     * instead of returning the earlier objects.
     */
    public void clear() {
        agreeRecordDaoConfig.clearIdentityScope();
        askRecordDaoConfig.clearIdentityScope();
        chatRecordDaoConfig.clearIdentityScope();
        conversationDaoConfig.clearIdentityScope();
        questionChatDraftRecordDaoConfig.clearIdentityScope();
        userBannedRecordDaoConfig.clearIdentityScope();
        userConfigInfoDaoConfig.clearIdentityScope();
        visitTimeSpentDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance created in the constructor, so repeated calls share one DAO and its
     * cache.
     */
    public AgreeRecordDao getAgreeRecordDao() {
        return agreeRecordDao;
    }

    public AskRecordDao getAskRecordDao() {
        return askRecordDao;
    }

    public ChatRecordDao getChatRecordDao() {
        return chatRecordDao;
    }

    public ConversationDao getConversationDao() {
        return conversationDao;
    }

    public QuestionChatDraftRecordDao getQuestionChatDraftRecordDao() {
        return questionChatDraftRecordDao;
    }

    public UserBannedRecordDao getUserBannedRecordDao() {
        return userBannedRecordDao;
    }

    public UserConfigInfoDao getUserConfigInfoDao() {
        return userConfigInfoDao;
    }

    public VisitTimeSpentDao getVisitTimeSpentDao() {
        return visitTimeSpentDao;
    }

}

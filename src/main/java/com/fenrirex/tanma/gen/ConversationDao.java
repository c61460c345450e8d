/*
 * Converts between Conversation objects and the 22 columns of CONVERSATION for greenDAO. Each
 * entry's index in Properties fixes the column order shared by createTable, the two bindValues
 * overloads and the two readEntity overloads. Index i is statement parameter i + 1 and cursor
 * column offset + i. The key is the nullable Long Id in _id. The nineteen String fields map to
 * nullable TEXT columns and are bound only when non-null. The two int fields map to INTEGER NOT
 * NULL columns that are always bound and are read with no null check.
 */
package com.fenrirex.tanma.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenrirex.tanma.dao.Conversation;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONVERSATION".
 * The selection flag isSelect is not stored; a loaded conversation starts unselected.
*/
public class ConversationDao extends AbstractDao<Conversation, Long> {

    /**
     * The same name is written out literally in createTable and dropTable, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "CONVERSATION";

    /**
     * Properties of entity Conversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key, stored in column _id; the other 21 properties are
         * non-key.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * Column names are the property names in upper case with underscores, e.g.
         * conversationMessageNickName becomes CONVERSATION_MESSAGE_NICK_NAME.
         */
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property ConversationTitle = new Property(2, String.class, "conversationTitle", false, "CONVERSATION_TITLE");
        public final static Property ConversationImg = new Property(3, String.class, "conversationImg", false, "CONVERSATION_IMG");
        public final static Property ConversationType = new Property(4, String.class, "conversationType", false, "CONVERSATION_TYPE");
        public final static Property ConversationOid = new Property(5, String.class, "conversationOid", false, "CONVERSATION_OID");
        public final static Property ConversationMessage = new Property(6, String.class, "conversationMessage", false, "CONVERSATION_MESSAGE");
        /**
         * conversationId is a TEXT column separate from the row key _id; nothing in createTable
         * makes it unique, so two rows may hold the same value.
         */
        public final static Property ConversationId = new Property(7, String.class, "conversationId", false, "CONVERSATION_ID");
        /**
         * The unread count is a String in a TEXT column, so SQL comparison or ordering on it is
         * textual: "10" sorts before "9".
         */
        public final static Property ConversationUnreadNum = new Property(8, String.class, "conversationUnreadNum", false, "CONVERSATION_UNREAD_NUM");
        public final static Property ConversationNickName = new Property(9, String.class, "conversationNickName", false, "CONVERSATION_NICK_NAME");
        public final static Property ConversationMessageNickName = new Property(10, String.class, "conversationMessageNickName", false, "CONVERSATION_MESSAGE_NICK_NAME");
        public final static Property ConversationMessageIsRead = new Property(11, String.class, "conversationMessageIsRead", false, "CONVERSATION_MESSAGE_IS_READ");
        /**
         * Also TEXT, so ORDER BY on this column sorts the stored strings character by character
         * rather than as numbers.
         */
        public final static Property ConversationTime = new Property(12, String.class, "conversationTime", false, "CONVERSATION_TIME");
        public final static Property ConversationShielding = new Property(13, String.class, "conversationShielding", false, "CONVERSATION_SHIELDING");
        /**
         * Question state, anonymity flag and collect flag (indices 14, 15 and 19) are strings too,
         * so any query compares their values as text.
         */
        public final static Property ConversationQuestionState = new Property(14, String.class, "conversationQuestionState", false, "CONVERSATION_QUESTION_STATE");
        public final static Property ConversationQuestionIsAnonymity = new Property(15, String.class, "conversationQuestionIsAnonymity", false, "CONVERSATION_QUESTION_IS_ANONYMITY");
        /**
         * Reply content and reply message sequence sit at indices 16 and 17, which are parameters
         * 17 and 18 when binding.
         */
        public final static Property ConversationReplyContent = new Property(16, String.class, "conversationReplyContent", false, "CONVERSATION_REPLY_CONTENT");
        public final static Property ConversationReplyMessageSeq = new Property(17, String.class, "conversationReplyMessageSeq", false, "CONVERSATION_REPLY_MESSAGE_SEQ");
        /**
         * The draft content, index 18, is bound only when non-null; a draft held as null leaves
         * the column NULL.
         */
        public final static Property ConversationDraftContent = new Property(18, String.class, "conversationDraftContent", false, "CONVERSATION_DRAFT_CONTENT");
        public final static Property ConversationIsCollectQuestion = new Property(19, String.class, "conversationIsCollectQuestion", false, "CONVERSATION_IS_COLLECT_QUESTION");
        /**
         * int.class marks a primitive field: the column is INTEGER NOT NULL and the value has no
         * null case in binding or reading.
         */
        public final static Property ConversationIsGroupTop = new Property(20, int.class, "conversationIsGroupTop", false, "CONVERSATION_IS_GROUP_TOP");
        /**
         * Same primitive handling as the group-top flag; the property is fistJoinGroup and the
         * column FIST_JOIN_GROUP.
         */
        public final static Property FistJoinGroup = new Property(21, int.class, "fistJoinGroup", false, "FIST_JOIN_GROUP");
    }

    public ConversationDao(DaoConfig config) {
        super(config);
    }
    
    public ConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the CREATE TABLE fails if CONVERSATION already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order. Only _id is a key, and only the last two columns
        // carry NOT NULL, so a row may lack any text value but not those two integers.
        String sql = "CREATE TABLE " + constraint + "\"CONVERSATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CONVERSATION_TITLE\" TEXT," + // 2: conversationTitle
                "\"CONVERSATION_IMG\" TEXT," + // 3: conversationImg
                "\"CONVERSATION_TYPE\" TEXT," + // 4: conversationType
                "\"CONVERSATION_OID\" TEXT," + // 5: conversationOid
                "\"CONVERSATION_MESSAGE\" TEXT," + // 6: conversationMessage
                "\"CONVERSATION_ID\" TEXT," + // 7: conversationId
                "\"CONVERSATION_UNREAD_NUM\" TEXT," + // 8: conversationUnreadNum
                "\"CONVERSATION_NICK_NAME\" TEXT," + // 9: conversationNickName
                "\"CONVERSATION_MESSAGE_NICK_NAME\" TEXT," + // 10: conversationMessageNickName
                "\"CONVERSATION_MESSAGE_IS_READ\" TEXT," + // 11: conversationMessageIsRead
                "\"CONVERSATION_TIME\" TEXT," + // 12: conversationTime
                "\"CONVERSATION_SHIELDING\" TEXT," + // 13: conversationShielding
                "\"CONVERSATION_QUESTION_STATE\" TEXT," + // 14: conversationQuestionState
                "\"CONVERSATION_QUESTION_IS_ANONYMITY\" TEXT," + // 15: conversationQuestionIsAnonymity
                "\"CONVERSATION_REPLY_CONTENT\" TEXT," + // 16: conversationReplyContent
                "\"CONVERSATION_REPLY_MESSAGE_SEQ\" TEXT," + // 17: conversationReplyMessageSeq
                "\"CONVERSATION_DRAFT_CONTENT\" TEXT," + // 18: conversationDraftContent
                "\"CONVERSATION_IS_COLLECT_QUESTION\" TEXT," + // 19: conversationIsCollectQuestion
                "\"CONVERSATION_IS_GROUP_TOP\" INTEGER NOT NULL ," + // 20: conversationIsGroupTop
                "\"FIST_JOIN_GROUP\" INTEGER NOT NULL );"; // 21: fistJoinGroup
        // A plain SQLiteDatabase handle goes through the NBS wrapper, as in AskRecordDao.
        if ((Object) db instanceof SQLiteDatabase) {
            // The compiler treats Database and SQLiteDatabase as unrelated, hence the casts
            // through Object; the instanceof test checks the runtime handle.
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATION\"";
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Conversation entity) {
        // Clearing first means a field that is null on this entity leaves its parameter unbound,
        // which SQLite treats as NULL. Otherwise a reused statement would carry the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null Id leaves parameter 1 NULL, so SQLite assigns a fresh row id to the INTEGER
        // PRIMARY KEY column on insert.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        // userId is parameter 2; like every String field it is skipped when null, so the column
        // keeps NULL.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String conversationTitle = entity.getConversationTitle();
        if (conversationTitle != null) {
            stmt.bindString(3, conversationTitle);
        }
 
        String conversationImg = entity.getConversationImg();
        if (conversationImg != null) {
            stmt.bindString(4, conversationImg);
        }
 
        String conversationType = entity.getConversationType();
        if (conversationType != null) {
            stmt.bindString(5, conversationType);
        }
 
        String conversationOid = entity.getConversationOid();
        if (conversationOid != null) {
            stmt.bindString(6, conversationOid);
        }
 
        String conversationMessage = entity.getConversationMessage();
        if (conversationMessage != null) {
            stmt.bindString(7, conversationMessage);
        }
 
        // Parameter 8 is property index 7, the text conversation id, not the row key bound at
        // parameter 1.
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(8, conversationId);
        }
 
        // The unread count is bound as text exactly as held, e.g. "3".
        String conversationUnreadNum = entity.getConversationUnreadNum();
        if (conversationUnreadNum != null) {
            stmt.bindString(9, conversationUnreadNum);
        }
 
        String conversationNickName = entity.getConversationNickName();
        if (conversationNickName != null) {
            stmt.bindString(10, conversationNickName);
        }
 
        String conversationMessageNickName = entity.getConversationMessageNickName();
        if (conversationMessageNickName != null) {
            stmt.bindString(11, conversationMessageNickName);
        }
 
        String conversationMessageIsRead = entity.getConversationMessageIsRead();
        if (conversationMessageIsRead != null) {
            stmt.bindString(12, conversationMessageIsRead);
        }
 
        // The time string is bound at parameter 13 for property index 12, with no conversion.
        String conversationTime = entity.getConversationTime();
        if (conversationTime != null) {
            stmt.bindString(13, conversationTime);
        }
 
        String conversationShielding = entity.getConversationShielding();
        if (conversationShielding != null) {
            stmt.bindString(14, conversationShielding);
        }
 
        String conversationQuestionState = entity.getConversationQuestionState();
        if (conversationQuestionState != null) {
            stmt.bindString(15, conversationQuestionState);
        }
 
        String conversationQuestionIsAnonymity = entity.getConversationQuestionIsAnonymity();
        if (conversationQuestionIsAnonymity != null) {
            stmt.bindString(16, conversationQuestionIsAnonymity);
        }
 
        String conversationReplyContent = entity.getConversationReplyContent();
        if (conversationReplyContent != null) {
            stmt.bindString(17, conversationReplyContent);
        }
 
        String conversationReplyMessageSeq = entity.getConversationReplyMessageSeq();
        if (conversationReplyMessageSeq != null) {
            stmt.bindString(18, conversationReplyMessageSeq);
        }
 
        String conversationDraftContent = entity.getConversationDraftContent();
        if (conversationDraftContent != null) {
            stmt.bindString(19, conversationDraftContent);
        }
 
        // Last nullable column: property index 19, parameter 20.
        String conversationIsCollectQuestion = entity.getConversationIsCollectQuestion();
        if (conversationIsCollectQuestion != null) {
            stmt.bindString(20, conversationIsCollectQuestion);
        }
 
        // The primitive int is widened to long and bound unconditionally, as parameter 21 for
        // property index 20; 0 is stored as 0, not NULL.
        stmt.bindLong(21, entity.getConversationIsGroupTop());
 
        // Parameter 22 for property index 21, the last column.
        stmt.bindLong(22, entity.getFistJoinGroup());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Conversation entity) {
        // Mirrors the DatabaseStatement overload line for line; a column added or moved must be
        // changed in both.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // As in the other overload, a null Id leaves the key for SQLite to assign.
            stmt.bindLong(1, Id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String conversationTitle = entity.getConversationTitle();
        if (conversationTitle != null) {
            stmt.bindString(3, conversationTitle);
        }
 
        String conversationImg = entity.getConversationImg();
        if (conversationImg != null) {
            stmt.bindString(4, conversationImg);
        }
 
        String conversationType = entity.getConversationType();
        if (conversationType != null) {
            stmt.bindString(5, conversationType);
        }
 
        String conversationOid = entity.getConversationOid();
        if (conversationOid != null) {
            stmt.bindString(6, conversationOid);
        }
 
        String conversationMessage = entity.getConversationMessage();
        if (conversationMessage != null) {
            stmt.bindString(7, conversationMessage);
        }
 
        // Parameter 8 again holds the text conversation id, as in the other overload.
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(8, conversationId);
        }
 
        String conversationUnreadNum = entity.getConversationUnreadNum();
        if (conversationUnreadNum != null) {
            stmt.bindString(9, conversationUnreadNum);
        }
 
        String conversationNickName = entity.getConversationNickName();
        if (conversationNickName != null) {
            stmt.bindString(10, conversationNickName);
        }
 
        String conversationMessageNickName = entity.getConversationMessageNickName();
        if (conversationMessageNickName != null) {
            stmt.bindString(11, conversationMessageNickName);
        }
 
        String conversationMessageIsRead = entity.getConversationMessageIsRead();
        if (conversationMessageIsRead != null) {
            stmt.bindString(12, conversationMessageIsRead);
        }
 
        String conversationTime = entity.getConversationTime();
        if (conversationTime != null) {
            stmt.bindString(13, conversationTime);
        }
 
        String conversationShielding = entity.getConversationShielding();
        if (conversationShielding != null) {
            stmt.bindString(14, conversationShielding);
        }
 
        String conversationQuestionState = entity.getConversationQuestionState();
        if (conversationQuestionState != null) {
            stmt.bindString(15, conversationQuestionState);
        }
 
        String conversationQuestionIsAnonymity = entity.getConversationQuestionIsAnonymity();
        if (conversationQuestionIsAnonymity != null) {
            stmt.bindString(16, conversationQuestionIsAnonymity);
        }
 
        String conversationReplyContent = entity.getConversationReplyContent();
        if (conversationReplyContent != null) {
            stmt.bindString(17, conversationReplyContent);
        }
 
        String conversationReplyMessageSeq = entity.getConversationReplyMessageSeq();
        if (conversationReplyMessageSeq != null) {
            stmt.bindString(18, conversationReplyMessageSeq);
        }
 
        String conversationDraftContent = entity.getConversationDraftContent();
        if (conversationDraftContent != null) {
            stmt.bindString(19, conversationDraftContent);
        }
 
        // Index 19 ends the nullable String block; parameters 21 and 22 follow for the ints.
        String conversationIsCollectQuestion = entity.getConversationIsCollectQuestion();
        if (conversationIsCollectQuestion != null) {
            stmt.bindString(20, conversationIsCollectQuestion);
        }
 
        // Same unconditional binding of the two int columns as in the other overload.
        stmt.bindLong(21, entity.getConversationIsGroupTop());
 
        stmt.bindLong(22, entity.getFistJoinGroup());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads column 0 of the entity's block; offset is where that block starts in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Conversation readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. With offset 0, column 7 fills conversationId; if the
        // block starts at offset 4 in a joined cursor, the same value is read from column 11.
        Conversation entity = new Conversation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // conversationTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // conversationImg
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // conversationType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // conversationOid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // conversationMessage
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // conversationId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // conversationUnreadNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // conversationNickName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // conversationMessageNickName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // conversationMessageIsRead
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // conversationTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // conversationShielding
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // conversationQuestionState
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // conversationQuestionIsAnonymity
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // conversationReplyContent
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // conversationReplyMessageSeq
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // conversationDraftContent
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // conversationIsCollectQuestion
            cursor.getInt(offset + 20), // conversationIsGroupTop
            cursor.getInt(offset + 21) // fistJoinGroup
        );
        // A new object per row; the other readEntity overload fills one that already exists.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Conversation entity, int offset) {
        // Every field is overwritten, NULL columns included. isSelect has no setter call here, so
        // refreshing an existing object keeps its selection state.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConversationTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConversationImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConversationType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConversationOid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setConversationMessage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setConversationId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // The unread count comes back as the stored string, with no parsing here.
        entity.setConversationUnreadNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setConversationNickName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setConversationMessageNickName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setConversationMessageIsRead(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The time likewise comes back as the stored string, unconverted.
        entity.setConversationTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setConversationShielding(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setConversationQuestionState(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setConversationQuestionIsAnonymity(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setConversationReplyContent(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setConversationReplyMessageSeq(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // A NULL draft column sets the draft to null, clearing any text the object held before.
        entity.setConversationDraftContent(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setConversationIsCollectQuestion(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // The NOT NULL int columns are read directly with getInt, matching the unconditional
        // binds.
        entity.setConversationIsGroupTop(cursor.getInt(offset + 20));
        entity.setFistJoinGroup(cursor.getInt(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Conversation entity, long rowId) {
        // Stores the row id from the insert on the entity, so an object inserted with a null Id
        // has its key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Conversation entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Conversation entity) {
        // greenDAO's save calls this to choose update when an Id is present and insert when it is
        // null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to update and refresh these entities in place.
        return true;
    }
    
}

/*
 * Maps QuestionChatDraftRecord entities to the QUESTION_CHAT_DRAFT_RECORD table: an autoincrement
 * _id plus five nullable TEXT columns. Each Properties ordinal is the column's position in CREATE
 * TABLE; in bindValues it plus one is the statement parameter, and in readEntity it plus the
 * offset is the cursor index. A null field is left unbound and is stored as NULL, and a NULL
 * column comes back as null, so missing ids and empty drafts read back unchanged. After an insert,
 * the new row id becomes the entity's key.
 */
package com.fenrirex.tanma.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenrirex.tanma.dao.QuestionChatDraftRecord;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QUESTION_CHAT_DRAFT_RECORD".
*/
public class QuestionChatDraftRecordDao extends AbstractDao<QuestionChatDraftRecord, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "QUESTION_CHAT_DRAFT_RECORD";

    /**
     * Properties of entity QuestionChatDraftRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, the primary-key flag is true, and the column is _id; each ordinal has to
         * equal the column's position in the CREATE statement.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property QuestionId = new Property(2, String.class, "questionId", false, "QUESTION_ID");
        public final static Property IssueId = new Property(3, String.class, "issueId", false, "ISSUE_ID");
        public final static Property AnswerId = new Property(4, String.class, "answerId", false, "ANSWER_ID");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
    }

    public QuestionChatDraftRecordDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionChatDraftRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, true yields CREATE TABLE IF NOT EXISTS "QUESTION_CHAT_DRAFT_RECORD" (...).
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here has to match the Properties ordinals and the readEntity offsets;
        // moving one column without the others would shift values into the wrong fields.
        String sql = "CREATE TABLE " + constraint + "\"QUESTION_CHAT_DRAFT_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"QUESTION_ID\" TEXT," + // 2: questionId
                "\"ISSUE_ID\" TEXT," + // 3: issueId
                "\"ANSWER_ID\" TEXT," + // 4: answerId
                "\"CONTENT\" TEXT);"; // 5: content
        // A plain SQLiteDatabase handle goes through the NBS wrapper, as in AskRecordDao.
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            // The StandardDatabase handle that DaoMaster builds is a Database, not an
            // SQLiteDatabase, so it takes this branch.
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "QUESTION_CHAT_DRAFT_RECORD".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_CHAT_DRAFT_RECORD\"";
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionChatDraftRecord entity) {
        // Compiled statements are reused across entities, so the bindings are cleared first;
        // otherwise a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // Parameter indexes are 1-based, so ordinal 0 binds at 1. When Id is null nothing is
            // bound, and AUTOINCREMENT assigns the key on insert.
            stmt.bindLong(1, Id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(3, questionId);
        }
 
        String issueId = entity.getIssueId();
        if (issueId != null) {
            stmt.bindString(4, issueId);
        }
 
        String answerId = entity.getAnswerId();
        if (answerId != null) {
            stmt.bindString(5, answerId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
    }

    /**
     * Same bindings for a raw SQLiteStatement; the two overloads must stay identical in index and
     * null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionChatDraftRecord entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(3, questionId);
        }
 
        String issueId = entity.getIssueId();
        if (issueId != null) {
            stmt.bindString(4, issueId);
        }
 
        String answerId = entity.getAnswerId();
        if (answerId != null) {
            stmt.bindString(5, answerId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row: 0 for a plain query,
        // larger when other columns come first, so offset 3 reads the key from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionChatDraftRecord readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order: Id, userId, questionId, issueId,
        // answerId, content.
        QuestionChatDraftRecord entity = new QuestionChatDraftRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // questionId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // issueId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answerId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // content
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionChatDraftRecord entity, int offset) {
        // Overwrites the fields of an existing object in place, using the same column offsets as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIssueId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswerId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QuestionChatDraftRecord entity, long rowId) {
        // The row id returned by the insert becomes Id; for example, an insert returning 7 leaves
        // getId() equal to 7, so hasKey is then true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionChatDraftRecord entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(QuestionChatDraftRecord entity) {
        // An entity whose Id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update and refresh run on this table; they locate the row by _id.
        return true;
    }
    
}

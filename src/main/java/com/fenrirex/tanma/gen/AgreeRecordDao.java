/*
 * Converts between AgreeRecord objects and AGREE_RECORD rows for greenDAO. The index of each entry
 * in Properties fixes one column order shared by createTable, both bindValues overloads and both
 * readEntity overloads. Index i is statement parameter i + 1 and cursor column offset + i. The key
 * is the nullable Long Id in _id, and the seven other fields are nullable TEXT columns, so every
 * column can hold NULL.
 */
package com.fenrirex.tanma.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenrirex.tanma.dao.AgreeRecord;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AGREE_RECORD".
*/
public class AgreeRecordDao extends AbstractDao<AgreeRecord, Long> {

    public static final String TABLENAME = "AGREE_RECORD";

    /**
     * Properties of entity AgreeRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal must match the column's position in createTable and in the readers.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * userId, like the other ids, is free text; createTable declares no foreign key or index
         * on it.
         */
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property ChatGroupId = new Property(2, String.class, "chatGroupId", false, "CHAT_GROUP_ID");
        public final static Property FromId = new Property(3, String.class, "fromId", false, "FROM_ID");
        public final static Property ChatType = new Property(4, String.class, "chatType", false, "CHAT_TYPE");
        public final static Property MsgSeq = new Property(5, String.class, "msgSeq", false, "MSG_SEQ");
        /**
         * The count is held as a String in a TEXT column, so SQL ordering on it is textual, e.g.
         * "10" sorts before "9".
         */
        public final static Property AgreeCountNum = new Property(6, String.class, "agreeCountNum", false, "AGREE_COUNT_NUM");
        public final static Property AgreeState = new Property(7, String.class, "agreeState", false, "AGREE_STATE");
    }

    public AgreeRecordDao(DaoConfig config) {
        super(config);
    }
    
    public AgreeRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes CREATE TABLE fail when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"AGREE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CHAT_GROUP_ID\" TEXT," + // 2: chatGroupId
                "\"FROM_ID\" TEXT," + // 3: fromId
                "\"CHAT_TYPE\" TEXT," + // 4: chatType
                "\"MSG_SEQ\" TEXT," + // 5: msgSeq
                "\"AGREE_COUNT_NUM\" TEXT," + // 6: agreeCountNum
                "\"AGREE_STATE\" TEXT);"; // 7: agreeState
        // A plain SQLiteDatabase handle goes through the NBS wrapper, as in AskRecordDao.
        if ((Object) db instanceof SQLiteDatabase) {
            // Database and SQLiteDatabase are unrelated types to the compiler, so both the test
            // and the cast go through Object; the test looks at the runtime object.
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists the statement fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AGREE_RECORD\"";
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AgreeRecord entity) {
        // Clearing first matters because a statement can be reused. A field that is null now stays
        // unbound, which SQLite reads as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // With Id null, parameter 1 stays NULL and SQLite assigns the next row id to the
            // INTEGER PRIMARY KEY column.
            stmt.bindLong(1, Id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String chatGroupId = entity.getChatGroupId();
        if (chatGroupId != null) {
            stmt.bindString(3, chatGroupId);
        }
 
        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(4, fromId);
        }
 
        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(5, chatType);
        }
 
        String msgSeq = entity.getMsgSeq();
        if (msgSeq != null) {
            stmt.bindString(6, msgSeq);
        }
 
        String agreeCountNum = entity.getAgreeCountNum();
        if (agreeCountNum != null) {
            stmt.bindString(7, agreeCountNum);
        }
 
        String agreeState = entity.getAgreeState();
        if (agreeState != null) {
            stmt.bindString(8, agreeState);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AgreeRecord entity) {
        // Same bindings as the DatabaseStatement overload; a change to either overload must be
        // copied to the other.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String chatGroupId = entity.getChatGroupId();
        if (chatGroupId != null) {
            stmt.bindString(3, chatGroupId);
        }
 
        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(4, fromId);
        }
 
        String chatType = entity.getChatType();
        if (chatType != null) {
            stmt.bindString(5, chatType);
        }
 
        String msgSeq = entity.getMsgSeq();
        if (msgSeq != null) {
            stmt.bindString(6, msgSeq);
        }
 
        String agreeCountNum = entity.getAgreeCountNum();
        if (agreeCountNum != null) {
            stmt.bindString(7, agreeCountNum);
        }
 
        String agreeState = entity.getAgreeState();
        if (agreeState != null) {
            stmt.bindString(8, agreeState);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block, read at offset + 0 so the block can follow
        // other columns in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AgreeRecord readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order; with offset 3, for example, fromId is
        // read from cursor column 6.
        AgreeRecord entity = new AgreeRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chatGroupId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fromId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // chatType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msgSeq
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // agreeCountNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // agreeState
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AgreeRecord entity, int offset) {
        // Every field is overwritten, and a NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChatGroupId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFromId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChatType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsgSeq(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAgreeCountNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAgreeState(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AgreeRecord entity, long rowId) {
        // Stores the row id that the insert produced, so an entity inserted with a null Id holds
        // its key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AgreeRecord entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AgreeRecord entity) {
        // greenDAO's save uses this test to choose between update and insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh these entities in place.
        return true;
    }
    
}

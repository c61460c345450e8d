/*
 * Maps UserBannedRecord entities to the USER_BANNED_RECORD table: an autoincrement _id, three int
 * fields stored as INTEGER NOT NULL, a nullable user id and start time, and a word list kept in
 * one TEXT column. The int fields are always bound and are read back without a null check. The
 * nullable fields are left unbound when null and come back as null from a NULL column. The list
 * goes through a StringConverter in both directions: it is turned into one string on write and
 * turned back into a List on read. Column positions, Properties ordinals, bind indexes minus one
 * and cursor offsets all share the same numbering.
 */
package com.fenrirex.tanma.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenrirex.tanma.dao.UserBannedRecord;
import com.fenrirex.tanma.dao.StringConverter;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_BANNED_RECORD".
 * The sensitive-word list is stored as one TEXT value through StringConverter.
*/
public class UserBannedRecordDao extends AbstractDao<UserBannedRecord, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_BANNED_RECORD";

    /**
     * Properties of entity UserBannedRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * A primitive int, so the column is NOT NULL and the entity always has a value, 0 when
         * nothing was set.
         */
        public final static Property IsFristBanned = new Property(1, int.class, "isFristBanned", false, "IS_FRIST_BANNED");
        public final static Property IsUserBanned = new Property(2, int.class, "isUserBanned", false, "IS_USER_BANNED");
        public final static Property BannedTime = new Property(3, int.class, "bannedTime", false, "BANNED_TIME");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        /**
         * A boxed Long, so unlike the three int fields it can be absent and is stored as NULL.
         */
        public final static Property StartTime = new Property(5, Long.class, "startTime", false, "START_TIME");
        /**
         * Declared as String because the column holds the converter's output, while the entity
         * holds a List of strings.
         */
        public final static Property SensitiveWords = new Property(6, String.class, "sensitiveWords", false, "SENSITIVE_WORDS");
    }

    /**
     * One converter per DAO instance, used by both bindValues overloads on write and by both
     * readEntity methods on read.
     */
    private final StringConverter sensitiveWordsConverter = new StringConverter();

    public UserBannedRecordDao(DaoConfig config) {
        super(config);
    }
    
    public UserBannedRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three NOT NULL columns correspond to the int fields; SQLite would reject a NULL
        // there, which is why bindValues binds them unconditionally.
        String sql = "CREATE TABLE " + constraint + "\"USER_BANNED_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"IS_FRIST_BANNED\" INTEGER NOT NULL ," + // 1: isFristBanned
                "\"IS_USER_BANNED\" INTEGER NOT NULL ," + // 2: isUserBanned
                "\"BANNED_TIME\" INTEGER NOT NULL ," + // 3: bannedTime
                "\"USER_ID\" TEXT," + // 4: userId
                "\"START_TIME\" INTEGER," + // 5: startTime
                "\"SENSITIVE_WORDS\" TEXT);"; // 6: sensitiveWords
        // A plain SQLiteDatabase handle goes through the NBS wrapper, as in AskRecordDao.
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BANNED_RECORD\"";
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBannedRecord entity) {
        // Statements are reused, so clearing first makes an unbound nullable field NULL instead of
        // a leftover value from the previous entity.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        // Primitive ints are bound without a null check; 0 is stored as 0, not as NULL.
        stmt.bindLong(2, entity.getIsFristBanned());
 
        stmt.bindLong(3, entity.getIsUserBanned());
 
        stmt.bindLong(4, entity.getBannedTime());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
 
        // A null startTime leaves parameter 6 unbound, so the column gets NULL.
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(6, startTime);
        }
 
        List<String> sensitiveWords = entity.getSensitiveWords();
        if (sensitiveWords != null) {
            // Only a non-null list reaches the converter; a null list leaves parameter 7 unbound
            // and stores NULL.
            stmt.bindString(7, sensitiveWordsConverter.convertToDatabaseValue(sensitiveWords));
        }
    }

    /**
     * Same bindings for a raw SQLiteStatement; keep the index numbering identical to the overload
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBannedRecord entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        stmt.bindLong(2, entity.getIsFristBanned());
 
        stmt.bindLong(3, entity.getIsUserBanned());
 
        stmt.bindLong(4, entity.getBannedTime());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(6, startTime);
        }
 
        List<String> sensitiveWords = entity.getSensitiveWords();
        if (sensitiveWords != null) {
            stmt.bindString(7, sensitiveWordsConverter.convertToDatabaseValue(sensitiveWords));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the given offset; a NULL key becomes null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserBannedRecord readEntity(Cursor cursor, int offset) {
        // The int columns are NOT NULL, so getInt is called directly. A NULL SENSITIVE_WORDS
        // column yields a null list and skips the converter.
        UserBannedRecord entity = new UserBannedRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getInt(offset + 1), // isFristBanned
            cursor.getInt(offset + 2), // isUserBanned
            cursor.getInt(offset + 3), // bannedTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // startTime
            cursor.isNull(offset + 6) ? null : sensitiveWordsConverter.convertToEntityProperty(cursor.getString(offset + 6)) // sensitiveWords
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserBannedRecord entity, int offset) {
        // Refills an existing object in place with the same offsets and null rules as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsFristBanned(cursor.getInt(offset + 1));
        entity.setIsUserBanned(cursor.getInt(offset + 2));
        entity.setBannedTime(cursor.getInt(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSensitiveWords(cursor.isNull(offset + 6) ? null : sensitiveWordsConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserBannedRecord entity, long rowId) {
        // The new row id becomes Id, so a record inserted with a null Id afterwards has the key
        // that SQLite assigned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserBannedRecord entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserBannedRecord entity) {
        // A null Id means the record has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update and refresh, which locate the row by _id.
        return true;
    }
    
}

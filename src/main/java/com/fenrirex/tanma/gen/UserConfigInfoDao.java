/*
 * Maps UserConfigInfo entities to rows of the USER_CONFIG_INFO table under greenDAO's AbstractDao,
 * which calls the methods here. bindValues fills an insert or update statement from an entity.
 * readKey and readEntity rebuild keys and entities from a cursor row, and updateKeyAfterInsert
 * writes the new row id back. The Properties indices, the CREATE TABLE column order, the 1-based
 * bind slots and the 0-based cursor offsets all describe one layout and must change together. The
 * search record list is the only non-scalar field, and the single StringConverter turns it into
 * one TEXT value on write and back into a list on read.
 */
package com.fenrirex.tanma.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenrirex.tanma.dao.UserConfigInfo;
import com.fenrirex.tanma.dao.StringConverter;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_CONFIG_INFO".
 * Columns follow the entity's generated constructor; the search history list is stored through StringConverter.
*/
public class UserConfigInfoDao extends AbstractDao<UserConfigInfo, Long> {

    /**
     * The same name appears quoted in createTable and dropTable, so all three must stay in step.
     */
    public static final String TABLENAME = "USER_CONFIG_INFO";

    /**
     * Properties of entity UserConfigInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, mapped to _id; property index 0 is cursor offset +
         * 0 and bind slot 1.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Search = new Property(2, String.class, "search", false, "SEARCH");
        /**
         * This is a primitive int, and readEntity reads it with getInt and no null check, which
         * the NOT NULL column in createTable allows.
         */
        public final static Property ConversationRollClickCount = new Property(3, int.class, "conversationRollClickCount", false, "CONVERSATION_ROLL_CLICK_COUNT");
        public final static Property GroupContributeCount = new Property(4, int.class, "groupContributeCount", false, "GROUP_CONTRIBUTE_COUNT");
        /**
         * Typed String because the column holds the converter's text form, while the entity field
         * is a List<String>.
         */
        public final static Property SearchRecordList = new Property(5, String.class, "searchRecordList", false, "SEARCH_RECORD_LIST");
    }

    /**
     * Both bindValues overloads and both readEntity overloads use this one converter, so writes
     * and reads share a single text format.
     */
    private final StringConverter searchRecordListConverter = new StringConverter();

    public UserConfigInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserConfigInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "USER_CONFIG_INFO" (...),
        // so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite choose the key when the Id slot is left NULL; the two
        // counters are NOT NULL to match their primitive int fields.
        String sql = "CREATE TABLE " + constraint + "\"USER_CONFIG_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"SEARCH\" TEXT," + // 2: search
                "\"CONVERSATION_ROLL_CLICK_COUNT\" INTEGER NOT NULL ," + // 3: conversationRollClickCount
                "\"GROUP_CONTRIBUTE_COUNT\" INTEGER NOT NULL ," + // 4: groupContributeCount
                "\"SEARCH_RECORD_LIST\" TEXT);"; // 5: searchRecordList
        // A plain SQLiteDatabase handle goes through the NBS wrapper, as in AskRecordDao.
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CONFIG_INFO\"";
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserConfigInfo entity) {
        // The statement is reused and a null field skips its bind below, so without this clear the
        // slot would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // Bind slots are 1-based, so Id (property 0) goes to slot 1; a null Id leaves the slot
            // NULL and AUTOINCREMENT assigns the key on insert.
            stmt.bindLong(1, Id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String search = entity.getSearch();
        if (search != null) {
            stmt.bindString(3, search);
        }
 
        // Bound without a check because the primitive getter cannot return null.
        stmt.bindLong(4, entity.getConversationRollClickCount());
 
        stmt.bindLong(5, entity.getGroupContributeCount());
 
        List<String> searchRecordList = entity.getSearchRecordList();
        if (searchRecordList != null) {
            // A null list leaves slot 6 NULL, and readEntity turns that back into a null list
            // rather than an empty one.
            stmt.bindString(6, searchRecordListConverter.convertToDatabaseValue(searchRecordList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserConfigInfo entity) {
        // Binds the same values as the DatabaseStatement overload above, for the raw
        // SQLiteStatement path; a column change must be made in both.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String search = entity.getSearch();
        if (search != null) {
            stmt.bindString(3, search);
        }
 
        stmt.bindLong(4, entity.getConversationRollClickCount());
 
        stmt.bindLong(5, entity.getGroupContributeCount());
 
        List<String> searchRecordList = entity.getSearchRecordList();
        if (searchRecordList != null) {
            stmt.bindString(6, searchRecordListConverter.convertToDatabaseValue(searchRecordList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 0 rather than column 0, so a row holding several entities
        // can be read from this entity's first column; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserConfigInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, and nullable columns are checked with isNull first
        // because getLong returns a primitive. For example, with offset 2 the Id comes from column
        // 2 and the search list from column 7.
        UserConfigInfo entity = new UserConfigInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // search
            cursor.getInt(offset + 3), // conversationRollClickCount
            cursor.getInt(offset + 4), // groupContributeCount
            cursor.isNull(offset + 5) ? null : searchRecordListConverter.convertToEntityProperty(cursor.getString(offset + 5)) // searchRecordList
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserConfigInfo entity, int offset) {
        // Fills an existing entity in place, using the same column mapping as the constructor form
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearch(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConversationRollClickCount(cursor.getInt(offset + 3));
        entity.setGroupContributeCount(cursor.getInt(offset + 4));
        // NULL text becomes a null list; any other text is parsed back into a list by the
        // converter.
        entity.setSearchRecordList(cursor.isNull(offset + 5) ? null : searchRecordListConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserConfigInfo entity, long rowId) {
        // Stores the SQLite row id as the key, so a later update or delete of the same object
        // finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserConfigInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserConfigInfo entity) {
        // Unlike getKey, this reads entity without a null check, so callers must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements for this entity.
        return true;
    }
    
}

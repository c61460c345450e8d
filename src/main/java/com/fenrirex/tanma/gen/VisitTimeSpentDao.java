/*
 * Maps VisitTimeSpent entities to the VISIT_TIME_SPENT table under greenDAO's AbstractDao.
 * AbstractDao calls bindValues to fill insert and update statements and readKey and readEntity to
 * rebuild keys and entities from cursor rows. It calls updateKeyAfterInsert to store the generated
 * row id on the entity. All four payload fields are nullable TEXT, so each is bound only when
 * non-null and read back behind an isNull check. The Properties indices, CREATE TABLE column
 * order, 1-based bind slots and 0-based cursor offsets all describe the same layout and must
 * change together.
 */
package com.fenrirex.tanma.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenrirex.tanma.dao.VisitTimeSpent;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VISIT_TIME_SPENT".
*/
public class VisitTimeSpentDao extends AbstractDao<VisitTimeSpent, Long> {

    /**
     * The same name appears quoted in createTable and dropTable, so all three must stay in step.
     */
    public static final String TABLENAME = "VISIT_TIME_SPENT";

    /**
     * Properties of entity VisitTimeSpent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, mapped to _id; property index 0 is cursor offset +
         * 0 and bind slot 1.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * Stored as TEXT like visitTime; this DAO parses neither value, so the entity's string is
         * saved and read back unchanged.
         */
        public final static Property VisitTimeCreateTime = new Property(2, String.class, "visitTimeCreateTime", false, "VISIT_TIME_CREATE_TIME");
        public final static Property VisitTime = new Property(3, String.class, "visitTime", false, "VISIT_TIME");
        /**
         * Index 4 is the last column, and readEntity reads it at offset + 4.
         */
        public final static Property PageName = new Property(4, String.class, "pageName", false, "PAGE_NAME");
    }

    public VisitTimeSpentDao(DaoConfig config) {
        super(config);
    }
    
    public VisitTimeSpentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "VISIT_TIME_SPENT" (...),
        // so an existing table causes no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint; every other column is plain TEXT that accepts NULL.
        String sql = "CREATE TABLE " + constraint + "\"VISIT_TIME_SPENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"VISIT_TIME_CREATE_TIME\" TEXT," + // 2: visitTimeCreateTime
                "\"VISIT_TIME\" TEXT," + // 3: visitTime
                "\"PAGE_NAME\" TEXT);"; // 4: pageName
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
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_TIME_SPENT\"";
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitTimeSpent entity) {
        // The statement is reused and null fields skip their bind below, so without this clear a
        // slot would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            // Bind slots are 1-based, so Id goes to slot 1; a null Id leaves it NULL and
            // AUTOINCREMENT assigns the key on insert.
            stmt.bindLong(1, Id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String visitTimeCreateTime = entity.getVisitTimeCreateTime();
        if (visitTimeCreateTime != null) {
            stmt.bindString(3, visitTimeCreateTime);
        }
 
        String visitTime = entity.getVisitTime();
        if (visitTime != null) {
            stmt.bindString(4, visitTime);
        }
 
        String pageName = entity.getPageName();
        if (pageName != null) {
            // Slot 5 is the last column, and a null page name leaves it NULL.
            stmt.bindString(5, pageName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitTimeSpent entity) {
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
 
        String visitTimeCreateTime = entity.getVisitTimeCreateTime();
        if (visitTimeCreateTime != null) {
            stmt.bindString(3, visitTimeCreateTime);
        }
 
        String visitTime = entity.getVisitTime();
        if (visitTime != null) {
            stmt.bindString(4, visitTime);
        }
 
        String pageName = entity.getPageName();
        if (pageName != null) {
            stmt.bindString(5, pageName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads at offset + 0 so a row holding several entities can be read from this entity's
        // first column; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VisitTimeSpent readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. For example, with offset 3 the Id comes from column 3 and
        // pageName from column 7.
        VisitTimeSpent entity = new VisitTimeSpent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // visitTimeCreateTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // visitTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // pageName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VisitTimeSpent entity, int offset) {
        // Fills an existing entity in place, using the same mapping as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVisitTimeCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVisitTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPageName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VisitTimeSpent entity, long rowId) {
        // Stores the SQLite row id as the key, so later updates or deletes of the same object find
        // its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VisitTimeSpent entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VisitTimeSpent entity) {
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

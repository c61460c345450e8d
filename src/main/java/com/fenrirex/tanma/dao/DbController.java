/*
 * Wraps a greenDAO DaoMaster and session over the "tanmaBase.db" file and offers insert,
 * insert-or-replace, list-all and delete-by-id operations on conversation rows. getInstance lazily
 * builds one shared instance under a class lock. The constructor opens the writable database, then
 * builds the master, the session and the ConversationDao in that order, and each later operation
 * goes through that one DAO.
 */
package com.fenrirex.tanma.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenrirex.tanma.gen.ConversationDao;
import com.fenrirex.tanma.gen.DaoMaster;
import com.fenrirex.tanma.gen.DaoSession;

import java.util.List;

public class DbController {
    private static DbController mDbController = null;
    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private SQLiteDatabase db;
    private ConversationDao mConversationDao;
    private Context context;

    public static DbController getInstance(Context context) {
        // The outer check avoids the lock once the instance exists. The inner check stops two
        // threads that both saw null from each building one. Only the first caller's context is
        // kept.
        if (mDbController == null) {
            synchronized (DbController.class) {
                if (mDbController == null)
                    mDbController = new DbController(context);
            }
        }
        return mDbController;
    }

    /**
     * The constructor is public, so calling it directly creates a separate helper and session
     * instead of the shared instance.
     */
    public DbController(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, "tanmaBase.db", null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        mConversationDao = mDaoSession.getConversationDao();
    }


    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "tanmaBase.db", null);
        }
        SQLiteDatabase db = mHelper.getReadableDatabase();
        return db;
    }
    private SQLiteDatabase getWritableDatabase(){
        // Recreates the helper if the field is null, so a database can still be opened.
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "tanmaBase.db", null);
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        return db;
    }

    public void update(Conversation conversation) {

    }

    public void insertOrReplace(Conversation conversation) {
        mConversationDao.insertOrReplace(conversation);
    }

    public long insert(Conversation conversation) {
        // Returns the row id that greenDAO assigns to the inserted entity.
        return mConversationDao.insert(conversation);
    }

    public List<Conversation> searchAll() {
        return mConversationDao.queryBuilder().list();
    }

    public void delete(String id) {
        // Removes every row with that conversation id in one SQL delete. Entities already loaded
        // through this session stay attached in its identity cache.
        mConversationDao.queryBuilder().where(ConversationDao.Properties.ConversationId.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

}

package com.fenrirex.tanma.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

/**
 * The app's greenDAO helper for tanmaBase.db. Unlike DaoMaster.DevOpenHelper it keeps the stored
 * rows on a schema upgrade: it only creates the tables that do not exist yet.
 */
public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " keeping data");
        // IF NOT EXISTS skips every table that already exists, so its rows survive. Such a table
        // also keeps its old columns unchanged.
        DaoMaster.createAllTables(db, true);
    }
}

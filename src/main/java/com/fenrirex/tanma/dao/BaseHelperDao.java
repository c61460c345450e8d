/*
 * Wraps one MySqlLiteDataBaseOpenHelper made from the given Context, and addData asks that helper
 * for a writable database.
 */
package com.fenrirex.tanma.dao;

import android.content.ContentValues;
import android.content.Context;

/**
 * 实现数据库操作的dao类
 */
public class BaseHelperDao {
    private MySqlLiteDataBaseOpenHelper helper;

    public BaseHelperDao(Context context) {
        if (helper == null)
            helper = new MySqlLiteDataBaseOpenHelper(context);
    }
    public void addData(ContentValues values) {
        helper.getWritableDatabase();
    }
}

/*
 * A plain SQLiteOpenHelper at version 1 for the "tanmaBase.db" file name, the same name
 * DbController passes to its greenDAO helper. When Android first creates the database through this
 * helper, onCreate builds a conversation table with an autoincrement _id key and the seven columns
 * named by the constants below.
 */
package com.fenrirex.tanma.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public class MySqlLiteDataBaseOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "tanmaBase.db";
    private static final int VERSION = 1;
    //会话表
    private static final String conversationTable = "conversation";
    private static final String conversationTitle = "conversation_title";//群组中显示名称字段
    private static final String conversationNickName = "conversation_nick_name";//用户属于群组的昵称
    private static final String conversationImg = "conversation_img";//群图片
    private static final String conversationTime = "conversation_time";//聊天时间
    private static final String conversationType = "conversation_type";//聊天类型
    private static final String conversationUnReadNum = "conversation_unread_num";//未读数量
    private static final String conversationId = "conversation_id";//群ID
    public MySqlLiteDataBaseOpenHelper (Context context){
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建表
        String createConversationTable = "create table " + conversationTable + "(" +
                "_id integer primary key autoincrement" + ", " + conversationTitle + "," + conversationImg + "," + conversationTime + "," + conversationType + "," + conversationUnReadNum + "," + conversationId + "," + conversationNickName + ")";
                // The CREATE statement goes through the instrumentation wrapper's execSQL against
                // the database passed in, rather than calling db.execSQL directly.
                NBSSQLiteInstrumentation.execSQL(db, createConversationTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}

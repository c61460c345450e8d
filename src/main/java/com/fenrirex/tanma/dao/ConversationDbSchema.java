/*
 * Gathers the name of the conversation database table and seven of its column names as string
 * constants in nested static classes. Code building queries can then refer to
 * ConversationTable.NAME and ConversationTable.Cols instead of repeating the literals.
 */
package com.fenrirex.tanma.dao;

/**
 * Holds only static constants and no state. Fields of Conversation such as userId have no column
 * constant here.
 */
public class ConversationDbSchema {
    /**
     * 表
     */
    public static final class ConversationTable {
        //数据库表的名称
        public static final String NAME = "conversation";
        /**
         * 表的列
         */
        public static final class Cols {
            //会话的id
            public static final String CONVERSATION_ID = "conversation_id";
            //会话的标题
            public static final String CONVERSATION_TITLE = "conversation_title";
            //会话的图片
            public static final String CONVERSATION_IMG = "conversation_img";
            //会话的时间
            public static final String CONVERSATION_TIME = "conversation_time";
            //会话的类型
            public static final String CONVERSATION_TYPE = "conversation_type";
            //会话的未读消息数量
            public static final String UNREAD_MESSAGE_NUM = "conversation_unread_num";
            //会话的昵称
            public static final String NICK_NAME = "conversation_nick_name";

        }
    }
}

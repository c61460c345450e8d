/*
 * Maps ChatRecord objects to and from rows of the SQLite table CHAT_RECORD through greenDAO's
 * AbstractDao, with a Long row id as the key. Properties fixes each field's ordinal and column
 * name, and createTable lays out the columns in that same order. The two bindValues methods write
 * an entity into a prepared statement at parameter index ordinal+1, and readKey and both
 * readEntity methods read it back from a cursor at offset+ordinal. The id lives in _id, is left
 * unbound when null so SQLite assigns one, and is copied back onto the entity by
 * updateKeyAfterInsert. Adding or moving a column means changing the property table, the CREATE
 * statement, both binders and both readers together.
 */
package com.fenrirex.tanma.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenrirex.tanma.dao.ChatRecord;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_RECORD".
*/
public class ChatRecordDao extends AbstractDao<ChatRecord, Long> {

    /**
     * The table name also appears as literal quoted text inside the SQL built by createTable and
     * dropTable, so renaming it here alone would leave those statements pointing at the old table.
     */
    public static final String TABLENAME = "CHAT_RECORD";

    /**
     * Properties of entity ChatRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes (ordinal, Java type, property name, primary-key flag, column name).
         * The ordinal is the column's position relative to the cursor offset and is one less than
         * its statement parameter index. Id is the only property flagged as primary key, and its
         * column is "_id" rather than an upper-cased form of the name.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property ChatGroupId = new Property(2, String.class, "chatGroupId", false, "CHAT_GROUP_ID");
        public final static Property FromId = new Property(3, String.class, "fromId", false, "FROM_ID");
        public final static Property ChatType = new Property(4, String.class, "chatType", false, "CHAT_TYPE");
        public final static Property Message = new Property(5, String.class, "message", false, "MESSAGE");
        public final static Property Nickname = new Property(6, String.class, "nickname", false, "NICKNAME");
        public final static Property AvatarUrl = new Property(7, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property Ctime = new Property(8, String.class, "ctime", false, "CTIME");
        public final static Property MessageId = new Property(9, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property QuestionTitle = new Property(10, String.class, "questionTitle", false, "QUESTION_TITLE");
        /**
         * Money, count and sequence values in this table are declared String and stored as TEXT,
         * so sorting a query on such a property compares text, not numbers: "9" sorts after "10".
         */
        public final static Property QuestionMoney = new Property(11, String.class, "questionMoney", false, "QUESTION_MONEY");
        public final static Property QuestionImg = new Property(12, String.class, "questionImg", false, "QUESTION_IMG");
        public final static Property QuestionLooksNum = new Property(13, String.class, "questionLooksNum", false, "QUESTION_LOOKS_NUM");
        public final static Property QuestionSolveNum = new Property(14, String.class, "questionSolveNum", false, "QUESTION_SOLVE_NUM");
        public final static Property QuestionSequence = new Property(15, String.class, "questionSequence", false, "QUESTION_SEQUENCE");
        public final static Property QuestionIsDel = new Property(16, String.class, "questionIsDel", false, "QUESTION_IS_DEL");
        /**
         * Although the name suggests uniqueness, the CREATE statement puts no UNIQUE constraint on
         * this column, so two rows with the same value are both accepted.
         */
        public final static Property MessageUniquenessId = new Property(17, String.class, "messageUniquenessId", false, "MESSAGE_UNIQUENESS_ID");
        public final static Property MessageEndMessageType = new Property(18, String.class, "messageEndMessageType", false, "MESSAGE_END_MESSAGE_TYPE");
        public final static Property MessageHead = new Property(19, String.class, "messageHead", false, "MESSAGE_HEAD");
        public final static Property MessageName = new Property(20, String.class, "messageName", false, "MESSAGE_NAME");
        public final static Property LinkUrl = new Property(21, String.class, "linkUrl", false, "LINK_URL");
        public final static Property LinkImgUrl = new Property(22, String.class, "linkImgUrl", false, "LINK_IMG_URL");
        public final static Property LinkTitle = new Property(23, String.class, "linkTitle", false, "LINK_TITLE");
        public final static Property LinkRemarkContent = new Property(24, String.class, "linkRemarkContent", false, "LINK_REMARK_CONTENT");
        public final static Property LinkRemarkLooksNum = new Property(25, String.class, "linkRemarkLooksNum", false, "LINK_REMARK_LOOKS_NUM");
        public final static Property LinkAgreeNum = new Property(26, String.class, "linkAgreeNum", false, "LINK_AGREE_NUM");
        public final static Property DisclosureTitle = new Property(27, String.class, "disclosureTitle", false, "DISCLOSURE_TITLE");
        public final static Property DisclosureDimImg = new Property(28, String.class, "disclosureDimImg", false, "DISCLOSURE_DIM_IMG");
        public final static Property DisclosureLookNum = new Property(29, String.class, "disclosureLookNum", false, "DISCLOSURE_LOOK_NUM");
        public final static Property DisclosureBeOfUseNum = new Property(30, String.class, "disclosureBeOfUseNum", false, "DISCLOSURE_BE_OF_USE_NUM");
        public final static Property AgreeCountNum = new Property(31, String.class, "agreeCountNum", false, "AGREE_COUNT_NUM");
        public final static Property AgreeState = new Property(32, String.class, "agreeState", false, "AGREE_STATE");
        public final static Property ReplyNickName = new Property(33, String.class, "replyNickName", false, "REPLY_NICK_NAME");
        public final static Property ReplySeq = new Property(34, String.class, "replySeq", false, "REPLY_SEQ");
        public final static Property ReplyContent = new Property(35, String.class, "replyContent", false, "REPLY_CONTENT");
        /**
         * IsSelected is the only boolean property and is a primitive, so it can never be null. It
         * is stored in an INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property IsSelected = new Property(36, boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property CollectTitle = new Property(37, String.class, "collectTitle", false, "COLLECT_TITLE");
        public final static Property CollectMoney = new Property(38, String.class, "collectMoney", false, "COLLECT_MONEY");
        public final static Property CollectNum = new Property(39, String.class, "collectNum", false, "COLLECT_NUM");
        public final static Property CollectAnswerNum = new Property(40, String.class, "collectAnswerNum", false, "COLLECT_ANSWER_NUM");
        public final static Property CollectImage = new Property(41, String.class, "collectImage", false, "COLLECT_IMAGE");
        /**
         * The underscore names are kept exactly as they are because the binders and readers call
         * accessors spelled the same way, such as getReservation_title and setReservation_title.
         */
        public final static Property Reservation_title = new Property(42, String.class, "reservation_title", false, "RESERVATION_TITLE");
        public final static Property Reservation_detail = new Property(43, String.class, "reservation_detail", false, "RESERVATION_DETAIL");
        /**
         * These three int properties are primitives, which is why their columns are INTEGER NOT
         * NULL and why the binders write them without a null check.
         */
        public final static Property Reservation_money = new Property(44, int.class, "reservation_money", false, "RESERVATION_MONEY");
        public final static Property Reservation_buy_num = new Property(45, int.class, "reservation_buy_num", false, "RESERVATION_BUY_NUM");
        public final static Property Reservation_looks_num = new Property(46, int.class, "reservation_looks_num", false, "RESERVATION_LOOKS_NUM");
        /**
         * This is the last ordinal, 47, so there are 48 properties in all. Statement parameters
         * therefore run from 1 to 48 and cursor columns from offset+0 to offset+47.
         */
        public final static Property Reservation_deduction_money = new Property(47, String.class, "reservation_deduction_money", false, "RESERVATION_DEDUCTION_MONEY");
    }


    /**
     * The DaoConfig carries the database and the table's column metadata. This form attaches no
     * DaoSession.
     */
    public ChatRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also keeps the DaoSession that owns this DAO, so the superclass can reach it.
     */
    public ChatRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists set to true yields CREATE TABLE IF NOT EXISTS "CHAT_RECORD"
        // (...). Running it against an existing table then does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order matches the Properties ordinals 0 to 47, which both readers depend on.
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so an insert that
        // leaves it NULL gets a fresh id. NOT NULL is placed only on the four columns backed by
        // primitives.
        String sql = "CREATE TABLE " + constraint + "\"CHAT_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CHAT_GROUP_ID\" TEXT," + // 2: chatGroupId
                "\"FROM_ID\" TEXT," + // 3: fromId
                "\"CHAT_TYPE\" TEXT," + // 4: chatType
                "\"MESSAGE\" TEXT," + // 5: message
                "\"NICKNAME\" TEXT," + // 6: nickname
                "\"AVATAR_URL\" TEXT," + // 7: avatarUrl
                "\"CTIME\" TEXT," + // 8: ctime
                "\"MESSAGE_ID\" TEXT," + // 9: messageId
                "\"QUESTION_TITLE\" TEXT," + // 10: questionTitle
                "\"QUESTION_MONEY\" TEXT," + // 11: questionMoney
                "\"QUESTION_IMG\" TEXT," + // 12: questionImg
                "\"QUESTION_LOOKS_NUM\" TEXT," + // 13: questionLooksNum
                "\"QUESTION_SOLVE_NUM\" TEXT," + // 14: questionSolveNum
                "\"QUESTION_SEQUENCE\" TEXT," + // 15: questionSequence
                "\"QUESTION_IS_DEL\" TEXT," + // 16: questionIsDel
                "\"MESSAGE_UNIQUENESS_ID\" TEXT," + // 17: messageUniquenessId
                "\"MESSAGE_END_MESSAGE_TYPE\" TEXT," + // 18: messageEndMessageType
                "\"MESSAGE_HEAD\" TEXT," + // 19: messageHead
                "\"MESSAGE_NAME\" TEXT," + // 20: messageName
                "\"LINK_URL\" TEXT," + // 21: linkUrl
                "\"LINK_IMG_URL\" TEXT," + // 22: linkImgUrl
                "\"LINK_TITLE\" TEXT," + // 23: linkTitle
                "\"LINK_REMARK_CONTENT\" TEXT," + // 24: linkRemarkContent
                "\"LINK_REMARK_LOOKS_NUM\" TEXT," + // 25: linkRemarkLooksNum
                "\"LINK_AGREE_NUM\" TEXT," + // 26: linkAgreeNum
                "\"DISCLOSURE_TITLE\" TEXT," + // 27: disclosureTitle
                "\"DISCLOSURE_DIM_IMG\" TEXT," + // 28: disclosureDimImg
                "\"DISCLOSURE_LOOK_NUM\" TEXT," + // 29: disclosureLookNum
                "\"DISCLOSURE_BE_OF_USE_NUM\" TEXT," + // 30: disclosureBeOfUseNum
                "\"AGREE_COUNT_NUM\" TEXT," + // 31: agreeCountNum
                "\"AGREE_STATE\" TEXT," + // 32: agreeState
                "\"REPLY_NICK_NAME\" TEXT," + // 33: replyNickName
                "\"REPLY_SEQ\" TEXT," + // 34: replySeq
                "\"REPLY_CONTENT\" TEXT," + // 35: replyContent
                "\"IS_SELECTED\" INTEGER NOT NULL ," + // 36: isSelected
                "\"COLLECT_TITLE\" TEXT," + // 37: collectTitle
                "\"COLLECT_MONEY\" TEXT," + // 38: collectMoney
                "\"COLLECT_NUM\" TEXT," + // 39: collectNum
                "\"COLLECT_ANSWER_NUM\" TEXT," + // 40: collectAnswerNum
                "\"COLLECT_IMAGE\" TEXT," + // 41: collectImage
                "\"RESERVATION_TITLE\" TEXT," + // 42: reservation_title
                "\"RESERVATION_DETAIL\" TEXT," + // 43: reservation_detail
                "\"RESERVATION_MONEY\" INTEGER NOT NULL ," + // 44: reservation_money
                "\"RESERVATION_BUY_NUM\" INTEGER NOT NULL ," + // 45: reservation_buy_num
                "\"RESERVATION_LOOKS_NUM\" INTEGER NOT NULL ," + // 46: reservation_looks_num
                "\"RESERVATION_DEDUCTION_MONEY\" TEXT);"; // 47: reservation_deduction_money
        // A raw SQLiteDatabase goes through the monitoring agent's wrapper
        if (!((Object) db instanceof SQLiteDatabase)) {
            // Any other Database implementation runs the statement through its own execSQL.
            db.execSQL(sql);
        } else {
            // Both branches run the same SQL text; they differ only in which execSQL receives it.
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists set to true gives DROP TABLE IF EXISTS "CHAT_RECORD"; with false,
        // dropping a missing table is an SQL error. Every stored row is lost, and only createTable
        // brings the table back.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_RECORD\"";
        // SQLiteDatabase is a final platform class that does not implement greenDAO's Database
        // interface, so a direct instanceof or cast from the Database type would not compile.
        // Widening to Object first makes both legal.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * This binder works with greenDAO's DatabaseStatement. Parameter indexes are 1-based, so each
     * index is the property ordinal plus one: userId, ordinal 1, goes to index 2. It must stay
     * identical, field for field, to the SQLiteStatement variant below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatRecord entity) {
        // A statement can be reused for many entities, so its bindings are cleared first. A field
        // that is null now is skipped below; without the clear it would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null Id is left unbound, so _id receives NULL and SQLite assigns the next rowid. A
        // non-null Id writes that exact key.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        // Each String field follows the same rule: a null value is skipped and stays NULL after
        // clearBindings, while a non-null value is bound at its ordinal plus one.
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
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(6, message);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(7, nickname);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(8, avatarUrl);
        }
 
        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(9, ctime);
        }
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            // messageId has ordinal 9, so it binds at index 10, matching column MESSAGE_ID in the
            // CREATE statement.
            stmt.bindString(10, messageId);
        }
 
        String questionTitle = entity.getQuestionTitle();
        if (questionTitle != null) {
            stmt.bindString(11, questionTitle);
        }
 
        String questionMoney = entity.getQuestionMoney();
        if (questionMoney != null) {
            stmt.bindString(12, questionMoney);
        }
 
        String questionImg = entity.getQuestionImg();
        if (questionImg != null) {
            stmt.bindString(13, questionImg);
        }
 
        String questionLooksNum = entity.getQuestionLooksNum();
        if (questionLooksNum != null) {
            stmt.bindString(14, questionLooksNum);
        }
 
        String questionSolveNum = entity.getQuestionSolveNum();
        if (questionSolveNum != null) {
            stmt.bindString(15, questionSolveNum);
        }
 
        String questionSequence = entity.getQuestionSequence();
        if (questionSequence != null) {
            stmt.bindString(16, questionSequence);
        }
 
        String questionIsDel = entity.getQuestionIsDel();
        if (questionIsDel != null) {
            stmt.bindString(17, questionIsDel);
        }
 
        String messageUniquenessId = entity.getMessageUniquenessId();
        if (messageUniquenessId != null) {
            stmt.bindString(18, messageUniquenessId);
        }
 
        String messageEndMessageType = entity.getMessageEndMessageType();
        if (messageEndMessageType != null) {
            stmt.bindString(19, messageEndMessageType);
        }
 
        String messageHead = entity.getMessageHead();
        if (messageHead != null) {
            stmt.bindString(20, messageHead);
        }
 
        String messageName = entity.getMessageName();
        if (messageName != null) {
            stmt.bindString(21, messageName);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(22, linkUrl);
        }
 
        String linkImgUrl = entity.getLinkImgUrl();
        if (linkImgUrl != null) {
            stmt.bindString(23, linkImgUrl);
        }
 
        String linkTitle = entity.getLinkTitle();
        if (linkTitle != null) {
            stmt.bindString(24, linkTitle);
        }
 
        String linkRemarkContent = entity.getLinkRemarkContent();
        if (linkRemarkContent != null) {
            stmt.bindString(25, linkRemarkContent);
        }
 
        String linkRemarkLooksNum = entity.getLinkRemarkLooksNum();
        if (linkRemarkLooksNum != null) {
            stmt.bindString(26, linkRemarkLooksNum);
        }
 
        String linkAgreeNum = entity.getLinkAgreeNum();
        if (linkAgreeNum != null) {
            stmt.bindString(27, linkAgreeNum);
        }
 
        String disclosureTitle = entity.getDisclosureTitle();
        if (disclosureTitle != null) {
            stmt.bindString(28, disclosureTitle);
        }
 
        String disclosureDimImg = entity.getDisclosureDimImg();
        if (disclosureDimImg != null) {
            stmt.bindString(29, disclosureDimImg);
        }
 
        String disclosureLookNum = entity.getDisclosureLookNum();
        if (disclosureLookNum != null) {
            stmt.bindString(30, disclosureLookNum);
        }
 
        String disclosureBeOfUseNum = entity.getDisclosureBeOfUseNum();
        if (disclosureBeOfUseNum != null) {
            stmt.bindString(31, disclosureBeOfUseNum);
        }
 
        String agreeCountNum = entity.getAgreeCountNum();
        if (agreeCountNum != null) {
            stmt.bindString(32, agreeCountNum);
        }
 
        String agreeState = entity.getAgreeState();
        if (agreeState != null) {
            stmt.bindString(33, agreeState);
        }
 
        String replyNickName = entity.getReplyNickName();
        if (replyNickName != null) {
            stmt.bindString(34, replyNickName);
        }
 
        String replySeq = entity.getReplySeq();
        if (replySeq != null) {
            stmt.bindString(35, replySeq);
        }
 
        String replyContent = entity.getReplyContent();
        if (replyContent != null) {
            stmt.bindString(36, replyContent);
        }
        // isSelected is bound unconditionally, because the primitive cannot be null and the column
        // is NOT NULL. It is stored as 1 for true and 0 for false, and the readers turn any
        // non-zero value back into true.
        stmt.bindLong(37, entity.getIsSelected() ? 1L: 0L);
 
        String collectTitle = entity.getCollectTitle();
        if (collectTitle != null) {
            stmt.bindString(38, collectTitle);
        }
 
        String collectMoney = entity.getCollectMoney();
        if (collectMoney != null) {
            stmt.bindString(39, collectMoney);
        }
 
        String collectNum = entity.getCollectNum();
        if (collectNum != null) {
            stmt.bindString(40, collectNum);
        }
 
        String collectAnswerNum = entity.getCollectAnswerNum();
        if (collectAnswerNum != null) {
            stmt.bindString(41, collectAnswerNum);
        }
 
        String collectImage = entity.getCollectImage();
        if (collectImage != null) {
            stmt.bindString(42, collectImage);
        }
 
        String reservation_title = entity.getReservation_title();
        if (reservation_title != null) {
            stmt.bindString(43, reservation_title);
        }
 
        String reservation_detail = entity.getReservation_detail();
        if (reservation_detail != null) {
            stmt.bindString(44, reservation_detail);
        }
        // The three int fields are always bound, each widened to long for bindLong; for example,
        // 250 is stored as 250. These are NOT NULL columns, so skipping them would make the
        // statement violate the constraint.
        stmt.bindLong(45, entity.getReservation_money());
        stmt.bindLong(46, entity.getReservation_buy_num());
        stmt.bindLong(47, entity.getReservation_looks_num());
 
        // reservation_deduction_money has ordinal 47 and takes index 48, the highest parameter. A
        // new column would need index 49 here and in the other binder.
        String reservation_deduction_money = entity.getReservation_deduction_money();
        if (reservation_deduction_money != null) {
            stmt.bindString(48, reservation_deduction_money);
        }
    }

    /**
     * This is the same mapping written against the platform
     * android.database.sqlite.SQLiteStatement instead of greenDAO's wrapper. Every index and null
     * rule must match the DatabaseStatement version, or rows written through the two paths would
     * differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatRecord entity) {
        // The bindings are cleared for the same reason as above: a reused statement would
        // otherwise carry over the last entity's values into the null fields skipped below.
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
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(6, message);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(7, nickname);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(8, avatarUrl);
        }
 
        String ctime = entity.getCtime();
        if (ctime != null) {
            stmt.bindString(9, ctime);
        }
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(10, messageId);
        }
 
        String questionTitle = entity.getQuestionTitle();
        if (questionTitle != null) {
            stmt.bindString(11, questionTitle);
        }
 
        String questionMoney = entity.getQuestionMoney();
        if (questionMoney != null) {
            stmt.bindString(12, questionMoney);
        }
 
        String questionImg = entity.getQuestionImg();
        if (questionImg != null) {
            stmt.bindString(13, questionImg);
        }
 
        String questionLooksNum = entity.getQuestionLooksNum();
        if (questionLooksNum != null) {
            stmt.bindString(14, questionLooksNum);
        }
 
        String questionSolveNum = entity.getQuestionSolveNum();
        if (questionSolveNum != null) {
            stmt.bindString(15, questionSolveNum);
        }
 
        String questionSequence = entity.getQuestionSequence();
        if (questionSequence != null) {
            stmt.bindString(16, questionSequence);
        }
 
        String questionIsDel = entity.getQuestionIsDel();
        if (questionIsDel != null) {
            stmt.bindString(17, questionIsDel);
        }
 
        String messageUniquenessId = entity.getMessageUniquenessId();
        if (messageUniquenessId != null) {
            stmt.bindString(18, messageUniquenessId);
        }
 
        String messageEndMessageType = entity.getMessageEndMessageType();
        if (messageEndMessageType != null) {
            stmt.bindString(19, messageEndMessageType);
        }
 
        String messageHead = entity.getMessageHead();
        if (messageHead != null) {
            stmt.bindString(20, messageHead);
        }
 
        String messageName = entity.getMessageName();
        if (messageName != null) {
            stmt.bindString(21, messageName);
        }
 
        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(22, linkUrl);
        }
 
        String linkImgUrl = entity.getLinkImgUrl();
        if (linkImgUrl != null) {
            stmt.bindString(23, linkImgUrl);
        }
 
        String linkTitle = entity.getLinkTitle();
        if (linkTitle != null) {
            stmt.bindString(24, linkTitle);
        }
 
        String linkRemarkContent = entity.getLinkRemarkContent();
        if (linkRemarkContent != null) {
            stmt.bindString(25, linkRemarkContent);
        }
 
        String linkRemarkLooksNum = entity.getLinkRemarkLooksNum();
        if (linkRemarkLooksNum != null) {
            stmt.bindString(26, linkRemarkLooksNum);
        }
 
        String linkAgreeNum = entity.getLinkAgreeNum();
        if (linkAgreeNum != null) {
            stmt.bindString(27, linkAgreeNum);
        }
 
        String disclosureTitle = entity.getDisclosureTitle();
        if (disclosureTitle != null) {
            stmt.bindString(28, disclosureTitle);
        }
 
        String disclosureDimImg = entity.getDisclosureDimImg();
        if (disclosureDimImg != null) {
            stmt.bindString(29, disclosureDimImg);
        }
 
        String disclosureLookNum = entity.getDisclosureLookNum();
        if (disclosureLookNum != null) {
            stmt.bindString(30, disclosureLookNum);
        }
 
        String disclosureBeOfUseNum = entity.getDisclosureBeOfUseNum();
        if (disclosureBeOfUseNum != null) {
            stmt.bindString(31, disclosureBeOfUseNum);
        }
 
        String agreeCountNum = entity.getAgreeCountNum();
        if (agreeCountNum != null) {
            stmt.bindString(32, agreeCountNum);
        }
 
        String agreeState = entity.getAgreeState();
        if (agreeState != null) {
            stmt.bindString(33, agreeState);
        }
 
        String replyNickName = entity.getReplyNickName();
        if (replyNickName != null) {
            stmt.bindString(34, replyNickName);
        }
 
        String replySeq = entity.getReplySeq();
        if (replySeq != null) {
            stmt.bindString(35, replySeq);
        }
 
        String replyContent = entity.getReplyContent();
        if (replyContent != null) {
            stmt.bindString(36, replyContent);
        }
        // As in the other binder, the boolean becomes 1L or 0L at index 37, which is ordinal 36
        // plus one.
        stmt.bindLong(37, entity.getIsSelected() ? 1L: 0L);
 
        String collectTitle = entity.getCollectTitle();
        if (collectTitle != null) {
            stmt.bindString(38, collectTitle);
        }
 
        String collectMoney = entity.getCollectMoney();
        if (collectMoney != null) {
            stmt.bindString(39, collectMoney);
        }
 
        String collectNum = entity.getCollectNum();
        if (collectNum != null) {
            stmt.bindString(40, collectNum);
        }
 
        String collectAnswerNum = entity.getCollectAnswerNum();
        if (collectAnswerNum != null) {
            stmt.bindString(41, collectAnswerNum);
        }
 
        String collectImage = entity.getCollectImage();
        if (collectImage != null) {
            stmt.bindString(42, collectImage);
        }
 
        String reservation_title = entity.getReservation_title();
        if (reservation_title != null) {
            stmt.bindString(43, reservation_title);
        }
 
        String reservation_detail = entity.getReservation_detail();
        if (reservation_detail != null) {
            stmt.bindString(44, reservation_detail);
        }
        // These are the three NOT NULL int columns, always bound at indexes 45 to 47.
        stmt.bindLong(45, entity.getReservation_money());
        stmt.bindLong(46, entity.getReservation_buy_num());
        stmt.bindLong(47, entity.getReservation_looks_num());
 
        String reservation_deduction_money = entity.getReservation_deduction_money();
        if (reservation_deduction_money != null) {
            stmt.bindString(48, reservation_deduction_money);
        }
    }

    /**
     * readKey reads only the id column, at the cursor position given by offset. The offset lets
     * this entity's columns start partway into a wider row; for example, with offset 10 the id is
     * read from cursor column 10.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Id has ordinal 0, so it sits at offset+0. A NULL _id yields a Java null rather than
        // whatever getLong would return for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatRecord readEntity(Cursor cursor, int offset) {
        // The arguments are built in ordinal order, so the ChatRecord constructor's parameter
        // order must match the column order exactly. Each nullable column is tested with isNull
        // first, so a NULL column becomes Java null. As an example, with offset 5 the isSelected
        // value is read from cursor column 41, which is 5 + 36.
        ChatRecord entity = new ChatRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chatGroupId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fromId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // chatType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // message
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nickname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // avatarUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ctime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // messageId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // questionTitle
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // questionMoney
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // questionImg
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // questionLooksNum
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // questionSolveNum
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // questionSequence
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // questionIsDel
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // messageUniquenessId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // messageEndMessageType
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // messageHead
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // messageName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // linkUrl
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // linkImgUrl
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // linkTitle
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // linkRemarkContent
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // linkRemarkLooksNum
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // linkAgreeNum
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // disclosureTitle
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // disclosureDimImg
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // disclosureLookNum
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // disclosureBeOfUseNum
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // agreeCountNum
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // agreeState
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // replyNickName
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // replySeq
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // replyContent
            cursor.getShort(offset + 36) != 0, // isSelected
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // collectTitle
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // collectMoney
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // collectNum
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // collectAnswerNum
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // collectImage
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // reservation_title
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // reservation_detail
            cursor.getInt(offset + 44), // reservation_money
            cursor.getInt(offset + 45), // reservation_buy_num
            cursor.getInt(offset + 46), // reservation_looks_num
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47) // reservation_deduction_money
        );
        // A new ChatRecord is built on every call; this method does no caching or reuse of its
        // own.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatRecord entity, int offset) {
        // This variant refills an existing entity in place instead of allocating one. It
        // overwrites every field, including Id, in the same ordinal order and with the same null
        // handling as the constructor-based reader.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChatGroupId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFromId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChatType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNickname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAvatarUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCtime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMessageId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQuestionTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQuestionMoney(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQuestionImg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setQuestionLooksNum(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setQuestionSolveNum(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setQuestionSequence(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setQuestionIsDel(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMessageUniquenessId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMessageEndMessageType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMessageHead(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMessageName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLinkUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLinkImgUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLinkTitle(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLinkRemarkContent(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLinkRemarkLooksNum(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setLinkAgreeNum(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDisclosureTitle(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDisclosureDimImg(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDisclosureLookNum(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDisclosureBeOfUseNum(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setAgreeCountNum(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setAgreeState(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setReplyNickName(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setReplySeq(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setReplyContent(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // The stored 1 or 0 is turned back into a boolean by comparing with zero: 1 gives true, 0
        // gives false, and any other non-zero value also gives true.
        entity.setIsSelected(cursor.getShort(offset + 36) != 0);
        entity.setCollectTitle(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setCollectMoney(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setCollectNum(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setCollectAnswerNum(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setCollectImage(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setReservation_title(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setReservation_detail(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        // The int columns are read without an isNull check because createTable declares them NOT
        // NULL.
        entity.setReservation_money(cursor.getInt(offset + 44));
        entity.setReservation_buy_num(cursor.getInt(offset + 45));
        entity.setReservation_looks_num(cursor.getInt(offset + 46));
        entity.setReservation_deduction_money(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatRecord entity, long rowId) {
        // After an insert, rowId is the new row's id. Writing it onto the entity makes hasKey
        // return true, so later updates or deletes of the same object address this row. It is
        // returned boxed as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatRecord entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ChatRecord entity) {
        // Unlike getKey, this dereferences the argument without a check, so it needs a non-null
        // entity. It returns false for an entity whose id is null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can be updated in place, so
        // update calls are allowed for ChatRecord rows.
        return true;
    }
    
}

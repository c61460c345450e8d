/*
 * Maps AskRecord entities to and from the ASK_RECORD SQLite table for greenDAO's AbstractDao,
 * which drives inserts, updates and loads by calling the hooks defined here. Properties fixes each
 * field's ordinal and column name, and createTable builds its DDL in that same order. Both
 * bindValues overloads write an entity into a prepared statement at parameter ordinal plus one,
 * and both readEntity overloads read a cursor at offset plus ordinal. The six StringConverter
 * fields turn list-valued fields into one TEXT value on the way in and back into lists on the way
 * out. Adding or moving a column means changing all of these places together, including the order
 * of the AskRecord constructor arguments.
 */
package com.fenrirex.tanma.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.fenrirex.tanma.dao.AskRecord;
import com.fenrirex.tanma.dao.StringConverter;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ASK_RECORD".
*/
public class AskRecordDao extends AbstractDao<AskRecord, Long> {

    /**
     * Table name that greenDAO uses when it builds its own SQL for this DAO. It must equal the
     * quoted name hard-coded in createTable and dropTable, because those methods write their SQL
     * text directly instead of reading this constant.
     */
    public static final String TABLENAME = "ASK_RECORD";

    /**
     * Properties of entity AskRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, the Java type, the field name, the primary-key flag and
         * the column name. readEntity reads a field at offset + ordinal, and bindValues binds it
         * at ordinal + 1. Id is the only entry flagged as primary key, and it maps to the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property AskTitle = new Property(2, String.class, "askTitle", false, "ASK_TITLE");
        public final static Property AskContent = new Property(3, String.class, "askContent", false, "ASK_CONTENT");
        /**
         * AskMoney, like every amount column here, is a String stored as TEXT through bindString,
         * so this DAO does no numeric conversion. A query condition or ordering on it compares
         * strings; for example, "9" sorts after "10".
         */
        public final static Property AskMoney = new Property(4, String.class, "askMoney", false, "ASK_MONEY");
        /**
         * The five boolean properties (ordinals 5, 6, 7, 31 and 32) are the only columns declared
         * NOT NULL. bindValues binds them on every call as 1 or 0, and readEntity treats any
         * nonzero stored value as true.
         */
        public final static Property AskSwitchHomeVisible = new Property(5, boolean.class, "askSwitchHomeVisible", false, "ASK_SWITCH_HOME_VISIBLE");
        public final static Property AskSwitchResult = new Property(6, boolean.class, "askSwitchResult", false, "ASK_SWITCH_RESULT");
        public final static Property AskSwitchQuestion = new Property(7, boolean.class, "askSwitchQuestion", false, "ASK_SWITCH_QUESTION");
        public final static Property RemarkHttp = new Property(8, String.class, "remarkHttp", false, "REMARK_HTTP");
        public final static Property RemarkContent = new Property(9, String.class, "remarkContent", false, "REMARK_CONTENT");
        public final static Property RemarkSelectGroupId = new Property(10, String.class, "remarkSelectGroupId", false, "REMARK_SELECT_GROUP_ID");
        public final static Property RemarkSelectGroupName = new Property(11, String.class, "remarkSelectGroupName", false, "REMARK_SELECT_GROUP_NAME");
        public final static Property RemarkSelectGroupImageUrl = new Property(12, String.class, "remarkSelectGroupImageUrl", false, "REMARK_SELECT_GROUP_IMAGE_URL");
        public final static Property RemarkSelectGroupDesc = new Property(13, String.class, "remarkSelectGroupDesc", false, "REMARK_SELECT_GROUP_DESC");
        public final static Property DisclosureContent = new Property(14, String.class, "disclosureContent", false, "DISCLOSURE_CONTENT");
        public final static Property DisclosureMoney = new Property(15, String.class, "disclosureMoney", false, "DISCLOSURE_MONEY");
        public final static Property DisclosureSelectGroupId = new Property(16, String.class, "disclosureSelectGroupId", false, "DISCLOSURE_SELECT_GROUP_ID");
        public final static Property DisclosureSelectGroupName = new Property(17, String.class, "disclosureSelectGroupName", false, "DISCLOSURE_SELECT_GROUP_NAME");
        public final static Property DisclosureSelectGroupImageUrl = new Property(18, String.class, "disclosureSelectGroupImageUrl", false, "DISCLOSURE_SELECT_GROUP_IMAGE_URL");
        public final static Property DisclosureGaussianImgUrl = new Property(19, String.class, "disclosureGaussianImgUrl", false, "DISCLOSURE_GAUSSIAN_IMG_URL");
        public final static Property DisclosureSelectImageUrl = new Property(20, String.class, "disclosureSelectImageUrl", false, "DISCLOSURE_SELECT_IMAGE_URL");
        public final static Property DisclosureSelectGroupDesc = new Property(21, String.class, "disclosureSelectGroupDesc", false, "DISCLOSURE_SELECT_GROUP_DESC");
        /**
         * Declared as String.class although the entity holds a List<String>. The type describes
         * the stored TEXT that askImageListConverter produces, so a QueryBuilder condition on this
         * property compares against that converted string, not against list elements.
         * DisclosureImageList, CollectImageList, SearchHistory, ShareImageList and
         * ShareImagePathList work the same way.
         */
        public final static Property AskImageList = new Property(22, String.class, "askImageList", false, "ASK_IMAGE_LIST");
        public final static Property DisclosureImageList = new Property(23, String.class, "disclosureImageList", false, "DISCLOSURE_IMAGE_LIST");
        public final static Property DisclosureImageStr = new Property(24, String.class, "disclosureImageStr", false, "DISCLOSURE_IMAGE_STR");
        public final static Property SelectDisclosureMoney = new Property(25, String.class, "selectDisclosureMoney", false, "SELECT_DISCLOSURE_MONEY");
        public final static Property CollectTitle = new Property(26, String.class, "collectTitle", false, "COLLECT_TITLE");
        public final static Property CollectContent = new Property(27, String.class, "collectContent", false, "COLLECT_CONTENT");
        public final static Property CollectMoney = new Property(28, String.class, "collectMoney", false, "COLLECT_MONEY");
        public final static Property CollectPeopleNum = new Property(29, String.class, "collectPeopleNum", false, "COLLECT_PEOPLE_NUM");
        public final static Property CollectImageList = new Property(30, String.class, "collectImageList", false, "COLLECT_IMAGE_LIST");
        public final static Property CollectSwitchHomeVisible = new Property(31, boolean.class, "collectSwitchHomeVisible", false, "COLLECT_SWITCH_HOME_VISIBLE");
        public final static Property CollectSwitchQuestion = new Property(32, boolean.class, "collectSwitchQuestion", false, "COLLECT_SWITCH_QUESTION");
        public final static Property RemarkLink = new Property(33, String.class, "remarkLink", false, "REMARK_LINK");
        public final static Property AppointmentTitle = new Property(34, String.class, "appointmentTitle", false, "APPOINTMENT_TITLE");
        public final static Property AppointmentDescribe = new Property(35, String.class, "appointmentDescribe", false, "APPOINTMENT_DESCRIBE");
        public final static Property AppointmentPhone = new Property(36, String.class, "appointmentPhone", false, "APPOINTMENT_PHONE");
        public final static Property AppointmentAddress = new Property(37, String.class, "appointmentAddress", false, "APPOINTMENT_ADDRESS");
        public final static Property AppointmentMoney = new Property(38, String.class, "appointmentMoney", false, "APPOINTMENT_MONEY");
        public final static Property DeductionMoney = new Property(39, String.class, "deductionMoney", false, "DEDUCTION_MONEY");
        public final static Property AppointmentGroupName = new Property(40, String.class, "appointmentGroupName", false, "APPOINTMENT_GROUP_NAME");
        public final static Property AppointmentGroupId = new Property(41, String.class, "appointmentGroupId", false, "APPOINTMENT_GROUP_ID");
        /**
         * Latitude and Longitude are kept as text and pass through unchanged in both directions.
         * Whatever digits the entity holds are stored exactly, and any parsing or range check has
         * to happen before the value reaches this DAO.
         */
        public final static Property Latitude = new Property(42, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(43, String.class, "longitude", false, "LONGITUDE");
        public final static Property AppointmentInformationTitle = new Property(44, String.class, "appointmentInformationTitle", false, "APPOINTMENT_INFORMATION_TITLE");
        public final static Property AppointmentInformationPhone = new Property(45, String.class, "appointmentInformationPhone", false, "APPOINTMENT_INFORMATION_PHONE");
        public final static Property AppointmentInformationDetails = new Property(46, String.class, "appointmentInformationDetails", false, "APPOINTMENT_INFORMATION_DETAILS");
        public final static Property SearchHistory = new Property(47, String.class, "searchHistory", false, "SEARCH_HISTORY");
        public final static Property RemarkImageUrl = new Property(48, String.class, "remarkImageUrl", false, "REMARK_IMAGE_URL");
        public final static Property CollectLink = new Property(49, String.class, "collectLink", false, "COLLECT_LINK");
        public final static Property RemarkUpLoadImageStr = new Property(50, String.class, "remarkUpLoadImageStr", false, "REMARK_UP_LOAD_IMAGE_STR");
        public final static Property RemarkGaussianImgUrl = new Property(51, String.class, "remarkGaussianImgUrl", false, "REMARK_GAUSSIAN_IMG_URL");
        public final static Property ShareContent = new Property(52, String.class, "shareContent", false, "SHARE_CONTENT");
        public final static Property ShareImageList = new Property(53, String.class, "shareImageList", false, "SHARE_IMAGE_LIST");
        public final static Property ShareSelectGroupId = new Property(54, String.class, "shareSelectGroupId", false, "SHARE_SELECT_GROUP_ID");
        public final static Property ShareGroupName = new Property(55, String.class, "shareGroupName", false, "SHARE_GROUP_NAME");
        public final static Property ShareImagePathList = new Property(56, String.class, "shareImagePathList", false, "SHARE_IMAGE_PATH_LIST");
        /**
         * Uuid has the last ordinal, 57, so it is bound at parameter 58 and read at offset + 57. A
         * new property would take ordinal 58. It would then have to be appended in that position
         * in createTable, in both bindValues methods and in both readEntity methods.
         */
        public final static Property Uuid = new Property(57, String.class, "uuid", false, "UUID");
    };

    /**
     * There is one converter instance per list column, created with the DAO. Each is used both
     * when binding (convertToDatabaseValue) and when reading (convertToEntityProperty). A null
     * list never reaches a converter: bindValues leaves the parameter unbound, and readEntity
     * returns null for a NULL column.
     */
    private final StringConverter askImageListConverter = new StringConverter();
    private final StringConverter disclosureImageListConverter = new StringConverter();
    private final StringConverter collectImageListConverter = new StringConverter();
    private final StringConverter searchHistoryConverter = new StringConverter();
    private final StringConverter shareImageListConverter = new StringConverter();
    private final StringConverter shareImagePathListConverter = new StringConverter();

    /**
     * Builds the DAO from the DaoConfig alone and hands it to AbstractDao; no session is attached
     * in this form.
     */
    public AskRecordDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also passes the DaoSession to AbstractDao along with the
     * config.
     */
    public AskRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts CREATE TABLE IF NOT EXISTS "ASK_RECORD", which does
        // nothing when the table is already present. With false it is a plain CREATE TABLE, which
        // fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Property ordinal order, 0 to 57, as the trailing comments show.
        // _id is INTEGER PRIMARY KEY, which in SQLite makes it the rowid itself, so inserting NULL
        // there lets SQLite choose the key. The TEXT columns accept NULL, and bindValues relies on
        // that when it skips null fields.
        String sql = "CREATE TABLE " + constraint + "\"ASK_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"ASK_TITLE\" TEXT," + // 2: askTitle
                "\"ASK_CONTENT\" TEXT," + // 3: askContent
                "\"ASK_MONEY\" TEXT," + // 4: askMoney
                "\"ASK_SWITCH_HOME_VISIBLE\" INTEGER NOT NULL ," + // 5: askSwitchHomeVisible
                "\"ASK_SWITCH_RESULT\" INTEGER NOT NULL ," + // 6: askSwitchResult
                "\"ASK_SWITCH_QUESTION\" INTEGER NOT NULL ," + // 7: askSwitchQuestion
                "\"REMARK_HTTP\" TEXT," + // 8: remarkHttp
                "\"REMARK_CONTENT\" TEXT," + // 9: remarkContent
                "\"REMARK_SELECT_GROUP_ID\" TEXT," + // 10: remarkSelectGroupId
                "\"REMARK_SELECT_GROUP_NAME\" TEXT," + // 11: remarkSelectGroupName
                "\"REMARK_SELECT_GROUP_IMAGE_URL\" TEXT," + // 12: remarkSelectGroupImageUrl
                "\"REMARK_SELECT_GROUP_DESC\" TEXT," + // 13: remarkSelectGroupDesc
                "\"DISCLOSURE_CONTENT\" TEXT," + // 14: disclosureContent
                "\"DISCLOSURE_MONEY\" TEXT," + // 15: disclosureMoney
                "\"DISCLOSURE_SELECT_GROUP_ID\" TEXT," + // 16: disclosureSelectGroupId
                "\"DISCLOSURE_SELECT_GROUP_NAME\" TEXT," + // 17: disclosureSelectGroupName
                "\"DISCLOSURE_SELECT_GROUP_IMAGE_URL\" TEXT," + // 18: disclosureSelectGroupImageUrl
                "\"DISCLOSURE_GAUSSIAN_IMG_URL\" TEXT," + // 19: disclosureGaussianImgUrl
                "\"DISCLOSURE_SELECT_IMAGE_URL\" TEXT," + // 20: disclosureSelectImageUrl
                "\"DISCLOSURE_SELECT_GROUP_DESC\" TEXT," + // 21: disclosureSelectGroupDesc
                "\"ASK_IMAGE_LIST\" TEXT," + // 22: askImageList
                "\"DISCLOSURE_IMAGE_LIST\" TEXT," + // 23: disclosureImageList
                "\"DISCLOSURE_IMAGE_STR\" TEXT," + // 24: disclosureImageStr
                "\"SELECT_DISCLOSURE_MONEY\" TEXT," + // 25: selectDisclosureMoney
                "\"COLLECT_TITLE\" TEXT," + // 26: collectTitle
                "\"COLLECT_CONTENT\" TEXT," + // 27: collectContent
                "\"COLLECT_MONEY\" TEXT," + // 28: collectMoney
                "\"COLLECT_PEOPLE_NUM\" TEXT," + // 29: collectPeopleNum
                "\"COLLECT_IMAGE_LIST\" TEXT," + // 30: collectImageList
                "\"COLLECT_SWITCH_HOME_VISIBLE\" INTEGER NOT NULL ," + // 31: collectSwitchHomeVisible
                "\"COLLECT_SWITCH_QUESTION\" INTEGER NOT NULL ," + // 32: collectSwitchQuestion
                "\"REMARK_LINK\" TEXT," + // 33: remarkLink
                "\"APPOINTMENT_TITLE\" TEXT," + // 34: appointmentTitle
                "\"APPOINTMENT_DESCRIBE\" TEXT," + // 35: appointmentDescribe
                "\"APPOINTMENT_PHONE\" TEXT," + // 36: appointmentPhone
                "\"APPOINTMENT_ADDRESS\" TEXT," + // 37: appointmentAddress
                "\"APPOINTMENT_MONEY\" TEXT," + // 38: appointmentMoney
                "\"DEDUCTION_MONEY\" TEXT," + // 39: deductionMoney
                "\"APPOINTMENT_GROUP_NAME\" TEXT," + // 40: appointmentGroupName
                "\"APPOINTMENT_GROUP_ID\" TEXT," + // 41: appointmentGroupId
                "\"LATITUDE\" TEXT," + // 42: latitude
                "\"LONGITUDE\" TEXT," + // 43: longitude
                "\"APPOINTMENT_INFORMATION_TITLE\" TEXT," + // 44: appointmentInformationTitle
                "\"APPOINTMENT_INFORMATION_PHONE\" TEXT," + // 45: appointmentInformationPhone
                "\"APPOINTMENT_INFORMATION_DETAILS\" TEXT," + // 46: appointmentInformationDetails
                "\"SEARCH_HISTORY\" TEXT," + // 47: searchHistory
                "\"REMARK_IMAGE_URL\" TEXT," + // 48: remarkImageUrl
                "\"COLLECT_LINK\" TEXT," + // 49: collectLink
                "\"REMARK_UP_LOAD_IMAGE_STR\" TEXT," + // 50: remarkUpLoadImageStr
                "\"REMARK_GAUSSIAN_IMG_URL\" TEXT," + // 51: remarkGaussianImgUrl
                "\"SHARE_CONTENT\" TEXT," + // 52: shareContent
                "\"SHARE_IMAGE_LIST\" TEXT," + // 53: shareImageList
                "\"SHARE_SELECT_GROUP_ID\" TEXT," + // 54: shareSelectGroupId
                "\"SHARE_GROUP_NAME\" TEXT," + // 55: shareGroupName
                "\"SHARE_IMAGE_PATH_LIST\" TEXT," + // 56: shareImagePathList
                "\"UUID\" TEXT);"; // 57: uuid
        // SQLiteDatabase does not implement Database, so the cast through Object is what lets this
        // instanceof test and the cast below compile. A raw SQLiteDatabase handle runs the
        // statement through NBSSQLiteInstrumentation.execSQL; any other Database runs it with its
        // own execSQL. Both paths execute the same SQL text.
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this gives DROP TABLE IF EXISTS "ASK_RECORD", which is harmless when
        // the table is absent; with false, a missing table is an error. Either form removes every
        // stored AskRecord row together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASK_RECORD\"";
        // Same dispatch as in createTable. The Object cast allows the instanceof test, a raw
        // SQLiteDatabase goes through NBSSQLiteInstrumentation.execSQL, and other Database handles
        // run the SQL themselves.
        if ((Object) db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        } else {
            db.execSQL(sql);
        }
    }



    /**
     * Fills greenDAO's DatabaseStatement for this entity. Parameter n holds the property with
     * ordinal n - 1, matching the column order of the table. This overload must stay identical to
     * the SQLiteStatement overload below, so that a record is stored the same way whichever
     * statement type AbstractDao passes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AskRecord entity) {
        // A reused statement keeps each parameter's old value until it is cleared. Clearing first
        // makes every null field, which is skipped below, bind as NULL. For example, after a
        // record with askTitle "a" is bound, a second record with a null askTitle would otherwise
        // also be stored with "a".
        stmt.clearBindings();
 
        // A null Id leaves parameter 1 NULL, so SQLite assigns the next rowid and
        // updateKeyAfterInsert copies it back into the entity. A non-null Id is written as given,
        // so inserting an Id that already exists collides on the primary key unless the statement
        // replaces rows.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        // Every String field follows the same pattern: read the getter once, then bind only when
        // the value is non-null, at parameter ordinal + 1. For example, userId has ordinal 1 and
        // goes to parameter 2.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String askTitle = entity.getAskTitle();
        if (askTitle != null) {
            stmt.bindString(3, askTitle);
        }
 
        String askContent = entity.getAskContent();
        if (askContent != null) {
            stmt.bindString(4, askContent);
        }
 
        String askMoney = entity.getAskMoney();
        if (askMoney != null) {
            stmt.bindString(5, askMoney);
        }
        // Booleans are never skipped, because their columns are NOT NULL; true becomes 1 and false
        // becomes 0. Example: askSwitchHomeVisible true and askSwitchResult false bind 1 at
        // parameter 6 and 0 at parameter 7.
        stmt.bindLong(6, entity.getAskSwitchHomeVisible() ? 1L: 0L);
        stmt.bindLong(7, entity.getAskSwitchResult() ? 1L: 0L);
        stmt.bindLong(8, entity.getAskSwitchQuestion() ? 1L: 0L);
 
        String remarkHttp = entity.getRemarkHttp();
        if (remarkHttp != null) {
            stmt.bindString(9, remarkHttp);
        }
 
        String remarkContent = entity.getRemarkContent();
        if (remarkContent != null) {
            stmt.bindString(10, remarkContent);
        }
 
        String remarkSelectGroupId = entity.getRemarkSelectGroupId();
        if (remarkSelectGroupId != null) {
            stmt.bindString(11, remarkSelectGroupId);
        }
 
        String remarkSelectGroupName = entity.getRemarkSelectGroupName();
        if (remarkSelectGroupName != null) {
            stmt.bindString(12, remarkSelectGroupName);
        }
 
        String remarkSelectGroupImageUrl = entity.getRemarkSelectGroupImageUrl();
        if (remarkSelectGroupImageUrl != null) {
            stmt.bindString(13, remarkSelectGroupImageUrl);
        }
 
        String remarkSelectGroupDesc = entity.getRemarkSelectGroupDesc();
        if (remarkSelectGroupDesc != null) {
            stmt.bindString(14, remarkSelectGroupDesc);
        }
 
        String disclosureContent = entity.getDisclosureContent();
        if (disclosureContent != null) {
            stmt.bindString(15, disclosureContent);
        }
 
        String disclosureMoney = entity.getDisclosureMoney();
        if (disclosureMoney != null) {
            stmt.bindString(16, disclosureMoney);
        }
 
        String disclosureSelectGroupId = entity.getDisclosureSelectGroupId();
        if (disclosureSelectGroupId != null) {
            stmt.bindString(17, disclosureSelectGroupId);
        }
 
        String disclosureSelectGroupName = entity.getDisclosureSelectGroupName();
        if (disclosureSelectGroupName != null) {
            stmt.bindString(18, disclosureSelectGroupName);
        }
 
        String disclosureSelectGroupImageUrl = entity.getDisclosureSelectGroupImageUrl();
        if (disclosureSelectGroupImageUrl != null) {
            stmt.bindString(19, disclosureSelectGroupImageUrl);
        }
 
        String disclosureGaussianImgUrl = entity.getDisclosureGaussianImgUrl();
        if (disclosureGaussianImgUrl != null) {
            stmt.bindString(20, disclosureGaussianImgUrl);
        }
 
        String disclosureSelectImageUrl = entity.getDisclosureSelectImageUrl();
        if (disclosureSelectImageUrl != null) {
            stmt.bindString(21, disclosureSelectImageUrl);
        }
 
        String disclosureSelectGroupDesc = entity.getDisclosureSelectGroupDesc();
        if (disclosureSelectGroupDesc != null) {
            stmt.bindString(22, disclosureSelectGroupDesc);
        }
 
        List<String> askImageList = entity.getAskImageList();
        if (askImageList != null) {
            // The list is turned into one string by its own converter before binding. An empty but
            // non-null list still goes through the converter, so only a null list leaves the
            // column NULL; for a NULL column, readEntity gives back null rather than an empty
            // list.
            stmt.bindString(23, askImageListConverter.convertToDatabaseValue(askImageList));
        }
 
        List<String> disclosureImageList = entity.getDisclosureImageList();
        if (disclosureImageList != null) {
            stmt.bindString(24, disclosureImageListConverter.convertToDatabaseValue(disclosureImageList));
        }
 
        // disclosureImageStr is a plain String, unlike the converted disclosureImageList just
        // above, so it is bound exactly as held, at parameter 25.
        String disclosureImageStr = entity.getDisclosureImageStr();
        if (disclosureImageStr != null) {
            stmt.bindString(25, disclosureImageStr);
        }
 
        String selectDisclosureMoney = entity.getSelectDisclosureMoney();
        if (selectDisclosureMoney != null) {
            stmt.bindString(26, selectDisclosureMoney);
        }
 
        String collectTitle = entity.getCollectTitle();
        if (collectTitle != null) {
            stmt.bindString(27, collectTitle);
        }
 
        String collectContent = entity.getCollectContent();
        if (collectContent != null) {
            stmt.bindString(28, collectContent);
        }
 
        String collectMoney = entity.getCollectMoney();
        if (collectMoney != null) {
            stmt.bindString(29, collectMoney);
        }
 
        String collectPeopleNum = entity.getCollectPeopleNum();
        if (collectPeopleNum != null) {
            stmt.bindString(30, collectPeopleNum);
        }
 
        List<String> collectImageList = entity.getCollectImageList();
        if (collectImageList != null) {
            stmt.bindString(31, collectImageListConverter.convertToDatabaseValue(collectImageList));
        }
        // The two collect switches use parameters 32 and 33, matching ordinals 31 and 32. Like the
        // ask switches, they are bound on every call so the NOT NULL constraint holds.
        stmt.bindLong(32, entity.getCollectSwitchHomeVisible() ? 1L: 0L);
        stmt.bindLong(33, entity.getCollectSwitchQuestion() ? 1L: 0L);
 
        String remarkLink = entity.getRemarkLink();
        if (remarkLink != null) {
            stmt.bindString(34, remarkLink);
        }
 
        String appointmentTitle = entity.getAppointmentTitle();
        if (appointmentTitle != null) {
            stmt.bindString(35, appointmentTitle);
        }
 
        String appointmentDescribe = entity.getAppointmentDescribe();
        if (appointmentDescribe != null) {
            stmt.bindString(36, appointmentDescribe);
        }
 
        String appointmentPhone = entity.getAppointmentPhone();
        if (appointmentPhone != null) {
            stmt.bindString(37, appointmentPhone);
        }
 
        String appointmentAddress = entity.getAppointmentAddress();
        if (appointmentAddress != null) {
            stmt.bindString(38, appointmentAddress);
        }
 
        String appointmentMoney = entity.getAppointmentMoney();
        if (appointmentMoney != null) {
            stmt.bindString(39, appointmentMoney);
        }
 
        String deductionMoney = entity.getDeductionMoney();
        if (deductionMoney != null) {
            stmt.bindString(40, deductionMoney);
        }
 
        String appointmentGroupName = entity.getAppointmentGroupName();
        if (appointmentGroupName != null) {
            stmt.bindString(41, appointmentGroupName);
        }
 
        String appointmentGroupId = entity.getAppointmentGroupId();
        if (appointmentGroupId != null) {
            stmt.bindString(42, appointmentGroupId);
        }
 
        // latitude and longitude go to parameters 43 and 44 as strings, with no conversion, so the
        // stored text is exactly what the entity held.
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(43, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(44, longitude);
        }
 
        String appointmentInformationTitle = entity.getAppointmentInformationTitle();
        if (appointmentInformationTitle != null) {
            stmt.bindString(45, appointmentInformationTitle);
        }
 
        String appointmentInformationPhone = entity.getAppointmentInformationPhone();
        if (appointmentInformationPhone != null) {
            stmt.bindString(46, appointmentInformationPhone);
        }
 
        String appointmentInformationDetails = entity.getAppointmentInformationDetails();
        if (appointmentInformationDetails != null) {
            stmt.bindString(47, appointmentInformationDetails);
        }
 
        // searchHistory is a list field like the image lists and goes through
        // searchHistoryConverter. A null history leaves parameter 48 NULL.
        List<String> searchHistory = entity.getSearchHistory();
        if (searchHistory != null) {
            stmt.bindString(48, searchHistoryConverter.convertToDatabaseValue(searchHistory));
        }
 
        String remarkImageUrl = entity.getRemarkImageUrl();
        if (remarkImageUrl != null) {
            stmt.bindString(49, remarkImageUrl);
        }
 
        String collectLink = entity.getCollectLink();
        if (collectLink != null) {
            stmt.bindString(50, collectLink);
        }
 
        String remarkUpLoadImageStr = entity.getRemarkUpLoadImageStr();
        if (remarkUpLoadImageStr != null) {
            stmt.bindString(51, remarkUpLoadImageStr);
        }
 
        String remarkGaussianImgUrl = entity.getRemarkGaussianImgUrl();
        if (remarkGaussianImgUrl != null) {
            stmt.bindString(52, remarkGaussianImgUrl);
        }
 
        String shareContent = entity.getShareContent();
        if (shareContent != null) {
            stmt.bindString(53, shareContent);
        }
 
        List<String> shareImageList = entity.getShareImageList();
        if (shareImageList != null) {
            stmt.bindString(54, shareImageListConverter.convertToDatabaseValue(shareImageList));
        }
 
        String shareSelectGroupId = entity.getShareSelectGroupId();
        if (shareSelectGroupId != null) {
            stmt.bindString(55, shareSelectGroupId);
        }
 
        String shareGroupName = entity.getShareGroupName();
        if (shareGroupName != null) {
            stmt.bindString(56, shareGroupName);
        }
 
        // Parameter 57 holds ordinal 56. Its value comes from shareImagePathListConverter, a
        // separate instance from the one used for shareImageList at parameter 54.
        List<String> shareImagePathList = entity.getShareImagePathList();
        if (shareImagePathList != null) {
            stmt.bindString(57, shareImagePathListConverter.convertToDatabaseValue(shareImagePathList));
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            // uuid goes to parameter 58, which equals the column count. The statement AbstractDao
            // prepares for this table needs 58 placeholders in column order for these indices to
            // line up.
            stmt.bindString(58, uuid);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, written against Android's SQLiteStatement.
     * Every index, null check and converter call must match the other overload, so that an entity
     * is stored identically whichever overload AbstractDao calls.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AskRecord entity) {
        // Clearing serves the same purpose as in the other overload: a reused SQLiteStatement
        // keeps earlier bindings, and skipped null fields must end up NULL rather than holding a
        // previous entity's value.
        stmt.clearBindings();
 
        // For a new record, parameter 1 stays NULL so that SQLite assigns the key, exactly as in
        // the DatabaseStatement overload.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String askTitle = entity.getAskTitle();
        if (askTitle != null) {
            stmt.bindString(3, askTitle);
        }
 
        String askContent = entity.getAskContent();
        if (askContent != null) {
            stmt.bindString(4, askContent);
        }
 
        String askMoney = entity.getAskMoney();
        if (askMoney != null) {
            stmt.bindString(5, askMoney);
        }
        // Parameters 6 to 8 hold ordinals 5 to 7: 1L for true and 0L for false, bound
        // unconditionally.
        stmt.bindLong(6, entity.getAskSwitchHomeVisible() ? 1L: 0L);
        stmt.bindLong(7, entity.getAskSwitchResult() ? 1L: 0L);
        stmt.bindLong(8, entity.getAskSwitchQuestion() ? 1L: 0L);
 
        String remarkHttp = entity.getRemarkHttp();
        if (remarkHttp != null) {
            stmt.bindString(9, remarkHttp);
        }
 
        String remarkContent = entity.getRemarkContent();
        if (remarkContent != null) {
            stmt.bindString(10, remarkContent);
        }
 
        String remarkSelectGroupId = entity.getRemarkSelectGroupId();
        if (remarkSelectGroupId != null) {
            stmt.bindString(11, remarkSelectGroupId);
        }
 
        String remarkSelectGroupName = entity.getRemarkSelectGroupName();
        if (remarkSelectGroupName != null) {
            stmt.bindString(12, remarkSelectGroupName);
        }
 
        String remarkSelectGroupImageUrl = entity.getRemarkSelectGroupImageUrl();
        if (remarkSelectGroupImageUrl != null) {
            stmt.bindString(13, remarkSelectGroupImageUrl);
        }
 
        String remarkSelectGroupDesc = entity.getRemarkSelectGroupDesc();
        if (remarkSelectGroupDesc != null) {
            stmt.bindString(14, remarkSelectGroupDesc);
        }
 
        String disclosureContent = entity.getDisclosureContent();
        if (disclosureContent != null) {
            stmt.bindString(15, disclosureContent);
        }
 
        String disclosureMoney = entity.getDisclosureMoney();
        if (disclosureMoney != null) {
            stmt.bindString(16, disclosureMoney);
        }
 
        String disclosureSelectGroupId = entity.getDisclosureSelectGroupId();
        if (disclosureSelectGroupId != null) {
            stmt.bindString(17, disclosureSelectGroupId);
        }
 
        String disclosureSelectGroupName = entity.getDisclosureSelectGroupName();
        if (disclosureSelectGroupName != null) {
            stmt.bindString(18, disclosureSelectGroupName);
        }
 
        String disclosureSelectGroupImageUrl = entity.getDisclosureSelectGroupImageUrl();
        if (disclosureSelectGroupImageUrl != null) {
            stmt.bindString(19, disclosureSelectGroupImageUrl);
        }
 
        String disclosureGaussianImgUrl = entity.getDisclosureGaussianImgUrl();
        if (disclosureGaussianImgUrl != null) {
            stmt.bindString(20, disclosureGaussianImgUrl);
        }
 
        String disclosureSelectImageUrl = entity.getDisclosureSelectImageUrl();
        if (disclosureSelectImageUrl != null) {
            stmt.bindString(21, disclosureSelectImageUrl);
        }
 
        String disclosureSelectGroupDesc = entity.getDisclosureSelectGroupDesc();
        if (disclosureSelectGroupDesc != null) {
            stmt.bindString(22, disclosureSelectGroupDesc);
        }
 
        // The converted list fields go to parameters 23 and 24, as in the other overload. A null
        // list is skipped, so the column stays NULL after clearBindings.
        List<String> askImageList = entity.getAskImageList();
        if (askImageList != null) {
            stmt.bindString(23, askImageListConverter.convertToDatabaseValue(askImageList));
        }
 
        List<String> disclosureImageList = entity.getDisclosureImageList();
        if (disclosureImageList != null) {
            stmt.bindString(24, disclosureImageListConverter.convertToDatabaseValue(disclosureImageList));
        }
 
        String disclosureImageStr = entity.getDisclosureImageStr();
        if (disclosureImageStr != null) {
            stmt.bindString(25, disclosureImageStr);
        }
 
        String selectDisclosureMoney = entity.getSelectDisclosureMoney();
        if (selectDisclosureMoney != null) {
            stmt.bindString(26, selectDisclosureMoney);
        }
 
        String collectTitle = entity.getCollectTitle();
        if (collectTitle != null) {
            stmt.bindString(27, collectTitle);
        }
 
        String collectContent = entity.getCollectContent();
        if (collectContent != null) {
            stmt.bindString(28, collectContent);
        }
 
        String collectMoney = entity.getCollectMoney();
        if (collectMoney != null) {
            stmt.bindString(29, collectMoney);
        }
 
        String collectPeopleNum = entity.getCollectPeopleNum();
        if (collectPeopleNum != null) {
            stmt.bindString(30, collectPeopleNum);
        }
 
        List<String> collectImageList = entity.getCollectImageList();
        if (collectImageList != null) {
            stmt.bindString(31, collectImageListConverter.convertToDatabaseValue(collectImageList));
        }
        // Collect switches at parameters 32 and 33, always bound, mirroring the DatabaseStatement
        // overload.
        stmt.bindLong(32, entity.getCollectSwitchHomeVisible() ? 1L: 0L);
        stmt.bindLong(33, entity.getCollectSwitchQuestion() ? 1L: 0L);
 
        String remarkLink = entity.getRemarkLink();
        if (remarkLink != null) {
            stmt.bindString(34, remarkLink);
        }
 
        String appointmentTitle = entity.getAppointmentTitle();
        if (appointmentTitle != null) {
            stmt.bindString(35, appointmentTitle);
        }
 
        String appointmentDescribe = entity.getAppointmentDescribe();
        if (appointmentDescribe != null) {
            stmt.bindString(36, appointmentDescribe);
        }
 
        String appointmentPhone = entity.getAppointmentPhone();
        if (appointmentPhone != null) {
            stmt.bindString(37, appointmentPhone);
        }
 
        String appointmentAddress = entity.getAppointmentAddress();
        if (appointmentAddress != null) {
            stmt.bindString(38, appointmentAddress);
        }
 
        String appointmentMoney = entity.getAppointmentMoney();
        if (appointmentMoney != null) {
            stmt.bindString(39, appointmentMoney);
        }
 
        String deductionMoney = entity.getDeductionMoney();
        if (deductionMoney != null) {
            stmt.bindString(40, deductionMoney);
        }
 
        String appointmentGroupName = entity.getAppointmentGroupName();
        if (appointmentGroupName != null) {
            stmt.bindString(41, appointmentGroupName);
        }
 
        String appointmentGroupId = entity.getAppointmentGroupId();
        if (appointmentGroupId != null) {
            stmt.bindString(42, appointmentGroupId);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(43, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(44, longitude);
        }
 
        String appointmentInformationTitle = entity.getAppointmentInformationTitle();
        if (appointmentInformationTitle != null) {
            stmt.bindString(45, appointmentInformationTitle);
        }
 
        String appointmentInformationPhone = entity.getAppointmentInformationPhone();
        if (appointmentInformationPhone != null) {
            stmt.bindString(46, appointmentInformationPhone);
        }
 
        String appointmentInformationDetails = entity.getAppointmentInformationDetails();
        if (appointmentInformationDetails != null) {
            stmt.bindString(47, appointmentInformationDetails);
        }
 
        List<String> searchHistory = entity.getSearchHistory();
        if (searchHistory != null) {
            stmt.bindString(48, searchHistoryConverter.convertToDatabaseValue(searchHistory));
        }
 
        String remarkImageUrl = entity.getRemarkImageUrl();
        if (remarkImageUrl != null) {
            stmt.bindString(49, remarkImageUrl);
        }
 
        String collectLink = entity.getCollectLink();
        if (collectLink != null) {
            stmt.bindString(50, collectLink);
        }
 
        String remarkUpLoadImageStr = entity.getRemarkUpLoadImageStr();
        if (remarkUpLoadImageStr != null) {
            stmt.bindString(51, remarkUpLoadImageStr);
        }
 
        String remarkGaussianImgUrl = entity.getRemarkGaussianImgUrl();
        if (remarkGaussianImgUrl != null) {
            stmt.bindString(52, remarkGaussianImgUrl);
        }
 
        String shareContent = entity.getShareContent();
        if (shareContent != null) {
            stmt.bindString(53, shareContent);
        }
 
        List<String> shareImageList = entity.getShareImageList();
        if (shareImageList != null) {
            stmt.bindString(54, shareImageListConverter.convertToDatabaseValue(shareImageList));
        }
 
        String shareSelectGroupId = entity.getShareSelectGroupId();
        if (shareSelectGroupId != null) {
            stmt.bindString(55, shareSelectGroupId);
        }
 
        String shareGroupName = entity.getShareGroupName();
        if (shareGroupName != null) {
            stmt.bindString(56, shareGroupName);
        }
 
        List<String> shareImagePathList = entity.getShareImagePathList();
        if (shareImagePathList != null) {
            stmt.bindString(57, shareImagePathListConverter.convertToDatabaseValue(shareImagePathList));
        }
 
        // The last binding, parameter 58 for uuid, mirrors the DatabaseStatement overload.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(58, uuid);
        }
    }

    /**
     * Reads only the primary key, without building an entity, and returns null when _id is NULL.
     * Example: offset 0 on a row whose _id is 7 returns 7. With offset 3, as when the entity's
     * columns follow three other columns in a joined row, it reads column 3 instead.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AskRecord readEntity(Cursor cursor, int offset) {
        // Builds a new AskRecord through its all-arguments constructor. The arguments must stay in
        // ordinal order and match the constructor's parameter order exactly; a swapped pair of
        // String columns would still compile but load values into the wrong fields. Each nullable
        // column is checked with isNull first, so NULL becomes null rather than an empty or zero
        // value. The booleans have no such check and read any nonzero value as true. The field
        // with ordinal i is read at offset + i.
        AskRecord entity = new AskRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // askTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // askContent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // askMoney
            cursor.getShort(offset + 5) != 0, // askSwitchHomeVisible
            cursor.getShort(offset + 6) != 0, // askSwitchResult
            cursor.getShort(offset + 7) != 0, // askSwitchQuestion
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remarkHttp
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remarkContent
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // remarkSelectGroupId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // remarkSelectGroupName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // remarkSelectGroupImageUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // remarkSelectGroupDesc
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // disclosureContent
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // disclosureMoney
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // disclosureSelectGroupId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // disclosureSelectGroupName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // disclosureSelectGroupImageUrl
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // disclosureGaussianImgUrl
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // disclosureSelectImageUrl
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // disclosureSelectGroupDesc
            cursor.isNull(offset + 22) ? null : askImageListConverter.convertToEntityProperty(cursor.getString(offset + 22)), // askImageList
            cursor.isNull(offset + 23) ? null : disclosureImageListConverter.convertToEntityProperty(cursor.getString(offset + 23)), // disclosureImageList
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // disclosureImageStr
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // selectDisclosureMoney
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // collectTitle
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // collectContent
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // collectMoney
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // collectPeopleNum
            cursor.isNull(offset + 30) ? null : collectImageListConverter.convertToEntityProperty(cursor.getString(offset + 30)), // collectImageList
            cursor.getShort(offset + 31) != 0, // collectSwitchHomeVisible
            cursor.getShort(offset + 32) != 0, // collectSwitchQuestion
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // remarkLink
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // appointmentTitle
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // appointmentDescribe
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // appointmentPhone
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // appointmentAddress
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // appointmentMoney
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // deductionMoney
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // appointmentGroupName
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // appointmentGroupId
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // latitude
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // longitude
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // appointmentInformationTitle
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // appointmentInformationPhone
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // appointmentInformationDetails
            cursor.isNull(offset + 47) ? null : searchHistoryConverter.convertToEntityProperty(cursor.getString(offset + 47)), // searchHistory
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // remarkImageUrl
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // collectLink
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // remarkUpLoadImageStr
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // remarkGaussianImgUrl
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // shareContent
            cursor.isNull(offset + 53) ? null : shareImageListConverter.convertToEntityProperty(cursor.getString(offset + 53)), // shareImageList
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // shareSelectGroupId
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // shareGroupName
            cursor.isNull(offset + 56) ? null : shareImagePathListConverter.convertToEntityProperty(cursor.getString(offset + 56)), // shareImagePathList
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57) // uuid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AskRecord entity, int offset) {
        // Refreshes an existing instance in place from the same cursor positions as the
        // constructor form. Every setter is called, so a field whose column is NULL is reset to
        // null instead of keeping its earlier value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAskTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAskContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAskMoney(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Boolean columns have no isNull check because the table declares them NOT NULL.
        // getShort(...) != 0 maps a stored 1 to true and 0 to false.
        entity.setAskSwitchHomeVisible(cursor.getShort(offset + 5) != 0);
        entity.setAskSwitchResult(cursor.getShort(offset + 6) != 0);
        entity.setAskSwitchQuestion(cursor.getShort(offset + 7) != 0);
        entity.setRemarkHttp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemarkContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemarkSelectGroupId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRemarkSelectGroupName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRemarkSelectGroupImageUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRemarkSelectGroupDesc(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDisclosureContent(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDisclosureMoney(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDisclosureSelectGroupId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDisclosureSelectGroupName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDisclosureSelectGroupImageUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDisclosureGaussianImgUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDisclosureSelectImageUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDisclosureSelectGroupDesc(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Only non-NULL strings go through the converters; a NULL column sets the list field to
        // null, matching the skip in bindValues.
        entity.setAskImageList(cursor.isNull(offset + 22) ? null : askImageListConverter.convertToEntityProperty(cursor.getString(offset + 22)));
        entity.setDisclosureImageList(cursor.isNull(offset + 23) ? null : disclosureImageListConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setDisclosureImageStr(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSelectDisclosureMoney(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCollectTitle(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCollectContent(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCollectMoney(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCollectPeopleNum(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCollectImageList(cursor.isNull(offset + 30) ? null : collectImageListConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setCollectSwitchHomeVisible(cursor.getShort(offset + 31) != 0);
        entity.setCollectSwitchQuestion(cursor.getShort(offset + 32) != 0);
        entity.setRemarkLink(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setAppointmentTitle(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setAppointmentDescribe(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setAppointmentPhone(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setAppointmentAddress(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setAppointmentMoney(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setDeductionMoney(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setAppointmentGroupName(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setAppointmentGroupId(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setLatitude(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setLongitude(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setAppointmentInformationTitle(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setAppointmentInformationPhone(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setAppointmentInformationDetails(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setSearchHistory(cursor.isNull(offset + 47) ? null : searchHistoryConverter.convertToEntityProperty(cursor.getString(offset + 47)));
        entity.setRemarkImageUrl(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setCollectLink(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setRemarkUpLoadImageStr(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setRemarkGaussianImgUrl(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setShareContent(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setShareImageList(cursor.isNull(offset + 53) ? null : shareImageListConverter.convertToEntityProperty(cursor.getString(offset + 53)));
        entity.setShareSelectGroupId(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setShareGroupName(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setShareImagePathList(cursor.isNull(offset + 56) ? null : shareImagePathListConverter.convertToEntityProperty(cursor.getString(offset + 56)));
        // uuid at offset + 57 is the last column read. A new column would be read at offset + 58,
        // both here and in the constructor form.
        entity.setUuid(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AskRecord entity, long rowId) {
        // Receives the rowid that SQLite assigned on insert. Because _id is INTEGER PRIMARY KEY,
        // that rowid is the key itself. Writing it into the entity lets a later update or delete
        // of the same object find its row. Example: inserting a record with a null Id into a table
        // whose largest _id is 41 usually yields 42, which then appears in getId().
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AskRecord entity) {
        // Accepts a null entity and returns null. Otherwise it returns the Id, which stays null
        // until the caller sets one or an insert copies the rowid back.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AskRecord entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity. It returns true once an Id exists, whether the caller set it or
        // updateKeyAfterInsert copied it back.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports to AbstractDao that AskRecord instances can be changed in place.
        // This matches the setter-based readEntity(Cursor, AskRecord, int) and
        // updateKeyAfterInsert above.
        return true;
    }
    
}

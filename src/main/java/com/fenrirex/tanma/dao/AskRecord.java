/*
 * Mutable holder for what one user fills in across the ask, remark, disclosure, collect,
 * appointment and share sections, plus search history, a Long key and a uuid string. It does no
 * work of its own: each field has a plain getter and setter, and two long constructors, taking 44
 * and 58 arguments, fill it in one call. The field defaults (ask switches true, true, false;
 * collect switches true, false; selectDisclosureMoney "1") hold only after the no-argument
 * constructor, because both long constructors overwrite them. Money, counts, coordinates and ids
 * are kept as Strings and never parsed, and lists are stored and returned by reference.
 */
package com.fenrirex.tanma.dao;

import java.util.List;

/**
 * Every accessor maps to exactly one field and no method reads any other field, so the sections
 * never affect each other inside this class.
 */
public class AskRecord {
    private String userId; // 用户Id
    private String askTitle; // 提问标题
    private String askContent; // 提问内容
    /**
     * Kept as text; nothing in this class parses it, so an empty, negative or non-numeric amount
     * is stored exactly as given.
     */
    private String askMoney; // 提问赏金

    /**
     * These defaults survive only the no-argument constructor; both long constructors assign all
     * three switches from their arguments, so a caller who wants the defaults there must pass
     * true, true, false itself.
     */
    private boolean askSwitchHomeVisible = true; // 提问首页可见性
    private boolean askSwitchResult = true; // 提问结果开关
    private boolean askSwitchQuestion = false; // 提问开关
    /**
     * The explicit null is what the field would hold anyway; nothing replaces null with an empty
     * list, so any reader must allow for null.
     */
    private List<String> askImageList = null; // 提问图片组

    private String remarkHttp; // 备注http链接
    private String remarkContent; // 备注内容
    private String remarkSelectGroupName; // 备注选中的群组名
    private String remarkSelectGroupImageUrl; // 备注选中的群组图片url
    private String remarkSelectGroupDesc; // 备注选中的群组描述
    /**
     * Declared after the group name, but both long constructors take remarkSelectGroupId before
     * remarkSelectGroupName; pass arguments in parameter order, since swapping these two Strings
     * still compiles.
     */
    private String remarkSelectGroupId; // 备注选中的群id
    // 无忧数据
    private String disclosureContent; // 无忧内容
    private String disclosureMoney; // 无忧金额
    private String disclosureSelectGroupId; // 无忧选中的群id
    private String disclosureSelectGroupName; // 无忧选中的群组名
    private String disclosureSelectGroupImageUrl; // 无忧选中的群组图片url
    private String disclosureGaussianImgUrl; // 无忧高斯模糊图片url
    private String disclosureSelectImageUrl; // 无忧选中的图片url
    private String disclosureSelectGroupDesc; // 无忧选中的群组描述
    /**
     * Independent of disclosureImageStr: no method keeps this list and that string in step, so
     * setting one leaves the other as it was.
     */
    private List<String> disclosureImageList;
    // 分享数据
    private String shareSelectGroupId;
    /**
     * shareGroupName and shareImagePathList, like shareSelectGroupId above, are parameters only of
     * the 58-argument constructor; the 44-argument one leaves all three null.
     */
    private String shareGroupName;
    private List<String> shareImagePathList;


    private String disclosureImageStr;// 无忧图组
    /**
     * The "1" default is kept only by the no-argument constructor; both long constructors
     * overwrite it, with null too if null is passed.
     */
    private String selectDisclosureMoney = "1"; // 选中的无忧金额
    // 集资板块
    private String collectTitle;
    private String collectContent;
    private String collectMoney;
    /**
     * A head count stored as a String with no range or format check, like the money fields.
     */
    private String collectPeopleNum;
    /**
     * Null by default, the same as askImageList; no constructor substitutes an empty list.
     */
    private List<String> collectImageList = null;
    /**
     * The true and false here, like the ask switches, hold only after the no-argument constructor.
     */
    private boolean collectSwitchHomeVisible = true;
    private boolean collectSwitchQuestion = false;
    private String remarkLink;// 备注链接
    private String appointmentTitle; // 约会标题
    private String appointmentDescribe; // 约会描述
    private String appointmentPhone; // 电话
    private String appointmentAddress; // 约会详细地址
    private String appointmentMoney; // 约会钱数
    /**
     * Stored beside appointmentMoney with no link between them; nothing in this class subtracts
     * one from the other or checks that the deduction is smaller.
     */
    private String deductionMoney; // 抵扣金额
    private String appointmentGroupName; // 群组名称
    private String appointmentGroupId; // 群组id
    /**
     * Coordinates are strings; nothing converts them or checks that latitude lies within -90 to 90
     * or longitude within -180 to 180.
     */
    private String latitude; // 纬度
    private String longitude; // 经度
    /**
     * This field and the ones below through shareImageList, plus uuid, are set only by the
     * 58-argument constructor or by setters; records built with the 44-argument constructor keep
     * them null.
     */
    private String appointmentInformationTitle;
    private String appointmentInformationPhone;
    private String appointmentInformationDetails;
    /**
     * Stored by reference: adding to the list that getSearchHistory returns changes this record's
     * history as well.
     */
    private List<String> searchHistory;
    private String remarkImageUrl;
    private String collectLink;
    private String remarkUpLoadImageStr;
    private String remarkGaussianImgUrl;
    private String shareContent;
    private List<String> shareImageList;
    // 主键
    private Long Id;
    // 唯一标识
    private String uuid;

    /**
     * Leaves every field at its declared default, so this is the only constructor that yields the
     * preset switches and the "1" disclosure amount without the caller passing them.
     */
    public AskRecord() {
        super();
    }

    /**
     * Sets the first 44 fields in one call, from the key through the appointment coordinates; the
     * 14 fields that the 58-argument constructor adds stay null. Every argument is stored as
     * given, with no null or format checks.
     */
    public AskRecord(
            Long id,
            String userId,
            String askTitle,
            String askContent,
            String askMoney,

            boolean askSwitchHomeVisible,
            boolean askSwitchResult,
            boolean askSwitchQuestion,

            String remarkHttp,
            String remarkContent,
            String remarkSelectGroupId,
            String remarkSelectGroupName,
            String remarkSelectGroupImageUrl,
            String remarkSelectGroupDesc,

            String disclosureContent,
            String disclosureMoney,
            String disclosureSelectGroupId,
            String disclosureSelectGroupName,
            String disclosureSelectGroupImageUrl,
            String disclosureGaussianImgUrl,
            String disclosureSelectImageUrl,
            String disclosureSelectGroupDesc,
            List<String> askImageList,
            List<String> disclosureImageList,
            String disclosureImageStr,
            String selectDisclosureMoney,
            String collectTitle,
            String collectContent,
            String collectMoney,
            String collectPeopleNum,
            List<String> collectImageList,
            boolean collectSwitchHomeVisible,
            boolean collectSwitchQuestion,
            String remarkLink,
            String appointmentTitle,
            String appointmentDescribe,
            String appointmentPhone,
            String appointmentAddress,
            String appointmentMoney,
            String deductionMoney,
            String appointmentGroupName,
            String appointmentGroupId,
            String latitude,
            String longitude
    ) {
        // The field is spelled Id and the parameter id, so the bare name reaches the field without
        // this.
        Id = id;
        this.userId = userId;
        this.askTitle = askTitle;
        this.askContent = askContent;
        this.askMoney = askMoney;

        // Overwrites the initializer defaults, which ran before this body; passing false here
        // gives false even where the default is true.
        this.askSwitchHomeVisible = askSwitchHomeVisible;
        this.askSwitchResult = askSwitchResult;
        this.askSwitchQuestion = askSwitchQuestion;

        this.remarkHttp = remarkHttp;
        this.remarkContent = remarkContent;
        this.remarkSelectGroupId = remarkSelectGroupId;
        this.remarkSelectGroupName = remarkSelectGroupName;
        this.remarkSelectGroupImageUrl = remarkSelectGroupImageUrl;
        this.remarkSelectGroupDesc = remarkSelectGroupDesc;

        this.disclosureContent = disclosureContent;
        this.disclosureMoney = disclosureMoney;
        this.disclosureSelectGroupId = disclosureSelectGroupId;
        this.disclosureSelectGroupName = disclosureSelectGroupName;
        this.disclosureSelectGroupImageUrl = disclosureSelectGroupImageUrl;
        this.disclosureGaussianImgUrl = disclosureGaussianImgUrl;
        this.disclosureSelectImageUrl = disclosureSelectImageUrl;
        this.disclosureSelectGroupDesc = disclosureSelectGroupDesc;

        // Lists are kept by reference, not copied, so later changes the caller makes to them show
        // up in this record.
        this.askImageList = askImageList;
        this.disclosureImageList = disclosureImageList;
        this.disclosureImageStr = disclosureImageStr;
        // Replaces the "1" default unconditionally, so a null argument leaves the field null.
        this.selectDisclosureMoney = selectDisclosureMoney;

        this.collectTitle = collectTitle;
        this.collectContent = collectContent;
        this.collectMoney = collectMoney;
        this.collectPeopleNum = collectPeopleNum;
        this.collectImageList = collectImageList;
        this.collectSwitchHomeVisible = collectSwitchHomeVisible;
        this.collectSwitchQuestion = collectSwitchQuestion;
        this.remarkLink = remarkLink;
        this.appointmentTitle = appointmentTitle;
        this.appointmentDescribe = appointmentDescribe;
        this.appointmentPhone = appointmentPhone;
        this.appointmentAddress = appointmentAddress;
        this.appointmentMoney = appointmentMoney;
        this.deductionMoney = deductionMoney;
        this.appointmentGroupName = appointmentGroupName;
        this.appointmentGroupId = appointmentGroupId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Takes the same 44 leading arguments in the same order as the shorter constructor, then 14
     * more ending with uuid; it is the only constructor that sets the share, search history and
     * appointment information fields.
     */
    public AskRecord(
            Long id,
            String userId,
            String askTitle,
            String askContent,
            String askMoney,

            boolean askSwitchHomeVisible,
            boolean askSwitchResult,
            boolean askSwitchQuestion,

            String remarkHttp,
            String remarkContent,
            String remarkSelectGroupId,
            String remarkSelectGroupName,
            String remarkSelectGroupImageUrl,
            String remarkSelectGroupDesc,

            String disclosureContent,
            String disclosureMoney,
            String disclosureSelectGroupId,
            String disclosureSelectGroupName,
            String disclosureSelectGroupImageUrl,
            String disclosureGaussianImgUrl,
            String disclosureSelectImageUrl,
            String disclosureSelectGroupDesc,
            List<String> askImageList,
            List<String> disclosureImageList,
            String disclosureImageStr,
            String selectDisclosureMoney,
            String collectTitle,
            String collectContent,
            String collectMoney,
            String collectPeopleNum,
            List<String> collectImageList,
            boolean collectSwitchHomeVisible,
            boolean collectSwitchQuestion,
            String remarkLink,
            String appointmentTitle,
            String appointmentDescribe,
            String appointmentPhone,
            String appointmentAddress,
            String appointmentMoney,
            String deductionMoney,
            String appointmentGroupName,
            String appointmentGroupId,
            String latitude,
            String longitude,
            String appointmentInformationTitle,
            String appointmentInformationPhone,
            String appointmentInformationDetails,
            List<String> searchHistory,
            String remarkImageUrl,
            String collectLink,
            String remarkUpLoadImageStr,
            String remarkGaussianImgUrl,
            String shareContent,
            List<String> shareImageList,
            String shareSelectGroupId,
            String shareGroupName,
            List<String> shareImagePathList,
            String uuid
    ) {
        // The first 44 assignments repeat the shorter constructor's body line for line, so a
        // change to one body needs the same change in the other.
        Id = id;
        this.userId = userId;
        this.askTitle = askTitle;
        this.askContent = askContent;
        this.askMoney = askMoney;

        this.askSwitchHomeVisible = askSwitchHomeVisible;
        this.askSwitchResult = askSwitchResult;
        this.askSwitchQuestion = askSwitchQuestion;

        this.remarkHttp = remarkHttp;
        this.remarkContent = remarkContent;
        this.remarkSelectGroupId = remarkSelectGroupId;
        this.remarkSelectGroupName = remarkSelectGroupName;
        this.remarkSelectGroupImageUrl = remarkSelectGroupImageUrl;
        this.remarkSelectGroupDesc = remarkSelectGroupDesc;

        this.disclosureContent = disclosureContent;
        this.disclosureMoney = disclosureMoney;
        this.disclosureSelectGroupId = disclosureSelectGroupId;
        this.disclosureSelectGroupName = disclosureSelectGroupName;
        this.disclosureSelectGroupImageUrl = disclosureSelectGroupImageUrl;
        this.disclosureGaussianImgUrl = disclosureGaussianImgUrl;
        this.disclosureSelectImageUrl = disclosureSelectImageUrl;
        this.disclosureSelectGroupDesc = disclosureSelectGroupDesc;

        this.askImageList = askImageList;
        this.disclosureImageList = disclosureImageList;
        this.disclosureImageStr = disclosureImageStr;
        this.selectDisclosureMoney = selectDisclosureMoney;

        this.collectTitle = collectTitle;
        this.collectContent = collectContent;
        this.collectMoney = collectMoney;
        this.collectPeopleNum = collectPeopleNum;
        this.collectImageList = collectImageList;
        this.collectSwitchHomeVisible = collectSwitchHomeVisible;
        this.collectSwitchQuestion = collectSwitchQuestion;
        this.remarkLink = remarkLink;
        this.appointmentTitle = appointmentTitle;
        this.appointmentDescribe = appointmentDescribe;
        this.appointmentPhone = appointmentPhone;
        this.appointmentAddress = appointmentAddress;
        this.appointmentMoney = appointmentMoney;
        this.deductionMoney = deductionMoney;
        this.appointmentGroupName = appointmentGroupName;
        this.appointmentGroupId = appointmentGroupId;
        this.latitude = latitude;
        this.longitude = longitude;
        // From here on, the assignments cover the fields that the 44-argument constructor never
        // touches.
        this.appointmentInformationTitle = appointmentInformationTitle;
        this.appointmentInformationPhone = appointmentInformationPhone;
        this.appointmentInformationDetails = appointmentInformationDetails;
        this.searchHistory = searchHistory;
        this.remarkImageUrl = remarkImageUrl;
        this.collectLink = collectLink;
        this.remarkUpLoadImageStr = remarkUpLoadImageStr;
        this.remarkGaussianImgUrl = remarkGaussianImgUrl;
        this.shareContent = shareContent;
        this.shareImageList = shareImageList;
        this.shareSelectGroupId = shareSelectGroupId;
        this.shareGroupName = shareGroupName;
        this.shareImagePathList = shareImagePathList;
        // uuid is stored as passed; nothing here generates or checks it.
        this.uuid = uuid;
    }

    public String getAskTitle() {
        return askTitle;
    }

    public void setAskTitle(String askTitle) {
        this.askTitle = askTitle;
    }

    public String getAskContent() {
        return askContent;
    }

    public void setAskContent(String askContent) {
        this.askContent = askContent;
    }

    public String getAskMoney() {
        return askMoney;
    }

    public void setAskMoney(String askMoney) {
        this.askMoney = askMoney;
    }

    public String getRemarkHttp() {
        return remarkHttp;
    }

    public void setRemarkHttp(String remarkHttp) {
        this.remarkHttp = remarkHttp;
    }

    public String getRemarkContent() {
        return remarkContent;
    }

    public void setRemarkContent(String remarkContent) {
        this.remarkContent = remarkContent;
    }

    public String getRemarkSelectGroupId() {
        return remarkSelectGroupId;
    }

    public void setRemarkSelectGroupId(String remarkSelectGroupId) {
        this.remarkSelectGroupId = remarkSelectGroupId;
    }

    public String getRemarkSelectGroupName() {
        return remarkSelectGroupName;
    }

    public void setRemarkSelectGroupName(String remarkSelectGroupName) {
        this.remarkSelectGroupName = remarkSelectGroupName;
    }

    public String getRemarkSelectGroupImageUrl() {
        return remarkSelectGroupImageUrl;
    }

    public void setRemarkSelectGroupImageUrl(String remarkSelectGroupImageUrl) {
        this.remarkSelectGroupImageUrl = remarkSelectGroupImageUrl;
    }

    public String getRemarkSelectGroupDesc() {
        return remarkSelectGroupDesc;
    }

    public void setRemarkSelectGroupDesc(String remarkSelectGroupDesc) {
        this.remarkSelectGroupDesc = remarkSelectGroupDesc;
    }

    public String getDisclosureContent() {
        return disclosureContent;
    }

    public void setDisclosureContent(String disclosureContent) {
        this.disclosureContent = disclosureContent;
    }

    public String getDisclosureMoney() {
        return disclosureMoney;
    }

    public void setDisclosureMoney(String disclosureMoney) {
        this.disclosureMoney = disclosureMoney;
    }

    public String getDisclosureSelectGroupId() {
        return disclosureSelectGroupId;
    }

    public void setDisclosureSelectGroupId(String disclosureSelectGroupId) {
        this.disclosureSelectGroupId = disclosureSelectGroupId;
    }

    public String getDisclosureSelectGroupName() {
        return disclosureSelectGroupName;
    }

    public void setDisclosureSelectGroupName(String disclosureSelectGroupName) {
        this.disclosureSelectGroupName = disclosureSelectGroupName;
    }

    public String getDisclosureSelectGroupImageUrl() {
        return disclosureSelectGroupImageUrl;
    }

    public void setDisclosureSelectGroupImageUrl(String disclosureSelectGroupImageUrl) {
        this.disclosureSelectGroupImageUrl = disclosureSelectGroupImageUrl;
    }

    public String getDisclosureSelectGroupDesc() {
        return disclosureSelectGroupDesc;
    }

    public void setDisclosureSelectGroupDesc(String disclosureSelectGroupDesc) {
        this.disclosureSelectGroupDesc = disclosureSelectGroupDesc;
    }

    /**
     * Returns the stored list itself, possibly null; edits to it change this record.
     */
    public List<String> getAskImageList() {
        return askImageList;
    }

    /**
     * Keeps the caller's list, not a copy.
     */
    public void setAskImageList(List<String> askImageList) {
        this.askImageList = askImageList;
    }

    public List<String> getDisclosureImageList() {
        return disclosureImageList;
    }

    public void setDisclosureImageList(List<String> disclosureImageList) {
        this.disclosureImageList = disclosureImageList;
    }

    /**
     * Null after the no-argument constructor until setId is called, and null whenever a long
     * constructor was given a null key.
     */
    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    /**
     * Boolean getters here use the get prefix rather than is, matching every other accessor name
     * in this class.
     */
    public boolean getAskSwitchHomeVisible() {
        return askSwitchHomeVisible;
    }

    public void setAskSwitchHomeVisible(boolean askSwitchHomeVisible) {
        this.askSwitchHomeVisible = askSwitchHomeVisible;
    }

    public boolean getAskSwitchResult() {
        return askSwitchResult;
    }

    public void setAskSwitchResult(boolean askSwitchResult) {
        this.askSwitchResult = askSwitchResult;
    }

    /**
     * False after the no-argument constructor unless a setter or long constructor changed it.
     */
    public boolean getAskSwitchQuestion() {
        return askSwitchQuestion;
    }

    public void setAskSwitchQuestion(boolean askSwitchQuestion) {
        this.askSwitchQuestion = askSwitchQuestion;
    }

    /**
     * The string form of the disclosure images, separate from getDisclosureImageList; neither
     * accessor consults the other.
     */
    public String getDisclosureImageStr() {
        return disclosureImageStr;
    }

    public void setDisclosureImageStr(String disclosureImageStr) {
        this.disclosureImageStr = disclosureImageStr;
    }

    /**
     * Returns "1" for a record made by the no-argument constructor with no later
     * setSelectDisclosureMoney call.
     */
    public String getSelectDisclosureMoney() {
        return selectDisclosureMoney;
    }

    /**
     * No check that the amount is numeric or positive; the value replaces the "1" default
     * outright.
     */
    public void setSelectDisclosureMoney(String selectDisclosureMoney) {
        this.selectDisclosureMoney = selectDisclosureMoney;
    }

    public String getCollectTitle() {
        return collectTitle;
    }

    public void setCollectTitle(String collectTitle) {
        this.collectTitle = collectTitle;
    }

    public String getCollectContent() {
        return collectContent;
    }

    public void setCollectContent(String collectContent) {
        this.collectContent = collectContent;
    }

    public String getCollectMoney() {
        return collectMoney;
    }

    public void setCollectMoney(String collectMoney) {
        this.collectMoney = collectMoney;
    }

    public String getCollectPeopleNum() {
        return collectPeopleNum;
    }

    public void setCollectPeopleNum(String collectPeopleNum) {
        this.collectPeopleNum = collectPeopleNum;
    }

    public boolean getCollectSwitchHomeVisible() {
        return collectSwitchHomeVisible;
    }

    public void setCollectSwitchHomeVisible(boolean collectSwitchHomeVisible) {
        this.collectSwitchHomeVisible = collectSwitchHomeVisible;
    }

    public boolean getCollectSwitchQuestion() {
        return collectSwitchQuestion;
    }

    public void setCollectSwitchQuestion(boolean collectSwitchQuestion) {
        this.collectSwitchQuestion = collectSwitchQuestion;
    }

    /**
     * Same reference semantics as the other list getters; null unless a constructor or setter
     * supplied a list.
     */
    public List<String> getCollectImageList() {
        return collectImageList;
    }

    public void setCollectImageList(List<String> collectImageList) {
        this.collectImageList = collectImageList;
    }

    public String getDisclosureGaussianImgUrl() {
        return disclosureGaussianImgUrl;
    }

    public void setDisclosureGaussianImgUrl(String disclosureGaussianImgUrl) {
        this.disclosureGaussianImgUrl = disclosureGaussianImgUrl;
    }

    public String getDisclosureSelectImageUrl() {
        return disclosureSelectImageUrl;
    }

    public void setDisclosureSelectImageUrl(String disclosureSelectImageUrl) {
        this.disclosureSelectImageUrl = disclosureSelectImageUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRemarkLink() {
        return remarkLink;
    }

    public void setRemarkLink(String remarkLink) {
        this.remarkLink = remarkLink;
    }

    public String getAppointmentTitle() {
        return appointmentTitle;
    }

    public void setAppointmentTitle(String appointmentTitle) {
        this.appointmentTitle = appointmentTitle;
    }

    public String getAppointmentDescribe() {
        return appointmentDescribe;
    }

    public void setAppointmentDescribe(String appointmentDescribe) {
        this.appointmentDescribe = appointmentDescribe;
    }

    public String getAppointmentPhone() {
        return appointmentPhone;
    }

    public void setAppointmentPhone(String appointmentPhone) {
        this.appointmentPhone = appointmentPhone;
    }

    public String getAppointmentAddress() {
        return appointmentAddress;
    }

    public void setAppointmentAddress(String appointmentAddress) {
        this.appointmentAddress = appointmentAddress;
    }

    public String getAppointmentMoney() {
        return appointmentMoney;
    }

    public void setAppointmentMoney(String appointmentMoney) {
        this.appointmentMoney = appointmentMoney;
    }

    public String getDeductionMoney() {
        return deductionMoney;
    }

    public void setDeductionMoney(String deductionMoney) {
        this.deductionMoney = deductionMoney;
    }

    public String getAppointmentGroupName() {
        return appointmentGroupName;
    }

    public void setAppointmentGroupName(String appointmentGroupName) {
        this.appointmentGroupName = appointmentGroupName;
    }

    public String getAppointmentGroupId() {
        return appointmentGroupId;
    }

    public void setAppointmentGroupId(String appointmentGroupId) {
        this.appointmentGroupId = appointmentGroupId;
    }

    /**
     * Returns the stored text unconverted, so a caller that needs a number has to parse it and
     * handle text that is not a number.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAppointmentInformationTitle() {
        return appointmentInformationTitle;
    }

    public void setAppointmentInformationTitle(String appointmentInformationTitle) {
        this.appointmentInformationTitle = appointmentInformationTitle;
    }

    public String getAppointmentInformationPhone() {
        return appointmentInformationPhone;
    }

    public void setAppointmentInformationPhone(String appointmentInformationPhone) {
        this.appointmentInformationPhone = appointmentInformationPhone;
    }

    public String getAppointmentInformationDetails() {
        return appointmentInformationDetails;
    }

    public void setAppointmentInformationDetails(String appointmentInformationDetails) {
        this.appointmentInformationDetails = appointmentInformationDetails;
    }

    /**
     * The live list, or null for records built without it.
     */
    public List<String> getSearchHistory() {
        return searchHistory;
    }

    public void setSearchHistory(List<String> searchHistory) {
        this.searchHistory = searchHistory;
    }

    public String getRemarkImageUrl() {
        return remarkImageUrl;
    }

    public void setRemarkImageUrl(String remarkImageUrl) {
        this.remarkImageUrl = remarkImageUrl;
    }

    public String getCollectLink() {
        return collectLink;
    }

    public void setCollectLink(String collectLink) {
        this.collectLink = collectLink;
    }

    public String getRemarkUpLoadImageStr() {
        return remarkUpLoadImageStr;
    }

    /**
     * Independent of remarkImageUrl and remarkGaussianImgUrl; setting one leaves the others
     * unchanged.
     */
    public void setRemarkUpLoadImageStr(String remarkUpLoadImageStr) {
        this.remarkUpLoadImageStr = remarkUpLoadImageStr;
    }

    public String getRemarkGaussianImgUrl() {
        return remarkGaussianImgUrl;
    }

    public void setRemarkGaussianImgUrl(String remarkGaussianImgUrl) {
        this.remarkGaussianImgUrl = remarkGaussianImgUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public List<String> getShareImageList() {
        return shareImageList;
    }

    /**
     * Keeps the caller's list by reference, separate from shareImagePathList.
     */
    public void setShareImageList(List<String> shareImageList) {
        this.shareImageList = shareImageList;
    }

    public String getShareSelectGroupId() {
        return shareSelectGroupId;
    }

    public void setShareSelectGroupId(String shareSelectGroupId) {
        this.shareSelectGroupId = shareSelectGroupId;
    }

    public String getShareGroupName() {
        return shareGroupName;
    }

    public void setShareGroupName(String shareGroupName) {
        this.shareGroupName = shareGroupName;
    }

    /**
     * Independent of getShareImageList; each list is kept and returned by reference on its own.
     */
    public List<String> getShareImagePathList() {
        return shareImagePathList;
    }

    public void setShareImagePathList(List<String> shareImagePathList) {
        this.shareImagePathList = shareImagePathList;
    }

    /**
     * Null for records from the no-argument or 44-argument constructor until setUuid is called.
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Stores any string, null included; nothing here makes the value unique.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

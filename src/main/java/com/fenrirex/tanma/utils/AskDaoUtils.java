/*
 * Keeps one local draft record per user for several forms (ask, remark, disclosure, collect,
 * appointment, share) and reads or writes one field of it at a time, picked by a string key.
 * getAskRecordList finds the current user's row, or builds an unsaved one when there is none.
 * daoOperation copies one value from an AskRecordBean into the matching field and then writes the
 * whole row back with insertOrReplace. getDaoData does the reverse: it copies one stored field
 * into a new bean. The key strings are shared by both switches, so a key written by daoOperation
 * must match the key used to read it back.
 */
package com.fenrirex.tanma.utils;

import android.text.TextUtils;

import com.fenrirex.tanma.bean.AskRecordBean;
import com.fenrirex.tanma.config.SampleApplicationLike;
import com.fenrirex.tanma.dao.AskRecord;
import com.fenrirex.tanma.gen.AskRecordDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目名称：tanma
 * 类描述：提问数据库操作类
 */
public class AskDaoUtils {

    /**
     * Queries AskRecordDao for rows whose UserId equals AppUtil.getUserId() and returns the first
     * one found. Both public methods call this at their start, so each read or write works on a
     * freshly loaded copy rather than a cached one.
     */
    public static AskRecord getAskRecordList() {
        List<AskRecord> askRecordList = SampleApplicationLike.getSession().getAskRecordDao()
                .queryBuilder().where(AskRecordDao.Properties.UserId.eq(AppUtil.getUserId()))
                .list();
        // When the user has no row, the new AskRecord carries only the user id and is not inserted
        // here. It reaches the table only when daoOperation ends in insertOrReplace, so reads
        // alone never create a row, apart from the image-list cleanup in getDaoData that goes
        // through daoOperation.
        if (askRecordList != null && askRecordList.size() == 0) {
            AskRecord askRecord = new AskRecord();
            askRecord.setUserId(AppUtil.getUserId());
            return askRecord;
        }
        return askRecordList.get(0);
    }
    /**
     * 本地数据库操作方法
     * @param askRecordBean
     */
    public static void daoOperation(AskRecordBean askRecordBean) {
        // The record is loaded before the bean is checked; a null bean still returns at the next
        // line without writing anything.
        AskRecord askRecord = getAskRecordList();
        if (askRecordBean == null) return;
        // Switching on a String throws NullPointerException when the key is null, so callers must
        // set a daoKey. getOperationType is also called with equals on every branch, so it must be
        // non-null for any listed key.
        switch (askRecordBean.getDaoKey()) {
            case "remarkUpLoadImageStr":
                // Only the operation type "set" changes a field; any other type leaves the record
                // as loaded. The insertOrReplace at the end still runs, so a first call with
                // another type still stores the bare record for a new user.
                if (askRecordBean.getOperationType().equals("set")){
                    // For this key and the others written with the same ternary, a null string is
                    // saved as "", so a later read returns "" instead of null. For example, a bean
                    // with daoStringValue null clears the field to "".
                    askRecord.setRemarkUpLoadImageStr(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "remarkImageUrl":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setRemarkImageUrl(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "collectLink":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setCollectLink(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "askTitle":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAskTitle(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "askContent":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAskContent(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "askMoney":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAskMoney(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "remarkHttp":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setRemarkHttp(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "remarkContent":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setRemarkContent(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "remarkGroupData":
                if (askRecordBean.getOperationType().equals("set")){
                    // A missing group map returns from the method before insertOrReplace, so
                    // nothing at all is saved for this call, unlike other keys where an absent
                    // value still writes the row.
                    if (askRecordBean.getGroupDataMap() == null) return;
                    // All four remark group fields are overwritten together; any entry missing
                    // from the map becomes "". A map holding only remarkSelectGroupId therefore
                    // clears the stored name, image URL and description. The map keys match the
                    // ones getDaoData builds for "remarkGroupData", so a read map can be passed
                    // back unchanged.
                    askRecord.setRemarkSelectGroupId(askRecordBean.getGroupDataMap().get("remarkSelectGroupId") == null ? "" : askRecordBean.getGroupDataMap().get("remarkSelectGroupId"));
                    askRecord.setRemarkSelectGroupName(askRecordBean.getGroupDataMap().get("remarkSelectGroupName") == null ? "" : askRecordBean.getGroupDataMap().get("remarkSelectGroupName"));
                    askRecord.setRemarkSelectGroupImageUrl(askRecordBean.getGroupDataMap().get("remarkSelectGroupImageUrl") == null ? "" : askRecordBean.getGroupDataMap().get("remarkSelectGroupImageUrl"));
                    askRecord.setRemarkSelectGroupDesc(askRecordBean.getGroupDataMap().get("remarkSelectGroupDesc") != null ? askRecordBean.getGroupDataMap().get("remarkSelectGroupDesc") : "");
                }
                break;
            case "disclosureGroupData":
                if (askRecordBean.getOperationType().equals("set")){
                    // As with the remark group, a null map ends the call without saving anything.
                    if (askRecordBean.getGroupDataMap() == null) return;
                    // The disclosure map uses its own prefixed keys ("disclosureSelectGroupId" and
                    // so on), not the remark ones. The four fields written here are the same
                    // columns the single disclosureSelectGroup* keys below set one by one.
                    askRecord.setDisclosureSelectGroupId(askRecordBean.getGroupDataMap().get("disclosureSelectGroupId") == null ? "" : askRecordBean.getGroupDataMap().get("disclosureSelectGroupId"));
                    askRecord.setDisclosureSelectGroupName(askRecordBean.getGroupDataMap().get("disclosureSelectGroupName") == null ? "" : askRecordBean.getGroupDataMap().get("disclosureSelectGroupName"));
                    askRecord.setDisclosureSelectGroupImageUrl(askRecordBean.getGroupDataMap().get("disclosureSelectGroupImageUrl") == null ? "" : askRecordBean.getGroupDataMap().get("disclosureSelectGroupImageUrl"));
                    askRecord.setDisclosureSelectGroupDesc(askRecordBean.getGroupDataMap().get("disclosureSelectGroupDesc") != null ? askRecordBean.getGroupDataMap().get("disclosureSelectGroupDesc") : "");
                }
                break;
            case "disclosureContent":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setDisclosureContent(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "disclosureMoney":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setDisclosureMoney(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            // This sets just the id column that "disclosureGroupData" also writes, so whichever
            // path runs last decides the stored value.
            case "disclosureSelectGroupId":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setDisclosureSelectGroupId(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "disclosureSelectGroupName":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setDisclosureSelectGroupName(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "disclosureSelectGroupImageUrl":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setDisclosureSelectGroupImageUrl(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "disclosureGaussianImgUrl":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setDisclosureGaussianImgUrl(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "disclosureSelectImageUrl":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setDisclosureSelectImageUrl(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "disclosureSelectGroupDesc":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setDisclosureSelectGroupDesc(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            // Image lists are stored as the bean holds them, with no null-to-empty substitution,
            // so a null list clears the stored list. getDaoData relies on this to replace a list
            // holding one empty entry with null.
            case "askImageList":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAskImageList(askRecordBean.getImageList());
                }
                break;
            case "disclosureImageList":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setDisclosureImageList(askRecordBean.getImageList());
                }
                break;
            case "disclosureImageStr":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setDisclosureImageStr(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "selectDisclosureMoney":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setSelectDisclosureMoney(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "collectTitle":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setCollectTitle(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "collectContent":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setCollectContent(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "collectMoney":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setCollectMoney(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "collectPeopleNum":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setCollectPeopleNum(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "collectImageList":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setCollectImageList(askRecordBean.getImageList());
                }
                break;
            case "collectSwitchHomeVisible":
                if (askRecordBean.getOperationType().equals("set")){
                    // Boolean switches take getDaoBooleanValue as it is; the string value of the
                    // bean is ignored for these keys.
                    askRecord.setCollectSwitchHomeVisible(askRecordBean.getDaoBooleanValue());
                }
                break;
            case "collectSwitchQuestion":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setCollectSwitchQuestion(askRecordBean.getDaoBooleanValue());
                }
                break;
            case "remarkLink":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setRemarkLink(askRecordBean.getDaoStringValue() != null ? askRecordBean.getDaoStringValue() : "");
                }
                break;
            case "askSwitchHomeVisible":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAskSwitchHomeVisible(askRecordBean.getDaoBooleanValue());
                }
                break;
            case "askSwitchResult":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAskSwitchResult(askRecordBean.getDaoBooleanValue());
                }
                break;
            case "askSwitchQuestion":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAskSwitchQuestion(askRecordBean.getDaoBooleanValue());
                }
                break;
            // From here on, string fields are stored without the null-to-"" step used by the
            // earlier keys. A null value stays null, and getDaoData returns it as null.
            case "appointmentTitle":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAppointmentTitle(askRecordBean.getDaoStringValue());
                }
                break;
            case "appointmentDescribe":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAppointmentDescribe(askRecordBean.getDaoStringValue());
                }
                break;
            case "appointmentPhone":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAppointmentPhone(askRecordBean.getDaoStringValue());
                }
                break;
            case "appointmentAddress":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAppointmentAddress(askRecordBean.getDaoStringValue());
                }
                break;
            case "appointmentMoney":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAppointmentMoney(askRecordBean.getDaoStringValue());
                }
                break;
            case "deductionMoney":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setDeductionMoney(askRecordBean.getDaoStringValue());
                }
                break;
            case "appointmentGroupName":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAppointmentGroupName(askRecordBean.getDaoStringValue());
                }
                break;
            case "appointmentGroupId":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAppointmentGroupId(askRecordBean.getDaoStringValue());
                }
                break;
            // Latitude and longitude are kept as strings, exactly as passed in the bean, with no
            // parsing or range check.
            case "latitude":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setLatitude(askRecordBean.getDaoStringValue());
                }
                break;
            case "longitude":
                if(askRecordBean.getOperationType().equals("set")){
                    askRecord.setLongitude(askRecordBean.getDaoStringValue());
                }
                break;
            case "appointmentInformationTitle":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAppointmentInformationTitle(askRecordBean.getDaoStringValue());
                }
                break;
            case "appointmentInformationPhone":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAppointmentInformationPhone(askRecordBean.getDaoStringValue());
                }
                break;
            case "appointmentInformationDetails":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setAppointmentInformationDetails(askRecordBean.getDaoStringValue());
                }
                break;
            case "remarkGaussianImgUrl":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setRemarkGaussianImgUrl(askRecordBean.getDaoStringValue());
                }
                break;
            case "shareContent":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setShareContent(askRecordBean.getDaoStringValue());
                }
                break;
            case "shareImageList":
                if (askRecordBean.getOperationType().equals("set")){
                    // The bean carries one image list per call, so the share image list and the
                    // share path list below must be written by separate calls, each with its own
                    // key.
                    askRecord.setShareImageList(askRecordBean.getImageList());
                }
                break;
            case "shareSelectGroupId":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setShareSelectGroupId(askRecordBean.getDaoStringValue());
                }
                break;
            case "shareGroupName":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setShareGroupName(askRecordBean.getDaoStringValue());
                }
                break;
            case "shareImagePathList":
                if (askRecordBean.getOperationType().equals("set")){
                    // This fills a separate column from shareImageList even though both read the
                    // same getImageList field of the bean.
                    askRecord.setShareImagePathList(askRecordBean.getImageList());
                }
                break;
            case "uuid":
                if (askRecordBean.getOperationType().equals("set")){
                    askRecord.setUuid(askRecordBean.getDaoStringValue());
                }
                break;
            // An unknown key changes no field, but the insertOrReplace below still runs and stores
            // the record as loaded.
            default:

                break;
        }
        // The whole record is written back, not just the changed column. A user without a row gets
        // one created here, and an existing row is saved again with every field as loaded plus the
        // single change made above.
        SampleApplicationLike.getSession().getAskRecordDao().insertOrReplace(askRecord);
    }

    /**
     * 取数据
     * @param daoKey
     * @return
     */
    public static AskRecordBean getDaoData(String daoKey) {
        // Each call reloads the record. For a user without a row this is the unsaved blank record,
        // so most keys then return null or false defaults.
        AskRecord askRecordList = getAskRecordList();
        // Only the field named by daoKey is filled in on the returned bean; its other fields keep
        // whatever a new AskRecordBean holds.
        AskRecordBean askRecordBean = new AskRecordBean();
        // A null daoKey throws NullPointerException from the String switch. An unknown key reaches
        // default and returns the bean with nothing set.
        switch (daoKey) {
            case "uuid"://uiid
                askRecordBean.setDaoStringValue(askRecordList.getUuid());
                break;
            case "shareImagePathList":
                 askRecordBean.setImageList(askRecordList.getShareImagePathList());
                break;
            case "shareContent":
                 askRecordBean.setDaoStringValue(askRecordList.getShareContent());
                break;
            case "shareImageList"://图片列表
                // A stored list of exactly one entry that is null or "" (TextUtils.isEmpty) is
                // treated as empty and cleared to null through daoOperation, which reloads and
                // saves the record itself. The bean is reused for that write, so its key and
                // operation type are left set on the returned bean.
                if (askRecordList.getShareImageList() != null && askRecordList.getShareImageList().size() == 1 && TextUtils.isEmpty(askRecordList.getShareImageList().get(0))){
                    askRecordBean.setOperationType("set");
                    askRecordBean.setDaoKey("shareImageList");
                    askRecordBean.setImageList(null);
                    daoOperation(askRecordBean);
                }
                // The list comes from the record loaded at the top, before the cleanup write. A
                // call that just cleared a one-empty-entry list therefore still returns that list,
                // and only later reads see null.
                askRecordBean.setImageList(askRecordList.getShareImageList());
                break;
            case "shareSelectGroupId":
                 askRecordBean.setDaoStringValue(askRecordList.getShareSelectGroupId());
                break;
            case "shareGroupName":
                 askRecordBean.setDaoStringValue(askRecordList.getShareGroupName());
                break;
            case "remarkGaussianImgUrl":
                askRecordBean.setDaoStringValue(askRecordList.getRemarkGaussianImgUrl());
                break;
            case "remarkUpLoadImageStr":
                askRecordBean.setDaoStringValue(askRecordList.getRemarkUpLoadImageStr());
                break;
            case "remarkImageUrl":
                askRecordBean.setDaoStringValue(askRecordList.getRemarkImageUrl());
                break;
            case "collectLink":
                askRecordBean.setDaoStringValue(askRecordList.getCollectLink());
                break;
            case "askSwitchHomeVisible":
                askRecordBean.setDaoBooleanValue(askRecordList.getAskSwitchHomeVisible());
                break;
            case "askSwitchResult":
                askRecordBean.setDaoBooleanValue(askRecordList.getAskSwitchResult());
                break;
            case "askSwitchQuestion":
                askRecordBean.setDaoBooleanValue(askRecordList.getAskSwitchQuestion());
                break;
            case "askTitle":
                // The ask, remark and disclosure text keys on this stretch turn a null stored
                // value into "". Other string keys, such as disclosureSelectImageUrl and the
                // collect and appointment fields, can return null.
                askRecordBean.setDaoStringValue(askRecordList.getAskTitle() != null ? askRecordList.getAskTitle() : "");
                break;
            case "askContent":
                askRecordBean.setDaoStringValue(askRecordList.getAskContent() != null ? askRecordList.getAskContent() : "");
                break;
            case "askMoney":
                askRecordBean.setDaoStringValue(askRecordList.getAskMoney() != null ? askRecordList.getAskMoney() : "");
                break;
            case "remarkHttp":
                askRecordBean.setDaoStringValue(askRecordList.getRemarkHttp() != null ? askRecordList.getRemarkHttp() : "");
                break;
            case "remarkContent":
                askRecordBean.setDaoStringValue(askRecordList.getRemarkContent() != null ? askRecordList.getRemarkContent() : "");
                break;
            case "disclosureContent":
                askRecordBean.setDaoStringValue(askRecordList.getDisclosureContent() != null ? askRecordList.getDisclosureContent() : "");
                break;
            case "disclosureMoney":
                askRecordBean.setDaoStringValue(askRecordList.getDisclosureMoney() != null ? askRecordList.getDisclosureMoney() : "");
                break;
            case "disclosureGaussianImgUrl":
                askRecordBean.setDaoStringValue(askRecordList.getDisclosureGaussianImgUrl() != null ? askRecordList.getDisclosureGaussianImgUrl() : "");
                break;
            case "disclosureSelectImageUrl":
                // Unlike the disclosure keys just above, this one passes a null stored value
                // through as null.
                askRecordBean.setDaoStringValue(askRecordList.getDisclosureSelectImageUrl());
                break;
            case "askImageList":
                // Same cleanup rule as for shareImageList: a single empty entry is rewritten as
                // null in the table, while this call still returns the list loaded before the
                // write.
                if (askRecordList.getAskImageList() != null && askRecordList.getAskImageList().size() == 1 && TextUtils.isEmpty(askRecordList.getAskImageList().get(0))){
                    askRecordBean.setOperationType("set");
                    askRecordBean.setDaoKey("askImageList");
                    askRecordBean.setImageList(null);
                    daoOperation(askRecordBean);
                }
                askRecordBean.setImageList(askRecordList.getAskImageList());
                break;
            case "disclosureImageList":
                // The disclosure image list is returned as stored, with no empty-entry cleanup. A
                // one-element list holding "" therefore reaches the caller unchanged on every
                // read.
                askRecordBean.setImageList(askRecordList.getDisclosureImageList());
                break;
            case "disclosureImageStr":
                askRecordBean.setDaoStringValue(askRecordList.getDisclosureImageStr());
                break;
            case "selectDisclosureMoney":
                askRecordBean.setDaoStringValue(askRecordList.getSelectDisclosureMoney());
                break;
            case "collectTitle":
                askRecordBean.setDaoStringValue(askRecordList.getCollectTitle());
                break;
            case "collectContent":
                askRecordBean.setDaoStringValue(askRecordList.getCollectContent());
                break;
            case "collectMoney":
                askRecordBean.setDaoStringValue(askRecordList.getCollectMoney());
                break;
            case "collectPeopleNum":
                askRecordBean.setDaoStringValue(askRecordList.getCollectPeopleNum());
                break;
            case "collectImageList":
                // Same one-empty-entry cleanup for the collect image list, with the same timing:
                // the change shows on the next read.
                if (askRecordList.getCollectImageList() != null && askRecordList.getCollectImageList().size() == 1 && TextUtils.isEmpty(askRecordList.getCollectImageList().get(0))){
                    askRecordBean.setOperationType("set");
                    askRecordBean.setDaoKey("collectImageList");
                    askRecordBean.setImageList(null);
                    daoOperation(askRecordBean);
                }
                askRecordBean.setImageList(askRecordList.getCollectImageList());
                break;
            case "collectSwitchHomeVisible":
                askRecordBean.setDaoBooleanValue(askRecordList.getCollectSwitchHomeVisible());
                break;
            case "collectSwitchQuestion":
                askRecordBean.setDaoBooleanValue(askRecordList.getCollectSwitchQuestion());
                break;
            case "remarkLink":
                askRecordBean.setDaoStringValue(askRecordList.getRemarkLink());
                break;
            case "remarkGroupData":
                // The map always holds all four remark keys, even when the stored values are null.
                // A caller that sends it back through daoOperation with "remarkGroupData" then
                // saves each null as "".
                Map<String, String> remarkMap = new HashMap<>();
                remarkMap.put("remarkSelectGroupId", askRecordList.getRemarkSelectGroupId());
                remarkMap.put("remarkSelectGroupName", askRecordList.getRemarkSelectGroupName());
                remarkMap.put("remarkSelectGroupImageUrl", askRecordList.getRemarkSelectGroupImageUrl());
                remarkMap.put("remarkSelectGroupDesc", askRecordList.getRemarkSelectGroupDesc());
                askRecordBean.setGroupDataMap(remarkMap);
                break;
            case "disclosureGroupData":
                // Built the same way with the four prefixed disclosure keys that daoOperation's
                // "disclosureGroupData" branch reads.
                Map<String, String> disclosureMap = new HashMap<>();
                disclosureMap.put("disclosureSelectGroupId", askRecordList.getDisclosureSelectGroupId());
                disclosureMap.put("disclosureSelectGroupName", askRecordList.getDisclosureSelectGroupName());
                disclosureMap.put("disclosureSelectGroupImageUrl", askRecordList.getDisclosureSelectGroupImageUrl());
                disclosureMap.put("disclosureSelectGroupDesc", askRecordList.getDisclosureSelectGroupDesc());
                askRecordBean.setGroupDataMap(disclosureMap);
                break;
            case "appointmentTitle":
                askRecordBean.setDaoStringValue(askRecordList.getAppointmentTitle());
                break;
            case "appointmentDescribe":
                askRecordBean.setDaoStringValue(askRecordList.getAppointmentDescribe());
                break;
            case "appointmentPhone":
                askRecordBean.setDaoStringValue(askRecordList.getAppointmentPhone());
                break;
            case "appointmentAddress":
                askRecordBean.setDaoStringValue(askRecordList.getAppointmentAddress());
                break;
            case "appointmentMoney":
                askRecordBean.setDaoStringValue(askRecordList.getAppointmentMoney());
                break;
            case "deductionMoney":
                askRecordBean.setDaoStringValue(askRecordList.getDeductionMoney());
                break;
            case "appointmentGroupName":
                askRecordBean.setDaoStringValue(askRecordList.getAppointmentGroupName());
                break;
            case "appointmentGroupId":
                askRecordBean.setDaoStringValue(askRecordList.getAppointmentGroupId());
                break;
            // Coordinates come back as the stored strings, with null possible when they were never
            // set or were set to null.
            case "latitude":
                askRecordBean.setDaoStringValue(askRecordList.getLatitude());
                break;
            case "longitude":
                askRecordBean.setDaoStringValue(askRecordList.getLongitude());
                break;
            case "appointmentInformationTitle":
                askRecordBean.setDaoStringValue(askRecordList.getAppointmentInformationTitle());
                break;
            case "appointmentInformationPhone":
                askRecordBean.setDaoStringValue(askRecordList.getAppointmentInformationPhone());
                break;
            case "appointmentInformationDetails":
                askRecordBean.setDaoStringValue(askRecordList.getAppointmentInformationDetails());
                break;
            // An unrecognised key reads no field, and the caller gets a bean with no value set.
            default:

                break;
        }
        // The returned bean is separate from the stored record. Changing it has no effect until it
        // is passed to daoOperation with a key and the operation type "set".
        return askRecordBean;
    }
}

/*
 * Carries one draft read or write between its callers and AskDaoUtils as plain fields with getters
 * and setters, with no logic of its own.
 */
package com.fenrirex.tanma.bean;

import java.util.List;
import java.util.Map;

/**
 * 草稿存取（AskDaoUtils）的请求与结果：operationType "set" 时按 daoKey 写入对应的值；
 * 读取时只填写 daoKey 对应的那一个值
 */
public class AskRecordBean {

    private String operationType;
    private String daoKey;
    private String daoStringValue;
    /**
     * A primitive, so it reads false when never set, and a read cannot tell that apart from a
     * stored false.
     */
    private boolean daoBooleanValue;
    /**
     * The list and map setters store the caller's object by reference, so later changes to that
     * object are visible through the bean.
     */
    private List<String> imageList;
    private Map<String, String> groupDataMap;

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getDaoKey() {
        return daoKey;
    }

    public void setDaoKey(String daoKey) {
        this.daoKey = daoKey;
    }

    public String getDaoStringValue() {
        return daoStringValue;
    }

    public void setDaoStringValue(String daoStringValue) {
        this.daoStringValue = daoStringValue;
    }

    public boolean getDaoBooleanValue() {
        return daoBooleanValue;
    }

    public void setDaoBooleanValue(boolean daoBooleanValue) {
        this.daoBooleanValue = daoBooleanValue;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public Map<String, String> getGroupDataMap() {
        return groupDataMap;
    }

    public void setGroupDataMap(Map<String, String> groupDataMap) {
        this.groupDataMap = groupDataMap;
    }
}

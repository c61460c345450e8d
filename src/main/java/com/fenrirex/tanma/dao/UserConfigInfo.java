package com.fenrirex.tanma.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

/**
 * 用户会话设置相关信息
 */
@Entity
public class UserConfigInfo {

    @Id(autoincrement = true)
    private Long Id;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 会话点击次数
     */
    private int conversationRollClickCount;

    /**
     * 群贡献点击次数
     */
    private int groupContributeCount = 0;

    /**
     * 搜索记录表
     */
    @Transient
    private List<String> searchRecordList;
    /**
     * 搜索记录表
     */
    @Transient
    private String search;


    @Generated(hash = 1338590032)
    public UserConfigInfo(Long Id, String userId, String search,
            int conversationRollClickCount, int groupContributeCount,
            List<String> searchRecordList) {
        this.Id = Id;
        this.userId = userId;
        this.search = search;
        this.conversationRollClickCount = conversationRollClickCount;
        this.groupContributeCount = groupContributeCount;
        this.searchRecordList = searchRecordList;
    }

    @Generated(hash = 1216082841)
    public UserConfigInfo() {
    }


    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getConversationRollClickCount() {
        return this.conversationRollClickCount;
    }

    public void setConversationRollClickCount(int conversationRollClickCount) {
        this.conversationRollClickCount = conversationRollClickCount;
    }

    public int getGroupContributeCount() {
        return this.groupContributeCount;
    }

    public void setGroupContributeCount(int groupContributeCount) {
        this.groupContributeCount = groupContributeCount;
    }

    public List<String> getSearchRecordList() {
        return this.searchRecordList;
    }

    public void setSearchRecordList(List<String> searchRecordList) {
        this.searchRecordList = searchRecordList;
    }

    public String getSearch() {
        return this.search;
    }

    public void setSearch(String search) {
        this.search = search;
    }


}

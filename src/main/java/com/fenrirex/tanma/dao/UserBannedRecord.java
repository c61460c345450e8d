package com.fenrirex.tanma.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Convert;

import java.util.List;

/**
 * 用户被封和判断是不是首次被封
 */

@Entity
public class UserBannedRecord {

    @Id(autoincrement = true)
    private Long Id;

    /**
     * 是否是首次被封 0不是  1是
     */
    private int isFristBanned = 0;

    /**
     * 用户是否被封 0未封  1被封
     */
    private int isUserBanned = 0;

    /**
     * 用户被封总计小时
     */
    private int bannedTime = 0;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 封号时间
     */
    private Long startTime;

    /**
     * 敏感词
     */
    @Convert(converter = StringConverter.class, columnType = String.class)
    private List<String> sensitiveWords = null;

    @Generated(hash = 650275665)
    public UserBannedRecord(Long Id, int isFristBanned, int isUserBanned,
            int bannedTime, String userId, Long startTime) {
        this.Id = Id;
        this.isFristBanned = isFristBanned;
        this.isUserBanned = isUserBanned;
        this.bannedTime = bannedTime;
        this.userId = userId;
        this.startTime = startTime;
    }

    @Generated(hash = 674391848)
    public UserBannedRecord(Long Id, int isFristBanned, int isUserBanned,
            int bannedTime, String userId, Long startTime,
            List<String> sensitiveWords) {
        this.Id = Id;
        this.isFristBanned = isFristBanned;
        this.isUserBanned = isUserBanned;
        this.bannedTime = bannedTime;
        this.userId = userId;
        this.startTime = startTime;
        this.sensitiveWords = sensitiveWords;
    }

    @Generated(hash = 865284670)
    public UserBannedRecord() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public int getIsFristBanned() {
        return this.isFristBanned;
    }

    public void setIsFristBanned(int isFristBanned) {
        this.isFristBanned = isFristBanned;
    }

    public int getIsUserBanned() {
        return this.isUserBanned;
    }

    public void setIsUserBanned(int isUserBanned) {
        this.isUserBanned = isUserBanned;
    }

    public int getBannedTime() {
        return this.bannedTime;
    }

    public void setBannedTime(int bannedTime) {
        this.bannedTime = bannedTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public List<String> getSensitiveWords() {
        return this.sensitiveWords;
    }

    public void setSensitiveWords(List<String> sensitiveWords) {
        this.sensitiveWords = sensitiveWords;
    }


}

package com.fenrirex.tanma.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 用户不同页面停留的时间
 */
@Entity
public class VisitTimeSpent {

    @Id(autoincrement = true)
    private Long Id;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 访问时间创建时间   用于记录首次访问时间
     */
    private String visitTimeCreateTime;

    /**
     * 访问时间
     */
    private String visitTime;

    /**
     * 访问页面
     */
    private String pageName;

    @Generated(hash = 1258987324)
    public VisitTimeSpent(Long Id, String userId, String visitTimeCreateTime,
            String visitTime, String pageName) {
        this.Id = Id;
        this.userId = userId;
        this.visitTimeCreateTime = visitTimeCreateTime;
        this.visitTime = visitTime;
        this.pageName = pageName;
    }

    @Generated(hash = 796589903)
    public VisitTimeSpent() {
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

    public String getVisitTimeCreateTime() {
        return this.visitTimeCreateTime;
    }

    public void setVisitTimeCreateTime(String visitTimeCreateTime) {
        this.visitTimeCreateTime = visitTimeCreateTime;
    }

    public String getVisitTime() {
        return this.visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getPageName() {
        return this.pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public String toString() {
        return "VisitTimeSpent{" +
                "Id=" + Id +
                ", userId='" + userId + '\'' +
                ", visitTimeCreateTime='" + visitTimeCreateTime + '\'' +
                ", visitTime='" + visitTime + '\'' +
                ", pageName='" + pageName + '\'' +
                '}';
    }
}

/*
 * Entity for one AREA row (id, name, areaAll). AreaDao gives each Area it attaches a session, and
 * getAreaBusinessList uses it to query the AreaBusiness rows whose areaId matches. That list is
 * queried once and then kept.
 */
package com.zenbetra.member.dao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.List;

/**
 * An area of the city; its business districts are the AreaBusiness rows with its areaId.
 */
public class Area implements Serializable {

    /**
     * Primary key, and the value matched against AreaBusiness.areaId.
     */
    private String areaId;
    private String areaName;
    private String areaAll;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Stays null until the first read and is kept afterwards, so later changes to the table do not
     * show in it.
     */
    private List<AreaBusiness> areaBusinessList;

    public Area() {
    }

    public Area(String areaId) {
        this.areaId = areaId;
    }

    public Area(String areaId, String areaName, String areaAll) {
        this.areaId = areaId;
        this.areaName = areaName;
        this.areaAll = areaAll;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaAll() {
        return areaAll;
    }

    public void setAreaAll(String areaAll) {
        this.areaAll = areaAll;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** To-many relationship, resolved on first access. */
    public List<AreaBusiness> getAreaBusinessList() {
        if (areaBusinessList == null) {
            if (daoSession == null) {
                // An Area built with new and never attached through a DAO has no session, and
                // throws here.
                throw new DaoException("Entity is detached from DAO context");
            }
            AreaBusinessDao targetDao = daoSession.getAreaBusinessDao();
            List<AreaBusiness> areaBusinessListNew = targetDao._queryArea_AreaBusinessList(areaId);
            // The query runs outside the lock; checking again inside means that if two threads
            // race, the first stored list wins and both return it.
            synchronized (this) {
                if(areaBusinessList == null) {
                    areaBusinessList = areaBusinessListNew;
                }
            }
        }
        return areaBusinessList;
    }

}

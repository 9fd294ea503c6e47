/*
 * Entity for one AREA_BUSINESS row: its own id, its name, and the areaId of its Area. getArea
 * loads the parent Area through the attached session and caches it along with the key it was
 * loaded for. setArea stores both the object and its id together.
 */
package com.zenbetra.member.dao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;

/**
 * A business district of an area.
 */
public class AreaBusiness implements Serializable {

    private String abId;
    private String baName;
    /**
     * Foreign key to Area.areaId; setArea rewrites it from the area it is given.
     */
    private String areaId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private Area area;
    /**
     * The areaId that area was loaded for; while it is null, the next getArea loads from the DAO.
     */
    private String area__resolvedKey;

    public AreaBusiness() {
    }

    public AreaBusiness(String abId) {
        this.abId = abId;
    }

    public AreaBusiness(String abId, String baName, String areaId) {
        this.abId = abId;
        this.baName = baName;
        this.areaId = areaId;
    }

    public String getAbId() {
        return abId;
    }

    public void setAbId(String abId) {
        this.abId = abId;
    }

    public String getBaName() {
        return baName;
    }

    public void setBaName(String baName) {
        this.baName = baName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** To-one relationship, resolved on first access. */
    public Area getArea() {
        String __key = this.areaId;
        if (area__resolvedKey == null || area__resolvedKey != __key) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AreaDao targetDao = daoSession.getAreaDao();
            // load gives null when no Area has this key, and that null is cached just like a found
            // row.
            Area areaNew = targetDao.load(__key);
            synchronized (this) {
                area = areaNew;
                area__resolvedKey = __key;
            }
        }
        return area;
    }

    public void setArea(Area area) {
        // The check keeps the not-null areaId link from being cleared through setArea.
        if (area == null) {
            throw new DaoException("To-one property 'areaId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.area = area;
            areaId = area.getAreaId();
            // Marking the key as resolved stops the next getArea from reloading the area that was
            // just set.
            area__resolvedKey = areaId;
        }
    }

}

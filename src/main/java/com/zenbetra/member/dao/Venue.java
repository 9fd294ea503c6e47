/*
 * Holds one venue record with its location, rating and price fields, plus three to-many lists that
 * load lazily. The lists are the VenueArea, VenueClass and VType rows whose VENUE_ID equals this
 * venue's venueId. Each list getter needs the DaoSession set through __setDaoSession. It asks the
 * matching DAO's _queryVenue_ method on first access, then keeps the result in a field. Later
 * calls return that stored list without querying again.
 */
package com.zenbetra.member.dao;

import de.greenrobot.dao.DaoException;

import java.io.Serializable;
import java.util.List;

/**
 * A venue; distance is measured from clatitude/clongitude. Its area, class and type ids are
 * VenueArea, VenueClass and VType rows with its venueId.
 */
public class Venue implements Serializable {

    /**
     * Used as the match value for all three relation queries, so changing it after a list has
     * loaded does not reload that list.
     */
    private String venueId;
    private String venueName;
    private String venueAddress;
    private String venuePhone;
    private String venuePicUrl;
    private Integer pop;
    private Integer evaluate;
    private String averagePrice;
    private Double latitude;
    private Double longitude;
    /**
     * Unlike latitude and longitude these are primitive doubles, so they start at 0.0 rather than
     * null when never set.
     */
    private double clatitude;
    private double clongitude;
    private double distance;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Each list stays null until its getter first runs; once loaded it is returned as is and is
     * not refreshed when the tables change.
     */
    private List<VenueArea> venueAreaList;
    private List<VenueClass> venueClassList;
    private List<VType> vTypeList;

    public Venue() {
    }

    public Venue(String venueId) {
        this.venueId = venueId;
    }

    public Venue(String venueId, String venueName, String venueAddress, String venuePhone, String venuePicUrl, Integer pop, Integer evaluate, String averagePrice, Double latitude, Double longitude, double clatitude, double clongitude, double distance) {
        this.venueId = venueId;
        this.venueName = venueName;
        this.venueAddress = venueAddress;
        this.venuePhone = venuePhone;
        this.venuePicUrl = venuePicUrl;
        this.pop = pop;
        this.evaluate = evaluate;
        this.averagePrice = averagePrice;
        this.latitude = latitude;
        this.longitude = longitude;
        this.clatitude = clatitude;
        this.clongitude = clongitude;
        this.distance = distance;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public String getVenuePhone() {
        return venuePhone;
    }

    public void setVenuePhone(String venuePhone) {
        this.venuePhone = venuePhone;
    }

    public String getVenuePicUrl() {
        return venuePicUrl;
    }

    public void setVenuePicUrl(String venuePicUrl) {
        this.venuePicUrl = venuePicUrl;
    }

    public Integer getPop() {
        return pop;
    }

    public void setPop(Integer pop) {
        this.pop = pop;
    }

    public Integer getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(Integer evaluate) {
        this.evaluate = evaluate;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public double getClatitude() {
        return clatitude;
    }

    public void setClatitude(double clatitude) {
        this.clatitude = clatitude;
    }

    public double getClongitude() {
        return clongitude;
    }

    public void setClongitude(double clongitude) {
        this.clongitude = clongitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Until this is called, a getter whose list is still null throws DaoException.
        this.daoSession = daoSession;
    }

    /** To-many relationship, resolved on first access. */
    public List<VenueArea> getVenueAreaList() {
        if (venueAreaList == null) {
            // A venue built with a constructor and never given a session fails here instead of
            // returning an empty list.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VenueAreaDao targetDao = daoSession.getVenueAreaDao();
            // The query runs outside the lock, so two threads may both run it; the re-check inside
            // keeps the first list stored and both callers return that one.
            List<VenueArea> venueAreaListNew = targetDao._queryVenue_VenueAreaList(venueId);
            synchronized (this) {
                if(venueAreaList == null) {
                    venueAreaList = venueAreaListNew;
                }
            }
        }
        return venueAreaList;
    }

    /** To-many relationship, resolved on first access. */
    public List<VenueClass> getVenueClassList() {
        if (venueClassList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VenueClassDao targetDao = daoSession.getVenueClassDao();
            // Same lazy pattern as getVenueAreaList, resolved through the session's VenueClassDao.
            List<VenueClass> venueClassListNew = targetDao._queryVenue_VenueClassList(venueId);
            synchronized (this) {
                if(venueClassList == null) {
                    venueClassList = venueClassListNew;
                }
            }
        }
        return venueClassList;
    }

    /** To-many relationship, resolved on first access. */
    public List<VType> getVTypeList() {
        if (vTypeList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VTypeDao targetDao = daoSession.getVTypeDao();
            // Same lazy pattern, resolved through VTypeDao._queryVenue_VTypeList with this venue's
            // venueId.
            List<VType> vTypeListNew = targetDao._queryVenue_VTypeList(venueId);
            synchronized (this) {
                if(vTypeList == null) {
                    vTypeList = vTypeListNew;
                }
            }
        }
        return vTypeList;
    }

}

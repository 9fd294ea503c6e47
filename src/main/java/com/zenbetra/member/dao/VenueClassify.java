/*
 * Serializable row holder for VENUE_CLASSIFY, read and written column by column by
 * VenueClassifyDao; every field may be null, and a null id on insert leaves the key for SQLite to
 * choose, after which the DAO writes the row id back into id.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;

/**
 * A venue category.
 */
public class VenueClassify implements Serializable {

    private Long id;
    private String vcId;
    private String vcName;
    private String imgUrl;
    private String localUrl;

    public VenueClassify() {
    }

    public VenueClassify(Long id) {
        this.id = id;
    }

    public VenueClassify(Long id, String vcId, String vcName, String imgUrl, String localUrl) {
        this.id = id;
        this.vcId = vcId;
        this.vcName = vcName;
        this.imgUrl = imgUrl;
        this.localUrl = localUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVcId() {
        return vcId;
    }

    public void setVcId(String vcId) {
        this.vcId = vcId;
    }

    public String getVcName() {
        return vcName;
    }

    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
}

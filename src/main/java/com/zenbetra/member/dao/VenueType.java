/*
 * Holds one entry of nine fields: a Long id and eight strings, namely vtId, vtName, vtDel and five
 * values whose names end in Url. It keeps no rules, so every field may be null, and vtDel is
 * stored as whatever string is set, with no check of its values.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;

public class VenueType implements Serializable {

    private Long id;
    private String vtId;
    private String vtName;
    private String vtDel;
    private String vtPicUrl;
    /**
     * vtPicLocalUrl and vtImgLocalUrl are separate fields from vtPicUrl and vtImgUrl; setting one
     * of a pair leaves the other unchanged.
     */
    private String vtPicLocalUrl;
    private String vtImgUrl;
    private String vtImgLocalUrl;
    private String vtDelImgUrl;

    public VenueType() {
    }

    public VenueType(Long id) {
        this.id = id;
    }

    /**
     * All eight string parameters share one type, so a caller that passes them out of this order,
     * e.g. vtImgUrl before vtPicLocalUrl, still compiles and fills the wrong fields.
     */
    public VenueType(Long id, String vtId, String vtName, String vtDel, String vtPicUrl, String vtPicLocalUrl, String vtImgUrl, String vtImgLocalUrl, String vtDelImgUrl) {
        this.id = id;
        this.vtId = vtId;
        this.vtName = vtName;
        this.vtDel = vtDel;
        this.vtPicUrl = vtPicUrl;
        this.vtPicLocalUrl = vtPicLocalUrl;
        this.vtImgUrl = vtImgUrl;
        this.vtImgLocalUrl = vtImgLocalUrl;
        this.vtDelImgUrl = vtDelImgUrl;
    }

    public Long getId() {
        return id;
    }

    public String getVtDel() {
        return vtDel;
    }

    public String getVtDelImgUrl() {
        return vtDelImgUrl;
    }

    public String getVtId() {
        return vtId;
    }

    public String getVtImgLocalUrl() {
        return vtImgLocalUrl;
    }

    public String getVtImgUrl() {
        return vtImgUrl;
    }

    public String getVtName() {
        return vtName;
    }

    public String getVtPicLocalUrl() {
        return vtPicLocalUrl;
    }

    public String getVtPicUrl() {
        return vtPicUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setVtDel(String vtDel) {
        this.vtDel = vtDel;
    }

    public void setVtDelImgUrl(String vtDelImgUrl) {
        this.vtDelImgUrl = vtDelImgUrl;
    }

    public void setVtId(String vtId) {
        this.vtId = vtId;
    }

    public void setVtImgLocalUrl(String vtImgLocalUrl) {
        this.vtImgLocalUrl = vtImgLocalUrl;
    }

    public void setVtImgUrl(String vtImgUrl) {
        this.vtImgUrl = vtImgUrl;
    }

    public void setVtName(String vtName) {
        this.vtName = vtName;
    }

    public void setVtPicLocalUrl(String vtPicLocalUrl) {
        this.vtPicLocalUrl = vtPicLocalUrl;
    }

    public void setVtPicUrl(String vtPicUrl) {
        this.vtPicUrl = vtPicUrl;
    }

}

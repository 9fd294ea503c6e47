/*
 * Pairs one vtId with one venueId under a Long id, so each link between the two string ids is its
 * own object; the class checks nothing, so duplicate or null pairs are kept as given.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;

public class VType implements Serializable {

    private Long id;
    private String vtId; // 运动项目ID
    private String venueId; // 体育场馆ID

    public VType() {
    }

    public VType(Long id) {
        this.id = id;
    }

    public VType(Long id, String vtId, String venueId) {
        this.id = id;
        this.vtId = vtId;
        this.venueId = venueId;
    }

    public Long getId() {
        return id;
    }

    public String getVenueId() {
        return venueId;
    }

    public String getVtId() {
        return vtId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public void setVtId(String vtId) {
        this.vtId = vtId;
    }
}

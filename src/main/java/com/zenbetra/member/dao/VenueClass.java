/*
 * Serializable row holder that VenueClassDao reads and writes; id maps to the _id INTEGER PRIMARY
 * KEY, so leaving it null on insert lets SQLite choose the key, which the DAO then copies back
 * into id.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;

/**
 * Links a venue category id to a venue id.
 */
public class VenueClass implements Serializable {

    private Long id;
    private String vcId;
    private String venueId;

    public VenueClass() {
    }

    public VenueClass(Long id) {
        this.id = id;
    }

    public VenueClass(Long id, String vcId, String venueId) {
        this.id = id;
        this.vcId = vcId;
        this.venueId = venueId;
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

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }
}

/*
 * Pairs one vaId with one venueId under a Long id, so each link between the two string ids is its
 * own object, and no check stops duplicate or null pairs.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;

public class VenueArea implements Serializable {

    private Long id;
    private String vaId;
    private String venueId;

    public VenueArea() {
    }

    public VenueArea(Long id) {
        this.id = id;
    }

    /**
     * vaId and venueId are both strings, so passing them in swapped order still compiles and
     * stores each in the other's field.
     */
    public VenueArea(Long id, String vaId, String venueId) {
        this.id = id;
        this.vaId = vaId;
        this.venueId = venueId;
    }

    public Long getId() {
        return id;
    }

    public String getVaId() {
        return vaId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setVaId(String vaId) {
        this.vaId = vaId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }
}

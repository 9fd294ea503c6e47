/*
 * Plain data holder for one SEARCH row: a name with its creation Date, which SearchDao stores as
 * epoch milliseconds, and a Long id that the DAO fills in from the SQLite row id on insert.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;
import java.util.Date;

/**
 * A search the user made, kept for the search history.
 */
public class Search implements Serializable {

    private Long id;
    private String name;
    /**
     * The getter returns this same mutable Date, not a copy.
     */
    private Date createDate;

    public Search() {
    }

    public Search(Long id) {
        this.id = id;
    }

    public Search(Long id, String name, Date createDate) {
        this.id = id;
        this.name = name;
        this.createDate = createDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}

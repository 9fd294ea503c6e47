/*
 * Carries one row of the HOT_CAL table, read and written by HotCalDao through the five getters and
 * setters; their names, such as getHDate, must stay as they are because the DAO calls them. All
 * fields are boxed so a database NULL stays null instead of becoming zero.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;

public class HotCal implements Serializable {

    private Long id;
    private Integer isActive;
    private String hDate;
    private String hWeek;
    private Integer hWeekVal;
    public HotCal() {
    }

    public HotCal(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the table's column order, which HotCalDao.readEntity relies on when
     * it passes cursor values in by position.
     */
    public HotCal(Long id, Integer isActive, String hDate, String hWeek, Integer hWeekVal) {
        this.id = id;
        this.isActive = isActive;
        this.hDate = hDate;
        this.hWeek = hWeek;
        this.hWeekVal = hWeekVal;
    }

    public String getHDate() {
        return hDate;
    }

    public String getHWeek() {
        return hWeek;
    }

    public Integer getHWeekVal() {
        return hWeekVal;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setHDate(String hDate) {
        this.hDate = hDate;
    }

    public void setHWeek(String hWeek) {
        this.hWeek = hWeek;
    }

    public void setHWeekVal(Integer hWeekVal) {
        this.hWeekVal = hWeekVal;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

}

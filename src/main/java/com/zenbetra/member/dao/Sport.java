/*
 * Plain data holder for one SPORT row, holding a step total, weight, step length and creation Date
 * as nullable values. SportDao fills id from the SQLite row id on insert and stores createDate as
 * epoch milliseconds.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;
import java.util.Date;

/**
 * The step count of a day.
 */
public class Sport implements Serializable {

    private Long id;
    private Integer totalStep;
    /**
     * weight and stepLength are Integer, so they hold only whole numbers, and this class fixes no
     * unit for them.
     */
    private Integer weight;
    private Integer stepLength;
    /**
     * The getter returns this same mutable Date, not a copy, so changes to it show up here.
     */
    private Date createDate;

    public Sport() {
    }

    public Sport(Long id) {
        this.id = id;
    }

    public Sport(Long id, Integer totalStep, Integer weight, Integer stepLength, Date createDate) {
        this.id = id;
        this.totalStep = totalStep;
        this.weight = weight;
        this.stepLength = stepLength;
        this.createDate = createDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getTotalStep() {
        return totalStep;
    }

    public void setTotalStep(Integer totalStep) {
        this.totalStep = totalStep;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getStepLength() {
        return stepLength;
    }

    public void setStepLength(Integer stepLength) {
        this.stepLength = stepLength;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}

/*
 * Persisted daily step record for the afinal database layer. It has public fields with matching
 * getters and setters, and init resets the counters for a new day. As a Serializable, it can also
 * be passed whole between components.
 */
package com.zenbetra.member.minify;

import com.zenbetra.member.service.TimeUtil;

import java.io.Serializable;

import net.tsz.afinal.db.sqlite.annotation.Id;
import net.tsz.afinal.db.sqlite.annotation.Table;

/**
 * Row of the pedometer_zenbetra table. Field names map to columns and id is the key.
 */
@Table(name="pedometer_zenbetra")
public class StepObjDao implements Serializable{

    /**
     * Marked as the key by the Id annotation; init leaves it unchanged, so re-initialising an
     * object keeps its row identity.
     */
    @Id
    public int id;

    public long date;

    public long curTime;

    public long curTimeStamp;

    public long stepOnday;

    public long stepValueStamp;

    public long valueOnZero;

    public long getCurTime() {
        return curTime;
    }

    public long getCurTimeStamp() {
        return curTimeStamp;
    }

    public long getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public long getStepOnday() {
        return stepOnday;
    }

    public long getStepValueStamp() {
        return stepValueStamp;
    }

    public long getValueOnZero() {
        return valueOnZero;
    }

    /**
     * Starts a new day: date becomes TimeUtil.startOfDay of the current clock, and curTime,
     * stepOnday, stepValueStamp and valueOnZero are set to 0. curTimeStamp and id keep their
     * values.
     */
    public void init(){
        date = TimeUtil.startOfDay(System.currentTimeMillis());
        curTime = 0;
        stepOnday = 0;
        stepValueStamp = 0;
        valueOnZero = 0;
    }

    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }

    public void setCurTimeStamp(long curTimeStamp) {
        this.curTimeStamp = curTimeStamp;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStepOnday(long stepOnday) {
        this.stepOnday = stepOnday;
    }

    public void setStepValueStamp(long stepValueStamp) {
        this.stepValueStamp = stepValueStamp;
    }

    public void setValueOnZero(long valueOnZero) {
        this.valueOnZero = valueOnZero;
    }
}

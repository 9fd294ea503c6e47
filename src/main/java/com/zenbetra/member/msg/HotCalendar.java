/*
 * Represents one calendar day row with its date, weekday label and number, active flag and remark.
 * Two setters trim their text; the rest store values as given.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.Date;

public class HotCalendar  implements Serializable {
	private static final long serialVersionUID = 179632354355528549L;

	private Integer id;

    private Integer rowNo;

    /**
     * The getter returns this same Date object, so a caller that mutates it changes this calendar
     * entry too.
     */
    private Date hDate;

    private String hWeek;

    private int hWeekVal;
    
    /**
     * Integer fields start as null while hWeekVal starts as 0, so unboxing isActive or rowNo
     * before they are set throws NullPointerException.
     */
    private Integer isActive;

    private String remark;

   

    public Integer getId() {
        return id;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public String getRemark() {
        return remark;
    }

   

    public Integer getRowNo() {
        return rowNo;
    }

    public Date gethDate() {
        return hDate;
    }

    public String gethWeek() {
        return hWeek;
    }

    public int gethWeekVal() {
        return hWeekVal;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    
    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public void setRowNo(Integer rowNo) {
        this.rowNo = rowNo;
    }

    public void sethDate(Date hDate) {
        this.hDate = hDate;
    }

    public void sethWeek(String hWeek) {
        // Null passes through unchanged; otherwise surrounding spaces are removed, so " Mon " is
        // stored as "Mon".
        this.hWeek = hWeek == null ? null : hWeek.trim();
    }

    public void sethWeekVal(int hWeekVal) {
        this.hWeekVal = hWeekVal;
    }

   

    
   
    
}

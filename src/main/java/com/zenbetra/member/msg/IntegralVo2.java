/*
 * Same layout as IntegralVo, with groups of overdue entries. Both lists are stored as given and
 * stay null until set, so readers must handle a missing list.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class IntegralVo2 implements Serializable {
    private static final long serialVersionUID = -10038074299773065L;

    private List<IntegralDate> dateList;
    
    private List<IntegralOverVo> overdueRecordList;

    public List<IntegralDate> getDateList() {
        return dateList;
    }

    public List<IntegralOverVo> getOverdueRecordList() {
        return overdueRecordList;
    }

    public void setDateList(List<IntegralDate> dateList) {
        this.dateList = dateList;
    }

    public void setOverdueRecordList(List<IntegralOverVo> overdueRecordList) {
        this.overdueRecordList = overdueRecordList;
    }
}

/*
 * Builds a month-by-month points history response: a list of month entries next to a list of
 * per-month record groups. Nothing links the two lists, so their order and matching are left to
 * whoever fills them.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class IntegralVo implements Serializable {
    private static final long serialVersionUID = -10038074299773065L;

    private List<IntegralDate> dateList;
    
    private List<IntegralRecVo> recordList;

    public List<IntegralDate> getDateList() {
        return dateList;
    }

    public List<IntegralRecVo> getRecordList() {
        return recordList;
    }

    public void setDateList(List<IntegralDate> dateList) {
        this.dateList = dateList;
    }

    public void setRecordList(List<IntegralRecVo> recordList) {
        this.recordList = recordList;
    }
}

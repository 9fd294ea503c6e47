/*
 * Same layout as IntegralVo, but its groups hold exchange records. dateList and exchangeRecordList
 * are filled independently, so keeping their months aligned is up to the caller.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class IntegralVo1 implements Serializable {
    private static final long serialVersionUID = -10038074299773065L;

    private List<IntegralDate> dateList;
    
    private List<IntegralExcVo> exchangeRecordList;

    public List<IntegralDate> getDateList() {
        return dateList;
    }

    public List<IntegralExcVo> getExchangeRecordList() {
        return exchangeRecordList;
    }

    public void setDateList(List<IntegralDate> dateList) {
        this.dateList = dateList;
    }

    public void setExchangeRecordList(List<IntegralExcVo> exchangeRecordList) {
        this.exchangeRecordList = exchangeRecordList;
    }
}

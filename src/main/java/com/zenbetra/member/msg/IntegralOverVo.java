/*
 * Groups one month's overdue point entries under that month's id, reusing IntegralRecord for each
 * entry.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class IntegralOverVo implements Serializable {
    private static final long serialVersionUID = -10038074299773065L;
    
    private String monthId;          //月份
    
    /**
     * Same element type as IntegralRecVo's list, so entries carry no marker of being overdue; the
     * containing list decides what they mean.
     */
    private List<IntegralRecord> iorList;

    public List<IntegralRecord> getIorList() {
        return iorList;
    }

    public String getMonthId() {
        return monthId;
    }
    
    public void setIorList(List<IntegralRecord> iorList) {
        this.iorList = iorList;
    }

    public void setMonthId(String monthId) {
        this.monthId = monthId;
    }
}

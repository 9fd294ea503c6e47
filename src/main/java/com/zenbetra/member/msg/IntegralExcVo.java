/*
 * Groups the exchange records of one month under that month's id.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class IntegralExcVo implements Serializable {
    private static final long serialVersionUID = -10038074299773065L;
    
    private String monthId;          //月份
    
    /**
     * Stored as given without copying, and may be null until set, so readers should expect null as
     * well as an empty list.
     */
    private List<IntegralExcRecord> ierList;

    public List<IntegralExcRecord> getIerList() {
        return ierList;
    }

    public String getMonthId() {
        return monthId;
    }
    
    public void setIerList(List<IntegralExcRecord> ierList) {
        this.ierList = ierList;
    }

    public void setMonthId(String monthId) {
        this.monthId = monthId;
    }
}

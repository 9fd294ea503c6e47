/*
 * Groups the point-earning records of one month under that month's id, as listed by IntegralVo.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class IntegralRecVo  implements Serializable {
    private static final long serialVersionUID = -10038074299773065L;
    
    /**
     * A string, unlike IntegralDate's int monthId, so matching a group to a month entry needs a
     * conversion.
     */
    private String monthId;          //月份
    
    private List<IntegralRecord> irList;

    public List<IntegralRecord> getIrList() {
        return irList;
    }

    public String getMonthId() {
        return monthId;
    }
    
    public void setIrList(List<IntegralRecord> irList) {
        this.irList = irList;
    }

    public void setMonthId(String monthId) {
        this.monthId = monthId;
    }
}

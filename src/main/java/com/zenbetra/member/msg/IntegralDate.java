/*
 * Holds one month entry of a points history list.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class IntegralDate  implements Serializable {
    private static final long serialVersionUID = 4164915410522449608L;
    
    /**
     * An int that reads 0 until set, whereas the monthId of the grouped record classes is a
     * string, so matching them needs a conversion.
     */
    private int monthId;          //月份

    private String monthValue;          //月份值

    
    public int getMonthId() {
        return monthId;
    }

    public String getMonthValue() {
        return monthValue;
    }

    public void setMonthId(int monthId) {
        this.monthId = monthId;
    }

    public void setMonthValue(String monthValue) {
        this.monthValue = monthValue;
    }

    
}

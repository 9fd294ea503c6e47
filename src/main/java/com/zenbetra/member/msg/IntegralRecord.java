/*
 * Holds one point-earning entry: the activity name, the points gained and the date gained.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class IntegralRecord implements Serializable {
    private static final long serialVersionUID = 4599768905249303992L;

    private String imName;         //获得积分活动名称
    
    private String integration;       //获得积分数

    /**
     * Kept as text with no format enforced; string ordering matches time order only when all
     * entries share one zero-padded format.
     */
    private String getDate;          //获得日期


    public String getImName() {
        return imName;
    }

    public String getIntegration() {
        return integration;
    }

    public String getGetDate() {
        return getDate;
    }

    public void setImName(String imName) {
        this.imName = imName;
    }

    public void setIntegration(String integration) {
        this.integration = integration;
    }

    public void setGetDate(String getDate) {
        this.getDate = getDate;
    }
    
}

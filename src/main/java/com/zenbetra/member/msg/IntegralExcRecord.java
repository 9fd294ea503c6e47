/*
 * Records one point exchange: when it happened, what was exchanged and how many points it cost.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class IntegralExcRecord  implements Serializable {
    private static final long serialVersionUID = -847862964634004764L;

    private String exchangeTime;         //兑换日期
    
    private String egIntroduction;       //兑换名称

    /**
     * Stored as text; summing a month's exchanges requires parsing each value, and a non-numeric
     * entry fails only then.
     */
    private String egIntegration;        //兑换积分


    public String getExchangeTime() {
        return exchangeTime;
    }

    public String getEgIntroduction() {
        return egIntroduction;
    }
    
    public String getEgIntegration() {
        return egIntegration;
    }

    public void setEgIntegration(String egIntegration) {
        this.egIntegration = egIntegration;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public void setEgIntroduction(String egIntroduction) {
        this.egIntroduction = egIntroduction;
    }
}

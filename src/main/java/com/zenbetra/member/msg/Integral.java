/*
 * Carries a member's point balance and the overdue amount as two text fields with plain accessors.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class Integral implements Serializable {
    private static final long serialVersionUID = -8825290527190071244L;

    
    /**
     * Both values are strings, so totals need parsing and nothing checks that they are numeric.
     */
    private String integration;       //积分数

    private String overdue;           //过期

    
    public String getIntegration() {
        return integration;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setIntegration(String integration) {
        this.integration = integration;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }
}

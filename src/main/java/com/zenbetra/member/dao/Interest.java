/*
 * Plain data holder for one INTEREST row, keyed by the string interestDataId. The key must be set
 * before insert, because the DAO never generates it; code and value are stored as text and may be
 * null.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;

/**
 * An interest the user can choose.
 */
public class Interest implements Serializable {

    private String interestDataId;
    private String code;
    private String value;

    public Interest() {
    }

    /**
     * Sets only the key, leaving code and value null.
     */
    public Interest(String interestDataId) {
        this.interestDataId = interestDataId;
    }

    public Interest(String interestDataId, String code, String value) {
        this.interestDataId = interestDataId;
        this.code = code;
        this.value = value;
    }

    public String getInterestDataId() {
        return interestDataId;
    }

    public void setInterestDataId(String interestDataId) {
        this.interestDataId = interestDataId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

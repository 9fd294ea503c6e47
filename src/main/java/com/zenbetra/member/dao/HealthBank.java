/*
 * Plain data holder for one HEALTH_BANK row, read and written by HealthBankDao. id stays null
 * until the row is inserted, and the DAO then copies the generated row id into it.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;

/**
 * An option of a health plan: type 1 target, 2 months, 3 fund.
 */
public class HealthBank implements Serializable {

    private Long id;
    private String hbc_id;
    private String value;
    /**
     * May be null, which is stored as SQL NULL rather than as any of the listed type codes.
     */
    private Integer type;

    public HealthBank() {
    }

    public HealthBank(Long id) {
        this.id = id;
    }

    public HealthBank(Long id, String hbc_id, String value, Integer type) {
        this.id = id;
        this.hbc_id = hbc_id;
        this.value = value;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHbc_id() {
        return hbc_id;
    }

    public void setHbc_id(String hbc_id) {
        this.hbc_id = hbc_id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

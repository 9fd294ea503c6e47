/*
 * Holds one support-project record as four nullable fields that SupportProjectDao stores and loads
 * column by column. id is the local row key and stays null until an insert fills it in, while
 * projectId is a separate Integer that the table does not make unique.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;

/**
 * A project a health plan can hold.
 */
public class SupportProject implements Serializable {

    private Long id;
    private Integer projectId;
    private String projectName;
    /**
     * Stored in a REAL column as a double and read back with getFloat, so a float comes back
     * unchanged after widening and narrowing.
     */
    private Float projectPrice;

    public SupportProject() {
    }

    public SupportProject(Long id) {
        this.id = id;
    }

    public SupportProject(Long id, Integer projectId, String projectName, Float projectPrice) {
        this.id = id;
        this.projectId = projectId;
        this.projectName = projectName;
        this.projectPrice = projectPrice;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Float getProjectPrice() {
        return projectPrice;
    }

    public void setProjectPrice(Float projectPrice) {
        this.projectPrice = projectPrice;
    }
}

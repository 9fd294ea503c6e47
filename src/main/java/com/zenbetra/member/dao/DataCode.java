/*
 * Holds one row of table metadata as four strings: a code, a name, a version and an update time.
 * It keeps no rules of its own, so none of these is checked for format or null.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;

public class DataCode implements Serializable {

    private String tableCode;
    private String tableName;
    private String tableVersion;
    private String updateTime;

    public DataCode() {
    }

    /**
     * Sets only tableCode and leaves the other three fields null until the setters fill them.
     */
    public DataCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public DataCode(String tableCode, String tableName, String tableVersion, String updateTime) {
        this.tableCode = tableCode;
        this.tableName = tableName;
        this.tableVersion = tableVersion;
        this.updateTime = updateTime;
    }

    public String getTableCode() {
        return tableCode;
    }

    public String getTableName() {
        return tableName;
    }

    public String getTableVersion() {
        return tableVersion;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTableVersion(String tableVersion) {
        this.tableVersion = tableVersion;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

/*
 * Describes one table update as a serializable reply: its code, name, version, update time and a
 * list of detail rows. The fields are public, so they can be used directly as well as through the
 * accessors.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class SynchUpdateResponse implements Serializable {
    private static final long serialVersionUID = 7435741614261720438L;

    /**
     * A raw List, so its elements come back as Object, and callers must cast them to whatever type
     * the filler put in.
     */
    public List detail;
    public String tableCode;
    public String tableName;
    /**
     * Version and time are text, so comparing them compares strings unless they are parsed first.
     */
    public String tableVersion;
    public String updateTime;

    public List getDetail() {
        return detail;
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

    public void setDetail(List detail) {
        this.detail = detail;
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

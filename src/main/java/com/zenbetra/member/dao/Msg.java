/*
 * Plain data holder for one MSG row. The DAO fills id from the SQLite row id on insert, stores
 * createTime as epoch milliseconds and keeps status as a nullable Integer.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;
import java.util.Date;

/**
 * A message to the user; status 1 unread, 0 read.
 */
public class Msg implements Serializable {

    private Long id;
    private String title;
    private String messageContent;
    /**
     * The getter and setter hand out the same mutable Date, so changing the returned Date also
     * changes this message's time.
     */
    private Date createTime;
    /**
     * Null is allowed and is stored as SQL NULL, which is neither of the two status values.
     */
    private Integer status;

    public Msg() {
    }

    public Msg(Long id) {
        this.id = id;
    }

    public Msg(Long id, String title, String messageContent, Date createTime, Integer status) {
        this.id = id;
        this.title = title;
        this.messageContent = messageContent;
        this.createTime = createTime;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}

/*
 * Entity for one CACHE_DATA row: a text key, the stored reply text, and expired_time as a nullable
 * Long. The class only holds the time and does no expiry check itself.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;

/**
 * A cached server reply, by key.
 */
public class CacheData implements Serializable {

    private String key;
    private String data;
    /**
     * Null when no expiry was stored; the DAO maps it to a NULL column.
     */
    private Long expired_time;

    public CacheData() {
    }

    public CacheData(String key) {
        this.key = key;
    }

    public CacheData(String key, String data, Long expired_time) {
        this.key = key;
        this.data = data;
        this.expired_time = expired_time;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getExpired_time() {
        return expired_time;
    }

    public void setExpired_time(Long expired_time) {
        this.expired_time = expired_time;
    }
}

/*
 * Holds a Long id and an Integer start value, both boxed so either can be null; unlike the other
 * entity classes here it does not implement Serializable.
 */
package com.zenbetra.member.dao;

public class StartInfo {
    private Long id;
    private Integer start;
    public StartInfo() {
    }

    public StartInfo(Long id) {
        this.id = id;
    }

    public StartInfo(Long id, Integer start) {
        this.id = id;
        this.start = start;
    }

    public Long getId() {
        return id;
    }

    public Integer getStart() {
        return start;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStart(Integer start) {
        this.start = start;
    }
}

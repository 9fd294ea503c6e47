/*
 * Serializable ranking reply with two raw lists and a typeName string. Because the lists carry no
 * element type, their entries come back as Object and need a cast.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * @Package com.zenbetra.member.msg
 */
public class CurrenRankingResponse implements Serializable {
    private static final long serialVersionUID = -6764553688670369568L;
    /**
     * The raw List type gives no compile-time check on what is stored here or in other.
     */
    public List myself;

    public List other;

    public String typeName;

    public List getMyself() {
        return myself;
    }

    public List getOther() {
        return other;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setMyself(List myself) {
        this.myself = myself;
    }

    public void setOther(List other) {
        this.other = other;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}

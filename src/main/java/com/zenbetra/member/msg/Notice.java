/*
 * Pairs one name with a list of string values as a serializable item, and VipCardResp carries a
 * list of these. Both fields start null, and the setter keeps the caller's list itself.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class Notice implements Serializable {
    private static final long serialVersionUID = -2637886512531554625L;
    private String noticeName;
    private List<String> noticeValue;

    public String getNoticeName() {
        return noticeName;
    }
    public List<String> getNoticeValue() {
        return noticeValue;
    }
    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }
    public void setNoticeValue(List<String> noticeValue) {
        this.noticeValue = noticeValue;
    }
}

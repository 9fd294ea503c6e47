/*
 * Holds one user record as nullable fields, a Long row key plus six String attributes, which
 * UserDao writes and reads column by column. No field is checked or converted here; each String is
 * stored as TEXT exactly as set.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;

/**
 * The signed-in user, as the login reply gives it.
 */
public class User implements Serializable {

    /**
     * Local row key, separate from userId; it is null until an insert, where
     * UserDao.updateKeyAfterInsert sets it to the new rowid.
     */
    private Long id;
    private String userId;
    private String phoneNumber;
    private String nickName;
    private String headimgurl;
    private String isChooseInterest;
    /**
     * Like isChooseInterest, it is a plain String, so any text or null is accepted and is
     * persisted unchanged.
     */
    private String weixinId;

    public User() {
    }

    public User(Long id) {
        this.id = id;
    }

    public User(Long id, String userId, String phoneNumber, String nickName, String headimgurl, String isChooseInterest, String weixinId) {
        this.id = id;
        this.userId = userId;
        this.phoneNumber = phoneNumber;
        this.nickName = nickName;
        this.headimgurl = headimgurl;
        this.isChooseInterest = isChooseInterest;
        this.weixinId = weixinId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getIsChooseInterest() {
        return isChooseInterest;
    }

    public void setIsChooseInterest(String isChooseInterest) {
        this.isChooseInterest = isChooseInterest;
    }

    public String getWeixinId() {
        return weixinId;
    }

    public void setWeixinId(String weixinId) {
        this.weixinId = weixinId;
    }
}

/*
 * Plain entity for one AVD row: a nullable Long id used as the SQLite row id, a title, the image
 * address shown as a welcome page, and the address that WebActivity opens when no url extra is
 * given. It is Serializable so that it can travel as the vo intent extra.
 */
package com.zenbetra.member.dao;

import java.io.Serializable;

/**
 * An ad shown on the welcome screen: its picture, and the page it opens.
 */
public class Avd implements Serializable {

    private Long id;
    private String title;
    private String imgUrl;
    private String url;

    public Avd() {
    }

    public Avd(Long id) {
        this.id = id;
    }

    public Avd(Long id, String title, String imgUrl, String url) {
        this.id = id;
        this.title = title;
        this.imgUrl = imgUrl;
        this.url = url;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

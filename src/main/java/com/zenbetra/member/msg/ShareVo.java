/*
 * Holds what a share shows, with a setter for each field so callers build it step by step. type is
 * an int and stays 0 until setType is called, while the text fields stay null until set.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * What a share shows: title, text, link and picture.
 */
public class ShareVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int type;
	private String title;
	private String desc;
	private String url;
	private String pic;

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getUrl() {
		return url;
	}

	public String getPic() {
		return pic;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}

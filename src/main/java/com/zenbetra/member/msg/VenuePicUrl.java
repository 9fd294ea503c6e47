/*
 * Describes one venue picture with its key, address and default marker. VenueDetailsResponse holds
 * a list of these, and they have the same shape as PersonalTrainerPicUrl.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * 场馆图片
 */
public class VenuePicUrl implements Serializable{
	
	private static final long serialVersionUID = -6452791579242517348L;
	
	/**
	 * A string, so checks must compare "0" or "1" as text.
	 */
	private String isdefault;//默认 0 为头 ，1为头区图
	private String vpId;//主键
	private String venuePicUrl;//场馆图片地址

	public String getIsdefault() {
		return isdefault;
	}

	public String getVpId() {
		return vpId;
	}

	public String getVenuePicUrl() {
		return venuePicUrl;
	}

	public void setIsdefault(String isdefault) {
		this.isdefault = isdefault;
	}

	public void setVpId(String vpId) {
		this.vpId = vpId;
	}

	public void setVenuePicUrl(String venuePicUrl) {
		this.venuePicUrl = venuePicUrl;
	}

}

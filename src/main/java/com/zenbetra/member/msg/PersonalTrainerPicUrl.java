/*
 * Describes one trainer picture with its key, address and default marker;
 * PersonalTrainerDetailsResponse holds a list of these.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * 教练图片
 */
public class PersonalTrainerPicUrl implements Serializable{

	private static final long serialVersionUID = -4888093750310168925L;
	/**
	 * A string, so checks must compare "0" or "1" as text, not as numbers.
	 */
	private String isdefault;//默认 0 为头 ，1为头区图
	private String ppId;//主键
	private String ptPicUrl;//教练图片地址

	public String getIsdefault() {
		return isdefault;
	}

	public String getPpId() {
		return ppId;
	}

	public String getPtPicUrl() {
		return ptPicUrl;
	}

	public void setIsdefault(String isdefault) {
		this.isdefault = isdefault;
	}

	public void setPpId(String ppId) {
		this.ppId = ppId;
	}

	public void setPtPicUrl(String ptPicUrl) {
		this.ptPicUrl = ptPicUrl;
	}
}

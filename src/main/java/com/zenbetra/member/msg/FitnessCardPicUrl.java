/*
 * Serializable picture entry with an id, a URL and a default marker, all strings behind plain
 * getters and setters.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class FitnessCardPicUrl  implements Serializable{

	private static final long serialVersionUID = -5494513440739435115L;
	
	
	private String fcPicUrl;
	
	private String fcpId;
	
	/**
	 * Kept as a string; no conversion to a boolean happens here.
	 */
	private String isdefault;
	
	public FitnessCardPicUrl() {
		
	}

	public String getFcPicUrl() {
		return fcPicUrl;
	}

	public String getFcpId() {
		return fcpId;
	}

	public String getIsdefault() {
		return isdefault;
	}

	public void setFcPicUrl(String fcPicUrl) {
		this.fcPicUrl = fcPicUrl;
	}

	public void setFcpId(String fcpId) {
		this.fcpId = fcpId;
	}

	public void setIsdefault(String isdefault) {
		this.isdefault = isdefault;
	}
	
	
}

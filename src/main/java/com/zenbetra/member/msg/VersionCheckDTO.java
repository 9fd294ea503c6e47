/*
 * Carries a version check reply: the version, a force flag, the address of the new version and
 * update notes, all as strings.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * 版本检查
 */
public class VersionCheckDTO implements Serializable {

	private static final long serialVersionUID = 334926779088808889L;
	
	private String appversion;//版本
	/**
	 * A string flag, so callers test for "1" as text. Any other value, null included, is stored
	 * unchanged and left for the caller to handle.
	 */
	private String updateForce;//是否强制更新(0不强制,1强制)
	private String appUrl;//新版本url
	private String contents;//更新说明

	public String getAppUrl() {
		return appUrl;
	}

	public String getAppversion() {
		return appversion;
	}

	public String getContents() {
		return contents;
	}

	public String getUpdateForce() {
		return updateForce;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public void setAppversion(String appversion) {
		this.appversion = appversion;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setUpdateForce(String updateForce) {
		this.updateForce = updateForce;
	}

}

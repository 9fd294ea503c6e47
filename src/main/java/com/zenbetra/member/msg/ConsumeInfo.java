/*
 * Serializable holder of a list of ConsumeRecordDet entries and one picture URL string, behind
 * plain getters and setters. The constructor leaves both null, and the list is stored and returned
 * as the same reference.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class ConsumeInfo implements Serializable {

	private static final long serialVersionUID = 6990009316959724254L;

	private List<ConsumeRecordDet> crdList;// 消费详单的列表
	private String venuePicUrl;// 俱乐部图片

	public ConsumeInfo() {
	}

	public List<ConsumeRecordDet> getCrdList() {
		return crdList;
	}

	public String getVenuePicUrl() {
		return venuePicUrl;
	}

	public void setCrdList(List<ConsumeRecordDet> crdList) {
		this.crdList = crdList;
	}

	public void setVenuePicUrl(String venuePicUrl) {
		this.venuePicUrl = venuePicUrl;
	}

}

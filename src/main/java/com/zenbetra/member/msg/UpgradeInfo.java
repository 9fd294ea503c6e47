/*
 * Links an existing card number to a new order number, together with an nbId code, as one
 * serializable value.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class UpgradeInfo  implements Serializable {
	private static final long serialVersionUID = -1280354086732469691L;
	/**
	 * An int, so it is 0 when never set, unlike the String nbId in PreStoredCard.
	 */
	private int nbId;
	private String oldCardNum;
	private String newOrderNum;
	
	public int getNbId() {
		return nbId;
	}
	public String getNewOrderNum() {
		return newOrderNum;
	}
	public String getOldCardNum() {
		return oldCardNum;
	}
	public void setNbId(int nbId) {
		this.nbId = nbId;
	}
	public void setNewOrderNum(String newOrderNum) {
		this.newOrderNum = newOrderNum;
	}
	public void setOldCardNum(String oldCardNum) {
		this.oldCardNum = oldCardNum;
	}

}

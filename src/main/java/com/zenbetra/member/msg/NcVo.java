/*
 * Holds two separate lists, one of PreStoredCard and one of PrepaidCard, as one serializable
 * value; each setter keeps the caller's list reference, and either list stays null until it is
 * set.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class NcVo implements Serializable {
	
	private static final long serialVersionUID = 4082255895314293311L;
	private List<PreStoredCard> preStoredCardList;
	private List<PrepaidCard> prepaidCardList;
	public List<PreStoredCard> getPreStoredCardList() {
		return preStoredCardList;
	}
	public List<PrepaidCard> getPrepaidCardList() {
		return prepaidCardList;
	}
	public void setPreStoredCardList(List<PreStoredCard> preStoredCardList) {
		this.preStoredCardList = preStoredCardList;
	}
	public void setPrepaidCardList(List<PrepaidCard> prepaidCardList) {
		this.prepaidCardList = prepaidCardList;
	}

}

package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * One item of a consume record, with its details.
 */
public class ConsumeRecordDet implements Serializable {

	private static final long serialVersionUID = 1L;

	private String itemName;
	private List<ConsumeItemDet> cidList;

	public String getItemName() {
		return itemName;
	}

	public List<ConsumeItemDet> getCidList() {
		return cidList;
	}
}

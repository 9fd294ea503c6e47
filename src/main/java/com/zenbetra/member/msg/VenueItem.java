/*
 * Groups VenueItemDet entries under one item name. VenueSel holds a list of these, which gives
 * three levels: venue, item and detail.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class VenueItem implements Serializable {
	
	private static final long serialVersionUID = -5946273093869023645L;
	private String itemName;//String	无	场馆项目名称
	private List<VenueItemDet> vidList;
	
	public String getItemName() {
		return itemName;
	}
	public List<VenueItemDet> getVidList() {
		return vidList;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setVidList(List<VenueItemDet> vidList) {
		this.vidList = vidList;
	}

}

/*
 * Pairs a venue's name and picture address with a list of VenueItem entries in one serializable
 * value.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class VenueSel implements Serializable {
	
	private static final long serialVersionUID = 8027189607539176746L;
	private String venueName;
	private String venuePicUrl;
	
	public String getVenueName() {
		return venueName;
	}
	public String getVenuePicUrl() {
		return venuePicUrl;
	}
	/**
	 * viList is declared at the end of the class. Field order has no effect in Java, so this
	 * getter works as usual.
	 */
	public List<VenueItem> getViList() {
		return viList;
	}
	public void setVenueName(String venueName) {
		this.venueName = venueName;
	}
	public void setVenuePicUrl(String venuePicUrl) {
		this.venuePicUrl = venuePicUrl;
	}
	public void setViList(List<VenueItem> viList) {
		this.viList = viList;
	}
	private List<VenueItem> viList;

}

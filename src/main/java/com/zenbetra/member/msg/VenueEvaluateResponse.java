/*
 * Pairs a review count with a review list in one serializable reply.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * 场馆评论
 */
public class VenueEvaluateResponse implements Serializable{
	private static final long serialVersionUID = 1945106184273745785L;
	/**
	 * Nothing ties this to veList.size(), so the two may differ, and each must be set on its own.
	 */
	public String evaluateCount;/*评论数量*/
	public List<VenueEvaluate> veList;/*评论列表*/
	
	public String getEvaluateCount() {
		return evaluateCount;
	}

	public List<VenueEvaluate> getVeList() {
		return veList;
	}

	public void setEvaluateCount(String evaluateCount) {
		this.evaluateCount = evaluateCount;
	}

	public void setVeList(List<VenueEvaluate> veList) {
		this.veList = veList;
	}

}

/*
 * Gathers the data for one venue page into a single serializable reply: the detail record,
 * pictures, courses, fitness cards, trainers and a favourite flag. The fields are public and can
 * be set directly. The accessors only read and write them, and every list starts null.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * 场馆页面
 */
public class VenueDetailsResponse implements Serializable {
	
	private static final long serialVersionUID = -5070065656647044982L;
	/**
	 * Kept as a string; the values that mean a favourite are not fixed here.
	 */
	public String collectFlg;//场馆收藏标志
	public List<Course> courseList;
	public List<FitnessCard> fcList;
	public VenueDetails vd;
	public List<PersonalTrainer> ptList;
	/**
	 * Entries are VenuePicUrl items, each carrying its own isdefault marker.
	 */
	public List<VenuePicUrl> vpuList;

	public String getCollectFlg() {
		return collectFlg;
	}

	public List<Course> getCourseList() {
		return this.courseList;
	}

	public List<FitnessCard> getFcList() {
		return this.fcList;
	}

	public VenueDetails getVd() {
		return this.vd;
	}

	public List<PersonalTrainer> getPtList() {
		return this.ptList;
	}

	public List<VenuePicUrl> getVpuList() {
		return vpuList;
	}
	public void setCourseList(List<Course> courseList) {
		this.courseList = courseList;
	}
	public void setFcList(List<FitnessCard> fcList) {
		this.fcList = fcList;
	}
	
	public void setVd(VenueDetails vd) {
		this.vd = vd;
	}

	public void setPtList(List<PersonalTrainer> ptList) {
		this.ptList = ptList;
	}

	public void setVpuList(List<VenuePicUrl> vpuList) {
		this.vpuList = vpuList;
	}

	public void setCollectFlg(String collectFlg) {
		this.collectFlg = collectFlg;
	}

}

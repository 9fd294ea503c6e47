/*
 * Gathers the data for one trainer page into a single serializable reply: the detail record, its
 * pictures, courses, a venue and a favourite flag. Every field is public, so it can be read or set
 * directly as well as through the accessors, which only read and write the fields.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * 教练页面
 */
public class PersonalTrainerDetailsResponse implements Serializable{
	private static final long serialVersionUID = -7925429307850104708L;
	/**
	 * Kept as text, so callers compare string values; the values it may take are not fixed here.
	 */
	public String collectFlg;//教练收藏标志
	public List<Course> courseList;
	public PersonalTrainerDetails ptd;
	/**
	 * Entries are PersonalTrainerPicUrl items, each with its own isdefault marker.
	 */
	public List<PersonalTrainerPicUrl> ptpuList;
	public VenueDTO venue;
	public String getCollectFlg() {
		return collectFlg;
	}

	public List<Course> getCourseList() {
		return courseList;
	}

	public PersonalTrainerDetails getPtd() {
		return ptd;
	}

	public List<PersonalTrainerPicUrl> getPtpuList() {
		return ptpuList;
	}

	public VenueDTO getVenue() {
		return venue;
	}

	public void setCollectFlg(String collectFlg) {
		this.collectFlg = collectFlg;
	}

	public void setCourseList(List<Course> courseList) {
		this.courseList = courseList;
	}

	public void setPtd(PersonalTrainerDetails ptd) {
		this.ptd = ptd;
	}

	public void setPtpuList(List<PersonalTrainerPicUrl> ptpuList) {
		this.ptpuList = ptpuList;
	}

	public void setVenue(VenueDTO venue) {
		this.venue = venue;
	}
}

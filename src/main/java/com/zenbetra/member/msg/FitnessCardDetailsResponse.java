/*
 * Serializable container for a fitness card detail reply. It holds one FitnessCardDetails object
 * and its picture list, plus related courses, cards, trainers and the venue. Every field is public
 * as well as having a plain getter and setter.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * @Package com.zenbetra.member.msg
 */
public class FitnessCardDetailsResponse implements Serializable {
	private static final long serialVersionUID = 308632145546221885L;

	public List<Course> courseList;
	
	public List<FitnessCard> fcList;
	
	public FitnessCardDetails fcd;
	
	/**
	 * Entries are FitnessCardPicUrl objects, each with its own default marker.
	 */
	public List<FitnessCardPicUrl> fcpuList;
	
	public List<PersonalTrainer> ptList;
	
	public VenueDTO venue;
	
	/**
	 * Leaves every field null, so callers of the getters must handle null lists.
	 */
	public FitnessCardDetailsResponse() {
		
	}

	public List<Course> getCourseList() {
		return courseList;
	}

	public List<FitnessCard> getFcList() {
		return fcList;
	}

	public FitnessCardDetails getFcd() {
		return fcd;
	}

	public List<FitnessCardPicUrl> getFcpuList() {
		return fcpuList;
	}

	public List<PersonalTrainer> getPtList() {
		return ptList;
	}

	public VenueDTO getVenue() {
		return venue;
	}

	public void setCourseList(List<Course> courseList) {
		this.courseList = courseList;
	}

	public void setFcList(List<FitnessCard> fcList) {
		this.fcList = fcList;
	}

	public void setFcd(FitnessCardDetails fcd) {
		this.fcd = fcd;
	}

	public void setFcpuList(List<FitnessCardPicUrl> fcpuList) {
		this.fcpuList = fcpuList;
	}

	public void setPtList(List<PersonalTrainer> ptList) {
		this.ptList = ptList;
	}

	public void setVenue(VenueDTO venue) {
		this.venue = venue;
	}
	
	
}

/*
 * Groups the user's favourite courses, venues and trainers into three read-only lists, each
 * returned as held and null if the source omitted it.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * The user's favourites: courses, venues and trainers.
 */
public class MyCollect implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Course> courseList;
	private List<VenueDTO> venueList;
	private List<PersonalTrainer> ptList;

	public List<Course> getCourseList() {
		return courseList;
	}

	public List<VenueDTO> getVenueList() {
		return venueList;
	}

	public List<PersonalTrainer> getPtList() {
		return ptList;
	}
}

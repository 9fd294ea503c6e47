/*
 * Serializable container for a course detail reply. It holds the course itself, its pictures and
 * trainers, related course, card and trainer lists, the venue, and a collect flag string. Getters
 * and setters pass references, so a change to a returned list also shows in this object.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情返回
 * @Package com.zenbetra.member.msg
 */
public class CourseDetailsResponse implements Serializable {
	private static final long serialVersionUID = -7893034234015943987L;
	/**
	 * A plain string with no parsing here; it holds whatever text was set.
	 */
	public String collectFlg;
    /**
     * This is the only private data field, so course is reached only through its getter, while the
     * other fields can also be read directly.
     */
    private VenueCourse course;
    public List<Course> courseList;
    public List<CouresPics> coursePics;
    /**
     * coursePt and ptList share the PersonalTrainer type but are separate lists.
     */
    public List<PersonalTrainer> coursePt;
    public List<FitnessCard> fcList;
    public List<PersonalTrainer> ptList;
    public VenueDTO venue;

    public String getCollectFlg() {
        return collectFlg;
    }

    public VenueCourse getCourse() {
        return course;
    }

    public List<Course> getCourseList() {
        return courseList;
    }

    public List<CouresPics> getCoursePics() {
        return coursePics;
    }

    public List<PersonalTrainer> getCoursePt() {
        return coursePt;
    }

    public List<FitnessCard> getFcList() {
        return fcList;
    }

    public List<PersonalTrainer> getPtList() {
        return ptList;
    }

    public VenueDTO getVenue() {
        return venue;
    }

    public void setCollectFlg(String collectFlg) {
        this.collectFlg = collectFlg;
    }

    public void setCourse(VenueCourse course) {
        this.course = course;
    }

    public void setCourseList(List<Course> courseList) {
        this.courseList = courseList;
    }

    public void setCoursePics(List<CouresPics> coursePics) {
        this.coursePics = coursePics;
    }

    public void setCoursePt(List<PersonalTrainer> coursePt) {
        this.coursePt = coursePt;
    }

    public void setFcList(List<FitnessCard> fcList) {
        this.fcList = fcList;
    }

    public void setPtList(List<PersonalTrainer> ptList) {
        this.ptList = ptList;
    }

    public void setVenue(VenueDTO venue) {
        this.venue = venue;
    }
}

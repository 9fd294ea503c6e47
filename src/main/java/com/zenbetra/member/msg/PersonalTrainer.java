/*
 * One trainer of a venue as read-only text: id, name, picture link, job title and gender, each
 * null until deserialization or reflection fills it.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One personal trainer of a venue.
 */
public class PersonalTrainer implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ptId;
	private String ptName;
	private String ptPicUrl;
	private String jobTitle;
	private String gender;

	public String getPtId() {
		return ptId;
	}

	public String getPtName() {
		return ptName;
	}

	public String getPtPicUrl() {
		return ptPicUrl;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public String getGender() {
		return gender;
	}
}

/*
 * Full details of one trainer, read-only: text fields plus a list of Notice entries, the same
 * element type that card and course details use.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * Details of a personal trainer.
 */
public class PersonalTrainerDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private String ptId;
	private String ptName;
	private String jobTitle;
	private String ptClassify;
	/**
	 * seniority is text, so any comparison between trainers on it needs parsing first.
	 */
	private String seniority;
	private String gender;
	private List<Notice> noticeList;

	public String getPtId() {
		return ptId;
	}

	public String getPtName() {
		return ptName;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public String getPtClassify() {
		return ptClassify;
	}

	public String getSeniority() {
		return seniority;
	}

	public String getGender() {
		return gender;
	}

	public List<Notice> getNoticeList() {
		return noticeList;
	}
}

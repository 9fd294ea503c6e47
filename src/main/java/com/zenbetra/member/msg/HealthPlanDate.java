/*
 * Holds a date string and its week label, as listed in HealthPlanResult1.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;

public class HealthPlanDate  implements Serializable{
	private static final long serialVersionUID = 2469112639644068287L;
	private String hDate;
	private String hWeek;

	/**
	 * This is the only constructor, so a date must be supplied at creation; hWeek stays null until
	 * sethWeek is called.
	 */
	public HealthPlanDate(String hDate) {
		super();
		this.hDate = hDate;
	}
	public String gethDate() {
		return hDate;
	}
	public void sethDate(String hDate) {
		this.hDate = hDate;
	}
	public String gethWeek() {
		return hWeek;
	}
	public void sethWeek(String hWeek) {
		this.hWeek = hWeek;
	}
	
	
	
}

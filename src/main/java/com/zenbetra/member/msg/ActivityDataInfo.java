package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One item of the home activity list. type is "healthplan", "noworries", "activity" or "venueSign".
 */
public class ActivityDataInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;
	private String status;
	private String people;
	private String img;

	public String getType() {
		return type;
	}

	public String getStatus() {
		return status;
	}

	public String getPeople() {
		return people;
	}

	public String getImg() {
		return img;
	}
}

package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One picture of a course.
 */
public class CouresPics implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pic;

	public String getPic() {
		return pic;
	}
}

package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * One ranking of the week, by type; detail holds its rows as parsed.
 */
public class WeekRankingResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String typeName;
	private List<Object> detail;

	public String getTypeName() {
		return typeName;
	}

	public List<Object> getDetail() {
		return detail;
	}
}

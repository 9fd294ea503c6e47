package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * A ranking of one type: the user's own rows and the others'.
 */
public class RankingVo<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<T> myself;

	public List<T> other;

	public String typeName;

	public void setOther(List<T> other) {
		this.other = other;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}

/*
 * Mutable holder for a pair of strings, with plain getters and setters.
 */
package com.fenveto.util;

public class ValueBean {
	String first;
	String second;

	public String getFirst() {
		return first;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getSecond() {
		return second;
	}

	public void setSecond(String second) {
		this.second = second;
	}
}

package com.zenbetra.member.sign;

/**
 * The days picked on the calendar: the first tap sets first, the next one last.
 */
public class SelectedDays<K> {

	private K first;
	private K last;

	public K getFirst() {
		return first;
	}

	public void setFirst(K first) {
		this.first = first;
	}

	public K getLast() {
		return last;
	}

	public void setLast(K last) {
		this.last = last;
	}
}

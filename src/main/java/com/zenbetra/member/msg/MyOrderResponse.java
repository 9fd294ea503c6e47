/*
 * Groups the lines of one order with its status and venue name. orderList is returned as held and
 * may be null.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * One order of a venue, with its lines.
 */
public class MyOrderResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<MyFcOrder> orderList;
	private String status;
	private String venueName;

	public List<MyFcOrder> getOrderList() {
		return orderList;
	}

	public String getStatus() {
		return status;
	}

	public String getVenueName() {
		return venueName;
	}
}

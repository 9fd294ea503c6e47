/*
 * Keeps MyOrderResponse entries in two serializable lists, noPayorderList and payorderList.
 * Nothing here decides which list an order goes in or stops it from appearing in both; whoever
 * fills the object makes that choice.
 */
package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable{

	private static final long serialVersionUID = 7615601255651923047L;
	private List<MyOrderResponse> noPayorderList;
	private List<MyOrderResponse> payorderList;
	public List<MyOrderResponse> getNoPayorderList() {
		return noPayorderList;
	}
	public List<MyOrderResponse> getPayorderList() {
		return payorderList;
	}
	public void setNoPayorderList(List<MyOrderResponse> noPayorderList) {
		this.noPayorderList = noPayorderList;
	}
	public void setPayorderList(List<MyOrderResponse> payorderList) {
		this.payorderList = payorderList;
	}

}

package com.zenbetra.member.msg;

import java.io.Serializable;

/**
 * One item the user consumes at a venue, sent with the consume request.
 */
public class ConsumeUsing implements Serializable {

	private static final long serialVersionUID = 1L;

	private String itemId;
	private String productType;
	private String times;

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setTimes(String times) {
		this.times = times;
	}
}

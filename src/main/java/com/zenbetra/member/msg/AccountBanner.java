package com.zenbetra.member.msg;

import java.io.Serializable;
import java.util.List;

/**
 * One group of account entries, with its title and total.
 */
public class AccountBanner implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bannerTitle;
	private String totalAmount;
	private List<AccountDetail> detailList;

	public String getBannerTitle() {
		return bannerTitle;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public List<AccountDetail> getDetailList() {
		return detailList;
	}
}

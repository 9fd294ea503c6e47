package com.zenbetra.member.pay;

/**
 * The signed order that businessOrder/businessOrder returns; PayManager builds the Alipay order
 * string from it.
 */
public class AlipayOrder {
	public String partner;
	public String sellerId;
	public String outTradeNo;
	public String subject;
	public String body;
	public String totalFee;
	public String notifyUrl;
	public String sign;
}

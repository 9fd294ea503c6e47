// Stand-in for the old WeChat SDK's PayReq: a payment request with the server's prepay fields.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;

	/** 5: the type the app's pay entry activity checks for a payment answer. */
	@Override
	public int getType() {
		return 5;
	}
}

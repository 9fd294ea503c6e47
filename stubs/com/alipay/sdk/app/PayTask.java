// Stand-in for the Alipay SDK's PayTask: billing, with no Alipay here. Every payment answers unpaid:
// the result string of a payment the user cancelled, in the form the app parses
// (resultStatus={code};memo={text};result={...}, code 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo) {
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}

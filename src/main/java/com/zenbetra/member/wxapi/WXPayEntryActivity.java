/*
 * Receives WeChat SDK callbacks and turns a payment response into a broadcast inside this app. The
 * IWXAPI is set up in onCreate and handed each new intent in onNewIntent, and it calls back
 * onResp. onResp acts only on responses of type 5; other responses are only logged and leave the
 * activity open.
 */
package com.zenbetra.member.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenbetra.member.MyApplication;
import com.fenveto.util.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private WXPayEntryActivity activity;
	private Logger logger;
	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		logger = Logger.getLogger(getLocalClassName());
		wxApi = WXAPIFactory.createWXAPI(this, MyApplication.WX_APP_ID);
		wxApi.registerApp(MyApplication.WX_APP_ID);
		wxApi.handleIntent(getIntent(), this);
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		logger.trackWarn("zz wx onReq=" + req.getType() + " " + req.openId);
	}

	@Override
	public void onResp(BaseResp resp) {
		logger.trackWarn("zz wx onResp=" + resp.errCode + " " + resp.openId + " " + resp.errStr);
		// 5: 微信支付的回调
		if (resp.getType() == 5) {
			int retCode;
			// errCode 0 is reported as code 1, and any other errCode is passed on unchanged, so -2
			// broadcasts code -2.
			switch (resp.errCode) {
			case 0:
				logger.trackWarn("ZZ 支付成功");
				retCode = 1;
				break;
				
			default:
				retCode = resp.errCode;
				logger.trackWarn("ZZ 支付失败，retcode=" + resp.errCode + " " + resp.errStr);
				break;
			}
			Intent intent = new Intent();
			intent.putExtra("code", retCode);
			intent.setAction("com.zenbetra.member.action.weix_pay");
			// The broadcast is restricted to this app's package, and only after sending it does
			// the activity close.
			intent.setPackage(activity.getPackageName());
			activity.sendBroadcast(intent);
			finish();
		}
	}

}

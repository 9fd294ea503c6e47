/*
 * Receives WeChat SDK callbacks for this app and turns a response into a broadcast that stays
 * inside the package. onCreate and onNewIntent register the app id and pass the intent to the
 * IWXAPI, which calls back onReq or onResp. onResp broadcasts a result flag and an auth code, then
 * closes the activity.
 */
package com.zenbetra.member.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.fenveto.util.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements android.view.View.OnClickListener, IWXAPIEventHandler {

	private WXEntryActivity activity;
	private Logger logger;
	private IWXAPI wxApi;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.head_left:
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		logger = Logger.getLogger(getLocalClassName());
		wxApi = WXAPIFactory.createWXAPI(this, MyApplication.WX_APP_ID, false);
		wxApi.registerApp(MyApplication.WX_APP_ID);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the intent handed to the SDK.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
		logger.trackWarn("zz onNewIntent");
	}

	@Override
	public void onReq(BaseReq req) {
		logger.trackWarn("zz wx onReq=" + req.getType() + " " + req.openId);
	}

	@Override
	public void onResp(BaseResp resp) {
		logger.trackWarn("zz wx onResp=" + resp.errCode + " " + resp.openId);
		// The defaults of ret 0 and an empty code are sent unless errCode is ERR_OK. A successful
		// response that is not a SendAuth.Resp still sends ret 1 with an empty code.
		int ret = 0;
		String code = "";
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			ret = 1;
			if (resp instanceof SendAuth.Resp) {
				SendAuth.Resp newResp = (SendAuth.Resp) resp;
				code = newResp.code;
			}
			logger.trackWarn("zz wx onResp code received");
			break;
		}
		Intent intent = new Intent();
		intent.putExtra("res", ret);
		intent.putExtra("code", code);
		intent.setAction("com.zenbetra.member.action.weix_login");
		// setPackage limits the broadcast to receivers in this app.
		intent.setPackage(activity.getPackageName());
		activity.sendBroadcast(intent);
		finish();
	}

}

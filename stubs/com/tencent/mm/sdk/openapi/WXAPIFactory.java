// Stand-in for the old WeChat SDK's WXAPIFactory and the IWXAPI it makes: sign-in, payment and share
// with no WeChat app here. sendReq answers at once through the app's own entry activity, as WeChat
// would: it starts <package>.wxapi.WXPayEntryActivity for a payment and <package>.wxapi.WXEntryActivity
// for anything else, with the answer in the Intent's extras, which handleIntent turns back into a
// BaseResp for the activity's handler. A payment answers unpaid (user cancelled), a share is
// cancelled. A sign-in is a sign-in service, not rebuilt: it answers as WeChat does when the user
// agrees, with a fresh auth code for each request, which the sign-in service's stand-in (the server
// stand-in's sns/... paths) takes once. Only test code may make a payment answer paid (payAnswersPaid).
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

	/** Set by test code only (package-visible, no setting reaches it): a payment then answers paid. */
	static boolean payAnswersPaid;

	private static final String EXTRA_TYPE = "standin.wx.type";
	private static final String EXTRA_LOGIN = "standin.wx.login";
	private static final String EXTRA_CODE = "standin.wx.code";
	private static final String EXTRA_ERR_CODE = "standin.wx.errCode";
	private static final String EXTRA_ERR_STR = "standin.wx.errStr";
	private static final String EXTRA_TRANSACTION = "standin.wx.transaction";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new StandInApi(context);
	}

	/** Answer of a request other than sign-in: it carries the request's type. */
	private static class Answer extends BaseResp {
		private final int type;

		Answer(int type) {
			this.type = type;
		}

		@Override
		public int getType() {
			return type;
		}
	}

	private static class StandInApi implements IWXAPI {
		// May be an activity not yet attached (a field initialiser): used only when a request is sent.
		private final Context context;

		StandInApi(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			String pkg = context.getPackageName();
			Intent intent = new Intent();
			intent.putExtra(EXTRA_TYPE, req.getType());
			intent.putExtra(EXTRA_TRANSACTION, req.transaction);
			if (req instanceof PayReq) {
				intent.setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
				intent.putExtra(EXTRA_ERR_CODE, payAnswersPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL);
				intent.putExtra(EXTRA_ERR_STR, payAnswersPaid ? "" : "用户取消支付");
			} else if (req instanceof SendAuth.Req) {
				intent.setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
				intent.putExtra(EXTRA_LOGIN, true);
				intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
				intent.putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""));
			} else {
				intent.setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
				intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
				intent.putExtra(EXTRA_ERR_STR, "用户取消分享");
			}
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			return true;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
				return false;
			}
			BaseResp resp;
			if (intent.getBooleanExtra(EXTRA_LOGIN, false)) {
				SendAuth.Resp auth = new SendAuth.Resp();
				auth.code = intent.getStringExtra(EXTRA_CODE);
				resp = auth;
			} else {
				resp = new Answer(intent.getIntExtra(EXTRA_TYPE, 0));
			}
			resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
			resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
			resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
			handler.onResp(resp);
			return true;
		}
	}
}

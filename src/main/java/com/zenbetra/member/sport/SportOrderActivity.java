/*
 * Shows a card being bought and sends its payment by WeChat, Alipay or account balance. onCreate
 * reads the card from the "vo" extra, registers the WeChat result receiver that onDestroy
 * unregisters, and starts SportExpiryDateTask. The pay-mode picker returns through
 * onActivityResult as request 105 and sets payMode, which the submit click uses to choose the
 * path. requesting and loadingDialog are shared with the task and callback classes. onResume sends
 * users with no stored account to login as request 103, and a login that ends without an account
 * closes the screen.
 */
package com.zenbetra.member.sport;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.PayModeActivity;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.msg.PrepaidCard;
import com.zenbetra.member.pay.AlipayHelper;
import com.zenbetra.member.pay.PayManager;
import com.zenbetra.member.service.TimeUtil;
import com.zenbetra.member.user.LoginActivity;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.Logger;
import com.fenveto.view.LoadingDialogs;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 办理会员卡
 */
public class SportOrderActivity extends FragmentActivity implements View.OnClickListener {

	/** 返回按钮 **/
	private ImageView		backButton;
	/** 标题 **/
	private TextView		titleView;

	/** 所办理的会员卡 **/
	PrepaidCard				card;
	/** 卡图标 **/
	private ImageView		cardIcon;
	/** 卡名称/面值 **/
	private TextView		nameView;
	/** 单价 **/
	private TextView		priceView;
	/** 余额 **/
	private TextView		balanceView;
	/** 其他扩展文字 **/
	TextView				extraView;
	/** 现价 **/
	private TextView		yuanPriceView;
	/** 支付方式 **/
	private TextView		payModeView;
	/** 支付方式 **/
	private int				payMode;

	private float			ratioFirst			= 0;
	private float			ratioSecond			= 0;
	private float			ratioThird			= 0;

	/** 微信支付 **/
	private IWXAPI			wxApi				= WXAPIFactory.createWXAPI(this, null);
	/** 微信支付结果广播接收器 **/
	private SportOrderPayReceiver	payResultReceiver	= new SportOrderPayReceiver(this);

	/**
	 * Set to this activity in onCreate and used for the user store, dialogs and receiver
	 * registration.
	 */
	Context					context;
	Dialog					loadingDialog;
	Logger					tracker;

	/** 正在请求中 **/
	boolean					requesting			= false;
	boolean					loaded				= false;

	PayVo					payVo;
	
	Handler handler = new SportOrderHandler(this);

	/**
	 * Any result other than RESULT_OK closes this screen, as a cancelled login (103) or phone check
	 * (104) does; a pay-mode pick (105) counts only when a mode was chosen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			if (105 != requestCode)
				finish();
			return;
		}
		// After login, a still-empty user table means the user did not sign in, so the screen
		// closes.
		if (103 == requestCode) {
			List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
			if (null == userList || 0 == userList.size()) {
				finish();
			}
		} else if (104 == requestCode) {
			// Request 104 needs both a stored user and a non-empty phone number; if either is
			// missing, the screen closes.
			List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
			if (null == userList || 0 == userList.size()) {
				finish();
				return;
			}
			User user = userList.get(0);
			if (null == user || TextUtils.isEmpty(user.getPhoneNumber())) {
				finish();
			}
		} else if (105 == requestCode) {
			// A missing "type" extra falls back to 0. Example: 1 shows Alipay, and 2 or any other
			// value shows balance payment, matching the branches in onClick.
			payMode = data.getIntExtra("type", 0);
			if (payMode == 0) {
				payModeView.setText(R.string.pay_weixin);
				payModeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.order_weixin, 0, 0, 0);
			} else if (payMode == 1) {
				payModeView.setText(R.string.pay_ali);
				payModeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alipay, 0, 0, 0);
			} else {
				payModeView.setText(R.string.pay_overage);
				payModeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.order_overage, 0, 0, 0);
			}
		}
	}

	/**
	 * 根据名称选择图标
	 */
	private int chooseIcon(String name) {
		// Example: "钻石年卡" gives the diamond icon and "白金卡" the platinum one, while "普通卡" or an
		// empty name keeps this default.
		int resId = R.drawable.course_img_def;
		if (!TextUtils.isEmpty(name)) {
			// "白金" must be tested before "金" because it contains "金".
			if (name.indexOf("钻石") >= 0) {
				resId = R.drawable.scard_icon_diamond;
			} else if (name.indexOf("白金") >= 0) {
				resId = R.drawable.scard_icon_platinum;
			} else if (name.indexOf("金") >= 0) {
				resId = R.drawable.scard_icon_golden;
			} else if (name.indexOf("银") >= 0) {
				resId = R.drawable.scard_icon_silver;
			}
		}
		return resId;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.main_button_submit:
				// Mode 0 runs the WeChat pay task only when a card was passed in. Balance payment
				// is skipped while a request is already running, and the Alipay path makes both
				// checks itself.
				if (payMode == 0) {
					if (card != null) {
						SportOrderPayTask task = new SportOrderPayTask(SportOrderActivity.this);
						task.execute("");
					}
				} else if (payMode == 1) {
					submitPrepaidPayment();
				} else {
					if (!requesting) {
						SportOrderBalancePayTask task = new SportOrderBalancePayTask(SportOrderActivity.this);
						task.execute("");
					}
				}
				break;
			case R.id.main_layout_payMode:
				// Passes the current mode so the picker can show it; the choice comes back in
				// onActivityResult as request 105.
				Intent intentPayMode = new Intent(this, PayModeActivity.class);
				intentPayMode.putExtra("type", payMode);
				startActivityForResult(intentPayMode, 105);
				break;
			case R.id.main_button_back:
				this.finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sportorder);
		this.context = this;
		tracker = Logger.getLogger(getLocalClassName());
		backButton = (ImageView) findViewById(R.id.main_button_back);
		titleView = (TextView) findViewById(R.id.main_textview_title);
		titleView.setText(R.string.sport_card_buy);
		backButton.setOnClickListener(this);

		cardIcon = (ImageView) findViewById(R.id.main_imageview_cardIcon);
		nameView = (TextView) findViewById(R.id.main_textview_name);
		priceView = (TextView) findViewById(R.id.main_textview_price);
		balanceView = (TextView) findViewById(R.id.main_textview_balance);
		extraView = (TextView) findViewById(R.id.main_textview_extra);
		yuanPriceView = (TextView) findViewById(R.id.main_textview_yuanPrice);

		payModeView = (TextView) findViewById(R.id.main_textview_payMode);
		View payModeLayout = findViewById(R.id.main_layout_payMode);
		View submitButton = findViewById(R.id.main_button_submit);
		payModeLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		/* 注册微信支付回调 */
		wxApi.registerApp(MyApplication.WX_APP_ID);
		// The receiver is registered once per onCreate and must be unregistered in onDestroy, or
		// the activity leaks it.
		IntentFilter payResultFilter = new IntentFilter("com.zenbetra.member.action.weix_pay");
		context.registerReceiver(payResultReceiver, payResultFilter);

		// Without a "vo" extra, card stays null: the card views stay blank and the WeChat and
		// Alipay submits do nothing.
		card = (PrepaidCard) this.getIntent().getSerializableExtra("vo");
		if (card != null) {
			nameView.setText(card.getNcName() + " " + card.getNcPrice());
			priceView.setText(card.getNcUnitPrice());
			yuanPriceView.setText("￥" + card.getNcPrice());
			cardIcon.setBackgroundResource(chooseIcon(card.getNcName()));
		}

		// Runs on each creation, whether or not a card was passed.
		SportExpiryDateTask task = new SportExpiryDateTask(SportOrderActivity.this);
		task.execute("");
	}

	@Override
	protected void onDestroy() {
		if (payResultReceiver != null) {
			context.unregisterReceiver(payResultReceiver);
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(this.getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Checked on every resume, so returning here with no stored user opens login again as
		// request 103.
		List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if (null == userList || 0 == userList.size()) {
			Intent intent = new Intent(this, LoginActivity.class);
			this.startActivityForResult(intent, 103);
		} else {
			User user = userList.get(0);
		}
		MobclickAgent.onPageStart(this.getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}

	/**
	 * 微信支付
	 * 
	 * @param vo 支付参数
	 */
	void startWxPay(PayVo vo) {
		PayReq req = new PayReq();
		req.appId = vo.getAppid();
		req.partnerId = vo.getMch_id();
		req.prepayId = vo.getPrepay_id();
		// The package value is a fixed literal for this request; the signature is taken as is from
		// vo and is not computed here.
		req.packageValue = "Sign=WXPay";
		req.nonceStr = vo.getNonce_str();
		req.timeStamp = vo.getTimeStamp();

		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", req.appId));
		signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
		signParams.add(new BasicNameValuePair("package", req.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
		req.sign = vo.getSign();
		// sendReq returns false when the request could not be handed to WeChat, and the user then
		// sees an error toast.
		boolean result = wxApi.sendReq(req);
		if (!result) {
			CommonUtils.showToast(context, getResources().getString(R.string.order_error));
		}
		TimeUtil.logDebug("SportOrderActivity", "wxPay:" + result);
	}

	/**
	 * 提交预付费支付表单
	 */
	private void submitPrepaidPayment() {
		// Each early return leaves requesting false and shows no dialog; the Alipay check shows
		// its own dialog when it fails.
		if (null == card) {
			return;
		}
		boolean isSupportAlipay = AlipayHelper.checkAlipayOrShowDialog(this);
		if (!isSupportAlipay) {
			return;
		}
		List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if (null == userList || 0 == userList.size()) {
			return;
		}
		if (requesting) {
			// 不重复提交
			return;
		}
		// Set before the dialog shows and the request goes out. Nothing in this method clears it,
		// so a repeat tap returns at the check above.
		requesting = true;
		// The dialog is built once and reused on later submits, and it cannot be dismissed with
		// back.
		if (null == loadingDialog) {
			loadingDialog = LoadingDialogs.create(context, context.getResources().getText(R.string.is_loading).toString());
			loadingDialog.setCancelable(false);
		}
		loadingDialog.show();

		User user = userList.get(0);

		com.google.gson.JsonObject params = new com.google.gson.JsonObject();
		params.addProperty("userId", user.getUserId());
		params.addProperty("number", "1");
		// Only a leading half-width yen sign (U+00A5) is stripped, so "¥300" sends "300". A price
		// starting with the full-width ￥ used in the on-screen text would be sent unchanged.
		if (!TextUtils.isEmpty(card.getNcPrice()) && card.getNcPrice().startsWith("\u00a5")) {
			params.addProperty("amount", card.getNcPrice().substring(1));
		} else {
			params.addProperty("amount", card.getNcPrice());
		}
		params.addProperty("payment", "2");
		params.addProperty("goodsName", card.getNcName());
		params.addProperty("des", card.getDes());
		params.addProperty("productType", card.getProductType());
		params.addProperty("businessId", card.getNcId());
		PayManager manager = new PayManager();
		// The result comes back through SportOrderCallback, which is given this activity.
		manager.pay(params, this, new SportOrderCallback(this));
	}

}

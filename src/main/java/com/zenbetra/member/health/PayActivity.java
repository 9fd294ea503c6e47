/*
 * Shows the fund part, the self-paid part and their total for a plan saved by SavePlanTask, and
 * lets the user pay through the WeChat payment SDK. onCreate reads the title, hp_id and both
 * amounts from the intent, registers the app with the SDK, listens for the pay broadcast through
 * WeixinPayReceiver and starts PayPlanDetailLoadTask. The pay button then builds a PayReq from
 * payVo. onResume sends a logged-out user to LoginActivity with request 103, and onActivityResult
 * closes the screen unless that login, or request 104, ends with a usable user.
 */
package com.zenbetra.member.health;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.HealthDetailVo;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.user.LoginActivity;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 计划支付
 *
 */
public class PayActivity extends Activity implements View.OnClickListener {
	public HealthDetailVo healthDetail;
	Context context;
	private TextView titleView;
	private ImageView backButton; 
	private TextView fundView;
	private TextView selfView;
	private TextView totalView;
	private TextView balanceView;
	private TextView checkView;
	private boolean agreeChecked = true;
	String healthPlanId;
	
	/**
	 * Both amounts come from the "fund" and "self" extras and default to 0 when absent.
	 */
	float fundAmount;
	float selfAmount;
	/** 支付接口类 **/
	private IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	/**
	 * Registered in onCreate and unregistered in onDestroy; the receiver is handed this activity.
	 */
	private WeixinPayReceiver payReceiver = new WeixinPayReceiver(this);
	Logger tracker;
	Dialog progressDialog;
	/** 支付订单 **/
	PayVo payVo;
	private String title;
	boolean paying = false;
	boolean resumed = false;
	Handler handler = new PayHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_pay);
		context = PayActivity.this;
		tracker = Logger.getLogger(this.getLocalClassName());
		
		backButton = (ImageView) this.findViewById(R.id.action_bar_back);
		titleView = (TextView) this.findViewById(R.id.action_bar_title);
		
		titleView.setText(R.string.title_plan_pay);
		backButton.setOnClickListener(this);
		this.findViewById(R.id.btn_wx_pay).setOnClickListener(this);
		fundView = (TextView) findViewById(R.id.item_fund);
		selfView = (TextView) findViewById(R.id.item_self);
		totalView = (TextView) findViewById(R.id.item_total);
		balanceView = (TextView) findViewById(R.id.item_balance);
		
		View agreementView = findViewById(R.id.pay_agreement);
		checkView = (TextView) findViewById(R.id.check_agreemetn);
		agreementView.setOnClickListener(this);
		
		title = getIntent().getStringExtra("title");
		healthPlanId = getIntent().getStringExtra("hp_id");
		fundAmount = getIntent().getFloatExtra("fund", 0);
		selfAmount = getIntent().getFloatExtra("self", 0);
		
		// The total is computed locally from the two extras. For example, fund 200 and self 75.5
		// give 275.5 before formatFloat formats it. The balance line is fixed at ￥0.
		fundView.setText("￥" + CommonUtils.formatFloat(fundAmount));
		selfView.setText("￥" + CommonUtils.formatFloat(selfAmount));
		totalView.setText("￥" + CommonUtils.formatFloat(fundAmount + selfAmount));
		balanceView.setText("￥0");
		// The agreement starts shown as checked, to match agreeChecked = true.
		checkView.setBackgroundResource(R.drawable.uploadeimg_check_on);
		
		
		wxApi.registerApp(MyApplication.WX_APP_ID);
		// This action string must match the broadcast sent for the payment result, or the receiver
		// never fires.
		IntentFilter filter = new IntentFilter("com.zenbetra.member.action.weix_pay");
		context.registerReceiver(payReceiver, filter);
		
		new PayPlanDetailLoadTask(this).execute("");
	}

	@Override
	protected void onDestroy() {
		if (payReceiver != null) {
			// Pairs with the registration in onCreate; skipping it would leave the receiver
			// registered after this activity is destroyed.
			context.unregisterReceiver(payReceiver);
		}
		super.onDestroy();
	}

	/**
	 * 开始微信支付
	 */
	private void startWxPay(PayVo payVo) {
		// Builds the SDK request from the order fields in payVo. packageValue is a fixed string,
		// and the sign is taken from the order as given.
		PayReq request = new PayReq();
		request.appId = payVo.getAppid();
		request.partnerId = payVo.getMch_id();
		request.prepayId = payVo.getPrepay_id();
		request.packageValue = "Sign=WXPay";
		request.nonceStr = payVo.getNonce_str();
		request.timeStamp = payVo.getTimeStamp();

		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", request.appId));
		signParams.add(new BasicNameValuePair("noncestr", request.nonceStr));
		signParams.add(new BasicNameValuePair("package", request.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", request.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", request.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", request.timeStamp));
		
		request.sign = payVo.getSign();
		wxApi.sendReq(request);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK. Any other result, such as backing out of LoginActivity, closes
		// this screen.
		if (-1 == resultCode) { // 正常结束
			// Request 103 is the login started in onResume. It can report OK and still leave no
			// stored user, which also closes the screen.
			if (103 == requestCode) {
				List<User> users = MyApplication.getDaoSession(context).getUserDao().loadAll();
				if (users == null || users.size() == 0) {
					finish();
				} 
			} else if (104 == requestCode) {
				List<User> users = MyApplication.getDaoSession(context).getUserDao().loadAll();
				if (users == null || users.size() == 0) {
					finish();
					return;
				}
				User user = users.get(0);
				if (user == null || TextUtils.isEmpty(user.getPhoneNumber())) {
					finish();
				}
			} 
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_agreement:
			agreeChecked = !agreeChecked;
			if (agreeChecked) {
				checkView.setBackgroundResource(R.drawable.uploadeimg_check_on);
			} else {
				checkView.setBackgroundResource(R.drawable.uploadeimg_check_off);
			}
			break;
		case R.id.btn_wx_pay:
			// Payment starts only when the agreement is checked and an order has been loaded.
			if (!agreeChecked) {
				CommonUtils.showToast(context, "请选择支付方式");
			} else if (payVo == null) {
				CommonUtils.showToast(context, "获取订单失败，请稍候再试。");
			} else {
				startWxPay(payVo);
			}
			break;
		case R.id.action_bar_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onPause() {
		// Page end and pause pair with the page start and resume calls in onResume for
		// MobclickAgent tracking.
		MobclickAgent.onPageEnd(this.getLocalClassName()); 
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Each resume without a stored user opens LoginActivity with request 103, whose result
		// onActivityResult checks.
		List<User> users = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if (users == null || users.size() == 0) {
			startActivityForResult(new Intent(PayActivity.this, LoginActivity.class), 103);
		} else {
			User user = users.get(0);
		}
		MobclickAgent.onPageStart(this.getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}
}

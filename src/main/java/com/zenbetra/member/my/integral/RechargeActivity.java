/*
 * Lets a signed-in user enter an amount and pay it through WeChat. The confirm button runs
 * RechargeTask when the input parses to at least 0.01, and sendPayRequest turns the returned PayVo
 * into a PayReq sent through IWXAPI. The outcome arrives as a broadcast with the action
 * "com.zenbetra.member.action.weix_pay", handled by WeixinPayReceiver, which onCreate registers
 * and onDestroy unregisters. onResume sends a user with no stored account to LoginActivity with
 * code 103, and onActivityResult closes the page if there is still none.
 */
package com.zenbetra.member.my.integral;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.user.LoginActivity;
import com.fenveto.util.Logger;
import com.fenveto.view.MyEditText;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RechargeActivity extends Activity implements OnClickListener{
	Logger statistics;
	private ImageView backButton;
	private TextView titleView;
	Context context;
	MyEditText amountInput;
	TextView confirmButton;
	Dialog dialog;
	PayVo payVo;
	private boolean firstLoad = true;
	
	/**
	 * Created at field initialisation, before onCreate, with this activity as context; registerApp
	 * in onCreate must run before any sendReq.
	 */
	private IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);

	private WeixinPayReceiver payResultReceiver = new WeixinPayReceiver(this);
	boolean visible = false;	//是否显示
	boolean stopped = false;	//用户是否已经离开本页面
	Handler handler = new RechargeHandler(this);
	
	/**
	 * 发送微信充值请求
	 */
	final void sendPayRequest(PayVo payVo){
		PayReq request = new PayReq();
		
		request.appId = payVo.getAppid();
		request.partnerId = payVo.getMch_id();
		request.prepayId = payVo.getPrepay_id();
		// Fixed package value used for WeChat app payment requests, rather than a value taken from
		// payVo.
		request.packageValue = "Sign=WXPay";
		request.nonceStr = payVo.getNonce_str();
		request.timeStamp = payVo.getTimeStamp();
	
		List<NameValuePair> signData = new LinkedList<NameValuePair>();
        signData.add(new BasicNameValuePair("appid", request.appId));

        signData.add(new BasicNameValuePair("noncestr", request.nonceStr));
        signData.add(new BasicNameValuePair("package", request.packageValue));
        signData.add(new BasicNameValuePair("partnerid", request.partnerId));

        signData.add(new BasicNameValuePair("prepayid", request.prepayId));

        signData.add(new BasicNameValuePair("timestamp", request.timeStamp));
    	// The signature comes ready-made from payVo; it is not computed on the device.
    	request.sign = payVo.getSign();
    	wxApi.sendReq(request);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case 103:
			List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
			if(userList == null || userList.size() == 0){
				// Closes the page when login returned without a stored user.
				finish();
			}
			break;
		}
	}
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.back_button:
			finish();
			break;
		case R.id.confirm_button:
			// Empty input, or a value below 0.01, is ignored; "0.005" parses to 0.005 and is
			// dropped, and text that cannot be parsed, such as ".", counts as 0.
			if(TextUtils.isEmpty(amountInput.getText()) || parseAmount(String.valueOf(amountInput.getText())) < 0.01F){
				return;
			}else{
				RechargeTask task = new RechargeTask(this);
				task.execute("");
			}
			break;
		}
	}

	/**
	 * Returns 0 for any text Float.parseFloat rejects, so bad input always falls under the 0.01
	 * minimum in onClick.
	 */
	private static float parseAmount(String text){
		try{
			return Float.parseFloat(text);
		}catch(NumberFormatException e){
			return 0F;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		context = this;
		statistics = Logger.getLogger(getLocalClassName());
		backButton = (ImageView)findViewById(R.id.back_button);
		titleView = (TextView)findViewById(R.id.title_text);
		titleView.setText(R.string.recharge);
		backButton.setOnClickListener(this);
		amountInput = (MyEditText)findViewById(R.id.amount_input);
		confirmButton = (TextView)findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(this);
		
		amountInput.setDecimalInput();
		wxApi.registerApp(MyApplication.WX_APP_ID);
		// Action string the pay result broadcast must carry to reach payResultReceiver.
		IntentFilter filter = new IntentFilter("com.zenbetra.member.action.weix_pay");
		context.registerReceiver(payResultReceiver, filter);
		
		// Starts disabled; apart from whatever the input listener attached below does, no code in
		// this class enables it.
		confirmButton.setEnabled(false);
		amountInput.setListener(new RechargeInputListener(this));
	}

	@Override
	protected void onDestroy() {
		if(null != payResultReceiver){
			// Pairs with the registerReceiver call in onCreate.
			context.unregisterReceiver(payResultReceiver);
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Checked on every resume, so the page cannot stay open without a stored user after login
		// returns.
		List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if(userList == null || userList.size() == 0){
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 103);
		}
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}
}

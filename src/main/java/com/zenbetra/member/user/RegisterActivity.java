/*
 * Registers a phone account. The user requests an SMS code, enters it with a password, and the
 * phone and code pair is checked by VerifyCaptchaTask. Requesting a code sets counting and resets
 * countdown to 60, then messages RegisterHandler and starts GenerateCaptchaTask. Further taps are
 * ignored while counting is true. The screen also offers WeChat login, the user agreement and a
 * swap to LoginActivity, and closes itself in onResume once a User row exists.
 */
package com.zenbetra.member.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StartActivity;
import com.zenbetra.member.WebActivity;
import com.zenbetra.member.dao.User;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.Logger;
import com.fenveto.util.PhoneValidator;
import com.fenveto.view.MyEditText;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RegisterActivity extends FragmentActivity implements View.OnClickListener {
	
	private ImageView backButton;
	private TextView titleView;
	private TextView loginLink;
	MyEditText phoneInput;
	MyEditText passwordInput;
	MyEditText codeInput;
	TextView agreementText;
	TextView sendCodeButton;
	TextView linkText;
	TextView registerButton;
	Dialog loadingDialog;
	private View passwordToggle;
	private boolean passwordVisible = false;
	private int type = 0;
	
	/**
	 * Reset to 60 on each code request; counting is the flag onClick checks before sending
	 * another.
	 */
	int countdown = 60;
	boolean counting = false;
	boolean sent = false;
	boolean busy = false;
	
	Context context;

	private Logger pageTracker;
	
	Handler handler = new RegisterHandler(this);
	
	@Override
	public void onBackPressed() {
		if (type == 1) {
			Intent rIntent = new Intent(this, StartActivity.class);
			rIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(rIntent);
		} else {
			finish();
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_login: 
			String phone = phoneInput.getText().trim();
			String code = codeInput.getText().trim();
			String password = passwordInput.getText().trim();
			// Validation order is phone format, then code, then password, and the first failure
			// shows its hint toast. Example: a valid number with an empty code shows hint_code
			// even if the password is empty too. Only phone and code are passed to
			// VerifyCaptchaTask.
			if (!PhoneValidator.isChinaMobile(phone)) {
				CommonUtils.showToast(context, R.string.hint_illegal_phone);
			} else if (TextUtils.isEmpty(code)) {
				CommonUtils.showToast(context, R.string.hint_code);
			} else if (TextUtils.isEmpty(password)) {
				CommonUtils.showToast(context, R.string.hint_password);
			} else {
				new VerifyCaptchaTask(this).execute(phone, code);
			}
			
			break;
		case R.id.closeBtn:
			passwordVisible = !passwordVisible;
			passwordInput.togglePasswordVisible();
			if (passwordVisible) {
				passwordToggle.setBackgroundResource(R.drawable.btn_close);
			} else {
				passwordToggle.setBackgroundResource(R.drawable.btn_open);
			}
			break;
		case R.id.btn_wxlogin:
			// Asks WeChat for a login the way LoginActivity does; the answer comes back as the
			// weix_login broadcast.
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_login";
			// A fresh API instance is created and registered on each tap instead of being kept in
			// a field.
			IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
			wxApi.registerApp(MyApplication.WX_APP_ID);
			wxApi.sendReq(req);
			break;
		case R.id.txt_genpwd:
			// Taps while counting is true do nothing. An invalid number shows the illegal-phone
			// hint and leaves counting false, so the user can correct it and retry.
			if (!counting) {
				String phone2 = phoneInput.getText().trim();
				if (PhoneValidator.isChinaMobile(phone2)) {
					counting = true;
					countdown = 60;
					// counting and countdown are already set when message 102 is sent, before the
					// captcha task starts.
					handler.sendEmptyMessage(102);
					new GenerateCaptchaTask(this).execute(phone2);
				} else {
					CommonUtils.showToast(context, R.string.hint_illegal_phone);
				}
			}
			break;
		case R.id.topbar_left_button:
			if (type == 1) {
				Intent rIntent = new Intent(this, StartActivity.class);
				rIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(rIntent);
			} else {
				finish();
			}
			break;
		case R.id.topbar_right_button:
			Intent rIntent2 = new Intent(this, LoginActivity.class);
			// Passing type back keeps LoginActivity's back behaviour the same as this screen's.
			rIntent2.putExtra("type", type);
			rIntent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(rIntent2);
			break;
		case R.id.txt_agree_link:
			Intent agIntent2 = new Intent(this, WebActivity.class);
			// Loads the agreement from the bundled protocol.html asset rather than a remote page.
			agIntent2.putExtra("url", "file:///android_asset/protocol.html");
			agIntent2.putExtra("title", "用户协议");
			startActivity(agIntent2);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		
		context = this;
		pageTracker = Logger.getLogger(getLocalClassName());
		
		backButton = (ImageView) this.findViewById(R.id.topbar_left_button);
		loginLink = (TextView) this.findViewById(R.id.topbar_right_button);
		titleView = (TextView) this.findViewById(R.id.activity_title);
		titleView.setText(R.string.text_link_register);
		loginLink.setText(R.string.text_btn_login);
		loginLink.setVisibility(View.VISIBLE);
		loginLink.setOnClickListener(this);
		backButton.setImageResource(R.drawable.btn_icon_topbar_back);
		backButton.setOnClickListener(this);
		
		type = getIntent().getIntExtra("type", 0);
		
		phoneInput = (MyEditText) findViewById(R.id.et_username);
		passwordInput = (MyEditText) findViewById(R.id.et_password);
		codeInput = (MyEditText) findViewById(R.id.et_code);
		sendCodeButton = (TextView) findViewById(R.id.txt_genpwd);
		agreementText = (TextView) findViewById(R.id.txt_tip);
		linkText = (TextView) findViewById(R.id.txt_link);
		
		View llogin = findViewById(R.id.btn_wxlogin);
		View pLoginButton = findViewById(R.id.button_taobao);
		View tbLoginButton = findViewById(R.id.button_weixin);
		llogin.setOnClickListener(this);
		pLoginButton.setOnClickListener(this);
		tbLoginButton.setOnClickListener(this);
		
		passwordToggle = findViewById(R.id.closeBtn);
		View agreementLink = findViewById(R.id.txt_agree_link);
		registerButton = (TextView) findViewById(R.id.btn_login);
		passwordToggle.setOnClickListener(this);
		agreementLink.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		
		phoneInput.setHint(R.string.tip_phone);
		passwordInput.setHint(R.string.tip_password);
		codeInput.setHint(R.string.tip_code);
		
		// The send-code button starts disabled and greyed with the hint colour. counting is
		// cleared so a fresh screen accepts a code request.
		counting = false;
		sendCodeButton.setEnabled(false);
		
		sendCodeButton.setTextColor(getResources().getColor(R.color.hint_text_color));
		codeInput.setHintTextColor(getResources().getColor(R.color.hint_text_color));
		phoneInput.setHintTextColor(getResources().getColor(R.color.hint_text_color));
		passwordInput.setHintTextColor(getResources().getColor(R.color.hint_text_color));
		codeInput.setTextColor(getResources().getColor(R.color.value_text_color));
		phoneInput.setTextColor(getResources().getColor(R.color.value_text_color));
		passwordInput.setTextColor(getResources().getColor(R.color.value_text_color));
		
		phoneInput.setPhoneInput();
		passwordVisible = false;
		passwordInput.setPwdVisible(passwordVisible);
		phoneInput.setListener(new RegisterFormListener(this));
		passwordInput.setListener(new RegisterSubmitListener(this));
		codeInput.setListener(new RegisterSubmitEnabler(this));
	}
	
	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(getLocalClassName()); 
		MobclickAgent.onResume(this);
		// Same check as LoginActivity: any stored user closes the registration screen.
		List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if (list != null && list.size() > 0) {
			finish();
		}
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
	    MobclickAgent.onPause(this);
		super.onPause();
	}
}

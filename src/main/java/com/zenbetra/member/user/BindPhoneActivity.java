/*
 * Screen for binding a phone number, built on the shared login layout with its own title and
 * hints. onClick checks the phone, captcha and password before starting BindPhoneTask. The
 * send-code button resets the countdown, posts a message to the handler and starts SendCaptchaTask
 * for the typed number. The package-private fields hold the state the activity shares with those
 * helpers: the input views, the countdown and the sending flag.
 */
package com.zenbetra.member.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.Logger;
import com.fenveto.util.PhoneValidator;
import com.fenveto.view.MyEditText;
import com.umeng.analytics.MobclickAgent;

public class BindPhoneActivity extends FragmentActivity implements View.OnClickListener {

	Context context;
	MyEditText phoneInput;
	MyEditText passwordInput;
	MyEditText codeInput;
	TextView sendCodeButton;
	TextView secondaryText;
	TextView hintText;
	private View passwordToggle;
	private boolean passwordVisible = false;
	TextView submitButton;
	
	private TextView skipText;
	private ImageView backButton;
	private TextView titleText;
	
	Dialog loadingDialog;
	
	private int type = 0;
	
	/**
	 * The countdown value and its guard; a tap on the send-code button is ignored while
	 * codeSending is true.
	 */
	int countdownSeconds = 60;
	boolean codeSending = false;
	boolean verified = false;
	boolean locked = false;
	Handler handler = new BindPhoneHandler(this);
	private Logger pageTracker;

	@Override
	public void onClick(View view) {
		String phoneNumber;
		String captcha;
		String password;
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.pwd_toggle:
			// The local flag only chooses the toggle's icon, so it must flip on every click
			// together with the input's togglePasswordVisible call.
			passwordVisible = !passwordVisible;
			passwordInput.togglePasswordVisible();
			if (passwordVisible) {
				passwordToggle.setBackgroundResource(R.drawable.btn_pwd_visible);
			}
			else {
				passwordToggle.setBackgroundResource(R.drawable.btn_pwd_invisible);
			}
			break;
		case R.id.submit_button: 
			//绑定手机号
			phoneNumber = phoneInput.getText();
			captcha = codeInput.getText();
			password = passwordInput.getText();
			// Checks run in the order phone, captcha, password; the first failure shows its toast
			// and returns, so no task starts.
			if (!PhoneValidator.isChinaMobile(phoneNumber)) {
				CommonUtils.showToast(context, R.string.msg_phone_invalid);
				return;
			}
			else if (TextUtils.isEmpty(captcha)) {
				CommonUtils.showToast(context, R.string.msg_captcha_null);
				return;
			}
			else if (TextUtils.isEmpty(password)) {
				CommonUtils.showToast(context, R.string.msg_password_null);
				return;
			}
			BindPhoneTask task = new BindPhoneTask(this);
			// The argument is an empty string; the typed values stay in this activity's input
			// fields, and the task is constructed with this activity.
			task.execute("");
			break;
		case R.id.send_code_button:   //发送手机验证码
			// The flag is set before the task starts, so further taps are ignored until something
			// clears it; onClick never does.
			if (!codeSending) {
				phoneNumber = phoneInput.getText();
				if (!PhoneValidator.isChinaMobile(phoneNumber)) {
					CommonUtils.showToast(context, R.string.msg_phone_invalid);
					return;
				}
				codeSending = true;
				// Restarts the countdown at 60 and posts message 102 to BindPhoneHandler before
				// the code request is sent.
				countdownSeconds = 60;
				handler.sendEmptyMessage(102);
				SendCaptchaTask captchaTask = new SendCaptchaTask(this);
				captchaTask.execute(phoneNumber);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_login);
		context = this;
		pageTracker = Logger.getLogger(this.getLocalClassName());
		
		backButton = (ImageView) findViewById(R.id.back_btn);
		skipText = (TextView) findViewById(R.id.skip_text);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText(R.string.bind_phone_title);
		// The skip text is hidden but still gets this listener; onClick has no case for it, so a
		// click would fall through to default.
		skipText.setVisibility(View.GONE);
		skipText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		type = getIntent().getIntExtra("type", 0);
		
		phoneInput = (MyEditText) findViewById(R.id.name);
		passwordInput = (MyEditText) findViewById(R.id.pwd_input);
		codeInput = (MyEditText) findViewById(R.id.code_input);
		sendCodeButton = (TextView) findViewById(R.id.send_code_button);
		secondaryText = (TextView) findViewById(R.id.secondary_button);
		hintText = (TextView) findViewById(R.id.hint_text);
		passwordToggle = findViewById(R.id.pwd_toggle);
		submitButton = (TextView) findViewById(R.id.submit_button);
		
		passwordToggle.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		
		phoneInput.setHint(R.string.bind_phone_hint);
		passwordInput.setHint(R.string.bind_pwd_hint);
		codeInput.setHint(R.string.captcha);
		
		codeSending = false;
		// The send-code button starts disabled and in the hint color; onCreate does not enable it.
		sendCodeButton.setEnabled(false);
		sendCodeButton.setTextColor(getResources().getColor(R.color.hint_color));
		codeInput.setHintTextColor(getResources().getColor(R.color.hint_color));
		phoneInput.setHintTextColor(getResources().getColor(R.color.hint_color));
		passwordInput.setHintTextColor(getResources().getColor(R.color.hint_color));
		codeInput.setTextColor(getResources().getColor(R.color.text_color));
		phoneInput.setTextColor(getResources().getColor(R.color.text_color));
		passwordInput.setTextColor(getResources().getColor(R.color.text_color));
		
		phoneInput.setPhoneInput();
		passwordVisible = false;
		passwordInput.setPwdVisible(passwordVisible);
		
		// Each input gets its own listener object that holds this activity, so it can reach the
		// package-private fields above.
		phoneInput.setListener(new BindPhoneFormListener(this));
		passwordInput.setListener(new BindPhoneSubmitListener(this));
		codeInput.setListener(new BindPhoneTextWatcher(this));
	}
	
	@Override
	protected void onResume() {
		//友盟统计
		MobclickAgent.onPageStart(this.getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		//友盟统计
		MobclickAgent.onPageEnd(this.getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}
	
}

/*
 * Screen for resetting a forgotten password by phone, reusing the login layout with its own title,
 * hints and back icon. onClick checks the phone, captcha and new password and passes them to
 * ResetPasswordTask. The send-code button posts a countdown message to ForgotPwdHandler and starts
 * ForgotPwdCaptchaTask. The type extra from the caller controls back navigation: the back and skip
 * clicks reopen LoginActivity with that type, and the system back key goes to StartActivity when
 * type is 1.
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

import com.zenbetra.member.R;
import com.zenbetra.member.StartActivity;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.Logger;
import com.fenveto.util.PhoneValidator;
import com.fenveto.view.MyEditText;
import com.umeng.analytics.MobclickAgent;

public class ForgotPwdActivity extends FragmentActivity implements View.OnClickListener {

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
	
	int countdownSeconds = 60;
	boolean codeSending = false;
	boolean verified = false;
	boolean locked = false;
	Handler handler = new ForgotPwdHandler(this);
	private Logger pageTracker;

	@Override
	public void onBackPressed() {
		// With type 1, StartActivity is started with CLEAR_TOP, which clears the activities above
		// an existing StartActivity in the task; any other type finishes this screen.
		if (type == 1) {
			Intent intent = new Intent(this, StartActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} 
		else {
			finish();
		}
		// super.onBackPressed runs in both branches, so this screen also closes after
		// StartActivity is started.
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View view) {
		String phoneNumber;
		String captcha;
		String password;
		switch (view.getId()) {
		case R.id.back_btn:
			// This declaration is in scope for the whole switch block, which is why the skip_text
			// case assigns intent without declaring it.
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("type", type);
			// CLEAR_TOP returns to an existing LoginActivity and closes this screen and anything
			// else above it; the type extra is passed through.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.skip_text:
			intent = new Intent(this, LoginActivity.class);
			intent.putExtra("type", type);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case R.id.pwd_toggle:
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
			phoneNumber = phoneInput.getText();
			captcha = codeInput.getText();
			password = passwordInput.getText();
			// Checks run in the order phone, captcha, password; the first failure shows its toast
			// and returns before any task starts.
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
			ResetPasswordTask task = new ResetPasswordTask(this);
			// Arguments are passed in the order phone, new password, captcha.
			task.execute(phoneNumber, password, captcha);
			break;
		case R.id.send_code_button:
			// The flag blocks repeated sends while it is set; onClick sets it but never clears it.
			if (!codeSending) {
				phoneNumber = phoneInput.getText();
				if (!PhoneValidator.isChinaMobile(phoneNumber)) {
					CommonUtils.showToast(context, R.string.msg_phone_invalid);
					return;
				}
				codeSending = true;
				// Restarts the countdown at 60 and posts message 102 before the code request is
				// sent.
				countdownSeconds = 60;
				handler.sendEmptyMessage(102);
				ForgotPwdCaptchaTask captchaTask = new ForgotPwdCaptchaTask(this);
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
		titleText.setText(R.string.title_activity_forgot_pwd);
		// The skip text is hidden, although its click case above is wired.
		skipText.setVisibility(View.GONE);
		skipText.setOnClickListener(this);
		// Unlike the bind screen, the back button here uses the rollback icon.
		backButton.setImageResource(R.drawable.btn_nav_left_rollback);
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
		
		phoneInput.setHint(R.string.forgot_pwd_phone_hint);
		passwordInput.setHint(R.string.forgot_pwd_hint);
		codeInput.setHint(R.string.captcha);
		
		codeSending = false;
		// The send-code button starts disabled and in the hint color; onCreate itself never
		// enables it.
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
		
		// Each input's listener holds this activity, so it can reach the activity's
		// package-private fields and views.
		phoneInput.setListener(new ForgotPwdCaptchaWatcher(this));
		passwordInput.setListener(new ForgotPwdAlphaWatcher(this));
		codeInput.setListener(new ForgotPwdTextWatcher(this));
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

/*
 * The main sign-in screen shows the user's points and sign tip, sends a sign request on tap and
 * opens the record screen. On each resume it checks for a stored user. If there is one it starts
 * SignInfoLoadTask, otherwise it opens LoginActivity with request code 102. The tasks write their
 * results straight into this activity's package-visible fields, and SignMainHandler uses
 * progressDialog and LOADING_DIALOG to show a loading dialog when a request runs longer than 150
 * ms.
 */
package com.zenbetra.member.sign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.SignInfo;
import com.zenbetra.member.user.LoginActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SignMainActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private TextView recordButton;
	private TextView titleView;
	private Logger pageStats;

	Context context;

	/**
	 * Set by SignInfoLoadTask; stays null until a load returns data.
	 */
	public SignInfo signInfo;

	ImageView signImage,headImage;
	TextView totalIntegrationView,signButton,signTipView,signRangeView;

	/**
	 * Created lazily by whichever task runs first, then reused by later tasks.
	 */
	Dialog progressDialog;

	ImageLoader imageLoader = ImageLoader.getInstance();

	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
			.considerExifParams(true)
			.displayer(new SimpleBitmapDisplayer()).bitmapConfig(Bitmap.Config.RGB_565).build();

	/**
	 * True while SignInfoLoadTask or SignTask runs; onClick checks it so that only one sign
	 * request is sent at a time.
	 */
	boolean signing = false;

	/**
	 * The what-value of the delayed message that asks SignMainHandler to show the loading dialog.
	 */
	final static int LOADING_DIALOG = 101;

	Handler handler = new SignMainHandler(this);


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK closes the screen, whatever the request code.
		if (Activity.RESULT_OK != resultCode) {
			finish();
		}
		// After the login screen returns, the screen also closes if no user is stored yet;
		// otherwise the following onResume loads the sign info.
		if (102 == requestCode) {
			List<User> userList =  MyApplication.getDaoSession(context).getUserDao().loadAll();
			if(userList == null || userList.size() == 0){
				this.finish();
			}
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_record:
			Intent intent = new Intent(this, SignRecordActivity.class);
			// Passed to the record screen for its title; it may be null if the info has not
			// loaded, and the record screen then leaves the title unset.
			intent.putExtra("vo", signInfo);
			startActivity(intent);
			break;
		case R.id.signButton:
			// A tap while a task is running is dropped rather than queued.
			if(!signing){
				new SignTask(this).execute("");
			}

			break;
		default:
			break;
		}
	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_sign);
		context = this;
		pageStats = Logger.getLogger(getLocalClassName());
		backButton = (ImageView) findViewById(R.id.btn_back);
		recordButton = (TextView) findViewById(R.id.btn_record);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.sign_title);
		recordButton.setText(R.string.sign_record);
		recordButton.setVisibility(View.VISIBLE);
		recordButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		signImage = (ImageView) findViewById(R.id.signImage);
		headImage = (ImageView) findViewById(R.id.headImage);
		totalIntegrationView = (TextView) findViewById(R.id.totalIntegration);
		signTipView = (TextView) findViewById(R.id.signTip);
		signRangeView = (TextView) findViewById(R.id.signRange);
		signButton = (TextView) findViewById(R.id.signButton);
		signButton.setOnClickListener(this);
		// Disabled until SignInfoLoadTask reports that signing is allowed.
		signButton.setEnabled(false);

	}


	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Runs on every resume, so the info reloads each time the screen comes back to the front,
		// including after login.
		List<User> userList =  MyApplication.getDaoSession(context).getUserDao().loadAll();
		if(userList != null && userList.size() != 0){
			new SignInfoLoadTask(this).execute("");
		}else{
			Intent intent = new Intent(this, LoginActivity.class);
			this.startActivityForResult(intent, 102);
		}
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}

}

/*
 * Shows the merchant screen: it sets a fixed title from resources, lets the back button close the
 * activity, and reports page visits to Umeng analytics.
 */
package com.zenbetra.member.venue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

public class MerchantActivity extends FragmentActivity implements View.OnClickListener {
	private Logger logger;

	private ImageView backButton;
	private TextView titleView;
	private Context context;
	
	Dialog loadingDialog;
	private boolean loading = false;
	boolean finished = false;

	private Handler handler = new MerchantHandler(this);
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchant);
		
		context = this;
		logger = Logger.getLogger(getLocalClassName());

		backButton = (ImageView) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.app_merchant);
		backButton.setOnClickListener(this);
	}
	
	@Override
	protected void onPause() {
		// The page end and session pause are reported before super.onPause, mirroring onResume, so
		// each visit is timed between its onPageStart and onPageEnd pair.
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// onPageStart here pairs with onPageEnd in onPause, and the local class name serves as the
		// page label in both.
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}
	
}

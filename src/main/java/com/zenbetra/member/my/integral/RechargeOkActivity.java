/*
 * Recharge success page that shows the amount from the "money" extra after a fixed prefix
 * character. The back key, the back button and the complete button all start MyIntegralActivity
 * with FLAG_ACTIVITY_CLEAR_TOP, which, when that activity is in the task, closes the pages above
 * it; its onResume then reloads balance and integrals.
 */
package com.zenbetra.member.my.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

/**
 * 充值成功提示页面
 */
public class RechargeOkActivity extends Activity implements OnClickListener{
	private Logger statistics;
	private ImageView backButton;
	private TextView actionButton;
	private TextView titleView;
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, MyIntegralActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// The super call also finishes this page.
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.back_button:
			// The back button and the complete button lead to the same place.
			Intent intent2 = new Intent(this, MyIntegralActivity.class);
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent2);
			break;
		case R.id.action_button:
			Intent intent = new Intent(this, MyIntegralActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_ok);
		statistics = Logger.getLogger(getLocalClassName());
		backButton = (ImageView)findViewById(R.id.back_button);
		actionButton = (TextView)findViewById(R.id.action_button);
		titleView = (TextView)findViewById(R.id.title_text);
		
		actionButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		actionButton.setText(R.string.complete);
		TextView tipView = (TextView)findViewById(R.id.tip);
		
		String amount = getIntent().getStringExtra("money");
		titleView.setText(R.string.recharge);
		// The amount is shown as passed, with no number formatting.
		tipView.setText("\uFFE5" + amount);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}
}

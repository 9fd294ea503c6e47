/*
 * Generic success page that shows a title and a tip taken from the "title" and "text" extras. Both
 * the complete button and the back key open MyActivity with FLAG_ACTIVITY_CLEAR_TOP and "is_buy"
 * set to true, and the page's own back button is hidden, so those are the two ways out.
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
import com.zenbetra.member.my.MyActivity;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

/**
 * 文字类成功页面
 */
public class OkActivity extends Activity implements OnClickListener{
	private Logger statistics;
	private ImageView backButton;
	private TextView actionButton;
	private TextView titleView;
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, MyActivity.class);
		// With CLEAR_TOP, when MyActivity is already in the task the activities above it are
		// closed and it comes to the front instead of a new copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("is_buy", true);
		startActivity(intent);
		// The super call then finishes this page as well.
		super.onBackPressed();
	}
	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.action_button:
			Intent intent = new Intent(this, MyActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("is_buy", true);
			startActivity(intent);
			// Unlike the back key, this does not call finish; the page goes away only if CLEAR_TOP
			// removes it as one of the activities above MyActivity.
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ok);
		statistics = Logger.getLogger(getLocalClassName());
		backButton = (ImageView)findViewById(R.id.back_button);
		actionButton = (TextView)findViewById(R.id.action_button);
		titleView = (TextView)findViewById(R.id.title_text);
		
		// Hidden, so only the complete button or the back key leave the page.
		backButton.setVisibility(View.GONE);	//不显示返回按钮
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setOnClickListener(this);
		actionButton.setText(R.string.complete);
		TextView tipView = (TextView)findViewById(R.id.tip);
		
		// A missing extra gives null, which TextView shows as empty text.
		String title = getIntent().getStringExtra("title");
		String tip = getIntent().getStringExtra("text");
		titleView.setText(title);
		tipView.setText(tip);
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

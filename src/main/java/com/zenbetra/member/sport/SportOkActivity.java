/*
 * Confirmation screen whose title and message come from the "title" and "text" intent extras. The
 * back arrow is hidden. Both the right button and the system back key open SportCardActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and is_buy set, so the member returns to the purchase page of the card
 * hub.
 */
package com.zenbetra.member.sport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

public class SportOkActivity extends Activity implements View.OnClickListener {

	private Logger pageHelper;

	private ImageView backButton;

	private TextView titleView, rightButton;

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, SportCardActivity.class);
    	// CLEAR_TOP removes activities stacked above an existing SportCardActivity in the task, so
    	// this screen does not stay between them.
    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	intent.putExtra("is_buy", true);
		startActivity(intent);
		// super.onBackPressed finishes this activity after the card hub has been launched.
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.right_button:
			Intent intent = new Intent(this, SportCardActivity.class);
	    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	intent.putExtra("is_buy", true);
			// Unlike back, this path does not call finish. The screen is removed only if CLEAR_TOP
			// clears it from above SportCardActivity.
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// views
		setContentView(R.layout.activity_sport_ok);
		pageHelper = Logger.getLogger(getLocalClassName());

		// find views
		backButton = (ImageView) findViewById(R.id.back_button);
		rightButton = (TextView) findViewById(R.id.right_button);
		titleView = (TextView) findViewById(R.id.title_view);			

		// init views
		backButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(this);
		rightButton.setText(R.string.button_ok_message);

		TextView textView = (TextView) findViewById(R.id.ok_text_view);

		String title = getIntent().getStringExtra("title");
		String text = getIntent().getStringExtra("text");

		// A missing extra gives null here, which TextView displays as empty text.
		titleView.setText(title);
		textView.setText(text);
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

/*
 * Shows the about screen: a common title bar with a back button, the app's version name and a
 * tappable image. The back button finishes the activity, and a tap on the image posts message 100
 * to an AboutHandler bound to this activity. The pause and resume hooks report the page to the
 * MobclickAgent analytics.
 */
package com.zenbetra.member.my;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends Activity implements View.OnClickListener
{
	Context context;
	private ImageView backButton;
	private TextView titleView;
	int counter = 0;
	/**
	 * Built with this activity so that message 100, posted from onClick, is handled by
	 * AboutHandler.
	 */
	private Handler handler = new AboutHandler(this);
	private Logger statTracker;

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.common_back_button:
				finish();
				break;

			case R.id.about_image:
				// An empty message with code 100; no data travels with it, so the handler can act
				// only on the code.
				handler.sendEmptyMessage(100);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		setContentView(R.layout.about_main);
		context = this;
		statTracker = Logger.getLogger(getLocalClassName());

		backButton = (ImageView) findViewById(R.id.common_back_button);
		titleView = (TextView) findViewById(R.id.common_title_text);
		titleView.setText(R.string.about);
		backButton.setOnClickListener(this);

		TextView versionView = (TextView) findViewById(R.id.about_version);
		// Casting is valid only while the manifest names MyApplication as the application class;
		// otherwise this line throws ClassCastException.
		MyApplication application = (MyApplication) context.getApplicationContext();
		String versionName = application.getVersionName();
		// The version name fills the format argument of R.string.version.
		versionView.setText(getResources().getString(R.string.version, versionName));
		ImageView aboutImage = (ImageView) findViewById(R.id.about_image);
		aboutImage.setOnClickListener(this);
	}

	@Override
	protected void onPause()
	{
		// Ends the page span begun in onResume, keyed by the same local class name.
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}
}

package com.zenbetra.member.plus;

import android.app.Activity;
import android.os.Bundle;

import com.zenbetra.member.R;
import com.fenveto.view.FooterView;
import com.umeng.analytics.MobclickAgent;

/**
 * The footer's middle tab, also opened by home list items of type "activity": a titled page in
 * the footer's frame.
 */
public class PlusActivity extends Activity {
	private FooterView footerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plus);
		footerView = (FooterView) findViewById(R.id.tabFooter);
		footerView.setActivity(this);
		footerView.setCurrentTab(2);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		footerView.setCurrentTab(2);
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}
}

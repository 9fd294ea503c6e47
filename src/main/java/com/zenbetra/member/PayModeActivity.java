/*
 * Shows a list of payment modes and returns the user's choice to the caller. The incoming intent's
 * "type" extra sets selectedType, PayModeAdapter backs the list, and a BalanceLoadTask starts at
 * creation. Tapping a row puts its position into the same intent as "type" and finishes with
 * RESULT_OK. The back button finishes without setting a result. Analytics page tracking runs on
 * each pause and resume.
 */
package com.zenbetra.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

public class PayModeActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private ListView listView;
	/**
	 * The preselected mode from the launching intent; it stays 0 when the extra is absent.
	 */
	int selectedType = 0;
	Context context;
	PayModeAdapter adapter;
	String defaultValue = "0";
	private Logger logger;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_view:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_mode);
		context = this;
		logger = Logger.getLogger(getLocalClassName());
		ImageView backButton = (ImageView) findViewById(R.id.title_back_view);
		TextView titleView = (TextView) findViewById(R.id.title_name_view);
		titleView.setText(R.string.title_choose_paymode);

		backButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.fitness_pay_mode_list);
		TextView submitView = (TextView) findViewById(R.id.pay_button_view);
		// The submit button is hidden; a row tap alone returns the choice.
		submitView.setVisibility(View.GONE);

		Intent data = getIntent();
		selectedType = data.getIntExtra("type", selectedType);
		adapter = new PayModeAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		new BalanceLoadTask(this).execute("");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent data = getIntent();
		// Reusing the launch intent sends any extras passed in back to the caller along with the
		// chosen position.
		data.putExtra("type", position);
		setResult(RESULT_OK, data);
		finish();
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

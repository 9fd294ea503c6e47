/*
 * Lets the user pick a plan target from the locally stored HealthBank rows of type 1 and returns
 * that pick to the caller. onCreate loads the rows once into healthBanks and hands the activity to
 * PlanTargetAdapter for the grid, which shows emptyView when it has no items. A tap sends the
 * chosen row back under "vo" with RESULT_OK and finishes the screen.
 */
package com.zenbetra.member.health;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.HealthBank;
import com.zenbetra.member.dao.HealthBankDao;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 计划目标
 * 
 */
public class PlanTargetActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private Logger helper;
	private TextView titleView;
	private ImageView backButton;
	private TextView skipView;
	private GridView planGrid;
	private TextView emptyView;

	/**
	 * Starts as the "vo" extra passed in, and is replaced by the tapped row.
	 */
	HealthBank selectedBank;

	private PlanTargetAdapter adapter;
	Context context;
	List<HealthBank> healthBanks;

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(this.getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(this.getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_plantarget);

		context = PlanTargetActivity.this;
		helper = Logger.getLogger(getLocalClassName());

		backButton = (ImageView) findViewById(R.id.action_bar_back);
		titleView = (TextView) findViewById(R.id.action_bar_title);
		skipView = (TextView) findViewById(R.id.action_bar_next);
		titleView.setText(R.string.title_health_plan_target);
		backButton.setOnClickListener(this);
		skipView.setOnClickListener(this);
		skipView.setText(R.string.text_button_define);
		// The action-bar next button is hidden, and onClick has no case for it.
		skipView.setVisibility(View.GONE);

		planGrid = (GridView) findViewById(R.id.grid_project);
		emptyView = (TextView) findViewById(R.id.empty_view);
		// This local shadows the titleView field; it sets the heading above the grid, not the
		// action-bar title.
		TextView titleView = (TextView) findViewById(R.id.action_bar);
		titleView.setText(R.string.text_plan_title);

		selectedBank = (HealthBank) getIntent().getSerializableExtra("vo");

		// The rows are read once in onCreate, so rows written to the store while this screen is
		// open are not shown.
		healthBanks = MyApplication.getDaoSession(context).getHealthBankDao().queryBuilder()
				.where(HealthBankDao.Properties.Type.eq(1)).list();
		adapter = new PlanTargetAdapter(this);
		planGrid.setAdapter(adapter);
		planGrid.setOnItemClickListener(this);
		emptyView.setOnClickListener(this);
		planGrid.setEmptyView(emptyView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_bar_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes healthBanks directly, so the adapter must list its rows in that same
		// order.
		HealthBank bank = healthBanks.get(position);
		selectedBank = bank;
		// The HealthPlanActivity component on this intent routes nothing; setResult only delivers
		// its extras to the caller's onActivityResult.
		Intent intent = new Intent(context, HealthPlanActivity.class);
		intent.putExtra("vo", selectedBank);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}

/*
 * Form for adding or editing one project entry of a health plan. The user picks a project from the
 * SupportProject table, a plan month, and a count from 1 to 20, and the result goes back to the
 * caller as a HealthAddProject in the "vo" extra. onCreate loads the projects through the app's
 * DAO session and builds the selectable months from the "month" extra and today's date. When a
 * "vo" extra is passed in, it pre-fills labels and selections from it. Each selector button opens
 * a single-choice dialog whose clicks go to a listener built with this activity, and the submit
 * button validates the selections and returns.
 */
package com.zenbetra.member.health;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.SupportProject;
import com.zenbetra.member.msg.HealthAddProject;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HealthAddProjectActivity extends Activity implements View.OnClickListener {
	private Context context;
	private Logger tracker;
	
	private ImageView backButton;
	private TextView titleView;
	
	Dialog dialog;

	TextView projectNameView;
	TextView planTimeView;
	TextView timesView;
	private ToggleButton platformToggle;
	TextView ownPriceView;
	TextView totalPriceView;
	
	/**
	 * selectedProjectIndex and selectedPlanTimeIndex index into projects and planTimes, and
	 * selectedTimesIndex is the count minus one. A project index of -1 means none has been chosen
	 * yet.
	 */
	List<SupportProject> projects;
	String[] planTimes;
	int selectedProjectIndex = -1;
	int selectedPlanTimeIndex = 0;
	int selectedTimesIndex = 0;
	
	boolean usingPlatform = true;
	float projectPrice = 0.0f;
	
	private HealthAddProject editingProject;
	
	private boolean submitting = false;
	boolean confirmed = false;
	
	private Handler handler = new HealthAddProjectHandler(this);

	/**
	 * Returns without a dialog when the project list was never loaded. Labels are built in list
	 * order, so the dialog index matches the index that submit reads from projects, and a checked
	 * index of -1 opens with nothing checked.
	 */
	private void showProjectDialog() {
		if (projects == null) {
			return;
		}
		
		int count = projects.size();
		String[] itemsData = new String[count];
		for (int i = 0; i < count; i++) {
			itemsData[i] = projects.get(i).getProjectName();
		}
		
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
		.setTitle("请选择")
		.setCancelable(true)
		.setSingleChoiceItems(itemsData, selectedProjectIndex, new ProjectPriceDialogListener(this));
		dialogBuilder.create().show();
	}
	
	private void showPlanTimeDialog() {
		if (planTimes == null) {
			return;
		}
		
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
		.setTitle("请选择")
		.setCancelable(true)
		.setSingleChoiceItems(planTimes, selectedPlanTimeIndex, new ProjectTypeDialogListener(this));
		dialogBuilder.create().show();
	}
	
	private void showTimesDialog() {
		// Offers counts 1 to 20. The chosen count is kept as its zero-based position, so count 3
		// is stored as index 2.
		String[] times = new String[20];
		for (int i = 0 ; i < 20; i ++) {
			times[i] = "" + (i + 1);
		}
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
		.setTitle("请选择")
		.setCancelable(true)
		.setSingleChoiceItems(times, selectedTimesIndex, new ProjectCountDialogListener(this));
		dialogBuilder.create().show();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
			
		case R.id.btn_project:
			showProjectDialog();
			break;
			
		case R.id.btn_plan_time:
			showPlanTimeDialog();
			break;
			
		case R.id.btn_project_times:
			showTimesDialog();
			break;
			
		case R.id.btn_submit:
			// Submit needs a chosen project; otherwise a toast names the missing field and nothing
			// is returned.
			if (projects == null || selectedProjectIndex == -1) {
				CommonUtils.showToast(context, R.string.health_plan_missing_project);
				return;
			}
			// A plan-month index outside the current list makes submit do nothing. For example, an
			// index restored from an edited entry can exceed the months now offered.
			if (selectedPlanTimeIndex < 0 || selectedPlanTimeIndex >= planTimes.length) {
				return;
			}
			SupportProject support = projects.get(selectedProjectIndex);
			HealthAddProject project = new HealthAddProject();
			// An edited entry keeps its id, while a new one takes the current time in milliseconds
			// as its id.
			if (editingProject != null) {
				project.setId(editingProject.getId());
			} else {
				project.setId(System.currentTimeMillis());
			}
			project.setProjectId(support.getProjectId());
			project.setProjectName(support.getProjectName());
			project.setPlanTime(planTimes[selectedPlanTimeIndex]);
			project.setPlanTimeNo(selectedPlanTimeIndex);
			// The price is stored as text, and the count as index plus one.
			project.setProjectPrice("" + support.getProjectPrice());
			project.setTimes(selectedTimesIndex + 1);
			project.setType(2);
			project.setUsingPlatform(usingPlatform);
			
            Intent intent = new Intent(context, HealthPlanActivity.class);
            // The intent is only a carrier for the result extra; the caller receives it after
            // finish.
            intent.putExtra("vo", project);
			setResult(RESULT_OK, intent);
			finish();
			break;
			
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_add_project);
		context = this;
		
		tracker = Logger.getLogger(getLocalClassName());

		backButton = (ImageView) findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.lbl_title);
		titleView.setText(R.string.health_add_project_title);
		backButton.setOnClickListener(this);
		
		View projectButton = findViewById(R.id.btn_project);
		View planTimeButton = findViewById(R.id.btn_plan_time);
		View timesButton = findViewById(R.id.btn_project_times);
		View submitButton = findViewById(R.id.btn_submit);
		projectButton.setOnClickListener(this);
		planTimeButton.setOnClickListener(this);
		timesButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		projectNameView = (TextView) findViewById(R.id.lbl_project);
		planTimeView = (TextView) findViewById(R.id.lbl_plan_time);
		timesView = (TextView) findViewById(R.id.lbl_project_times);
		platformToggle = (ToggleButton) findViewById(R.id.toggle_platform);
		ownPriceView = (TextView) findViewById(R.id.lbl_project_price);
		totalPriceView = (TextView) findViewById(R.id.lbl_project_total);
		
		ownPriceView.setText("￥0");
		totalPriceView.setText("￥0");
		platformToggle.setOnCheckedChangeListener(new ProjectCheckedListener(this));
		
		// 月份处理
		String month = getIntent().getStringExtra("month");
		// Number of selectable months: the "month" extra when present, otherwise 1. A non-numeric
		// value makes parseInt throw.
		int minMonthCount = 1;
		if (!TextUtils.isEmpty(month)) {
			minMonthCount = Integer.parseInt(month);
		}
		projects = MyApplication.getDaoSession(context).getSupportProjectDao().loadAll();
		Date now = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(now);
		// From day 20 on, one extra month is offered. For example, with month "2" on day 21 of the
		// eleventh month, three labels result: year-11, year-12 and next-year-1, because
		// Calendar.add rolls the year over.
		if (calendar.get(Calendar.DAY_OF_MONTH) >= 20) {
			minMonthCount = minMonthCount + 1;
		}
		planTimes = new String[minMonthCount];
		for (int i = 0; i < minMonthCount; i++) {
			// Each label is the year, a dash and the unpadded one-based month.
			planTimes[i] = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
			calendar.add(Calendar.MONTH, 1);
		}
		// Guards the empty case: month "0" before day 20 gives an empty array, and planTimes[0]
		// would fail.
		if (planTimes != null && planTimes.length > 0) {
			planTimeView.setText(planTimes[selectedPlanTimeIndex]);
		}

		// Edit mode: values from the passed entry overwrite the defaults set above, including the
		// plan-month index.
		editingProject = (HealthAddProject) getIntent().getSerializableExtra("vo");
		if (editingProject != null) {
			projectNameView.setText(editingProject.getProjectName());
			selectedPlanTimeIndex = editingProject.getPlanTimeNo();
			planTimeView.setText(editingProject.getPlanTime());
			selectedTimesIndex = editingProject.getTimes() - 1;
			timesView.setText("" + editingProject.getTimes());
			usingPlatform = editingProject.isUsingPlatform();
			// The stored price text is parsed back to a float. With the platform option on, own
			// price is that value and total is count times price: count 3 at 50 shows ￥ plus the
			// formatted 150. Otherwise both show ￥0.
			projectPrice = Float.parseFloat(editingProject.getProjectPrice());
			if (usingPlatform) {
				ownPriceView.setText("￥" + CommonUtils.formatFloat(projectPrice));
				totalPriceView.setText("￥" + CommonUtils.formatFloat((selectedTimesIndex + 1) * projectPrice));
			} else {
				ownPriceView.setText("￥0");
				totalPriceView.setText("￥0");
			}
		}
	}

	@Override
	protected void onPause() {
		// Page tracking is paired with the session calls under the local class name, as in
		// FriendActivity.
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

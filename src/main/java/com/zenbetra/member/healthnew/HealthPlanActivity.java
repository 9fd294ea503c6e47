/*
 * Lets a member build or edit a health plan: a fitness target, a duration, a fund tier from stored
 * bank rows, an optional supervisor with a bond, weekly training days and added service projects.
 * onCreate fills the form with defaults, or with an existing plan when a HealthPlanResult1 arrives
 * in the "vo" extra, including its date maps and schedule label. Each form row opens a picker
 * dialog or starts a child activity. onActivityResult routes each result by request code (100
 * target, 101 project, 102 supervisor, 103 login, 104 dates) back into the shared fields.
 * planType, startDay, secondDay and the two date maps are shared by the schedule label, the
 * calendar launch and the checks in submitPlan, which must all pass before PlanSaveTask runs.
 */
package com.zenbetra.member.healthnew;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.HealthBank;
import com.zenbetra.member.dao.HealthBankDao;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.Friend;
import com.zenbetra.member.msg.HealthAddProject;
import com.zenbetra.member.msg.HealthGiveProject1;
import com.zenbetra.member.msg.HealthPlan;
import com.zenbetra.member.msg.HealthPlanDate;
import com.zenbetra.member.msg.HealthPlanProject;
import com.zenbetra.member.msg.HealthPlanResult1;
import com.zenbetra.member.user.LoginActivity;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Form state lives in fields, and the helper listener, watcher, handler and task objects are each
 * built with this activity as their argument.
 */
public class HealthPlanActivity extends Activity implements
		View.OnClickListener {
	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday and 6 is Saturday;
	 * formatSchedule relies on that order.
	 */
	private static final String[] WEEKDAY_NAMES = { "日", "一", "二", "三", "四", "五", "六" };
	private ImageView backButton;
	private TextView titleText, targetText, supervisorText, tipText;
	private LinearLayout projectContainer, resultLayout, optionLayout;
	/** 健身目标 */
	HealthBank target;
	/** 月份 */
	List<HealthBank> months;
	/** 健康基金 */
	List<HealthBank> funds;
	/** 保证人 */
	Friend supervisor;
	/** 添加的服务项目 */
	List<HealthAddProject> addedProjects = new ArrayList<HealthAddProject>();
	public List<HealthGiveProject1> givenProjects;
	TextView hintText;
	boolean isSaving = false;
	boolean isLoaded = false;
	/** 是否已经存在的计划 */
	private HealthPlanResult1 planResult;
	/**
	 * Set only when an existing plan is opened for editing; it stays null for a new plan.
	 */
	String planId;
	/** 0 低 1中 2高 */
	int planType = 0;
	/** 选择的执行月份 */
	int monthIndex = 0;
	Context context;
	Dialog dialog;
	private TextView subtitleText;
	private View divider;
	Handler handler = new HealthPlanHandler(this);
	private Logger logger;
	TextView dateText, monthText, fundText, bondText;
	String defaultCode = "1";
	/**
	 * Epoch millis of the earliest date in each date group, where 0 means no date chosen;
	 * submitPlan checks both for 0.
	 */
	long startDay, secondDay;
	/**
	 * Maps a date string (yyyy-MM-dd when loaded from a saved plan) to its Calendar.DAY_OF_WEEK
	 * value; both maps are sent to the calendar screen and replaced from its result.
	 */
	HashMap<String, Integer> dateMap, secondDateMap;
	/**
	 * 保存方式：0 保存按钮，1 提交按钮，2 再次提交按钮
	 */
	int actionType = 0;

	/**
	 * Builds the schedule label from two Calendar.DAY_OF_WEEK values (1 to 7, or -1 for none) and
	 * planType. Example: planType 2 with 4 and 2 gives indices 3 and 1, which are swapped so the
	 * earlier weekday comes first: 每周/星期一、星期三. An out-of-range start value such as -1 returns
	 * null, and callers then keep the old label.
	 */
	final String formatSchedule(int startWeekday, int secondWeekday) {

		String ret = null;
		startWeekday -= 1;
		secondWeekday -= 1;

		if (this.planType == 0 && startWeekday >= 0
				&& startWeekday < WEEKDAY_NAMES.length) {
			ret = "每两周/星期" + WEEKDAY_NAMES[startWeekday];

		} else if (this.planType == 1 && startWeekday >= 0
				&& startWeekday < WEEKDAY_NAMES.length) {

			ret = "每周/星期" + WEEKDAY_NAMES[startWeekday];
		} else if (this.planType > 1) {

			if (startWeekday >= 0 && startWeekday < WEEKDAY_NAMES.length
					&& secondWeekday >= 0
					&& secondWeekday < WEEKDAY_NAMES.length) {

				if (secondWeekday < startWeekday) {
					ret = "每周/星期" + WEEKDAY_NAMES[secondWeekday] + "、"
							+ "星期" + WEEKDAY_NAMES[startWeekday];
				} else {
					ret = "每周/星期" + WEEKDAY_NAMES[startWeekday] + "、"
							+ "星期" + WEEKDAY_NAMES[secondWeekday];
				}
			} else if (startWeekday >= 0
					&& startWeekday < WEEKDAY_NAMES.length) {
				ret = "每周/星期" + WEEKDAY_NAMES[startWeekday];
			}
		}

		return ret;
	}

	/**
	 * Attached to bondText in onCreate, where the field is also disabled.
	 */
	private TextWatcher bondWatcher = new BondTextWatcher(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_health_plan);
		context = this;

		logger = Logger.getLogger(getLocalClassName());

		backButton = (ImageView) findViewById(R.id.xueqiu_back);
		titleText = (TextView) findViewById(R.id.xueqiu_title);
		backButton.setOnClickListener(this);
		titleText.setText(R.string.health_plan_title);

		View targetLayout = findViewById(R.id.health_plan_target_layout);
		targetText = (TextView) findViewById(R.id.health_plan_target);
		View monthLayout = findViewById(R.id.health_plan_month_layout);
		monthText = (TextView) findViewById(R.id.health_plan_month);
		View supervisorLayout = findViewById(R.id.health_plan_supervisor_layout);
		supervisorText = (TextView) findViewById(R.id.health_plan_supervisor);

		View fundLayout = findViewById(R.id.health_plan_fund_layout);
		fundText = (TextView) findViewById(R.id.health_plan_found);

		View bondLayout = findViewById(R.id.health_plan_found_bond_layout);
		hintText = (TextView) findViewById(R.id.health_plan_bond_hint);

		bondText = (TextView) findViewById(R.id.health_plan_found_bond);

		projectContainer = (LinearLayout) findViewById(R.id.health_plan_project);
		View addProjectLayout = findViewById(R.id.health_plan_add_project_layout);
		TextView saveButton = (TextView) findViewById(R.id.health_plan_save);

		View deleteLayout = findViewById(R.id.health_plan_delete_layout);
		TextView deleteText = (TextView) findViewById(R.id.health_plan_delete);
		TextView submitButton = (TextView) findViewById(R.id.health_plan_submit);
		TextView submitTwiceButton = (TextView) findViewById(R.id.health_plan_submit_twice);

		resultLayout = (LinearLayout) findViewById(R.id.health_plan_result_layout);
		optionLayout = (LinearLayout) findViewById(R.id.health_plan_result_option_layout);
		tipText = (TextView) findViewById(R.id.health_plan_tip);
		// Hidden until renderProjects or onProjectsChanged has rows to show.
		resultLayout.setVisibility(View.GONE);

		dateText = (TextView) findViewById(R.id.health_plan_date);

		subtitleText = (TextView) findViewById(R.id.health_plan_project_subtitle);
		divider = findViewById(R.id.health_plan_divider);

		View dateLayout = findViewById(R.id.health_plan_date_layout);

		targetLayout.setOnClickListener(this);
		monthLayout.setOnClickListener(this);
		supervisorLayout.setOnClickListener(this);
		fundLayout.setOnClickListener(this);
		bondLayout.setOnClickListener(this);
		addProjectLayout.setOnClickListener(this);
		dateLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		deleteText.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		submitTwiceButton.setOnClickListener(this);

		bondText.addTextChangedListener(bondWatcher);
		bondText.setEnabled(false);

		// A null extra means a new plan; otherwise the screen runs in edit mode from this result.
		planResult = (HealthPlanResult1) getIntent().getSerializableExtra("vo");

		HealthBankDao bankDao = MyApplication.getDaoSession(HealthPlanActivity.this)
				.getHealthBankDao();
		// The duration list is built in memory with a single 12-month entry rather than read from
		// the database.
		months = new ArrayList<HealthBank>();
		HealthBank healthBank = new HealthBank();
		healthBank.setValue("12");
		months.add(healthBank);
		// Fund tiers are the stored bank rows of type 3; a row's position in this list is the
		// value planType holds.
		funds = bankDao
				.queryBuilder()
				.where(HealthBankDao.Properties.Type
						.eq(3)).list();

		if (planResult == null) {
			deleteLayout.setVisibility(View.GONE);

			if (months != null && months.size() > 0) {
				// With the single month entry this selects index 0.
				monthIndex = months.size() - 1;
				monthText.setText(months.get(monthIndex).getValue() + "个月");
			}

			if (funds != null && funds.size() > 0) {
				// A new plan starts on the first fund tier because planType is still 0; the
				// given-project load starts only when at least one tier exists.
				fundText.setText("￥" + funds.get(this.planType).getValue());

				new GiveProjectLoadTask(this).execute("");
			}

		} else {
			// Edit mode hides the save-draft button and switches the title.
			saveButton.setVisibility(View.GONE);
			titleText.setText(R.string.health_plan_title_2);
			planId = planResult.getHealthPlan().getHp_id();

			target = new HealthBank();
			target.setValue(planResult.getHealthPlan().getPlanTarget());

			targetText.setText(target.getValue());

			HealthPlan plan = planResult.getHealthPlan();

			if (months != null && months.size() > 0) {

				if (planResult != null) {
					// Matches the saved duration string against the month entries; if none match,
					// monthIndex keeps its default of 0.
					for (int i = 0; i < months.size(); i++) {
						HealthBank bank = months.get(i);
						if (months.get(i).getValue()
								.equals(plan.getPlanTime())) {
							this.monthIndex = i;
							break;
						}
					}
				}
				monthText.setText(months.get(monthIndex).getValue() + "个月");
			}
			if (funds != null && funds.size() > 0) {

				if (planResult != null) {
					// Same lookup for the fund: the index of the matching value becomes planType,
					// so the tier, the tip text and the calendar type follow the saved fund.
					for (int i = 0; i < funds.size(); i++) {
						HealthBank bank = funds.get(i);
						if (funds.get(i).getValue()
								.equals(plan.getHealthFund())) {
							this.planType = i;
							break;
						}
					}
				}
				fundText.setText("￥" + funds.get(this.planType).getValue());
			}

			// A supervisor is rebuilt only when the plan names one; the display name prefers
			// supervisorName and falls back to the supervisor field.
			if (!TextUtils.isEmpty(plan.getSupervisor())) {
				supervisor = new Friend();
				if (!TextUtils.isEmpty(plan.getSupervisorId())) {
					supervisor.setId(plan.getSupervisorId());
				}
				if (!TextUtils.isEmpty(plan.getSupervisorName())) {
					supervisor.setName(plan.getSupervisorName());
				} else if (!TextUtils.isEmpty(plan.getSupervisor())) {
					supervisor.setName(plan.getSupervisor());
				}
				supervisor.setType("" + plan.getSupervisorType());
				// Name and bond are shown only as a pair, so a saved plan without a bond leaves
				// both labels unset while supervisor is still non-null, and submitPlan will then
				// ask for a bond.
				if (!TextUtils.isEmpty(supervisor.getName())
						&& !TextUtils.isEmpty(plan.getBond())) {
					supervisorText.setText(supervisor.getName());
					bondText.setText(plan.getBond());
				}

			}

			// Saved project rows are copied into HealthGiveProject1 objects so renderProjects can
			// draw them.
			givenProjects = new ArrayList<HealthGiveProject1>();
			List<HealthPlanProject> projects = planResult.getProjects();
			if (projects != null) {
				for (HealthPlanProject p : projects) {
					HealthGiveProject1 gp = new HealthGiveProject1();
					if (!TextUtils.isEmpty(p.getNums())) {
						gp.setNums(p.getNums());
					}
					if (!TextUtils.isEmpty(p.getProjectId())) {
						gp.setProjectId(p.getProjectId());
					}
					gp.setProjectName(p.getProjectName());
					gp.setPlanTime(p.getProjectTime());
					gp.setProjectPrice(p.getProjectPrice());
					givenProjects.add(gp);
				}

				// addedProjects is still empty here, so onProjectsChanged only hides the
				// added-project subtitle and divider; it never hides resultLayout, which
				// renderProjects has just shown.
				renderProjects();
				onProjectsChanged();
			}

			List<HealthPlanDate> dates = planResult.getDates();
			if (dates != null) {
				// Dates are split by week: each date sharing the first parsed date's week value
				// goes to dateMap, the rest to secondDateMap, and startDay and secondDay keep the
				// earliest millis in each group. Long.MAX_VALUE is the starting value so any
				// parsed date is smaller.
				String preWeek = null;
				startDay = Long.MAX_VALUE;
				secondDay = Long.MAX_VALUE;
				dateMap = new HashMap<String, Integer>();
				secondDateMap = new HashMap<String, Integer>();

				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

				Calendar calendar = Calendar.getInstance();
				calendar.setFirstDayOfWeek(Calendar.SUNDAY);
				for (HealthPlanDate date : dates) {

					// A date that fails to parse is skipped and changes neither preWeek nor either
					// map.
					try {
						calendar.setTime(formatter.parse(date.gethDate()));
						// 第一周的日期记入 dateMap，其余周的记入 secondDateMap
						if (preWeek == null || preWeek.equals(date.gethWeek())) {
							if (preWeek == null) {
								preWeek = date.gethWeek();
							}
							dateMap.put(date.gethDate(),
									calendar.get(Calendar.DAY_OF_WEEK));
							if (startDay > calendar.getTimeInMillis()) {
								startDay = calendar.getTimeInMillis();
							}
						} else {
							secondDateMap.put(date.gethDate(),
									calendar.get(Calendar.DAY_OF_WEEK));
							if (secondDay > calendar.getTimeInMillis()) {
								secondDay = calendar.getTimeInMillis();
							}
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

				// A group with no dates still holds the sentinel, which becomes 0, the unset value
				// that submitPlan tests.
				if (startDay == Long.MAX_VALUE) {
					startDay = 0;
				}
				if (secondDay == Long.MAX_VALUE) {
					secondDay = 0;
				}

				// Converts the two earliest dates back to weekday numbers; -1 stays for an empty
				// group, so formatSchedule returns null and the date label is left unchanged.
				int week1 = -1;
				int week2 = -1;

				if (startDay > 0) {
					calendar.setTimeInMillis(startDay);
					week1 = calendar.get(Calendar.DAY_OF_WEEK);
				}

				if (secondDay > 0) {
					calendar.setTimeInMillis(secondDay);
					week2 = calendar.get(Calendar.DAY_OF_WEEK);
				}

				String schedule = formatSchedule(week1, week2);
				if (schedule != null) {
					dateText.setText(schedule);
				}

			}

		}

	}

	@Override
	public void onClick(View view) {
		// Each row either opens a dialog or starts a child activity whose request code is handled
		// in onActivityResult.
		switch (view.getId()) {
		case R.id.xueqiu_back:
			finish();
			break;

		case R.id.health_plan_target_layout:
			Intent intent = new Intent(context, PlanTargetActivity.class);
			intent.putExtra("vo", target);
			// Passes the current target so the target screen can start from it; the choice returns
			// under request 100.
			startActivityForResult(intent, 100);
			break;

		case R.id.health_plan_month_layout:
			showMonthPicker();
			break;

		case R.id.health_plan_supervisor_layout:
			Intent sIntent = new Intent(context, FriendActivity.class);
			// The chosen friend returns under request 102, where the bond is also pre-filled.
			startActivityForResult(sIntent,
					102);
			break;
		case R.id.health_plan_fund_layout:
			showFundPicker();
			break;

		case R.id.health_plan_add_project_layout:

			// Sends the selected duration as the "month" extra; the size check keeps monthIndex
			// inside the list.
			if (months != null && months.size() > monthIndex) {
				Intent pIntent = new Intent(context,
						HealthAddProjectActivity.class);
				pIntent.putExtra("month", months.get(monthIndex).getValue());
				startActivityForResult(pIntent,
						101);

			}
			break;

		case R.id.health_plan_date_layout:
			Intent cIntent = new Intent(context, MyCalActivity.class);
			// Tiers above 1 all map to calendar type 2, matching the two-day branch of
			// formatSchedule.
			if (planType == 0) {
				cIntent.putExtra("type", 0);
			} else if (1 == planType) {
				cIntent.putExtra("type", 1);
			} else {
				cIntent.putExtra("type", 2);
			}
			// The current days and maps are sent so the calendar can start from them; the screen
			// opens only when a fund value exists at planType.
			cIntent.putExtra("day", startDay);
			cIntent.putExtra("day1", secondDay);
			cIntent.putExtra("dateMap", dateMap);
			cIntent.putExtra("dateMap1", secondDateMap);

			if (funds != null && funds.size() > planType) {
				cIntent.putExtra("found", funds.get(planType).getValue());
				startActivityForResult(cIntent,
						104);
			}
			break;

		case R.id.health_plan_submit:
			// actionType is set before submitPlan, so it holds 1 for submit, 0 for save and 2 for
			// resubmit whenever PlanSaveTask is started.
			actionType = 1;
			submitPlan();

			break;

		case R.id.health_plan_save:
			actionType = 0;
			submitPlan();
			break;
		case R.id.health_plan_delete:
			confirmDelete();
			break;
		case R.id.health_plan_submit_twice:
			actionType = 2;
			submitPlan();
			break;
		}
	}

	/**
	 * Checks the form in order and stops at the first failure with a toast: a target must be
	 * chosen; with a supervisor, the bond must be non-empty, non-zero and at most 10% of the
	 * selected fund; a first training day must exist, and tiers above 1 also need a second one.
	 */
	private void submitPlan() {
		if (target == null) {
			CommonUtils.showToast(context, R.string.health_plan_tip_target);
			return;
		}

		if (supervisor != null) {
			String bondStr = bondText.getText().toString();
			if (TextUtils.isEmpty(bondStr)) {
				CommonUtils.showToast(context, "请填写保证金金额");
				return;
			}
			String fundStr = funds != null && funds.size() > this.planType ? funds.get(this.planType).getValue() : null;
			if (TextUtils.isEmpty(fundStr)) {
				CommonUtils.showToast(context, "健康基金不能为空");
				return;
			}
			try {
				float fund = Float.parseFloat(fundStr);

				float bond = Float.parseFloat(bondStr);
				if (bond == 0) {
					CommonUtils.showToast(context, "请填写保证金金额");
					return;
				}
				// Example: a fund of 2000 allows bonds up to 200.0, so 200.5 is rejected; a bond
				// of 0 was already refused above.
				if (bond > fund * 0.1) {
					CommonUtils.showToast(context, "保证金金额不能大于健康基金金额的10%");
					return;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		if (startDay == 0) {
			CommonUtils.showToast(context, "请安排健身时间");
			return;
		}
		if (planType > 1 && secondDay == 0) {
			CommonUtils.showToast(context, "您一周有2次健身");
			return;
		}

		new PlanSaveTask(this).execute("");

	}

	/**
	 * Opens a single-choice list of durations with the current one checked; with only one entry
	 * there is nothing to choose, so it returns without a dialog.
	 */
	private void showMonthPicker() {
		if (months != null) {
			int size = months.size();
			if (size == 1) {
				return;
			}
			String[] items = new String[size];
			for (int i = 0; i < size; i++) {
				items[i] = months.get(i).getValue();
			}
			new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
					.setTitle("请选择").setCancelable(true)
					.setSingleChoiceItems(items, monthIndex, new HealthPlanPeriodListener(this))
					.create().show();
		}

	}

	/**
	 * Same dialog for fund tiers with the item at planType checked; the chosen index is handled by
	 * PlanSelectListener.
	 */
	private void showFundPicker() {
		if (funds != null) {
			int size = funds.size();
			String[] items = new String[size];
			for (int i = 0; i < size; i++) {
				items[i] = funds.get(i).getValue();
			}
			new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
					.setTitle("请选择").setCancelable(true)
					.setSingleChoiceItems(items, planType, new PlanSelectListener(this))
					.create().show();
		}
	}

	/**
	 * Deletion runs only from the positive button; the negative button has no listener and just
	 * closes the dialog.
	 */
	private void confirmDelete() {
		new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
				.setTitle("提示").setMessage("确认要删除吗？").setCancelable(true)
				.setNegativeButton("取消", null)
				.setPositiveButton("删除", new SubmitClickListener(this))
				.create().show();
	}

	/**
	 * Draws the added projects under their subtitle: name, month and price x times (a project paid
	 * offline costs 0 here). A tap opens the project for editing.
	 */
	private void onProjectsChanged() {
		// Rows are rebuilt from scratch on each call, so replaced or new entries never appear
		// twice.
		optionLayout.removeAllViews();
		int size = addedProjects.size();
		subtitleText.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
		divider.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
		LayoutInflater li = LayoutInflater.from(context);
		for (int i = 0; i < size; i++) {
			HealthAddProject p = addedProjects.get(i);
			View v = li.inflate(R.layout.layout_health_plan_add_project_item, null);
			((TextView) v.findViewById(R.id.health_plan_time_item_name)).setText(p.getProjectName());
			((TextView) v.findViewById(R.id.health_plan_time_item_copy)).setText(p.getPlanTime() + "  ￥"
					+ (p.isUsingPlatform() ? p.getProjectPrice() : "0") + "x" + p.getTimes());
			// The last row hides its divider image.
			if (i == size - 1) {
				v.findViewById(R.id.health_plan_time_item_divider).setVisibility(View.GONE);
			}
			// Each row's listener holds the project that row shows, so a tap edits that entry.
			v.setOnClickListener(new EditProjectListener(this, p));
			optionLayout.addView(v);
		}
		// resultLayout is only shown here, never hidden, so rows drawn by renderProjects keep it
		// visible.
		if (size > 0) {
			resultLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Draws the given projects with their counts and sets the tip by tier: 24 sessions every two
	 * weeks for 0, 48 weekly for 1, 96 twice weekly for anything higher. The tip and resultLayout
	 * change only when givenProjects is non-null.
	 */
	final void renderProjects() {
		projectContainer.removeAllViews();
		if (givenProjects != null) {
			final LayoutInflater li = LayoutInflater
					.from(context);

			final int subSize = givenProjects.size();
			for (int i = 0; i < subSize; i++) {
				final HealthGiveProject1 gvo = givenProjects.get(i);

				View v = li.inflate(
						R.layout.layout_health_plan_add_project_item, null);

				TextView nameText = (TextView) v
						.findViewById(R.id.health_plan_time_item_name);
				TextView copyText = (TextView) v
						.findViewById(R.id.health_plan_time_item_copy);
				ImageView imageView = (ImageView) v
						.findViewById(R.id.health_plan_time_item_divider);

				nameText.setText(gvo.getProjectName());
				copyText.setText("" + gvo.getNums());
				if (i == subSize - 1) {
					imageView.setVisibility(View.GONE);
				}

				logger.trackWarn("zz i=" + gvo.getProjectId() + " "
						+ gvo.getNums() + " " + gvo.getProjectName());

				projectContainer.addView(v);

			}

			resultLayout.setVisibility(View.VISIBLE);
			if (planType == 0) {
				tipText.setText("悦康为您安排了24次健身运动，每2周1次");
			} else if (1 == planType) {
				tipText.setText("悦康为您安排了48次健身运动，每周1次");
			} else {
				tipText.setText("悦康为您安排了96次健身运动，每周2次");
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The login result is checked whatever the resultCode: with still no stored user the
		// screen closes, otherwise the given projects are loaded.
		if (103 == requestCode) {
			List<User> users = MyApplication.getDaoSession(context).getUserDao()
				.loadAll();
			if (users == null || users.size() == 0) {
				finish();
			}else {
				new GiveProjectLoadTask(HealthPlanActivity.this).execute("");
			}
			
		}
		
		// All other requests update state only on RESULT_OK; a cancelled child screen leaves the
		// fields untouched.
		if (RESULT_OK == resultCode) {
			if (100 == requestCode) {
				target = (HealthBank) data.getSerializableExtra("vo");
				if (target != null) {
					targetText.setText(target.getValue());
				}
			} else if (104 == requestCode) {
				// Missing extras default to 0, which submitPlan treats as no day chosen.
				startDay = data.getLongExtra("day", 0);
				secondDay = data.getLongExtra("day1", 0);
				dateMap = (HashMap<String, Integer>) data
						.getSerializableExtra("dateMap");
				secondDateMap = (HashMap<String, Integer>) data
						.getSerializableExtra("dateMap1");

				Calendar calendar = Calendar.getInstance();
				calendar.setFirstDayOfWeek(Calendar.SUNDAY);
				int week1 = -1;
				int week2 = -1;

				if (startDay > 0) {
					calendar.setTimeInMillis(startDay);
					week1 = calendar.get(Calendar.DAY_OF_WEEK);
				}

				if (secondDay > 0) {
					calendar.setTimeInMillis(secondDay);
					week2 = calendar.get(Calendar.DAY_OF_WEEK);
				}

				// Same weekday conversion as in onCreate, so the label shows the days just picked.
				String schedule = formatSchedule(week1, week2);
				if (schedule != null) {
					dateText.setText(schedule);
				}

			} else if (101 == requestCode) {

				HealthAddProject vo = (HealthAddProject) data
						.getSerializableExtra("vo");

				if (vo != null) {
					// A returned project whose id matches an existing entry replaces it at the
					// same position; otherwise it is appended.
					boolean add = true;
					// 已经添加一样的
					for (int i = 0; i < addedProjects.size(); i++) {
						HealthAddProject p = addedProjects.get(i);
						if (p.getId() == vo.getId()) {
							addedProjects.remove(i);
							addedProjects.add(i, vo);
							add = false;
						}
					}
					if (add) {
						addedProjects.add(vo);
					}

				}

				// Redrawn even when no project came back.
				onProjectsChanged();
			} else if (102 == requestCode) {
				supervisor = (Friend) data.getSerializableExtra("vo");

				if (supervisor != null) {
					supervisorText.setText(supervisor.getName());
					// Choosing a supervisor pre-fills the bond with a tenth of the selected fund
					// by integer division: 2000 gives 200 and 1999 gives 199, both within the 10%
					// check in submitPlan.
					String fundStr = funds != null && funds.size() > this.planType ? funds.get(this.planType).getValue() : null;
					if (!TextUtils.isEmpty(fundStr)) {
						if (supervisor != null) {

							int fund = Integer.parseInt(fundStr);
							int bond = fund / 10;
							bondText.setText("" + bond);
						}
					}

				}
			}
		}

	}

	@Override
	protected void onPause() {
		// Ends the analytics page timing before the session pause and the superclass call.
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Checked on every resume: with no stored user the login screen opens under request 103,
		// whose result decides whether this screen stays open.
		List<User> users = MyApplication.getDaoSession(context).getUserDao()
				.loadAll();
		if (users == null || users.size() == 0) {
			startActivityForResult(
					new Intent(HealthPlanActivity.this, LoginActivity.class),
					103);
		}

		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}

}

/*
 * Shows one health plan's details. onCreate routes every clickable row and button to this
 * activity's onClick, hides the return, accept and remind controls, reads the plan id and viewer
 * type from the intent, and starts a load task. Once detail is set, bindPlanInfo fills the text
 * rows, picks which controls to show from selfType and the plan's accept flag, and calls
 * bindProjectDates to rebuild one row per project date. onClick passes data from detail to the
 * remind, return, calendar and payment screens. The calendar branch splits the project dates into
 * two week groups once and keeps them in fields for later clicks.
 */
package com.zenbetra.member.healthnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.HealthDetailVo1;
import com.zenbetra.member.msg.HealthPlan;
import com.zenbetra.member.msg.HealthPlanProject;
import com.zenbetra.member.msg.HealthProjectDate;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class HealthPlanDetailActivity extends Activity implements View.OnClickListener{
	private com.fenveto.util.Logger pageTracker;
	/**
	 * Project dates split by week value, keyed by the projectTime string. They are filled on the
	 * first calendar click and reused while dateMap is non-empty.
	 */
	private HashMap<String, Integer> dateMap,otherDateMap;
	
	boolean pending = false;
	boolean refreshing = false;
	Handler handler = new DetailHandler(this);
	/**
	 * Null until loaded. bindPlanInfo and each onClick branch that reads it check for null first.
	 */
	public HealthDetailVo1 detail;
	String hpId;
	View acceptButton;
	/**
	 * Earliest time in millis of the dates in dateMap and in otherDateMap. Each is Long.MAX_VALUE
	 * when its group got no dates.
	 */
	private long firstMillis,otherMillis;
	/**
	 * Set from the "self" extra, which defaults to 0 when absent. It decides which bottom controls
	 * bindPlanInfo shows.
	 */
	private int selfType;
	private LinearLayout headerContainer,projectContainer;
	private TextView titleView,targetView,timeView,supervisorView,fundView,bondView,projectDateView,summaryView
	,returnButton,remindButton,sectionTitle,calendarButton;
	private ImageView backButton;
	Context context;
	Dialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_plan_detail);
		context = this;
		pageTracker = com.fenveto.util.Logger.getLogger(this.getLocalClassName());
		backButton = (ImageView)findViewById(R.id.back_button);
		calendarButton = (TextView)findViewById(R.id.calendar_btn);
		titleView = (TextView)findViewById(R.id.title_text);
		titleView.setText(R.string.hp_plan_detail);
		calendarButton.setText(R.string.my_arrange_cal);
		calendarButton.setVisibility(View.VISIBLE);
		calendarButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		View planTarget = findViewById(R.id.hp_target);
		targetView = (TextView)findViewById(R.id.hp_target_text);
		View planTime = findViewById(R.id.hp_time);
		timeView = (TextView)findViewById(R.id.hp_time_text);
		View planSupervisor = findViewById(R.id.hp_supervisor);
		supervisorView = (TextView)findViewById(R.id.hp_supervisor_text);
		View planFund = findViewById(R.id.hp_fund);
		fundView = (TextView)findViewById(R.id.hp_fund_text);
		View planBond= findViewById(R.id.hp_bond);
		bondView = (TextView)findViewById(R.id.hp_bond_text);
		projectContainer = (LinearLayout)findViewById(R.id.hp_project_container);
		View planDetail = findViewById(R.id.hp_pay_detail);
		returnButton = (TextView)findViewById(R.id.btn_return);
		remindButton = (TextView)findViewById(R.id.btn_remind);
		headerContainer = (LinearLayout)findViewById(R.id.hp_menu_content);
		sectionTitle = (TextView)findViewById(R.id.hp_title_section);
		acceptButton = findViewById(R.id.hp_bottom_container);
		TextView rejectView = (TextView)findViewById(R.id.hp_refuse);
		TextView agreeView = (TextView)findViewById(R.id.hp_agree);
		summaryView = (TextView)findViewById(R.id.hp_tip_text);
		projectDateView = (TextView)findViewById(R.id.hp_project_date);
		planTarget.setOnClickListener(this);
		planTime.setOnClickListener(this);
		planSupervisor.setOnClickListener(this);
		planFund.setOnClickListener(this);
		planBond.setOnClickListener(this);
		planDetail.setOnClickListener(this);
		returnButton.setOnClickListener(this);
		remindButton.setOnClickListener(this);
		agreeView.setOnClickListener(this);
		rejectView.setOnClickListener(this);
		returnButton.setVisibility(View.GONE);
		acceptButton.setVisibility(View.GONE);
		remindButton.setVisibility(View.GONE);
		selfType = getIntent().getIntExtra("self", 0);
		// The value is cast to String, so a missing extra gives null and a non-String serializable
		// extra throws ClassCastException.
		hpId =  (String)getIntent().getSerializableExtra("hp_id");
		// The task is given this activity. Until detail is set, the return, accept and remind
		// controls stay hidden as set just above.
		new PlanDetailLoadTask(this).execute("");
	}
	/**
	 * Needs both detail and its plan. If either is null, nothing is bound and the controls keep
	 * their current visibility.
	 */
	final void bindPlanInfo(){
		if(detail == null)
			return;
		HealthPlan plan = detail.getHealthPlan();
		if(plan == null)
			return;
		targetView.setText(plan.getPlanTarget());
		// Plan time is shown with a months unit suffix appended.
		timeView.setText(plan.getPlanTime()+"个月");
		// Supervisor falls back from the display name to the raw supervisor value, then to the
		// placeholder text.
		if(!TextUtils.isEmpty(plan.getSupervisorName()))
			supervisorView.setText(plan.getSupervisorName());
		else if(!TextUtils.isEmpty(plan.getSupervisor()))
			supervisorView.setText(plan.getSupervisor());
		else
			supervisorView.setText("无");
		// Fund and bond get a currency prefix only when present. An empty or null value shows the
		// placeholder instead.
		if(!TextUtils.isEmpty(plan.getHealthFund()))
			fundView.setText("￥"+plan.getHealthFund());
		else
			fundView.setText("无");
		if(!TextUtils.isEmpty(plan.getBond()))
			bondView.setText("￥"+plan.getBond());
		else
			bondView.setText("无");
		// Only the owner (selfType 0) may ask for the return.
		if(selfType == 0){
			returnButton.setVisibility(View.VISIBLE);
			acceptButton.setVisibility(View.GONE);
			remindButton.setVisibility(View.GONE);
		}
		else{
			returnButton.setVisibility(View.GONE);
			// isAccept "1" shows the remind button and "0" hides both. Any other value, null
			// included, shows the accept/refuse bar, because equals is called on the literal.
			if("1".equals(plan.getIsAccept())){
				acceptButton.setVisibility(View.GONE);
				remindButton.setVisibility(View.VISIBLE);
			}
			else if("0".equals(plan.getIsAccept())){
				acceptButton.setVisibility(View.GONE);
				remindButton.setVisibility(View.GONE);
			}
			else{
				acceptButton.setVisibility(View.VISIBLE);
			}
			
		}
		// Project rows are rebuilt on every bind.
		projectDateView.setText(detail.getProjectDateDes());
		bindProjectDates();
		
	}
	private void bindProjectDates(){
		// Old rows are cleared before either early return, so a rebind with no dates leaves the
		// container empty.
		projectContainer.removeAllViews();
		if(detail == null)
			return;
		List<HealthProjectDate> projectDates = detail.getProjectsDate();
		if(projectDates == null || projectDates.size() == 0)
			return;
		LayoutInflater inflater = LayoutInflater.from(context);
		int dim = projectDates.size();
		// Only lists of exactly 24, 48 or 96 dates set the summary text. Any other size leaves it
		// as it was.
		if(dim == 24)
			summaryView.setText("青禾为您安排了24次健身运动，每2周1次");
		else if(dim == 48)
			summaryView.setText("青禾为您安排了48次健身运动，每周1次");
		else if(dim == 96)
			summaryView.setText("青禾为您安排了96次健身运动，每周2次");
		for(int i = 0 ; i < dim;i++){
			HealthProjectDate projectDate = projectDates.get(i);
			View v = inflater.inflate(R.layout.list_item_hp_detail_date,null);
			TextView proNameText = (TextView)v.findViewById(R.id.detail_hp_project_name);
			TextView proCountText = (TextView)v.findViewById(R.id.detail_hp_project_count);
			TextView proRemainText = (TextView)v.findViewById(R.id.detail_hp_project_remain);
			ImageView bottomLine = (ImageView)v.findViewById(R.id.detail_hp_project_bottom);
			int total,surplus;
			// An empty or null count becomes 0. A non-numeric count throws NumberFormatException
			// from Integer.valueOf.
			if(!TextUtils.isEmpty(projectDate.getProjectNum()))
				total = Integer.valueOf(projectDate.getProjectNum());
			else
				total = 0;
			if(!TextUtils.isEmpty(projectDate.getSurplusNum()))
				surplus = Integer.valueOf(projectDate.getSurplusNum());
			else
				surplus = 0;
			proNameText.setText(projectDate.getProjectName());
			proCountText.setText(projectDate.getProjectNum());
			// The third column shows projectNum minus surplusNum; for example, "12" and "5" show
			// 7.
			proRemainText.setText((total-surplus)+"");
			// The last row hides its bottom divider.
			if(i == dim-1){
				bottomLine.setVisibility(View.GONE);
			}
			projectContainer.addView(v);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {		
		case R.id.btn_remind:
			if(detail != null&&detail.getHealthPlan()!=null&&detail.getProjectsDate()!=null){
				Intent i1 = new Intent(context,RemindActivity.class);
				i1.putExtra("hpid",detail.getHealthPlan().getHp_id());
				// The cast needs the list's runtime class to be Serializable, or a
				// ClassCastException is thrown.
				i1.putExtra("list", (Serializable)detail.getProjectsDate());
				startActivity(i1);
			}
			break;
		case R.id.calendar_btn:
			if(detail != null&&detail.getHealthPlan()!=null){
				Intent i = new Intent(context,MyCalActivity.class);
				List<HealthProjectDate> projectDates = detail.getProjectsDate();
				// With no dates the whole handler returns, so the calendar screen does not open.
				if(projectDates == null || projectDates.size() == 0)
					return;
				int dim = projectDates.size();
				// The type extra follows the same 24/48/96 sizes as the summary text. Other sizes
				// send no type, and the calendar then reads its default of 0.
				if(dim == 24)
					i.putExtra("type",0);
				else if(dim == 48)
					i.putExtra("type", 1);
				else if(dim == 96)
					i.putExtra("type", 2);
				float found ;
				if(!TextUtils.isEmpty(detail.getHealthPlan().getHealthFund()))
					found = Float.parseFloat(detail.getHealthPlan().getHealthFund());
				else
					found = 0;
				// The split runs once; later clicks reuse the cached maps and times while dateMap
				// is non-empty.
				if(dateMap==null || dateMap.isEmpty()){
					// Long.MAX_VALUE lets the first parsed date lower each minimum. A group with
					// no dates sends MAX_VALUE.
					firstMillis = Long.MAX_VALUE;
					otherMillis = Long.MAX_VALUE;
					dateMap = new HashMap();
					otherDateMap = new HashMap();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					Calendar calendar = Calendar.getInstance();
					calendar.setFirstDayOfWeek(Calendar.SUNDAY);
					// dates with the first week value seen go to dateMap, all others to otherDateMap
					int tmp = -1;
					// Example: week values 1, 1, 2, 1 in that order put the first, second and
					// fourth dates in dateMap and the third in otherDateMap, since the first value
					// seen is 1.
					for(HealthProjectDate details :projectDates){
						try {
							// A projectTime that fails the yyyy-MM-dd parse is printed and left
							// out of both maps and both minimums.
							calendar.setTime(sdf.parse(details.getProjectTime()));
							if(tmp != -1&&tmp!=details.gethWeekVal()){
								otherDateMap.put(details.getProjectTime(), details.gethWeekVal());
								if(otherMillis > calendar.getTimeInMillis())
									otherMillis = calendar.getTimeInMillis();
							}else{
								tmp=details.gethWeekVal();
								// A repeated projectTime overwrites its earlier entry in the map.
								dateMap.put(details.getProjectTime(), details.gethWeekVal());
								if(firstMillis > calendar.getTimeInMillis())
									firstMillis = calendar.getTimeInMillis();
							}
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				}
				i.putExtra("day", firstMillis);
				i.putExtra("day1", otherMillis);
				i.putExtra("dateMap", dateMap);
				i.putExtra("dateMap1", otherDateMap);
				// The fund goes as the plan's raw string under "found", which the calendar reads
				// with getStringExtra.
				i.putExtra("found", detail.getHealthPlan().getHealthFund());
				startActivity(i);
			}
			break;
		case R.id.back_button:
			finish();
			break;	
		case R.id.hp_agree:			
			// AcceptTask gets 1 for agree and 0 for refuse.
			AcceptTask task = new AcceptTask(this);
			task.execute(1);
			break;
		case R.id.hp_refuse:
			AcceptTask task1 = new AcceptTask(this);
			task1.execute(0);
			break;
		case R.id.btn_return:
			if(detail != null&&detail.getHealthPlan()!=null&&detail.getProjectsDate()!=null){
				Intent i = new Intent(context,ReturnActivity.class);
				i.putExtra("hpid",detail.getHealthPlan().getHp_id());
				startActivity(i);
			}
			break;
		case R.id.hp_pay_detail:
			if(detail != null&&detail.getHealthPlan() != null){
				HealthPlan plan = detail.getHealthPlan();
				List<HealthPlanProject> projects = detail.getProjects();
            	if(projects != null){
            		float fund = 0;
					if(!TextUtils.isEmpty(plan.getHealthFund()))
						fund = Float.parseFloat(plan.getHealthFund());
            		float bond = 0;
					if(!TextUtils.isEmpty(plan.getBond()))
						bond = Float.parseFloat(plan.getBond());
					float self = 0;
					int dim = projects.size();
            		for(int i = 0; i < dim;i++){
            			HealthPlanProject project = projects.get(i);
            			// Projects of type "1", and those missing a price or count, add nothing to
            			// the self amount.
            			if(!"1".equals(project.getType()) && !TextUtils.isEmpty(project.getProjectPrice()) && !TextUtils.isEmpty(project.getProjectNum())){
            			float price = Float.parseFloat(project.getProjectPrice());
            			// Example: price "30.5" and count "4" add 122.0.
            			self += price * Integer.parseInt(project.getProjectNum());
            			}
            		}
            		Intent i = new Intent(context,PayActivity.class);
            		i.putExtra("title", plan.getPlanTarget());
            		// The plan id sent here comes from this activity's intent, not from detail.
            		i.putExtra("hp_id",hpId);
            		// The fund extra is bond plus fund, each counted as 0 when empty.
            		i.putExtra("fund", bond+fund);
            		i.putExtra("self", self);
            		i.putExtra("prj", (Serializable) projects);
            		startActivity(i);
            	}
				
			}
			break;
		default:
			break;
		}
		
	}
	@Override
	protected void onPause() {
        // The analytics page end and pause calls pair with the page start and resume calls in
        // onResume.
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
}

/*
 * Shows a saved health plan and offers the actions its viewer may take. onCreate hides every
 * action, reads the "self" flag and "hp_id" from the intent, and starts HealthPlanDetailLoadTask.
 * bindPlan then fills the fields from planDetail and decides which actions appear. With self equal
 * to 0 the owner actions apply: pay and edit while the status is not "1". Any other value shows
 * accept and reject buttons until the plan's accept flag is "1". Projects of type "1" form the
 * platform list, and all others form the self list with its total.
 */
package com.zenbetra.member.health;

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
import com.zenbetra.member.msg.HealthDetailVo;
import com.zenbetra.member.msg.HealthPlan;
import com.zenbetra.member.msg.HealthPlanProject;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class HealthPlanDetailActivity extends Activity implements View.OnClickListener {

	private Logger pageHelper;
	Context context;
	/**
	 * The loaded plan; while it is null, bindPlan and both render methods return without drawing.
	 */
	public HealthDetailVo planDetail;

	private ImageView backButton;
	private TextView titleView;

	private TextView targetView;
	private TextView monthsView;
	private TextView supervisorView;
	private TextView fundView;
	private TextView bondView;
	private LinearLayout platformProjectsContainer;
	private LinearLayout selfProjectsWrapper;
	private LinearLayout selfProjectsContainer;
	private TextView selfTotalView;
	
	private TextView payButton;
	private TextView editButton;
	private int statusFilter = 0;
	private int acceptFilter = 0;
	/**
	 * Taken from the "self" extra with a default of 0; bindPlan uses it to choose between owner
	 * actions and accept/reject actions.
	 */
	private int self;
	
	boolean canAccept = false;
	boolean canReject = false;
	View acceptButtons;

	Dialog dialog;
	Handler handler = new PlanDetailHandler(this);
	/**
	 * Plan id from the "hp_id" extra, also passed on to PayActivity.
	 */
	String hpId;
	

	final void bindPlan() {
		if(planDetail == null){
			return;
		}
		HealthPlan plan = planDetail.getPlan();
		if(plan == null){
			return;
		}
		this.targetView.setText(plan.getPlanTarget());
		this.monthsView.setText(plan.getPlanTime() + "个月");
		// Supervisor text prefers the name, then the raw supervisor value, then a placeholder.
		if (!TextUtils.isEmpty(plan.getSupervisorName())) {
			supervisorView.setText(plan.getSupervisorName());
		} else if(!TextUtils.isEmpty(plan.getSupervisor())){
			supervisorView.setText(plan.getSupervisor());
		} else {
			supervisorView.setText("无");
		}
		if (!TextUtils.isEmpty(plan.getHealthFund())) {
			fundView.setText("￥" + plan.getHealthFund());
		} else {
			fundView.setText("无");
		}
		if (!TextUtils.isEmpty(plan.getBond())) {
			bondView.setText("￥" + plan.getBond());
		} else {
			bondView.setText("无");
		}
		// Edit is only ever made visible here, never hidden, so once shown it stays shown on a
		// later rebind.
		if(self == 0){
			if("1".equals(plan.getStatus())){
				payButton.setVisibility(View.GONE);
			} else {
				payButton.setVisibility(View.VISIBLE);
				editButton.setVisibility(View.VISIBLE);
			}
		} else {
			// For a non-owner, accept/reject and edit appear until the plan's accept flag is "1".
			if("1".equals(plan.getIsAccept())){
				acceptButtons.setVisibility(View.GONE);
			} else {
				acceptButtons.setVisibility(View.VISIBLE);
				editButton.setVisibility(View.VISIBLE);
			}
		}
		
		renderPlatformProjects();
		renderSelfProjects();
	}

	private void renderSelfProjects() {
		selfProjectsContainer.removeAllViews();
		if(planDetail == null){
			return;
		}
		List<HealthPlanProject> projects = planDetail.getProjects();
		// A null list returns before the wrapper's visibility is touched, leaving it as onCreate
		// set it: hidden.
		if (projects == null) {
			return;
		}
		int size = projects.size();
		if (size == 0) {
			selfProjectsWrapper.setVisibility(View.GONE);
		} else {
			selfProjectsWrapper.setVisibility(View.VISIBLE);
			float total = 0.0F;
			LayoutInflater factory = LayoutInflater.from(context);
			for (int i = 0; i < size; i++) {
				HealthPlanProject vo = projects.get(i);
				if("1".equals(vo.getType())){
					continue;
				}
				View layout = factory.inflate(R.layout.item_plan_project, null);
				TextView nameTextView = (TextView) layout
						.findViewById(R.id.item_plan_project_name);
				TextView numberTextView = (TextView) layout
						.findViewById(R.id.item_plan_project_number);
				TextView timeTextView = (TextView) layout
						.findViewById(R.id.item_plan_project_time);
				ImageView arrowView = (ImageView) layout
						.findViewById(R.id.item_plan_project_arrow);
				nameTextView.setText(vo.getProjectName());
				numberTextView.setText("￥" + vo.getProjectPrice() + "x" + vo.getProjectNum());
				timeTextView.setText(vo.getProjectTime());
				// Example: price "30" with number "3" adds 90.0. The number is parsed only when a
				// price exists, and an empty price adds nothing.
				if (!TextUtils.isEmpty(vo.getProjectPrice())) {
					float price = Float.parseFloat(vo.getProjectPrice());
					total += price * Integer.parseInt(vo.getProjectNum());
				}
				// i indexes the full list, so an arrow is hidden only when the very last project
				// is a self project.
				if (i == size - 1) {
					arrowView.setVisibility(View.GONE);
				}
				selfProjectsContainer.addView(layout);
			}
			this.selfTotalView.setText("(合计：￥" + CommonUtils.formatFloat(total) + ")");
		}
	}

	/**
	 * Draws type "1" projects only, with no total and no click handlers.
	 */
	private void renderPlatformProjects() {
		platformProjectsContainer.removeAllViews();
		if(planDetail == null){
			return;
		}
		List<HealthPlanProject> projects = planDetail.getProjects();
		if (projects == null) {
			return;
		}
		int size = projects.size();
		if (size == 0) {
			return;
		}
		LayoutInflater factory = LayoutInflater.from(context);
		for (int i = 0; i < size; i++) {
			HealthPlanProject vo = projects.get(i);
			if("1".equals(vo.getType())){
				View layout = factory.inflate(R.layout.item_plan_project, null);
				TextView nameTextView = (TextView) layout
						.findViewById(R.id.item_plan_project_name);
				TextView numberTextView = (TextView) layout
						.findViewById(R.id.item_plan_project_number);
				TextView timeTextView = (TextView) layout
						.findViewById(R.id.item_plan_project_time);
				ImageView arrowView = (ImageView) layout
						.findViewById(R.id.item_plan_project_arrow);
				nameTextView.setText(vo.getProjectName());
				numberTextView.setText("￥" + vo.getProjectPrice() + "x" + vo.getProjectNum());
				timeTextView.setText(vo.getProjectTime());
				// As in the self list, i counts all projects, so the arrow is hidden only when the
				// last project overall is type "1".
				if (i == size - 1) {
					arrowView.setVisibility(View.GONE);
				}
				platformProjectsContainer.addView(layout);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_header_title_back:
			this.finish();
			break;
		// The pay button: it needs a loaded plan and project list, then sends the totals to
		// PayActivity.
		case R.id.plan_project_header:
			if(planDetail != null){
				HealthPlan plan = planDetail.getPlan();
				if(plan != null){
					List<HealthPlanProject> projects = planDetail.getProjects();
					if(projects != null){
						// An empty health fund or bond counts as 0.
						// PayActivity gets fund plus bond as "fund" (for example 1000 + 100 gives
						// 1100.0) and the non-type-"1" total as "self", both as floats.
						float fund = 0.0F;
						if(!TextUtils.isEmpty(plan.getHealthFund())){
							fund = Float.parseFloat(plan.getHealthFund());
						}
						float bond = 0.0F;
						if(!TextUtils.isEmpty(plan.getBond())){
							bond = Float.parseFloat(plan.getBond());
						}
						float self = 0.0F;
						int size = projects.size();
						for (int i = 0; i < size; i++) {
							HealthPlanProject vo = projects.get(i);
							// Platform projects are left out of the self total, matching
							// renderSelfProjects.
							if("1".equals(vo.getType())){
								continue;
							}
							if (!TextUtils.isEmpty(vo.getProjectPrice())) {
								float price = Float.parseFloat(vo.getProjectPrice());
								self += price * Integer.parseInt(vo.getProjectNum());
							}
						}
					
						Intent intent = new Intent(this.context, PayActivity.class);
						intent.putExtra("title", plan.getPlanTarget());
						intent.putExtra("hp_id", hpId);
						intent.putExtra("fund", fund + bond);
						intent.putExtra("self", self);
						this.startActivity(intent);
					}
				}
			}
		
			break;
		// Edit reopens the plan in HealthPlanActivity, which treats a "vo" extra as edit mode.
		case R.id.view_header_right_text1:
			// 发起编辑
			Intent intent = new Intent(this.context, HealthPlanActivity.class);
			intent.putExtra("vo", planDetail);
			this.startActivity(intent);
			break;
		case R.id.item_plan_detail_reject_button:
			{
				// Reject and accept both run AcceptPlanTask, with 0 for reject and 1 for accept.
				new AcceptPlanTask(this).execute(Integer.valueOf(0));
			}
			break;
		case R.id.item_plan_detail_accept_button:
			{
				new AcceptPlanTask(this).execute(Integer.valueOf(1));
			}
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_plan_detail);
		context = this;
		pageHelper = Logger.getLogger(this.getLocalClassName());
		backButton = (ImageView) this.findViewById(R.id.view_header_title_back);
		editButton = (TextView) this.findViewById(R.id.view_header_right_text1);
		titleView = (TextView) this.findViewById(R.id.view_header_title_text);
		titleView.setText(R.string.plan_title);

		editButton.setBackgroundResource(R.drawable.action_bar_div);
		// Edit starts hidden; bindPlan reveals it.
		editButton.setVisibility(View.GONE);
		editButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		View targetWrapper = (View) this.findViewById(R.id.item_plan_info1_wrapper);
		targetView = (TextView) this.findViewById(R.id.item_plan_info1_content);
		View monthWrapper = (View) this.findViewById(R.id.item_plan_info2_wrapper);
		monthsView = (TextView) this.findViewById(R.id.item_plan_info2_content);
		View supervisorWrapper = (View) this.findViewById(R.id.item_plan_info3_wrapper);
		supervisorView = (TextView) this.findViewById(R.id.item_plan_info3_content);
		View fundWrapper = (View) this.findViewById(R.id.item_plan_info4_wrapper);
		fundView = (TextView) this.findViewById(R.id.item_plan_info4_content);
		View bondWrapper = (View) this.findViewById(R.id.item_plan_info5_wrapper);
		bondView = (TextView) this.findViewById(R.id.item_plan_info5_content);
		platformProjectsContainer = (LinearLayout) this.findViewById(R.id.plan_project_given);
		View addDiv = (View) this.findViewById(R.id.plan_project_add_div);

		payButton = (TextView) this.findViewById(R.id.plan_project_header);
		selfProjectsWrapper = (LinearLayout) this.findViewById(R.id.plan_project_added_wrapper);
		selfProjectsContainer = (LinearLayout) this.findViewById(R.id.plan_project_added);
		selfTotalView = (TextView) this.findViewById(R.id.plan_project_added_total);
		

		selfProjectsWrapper.setVisibility(View.GONE);
		acceptButtons = this.findViewById(R.id.item_plan_detail_btns);
		TextView acceptButton = (TextView) this.findViewById(R.id.item_plan_detail_accept_button);
		TextView rejectButton = (TextView) this.findViewById(R.id.item_plan_detail_reject_button);

		targetWrapper.setOnClickListener(this);
		monthWrapper.setOnClickListener(this);
		supervisorWrapper.setOnClickListener(this);
		fundWrapper.setOnClickListener(this);
		bondWrapper.setOnClickListener(this);
		addDiv.setOnClickListener(this);
		payButton.setOnClickListener(this);
		rejectButton.setOnClickListener(this);
		acceptButton.setOnClickListener(this);
		
		// Pay and accept/reject also start hidden until bindPlan decides.
		payButton.setVisibility(View.GONE);
		acceptButtons.setVisibility(View.GONE);
		


		self = this.getIntent().getIntExtra("self", 0);

		// hp_id is read as a serializable extra and cast to String.
		hpId = (String) this.getIntent().getSerializableExtra("hp_id");
		// Loading starts once all views are bound and hidden, so bindPlan finds them ready.
		HealthPlanDetailLoadTask task = new HealthPlanDetailLoadTask(this);
		task.execute("");
	}
	
	@Override
	protected void onPause(){
		MobclickAgent.onPageEnd(this.getLocalClassName());
	    MobclickAgent.onPause(this);
	    super.onPause();
	}
	
	@Override
	protected void onResume(){
	    MobclickAgent.onPageStart(this.getLocalClassName()); 
	    MobclickAgent.onResume(this);
	    super.onResume();
	}
	
}

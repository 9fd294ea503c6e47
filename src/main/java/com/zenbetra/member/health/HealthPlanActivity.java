/*
 * Lets a member create or edit a health plan: a target, a duration in months, an optional
 * supervisor with a bond, a health fund amount, and two lists of projects. onCreate fills the
 * month and fund choices from the local HealthBank table. When a HealthDetailVo arrives as the
 * "vo" extra, onCreate prefills the form from it; otherwise FetchGiveProjectsTask is started for
 * the given projects. Choices made in child activities come back through onActivityResult, keyed
 * by request codes 100 to 103, and are stored in the target, supervisor and addedProjects fields.
 * The save button checks those fields before SavePlanTask runs, and onResume sends the user to
 * login when no local user exists.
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
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.zenbetra.member.msg.HealthDetailVo;
import com.zenbetra.member.msg.HealthGiveProject;
import com.zenbetra.member.msg.HealthPlanProject;
import com.zenbetra.member.user.LoginActivity;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HealthPlanActivity extends Activity implements View.OnClickListener {

	private Logger pageHelper;
	Context context;
	private HealthDetailVo planDetail;

	private ImageView backButton;
	private TextView titleView;

	private TextView targetView;
	private TextView supervisorView;
	TextView fundView;
	private LinearLayout givenContainer;
	private LinearLayout addedContainerWrapper;
	private LinearLayout addedContainer;
	private TextView addedTotalView;

	TextView monthView;
	TextView resultView;
	EditText bondInput;

	boolean isLoading = false;
	boolean isSubmitting = false;
	/**
	 * Platform-given projects, null until assigned. In edit mode onCreate builds this list from
	 * the plan's type "1" projects, and renderGivenProjects draws nothing while it is null.
	 */
	public List<HealthGiveProject> givenProjects;
	Handler handler = new HealthPlanHandler(this);
	/**
	 * Chosen plan target, which the save button requires. It is set by the PlanTargetActivity
	 * result (request 100) or, when editing, rebuilt in onCreate with only its value filled.
	 */
	HealthBank target;
	/**
	 * Optional supervisor; when it is non-null, the save button also demands a valid bond. It
	 * comes from FriendActivity (request 102) or from the plan being edited.
	 */
	Friend supervisor;
	/**
	 * Self-chosen projects in display order; onActivityResult replaces entries with a matching id
	 * in place and appends new ones.
	 */
	List<HealthAddProject> addedProjects = new ArrayList<HealthAddProject>();

	List<HealthBank> monthOptions;
	List<HealthBank> fundOptions;
	/**
	 * Indices into fundOptions and monthOptions. They default to the first option, and in edit
	 * mode they point at the option whose value equals the plan's fund or time.
	 */
	int fundIndex = 0;
	int monthIndex = 0;

	/**
	 * Id of the plan being edited; it stays null for a new plan.
	 */
	String hpId;
	Dialog dialog;
	
	String platformType = "1";

	/**
	 * Shows the month options as a single-choice list with monthIndex checked; nothing appears
	 * when the options are null. MonthPickListener handles the pick.
	 */
	private void showMonthPicker() {
		if (monthOptions != null) {
			int size = monthOptions.size();
			String[] names = new String[size];
			for (int i = 0; i < size; i++) {
				names[i] = monthOptions.get(i).getValue();
			}
			AlertDialog alert = new AlertDialog.Builder(this,
					AlertDialog.THEME_HOLO_LIGHT)
					.setTitle("请选择")
					.setCancelable(true)
					.setSingleChoiceItems(names, monthIndex,
							new MonthPickListener(HealthPlanActivity.this))
					.create();
			alert.show();
		}
	}

	/**
	 * Menu for one added project with a single delete entry, answered by DeleteProjectListener for
	 * that project.
	 */
	final void showProjectMenu(HealthAddProject vo) {
		String[] menus = new String[] { "删除该项目" };
		AlertDialog alert = new AlertDialog.Builder(this,
				AlertDialog.THEME_HOLO_LIGHT)
				.setCancelable(true)
				.setItems(menus, new DeleteProjectListener(this, vo))
				.create();
		alert.show();
	}

	/**
	 * The same single-choice picker as for months, over fundOptions with fundIndex checked,
	 * answered by AmountPickListener.
	 */
	private void showFundPicker() {
		if (fundOptions != null) {
			int size = fundOptions.size();
			String[] names = new String[size];
			for (int i = 0; i < size; i++) {
				names[i] = fundOptions.get(i).getValue();
			}
			AlertDialog alert = new AlertDialog.Builder(this,
					AlertDialog.THEME_HOLO_LIGHT)
					.setTitle("请选择")
					.setCancelable(true)
					.setSingleChoiceItems(names, fundIndex,
							new AmountPickListener(HealthPlanActivity.this))
					.create();
			alert.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 103 is the login screen opened from onResume. It is checked before the result
		// code, so a cancelled login also lands here: with still no local user the activity
		// closes, otherwise the given projects are fetched.
		if(103 == requestCode){
			List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
			if(list == null || list.size() == 0){
				this.finish();
			} else {
				new FetchGiveProjectsTask(this).execute("");
			}
		}
		// Every other request only applies a confirmed choice; a cancel leaves the form unchanged.
		if (Activity.RESULT_OK != resultCode) {
			return;
		}
		if (100 == requestCode) {
			target = (HealthBank) data.getSerializableExtra("vo");
			if (target != null) {
				targetView.setText(target.getValue());
			}
		} else if (101 == requestCode) {
			HealthAddProject vo = (HealthAddProject) data
					.getSerializableExtra("vo");
			if (vo != null) {
				boolean isAdd = true;
				// The loop does not break, so every entry with the same id is replaced at its own
				// position and order is kept. Example: ids [3, 7] with a returned 7 stay [3, 7'],
				// while a returned 9 gives [3, 7, 9].
				for (int i = 0; i < addedProjects.size(); i++) {
					if (addedProjects.get(i).getId() == vo.getId()) {
						addedProjects.remove(i);
						addedProjects.add(i, vo);
						isAdd = false;
					}
				}
				if (isAdd) {
					addedProjects.add(vo);
				}
			}
			// The list is redrawn even when no project came back.
			renderAddedProjects();

		} else if (102 == requestCode) {
			supervisor = (Friend) data.getSerializableExtra("vo");
			if (supervisor != null) {
				supervisorView.setText(supervisor.getName());
				// The bond field becomes usable only once a supervisor exists.
				this.bondInput.setEnabled(true);
			}
		}
	}

	/**
	 * Rebuilds every added-project row from scratch, so it can be called after any change to
	 * addedProjects.
	 */
	final void renderAddedProjects() {
		this.addedContainer.removeAllViews();
		int size = addedProjects.size();
		// An empty list hides the whole section, including the total.
		if (size == 0) {
			this.addedContainerWrapper.setVisibility(View.GONE);
			return;
		}
		float totalAmount = 0.0F;
		this.addedContainerWrapper.setVisibility(View.VISIBLE);
		LayoutInflater factory = LayoutInflater.from(this.context);
		for (int i = 0; i < size; i++) {
			HealthAddProject hp = addedProjects.get(i);
			View layout = factory.inflate(R.layout.item_plan_project, null);
			TextView nameView = (TextView) layout
					.findViewById(R.id.item_plan_project_name);
			TextView priceView = (TextView) layout
					.findViewById(R.id.item_plan_project_number);
			TextView timeView = (TextView) layout
					.findViewById(R.id.item_plan_project_time);
			ImageView arrowView = (ImageView) layout
					.findViewById(R.id.item_plan_project_arrow);
			nameView.setText(hp.getProjectName());
			timeView.setText(hp.getPlanTime());
			// Only platform-priced projects show their price and count toward the total; the
			// others show a zero price. Example: price "50" with 2 times adds 100.0 to
			// totalAmount.
			if (hp.isUsingPlatform()) {
				priceView.setText("￥" + hp.getProjectPrice() + "x"
						+ hp.getTimes());
				// An empty price still shows in the row but adds nothing to the total.
				if (!TextUtils.isEmpty(hp.getProjectPrice())) {
					float price = Float.parseFloat(hp.getProjectPrice());
					totalAmount += price * hp.getTimes();
				}
			} else {
				priceView.setText("￥" + "0" + "x" + hp.getTimes());
			}
			// The last row hides its arrow.
			if (i == size - 1) {
				arrowView.setVisibility(View.GONE);
			}
			this.addedContainer.addView(layout);
			// The tap and long-press handlers each receive the row's project.
			layout.setOnClickListener(new EditProjectListener(this, hp));
			layout.setOnLongClickListener(new ProjectLongClickListener(this, hp));
		}
		addedTotalView.setText("(合计：￥" + CommonUtils.formatFloat(totalAmount) + ")");
	}

	/**
	 * Draws the platform-given projects as rows without a total or click handlers; each price
	 * shows alongside getNum.
	 */
	final void renderGivenProjects() {
		this.givenContainer.removeAllViews();
		if (givenProjects == null) {
			return;
		}
		int size = givenProjects.size();

		LayoutInflater factory = LayoutInflater.from(this.context);
		for (int i = 0; i < size; i++) {
			HealthGiveProject hp = givenProjects.get(i);
			View layout = factory.inflate(R.layout.item_plan_project, null);
			TextView nameView = (TextView) layout
					.findViewById(R.id.item_plan_project_name);
			TextView priceView = (TextView) layout
					.findViewById(R.id.item_plan_project_number);
			TextView timeView = (TextView) layout
					.findViewById(R.id.item_plan_project_time);
			ImageView arrowView = (ImageView) layout
					.findViewById(R.id.item_plan_project_arrow);
			nameView.setText(hp.getProjectName());
			priceView.setText("￥" + hp.getProjectPrice() + "x" + hp.getNum());
			timeView.setText(hp.getPlanTime());
			if (i == size - 1) {
				arrowView.setVisibility(View.GONE);
			}
			this.givenContainer.addView(layout);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_header_title_back:
			this.finish();
			break;
		// Opens target selection with the current target; the answer comes back under request 100.
		case R.id.item_plan_info1_wrapper:
			Intent intent1 = new Intent(this.context, PlanTargetActivity.class);
			intent1.putExtra("vo", target);
			startActivityForResult(intent1, 100);
			break;
		case R.id.item_plan_info2_wrapper:
			showMonthPicker();
			break;
		// The supervisor choice comes back under request 102.
		case R.id.item_plan_info3_wrapper:
			// 查询自己的好友列表
				Intent intent2 = new Intent(this.context, FriendActivity.class);
				startActivityForResult(intent2, 102);
			
			break;
		case R.id.item_plan_info4_wrapper:
			showFundPicker();
			break;
		case R.id.plan_project_add_div:
			// Adding a project needs a loaded month option at monthIndex. Its value goes to
			// HealthAddProjectActivity as "month", and the result returns under request 101.
			if (monthOptions != null && monthOptions.size() > monthIndex) {
				Intent intent3 = new Intent(this.context,
						HealthAddProjectActivity.class);
				intent3.putExtra("month", monthOptions.get(monthIndex).getValue());
				startActivityForResult(intent3, 101);
			}
			break;
		case R.id.view_header_save_button:
			// A target is required before anything else is checked.
			if (target == null) {
				CommonUtils.showToast(this.context,
						R.string.plan_error_target_empty);
				return;
			}
			// Bond checks run only when a supervisor is set; without one, saving skips them.
			if (supervisor != null) {
				String bond = this.bondInput.getText().toString();
				if (TextUtils.isEmpty(bond)) {
					CommonUtils.showToast(this.context, "请填写保证金金额");
					return;
				}
				String fundValue = fundOptions.get(fundIndex).getValue();
				if (TextUtils.isEmpty(fundValue)) {
					CommonUtils.showToast(this.context, "健康基金不能为空");
					return;
				}

				float max = 0.0F;
				float min = 0.0F;
				try {
					max = Float.parseFloat(fundValue);
					min = Float.parseFloat(bond);
					// A bond of zero counts as missing.
					if(min == 0){
						CommonUtils.showToast(this.context, "请填写保证金金额");
						return;
					}
					// The bond may be at most 10% of the health fund, compared in double. Example:
					// a fund of 1000 allows a bond of 100 and rejects 100.5.
					if (min > max * 0.1) {
						CommonUtils.showToast(this.context,
								"保证金金额不能大于健康基金金额的10%");
						return;
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					CommonUtils.showToast(this.context, "请填写保证金金额");
					return;
				}
			}
			// Reached only after every check above passes.
			new SavePlanTask(this).execute("");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_plan);
		context = this;
		pageHelper = Logger.getLogger(this.getLocalClassName());
		backButton = (ImageView) this.findViewById(R.id.view_header_title_back);
		titleView = (TextView) this.findViewById(R.id.view_header_title_text);
		backButton.setOnClickListener(this);
		titleView.setText(R.string.health_module3_item1);

		View targetWrapper = (View) this
				.findViewById(R.id.item_plan_info1_wrapper);
		targetView = (TextView) this.findViewById(R.id.item_plan_info1_content);
		View monthWrapper = (View) this
				.findViewById(R.id.item_plan_info2_wrapper);
		monthView = (TextView) this.findViewById(R.id.item_plan_info2_content);
		View supervisorWrapper = (View) this
				.findViewById(R.id.item_plan_info3_wrapper);
		supervisorView = (TextView) this
				.findViewById(R.id.item_plan_info3_content);
		View fundWrapper = (View) this.findViewById(R.id.item_plan_info4_wrapper);
		fundView = (TextView) this.findViewById(R.id.item_plan_info4_content);
		View bondWrapper = (View) this
				.findViewById(R.id.item_plan_info5_wrapper);
		resultView = (TextView) this
				.findViewById(R.id.item_plan_info6_content);
		bondInput = (EditText) this.findViewById(R.id.item_plan_info5_content);
		givenContainer = (LinearLayout) this
				.findViewById(R.id.plan_project_given);
		View addDiv = (View) this.findViewById(R.id.plan_project_add_div);
		TextView saveDiv = (TextView) this
				.findViewById(R.id.view_header_save_button);
		addedContainerWrapper = (LinearLayout) this
				.findViewById(R.id.plan_project_added_wrapper);
		addedContainer = (LinearLayout) this
				.findViewById(R.id.plan_project_added);
		addedTotalView = (TextView) this.findViewById(R.id.plan_project_added_total);

		// The added section stays hidden until renderAddedProjects finds at least one project.
		addedContainerWrapper.setVisibility(View.GONE);

		targetWrapper.setOnClickListener(this);
		monthWrapper.setOnClickListener(this);
		supervisorWrapper.setOnClickListener(this);
		fundWrapper.setOnClickListener(this);
		bondWrapper.setOnClickListener(this);
		addDiv.setOnClickListener(this);
		saveDiv.setOnClickListener(this);
		bondInput.addTextChangedListener(bondWatcher);

		// The bond field stays disabled until a supervisor is known, either from the edited plan
		// below or from request 102.
		this.bondInput.setEnabled(false);

		// A plan passed as "vo" switches the screen into edit mode.
		planDetail = (HealthDetailVo) this.getIntent().getSerializableExtra("vo");
		HealthBankDao dao = MyApplication.getDaoSession(context).getHealthBankDao();
		// Month and fund choices are the local HealthBank rows of type 2 and type 3.
		monthOptions = dao.queryBuilder()
				.where(HealthBankDao.Properties.Type.eq(2)).list();
		fundOptions = dao.queryBuilder()
				.where(HealthBankDao.Properties.Type.eq(3)).list();

		if (planDetail != null) {
			hpId = planDetail.getPlan().getHp_id();
			// 加载健康计划
			target = new HealthBank();
			target.setValue(planDetail.getPlan().getPlanTarget());
			this.targetView.setText(target.getValue());
			// A supervisor is rebuilt only when the plan names one; its name falls back from the
			// supervisor name to the raw supervisor value.
			if (!TextUtils.isEmpty(planDetail.getPlan().getSupervisor())) {
				supervisor = new Friend();

				if (!TextUtils.isEmpty(planDetail.getPlan().getSupervisorId())) {
					supervisor.setId(planDetail.getPlan().getSupervisorId());
				}
				if (!TextUtils.isEmpty(planDetail.getPlan().getSupervisorName())) {
					supervisor.setName(planDetail.getPlan().getSupervisorName());
				} else {
					if (!TextUtils.isEmpty(planDetail.getPlan().getSupervisor())) {
						supervisor.setName(planDetail.getPlan().getSupervisor());
					}
				}
				supervisor.setType(planDetail.getPlan().getSupervisorType() + "");
				// Supervisor and bond are shown, and the bond enabled, only when both a name and a
				// bond exist. Otherwise the supervisor object is still kept, so saving will ask
				// for a bond.
				if (!TextUtils.isEmpty(supervisor.getName())
						&& !TextUtils.isEmpty(planDetail.getPlan().getBond())) {
					this.supervisorView.setText(supervisor.getName());
					this.bondInput.setText(planDetail.getPlan().getBond());
					this.bondInput.setEnabled(true);
				}
			}
			

		}
		if (monthOptions != null && monthOptions.size() > 0) {
			if (planDetail != null) {
				// Matches by exact string value; with no match the index stays 0.
				for (int i = 0; i < monthOptions.size(); i++) {
					HealthBank vo = monthOptions.get(i);
					if (monthOptions.get(i).getValue()
							.equals(planDetail.getPlan().getPlanTime())) {
						monthIndex = i;
						break;
					}
				}
			}
			this.monthView.setText(monthOptions.get(monthIndex).getValue()
					+ "个月");
		}

		if (fundOptions != null && fundOptions.size() > 0) {
			if (planDetail != null) {
				for (int i = 0; i < fundOptions.size(); i++) {
					HealthBank vo = fundOptions.get(i);
					if (fundOptions.get(i).getValue()
							.equals(planDetail.getPlan().getHealthFund())) {
						fundIndex = i;
						break;
					}
				}
			}
			this.fundView.setText("￥" + fundOptions.get(fundIndex).getValue());
		}
		// A new plan loads given projects through FetchGiveProjectsTask; an edited plan splits its
		// own project list instead.
		if (planDetail == null) {
			new FetchGiveProjectsTask(this).execute("");
		} else {
			
			givenProjects = new ArrayList<HealthGiveProject>();
			for(HealthPlanProject vo:planDetail.getProjects()){
				// Type "1" projects become given projects; every other project becomes an added
				// project, with its count and id parsed as integers.
				if("1".equals(vo.getType())){
					HealthGiveProject temp = new HealthGiveProject();
					if(!TextUtils.isEmpty(vo.getProjectNum())){
						temp.setNum(vo.getProjectNum());
					}
					temp.setPlanTime(vo.getProjectTime());
					if(!TextUtils.isEmpty(vo.getProjectId())){
						temp.setProjectId(vo.getProjectId());
					}
					temp.setProjectName(vo.getProjectName());
					temp.setProjectPrice(vo.getProjectPrice());
					givenProjects.add(temp);
				} else {
					HealthAddProject temp = new HealthAddProject();
					if(!TextUtils.isEmpty(vo.getProjectNum())){
						temp.setTimes(Integer.parseInt(vo.getProjectNum()));
					}
					temp.setPlanTime(vo.getProjectTime());
					if(!TextUtils.isEmpty(vo.getProjectId())){
						temp.setProjectId(Integer.parseInt(vo.getProjectId()));
					}
					temp.setProjectName(vo.getProjectName());
					temp.setProjectPrice(vo.getProjectPrice());
					addedProjects.add(temp);
				}
			}
			renderGivenProjects();
			renderAddedProjects();
		}
	}
	
	@Override
	protected void onPause(){
		MobclickAgent.onPageEnd(this.getLocalClassName());
	    MobclickAgent.onPause(this);
	    super.onPause();
	}
	
	@Override
	protected void onResume(){
		// With no stored user, login opens under request 103, and onActivityResult handles its
		// result.
		List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if(list == null || list.size() == 0){
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 103);
		}
	    MobclickAgent.onPageStart(this.getLocalClassName()); 
	    MobclickAgent.onResume(this);
	    super.onResume();
	}

	/**
	 * Initialized with the instance, before onCreate registers it on bondInput.
	 */
	private TextWatcher bondWatcher = new BondWatcher(this);
}

/*
 * Builds or edits one planned project and hands it back to the caller as a "vo" extra with
 * RESULT_OK. onCreate loads the support projects from the local DAO and builds the selectable plan
 * months from the "month" extra and today's date. When a "vo" project is passed in, it also
 * preloads every selection from it. The three pick dialogs open with the current index checked.
 * Save reads projectIndex, planTimeIndex and timesIndex to build a new HealthAddProject.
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
    private Logger analyticsTracker;
    private ImageView backButton;
    private TextView titleView;
    private Context context;
    TextView projectNameView, planTimeView, timesView, priceView, totalPriceView;
    private ToggleButton usingPlatformToggle;
    String[] planTimeOptions;
    List<SupportProject> projects;
    Dialog dialog;
    /**
     * A projectIndex of -1 means no project is chosen. planTimeIndex indexes planTimeOptions.
     * timesIndex is the count minus one, because the times dialog lists 1 to 20.
     */
    int projectIndex = -1, planTimeIndex = 0, timesIndex = 0;
    boolean usingPlatform = true;
    /**
     * unitPrice only drives the prices shown on screen; save takes the price from the chosen
     * SupportProject instead.
     */
    float unitPrice = 0.0F;
    private HealthAddProject editingProject;
    private boolean editing = false;
    boolean pendingSave = false;
    private Handler handler = new ProjectAddHandler(this);

    /**
     * Lists project names in DAO order, so a dialog index is also an index into projects. With
     * projectIndex at -1, no item starts checked.
     */
    private void showProjectDialog() {
        if (projects != null) {
            int size = projects.size();
            String[] items = new String[size];
            for (int i = 0; i < size; i++) items[i] = projects.get(i).getProjectName();
            new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setTitle("请选择")
                    .setCancelable(true)
                    .setSingleChoiceItems(items, projectIndex, new ProjectSelectListener(this))
                    .create()
                    .show();
        }
    }

    private void showPlanTimeDialog() {
        if (planTimeOptions != null) {
            new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setTitle("请选择")
                    .setCancelable(true)
                    .setSingleChoiceItems(planTimeOptions, planTimeIndex, new ProjectOptionListener(this))
                    .create()
                    .show();
        }
    }

    /**
     * Offers counts 1 to 20: item i shows i + 1, so index 0 means one time.
     */
    private void showTimesDialog() {
        String[] items = new String[20];
        for (int i = 0; i < 20; i++) items[i] = (i + 1) + "";

        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setTitle("请选择")
                .setCancelable(true)
                .setSingleChoiceItems(items, timesIndex, new ProjectPeriodListener(this))
                .create()
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;

            case R.id.project_button:
                showProjectDialog();
                break;

            case R.id.plan_time_button:
                showPlanTimeDialog();
                break;

            case R.id.times_button:
                showTimesDialog();
                break;

            case R.id.save_button:
                // Without a chosen project the user gets a toast. When planTimeIndex is not below
                // planTimeOptions.length, the click does nothing and the screen stays open.
                if (projects == null || projectIndex == -1) {
                    CommonUtils.showToast(context, R.string.add_project_empty_project);
                } else if (planTimeIndex < planTimeOptions.length) {
                    SupportProject project = projects.get(projectIndex);
                    HealthAddProject clientProject = new HealthAddProject();
                    // An edited project keeps its id, while a new one takes the current time in
                    // milliseconds as its id.
                    if (editingProject != null) {
                        clientProject.setId(editingProject.getId());
                    } else {
                        clientProject.setId(System.currentTimeMillis());
                    }
                    clientProject.setProjectId(project.getProjectId());
                    clientProject.setProjectName(project.getProjectName());
                    clientProject.setPlanTime(planTimeOptions[planTimeIndex]);
                    // planTimeNo is read back as planTimeIndex when this project is edited later.
                    clientProject.setPlanTimeNo(planTimeIndex);
                    clientProject.setProjectPrice(project.getProjectPrice() + "");
                    // Converts the zero-based dialog index back to a count; for example, index 2
                    // saves 3 times.
                    clientProject.setTimes(timesIndex + 1);
                    clientProject.setType(2);
                    clientProject.setUsingPlatform(usingPlatform);

                    Intent intent = new Intent(context, HealthPlanActivity.class);
                    intent.putExtra("vo", clientProject);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_project);

        context = this;

        analyticsTracker = Logger.getLogger(this.getLocalClassName());

        backButton = (ImageView) this.findViewById(R.id.back_button);
        titleView = (TextView) this.findViewById(R.id.title);
        titleView.setText(R.string.title_activity_add_project);
        backButton.setOnClickListener(this);

        View projectButton = this.findViewById(R.id.project_button);
        View planTimeButton = this.findViewById(R.id.plan_time_button);
        View timesButton = this.findViewById(R.id.times_button);
        View saveButton = this.findViewById(R.id.save_button);

        projectButton.setOnClickListener(this);
        planTimeButton.setOnClickListener(this);
        timesButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        projectNameView = (TextView) this.findViewById(R.id.project);
        planTimeView = (TextView) this.findViewById(R.id.plan_time);
        timesView = (TextView) this.findViewById(R.id.times);
        usingPlatformToggle = (ToggleButton) this.findViewById(R.id.using_platform);
        priceView = (TextView) this.findViewById(R.id.unit_price);
        totalPriceView = (TextView) this.findViewById(R.id.total_price);

        priceView.setText("￥0");
        totalPriceView.setText("￥0");

        usingPlatformToggle.setOnCheckedChangeListener(new ProjectCheckedListener(this));

        String monthText = getIntent().getStringExtra("month");
        // The number of months offered is the "month" extra, or 1 when that extra is missing or
        // empty.
        int len = 1;
        if (!TextUtils.isEmpty(monthText)) len = Integer.parseInt(monthText);

        projects = MyApplication.getDaoSession(context).getSupportProjectDao().loadAll();
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);

        // From the 20th of the month on, one extra month is offered, so a "month" of 3 yields four
        // options.
        if (calendar.get(Calendar.DAY_OF_MONTH) >= 20) {
            len++;
        }

        planTimeOptions = new String[len];
        // Each option is the year, a dash and the unpadded month number, starting with the current
        // month. calendar advances one month per pass, so the year rolls over after December.
        for (int i = 0; i < len; i++) {
            planTimeOptions[i] = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
            calendar.add(Calendar.MONTH, 1);
        }

        // The first month is shown by default, because planTimeIndex starts at 0.
        if (planTimeOptions != null && planTimeOptions.length > 0) {
            planTimeView.setText(planTimeOptions[planTimeIndex]);
        }

        editingProject = (HealthAddProject) getIntent().getSerializableExtra("vo");
        if (editingProject != null) {
            projectNameView.setText(editingProject.getProjectName());
            if (projects != null) {
                for (int i = 0; i < projects.size(); i++) {
                    // Ids are compared as strings, so the match holds whatever numeric type each
                    // side uses. With no match, projectIndex stays -1, and save asks for a project
                    // even though a name is shown.
                    if (String.valueOf(projects.get(i).getProjectId()).equals(String.valueOf(editingProject.getProjectId()))) {
                        projectIndex = i;
                        break;
                    }
                }
            }
            planTimeIndex = editingProject.getPlanTimeNo();
            planTimeView.setText(editingProject.getPlanTime());
            // Stored times are counts, so one is subtracted to get the dialog index.
            timesIndex = editingProject.getTimes() - 1;
            timesView.setText(editingProject.getTimes() + "");
            usingPlatform = editingProject.isUsingPlatform();
            unitPrice = Float.parseFloat(editingProject.getProjectPrice());

            // With the platform in use, the screen shows the unit price and times × unit price;
            // for example, 3 times at 50 gives a total of 150. Otherwise both read ￥0.
            if (usingPlatform) {
                priceView.setText("￥" + CommonUtils.formatFloat(unitPrice));
                totalPriceView.setText("￥" + CommonUtils.formatFloat((timesIndex + 1) * unitPrice));
            } else {
                priceView.setText("￥0");
                totalPriceView.setText("￥0");
            }
        }
    }

    @Override
    protected void onPause() {
        // Page tracking ends before pause and starts before resume, keyed by the local class name.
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

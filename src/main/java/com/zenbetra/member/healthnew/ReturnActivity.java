/*
 * Shows the return summary for one plan, with four money amounts and the plan's projects, and
 * offers a button that starts a refund request. onCreate binds the views, reads the plan id from
 * the hpid extra and starts ReturnPlanTask. showReturnInfo fills the screen from a HealthReturn.
 * The refund button starts a new RefundRecordTask on every click.
 */
package com.zenbetra.member.healthnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.HealthPlanProject;
import com.zenbetra.member.msg.HealthReturn;
import com.fenveto.util.Logger;

import java.util.List;

public class ReturnActivity extends Activity implements View.OnClickListener {

    private Logger store;

    private ImageView backButton;
    private TextView titleView;

    private TextView returnMoneyView;
    private TextView totalMoneyView;
    private TextView serviceMoneyView;//服务费
    private TextView useMoneyView;//使用费
    private LinearLayout projectContainer;

    /**
     * Set to this in onCreate; showProjects uses it to get the inflater for its rows.
     */
    Context context;

    boolean dataLoaded = false;
    boolean requestInProgress = false;

    Dialog loadingDialog;

    /**
     * Created at construction, so it exists before onCreate starts any task.
     */
    Handler uiHandler = new ReturnHandler(this);

    /**
     * Read from the hpid intent extra; it is null when the extra is missing.
     */
    String planId;

    /**
     * A null HealthReturn leaves the amounts and project rows untouched; otherwise each amount
     * gets a ￥ prefix and the project list is rebuilt.
     */
    void showReturnInfo(HealthReturn hr) {
        if (hr != null) {
            returnMoneyView.setText("￥" + hr.getReturnMoney());
            totalMoneyView.setText("￥" + hr.getTotalMoney());
            serviceMoneyView.setText("￥" + hr.getServiceMoney());
            useMoneyView.setText("￥" + hr.getUseMoney());
            showProjects(hr.getProjects());
        }
    }

    private void showProjects(List<HealthPlanProject> list) {
        // Old rows are always removed first, so a null or empty list leaves the container blank.
        projectContainer.removeAllViews();
        if (list != null && list.size() != 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            final int succ = list.size();
            HealthPlanProject project = null;
            for (int i = 0; i < succ; i++) {
                project = list.get(i);
                // One row is inflated per project with no parent, then appended to the container.
                View layout = inflater.inflate(R.layout.memberhealthactivty_plan_project,
                        null);

                TextView prjNameField = (TextView) layout
                        .findViewById(R.id.memberhealthactivty_prjname);
                TextView prjTimeField = (TextView) layout
                        .findViewById(R.id.memberhealthactivty_stage);
                TextView prjPriceField = (TextView) layout
                        .findViewById(R.id.memberhealthactivty_money);
                ImageView lineView = (ImageView) layout.findViewById(R.id.planitemline);

                prjNameField.setText(project.getProjectName());
                prjTimeField.setText(project.getNums());
                prjPriceField.setText("￥" + project.getProjectPrice());

                // The last row hides its divider; with 3 projects, rows 0 and 1 keep it and row 2
                // hides it.
                if (i == (succ - 1)) {
                    lineView.setVisibility(View.GONE);
                }

                projectContainer.addView(layout);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only defers to the base class; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_left_btn:
                finish();
                break;
            case R.id.memberhealthactivty_return_btn:
                // Each click builds and runs a fresh task, since an AsyncTask instance can run
                // only once.
                RefundRecordTask rt = new RefundRecordTask(this);
                rt.execute("");
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberhealthactivty_return);

        context = this;
        store = Logger.getLogger(this.getLocalClassName());

        backButton = (ImageView) findViewById(R.id.head_left_btn);
        titleView = (TextView) findViewById(R.id.head_title_text);

        TextView rightBtn = (TextView) this
                .findViewById(R.id.head_right_text);

        returnMoneyView = (TextView) findViewById(R.id.memberhealthactivty_return_account);
        totalMoneyView = (TextView) findViewById(R.id.memberhealthactivty_total_account);
        serviceMoneyView = (TextView) findViewById(R.id.memberhealthactivty_service_money);
        useMoneyView = (TextView) findViewById(R.id.memberhealthactivty_use_money);
        projectContainer = (LinearLayout) findViewById(R.id.memberhealthactivty_project_container);

        TextView refundBtn = (TextView) findViewById(R.id.memberhealthactivty_return_btn);

        titleView.setText(R.string.memberhealthactivty_return_title);
        rightBtn.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        refundBtn.setOnClickListener(this);

        planId = getIntent().getStringExtra("hpid");

        // Started last, after every view field has been assigned.
        ReturnPlanTask mt = new ReturnPlanTask(this);
        mt.execute("");

    }

}

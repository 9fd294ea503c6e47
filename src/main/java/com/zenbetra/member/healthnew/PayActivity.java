/*
 * Confirms and submits payment for a health plan. onCreate reads the plan id, amount and project
 * list from the launching intent, shows the projects and the total, registers a receiver for
 * WeChat pay broadcasts and starts HealthDetailTask. Submitting does nothing until healthDetailVo
 * is set. onResume sends a user with no stored account to login (request 103), and
 * onActivityResult handles login, phone-check and pay-mode (105) results. The submit button
 * dispatches on payType to BusinessOrderTask, startPayment or BalancePayTask. Fields such as
 * isSubmitting, loadingDialog, handler and payVo are package-visible so the helper classes built
 * with this activity can reach them.
 */
package com.zenbetra.member.healthnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.PayModeActivity;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.HealthDetailVo1;
import com.zenbetra.member.msg.HealthPlanProject;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.pay.AlipayHelper;
import com.zenbetra.member.pay.PayManager;
import com.zenbetra.member.service.TimeUtil;
import com.zenbetra.member.user.LoginActivity;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.Logger;
import com.fenveto.view.LoadingDialogs;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PayActivity extends Activity implements View.OnClickListener {
    Logger tracker;
    private TextView titleView, payModeView, totalView;
    private ImageView backButton;
    private LinearLayout projectContainer;
    /**
     * Created during field initialisation with this activity as context; it is registered with the
     * app id in onCreate, and that must happen before wxPay sends a request.
     */
    private IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null); // 微信支付相关api
    /**
     * One receiver instance, registered in onCreate and unregistered in onDestroy, so both calls
     * refer to the same object.
     */
    private WeixinPayReceiver payReceiver = new WeixinPayReceiver(this);
    /**
     * Starts at 0, so WeChat is used unless PayModeActivity returns another mode.
     */
    private int payType = 0;// 0：微信支付 1：支付宝支付 2：余额支付
    String title, businessId;
    Context context;
    /**
     * Amount from the "fund" extra, 0 when absent; it is displayed as the total and sent as
     * "amount" by startPayment.
     */
    float fund;
    private List<HealthPlanProject> projects;
    boolean isSubmitting = false, isChecked = false;
    Dialog loadingDialog;
    Handler handler = new PayHandler(this);
    PayVo payVo;
    public HealthDetailVo1 healthDetailVo;

    /**
     * Clears the container first, so repeated calls never stack duplicate rows; a null project
     * list leaves it empty.
     */
    private void showProjects() {
        projectContainer.removeAllViews();
        if (projects != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            int size = projects.size();
            for (int i = 0; i < size; i++) {
                HealthPlanProject project = projects.get(i);
                View child = inflater.inflate(
                        R.layout.healthplan_detail_project_item, null);
                TextView nameView = (TextView) child
                        .findViewById(R.id.healthplan_detail_project_item_name);
                TextView numView = (TextView) child
                        .findViewById(R.id.pay_num_textview);
                ImageView avatarView = (ImageView) child
                        .findViewById(R.id.pay_num_arrow);
                nameView.setText(project.getProjectName());
                numView.setText(String.valueOf(project.getProjectNum()));
                // The arrow is hidden only on the final row; with three projects, rows 0 and 1
                // keep it and row 2 hides it.
                if (i == size - 1) {
                    avatarView.setVisibility(View.GONE);
                }
                projectContainer.addView(child);
            }
        }
    }

    /**
     * Fills a WeChat PayReq from server-supplied prepay data in vo; the package value is the fixed
     * literal the WeChat SDK expects.
     */
    final void wxPay(PayVo vo) {
        PayReq req = new PayReq();
        req.appId = vo.getAppid();
        req.partnerId = vo.getMch_id();
        req.prepayId = vo.getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = vo.getNonce_str();
        req.timeStamp = vo.getTimeStamp();

        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
        // The signature comes from vo as delivered by the server and is not computed on the
        // device.
        req.sign = vo.getSign();

        // A false return means the request could not be handed to WeChat, and the user sees the
        // wx_pay_not_install message; the payment outcome itself is not known at this point.
        boolean result = wxApi.sendReq(req);

        if (!result) {
            CommonUtils.showToast(context,
                    getResources().getString(R.string.wx_pay_not_install));
        }

        TimeUtil.logDebug("PayActivity", "wxPay:" + result);
    }

    /**
     * Alipay path. The checks run in order: Alipay availability (which may show a dialog), a
     * stored user, then no submission in progress. Only after all three pass does it set
     * isSubmitting and show the loading dialog.
     */
    private void startPayment() {
        if (!AlipayHelper.checkAlipayOrShowDialog(this)) {
            return;
        }
        List<User> users = MyApplication.getDaoSession(context).getUserDao()
                .loadAll();
        if (users == null || users.size() == 0) {
            return;
        }
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        // The dialog is created once and reused on later attempts; it cannot be cancelled, so the
        // user waits for the callback.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.createLoadingDialog(context,
                    context.getResources().getText(R.string.wait_for_a_minute)
                            .toString());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
        // The first stored user is treated as the current account.
        User user = users.get(0);
        // healthDetailVo is dereferenced below, which relies on onClick having already checked
        // that it is non-null.
        JsonObject params = new JsonObject();
        params.addProperty("userId", user.getUserId());
        params.addProperty("number", "1");
        params.addProperty("amount", fund);
        params.addProperty("payment", "2");
        params.addProperty("goodsName", healthDetailVo.getGoodsName());
        params.addProperty("des", healthDetailVo.getDes());
        params.addProperty("productType", healthDetailVo.getProductType());
        params.addProperty("businessId", businessId);
        PayManager manager = new PayManager();
        // The result goes to PayResultCallback, which is given this activity.
        manager.pay(params, this, new PayResultCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result closes this screen, as a cancelled login (103) or phone check (104)
        // does; a pay-mode pick (105) counts only when a mode was chosen.
        if (RESULT_OK != resultCode) {
            if (105 != requestCode)
                finish();
            return;
        }
        // Even after a successful login, the user table is read again, and the screen closes if it
        // is still empty.
        if (103 == requestCode) {
            List<User> users = MyApplication.getDaoSession(context)
                    .getUserDao().loadAll();
            if (users == null || users.size() == 0) {
                finish();
            }
        } else if (104 == requestCode) {
            // A phone check counts as passed only when a stored user exists and has a non-empty
            // phone number.
            List<User> users = MyApplication.getDaoSession(context)
                    .getUserDao().loadAll();
            if (users == null || users.size() == 0) {
                finish();
                return;
            }
            User user = users.get(0);
            if (user == null || TextUtils.isEmpty(user.getPhoneNumber())) {
                finish();
            }
        } else if (105 == requestCode) {
            // A missing "type" extra reads as 0 (WeChat). 1 shows Alipay, and every other value
            // shows balance payment.
            payType = data.getIntExtra("type", 0);
            if (payType == 0) {
                payModeView.setText(R.string.weixin_pay_name);
                payModeView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.weixin_icon_small, 0, 0, 0);
            } else if (payType == 1) {
                payModeView.setText(R.string.alipay_name);
                payModeView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.alipay_icon, 0, 0, 0);
            } else {
                payModeView.setText(R.string.balance_pay_name);
                payModeView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.balance_icon, 0, 0, 0);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.return_button:
            finish();
            break;
        case R.id.pay_type_choose_view:
            Intent intent = new Intent(this, PayModeActivity.class);
            // Sends the current mode so the chooser can start from it; the choice comes back
            // through request code 105.
            intent.putExtra("type", payType);
            startActivityForResult(intent, 105);
            break;
        case R.id.submit_button:
            // Only the balance branch checks isSubmitting here; the Alipay branch checks it inside
            // startPayment, and the WeChat branch does not check it at all. Nothing is paid before
            // the plan's details have loaded.
            if (healthDetailVo == null) {
                break;
            }
            if (payType == 0) {
                BusinessOrderTask businessOrderTask = new BusinessOrderTask(
                        this);
                businessOrderTask.execute("");
            } else if (payType == 1) {
                startPayment();
            } else {
                if (!isSubmitting) {
                    BalancePayTask task = new BalancePayTask(this);
                    task.execute("");
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
        context = this;
        tracker = Logger.getLogger(getLocalClassName());

        backButton = (ImageView) findViewById(R.id.return_button);
        titleView = (TextView) findViewById(R.id.title_textview);
        titleView.setText(R.string.confirm_pay);
        backButton.setOnClickListener(this);
        projectContainer = (LinearLayout) findViewById(R.id.pay_projects);
        totalView = (TextView) findViewById(R.id.pay_total_textview);
        payModeView = (TextView) findViewById(R.id.pay_type_display_view);

        View choosePayModeView = findViewById(R.id.pay_type_choose_view);
        View submitButton = findViewById(R.id.submit_button);
        choosePayModeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Registration uses MyApplication.WX_APP_ID and must happen before wxPay calls sendReq.
        wxApi.registerApp(MyApplication.WX_APP_ID);
        // This action string must match the one used by whatever broadcasts the WeChat pay result,
        // or payReceiver never fires.
        IntentFilter filter = new IntentFilter(
                "com.zenbetra.member.action.weix_pay");
        context.registerReceiver(payReceiver, filter);

        title = getIntent().getStringExtra("title");
        businessId = getIntent().getStringExtra("hp_id");
        fund = getIntent().getFloatExtra("fund", 0);
        projects = (List<HealthPlanProject>) getIntent().getSerializableExtra(
                "prj");
        // The total is shown with a currency sign in front of the value formatted by
        // CommonUtils.formatFloat.
        totalView.setText("\uffe5" + CommonUtils.formatFloat(fund));
        showProjects();
        // 请求订单的的详细信息
        HealthDetailTask healthDetailTask = new HealthDetailTask(this);
        healthDetailTask.execute("");

    }

    @Override
    protected void onDestroy() {
        if (payReceiver != null) {
            // Matches the single registerReceiver call in onCreate.
            context.unregisterReceiver(payReceiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(this.getLocalClassName());
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // This runs on every resume, including the return from login; with no stored user, login
        // is launched again as request 103, and that result is checked in onActivityResult.
        List<User> users = MyApplication.getDaoSession(context).getUserDao()
                .loadAll();
        if (users == null || users.size() == 0) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 103);
        } else {
            User user = users.get(0);
        }

        MobclickAgent.onPageStart(this.getLocalClassName()); // 统计页面
        MobclickAgent.onResume(this);
        super.onResume();
    }
}

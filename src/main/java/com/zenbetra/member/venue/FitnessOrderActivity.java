/*
 * Handles purchasing one fitness card, using the FitnessCardDetails passed in the "vo" extra. The
 * user picks a quantity in OrderView and a payment mode through PayModeActivity, whose result
 * arrives under request code 105. Pay-now then branches on payType: 0 runs WxPayTask, 1 runs
 * BalancePayTask, and any other value runs payWithBalance, which submits through PayManager.
 * onResume sends logged-out users to LoginActivity with request 103. onActivityResult finishes the
 * page when they come back without logging in. The "com.zenbetra.member.action.weix_pay" receiver
 * is registered in onCreate and unregistered in onDestroy.
 */
package com.zenbetra.member.venue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.PayModeActivity;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.FitnessCardDetails;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.pay.AlipayHelper;
import com.zenbetra.member.pay.PayManager;
import com.zenbetra.member.service.TimeUtil;
import com.zenbetra.member.user.LoginActivity;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.Logger;
import com.fenveto.view.LoadingDialogs;
import com.fenveto.view.OrderView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 会籍购买控制器
 */
public class FitnessOrderActivity extends FragmentActivity implements View.OnClickListener {

    Context context;
    Logger pageTracker;

    private ImageView backButton;
    private TextView titleView;

    private TextView nameView;// 会籍名字
    private TextView priceView;// 会籍价格
    private TextView costPriceView;// 划线价格
    OrderView orderView;
    private TextView payModeView;

    /**
     * Created with this activity as context when the activity is constructed. It is registered
     * with MyApplication.WX_APP_ID in onCreate, before any payment can be sent.
     */
    private IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
    private WxPayReceiver wxPayReceiver = new WxPayReceiver(this);

    FitnessCardDetails cardDetails;
	TextView totalView;
	/**
	 * Starts at 0, so pay-now takes the WxPayTask branch until the picker returns another type.
	 */
	private int payType;
	/**
	 * Guards against a second submission. payWithBalance sets it, and both the balance branch and
	 * payWithBalance return early while it is true.
	 */
	boolean submitting = false;
	boolean paying = false;
	/**
	 * unitPrice is parsed from the card's current price, and totalPrice starts equal to it.
	 * payWithBalance charges (totalPrice + extraPrice) times the picked quantity.
	 */
	float unitPrice = 0;
	float extraPrice = 0;
	float totalPrice = 0;
	private String fcName;
	PayVo payVo;
	Dialog progressDialog;
	Handler handler = new OrderHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
        setContentView(R.layout.activity_fitness_order);

        context = this;
        pageTracker = Logger.getLogger(getLocalClassName());
        backButton = (ImageView) findViewById(R.id.back_button);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.fitness_order_title);

        backButton.setOnClickListener(this);

        nameView = (TextView) findViewById(R.id.name);
        priceView = (TextView) findViewById(R.id.current_price);
        costPriceView = (TextView) findViewById(R.id.cost_price);
        totalView = (TextView) findViewById(R.id.total_price);
        orderView = (OrderView) findViewById(R.id.num_picker);
        payModeView = (TextView) findViewById(R.id.pay_mode_mode);
        
        View payMode = findViewById(R.id.pay_mode_container);
        View payNow = findViewById(R.id.pay_now_btn);
		// The receiver is registered before any payment starts so the payment broadcast is caught.
		// It must be unregistered in onDestroy to keep the activity from leaking.
		wxApi.registerApp(MyApplication.WX_APP_ID);
		IntentFilter intentFilter = new IntentFilter("com.zenbetra.member.action.weix_pay");
		context.registerReceiver(wxPayReceiver, intentFilter);

		cardDetails = (FitnessCardDetails)getIntent().getSerializableExtra("vo");
		// The quantity picker is limited to 1 through 999.
		orderView.setRange(1, 999, 1);

		payMode.setOnClickListener(this);
		payNow.setOnClickListener(this);
		
		if (cardDetails != null) {
			nameView.setText(cardDetails.getFcName());
			priceView.setText("￥" + cardDetails.getCurrentPrice());
			costPriceView.setText("￥" + cardDetails.getCostPrice());
			costPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // Before any quantity change, the total shows the price of one unit.
            totalView.setText(""+cardDetails.getCurrentPrice());
            fcName = cardDetails.getFcName();
			// An empty or non-numeric price leaves unitPrice and totalPrice at 0.
			if (!TextUtils.isEmpty(cardDetails.getCurrentPrice())) {
	            try {
					unitPrice = Float.parseFloat(cardDetails.getCurrentPrice());
					totalPrice = unitPrice;
	            } catch (NumberFormatException e) {
	                e.printStackTrace();
	            }
			}
		}
		
		orderView.setListener(new OrderCountListener(this));
    }
    
    
    @Override
	protected void onDestroy() {
		if (wxPayReceiver != null) {
			context.unregisterReceiver(wxPayReceiver);
		}
		super.onDestroy();
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.pay_mode_container:
                // 选择支付方式
				{
					Intent intent = new Intent(this, PayModeActivity.class);
					intent.putExtra("type", payType);
					// Request code 105 tells onActivityResult that the result came from the pay
					// mode picker.
					startActivityForResult(intent, 105);
				}
				break;
            case R.id.pay_now_btn:
				// 立即支付
				if(payType == 0){
					if (cardDetails == null) {
						return;
					}
					new WxPayTask(this).execute("");
				} else if(payType == 1){
					if(submitting){
					}else{
						new BalancePayTask(this).execute("");
					}
				}else{
					payWithBalance();
				}
				break;
			default:
				break;
        }
    }
    
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-OK result other than from the pay mode picker finishes the page, including
		// backing out of the login screen.
		if(Activity.RESULT_OK != resultCode){
			if (105 != requestCode) {
				finish();
			}
		}else if (103 == requestCode) {
			// Returning from login with OK but with no stored user still leaves the page.
			DaoSession daoSession = MyApplication.getDaoSession(context);
			List<User> userList = daoSession.getUserDao().loadAll();
			if (userList == null || userList.size() == 0) { // 未登录，跳到登录界面
				finish();
			} 
		} else if (104 == requestCode) {
			// For request 104, the page stays open only if a stored user exists and the first one
			// has a non-empty phone number.
			DaoSession daoSession = MyApplication.getDaoSession(context);
			List<User> userList = daoSession.getUserDao().loadAll();
			if (userList == null || userList.size() == 0) {
				finish();
				return;
			}
			User user = userList.get(0);
			if(user==null || TextUtils.isEmpty(user.getPhoneNumber())){
				finish();
			}
		}else if (105 == requestCode) {
			// The chosen type defaults to 0 when absent. The label and icon are updated to match,
			// and any value other than 0 or 1 shows the third mode.
			payType = data.getIntExtra("type", 0);
			if(payType == 0){
				payModeView.setText(R.string.pay_mode_weixin);
				payModeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wx_pay, 0, 0, 0);
			}else if(payType == 1){
				payModeView.setText(R.string.pay_mothod_balance);
				payModeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.balance_pay, 0, 0, 0);
			}else{
				payModeView.setText(R.string.pay_mode_alipay);
				payModeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pay_zhifubao, 0, 0, 0);
			}
		}
	}
    
    /**
     * Builds the SDK PayReq from the server's PayVo with the fixed package value "Sign=WXPay" and
     * the server-supplied sign. sendReq returning false shows the launch-failure toast, and the
     * result is logged either way.
     */
    final void startWxPay(PayVo payvo) {
		PayReq request = new PayReq();
		request.appId = payvo.getAppid();
		request.partnerId = payvo.getMch_id();
		request.prepayId = payvo.getPrepay_id();
		request.packageValue = "Sign=WXPay";
		request.nonceStr = payvo.getNonce_str();
		request.timeStamp = payvo.getTimeStamp();

		List<BasicNameValuePair> signParams = new LinkedList<BasicNameValuePair>();
		signParams.add(new BasicNameValuePair("appid", request.appId));
		signParams.add(new BasicNameValuePair("noncestr", request.nonceStr));
		signParams.add(new BasicNameValuePair("package", request.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", request.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", request.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", request.timeStamp));
		request.sign = payvo.getSign();
		boolean flag = wxApi.sendReq(request);
		if (!flag) {
			CommonUtils.showToast(context, getResources().getString(R.string.wx_launch_fail));
		}
		TimeUtil.logDebug("FitnessOrderActivity", "wxPay:" + flag);
	}
    
    @Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}
    
    @Override
	protected void onResume() {
		// The login check runs on every resume, including the return from LoginActivity, which
		// onActivityResult has already handled.
		DaoSession daoSession = MyApplication.getDaoSession(context);
		List<User> userList = daoSession.getUserDao().loadAll();
		if (userList == null || userList.size() == 0) { // 未登录，跳到登录界面
			Intent intent = new Intent(this, LoginActivity.class);
			startActivityForResult(intent, 103);
		}else{
			User user = userList.get(0);
		}
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}

	/**
	 * The guards run in this order: card details present, the AlipayHelper check (which shows its
	 * own dialog on failure), a logged-in user, and no submission in progress. Only after all of
	 * them is submitting set and the non-cancelable progress dialog shown. The dialog is created
	 * once and reused on later calls. The order is then handed to PayManager with
	 * OrderPayCallback.
	 */
	private void payWithBalance() {
		if(cardDetails==null)
			return;
		if (!AlipayHelper.checkAlipayOrShowDialog(this)) {
			return;
		}
		DaoSession daoSession = MyApplication.getDaoSession(context);
		List<User> userList = daoSession.getUserDao().loadAll();
		if (userList == null || userList.size() == 0) {
			return;
		}
		if (submitting)
			return;
		submitting = true;
		if (progressDialog == null) {
			progressDialog = LoadingDialogs.createDialog(context, context.getResources().getText(R.string.order_submitting).toString());
			progressDialog.setCancelable(false);
		}
		progressDialog.show();

		User user = userList.get(0);
		com.google.gson.JsonObject params = new com.google.gson.JsonObject();
		params.addProperty("userId", user.getUserId());
		params.addProperty("number", "" + orderView.getValue());
		// For example, a totalPrice of 99, an extraPrice of 0 and a quantity of 3 give an amount
		// of 297.
		params.addProperty("amount", Float.valueOf((totalPrice + extraPrice) * orderView.getValue()));
		params.addProperty("payment", "2");
		params.addProperty("goodsName", cardDetails.getFcName());
		params.addProperty("des", cardDetails.getIntroducetion());
		params.addProperty("productType", cardDetails.getProductType());
		params.addProperty("businessId", cardDetails.getFcId());
		
		PayManager manager = new PayManager();
		manager.pay(params, this, new OrderPayCallback(this));
	}
}

/*
 * Shows a pre-stored card and pays for upgrading it to a chosen level by WeChat, Alipay or
 * balance. onCreate reads the card from the "vo" extra, registers the WeChat result receiver that
 * onDestroy unregisters, and starts SportUpgradeTask. Until levels holds entries, the level picker
 * and submit do nothing. The picker dialog sets levelIndex, and the Alipay form sends the price of
 * that level with the card's own name and ids. The pay-mode picker returns as request 105 and sets
 * payMode, and onResume sends users with no stored account to login as request 103.
 */
package com.zenbetra.member.sport;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.NcLevel;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.msg.PreStoredCard;
import com.zenbetra.member.pay.AlipayHelper;
import com.zenbetra.member.pay.PayManager;
import com.zenbetra.member.user.LoginActivity;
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

/**
 * 办理会员卡（升级）
 */
public class SportUpgradeActivity extends FragmentActivity implements View.OnClickListener {

	/** 返回按钮 **/
	private ImageView					backButton;
	/** 标题 **/
	private TextView					titleView;

	/** 所办理的会员卡 **/
	PreStoredCard						card;
	/** 卡图标 **/
	private ImageView					cardIcon;
	/** 卡名称/面值 **/
	private TextView					nameView;
	/** 单价 **/
	private TextView					priceView;
	/** 余额 **/
	private TextView					balanceView;
	/** 支付方式 **/
	private TextView					payModeView;
	/** 支付方式 **/
	private int							payMode;

	/**
	 * Set to this activity in onCreate and used for the user store, dialogs and receiver
	 * registration.
	 */
	Context								context;
	Dialog								loadingDialog;
	Logger								tracker;

	/** 正在请求中 **/
	boolean								requesting		= false;
	boolean								loaded			= false;

	Handler								handler			= new SportUpgradeHandler(this);

	PayVo								payVo;
	/** 微信支付 **/
	private IWXAPI						wxApi			= WXAPIFactory.createWXAPI(this, null);
	/** 微信支付结果广播接收器 **/
	private PayResultReceiver			payResultReceiver	= new PayResultReceiver(this);

	/** 升级等级列表 **/
	public List<NcLevel>				levels;
	/** 所选等级的下标 **/
	int									levelIndex		= 0;
	/** 级别选择器 **/
	TextView							levelPickerView;
	/**
	 * Bound in onCreate to the view with id main_textview_yuanPrice.
	 */
	TextView							subtitleView;

	/**
	 * Any non-OK result closes this screen, as a cancelled login (103) or phone check (104) does;
	 * a pay-mode pick (105) counts only when a mode was chosen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			if (105 != requestCode)
				finish();
			return;
		}
		// After login, a still-empty user table closes the screen.
		if (103 == requestCode) {
			List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
			if (null == userList || 0 == userList.size()) {
				finish();
			}
		} else if (104 == requestCode) {
			// Request 104 needs a stored user with a non-empty phone number; otherwise the screen
			// closes.
			List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
			if (null == userList || 0 == userList.size()) {
				finish();
				return;
			}
			User user = userList.get(0);
			if (null == user || TextUtils.isEmpty(user.getPhoneNumber())) {
				finish();
			}
		} else if (105 == requestCode) {
			// A missing "type" extra falls back to 0. Values other than 0 and 1 select balance
			// payment, as in onClick.
			payMode = data.getIntExtra("type", 0);
			if (payMode == 0) {
				payModeView.setText(R.string.pay_weixin);
				payModeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.order_weixin, 0, 0, 0);
			} else if (payMode == 1) {
				payModeView.setText(R.string.pay_ali);
				payModeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alipay, 0, 0, 0);
			} else {
				payModeView.setText(R.string.pay_overage);
				payModeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.order_overage, 0, 0, 0);
			}
		}
	}

	/**
	 * 根据名称选择图标
	 */
	private int chooseIcon(String name) {
		// "白金" must be tested before "金" because it contains "金". Names with no keyword get this
		// default icon.
		int resId = R.drawable.course_img_def;
		if (!TextUtils.isEmpty(name)) {
			// Example: "白金卡" fails this test and gets the platinum icon below, while "普通卡" keeps
			// the default.
			if (name.indexOf("钻石") >= 0) {
				resId = R.drawable.scard_icon_diamond;
			} else if (name.indexOf("白金") >= 0) {
				resId = R.drawable.scard_icon_platinum;
			} else if (name.indexOf("金") >= 0) {
				resId = R.drawable.scard_icon_golden;
			} else if (name.indexOf("银") >= 0) {
				resId = R.drawable.scard_icon_silver;
			}
		}
		return resId;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.main_button_submit:
				// Mode 0 runs the pay task, mode 1 the Alipay form for the chosen level, and any
				// other value pays from balance. Only the balance branch checks requesting here. None
				// runs before the card's levels have loaded.
				if (levels == null || levels.size() == 0) {
					break;
				}
				if (payMode == 0) {
					if (card != null) {
						SportUpgradePayTask task = new SportUpgradePayTask(SportUpgradeActivity.this);
						task.execute("");
					}
				} else if (payMode == 1) {
					// levels is non-empty here, so submitLevelPayment can index it with
					// levelIndex.
					submitLevelPayment();
				} else {
					if (!requesting) {
						SportUpgradeBalancePayTask task = new SportUpgradeBalancePayTask(SportUpgradeActivity.this);
						task.execute("");
					}
				}
				break;
			case R.id.main_layout_payMode:
				// The current mode is passed so the picker can show it; the answer comes back as
				// request 105.
				Intent intentPayMode = new Intent(this, PayModeActivity.class);
				intentPayMode.putExtra("type", payMode);
				startActivityForResult(intentPayMode, 105);
				break;
			case R.id.main_textview_levelPicker:
				// Does nothing until levels has entries.
				showLevelDialog();
				break;
			case R.id.main_button_back:
				this.finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sportupgrade);
		this.context = this;
		tracker = Logger.getLogger(getLocalClassName());
		backButton = (ImageView) findViewById(R.id.main_button_back);
		titleView = (TextView) findViewById(R.id.main_textview_title);
		titleView.setText(R.string.sport_card_upgrade);
		backButton.setOnClickListener(this);

		cardIcon = (ImageView) findViewById(R.id.main_imageview_cardIcon);
		nameView = (TextView) findViewById(R.id.main_textview_name);
		priceView = (TextView) findViewById(R.id.main_textview_price);
		balanceView = (TextView) findViewById(R.id.main_textview_balance);
		levelPickerView = (TextView) findViewById(R.id.main_textview_levelPicker);
		subtitleView = (TextView) findViewById(R.id.main_textview_yuanPrice);

		payModeView = (TextView) findViewById(R.id.main_textview_payMode);
		View payModeLayout = findViewById(R.id.main_layout_payMode);
		View submitButton = findViewById(R.id.main_button_submit);
		// The submit and level picker listeners are attached further down, after the card is read.
		payModeLayout.setOnClickListener(this);

		/* 注册微信支付回调 */
		wxApi.registerApp(MyApplication.WX_APP_ID);
		IntentFilter payResultFilter = new IntentFilter("com.zenbetra.member.action.weix_pay");
		// Registered once per creation and released in onDestroy; the two calls must stay paired.
		context.registerReceiver(payResultReceiver, payResultFilter);

		// Without a "vo" extra, card stays null: the card views stay blank and the WeChat and
		// Alipay submits return early.
		card = (PreStoredCard) this.getIntent().getSerializableExtra("vo");
		levelPickerView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		if (card != null) {
			nameView.setText(card.getNcName());
			priceView.setText(card.getNcUnitPrice());
			balanceView.setText("￥" + card.getBalance());
			cardIcon.setBackgroundResource(chooseIcon(card.getNcName()));
		}

		// Started on each creation, whether or not a card was passed.
		SportUpgradeTask task = new SportUpgradeTask(SportUpgradeActivity.this);
		task.execute("");
	}

	@Override
	protected void onDestroy() {
		if (payResultReceiver != null) {
			context.unregisterReceiver(payResultReceiver);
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
		// Checked on every resume, so coming back with no stored user reopens login as request
		// 103.
		List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if (null == userList || 0 == userList.size()) {
			Intent intent = new Intent(this, LoginActivity.class);
			this.startActivityForResult(intent, 103);
		} else {
			User user = userList.get(0);
		}
		MobclickAgent.onPageStart(this.getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}

	/**
	 * 微信支付
	 * 
	 * @param vo 支付参数
	 */
	void startWxPay(PayVo vo) {
		PayReq req = new PayReq();
		req.appId = vo.getAppid();
		req.partnerId = vo.getMch_id();
		req.prepayId = vo.getPrepay_id();
		// Fixed package literal; the signature is taken as is from vo and is not computed here.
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
		req.sign = vo.getSign();
		// The boolean from sendReq is not checked, so a failed hand-off to WeChat shows no
		// message.
		wxApi.sendReq(req);
	}

	/**
	 * 提交支付表单
	 */
	private void submitLevelPayment() {
		// Each early return leaves requesting false and shows no dialog; the Alipay check shows
		// its own dialog when Alipay is not available.
		if (null == card) {
			return;
		}
		boolean isSupportAlipay = AlipayHelper.checkAlipayOrShowDialog(this);
		if (!isSupportAlipay) {
			return;
		}
		List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if (null == userList || 0 == userList.size()) {
			return;
		}
		if (requesting) {
			// 不重复提交
			return;
		}
		// Set before the request goes out. Nothing in this method clears it, so later taps return
		// at the check above.
		requesting = true;
		// Built once and reused on later submits, and it cannot be dismissed with back.
		if (null == loadingDialog) {
			loadingDialog = LoadingDialogs.create(context, context.getResources().getText(R.string.is_loading).toString());
			loadingDialog.setCancelable(false);
		}
		loadingDialog.show();

		User user = userList.get(0);

		com.google.gson.JsonObject params = new com.google.gson.JsonObject();
		params.addProperty("userId", user.getUserId());
		params.addProperty("number", "1");
		// The amount is the selected level's price with a leading half-width yen sign stripped, so
		// "¥500" sends "500" and "500" is sent as is. levelIndex must point inside levels.
		if (!TextUtils.isEmpty(levels.get(levelIndex).getPrice()) && levels.get(levelIndex).getPrice().startsWith("\u00a5")) {
			params.addProperty("amount", levels.get(levelIndex).getPrice().substring(1));
		} else {
			params.addProperty("amount", levels.get(levelIndex).getPrice());
		}
		params.addProperty("payment", "2");
		// The name, description, product type and business id come from the current card, not from
		// the chosen level.
		params.addProperty("goodsName", card.getNcName());
		params.addProperty("des", card.getDes());
		params.addProperty("productType", card.getProductType());
		params.addProperty("businessId", card.getNcId());

		PayManager manager = new PayManager();
		// The result comes back through SportUpgradeCallback, which is given this activity.
		manager.pay(params, this, new SportUpgradeCallback(this));
	}

	/**
	 * 显示等级选择框
	 */
	private void showLevelDialog() {
		if (null == levels || 0 == levels.size()) {
			return;
		}
		// The names are in the same order as levels, so the index clicked in the dialog is also an
		// index into levels.
		String[] ss = new String[levels.size()];
		for (int i = 0; i < levels.size(); i++) {
			ss[i] = levels.get(i).getNcName();
		}
		// The dialog can be cancelled, which calls no item listener and leaves levelIndex
		// unchanged.
		AlertDialog dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setTitle("级别")
				.setCancelable(true)
				.setItems(ss, new SportUpgradeDialogClickListener(this))
				.create();
		dialog.show();
	}
}

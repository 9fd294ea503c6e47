/*
 * Shows a pre-stored card's balance, recharge total and use count, and starts a refund request for
 * it. onCreate fills the views from the "vo" extra, and the submit button runs SportRefundTask
 * only when a card was given. onResume sends users with no stored account to login as request 103.
 * onActivityResult then closes the screen if there is still no stored user.
 */
package com.zenbetra.member.sport;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.PreStoredCard;
import com.zenbetra.member.user.LoginActivity;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 预存卡退款
 */
public class SportRefundActivity extends FragmentActivity implements View.OnClickListener {

	/** 返回按钮 **/
	private ImageView		backButton;
	/** 标题 **/
	private TextView		titleView;

	/** 所办理的会员卡 **/
	PreStoredCard			card;
	/** 卡图标 **/
	private ImageView		cardIcon;
	/** 卡名称/面值 **/
	private TextView		nameView;
	/** 单价 **/
	private TextView		priceView;
	/** 余额 **/
	private TextView		balanceLabelView;
	/** 充值金额 **/
	private TextView		rechargeView;
	/** 使用次数 **/
	private TextView		useTimesView;
	/** 总金额 **/
	private TextView		totalBalanceView;

	/**
	 * Set to this activity in onCreate and used for the user store lookups.
	 */
	Context					context;
	Dialog					loadingDialog;
	private Logger			tracker;

	/** 正在请求中 **/
	boolean					requesting	= false;
	boolean					loaded		= false;

	Handler					handler		= new SportRefundHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the login request is handled and the result code is not checked, so the stored user
		// table alone decides whether the screen stays open.
		if (103 == requestCode) {
			List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
			if (null == userList || 0 == userList.size()) {
				finish();
			}
		}
	}

	/**
	 * 根据名称选择图标
	 */
	private int chooseIcon(String name) {
		// "白金" is tested before "金" because it contains it. Names with no keyword get this
		// default icon.
		int resId = R.drawable.course_img_def;
		if (!TextUtils.isEmpty(name)) {
			// Example: "钻石金卡" matches here and gets the diamond icon even though it also contains
			// 金.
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
				// Without a card, a tap on submit does nothing.
				if (card != null) {
					SportRefundTask task = new SportRefundTask(SportRefundActivity.this);
					task.execute("");
				}
				break;
			case R.id.main_button_back:
				this.finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sportrefund);
		this.context = this;
		tracker = Logger.getLogger(getLocalClassName());
		backButton = (ImageView) findViewById(R.id.main_button_back);
		titleView = (TextView) findViewById(R.id.main_textview_title);
		titleView.setText(R.string.refund_req);
		backButton.setOnClickListener(this);

		cardIcon = (ImageView) findViewById(R.id.main_imageview_cardIcon);
		nameView = (TextView) findViewById(R.id.main_textview_name);
		priceView = (TextView) findViewById(R.id.main_textview_price);
		balanceLabelView = (TextView) findViewById(R.id.main_textview_balance);
		rechargeView = (TextView) findViewById(R.id.main_textview_recharge);
		useTimesView = (TextView) findViewById(R.id.main_textview_useTimes);
		totalBalanceView = (TextView) findViewById(R.id.main_textview_totalBalance);

		View submitButton = findViewById(R.id.main_button_submit);

		// A missing "vo" extra leaves card null and every card view blank.
		card = (PreStoredCard) this.getIntent().getSerializableExtra("vo");
		submitButton.setOnClickListener(this);
		if (card != null) {
			nameView.setText(card.getNcName());
			priceView.setText(card.getNcUnitPrice());
			// The balance appears twice, in this label and as the total amount.
			balanceLabelView.setText("余额￥" + card.getBalance());
			rechargeView.setText("￥" + card.getRecharge());
			// Concatenating with the empty string makes a String. Passing an int to setText would
			// be read as a string resource id instead.
			useTimesView.setText("" + card.getUseTimes());
			totalBalanceView.setText("￥" + card.getBalance());
			cardIcon.setBackgroundResource(chooseIcon(card.getNcName()));
		}
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(this.getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		List<User> userList = MyApplication.getDaoSession(context).getUserDao().loadAll();
		// Checked on every resume, so a user who leaves login without signing in comes back here,
		// and onActivityResult then closes the screen.
		if (null == userList || 0 == userList.size()) {
			Intent intent = new Intent(this, LoginActivity.class);
			this.startActivityForResult(intent, 103);
		}
		MobclickAgent.onPageStart(this.getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}

}

/*
 * Shows one order, passed in the starting Intent under the extra "vo", and lets the member pay it
 * by WeChat, Alipay or balance. onCreate registers the WeChat app id and a receiver for the WeChat
 * pay broadcast. It then fills the header from the order and the first stored user, and adds one
 * inflated row per order line while summing the amount as a BigDecimal. The pay mode picker
 * returns a type through onActivityResult, and the pay button branches on it: OrderSubmitTask,
 * submitOrder with PayManager, or OrderBalancePayTask. startWeixinPay turns a PayVo into a WeChat
 * PayReq, and the receiver registered in onCreate is unregistered in onDestroy.
 */
package com.zenbetra.member.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.member.MyApplication;
import com.zenbetra.member.PayModeActivity;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.MyFcOrder;
import com.zenbetra.member.msg.MyOrderResponse;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.pay.AlipayHelper;
import com.zenbetra.member.pay.PayManager;
import com.zenbetra.member.service.TimeUtil;
import com.zenbetra.member.user.LoginActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.Logger;
import com.fenveto.view.LoadingDialogs;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 我的订单详情
 * 
 */
public class OrderDetailActivity extends FragmentActivity implements View.OnClickListener {
	private ImageView backButton;
	private TextView titleView;
	
	Logger tracker;		//日志记录器
	private TextView sellerView, buyerView, countView, amountView, orderNumView, createTimeView;
	private TextView statusView, dateView;
	
	private TextView payModeView;
	/**
	 * payType starts at 0, so WeChat is the selected method until the picker returns another
	 * value. It is also sent to the picker as its "type" extra.
	 */
	private int payType;
	
	private LinearLayout itemContainer;
	private TextView payButton;
	private DisplayMetrics metrics;
	
	/**
	 * Read once from the Intent in onCreate and may be null; onCreate and the WeChat and Alipay
	 * branches check it before use.
	 */
	MyOrderResponse order;
	Dialog progressDialog;
	Context context;	//上下文对象
	
	/**
	 * Shared by every row: images are cached in memory and on disk, and EXIF orientation data is
	 * taken into account.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
	
	/* IWXAPI是第三方app和微信通信的openapi接口 */
	private IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	/**
	 * Kept as a field so that onDestroy unregisters the same instance that onCreate registers.
	 */
	private WeixinPayReceiver payReceiver = new WeixinPayReceiver(OrderDetailActivity.this);
	
	PayVo payVo;
	
	/**
	 * 主线程Handler
	 */
	Handler handler = new OrderDetailHandler(OrderDetailActivity.this);

	/**
	 * 是否正在读取
	 */
	boolean requesting = false;
	
	/**
	 * 是否正在付款
	 */
	boolean paying = false;
	
	/**
	 * 初始化Activity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_orderdetail);
		
		context = this;
		tracker = Logger.getLogger(OrderDetailActivity.this.getLocalClassName());
		
		backButton = (ImageView) findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.title_view);
		metrics = DisplayUtil.getDisplayMetrics(OrderDetailActivity.this);
		titleView.setText(R.string.title_my_order_detail);
		
		//绑定事件监听器
		backButton.setOnClickListener(OrderDetailActivity.this);
		
		//获取所选的订单
		order = (MyOrderResponse) getIntent().getSerializableExtra("vo");
		
		//初始化控件
		statusView = (TextView) findViewById(R.id.text_status);
		dateView = (TextView) findViewById(R.id.text_date);
		sellerView = (TextView) findViewById(R.id.text_seller);
		buyerView = (TextView) findViewById(R.id.text_buyer);
		countView = (TextView) findViewById(R.id.text_count);
		amountView = (TextView) findViewById(R.id.text_amount);
		orderNumView = (TextView) findViewById(R.id.text_order_number);
		createTimeView = (TextView) findViewById(R.id.text_create_time);
		payButton = (TextView) findViewById(R.id.btn_pay);
		payButton.setOnClickListener(OrderDetailActivity.this);
		final View statusLayout = findViewById(R.id.layout_status);
		itemContainer = (LinearLayout) findViewById(R.id.container_items);
		
		payModeView = (TextView) findViewById(R.id.text_pay_mode);
		final View payModeLayout = findViewById(R.id.layout_pay_mode);
		payModeLayout.setOnClickListener(OrderDetailActivity.this);
		
		//注册微信付款标识
		wxApi.registerApp(MyApplication.WX_APP_ID);
		//注册微信付款广播接收器
		IntentFilter filter = new IntentFilter("com.zenbetra.member.action.weix_pay");
		// Registered on the activity context for the WeChat pay action and paired with the
		// unregister call in onDestroy.
		context.registerReceiver(payReceiver, filter);

		// With no order in the Intent, the views keep their layout defaults and no rows are added.
		if(order != null) {
			// Only an exact match with this status literal keeps the status row visible. Any other
			// value, including null, shows the paid text and hides the row.
			if("未付款".equals(order.getStatus())) {
				statusView.setText("等待买家付款");
			} else {
				statusView.setText("已付款");
				statusLayout.setVisibility(View.GONE);
			}
			sellerView.setText("卖家  " + order.getVenueName());
			
			// The buyer name comes from the first stored user, not from the order; with no stored
			// user the buyer line keeps its layout text.
			List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
			if(list != null && list.size() > 0) {
				User user = list.get(0);
				buyerView.setText("买家  " + user.getNickName());
			}
			
			View itemView;
			ImageView picView;
			TextView itemNameView, priceView, numView;
			int itemCount;	//商品种类数（购买数量）
			float price;	//单价
			int count;		//数量
			BigDecimal total = new BigDecimal("0.0");//总价
			
			// A null order list is treated as empty, so the loop adds no rows and the count shows
			// 0.
			List<MyFcOrder> orders = order.getOrderList();
			if(orders == null) {
				itemCount = 0;
			} else {
				itemCount = orders.size();
			}
			
			for(int i=0;i<itemCount;i++) {
				MyFcOrder myFcOrder = orders.get(i);
				itemView = LayoutInflater.from(context).inflate(R.layout.item_order_detail, null);
				itemContainer.addView(itemView);
				
				picView = (ImageView) itemView.findViewById(R.id.image_view);
				// Only URLs starting with "http", which includes "https", are loaded; any other
				// value leaves the row's default image.
				if(!TextUtils.isEmpty(myFcOrder.getFcPicUrl()) && myFcOrder.getFcPicUrl().startsWith("http")) {
					ImageLoader.getInstance().displayImage(myFcOrder.getFcPicUrl(), picView, imageOptions);
				}
				
				itemNameView = (TextView) itemView.findViewById(R.id.text_item_name);
				itemNameView.setText(myFcOrder.getVenueName());
				
				priceView = (TextView) itemView.findViewById(R.id.text_price);
				// Empty prices and counts become 0, so such a line adds nothing to the total. A
				// non-numeric string makes parseFloat or parseInt throw.
				if(!TextUtils.isEmpty(myFcOrder.getUnitPrice())) {
					price = Float.parseFloat(myFcOrder.getUnitPrice());
				} else {
					price = 0;
				}
				
				if(!TextUtils.isEmpty(myFcOrder.getBuyCount())) {
					count = Integer.parseInt(myFcOrder.getBuyCount());
				} else {
					count = 0;
				}
				// The total is the exact sum of count × price. For example, 2 × 15.5 + 1 × 30 = 61.0.
				// It always prints with a decimal part.
				total = total.add(new BigDecimal(Float.toString(price)).multiply(BigDecimal.valueOf(count)));
				// The row price prints from the float value, so 15.5 shows as ￥15.5 and 30 as
				// ￥30.0.
				priceView.setText("￥" + price);

				numView = (TextView) itemView.findViewById(R.id.text_num);
				numView.setText("x" + count);
				
				//如果是最后一子项，不显示分隔线
				if(i != (itemCount - 1)) {
					View line = new View(context);
					line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(context, 1.0F)));
					itemContainer.addView(line);
				}
				
				//第一项：绑定 创建时间
				if(i == 0) {
					dateView.setText(myFcOrder.getCreateTime());
					
					//单号 创建时间
					orderNumView.setText("单号  " + myFcOrder.getOrderNum());
					createTimeView.setText("下单时间  " + myFcOrder.getCreateTime());
				}
			}
			
			// This is the number of order lines, not the sum of buy counts: lines bought 2 and 1
			// times show 2.
			countView.setText("数量  " + itemCount);
			// toPlainString never uses exponent notation, so a large total still prints as plain
			// digits.
			amountView.setText("金额  ￥" + total.toPlainString());
		}
	}
	
	@Override
	protected void onDestroy() {
		if(payReceiver != null) {
			context.unregisterReceiver(payReceiver);
		}
		
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Any result other than RESULT_OK closes this screen, except backing out of the pay mode
		// picker, which keeps the current pay mode.
		if(Activity.RESULT_OK != resultCode) {
			if (105 != requestCode) {
				finish();
			}
			return;
		}
		
		// 103 returns from the LoginActivity that onResume opens; the screen closes if no user was
		// stored.
		if(103 == requestCode) {
			List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
			if(list == null || list.size() == 0) {
				finish();
				return;
			}
		} else if(104 == requestCode) {
			// Request 104 also needs a phone number on the first stored user; without one the
			// screen closes.
			List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
			if(list == null || list.size() == 0) {
				finish();
				return;
			}
			
			User user = list.get(0);
			if(user == null || TextUtils.isEmpty(user.getPhoneNumber())) {
				finish();
				return;
			}
		} else if(105 == requestCode) {		//选择了支付方式
			// Pay type 0 is WeChat, and it is also the default when the extra is missing. 1 is
			// Alipay, and any other value is balance. onClick picks the payment path by the same
			// values.
			payType = data.getIntExtra("type", 0);
			// The label and left icon are set from the same payType that the next pay click will
			// branch on.
			if(payType == 0) {
				payModeView.setText(R.string.hint_pay_wxpay);
				payModeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_wxpay, 0, 0, 0);
			} else if(payType == 1) {
				payModeView.setText(R.string.hint_pay_alipay);
				payModeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_alipay, 0, 0, 0);
			} else {
				payModeView.setText(R.string.hint_pay_balance);
				payModeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_balance, 0, 0, 0);
			}
		}
	}
	
	/**
	 * 按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.back_button:
				finish();
				break;
			case R.id.layout_pay_mode:		//修改支付方式
				// The current payType goes out as the "type" extra and comes back the same way
				// under request code 105.
				Intent intent = new Intent(OrderDetailActivity.this, PayModeActivity.class);
				intent.putExtra("type", payType);
				startActivityForResult(intent, 105);
				break;
			// Each branch starts its own asynchronous path. The balance branch checks requesting
			// here, and the Alipay branch checks it inside submitOrder.
			case R.id.btn_pay:	//付款
				if(payType == 0) {	//微信
					if(order != null) {
						new OrderSubmitTask(OrderDetailActivity.this).execute("");
					}
				} else if(payType == 1) {	//支付宝
					submitOrder();
				} else {		//余额支付
					if(!requesting) {
						new OrderBalancePayTask(OrderDetailActivity.this).execute("");
					}
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * 检查支付宝并向服务器提交订单
	 */
	private void submitOrder() {
		//订单为空或检查未通过时不提交
		if(order == null || !AlipayHelper.checkAlipayOrShowDialog(OrderDetailActivity.this)) {
			return;
		}
		
		List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if(list == null || list.size() == 0) {
			return;
		}
		
		if(!requesting) {
			User user = list.get(0);
			List<MyFcOrder> orderList = order.getOrderList();
			if(orderList == null || orderList.size() == 0) {
				return;
			}
			
			// Set before the dialog shows and the pay call starts, so a second tap during this
			// payment returns without sending another request.
			requesting = true;
			// The loading dialog is built once and reused on later attempts; it cannot be
			// dismissed with the back key or an outside tap.
			if(progressDialog == null) {
				progressDialog = LoadingDialogs.createLoadingDialog(context, context.getResources().getText(R.string.handling_pay).toString());
				progressDialog.setCancelable(false);
			}
			progressDialog.show();
			
			// Only the first order line is paid, as its unit price times its count. For example, a
			// unit price of "15.50" and a count of "2" give 15.50 × 2 = 31.00, which keeps the
			// price's two decimals.
			MyFcOrder myFcOrder = orderList.get(0);
			BigDecimal unitPrice = new BigDecimal(myFcOrder.getUnitPrice().trim());
			int count = Integer.parseInt(myFcOrder.getBuyCount());
			
			com.google.gson.JsonObject params = new com.google.gson.JsonObject();
			params.addProperty("userId", user.getUserId());
			params.addProperty("number", myFcOrder.getBuyCount());
			params.addProperty("amount", unitPrice.multiply(BigDecimal.valueOf(count)));
			params.addProperty("payment", "2");
			params.addProperty("goodsName", myFcOrder.getFcName());
			params.addProperty("des", myFcOrder.getDescription());
			params.addProperty("productType", myFcOrder.getProductType());
			params.addProperty("businessId", myFcOrder.getFcId());

			PayManager manager = new PayManager();
			// PayManager gets the JSON parameters and reports back through PayResultCallback,
			// which is built with this activity.
			manager.pay(params, OrderDetailActivity.this, new PayResultCallback(OrderDetailActivity.this));
		}
	}
	
	/**
	 * Copies the prepay fields from payVo into a WeChat PayReq with the fixed package value, takes
	 * the signature as delivered in payVo rather than computing it here, and sends the request. If
	 * sendReq returns false, the server error toast is shown, and the result is logged either way.
	 */
	final void startWeixinPay(PayVo payVo) {
		PayReq req = new PayReq();
		req.appId = payVo.getAppid();
		req.partnerId = payVo.getMch_id();
		req.prepayId = payVo.getPrepay_id();
		req.packageValue = "Sign=WXPay";
		req.nonceStr = payVo.getNonce_str();
		req.timeStamp = payVo.getTimeStamp();
		
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		signParams.add(new BasicNameValuePair("appid", req.appId));
		signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
		signParams.add(new BasicNameValuePair("package", req.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
		
		req.sign = payVo.getSign();
		boolean wxPay = wxApi.sendReq(req);
		if(!wxPay) {
			CommonUtils.showToast(context, getResources().getString(R.string.hint_server_error));
		}
		
		TimeUtil.logDebug("OrderDetailActivity", "wxPay:" + wxPay);
	}
	
	/**
	 * Activity重新启动
	 */
	@Override
	protected void onResume() {
		// Checked on every resume: an empty user table opens LoginActivity under request code 103,
		// which onActivityResult handles.
		List<User> list = MyApplication.getDaoSession(context).getUserDao().loadAll();
		if(list == null || list.size() == 0) {
			startActivityForResult(new Intent(OrderDetailActivity.this, LoginActivity.class), 103);
		} else {
			User user = list.get(0);
		}
		MobclickAgent.onPageStart(OrderDetailActivity.this.getLocalClassName());
		MobclickAgent.onResume(OrderDetailActivity.this);
		
		super.onResume();
	}
	
	/**
	 * 屏幕停留时间end
	 */
	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(OrderDetailActivity.this.getLocalClassName());
		MobclickAgent.onPause(OrderDetailActivity.this);
		
		super.onPause();
	}
	
}

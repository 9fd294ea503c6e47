/*
 * Drives the user's orders from the list into the detail screen and through each way to pay.
 * openUnpaid waits until the first tab holds the expected number of unpaid orders, taps a row and
 * builds the detail from the started intent. choosePayMode answers the pay-mode picker with a
 * "type" extra: 2 gives the balance label and 1 the Alipay label. The payment outcomes are read
 * from toasts.
 */
package com.zenbetra.member.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.Host;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;
import com.zenbetra.member.wxapi.WXPayEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** My orders: the unpaid tab, an order's detail and its payment by balance, WeChat or Alipay. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class OrdersTest {
	@Rule
	public final StandInRule server = new StandInRule();

	/** Opens the unpaid order at the position from the orders screen, as a tap on its row does. */
	private static OrderDetailActivity openUnpaid(int position, int unpaidCount) throws Exception {
		final MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		MyHub.idleUntil(() -> orders.firstFragment.orders != null && orders.firstFragment.orders.size() == unpaidCount);
		ListView list = (ListView) orders.firstFragment.getView().findViewById(R.id.ptr_listview);
		// The position is passed as both the position and the id, together with the adapter's own
		// row view.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
	}

	private static void choosePayMode(OrderDetailActivity detail, int type) {
		detail.findViewById(R.id.layout_pay_mode).performClick();
		// Instead of building the picker, the test answers its started intent with RESULT_OK, and
		// the detail reads the type from the extra.
		shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("type", type));
	}

	@Test
	public void balancePaymentBeyondTheBalanceIsRefusedAndWithinItPaysTheOrder() throws Exception {
		MyHub.login("u1001", "跑步的小王", "13800000001");
		// A short balance: the seeded one pays every order.
		server.server().table("users").get(0).getAsJsonObject().addProperty("balance", "200.00");
		// Order 0 costs 299.0, which is more than the 200.00 balance, so paying it by balance is
		// refused.
		OrderDetailActivity detail = openUnpaid(0, 2);
		assertEquals("等待买家付款", ((TextView) detail.findViewById(R.id.text_status)).getText().toString());
		assertEquals("金额  ￥299.0", ((TextView) detail.findViewById(R.id.text_amount)).getText().toString());
		choosePayMode(detail, 2);
		assertEquals("余额支付", ((TextView) detail.findViewById(R.id.text_pay_mode)).getText().toString());
		detail.findViewById(R.id.btn_pay).performClick();
		MyHub.idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

		// The refused order stays unpaid, so the list still holds two orders. Order 1 fits within
		// the balance.
		detail = openUnpaid(1, 2);
		choosePayMode(detail, 2);
		detail.findViewById(R.id.btn_pay).performClick();
		MyHub.idleUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));

		final MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		// After the payment the second tab holds two orders, and the first keeps only the order
		// that was refused.
		MyHub.idleUntil(() -> orders.secondFragment.orders != null && orders.secondFragment.orders.size() == 2);
		assertEquals(1, orders.firstFragment.orders.size());
		assertEquals("月卡", orders.firstFragment.orders.get(0).getOrderList().get(0).getFcName());
	}

	@Test
	public void turningTheScreenKeepsEachTabsEmptyHint() throws Exception {
		MyHub.login("u1001", "跑步的小王", "13800000001");
		ActivityController<MyOrderActivity> orders = Robolectric.buildActivity(MyOrderActivity.class).setup();
		// recreate rebuilds the activity as a screen turn would. The empty hint must then show in
		// the new instance's view tree.
		orders.recreate();
		Host.runUntil(() -> Host.texts(orders.get().getWindow().getDecorView()).contains("暂无我的订单"));
	}

	@Test
	public void weChatAndAlipayAnswerUnpaid() throws Exception {
		MyHub.login("u1001", "跑步的小王", "13800000001");
		OrderDetailActivity detail = openUnpaid(1, 2);
		// No pay mode is chosen, so this label is the detail's default.
		assertEquals("微信支付", ((TextView) detail.findViewById(R.id.text_pay_mode)).getText().toString());
		detail.findViewById(R.id.btn_pay).performClick();
		final OrderDetailActivity wx = detail;
		// The pay tap starts the WeChat entry screen once its request returns, so the started
		// intent is awaited.
		MyHub.idleUntil(() -> shadowOf(wx).peekNextStartedActivity() != null);
		Intent answer = shadowOf(detail).getNextStartedActivity();
		assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
		// Building the entry screen from that intent delivers its answer. The failure toast
		// follows and the order stays unpaid.
		Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
		MyHub.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("等待买家付款", ((TextView) detail.findViewById(R.id.text_status)).getText().toString());

		// The reset clears the WeChat failure toast, so the later wait can only match a new one.
		ShadowToast.reset();
		// Alipay's app on the device, whose payment (the SDK's stand-in) answers unpaid.
		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.alipay.android.app";
		// Installing a package under this name lets the detail find the Alipay app on the device.
		shadowOf(detail.getPackageManager()).installPackage(alipay);
		choosePayMode(detail, 1);
		assertEquals("支付宝支付", ((TextView) detail.findViewById(R.id.text_pay_mode)).getText().toString());
		detail.findViewById(R.id.btn_pay).performClick();
		MyHub.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
	}
}

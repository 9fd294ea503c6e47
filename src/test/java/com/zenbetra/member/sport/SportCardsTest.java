/*
 * Walks the sport card screens as a user would. The intro WebView page opens the cards screen,
 * whose two fragments list the cards on sale and the user's own cards; from there the tests buy,
 * pay, upgrade, consume at a venue scan and refund. Each screen is built from the intent its
 * predecessor started, so state passes only through those intents and the server. Replies arrive
 * later on the main looper, so checks wait through idleUntil. Pay modes are chosen by returning a
 * result to the screen that asked for the pay-mode picker, and balances are read back from the
 * server's users table.
 */
package com.zenbetra.member.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.WeChatPayAnswer;
import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.PayModeActivity;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.scan.ConsumeSelActivity;
import com.zenbetra.member.scan.ScanTestSupport;
import com.zenbetra.member.wxapi.WXPayEntryActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The sport cards, from the intro page to buying, upgrading and refunding a card. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class SportCardsTest {
	@Rule
	public final StandInRule server = new StandInRule();

	/** Signs in as a seed user, as the login screen leaves it: one row in the user table. */
	private static void signIn(String userId) {
		// Only the user id is set; the other fields stay empty.
		User user = new User();
		user.setUserId(userId);
		MyApplication.getDaoSession(RuntimeEnvironment.getApplication()).getUserDao().insert(user);
	}

	/** Idles the main looper until the condition holds (AsyncTask results arrive there). */
	private static void idleUntil(Callable<Boolean> condition) throws Exception {
		// Runs up to 300 rounds of a 10 ms sleep plus a looper drain, about 3 s. The final
		// assertion fails the test if the condition still does not hold, rather than carrying on
		// with unloaded data.
		for (int i = 0; i < 300 && !condition.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.call());
	}

	/** The screen the given one started, built as the system would. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so each call reads the next start.
		// If nothing was started, it returns null and the next line fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup takes the screen through create, start and resume, as when the system opens it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The intro page, then its buy button: the cards screen with both lists loaded. */
	private static SportCardActivity cards() throws Exception {
		SportMainActivity intro = Robolectric.buildActivity(SportMainActivity.class).setup().get();
		// The intro page must load the address given by the member.server.base property followed
		// by the index path.
		assertEquals(System.getProperty("member.server.base") + "noWorries/noWorriesIndex",
				shadowOf((WebView) intro.findViewById(R.id.webView)).getLastLoadedUrl());
		intro.findViewById(R.id.buy_card_button).performClick();
		final SportCardActivity cards = next(intro, SportCardActivity.class);
		// buyFragment.cards stays null until the user's own card list has arrived.
		idleUntil(() -> cards.buyFragment.cards != null);
		return cards;
	}

	/** Taps a row of a fragment's list. */
	private static void tap(android.support.v4.app.Fragment fragment, int listId, int position) {
		ListView list = (ListView) fragment.getView().findViewById(listId);
		// The row comes from the adapter, so the click handler receives a real row view; the
		// position doubles as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Picks a pay mode as the pay-mode screen answers: 0 WeChat, 1 Alipay, 2 balance. */
	private static void payMode(Activity order, int type) {
		order.findViewById(R.id.main_layout_payMode).performClick();
		// The picker's start appears in both the for-result queue and the plain started queue.
		// Reading the plain one discards it, so the next call to next() finds the screen that
		// submitting opens, not the picker.
		Intent picker = shadowOf(order).getNextStartedActivityForResult().intent;
		shadowOf(order).getNextStartedActivity();
		assertEquals(PayModeActivity.class.getName(), picker.getComponent().getClassName());
		// receiveResult delivers the chosen mode to onActivityResult in the "type" extra.
		shadowOf(order).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("type", type));
	}

	/** My first card's detail screen. */
	private static SpordCardDetailActivity myCard() throws Exception {
		SportCardActivity cards = cards();
		// Row 0 of the own-cards list is u1001's card NC00000001, with a balance of 75 in the
		// tests below.
		tap(cards.buyFragment, R.id.main_listview_listView, 0);
		return next(cards, SpordCardDetailActivity.class);
	}

	/** The upgrade screen that my card's detail opens, its levels loaded. */
	private static SportUpgradeActivity upgradeOf(SpordCardDetailActivity detail) throws Exception {
		detail.findViewById(R.id.upgrade_button).performClick();
		final SportUpgradeActivity upgrade = next(detail, SportUpgradeActivity.class);
		// The upgrade price and level fields are read only after the levels have arrived.
		idleUntil(() -> upgrade.levels != null);
		return upgrade;
	}

	@Test
	public void introLeadsToTheCardsToBuyAndMine() throws Exception {
		signIn("u1001");
		SportCardActivity cards = cards();
		ListView toBuy = (ListView) cards.cardFragment.getView().findViewById(R.id.id_items);
		// Three cards are on sale, and u1001 owns exactly one.
		assertEquals(3, toBuy.getAdapter().getCount());
		assertEquals(1, cards.buyFragment.cards.size());
		assertEquals("NC00000001", cards.buyFragment.cards.get(0).getCardNum());
		cards.findViewById(R.id.right_button).performClick();
		RefundRecordActivity records = next(cards, RefundRecordActivity.class);
		// The records list is non-null once loaded; for u1001 it is empty.
		idleUntil(() -> records.refundRecords != null);
		assertEquals(0, records.refundRecords.size());
	}

	@Test
	public void afterTurningTheScreenTheEmptyCardListStillLeadsToTheCardsOnSale() throws Exception {
		signIn("u1001");
		ActivityController<SportCardActivity> cards = Robolectric.buildActivity(SportCardActivity.class).setup();
		// Switches to tab 1, then recreates the activity as a configuration change would. The new
		// instance must still connect the button to its pager.
		cards.get().switchTab(1);
		cards.recreate();
		// The button on the own-cards page must take the pager back to item 0, the cards on sale.
		cards.get().findViewById(R.id.main_button_button).performClick();
		assertEquals(0, ((ViewPager) cards.get().findViewById(R.id.view_pager)).getCurrentItem());
	}

	@Test
	public void aCardBoughtWithTheBalanceIsAddedToMine() throws Exception {
		signIn("u1001");
		SportCardActivity cards = cards();
		// Item 2 of the on-sale list is the trial card.
		tap(cards.cardFragment, R.id.id_items, 2);
		SpordCardDetail1Activity detail = next(cards, SpordCardDetail1Activity.class);
		detail.findViewById(R.id.detail_button).performClick();
		final SportOrderActivity order = next(detail, SportOrderActivity.class);
		// The trial card (ncAging 3) lasts three years.
		Calendar expiry = Calendar.getInstance();
		expiry.add(Calendar.YEAR, 3);
		// For a run on a given date, the expected text is the prefix followed by the same month
		// and day three years later, formatted as yyyy-MM-dd.
		String threeYearsOn = "有效期至" + new SimpleDateFormat("yyyy-MM-dd").format(expiry.getTime());
		idleUntil(() -> threeYearsOn.equals(text(order, R.id.main_textview_extra)));

		// Backing out of the pay-mode picker keeps the order.
		order.findViewById(R.id.main_layout_payMode).performClick();
		// The picker's intent is taken from the plain queue and answered with RESULT_CANCELED and
		// no data, so the order screen must cope with a null data intent.
		shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertFalse(order.isFinishing());

		// Mode 2 is the balance, shown by its label.
		payMode(order, 2);
		assertEquals("余额支付", text(order, R.id.main_textview_payMode));
		order.findViewById(R.id.main_button_submit).performClick();
		// peek leaves the intent in the queue, so next() can still take it and check its class.
		idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
		SportOkActivity ok = next(order, SportOkActivity.class);
		assertEquals("购买成功", text(ok, R.id.title_view));
		assertEquals("恭喜你成功购买无忧运动卡（体验卡）", text(ok, R.id.ok_text_view));

		ok.findViewById(R.id.right_button).performClick();
		final SportCardActivity mine = next(ok, SportCardActivity.class);
		// The list is complete once it holds a second card; the new card sits at index 1 with a
		// balance of 150.
		idleUntil(() -> mine.buyFragment.cards != null && mine.buyFragment.cards.size() == 2);
		assertEquals("150", mine.buyFragment.cards.get(1).getBalance());

		// Offered at a scan of its venue (v1); one use consumed there, its detail shows one fewer.
		final ConsumeSelActivity scan = Robolectric.buildActivity(ConsumeSelActivity.class,
				new Intent().putExtra("venueId", "v1")).setup().get();
		ExpandableListView items = (ExpandableListView) scan.findViewById(R.id.exListView);
		// row() searches only rows already laid out, so the wait lasts until the venue's items are
		// shown.
		idleUntil(() -> ScanTestSupport.row(items, "无忧运动卡（体验卡）") != null);
		ScanTestSupport.row(items, "无忧运动卡（体验卡）").findViewById(R.id.order_plus_button).performClick();
		scan.findViewById(R.id.consumeButton).performClick();
		// Any screen the scan starts is taken as the sign that the consume request has been
		// answered.
		idleUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
		// The cards screen is built afresh so both lists are loaded again after the consume.
		final SportCardActivity after = cards();
		// The use count must read 1 after the single use at the venue.
		idleUntil(() -> after.buyFragment.cards.size() == 2 && "1".equals(after.buyFragment.cards.get(1).getUseTimes()));
		tap(after.buyFragment, R.id.main_listview_listView, 1);
		assertEquals("4", text(next(after, SpordCardDetailActivity.class), R.id.nc_price_view));
	}

	@Test
	public void aPurchaseBeyondTheBalanceIsRefusedAndWeChatAnswersUnpaid() throws Exception {
		signIn("u1002");
		SportCardActivity cards = cards();
		// For u1002, on-sale item 0 costs more than the balance.
		tap(cards.cardFragment, R.id.id_items, 0);
		SpordCardDetail1Activity detail = next(cards, SpordCardDetail1Activity.class);
		detail.findViewById(R.id.detail_button).performClick();
		final SportOrderActivity order = next(detail, SportOrderActivity.class);

		payMode(order, 2);
		order.findViewById(R.id.main_button_submit).performClick();
		// The refusal is a toast, and the order starts no screen.
		idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(order).getNextStartedActivity());

		payMode(order, 0);
		order.findViewById(R.id.main_button_submit).performClick();
		idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
		// Building the WeChat pay entry screen from its intent delivers the answer, which is
		// unpaid here: a failure toast follows and nothing else starts.
		next(order, WXPayEntryActivity.class);
		idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(order).getNextStartedActivity());
	}

	@Test
	public void myCardIsUpgradedThroughAPaidWeChatPayment() throws Exception {
		signIn("u1001");
		SpordCardDetailActivity detail = myCard();
		// The card balance is 75 and the gold upgrade costs 925; the balance test below ends with
		// 75 + 925 = 1000 on the card.
		assertEquals("余额：￥75", text(detail, R.id.price_view));
		final SportUpgradeActivity upgrade = upgradeOf(detail);
		assertEquals("无忧运动卡（金卡）", text(upgrade, R.id.main_textview_levelPicker));
		assertEquals("￥925", text(upgrade, R.id.main_textview_yuanPrice));

		payMode(upgrade, 0);
		// The paid answer is switched on only around the submission and reset in finally, so a
		// failed wait cannot leave later tests with a paid answer.
		WeChatPayAnswer.paid(true);
		try {
			upgrade.findViewById(R.id.main_button_submit).performClick();
			idleUntil(() -> shadowOf(upgrade).peekNextStartedActivity() != null);
		} finally {
			WeChatPayAnswer.paid(false);
		}
		next(upgrade, WXPayEntryActivity.class);
		// Once the pay entry screen is built, the upgrade screen starts its success screen.
		idleUntil(() -> shadowOf(upgrade).peekNextStartedActivity() != null);
		SportOkActivity ok = next(upgrade, SportOkActivity.class);
		assertEquals("升级成功", text(ok, R.id.title_view));
		assertEquals("恭喜你成功升级无忧运动卡（金卡）", text(ok, R.id.ok_text_view));
	}

	@Test
	public void myCardIsUpgradedFromTheBalance() throws Exception {
		signIn("u1001");
		SpordCardDetailActivity detail = myCard();
		final SportUpgradeActivity upgrade = upgradeOf(detail);
		payMode(upgrade, 2);
		upgrade.findViewById(R.id.main_button_submit).performClick();
		idleUntil(() -> shadowOf(upgrade).peekNextStartedActivity() != null);
		assertEquals("升级成功", text(next(upgrade, SportOkActivity.class), R.id.title_view));
		// Row 0 of the server's users table holds the balance after the upgrade was paid from it.
		assertEquals("1075.00", server.server().table("users").get(0).getAsJsonObject().get("balance").getAsString());
		final SportCardActivity cards = cards();
		// The first card now has a balance of 1000, which is 75 + 925.
		idleUntil(() -> "1000".equals(cards.buyFragment.cards.get(0).getBalance()));
		assertEquals("无忧运动卡（金卡）", cards.buyFragment.cards.get(0).getNcName());
	}

	@Test
	public void aRefundIsRecordedAsProcessing() throws Exception {
		signIn("u1001");
		SpordCardDetailActivity detail = myCard();
		detail.findViewById(R.id.refund_button).performClick();
		final SportRefundActivity refund = next(detail, SportRefundActivity.class);
		assertEquals("￥75", text(refund, R.id.main_textview_totalBalance));
		refund.findViewById(R.id.main_button_submit).performClick();
		// The refund screen finishes once the request is answered, and only then has it started
		// the records screen.
		idleUntil(refund::isFinishing);
		final RefundRecordActivity records = next(refund, RefundRecordActivity.class);
		idleUntil(() -> records.refundRecords != null);
		assertEquals(1, records.refundRecords.size());
		ListView list = (ListView) records.findViewById(R.id.list_view);
		// The row is built through the adapter, as in tap, with no layout needed.
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("处理中", ((TextView) row.findViewById(R.id.id_ggrtes)).getText().toString());
		// The refunded amount is the card's whole balance of 75, as shown on the refund screen.
		assertEquals("75", ((TextView) row.findViewById(R.id.id_ihfgik)).getText().toString());
	}
}

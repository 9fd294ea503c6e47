/*
 * Follows venue v1's detail tabs to the course, coach and fitness-card screens, with the
 * StandInRule's server answering every request. Before each test, openVenue seeds the venue
 * tables, logs in u1001 and waits for the detail response. Each hop takes the intent the previous
 * screen started and builds the next activity from it. payByBalance leads an order to the pay
 * button and leaves the outcome to the caller's toast check. The two card tests differ only in
 * user and card position.
 */
package com.zenbetra.member.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The courses, coaches and fitness cards of a venue, reached from its detail page's tabs. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class CourseCoachCardTest {
	@Rule
	public final StandInRule server = new StandInRule();

	/**
	 * A new detail screen is built before each test, so no tab state leaks between tests.
	 */
	private VenueDetailActivity detail;

	@Before
	public void openVenue() throws Exception {
		VenueData.storeVenues();
		VenueData.logIn("u1001");
		// The venue is loaded from the DAO and passed as "vo", the extra the detail screen is
		// opened with.
		Intent intent = new Intent().putExtra("vo", VenueData.session().getVenueDao().load("v1"));
		detail = Robolectric.buildActivity(VenueDetailActivity.class, intent).setup().get();
		// The tab lists are filled from detailsResponse, so no row can be tapped before it
		// arrives.
		VenueData.waitFor(() -> detail.detailsResponse != null);
	}

	/** Taps a row of a list and opens the screen it starts. */
	private static <T extends Activity> T tapRow(Activity from, int listId, int position, Class<T> screen) {
		((AbsListView) from.findViewById(listId)).performItemClick(null, position, position);
		// The started intent is used as is, so the new screen gets the row's extras.
		return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void courseDetailShowsTheCourseAndItsTrainers() throws Exception {
		final CourseDetailActivity course = tapRow(detail, R.id.courseList, 0, CourseDetailActivity.class);
		VenueData.waitFor(() -> course.courseDetails != null);
		assertEquals("流瑜伽", text(course, R.id.course_name_view));
		assertEquals("￥60", text(course, R.id.current_price_view));
		assertEquals(Arrays.asList("李教练"), VenueData.rows((AbsListView) course.findViewById(R.id.grid_view), R.id.name));
		// the course tab, once chosen, shows the selected course icon (course1), not a coach icon
		course.courseTab.performClick();
		// Constant states are compared because each getDrawable call gives a new Drawable
		// instance, while drawables from the same resource share a state.
		assertEquals(course.getDrawable(2130837566).getConstantState(),
				course.courseTab.getCompoundDrawables()[0].getConstantState());
	}

	@Test
	public void coachDetailListsItsCoursesAndReservesThroughTheWeekCalendar() throws Exception {
		detail.findViewById(R.id.tab_third_text).performClick();
		// The tab switch posts work to the main looper; idling runs it so the coach list is
		// current before the tap.
		shadowOf(Looper.getMainLooper()).idle();
		final CoachDetailActivity coach = tapRow(detail, R.id.listView, 0, CoachDetailActivity.class);
		VenueData.waitFor(() -> coach.detailsResponse != null);
		assertEquals("李教练", text(coach, R.id.common_item_name));
		assertEquals(Arrays.asList("流瑜伽"), VenueData.rows((AbsListView) coach.findViewById(R.id.listView), R.id.nameView));

		coach.findViewById(R.id.coach_reserve).performClick();
		CoachReserveActivity reserve = Robolectric.buildActivity(CoachReserveActivity.class,
				shadowOf(coach).getNextStartedActivity()).setup().get();
		ViewGroup week = (ViewGroup) reserve.findViewById(R.id.week_layout);
		// Seven day buttons in the week strip and seven entries in the days panel: one per day of
		// the shown week.
		assertEquals(7, week.getChildCount());
		assertEquals(7, ((AbsListView) reserve.findViewById(R.id.days_panel)).getAdapter().getCount());
		// Taps the second day of the week, which opens the confirmation screen.
		week.getChildAt(1).findViewById(R.id.week_day_button).performClick();
		CoachReserveOkActivity ok = Robolectric.buildActivity(CoachReserveOkActivity.class,
				shadowOf(reserve).getNextStartedActivity()).setup().get();
		// For that day the confirmation shows "未发布" rather than a date.
		assertEquals("未发布", text(ok, R.id.reserve_date_text));
	}

	/** Opens the card's detail and order screens, picks balance payment and pays. */
	private FitnessOrderActivity payByBalance(int cardPosition) throws Exception {
		final FitnessDetailActivity card = tapRow(detail, R.id.list, cardPosition, FitnessDetailActivity.class);
		VenueData.waitFor(() -> card.detailsResponse != null);
		card.findViewById(R.id.fitness_order_button).performClick();
		final FitnessOrderActivity order = Robolectric.buildActivity(FitnessOrderActivity.class,
				shadowOf(card).getNextStartedActivity()).setup().get();
		// backing out of the pay mode picker keeps the order screen
		order.findViewById(R.id.pay_mode_container).performClick();
		// A cancelled pick with no data must leave the order screen open, as the next line checks.
		shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertFalse(order.isFinishing());
		order.findViewById(R.id.pay_mode_container).performClick();
		// Extra "type" 1 selects balance payment, which the label then shows as "余额支付".
		shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("type", 1));
		assertEquals("余额支付", text(order, R.id.pay_mode_mode));
		// Earlier toasts are cleared, so the wait below ends only on the payment reply's toast.
		ShadowToast.reset();
		order.findViewById(R.id.pay_now_btn).performClick();
		VenueData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return order;
	}

	@Test
	public void cardOrderIsPaidFromTheBalance() throws Exception {
		// Card 1 is within u1001's balance.
		payByBalance(1);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cardOrderBeyondTheBalanceIsRefused() throws Exception {
		// Removes u1001, stored by openVenue, so that u1002 is the only signed-in user; card 0 is
		// then more than that user's balance.
		VenueData.session().getUserDao().deleteAll();
		VenueData.logIn("u1002");
		payByBalance(0);
		assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
	}
}

/*
 * Checks venue v1's detail page as the venue list opens it. openFirstVenue taps the list, builds
 * the detail screen from the started intent and keeps its controller, so a test can recreate the
 * screen. The tests then check the details shown, the card footer and card list, the picture page,
 * switching "collect" on and off with and without a user, and adding a comment. The server behind
 * the StandInRule answers each request, and the local tables come from VenueData.storeVenues.
 */
package com.zenbetra.member.venue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.Host;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;
import com.zenbetra.member.user.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** A venue's detail page as the list opens it: details, collect and comments. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class VenueDetailTest {
	@Rule
	public final StandInRule server = new StandInRule();

	/**
	 * The list screen that opened the detail page, kept so its started intent stays at hand.
	 */
	private VenueActivity list;
	/**
	 * The controller is kept rather than only the activity, so a test can recreate the screen.
	 */
	private ActivityController<VenueDetailActivity> detailScreen;

	@Before
	public void storeVenues() {
		VenueData.storeVenues();
	}

	/** Taps the first venue of the list (徐家汇健身中心) and waits for its details. */
	private VenueDetailActivity openFirstVenue() throws Exception {
		list = Robolectric.buildActivity(VenueActivity.class).setup().get();
		ListView rows = (ListView) list.findViewById(R.id.listview);
		// Position 1 is the tap that reaches the first venue here, as the method's doc says.
		rows.performItemClick(null, 1, 1);
		Intent intent = shadowOf(list).getNextStartedActivity();
		detailScreen = Robolectric.buildActivity(VenueDetailActivity.class, intent).setup();
		final VenueDetailActivity detail = detailScreen.get();
		// Each check reads fields filled from detailsResponse, so the method returns only once it
		// has arrived.
		VenueData.waitFor(() -> detail.detailsResponse != null);
		return detail;
	}

	@Test
	public void turningTheScreenKeepsTheTabsVenueEmptyTexts() throws Exception {
		openFirstVenue();
		// Recreating simulates a configuration change; the empty texts of the card and course tabs
		// must survive it.
		detailScreen.recreate();
		List<String> texts = Host.texts(detailScreen.get().getWindow().getDecorView());
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("该场馆没有健身卡", "该场馆没有课程")));
	}

	@Test
	public void detailShowsTheServersVenueWithPicturesCommentsAndCards() throws Exception {
		VenueDetailActivity detail = openFirstVenue();
		assertEquals("徐家汇健身中心", ((TextView) detail.findViewById(R.id.venue_name)).getText().toString());
		assertEquals("营业时间：06:00-23:00", ((TextView) detail.findViewById(R.id.venue_hours)).getText().toString());
		// A rating of 4 is checked with a 0.01 margin for float error.
		assertEquals(4f, ((RatingBar) detail.findViewById(R.id.venue_rating_bar)).getRating(), 0.01);
		// The server gives two pictures and two comments for this venue.
		assertEquals("2", ((TextView) detail.findViewById(R.id.picture_count)).getText().toString());
		assertEquals("网友点评(2)", ((TextView) detail.findViewById(R.id.venue_info)).getText().toString());
		assertEquals(Arrays.asList("月卡", "单次卡", "季卡"), VenueData.rows((ListView) detail.findViewById(R.id.list), R.id.fitness_name));
		// Three cards: 查看更多健身卡 opens the venue's card list.
		TextView more = (TextView) detail.findViewById(R.id.more);
		// With three cards the footer link shows.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.footer).getVisibility());
		assertEquals("查看更多健身卡", more.getText().toString());
		more.performClick();
		FitnessCardActivity cards = Robolectric.buildActivity(FitnessCardActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		ListView cardList = (ListView) cards.findViewById(R.id.list);
		// The card screen loads its list in the background, so the test waits for all three rows.
		VenueData.waitFor(() -> cardList.getAdapter().getCount() == 3);

		detail.findViewById(R.id.venue_image_layout).performClick();
		Intent images = shadowOf(detail).getNextStartedActivity();
		assertEquals(VenueImageActivity.class.getName(), images.getComponent().getClassName());
		// The picture page gets the venue's two image URLs as a string list.
		assertEquals(2, images.getStringArrayListExtra("images").size());
	}

	@Test
	public void collectTogglesForTheLoggedInUserAndAsksForLoginOtherwise() throws Exception {
		VenueDetailActivity detail = openFirstVenue();
		// With no user stored yet, collect opens the login screen instead.
		detail.findViewById(R.id.right_button).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		// Logging in after the screen opened still works, so the user is looked up at the time of
		// the tap.
		VenueData.logIn("u1003");
		final ImageView collect = (ImageView) detail.findViewById(R.id.right_button);
		collect.performClick();
		// Both states are told apart by the drawable's resource id: collecton after one tap,
		// collect after the next.
		VenueData.waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.collecton);
		assertEquals(R.drawable.collecton, shadowOf(collect.getDrawable()).getCreatedFromResId());
		collect.performClick();
		VenueData.waitFor(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.collect);
		assertEquals(R.drawable.collect, shadowOf(collect.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void addedCommentIsShownFirstAndCounted() throws Exception {
		// The user has to exist before the page opens for adding a comment to work.
		VenueData.logIn("u1001");
		VenueDetailActivity detail = openFirstVenue();
		detail.findViewById(R.id.venue_comment).performClick();
		Intent toComments = shadowOf(detail).getNextStartedActivity();
		final CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, toComments).setup().get();
		final ListView rows = (ListView) comments.findViewById(R.id.common_listview);
		// Comments arrive in the background; the test waits until both rows are there.
		VenueData.waitFor(() -> VenueData.rows(rows, R.id.text_text).size() == 2);
		assertEquals(Arrays.asList("晚上人有点多。", "器械很新，教练专业。"), VenueData.rows(rows, R.id.text_text));

		comments.findViewById(R.id.right_func_button).performClick();
		Intent toAdd = shadowOf(comments).getNextStartedActivity();
		final AddCommentActivity add = Robolectric.buildActivity(AddCommentActivity.class, toAdd).setup().get();
		((EditText) add.findViewById(R.id.venue_new_comment)).setText("泳池很干净");
		((RatingBar) add.findViewById(R.id.venue_new_ratingbar1)).setRating(4.5f);
		// Submits the comment; the screen finishes once the server accepts it.
		add.findViewById(R.id.common_right_button).performClick();
		VenueData.waitFor(() -> add.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		// The result is handed to the comment list explicitly, as it would be on return.
		shadowOf(comments).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
		assertEquals("泳池很干净", VenueData.rows(rows, R.id.text_text).get(0));

		// A new detail screen from the same intent fetches the details again, so the count
		// reflects the added comment.
		final VenueDetailActivity again = Robolectric.buildActivity(VenueDetailActivity.class, detail.getIntent()).setup().get();
		final TextView count = (TextView) again.findViewById(R.id.venue_info);
		VenueData.waitFor(() -> "网友点评(3)".equals(count.getText().toString()));
		assertEquals("网友点评(3)", count.getText().toString());
	}
}

/*
 * Signs in u1003, who has not yet chosen interests, and stores three interests as the data sync
 * would leave them. It picks the first and third in the grid and submits. The server's user must
 * then record the choice, in the order picked. The profile reached from MyActivity must list both
 * interests and pass them to a newly opened chooser.
 */
package com.zenbetra.member.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.Interest;
import com.zenbetra.member.dao.InterestDao;
import com.zenbetra.member.my.MyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Choosing interests after the first login, from the interests the data sync stored; the profile shows them. */
@RunWith(AppTestRunner.class)
public class InterestActivityTest extends UserScreenTest {

	@Test
	public void chosenInterestsAreSubmitted() throws Exception {
		signIn("u1003", "13800000003");
		InterestDao dao = MyApplication.getDaoSession(RuntimeEnvironment.getApplication()).getInterestDao();
		// Each row gives interestDataId, code and value, in that order.
		String[][] rows = { { "i1", "01", "跑步" }, { "i2", "02", "游泳" }, { "i3", "03", "瑜伽" } };
		for (String[] row : rows) {
			Interest interest = new Interest();
			interest.setInterestDataId(row[0]);
			interest.setCode(row[1]);
			interest.setValue(row[2]);
			dao.insert(interest);
		}
		InterestActivity activity = Robolectric.buildActivity(InterestActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.gridView);
		// The view passed is null, so the item listener must choose by position alone: positions 0
		// and 2 are the first and third interests.
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 2, 2);
		activity.findViewById(R.id.topbar_right_button).performClick();
		waitFor(activity::isFinishing);
		assertEquals("设置兴趣爱好成功！", ShadowToast.getTextOfLatestToast());
		// The server user is found by phone and the password abc123.
		assertEquals("true", serverUser("13800000003", "abc123").get("isChooseInterest").getAsString());
		// Index 1 holds the second pick, which shows the server kept the order of choice.
		assertEquals("瑜伽", serverUser("13800000003", "abc123").getAsJsonArray("tInterestResponse")
				.get(1).getAsJsonObject().get("interestName").getAsString());

		// The profile (我的 → avatar) lists them and its chooser pre-selects them.
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		// personalInfo must be loaded before the avatar click, which opens the profile with it.
		waitFor(() -> my.personalInfo != null);
		my.findViewById(R.id.my_user_portrait).performClick();
		UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
		// The names are joined with " / " in grid order.
		assertEquals("跑步 / 瑜伽", ((TextView) profile.findViewById(R.id.main_interest_text)).getText().toString());
		profile.findViewById(R.id.user_main_interest_layout).performClick();
		InterestActivity chooser = Robolectric.buildActivity(InterestActivity.class,
				shadowOf(profile).getNextStartedActivityForResult().intent).setup().get();
		// The chooser opened from the profile starts with both interests already selected.
		assertEquals(2, chooser.selectedInterests.size());
	}
}

package com.zenbetra.member.user;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.Interest;
import com.zenbetra.member.dao.InterestDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Choosing interests after the first login, from the interests the data sync stored. */
@RunWith(AppTestRunner.class)
public class InterestActivityTest extends UserScreenTest {

	@Test
	public void chosenInterestsAreSubmitted() throws Exception {
		signIn("u1003", "13800000003");
		InterestDao dao = MyApplication.getDaoSession(RuntimeEnvironment.getApplication()).getInterestDao();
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
		grid.performItemClick(null, 0, 0);
		grid.performItemClick(null, 2, 2);
		activity.findViewById(R.id.topbar_right_button).performClick();
		waitFor(activity::isFinishing);
		assertEquals("设置兴趣爱好成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("true", serverUser("13800000003", "abc123").get("isChooseInterest").getAsString());
		assertEquals("瑜伽", serverUser("13800000003", "abc123").getAsJsonArray("tInterestResponse")
				.get(1).getAsJsonObject().get("interestName").getAsString());
	}
}

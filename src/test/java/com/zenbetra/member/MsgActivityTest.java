/*
 * Seeds two unread messages (status 1), one dated now and one seven months back, opens MsgActivity
 * and checks both the rendered texts and the rows left in the DAO, so the screen's effect on
 * storage is tested along with what it shows.
 */
package com.zenbetra.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenbetra.member.dao.Msg;
import com.zenbetra.member.dao.MsgDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The message list that the home screen's message button opens. */
@RunWith(AppTestRunner.class)
public class MsgActivityTest {
	@Test
	public void listsRecentMessagesMarksThemReadAndDropsOldOnes() {
		MsgDao dao = MyApplication.getDaoSession(RuntimeEnvironment.getApplication()).getMsgDao();
		Calendar old = Calendar.getInstance();
		// Seven months back lies past the age the screen keeps: the assertions below show that row
		// is neither shown nor left stored.
		old.add(Calendar.MONTH, -7);
		dao.insert(new Msg(null, "预约提醒", "流瑜伽明晚七点开始。", new Date(), 1));
		dao.insert(new Msg(null, "旧通知", "去年的活动。", old.getTime(), 1));

		MsgActivity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();

		List<String> texts = Host.texts(activity.getWindow().getDecorView());
		assertTrue(texts.contains("预约提醒"));
		assertTrue(texts.contains("流瑜伽明晚七点开始。"));
		assertFalse(texts.contains("旧通知"));
		List<Msg> left = dao.loadAll();
		assertEquals(1, left.size());
		// Status goes from 1 on insert to 0 once listed, which is how a message is marked read.
		assertEquals(Integer.valueOf(0), left.get(0).getStatus());
	}
}

/*
 * Walks the settings screen opened from the "my" tab in one test. The about screen shows the app
 * version, the version check prompts with the newer version, and the last tap logs out. The logout
 * checks that the label switches and that the user table login filled is empty.
 */
package com.zenbetra.member.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings from the "my" tab: about, the version check with its update prompt, logout. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class SettingActivityTest {
	@Rule
	public final StandInRule server = new StandInRule();

	@Test
	public void aboutVersionCheckAndLogout() throws Exception {
		MyHub.login("u1001", "跑步的小王", "13800000001");
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		my.findViewById(R.id.my_setting_layout).performClick();
		Intent intent = shadowOf(my).getNextStartedActivity();
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
		TextView settingText = (TextView) activity.findViewById(R.id.setting_text);
		// With a stored user the setting row offers logout.
		assertEquals("退出登录", settingText.getText().toString());

		activity.findViewById(R.id.about_layout).performClick();
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(activity).getNextStartedActivity())
				.setup().get();
		// The about screen shows the installed version, 1.0, one below the 1.1 the check finds.
		assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());

		// The stand-in's newest version is 1.1: the updater prompts for it.
		activity.findViewById(R.id.version_layout).performClick();
		// The version check answers through the main looper, so the dialog is awaited instead of
		// read at once.
		MyHub.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本 V1.1", shadowOf(prompt).getTitle().toString());

		activity.findViewById(R.id.setting_layout).performClick();
		// Logout switches the same label back to the login text.
		assertEquals("登录", settingText.getText().toString());
		// The stored user row is removed, leaving the DAO with no users.
		assertEquals(0, MyApplication.getDaoSession(RuntimeEnvironment.getApplication()).getUserDao().loadAll().size());
	}
}

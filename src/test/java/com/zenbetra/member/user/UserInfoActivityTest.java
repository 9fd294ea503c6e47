/*
 * Checks the profile screen with a signed-in user. openProfile stores user u1001 and passes a
 * PersonalInfoResponse in the "vo" extra. The first test edits the nickname through
 * UserEditActivity and hands the result back by hand, picks a sex in a dialog and saves. It then
 * logs in again through serverUser to read what the server kept. The second test feeds a gallery
 * URI and a 150×150 bitmap through the pick result (request 2) and the crop result (request 3),
 * then reads the uploaded avatar from its URL.
 */
package com.zenbetra.member.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.fenveto.util.HttpUtil;
import com.google.gson.JsonObject;
import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.R;
import com.zenbetra.member.msg.PersonalInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** The profile: editing fields and saving them, and the avatar from the gallery. */
@RunWith(AppTestRunner.class)
public class UserInfoActivityTest extends UserScreenTest {

	private UserInfoActivity openProfile() {
		signIn("u1001", "13800000001");
		PersonalInfoResponse vo = new PersonalInfoResponse();
		vo.setNickName("跑步的小王");
		// The screen shows the nickname from this extra until it is edited.
		return Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("vo", vo)).setup().get();
	}

	@Test
	public void editedNicknameAndSexAreSaved() throws Exception {
		UserInfoActivity activity = openProfile();
		activity.findViewById(R.id.user_main_nick_layout).performClick();
		// The recorded intent is used twice: to build the editor, and to match its result back to
		// this request.
		ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
		UserEditActivity editor = Robolectric.buildActivity(UserEditActivity.class, edit.intent).setup().get();
		type(editor.findViewById(R.id.valueInput), "晨跑者");
		editor.findViewById(R.id.topbar_right_button).performClick();
		// Separately built activities do not pass results to each other here, so the editor's
		// result intent is delivered to the profile explicitly.
		shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
		assertEquals("晨跑者", ((TextView) activity.findViewById(R.id.user_main_nick_text)).getText().toString());

		activity.findViewById(R.id.user_main_sex_layout).performClick();
		// Dialog item 1 is the choice that the server later reports as "女".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		activity.findViewById(R.id.user_title_save).performClick();
		waitFor(activity::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		// A fresh login reply carries the server's user record, so the saved fields are checked on
		// the server side rather than in the UI.
		JsonObject user = serverUser("13800000001", "123456");
		assertEquals("晨跑者", user.get("nickName").getAsString());
		assertEquals("女", user.get("sex").getAsString());
	}

	@Test
	public void avatarFromTheGalleryIsCroppedAndUploaded() throws Exception {
		UserInfoActivity activity = openProfile();
		activity.findViewById(R.id.user_main_avatar).performClick();
		// Item 0 of the avatar dialog starts the gallery pick, which the request code 2 below
		// confirms.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(2, pick.requestCode);
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(3, crop.requestCode);
		Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		// The crop result carries the bitmap under the "data" extra.
		shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		// Waiting for both a URL and a cleared avatarLocked means the upload has finished, not
		// just started.
		waitFor(() -> activity.personalInfo.getHeadImgUrl() != null && !activity.avatarLocked);
		String url = activity.personalInfo.getHeadImgUrl();
		assertTrue(url, url.startsWith(HttpUtil.getBaseUrl() + "oss/"));
		try (InputStream in = new URL(url).openStream()) {
			// read() returns -1 on an empty stream, so this needs the served file to hold at least
			// one byte.
			assertTrue(in.read() >= 0);
		}
	}
}

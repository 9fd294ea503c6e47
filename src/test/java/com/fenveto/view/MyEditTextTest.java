/*
 * Works MyEditText through its inner EditText and clear button. With focus and text, the clear
 * button shows; a click empties the field and hides it. setPwdVisible(false) sets the hidden
 * password type, and each togglePasswordVisible switches between HIDDEN and SHOWN.
 */
package com.fenveto.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class MyEditTextTest {
	/**
	 * Both constants combine class and variation, so the assertions compare the exact value
	 * returned by getInputType.
	 */
	static final int HIDDEN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
	static final int SHOWN = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;

	@Test
	public void clearButtonEmptiesFieldAndToggleSwitchesPasswordVisibility() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyEditText field = new MyEditText(activity);
		activity.setContentView(field);
		EditText edit = (EditText) field.findViewById(R.id.edit_edit_text);
		View clear = field.findViewById(R.id.edit_clear_button);

		// Focus and text are both in place before the first visibility check.
		edit.requestFocus();
		edit.setText("abc123");
		assertEquals(View.VISIBLE, clear.getVisibility());
		clear.performClick();
		assertEquals("", field.getText());
		assertEquals(View.GONE, clear.getVisibility());

		field.setPwdVisible(false);
		assertEquals(HIDDEN, edit.getInputType());
		field.togglePasswordVisible();
		assertEquals(SHOWN, edit.getInputType());
		field.togglePasswordVisible();
		assertEquals(HIDDEN, edit.getInputType());
	}
}

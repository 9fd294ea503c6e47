/*
 * Checks that an integer id written directly in code still maps to the resource entry it names,
 * and that a layout inflates with its string resolved.
 */
package com.zenbetra.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The app's own resources as the build makes them: raw numbers in the code keep their names. */
@RunWith(AppTestRunner.class)
public class ResourcesTest {
	@Test
	public void rawNumberResolvesToItsTableNameAndLayoutInflates() {
		Context context = RuntimeEnvironment.getApplication();
		// Only the suffix is compared because getResourceName puts the package name in front of
		// type/entry.
		assertTrue(context.getResources().getResourceName(2131362064).endsWith("string/submit_error"));

		View view = LayoutInflater.from(context).inflate(R.layout.activity_start1, null);
		// The first child of the start layout must be the title TextView; reordering that layout
		// breaks this cast.
		TextView title = (TextView) ((ViewGroup) view).getChildAt(0);
		assertEquals(context.getString(R.string.app_name), title.getText().toString());
	}
}

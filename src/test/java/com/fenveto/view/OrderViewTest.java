/*
 * Checks OrderView's stepper: the value stays inside setRange's bounds, each button is disabled at
 * its end, typed text is clamped and written back, and the listener hears every change.
 */
package com.fenveto.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class OrderViewTest {
	@Test
	public void stepperKeepsValueInRangeAndTellsListener() {
		OrderView view = new OrderView(RuntimeEnvironment.getApplication());
		View minus = view.findViewById(R.id.order_minus_button);
		View plus = view.findViewById(R.id.order_plus_button);
		EditText number = (EditText) view.findViewById(2131165206);
		// A single plus already reaches the maximum of 2, so the value starts at 1. The trace is
		// plus to 2, minus to 1, minus to 0, then "7" typed and clamped to 2.
		view.setRange(0, 2, 1);
		List<Integer> told = new ArrayList<>();
		// told::add records each value the listener receives, in order.
		view.setListener(told::add);

		plus.performClick();
		assertEquals(2, view.getValue());
		assertFalse(plus.isEnabled());
		minus.performClick();
		minus.performClick();
		assertEquals(0, view.getValue());
		assertFalse(minus.isEnabled());

		number.setText("7");
		assertEquals(2, view.getValue());
		assertEquals("2", number.getText().toString());
		assertEquals(Arrays.asList(2, 1, 0, 2), told);
	}
}

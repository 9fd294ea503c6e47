package com.zenbetra.member.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The VIP card: a wrong or used code is refused, an unused one activates the card. */
@RunWith(AppTestRunner.class)
@Config(application = MyApplication.class)
public class VipcardActivityTest {
	@Rule
	public final StandInRule server = new StandInRule();

	@Test
	public void wrongCodesAreRefusedAndAnUnusedCodeActivatesTheCard() throws Exception {
		MyHub.login("u1001", "跑步的小王", "13800000001");
		final VipcardActivity activity = Robolectric.buildActivity(VipcardActivity.class).setup().get();
		final TextView status = (TextView) activity.findViewById(R.id.tv_title);
		EditText code = (EditText) activity.findViewById(R.id.vipcard_activecode);
		View submit = activity.findViewById(R.id.vipcard_submit);
		assertEquals("未激活", status.getText().toString());
		assertFalse(submit.isEnabled());

		for (String wrong : new String[] { "VIP-0000", "VIP-2016-0001" }) {
			code.setText(wrong);
			submit.performClick();
			MyHub.idleUntil(() -> "激活失败".equals(ShadowToast.getTextOfLatestToast()));
			ShadowToast.reset();
			Thread.sleep(600);
		}
		assertEquals("未激活", status.getText().toString());

		code.setText("VIP-2016-0002");
		submit.performClick();
		MyHub.idleUntil(() -> "已激活".equals(status.getText().toString()));
		assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.vipcard_valid).getVisibility());
		assertEquals(6, ((LinearLayout) activity.findViewById(R.id.notice_container)).getChildCount());
	}
}

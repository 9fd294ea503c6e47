/*
 * Reminder settings for one health plan. The screen shows the nearest future project date from the
 * "list" extra and lets the user pick a reminder message from RemindListActivity (request 102).
 * Save starts RemindProjectTask. remindText starts as the first entry of remind_message_items and
 * is replaced by the picked message. hpId, remindText, handler and the flags are package-visible
 * so the task and RemindHandler can use them.
 */
package com.zenbetra.member.healthnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.HealthProjectDate;
import com.fenveto.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class RemindActivity extends Activity implements View.OnClickListener {

	Context context;
	private TextView titleView, messageView;
	private ImageView backButton;
	private Logger tracker;
	String hpId, remindText;
	Dialog loadingDialog;
	boolean isSubmitting = false, isSaving = false;
	Handler handler = new RemindHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_button:
			finish();
			break;
		case R.id.save_textview:
			// A new save task starts only while isSubmitting is false.
			if (!isSubmitting) {
				RemindProjectTask task = new RemindProjectTask(RemindActivity.this);
				task.execute("");
			}
			break;
		case R.id.remind_message_view:
			Intent intent = new Intent(context, RemindListActivity.class);
			startActivityForResult(intent, 102);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled picker leaves the current message unchanged.
		if (RESULT_OK == resultCode) {
			if (102 == requestCode) {
				remindText = data.getStringExtra("msg");
				messageView.setText(remindText);
			}
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.healthplan_remind_setting_activity);
		context = this;
		tracker = Logger.getLogger(getLocalClassName());
		backButton = (ImageView) findViewById(R.id.return_button);
		titleView = (TextView) findViewById(R.id.title_textview);
		TextView saveView = (TextView) findViewById(R.id.save_textview);
		TextView projectNameView = (TextView) findViewById(R.id.remind_project_name);
		TextView projectTimeView = (TextView) findViewById(R.id.remind_project_time);
		messageView = (TextView) findViewById(R.id.remind_message_text);
		View messageChooseView = findViewById(R.id.remind_message_view);
		titleView.setText(R.string.title_remind_settings);
		saveView.setText(R.string.save_settings);
		saveView.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		saveView.setOnClickListener(this);
		messageChooseView.setOnClickListener(this);
		String[] choices = getResources().getStringArray(
				R.array.remind_message_items);
		// remind_message_items must not be empty, or this index throws.
		remindText = choices[0];
		messageView.setText(remindText);
		hpId = getIntent().getStringExtra("hpid");
		List<HealthProjectDate> list = (List<HealthProjectDate>) getIntent().getSerializableExtra(
				"list");

		// get the nearest upcoming one
		if (list != null) {
			// Dates carry no time, so each one parses to local midnight. A date equal to today is
			// already past, so dur is not positive and it is skipped. At 10:00, tomorrow's date
			// gives about 14 hours and is kept if it is the smallest gap.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			HealthProjectDate vo = null;
			Calendar calendar = Calendar.getInstance();
			long nowTime = calendar.getTimeInMillis();
			long min = Long.MAX_VALUE;
			for (HealthProjectDate date : list) {
				try {
					// An unparseable date is logged and skipped. nowTime was taken before the
					// loop, so reusing the calendar does not move it.
					calendar.setTime(format.parse(date.getProjectTime()));
					long time = calendar.getTimeInMillis();
					long dur = time - nowTime;
					if (dur > 0 && dur < min) {
						min = dur;
						vo = date;
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

			// When no future date exists, the name and time views keep their layout contents.
			if (vo != null) {
				projectNameView.setText(vo.getProjectName());
				projectTimeView.setText(vo.getProjectTime());
			}
		}
	}
}

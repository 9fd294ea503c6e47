/*
 * The sign record screen shows a scrolling calendar of recent months with the signed-in days
 * marked. onCreate makes itself the DayPickerView's CalendarController, scrolls to position 12,
 * fills the weekday grid and starts RecordLoadTask, which later fills markedDays and marks them.
 * The handler, progressDialog and loadingFlag coordinate the delayed loading dialog with that
 * task.
 */
package com.zenbetra.member.sign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.SignInfo;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;

public class SignRecordActivity extends  Activity implements View.OnClickListener,CalendarController{

	Context context;
	private ImageView backButton;
	private TextView titleView;
	private Logger pageStats;
	private SignInfo signInfo;
	DayPickerView dayPicker;
	String[] dayLabels;
	private GridView gridView;
	Dialog progressDialog;
	/**
	 * The handler shows the loading dialog only while this is true.
	 */
	boolean loadingFlag = false;
	boolean loaded = false;
	Handler handler = new SignRecordHandler(this);

	/**
	 * Keys are date strings from the server, each mapped to 1; the map is null until the first
	 * successful load.
	 */
	HashMap<String, Integer> markedDays;

	final static int LOADING_DIALOG = 101;

	private void setupGrid() {
		// dayLabels must be set before the adapter is attached, because DayLabelAdapter reads it
		// for its count.
		dayLabels = context.getResources().getStringArray(R.array.day_labels);
		this.gridView = (GridView) this.findViewById(R.id.calendar_day_labels);
		this.gridView.setAdapter(new DayLabelAdapter(this));
		// Clears the title; onMonthChanged fills it again on the next scroll.
		titleView.setText("");
	}

	@Override
	public int getMonthCount() {
		// Thirteen rows, paired with the start point twelve months back that onCreate and
		// RecordLoadTask pass to markDays.
		return 13;
	}

	@Override
	public void onMonthChanged(int month, int year) {
		// The title shows only the month value it is given, without the year.
		titleView.setText(""+month);
	}

	@Override
	public void onDaySelected(int year, int month, int day) {
		
	}

	@Override
	public void onClick(View v) {
		  switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;

			default:
				break;
			}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_record);
		pageStats = Logger.getLogger(getLocalClassName());
		context = this;
		backButton = (ImageView)findViewById(R.id.btn_back);
		titleView = (TextView)findViewById(R.id.title);
		TextView recordButton = (TextView) findViewById(R.id.btn_record);
		recordButton.setVisibility(View.GONE);
		backButton.setOnClickListener(this);
		TextView signTitleView = (TextView) findViewById(R.id.signTitle);
		dayPicker = (DayPickerView) findViewById(R.id.dayPicker);
		// setController must come first: it creates the adapter, and markDays does nothing without
		// one.
		dayPicker.setController(this);
		Calendar calendar = Calendar.getInstance();
	    // Nothing is marked yet, only the start twelve months back; position 12 is the thirteenth
	    // and last of the 13 rows.
	    calendar.add(Calendar.MONTH, -12);
		dayPicker.markDays(null,0,calendar.getTimeInMillis());
		dayPicker.scrollToPosition(12);

		signInfo = (SignInfo)getIntent().getSerializableExtra("vo");
		if(signInfo != null){
			// Set only when the main screen passed its SignInfo; the text embeds that info's sign
			// points.
			signTitleView.setText("当日签到成功+"+signInfo.getSignIntegration()+"积分");
		}
		setupGrid();
		RecordLoadTask task = new RecordLoadTask(this);
		task.execute("");

	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}

/*
 * Shows the plan's exercise dates on a scrollable month calendar opened from the plan detail
 * screen. onCreate reads the extras that screen sends: type, the two earliest times, the two
 * week-group date maps and the fund string. It then marks the dates on the DayPickerView starting
 * from the earliest month and counts the months between that month and today. The confirm button
 * scrolls the picker by that count, and a day tap starts a task for that date unless busy is set.
 * Both back paths return the times and maps as the result.
 */
package com.zenbetra.member.healthnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.sign.CalendarController;
import com.zenbetra.member.sign.Day;
import com.zenbetra.member.sign.DayPickerView;
import com.zenbetra.member.sign.SelectedDays;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MyCalActivity extends Activity implements View.OnClickListener,CalendarController{
	private com.fenveto.util.Logger pageTracker;
	Context context;
	private GridView weekGrid;
	DayPickerView dayPicker;	
	int planType;
	Date startDay;
	Date endDay;
	private TextView titleView;
	private ImageView backButton;
	int pageIndex = 0;
	/**
	 * Months from the calendar's first month to the current one, or 0 when the first month is
	 * later.
	 */
	private int monthOffset = 0;
	boolean busy = false,finished = false;
	HashMap<String, Integer> dateMap,otherDateMap;
	String[] weekNames;
	String foundAmount;
	Handler handler = new PlanHandler(this);
	Dialog dialog;
	/** Any time in the calendar's first month: the earliest plan date, else today. */
	long firstMonth;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_cal);
		pageTracker = com.fenveto.util.Logger.getLogger(this.getLocalClassName());
		context = this;
		backButton = (ImageView)findViewById(R.id.back_button);
		titleView = (TextView)findViewById(R.id.title_text);
		TextView confirmButton = (TextView)findViewById(R.id.calendar_btn);
		confirmButton.setText(R.string.confirm
				);
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		TextView tipText = (TextView)findViewById(R.id.tip_text);
		dayPicker = (DayPickerView)findViewById(R.id.pickerView);
		dayPicker.setController(this);	
		
		foundAmount = getIntent().getStringExtra("found");
		planType = getIntent().getIntExtra("type", 0);
		long startTime = getIntent().getLongExtra("day", 0);
		long endTime = getIntent().getLongExtra("day1", 0);
		// Either map is null when its extra is missing.
		dateMap = (HashMap<String, Integer>) getIntent().getSerializableExtra("dateMap");
		otherDateMap = (HashMap<String, Integer>) getIntent().getSerializableExtra("dateMap1");
		// A missing time reads as 0 and leaves its Date null. The Long.MAX_VALUE the detail screen
		// sends for an empty group still passes this test.
		if(startTime > 0)
			startDay =  new Date(startTime);
		if(endTime > 0)
			endDay = new Date(endTime);
		Calendar today = Calendar.getInstance();
		today.setTime(new Date());
		int currentMonth = today.get(Calendar.MONTH);
		
		// The calendar starts at the earlier of the two times, or at today when neither is set.
		if(startTime > 0 && endTime > 0)
			today.setTimeInMillis(startTime > endTime ? endTime : startTime);
		else if(startTime > 0)
			today.setTimeInMillis(startTime);
		firstMonth = today.getTimeInMillis();
		// Types 0 and 1 mark only the first week group. Type 2 merges both groups, and on a
		// repeated key the otherDateMap value wins because it is added last.
		if(planType < 2)
			dayPicker.markDays(dateMap, 0, firstMonth);
		else{
			HashMap<String, Integer> dateMap1 = new HashMap<String, Integer>();
			if(dateMap!=null&&!dateMap.isEmpty())
				dateMap1.putAll(dateMap);
			if(otherDateMap!=null&&!otherDateMap.isEmpty())
				dateMap1.putAll(otherDateMap);
			dayPicker.markDays(dateMap1, 0, firstMonth);
			
		}
		
		// Example: today in month 5 and earliest date in month 2 give an offset of 3; when
		// the earliest date lies in a later month than the current one, the offset stays 0.
		int startMonth = today.get(Calendar.MONTH);
		// Example: an earliest date in November of last year (month 10) with today in February
		// (month 1) gives 12*1+1-10 = 3.
		int yearGap = Calendar.getInstance().get(Calendar.YEAR) - today.get(Calendar.YEAR);
		
		// number of months between the earliest plan date and the current month
		if(12 * yearGap + currentMonth >= startMonth)
			monthOffset = 12 * yearGap + currentMonth - startMonth;
		setupGrid();
		if(planType == 0){
			tipText.setText("青禾为您安排了24次健身运动，每2周1次\n点击日期可以随意设定您的运动时间");
		}else if(1 == planType){
			tipText.setText("青禾为您安排了48次健身运动，每周1次\n点击日期可以随意设定您的运动时间");
		} else{
			tipText.setText("青禾为您安排了96次健身运动，每周2次\n点击日期可以随意设定您的运动时间");
		}
			
	}

	private void setupGrid(){
		weekNames = getResources().getStringArray(R.array.week_of_day);
		weekGrid = (GridView)findViewById(R.id.weekGridView);
		WeekDayAdapter adapter = new WeekDayAdapter(this);
		weekGrid.setAdapter(adapter);
		// The title stays blank until the picker reports a month.
		titleView.setText("");
	}
	@Override
	public void onMonthChanged(int month, int year) {
		// The title shows the bare month number as the picker passes it.
		titleView.setText(""+month);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		 case R.id.back_button: 
			 Intent i = new Intent(context,HealthPlanActivity.class);
			 if(startDay!=null)
				 i.putExtra("day", startDay.getTime());
			 if(endDay!=null)
				 i.putExtra("day1", endDay.getTime());
			 if(dateMap!=null)
				 i.putExtra("dateMap", dateMap);
			 if(otherDateMap!=null)
				 i.putExtra("dateMap1", otherDateMap);
				// The back button and the system back key return the same extras. The result is
				// set before finish so the caller receives it.
				setResult(RESULT_OK,i);
			 finish();
			 break;
		case R.id.calendar_btn:
			dayPicker.scrollToPosition(monthOffset);
			break;
		default:
			break;
		}
		
	}
	 @Override
     public void onBackPressed() { 
	        Intent i = new Intent(context,HealthPlanActivity.class);
	        if(startDay!=null){
				i.putExtra("day", startDay.getTime());
				
			}
			if(endDay!=null){
				i.putExtra("day1", endDay.getTime());
			}
			if(dateMap!=null)
				 i.putExtra("dateMap", dateMap);
			 if(otherDateMap!=null)
				 i.putExtra("dateMap1", otherDateMap);
	        setResult(RESULT_OK,i);
	        this.finish();  
	        super.onBackPressed();  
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
	@Override
	public int getMonthCount() {
		// The picker is told to offer 14 months.
		return 14;
	}
	public void onDateRangeSelected(SelectedDays<Day> list, HashMap<String, Integer> markDates) {
		
	}
	/**
	 * The calendar counts months from 1; the task takes them from 0, as Calendar does.
	 */
	@Override
	public void onDaySelected(int year, int month, int day) {
		// Taps are dropped while busy is set.
		if(busy)
			return;
		FetchWeekDaysTask task = new FetchWeekDaysTask(this);
		task.execute(year,month - 1,day);
	}
}

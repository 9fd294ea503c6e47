/*
 * Supplies a seven-cell strip of days for CoachReserveActivity, one cell per day starting at the
 * activity's calendar date. Each getView inflates or reuses a cell through CoachDayViewHolder,
 * works out its date and paints it from fields the activity owns: today's date, the selected date,
 * the weekday names, the lunar helper and the shared cell size offsetX/offsetY. The first
 * successful measurement stores that size on the activity, so later cells reuse it.
 */
package com.zenbetra.member.venue;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.member.R;

import java.util.Calendar;

public class CoachDayAdapter extends BaseAdapter {

	final CoachReserveActivity activity;

	public CoachDayAdapter(CoachReserveActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Fixed at seven cells; positions 0 to 6 are day offsets from the activity's calendar.
		return 7;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CoachDayViewHolder holder;
		if (convertView == null) {
			holder = new CoachDayViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.view_day_item, null);
			holder.weekdayView = (TextView) convertView.findViewById(R.id.week_day);
			holder.dayBackground = convertView.findViewById(R.id.day_background);
			holder.dayNumberView = (TextView) convertView.findViewById(R.id.day_number);
			holder.lunarView = (TextView) convertView.findViewById(R.id.day_lunar);
			convertView.setTag(holder);
		} else {
			holder = (CoachDayViewHolder) convertView.getTag();
		}
		Calendar calendar = Calendar.getInstance();
		// Calendar is lenient by default, so a day past month end rolls over: a base of 30 January
		// plus position 3 gives 2 February.
		calendar.set(activity.calendar.get(Calendar.YEAR),
				activity.calendar.get(Calendar.MONTH),
				activity.calendar.get(Calendar.DATE) + position);
		// Calendar months are 0-based, so one is added for the lunar lookup; the current and
		// selected months below are compared in the 0-based form.
		String lunar = activity.helper.getLunarText(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH) + 1,
				calendar.get(Calendar.DATE), false);
		holder.weekdayView.setText(activity.weekNames[position % 7]);
		holder.dayNumberView.setText(calendar.get(Calendar.DATE) + "");
		holder.lunarView.setText(lunar);
		// Background and text colours are reset on every bind because recycled cells may still
		// carry another date's highlight.
		holder.dayBackground.setBackgroundResource(R.drawable.icon_time);
		holder.dayNumberView.setTextColor(activity.getResources().getColor(
				R.color.text_dark));
		holder.lunarView.setTextColor(activity.getResources().getColor(
				R.color.text_dark));
		if ((activity.currentYear == calendar.get(Calendar.YEAR))
				&& (activity.currentMonth == calendar.get(Calendar.MONTH))
				&& (activity.currentDay == calendar.get(Calendar.DATE))) {
			holder.dayBackground.setBackgroundResource(R.drawable.cal_day_b);
		}

		// Checked after today's test so the selected day's background wins when both match.
		if ((activity.selectedYear == calendar.get(Calendar.YEAR))
				&& (activity.selectedMonth == calendar.get(Calendar.MONTH))
				&& (activity.selectedDay == calendar.get(Calendar.DATE))) {

			holder.dayBackground
					.setBackgroundResource(R.drawable.btn_day_bg_s);
			holder.dayNumberView.setTextColor(activity.getResources().getColor(
					R.color.text_white));
			holder.lunarView.setTextColor(activity.getResources().getColor(
					R.color.text_white));
		}
		// Measures the background with no size limits while either stored dimension is still zero;
		// a zero result leaves it to be retried on the next bind and skips the resize below.
		if (activity.offsetX == 0 || activity.offsetY == 0) {
			int w = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			holder.dayBackground.measure(w, h);
			activity.offsetY = holder.dayBackground.getMeasuredHeight();
			activity.offsetX = holder.dayBackground.getMeasuredWidth();
		}
		if (activity.offsetX > 0 && activity.offsetY > 0) {
			// Cells become squares two pixels wider than the larger measured side, e.g. 40 by 36
			// gives 42 by 42.
			int size = activity.offsetY > activity.offsetX ? activity.offsetY
					: activity.offsetX;
			size = size + 2;
			holder.dayBackground.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		}

		return convertView;
	}

 }

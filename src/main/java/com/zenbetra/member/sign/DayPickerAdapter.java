package com.zenbetra.member.sign;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zenbetra.member.R;

import java.util.Calendar;
import java.util.HashMap;

/**
 * One month view per position, counted from the first month; the controller gives the count.
 * Marked days are drawn with a mark, picked days with the selected-day background.
 */
public class DayPickerAdapter extends RecyclerView.Adapter<DayPickerAdapter.MonthHolder> {

	final Context context;
	final CalendarController controller;
	final TypedArray typedArray;
	final Day today;
	final boolean enablePreviousDay;
	final SelectedDays<Day> selectedDays = new SelectedDays<Day>();

	/**
	 * Year and month (1 to 12) at position 0. The current month until markDays gives another.
	 */
	int startYear;
	int startMonth;

	/**
	 * Keys "yyyy-MM-dd" of the marked days, and their mark colour (0: the default).
	 */
	HashMap<String, Integer> markedDays;
	int markColor;

	public DayPickerAdapter(Context context, CalendarController controller, TypedArray typedArray) {
		this.context = context;
		this.controller = controller;
		this.typedArray = typedArray;
		Calendar calendar = Calendar.getInstance();
		today = new Day(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
		startYear = today.year;
		startMonth = today.month;
		enablePreviousDay = typedArray.getBoolean(R.styleable.DayPickerView_enablePreviousDay, false);
		if (typedArray.getBoolean(R.styleable.DayPickerView_currentDaySelected, false)) {
			selectedDays.setFirst(today);
		}
	}

	/**
	 * startMillis is any time in the month shown at position 0.
	 */
	public void markDays(HashMap<String, Integer> days, int markColor, long startMillis) {
		this.markedDays = days;
		this.markColor = markColor;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(startMillis);
		startYear = calendar.get(Calendar.YEAR);
		startMonth = calendar.get(Calendar.MONTH) + 1;
		notifyDataSetChanged();
	}

	public SelectedDays<Day> getSelectedDays() {
		return selectedDays;
	}

	boolean isMarked(Day day) {
		return markedDays != null && markedDays.containsKey(day.toString());
	}

	boolean isSelected(Day day) {
		Day first = selectedDays.getFirst();
		Day last = selectedDays.getLast();
		if (first == null) {
			return false;
		}
		if (last == null) {
			return first.compareTo(day) == 0;
		}
		return first.compareTo(day) <= 0 && day.compareTo(last) <= 0;
	}

	/**
	 * A tap on a day: past days only when enablePreviousDay is set. A tap after a full pick, or
	 * before the first day, starts a new pick.
	 */
	void onDayTapped(Day day) {
		if (!enablePreviousDay && day.compareTo(today) < 0) {
			return;
		}
		Day first = selectedDays.getFirst();
		if (first == null || selectedDays.getLast() != null || day.compareTo(first) < 0) {
			selectedDays.setFirst(day);
			selectedDays.setLast(null);
		} else {
			selectedDays.setLast(day);
		}
		controller.onDaySelected(day.year, day.month, day.day);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return controller.getMonthCount();
	}

	@Override
	public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		DayView view = new DayView(context, typedArray, this);
		view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
				RecyclerView.LayoutParams.WRAP_CONTENT));
		return new MonthHolder(view);
	}

	@Override
	public void onBindViewHolder(MonthHolder holder, int position) {
		int months = startMonth - 1 + position;
		holder.dayView.setMonth(startYear + months / 12, months % 12 + 1);
	}

	static class MonthHolder extends RecyclerView.ViewHolder {

		final DayView dayView;

		MonthHolder(DayView dayView) {
			super(dayView);
			this.dayView = dayView;
		}
	}
}

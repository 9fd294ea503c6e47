/*
 * Draws one month of the picker and turns taps into days. setMonth works out the weekday column of
 * the 1st and the number of days. onMeasure and onDraw use those to lay out weeks of seven cells
 * under the header. onTouchEvent inverts that layout to find the tapped day and hands it to the
 * adapter. The adapter supplies today, selection, marks and the mark colour, and is shared by
 * every month view.
 */
package com.zenbetra.member.sign;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.zenbetra.member.R;

import java.util.Calendar;

/**
 * One month of the day picker: a header with the year and month, then the days in weeks from
 * Sunday to Saturday. Marked and picked days are drawn on a circle (or a rounded square).
 */
public class DayView extends View {

	/**
	 * The month shown, 1 to 12, and its year.
	 */
	public int month;
	public int year;

	final DayPickerAdapter adapter;

	private final int colorCurrentDay;
	private final int colorSelectedDayBackground;
	private final int colorSelectedDayText;
	private final int colorPreviousDay;
	private final int colorNormalDay;
	private final int colorWeekendDay;
	/**
	 * The mark of a marked day when markDays gives no colour.
	 */
	private final int colorMark;
	/**
	 * Header height, height of one week row, and half the side of the mark drawn behind a day.
	 */
	private final int headerHeight;
	private final int rowHeight;
	private final int radius;
	private final boolean drawRoundRect;
	private final Paint monthPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Column of the 1st (0 = Sunday) and the number of days of the month.
	 */
	private int firstColumn;
	private int dayCount;

	public DayView(Context context, TypedArray attrs, DayPickerAdapter adapter) {
		super(context);
		this.adapter = adapter;
		Resources res = context.getResources();
		colorCurrentDay = attrs.getColor(R.styleable.DayPickerView_colorCurrentDay, res.getColor(R.color.current_day));
		colorSelectedDayBackground = attrs.getColor(R.styleable.DayPickerView_colorSelectedDayBackground,
				res.getColor(R.color.selected_day_background));
		colorSelectedDayText = attrs.getColor(R.styleable.DayPickerView_colorSelectedDayText, res.getColor(R.color.selected_day_text));
		colorPreviousDay = attrs.getColor(R.styleable.DayPickerView_colorPreviousDay, res.getColor(R.color.previous_day));
		colorNormalDay = attrs.getColor(R.styleable.DayPickerView_colorNormalDay, res.getColor(R.color.normal_day));
		colorWeekendDay = attrs.getColor(R.styleable.DayPickerView_colorWeekendDay, res.getColor(R.color.weekend_day));
		colorMark = res.getColor(R.color.mark_day);
		headerHeight = attrs.getDimensionPixelSize(R.styleable.DayPickerView_headerMonthHeight,
				res.getDimensionPixelSize(R.dimen.header_month_height));
		rowHeight = attrs.getDimensionPixelSize(R.styleable.DayPickerView_calendarDayHeight,
				res.getDimensionPixelSize(R.dimen.calendar_day_height));
		radius = attrs.getDimensionPixelSize(R.styleable.DayPickerView_selectedDayRadius,
				res.getDimensionPixelSize(R.dimen.selected_day_radius));
		drawRoundRect = attrs.getBoolean(R.styleable.DayPickerView_drawRoundRect, false);

		monthPaint.setTextAlign(Paint.Align.CENTER);
		monthPaint.setFakeBoldText(true);
		monthPaint.setColor(attrs.getColor(R.styleable.DayPickerView_colorMonthName, colorNormalDay));
		monthPaint.setTextSize(attrs.getDimensionPixelSize(R.styleable.DayPickerView_textSizeMonth,
				res.getDimensionPixelSize(R.dimen.text_size_month)));
		dayPaint.setTextAlign(Paint.Align.CENTER);
		dayPaint.setTextSize(attrs.getDimensionPixelSize(R.styleable.DayPickerView_textSizeDay,
				res.getDimensionPixelSize(R.dimen.text_size_day)));
		markPaint.setStyle(Paint.Style.FILL);
	}

	void setMonth(int year, int month) {
		this.year = year;
		this.month = month;
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		// clear() resets the time fields first, so this is the 1st of the month at midnight; month
		// is 1 to 12 here but 0-based in Calendar.
		calendar.set(year, month - 1, 1);
		// DAY_OF_WEEK counts Sunday as 1, so this gives 0 to 6; a month starting on a Wednesday
		// (4) gives column 3.
		firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// The row count, and so the height, can change with the month.
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Rounds the used cells up to whole weeks: a month starting on Saturday (column 6) with 31
		// days gives (6 + 31 + 6) / 7 = 6 rows.
		int rows = (firstColumn + dayCount + 6) / 7;
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), headerHeight + rows * rowHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cellWidth = getWidth() / 7f;
		// Text size / 3 roughly moves the baseline down so the text sits centred in the header.
		canvas.drawText(year + "年" + month + "月", getWidth() / 2f, headerHeight / 2f + monthPaint.getTextSize() / 3, monthPaint);
		for (int d = 1; d <= dayCount; d++) {
			// Cells run row by row from the header: with firstColumn 3, day 10 is cell 12, column
			// 5, row 1.
			int cell = firstColumn + d - 1;
			int column = cell % 7;
			float x = cellWidth * (column + 0.5f);
			float y = headerHeight + rowHeight * (cell / 7 + 0.5f);
			Day day = new Day(year, month, d);
			boolean selected = adapter.isSelected(day);
			boolean marked = adapter.isMarked(day);
			if (selected || marked) {
				// Selection outranks a mark; a markColor of 0 falls back to the default mark
				// colour.
				markPaint.setColor(selected ? colorSelectedDayBackground : adapter.markColor != 0 ? adapter.markColor : colorMark);
				if (drawRoundRect) {
					canvas.drawRoundRect(new RectF(x - radius, y - radius, x + radius, y + radius), radius / 3f, radius / 3f, markPaint);
				} else {
					canvas.drawCircle(x, y, radius, markPaint);
				}
				dayPaint.setColor(colorSelectedDayText);
			} else {
				// Unmarked days: today first, then past days, then Sunday (column 0) and Saturday
				// (column 6), else the normal colour.
				int order = day.compareTo(adapter.today);
				if (order == 0) {
					dayPaint.setColor(colorCurrentDay);
				} else if (order < 0) {
					dayPaint.setColor(colorPreviousDay);
				} else if (column == 0 || column == 6) {
					dayPaint.setColor(colorWeekendDay);
				} else {
					dayPaint.setColor(colorNormalDay);
				}
			}
			canvas.drawText(String.valueOf(d), x, y + dayPaint.getTextSize() / 3, dayPaint);
		}
	}

	/**
	 * A tap on a day cell is handed to the adapter; the header and empty cells are ignored.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the lift counts as a tap; the width check keeps the column division from dividing
		// by zero.
		if (event.getAction() == MotionEvent.ACTION_UP && event.getY() >= headerHeight && getWidth() > 0) {
			// A tap at the very right edge would give column 7, so it is clamped to 6.
			int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
			// Reverses the drawing layout: row × 7 + column is the cell, less firstColumn gives
			// the day. Row 1, column 5 with firstColumn 3 gives 7 + 5 − 3 + 1 = 10.
			int d = ((int) (event.getY() - headerHeight) / rowHeight) * 7 + column - firstColumn + 1;
			// Blank cells before the 1st or after the last day fall outside 1 to dayCount.
			if (d >= 1 && d <= dayCount) {
				adapter.onDayTapped(new Day(year, month, d));
			}
		}
		// Taking every event, including the down, is what makes the later up reach this view.
		return true;
	}
}

/*
 * Shows a coach booking screen built around one displayed week. onCreate moves the calendar field
 * back to the Sunday of the current week, horizontal flings shift it by seven days, and a tapped
 * grid cell becomes a selected date that the day adapter is told to redraw. A left-hand column of
 * hour rows (06:00 to 23:00, 50dp each) sets the vertical scale that the current-time marker and
 * the seven day cells are laid out against. The marker and the day cells are rebuilt on every
 * resume, after addHourViews in onCreate has stored the measured label height that the cells'
 * offset uses.
 */
package com.zenbetra.member.venue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.DataHelper;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;

/**
 * 教练在线预订
 * 
 */
public class CoachReserveActivity extends FragmentActivity implements OnGestureListener, OnClickListener,
        OnItemClickListener {
    Context    context;
    Dialog     dialog;

    private Logger logger;

    /* 组件 */
    private ImageView backButton;
    private TextView  titleText;

    private DisplayMetrics metrics;
    private GridView       calendarGrid;

    private CoachDayAdapter calendarAdapter;

    private LinearLayout   hourLayout;
    private LinearLayout   timeLayout;
    private FrameLayout    weekLayout;
    /**
     * Measured height of one hour label, set in addHourViews; it stays 0 until then, and
     * addWeekDayViews then falls back to an 8dp offset.
     */
    private int            hourHeight;


    /**
     * Today's date, captured once in onCreate; the selected* fields hold the date last tapped in
     * the day grid and stay 0 until the first tap.
     */
    int                    currentYear;
    int                    currentMonth;
    int                    currentDay;
    private int            currentHour;
    private int            currentMinute;
    int                    selectedYear;
    int                    selectedMonth;
    int                    selectedDay;

    String weekNames[] = { "日", "一", "二", "三", "四", "五", "六" };
    /**
     * Eighteen row labels; the first one, 06:00, is the hour that updateTimeIndicator treats as
     * offset zero.
     */
    private String         hourLabels[] = { "06:00", "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00",
            "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00" };

    DataHelper             helper       = new DataHelper();

    /* 当前日历 */
    Calendar               calendar     = Calendar.getInstance();
    /* 手势 */
    GestureDetector        gestureDetector  = null;

    private boolean             loading      = false;

    boolean                flag         = false;

    private Handler        handler      = new CoachReserveHandler(this);

    int                    offsetX      = 0;
    int                    offsetY      = 0;

    /**
     * 添加时间间隔视图
     */
    private void addHourViews() {
        // Every row gets a fixed 50dp height, the same unit updateTimeIndicator and
        // addWeekDayViews use, so a position can be computed as a count of hours times this value.
        int moduleHeight = CommonUtils.dpToPx(context, 50.0F);
        for (int i = 0; i < hourLabels.length; i++) {
            String label = hourLabels[i];
            View view = LayoutInflater.from(context).inflate(R.layout.row_reserve_hour, null);
            TextView nameText = (TextView) view.findViewById(R.id.hour_text);
            nameText.setText(label);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, moduleHeight);
            hourLayout.addView(view, params);
            if (i == 0) {
                // Only the first label is measured, with no size constraint, because every row
                // uses the same layout; the result is the label's natural text height.
                nameText.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                hourHeight = nameText.getMeasuredHeight();
            }
        }
    }

    /**
     * Places one marker showing the current hh:mm against the hour column's scale; the container
     * is cleared first so repeated onResume calls leave a single marker.
     */
    private void updateTimeIndicator() {
        timeLayout.removeAllViews();
        int moduleHeight = CommonUtils.dpToPx(context, 50.0F);

        // Single digits are zero-padded, so hour 9 and minute 5 give "09:05".
        String hourString = currentHour < 10 ? "0" + currentHour : "" + currentHour;
        String minuteString = currentMinute < 10 ? "0" + currentMinute : "" + currentMinute;
        String showTime = hourString + ":" + minuteString;

        View view = LayoutInflater.from(context).inflate(R.layout.row_reserve_time, null);
        TextView timeText = (TextView) view.findViewById(R.id.time_text);
        timeText.setText(showTime);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The offset counts from 06:00: at 09:30 it is 3 × 50dp plus half of 50dp, i.e. 175dp;
        // hours before 6 give a negative margin.
        params.topMargin = (currentHour - 6) * moduleHeight + (int) ((float) moduleHeight * ((float) currentMinute / 60F));
        view.setLayoutParams(params);
        timeLayout.addView(view);
    }

    /**
     * Lays seven day cells into the frame at absolute top margins; it runs on each resume, hence
     * the removeAllViews first.
     */
    private void addWeekDayViews() {
        weekLayout.removeAllViews();
        int moduleHeight = CommonUtils.dpToPx(context, 50.0F);
        int cellHeight = CommonUtils.dpToPx(context, 30.0F);
        int space = CommonUtils.dpToPx(context, 8.0F);
        // Once addHourViews has run, half the measured hour-label height replaces the 8dp default
        // as the extra top offset.
        if (hourHeight != 0) {
            space = hourHeight / 2;
        }
        for (int i = 0; i < 7; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_reserve_week_day, null);
            TextView weekDayButton = (TextView) view.findViewById(R.id.week_day_button);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, cellHeight);
            // Cells sit two hour rows apart and are centred within the first row of each pair:
            // with 50dp rows and 30dp cells, i = 1 gives 100 + 10 dp plus space.
            params.topMargin = i * 2 * moduleHeight + (moduleHeight - cellHeight) / 2 + space;
            // Odd positions get a clickable submit-styled button with no drawable; even positions
            // show the not_released text with a warning icon and get no click listener.
            if (i % 2 == 1) {
                weekDayButton.setText(R.string.warp_up_2_group);
                weekDayButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                weekDayButton.setBackgroundResource(R.drawable.submit_button);
                weekDayButton.setOnClickListener(new CoachReserveClickListener(this));
            } else {
                weekDayButton.setText(R.string.not_released);
                weekDayButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.warning_icon, 0);
                weekDayButton.setBackgroundResource(R.drawable.warning_bar);
            }
            view.setLayoutParams(params);
            weekLayout.addView(view);
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        logger.trackDebug("zz onFling");
        // A fling changes the week only when the horizontal travel exceeds 40% of the screen
        // width, and any non-zero horizontal velocity passes the second test. Dragging leftwards
        // (start x greater than end x) moves seven days forward; dragging rightwards moves seven
        // days back.
        if (e1.getX() - e2.getX() > metrics.widthPixels * 0.4 && Math.abs(velocityX) > 0) {
            calendar.add(Calendar.DATE, 7);
            logger.trackDebug("zz onFling left");
        } else if (e1.getX() - e2.getX() < -(metrics.widthPixels * 0.4) && Math.abs(velocityX) > 0) {
            calendar.add(Calendar.DATE, -7);
            logger.trackDebug("zz onFling right");
        }
        // The title and the adapter are refreshed even when neither branch matched, and the title
        // follows the month of the week's first day, not today's month.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        titleText.setText(year + "年" + (month + 1) + "月");
        calendarAdapter.notifyDataSetChanged();
        // Returning false reports the fling as not consumed.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.left_button:
            finish();
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reserve);
        context = this;

        logger = com.fenveto.util.Logger.getLogger(this.getLocalClassName());

        /* 获取组件及事件绑定 */
        backButton = (ImageView) this.findViewById(R.id.left_button);
        titleText = (TextView) this.findViewById(R.id.title_button);
        backButton.setOnClickListener(this);

        // 获取应用当前日期
        calendar.setTime(new Date());
        // Today's date is read before the calendar is moved, so these fields keep the real date
        // while calendar becomes the start of the week.
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DATE);
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so this is the number of days since
        // Sunday. On a Wednesday it is 3, and the next line moves calendar back to that Sunday.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        calendar.add(Calendar.DATE, -dayOfWeek);
        // The title shows that Sunday's month, which can be the previous month during the first
        // days of a month.
        titleText.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
        metrics = DisplayUtil.getDisplayMetrics(context);

        // 手势
        gestureDetector = new GestureDetector(this, this);
        // 星期日历
        calendarGrid = (GridView) this.findViewById(R.id.days_panel);
        calendarAdapter = new CoachDayAdapter(this);
        calendarGrid.setAdapter(calendarAdapter);
        calendarGrid.setOnItemClickListener(this);
        // 时间槽
        hourLayout = (LinearLayout) this.findViewById(R.id.hour_layout);
        timeLayout = (LinearLayout) this.findViewById(R.id.time_layout);
        weekLayout = (FrameLayout) this.findViewById(R.id.week_layout);
        // 手势区域
        View touchArea = this.findViewById(R.id.main_layout);

        addHourViews();
        touchArea.setOnTouchListener(new CoachReserveTouchListener(this));
    }

    @Override
    protected void onPause() {
        // Umeng page tracking: onPageEnd here pairs with onPageStart in onResume, and both are
        // keyed by the local class name.
        MobclickAgent.onPageEnd(this.getLocalClassName());
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // A local Calendar shadows the field, so reading the clock does not disturb the displayed
        // week.
        Calendar calendar = Calendar.getInstance();
        Date now = new Date();
        calendar.setTime(now);
        // Hour and minute are read only on resume, so the marker shows the time when the screen
        // was last shown rather than a live clock.
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);
        updateTimeIndicator();
        addWeekDayViews();
        MobclickAgent.onPageStart(this.getLocalClassName());
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Calendar cal = Calendar.getInstance();
        // Day offsets past the month end roll over through the lenient Calendar. A week starting
        // Sunday the 29th of a 30-day month with position 3 gives DATE 32, which reads back as the
        // 2nd of the next month. Only the date fields are set; the time of day stays at now.
        cal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) + position);
        selectedYear = cal.get(Calendar.YEAR);
        selectedMonth = cal.get(Calendar.MONTH);
        selectedDay = cal.get(Calendar.DATE);
        calendarAdapter.notifyDataSetChanged();
    }
}

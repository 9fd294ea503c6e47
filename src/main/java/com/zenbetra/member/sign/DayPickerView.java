/*
 * A vertical RecyclerView that shows calendar months through a DayPickerAdapter built from the
 * view's styled attributes. The constructor installs a linear layout manager and a
 * DayPickerScrollListener, which writes scroll state back into this view and passes month changes
 * to the controller. setController must run before markDays or getSelectedDays, because it creates
 * and attaches the adapter that both of them use.
 */
package com.zenbetra.member.sign;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.zenbetra.member.R;

import java.util.HashMap;

public class DayPickerView extends RecyclerView {

    protected Context context;
    protected DayPickerAdapter adapter;
    CalendarController controller;
    /**
     * Scroll state kept here is written by DayPickerScrollListener on every scroll.
     */
    protected int scrollOffset = 0;
    protected long scrollDy;
    protected int lastScrollOffset = 0;
    private OnScrollListener scrollListener;
    private TypedArray typedArray;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the layout editor no attributes are read and no listener or layout manager is set up,
        // so the view stays empty there.
        if (!isInEditMode()) {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.DayPickerView);
            setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            init(context);
        }

    }

    /**
     * The adapter is built only once, with whatever controller is set at that moment; later calls
     * only refresh it.
     */
    protected void refreshAdapter() {
        if (adapter == null)
            this.adapter = new DayPickerAdapter(getContext(), this.controller, typedArray);
        adapter.notifyDataSetChanged();
    }

    public void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        this.context = context;
        scrollListener = new DayPickerScrollListener(this);
        setupView();
    }

    public void markDays(final HashMap<String, Integer> specialDays, final int markColor2, final long todayInMillis) {
        // Does nothing until setController has created the adapter.
        if (adapter != null) {
            adapter.markDays(specialDays, markColor2, todayInMillis);
        }
    }

    protected void setupView() {
        this.setVerticalScrollBarEnabled(false);
        this.addOnScrollListener(scrollListener);
        this.setFadingEdgeLength(0);
    }

    protected CalendarController getController() {
        return controller;
    }

    public SelectedDays<Day> getSelectedDays() {
        // Throws a NullPointerException if called before setController has created the adapter.
        return adapter.getSelectedDays();
    }

    protected TypedArray getTypedArray() {
        return typedArray;
    }

    /**
     * Stores the controller, then builds or refreshes the adapter and attaches it, so the adapter
     * has the controller to call.
     */
    public void setController(CalendarController controller) {
        this.controller = controller;
        refreshAdapter();
        this.setAdapter(adapter);
    }


}

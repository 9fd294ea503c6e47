/*
 * Reports the month of the top visible calendar row to the picker's controller on each scroll, and
 * records the scroll delta on the picker.
 */
package com.zenbetra.member.sign;

import android.support.v7.widget.RecyclerView;

class DayPickerScrollListener extends RecyclerView.OnScrollListener {

    final DayPickerView picker;

    DayPickerScrollListener(DayPickerView picker) {
        this.picker = picker;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Child 0 is the first attached row; while the list has no rows it is null and nothing is
        // reported.
        DayView daysView = (DayView) recyclerView.getChildAt(0);
        if (daysView != null) {
            picker.scrollDy = dy;
            picker.lastScrollOffset = picker.scrollOffset;
            if (picker.controller != null) {
                picker.controller.onMonthChanged(daysView.month, daysView.year);
            }
        }
    }
}

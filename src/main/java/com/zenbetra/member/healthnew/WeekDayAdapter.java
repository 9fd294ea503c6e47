/*
 * Supplies one label for each entry of the activity's weekNames, reusing each row's view through a
 * WeekDayViewHolder kept in its tag.
 */
package com.zenbetra.member.healthnew;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbetra.member.R;

public class WeekDayAdapter extends BaseAdapter {
    final MyCalActivity activity;

    public WeekDayAdapter(MyCalActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.weekNames.length;
    }

    @Override
    public Object getItem(int position) {
        return activity.weekNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeekDayViewHolder holder;
        if (convertView == null) {
            holder = new WeekDayViewHolder(activity);
            // Inflating with a null parent drops the layout parameters of the layout's root view.
            convertView = LayoutInflater.from(activity.context).inflate(R.layout.view_week_day,null);
            holder.label = (TextView) convertView.findViewById(R.id.text_day);
            convertView.setTag(holder);
        } else {
            // A recycled view already holds its holder, so findViewById runs only once per
            // inflated view.
            holder = (WeekDayViewHolder) convertView.getTag();
        }
        holder.label.setText(activity.weekNames[position]);
        // The colour is reset on every bind so recycled rows all look the same.
        holder.label.setTextColor(Color.parseColor("#333333"));
        return convertView;
    }
}

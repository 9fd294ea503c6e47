/*
 * Feeds the activity's dayLabels array into a grid, one cell per label. Each new cell keeps a
 * DayViewHolder in its tag, so a recycled cell is relabelled without looking up its TextView
 * again.
 */
package com.zenbetra.member.sign;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbetra.member.R;

public class DayLabelAdapter extends BaseAdapter {

	final SignRecordActivity activity;

	public DayLabelAdapter(SignRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Reads the activity's array on every call, so setupGrid must fill dayLabels before this
		// adapter is attached.
		return activity.dayLabels.length;
	}

	@Override
	public Object getItem(int position) {
		return activity.dayLabels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final DayViewHolder holder;
		// Only a fresh cell is inflated and tagged; a recycled one already carries its holder from
		// an earlier call.
		if (convertView == null) {
			holder = new DayViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.view_calendar_day_label, null);
			holder.dayText = (TextView) convertView.findViewById(R.id.dayText);
			convertView.setTag(holder);
		} else {
			holder = (DayViewHolder) convertView.getTag();
		}
		// The text and colour are set on every call because a recycled cell may still show another
		// position's label.
		holder.dayText.setText(activity.dayLabels[position]);
        holder.dayText.setTextColor(Color.parseColor("#333333"));
		return convertView;
	}
}

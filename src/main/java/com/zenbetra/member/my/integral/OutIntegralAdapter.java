/*
 * Binds OutIntegralListActivity's activity.records to list rows, each showing a record's name,
 * date and integration text. The adapter keeps no copy of its own: every call reads the activity's
 * current list, so ExpiresRecordTask only has to swap the list and call notifyDataSetChanged. Row
 * views are recycled through an OutIntegralViewHolder stored as the view's tag.
 */
package com.zenbetra.member.my.integral;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.IntegralRecord;

public class OutIntegralAdapter extends BaseAdapter {
	final OutIntegralListActivity activity;
	
	public OutIntegralAdapter(OutIntegralListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A null or empty list counts as zero rows.
		return activity.records == null || activity.records.size() == 0 ? 0 : activity.records.size();
	}

	@Override
	public Object getItem(int position) {
		// The position itself is returned; getView reads the row data from activity.records.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OutIntegralViewHolder viewHolder = null;
		// A new row is inflated only when there is no recycled view. The holder stored as the tag
		// lets a reused row skip the findViewById lookups.
		if(convertView == null) {
			viewHolder = new OutIntegralViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.integral_listitem, null);
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.oii_name);
			viewHolder.dateView = (TextView)convertView.findViewById(R.id.date);
			viewHolder.integrationView = (TextView)convertView.findViewById(R.id.integration);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OutIntegralViewHolder)convertView.getTag();
		}
		// The records list is read again on every call, so it has to match the count last reported
		// by getCount.
		IntegralRecord record = activity.records.get(position);
		viewHolder.nameView.setText(record.getImName());
		viewHolder.dateView.setText(record.getGetDate());
		viewHolder.integrationView.setText(record.getIntegration());
		return convertView;
	}
}

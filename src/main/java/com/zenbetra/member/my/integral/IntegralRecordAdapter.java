/*
 * Feeds the points-detail list from the activity's records field. Each row shows a record's name,
 * date and points in the same item layout as the exchange list. Recycled rows get their text views
 * from a holder kept in the view's tag.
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

public class IntegralRecordAdapter extends BaseAdapter {
	final IntegralListActivity activity;

	public IntegralRecordAdapter(IntegralListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null records list counts as zero rows.
		return this.activity.records != null && this.activity.records.size() != 0 ? this.activity.records.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		// This returns the position, not the record, so code that needs the record reads
		// activity.records.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IntegralRecordViewHolder holder = null;
		// A new row is inflated and its text views are looked up once. A recycled row reuses the
		// holder from its tag.
		if (convertView == null) {
			holder = new IntegralRecordViewHolder(this.activity);
			convertView = LayoutInflater.from(this.activity.context).inflate(R.layout.my_integral_list_item, null);
			holder.introView = (TextView) convertView.findViewById(R.id.intro);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.integrationView = (TextView) convertView.findViewById(R.id.integration);
			convertView.setTag(holder);
		} else {
			holder = (IntegralRecordViewHolder) convertView.getTag();
		}
		// position is below getCount, so records is non-null here.
		IntegralRecord record = this.activity.records.get(position);
		holder.introView.setText(record.getImName());
		holder.timeView.setText(record.getGetDate());
		holder.integrationView.setText(record.getIntegration());
		return convertView;
	}
}

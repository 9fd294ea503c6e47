/*
 * Feeds IntegralOverListActivity's list view from activity.records, which it reads on each call,
 * so after updateView replaces the list and calls notifyDataSetChanged, the rows follow the new
 * period. Row views from item_integral_record are reused, with an IntegralOverViewHolder kept in
 * each view's tag.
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

/**
 * 积分记录每一条的适配器
 * 
 *
 */
public class RecordAdapter extends BaseAdapter{
	final IntegralOverListActivity activity;
	
	public RecordAdapter(IntegralOverListActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null or empty list gives 0, so getView is not asked for rows while records is null.
		return activity.records == null || activity.records.size() == 0? 0 : activity.records.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Item and id are just the position; rows are read from activity.records directly.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@SuppressLint("NewApi") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		/**
		 * 用ViewHolder复用视图
		 */
		IntegralOverViewHolder holder;
		
		// Inflates only when there is no recycled view; the holder goes into the tag so the
		// findViewById lookups run once per row view.
		if(null == convertView){
			holder = new IntegralOverViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.item_integral_record, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.integral_name);
			holder.dateView = (TextView)convertView.findViewById(R.id.date);
			holder.integrationView = (TextView)convertView.findViewById(R.id.integration);
			convertView.setTag(holder);
		}else{
			holder = (IntegralOverViewHolder)convertView.getTag();
		}
		
		IntegralRecord record = activity.records.get(position);
		holder.nameView.setText(record.getImName());
		holder.dateView.setText(record.getGetDate());
		holder.integrationView.setText(record.getIntegration());
		
		return convertView;
	}
}

/*
 * Lists the activity's remindOptions strings, one text row each, reusing rows through a
 * RemindListViewHolder kept as the view's tag.
 */
package com.zenbetra.member.healthnew;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbetra.member.R;

public class RemindListAdapter extends BaseAdapter{

	final RemindListActivity activity;

	//类构造方法
	public RemindListAdapter(RemindListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A null or empty array gives zero rows, so no row is built.
		if(activity.remindOptions == null || activity.remindOptions.length == 0)
			return 0;
		else
			return activity.remindOptions.length;
	}

	@Override
	public Object getItem(int position) {
		// Item and id are both the position itself; the option text is read straight from
		// remindOptions in getView.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		RemindListViewHolder holder;
		
		if (convertView == null) {
			holder = new RemindListViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.healthy_remind_list_row, null);
			holder.textView = (TextView)convertView.findViewById(R.id.txt_remind_row);
			convertView.setTag(holder);
		} else {
			holder = (RemindListViewHolder)convertView.getTag();
		}
		
		// Position maps directly to the array index, so position 2 shows remindOptions[2].
		String timeFlag = activity.remindOptions[position];
		holder.textView.setText(timeFlag);
		
		return convertView;
	}	
}

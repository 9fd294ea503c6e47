/*
 * Supplies list rows for the activities held by MainActivity. The row count and each row's data
 * are read from the activity's activities list on every call, not kept in the adapter. getView
 * reuses rows through a MainViewHolder stored in the view tag. It then sets the name visibility,
 * status icon, participant count and image from the item at that position. Images go through the
 * activity's shared imageLoader and displayOptions.
 */
package com.zenbetra.member;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.msg.ActivityDataInfo;

public class ActivityListAdapter extends BaseAdapter {

	/**
	 * The owning screen, which provides the data list, the context, the image loader and the
	 * display options for every row.
	 */
	final MainActivity activity;

	public ActivityListAdapter(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows appear before data arrives.
		return activity.activities == null ? 0 : activity.activities.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the data item; code that needs the item must read
		// activity.activities.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflated rows are reused: the holder built on first inflation is stored as the view tag,
		// so later calls skip the findViewById lookups.
		MainViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new MainViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.activity_list_item, null);
			viewHolder.avatarView = (ImageView) convertView
					.findViewById(R.id.fitness_user_avatar);
			viewHolder.arrowView = (ImageView) convertView
					.findViewById(R.id.fitness_arrow);
			viewHolder.nameView = (TextView) convertView
					.findViewById(R.id.fitness_name_item);
			viewHolder.priceView = (TextView) convertView
					.findViewById(R.id.fitness_amount_view);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.fitness_time_view);
			viewHolder.countView = (TextView) convertView
					.findViewById(R.id.sport_person_count_view);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MainViewHolder) convertView.getTag();
		}

		ActivityDataInfo activityInfo = activity.activities.get(position);
		
		// Only the first row shows the name view; every other row hides it with GONE, so it takes
		// no space.
		if(position == 0){
			viewHolder.nameView.setVisibility(View.VISIBLE);
		}
		else{
			viewHolder.nameView.setVisibility(View.GONE);
		}
		// Status is compared as a string. "1" and "2" each pick their own drawable, and anything
		// else, including null, gets the finish drawable.
		if("1".equals(activityInfo.getStatus())){
			viewHolder.arrowView.setBackgroundResource(R.drawable.ic_expand_red);	
		}else if("2".equals(activityInfo.getStatus())){
			viewHolder.arrowView.setBackgroundResource(R.drawable.ic_main_loading);
		}else{
			viewHolder.arrowView.setBackgroundResource(R.drawable.ic_main_finish);
		}
		
		// An empty or null count clears the text, so a recycled row does not keep an earlier
		// value.
		if(TextUtils.isEmpty(activityInfo.getPeople())){
			viewHolder.countView.setText("");
		}else{
			viewHolder.countView.setText(activityInfo.getPeople()+"人已参加");	
		}
		
		// Only URLs starting with "http" are loaded. Otherwise the image is cleared.
		if(!TextUtils.isEmpty(activityInfo.getImg()) && activityInfo.getImg().startsWith("http"))
		{
			activity.imageLoader.displayImage(activityInfo.getImg(), viewHolder.avatarView, activity.displayOptions);
		}
		else
		{
			// Cancelling the pending load stops an earlier request for this recycled row from
			// filling its image later.
			activity.imageLoader.cancelDisplayTask(viewHolder.avatarView);
			viewHolder.avatarView.setImageDrawable(null);
		}
		return convertView;
	}

}

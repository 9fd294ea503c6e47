/*
 * Adapter for the search suggestions, one name row per venue in activity.venues. SearchTextWatcher
 * fills that list from the local query and empties it when the box is cleared.
 */
package com.zenbetra.member.venue;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.dao.Venue;

public class VenueResultAdapter extends BaseAdapter {
	
	final SearchActivity activity;
	
	public VenueResultAdapter(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A null list and an empty list both count as zero rows.
		return activity.venues==null || activity.venues.size() == 0 ? 0 : activity.venues.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the venue; VenueItemClickListener reads activity.venues
		// directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VenueViewHolder holder = null;
		// A row is inflated only when nothing is recycled; the holder kept in the tag saves the
		// view lookup.
		if (convertView == null) {
			holder = new VenueViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.search_delete_list_item1, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.txtname);
			convertView.setTag(holder);
		} else {
			holder = (VenueViewHolder) convertView.getTag();
		}
		Venue v = activity.venues.get(position);
		holder.nameView.setText(v.getVenueName());
		return convertView;
	}
}

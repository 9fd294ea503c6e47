/*
 * Adapter that shows the search screen's hot words, one text row each. It reads activity.hotWords
 * on every call, so after that list is replaced, a notifyDataSetChanged is enough to refresh the
 * rows.
 */
package com.zenbetra.member.venue;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbetra.member.R;

public class HistoryAdapter extends BaseAdapter {
	
	final SearchActivity activity;
	
	public HistoryAdapter(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A null list and an empty list both yield zero rows.
		return activity.hotWords== null || activity.hotWords.size() == 0 ? 0 : activity.hotWords.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the word; click handling reads the word from hotWords
		// by position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryViewHolder holder = null;
		// A row is inflated only when no recycled view is offered. Recycled rows carry their
		// holder in the tag, so the text view is looked up once per row.
		if (convertView == null) {
			holder = new HistoryViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.search_delete_list_item2, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.txtname);
			convertView.setTag(holder);
		} else {
			holder = (HistoryViewHolder) convertView.getTag();
		}
		String name = activity.hotWords.get(position);
		holder.nameView.setText(name);
		return convertView;
	}
}

/*
 * Adapter for the search screen's saved history, one row per entry with a name and a delete
 * button. It reads activity.history on every call. getCount also shows or hides the hint and the
 * list, so each notifyDataSetChanged both refreshes the rows and hides the whole history block
 * once it is empty.
 */
package com.zenbetra.member.venue;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.dao.Search;

public class SearchHistoryAdapter extends BaseAdapter {
	
	final SearchActivity activity;
	
	public SearchHistoryAdapter(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// The visibility change sits here because the list asks for the count after each data
		// change. With null or zero entries, both the hint and the list are hidden.
		if (activity.history == null || activity.history.size() == 0) {
			activity.hintView.setVisibility(View.GONE);
			activity.historyList.setVisibility(View.GONE);
			return 0;
		} else {
			activity.hintView.setVisibility(View.VISIBLE);
			activity.historyList.setVisibility(View.VISIBLE);
			return activity.history.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchHistoryViewHolder holder = null;
		if (convertView == null) {
			holder = new SearchHistoryViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.search_delete_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.txtname);
			holder.deleteButton = (ImageView) convertView.findViewById(R.id.delete_btn);
			convertView.setTag(holder);
		} else {
			holder = (SearchHistoryViewHolder) convertView.getTag();
		}
		Search vo = activity.history.get(position);
		holder.nameView.setText(vo.getName());
		// A new delete listener is bound on every call, so a recycled row deletes the entry it now
		// shows, not the one it showed first.
		holder.deleteButton.setOnClickListener(new DeleteHistoryClickListener(this, vo));
		return convertView;
	}
}

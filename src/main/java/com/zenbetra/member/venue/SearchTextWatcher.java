/*
 * Switches the search screen between history and suggestions as the text changes, filling
 * suggestions from a query on the local venue table.
 */
package com.zenbetra.member.venue;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zenbetra.member.dao.VenueDao;

class SearchTextWatcher implements TextWatcher{
	
	final SearchActivity activity;
	
	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String keyword = activity.searchInput.getText().toString();
		// An empty box shows the history panel and empties the suggestion list in place, so old
		// matches do not remain in the adapter.
		if (TextUtils.isEmpty(keyword)) {
			activity.clearButton.setVisibility(View.GONE);
			activity.historyPanel.setVisibility(View.VISIBLE);
			activity.suggestPanel.setVisibility(View.GONE);
			activity.suggestEmptyView.setText("");
			if (activity.venues != null) {
				activity.venues.clear();
				activity.suggestAdapter.notifyDataSetChanged();
			}
		} else {
			activity.clearButton.setVisibility(View.VISIBLE);
			activity.historyPanel.setVisibility(View.GONE);
			activity.suggestPanel.setVisibility(View.VISIBLE);
			// The empty-result text names the keyword; for example, typing "gym" gives "查找 gym
			// 无记录".
			activity.suggestEmptyView.setText("查找 " + keyword + " 无记录");
			// The keyword is wrapped in % signs, so any venue whose name contains it anywhere
			// matches; for example, "gym" matches "North gym hall".
			activity.venues = activity.venueDao.queryBuilder().where(VenueDao.Properties.VenueName.like("%" + keyword + "%")).list();
			activity.suggestAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

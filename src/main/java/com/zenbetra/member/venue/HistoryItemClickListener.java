/*
 * Starts a search with the tapped hot word; the position indexes the same hotWords list that
 * HistoryAdapter displays.
 */
package com.zenbetra.member.venue;

import android.view.View;
import android.widget.AdapterView;

/**
 * 热门查询词列表点击事件处理
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	
	final SearchActivity activity;

	HistoryItemClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String name = activity.hotWords.get(position);
		activity.search(name);
	}

}

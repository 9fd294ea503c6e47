/*
 * Deletes one saved search, then reloads all saved searches from the database, newest first, and
 * refreshes the history list.
 */
package com.zenbetra.member.venue;

import android.view.View;

import com.zenbetra.member.dao.Search;
import com.zenbetra.member.dao.SearchDao;

import de.greenrobot.dao.query.QueryBuilder;

/**
 * 删除查询历史按钮的单击事件
 */
class DeleteHistoryClickListener implements View.OnClickListener {
	
	final SearchHistoryAdapter adapter;
	
	final Search vo;

	DeleteHistoryClickListener(SearchHistoryAdapter adapter, Search vo) {
		this.adapter = adapter;
		this.vo = vo;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.searchDao.delete(vo);
		// The history is re-read from the database rather than edited in memory, so the list
		// always matches the stored rows.
		QueryBuilder<Search> qb = adapter.activity.searchDao
				.queryBuilder().orderDesc(
						SearchDao.Properties.CreateDate);
		adapter.activity.history = qb.list();
		adapter.activity.historyAdapter.notifyDataSetChanged();
	}
}

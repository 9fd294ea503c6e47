/*
 * Reacts to a tap in the area column of the search-filter popup by storing the new area id on the
 * owning popup. It then reloads that area's business rows from the database and refreshes both
 * columns, so the highlight and the business list follow the choice.
 */
package com.fenveto.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenbetra.member.dao.Area;
import com.zenbetra.member.dao.AreaBusinessDao;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
	
	final SearchFilterPopup owner;
	final ListView listView;
	
	AreaItemClickListener(SearchFilterPopup owner, ListView listView) {
		this.owner = owner;
		this.listView = listView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int index,
			long id) {
		Area item = owner.areas.get(index);
		// The ids are compared ignoring case, and tapping the area already chosen changes nothing.
		if (!owner.areaId.equalsIgnoreCase(item.getAreaId())) {
			owner.areaId = item.getAreaId();
			owner.businesses = owner.areaBusinessDao.queryBuilder()
					.where(AreaBusinessDao.Properties.AreaId.eq(item.getAreaId()))
					.list();
			((SearchFilterAdapter) listView.getAdapter()).notifyDataSetChanged();
			owner.businessAdapter.notifyDataSetChanged();
		}
	}
}

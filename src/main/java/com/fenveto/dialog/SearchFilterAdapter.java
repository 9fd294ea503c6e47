/*
 * Supplies rows for both columns of the search-filter popup. The SearchFilterColumn given at
 * construction decides whether rows come from the owner's areas or its businesses. Both lists are
 * read from the owner on every call, so replacing owner.businesses and calling
 * notifyDataSetChanged is enough to refresh the right column. Each recycled row keeps its views in
 * a SearchFilterViewHolder.
 */
package com.fenveto.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.dao.Area;
import com.zenbetra.member.dao.AreaBusiness;

class SearchFilterAdapter extends BaseAdapter {

	final SearchFilterPopup owner;
	private SearchFilterColumn column;

	public SearchFilterAdapter(SearchFilterPopup owner, SearchFilterColumn column) {
		this.owner = owner;
		this.column = column;
	}

	@Override
	public int getCount() {
		// A null list in the chosen column counts as zero rows.
		int count = 0;
		if (column == SearchFilterColumn.LEFT) {
			count = owner.areas == null ? 0 : owner.areas.size();
		} else {
			count = owner.businesses == null ? 0 : owner.businesses.size();
		}
		return count;
	}

	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {

		SearchFilterViewHolder holder;
		if (null == convertView) {
			convertView = LayoutInflater.from(owner.context).inflate(
					R.layout.item_text_type_bg_view, null);
			holder = new SearchFilterViewHolder(owner);
			holder.label = (TextView) convertView.findViewById(R.id.tv_title);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			convertView.setTag(holder);
		} else {
			holder = (SearchFilterViewHolder) convertView.getTag();
		}
		convertView.setMinimumHeight(owner.itemHeight);
		if (column == SearchFilterColumn.LEFT) {
			Area item = owner.areas.get(index);
			holder.label.setText(item.getAreaName());
			// An area row is highlighted when its id equals the owner's areaId, ignoring case.
			// owner.areaId must be non-null here because it is dereferenced directly.
			if (owner.areaId.equalsIgnoreCase(item.getAreaId())) {
				holder.label.setTextColor(Color.parseColor("#5c5c5c"));
				convertView.setBackgroundResource(R.drawable.list_item_bg_bottom);
			} else {
				holder.label.setTextColor(Color.parseColor("#2e2e2e"));
				convertView.setBackgroundResource(R.drawable.list_item_bg_center);
			}
		} else {
			AreaBusiness item = owner.businesses.get(index);
			holder.label.setText(item.getBaName());
			// Business rows always hide the icon view.
			holder.icon.setVisibility(View.GONE);
			// businessId may be null; in that case no business row is highlighted.
			if (owner.businessId != null && owner.businessId.equalsIgnoreCase(item.getAbId())) {
				holder.label.setTextColor(Color.parseColor("#288ce6"));
				convertView.setBackgroundResource(R.drawable.list_item_bg_top);
			} else {
				holder.label.setTextColor(Color.parseColor("#2e2e2e"));
				convertView.setBackgroundResource(R.drawable.item_white_bg);
			}
		}

		return convertView;
	}

}

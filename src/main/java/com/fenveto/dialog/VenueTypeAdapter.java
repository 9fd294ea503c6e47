/*
 * Renders VenueTypePopup's venue types as rows, each with the type name and a left icon. The row
 * at the owner's selectedIndex gets its own text colour and background. Each icon comes from the
 * owner's icons array, chosen by matching the name against four fixed names. Rows are recycled
 * through a VenueTypeViewHolder kept as the view's tag.
 */
package com.fenveto.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.dao.VenueType;

class VenueTypeAdapter extends BaseAdapter {

	final VenueTypePopup owner;
	VenueTypeAdapter(VenueTypePopup owner) {
		this.owner = owner;
	}
	
	@Override
	public int getCount() {
		// A null venueTypes list gives zero rows.
		return owner.venueTypes == null ? 0 : owner.venueTypes.size();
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

		VenueTypeViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.context).inflate(
					R.layout.item_text_view, null);
			holder = new VenueTypeViewHolder(owner);
			holder.label = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(holder);
		} else {
			holder = (VenueTypeViewHolder) convertView.getTag();
		}
		// An index past the end is clamped to the last type.
		if (index >= owner.venueTypes.size()) {
			index = owner.venueTypes.size() - 1;
		}
		VenueType type = owner.venueTypes.get(index);
		holder.label.setText(type.getVtName());
		// Names are compared ignoring case against four fixed strings that map to icons[0] through
		// icons[3]. Any other name falls back to icons[0], so icons must hold at least four
		// entries.
		if ("筛选".equalsIgnoreCase(type.getVtName())) {
			// 筛选
			holder.label.setCompoundDrawablesWithIntrinsicBounds(
					owner.icons[0], 0, 0, 0);
		} else if ("企业套餐".equalsIgnoreCase(type.getVtName())) {
			// 企业套餐
			holder.label.setCompoundDrawablesWithIntrinsicBounds(
					owner.icons[1], 0, 0, 0);

		} else if ("你运动我买单".equalsIgnoreCase(type.getVtName())) {
			// 你运动我买单
			holder.label.setCompoundDrawablesWithIntrinsicBounds(
					owner.icons[2], 0, 0, 0);
		} else if ("认证场馆".equalsIgnoreCase(type.getVtName())) {
			// 认证场馆

			holder.label.setCompoundDrawablesWithIntrinsicBounds(
					owner.icons[3], 0, 0, 0);
			
		} else {// 默认
			holder.label.setCompoundDrawablesWithIntrinsicBounds(owner.icons[0], 0, 0, 0);

		}

		convertView.setMinimumHeight(owner.itemHeight);
		// Selection is checked against the index after clamping.
		if (index == owner.selectedIndex) {
			holder.label.setTextColor(Color.parseColor("#5c5c5c"));
			convertView.setBackgroundResource(R.drawable.list_item_bg_bottom);
		} else {
			holder.label.setTextColor(Color.parseColor("#2e2e2e"));
			convertView.setBackgroundResource(R.drawable.list_item_bg_center);
		}
		return convertView;
	}

}

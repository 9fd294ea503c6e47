/*
 * Feeds the IntegralPopup list. Each row shows the month value of one IntegralDate from the
 * owner's dates list, and the row at the owner's selectedIndex gets its own text colour and
 * background. Each row keeps its inflated view in an IntegralDateViewHolder stored as the view's
 * tag.
 */
package com.fenveto.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.IntegralDate;

class IntegralDateAdapter extends BaseAdapter {
	
	final IntegralPopup owner;

	IntegralDateAdapter(IntegralPopup owner) {
		this.owner = owner;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so the list shows nothing instead of failing.
		return owner.dates == null ? 0 : owner.dates.size();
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
		
		IntegralDateViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.context).inflate(
					R.layout.item_text_view, null);
			holder = new IntegralDateViewHolder(owner);
			holder.label = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(holder);
		} else {
			holder = (IntegralDateViewHolder) convertView.getTag();
		}
		// An index past the end is clamped to the last item; for example, index 5 with 4 dates
		// shows the item at index 3.
		if (index >= owner.dates.size()) {
			index = owner.dates.size() - 1;
		}
		IntegralDate date = owner.dates.get(index);
		holder.label.setText(date.getMonthValue());
		convertView.setMinimumHeight(owner.itemHeight);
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

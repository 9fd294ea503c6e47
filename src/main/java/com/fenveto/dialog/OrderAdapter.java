/*
 * Supplies the rows of an OrderPopup's list from the popup's shared items, icons, itemHeight and
 * selectedIndex fields. Each row view is inflated once and then reused through the ListView's
 * convertView, with an OrderHolder tag caching its label. The selected row gets a different text
 * color and background from the others.
 */
package com.fenveto.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbetra.member.R;

class OrderAdapter extends BaseAdapter {

	final OrderPopup popup;

	OrderAdapter(OrderPopup aPopup) {
		super();
		this.popup = aPopup;
	}

	@Override
	public int getCount() {
		// A null items list yields zero rows rather than failing.
		return (popup.items == null) ? 0 : popup.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the string, so callers receive a row index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OrderHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(popup.context).inflate(R.layout.item_filter, null);
			holder = new OrderHolder(popup);

			holder.label = (TextView) convertView.findViewById(R.id.label);

			convertView.setTag(holder);
		} else {
			holder = (OrderHolder) convertView.getTag();
		}

		// Positions past the end are clamped to the last item; e.g. position 5 with 4 items shows
		// item 3.
		if (position >= popup.items.size()) {
			position = popup.items.size() - 1;
		}

		String text = popup.items.get(position);
		holder.label.setText(text);
		
		// Positions without an entry in icons show no compound drawable.
		if (position < popup.icons.length) {
			holder.label.setCompoundDrawablesWithIntrinsicBounds(popup.icons[position], 0, 0, 0);
		} else {
			holder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		
		convertView.setMinimumHeight(popup.itemHeight);
		// Compared after clamping, so a clamped row is marked selected when selectedIndex is the
		// last index.
		if (position == popup.selectedIndex) {
			holder.label.setTextColor(Color.parseColor("#5c5c5c"));
			convertView.setBackgroundResource(R.drawable.bg_pane_item_normal);
		} else {
			holder.label.setTextColor(Color.parseColor("#2e2e2e"));
			convertView.setBackgroundResource(R.drawable.bg_pane_item);
		}
		return convertView;
	}

}

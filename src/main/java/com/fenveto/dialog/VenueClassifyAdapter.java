/*
 * Supplies rows for a VenueClassifyPopup's list from the popup's classifies, itemHeight and
 * selectedIndex fields, labelling each row with the classify name and an icon chosen by
 * getIconResId from its local URL. Rows are reused through convertView, with a VenueClassifyHolder
 * tag caching the label. The selected row gets a distinct text color and background.
 */
package com.fenveto.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbetra.member.R;

class VenueClassifyAdapter extends BaseAdapter {

	final VenueClassifyPopup popup;
	
	
	VenueClassifyAdapter(VenueClassifyPopup aPopup) {
		super();
		this.popup = aPopup;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows.
		return (popup.classifies == null) ? 0 : popup.classifies.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		VenueClassifyHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(popup.context).inflate(R.layout.item_filter, null);
			holder = new VenueClassifyHolder(popup);

			holder.label = (TextView) convertView.findViewById(R.id.label);

			convertView.setTag(holder);
		} else {
			holder = (VenueClassifyHolder) convertView.getTag();
		}
		// Positions past the end are clamped to the last entry; e.g. position 8 with 6 entries
		// shows entry 5.
		if (position >= popup.classifies.size()) {
			position = popup.classifies.size() - 1;
		}
		String text = popup.classifies.get(position).getVcName();
		holder.label.setText(text);
		// Unknown or empty local URLs fall back to the generic choose icon.
		holder.label.setCompoundDrawablesWithIntrinsicBounds(popup.getIconResId(popup.classifies.get(position).getLocalUrl())
				, 0, 0, 0);

		convertView.setMinimumHeight(popup.itemHeight);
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

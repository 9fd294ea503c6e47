/*
 * Binds PrepaidCardListFragment's cards list to rows, reading the fragment's field on every call
 * so setCards plus notify refreshes them. Rows reuse their PrepaidCardViewHolder through the view
 * tag, and the icon is chosen by the fragment's getIconRes from the card name.
 */
package com.zenbetra.member.sport;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.PrepaidCard;

public class PrepaidCardAdapter extends BaseAdapter {

	final PrepaidCardListFragment fragment;

	public PrepaidCardAdapter(PrepaidCardListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so binding before setCards shows the empty view rather than
		// failing.
		if (fragment.cards == null || fragment.cards.size() == 0)
			return 0;
		return fragment.cards.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as the item; the card is read from the fragment's list by index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PrepaidCardViewHolder viewHolder;
		// Inflation and view lookup happen only for a new row; a recycled row gets its holder back
		// from the tag.
		if (convertView == null) {
			viewHolder = new PrepaidCardViewHolder(fragment);
			convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.adapter_prestored_cards, null);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.id_idxxqh);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.id_idisazh);
			viewHolder.unitPriceView = (TextView) convertView.findViewById(R.id.id_eeihkat);
			viewHolder.salesView = (TextView) convertView.findViewById(R.id.id_dettyph);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PrepaidCardViewHolder) convertView.getTag();
		}
		PrepaidCard card = fragment.cards.get(position);
		// The name line joins name and price, e.g. name "A" with price "99" shows "A ￥99".
		viewHolder.nameView.setText(card.getNcName() + " ￥" + card.getNcPrice());
		viewHolder.unitPriceView.setText(card.getNcUnitPrice());
		viewHolder.salesView.setText(card.getSales());
		viewHolder.icon.setBackgroundResource(fragment.getIconRes(card.getNcName()));
		return convertView;
	}
}

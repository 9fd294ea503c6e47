/*
 * Binds SportCardListFragment's cards list to rows. It reads the fragment's list on every call, so
 * replacing that list and notifying the adapter refreshes the rows. Each row keeps its
 * PreStoredCardViewHolder in the view tag for reuse, and its icon comes from the fragment's
 * chooseIcon applied to the card name.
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
import com.zenbetra.member.msg.PreStoredCard;

public class PreStoredCardAdapter extends BaseAdapter {

	final SportCardListFragment activity;

	public PreStoredCardAdapter(SportCardListFragment activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be bound before any cards are loaded.
		if (activity.cards == null || activity.cards.size() == 0)
			return 0;
		return activity.cards.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as the item; the card itself is always read from the fragment's
		// list by index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PreStoredCardViewHolder viewHolder;
		// Only a new row is inflated and has its views looked up; a recycled row gets its holder
		// back from the tag, and all four fields are then overwritten for the new card.
		if (convertView == null) {
			viewHolder = new PreStoredCardViewHolder(activity);
			convertView = LayoutInflater.from(activity.activity).inflate(R.layout.adapter_prestored_cards, null);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.id_idxxqh);
			viewHolder.numView = (TextView) convertView.findViewById(R.id.id_idisazh);
			viewHolder.unitPriceView = (TextView) convertView.findViewById(R.id.id_eeihkat);
			viewHolder.balanceView = (TextView) convertView.findViewById(R.id.id_dettyph);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PreStoredCardViewHolder) convertView.getTag();
		}
		PreStoredCard card = activity.cards.get(position);
		viewHolder.numView.setText(card.getCardNum());
		viewHolder.unitPriceView.setText(card.getNcUnitPrice());
		viewHolder.balanceView.setText("￥" + card.getBalance());
		viewHolder.icon.setBackgroundResource(activity.chooseIcon(card.getNcName()));
		return convertView;
	}
}

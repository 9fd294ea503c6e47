/*
 * Caches one stored-card row's views so a recycled row can be rebound without looking them up
 * again.
 */
package com.zenbetra.member.sport;

import android.widget.ImageView;
import android.widget.TextView;

public class PreStoredCardViewHolder {

	final SportCardListFragment adapter;
	
	public PreStoredCardViewHolder(SportCardListFragment adapter) {
		this.adapter = adapter;
	}
	
	ImageView icon;
	TextView numView;
	TextView unitPriceView;
	TextView balanceView;
}

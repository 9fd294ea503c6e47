/*
 * Holds the child views of one order row; the adapter stores it as the row's tag so recycled rows
 * skip findViewById.
 */
package com.zenbetra.member.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OrderViewHolder {
	
	final OrderListFragment owner;

	TextView venueNameView;
	
	TextView statusView;
	
	LinearLayout orderListLayout;
	
	TextView totalView;
	
	TextView countView;
	
	TextView amountView;
	
	View headerLine;

	public OrderViewHolder(OrderListFragment owner) {
		this.owner = owner;
	}
	
}

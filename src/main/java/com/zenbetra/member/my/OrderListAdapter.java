/*
 * Builds one list row per entry of the fragment's orders list, with a nested line for each item in
 * that order and a total at the bottom. Rows are recycled through an OrderViewHolder kept as the
 * view tag. The item lines are inflated afresh each time into the row's inner layout. Prices are
 * summed with BigDecimal, and the footer shows the item count and the total.
 */
package com.zenbetra.member.my;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.MyFcOrder;
import com.zenbetra.member.msg.MyOrderResponse;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenveto.util.CommonUtils;

import java.math.BigDecimal;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {
	final OrderListFragment owner;
	
	public OrderListAdapter(OrderListFragment fragment) {
		owner = fragment;
	}

	@Override
	public int getCount() {
		// A null or empty list gives zero rows, so getView is never asked for one.
		return owner.orders == null || owner.orders.size() == 0 ? 0 : owner.orders.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		OrderViewHolder holder;
		if(convertView == null) {
			holder = new OrderViewHolder(owner);
			convertView = LayoutInflater.from(owner.hostActivity).inflate(R.layout.listitem_order, null);
			holder.venueNameView = (TextView)convertView.findViewById(R.id.fcNameText);
			holder.statusView = (TextView)convertView.findViewById(R.id.statusText);
			holder.orderListLayout = (LinearLayout)convertView.findViewById(R.id.orderListLayout);
			holder.totalView = (TextView)convertView.findViewById(R.id.totalText);
			holder.countView = (TextView)convertView.findViewById(R.id.goodsCountText);
			holder.amountView = (TextView)convertView.findViewById(R.id.amountText);
			holder.headerLine = convertView.findViewById(R.id.headLine);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder)convertView.getTag();
		}
		// tabType 1 hides the header line and removes any drawable beside the venue name.
		if(owner.tabType == 1) {
			holder.headerLine.setVisibility(View.GONE);
			holder.venueNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		MyOrderResponse orderResponse = owner.orders.get(index);
		List<MyFcOrder> fcOrders = orderResponse.getOrderList();
		final int orderSize = fcOrders == null ? 0 : fcOrders.size();
		holder.venueNameView.setText(orderResponse.getVenueName());
		holder.statusView.setText(orderResponse.getStatus());
		// A recycled row still holds the previous order's item lines, so they are cleared before
		// new ones are added.
		holder.orderListLayout.removeAllViews();
		BigDecimal totalAmount = BigDecimal.ZERO;
		for(int fi = 0; fi < orderSize; fi++) {
			MyFcOrder fcOrder = fcOrders.get(fi);
			View fcview = LayoutInflater.from(owner.hostActivity).inflate(R.layout.listitem_myorder, null);
			holder.orderListLayout.addView(fcview);
			ImageView fcImageView = (ImageView)fcview.findViewById(R.id.headImageView);
			// Images load only for URLs starting with "http"; other lines keep the image from the
			// freshly inflated layout.
			if(!TextUtils.isEmpty(fcOrder.getFcPicUrl()) && fcOrder.getFcPicUrl().startsWith("http")){
				ImageLoader.getInstance().displayImage(fcOrder.getFcPicUrl(), fcImageView, owner.imageOptions);
			}
			TextView fcNameView = (TextView)fcview.findViewById(R.id.fcNameText);
			fcNameView.setText(fcOrder.getFcName());
			TextView priceView = (TextView)fcview.findViewById(R.id.priceText);
			// An empty price or count string counts as 0. The price passes through float and
			// Float.toString before the exact multiply, so "12.5" with count 2 adds 25.0 to the
			// total.
			float unitPrice = TextUtils.isEmpty(fcOrder.getUnitPrice()) ? 0 : Float.parseFloat(fcOrder.getUnitPrice());
			int count = TextUtils.isEmpty(fcOrder.getBuyCount()) ? 0 : Integer.parseInt(fcOrder.getBuyCount());
			totalAmount = totalAmount.add(new BigDecimal(Float.toString(unitPrice)).multiply(BigDecimal.valueOf(count)));
			priceView.setText("￥" + unitPrice);
			TextView countView = (TextView)fcview.findViewById(R.id.countText);
			countView.setText("x" + count);
			// A 1 dp full-width divider goes between item lines, but not after the last one.
			if(fi != orderSize - 1) {
				View lineView = new View(owner.hostActivity);
				ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(owner.hostActivity, 1));
				lineView.setLayoutParams(lparams);
				holder.orderListLayout.addView(lineView);
			}
		}
		// The number shown is the count of item lines, not the sum of buy counts, so three lines
		// bought twice each still show 3.
		holder.totalView.setText("共" + orderSize + "件商品 合计：￥" + totalAmount.toPlainString());
		return convertView;
	}

}

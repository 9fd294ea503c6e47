/*
 * Shows the activity's venueItems as a two-level list kept expanded. Each VenueItem is a group
 * header with a fixed tip text. Each VenueItemDet child row shows its name, its remaining count
 * and an OrderView for picking how many to use. The picked counts live in activity.selectedCounts,
 * keyed "group-child", not in the row views: OrderValueListener writes that map and getChildView
 * reads it back, so a recycled row shows the right value. notifyDataSetChanged expands all groups
 * again after each refresh.
 */
package com.zenbetra.member.scan;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.VenueItem;
import com.zenbetra.member.msg.VenueItemDet;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenveto.view.OrderView;

public class VenueExpandableAdapter extends BaseExpandableListAdapter {

	final ConsumeSelActivity activity;

	public VenueExpandableAdapter(ConsumeSelActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// getChild and getChildId return the child position, not the VenueItemDet.
		return childPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View view, ViewGroup parent) {
		ConsumeSelItemHolder holder = null;

		// A row is inflated only when no recycled view is passed in; a recycled view brings its
		// holder back through its tag.
		if (view == null) {
			holder = new ConsumeSelItemHolder(activity);
			view = LayoutInflater.from(activity.context).inflate(R.layout.venue_sel_item, null);
			holder.imageView = (ImageView) view.findViewById(R.id.item_venue_pic);
			holder.nameView = (TextView) view.findViewById(R.id.item_venue_name);
			holder.countView = (TextView) view.findViewById(R.id.venue_item_count);
			holder.orderView = (OrderView) view.findViewById(R.id.venue_item_order);
			view.setTag(holder);
		} else {
			holder = (ConsumeSelItemHolder) view.getTag();
		}

		VenueItem group = activity.venueItems.get(groupPosition);
		VenueItemDet item = group.getVidList().get(childPosition);

		holder.nameView.setText(item.getItemDetName());
		// The count label puts the raw count inside fixed Chinese text, so count "5" shows 剩余5次.
		holder.countView.setText("剩余" + item.getCount() + "次");

		// Detach the listener so restoring the value below does not report a change
		holder.orderView.setListener(null);

		// The upper bound is the remaining count, so "3" allows 0 to 3. A count that is null or
		// not an integer throws NumberFormatException, and the bound stays at 999.
		int max = 999;
		try {
			max = Integer.parseInt(item.getCount());
		} catch (NumberFormatException e) {
		}
		// A child with no stored choice starts at 0.
		Integer selected = activity.selectedCounts.get(groupPosition + "-" + childPosition);
		int count = selected == null ? 0 : selected;
		activity.pageStats.debug("ZZ " + groupPosition + "-" + childPosition + "----" + count);
		holder.orderView.setRange(0, max, count);
		// A new listener is attached on each bind because a recycled row may now show a different
		// group and child.
		holder.orderView.setListener(new OrderValueListener(this, groupPosition, childPosition));

		// Only URLs starting with "http" are loaded; otherwise a pending load is cancelled and the
		// image cleared, so a recycled row does not keep an old picture.
		if (!TextUtils.isEmpty(item.getItemDetPicUrl()) && item.getItemDetPicUrl().startsWith("http")) {
			ImageLoader.getInstance().displayImage(item.getItemDetPicUrl(), holder.imageView, activity.imageOptions);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
			holder.imageView.setImageDrawable(null);
		}

		return view;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int count = 0;
		// A null venueItems, a null group or a null vidList all give zero children.
		if (activity.venueItems != null) {
			VenueItem venueItem = activity.venueItems.get(groupPosition);
			if (venueItem != null) {
				count = venueItem.getVidList() == null ? 0 : venueItem.getVidList().size();
			}
		}

		return count;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupPosition;
	}

	@Override
	public int getGroupCount() {
		// A null venueItems gives zero groups.
		return activity.venueItems == null ? 0 : activity.venueItems.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view,
			ViewGroup parent) {
		ConsumeSelTextHolder holder = null;

		if (view == null) {
			holder = new ConsumeSelTextHolder(activity);
			view = LayoutInflater.from(activity.context).inflate(R.layout.consume_item, null);
			holder.titleView = (TextView) view.findViewById(R.id.item_venue_name);
			holder.subtitleView = (TextView) view.findViewById(R.id.item_des);
			view.setTag(holder);
		} else {
			holder = (ConsumeSelTextHolder) view.getTag();
		}

		VenueItem item = activity.venueItems.get(groupPosition);
		holder.titleView.setText(item.getItemName());
		holder.subtitleView.setText(R.string.venuescan_order_tips);

		return view;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void notifyDataSetChanged() {
		// After the base class notifies observers, every group is expanded, so groups added by a
		// new data set open without a click.
		super.notifyDataSetChanged();

		int groupCount = getGroupCount();
		for (int i = 0; i < groupCount; i++) {
			activity.listView.expandGroup(i);
		}
	}

}

/*
 * Expandable list adapter over the activity's records list: each ConsumeRecordDet is a group, and
 * the entries of its getCidList() are that group's children. Counts read activity.records live, so
 * callers replace that list and then call notifyDataSetChanged, which also expands every group.
 * Row views are reused through holders stored as view tags. Child icons load through the shared
 * ImageLoader using the activity's image options.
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
import com.zenbetra.member.msg.ConsumeItemDet;
import com.zenbetra.member.msg.ConsumeRecordDet;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ConsumeRecordAdapter extends BaseExpandableListAdapter {
	final ConsumeInfoActivity activity;
	public ConsumeRecordAdapter(ConsumeInfoActivity _activity) {
		activity = _activity;
	}

	@Override
	public int getGroupCount() {
		// A null records list counts as zero groups, so the list can be bound before the first
		// load returns.
		return activity.records==null?0:activity.records.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int count = 0;
		// An out-of-range position, a null record or a null child list each give zero children.
		if (activity.records!=null && groupPosition<activity.records.size()) {
			ConsumeRecordDet g = activity.records.get(groupPosition);
			if (g!=null) {
				count = g.getCidList()==null?0:g.getCidList().size();
			}
		}
		return count;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Group and child objects are just their positions; the views read the data from
		// activity.records directly.
		return groupPosition;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ConsumeGroupHolder holder = null;
		if (convertView==null) {
			holder = new ConsumeGroupHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.view_consume_group, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.itemName);
			holder.statusView = (TextView)convertView.findViewById(R.id.statusView);
			convertView.setTag(holder);
		} else {
			holder = (ConsumeGroupHolder)convertView.getTag();
		}
		// Unlike the count methods, this line assumes records is non-null and the position is in
		// range, which holds while the list only asks for positions below getGroupCount.
		ConsumeRecordDet record = activity.records.get(groupPosition);
		holder.titleView.setText(record.getItemName());
		// Every group gets the same finished status text, whatever the record contains.
		holder.statusView.setText(R.string.consume_finished);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ConsumeChildHolder holder = null;
		if (convertView==null) {
			holder = new ConsumeChildHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.item_consume_record_det, null);
			holder.imageView = (ImageView)convertView.findViewById(R.id.iconView);
			holder.nameView = (TextView)convertView.findViewById(R.id.itemName);
			holder.countView = (TextView)convertView.findViewById(R.id.countView);
			convertView.setTag(holder);
		} else {
			holder = (ConsumeChildHolder)convertView.getTag();
		}
		ConsumeRecordDet record = activity.records.get(groupPosition);
		ConsumeItemDet item = record.getCidList().get(childPosition);
		holder.nameView.setText(item.getItemDetName());
		// The count is shown with an x prefix, so a consume count of 2 reads "x2".
		holder.countView.setText("x"+item.getConsumeCount());
		// Empty or non-http URLs clear the image view.
		if (!TextUtils.isEmpty(item.getItemDetPicUrl()) && item.getItemDetPicUrl().startsWith("http")) {
			ImageLoader.getInstance().displayImage(item.getItemDetPicUrl(), holder.imageView, activity.imageOptions);
		} else {
			// Cancelling first stops a load still pending for this recycled view from later
			// filling it with another row's image.
			ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
			holder.imageView.setImageDrawable(null);
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Groups are expanded after every refresh so items show without a tap.
		int count = getGroupCount();
		// getGroupCount re-reads records after the base notification, so a null or empty list
		// expands nothing.
		for (int i=0; i<count; i++) {
			activity.listView.expandGroup(i);
		}
	}
}

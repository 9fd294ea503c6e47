/*
 * Shows the wallet activity's banners as a two-level list that is kept expanded: each
 * AccountBanner is a group row with its title and total amount, and each AccountDetail in its
 * detail list is a child row. Every call reads the activity's banners list directly. After that
 * list changes, notifyDataSetChanged refreshes the rows and then expands every group through the
 * activity's accountList. Row views are recycled through holder objects kept in each view's tag.
 */
package com.zenbetra.member.my;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.AccountBanner;
import com.zenbetra.member.msg.AccountDetail;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AccountExpandableAdapter extends BaseExpandableListAdapter {

	public AccountExpandableAdapter(WalletActivity activity) {
		this.activity = activity;
	}

	/**
	 * Supplies the banner data, the context for inflation, the image options and the expandable
	 * list that notifyDataSetChanged expands.
	 */
	final WalletActivity activity;

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The child index itself serves as the item, because getChildView reads row content from
		// the activity's banners.
		return childPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		AccountItemHolder holder = null;
		// A null convertView means there is no row to recycle, so one is inflated and its views
		// are cached in a holder tag, and later calls skip findViewById.
		if (convertView == null) {
			holder = new AccountItemHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.wallet_listitem, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.photo);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.name);
			holder.moneyView = (TextView) convertView
					.findViewById(R.id.money);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.date);
			holder.desView = (TextView) convertView
					.findViewById(R.id.status);
			holder.arrowView = (ImageView) convertView
					.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (AccountItemHolder) convertView.getTag();
		}
		AccountDetail detail = activity.banners.get(groupPosition)
				.getDetailList().get(childPosition);
		holder.titleView.setText(detail.getEntryType());
		holder.moneyView.setText(detail.getMoney());
		holder.timeView.setText(detail.getTime());
		holder.desView.setText(detail.getDes());
		// Set to visible first, because a recycled view may come from a last child whose divider
		// was hidden.
		holder.arrowView.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(detail.getEntryTypePic())
				&& detail.getEntryTypePic().startsWith("http")) {
			ImageLoader.getInstance().displayImage(detail.getEntryTypePic(),
					holder.icon, activity.imageOptions);
		} else {
			// Cancels any pending load bound to this recycled ImageView, so an earlier URL cannot
			// later replace the default icon.
			ImageLoader.getInstance().cancelDisplayTask(holder.icon);
			holder.icon.setImageResource(R.drawable.ico_account_balance);
		}
		// The last child of each group hides the divider; for example, with 3 details only child 2
		// gets GONE.
		if (childPosition == activity.banners.get(groupPosition)
				.getDetailList().size() - 1) {
			holder.arrowView.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int count = 0;
		// A null banners list or a null detail list yields 0 children.
		if (activity.banners != null) {
			AccountBanner b = activity.banners.get(groupPosition);
			if (b != null) {
				count = b.getDetailList() == null ? 0
						: b.getDetailList().size();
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
		return activity.banners == null ? 0 : activity.banners.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		WalletItemHolder holder = null;
		if (convertView == null) {
			holder = new WalletItemHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.wallet_group_listitem, null);
			holder.valueView = (TextView) convertView
					.findViewById(R.id.gdate);
			holder.labelView = (TextView) convertView
					.findViewById(R.id.total);
			convertView.setTag(holder);
		} else {
			holder = (WalletItemHolder) convertView.getTag();
		}
		AccountBanner b = activity.banners.get(groupPosition);
		holder.valueView.setText(b.getBannerTitle());
		holder.labelView.setText(b.getTotalAmount());
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// The ids are plain positions, so they identify the same item only while the banners are
		// not reordered between refreshes.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Runs after the refresh so that groups added by the new data also appear opened.
		int count = getGroupCount();
		for (int i = 0; i < count; i++) {
			activity.accountList.expandGroup(i);
		}
	}

}

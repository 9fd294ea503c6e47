/*
 * Feeds a list view from FriendActivity.friends, with one extra leading row for the user, so each
 * row n from 1 upward maps to friends[n - 1]. Views are recycled through a FriendViewHolder stored
 * as the row view's tag. Every bind resets the add icon, selection mark and arrow before filling
 * the row.
 */
package com.zenbetra.member.health;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.Friend;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FriendListAdapter extends BaseAdapter {

	final FriendActivity activity;

	public FriendListAdapter(FriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// One more than the friend count because row 0 is the "myself" entry: a null list still
		// gives 1 row, and 3 friends give 4 rows.
		return activity.friends == null ? 1 : activity.friends.size() + 1;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new FriendViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.activity_friend_item, null);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.item_icon);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.item_title);
			viewHolder.addIcon = (ImageView) convertView.findViewById(R.id.add_icon);
			viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.item_arrow);
			viewHolder.selectedMark = convertView.findViewById(R.id.selected_mark);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FriendViewHolder) convertView.getTag();
		}
		// Visibility is reset first because a recycled view may have been bound to a different row
		// before.
		viewHolder.addIcon.setVisibility(View.GONE);
		viewHolder.selectedMark.setVisibility(View.GONE);
		viewHolder.arrowView.setVisibility(View.VISIBLE);
		if(position == 0) {
			viewHolder.iconView.setImageResource(R.drawable.avator_myself);
			viewHolder.nameView.setText(R.string.myself);
			viewHolder.addIcon.setVisibility(View.VISIBLE);
		} else if(position == 1){
			viewHolder.selectedMark.setVisibility(View.VISIBLE);
			Friend curFriend = activity.friends.get(position - 1);
			viewHolder.nameView.setText(curFriend.getName());
			// The image is requested only for a non-empty URL starting with "http"; otherwise the
			// icon view is left as it is.
			if(!TextUtils.isEmpty(curFriend.getPic()) && curFriend.getPic().startsWith("http")) {
				ImageLoader.getInstance().displayImage(curFriend.getPic(), viewHolder.iconView, activity.imageOptions);
			}
		}
		// Hides the arrow on the last row: with 2 friends the rows are 0 to 2, and position 2
		// equals size().
		if (activity.friends != null && position == activity.friends.size()) {
			viewHolder.arrowView.setVisibility(View.GONE);
		}
		return convertView;
	}

}

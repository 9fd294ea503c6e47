/*
 * Binds CommentActivity's evaluates list to comment rows: each getView inflates or reuses a row
 * through CommentViewHolder, then fills name, star rating, text, date and avatar from the
 * VenueEvaluate at that position. Avatars load through the shared ImageLoader with the activity's
 * imageOptions.
 */
package com.zenbetra.member.venue;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.VenueEvaluate;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenveto.view.CircleImageView;

public class CommentAdapter extends BaseAdapter {
	
	final CommentActivity activity;

	public CommentAdapter(CommentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Zero when the list is null or empty, so getView is never asked for a row while the list
		// is null.
		return activity.evaluates != null && activity.evaluates.size() != 0 ? activity.evaluates.size() : 0;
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
		CommentViewHolder holder;
		if (convertView == null) {
			holder = new CommentViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(
					R.layout.view_comment_list_item, null);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.user_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.text_name);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.venue_rating_bar);
			holder.contentView = (TextView) convertView.findViewById(R.id.text_text);
			holder.dateView = (TextView) convertView.findViewById(R.id.text_date);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		VenueEvaluate e = activity.evaluates.get(position);
		holder.nameView.setText(e.getNickName());
		float rating = 0;
		if (!TextUtils.isEmpty(e.getEvaluate())) {
			// An empty score stays 0; a non-numeric one makes parseFloat throw out of getView.
			rating = Float.parseFloat(e.getEvaluate());
		}
		// Scores are halved onto the bar, so "7" shows 3.5 stars.
		holder.ratingBar.setRating(rating/2f);
		holder.contentView.setText(e.getEvaluateInfo());
		holder.dateView.setText(e.getEvaluateTime());
		if (!TextUtils.isEmpty(e.getHeadImgUrl()) && e.getHeadImgUrl().startsWith("http")) {
			ImageLoader.getInstance().displayImage(e.getHeadImgUrl(), holder.avatar, activity.imageOptions);
		} else {
			// Cancels any load still bound to a recycled avatar so it cannot overwrite the default
			// image set next.
			ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
			holder.avatar.setImageResource(R.drawable.venue_avatar);
		}

		return convertView;
	}

}

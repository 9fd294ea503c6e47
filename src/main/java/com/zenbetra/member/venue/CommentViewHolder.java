/*
 * Holds the views of one comment row: avatar, name, content, rating bar and date, plus the owning
 * comment activity.
 */
package com.zenbetra.member.venue;

import android.widget.RatingBar;
import android.widget.TextView;

import com.fenveto.view.CircleImageView;

/**
 * 评论的ViewHolder
 *
 */
public class CommentViewHolder {

	final CommentActivity activity;
	CircleImageView avatar;
	TextView nameView;
	TextView contentView;
	RatingBar ratingBar;
	TextView dateView;
	
	public CommentViewHolder(CommentActivity activity) {
		this.activity = activity;
	}
	
}

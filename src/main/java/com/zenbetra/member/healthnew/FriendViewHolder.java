/*
 * Holds the views of one friend row, so FriendListAdapter looks them up once at inflation and
 * reuses them through the view's tag.
 */
package com.zenbetra.member.healthnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

//好友列表holder
public class FriendViewHolder {

	final FriendActivity activity;

	//头像
	ImageView avatarView;
	//好友名称
	TextView nameView;
	//添加图标
	ImageView addIconView;
	
	 //分隔线
	 ImageView dividerView;
	 //好友列表项
	 View friendRowView;
	
	public FriendViewHolder(FriendActivity activity){
		this.activity = activity;
	}
	
}

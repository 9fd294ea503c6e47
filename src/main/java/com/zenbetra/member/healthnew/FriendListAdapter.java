/*
 * Feeds the friend list view from the activity's friends list, with one extra row in front: row 0
 * is the add-friend entry and row n shows friends.get(n - 1). getView builds or reuses a row
 * through a FriendViewHolder kept as the view's tag. It then resets the row's visibilities before
 * filling it, since a recycled row still carries the state of whatever it showed last.
 */
package com.zenbetra.member.healthnew;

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

//好友列表Adapter
public class FriendListAdapter extends BaseAdapter{
	final FriendActivity activity;

	//类构造方法
	public FriendListAdapter(FriendActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// Counts the add-friend row too, so a null or empty list still gives one row, and three
		// friends give four.
		if(activity.friends== null || activity.friends.size() ==0)
			return 1;
		else
			return activity.friends.size() + 1;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		FriendViewHolder holder;
		if (convertView == null) {
			holder = new FriendViewHolder(activity);
			
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.friend_list_row, null);
			holder.avatarView = (ImageView)convertView.findViewById(R.id.img_avatar);					
			holder.nameView = (TextView)convertView.findViewById(R.id.txt_friend_name);				
			holder.addIconView = (ImageView)convertView.findViewById(R.id.img_add);
			holder.dividerView = (ImageView)convertView.findViewById(R.id.line_divider);
			holder.friendRowView = convertView.findViewById(R.id.btn_friend_list_row);
			
			convertView.setTag(holder);
		} else {
			holder = (FriendViewHolder)convertView.getTag();
		}
		
		// Reset on every call because convertView may come from any earlier position, whichever
		// branch set these before.
		holder.addIconView.setVisibility(View.GONE);	
        //好友列表
		holder.friendRowView.setVisibility(View.GONE);
        //分隔线
		holder.dividerView.setVisibility(View.VISIBLE);
        
		//如果是第1个,显示添加好友
		if(position == 0){
			holder.avatarView.setImageResource(R.drawable.friend_add);
			holder.nameView.setText(R.string.friend_add_message);
			//显示添加图标
			holder.addIconView.setVisibility(View.VISIBLE);

		}else{
            holder.friendRowView.setVisibility(View.VISIBLE);
            // Offset by one for the add-friend row: position 3 reads friends.get(2).
            Friend friend = activity.friends.get(position - 1);
			// The avatar is loaded only for a non-empty address starting with http; otherwise null
			// is passed, so the loader's empty-address handling from imageOptions applies.
			holder.nameView.setText(friend.getName());
			//图片地址有效时加载头像
			if(!TextUtils.isEmpty(friend.getPic()) && friend.getPic().startsWith("http"))
				ImageLoader.getInstance().displayImage(friend.getPic(), holder.avatarView,activity.imageOptions);
			else
				ImageLoader.getInstance().displayImage(null, holder.avatarView,activity.imageOptions);
		}
		
		//如果是最后列,不显示分隔线
		if(position == activity.friends.size()){
			// Position friends.size() is the last row (four rows for three friends end at position
			// 3), so its divider is hidden.
			holder.dividerView.setVisibility(View.GONE);
		}		
		return convertView;
	}	
}

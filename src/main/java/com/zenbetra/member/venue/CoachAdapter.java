/*
 * Lists a CoachFragment's personal trainers, showing each one's name, job title, gender icon and
 * avatar. Besides returning the size of the fragment's trainers, getCount reads the fragment's
 * dataLoaded flag and sets the visibility of its emptyLayout. Every count query therefore also
 * updates that view. Rows are recycled through CoachViewHolder, and each row's reserve view gets a
 * CoachClickListener.
 */
package com.zenbetra.member.venue;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.PersonalTrainer;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CoachAdapter extends BaseAdapter {

	final CoachFragment fragment;
	
	public CoachAdapter(CoachFragment mActivity) {
		super();
		this.fragment = mActivity;
	}

	@Override
	public int getCount() {
		int count = 0;
		// emptyLayout is shown only while dataLoaded is false and more than three trainers are
		// present, for example 5 trainers still loading. Every other case hides it, including a
		// null or empty list.
		if (fragment.trainers != null && fragment.trainers.size() != 0) {
			// 数据已经加载完毕
			if (fragment.dataLoaded) {
				fragment.emptyLayout.setVisibility(View.GONE);
			} else {

				// 加载时如果数量不超过三个
				
				if (fragment.trainers.size() <= 3) {
					fragment.emptyLayout.setVisibility(View.GONE);
				} else {
					// 数量超过3个时显示
					fragment.emptyLayout.setVisibility(View.VISIBLE);
				}
			}
			// 处理当前的数据
			count = fragment.trainers.size();
		} else {
			fragment.emptyLayout.setVisibility(View.GONE);
		}
		return count;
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
		CoachViewHolder holder = null;
		if (convertView == null) {
			holder = new CoachViewHolder(fragment);
			convertView = LayoutInflater.from(fragment.activity).inflate(
					R.layout.item_venue_coach, null);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.item_iv_avatar);
			holder.genderIcon = (ImageView) convertView
					.findViewById(R.id.item_iv_sex);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.item_coach_name);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.actionView = (TextView) convertView
					.findViewById(R.id.item_tv_reserve);
			convertView.setTag(holder);
		} else {
			holder = (CoachViewHolder) convertView.getTag();
		}

		PersonalTrainer trainer = fragment.trainers.get(index);
		holder.nameView.setText(trainer.getPtName());
		holder.titleView.setText(trainer.getJobTitle());
		// Only the exact gender string "1" picks the male icon; any other value, including null,
		// picks the female one.
		if ("1".equals(trainer.getGender())) {
			holder.genderIcon
					.setBackgroundResource(R.drawable.icon_venue_sex_male);
		} else {
			holder.genderIcon
					.setBackgroundResource(R.drawable.icon_venue_sex_female);
		}

		holder.actionView.setOnClickListener(new CoachClickListener(this));
		// Only non-empty URLs starting with "http" are loaded. Other values show the default avatar.
		ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
		holder.avatar.setImageResource(R.drawable.venue_avatar);
		if (!TextUtils.isEmpty(trainer.getPtPicUrl())) {
			if (trainer.getPtPicUrl().startsWith("http")) {
				ImageLoader.getInstance().displayImage(trainer.getPtPicUrl(),
						holder.avatar, fragment.imageOptions);
			}
		}

		return convertView;
	}

}

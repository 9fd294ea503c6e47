/*
 * Feeds the activity's trainer list into a list view, one coach_listitem row per trainer. getView
 * inflates a row and its CourseDetailHolder once and reuses both through the view tag. It fills in
 * the name, job title, a gender icon and an avatar loaded with ImageLoader. getCount reads
 * activity.trainers on every call, so replacing that list and notifying the adapter changes the
 * rows.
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

/**
 * 教练适配器
 *
 */
public class PersonalTrainerAdapter extends BaseAdapter {

	final CourseDetailActivity activity;

	public PersonalTrainerAdapter(CourseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both give zero rows.
		if (activity.trainers != null && activity.trainers.size() != 0) {
			return activity.trainers.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the trainer, so callers must look up activity.trainers
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int index, View view, ViewGroup viewGroup) {
		CourseDetailHolder holder;
		if (view == null) {
			// 如果布局为空，则创建视图显示数据
			holder = new CourseDetailHolder(activity);
			// Inflated with a null parent, so the root layout params of coach_listitem are not
			// applied.
			view = LayoutInflater.from(activity.context).inflate(R.layout.coach_listitem, null);
			holder.avatarView = (ImageView) view.findViewById(R.id.avatar);
			holder.genderIcon = (ImageView) view.findViewById(R.id.item_icon);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.jobTitleView = (TextView) view.findViewById(R.id.item_type);
			holder.appointView = (TextView) view.findViewById(R.id.vc_appoint);
			view.setTag(holder);
		} else {
			// 如果布局不为空，则直接复用
			holder = (CourseDetailHolder) view.getTag();
		}

		PersonalTrainer trainer = activity.trainers.get(index);
		holder.nameView.setText(trainer.getPtName());
		holder.jobTitleView.setText(trainer.getJobTitle());
		// The appointment view is hidden on every row.
		holder.appointView.setVisibility(View.GONE);

		// 性别头像
		if ("1".equals(trainer.getGender())) {
			holder.genderIcon.setBackgroundResource(R.drawable.man_icon);
		} else {
			holder.genderIcon.setBackgroundResource(R.drawable.woman_icon);
		}
		// A new no-op listener is set each time a row is bound.
		holder.appointView.setOnClickListener(new EmptyClickListener(this));
		// Only URLs starting with "http" (so https too) are loaded; anything else shows the
		// default avatar.
		if (!TextUtils.isEmpty(trainer.getPtPicUrl()) && trainer.getPtPicUrl().startsWith("http")) {
			ImageLoader.getInstance().displayImage(trainer.getPtPicUrl(), holder.avatarView, activity.imageOptions);
		} else {
			// Cancelling first stops an earlier load on this recycled view from later replacing
			// the default avatar.
			ImageLoader.getInstance().cancelDisplayTask(holder.avatarView);
			holder.avatarView.setImageResource(R.drawable.venue_avatar);
		}

		return view;
	}

}

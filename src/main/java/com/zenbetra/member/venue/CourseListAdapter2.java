/*
 * List adapter that renders the activity's courses as rows with a picture, name, current price,
 * struck-through cost price and sales count. It reuses rows through CourseViewHolder.
 */
package com.zenbetra.member.venue;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.Course;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CourseListAdapter2 extends BaseAdapter {
	
	final CoachDetailActivity activity;
	
	public CourseListAdapter2(CoachDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// Null and empty lists both give zero rows.
		return (activity.courses != null && activity.courses.size() != 0)
				? activity.courses.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the Course; callers must look the course up in
		// activity.courses.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		CourseViewHolder holder = null;
		// A fresh row is inflated and its views are looked up once, then kept in the tag so
		// recycled rows skip findViewById.
		if (view == null) {
			holder = new CourseViewHolder(activity);
			LayoutInflater inflater = LayoutInflater.from(activity.context);
			view = inflater.inflate(R.layout.course_list_item2, null);
			holder.imageView = (ImageView) view.findViewById(R.id.portrait);
			holder.nameView = (TextView) view.findViewById(R.id.nameView);
			holder.currentPriceView = (TextView) view.findViewById(R.id.currentPriceView);
			holder.costPriceView = (TextView) view.findViewById(R.id.costPriceView);
			holder.salesView = (TextView) view.findViewById(R.id.salesView);
			view.setTag(holder);
		} else {
			holder = (CourseViewHolder) view.getTag();
		}
		Course course = activity.courses.get(position);
		holder.nameView.setText(course.getCourseName());
		holder.currentPriceView.setText("￥" + course.getCurrentPrice());
		holder.costPriceView.setText("￥" + course.getCostPrice());
		holder.costPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		holder.salesView.setText("已售" + course.getSales());
		// Only URLs starting with http are loaded. For any other URL the pending load for this
		// recycled ImageView is cancelled and its picture cleared, so the row neither keeps nor
		// later receives the previous course's image.
		if (!TextUtils.isEmpty(course.getCoursePicUrl()) && course.getCoursePicUrl().startsWith("http")) {
			ImageLoader.getInstance().displayImage(course.getCoursePicUrl(), holder.imageView, activity.imageOptions);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
			holder.imageView.setImageDrawable(null);
		}
		return view;
	}

}

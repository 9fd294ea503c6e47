/*
 * Feeds CourseFragment's courses list to a list view, inflating course_item rows and reusing them
 * through a CourseItemHolder stored in each row's tag. Each row shows the name, current price,
 * struck-through cost price, sales count and a picture loaded by the shared ImageLoader with the
 * fragment's image options. getCount also toggles the fragment's noCoursesView as a side effect,
 * so its visibility follows every count query.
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

/**
 * adatper for course list.
 * 
 */
public class CourseListAdapter extends BaseAdapter {
	final CourseFragment fragment;

	public CourseListAdapter(CourseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// noCoursesView is hidden when the list is null or empty; with entries it is shown only
		// while loaded is false and there are more than two of them, e.g. 3 unloaded courses show
		// it but 2 do not.
		if (fragment.courses == null || fragment.courses.size() == 0) {
			this.fragment.noCoursesView.setVisibility(View.GONE);
			return 0;
		} else {
			if (this.fragment.loaded)
				this.fragment.noCoursesView.setVisibility(View.GONE);
			else {
				if (fragment.courses.size() <= 2)
					this.fragment.noCoursesView.setVisibility(View.GONE);
				else
					this.fragment.noCoursesView.setVisibility(View.VISIBLE);
			}
			return fragment.courses.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the Course at that index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CourseItemHolder holder = null;
		// Only fresh rows are inflated and have their views looked up; recycled rows carry their
		// holder in the tag.
		if (convertView == null) {
			holder = new CourseItemHolder(fragment);
			convertView = LayoutInflater.from(this.fragment.activity).inflate(
					R.layout.course_item, null);
			holder.picture = (ImageView) convertView.findViewById(R.id.picture);
			holder.nameText = (TextView) convertView.findViewById(R.id.course_name);
			holder.priceText = (TextView) convertView.findViewById(R.id.price_text);
			holder.originalPriceText = (TextView) convertView
					.findViewById(R.id.original_price_text);
			holder.salesText = (TextView) convertView.findViewById(R.id.sales_text);
			convertView.setTag(holder);
		} else {
			holder = (CourseItemHolder) convertView.getTag();
		}

		Course course = fragment.courses.get(position);
		holder.nameText.setText(course.getCourseName());
		holder.priceText.setText("￥" + course.getCurrentPrice());
		holder.originalPriceText.setText("￥" + course.getCostPrice());
		// The flag is set on every bind because rows are recycled; setFlags replaces all of the
		// paint's existing flags with this one.
		holder.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		holder.salesText.setText("已售" + course.getSales());
		// Only URLs starting with "http" are handed to the image loader; for any other value the
		// picture view is cleared.
		if (!TextUtils.isEmpty(course.getCoursePicUrl())
				&& course.getCoursePicUrl().startsWith("http")) {
			ImageLoader.getInstance().displayImage(course.getCoursePicUrl(),
					holder.picture, fragment.imageOptions);
		} else {
			// Cancelling stops a pending load started for a recycled row's earlier course from
			// landing in this row.
			ImageLoader.getInstance().cancelDisplayTask(holder.picture);
			holder.picture.setImageDrawable(null);
		}

		return convertView;
	}

}

/*
 * Binds the activity's consumption records to consume_rec_row rows showing venue name, order, time
 * and venue picture. Every call reads activity.records directly, so ConsumeRecLoadTask refreshes
 * the list by replacing that field and calling notifyDataSetChanged.
 */
package com.zenbetra.member.scan;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.ConsumeRecVo;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ConsumeRecAdapter extends BaseAdapter {

	final ConsumeRecActivity activity;

	public ConsumeRecAdapter(ConsumeRecActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.records == null || activity.records.size() == 0 ? 0 : activity.records.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return the position itself, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ConsumeRecViewHolder holder = null;

		// A row is inflated only when no recycled view is passed in; a recycled view brings its
		// holder back through its tag.
		if (view == null) {
			holder = new ConsumeRecViewHolder(activity);
			view = LayoutInflater.from(activity.context).inflate(R.layout.consume_rec_row, null);
			holder.venuePic = (ImageView) view.findViewById(R.id.item_venue_pic);
			holder.venueName = (TextView) view.findViewById(R.id.item_venue_name);
			holder.orderText = (TextView) view.findViewById(R.id.consume_order_text);
			holder.timeText = (TextView) view.findViewById(R.id.consume_time_text);
			view.setTag(holder);
		} else {
			holder = (ConsumeRecViewHolder) view.getTag();
		}

		ConsumeRecVo vo = activity.records.get(position);
		holder.venueName.setText(vo.getVenueName());
		holder.orderText.setText(vo.getConsumeOrder());
		holder.timeText.setText(vo.getConsumeTime());

		// Only URLs starting with "http" are loaded. Otherwise any pending load into this recycled
		// ImageView is cancelled and the image cleared, so the picture of an earlier row does not
		// stay visible.
		if (!TextUtils.isEmpty(vo.getVenuePicUrl()) && vo.getVenuePicUrl().startsWith("http")) {
			ImageLoader.getInstance().displayImage(vo.getVenuePicUrl(), holder.venuePic, activity.imageOptions);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.venuePic);
			holder.venuePic.setImageDrawable(null);
		}

		return view;
	}
}

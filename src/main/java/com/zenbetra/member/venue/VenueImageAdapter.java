/*
 * Adapter that shows the activity's image paths as square cells, loading each bitmap through
 * AsyncImageLoader at the cell's width.
 */
package com.zenbetra.member.venue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenbetra.member.R;
import com.fenveto.util.AsyncImageLoader;

import java.util.Calendar;

public class VenueImageAdapter extends BaseAdapter {
	
	final VenueImageActivity activity;
	
	Calendar calendar = Calendar.getInstance();
	
	public VenueImageAdapter(VenueImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero cells.
		return activity.images == null ? 0 : activity.images.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		VenueImageHolder holder = null;
		if (view == null) {
			holder = new VenueImageHolder(activity);
			LayoutInflater inflater = LayoutInflater.from(activity.context);
			view = inflater.inflate(R.layout.venue_image_item, null);
			holder.imageView = (ImageView) view.findViewById(R.id.imageView);
			view.setTag(holder);
		} else {
			holder = (VenueImageHolder) view.getTag();
		}
		ViewGroup.LayoutParams p = holder.imageView.getLayoutParams();
		// Each side is a third of the screen width less 24, in integer division: a width of 1080
		// gives (1080 - 24) / 3 = 352.
		p.height = (activity.screenWidth - 24) / 3;
		p.width = (activity.screenWidth - 24) / 3;
		String imgPath = activity.images.get(position);
		holder.imageView.setTag(imgPath);
		// The layout params are changed in place and their width is passed as the target size;
		// whatever loadAsync returns is set at once.
		holder.imageView.setImageBitmap(AsyncImageLoader.getInstance(activity.context).loadAsync(imgPath, p.width, imgPath, activity));
		return view;
	}
	
}

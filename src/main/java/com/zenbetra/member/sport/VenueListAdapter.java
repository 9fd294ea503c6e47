/*
 * Binds SpordCardDetail1Activity's venues to rows, reusing row views through VenueViewHolder in
 * the view tag. Each row shows name, a halved rating, average price, a business-area name and a
 * classification name looked up in the activity's local DAOs, a distance in m or km, and a picture
 * loaded with the activity's image options. Because rows are recycled, every field is either
 * overwritten or cleared on each bind.
 */
package com.zenbetra.member.sport;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.dao.AreaBusiness;
import com.zenbetra.member.dao.AreaBusinessDao;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.dao.VenueArea;
import com.zenbetra.member.dao.VenueClass;
import com.zenbetra.member.dao.VenueClassify;
import com.zenbetra.member.dao.VenueClassifyDao;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenveto.util.CommonUtils;

import java.util.List;

public class VenueListAdapter extends BaseAdapter {

	final SpordCardDetail1Activity activity;

	public VenueListAdapter(SpordCardDetail1Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can be bound before venues load.
		if (activity.venues == null || activity.venues.size() == 0)
			return 0;
		return activity.venues.size();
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
		VenueViewHolder viewHolder;
		if (convertView == null) {
			// Only a new row is inflated and has its seven views looked up; a recycled row gets
			// its holder back from the tag.
			viewHolder = new VenueViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.adapter_venue_list, null);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.id_idxxqh);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.id_idisazh);
			viewHolder.ratingBar = (RatingBar) convertView.findViewById(R.id.id_dfffst);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.id_eeihkat);
			viewHolder.areaView = (TextView) convertView.findViewById(R.id.id_idjwkh);
			viewHolder.classView = (TextView) convertView.findViewById(R.id.id_idesat);
			viewHolder.distanceView = (TextView) convertView.findViewById(R.id.id_tgigst);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (VenueViewHolder) convertView.getTag();
		}
		Venue venue = activity.venues.get(position);
		viewHolder.nameView.setText(venue.getVenueName());
		Integer score = 0;
		viewHolder.ratingBar.setRating(0);
		if (venue.getEvaluate() != null) {
			score = venue.getEvaluate();
		}
		try {
			// The evaluate score is halved into the rating, e.g. 7 becomes 3.5 stars; a null score
			// leaves 0.
			float rating = score * 1.0f / 2;
			viewHolder.ratingBar.setRating(rating);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Cleared when missing so a recycled row doesn't keep the previous venue's price.
		if (venue.getAveragePrice() != null)
			viewHolder.priceView.setText(venue.getAveragePrice());
		else
			viewHolder.priceView.setText("");

		// Both texts start empty and are filled only when a matching local record is found.
		viewHolder.areaView.setText("");
		viewHolder.classView.setText("");
		List<VenueArea> areas = venue.getVenueAreaList();
		if (areas != null && areas.size() > 0) {
			// the longest area id is taken as the most specific one
			String abId = "";
			String vaIdTemp = "";
			for (VenueArea other : areas) {
				// Only a strictly longer id replaces the current one, so among equal lengths the
				// first in the list wins; e.g. "11" and "1101" pick "1101".
				if (other.getVaId().length() > vaIdTemp.length()) {
					vaIdTemp = other.getVaId();
					abId = other.getVaId();
				}
			}
			if (!TextUtils.isEmpty(abId)) {
				// The chosen id is matched against AreaBusiness's AbId column, and the first
				// match's name is shown.
				List<AreaBusiness> list = activity.areaBusinessDao.queryBuilder().where(AreaBusinessDao.Properties.AbId.eq(abId)).list();
				if (list != null && list.size() > 0) {
					AreaBusiness area = list.get(0);
					if (area != null) {
						viewHolder.areaView.setText(area.getBaName());
					}
				}
			}
		}
		List<VenueClass> classes = venue.getVenueClassList();
		if (classes != null && classes.size() > 0) {
			// Only the first class entry is used, looked up by its VcId in the classify table.
			VenueClass venueClass = classes.get(0);
			if (venueClass != null && !TextUtils.isEmpty(venueClass.getVcId())) {
				List<VenueClassify> list = activity.venueClassifyDao.queryBuilder().where(VenueClassifyDao.Properties.VcId.eq(venueClass.getVcId())).list();
				if (list != null && list.size() > 0) {
					VenueClassify area = list.get(0);
					viewHolder.classView.setText(area.getVcName());
				}
			}
		}
		double distance = venue.getDistance();
		// Above 1000 the distance is shown in km, e.g. 2500 gives formatDouble(2.5) plus "km";
		// exactly 1000 or less stays in metres.
		if (distance > 1000) {
			viewHolder.distanceView.setText(CommonUtils.formatDouble(distance / 1000) + "km");
		} else {
			viewHolder.distanceView.setText(CommonUtils.formatInt(distance) + "m");
		}
		// Only URLs starting with "http" are loaded; otherwise any pending load for this view is
		// cancelled and the image cleared, so a recycled row can't show the old venue's picture.
		if (!TextUtils.isEmpty(venue.getVenuePicUrl()) && venue.getVenuePicUrl().startsWith("http")) {
			ImageLoader.getInstance().displayImage(venue.getVenuePicUrl(), viewHolder.imageView, activity.imageOptions);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.imageView);
			viewHolder.imageView.setImageDrawable(null);
		}
		return convertView;
	}
}

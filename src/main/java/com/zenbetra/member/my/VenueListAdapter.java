/*
 * Feeds the venue list from the fragment's venues list. Each row gets a name, a star rating, the
 * average price, a business area name and a category name looked up in the local database, the
 * distance from the app's stored position, and a picture loaded by URL. The area and category
 * lookups run through the fragment's areaBusinessDao and classifyDao query builders on every
 * getView call. Rows are recycled through VenueViewHolder tags, so each field is reset or
 * overwritten for each position.
 */
package com.zenbetra.member.my;

import com.zenbetra.member.R;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenbetra.member.dao.AreaBusiness;
import com.zenbetra.member.dao.VenueClassify;
import com.zenbetra.member.msg.VenueDTO;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.GeoUtil;

import java.util.List;

public class VenueListAdapter extends BaseAdapter {

	public VenueListAdapter(VenueListFragment host) {
		super();
		this.fragment = host;
	}

	final VenueListFragment fragment;

	@Override
	public int getCount() {
		// A null venues list and an empty one both give 0 rows.
		return this.fragment.venues == null
				|| this.fragment.venues.size() == 0 ? 0
				: this.fragment.venues.size();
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
		VenueViewHolder holder = null;
		if (convertView == null) {
			holder = new VenueViewHolder(this.fragment);
			LayoutInflater inflater = LayoutInflater
					.from(this.fragment.activity);
			convertView = inflater.inflate(R.layout.venue_listitem, null);
			holder.picture = (ImageView) convertView
					.findViewById(R.id.portrait);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.name);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.star);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.price);
			holder.areaText = (TextView) convertView
					.findViewById(R.id.addr);
			holder.classifyText = (TextView) convertView
					.findViewById(R.id.type);
			holder.distanceText = (TextView) convertView
					.findViewById(R.id.distance);
			convertView.setTag(holder);
		} else {
			holder = (VenueViewHolder) convertView.getTag();
		}
		VenueDTO data = this.fragment.venues.get(position);
		holder.nameText.setText(data.getVenueName());
		// Cleared first, so a recycled row shows no stars when evaluate is missing or not a
		// number.
		holder.ratingBar.setRating(0);
		int starCount = 0;
		try {
			if (!TextUtils.isEmpty(data.getEvaluate())) {
				starCount = Integer.parseInt(data.getEvaluate());
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// evaluate is halved into the rating; for example, "7" gives 3.5 stars, and a missing or
		// unparsable value stays at 0.
		float rating = starCount * 1F / 2F;
		try {
			holder.ratingBar.setRating(rating);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		holder.priceText.setText("￥" + data.getAveragePrice() + "/人");
		// Area and category are blanked first, so a recycled row keeps no text from an earlier
		// venue when no match is found.
		holder.areaText.setText("");
		holder.classifyText.setText("");
		List<String> venueAreas = data.getVaList();
		if (venueAreas != null && venueAreas.size() > 0) {
			String mbaId = "";
			// Keeps the longest id in vaList, and the earlier id on a tie; for example, ["12",
			// "1203"] yields "1203".
			for (String vAreaId : venueAreas) {
				mbaId = vAreaId.length() > mbaId.length() ? vAreaId : mbaId;
			}
			if (!TextUtils.isEmpty(mbaId)) {
				List<AreaBusiness> areaBusiness = fragment.areaBusinessDao
						.queryBuilder()
						.where(com.zenbetra.member.dao.AreaBusinessDao.Properties.AbId
								.eq(mbaId)).list();
				if (areaBusiness != null && areaBusiness.size() > 0) {
					// Only the first matching AreaBusiness row supplies the area name.
					AreaBusiness mab = areaBusiness.get(0);
					if (mab != null) {
						holder.areaText.setText(mab.getBaName());
					}
				}
			}
		}
		List<String> vcIds = data.getVcList();
		if (vcIds != null && vcIds.size() > 0) {
			// Only the first category id is looked up, and its first matching VenueClassify
			// supplies the name.
			String vaId = vcIds.get(0);
			if (!TextUtils.isEmpty(vaId)) {
				List<VenueClassify> vcs = fragment.classifyDao.queryBuilder()
						.where(com.zenbetra.member.dao.VenueClassifyDao.Properties.VcId
								.eq(vaId)).list();
				if (vcs != null && vcs.size() > 0) {
					holder.classifyText.setText(vcs.get(0).getVcName());
				}
			}
		}
		// If either coordinate is missing, the distance is left blank.
		if (TextUtils.isEmpty(data.getLatitude())
				|| TextUtils.isEmpty(data.getLongitude())) {
			holder.distanceText.setText("");
		} else {
			double distance = GeoUtil.distance(
					Double.parseDouble(data.getLatitude()),
					Double.parseDouble(data.getLongitude()),
					fragment.app.getLatitude(), fragment.app.getLongitude());
			// Distances above 1000 are shown in kilometres and others in metres; for example, 2350
			// is divided to 2.35 before formatDouble and "km" are applied, while 800 goes through
			// formatInt with "m".
			if (distance > 1000) {
				holder.distanceText.setText(CommonUtils
						.formatDouble(distance / 1000) + "km");
			} else {
				holder.distanceText.setText(CommonUtils.formatInt(distance)
						+ "m");
			}
		}
		if (!TextUtils.isEmpty(data.getVenuePicUrl())
				&& data.getVenuePicUrl().startsWith("http")) {
			ImageLoader.getInstance().displayImage(data.getVenuePicUrl(),
					holder.picture, fragment.imageOptions);
		} else {
			// Cancels any pending load for this recycled ImageView, so a previous venue's picture
			// cannot arrive after the view is cleared.
			ImageLoader.getInstance().cancelDisplayTask(holder.picture);
			holder.picture.setImageDrawable(null);
		}
		return convertView;
	}

}

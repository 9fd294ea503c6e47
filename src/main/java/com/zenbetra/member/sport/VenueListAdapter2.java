/*
 * Binds the detail activity's venue list to rows, reusing each row's view holder. A row shows the
 * name, a halved rating, the average price, an area name and a category name looked up through the
 * activity's DAOs, a distance in m or km, and a photo loaded by URL. Each field is reset or
 * overwritten on every bind, so a recycled row does not keep a previous venue's data.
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

public class VenueListAdapter2 extends BaseAdapter {

	final SpordCardDetailActivity activity;
	
	public VenueListAdapter2(SpordCardDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public int getCount() {
		if (activity.venues == null || activity.venues.size() == 0) {
			return 0;
		}
		return activity.venues.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the venue; getView reads activity.venues by position itself.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VenueViewHolder2 holder = null;
		// Inflates the row and finds its child views only for a new row; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			holder = new VenueViewHolder2(activity);
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.layout_venue_item_2, null);
			holder.photoView = (ImageView) convertView.findViewById(R.id.photo);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rating_img);
			holder.priceText = (TextView) convertView.findViewById(R.id.price);
			holder.areaText = (TextView) convertView.findViewById(R.id.area);
			holder.categoryText = (TextView) convertView.findViewById(R.id.category);
			holder.distanceText = (TextView) convertView.findViewById(R.id.distance);
			
			convertView.setTag(holder);
		}
		else {
			holder = (VenueViewHolder2) convertView.getTag();
		}
		
		Venue vo = activity.venues.get(position);
		holder.nameText.setText(vo.getVenueName());
		holder.ratingBar.setRating(0);
		int rating = 0;
		if (vo.getEvaluate() != null) {
			rating = vo.getEvaluate();
		}
		
		try {
			// The evaluation is halved for the bar, so 7 becomes 3.5 stars, and a missing
			// evaluation gives 0.
			float score = rating * 1.0f / 2.0f;
			holder.ratingBar.setRating(score);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		if (vo.getAveragePrice() != null) {
			holder.priceText.setText(vo.getAveragePrice());
		}
		else {
			holder.priceText.setText("");
		}
		
		// Both texts are cleared first because the lookups below may find nothing and would
		// otherwise leave a recycled row's text.
		holder.areaText.setText("");
		holder.categoryText.setText("");
		List<VenueArea> venueAreas = vo.getVenueAreaList();
		if (venueAreas != null && venueAreas.size() > 0) {
			// Use the longest (most specific) area id
			String code = "";
			String areaId = "";
			// Keeps the longest id and the first one on ties; for example, ids "A1" and "A1B2"
			// select "A1B2".
			for (VenueArea vs : venueAreas) {
				if (vs.getVaId().length() > code.length()) {
					code = vs.getVaId();
					areaId = vs.getVaId();
				}
			}
			if (!TextUtils.isEmpty(areaId)) {
				// Only the first matching area-business row supplies the area name.
				List<AreaBusiness> bizs = activity.areaBusinessDao.queryBuilder()
						.where(AreaBusinessDao.Properties.AbId.eq(areaId)).list();
				if (bizs != null && bizs.size() > 0) {
					AreaBusiness biz = bizs.get(0);
					if (biz != null) {
						holder.areaText.setText(biz.getBaName());
					}
				}
			}
		}
		
		List<VenueClass> vcs = vo.getVenueClassList();
		if (vcs != null && vcs.size() > 0) {
			// Only the venue's first class is used for the category lookup.
			VenueClass vc = vcs.get(0);
			if (vc != null && !TextUtils.isEmpty(vc.getVcId())) {
				List<VenueClassify> vcfs = activity.venueClassifyDao.queryBuilder()
						.where(VenueClassifyDao.Properties.VcId.eq(vc.getVcId())).list();
				if (vcfs != null && vcfs.size() > 0) {
					holder.categoryText.setText(vcfs.get(0).getVcName());
				}
			}
		}
		
		double distance = vo.getDistance();
		// Above 1000 the value is divided by 1000 and shown in km, so 2500 passes 2.5 to
		// formatDouble with a "km" suffix; exactly 1000 still takes the meter branch.
		if (distance > 1000) {
			holder.distanceText.setText(CommonUtils.formatDouble(distance / 1000) + "km");
		}
		else {
			holder.distanceText.setText(CommonUtils.formatInt(distance) + "m");
		}
		
		// Only values starting with "http" are loaded. Otherwise the photo view is cleared,
		// so a recycled row does not keep the previous venue's image.
		if (!TextUtils.isEmpty(vo.getVenuePicUrl()) && vo.getVenuePicUrl().startsWith("http")) {
			ImageLoader.getInstance().displayImage(vo.getVenuePicUrl(), holder.photoView, activity.imageOptions);
		}
		else {
			ImageLoader.getInstance().cancelDisplayTask(holder.photoView);
			holder.photoView.setImageDrawable(null);
		}
		
		return convertView;
	}

}

/*
 * Builds one row per entry in activity.venues, recycling rows through a VenueViewHolder2 kept in
 * the view tag. Each row shows the name, a rating, the average price, a business area and a
 * category looked up in local DAO tables from the venue's ids, a distance, badge icons chosen by
 * venue type names, and the picture loaded through ImageLoader. Each field is reset before it is
 * filled, since a recycled row still holds the previous venue's values.
 */
package com.zenbetra.member.venue;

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
import com.zenbetra.member.dao.VType;
import com.zenbetra.member.dao.Venue;
import com.zenbetra.member.dao.VenueArea;
import com.zenbetra.member.dao.VenueClass;
import com.zenbetra.member.dao.VenueClassify;
import com.zenbetra.member.dao.VenueClassifyDao;
import com.zenbetra.member.dao.VenueType;
import com.zenbetra.member.dao.VenueTypeDao;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenveto.util.CommonUtils;

import java.util.List;

public class VenueListAdapter2 extends BaseAdapter {
	final VenueActivity activity;
	
	public VenueListAdapter2(VenueActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
        if(activity.venues == null || activity.venues.size() == 0) {
            return 0;
        }
        return activity.venues.size();
	}

	@Override
	public Object getItem(int position) {
        // Returns the position itself rather than the venue, so callers must look the venue up in
        // activity.venues.
        return position;
	}

	@Override
	public long getItemId(int position) {
        return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
        VenueViewHolder2 holder;
        if(view == null){
            holder = new VenueViewHolder2(activity);
            // Inflated with a null parent, so the layout root's own layout parameters are not
            // applied.
            view = LayoutInflater.from(activity.context).inflate(R.layout.layout_venue_item2, null);

            holder.pictureView = (ImageView) view.findViewById(R.id.iv_picture);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.ratingBar = (RatingBar) view.findViewById(R.id.rb_venue_score);
            holder.priceView = (TextView) view.findViewById(R.id.tv_price);
            holder.areaView = (TextView) view.findViewById(R.id.tv_area);
            holder.categoryView = (TextView) view.findViewById(R.id.tv_category);
            holder.distanceView = (TextView) view.findViewById(R.id.tv_distance);
            holder.setMealIcon = (ImageView) view.findViewById(R.id.iv_icon_set_meal);
            holder.buyIcon = (ImageView) view.findViewById(R.id.iv_icon_buy);
            holder.certifiedIcon = (ImageView) view.findViewById(R.id.iv_icon_certified);

            // The holder is stored in the tag so recycled views skip the findViewById calls.
            view.setTag(holder);
        } else {
            holder = (VenueViewHolder2) view.getTag();
        }

        Venue venue = activity.venues.get(position);
        holder.nameView.setText(venue.getVenueName());
        // Reset first so a recycled row never keeps the previous venue's rating; a null evaluate
        // then shows zero stars.
        holder.ratingBar.setRating(0);
        // evaluate is on a ten-point scale, the rating bar shows half of it
        int evaluate = venue.getEvaluate() != null ? venue.getEvaluate().intValue() : 0;
        try {
        	// An evaluate of 7 shows 3.5 stars.
        	holder.ratingBar.setRating(evaluate * 1.0F / 2.0F);
        } catch (NumberFormatException e) {
        	e.printStackTrace();
        }
        if(!TextUtils.isEmpty(venue.getAveragePrice())) {
        	// A price already starting with ￥ is shown as is; otherwise 58 becomes ￥58/人, and an
        	// empty price clears the text.
        	if(venue.getAveragePrice().startsWith("￥")) {
        		holder.priceView.setText(venue.getAveragePrice());
        	} else {
        		holder.priceView.setText("￥" + venue.getAveragePrice() + "/人");
        	}
        } else {
        	holder.priceView.setText("");
        }
        // Area and category are cleared here because they are only set when a lookup succeeds.
        holder.areaView.setText("");
        holder.categoryView.setText("");
        
        List<VenueArea> areaList = venue.getVenueAreaList();
        if(areaList != null && areaList.size() > 0) {
        	// use the longest area id
        	int maxNum = 0;
        	String maxAreaId = "";
        	for(VenueArea area : areaList) {
        		// Strict greater-than keeps the first of equally long ids; ids 11, 1101 and 1102
        		// select 1101.
        		if(area.getVaId().length() > maxNum) {
        			maxNum = area.getVaId().length();
        			maxAreaId = area.getVaId();
        		}
        	}
        	if(!TextUtils.isEmpty(maxAreaId)) {
        		// Only the first AreaBusiness whose AbId equals that id is shown.
        		List<AreaBusiness> areaList2 = activity.areaBusinessDao.queryBuilder().where(AreaBusinessDao.Properties.AbId.eq(maxAreaId)).list();
        		if(areaList2 != null && areaList2.size() > 0) {
        			AreaBusiness ab = areaList2.get(0);
        			if(ab != null) {
        				holder.areaView.setText(ab.getBaName());
        			}
        		}
        	}
        }
        
        List<VenueClass> classList = venue.getVenueClassList();
        if(classList != null && classList.size() > 0) {
        	// Only the first class entry decides the category, and only when it has a non-empty
        	// id.
        	VenueClass vc = classList.get(0);
        	if(vc != null && !TextUtils.isEmpty(vc.getVcId())) {
        		List<VenueClassify> classList2 = activity.classifyDao.queryBuilder().where(VenueClassifyDao.Properties.VcId.eq(vc.getVcId())).list();
        		if(classList2 != null && classList2.size() > 0) {
        			VenueClassify vc2 = classList2.get(0);
        			holder.categoryView.setText(vc2.getVcName());
        		}
        	}
        }
        
        
        double distance = venue.getDistance();
        // Distance is taken as metres: 1500 is shown in km through formatDouble of 1.5, while
        // exactly 1000 stays in metres through formatInt.
        if(distance > 1000) {
        	holder.distanceView.setText(CommonUtils.formatDouble(distance / (double)1000) + "km");
        } else {
        	holder.distanceView.setText(CommonUtils.formatInt(distance) + "m");
        }
        
        
        // All three badges are hidden first, then each venue type whose name matches one of three
        // fixed names turns its own badge on, so a venue with several types can show several
        // badges.
        holder.setMealIcon.setVisibility(View.GONE);
        holder.buyIcon.setVisibility(View.GONE);
        holder.certifiedIcon.setVisibility(View.GONE);
        List<VType> vtList = venue.getVTypeList();
        if(vtList != null && vtList.size() > 0) {
        	for(VType vt : vtList) {
        		// One DAO query runs per venue type on every getView call, and only the first
        		// match is checked.
        		List<VenueType> vtList2 = activity.venueTypeDao.queryBuilder().where(VenueTypeDao.Properties.VtId.eq(vt.getVtId())).list();
        		if(vtList2 != null && vtList2.size() > 0) {
        			VenueType vt2 = vtList2.get(0);
        			if("企业套餐".equalsIgnoreCase(vt2.getVtName())) {
        				holder.setMealIcon.setImageResource(R.drawable.set_menu);
        				holder.setMealIcon.setVisibility(View.VISIBLE);
        			} else if("你运动我买单".equalsIgnoreCase(vt2.getVtName())) {
        				holder.buyIcon.setImageResource(R.drawable.pay);
        				holder.buyIcon.setVisibility(View.VISIBLE);
        			} else if("认证场馆".equalsIgnoreCase(vt2.getVtName())) {
        				holder.certifiedIcon.setImageResource(R.drawable.ic_certificate);
        				holder.certifiedIcon.setVisibility(View.VISIBLE);
        			}
        		}
        	}
        }
        
        
        // Only URLs starting with "http" are loaded. Otherwise pictureView shows the empty-URI image.
        if(!TextUtils.isEmpty(venue.getVenuePicUrl()) && venue.getVenuePicUrl().startsWith("http")) {
            ImageLoader.getInstance().displayImage(venue.getVenuePicUrl(), holder.pictureView, activity.imageOptions);
        } else {
            ImageLoader.getInstance().displayImage(null, holder.pictureView, activity.imageOptions);
        }

        return view;
	}

}

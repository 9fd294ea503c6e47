/*
 * Binds OtherActivity.venues to venue rows, reusing inflated rows through an OtherViewHolder tag.
 * Each bind sets the name and a star rating from the evaluate score. The average price goes into
 * addressView, a business-area name from the local AreaBusiness table into priceView, and a
 * category name from the VenueClassify table into phoneView. It also shows the distance from the
 * app's stored location and the venue picture via ImageLoader. Text views are reset before each
 * lookup, so a recycled row never keeps the previous venue's values when a lookup finds nothing.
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
import com.zenbetra.member.dao.VenueClassify;
import com.zenbetra.member.dao.VenueClassifyDao;
import com.zenbetra.member.msg.VenueDTO;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.GeoUtil;

import java.util.List;

public class VenueListAdapter extends BaseAdapter {
    final OtherActivity activity;

    public VenueListAdapter(OtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        int result = 0;
        if (activity.venues != null && activity.venues.size() != 0) {
            result = activity.venues.size();
        }
        return result;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the venue.
        return position;
    }

    @Override
    public long getItemId(int itemId) {
        return itemId;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        OtherViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new OtherViewHolder(activity);
            view = LayoutInflater.from(activity.context).inflate(R.layout.venue_listitem, null);
            viewHolder.image = (ImageView) view
                    .findViewById(R.id.fitness_icon);
            viewHolder.nameView = (TextView) view
                    .findViewById(R.id.fitness_name);
            viewHolder.ratingBar = (RatingBar) view
                    .findViewById(R.id.ratingBar);
            viewHolder.addressView = (TextView) view
                    .findViewById(R.id.fitness_price);
            viewHolder.priceView = (TextView) view
                    .findViewById(R.id.detail_target);
            viewHolder.phoneView = (TextView) view
                    .findViewById(R.id.phone_number);
            viewHolder.distanceView = (TextView) view
                    .findViewById(R.id.distance);
            view.setTag(viewHolder);
        } else {
            viewHolder = (OtherViewHolder) view.getTag();
        }

        VenueDTO venue = activity.venues.get(position);
        //场馆名称
        viewHolder.nameView.setText(venue.getVenueName());
        //评分星级
        viewHolder.ratingBar.setRating(0F);
        try {
            // The evaluate string is an integer score halved into stars, so "7" gives 3.5. A
            // non-integer or null value throws NumberFormatException, which is caught and leaves
            // the rating at the 0 set just before.
            float rating = Integer.parseInt(venue.getEvaluate()) * 1.0f / 2;
            viewHolder.ratingBar.setRating(rating);
        } catch(NumberFormatException e) {
            e.printStackTrace();
        }
        //平均价格
        viewHolder.addressView.setText("￥" + venue.getAveragePrice() + "/人");
        // Cleared first so a recycled row shows nothing when no area or category is found.
        viewHolder.priceView.setText("");
        viewHolder.phoneView.setText("");
        //取最长的区域ID查询商圈名称
        List<String> abList = venue.getVaList();
        if(abList != null && abList.size() > 0) {
            // Picks the longest id in vaList, keeping the first on ties: ["11", "1101", "1102"]
            // selects "1101". That id is then matched against AbId.
            String abId = "";
            for(String vaId:abList) {
                if(vaId.length() > abId.length()) {
                    abId = vaId;
                }
            }
            if(!TextUtils.isEmpty(abId)) {
                // Runs a local database query on every bind, on the UI thread, and uses only the
                // first match.
                List<AreaBusiness> aList = activity.areaDao.queryBuilder().where(AreaBusinessDao.Properties.AbId.eq(abId)).list();
                if(aList != null && aList.size() > 0) {
                    AreaBusiness ab = aList.get(0);
                    if(ab != null) {
                        viewHolder.priceView.setText(ab.getBaName());
                    }
                }
            }
        }
        //取类型属性
        List<String> vcList = venue.getVcList();
        if(vcList != null && vcList.size() > 0) {
            // Only the first category id is used; later ids in vcList are ignored.
            String vcId = vcList.get(0);
            if(!TextUtils.isEmpty(vcId)) {
                List<VenueClassify> cList = activity.classifyDao.queryBuilder().where(VenueClassifyDao.Properties.VcId.eq(vcId)).list();
                if(cList != null && cList.size() > 0) {
                    VenueClassify vc = cList.get(0);
                    viewHolder.phoneView.setText(vc.getVcName());
                }
            }
        }
        //与本客户的真实距离
        if(TextUtils.isEmpty(venue.getLatitude()) || TextUtils.isEmpty(venue.getLongitude())) {
            viewHolder.distanceView.setText("");
        } else {
            // Venue coordinates are stored as strings and parsed here; a non-numeric coordinate
            // throws NumberFormatException out of getView.
            double distance = GeoUtil.distance(Double.parseDouble(venue.getLatitude()), Double.parseDouble(venue.getLongitude()),
                    activity.app.getLatitude(), activity.app.getLongitude());
            // Above 1000 the value is divided by 1000 and suffixed km, so 2500 becomes
            // formatDouble(2.5) + "km"; 1000 or less is shown in m.
            if(distance > 1000) {
                viewHolder.distanceView.setText(CommonUtils.formatDouble(distance/1000) + "km");
            } else {
                viewHolder.distanceView.setText(CommonUtils.formatInt(distance) + "m");
            }
        }
        //场馆图片
        if(!TextUtils.isEmpty(venue.getVenuePicUrl()) && venue.getVenuePicUrl().startsWith("http"))
        {
            ImageLoader.getInstance().displayImage(venue.getVenuePicUrl(), viewHolder.image, activity.imageOptions);
        } else {
            // Cancels any pending load for the recycled view so an earlier venue's picture cannot
            // arrive after the image is cleared.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.image);
            viewHolder.image.setImageDrawable(null);
        }

        return view;
    }
}

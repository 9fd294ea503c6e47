/*
 * Feeds the list in CityActivity.cities to a list view, one row per CityVo showing its city name.
 * Rows are inflated from city_listitem once and then recycled, with a CityViewHolder stored as the
 * view's tag so the TextView lookup happens only for new rows.
 */
package com.zenbetra.member;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbetra.member.msg.CityVo;

/**
 * 城市适配器
 * 
 */
public class CityAdapter extends BaseAdapter {

	final CityActivity activity;

	public CityAdapter(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both give zero rows, so no row is requested from getView.
		return activity.cities == null || activity.cities.size() == 0 ? 0 : activity.cities.size();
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
		CityViewHolder holder;
		if (convertView == null) {
			holder = new CityViewHolder(activity);
			// Inflating with a null parent leaves the row without layout params from the list; the
			// holder goes into the tag so recycled rows skip findViewById.
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.city_listitem, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.cityNameText);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}

		// This reads the same list that getCount measured, so cities must be replaced before
		// notifyDataSetChanged is called, as CityLoadTask does.
		CityVo vo = activity.cities.get(position);
		holder.nameView.setText(vo.getCityName());

		return convertView;
	}

}

/*
 * Draws InterestActivity's interest list, one TextView row per entry in allInterests. Rows whose
 * code also appears in selectedInterests get white text on corner_bg; all other rows get the
 * normal color on blue_border_bg. Recycled rows keep their InterestViewHolder in the view tag.
 */
package com.zenbetra.member.user;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.dao.Interest;

import java.util.Calendar;

public class InterestAdapter extends BaseAdapter {

	final InterestActivity activity;
	
	Calendar calendar=Calendar.getInstance();
	
	public InterestAdapter(InterestActivity activity){
		this.activity=activity;
	}
	
	
	@Override
	public int getCount() {
		// A null allInterests counts as zero rows, so getView is never called for it.
		return activity.allInterests==null?0:activity.allInterests.size();
	}

	@Override
	public Object getItem(int position) {

		// Both getItem and getItemId return the position, not the Interest object.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		InterestViewHolder viewHolder = null;
		// A new row is inflated only when there is no view to recycle; a recycled row gets its
		// holder back from the tag.
		if (convertView == null) {
			viewHolder = new InterestViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.interest_item, null);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.nameText);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (InterestViewHolder) convertView.getTag();
		}
		
		
		Interest interest = activity.allInterests.get(position);
		
		viewHolder.textView.setText(interest.getValue());
		// Each row is first reset to the unselected look, because a recycled view may still show
		// the selected look from another position.
		viewHolder.textView.setTextColor(activity.getResources().getColor(R.color.normal_textcolor));
		viewHolder.textView.setBackgroundResource(R.drawable.blue_border_bg);
		// Matching is by code, not by object. For example, with five interests and one selected
		// entry whose code equals position 2's, only row 2 turns white on corner_bg.
		for(Interest item:activity.selectedInterests){
			if(interest.getCode().equals(item.getCode())){
				viewHolder.textView.setTextColor(Color.WHITE);
				viewHolder.textView.setBackgroundResource(R.drawable.corner_bg);
			}
		}
		return convertView;
	}

}

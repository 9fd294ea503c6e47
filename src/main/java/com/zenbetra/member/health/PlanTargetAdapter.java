/*
 * Lists PlanTargetActivity.healthBanks with one title per row, showing each HealthBank's value.
 * The row whose hbc_id equals that of selectedBank gets white text and the selected state; the
 * other rows get blue_nor text and are unselected. Views are recycled through a
 * PlanTargetViewHolder kept in the row view's tag.
 */
package com.zenbetra.member.health;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.dao.HealthBank;

import java.util.Calendar;

public class PlanTargetAdapter extends BaseAdapter {

	final PlanTargetActivity activity;

	Calendar calendar = Calendar.getInstance();

	public PlanTargetAdapter(PlanTargetActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView does not run until healthBanks is set.
		return activity.healthBanks == null ? 0 : activity.healthBanks.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		PlanTargetViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new PlanTargetViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.activity_target_item, null);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PlanTargetViewHolder) convertView.getTag();
		}
		HealthBank health = activity.healthBanks.get(position);
		viewHolder.titleView.setText(health.getValue());
		// Colour and selected state are reset on every bind, because a recycled view may come from
		// the row that was selected.
		viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.blue_nor));
		viewHolder.titleView.setSelected(false);
		// Matched by hbc_id rather than by position or reference, so a reloaded list still marks
		// the same bank.
		if (activity.selectedBank != null && health.getHbc_id().equals(activity.selectedBank.getHbc_id())) {
			viewHolder.titleView.setTextColor(Color.WHITE);
			viewHolder.titleView.setSelected(true);
		}
		return convertView;
	}

}

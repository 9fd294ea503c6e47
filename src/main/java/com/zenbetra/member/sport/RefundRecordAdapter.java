/*
 * Renders RefundRecordActivity's refundRecords as rows, reading the field on every call so
 * RefundRecordTask can replace the list and notify. Each row shows name, amount, date and reason,
 * plus a status text and icon chosen from the record's refund type.
 */
package com.zenbetra.member.sport;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbetra.member.R;
import com.zenbetra.member.msg.NcRefundRecord;

public class RefundRecordAdapter extends BaseAdapter {

	final RefundRecordActivity activity;

	public RefundRecordAdapter(RefundRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list can be shown before the first load.
		if (activity.refundRecords == null || activity.refundRecords.size() == 0)
			return 0;
		return activity.refundRecords.size();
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
		RefundRecordViewHolder viewHolder;
		// Only a new row is inflated and has its views looked up; a recycled row gets its holder
		// back from the tag.
		if (convertView == null) {
			viewHolder = new RefundRecordViewHolder(activity);
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.adapter_refund_record, null);
			viewHolder.statusIcon = convertView.findViewById(R.id.id_jlggrt);
			viewHolder.statusView = (TextView) convertView.findViewById(R.id.id_ggrtes);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.id_idisar);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.id_ihfgik);
			viewHolder.dateView = (TextView) convertView.findViewById(R.id.id_ggsshh);
			viewHolder.reasonView = (TextView) convertView.findViewById(R.id.id_swrrte);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RefundRecordViewHolder) convertView.getTag();
		}
		NcRefundRecord record = activity.refundRecords.get(position);
		viewHolder.nameView.setText(record.getNcName());
		viewHolder.priceView.setText(record.getRefundPrice());
		viewHolder.dateView.setText(record.getRefundDate());
		viewHolder.reasonView.setText(record.getReason());
		// Types "1", "2" and "3" each set their own text and drawable; any other type sets
		// neither, so the row keeps whatever status its view already had.
		if ("1".equals(record.getRefundType())) {
			viewHolder.statusView.setText("处理中");
			viewHolder.statusIcon.setBackgroundResource(R.drawable.state_3);
		} else if ("2".equals(record.getRefundType())) {
			viewHolder.statusView.setText("已退款");
			viewHolder.statusIcon.setBackgroundResource(R.drawable.state_1);
		} else if ("3".equals(record.getRefundType())) {
			viewHolder.statusView.setText("已拒绝");
			viewHolder.statusIcon.setBackgroundResource(R.drawable.state_2);
		}
		return convertView;
	}
}

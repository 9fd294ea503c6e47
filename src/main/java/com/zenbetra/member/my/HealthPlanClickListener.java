/*
 * Opens HealthPlanDetailActivity for one MyActivityVo when its row is clicked, passing the plan id
 * and a flag saying whose plan it is.
 */
package com.zenbetra.member.my;

import android.content.Intent;
import android.view.View;

import com.zenbetra.member.healthnew.HealthPlanDetailActivity;
import com.zenbetra.member.msg.MyActivityVo;

/**
 * ClickListener
 */
class HealthPlanClickListener implements View.OnClickListener {

	final MyActivity activity;
	final MyActivityVo vo;

	HealthPlanClickListener(MyActivity activity, MyActivityVo vo) {
		this.activity = activity;
		this.vo = vo;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.context, HealthPlanDetailActivity.class);
		// "self" is 0 only for type "healthplanOwn"; every other type, null included, sends 1.
		if ("healthplanOwn".equals(vo.getType())) {
			intent.putExtra("self", 0);
		} else {
			intent.putExtra("self", 1);
		}
		intent.putExtra("hp_id", vo.getHpid());
		activity.startActivity(intent);
	}

}

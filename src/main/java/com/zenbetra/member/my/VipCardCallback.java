package com.zenbetra.member.my;

import android.view.View;

import com.zenbetra.member.api.ResultCallback;
import com.zenbetra.member.msg.VipCardResp;

class VipCardCallback implements ResultCallback {
	final MyActivity activity;

	VipCardCallback(MyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data, boolean isCached) {
		// Rank and recommend are shown only when the reply has a notice list; null data or a null
		// list hides them. The VIP entry always shows: its screen activates a card.
		boolean visible = false;
		if (data != null) {
			VipCardResp resp = (VipCardResp) data;
			if (resp != null && resp.noticeList != null) {
				activity.rankView.setVisibility(View.VISIBLE);
				activity.recommendView.setVisibility(View.VISIBLE);
				visible = true;
			}
		}
		// 数据为空，隐藏
		if (!visible) {
			activity.rankView.setVisibility(View.GONE);
			activity.recommendView.setVisibility(View.GONE);
		}
	}

}

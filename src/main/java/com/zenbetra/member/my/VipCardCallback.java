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
		// All three views are shown only when the reply has a notice list. Null data or a null
		// list hides all three.
		boolean visible = false;
		if (data != null) {
			VipCardResp resp = (VipCardResp) data;
			if (resp != null && resp.noticeList != null) {
				activity.vipView.setVisibility(View.VISIBLE);
				activity.rankView.setVisibility(View.VISIBLE);
				activity.recommendView.setVisibility(View.VISIBLE);
				visible = true;
			}
		}
		// 数据为空，隐藏
		if (!visible) {
			activity.vipView.setVisibility(View.GONE);
			activity.rankView.setVisibility(View.GONE);
			activity.recommendView.setVisibility(View.GONE);
		}
	}

}

/*
 * Sends a collect request for FitnessDetailActivity's fitness card and returns the parsed reply.
 * The request uses the first stored user's id, collectType "2" and the card's fcId as collectId.
 * onPostExecute checks the user store again: with no stored user it shows a toast saying
 * collecting needs login; otherwise it sets buyButton's image from collectFlg or shows a toast for
 * failures. It uses no loading dialog.
 */
package com.zenbetra.member.venue;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.CollectResponse;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

import java.util.List;

/**
 * back ground task for collecting fitness card.
 * 
 */
class FitnessCollectTask extends AsyncTask<Object, String, Object> {
	final FitnessDetailActivity activity;

	FitnessCollectTask(FitnessDetailActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params0) {
		if (!NetworkUtil.isNetworkAvailable(this.activity.context) || this.activity.fitnessCard == null
				)
			return null;
		List<User> users = MyApplication.getDaoSession(this.activity.context).getUserDao().loadAll();
		// Without a stored user no request is made; onPostExecute repeats this check so that case
		// gets the login toast instead of the generic failure.
		if (users == null || users.size() == 0)
			return null;

		JsonObject params = new JsonObject();
		params.addProperty("collectId", this.activity.fitnessCard.getFcId());
		params.addProperty("collectType", "2");
		// Only users.get(0) supplies the id that is sent; any further rows are ignored.
		params.addProperty("userId", users.get(0).getUserId());

		String result = HttpUtil.getInstance().postRequest(this.activity.context,"collect/doCollect",
				params, true);

		if (!TextUtils.isEmpty(result)) {
			try {
				ResultMessage<CollectResponse> msg = (ResultMessage<CollectResponse>) JsonUtil.fromJson(result,
						new CollectResponseToken2(this).getType());
				// The reply is returned whatever its code, and onPostExecute decides how to react.
				return msg;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		List<User> users = MyApplication.getDaoSession(this.activity.context).getUserDao().loadAll();
		if (users == null || users.size() == 0) {
			CommonUtils.showToast(this.activity.context, "您还未登录，不能收藏");
			return;
		}
		try {
			ResultMessage<CollectResponse> msg = (ResultMessage<CollectResponse>) result;
			if (msg == null)
				CommonUtils.showToast(this.activity.context,
						R.string.get_data_failed);
			else if ("100200".equals(msg.getCode())
					&& msg.getData() != null) {
				// A collectFlg of "1" selects icon_fc_buy_active; any other value, including null,
				// selects icon_buy.
				if ("1".equals(msg.getData().getCollectFlg()))
					this.activity.buyButton.setImageResource(R.drawable.icon_fc_buy_active);
				else
					this.activity.buyButton.setImageResource(R.drawable.icon_buy);
			} else
				CommonUtils.showToast(this.activity.context, msg.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onPreExecute() {
	}
}

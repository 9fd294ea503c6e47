/*
 * Loads the account balance for the first locally stored user and passes it to
 * MyIntegralActivity's balance fragment. onPreExecute marks a request as running and schedules
 * message 101, so the activity's handler shows the loading dialog only if the request lasts longer
 * than 150 ms. doInBackground posts the user id and parses the reply. onPostExecute clears the
 * flag, cancels or dismisses the dialog and applies the result.
 */
package com.zenbetra.member.my.integral;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.Balance;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class BalanceTask extends AsyncTask<Object, Object, Object> {
	final MyIntegralActivity activity;
	
	BalanceTask(MyIntegralActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		// The handler checks this flag when message 101 arrives, so it has to be set before the
		// message is scheduled or the dialog would never appear.
		activity.resumed = true;
		if(activity.dialog == null) {
			activity.dialog = LoadingDialogs.create(activity.context, activity.context.getResources().getText(R.string.is_loading).toString());
			activity.dialog.setCancelable(false);
		}
		// Removing any pending 101 first keeps only one delay running, so a task started right
		// after another restarts the 150 ms wait instead of queuing two shows.
		if(activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		activity.handler.sendEmptyMessageDelayed(101, 150);
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		// Returning null skips the request; onPostExecute then only hides the dialog and leaves
		// the shown balance unchanged.
		if(!NetworkUtil.isNetworkAvailable(activity.context)) {
			return null;
		}
		
		List<User> users = MyApplication.getDaoSession(activity.context).getUserDao().loadAll();
		if(users != null && users.size() != 0) {
			// Only the first row of the user table is used as the current user.
			User user = users.get(0);
			JsonObject requestParams = new JsonObject();
			requestParams.addProperty("userId", user.getUserId());
			String jsonText = HttpUtil.getInstance().postRequest(activity.context, "myAccount/myBalance", requestParams, false);
			if(!TextUtils.isEmpty(jsonText)) {
				try {
					// The type token supplies the full generic type ResultMessage<Balance> so the
					// parser can build the nested Balance object.
					ResultMessage<Balance> resultMessage = (ResultMessage<Balance>)JsonUtil.fromJson(jsonText, new BalanceTypeToken(this).getType());
					return resultMessage;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		activity.resumed = false;
		// When the request finishes within 150 ms, cancelling 101 here keeps the dialog from
		// appearing after the work is done.
		if(activity.handler.hasMessages(101)) {
			activity.handler.removeMessages(101);
		}
		if(activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
		try {
			ResultMessage<Balance> resultMessage = (ResultMessage<Balance>)result;
			// The balance is applied only when the reply code is "100200" and data is present; any
			// other reply leaves the previous value on screen.
			if(resultMessage != null && "100200".equals(resultMessage.getCode()) && resultMessage.getData() != null) {
				Balance balance = resultMessage.getData();
				activity.balanceFragment.setMoney(balance.getBalance());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

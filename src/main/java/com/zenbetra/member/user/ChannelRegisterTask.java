/*
 * Runs the activity's access-token request for the code passed as the first parameter on a
 * background thread, skipping it when no network is available; the activity's sent flag stays true
 * from start to finish.
 */
package com.zenbetra.member.user;

import android.os.AsyncTask;

import com.fenveto.util.NetworkUtil;

class ChannelRegisterTask extends AsyncTask {

	final LoginActivity activity;

	ChannelRegisterTask(LoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
        if (!NetworkUtil.isNetworkAvailable(activity.context)) {
            return null;
        }
        String code = (String)params[0];
	    activity.requestAccessToken(code);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		this.activity.sent = false;
		activity.pageTracker.trackInfo("zz onPostExecute ok!");
	}

	@Override
	protected void onPreExecute() {
		this.activity.sent = true;
		super.onPreExecute();
	}

}

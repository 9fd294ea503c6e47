/*
 * Fetches the ad list from homePage/getADList in the background. When the reply parses with code
 * "100200" and a non-empty list, every stored Avd row is replaced with the new ones. The task
 * returns the parsed message, or null when there is no network, the response is empty or parsing
 * throws.
 */
package com.zenbetra.member;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenbetra.member.dao.Avd;
import com.zenbetra.member.dao.AvdDao;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

import java.lang.reflect.Type;
import java.util.List;

public class AdListTask extends AsyncTask<Object, Object, Object> {
	private Context context;

	public AdListTask(Context context) {
		this.context = context;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ResultMessage<List<Avd>> msg = null;
		boolean networkAvailable = NetworkUtil.isNetworkAvailable(context);

		if(!networkAvailable)
		{
			return msg;
		}
		String s = HttpUtil.getInstance().postRequest(context, "homePage/getADList", null, true);
		if (TextUtils.isEmpty(s)) {
			return msg;
		} else {
			try {
				// The token subclass keeps the generic list type that Gson needs to build Avd
				// objects.
				Type returnType = new AvdListTypeToken(this).getType();
				msg = JsonUtil.fromJson(s, returnType);
				if (msg != null && "100200".equals(msg.getCode())
						&& msg.getData() != null) {
					List<Avd> list = msg.getData();
					// An empty list returns before the delete, so the stored ads are kept rather
					// than wiped.
					if (list.size() <= 0) {
						return msg;
					}
					// Replace the stored ads with the fresh list
					DaoSession session = MyApplication.getDaoSession(context);
					AvdDao dao = session.getAvdDao();
					dao.deleteAll();
					dao.insertInTx(list);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any parse or database error drops the message, so the caller sees the same null
				// as for a failed request.
				msg = null;
			}
		}
		return msg;
	}

}

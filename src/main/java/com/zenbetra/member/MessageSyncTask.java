/*
 * Pulls a user's messages from homePage/getMessageList and stores the ones whose content is not
 * saved yet, setting status 1 on each new one. It uses the lastBackPress timestamp on MainActivity
 * as a throttle. It always returns null, so callers get no result from it. params[0] must be the
 * user id as a String.
 */
package com.zenbetra.member;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.Msg;
import com.zenbetra.member.dao.MsgDao;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

import java.lang.reflect.Type;
import java.util.List;

class MessageSyncTask extends AsyncTask<Object, Object, Object> {

	final MainActivity activity;

	MessageSyncTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Sync at most once every three minutes
		long now = System.currentTimeMillis();
		// Example: a last run at 0 ms and now at 120000 ms gives 120000 < 180000, so the sync is
		// skipped. The stamp is updated before the network check, so an offline attempt still
		// starts a new wait.
		if(now - activity.lastBackPress < 180 * 1000)
		{
			return null;
		}
		activity.lastBackPress = now;
		if(!NetworkUtil.isNetworkAvailable(activity.context))
		{
			return null;
		}
		String userId = (String) params[0];

		JsonObject requestParams = new JsonObject();
		requestParams.addProperty("userId", userId);
		String s = HttpUtil.getInstance().postRequest(activity.context, "homePage/getMessageList",
				requestParams, false);
		if (TextUtils.isEmpty(s)) {
			return null;
		} else {
			try {
				Type returnType = new MessageListTypeToken(this).getType();
				ResultMessage<List<Msg>> msg = JsonUtil.fromJson(s,
						returnType);
				if (msg != null && "100200".equals(msg.getCode())) {
					List<Msg> list = msg.getData();
					if (list == null || list.size() == 0) {
						return null;
					}
					DaoSession daoSession = MyApplication
							.getDaoSession(activity.context);

					MsgDao msgDao = daoSession.getMsgDao();
					// Store only messages whose content is not saved yet
					for(Msg m : list)
					{
						// Duplicates are found by equal message content, not by id, so of two
						// messages with the same text only the first is stored.
						List<Msg> tmp = msgDao.queryBuilder().where(MsgDao.Properties.MessageContent.eq(m.getMessageContent())).list();
						if(tmp == null || tmp.size() == 0)
						{
							m.setStatus(1);
							msgDao.insert(m);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}

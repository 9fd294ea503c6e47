/*
 * Loads account-detail records for the first locally stored user and shows them in WalletActivity.
 * onPreExecute runs first on the UI thread: it shows any cached reply at once, sets loadingFlag,
 * prepares the loading dialog and queues handler message 101 after 150 ms. doInBackground posts to
 * "personal/accountDetails" and caches the raw JSON under "personal/accountDetails/" plus the user
 * id. onPostExecute then clears loadingFlag, drops a still-pending 101 and dismisses the dialog.
 * It replaces wallet.banners only with a good reply, and refreshes the adapter in every case.
 */
package com.zenbetra.member.my;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.R;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.AccountBanner;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CacheStore;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class AccountDetailTask extends AsyncTask<Object, Void, Object> {
	final WalletActivity wallet;

	AccountDetailTask(WalletActivity wallet) {
		this.wallet = wallet;
	}

	@Override
	protected Object doInBackground(Object... arg0) {

		ResultMessage<List<AccountBanner>> res = null;

		// With no network the result is null, so onPostExecute only refreshes the adapter over
		// whatever banners the cache supplied.
		if (!NetworkUtil.isNetworkAvailable(wallet.context)) {
			return res;
		}

		List<User> localUsers = MyApplication.getDaoSession(wallet.context).getUserDao().loadAll();

		if (localUsers == null || localUsers.size() == 0) {
			return res;
		}

		// Only the first User row is used; onPreExecute reads the cache with this same row's id,
		// so both sides use one key.
		User user = localUsers.get(0);

		// 从服务器请求
		JsonObject params = new JsonObject();
		params.addProperty("userId", user.getUserId());
		// HttpUtil负责发送Http请求
		String json = HttpUtil.getInstance().postRequest(wallet.context, "personal/accountDetails", params, false);
		// 如果请求出错之则返回null
		if (TextUtils.isEmpty(json)) {
			return res;
		}

		try {
			// 将请求到的json数据转换为ResultMessage
			res = JsonUtil.fromJson(json, new AccountBannerListToken(this).getType());
			// The cache is written only when the code is "100200" and data is non-null, so a
			// failed reply never overwrites the last good cached one.
			if (res != null && "100200".equals(res.getCode()) && res.getData() != null) {
				// 将返回的结果保存到缓存中
				CacheStore.putCache(wallet.context, "personal/accountDetails/" + localUsers.get(0).getUserId(), json);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A parse failure becomes a null result, which onPostExecute treats the same as no
			// network.
			res = null;
		}

		return res;
	}

	@Override
	protected void onPostExecute(Object result) {
		// Set true in onPreExecute and cleared here, so it is true exactly while a request is in
		// flight.
		wallet.loadingFlag = false;
		// If the request ends within the 150 ms delay, removing message 101 here means it never
		// fires.
		if (wallet.handler.hasMessages(101)) {
			wallet.handler.removeMessages(101);
		}
		if (wallet.loadingDialog != null && wallet.loadingDialog.isShowing()) {
			wallet.loadingDialog.dismiss();
		}
		wallet.emptyView.setText("暂时没有账户明细数据");
		try {
			@SuppressWarnings("unchecked")
			ResultMessage<List<AccountBanner>> res = (ResultMessage<List<AccountBanner>>) result;
			if (res == null) {
				// 重新加载已经加载到的数据，不弹出提示
				wallet.adapter.notifyDataSetChanged();
			} else {
				if ("100200".equals(res.getCode()) && res.getData() != null) {
					// Banners are replaced only for "100200" with data; any other reply keeps the
					// list shown from the cache.
					wallet.banners = res.getData();
					wallet.adapter.notifyDataSetChanged();
				} else {
					// 重新加载已经加载到的数据，不弹出提示
					wallet.adapter.notifyDataSetChanged();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPreExecute() {
		// 从缓存中读取数据，如果有的话先显示数据，而不弹出窗口
		List<User> localUsers = MyApplication.getDaoSession(wallet.context).getUserDao().loadAll();

		// 是否有本地用户的缓存
		if (localUsers != null && localUsers.size() > 0) {
			String cachedJson = CacheStore.getCache(wallet.context, "personal/accountDetails/" + localUsers.get(0).getUserId());
			if (cachedJson != null) {
				try {
					ResultMessage<List<AccountBanner>> cachedRes = JsonUtil.fromJson(cachedJson,
							new CachedAccountBannerListToken(this).getType());
					wallet.banners = cachedRes.getData();
					wallet.adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		wallet.loadingFlag = true;

		// The dialog is built once and reused by later runs; it cannot be cancelled by the user.
		if (wallet.loadingDialog == null) {
			wallet.loadingDialog = LoadingDialogs.create(wallet.context, wallet.context.getResources().getText(R.string.loading)
					.toString());
			wallet.loadingDialog.setCancelable(false);
		}
		if (wallet.handler.hasMessages(101)) {
			wallet.handler.removeMessages(101);
		}
		// Any earlier pending 101 is removed first, so at most one is queued.
		wallet.handler.sendEmptyMessageDelayed(101, 150L);

	}
}

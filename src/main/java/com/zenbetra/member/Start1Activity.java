/*
 * Splash screen shown at launch. It clears the in-memory image caches, and when online it starts
 * data sync and a version check. It reads stored ads and start records from the DAO session and
 * refreshes ads in the background with AdListTask. It then posts a delayed message to
 * Start1Handler, which decides what comes next. The back key is consumed, so the splash cannot be
 * dismissed.
 */
package com.zenbetra.member;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.zenbetra.member.dao.Avd;
import com.zenbetra.member.dao.AvdDao;
import com.zenbetra.member.dao.DaoSession;
import com.zenbetra.member.dao.StartInfo;
import com.zenbetra.member.dao.StartInfoDao;
import com.zenbetra.member.push.PushStartActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fenveto.util.Logger;
import com.fenveto.util.MemoryCacheManager;
import com.fenveto.util.NetworkUtil;
import com.fenveto.util.VersionCheckTask;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class Start1Activity extends PushStartActivity {
	Context context;
	private Logger logger;
	private Handler handler = new Start1Handler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start1);

		context = this;
		// Both memory caches are emptied before anything on this launch loads images.
		MemoryCacheManager.getInstance(this).clearCache();
		ImageLoader.getInstance().clearMemoryCache();
		logger = Logger.getLogger(getLocalClassName());

		if (NetworkUtil.isNetworkAvailable(context)) {
			DataSyncManager.getInstance(this).startSync();
			new VersionCheckTask(this, false).execute();
		}
		MyApplication ma = (MyApplication) this.getApplication();
		ma.setUpdateEnabled(true);
		MobclickAgent.openActivityDurationTrack(false);

		DaoSession session = MyApplication.getDaoSession(context);
		StartInfoDao dao = session.getStartInfoDao();
		AvdDao avdDao = session.getAvdDao();
		// Ads are read before AdListTask starts, so the choice below uses ads saved by an earlier
		// launch.
		List<Avd> avds = avdDao.loadAll();
		List<StartInfo> infos = dao.loadAll();
		// hasInfo is false only when no StartInfo row exists yet; that run also inserts one, so
		// later launches find it.
		boolean hasInfo = true;

		if (infos == null || infos.size() == 0) {
			hasInfo = false;
			StartInfo startInfo = new StartInfo();
			startInfo.setStart(1);
			dao.insert(startInfo);
		}
		if (NetworkUtil.isNetworkAvailable(context)) {
			new AdListTask(this).execute("");
		}
		// Example: a returning user with no saved ads gets message 100 after 2000 ms. A first run,
		// or any run with saved ads, gets message 101 after 300 ms.
		if (hasInfo && (avds == null || avds.size() <= 0)) {
			handler.sendEmptyMessageDelayed(100, 2000);
		} else {
			handler.sendEmptyMessageDelayed(101, 300);
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd(getLocalClassName());
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onPageStart(getLocalClassName());
		MobclickAgent.onResume(this);
		super.onResume();
	}
}

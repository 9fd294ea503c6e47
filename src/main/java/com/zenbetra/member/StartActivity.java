/*
 * Entry screen offering guest, login and register choices. onCreate logs the screen metrics, runs
 * a version check when online, enables updates on MyApplication and wires the click listeners.
 * onClick opens MainActivity for a guest, or LoginActivity or RegisterActivity with a "type" extra
 * of 1. onStart calls checkDatabase each time the screen becomes visible; it only logs a warning
 * when the Sport table already has rows. Analytics page tracking runs on each pause and resume.
 */
package com.zenbetra.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import com.zenbetra.member.dao.Sport;
import com.zenbetra.member.dao.SportDao;
import com.zenbetra.member.user.LoginActivity;
import com.zenbetra.member.user.RegisterActivity;
import com.fenveto.util.DisplayUtil;
import com.fenveto.util.Logger;
import com.fenveto.util.MemoryCacheManager;
import com.fenveto.util.NetworkUtil;
import com.fenveto.util.VersionCheckTask;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.util.List;

public class StartActivity extends Activity implements View.OnClickListener {
	Context context;
	private Logger logger;
	private Handler handler = new StartHandler(this);

	/**
	 * Declared to throw ParseException, which onStart catches and prints; the body loads all Sport
	 * rows and logs only when there is at least one.
	 */
	private void checkDatabase() throws ParseException {
		SportDao sportDao = MyApplication.getDaoSession(this).getSportDao();
		List<Sport> sports = sportDao.loadAll();
		if (sports != null && sports.size() > 0) {
			logger.trackWarn("ZZ db is initialized!");
		}
	}

	@Override
	public void onClick(View v) {
		Class<?> cls = null;
		switch (v.getId()) {
		case R.id.start_guest:
			cls = MainActivity.class;
			Intent intent = new Intent(this, cls);
			startActivity(intent);
			break;
		case R.id.start_login:
			cls = LoginActivity.class;
			Intent intent1 = new Intent(this, cls);
			// Login and register both get type 1; the guest path passes no extra.
			intent1.putExtra("type", 1);
			startActivity(intent1);
			break;
		case R.id.start_register:
			cls = RegisterActivity.class;
			Intent intent2 = new Intent(this, cls);
			intent2.putExtra("type", 1);
			startActivity(intent2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		context = this;
		MemoryCacheManager.getInstance(this).clearCache();
		logger = Logger.getLogger(getLocalClassName());
		// Width, height and density are only logged, at debug level.
		DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(this);
		logger.trackDebug("dm w=" + displayMetrics.widthPixels + " h="
				+ displayMetrics.heightPixels + " d="
				+ displayMetrics.density);

		if (NetworkUtil.isNetworkAvailable(context)) {
			new VersionCheckTask(this, false).execute();
		}
		MyApplication application = (MyApplication) getApplication();
		application.setUpdateEnabled(true);
		// Automatic activity duration tracking is turned off; page timing comes from the
		// onPageStart and onPageEnd calls in onResume and onPause.
		MobclickAgent.openActivityDurationTrack(false);

		View start1 = findViewById(R.id.start_guest);
		View start2 = findViewById(R.id.start_login);
		View start3 = findViewById(R.id.start_register);
		View clause = findViewById(R.id.start_clause);
		View clause1 = findViewById(R.id.start_clause1);
		View clause2 = findViewById(R.id.start_clause2);
		start1.setOnClickListener(this);
		start2.setOnClickListener(this);
		start3.setOnClickListener(this);
		clause.setOnClickListener(this);
		clause1.setOnClickListener(this);
		clause2.setOnClickListener(this);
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

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, including a return from the screens opened by onClick, not only on
		// creation.
		try {
			checkDatabase();
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}

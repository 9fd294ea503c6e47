/*
 * Foreground service that counts steps. onCreate posts notification 273 with today's stored total,
 * then starts sensor setup on a new thread through ServiceStarter, which calls startDetector.
 * startDetector prefers the hardware step counter on API 19 and up and falls back to the
 * accelerometer, seeding the detector with today's saved steps. After that, StepNotifier saves and
 * displays each new count. onDestroy writes the final count to the Sport table and StepDao and
 * unregisters the sensor; while shouldRestart holds, it broadcasts the action that AlarmReceiver
 * turns back into startService.
 */
package com.zenbetra.member.service;

import com.zenbetra.member.R;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.zenbetra.member.MainActivity;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.Sport;
import com.zenbetra.member.dao.SportDao;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.StepDao;

import java.util.Date;
import java.util.List;

public class StepService extends Service {
	NotificationCompat.Builder notificationBuilder;
	NotificationManager notificationManager;
	private AlarmManager alarmManager;
	private PendingIntent alarmIntent;
	private PendingIntent mainIntent;
	/**
	 * Static flag shared by every instance: set true in startDetector and false in onDestroy.
	 */
	public static Boolean running = false;
	StepDetector stepDetector;
	private SensorManager sensorManager;
	private int baseSteps = 0;
	// 销毁时是否重新启动服务
	private boolean shouldRestart = true;

	/**
	 * Runs on the thread started in onCreate, so it runs at the same time as the rest of onCreate.
	 */
	final void startDetector() {
		running = true;
		stepDetector = new StepDetector(this);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		StepDao dao = new StepDao(getApplicationContext());
		int step = dao.getTodayStep(new Date());
		Sensor s = null;
		// TYPE_STEP_COUNTER exists only from API 19. Below that, or when the sensor is missing or
		// registration returns false, stepCounterActive ends false and the accelerometer branch
		// runs.
		if (Build.VERSION.SDK_INT >= 19) {
			s = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
			if (s == null) {
				stepDetector.stepCounterActive = false;

			} else {
				boolean kk = sensorManager.registerListener(stepDetector, s,
						SensorManager.SENSOR_DELAY_UI);
				stepDetector.stepCounterActive = kk;
			}
		} else {
			stepDetector.stepCounterActive = false;
		}
		if (!stepDetector.stepCounterActive) {
			s = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			// Only the accelerometer branch seeds the detector with today's stored total; the step
			// counter branch never calls setSteps.
			stepDetector.setSteps(step);
			if (s != null) {
				sensorManager.registerListener(stepDetector, s,
						SensorManager.SENSOR_DELAY_UI);
			}
		}
		stepDetector.setStepListener(new StepNotifier(this));

	}

	/**
	 * 停止闹铃广播
	 */
	private void stopAlarm() {
		Log.d("ZZ", "zz stopAlarm ");
		if (alarmManager != null) {
			alarmManager.cancel(alarmIntent);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("ZZ", "zz onCreate");
		new Thread(new ServiceStarter(this)).start();
		// startDetector runs on the thread just started, so stepDetector may still be null here,
		// and baseSteps then stays 0.
		if (stepDetector != null) {
			baseSteps = stepDetector.steps;
		}
		StepDao dao = new StepDao(getApplicationContext());
		// Today's stored total becomes the first notification title; for example, 1200 gives
		// "1200步".
		int step = dao.getTodayStep(new Date());
		notificationBuilder = new NotificationCompat.Builder(
				this).setSmallIcon(R.drawable.ic_launcher).setContentTitle(step
				+ "步").setContentText("今日步数");
		Intent intent = new Intent(this, MainActivity.class);
		// Request code 0 with FLAG_IMMUTABLE; tapping the notification opens MainActivity.
		mainIntent = PendingIntent
				.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		notificationBuilder.setContentIntent(mainIntent);
		// 开启前台，不能被回收
		startForeground(273, notificationBuilder.getNotification());

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// A new AlarmReceiver gets the per-minute TIME_TICK broadcast and calls startService for
		// this service each minute while it stays registered.
		IntentFilter mIntentReceiverFilter = new IntentFilter(
				Intent.ACTION_TIME_TICK);
		AlarmReceiver alarmReceiver = new AlarmReceiver();
		registerReceiver(alarmReceiver, mIntentReceiverFilter);
	}

	@Override
	public void onDestroy() {
		Log.d("ZZ", "zz onDestroy");
		stopForeground(true);
		stopAlarm();
		running = false;
		if (stepDetector != null) {
			SportDao sportDataDao = MyApplication.getDaoSession(this).getSportDao();
			List<Sport> sportDatas = sportDataDao.loadAll();
			// Only the first loaded Sport row is used as the stored total.
			if (sportDatas != null && sportDatas.size() > 0) {
				Sport sport = sportDatas.get(0);
				// A row from an earlier day is re-dated to now. In both branches totalStep is set
				// to the detector's count, not added to it; only the log line shows the sum.
				if (!CommonUtils.isSameDay(sport.getCreateDate(), new Date())) {
					Log.w("ZZ", "zz is not same date " + stepDetector.steps);
					sport.setCreateDate(new Date());
					sport.setTotalStep(stepDetector.steps);
					sportDataDao.update(sport);
				} else {
					int steps = stepDetector.steps;
					Log.w("ZZ",
							"zz is same date " + steps + "/"
									+ (stepDetector.steps + sport.getTotalStep()));
					sport.setTotalStep(stepDetector.steps);
					sportDataDao.update(sport);
				}
			} else {
				// With no rows, a new Sport row dated now is inserted holding the detector's
				// count.
				Sport sport = new Sport(null, 0,70, 50,new Date());
				sport.setTotalStep(stepDetector.steps);
				sportDataDao.insert(sport);
				Log.w("ZZ", "zz is new date " + stepDetector.steps);

			}

			StepDao stepDao = new StepDao(this);
			Log.w("Checkup",
					"zz is new date " + stepDetector.steps + "/"
							+ stepDao.getTodayStep(new Date()));
			// Only a positive count is saved. steps is static on StepDetector (StepPollTask reads
			// StepDetector.steps), so zeroing it here also affects any later detector.
			if (stepDetector.steps > 0) {
				stepDao.saveStep(stepDetector.steps, new Date());
				stepDetector.steps=0;
			}
			sensorManager.unregisterListener(stepDetector);
		}

		// Broadcasts the "zenbetra_repeating" action to the app's AlarmReceiver, which starts the
		// service again, unless shouldRestart has been cleared.
		if (shouldRestart) {
			Intent alarm = new Intent();
			alarm.setAction("zenbetra_repeating");
			alarm.setPackage(getPackageName());
			sendBroadcast(alarm);
		}
		super.onDestroy();

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("ZZ", "zz onStartCommand");
		// Only a start whose for_resume extra is true asks an existing detector to resumeForUi;
		// other starts only log.
		if (intent != null && intent.getBooleanExtra("for_resume", false)) {
			if (stepDetector != null) {
				stepDetector.resumeForUi();
				Log.d("PedometerZenbetra", "onStartCommand:stepDetector.forUiResume");
			}
		}
		// The flags from the system are replaced by START_FLAG_REDELIVERY before the base
		// implementation chooses the return mode.
		return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);

	}
}

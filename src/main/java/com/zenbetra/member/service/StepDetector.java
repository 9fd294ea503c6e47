package com.zenbetra.member.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.zenbetra.member.minify.StepObjDao;
import com.fenveto.util.StepDao;

import java.util.Date;
import java.util.Timer;

/**
 * Counts today's steps from the hardware step counter, or else from the accelerometer.
 * <p>
 * Step counter: the sensor gives the steps since boot; the day's record (StepObjDao) keeps the
 * counter value at the start of the day (valueOnZero), so today's steps are the value less that
 * base. The base is taken at the first reading from today's count already saved.
 * <p>
 * Accelerometer: a step is a rise of the acceleration's magnitude over a threshold. The first
 * steps only open a 3.5 s window (state 1, counted in tempSteps); if walking goes on through the
 * window they are added to steps (StepWindowTimer) and each further step counts at once (state 3)
 * until StepPollTask sees no step for 3 s.
 */
public class StepDetector implements SensorEventListener {
	public static int steps = 0;
	static int tempSteps = 0;

	private static final float HIGH = 11.8f;
	private static final float LOW = 9.8f;
	private static final long MIN_STEP_MILLIS = 250;

	private final Context context;
	boolean stepCounterActive;
	int checkpoint = -1;
	int state = 0;
	Timer stepTimer;
	TickTimer countdownTimer;
	private StepListener listener;
	private StepObjDao stepObj;
	private boolean above;
	private long lastStepMillis = -MIN_STEP_MILLIS;

	public StepDetector(Context context) {
		this.context = context;
	}

	public void setSteps(int steps) {
		StepDetector.steps = steps;
	}

	public void setStepListener(StepListener listener) {
		this.listener = listener;
	}

	private void notifyListener() {
		if (listener != null) {
			listener.onStepsChanged(steps);
		}
	}

	/**
	 * The home screen came to the front: when the counter has not moved since before midnight, a
	 * new day has begun and its count starts at 0.
	 */
	public void resumeForUi() {
		long now = System.currentTimeMillis();
		if (stepObj != null && !TimeUtil.isWithinWindow(stepObj, now - TimeUtil.startOfDay(now), now)) {
			long value = stepObj.stepValueStamp;
			stepObj.init();
			stepObj.valueOnZero = value;
			stepObj.stepValueStamp = value;
			stepObj.curTime = now;
			steps = 0;
			notifyListener();
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
			onCounter((long) event.values[0]);
		} else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			float x = event.values[0], y = event.values[1], z = event.values[2];
			double magnitude = Math.sqrt(x * x + y * y + z * z);
			if (!above && magnitude > HIGH) {
				above = true;
				long millis = event.timestamp / 1000000L;
				if (millis - lastStepMillis >= MIN_STEP_MILLIS) {
					lastStepMillis = millis;
					onStep();
				}
			} else if (above && magnitude < LOW) {
				above = false;
			}
		}
	}

	private void onCounter(long value) {
		long now = System.currentTimeMillis();
		if (stepObj == null) {
			stepObj = new StepObjDao();
			stepObj.init();
			stepObj.valueOnZero = value - new StepDao(context).getTodayStep(new Date());
		} else if (stepObj.date != TimeUtil.startOfDay(now)) {
			// The first reading of a new day is its base.
			stepObj.init();
			stepObj.valueOnZero = value;
		}
		stepObj.stepValueStamp = value;
		stepObj.stepOnday = value - stepObj.valueOnZero;
		stepObj.curTime = now;
		stepObj.curTimeStamp = now;
		steps = (int) stepObj.stepOnday;
		notifyListener();
	}

	private void onStep() {
		if (state == 0) {
			tempSteps = 1;
			checkpoint = -1;
			state = 1;
			countdownTimer = new StepWindowTimer(this, 3500, 700);
			countdownTimer.start();
		} else if (state == 1) {
			tempSteps++;
		} else if (state == 3) {
			steps++;
			notifyListener();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}

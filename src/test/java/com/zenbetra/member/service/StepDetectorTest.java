/*
 * Drives a StepDetector directly with built sensor events and checks two things: the static step
 * total and the count handed to its listener. Robolectric's main looper is paused, so time passes
 * only when the test idles it. That lets accelerometer steps be paced exactly. Step-counter
 * readings are checked against the steps already saved for today.
 */
package com.zenbetra.member.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.os.Looper;
import android.os.SystemClock;

import com.zenbetra.member.AppTestRunner;
import com.fenveto.util.StepDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.Date;

/** The step detector StepService registers with the step counter or the accelerometer. */
@RunWith(AppTestRunner.class)
public class StepDetectorTest {
	private StepDetector detector;
	/**
	 * Starts at -1 until the listener first fires, so the later assertions on it fail if no count
	 * was ever reported.
	 */
	private int reported = -1;

	@Before
	public void setUp() {
		detector = new StepDetector(RuntimeEnvironment.getApplication());
		// steps and tempSteps are read statically and outlive each test instance, so both start at
		// zero here; otherwise an earlier test's counts would carry over.
		detector.setSteps(0);
		StepDetector.tempSteps = 0;
		detector.setStepListener(steps -> reported = steps);
	}

	private void accelerometer(float magnitude) {
		// Only the z axis is set, so the vector length equals the given magnitude. The timestamp
		// comes from elapsed realtime, which advances as the looper is idled.
		detector.onSensorChanged(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { 0, 0, magnitude })
				.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	/** One step: the magnitude rises over the threshold and falls back, 500 ms in all. */
	private void step() {
		accelerometer(13);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		accelerometer(9);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
	}

	@Test
	public void walkCountsOnlyOnceItOutlastsTheWindow() {
		for (int i = 0; i < 3; i++) {
			step();
		}
		// Three steps followed by 4 s of quiet: the detector is expected to have counted none of
		// them.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(0, StepDetector.steps);

		for (int i = 0; i < 10; i++) {
			step();
		}
		// Only the second walk counts: 10 is expected, not 3 + 10 = 13.
		assertEquals(10, StepDetector.steps);
		assertEquals(10, reported);
	}

	@Test
	public void stepCounterCountsFromTodaysSavedSteps() {
		new StepDao(RuntimeEnvironment.getApplication()).saveStep(100, new Date());
		Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
		// The first reading, 5000, only sets the base, and 5012 adds 12 on top of the 100 saved
		// today: 100 + 12 = 112.
		detector.onSensorChanged(SensorEventBuilder.newBuilder(counter, new float[] { 5000 }).build());
		detector.onSensorChanged(SensorEventBuilder.newBuilder(counter, new float[] { 5012 }).build());
		assertEquals(112, StepDetector.steps);
		assertEquals(112, reported);
	}
}

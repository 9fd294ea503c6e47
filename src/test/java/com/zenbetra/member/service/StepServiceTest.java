/*
 * Starts StepService under Robolectric with an accelerometer added to the sensor manager. It then
 * feeds twelve steps through that manager and checks each place the count lands: today's saved
 * steps and the notification title. Finally it destroys the service and checks for a restart
 * request. The service registers its detector while being created, so the test waits for that
 * registration before sending any event, because only registered listeners receive events.
 */
package com.zenbetra.member.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;

import com.zenbetra.member.AppTestRunner;
import com.zenbetra.member.Host;
import com.fenveto.util.StepDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.Date;

/** The step service that the home screen starts: it counts, saves, shows the count, and restarts. */
@RunWith(AppTestRunner.class)
public class StepServiceTest {
	@Test
	public void countsWalkingIntoTheNotificationAndTheDayAndRestartsWhenStopped() {
		Application app = RuntimeEnvironment.getApplication();
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Gives the shadow sensor manager an accelerometer that the service can register against.
		shadowOf(sensors).addSensor(accelerometer);
		// steps is static; zeroing it keeps a total left by another test out of this one.
		StepDetector.steps = 0;
		ServiceController<StepService> controller = Robolectric.buildService(StepService.class).create();
		StepService service = controller.get();
		// Events sent before the detector is registered would reach no listener and be lost.
		Host.runUntil(() -> service.stepDetector != null && shadowOf(sensors).hasListener(service.stepDetector));

		for (int i = 0; i < 12; i++) {
			// Each step is a reading of 13 then 9, with 250 ms after each. That is 500 ms per
			// step, or 6 s for all twelve.
			for (float magnitude : new float[] { 13, 9 }) {
				shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, 0, magnitude })
						.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			}
		}
		// The steps reach the StepDao, so all 12 show up as today's count.
		assertEquals(12, new StepDao(app).getTodayStep(new Date()));
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification posted under id 273 carries the count in its title.
		assertEquals("12步", shadowOf(shadowOf(notifications).getNotification(273)).getContentTitle().toString());

		controller.destroy();
		// Drains the main looper so that anything posted while the service was destroyed has run
		// before the started-service queue is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent restart = shadowOf(app).getNextStartedService();
		assertEquals(StepService.class.getName(), restart.getComponent().getClassName());
	}
}

// Stand-in for the Baidu location SDK's LocationClient: a device. There is no GPS or network locator
// here; once started, the client delivers a fix to its registered listeners on the main thread, on
// start() and on each requestLocation(), only when the system properties standin.location.latitude,
// standin.location.longitude and standin.location.city are all set, and nothing otherwise.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
	private volatile boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		// Nothing to tune: see LocationClientOption.
	}

	public void start() {
		started = true;
		requestLocation();
	}

	public void requestLocation() {
		if (!started) {
			return;
		}
		final BDLocation fix = readFix();
		if (fix == null) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (BDLocationListener listener : listeners) {
					listener.onReceiveLocation(fix);
				}
			}
		});
	}

	public String getVersion() {
		return "stand-in";
	}

	/** The fix the settings give, or null when one of them is missing. */
	private static BDLocation readFix() {
		String latitude = System.getProperty("standin.location.latitude");
		String longitude = System.getProperty("standin.location.longitude");
		String city = System.getProperty("standin.location.city");
		if (latitude == null || longitude == null || city == null) {
			return null;
		}
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
		return new BDLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), city, time);
	}
}

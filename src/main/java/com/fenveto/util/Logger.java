/*
 * Per-tag loggers that write to Android's log under one fixed tag, prefixing each message with the
 * caller's thread, file and line. getLogger caches one instance per tag, while the enabled flag
 * and the public level threshold are shared by all instances. Each output method compares level
 * with the Log priority constants. The default VERBOSE lets every message through, and raising
 * level to Log.WARN drops info and debug. The track variants pass the message to track and then to
 * the matching plain method.
 */
package com.fenveto.util;

import android.util.Log;

import java.util.Hashtable;

public class Logger {
	private static Hashtable<String, Logger> loggers = new Hashtable<String, Logger>();

	private static boolean enabled = true;

	public static int level = Log.VERBOSE;

	private String tag = "";

	private Logger(String tag) {
		this.tag = tag;
	}

	public static Logger getLogger(String tag) {
		Logger log = loggers.get(tag);
		if (log != null) {
			return log;
		}

		// The lock is taken only on a miss, and the map is checked again inside it, so two threads
		// asking for a new tag get the same instance.
		synchronized (Logger.class) {
			log = loggers.get(tag);
			if (log == null) {
				log = new Logger(tag);
				loggers.put(tag, log);
			}
		}
		return log;
	}

	private String callerLocation() {

		StackTraceElement elements[] = Thread.currentThread().getStackTrace();
		if (elements != null) {
			for (StackTraceElement e : elements) {
				// Native frames, Thread frames and Logger's own frames are skipped. The first
				// remaining frame is therefore the code that called the logger, even through
				// trackWarn to warn, for example '[ main: Foo.java:42 ]'.
				if (!e.isNativeMethod()
						&& !e.getClassName().equals(
								java.lang.Thread.class.getName())
						&& !e.getClassName().equals(
								this.getClass().getName())) {
					return "[ " + Thread.currentThread().getName() + ": "
							+ e.getFileName() + ":" + e.getLineNumber() + " ]";
				}
			}
		}
		return null;
	}

	private void track(Object message) {

	}

	public void info(Object message) {
		if (!enabled)
			return;

		track(message);
		if (level <= Log.INFO) {
			String location = callerLocation();
			if (location != null) {
				Log.i("memberapp", location + " - " + message);
			} else {
				Log.i("memberapp", message.toString());
			}
		}
	}

	public void trackInfo(Object message) {
		if (!enabled)
			return;

		track(message);
		info(message);
	}

	public void warn(Object message) {
		if (!enabled)
			return;

		if (level <= Log.WARN) {
			String location = callerLocation();
			if (location != null) {
				Log.w("memberapp", location + " - " + message);
			} else {
				Log.w("memberapp", message.toString());
			}
		}
	}

	public void trackWarn(Object message) {
		if (!enabled)
			return;

		track(message);
		warn(message);
	}

	public void error(Object message) {
		if (!enabled)
			return;

		if (level <= Log.ERROR) {
			String location = callerLocation();
			if (location != null) {
				Log.e("memberapp", location + " - " + message);
			} else {
				Log.e("memberapp", message.toString());
			}
		}

	}

	public void trackError(Object message) {
		if (!enabled)
			return;

		track(message);
		error(message);
	}

	public void debug(Object message) {
		if (!enabled)
			return;

		if (level <= Log.DEBUG) {
			String location = callerLocation();
			if (location != null) {
				Log.d("memberapp", location + " - " + message);
			} else {
				Log.d("memberapp", message.toString());
			}
		}
	}

	public void trackDebug(Object message) {
		if (!enabled)
			return;

		track(message);
		debug(message);
	}
}

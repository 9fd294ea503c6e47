package com.zenbetra.member;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import standin.server.StandInServer;

/**
 * Runs a test against the server stand-in: starts it on a free port, points the server setting
 * (member.server.base) at it, and afterwards stops it and restores the setting.
 */
public class StandInRule extends ExternalResource {
	private StandInServer server;
	private String savedBase;

	@Override
	protected void before() throws Exception {
		server = StandInServer.start(0);
		savedBase = System.setProperty("member.server.base", server.getBaseUrl());
	}

	@Override
	protected void after() {
		System.setProperty("member.server.base", savedBase);
		server.stop();
		// Robolectric ends each test with MyApplication.onTerminate, which closes the database of
		// the static session that the next test would get: drop the session, as the process's end
		// would, before that.
		try {
			for (String name : new String[] { "daoMaster", "daoSession", "dbHelper" }) {
				Field field = MyApplication.class.getDeclaredField(name);
				field.setAccessible(true);
				field.set(null, null);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}

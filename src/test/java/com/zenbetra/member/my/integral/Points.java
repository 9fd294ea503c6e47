package com.zenbetra.member.my.integral;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;

import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The points tests' user: u1001 of the stand-in's seed (120 points, 100 of them expiring soon). */
final class Points {
	private Points() {
	}

	static void logIn() {
		User user = new User();
		user.setUserId("u1001");
		MyApplication.getDaoSession(RuntimeEnvironment.getApplication()).getUserDao().insert(user);
	}

	/** The user's row in the stand-in's state. */
	static JsonObject user(StandInServer server) {
		for (JsonElement e : server.table("users")) {
			if ("u1001".equals(e.getAsJsonObject().get("userId").getAsString())) {
				return e.getAsJsonObject();
			}
		}
		throw new AssertionError("u1001 not seeded");
	}
}

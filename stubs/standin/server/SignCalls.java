/*
 * Part of the server stand-in (see StandInServer): the daily check-in at a venue. A user checks
 * in once a day, only within SIGN_RANGE metres of a venue of the state; each check-in adds
 * SIGN_POINTS to the user's points and records the day ("yyyy-MM-dd") in the user's signDays.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

class SignCalls extends Calls {
	static final int SIGN_RANGE = 500;
	static final int SIGN_POINTS = 5;

	SignCalls(StandInServer server) {
		super(server);
	}

	/** The user's avatar, QR image and points; signEnable "1" while today has no check-in. */
	@SubUrl("integration/signInfo")
	JsonObject signInfo(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonObject info = new JsonObject();
		info.add("headimgurl", user.get("headimgurl"));
		info.addProperty("signImgUrl", server.getBaseUrl() + "img/sign_" + user.get("userId").getAsString() + ".png");
		info.addProperty("signEnable", signDays(user).contains(new JsonPrimitive(today())) ? "0" : "1");
		info.addProperty("signRange", String.valueOf(SIGN_RANGE));
		info.addProperty("signIntegration", String.valueOf(SIGN_POINTS));
		info.add("totalIntegration", user.get("integration"));
		return ok(info);
	}

	/** Success "1" near a venue; "0" far from every venue; refused on a second check-in a day. */
	@SubUrl("integration/sign")
	JsonObject sign(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonArray days = signDays(user);
		String today = today();
		if (days.contains(new JsonPrimitive(today))) {
			return refuse("今日已签到");
		}
		double latitude = Double.parseDouble(str(data, "latitude"));
		double longitude = Double.parseDouble(str(data, "longitude"));
		JsonObject result = new JsonObject();
		for (JsonElement e : table("venues")) {
			JsonObject venue = e.getAsJsonObject();
			if (metres(latitude, longitude, venue.get("latitude").getAsDouble(), venue.get("longitude").getAsDouble()) <= SIGN_RANGE) {
				days.add(today);
				user.addProperty("integration", String.valueOf(user.get("integration").getAsInt() + SIGN_POINTS));
				result.addProperty("success", "1");
				result.addProperty("content", "签到场馆：" + venue.get("venueName").getAsString());
				return ok(result);
			}
		}
		result.addProperty("success", "0");
		result.addProperty("content", "附近" + SIGN_RANGE + "米内没有平台场馆");
		return ok(result);
	}

	/** The days the user checked in. */
	@SubUrl("integration/signRecord")
	JsonObject signRecord(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		return ok(signDays(user));
	}

	private static JsonArray signDays(JsonObject user) {
		if (!user.has("signDays")) {
			user.add("signDays", new JsonArray());
		}
		return user.getAsJsonArray("signDays");
	}

	private static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** Great-circle distance in metres. */
	private static double metres(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}

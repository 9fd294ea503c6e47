/*
 * Part of the server stand-in (see StandInServer): the sub-URLs of the start and home screens,
 * the data sync, the version check and the balance.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class HomeCalls extends Calls {
	/** The tables of version/synchUpdate: table code → table of the state. */
	private static final Map<String, String> SYNC_TABLES = new LinkedHashMap<String, String>();
	static {
		SYNC_TABLES.put("CGFL", "venueClasses");
		SYNC_TABLES.put("QYSQ", "areas");
		SYNC_TABLES.put("CG", "venues");
		SYNC_TABLES.put("XQAH", "interests");
		SYNC_TABLES.put("JKYH", "healthBanks");
		SYNC_TABLES.put("XM", "supportProjects");
		SYNC_TABLES.put("SX", "venueTypes");
	}

	HomeCalls(StandInServer server) {
		super(server);
	}

	@SubUrl("homePage/getActivityList")
	JsonObject getActivityList(JsonElement data, JsonObject req) {
		if (table("activities").size() == 0) {
			return refuse("暂无活动");
		}
		return ok(table("activities"));
	}

	@SubUrl("homePage/getADList")
	JsonObject getADList(JsonElement data, JsonObject req) {
		return ok(table("ads"));
	}

	@SubUrl("version/getCityInfo")
	JsonObject getCityInfo(JsonElement data, JsonObject req) {
		return ok(table("cities"));
	}

	/** Today's steps and calories, this week's fitness count and the rank by this week's steps. */
	@SubUrl("homePage/getMotionInformation")
	JsonObject getMotionInformation(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		String userId = user.get("userId").getAsString();
		String today = day(0);
		List<Object[]> weekSteps = ranking("steps", sunday(), today);
		int rank = 0;
		while (!weekSteps.get(rank)[0].equals(user)) {
			rank++;
		}
		JsonObject info = new JsonObject();
		info.addProperty("steps", format("steps", sum(userId, "steps", today, today)));
		info.addProperty("cariello", format("cariello", sum(userId, "cariello", today, today)));
		info.addProperty("number", format("number", sum(userId, "number", sunday(), today)));
		info.addProperty("weight", String.valueOf(rank + 1));
		return ok(info);
	}

	/** The user's messages and those sent to everyone (no userId). */
	@SubUrl("homePage/getMessageList")
	JsonObject getMessageList(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonArray list = new JsonArray();
		for (JsonElement e : table("messages")) {
			String to = e.getAsJsonObject().get("userId").getAsString();
			if (to.isEmpty() || to.equals(user.get("userId").getAsString())) {
				list.add(e);
			}
		}
		return ok(list);
	}

	/** Stores today's step count and calories of the user. */
	@SubUrl("homePage/stepsAndCarielloUpdating")
	JsonObject stepsAndCarielloUpdating(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		String userId = user.get("userId").getAsString();
		String today = day(0);
		JsonObject record = null;
		for (JsonElement e : table("sports")) {
			JsonObject r = e.getAsJsonObject();
			if (r.get("userId").getAsString().equals(userId) && r.get("date").getAsString().equals(today)) {
				record = r;
			}
		}
		if (record == null) {
			record = new JsonObject();
			record.addProperty("userId", userId);
			record.addProperty("date", today);
			record.addProperty("number", 0);
			table("sports").add(record);
		}
		record.addProperty("steps", (int) number(str(data, "steps")));
		record.addProperty("cariello", number(str(data, "cariello")));
		JsonObject reply = ok(null);
		reply.addProperty("message", "上传成功");
		return reply;
	}

	/** Rankings of the users by steps, calories and fitness count between startTime and endTime. */
	@SubUrl("homePage/weekRanking")
	JsonObject weekRanking(JsonElement data, JsonObject req) {
		String from = str(data, "startTime");
		String to = str(data, "endTime");
		JsonArray list = new JsonArray();
		list.add(rankingOf("步数", "steps", from, to));
		list.add(rankingOf("卡路里", "cariello", from, to));
		list.add(rankingOf("健身", "number", from, to));
		return ok(list);
	}

	/** The tables whose version here is newer than the one the app sends (none sent: "0"). */
	@SubUrl("version/synchUpdate")
	JsonObject synchUpdate(JsonElement data, JsonObject req) {
		Map<String, String> appVersions = new LinkedHashMap<String, String>();
		if (data != null && data.isJsonArray()) {
			for (JsonElement e : data.getAsJsonArray()) {
				appVersions.put(str(e, "tableCode"), str(e, "tableVersion"));
			}
		}
		JsonArray list = new JsonArray();
		for (Map.Entry<String, String> entry : SYNC_TABLES.entrySet()) {
			JsonObject table = server.db.getAsJsonObject("tables").getAsJsonObject(entry.getKey());
			if (number(table.get("tableVersion").getAsString()) > number(appVersions.get(entry.getKey()))) {
				JsonObject update = new JsonObject();
				update.addProperty("tableCode", entry.getKey());
				update.addProperty("tableName", table.get("tableName").getAsString());
				update.addProperty("tableVersion", table.get("tableVersion").getAsString());
				update.addProperty("updateTime", table.get("updateTime").getAsString());
				update.add("detail", table(entry.getValue()));
				list.add(update);
			}
		}
		return ok(list);
	}

	/** The newest version's details when the app's version (ReqMessage's) is older, else no data. */
	@SubUrl("version/getVersion")
	JsonObject getVersion(JsonElement data, JsonObject req) {
		JsonObject newest = server.db.getAsJsonObject("version");
		String[] app = String.valueOf(str(req, "versionName")).split("\\.");
		String[] last = newest.get("appversion").getAsString().split("\\.");
		for (int i = 0; i < last.length; i++) {
			double a = i < app.length ? number(app[i]) : 0;
			if (number(last[i]) != a) {
				return ok(number(last[i]) > a ? newest : null);
			}
		}
		return ok(null);
	}

	@SubUrl("myAccount/myBalance")
	JsonObject myBalance(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonObject balance = new JsonObject();
		balance.addProperty("balance", user.get("balance").getAsString());
		return ok(balance);
	}

	private JsonObject rankingOf(String typeName, String field, String from, String to) {
		JsonArray detail = new JsonArray();
		List<Object[]> ranking = ranking(field, from, to);
		for (int i = 0; i < ranking.size(); i++) {
			JsonObject user = (JsonObject) ranking.get(i)[0];
			JsonObject row = new JsonObject();
			row.addProperty("rank", String.valueOf(i + 1));
			row.addProperty("userName", user.get("nickName").getAsString());
			row.addProperty("headimgur", user.get("headimgurl").getAsString());
			row.addProperty(field, format(field, (Double) ranking.get(i)[1]));
			detail.add(row);
		}
		JsonObject type = new JsonObject();
		type.addProperty("typeName", typeName);
		type.add("detail", detail);
		return type;
	}

	/** Every user with the sum of a field of their sport records between two days, highest first. */
	private List<Object[]> ranking(String field, String from, String to) {
		List<Object[]> list = new ArrayList<Object[]>();
		for (JsonElement e : table("users")) {
			String userId = e.getAsJsonObject().get("userId").getAsString();
			list.add(new Object[] { e, sum(userId, field, from, to) });
		}
		Collections.sort(list, new Comparator<Object[]>() {
			@Override
			public int compare(Object[] a, Object[] b) {
				return Double.compare((Double) b[1], (Double) a[1]);
			}
		});
		return list;
	}

	private double sum(String userId, String field, String from, String to) {
		double sum = 0;
		for (JsonElement e : table("sports")) {
			JsonObject r = e.getAsJsonObject();
			String date = r.get("date").getAsString();
			if (r.get("userId").getAsString().equals(userId) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
				sum += r.get(field).getAsDouble();
			}
		}
		return sum;
	}

	private static String format(String field, double value) {
		return "cariello".equals(field) ? String.format(Locale.US, "%.1f", value) : String.valueOf((long) value);
	}

	/** A number the app sends as text; blank or not a number counts as 0. */
	private static double number(String text) {
		try {
			return Double.parseDouble(text);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static String day(int offset) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, offset);
		return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
	}

	/** This week's Sunday, as WeekRankTask counts the week. */
	private static String sunday() {
		Calendar calendar = Calendar.getInstance();
		return day(Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
	}
}

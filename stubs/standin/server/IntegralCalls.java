/*
 * Part of the server stand-in (see StandInServer): the points (integral) and the WeChat recharge.
 * A user's points are earned (the rows of "pointRecords", and SignCalls.SIGN_POINTS for each day in the
 * user's "signDays", the check-ins that integration/sign records) and spent on exchanges
 * ("exchanges"); the user's "integration" is the balance. Earned points expire VALID_DAYS days
 * after they were earned. Records are grouped by month, newest first.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class IntegralCalls extends Calls {
	static final int VALID_DAYS = 365;
	/** Points expiring within these days count as expiring soon. */
	static final int EXPIRING_DAYS = 30;

	IntegralCalls(StandInServer server) {
		super(server);
		// The seed dates its records relative to today ("daysAgo").
		for (JsonElement e : table("pointRecords")) {
			JsonObject row = e.getAsJsonObject();
			row.addProperty("getDate", day(daysFromToday(-row.remove("daysAgo").getAsInt())));
		}
		for (JsonElement e : table("exchanges")) {
			JsonObject row = e.getAsJsonObject();
			row.addProperty("exchangeTime", time(daysFromToday(-row.remove("daysAgo").getAsInt())));
		}
	}

	/** The balance and the points that expire within EXPIRING_DAYS (at most the balance). */
	@SubUrl("integration/myIntegration")
	JsonObject myIntegration(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		int balance = user.get("integration").getAsInt();
		int expiring = 0;
		for (JsonObject record : expiring(user)) {
			expiring += record.get("integration").getAsInt();
		}
		JsonObject integral = new JsonObject();
		integral.addProperty("integration", String.valueOf(balance));
		integral.addProperty("overdue", String.valueOf(Math.min(expiring, balance)));
		return ok(integral);
	}

	/** The goods on offer: the first of pointsGoods. */
	@SubUrl("integration/integratioinExchange")
	JsonObject integratioinExchange(JsonElement data, JsonObject req) {
		if (table("pointsGoods").size() == 0) {
			return refuse("暂无可兑换商品");
		}
		return ok(table("pointsGoods").get(0));
	}

	/** Exchanges count of the goods egId: refused when the user's points are short, else deducted. */
	@SubUrl("integration/confirmExchange")
	JsonObject confirmExchange(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonObject goods = find("pointsGoods", "egId", str(data, "egId"));
		if (goods == null) {
			return refuse("商品不存在");
		}
		int count;
		try {
			count = Integer.parseInt(str(data, "count"));
		} catch (NumberFormatException e) {
			count = 0;
		}
		if (count < 1) {
			return refuse("兑换数量有误");
		}
		int cost = count * Integer.parseInt(str(goods, "egIntegration"));
		int balance = user.get("integration").getAsInt();
		if (balance < cost) {
			return refuse("积分不足");
		}
		user.addProperty("integration", String.valueOf(balance - cost));
		JsonObject exchange = new JsonObject();
		exchange.addProperty("userId", str(user, "userId"));
		exchange.addProperty("egId", str(goods, "egId"));
		exchange.addProperty("count", String.valueOf(count));
		exchange.addProperty("egIntroduction", str(goods, "egName") + " ×" + count);
		exchange.addProperty("egIntegration", String.valueOf(cost));
		exchange.addProperty("exchangeTime", time(new Date()));
		table("exchanges").add(exchange);
		JsonObject left = new JsonObject();
		left.addProperty("integration", String.valueOf(balance - cost));
		return ok(left);
	}

	/** Points earned (+) and spent on exchanges (−), by month of the day. */
	@SubUrl("integration/integratioinRecord")
	JsonObject integratioinRecord(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		List<JsonObject> rows = earned(user);
		for (JsonObject exchange : exchanges(user)) {
			JsonObject row = new JsonObject();
			row.addProperty("imName", "积分兑换：" + str(exchange, "egIntroduction"));
			row.addProperty("integration", "-" + str(exchange, "egIntegration"));
			row.addProperty("getDate", str(exchange, "exchangeTime").substring(0, 10));
			rows.add(row);
		}
		return ok(byMonth(rows, "getDate", "recordList", "irList"));
	}

	@SubUrl("integration/integratioinExchangeRecord")
	JsonObject integratioinExchangeRecord(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		return ok(byMonth(exchanges(user), "exchangeTime", "exchangeRecordList", "ierList"));
	}

	/** Expired points, dated and grouped by the day they expired. */
	@SubUrl("integration/integratioinOverdueRecord")
	JsonObject integratioinOverdueRecord(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		List<JsonObject> rows = new ArrayList<JsonObject>();
		String today = day(new Date());
		for (JsonObject record : earned(user)) {
			if (expiry(record).compareTo(today) < 0) {
				rows.add(expiryRow(record));
			}
		}
		return ok(byMonth(rows, "getDate", "overdueRecordList", "iorList"));
	}

	/** Points that expire within EXPIRING_DAYS, dated by the day they expire. */
	@SubUrl("integration/integratioinExpiresRecord")
	JsonObject integratioinExpiresRecord(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonArray rows = new JsonArray();
		for (JsonObject record : expiring(user)) {
			rows.add(expiryRow(record));
		}
		return ok(rows);
	}

	/** Stores an unpaid recharge of the amount and answers the WeChat prepay data for it. */
	@SubUrl("pay/weixinRecharge")
	JsonObject weixinRecharge(JsonElement data, JsonObject req) throws NoSuchAlgorithmException {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		double amount;
		try {
			amount = Double.parseDouble(str(data, "amount"));
		} catch (RuntimeException e) {
			amount = 0;
		}
		if (!(amount >= 0.01)) {
			return refuse("充值金额有误");
		}
		JsonObject recharge = new JsonObject();
		String orderNo = "R" + (100001 + table("recharges").size());
		recharge.addProperty("orderNo", orderNo);
		recharge.addProperty("userId", str(user, "userId"));
		recharge.addProperty("amount", String.format("%.2f", amount));
		recharge.addProperty("status", "0");
		recharge.addProperty("createTime", time(new Date()));
		table("recharges").add(recharge);

		JsonObject pay = new JsonObject();
		pay.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
		pay.addProperty("mch_id", "1900000001");
		pay.addProperty("prepay_id", "wx" + orderNo);
		pay.addProperty("nonce_str", Long.toHexString(System.nanoTime()));
		pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
		// The stand-in's signature: SHA-256 of the prepay fields.
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(pay.toString().getBytes(StandardCharsets.UTF_8));
		StringBuilder sign = new StringBuilder();
		for (byte b : digest) {
			sign.append(String.format("%02x", b));
		}
		pay.addProperty("sign", sign.toString());
		return ok(pay);
	}

	/** The user's earned points: seeded records and check-ins, as {imName, integration, getDate}. */
	private List<JsonObject> earned(JsonObject user) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : table("pointRecords")) {
			if (str(user, "userId").equals(str(e, "userId"))) {
				JsonObject row = new JsonObject();
				row.add("imName", e.getAsJsonObject().get("imName"));
				row.add("integration", e.getAsJsonObject().get("integration"));
				row.add("getDate", e.getAsJsonObject().get("getDate"));
				rows.add(row);
			}
		}
		if (user.has("signDays")) {
			for (JsonElement day : user.getAsJsonArray("signDays")) {
				JsonObject row = new JsonObject();
				row.addProperty("imName", "场馆签到");
				row.addProperty("integration", String.valueOf(SignCalls.SIGN_POINTS));
				row.addProperty("getDate", day.getAsString());
				rows.add(row);
			}
		}
		return rows;
	}

	private List<JsonObject> exchanges(JsonObject user) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : table("exchanges")) {
			if (str(user, "userId").equals(str(e, "userId"))) {
				rows.add(e.getAsJsonObject());
			}
		}
		return rows;
	}

	/** Earned records not yet expired that expire within EXPIRING_DAYS. */
	private List<JsonObject> expiring(JsonObject user) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		String today = day(new Date());
		String limit = day(daysFromToday(EXPIRING_DAYS));
		for (JsonObject record : earned(user)) {
			String expiry = expiry(record);
			if (expiry.compareTo(today) >= 0 && expiry.compareTo(limit) <= 0) {
				rows.add(record);
			}
		}
		return rows;
	}

	private static String expiry(JsonObject record) {
		try {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(str(record, "getDate")));
			calendar.add(Calendar.DATE, VALID_DAYS);
			return day(calendar.getTime());
		} catch (ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	private static JsonObject expiryRow(JsonObject record) {
		JsonObject row = record.deepCopy();
		row.addProperty("getDate", expiry(record));
		return row;
	}

	/**
	 * {dateList: [{monthId: yyyyMM, monthValue: "yyyy年MM月"}], listName: [{monthId, rowsName: rows}]},
	 * months newest first, the two lists in the same order; rows newest first.
	 */
	private static JsonObject byMonth(List<JsonObject> rows, String dateField, String listName, String rowsName) {
		rows.sort((a, b) -> str(b, dateField).compareTo(str(a, dateField)));
		Map<String, JsonArray> months = new LinkedHashMap<String, JsonArray>();
		for (JsonObject row : rows) {
			String month = str(row, dateField).substring(0, 7);
			if (!months.containsKey(month)) {
				months.put(month, new JsonArray());
			}
			months.get(month).add(row);
		}
		JsonArray dateList = new JsonArray();
		JsonArray groups = new JsonArray();
		for (Map.Entry<String, JsonArray> month : months.entrySet()) {
			String monthId = month.getKey().replace("-", "");
			JsonObject date = new JsonObject();
			date.addProperty("monthId", Integer.parseInt(monthId));
			date.addProperty("monthValue", month.getKey().substring(0, 4) + "年" + month.getKey().substring(5) + "月");
			dateList.add(date);
			JsonObject group = new JsonObject();
			group.addProperty("monthId", monthId);
			group.add(rowsName, month.getValue());
			groups.add(group);
		}
		JsonObject vo = new JsonObject();
		vo.add("dateList", dateList);
		vo.add(listName, groups);
		return vo;
	}

	private static Date daysFromToday(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, days);
		return calendar.getTime();
	}

	private static String day(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	private static String time(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}
}

/*
 * Part of the server stand-in (see StandInServer): the sub-URLs of the QR scan (venueScan/...).
 * A user's cards (table userCards: the product, its type and the uses left; and the sport cards of
 * storedCards, whose balance pays for their uses) give the items usable at a venue; consuming
 * checks and deducts the uses and keeps a record (table consumeRecords).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ScanCalls extends Calls {
	/** By product type: the table of the products, its id, name and picture fields, the group name. */
	private static final String[][] PRODUCTS = {
			{ "1", "fitnessCards", "fcId", "fcName", "fcPicUrl", "健身卡" },
			{ "2", "sportCards", "ncId", "ncName", "ncPicUrl", "无忧运动卡" },
			{ "3", "courses", "courseId", "courseName", "coursePicUrl", "课程" } };

	ScanCalls(StandInServer server) {
		super(server);
	}

	@SubUrl("venueScan/usableInfo")
	JsonObject usableInfo(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		JsonObject venue = find("venues", "venueId", str(data, "venueId"));
		if (user == null || venue == null) {
			return refuse(user == null ? "用户不存在" : "场馆不存在");
		}
		Map<String, JsonArray> groups = new LinkedHashMap<String, JsonArray>();
		for (JsonObject card : cards(user)) {
			if (usable(card, user, venue) && card.get("count").getAsInt() > 0) {
				String[] type = type(card);
				JsonObject product = find(type[1], type[2], card.get("itemId").getAsString());
				JsonObject det = new JsonObject();
				det.add("itemId", card.get("itemId"));
				det.add("productType", card.get("productType"));
				det.add("itemDetName", product.get(type[3]));
				det.add("itemDetPicUrl", product.get(type[4]));
				det.addProperty("count", card.get("count").getAsString());
				if (!groups.containsKey(type[5])) {
					groups.put(type[5], new JsonArray());
				}
				groups.get(type[5]).add(det);
			}
		}
		JsonObject sel = new JsonObject();
		sel.add("venueName", venue.get("venueName"));
		sel.add("venuePicUrl", venue.get("venuePicUrl"));
		sel.add("viList", items(groups, "vidList"));
		return ok(sel);
	}

	/** consumeInfoList is a JSON text of [{itemId, productType, times}]: all or nothing is used. */
	@SubUrl("venueScan/consumeInfo")
	JsonObject consumeInfo(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		JsonObject venue = find("venues", "venueId", str(data, "venueId"));
		if (user == null || venue == null) {
			return refuse(user == null ? "用户不存在" : "场馆不存在");
		}
		JsonArray using = JsonParser.parseString(str(data, "consumeInfoList")).getAsJsonArray();
		JsonArray items = new JsonArray();
		for (JsonElement e : using) {
			JsonObject use = e.getAsJsonObject();
			JsonObject card = card(user, use);
			int times = use.get("times").getAsInt();
			if (card == null || !usable(card, user, venue) || times <= 0) {
				return refuse("该项目不能在本场馆使用");
			}
			if (times > card.get("count").getAsInt()) {
				return refuse("剩余次数不足");
			}
			items.add(use);
		}
		for (JsonElement e : items) {
			JsonObject card = card(user, e.getAsJsonObject());
			int times = e.getAsJsonObject().get("times").getAsInt();
			if (card.has("stored")) {
				new SportCalls(server).use(card.getAsJsonObject("stored"), times);
			} else {
				card.addProperty("count", String.valueOf(card.get("count").getAsInt() - times));
			}
		}
		Date now = new Date();
		JsonObject record = new JsonObject();
		record.addProperty("consumeOrder", "XF" + new SimpleDateFormat("yyyyMMdd").format(now)
				+ String.format("%04d", table("consumeRecords").size() + 1));
		record.addProperty("consumeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
		record.add("userId", user.get("userId"));
		record.add("venueId", venue.get("venueId"));
		record.add("items", items);
		table("consumeRecords").add(record);
		return ok(recordVo(record));
	}

	/** The user's records, the newest first. */
	@SubUrl("venueScan/consumeRecord")
	JsonObject consumeRecord(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonArray list = new JsonArray();
		for (JsonElement e : table("consumeRecords")) {
			if (e.getAsJsonObject().get("userId").equals(user.get("userId"))) {
				list.add(recordVo(e.getAsJsonObject()));
			}
		}
		JsonArray newestFirst = new JsonArray();
		for (int i = list.size() - 1; i >= 0; i--) {
			newestFirst.add(list.get(i));
		}
		return ok(newestFirst);
	}

	/** The items of one of the user's records, grouped by kind. */
	@SubUrl("venueScan/consumeRecordDet")
	JsonObject consumeRecordDet(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		JsonObject record = find("consumeRecords", "consumeOrder", str(data, "consumeOrder"));
		if (user == null || record == null || !record.get("userId").equals(user.get("userId"))) {
			return refuse("未找到对应的使用信息");
		}
		Map<String, JsonArray> groups = new LinkedHashMap<String, JsonArray>();
		for (JsonElement e : record.getAsJsonArray("items")) {
			JsonObject use = e.getAsJsonObject();
			String[] type = type(use);
			JsonObject product = find(type[1], type[2], use.get("itemId").getAsString());
			JsonObject det = new JsonObject();
			det.add("itemDetName", product.get(type[3]));
			det.add("itemDetPicUrl", product.get(type[4]));
			det.addProperty("consumeCount", use.get("times").getAsString());
			if (!groups.containsKey(type[5])) {
				groups.put(type[5], new JsonArray());
			}
			groups.get(type[5]).add(det);
		}
		JsonObject info = new JsonObject();
		info.add("venuePicUrl", find("venues", "venueId", record.get("venueId").getAsString()).get("venuePicUrl"));
		info.add("crdList", items(groups, "cidList"));
		return ok(info);
	}

	private static String[] type(JsonObject cardOrUse) {
		String productType = cardOrUse.get("productType").getAsString();
		for (String[] type : PRODUCTS) {
			if (type[0].equals(productType)) {
				return type;
			}
		}
		throw new IllegalArgumentException("productType " + productType);
	}

	/**
	 * The user's cards by product type: the rows of userCards, and a row for each sport card of
	 * storedCards, with the uses its balance pays for as its count and the stored card itself as
	 * "stored".
	 */
	private List<JsonObject> cards(JsonObject user) {
		List<JsonObject> cards = new ArrayList<JsonObject>();
		for (JsonElement e : table("userCards")) {
			cards.add(e.getAsJsonObject());
		}
		SportCalls sport = new SportCalls(server);
		for (JsonElement e : table("storedCards")) {
			JsonObject stored = e.getAsJsonObject();
			if (stored.get("userId").equals(user.get("userId"))) {
				JsonObject card = new JsonObject();
				card.add("userId", stored.get("userId"));
				card.add("itemId", stored.get("ncId"));
				card.addProperty("productType", "2");
				card.addProperty("count", String.valueOf(sport.leftTimes(stored)));
				card.add("stored", stored);
				cards.add(card);
			}
		}
		cards.sort((a, b) -> str(a, "productType").compareTo(str(b, "productType")));
		return cards;
	}

	/** The user's card of the product that a use names, or null. */
	private JsonObject card(JsonObject user, JsonObject use) {
		for (JsonObject card : cards(user)) {
			if (card.get("userId").equals(user.get("userId")) && card.get("itemId").equals(use.get("itemId"))
					&& card.get("productType").equals(use.get("productType"))) {
				return card;
			}
		}
		return null;
	}

	/** Whether the card is the user's and its product can be used at the venue. */
	private boolean usable(JsonObject card, JsonObject user, JsonObject venue) {
		if (!card.get("userId").equals(user.get("userId"))) {
			return false;
		}
		String[] type = type(card);
		JsonObject product = find(type[1], type[2], card.get("itemId").getAsString());
		JsonElement venues = product.get("venueIdList");
		JsonElement venueId = venue.get("venueId");
		return venues != null ? venues.getAsJsonArray().contains(venueId) : venueId.equals(product.get("venueId"));
	}

	private static JsonArray items(Map<String, JsonArray> groups, String listName) {
		JsonArray list = new JsonArray();
		for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
			JsonObject item = new JsonObject();
			item.addProperty("itemName", group.getKey());
			item.add(listName, group.getValue());
			list.add(item);
		}
		return list;
	}

	private JsonObject recordVo(JsonObject record) {
		JsonObject venue = find("venues", "venueId", record.get("venueId").getAsString());
		JsonObject vo = new JsonObject();
		vo.add("consumeOrder", record.get("consumeOrder"));
		vo.add("consumeTime", record.get("consumeTime"));
		vo.add("venueName", venue.get("venueName"));
		vo.add("venuePicUrl", venue.get("venuePicUrl"));
		return vo;
	}
}

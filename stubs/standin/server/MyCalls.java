/*
 * Part of the server stand-in (see StandInServer): the sub-URLs of the "my" hub: profile and
 * activities, wallet and account details, favourites, rankings, recommend, VIP card, the orders
 * (made by PayCalls' businessOrder/businessOrder) and their payment from the balance.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class MyCalls extends Calls {
	/** The wallet items of personal/myWallet besides the balance, as the app names them. */
	private static final String[] DEPOSITS = { "对抗保证金", "计划保证金", "我赌我会瘦" };

	MyCalls(StandInServer server) {
		super(server);
	}

	/** The user's activities (health plans), with the nickname and avatar of each plan's owner. */
	@SubUrl("owner/getOwnerActive")
	JsonObject getOwnerActive(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonArray list = new JsonArray();
		for (JsonObject row : rowsOf("ownerActives", user)) {
			JsonObject vo = row.deepCopy();
			JsonObject owner = user(str(row, "clientUserId"));
			vo.remove("userId");
			vo.remove("clientUserId");
			vo.addProperty("clientNickName", owner == null ? "" : str(owner, "nickName"));
			vo.addProperty("clientHeaderImgUrl", owner == null ? "" : str(owner, "headimgurl"));
			list.add(vo);
		}
		return ok(list);
	}

	@SubUrl("personal/aboutMe")
	JsonObject aboutMe(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonObject info = new JsonObject();
		info.addProperty("nickName", text(user, "nickName"));
		info.addProperty("phoneNum", text(user, "phoneNumber"));
		info.addProperty("headImgUrl", text(user, "headimgurl"));
		for (String field : new String[] { "sex", "city", "district", "personalNote", "age", "height", "weight" }) {
			info.addProperty(field, text(user, field));
		}
		info.add("tInterestResponse", user.get("tInterestResponse"));
		info.addProperty("myActivities", String.valueOf(rowsOf("ownerActives", user).size()));
		info.addProperty("myGoods", String.valueOf(rowsOf("orders", user).size()));
		info.addProperty("myWallet", money(walletTotal(user)));
		return ok(info);
	}

	/** Balance, deposits and their total; the bank card count. */
	@SubUrl("personal/myWallet")
	JsonObject myWallet(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonObject wallet = wallet(user);
		JsonArray details = new JsonArray();
		details.add(item("账户余额", text(user, "balance")));
		for (String name : DEPOSITS) {
			details.add(item(name, money(number(str(wallet.getAsJsonObject("deposits"), name)))));
		}
		JsonObject bean = new JsonObject();
		bean.addProperty("bankCardNum", text(wallet, "bankCardNum"));
		bean.addProperty("balance", text(user, "balance"));
		bean.addProperty("total", money(walletTotal(user)));
		bean.add("details", details);
		return ok(bean);
	}

	/** The user's account entries, newest first, one banner per month with the month's sum. */
	@SubUrl("personal/accountDetails")
	JsonObject accountDetails(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		List<JsonObject> entries = rowsOf("accountEntries", user);
		Collections.sort(entries, new Comparator<JsonObject>() {
			@Override
			public int compare(JsonObject a, JsonObject b) {
				return str(b, "time").compareTo(str(a, "time"));
			}
		});
		Map<String, JsonObject> banners = new LinkedHashMap<String, JsonObject>();
		for (JsonObject entry : entries) {
			String time = str(entry, "time");
			String month = time.substring(0, 4) + "年" + time.substring(5, 7) + "月";
			JsonObject banner = banners.get(month);
			if (banner == null) {
				banner = new JsonObject();
				banner.addProperty("bannerTitle", month);
				banner.addProperty("totalAmount", "0.00");
				banner.add("detailList", new JsonArray());
				banners.put(month, banner);
			}
			JsonObject detail = entry.deepCopy();
			detail.remove("userId");
			banner.getAsJsonArray("detailList").add(detail);
			banner.addProperty("totalAmount", money(number(str(banner, "totalAmount")) + number(str(entry, "money"))));
		}
		JsonArray list = new JsonArray();
		for (JsonObject banner : banners.values()) {
			list.add(banner);
		}
		return ok(list);
	}

	/** The venues (type 1), courses (type 3) and coaches (type 4) the user collected. */
	@SubUrl("collect/myCollect")
	JsonObject myCollect(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonObject collect = new JsonObject();
		collect.add("venueList", new JsonArray());
		collect.add("ptList", new JsonArray());
		collect.add("courseList", new JsonArray());
		for (JsonObject row : rowsOf("collects", user)) {
			String type = str(row, "collectType");
			String id = str(row, "collectId");
			JsonObject target = "1".equals(type) ? find("venues", "venueId", id)
					: "4".equals(type) ? find("coaches", "ptId", id) : "3".equals(type) ? find("courses", "courseId", id) : null;
			if (target != null) {
				collect.getAsJsonArray("1".equals(type) ? "venueList" : "4".equals(type) ? "ptList" : "courseList").add(target);
			}
		}
		return ok(collect);
	}

	/** Rankings of steps, fitness and calories between startTime and endTime: the user and the rest. */
	@SubUrl("personal/currentRanking")
	JsonObject currentRanking(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonArray list = new JsonArray();
		list.add(ranking(user, "步数", "steps", str(data, "startTime"), str(data, "endTime")));
		list.add(ranking(user, "健身", "number", str(data, "startTime"), str(data, "endTime")));
		list.add(ranking(user, "卡路里", "cariello", str(data, "startTime"), str(data, "endTime")));
		return ok(list);
	}

	/** The link a user shares: the receive page with the user's share code. */
	@SubUrl("integration/getShareUrl")
	JsonObject getShareUrl(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		return ok(new com.google.gson.JsonPrimitive(server.getBaseUrl() + "recommend/receive.html?shareCode="
				+ str(user, "userId")));
	}

	/** A friend's share code gives both users points, once per receiving user. */
	@SubUrl("integration/recommendReceive")
	JsonObject recommendReceive(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		JsonObject sharer = user(str(data, "shareCode"));
		if (user == null) {
			return refuse("用户不存在");
		}
		if (sharer == null || sharer == user) {
			return refuse("推荐码无效");
		}
		if (!rowsOf("recommendReceived", user).isEmpty()) {
			return refuse("您已领取过推荐积分");
		}
		JsonObject row = new JsonObject();
		row.addProperty("userId", str(user, "userId"));
		row.addProperty("shareCode", str(sharer, "userId"));
		table("recommendReceived").add(row);
		addPoints(user, 50, "推荐有礼奖励");
		addPoints(sharer, 50, "推荐好友奖励");
		return ok(new JsonObject());
	}

	/** The VIP card of an activated user; no data for a user without one. */
	@SubUrl("vipCard/vipCard")
	JsonObject vipCard(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		if (find("vipCodes", "userId", str(user, "userId")) == null) {
			return ok(null);
		}
		JsonObject card = new JsonObject();
		card.addProperty("imgUrl", server.getBaseUrl() + "img/vipcard.png");
		card.add("noticeList", server.db.getAsJsonArray("vipNotices"));
		return ok(card);
	}

	/** An unused activation code activates the user's card; any other code fails. */
	@SubUrl("vipCard/activation")
	JsonObject activation(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonObject code = find("vipCodes", "code", str(data, "activationCode"));
		JsonObject reply = new JsonObject();
		if (code == null || code.has("userId") || find("vipCodes", "userId", str(user, "userId")) != null) {
			reply.addProperty("success", "0");
		} else {
			code.addProperty("userId", str(user, "userId"));
			reply.addProperty("success", "1");
		}
		return ok(reply);
	}

	/** The user's orders (status "0" unpaid, "1" paid), each with its goods' venue and picture. */
	@SubUrl("personal/myOrders")
	JsonObject myOrders(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonObject detail = new JsonObject();
		detail.add("noPayorderList", new JsonArray());
		detail.add("payorderList", new JsonArray());
		for (JsonObject order : rowsOf("orders", user)) {
			JsonObject goods = goods(str(order, "businessId"));
			JsonObject venue = goods == null ? null : find("venues", "venueId", str(goods, "venueId"));
			String venueName = venue == null ? "" : str(venue, "venueName");
			double count = Math.max(1, number(str(order, "number")));
			JsonObject line = new JsonObject();
			line.addProperty("orderNum", str(order, "orderNo"));
			line.addProperty("fcId", text(order, "businessId"));
			line.addProperty("fcName", text(order, "goodsName"));
			line.addProperty("fcPicUrl", goods == null ? "" : text(goods, goods.has("fcPicUrl") ? "fcPicUrl"
					: goods.has("coursePicUrl") ? "coursePicUrl" : "ncPicUrl"));
			line.addProperty("unitPrice", money(number(str(order, "amount")) / count));
			line.addProperty("buyCount", text(order, "number"));
			line.addProperty("createTime", text(order, "createTime"));
			line.addProperty("description", text(order, "des"));
			line.addProperty("productType", text(order, "productType"));
			line.addProperty("venueName", venueName);
			JsonArray lines = new JsonArray();
			lines.add(line);
			boolean unpaid = "0".equals(str(order, "status"));
			JsonObject response = new JsonObject();
			response.addProperty("venueName", venueName);
			response.addProperty("status", unpaid ? "未付款" : "已付款");
			response.add("orderList", lines);
			detail.getAsJsonArray(unpaid ? "noPayorderList" : "payorderList").add(response);
		}
		return ok(detail);
	}

	/**
	 * Pays from the balance: refused beyond the balance; else the amount is deducted, the user's
	 * unpaid order of that goods and count becomes paid (or a paid order is recorded, as
	 * businessOrder/businessOrder records one), the account shows the payment and a sport card
	 * named as the goods is bought or upgraded (SportCalls).
	 */
	@SubUrl("pay/orderBalancePay")
	JsonObject orderBalancePay(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		double amount = number(str(data, "amount"));
		double balance = number(str(user, "balance"));
		if (amount <= 0) {
			return refuse("支付金额有误");
		}
		if (amount > balance + 0.005) {
			return refuse("余额不足");
		}
		user.addProperty("balance", money(balance - amount));
		new SportCalls(server).paidFromBalance(user, data);
		JsonObject order = new PayCalls(server).unpaidOrder(data);
		if (order == null) {
			order = data.getAsJsonObject().deepCopy();
			order.addProperty("orderNo", "B" + (100001 + table("orders").size()));
			order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			table("orders").add(order);
		}
		order.addProperty("status", "1");
		JsonObject entry = new JsonObject();
		entry.addProperty("userId", str(user, "userId"));
		entry.addProperty("entryType", "余额支付");
		entry.addProperty("money", money(-amount));
		entry.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		entry.addProperty("des", text(order, "goodsName"));
		entry.addProperty("entryTypePic", server.getBaseUrl() + "img/entry_balance.png");
		table("accountEntries").add(entry);
		JsonObject reply = ok(new JsonObject());
		reply.addProperty("message", "支付成功");
		return reply;
	}

	/** The cards, courses and sport cards that an order's businessId names; null for others. */
	private JsonObject goods(String id) {
		JsonObject goods = find("fitnessCards", "fcId", id);
		if (goods == null) {
			goods = find("courses", "courseId", id);
		}
		return goods != null ? goods : find("sportCards", "ncId", id);
	}

	private JsonObject ranking(JsonObject user, String typeName, String field, String from, String to) {
		List<Object[]> list = new ArrayList<Object[]>();
		for (JsonElement e : table("users")) {
			double sum = 0;
			for (JsonElement s : table("sports")) {
				JsonObject r = s.getAsJsonObject();
				String date = str(r, "date");
				if (str(r, "userId").equals(str(e, "userId")) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
					sum += r.get(field).getAsDouble();
				}
			}
			list.add(new Object[] { e.getAsJsonObject(), sum });
		}
		Collections.sort(list, new Comparator<Object[]>() {
			@Override
			public int compare(Object[] a, Object[] b) {
				return Double.compare((Double) b[1], (Double) a[1]);
			}
		});
		JsonArray myself = new JsonArray();
		JsonArray other = new JsonArray();
		for (int i = 0; i < list.size(); i++) {
			JsonObject u = (JsonObject) list.get(i)[0];
			double value = (Double) list.get(i)[1];
			JsonObject row = new JsonObject();
			row.addProperty("rank", String.valueOf(i + 1));
			row.addProperty("userName", text(u, "nickName"));
			row.addProperty("headimgur", text(u, "headimgurl"));
			row.addProperty(field, "cariello".equals(field) ? String.format(Locale.US, "%.1f", value) : String.valueOf((long) value));
			(u == user ? myself : other).add(row);
		}
		JsonObject type = new JsonObject();
		type.addProperty("typeName", typeName);
		type.add("myself", myself);
		type.add("other", other);
		return type;
	}

	private JsonObject wallet(JsonObject user) {
		JsonObject wallet = find("wallets", "userId", str(user, "userId"));
		if (wallet == null) {
			wallet = new JsonObject();
			wallet.addProperty("userId", str(user, "userId"));
			wallet.addProperty("bankCardNum", "0");
			wallet.add("deposits", new JsonObject());
			table("wallets").add(wallet);
		}
		return wallet;
	}

	private double walletTotal(JsonObject user) {
		double total = number(str(user, "balance"));
		for (String name : DEPOSITS) {
			total += number(str(wallet(user).getAsJsonObject("deposits"), name));
		}
		return total;
	}

	/** Adds earned points to the balance, with their record (pointRecords), as IntegralCalls lists them. */
	private void addPoints(JsonObject user, int points, String name) {
		user.addProperty("integration", String.valueOf((long) number(str(user, "integration")) + points));
		JsonObject record = new JsonObject();
		record.addProperty("userId", str(user, "userId"));
		record.addProperty("imName", name);
		record.addProperty("integration", String.valueOf(points));
		record.addProperty("getDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		table("pointRecords").add(record);
	}

	/** Rows of a table that belong to the user (field userId). */
	private List<JsonObject> rowsOf(String name, JsonObject user) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		if (server.db.has(name)) {
			for (JsonElement e : table(name)) {
				if (str(user, "userId").equals(str(e, "userId"))) {
					rows.add(e.getAsJsonObject());
				}
			}
		}
		return rows;
	}

	private static JsonObject item(String name, String value) {
		JsonObject item = new JsonObject();
		item.addProperty("projectName", name);
		item.addProperty("projectValue", value);
		return item;
	}

	/** A text field, "" when absent. */
	private static String text(JsonObject row, String field) {
		String value = str(row, field);
		return value == null ? "" : value;
	}

	private static String money(double value) {
		return String.format(Locale.US, "%.2f", value);
	}

	private static double number(String text) {
		try {
			return Double.parseDouble(text);
		} catch (RuntimeException e) {
			return 0;
		}
	}
}

/*
 * Part of the server stand-in (see StandInServer): the sub-URLs of the sport cards (noWorries):
 * the cards to buy and the user's cards, the expiry text, the upgrade levels, refunds and their
 * records, and what a balance payment (MyCalls' pay/orderBalancePay) buys: a card or its upgrade.
 * The user's cards (storedCards) are also those that ScanCalls offers and consumes at a venue.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class SportCalls extends Calls {

	SportCalls(StandInServer server) {
		super(server);
	}

	/** The cards to buy, and the user's own cards with what their screens show. */
	@SubUrl("noWorries/getNoWorriesCardList")
	JsonObject getNoWorriesCardList(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonArray mine = new JsonArray();
		for (JsonElement e : table("storedCards")) {
			JsonObject card = e.getAsJsonObject();
			if (card.get("userId").getAsString().equals(user.get("userId").getAsString())) {
				mine.add(storedCard(card));
			}
		}
		JsonObject vo = new JsonObject();
		vo.add("prepaidCardList", table("sportCards"));
		vo.add("preStoredCardList", mine);
		return ok(vo);
	}

	/** The text of the last day a card bought today is valid, ncAging years from now (有效期N年). */
	@SubUrl("noWorries/getExpiryDate")
	JsonObject getExpiryDate(JsonElement data, JsonObject req) {
		int years = (int) number(str(data, "ncAging"));
		if (years <= 0) {
			return refuse("有效期不正确");
		}
		return ok(new com.google.gson.JsonPrimitive("有效期至" + expiry(years)));
	}

	/** The dearer cards a card can become; the price is the new card's price less the balance. */
	@SubUrl("noWorries/ncUpgrade")
	JsonObject ncUpgrade(JsonElement data, JsonObject req) {
		JsonObject card = find("storedCards", "nbId", str(data, "nbId"));
		if (card == null) {
			return refuse("会员卡不存在");
		}
		return ok(levels(card));
	}

	/** Asks for the balance back: the card is held and a record "processing" is kept. */
	@SubUrl("noWorries/ncRefund")
	JsonObject ncRefund(JsonElement data, JsonObject req) {
		JsonObject card = find("storedCards", "nbId", str(data, "nbId"));
		if (card == null) {
			return refuse("会员卡不存在");
		}
		if (card.has("refunding")) {
			return refuse("该卡已申请退款，请等待处理");
		}
		double balance = number(card.get("balance").getAsString());
		if (balance <= 0) {
			return refuse("余额为0，无需退款");
		}
		card.addProperty("refunding", true);
		JsonObject record = new JsonObject();
		record.addProperty("userId", card.get("userId").getAsString());
		record.addProperty("nbId", card.get("nbId").getAsString());
		record.addProperty("ncName", sportCard(card).get("ncName").getAsString());
		record.addProperty("refundPrice", money(balance));
		record.addProperty("refundDate", new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()));
		record.addProperty("reason", "用户申请退款");
		record.addProperty("refundType", "1");
		table("sportRefunds").add(record);
		return ok(new com.google.gson.JsonPrimitive(money(balance)));
	}

	/** The user's refund records, newest first. */
	@SubUrl("noWorries/ncRefundRecord")
	JsonObject ncRefundRecord(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonArray list = new JsonArray();
		JsonArray all = table("sportRefunds");
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).getAsJsonObject().get("userId").getAsString().equals(user.get("userId").getAsString())) {
				list.add(all.get(i));
			}
		}
		return ok(list);
	}

	/**
	 * What a balance payment (pay/orderBalancePay) buys: a sport card named as the goods is
	 * upgraded when the user holds it and the amount is the price of one of its levels, else
	 * bought when the amount is its price.
	 */
	void paidFromBalance(JsonObject user, JsonElement data) {
		String goodsName = str(data, "goodsName");
		double amount = number(str(data, "amount"));
		if (!upgrade(user, goodsName, amount)) {
			JsonObject card = find("sportCards", "ncName", goodsName);
			if (card != null && number(card.get("ncPrice").getAsString()) == amount) {
				buy(user, card);
			}
		}
	}

	private boolean upgrade(JsonObject user, String goodsName, double amount) {
		for (JsonElement e : table("storedCards")) {
			JsonObject card = e.getAsJsonObject();
			if (!card.get("userId").getAsString().equals(user.get("userId").getAsString()) || card.has("refunding")
					|| !sportCard(card).get("ncName").getAsString().equals(goodsName)) {
				continue;
			}
			for (JsonElement l : levels(card)) {
				if (number(l.getAsJsonObject().get("price").getAsString()) == amount) {
					card.addProperty("ncId", find("sportCards", "ncName", l.getAsJsonObject().get("ncName").getAsString()).get("ncId").getAsString());
					card.addProperty("balance", money(number(card.get("balance").getAsString()) + amount));
					card.addProperty("recharge", money(number(card.get("recharge").getAsString()) + amount));
					return true;
				}
			}
		}
		return false;
	}

	private void buy(JsonObject user, JsonObject sportCard) {
		JsonArray cards = table("storedCards");
		JsonObject card = new JsonObject();
		card.addProperty("nbId", "b" + (cards.size() + 1));
		card.addProperty("userId", user.get("userId").getAsString());
		card.addProperty("ncId", sportCard.get("ncId").getAsString());
		card.addProperty("cardNum", String.format("NC%08d", cards.size() + 1));
		card.addProperty("balance", sportCard.get("ncPrice").getAsString());
		card.addProperty("recharge", sportCard.get("ncPrice").getAsString());
		card.addProperty("useTimes", "0");
		card.addProperty("expiryDate", expiry((int) number(sportCard.get("ncAging").getAsString())));
		cards.add(card);
		sportCard.addProperty("sales", String.valueOf((long) number(sportCard.get("sales").getAsString()) + 1));
	}

	private JsonArray levels(JsonObject card) {
		double price = number(sportCard(card).get("ncPrice").getAsString());
		double balance = number(card.get("balance").getAsString());
		JsonArray levels = new JsonArray();
		for (JsonElement e : table("sportCards")) {
			JsonObject other = e.getAsJsonObject();
			double otherPrice = number(other.get("ncPrice").getAsString());
			if (otherPrice > price) {
				JsonObject level = new JsonObject();
				level.addProperty("ncName", other.get("ncName").getAsString());
				level.addProperty("price", money(Math.max(0, otherPrice - balance)));
				levels.add(level);
			}
		}
		return levels;
	}

	/** A user's card as PreStoredCard: the card's own state plus its sport card's fields. */
	private JsonObject storedCard(JsonObject card) {
		JsonObject sportCard = sportCard(card);
		JsonObject vo = new JsonObject();
		for (String key : new String[] { "ncId", "ncName", "des", "ncUnitPrice", "productType", "ncPicUrl" }) {
			vo.add(key, sportCard.get(key));
		}
		vo.add("venueIdList", sportCard.get("venueIdList"));
		for (String key : new String[] { "nbId", "cardNum", "balance", "recharge", "useTimes", "expiryDate" }) {
			vo.add(key, card.get(key));
		}
		double balance = number(card.get("balance").getAsString());
		boolean refunding = card.has("refunding");
		vo.addProperty("leftTimes", String.valueOf(leftTimes(card)));
		vo.addProperty("refundBalance", money(balance));
		vo.addProperty("refundBtn", !refunding && balance > 0 ? "1" : "0");
		vo.addProperty("upgradeBtn", !refunding && levels(card).size() > 0 ? "1" : "0");
		return vo;
	}

	/** The uses that a card's balance pays for at its sport card's unit price. */
	long leftTimes(JsonObject card) {
		double unitPrice = number(sportCard(card).get("ncUnitPrice").getAsString());
		return unitPrice > 0 ? (long) (number(card.get("balance").getAsString()) / unitPrice) : 0;
	}

	/** Uses of a card at a venue (ScanCalls): their price leaves the balance, and they count as used. */
	void use(JsonObject card, int times) {
		double price = times * number(sportCard(card).get("ncUnitPrice").getAsString());
		card.addProperty("balance", money(number(card.get("balance").getAsString()) - price));
		card.addProperty("useTimes", String.valueOf((long) number(card.get("useTimes").getAsString()) + times));
	}

	private JsonObject sportCard(JsonObject card) {
		return find("sportCards", "ncId", card.get("ncId").getAsString());
	}

	private static String expiry(int years) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.YEAR, years);
		return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
	}

	/** Whole amounts without decimals ("300"), others with two ("35.50"). */
	private static String money(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value);
	}

	private static double number(String text) {
		try {
			return Double.parseDouble(text);
		} catch (RuntimeException e) {
			return 0;
		}
	}
}

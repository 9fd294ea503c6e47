/*
 * Part of the server stand-in (see StandInServer): the order that the app pays through Alipay
 * (PayManager) or WeChat (businessOrder/businessOrder).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

class PayCalls extends Calls {
	PayCalls(StandInServer server) {
		super(server);
	}

	/**
	 * Stores an unpaid order of the user (or takes the user's unpaid order of the same goods and
	 * count) and answers, for Alipay (payment "2"), the signed Alipay order, for WeChat the prepay
	 * data that the app hands to WeChat.
	 */
	@SubUrl("businessOrder/businessOrder")
	JsonObject businessOrder(JsonElement data, JsonObject req) throws NoSuchAlgorithmException {
		if (user(str(data, "userId")) == null) {
			return refuse("用户不存在");
		}
		JsonObject order = unpaidOrder(data);
		if (order == null) {
			order = data.getAsJsonObject().deepCopy();
			order.addProperty("orderNo", "B" + (100001 + table("orders").size()));
			order.addProperty("status", "0");
			order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			table("orders").add(order);
		}
		String orderNo = order.get("orderNo").getAsString();
		if (!"2".equals(str(data, "payment"))) {
			JsonObject pay = new JsonObject();
			pay.addProperty("appid", "WX_APP_ID_PLACEHOLDER");
			pay.addProperty("mch_id", "1900000001");
			pay.addProperty("prepay_id", "wx" + orderNo);
			pay.addProperty("nonce_str", Long.toHexString(System.nanoTime()));
			pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
			pay.addProperty("sign", sha256(pay.toString()));
			return ok(pay);
		}

		JsonObject merchant = server.db.getAsJsonObject("alipay");
		JsonObject alipay = new JsonObject();
		alipay.addProperty("partner", merchant.get("partner").getAsString());
		alipay.addProperty("sellerId", merchant.get("sellerId").getAsString());
		alipay.addProperty("outTradeNo", orderNo);
		alipay.addProperty("subject", str(data, "goodsName"));
		alipay.addProperty("body", str(data, "des"));
		alipay.addProperty("totalFee", str(data, "amount"));
		alipay.addProperty("notifyUrl", server.getBaseUrl() + "businessOrder/alipayNotify");
		// The stand-in's signature: SHA-256 of the order's fields.
		alipay.addProperty("sign", sha256(alipay.toString()));
		return ok(alipay);
	}

	/** The user's unpaid order of the goods (businessId, else goodsName) and count, or null. */
	JsonObject unpaidOrder(JsonElement data) {
		String goods = str(data, "businessId") != null ? "businessId" : "goodsName";
		for (JsonElement e : table("orders")) {
			JsonObject order = e.getAsJsonObject();
			if ("0".equals(str(order, "status")) && String.valueOf(str(data, "userId")).equals(str(order, "userId"))
					&& String.valueOf(str(data, goods)).equals(str(order, goods))
					&& String.valueOf(str(data, "number")).equals(str(order, "number"))) {
				return order;
			}
		}
		return null;
	}

	private static String sha256(String text) throws NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
		StringBuilder sign = new StringBuilder();
		for (byte b : digest) {
			sign.append(String.format("%02x", b));
		}
		return sign.toString();
	}
}

/*
 * Part of the server stand-in (see StandInServer): the order that the app's PayManager pays
 * through Alipay (businessOrder/businessOrder).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class PayCalls extends Calls {
	PayCalls(StandInServer server) {
		super(server);
	}

	/** Stores an unpaid order of the user and answers the signed Alipay order for it. */
	@SubUrl("businessOrder/businessOrder")
	JsonObject businessOrder(JsonElement data, JsonObject req) throws NoSuchAlgorithmException {
		if (user(str(data, "userId")) == null) {
			return refuse("用户不存在");
		}
		JsonObject order = data.getAsJsonObject().deepCopy();
		String orderNo = "B" + (100001 + table("orders").size());
		order.addProperty("orderNo", orderNo);
		order.addProperty("status", "0");
		table("orders").add(order);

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
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(alipay.toString().getBytes(StandardCharsets.UTF_8));
		StringBuilder sign = new StringBuilder();
		for (byte b : digest) {
			sign.append(String.format("%02x", b));
		}
		alipay.addProperty("sign", sign.toString());
		return ok(alipay);
	}
}

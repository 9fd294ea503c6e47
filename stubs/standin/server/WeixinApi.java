/*
 * Part of the server stand-in (see StandInServer): the plain stand-in of WeChat's sign-in web API,
 * which LoginActivity calls at the setting member.weixin.base (the server's getWeixinBaseUrl()).
 * A sign-in service is not rebuilt: plain GET, plain JSON replies, for the two paths the app calls.
 * The stand-in WeChat app is signed in with the one row of the seed's "weixinAccounts"; each auth
 * code it hands out buys, once, an access token to that account's user info.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class WeixinApi implements HttpHandler {
	private final StandInServer server;
	private final Set<String> usedCodes = new HashSet<String>();
	/** The openid each issued access token is for. */
	private final Map<String, String> tokens = new HashMap<String, String>();

	WeixinApi(StandInServer server) {
		this.server = server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath().substring(1);
			Map<String, String> query = new HashMap<String, String>();
			String raw = exchange.getRequestURI().getRawQuery();
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
			JsonObject reply;
			if ("sns/oauth2/access_token".equals(path)) {
				reply = accessToken(query.get("code"));
			} else if ("sns/userinfo".equals(path)) {
				reply = userInfo(query.get("access_token"), query.get("openid"));
			} else {
				System.out.println("[stand-in] no answer for GET " + path);
				StandInServer.send(exchange, 404, "text/plain", new byte[0]);
				return;
			}
			System.out.println("[stand-in] " + path + " " + reply);
			StandInServer.send(exchange, 200, "application/json;charset=utf-8", reply.toString().getBytes("UTF-8"));
		} finally {
			exchange.close();
		}
	}

	private static JsonObject error(int code, String message) {
		JsonObject reply = new JsonObject();
		reply.addProperty("errcode", code);
		reply.addProperty("errmsg", message);
		return reply;
	}

	private JsonObject account() {
		return server.table("weixinAccounts").get(0).getAsJsonObject();
	}

	/** A code not used before buys a new access token for the signed-in account. */
	private JsonObject accessToken(String code) {
		if (code == null || code.isEmpty()) {
			return error(40029, "invalid code");
		}
		if (!usedCodes.add(code)) {
			return error(40163, "code been used");
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		String openId = account().get("openid").getAsString();
		tokens.put(token, openId);
		JsonObject reply = new JsonObject();
		reply.addProperty("access_token", token);
		reply.addProperty("expires_in", 7200);
		reply.addProperty("openid", openId);
		reply.addProperty("scope", "snsapi_userinfo");
		return reply;
	}

	/** The account's user info, for a token issued to that openid. */
	private JsonObject userInfo(String token, String openId) {
		if (token == null || openId == null || !openId.equals(tokens.get(token))) {
			return error(40001, "invalid credential, access_token is invalid or not latest");
		}
		JsonObject reply = new JsonObject();
		for (String key : new String[] { "openid", "nickname", "sex", "headimgurl", "unionid" }) {
			reply.add(key, account().get(key));
		}
		return reply;
	}
}

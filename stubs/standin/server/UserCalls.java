/*
 * Part of the server stand-in (see StandInServer): the sub-URLs of login, register, password
 * reset, phone binding, interests and the profile. SMS is a device: each captcha is kept per phone
 * and printed to the log ("[stand-in] captcha <phone> <code>") instead of being sent.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class UserCalls extends Calls {
	/** The captcha last sent to each phone; used up by the call it lets through. */
	private final Map<String, String> captchas = new HashMap<String, String>();
	private final Random random = new Random();

	UserCalls(StandInServer server) {
		super(server);
	}

	/** The user as the app stores it: the row without its password. */
	private static JsonObject userReply(JsonObject user) {
		JsonObject reply = user.deepCopy();
		reply.remove("password");
		return reply;
	}

	/** True, and the captcha used up, when the phone was sent this captcha. */
	private boolean takeCaptcha(String phone, String captcha) {
		if (phone == null || captcha == null || !captcha.equals(captchas.get(phone))) {
			return false;
		}
		captchas.remove(phone);
		return true;
	}

	private JsonObject newUser(String phone, String password) {
		int number = 1001 + table("users").size();
		while (user("u" + number) != null) {
			number++;
		}
		JsonObject user = new JsonObject();
		user.addProperty("userId", "u" + number);
		user.addProperty("phoneNumber", phone);
		user.addProperty("password", password);
		user.addProperty("nickName", "");
		user.addProperty("headimgurl", "");
		user.addProperty("isChooseInterest", "false");
		user.addProperty("weixinId", "");
		user.addProperty("balance", "0.00");
		user.addProperty("integration", "0");
		table("users").add(user);
		return user;
	}

	@SubUrl("login/sysLogin")
	JsonObject sysLogin(JsonElement data, JsonObject req) {
		JsonObject user = find("users", "phoneNumber", str(data, "phoneNumber"));
		if (user == null) {
			return refuse("该手机号未注册");
		}
		if (!user.get("password").getAsString().equals(str(data, "password"))) {
			return refuse("密码错误");
		}
		return ok(userReply(user));
	}

	/** Signs in by WeChat's openid; a new openid becomes a new user without a phone. */
	@SubUrl("login/weixinLogin")
	JsonObject weixinLogin(JsonElement data, JsonObject req) {
		String openId = str(data, "openid");
		if (openId == null || openId.isEmpty()) {
			return refuse("微信授权信息无效");
		}
		JsonObject user = find("users", "weixinId", openId);
		if (user == null) {
			user = newUser("", "");
			user.addProperty("weixinId", openId);
			user.addProperty("nickName", str(data, "nickname"));
			user.addProperty("headimgurl", str(data, "headimgurl"));
		}
		return ok(userReply(user));
	}

	@SubUrl("register/generateCaptcha")
	JsonObject generateCaptcha(JsonElement data, JsonObject req) {
		String phone = str(data, "phoneNumber");
		if (phone == null || !phone.matches("1\\d{10}")) {
			return refuse("手机号格式不正确");
		}
		String captcha = String.format("%06d", random.nextInt(1000000));
		captchas.put(phone, captcha);
		System.out.println("[stand-in] captcha " + phone + " " + captcha);
		return ok(null);
	}

	/** Registers the phone with the password once the captcha matches. */
	@SubUrl("register/verifyCaptcha")
	JsonObject verifyCaptcha(JsonElement data, JsonObject req) {
		String phone = str(data, "phoneNumber");
		String password = str(data, "password");
		if (find("users", "phoneNumber", phone) != null) {
			return refuse("该手机号已注册");
		}
		if (!takeCaptcha(phone, str(data, "captcha"))) {
			return refuse("验证码错误");
		}
		if (password == null || password.isEmpty()) {
			return refuse("密码不能为空");
		}
		return ok(userReply(newUser(phone, password)));
	}

	@SubUrl("register/retrievePassword")
	JsonObject retrievePassword(JsonElement data, JsonObject req) {
		String phone = str(data, "phoneNumber");
		JsonObject user = find("users", "phoneNumber", phone);
		if (user == null) {
			return refuse("该手机号未注册");
		}
		if (!takeCaptcha(phone, str(data, "captcha"))) {
			return refuse("验证码错误");
		}
		user.addProperty("password", str(data, "password"));
		return ok(null);
	}

	/** Binds a phone (and its login password) to a user who has none. */
	@SubUrl("myAccount/bingingPhone")
	JsonObject bingingPhone(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		String phone = str(data, "phone");
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonObject holder = find("users", "phoneNumber", phone);
		if (holder != null && holder != user) {
			return refuse("该手机号已被绑定");
		}
		if (!takeCaptcha(phone, str(data, "captcha"))) {
			return refuse("验证码错误");
		}
		user.addProperty("phoneNumber", phone);
		user.addProperty("password", str(data, "password"));
		return ok(null);
	}

	/** Keeps the chosen interests (a JSON text of Interest rows) as the user's profile interests. */
	@SubUrl("register/submitInterest")
	JsonObject submitInterest(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonArray chosen = new JsonArray();
		for (JsonElement e : JsonParser.parseString(str(data, "interest")).getAsJsonArray()) {
			JsonObject interest = e.getAsJsonObject();
			JsonObject item = new JsonObject();
			item.add("interestId", interest.get("interestDataId"));
			item.add("code", interest.get("code"));
			item.add("interestName", interest.get("value"));
			chosen.add(item);
		}
		user.add("tInterestResponse", chosen);
		user.addProperty("isChooseInterest", "true");
		return ok(null);
	}

	/** Takes the edited profile; the avatar URL is the one the OSS stand-in's upload gave. */
	@SubUrl("personal/updateAboutMe")
	JsonObject updateAboutMe(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		JsonObject profile = data.getAsJsonObject();
		for (String key : new String[] { "nickName", "sex", "personalNote", "age", "height", "weight", "city" }) {
			if (profile.has(key)) {
				user.add(key, profile.get(key));
			}
		}
		if (profile.has("tInterestResponse")) {
			user.add("tInterestResponse", profile.get("tInterestResponse"));
		}
		String head = str(data, "headImgUrl");
		if (head != null && !head.isEmpty()) {
			user.addProperty("headimgurl", head);
		}
		return ok(null);
	}
}

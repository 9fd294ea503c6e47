/*
 * Stand-in of the app's own server (the real one can't be had here): a small working server on
 * 127.0.0.1 with JDK com.sun.net.httpserver. It answers the app's posts the way HttpUtil.postRequest
 * expects them (form field "data" = AesCipher-encrypted ReqMessage JSON; reply = AesCipher-encrypted
 * ResultMessage JSON), with replies computed from its own state: seed.json, loaded at start and
 * changed by requests. It also serves a placeholder PNG for the image URLs in its data, its own
 * web pages (healthBank/1, noWorries/noWorriesIndex), and the uploads of the OSS stand-in
 * (PUT/GET <base>oss/<bucket>/<objectKey>). At its root it answers WeChat's sign-in web API
 * (sns/..., see WeixinApi).
 *
 * In-process: StandInServer.start(port) (0 = a free port), getBaseUrl(), getWeixinBaseUrl(), stop().
 * As a program: main [port]; point the app at it with -Dmember.server.base=<base> and
 * -Dmember.weixin.base=<WeChat base>.
 */
package standin.server;

import com.fenveto.util.AesCipher;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class StandInServer {
	static final String PATH = "/webappReset/";

	/** The classes whose {@link SubUrl} methods answer the app's posts; each step appends its own. */
	private static final Class<?>[] CALLS = { HomeCalls.class, PayCalls.class, UserCalls.class, MyCalls.class, VenueCalls.class, SignCalls.class, IntegralCalls.class, ScanCalls.class, HealthCalls.class, SportCalls.class };

	private final HttpServer http;
	private final String base;
	/** The state: the seed data, changed by requests. */
	final JsonObject db;
	/** Files stored by the OSS stand-in, by "<bucket>/<objectKey>". */
	final Map<String, byte[]> objects = new HashMap<String, byte[]>();
	private final Map<String, Method> methods = new HashMap<String, Method>();
	private final Map<String, Object> owners = new HashMap<String, Object>();

	private StandInServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort() + PATH;
		db = loadSeed(base);
		for (Class<?> type : CALLS) {
			Object owner;
			try {
				owner = type.getDeclaredConstructor(StandInServer.class).newInstance(this);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			for (Method m : type.getDeclaredMethods()) {
				SubUrl sub = m.getAnnotation(SubUrl.class);
				if (sub != null) {
					m.setAccessible(true);
					if (methods.put(sub.value(), m) != null) {
						throw new IllegalStateException("sub-URL answered twice: " + sub.value());
					}
					owners.put(sub.value(), owner);
				}
			}
		}
		http.createContext(PATH, this::handle);
		http.createContext("/sns/", new WeixinApi(this));
	}

	public static StandInServer start(int port) throws IOException {
		StandInServer server = new StandInServer(port);
		server.http.start();
		return server;
	}

	public String getBaseUrl() {
		return base;
	}

	/** The base of the WeChat sign-in stand-in, for the setting member.weixin.base. */
	public String getWeixinBaseUrl() {
		return base.substring(0, base.length() - PATH.length() + 1);
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Stand-in server at " + server.getBaseUrl()
				+ "  (run the app with -Dmember.server.base=" + server.getBaseUrl()
				+ " -Dmember.weixin.base=" + server.getWeixinBaseUrl() + ")");
	}

	/** Reads seed.json from the class path; "{base}" in it stands for this server's base URL. */
	private static JsonObject loadSeed(String base) throws IOException {
		InputStream in = StandInServer.class.getResourceAsStream("seed.json");
		if (in == null) {
			throw new IOException("standin/server/seed.json is not on the class path");
		}
		String text = new String(readAll(in), "UTF-8").replace("{base}", base);
		JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
		// Sport records are seeded relative to today ("daysAgo"), so that this week holds some.
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		for (JsonElement e : seed.getAsJsonArray("sports")) {
			JsonObject record = e.getAsJsonObject();
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -record.remove("daysAgo").getAsInt());
			record.addProperty("date", day.format(calendar.getTime()));
		}
		// Messages too ("daysAgo"), so that the app, which drops those older than six months, keeps them.
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (JsonElement e : seed.getAsJsonArray("messages")) {
			JsonObject message = e.getAsJsonObject();
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, -message.remove("daysAgo").getAsInt());
			message.addProperty("createTime", time.format(calendar.getTime()));
		}
		return seed;
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath().substring(PATH.length());
			String method = exchange.getRequestMethod();
			if (path.startsWith("oss/")) {
				String key = path.substring("oss/".length());
				if ("PUT".equals(method)) {
					objects.put(key, readAll(exchange.getRequestBody()));
					send(exchange, 200, "text/plain", new byte[0]);
				} else if (objects.containsKey(key)) {
					send(exchange, 200, key.endsWith(".png") ? "image/png" : "image/jpeg", objects.get(key));
				} else {
					send(exchange, 404, "text/plain", new byte[0]);
				}
			} else if (path.startsWith("img/")) {
				send(exchange, 200, "image/png", placeholderPng(path));
			} else if ("POST".equals(method) && methods.containsKey(path)) {
				send(exchange, 200, "text/plain;charset=utf-8", answer(path, exchange).getBytes("UTF-8"));
			} else if ("GET".equals(method) && webPage(path) != null) {
				send(exchange, 200, "text/html;charset=utf-8", webPage(path).getBytes("UTF-8"));
			} else {
				System.out.println("[stand-in] no answer for " + method + " " + path);
				send(exchange, 404, "text/plain", new byte[0]);
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", new byte[0]);
		} finally {
			exchange.close();
		}
	}

	/** Mirrors HttpUtil.postRequest: decrypts field "data", answers, encrypts the ResultMessage. */
	private String answer(String subUrl, HttpExchange exchange) throws Exception {
		String form = new String(readAll(exchange.getRequestBody()), "UTF-8");
		String data = null;
		for (String pair : form.split("&")) {
			if (pair.startsWith("data=")) {
				data = URLDecoder.decode(pair.substring("data=".length()), "UTF-8");
			}
		}
		String json = AesCipher.decrypt(data).trim();
		JsonObject req = JsonParser.parseString(json).getAsJsonObject();
		System.out.println("[stand-in] " + subUrl + " " + req.get("data"));
		JsonObject reply;
		try {
			reply = (JsonObject) methods.get(subUrl).invoke(owners.get(subUrl), req.get("data"), req);
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
		return AesCipher.encrypt(new Gson().toJson(reply));
	}

	/** The server's own web pages, plain HTML from the state; null for other paths. */
	private String webPage(String path) {
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
		if ("healthBank/1".equals(path)) {
			html.append("<h1>健康银行</h1><p>制定健康计划，完成目标返还基金。</p><ul>");
			for (JsonElement e : table("healthBanks")) {
				if (e.getAsJsonObject().get("type").getAsInt() == 1) {
					html.append("<li>").append(e.getAsJsonObject().get("value").getAsString()).append("</li>");
				}
			}
		} else if ("noWorries/noWorriesIndex".equals(path)) {
			html.append("<h1>无忧运动卡</h1><p>一张卡通用多家合作场馆。</p><ul>");
			for (JsonElement e : table("sportCards")) {
				JsonObject card = e.getAsJsonObject();
				html.append("<li>").append(card.get("ncName").getAsString()).append(" ￥")
						.append(card.get("ncPrice").getAsString()).append("</li>");
			}
		} else {
			return null;
		}
		return html.append("</ul></body></html>").toString();
	}

	/** A solid square whose colour comes from the image's name. */
	private static byte[] placeholderPng(String name) throws IOException {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		int rgb = 0x404040 | (name.hashCode() & 0xbfbfbf);
		for (int y = 0; y < 64; y++) {
			for (int x = 0; x < 64; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	/** Rows of a table of the state (tests change them too). */
	public JsonArray table(String name) {
		return db.getAsJsonArray(name);
	}
}

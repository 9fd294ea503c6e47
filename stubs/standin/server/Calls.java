/*
 * Part of the server stand-in (see StandInServer): the base of the classes that answer the app's
 * posts. A subclass has a constructor taking the server and one method per sub-URL, marked with
 * @SubUrl("area/name") and shaped JsonObject name(JsonElement data, JsonObject req): data is the
 * request's ReqMessage.data, req the whole ReqMessage; it returns the ResultMessage, built with
 * ok(...) or refuse(...).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

abstract class Calls {
	/** The refusal code: any code but "100200" is a failure to the app. */
	static final String REFUSED = "100500";

	final StandInServer server;

	Calls(StandInServer server) {
		this.server = server;
	}

	static JsonObject ok(JsonElement data) {
		JsonObject reply = new JsonObject();
		reply.addProperty("code", "100200");
		reply.addProperty("message", "成功");
		reply.add("data", data);
		return reply;
	}

	static JsonObject refuse(String message) {
		JsonObject reply = new JsonObject();
		reply.addProperty("code", REFUSED);
		reply.addProperty("message", message);
		return reply;
	}

	/** A text field of the request data, or null. */
	static String str(JsonElement data, String key) {
		if (data == null || !data.isJsonObject()) {
			return null;
		}
		JsonElement value = data.getAsJsonObject().get(key);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	JsonArray table(String name) {
		return server.table(name);
	}

	/** The first row of a table whose field holds the value, or null. */
	JsonObject find(String table, String field, String value) {
		if (value == null) {
			return null;
		}
		for (JsonElement e : table(table)) {
			JsonElement v = e.getAsJsonObject().get(field);
			if (v != null && value.equals(v.getAsString())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	JsonObject user(String userId) {
		return find("users", "userId", userId);
	}
}

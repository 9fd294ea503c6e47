/*
 * Part of the server stand-in (see StandInServer): the venue screens' posts (venue, course, coach
 * and fitness-card details and lists, the provider's other venues, comments, collect).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class VenueCalls extends Calls {
	VenueCalls(StandInServer server) {
		super(server);
	}

	/** A venue with its pictures, its cards, courses and coaches, and whether the user collected it. */
	@SubUrl("venueDetails/venueDetails")
	JsonObject venueDetails(JsonElement data, JsonObject req) {
		JsonObject venue = find("venues", "venueId", str(data, "venueId"));
		if (venue == null) {
			return refuse("场馆不存在");
		}
		JsonObject vd = copy(venue, "venueName", "venueAddress", "venuePhone", "averagePrice", "evaluate", "detailsMain",
				"wifi", "park", "shophoursStart", "shophoursEnd", "vpId");
		JsonArray pics = new JsonArray();
		for (JsonElement url : venue.getAsJsonArray("pics")) {
			JsonObject pic = new JsonObject();
			pic.addProperty("vpId", str(venue, "vpId"));
			pic.addProperty("venuePicUrl", url.getAsString());
			pics.add(pic);
		}
		JsonObject reply = ofVenue(str(venue, "venueId"));
		reply.addProperty("collectFlg", collectFlg(data, str(venue, "venueId"), "1"));
		reply.add("vd", vd);
		reply.add("vpuList", pics);
		return ok(reply);
	}

	/** The comments of a venue, newest first, and their count. */
	@SubUrl("venueDetails/evaluateInfo")
	JsonObject evaluateInfo(JsonElement data, JsonObject req) {
		String venueId = str(data, "venueId");
		JsonArray list = new JsonArray();
		for (JsonElement e : table("evaluates")) {
			if (venueId != null && venueId.equals(str(e, "venueId"))) {
				list.add(copy(e.getAsJsonObject(), "nickName", "evaluate", "evaluateTime", "evaluateInfo", "headImgUrl"));
			}
		}
		JsonArray newestFirst = new JsonArray();
		for (int i = list.size() - 1; i >= 0; i--) {
			newestFirst.add(list.get(i));
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("evaluateCount", String.valueOf(list.size()));
		reply.add("veList", newestFirst);
		return ok(reply);
	}

	/** Stores a comment: the four scores (0-10, "[7, 8, 10, 6]") give its rounded mean. */
	@SubUrl("venueDetails/evaluate")
	JsonObject evaluate(JsonElement data, JsonObject req) {
		if (find("venues", "venueId", str(data, "venueId")) == null) {
			return refuse("场馆不存在");
		}
		String info = str(data, "evaluateInfo");
		if (info == null || info.trim().isEmpty()) {
			return refuse("请输入点评内容");
		}
		String[] scores = str(data, "evaluate").replaceAll("[\\[\\] ]", "").split(",");
		int sum = 0;
		for (String score : scores) {
			sum += Integer.parseInt(score);
		}
		JsonObject user = user(str(data, "userId"));
		JsonObject row = new JsonObject();
		row.addProperty("venueId", str(data, "venueId"));
		row.addProperty("userId", str(data, "userId"));
		row.addProperty("nickName", user == null ? "游客" : str(user, "nickName"));
		row.addProperty("headImgUrl", user == null ? "" : str(user, "headimgurl"));
		row.addProperty("evaluate", String.valueOf(Math.round(sum / (double) scores.length)));
		row.addProperty("evaluateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		row.addProperty("evaluateInfo", info);
		table("evaluates").add(row);
		return ok(null);
	}

	/** Collects the thing (1 venue, 2 fitness card, 3 course, 4 coach) or, if collected, uncollects it. */
	@SubUrl("collect/doCollect")
	JsonObject doCollect(JsonElement data, JsonObject req) {
		if (user(str(data, "userId")) == null) {
			return refuse("请先登录");
		}
		JsonObject row = collected(data, str(data, "collectId"), str(data, "collectType"));
		if (row != null) {
			table("collects").remove(row);
		} else {
			table("collects").add(copy(data.getAsJsonObject(), "userId", "collectId", "collectType"));
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("collectFlg", row != null ? "0" : "1");
		return ok(reply);
	}

	/** The venues of one provider. */
	@SubUrl("venueDetails/otherVenue")
	JsonObject otherVenue(JsonElement data, JsonObject req) {
		JsonArray list = new JsonArray();
		for (JsonElement e : table("venues")) {
			if (e.getAsJsonObject().has("vpId") && str(e, "vpId").equals(str(data, "vpId"))) {
				list.add(venueDto(e.getAsJsonObject()));
			}
		}
		JsonObject reply = new JsonObject();
		reply.add("venueList", list);
		return ok(reply);
	}

	@SubUrl("venueDetails/getFcList")
	JsonObject getFcList(JsonElement data, JsonObject req) {
		return ok(rows("fitnessCards", str(data, "venueId"), "fcId", "fcName", "fcPicUrl", "currentPrice", "costPrice", "sales"));
	}

	@SubUrl("venueDetails/getCourseList")
	JsonObject getCourseList(JsonElement data, JsonObject req) {
		return ok(rows("courses", str(data, "venueId"), "courseId", "courseName", "coursePicUrl", "currentPrice", "costPrice", "sales"));
	}

	@SubUrl("venueDetails/getPtList")
	JsonObject getPtList(JsonElement data, JsonObject req) {
		return ok(rows("coaches", str(data, "venueId"), "ptId", "ptName", "ptPicUrl", "jobTitle", "gender"));
	}

	@SubUrl("fcDetails/fcDetails")
	JsonObject fcDetails(JsonElement data, JsonObject req) {
		JsonObject card = find("fitnessCards", "fcId", str(data, "fcId"));
		if (card == null) {
			return refuse("健身卡不存在");
		}
		JsonObject pic = new JsonObject();
		pic.addProperty("fcpId", str(card, "fcId"));
		pic.addProperty("fcPicUrl", str(card, "fcPicUrl"));
		pic.addProperty("isdefault", "1");
		JsonArray pics = new JsonArray();
		pics.add(pic);
		JsonObject reply = ofVenue(str(card, "venueId"));
		reply.add("fcd", copy(card, "fcId", "fcName", "introducetion", "currentPrice", "costPrice", "sales", "detailsMain",
				"productType", "noticeList"));
		reply.add("fcpuList", pics);
		return ok(reply);
	}

	@SubUrl("vc/courseDetail")
	JsonObject courseDetail(JsonElement data, JsonObject req) {
		JsonObject course = find("courses", "courseId", str(data, "vcId"));
		if (course == null) {
			return refuse("课程不存在");
		}
		JsonObject pic = new JsonObject();
		pic.addProperty("pic", str(course, "coursePicUrl"));
		JsonArray pics = new JsonArray();
		pics.add(pic);
		JsonArray trainers = new JsonArray();
		for (JsonElement ptId : course.getAsJsonArray("ptIds")) {
			JsonObject coach = find("coaches", "ptId", ptId.getAsString());
			if (coach != null) {
				trainers.add(copy(coach, "ptId", "ptName", "ptPicUrl", "jobTitle", "gender"));
			}
		}
		JsonObject reply = ofVenue(str(course, "venueId"));
		reply.addProperty("collectFlg", collectFlg(data, str(course, "courseId"), "3"));
		reply.add("course", copy(course, "courseName", "detailsMain", "currentPrice", "costPrice", "noticeList"));
		reply.add("coursePics", pics);
		reply.add("coursePt", trainers);
		return ok(reply);
	}

	@SubUrl("ptDetails/ptDetails")
	JsonObject ptDetails(JsonElement data, JsonObject req) {
		JsonObject coach = find("coaches", "ptId", str(data, "ptId"));
		if (coach == null) {
			return refuse("教练不存在");
		}
		JsonObject pic = new JsonObject();
		pic.addProperty("ppId", str(coach, "ptId"));
		pic.addProperty("ptPicUrl", str(coach, "ptPicUrl"));
		pic.addProperty("isdefault", "1");
		JsonArray pics = new JsonArray();
		pics.add(pic);
		JsonObject venue = ofVenue(str(coach, "venueId"));
		JsonObject reply = new JsonObject();
		reply.addProperty("collectFlg", collectFlg(data, str(coach, "ptId"), "4"));
		reply.add("ptd", copy(coach, "ptId", "ptName", "jobTitle", "ptClassify", "seniority", "gender", "noticeList"));
		reply.add("ptpuList", pics);
		reply.add("venue", venue.get("venue"));
		reply.add("courseList", venue.get("courseList"));
		return ok(reply);
	}

	/** The venue block the detail replies share: the venue and its cards, courses and coaches. */
	private JsonObject ofVenue(String venueId) {
		JsonObject reply = new JsonObject();
		JsonObject venue = find("venues", "venueId", venueId);
		reply.add("venue", venue == null ? null : venueDto(venue));
		reply.add("fcList", rows("fitnessCards", venueId, "fcId", "fcName", "fcPicUrl", "currentPrice", "costPrice", "sales"));
		reply.add("courseList", rows("courses", venueId, "courseId", "courseName", "coursePicUrl", "currentPrice", "costPrice", "sales"));
		reply.add("ptList", rows("coaches", venueId, "ptId", "ptName", "ptPicUrl", "jobTitle", "gender"));
		return reply;
	}

	private static JsonObject venueDto(JsonObject venue) {
		return copy(venue, "venueId", "venueName", "venueAddress", "venuePhone", "venuePicUrl", "averagePrice", "pop",
				"evaluate", "latitude", "longitude", "vaList", "vcList", "vtList");
	}

	/** The rows of a table that belong to a venue, with the named fields. */
	private JsonArray rows(String table, String venueId, String... fields) {
		JsonArray list = new JsonArray();
		for (JsonElement e : table(table)) {
			if (venueId != null && venueId.equals(str(e, "venueId"))) {
				list.add(copy(e.getAsJsonObject(), fields));
			}
		}
		return list;
	}

	private String collectFlg(JsonElement data, String id, String type) {
		return collected(data, id, type) != null ? "1" : "0";
	}

	/** The user's collect row of that thing, or null. */
	private JsonObject collected(JsonElement data, String id, String type) {
		String userId = str(data, "userId");
		for (JsonElement e : table("collects")) {
			if (userId != null && userId.equals(str(e, "userId")) && id.equals(str(e, "collectId"))
					&& type.equals(str(e, "collectType"))) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static JsonObject copy(JsonObject from, String... fields) {
		JsonObject to = new JsonObject();
		for (String field : fields) {
			if (from.has(field)) {
				to.add(field, from.get(field).deepCopy());
			}
		}
		return to;
	}
}

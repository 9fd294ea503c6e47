/*
 * Part of the server stand-in (see StandInServer): the health plans (healthBank/..., the calendar
 * hotcalendar/getActiveWeekDays). Plans live in the table "healthPlans", each with its projects,
 * dates and reminders; seeded plans give their dates as "startDaysAgo" + "every" (days) + "count".
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HealthCalls extends Calls {
	private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");

	HealthCalls(StandInServer server) {
		super(server);
		for (JsonElement e : table("healthPlans")) {
			JsonObject plan = e.getAsJsonObject();
			if (plan.has("startDaysAgo")) {
				Calendar start = Calendar.getInstance();
				start.add(Calendar.DATE, -plan.remove("startDaysAgo").getAsInt());
				plan.add("dates", series(start, plan.remove("every").getAsInt(), plan.remove("count").getAsInt()));
			}
		}
	}

	/** count dates from start, every step days. */
	private JsonArray series(Calendar start, int step, int count) {
		JsonArray dates = new JsonArray();
		for (int i = 0; i < count; i++) {
			dates.add(day.format(start.getTime()));
			start.add(Calendar.DATE, step);
		}
		return dates;
	}

	/** The fund levels (healthBanks of type 3) from the smallest up; the plan type is the index. */
	private List<String> funds() {
		List<String> funds = new ArrayList<String>();
		for (JsonElement e : table("healthBanks")) {
			if (e.getAsJsonObject().get("type").getAsInt() == 3) {
				funds.add(e.getAsJsonObject().get("value").getAsString());
			}
		}
		funds.sort((a, b) -> Double.compare(Double.parseDouble(a), Double.parseDouble(b)));
		return funds;
	}

	private JsonObject plan(String hpId) {
		return find("healthPlans", "hp_id", hpId);
	}

	private int weekday(String date) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(day.parse(date));
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	/** Dates before today are used. */
	private boolean used(String date) throws ParseException {
		return day.parse(date).before(day.parse(day.format(new Date())));
	}

	/** The plan's fields as the app's HealthPlan reads them (without projects, dates, reminders). */
	private JsonObject healthPlan(JsonObject plan) {
		JsonObject hp = plan.deepCopy();
		hp.remove("projects");
		hp.remove("dates");
		hp.remove("reminds");
		return hp;
	}

	/** The plan's projects, each count also under "nums". */
	private JsonArray projects(JsonObject plan) {
		JsonArray projects = new JsonArray();
		for (JsonElement e : plan.getAsJsonArray("projects")) {
			JsonObject p = e.getAsJsonObject().deepCopy();
			p.addProperty("nums", str(p, "projectNum"));
			projects.add(p);
		}
		return projects;
	}

	/** The given projects (type "1") by name, each with the sessions it holds in the schedule. */
	private List<String> sessions(JsonObject plan) {
		List<String> names = new ArrayList<String>();
		for (JsonElement e : plan.getAsJsonArray("projects")) {
			if ("1".equals(str(e, "type"))) {
				names.add(str(e, "projectName"));
			}
		}
		if (names.isEmpty()) {
			names.add("健身");
		}
		return names;
	}

	private static JsonObject goods(JsonObject into, JsonObject plan) {
		into.addProperty("goodsName", "健康计划");
		into.addProperty("des", "健康计划：" + str(plan, "planTarget"));
		into.addProperty("productType", "1");
		return into;
	}

	/** The user's latest plan with its projects and dates, or no data when he has none. */
	@SubUrl("healthBank/getOnePlanProjectsHDatesByUserId")
	JsonObject latestPlan(JsonElement data, JsonObject req) throws ParseException {
		if (user(str(data, "userId")) == null) {
			return refuse("用户不存在");
		}
		JsonObject plan = null;
		for (JsonElement e : table("healthPlans")) {
			if (str(data, "userId").equals(str(e, "userId"))) {
				plan = e.getAsJsonObject();
			}
		}
		if (plan == null) {
			return ok(JsonNull.INSTANCE);
		}
		JsonObject result = goods(new JsonObject(), plan);
		result.add("healthPlan", healthPlan(plan));
		result.add("projects", projects(plan));
		result.addProperty("projectDateDes", str(plan, "projectDateDes"));
		JsonArray dates = new JsonArray();
		for (JsonElement e : plan.getAsJsonArray("dates")) {
			JsonObject date = new JsonObject();
			date.addProperty("hDate", e.getAsString());
			date.addProperty("hWeek", String.valueOf(weekday(e.getAsString())));
			dates.add(date);
		}
		result.add("dates", dates);
		return ok(result);
	}

	/**
	 * The projects a plan gives for its fund and months: per rule one session for each
	 * "fundPerSession" of the fund over a year.
	 */
	@SubUrl("healthBank/getGivePorjectNew")
	JsonObject giveProjects(JsonElement data, JsonObject req) {
		String fund = str(data, "healthFund");
		if (user(str(data, "userId")) == null) {
			return refuse("用户不存在");
		}
		if (!funds().contains(fund)) {
			return refuse("健康基金不存在");
		}
		double months = Double.parseDouble(str(data, "planTime"));
		JsonArray list = new JsonArray();
		for (JsonElement e : table("healthGiveRules")) {
			JsonObject project = find("supportProjects", "projectId", str(e, "projectId"));
			JsonObject give = new JsonObject();
			give.addProperty("projectId", str(project, "projectId"));
			give.addProperty("projectName", str(project, "projectName"));
			give.addProperty("projectPrice", str(project, "projectPrice"));
			give.addProperty("planTime", str(data, "planTime"));
			give.addProperty("nums", String.valueOf((int) (Double.parseDouble(fund) * months / 12
					/ e.getAsJsonObject().get("fundPerSession").getAsDouble())));
			list.add(give);
		}
		return ok(list);
	}

	/**
	 * The dates a fund level schedules from bDate on: level 0 every two weeks (24), the others
	 * weekly (48; level 2 asks once for each of its two week days).
	 */
	@SubUrl("hotcalendar/getActiveWeekDays")
	JsonObject activeWeekDays(JsonElement data, JsonObject req) throws ParseException {
		int level = funds().indexOf(str(data, "healthFund"));
		if (level < 0) {
			return refuse("健康基金不存在");
		}
		Calendar start = Calendar.getInstance();
		start.setTime(day.parse(str(data, "bDate")));
		JsonArray list = new JsonArray();
		for (JsonElement e : level == 0 ? series(start, 14, 24) : series(start, 7, 48)) {
			JsonObject date = new JsonObject();
			date.addProperty("hDate", e.getAsString());
			date.addProperty("hWeekVal", weekday(e.getAsString()));
			list.add(date);
		}
		return ok(list);
	}

	/**
	 * Creates the plan, or changes the user's unpaid one (hp_id given). A plan needs a target, a
	 * known fund and dates; with a supervisor, a bond above 0 and at most a tenth of the fund.
	 */
	@SubUrl("healthBank/saveHealhtPlanNew")
	JsonObject savePlan(JsonElement data, JsonObject req) {
		JsonObject hp = JsonParser.parseString(str(data, "healthPlan")).getAsJsonObject();
		JsonArray dates = JsonParser.parseString(str(data, "dates")).getAsJsonArray();
		JsonObject owner = user(str(hp, "userId"));
		if (owner == null) {
			return refuse("用户不存在");
		}
		if (str(hp, "planTarget") == null || str(hp, "planTarget").isEmpty()) {
			return refuse("请选择健身目标");
		}
		if (!funds().contains(str(hp, "healthFund"))) {
			return refuse("健康基金不存在");
		}
		if (dates.size() == 0) {
			return refuse("请安排健身时间");
		}
		double fund = Double.parseDouble(str(hp, "healthFund"));
		if (str(hp, "supervisor") != null) {
			double bond = str(hp, "bond") == null ? 0 : Double.parseDouble(str(hp, "bond"));
			if (bond <= 0 || bond > fund / 10) {
				return refuse("保证金金额不能大于健康基金金额的10%");
			}
		}
		JsonObject plan = plan(str(hp, "hp_id"));
		if (str(hp, "hp_id") != null && (plan == null || !str(owner, "userId").equals(str(plan, "userId"))
				|| !"0".equals(str(plan, "status")))) {
			return refuse("计划不存在或已支付");
		}
		if (plan == null) {
			plan = new JsonObject();
			plan.addProperty("hp_id", "hp" + (table("healthPlans").size() + 1));
			table("healthPlans").add(plan);
			activity(owner, plan, "healthplanOwn", owner);
			JsonObject supervisor = find("users", "phoneNumber", str(hp, "supervisor"));
			if (supervisor != null) {
				activity(supervisor, plan, "healthplanFriend", owner);
			}
		} else if (str(hp, "supervisor") == null || !str(hp, "supervisor").equals(str(plan, "supervisor"))) {
			plan.remove("isAccept");
		}
		for (Map.Entry<String, JsonElement> field : hp.entrySet()) {
			if (!"hp_id".equals(field.getKey())) {
				plan.add(field.getKey(), field.getValue());
			}
		}
		plan.addProperty("status", "0");
		plan.add("projects", JsonParser.parseString(str(data, "projects")));
		JsonArray planDates = new JsonArray();
		for (JsonElement e : dates) {
			planDates.add(str(e, "hDate"));
		}
		plan.add("dates", planDates);
		JsonObject result = goods(new JsonObject(), plan);
		result.addProperty("hp_id", str(plan, "hp_id"));
		return ok(result);
	}

	/** A row of the "my" hub's activities (MyCalls' owner/getOwnerActive) for the new plan. */
	private void activity(JsonObject user, JsonObject plan, String type, JsonObject owner) {
		JsonObject row = new JsonObject();
		row.addProperty("userId", str(user, "userId"));
		row.addProperty("clientUserId", str(owner, "userId"));
		row.addProperty("hpid", str(plan, "hp_id"));
		row.addProperty("type", type);
		row.addProperty("planstatus", "待支付");
		row.addProperty("planstatuspercent", "0");
		table("ownerActives").add(row);
	}

	/** Deletes an unpaid plan. */
	@SubUrl("healthBank/delOne")
	JsonObject delete(JsonElement data, JsonObject req) {
		JsonObject plan = plan(str(data, "hp_id"));
		if (plan == null) {
			return refuse("计划不存在");
		}
		if (!"0".equals(str(plan, "status"))) {
			return refuse("已支付的计划不能删除");
		}
		table("healthPlans").remove(plan);
		JsonArray actives = table("ownerActives");
		for (int i = actives.size() - 1; i >= 0; i--) {
			if (str(plan, "hp_id").equals(str(actives.get(i), "hpid"))) {
				actives.remove(i);
			}
		}
		return ok(data);
	}

	/** The plan, one row per scheduled date (surplus 0 once the date has passed), its projects. */
	@SubUrl("healthBank/getPlanDetailNew")
	JsonObject detail(JsonElement data, JsonObject req) throws ParseException {
		JsonObject plan = plan(str(data, "hp_id"));
		if (plan == null) {
			return refuse("计划不存在");
		}
		JsonObject detail = goods(new JsonObject(), plan);
		detail.add("healthPlan", healthPlan(plan));
		detail.addProperty("projectDateDes", str(plan, "projectDateDes"));
		detail.add("projects", projects(plan));
		List<String> names = sessions(plan);
		JsonArray projectsDate = new JsonArray();
		JsonArray dates = plan.getAsJsonArray("dates");
		for (int i = 0; i < dates.size(); i++) {
			JsonObject row = new JsonObject();
			row.addProperty("projectName", names.get(i % names.size()));
			row.addProperty("projectTime", dates.get(i).getAsString());
			row.addProperty("projectNum", "1");
			row.addProperty("surplusNum", used(dates.get(i).getAsString()) ? "0" : "1");
			row.addProperty("hWeekVal", weekday(dates.get(i).getAsString()));
			projectsDate.add(row);
		}
		detail.add("projectsDate", projectsDate);
		return ok(detail);
	}

	/** The supervisor's answer: 1 agrees, 0 refuses; given once. */
	@SubUrl("healthBank/accept")
	JsonObject accept(JsonElement data, JsonObject req) {
		JsonObject plan = plan(str(data, "hp_id"));
		String answer = str(data, "isAccept");
		if (plan == null || str(plan, "supervisor") == null) {
			return refuse("计划不存在或没有监督人");
		}
		if (!"0".equals(answer) && !"1".equals(answer)) {
			return refuse("参数错误");
		}
		if (str(plan, "isAccept") != null) {
			return refuse("该计划已处理");
		}
		plan.addProperty("isAccept", answer);
		plan.addProperty("singTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		return ok(data);
	}

	/** The supervisor reminds the plan's owner; only once he has agreed. */
	@SubUrl("healthBank/remindProject")
	JsonObject remind(JsonElement data, JsonObject req) {
		JsonObject plan = plan(str(data, "hp_id"));
		if (plan == null) {
			return refuse("计划不存在");
		}
		if (!"1".equals(str(plan, "isAccept"))) {
			return refuse("监督人尚未同意该计划");
		}
		if (str(data, "msg") == null || str(data, "msg").isEmpty()) {
			return refuse("请选择提醒内容");
		}
		if (!plan.has("reminds")) {
			plan.add("reminds", new JsonArray());
		}
		plan.getAsJsonArray("reminds").add(str(data, "msg"));
		return ok(JsonParser.parseString(String.valueOf(plan.getAsJsonArray("reminds").size())));
	}

	/**
	 * What a paid plan gives back: fund and bond, less the sessions already used (their share of
	 * the fund) and a service fee of 5% of the fund.
	 */
	@SubUrl("healthBank/getReturnPlan")
	JsonObject returnPlan(JsonElement data, JsonObject req) throws ParseException {
		JsonObject plan = plan(str(data, "hp_id"));
		if (plan == null) {
			return refuse("计划不存在");
		}
		if (!"1".equals(str(plan, "status"))) {
			return refuse("计划尚未支付");
		}
		double fund = Double.parseDouble(str(plan, "healthFund"));
		double bond = str(plan, "bond") == null ? 0 : Double.parseDouble(str(plan, "bond"));
		JsonArray dates = plan.getAsJsonArray("dates");
		List<String> names = sessions(plan);
		Map<String, Integer> usedByName = new LinkedHashMap<String, Integer>();
		int used = 0;
		for (int i = 0; i < dates.size(); i++) {
			String name = names.get(i % names.size());
			usedByName.put(name, (usedByName.containsKey(name) ? usedByName.get(name) : 0)
					+ (used(dates.get(i).getAsString()) ? 1 : 0));
			used += used(dates.get(i).getAsString()) ? 1 : 0;
		}
		double useMoney = fund * used / dates.size();
		double service = fund * 0.05;
		JsonObject result = new JsonObject();
		result.addProperty("totalMoney", money(fund + bond));
		result.addProperty("useMoney", money(useMoney));
		result.addProperty("serviceMoney", money(service));
		result.addProperty("returnMoney", money(Math.max(0, fund + bond - useMoney - service)));
		JsonArray projects = new JsonArray();
		for (Map.Entry<String, Integer> e : usedByName.entrySet()) {
			JsonObject p = new JsonObject();
			p.addProperty("projectName", e.getKey());
			p.addProperty("nums", e.getValue() + "次");
			p.addProperty("projectPrice", money(fund * e.getValue() / dates.size()));
			projects.add(p);
		}
		result.add("projects", projects);
		return ok(result);
	}

	/** Marks the plan paid. */
	@SubUrl("healthBank/payHealthPlan")
	JsonObject pay(JsonElement data, JsonObject req) {
		JsonObject plan = plan(str(data, "hp_id"));
		if (plan == null) {
			return refuse("计划不存在");
		}
		plan.addProperty("status", "1");
		plan.addProperty("payTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		for (JsonElement e : table("ownerActives")) {
			if (str(plan, "hp_id").equals(str(e, "hpid"))) {
				e.getAsJsonObject().addProperty("planstatus", "进行中");
			}
		}
		return ok(data);
	}

	/**
	 * The user's friends: the supervisors of his plans and the owners of the plans he supervises,
	 * once each, with the avatar of those who are users.
	 */
	@SubUrl("healthBank/getFriends")
	JsonObject friends(JsonElement data, JsonObject req) {
		JsonObject user = user(str(data, "userId"));
		if (user == null) {
			return refuse("用户不存在");
		}
		Map<String, JsonObject> friends = new LinkedHashMap<String, JsonObject>();
		for (JsonElement e : table("healthPlans")) {
			JsonObject plan = e.getAsJsonObject();
			String phone = null;
			String name = null;
			if (str(user, "userId").equals(str(plan, "userId")) && str(plan, "supervisor") != null) {
				phone = str(plan, "supervisor");
				name = str(plan, "supervisorName");
			} else if (str(user, "phoneNumber").equals(str(plan, "supervisor"))) {
				JsonObject owner = user(str(plan, "userId"));
				phone = str(owner, "phoneNumber");
				name = str(owner, "nickName");
			}
			if (phone != null && !friends.containsKey(phone)) {
				JsonObject other = find("users", "phoneNumber", phone);
				JsonObject friend = new JsonObject();
				friend.addProperty("id", other == null ? null : str(other, "userId"));
				friend.addProperty("name", name);
				friend.addProperty("phone", phone);
				friend.addProperty("type", "1");
				friend.addProperty("pic", other == null ? null : str(other, "headimgurl"));
				friends.put(phone, friend);
			}
		}
		JsonArray list = new JsonArray();
		for (JsonObject friend : friends.values()) {
			list.add(friend);
		}
		return ok(list);
	}

	private static String money(double value) {
		return String.format("%.2f", value);
	}
}

/*
 * Part of the stand-in for the app's backend (see StubServer): the agent's tools, from
 * stubs/data/tools.json: the FAQ list and FAQ search, the product programs and their search, and the
 * signed-in agent's performance figures (till date, this month, queue ageing), counted from the
 * leads that LeadApi keeps.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.StubServer.text;

public class ToolsApi {

	public static void register(StubServer s) {
		s.route("GET", "/api/mvp/faq/list", r -> StubServer.Reply.ok(s.list("toolsFaqs")));
		// POST without a body: the FAQs whose question or answers hold the text (all for an empty one)
		s.route("POST", "/api/mvp/search/faq",
				r -> StubServer.Reply.ok(search(s.list("toolsFaqs"), r.query.get("searchParameter"), "question",
						"shortAnswer", "longAnswer")));
		// GET, as ProductProgramActivity sends it: the programs whose program, product or sub-product
		// name holds the text (all for an empty one)
		s.route("GET", "/api/mvp/product/program/search",
				r -> StubServer.Reply.ok(search(s.list("toolsProductPrograms"), r.query.get("SearchParameter"),
						"programName", "productName", "subProductName")));
		s.route("GET", "/api/mvp/performance/tilldate", r -> StubServer.Reply.ok(byStatus(s, r.user, false)));
		s.route("GET", "/api/mvp/performance/tillmonth", r -> StubServer.Reply.ok(byStatus(s, r.user, true)));
		s.route("GET", "/api/mvp/performance/queue", r -> StubServer.Reply.ok(byAge(s, r.user)));
	}

	/** The entries where one of the fields holds the text, ignoring case. */
	static JsonArray search(JsonArray list, String text, String... fields) {
		String t = text == null ? "" : text.trim().toLowerCase();
		JsonArray out = new JsonArray();
		for (JsonElement e : list)
			for (String field : fields) {
				JsonElement v = e.getAsJsonObject().get(field);
				if (v != null && !v.isJsonNull() && v.getAsString().toLowerCase().contains(t)) {
					out.add(e);
					break;
				}
			}
		return out;
	}

	/**
	 * The user's leads per status, both replies with the same statuses in the same order (the app
	 * pairs their rows by place): till date, {applicationStatus, date: the count}; this month,
	 * {applicationStatus, leadCount: those made this month, 0 if none, leadsOutPut: the status's leads}.
	 */
	static JsonArray byStatus(StubServer s, String user, boolean month) {
		Map<String, JsonArray> leads = new LinkedHashMap<>();
		for (JsonElement e : LeadApi.search(s, new JsonObject(), "createdBy", user))
			leads.computeIfAbsent(text(e.getAsJsonObject(), "applicationStatus"), k -> new JsonArray()).add(e);
		JsonArray out = new JsonArray();
		for (Map.Entry<String, JsonArray> status : leads.entrySet()) {
			JsonObject o = new JsonObject();
			o.addProperty("applicationStatus", status.getKey());
			if (!month)
				o.addProperty("date", String.valueOf(status.getValue().size()));
			else {
				int count = 0;
				for (JsonElement e : status.getValue())
					if (text(e.getAsJsonObject(), "createdDate").startsWith(YearMonth.now().toString()))
						count++;
				o.addProperty("leadCount", count);
				o.add("leadsOutPut", status.getValue());
			}
			out.add(o);
		}
		return out;
	}

	/** The user's leads by their age in days: {noUpdateSinceDays, leadCount, leadsOutPut} per bracket. */
	static JsonArray byAge(StubServer s, String user) {
		String[] brackets = { "0-7 days", "8-15 days", "Over 15 days" };
		JsonArray[] leads = { new JsonArray(), new JsonArray(), new JsonArray() };
		for (JsonElement e : LeadApi.search(s, new JsonObject(), "createdBy", user)) {
			long days = Duration.between(LocalDateTime.parse(text(e.getAsJsonObject(), "createdDate")),
					LocalDateTime.now()).toDays();
			leads[days <= 7 ? 0 : days <= 15 ? 1 : 2].add(e);
		}
		JsonArray out = new JsonArray();
		for (int i = 0; i < brackets.length; i++) {
			JsonObject o = new JsonObject();
			o.addProperty("noUpdateSinceDays", brackets[i]);
			o.addProperty("leadCount", leads[i].size());
			o.add("leadsOutPut", leads[i]);
			out.add(o);
		}
		return out;
	}
}

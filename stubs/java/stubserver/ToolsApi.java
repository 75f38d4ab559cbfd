/*
 * Part of the stand-in for the app's backend (see StubServer): the agent's tools, from
 * stubs/data/tools.json: the FAQ list and FAQ search, the product programs and their search, and the
 * signed-in agent's performance figures (till date, this month, queue ageing).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
		s.route("GET", "/api/mvp/performance/tilldate", r -> StubServer.Reply.ok(performance(s, r.user, "tillDate")));
		s.route("GET", "/api/mvp/performance/tillmonth", r -> StubServer.Reply.ok(performance(s, r.user, "tillMonth")));
		s.route("GET", "/api/mvp/performance/queue", r -> StubServer.Reply.ok(performance(s, r.user, "queue")));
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

	/** One block of the user's figures; an empty list for a user without figures. */
	static JsonArray performance(StubServer s, String user, String block) {
		JsonObject all = s.data.has("toolsPerformance") ? s.data.getAsJsonObject("toolsPerformance") : new JsonObject();
		JsonObject mine = all.has(user) ? all.getAsJsonObject(user) : new JsonObject();
		return mine.has(block) ? mine.getAsJsonArray(block) : new JsonArray();
	}
}

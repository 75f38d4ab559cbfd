/*
 * Part of the stand-in for the app's backend (see StubServer): the verification tabs of a lead in
 * the agent's queue. It keeps one title verification, one valuation and one personal discussion
 * per lead (s.list("queueTitleVerifications"), "queueValuations", "queuePersonalDiscussions",
 * seeded from stubs/data/queue.json) and gives each back in the shape the tab reads. The leads
 * themselves live in s.list("leads"), kept by LeadApi. Not the real server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.StubServer.text;

public class QueueApi {

	public static void register(StubServer s) {
		// title verification: the form's keys as sent (RelationshipOfficer, ..., LeadId), kept and given
		// back with their first letter in lower case (TitleVeriPojo)
		s.route("POST", "/api/mvp/Saleslead/GetLeadTitleVerification",
				r -> find(s, "queueTitleVerifications", r.obj()));
		s.route("POST", "/api/mvp/Saleslead/addleadtitleverification",
				r -> keep(s, "queueTitleVerifications", "titleVerificationId", "TV-", lowerFirst(r.obj())));
		// valuation: the same, as AddValuationJsonPojo sends it and GetValuationTabPojo reads it
		s.route("POST", "/api/mvp/Saleslead/GetLeadvaluation", r -> find(s, "queueValuations", r.obj()));
		s.route("POST", "/api/mvp/Saleslead/addLeadvaluation",
				r -> keep(s, "queueValuations", "valuationId", "VA-", lowerFirst(r.obj())));
		// personal discussion: sent as {LeadId, AddLeadPD<Part>: {...} or [...]}, given back as
		// {leadId, personalDiscussionId, getLeadPD<Part>: ...} with the part's keys spelled as
		// queuePdKeys has them
		s.route("POST", "/api/mvp/Saleslead/GetLeadPersonalDiscussion",
				r -> find(s, "queuePersonalDiscussions", r.obj()));
		s.route("POST", "/api/mvp/Saleslead/addleadpersonaldiscussion", r -> {
			JsonObject body = r.obj(), pd = new JsonObject();
			for (Map.Entry<String, JsonElement> e : body.entrySet()) {
				String part = e.getKey().replaceFirst("^AddLeadPD", "getLeadPD");
				if (e.getValue().isJsonObject())
					pd.add(part, spell(s, part, e.getValue().getAsJsonObject()));
				else if (e.getValue().isJsonArray()) {
					JsonArray rows = new JsonArray();
					for (JsonElement row : e.getValue().getAsJsonArray())
						rows.add(spell(s, part, row.getAsJsonObject()));
					pd.add(part, rows);
				} else
					pd.add(part.equals("LeadId") ? "leadId" : part, e.getValue());
			}
			return keep(s, "queuePersonalDiscussions", "personalDiscussionId", "PD-", pd);
		});
	}

	/** The record of the lead posted as {"LeadId": id}: {} when it has none yet, 404 for no lead. */
	private static StubServer.Reply find(StubServer s, String key, JsonObject body) {
		String leadId = text(body, "LeadId");
		if (LeadApi.lead(s, leadId) == null)
			return StubServer.Reply.message(404, "No lead " + leadId);
		for (JsonElement e : s.list(key))
			if (text(e.getAsJsonObject(), "leadId").equals(leadId))
				return StubServer.Reply.ok(e);
		return StubServer.Reply.ok(new JsonObject());
	}

	/** Keeps the record in place of the lead's earlier one, under the earlier one's id or a new id. */
	private static synchronized StubServer.Reply keep(StubServer s, String key, String idKey, String prefix,
			JsonObject record) {
		String leadId = text(record, "leadId");
		if (LeadApi.lead(s, leadId) == null)
			return StubServer.Reply.message(404, "No lead " + leadId);
		JsonArray list = s.list(key);
		String id = prefix + (list.size() + 1);
		for (int i = list.size() - 1; i >= 0; i--)
			if (text(list.get(i).getAsJsonObject(), "leadId").equals(leadId)) {
				id = text(list.get(i).getAsJsonObject(), idKey);
				list.remove(i);
			}
		record.addProperty(idKey, id);
		list.add(record);
		s.log(key + " " + id + " of lead " + leadId + ": " + record);
		return StubServer.Reply.message(200, id);
	}

	private static JsonObject lowerFirst(JsonObject o) {
		JsonObject out = new JsonObject();
		for (Map.Entry<String, JsonElement> e : o.entrySet())
			out.add(Character.toLowerCase(e.getKey().charAt(0)) + e.getKey().substring(1), e.getValue());
		return out;
	}

	/** The part's keys as queuePdKeys spells them for that part (others as sent). */
	private static JsonObject spell(StubServer s, String part, JsonObject o) {
		JsonArray names = s.data.getAsJsonObject("queuePdKeys").has(part)
				? s.data.getAsJsonObject("queuePdKeys").getAsJsonArray(part) : new JsonArray();
		JsonObject out = new JsonObject();
		for (Map.Entry<String, JsonElement> e : o.entrySet()) {
			String name = e.getKey();
			for (JsonElement n : names)
				if (n.getAsString().equalsIgnoreCase(name))
					name = n.getAsString();
			out.add(name, e.getValue());
		}
		return out;
	}
}

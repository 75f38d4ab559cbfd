/*
 * Part of the stand-in for the app's backend (see StubServer): the work on an agent's existing leads
 * (the leads themselves live in s.list("leads"), kept by LeadApi). It serves the disposition codes
 * and groups, keeps the trails posted for a lead (s.list("myleadsTrails")) and returns its trail
 * history, gives the next workflow statuses of an application status (myleadsWorkflow) and moves a
 * lead to one of them, keeps a lead's next action, answers whether a lead is verified and finds the
 * agent's leads for the recent updates. Not the real server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static stubserver.StubServer.text;

public class MyLeadsApi {

	private static final DateTimeFormatter ISO = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

	public static void register(StubServer s) {
		// the disposition codes [{name, code, group}] and their groups [{name}]
		s.route("GET", "/api/mvp/get/dispositionCodes", r -> StubServer.Reply.ok(s.list("myleadsDispositionCodes")));
		s.route("GET", "/api/mvp/get/dispositionGroups", r -> StubServer.Reply.ok(s.list("myleadsDispositionGroups")));
		// the users a lead can be assigned to [{assigneeName, id}]
		s.route("GET", "/api/mvp/get/assignees", r -> StubServer.Reply.ok(s.list("myleadsAssignees")));
		// a trail: {accountFeedback: {leadId, dispositionCode, dispositionGroup, pTPDate ("yyyy-MM-dd H:m"),
		// remarks, assigneeId, Latitude, Longitude, ...}}, kept as a trail history row; the application
		// status screen sends its remarks and date this way, without a disposition
		s.route("POST", "/api/mvp/add/feedback", r -> {
			JsonObject body = r.obj();
			JsonObject f = body.has("accountFeedback") && body.get("accountFeedback").isJsonObject()
					? body.getAsJsonObject("accountFeedback") : new JsonObject();
			JsonObject lead = LeadApi.lead(s, text(f, "leadId"));
			if (lead == null)
				return StubServer.Reply.message(404, "No lead " + text(f, "leadId"));
			JsonObject trail = new JsonObject();
			synchronized (s) {
				trail.addProperty("id", "T-" + (s.list("myleadsTrails").size() + 1));
				trail.addProperty("leadId", text(lead, "id"));
				trail.addProperty("dispositionCode", text(f, "dispositionCode"));
				trail.addProperty("dispositionGroup", text(f, "dispositionGroup"));
				trail.addProperty("remarks", text(f, "remarks"));
				trail.addProperty("ptpDate", dateTime(text(f, "pTPDate")));
				trail.addProperty("assigneeId", text(f, "assigneeId").trim());
				trail.addProperty("collectorId", r.user);
				trail.addProperty("collectorName", r.user);
				trail.addProperty("feedbackDate", LocalDateTime.now().withNano(0).format(ISO));
				trail.addProperty("latitude", text(f, "Latitude"));
				trail.addProperty("longitude", text(f, "Longitude"));
				s.list("myleadsTrails").add(trail);
			}
			s.log("trail " + text(trail, "id") + " for lead " + text(lead, "id"));
			return StubServer.Reply.message(200, text(trail, "id"));
		});
		// the trails of a lead, newest first: {"leadId": id}
		s.route("POST", "/api/mvp/feedback/history", r -> {
			String id = text(r.obj(), "leadId");
			JsonArray out = new JsonArray();
			JsonArray trails = s.list("myleadsTrails");
			for (int i = trails.size() - 1; i >= 0; i--)
				if (text(trails.get(i).getAsJsonObject(), "leadId").equals(id))
					out.add(trails.get(i));
			return StubServer.Reply.ok(out);
		});
		// the statuses an application can move to: {CurrentStatus, WorkFlowStatus, AccountabilityTypeId}
		s.route("POST", "/api/mvp/lead/getNextWorkFlowStatus",
				r -> StubServer.Reply.ok(nextStatuses(s, text(r.obj(), "CurrentStatus"))));
		// a new application status: {ApplicationStatus, LeadId, WorkFlowName} (and UserIds: the assignees)
		s.route("POST", "/api/mvp/lead/updateApplicationStatus", r -> {
			JsonObject body = r.obj();
			JsonObject lead = LeadApi.lead(s, text(body, "LeadId"));
			if (lead == null)
				return StubServer.Reply.message(404, "No lead " + text(body, "LeadId"));
			String status = text(body, "ApplicationStatus");
			boolean allowed = false;
			for (JsonElement next : nextStatuses(s, text(lead, "ApplicationStatus")))
				allowed |= text(next.getAsJsonObject(), "id").equalsIgnoreCase(status);
			if (!allowed)
				return StubServer.Reply.message(400,
						"A lead in " + text(lead, "ApplicationStatus") + " cannot move to " + status + ".");
			synchronized (s) {
				lead.addProperty("ApplicationStatus", status);
				lead.addProperty("LAPLeadWorkflowState", status);
				lead.addProperty("applicationStatus", status);
				if (body.has("UserIds"))
					lead.add("UserIds", body.get("UserIds"));
			}
			s.log("lead " + text(lead, "id") + " is " + status);
			return StubServer.Reply.message(200, "Application status updated.");
		});
		// the lead's next action: {id, remarks, assignTo, nextActionDate, actionNeeded, leadStatus}
		s.route("PUT", "/api/mvp/lead/update/action", r -> {
			JsonObject body = r.obj();
			JsonObject lead = LeadApi.lead(s, text(body, "id"));
			if (lead == null)
				return StubServer.Reply.message(404, "No lead " + text(body, "id"));
			synchronized (s) {
				for (String key : new String[] { "remarks", "assignTo", "nextActionDate", "actionNeeded", "leadStatus" })
					lead.addProperty(key, text(body, key));
			}
			s.log("lead " + text(lead, "id") + " next action: " + text(body, "actionNeeded"));
			return StubServer.Reply.message(200, "Action updated.");
		});
		// whether the lead's one-time code was checked: a bare true or false
		s.route("GET", "/api/mvp/lead/IsVerified/", r -> {
			JsonObject lead = LeadApi.lead(s, r.rest);
			return lead == null ? StubServer.Reply.message(404, "No lead " + r.rest)
					: StubServer.Reply.text(200, "" + (lead.has("IsVerified") && lead.get("IsVerified").getAsBoolean()));
		});
		// the agent's leads whose name or product holds the text, newest first, as RecentUpdate rows
		s.route("POST", "/api/mvp/lead/recentsearchlead", r -> {
			String key = r.query.getOrDefault("searchLead", "").trim().toLowerCase();
			JsonArray out = new JsonArray();
			JsonArray leads = s.list("leads");
			for (int i = leads.size() - 1; i >= 0; i--) {
				JsonObject lead = leads.get(i).getAsJsonObject();
				String name = (text(lead, "firstName") + " " + text(lead, "lastName")).toLowerCase();
				if (!text(lead, "createdBy").equalsIgnoreCase(r.user)
						|| !(name.contains(key) || text(lead, "productName").toLowerCase().contains(key)))
					continue;
				JsonObject row = new JsonObject();
				row.addProperty("firstName", text(lead, "firstName") + " " + text(lead, "lastName"));
				row.addProperty("product", text(lead, "productName"));
				row.addProperty("phoneNo", text(lead, "mobileNumber"));
				for (String part : new String[] { "addressLine1", "addressLine2", "city", "zipCode" })
					if (!text(lead, part).isEmpty())
						row.addProperty(part, text(lead, part));
				out.add(row);
			}
			return StubServer.Reply.ok(out);
		});
	}

	/**
	 * The statuses that follow the given one, as [{id, nextWorkFlowStatus}]; none for an unknown one.
	 * The forward status comes last: the level screens move the lead to the last one offered.
	 */
	private static JsonArray nextStatuses(StubServer s, String current) {
		JsonArray out = new JsonArray();
		JsonObject workflow = s.data.has("myleadsWorkflow") ? s.data.getAsJsonObject("myleadsWorkflow") : new JsonObject();
		for (String from : workflow.keySet())
			if (from.equalsIgnoreCase(current))
				for (JsonElement to : workflow.getAsJsonArray(from)) {
					JsonObject o = new JsonObject();
					o.addProperty("id", to.getAsString());
					o.addProperty("nextWorkFlowStatus", to.getAsString());
					out.add(o);
				}
		return out;
	}

	/** "yyyy-MM-dd H:m" (or a bare date) as ISO date and time; the text itself when it is not a date. */
	private static String dateTime(String value) {
		try {
			String[] parts = value.trim().split(" ");
			String[] time = parts.length > 1 ? parts[1].split(":") : new String[] { "0", "0" };
			return java.time.LocalDate.parse(parts[0])
					.atTime(Integer.parseInt(time[0]) % 24, Integer.parseInt(time[1]) % 60).format(ISO);
		} catch (RuntimeException e) {
			return value;
		}
	}
}

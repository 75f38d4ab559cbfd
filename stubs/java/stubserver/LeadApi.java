/*
 * Part of the stand-in for the app's backend (see StubServer): the leads. It keeps the leads the
 * agents add and edit in s.list("leads") (seeded from stubs/data/leads.json), each one object in the
 * shape getleadbyid returns: the posted leadData fields, plus id/LeadId/leadId, ApplicationNumber,
 * ApplicationStatus (and its copies LAPLeadWorkflowState, applicationStatus), WorkFlowName,
 * CitizenId, createdBy, assignedTo, createdDate, IsVerified. It sends the lead's one-time code when a
 * lead is added, checks it, and finds leads for the lead and queue searches and the lead summary.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.StubServer.text;

public class LeadApi {

	/** The keys that the server keeps for itself: an edit does not change them. */
	private static final String[] SERVER_KEYS = { "id", "LeadId", "leadId", "ApplicationNumber", "ApplicationStatus",
			"LAPLeadWorkflowState", "applicationStatus", "createdBy", "assignedTo", "createdDate", "IsVerified" };

	/** The lead's one-time code, by lead id. */
	private static final Map<String, String> codes = new ConcurrentHashMap<>();

	public static void register(StubServer s) {
		// a new lead: {validationContext, leadData: {...}, CitizenId, WorkFlowName}; the reply's message is its id
		s.route("POST", "/api/mvp/lead/addLead", r -> {
			JsonObject body = r.obj();
			JsonObject data = body.has("leadData") && body.get("leadData").isJsonObject()
					? body.getAsJsonObject("leadData") : new JsonObject();
			if (text(data, "productId").isEmpty() || text(data, "subproductId").isEmpty()) {
				JsonObject o = new JsonObject();
				o.addProperty("Error", "Please select the product and the sub product of the lead.");
				return StubServer.Reply.json(400, o);
			}
			JsonObject lead = data.deepCopy();
			String id;
			synchronized (s) {
				id = "L-" + nextNumber(s);
				lead.addProperty("id", id);
				lead.addProperty("LeadId", id);
				lead.addProperty("leadId", id);
				lead.addProperty("ApplicationNumber", "APP" + id.substring(2));
				lead.addProperty("createdBy", r.user);
				lead.addProperty("assignedTo", r.user);
				lead.addProperty("createdDate", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
				lead.addProperty("IsVerified", false);
				lead.addProperty("WorkFlowName", text(body, "WorkFlowName"));
				lead.addProperty("CitizenId", text(body, "CitizenId"));
				setStatus(lead, "SavedAsDraft");
				copies(lead);
				s.list("leads").add(lead);
			}
			sendCode(s, lead);
			return StubServer.Reply.message(200, id);
		});
		// an edit: {id, leadData: {...}, validationContext, CitizenId, WorkFlowName}; the fields sent replace
		// the lead's own
		s.route("POST", "/api/mvp/lead/editLead", r -> {
			JsonObject body = r.obj();
			JsonObject data = body.has("leadData") && body.get("leadData").isJsonObject()
					? body.getAsJsonObject("leadData") : new JsonObject();
			String id = text(body, "id").isEmpty() ? text(data, "leadId") : text(body, "id");
			if (id.isEmpty())
				return StubServer.Reply.modelState("id", "The lead id is required.");
			JsonObject lead = lead(s, id);
			if (lead == null)
				return StubServer.Reply.message(404, "No lead " + id);
			synchronized (s) {
				for (Map.Entry<String, JsonElement> e : data.entrySet())
					if (!isServerKey(e.getKey()))
						lead.add(e.getKey(), e.getValue());
				if (!text(body, "WorkFlowName").isEmpty())
					lead.addProperty("WorkFlowName", text(body, "WorkFlowName"));
				if (body.has("CitizenId"))
					lead.addProperty("CitizenId", text(body, "CitizenId"));
				copies(lead);
			}
			// the files that the level pages uploaded before the edit, kept as the lead's documents
			if (body.has("profileIdentifications") && body.get("profileIdentifications").isJsonArray())
				for (JsonElement e : body.getAsJsonArray("profileIdentifications"))
					DocsApi.keep(s, id, e.getAsJsonObject());
			s.log("lead " + id + " edited by " + r.user);
			return StubServer.Reply.message(200, id);
		});
		// the lead's status: {ApplicationStatus, LeadId, WorkFlowName} (and Remarks, AssignTo, StatusDate,
		// NextActionDate)
		s.route("POST", "/api/mvp/lead/UpdateLeadStatus", r -> {
			JsonObject body = r.obj();
			if (text(body, "ApplicationStatus").isEmpty())
				return StubServer.Reply.modelState("ApplicationStatus", "The application status is required.");
			JsonObject lead = lead(s, text(body, "LeadId"));
			if (lead == null)
				return StubServer.Reply.message(404, "No lead " + text(body, "LeadId"));
			synchronized (s) {
				setStatus(lead, text(body, "ApplicationStatus"));
				for (String key : new String[] { "Remarks", "AssignTo", "StatusDate", "NextActionDate" })
					if (body.has(key))
						lead.addProperty(key, text(body, key));
			}
			s.log("lead " + text(body, "LeadId") + " is " + text(body, "ApplicationStatus"));
			return StubServer.Reply.message(200, "Lead status updated.");
		});
		s.route("GET", "/api/mvp/lead/getleadbyid", r -> {
			JsonObject lead = lead(s, r.query.get("leadId"));
			return lead == null ? StubServer.Reply.message(404, "No lead " + r.query.get("leadId"))
					: StubServer.Reply.ok(lead);
		});
		// the lead's one-time code: ?OTP=&PhoneNo=&leadId=&isOTPSkipped=
		s.route("POST", "/api/mvp/lead/verify/lead/otp", r -> {
			JsonObject lead = lead(s, r.query.getOrDefault("leadId", ""));
			if (lead == null)
				return StubServer.Reply.message(400, "No lead to verify.");
			if (!Boolean.parseBoolean(r.query.get("isOTPSkipped"))
					&& !r.query.getOrDefault("OTP", "").equals(codes.get(text(lead, "id"))))
				return StubServer.Reply.message(400, "The OTP is not valid.");
			lead.addProperty("IsVerified", !Boolean.parseBoolean(r.query.get("isOTPSkipped")));
			codes.remove(text(lead, "id"));
			return StubServer.Reply.message(200, "Lead verified.");
		});
		s.route("POST", "/api/mvp/resendOTP", r -> {
			JsonObject lead = lead(s, r.query.getOrDefault("Id", ""));
			if (lead == null)
				return StubServer.Reply.message(400, "No lead " + r.query.get("Id"));
			sendCode(s, lead);
			return StubServer.Reply.message(200, "OTP sent.");
		});
		// the agent's own leads, and the leads in the agent's queue, newest first, as SearchMyLead rows
		s.route("POST", "/api/mvp/lead/searchLeads", r -> StubServer.Reply.ok(search(s, r.obj(), "createdBy", r.user)));
		s.route("POST", "/api/mvp/lead/myqueue", r -> StubServer.Reply.ok(search(s, r.obj(), "assignedTo", r.user)));
		// the lead summary (LeadSummary and MyLeadSummary fields)
		s.route("GET", "/api/mvp/leadSummary", r -> {
			JsonObject lead = lead(s, r.query.get("Id"));
			if (lead == null)
				return StubServer.Reply.message(404, "No lead " + r.query.get("Id"));
			JsonObject o = lead.deepCopy();
			o.addProperty("applicationId", text(lead, "ApplicationNumber"));
			o.addProperty("product", text(lead, "productName"));
			o.addProperty("loanValue", text(lead, "loanAmountRequired"));
			o.addProperty("loanAmount", text(lead, "loanAmountRequired"));
			o.addProperty("applicationAge", "" + java.time.Duration.between(
					LocalDateTime.parse(text(lead, "createdDate")), LocalDateTime.now()).toDays());
			return StubServer.Reply.ok(o);
		});
	}

	/** The lead with that id, or null. */
	static JsonObject lead(StubServer s, String id) {
		for (JsonElement e : s.list("leads"))
			if (id != null && !id.isEmpty() && text(e.getAsJsonObject(), "id").equals(id))
				return e.getAsJsonObject();
		return null;
	}

	/** The number of the next new lead (its id is "L-" and the number). */
	static int nextNumber(StubServer s) {
		int max = 1000;
		for (JsonElement e : s.list("leads"))
			try {
				max = Math.max(max, Integer.parseInt(text(e.getAsJsonObject(), "id").substring(2)));
			} catch (RuntimeException ignored) {
			}
		return max + 1;
	}

	static void setStatus(JsonObject lead, String status) {
		lead.addProperty("ApplicationStatus", status);
		lead.addProperty("LAPLeadWorkflowState", status);
		lead.addProperty("applicationStatus", status);
	}

	/** The other spellings of the product keys that the app's screens read. */
	private static void copies(JsonObject lead) {
		lead.addProperty("subProductName", text(lead, "subproductName"));
		lead.addProperty("subProductId", text(lead, "subproductId"));
	}

	private static void sendCode(StubServer s, JsonObject lead) {
		codes.put(text(lead, "id"), s.otp("lead " + text(lead, "id") + " (" + text(lead, "mobileno") + ")"));
	}

	private static boolean isServerKey(String key) {
		for (String k : SERVER_KEYS)
			if (k.equals(key))
				return true;
		return false;
	}

	/**
	 * The leads whose owner field is the user and that match every filter that is not empty, as the
	 * rows of SearchMyLead.
	 */
	static JsonArray search(StubServer s, JsonObject f, String owner, String user) {
		JsonArray out = new JsonArray();
		JsonArray leads = s.list("leads");
		for (int i = leads.size() - 1; i >= 0; i--) {
			JsonObject lead = leads.get(i).getAsJsonObject();
			String name = (text(lead, "firstName") + " " + text(lead, "lastName")).toLowerCase();
			if (!text(lead, owner).equalsIgnoreCase(user)
					|| !matches(f, "applicationStatus", text(lead, "ApplicationStatus"))
					|| !text(lead, "ApplicationNumber").toLowerCase().contains(text(f, "applicationNumber").toLowerCase())
					|| !matches(f, "ProductId", text(lead, "productId"))
					|| !matches(f, "SubproductId", text(lead, "subproductId"))
					|| !matches(f, "productName", text(lead, "productName"))
					|| !matches(f, "subproductName", text(lead, "subproductName"))
					|| !matches(f, "BranchId", text(lead, "branchPreferenceId"))
					|| !name.contains(text(f, "customerName").toLowerCase())
					|| !text(lead, "nextActionDate").startsWith(text(f, "nextActionDateTime").split("T")[0])
					|| !matches(f, "dispositionCode", text(lead, "dispositionCode"))
					|| !matches(f, "xSalesStageTSA", text(lead, "xSalesStageTSA"))
					|| !matches(f, "xLeadStatusTSA", text(lead, "xLeadStatusTSA")))
				continue;
			JsonObject row = new JsonObject();
			row.addProperty("leadId", text(lead, "id"));
			row.addProperty("firstName", text(lead, "firstName"));
			row.addProperty("lastName", text(lead, "lastName"));
			row.addProperty("mobileNumber", text(lead, "mobileNumber"));
			row.addProperty("productName", text(lead, "productName"));
			row.addProperty("subProductName", text(lead, "subproductName"));
			row.addProperty("subproductId", text(lead, "subproductId"));
			row.addProperty("applicationStatus", text(lead, "ApplicationStatus"));
			row.addProperty("applicationNumber", text(lead, "ApplicationNumber"));
			row.addProperty("createdDate", text(lead, "createdDate"));
			row.addProperty("xPegaApplicationId", text(lead, "xPegaApplicationId"));
			try {
				row.addProperty("latitude", Double.parseDouble(text(lead, "Latitude")));
				row.addProperty("longitude", Double.parseDouble(text(lead, "Longitude")));
			} catch (NumberFormatException ignored) {
			}
			out.add(row);
		}
		return out;
	}

	/** True when the filter is empty or equals the value (any case). */
	private static boolean matches(JsonObject f, String key, String value) {
		return text(f, key).isEmpty() || text(f, key).equalsIgnoreCase(value);
	}

}

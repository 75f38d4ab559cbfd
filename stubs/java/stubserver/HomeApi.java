/*
 * Part of the stand-in for the app's backend (see StubServer): the home screens, from
 * stubs/data/home.json: the applications newly assigned to the agent, today's and the coming
 * appointments, the agent's contacts (add, search, view, edit) and the loan eligibility check.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static stubserver.StubServer.text;

public class HomeApi {

	/** A JSON key of the add/edit body (AddContactPojo) to the key of the contact record. */
	private static final String[][] CONTACT_KEYS = { { "FirstName", "firstName" }, { "LastName", "lastName" },
			{ "Mobile", "mobileNumber" }, { "Email", "emailId" }, { "AddressLine1", "addressLine1" },
			{ "AddressLine2", "addressLine2" }, { "Area", "areaName" }, { "CityId", "cityId" }, { "StateId", "stateId" },
			{ "PinCode", "pinCode" }, { "BranchId", "branchId" }, { "CampaignName", "campaignName" },
			{ "ProductId", "productId" }, { "SubProductId", "subProductId" } };

	public static void register(StubServer s) {
		// the notices of applications newly assigned to the agent (a lead may have left the queue since)
		s.route("GET", "/api/mvp/lead/queuenotification", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("homeAssigned")) {
				JsonObject a = e.getAsJsonObject();
				if (a.get("userName").getAsString().equalsIgnoreCase(r.user))
					out.add(a);
			}
			return StubServer.Reply.ok(out);
		});
		// the agent's appointments of today, and those of the next 30 days after today; each entry's
		// date is "inDays" days from today at its "time"
		s.route("GET", "/api/mvp/lead/getmyappointments", r -> StubServer.Reply.ok(appointments(s, r.user, 0, 0)));
		s.route("GET", "/api/mvp/lead/getmyupcomingappointments",
				r -> StubServer.Reply.ok(appointments(s, r.user, 1, 30)));

		// a new contact of the agent; the mobile number must be new among the agent's contacts
		s.route("POST", "/api/mvp/add/contact", r -> {
			JsonObject body = r.obj();
			if (text(body, "FirstName").isEmpty() || text(body, "Mobile").isEmpty())
				return StubServer.Reply.message(400, "First name and mobile number are required.");
			for (JsonElement e : s.list("homeContacts"))
				if (mine(e, r.user) && text(e.getAsJsonObject(), "mobileNumber").equals(text(body, "Mobile")))
					return StubServer.Reply.message(400,
							"A contact with mobile number " + text(body, "Mobile") + " already exists.");
			JsonObject contact = new JsonObject();
			contact.addProperty("id", String.valueOf(nextId(s.list("homeContacts"))));
			contact.addProperty("userName", r.user);
			fill(s, contact, body);
			s.list("homeContacts").add(contact);
			s.log(r.user + " added contact " + contact);
			return StubServer.Reply.ok(contact);
		});
		// the agent's contacts that match every filter given (an empty or missing one matches all):
		// Name and Mobile and CampaignName by part, ignoring case, the ids exactly
		s.route("POST", "/api/mvp/search/contact", r -> {
			JsonObject body = r.obj();
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("homeContacts")) {
				JsonObject c = e.getAsJsonObject();
				if (mine(e, r.user) && part(c, "name", text(body, "Name")) && part(c, "mobileNumber", text(body, "Mobile"))
						&& part(c, "campaignName", text(body, "CampaignName"))
						&& same(c, "productId", text(body, "ProductId"))
						&& same(c, "subProductId", text(body, "SubProductId"))
						&& same(c, "branchId", text(body, "BranchId")))
					out.add(c);
			}
			return StubServer.Reply.ok(out);
		});
		s.route("GET", "/api/mvp/contact/", r -> {
			JsonObject c = contact(s, r.user, r.rest);
			return c == null ? StubServer.Reply.message(404, "No contact " + r.rest + ".") : StubServer.Reply.ok(c);
		});
		// the changed fields of one of the agent's contacts (the body leaves out the unset ones)
		s.route("PUT", "/api/mvp/edit/contact", r -> {
			JsonObject body = r.obj();
			JsonObject c = contact(s, r.user, text(body, "id"));
			if (c == null)
				return StubServer.Reply.message(400, "No contact " + text(body, "id") + ".");
			fill(s, c, body);
			s.log(r.user + " edited contact " + c);
			return StubServer.Reply.ok(c);
		});

		// the largest loan whose EMI, with the current EMIs, stays within the share of the monthly
		// income that homeLoanRules allows for the employment status
		s.route("POST", "/api/mvp/loaneligibility", r -> {
			JsonObject body = r.obj();
			JsonObject rules = s.data.getAsJsonObject("homeLoanRules");
			String status = text(body, "EmploymentStatus");
			double share = rules.has(status) ? rules.get(status).getAsDouble() : rules.get("other").getAsDouble();
			double emi = body.get("GrossMonthlyIncome").getAsDouble() * share
					- body.get("TotalCurrentEMIs").getAsDouble();
			JsonObject o = new JsonObject();
			if (emi <= 0) {
				o.addProperty("message", "Condition not satisfied: the current EMIs leave no room for a new loan.");
				return StubServer.Reply.ok(o);
			}
			double rate = body.get("InterestRate").getAsDouble() / 1200;
			int months = body.get("LoanTerm").getAsInt();
			double growth = Math.pow(1 + rate, months);
			double loan = emi * (growth - 1) / (rate * growth);
			o.addProperty("message", "Condition satisfied");
			o.addProperty("loanEligibility", Math.round(loan * 100) / 100.0);
			o.addProperty("monthlyRepayment", Math.round(emi * 100) / 100.0);
			o.addProperty("totalInterestPayable", Math.round((emi * months - loan) * 100) / 100.0);
			return StubServer.Reply.ok(o);
		});
	}

	/** The user's appointments from `from` to `to` days after today, with their dates filled in. */
	static JsonArray appointments(StubServer s, String user, int from, int to) {
		JsonArray out = new JsonArray();
		for (JsonElement e : s.list("homeAppointments")) {
			JsonObject a = e.getAsJsonObject();
			int in = a.get("inDays").getAsInt();
			if (a.get("userName").getAsString().equalsIgnoreCase(user) && in >= from && in <= to) {
				JsonObject copy = a.deepCopy();
				copy.addProperty("appointmentDate", LocalDate.now().plusDays(in) + "T" + text(a, "time"));
				out.add(copy);
			}
		}
		return out;
	}

	/**
	 * Copies the given fields of an add/edit body onto the contact (a null one as ""), with the
	 * names of its ids.
	 */
	private static void fill(StubServer s, JsonObject contact, JsonObject body) {
		for (String[] k : CONTACT_KEYS)
			if (body.has(k[0]))
				contact.addProperty(k[1], text(body, k[0]));
		contact.addProperty("name", (text(contact, "firstName") + " " + text(contact, "lastName")).trim());
		JsonObject product = MasterApi.find(s.list("masterProducts"), "id", text(contact, "productId"));
		contact.addProperty("productName", product == null ? "" : text(product, "name"));
		JsonObject sub = product == null ? null
				: MasterApi.find(product.getAsJsonArray("subProducts"), "id", text(contact, "subProductId"));
		contact.addProperty("subproductName", sub == null ? "" : text(sub, "name"));
		JsonObject city = MasterApi.find(s.list("masterCities"), "id", text(contact, "cityId"));
		contact.addProperty("cityName", city == null ? "" : text(city, "name"));
	}

	private static JsonObject contact(StubServer s, String user, String id) {
		for (JsonElement e : s.list("homeContacts"))
			if (mine(e, user) && text(e.getAsJsonObject(), "id").equals(id))
				return e.getAsJsonObject();
		return null;
	}

	private static boolean mine(JsonElement e, String user) {
		return text(e.getAsJsonObject(), "userName").equalsIgnoreCase(user);
	}

	private static boolean part(JsonObject o, String field, String filter) {
		return filter.isEmpty() || text(o, field).toLowerCase().contains(filter.toLowerCase());
	}

	private static boolean same(JsonObject o, String field, String filter) {
		return filter.isEmpty() || text(o, field).equals(filter);
	}

	private static int nextId(JsonArray list) {
		int max = 0;
		for (JsonElement e : list)
			max = Math.max(max, Integer.parseInt(text(e.getAsJsonObject(), "id")));
		return max + 1;
	}
}

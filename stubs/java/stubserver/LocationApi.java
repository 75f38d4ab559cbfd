/*
 * Part of the stand-in for the app's backend (see StubServer): appointments and their searches,
 * know-your-neighbourhood, field users' locations (the agent's own as its location service posts
 * it) and roles, geo tags and the trips made of them, from stubs/data/location.json; and the lead
 * calls of the background sync and of the appointment screens (a lead by id), on the leads that
 * LeadApi keeps, with the documents that come with them kept as DocsApi keeps a lead's documents.
 * Dates in the data are given as days from today ("inDays" at "time"), so that today's
 * appointments and yesterday's trip are always there.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.text;

public class LocationApi {

	/** The radius of "near" for the neighbourhood and a location search, in km. */
	private static final double NEAR_KM = 10;

	public static void register(StubServer s) {
		leads(s);
		for (JsonElement e : s.list("locationAppointments"))
			dated(e.getAsJsonObject(), "appointmentDate");
		for (JsonElement e : s.list("locationGeoTags"))
			dated(e.getAsJsonObject(), "createdDate");
		// the signed-in agent's appointments that match every criterion given ("" = any); the dates
		// come as yyyy-MM-dd'T'HH:mm:ss.SSSZ and are compared by day, both bounds included
		s.route("POST", "/api/mvp/MyAppointments/Search", r -> {
			JsonObject q = r.obj();
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("locationAppointments")) {
				JsonObject a = e.getAsJsonObject();
				if (a.get("owner").getAsString().equals(r.user) && same(q, "productId", a) && same(q, "subProductId", a)
						&& same(q, "applicationStatus", a)
						&& within(day(a, "appointmentDate"), day(q, "appointmentFrom"), day(q, "appointmentTo"))
						&& within(day(a, "applicationDate"), day(q, "doaFrom"), day(q, "doaTo"))
						&& (text(q, "loanAmount").isEmpty() || Double.parseDouble(text(a, "loanAmount")) <= Double
								.parseDouble(text(q, "loanAmount"))))
					out.add(appointment(a));
			}
			return StubServer.Reply.ok(out);
		});
		// the agent's appointments whose applicant or product name holds the text
		s.route("POST", "/api/mvp/MyAppointments/QuickSearch", r -> {
			String t = r.query.getOrDefault("quickSearch", "").toLowerCase();
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("locationAppointments")) {
				JsonObject a = e.getAsJsonObject();
				if (a.get("owner").getAsString().equals(r.user) && (text(a, "applicantName").toLowerCase().contains(t)
						|| text(a, "productName").toLowerCase().contains(t)))
					out.add(appointment(a));
			}
			return StubServer.Reply.ok(out);
		});
		// know your neighbourhood: the leads near {"Latitude","Longitude"}, as {latitude, longitude, customId}
		s.route("POST", "/api/mvp/lead/getleadkyn", r -> {
			JsonObject q = r.obj();
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("locationAppointments")) {
				JsonObject a = e.getAsJsonObject();
				if (km(q, "Latitude", "Longitude", a, "lattitude", "longitude") <= NEAR_KM) {
					JsonObject o = new JsonObject();
					o.addProperty("latitude", text(a, "lattitude"));
					o.addProperty("longitude", text(a, "longitude"));
					o.addProperty("customId", text(a, "id"));
					out.add(o);
				}
			}
			return StubServer.Reply.ok(out);
		});
		// the last known location of the users with that UserId or MobileNumber, or of the users
		// near a location {"IsSearchByLocation": true, "Latitude", "Longitude"}
		s.route("POST", "/api/mvp/geosearchusercurrentlocation", r -> {
			JsonObject q = r.obj();
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("locationUsers")) {
				JsonObject u = e.getAsJsonObject();
				boolean match = q.has("IsSearchByLocation") && q.get("IsSearchByLocation").getAsBoolean()
						? km(q, "Latitude", "Longitude", u, "latitude", "longitude") <= NEAR_KM
						: q.has("UserId") ? text(u, "userId").equals(text(q, "UserId"))
								: text(u, "mobileNumber").equals(text(q, "MobileNumber"));
				if (match) {
					JsonObject o = u.deepCopy();
					o.remove("role");
					o.remove("emailId");
					out.add(o);
				}
			}
			return StubServer.Reply.ok(out);
		});
		// the signed-in agent's current location {"Latitude","Longitude"} from the location service, kept as
		// the agent's last known location, where the search above finds it
		s.route("POST", "/api/mvp/geopostloggedinusercurrentlocation", r -> {
			JsonObject q = r.obj();
			if (text(q, "Latitude").isEmpty() || text(q, "Longitude").isEmpty())
				return StubServer.Reply.message(400, "Latitude and longitude are required.");
			JsonObject profile = AccountApi.user(s, r.user).getAsJsonObject("profile"), u = null;
			synchronized (s) {
				for (JsonElement e : s.list("locationUsers"))
					if (text(e.getAsJsonObject(), "userId").equals(text(profile, "id")))
						u = e.getAsJsonObject();
				if (u == null) {
					u = new JsonObject();
					u.addProperty("userId", text(profile, "id"));
					u.addProperty("userName", text(profile, "fullName"));
					u.addProperty("mobileNumber", text(profile, "primaryMobileNumber"));
					u.addProperty("imei", "");
					s.list("locationUsers").add(u);
				}
				u.addProperty("locationDateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
				u.addProperty("latitude", Double.parseDouble(text(q, "Latitude")));
				u.addProperty("longitude", Double.parseDouble(text(q, "Longitude")));
			}
			s.log("location of " + r.user + ": " + u);
			return StubServer.Reply.ok(new JsonObject());
		});
		// the users of a role, for the trip's agent list: {userId, name, emailId}
		s.route("GET", "/api/mvp/get/usersByRole", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("locationUsers")) {
				JsonObject u = e.getAsJsonObject();
				if (text(u, "role").equals(r.query.get("role"))) {
					JsonObject o = new JsonObject();
					o.add("userId", u.get("userId"));
					o.add("name", u.get("userName"));
					o.add("emailId", u.get("emailId"));
					out.add(o);
				}
			}
			return StubServer.Reply.ok(out);
		});
		// a geo tag of the signed-in agent (latitude and longitude, or Latitude and Longitude), kept as a
		// point of the agent's trip of the day
		s.route("POST", "/api/mvp/add/geoTagDetails", r -> {
			JsonObject q = r.obj();
			String latitude = text(q, "latitude") + text(q, "Latitude"), longitude = text(q, "longitude") + text(q, "Longitude");
			if (latitude.isEmpty() || longitude.isEmpty())
				return StubServer.Reply.message(400, "Latitude and longitude are required.");
			JsonObject tag = new JsonObject();
			tag.addProperty("userId", AccountApi.user(s, r.user).getAsJsonObject("profile").get("id").getAsString());
			tag.addProperty("latitude", latitude);
			tag.addProperty("longitude", longitude);
			tag.addProperty("locationName", text(q, "locationName"));
			tag.addProperty("createdBy", r.user);
			tag.addProperty("createdDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
			s.list("locationGeoTags").add(tag);
			s.log("geo tag of " + r.user + ": " + tag);
			return StubServer.Reply.ok(new JsonObject());
		});
		// a user's trip on a day {"userId", "tripDate"}: the geo tags of that day in time order, each
		// with its distance from the one before in km, and their total
		s.route("POST", "/api/mvp/view/fostrackerlist", r -> {
			JsonObject q = r.obj();
			LocalDate date;
			try {
				date = LocalDate.parse(text(q, "tripDate").substring(0, 10));
			} catch (RuntimeException e) {
				return StubServer.Reply.message(400, "Please give a valid trip date.");
			}
			List<JsonObject> tags = new ArrayList<>();
			for (JsonElement e : s.list("locationGeoTags"))
				if (text(e.getAsJsonObject(), "userId").equals(text(q, "userId"))
						&& date.toString().equals(day(e.getAsJsonObject(), "createdDate")))
					tags.add(e.getAsJsonObject().deepCopy());
			tags.sort((a, b) -> text(a, "createdDate").compareTo(text(b, "createdDate")));
			JsonArray details = new JsonArray();
			double total = 0;
			JsonObject before = null;
			for (JsonObject tag : tags) {
				double d = before == null ? 0 : Math.round(km(before, "latitude", "longitude", tag, "latitude", "longitude") * 100) / 100.0;
				tag.addProperty("distance", String.valueOf(d));
				total += d;
				details.add(tag);
				before = tag;
			}
			JsonObject o = new JsonObject();
			o.add("geoTagDetails", details);
			o.addProperty("totalDistance", Math.round(total * 100) / 100.0);
			return StubServer.Reply.ok(o);
		});
	}

	/**
	 * The background sync's lead calls, kept in the leads of LeadApi: a lead made offline, and the changes to one
	 * that the server has; and a lead by id, for the sync and the appointment screens.
	 */
	private static void leads(StubServer s) {
		// a lead made offline, posted flat: its fields, productId, subProductId, trackingState, ProfileIdentifications
		s.route("POST", "/api/mvp/lead/add", r -> {
			JsonObject lead = r.obj().deepCopy();
			if (text(lead, "productId").isEmpty() || text(lead, "subProductId").isEmpty())
				return StubServer.Reply.message(400, "Please select the product and the sub product of the lead.");
			String id;
			synchronized (s) {
				int number = LeadApi.nextNumber(s);
				id = "L-" + number;
				for (String k : new String[] { "id", "LeadId", "leadId" })
					lead.addProperty(k, id);
				lead.addProperty("ApplicationNumber", "APP" + number);
				LeadApi.setStatus(lead, "SavedAsDraft");
				lead.addProperty("subproductId", text(lead, "subProductId"));
				lead.addProperty("createdBy", r.user);
				lead.addProperty("assignedTo", r.user);
				lead.addProperty("createdDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
				lead.addProperty("IsVerified", false);
				s.list("leads").add(lead);
			}
			keepDocuments(s, id, lead.get("ProfileIdentifications"), null);
			s.log("lead " + id + " added by " + r.user + " at level " + r.query.get("level"));
			return StubServer.Reply.message(200, id);
		});
		// the changed lead as the server gave it, with its fields changed
		s.route("PUT", "/api/mvp/lead/update", r -> {
			JsonObject body = r.obj();
			JsonObject lead = LeadApi.lead(s, text(body, "id"));
			if (lead == null)
				return StubServer.Reply.message(404, "No lead " + text(body, "id"));
			JsonElement had = lead.get("ProfileIdentifications");
			synchronized (s) {
				for (String k : body.keySet())
					if (!k.equals("id") && !k.equals("createdBy") && !k.equals("assignedTo"))
						lead.add(k, body.get(k));
			}
			keepDocuments(s, text(body, "id"), body.get("ProfileIdentifications"), had);
			s.log("lead " + text(body, "id") + " updated by " + r.user + " at level " + r.query.get("level"));
			return StubServer.Reply.message(200, text(body, "id"));
		});
		s.route("GET", "/api/mvp/lead/view/", r -> {
			JsonObject lead = LeadApi.lead(s, r.rest);
			return lead == null ? StubServer.Reply.message(404, "No lead " + r.rest) : StubServer.Reply.ok(lead);
		});
	}

	/**
	 * Records the documents that came with a lead (its ProfileIdentifications) as the lead's documents, as editLead
	 * does. The sync sends a lead it read back with the documents the lead had, and nests the new ones in an array of
	 * their own: only those not had before are recorded.
	 */
	private static void keepDocuments(StubServer s, String leadId, JsonElement sent, JsonElement had) {
		List<JsonElement> before = documents(had, new ArrayList<>());
		for (JsonElement d : documents(sent, new ArrayList<>()))
			if (!before.remove(d))
				DocsApi.keep(s, leadId, d.getAsJsonObject());
	}

	/** The documents of a ProfileIdentifications value, out of their nested arrays too. */
	private static List<JsonElement> documents(JsonElement e, List<JsonElement> out) {
		if (e != null && e.isJsonArray())
			for (JsonElement d : e.getAsJsonArray())
				documents(d, out);
		else if (e != null && e.isJsonObject())
			out.add(e);
		return out;
	}

	/** An appointment as the app reads it. */
	private static JsonObject appointment(JsonObject a) {
		JsonObject o = new JsonObject();
		for (String k : new String[] { "id", "applicantName", "productName", "contactNo", "lattitude", "longitude",
				"leadAddresses" })
			o.add(k, a.get(k));
		return o;
	}

	/** Turns the entry's "inDays" (days from today) and "time" into a date-time under the key. */
	private static void dated(JsonObject o, String key) {
		if (o.has("inDays"))
			o.addProperty(key, LocalDate.now().plusDays(o.get("inDays").getAsInt()) + "T" + text(o, "time"));
	}

	/** The request's criterion is not given, or equals the entry's value. */
	private static boolean same(JsonObject q, String key, JsonObject a) {
		return text(q, key).isEmpty() || text(q, key).equals(text(a, key));
	}

	/** The yyyy-MM-dd day of a date-time text, "" when there is none. */
	private static String day(JsonObject o, String key) {
		String t = text(o, key);
		return t.length() < 10 ? "" : t.substring(0, 10);
	}

	private static boolean within(String day, String from, String to) {
		return (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0);
	}

	/** The great-circle distance in km between two points given as decimal degrees; endless without one. */
	static double km(JsonObject a, String latA, String lonA, JsonObject b, String latB, String lonB) {
		if (text(a, latA).isEmpty() || text(b, latB).isEmpty())
			return Double.MAX_VALUE;
		double la1 = Math.toRadians(Double.parseDouble(text(a, latA))), la2 = Math.toRadians(Double.parseDouble(text(b, latB)));
		double dLat = la2 - la1, dLon = Math.toRadians(Double.parseDouble(text(b, lonB)) - Double.parseDouble(text(a, lonA)));
		double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLon / 2), 2);
		return 6371 * 2 * Math.asin(Math.sqrt(h));
	}
}

/*
 * Part of the stand-in for the app's backend (see StubServer): a lead's documents. It keeps the
 * uploaded files (StubServer.files) and serves them back by name, keeps the documents recorded for
 * each lead, lists the document types of a sub-product and finds leads for the upload screens. The
 * document types and the documents already on file are in stubs/data/docs.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import static stubserver.StubServer.text;

public class DocsApi {

	public static void register(StubServer s) {
		// the files on file from the data: path -> base64 content
		for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("docFiles").entrySet())
			s.files.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
		// a multipart upload, one part "file" per file; answers the name and path given to the
		// first one ("name" and "size" too, as the older callers read them). Open, since the
		// registration uploads its photo and ID proof before any sign-in.
		s.openRoute("POST", "/api/mvp/account/upload/file", r -> upload(s, r));
		// a stored file by its name (the path, when given, wins)
		s.route("GET", "/api/mvp/account/get/file", r -> {
			String path = r.query.getOrDefault("path", "");
			String name = r.query.getOrDefault("fileName", "");
			byte[] body = s.files.get(path);
			for (String key : s.files.keySet())
				if (body == null && (key.equals(name) || key.endsWith("/" + name)))
					body = s.files.get(key);
			if (body == null || name.isEmpty() && path.isEmpty())
				return StubServer.Reply.message(404, "No file " + name);
			String lower = name.toLowerCase() + path.toLowerCase();
			String type = lower.endsWith(".pdf") ? "application/pdf"
					: lower.endsWith(".png") ? "image/png"
							: lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
									: lower.endsWith(".3gp") ? "audio/3gpp"
											: lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
			return new StubServer.Reply(200, body, type);
		});
		// the documents of a lead, recorded after their files went up:
		// {leadId, documentStatus, profileIdentifications: [{IdentificationTypeId, FileName, Path, ...}]}
		s.route("POST", "/api/mvp/lead/uploadDocs", r -> {
			JsonObject body = r.obj();
			String leadId = text(body, "leadId");
			if (leadId.isEmpty())
				return StubServer.Reply.modelState("leadId", "The lead id is required.");
			JsonArray docs = body.has("profileIdentifications") && body.get("profileIdentifications").isJsonArray()
					? body.getAsJsonArray("profileIdentifications")
					: new JsonArray();
			for (JsonElement e : docs)
				keep(s, leadId, e.getAsJsonObject());
			return StubServer.Reply.message(200, docs.size() + " document(s) recorded.");
		});
		// the documents of the lead whose id is posted ({"LeadId": id}, or the bare id), one profile
		// per document type of its sub-product, then one per identification type of its other kept
		// documents (the title and valuation tabs' ones)
		s.route("POST", "/api/mvp/lead/view/doc/", r -> {
			String leadId = r.rest;
			if (leadId.isEmpty())
				leadId = r.text().trim().startsWith("{") ? text(r.obj(), "LeadId") : r.text().trim().replace("\"", "");
			JsonObject lead = LeadApi.lead(s, leadId);
			if (lead == null)
				return StubServer.Reply.message(404, "No lead " + leadId);
			java.util.List<JsonObject> types = types(s, text(lead, "subproductId", "subProductId", "SubproductId"));
			java.util.Set<String> typeIds = new java.util.HashSet<>();
			for (JsonObject type : types)
				typeIds.add(text(type, "profileIdentificationTypeId"));
			for (JsonElement e : s.list("docLeadDocuments")) {
				String typeId = text(e.getAsJsonObject(), "IdentificationTypeId");
				if (text(e.getAsJsonObject(), "leadId").equals(leadId) && typeIds.add(typeId)) {
					JsonObject type = new JsonObject();
					type.addProperty("profileIdentificationTypeId", typeId);
					type.addProperty("profileIdentificationTypeName", typeId);
					types.add(type);
				}
			}
			JsonArray profiles = new JsonArray();
			for (JsonObject type : types) {
				String typeId = text(type, "profileIdentificationTypeId");
				JsonObject p = new JsonObject();
				p.addProperty("id", leadId + "-" + typeId);
				p.addProperty("profileIdentificationTypeId", typeId);
				p.addProperty("profileIdentificationDocTypeId", typeId);
				p.addProperty("profileIdentificationDocTypeName", text(type, "profileIdentificationTypeName"));
				p.addProperty("trackingState", "Unchanged");
				p.addProperty("isDeleted", false);
				for (String right : new String[] { "hasCreate", "hasRead", "hasUpdate", "hasDelete" })
					p.addProperty(right, !type.has(right) || type.get(right).getAsBoolean());
				p.addProperty("tFlexId", leadId);
				JsonArray files = new JsonArray();
				for (JsonElement e : s.list("docLeadDocuments")) {
					JsonObject d = e.getAsJsonObject();
					if (text(d, "leadId").equals(leadId) && text(d, "IdentificationTypeId").equals(typeId)) {
						JsonObject f = new JsonObject();
						f.addProperty("id", text(d, "id"));
						f.addProperty("path", text(d, "Path"));
						f.addProperty("fileName", text(d, "FileName"));
						f.addProperty("trackingState", "Unchanged");
						files.add(f);
					}
				}
				p.add("profileIdentificationDocs", files);
				profiles.add(p);
			}
			JsonObject o = new JsonObject();
			o.addProperty("id", leadId);
			o.add("profileIdentifications", profiles);
			return StubServer.Reply.ok(o);
		});
		// the document types of a sub-product
		s.route("GET", "/api/mvp/lead/getleaddocdetails", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject type : types(s, r.query.getOrDefault("subProductId", "")))
				out.add(type);
			return StubServer.Reply.ok(out);
		});
		// the leads whose application number, name or mobile number holds the text, as search rows
		s.route("GET", "/api/mvp/lead/leaddocsSearch", r -> {
			String text = r.query.getOrDefault("searchparam", "").trim().toLowerCase();
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("leads")) {
				JsonObject lead = e.getAsJsonObject();
				String seen = (text(lead, "ApplicationNumber", "applicationNumber") + " "
						+ text(lead, "FirstName", "firstName") + " " + text(lead, "LastName", "lastName") + " "
						+ text(lead, "PrimaryMobileNumber", "mobileNumber", "mobileno")).toLowerCase();
				if (!text.isEmpty() && seen.contains(text))
					out.add(row(lead));
			}
			return StubServer.Reply.ok(out);
		});
		// the documents of a lead sent from the upload screens: {Id, ProductId, SubProductId,
		// ProfileIdentifications: [a new document {IdentificationTypeId, FileName, Path}, or a replaced
		// one {ProfileIdentificationTypeId, ProfileIdentificationDocs: [{Id, TrackingState "3"}]}]};
		// answers the lead
		s.route("POST", "/api/mvp/lead/leadUploadDocs", r -> {
			JsonObject body = r.obj();
			String leadId = text(body, "Id");
			JsonObject lead = LeadApi.lead(s, leadId);
			if (lead == null)
				return leadId.isEmpty() ? StubServer.Reply.modelState("Id", "The lead id is required.")
						: StubServer.Reply.message(404, "No lead " + leadId);
			if (body.has("ProfileIdentifications") && body.get("ProfileIdentifications").isJsonArray())
				for (JsonElement e : body.getAsJsonArray("ProfileIdentifications")) {
					JsonObject p = e.getAsJsonObject();
					if (!p.has("ProfileIdentificationDocs")) {
						keep(s, leadId, p);
						continue;
					}
					for (JsonElement f : p.getAsJsonArray("ProfileIdentificationDocs"))
						if (text(f.getAsJsonObject(), "TrackingState").equals("3"))
							for (int i = s.list("docLeadDocuments").size() - 1; i >= 0; i--)
								if (text(s.list("docLeadDocuments").get(i).getAsJsonObject(), "id")
										.equals(text(f.getAsJsonObject(), "Id")))
									s.list("docLeadDocuments").remove(i);
				}
			return StubServer.Reply.ok(lead);
		});
		// the older upload screens: the identification types and their document types, and an
		// upload that answers [{name, path, size}]
		s.openRoute("GET", "/api/mvp/account/profile/master/identificationtypes",
				r -> StubServer.Reply.ok(s.list("docIdentificationTypes")));
		s.route("POST", "/api/mvp/account/profile/leaduploadidentificationdoc", r -> {
			StubServer.Reply one = upload(s, r);
			if (one.status != 200)
				return one;
			JsonArray a = new JsonArray();
			a.add(StubServer.GSON.fromJson(new String(one.body, StandardCharsets.UTF_8), JsonObject.class));
			return StubServer.Reply.ok(a);
		});
	}

	/** Keeps each file of a multipart upload under a name of its own; answers the first one. */
	private static synchronized StubServer.Reply upload(StubServer s, StubServer.Request r) {
		Map<String, byte[]> sent = r.files();
		if (sent.isEmpty())
			return StubServer.Reply.message(400, "No file was sent.");
		JsonObject o = null;
		for (Map.Entry<String, byte[]> f : sent.entrySet()) {
			String name = f.getKey().replaceAll("[\\\\/]", "_");
			for (int n = 1; s.files.containsKey("uploads/" + name); n++)
				name = n + "_" + f.getKey().replaceAll("[\\\\/]", "_");
			s.files.put("uploads/" + name, f.getValue());
			s.log(r.user + " uploaded uploads/" + name + " (" + f.getValue().length + " bytes)");
			if (o == null) {
				o = new JsonObject();
				o.addProperty("fileName", name);
				o.addProperty("path", "uploads/" + name);
				o.addProperty("name", name);
				o.addProperty("size", f.getValue().length);
			}
		}
		return StubServer.Reply.ok(o);
	}

	/** Records one document of a lead, with an id of its own. */
	static synchronized void keep(StubServer s, String leadId, JsonObject doc) {
		JsonObject d = doc.deepCopy();
		d.addProperty("leadId", leadId);
		if (!d.has("IdentificationTypeId"))
			d.addProperty("IdentificationTypeId", text(doc, "ProfileIdentificationTypeId", "IdentificationDocTypeId"));
		d.addProperty("id", "D" + (s.list("docLeadDocuments").size() + 1) + "-" + System.nanoTime() % 100000);
		s.list("docLeadDocuments").add(d);
		s.log("document of lead " + leadId + ": " + d);
	}

	/** The document types of a sub-product (all of them for an unknown one). */
	private static java.util.List<JsonObject> types(StubServer s, String subProductId) {
		java.util.List<JsonObject> all = new java.util.ArrayList<>(), mine = new java.util.ArrayList<>();
		for (JsonElement e : s.list("docTypes")) {
			JsonObject type = e.getAsJsonObject();
			all.add(type);
			for (JsonElement id : type.getAsJsonArray("subProductIds"))
				if (id.getAsString().equals(subProductId))
					mine.add(type);
		}
		return mine.isEmpty() ? all : mine;
	}

	/** A lead as a row of the lead lists (SearchMyLead). */
	private static JsonObject row(JsonObject lead) {
		JsonObject o = new JsonObject();
		o.addProperty("leadId", text(lead, "id", "LeadId", "leadId"));
		o.addProperty("applicationNumber", text(lead, "ApplicationNumber", "applicationNumber"));
		o.addProperty("applicationStatus", text(lead, "ApplicationStatus", "applicationStatus"));
		o.addProperty("firstName", text(lead, "FirstName", "firstName"));
		o.addProperty("lastName", text(lead, "LastName", "lastName"));
		o.addProperty("mobileNumber", text(lead, "PrimaryMobileNumber", "mobileNumber", "mobileno"));
		o.addProperty("productName", text(lead, "productName"));
		o.addProperty("subProductName", text(lead, "subproductName", "subProductName"));
		o.addProperty("subproductId", text(lead, "subproductId", "subProductId"));
		o.addProperty("createdDate", text(lead, "createdDate"));
		o.addProperty("xPegaApplicationId", text(lead, "xPegaApplicationId"));
		return o;
	}
}

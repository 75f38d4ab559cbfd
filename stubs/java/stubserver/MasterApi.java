/*
 * Part of the stand-in for the app's backend (see StubServer): the master data that the lead forms,
 * contacts and searches read (products, sub-products, form templates, places, branch hubs, lead
 * sources, banks, machine lists, dropdown lists) and the FIR score, from stubs/data/master.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class MasterApi {

	public static void register(StubServer s) {
		// categoryMasterId 1: the products with their sub-products; 4: the disposition codes
		s.route("GET", "/api/mvp/get/primaryCategoryItems", r -> {
			String category = r.query.getOrDefault("categoryMasterId", "");
			if (category.equals("1"))
				return StubServer.Reply.ok(s.list("masterProducts"));
			if (category.equals("4"))
				return StubServer.Reply.ok(s.list("masterDispositionCodes"));
			return StubServer.Reply.ok(new JsonArray());
		});
		// the sub-products of a product
		s.route("GET", "/api/mvp/get/secondaryCategoryItemByParentId", r -> {
			JsonObject product = find(s.list("masterProducts"), "id", r.query.get("parentId"));
			return StubServer.Reply.ok(product == null ? new JsonArray() : product.get("subProducts"));
		});
		// "<product name>:<sub-product name>" to the form template's id and workflow; an empty id when none
		s.route("GET", "/api/mvp/dfb/gettemplatebytemplatecontext", r -> {
			JsonObject template = find(s.list("masterTemplates"), "context", r.query.get("context"));
			JsonObject o = new JsonObject();
			o.addProperty("templateId", template == null ? "" : template.get("templateId").getAsString());
			o.addProperty("workflowName", template == null ? "" : template.get("workflowName").getAsString());
			return StubServer.Reply.ok(o);
		});
		// the form template: {"templateData": [fields]}
		s.route("GET", "/api/mvp/dfb/get/getDFBTemplate/", r -> {
			JsonObject template = find(s.list("masterTemplates"), "templateId", r.query.get("id"));
			if (template == null)
				return StubServer.Reply.message(404, "No template " + r.query.get("id"));
			JsonObject o = new JsonObject();
			o.add("templateData", template.get("templateData"));
			return StubServer.Reply.ok(o);
		});
		// the searchable masters: every entry whose name holds the search text (all for an empty one)
		search(s, "/api/mvp/search/CountryMaster", "masterCountries", "name");
		search(s, "/api/mvp/search/StateMaster", "masterStates", "name");
		search(s, "/api/mvp/search/CityMaster", "masterCities", "description");
		search(s, "/api/mvp/search/AreaMaster", "masterAreas", "description");
		search(s, "/api/mvp/search/LeadSourceMaster", "masterLeadSources", "sourceName");
		s.route("GET", "/api/mvp/get/states", r -> StubServer.Reply.ok(s.list("masterStates")));
		s.route("GET", "/api/mvp/collectionstaff/CitiesByState/",
				r -> StubServer.Reply.ok(filter(s.list("masterCities"), "stateId", r.rest)));
		s.route("GET", "/api/mvp/get/basebranches", r -> StubServer.Reply.ok(s.list("masterBranchHubs")));
		s.route("GET", "/api/mvp/lead/getBankName", r -> StubServer.Reply.ok(s.list("masterBankNames")));
		s.route("GET", "/api/mvp/lead/getBusinessType", r -> StubServer.Reply
				.ok(filter(s.list("masterBusinessTypes"), "productId", r.query.get("productId"))));
		s.route("GET", "/api/mvp/AreasByPincode",
				r -> StubServer.Reply.ok(filter(s.list("masterPincodeAreas"), "pincode", r.query.get("pincode"))));
		// the machine chain: type, then the manufacturers of a type, the dealers of a manufacturer, the
		// models of a dealer
		s.route("GET", "/api/mvp/Machine/MachineType", r -> StubServer.Reply.ok(s.list("masterMachineTypes")));
		s.route("GET", "/api/mvp/Machine/MachineManufacturer", r -> StubServer.Reply
				.ok(filter(s.list("masterMachineManufacturers"), "machineTypeId", r.query.get("machineType"))));
		s.route("GET", "/api/mvp/Machine/MachineDealer", r -> StubServer.Reply
				.ok(filter(s.list("masterMachineDealers"), "manufacturerId", r.query.get("manufacturer"))));
		s.route("GET", "/api/mvp/Machine/MachineModel", r -> StubServer.Reply
				.ok(filter(s.list("masterMachineModels"), "dealerId", r.query.get("dealerName"))));
		// dropdown lists [{key, data: [{id, label, value}]}]: 3 for a home loan, 4 for the other products
		s.route("GET", "/api/mvp/Lead/GetPropertyUsage/list/", r -> {
			JsonElement lists = s.data.getAsJsonObject("masterPropertyUsage").get(r.rest);
			return StubServer.Reply.ok(lists == null ? new JsonArray() : lists);
		});
		s.route("POST", "/api/mvp/Lead/GetAllFirDropDowns", r -> StubServer.Reply.ok(s.list("masterFirDropDowns")));
		// the FIR score: each Score* value is the chosen option's place in its list (1 = first), worth
		// the points masterFirPoints gives that place; the score is their mean, sent as a bare number.
		// Every criterion must be chosen.
		s.route("POST", "/api/mvp/Lead/GetFIRResult", r -> {
			JsonObject request = r.obj();
			JsonObject points = s.data.getAsJsonObject("masterFirPoints");
			double sum = 0;
			for (String criterion : points.keySet()) {
				int place;
				try {
					place = request.has(criterion) ? Integer.parseInt(request.get(criterion).getAsString()) : 0;
				} catch (NumberFormatException e) {
					place = 0;
				}
				JsonArray byPlace = points.getAsJsonArray(criterion);
				if (place < 1 || place > byPlace.size())
					return StubServer.Reply.message(400, "Please select all the FIR fields.");
				sum += byPlace.get(place - 1).getAsDouble();
			}
			return StubServer.Reply.text(200, String.valueOf(Math.round(sum / points.size() * 100) / 100.0));
		});
	}

	private static void search(StubServer s, String path, String key, String field) {
		s.route("GET", path, r -> {
			String text = r.query.getOrDefault("search", "").toLowerCase();
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list(key))
				if (e.getAsJsonObject().get(field).getAsString().toLowerCase().contains(text))
					out.add(e);
			return StubServer.Reply.ok(out);
		});
	}

	/** The entries whose field equals the value. */
	static JsonArray filter(JsonArray list, String field, String value) {
		JsonArray out = new JsonArray();
		for (JsonElement e : list)
			if (e.getAsJsonObject().has(field) && e.getAsJsonObject().get(field).getAsString().equals(value))
				out.add(e);
		return out;
	}

	/** The first entry whose field equals the value, or null. */
	static JsonObject find(JsonArray list, String field, String value) {
		JsonArray found = filter(list, field, value);
		return found.size() == 0 ? null : found.get(0).getAsJsonObject();
	}
}

/*
 * Part of the stand-in for the app's backend (see StubServer): the crash reports, error logs and
 * supported app version of the core package, as core.WebEngine posts them (JSON, no token).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CoreApi {

	public static void register(StubServer s) {
		// crash payloads (flag "1") and eLog payloads (flag "2"): kept as they are sent
		s.openRoute("POST", "/api/mvp/bugme/crashreport", r -> keep(s, "bugmeCrashReports", r));
		s.openRoute("POST", "/api/mvp/bugme/errorlog", r -> keep(s, "bugmeErrorLogs", r));
		// {appId, DeviceType}: the entry of the data file for that app and device type
		s.openRoute("POST", "/api/mvp/bugme/supportedappversion", r -> {
			JsonObject asked = r.obj();
			for (JsonElement e : s.list("bugmeSupportedAppVersions")) {
				JsonObject v = e.getAsJsonObject();
				if (v.get("appId").equals(asked.get("appId")) && v.get("DeviceType").getAsString()
						.equalsIgnoreCase(asked.has("DeviceType") ? asked.get("DeviceType").getAsString() : ""))
					return StubServer.Reply.ok(v);
			}
			return StubServer.Reply.message(404, "No supported version for this app.");
		});
	}

	private static StubServer.Reply keep(StubServer s, String key, StubServer.Request r) {
		JsonObject payload = r.obj();
		s.list(key).add(payload);
		s.log("kept in " + key + ": " + (payload.has("causedBy") ? payload.get("causedBy") : payload.get("logKey")));
		return StubServer.Reply.ok(new JsonObject());
	}
}

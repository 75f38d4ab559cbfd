/*
 * Part of the stand-in for the app's backend (see StubServer): sign-in and the agent's account.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class AccountApi {

	public static void register(StubServer s) {
		// the token endpoint, as LoginFragment posts it: a form with Username and password
		s.openRoute("POST", "/token", r -> {
			Map<String, String> form = r.form();
			JsonObject user = user(s, form.get("Username"));
			if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
				JsonObject o = new JsonObject();
				o.addProperty("error", "invalid_grant");
				o.addProperty("error_description", "The user name or password is incorrect.");
				return StubServer.Reply.json(400, o);
			}
			JsonObject o = new JsonObject();
			o.addProperty("access_token", s.issueToken(user.get("userName").getAsString()));
			o.addProperty("token_type", "bearer");
			o.addProperty("expires_in", 86399);
			return StubServer.Reply.ok(o);
		});
		// the signed-in agent's profile, as a one-element array
		s.route("GET", "/api/Account/api/mvp/member/my", r -> {
			com.google.gson.JsonArray a = new com.google.gson.JsonArray();
			a.add(user(s, r.user).get("profile"));
			return StubServer.Reply.ok(a);
		});
		// attendance and first geo tag of a login, and the attendance of a logout: kept in the log
		for (String path : new String[] { "/api/mvp/add/userattendance", "/api/mvp/add/LoginFirstgeoTagDetails",
				"/api/mvp/edit/userattendance" })
			s.route("POST", path, r -> {
				s.log(r.user + " " + path + " " + r.text());
				return StubServer.Reply.ok(new JsonObject());
			});
	}

	/** The user with that name (any case), or null. */
	static JsonObject user(StubServer s, String name) {
		for (JsonElement e : s.list("users"))
			if (e.getAsJsonObject().get("userName").getAsString().equalsIgnoreCase(name == null ? "" : name))
				return e.getAsJsonObject();
		return null;
	}
}

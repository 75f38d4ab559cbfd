/*
 * Part of the stand-in for the app's backend (see StubServer): sign-in and the agent's account. It
 * issues tokens to the users of stubs/data/account.json, serves their profile, registers new agents
 * (who wait for their one-time code, then for the bank's approval), and keeps password resets,
 * password and mobile-number changes and new devices. Roles, ID documents and agencies are in
 * account.json too.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.StubServer.text;

public class AccountApi {

	public static void register(StubServer s) {
		// the token endpoint, as LoginFragment posts it: a form with Username and password. A new
		// agent gets a token before the code is checked (the profile then says so), none after it
		// until the bank approves.
		s.openRoute("POST", "/token", r -> {
			Map<String, String> form = r.form();
			JsonObject user = user(s, form.get("Username"));
			if (user == null || !user.get("password").getAsString().equals(form.get("password")))
				return tokenError("The user name or password is incorrect.");
			if (status(user).equals("verified"))
				return tokenError("The user is awaiting approval.");
			JsonObject o = new JsonObject();
			o.addProperty("access_token", s.issueToken(user.get("userName").getAsString()));
			o.addProperty("token_type", "bearer");
			o.addProperty("expires_in", 86399);
			return StubServer.Reply.ok(o);
		});
		// the signed-in agent's profile, as a one-element array; the same for the basic details
		for (String path : new String[] { "/api/Account/api/mvp/member/my", "/api/mvp/agent/viewbasicdetails" })
			s.route("GET", path, r -> {
				JsonObject user = user(s, r.user);
				if (status(user).equals("unverified"))
					return StubServer.Reply.message(400, "Unauthorized : The user is not verified.");
				JsonArray a = new JsonArray();
				a.add(user.get("profile"));
				return StubServer.Reply.ok(a);
			});
		// attendance and first geo tag of a login, and the attendance of a logout: kept in the log
		for (String path : new String[] { "/api/mvp/add/userattendance", "/api/mvp/add/LoginFirstgeoTagDetails",
				"/api/mvp/edit/userattendance" })
			s.route("POST", path, r -> {
				s.log(r.user + " " + path + " " + r.text());
				return StubServer.Reply.ok(new JsonObject());
			});

		// registration: the roles, the ID documents, an agency by its code
		s.openRoute("GET", "/api/Account/member/getRoles", r -> StubServer.Reply.ok(s.list("accountRoles")));
		s.openRoute("GET", "/api/mvp/lead/master/getdocs", r -> StubServer.Reply.ok(s.list("accountIdProofs")));
		s.openRoute("GET", "/api/mvp/registration/searchAgencies", r -> {
			JsonArray found = new JsonArray();
			for (JsonElement e : s.list("accountAgencies"))
				if (e.getAsJsonObject().get("agencyCode").getAsString().equalsIgnoreCase(r.query.getOrDefault("searchparam", "")))
					found.add(e);
			return StubServer.Reply.ok(found);
		});
		// a new agent: user name = e-mail; answers the new id, and sends the code to the mobile
		s.openRoute("POST", "/api/mvp/create/fos", r -> {
			JsonObject reg = r.obj();
			String mobile = text(reg, "mobileNumber"), email = text(reg, "eMailID");
			for (JsonElement e : s.list("users")) {
				JsonObject p = e.getAsJsonObject().getAsJsonObject("profile");
				if (text(p, "primaryMobileNumber").equals(mobile))
					return StubServer.Reply.message(400, "Mobile number " + mobile + " is already registered.");
				if (text(p, "primaryEMail").equalsIgnoreCase(email))
					return StubServer.Reply.message(400, "Email " + email + " is already registered.");
			}
			String id = String.valueOf(1000 + s.list("users").size());
			String role = "";
			for (JsonElement e : s.list("accountRoles"))
				if (reg.has("agentRole") && reg.getAsJsonArray("agentRole").contains(e.getAsJsonObject().get("id")))
					role = text(e.getAsJsonObject(), "name");
			JsonObject info = new JsonObject();
			info.addProperty("role", role);
			info.addProperty("description", role);
			JsonObject profile = new JsonObject();
			profile.addProperty("id", id);
			profile.addProperty("firstName", text(reg, "firstName"));
			profile.addProperty("lastName", text(reg, "lastName"));
			profile.addProperty("fullName", text(reg, "firstName") + " " + text(reg, "lastName"));
			profile.addProperty("primaryEMail", email);
			profile.addProperty("primaryMobileNumber", mobile);
			profile.add("responsibilityInfos", new JsonArray());
			profile.getAsJsonArray("responsibilityInfos").add(info);
			JsonObject user = new JsonObject();
			user.addProperty("userName", email);
			user.addProperty("password", text(reg, "accountPassword"));
			user.addProperty("status", "unverified");
			user.add("profile", profile);
			user.add("registration", reg);
			user.addProperty("otp", s.otp(mobile));
			s.list("users").add(user);
			s.log("registered agent " + id + ": " + email);
			return StubServer.Reply.ok(id);
		});
		// the code of a new agent, by the mobile it went to: "true" when right; then the agent waits
		// for the bank's approval
		s.openRoute("POST", "/api/mvp/verifyotp/fos", r -> {
			for (JsonElement e : s.list("users")) {
				JsonObject user = e.getAsJsonObject();
				if (text(user.getAsJsonObject("profile"), "primaryMobileNumber").equals(r.query.get("mobilenumber"))
						&& status(user).equals("unverified")) {
					if (!text(user, "otp").equals(r.query.get("OTP")))
						return StubServer.Reply.message(400, "Invalid OTP.");
					user.remove("otp");
					user.addProperty("status", "verified");
					return StubServer.Reply.ok(true);
				}
			}
			return StubServer.Reply.message(400, "No registration waits for this mobile number.");
		});
		// a new code for the agent with this id (a new agent, or one changing the mobile number)
		s.openRoute("POST", "/api/mvp/resendfosOTP", r -> {
			JsonObject user = userById(s, r.query.get("Id"));
			if (user == null)
				return StubServer.Reply.message(400, "No such agent.");
			user.addProperty("otp", s.otp(text(user.getAsJsonObject("profile"), "primaryMobileNumber")));
			return StubServer.Reply.ok(true);
		});

		// forgot password: a code for the user name, the code checked, the new password
		s.openRoute("POST", "/api/Account/ForgotPassword/Mobile", r -> {
			JsonObject user = user(s, text(r.obj(), "email"));
			if (user == null)
				return StubServer.Reply.modelState("", "The user either does not exist or is not confirmed.");
			user.addProperty("resetOtp", s.otp("password reset of " + user.get("userName").getAsString()));
			user.remove("resetAllowed");
			return StubServer.Reply.ok(true);
		});
		s.openRoute("POST", "/api/Account/validateForgotPasswordOTP", r -> {
			JsonObject user = user(s, r.query.get("email"));
			if (user == null || !user.has("resetOtp"))
				return StubServer.Reply.message(400, "No password reset was asked for this user.");
			if (!text(user, "resetOtp").equals(r.query.get("OTP")))
				return StubServer.Reply.ok(false);
			user.remove("resetOtp");
			user.addProperty("resetAllowed", r.query.get("OTP"));
			return StubServer.Reply.ok(true);
		});
		s.openRoute("POST", "/api/Account/ResetPassword/mobile", r -> {
			JsonObject o = r.obj();
			JsonObject user = user(s, text(o, "email"));
			if (user == null || !user.has("resetAllowed") || !text(user, "resetAllowed").equals(text(o, "code")))
				return StubServer.Reply.message(400, "The one-time code was not checked.");
			if (!text(o, "password").equals(text(o, "confirmPassword")))
				return StubServer.Reply.message(400, "The password and confirmation password do not match.");
			user.remove("resetAllowed");
			user.addProperty("password", text(o, "password"));
			s.log("password reset for " + user.get("userName").getAsString());
			return StubServer.Reply.ok(true);
		});

		// the signed-in agent's password
		s.route("POST", "/api/Account/ChangePassword", r -> {
			JsonObject o = r.obj(), user = user(s, r.user);
			if (!text(o, "oldPassword").equals(text(user, "password")))
				return StubServer.Reply.message(400, "Incorrect password.");
			if (!text(o, "newPassword").equals(text(o, "confirmPassword")))
				return StubServer.Reply.message(400, "The new password and confirmation password do not match.");
			user.addProperty("password", text(o, "newPassword"));
			s.log("password changed for " + r.user);
			return StubServer.Reply.ok(true);
		});
		// a new mobile number for the signed-in agent: a code for it, which the change below checks
		s.route("POST", "/api/mvp/account/profile/member/edit/", r -> {
			user(s, r.user).addProperty("otp", s.otp(r.rest));
			return StubServer.Reply.ok(true);
		});
		// the code of a basic-details change: "true" when right, and the mobile and e-mail given are kept
		s.route("POST", "/api/mvp/agent/validateProfileSettingOtp", r -> {
			JsonObject user = userById(s, r.query.get("id"));
			if (user == null || !user.get("userName").getAsString().equalsIgnoreCase(r.user))
				return StubServer.Reply.message(400, "No such agent.");
			if (!user.has("otp") || !text(user, "otp").equals(r.query.get("OTP")))
				return StubServer.Reply.message(400, "Invalid OTP.");
			user.remove("otp");
			JsonObject profile = user.getAsJsonObject("profile");
			profile.addProperty("primaryMobileNumber", r.query.get("mobile"));
			profile.addProperty("primaryEMail", r.query.get("email"));
			s.log("basic details changed for " + r.user + ": " + r.query.get("mobile") + " " + r.query.get("email"));
			return StubServer.Reply.ok(true);
		});

		// a new device: a code for the user name, then the code with the device's IMEI
		s.openRoute("POST", "/api/Account/RegisterNewDeviceFragment/VerifyUsername", r -> {
			JsonObject user = user(s, text(r.obj(), "userName"));
			if (user == null)
				return StubServer.Reply.message(400, "The user does not exist.");
			user.addProperty("deviceOtp", s.otp("new device of " + user.get("userName").getAsString()));
			return StubServer.Reply.ok(true);
		});
		s.openRoute("POST", "/api/Account/RegisterNewDeviceFragment/VerifyOTPOfNewDevice", r -> {
			JsonObject o = r.obj();
			for (JsonElement e : s.list("users")) {
				JsonObject user = e.getAsJsonObject();
				if (user.has("deviceOtp") && text(user, "deviceOtp").equals(text(o, "otp"))) {
					user.remove("deviceOtp");
					if (!user.has("devices"))
						user.add("devices", new JsonArray());
					user.getAsJsonArray("devices").add(text(o, "imei"));
					s.log("new device of " + user.get("userName").getAsString() + ": " + text(o, "imei"));
					return StubServer.Reply.ok(true);
				}
			}
			return StubServer.Reply.message(400, "Invalid OTP.");
		});
	}

	/** The user with that name (any case), or null. */
	public static JsonObject user(StubServer s, String name) {
		for (JsonElement e : s.list("users"))
			if (e.getAsJsonObject().get("userName").getAsString().equalsIgnoreCase(name == null ? "" : name))
				return e.getAsJsonObject();
		return null;
	}

	/** The user whose profile has that id, or null. */
	static JsonObject userById(StubServer s, String id) {
		for (JsonElement e : s.list("users"))
			if (text(e.getAsJsonObject().getAsJsonObject("profile"), "id").equals(id))
				return e.getAsJsonObject();
		return null;
	}

	/** "unverified" (registered, code not checked), "verified" (waits for approval) or "approved". */
	private static String status(JsonObject user) {
		return user.has("status") ? user.get("status").getAsString() : "approved";
	}

	private static StubServer.Reply tokenError(String description) {
		JsonObject o = new JsonObject();
		o.addProperty("error", "invalid_grant");
		o.addProperty("error_description", description);
		return StubServer.Reply.json(400, o);
	}
}

/*
 * Part of the stand-in for the app's backend (see StubServer): collection receipts (the e-collect
 * endpoints). It looks up the accounts in stubs/data/receipts.json, keeps the receipts the agents
 * post (with the number they were given, or a new one when that number is already taken), finds an
 * agent's receipts of a month, "sends" a receipt number again by e-mail or SMS (written to the log;
 * refused with 400 when the receipt has no address for it) and lists the receipt numbers and
 * accounts allocated to an agent.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static stubserver.StubServer.text;

public class ReceiptApi {

	public static void register(StubServer s) {
		// receipts on file without a date count as issued today
		String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
		for (JsonElement e : s.list("ecollectReceipts"))
			if (!e.getAsJsonObject().has("receiptDate"))
				e.getAsJsonObject().addProperty("receiptDate", now);
		// POST without a body, the account number in the query: the account's details, or 400
		s.route("POST", "/api/mvp/ecollect/accountdetails", r -> {
			JsonObject account = account(s, r.query.getOrDefault("accountNo", ""));
			return account == null ? StubServer.Reply.message(400, "Account not found.") : StubServer.Reply.ok(account);
		});
		// a receipt (the app's ReceiptDetails): kept under its number, or, when that number is
		// already taken, under a new one that goes back as plain text with 206
		s.route("POST", "/api/mvp/ecollect/add/receipt", r -> keep(s, r.user, r.obj()));
		// {"month": "3", "year": "2024"}: the agent's receipts of that month
		s.route("POST", "/api/mvp/ecollect/receipt/search", r -> {
			JsonObject body = r.obj();
			String month = String.format("%s-%02d", text(body, "year"), Integer.parseInt(text(body, "month")));
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("ecollectReceipts"))
				if (text(e.getAsJsonObject(), "user").equals(r.user)
						&& text(e.getAsJsonObject(), "receiptDate").startsWith(month))
					out.add(e);
			return StubServer.Reply.ok(out);
		});
		s.route("GET", "/api/mvp/ecollect/receipt/email", r -> send(s, r, "e-mail", "eMailId"));
		s.route("GET", "/api/mvp/ecollect/receipt/sms", r -> send(s, r, "SMS", "mobileNo"));
		// the agent's receipt numbers not used yet, as {id, receiptNo}
		s.route("GET", "/api/mvp/ecollect/receiptsallocations", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("ecollectAllocations")) {
				JsonObject a = e.getAsJsonObject();
				if (text(a, "user").equals(r.user) && receipt(s, text(a, "receiptNo")) == null) {
					JsonObject o = new JsonObject();
					o.addProperty("id", text(a, "id"));
					o.addProperty("receiptNo", text(a, "receiptNo"));
					out.add(o);
				}
			}
			return StubServer.Reply.ok(out);
		});
		// the accounts, as {id, accountNo, fullName}
		s.route("GET", "/api/mvp/ecollect/accountsallocations", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("ecollectAccounts")) {
				JsonObject o = new JsonObject();
				o.addProperty("id", text(e.getAsJsonObject(), "id"));
				o.addProperty("accountNo", text(e.getAsJsonObject(), "accountNo"));
				o.addProperty("fullName", text(e.getAsJsonObject(), "customerName"));
				out.add(o);
			}
			return StubServer.Reply.ok(out);
		});
	}

	private static synchronized StubServer.Reply keep(StubServer s, String user, JsonObject posted) {
		JsonObject account = account(s, text(posted, "accountNo"));
		if (account == null)
			return StubServer.Reply.message(400, "Account not found.");
		if (!posted.has("amount") || posted.get("amount").getAsInt() <= 0)
			return StubServer.Reply.message(400, "The amount must be more than 0.");
		String number = text(posted, "receiptNo");
		boolean replaced = number.isEmpty() || receipt(s, number) != null;
		while (number.isEmpty() || receipt(s, number) != null)
			number = "R" + (9000001 + s.list("ecollectReceipts").size());
		JsonObject o = new JsonObject();
		o.addProperty("id", "RC" + (s.list("ecollectReceipts").size() + 1));
		o.addProperty("user", user);
		o.addProperty("receiptNo", number);
		o.addProperty("receiptDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
		o.addProperty("customerAccountNo", text(account, "accountNo"));
		o.addProperty("customerName", text(account, "customerName"));
		o.add("amount", posted.get("amount"));
		o.addProperty("paymentStatus", "Received");
		for (String[] k : new String[][] { { "paymentBasic", "paymentBasic" },
				{ "paymentDenominationDetailsInfo", "paymentDenominationDetails" },
				{ "paymentOtherChargesInfo", "paymentOtherCharges" }, { "contractPaymentDocs", "contractPaymentDocs" },
				{ "location", "location" } })
			if (posted.has(k[1]))
				o.add(k[0], posted.get(k[1]));
		s.list("ecollectReceipts").add(o);
		s.log("receipt " + number + " kept: " + o);
		return replaced ? StubServer.Reply.text(206, number) : StubServer.Reply.ok(o);
	}

	private static StubServer.Reply send(StubServer s, StubServer.Request r, String how, String to) {
		for (JsonElement e : s.list("ecollectReceipts")) {
			JsonObject o = e.getAsJsonObject();
			if (text(o, "id").equals(r.query.getOrDefault("receiptId", "")) && text(o, "user").equals(r.user)) {
				JsonObject basic = o.has("paymentBasic") ? o.getAsJsonObject("paymentBasic") : new JsonObject();
				if (text(basic, to).trim().isEmpty())
					return StubServer.Reply.message(400, "The receipt has no one to send the " + how + " to.");
				s.log(how + " to " + text(basic, to) + ": receipt number " + text(o, "receiptNo"));
				return StubServer.Reply.message(200, "Sent.");
			}
		}
		return StubServer.Reply.message(404, "No such receipt.");
	}

	private static JsonObject account(StubServer s, String number) {
		for (JsonElement e : s.list("ecollectAccounts"))
			if (!number.isEmpty() && text(e.getAsJsonObject(), "accountNo").equals(number))
				return e.getAsJsonObject();
		return null;
	}

	private static JsonObject receipt(StubServer s, String number) {
		for (JsonElement e : s.list("ecollectReceipts"))
			if (text(e.getAsJsonObject(), "receiptNo").equalsIgnoreCase(number))
				return e.getAsJsonObject();
		return null;
	}
}

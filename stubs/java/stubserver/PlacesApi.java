/*
 * Part of the stand-in for the app's backend (see StubServer): Google's Places web service, which
 * can't be reached here, for the branch searches: the text search and the nearby search, answered
 * in Places' reply shape from the branches in stubs/data/places.json. The app asks for the fixed
 * address https://maps.googleapis.com/..., so it is reached the way a device reaches a proxy: a
 * small tunnel on 127.0.0.1 takes "CONNECT maps.googleapis.com:443" to a TLS listener of this
 * server that shows a certificate for maps.googleapis.com, made with keytool at start. The host
 * points that one host at the tunnel and trusts the certificate (StubServer.proxyPort and
 * tlsCertificate). Not Google's service.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static stubserver.StubServer.text;

public class PlacesApi {

	private static final String HOST = "maps.googleapis.com";
	/** The words of a query that only join its parts. */
	private static final List<String> JOINING = Arrays.asList("in", "with");

	public static void register(StubServer s) {
		// ?query=<words>: the branches whose name, address, district or types hold every word of the query
		s.openRoute("GET", "/maps/api/place/textsearch/json", r -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("placesBranches"))
				if (matches(e.getAsJsonObject(), r.query.getOrDefault("query", "")))
					out.add(result(e.getAsJsonObject(), "vicinity"));
			return places(out);
		});
		// ?location=<lat>,<lng>&radius=<metres>&types=<type>&name=<name>: the branches of that type
		// and name within the radius
		s.openRoute("GET", "/maps/api/place/nearbysearch/json", r -> {
			String[] at = r.query.get("location").split(",");
			JsonObject here = new JsonObject();
			here.addProperty("lat", at[0]);
			here.addProperty("lng", at[1]);
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("placesBranches")) {
				JsonObject b = e.getAsJsonObject(), where = b.getAsJsonObject("geometry").getAsJsonObject("location");
				if (LocationApi.km(here, "lat", "lng", where, "lat", "lng") * 1000 <= Double.parseDouble(r.query.get("radius"))
						&& (!r.query.containsKey("types") || b.getAsJsonArray("types").contains(new JsonPrimitive(r.query.get("types"))))
						&& text(b, "name").toLowerCase().contains(r.query.getOrDefault("name", "").toLowerCase()))
					out.add(result(b, "formatted_address"));
			}
			return places(out);
		});
		try {
			listen(s);
		} catch (Exception e) {
			throw new IllegalStateException("the Places listener", e);
		}
	}

	/** Each word of the query, bar the joining ones, is a word (or the plural of one) of the branch's data. */
	private static boolean matches(JsonObject branch, String query) {
		List<String> words = Arrays.asList((text(branch, "name") + " " + text(branch, "formatted_address") + " "
				+ text(branch, "district") + " " + branch.get("types")).toLowerCase().split("[^\\p{L}\\p{N}]+"));
		for (String w : query.toLowerCase().split("[^\\p{L}\\p{N}]+"))
			if (!w.isEmpty() && !JOINING.contains(w) && !words.contains(w) && !words.contains(w.replaceAll("s$", ""))
					&& !words.contains(w.replaceAll("es$", "")))
				return false;
		return true;
	}

	/** The branch as one result of a search: the other search's address field and the district left out. */
	private static JsonObject result(JsonObject branch, String without) {
		JsonObject o = branch.deepCopy();
		o.remove(without);
		o.remove("district");
		return o;
	}

	private static StubServer.Reply places(JsonArray results) {
		JsonObject o = new JsonObject();
		o.add("results", results);
		o.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
		return StubServer.Reply.ok(o);
	}

	/** Makes the key pair, opens the TLS listener on the server's routes and the tunnel that leads to it. */
	private static void listen(StubServer s) throws Exception {
		File store = File.createTempFile("places", ".p12");
		store.delete();
		char[] password = "stubserver".toCharArray();
		Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
				"-genkeypair", "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", new String(password),
				"-alias", HOST, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + HOST,
				"-ext", "SAN=dns:" + HOST).redirectErrorStream(true).start();
		String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		if (keytool.waitFor() != 0)
			throw new IOException("keytool: " + said);
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(store)) {
			keys.load(in, password);
		}
		store.delete();
		s.tlsCertificate = keys.getCertificate(HOST);
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		https.createContext("/", s::serve);
		https.setExecutor(Executors.newCachedThreadPool());
		https.start();
		ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		s.proxyPort = proxy.getLocalPort();
		daemon(() -> {
			while (true) {
				Socket client = proxy.accept();
				daemon(() -> tunnel(client, https.getAddress().getPort()));
			}
		});
	}

	/** A CONNECT to maps.googleapis.com:443 is joined to the TLS listener; any other is refused. */
	private static void tunnel(Socket client, int tlsPort) throws Exception {
		try (Socket c = client) {
			ByteArrayOutputStream head = new ByteArrayOutputStream();
			InputStream in = c.getInputStream();
			for (int b; !head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n") && (b = in.read()) >= 0;)
				head.write(b);
			OutputStream out = c.getOutputStream();
			if (!head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT " + HOST + ":443 ")) {
				out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				return;
			}
			try (Socket listener = new Socket(InetAddress.getLoopbackAddress(), tlsPort)) {
				out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				Thread up = daemon(() -> pipe(c, listener));
				pipe(listener, c);
				up.join();
			}
		}
	}

	private static void pipe(Socket from, Socket to) {
		try {
			from.getInputStream().transferTo(to.getOutputStream());
			to.shutdownOutput();
		} catch (IOException e) {
			// the other side has closed
		}
	}

	private interface Work {
		void run() throws Exception;
	}

	private static Thread daemon(Work work) {
		Thread t = new Thread(() -> {
			try {
				work.run();
			} catch (Exception e) {
				System.out.println("[server] Places tunnel: " + e);
			}
		}, "places-tunnel");
		t.setDaemon(true);
		t.start();
		return t;
	}
}

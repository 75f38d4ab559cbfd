package core;

/**
 * Settings of the Bugme reporting that the send tasks read.
 */
public class Bugme {

	/**
	 * When true, a crash or eLog payload sent to the server is also written to the Bugme folder.
	 * Payloads are always written there when no network is available.
	 */
	public static boolean offlineEnabled = false;
}

/*
 * Keeps a process-wide static map from a key to a CommonBaseURLFile holding a name and base URL.
 */
package com.solvavel.e2e.pojo;

import java.util.HashMap;
import java.util.Map;

public class ConfigChangeURLFile {

	public static Map<String, CommonBaseURLFile> baseURLS = new HashMap<>();
	public static Map<String, CommonBaseURLFile> getBaseURLS() {
		return baseURLS;
	}
	public static void setBaseURLS(Map<String, CommonBaseURLFile> baseURLS) {
		ConfigChangeURLFile.baseURLS = baseURLS;
	}
	
	public static void addURLs(String urlName, String baseUrl, String key) {
		CommonBaseURLFile pojo = new CommonBaseURLFile();
		pojo.setName(urlName);
		pojo.setBaseURL(baseUrl);
		// Entries are keyed by key, not urlName; adding the same key again replaces the earlier
		// entry.
		baseURLS.put(key, pojo);
	}
}

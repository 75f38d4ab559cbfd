package com.solvavel.commons.activity;

import stubserver.StubServer;

/** The user's steps that the sign-in and account tests share. */
public final class AccountSteps {

	private AccountSteps() {
	}

	/** The one-time code that the server made last for `forWhom`, as the user reads it. */
	public static String code(StubServer server, String forWhom) {
		String code = null;
		for (String line : server.log.toArray(new String[0]))
			if (line.startsWith("one-time code for " + forWhom + ": "))
				code = line.substring(line.lastIndexOf(' ') + 1);
		return code;
	}

	/** How many times the server logged that line. */
	public static long count(StubServer server, String line) {
		return java.util.Arrays.stream(server.log.toArray(new String[0])).filter(line::equals).count();
	}
}

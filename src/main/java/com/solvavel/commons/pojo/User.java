/*
 * Process-wide holder of the login state: the access token and its expiry, the credentials, the
 * role and the full name. It is reached through getInstance and changed through its setters.
 */
package com.solvavel.commons.pojo;

import java.util.Date;

/**
 * The logged-in agent. One instance per process; Gson writes and reads it as the TokenDetails
 * preference (the static instance is not part of the JSON).
 */
public class User {

	/**
	 * Static, so Gson does not write it as part of the JSON.
	 */
	private static User instance;

	private String access_token;
	private String user_name;
	private String password;
	private Date token_expiry;
	private String role;
	private String fullName;

	/**
	 * The first call creates an instance with every field null, and later calls return that same
	 * object.
	 */
	public static User getInstance() {
		if (instance == null) {
			instance = new User();
		}
		return instance;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Date getToken_expiry() {
		return token_expiry;
	}

	public void setToken_expiry(Date token_expiry) {
		this.token_expiry = token_expiry;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	/**
	 * Leaves out the access token and the password.
	 */
	@Override
	public String toString() {
		return "User [user_name=" + user_name + ", token_expiry=" + token_expiry
				+ ", role=" + role + ", fullName=" + fullName + "]";
	}
}

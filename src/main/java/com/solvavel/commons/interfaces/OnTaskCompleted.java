/*
 * Callback with a request's url, the reply text and its HTTP status code.
 */
package com.solvavel.commons.interfaces;

public interface OnTaskCompleted {
	void onTaskCompleted(String url, String result, int statusCode);
}

/*
 * Single-method callback; its call takes no arguments and returns nothing.
 */
package com.solvavel.e2e.interfaces;

public interface DeleteDocumentCallBack {
	void deleteDocument();
}

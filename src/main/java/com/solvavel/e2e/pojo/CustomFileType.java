/*
 * Tags a file as either PAYERIMAGE or PAYERDOCUMENT; no other values exist.
 */
package com.solvavel.e2e.pojo;

public enum CustomFileType {
	PAYERIMAGE, PAYERDOCUMENT
}

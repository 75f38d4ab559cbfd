/*
 * Two states, with ordinal() giving USED 0 and NOT_USED 1.
 */
package com.solvavel.e2e.enums;

public enum ReceiptStatus {
	USED, NOT_USED
}

/*
 * Three payment modes; ordinal() gives CASH 0, CHEQUE 1, DD 2.
 */
package com.solvavel.e2e.enums;

public enum PaymentMode {
	CASH, CHEQUE, DD
}

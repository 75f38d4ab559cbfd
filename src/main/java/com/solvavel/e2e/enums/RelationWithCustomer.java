/*
 * Five relations in declaration order, from SELF at 0 to OTHER at 4.
 */
package com.solvavel.e2e.enums;

public enum RelationWithCustomer {
	SELF, BROTHER, HUSBAND, FATHER, OTHER
}

/*
 * Empty marker interface that declares no methods for implementers to supply.
 */
package com.solvavel.e2e.interfaces;

public interface AddLeadJson {
}

/*
 * An empty interface that declares no methods and no constants.
 */
package com.solvavel.e2e.helper;

public interface HelperInterface {
}

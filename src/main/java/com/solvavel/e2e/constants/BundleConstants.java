/*
 * An empty interface that declares no constants and no methods.
 */
package com.solvavel.e2e.constants;

public interface BundleConstants {
}

/*
 * Declares no fields, so it carries no state but is still Serializable.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class DonorAddress implements Serializable {

}

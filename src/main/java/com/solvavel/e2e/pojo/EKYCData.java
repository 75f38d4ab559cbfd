/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.solvavel.e2e.pojo;

public class EKYCData {

}

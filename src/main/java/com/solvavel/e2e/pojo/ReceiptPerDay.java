/*
 * One user's daily receipt totals: a user id, a date string, a receipt count and a summed amount.
 */
package com.solvavel.e2e.pojo;

public class ReceiptPerDay {

	private String userId;
	private String date;
	/**
	 * The count and the amount are set independently; nothing ties totalAmount to totalReceipts,
	 * so callers must keep them consistent.
	 */
	private int totalReceipts;
	private double totalAmount;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getTotalReceipts() {
		return totalReceipts;
	}

	public void setTotalReceipts(int totalReceipts) {
		this.totalReceipts = totalReceipts;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

}

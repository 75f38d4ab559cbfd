/*
 * Holds a per-user ceiling on an amount and on a receipt count as a mutable bean. It is filled
 * either by the three-argument constructor or by the no-argument constructor plus setters, and
 * toString renders it for logs.
 */
package com.solvavel.e2e.pojo;

public class MaxLimit {
	private String userId;
	private double maxAmount;
	private int maxReceipts;

	public MaxLimit() {
		super();
	}

	public MaxLimit(String userId, double maxAmount, int maxReceipts) {
		super();
		this.userId = userId;
		this.maxAmount = maxAmount;
		this.maxReceipts = maxReceipts;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public double getMaxAmount() {
		return maxAmount;
	}

	public void setMaxAmount(double maxAmount) {
		this.maxAmount = maxAmount;
	}

	public int getMaxReceipts() {
		return maxReceipts;
	}

	public void setMaxReceipts(int maxReceipts) {
		this.maxReceipts = maxReceipts;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MaxLimit [");
		// userId is printed only when it is non-null. So a bean from the no-argument constructor
		// prints as MaxLimit [maxAmount=0.0, maxReceipts=0].
		if (userId != null) {
			builder.append("userId=");
			builder.append(userId);
			builder.append(", ");
		}
		builder.append("maxAmount=");
		builder.append(maxAmount);
		builder.append(", maxReceipts=");
		builder.append(maxReceipts);
		builder.append("]");
		return builder.toString();
	}

}

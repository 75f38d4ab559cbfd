/*
 * Pairs a long status identifier with its status text; the only constructor takes both, so there
 * is no no-argument way to build an instance.
 */
package com.solvavel.commons.pojo;

public class paymentStatusInfo {
	private long paymentStatusID;
	private String status;

	public paymentStatusInfo(long paymentStatusID, String status) {
		super();
		this.paymentStatusID = paymentStatusID;
		this.status = status;
	}

	public long getPaymentStatusID() {
		return paymentStatusID;
	}

	public void setPaymentStatusID(long paymentStatusID) {
		this.paymentStatusID = paymentStatusID;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}

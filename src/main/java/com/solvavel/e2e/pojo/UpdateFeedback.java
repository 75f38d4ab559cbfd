/*
 * Pairs an account number with a list of feedback entries. The list starts as an empty ArrayList,
 * so the getter returns an empty list rather than null until the setter replaces it.
 */
package com.solvavel.e2e.pojo;

import java.util.ArrayList;
import java.util.List;

public class UpdateFeedback {
	
	private String accountNo;
	private List<AccountFeedback> accountFeedback=new ArrayList<>();
	public String getAccountNo() {
		return accountNo;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public List<AccountFeedback> getAccountFeedbackList() {
		return accountFeedback;
	}
	/**
	 * Passing null here replaces the starting empty list, after which the getter returns null.
	 */
	public void setAccountFeedbackList(List<AccountFeedback> accountFeedback) {
		this.accountFeedback = accountFeedback;
	}
	@Override
	public String toString() {
		return "UpdateFeedback [accountNo=" + accountNo + ", accountFeedbackList=" + accountFeedback + "]";
	}
	

}

/*
 * Describes one account as a set of mutable fields: identifiers, address parts, customer and
 * contact details, emiAmount, bucket and DPD values, and the numeric pos, ptpAmount and tos
 * figures. An instance is built either empty and filled through setters, or in one step by the
 * twenty-one-argument constructor, and toString prints every field. It implements Serializable
 * with a fixed serialVersionUID, so field changes need care to keep earlier serialized forms
 * readable.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplicationIDDetails implements Serializable {

	/**
	 * Pinned so Java serialization keeps treating the class as compatible after edits; changing it
	 * makes streams written with the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -8763013456660702439L;
	private String id;
	private String accountNo;
	private String address;
	private String area;
	private String city;
	/**
	 * contractId and monthStartingBucket are ints and default to 0, while currentBucket and
	 * currentDPD are Strings and default to null, so an unset bucket reads differently depending
	 * on which field is asked.
	 */
	private int contractId;
	private String currentBucket;
	private String currentDPD;
	private String customerName;
	/**
	 * The accessors for this field are named getEmailID and setEmailID, so a bean-style tool sees
	 * the property as emailID, and toString labels it that way too.
	 */
	private String eMailId;
	private String emiAmount;
	private ArrayList<String> accountMobileNo;
	private String mobileNo;
	private int monthStartingBucket;
	/**
	 * pos, ptpAmount and tos are doubles defaulting to 0.0, while emiAmount is a String, so only
	 * these three can take part in arithmetic without parsing.
	 */
	private double pos;
	private String productName;
	private double ptpAmount;
	private String ptpDate;
	private String state;
	private double tos;
	private String branch;
	/**
	 * @return the branch
	 */
	public String getBranch() {
		return branch;
	}
	/**
	 * @param branch the branch to set
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}
	/**
	 * Leaves every reference field null and every number 0 or 0.0, for callers that fill fields
	 * one by one through setters.
	 */
	public ApplicationIDDetails()
	{}
	/**
	 * @param id
	 * @param accountNo
	 * @param address
	 * @param area
	 * @param city
	 * @param contractId
	 * @param currentBucket
	 * @param currentDPD
	 * @param customerName
	 * @param eMailId
	 * @param emiAmount
	 * @param accountMobileNo
	 * @param mobileNo
	 * @param monthStartingBucket
	 * @param pos
	 * @param productName
	 * @param ptpAmount
	 * @param ptpDate
	 * @param state
	 * @param tos
	 * @param branch
	 */
	public ApplicationIDDetails(String id, String accountNo, String address, String area, String city,
			int contractId, String currentBucket, String currentDPD, String customerName, String eMailId,
			String emiAmount, ArrayList<String> accountMobileNo, String mobileNo, int monthStartingBucket, double pos,
			String productName, double ptpAmount, String ptpDate, String state, double tos, String branch) {
		super();
		// Arguments are matched by position, and several neighbours share a type (address, area
		// and city are all Strings), so swapped arguments compile and silently land in the wrong
		// fields.
		this.id = id;
		this.accountNo = accountNo;
		this.address = address;
		this.area = area;
		this.city = city;
		this.contractId = contractId;
		this.currentBucket = currentBucket;
		this.currentDPD = currentDPD;
		this.customerName = customerName;
		this.eMailId = eMailId;
		this.emiAmount = emiAmount;
		// The caller's list reference is stored as is, so later changes to that list show up in
		// this object, and the getter hands out the same list.
		this.accountMobileNo = accountMobileNo;
		this.mobileNo = mobileNo;
		this.monthStartingBucket = monthStartingBucket;
		this.pos = pos;
		this.productName = productName;
		this.ptpAmount = ptpAmount;
		this.ptpDate = ptpDate;
		this.state = state;
		this.tos = tos;
		this.branch = branch;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getAccountNo() {
		return accountNo;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public int getContractId() {
		return contractId;
	}
	public void setContractId(int contractId) {
		this.contractId = contractId;
	}
	public String getCurrentBucket() {
		return currentBucket;
	}
	public void setCurrentBucket(String currentBucket) {
		this.currentBucket = currentBucket;
	}
	public String getCurrentDPD() {
		return currentDPD;
	}
	public void setCurrentDPD(String currentDPD) {
		this.currentDPD = currentDPD;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getEmailID() {
		return eMailId;
	}
	public void setEmailID(String eMailId) {
		this.eMailId = eMailId;
	}
	public String getEmiAmount() {
		return emiAmount;
	}
	public void setEmiAmount(String emiAmount) {
		this.emiAmount = emiAmount;
	}
	public ArrayList<String> getAccountMobileNo() {
		return accountMobileNo;
	}
	public void setAccountMobileNo(ArrayList<String> accountMobileNo) {
		this.accountMobileNo = accountMobileNo;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public int getMonthStartingBucket() {
		return monthStartingBucket;
	}
	public void setMonthStartingBucket(int monthStartingBucket) {
		this.monthStartingBucket = monthStartingBucket;
	}
	public double getPos() {
		return pos;
	}
	public void setPos(double pos) {
		this.pos = pos;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public double getPtpAmount() {
		return ptpAmount;
	}
	public void setPtpAmount(double ptpAmount) {
		this.ptpAmount = ptpAmount;
	}
	public String getPtpDate() {
		return ptpDate;
	}
	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}
	
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public double getTos() {
		return tos;
	}
	public void setTos(double tos) {
		this.tos = tos;
	}
	@Override
	public String toString() {
		// Includes branch and prints accountMobileNo through the list's own toString, for example
		// [a, b]; null fields print as null.
		return "ApplicationIDDetails [id=" + id + ", accountNo=" + accountNo + ", address=" + address + ", area="
				+ area + ", city=" + city + ", contractId=" + contractId + ", currentBucket=" + currentBucket
				+ ", currentDPD=" + currentDPD + ", customerName=" + customerName + ", emailID=" + eMailId
				+ ", emiAmount=" + emiAmount + ", accountMobileNo=" + accountMobileNo + ", mobileNo=" + mobileNo
				+ ", monthStartingBucket=" + monthStartingBucket + ", pos=" + pos + ", productName=" + productName
				+ ", ptpAmount=" + ptpAmount + ", ptpDate=" + ptpDate + ", state=" + state + ", tos=" + tos + ", branch=" + branch + "]";
	}
	
	
	
}

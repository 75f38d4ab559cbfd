/*
 * Carries one contact's product, branch, name, contact and address data as plain strings. The full
 * constructor fills only some fields, and the setters fill the rest.
 */
package com.solvavel.e2e.pojo;

public class AddContactPojo {

	private String ProductId;
	private String BranchId;
	private String SubProductId;
	private String FirstName;
	private String LastName;
	private String Email;
	private String Mobile;
	private String AddressLine1;
	private String AddressLine2;
	private String Area;
	private String CityId;
	private String StateId;
	/**
	 * PinCode is a string, so leading zeros are kept.
	 */
	private String PinCode;
	private String CampaignName;
	private String id;
	
	public String getBranchId() {
		return BranchId;
	}
	public void setBranchId(String branchId) {
		BranchId = branchId;
	}
	public String getStateId() {
		return StateId;
	}
	public void setStateId(String stateId) {
		StateId = stateId;
	}
	/**
	 * getState and setState read and write StateId, the same field that getStateId and setStateId
	 * use, so each pair sees the other's writes.
	 */
	public String getState() {
		return StateId;
	}
	public void setState(String state) {
		this.StateId = state;
	}
	public String getCampaignName() {
		return CampaignName;
	}
	public void setCampaignName(String campaignName) {
		CampaignName = campaignName;
	}
	/**
	 * Leaves every field null, for code that fills the object through its setters.
	 */
	public AddContactPojo() {
		
	}
	/**
	 * Keeps eleven of its nineteen arguments. branchId, campaignName, id, state, stateId,
	 * landmark, sourceId and leadType are not stored, so those fields stay null until their
	 * setters run.
	 */
	public AddContactPojo(String branchId, String productId, String subProductId, String campaignName, String firstName, String lastName, String id, String emailId, String mobileNumber, String addressLine1, String addressLine2, String state, String areaName, String landmark, String cityId, String stateId, String pinCode, String sourceId, String leadType) {
		
		this.ProductId = productId;
		this.SubProductId = subProductId;
		this.FirstName = firstName;
		this.LastName = lastName;
		this.Email = emailId;
		this.Mobile = mobileNumber;
		this.AddressLine1 = addressLine1;
		this.AddressLine2 = addressLine2;
		this.Area = areaName;
		this.CityId = cityId;
		this.PinCode = pinCode;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getProductId() {
		return ProductId;
	}
	public void setProductId(String productId) {
		ProductId = productId;
	}
	
	public String getSubProductId() {
		return SubProductId;
	}
	public void setSubProductId(String subProductId) {
		SubProductId = subProductId;
	}
	public String getFirstName() {
		return FirstName;
	}
	public void setFirstName(String firstName) {
		FirstName = firstName;
	}
	public String getLastName() {
		return LastName;
	}
	public void setLastName(String lastName) {
		LastName = lastName;
	}
	/**
	 * Accessor names differ from their fields: EmailId reads Email, MobileNumber reads Mobile and
	 * AreaName reads Area.
	 */
	public String getEmailId() {
		return Email;
	}
	public void setEmailId(String emailId) {
		Email = emailId;
	}
	public String getMobileNumber() {
		return Mobile;
	}
	public void setMobileNumber(String mobileNumber) {
		Mobile = mobileNumber;
	}
	public String getAddressLine1() {
		return AddressLine1;
	}
	public void setAddressLine1(String addressLine1) {
		AddressLine1 = addressLine1;
	}
	public String getAddressLine2() {
		return AddressLine2;
	}
	public void setAddressLine2(String addressLine2) {
		AddressLine2 = addressLine2;
	}
	public String getAreaName() {
		return Area;
	}
	public void setAreaName(String areaName) {
		Area = areaName;
	}
	public String getCityId() {
		return CityId;
	}
	public void setCityId(String cityId) {
		CityId = cityId;
	}
	public String getPinCode() {
		return PinCode;
	}
	public void setPinCode(String pinCode) {
		PinCode = pinCode;
	}
	/**
	 * Leaves out BranchId, StateId, CampaignName and id, and labels Mobile as mobileNUmber. The
	 * landmark entry is fixed text, not a field value.
	 */
	@Override
	public String toString() {
		return "AddContactPojo [ ProductId=" + ProductId
				+ ", SubProductId=" + SubProductId + ", FirstName=" + FirstName
				+ ", LastName=" + LastName + ", Email=" + Email
				+ ", mobileNUmber=" + Mobile + ", AddressLine1="
				+ AddressLine1 + ", AddressLine2=" + AddressLine2 + ", Area="
				+ Area + ", landmark=2131231290, CityId=" + CityId + ", PinCode="
				+ PinCode + "]";
	}
	
}

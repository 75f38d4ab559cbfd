/*
 * Carries the free-text answers about a self-employed applicant's business in seventeen String
 * fields, each with a getter that returns the field and a setter that overwrites it. Nothing here
 * validates, trims or parses a value, so counts of days and years, the stock amount and the proof
 * date all travel as whatever text the caller set. Any numeric or date handling falls to the code
 * that reads them. Fields start as null and stay null until their setter is called, and toString
 * gathers all of them into one line.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDSelfEmployed {
	/**
	 * Field names keep a leading capital; a reflective mapper such as Gson, which
	 * ApplicantMonthDetails in this package uses, takes field names as keys by default, so
	 * renaming a field here would change its key.
	 */
	private String BusinessStabilityProof;
	/**
	 * Kept as text like the other sixteen fields: a caller holding 30 days must pass "30", and an
	 * empty or non-numeric string is stored just the same.
	 */
	private String CreditAllowedDays;
	private String CreditAvailedDays;
	private String Constitution;
	private String RawMaterials;
	private String PreviousBusiness;
	private String BusinessType;
	private String Remarks;
	private String BusinessName;
	/**
	 * The date is a plain string with no format enforced, so the same date may arrive in any
	 * layout the caller chooses.
	 */
	private String BusinessProofDate;
	private String TotalBusinessYear;
	/**
	 * An amount such as 250000 is held as the string "250000"; any arithmetic needs the reader to
	 * parse it first and to handle null or blank text.
	 */
	private String InHandStockAmount;
	private String ShopOwnerShip;
	/**
	 * Stored apart from BusinessAddress; setting one never touches the other.
	 */
	private String BusinessOtherAddress;
	private String ProductName;
	private String StockValueJustification;
	private String BusinessAddress;

	/**
	 * @return the businessStabilityProof
	 */
	public String getBusinessStabilityProof() {
		return BusinessStabilityProof;
	}

	public void setBusinessStabilityProof(String businessStabilityProof) {
		BusinessStabilityProof = businessStabilityProof;
	}

	/**
	 * @return the creditAllowedDays
	 */
	public String getCreditAllowedDays() {
		return CreditAllowedDays;
	}

	public void setCreditAllowedDays(String creditAllowedDays) {
		CreditAllowedDays = creditAllowedDays;
	}

	/**
	 * @return the creditAvailedDays
	 */
	public String getCreditAvailedDays() {
		return CreditAvailedDays;
	}

	public void setCreditAvailedDays(String creditAvailedDays) {
		CreditAvailedDays = creditAvailedDays;
	}

	/**
	 * @return the constitution
	 */
	public String getConstitution() {
		return Constitution;
	}

	public void setConstitution(String constitution) {
		Constitution = constitution;
	}

	/**
	 * @return the rawMaterials
	 */
	public String getRawMaterials() {
		return RawMaterials;
	}

	public void setRawMaterials(String rawMaterials) {
		RawMaterials = rawMaterials;
	}

	/**
	 * @return the previousBusiness
	 */
	public String getPreviousBusiness() {
		return PreviousBusiness;
	}

	public void setPreviousBusiness(String previousBusiness) {
		PreviousBusiness = previousBusiness;
	}

	/**
	 * @return the businessType
	 */
	public String getBusinessType() {
		return BusinessType;
	}

	public void setBusinessType(String businessType) {
		BusinessType = businessType;
	}

	/**
	 * @return the remarks
	 */
	public String getRemarks() {
		return Remarks;
	}

	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

	/**
	 * @return the businessName
	 */
	public String getBusinessName() {
		return BusinessName;
	}

	public void setBusinessName(String businessName) {
		BusinessName = businessName;
	}

	/**
	 * @return the businessProofDate
	 */
	public String getBusinessProofDate() {
		return BusinessProofDate;
	}

	public void setBusinessProofDate(String businessProofDate) {
		BusinessProofDate = businessProofDate;
	}

	/**
	 * @return the totalBusinessYear
	 */
	public String getTotalBusinessYear() {
		return TotalBusinessYear;
	}

	public void setTotalBusinessYear(String totalBusinessYear) {
		TotalBusinessYear = totalBusinessYear;
	}

	/**
	 * @return the inHandStockAmount
	 */
	public String getInHandStockAmount() {
		return InHandStockAmount;
	}

	public void setInHandStockAmount(String inHandStockAmount) {
		InHandStockAmount = inHandStockAmount;
	}

	/**
	 * @return the shopOwnerShip
	 */
	public String getShopOwnerShip() {
		return ShopOwnerShip;
	}

	public void setShopOwnerShip(String shopOwnerShip) {
		ShopOwnerShip = shopOwnerShip;
	}

	/**
	 * @return the businessOtherAddress
	 */
	public String getBusinessOtherAddress() {
		return BusinessOtherAddress;
	}

	public void setBusinessOtherAddress(String businessOtherAddress) {
		BusinessOtherAddress = businessOtherAddress;
	}

	/**
	 * @return the productName
	 */
	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	/**
	 * @return the stockValueJustification
	 */
	public String getStockValueJustification() {
		return StockValueJustification;
	}

	public void setStockValueJustification(String stockValueJustification) {
		StockValueJustification = stockValueJustification;
	}

	/**
	 * @return the businessAddress
	 */
	public String getBusinessAddress() {
		return BusinessAddress;
	}

	public void setBusinessAddress(String businessAddress) {
		BusinessAddress = businessAddress;
	}

	@Override
	public String toString() {
		// Each field is appended in declaration order under its capitalized name; a field never
		// set shows as null, and the prefix is ClassPojo, not this class's name.
		return "ClassPojo [BusinessStabilityProof = "
				+ BusinessStabilityProof + ", CreditAllowedDays = "
				+ CreditAllowedDays + ", CreditAvailedDays = "
				+ CreditAvailedDays + ", Constitution = " + Constitution
				+ ", RawMaterials = " + RawMaterials + ", PreviousBusiness = "
				+ PreviousBusiness + ", BusinessType = " + BusinessType
				+ ", Remarks = " + Remarks + ", BusinessName = " + BusinessName
				+ ", BusinessProofDate = " + BusinessProofDate
				+ ", TotalBusinessYear = " + TotalBusinessYear
				+ ", InHandStockAmount = " + InHandStockAmount
				+ ", ShopOwnerShip = " + ShopOwnerShip
				+ ", BusinessOtherAddress = " + BusinessOtherAddress
				+ ", ProductName = " + ProductName
				+ ", StockValueJustification = " + StockValueJustification
				+ ", BusinessAddress = " + BusinessAddress + "]";
	}
}

/*
 * Plain mutable bean for the second level of the insurance proposal: the physician's contact
 * details, the reason, findings and treatment of the visit, height and weight, three yes/no health
 * flags and two dates kept as free text. It does no validation or conversion. InsuranceSuccess
 * reads it from the extras under InsuranceLevelTwo.PART_TWO_KEY and hands it to the cover note PDF
 * together with the level one pojo.
 */
package com.solvavel.e2e.insurance;

import java.io.Serializable;

/**
 * Holds the second-level (physician and health) details, passed between the insurance screens
 * in an Intent extra.
 */
public class InsuranceLevelTwoPojo implements Serializable {

	/**
	 * Set explicitly so the serialized form is identified by this value rather than by one
	 * computed from the class's members, which would change whenever a field is added.
	 */
	private static final long serialVersionUID = 1L;
	private String physicianName;
	private String physicianAddress;
	/**
	 * Boxed Long, and Float for height and weight, so a value that was never entered stays null;
	 * callers that unbox to long or float must check for null first or get a NullPointerException.
	 */
	private Long physicianTelephoneNum;
	private String physicianSeenReason;
	private String physiciansFinding;
	private String physiciansTreatment;
	private Float height;
	private Float weight;
	/**
	 * Primitive flags default to false, so a flag that was never set reads the same as one
	 * answered no.
	 */
	private boolean unexplainedFeverCB;
	private boolean hadXrays;
	private boolean surgicalOperation;
	/**
	 * Both dates are plain Strings with no format checked or parsed here, so they hold whatever
	 * text the caller sets.
	 */
	private String physicianLastSeen;
	private String pregnanceyDate;

	public String getPhysicianName() {
		return physicianName;
	}

	public void setPhysicianName(String physicianName) {
		this.physicianName = physicianName;
	}

	public String getPhysicianAddress() {
		return physicianAddress;
	}

	public void setPhysicianAddress(String physicianAddress) {
		this.physicianAddress = physicianAddress;
	}

	public Long getPhysicianTelephoneNum() {
		return physicianTelephoneNum;
	}

	public void setPhysicianTelephoneNum(Long physicianTelephoneNum) {
		this.physicianTelephoneNum = physicianTelephoneNum;
	}

	public String getPhysicianSeenReason() {
		return physicianSeenReason;
	}

	public void setPhysicianSeenReason(String physicianSeenReason) {
		this.physicianSeenReason = physicianSeenReason;
	}

	public String getPhysiciansFinding() {
		return physiciansFinding;
	}

	public void setPhysiciansFinding(String physiciansFinding) {
		this.physiciansFinding = physiciansFinding;
	}

	public String getPhysiciansTreatment() {
		return physiciansTreatment;
	}

	public void setPhysiciansTreatment(String physiciansTreatment) {
		this.physiciansTreatment = physiciansTreatment;
	}

	public Float getHeight() {
		return height;
	}

	public void setHeight(Float height) {
		this.height = height;
	}

	public Float getWeight() {
		return weight;
	}

	public void setWeight(Float weight) {
		this.weight = weight;
	}

	public boolean isUnexplainedFeverCB() {
		return unexplainedFeverCB;
	}

	public void setUnexplainedFeverCB(boolean unexplainedFeverCB) {
		this.unexplainedFeverCB = unexplainedFeverCB;
	}

	public boolean isHadXrays() {
		return hadXrays;
	}

	public void setHadXrays(boolean hadXrays) {
		this.hadXrays = hadXrays;
	}

	public boolean isSurgicalOperation() {
		return surgicalOperation;
	}

	public void setSurgicalOperation(boolean surgicalOperation) {
		this.surgicalOperation = surgicalOperation;
	}

	public String getPhysicianLastSeen() {
		return physicianLastSeen;
	}

	public void setPhysicianLastSeen(String physicianLastSeen) {
		this.physicianLastSeen = physicianLastSeen;
	}

	public String getPregnanceyDate() {
		return pregnanceyDate;
	}

	public void setPregnanceyDate(String pregnanceyDate) {
		this.pregnanceyDate = pregnanceyDate;
	}

	/**
	 * Lists every field by name in declaration order; unset boxed and String fields print as the
	 * text null.
	 */
	@Override
	public String toString() {
		return "InsuranceLevelTwoPojo [physicianName=" + physicianName
				+ ", physicianAddress=" + physicianAddress
				+ ", physicianTelephoneNum=" + physicianTelephoneNum
				+ ", physicianSeenReason=" + physicianSeenReason
				+ ", physiciansFinding=" + physiciansFinding
				+ ", physiciansTreatment=" + physiciansTreatment + ", height="
				+ height + ", weight=" + weight + ", unexplainedFeverCB="
				+ unexplainedFeverCB + ", hadXrays=" + hadXrays
				+ ", surgicalOperation=" + surgicalOperation
				+ ", physicianLastSeen=" + physicianLastSeen
				+ ", pregnanceyDate=" + pregnanceyDate + "]";
	}
}

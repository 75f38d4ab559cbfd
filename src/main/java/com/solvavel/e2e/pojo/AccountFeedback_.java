/*
 * Holds one feedback record as a Gson-mapped bean. Each annotated field is bound to the JSON key
 * named in its @SerializedName, and the getters and setters read and write the fields with no
 * checks or conversion.
 */
package com.solvavel.e2e.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountFeedback_ {

    /**
     * Serialized under the key assigneeId; it is null when the key is absent from the JSON.
     */
    @SerializedName("assigneeId")
    @Expose
    private String assigneeId;


    private double Latitude;
    private double Longitude;

    /**
     * Object-typed fields take whatever Gson builds from the JSON value: a String, a Double for
     * any number, a Boolean, or a map or list for nested objects and arrays. Readers must check
     * the type before casting.
     */
    @SerializedName("customerMet")
    @Expose
    private Object customerMet;
    @SerializedName("dispositionCode")
    @Expose
    private String dispositionCode;
    /**
     * Dates come in and go out as raw strings; no format is parsed or checked here.
     */
    @SerializedName("pTPDate")
    @Expose
    private String pTPDate;
    /**
     * A numeric amount in the JSON arrives here as a Double, not an Integer.
     */
    @SerializedName("pTPAmount")
    @Expose
    private Object pTPAmount;
    @SerializedName("escalateTo")
    @Expose
    private Object escalateTo;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("isReallocationRequest")
    @Expose
    private Object isReallocationRequest;
    @SerializedName("reallocationRequestReason")
    @Expose
    private Object reallocationRequestReason;
    @SerializedName("newArea")
    @Expose
    private Object newArea;
    @SerializedName("newAddress")
    @Expose
    private Object newAddress;
    @SerializedName("city")
    @Expose
    private Object city;
    @SerializedName("newContactNo")
    @Expose
    private Object newContactNo;
    @SerializedName("dispositionDate")
    @Expose
    private String dispositionDate;
    @SerializedName("dispositionGroup")
    @Expose
    private String dispositionGroup;
    @SerializedName("leadId")
    @Expose
    private String leadId;




    /**
     * Returns 0.0 when no value was set or parsed, because a double field cannot be null.
     */
    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public Object getCustomerMet() {
        return customerMet;
    }

    public void setCustomerMet(Object customerMet) {
        this.customerMet = customerMet;
    }

    public String getDispositionCode() {
        return dispositionCode;
    }

    public void setDispositionCode(String dispositionCode) {
        this.dispositionCode = dispositionCode;
    }

    public String getPTPDate() {
        return pTPDate;
    }

    public void setPTPDate(String pTPDate) {
        this.pTPDate = pTPDate;
    }

    public Object getPTPAmount() {
        return pTPAmount;
    }

    public void setPTPAmount(Object pTPAmount) {
        this.pTPAmount = pTPAmount;
    }

    public Object getEscalateTo() {
        return escalateTo;
    }

    public void setEscalateTo(Object escalateTo) {
        this.escalateTo = escalateTo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * A JSON true arrives as a Boolean and a quoted value as a String, so callers must test which
     * type they got.
     */
    public Object getIsReallocationRequest() {
        return isReallocationRequest;
    }

    public void setIsReallocationRequest(Object isReallocationRequest) {
        this.isReallocationRequest = isReallocationRequest;
    }

    public Object getReallocationRequestReason() {
        return reallocationRequestReason;
    }

    public void setReallocationRequestReason(Object reallocationRequestReason) {
        this.reallocationRequestReason = reallocationRequestReason;
    }

    public Object getNewArea() {
        return newArea;
    }

    public void setNewArea(Object newArea) {
        this.newArea = newArea;
    }

    public Object getNewAddress() {
        return newAddress;
    }

    public void setNewAddress(Object newAddress) {
        this.newAddress = newAddress;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public Object getNewContactNo() {
        return newContactNo;
    }

    public void setNewContactNo(Object newContactNo) {
        this.newContactNo = newContactNo;
    }

    /**
     * Returned exactly as received, in whatever date format the JSON used.
     */
    public String getDispositionDate() {
        return dispositionDate;
    }

    public void setDispositionDate(String dispositionDate) {
        this.dispositionDate = dispositionDate;
    }

    public String getDispositionGroup() {
        return dispositionGroup;
    }

    public void setDispositionGroup(String dispositionGroup) {
        this.dispositionGroup = dispositionGroup;
    }


    public String getAssigneeId() {
        return assigneeId;
    }

    public void setAssigneeId(String assigneeId) {
        this.assigneeId = assigneeId;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

}

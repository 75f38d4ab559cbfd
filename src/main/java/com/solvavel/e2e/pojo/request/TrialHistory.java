/*
 * Records one feedback entry as eleven string fields: ids for the entry, lead and collector, the
 * collector name, a disposition group and code, remarks, ptpDate and feedbackDate, and latitude
 * and longitude. It can be created empty and filled through setters, or given every value at once
 * through the full constructor. toString wraps each value in single quotes, so a null field prints
 * as 'null'.
 */
package com.solvavel.e2e.pojo.request;

public class TrialHistory {
    private String id;
    private String dispositionGroup;
    private String dispositionCode;
    private String remarks;
    /**
     * Held as text and never parsed, so no date format is enforced, and an empty or malformed
     * value is stored exactly as given.
     */
    private String ptpDate;
    private String leadId;
    private String collectorId;
    private String collectorName;
    private String feedbackDate;
    /**
     * Latitude and longitude are strings rather than numbers, so a value such as "12.97" keeps its
     * exact written form, and nothing checks the ranges -90 to 90 and -180 to 180.
     */
    private String latitude;
    private String longitude;

    public TrialHistory() {}

    /**
     * Every parameter is a String, so the compiler cannot catch arguments passed out of order. For
     * example, swapping latitude and longitude still compiles and stores the two values reversed.
     */
    public TrialHistory(String id, String dispositionGroup, String dispositionCode, String remarks, String ptpDate,
                        String leadId, String collectorId, String collectorName, String feedbackDate, String latitude, String longitude) {
        this.id = id;
        this.dispositionGroup = dispositionGroup;
        this.dispositionCode = dispositionCode;
        this.remarks = remarks;
        this.ptpDate = ptpDate;
        this.leadId = leadId;
        this.collectorId = collectorId;
        this.collectorName = collectorName;
        this.feedbackDate = feedbackDate;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // Getters and Setters
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getDispositionGroup() { return dispositionGroup; }
    public void setDispositionGroup(String dispositionGroup) { this.dispositionGroup = dispositionGroup; }
    public String getDispositionCode() { return dispositionCode; }
    public void setDispositionCode(String dispositionCode) { this.dispositionCode = dispositionCode; }
    public String getRemarks() { return remarks; }
    public void setRemarks(String remarks) { this.remarks = remarks; }
    public String getPtpDate() { return ptpDate; }
    public void setPtpDate(String ptpDate) { this.ptpDate = ptpDate; }
    public String getLeadId() { return leadId; }
    public void setLeadId(String leadId) { this.leadId = leadId; }
    public String getCollectorId() { return collectorId; }
    public void setCollectorId(String collectorId) { this.collectorId = collectorId; }
    public String getCollectorName() { return collectorName; }
    public void setCollectorName(String collectorName) { this.collectorName = collectorName; }
    public String getFeedbackDate() { return feedbackDate; }
    public void setFeedbackDate(String feedbackDate) { this.feedbackDate = feedbackDate; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }

    @Override
    public String toString() {
        return "TrialHistory{" +
                "id='" + id + '\'' +
                ", dispositionGroup='" + dispositionGroup + '\'' +
                ", dispositionCode='" + dispositionCode + '\'' +
                ", remarks='" + remarks + '\'' +
                ", ptpDate='" + ptpDate + '\'' +
                ", leadId='" + leadId + '\'' +
                ", collectorId='" + collectorId + '\'' +
                ", collectorName='" + collectorName + '\'' +
                ", feedbackDate='" + feedbackDate + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                '}';
    }
}

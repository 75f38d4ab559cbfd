/*
 * Carries one lead document record: identifiers, a path and file name, a deferral date kept as
 * text, three boolean flags and a tflexId. Each field has a getter and setter that store and
 * return the value unchanged. The boolean getters add an is prefix to names that already begin
 * with is.
 */
package com.solvavel.e2e.pojo;

/**
 * With no explicit constructor, the String fields start as null and the three flags start false,
 * so an unset flag reads the same as an explicit false.
 */
public class GetLeadDocumentResponse {
    private String id;
    private String path;
    private String fileName;
    private String identificationTypeId;
    private String identificationDocTypeId;
    private String identificationDocId;
    /**
     * Kept as an unparsed String; no date format is checked here.
     */
    private String deferredTillDate;
    /**
     * Getters named isIsDeferred and so on yield the JavaBeans property isDeferred, matching the
     * field name; a getter named plain isDeferred would yield deferred instead.
     */
    private boolean isDeferred;
    private boolean isWavedOff;
    private boolean isDelete;
    private String tflexId;

    public String getId () {
        return id;
    }

    public void setId (String id) {
        this.id = id;
    }

    public String getPath () {
        return path;
    }

    public void setPath (String path) {
        this.path = path;
    }

    public String getFileName () {
        return fileName;
    }

    public void setFileName (String fileName) {
        this.fileName = fileName;
    }

    public String getIdentificationTypeId () {
        return identificationTypeId;
    }

    public void setIdentificationTypeId (String identificationTypeId) {
        this.identificationTypeId = identificationTypeId;
    }

    public String getIdentificationDocTypeId () {
        return identificationDocTypeId;
    }

    public void setIdentificationDocTypeId (String identificationDocTypeId) {
        this.identificationDocTypeId = identificationDocTypeId;
    }

    public String getIdentificationDocId () {
        return identificationDocId;
    }

    public void setIdentificationDocId (String identificationDocId) {
        this.identificationDocId = identificationDocId;
    }

    public String getDeferredTillDate () {
        return deferredTillDate;
    }

    public void setDeferredTillDate (String deferredTillDate) {
        this.deferredTillDate = deferredTillDate;
    }

    public boolean isIsDeferred () {
        return isDeferred;
    }

    /**
     * The parameter drops the is prefix, so the field can be assigned without this.
     */
    public void setIsDeferred (boolean deferred) {
        isDeferred = deferred;
    }

    public boolean isIsWavedOff () {
        return isWavedOff;
    }

    public void setIsWavedOff (boolean wavedOff) {
        isWavedOff = wavedOff;
    }

    public boolean isIsDelete () {
        return isDelete;
    }

    public void setIsDelete (boolean delete) {
        isDelete = delete;
    }

    public String getTflexId () {
        return tflexId;
    }

    public void setTflexId (String tflexId) {
        this.tflexId = tflexId;
    }
}

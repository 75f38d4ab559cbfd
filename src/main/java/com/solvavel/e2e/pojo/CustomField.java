/*
 * Describes one form field: label, group, field and input types, length limits, required and
 * editable flags, radio-button names, a tag and an info flag. All values are plain fields, and
 * nothing checks one against another.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class CustomField {

	/**
	 * The id has a setter but no getter, so it can be written but not read back through this
	 * class.
	 */
	private int id;
	private String labelId;
	private String labelName;
	private String groupId;
	/**
	 * hasCollectionId and haveinfo are booleans that default to false until set.
	 */
	private boolean hasCollectionId;
	private String fieldType;
	private String inputType;
	/**
	 * maxLength and minLength default to 0, and nothing here keeps minLength at or below
	 * maxLength.
	 */
	private int maxLength;
	private int minLength;
	private String minMessage;
	private boolean required;
	/**
	 * isEditable has one getter and two setters: setIsEditable and setEditable both write this
	 * same field.
	 */
	private boolean isEditable;
	private List<String> radiobuttonNames;
	private String tag;
	private boolean haveinfo;

	public void setId(int id) {
		this.id = id;
	}

	public String getLabelId() {
		return labelId;
	}

	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}

	public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public boolean isHasCollectionId() {
		return hasCollectionId;
	}

	public void setHasCollectionId(boolean hasCollectionId) {
		this.hasCollectionId = hasCollectionId;
	}

	public String getFieldType() {
		return fieldType;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public String getInputType() {
		return inputType;
	}

	public void setInputType(String inputType) {
		this.inputType = inputType;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public int getMinLength() {
		return minLength;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public String getMinMessage() {
		return minMessage;
	}

	public void setMinMessage(String minMessage) {
		this.minMessage = minMessage;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public boolean getIsEditable() {
		return isEditable;
	}

	public void setIsEditable(boolean isEditable) {
		this.isEditable = isEditable;
	}

	/**
	 * Has the same effect as setIsEditable; either name updates isEditable.
	 */
	public void setEditable(boolean editable) {
		this.isEditable = editable;
	}

	/**
	 * Returns the stored list itself, so changes made through it alter this object's list.
	 */
	public List<String> getRadiobuttonNames() {
		return radiobuttonNames;
	}

	public void setRadiobuttonNames(List<String> radiobuttonNames) {
		this.radiobuttonNames = radiobuttonNames;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public boolean isHaveinfo() {
		return haveinfo;
	}

	public void setHaveinfo(boolean haveinfo) {
		this.haveinfo = haveinfo;
	}

}

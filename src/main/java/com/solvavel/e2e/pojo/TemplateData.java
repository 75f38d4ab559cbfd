package com.solvavel.e2e.pojo;

/**
 * The template-id lookup fills templateId and workflowName. Each element of a template's
 * templateData array is one form field: the level it is shown on ("level1", "level2", "level3"),
 * its labelId, and the members that add to or override the field's rule in
 * UmeedValidationHelper. dataKey names the dropdown master that holds a spinner's options.
 */
public class TemplateData {

	private String templateId;
	private String workflowName;
	private String level;
	private String labelId;
	private String labelName;
	private String groupId;
	private boolean required;
	private String fieldType;
	private String inputType;
	private int maxLength;
	private int minLength;
	private String minMessage;
	private String dataKey;

	public String getTemplateId() {
		return templateId;
	}

	public String getWorkflowName() {
		return workflowName;
	}

	public String getLevel() {
		return level;
	}

	public String getLabelId() {
		return labelId;
	}

	public String getLabelName() {
		return labelName;
	}

	public String getGroupId() {
		return groupId;
	}

	public boolean isRequired() {
		return required;
	}

	public String getFieldType() {
		return fieldType;
	}

	public String getInputType() {
		return inputType;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public int getMinLength() {
		return minLength;
	}

	public String getMinMessage() {
		return minMessage;
	}

	public String getDataKey() {
		return dataKey;
	}

}

package com.solvavel.e2e.pojo;

public class TemplateData {

	private String templateId;
	private String workflowName;

	public String getTemplateId() {
		return templateId;
	}

	public String getWorkflowName() {
		return workflowName;
	}

}

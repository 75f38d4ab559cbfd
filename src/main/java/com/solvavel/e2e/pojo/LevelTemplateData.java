/*
 * Wraps a TemplateData array; the getter returns the array without copying it.
 */
package com.solvavel.e2e.pojo;

public class LevelTemplateData {

	private TemplateData[] templateData;

	public TemplateData[] getTemplateData() {
		return templateData;
	}

}

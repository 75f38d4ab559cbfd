/*
 * One question with a short and a long answer, all read-only strings.
 */
package com.solvavel.e2e.pojo;

public class FrequentlyAskedQuestionPojo {

	private String question;
	private String shortAnswer;
	private String longAnswer;

	public String getQuestion() {
		return question;
	}

	public String getShortAnswer() {
		return shortAnswer;
	}

	public String getLongAnswer() {
		return longAnswer;
	}

}

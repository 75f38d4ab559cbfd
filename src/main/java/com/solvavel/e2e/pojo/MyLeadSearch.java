/*
 * Bundles a lead search request: a Filters object with the criteria, a page number and a row count
 * for paging, and a sort column with a sort-direction value held as a String.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class MyLeadSearch implements Serializable {
	/**
	 * Field names start with a capital letter, and Filters shares its name with its type. The
	 * setters can assign without this. only because their parameters are lower case.
	 */
	private Filters Filters;
	private int Page;
	private int Rows;
	private String SortIndex;
	/**
	 * The sort direction is a String, not a boolean, so its accepted values depend on whoever
	 * reads the request.
	 */
	private String SortDescendingOrder;

	public Filters getFilters() {
		return Filters;
	}

	public void setFilters(Filters filters) {
		Filters = filters;
	}

	public int getPage() {
		return Page;
	}

	public void setPage(int page) {
		Page = page;
	}

	public int getRows() {
		return Rows;
	}

	public void setRows(int rows) {
		Rows = rows;
	}

	public String getSortIndex() {
		return SortIndex;
	}

	public void setSortIndex(String sortIndex) {
		SortIndex = sortIndex;
	}

	public String getSortDescendingOrder() {
		return SortDescendingOrder;
	}

	public void setSortDescendingOrder(String sortDescendingOrder) {
		SortDescendingOrder = sortDescendingOrder;
	}
}

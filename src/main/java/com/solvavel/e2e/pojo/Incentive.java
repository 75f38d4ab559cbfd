/*
 * Description, product and product name strings, each with a setter but no getter.
 */
package com.solvavel.e2e.pojo;

public class Incentive {

	private String description;
	private String product;
	private String productName;

	public void setDescription(String description) {
		this.description = description;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

}

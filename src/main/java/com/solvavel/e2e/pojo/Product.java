/*
 * A product with $id, id, name, productName and its SubProduct list; every field except $id has a
 * getter.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class Product {

	/**
	 * Set-only; $id is a separate field from id, so setting one never changes the other.
	 */
	private String $id;
	private String id;
	private String name;
	private String productName;
	private List<SubProduct> subProducts;

	public void set$id(String $id) {
		this.$id = $id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public List<SubProduct> getSubProducts() {
		return subProducts;
	}

	public void setSubProducts(List<SubProduct> subProducts) {
		this.subProducts = subProducts;
	}

}

/*
 * Product with $id, id and name; $id can only be set, while id and name can be read and written.
 */
package com.solvavel.e2e.pojo;

public class ProductPojo {

	private String $id;
	private String id;
	private String name;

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

}

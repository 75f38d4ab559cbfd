package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.List;

public class PreviewDocMain implements Serializable{
	/**
	 * No accessor reads or writes id, and toString is its only reader in this class.
	 */
	private String id;
	private List<PreviewDocProfile> profileIdentifications;

	public List<PreviewDocProfile> getProfileIdentifications() {
		return profileIdentifications;
	}

	public void setProfileIdentifications(List<PreviewDocProfile> profileIdentifications) {
		this.profileIdentifications = profileIdentifications;
	}

	@Override
	public String toString() {
		return "PreviewDocMain [id=" + id + ", profileIdentifications=" + profileIdentifications + "]";
	}
	

}

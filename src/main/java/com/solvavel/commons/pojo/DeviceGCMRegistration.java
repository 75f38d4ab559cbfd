/*
 * Holds a registration identifier string together with a boolean status flag, exposed through
 * plain getters and setters.
 */
package com.solvavel.commons.pojo;

public class DeviceGCMRegistration {
	private String registrationId;
	private boolean registrationStatus;
	
	public String getRegistrationId() {
		return registrationId;
	}
	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}
	public boolean isRegistrationStatus() {
		return registrationStatus;
	}
	public void setRegistrationStatus(boolean registrationStatus) {
		this.registrationStatus = registrationStatus;
	}
	@Override
	public String toString() {
		// Prints registrationStatus before registrationId, the reverse of the field order; a fresh
		// instance prints registrationStatus=false, registrationId=null.
		return "DeviceGCMRegistration [registrationStatus="
				+ registrationStatus + ", registrationId=" + registrationId
				+ "]";
	}
	

}

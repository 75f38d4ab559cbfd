/*
 * Holds seven string fields of a supported-app-version record, each reached through a plain getter
 * and setter with no checks, so any field stays null until it is set. Every value, including
 * ForceUpdate and MinOsVersion, is kept as text, and callers must parse it themselves.
 */
package core;

public class GetSupportedAppVersionPojo {

	private String appId;
	private String Message;
	private String MinOsVersion;
	private String ForceUpdate;
	private String Id;
	private String Appversion;
	private String DeviceType;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	public String getMinOsVersion() {
		return MinOsVersion;
	}

	public void setMinOsVersion(String MinOsVersion) {
		this.MinOsVersion = MinOsVersion;
	}

	public String getForceUpdate() {
		return ForceUpdate;
	}

	public void setForceUpdate(String ForceUpdate) {
		this.ForceUpdate = ForceUpdate;
	}

	public String getId() {
		return Id;
	}

	public void setId(String Id) {
		this.Id = Id;
	}

	public String getAppversion() {
		return Appversion;
	}

	public void setAppversion(String Appversion) {
		this.Appversion = Appversion;
	}

	public String getDeviceType() {
		return DeviceType;
	}

	public void setDeviceType(String DeviceType) {
		this.DeviceType = DeviceType;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order under the fixed label "ClassPojo"; unset fields
		// appear as the word null.
		return "ClassPojo [appId = " + appId + ", Message = " + Message
				+ ", MinOsVersion = " + MinOsVersion + ", ForceUpdate = "
				+ ForceUpdate + ", Id = " + Id + ", Appversion = " + Appversion
				+ ", DeviceType = " + DeviceType + "]";
	}

}

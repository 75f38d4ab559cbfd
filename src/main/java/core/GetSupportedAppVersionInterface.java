/*
 * Callback that receives one string result of the supported app version request.
 */
package core;

public interface GetSupportedAppVersionInterface {
	void getSupportedAppVersionResult(String result);
}

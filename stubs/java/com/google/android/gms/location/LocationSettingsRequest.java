// Stand-in for Google Play services' LocationSettingsRequest (a device service); not the real library.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored requests are never read: this stub's settings check ignores them, unlike Play
 * services, which checks them against the device.
 */
public class LocationSettingsRequest {

    private final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = requests;
    }

    public static final class Builder {

        private final List<LocationRequest> requests = new ArrayList<LocationRequest>();

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(requests);
        }
    }
}

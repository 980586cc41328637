/*
 * Turns a LatLng into a Location with provider MANUAL and a permission extra of granted, so
 * LocationPrefs.isPermissionGranted returns true for it.
 */
package app.location2;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

public final class ManualLocationFactory {
    public static final Location toLocation(LatLng latLng) {
        Location location = new Location("MANUAL");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        Bundle extras = new Bundle();
        extras.putString("permission", "granted");
        location.setExtras(extras);
        return location;
    }
}

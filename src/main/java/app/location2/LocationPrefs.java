/*
 * Stores and reads location data in SharedPreferences. A LatLng is kept as two long-encoded
 * doubles under names derived from a key, and the recent location as Gson JSON. A helper also
 * checks a location's permission extra.
 */
package app.location2;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.BaseBundle;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class LocationPrefs {
    public static final void saveLatLng(SharedPreferences prefs, String key, LatLng latLng) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, true);
        // SharedPreferences has no double type, so raw long bits keep each coordinate exact; key
        // "home" writes home.lat and home.lng.
        editor.putLong(key.concat(".lat"), Double.doubleToRawLongBits(latLng.latitude));
        editor.putLong(key.concat(".lng"), Double.doubleToRawLongBits(latLng.longitude));
        editor.apply();
    }

    public static final LatLng loadLatLng(SharedPreferences preferences, String key) {
        // Only the .lat and .lng entries are checked, not the boolean under key itself; if either
        // is missing the result is null.
        if (preferences.contains(key.concat(".lat")) && preferences.contains(key.concat(".lng"))) {
            return new LatLng(Double.longBitsToDouble(preferences.getLong(key.concat(".lat"), 0L)), Double.longBitsToDouble(preferences.getLong(key.concat(".lng"), 0L)));
        }
        return null;
    }

    public static final Location loadRecentLocation(SharedPreferences prefs) {
        Location loc;
        if (!prefs.contains("recent_location")) {
            return null;
        }
        // Malformed JSON, or a null from fromJson, is logged and gives a null location instead of
        // an exception.
        try {
            loc = new Gson().fromJson(prefs.getString("recent_location", ""), LocationData.class).toLocation();
        } catch (Exception e) {
            Timber.w("error during location deserialization", e);
            loc = null;
        }
        return loc;
    }

    public static final boolean isPermissionGranted(Location location) {
        BaseBundle extras = location.getExtras();
        // True only when the extras hold a permission string equal to granted; a location without
        // extras counts as not granted.
        return Intrinsics.areEqual(extras != null ? extras.getString("permission") : null, "granted");
    }
}

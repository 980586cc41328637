/*
 * Checks what LocationViewModel reports when the app holds no location permission. The observe
 * helper subscribes forever, drains the main looper and returns the last value seen, or null if
 * none arrived.
 */
package app.location2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device location and the manual location through LocationViewModel. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Location observe(LocationViewModel viewModel) {
        Location[] seen = new Location[1];
        // observeForever activates the LiveData without a lifecycle owner, and the one-element
        // array lets the lambda hand the value back.
        viewModel.location.observeForever(value -> seen[0] = value);
        shadowOf(Looper.getMainLooper()).idle();
        return seen[0];
    }

    @Test
    public void withoutPermissionTheLocationIsEmptyAndDenied() {
        Location seen = observe(new LocationViewModel(app));
        // Without permission the location has provider EMPTY, its extras mark the permission as
        // denied, and nothing is saved under recent_location.
        assertEquals("EMPTY", seen.getProvider());
        assertEquals("denied", seen.getExtras().getString("permission"));
        assertTrue(!PreferenceManager.getDefaultSharedPreferences(app).contains("recent_location"));
    }

}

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
        viewModel.location.observeForever(value -> seen[0] = value);
        shadowOf(Looper.getMainLooper()).idle();
        return seen[0];
    }

    @Test
    public void deviceLocationReachesObserversAndIsStoredAsRecent() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationViewModel viewModel = new LocationViewModel(app);
        observe(viewModel);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.68);
        fix.setLongitude(139.69);
        fix.setTime(1000L);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Location seen = observe(viewModel);
        assertEquals(35.68, seen.getLatitude(), 1e-9);
        assertTrue(LocationPrefs.isPermissionGranted(seen));
        Location recent = LocationViewModel.RecentLocation.getRecentLocation(app);
        assertEquals(139.69, recent.getLongitude(), 1e-9);
        assertEquals("granted", recent.getExtras().getString("permission"));
    }

    @Test
    public void withoutPermissionTheLocationIsEmptyAndDenied() {
        Location seen = observe(new LocationViewModel(app));
        assertEquals("EMPTY", seen.getProvider());
        assertEquals("denied", seen.getExtras().getString("permission"));
        assertTrue(!PreferenceManager.getDefaultSharedPreferences(app).contains("recent_location"));
    }

    @Test
    public void manualLocationIsUsedByTheNextStart() {
        new LocationViewModel(app).setManualLocation(new LatLng(-33.87, 151.21));
        Location next = observe(new LocationViewModel(app));
        assertEquals("MANUAL", next.getProvider());
        assertEquals(151.21, next.getLongitude(), 1e-9);
        assertEquals(-33.87, LocationViewModel.RecentLocation.getRecentLocation(app).getLatitude(), 1e-9);
    }
}

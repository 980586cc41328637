package app.mapfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.kb.apps.earthquakes.R;
import com.solvivex.toolkitx.maps.activity.LocationActivity;

import app.location2.LocationPickers;
import app.location2.LocationViewModel;
import app.util.LocationPermissions;
import maps.standin.StandInMap;

import host.Device;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.fakes.RoboMenuItem;

/** The location screens: a location-aware screen, the permission flow, the picker and the map screen. */
@RunWith(RobolectricTestRunner.class)
public class LocationScreensTest {
    /**
     * The Robolectric application, used to grant permissions, fetch the location service and read
     * the stored recent location.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A screen on BaseLocationActivity that keeps the locations it is told. */
    public static class Screen extends BaseLocationActivity {
        /**
         * Stays null until the base activity delivers a location; the tests read its latitude,
         * longitude and provider.
         */
        Location updated;

        @Override
        public void onLocationUpdated(Location location) {
            updated = location;
        }

        @Override
        public void initViews() {
        }

        @Override
        public int getLayoutResId() {
            return R.layout.activity_location;
        }

        @Override
        public String getScreenName() {
            return "screen";
        }

        @Override
        public boolean hasNavigationDrawer() {
            return false;
        }
    }

    @Rule
    public final TestRule device = Device.perTest();

    /**
     * Runs the tasks queued on the main looper, so location deliveries, dialog clicks and posted
     * work finish before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static StandInMap map(MapActivity activity) {
        idle();
        return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_map)).map;
    }

    @Test
    public void deviceLocationReachesTheScreenAndIsStoredAsRecent() {
        // Permissions are granted before the activity is created, so the screen finds them already
        // held when it starts.
        shadowOf(app).grantPermissions(LocationPermissions.PERMISSIONS);
        Screen screen = Robolectric.setupActivity(Screen.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.68);
        fix.setLongitude(139.69);
        // The shadow manager hands the fix to registered listeners, and idle lets that delivery
        // reach onLocationUpdated.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        assertEquals(35.68, screen.updated.getLatitude(), 1e-9);
        // The same fix is also kept as the recent location, which is read back through the
        // application context.
        assertEquals(139.69, LocationViewModel.RecentLocation.getRecentLocation(app).getLongitude(), 1e-9);
    }

    @Test
    public void deniedPermissionSnackbarOpensThePicker() {
        // Nothing is granted here, so the screen asks for the location permissions on start with
        // request code 1.
        Screen screen = Robolectric.setupActivity(Screen.class);
        idle();
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        // Each -1 is PackageManager.PERMISSION_DENIED, and that denial is what makes the screen
        // show its snackbar.
        screen.onRequestPermissionsResult(1, LocationPermissions.PERMISSIONS, new int[]{-1, -1});
        screen.snackbar.getView().findViewById(R.id.snackbar_action).performClick();
        // The snackbar action starts the picker for a result, so it appears as the next activity
        // started for result.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(LocationActivity.class.getName(), picker.getComponent().getClassName());
    }

    @Test
    public void rationaleDialogAllowRequestsThePermission() {
        // A rationale for every permission makes the screen show its explanation dialog instead of
        // requesting at once, which is why no request exists before the click.
        for (String permission : LocationPermissions.PERMISSIONS) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        Screen screen = Robolectric.setupActivity(Screen.class);
        idle();
        assertNull(shadowOf(screen).getLastRequestedPermission());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only the dialog's positive button sends the request, again with code 1.
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
    }

    @Test
    public void pointPickedOnTheMapIsUsedByTheNextScreenStart() {
        Intent pick = new Intent(Intent.ACTION_PICK).setClass(app, LocationActivity.class);
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
        // Clicking a point on the picker's map chooses it and finishes the picker.
        map(picker).click(new LatLng(-33.87, 151.21));
        idle();
        assertEquals(true, picker.isFinishing());
        // This fresh Screen holds no permissions, yet it receives the picked point as a location
        // whose provider is "MANUAL".
        Screen screen = Robolectric.setupActivity(Screen.class);
        idle();
        assertEquals("MANUAL", screen.updated.getProvider());
        assertEquals(151.21, screen.updated.getLongitude(), 1e-9);
    }

    /** The web map hands the whole page (its '#' CSS selector included) with the options put in. */
    @Test
    public void webMapLoadsTheWholePage() {
        // The "web" extra selects the web map, which loads its HTML page into the WebView; the
        // last loadDataWithBaseURL call shows that page.
        MapActivity activity = Robolectric.buildActivity(MapActivity.class,
                new Intent(app, MapActivity.class).putExtra("view", "web")).setup().get();
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) activity.findViewById(R.id.webview_map))
                .getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("#map {"));
        assertTrue(page.data.contains("\"disableDefaultUI\":true"));
        // The page ending in its closing tag shows the whole document was passed.
        assertTrue(page.data.trim().endsWith("</html>"));
    }

    @Test
    public void mapScreenRestoresTheCameraAndTypeItSaved() {
        // The controller is kept so the first screen can be taken through its full teardown later.
        ActivityController<MapActivity> first = Robolectric.buildActivity(MapActivity.class).setup();
        map(first.get()).moveCameraAndIdle(new LatLng(48.85, 2.35), 7f);
        first.get().onOptionsItemSelected(new RoboMenuItem(R.id.map_type_terrain));
        idle();
        // The second activity is built without a saved-instance bundle, so the camera and type it
        // shows must come from storage the first one wrote.
        first.pause().stop().destroy();
        StandInMap restored = map(Robolectric.buildActivity(MapActivity.class).setup().get());
        assertEquals(48.85, restored.camera.target.latitude, 1e-9);
        assertEquals(7f, restored.camera.zoom, 0f);
        // 3 is GoogleMap.MAP_TYPE_TERRAIN, the type chosen through the menu.
        assertEquals(3, restored.mapType);
    }
}

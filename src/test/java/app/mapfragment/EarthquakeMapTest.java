/*
 * Opens the main screen through its recent_map link with two events stored and checks what its map
 * fragment draws: one marker per event with magnitude, position and hue, plus the boundary
 * polylines. A magnitude filter change redraws a single marker, and each map type menu item sets
 * the map's type number.
 */
package app.mapfragment;

import static database.DbTestSupport.storeEvent;
import static maps.MapTest.drawn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.config.EarthquakeMapFragment;

import com.kb.apps.earthquakes.MainActivity;
import com.kb.apps.earthquakes.R;
import com.kb.apps.earthquakes.model.EarthquakeListViewModel;
import com.kb.apps.earthquakes.model.FilterSettings;


import host.Device;

import java.util.Arrays;
import java.util.List;

import maps.standin.StandInMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.EarthquakeServer;

/** J6: the map tab (MainActivity opened by its /recent_map deep link) over the events in the database. */
@RunWith(RobolectricTestRunner.class)
public class EarthquakeMapTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final TestRule device = Device.perTest();

    @Test
    public void mapTabDrawsTheFilteredEventsOverTheBoundariesAndEachMapTypeItemSetsItsType() throws Exception {
        new EarthquakeServer(0).useFromThisProcess();
        // Two events: magnitude 6.5 at 35, 139 and magnitude 4.5 at -33, -70, as the marker
        // strings below show.
        storeEvent(1, 60, 35, 139, 10, 6.5);
        storeEvent(2, 60, -33, -70, 10, 4.5);
        // The view intent for /recent_map makes the main screen open its map tab.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/recent_map"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StandInMap map = null;
        // Takes the map from the map fragment among the screen's fragments; map stays null if
        // there is no such fragment.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof EarthquakeMapFragment) map = ((EarthquakeMapFragment) fragment).map;

        List<String> markers = drawn(map, 2);
        assertEquals(2, markers.size());
        // Hue 0 for the 6.5 event and 240 for the 4.5 one; the marker list is printed if the check
        // fails.
        assertTrue(markers.toString(), markers.containsAll(Arrays.asList("M: 6.50@35.0,139.0 hue 0.0", "M: 4.50@-33.0,-70.0 hue 240.0")));
        // Seven polylines are drawn for the boundaries along with the markers.
        assertEquals(7, map.polylines.size());

        EarthquakeListViewModel viewModel = activity.getListViewModel();
        ((FilterSettings) viewModel.getFilterCriteria().getValue()).setMagnitudeFromPreference(activity, 3);
        viewModel.refreshFilterCriteria();
        assertEquals(Arrays.asList("M: 6.50@35.0,139.0 hue 0.0"), drawn(map, 1));

        // Each pair is a menu item id and the map type number it must set: 4 for satellite, 3 for
        // terrain, 1 for normal.
        for (int[] item : new int[][]{{R.id.map_type_satellite, 4}, {R.id.map_type_terrain, 3}, {R.id.map_type_normal, 1}}) {
            shadowOf(activity).clickMenuItem(item[0]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(item[1], map.mapType);
        }
    }
}

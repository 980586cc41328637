/*
 * Runs the app's map code against StandInMap, which keeps the polylines and markers it receives in
 * lists the tests read back. The tests cover boundary loading, the three map-type callbacks,
 * clustered earthquake rendering and marker clicks routed through MultiCallbackBridge. Where the
 * code under test posts work to the main looper, the tests idle that looper before asserting.
 * drawn polls until a given number of markers is on the map, then turns each marker into one line
 * of text for comparison.
 */
package maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.core.content.ContextCompat;


import app.bridge.MultiCallbackBridge;
import app.config.EarthquakeMarker;
import app.config.EarthquakeRenderer;
import app.location2.TerrainMapTypeCallback;
import app.location2.NormalMapTypeCallback;
import app.location2.HybridMapTypeCallback;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.kb.apps.earthquakes.R;

import earthquake.data.BoundariesLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import maps.api.GoogleMap;
import maps.api.MapReadyWrapper;
import maps.cluster.ClusterManager;
import maps.model.Marker;
import maps.model.MarkerOptions;
import maps.model.PolylineOptions;
import maps.standin.StandInMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map pieces on the stand-in renderer. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * The Robolectric application, used both to resolve resources such as the boundary line color
     * and as the cluster manager's context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void boundariesAppearAsPolylines() {
        StandInMap map = new StandInMap();
        BoundariesLoader.loadBoundaries(context, new GoogleMap(map));
        // Only the count, the color and each line's first point are checked, so the order in which
        // the loader adds its lines does not matter.
        assertEquals(7, map.polylines.size());
        List<LatLng> starts = new ArrayList<>();
        for (StandInMap.Shape shape : map.polylines) {
            PolylineOptions line = (PolylineOptions) shape.options;
            assertEquals(ContextCompat.getColor(context, R.color.colorTectonicBoundsLineString), line.color);
            starts.add(line.points.get(0));
        }
        assertTrue(starts.contains(new LatLng(66.0, -18.0)));
    }

    @Test
    public void eachMapTypeCallbackSetsItsType() {
        SupportMapFragment fragment = new SupportMapFragment();
        fragment.getMapAsync(new HybridMapTypeCallback());
        // Each callback runs on an idled looper before the next one is registered, because all
        // three set the type on the same fragment's map. In the Maps SDK's numbering, 4 is hybrid,
        // 3 is terrain and 1 is normal.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, fragment.map.mapType);
        fragment.getMapAsync(new TerrainMapTypeCallback());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, fragment.map.mapType);
        fragment.getMapAsync(new NormalMapTypeCallback());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.map.mapType);
    }

    /**
     * Gives up after 500 rounds of idling and sleeping 10 ms, which is about five seconds plus the
     * idle time. On timeout it returns whatever is drawn, so the caller's size or content
     * assertion reports the mismatch.
     */
    public static List<String> drawn(StandInMap map, int count) throws InterruptedException {
        for (int i = 0; i < 500 && map.markers.size() != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<String> markers = new ArrayList<>();
        for (StandInMap.Shape shape : map.markers) {
            MarkerOptions options = (MarkerOptions) shape.options;
            markers.add(options.title + "@" + options.position.latitude + "," + options.position.longitude
                    + (options.icon == null ? "" : " hue " + ObjectWrapper.unwrap(options.icon.wrapper)));
        }
        return markers;
    }

    @Test
    public void earthquakesAreDrawnRedAboveSixElseBlueAndCloseOnesClusteredUntilZoomedIn() throws InterruptedException {
        StandInMap map = new StandInMap();
        ClusterManager<EarthquakeMarker> manager = new ClusterManager<>(context, new GoogleMap(map));
        manager.renderer = new EarthquakeRenderer(context, manager.map, manager);
        map.setOnCameraIdleListener(new MapReadyWrapper(manager));
        // The two large quakes lie far from everything else, while the five M4 items sit within
        // 0.02° of (10, 20). The expected result is therefore three markers: 6.5 in hue 0 (red),
        // 6.0 in hue 240 (blue), and a cluster titled 5 with no icon. Exactly 6 counts as blue, so
        // red needs a magnitude strictly above six.
        manager.clusterAlgorithm.addItems(Arrays.asList(new EarthquakeMarker(1, 35, 139, 6.5), new EarthquakeMarker(2, -33, -70, 6),
                new EarthquakeMarker(3, 10, 20, 4), new EarthquakeMarker(4, 10.01, 20, 4), new EarthquakeMarker(5, 10, 20.01, 4),
                new EarthquakeMarker(6, 10.01, 20.01, 4), new EarthquakeMarker(7, 10.02, 20, 4)));
        manager.recluster();
        // The recluster's markers appear only after looper work, so this waits for three markers
        // instead of asserting right away.
        List<String> markers = drawn(map, 3);
        assertEquals(3, markers.size());
        assertTrue(markers.toString(), markers.containsAll(Arrays.asList(
                "M: 6.50@35.0,139.0 hue 0.0", "M: 6.00@-33.0,-70.0 hue 240.0", "5@10.0,20.0")));

        // Under BaseClusterAlgorithm's rule, the span at zoom 15 is 100/2^15/256 ≈ 1.2e-5 of the
        // world width, while 0.01° of longitude is about 2.8e-5. The five close points therefore
        // no longer share a cluster, and all seven are drawn.
        map.moveCameraAndIdle(new LatLng(10, 20), 15f);
        assertEquals(7, drawn(map, 7).size());
    }

    @Test
    public void markerClickReachesItsCollectionThroughTheBinderStubAndClearRemovesIt() {
        StandInMap map = new StandInMap();
        MultiCallbackBridge bridge = new MultiCallbackBridge(new GoogleMap(map));
        shadowOf(Looper.getMainLooper()).idle();
        MultiCallbackBridge.MultiCallbackEntry collection = bridge.new MultiCallbackEntry();
        List<Marker> clicked = new ArrayList<>();
        collection.markerClickListener = clicked::add;
        MarkerOptions options = new MarkerOptions();
        options.position = new LatLng(1, 2);
        Marker marker = new GoogleMap(map).addMarker(options);
        collection.objects.add(marker);
        // A click finds its collection through this marker-to-collection entry, even though the
        // marker was added through a different GoogleMap wrapper than the one the bridge holds.
        bridge.allObjects.put(marker, collection);

        assertTrue(map.clickMarker(map.markers.get(0)));
        assertEquals(Arrays.asList(marker), clicked);
        collection.clear();
        assertTrue(map.markers.isEmpty());
    }
}

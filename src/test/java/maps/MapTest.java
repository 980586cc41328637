package maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.core.content.ContextCompat;


import app.location2.BalancedPriority;
import app.location2.HighAccuracyPriority;
import app.location2.LowPowerPriority;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.kb.apps.earthquakes.R;

import earthquake.data.BoundariesLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import maps.api.GoogleMap;
import maps.api.MapReadyWrapper;
import maps.cluster.ClusterItem;
import maps.cluster.ClusterManager;
import maps.model.MarkerOptions;
import maps.model.PolylineOptions;
import maps.standin.StandInMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The map pieces on the stand-in renderer (the app's own Application is not in the build yet). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void boundariesAppearAsPolylines() {
        StandInMap map = new StandInMap();
        BoundariesLoader.loadBoundaries(context, new GoogleMap(map));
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
        fragment.getMapAsync(new LowPowerPriority());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, fragment.map.mapType);
        fragment.getMapAsync(new BalancedPriority());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, fragment.map.mapType);
        fragment.getMapAsync(new HighAccuracyPriority());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.map.mapType);
    }

    static final class Item implements ClusterItem {
        final LatLng position;

        Item(double lat, double lng) {
            position = new LatLng(lat, lng);
        }

        @Override
        public void reset() {
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public String getTitle() {
            return "item";
        }

        @Override
        public Float getClusterWeight() {
            return 1f;
        }
    }

    private static List<String> drawn(StandInMap map, int count) throws InterruptedException {
        for (int i = 0; i < 500 && map.markers.size() != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<String> markers = new ArrayList<>();
        for (StandInMap.Shape shape : map.markers) {
            MarkerOptions options = (MarkerOptions) shape.options;
            markers.add(options.title + "@" + options.position.latitude + "," + options.position.longitude);
        }
        return markers;
    }

    @Test
    public void clusterManagerDrawsCloseItemsAsOneClusterUntilZoomedIn() throws InterruptedException {
        StandInMap map = new StandInMap();
        ClusterManager<Item> manager = new ClusterManager<>(context, new GoogleMap(map));
        map.setOnCameraIdleListener(new MapReadyWrapper(manager));
        manager.clusterCache.addItems(Arrays.asList(new Item(35, 139), new Item(-33, -70),
                new Item(10, 20), new Item(10.01, 20), new Item(10, 20.01), new Item(10.01, 20.01), new Item(10.02, 20)));
        manager.recluster();
        List<String> markers = drawn(map, 3);
        assertEquals(3, markers.size());
        assertTrue(markers.toString(), markers.containsAll(Arrays.asList("item@35.0,139.0", "item@-33.0,-70.0", "5@10.0,20.0")));

        map.moveCameraAndIdle(new LatLng(10, 20), 15f);
        assertEquals(7, drawn(map, 7).size());
    }
}

/*
 * Map screen fragment. In onCreate it requests the map, and MapReadyCallback then builds the
 * cluster manager and renderer. It also subscribes to the filter criteria and the earthquake
 * marker list of the view model, which is shared with the activity. Each marker list flows through
 * EarthquakeListObserver into ClusterRefreshCallback, which updates the clusters. Picking a map
 * type in the options menu sends a matching callback through getMapAsync.
 */
package app.config;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;

import app.data.MiscHelper;
import app.location2.TerrainMapTypeCallback;
import app.location2.NormalMapTypeCallback;
import app.location2.HybridMapTypeCallback;

import com.google.android.gms.maps.SupportMapFragment;
import com.kb.apps.earthquakes.R;
import com.kb.apps.earthquakes.model.EarthquakeListViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.functional.ResultSupplier;

import mapapi.OnMapReadyListener;

import maps.cluster.ClusterManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EarthquakeMapFragment extends SupportMapFragment {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Created lazily on first use; requireActivity throws if the fragment is not attached yet, so
     * the first read must not come before onCreate.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelSupplier());
    /**
     * Null until MapReadyCallback.onMapReady runs; ClusterRefreshCallback reads it and requires it
     * to be set.
     */
    public ClusterManager<EarthquakeMarker> clusterManager;

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        OnMapReadyListener mapTypeCallback;
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.map_type_satellite) {
            mapTypeCallback = new HybridMapTypeCallback();
        } else if (itemId == R.id.map_type_terrain) {
            mapTypeCallback = new TerrainMapTypeCallback();
        } else {
            // Any item id other than the three map types gives null here, and the event is then
            // passed to the superclass.
            mapTypeCallback = itemId == R.id.map_type_normal ? new NormalMapTypeCallback() : null;
        }
        if (mapTypeCallback != null) {
            getMapAsync(mapTypeCallback);
            return true;
        } else if (super.onOptionsItemSelected(menuItem)) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment is never offered menu selections, and
        // onOptionsItemSelected is not called.
        setHasOptionsMenu(true);
        getMapAsync(new MapReadyCallback(this));
        ((EarthquakeListViewModel) this.viewModel.getValue()).getFilterCriteria().observe(this, new MiscHelper());
        ((EarthquakeListViewModel) viewModel.getValue()).getEarthquakesMarkers().observe(this, new EarthquakeListObserver(this));
    }

    final class ViewModelSupplier extends Lambda<EarthquakeListViewModel> implements ResultSupplier<EarthquakeListViewModel> {
        @Override
        public EarthquakeListViewModel invoke() {
            // Scoped to the activity, so every fragment of the same activity gets the same
            // EarthquakeListViewModel instance.
            return new ViewModelProvider(EarthquakeMapFragment.this.requireActivity()).get(EarthquakeListViewModel.class);
        }

        ViewModelSupplier() {
            super(0);
        }
    }
}

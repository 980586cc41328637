/*
 * Runs once the map is ready and sets up clustering for EarthquakeMapFragment. It loads boundaries
 * onto the map, creates the fragment's cluster manager, and sends camera-idle events to it. It
 * then sets the cluster click listener, swaps the default renderer for EarthquakeRenderer, and
 * reclusters. After this the fragment's clusterManager is non-null, which ClusterRefreshCallback
 * requires.
 */
package app.config;

import android.content.Context;
import android.os.RemoteException;

import earthquake.data.BoundariesLoader;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapapi.OnMapReadyListener;

import maps.api.GoogleMap;
import maps.api.MapReadyWrapper;
import maps.remote.GoogleMapDelegate;

import maps.cluster.ClusterManager;

import kotlin.jvm.internal.Intrinsics;

public final class MapReadyCallback implements OnMapReadyListener {
    public final EarthquakeMapFragment owner;

    @Override
    public final void onMapReady(GoogleMap map) {
        EarthquakeMapFragment earthquakeMapFragment = this.owner;
        Intrinsics.checkNotNullParameter(earthquakeMapFragment, "this$0");
        // Uses the application context, which outlives the fragment.
        BoundariesLoader.loadBoundaries(earthquakeMapFragment.requireContext().getApplicationContext(), map);
        // Replaces any previous manager on the fragment, and creates it before any clusterManager
        // field read below.
        ClusterManager newClusterManager = earthquakeMapFragment.clusterManager = new ClusterManager<>(earthquakeMapFragment.requireContext(), map);
        GoogleMapDelegate delegate = map.delegate;
        try {
            // RemoteException is checked, so it is rethrown as the unchecked RuntimeRemoteException.
            delegate.setOnCameraIdleListener(new MapReadyWrapper(newClusterManager));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        ClusterManager<EarthquakeMarker> clusterManager = earthquakeMapFragment.clusterManager;
        Intrinsics.checkNotNull(clusterManager);
        // Kept in the manager's listener field so that it can be attached again to the renderer
        // installed below.
        LambdaObserver clickListener = new LambdaObserver(earthquakeMapFragment);
        clusterManager.listener = clickListener;
        clusterManager.renderer.setOnClusterClickListener(clickListener);
        ClusterManager<EarthquakeMarker> clusterManager2 = earthquakeMapFragment.clusterManager;
        Intrinsics.checkNotNull(clusterManager2);
        Context context = earthquakeMapFragment.requireContext();
        ClusterManager clusterManager3 = earthquakeMapFragment.clusterManager;
        EarthquakeRenderer earthquakeRenderer = new EarthquakeRenderer(context, map, clusterManager3);
        // Detach the current renderer, then install and wire up the earthquake renderer.
        clusterManager2.renderer.updateItemClickListener();
        clusterManager2.renderer.setOnClusterClickListener(null);
        clusterManager2.itemMarkers.clear();
        clusterManager2.clusterMarkers.clear();
        clusterManager2.renderer.onRemove();
        clusterManager2.renderer = earthquakeRenderer;
        // onAdd runs before the listeners are set, so the new renderer is active when it receives
        // them.
        earthquakeRenderer.onAdd();
        clusterManager2.renderer.updateItemClickListener();
        clusterManager2.renderer.updateClusterInfoWindowClickListener();
        clusterManager2.renderer.updateClusterInfoWindowLongClickListener();
        // Attaches the listener stored earlier to the new renderer; without this line, cluster
        // clicks would have no listener after the swap.
        clusterManager2.renderer.setOnClusterClickListener(clusterManager2.listener);
        clusterManager2.renderer.updateItemInfoWindowClickListener();
        clusterManager2.renderer.updateItemInfoWindowLongClickListener();
        // Redraws the current items with EarthquakeRenderer.
        clusterManager2.recluster();
    }

    public MapReadyCallback(EarthquakeMapFragment owner) {
        this.owner = owner;
    }
}

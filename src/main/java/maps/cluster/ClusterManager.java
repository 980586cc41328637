package maps.cluster;

import android.content.Context;
import android.os.AsyncTask;

import algorithm.BaseClusterAlgorithm;
import algorithm.CachingClusterAlgorithm;
import algorithm.ClusterAlgorithmAdapter;
import app.ads2.AdsLoadCallbacks;
import app.ads2.DefaultAdsLoadCallbacks;
import app.bridge.MultiCallbackBridge;
import app.bridge.MultiCallbackBridge.MultiCallbackEntry;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import map.MapController;
import marker.MapMarker;

/**
 * Groups many items on a map based on zoom level.
 * <p/>
 * ClusterManager should be added to the map as an: <ul> <li>{@link MapController.CameraIdleListener}</li> <li>{@link MapController.MarkerClickListener}</li> <li>{@link MapController.InfoWindowClickListener}</li> </ul>
 */
public final class ClusterManager<T extends ClusterItem> implements MapController.CameraIdleListener, MapController.MarkerClickListener, MapController.InfoWindowClickListener {
    public final MapController map;
    public final ClusterAlgorithmAdapter<T> clusterCache;
    public final MultiCallbackBridge markerAlgorithm;
    public final ReentrantReadWriteLock lock;
    public final MultiCallbackEntry pendingMarkers;
    public final MultiCallbackEntry visibleMarkers;
    public CameraPosition lastCameraPosition = null;
    public ClusterTask clusterTask;
    public AdsLoadCallbacks<T> renderer;
    public ClusterListener<T> listener;

    public ClusterManager(Context context, MapController map) {
        markerAlgorithm = new MultiCallbackBridge(map);
        lock = new ReentrantReadWriteLock();

        this.map = map;

        pendingMarkers = markerAlgorithm.new MultiCallbackEntry();
        visibleMarkers = markerAlgorithm.new MultiCallbackEntry();

        renderer = new DefaultAdsLoadCallbacks<>(context, map, this);
        // Clustering goes through a cache over the base algorithm, and the adapter around them
        // carries its own lock.
        clusterCache = new ClusterAlgorithmAdapter<>(new CachingClusterAlgorithm<>(new BaseClusterAlgorithm<T>()));
        clusterTask = new ClusterTask();
        // Called last, so every field the renderer can reach through this manager is already
        // assigned.
        renderer.init();
    }

    public interface ClusterListener<T extends ClusterItem> {}

    /**
     * Computes clusters off the main thread and hands the result to the renderer when it finishes.
     */
    public final class ClusterTask extends AsyncTask<Float, Void, Set<? extends Cluster<T>>> {
        @Override
        public final Set<? extends Cluster<T>> doInBackground(Float... zoom) {
            ClusterAlgorithmAdapter<T> clusterCache = ClusterManager.this.clusterCache;
            // This takes the adapter's write lock, not the manager's. The finally block releases
            // it even when getClusters throws.
            clusterCache.lock.writeLock().lock();
            try {
                // Only the first argument is read; recluster always passes exactly one value.
                return clusterCache.getClusters(zoom[0]);
            } finally {
                clusterCache.unlockWrite();
            }
        }

        @Override
        public final void onPostExecute(Set<? extends Cluster<T>> clusters) {
            // Runs on the main thread and is skipped for a cancelled task, so replaced results are
            // never rendered.
            renderer.onItemsUpdated(clusters);
        }
    }

    @Override
    public final void onCameraIdle() {
        AdsLoadCallbacks<T> renderer = this.renderer;
        // Camera idle events reach the renderer only if it implements the listener itself.
        if (renderer instanceof MapController.CameraIdleListener) {
            ((MapController.CameraIdleListener) renderer).onCameraIdle();
        }

        map.getCameraPosition();
        // Re-compute clusters only when the zoom level has changed.
        if (lastCameraPosition == null || lastCameraPosition.t != map.getCameraPosition().t) {
            // Saved before reclustering so the next idle event compares against this position.
            lastCameraPosition = map.getCameraPosition();
            recluster();
        }
    }

    /**
     * Replaces any running task so only the latest request delivers clusters. The manager's write
     * lock stops two callers from each starting a task.
     */
    public final void recluster() {
        lock.writeLock().lock();
        try {
            // Cancelling with interruption lets an older task stop early, and its result is
            // dropped instead of rendered.
            clusterTask.cancel(true);
            clusterTask = new ClusterTask();
            // The thread pool executor runs the task beside other AsyncTasks instead of queueing
            // it behind them on the serial default.
            clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, map.getCameraPosition().t);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public final boolean onMarkerClick(MapMarker m) {
        return markerAlgorithm.shouldFilter(m);
    }

    @Override
    public final void onInfoWindowClick(MapMarker m) {
        markerAlgorithm.notifySecond(m);
    }
}

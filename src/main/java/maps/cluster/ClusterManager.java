/*
 * Recomputes map clusters off the UI thread whenever the camera settles at a new zoom, then hands
 * them to the renderer. onCameraIdle first forwards to the renderer if it is also an idle
 * listener, then calls recluster. recluster cancels the running ClusterTask and starts a fresh one
 * with the current zoom. That task asks the algorithm for clusters under the algorithm's write
 * lock and delivers them on the UI thread. Marker and info-window clicks go to the shared
 * MultiCallbackBridge.
 */
package maps.cluster;

import android.content.Context;
import android.os.AsyncTask;

import algorithm.BaseClusterAlgorithm;
import algorithm.CachingClusterAlgorithm;
import algorithm.ClusterAlgorithmAdapter;
import app.ads2.ClusterRenderer;
import rendering.MarkerRenderer;
import app.bridge.MultiCallbackBridge;
import app.bridge.MultiCallbackBridge.MultiCallbackEntry;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import maps.api.GoogleMap;
import maps.model.Marker;

/**
 * Groups many items on a map based on zoom level.
 * <p/>
 * ClusterManager should be added to the map as an: <ul> <li>{@link GoogleMap.CameraIdleListener}</li> <li>{@link GoogleMap.MarkerClickListener}</li> <li>{@link GoogleMap.InfoWindowClickListener}</li> </ul>
 */
public final class ClusterManager<T extends ClusterItem> implements GoogleMap.CameraIdleListener, GoogleMap.MarkerClickListener, GoogleMap.InfoWindowClickListener {
    public final GoogleMap map;
    public final ClusterAlgorithmAdapter<T> clusterAlgorithm;
    public final MultiCallbackBridge markerManager;
    /**
     * Held only in recluster, so concurrent callers cannot interleave cancelling the old task and
     * starting the new one.
     */
    public final ReentrantReadWriteLock lock;
    public final MultiCallbackEntry itemMarkers;
    public final MultiCallbackEntry clusterMarkers;
    /**
     * Null until the first idle event, so the first idle always triggers a recluster.
     */
    public CameraPosition lastCameraPosition = null;
    /**
     * A new task is created for every recluster, because an AsyncTask can execute only once.
     */
    public ClusterTask clusterTask;
    public ClusterRenderer<T> renderer;
    public ClusterListener<T> listener;

    public ClusterManager(Context context, GoogleMap map) {
        markerManager = new MultiCallbackBridge(map);
        lock = new ReentrantReadWriteLock();

        this.map = map;

        itemMarkers = markerManager.new MultiCallbackEntry();
        clusterMarkers = markerManager.new MultiCallbackEntry();

        renderer = new MarkerRenderer<>(context, map, this);
        clusterAlgorithm = new ClusterAlgorithmAdapter<>(new CachingClusterAlgorithm<>(new BaseClusterAlgorithm<T>()));
        // Gives recluster a non-null task to cancel on the first call; this first task is never
        // executed.
        clusterTask = new ClusterTask();
        renderer.onAdd();
    }

    public interface ClusterListener<T extends ClusterItem> {}

    public final class ClusterTask extends AsyncTask<Float, Void, Set<? extends Cluster<T>>> {
        @Override
        public final Set<? extends Cluster<T>> doInBackground(Float... zoom) {
            // The algorithm's write lock is held for the whole getClusters call and released in
            // finally even if it throws. Only zoom[0] is used.
            clusterAlgorithm.lock.writeLock().lock();
            try {
                return clusterAlgorithm.getClusters(zoom[0]);
            } finally {
                clusterAlgorithm.unlockWrite();
            }
        }

        @Override
        public final void onPostExecute(Set<? extends Cluster<T>> clusters) {
            // AsyncTask runs this on the UI thread and skips it for cancelled tasks, so a
            // superseded task cannot overwrite newer clusters.
            renderer.onClustersChanged(clusters);
        }
    }

    @Override
    public final void onCameraIdle() {
        ClusterRenderer<T> renderer = this.renderer;
        if (renderer instanceof GoogleMap.CameraIdleListener) {
            ((GoogleMap.CameraIdleListener) renderer).onCameraIdle();
        }

        map.getCameraPosition();
        // Re-compute clusters only when the zoom level has changed.
        if (lastCameraPosition == null || lastCameraPosition.zoom != map.getCameraPosition().zoom) {
            // Saved before reclustering, so the next idle event at the same zoom does nothing. For
            // example, a pan at zoom 12 after a recluster at zoom 12 is skipped.
            lastCameraPosition = map.getCameraPosition();
            recluster();
        }
    }

    public final void recluster() {
        lock.writeLock().lock();
        try {
            // true allows interrupting the worker thread. Cancelling a task that has finished, or
            // never ran, has no effect.
            clusterTask.cancel(true);
            clusterTask = new ClusterTask();
            // THREAD_POOL_EXECUTOR lets the new task start while a cancelled one is still
            // finishing, instead of waiting behind it on the serial executor.
            clusterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, map.getCameraPosition().zoom);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public final boolean onMarkerClick(Marker m) {
        return markerManager.onMarkerClick(m);
    }

    @Override
    public final void onInfoWindowClick(Marker m) {
        markerManager.onInfoWindowClick(m);
    }
}

// Stand-in for maps-utils' default cluster renderer (not served for these types): draws each cluster
// of fewer than four items as its items' markers and a larger one as one marker titled with its size,
// in the cluster manager's two marker collections, replacing the previous drawing.
package rendering;

import android.content.Context;

import app.ads2.ClusterRenderer;
import app.bridge.ResultBridge;

import java.util.Set;

import maps.api.GoogleMap;
import maps.cluster.Cluster;
import maps.cluster.ClusterItem;
import maps.cluster.ClusterManager;
import maps.model.Marker;
import maps.model.MarkerOptions;

public class MarkerRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private static final int MIN_CLUSTER_SIZE = 4;

    private final GoogleMap map;
    private final ClusterManager<T> clusterManager;
    public ClusterManager.ClusterListener<T> clusterClickListener;

    public MarkerRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
        this.clusterManager = clusterManager;
    }

    /** Called before an item's marker is added: a subclass sets its icon and other options. */
    public void beforeItemRendered(T item, MarkerOptions markerOptions) {
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        clusterManager.itemMarkers.clear();
        clusterManager.clusterMarkers.clear();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() < MIN_CLUSTER_SIZE) {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions();
                    options.position = item.getPosition();
                    options.title = item.getTitle();
                    beforeItemRendered(item, options);
                    add(clusterManager.itemMarkers, options);
                }
            } else {
                MarkerOptions options = new MarkerOptions();
                options.position = cluster.getPosition();
                options.title = String.valueOf(cluster.getSize());
                add(clusterManager.clusterMarkers, options);
            }
        }
    }

    private void add(ResultBridge.PendingSet collection, MarkerOptions options) {
        Marker marker = map.addMarker(options);
        collection.objects.add(marker);
        clusterManager.markerManager.allObjects.put(marker, collection);
    }

    @Override
    public void setOnClusterClickListener(ClusterManager.ClusterListener<T> listener) {
        this.clusterClickListener = listener;
    }

    // The trimmed cluster manager keeps no item or info-window listeners, and ClusterListener has no
    // click method, so nothing is wired to the marker collections here or below.
    @Override
    public void onAdd() {
    }

    @Override
    public void onRemove() {
    }

    @Override
    public void updateItemClickListener() {
    }

    @Override
    public void updateClusterInfoWindowClickListener() {
    }

    @Override
    public void updateClusterInfoWindowLongClickListener() {
    }

    @Override
    public void updateItemInfoWindowClickListener() {
    }

    @Override
    public void updateItemInfoWindowLongClickListener() {
    }
}

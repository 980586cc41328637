package app.ads2;

import java.util.Set;

import maps.cluster.Cluster;
import maps.cluster.ClusterItem;
import maps.cluster.ClusterManager;

/**
 * Cluster renderer: draws the clusters it is handed and carries the click listeners; T is the cluster item type.
 */
public interface ClusterRenderer<T extends ClusterItem> {

    void updateItemClickListener();

    void setOnClusterClickListener(ClusterManager.ClusterListener<T> clusterListener);

    void updateClusterInfoWindowClickListener();

    void updateClusterInfoWindowLongClickListener();

    void updateItemInfoWindowClickListener();

    void onClustersChanged(Set<? extends Cluster<T>> items);

    void updateItemInfoWindowLongClickListener();

    void onRemove();

    void onAdd();

}

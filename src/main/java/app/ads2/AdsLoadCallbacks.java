package app.ads2;

import java.util.Set;

import maps.cluster.Cluster;
import maps.cluster.ClusterItem;
import maps.cluster.ClusterManager;

/**
 * Ad load lifecycle callbacks; T is the cluster item type of updates and listeners.
 */
public interface AdsLoadCallbacks<T extends ClusterItem> {

    void onLoadStarted();

    void onLoadSucceeded(ClusterManager.ClusterListener<T> clusterListener);

    void onLoadFailed();

    void onShown();

    void onDismissed();

    void onItemsUpdated(Set<? extends Cluster<T>> items);

    void onRefresh();

    void onPause();

    void onResume();

}

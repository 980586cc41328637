package app.config;

import algorithm.ClusterAlgorithmAdapter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

import logging.Logger2;

import mapapi.OnMapReadyListener;

import maps.api.GoogleMap;

import maps.cluster.ClusterManager;

import kotlin.jvm.internal.Intrinsics;


/**
 * Replaces the clustered markers with a new list, but only when the set of quake ids differs.
 */
public final class ClusterRefreshCallback implements OnMapReadyListener {
    public final List earthquakes;
    public final EarthquakeMapFragment owner;

    public ClusterRefreshCallback(EarthquakeMapFragment earthquakeMapFragment, List list) {
        this.owner = earthquakeMapFragment;
        this.earthquakes = list;
    }

    @Override
    public final void onMapReady(GoogleMap mapController) {
        int i = EarthquakeMapFragment.DEFAULT_TYPE;
        EarthquakeMapFragment earthquakeMapFragment = this.owner;
        Intrinsics.checkNotNullParameter(earthquakeMapFragment, "this$0");
        // A null context means the fragment is detached, and the update is skipped.
        if (earthquakeMapFragment.getContext() != null) {
            ClusterManager<EarthquakeMarker> clusterManager = earthquakeMapFragment.clusterManager;
            // Throws if MapReadyCallback has not yet created the cluster manager.
            Intrinsics.checkNotNull(clusterManager);
            Collection collection = clusterManager.clusterAlgorithm.getItems();
            Intrinsics.checkNotNullExpressionValue(collection, "clusterManager!!.algorithm.items");
            Iterable<EarthquakeMarker> iterable = collection;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (EarthquakeMarker earthquakeMarker : iterable) {
                arrayList.add(Long.valueOf(earthquakeMarker.quakeId));
            }
            // The ids are compared as sets, so order and duplicates are ignored. [3, 1, 1] equals
            // [1, 3], and a marker whose magnitude changed but whose id did not triggers no
            // rebuild.
            Set currentIds = CollectionsKt.toSet(arrayList);
            List list = this.earthquakes;
            Intrinsics.checkNotNullExpressionValue(list, "earthquakesMarkers");
            Iterable<EarthquakeMarker> iterable2 = list;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (EarthquakeMarker earthquakeMarker2 : iterable2) {
                arrayList2.add(Long.valueOf(earthquakeMarker2.quakeId));
            }
            // Only rebuild the clusters when the set of earthquake ids has changed.
            if (!Intrinsics.areEqual(CollectionsKt.toSet(arrayList2), currentIds)) {
                // The count is the list size, duplicates included.
                Logger2.DEFAULT.log("update earthquakes in google map cluster manager (" + list.size() + ")");
                ClusterManager<EarthquakeMarker> clusterManager2 = earthquakeMapFragment.clusterManager;
                Intrinsics.checkNotNull(clusterManager2);
                ClusterAlgorithmAdapter clusterAlgorithm = clusterManager2.clusterAlgorithm;
                ((ReadWriteLock) clusterAlgorithm.lock).writeLock().lock();
                try {
                    // An empty new list against a non-empty cache passes the check above and
                    // leaves the map without markers.
                    clusterAlgorithm.clearItems();
                } finally {
                    clusterAlgorithm.unlockWrite();
                }
                ClusterManager<EarthquakeMarker> clusterManager3 = earthquakeMapFragment.clusterManager;
                Intrinsics.checkNotNull(clusterManager3);
                ClusterAlgorithmAdapter clusterAlgorithm2 = clusterManager3.clusterAlgorithm;
                ((ReadWriteLock) clusterAlgorithm2.lock).writeLock().lock();
                try {
                    // Clearing and adding take the lock separately.
                    clusterAlgorithm2.addItems((Collection) list);
                } finally {
                    clusterAlgorithm2.unlockWrite();
                }
                ClusterManager<EarthquakeMarker> clusterManager4 = earthquakeMapFragment.clusterManager;
                Intrinsics.checkNotNull(clusterManager4);
                // Redraws the clusters from the replaced items.
                clusterManager4.recluster();
            }
        }
    }
}

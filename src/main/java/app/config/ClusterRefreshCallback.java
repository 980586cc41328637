/*
 * When the map is ready, compares the earthquake ids held by the fragment's cluster manager with
 * the ids in the newly delivered list. If the two id sets differ, it clears the cluster algorithm,
 * adds the new list, and asks the manager to recluster. Both the clear and the add run under the
 * algorithm's write lock. It depends on EarthquakeMapFragment.clusterManager having been created
 * earlier by MapReadyCallback.
 */
package app.config;

import algorithm.ClusterAlgorithmAdapter;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import logging.Logger;

import mapapi.OnMapReadyListener;

import maps.api.GoogleMap;

import maps.cluster.ClusterManager;

import kotlin.jvm.internal.Intrinsics;


public final class ClusterRefreshCallback implements OnMapReadyListener {
    public final List earthquakes;
    public final EarthquakeMapFragment owner;

    public ClusterRefreshCallback(EarthquakeMapFragment owner, List earthquakes) {
        this.owner = owner;
        this.earthquakes = earthquakes;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        EarthquakeMapFragment earthquakeMapFragment = this.owner;
        Intrinsics.checkNotNullParameter(earthquakeMapFragment, "this$0");
        // A fragment that is no longer attached has no context, so the refresh is skipped and the
        // map keeps its current markers.
        if (earthquakeMapFragment.getContext() != null) {
            ClusterManager<EarthquakeMarker> clusterManager = earthquakeMapFragment.clusterManager;
            // clusterManager stays null until MapReadyCallback has run; checkNotNull throws here
            // if it is still null.
            Intrinsics.checkNotNull(clusterManager);
            Collection collection = clusterManager.clusterAlgorithm.getItems();
            Intrinsics.checkNotNullExpressionValue(collection, "clusterManager!!.algorithm.items");
            Iterable<EarthquakeMarker> cachedMarkers = collection;
            // collectionSizeOrDefault uses the source's size when it is a Collection, otherwise
            // 10, and only sets the list's starting capacity.
            ArrayList cachedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(cachedMarkers, 10));
            for (EarthquakeMarker marker : cachedMarkers) {
                cachedIds.add(Long.valueOf(marker.quakeId));
            }
            // toSet drops order and duplicates, so old ids [3, 1, 1] and new ids [1, 3] count as
            // equal and nothing is rebuilt.
            Set currentIds = CollectionsKt.toSet(cachedIds);
            List list = this.earthquakes;
            Intrinsics.checkNotNullExpressionValue(list, "earthquakesMarkers");
            Iterable<EarthquakeMarker> newMarkers = list;
            ArrayList newIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(newMarkers, 10));
            for (EarthquakeMarker marker : newMarkers) {
                newIds.add(Long.valueOf(marker.quakeId));
            }
            // Only rebuild the clusters when the set of earthquake ids has changed.
            if (!Intrinsics.areEqual(CollectionsKt.toSet(newIds), currentIds)) {
                Logger.log("update earthquakes in google map cluster manager (" + list.size() + ")");
                ClusterManager<EarthquakeMarker> clusterManager2 = earthquakeMapFragment.clusterManager;
                Intrinsics.checkNotNull(clusterManager2);
                ClusterAlgorithmAdapter clusterAlgorithm = clusterManager2.clusterAlgorithm;
                // The finally block releases the write lock even if clearItems throws, so later
                // readers and writers of the algorithm are not blocked.
                clusterAlgorithm.lock.writeLock().lock();
                try {
                    clusterAlgorithm.clearItems();
                } finally {
                    clusterAlgorithm.unlockWrite();
                }
                ClusterManager<EarthquakeMarker> clusterManager3 = earthquakeMapFragment.clusterManager;
                Intrinsics.checkNotNull(clusterManager3);
                ClusterAlgorithmAdapter clusterAlgorithm2 = clusterManager3.clusterAlgorithm;
                clusterAlgorithm2.lock.writeLock().lock();
                try {
                    clusterAlgorithm2.addItems(list);
                } finally {
                    clusterAlgorithm2.unlockWrite();
                }
                ClusterManager<EarthquakeMarker> clusterManager4 = earthquakeMapFragment.clusterManager;
                Intrinsics.checkNotNull(clusterManager4);
                // recluster redraws the map from the items just added; without it, the old markers
                // stay on screen.
                clusterManager4.recluster();
            }
        }
    }
}
